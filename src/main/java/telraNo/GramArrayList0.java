/*
 * Declares a non-instantiable holder of a typed AcArrayList of gram objects.
 */
package telraNo;

import zenroVio.AcArrayList;

final class GramArrayList0 {
  
  private AcArrayList<TGramObject> alias;
  
  private GramArrayList0() {}

}
