/*
 * One folder-list entry: nesting level, group number, and folder, open, divider and useAbsGroupNum
 * flags.
 */
package p030Settings;

public class FolderRec
{
  public short level;  // 1 - n
  public short group;
  public boolean isFolder;
  public boolean isOpen;
  public boolean isDivider;
  public boolean useAbsGroupNum;
  public int lFiller;
}
