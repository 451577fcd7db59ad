/*
 * Mutable holder that ShowListDialog and its click listener share for one dialog.
 */
package DalveNix;

import com.braveria.lsb.OnSettingsSelection;

final class ListDialogState {
    public AccordListDialog aDialog;
    public OnSettingsSelection callback;
    public boolean doConfirmChoice;
    public int selection;
}
