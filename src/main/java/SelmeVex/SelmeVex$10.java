/*
 * Holds the file type, request id and callback for one upload; success and failure both end by
 * calling that callback with a null exception list.
 */
package SelmeVex;

import AndroidLogger.AndroidLogger_2;

import com.dropbox.core.v2.files.FileMetadata;

final class SelmeVex$10
{
	public int fileType, requestId;
	public SelmeVex_2 $self;
	public DropboxSyncCallback callback;
	
	public void $UploadFile$b__0(FileMetadata res)
	{
		callback.OnComplete(fileType, requestId, null);
	}
	
	public void $UploadFile$b__1(Exception e)
	{
		$self.RecordError(e);
		AndroidLogger_2.Log(4, "accord-dbx", "Failed to upload file: {" + e.getClass() + "} " + e.getMessage());
		callback.OnComplete(fileType, requestId, null);
	}
}
