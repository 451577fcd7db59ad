package dalviVia;

import zenroVio.AcArrayList;

import quadaTec.TStatWords;

//
// Record TStatArrayList0
//
final class StatArrayList0 {
    private AcArrayList<TStatWords> items; // statistical word count data

    /**
     * The private constructor keeps this record from being created outside its class.
     */
    private StatArrayList0() {}
}
