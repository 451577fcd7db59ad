/*
 * Keeps the ordered columns of grams for a document, or for one syntax clause when fInClause is
 * set. Most operations loop over the columns by 1-based number and hand the work to each
 * TColumnList; the search loops stop at the first column that reports a hit. Drawing puts a
 * separator strip above the columns, then draws each column's divider, background and items up to
 * a column limit or the view edge. MoveGram handles a drag in steps: locate the old place, resolve
 * the drop point, test the clause placement rules, delete and offset, insert, then fix the
 * inter-gram link. Save, load and copy walk the columns in the same order and stop at the first
 * error.
 */
package telraNo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.OTRect;
import zenroVio.Point;
import zenroVio.Rect;

import lanroRo.TPath;
import lanroRo.TRender;

import zalviVan.TFile;

import p100Text.TUserText;

public class TElements extends TObject
{
  /**
   * Owning document; supplies the layout lookups, the construct type that picks the drawing side,
   * and the print offset.
   */
  public TGramDoc fFromDoc;
  /**
   * Null for the document's top-level columns; when set, column widths, the reserved column count
   * and the divider offset come from this clause.
   */
  public TSyntaxClause fInClause;
  /**
   * Stored 0-based, while every caller uses 1-based column numbers, hence the get(index-1) pattern
   * throughout.
   */
  public AcArrayList<telraNo.TColumnList> fColumns;

  public short getfNColumn()
  {
    return (short)fColumns.size();
  }

  public TElements(TGramDoc fromDoc, TSyntaxClause inClause)
  {
    fFromDoc = fromDoc;
    fInClause = inClause;
    fColumns = new AcArrayList<TColumnList>();
  }

  /**
   * Frees columns from last to first and clears each slot before clearing the list itself;
   * fColumns is then null, so any later call that counts columns dereferences null.
   */
  public void Free()
  {
    for (int index = getfNColumn(); index >= 1; index--)
    {
      {
        TColumnList list = fColumns.get(index-1);
        list.Free();
      }
      {
        fColumns.set(index-1, null);
      }
    }
    fColumns.clear();
    fColumns = null;
    {
      super.Free();
      return;
    }
  }

  /**
   * Stops at the first column that reports a selection.
   */
  public boolean HasGramSelected()
  {
    boolean flag;
    int index;
    
    flag = false;
    index = 0;
    while (index < getfNColumn() && !flag)
    {
      index++;
      flag = fColumns.get(index-1).HasGramSelected();
    }
    return flag;
  }

  /**
   * columnPos is 1-based; the new empty column is inserted before the column that held that
   * number.
   */
  public void InsertBlankColumn(short columnPos)
  {
    fColumns.add(columnPos-1, new telraNo.TColumnList(fFromDoc, null));
  }

  /**
   * Adds blank columns until columnPos exists, then clamps the position to one past the end, e.g.
   * 3 items and thePos 10 give position 4, an append.
   */
  public void InsertGramInColumn(TGramObject theGram, short columnPos, short thePos)
  {
    while (columnPos > getfNColumn())
      InsertBlankColumn((short)(getfNColumn() + 1));
    if (thePos > fColumns.get(columnPos-1).getfNList() + 1)
      thePos = (short)(fColumns.get(columnPos-1).getfNList() + 1);
    fColumns.get(columnPos-1).InsertNewGram(theGram, null, columnPos, thePos);
  }

  public void InitMoveFlags()
  {
    int tempLimit;
    
    tempLimit = getfNColumn();
    for (int index = 1; index <= tempLimit; index++)
      fColumns.get(index-1).InitMoveFlags();
  }

  /**
   * Resets every output, then asks the document which clause, column, position and inter-gram the
   * drop point falls in. The final false selects the lookup mode for the new position. doMove
   * changes only on a connection area; otherwise it keeps the caller's value.
   */
  void getNewMoveInfo(TGramObject theGram, Point finalPoint, VarParameter<TSyntaxClause> newClause, @ValueTypeParameter VarParameter<Short> newColumn, @ValueTypeParameter VarParameter<Short> newPos, VarParameter<TInterGram> newInter, @ValueTypeParameter VarParameter<Boolean> doMove)
  {
    boolean isConnectionArea;

    newClause.Value = null;
    newColumn.Value = (short) 0;
    newPos.Value = (short) 0;
    newInter.Value = null;
    isConnectionArea = false;
    {
      short tempRef_newColumn = newColumn.Value;
      short tempRef_newPos = newPos.Value;
      TSyntaxClause tempRef_newClause = newClause.Value;
      TInterGram tempRef_newInter = newInter.Value;
      VarParameter<Short> tempRef_Int16 = new VarParameter<Short>(Short.valueOf(tempRef_newColumn));
      VarParameter<Short> tempRef_Int162 = new VarParameter<Short>(Short.valueOf(tempRef_newPos));
      VarParameter<TSyntaxClause> tempRef_TObject = new VarParameter<TSyntaxClause>(tempRef_newClause);
      VarParameter<TInterGram> tempRef_TObject2 = new VarParameter<TInterGram>(tempRef_newInter);
      VarParameter<Boolean> tempRef_isConnectionArea = new VarParameter<Boolean>(Boolean.valueOf(isConnectionArea));
      fFromDoc.PosFromPoint(finalPoint != null ? (Point)finalPoint.clone() : finalPoint, tempRef_Int16, tempRef_Int162, tempRef_TObject, tempRef_TObject2, tempRef_isConnectionArea, false);
      newColumn.Value = (short)((Short)tempRef_Int16.Value);
      newPos.Value = (short)((Short)tempRef_Int162.Value);
      newClause.Value = tempRef_TObject.Value;
      newInter.Value = (TInterGram)tempRef_TObject2.Value;
      isConnectionArea = (Boolean)tempRef_isConnectionArea.Value;
    }
    // dropping on a connection area is only a move when it lands on an inter-gram
    if (isConnectionArea)
      doMove.Value = newInter.Value != null;
  }

