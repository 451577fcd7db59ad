/*
 * Holds a private AcArrayList of SlideShowRec, and its private constructor blocks instantiation.
 */
package torreVo;

import zenroVio.AcArrayList;

final class SlideShowArrayListBase {
    private AcArrayList<SlideShowRec> items;

    private SlideShowArrayListBase() {
    }
}
