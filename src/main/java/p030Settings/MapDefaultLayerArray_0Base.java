/*
 * Holds a private two-dimensional byte array behind a private, empty constructor.
 */
package p030Settings;

final class MapDefaultLayerArray_0Base {
  private byte[][] items;

  private MapDefaultLayerArray_0Base() {}
}
