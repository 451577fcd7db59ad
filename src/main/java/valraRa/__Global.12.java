package valraRa;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import zenroVio.OTPoint;
import zenroVio.Point;
import lanroRo.TLongIntArray;
import lanroRo.TRender;

import p030Settings.PenHiliteRec;
import p030Settings.TPenHiliteArray;
import p030Settings.TPenHiliteHeaderRec;
import p100Text.IndexRecord;
import p100Text.TLinePosRec;
import p100Text.TMultiText;
import p100Text.TText;
import p100Text.TUserTextGrp;

import evvoVio.TProtoVersion;
import evvoVio.TVsTable;
import p205Version.TVersion;
import jalviVik.THelpsVersion;
import zalraRel.THilitePenInfoRec;
import zalraRel.TPenHiliteInfoArray;

public class __Global {
    // Converts an absolute verse reference to book and verse
  public static void PenAbsRefToBkVs
  (TVersion theVersion, int absRef, @ValueTypeParameter VarParameter<Integer> ref1, @ValueTypeParameter VarParameter<Integer> ref2) 
  {
    short bkNum = 0;
    {
       short absBkNum = 0;
       // filler verse
       if (absRef >= 0x8000-1) {  
         {
         VarParameter<Integer> absRef_1 = new VarParameter<Integer>(Integer.valueOf(absRef));
         VarParameter<Short> bkNum_1 = new VarParameter<Short>(Short.valueOf(((short)bkNum)));
         VarParameter<Short> absBkNum_1 = new VarParameter<Short>(Short.valueOf(((short)absBkNum)));
         evvoVio.__Global.FixFillerVerse((TProtoVersion)theVersion, absRef_1, bkNum_1, absBkNum_1);
         absRef = absRef_1.Value;
         bkNum = bkNum_1.Value;
         absBkNum = absBkNum_1.Value;
         }
         // For filler verses, ref2 receives absRef as FixFillerVerse left it.
         ref1.Value = ((int)bkNum);
         ref2.Value = absRef;
       } 
       else {
         VarParameter<Short> bkNum_1 = new VarParameter<Short>(Short.valueOf(((short)bkNum)));
         theVersion.fVsTable.AbsVsToBk((short)absRef, bkNum_1);
         bkNum = bkNum_1.Value;
         ref1.Value = ((int)bkNum);
         if (bkNum == 1) ref2.Value = 0x8000-1 + absRef;
         else ref2.Value = absRef - theVersion.fVsTable.fBkVss.IntAtIndex(bkNum-1);
       }
    }
  }

  // Converts an absolute paragraph number to article and paragraph
  public static void PenAbsRefToArtParag
  (THelpsVersion theVersion, int absParagNum, @ValueTypeParameter VarParameter<Integer> ref1, @ValueTypeParameter VarParameter<Integer> ref2) 
  {
    ref1.Value = theVersion.ArticleFromParagraph(absParagNum);
    // For example, if the article's paragraph pointer is 40, absolute paragraph 42 gives ref2 = 3.
    // RefsToAbsRef reverses this.
    ref2.Value = 1 + absParagNum - theVersion.fParagraphPtrs.LongIntAtIndex(ref1.Value);  // starts at 1
  }

  // Universal procedure, gets the ref pair from AbsRef by calling the routine for the specific version
  public static void PenAbsRefToRef(
    TProtoVersion theVersion, int absRef, boolean isRefToolPane, 
    @ValueTypeParameter VarParameter<Integer> ref1, @ValueTypeParameter VarParameter<Integer> ref2
  ) 
  {
    {
    if (theVersion.fIsHelps) {
      // tool pane references are offset by 0x8000-1
      if (isRefToolPane) {
        // The offset applies only to helps versions; the bible branch ignores isRefToolPane.
        absRef += 0x8000-1;
      }
      THelpsVersion inVersion = (theVersion instanceof THelpsVersion ? (THelpsVersion)theVersion : (THelpsVersion)null);
      {
      VarParameter<Integer> ref1_1 = new VarParameter<Integer>(Integer.valueOf(ref1.Value));
      VarParameter<Integer> ref2_1 = new VarParameter<Integer>(Integer.valueOf(ref2.Value));
      PenAbsRefToArtParag(inVersion, absRef, ref1_1, ref2_1);
      ref1.Value = ref1_1.Value;
      ref2.Value = ref2_1.Value;
      }
    }
    else 
    {
      TVersion inVersion = (theVersion instanceof TVersion ? (TVersion)theVersion : (TVersion)null);
      {
      VarParameter<Integer> ref1_1 = new VarParameter<Integer>(Integer.valueOf(ref1.Value));
      VarParameter<Integer> ref2_1 = new VarParameter<Integer>(Integer.valueOf(ref2.Value));
      PenAbsRefToBkVs(inVersion, absRef, ref1_1, ref2_1);
      ref1.Value = ref1_1.Value;
      ref2.Value = ref2_1.Value;
      }
    }
    }
  }

