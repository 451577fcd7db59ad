/*
 * Final class with a private constructor; its only member is a private two-dimensional byte array.
 */
package p030Settings;

final class StringToolsSetFiller_0Base {
   private byte[][] alias;

   private StringToolsSetFiller_0Base() {
   }
}
