/*
 * When a step for a task completes, merges the staged Dropbox copy into the local file, uploads
 * the result, then marks the task done and checks whether the whole sync has finished. requestId
 * serves as the task's index into fSyncTasks.
 */
package SelmeVex;

import java.io.File;
import java.util.ArrayList;

final class SelmeVex$3
{
	public String localPath, localDbxCopyPath, remotePath;
	public File mergeFile1, mergeFile2;
	
	public SelmeVex_2 $self;
	
	public void $ProcessAllSyncTasks$b__2(int syncFlags, int requestId, ArrayList<Exception> exceptionList)
	{
		DropboxSyncTask task;
		task = $self.fSyncTasks.get(requestId);
		localPath = $self.GetLocalPathForFiletype(task.fileType) + zenroVio.__Global.kPathSeparator + task.fileName;
		localDbxCopyPath = $self.GetLocalDropboxPath() + zenroVio.__Global.kPathSeparator + $self.GetLocalFolderNameForFiletype(task.fileType) + zenroVio.__Global.kPathSeparator + task.fileName;
		
		//merge the local file with the downloaded Dropbox copy, then upload the result
		mergeFile1 = new File(localPath);
		mergeFile2 = new File(localDbxCopyPath);
		// The merge must run before UploadFile so that the uploaded file contains both sides'
		// changes.
		$self.MergeFiles(mergeFile1, mergeFile2, task.fileType);
		remotePath = $self.GetRemotePathForFiletype(task.fileType);
		
		$self.UploadFile(localPath, remotePath, $self.fSyncTasks.get(requestId).fileType, requestId, new SelmeVex$7(this));
	}
	
	public void $ProcessAllSyncTasks$b__3(int syncFlagsUploads, int requestIdUpload, ArrayList<Exception> exceptionListUploads)
	{
		// Status 2 marks the task finished before the completion check runs.
		$self.fSyncTasks.get(requestIdUpload).taskStatus = 2;
		$self.UpdateProgressMessage();
		//now check if the sync has completed
		$self.CheckIfSyncCompleted();
	}
	
}
