// Stand-in for the RemObjects Elements runtime (not served by any registry): array helpers.
package Remobjects.Elements;

import java.lang.reflect.Constructor;

public final class ArrayUtils {
    /**
     * Fills every slot with its own copy of value, as records are values: the element class's copy
     * constructor makes each copy. A class without one shares the value in every slot.
     */
    public static <T> void fill(T[] array, T value) {
        if (array.length == 0 || value == null) {
            java.util.Arrays.fill(array, value);
            return;
        }
        Constructor<?> copy = null;
        try {
            copy = value.getClass().getConstructor(value.getClass());
        } catch (NoSuchMethodException e) {
            // no copy constructor: share the one value
        }
        array[0] = value;
        for (int i = 1; i < array.length; i++) {
            try {
                @SuppressWarnings("unchecked")
                T item = copy != null ? (T) copy.newInstance(value) : value;
                array[i] = item;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
