// Stand-in for the DesignSupport library's TabLayout, written for this project: a row of tabs, one
// a page of an AHViewPager; tapping a tab shows its page.
package de.amberhome.objects;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;
import de.amberhome.viewpager.AHViewPager;

/**
 * The tab strip is a plain LinearLayout that never scrolls, unlike the design library's TabLayout,
 * which is a HorizontalScrollView.
 */
public class TabLayoutWrapper extends ViewWrapper<LinearLayout> {
    public final int GRAVITY_FILL = 0;
    private AHViewPager pager;
    private int indicatorColor = Color.WHITE;

    public void SetViewPager(AHViewPager viewPager) {
        pager = viewPager;
        LinearLayout strip = getObject();
        strip.removeAllViews();
        strip.setOrientation(LinearLayout.HORIZONTAL);
        // The tabs start with no text. SetTabText has to label them, because page titles are not
        // read from the pager.
        for (int i = 0; i < viewPager.getPageCount(); i++) {
            final int page = i;
            TextView tab = new TextView(strip.getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    SelectTab(page);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.setPageChangedListener(new Runnable() {
            public void run() {
                showSelection();
            }
        });
        showSelection();
    }

    private TextView tab(int index) {
        return (TextView) getObject().getChildAt(index);
    }

    public void SetTabText(int index, String text) {
        tab(index).setText(text);
    }

    public void SetTabIcon(int index, Drawable icon) {
        tab(index).setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    }

    public void SetTabTextColors(int normal, int selected) {
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selected, normal});
        for (int i = 0; i < getObject().getChildCount(); i++)
            tab(i).setTextColor(colors);
    }

    /** GRAVITY_FILL shares the width between the tabs; any other gravity gives each its own width. */
    public void setTabGravity(int gravity) {
        for (int i = 0; i < getObject().getChildCount(); i++)
            tab(i).setLayoutParams(gravity == GRAVITY_FILL
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The strip is centred for every gravity, including GRAVITY_FILL.
        getObject().setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setTabIndicatorColor(int color) {
        indicatorColor = color;
        showSelection();
    }

    public void SelectTab(int index) {
        pager.setCurrentPage(index);
    }

    /** The selected tab gets the selected text colour and a bar under it. */
    private void showSelection() {
        // The indicator bar jumps straight to the new tab. TabLayout slides it across.
        int height = (int) (3 * getObject().getResources().getDisplayMetrics().density);
        for (int i = 0; i < getObject().getChildCount(); i++) {
            boolean selected = i == pager.getCurrentPage();
            tab(i).setSelected(selected);
            if (selected) {
                LayerDrawable bar = new LayerDrawable(new Drawable[]{new ColorDrawable(indicatorColor)});
                bar.setLayerGravity(0, Gravity.BOTTOM);
                bar.setLayerHeight(0, height);
                tab(i).setBackground(bar);
            } else {
                tab(i).setBackground(null);
            }
        }
    }
}
