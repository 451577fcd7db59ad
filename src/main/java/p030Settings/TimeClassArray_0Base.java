/*
 * Holds a private boolean array named items; its only constructor is private.
 */
package p030Settings;

final class TimeClassArray_0Base {
    private boolean[] items;

	private TimeClassArray_0Base() {
	}

}
