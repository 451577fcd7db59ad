/*
 * Severity codes 0 to 2 as int constants, equal to the es* constants in __Global.
 */
package jalreTor;

// -------------------------- TErrorSeverity ---------------------------------------------
public final class TErrorSeverity {
	
	public static final int esWarning  = 0;
	public static final int esError    = 1;
	public static final int esFatal    = 2;

	int value__;
	
}