  // Converts a ref pair to an absolute reference
  public static void RefsToAbsRef(
    TProtoVersion inVersion, boolean usePositiveAbsRef, int ref1, int ref2, @ValueTypeParameter VarParameter<Integer> absRef
  ) 
  {
    {
    if (inVersion.fIsHelps) {
      THelpsVersion helpVersion = (inVersion instanceof THelpsVersion ? (THelpsVersion)inVersion : (THelpsVersion)null);
      absRef.Value = helpVersion.fParagraphPtrs.LongIntAtIndex(ref1) - 1 + ref2;
    }
    else {
      TVsTable theVsTable = (inVersion instanceof TVersion ? (TVersion)inVersion : (TVersion)null).fVsTable;
      if (ref1 == 1) absRef.Value = ref2;
      else absRef.Value = theVsTable.fBkVss.IntAtIndex(ref1-1) + ref2 + 0x8000-1;
      // The negative form is the inverse of PenAbsRefToBkVs. Book 1 verse 5 gives 5 - 32767 =
      // -32762, and when AbsVsToBk reports book 1 for that value, 0x8000-1 is added back to give
      // 5. Other books become fBkVss[ref1-1] + ref2, which the subtraction there undoes.
      if (!usePositiveAbsRef) absRef.Value = absRef.Value - (0x8000-1);
    }
    }
  }
   //--------------------------------- utils ---------------------------------

    // Bezier calculations

  public static void InitBezierTerms(VarParameter<double[][]> bWeight) {
     // bWeight must have at least 10 rows of 4 entries.
     int i = 1;
     do {
       {
         // t runs over i/11 for i = 1..10, so the curve endpoints t = 0 and t = 1 are never
         // sampled. Each row holds the cubic Bernstein weights, which sum to 1; for i = 1 they are
         // 1000/1331, 300/1331, 30/1331 and 1/1331.
         double t = ((double)i) / 11;
         double s = 1.0 - t;
         double t2 = jalreTor.__Global.SQR(t);
         double s2 = jalreTor.__Global.SQR(s);
         bWeight.Value[i-1][0] = s * s2;
         bWeight.Value[i-1][1] = s2 * 3.0 * t;
         bWeight.Value[i-1][2] = s * 3.0 * t2;
         bWeight.Value[i-1][3] = t * t2;
       }
       (i)++;
     } while (!(i == 11));
   }

    // Return double precision point along the Bezier curve
    //   for a segment [1..10]
    //   t is hidden inside the table
  public static void GetExactBezierPoint
  (short iSegment, VarParameter<double[][]> bWeight, VarParameter<double[]> xPoints, VarParameter<double[]> yPoints, @ValueTypeParameter VarParameter<Double> xPos, @ValueTypeParameter VarParameter<Double> yPos) {
     xPos.Value = 0.0; yPos.Value = 0.0;
     int iCtrl = 1;
     do {
       {
         // iSegment must be 1..10 to match the rows filled by InitBezierTerms. xPoints and yPoints
         // need four control values each.
         double theWeight = bWeight.Value[iSegment-1][iCtrl-1];
         xPos.Value = xPos.Value + theWeight * xPoints.Value[iCtrl-1];
         yPos.Value = yPos.Value + theWeight * yPoints.Value[iCtrl-1];
       }
       (iCtrl)++;
     } while (!(iCtrl == 5));
   }

