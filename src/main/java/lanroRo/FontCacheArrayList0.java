/*
 * Declares a private, non-instantiable holder of a typed list of ACTypeface.
 */
package lanroRo;

import zenroVio.AcArrayList;

import obveMex.ACTypeface;

final class FontCacheArrayList0 {
  private AcArrayList<ACTypeface> alias;

  private FontCacheArrayList0() {}
}
