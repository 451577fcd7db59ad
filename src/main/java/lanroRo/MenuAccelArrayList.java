/*
 * Declares a private, non-instantiable holder of a typed list of ACCEL.
 */
package lanroRo;

import zenroVio.AcArrayList;

import jalreTor.ACCEL;

final class MenuAccelArrayList {
  private AcArrayList<ACCEL> alias;

  private MenuAccelArrayList() {}
}