  /**
   * Applies the placement rules and reports a violation through error 7004. A clause gram may not
   * go into an inter-gram (4) or into an existing non-empty column (2), and may not go where
   * CheckClauseNesting reports a parent relation (5). Any other gram may not go into a clause
   * column (7). doMove ends up true only with no error and a target that is a column numbered 1 or
   * more or an inter-gram; column 0 with no inter-gram fails without showing an error.
   */
  void checkClauseMoveOK(TGramObject theGram, TSyntaxClause newClause, short newColumn, TInterGram newInter, @ValueTypeParameter VarParameter<Boolean> doMove)
  {
    short errorNum;
    boolean isClause;
    TElements theColumns;
    boolean isParent;

    errorNum = 0;
    isClause = false;
    // Unless fHebrewSyntaxType is 1, only types 501 and 502 count as clauses; with 1, any type in
    // the 500s does.
    if (fFromDoc.fHebrewSyntaxType != 1)
    {
      if (theGram.fGramType == 501 || theGram.fGramType == 502)
        isClause = true;
    }
    else
    {
      isClause = theGram.fGramType / 100 * 100 == 500;
    }
    if (newClause == null)
      theColumns = fFromDoc.fColumnList;
    else
      theColumns = newClause.fClauseColumns;
    if (isClause)
    {
      if (newInter != null)
        errorNum = 4;
      else
      {
        // A column number beyond the current count counts as empty, so a clause may be dropped
        // there.
        if (newColumn >= 1 && newColumn <= theColumns.getfNColumn() && theColumns.fColumns.get(newColumn-1).getfNList() > 0)
          errorNum = 2;
        if (errorNum == 0)
        {
          {
            boolean found = false;
            VarParameter<Boolean> tempRef_found = new VarParameter<Boolean>(Boolean.valueOf(found));
            __Global.CheckClauseNesting(theGram, newClause, tempRef_found);
            isParent = (Boolean)tempRef_found.Value;
          }
          if (isParent)
            errorNum = 5;
        }
      }
    }
    else
    {
      if (newColumn >= 1 && theColumns.getfNColumn() >= newColumn && theColumns.fColumns.get(newColumn-1).fIsClause)
        errorNum = 7;
    }
    if (errorNum != 0)
      p060Access.__Global.ShowError((short)7004, errorNum, "");
    doMove.Value = errorNum == 0 && (newColumn >= 1 || newInter != null);
  }

  /**
   * Inserts the gram into its destination. That is the given inter-gram's list, or column
   * newColumn of newClause, or of this object when newClause is null; missing columns are created
   * first. The position is clamped to one past the end.
   */
  void addNewGramToNewList(TGramObject theGram, TSyntaxClause newClause, short newColumn, short newPos, TInterGram newInter)
  {
    TElements theColumns;
    TColumnList aList;

    if (newInter == null)
    {
      if (newClause == null)
        theColumns = this;
      else
        theColumns = newClause.fClauseColumns;
      while (newColumn > theColumns.getfNColumn())
        theColumns.InsertBlankColumn((short)(theColumns.getfNColumn() + 1));
      aList = theColumns.fColumns.get(newColumn-1);
    }
    else
    {
      aList = newInter.fInterList;
    }
    if (newPos > aList.getfNList() + 1)
      newPos = (short)(aList.getfNList() + 1);
    aList.InsertNewGram(theGram, newClause, newColumn, newPos);
  }

  /**
   * The last column gets colour ref 18 dimmed by 1.5, the others colour ref 2 dimmed by 2.5. The
   * line runs from one above the top to the bottom, on the left edge when fConstructType is 3 and
   * on the right edge otherwise. Render state is saved and restored around it.
   */
  void drawVerticalDivider(TRender inRender, Rect cRect, boolean isLastColumn)
  {
    short cIndex;
    float dimmer;
    OTColor dividerColor;

    dividerColor = new OTColor();
    if (isLastColumn)
    {
      cIndex = 18;
      dimmer = 1.5F;
    }
    else
    {
      cIndex = 2;
      dimmer = 2.5F;
    }
    inRender.SaveRenderState();
    {
      OTColor tempRef_dividerColor = dividerColor;
      VarParameter<OTColor> tempRef_OTColor = new VarParameter<OTColor>(tempRef_dividerColor);
      lanroRo.__Global.ColorRefToDimColor(cIndex, dimmer, tempRef_OTColor);
      dividerColor = tempRef_OTColor.Value;
    }
    inRender.SetForeColor(dividerColor != null ? (OTColor)dividerColor.clone() : dividerColor);
    inRender.SetPenSize((short)1, (short)1);
    if (fFromDoc.fConstructType == 3)
    {
      inRender.DoMoveTo(cRect.getLeft(), cRect.getTop() - 1);
      inRender.DoLineTo(cRect.getLeft(), cRect.getBottom());
    }
    else
    {
      inRender.DoMoveTo(cRect.getRight(), cRect.getTop() - 1);
      inRender.DoLineTo(cRect.getRight(), cRect.getBottom());
    }
    inRender.DoStrokePath();
    inRender.RestoreRenderState();
    inRender.SetPenNormal();
  }

