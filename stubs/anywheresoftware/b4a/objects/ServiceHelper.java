// Stand-in for the B4A runtime's ServiceHelper, written for this project: this app has no starter
// service, so an activity starts its layout at once.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean fromActivity) {
            // Always true in this stub, so waitForLayout is never used; the B4A runtime can
            // instead return false and run waitForLayout once its starter service is ready.
            return true;
        }
    }
}
