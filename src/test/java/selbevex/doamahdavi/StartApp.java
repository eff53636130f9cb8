/*
 * Launches the home activity under Robolectric at a fixed 360×640 dp xhdpi configuration and walks
 * its tab strip and page container in step by child index. For each tab it prints the label,
 * whether the matching page is visible, and each card's name and subtitle. It then draws the
 * window into a bitmap and writes it as a PNG, so the test passes whenever nothing throws; it
 * asserts nothing about the content.
 */
package selbevex.doamahdavi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Opens the app as its launcher does and prints what home shows: each tab and the name and
 * subtitle of each card on its page; saves a screenshot to target/home.png.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        home h = Screens.launch();
        System.out.println("Current activity: " + h.getClass().getSimpleName());
        // getObject throws a RuntimeException if the layout never filled the wrapper, so a missing
        // tab strip fails here rather than as a NullPointerException later.
        ViewGroup tabs = h._tablayout.getObject();
        ViewGroup pages = h._vp.getObject();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // Assumes page i belongs to tab i, with at least as many pages as tabs; otherwise
            // getChildAt returns null and the next line throws.
            View page = pages.getChildAt(i);
            System.out.println("Tab " + i + " «" + tab.getText() + "»" + (page.getVisibility() == View.VISIBLE ? " (shown)" : ""));
            // The cards sit two levels below the page (its first child's first child); any other
            // view tree fails with a ClassCastException or NullPointerException.
            ViewGroup cards = (ViewGroup) ((ViewGroup) ((ViewGroup) page).getChildAt(0)).getChildAt(0);
            for (int c = 0; c < cards.getChildCount(); c++) {
                ViewGroup card = (ViewGroup) cards.getChildAt(c);
                System.out.println("  " + ((TextView) card.getChildAt(1)).getText() + " — " + ((TextView) card.getChildAt(2)).getText());
            }
        }
        View root = h.getWindow().getDecorView();
        // At 360×640 dp and xhdpi (2 px per dp), a full-screen decor view gives a 720×1280 bitmap.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The path is relative to the working directory, which is the project root under Maven.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }
}
