/*
 * Final class wrapping a private boolean array; the private constructor keeps other classes from
 * creating instances.
 */
package p001Global;

final class DisplayStyleArray_0Base {
  private boolean[] $Alias;

  private DisplayStyleArray_0Base() {
    super();
  }
}
