// Stand-in for the DesignSupport library's FloatingActionButton, written for this project: a
// round image button.
package de.amberhome.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * This button has no elevation shadow, which the support library's FloatingActionButton draws.
 */
public class FloatingActionButtonWrapper extends ViewWrapper<ImageButton> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        getObject().setScaleType(ImageView.ScaleType.CENTER);
        setColor(0xFFFF4081);
    }

    @Override
    public void setColor(int color) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        getObject().setBackground(circle);
    }

    public void SetIcon2(Bitmap icon) {
        getObject().setImageBitmap(icon);
    }

    /**
     * Show only makes the button visible, without the scale-in animation that
     * FloatingActionButton.show() plays.
     */
    public void Show() {
        getObject().setVisibility(View.VISIBLE);
    }
}
