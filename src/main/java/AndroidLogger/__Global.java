/*
 * Package-level copies of the ELogLevel numbers, from kVerbose 0 to kError 4.
 */
package AndroidLogger;

public class __Global {

	public static final int kVerbose = 0;
	public static final int kDebug = 1;
	public static final int kInfo = 2;
	public static final int kWarn = 3;
	public static final int kError = 4;

}
