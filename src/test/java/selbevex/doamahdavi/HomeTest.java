/*
 * Covers the app's start and its home screen: main puts doa.db in external storage unless some
 * file is already there, then opens home. Home shows one tab per kind of row in the list table,
 * each with a page of cards whose name and titr match those rows in order, and the third page is
 * the one shown first. Each test launches from a fresh process state through Screens.
 */
package selbevex.doamahdavi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** Each test has its own external storage. */
    static File db() {
        // Robolectric gives each test its own external storage, so this path never carries a file
        // from an earlier test.
        return new File(Environment.getExternalStorageDirectory(), "Doa_Mahdavi/doa.db");
    }

    /** "name — titr" of each card on a page. */
    static ArrayList<String> cards(View page) {
        // Page, then its container, then the column of cards; child 1 of a card is the name and
        // child 2 the titr.
        ViewGroup inner = (ViewGroup) ((ViewGroup) ((ViewGroup) page).getChildAt(0)).getChildAt(0);
        ArrayList<String> out = new ArrayList<>();
        for (int i = 0; i < inner.getChildCount(); i++) {
            ViewGroup card = (ViewGroup) inner.getChildAt(i);
            out.add(((TextView) card.getChildAt(1)).getText() + " — " + ((TextView) card.getChildAt(2)).getText());
        }
        return out;
    }

    static ArrayList<String> rows(String moz) {
        ArrayList<String> out = new ArrayList<>();
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db().getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = d.rawQuery("SELECT name, titr FROM list WHERE moz=?", new String[]{moz})) {
            while (c.moveToNext())
                out.add(c.getString(0) + " — " + c.getString(1));
        }
        return out;
    }

    @Test
    public void startPutsDatabaseInPlaceAndOpensHome() throws Exception {
        home h = Screens.launch();
        // Any non-empty file counts as put in place.
        assertTrue(db().length() > 0);
        assertSame(h, home.mostCurrent);
        // main is either gone or finishing once it has opened home.
        assertTrue(main.mostCurrent == null || main.mostCurrent.isFinishing());
    }

    @Test
    public void startKeepsADatabaseThatIsThere() throws Exception {
        db().getParentFile().mkdirs();
        // Three bytes that are not a database; the start must leave them untouched.
        Files.write(db().toPath(), new byte[]{1, 2, 3});
        // Clearing the static fields makes main run its first-start path again.
        Screens.newProcess();
        Screens.start(main.class, null);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(db().toPath()));
    }

    @Test
    public void homeListsEachKindUnderItsTab() throws Exception {
        home h = Screens.launch();
        ViewGroup tabs = h._tablayout.getObject();
        ViewGroup pages = h._vp.getObject();
        String[] titles = {"صلوات", "زیارات", "ادعیه"};
        String[] kinds = {"slavat", "ziart", "doa"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
            assertEquals(rows(kinds[i]), cards(pages.getChildAt(i)));
            // Only the third page is visible at first.
            assertEquals(i == 2, pages.getChildAt(i).getVisibility() == View.VISIBLE);
        }
        // Guards the loop against passing on an empty list.
        assertTrue(rows("doa").size() > 0);
        // Tapping the first tab shows its page and hides the third.
        tabs.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, pages.getChildAt(0).getVisibility());
        assertEquals(View.GONE, pages.getChildAt(2).getVisibility());
    }
}
