// Stand-in for the AHViewPager library's page container, written for this project: the pages of
// a pager, in order.
package de.amberhome.viewpager;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class AHPageContainer extends AbsObjectWrapper<ArrayList<View>> {
    public void Initialize(BA ba) {
        setObject(new ArrayList<View>());
    }

    public void AddPage(View page, String title) {
        getObject().add(page);
    }

    public int getCount() {
        return getObject().size();
    }

    public View GetPageObject(int index) {
        return getObject().get(index);
    }
}
