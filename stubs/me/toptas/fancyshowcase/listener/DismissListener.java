// Stand-in for the FancyShowCaseView library (not served by any registry): told when a showcase goes away.
package me.toptas.fancyshowcase.listener;

public interface DismissListener {
    /** The user closed the showcase; id is the showcase's id, null when it has none. */
    void onDismiss(String id);

    /** The showcase was not shown. */
    void onSkipped(String id);
}
