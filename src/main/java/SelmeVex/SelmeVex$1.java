package SelmeVex;

import AndroidLogger.AndroidLogger_2;

import com.dropbox.core.v2.files.DeletedMetadata;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.FolderMetadata;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;

import java.io.File;
import java.math.BigDecimal;
import java.util.Map;

import galveFen.SettingsManager;

/**
 * Holds the state for one file type's folder listing; the fields are reused for every entry, so
 * each value only holds until the next entry.
 */
final class SelmeVex$1
{
	public int taskType;
	public File testFile;
	public double localLastModifiedTime;
	public String localPath;
	public int fileType;
	
	public DropboxSyncTask dbxSyncTask;
	public SelmeVex_2 $self;
	public double lastSyncTime;
	
	public boolean isMyPlacesFile;
	public double remoteLastModifiedTime;
	public String remoteFileName;
	public File localFile;
	public long localLastModifiedTime64;
	public long lastSyncTime64, remoteLastModifiedTime64;
	
	@SuppressWarnings("unchecked")
	public void $BuildSyncTasksForFiletype$b__0(ListFolderResult res)
	{
		// 0.0 is the default handed to GetPreference when no last sync time is stored.
		lastSyncTime = 0.0;
		
		//load the last sync time
		lastSyncTime = SettingsManager.GetInstance().GetPreference("DropboxLastSyncTime", lastSyncTime);
		
		//compare the remote and local last modified times against the last sync time
		//if only the remote file is newer, download the remote file
		//if both files have been modified since the last sync, conflict
		//if only the local file is newer, need to upload the file
		//if the entry is deletedMetadata instead, need to delete the local file
		
		for (Metadata file : res.getEntries()) {
			
			if (file instanceof DeletedMetadata) {
				
				testFile = new File($self.GetLocalPathForFiletype(fileType) + zenroVio.__Global.kPathSeparator + file.getName());
				
				//if the path doesn't exist locally, we don't need to try and remove it
				//or if it is the current local highlights file
				//or if the file is ignored for this file type
				if (testFile.exists()) {
					if (!(zalraRel.__Global.gHiliteInfo.fTheFile.fFileName.equalsIgnoreCase(file.getName()))) {
						remoteFileName = file.getName();
						if (!BuildSyncTasksForFiletype$CheckIgnoreFileOnSync(remoteFileName)) {
							//status 2: deleted
							$self.UpdateLocalFileStatus(fileType, file.getName(), 2, false);
							dbxSyncTask = new DropboxSyncTask();
							dbxSyncTask.fileName = file.getName();
							dbxSyncTask.dbxMetadata = null;
							dbxSyncTask.fileType = fileType;
							//task type 3: delete local
							dbxSyncTask.taskType = 3;
							dbxSyncTask.taskStatus = 0;
							$self.fSyncTasks.add(dbxSyncTask);
							
						}
					}
				}
			}
			else if (file instanceof FileMetadata) {
				
				remoteFileName = ((FileMetadata) file).getName();
				
				if (!BuildSyncTasksForFiletype$CheckIgnoreFileOnSync(remoteFileName)) {
					//update the status of the remote file in the helper (status 1: synced)
					$self.UpdateLocalFileStatus(fileType, remoteFileName, 1, false);
					localFile = new File(localPath + zenroVio.__Global.kPathSeparator + remoteFileName);
					
					// File.lastModified() gives 0 when the local file is missing, so the local
					// time is the conversion of zero milliseconds.
					localLastModifiedTime = lanroRo.__Global.JavaTimeToCFAbsoluteTime(localFile.lastModified());
					remoteLastModifiedTime = lanroRo.__Global.JavaTimeToCFAbsoluteTime(((FileMetadata) file).getClientModified().getTime());
					
					//we only really care about seconds, truncate off any subseconds
					lastSyncTime64 = BigDecimal.valueOf(lastSyncTime).longValue();
					remoteLastModifiedTime64 = BigDecimal.valueOf(remoteLastModifiedTime).longValue();
					localLastModifiedTime64 = BigDecimal.valueOf(localLastModifiedTime).longValue();
					
					//check to see if the local file needs to be updated, checked in, or there is a conflict
					//task types: 0 download, 1 upload, 2 resolve conflict
					taskType = -1;
					//a conflict on My Places is resolved by downloading the remote copy
					isMyPlacesFile = (remoteFileName.equalsIgnoreCase("My Places.apref"));
					// Comparisons are strict, so a time equal to the last sync counts as
					// unchanged. Remote and local both newer gives 2, or 0 for My Places. Only
					// remote newer gives 0, only local newer gives 1, and neither newer leaves -1.
					if (remoteLastModifiedTime64 > lastSyncTime64) {
						if (localLastModifiedTime64 > lastSyncTime64) {
							if (isMyPlacesFile) {
								taskType = 0;
							}
							else {
								taskType = 2;
							}
						}
						else {
							taskType = 0;
						}
					}
					else {
						if (localLastModifiedTime64 > lastSyncTime64) {
							if (taskType==-1) {
								taskType = 1;
							}
						}
					}
					// -1 means there is nothing to do for this file.
					if (taskType != -1) {
						dbxSyncTask = new DropboxSyncTask();
						dbxSyncTask.fileName = remoteFileName;
						dbxSyncTask.dbxMetadata = (FileMetadata) file;
						dbxSyncTask.fileType = fileType;
						dbxSyncTask.taskType = taskType;
						dbxSyncTask.taskStatus = 0;
						$self.fSyncTasks.add(dbxSyncTask);
					}
				} //end ignore sync file
			}
			else if (file instanceof FolderMetadata)
			{
				//nothing to do for folders
			}
			else
			{
				// Entries of any other kind are logged and skipped.
				AndroidLogger_2.Log(3, "accord-dbx", "Unknown item type: " + file.getPathLower());
			}
			
		} //end for each file loop
		
		//check to see if any local files need to be uploaded because no remote files are on Dropbox
		for (Object entry : $self.fLocalFilesStatus.get(fileType).entrySet())
		{
			// Assumes the status map holds String keys and Integer values.
			Map.Entry<String, Integer> item = (Map.Entry<String, Integer>) entry;
			Integer value = item.getValue();
			//if local file that has not been synced (status 0), create a sync task to upload the file
			if (value != null && value.intValue() == 0)
			{
				dbxSyncTask = new DropboxSyncTask();
				dbxSyncTask.fileName = item.getKey();
				dbxSyncTask.dbxMetadata = null;
				dbxSyncTask.fileType = fileType;
				dbxSyncTask.taskType = 1;
				dbxSyncTask.taskStatus = 0;
				$self.fSyncTasks.add(dbxSyncTask);
			}
		} //end check to see if any local files need to be uploaded
		
		// This must be cleared before AreAllSyncTasksBuilt is called, so the last file type to
		// finish starts the processing.
		$self.fIsBuildingSyncTasks.put(fileType, false);

		//if all sync tasks built, run them
		if ($self.AreAllSyncTasksBuilt()) {
			$self.ProcessAllSyncTasks();
		}
	}
	
	
	/**
	 * Returns true to skip the file. File types other than 2 and 4 never skip anything.
	 */
	public boolean BuildSyncTasksForFiletype$CheckIgnoreFileOnSync(String fileName)
	{
		//@ TODO@ set the file name constants somewhere
		boolean ignoreSync = false;
		if (fileType == 2) {
			//bookmarks: only the bookmarks file is synced
			ignoreSync = true;
			if (fileName.equalsIgnoreCase("Bookmarks.apref")) {
				ignoreSync = false;
			}
		}
		else if (fileType == 4) {
			//places: only the My Places file is synced
			ignoreSync = true;
			if (fileName.equalsIgnoreCase("My Places.apref")) {
				ignoreSync = false;
			}
		}
		return ignoreSync;
	}
	
}
