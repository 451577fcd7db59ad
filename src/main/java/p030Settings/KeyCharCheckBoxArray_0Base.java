/*
 * Holds a private short array behind a private, argument-free constructor.
 */
package p030Settings;

final class KeyCharCheckBoxArray_0Base {
  private short[] items;

  private KeyCharCheckBoxArray_0Base() {}
}