  /**
   * Draws the horizontal divider strip above the columns, then, inside a clause, a vertical
   * divider at the clause's end column. Example: refVertPos 200 gives a strip from 196 to 201.
   */
  void drawVerticalSeparator(TRender inRender, short refVertPos)
  {
    Rect myRect;
    Rect frameRect;
    boolean isHebrew;
    short myLeft;
    short myRight;

    myRect = new Rect();
    frameRect = new Rect();
    myLeft = 0;
    myRight = 0;
    refVertPos = (short)(refVertPos - 4);
    isHebrew = fFromDoc.fConstructType == 3;
    inRender.SetPenNormal();
    {
      Rect tempRef_myRect = frameRect;
      Rect tempRect = (Rect)torreVo.__Global.GetViewFrameBounds(fFromDoc);
      tempRef_myRect = tempRect != null ? (Rect)tempRect.clone() : tempRect;
      frameRect = tempRef_myRect;
    }
    frameRect.setTop(refVertPos);
    frameRect.setBottom(refVertPos + 5);
    // At top level the strip leaves 135 units, plus 16 more when view control 1000 is visible,
    // free on the leading side: the right when isHebrew, otherwise the left.
    if (this.fInClause == null)
    {
      frameRect.setRight(torreVo.__Global.GetViewFrameBounds(fFromDoc).getRight());
      if (isHebrew)
      {
        frameRect.setRight(frameRect.getRight() - 135);
        if (!torreVo.__Global.ViewControlIsInvisible(this.fFromDoc.GetAccordView(), 1000))
          frameRect.setRight(frameRect.getRight() - 16);
      }
      else
      {
        frameRect.setLeft(frameRect.getLeft() + 135);
        if (!torreVo.__Global.ViewControlIsInvisible(this.fFromDoc.GetAccordView(), 1000))
          frameRect.setLeft(frameRect.getLeft() + 16);
      }
    }
    else
    {
      {
        short tempRef_Int16 = (short)myLeft;
        short tempRef_Int162 = (short)myRight;
        VarParameter<Short> tempRef_Int163 = new VarParameter<Short>(Short.valueOf(tempRef_Int16));
        VarParameter<Short> tempRef_Int164 = new VarParameter<Short>(Short.valueOf(tempRef_Int162));
        this.fInClause.GetWidthLimits(tempRef_Int163, tempRef_Int164);
        myLeft = (short)((Short)tempRef_Int163.Value);
        myRight = (short)((Short)tempRef_Int164.Value);
      }
      frameRect.setLeft(myLeft);
      frameRect.setRight(myRight);
    }
    if (isHebrew && !p001Global.__Global.gHasAquaInterface)
      frameRect.setRight(frameRect.getRight() + 2);

    {
      // myRect is a separate copy, so applying the print offset for drawing leaves frameRect in
      // view coordinates for the clause divider below.
      Rect tempRef_myRect2 = myRect;
      Rect tempRect2 = (Rect)frameRect.clone();
      tempRef_myRect2 = tempRect2 != null ? (Rect)tempRect2.clone() : tempRect2;
      myRect = tempRef_myRect2;
    }
    {
      Rect tempRef_destRect = myRect;
      VarParameter<Rect> tempRef_Rect = new VarParameter<Rect>(tempRef_destRect);
      lanroRo.__Global.OTOffsetRect(tempRef_Rect, (short)fFromDoc.fPrintOffset.h, (short)fFromDoc.fPrintOffset.v);
      myRect = tempRef_Rect.Value;
    }

    lanroRo.__Global.DrawContentDivider(inRender, myRect != null ? (Rect)myRect.clone() : myRect, true, this.fFromDoc.fInWindow.IsFrontWindow(), false);
    if (this.fInClause != null)
    {
      // The clause divider box rises fVDividerOffset+1 above the strip's bottom and is 116 wide at
      // the leading end; drawVerticalDivider then strokes the edge of that box.
      frameRect.setTop(frameRect.getBottom() - this.fInClause.fVDividerOffset - 1);
      if (isHebrew)
        frameRect.setRight(frameRect.getLeft() + 116);
      else
        frameRect.setLeft(frameRect.getRight() - 116);
      {
        Rect tempRef_destRect2 = frameRect;
        VarParameter<Rect> tempRef_Rect2 = new VarParameter<Rect>(tempRef_destRect2);
        lanroRo.__Global.OTOffsetRect(tempRef_Rect2, (short)fFromDoc.fPrintOffset.h, (short)fFromDoc.fPrintOffset.v);
        frameRect = tempRef_Rect2.Value;
      }
      drawVerticalDivider(inRender, frameRect != null ? (Rect)frameRect.clone() : frameRect, true);
    }
  }

