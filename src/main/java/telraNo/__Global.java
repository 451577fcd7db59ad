/*
 * Shared helpers and constants for laying out a gram document's column grid. GetColumnRect turns
 * an item's column position into a screen rectangle from the view frame, palette width and element
 * spacing. CheckClauseNesting walks clause columns to find whether a clause already sits inside
 * another. FillNewColumn resets a column list before refilling it. Results return through
 * VarParameter out-arguments; the rest is integer codes and layout sizes.
 */
package telraNo;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.Rect;

public class __Global {
    public static boolean gHasGramError;
    public static boolean gShowGramError;


    public static void UpdateConstructLinkText(TGramDoc inGramDoc) {
    }

    public static void InitPaletteVertScroll(TGramDoc inDoc) {
    }


    /**
     * Builds a rectangle one element wide (kElemSpace) for the given column, running from
     * refVertPos down to 15 above the frame bottom.
     */
    static void GetColumnRect(TGramDoc fromDoc, TSyntaxClause inClause, short iColumn, short refVertPos, @ValueTypeParameter VarParameter<Rect> cRect) {
        short firstPos = 0, lastPos = 0;VarParameter<Short> firstPosRef = new VarParameter<Short>(firstPos), lastPosRef = new VarParameter<Short>(lastPos);
        // The short locals are boxed into VarParameter holders for the call and copied back
        // afterwards, since Java has no by-reference parameters.
        fromDoc.GetAbsoluteColumnNumsFromItem(inClause, (short)(iColumn), firstPosRef, lastPosRef);firstPos = firstPosRef.Value;lastPos = lastPosRef.Value;


        Rect rF = torreVo.__Global.GetViewFrameBounds(fromDoc);
        // Edits go to a clone, not to the frame object that GetViewFrameBounds returned.
        cRect.Value = (rF != null) ? ((Rect)rF.clone()) : rF;

        cRect.Value.setTop(refVertPos);
        cRect.Value.setBottom(cRect.Value.getBottom() - 15);

        // Construct type 3 counts columns leftward from the right edge. Example: frame right 1000,
        // firstPos 1, fHorizOffset 0, control 1000 invisible: 1000 - 135 - 1 = 864, so the rect
        // spans 748 to 864.
        if (fromDoc.fConstructType == 3)
        {
            cRect.Value.setRight(cRect.Value.getRight() - kPaletteWidth - 1);
            if (!torreVo.__Global.ViewControlIsInvisible(fromDoc.GetAccordView(), 1000))
                cRect.Value.setRight(cRect.Value.getRight() - 16);
            cRect.Value.setRight(cRect.Value.getRight() - (firstPos - 1) * kElemSpace + fromDoc.fHorizOffset);
        }
        else
        {
            // Other types count rightward from the left edge. Example: left 0, firstPos 2, offset
            // 0: 0 + 135 + 232 = 367, or 383 when control 1000 is visible, which adds 16.
            cRect.Value.setRight(cRect.Value.getLeft() + kPaletteWidth + (firstPos) * kElemSpace - fromDoc.fHorizOffset);
            if (!torreVo.__Global.ViewControlIsInvisible(fromDoc.GetAccordView(), 1000))
                cRect.Value.setRight(cRect.Value.getRight() + 16);
        }


        // The left edge is set last, so it follows whichever right edge the branch chose.
        cRect.Value.setLeft(cRect.Value.getRight() - kElemSpace);
    }


    /**
     * Sets found when newClause is theGram itself or sits inside one of its clause columns at any
     * depth. Each column is descended through the first entry of its list.
     */
    static void CheckClauseNesting(TGramObject theGram, TSyntaxClause newClause, @ValueTypeParameter VarParameter<Boolean> found) {
        found.Value = (theGram == newClause);

        int i = 0;
        // The loop stops as soon as found turns true. theGram must be a TSyntaxClause whenever
        // found starts false, because otherwise the cast yields null before fClauseColumns is
        // read.
        while ((i < ((theGram instanceof TSyntaxClause) ? ((TSyntaxClause)theGram) : null).fClauseColumns.getfNColumn()) && !found.Value)
        {
            i++;
                // i is incremented first, so i-1 is the zero-based column index.
                if (((theGram instanceof TSyntaxClause) ? ((TSyntaxClause)theGram) : null).fClauseColumns.fColumns.get(i-1).fIsClause)
            {
                    VarParameter<Boolean> foundRef = new VarParameter<Boolean>(found.Value);
                    CheckClauseNesting(((theGram instanceof TSyntaxClause) ? ((TSyntaxClause)theGram) : null).fClauseColumns.fColumns.get(i-1).fTheList.get(0), newClause, foundRef);found.Value = foundRef.Value;
            }
        }
    }




