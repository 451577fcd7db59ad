/*
 * Placement settings for a control: an anchor control and type, an alignment side and rectangle,
 * horizontal and vertical buffers, and an internal flag.
 */
package p001Global;

import zenroVio.Rect;

public class LocationInfoRec
{
  public short anchorControlID;
  public short anchorType;
  public short alignSide;
  public Rect alignRect = new Rect();
  public short bufferH;
  public short bufferV;
  public boolean isInternal;

  public LocationInfoRec() {
    super();
    anchorControlID = (short)0;
    anchorType = (short)0;
    // alignSide defaults to 4, while every other numeric field and each alignRect edge starts at
    // 0.
    alignSide = (short)4;
    bufferH = (short)0;
    bufferV = (short)0;
    isInternal = false;
    alignRect.setTop(0) ;
    alignRect.setBottom(0);
    alignRect.setLeft(0);
    alignRect.setRight(0);
  }
}