  /**
   * Only even-numbered columns (2, 4, ...) are tinted, dimmed by 14: colour ref 2 at top level, 1
   * inside a clause. The left edge moves in by 1 so the fill does not cover the divider. The
   * caller passes a copy, so narrowing cRect has no effect outside.
   */
  void drawColumnBackground(TRender inRender, short iColumn, Rect cRect)
  {
    OTColor bkColor;

    bkColor = new OTColor();
    // only every other column gets a tinted background
    if (!jalreTor.__Global.odd(iColumn))
    {
      inRender.SaveRenderState();
      if (this.fInClause == null)
      {
        {
          OTColor tempRef_bkColor = bkColor;
          VarParameter<OTColor> tempRef_OTColor = new VarParameter<OTColor>(tempRef_bkColor);
          lanroRo.__Global.ColorRefToDimColor((short)2, 14.0F, tempRef_OTColor);
          bkColor = tempRef_OTColor.Value;
        }
      }
      else
      {
        {
          OTColor tempRef_bkColor2 = bkColor;
          VarParameter<OTColor> tempRef_OTColor2 = new VarParameter<OTColor>(tempRef_bkColor2);
          lanroRo.__Global.ColorRefToDimColor((short)1, 14.0F, tempRef_OTColor2);
          bkColor = tempRef_OTColor2.Value;
        }
      }
      inRender.SetForeColor(bkColor != null ? (OTColor)bkColor.clone() : bkColor);

      cRect.setLeft(cRect.getLeft() + 1);
      inRender.DoPaintRect(cRect != null ? (Rect)cRect.clone() : cRect);
      inRender.RestoreRenderState();
    }
  }

  /**
   * Needs at least one item in the column, since the bottom is taken from the last item's bounds
   * plus the vertical print offset; drawColumnBackground checks this before calling. The line
   * spans the column rect's width.
   */
  void drawBottomLine(TRender inRender, Rect cRect, TColumnList theColumn)
  {
    OTColor cColor;

    cColor = new OTColor();
    inRender.SaveRenderState();
    {
      OTColor tempRef_cColor = cColor;
      VarParameter<OTColor> tempRef_OTColor = new VarParameter<OTColor>(tempRef_cColor);
      lanroRo.__Global.ColorRefToDimColor((short)2, 2.5F, tempRef_OTColor);
      cColor = tempRef_OTColor.Value;
    }
    inRender.SetForeColor(cColor != null ? (OTColor)cColor.clone() : cColor);
    cRect.setBottom(theColumn.fTheList.get(theColumn.getfNList()-1).fBoundsRect.getBottom() + fFromDoc.fPrintOffset.v);
    inRender.DoMoveTo(cRect.getLeft(), cRect.getBottom());
    inRender.DoLineTo(cRect.getRight(), cRect.getBottom());
    inRender.DoStrokePath();
    inRender.RestoreRenderState();
  }

  /**
   * Draws up to 30 columns at top level, or the clause's fNumReserve columns, including numbers
   * beyond fColumns that have no list yet. Those are drawn as a divider and background only.
   * Clause columns draw only their items and skip the rect, update-path and view-edge tests.
   */
  void drawAllColumns(TRender inRender, short refVertPos, TPath updatePath)
  {
    short tempLimit_;
    boolean doDraw;
    boolean reachedLeft;
    Rect cRect;
    Rect aRect;
    Rect saveRect;
    boolean isClause;
    TColumnList theColumn;
    short vPos;
    int index;

    aRect = new Rect();
    cRect = new Rect();
    // Items and column rects are laid out one unit below the reference position.
    vPos = (short)(refVertPos + 1);
    if (this.fInClause == null)
      tempLimit_ = 30;
    else
      tempLimit_ = this.fInClause.fNumReserve;
    reachedLeft = false;
    index = 0;
    // draw columns until the limit or the edge of the view is reached
    while (index < tempLimit_ && !reachedLeft)
    {
      index++;
      if (index > getfNColumn())
        theColumn = null;
      else
        theColumn = fColumns.get(index-1);
      isClause = theColumn != null;
      if (isClause)
        isClause = theColumn.fIsClause;
      if (isClause)
        theColumn.DrawListItems(inRender, vPos, updatePath, false);
      else
      {
        {
          TGramDoc tempRef_fromDoc = this.fFromDoc;
          TSyntaxClause tempRef_inClause = this.fInClause;
          VarParameter<Rect> tempRef_outRect = new VarParameter<Rect>(cRect);
          __Global.GetColumnRect(tempRef_fromDoc, tempRef_inClause, (short)index, vPos, tempRef_outRect);
          cRect = tempRef_outRect.Value;
        }
        // saveRect keeps the rect before the print offset is applied, so the view-edge test below
        // works in view coordinates.
        saveRect = cRect != null ? (Rect)cRect.clone() : cRect;
        // With no update path every column is drawn; otherwise only columns whose rect intersects
        // the path bounds are.
        doDraw = updatePath == null;
        if (!doDraw)
        {
          {
            OTRect tempRef_OTRectFromRect = updatePath.GetPathBounds();
            Rect tempRef_RectFromOTRect = lanroRo.__Global.RectFromOTRect(tempRef_OTRectFromRect != null ? (OTRect)tempRef_OTRectFromRect.clone() : tempRef_OTRectFromRect);
            VarParameter<Rect> tempRef_theSect = new VarParameter<Rect>(aRect);
            doDraw = lanroRo.__Global.OTSectRect(cRect != null ? (Rect)cRect.clone() : cRect, tempRef_RectFromOTRect != null ? (Rect)tempRef_RectFromOTRect.clone() : tempRef_RectFromOTRect, tempRef_theSect);
            aRect = tempRef_theSect.Value;
          }
        }
        if (doDraw)
        {
          {
            VarParameter<Rect> tempRef_Rect = new VarParameter<Rect>(cRect);
            lanroRo.__Global.OTOffsetRect(tempRef_Rect, (short)fFromDoc.fPrintOffset.h, (short)fFromDoc.fPrintOffset.v);
            cRect = tempRef_Rect.Value;
          }
          drawVerticalDivider(inRender, cRect != null ? (Rect)cRect.clone() : cRect, index == tempLimit_);
          drawColumnBackground(inRender, (short)index, cRect != null ? (Rect)cRect.clone() : cRect);
          if (theColumn != null)
          {
            theColumn.DrawListItems(inRender, vPos, updatePath, false);
            // A bottom line is drawn when the last item's type is in the 200s, e.g. 215/100 = 2.
            if (theColumn.getfNList() > 0 && theColumn.fTheList.get(theColumn.getfNList()-1).fGramType / 100 == 2)
              drawBottomLine(inRender, cRect != null ? (Rect)cRect.clone() : cRect, theColumn);
          }
        }
        // Drawing stops once a column reaches the left edge (fConstructType 3) or the view frame's
        // right edge, even if the column limit has not been reached.
        if (this.fFromDoc.fConstructType == 3)
          reachedLeft = saveRect.getLeft() <= 0;
        else
        {
          reachedLeft = saveRect.getRight() >= torreVo.__Global.GetViewFrameBounds(this.fFromDoc).getRight();
        }
      }
    }
  }

