/*
 * Holds a private array of Point values; the private constructor prevents creating instances from
 * outside.
 */
package valraRa;

import zenroVio.Point;

final class BezierPoints {
  private Point[] points;

  private BezierPoints() {
  }
}
