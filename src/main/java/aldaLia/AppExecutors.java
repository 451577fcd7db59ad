/*
 * Keeps one lazily created set of executors: a main-thread executor, a single-thread executor for
 * disk work, and a fixed pool for network work.
 */
package aldaLia;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {
    public Executor fMainThreadExecutor;
    public ExecutorService fDiskIOExecutor,fNetworkIOExecutor;
    static AppExecutors fAppExecutors;
    AppExecutors() {
        int	lThreads;
        // The pool size equals the processors the runtime reports, for example 8 threads on an
        // eight-core device.
        lThreads = Runtime.getRuntime().availableProcessors();

        this.fMainThreadExecutor = new MainThreadExecutor();
        // One thread means disk tasks run one at a time, in submission order.
        fDiskIOExecutor = Executors.newSingleThreadExecutor();
        fNetworkIOExecutor = Executors.newFixedThreadPool(lThreads);
    }

    public static AppExecutors GetInstance() {
        if (fAppExecutors==null)
            fAppExecutors = new AppExecutors();
        return fAppExecutors;
    }
}
