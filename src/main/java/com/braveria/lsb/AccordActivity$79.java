/*
 * Runnable that forwards each run to $AdjustViewsForCurrentReadingMode$b__0 on the activity passed
 * to its constructor.
 */
package com.braveria.lsb;

final class AccordActivity$79
    implements Runnable
{

    public AccordActivity$79(AccordActivity accordactivity)
    {
        activity = accordactivity;
    }

    public final void run()
    {
        activity.$AdjustViewsForCurrentReadingMode$b__0();
    }

    final AccordActivity activity;
}
