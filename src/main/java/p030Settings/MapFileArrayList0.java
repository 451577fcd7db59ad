/*
 * Holds a private AcArrayList of MapFileRec behind a private, empty constructor.
 */
package p030Settings;

import zenroVio.AcArrayList;

final class MapFileArrayList0 {
  private AcArrayList<MapFileRec> items;

  private MapFileArrayList0() {}
}
