/*
 * Supplies default document behaviour for user text. Most hooks are empty or return fixed values,
 * and GetUserText and GetCurrentText return fTheText. Scrolling for the control with view item
 * number 1002 is driven by fScrollUserText when it is set; otherwise, and for other controls, it
 * defers to TDocument. Long text entry is capped with a stop alert. Repeated typing refusals
 * escalate from beeps to an error alert.
 */
package p100Text;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import zenroVio.OTRect;
import zenroVio.Point;

import lanroRo.TAccordModel;
import lanroRo.TRender;

import torreVo.TControl;
import torreVo.TDocument;
import torreVo.THyperPictRec;

public class TUserDocument extends TDocument {
	public TUserDocument() {
		super();
	}

	/**
	 * Only this constructor sets fUserNotesSizeChangeOK to true; the no-argument one leaves it
	 * false.
	 */
	public TUserDocument(TAccordModel inSuperAccordModel) {
		super(inSuperAccordModel);
		fTheText = null;
		fScrollUserText = null;
		fTheScrollUserTextItemNum = (short) 0;
		fUserNotesSizeChangeOK = true;
	}

	/**
	 * Refusals since the last error alert, as counted by ShowTypingNotOK.
	 */
	public short fTypingCount;
	public TUserText fTheText;
	/**
	 * When non-null, supplies line, page and thumb steps for the 1002 scroll control.
	 */
	public TUserText fScrollUserText;
	public short fTheScrollUserTextItemNum;
	public boolean fUserNotesSizeChangeOK;

	public boolean TextPasteOK() {
		boolean Result;

		Result = false;
		return Result;
	}

	public boolean HasEntryBox() {
		boolean Result;

		Result = false;
		return Result;
	}

	public void InitTextUndo(byte undoChoice) {
	}

	public void FixTextInfoBeforeDrag() {
	}

	public void FixTextInfoAfterDrag() {
	}

	/**
	 * The item number is ignored; there is only the one text.
	 */
	public TUserText GetUserText(short userTextItemNumber) {
		TUserText Result;

		Result = fTheText;
		return Result;
	}

	public TUserText GetCurrentText() {
		TUserText Result;

		Result = fTheText;
		return Result;
	}

	public TUserText GetCurrentDragEntryText() {
		TUserText Result;

		Result = GetCurrentText();
		return Result;
	}

	/**
	 * Always reports no hit and sets the out-parameter to null.
	 */
	public boolean PointInUserText(Point thePoint, VarParameter<TUserText> theUserText, boolean checkScroll) {
		boolean Result;

		theUserText.Value = null;
		Result = false;
		return Result;
	}

	public void GetBookName(VarParameter<String> numStr, VarParameter<String> userReadableStr) {
		userReadableStr.Value = "";
	}

	@Override
	public int GetDeltaScrollSteps(TControl theControl, short theControlValue, boolean up) {
		int Result;

		Result = 0;
		// Only control 1002 is handled here, and only while fScrollUserText is set.
		if (theControl.GetViewItemNumber() == 1002) {
			if (fScrollUserText == null)
				Result = super.GetDeltaScrollSteps(theControl, (short) theControlValue, up);
			else
				switch (theControlValue) {
					// Codes 0 and 1 move one line up or down.
					case 0, 1 -> {
						// single line step
						if (theControlValue == 0)
							Result = -1;
						else
							Result = 1;
					}
					// The direction flag is true for code 2.
					case 2, 3 -> {
						// page step
						Result = fScrollUserText.GetNumLinesToPage(fScrollUserText.GetTopLineNum(), theControlValue == 2);
					}
					// Scales the thumb's move since the saved value. With fScrollFactor 3 and a
					// move from 10 to 14, this gives 12 steps. Any unlisted code leaves 0.
					case 5 -> {
						// thumb dragged
						Result = fScrollUserText.fScrollFactor * (theControl.GetTheControlValue() - theControl.fSaveControlValue);
					}
					default -> {
					}
				}
		} else
			Result = super.GetDeltaScrollSteps(theControl, (short) theControlValue, up);
		return Result;
	}

	@Override
	public boolean GetScrollControlNewValueOK(TControl theControl, @ValueTypeParameter VarParameter<Integer> deltaSteps, @ValueTypeParameter VarParameter<Integer> newControlValue) {
		boolean Result;

		Result = false;
		return Result;
	}

	@Override
	public int GetScrollThumbSize(TControl theScroll, boolean horizontal) {
		int Result;

		Result = 0;
		if (theScroll.GetViewItemNumber() == 1002) {
			if (fScrollUserText != null)
				Result = fScrollUserText.GetScrollUnitsPerPage() / fScrollUserText.fScrollFactor;
		} else
			Result = super.GetScrollThumbSize(theScroll, horizontal);
		return Result;
	}

