/*
 * Declares a class holding one private AcArrayList<Object> field, which outside code cannot
 * instantiate.
 */
package lanroRo;

import zenroVio.AcArrayList;

final class TWndArray {
    private AcArrayList<Object> $Alias;

    private TWndArray () {}
}
