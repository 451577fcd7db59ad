/*
 * Runs a Dropbox sync of highlight, bookmark and My Places files for the flag bits a caller
 * requests. Sync resets the per-run state, marks each requested type as building, shows a modal
 * progress dialog, clears the local Dropbox staging folder and starts one background folder
 * listing per type. ProcessAllSyncTasks then launches the downloads, uploads and deletes in
 * fSyncTasks, passing each task's list index as its request id so the asynchronous handlers can
 * mark that task complete. Once every task reaches status 2, HandleSyncCompleted stores the sync
 * time if no error was recorded and moves cleanup to the disk IO thread.
 */
package SelmeVex;

import AndroidLogger.AndroidLogger_2;

import AppContext.AppContext_2;

import Remobjects.Elements.System.VarParameter;
import Remobjects.Elements.System.__Global;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dropbox.core.android.Auth;
import com.dropbox.core.v2.files.FileMetadata;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import zalviVan.TFile;

import galveFen.SettingsManager;

/****************************************************************************************
 * Class: SelmeVex_2
 *   This is more or less a Sync Manager that talks to
 *   DropboxClientFactory for all Dropbox operations.
 *
 *   File types / sync flags: 1 = highlights, 2 = bookmarks, 4 = My Places
 *   (8, 16, 32 and 64 are requested flags without a sync path here).
 *   Task types: 0 = download to local folder, 1 = upload,
 *   2 = download to the local Dropbox folder, 3 = delete local file.
 *   Task status: 1 = in progress, 2 = complete.
 ****************************************************************************************/

@SuppressWarnings("WeakerAccess")
public class SelmeVex_2 {

    /**
     * Tag used for every log line written by this class.
     */
    private static final String LOG_TAG = "accord-dbx";
    /**
     * Passed to Auth.startOAuth2Authentication to identify the app when the Dropbox sign-in
     * starts.
     */
    private static final String DROPBOX_APP_KEY = "YOUR_DROPBOX_APP_KEY";

    /**
     * Preference key under which the OAuth 2 token is kept, so later runs skip the sign-in.
     */
    private static final String ACCESS_TOKEN_PREF = "DropboxAccessToken";

    /**
     * Request code for the storage permission request; it comes back in the permission result
     * callback and tells that result apart from others.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    private static final String HIGHLIGHTS_FOLDER_NAME = "Highlights";
    private static final String PREFERENCES_FOLDER_NAME = "PreferencesUser";
    private static final String REMOTE_PREFERENCES_FOLDER_NAME = "Accordance Preferences";

    /////////////////////////////////////////////////////////////////////////////////////////////////////


    int fRequestedSyncFlags;
    /**
     * Reset to 0 at the start of each Sync run.
     */
    int fCompletedSyncFlags;
    /**
     * Tasks for the current run; a task's index here is its request id, so entries must not be
     * removed or reordered while transfers are in flight.
     */
    ArrayList<DropboxSyncTask> fSyncTasks;
    /**
     * Maps each sync flag to true while its remote listing is still being turned into tasks.
     */
    HashMap<Integer, Boolean> fIsBuildingSyncTasks;
    /**
     * Per file type, maps a local file name to a status; each local file is seeded with 0 before
     * the remote listing starts.
     */
    HashMap<Integer, HashMap<String, Integer>> fLocalFilesStatus;

    /**
     * Kept for the whole run so completion code can report to the caller after the asynchronous
     * work ends.
     */
    DropboxSyncCallback fCallback;
    ProgressDialog fProgressDialog = null;
    /**
     * Created lazily by RecordError; an empty or null list is what allows HandleSyncCompleted to
     * save a new last-sync time.
     */
    ArrayList<Exception> fExceptionsList = null;


    // ////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  Sync Operations
    //
    // ////////////////////////////////////////////////////////////////////////////////////////////

