/*
 * Runnable that records it has run and wakes threads waiting on it.
 */
package ZalneVex;

public class ZalneVexCallback implements Runnable {
    boolean fCalled;
    public synchronized final void run()
    {
        fCalled = true;
        // notifyAll releases every thread waiting on this object's monitor so they can recheck
        // IsCalled.
        notifyAll();
    }
    public synchronized boolean IsCalled()
    {
        return fCalled;
    }
}
