/*
 * Holds only an unused private AcArrayList of UnsignedShort; its private constructor blocks
 * outside instantiation.
 */
package zenroVio;

import Remobjects.Elements.System.UnsignedShort;

final class UInt16ArrayList0 {

    @SuppressWarnings("unused")
    private AcArrayList<UnsignedShort> alias;

    private UInt16ArrayList0() {}
}
