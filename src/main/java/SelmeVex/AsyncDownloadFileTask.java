/*
 * Downloads one Dropbox file into a local folder on an AsyncTask background thread, then reports
 * on the UI thread through a DropboxFileDownloadCallback. Failures are stored in fException
 * instead of being thrown, and onPostExecute uses that field alone to choose between
 * OnDownloadComplete and OnError.
 */
package SelmeVex;

import android.os.AsyncTask;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import Remobjects.Elements.System.__Global;

public class AsyncDownloadFileTask extends AsyncTask<FileMetadata, Void, File> {

    String fLocalPath;

    Exception fException;

    DbxClientV2 fDropboxClient;
    DropboxFileDownloadCallback fCallback;

    public AsyncDownloadFileTask(String aLocalPath, DbxClientV2 mDbxClient, DropboxFileDownloadCallback callback) {
        super();
        fLocalPath = aLocalPath;
        fDropboxClient = mDbxClient;
        fCallback = callback;
    }

    @Override
    protected File doInBackground(FileMetadata[] theParams) {

        File Result = null;

        // Only the first metadata entry is used; calling execute with no arguments makes this
        // index throw.
        FileMetadata theMetadata = theParams[0];

        File localFolder  = new File(fLocalPath);
        // The local file takes the remote name and sits directly inside fLocalPath.
        File localFile    = new File(fLocalPath, theMetadata.getName());

        // Make sure folder exists
        if (!localFolder.exists()){
            boolean result = localFolder.mkdirs();
            if (!result) {
                // The error is only recorded, so the download below is skipped and OnError
                // receives it.
                fException = new RuntimeException(__Global.op_Addition("Dbx unable to create directory: ", fLocalPath));
            }
        }else {
            if (!localFolder.isDirectory()) {
                fException = new IllegalStateException(__Global.op_Addition("Dbx download path is not a directory: ", fLocalPath));
            }
        }

        // Download the file.
        if (fException == null) {
            // FileOutputStream creates or truncates the target, and try-with-resources closes it
            // even when the download throws.
            try (OutputStream outputStream = new FileOutputStream(localFile)) {
                // Passing the revision asks for exactly the version described by the metadata.
                fDropboxClient.files().download(theMetadata.getPathLower(), theMetadata.getRev()).download(outputStream);
                Result =  localFile;
            } catch (DbxException | IOException e) {
                fException = e;
            }
        }
        return Result;
    }

    @Override
    protected void onPostExecute(File res) {
        super.onPostExecute(res);

        if (fException == null){
            // With no callback the result or error is dropped without notice.
            if (fCallback != null){
                fCallback.OnDownloadComplete(res);
            }
        } else {
            if (fCallback != null){
                fCallback.OnError(fException);
            }
        }
    }
}