	public boolean PasteTestStyleOK() {
		boolean Result;

		Result = true;
		return Result;
	}

	public boolean LongTextEntryOK(int totalSize, short stopAlertNum) {
		boolean Result;
		String longSize;

		longSize = null;

		// The limit is inclusive. A totalSize of 256000 passes, while 256001 shows the stop alert
		// with the limit as text.
		Result = totalSize <= 256000;
		if (!Result) {
			VarParameter<String> longSizeParam = new VarParameter<>(longSize);
			lanroRo.__Global.OTNumToString(256000, longSizeParam);
			longSize = longSizeParam.Value;
			sybeVik.__Global.ShowStopAlert((short) 7008, (short) stopAlertNum, longSize);
		}

		return Result;
	}

	/**
	 * initialClip is not read; clipping is reset to the render's own rect.
	 */
	public void FixScrollClipping(OTRect initialClip) {
		TRender drawRender;
		OTRect qdClip;

		drawRender = GetRenderFromView();
		qdClip = GetRenderFromView().GetRenderOTRect();
		drawRender.SetClippingFromOTRect(qdClip != null ? (OTRect) qdClip.clone() : qdClip);
	}

	public void InvalExternalStuff() {
	}

	public void CopySimpleText(TText aText, Object theCopyToScrap) {
	}

	public void CopyComplexText(TUserTextGrp aText, Object theCopyToScrap) {
	}

	public void GetDocPaneText(VarParameter<TUserTextGrp> aText) {
		aText.Value = null;
	}

	public void GetHyperPictWidth(TUserText fromUserText, TText fromText, THyperPictRec hpictInfo, @ValueTypeParameter VarParameter<Short> pictMode, @ValueTypeParameter VarParameter<Short> pictHeight, @ValueTypeParameter VarParameter<Short> pictWidth, @ValueTypeParameter VarParameter<Boolean> drawPictBox, @ValueTypeParameter VarParameter<Boolean> vertOffset) {
		pictMode.Value = (short) 0;
		pictHeight.Value = (short) 0;
		pictWidth.Value = (short) 0;
		drawPictBox.Value = false;
		vertOffset.Value = false;
	}

	public void DrawHyperPictureInText(TUserText fromUserText, TText fromText, VarParameter<THyperPictRec> hpictInfo, @ValueTypeParameter VarParameter<Short> pictWidth, boolean forTextDisplay) {
		pictWidth.Value = (short) 0;
	}

	public short GetDefaultFontSize() {
		short Result;

		Result = 0;
		return Result;
	}

	public boolean FixDefaultTextStyle(byte onlyCalculateTextPaneRgns) {
		boolean Result;

		Result = false;
		return Result;
	}

	public void InvalRectAfterFullTextCal() {
	}

	public boolean HasPaneBackgroundColor(TUserText inTextGroup, TObject inPane, @ValueTypeParameter VarParameter<OTColor> theColor) {
		boolean Result;

		// Sets black before reporting that there is no pane colour.
		lanroRo.__Global.SetOTColorRGB(theColor, 0, 0, 0);
		Result = false;
		return Result;
	}

	public void ModifyDocFromScroll(short userTextItem, boolean fromUndo) {
	}

	public void CorrectDisplayTextSize(TUserText displayUserText, @ValueTypeParameter VarParameter<Short> fontSizeNum) {
	}

	// Beeps on the first refusals; after that shows the error alert and resets the count.
	public void ShowTypingNotOK(short alertNum) {
		// The first two refusals beep, taking the count from 0 to 1 to 2. The third shows the
		// error and resets the count to 0. In an alert sheet, every refusal beeps and the count
		// keeps growing.
		if (!((fTypingCount < 2) || (lanroRo.__Global.AccordWindowIsAlertSheet(fInWindow)))) {
			p060Access.__Global.ShowError((short) 7500, (short) alertNum, "");
			fTypingCount = 0;
		} else {
			lanroRo.__Global.OTBeep(1);
			fTypingCount++;
		}
	}

	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	/**
	 * Factory used by the framework to create TUserDocument instances, with or without a model.
	 */
	public static class MetaClass extends TDocument.MetaClass {
		public static final MetaClass Instance = new MetaClass();

		protected MetaClass() {
		}

		@Override
		public Class ActualType() {
			return TUserDocument.class;
		}

		@Override
		public Object new__2() {
			Object Result = new TUserDocument();
			return Result;
		}

		@Override
		public Object new__3(TAccordModel inSuperAccordModel) {
			Object Result = new TUserDocument(inSuperAccordModel);
			return Result;
		}
	}
}