  /**
   * The separator goes first so that the columns drawn next are painted over it.
   */
  public void DrawColumnItems(TRender inRender, short refVertPos, TPath updatePath)
  {
    drawVerticalSeparator(inRender, refVertPos);
    drawAllColumns(inRender, refVertPos, updatePath);
  }

  /**
   * Column numbers beyond the current count are ignored; no column is created.
   */
  public void DeleteGramInColumn(TGramObject theGram, short columnPos)
  {
    if (columnPos <= getfNColumn())
      fColumns.get(columnPos-1).DeleteAGram(theGram, columnPos);
  }

  public void DeselectAll()
  {
    int tempLimit;
    
    tempLimit = getfNColumn();
    for (int index = 1; index <= tempLimit; index++)
      fColumns.get(index-1).DeselectAll();
  }

  /**
   * Goes from the last column to the first, passing each 1-based number, so work done on a later
   * column does not change the numbers of columns not yet visited.
   */
  public void DeleteSelection()
  {
    for (int index = getfNColumn(); index >= 1; index--)
      fColumns.get(index-1).DeleteSelection((short)index);
  }

  public void SelectFromRect(Rect inRect)
  {
    int tempLimit;
    
    tempLimit = getfNColumn();
    for (int index = 1; index <= tempLimit; index++)
      fColumns.get(index-1).SelectFromRect(inRect != null ? (Rect)inRect.clone() : inRect);
  }

  /**
   * The order of columns depends on the direction of the horizontal move. When delPoint.h > 0
   * matches fConstructType != 3, columns go last to first; otherwise first to last. Example:
   * fConstructType 1 and h = +10 gives last to first.
   */
  public void MoveColumnItems(Point delPoint, Point finalPoint)
  {
    boolean doFirstColumn;
    int tempLimit_;
    int tempLimit;
    
    doFirstColumn = (delPoint.h > 0) == (fFromDoc.fConstructType != 3);
    if (doFirstColumn)
    {
      tempLimit_ = getfNColumn();
      for (int index = tempLimit_; index >= 1; index--)
        fColumns.get(index-1).MoveColumn(delPoint != null ? (Point)delPoint.clone() : delPoint, finalPoint != null ? (Point)finalPoint.clone() : finalPoint);
    }
    else
    {
      tempLimit = getfNColumn();
      for (int index = 1; index <= tempLimit; index++)
        fColumns.get(index-1).MoveColumn(delPoint != null ? (Point)delPoint.clone() : delPoint, finalPoint != null ? (Point)finalPoint.clone() : finalPoint);
    }
  }

  public void UpdateHorizScroll(short delH)
  {
    int tempLimit;
    
    tempLimit = getfNColumn();
    for (int index = 1; index <= tempLimit; index++)
      fColumns.get(index-1).UpdateHorizScroll(delH);
  }

  public void GetMultDragPath(TPath inPath, TPath addedPath)
  {
    int tempLimit;
    
    tempLimit = getfNColumn();
    for (int index = 1; index <= tempLimit; index++)
      fColumns.get(index-1).GetMultDragPath(inPath, addedPath);
  }

  /**
   * Only clause columns are tested, using the clause at item 1; the first handle hit ends the
   * search and sets theGram.
   */
  public boolean CursorOnHandles(Point thePoint, VarParameter<TGramObject> theGram)
  {
    boolean foundGram;
    int index;

    foundGram = false;
    index = 0;
    while (index < getfNColumn() && !foundGram)
    {
      index++;
      if (fColumns.get(index-1).fIsClause)
      {
        {
          TGramObject tempRef_theGram = theGram.Value;
          TGramObject tempRef_TObject = fColumns.get(index-1).fTheList.get(0);
          VarParameter<TGramObject> tempRef_TObject2 = new VarParameter<TGramObject>(tempRef_theGram);
          foundGram = tempRef_TObject.CursorOnGramHandle(thePoint != null ? (Point)thePoint.clone() : thePoint, tempRef_TObject2);
          theGram.Value = tempRef_TObject2.Value;
        }
      }
    }
    return foundGram;
  }

