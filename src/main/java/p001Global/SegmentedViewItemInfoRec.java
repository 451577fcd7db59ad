/*
 * Segmented view settings: segment count and width, kind, size and label flags, and a content
 * suite.
 */
package p001Global;

public class SegmentedViewItemInfoRec
{
  public boolean useInsetSegmentKind;
  public boolean useSmallControl;
  public short segmentWidth;
  public short numSegments;
  public boolean useTextLabels;
  public short contentSuite;
}
