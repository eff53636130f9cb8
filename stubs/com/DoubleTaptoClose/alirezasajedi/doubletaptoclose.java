// Stand-in for the DoubleTaptoClose library, written for this project: the first back press shows
// the message, a second one within the interval closes the current activity.
package com.DoubleTaptoClose.alirezasajedi;

import android.app.Activity;
import android.os.SystemClock;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class doubletaptoclose {
    public static final long interval = 2000;
    private BA ba;
    private String message;
    private long lastPress = -interval - 1;

    public String _initialize(BA ba, String message) {
        this.ba = ba;
        this.message = message;
        return "";
    }

    public String _taptoclose() {
        long now = SystemClock.uptimeMillis();
        if (now - lastPress <= interval) {
            lastPress = -interval - 1;
            Activity activity = ba.activity != null ? ba.activity : ba.sharedProcessBA.activityBA.get().activity;
            activity.finish();
        } else {
            lastPress = now;
            Common.ToastMessageShow(message, false);
        }
        return "";
    }
}
