/*
 * Lists a Dropbox folder on a background thread, gathering every page into one result, then
 * delivers it to a DropboxListFoldersCallback on the UI thread. The folder path is the first
 * execute argument, and errors are stored in fException for onPostExecute to route to OnError.
 */
package SelmeVex;

import android.os.AsyncTask;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;

import java.util.ArrayList;
import java.util.List;

public class AsyncListFoldersTask extends AsyncTask<String, Void, ListFolderResult> {

    Exception fException;

    DbxClientV2 fDropboxClient;
    DropboxListFoldersCallback fCallback;

    public AsyncListFoldersTask(DbxClientV2 client, DropboxListFoldersCallback callback) {
        super();
        fDropboxClient = client;
        fCallback = callback;
    }

    @Override
    protected ListFolderResult doInBackground(String[] theParams) {
        ListFolderResult Result = null;
        try {
            // start() returns the first batch only; while hasMore is true, the rest is fetched
            // with the returned cursor.
            Result =  fDropboxClient.files().listFolderBuilder(theParams[0]).withIncludeDeleted(true).start();
            List<Metadata> entries = new ArrayList<>(Result.getEntries());
            while (Result.getHasMore()) {
                Result = fDropboxClient.files().listFolderContinue(Result.getCursor());
                entries.addAll(Result.getEntries());
            }
            // The merged result keeps the last cursor and reports hasMore as false, so a listing
            // of three pages of 10, 10 and 4 entries reaches the callback as one result of 24.
            Result = new ListFolderResult(entries, Result.getCursor(), false);
        }
        catch (DbxException e) {
            // If a later page fails, Result still holds the earlier batch, but fException makes
            // onPostExecute call OnError instead.
            fException = e;
        }
        return  Result;
    }

    @Override
    protected void onPostExecute(ListFolderResult res) {
        super.onPostExecute(res);

        if (fException == null){
            if (fCallback != null){
                fCallback.OnLoaded(res);
            }
        } else {
            if (fCallback != null){
                fCallback.OnError(fException);
            }
        }
    }
}
