/*
 * A native ad whose view is a publisher layout wrapped in a NativeAdLayout. buildNativeAdView must
 * run with a binder before load, because load does nothing while no layout exists. onReady then
 * notifies the listener and posts the display, passing the layout so it can be filled with the
 * ad's texts, images and call-to-action.
 */
package ir.priraro.sdk;

import android.content.Context;
import android.view.ViewGroup;

public class MagnetNativeContentAd extends BaseAd {

    private NativeAdLayout nativeAdLayout;

    private MagnetNativeContentAd(Context context) {
        super(context, MagnetStepType.Native,false);

    }


    public static MagnetNativeContentAd create(Context context) {
        return new MagnetNativeContentAd(context);
    }


    @Override
    final void onError(final MagnetErrors magnetErrors) {
        SdkUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (adLoadListener != null && magnetErrors != null) {
                    for (Errors error : magnetErrors.getErrors())
                        adLoadListener.onFail(error.getCode(), error.getMessage());
                }
            }
        });
    }


    /**
     * This method enable publisher set ui components for native ad.
     *
     * @param binder This is the ui component that enable developer to customize Native Ad view
     */
    public void buildNativeAdView(ViewGroup viewGroup, MagnetNativeViewBinder binder) {

        if (binder != null) {
            // Each call builds a fresh layout and replaces the stored one; a null binder keeps the
            // previous layout.
            NativeAdLayout nativeAdLayout = new NativeAdLayout(getContext());

            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(viewGroup);


            // An id of 0 means that element is not bound, and its field is left untouched. An id
            // not found under viewGroup stores null.
            if (binder.bodyId != 0) {
                nativeAdLayout.bodyText = nativeAdLayout.findViewById(binder.bodyId);
            }
            if (binder.titleId != 0) {
                nativeAdLayout.titleText = nativeAdLayout.findViewById(binder.titleId);
            }
            if (binder.callToActionId != 0) {
                nativeAdLayout.ctaButton = nativeAdLayout.findViewById(binder.callToActionId);
            }
            if (binder.coverImageId != 0) {
                nativeAdLayout.coverImage = nativeAdLayout.findViewById(binder.coverImageId);
            }
            if (binder.iconId != 0) {
                nativeAdLayout.iconImage = nativeAdLayout.findViewById(binder.iconId);
            }


            this.nativeAdLayout = nativeAdLayout;
        }


    }


    @Override
    final void onReady() {
        loading = false;
        SdkUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (adLoadListener != null)
                    adLoadListener.onReceive();
            }
        });

        container.post(new Runnable() {
            @Override
            public void run() {
                // The stored layout is passed so that the native branch of view creation can fill
                // it.
                ImpressionManager.INSTANCE.display(container, nativeAdLayout, impressionDetail, "0", context);
            }
        });
    }

    /**
     * Silently ignored until buildNativeAdView has stored a layout.
     */
    public void load(String adUnitId, ViewGroup container) {
        if (nativeAdLayout != null)
            requestAd(adUnitId, container);
    }
}
