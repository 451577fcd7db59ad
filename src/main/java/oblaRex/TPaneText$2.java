/*
 * Draws pen highlight items (angled lines with arrows, curves, rectangles, ellipses and flat
 * underlines) over laid-out text, or hit-tests them instead. Every drawing routine takes a
 * TPenIntersectInfo: when it is null the shape is drawn on the TRender, otherwise nothing is drawn
 * and fFound is set when the tested point lies closer than half the pen width to a segment of the
 * shape. DoDrawPenItemsAtIndex walks the hilite records of one pen pointer, works out which verse
 * index and text each record ends in, and passes each record to DrawPenHiliteItem. That method
 * computes both end positions, sets the pen and dispatches on hiliteType to the shape routines,
 * with CheckDrawArrows adding arrow heads to lines and curves. The field $self supplies the pane,
 * its texts and its display record and must be set before any call; the field intersectInfo is
 * read after each item to stop the walk on a hit.
 */
package oblaRex;

import AndroidLogger.AndroidLogger_2;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import zenroVio.OTPoint;
import zenroVio.RGBColor;

import lanroRo.TRender;

import p030Settings.PenArrowRec;
import p030Settings.PenHiliteRec;
import p030Settings.TPenHiliteHeaderRec;

import p100Text.TLinePosRec;
import p100Text.TMultiText;
import p100Text.TText;

import evvoVio.TProtoVersion;

import p205Version.TRefList;

import zalraRel.THilitePenInfoRec;

import valraRa.PaneDisplayRec;
import valraRa.TPenIntersectInfo;

final class TPaneText$2 {
	  /**
	   * Owning pane text; its texts, text count and pane display record are read and written
	   * through this reference.
	   */
	  public TPaneText $self;
	  /**
	   * Hit-test state read by DoDrawPenItemsAtIndex, which also passes it on to every drawing
	   * call; null means draw rather than test.
	   */
	  public TPenIntersectInfo intersectInfo;
  /**
   * Handles both arrow heads in turn, the start head at (h1,v1) with angle1 and the end head at
   * (h2,v2) with angle2, skipping a head whose type is zero or negative. Each head is two arms
   * that meet at the end point, with arm length taken from the arrow record and scaled to pixels.
   */
  public void DrawPenItemsAtIndex$CheckDrawArrows(TRender inRender, @ValueTypeParameter VarParameter<PenHiliteRec> hiliteInfo, float h1, float v1, float h2, float v2, float scaleFactor, float angle1, float angle2, boolean isCurve, TPenIntersectInfo intersectInfo) {
      double toH1 = 0.0;
      double toV1 = 0.0;
      double toH2 = 0.0;
      double toV2 = 0.0;
      double newLength;
      double theAngle;
      PenArrowRec arrowInfo = new PenArrowRec();
      short i;
      boolean doDrawArrow;
      PenHiliteRec rec;
      short arrowType = 0;
      double theH = 0.0;
      double theV = 0.0;
      double lineAngle = 0.0;

      rec = hiliteInfo.Value;
      // Pass 1 is the start arrow and pass 2 the end arrow; both passes are independent, so either
      // head may be drawn alone.
      for (i = 1; i <= 2; i += 1) {
	  if (i == 1) {
	      doDrawArrow = rec.startArrowType > 0;
	  } else {
	      doDrawArrow = rec.endArrowType > 0;
	  }
	  if (doDrawArrow) {
	      if (i == 1) {
		  arrowType = rec.startArrowType;
		  arrowInfo = rec.startArrow;
		  if (arrowInfo != null) {
		      arrowInfo = (PenArrowRec) arrowInfo.clone();
		  }
		  theH = h1;
		  theV = v1;
		  lineAngle = angle1;
	      } else {
		  arrowType = rec.endArrowType;
		  arrowInfo = rec.endArrow;
		  if (arrowInfo != null) {
		      arrowInfo = (PenArrowRec) arrowInfo.clone();
		  }
		  theH = h2;
		  theV = v2;
		  lineAngle = angle2;
	      }
	      // A positive arrow type requires a non-null arrow record, because its length and angle
	      // are read without a check; the length is multiplied by the pane scale before the
	      // dp-to-pixel conversion.
	      newLength = arrowInfo.length * scaleFactor;
	      newLength = lanroRo.__Global.DpToPx((float) newLength);
	      // The two arrow sides lie half the arrow angle to either side of the line
	      theAngle = lineAngle + arrowInfo.angle * 0.5;
	      {
		  VarParameter p1, p2;
		  p1 = new VarParameter<Double>(toH1);
		  p2 = new VarParameter<Double>(toV1);
		  TPaneText.DrawPenItemsAtIndex$GetArrowLinePos(theAngle, newLength, theH, theV, p1, p2);
		  toH1 = (Double) p1.Value;
		  toV1 = (Double) p2.Value;
	      }
	      // Example: a line angle of 30 and an arrow angle of 40 give arms at 50 and 10 degrees
	      // from the tip.
	      theAngle = lineAngle - arrowInfo.angle * 0.5;
	      {
		  VarParameter p1, p2;
		  p1 = new VarParameter<Double>(toH2);
		  p2 = new VarParameter<Double>(toV2);
		  TPaneText.DrawPenItemsAtIndex$GetArrowLinePos(theAngle, newLength, theH, theV, p1, p2);
		  toH2 = (Double) p1.Value;
		  toV2 = (Double) p2.Value;
	      }
	      // In test mode each arm is the segment from its outer end to the tip, and a hit means a
	      // distance below half the pen width, e.g. within 3 for a pen width of 6; once fFound is
	      // true the remaining tests are skipped, which also happens when the line body was
	      // already hit.
	      if (intersectInfo != null) {
		  if (!intersectInfo.fFound) {
		      intersectInfo.fFound = !(caltaNex.__Global.DistanceFromSegment(intersectInfo.fPointH, intersectInfo.fPointV, (float) toH1, (float) toV1, (float) theH, (float) theV) >= (double) intersectInfo.fPenWidth / 2);
		  }
		  if (!intersectInfo.fFound) {
		      intersectInfo.fFound = !(caltaNex.__Global.DistanceFromSegment(intersectInfo.fPointH, intersectInfo.fPointV, (float) theH, (float) theV, (float) toH2, (float) toV2) >= (double) intersectInfo.fPenWidth / 2);
		  }
	      } else {
		  // Draws the open V from the first arm's end through the tip to the second arm's end.
		  inRender.DoMoveTo((float) toH1, (float) toV1);
		  inRender.DoLineTo((float) theH, (float) theV);
		  inRender.DoLineTo((float) toH2, (float) toV2);
		  // Type 2 and above closes the V back to the first arm and fills it as a solid triangle;
		  // type 1 is stroked as an open V.
		  if (arrowType >= 2) {
		      inRender.DoLineTo((float) toH1, (float) toV1);
		      inRender.DoFillPath();
		  } else {
		      inRender.DoStrokePath();
		  }
	      }
	  }
      }
  }

