/*
 * Holds the file type, request id and callback for one download; success and failure both call
 * that callback with a null exception list.
 */
package SelmeVex;

import AndroidLogger.AndroidLogger_2;

import java.io.File;

final class SelmeVex$8
{
	public int fileType, requestId;
	public SelmeVex_2 $self;
	
	public DropboxSyncCallback callback;
	public void $DownloadFile$b__0(File res)
	{
		callback.OnComplete(fileType, requestId, null);
	}
	
	public void $DownloadFile$b__1(Exception e)
	{
		$self.RecordError(e);
		AndroidLogger_2.Log(4, "accord-dbx", "Failed to download file: {" + e.getClass() + "} " + e.getMessage());
		callback.OnComplete(fileType, requestId, null);
	}
}