  /**
   * Stops at the first column whose list reports a hit; r, theGram and isLabel keep the values
   * written by the last column checked.
   */
  public boolean CursorOnColumn(Point thePoint, @ValueTypeParameter VarParameter<Rect> r, VarParameter<TGramObject> theGram, @ValueTypeParameter VarParameter<Boolean> isLabel)
  {
    boolean foundGram;
    int index;

    foundGram = false;
    index = 0;
    while (index < getfNColumn() && !foundGram)
    {
      index++;
      {
        TColumnList tempRef_TObject = fColumns.get(index-1);
        Point tempRef_initPt = thePoint != null ? (Point)thePoint.clone() : thePoint;
        VarParameter<Rect> tempRef_Rect = new VarParameter<Rect>(r.Value);
        TGramObject tempRef_TObject2 = theGram.Value;
        boolean tempRef_isLabel2 = isLabel.Value;
        VarParameter<TGramObject> tempRef_TObject22 = new VarParameter<TGramObject>(tempRef_TObject2);
        VarParameter<Boolean> tempRef_isLabel2_2 = new VarParameter<Boolean>(tempRef_isLabel2);
        foundGram = tempRef_TObject.CursorOnList(tempRef_initPt, tempRef_Rect, tempRef_TObject22, tempRef_isLabel2_2);
        r.Value = tempRef_Rect.Value;
        theGram.Value = tempRef_TObject22.Value;
        isLabel.Value = (Boolean)tempRef_isLabel2_2.Value;
      }
    }
    return foundGram;
  }

  /**
   * Stops at the first column containing the text; aGram then holds what that column reported.
   */
  public boolean TextInColumn(TUserText aText, VarParameter<TGramObject> aGram)
  {
    boolean foundText;
    int index;

    foundText = false;
    index = 0;
    while (index < getfNColumn() && !foundText)
    {
      index++;
      {
        TColumnList tempRef_TObject = fColumns.get(index-1);
        TGramObject tempRef_TObject2 = aGram.Value;
        VarParameter<TGramObject> tempRef_TObject22 = new VarParameter<TGramObject>(tempRef_TObject2);
        foundText = tempRef_TObject.TextInList(aText, tempRef_TObject22);
        aGram.Value = tempRef_TObject22.Value;
      }
    }
    return foundText;
  }

  /**
   * Saves columns in order and stops as soon as hasError is set; GetColumnInfo reads them back in
   * the same order.
   */
  public void SaveColumnInfo(TFile aDocFile, @ValueTypeParameter VarParameter<Boolean> hasError)
  {
    int tempLimit;

    tempLimit = getfNColumn();
    for (int index = 1; index <= tempLimit && !hasError.Value; index++)
    {
      {
        TColumnList tempRef_TObject = fColumns.get(index-1);
        boolean tempRef_hasError2 = hasError.Value;
        VarParameter<Boolean> tempRef_hasError22 = new VarParameter<Boolean>(tempRef_hasError2);
        tempRef_TObject.SaveListInfo(aDocFile, tempRef_hasError22);
        hasError.Value = (Boolean)tempRef_hasError22.Value;
      }
    }
  }

  /**
   * Creates nColumns columns and fills each from the file using its 1-based number and fInClause.
   * On an empty object each add appends in order. After an error the loop stops, and columns
   * already created stay in the list.
   */
  public void GetColumnInfo(short nColumns, TFile aDocFile, @ValueTypeParameter VarParameter<Boolean> hasError)
  {
    int tempLimit;
    TColumnList newColumn;

    tempLimit = nColumns;
    for (int index = 1; index <= tempLimit && !hasError.Value; index++)
    {
      newColumn = new TColumnList(fFromDoc, null);
      fColumns.add(index-1, newColumn);
      {
        TSyntaxClause tempRef_inClause = this.fInClause;
        boolean tempRef_hasError2 = hasError.Value;
        VarParameter<Boolean> tempRef_hasError22 = new VarParameter<Boolean>(tempRef_hasError2);
        newColumn.GetListInfo((short)index, null, tempRef_inClause, aDocFile, tempRef_hasError22);
        hasError.Value = (Boolean)tempRef_hasError22.Value;
      }
    }
  }

  /**
   * FillNewColumn first prepares the destination to this object's column count, so
   * newColumns.fColumns.get(index-1) exists for each source column. destColumn records the 1-based
   * column before each copy, and the loop stops once hasError is set.
   */
  public void CopyToNewColumns(TElements newColumns, TSyntaxClause destClause, TInterGram fromInter, VarParameter<GramDuplicateRec> duplicateInfo)
  {
    TGramDoc newDoc;
    short fromColumn;
    int tempLimit_;

    newDoc = duplicateInfo.Value.newDoc;
    fromColumn = (short)getfNColumn();
    {
      boolean tempRef_hasError2 = duplicateInfo.Value.hasError;
      VarParameter<Boolean> tempRef_hasError22 = new VarParameter<Boolean>(tempRef_hasError2);
      __Global.FillNewColumn(newDoc, newColumns, fromColumn, tempRef_hasError22);
      duplicateInfo.Value.hasError = (Boolean)tempRef_hasError22.Value;
    }
    tempLimit_ = getfNColumn();
    for (int index = 1; index <= tempLimit_ && !duplicateInfo.Value.hasError; index++)
    {
      duplicateInfo.Value.destColumn = (short)index;
      {
        TColumnList tempRef_TObject = fColumns.get(index-1);
        TColumnList tempRef_TObject2 = newColumns.fColumns.get(index-1);
        GramDuplicateRec tempRef_TObject3 = duplicateInfo.Value;
        VarParameter<GramDuplicateRec> tempRef_TObject32 = new VarParameter<GramDuplicateRec>(tempRef_TObject3);
        tempRef_TObject.CopyToNewList(tempRef_TObject2, destClause, fromInter, tempRef_TObject32);
        duplicateInfo.Value = tempRef_TObject32.Value;
      }
    }
  }

