/*
 * Stand-in for the multithreaddownload library, written for this project.
 * It performs a real HTTP download with HttpURLConnection on a background thread.
 */
package com.aspsine.multithreaddownload;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs downloads identified by a tag, one connection each, on a pool of
 * {@link DownloadConfiguration#setMaxThreadNum max thread number} threads. Callbacks are called
 * on the download thread.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private static final int CONNECT_TIMEOUT_MS = 15_000;
    private static final int READ_TIMEOUT_MS = 30_000;
    private static final long PROGRESS_INTERVAL_NS = TimeUnit.MILLISECONDS.toNanos(100);

    // Task states. RUNNING until a stop is requested or the task ends.
    private static final int RUNNING = 0;
    private static final int PAUSING = 1;
    private static final int CANCELING = 2;
    private static final int DONE = 3;

    /** Latest task per tag; removed when it ends. */
    private final ConcurrentHashMap<String, Task> tasks = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, DownloadInfo> infos = new ConcurrentHashMap<>();
    /** Partial file per paused tag whose server supports ranges, so it can be resumed. */
    private final ConcurrentHashMap<String, File> resumable = new ConcurrentHashMap<>();
    /** Guards the end of a task against {@link #delete} so their file operations do not interleave. */
    private final Object endLock = new Object();

    private volatile ExecutorService executor;

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** Creates the thread pool on the first call; later calls keep the pool. */
    public synchronized void init(Context context, DownloadConfiguration configuration) {
        if (executor == null) {
            // The context is not used here; the library opens its download database with it.
            executor = newExecutor(configuration.getMaxThreadNum());
        }
    }

    /**
     * Starts downloading {@code request} under {@code tag}; ignored when that tag is already
     * running. A tag paused earlier on the same file resumes where it stopped if the server
     * supports ranges.
     */
    public void download(DownloadRequest request, String tag, CallBack callBack) {
        Objects.requireNonNull(request, "request");
        Objects.requireNonNull(tag, "tag");
        Objects.requireNonNull(callBack, "callBack");
        DownloadInfo info = infos.computeIfAbsent(tag, k -> new DownloadInfo());
        Task[] created = new Task[1];
        tasks.compute(tag, (k, old) -> {
            if (old != null && old.isActive()) {
                return old;
            }
            // An old task that is still stopping must finish with the file before this one starts.
            created[0] = new Task(tag, request, callBack, info, old);
            return created[0];
        });
        if (created[0] == null) {
            return;
        }
        info.setName(request.getName());
        info.setUri(request.getUri());
        info.setDir(request.getFolder());
        executor().execute(created[0]);
    }

    /** True from {@link #download} until the download completes, fails, or is paused/canceled. */
    public boolean isRunning(String tag) {
        Task task = tag == null ? null : tasks.get(tag);
        return task != null && task.isActive();
    }

    /** Stops the running download of {@code tag}, keeping the partial file. */
    public void pause(String tag) {
        stop(tag, PAUSING);
    }

    public void pauseAll() {
        for (Task task : tasks.values()) {
            task.stop(PAUSING);
        }
    }

    /** Stops the running download of {@code tag} and deletes its partial file. */
    public void cancel(String tag) {
        stop(tag, CANCELING);
    }

    public void cancelAll() {
        for (Task task : tasks.values()) {
            task.stop(CANCELING);
        }
    }

    /** Cancels the download of {@code tag} if running, deletes its file and forgets its info. */
    public void delete(String tag) {
        if (tag == null) {
            return;
        }
        synchronized (endLock) {
            stop(tag, CANCELING);
            resumable.remove(tag);
            DownloadInfo info = infos.remove(tag);
            if (info != null && info.getDir() != null && info.getName() != null) {
                //noinspection ResultOfMethodCallIgnored
                new File(info.getDir(), info.getName()).delete();
            }
        }
    }

    /** The info kept for {@code tag}, or null if the tag is unknown. */
    public DownloadInfo getDownloadInfo(String tag) {
        return tag == null ? null : infos.get(tag);
    }

    private void stop(String tag, int reason) {
        Task task = tag == null ? null : tasks.get(tag);
        if (task != null) {
            task.stop(reason);
        }
    }

    private ExecutorService executor() {
        ExecutorService e = executor;
        if (e == null) {
            synchronized (this) {
                if (executor == null) {
                    executor = newExecutor(new DownloadConfiguration().getMaxThreadNum());
                }
                e = executor;
            }
        }
        return e;
    }

    private static ExecutorService newExecutor(int threads) {
        AtomicInteger count = new AtomicInteger();
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), r -> {
                    Thread t = new Thread(r, "multithreaddownload-" + count.incrementAndGet());
                    t.setDaemon(true);
                    return t;
                });
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    private static int percent(long finished, long total) {
        if (total <= 0) {
            return total == 0 ? 100 : 0;
        }
        return (int) Math.min(100, finished * 100 / total);
    }

    /** One download of one tag. */
    private final class Task implements Runnable {

        private final String tag;
        private final DownloadRequest request;
        private final CallBack callBack;
        private final DownloadInfo info;
        private final File file;
        private final CountDownLatch done = new CountDownLatch(1);
        private Task previous;

        private int state = RUNNING; // guarded by this
        private volatile HttpURLConnection connection;
        private boolean rangeSupport; // download thread only

        Task(String tag, DownloadRequest request, CallBack callBack, DownloadInfo info, Task previous) {
            this.tag = tag;
            this.request = request;
            this.callBack = callBack;
            this.info = info;
            this.previous = previous;
            this.file = new File(request.getFolder(), request.getName());
        }

        synchronized boolean isActive() {
            return state == RUNNING;
        }

        /** Requests a stop; a cancel may also override a pause that has not taken effect yet. */
        void stop(int reason) {
            synchronized (this) {
                if (state != RUNNING && !(state == PAUSING && reason == CANCELING)) {
                    return;
                }
                state = reason;
            }
            HttpURLConnection c = connection;
            if (c != null) {
                // Breaks off a pending connect (on Android a blocked read too). On the JVM disconnect()
                // waits until a blocked read returns, so it runs on its own thread: the caller (the
                // UI) goes on, and the read loop stops at its next bytes.
                Thread t = new Thread(() -> disconnect(c), "multithreaddownload-stop");
                t.setDaemon(true);
                t.start();
            }
        }

        /** Both threads that may disconnect c take turns. */
        private void disconnect(HttpURLConnection c) {
            synchronized (c) {
                c.disconnect();
            }
        }

        /** Marks the task ended and returns the state it ended in. */
        private synchronized int finish() {
            int s = state;
            state = DONE;
            return s;
        }

        @Override
        public void run() {
            awaitPrevious();
            DownloadException failure = null;
            try {
                if (isActive()) {
                    // Callbacks run on this pool thread, while the library posts them to the main
                    // thread through a Handler.
                    callBack.onStarted();
                    transfer();
                }
            } catch (DownloadException e) {
                failure = e;
            } catch (IOException e) {
                String reason = e.getMessage() == null
                        ? e.getClass().getSimpleName()
                        : e.getClass().getSimpleName() + ": " + e.getMessage();
                failure = new DownloadException("Download of " + request.getUri() + " failed: " + reason, e);
            } finally {
                HttpURLConnection c = connection;
                if (c != null) {
                    disconnect(c);
                }
            }

            int endState;
            synchronized (endLock) {
                endState = finish();
                if (endState == PAUSING) {
                    if (rangeSupport && file.length() > 0) {
                        // Kept in memory only, so a resume is lost when the process ends; the
                        // library stores thread progress in a database.
                        resumable.put(tag, file);
                    }
                } else {
                    resumable.remove(tag);
                    if (endState == CANCELING || failure != null) {
                        //noinspection ResultOfMethodCallIgnored
                        file.delete();
                    }
                }
                tasks.remove(tag, this);
            }
            done.countDown();

            if (endState == PAUSING) {
                callBack.onDownloadPaused();
            } else if (endState == CANCELING) {
                callBack.onDownloadCanceled();
            } else if (failure != null) {
                callBack.onFailed(failure);
            } else {
                callBack.onCompleted();
            }
        }

        /** Waits until an earlier task of the same tag has released the file. */
        private void awaitPrevious() {
            if (previous == null) {
                return;
            }
            boolean interrupted = false;
            while (true) {
                try {
                    previous.done.await();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            previous = null;
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }

        /** Returns normally when the file is complete or a stop was requested. */
        private void transfer() throws IOException, DownloadException {
            callBack.onConnecting();
            File folder = request.getFolder();
            if (!folder.isDirectory() && !folder.mkdirs() && !folder.isDirectory()) {
                throw new DownloadException("Cannot create folder " + folder);
            }

            File partial = resumable.remove(tag);
            long offset = file.equals(partial) && file.isFile() ? file.length() : 0;
            // The whole file comes over one connection, while the library splits it into ranges
            // fetched by several threads.
            HttpURLConnection conn = connect(offset);
            if (conn == null) {
                return;
            }
            int code = conn.getResponseCode();
            if (code == 416 && offset > 0) {
                // The saved part does not fit the file on the server any more: start over.
                conn.disconnect();
                offset = 0;
                conn = connect(0);
                if (conn == null) {
                    return;
                }
                code = conn.getResponseCode();
            }
            if (code < 200 || code > 299) {
                String message = conn.getResponseMessage();
                throw new DownloadException("Download of " + request.getUri() + " failed: HTTP " + code
                        + (message == null || message.isEmpty() ? "" : " " + message));
            }
            boolean append = offset > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                offset = 0;
            }
            long length = conn.getContentLengthLong();
            long total = length < 0 ? -1 : offset + length;
            rangeSupport = code == HttpURLConnection.HTTP_PARTIAL
                    || "bytes".equalsIgnoreCase(conn.getHeaderField("Accept-Ranges"));
            info.setProgress(percent(offset, total));
            if (!isActive()) {
                return;
            }
            callBack.onConnected(total, rangeSupport);

            long finished = offset;
            long reported = -1;
            int lastPercent = -1;
            long lastTime = System.nanoTime();
            try (InputStream in = conn.getInputStream();
                 OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while (isActive() && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    finished += n;
                    int p = total < 0 ? 0 : percent(finished, total);
                    long now = System.nanoTime();
                    if (p != lastPercent || now - lastTime >= PROGRESS_INTERVAL_NS) {
                        lastPercent = p;
                        lastTime = now;
                        reported = finished;
                        info.setProgress(p);
                        callBack.onProgress(finished, total, p);
                    }
                }
            } catch (IOException e) {
                if (!isActive()) {
                    return; // the stop closed the connection
                }
                throw e;
            }
            if (!isActive()) {
                return;
            }
            if (total >= 0 && finished != total) {
                throw new IOException("connection closed after " + finished + " of " + total + " bytes");
            }
            info.setProgress(100);
            if (reported != finished || lastPercent != 100) {
                callBack.onProgress(finished, total, 100);
            }
        }

        /** Opens the connection, asking for bytes from {@code offset} on; null if stopped meanwhile. */
        private HttpURLConnection connect(long offset) throws IOException, DownloadException {
            URLConnection opened = new URL(request.getUri()).openConnection();
            if (!(opened instanceof HttpURLConnection)) {
                throw new DownloadException("Download of " + request.getUri() + " failed: not an HTTP uri");
            }
            HttpURLConnection conn = (HttpURLConnection) opened;
            conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
            conn.setReadTimeout(READ_TIMEOUT_MS);
            conn.setRequestProperty("Accept-Encoding", "identity"); // keep Content-Length and ranges exact
            if (offset > 0) {
                conn.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            connection = conn;
            if (!isActive()) {
                conn.disconnect();
                return null;
            }
            try {
                conn.connect();
            } catch (IOException e) {
                if (!isActive()) {
                    return null;
                }
                throw e;
            }
            return conn;
        }
    }
}