    // Return point along the Bezier curve from integer control points
    //  for a segment [1..10]
  public static void GetBezierPoint
  (short iSegment, VarParameter<double[][]> bWeight, VarParameter<Point[]> thePoints, @ValueTypeParameter VarParameter<Float> xPos, @ValueTypeParameter VarParameter<Float> yPos) {
     double xTemp = 0.0; double yTemp = 0.0;
     {
       int i_0 = 1;
       do {
         {
           double theWeight = bWeight.Value[iSegment - 1][i_0 - 1];
           xTemp = xTemp + theWeight * thePoints.Value[i_0-1].h;
           yTemp = yTemp + theWeight * thePoints.Value[i_0-1].v;
         }
         (i_0)++;
       } while (!(i_0 == 5));
     }
     // The sums are kept in double and narrowed to float only once, here.
     xPos.Value = (float)xTemp;
     yPos.Value = (float)yTemp;
   }

    // Approximate angle from two ctrl points in degrees
    //  Assume top left of screen is 0,0
  public static double CoordToAngle
  (double x1, double y1, double x2, double y2) {
     double __Result = 0;
     {
      // y grows downward, so y1 - y2 turns the slope into an upward-positive angle. Vertical pairs
      // give -90 when the second point is lower or equal and 90 when it is higher. Results lie in
      // [-180, 180); a level leftward pair gives -180.
      if (x1 == x2)
       if (y1 <= y2)
         __Result = -90.0;
       else
         __Result = 90.0;
       else {
        double a = (x2 - x1);
        if (!(a <= 0))
            __Result = 180.0 * jalreTor.__Global.ARCTAN((y1 - y2) / a) / 3.1415926535898;
        else if (y1 <= y2)
         __Result = (180.0 * (jalreTor.__Global.ARCTAN((y1 - y2) / a) - 3.1415926535898)) / 3.1415926535898;
        else
         __Result = (180.0 * (3.1415926535898 - jalreTor.__Global.ARCTAN((y2 - y1) / a))) / 3.1415926535898;
      }
    }
     return __Result;
   }

  public static float PointsToAngle
  (Point pt1,Point pt2) {
     float __Result = 0;
     {
      // Identical points give -90, as in CoordToAngle.
      if (pt1.h == pt2.h)
       if (pt1.v > pt2.v)
         __Result = 90.0f;
       else
         __Result = -90.0f;
       else {
        // The integer differences are cast to double before dividing so the slope is not
        // truncated. Leftward pairs are shifted by pi into the same range as CoordToAngle.
        if ((pt2.h - pt1.h) < 0)
         if (pt1.v > pt2.v)
           __Result = (float)(3.1415926535898 - jalreTor.__Global.ARCTAN((pt1.v - pt2.v) / (double)(pt1.h - pt2.h)));
         else
           __Result = (float)(jalreTor.__Global.ARCTAN((pt2.v - pt1.v) / (double)(pt1.h - pt2.h)) - 3.1415926535898);
         else
          __Result = (float)jalreTor.__Global.ARCTAN((pt1.v - pt2.v) / (double)(pt2.h - pt1.h));
          // This line sits outside the preceding if/else despite its indentation, so every
          // non-vertical case is converted from radians to degrees here. The two vertical results
          // above are already in degrees.
          __Result = (float)((180.0 * __Result) / 3.1415926535898);
      }
     }
   	return __Result;
   }

  // Finds the pen info record for the named version
  public static boolean HasPenInfoVersion
  (String versionName, VarParameter<THilitePenInfoRec> penInfoRec) {
     boolean __Result = false;
     {
       boolean found = false;
       int iVersion = 0;
       int numVersion = zalraRel.__Global.gHiliteInfo.fPenInfo.NumObjects();
      while (!(found || (iVersion >= numVersion))) {
        iVersion++;
        // GetObject is 1-based. When no name matches, penInfoRec holds the last record examined,
        // or stays unchanged if the list is empty.
        penInfoRec.Value = zalraRel.__Global.gHiliteInfo.fPenInfo.GetObject(iVersion);
        found = Remobjects.Elements.System.__Global.op_Equality(penInfoRec.Value.fHiliteInfo.moduleName, versionName);
      }
      __Result = found;
    }
     return __Result;
   }

