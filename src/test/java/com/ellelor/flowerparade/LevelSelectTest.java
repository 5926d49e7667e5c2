/*
 * Robolectric tests for the level-select screen: locks, stars and best times, the header total,
 * the reset question, back navigation, ad removal and saved progress. Each test starts the app,
 * taps Play and reads grid items and their star images through reflected fields. win plays a level
 * to an empty board with a simple pair search, goes Home and returns the "Best: mm:ss" text that
 * its time should produce, which the tests compare against the list.
 */
package com.ellelor.flowerparade;

import static org.junit.Assert.*;

import android.view.View;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.b.a.a.a.c;
import com.ellelor.flowerparade.board.Card;
import com.ellelor.flowerparade.i.GameplayScreen;
import com.ellelor.flowerparade.i.LevelSelectScreen;
import com.ellelor.flowerparade.i.MainMenuScreen;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
    @Rule
    public final App app = new App();

    private void open(App a) {
        a.start();
        a.go("Play");
    }

    private Group item(int i) {
        // Items are 0-based, so item(0) is Level 1.
        LevelSelectScreen s = app.screen();
        return (Group) ((Group) App.get(s, "levelGrid")).getChildren().get(i);
    }

    private boolean locked(int i) {
        return ((Button) App.get(item(i), "levelButton")).f();
    }

    private int stars(int i) {
        int n = 0;
        // Counts the item's star images that show star_full, from 0 to 3.
        for (int k = 1; k <= 3; k++) if (((Image) App.get(item(i), "star" + k)).getDrawable().name.equals("star_full")) n++;
        return n;
    }

    private List<String> levels() {
        List<String> out = new ArrayList<>();
        // Keeps only the name and best-time lines in tree order, so each level gives "Level i" and
        // then its "Best: ..." line.
        for (String t : app.texts()) if (t.startsWith("Level ") || t.startsWith("Best: ")) out.add(t);
        return out;
    }

    private String win(String level, double wait) {
        app.go(level);
        // 4 s covers the fade and countdown, and wait adds extra play time. For example, 65 pushes
        // the time past one minute.
        app.run(4 + wait);
        Group grid = App.get(App.get(app.screen(), "board"), "grid");
        // At most 99 rounds. Each round takes the first touchable pair in child order, or waits
        // when there is none.
        for (int n = 0; grid.getChildren().size > 0 && n < 99; n++) {
            Map<String, Card> seen = new HashMap<>();
            Card o = null, t = null;
            for (Actor a : grid.getChildren()) {
                t = (Card) a;
                // Map.put returns the earlier card of the same flower, so a non-null o means that
                // o and t match, and the scan stops on t.
                if (t.getTouchable() == Touchable.enabled && (o = seen.put(t.flowerName, t)) != null) break;
            }
            // No touchable pair this round, so 1 s passes for drops or a shuffle to finish.
            if (o == null) app.run(1);
            else {
                app.tap(o.getChildren().get(3));
                app.tap(t.getChildren().get(3));
            }
        }
        app.run(2);
        // Elapsed seconds cut to a whole number. For example, 72.4 s gives 72.
        int s = (int) ((float) App.get(App.get(app.screen(), "timerLabel"), "elapsedTime"));
        app.go("Home");
        // 72 s formats as "Best: 01:12".
        return String.format("Best: %02d:%02d", s / 60, s % 60);
    }

    /** Job 1: the list of levels with stars, best times and the header, updated by play. */
    @Test
    public void list() throws Exception {
        open(app);
        // Counts levels by the "id" keys in the level file: splitting on the key gives one more
        // piece than there are keys.
        int n = new String(Files.readAllBytes(Paths.get("src/main/assets/levels.json"))).split("\"id\"").length - 1;
        List<String> want = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            want.add("Level " + i);
            want.add("Best: --:--");
        }
        assertEquals(want, levels());
        // The header shows stars earned over 3 per level.
        assertTrue(app.texts().contains("0 / " + 3 * n));
        // 65 extra seconds put the time over 30 s, so the result earns 2 stars, and the best time
        // shows over a minute.
        String best = win("Level 1", 65);
        assertTrue(app.screen() instanceof LevelSelectScreen);
        want.set(1, best);
        assertEquals(want, levels());
        assertTrue(best, best.startsWith("Best: 01:"));
        assertEquals(2, stars(0));
        assertEquals(0, stars(1));
        assertTrue(app.texts().contains("2 / " + 3 * n));
    }

    /** Job 2: the first level is open, later ones stay locked until the one before has a star. */
    @Test
    public void locks() {
        open(app);
        assertFalse(locked(0));
        for (int i = 1; i < 12; i++) assertTrue(locked(i));
        // A locked level takes no tap, and the list stays on screen.
        assertFalse(app.tap("Level 2"));
        app.run(1);
        assertTrue(app.screen() instanceof LevelSelectScreen);
        win("Level 1", 0);
        assertFalse(locked(1));
        assertTrue(locked(2));
        assertFalse(app.tap("Level 3"));
        app.go("Level 2");
        GameplayScreen g = app.screen();
        // Level 2 opens as levelIndex 1.
        assertEquals(1, (int) App.get(g, "levelIndex"));
    }

    /** Job 3: reset asks first, blocks the list meanwhile, and Yes clears all progress at once. */
    @Test
    public void reset() {
        open(app);
        win("Level 1", 0);
        // 36 is 3 stars for each of 12 levels.
        assertTrue(app.texts().contains("3 / 36"));
        app.tap("Reset");
        assertTrue(app.texts().contains("Clear all stars and times?"));
        // While the question shows, neither the list nor Back takes a tap.
        assertFalse(app.tap("Level 1"));
        assertFalse(app.tap("Back"));
        app.tap("No");
        assertFalse(app.texts().contains("Clear all stars and times?"));
        assertTrue(app.texts().contains("3 / 36"));
        app.tap("Reset");
        // The back key only closes the question. After 1 s the list is still shown and progress is
        // kept.
        app.back();
        assertFalse(app.texts().contains("Clear all stars and times?"));
        app.run(1);
        assertTrue(app.screen() instanceof LevelSelectScreen);
        app.tap("Reset");
        app.tap("Yes");
        assertFalse(app.texts().contains("Clear all stars and times?"));
        // Yes clears every level at once: the total, the stars, the best time and the lock on
        // Level 2.
        assertTrue(app.texts().contains("0 / 36"));
        assertEquals(0, stars(0));
        assertEquals("Best: --:--", levels().get(1));
        assertTrue(locked(1));
        app.go("Level 1");
        assertTrue(app.screen() instanceof GameplayScreen);
    }

    /** Job 4: the back button and the back key go to the main menu. */
    @Test
    public void back() {
        open(app);
        app.go("Back");
        assertTrue(app.screen() instanceof MainMenuScreen);
        app.go("Play");
        app.back();
        app.run(1);
        assertTrue(app.screen() instanceof MainMenuScreen);
        // The back key goes to the main menu without finishing the activity.
        assertFalse(app.activity().isFinishing());
    }

    /** Job 5: remove ads shows while ads run and nothing is owned, and starts the purchase. */
    @Test
    public void removeAds() {
        open(app);
        // The banner view is read from the activity's ads field.
        View banner = App.get(App.get(app.activity(), "ads"), "banner");
        app.tap("Remove ads");
        app.run(1);
        // Without an approved purchase the first tap leaves the banner visible.
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Calls approveNextPurchase so that the second tap hides the banner.
        c.approveNextPurchase(RuntimeEnvironment.getApplication());
        app.tap("Remove ads");
        app.run(1);
        assertEquals(View.GONE, banner.getVisibility());
        app.go("Back");
        app.go("Play");
        // Once ads are removed, the list no longer offers Remove ads.
        assertFalse(app.texts().contains("Remove ads"));
    }

    /** Job 1 rule: a later, worse result keeps the saved stars and best time. */
    @Test
    public void keepsBest() {
        open(app);
        String best = win("Level 1", 0);
        // A slower second win on the same level.
        win("Level 1", 65);
        assertEquals(best, levels().get(1));
        assertEquals(3, stars(0));
        assertTrue(app.texts().contains("3 / 36"));
    }

    /** Job 6: progress is kept in the activity's preferences and read by a new activity. */
    @Test
    public void persists() {
        open(app);
        String best = win("Level 1", 0);
        // The first activity is fully destroyed before a second App launches, so only saved
        // progress can carry the result across.
        app.controller.pause().stop().destroy();
        App next = new App();
        try {
            open(next);
            assertTrue(next.texts().contains("3 / 36"));
            assertTrue(next.texts().contains(best));
        } finally {
            // The second App is not a rule, so its activity is destroyed here.
            next.controller.pause().stop().destroy();
        }
    }
}
