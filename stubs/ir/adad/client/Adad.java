// Plain stand-in for the ad service client, written for this project. No network: it only lets
// the app's code run.
package ir.adad.client;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Static entry point. Everything is local; an ad is a placeholder that is always "loaded". */
public final class Adad {

    private static boolean bannerAdsEnabled = true;
    private static InterstitialAdListener interstitialListener;
    private static boolean interstitialPrepared;
    private static Handler mainHandler;

    private Adad() {
    }

    /** The placeholder ads need no setup: there is no network and no account. */
    public static void initialize(Context context) {
    }

    public static void disableBannerAds() {
        bannerAdsEnabled = false;
    }

    public static void enableBannerAds() {
        bannerAdsEnabled = true;
    }

    static boolean areBannerAdsEnabled() {
        return bannerAdsEnabled;
    }

    static void postToMain(Runnable r) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }

    /** Keeps the listener and reports the (placeholder) ad as loaded on the main thread. */
    public static void prepareInterstitialAd(final InterstitialAdListener listener) {
        interstitialListener = listener;
        interstitialPrepared = true;
        if (listener != null) {
            postToMain(listener::onAdLoaded);
        }
    }

    /** Shows the prepared placeholder ad as a full-screen dialog; does nothing if none is ready. */
    public static void showInterstitialAd(Context context) {
        if (!interstitialPrepared || context == null) {
            return;
        }
        interstitialPrepared = false;
        final InterstitialAdListener listener = interstitialListener;
        interstitialListener = null;

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.rgb(0x21, 0x21, 0x21));

        TextView label = new TextView(context);
        label.setText("تبلیغ");
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        root.addView(label, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        Button close = new Button(context);
        close.setText("بستن");
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));

        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onInterstitialClosed();
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onInterstitialAdDisplayed();
        }
    }
}
