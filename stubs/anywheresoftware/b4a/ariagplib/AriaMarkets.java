// Stand-in for the AriaMarkets library, written for this project: opens a page of the market app;
// with no app to take it, it throws ActivityNotFoundException and nothing opens.
package anywheresoftware.b4a.ariagplib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class AriaMarkets {
    private static final String myket = "ir.mservices.market";

    /** The developer's page. */
    public void Myket_SafheToseDahande(String developerId) {
        open("myket://developer/" + developerId);
    }

    /** The comment page of an app. */
    public void Myket_SafheNazarDehi(String packageName) {
        open("myket://comment?id=" + packageName);
    }

    /** The page of an app. */
    public void Myket_SafheBarname(String packageName) {
        open("myket://details?id=" + packageName);
    }

    private static void open(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(myket);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(BA.applicationContext.getPackageManager()) == null)
            throw new ActivityNotFoundException("No app takes " + uri);
        BA.applicationContext.startActivity(intent);
    }
}
