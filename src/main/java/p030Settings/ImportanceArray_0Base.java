/*
 * Holds a private boolean array, and its only constructor is private and takes no arguments.
 */
package p030Settings;

final class ImportanceArray_0Base {
  private boolean[] items;

  private ImportanceArray_0Base() {}
}
