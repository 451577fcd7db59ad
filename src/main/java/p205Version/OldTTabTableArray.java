/*
 * Private wrapper around a list of OldTabTable; the private constructor blocks outside
 * instantiation.
 */
package p205Version;

import zenroVio.AcArrayList;

import p030Settings.OldTabTable;

final class OldTTabTableArray {
  private AcArrayList<OldTabTable> items;
  private OldTTabTableArray() {}
}
