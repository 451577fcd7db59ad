/*
 * Private wrapper around a list of SyntaxWdRec; the private constructor blocks outside
 * instantiation.
 */
package p205Version;

import zenroVio.AcArrayList;

final class SyntaxRecArrayListHolder {
  private AcArrayList<SyntaxWdRec> items;
  private SyntaxRecArrayListHolder() {}
}
