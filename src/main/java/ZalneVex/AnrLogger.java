/*
 * Passes an ANR exception to AndroidLogger_2 for logging.
 */
package ZalneVex;

import AndroidLogger.AndroidLogger_2;

public class AnrLogger
{
    public static void LogException(AnrException theException, String processTraceDump)
    {
        AndroidLogger_2.LogException(theException);
    }
}
