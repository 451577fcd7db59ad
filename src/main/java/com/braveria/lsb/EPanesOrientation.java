/*
 * Integer constants naming the pane layouts: single, horizontal or vertical.
 */
package com.braveria.lsb;

public final class EPanesOrientation
{
    public static final int kSingle = 0;
    public static final int kHorizontal = 1;
    public static final int kVertical = 2;

    int value__;
}
