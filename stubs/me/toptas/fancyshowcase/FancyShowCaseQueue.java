// Stand-in for the FancyShowCaseView library (not served by any registry): shows showcases one after another.
package me.toptas.fancyshowcase;

import java.util.ArrayList;

import me.toptas.fancyshowcase.listener.OnCompleteListener;

/** Each showcase is shown when the one before it is dismissed; the complete listener runs after the last. */
public class FancyShowCaseQueue {
    private final ArrayList<FancyShowCaseView> fShowcases = new ArrayList<FancyShowCaseView>();
    private OnCompleteListener fCompleteListener;
    private int fCurrent = -1;

    public FancyShowCaseQueue() {
    }

    public FancyShowCaseQueue add(FancyShowCaseView showcase) {
        fShowcases.add(showcase);
        return this;
    }

    public void setCompleteListener(OnCompleteListener listener) {
        fCompleteListener = listener;
    }

    public void show() {
        fCurrent = -1;
        showNext();
    }

    private void showNext() {
        fCurrent++;
        if (fCurrent >= fShowcases.size()) {
            if (fCompleteListener != null) {
                fCompleteListener.onComplete();
            }
            return;
        }
        FancyShowCaseView showcase = fShowcases.get(fCurrent);
        showcase.setAfterDismiss(new Runnable() {
            @Override
            public void run() {
                showNext();
            }
        });
        showcase.show();
    }
}
