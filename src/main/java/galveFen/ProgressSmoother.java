/*
 * Raises a progress percentage by one every 50 ms and reports each step to the app's async init,
 * stopping one below curMaxProgress.
 */
package galveFen;

import android.os.Handler;

import aldaLia.TTargetApplication;

final class ProgressSmoother {

    public void advanceProgress() {
        // With curMaxProgress 40, a value of 39 returns here without reposting, which ends the
        // timed chain.
        if((progressPercentage >= (curMaxProgress - 1))) {
            return;
        }
        progressPercentage += 1;
        TTargetApplication theProgram = aldaLia.__Global.gTheProgram;
        if((theProgram != null) && (theProgram.fAsyncAppInit != null)) {
            theProgram.fAsyncAppInit.UpdateProgressPercent((int)progressPercentage);
        }
        smoothProgressHandler.postDelayed(smoothProgressRunnable, 50L);

    }

    public float progressPercentage;
    public float curMaxProgress;
    public Handler smoothProgressHandler;
    public Runnable smoothProgressRunnable;
}
