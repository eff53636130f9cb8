// Plain stand-in for the ad service client, written for this project. No network: it only lets
// the app's code run.
package ir.adad.client;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** A placeholder banner: a muted rectangle with the word «تبلیغ» centred in white. */
public class Banner extends View {

    private static final String LABEL = "تبلیغ";
    private static final int HEIGHT_DP = 50;
    private static final int DEFAULT_WIDTH_DP = 320;

    private final Paint fillPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AdListener adListener;

    public Banner(Context context) {
        super(context);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.rgb(0x60, 0x7D, 0x8B));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (!Adad.areBannerAdsEnabled()) {
            setVisibility(GONE);
        }
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final boolean enabled = Adad.areBannerAdsEnabled();
        setVisibility(enabled ? VISIBLE : GONE);
        Adad.postToMain(() -> {
            AdListener listener = adListener;
            if (listener == null) {
                return;
            }
            if (enabled) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Math.round(DEFAULT_WIDTH_DP * density)
                : MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize(Math.round(HEIGHT_DP * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, fillPaint);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(Math.min(h * 0.5f, 20 * density));
        float y = h / 2f - (textPaint.ascent() + textPaint.descent()) / 2f;
        canvas.drawText(LABEL, w / 2f, y, textPaint);
    }
}
