package torreVo;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.Point;
import zenroVio.Rect;
import lanroRo.TAccordView;

/**
 * Static helpers that find a subview control of an accord view by its item number and act on it.
 * When no control has that number, getters return a neutral value (0, "", null, false or an
 * all-zero rect) and setters do nothing.
 */
public class __Global {

    /**
     * Subview indices are 1-based: the index is incremented before each fetch, so the first
     * control read is at index 1. The loop stops at the first match, so only one control with a
     * repeated item number is removed. With no subviews nothing happens.
     */
    public static void RemoveSingleViewControl(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        boolean found = false;
        int iIndex = 0;
        while ((iIndex < GetNumSubViews(theAccordView)) && !found) {
            iIndex++;
            theControl = GetAccordSubControl(theAccordView, iIndex);
            found = theControl.GetViewItemNumber() == theItem;
        }
        // The control is disposed and freed first and then removed from the group at the same
        // 1-based index where it was found.
        if (found) {
            theControl.DisposeTheControl();
            theControl.Free();
            theAccordView.fSubViews.RemoveAccordViewAtIndex(iIndex);
        }
    }

    public static void GetViewControl(TAccordView theAccordView, int theItem, VarParameter<TControl> theControl) {
        theControl.Value = null;
    }

    /**
     * Tests membership of this exact control object in the view's group. HasViewControlItem tests
     * by item number instead.
     */
    public static boolean HasViewControl(TAccordView theAccordView, TControl theControl) {
        return theAccordView.fSubViews.fTheViews.ObjectInGroup(theControl);
    }

    /**
     * True when some subview control has the given item number.
     */
    public static boolean HasViewControlItem(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        return theControl != null;
    }

