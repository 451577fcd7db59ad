/*
 * Runnable that forwards each run to $ToggleSecondPane$b__0 on the activity passed to its
 * constructor.
 */
package com.braveria.lsb;

final class AccordActivity$75
    implements Runnable
{

    public AccordActivity$75(AccordActivity accordactivity)
    {
        activity = accordactivity;
    }

    public final void run()
    {
        activity.$ToggleSecondPane$b__0();
    }

    final AccordActivity activity;
}
