/*
 * Package-level copies of the EContentType codes for text, tool and note.
 */
package WelmeNo;

public class __Global {

	public static final int kText = 0;
	public static final int kTool = 1;
	public static final int kUserNote = 2;

}
