/*
 * A final class holding an integer list, constructible only within itself.
 */
package fenleLin;

import zenroVio.AcArrayList;

final class HyperRec_0Base
{
    private AcArrayList<Integer> alias;

    private HyperRec_0Base()
    {
    }
}
