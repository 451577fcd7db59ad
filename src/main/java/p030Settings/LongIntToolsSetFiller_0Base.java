/*
 * Holds a private int array behind a private, argument-free constructor.
 */
package p030Settings;

final class LongIntToolsSetFiller_0Base {
  private int[] items;

  private LongIntToolsSetFiller_0Base() {}
}
