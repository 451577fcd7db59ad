// Stand-in for the FancyShowCaseView library (not served by any registry): told when a queue of showcases is done.
package me.toptas.fancyshowcase.listener;

public interface OnCompleteListener {
    void onComplete();
}
