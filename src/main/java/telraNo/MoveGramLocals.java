/*
 * Moves a gram out of its current list and shifts its bounds to where it will be drawn. It also
 * works out where the gram currently sits. TElements.MoveGram creates one instance per move, sets
 * outer, and stores the drop target's inter-gram in newInter. It calls getOldMoveInfo first, and
 * calls deleteAndMoveGram only after newInter is filled in. getParentClause walks nested clause
 * columns recursively so that a clause can be located through the clause or document that holds
 * it.
 */
package telraNo;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.Point;
import zenroVio.Rect;

/**
 * Holds the state MoveGram shares with its helper steps, so the helpers need no extra parameters
 * for it.
 */
final class MoveGramLocals
{
  /**
   * The TElements running the move; its fFromDoc supplies the document layout and its fColumns the
   * top-level columns.
   */
  public TElements outer;
  /**
   * Set by MoveGram before deleteAndMoveGram runs, because GetTopLeft reads it to find the
   * destination origin; null when the target is a plain column.
   */
  public TInterGram newInter;
  
  // searches the clause columns, recursively, for the clause that contains oldClause
  public void getParentClause(TSyntaxClause inClause, VarParameter<TSyntaxClause> oldClause, @ValueTypeParameter VarParameter<Short> oldColumn, @ValueTypeParameter VarParameter<Boolean> found)
  {
    // Columns searched at this level: the document's column list when inClause is null, otherwise
    // the clause's own columns.
    telraNo.TElements theColumns;
    int index;

    if (inClause == null)
      theColumns = outer.fFromDoc.fColumnList;
    else
      theColumns = inClause.fClauseColumns;
    // index is incremented before it is used, so index-1 is the 0-based slot and index is the
    // 1-based column number that gets reported.
    index = 0;
    while (index < theColumns.getfNColumn() && !found.Value)
    {
      index++;
      if (theColumns.fColumns.get(index-1).fIsClause)
      {
        // Only the first item of a clause column is checked; if it is not a TSyntaxClause the cast
        // yields null and the comparison fails.
        TGramObject tempRef_TObject = theColumns.fColumns.get(index-1).fTheList.get(0);
        TSyntaxClause tempRef_TObject3 = (!(tempRef_TObject instanceof telraNo.TSyntaxClause)?((telraNo.TSyntaxClause)null):(telraNo.TSyntaxClause)tempRef_TObject);
        TSyntaxClause tempRef_TObject2 = oldClause.Value;
        found.Value = tempRef_TObject2 == tempRef_TObject3;
        if (found.Value)
        {
          // On a match, oldClause is replaced by the containing clause (null means top level) and
          // oldColumn by the 1-based column, e.g. a match in the third column gives 3.
          oldClause.Value = inClause;
          oldColumn.Value = (short)index;
        }
        else
        {
          // With no match, the search descends into this column's clause; a found flag set by the
          // recursive call is copied back and ends this loop as well.
          TSyntaxClause tempRef_oldClause = oldClause.Value;
          short tempRef_oldColumn = (short)oldColumn.Value;
          boolean tempRef_found = found.Value;
          {
            VarParameter<TSyntaxClause> tempRef_oldClause2 = new VarParameter<TSyntaxClause>(tempRef_oldClause);
            VarParameter<Short> tempRef_Int16 = new VarParameter<Short>(Short.valueOf(tempRef_oldColumn));
            VarParameter<Boolean> tempRef_found2 = new VarParameter<Boolean>(tempRef_found);
            getParentClause(tempRef_TObject3, tempRef_oldClause2, tempRef_Int16, tempRef_found2);
            oldClause.Value = tempRef_oldClause2.Value;
            oldColumn.Value = (short)((Short)tempRef_Int16.Value);
            found.Value = (Boolean)tempRef_found2.Value;
          }
        }
      }
    }
  }

