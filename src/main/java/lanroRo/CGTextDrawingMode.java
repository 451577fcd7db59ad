/*
 * Groups integer codes 0 to 7 for text drawing modes that combine fill, stroke and clip; the codes
 * are static, so no instance is needed to read them.
 */
package lanroRo;

public final class CGTextDrawingMode {

  int value;
  // Constants
  public static final int kCGTextFill = 0;
  public static final int kCGTextStroke = 1;
  public static final int kCGTextFillStroke = 2;
  public static final int kCGTextInvisible = 3;
  public static final int kCGTextFillClip = 4;
  public static final int kCGTextStrokeClip = 5;
  public static final int kCGTextFillStrokeClip = 6;
  public static final int kCGTextClip = 7;
}