    // Finds the pen info record for the version name and module kind
  public static boolean GetHilitePenInfoRecOK
  (String sVersion, boolean isHelps, VarParameter<THilitePenInfoRec> penInfoRec) {
     boolean __Result = false;
     {
       boolean found = false;
       // When pen hiliting is off, this returns false without touching penInfoRec.
       if (zalraRel.__Global.gHiliteInfo.fHasPenHiliting) {
         TPenHiliteInfoArray penInfo = zalraRel.__Global.gHiliteInfo.fPenInfo;
         found = false;
         int iText = 0;
         int numText = penInfo.NumObjects();
        while (!(found || (iText >= numText))) {
          iText++;
          penInfoRec.Value = penInfo.GetObject(iText);
          TPenHiliteHeaderRec hi = penInfoRec.Value.fHiliteInfo;
          String curName = hi.moduleName;
          found = Remobjects.Elements.System.__Global.op_Equality(sVersion, curName);
          // A name match counts only when moduleType 1 agrees with isHelps.
          if (found) found = (isHelps == (hi.moduleType == 1));
        }
      }
      __Result = found;
    }
     return __Result;
   }


    // Collects the pen hilites that apply to absRef
    // Return True if any were found
    // Exit: refsFound and hilitesFound contain indexes to the ref and penHilite arrays
  public static boolean GetHiliteRangeOK
  (int absRef, TProtoVersion theVersion, boolean isRefToolPane, TLongIntArray refsFound, TLongIntArray hilitesFound, 
  		VarParameter<THilitePenInfoRec> penInfoRec, VarParameter<TPenHiliteArray> penHiliteInfo, 
  		@ValueTypeParameter VarParameter<Integer> ref1, @ValueTypeParameter VarParameter<Integer> ref2) {
     boolean __Result = false;
     {
       int testRef1 = 0;
       int testRef2 = 0;
       int testAbsRef = 0;
       int newRef1 = 0;
       int newRef2 = 0;
       boolean found = false;
       PenHiliteRec hiliteInfo = new PenHiliteRec();
       ref2.Value = 0;
       // Both lists start empty, so the result is false whenever nothing was added below.
       refsFound.Clear();
       hilitesFound.Clear();
       {
       VarParameter<Integer> ref1_1 = new VarParameter<Integer>(Integer.valueOf(ref1.Value));
       VarParameter<Integer> ref2_1 = new VarParameter<Integer>(Integer.valueOf(ref2.Value));
       PenAbsRefToRef(theVersion, absRef, isRefToolPane, ref1_1, ref2_1);
       ref1.Value = ref1_1.Value;
       ref2.Value = ref2_1.Value;
       }
       penHiliteInfo.Value = penInfoRec.Value.fPenHiliteInfo;
       int iRef = 0;
       int numHilites = penInfoRec.Value.fHiliteInfo.numPointers;
      // The scan stops after the first ref that matches the target pair exactly, so later refs are
      // never tested for deltas reaching it.
      while (!(found || (iRef >= numHilites))) {
        iRef++;
        {
        VarParameter<Integer> testRef1_1 = new VarParameter<Integer>(Integer.valueOf(testRef1));
        VarParameter<Integer> testRef2_1 = new VarParameter<Integer>(Integer.valueOf(testRef2));
        penInfoRec.Value.fTheRefs.GetRefsAtIndex(iRef, testRef1_1, testRef2_1);
        testRef1 = testRef1_1.Value;
        testRef2 = testRef2_1.Value;
        }
         found = (testRef1 == ref1.Value);
         if (found) found = (testRef2 == ref2.Value);
         int firstHilite = penInfoRec.Value.fPenPtrs.LongIntAtIndex(iRef);  // starts at 1
         int lastHilite = 0;
         // The last ref's hilites run to numHilite. Every other ref ends just before the next
         // ref's first index in fPenPtrs.
         if (iRef == numHilites) lastHilite = penInfoRec.Value.fHiliteInfo.numHilite;
         else lastHilite = penInfoRec.Value.fPenPtrs.LongIntAtIndex(iRef+1)-1;
         int iHilite = firstHilite;
         // This guards the do-while. When a ref owns no hilites (firstHilite = lastHilite + 1),
         // the loop would otherwise run once, pass lastHilite + 1 and never meet its exit test.
         if (iHilite <= lastHilite)
         do {
           {
             if (found) {
               // refsFound and hilitesFound always grow together, so entry k of each describes the
               // same hilite.
               refsFound.AddLongInt(iRef);
               hilitesFound.AddLongInt(iHilite);
             }
             else
            	 {
            	 VarParameter<PenHiliteRec> hiliteInfo_1 = new VarParameter<PenHiliteRec>(hiliteInfo);
	             penInfoRec.Value.fPenHiliteInfo.GetHiliteAtIndex(iHilite, hiliteInfo_1);
	             hiliteInfo = hiliteInfo_1.Value;
	             if (hiliteInfo.deltaRef > 0)  // Delta from this ref
		         {
	               {
	               VarParameter<Integer> testAbsRef_1 = new VarParameter<Integer>(Integer.valueOf(testAbsRef));
	               // The negative form is used so that the start plus deltaRef round-trips through
	               // PenAbsRefToRef below.
	               RefsToAbsRef(theVersion, false /* use negative abs verses */, testRef1, testRef2, testAbsRef_1);
	               testAbsRef = testAbsRef_1.Value;
	               }
	               int tmpAbsRef = testAbsRef + hiliteInfo.deltaRef;
	               {
	               VarParameter<Integer> ref1_1 = new VarParameter<Integer>(Integer.valueOf(newRef1));
	               VarParameter<Integer> ref2_1 = new VarParameter<Integer>(Integer.valueOf(newRef2));
	               PenAbsRefToRef(theVersion, tmpAbsRef, isRefToolPane, ref1_1, ref2_1);
	               newRef1 = ref1_1.Value;
	               newRef2 = ref2_1.Value;
	               }
	               // A hilite is taken only when its start plus deltaRef converts to exactly the
	               // target pair.
	               boolean delFound = (newRef1 == ref1.Value);
	               if (delFound) delFound = (newRef2 == ref2.Value);
	               if (delFound) {
	             	  refsFound.AddLongInt(iRef);
	               	  hilitesFound.AddLongInt(iHilite);
	                  }
	               }
		         }
             }
           (iHilite)++;
         } while (!(iHilite == (lastHilite + 1)));
      }
      __Result = (hilitesFound.NumLongInts() > 0);
    }
     return __Result;
   }
   //---------- Penhilite parameters ----------

