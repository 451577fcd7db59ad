/*
 * Private wrapper around a list of RefListInfo; the private constructor blocks outside
 * instantiation.
 */
package p205Version;

import zenroVio.AcArrayList;

final class RefListInfoArrayListHolder {
  private AcArrayList<RefListInfo> items;
  private RefListInfoArrayListHolder() {}
}
