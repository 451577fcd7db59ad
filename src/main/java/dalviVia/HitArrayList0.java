/*
 * Record wrapping a private list of HitRec entries; its constructor is private.
 */
package dalviVia;

import zenroVio.AcArrayList;

//
// Record THitArrayList0
//
final class HitArrayList0 {
	private AcArrayList<HitRec> items;

	private HitArrayList0() {}
}
