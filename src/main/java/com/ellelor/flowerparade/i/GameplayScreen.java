/*
 * Runs one level: the constructor builds the board, timer, dialogs and layout once, and each show
 * adds the groups to the stage and calls prepareLevel, whose countdown ends by starting the timer.
 * The board reports back through BoardListener: onBoardIdle records the result and shows the win
 * dialog, onNoMoves sets inputLocked and ends in a refill request, and onTurnEnd clears it.
 * running gates pauseAwareStage and every dialog opening, and the timer advances only when
 * running, not paused and not inputLocked.
 */
package com.ellelor.flowerparade.i;

import com.ellelor.flowerparade.GameAssets;
import com.ellelor.flowerparade.ProgressTracker;
import com.ellelor.flowerparade.board.WinDialog;
import com.ellelor.flowerparade.board2.ScreenNavigator;
import com.ellelor.flowerparade.board2.GameBoard;
import com.ellelor.flowerparade.models.Level;
import com.ellelor.flowerparade.scene.FadeOverlay;
import com.ellelor.flowerparade.ui.buttons.DialogButton;
import com.ellelor.flowerparade.ui.buttons.ImageLabelButton;
import com.ellelor.flowerparade.ui.buttons.NavButton;
import com.ellelor.flowerparade.ui.dialogs.ContentDialog;
import com.ellelor.flowerparade.ui.labels.TimerLabel;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class GameplayScreen extends BaseScreen implements GameBoard.BoardListener
{
    /**
     * Must be set with setLevelIndex before show runs, because prepareLevel reads the level at this
     * index.
     */
    private int levelIndex = -1;
    /**
     * False while a pause, win or game-over dialog is up: pauseAwareStage stops acting, render
     * skips the time check, and showPauseDialog, showGameOver and onBoardIdle do nothing. Only
     * resumeGame and prepareLevel set it true again.
     */
    private boolean running = true;
    /**
     * True from prepareLevel until startTimerRunnable clears it, so the timer stands still through
     * the countdown while pauseAwareStage still acts. isModal treats it like a stopped run.
     */
    private boolean paused = true;
    /**
     * Set by onNoMoves and cleared by unlockRunnable after onTurnEnd, or by unlockInput; while it
     * is true the timer does not advance.
     */
    private boolean inputLocked = false;
    /**
     * Hints used in this attempt; prepareLevel zeroes it and onBoardIdle passes it to
     * starsWidget.showResults.
     */
    private int hintCount = 0;

    private GameBoard board;
    /**
     * Holds gameRoot and acts only while running, so the board and timer inside it freeze whenever
     * a dialog is up.
     */
    private Group pauseAwareStage;
    private Table gameRoot = new Table();

    private ContentDialog pauseDialog;
    private ContentDialog winDialog;
    private ContentDialog gameOverDialog;
    private WinDialog starsWidget;

    private TimerLabel timerLabel;
    private Table countdownTable = new Table();
    private Table shuffleTable = new Table();
    private Label countdownLabel;

    private Runnable startTimerRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            unlockInput();
        }
    };

    private Runnable countdownThreeRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            countdownLabel.a("3");
        }
    };

    private Runnable countdownTwoRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            countdownLabel.a("2");
        }
    };

    private Runnable countdownOneRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            countdownLabel.a("1");
        }
    };

    /**
     * Clears only inputLocked, unlike unlockInput, so it leaves paused as it is.
     */
    private Runnable unlockRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            inputLocked = false;
        }
    };

    private Runnable refillRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            board.scheduleRefill();
        }
    };

    private void prepareLevel()
    {
        // Resets per-attempt state. The countdown below shows 3, 2 and 1 in turn and ends in
        // startTimerRunnable, which starts the timer.
        hintCount = 0;
        // Reads the level at levelIndex, so setLevelIndex must have run; if it has not, getLevel
        // is asked for -1.
        board.startLevel(game.getLevel(levelIndex));
        timerLabel.reset();
        // running is true so pauseAwareStage acts and the board can animate, but paused keeps the
        // timer still until the countdown ends.
        running = true;
        paused = true;
        // Gives touch back to gameRoot's children in case showPauseDialog disabled it during an
        // earlier attempt.
        gameRoot.a(Touchable.childrenOnly);
        shuffleTable.h();
        // The shuffle overlay is set Touchable.disabled so it does not catch touches meant for the
        // board.
        shuffleTable.a(Actions.a(
                Actions.a(0f),
                Actions.a(Touchable.disabled)
        ));
        countdownTable.h();
        // The countdown overlay is Touchable.enabled only between its first and last steps, so it
        // catches touches while the numbers run and releases them just before startTimerRunnable.
        countdownTable.a(Actions.a(
                Actions.a(Touchable.enabled),
                Actions.a(1f),
                Actions.a(countdownThreeRunnable),
                Actions.b(1f),
                Actions.a(countdownTwoRunnable),
                Actions.b(1f),
                Actions.a(countdownOneRunnable),
                Actions.b(1f),
                Actions.b(0f, .5f),
                Actions.a(Touchable.disabled),
                Actions.a(startTimerRunnable)
        ));
    }

    private void unlockInput()
    {
        inputLocked = false;
        paused = false;
    }

    @Override
    public void onBoardIdle()
    {
        // The running check makes the save and the win dialog happen once; an idle report while a
        // dialog is up, or after the win, is ignored.
        if (running)
        {
            running = false;
            Level level = game.getLevel(levelIndex);
            // Stars come from elapsed time, level and hintCount, and those stars are saved under
            // the level id together with the time passed through MathUtils.e.
            int stars = starsWidget.showResults(timerLabel.elapsedTime, level, hintCount);
            ProgressTracker.saveLevelResult(level.id, stars, com.badlogic.gdx.math.MathUtils.e(timerLabel.elapsedTime));
            FadeOverlay.addTo(winDialog);
        }
    }

    public GameplayScreen(ScreenNavigator navigator, Stage stage, GameAssets game)
    {
        super(navigator, stage, game);

        board = new GameBoard(this, game, 4, 5);

        pauseDialog = new ContentDialog(game, "dialog_pause_title");
        winDialog = new ContentDialog(game, "dialog_win_title");
        gameOverDialog = new ContentDialog(game, "dialog_gameover_title");
        starsWidget = new WinDialog(game);

        // Besides this check, the label sits in gameRoot inside pauseAwareStage, which itself acts
        // only while running.
        timerLabel = new TimerLabel(game)
        {
            @Override
            public void act(float delta)
            {
                if (running && !paused && !inputLocked)
                    super.act(delta);
            }
        };

        // The restart buttons of all three dialogs go to restartLevel and the home buttons go to
        // closeToHome, so every way out hides all three dialogs the same way.
        DialogButton resumeButton = new DialogButton(game, "dialog_pause_resume")
        {
            @Override
            public void onClick(ImageLabelButton button)
            {
                resumeGame();
            }
        };

        DialogButton pauseRestartButton = new DialogButton(game, "dialog_restart")
        {
            @Override
            public void onClick(ImageLabelButton button)
            {
                restartLevel();
            }
        };

        DialogButton pauseHomeButton = new DialogButton(game, "dialog_home")
        {
            @Override
            public void onClick(ImageLabelButton button)
            {
                closeToHome();
            }
        };

        DialogButton winNextButton = new DialogButton(game, "dialog_win_next")
        {
            @Override
            public void onClick(ImageLabelButton button)
            {
                onNextLevel();
            }
        };

        DialogButton winRestartButton = new DialogButton(game, "dialog_restart")
        {
            @Override
            public void onClick(ImageLabelButton button)
            {
                restartLevel();
            }
        };

        DialogButton winHomeButton = new DialogButton(game, "dialog_home")
        {
            @Override
            public void onClick(ImageLabelButton button)
            {
                closeToHome();
            }
        };

        NavButton pauseButton = new NavButton(game, "playscreen_pause")
        {
            @Override
            public void onClick(ImageLabelButton button)
            {
                showPauseDialog();
            }
        };

        NavButton hintButton = new NavButton(game, "playscreen_hint")
        {
            @Override
            public void onClick(ImageLabelButton button)
            {
                useHint();
            }
        };

        DialogButton gameOverRestartButton = new DialogButton(game, "dialog_restart")
        {
            @Override
            public void onClick(ImageLabelButton button)
            {
                restartLevel();
            }
        };

        DialogButton gameOverHomeButton = new DialogButton(game, "dialog_home")
        {
            @Override
            public void onClick(ImageLabelButton button)
            {
                closeToHome();
            }
        };

        countdownLabel = new Label("", game.getSkin(), "label_playscreen_countdown");
        countdownTable.d(countdownLabel);
        countdownTable.g(true);
        countdownTable.a(game.getSkin().e("draw_dialog_bg"));

        shuffleTable.d(new Label(
                game.getString("playscreen_shuffling"),
                game.getSkin(),
                "label_playscreen_shuffling"));
        shuffleTable.g(true);
        shuffleTable.a(game.getSkin().e("draw_dialog_bg"));

        gameRoot.g(true);
        gameRoot.S();
        gameRoot.P().c().h().b(5).i();
        gameRoot.d(pauseButton).h(15f);
        gameRoot.P().g().b();
        gameRoot.d(timerLabel).b(140f);
        gameRoot.P().g().b();
        gameRoot.d(hintButton).j(15f).i();
        gameRoot.P().c().h().b(5).i();
        gameRoot.d(board.getRootGroup()).b(5).i();
        gameRoot.P().c().h().b(5).i();
        gameRoot.P().c().h().b(5).i();
        gameRoot.P().c().h().b(5).i();

        pauseAwareStage = new Group()
        {
            @Override
            public void act(float delta)
            {
                if (running)
                    super.act(delta);
            }
        };
        pauseAwareStage.b(stage.j(), stage.k());
        pauseAwareStage.b(gameRoot);

        pauseDialog.addButton(resumeButton);
        pauseDialog.addButton(pauseRestartButton);
        pauseDialog.addButton(pauseHomeButton);

        // The win dialog lists restart, home and next in that order, and it also holds
        // starsWidget, which onBoardIdle fills.
        winDialog.addButton(winRestartButton);
        winDialog.addButton(winHomeButton);
        winDialog.addButton(winNextButton);
        winDialog.c().d(starsWidget).i();

        gameOverDialog.addButton(gameOverRestartButton);
        gameOverDialog.addButton(gameOverHomeButton);
        gameOverDialog.c().d(new Label(
                game.getString("dialog_gameover"),
                game.getSkin(),
                "label_dialog"));
    }

    @Override
    public void render(float delta)
    {
        super.render(delta);
        // The timer is frozen whenever running is false, so a paused or finished level cannot time
        // out; showGameOver checks running again itself.
        if (running && timerLabel.elapsedTime >= 300) // duration
            showGameOver();
    }

    public void setLevelIndex(int levelIndex)
    {
        this.levelIndex = levelIndex;
    }

    @Override
    public void hide()
    {
        super.hide();
        countdownTable.g();
        shuffleTable.g();
        pauseAwareStage.g();
        pauseDialog.g();
        winDialog.g();
        gameOverDialog.g();
    }

    @Override
    public void onTurnEnd()
    {
        // Ends the shuffle phase begun in onNoMoves: the overlay stops taking touches and
        // unlockRunnable clears inputLocked, so the timer resumes.
        shuffleTable.h();
        shuffleTable.a(Actions.a(
                Actions.b(0f, .5f),
                Actions.a(Touchable.disabled),
                Actions.a(unlockRunnable)
        ));
    }

    @Override
    public boolean isModal()
    {
        // During the countdown (paused) or with a dialog up (not running) this leaves for level
        // select; during play it opens the pause dialog instead. It returns true either way.
        if (paused || !running)
            closeToHome();
        else
            showPauseDialog();
        return true;
    }

    @Override
    public void pause()
    {
        // Pauses the level when the app is paused; if a dialog is already up, showPauseDialog does
        // nothing.
        showPauseDialog();
    }

    public void showGameOver()
    {
        // Acts once per run, since clearing running stops render's check from calling it again.
        if (running)
        {
            running = false;
            FadeOverlay.addTo(gameOverDialog);
        }
    }

    public void onNextLevel()
    {
        // getNextLevel decides whether a next level exists, but navigation uses levelIndex + 1, so
        // the two must agree; with no next level this goes home.
        winDialog.hide();
        Level next = game.getNextLevel(levelIndex);
        if (next == null)
            closeToHome();
        else
            navigator.showLevel(levelIndex + 1);
    }

    public void resumeGame()
    {
        // Reverses showPauseDialog by turning running back on and returning touch to gameRoot's
        // children; paused and inputLocked are left unchanged.
        pauseDialog.hide();
        running = true;
        gameRoot.a(Touchable.childrenOnly);
    }

    public void useHint()
    {
        // Every press is counted before the board is asked to resolve, and the count reaches
        // showResults on a win.
        hintCount += 1;
        board.resolveSelection();
    }

    public void showPauseDialog()
    {
        // Does nothing unless running, so a second press, or an app pause over an open dialog,
        // adds no second dialog. gameRoot stays untouchable until resumeGame or the next
        // prepareLevel.
        if (running)
        {
            running = false;
            gameRoot.a(Touchable.disabled);
            FadeOverlay.addTo(pauseDialog);
        }
    }

    public void closeToHome()
    {
        // All three dialogs are closed whichever one is up, so none is left behind when the screen
        // is left.
        pauseDialog.h();
        gameOverDialog.h();
        winDialog.h();

        pauseDialog.hide();
        gameOverDialog.hide();
        winDialog.hide();

        navigator.showLevelSelect();
    }

    public void restartLevel()
    {
        // Nothing is reset here; the new attempt gets its state from prepareLevel, which show
        // runs.
        pauseDialog.hide();
        gameOverDialog.hide();
        winDialog.hide();

        navigator.showLevel(levelIndex);
    }

    @Override
    public void show()
    {
        super.show();
        stage.b(pauseAwareStage);
        stage.b(countdownTable);
        stage.b(shuffleTable);
        prepareLevel();
    }

    @Override
    public void onNoMoves()
    {
        // inputLocked freezes the timer while the board is refilled. The shuffle overlay takes
        // touches from here until onTurnEnd disables them, and its action list ends with
        // refillRunnable.
        inputLocked = true;
        shuffleTable.h();
        shuffleTable.a(Actions.a(
                Actions.a(Touchable.enabled),
                Actions.b(1f, .5f),
                Actions.a(refillRunnable)
        ));
    }
}