  /**
   * Draws a cubic Bezier from (h1,v1) to (h2,v2) as ten straight pieces, with both control points
   * pushed sideways from the chord by the scaled normalRatio, and then adds arrow heads aimed
   * along the curve's first and last pieces.
   */
  public void DrawPenItemsAtIndex$DrawBezierCurve(TRender inRender, @ValueTypeParameter VarParameter<PenHiliteRec> hiliteInfo, float h1, float v1, float h2, float v2, float normalRatio, float scaleFactor, TPenIntersectInfo intersectInfo) {
      double xPos = 0.0;
      double yPos = 0.0;
      double lastX = 0.0;
      double lastY = 0.0;
      short i;
      boolean done;
      double[] [] bWeight = new double[10][4];
      double[] xPoints = new double[4];
      double[] yPoints = new double[4];
      boolean doCheckDrawArrows = true;
      double angle, hHandle, vHandle, radAngle, sinA, cosA, length, hHandle1;
      float angle1 = 0.0f, angle2 = 0.0f;
      // The sideways bulge scales with the same factor as the arrow lengths.
      normalRatio *= scaleFactor;
	  {
	      VarParameter<double[][]> weightParam;
	      weightParam = new VarParameter<double[][]>(bWeight);
	      // The weight table must be filled before GetExactBezierPoint reads it in the loop below.
	      valraRa.__Global.InitBezierTerms(weightParam);
	      bWeight = (double[][]) weightParam.Value;
	  }
      angle = valraRa.__Global.CoordToAngle(h1, v1, h2, v2);
      radAngle = 3.1415926535898 * angle / 180; // degrees to radians
      sinA = jalreTor.__Global.SIN(radAngle);
      cosA = jalreTor.__Global.COS(radAngle);
      xPoints[0] = h1;
      xPoints[3] = h2;
      yPoints[0] = v1;
      yPoints[3] = v2;
      length = jalreTor.__Global.SQRT(jalreTor.__Global.SQR(h2 - h1) + jalreTor.__Global.SQR(v2 - v1));
      // Control points sit at 20% and 80% of the chord length along the chord and vHandle across
      // it. Example: a chord of length 100 at angle 0 (sin 0, cos 1), normalRatio 5 and
      // scaleFactor 2 give vHandle -10 and control points (h1+20, v1-10) and (h1+80, v1-10).
      hHandle = 0.2 * length;
      vHandle = -normalRatio;
      xPoints[1] = h1 + hHandle * cosA + vHandle * sinA;
      yPoints[1] = v1 - hHandle * sinA + vHandle * cosA;
      hHandle1 = length * 0.8;
      xPoints[2] = h1 + hHandle1 * cosA + vHandle * sinA;
      yPoints[2] = v1 - hHandle1 * sinA + vHandle * cosA;
      // Test mode remembers the previous sample as the start of the next segment instead of moving
      // the pen.
      if (intersectInfo != null) {
	  lastX = h1;
	  lastY = v1;
      } else {
	  inRender.DoMoveTo(h1, v1);
      }
      done = false;
      // Ten sample points are requested; in test mode the loop ends early as soon as one piece is
      // hit.
      for (i = 1; i <= 10 && !done; i += 1) {
	  {
	      VarParameter p1, p2, p3, p4, p5;
	      p1 = new VarParameter<double[][]>(bWeight);
	      p2 = new VarParameter<double[]>(xPoints);
	      p3 = new VarParameter<double[]>(yPoints);
	      p4 = new VarParameter<Double>(xPos);
	      p5 = new VarParameter<Double>(yPos);
	      valraRa.__Global.GetExactBezierPoint(i, p1, p2, p3, p4, p5);
	      bWeight = (double[][]) p1.Value;
	      xPoints = (double[]) p2.Value;
	      yPoints = (double[]) p3.Value;
	      xPos = (Double) p4.Value;
	      yPos = (Double) p5.Value;
	  }
	  // The first sample fixes the start arrow's direction and the tenth the end arrow's, so the
	  // heads follow the bend rather than the straight chord.
	  switch (i - 1 + 1) {
	  case 1:
	      angle1 = (float) valraRa.__Global.CoordToAngle(h1, v1, xPos, yPos);
	      break;
	  case 2:
	  case 3:
	  case 4:
	  case 5:
	  case 6:
	  case 7:
	  case 8:
	  case 9:
	      break;
	  case 10:
	      angle2 = (float) valraRa.__Global.CoordToAngle(h2, v2, xPos, yPos);
	      break;
	  }
	  if (intersectInfo != null) {
	      // fFound is overwritten on every piece, but because the loop stops once it turns true, a
	      // hit is never cleared.
	      intersectInfo.fFound = !(caltaNex.__Global.DistanceFromSegment(intersectInfo.fPointH, intersectInfo.fPointV, (float) lastX, (float) lastY, (float) xPos, (float) yPos) >= (double) intersectInfo.fPenWidth / 2);
	      done = intersectInfo.fFound;
	      lastX = xPos;
	      lastY = yPos;
	  } else {
	      inRender.DoLineTo((float) xPos, (float) yPos);
	  }
      }
      // The last piece joins the final sample to the exact end point; a hit on the body skips the
      // arrow tests.
      if (intersectInfo != null) {
	  if (!intersectInfo.fFound) {
	      intersectInfo.fFound = !(caltaNex.__Global.DistanceFromSegment(intersectInfo.fPointH, intersectInfo.fPointV, (float) lastX, (float) lastY, h2, v2) >= (double) intersectInfo.fPenWidth / 2);
	  }
	  doCheckDrawArrows = !intersectInfo.fFound;
      } else {
	  inRender.DoLineTo(h2, v2);
	  inRender.DoStrokePath();
      }
      // The record is passed by value-wrapper so any change made by the arrow code is copied back
      // to the caller's record.
      if (doCheckDrawArrows) {
	  {
	      VarParameter p1;
	      PenHiliteRec Value = hiliteInfo.Value;
	      p1 = new VarParameter<PenHiliteRec>(Value);
	      DrawPenItemsAtIndex$CheckDrawArrows(inRender, p1, h1, v1, h2, v2, scaleFactor, (float) angle1, (float) angle2, true, intersectInfo);
	      hiliteInfo.Value = (PenHiliteRec) p1.Value;
	  }
      }

  }

