/*
 * Stand-in for the multithreaddownload library, written for this project.
 * DownloadManager performs a real HTTP download of the request built here.
 */
package com.aspsine.multithreaddownload;

import java.io.File;

/** What to download (uri) and where to save it (folder/name). Immutable. */
public class DownloadRequest {

    private final String name;
    private final String uri;
    private final File folder;

    private DownloadRequest(String name, String uri, File folder) {
        this.name = name;
        this.uri = uri;
        this.folder = folder;
    }

    String getName() {
        return name;
    }

    String getUri() {
        return uri;
    }

    File getFolder() {
        return folder;
    }

    public static class Builder {

        private String name;
        private String uri;
        private File folder;

        /** File name of the saved download inside the folder. */
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        /** Folder to save into; created when missing. */
        public Builder setFolder(File folder) {
            this.folder = folder;
            return this;
        }

        /** @throws IllegalStateException when name, uri or folder is missing */
        public DownloadRequest build() {
            if (name == null || name.isEmpty()) {
                throw new IllegalStateException("DownloadRequest needs a name");
            }
            if (uri == null || uri.isEmpty()) {
                throw new IllegalStateException("DownloadRequest needs a uri");
            }
            if (folder == null) {
                throw new IllegalStateException("DownloadRequest needs a folder");
            }
            return new DownloadRequest(name, uri, folder);
        }
    }
}
