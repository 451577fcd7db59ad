/*
 * Receives either the fetched Dropbox account or the error from AsyncDropboxGetAccountTask.
 */
package SelmeVex;

import com.dropbox.core.v2.users.FullAccount;

public interface DropboxAccountCallback {
    void OnComplete(FullAccount account);
    void OnError(Exception e);
}
