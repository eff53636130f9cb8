// Stand-in for the B4A runtime's NotificationWrapper, written for this project: an Android
// notification whose tap opens the given module.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

/**
 * setVibrate(false) and setSound(true) leave the builder unchanged, and on Android 8 and later the
 * low-importance channel decides instead of the builder, so notifications stay silent; B4A's
 * Notification plays a sound unless Sound is false.
 */
public class NotificationWrapper {
    private static final String channelId = "b4a";
    private Notification.Builder builder;

    public void Initialize() {
        NotificationManager nm = manager();
        nm.createNotificationChannel(new NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_LOW));
        builder = new Notification.Builder(BA.applicationContext, channelId);
    }

    private static NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The name of a drawable resource. */
    public void setIcon(String name) {
        int icon = BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.applicationContext.getPackageName());
        builder.setSmallIcon(icon);
    }

    public void setVibrate(boolean vibrate) {
        if (vibrate)
            builder.setVibrate(new long[]{0, 300});
    }

    public void setSound(boolean sound) {
        if (!sound)
            builder.setSound(null);
    }

    public void setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
    }

    /** activity is a module name (or class) opened when the notification is tapped. */
    public void SetInfo(BA ba, CharSequence title, CharSequence body, Object activity) throws ClassNotFoundException {
        Class<?> cls = activity instanceof Class ? (Class<?>) activity
                : Class.forName(BA.applicationContext.getPackageName() + "." + activity.toString().toLowerCase(BA.cul));
        Intent intent = new Intent(BA.applicationContext, cls);
        builder.setContentTitle(title).setContentText(body).setContentIntent(
                PendingIntent.getActivity(BA.applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public void Notify(int id) {
        manager().notify(id, builder.build());
    }

    public void Cancel(int id) {
        manager().cancel(id);
    }
}
