/*
 * Movie view settings: initial size and a resource-file object that starts null.
 */
package p001Global;

import ObjIntf.TObject;

public class MovieViewItemInfoRec
{
  public short initWidth;
  public short initHeight;
  public TObject theResourceFile;

  public MovieViewItemInfoRec() {
    super();
    theResourceFile = null;
  }
}