  /**
   * Draws a rectangle, or an ellipse when hiliteType is 4, around highlighted text. When both ends
   * lie on one line a single shape is drawn; when they span two lines, one shape covers the first
   * line and a second one the next, both widened by the horizontal position of the first line's
   * last character.
   */
  public void DrawPenItemsAtIndex$DrawRectOrEllipse(TRender inRender, TText aText, boolean isTool, int vOffset, int char1, int char2, OTPoint cPt1, OTPoint cPt2, float h1, float h2, @ValueTypeParameter VarParameter<PenHiliteRec> hiliteInfo, TPenIntersectInfo intersectInfo) {
      PenHiliteRec Value;
      int line1 = 0, line2 = 0;
      boolean isRightJust;
      TLinePosRec linePos;
      float v1, theRatio;
      OTPoint cPt3 = new OTPoint();
      float saveH1, saveH2;
      int edgeChar;
      boolean isEllipse;
      isEllipse = false;
      Value = hiliteInfo.Value;
      theRatio = Value.normalRatio;
      if (Value.hiliteType == 4) { // phEllipse
	  isEllipse = true;
      }
      {
	  VarParameter p1;
	  p1 = new VarParameter<Integer> (line1);
	  aText.BlinkToLNum(char1, p1);
	  line1 = (Integer) p1.Value;
      }
      {
	  VarParameter p2;
	  p2 = new VarParameter<Integer> (line2);
	  aText.BlinkToLNum(char2, p2);
	  line2 = (Integer) p2.Value;
      }
      if (line1 > line2) {
	  int lineSave;
	  lineSave = line1;
	  line1 = line2;
	  line2 = lineSave;
	  // Swaps the character points through cPt3 so that cPt1 belongs to the upper line after the
	  // line numbers are swapped.
	  cPt3 = (cPt1 != null) ? ((OTPoint) cPt1.clone()) : cPt1;
	  cPt1 = (cPt2 != null) ? ((OTPoint) cPt2.clone()) : cPt2;
	  cPt2 = (cPt3 != null) ? ((OTPoint) cPt3.clone()) : cPt3;
      }
      linePos = aText.fLinesH.GetObject(line1);
      // Vertical centre of the shape: point v plus vOffset, minus the line height, plus 0.7 of the
      // ascent. Example: v 100, vOffset 0, height 20, ascent 15 give 90.5.
      v1 = (float) (lanroRo.__Global.GetOTPointV((cPt1 != null) ? ((OTPoint) cPt1.clone()) : cPt1) + vOffset - linePos.height + linePos.theAscent * 0.7);
      if (line1 == line2) { // Nice, simple, easy line
	  TPaneText.DrawPenItemsAtIndex$DrawClosedItem(inRender, h1, v1, h2, v1, theRatio, isEllipse, intersectInfo);
      } else { // Sigh, line breaks
	  saveH1 = h1;
	  saveH2 = h2;
	  // cEndPos of the first line; the position of the character just before it gives h0, the
	  // width used to stretch the shapes to the line edge.
	  edgeChar = aText.fLinesH.GetObject(line1).cEndPos;
	  {
	      VarParameter p3;
	      p3 = new VarParameter<OTPoint>(cPt3);
	      aText.BlinkToPoint(edgeChar - 1, false, p3);
	      cPt3 = (OTPoint) p3.Value;
	  }
	  isRightJust = aText.fRightJust;
	  {
	      PenHiliteRec val = hiliteInfo.Value;
	      OTColor color;
	      short s;
	      s = (short) val.penSizeIndex;
	      short s2;
	      s2 = (short) val.penColorIndex;
	      // Applies the record's pen size, colour index and custom colour before the split shapes
	      // are drawn.
	      color = lanroRo.__Global.RGBColorToOT((val.customPenColor != null) ? ((RGBColor) val.customPenColor.clone()) : val.customPenColor);
	      valraRa.__Global.SetPenHiliteRender(inRender, s, s2, (color != null) ? ((OTColor) color.clone()) : color, intersectInfo);
	  }
	  float h0;
	  h0 = lanroRo.__Global.GetOTPointH((cPt3 != null) ? ((OTPoint) cPt3.clone()) : cPt3);
	  // Right-justified text stretches the first part's left edge by h0, left-justified text
	  // stretches its right edge; the second part below does the opposite.
	  if (isRightJust) {
	      h1 -= h0;
	  } else {
	      h2 += h0;
	  }
	  TPaneText.DrawPenItemsAtIndex$DrawClosedItem(inRender, h1, v1, h2, v1, theRatio, isEllipse, intersectInfo);
	  // The second part is drawn in draw mode, or tested only when the first part was not hit.
	  if (intersectInfo == null || !intersectInfo.fFound) { // Line 2
	      linePos = aText.fLinesH.GetObject(line2);
	      v1 = (float) (lanroRo.__Global.GetOTPointV((cPt2 != null) ? ((OTPoint) cPt2.clone()) : cPt2) + vOffset - linePos.height + linePos.theAscent * 0.7);
	      h1 = saveH1;
	      h2 = saveH2;
	      if (isRightJust) {
		  h2 += h0;
	      } else {
		  h1 -= h0;
	      }
	      TPaneText.DrawPenItemsAtIndex$DrawClosedItem(inRender, h1, v1, h2, v1, theRatio, isEllipse, intersectInfo);
	  }
      }
  }

