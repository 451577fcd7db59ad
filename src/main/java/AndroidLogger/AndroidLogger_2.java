package AndroidLogger;

import static Remobjects.Elements.System.__Global.op_Addition;

import Remobjects.Elements.System.UnsignedByte;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import lanroRo.OTArrayList;

/**
 * Only warnings and errors reach logcat. Each one is also recorded in Crashlytics as a non-fatal
 * exception.
 */
public class AndroidLogger_2 {

	/// Returns true if the passed in log level is >= kWarn.
	static boolean ShouldLog(int level) {
		// Depends on the ELogLevel order, from kVerbose 0 up to kError 4.
		return level >= ELogLevel.kWarn;
	}



	public static void Log(int level, String tag, String msg) {

		if (ShouldLog(level)) {
			switch (level) {
				case ELogLevel.kVerbose:
					Log.v(tag, msg);
					break;

				case ELogLevel.kDebug:
					Log.d(tag, msg);
					break;

				case ELogLevel.kInfo:
					Log.i(tag, msg);
					break;

				case ELogLevel.kWarn:
					Log.w(tag, msg);
					break;

				case ELogLevel.kError:
					Log.e(tag, msg);
					break;

				default:
					break;
			}

			// The exception only carries the message to Crashlytics. Its stack trace points here.
			Exception e = new Exception(msg);
			FirebaseCrashlytics.getInstance().recordException(e);
		}

	}

	// 3rd param - target_list_name - String indicating which list this is, to be included in the log message
	// 4th param - target_list - The List to be logged
	public static void Log(int level, String tag, String target_list_name, ArrayList target_list) {
		// A null list logs nothing at all.
		if (ShouldLog(level) && (target_list != null)) {
			String strOut = "{";

			int startIndex = 0;
			Integer endIndex = target_list.size();
			if (endIndex != null) {
				endIndex = endIndex - 1;
			}
			// Items are joined with a trailing separator, for example {1, 2, }.
			for (int i = startIndex; i <= endIndex; i++){

				strOut = op_Addition(strOut, target_list.get(i).toString());
				strOut = op_Addition(strOut, ", ");
			}

			strOut = op_Addition(strOut, "}");
			Log(level, tag, String.format("%s: %s", target_list_name, strOut));
		}
	}

	// 3rd param - target_list_name - String indicating which list this is, to be included in the log message
	// 4th param - target_list - The List to be logged
	public static void Log(int level, String tag, String target_list_name, OTArrayList target_list) {
		if (ShouldLog(level)) {
			String strOut = "{";

			// OTArrayList indices start at 1.
			int startIndex = 1;
			// A null list counts as empty and logs {}.
			int endIndex = (target_list == null) ? 0 : target_list.Count();
			for (int i = startIndex; i <= endIndex; i++){

				strOut = op_Addition(strOut, target_list.ItemAtIndex(i).toString());
				strOut = op_Addition(strOut, ", ");
			}

			strOut = op_Addition(strOut, "}");
			Log(level, tag, String.format("%s: %s", target_list_name, strOut));
		}
	}


	// 3rd param - target_list_name - String indicating which list this is, to be included in the log message
	// 4th param - target_list - The List to be logged
	public static void Log(int level, String tag, String target_list_name, StackTraceElement[] target_list) {
		if (ShouldLog(level)) {
			String strOut = "{";

			int startIndex = 0;
			// A null array logs {}.
			Integer endIndex = (target_list == null) ? null : target_list.length;
			if (endIndex != null) {
				endIndex = endIndex - 1;
			}
			for (int i = startIndex; endIndex != null && i <= endIndex; i++){

				strOut = op_Addition(strOut, target_list[i].toString());
				strOut = op_Addition(strOut, ", ");
			}

			strOut = op_Addition(strOut, "}");
			Log(level, tag, String.format("%s: %s", target_list_name, strOut));
		}
	}

	// 3rd param - target_list_name - String indicating which list this is, to be included in the log message
	// 4th param - target_list - The List to be logged
	public static void Log(int level, String tag, String target_list_name, byte [] target_list) {
		if (ShouldLog(level)) {
			String strOut = "{";

			int startIndex = 0;
			Integer endIndex = (target_list == null) ? null : target_list.length;
			if (endIndex != null) {
				endIndex = endIndex - 1;
			}
			for (int i = startIndex; endIndex != null && i <= endIndex; i++){

				strOut = op_Addition(strOut, UnsignedByte.toString(target_list[i]));
				strOut = op_Addition(strOut, ", ");
			}

			strOut = op_Addition(strOut, "}");
			Log(level, tag, String.format("%s: %s", target_list_name, strOut));
		}
	}



	public static String GetStackTrace() {
		String stackTrace = "";
		return stackTrace;
	}


	/**
	 * The text is exactly what printStackTrace writes, including any causes.
	 */
	public static String GetExceptionStackTrace(Exception e) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		return sw.toString();
	}


	/**
	 * Records the exception without the level filter that Log applies.
	 */
	public static void LogException(Exception e) {
		FirebaseCrashlytics.getInstance().recordException(e);
	}

	public static void LogBreadcrumb(String msg) {
		FirebaseCrashlytics.getInstance().log(msg);
	}

	public static void ClearBreadcrumbs() {
		// Deletes any unsent crash reports as well as the breadcrumbs.
		FirebaseCrashlytics.getInstance().deleteUnsentReports();
	}
}
