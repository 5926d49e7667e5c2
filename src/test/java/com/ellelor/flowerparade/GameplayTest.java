/*
 * Robolectric tests that play the gameplay screen through the launched app, from the countdown
 * through pairs, hints, shuffles, pause and time-out. open walks the menus into a level and then
 * reads the screen, board and grid fields by reflection into s, b and g, which every other helper
 * depends on. put takes cards from the board's tile pool and stacks them on chosen cells, so tests
 * can build fixed boards, for example one with no pair left. BoardRulesTest builds an instance of
 * this class to reuse its rule, fields and helpers.
 */
package com.ellelor.flowerparade;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ellelor.flowerparade.board.Board;
import com.ellelor.flowerparade.board.Card;
import com.ellelor.flowerparade.board.WinDialog;
import com.ellelor.flowerparade.board2.GameBoard;
import com.ellelor.flowerparade.h.TilePool;
import com.ellelor.flowerparade.i.GameplayScreen;
import com.ellelor.flowerparade.ui.labels.TimerLabel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameplayTest {
    @Rule public final App app = new App();
    /**
     * These are null until open runs, so open must come before any helper that touches the board.
     */
    GameplayScreen s;
    GameBoard b;
    Board g;

    /**
     * For n above 1, a result is saved for level n-1 so that Level n can be tapped. For example,
     * open(4, ...) saves a result for "3".
     */
    void open(int n, boolean ready) {
        app.start();
        if (n > 1) ProgressTracker.saveLevelResult("" + (n - 1), 1, 99);
        app.go("Play");
        app.tap("Level " + n);
        // Waits out the screen fade before the new screen is read.
        app.run(1);
        s = app.screen();
        b = App.get(s, "board");
        g = App.get(b, "grid");
        // 3.5 s covers the 3, 2, 1 countdown that start() checks at one-second steps, so play is
        // live afterwards.
        if (ready) app.run(3.5);
    }

    List<Card> tops() {
        List<Card> l = new ArrayList<>();
        // Visibility stands for being on top, since start() checks that a card is visible exactly
        // when it is its cell's top card.
        for (Actor a : g.getChildren()) if (a.isVisible()) l.add((Card) a);
        return l;
    }

    Card[] pair() {
        // Scans top cards in child order and returns the first two distinct cards with the same
        // flower, or null when none match. clear relies on that null to stop.
        for (Card c : tops()) for (Card d : tops()) if (c != d && c.isSameFlower(d)) return new Card[] {c, d};
        return null;
    }

    boolean tap(Card c) {
        // Taps the card's child at index 3 rather than the card group. The result tells whether
        // any listener took the tap, so hidden cards give false.
        return app.tap(c.getChildren().get(3));
    }

    static boolean sel(Card c) {
        // Static so that BoardRulesTest can import it. Selection is read from the drawable the
        // highlight shows.
        return App.<Image>get(c, "highlight").getDrawable().name.endsWith("selected");
    }

    float time() {
        // Seconds of play. It stays 0 through the countdown and is held while paused or shuffling.
        return App.<TimerLabel>get(s, "timerLabel").elapsedTime;
    }

    <T> T at(String f) {
        return App.get(s, f);
    }

    Group group(String f) {
        return App.get(b, f);
    }

    boolean has(String text) {
        return app.texts().contains(text);
    }

    void clear() {
        // Clears pairs until pair() finds none, then runs 1 s so that the last tiles finish
        // dropping. A board with no match ends with tiles left.
        for (Card[] p; (p = pair()) != null; ) {
            tap(p[0]);
            tap(p[1]);
        }
        app.run(1);
    }

    Card put(String f, int r, int c) {
        Card t = (Card) App.<TilePool>get(b, "tilePool").obtain();
        t.setFlowerName(f);
        t.listener = b;
        // A later card on the same cell covers the earlier one, which cross depends on.
        g.placeCard(t, r, c);
        return t;
    }

    /**
     * After this, the tops are rose_pink on (0,0) and rose_red on (1,1), which never match, so the
     * board has no pair.
     */
    void cross() {
        g.clearBoard();
        put("rose_red", 0, 0);
        put("rose_pink", 0, 0);
        put("rose_pink", 1, 1);
        put("rose_red", 1, 1);
    }

    Card[] stuck() {
        cross();
        // Adds one tulip pair on top. Clearing it leaves only the cross, with no pair, which
        // starts a shuffle.
        return new Card[] {put("tulip_black", 2, 2), put("tulip_black", 3, 3)};
    }

    /** Job 1, start a level: the countdown shows 3, 2, 1, then play starts on a stacked deal of pairs. */
    @Test
    public void start() {
        // Opened without waiting, so the countdown still shows 3.
        open(4, false);
        Card top = tops().get(0);
        assertTrue(has("3"));
        tap(top);
        // A tap during the countdown must not select.
        assertFalse(sel(top));
        app.run(1);
        assertTrue(has("2"));
        app.run(1);
        assertTrue(has("1"));
        // The timer stays at 0 until the countdown ends.
        assertEquals(0, time(), 0);
        app.run(1.5);
        assertFalse(has("1"));
        assertTrue(time() > 0);
        tap(top);
        assertTrue(sel(top));
        // Level 4 deals 40 cards.
        assertEquals(40, g.getChildren().size);
        List<String> names = new ArrayList<>();
        int hidden = 0;
        for (Actor a : g.getChildren()) {
            Card c = (Card) a;
            names.add(c.flowerName);
            assertTrue(c.flowerName.matches("(rose|daisy)_.*"));
            boolean onTop = g.topCardAt(c.row, c.column) == c;
            // Each card is visible and touchable only while it is its cell's top card.
            assertEquals(onTop, c.isVisible());
            assertEquals(onTop, c.getTouchable() == Touchable.enabled);
            if (!onTop) {
                hidden++;
                // A hidden card takes no tap.
                assertFalse(tap(c));
            }
        }
        assertTrue(hidden > 0);
        // Every flower appears an even number of times, so the deal is made of pairs.
        for (String n : names) assertEquals(0, Collections.frequency(names, n) % 2);
    }

    /** Job 2, clear pairs: select, deselect, move the selection, clear a pair, empty the board. */
    @Test
    public void pairs() {
        open(1, true);
        Card[] p = pair();
        Card o = null;
        // o ends as the last top card of another flower and is used to move the selection away
        // from p[0].
        for (Card c : tops()) if (!c.isSameFlower(p[0])) o = c;
        tap(p[0]);
        assertTrue(sel(p[0]));
        tap(p[0]);
        assertFalse(sel(p[0]));
        tap(p[0]);
        tap(o);
        assertFalse(sel(p[0]));
        assertTrue(sel(o));
        tap(p[0]);
        int free = App.<TilePool>get(b, "tilePool").getFree();
        // The midpoint of the pair. For example, cards at x 100 and x 200 give 150, and both the
        // petal and the two cards head there.
        float x = (p[0].getX() + p[1].getX()) / 2, y = (p[0].getY() + p[1].getY()) / 2;
        tap(p[1]);
        // Level 1 deals 20 cards, so clearing one pair leaves 18 on the grid and 2 in
        // removedGroup.
        assertEquals(18, g.getChildren().size);
        assertEquals(2, group("removedGroup").getChildren().size);
        Actor petal = group("dropGroup").getChildren().get(0);
        assertEquals(x, petal.getX(), 0);
        assertEquals(y, petal.getY(), 0);
        // By 0.3 s both cards have reached the midpoint.
        app.run(0.3);
        for (Card c : p) {
            assertEquals(x, c.getX(), 0.01);
            assertEquals(y, c.getY(), 0.01);
        }
        app.run(1);
        // After the drop both cards are back in the pool, so its free count grows by 2.
        assertEquals(free + 2, App.<TilePool>get(b, "tilePool").getFree());
        clear();
        app.run(2);
        // Well done! shows exactly once after the board empties.
        assertEquals(1, Collections.frequency(app.texts(), "Well done!"));
    }

    /** Job 3, win: a quick win without hints gives 3 stars and is saved; Next opens the next level. */
    @Test
    public void win() {
        open(1, true);
        clear();
        // No hints and a time under level 1's 30 s limit give 3 stars.
        assertEquals(3, App.<WinDialog>get(s, "starsWidget").stars);
        assertTrue(app.texts().containsAll(List.of("Well done!", "Level complete", "Under 00:30")));
        assertEquals(3, ProgressTracker.getStars("1"));
        // The best time saved is the whole-second part of the timer.
        assertEquals((int) time(), ProgressTracker.getBestTime("1"));
        app.go("Next");
        // levelIndex is 0-based, so Next from level 1 gives 1.
        assertEquals(1, (int) at("levelIndex"));
        assertTrue(has("3"));
        assertFalse(has("Well done!"));
    }

    /** Job 4, hint: Hint pulses one pair of top tiles and is counted. */
    @Test
    public void hint() {
        open(1, true);
        app.tap("Hint");
        app.run(0.5);
        List<Card> lit = new ArrayList<>();
        // A card counts as lit when its hintImage alpha is above 0.
        for (Card c : tops()) if (App.<Actor>get(c, "hintImage").getAlpha() > 0) lit.add(c);
        assertEquals(2, lit.size());
        assertTrue(lit.get(0).isSameFlower(lit.get(1)));
        assertEquals(1, (int) at("hintCount"));
    }

    /** Job 5, no moves: with no pair left the board shuffles behind the overlay, then play goes on. */
    @Test
    public void shuffle() {
        open(1, true);
        Card[] t = stuck();
        tap(t[0]);
        tap(t[1]);
        app.run(0.5);
        // Clearing the tulips leaves no pair, so the overlay appears.
        assertTrue(has("Shuffling"));
        float time = time();
        Card top = tops().get(0);
        tap(top);
        // Taps are ignored while shuffling.
        assertFalse(sel(top));
        app.run(1);
        // The timer is held for the whole shuffle.
        assertEquals(time, time(), 0);
        app.run(2);
        assertFalse(has("Shuffling"));
        assertTrue(time() > time);
        assertEquals(4, g.getChildren().size);
        for (Actor a : g.getChildren()) {
            Card c = (Card) a;
            // None of the four cards is the one seen before the shuffle, so the shuffle deals new
            // card objects, and it keeps them on cells (0,0) and (1,1).
            assertTrue(c != top && c.row == c.column && c.row < 2);
        }
        Card[] p = pair();
        tap(p[0]);
        tap(p[1]);
        // After the shuffle a pair exists and clears, leaving 2.
        assertEquals(2, g.getChildren().size);
    }

    /** Job 6, pause: Pause stops the timer and the board; Resume goes on from the same time. */
    @Test
    public void pause() {
        open(1, true);
        Card[] p = pair();
        tap(p[0]);
        tap(p[1]);
        // Pauses right after the pair is cleared, so their drop is still mid-animation.
        app.tap("Pause");
        // x + y serves as a single number for the card's position.
        float time = time(), x = p[0].getX() + p[0].getY();
        app.run(2);
        assertTrue(has("Paused"));
        assertEquals(time, time(), 0);
        assertEquals(x, p[0].getX() + p[0].getY(), 0);
        app.tap("Resume");
        assertFalse(has("Paused"));
        // Resume runs 0.05 s of frames, so time moves on by about that much from where it stopped.
        assertEquals(time + 0.05, time(), 0.02);
        app.run(1);
        // The held drop moves again once play resumes.
        assertNotEquals(x, p[0].getX() + p[0].getY(), 0);
    }

    /** Job 7, time-out: at 300 s of play the game-over dialog opens once; Restart plays again. */
    @Test
    public void timeout() {
        open(1, true);
        // Runs to half a second short of the 300 s limit, counted from the current play time.
        app.run(299.5 - time());
        assertFalse(has("Game over"));
        app.run(1);
        // The dialog opens once, not on every frame past the limit.
        assertEquals(1, Collections.frequency(app.texts(), "Game over"));
        assertTrue(has("Time is up!"));
        assertEquals(300, time(), 0.1);
        app.go("Restart");
        assertFalse(has("Game over"));
        assertTrue(has("3"));
        // Restart sets the timer back to 0 and runs the countdown again.
        assertEquals(0, time(), 0);
    }
}
