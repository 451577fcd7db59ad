/*
 * Mutable pair of int fields, UpperLeft and LowerRight, with no behaviour.
 */
package obveMex;

public class GRADIENT_RECT {
    public int UpperLeft;
    public int LowerRight;
}
