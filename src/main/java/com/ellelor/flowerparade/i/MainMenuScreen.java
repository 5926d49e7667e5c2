/*
 * Builds the main menu once in the constructor: a table holding the title, the play button and
 * four minor buttons, placed inside menuTable. Play leads to level select, and each minor button
 * makes exactly one ProgressTracker call. show re-reads two button states from ProgressTracker and
 * adds menuTable to the stage.
 */
package com.ellelor.flowerparade.i;

import com.ellelor.flowerparade.GameAssets;
import com.ellelor.flowerparade.ProgressTracker;
import com.ellelor.flowerparade.board2.ScreenNavigator;
import com.ellelor.flowerparade.ui.buttons.HomeButton;
import com.ellelor.flowerparade.ui.buttons.HomeMinorButton;
import com.ellelor.flowerparade.ui.buttons.ImageLabelButton;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class MainMenuScreen extends BaseScreen
{
    private Table menuTable = new Table();

    private HomeButton playButton;
    private HomeMinorButton removeAdsButton;
    private HomeMinorButton tosButton;
    private HomeMinorButton privacyButton;
    private HomeMinorButton consentButton;

    public MainMenuScreen(ScreenNavigator navigator, Stage stage, GameAssets game)
    {
        super(navigator, stage, game);

        // Play goes to the level-select screen, not straight into a level.
        playButton = new HomeButton(game, "mainscreen_play")
        {
            @Override
            public void onClick(ImageLabelButton button)
            {
                startGame();
            }
        };

        removeAdsButton = new HomeMinorButton(game, "remove_ads")
        {
            @Override
            public void onClick(ImageLabelButton button)
            {
                openRemoveAds();
            }
        };

        tosButton = new HomeMinorButton(game, "tos")
        {
            @Override
            public void onClick(ImageLabelButton button)
            {
                openTerms();
            }
        };

        privacyButton = new HomeMinorButton(game, "privacy_policy")
        {
            @Override
            public void onClick(ImageLabelButton button)
            {
                openPrivacyPolicy();
            }
        };

        consentButton = new HomeMinorButton(game, "update_consent")
        {
            @Override
            public void onClick(ImageLabelButton button)
            {
                openConsent();
            }
        };

        Image title = new Image(game.getSkin(), "title");
        menuTable.g(true);

        Table buttonTable = new Table();

        // The same three chained calls, P().a().f().i(), come before the title, before the buttons
        // and three times after them, framing the title and button column.
        buttonTable.P().a().f().i();
        buttonTable.d(title).a(440f, 184f).i();

        buttonTable.P().a().f().i();
        buttonTable.d(playButton).f(20f).i();
        buttonTable.d(removeAdsButton).g(20f).i();
        buttonTable.d(tosButton).f(20f).i();
        buttonTable.d(privacyButton).i();
        buttonTable.d(consentButton).f(20f).i();

        buttonTable.P().a().f().i();
        buttonTable.P().a().f().i();
        buttonTable.P().a().f().i();

        menuTable.d(buttonTable).f().a();
    }

    @Override
    public void hide()
    {
        menuTable.g();
        super.hide();
    }

    public void startGame()
    {
        // Play leaves through navigator.showLevelSelect, the same call GameplayScreen uses to go home.
        navigator.showLevelSelect();
    }

    @Override
    public boolean isModal()
    {
        // Returns false with no action, the only screen here to do so; the gameplay, level-select
        // and loading screens all return true.
        return false;
    }

    public void openConsent()
    {
        // Only calls ProgressTracker.showRewardedAdAndReward; the consent button's state is set
        // from canShowRewardedAd in show.
        ProgressTracker.showRewardedAdAndReward();
    }

    public void openPrivacyPolicy()
    {
        // Only calls ProgressTracker.showRewardedAd.
        ProgressTracker.showRewardedAd();
    }

    public void openTerms()
    {
        // Only calls ProgressTracker.loadRewardedAd, and nothing else happens here.
        ProgressTracker.loadRewardedAd();
    }

    public void openRemoveAds()
    {
        // Calls maybeShowInterstitial, the same call the level-select screen's remove-ads button
        // makes; this button's state comes from canShowInterstitial in show.
        ProgressTracker.maybeShowInterstitial();
    }

    @Override
    public void show()
    {
        super.show();
        // Button states are read again each time show runs, so they follow ProgressTracker's current
        // answers, not those at construction.
        removeAdsButton.b(ProgressTracker.canShowInterstitial());
        consentButton.b(ProgressTracker.canShowRewardedAd());
        stage.b(menuTable);
    }
}