    /**
     * The column list is always cleared, even when hasError is already set. hasError is only read
     * here.
     */
    static void FillNewColumn(TGramDoc newDoc, TElements newColumns, short newColumn, @ValueTypeParameter VarParameter<Boolean> hasError) {


        newColumns.fColumns.clear();

        if (!hasError.Value)
        {
            // Adds one TColumnList for each position from one past getfNColumn() through
            // newColumn, inserting at index iLoop-1. If getfNColumn() is already newColumn or
            // more, nothing is added.
            for (int iLoop = newColumns.getfNColumn() + 1, step = 1, stop = (newColumn); iLoop <= stop; iLoop += step) {
                newColumns.fColumns.add(iLoop - 1, new TColumnList(newDoc, null));
            }
        }
    }



    public static final int kIgnoreSearchBrackets = 1;
    public static final int kIgnoreInsideBrackets = 2;
    public static final int kIgnoreOutsideBrackets = 3;

    public static final int kRightIncludeBrackets = 1;
    public static final int kRightIgnoreBracketedWords = 2;
    public static final int kRightIgnoreOutsideBrackets = 3;






    /**
     * Category codes step by 100, matching kGroupIncrement, so a subtype is added on top:
     * kInterType is 102 and kGramClause is 501.
     */
    public static final int kIsConnect = 100;
    public static final int kIsTag  = 200;
    public static final int kIsWord = 300;
    public static final int kIsMisc = 400;
    public static final int kIsSyntax = 500;


    public static final int kAgreeWd = 3;
    public static final int kInterWd = 2;
    public static final int kWithinWd = 1;


    public static final int kLexicalWd = 1, kCharactersWd = 1; // kLexicalWd & kCharactersWd is same
    public static final int kLiteralWd = 2;
    public static final int kRootWd = 3;
    public static final int kPlaceWd = 4;
    public static final int kNotWd = 5;
    public static final int kANYTagWd = 6;
    /**
     * These reuse values of other word codes, so a bare number cannot show which set it came from.
     */
    public static final int kHitsWd = 2, kCountWd = 3, kKeyNumberWd = 2;

    public static final int kNoTagWd = 1;


    public static final int rsSyntaxClause = 1;
    public static final int rsSyntaxPhrase = 2;
    public static final int rsSyntaxSubject = 3;
    public static final int rsSyntaxPredicate = 4;
    public static final int rsSyntaxComplement = 5;
    public static final int rsSyntaxAdjunct = 6;
    public static final int rsSyntaxSpecifier = 7;
    public static final int rsSyntaxAppositive = 8;
    public static final int rsSyntaxVocative = 9;
    public static final int rsSyntaxExclamation = 10;
    public static final int rsSyntaxCasusPendens = 11;
    public static final int rsSyntaxNull = 12;
    public static final int rsSyntaxAntecedent = 13;
    public static final int rsSyntaxBeginSpeech = 14;
    public static final int rsSyntaxUnknown = 15;

    public static final int kSyntaxAnyClause = 1;
    public static final int kSyntaxIndependentClause = 2;
    public static final int kSyntaxSubordinateClause = 3;
    public static final int kSyntaxParenthesisClause = 4;


    public static final double kDividerGrayDim = 2.5;


    public static final int kElemSpace = 116;
    /**
     * Half of kElemSpace.
     */
    public static final int kElemSpace2 = 58;


    public static final int kShowNoParseError = 10000;

    public static final int kGramClause = 501;
    public static final int kGramPhrase = 502;

    public static final int kGroupIncrement = 100;
    public static final int kInterType = kIsConnect + kInterWd;
    public static final int kWithinType = kIsConnect + kWithinWd;
    public static final int kAgreeType = kIsConnect + kAgreeWd;

    public static final int kMaxColumnDraw = 30;

    public static final int kConnectRectWidth = 80;
    /**
     * 86 pixels.
     */
    public static final int kAgreeRectWidth = kConnectRectWidth + 6;
    public static final int kInterRectWidth = 122;
    public static final double kLabelDimmingFactor = 1.5;
    public static final int kLabelSize = 11;

    public static final int kLabelHOffset = 25;
    public static final int kLabelVOffset = 22;
    public static final int kLabelVMargin = 18;

    public static final int kEdgeVWidth = 5;
    public static final int kEdgeHWidth = 5;
    public static final int kConnectingLabelHOffset = 10;

    public static final int kVertDividerThick = 5;
    public static final int kDividerWidth = kVertDividerThick;

    public static final int kHorizDividerThick = 1;

    public static final int kStaticTextHeight = 20;

    public static final int kSmallStaticTextHeight = 16;

    /**
     * 135 pixels, the palette offset used by GetColumnRect.
     */
    public static final int kPaletteWidth = 27 * 5;

    public static final int kMinRectHeight = 30;
}
