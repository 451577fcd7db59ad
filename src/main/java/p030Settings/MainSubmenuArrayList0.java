/*
 * Holds a private AcArrayList of Object behind a private, empty constructor.
 */
package p030Settings;

import zenroVio.AcArrayList;

final class MainSubmenuArrayList0 {
  private AcArrayList<Object> items;

  private MainSubmenuArrayList0() {}
}
