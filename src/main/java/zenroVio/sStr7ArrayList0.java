/*
 * Final class wrapping a private AcArrayList of byte arrays; the private constructor keeps other
 * classes from creating instances.
 */
package zenroVio;

final class sStr7ArrayList0 {
  private AcArrayList<byte[]> $Alias;

  private sStr7ArrayList0() {
    super();
  }
}
