/*
 * Holds one private AcArrayList of RenderSaveRec; the private constructor blocks outside
 * construction.
 */
package lanroRo;

import zenroVio.AcArrayList;

final class RenderSaveArrayList0
{
    private AcArrayList<RenderSaveRec> alias;

    private RenderSaveArrayList0() {}
}
