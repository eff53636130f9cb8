/*
 * Holds the latest ImpressionDetail for each ad unit behind a lock, and provides static helpers
 * that drive an impression through its steps. Once an impression is ready, its media URLs are
 * preloaded in an offscreen WebView. A click reports a conversion and then displays the next step.
 * Step ids are decimal strings, and the next step is always the current id plus one.
 */
package ir.priraro.sdk;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Map;

@SuppressWarnings("all")
enum ImpressionManager {

    INSTANCE;

    /**
     * getImpression and putImpression both synchronize on this object, so reads and writes of the
     * impressions map do not interleave.
     */
    Object lock = new Object();

    boolean busy = false;

    /**
     * (key) adUnitId
     */
    private Map<String, ImpressionDetail> impressions = new ImpressionMap();

    /**
     * Walks the entries and compares keys with equals, returning the first match or null when no
     * key matches.
     */
    final ImpressionDetail getImpression(String adUnitId) {
        synchronized (lock) {
            for (Map.Entry<String, ImpressionDetail> next : impressions.entrySet()) {
                if (next.getKey().equals(adUnitId)) {
                    return next.getValue();
                }
            }

            return null;
        }
    }

    final void putImpression(ImpressionDetail impressionDetail) {
        synchronized (lock) {
            impressions.put(impressionDetail.getAdUnitId(), impressionDetail);
        }
    }

    static void display (ViewGroup bannerContainer,
                         NativeAdLayout nativeAdLayout,
                         ImpressionDetail impressionDetail,
                         String stepName,
                         Context context) {
        // A null impression is ignored, so callers can pass a lookup result without checking it
        // first.
        if (impressionDetail != null) {
            AdDisplay.show(bannerContainer, nativeAdLayout, impressionDetail, stepName, context);
        }
    }

     /**
     * preload all steps images and html files for showing in app
     */
     static void preloadWebViews(ImpressionDetail impressionDetail, Context context) {
        // Every qualifying URL is loaded into the same WebView, which is created here and not
        // attached to any view.
        Map<String, AdStep> adSteps = impressionDetail.AdSteps;
        WebView preWebView = new WebView(context);

        preWebView.getSettings().setJavaScriptEnabled(true);
        preWebView.getSettings().setBuiltInZoomControls(false);
        preWebView.getSettings().setSupportMultipleWindows(false);
        preWebView.getSettings().setDefaultTextEncodingName("utf-8");
        preWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        preWebView.getSettings().setLoadWithOverviewMode(true);
        preWebView.getSettings().setUseWideViewPort(true);
        preWebView.setVerticalScrollBarEnabled(false);
        preWebView.setHorizontalScrollBarEnabled(false);

        for (Map.Entry<String, AdStep> entry : adSteps.entrySet()) {

            AdStep adStep = entry.getValue();
            // Only media steps in Html or Image format that have a media object are loaded. Other
            // step types are skipped.
            if (adStep instanceof MediaAdStep && ((adStep.Format.equals(MagnetFormats.Html) || adStep.Format.equals(MagnetFormats.Image)))) {
                MediaAdStep mediaStep = (MediaAdStep) adStep;

                if (mediaStep.getMedia() != null) {

                    String url = mediaStep.getMedia().FileUrl;
                    preWebView.loadUrl(url);

                }
            }
        }

    }

    static void handleClick(ImpressionDetail impressionDetail, String stepId, Context context) {
        Logger.log("Handle click");
        // send clickUrl
        sendClick(impressionDetail, stepId, context);

        // The click is reported before the next step is displayed.
        handleNextStep(impressionDetail, stepId, context);
    }

    static void handleNextStep(ImpressionDetail impressionDetail, String stepId, Context context) {
        // if network is not available return
        if (!SdkUtils.isNetworkAvailable(context)) {
            return;
        }

        // Looks up the step whose id is one greater, so "2" leads to "3". A step id that is not
        // numeric makes parseInt throw NumberFormatException.
        AdStep nextStep = impressionDetail.AdSteps.get(String.valueOf(Integer.parseInt(stepId) + 1));

        // if currentStep contain next step and next step is not "none" go on next step
        if (nextStep != null && !impressionDetail.getStep(stepId).getNextEvent().equals(StepEvents.None)) {
            // show next step
            display(null
                    , null
                    , impressionDetail
                    , String.valueOf(Integer.parseInt(stepId) + 1)
                    , context);
        }
    }

    static void sendClick(ImpressionDetail impressionDetail, String stepId, Context context) {
        AdStep currentStep = impressionDetail.getStep(stepId);

        // The sent flag is set before anything is sent, so repeated clicks on a step report it
        // only once. When the network is down, the flag stays unset and a later click can still
        // report it.
        if (!currentStep.isClickSent() && SdkUtils.isNetworkAvailable(context)) {
            currentStep.setClickSent();

            boolean rewarded = impressionDetail.rewarded;
            int stepIndex = Integer.parseInt(stepId);
            MagnetStepType stepType = currentStep.getStepType();
            long paymentAmount = currentStep.getPaymentAmount();
            long paymentRate = currentStep.getPaymentRate();

            // A step whose click event is None is still marked as sent, but no conversion goes out
            // for it.
            boolean hasClickEvent = !currentStep.getClickEvent().equals(StepEvents.None);

            if (hasClickEvent) {
                Logger.log("Send click");

                new ConversionSender().sendConversion(stepType,
                        paymentAmount,
                        paymentRate,
                        impressionDetail,
                        stepIndex,
                        context,
                        rewarded);
            }
        }

    }

}
