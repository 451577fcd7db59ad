/*
 * Receives either the downloaded local file or the error from AsyncDownloadFileTask.
 */
package SelmeVex;

import java.io.File;

public interface DropboxFileDownloadCallback {
    void OnDownloadComplete(File path);
    void OnError(Exception e);
}
