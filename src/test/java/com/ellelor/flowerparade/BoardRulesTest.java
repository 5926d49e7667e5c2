package com.ellelor.flowerparade;

import static com.ellelor.flowerparade.GameplayTest.sel;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ellelor.flowerparade.board.Card;
import com.ellelor.flowerparade.board.WinDialog;
import com.ellelor.flowerparade.i.LevelSelectScreen;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoardRulesTest {
    final GameplayTest t = new GameplayTest();
    @Rule public final App app = t.app;

    List<String> refill(String... tiles) {
        t.g.clearBoard();
        for (String s : tiles) {
            String[] w = s.split(" ");
            t.put(w[0], Integer.parseInt(w[1]), Integer.parseInt(w[2]));
        }
        t.b.addMissingPairs();
        app.run(2);
        List<String> l = new ArrayList<>();
        for (Actor a : t.g.getChildren()) l.add(((Card) a).flowerName + " " + ((Card) a).row + " " + ((Card) a).column);
        Collections.sort(l);
        return l;
    }

    void again() {
        app.go("Restart");
        app.run(3.5);
    }

    boolean home() {
        app.run(1);
        return app.screen() instanceof LevelSelectScreen;
    }

    /** Job 3 rule, stars: over depth x 30 s loses a star, any hint loses one; the limit shows as text. */
    @Test
    public void stars() {
        t.open(1, true);
        WinDialog w = t.at("starsWidget");
        GameAssets a = t.at("game");
        assertEquals(3, w.showResults(30.9f, a.getLevel(0), 0));
        assertEquals(2, w.showResults(31, a.getLevel(0), 0));
        assertEquals("star_empty", App.<Image>get(w, "star2").getDrawable().name);
        assertEquals(2, w.showResults(0, a.getLevel(0), 1));
        assertEquals("star_empty", App.<Image>get(w, "star3").getDrawable().name);
        assertEquals(1, w.showResults(31, a.getLevel(0), 2));
        assertEquals(3, w.showResults(120.9f, a.getLevel(9), 0));
        assertEquals("Under 02:00", App.<Label>get(w, "timeLabel").getText());
    }

    /** Job 3 rule, saving: stars and best time are each saved only where they improve. */
    @Test
    public void record() {
        t.open(1, true);
        app.run(31);
        t.clear();
        assertEquals(2, ProgressTracker.getStars("1"));
        assertTrue(ProgressTracker.getBestTime("1") > 30);
        again();
        app.tap("Hint");
        t.clear();
        int best = ProgressTracker.getBestTime("1");
        assertTrue(best < 3);
        assertEquals(2, ProgressTracker.getStars("1"));
        again();
        app.run(3);
        t.clear();
        assertEquals(3, ProgressTracker.getStars("1"));
        assertEquals(best, ProgressTracker.getBestTime("1"));
    }

    /** Job 3 rule, Next: after the last level Next goes to level select. */
    @Test
    public void last() {
        t.open(12, true);
        t.g.clearBoard();
        app.run(1);
        app.tap("Next");
        assertTrue(home());
    }

    /** Jobs 2, 4, 5 rule, pair matching: only top tiles pair; no pair reports no moves; an emptied board wins once its tiles have dropped. */
    @Test
    public void moves() {
        t.open(1, true);
        Card[] p = t.stuck();
        app.tap("Hint");
        app.run(0.5);
        for (Card c : t.tops()) assertEquals(c.flowerName.startsWith("tulip"), App.<Actor>get(c, "hintImage").getAlpha() > 0);
        t.cross();
        app.tap("Hint");
        assertTrue(t.has("Shuffling"));
        assertEquals(2, (int) t.at("hintCount"));
        app.run(4);
        t.g.clearBoard();
        p = new Card[] {t.put("rose_red", 0, 0), t.put("rose_red", 2, 2)};
        t.tap(p[0]);
        t.tap(p[1]);
        app.run(0.1);
        assertFalse(t.has("Shuffling") || t.has("Well done!"));
        app.run(1);
        assertTrue(t.has("Well done!"));
    }

    /** Job 5 rule, refill counts: each flower's count rounds up to pairs, dealt onto occupied cells in other rows and columns. */
    @Test
    public void refill() {
        t.open(1, true);
        assertEquals(List.of("rose_red 1 2", "rose_red 1 2", "rose_red 2 3", "rose_red 2 3"), refill("rose_red 2 3", "rose_red 2 3", "rose_red 2 3"));
        assertEquals(List.of("rose_red 0 0", "rose_red 1 1", "tulip_black 0 0", "tulip_black 1 1"), refill("rose_red 0 0", "tulip_black 0 0", "tulip_black 0 0"));
        assertEquals(List.of("tulip_black 0 0", "tulip_black 3 4"), refill("tulip_black 0 0", "tulip_black 3 4"));
    }

    /** Job 2 rule, selection: a selection does not outlive its deal, after Restart or a shuffle. */
    @Test
    public void stale() {
        t.open(1, true);
        Card c = t.tops().get(0);
        t.tap(c);
        app.tap("Pause");
        again();
        assertTrue(t.tap(c));
        assertTrue(sel(c));
        t.tap(c);
        t.g.clearBoard();
        t.put("rose_red", 0, 0);
        t.tap(t.put("rose_red", 0, 0));
        app.tap("Hint");
        app.run(4);
        c = t.tops().get(0);
        t.tap(c);
        assertTrue(sel(c));
        assertEquals(2, t.g.getChildren().size);
    }

    /** Job 6 rule, Restart: Restart during a shuffle plays the new deal as dealt. */
    @Test
    public void midShuffle() {
        t.open(1, true);
        Card[] p = t.stuck();
        t.tap(p[0]);
        t.tap(p[1]);
        app.back();
        app.run(1);
        app.tap("Restart");
        app.run(0.5);
        List<Actor> deal = new ArrayList<>();
        for (Actor a : t.g.getChildren()) deal.add(a);
        app.run(4);
        for (Actor a : t.g.getChildren()) assertTrue(deal.remove(a));
        assertTrue(deal.isEmpty());
        assertFalse(t.has("Shuffling"));
    }

    /** Job 5 rule, refill: dropped tiles go back to the pool once, so the next deal is full. */
    @Test
    public void redeal() {
        t.open(1, true);
        Card[] p = t.stuck();
        t.tap(p[0]);
        t.tap(p[1]);
        app.run(4);
        app.tap("Pause");
        again();
        assertEquals(20, t.g.getChildren().size);
    }

    /** Job 6 rule, pause: a paused game takes no taps on its tiles, so no pair is cleared with the clock stopped. */
    @Test
    public void frozen() {
        t.open(1, true);
        app.tap("Pause");
        Card[] p = t.pair();
        t.tap(p[0]);
        t.tap(p[1]);
        assertEquals(20, t.g.getChildren().size);
    }

    /** Job 6 rule, back key: back goes home in the countdown or from a dialog and pauses play; leaving the app pauses. */
    @Test
    public void back() {
        t.open(1, false);
        app.back();
        assertTrue(home());
        app.tap("Level 1");
        app.run(4.5);
        app.back();
        assertTrue(t.has("Paused"));
        app.back();
        assertTrue(home());
        app.tap("Level 1");
        app.run(4.5);
        app.controller.pause().resume();
        float time = t.time();
        app.run(1);
        assertTrue(t.has("Paused"));
        assertEquals(time, t.time(), 0);
        app.tap("Home");
        assertTrue(home());
    }
}
