/*
 * Static helpers that report whether a String or an AcArrayList is not empty.
 */
package lanroRo;

import zenroVio.AcArrayList;

public class __Extensions {
    /**
     * A null String throws NullPointerException here.
     */
    public static boolean isNotEmpty (String self) {
        return !self.isEmpty();
    }

    public static <E> boolean isNotEmpty (AcArrayList<E> self) {
        return !self.isEmpty();
    }
}
