/*
 * Mutable record holding a tool pane version number and nine reserved int slots.
 */
package fenveMex;

public class HelpsPaneInfoRec {
    public int toolPaneVersionNumber;
    public int[] paneReserve_0Base = new int[9];
}