  /**
   * Runs only while oldGram.Value is null, so it must be null on entry. When a column finds the
   * gram but leaves inColumn at 0, the column's own 1-based number is filled in.
   */
  public void GetDuplicateGram(VarParameter<TGramObject> oldGram, VarParameter<TSyntaxClause> inClause, @ValueTypeParameter VarParameter<Short> inColumn, @ValueTypeParameter VarParameter<Short> inPos)
  {
    int index;

    index = 0;
    while (index < getfNColumn() && oldGram.Value == null)
    {
      index++;
      {
        TColumnList tempRef_TObject = fColumns.get(index-1);
        TGramObject tempRef_oldGram = oldGram.Value;
        TSyntaxClause tempRef_inClause = inClause.Value;
        short tempRef_inColumn2 = inColumn.Value;
        short tempRef_inPos2 = inPos.Value;
        VarParameter<TGramObject> tempRef_oldGram2 = new VarParameter<TGramObject>(tempRef_oldGram);
        VarParameter<TSyntaxClause> tempRef_inClause2 = new VarParameter<TSyntaxClause>(tempRef_inClause);
        VarParameter<Short> tempRef_Int16 = new VarParameter<Short>(Short.valueOf(tempRef_inColumn2));
        VarParameter<Short> tempRef_Int162 = new VarParameter<Short>(Short.valueOf(tempRef_inPos2));
        tempRef_TObject.GetDuplicateGram(tempRef_oldGram2, tempRef_inClause2, tempRef_Int16, tempRef_Int162);
        oldGram.Value = tempRef_oldGram2.Value;
        inClause.Value = tempRef_inClause2.Value;
        inColumn.Value = (short)((Short)tempRef_Int16.Value);
        inPos.Value = (short)((Short)tempRef_Int162.Value);
      }
      if (oldGram.Value != null && inColumn.Value == 0)
        inColumn.Value = (short)index;
    }
  }

  /**
   * Drags theGram to finalPoint. The steps are: locate the old place, resolve the drop target,
   * skip if nothing changes, check the placement rules, remove and offset, insert, relink the
   * inter-gram if it changed, and mark the document changed. With inSeries the position becomes
   * lastNewPos+1, so items dropped in a series stack up. lastNewPos changes only when a move
   * happens.
   */
  public void MoveGram(TGramObject theGram, Point finalPoint, @ValueTypeParameter VarParameter<Short> lastNewPos, boolean inSeries)
  {
    MoveGramLocals locals;
    short oldColumn;
    short newColumn;
    short newPos, oldPos;
    boolean doMove;
    Point initPt;
    TSyntaxClause oldClause, newClause;

    locals = new MoveGramLocals();
    locals.outer = this;
    oldColumn = 0;
    newColumn = 0;
    newPos = 0;
    oldPos = 0;
    newClause = null;
    oldClause = newClause;
    {
      TSyntaxClause tempRef_oldClause = oldClause;
      short tempRef_oldColumn = oldColumn;
      short tempRef_oldPos = oldPos;
      VarParameter<TSyntaxClause> tempRef_oldClause2 = new VarParameter<TSyntaxClause>(tempRef_oldClause);
      VarParameter<Short> tempRef_Int16 = new VarParameter<Short>(Short.valueOf(tempRef_oldColumn));
      VarParameter<Short> tempRef_Int162 = new VarParameter<Short>(Short.valueOf(tempRef_oldPos));
      locals.getOldMoveInfo(theGram, tempRef_oldClause2, tempRef_Int16, tempRef_Int162);
      oldClause = tempRef_oldClause2.Value;
      oldColumn = (short)((Short)tempRef_Int16.Value);
      oldPos = (short)((Short)tempRef_Int162.Value);
    }
    doMove = true;
    // The drop point is copied so the lookup cannot change the caller's Point.
    initPt = finalPoint != null ? (Point)finalPoint.clone() : finalPoint;
    {
      TSyntaxClause tempRef_newClause = newClause;
      short tempRef_newColumn = newColumn;
      short tempRef_newPos = newPos;
      TInterGram tempRef_newInter = locals.newInter;
      VarParameter<TSyntaxClause> tempRef_newClause2 = new VarParameter<TSyntaxClause>(tempRef_newClause);
      VarParameter<Short> tempRef_Int163 = new VarParameter<Short>(Short.valueOf(tempRef_newColumn));
      VarParameter<Short> tempRef_Int164 = new VarParameter<Short>(Short.valueOf(tempRef_newPos));
      VarParameter<TInterGram> tempRef_newInter2 = new VarParameter<TInterGram>(tempRef_newInter);
      VarParameter<Boolean> tempRef_doMove = new VarParameter<Boolean>(Boolean.valueOf(doMove));
      getNewMoveInfo(theGram, initPt, tempRef_newClause2, tempRef_Int163, tempRef_Int164, tempRef_newInter2, tempRef_doMove);
      newClause = tempRef_newClause2.Value;
      newColumn = (short)((Short)tempRef_Int163.Value);
      newPos = (short)((Short)tempRef_Int164.Value);
      locals.newInter = (TInterGram)tempRef_newInter2.Value;
      doMove = (Boolean)tempRef_doMove.Value;
    }
    if (inSeries)
      newPos = (short)(lastNewPos.Value + 1);
    // skip the move when the gram would end up where it already is
    if (doMove)
    {
      // A move is needed if column, position or clause differs, e.g. column 2, position 3 to
      // column 2, position 4; if all match, only a change of inter-gram still counts.
      doMove = newColumn != oldColumn || oldPos != newPos || oldClause != newClause;
      if (!doMove)
        doMove = locals.newInter != theGram.fFromInter;
    }
    if (doMove)
    {
      {
        TInterGram tempRef_newInter3 = locals.newInter;
        VarParameter<Boolean> tempRef_doMove2 = new VarParameter<Boolean>(Boolean.valueOf(doMove));
        checkClauseMoveOK(theGram, newClause, newColumn, tempRef_newInter3, tempRef_doMove2);
        doMove = (Boolean)tempRef_doMove2.Value;
      }
    }
    if (doMove)
    {
      {
        TSyntaxClause tempRef_oldClause3 = oldClause;
        TSyntaxClause tempRef_newClause3 = newClause;
        short tempRef_oldColumn2 = oldColumn;
        short tempRef_oldPos2 = oldPos;
        short tempRef_newColumn2 = newColumn;
        short tempRef_newPos2 = newPos;
        locals.deleteAndMoveGram(theGram, tempRef_oldClause3, tempRef_newClause3, tempRef_oldColumn2, tempRef_oldPos2, tempRef_newColumn2, tempRef_newPos2);
      }
      {
        TSyntaxClause tempRef_newClause4 = newClause;
        short tempRef_newColumn3 = newColumn;
        short tempRef_newPos3 = newPos;
        TInterGram tempRef_newInter4 = locals.newInter;
        addNewGramToNewList(theGram, tempRef_newClause4, tempRef_newColumn3, tempRef_newPos3, tempRef_newInter4);
      }
      // The gram is relinked and resized only when its inter-gram actually changes.
      if (locals.newInter != theGram.fFromInter)
        fixGramInter(theGram, locals.newInter);
      fFromDoc.MarkField();
      lastNewPos.Value = (short)newPos;
    }
    // Set whether or not the gram moved.
    theGram.fDidMove = true;
  }

