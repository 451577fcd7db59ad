/*
 * Holds a private ThemeRecord array named items; its only constructor is private.
 */
package p030Settings;

final class ThemeArray_0Base {
    private ThemeRecord[] items;

	private ThemeArray_0Base() {
	}

}
