/*
 * Declares a class wrapping one private Object field, with a private constructor so outside code
 * cannot create it.
 */
package lanroRo;

final class WindowRef {
    private Object $Alias;

    private WindowRef () {}
}
