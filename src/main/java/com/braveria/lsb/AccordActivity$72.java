/*
 * Runnable that calls the activity's $OpenModuleInPane$b__1 method on the activity passed to its
 * constructor.
 */
package com.braveria.lsb;

final class AccordActivity$72
    implements Runnable
{

    public AccordActivity$72(AccordActivity accordactivity)
    {
        activity = accordactivity;
    }

    public final void run()
    {
        activity.$OpenModuleInPane$b__1();
    }

    final AccordActivity activity;
}
