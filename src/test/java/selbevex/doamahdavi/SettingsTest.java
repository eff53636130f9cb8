/*
 * Drives the settings screen, tnzim: each font box, switch, the size seek bar and the color labels
 * write to the tnz row as soon as they change, and the preview label follows them. The prayer
 * screen beneath it, paused while settings are open, shows the new values once resumed. The four
 * font boxes act as one choice: checking one unchecks the rest. Helpers read the row as a comma
 * string and the boxes as a string of bits.
 */
package selbevex.doamahdavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** The tnz row as "font,rooz,color,tr,sazi_ar". */
    static String tnz() {
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(HomeTest.db().getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = d.rawQuery("SELECT font, rooz, color, tr, sazi_ar FROM tnz", null)) {
            // Only the first tnz row is read; with an empty table getString would throw.
            c.moveToFirst();
            return c.getString(0) + "," + c.getString(1) + "," + c.getString(2) + "," + c.getString(3) + "," + c.getString(4);
        }
    }

    /** Which of the four font boxes are checked, as "0001". */
    static String fonts(tnzim t) {
        String s = "";
        // Boxes 1 to 4 in order, "1" for checked.
        for (CompoundButton b : new CompoundButton[]{t._accheckbox1.getObject(), t._accheckbox2.getObject(), t._accheckbox3.getObject(), t._accheckbox4.getObject()})
            s += b.isChecked() ? "1" : "0";
        return s;
    }

    @Test
    public void settingsShowAndSaveEachChangeAndTheOpenPrayerShowsThem() throws Exception {
        home h = Screens.launch();
        ActivityController<doa> c = DoaTextTest.open(h);
        doa d = c.get();
        d._imageview_setin.getObject().performClick();
        tnzim t = Screens.next(d, tnzim.class);
        // Pausing doa here, as Android would when settings cover it, gives the later resume
        // something to rebuild from.
        c.pause();
        assertEquals("0001", fonts(t));
        // Night mode starts off and translation on.
        assertTrue(!t._acswitch_night.getChecked() && t._acswitch_far.getChecked());
        assertEquals(22, t._acseekbar_ar.getObject().getProgress());
        assertEquals(0xff1a71c8, t._label_matn.getObject().getCurrentTextColor());

        t._accheckbox2.getObject().performClick();
        // Checking box 2 saves font 2 and leaves the other columns as they were.
        assertEquals("2,0,1,1,22", tnz());
        t._acswitch_night.getObject().performClick();
        assertEquals("2,1,1,1,22", tnz());
        t._acswitch_far.getObject().performClick();
        assertEquals("2,1,1,0,22", tnz());
        // setProgress fires the change listener, which saves the size.
        t._acseekbar_ar.getObject().setProgress(30);
        assertEquals("2,1,1,0,30", tnz());
        // The third color label saves color 3.
        t.findViewById(R.id.label_color3).performClick();
        assertEquals("2,1,3,0,30", tnz());
        TextView preview = t._label_matn.getObject();
        assertEquals("byekan.ttf", DoaTextTest.font(preview));
        assertEquals(0xff005762, preview.getCurrentTextColor());
        assertEquals(30f, preview.getTextSize(), 0.5f);

        t.findViewById(R.id.imageview_back).performClick();
        assertTrue(t.isFinishing());
        // On resume the prayer shows translation off, the night background, byekan.ttf and size
        // 30, matching the row written above.
        c.resume();
        Screens.idle();
        assertEquals(DoaTextTest.expected(false), DoaTextTest.blocks(d));
        assertEquals(0xff000b34, DoaTextTest.background(d));
        assertEquals("byekan.ttf", DoaTextTest.font(DoaTextTest.text(d, 1, 0)));
        assertEquals(30f, DoaTextTest.text(d, 1, 0).getTextSize(), 0.5f);
    }

    @Test
    public void drawerOpensSettingsWhereCheckingOneFontUnchecksTheOthers() throws Exception {
        home h = Screens.launch();
        h._md.OpenDrawer();
        NavigationTest.find(h.getWindow().getDecorView(), "تنظیمات").performClick();
        tnzim t = Screens.next(h, tnzim.class);
        assertEquals("0001", fonts(t));
        // Checking box 1 unchecks box 4 and saves font 1.
        t._accheckbox1.getObject().performClick();
        assertEquals("1000", fonts(t));
        assertEquals("1,0,1,1,22", tnz());
        // Tapping the checked box again leaves it checked, so one font is always chosen.
        t._accheckbox1.getObject().performClick();
        assertEquals("1000", fonts(t));
    }
}
