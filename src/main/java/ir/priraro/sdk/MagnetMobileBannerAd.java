/*
 * A banner ad that shows each ready impression in its container and keeps refreshing itself.
 * onReady notifies the listener and posts the display. It then schedules a refresh after the
 * impression's interval, which loads the next step while the banner is visible and otherwise stops
 * the cycle and resets errorCount.
 */
package ir.priraro.sdk;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

public class MagnetMobileBannerAd extends BaseAd {

    private MagnetMobileBannerAd(Context context) {
        super(context, MagnetStepType.MobileBanner,false);
    }

    public static MagnetMobileBannerAd create(Context context) {
        return new MagnetMobileBannerAd(context);
    }

    /**
     * Each error in the batch is reported to onFail separately, on the main thread.
     */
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

        if (container != null) {

            // Skipped when no container was given. The display is posted so that it runs on the
            // container's UI thread.
            container.post(new Runnable() {
                @Override
                public void run() {
                    ImpressionManager.INSTANCE.display(container, null, impressionDetail, "0", context);
                }
            });
        }


        // Handler() binds to the looper of the thread running onReady, so that thread must have
        // one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (isVisible()) {
                    step += 1;
                    AdStepLoader.INSTANCE.load(MagnetMobileBannerAd.this);
                } else errorCount = 0;
            }
        }, impressionDetail.getRefreshInterval());
    }

    /**
     * Only the first call requests an ad; later calls are dropped until fail, or a refresh that
     * finds the banner hidden, resets errorCount to zero.
     */
    public void load(final String adUnitId, final ViewGroup container) {
        errorCount++;
        if(errorCount>1){
            return;
        }
        requestAd(adUnitId, container);
    }
}
