/*
 * Search field settings: nested popup and edit-text records, the item numbers of its parts, and an
 * initial size.
 */
package p001Global;

public class SearchFieldItemInfoRec
{
  public IconPopupInfoRec searchOptionsPopupInfo;
  public EditTextItemInfoRec searchTextInfo;
  public short searchTextItemNum;
  public short searchOptionsItemNum;
  public short searchClearItemNum;
  public short initWidth;
  public short initHeight;

  public SearchFieldItemInfoRec() {
    super();
    // Both nested records start null; ControlItemInfoRec allocates them after construction.
    searchOptionsPopupInfo = null;
    searchTextInfo = null;
  }
}
