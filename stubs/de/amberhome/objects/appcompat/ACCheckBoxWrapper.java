// Stand-in for the AppCompat library's ACCheckBox, written for this project: a CheckBox.
package de.amberhome.objects.appcompat;

import android.widget.CheckBox;

import anywheresoftware.b4a.objects.CompoundButtonWrapper;

public class ACCheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
}
