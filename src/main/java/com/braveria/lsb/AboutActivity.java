/*
 * Shows an about screen with the app's version name, read from the package manager, and closes the
 * activity when the screen is tapped. Failures while reading the version are rethrown unchanged
 * through a generic helper.
 */
package com.braveria.lsb;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class AboutActivity extends BaseActivity
{
    public AboutActivity() {}

    public AboutActivity(int i)
    {
        super(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);

        try
        {
            // Initialize the version string.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            View view = findViewById(R.id.splash_version_textview);
            final TextView tvVersionInfo = (view instanceof TextView) ? (TextView) view : null;
            tvVersionInfo.setText(String.format("Version %s", pInfo.versionName));
        }
        catch (Exception ex)
        {
            // The helper never returns; throwing its declared result only tells the compiler this
            // path ends.
            throw sneakyThrow(ex);
        }

        // Add a click-to-close handler on the whole activity.
        findViewById(R.id.splashaboutscreen).setOnClickListener(v -> finish());
    }

    // Rethrows any exception, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast is erased at run time, so any throwable passes through as is.
        throw (T) thrown;
    }
}
