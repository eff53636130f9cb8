// Stand-in for the MSMaterialDrawer library's drawer builder, written for this project: collects
// the header and the items, then builds the drawer into the activity.
package com.maximussoft.msmaterialdrawer;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;

import java.util.ArrayList;

public class MSMaterialDrawerBuilder {
    BA ba;
    String eventName;
    int gravity;
    AccountHeader.Result header;
    final ArrayList<Item> items = new ArrayList<Item>();

    /** A drawer row: a secondary item, or a section title when section is true. */
    static class Item {
        String name;
        Drawable icon;
        boolean enabled;
        int identifier;
        Typeface font;
        boolean section;
        boolean divider;
    }

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        items.clear();
    }

    public void withDrawerGravity(int gravity) {
        this.gravity = gravity;
    }

    public void withAccountHeader(AccountHeader.Result header) {
        this.header = header;
    }

    public void AddSecondaryDrawerItem(String name, Drawable icon, boolean enabled, int identifier, Typeface font) {
        Item item = new Item();
        item.name = name;
        item.icon = icon;
        item.enabled = enabled;
        item.identifier = identifier;
        item.font = font;
        items.add(item);
    }

    public void AddSectionDrawerItem(String name, boolean divider, Typeface font) {
        Item item = new Item();
        item.name = name;
        item.section = true;
        item.divider = divider;
        item.font = font;
        items.add(item);
    }

    public MSMaterialDrawer Build() {
        MSMaterialDrawer drawer = new MSMaterialDrawer();
        drawer.build(this);
        return drawer;
    }
}
