/*
 * Bundles one edit's characters, styles and hyperlink records with flags marking it as a delete,
 * insert or repair, and gives count getters that read sizes straight from those containers.
 */
package jalviVik;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;

import p205Version.THelpStyleArray;

public class DisplayEditRec
{
	public TCharArray theChars = null; /* CharHandle */
	public THelpStyleArray theStyles = null; /* StyleHandle */
	public AcArrayList<HyperInfoRec> theHyper = null; /* HyperHandle */
	public boolean isDelete = false;
	public boolean isInsert = false;
	public boolean isRepair = false;

  // MARK: == computed properties ==
  public int getnumChars()
  {
    // All three containers start null, so each count getter needs its field assigned before it is
    // called.
    return theChars.NumChars();
  }
  public int getnumStyles()
  {
    return theStyles.NumStyles();
  }
  public int getnumHyper()
  {
    return theHyper.size();
  }
}