  /**
   * Singleton metaclass whose new_ builds a TElements from the same constructor arguments.
   */
  public static class MetaClass extends TObject.MetaClass
  {
    public final static MetaClass Instance = new MetaClass();

    protected MetaClass()
    {}

    public java.lang.Class ActualType()
    {
      return TElements.class;
    }

    public Object new_(TGramDoc fromDoc, TSyntaxClause inClause)
    {
      return new TElements(fromDoc, inClause);
    }
  }

  public TObject.MetaClass GetMetaClass()
  {
    return MetaClass.Instance;
  }

  /**
   * Links the gram to newInter (null detaches it), refreshes its label and sets its width from
   * GetRectWidth. Inside an inter-gram it also narrows the bounds by 5 on each side horizontally.
   * It then invalidates the bounds plus one unit below and re-lays out any text to fit the new
   * rect.
   */
  void fixGramInter(TGramObject theGram, TInterGram newInter)
  {
    Rect cRect;
    OTRect oRect;
    short rWidth;

    rWidth = 0;
    cRect = new Rect();
    oRect = new OTRect();
    theGram.fFromInter = newInter;
    theGram.GetLabel();
    {
      short tempRef_w = rWidth;
      VarParameter<Short> tempRef_Int16 = new VarParameter<Short>(Short.valueOf(tempRef_w));
      theGram.GetRectWidth(newInter, tempRef_Int16);
      rWidth = (short)((Short)tempRef_Int16.Value);
    }
    // The width is applied before the inset, so inside an inter-gram the final width is rWidth
    // minus 10.
    theGram.fBoundsRect.setRight(theGram.fBoundsRect.getLeft() + rWidth);
    if (newInter != null)
    {
      {
        VarParameter<Rect> tempRef_Rect = new VarParameter<Rect>(theGram.fBoundsRect);
        lanroRo.__Global.OTInsetRect(tempRef_Rect, (short)5, (short)0);
        theGram.fBoundsRect = tempRef_Rect.Value;
      }
    }
    {
      Rect tempRef_cRect = cRect;
      Rect tempRect = theGram.fBoundsRect != null ? (Rect)theGram.fBoundsRect.clone() : theGram.fBoundsRect;
      tempRef_cRect = tempRect;
      cRect = tempRef_cRect;
    }
    cRect.setBottom(cRect.getBottom() + 1);
    fFromDoc.InvalDocRect(cRect != null ? (Rect)cRect.clone() : cRect);
    if (theGram.fText != null)
    {
      {
        Rect tempRef_cRect2 = cRect;
        VarParameter<Rect> tempRef_Rect2 = new VarParameter<Rect>(tempRef_cRect2);
        theGram.GetTextRect(tempRef_Rect2);
        cRect = tempRef_Rect2.Value;
      }
      {
        Rect tempRect2 = cRect != null ? (Rect)cRect.clone() : cRect;
        OTRect tempRect = lanroRo.__Global.OTRectFromRect(tempRect2);
        oRect = tempRect != null ? (OTRect)tempRect.clone() : tempRect;
      }
      // The view and destination rects get separate copies of the text rect, and CalText then
      // recalculates the text layout for them.
      theGram.fText.fAText.fViewRect = oRect != null ? (OTRect)oRect.clone() : oRect;
      theGram.fText.fAText.fDestRect = oRect != null ? (OTRect)oRect.clone() : oRect;
      theGram.fText.fAText.CalText();
    }
    theGram.AdjustTextBoxSize();
  }
}
