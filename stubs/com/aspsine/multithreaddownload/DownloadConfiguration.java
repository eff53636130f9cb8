/*
 * Stand-in for the multithreaddownload library, written for this project.
 * DownloadManager performs a real HTTP download; this holds its thread settings.
 */
package com.aspsine.multithreaddownload;

/** Thread settings given to {@link DownloadManager#init}. */
public class DownloadConfiguration {

    private volatile int maxThreadNum = 3;
    /** Accepted for compatibility; this stand-in always uses one connection per download. */
    private volatile int threadNum = 1;

    /** Maximum number of downloads running at the same time (size of the thread pool). */
    public void setMaxThreadNum(int maxThreadNum) {
        if (maxThreadNum < 1) {
            throw new IllegalArgumentException("maxThreadNum must be at least 1: " + maxThreadNum);
        }
        this.maxThreadNum = maxThreadNum;
    }

    /** Connections per download. */
    public void setThreadNum(int threadNum) {
        if (threadNum < 1) {
            throw new IllegalArgumentException("threadNum must be at least 1: " + threadNum);
        }
        this.threadNum = threadNum;
    }

    int getMaxThreadNum() {
        return maxThreadNum;
    }
}
