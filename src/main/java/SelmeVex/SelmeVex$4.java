/*
 * Forwards a finished step to the helper's $ProcessAllSyncTasks$b__0, passing flags, request id
 * and errors unchanged.
 */
package SelmeVex;

import java.util.ArrayList;

final class SelmeVex$4 implements DropboxSyncCallback
{
	final SelmeVex_2 helper;
	
	
	public SelmeVex$4(SelmeVex_2 helper) {
		this.helper = helper;
	}
	
	@Override
	public final void OnComplete(int syncFlags, int requestId, ArrayList<Exception> exceptionsList)
	{
		helper.$ProcessAllSyncTasks$b__0(syncFlags, requestId, exceptionsList);
	}
}