  /**
   * Draws a horizontal underline between theH and h2 at v1. When the two characters lie on
   * different lines it draws two pieces, the first stretched to the line edge by the position of
   * that line's last character and the second one line lower.
   */
  public void DrawPenItemsAtIndex$DrawFlatLine(TRender inRender, TText aText, float theH, float v1, float h2, OTPoint cPt1, int vOffset, int char1, int char2, @ValueTypeParameter VarParameter<PenHiliteRec> hiliteInfo, TPenIntersectInfo intersectInfo) { // Hilite flat line at index
      boolean isRightJust;
      int line1 = 0, line2 = 0;
      float saveH1, saveH2, h0;
      int edgeChar;
      OTPoint cPt = new OTPoint();

      {
	  VarParameter p1;
	  p1 = new VarParameter<Integer> (line1);
	  aText.BlinkToLNum(char1, p1);
	  line1 = (Integer) p1.Value;
      }
      {
	  VarParameter p2;
	  p2 = new VarParameter<Integer> (line2);
	  aText.BlinkToLNum(char2, p2);
	  line2 = (Integer) p2.Value;
      }
      if (line1 == line2) { // Nice, simple, easy line
	  TPaneText.DrawPenItemsAtIndex$DrawSimpleFlatLine(inRender, theH, v1, h2, intersectInfo);
      } else { // Sigh, line breaks
	  saveH1 = theH;
	  saveH2 = h2;
	  edgeChar = aText.fLinesH.GetObject(line1).cEndPos;
	  {
	      VarParameter p3;
	      p3 = new VarParameter<OTPoint>(cPt);
	      aText.BlinkToPoint(edgeChar - 1, false, p3);
	      cPt = (OTPoint) p3.Value;
	  }
	  h0 = lanroRo.__Global.GetOTPointH((cPt != null) ? ((OTPoint) cPt.clone()) : cPt);
	  isRightJust = aText.fRightJust;
	  if (isRightJust) {
	      theH -= h0;
	  } else {
	      h2 += h0;
	  }
	  {
	      PenHiliteRec val = hiliteInfo.Value;
	      OTColor color;
	      short s;
	      s = (short) val.penSizeIndex;
	      short s2;
	      s2 = (short) val.penColorIndex;
	      color = lanroRo.__Global.RGBColorToOT((val.customPenColor != null) ? ((RGBColor) val.customPenColor.clone()) : val.customPenColor);
	      valraRa.__Global.SetPenHiliteRender(inRender, s, s2, (color != null) ? ((OTColor) color.clone()) : color, intersectInfo);
	  }
	  TPaneText.DrawPenItemsAtIndex$DrawSimpleFlatLine(inRender, theH, v1, h2, intersectInfo);
	  if (intersectInfo == null || !intersectInfo.fFound) { // Line 2
	      TLinePosRec linePos;
	      linePos = aText.fLinesH.GetObject(line2);
	      // The second piece sits one line lower, using the height of the second line.
	      v1 += linePos.height;
	      theH = saveH1;
	      h2 = saveH2;
	      if (isRightJust) {
		  h2 += h0;
	      } else {
		  theH -= h0;
	      }
	      TPaneText.DrawPenItemsAtIndex$DrawSimpleFlatLine(inRender, theH, v1, h2, intersectInfo);
	  }
      }
  }


