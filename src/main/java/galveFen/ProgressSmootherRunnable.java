/*
 * Runnable that calls advanceProgress on its ProgressSmoother whenever the handler runs it.
 */
package galveFen;

final class ProgressSmootherRunnable implements Runnable {

    final ProgressSmoother owner;

    public ProgressSmootherRunnable(ProgressSmoother owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.advanceProgress();
    }


}
