/*
 * Reports a finished sync step with its flags, request id and errors.
 */
package SelmeVex;

import java.util.ArrayList;

//
// Interface
//
public interface DropboxSyncCallback
{
	void OnComplete(int syncFlags, int requestId, ArrayList<Exception> exceptionsList);
}
