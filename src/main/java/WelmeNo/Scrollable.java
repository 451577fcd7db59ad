/*
 * Contract for views that accept posted runnables and integer scroll commands.
 */
package WelmeNo;

public interface Scrollable {
    public void PostScrollAction(Runnable aRunnable);
    public void DoScroll(int aCommand);
}
