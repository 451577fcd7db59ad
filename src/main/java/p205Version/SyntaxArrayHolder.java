/*
 * Private wrapper around a byte array; the private constructor blocks outside instantiation.
 */
package p205Version;

final class SyntaxArrayHolder {
  private byte[] items;
  private SyntaxArrayHolder() {}
}
