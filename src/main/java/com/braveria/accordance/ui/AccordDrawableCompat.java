/*
 * Tints a drawable with a colour using SRC_ATOP blending. It uses the BlendModeColorFilter API on
 * Android Q and later, and the older PorterDuff overload below that.
 */
package com.braveria.accordance.ui;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class AccordDrawableCompat
{
    public static void setColorFilter(Drawable aDrawable, int aTintColor)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            aDrawable.setColorFilter(new BlendModeColorFilter(aTintColor, BlendMode.SRC_ATOP));
        } else
        {
            aDrawable.setColorFilter(aTintColor, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
