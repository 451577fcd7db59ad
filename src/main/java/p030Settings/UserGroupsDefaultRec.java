/*
 * Data record for a user group document's name, folder settings and reserved space.
 */
package p030Settings;

public class UserGroupsDefaultRec {
  public byte[] docName = new byte[32];
  public FolderRec folderInfo;
  public int[] reserved_0Base = new int[10];
}
