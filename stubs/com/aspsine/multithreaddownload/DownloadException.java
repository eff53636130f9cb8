/*
 * Stand-in for the multithreaddownload library, written for this project.
 * DownloadManager performs a real HTTP download and reports failures with this exception.
 */
package com.aspsine.multithreaddownload;

/** Why a download failed: an HTTP status that is not 2xx, or an I/O error. */
public class DownloadException extends Exception {

    private static final long serialVersionUID = 1L;

    DownloadException(String message) {
        super(message);
    }

    DownloadException(String message, Throwable cause) {
        super(message, cause);
    }

    /** Human-readable description of the failure. */
    public String getErrorMessage() {
        return getMessage();
    }
}
