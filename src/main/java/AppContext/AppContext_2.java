/*
 * Static holders for one application Context and one Activity, set and read from anywhere in the
 * process; each getter returns null until its setter has run, and a later set replaces the earlier
 * value.
 */
package AppContext;

public class AppContext_2
{
    static android.content.Context fApplicationContext;
    static android.app.Activity fUiContext;

    public static void SetApplicationContext(android.content.Context ctx) {
        fApplicationContext = ctx;
    }

    public static android.content.Context GetApplicationContext() {
        return fApplicationContext;
    }

    public static void SetUIContext(android.app.Activity ctx) {
        fUiContext = ctx;
    }

    public static android.app.Activity GetUIContext() {
        return fUiContext;
    }
}
