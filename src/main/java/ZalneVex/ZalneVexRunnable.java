/*
 * Runs on a thread of its own as a main-thread watchdog. Each round posts a fresh callback, waits
 * for it in WaitForCallback, then pauses kCheckIntervalMs before the next round. fStopped and
 * fStopRequested are shared between threads and are read and written only under this object's
 * monitor. Stop wakes the pause at once through notifyAll, while a wait on a callback notices the
 * stop only on its next wake-up, at most one interval later.
 */
package ZalneVex;

import android.os.Handler;
import android.os.Looper;

/**
 * Watches the main thread for hangs. Each round posts a ZalneVexCallback to the main looper and
 * waits for it; a callback still not run after kAnrTimeoutMs is reported once as an AnrException
 * carrying the main thread's stack. The loop runs until Stop and is restarted through ZalneVex_2.
 */
public class ZalneVexRunnable implements Runnable {
    /**
     * A callback not run within 5000 ms counts as a hang; the main thread is checked about once a
     * second.
     */
    static final long kAnrTimeoutMs = 5000;
    static final long kCheckIntervalMs = 1000;

    Handler fMainHandler = new Handler(Looper.getMainLooper());
    // True while no loop runs; a new supervisor has not started yet.
    boolean fStopped = true;
    boolean fStopRequested;

    public synchronized boolean IsStopped() {
        return fStopped;
    }

    /**
     * Asks the running loop to end after its current wait.
     */
    public synchronized void Stop() {
        fStopRequested = true;
        notifyAll();
    }

    /**
     * Withdraws a stop that the running loop has not acted on yet.
     */
    public synchronized void Unstop() {
        fStopRequested = false;
    }

    public void run() {
        // Clearing a leftover stop lets a runnable that was stopped be run again on a new thread.
        synchronized (this) {
            fStopped = false;
            fStopRequested = false;
        }
        try {
            while (true) {
                ZalneVexCallback theCallback = new ZalneVexCallback();
                fMainHandler.post(theCallback);
                WaitForCallback(theCallback, kAnrTimeoutMs);

                // A callback that ran late, or a stop that came during the wait, gives no report.
                if (!theCallback.IsCalled() && !IsStopRequested()) {
                    AnrException theException = new AnrException(Looper.getMainLooper().getThread());
                    theException.LogProcessMap();
                    // One report for each hang: wait until the main thread moves again.
                    WaitForCallback(theCallback, 0);
                }

                // A stop can arrive while the hang wait runs, so it is checked before the pause
                // and again after it; otherwise the loop would start another round.
                synchronized (this) {
                    if (!fStopRequested) {
                        wait(kCheckIntervalMs);
                    }
                    if (fStopRequested) {
                        fStopped = true;
                        return;
                    }
                }
            }
        } catch (InterruptedException e) {
            synchronized (this) {
                fStopped = true;
            }
        }
    }

    synchronized boolean IsStopRequested() {
        return fStopRequested;
    }

    /**
     * Waits on the callback until it has run, a stop is requested or timeoutMs has passed; a
     * timeout of 0 waits without limit, checking for a stop every interval.
     */
    void WaitForCallback(ZalneVexCallback theCallback, long timeoutMs) throws InterruptedException {
        // With timeoutMs 0 the deadline is never used. Example: a timeout of 5000 with 4300 ms
        // already gone leaves a last wait of 700 ms, shorter than the 1000 ms interval.
        long theDeadline = System.currentTimeMillis() + timeoutMs;
        // wait needs the callback's monitor; IsStopRequested takes this object's monitor while it
        // is held, so both are held for that moment.
        synchronized (theCallback) {
            while (!theCallback.IsCalled() && !IsStopRequested()) {
                long theWait = kCheckIntervalMs;
                if (timeoutMs > 0) {
                    long theRemaining = theDeadline - System.currentTimeMillis();
                    if (theRemaining <= 0) {
                        break;
                    }
                    theWait = Math.min(theWait, theRemaining);
                }
                theCallback.wait(theWait);
            }
        }
    }
}
