/*
 * Declares a non-instantiable holder of a typed AcArrayList of column lists.
 */
package telraNo;

import zenroVio.AcArrayList;

final class GramListArrayList0 {
  
  private AcArrayList<TColumnList> alias;
  
  private GramListArrayList0() {}

}
