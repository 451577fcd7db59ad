/*
 * Forwards a finished step to the helper's $ProcessAllSyncTasks$b__1, passing flags, request id
 * and errors unchanged.
 */
package SelmeVex;

import java.util.ArrayList;

final class SelmeVex$5 implements DropboxSyncCallback
{
	final SelmeVex_2 helper;
	
	
	public SelmeVex$5(SelmeVex_2 helper) {
		this.helper = helper;
	}
	
	@Override
	public final void OnComplete(int syncFlags, int requestId, ArrayList<Exception> exceptionsList)
	{
		helper.$ProcessAllSyncTasks$b__1(syncFlags, requestId, exceptionsList);
	}
}
