/*
 * A single reward ad for the whole process, built on the interstitial flow. Normally content is
 * fetched as soon as the ad is ready. With manual loading enabled, the listener first gets the
 * preload values and the app calls retrieveData to fetch. show installs the reward listener before
 * showing.
 */
package ir.priraro.sdk;

import android.content.Context;

public class MagnetRewardAd extends MagnetInterstitialAd {
    private static MagnetRewardAd instance = null;

    private MagnetRewardAd(Context context) {
        super(context, true);
    }

    public static MagnetRewardAd create(Context context) {
        // Later calls return the first instance and ignore their context.
        if (instance == null)
            instance = new MagnetRewardAd(context);

        return instance;
    }

    static MagnetRewardAd getInstance() {
        return instance;
    }

    private boolean manualLoading = false;

    @Override
    final void onReady() {

        if (manualLoading) {
            adLoadListener.onPreload(impressionDetail.getPreloadValue(), impressionDetail.getPreloadInfo());
        } else fetchContent();
    }

    public void enableManualLoading() {
        manualLoading = true;
    }

    public void retrieveData() {
        fetchContent();
    }

    public void show(final MagnetRewardListener rewardListener) {
        super.setRewardListener(rewardListener);
        super.show();
    }
}
