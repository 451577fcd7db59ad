/*
 * Record wrapping a private list of ScanLimitsRec; its constructor is private.
 */
package dalviVia;

import zenroVio.AcArrayList;

//
// Record TScanLimitsArrayList0
//
final class ScanLimitsArrayList0 {
    private AcArrayList<ScanLimitsRec> items;

    private ScanLimitsArrayList0() {}
}