    public void Sync(int syncFlags, DropboxSyncCallback callback) {
        // First retrieve the OAuth 2 access token.
        final String accessToken = GetAccessToken();
        // A null token means nothing was stored and the OAuth flow has not supplied one; the run
        // stops here without calling the callback.
        if (accessToken == null) {
            AndroidLogger_2.Log(4, LOG_TAG, "Inavlid access token in SelmeVex.Sync");
            return;
        }

        // Any set bit among 1 to 64 starts a run; with none set the callback hears OnComplete(0,
        // -1, null) right away and no dialog or state is touched.
        if (AreAnyFlagsSet(syncFlags)) {
            fRequestedSyncFlags = syncFlags;
            fCompletedSyncFlags = 0;
            fCallback = callback;
            fSyncTasks = new ArrayList<DropboxSyncTask>();
            fIsBuildingSyncTasks = new HashMap<Integer, Boolean>();
            fLocalFilesStatus = new HashMap<Integer, HashMap<String, Integer>>();

            // Must come before StartSyncs so every requested type is already marked as building
            // before any listing can finish.
            DetermineSyncTypes();
            InitProgressDialog();
            DropboxClientFactory.Init(accessToken);
            // Empties the staging folder that conflict downloads (task type 2) write into, so
            // files from an earlier run cannot be taken for fresh remote copies.
            ClearLocalDropboxFolder();
            StartSyncs();
        } else {
            if (callback != null) {
                callback.OnComplete(0, -1, null);
            }
        }
    }

    boolean AreAnyFlagsSet(int syncFlags) {
        // The mask is 127, so only the low seven bits count: 5 (1|4) gives true, while 128 gives
        // false.
        return (syncFlags & (1 | 2 | 4 | 8 | 16 | 32 | 64)) != 0;
    }

    void InitProgressDialog() {
        // Uses the UI context, so Sync must be called where a dialog can be shown.
        fProgressDialog = new ProgressDialog(AppContext_2.GetUIContext());
        fProgressDialog.setMessage("Syncing");
        // Not cancelable, so the user cannot dismiss it while transfers are still running.
        fProgressDialog.setCancelable(false);
        fProgressDialog.show();
    }

    void DetermineSyncTypes() {
        // Every known flag gets an entry, true only when requested; AreAllSyncTasksBuilt treats
        // false and missing entries alike.
        fIsBuildingSyncTasks.put(2, false);
        if ((fRequestedSyncFlags & 2) > 0) {
            fIsBuildingSyncTasks.put(2, true);
        }

        fIsBuildingSyncTasks.put(4, false);
        if ((fRequestedSyncFlags & 4) > 0) {
            fIsBuildingSyncTasks.put(4, true);
        }

        fIsBuildingSyncTasks.put(1, false);
        if ((fRequestedSyncFlags & 1) > 0) {
            fIsBuildingSyncTasks.put(1, true);
        }

        fIsBuildingSyncTasks.put(64, false);
        if ((fRequestedSyncFlags & 64) > 0) {
            fIsBuildingSyncTasks.put(64, true);
        }

        fIsBuildingSyncTasks.put(32, false);
        if ((fRequestedSyncFlags & 32) > 0) {
            fIsBuildingSyncTasks.put(32, true);
        }

        fIsBuildingSyncTasks.put(8, false);
        if ((fRequestedSyncFlags & 8) > 0) {
            fIsBuildingSyncTasks.put(8, true);
        }

        fIsBuildingSyncTasks.put(16, false);
        if ((fRequestedSyncFlags & 16) > 0) {
            fIsBuildingSyncTasks.put(16, true);
        }
    }

    void StartSyncs() {
        // Types start in the order 2, 4, 1, 64, 32, 8, 16, matching DetermineSyncTypes and
        // AreAllSyncTasksBuilt.
        if ((fRequestedSyncFlags & 2) > 0) {
            StartSyncForFiletype(2);
        }

        if ((fRequestedSyncFlags & 4) > 0) {
            StartSyncForFiletype(4);
        }

        if ((fRequestedSyncFlags & 1) > 0) {
            StartSyncForFiletype(1);
        }

        if ((fRequestedSyncFlags & 64) > 0) {
            StartSyncForFiletype(64);
        }

        if ((fRequestedSyncFlags & 32) > 0) {
            StartSyncForFiletype(32);
        }

        if ((fRequestedSyncFlags & 8) > 0) {
            StartSyncForFiletype(8);
        }

        if ((fRequestedSyncFlags & 16) > 0) {
            StartSyncForFiletype(16);
        }
    }

