package torreVo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.Point;
import zenroVio.Rect;

import p001Global.AccordEvent;

import lanroRo.TAccordView;

import sybeVik.TPropertyIDGroup;

/**
 * Helpers that look up a subcontrol of an Accord view by item number and act on it. A missing item
 * is ignored rather than reported.
 */
public class __Global /* partial */ {

	public static void DimViewControl(TAccordView inAccordView, int theItem, boolean doDim) {
		TControl theControl = null;

		// VarParameter acts as an out parameter; the result is read back from Value after the
		// call.
		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetAccordSubControlByItemNumber(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			theControl.DimTheControl(doDim);
		}
	}

	public static void BlinkViewControl(TAccordView inAccordView, int theItem) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetAccordSubControlByItemNumber(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			theControl.BlinkControl();
		}
	}

	public static void ToggleViewControl(TAccordView inAccordView, int theItem) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetAccordSubControlByItemNumber(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			// Any value other than 1 is set to 1, so only an exact 1 is switched to 0.
			if (theControl.GetTheControlValue() == 1) {
				theControl.SetTheControlValue(0);
			} else {
				theControl.SetTheControlValue(1);
			}
		}
	}

	public static void SetViewCheckBoxTo(TAccordView inAccordView, int theItem, boolean toOn) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetAccordSubControlByItemNumber(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			if (toOn) {
				theControl.SetTheControlValue(1);
			} else {
				theControl.SetTheControlValue(0);
			}
		}
	}

	public static boolean ViewDisclosureTriangleIsDown(TAccordView inAccordView, int theItem) {
		TControl theControl = null;
		boolean result = false;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetAccordSubControlByItemNumber(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			// Reports down only when the value is exactly 1; a missing control reports false.
			result = theControl.GetTheControlValue() == 1;
		}

		return result;
	}

	public static void SetViewControlFocus(TAccordView inAccordView, int theItem, short textSelectType,
			boolean controlIsFocus) {
		TControl theControl = null;
		boolean isOK = false;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetAccordSubControlByItemNumber(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;

		// Focus is set only when the control exists and accepts keyboard focus.
		isOK = theControl != null;
		if (isOK) {
			isOK = theControl.CanHaveKeyboardFocus();
		}

		if (isOK) {
			theControl.SetTheControlFocusOK(textSelectType, controlIsFocus);
		}
	}

	public static void DrawPseudoViewControls(TAccordView inAccordView) {
		int i = 0;
		int iIndex = 0;

		// Pseudo-control drawing is skipped for composited windows.
		if (!lanroRo.__Global.IsAccordWindowComposited(inAccordView.fFromWindow)) {
			i = __Global.GetNumSubViews(inAccordView);
			// Subviews are numbered from 1 through the count, inclusive.
			for (iIndex = 1; iIndex <= i; iIndex++) {
				__Global.GetAccordSubControl(inAccordView, iIndex).DrawPseudoControlStuff();
			}
		}
	}

	public static void DrawAViewControl(TAccordView inAccordView, int theItem) {
		TControl theControl = null;
		boolean ignore = false;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetAccordSubControlByItemNumber(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			AccordDrawRec drawInfo = new AccordDrawRec(theControl);
			// The flag returned through the last parameter is not used.
			theControl.DrawThisControl(drawInfo, false, new VarParameter<Boolean>(ignore));
		}
	}

	public static void ViewControlNeedsDisplay(TAccordView inAccordView, int theItem) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetAccordSubControlByItemNumber(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			theControl.ViewNeedsDisplay();
		}
	}

	public static void ForceViewControlRedraw(TAccordView inAccordView, int theItem) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetAccordSubControlByItemNumber(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			theControl.ViewNeedsDisplay();
		}
	}

	public static boolean ViewControlFoundAtPoint(TAccordView inAccordView, Point thePoint) {
		Rect theRect = new Rect();
		boolean found = false;

		int iIndex = 0;

		// Subviews are numbered from 1 and the count is re-read on every pass. The first control
		// that contains the point and can act wins; one that contains the point but cannot act
		// resets found, and the search goes on.
		while (iIndex < __Global.GetNumSubViews(inAccordView) && !found) {
			iIndex++;

			TControl theControl = __Global.GetAccordSubControl(inAccordView, iIndex);
			VarParameter<Rect> rectParameter = new VarParameter<>(theRect);
			theControl.GetControlRect(rectParameter);
			theRect = rectParameter.Value;
			found = lanroRo.__Global.OTPtInRect(thePoint, theRect);
			if (found) {
				found = theControl.CanDoControlAction();
			}
		}

		return found;
	}

	public static void GetViewControlFromPoint(TAccordView inAccordView, Point thePoint,
			VarParameter<TControl> theControl, @ValueTypeParameter VarParameter<Boolean> found) {
		Rect theRect = new Rect();

		theControl.Value = null;
		found.Value = false;

		int iIndex = 0;

		// When nothing matches, theControl.Value is left as the last control examined, not null,
		// so callers must test found first.
		while (iIndex < __Global.GetNumSubViews(inAccordView) && !found.Value) {
			iIndex++;

			theControl.Value = __Global.GetAccordSubControl(inAccordView, iIndex);
			VarParameter<Rect> rectParameter = new VarParameter<>(theRect);
			theControl.Value.GetControlRect(rectParameter);
			theRect = rectParameter.Value;
			found.Value = lanroRo.__Global.OTPtInRect(thePoint, theRect);
			if (found.Value) {
				found.Value = theControl.Value.CanDoControlAction();
			}
		}
	}

	public static void GetAnyViewControlFromPoint(TAccordView inAccordView, Point thePoint,
			VarParameter<TControl> theControl, @ValueTypeParameter VarParameter<Boolean> found) {
		Rect theRect = new Rect();

		theControl.Value = null;
		found.Value = false;

		int iIndex = 0;

		while (iIndex < __Global.GetNumSubViews(inAccordView) && !found.Value) {
			iIndex++;

			theControl.Value = __Global.GetAccordSubControl(inAccordView, iIndex);
			VarParameter<Rect> rectParameter = new VarParameter<>(theRect);
			theControl.Value.GetControlRect(rectParameter);
			theRect = rectParameter.Value;
			found.Value = lanroRo.__Global.OTPtInRect(thePoint, theRect);
			if (found.Value) {
				// Unlike GetViewControlFromPoint, any visible control counts, whether or not it
				// can act.
				found.Value = !theControl.Value.IsInvisible();
			}
		}
	}

	public static void GetViewControlNumFromPoint(TAccordView inAccordView, Point thePoint,
			@ValueTypeParameter VarParameter<Integer> itemNum, @ValueTypeParameter VarParameter<Boolean> found) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetViewControlFromPoint(inAccordView, thePoint, controlParameter, found);
		theControl = controlParameter.Value;

		if (found.Value) {
			itemNum.Value = theControl.GetViewItemNumber();
		} else {
			// Item number 0 signals that no actionable control is at the point.
			itemNum.Value = 0;
		}
	}

	public static boolean DoPointViewControlActionFound(TAccordView inAccordView, Point localPoint,
			AccordEvent accEvent) {
		TControl theControl = null;
		boolean found = false;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		VarParameter<Boolean> foundParameter = new VarParameter<>(found);
		__Global.GetViewControlFromPoint(inAccordView, localPoint, controlParameter, foundParameter);
		theControl = controlParameter.Value;
		found = foundParameter.Value;

		if (found) {
			// Checked again right before acting, since the control found must still be able to
			// act.
			found = theControl.CanDoControlAction();
			if (found) {
				theControl.DoControlAction(localPoint, accEvent);
			}
		}

		return found;
	}

	public static void DoScrollControlUpdate(TControl aScrollControl, AccordEvent accEvent) {
		int newValue = 0;
		int deltaStep = accEvent.scrollDeltaStep;
		TAccordHybrid theAccordHybrid = aScrollControl.fTheModel instanceof TAccordHybrid
				? (TAccordHybrid) aScrollControl.fTheModel
				: null;

		// Nothing happens unless the model is a TAccordHybrid and there is a nonzero step.
		if ((theAccordHybrid != null && deltaStep != 0)) {
			// Runs before the control value changes, even when the value is then left alone.
			theAccordHybrid.DoFixBeforeScroll();

			if (!accEvent.useScrollControlValueToUpdateContent) {
				VarParameter<Integer> deltaParameter = new VarParameter<>(deltaStep);
				VarParameter<Integer> valueParameter = new VarParameter<>(newValue);
				boolean valueOK = theAccordHybrid.GetScrollControlNewValueOK(aScrollControl, deltaParameter,
						valueParameter);
				// GetScrollControlNewValueOK may rewrite deltaStep; if it comes back as 0 the
				// model is not updated below.
				deltaStep = deltaParameter.Value;
				newValue = valueParameter.Value;
				if (valueOK) {
					lanroRo.__Global.SetAccordViewValue(aScrollControl, newValue);
				}
			}

			if (deltaStep != 0) {
				__Global.UpdateModelAfterScrollAction(aScrollControl, accEvent);
			}
		}
	}

	public static void DoControlScrolling(TControl aScrollControl, short part) {
		AccordEvent accEvent = new AccordEvent();

		TAccordHybrid theAccordHybrid = aScrollControl.fTheModel instanceof TAccordHybrid
				? (TAccordHybrid) aScrollControl.fTheModel
				: null;

		if ((part != 0 && theAccordHybrid != null)) {
			accEvent.scrollDeltaStep = theAccordHybrid.GetDeltaScrollSteps(aScrollControl, (short) part,
					aScrollControl.fIsHorizontal);
			accEvent.controlPartNum = (short) part;
			// For part 5 the control's own value already drives the content, so
			// DoScrollControlUpdate skips computing a new value.
			accEvent.useScrollControlValueToUpdateContent = (part == 5);

			__Global.DoScrollControlUpdate(aScrollControl, accEvent);

			// Read after the update, so the saved value is whatever the update left in the
			// control.
			aScrollControl.fSaveControlValue = aScrollControl.GetTheControlValue();
		}
	}

	public static void SetViewControlDetailsBeforeUpdate(TAccordView inAccordView) {
		int i = 0;
		int iIndex = 0;

		i = __Global.GetNumSubViews(inAccordView);
		for (iIndex = 1; iIndex <= i; iIndex++) {
			__Global.GetAccordSubControl(inAccordView, iIndex).SetControlDetailsBeforeUpdate();
		}
	}

	public static void BlinkControlListItem(TAccordView inAccordView, short theItem) {
		TControl theControl = null;

		__Global.BlinkViewControl(inAccordView, theItem);

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetViewControl(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl == null) {
			// BlinkViewControl has already run and does nothing when the item is missing. If
			// GetViewControl also finds no control, a fallback item is blinked: 501 when 502 was
			// asked for, otherwise 5.
			if (theItem == 502) {
				__Global.BlinkViewControl(inAccordView, 501);
			} else {
				__Global.BlinkViewControl(inAccordView, 5);
			}
		}
	}

	public static void SetControlAppearanceStyle(TAccordView inAccordView, short theItem, byte theStyle) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetViewControl(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			theControl.SetTheControlAppearanceStyle(theStyle);
		}
	}

	public static void SetControlAppearanceStyleArray(TAccordView inAccordView, short theItem,
			boolean[] theStyles_0Base) {
		TControl theControl = null;
		byte theStyle = 0;

		// The style is built before the lookup, so it is computed even when the item is missing.
		VarParameter<Byte> styleParameter = new VarParameter<>(theStyle);
		lanroRo.__Global.InitStyleFromArray(theStyles_0Base, styleParameter);
		theStyle = styleParameter.Value;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetViewControl(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			theControl.SetTheControlAppearanceStyle(theStyle);
		}
	}

	public static void SetControlTextStyle(TAccordView inAccordView, short theItem, String fontName, short fontSize,
			boolean isRTL) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetViewControl(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			theControl.SetTheControlTextStyle(fontName, fontSize, isRTL);
		}
	}

	public static void SetControlResourceObject(TAccordView inAccordView, short theItem, TObject resourceObject) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetViewControl(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			theControl.SetTheControlResourceObject(resourceObject);
		}
	}

	public static void SetControlFrameBoundsOrigin(TAccordView inAccordView, Point origin) {
		Rect rect = inAccordView.GetViewFrame();
		// Works on a clone so the view's own frame is not changed before SetViewFrame is called.
		Rect newRect = rect != null ? (Rect) rect.clone() : rect;

		VarParameter<Rect> rectParameter = new VarParameter<>(newRect);
		// The offset moves the top-left corner onto origin: left 30, top 40 with origin (100, 50)
		// gives an offset of (70, 10). Offsets are cast to short.
		lanroRo.__Global.OTOffsetRect(rectParameter, (short) (origin.h - newRect.getLeft()),
				(short) (origin.v - newRect.getTop()));
		newRect = rectParameter.Value;
		inAccordView.SetViewFrame(newRect);
	}

	public static void InvalView(TAccordView inAccordView, short theItem) {
		TControl theControl = null;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetViewControl(inAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			lanroRo.__Global.InvalAccordView(theControl);
		}
	}

	public static void ReSizeControlForLocalizationIfNeeded(TAccordView fromAccordView, int theItem, int anchorType) {
		TControl theControl = null;
		int additionalWidth = 0;
		int additionalHeight = 0;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetViewControl(fromAccordView, theItem, controlParameter);
		theControl = controlParameter.Value;

		if (theControl != null) {
			VarParameter<Integer> widthParameter = new VarParameter<>(additionalWidth);
			VarParameter<Integer> heightParameter = new VarParameter<>(additionalHeight);
			// With false, the two out values are extra width and height to add, not new sizes.
			boolean needResize = theControl.NeedsResizeForLocalization(false, widthParameter, heightParameter);
			additionalWidth = widthParameter.Value;
			additionalHeight = heightParameter.Value;
			if (needResize) {
				theControl.ReSizeTheControlForLocalization(anchorType, additionalWidth, additionalHeight);
			}
		}
	}

	public static void ForceReSizeControlForLocalizationWithMaxWidth(TAccordView fromAccordView, int theItem,
			int anchorType, int maxWidth) {
		boolean needResize = false;
		int newWidth = 0;
		int newHeight = 0;
		Rect rect = __Global.GetViewControlRect(fromAccordView, theItem);
		Rect aRect = rect != null ? (Rect) rect.clone() : rect;

		VarParameter<Integer> widthParameter = new VarParameter<>(newWidth);
		VarParameter<Integer> heightParameter = new VarParameter<>(newHeight);
		// With true, the returned width is used as the control's whole new width, not as an amount
		// to add.
		needResize = __Global.ViewControlNeedsResizeForLocalization(fromAccordView, theItem, true,
				widthParameter, heightParameter);
		newWidth = widthParameter.Value;
		if (needResize) {
			// A maxWidth of zero or less means no cap; a positive one limits the width reported by
			// the check above.
			if (maxWidth > 0 && newWidth > maxWidth) {
				newWidth = maxWidth;
			}

			// anchor 1 keeps the centre, 2 grows toward the right, 3 grows toward the left
			int middle;
			// Any anchorType other than 1, 2 or 3 leaves aRect as it was read, and that rect is
			// still passed to SizeViewControl below.
			switch (anchorType - 1) {
			case 0:
				// Integer halving can lose a pixel: left 10, right 110, newWidth 81 gives middle
				// 60, left 20, right 100, so the width becomes 80.
				middle = (aRect.getLeft() + aRect.getRight()) / 2;
				aRect.setLeft(middle - newWidth / 2);
				aRect.setRight(newWidth / 2 + middle);
				break;

			case 1:
				aRect.setRight(aRect.getLeft() + newWidth);
				break;

			case 2:
				aRect.setLeft(aRect.getRight() - newWidth);
				break;

			default:
				if (anchorType == 1) {
					middle = (aRect.getLeft() + aRect.getRight()) / 2;
					aRect.setLeft(middle - newWidth / 2);
					aRect.setRight(newWidth / 2 + middle);
				} else if (anchorType == 2) {
					aRect.setRight(aRect.getLeft() + newWidth);
				} else if (anchorType == 3) {
					aRect.setLeft(aRect.getRight() - newWidth);
				}
				break;
			}

			__Global.SizeViewControl(fromAccordView, theItem, aRect);
		}
	}

	public static void ForceReSizeControlForLocalization(TAccordView fromAccordView, int theItem, int anchorType) {
	}

	public static void ReSizeListItemsBatchIfNeeded(TAccordView fromAccordView, int sizeItem, int item1, int item2,
			int item3, int item4, int item5, int anchorType) {
		int additionalWidth = 0;
		int additionalHeight = 0;

		VarParameter<Integer> widthParameter = new VarParameter<>(additionalWidth);
		VarParameter<Integer> heightParameter = new VarParameter<>(additionalHeight);
		boolean needResize = __Global.ViewControlNeedsResizeForLocalization(fromAccordView, sizeItem, false,
				widthParameter, heightParameter);
		additionalWidth = widthParameter.Value;
		additionalHeight = heightParameter.Value;

		if (needResize) {
			__Global.ReSizeViewControlForLocalization(fromAccordView, sizeItem, anchorType, additionalWidth,
					additionalHeight);
			// An item number of 0 means no item. Every listed item gets the same extra size,
			// measured from sizeItem alone.
			if (item1 != 0) {
				__Global.ReSizeViewControlForLocalization(fromAccordView, item1, anchorType, additionalWidth,
						additionalHeight);
			}

			if (item2 != 0) {
				__Global.ReSizeViewControlForLocalization(fromAccordView, item2, anchorType, additionalWidth,
						additionalHeight);
			}

			if (item3 != 0) {
				__Global.ReSizeViewControlForLocalization(fromAccordView, item3, anchorType, additionalWidth,
						additionalHeight);
			}

			if (item4 != 0) {
				__Global.ReSizeViewControlForLocalization(fromAccordView, item4, anchorType, additionalWidth,
						additionalHeight);
			}

			if (item5 != 0) {
				__Global.ReSizeViewControlForLocalization(fromAccordView, item5, anchorType, additionalWidth,
						additionalHeight);
			}
		}
	}

	public static void GetListDataHInfo(TAccordView inAccordView, int fromListItem,
			VarParameter<TPropertyIDGroup> theListData, @ValueTypeParameter VarParameter<Integer> numRows) {
		TControl theControl = null;

		// Cleared first, so a missing control or missing list data yields null and 0 rows.
		theListData.Value = null;
		numRows.Value = 0;

		VarParameter<TControl> controlParameter = new VarParameter<>(theControl);
		__Global.GetViewControl(inAccordView, fromListItem, controlParameter);
		theControl = controlParameter.Value;
		if (theControl != null) {
			theControl.GetTheListDataHInfo(theListData);
			if (theListData.Value != null) {
				numRows.Value = theListData.Value.NumItems();
			}
		}
	}

	public static void GetListDataNumRows(TAccordView inAccordView, int fromListItem,
			@ValueTypeParameter VarParameter<Integer> numRows) {
		TPropertyIDGroup theListData = null;

		// Only the row count is wanted; the list data returned is dropped.
		__Global.GetListDataHInfo(inAccordView, fromListItem, new VarParameter<>(theListData), numRows);
	}

	public static void GetListRowName(TAccordView inAccordView, int fromListItem, int rowNum,
			VarParameter<String> rowName) {
		TPropertyIDGroup theListData = null;
		int numRows = 0;
		// 256 bytes hold at most 255 characters, the length passed to the conversion below.
		byte[] aRowName = new byte[256];

		rowName.Value = "";

		VarParameter<TPropertyIDGroup> listDataParameter = new VarParameter<>(theListData);
		VarParameter<Integer> numRowsParameter = new VarParameter<>(numRows);
		__Global.GetListDataHInfo(inAccordView, fromListItem, listDataParameter, numRowsParameter);
		theListData = listDataParameter.Value;
		numRows = numRowsParameter.Value;

		// Rows are numbered from 1 through numRows; any other rowNum leaves rowName as set above.
		if ((theListData != null && rowNum > 0 && rowNum <= numRows)) {
			Object rName;
			switch (theListData.fPropertyIDGroupType) {
			// This group type keeps the name in its first string column; type 2000 keeps it in
			// column 1. Other types copy nothing into aRowName.
			case 2010:
				int stringCol = theListData.GetFirstStringColumn();
				rName = theListData.GetItem(stringCol, rowNum);
				zenroVio.__Global.ArrayCopy(rName instanceof byte[] ? (byte[]) rName : null, aRowName);

				break;

			case 2000:
				rName = theListData.GetItem(1, rowNum);
				zenroVio.__Global.ArrayCopy(rName instanceof byte[] ? (byte[]) rName : null, aRowName);
				break;

			default:
				break;
			}

			rowName.Value = zenroVio.__Global.StrXXTypeToString(aRowName, 255);
		}
	}

}
