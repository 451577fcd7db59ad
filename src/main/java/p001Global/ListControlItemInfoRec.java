/*
 * List control settings: row count, size and upper-left position, scroll, container and selection
 * flags, a fast-list object, and up to ten column definitions.
 */
package p001Global;

import ObjIntf.TObject;

public class ListControlItemInfoRec
{
  public short numRows;
  public boolean useSmallFont;
  public boolean hasVerticleScroll;
  public short listWidth;
  public boolean hasContainers;
  public short containerColumn;
  public short iconAndTextColumn;
  public boolean updateWhenNoItemsSelected;
  public short listHeight;
  public boolean onlySingleSelect;
  public boolean canHaveFocus;
  public TObject fastListObject;
  public short overrideCellHeight;
  public short upperLeftV;
  public short upperLeftH;

  public short numColumns;
  public short propertyIDGroupType;
  public ColumnDefRec[] columnInfo_0Base = new ColumnDefRec[10];

  public ListControlItemInfoRec() {
    super();
    fastListObject = null;
    // The loop runs iCount from 0 through 9 and creates a ColumnDefRec in each of the ten slots,
    // so no entry of columnInfo_0Base is null after construction.
    if(0 <= 9)
    {
    int iCount = 0;
    do {
      columnInfo_0Base[iCount] = new ColumnDefRec();
      ++iCount;
    }while (!(iCount == 10));
  }
 
  }
}
