// Plain stand-in for the ad service client, written for this project. No network: it only lets
// the app's code run.
package ir.adad.client;

import org.json.JSONObject;

/** Callbacks for a banner or interstitial ad. The stand-in calls them on the main thread. */
public interface AdListener {

    void onAdLoaded();

    void onAdFailedToLoad();

    void onMessageReceive(JSONObject message);

    void onRemoveAdsRequested();
}
