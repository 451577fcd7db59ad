/*
 * Private wrapper around a boolean array; the private constructor blocks outside instantiation.
 */
package p205Version;

final class SyntaxBooleanArrayHolder {
  private boolean[] items;
  private SyntaxBooleanArrayHolder() {}
}
