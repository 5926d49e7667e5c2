/*
 * A level-select row for the level at levelIndex, showing its number, three stars and its best
 * time from ProgressTracker. The constructor builds the layout once and looks up this level and,
 * unless it is the first, the level before it. refresh must be called after that, and again
 * whenever progress changes, to fill in the stars, the time and the locked state. A click passes
 * levelIndex to the Listener.
 */
package com.ellelor.flowerparade.ui.buttons;

import com.ellelor.flowerparade.GameAssets;
import com.ellelor.flowerparade.ProgressTracker;
import com.ellelor.flowerparade.f.TimeFormat;
import com.ellelor.flowerparade.models.Level;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class LevelSelectItem extends Table {
    Button levelButton;
    private Image star1 = new Image();
    private Image star2 = new Image();
    private Image star3 = new Image();

    private GameAssets game;
    private Level level;
    /**
     * This stays null when levelIndex is 0, so refresh counts zero previous stars for the first
     * level.
     */
    private Level previousLevel;
    private Label timeLabel;
    private Listener listener;
    private int levelIndex;

    public LevelSelectItem(Listener listener, int levelIndex, GameAssets game) {
        this.game = game;
        this.listener = listener;
        this.levelIndex = levelIndex;

        timeLabel = new Label("", game.getSkin(), "label_levelselect_besttime");

        level = game.getLevel(levelIndex);
        previousLevel = null;
        if (levelIndex > 0) {
            previousLevel = game.getLevel(levelIndex - 1);
        }

        setTouchable(Touchable.enabled);

        levelButton = new Button(game.getSkin(), "button_levelselect_levelname");
        d(levelButton).a(300f, 100f);

        Table starRow = new Table();
        starRow.d(star1).a(40f).j(10f);
        starRow.d(star2).a(40f).j(10f);
        starRow.d(star3).a(40f).i();
        starRow.d(timeLabel).g(10f).b(3);

        // Levels are numbered from one on screen, so levelIndex 0 is shown as level 1.
        levelButton.d(new Label(game.getFormattedString("levelselect_level", (levelIndex + 1)), game.getSkin(), "label_levelselect_levelname")).f(10f);
        levelButton.P().g().b();
        levelButton.d(starRow).f(10f);

        levelButton.a(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int mouseButton) {
                notifySelected();
            }
        });
    }

    private void notifySelected() {
        listener.onLevelSelected(levelIndex);
    }

    public void refresh() {
        int previousStars = 0;
        if (previousLevel != null) {
            previousStars = ProgressTracker.getStars(previousLevel.id);
        }

        int stars = getStars();

        int bestTime = ProgressTracker.getBestTime(level.id);
        // With no stars earned the time shows as --:--, whatever getBestTime returns. With one or
        // more stars, the best time is formatted by TimeFormat.formatTime.
        timeLabel.a(game.getFormattedText("levelselect_level_besttime", (stars < 1) ? "--:--" : TimeFormat.formatTime(bestTime)));

        // Stars fill in order: with 2 stars, star1 and star2 are full and star3 is empty.
        star1.setDrawable(game.getSkin(), stars >= 1 ? "star_full" : "star_empty");
        star2.setDrawable(game.getSkin(), stars >= 2 ? "star_full" : "star_empty");
        star3.setDrawable(game.getSkin(), stars >= 3 ? "star_full" : "star_empty");

        // every level but the first stays locked until the previous one has a star
        levelButton.e(previousStars == 0 && levelIndex != 0);
        // Touch is reset to enabled on each refresh and then switched off again by the check below
        // when it holds. The row therefore reflects only current progress, and a level that has
        // just been unlocked becomes clickable.
        levelButton.setTouchable(Touchable.enabled);

        if (levelButton.f()) { levelButton.setTouchable(Touchable.disabled); }
    }

    /**
     * ProgressTracker is read on every call, so the result matches saved progress even if refresh
     * has not run since it changed.
     */
    public int getStars() {
        return ProgressTracker.getStars(level.id);
    }


    public interface Listener {
        void onLevelSelected(int levelIndex);
    }
}