    void StartSyncForFiletype(int filetype) {

        // Flags without a case below (8, 16, 32, 64) reach BuildSyncTasksForFiletype with both
        // paths still null and get no entry in fLocalFilesStatus.
        String remote_Path = null;
        String local_Path = null;

        switch(filetype) {
            case 1: {
                remote_Path = __Global.op_Addition(zenroVio.__Global.kPathSeparator, HIGHLIGHTS_FOLDER_NAME);
                local_Path = GetLocalPathForFiletype(1);

                // Initialize fLocalFilesStatus for .hlt files
                fLocalFilesStatus.put(filetype, new HashMap<String, Integer>());

                // Each .hlt file in user folder 1 is seeded with status 0 and forcePut true, so it
                // exists in the map even before any task touches it.
                ArrayList<String> aFileList = zalviVan.__Global.GetFilenamesInFolder(SettingsManager.GetInstance().GetUserFolder(1),
                        "hlt", true);
                if (aFileList != null) {
                    for (String aFile : aFileList) {
                        UpdateLocalFileStatus(filetype, aFile, 0, true);
                    }
                }
            }
            break;

            case 4: {
                // My Places shares the remote preferences folder with bookmarks; the two types are
                // told apart only by the local file name kept below.
                remote_Path = __Global.op_Addition(zenroVio.__Global.kPathSeparator, REMOTE_PREFERENCES_FOLDER_NAME);
                local_Path = GetLocalPathForFiletype(4);

                // Initialize fLocalFilesStatus for .apref files
                fLocalFilesStatus.put(filetype, new HashMap<String, Integer>());

                ArrayList<String> aFileList = zalviVan.__Global.GetFilenamesInFolder(SettingsManager.GetInstance().GetUserFolder(0),
                        "apref", true);
                if (aFileList != null) {
                    for (String aFile : aFileList) {
                        // The name match ignores case, so "my places.APREF" is kept too; any other
                        // .apref file is left out of this type's status map.
                        if (aFile.equalsIgnoreCase("My Places.apref")) {
                            UpdateLocalFileStatus(filetype, aFile, 0, true);
                        }
                    }
                }
            }
            break;

            case 2: {
                // Same remote folder and local user folder 0 as type 4, filtered here to the
                // bookmarks file alone.
                remote_Path = __Global.op_Addition(zenroVio.__Global.kPathSeparator, REMOTE_PREFERENCES_FOLDER_NAME);
                local_Path = GetLocalPathForFiletype(2);

                // Initialize fLocalFilesStatus for .apref files
                fLocalFilesStatus.put(filetype, new HashMap<String, Integer>());

                ArrayList<String> aFileList = zalviVan.__Global.GetFilenamesInFolder(SettingsManager.GetInstance().GetUserFolder(0),
                        "apref", true);
                if (aFileList != null) {
                    for (String aFile : aFileList) {
                        if (aFile.equalsIgnoreCase("Bookmarks.apref")) {
                            UpdateLocalFileStatus(filetype, aFile, 0, true);
                        }
                    }
                }
            }
            break;

        }

        BuildSyncTasksForFiletype(filetype, remote_Path, local_Path);
    }


    /**
     * Lists the remote folder in the background. The listing is turned into sync tasks for
     * fileType, and the last type to be built starts processing.
     */
    void BuildSyncTasksForFiletype(final int fileType, final String remotePath, final String localPath) {
        // The handler carries this instance, the type and the local path into the listing's
        // completion code.
        SelmeVex$1 folderHandler = new SelmeVex$1();
        folderHandler.$self = this;
        folderHandler.fileType = fileType;
        folderHandler.localPath = localPath;
        // The listing runs in the background, so this returns before any task for the type exists.
        new AsyncListFoldersTask(DropboxClientFactory.GetClient(), new SelmeVex$2(folderHandler, this)).execute(remotePath);
    }

    void DownloadFile(final FileMetadata theFile, final String localPath, final int fileType,
                      final int requestId, final DropboxSyncCallback callback) {
        // The handler holds the request id, so completion can mark fSyncTasks at that index.
        SelmeVex$8 handler = new SelmeVex$8();
        handler.$self = this;
        handler.fileType = fileType;
        handler.requestId = requestId;
        handler.callback = callback;
        new AsyncDownloadFileTask(localPath, DropboxClientFactory.GetClient(), new SelmeVex$9(handler, handler)).execute(theFile);
    }

