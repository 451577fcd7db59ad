/*
 * Holds one private float array; only the class itself can construct it.
 */
package obveMex;

final class ColorMatrixArray_0Base
{
	private float[] value;

	private ColorMatrixArray_0Base() {}
}
