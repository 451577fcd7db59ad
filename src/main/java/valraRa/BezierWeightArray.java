/*
 * Holds a private two-dimensional array of doubles; the private constructor prevents creating
 * instances from outside.
 */
package valraRa;

final class BezierWeightArray {
  private double[][] weights;

  private BezierWeightArray() {
  }
}
