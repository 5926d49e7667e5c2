/*
 * Shows one LevelSelectItem per level in a scrolling grid, under a top panel with the star total
 * and the back, reset and remove-ads buttons. Each show recounts stars with refreshStars before
 * adding root to the stage, so stars earned in play appear on return. The reset button opens a
 * confirmation dialog that disables root while it is up, and resetPending records that it is open
 * so that isModal closes it instead of leaving.
 */
package com.ellelor.flowerparade.i;

import com.ellelor.flowerparade.GameAssets;
import com.ellelor.flowerparade.ProgressTracker;
import com.ellelor.flowerparade.board2.ScreenNavigator;
import com.ellelor.flowerparade.scene.FadeOverlay;
import com.ellelor.flowerparade.ui.buttons.DialogButton;
import com.ellelor.flowerparade.ui.buttons.ImageLabelButton;
import com.ellelor.flowerparade.ui.buttons.LevelSelectItem;
import com.ellelor.flowerparade.ui.buttons.NavButton;
import com.ellelor.flowerparade.ui.dialogs.ContentDialog;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class LevelSelectScreen extends BaseScreen implements LevelSelectItem.Listener
{
    /**
     * Set in openResetDialog and cleared in closeResetDialog, the method that every close of the
     * reset dialog on this screen goes through.
     */
    private boolean resetPending = false;
    private Label totalStarsLabel;
    private Table root;
    private Table levelGrid;
    private ScrollPane scrollPane;

    private NavButton backButton;
    private NavButton resetButton;
    private NavButton removeAdsButton;

    DialogButton noButton;
    DialogButton yesButton;
    private ContentDialog resetDialog;

    public LevelSelectScreen(ScreenNavigator navigator, Stage stage, GameAssets game)
    {
        super(navigator, stage, game);

        totalStarsLabel = new Label("", game.getSkin(), "label_levelselect_totalstars");

        root = new Table();
        levelGrid = new Table();
        scrollPane = new ScrollPane(levelGrid);

        backButton = new NavButton(game, "levelselect_back")
        {
            @Override
            public void onClick(ImageLabelButton button)
            {
                // Back goes to the main menu through onTurnEnd, the same call isModal makes when
                // no dialog is open.
                onTurnEnd();
            }
        };

        resetButton = new NavButton(game, "levelselect_reset")
        {
            @Override
            public void onClick(ImageLabelButton button)
            {
                openResetDialog();
            }
        };

        removeAdsButton = new NavButton(game, "remove_ads")
        {
            @Override
            public void onClick(ImageLabelButton button)
            {
                openRemoveAds();
            }
        };

        noButton = new DialogButton(game, "levelselect_reset_no")
        {
            @Override
            public void onClick(ImageLabelButton button)
            {
                closeResetDialog();
            }
        };

        yesButton = new DialogButton(game, "levelselect_reset_yes")
        {
            @Override
            public void onClick(ImageLabelButton button)
            {
                // Confirming calls savePreferences, then recounts stars so the label shows what
                // ProgressTracker now reports, and then closes the dialog.
                ProgressTracker.savePreferences();
                refreshStars();
                closeResetDialog();
            }
        };

        resetDialog = new ContentDialog(game, "levelselect_reset")
        {
            @Override
            public Dialog show(Stage stage)
            {
                // The root is disabled while the dialog is up, so the grid and buttons behind it
                // take no input. It is enabled again after the base close in hide.
                root.a(Touchable.disabled);
                return super.show(stage);
            }

            @Override
            public void hide()
            {
                super.hide();
                root.a(Touchable.enabled);
            }
        };

        scrollPane.b(true, false);

        root.g(true);

        // One item per level, each given its index, which comes back through onLevelSelected.
        // refreshStars casts every child of levelGrid to LevelSelectItem, so the grid must hold
        // nothing else.
        for (int i = 0; i < game.getLevelCount(); i++)
            levelGrid.d(new LevelSelectItem(this, i, game)).i(10f).i();

        levelGrid.g(stage.k() * 0.1f);
        levelGrid.h(stage.k() * 0.5f);

        Table levelSelectTopPanelLayout = new Table();

        root.P().g().b();
        root.d(levelSelectTopPanelLayout).e();
        root.P().g().b();
        root.d(scrollPane).b(310f);
        root.P().g().b();

        levelSelectTopPanelLayout.d(new Image(game.getSkin(), "star_full"))
                .a(64f)
                .i(10f)
                .g(40f)
                .i();
        levelSelectTopPanelLayout.d(totalStarsLabel).i(40f).i();
        levelSelectTopPanelLayout.d(backButton).i();
        levelSelectTopPanelLayout.d(resetButton).g(15f).i();
        levelSelectTopPanelLayout.d(removeAdsButton).g(15f);

        resetDialog.addButton(noButton);
        resetDialog.addButton(yesButton);

        Label resetPrompt = new Label(game.getString("levelselect_reset_desc"), game.getSkin(), "label_dialog");
        resetPrompt.a(true);
        resetPrompt.d(1);
        resetDialog.c().d(resetPrompt).b().g().i();
    }

    /**
     * No, Yes and isModal all close through here, so resetPending is cleared on each path, and the
     * dialog's hide override then enables root again.
     */
    private void closeResetDialog()
    {
        resetPending = false;
        resetDialog.hide();
    }

    private void refreshStars()
    {
        // The remove-ads button is updated from canShowInterstitial on every refresh, which means
        // on each show and after each confirmed reset.
        removeAdsButton.b(ProgressTracker.canShowInterstitial());

        int totalStars = 0;
        int MAX_STARS_PER_LEVEL = 3;
        int totalStarsRequired = 0;

        // Sums each item's stars after its refresh and adds 3 to the required total for each item;
        // 12 items with 20 stars earned give the label "20 / 36".
        for (Actor slot : levelGrid.H())
        {
            LevelSelectItem item = (LevelSelectItem) slot;
            item.refresh();
            totalStars += item.getStars();
            totalStarsRequired += MAX_STARS_PER_LEVEL;
        }

        totalStarsLabel.a(String.format("%d / %d", totalStars, totalStarsRequired));
    }

    @Override
    public void onLevelSelected(int levelIndex)
    {
        // The index is the item's position in the grid, which matches the level index the
        // constructor gave it.
        navigator.showLevel(levelIndex);
    }

    @Override
    public void hide()
    {
        super.hide();
        root.g();
    }

    public void onTurnEnd()
    {
        navigator.showMainMenu();
    }

    @Override
    public boolean isModal()
    {
        // With the reset dialog open this only closes it; otherwise it goes to the main menu. It
        // returns true either way.
        if (resetPending) closeResetDialog();
        else onTurnEnd();
        return true;
    }

    public void openResetDialog()
    {
        // Set before the dialog shows, so isModal sees the dialog as open from the start.
        resetPending = true;
        FadeOverlay.addTo(resetDialog);
    }

    public void openRemoveAds()
    {
        // Only calls ProgressTracker.maybeShowInterstitial; the button's state is set in
        // refreshStars.
        ProgressTracker.maybeShowInterstitial();
    }

    @Override
    public void show()
    {
        super.show();
        refreshStars();
        stage.b(root);
    }
}
