// Stand-in for the MSMaterialDrawer library's drawer, written for this project: a panel shown
// over the activity at its side, with the header and the items; tapping an item raises
// <eventname>_itemclick(position, identifier) and closes the drawer.
package com.maximussoft.msmaterialdrawer;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The drawer is a plain overlay panel with no edge swipe or slide animation, unlike the
 * DrawerLayout that the MaterialDrawer library builds on.
 */
public class MSMaterialDrawer {
    private FrameLayout overlay;
    private LinearLayout list;

    void build(final MSMaterialDrawerBuilder b) {
        Activity activity = b.ba.activity;
        float density = activity.getResources().getDisplayMetrics().density;
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0x99000000);
        overlay.setVisibility(View.GONE);
        overlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CloseDrawer();
            }
        });
        ScrollView panel = new ScrollView(activity);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        panel.addView(list);
        if (b.header != null) {
            // The header draws only its background image, with no account profiles.
            ImageView header = new ImageView(activity);
            header.setBackground(b.header.headerBackground);
            list.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (150 * density)));
        }
        int pad = (int) (16 * density);
        for (int i = 0; i < b.items.size(); i++) {
            final MSMaterialDrawerBuilder.Item item = b.items.get(i);
            TextView row = new TextView(activity);
            row.setText(item.name);
            row.setTypeface(item.font);
            row.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            row.setPadding(pad, pad, pad, pad);
            row.setTag(item);
            if (item.section) {
                row.setTextColor(0xFF757575);
                row.setTextSize(13);
                if (item.divider) {
                    View line = new View(activity);
                    line.setBackgroundColor(0x1F000000);
                    list.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
                }
            } else {
                final int position = i;
                row.setTextColor(0xDE000000);
                row.setTextSize(15);
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, null, null, null);
                row.setCompoundDrawablePadding(pad * 2);
                row.setEnabled(item.enabled);
                row.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        setSelectionByIdentifier(item.identifier);
                        CloseDrawer();
                        b.ba.raiseEvent(v, b.eventName + "_itemclick", position, item.identifier);
                    }
                });
            }
            list.addView(row);
        }
        int width = Math.min((int) (280 * density), (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8));
        overlay.addView(panel, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT,
                (b.gravity == Gravity.RIGHT ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(overlay,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the panel at once. The real drawer slides in.
     */
    public void OpenDrawer() {
        overlay.setVisibility(View.VISIBLE);
        overlay.bringToFront();
    }

    /**
     * Hides the panel at once, with no slide-out animation.
     */
    public void CloseDrawer() {
        overlay.setVisibility(View.GONE);
    }

    public boolean IsDrawerOpen() {
        return overlay.getVisibility() == View.VISIBLE;
    }

    /** Marks the item with that identifier as selected; an identifier no item has selects none. */
    public void setSelectionByIdentifier(int identifier) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getTag() instanceof MSMaterialDrawerBuilder.Item) {
                MSMaterialDrawerBuilder.Item item = (MSMaterialDrawerBuilder.Item) row.getTag();
                boolean selected = !item.section && item.identifier == identifier;
                row.setSelected(selected);
                row.setBackgroundColor(selected ? 0x1F000000 : Color.TRANSPARENT);
            }
        }
    }
}
