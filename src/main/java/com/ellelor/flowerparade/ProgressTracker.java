/*
 * Keeps each level's best result and decides when to show ads and the stars screen, all as static
 * state shared across the game. init has to run first: it stores the four platform services and
 * resets the flags and the counter. onLevelEnd counts levels, and once the count reaches
 * adInterval with ads enabled it sets adPending and asks ScoreReporter for an ad. The two callback
 * tasks clear that flag, and one of them also resets the count. Results are stored under keys
 * built from the level id.
 */
package com.ellelor.flowerparade;

public class ProgressTracker {
    /**
     * Set by openStarsDialog. onLevelEnd always clears it; closeStarsDialog clears it only when
     * ads are off.
     */
    public static boolean starsDialogOpen;
    /**
     * While true, GameRouter.render skips frames and onLevelEnd requests no further ad.
     */
    public static boolean adPending;
    private static PreferenceStore preferences = null;
    private static ScoreReporter scoreReporter = null;
    private static PurchaseManager purchaseManager = null;
    private static AdService adService = null;
    /**
     * With 3, the third onLevelEnd call after a reset requests an ad.
     */
    private static int adInterval = 3;
    private static int gamesSinceAd;

    /**
     * First callback to showAdWithCallbacks; it clears adPending and restarts the count at zero.
     */
    private static Runnable resetAdTask = new Runnable() {
        @Override
        public void run() {
            resetAdCounter();
        }
    };

    /**
     * Second callback; it clears adPending but keeps the count, so the next onLevelEnd, already at
     * 3 or more, requests an ad again.
     */
    private static Runnable clearAdFlagTask = new Runnable() {
        @Override
        public void run() {
            clearAdPending();
        }
    };

    /**
     * Given to showNoAdsOffer; closeStarsDialog only acts once ads are off.
     */
    private static Runnable endPlayTask = new Runnable() {
        @Override
        public void run() {
            closeStarsDialog();
        }
    };

    public static int getStars(String levelId) {
        String key = starsKey(levelId);
        // A missing key is written as 0 first, so a read also creates the entry, and a level never
        // played reports 0 stars.
        if (!preferences.contains(key)) {
            preferences.putInt(key, 0);
        }
        return preferences.getInt(key);
    }

    public static void onDispose() {

    }

    public static void init(PreferenceStore preferences, ScoreReporter reporter, PurchaseManager purchaseManager, AdService adService) {
        ProgressTracker.preferences = preferences;
        ProgressTracker.scoreReporter = reporter;
        ProgressTracker.purchaseManager = purchaseManager;
        ProgressTracker.adService = adService;
        ProgressTracker.starsDialogOpen = false;
        ProgressTracker.adPending = false;
        // Resetting the counter here means a second init restarts the ad count.
        ProgressTracker.gamesSinceAd = 0;
    }

    public static void saveLevelResult(String levelId, int numStars, int time) {
        String stars = starsKey(levelId);
        String score = bestTimeKey(levelId);
        // Only improvements are saved: a lower time or more stars. Each put is stored at once;
        // savePreferences clears them all. On a level's first result the best time defaults to 300, so
        // any time under 300 is kept.
        if (time < getBestTime(levelId)) {
            // Example: with a stored best of 45, a new time of 50 leaves 45 and a new time of 40
            // stores 40.
            preferences.putInt(score, time);
        }
        if (numStars > getStars(levelId)) {
            // Example: with 2 stored stars, saving 1 leaves 2 and saving 3 stores 3.
            preferences.putInt(stars, numStars);
        }
    }

    public static int getBestTime(String levelId) {
        String key = bestTimeKey(levelId);
        if (!preferences.contains(key)) {
            // Writes 300 before the read, which makes 300 the time any first result has to beat.
            preferences.putInt(key, 300);
        }
        return preferences.getInt(key);
    }

    public static void openStarsDialog() {
        // Does nothing when the no-ads purchase is owned or the dialog is already open, so
        // repeated menu visits show it once.
        if (areAdsEnabled() && !starsDialogOpen) {
            // Opening the dialog also clears adPending, so rendering in GameRouter.render resumes and a
            // later onLevelEnd may request an ad again.
            adPending = false;
            starsDialogOpen = true;
            scoreReporter.showStarsScreen();
        }
    }

