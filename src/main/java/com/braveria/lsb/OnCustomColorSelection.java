/*
 * Callback that receives a chosen custom colour as three short channel values.
 */
package com.braveria.lsb;

public interface OnCustomColorSelection {
    void OnSelection(short customRed, short customGreen, short customBlue);
}
