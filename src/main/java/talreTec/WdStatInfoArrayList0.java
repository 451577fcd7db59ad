/*
 * Final class with a private AcArrayList of WdStatInfo and no accessible constructor.
 */
package talreTec;

import zenroVio.AcArrayList;

final class WdStatInfoArrayList0 {

  private  AcArrayList<WdStatInfo> $Alias;

  private WdStatInfoArrayList0() {}

}
