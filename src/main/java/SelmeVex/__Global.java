/*
 * Shared integer codes and string constants: task kinds, task progress states, folder-name
 * strings, three states of a local file relative to the server, and one-bit sync flags that
 * combine into a bitmask.
 */
package SelmeVex;

public class __Global  {

  /**
   * kNoTask is -1, below the task codes 0 through 3, so it cannot be mistaken for a real task.
   */
  public static final int kNoTask = -1;
  public static final int kTaskDownload = 0;
  public static final int kTaskUpload = 1;
  public static final int kTaskSync = 2;
  public static final int kTaskDeleteLocal = 3;

  public static final int kStatusUnstarted = 0;
  public static final int kStatusInProgress = 1;
  public static final int kStatusCompleted = 2;

  public static final String kDbxLogTag = "accord-dbx";

  public static final String kDropboxAppKey = "YOUR_DROPBOX_APP_KEY";
  public static final String kClientId = "accord-dbx-client";
  public static final String kDropboxLocalFolderName = "Dropbox";
  public static final String kHighlightsDropboxRemoteFolderName = "Highlights";
  public static final String kUserNotesDropboxRemoteFolderName = "User Notes";
  public static final String kStacksDropboxRemoteFolderName = "Stacks";
  public static final String kPapersDropboxRemoteFolderName = "Papers";
  public static final String kUserToolsDropboxRemoteFolderName = "User Tools";
  public static final String kUserPreferencesDropboxRemoteFolderName = "Accordance Preferences";
  /**
   * These three values describe how a local file stands against the server: not there, present, or
   * deleted there.
   */
  public static final int kLocalFileNotOnServer = 0;
  public static final int kLocalFileExistsOnServer = 1;
  public static final int kLocalFileDeletedOnServer = 2;
    
  /**
   * Each flag below is a distinct single bit, so flags can be ORed together and tested with (flags
   * & kFlagSyncStacks) != 0; kFlagSyncNone is 0 and has no bit set.
   */
  public static final int kFlagSyncNone = 0b000000;
  public static final int kFlagSyncHighlights = 0b1;
  public static final int kFlagSyncBookmarks  = 0b10;
  public static final int kFlagSyncMyPlaces   = 0b100;
  public static final int kFlagSyncUserNotes  = 0b1000;
  public static final int kFlagSyncUserTools  = 0b10000;
  public static final int kFlagSyncStacks     = 0b100000;
  public static final int kFlagSyncPapers = 0b1000000;
  /**
   * ORs all seven bits 1, 2, 4, 8, 16, 32 and 64, which gives 0b1111111, or 127.
   */
  public static final int kFlagSyncAll = kFlagSyncHighlights|kFlagSyncBookmarks|kFlagSyncMyPlaces|kFlagSyncUserNotes | kFlagSyncStacks | kFlagSyncUserTools | kFlagSyncPapers;

}
