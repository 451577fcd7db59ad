/*
 * Reports whether a package is installed by asking the PackageManager held in pm, which callers
 * must set first; any exception counts as not installed.
 */
package com.braveria.lsb;

import android.content.pm.PackageManager;

final class LeaveStoreReviewLocals {
	public PackageManager pm = null;
	public boolean isStoreAppInstalled(String uri) {
		boolean app_installed = false;
        try
        {
            pm.getPackageInfo(uri, 0);
            app_installed = true;
        }
        catch (Throwable e) {
            app_installed = false;
        }
        return app_installed;
    }	
}
