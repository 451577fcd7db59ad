/*
 * Pairs a map name with a 256-byte file path, reserved ints and folderInfo, which is null until
 * set.
 */
package p030Settings;

public class MapFileRec {

  public byte[] mapName = new byte[32];
  public byte[] filePathName = new byte[256];
  public FolderRec folderInfo;
  public int[] reserved_0Base = new int[7];
}
