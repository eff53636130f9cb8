/*
 * Drives the two ad screens from home under Robolectric. The floating button opens the support
 * screen, which must show a banner in each of its six panels. The first options menu item opens
 * the full-screen ad screen, which after 1 s of looper time must have shown one dialog and be
 * finishing.
 */
package selbevex.doamahdavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import ir.adad.client.Banner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void supportScreenShowsABannerInEachPanel() throws Exception {
        home h = Screens.launch();
        h._dsfloatingactionbutton1.getObject().performClick();
        add a = Screens.next(h, add.class);
        ViewGroup[] panels = {a._panel_add1.getObject(), a._panel_add2.getObject(), a._panel_add3.getObject(),
                a._panel_add4.getObject(), a._panel_add5.getObject(), a._panel_add6.getObject()};
        for (ViewGroup p : panels) {
            assertEquals(1, p.getChildCount());
            // Each panel holds one wrapper view whose first child is the Banner.
            assertTrue(((ViewGroup) p.getChildAt(0)).getChildAt(0) instanceof Banner);
        }
        a.findViewById(R.id.imageview_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void adsScreenShowsOneFullScreenAdThenCloses() throws Exception {
        home h = Screens.launch();
        RoboMenu menu = new RoboMenu(h);
        h.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(0)).click();
        mag m = Screens.next(h, mag.class);
        assertFalse(m.isFinishing());
        // One second of looper time covers two 500 ms ticks of timer1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Finishing shows that a tick saw isSuccess and closed the screen.
        assertTrue(m.isFinishing());
    }
}
