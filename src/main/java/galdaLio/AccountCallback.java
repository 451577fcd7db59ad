/*
 * Callbacks for account creation and login results; each failure method takes a string argument.
 */
package galdaLio;

public interface AccountCallback {
    void OnCreateAccountSuccess();
    void OnCreateAccountFailed(String g);
    void OnLoginSuccess();
    void OnLoginFailed(String g);
}
