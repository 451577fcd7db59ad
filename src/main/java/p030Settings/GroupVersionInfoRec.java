/*
 * Pairs a VersionInfoRec, null until assigned, with an int unlock code and filler.
 */
package p030Settings;

public class GroupVersionInfoRec
{
  public VersionInfoRec fVersionInfo;
  public int fUnlockCode;
  public int filler;
}
