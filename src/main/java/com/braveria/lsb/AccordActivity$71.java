/*
 * Runnable that calls the activity's $OpenModuleInPane$b__0 method on the activity passed to its
 * constructor.
 */
package com.braveria.lsb;

final class AccordActivity$71
    implements Runnable
{

    public AccordActivity$71(AccordActivity accordactivity)
    {
        activity = accordactivity;
    }

    public final void run()
    {
        activity.$OpenModuleInPane$b__0();
    }

    final AccordActivity activity;
}
