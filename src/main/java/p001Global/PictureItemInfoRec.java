/*
 * Picture item settings: a picture object that starts null, a resource ID, a size and a shadow
 * flag.
 */
package p001Global;

import ObjIntf.TObject;

public class PictureItemInfoRec
{
  public TObject thePicture;
  public short resID;
  public short height;
  public short width;
  public boolean drawWithShadow;

  public PictureItemInfoRec() {
    super();
    thePicture = null;
  }
}
