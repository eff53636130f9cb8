/*
 * Stand-in for the multithreaddownload library, written for this project.
 * DownloadManager performs a real HTTP download and keeps one of these per tag.
 */
package com.aspsine.multithreaddownload;

import java.io.File;

/** State of the download of one tag, as kept by {@link DownloadManager#getDownloadInfo}. */
public class DownloadInfo {

    private volatile String name;
    private volatile String uri;
    private volatile File dir;
    private volatile int progress;

    DownloadInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /** Percentage 0-100 of the file downloaded so far. */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /** Folder the file is saved in. */
    public File getDir() {
        return dir;
    }

    public void setDir(File dir) {
        this.dir = dir;
    }
}
