// Stand-in for the MSMaterialDrawer library's header builder, written for this project.
package com.maximussoft.msmaterialdrawer;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;

/**
 * Initialize ignores eventName, and the header is only a background, with no account profiles or
 * switcher as in MaterialDrawer.
 */
public class MSAccountHeaderBuilder {
    private Drawable background;

    public void Initialize(BA ba, String eventName) {
        background = null;
    }

    public void withHeaderBackground(Drawable drawable) {
        background = drawable;
    }

    public AccountHeader.Result build() {
        return new AccountHeader.Result(background);
    }
}
