// Stand-in for the AppCompat library's ACSwitch, written for this project: a Switch.
package de.amberhome.objects.appcompat;

import android.widget.Switch;

import anywheresoftware.b4a.objects.CompoundButtonWrapper;

public class ACSwitchWrapper extends CompoundButtonWrapper<Switch> {
}
