/*
 * Fetches the current Dropbox account on a background thread and hands it to a
 * DropboxAccountCallback on the UI thread. Any DbxException is kept in fException, and
 * onPostExecute calls OnError in that case, otherwise OnComplete.
 */
package SelmeVex;

import android.os.AsyncTask;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.users.FullAccount;

public class AsyncDropboxGetAccountTask extends AsyncTask<Void,Void,com.dropbox.core.v2.users.FullAccount> {

    Exception fException;

    DbxClientV2 fDropboxClient;
    DropboxAccountCallback fCallback;

    public AsyncDropboxGetAccountTask(DbxClientV2 dropboxClient, DropboxAccountCallback callback) {
        super();
        fDropboxClient = dropboxClient;
        fCallback = callback;
    }

    @Override
    protected FullAccount doInBackground(Void[] theParams) {
        FullAccount Result = null;
        try {
            Result = fDropboxClient.users().getCurrentAccount();
        } catch (DbxException e) {
            fException = e;
        }
        return Result;
    }

    @Override
    protected void onPostExecute(FullAccount theAccount) {
        super.onPostExecute(theAccount);

        // A failed call leaves theAccount null, so fException, not the argument, decides which
        // callback runs.
        if (fException == null){
            if (fCallback != null){
                fCallback.OnComplete(theAccount);
            }
        } else {
            if (fCallback != null){
                fCallback.OnError(fException);
            }
        }
    }
}
