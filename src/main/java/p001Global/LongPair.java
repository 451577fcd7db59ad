/*
 * Final class wrapping a private int array; the private constructor keeps other classes from
 * creating instances.
 */
package p001Global;

final class LongPair {
  private int[] $Alias;

  private LongPair() {
    super();
  }
}
