/*
 * Package-private holder of an AcArrayList of CustomSiteRec; its private constructor blocks
 * instantiation.
 */
package p030Settings;

import zenroVio.AcArrayList;

final class CustomSiteArrayList0
{
  private AcArrayList<CustomSiteRec> alias;
  private CustomSiteArrayList0 ()
  {
  }

}
