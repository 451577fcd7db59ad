/*
 * Adapts the download callback interface onto SelmeVex$8: a finished file goes to
 * $DownloadFile$b__0 and an error to $DownloadFile$b__1, possibly on separate instances.
 */
package SelmeVex;

import java.io.File;

final class SelmeVex$9 implements DropboxFileDownloadCallback
{
	final SelmeVex$8 successHandler;
	final SelmeVex$8 errorHandler;
	
	public SelmeVex$9(SelmeVex$8 successHandler, SelmeVex$8 errorHandler) {
		this.successHandler = successHandler;
		this.errorHandler = errorHandler;
	}
	
	@Override
	public final void OnDownloadComplete(File res)
	{
		successHandler.$DownloadFile$b__0(res);
	}
	
	@Override
	public final void OnError(Exception e)
	{
		errorHandler.$DownloadFile$b__1(e);
	}
}
