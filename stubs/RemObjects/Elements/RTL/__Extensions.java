// Stand-in for the RemObjects Elements RTL (not served by any registry): extension methods called as statics.
package RemObjects.Elements.RTL;

public final class __Extensions {
    /** The value's text; null stays null. */
    public static String ToString(Object value) {
        return value == null ? null : value.toString();
    }
}
