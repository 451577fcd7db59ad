/*
 * Non-instantiable holder of a private AcArrayList of WdStatInfo.
 */
package talreTec;

import zenroVio.AcArrayList;

final class WdHitStatInfoArrayList0 {

	private  AcArrayList<WdStatInfo>  $Alias;

	private WdHitStatInfoArrayList0() {}

}
