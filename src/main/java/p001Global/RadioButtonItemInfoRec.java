/*
 * Radio button settings: its radio group item number, a 256-byte title and a font flag.
 */
package p001Global;

public class RadioButtonItemInfoRec
{
  public short radioGroupItemNum;
  public byte[] sTitle = new byte[256];
  public boolean useSmallFont;
}
