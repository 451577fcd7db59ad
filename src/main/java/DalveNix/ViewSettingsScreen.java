/*
 * Integer identifiers for the two settings screens, texts and tools.
 */
package DalveNix;

public final class ViewSettingsScreen {
    int value;
	public static final int TEXTS = 0;
	public static final int TOOLS = 1;
}
