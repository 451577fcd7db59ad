/*
 * Defines six int task codes, numbered 0 to 5. The class has no logic, and value__ is never
 * assigned here.
 */
package zenroVio;

public final class DropboxSyncTaskType {
	public static final int kAddLocal = 0;
	public static final int kUpdateLocal = 1;
	public static final int kMergeLocal = 2;
	public static final int kUpdateRemote = 3;
	public static final int kDeleteRemote = 4;
	public static final int kDeleteLocal = 5;
	int value__;

}
