/*
 * Click listener that passes the clicked view unchanged to $AdjustTopBarForMultiPane$b__1 on the
 * activity given at construction.
 */
package com.braveria.lsb;

import android.view.View;

final class AccordActivity$77
    implements android.view.View.OnClickListener
{

    public AccordActivity$77(AccordActivity accordactivity)
    {
        activity = accordactivity;
    }

    public final void onClick(View view)
    {
        activity.$AdjustTopBarForMultiPane$b__1(view);
    }

    final AccordActivity activity;
}
