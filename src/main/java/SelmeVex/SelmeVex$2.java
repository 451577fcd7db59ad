package SelmeVex;

import com.dropbox.core.v2.files.ListFolderResult;

/**
 * Sends list-folder results to the per-filetype handler and errors to the helper itself.
 */
final class SelmeVex$2 implements DropboxListFoldersCallback
{
	final SelmeVex$1 folderHandler;
	final SelmeVex_2 helper;

	public SelmeVex$2(SelmeVex$1 folderHandler, SelmeVex_2 helper) {
		this.folderHandler = folderHandler;
		this.helper = helper;
	}

	@Override
	public final void OnError(Exception e)
	{
		helper.$BuildSyncTasksForFiletype$b__1(e);
		// A failed listing still counts as built, so the other types' tasks run and the sync ends.
		helper.fIsBuildingSyncTasks.put(folderHandler.fileType, false);
		if (helper.AreAllSyncTasksBuilt()) {
			helper.ProcessAllSyncTasks();
		}
	}

	@Override
	public final void OnLoaded(ListFolderResult res)
	{
		folderHandler.$BuildSyncTasksForFiletype$b__0(res);
	}
}
