// Stand-in for the AHViewPager library's pager, written for this project: shows one page of its
// AHPageContainer at a time.
package de.amberhome.viewpager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.objects.ViewWrapper;

public class AHViewPager extends ViewWrapper<ViewGroup> {
    private AHPageContainer container;
    private int currentPage;
    private Runnable pageChanged;

    public void setPageContainer(AHPageContainer pageContainer) {
        container = pageContainer;
        ViewGroup vg = getObject();
        vg.removeAllViews();
        for (int i = 0; i < pageContainer.getCount(); i++)
            vg.addView(pageContainer.GetPageObject(i), new AbsoluteLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
        setCurrentPage(0);
    }

    public int getPageCount() {
        return container.getCount();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Pages swap by visibility, without a ViewPager's swiping or scroll animation.
     */
    public void setCurrentPage(int page) {
        currentPage = page;
        for (int i = 0; i < container.getCount(); i++)
            container.GetPageObject(i).setVisibility(i == page ? View.VISIBLE : View.GONE);
        if (pageChanged != null)
            pageChanged.run();
    }

    /** Called after each page change; the tab layout keeps its selection with it. */
    public void setPageChangedListener(Runnable listener) {
        pageChanged = listener;
    }
}
