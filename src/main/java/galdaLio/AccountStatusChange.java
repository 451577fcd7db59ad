/*
 * Callback with one no-argument method, fired on account status changes.
 */
package galdaLio;

public interface AccountStatusChange {
    public void OnAccountStatusChange();
}
