/*
 * Splits seek bar events across three activity references: progress changes go to $onCreate$b__47,
 * the start of a drag to $onCreate$b__46 and its end to $onCreate$b__45.
 */
package com.braveria.lsb;

import android.widget.SeekBar;

// com/braveria/lsb/AccordActivity$46
final class AccordActivity$46 implements SeekBar.OnSeekBarChangeListener {
    final AccordActivity stopActivity;
    final AccordActivity startActivity;
    final AccordActivity progressActivity;

    /**
     * Each argument serves exactly one callback, so the argument order decides which activity
     * reference receives stop, start and progress events.
     */
    public AccordActivity$46(AccordActivity stopActivity, AccordActivity startActivity, AccordActivity progressActivity) {
        this.stopActivity = stopActivity;
        this.startActivity = startActivity;
        this.progressActivity = progressActivity;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        progressActivity.$onCreate$b__47(seekBar, progress, fromUser);
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
        startActivity.$onCreate$b__46(seekBar);
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        stopActivity.$onCreate$b__45(seekBar);
    }
}
