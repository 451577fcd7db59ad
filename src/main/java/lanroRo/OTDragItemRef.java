package lanroRo;

/**
 * The private constructor keeps other classes from creating instances.
 */
final class OTDragItemRef
{
    // DragItemRef is a 32-bit int used as a mapping into a collection of drag items.
    private int alias;

    private OTDragItemRef() {}
}