    void UploadFile(String localFullPath, String remoteFolderPath, final int fileType,
                    final int requestId, final DropboxSyncCallback callback) {
        // Same setup as DownloadFile; the uploaded file keeps its name inside remoteFolderPath.
        SelmeVex$10 handler = new SelmeVex$10();
        handler.$self = this;
        handler.fileType = fileType;
        handler.requestId = requestId;
        handler.callback = callback;
        new AsyncUploadFileTask(DropboxClientFactory.GetClient(), new SelmeVex$11(handler, handler)).execute(localFullPath, remoteFolderPath);
    }

    /**
     * Failure path for a folder listing: the error goes into fExceptionsList, which later stops
     * HandleSyncCompleted from saving a new sync time.
     */
    void $BuildSyncTasksForFiletype$b__1(Exception e) {
        RecordError(e);
        AndroidLogger_2.Log(4, LOG_TAG, "Failed to get folder list.");
    }

    void ProcessAllSyncTasks() {
        // With no tasks, no transfer callback will ever fire, so completion has to be run here.
        if (fSyncTasks.size() == 0) {
            HandleSyncCompleted();
            return;
        }

        LogAllSyncTasks();
        UpdateProgressMessage();

        // The loop index is passed as requestId. The completion handlers later use it to index fSyncTasks.
        for (int iCntr = 0, numRemainingTask = fSyncTasks.size() - 1; iCntr <= numRemainingTask; iCntr ++) {
            // Each task goes to status 1 before its transfer starts, so GetNumSyncTasksRemaining
            // counts it until a handler sets 2.
            DropboxSyncTask dbxSyncTask = fSyncTasks.get(iCntr);

            switch (fSyncTasks.get(iCntr).taskType) {
                case 0: {
                    fSyncTasks.get(iCntr).taskStatus = 1;
                    String localPath = GetLocalPathForFiletype(dbxSyncTask.fileType);
                    DownloadFile(dbxSyncTask.dbxMetadata, localPath, dbxSyncTask.fileType, iCntr,
                            new SelmeVex$4(this));
                }
                break;

                case 2: {
                    fSyncTasks.get(iCntr).taskStatus = 1;
                    // Conflict downloads go to the staging folder, for example files/<managed
                    // folder 1>/Dropbox/Highlights for type 1 or .../Dropbox/PreferencesUser for
                    // types 2 and 4, rather than over the user's file.
                    String localPath = __Global.op_Addition(GetLocalDropboxPath(), zenroVio.__Global.kPathSeparator);
                    localPath = __Global.op_Addition(localPath, GetLocalFolderNameForFiletype(dbxSyncTask.fileType));
                    // A conflict: the Dropbox copy is merged into the local file, which is then uploaded.
                    SelmeVex$3 conflictHandler = new SelmeVex$3();
                    conflictHandler.$self = this;
                    DownloadFile(dbxSyncTask.dbxMetadata, localPath, dbxSyncTask.fileType, iCntr,
                            new SelmeVex$6(conflictHandler));
                }
                break;

                case 1: {
                    fSyncTasks.get(iCntr).taskStatus = 1;
                    // The upload source is the user folder path plus the task's file name; the
                    // target is the remote folder for the type.
                    String localPath = GetLocalPathForFiletype(dbxSyncTask.fileType);
                    localPath = __Global.op_Addition(localPath, zenroVio.__Global.kPathSeparator);
                    localPath = __Global.op_Addition(localPath, dbxSyncTask.fileName);
                    String remotePath = GetRemotePathForFiletype(dbxSyncTask.fileType);
                    UploadFile(localPath, remotePath, dbxSyncTask.fileType, iCntr,
                            new SelmeVex$5(this));
                }
                break;

                // Deleting is synchronous, so the task is done at once; whether delete succeeds is
                // not checked.
                case 3: {
                    fSyncTasks.get(iCntr).taskStatus = 1;
                    String localPath = GetLocalPathForFiletype(dbxSyncTask.fileType);
                    localPath = __Global.op_Addition(localPath, zenroVio.__Global.kPathSeparator);
                    localPath = __Global.op_Addition(localPath, dbxSyncTask.fileName);
                    File localFile = new File(localPath);
                    if (localFile.exists()) {
                        localFile.delete();
                    }

                    fSyncTasks.get(iCntr).taskStatus = 2;
                }
            }
        }

        // Needed when every task was a local delete: no asynchronous handler would then call the
        // completion check.
        CheckIfSyncCompleted();
    }