  public static void GetPenHiliteParam
  (TText aText, @ValueTypeParameter VarParameter<PaneDisplayRec> defaultDisplay, boolean isTool, @ValueTypeParameter VarParameter<Float> scaleFactor, @ValueTypeParameter VarParameter<Integer> vOffset) {
     {
       int fontSize = 0;
       if (isTool) {
         {
         VarParameter<Short> fontSize_1 = new VarParameter<Short>(Short.valueOf(((short)fontSize)));
         caltaNex.__Global.FontRefToFontSize((short)defaultDisplay.Value.toolsDisplay.fFontSize, fontSize_1);
         fontSize = ((int)fontSize_1.Value);
         }
       }
       else {
         {
         VarParameter<Short> fontSize_1 = new VarParameter<Short>(Short.valueOf(((short)fontSize)));
         caltaNex.__Global.FontRefToFontSize((short)defaultDisplay.Value.verseDisplay.fFontSize, fontSize_1);
         fontSize = ((int)fontSize_1.Value);
         }
       }
       // The scale is relative to 12 point: an 18-point font gives 1.5.
       scaleFactor.Value = (float)((double)fontSize / 12);
       vOffset.Value = lanroRo.__Global.GetOTRectT(aText.fDestRect);  /* offset from top */
     }
   }

