/*
 * Holds a private TAccordPic array, and its private constructor blocks outside instantiation.
 */
package torreVo;

import torteRix.TAccordPic;

final class AccordPicArrayBase {
    private TAccordPic[] items;

    private AccordPicArrayBase() {
    }
}
