// Plain stand-in for the ad service client, written for this project. No network: it only lets
// the app's code run.
package ir.adad.client;

/** Callbacks for a full-screen ad, in addition to the common ones. */
public interface InterstitialAdListener extends AdListener {

    void onInterstitialAdDisplayed();

    void onInterstitialClosed();
}
