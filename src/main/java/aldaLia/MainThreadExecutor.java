/*
 * Runs each submitted task later on the Android main thread by posting it to a handler bound to
 * the main looper.
 */
package aldaLia;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    Handler fMainThreadHandler = new Handler(Looper.getMainLooper());
    @Override
    public final void execute(Runnable command) {
        fMainThreadHandler.post(command);
    }


}
