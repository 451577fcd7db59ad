/*
 * Holds version info and helps display records, null until assigned, with a 256-byte file path and
 * 10 reserved ints.
 */
package p030Settings;

public class HelpsDefaultRec
{
  public VersionInfoRec docInfo;
  public HelpsDisplayRec displayInfo;
  public byte[] filePathName = new byte[256];
  public int[] reserved_0Base = new int[10];
}
