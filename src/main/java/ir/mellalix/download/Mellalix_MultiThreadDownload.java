/*
 * Exposes the multithread DownloadManager singleton to BA code. Initialize configures the manager
 * and stores the BA and event prefix. The pause, cancel, delete and running checks pass a tag
 * straight to the manager. Download queues a request whose callbacks raise BA events named after
 * the prefix. GetFileSize and LongConverter are standalone helpers that probe a URL's size and
 * format a byte count. Initialize must run before Download, since the callbacks use the stored ba
 * and EventName.
 */
package ir.mellalix.download;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.StrictMode;

import anywheresoftware.b4a.BA;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadConfiguration;
import com.aspsine.multithreaddownload.DownloadException;
import com.aspsine.multithreaddownload.DownloadManager;
import com.aspsine.multithreaddownload.DownloadRequest;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

@BA.ShortName("Mellalix_MultiThreadDownload")
@BA.Version(1.51f)
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class Mellalix_MultiThreadDownload implements BA.CheckForReinitialize {

    @BA.Hide
    public BA ba;
    private String EventName;

    public void Initialize(BA ba, String EventName) {
        this.ba = ba;
        // Lower-cased here so every event name built in Download is entirely lower case.
        this.EventName = EventName.toLowerCase(BA.cul);
        DownloadConfiguration configuration = new DownloadConfiguration();
        // Caps the manager at 10 threads while setting the thread count used to 1.
        configuration.setMaxThreadNum(10);
        configuration.setThreadNum(1);
        DownloadManager.getInstance().init(ba.context, configuration);

        // Replaces the calling thread's StrictMode policy with one that permits everything. This
        // lets blocking calls such as the HEAD request in GetFileSize run on that thread without a
        // StrictMode violation.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    public boolean IsRunning(String tag) {
        return DownloadManager.getInstance().isRunning(tag);
    }

    public void Pause(String tag) {
        DownloadManager.getInstance().pause(tag);
    }

    public void PauseAll() {
        DownloadManager.getInstance().pauseAll();
    }

    public void Cancel(String tag) {
        DownloadManager.getInstance().cancel(tag);
    }

    public void CancelAll() {
        DownloadManager.getInstance().cancelAll();
    }

    public void Delete(String tag) {
        DownloadManager.getInstance().delete(tag);
    }

    /**
     * Blocks the caller while a HEAD request runs. The result is the Content-Length header value:
     * -1 when the server sends none and also -1 on any I/O failure. A malformed URI is not caught
     * and reaches the caller.
     */
    @BA.RaisesSynchronousEvents
    public int GetFileSize(String uri) throws MalformedURLException {
        int size;

        URL url = new URL(uri);
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("HEAD");
            // Opening the input stream sends the request, so the length is read only after the
            // response arrives.
            urlConnection.getInputStream();
            size = urlConnection.getContentLength();
        } catch (IOException e) {
            size = -1;
        } finally {
            if (urlConnection != null)
                urlConnection.disconnect();
        }
        return size;
    }

    /**
     * Picks the unit from the base-1024 logarithm. For 1536 bytes, log10(1536)/log10(1024) is
     * about 1.06, so digitGroups is 1 and the text is "1.5 kB". For 500 the ratio is below 1,
     * giving "500 B". Zero or negative sizes return plain "0" with no unit.
     */
    public String LongConverter(long Size_Byte) {
        String result;
        if (Size_Byte <= 0) {
            result = "0";
        } else {
            String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
            int digitGroups = (int) (Math.log10(Size_Byte) / Math.log10(1024));
            result = new DecimalFormat("#,##0.#").format(Size_Byte / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }
        return result;
    }

    /**
     * The tag names this download in the manager; it is the same key that Pause, Cancel, Delete
     * and IsRunning take.
     */
    public void Download(String name, String uri, String tag, String folder) {
        // create new request
        DownloadRequest request = new DownloadRequest.Builder()
                .setName(name) // The name of download file.
                .setUri(uri) // The uri of download file.
                .setFolder(new File(folder)) // The folder to save download file.
                .build();

        // add a download task to download task queue.
        DownloadManager.getInstance().download(request, tag, new CallBack() {
            @Override
            public void onStarted() {
                // Each callback raises a BA event named prefix plus the callback name, and
                // callbacks with no data pass null as the argument array.
                ba.raiseEventFromDifferentThread(this, null, 0, EventName + "_onstarted", false, null);
            }

            @Override
            public void onConnecting() {
                ba.raiseEventFromDifferentThread(this, null, 1, EventName + "_onconnecting", false, null);
            }

            @Override
            public void onConnected(long total, boolean isRangeSupport) {
                ba.raiseEventFromDifferentThread(this, null, 2, EventName + "_onconnected", false, new Object[]{total, isRangeSupport});
            }

            @Override
            public void onProgress(long finished, long total, int progress) {
                // The argument order differs from the callback: the event gets the percentage
                // first, then the finished and total counts.
                ba.raiseEventFromDifferentThread(this, null, 3, EventName + "_onprogress", false, new Object[]{progress, finished, total});
            }

            @Override
            public void onCompleted() {
                ba.raiseEventFromDifferentThread(this, null, 4, EventName + "_oncompleted", false, null);
            }

            @Override
            public void onDownloadPaused() {
                ba.raiseEventFromDifferentThread(this, null, 5, EventName + "_ondownloadpaused", false, null);
            }

            @Override
            public void onDownloadCanceled() {
                ba.raiseEventFromDifferentThread(this, null, 5, EventName + "_ondownloadcanceled", false, null);
            }

            @Override
            public void onFailed(DownloadException e) {
                // Only the exception's message string reaches the event, not the exception itself.
                ba.raiseEventFromDifferentThread(this, null, 6, EventName + "_onfailed", false, new Object[]{e.getErrorMessage()});
            }
        });
    }

    @Override
    @BA.Hide
    public boolean IsInitialized() {
        return true;
    }
}