  /**
   * Finds the gram's current place. It builds a reference point inside the gram's bounds and asks
   * either the document or the gram's inter-gram which position that point falls in. All outputs
   * are reset to null or 0 first, so callers see 0 when nothing is found.
   */
  public void getOldMoveInfo(TGramObject theGram, VarParameter<TSyntaxClause> oldClause, @ValueTypeParameter VarParameter<Short> oldColumn, @ValueTypeParameter VarParameter<Short> oldPos)
  {
    Point refPoint;
    TInterGram oldInter;
    boolean isConnectionArea;

    refPoint = new Point();
    oldInter = null;
    isConnectionArea = false;
    oldClause.Value = null;
    oldColumn.Value = (short) 0;
    oldPos.Value = (short) 0;
    // Example: left 100, right 400, top 20, bottom 60 gives h = 342 when fConstructType is 3 and h
    // = 158 otherwise; v = 40 in both cases.
    if (outer.fFromDoc.fConstructType == 3)
      refPoint.h = theGram.fBoundsRect.getRight() - 58;
    else
      refPoint.h = theGram.fBoundsRect.getLeft() + 58;
    refPoint.v = (theGram.fBoundsRect.getTop() + theGram.fBoundsRect.getBottom()) / 2;
    if (theGram.fFromInter == null)
    {
      {
        VarParameter<Short> tempRef_Int16 = new VarParameter<Short>(Short.valueOf(oldColumn.Value));
        VarParameter<Short> tempRef_Int162 = new VarParameter<Short>(Short.valueOf(oldPos.Value));
        VarParameter<TSyntaxClause> tempRef_TObject4 = new VarParameter<TSyntaxClause>(oldClause.Value);
        VarParameter<TInterGram> tempRef_TObject42 = new VarParameter<TInterGram>(oldInter);
        VarParameter<Boolean> tempRef_isConnectionArea = new VarParameter<Boolean>(Boolean.valueOf(isConnectionArea));
        // The final true selects the document's lookup mode for the old position; the inter-gram
        // and connection-area results are read back but not used further here.
        outer.fFromDoc.PosFromPoint((Point)refPoint.clone(), tempRef_Int16, tempRef_Int162, tempRef_TObject4, tempRef_TObject42, tempRef_isConnectionArea, true);
        oldColumn.Value = (short)((Short)tempRef_Int16.Value);
        oldPos.Value = (short)((Short)tempRef_Int162.Value);
        oldClause.Value = tempRef_TObject4.Value;
        oldInter = (TInterGram)tempRef_TObject42.Value;
        isConnectionArea = (Boolean)tempRef_isConnectionArea.Value;
      }
      // a clause found at its own position is located through its parent instead
      if (oldClause.Value == theGram)
      {
        // found starts false so the search loop runs; oldPos is then fixed at 1, whatever the
        // lookup returned.
        boolean found = false;

        {
          VarParameter<Short> tempRef_Int163 = new VarParameter<Short>(Short.valueOf(oldColumn.Value));
          VarParameter<Boolean> tempRef_found = new VarParameter<Boolean>(Boolean.valueOf(found));
          VarParameter<TSyntaxClause> tempRef_TObject5 = new VarParameter<TSyntaxClause>(oldClause.Value);
          getParentClause(null, tempRef_TObject5, tempRef_Int163, tempRef_found);
          oldClause.Value = tempRef_TObject5.Value;
          oldColumn.Value = (short)((Short)tempRef_Int163.Value);
          found = (Boolean)tempRef_found.Value;
        }
        oldPos.Value = (short) 1;
      }
    }
    else
    {
      // For a gram inside an inter-gram only the position is looked up, so oldClause stays null
      // and oldColumn stays 0.
      TInterGram fFromInter_local = theGram.fFromInter;
      VarParameter<Short> tempRef_Int164 = new VarParameter<Short>(Short.valueOf(oldPos.Value));
      fFromInter_local.PosFromPoint((Point)refPoint.clone(), tempRef_Int164);
      oldPos.Value = (short)((Short)tempRef_Int164.Value);
    }
  }

