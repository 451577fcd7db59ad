/*
 * Data record for a user document's name, path, display and folder settings.
 */
package p030Settings;

public class UserDefaultRec {
  public byte[] docName = new byte[32];
  public byte[] filePathName = new byte[256];
  public NotesDisplayRec displayInfo;
  public int[] reserved_0Base = new int[7];
  public FolderRec folderInfo;
}