    void MergeFiles(File localFile, File remoteFile, int fileType) {
        // The merge helpers receive their own VarParameter wrapping this value.
        Boolean outDidMerge = false;
        SettingsManager theSettingsManager = SettingsManager.GetInstance();
        double aLastSyncTime;

        switch (fileType) {
            case 1:
                // The merge gets the time of the last error-free sync, or 0.0 if none was ever
                // saved.
                aLastSyncTime = theSettingsManager.GetPreference("DropboxLastSyncTime", 0.0);
                zalraRel.__Global.SyncHiliteFiles(new TFile(localFile), new TFile(remoteFile), aLastSyncTime, new VarParameter<Boolean>(outDidMerge));

                // Copy the merged result over the remote copy.
                try {
                    // The merged local file overwrites the downloaded copy in the staging folder;
                    // a copy failure is only logged, not added to fExceptionsList.
                    zalviVan.__Global.CopyFileFromTo(localFile.getAbsolutePath(), remoteFile.getAbsolutePath());
                } catch (Exception e) {
                    AndroidLogger_2.Log(4, LOG_TAG, __Global.op_Addition(__Global.op_Addition(__Global.op_Addition("Error copying hlt file (",
                            localFile.getAbsolutePath()), "): "), e.getMessage()));
                }
                break;

            case 2:
                // Bookmarks follow the same merge-then-copy steps as highlights; type 4 has no
                // case here, so nothing is merged for it.
                aLastSyncTime = theSettingsManager.GetPreference("DropboxLastSyncTime", 0.0);
                elleNo.__Global.SyncBookmarkFiles(new TFile(localFile), new TFile(remoteFile), aLastSyncTime, new VarParameter<Boolean>(outDidMerge));

                // Copy the merged result over the remote copy.
                try {
                    zalviVan.__Global.CopyFileFromTo(localFile.getAbsolutePath(), remoteFile.getAbsolutePath());
                } catch (Exception e) {
                    AndroidLogger_2.Log(4, LOG_TAG, __Global.op_Addition(__Global.op_Addition(__Global.op_Addition("Error copying bookmarks file (",
                            localFile.getAbsolutePath()), "): "), e.getMessage()));
                }
                break;
        }
    }

    void $ProcessAllSyncTasks$b__0(int syncFlags, final int requestId, ArrayList<Exception> exceptionList) {
        // requestId is the loop index from ProcessAllSyncTasks, so it points to the same task that
        // started the transfer.
        fSyncTasks.get(requestId).taskStatus = 2;
        UpdateProgressMessage();
        CheckIfSyncCompleted();
    }

    /**
     * Same steps as $ProcessAllSyncTasks$b__0.
     */
    void $ProcessAllSyncTasks$b__1(int syncFlags, final int requestId, ArrayList<Exception> exceptionList) {
        fSyncTasks.get(requestId).taskStatus = 2;
        UpdateProgressMessage();
        CheckIfSyncCompleted();
    }

