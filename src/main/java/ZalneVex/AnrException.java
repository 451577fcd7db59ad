/*
 * Represents a detected stall of one thread, carrying that thread's stack as its own trace. It can
 * write the stacks of every live thread to a PrintStream and, through LogProcessMap, collect that
 * text in memory and pass it with the exception to AnrLogger.
 */
package ZalneVex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class AnrException extends Exception
{
    public AnrException(Thread aThread)
    {
        super("ANR detected");
        //Fix the trace to point to the thread that was missing the progress
        setStackTrace(aThread.getStackTrace());
    }

    /**
     * The dump is built in a memory buffer so nothing is written to disk before AnrLogger receives
     * it.
     */
    public void LogProcessMap() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bos);
        PrintProcessMap(ps);
        // The bytes are turned back into text with the platform default charset, matching the
        // PrintStream that wrote them.
        AnrLogger.LogException(this, new String(bos.toByteArray()));
    }

    public void PrintProcessMap(PrintStream ps) {
        // MUST NOT LOG ANYTHING TO DISK

        // Get a list of all the running threads
        Map<Thread, StackTraceElement[]> stacksMap = Thread.getAllStackTraces();

        Set<Thread> threads = stacksMap.keySet();
        if (threads == null)
            return;

        // Start printing the threads
        for (Iterator<Thread> it = threads.iterator(); it != null && it.hasNext(); ) {
            Thread aThread = it.next();
            // Threads with empty stacks are skipped, so a thread that has not started running adds
            // no lines.
            if (stacksMap.get(aThread).length > 0) {
                PrintThread(ps, Locale.getDefault(), aThread, stacksMap.get(aThread));
                ps.println();
            }
        }
    }

    void PrintThread(PrintStream ps, Locale locale, Thread aThread,StackTraceElement[] stack)
    {
        // Each thread prints as "  name (STATE)" followed by one "    Class.method (File:line)"
        // line per frame, for example "    com.a.B.run (B.java:42)".
        ps.println(String.format(locale,"  %s (%s)", aThread.getName(), aThread.getState()));

        if (stack != null)
            for (int j = 0; j < stack.length; j++) {
                StackTraceElement stackTraceElement = stack[j];
                ps.println(String.format(locale,
                                         "    %s.%s (%s:%d)",
                                         stackTraceElement.getClassName(),
                                         stackTraceElement.getMethodName(),
                                         stackTraceElement.getFileName(),
                                         stackTraceElement.getLineNumber()));
            }
    }
}
