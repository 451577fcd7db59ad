/*
 * Integer codes naming each tutorial; Tutorials keys its stored completion flags by them.
 */
package com.braveria.accordance.tutorial;

public final class ETutorial
{
int value;
 public static final int kStartupTutorial = 0;
 public static final int kActiveHighlightTutorial = 1;
 public static final int kSdTransferTutorial = 2;
}
