/*
 * Click listener that passes the clicked view unchanged to $AdjustTopBarForMultiPane$b__0 on the
 * activity given at construction.
 */
package com.braveria.lsb;

import android.view.View;

final class AccordActivity$76
    implements android.view.View.OnClickListener
{

    public AccordActivity$76(AccordActivity accordactivity)
    {
        activity = accordactivity;
    }

    public final void onClick(View view)
    {
        activity.$AdjustTopBarForMultiPane$b__0(view);
    }

    final AccordActivity activity;
}
