/*
 * Routes a completed step for a task to SelmeVex$3's $ProcessAllSyncTasks$b__2, which merges and
 * uploads that task's file.
 */
package SelmeVex;

import java.util.ArrayList;

final class SelmeVex$6 implements DropboxSyncCallback
{
	final SelmeVex$3 handler;
	
	public SelmeVex$6(SelmeVex$3 handler) {
		this.handler = handler;
	}
	
	@Override
	public final void OnComplete(int syncFlags, int requestId, ArrayList<Exception> exceptionsList)
	{
		handler.$ProcessAllSyncTasks$b__2(syncFlags, requestId, exceptionsList);
	}
}
