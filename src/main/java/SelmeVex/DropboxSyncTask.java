/*
 * Describes one planned sync action that is kept in the helper's task list: the file name, a
 * file-type bit flag, an action code, a status and, when known, the Dropbox metadata.
 */
package SelmeVex;

import com.dropbox.core.v2.files.FileMetadata;

import java.util.Objects;

public class DropboxSyncTask
{

	public FileMetadata dbxMetadata;
	//store file name locally for processing sync tasks
	public String fileName;
	public int taskType, fileType;
	public int taskStatus;
	
	
	/**
	 * Matches on file type, name and action only, ignoring metadata and status, so a task whose
	 * status has changed still equals its earlier copy.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof DropboxSyncTask)) { return false; }
		DropboxSyncTask aTask;
		aTask = (DropboxSyncTask) obj;
		if (aTask.fileType != fileType) { return false; }
		if (!Objects.equals(aTask.fileName, fileName)) { return false; }
		if (aTask.taskType != taskType) { return false; }
		return true;
	}
	
	
	@Override
	public String toString() {
		String fileTypeStr = null;
		String taskTypeStr = null;
		
		
		switch (fileType) {
			case 1: fileTypeStr = "Highlight"; break;
			case 2: fileTypeStr = "Bookmark"; break;
			case 4: fileTypeStr = "Places"; break;
			case 8: fileTypeStr = "Note"; break;
			case 32: fileTypeStr = "Stack"; break;
			case 64: fileTypeStr = "Paper"; break;
			case 16: fileTypeStr = "UserTool"; break;
		}
		
		
		switch (taskType) {
			case 0: taskTypeStr = "Download"; break;
			case 1: taskTypeStr = "Upload"; break;
			case 2: taskTypeStr = "Sync"; break;
			case 3: taskTypeStr = "DeleteLocal"; break;
		}
		
		return fileName + " {" + fileTypeStr + " : " + taskTypeStr + "}";
	}
	
}
