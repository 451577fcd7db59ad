/*
 * Definition of one list column: string-list source, width limits, content type, title offset and
 * flags.
 */
package p001Global;

public class ColumnDefRec
{
  public short iIndex;
  public short strListID;
  public short initWidth;
  public short minWidth;
  public short maxWidth;
  public short contentType;
  public short titleOffset;
  public int flags;
}
