/*
 * Holds a private boolean array behind a private, argument-free constructor.
 */
package p030Settings;

final class LibraryMyStuffOpenArray_0Base {
  private boolean[] items;

  private LibraryMyStuffOpenArray_0Base() {}
}
