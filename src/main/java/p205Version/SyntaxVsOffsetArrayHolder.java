/*
 * Private wrapper around an int array; the private constructor blocks outside instantiation.
 */
package p205Version;

final class SyntaxVsOffsetArrayHolder {
  private int[] items;
  private SyntaxVsOffsetArrayHolder() {}
}
