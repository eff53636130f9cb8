// Stand-in for the MSMaterialDrawer library's icon-font drawable, written for this project: no
// icon font is shipped, so each icon is a plain solid circle in its colour.
package com.maximussoft.msmaterialdrawer;

import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.BA;

public class IconicDrawable {
    private GradientDrawable drawable;

    public void Initialize(BA ba, String icon) {
        drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        int size = (int) (24 * ba.context.getResources().getDisplayMetrics().density);
        drawable.setSize(size, size);
    }

    public void setColor(int color) {
        drawable.setColor(color);
    }

    public GradientDrawable getDrawable() {
        return drawable;
    }
}
