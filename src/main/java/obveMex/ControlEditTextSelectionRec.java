/*
 * Mutable pair of int fields, selStart and selEnd, with no behaviour.
 */
package obveMex;

public class ControlEditTextSelectionRec {
    public int selStart;
    public int selEnd;
}
