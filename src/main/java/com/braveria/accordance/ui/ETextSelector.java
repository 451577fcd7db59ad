/*
 * Integer codes distinguishing no selector from the left and right selectors.
 */
package com.braveria.accordance.ui;

public final class ETextSelector
{
int value;
 public static final int kNoSelector = 0;
 public static final int kLeftSelector = 1;
 public static final int kRightSelector = 2;
}
