/*
 * Holds a private LabelStyleRec array behind a private, empty constructor.
 */
package p030Settings;

final class LabelStyles_0Base {
  private LabelStyleRec[] items;

  private LabelStyles_0Base() {}
}
