/*
 * Integer identifiers 0 through 8 for the settings screens, and a mutable value field that starts
 * at 0, the same number as the home screen.
 */
package com.braveria.lsb;

public final class SettingsScreen {
  public static final int kSettingsScreenHome = 0;
  public static final int kSettingsScreenTextDisplay = 1;
  public static final int kSettingsScreenToolDisplay = 2;
  public static final int kSettingsScreenInstantDetailsDisplay = 3;
  public static final int kSettingsScreenAmplification = 4;
  public static final int kSettingsScreenSourceTexts = 5;
  public static final int kSettingsScreenCopy = 6;
  public static final int kSettingsScreenSync = 7;
  public static final int kSettingsScreenStorage = 8;

  /**
   * Starts at 0, which equals kSettingsScreenHome.
   */
  int value = 0;
}
