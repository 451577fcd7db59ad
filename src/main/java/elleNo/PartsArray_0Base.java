/*
 * Wraps a private String array, and its private constructor blocks creation from outside.
 */
package elleNo;

final class PartsArray_0Base {
  private PartsArray_0Base() {
  }
  private String[] values;
}
