/*
 * Holds a private short array named items; its only constructor is private.
 */
package p030Settings;

final class TagArrangePtrs_0Base {
    private short[] items;

	private TagArrangePtrs_0Base() {
	}

}
