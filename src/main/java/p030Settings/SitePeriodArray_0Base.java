/*
 * Final class with a private constructor; its only member is a private boolean array.
 */
package p030Settings;

final class SitePeriodArray_0Base {
   private boolean[] alias;

   private SitePeriodArray_0Base() {
   }
}
