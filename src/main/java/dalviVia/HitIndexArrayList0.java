/*
 * Record wrapping a private list of HitIndex entries; its constructor is private.
 */
package dalviVia;

import zenroVio.AcArrayList;

//
// Record THitIndexArrayList0
//
final class HitIndexArrayList0 {
    private AcArrayList<HitIndex> items;

    private HitIndexArrayList0() {}
}
