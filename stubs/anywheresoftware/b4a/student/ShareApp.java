// Stand-in for the ShareApp library, written for this project: a chooser that sends this app's
// name and its market page to another app.
package anywheresoftware.b4a.student;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ShareApp {
    public Intent ShareApps(BA ba, String title) {
        Context c = BA.applicationContext;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, c.getApplicationInfo().loadLabel(c.getPackageManager()) + "\nhttps://myket.ir/app/" + c.getPackageName());
        return Intent.createChooser(send, title);
    }
}
