/*
 * Private wrapper around a SyntaxBookGroup array; the private constructor blocks outside
 * instantiation.
 */
package p205Version;

final class SyntaxBkArrayHolder {
  private SyntaxBookGroup[] items;
  private SyntaxBkArrayHolder() {}
}
