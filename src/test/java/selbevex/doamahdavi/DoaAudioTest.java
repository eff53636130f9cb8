/*
 * Exercises the prayer screen's audio button under Robolectric: a stored doa1.mp3 of more than
 * 50000 bytes plays at once, and a missing one is downloaded from an HttpServer on the loopback
 * address, with a percent label, before it plays. Each test writes the link into the list table of
 * doa.db, opens doa1 from the home screen, taps views by resource name and advances the main
 * looper with idle or await. The server's handler stops halfway on a latch shared with the test,
 * so a test can act on a download that is still running. stopServer releases that latch, stops the
 * server and shuts the pool after every test, so no request thread outlives it.
 */
package selbevex.doamahdavi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The prayer's audio: play a stored file, or download it from a server on 127.0.0.1 first. */
@RunWith(RobolectricTestRunner.class)
public class DoaAudioTest {
    /** External storage is a new folder for each test. */
    final File dir = new File(Environment.getExternalStorageDirectory(), "Doa_Mahdavi"), mp3 = new File(dir, "doa1.mp3");
    /**
     * One latch for every response; the first countDown lets each waiting handler send its second
     * half, and later countDowns do nothing because the count is already zero.
     */
    final CountDownLatch gate = new CountDownLatch(1);
    /**
     * A cached pool gives each exchange its own thread, so a handler blocked on the gate does not
     * hold up another request.
     */
    final ExecutorService pool = Executors.newCachedThreadPool();
    /**
     * Stays null in tests that use NOWHERE, which is why stopServer checks it.
     */
    HttpServer server;
    /**
     * Written on server threads and read by the test thread in await conditions and assertions,
     * hence volatile.
     */
    volatile int requests;
    /**
     * Link for tests whose file is already on disk or whose download must never start.
     */
    static final String NOWHERE = "http://127.0.0.1:9/none";

    /**
     * The gate opens first so a handler waiting in gate.await returns at once instead of after its
     * 5 s timeout; stop(0) then closes the server without delay, and shutdownNow interrupts any
     * thread still running.
     */
    @After
    public void stopServer() {
        gate.countDown();
        if (server != null)
            server.stop(0);
        pool.shutdownNow();
    }

    /** Serves 60000 bytes, the second half once the gate opens; the first `fails` requests get 404.
     * On the JVM a stopped download ends at its next bytes, so a test opens the gate after a stop. */
    String serve(int fails) throws Exception {
        // Port 0 lets the system pick a free port, which the return line reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(pool);
        server.createContext("/", x -> {
            // With fails = 1 the first request sees 0 < 1 and gets a 404, and the second sees 1 <
            // 1, which is false, so it is served.
            if (requests++ < fails) {
                // A length of -1 sends the status with no body.
                x.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
            } else {
                // Declaring the full 60000 bytes lets the client work out progress: after the
                // first 30000 it has 50%, which buttonDownloadsWithPercentThenPlays waits for.
                x.sendResponseHeaders(HttpURLConnection.HTTP_OK, 60000);
                x.getResponseBody().write(new byte[30000]);
                // Pushes the first half to the client before the handler blocks.
                x.getResponseBody().flush();
                try {
                    // If the gate never opens, await returns false after 5 s and the second half
                    // is written anyway.
                    gate.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // An interrupt from shutdownNow ends the handler without sending the second
                    // half.
                    return;
                }
                x.getResponseBody().write(new byte[30000]);
            }
            x.close();
        });
        server.start();
        // The handler answers any path under "/", so only the port matters.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/doa1.mp3";
    }

