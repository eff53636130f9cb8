// Stand-in for the AppCompat library's ACToolbarLight, written for this project: a framework
// Toolbar that becomes the activity's action bar; its navigation icon raises
// <eventname>_navigationitemclick.
package de.amberhome.objects.appcompat;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toolbar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarLightWrapper extends ViewWrapper<Toolbar> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        listenNavigation();
    }

    private void listenNavigation() {
        if (ba.subExists(eventName + "_navigationitemclick"))
            getObject().setNavigationOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ba.raiseEvent(getObject(), eventName + "_navigationitemclick");
                }
            });
    }

    public void setNavigationIconDrawable(Drawable icon) {
        getObject().setNavigationIcon(icon);
    }

    /** The activity's options menu is shown in this toolbar. */
    public void InitMenuListener() {
        ba.activity.setActionBar(getObject());
        listenNavigation();
    }
}
