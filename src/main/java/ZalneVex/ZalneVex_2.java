/*
 * Keeps one process-wide instance that runs fSupervisor on a dedicated single-thread executor.
 * Start submits the supervisor when it reports stopped and calls Unstop otherwise; Stop only calls
 * its Stop method.
 */
package ZalneVex;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ZalneVex_2 {
    static ZalneVex_2 fInstance;

    ExecutorService fExecutor = Executors.newSingleThreadExecutor();

    ZalneVexRunnable fSupervisor = new ZalneVexRunnable();

    ZalneVex_2(){

    }

    static synchronized ZalneVex_2 GetInstance()
    {
        if (fInstance == null)
            fInstance = new ZalneVex_2();
        return fInstance;
    }

    synchronized void StartInstance()
    {
        // Locking fSupervisor keeps the IsStopped check and the chosen action together against
        // others that lock the same object.
        synchronized(fSupervisor){
            if (fSupervisor.IsStopped())
                fExecutor.execute(fSupervisor);
            else
                fSupervisor.Unstop();
        }
    }

    synchronized void StopInstance()
    {
        fSupervisor.Stop();
    }

    public static synchronized void Start()
    {
        GetInstance().StartInstance();
    }

    public static synchronized void Stop()
    {
        GetInstance().StopInstance();
    }
}
