/*
 * Wraps a private AcArrayList of HiliteStyleRec, and its only constructor is private and empty.
 */
package p030Settings;

import zenroVio.AcArrayList;

final class HiliteStyleArrayList0 {
  private AcArrayList<HiliteStyleRec> items;

  private HiliteStyleArrayList0() {}
}
