/*
 * Holds a point and the results of a pen hit test, including the reference and highlight found.
 */
package valraRa;

public class TPenIntersectInfo {
  public float fPointH;
  public float fPointV;
  public int fRefNum;
  public int fHiliteNum;
  public boolean fFound;

  // width of the pen
  public short fPenWidth = 0;

  /**
   * Only the point and fFound are set; the reference, highlight number and pen width keep their
   * zero defaults.
   */
  public TPenIntersectInfo(float pointH, float pointV) {
    this.fPointH = pointH;
    this.fPointV = pointV;
    this.fFound = false;
  }

}
