/*
 * Turns one ad item of an impression into a view according to the item's format: HTML and image
 * items become an AdWebView, video items a VideoAdView, and native items with no format fill a
 * NativeAdLayout supplied by the caller. Every branch swallows its exceptions, so a failed build
 * yields null just as an unhandled format does, and callers must treat null as no view.
 */
package ir.priraro.sdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

final class AdViewFactory {

    /**
     * The item for adKey is looked up again in each branch. nativeAdLayout is read only in the
     * None branch and may be null for other formats. The result is null when a branch throws, when
     * the format is unmatched, or when a None item is not a native step with a layout.
     */
    static View createView(NativeAdLayout nativeAdLayout, ImpressionDetail impressionDetail, String adKey, Context context) {
        View res = null;
        MagnetStepType stepType = impressionDetail.getItem(adKey).getStepType();
        switch (impressionDetail.getItem(adKey).getFormat()) {
            case Html:
                try {
                    AdWebView htmlView = new AdWebView(impressionDetail, adKey, context);
                    htmlView.loadUrl(htmlView.fileUrl);
                    htmlView.setVisibility(View.VISIBLE);
                    htmlView.setWebChromeClient(new AdWebView.HtmlChromeClient(htmlView));
                    htmlView.setWebViewClient(new AdWebView.HtmlWebViewClient(htmlView));
                    res = htmlView;
                } catch (Exception e) {
                }
                break;

            case Image:
                try {
                    AdWebView imageView = new AdWebView(impressionDetail, adKey, context);
                    // banner images sit at the bottom, all others are centered
                    imageView.loadDataWithBaseURL(null,
                            impressionDetail.getItem(adKey) instanceof BannerAdItem
                            ? "<html><body style=\"background:url('" + imageView.fileUrl
                            + "') no-repeat; background-size:100% auto; background-position:center bottom; \"></body></html>"
                            : "<html><body style=\"background:url('" + imageView.fileUrl
                            + "') no-repeat; background-size:100% auto; background-position:center center; \"></body></html>",
                            "text/html", "utf-8", null);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setWebViewClient(new AdWebView.ImageWebViewClient(imageView));
                    res = imageView;
                } catch (Exception e) {
                }
                break;


            case Video:
                try {
                    res = new VideoAdView(impressionDetail, adKey, context);
                } catch (Exception e) {
                }
                break;


            case None:
                try {
                    // For any other step type, or without a layout, res stays null and nothing is
                    // bound.
                    if (stepType == MagnetStepType.Native && nativeAdLayout != null) {
                        // The item is cast to NativeAd; if it is some other type, the
                        // ClassCastException is caught and null is returned. The ad is stored on
                        // the layout, and later calls read its fields from there.
                        nativeAdLayout.nativeAd = (NativeAd) impressionDetail.getItem(adKey);

                        ImageLoader2.bind(nativeAdLayout.coverImage, nativeAdLayout.nativeAd.getFile().FileUrl);
                        ImageLoader2.bind(nativeAdLayout.iconImage, nativeAdLayout.nativeAd.getIconFile().FileUrl);
                        ImageLoader2.bind(nativeAdLayout.extraView, null);

                        ImageLoader2.bind(nativeAdLayout.bodyText, nativeAdLayout.nativeAd.getBody());
                        ImageLoader2.bind(nativeAdLayout.titleText, nativeAdLayout.nativeAd.getTitle());

                        TextView ctaButton = nativeAdLayout.ctaButton;
                        String ctaText = nativeAdLayout.nativeAd.getCallToAction();
                        // When clicks are disabled the listener is null, which also clears the
                        // listener of an earlier ad on the button.
                        View.OnClickListener ctaOnClickListener = nativeAdLayout.nativeAd.isClickDisabled() ? null : new NativeAdLayout.CtaClickListener(nativeAdLayout, impressionDetail, adKey, context);

                        if (ctaButton != null) {
                            // Text is cleared first so that an ad with no call-to-action does not
                            // keep the label left on this button by a previous ad.
                            ctaButton.setText(null);
                            if (ctaText != null) {
                                ctaButton.setText(ctaText);
                            }
                            ctaButton.setOnClickListener(ctaOnClickListener);
                        }
                        // The returned view is the same layout object that was passed in, now
                        // filled.
                        res = nativeAdLayout;
                    }
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
        return res;

    }


}
