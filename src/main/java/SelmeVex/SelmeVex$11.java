/*
 * Adapts the upload callback interface onto SelmeVex$10: completion goes to $UploadFile$b__0 on
 * one instance and errors go to $UploadFile$b__1 on another, which may be the same object.
 */
package SelmeVex;

import com.dropbox.core.v2.files.FileMetadata;

final class SelmeVex$11 implements DropboxFileUploadCallback
{
	final SelmeVex$10 completeHandler;
	final SelmeVex$10 errorHandler;
	
	public SelmeVex$11(SelmeVex$10 completeHandler, SelmeVex$10 errorHandler) {
		this.completeHandler = completeHandler;
		this.errorHandler = errorHandler;
	}
	
	@Override
	public final void OnError(Exception e)
	{
		errorHandler.$UploadFile$b__1(e);
	}
	
	@Override
	public final void OnUploadComplete(FileMetadata res)
	{
		completeHandler.$UploadFile$b__0(res);
	}
}
