/*
 * Puts the ad SDK's banner into BA layouts. Initialize stores the BA and event prefix and
 * initializes the SDK. AddBanner centres a new Banner in a LinearLayout that fills the given
 * panel. The shared listener turns banner callbacks into BA events named prefix plus callback. The
 * debug flag only controls logging through mShowDebug. AddBanner reads myBa and event, so
 * Initialize has to run first.
 */
package ir.talsazo.libs.BSAdad;

import android.view.Gravity;
import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import ir.adad.client.AdListener;
import ir.adad.client.Adad;
import ir.adad.client.Banner;

import org.json.JSONObject;

@BA.Author("Alex Sample")
@BA.ShortName("BSBannerAd")
@BA.Version(0.03f)
public class BSBannerAd {

    private boolean debug = false;
    private BA myBa;
    private String event;


    public void Initialize(final BA ba, String EventName) {
        myBa = ba;
        event = EventName;
        Adad.initialize(BA.applicationContext);
    }

    public void AddBanner(final PanelWrapper pnl) {

        Banner banner = new Banner(myBa.context);
        LinearLayout layout = new LinearLayout(myBa.context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(banner);

        if (event != "") {
            banner.setAdListener(mAdListener);
        }

        // The layout is placed at the panel's origin using the panel's width and height as read at
        // this call.
        pnl.AddView(layout, 0, 0, pnl.getWidth(), pnl.getHeight());

    }

    public void DisableBannerAds() {
        mShowDebug("DisableBannerAds");
        Adad.disableBannerAds();
    }

    public void EnableBannerAds() {
        mShowDebug("EnableBannerAds");
        Adad.enableBannerAds();
    }

    /**
     * Each callback that raises an event checks that its sub exists first. A missing sub is only
     * logged, and only when debug is on.
     */
    private AdListener mAdListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            mShowDebug("onAdLoaded");
            if (myBa.subExists(getSubName("_onAdLoaded"))) {
                // Raised with no arguments, whereas onMessageReceive also passes the message text.
                myBa.raiseEvent2(null, false, getSubName("_onAdLoaded"), true);
            } else mShowDebug("sub not found: " + event + "_onAdLoaded");
        }

        @Override
        public void onAdFailedToLoad() {
            mShowDebug("onAdFailedToLoad");
            if (myBa.subExists(getSubName("_onAdFailedToLoad"))) {
                myBa.raiseEvent2(null, false, getSubName("_onAdFailedToLoad"), true);
            } else mShowDebug("sub not found: " + event + "_onAdFailedToLoad");
        }

        @Override
        public void onMessageReceive(JSONObject message) {
            mShowDebug("onMessageReceive: " + message.toString());
            if (myBa.subExists(getSubName("_onMessageReceive"))) {
                // The JSON message is handed to the sub as its string form.
                myBa.raiseEvent2(null, false, getSubName("_onMessageReceive"), true, message.toString());
            } else mShowDebug("sub not found: " + event + "_onMessageReceive");
        }

        @Override
        public void onRemoveAdsRequested() {
            // ignored
        }
    };

    private String getSubName(String SubName) {
        // Both parts are lower-cased, e.g. prefix "Ad" and suffix "_onAdLoaded" give
        // "ad_onadloaded", the name that subExists and raiseEvent2 receive.
        return event.toLowerCase(BA.cul) + SubName.toLowerCase(BA.cul);
    }

    private void mShowDebug(String debugText) {
        if (debug) {
            BA.Log("- " + debugText);
        }
    }

    /**
     * When true, every call and callback that goes through mShowDebug is logged with BA.Log,
     * prefixed with a dash.
     */
    public void setDebug(boolean ShowDebug) {
        debug = ShowDebug;
    }
}
