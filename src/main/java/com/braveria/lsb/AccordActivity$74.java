/*
 * Runnable that forwards each run to $SetFirstPaneScreenPercent$b__0 on the activity passed to its
 * constructor.
 */
package com.braveria.lsb;

final class AccordActivity$74
    implements Runnable
{

    public AccordActivity$74(AccordActivity accordactivity)
    {
        activity = accordactivity;
    }

    public final void run()
    {
        activity.$SetFirstPaneScreenPercent$b__0();
    }

    final AccordActivity activity;
}
