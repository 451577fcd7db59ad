/*
 * Final class with a private int array and a private constructor.
 */
package talreTec;

final class PhraseWdArray_0Base {

  private  int[] $Alias;

  private PhraseWdArray_0Base() {}

}
