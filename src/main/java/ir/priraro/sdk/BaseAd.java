package ir.priraro.sdk;

import android.app.KeyguardManager;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Base for ad types. Holds load state, the impression being shown, and listeners that default to
 * no-op implementations so callbacks never need null checks.
 */
abstract class BaseAd {
    protected boolean enabled = false;
    ImpressionDetail impressionDetail;
    /**
     * Static field: the context from the most recently constructed ad is shared by every instance
     * and by getContext().
     */
    protected static Context context;
    protected MagnetStepType stepType;

    protected boolean loading = false;
    protected int step = 0;
    protected int errorCount = 0;
    protected ViewGroup container;
    int retries = 0;
    String adUnitId;
    int attempts = 0;

    protected MagnetAdLoadListener adLoadListener = new MagnetAdLoadListener() {

        @Override
        public final void onReceive() { }

        @Override
        public final void onFail(int code, String msg) {

        }

        @Override
        public final void onPreload(int code, String msg) { }

    };

    protected MagnetRewardListener rewardListener = new MagnetRewardListener() {
        @Override
        public final void onRewardSuccessful(String rewardText, String title) { }

        @Override
        public final void onRewardFail(int code, String msg) { }
    };

    protected BaseAd(Context context, MagnetStepType stepType, boolean enabled) {
        BaseAd.context = context;
        this.stepType = stepType;
        this.enabled = enabled;
    }

    static Context getContext () {
        return context;
    }

    /**
     * called when an ad service return an impression and no error occurred
     */
    abstract void onReady ();

    /**
     * call when one error occurred in process of loading an ad
     * @param error error details
     */
    abstract void onError (MagnetErrors error);

    final MagnetStepType getStepType() {
        return stepType;
    }

    final int getStep() {
        return step;
    }

    /**
     * Resets loading so a later requestAd call can enqueue again, and clears the error count before
     * the subclass handles the error.
     */
    final void fail(final MagnetErrors errors) {
        loading = false;
        errorCount = 0;

        onError(errors);
    }

    /**
     * Calls made while a load is in flight are dropped, so the ad is queued at most once per load.
     * The loading flag is cleared by fail and by the subclasses' onReady.
     */
    protected final void requestAd(final String adUnitId, final ViewGroup container) {
        if (!loading) {
            loading = true;
            this.adUnitId = adUnitId;
            this.container = container;
            AdLoadQueue.INSTANCE.enqueue(this);
        }
    }

    final void showAd(ImpressionDetail impressionDetail) {
        this.impressionDetail = impressionDetail;
        // The subclass is notified before preloading starts, so its display does not wait on the
        // WebView loads.
        onReady();

        // call preload WebViews
        ImpressionManager.preloadWebViews(impressionDetail, context);
    }

    final void notifyRewardFail (final MagnetErrors errors) {
        // Listener callbacks run on the main thread. One onRewardFail call is made for each entry
        // in errors.
        SdkUtils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                if (rewardListener != null && errors != null) {
                    for (Errors error : errors.getErrors()) {
                        rewardListener.onRewardFail(error.getCode(), error.getMessage());
                    }
                }
            }
        });
    }

    final void notifyRewardSucc (String rewardText) {
        if (rewardListener != null)
            rewardListener.onRewardSuccessful(rewardText, null);
    }

    protected final boolean isVisible () {
        boolean visibleAd = false;

        if (container != null) {
            KeyguardManager kgm = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            boolean keyguardShown = kgm.inKeyguardRestrictedInputMode();

            // The ad counts as visible only when its container is shown, the lock screen is not
            // up, and no other ad is being displayed. A null container always gives false.
            visibleAd = container.isShown() && !keyguardShown && !AdDisplay.isAdShowing();
        }

        return visibleAd;
    }

    final boolean isEnabled() {
        return enabled;
    }

    public void setAdLoadListener(MagnetAdLoadListener adLoadListener) {
        this.adLoadListener = adLoadListener;
    }
    public void setRewardListener(MagnetRewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }
}
