/*
 * Non-instantiable final class that holds only a private int array.
 */
package talreTec;

final class VariantWdArray_0Base {

  private  int[] $Alias;

  private VariantWdArray_0Base() {}

}
