/*
 * Pairs a 32-byte document name with reserved ints and folderInfo, which is null until set.
 */
package p030Settings;

public class ModuleFavoritesDefaultRec {

  public byte[] docName = new byte[32];
  public FolderRec folderInfo;
  public int[] reserved_0Base = new int[10];
}
