/*
 * Holds a private AcArrayList of TDocument, and its private constructor blocks instantiation.
 */
package torreVo;

import zenroVio.AcArrayList;

final class DocArrayListBase {
    private AcArrayList<TDocument> items;

    private DocArrayListBase() {
    }
}
