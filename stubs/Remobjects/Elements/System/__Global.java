// Stand-in for the RemObjects Elements runtime (not served by any registry): string operators.
package Remobjects.Elements.System;

/** String operators as the translated code uses them: a null string counts as empty text. */
public class __Global {
    public static boolean op_Equality(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean op_Equality(String a, char b) {
        return a != null && a.length() == 1 && a.charAt(0) == b;
    }

    public static boolean op_Inequality(String a, char b) {
        return !op_Equality(a, b);
    }

    public static String op_Addition(String a, String b) {
        return (a == null ? "" : a) + (b == null ? "" : b);
    }

    public static boolean op_Equality(char a, String b) {
        return op_Equality(b, a);
    }

    public static String op_Addition(Object a, Object b) {
        return (a == null ? "" : a.toString()) + (b == null ? "" : b.toString());
    }
}
