/*
 * Loads and shows an interstitial ad through the ad SDK while tracking two flags: loadSuccess
 * marks an ad as ready to show, and success marks that one was displayed. PrepareInterstitialAd
 * clears success and starts loading with the shared listener, whose callbacks set loadSuccess.
 * ShowFullScreenAd shows an ad only when loadSuccess is true and then clears it. isSuccess reads
 * success once and resets it.
 */
package ir.talsazo.libs.BSAdad;

import anywheresoftware.b4a.BA;

import ir.adad.client.Adad;
import ir.adad.client.InterstitialAdListener;

import org.json.JSONObject;

@BA.ShortName("BSFullScreenAd")
public class BSFullScreenAd {

    private boolean debug = false;
    private boolean success = false;
    private boolean loadSuccess = false;

    private BA myBa;

    public void Initialize(final BA ba) {
        myBa = ba;
        Adad.initialize(BA.applicationContext);
    }

    public void PrepareInterstitialAd() {
        mShowDebug("PrepareFullScreenAd");
        setSuccess(false);
        Adad.prepareInterstitialAd(mAdListener);
    }

    public void ShowFullScreenAd() {
        mShowDebug("ShowFullScreenAd");
        if (isLoadSuccess()) {
            Adad.showInterstitialAd(myBa.context);
            // Cleared right away, so a second call logs "No Ad to show!" until another load
            // succeeds.
            setLoadSuccess(false);
        } else mShowDebug("No Ad to show!");
    }

    private InterstitialAdListener mAdListener = new InterstitialAdListener() {
        @Override
        public void onAdLoaded() {
            mShowDebug("onAdLoaded");
            setLoadSuccess(true);
        }

        @Override
        public void onAdFailedToLoad() {
            mShowDebug("onAdFailedToLoad");
            setLoadSuccess(false);
        }

        @Override
        public void onMessageReceive(JSONObject message) {
            mShowDebug("onMessageReceive: " + message.toString());
        }

        @Override
        public void onRemoveAdsRequested() {
            // ignored
        }

        @Override
        public void onInterstitialAdDisplayed() {
            mShowDebug("onFullScreenAdDisplayed");
            setSuccess(true);
            // Display also clears the ready flag, so ShowFullScreenAd will not show again until a
            // new ad loads.
            setLoadSuccess(false);
        }

        @Override
        public void onInterstitialClosed() {
            mShowDebug("onFullScreenAdClosed");
        }
    };


    public void setDebug(boolean ShowDebug) {
        debug = ShowDebug;
    }

    private void mShowDebug(String debugText) {
        if (debug) {
            BA.Log("- " + debugText);
        }
    }

    public boolean isSuccess() {
        // Read-and-reset: a true result is returned once, and later calls give false until another
        // ad is displayed.
        boolean tmp = success;
        setSuccess(false);
        return tmp;
    }

    private void setSuccess(boolean success) {
        this.success = success;
    }

    private boolean isLoadSuccess() {
        return loadSuccess;
    }

    private void setLoadSuccess(boolean loadSuccess) {
        this.loadSuccess = loadSuccess;
    }
}