    /**
     * Only stores the flag on the control. Nothing here redraws it.
     */
    public static void SetViewControlActInact(TAccordView theAccordView, int theItem, boolean makeActive) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.fIsActive = makeActive;
        }
    }

    /**
     * Returns 0 when no control has the item number, which is indistinguishable from a real value
     * of 0.
     */
    public static int GetViewControlVal(TAccordView theAccordView, int theItem) {
        int Result;
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl == null)
            Result = 0;
        else
            Result = theControl.GetTheControlValue();
        return Result;
    }

    /**
     * Returns 0 when no control has the item number.
     */
    public static int GetViewControlMax(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl == null)
            return 0;
        else
            return theControl.GetTheControlMax();
    }

    /**
     * Returns an empty string when no control has the item number.
     */
    public static String GetViewControlItemText(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl == null)
            return "";
        else
            return theControl.GetControlItemText();
    }

    public static String GetViewControlItemTextAsUnicode(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        String outUnicode = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        // A missing control yields an empty string. Otherwise the text comes from the control
        // through the by-reference parameter.
        if (theControl == null)
            outUnicode = "";
        else {
            VarParameter textRef = new VarParameter<>(outUnicode);
            theControl.GetTheControlItemTextAsUnicode(textRef);
            outUnicode = (String) textRef.Value;
        }
        return outUnicode;
    }

    /**
     * nChars is both input and output. Its current value is handed to the control and replaced by
     * the control's result. It becomes 0 when no control matches.
     */
    public static void GetViewControlItemTextAsCharsHandle(TAccordView theAccordView, int theItem, @ValueTypeParameter VarParameter<Integer> nChars, String charsHandle) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl == null)
            nChars.Value = 0;
        else {
            VarParameter charCountRef = new VarParameter<>((nChars.Value));
            theControl.GetTheControlItemTextAsCharsHandle(charCountRef, charsHandle);
            nChars.Value = ((Integer) charCountRef.Value).intValue();
        }
    }

    /**
     * A missing control yields a rect of all zeros, never null.
     */
    public static Rect GetViewControlRect(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        Rect theRect = new Rect();
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            VarParameter rectRef = new VarParameter<>(theRect);
            theControl.GetControlRect(rectRef);
            theRect = (Rect) rectRef.Value;
        } else {
            VarParameter rectRef2 = new VarParameter<>(theRect);
            short zero = 0;
            lanroRo.__Global.OTSetRect(rectRef2, zero, zero, zero, zero);
            theRect = (Rect) rectRef2.Value;
        }
        return theRect;
    }

    /**
     * Returns the control rect in coordinates relative to the view's frame origin. For example, a
     * control at left 120, top 80 in a frame at left 100, top 50 gives left 20, top 30.
     */
    public static Rect GetViewControlSubViewFrameBounds(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        Rect theControlFrameBounds = new Rect();
        Rect earlierView = new Rect();
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            VarParameter rectRef = new VarParameter<>(theControlFrameBounds);
            theControl.GetControlRect(rectRef);
            theControlFrameBounds = (Rect) rectRef.Value;
            Rect rect1 = theAccordView.GetViewFrame();
            if (rect1 != null) {
                earlierView = (Rect) rect1.clone();
            } else {
                earlierView = rect1;
            }
            VarParameter offsetRef = new VarParameter<>(theControlFrameBounds);
            // The negated offsets are narrowed to short, so frame coordinates must fit in 16 bits.
            lanroRo.__Global.OTOffsetRect(offsetRef, (short) -earlierView.getLeft(), (short) -earlierView.getTop());
            theControlFrameBounds = (Rect) offsetRef.Value;
        } else {
            VarParameter rectRef2 = new VarParameter<>(theControlFrameBounds);
            short zero = 0;
            lanroRo.__Global.OTSetRect(rectRef2, zero, zero, zero, zero);
            theControlFrameBounds = (Rect) rectRef2.Value;
        }
        return theControlFrameBounds;
    }

    /**
     * A missing control yields a rect of all zeros, never null.
     */
    public static Rect GetViewBestControlRect(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        Rect theRect = new Rect();
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            Rect rect1 = theControl.GetBestViewRect();
            if (rect1 != null) {
                theRect = (Rect) rect1.clone();
            } else {
                theRect = rect1;
            }
        } else {
            VarParameter rectRef2 = new VarParameter<>(theRect);
            short zero = 0;
            lanroRo.__Global.OTSetRect(rectRef2, zero, zero, zero, zero);
            theRect = (Rect) rectRef2.Value;
        }
        return theRect;
    }

    /**
     * A missing control yields a rect of all zeros, never null.
     */
    public static Rect GetViewControlExtraRect(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        Rect theRect = new Rect();
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            VarParameter rectRef = new VarParameter<>(theRect);
            theControl.GetExtraRect(rectRef);
            theRect = (Rect) rectRef.Value;
        } else {
            VarParameter rectRef2 = new VarParameter<>(theRect);
            short zero = 0;
            lanroRo.__Global.OTSetRect(rectRef2, zero, zero, zero, zero);
            theRect = (Rect) rectRef2.Value;
        }
        return theRect;
    }

    /**
     * Returns null when there is no control, or when the control has no menu.
     */
    public static Object GetViewControlMenu(TAccordView theAccordView, int theItem) {
        Object theMenu;
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null)
            theMenu = theControl.GetControlMenuRef();
        else
            theMenu = null;
        return theMenu;
    }

    /**
     * The name is passed by reference, but any value written back stays local and is not visible
     * to the caller.
     */
    public static int GetViewControlValFromName(TAccordView theAccordView, int theItem, String theName) {
        int theValue;
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            VarParameter nameRef = new VarParameter<>(theName);
            theValue = theControl.GetTheControlValFromName(nameRef);
            theName = (String) nameRef.Value;
        } else
            theValue = 0;
        return theValue;
    }

    /**
     * Returns 0 when no control has the item number.
     */
    public static int GetOldViewControlVal(TAccordView theAccordView, int theItem) {
        int theValue;
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null)
            theValue = theControl.GetTheOldControlVal();
        else
            theValue = 0;
        return theValue;
    }

    public static void SetViewControlVal(TAccordView theAccordView, int theItem, int theValue) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.SetTheControlValue(theValue);
        }

    }

    public static void SetViewControlMax(TAccordView theAccordView, int theItem, int maxValue) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.SetTheControlMax(maxValue);
        }

    }

    public static void SetViewControlMin(TAccordView theAccordView, int theItem, int minValue) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.SetTheControlMin(minValue);
        }

    }

    public static void SetViewControlByName(TAccordView theAccordView, int theItem, String theName) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.SetTheControlByName(theName);
        }

    }

    public static void RestoreViewControlOldValue(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.RestoreOldControlValue();
        }

    }

    public static void SetViewControlByStringResource(TAccordView theAccordView, int theItem, int strListID, int iIndex) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.SetTheControlByStringResource(strListID, iIndex);
        }

    }

    public static void SetViewControlByUnicode(TAccordView theAccordView, int theItem, String sUnicode) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.SetTheControlItemTextByUnicode(sUnicode);
        }

    }

    public static void SetViewControlItemTextByCharsHandle(TAccordView theAccordView, int theItem, int nChars, String charsHandle) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.SetTheControlItemTextByCharsHandle(nChars, charsHandle);
        }

    }

    /**
     * Lowers the minimum to 0 before setting the value to 0, then resets the menu item styles and
     * invalidates the control area.
     */
    public static void SetPopupViewControlToZero(TAccordView theAccordView, int theItem) {
        SetViewControlMin(theAccordView, theItem, 0);
        SetViewControlVal(theAccordView, theItem, 0);
        RestoreViewPopupMenuStyles(theAccordView, theItem);
    }

    public static void RestoreViewPopupMenuStyles(TAccordView theAccordView, int theItem) {
        Rect theRect = new Rect();
        TControl theControl = null;
        {
            // Styles are reset only for controls that have a menu. Without a menu the control area
            // is not invalidated either.
            Object theMenu = GetViewControlMenu(theAccordView, theItem);
            if (theMenu != null) {
                short maxI = lanroRo.__Global.OTCountMenuItems(theMenu);
                {
                    int step = 1;
                    int i = 1;
                    int stop = maxI;
                    // The guard skips an empty range. When the menu has 0 items nothing is styled.
                    if (step > 0 && i <= stop || step < 0 && i >= stop)
                        for (; ; i += step) {
                            lanroRo.__Global.OTSetItemStyle(theMenu, (short) i, lanroRo.__Global.GetStyleParameter(0));
                            if (i == stop)
                                break;

                        }
                }
                VarParameter controlRef = new VarParameter<>(theControl);
                GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
                theControl = (TControl) controlRef.Value;
                if (theControl != null) {
                    VarParameter rectRef = new VarParameter<>(theRect);
                    theControl.GetControlRect(rectRef);
                    theRect = (Rect) rectRef.Value;
                    // The rect is inset by -1 on both axes before invalidation, so the invalidated
                    // area differs from the control rect by one unit on each side.
                    VarParameter insetRef = new VarParameter<>(theRect);
                    short inset = (short) -1;
                    lanroRo.__Global.OTInsetRect(insetRef, inset, inset);
                    theRect = (Rect) insetRef.Value;
                    Rect rect2 = null;
                    if (theRect != null)
                        rect2 = (Rect) theRect.clone();
                    else {
                        rect2 = theRect;
                    }
                    lanroRo.__Global.InvalidateAccordWindowRect(theControl.fFromWindow, rect2);
                }
            }
        }
    }

    /**
     * FixViewPopupMenu runs only when the control has a menu. A setToMenuItem of 0 or less leaves
     * the control value unchanged.
     */
    public static void InitViewPopupMenuValues(TAccordView theAccordView, int theItem, short setToMenuItem) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            Object theMenu = theControl.GetControlMenuRef();
            if (theMenu != null) {
                FixViewPopupMenu(theControl, theMenu);
                if (setToMenuItem > 0) {
                    theControl.SetTheControlValue(setToMenuItem);
                }
            }
        }
    }

    /**
     * Visits every subview from 1 to the count. Unlike ShowHideAllViewControls, there is no null
     * check on the fetched control.
     */
    public static void UpdateViewScrollThumbSizes(TAccordView theAccordView) {
        {
            int step = 1;
            int iIndex = 1;
            int stop = GetNumSubViews(theAccordView);
            if (step > 0 && iIndex <= stop || step < 0 && iIndex >= stop)
                for (; ; iIndex += step) {
                    GetAccordSubControl(theAccordView, iIndex).UpdateScrollThumbSize();
                    if (iIndex == stop)
                        break;

                }
        }
    }

    public static void MoveViewControl(TAccordView theAccordView, int theItem, Point upperLeft) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            Point pt;
            // A null point is passed through to the control unchanged.
            if (upperLeft != null)
                pt = (Point) upperLeft.clone();
            else
                pt = upperLeft;
            theControl.MoveTheControl(pt);
        }
    }

    /**
     * Moves first, then shows, so the control is displayed at its new position. Both steps do
     * nothing for a missing item number.
     */
    public static void MoveViewControlAndShow(TAccordView theAccordView, int theItem, Point upperLeft) {
        Point pt;
        if (upperLeft != null)
            pt = (Point) upperLeft.clone();
        else
            pt = upperLeft;
        MoveViewControl(theAccordView, theItem, pt);
        ShowHideViewControl(theAccordView, theItem, true);
    }

    public static void SizeViewControl(TAccordView theAccordView, int theItem, Rect newRect) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            Rect rect;
            // A null rect is passed through to the control unchanged.
            if (newRect != null)
                rect = (Rect) newRect.clone();
            else
                rect = newRect;
            theControl.SizeTheControl(rect);
        }

    }

    /**
     * Both out values are zeroed first, so a missing control reports 0 extra width, 0 extra height
     * and false.
     */
    public static boolean ViewControlNeedsResizeForLocalization(TAccordView theAccordView, int theItem, boolean forceResize, @ValueTypeParameter VarParameter<Integer> additionalWidth, @ValueTypeParameter VarParameter<Integer> additionalHeight) {
        TControl theControl = null;
        additionalHeight.Value = 0;
        additionalWidth.Value = 0;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            // The current values (0) are passed in and whatever the control writes back is copied
            // to the caller's parameters.
            VarParameter widthRef = new VarParameter<>((additionalWidth.Value));
            VarParameter heightRef = new VarParameter<>((additionalHeight.Value));
            boolean z = theControl.NeedsResizeForLocalization(forceResize, widthRef, heightRef);
            additionalWidth.Value = ((Integer) widthRef.Value).intValue();
            additionalHeight.Value = ((Integer) heightRef.Value).intValue();
            return z;
        }
        return false;
    }

    public static void ReSizeViewControlForLocalization(TAccordView theAccordView, int theItem, int anchorType, int additionalWidth, int additionalHeight) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.ReSizeTheControlForLocalization(anchorType, additionalWidth, additionalHeight);
        }
    }

    /**
     * Keeps left, top and bottom of the control frame and sets right to left plus the width needed
     * for the current title. For example, left 20 and width 85 give right 105.
     */
    public static void ReSizeViewControlForTitle(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        Rect frameBounds = new Rect();
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            Rect rect1 = theControl.GetViewFrame();
            if (rect1 != null)
                frameBounds = (Rect) rect1.clone();
            else {
                frameBounds = rect1;
            }
            frameBounds.setRight(frameBounds.getLeft() + theControl.GetTheControlWidthForCurrentTitle());
            theControl.SizeTheControl(frameBounds);
            // Asks for a redraw after resizing.
            theControl.ViewNeedsDisplay();
        }

    }

    /**
     * Counts as invisible when the control itself is invisible, is flagged to hide, or is
     * overlapped. A missing control is not invisible.
     */
    public static boolean ViewControlIsInvisible(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        boolean Result;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            Result = (theControl.IsInvisible() || theControl.fShouldHide || theControl.fIsOverlapped);
        } else {
            Result = false;
        }
        return Result;
    }

    /**
     * A missing control reports false.
     */
    public static boolean ViewControlIsDimmed(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        boolean Result;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            Result = theControl.IsDimmed();
        } else
            Result = false;
        return Result;
    }

    /**
     * A missing control reports false.
     */
    public static boolean ViewControlIsOverlapped(TAccordView theAccordView, int theItem) {
        TControl theControl = null;
        boolean Result;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            Result = theControl.IsOverlapped();
        } else
            Result = false;
        return Result;
    }

    /**
     * Acts only when the request changes the view's state: showing while hidden, or hiding while
     * shown. fControlsAreHidden is written afterwards in every case.
     */
    public static void ShowHideAllViewControls(TAccordView theAccordView, boolean doShow, boolean noFlag) {
        if (doShow == theAccordView.fControlsAreHidden) {
            {
                int step = 1;
                int iIndex = 1;
                // The count is narrowed to short, so more than 32767 subviews would wrap. For
                // example, 40000 becomes -25536 and the loop is skipped.
                int stop = (short) GetNumSubViews(theAccordView);
                if (step > 0 && iIndex <= stop || step < 0 && iIndex >= stop)
                    for (; ; iIndex += step) {
                        TControl theControl = GetAccordSubControl(theAccordView, iIndex);
                        if (theControl != null) {
                            if (doShow) {
                                if (!theControl.fWasHidden)
                                    theControl.ShowTheControl();
                            } else {
                                // Hiding records each control's own fShouldHide in fWasHidden. A
                                // later show-all then leaves individually hidden controls hidden.
                                // With noFlag set, the previous fWasHidden is kept.
                                if (!noFlag)
                                    theControl.fWasHidden = theControl.fShouldHide;
                                theControl.HideTheControl();
                            }
                        }
                        if (iIndex == stop)
                            break;

                    }
            }
        }
        theAccordView.fControlsAreHidden = !doShow;
    }

    public static void ShowHideViewControl(TAccordView theAccordView, int theItem, boolean doShow) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.ShowHideTheAccordView(doShow);
        }
    }

    /**
     * Shows or hides every item number from startItem to endItem inclusive. If startItem > endItem
     * nothing happens. Numbers with no control are skipped by ShowHideViewControl.
     */
    public static void ShowHideViewControls(TAccordView theAccordView, int startItem, int endItem, boolean doShow) {
        {
            int step = 1;
            int i = startItem;
            int stop = endItem;
            if (step > 0 && i <= stop || step < 0 && i >= stop)
                for (; ; i += step) {
                    ShowHideViewControl(theAccordView, i, doShow);
                    if (i == stop)
                        break;

                }
        }
    }

    /**
     * Only stores the flag. It is read by ShowHideAllViewControls when showing all controls.
     */
    public static void SetViewControlWasHidden(TAccordView theAccordView, int theItem, boolean wasHidden) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.fWasHidden = wasHidden;
        }
    }

    /**
     * While the parent has all controls hidden, only the wanted state is stored in fWasHidden. The
     * next ShowHideAllViewControls(true) applies it instead of showing the control now.
     */
    public static void ShowHideControlRespectParent(TAccordView parentView, int theItem, boolean doShow) {
        if (parentView.fControlsAreHidden) {
            SetViewControlWasHidden(parentView, theItem, !doShow);
        } else
            ShowHideViewControl(parentView, theItem, doShow);
    }

    /**
     * Does nothing when no control has the item number.
     */
    public static void SetViewOverlap(TAccordView theAccordView, int theItem, boolean isCoveredUp) {
        TControl theControl = null;
        VarParameter controlRef = new VarParameter<>(theControl);
        GetAccordSubControlByItemNumber(theAccordView, theItem, controlRef);
        theControl = (TControl) controlRef.Value;
        if (theControl != null) {
            theControl.SetTheOverlap(isCoveredUp);
        }

    }
}
