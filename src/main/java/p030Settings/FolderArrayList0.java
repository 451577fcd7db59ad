/*
 * Package-private holder of an AcArrayList of FolderRec; its private constructor blocks
 * instantiation.
 */
package p030Settings;

import zenroVio.AcArrayList;

final class FolderArrayList0
{
  private AcArrayList<FolderRec> alias;
  private FolderArrayList0 ()
  {
  }

}
