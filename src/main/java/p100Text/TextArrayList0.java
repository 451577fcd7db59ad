/*
 * Holds only a private AcArrayList of TMultiText; the private constructor blocks outside
 * instantiation.
 */
package p100Text;

import zenroVio.AcArrayList;

final class TextArrayList0 {
    private AcArrayList<TMultiText> alias;

    private TextArrayList0() {}
}