  /**
   * Finds the screen positions of both ends of one hilite record, sets the pen from the record and
   * draws or tests the shape chosen by hiliteType. Each end uses its own verse index, text and
   * offsets; the scale factor used for drawing is the one returned for the end text.
   */
  public void DrawPenItemsAtIndex$DrawPenHiliteItem(TRender inRender, TMultiText mText1, TMultiText mText2, int vIndex1, int vIndex2, int delIndex1, int delIndex2, TText aText1, TText aText2, TProtoVersion theVersion, @ValueTypeParameter VarParameter<PenHiliteRec> hiliteInfo, boolean drawDot, TPenIntersectInfo intersectInfo) {
      short r = (short) 0;
      short r2 = (short) 0;
      int refOffset1 = 0;
      int refOffset2 = 0;

      int c2, c1;
      float hOffset;
      float h2 = 0, v2 = 0, h1 = 0, v1 = 0;
      OTPoint cPt2 = new OTPoint(), cPt1 = new OTPoint();
      float scaleFactor = 0;
      {
	  PenHiliteRec val = hiliteInfo.Value;
	  {
	      VarParameter p1;
	      // The pane's default display record is wrapped for each helper and written back, so
	      // changes made by the helpers stay in the pane.
	      p1 = new VarParameter<PaneDisplayRec>($self.fInPane.fPaneDefaultDisplay);
	      r = valraRa.__Global.GetHiliteRefLength(vIndex1, this.$self, theVersion.fIsHelps, p1);
	      $self.fInPane.fPaneDefaultDisplay = (PaneDisplayRec) p1.Value;
	  }
	  {
	      VarParameter p1, p2, p3;
	      p1 = new VarParameter<PaneDisplayRec>($self.fInPane.fPaneDefaultDisplay);
	      p2 = new VarParameter<Float>(scaleFactor);
	      p3 = new VarParameter<Integer>(refOffset1);
	      valraRa.__Global.GetPenHiliteParam(aText1, p1, theVersion.fIsHelps, p2, p3);
	      $self.fInPane.fPaneDefaultDisplay = (PaneDisplayRec) p1.Value;
	      scaleFactor = (Float) p2.Value;
	      refOffset1 = (Integer) p3.Value;
	  }
	  // delIndex1 is the verse's distance from the text's first index, plus one for the lookup.
	  // Example: verse index 12 in a text starting at 10 looks up NCharAtIndex(3).
	  c1 = val.startChar + (int) mText1.fIndexInfo.NCharAtIndex((delIndex1 + 1));
	  hOffset = val.startHOffset;
	  // Horizontal offsets are mirrored for right-justified text.
	  if (aText1.fRightJust) {
	      hOffset = -hOffset;
	  }
	  {
	      VarParameter p4, p5, p6;
	      p4 = new VarParameter<OTPoint>(cPt1);
	      p5 = new VarParameter<Float>(h1);
	      p6 = new VarParameter<Float>(v1);
	      valraRa.__Global.GetPenHilitePos(inRender, aText1, r, refOffset1, c1, hOffset, val.startVOffset, scaleFactor, p4, p5, p6);
	      cPt1 = (OTPoint) p4.Value;
	      h1 = (Float) p5.Value;
	      v1 = (Float) p6.Value;
	  }
// Now get the pen position for the end of the hilite
	  {
	      VarParameter p1, p2;
	      p1 = new VarParameter<PaneDisplayRec>($self.fInPane.fPaneDefaultDisplay);
	      r2 = valraRa.__Global.GetHiliteRefLength(vIndex2, this.$self, theVersion.fIsHelps, p1);
	      $self.fInPane.fPaneDefaultDisplay = (PaneDisplayRec) p1.Value;
	      p2 = new VarParameter<PaneDisplayRec>($self.fInPane.fPaneDefaultDisplay);
	      {
		  VarParameter p3, p4;
		  p3 = new VarParameter<Float>(scaleFactor);
		  p4 = new VarParameter<Integer>(refOffset2);
		  valraRa.__Global.GetPenHiliteParam(aText2, p2, theVersion.fIsHelps, p3, p4);
		  scaleFactor = (Float) p3.Value;
		  refOffset2 = (Integer) p4.Value;
	      }
	      $self.fInPane.fPaneDefaultDisplay = (PaneDisplayRec) p2.Value;
	  }
	  c2 = val.endChar + (int) mText2.fIndexInfo.NCharAtIndex((delIndex2 + 1));
	  hOffset = val.endHOffset;
	  if (aText2.fRightJust) {
	      hOffset = -hOffset;
	  }
	  {
	      VarParameter p4, p5, p6;
	      p4 = new VarParameter<OTPoint>(cPt2);
	      p5 = new VarParameter<Float>(h2);
	      p6 = new VarParameter<Float>(v2);
	      valraRa.__Global.GetPenHilitePos(inRender, aText2, r2, refOffset2, c2, hOffset, val.endVOffset, scaleFactor, p4, p5, p6);
	      cPt2 = (OTPoint) p4.Value;
	      h2 = (Float) p5.Value;
	      v2 = (Float) p6.Value;
	  }
	  // Got all the v, h coordinates
	  AndroidLogger_2.Log(1, "accord-pen", "here");
	  // The reference lengths are added only after both positions are known; the adjusted
	  // character numbers are used by the rectangle, ellipse and flat-line cases to find text
	  // lines.
	  c1 += r;
	  c2 += r2;
	  {
	      OTColor color;
	      short s;
	      s = (short) val.penSizeIndex;
	      short s2;
	      s2 = (short) val.penColorIndex;
	      color = lanroRo.__Global.RGBColorToOT((val.customPenColor != null) ? ((RGBColor) val.customPenColor.clone()) : val.customPenColor);
	      valraRa.__Global.SetPenHiliteRender(inRender, s, s2, (color != null) ? ((OTColor) color.clone()) : color, intersectInfo);
	  }
	  AndroidLogger_2.Log(1, "accord-pen", Remobjects.Elements.System.__Global.op_Addition("type: ", Short.valueOf((short) val.hiliteType)));
	  // Types 1 and 2 collapse to a dot at the start point when drawDot is set; types 3 to 5
	  // ignore drawDot, and any other type draws nothing.
	  switch (val.hiliteType) {
	  case 1: // Angled line with arrows
	      if (drawDot) {
		  TPaneText.DrawPenItemsAtIndex$DoDrawPenDotAtIndex(inRender, caltaNex.__Global.RoundToL(h1), caltaNex.__Global.RoundToL(v1), intersectInfo);
	      } else {
		  // The line is drawn or tested first, so a hit on it makes the arrow code skip its own
		  // tests.
		  TPaneText.DrawPenItemsAtIndex$DrawAngledLine(inRender, h1, v1, h2, v2, intersectInfo);
		  // The end arrow points back along the line
		  float theAngle;
		  theAngle = (float) valraRa.__Global.CoordToAngle(h1, v1, h2, v2);
		  VarParameter p5;
		  p5 = new VarParameter<PenHiliteRec>(hiliteInfo.Value);
		  DrawPenItemsAtIndex$CheckDrawArrows(inRender, p5, h1, v1, h2, v2, scaleFactor, theAngle, (float) (theAngle + 180.0), false, intersectInfo);
		  hiliteInfo.Value = (PenHiliteRec) p5.Value;
	      }
	      break;
	  case 2: // Curve
	      if (drawDot) {
		  TPaneText.DrawPenItemsAtIndex$DoDrawPenDotAtIndex(inRender, caltaNex.__Global.RoundToL(h1), caltaNex.__Global.RoundToL(v1), intersectInfo);
	      } else {
		  VarParameter p5;
		  p5 = new VarParameter<PenHiliteRec>(hiliteInfo.Value);
		  DrawPenItemsAtIndex$DrawBezierCurve(inRender, p5, h1, v1, h2, v2, val.normalRatio, scaleFactor, intersectInfo);
		  hiliteInfo.Value = (PenHiliteRec) p5.Value;
	      }
	      break;
	  case 3: // Rectangle or ellipse
	  case 4:
	      {
		  boolean a;
		  VarParameter p5;
		  a = theVersion.fIsHelps;
		  p5 = new VarParameter<PenHiliteRec>(hiliteInfo.Value);
		  // Both lines of the shape use the first text and its reference offset as the vertical
		  // offset.
		  DrawPenItemsAtIndex$DrawRectOrEllipse(inRender, aText1, a, refOffset1,  // Draw both lines of the rect or ellipse
                  c1, c2, (cPt1 != null) ? ((OTPoint) cPt1.clone()) : cPt1, (cPt2 != null) ? ((OTPoint) cPt2.clone()) : cPt2, h1, h2, p5, intersectInfo);
		  hiliteInfo.Value = (PenHiliteRec) p5.Value;
	      }
	      break;
	  case 5: // Flat line
	      {
		  VarParameter p5;
		  p5 = new VarParameter<PenHiliteRec>(hiliteInfo.Value);
		  DrawPenItemsAtIndex$DrawFlatLine(inRender, aText1, h1, v1, h2, (cPt1 != null) ? ((OTPoint) cPt1.clone()) : cPt1, refOffset1,
			 c1, c2, p5, intersectInfo);
		  hiliteInfo.Value = (PenHiliteRec) p5.Value;
	      }
	      break;
	  default: // Do nothing
	      break;
	  }
      }
  }

