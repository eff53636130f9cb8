/*
 * Tests Mellalix_MultiThreadDownload against a local HTTP server whose GET response stops halfway
 * until the gate latch opens. One test checks the HEAD size lookup and the size text. The other
 * gets a 404 failure and then pauses a download that is stuck at 30000 bytes, checking the events
 * raised and the partial file. Events reach the static subs here because the test's BA loads this
 * class's subs, and the subs collect them in the shared static list events.
 */
package ir.mellalix.download;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.BA;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The download library against a server on 127.0.0.1; events go to this class's subs. */
@RunWith(RobolectricTestRunner.class)
public class MultiThreadDownloadTest {
    /**
     * Static because the subs that fill it are static; downloadFailsOrPausesWithItsEvents clears
     * it before use.
     */
    static final ArrayList<String> events = new ArrayList<>();
    /**
     * Holds each GET on /f after its first 30000 bytes until it is counted down.
     */
    final CountDownLatch gate = new CountDownLatch(1);
    final ExecutorService pool = Executors.newCachedThreadPool();
    final Mellalix_MultiThreadDownload mtd = new Mellalix_MultiThreadDownload();
    HttpServer server;

    /**
     * Reached through the event prefix DL given to Initialize; the sub name is written in lower
     * case.
     */
    public static void _dl_ondownloadpaused() {
        events.add("paused");
    }

    public static void _dl_onfailed(String message) {
        events.add(message);
    }

    @After
    public void stopServer() {
        // Opening the gate first lets a held handler finish, so no handler is left waiting up to 5
        // s.
        gate.countDown();
        if (server != null)
            server.stop(0);
        pool.shutdownNow();
    }

    /** Serves 60000 bytes at /f, the second half of a GET once the gate opens; 404 elsewhere. */
    String serve() throws Exception {
        // Port 0 lets the system pick a free port; the handlers run on pool.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(pool);
        server.createContext("/", x -> {
            if (!x.getRequestURI().getPath().equals("/f")) {
                x.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
            } else {
                x.getResponseHeaders().set("Content-Length", "60000");
                // A HEAD response gets body length -1, meaning no body, but still carries the
                // Content-Length header of 60000.
                x.sendResponseHeaders(HttpURLConnection.HTTP_OK, x.getRequestMethod().equals("HEAD") ? -1 : 60000);
                if (!x.getRequestMethod().equals("HEAD")) {
                    x.getResponseBody().write(new byte[30000]);
                    x.getResponseBody().flush();
                    try {
                        // Waits at most 5 s; if the gate never opens, the second half is still
                        // sent after the timeout.
                        gate.await(5, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        // On interrupt, as from pool.shutdownNow, the exchange is left unclosed.
                        return;
                    }
                    x.getResponseBody().write(new byte[30000]);
                }
            }
            x.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Runs the main looper until c holds, for at most 5 s. */
    static void await(java.util.function.BooleanSupplier c) throws InterruptedException {
        for (int i = 0; i < 50 && !c.getAsBoolean(); i++) {
            // Advancing the looper runs events posted to the main thread, and the real sleep gives
            // the download threads time; 50 rounds of 100 ms allow 5 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(c.getAsBoolean());
    }

    @Test
    public void fileSizeAndSizeText() throws Exception {
        String url = serve();
        // The size comes from the server's Content-Length; once the server is stopped, the lookup
        // gives -1.
        assertEquals(60000, mtd.GetFileSize(url + "f"));
        server.stop(0);
        assertEquals(-1, mtd.GetFileSize(url + "f"));
        assertEquals("0", mtd.LongConverter(0));
        // 1536 bytes are 1536 / 1024 = 1.5 kB.
        assertEquals("1.5 kB", mtd.LongConverter(1536));
    }

    @Test
    public void downloadFailsOrPausesWithItsEvents() throws Exception {
        // Empty package and class names are enough here; loadHtSubs on this class lets the
        // library's events reach _dl_onfailed and _dl_ondownloadpaused.
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "", "");
        ba.loadHtSubs(getClass());
        ba.setActivityPaused(false);
        events.clear();
        mtd.Initialize(ba, "DL");
        String url = serve();
        File dir = RuntimeEnvironment.getApplication().getFilesDir(), file = new File(dir, "f.mp3");
        // The missing path draws a 404, reported through the failed event with a message that
        // contains 404.
        mtd.Download("f.mp3", url + "missing", "t", dir.getPath());
        await(() -> events.size() == 1);
        assertTrue(events.get(0).contains("404"));
        mtd.Download("f.mp3", url + "f", "t", dir.getPath());
        assertTrue(mtd.IsRunning("t"));
        // 30000 bytes means the first half has arrived and the server is holding back the rest.
        await(() -> file.length() == 30000);
        long t0 = System.nanoTime();
        mtd.Pause("t");
        // Pause must return within 2 s while the connection is still held.
        assertTrue("Pause returns while the server holds", System.nanoTime() - t0 < 2_000_000_000L);
        assertFalse(mtd.IsRunning("t"));
        // The rest is released only now, so the paused event is checked after the server may
        // already have sent more.
        gate.countDown();
        await(() -> events.size() == 2);
        assertEquals("paused", events.get(1));
        // The file stays partial: at least the first half and short of 60000 bytes.
        assertTrue(file.length() >= 30000 && file.length() < 60000);
    }
}
