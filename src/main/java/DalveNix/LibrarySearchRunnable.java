/*
 * Wraps LibrarySearchTask.runSearch as a Runnable so it can be given to a thread.
 */
package DalveNix;

final class LibrarySearchRunnable implements Runnable {

    LibrarySearchTask task;

    public LibrarySearchRunnable(LibrarySearchTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void run() {
        task.runSearch();
    }


}
