/*
 * Receives either a folder listing result or the exception that prevented it.
 */
package SelmeVex;

import com.dropbox.core.v2.files.ListFolderResult;

//
// Interface
//
public interface DropboxListFoldersCallback
{
	void OnError(Exception e);
	void OnLoaded(ListFolderResult res);
}
