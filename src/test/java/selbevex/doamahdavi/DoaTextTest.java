/*
 * Checks how the prayer screen builds doa1 from the doa table and the tnz settings row: each block
 * holds the Arabic line and, when translation is on and the Persian row is not "*", the Persian
 * line under it. Expected text comes straight from the database and is compared with the TextViews
 * inside the scroll view's panel, along with fonts, sizes and colors. Settings change by writing
 * tnz directly while the prayer is paused; on resume the blocks must be rebuilt from the new
 * values. SettingsTest reuses these helpers.
 */
package selbevex.doamahdavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class DoaTextTest {
    /** Taps the first card of the prayers tab («ادعیه», doa1, whose first line is a '*' line). */
    static ActivityController<doa> open(home h) {
        // The third page of the pager holds the prayers; its first card is doa1.
        ViewGroup page = (ViewGroup) h._vp.getObject().getChildAt(2);
        ((ViewGroup) ((ViewGroup) page.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        // Builds doa from the intent home recorded and returns the controller, so tests can pause
        // and resume it.
        ActivityController<doa> c = Robolectric.buildActivity(doa.class, shadowOf(h).getNextStartedActivity()).setup();
        Screens.idle();
        return c;
    }

    static void setTnz(String column, String value) {
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(HomeTest.db().getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            // The column name is concatenated because SQL cannot bind an identifier, while the
            // value is bound; with no WHERE every tnz row changes.
            d.execSQL("UPDATE tnz SET " + column + "=?", new Object[]{value});
        }
    }

    /** The texts of each block, as doa1's rows should give them. */
    static List<List<String>> expected(boolean tr) {
        ArrayList<List<String>> out = new ArrayList<>();
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(HomeTest.db().getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor ar = d.rawQuery("SELECT matn FROM doa WHERE moz='ar' AND tyep=?", new String[]{"doa1"});
             Cursor fa = d.rawQuery("SELECT matn FROM doa WHERE moz='fa' AND tyep=?", new String[]{"doa1"})) {
            // Pairs the nth ar row with the nth fa row and stops at the shorter list; for example,
            // with tr true and a Persian row of "*", the block holds the Arabic text alone.
            while (ar.moveToNext() && fa.moveToNext())
                out.add(tr && !fa.getString(0).equals("*") ? Arrays.asList(ar.getString(0), fa.getString(0)) : Arrays.asList(ar.getString(0)));
        }
        return out;
    }

    static ViewGroup block(doa d, int i) {
        // Each child of the scroll view's panel is one block.
        return (ViewGroup) d._scrollview1.getPanel().getObject().getChildAt(i);
    }

    static TextView text(doa d, int block, int line) {
        return (TextView) block(d, block).getChildAt(line);
    }

    static List<List<String>> blocks(doa d) {
        ArrayList<List<String>> out = new ArrayList<>();
        for (int i = 0; i < d._scrollview1.getPanel().getSize(); i++) {
            ArrayList<String> texts = new ArrayList<>();
            // Only TextView children are collected, so other views in a block do not affect the
            // comparison.
            for (int j = 0; j < block(d, i).getChildCount(); j++)
                if (block(d, i).getChildAt(j) instanceof TextView)
                    texts.add(text(d, i, j).getText().toString());
            out.add(texts);
        }
        return out;
    }

    static String font(TextView t) {
        // Robolectric's shadow typeface keeps the name the font was created from, here the asset
        // file name.
        return shadowOf(t.getTypeface()).getFontDescription().getFamilyName();
    }

    static int background(doa d) {
        // The cast requires the panel background to be a plain ColorDrawable.
        return ((ColorDrawable) d._scrollview1.getPanel().getObject().getBackground()).getColor();
    }

    @Test
    public void prayerShowsItsLinesInTheStoredSettingsAndRebuildsOnResume() throws Exception {
        home h = Screens.launch();
        ActivityController<doa> c = open(h);
        doa d = c.get();
        // The title is the name from the list row of doa1.
        assertEquals("دعای سلامتی", d._label_titr.getText());
        assertEquals(expected(true), blocks(d));
        // Block 0 is doa1's '*' line, which gets its own color.
        assertEquals(0xffff4081, text(d, 0, 0).getCurrentTextColor());
        TextView ar = text(d, 1, 0), fa = text(d, 1, 1);
        // The Persian line must lie below the Arabic one, not beside it.
        assertTrue(fa.getTop() >= ar.getBottom());
        assertEquals("samim.ttf", font(ar));
        // These sizes and colors come from the tnz row the database starts with, whose sazi_ar is
        // 22.
        assertEquals(22f, ar.getTextSize(), 0.5f);
        assertEquals(16f, fa.getTextSize(), 0.5f);
        assertEquals(0xff0f0f0f, ar.getCurrentTextColor());
        assertEquals(0xff1a71c8, fa.getCurrentTextColor());
        assertEquals(0xfff3f3f3, background(d));
        assertEquals(0xff388e3c, d.getWindow().getStatusBarColor());

        // Opening settings does not pause doa in Robolectric, so the controller pauses it by hand
        // below.
        d._imageview_setin.getObject().performClick();
        Screens.next(d, tnzim.class);
        // The wake lock is held while the prayer is on screen and released on pause.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        c.pause();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        setTnz("font", "2");
        setTnz("color", "3");
        setTnz("sazi_ar", "30");
        // Resume reads tnz again: font 2 gives byekan.ttf, sazi_ar 30 gives the Arabic size, and
        // color 3 gives the translation color.
        c.resume();
        Screens.idle();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(expected(true), blocks(d));
        assertEquals("byekan.ttf", font(text(d, 1, 0)));
        assertEquals(30f, text(d, 1, 0).getTextSize(), 0.5f);
        assertEquals(0xff005762, text(d, 1, 1).getCurrentTextColor());

        d._imageview_back.getObject().performClick();
        assertTrue(d.isFinishing());
    }

    @Test
    public void translationOffShowsTheArabicLinesAlone() throws Exception {
        home h = Screens.launch();
        // tr must be 0 before the card is tapped, since the blocks are built on open.
        setTnz("tr", "0");
        doa d = open(h).get();
        assertEquals(expected(false), blocks(d));
        // The '*' line keeps its color with translation off.
        assertEquals(0xffff4081, text(d, 0, 0).getCurrentTextColor());
    }

    @Test
    public void nightModeDarkensThePageAndIcons() throws Exception {
        home h = Screens.launch();
        // rooz set to 1 turns on the dark page.
        setTnz("rooz", "1");
        doa d = open(h).get();
        assertEquals(0xff000b34, background(d));
        assertEquals(0xff303f9f, d.getWindow().getStatusBarColor());
        assertEquals(0xffffffff, text(d, 1, 0).getCurrentTextColor());
        assertEquals(0xff08b8d4, text(d, 1, 1).getCurrentTextColor());
        ImageView[] icons = {d._imageview_back.getObject(), d._imageview_setin.getObject(), d._imageview_sh.getObject()};
        // The back, settings and _imageview_sh icons must show _btm7, _btm8 and _btm9, matched by
        // identity.
        Object[] night = {d._btm7.getObject(), d._btm8.getObject(), d._btm9.getObject()};
        for (int i = 0; i < 3; i++)
            assertSame(night[i], ((BitmapDrawable) icons[i].getDrawable()).getBitmap());
    }
}