    /**
     * Reports true for a null or empty list, so a run that built no tasks counts as finished.
     */
    boolean AreAllSyncTasksCompleted() {

        if (fSyncTasks == null || fSyncTasks.size() == 0) {
            return true;
        }

        for (DropboxSyncTask aTask : fSyncTasks) {
            if (aTask.taskStatus != 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts every task not yet at status 2, whether queued (0) or in progress (1).
     */
    int GetNumSyncTasksRemaining() {
        int aRemainingCount = 0;

        for (DropboxSyncTask aTask : fSyncTasks) {
            if (aTask.taskStatus != 2) {
                aRemainingCount++;
            }
        }
        return aRemainingCount;
    }


    /**
     * Returns false while any requested type's listing is still being turned into tasks; keys that
     * are missing count as built.
     */
    boolean AreAllSyncTasksBuilt() {
        if (fIsBuildingSyncTasks.containsKey(2)) {
            if (fIsBuildingSyncTasks.get(2)) {
                return false;
            }
        }

        if (fIsBuildingSyncTasks.containsKey(4)) {
            if (fIsBuildingSyncTasks.get(4)) {
                return false;
            }
        }

        if (fIsBuildingSyncTasks.containsKey(1)) {
            if (fIsBuildingSyncTasks.get(1)) {
                return false;
            }
        }

        if (fIsBuildingSyncTasks.containsKey(64)) {
            if (fIsBuildingSyncTasks.get(64)) {
                return false;
            }
        }

        if (fIsBuildingSyncTasks.containsKey(32)) {
            if (fIsBuildingSyncTasks.get(32)) {
                return false;
            }
        }

        if (fIsBuildingSyncTasks.containsKey(8)) {
            if (fIsBuildingSyncTasks.get(8)) {
                return false;
            }
        }

        if (fIsBuildingSyncTasks.containsKey(16)) {
            if (fIsBuildingSyncTasks.get(16)) {
                return false;
            }
        }

        return true;
    }

    void CheckIfSyncCompleted() {
        if (AreAllSyncTasksCompleted()) {
            HandleSyncCompleted();
        }
    }

    void HandleSyncCompleted()  {
        // The last-sync time is written only after an error-free run, so a failed run makes the
        // next merge compare against the older time.
        if (fExceptionsList == null || fExceptionsList.size() == 0) {
            double syncTime = lanroRo.__Global.JavaTimeToCFAbsoluteTime(System.currentTimeMillis());
            SettingsManager.GetInstance().SetPreference("DropboxLastSyncTime", syncTime);
        }

        // Cleanup and the reloads run on the disk IO thread; the dialog is closed and the final
        // callback made on the main thread after them.
        SelmeVex$12 completion = new SelmeVex$12();
        completion.$self = this;
        aldaLia.__Global.RunOnDiskIOThread(new SelmeVex$13(completion));
    }

    void LogAllSyncTasks() {
        for (DropboxSyncTask aTask : fSyncTasks) {
            AndroidLogger_2.Log(0, LOG_TAG, aTask.toString());
        }
    }

    /**
     * With forcePut false, only names already in the map change; for example, an update for a file
     * seeded by StartSyncForFiletype applies, but one for a file never seen is ignored.
     */
    void UpdateLocalFileStatus(int filetype, String filename, int status, boolean forcePut) {
        if (forcePut || fLocalFilesStatus.get(filetype).containsKey(filename)) {
            fLocalFilesStatus.get(filetype).put(filename, status);
        }
    }

    /**
     * Returns -1 for a name never recorded and 0 for a recorded name with a null value; it expects
     * the type's map to exist, which StartSyncForFiletype creates only for types 1, 2 and 4.
     */
    int GetLocalFileStatus(int filetype, String filename) {
        if (fLocalFilesStatus.get(filetype).containsKey(filename)) {
            Integer statusVal = fLocalFilesStatus.get(filetype).get(filename);
            return statusVal != null ? statusVal : 0;
        }
        return -1;
    }

    void UpdateProgressMessage() {
        // With three tasks left the text reads "Syncing", a line break, then "3 tasks remaining";
        // exactly one left uses the singular wording.
        if (fSyncTasks != null && fSyncTasks.size() > 0) {
            int numRemaining = this.GetNumSyncTasksRemaining();
            if (numRemaining == 1) {
                if (fProgressDialog != null) {
                    fProgressDialog.setMessage(__Global.op_Addition(__Global.op_Addition("Syncing", System.lineSeparator()), "1 task remaining"));
                }
            }  else {
                if (fProgressDialog != null) {
                    fProgressDialog.setMessage(__Global.op_Addition(__Global.op_Addition(__Global.op_Addition("Syncing", System.lineSeparator()), Integer.valueOf(numRemaining)), " tasks remaining"));
                }
            }
        } else {
            // A null or empty task list shows the plain "Syncing" text.
            if (fProgressDialog != null) {
                fProgressDialog.setMessage("Syncing");
            }
        }
    }

    void RecordError(Exception e) {
        if (fExceptionsList == null) {
            fExceptionsList = new ArrayList<Exception>();
        }
        fExceptionsList.add(e);
    }

    String GetLocalDropboxPath() {
        SettingsManager theSettingsManager = SettingsManager.GetInstance();

        String filesDir = theSettingsManager.GetFilesFolder().getAbsolutePath();
        // The staging folder sits under the files folder, inside the folder named at index 1 of
        // mManagedFoldersArray, in a subfolder called Dropbox.
        String accordFilesDir = theSettingsManager.mManagedFoldersArray[1].fFolderName;
        String localDropboxPath = __Global.op_Addition(__Global.op_Addition(__Global.op_Addition(__Global.op_Addition(filesDir, zenroVio.__Global.kPathSeparator), accordFilesDir), zenroVio.__Global.kPathSeparator), "Dropbox");

        return localDropboxPath;
    }

    String GetLocalFolderNameForFiletype(int fileType) {
        String folderName = null;

        switch (fileType) {

            case 1:
                // Types 2 and 4 share one local staging folder name, while remotely they use
                // REMOTE_PREFERENCES_FOLDER_NAME; any other type gives null.
                folderName = HIGHLIGHTS_FOLDER_NAME;
            break;

            case 2:
            case 4:
                folderName = PREFERENCES_FOLDER_NAME;
            break;
        }

        return folderName;
    }

    String GetLocalPathForFiletype(int fileType) {
        String filePath = null;

        switch (fileType) {
            case 1: {
                // The path is the folder's URI turned into a string; types other than 1, 2 and 4
                // give null.
                filePath = SettingsManager.GetInstance().GetUserFolder(1).fFileURI.toString();
            }
            break;

            case 2:
            case 4: {
                filePath = SettingsManager.GetInstance().GetUserFolder(0).fFileURI.toString();
            }
            break;
        }

        return filePath;
    }

    String GetRemotePathForFiletype(int fileType) {
        String remotePath = null;

        switch (fileType) {

            case 1: {
                // Built the same way as in StartSyncForFiletype, so uploads land in the folder
                // that was listed.
                remotePath = __Global.op_Addition(zenroVio.__Global.kPathSeparator, HIGHLIGHTS_FOLDER_NAME);
            }
            break;

            case 2:
            case 4: {
                remotePath = __Global.op_Addition(zenroVio.__Global.kPathSeparator, REMOTE_PREFERENCES_FOLDER_NAME);
            }
            break;
        }

        return remotePath;
    }



    void ClearLocalDropboxFolder() {
        // Only the contents are removed; the Dropbox staging folder itself stays in place.
        File localDropboxFolder = new File(GetLocalDropboxPath());
        DeleteDir(localDropboxFolder);
    }

    // Deletes everything below dir; dir itself is kept.
    void DeleteDir(File dir) {
        File[] files;

        // listFiles gives null for a plain file or a missing folder, which ends the recursion.
        if ((files = dir.listFiles()) != null && files != null) {
            for (File aFile : files) {
                // Children are emptied first, since File.delete cannot remove a folder that still
                // has entries.
                DeleteDir(aFile);
                aFile.delete();
            }
        }
    }

    // This is the entry point to kick off the Dropbox authentication process.
    public void AuthenticateUser() {
        Auth.startOAuth2Authentication(AppContext_2.GetUIContext(), DROPBOX_APP_KEY);
    }

    public String GetAccessToken() {
        SettingsManager theSettingsManager = SettingsManager.GetInstance();

        // A saved token is always used first; the OAuth result is read only when the preference is
        // empty.
        String accessToken = theSettingsManager.GetPreference(ACCESS_TOKEN_PREF, "");
        if (accessToken.isEmpty()) {
            // Nothing saved yet; take the token from the OAuth flow and save it
            accessToken = Auth.getOAuth2Token();
            // Only a non-empty token is saved, so a sign-in that has not finished leaves nothing
            // stored.
            if (accessToken != null && !accessToken.equals("")) {
                theSettingsManager.SetPreference(ACCESS_TOKEN_PREF, accessToken);
            }
        }

        return accessToken;
    }

    public void RequestRequiredPermissions(Context theContext) {
        // Asks for write access to external storage only when it is not already granted.
        if (!HasRequiredPermissions(theContext)) {
            Activity parentActivity = null;

            if (theContext instanceof Activity) {
                parentActivity = (Activity) theContext;
            }

            // The result arrives in the activity's onRequestPermissionsResult with request code 1.
            ActivityCompat.requestPermissions(parentActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        }
    }


    public void RequestRequiredPermissions(Fragment fromFragment) {
        if (!HasRequiredPermissions(fromFragment.getActivity())) {
            // Requested through the fragment, so the result goes to the fragment's own
            // onRequestPermissionsResult.
            fromFragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        }
    }

    public boolean HasRequiredPermissions(Context theContext) {
        return ContextCompat.checkSelfPermission(theContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