  /**
   * Removes theGram from its old list and offsets its bounds by the distance from its current
   * top-left to the destination top-left. It does not insert the gram; MoveGram adds it to the new
   * list afterwards. oldColumn and newColumn are 1-based.
   */
  public void deleteAndMoveGram(TGramObject theGram, TSyntaxClause oldClause, TSyntaxClause newClause, short oldColumn, short oldPos, short newColumn, short newPos)
  {
    TColumnList aList;
    short delV, delH;
    short tLeft, cLeft, cRight, extraWidth;
    Point oldorg, neworg;

    oldorg = new Point();
    neworg = new Point();
    cLeft = 0;
    cRight = 0;
    extraWidth = 0;
    if (outer.fFromDoc.fConstructType == 3)
    {
      boolean isClause;

      isClause = false;
      if (outer.fFromDoc.fHebrewSyntaxType != 1)
      {
        if (theGram.fGramType == 501 || theGram.fGramType == 502)
          isClause = true;
      }
      else
      {
        // Integer division drops the last two digits, e.g. 517/100*100 = 500 counts as a clause,
        // while 499 gives 400 and does not.
        isClause = theGram.fGramType / 100 * 100 == 500;
      }
      if (isClause)
      {
        {
          TGramObject aParent = theGram;
          short tempRef_cLeft = cLeft;
          short tempRef_cRight = cRight;
          {
            VarParameter<Short> tempRef_Int16 = new VarParameter<Short>(Short.valueOf(tempRef_cLeft));
            VarParameter<Short> tempRef_Int162 = new VarParameter<Short>(Short.valueOf(tempRef_cRight));
            ((aParent instanceof telraNo.TSyntaxClause)?(telraNo.TSyntaxClause)aParent:null).GetWidthLimits(tempRef_Int16, tempRef_Int162);
            cLeft = (short)((Short)tempRef_Int16.Value);
            cRight = (short)((Short)tempRef_Int162.Value);
          }
        }
        // The clause's width beyond 116 is subtracted from the horizontal shift later, e.g. cLeft
        // 100 and cRight 300 give extraWidth 84.
        extraWidth = (short)(cRight - cLeft - 116);
      }
    }
    // The source list is the gram's inter-gram list when it has one, otherwise column oldColumn of
    // oldClause, or of the top-level columns when oldClause is null.
    if (theGram.fFromInter == null)
    {
      if (oldClause == null)
        aList = outer.fColumns.get(oldColumn-1);
      else
        aList = oldClause.fClauseColumns.fColumns.get(oldColumn-1);
    }
    else
    {
      aList = theGram.fFromInter.fInterList;
    }
    aList.DeleteGramByPlace((short)oldPos, oldColumn, oldClause, false);
    {
      // The old origin is the top-left of the gram's bounds, copied into a new Point so later
      // offsets do not alter it.
      Rect tempRef_theRect = theGram.fBoundsRect;
      Point tempPt;
      {
        Rect tempRect = tempRef_theRect != null ? (Rect)tempRef_theRect.clone() : tempRef_theRect;
        tempPt = lanroRo.__Global.RectTopLeft(tempRect);
      }
      oldorg = tempPt != null ? (Point)tempPt.clone() : tempPt;
    }
    {
      TSyntaxClause tempRef_theClause = newClause;
      short tempRef_aColumn2 = (short)newColumn;
      short tempRef_aPos2 = (short)newPos;
      Point tempPt2;
      {
        TGramDoc tempDoc = outer.fFromDoc;
        // The destination origin comes from the document layout for newInter, newClause, newColumn
        // and newPos.
        Point tempPt = tempDoc.GetTopLeft(newInter, tempRef_theClause, tempRef_aColumn2, tempRef_aPos2);
        tempPt2 = tempPt != null ? (Point)tempPt.clone() : tempPt;
      }
      neworg = tempPt2;
    }
    tLeft = (short)neworg.h;
    // Example: new left 300, old left 100 and extraWidth 84 give delH = 116; with no clause
    // adjustment it would be 200.
    delH = (short)(tLeft - oldorg.h - extraWidth);
    delV = (short)(neworg.v - oldorg.v);
    {
      short tempRef_off = (short)delH;
      short tempRef_off2 = (short)delV;
      {
        VarParameter<Short> tempRef_Int163 = new VarParameter<Short>(Short.valueOf(tempRef_off));
        VarParameter<Short> tempRef_Int164 = new VarParameter<Short>(Short.valueOf(tempRef_off2));
        // Shifts the gram, including its contents according to the flags, by (delH, delV); the
        // values written back are not used afterwards.
        theGram.OffsetObject(tempRef_Int163, tempRef_Int164, false, true, true);
        delH = (short)((Short)tempRef_Int163.Value);
        delV = (short)((Short)tempRef_Int164.Value);
      }
    }
  }
}
