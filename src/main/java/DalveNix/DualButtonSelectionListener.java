package DalveNix;

public interface DualButtonSelectionListener {
    /**
     * Called only when a tap changes the selection, with kLeftBtn or kRightBtn.
     */
    abstract void OnItemSelected(int theSelectedIndex); // the index of the new selection
} // end interface
