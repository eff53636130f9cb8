// Stand-in for the MaterialDrawer library's AccountHeader, written for this project: the drawer's
// header, a background image.
package com.mikepenz.materialdrawer.accountswitcher;

import android.graphics.drawable.Drawable;

public class AccountHeader {
    public static class Result {
        public final Drawable headerBackground;

        public Result(Drawable headerBackground) {
            this.headerBackground = headerBackground;
        }
    }
}
