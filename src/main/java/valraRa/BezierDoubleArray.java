/*
 * Holds a private array of doubles; the private constructor prevents creating instances from
 * outside the class.
 */
package valraRa;

final class BezierDoubleArray {
  private double[] values;

  private BezierDoubleArray() {
  }
}
