/*
 * Final class with a private constructor; its only member is a private short array.
 */
package p030Settings;

final class SitesArray_0Base {
   private short[] alias;

   private SitesArray_0Base() {
   }
}