    private static String starsKey(String levelId) {
        // Example: level id L1 becomes L1_stars; bestTimeKey gives L1_besttime.
        return String.format("%s_stars", levelId);
    }

    public static void onLevelEnd() {
        // Trace with ads on: after a reset, three calls raise the count to 1, 2 and 3, and the
        // third sets adPending and requests the ad. An open stars screen is hidden first.
        gamesSinceAd++;
        if (starsDialogOpen) {
            starsDialogOpen = false;
            scoreReporter.hideStarsScreen();
        }
        if (areAdsEnabled() && !adPending && gamesSinceAd >= adInterval) {
            adPending = true;
            scoreReporter.showAdWithCallbacks(resetAdTask, clearAdFlagTask);
        }
    }

    private static String bestTimeKey(String levelId) {
        return String.format("%s_besttime", levelId);
    }

    public static boolean tryShowInterstitial() {
        // Returns false until both preferences and billing are ready, and true at once when no-ads
        // is owned.
        if(!preferences.isLoaded() || !purchaseManager.isBillingReady()) {
            return false;
        }

        if(purchaseManager.hasNoAds()) {
            return true;
        }

        // Otherwise it either requests a rewarded ad with no callback or passes the reward amount
        // on, and then reports whether ScoreReporter is showing.
        if(!adService.isRewardedAdLoaded()) {
            adService.requestRewardedAd(null);
        } else {
            scoreReporter.setStarsEnabled(adService.getRewardAmount());
        }

        return scoreReporter.isShowing();
    }

    public static boolean canShowInterstitial() {
        // True only when the purchase state is verified, the reporter is available and ads are
        // still on.
        return purchaseManager.isVerified() && scoreReporter.isAvailable() && !purchaseManager.hasNoAds();
    }

    public static boolean canShowRewardedAd() {
        return !purchaseManager.hasNoAds() && adService.isRewardedAdReady();
    }

    public static void maybeShowInterstitial() {
        if(canShowInterstitial()) {
            purchaseManager.showNoAdsOffer(endPlayTask);
        }
    }

    public static void savePreferences() {
        preferences.flush();
    }

    public static void showRewardedAd() {
        adService.showRewardedAd();
    }

    public static void loadRewardedAd() {
        adService.preloadRewardedAd();
    }

    public static void showRewardedAdAndReward() {
        // After the ad, the reward amount goes to setStarsEnabled and closeStarsDialog runs, which
        // hides the stars screen only if ads are off by then.
        adService.showRewardedAdThen(new Runnable() {
            @Override
            public void run() {
                scoreReporter.setStarsEnabled(adService.getRewardAmount());
                closeStarsDialog();
            }
        });
    }

    private static boolean areAdsEnabled() {
        // Every ad decision reads the no-ads state fresh, so a purchase takes effect at the next
        // check.
        return !ProgressTracker.purchaseManager.hasNoAds();
    }

    private static void clearAdPending() {
        adPending = false;
    }

    private static void resetAdCounter() {
        adPending = false;
        gamesSinceAd = 0;
    }


    private static void closeStarsDialog() {
        // Needs both an open dialog and ads off; while ads are on, the stars screen stays showing.
        if (starsDialogOpen && !areAdsEnabled()) {
            scoreReporter.hideStarsScreen();
            starsDialogOpen = false;
        }
    }

    /**
     * This and the three interfaces below are implemented outside this class and handed in through
     * init.
     */
    public interface AdService {
        boolean isRewardedAdLoaded();
        void requestRewardedAd(Runnable runnable);

        void preloadRewardedAd();
        boolean getRewardAmount();
        void showRewardedAdThen(Runnable runnable);

        boolean isRewardedAdReady();
        void showRewardedAd();
    }

    public interface PurchaseManager {
        boolean hasNoAds();
        boolean isVerified();
        boolean isBillingReady();
        void showNoAdsOffer(Runnable runnable);
    }

    public interface ScoreReporter {
        boolean isAvailable();
        boolean isShowing();
        void hideStarsScreen();
        void setStarsEnabled(boolean enable);
        void showStarsScreen();
        void showAdWithCallbacks(Runnable onShowListener, Runnable onCloseListener);
    }

    public interface PreferenceStore {
        boolean isLoaded();
        int getInt(String key);
        void flush();
        void putInt(String key, int value);
        boolean contains(String key);
    }
}
