/*
 * Holds one private Object field; the private constructor blocks outside construction.
 */
package lanroRo;

final class OTDragRef
{
    private Object alias;

    private OTDragRef() {}
}
