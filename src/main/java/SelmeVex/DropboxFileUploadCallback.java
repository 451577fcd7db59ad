/*
 * Receives either the uploaded file's metadata or the error from AsyncUploadFileTask.
 */
package SelmeVex;

import com.dropbox.core.v2.files.FileMetadata;

public interface DropboxFileUploadCallback {
    void OnUploadComplete(FileMetadata fileMetadata);
    void OnError(Exception e);
}
