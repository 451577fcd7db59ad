/*
 * Declares a class holding one private short[] field, with a private constructor so it cannot be
 * created from outside.
 */
package lanroRo;

final class regClassArray_0Base {
    private short[] $Alias;

    private regClassArray_0Base () {}
}
