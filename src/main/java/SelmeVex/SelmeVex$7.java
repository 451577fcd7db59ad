/*
 * Routes completion of the merged file's upload to SelmeVex$3's $ProcessAllSyncTasks$b__3, which
 * marks the task done.
 */
package SelmeVex;

import java.util.ArrayList;

final class SelmeVex$7 implements DropboxSyncCallback
{
	final SelmeVex$3 handler;
	
	public SelmeVex$7(SelmeVex$3 handler) {
		this.handler = handler;
	}
	
	@Override
	public final void OnComplete(int syncFlags, int requestId, ArrayList<Exception> exceptionsList)
	{
		handler.$ProcessAllSyncTasks$b__3(syncFlags, requestId, exceptionsList);
	}
}
