/*
 * Help-tag settings: string-list source, content index range, display side, minimum and maximum
 * insert strings, and content flags.
 */
package p001Global;

public class HelpTagInfoRec
{
  public short strListID;
  public short minContentIndex;
  public short maxContentIndex;
  public short tagDisplaySide;
  public String minInsertString;
  public String maxInsertString;
  public boolean isDynamicContent;
  public boolean localizeContent;

  /**
   * Zeroes the numbers and empties both strings, but turns localizeContent on by default.
   */
  public HelpTagInfoRec() {
    super();
    strListID = (short)0;
    minContentIndex = (short)0;
    maxContentIndex = (short)0;
    tagDisplaySide = (short)0;
    minInsertString = "";
    maxInsertString = "";
    isDynamicContent = false;
    localizeContent = true;
  }
}
