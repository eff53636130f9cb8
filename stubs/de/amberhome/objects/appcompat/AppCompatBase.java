// Stand-in for the AppCompat library's AppCompatBase, written for this project.
package de.amberhome.objects.appcompat;

import anywheresoftware.b4a.BA;

public class AppCompatBase {
    /** The system status bar height in pixels, 0 where the system gives none. */
    public int GetStatusBarHeight(BA ba) {
        int id = ba.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : ba.context.getResources().getDimensionPixelSize(id);
    }
}
