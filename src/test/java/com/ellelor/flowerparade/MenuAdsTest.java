/*
 * Robolectric tests for the main menu, the EEA consent flow, the ad-removal purchase and the ads
 * shown around play. Helpers read the activity's ads and billing fields by reflection, find the
 * banner AdView among the main layout's children and read the npa extra from the AdMob adapter
 * bundle of each request. EEA tests set consent info before launching and then close the shown
 * consent form with a status to let loading go on. restart makes one more level start, so the
 * interstitial count can be checked at the third start.
 */
package com.ellelor.flowerparade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.ellelor.flowerparade.android.R;
import com.ellelor.flowerparade.android.services.BillingManager;
import com.ellelor.flowerparade.i.LevelSelectScreen;
import com.ellelor.flowerparade.i.LoadingScreen;
import com.ellelor.flowerparade.i.MainMenuScreen;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuAdsTest {
    @Rule
    public final App app = new App();

    private static void approve() {
        // Calls approveNextPurchase on the same class as the billing field's billingProcessor.
        // Afterwards, as removeAds and adFreeBought show, the next ad-removal purchase succeeds.
        com.b.a.a.a.c.approveNextPurchase(RuntimeEnvironment.getApplication());
    }

    private static ConsentInformation info() {
        // Tests call setInEea and setConsentStatus on this before launch so that they apply at
        // start.
        return ConsentInformation.a(RuntimeEnvironment.getApplication());
    }

    private <T> T svc(String name) {
        // Reads a field of the activity by name, such as ads or billing.
        return App.get(app.activity(), name);
    }

    private InterstitialAd ad() {
        return App.get(svc("ads"), "interstitial");
    }

    private boolean noAds() {
        return this.<BillingManager>svc("billing").hasNoAds();
    }

    private AdView banner() {
        // Scans only the direct children of the main layout. It returns null when no AdView was
        // added, as after an ad-free purchase during loading.
        RelativeLayout main = app.activity().findViewById(R.id.linearlayout_main);
        for (int i = 0; i < main.getChildCount(); i++)
            if (main.getChildAt(i) instanceof AdView) return (AdView) main.getChildAt(i);
        return null;
    }

    private boolean bannerShown() {
        return banner() != null && banner().getVisibility() == View.VISIBLE;
    }

    private static String npa(AdRequest request) {
        // The tests read "1" here as non-personalised and a missing bundle or key, giving null, as
        // personalised.
        Bundle extras = request.getNetworkExtrasBundle(AdMobAdapter.class);
        return extras == null ? null : extras.getString("npa");
    }

    private ConsentForm form() {
        // Polls every 0.1 s for up to 5 s, then fails if no form is showing.
        for (int i = 0; i < 50 && ConsentForm.getShowing() == null; i++) app.run(0.1);
        assertNotNull(ConsentForm.getShowing());
        return ConsentForm.getShowing();
    }

    private void startEea(ConsentStatus status) {
        info().setInEea(true);
        app.launch();
        form().close(status, false);
        // 3 s lets loading finish and the main menu come up.
        app.run(3);
    }

    private void play() {
        app.go("Play");
        app.go("Level 1");
    }

    /**
     * Plays 5 s, pauses and restarts, which counts as one more level start.
     */
    private void restart() {
        app.run(5);
        app.tap("Pause");
        app.go("Restart");
    }

    private boolean shows(String text) {
        return app.texts().contains(text);
    }

    /**
     * Checks that the next started activity is a VIEW intent whose data is the given string
     * resource.
     */
    private void assertView(int url) {
        Intent intent = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(app.activity().getString(url), intent.getDataString());
    }

    /** Job 1: Play opens level select. */
    @Test
    public void play1() {
        app.start();
        app.go("Play");
        assertTrue(app.screen() instanceof LevelSelectScreen);
        assertTrue(shows("Level 1"));
    }

    /** Job 2: Terms of service and Privacy policy open their URLs. */
    @Test
    public void links() {
        app.start();
        app.tap("Terms of service");
        assertView(R.string.tos_url);
        app.tap("Privacy policy");
        assertView(R.string.privacy_url);
    }

    /** Job 3: remove ads fails unpaid, then a paid purchase removes banner, buttons and interstitials. */
    @Test
    public void removeAds() {
        startEea(ConsentStatus.PERSONALIZED);
        // Update consent shows in the EEA while ads run.
        assertTrue(shows("Update consent"));
        app.tap("Remove ads");
        app.run(1);
        assertFalse(noAds());
        // The first tap, with no approved purchase, leaves ads on.
        assertTrue(bannerShown());
        approve();
        app.tap("Remove ads");
        app.run(1);
        assertTrue(noAds());
        assertFalse(bannerShown());
        app.go("Play");
        assertFalse(shows("Remove ads"));
        app.go("Back");
        // The buttons stay gone after returning from level select.
        assertFalse(shows("Remove ads"));
        assertFalse(shows("Update consent"));
        assertFalse(bannerShown());
        play();
        restart();
        restart();
        // Level 1 plus two restarts make a third start, which shows no interstitial once ads are
        // removed.
        assertEquals(0, ad().getShownCount());
    }

    /** Job 4: in the EEA the consent form holds loading and a personalised choice reaches the ads. */
    @Test
    public void consent() {
        info().setInEea(true);
        app.launch();
        ConsentForm form = form();
        app.run(2);
        // Loading is held while the form is open.
        assertTrue(app.screen() instanceof LoadingScreen);
        form.close(ConsentStatus.PERSONALIZED, false);
        app.run(3);
        assertTrue(app.screen() instanceof MainMenuScreen);
        assertTrue(bannerShown());
        // A personalised answer sends no npa extra on the banner or the interstitial.
        assertNull(npa(banner().getLastRequest()));
        assertNull(npa(ad().getLastRequest()));
    }

    /** Job 4: ad-free unbought shows the form again; non-personalised sets npa on every request. */
    @Test
    public void consentChoices() {
        info().setInEea(true);
        app.launch();
        // Closing with the ad-free choice but no approved purchase leaves ads on, and form() below
        // needs the form to open again.
        form().close(ConsentStatus.UNKNOWN, true);
        app.run(1);
        assertFalse(noAds());
        form().close(ConsentStatus.NON_PERSONALIZED, false);
        app.run(3);
        assertTrue(app.screen() instanceof MainMenuScreen);
        assertEquals("1", npa(banner().getLastRequest()));
        // A non-personalised answer puts npa "1" on both kinds of request.
        assertEquals("1", npa(ad().getLastRequest()));
    }

    /** Job 4: ad-free bought during loading goes on to the menu without ads. */
    @Test
    public void adFreeBought() {
        info().setInEea(true);
        // Approved before launch, so the ad-free choice in the form buys at once.
        approve();
        app.launch();
        form().close(ConsentStatus.UNKNOWN, true);
        app.run(3);
        assertTrue(noAds());
        assertTrue(app.screen() instanceof MainMenuScreen);
        // No banner is ever added to the layout.
        assertNull(banner());
        assertFalse(shows("Remove ads"));
        assertFalse(shows("Update consent"));
    }

    /** Job 4, 5: outside the EEA no form holds loading, ads are personalised, no update button. */
    @Test
    public void outsideEea() {
        app.start();
        assertTrue(app.screen() instanceof MainMenuScreen);
        // Outside the EEA no form is waited for, and requests carry no npa.
        assertNull(npa(banner().getLastRequest()));
        assertFalse(shows("Update consent"));
    }

    /** Job 4: a kept EEA answer opens no form and applies at start. */
    @Test
    public void keptConsent() {
        info().setInEea(true);
        // A saved non-personalised answer is used without a form.
        info().setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        app.start();
        assertTrue(app.screen() instanceof MainMenuScreen);
        assertEquals("1", npa(banner().getLastRequest()));
    }

    /** Job 5: Update consent opens the form again and the new answer reaches later ad requests. */
    @Test
    public void updateConsent() {
        startEea(ConsentStatus.PERSONALIZED);
        app.tap("Update consent");
        form().close(ConsentStatus.NON_PERSONALIZED, false);
        app.run(1);
        play();
        restart();
        restart();
        // The third start shows one interstitial, and its request carries the new npa "1".
        assertEquals(1, ad().getShownCount());
        assertEquals("1", npa(ad().getLastRequest()));
    }

    /** Job 6: banner on menus only; the third level start shows an interstitial and play goes on. */
    @Test
    public void ads() {
        app.start();
        assertTrue(bannerShown());
        app.go("Play");
        assertTrue(bannerShown());
        app.go("Level 1");
        // The banner is hidden during play.
        assertFalse(bannerShown());
        restart();
        app.run(5);
        app.tap("Pause");
        assertEquals(0, ad().getShownCount());
        // Tapped without running frames, so adPending can be seen set while the interstitial
        // shows.
        com.badlogic.gdx.Gdx.input.tap(app.button("Restart"));
        assertTrue(ProgressTracker.adPending);
        assertEquals(1, ad().getShownCount());
        // After 7 s the flag is clear and play has moved past 00:00.
        app.run(7);
        assertFalse(ProgressTracker.adPending);
        assertFalse(shows("00:00"));
        app.tap("Pause");
        app.go("Home");
        assertTrue(bannerShown());
    }

    /** Job 6: none loaded lets play go on and asks again next start; a shown ad resets the count; adPending holds frames. */
    @Test
    public void adInterval() {
        app.start();
        play();
        restart();
        // The second start has passed, and loaded is set false for the third.
        App.set(ad(), "loaded", false);
        restart();
        assertFalse(ProgressTracker.adPending);
        // With nothing loaded the third start shows nothing and does not hold play.
        assertEquals(0, ad().getShownCount());
        App.set(ad(), "loaded", true);
        restart();
        // The next start, with an ad loaded, shows it.
        assertEquals(1, ad().getShownCount());
        restart();
        restart();
        // Two starts after a shown ad do not show another, since the count began again.
        assertEquals(1, ad().getShownCount());
        app.run(6);
        List<String> texts = app.texts();
        ProgressTracker.adPending = true;
        app.run(2);
        // While adPending is set the visible texts stay the same, so frames are held.
        assertEquals(texts, app.texts());
        ProgressTracker.adPending = false;
        app.run(2);
        // Clearing the flag lets the screen move on.
        assertNotEquals(texts, app.texts());
    }

    /** Job 6: after a failed banner load, play goes on past the third level start. */
    @Test
    public void bannerFailed() {
        app.start();
        ((AdListener) App.get(banner(), "listener")).onAdFailedToLoad(3);
        play();
        restart();
        restart();
        app.run(6);
        assertFalse(ProgressTracker.adPending);
        // A failed banner must not leave adPending set or stop play at the third start.
        assertFalse(shows("00:00"));
    }

    /** Job 7: back on the main menu is not caught and finishes the Activity. */
    @Test
    public void back() {
        app.start();
        app.go("Play");
        app.back();
        app.run(1);
        assertTrue(app.screen() instanceof MainMenuScreen);
        // Back from level select only returns to the menu.
        assertFalse(app.activity().isFinishing());
        app.back();
        // A second back, on the main menu, finishes the activity.
        assertTrue(app.activity().isFinishing());
    }

    /** Job 8: pause/resume reach the banner; destroy destroys it, releases billing, disposes the game. */
    @Test
    public void lifecycle() {
        app.start();
        AdView banner = banner();
        app.controller.pause();
        // The activity's pause and resume reach the banner.
        assertTrue(banner.isPaused());
        app.controller.resume();
        assertFalse(banner.isPaused());
        GameRouter router = app.router();
        GameAssets assets = App.get(router, "assetStore");
        Stage[] stages = {app.stage("stage"), app.stage("dialogStage"), app.stage("overlayStage")};
        com.badlogic.gdx.graphics.g2d.SpriteBatch batch = App.get(router, "batch");
        com.b.a.a.a.c billing = App.get(svc("billing"), "billingProcessor");
        // g() reads true before destroy and false after it.
        assertTrue(billing.g());
        app.controller.pause().stop().destroy();
        assertTrue(banner.isDestroyed());
        assertFalse(billing.g());
        assertTrue(assets.font.isDisposed());
        for (Stage stage : stages) assertTrue(stage.isDisposed());
        // Destroy must also dispose the font, all three stages and the sprite batch.
        assertTrue(batch.isDisposed());
    }
}
