/*
 * Integer codes for content kinds: text, tool and user note.
 */
package WelmeNo;

public final class EContentType {
    int value;
	public static final int kText = 0;
	public static final int kTool = 1;
	public static final int kUserNote = 2;
}