    /** Opens the first prayer of the «ادعیه» tab (doa1) after pointing its list row at link. */
    doa open(String link) throws Exception {
        // Launching first puts doa.db in place, so the database can be opened on the next line.
        home h = Screens.launch();
        // try-with-resources closes the database before the card is tapped.
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(dir + "/doa.db", null, SQLiteDatabase.OPEN_READWRITE)) {
            d.execSQL("UPDATE list SET link=? WHERE tyep='doa1'", new Object[]{link});
        }
        // The third page of the pager, then two nested containers down to the column of cards,
        // whose first child is doa1.
        ViewGroup cards = (ViewGroup) ((ViewGroup) ((ViewGroup) h._vp.getObject().getChildAt(2)).getChildAt(0)).getChildAt(0);
        cards.getChildAt(0).performClick();
        // Screens.next checks that the tap started doa and starts that intent.
        return Screens.next(h, doa.class);
    }

    /** Lets the player load doa1.mp3 as a 10 s track; writes it with n bytes when n > 0. */
    void track(int n) throws Exception {
        // With n = 0 no file is written, but the media info below is still registered for the
        // path, so the player can load the file once a download has written it.
        if (n > 0) {
            dir.mkdirs();
            Files.write(mp3.toPath(), new byte[n]);
        }
        // ShadowMediaPlayer can only prepare a data source that has media info; this one lasts
        // 10000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    /**
     * Each Screens.idle moves the looper 100 ms, so the count rounds up: idle(1000) runs ten
     * steps, idle(250) runs three (300 ms), idle(0) none.
     */
    static void idle(int ms) {
        for (int i = 0; i < ms; i += 100)
            Screens.idle();
    }

    /** Idles the main looper until c holds, for at most 5 s. */
    static void await(BooleanSupplier c) {
        // At most 50 rounds of 100 ms looper time each, that is 5 s on the looper; the 20 ms real
        // sleep gives the server and download threads time to make progress between rounds.
        for (int i = 0; i < 50 && !c.getAsBoolean(); i++) {
            Screens.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checking once more turns a timeout into a failed assertion rather than a silent return.
        assertTrue(c.getAsBoolean());
    }

    static boolean notified() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The app's notification is looked up by id 1.
        return shadowOf(nm).getNotification(1) != null;
    }

    static boolean playerUp(doa d) {
        // The play panel counts as shown while its top is above the bottom of the activity's root
        // view.
        return d._panel_play.getTop() < d.activityBA.vg.getHeight();
    }

    static boolean showsIcon(doa d, Object bitmap) {
        // Compares bitmap identity; the tests expect _btm2 while playing and _btm otherwise.
        return ((BitmapDrawable) d._dsfloatingactionbutton1.getObject().getDrawable()).getBitmap() == bitmap;
    }

    static void back(doa d) {
        // Calls the activity's own onKeyDown rather than dispatching the key, then idles so posted
        // work runs.
        d.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.idle();
    }

    static void click(doa d, String view) {
        // Resolves the id by name at runtime; an unknown name gives id 0, findViewById returns
        // null and the click throws.
        d.findViewById(d.getResources().getIdentifier(view, "id", d.getPackageName())).performClick();
    }

    @Test
    public void buttonPlaysPausesSeeksAndCompletes() throws Exception {
        // 50001 bytes is one more than the size that shortFileIsDeletedWhenThePrayerOpens sees
        // deleted.
        track(50001);
        doa d = open(NOWHERE);
        click(d, "dsfloatingactionbutton1");
        // Two idles of 1 s, with the time label read in between, show that the label advances
        // while playing.
        idle(1000);
        String t1 = d._label_time.getText();
        idle(1000);
        assertTrue(d._mediaplayer.IsPlaying() && playerUp(d) && notified() && showsIcon(d, d._btm2.getObject()));
        assertNotEquals(t1, d._label_time.getText());
        click(d, "dsfloatingactionbutton1");
        assertFalse(d._mediaplayer.IsPlaying() || notified());
        assertTrue(showsIcon(d, d._btm.getObject()));
        View seek = d._acseekbar1.getObject();
        // A right key on the seek bar moves its progress, and the app then seeks and resumes;
        // position must be progress × 100 ms within 100 ms, so each step of the bar is 100 ms of
        // the 10 s track.
        seek.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(d._mediaplayer.IsPlaying());
        assertEquals(d._acseekbar1.getObject().getProgress() * 100, d._mediaplayer.getPosition(), 100);
        // Idling 10 s runs past the end of the track, so completion hides the panel and removes
        // the notification.
        idle(10000);
        assertFalse(d._mediaplayer.IsPlaying() || playerUp(d) || notified());
        assertTrue(showsIcon(d, d._btm.getObject()));
    }

    @Test
    public void shortFileIsDeletedWhenThePrayerOpens() throws Exception {
        // Exactly 50000 bytes is treated as incomplete and removed when the prayer opens.
        track(50000);
        open(NOWHERE);
        assertFalse(mp3.exists());
    }

    @Test
    public void buttonDownloadsWithPercentThenPlays() throws Exception {
        track(0);
        doa d = open(serve(0));
        click(d, "dsfloatingactionbutton1");
        assertTrue(d._panel_down.getVisible());
        // 50% means the first 30000 of 60000 bytes have arrived while the handler is blocked on
        // the gate.
        await(() -> "50%".equals(d._label3.getText()));
        gate.countDown();
        await(() -> d._mediaplayer.IsPlaying());
        // The whole 60000 bytes must be on disk before playback counts.
        assertEquals(60000, mp3.length());
        assertTrue(playerUp(d) && notified() && !d._panel_down.getVisible());
    }

    @Test
    public void cancelHidesThePanelAndDropsTheDownload() throws Exception {
        track(0);
        doa d = open(serve(0));
        click(d, "dsfloatingactionbutton1");
        // Waiting for the first bytes on disk makes sure the cancel hits a running download.
        await(() -> mp3.length() > 0);
        click(d, "label_cancel");
        assertFalse(d._panel_down.getVisible() || d._mtd.IsRunning("doa1"));
        // The gate opens only after the cancel, so the stopped transfer meets its next bytes and
        // ends; the partial file must then be removed.
        gate.countDown();
        await(() -> !mp3.exists());
        // Another 500 ms shows the file is not written again and nothing starts playing late.
        idle(500);
        assertFalse(mp3.exists() || d._mediaplayer.IsPlaying());
    }

    @Test
    public void withoutConnectionAToastAndNoDownload() throws Exception {
        track(0);
        String link = serve(0);
        // A null active network makes the device look offline before the prayer opens.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        doa d = open(link);
        click(d, "dsfloatingactionbutton1");
        assertNotNull(ShadowToast.getTextOfLatestToast());
        idle(500);
        // No request reached the server, so no download began.
        assertEquals(0, requests);
        assertFalse(d._panel_down.getVisible());
    }

    @Test
    public void failingUrlEndsWithoutCrashAndLabel4TriesAgain() throws Exception {
        track(0);
        // serve(1) answers the first request with 404 and every later one in full.
        doa d = open(serve(1));
        click(d, "dsfloatingactionbutton1");
        // Waits for the 404 and for the task named doa1 to stop running.
        await(() -> requests == 1 && !d._mtd.IsRunning("doa1"));
        idle(200); // mtd_onfailed runs here
        assertFalse(mp3.exists() || d._mediaplayer.IsPlaying());
        // The download panel stays up after the failure, so label4 is still there to retry.
        assertTrue(d._panel_down.getVisible());
        // Opening the gate first lets the retried request complete without waiting.
        gate.countDown();
        click(d, "label4");
        await(() -> d._mediaplayer.IsPlaying());
    }

    @Test
    public void backClosesPlayerThenDownloadPanelThenStopsAndCloses() throws Exception {
        track(50001);
        doa d = open(NOWHERE);
        click(d, "dsfloatingactionbutton1");
        // The first back only slides the player away; playback continues and the activity stays
        // open.
        back(d);
        assertFalse(playerUp(d));
        assertTrue(d._mediaplayer.IsPlaying() && !d.isFinishing());
        // The second back stops playback, removes the notification and finishes.
        back(d);
        assertFalse(d._mediaplayer.IsPlaying() || notified());
        assertTrue(d.isFinishing());

        // Without the file the button downloads; the media info registered earlier still covers
        // the path.
        mp3.delete();
        d = open(serve(0));
        click(d, "dsfloatingactionbutton1");
        // With a download running, the first back hides the panel and stops the task but keeps the
        // activity.
        back(d);
        assertFalse(d._panel_down.getVisible() || d._mtd.IsRunning("doa1") || d.isFinishing());
        back(d);
        assertTrue(d.isFinishing());
    }
}
