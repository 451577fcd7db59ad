/*
 * Uploads one local file into a Dropbox folder on a background thread and reports the stored
 * file's metadata on the UI thread. The first execute argument is the local path and the second
 * the remote folder; errors go into fException and are routed to OnError by onPostExecute.
 */
package SelmeVex;

import android.os.AsyncTask;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.WriteMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import zenroVio.__Global;

public class AsyncUploadFileTask extends AsyncTask<String, Void, FileMetadata> {
    Exception fException;

    DbxClientV2 fDropboxClient;
    DropboxFileUploadCallback fCallback;


    public AsyncUploadFileTask(DbxClientV2 client, DropboxFileUploadCallback callback) {
        super();
        fDropboxClient = client;
        fCallback = callback;
    }

    @Override
    protected FileMetadata doInBackground(String[] theParams) {

        FileMetadata Result = null;

        String localPath = theParams[0];
        File localFile = new File(localPath);
        // When the local file does not exist, both Result and fException stay null, so
        // OnUploadComplete is called with null.
        if (localFile.exists()) {
            String remoteFolderPath = theParams[1];
            // Note - this is not ensuring the name is a valid dropbox file name
            String remoteFilename = localFile.getName();
            // The remote path joins the folder, kPathSeparator and the local file name, so folder
            // "/backup" and local "/sdcard/a.txt" yield "/backup", the separator and "a.txt" in
            // that order.
            String remotePath = __Global.CONCAT(new String[]{remoteFolderPath, __Global.kPathSeparator, remoteFilename});
            // Upload to Dropbox
            try (InputStream is = new FileInputStream(localFile)) {
                Result =  fDropboxClient.files()
                        .uploadBuilder(remotePath)
                        .withMode(WriteMode.OVERWRITE)
                        .uploadAndFinish(is);
            } catch (DbxException | IOException e) {
                fException = e;
            }
        }

        return Result;
    }

    @Override
    protected void onPostExecute(FileMetadata res) {
        super.onPostExecute(res);

        if (fException == null){
            if (fCallback != null){
                fCallback.OnUploadComplete(res);
            }
        } else {
            if (fCallback != null){
                fCallback.OnError(fException);
            }
        }
    }
}
