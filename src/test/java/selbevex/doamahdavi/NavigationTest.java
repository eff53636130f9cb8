/*
 * Drives everything on the home screen that leaves it: a card opens the prayer screen after
 * storing name, type and link in home's static fields; drawer items, options menu items and the
 * floating button each start a given activity, a browser view, or a share chooser. Items that need
 * a network show a toast and start nothing when the device is offline. Helpers find views by exact
 * text, open the drawer through the toolbar's image button, and send the back key to the activity
 * directly. The last test checks that back closes the drawer first and that leaving needs two
 * presses close together.
 */
package selbevex.doamahdavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * Offline toast text, compared exactly.
     */
    static final String noNet = "لطفا ابتدا به شبکه نت متصل شوید";

    /**
     * Depth-first search for a TextView with exactly this text; the first match in child order
     * wins, and null means none.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null)
                    return f;
            }
        return null;
    }

    static void openDrawer(home h) {
        ViewGroup toolbar = h._actoolbarlight1.getObject();
        // Clicks every ImageButton in the toolbar, among them the drawer toggle, then checks that
        // the drawer opened.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton)
                toolbar.getChildAt(i).performClick();
        assertTrue(h._md.IsDrawerOpen());
    }

    /** Opens the drawer, taps the item and returns the intent it started from home. */
    static Intent drawerItem(home h, String item) {
        openDrawer(h);
        // Drawer items are searched from the decor view; if the text is not there find returns
        // null and the click throws.
        find(h.getWindow().getDecorView(), item).performClick();
        assertFalse(h._md.IsDrawerOpen());
        // getNextStartedActivity removes the intent it returns and gives null when nothing
        // started, which supportAndAdsNeedAConnection relies on.
        return shadowOf(h).getNextStartedActivity();
    }

    static void back(Activity a) {
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Runs the work the key posted on the main looper.
        ShadowLooper.idleMainLooper();
    }

    static void disconnect() {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network is how the app is made to see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static void assertBrowser(String url, Intent i) {
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(url, i.getDataString());
    }

    @Test
    public void tappingACardOpensItsPrayer() throws Exception {
        home h = Screens.launch();
        ViewGroup pages = h._vp.getObject();
        for (int tab = 0; tab < 3; tab++) {
            // The first card on each tab's page.
            View card = ((ViewGroup) ((ViewGroup) ((ViewGroup) pages.getChildAt(tab)).getChildAt(0)).getChildAt(0)).getChildAt(0);
            String name = ((TextView) ((ViewGroup) card).getChildAt(1)).getText().toString();
            card.performClick();
            doa d = Screens.next(h, doa.class);
            assertEquals(name, home._name);
            // The link is built from the row's type name.
            assertEquals("http://audio.example/" + home._tepy + ".mp3", home._link);
            assertEquals(name, d._label_titr.getText());
            // Finishing the prayer keeps the next click on home's card.
            d.finish();
        }
    }

    @Test
    public void drawerItemsReachTheirTargets() throws Exception {
        home h = Screens.launch();
        assertEquals(tnzim.class.getName(), drawerItem(h, "تنظیمات").getComponent().getClassName());
        assertBrowser("http://dl.studio-home.example/app/telegram.php", drawerItem(h, "کانال تلگرام"));
        // Sharing the app goes through a chooser rather than a fixed activity.
        assertEquals(Intent.ACTION_CHOOSER, drawerItem(h, "ارسال برنامه به دوستان").getAction());
        assertBrowser("http://studio.example/", drawerItem(h, "برنامه های دیگر ما"));
        assertBrowser("http://studio.example/", drawerItem(h, "ارسال نظر"));
        assertBrowser("http://studio-home.example/", drawerItem(h, "ارتباط با ما"));
        assertEquals(add.class.getName(), drawerItem(h, "حمایت از برنامه").getComponent().getClassName());
    }

    @Test
    public void marketItemsOpenTheMarketAppWhenThereIsOne() throws Exception {
        home h = Screens.launch();
        Application app = RuntimeEnvironment.getApplication();
        String[] pages = {"myket://developer/selbevex", "myket://comment?id=selbevex.doamahdavi"};
        String[] items = {"برنامه های دیگر ما", "ارسال نظر"};
        for (int i = 0; i < 2; i++) {
            // A resolver for the market app's package makes that app appear installed for this
            // URI, so the drawer item starts the URI instead of the web page.
            Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse(pages[i])).setPackage("ir.mservices.market");
            ResolveInfo ri = new ResolveInfo();
            ri.activityInfo = new android.content.pm.ActivityInfo();
            ri.activityInfo.packageName = "ir.mservices.market";
            ri.activityInfo.name = "Market";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, ri);
            assertEquals(pages[i], drawerItem(h, items[i]).getDataString());
        }
    }

    @Test
    public void supportAndAdsNeedAConnection() throws Exception {
        home h = Screens.launch();
        disconnect();
        // Null: nothing was started for the support item.
        assertNull(drawerItem(h, "حمایت از برنامه"));
        assertEquals(noNet, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        h._dsfloatingactionbutton1.getObject().performClick();
        assertEquals(noNet, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The static menu handler is called directly; it must also start nothing offline.
        home._menu1_click();
        assertNull(shadowOf(h).getNextStartedActivity());
        assertEquals(noNet, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuAndButtonReachTheirTargets() throws Exception {
        home h = Screens.launch();
        RoboMenu menu = new RoboMenu(h);
        assertTrue(h.onCreateOptionsMenu(menu));
        // The options menu holds three items, tested in order.
        assertEquals(3, menu.size());
        ((RoboMenuItem) menu.getItem(0)).click();
        assertEquals(mag.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
        ((RoboMenuItem) menu.getItem(1)).click();
        assertBrowser("http://studio.example/", shadowOf(h).getNextStartedActivity());
        ((RoboMenuItem) menu.getItem(2)).click();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(h).getNextStartedActivity().getAction());
        h._dsfloatingactionbutton1.getObject().performClick();
        assertEquals(add.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheDrawerThenTwoPressesClose() throws Exception {
        home h = Screens.launch();
        openDrawer(h);
        back(h);
        assertFalse(h._md.IsDrawerOpen());
        // Closing the drawer with back shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        back(h);
        // The first back asks for a second press.
        assertEquals("لطفا کلید بازگشت را مجددا فشار دهید.", ShadowToast.getTextOfLatestToast());
        // After 3 s the earlier press no longer counts, so the next back starts over and does not
        // finish; the one right after it does.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        back(h);
        assertFalse(h.isFinishing());
        back(h);
        assertTrue(h.isFinishing());
    }
}
