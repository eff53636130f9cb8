/*
 * Stand-in for the multithreaddownload library, written for this project.
 * DownloadManager performs a real HTTP download and reports to this interface.
 */
package com.aspsine.multithreaddownload;

/** Receives the events of one download. All methods are called on the download thread. */
public interface CallBack {

    void onStarted();

    void onConnecting();

    /**
     * @param total          length in bytes of the whole file, or -1 when the server does not say
     * @param isRangeSupport whether the server accepts byte ranges, so a pause can be resumed
     */
    void onConnected(long total, boolean isRangeSupport);

    /**
     * @param finished bytes of the file written so far
     * @param total    length of the whole file, or -1 when unknown
     * @param progress percentage 0-100 (0 until the end when the length is unknown)
     */
    void onProgress(long finished, long total, int progress);

    void onCompleted();

    void onDownloadPaused();

    void onDownloadCanceled();

    void onFailed(DownloadException e);
}
