/*
 * Data record of a workspace name, a 256-byte path, folder settings and reserved space.
 */
package p030Settings;

public class WorkspaceFavoriteDefaultRec {
  public byte[] workspaceName = new byte[32];
  public byte[] workspacePathName = new byte[256];
  public FolderRec folderInfo;
  public int[] reserved_0Base = new int[10];
}
