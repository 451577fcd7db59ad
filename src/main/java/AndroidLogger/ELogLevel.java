/*
 * Integer log levels ordered by severity, so a test like level >= kWarn ranks them.
 */
package AndroidLogger;

public final class ELogLevel {
    int value;
	public static final int kVerbose = 0;
	public static final int kDebug = 1;
	public static final int kInfo = 2;
	public static final int kWarn = 3;
	public static final int kError = 4;
}
