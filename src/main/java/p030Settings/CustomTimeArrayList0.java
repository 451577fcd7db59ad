/*
 * Package-private holder of an AcArrayList of CustomTimeRec; its private constructor blocks
 * instantiation.
 */
package p030Settings;

import zenroVio.AcArrayList;

final class CustomTimeArrayList0
{
  private AcArrayList<CustomTimeRec> alias;
  private CustomTimeArrayList0 ()
  {
  }

}