  /**
   * Processes the hilite records that belong to one pen pointer. Records run from the number
   * stored for penIndex up to one before the next pointer's number, or to numHilite for the last
   * pointer. Example: pointers 5 and 9 give iHilite starting at 4, and the loop, which increments
   * first, handles records 5 to 8.
   */
  public void DrawPenItemsAtIndex$DoDrawPenItemsAtIndex(TRender inRender, int penIndex, int vsIndex, TProtoVersion theVersion, THilitePenInfoRec penInfoRec, int iMultiText, short iHText) {
    TRefList refList = null;
    PenHiliteRec hiliteInfo = new PenHiliteRec();
    boolean drawDot, destAnotherVs, doNewText, done;
    int iHilite, numPointers, iEnd;
    TMultiText mText1 = null, mText2 = null;
    int newVsIndex = 0;
    int delIndex1, delIndex2;
    TText aText1 = null, aText2 = null;
    TPenHiliteHeaderRec fHiliteInfo;
    int iMultiTextSave;

    // iMultiText and iHText are 1-based and converted to list and array indexes here.
    mText1 = $self.fTheTexts.get(iMultiText - 1);
    mText2 = mText1;
    iMultiTextSave = iMultiText;
    aText1 = mText1.fTheHText[iHText - 1];
    {
	VarParameter p1;
	p1 = new VarParameter<TRefList>(refList);
	// The pane may return no reference list, in which case deltaRef is ignored and every item ends
	// in the starting verse.
	$self.fInPane.GetPaneRefList$BN20p205Version$TRefList(p1);
	refList = (TRefList) p1.Value;
    }
    fHiliteInfo = penInfoRec.fHiliteInfo;
    iHilite = ((int) (penInfoRec.fPenPtrs.LongIntAtIndex(penIndex) - 1));
    numPointers = (int) fHiliteInfo.numPointers;
    if (penIndex == numPointers) {
	iEnd = fHiliteInfo.numHilite;
    } else {
	iEnd = penInfoRec.fPenPtrs.LongIntAtIndex(penIndex + 1) - 1;
    }
    for (done = false; !(iHilite >= iEnd || done); ) {
	iHilite += 1;
	{
	    VarParameter p1;
	    p1 = new VarParameter<PenHiliteRec>(hiliteInfo);
	    penInfoRec.fPenHiliteInfo.GetHiliteAtIndex(iHilite, p1);
	    hiliteInfo = (PenHiliteRec) p1.Value;
	}
      destAnotherVs = hiliteInfo.deltaRef > 0; /* if not zero, use the other VSindex */
      if (destAnotherVs) {
	  destAnotherVs = refList != null;
      }
      if (destAnotherVs) {
	  int i;
	  // Target reference number is the current verse's reference plus deltaRef; RefNumFound
	  // returns false when no verse carries it, and then the starting verse is used.
	  i = ((int) refList.GetRefListValue(vsIndex, false)) + hiliteInfo.deltaRef;
	  {
	      VarParameter p2;
	      p2 = new VarParameter<Integer> (newVsIndex);
	      destAnotherVs = refList.RefNumFound(i, p2);
	      newVsIndex = (Integer) p2.Value;
	  }
      }
      if (!destAnotherVs) {
	  newVsIndex = vsIndex;
      }
      delIndex1 = vsIndex - mText1.fIndexBegin;
      if (destAnotherVs) {
	  // The search restarts from the starting text for each record, since each record may point to
	  // a different verse.
	  mText2 = mText1;
	  aText2 = aText1;
	  iMultiText = iMultiTextSave;
	  // Move forward to the text that holds the destination verse
	  do {
	      if (iMultiText < $self.getfNumText()) {
		  doNewText = true;
	      } else {
		  doNewText = false;
	      }
	      if (doNewText) {
		  doNewText = newVsIndex >= (mText2.fIndexBegin + mText2.fNumIndices);
	      }
	      if (doNewText) {
		  mText2 = $self.fTheTexts.get(iMultiText + 1 - 1);
		  iMultiText += 1;
		  if (iHText > mText2.fNumHText) {
		      iHText = mText2.fNumHText;
		  }
		  aText2 = mText2.fTheHText[iHText - 1];
	      }
	  } while (doNewText);
      } else {
	  aText2 = aText1;
      }
      delIndex2 = newVsIndex - mText2.fIndexBegin;
      // A positive deltaRef whose target verse is not found is drawn as a dot at the start point.
      drawDot = hiliteInfo.deltaRef > 0 && !destAnotherVs;
	  {
	      VarParameter p3;
	      p3 = new VarParameter<PenHiliteRec>(hiliteInfo);
	      DrawPenItemsAtIndex$DrawPenHiliteItem(inRender, mText1, mText2, vsIndex, newVsIndex, delIndex1, delIndex2, aText1, aText2, theVersion, p3, drawDot, intersectInfo);
	      hiliteInfo = (PenHiliteRec) p3.Value;
	  }
      // In test mode the walk stops at the first hit and records which hilite number and pen index
      // matched.
      if (this.intersectInfo != null) {
	  done = this.intersectInfo.fFound;
	  if (done) {
	      this.intersectInfo.fHiliteNum = iHilite;
	      this.intersectInfo.fRefNum = penIndex;
	  }
      }
    }

  }

  public TPaneText$2() {}
}