  public static short GetHiliteRefLength
  (int vsIndex, TUserTextGrp inText, boolean isTool, @ValueTypeParameter VarParameter<PaneDisplayRec> defaultDisplay) {
     short __Result = 0;
     {
       short refLength = 0;
       if (!isTool) {
          TMultiText theText = null;
          boolean found = false;
          // The result stays 0 for tool panes, when fRefDisplay is 3, or when no text holds
          // vsIndex.
          if (defaultDisplay.Value.verseDisplay.fRefDisplay != 3) {
           {
           VarParameter<TMultiText> theText_1 = new VarParameter<TMultiText>(theText);
           VarParameter<Boolean> found_1 = new VarParameter<Boolean>(Boolean.valueOf(found));
           GetMultiText(vsIndex, inText, theText_1, found_1);
           theText = theText_1.Value;
           found = ((boolean)found_1.Value);
           }
           if (found) {
             // The index is 1-based within the text: fIndexBegin 20 and vsIndex 22 give 3.
             int tTextIndex = 1 + (vsIndex - theText.fIndexBegin);
             IndexRecord theIndexRec = theText.fIndexInfo.IndexRecordAtIndex(tTextIndex);
             refLength = (short)theIndexRec.nRef;  /* number of chars in ref */
           }
          }
       }
       __Result = refLength;
     }
     return __Result;
   }

  public static void GetPenHilitePos
  (TRender inRender, TText aText, short refLength, int vRefOffset, int theChar, float hOffset, float vOffset, 
  	float scaleFactor, @ValueTypeParameter VarParameter<OTPoint> cPt, @ValueTypeParameter VarParameter<Float> hPos, @ValueTypeParameter VarParameter<Float> vPos) {
     TLinePosRec lineInfo = null;
     {
      int lineNum = 0;
      // A bitmap context is created for measuring only when the caller supplies no render, and it
      // is released right after BlinkToPoint.
      if (inRender == null) {
         aText.fRender.CreateBitmapContextInCurrentView(true);
      }
       {
      	  VarParameter<OTPoint> cPt_1 = new VarParameter<OTPoint>(cPt.Value);
       // Adding refLength skips the reference characters, so the position lands past the
       // reference.
       aText.BlinkToPoint(theChar + refLength, false, cPt_1);
       cPt.Value = cPt_1.Value;
       }
       if (inRender == null) {
         aText.fRender.ReleaseBitmapContext();
       }
       {
       VarParameter<Integer> lineNum_1 = new VarParameter<Integer>(Integer.valueOf(lineNum));
       aText.BlinkToLNum(theChar + refLength, lineNum_1);
       lineNum = lineNum_1.Value;
       }
       lineInfo = aText.fLinesH.GetObject(lineNum);
       hPos.Value = lanroRo.__Global.GetOTPointH(cPt.Value) + (hOffset * scaleFactor);  /* Line H Offset for Font Size */
       vPos.Value = lanroRo.__Global.GetOTPointV(cPt.Value) + vRefOffset + (vOffset * scaleFactor);
       vPos.Value = (float)(vPos.Value - lineInfo.height + lineInfo.theAscent);
       if (aText.fRightJust) {
         // Right-justified text mirrors the horizontal position against the right edge of
         // fDestRect.
         hPos.Value = (float)(lanroRo.__Global.GetOTRectR(aText.fDestRect) - hPos.Value);  /* move to left */
       }
    }
   }

  public static void SetPenHiliteRender
  (TRender inRender, short penSizeIndex, short penColorIndex, OTColor penCustomColor, TPenIntersectInfo intersectInfo) {
     OTColor theColor = new OTColor();
     // color index 21 selects the custom color
     if (penColorIndex != 21) {
       {
       VarParameter<OTColor> theColor_1 = new VarParameter<OTColor>(theColor);
       lanroRo.__Global.ColorRefToColor((short)penColorIndex, theColor_1);
       theColor = theColor_1.Value;
       }
       inRender.SetForeColor(theColor);
     }
     else
       inRender.SetForeColor(penCustomColor);
     if (intersectInfo != null) {
       // The pen width is the size index minus 1, at least 1 for intersection tests: index 3 gives
       // 2 and index 1 gives 1.
       intersectInfo.fPenWidth = ((short)(penSizeIndex - 1));
       if (intersectInfo.fPenWidth < 1) intersectInfo.fPenWidth = 1;
     }
     else
       if (penSizeIndex != 1)
         inRender.SetPenSize((short)(penSizeIndex - 1), (short)(penSizeIndex - 1));
       else
         inRender.SetPenHalfPixel();
   }

}
