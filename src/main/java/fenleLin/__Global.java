/*
 * Static helpers that decide whether a go-to title is Unicode, step a reference list past
 * out-of-range verse numbers, route hypertext clicks, resize notes text, and size and draw
 * pictures placed inline in text. The picture path runs in order: GetPaneHyperPictWidth turns a
 * mode and flags into a height, width and box/offset choice, and may clamp them to the picture's
 * real bounds through GetPictureBoundsOK. That call can cache a copy of the picture in the
 * THyperPictRec. DrawPaneHyperPictureInText then places a rectangle at the render pen and passes
 * it to DrawActualPicture, which loads the picture or reuses the cached one and calls
 * RenderThePicture to fit, clip and frame it.
 */
package fenleLin;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import zenroVio.OTPoint;
import zenroVio.Point;
import zenroVio.Rect;

import lanroRo.TRender;

import torteRix.TAccordPic;

import torreVo.THyperPictRec;

import p205Version.TRefList;

import jalviVik.THelpsDisplayList;
import jalviVik.THelpsVersion;

import elleNo.TProtoPane;
import elleNo.TProtoPaneDoc;

public class __Global {

	public static final int kHideOffset = 33;
	public static final int kInitBtnX = 4;
	public static final int kOKBtnX = -22;
	public static final int kOKBtnY = 23;
	public static final int kOKBHeight = 18;
	public static final int kOKBWidth = 60;
	public static final int kTextLabelX = -150;
	public static final int kTextLabelY = 23;
	public static final int kTextLabelHeight = 16;
	public static final int kTextLabelWidth = 110;
	public static final int kBooikListPWidth = 18;
	public static final int kMaxVerseBtns = 4;
	public static final int kMaxHelpsBtns = 2;
	public static final int kMaxHyperRecord = 10;
	public static final int kHyperYOffset = 6;
	public static final int kHyperBtnHeight = 16;
	public static final int kLargeStep = 10;

	/**
	 * Only document type 6 can return true. Any other type returns false without looking at the
	 * version. For type 6 the document's version must be a THelpsVersion, because the cast result
	 * is used without a null check.
	 */
	public static boolean TitleIsUnicode(TProtoGoToInfo inGoTo) {
		boolean Result = false;
		if (inGoTo.fFromSearchDoc.DocumentType() == 6) {
			TObject docVersion = inGoTo.fFromSearchDoc.GetDocVersion();
			final THelpsVersion theVersion = docVersion instanceof THelpsVersion ? (THelpsVersion) docVersion : null;

			// Acts as an OR: Unicode titles or Unicode body text both count.
			Result = theVersion.fHasUnicodeTitles ? true : theVersion.fIsUnicodeText;

		}
		return Result;
	}

	// Steps through the reference list while the verse number is invalid, until a valid one or the list end is reached.
	static void GetAbsVNumForChapBook(TRefList aRefList, boolean isPrior, @ValueTypeParameter VarParameter<Integer> vNumIndex, @ValueTypeParameter VarParameter<Integer> absVNum, @ValueTypeParameter VarParameter<Boolean> doBeep) {
		do {
			absVNum.Value = aRefList.GetVsNumber(vNumIndex.Value);
			// Numbers at or above 0x7FFF count as invalid and set doBeep. A valid number ends the
			// loop at once with doBeep false.
			doBeep.Value = absVNum.Value >= 0x7FFF;
			boolean exitNow = !doBeep.Value;

			if (!exitNow) {
				if (isPrior) {
					// Backward steps stop at index 1 and forward steps stop at GetNumRefs, so an
					// index that starts in range stays there. Stopping at a bound on an invalid
					// number leaves doBeep true for the caller. Example: isPrior with index 3,
					// where 3 and 2 are invalid and 1 is valid, reads 3, 2 and 1 and returns index
					// 1 with doBeep false.
					exitNow = vNumIndex.Value <= 1;
				} else {
					exitNow = vNumIndex.Value >= aRefList.GetNumRefs();
				}
			}
			if (doBeep.Value && !exitNow) {
				if (isPrior) {
					vNumIndex.Value--;
				} else {
					vNumIndex.Value++;
				}
			}
			if (exitNow || !doBeep.Value) {
				break;
			}
		} while (true);
	}

	public static void DoToolHypertextAction(short theGroup, short displayMode, short numRange, int theIndex, int saveIndex, int currentIndex, TProtoPane thePane, TProtoPaneDoc theDoc, THelpsVersion theToolsVersion) {
		// Only a non-positive group whose magnitude is below 998 is handled internally. For
		// example -5 is internal, while 5, 1000 and -1000 all reach the switch.
		boolean doInternalHyperText = theGroup <= 0;

		if (doInternalHyperText) {
			doInternalHyperText = zenroVio.__Global.ABS(theGroup) < 998;
		}
		if (doInternalHyperText) {
			doInternalHyperText = !((zenroVio.__Global.ABS(theGroup) >= 2000) && (zenroVio.__Global.ABS(theGroup) <= 2020));
		}

		if (doInternalHyperText) {
			final int numIndices = theToolsVersion.GetNumDisplayIndices();

			// The index is clamped to the number of display indices. The jump happens only if the
			// clamped value equals saveIndex: with 8 indices, theIndex 12 becomes 8 and jumps only
			// when saveIndex is 8.
			if (theIndex > numIndices) {
				theIndex = numIndices;
			}
			if (saveIndex == theIndex) {

				theDoc.HypertextToParagraph(thePane, currentIndex, theIndex);
			}

		} else {

			// The key is ABS(theGroup) - 997, so magnitudes 997 to 1000 map to cases 0 to 3. Only
			// 1000 of either sign does anything: it shows an error unless displayMode is 1.
			// Positive groups below 997 give a negative key and fall to default.
			switch (zenroVio.__Global.ABS(theGroup) - 997) {
			case 0:
				break;

			case 1:
				break;

			case 2:
				break;

			case 3: /* 1000 */
				if (displayMode != 1) {
					p060Access.__Global.ShowError((short) 7500, (short) 88, "");
				}
				break;

			default:
				break;
			}
		}

	}

	public static boolean GoToDocHasHitsInfo(TGoToDoc inDoc) {
		boolean Result = false;
		Result = !Remobjects.Elements.System.__Global.op_Equality(inDoc.fHitsInfo, "");
		return Result;
	}

	public static void GetPaneHyperPictWidth(THelpsVersion theToolsVersion, THyperPictRec hyperPictInfo, short theFontSize, @ValueTypeParameter VarParameter<Short> thePictMode, @ValueTypeParameter VarParameter<Short> theHeight, @ValueTypeParameter VarParameter<Short> theWidth, @ValueTypeParameter VarParameter<Boolean> drawBox,
			@ValueTypeParameter VarParameter<Boolean> doVertOffset) {
		Rect picRect = new Rect();
		// Both flags start false, so every path returns a defined drawBox and doVertOffset.
		doVertOffset.Value = drawBox.Value = false;
		if (hyperPictInfo.doThumbSizeScaling) {
			// Thumb scaling ignores the mode: height is twice the font size and width is 1.5 times
			// the height. Font 12 gives 24 and RoundToL(576/16) = 36. This branch also skips the
			// aspect correction below.
			theHeight.Value = (short) (theFontSize * 2);
			theWidth.Value = (short) caltaNex.__Global.RoundToL((double) (theHeight.Value * 24) / 16);
			doVertOffset.Value = true;
		} else {

			// A mode below 1 becomes 3 when gHasQuickTime is set, otherwise 1. forceMaxThumbsize
			// then overrides any mode with 5.
			if (thePictMode.Value < 1) {
				if (p001Global.__Global.gHasQuickTime) {
					thePictMode.Value = (short) 3;
				} else {
					thePictMode.Value = (short) 1;
				}
			}

			if (hyperPictInfo.forceMaxThumbsize) {
				thePictMode.Value = (short) 5;
			}

			drawBox.Value = hyperPictInfo.theAspectRatio < 1;

			// Pictures taller than wide in mode 1 or below, or above 7, get a zero size.
			if ((thePictMode.Value <= 1 || thePictMode.Value > 7) ? drawBox.Value : false) {
				theHeight.Value = (short) 0;
				theWidth.Value = (short) 0;
			} else {
				theHeight.Value = (short) lanroRo.__Global.DpToPx(16);
				theWidth.Value = (short) lanroRo.__Global.DpToPx(24);

				// Without a box, modes up to 2 double the 16x24 base once. Otherwise the loop
				// doubles it (mode - 2) times, since the increment of stepEnd makes it an
				// exclusive end. Mode 5 doubles three times to 8x; mode 2 with a box skips the
				// loop and keeps 1x.
				if (!(thePictMode.Value > 2 ? true : drawBox.Value)) {
					theHeight.Value = (short) (theHeight.Value * 2);
					theWidth.Value = (short) (theWidth.Value * 2);
				} else {
					short step = 1;
					short stepEnd = (short) (thePictMode.Value - 2);
					if (step <= stepEnd) {
						stepEnd++;
						do {
							theHeight.Value = (short) (theHeight.Value * 2);
							theWidth.Value = (short) (theWidth.Value * 2);
						} while (++step != stepEnd);
					}
				}
				// Each dimension shrinks to the picture's own bounds when those are smaller. If
				// the bounds can't be read, the computed size stands.
				if (thePictMode.Value >= 2 ? theToolsVersion.fHasPictThumbnails : false) {

					VarParameter<Rect> picRectRef = new VarParameter<Rect>(picRect);
					boolean boundsOK = GetPictureBoundsOK(theToolsVersion, hyperPictInfo, thePictMode.Value, picRectRef);
					picRect = picRectRef.Value;
					if (boundsOK) {
						if (((picRect.getRight()) - (picRect.getLeft())) < theWidth.Value) {
							theWidth.Value = (short) ((picRect.getRight()) - (picRect.getLeft()));
						}
						if (((picRect.getBottom()) - (picRect.getTop())) < theHeight.Value) {
							theHeight.Value = (short) ((picRect.getBottom()) - (picRect.getTop()));
						}
					}
				}
			}

			if (hyperPictInfo.theAspectRatio > 1) {
				if (thePictMode.Value > 2 || !drawBox.Value) {

					// Wide pictures are made shorter by the square root of their aspect ratio.
					// Ratio 4 and height 64 give 32.
					theHeight.Value = (short) caltaNex.__Global.RoundToL(theHeight.Value / jalreTor.__Global.SQRT(hyperPictInfo.theAspectRatio));
				}
			}

		}
	}

	static boolean GetPictureBoundsOK(THelpsVersion theToolsVersion, THyperPictRec hyperPictInfo, short thePictMode, @ValueTypeParameter VarParameter<Rect> picRect) {
		boolean Result = false;
		boolean errorBox = false;
		TAccordPic thePicture = null;
		final int kThumbSplit = 5;

		// errorBox is still false here, so this only tests for a cached picture. Mode above 5, or
		// a version without thumbnails, loads the full picture; otherwise it loads the thumbnail.
		if ((!errorBox) && (hyperPictInfo.thePicture == null)) {
			THelpsDisplayList theDisplay = theToolsVersion.fTheDisplay;
			VarParameter<TAccordPic> pictureRef = new VarParameter<TAccordPic>(thePicture);
			VarParameter<Boolean> errorRef = new VarParameter<Boolean>(errorBox);
			if (!theToolsVersion.fHasPictThumbnails ? true : thePictMode > kThumbSplit) {

				theDisplay.FillPicture(pictureRef, hyperPictInfo.thePictNum, false, errorRef);
			} else {

				theDisplay.FillThumbnail(pictureRef, hyperPictInfo.thePictNum, errorRef);
			}
			thePicture = pictureRef.Value;
			errorBox = errorRef.Value;
		}
		if (!errorBox) {
			if (thePicture != null) {
				picRect.Value = (Rect) thePicture.GetOriginalBounds().clone();
			} else {
				picRect.Value = (Rect) hyperPictInfo.thePicture.GetOriginalBounds().clone();
			}
		}

		// After a successful load a copy is cached in hyperPictInfo, so later calls and
		// DrawActualPicture skip loading. The loaded picture is freed either way. On error picRect
		// is left unchanged and false is returned.
		if ((!errorBox) && (hyperPictInfo.thePicture == null)) {

			hyperPictInfo.thePicture = new TAccordPic();
			hyperPictInfo.thePicture.Copy(thePicture);
		}
		if (thePicture != null) {
			thePicture.Free();
		}
		Result = !errorBox;
		return Result;
	}

	public static void DrawPaneHyperPictureInText(THelpsVersion theToolsVersion, TRender inRender, THyperPictRec hyperPictInfo, short thePictMode, short theHeight, short theWidth, boolean drawBox, boolean doVertOffset, boolean doLeftJustify) {
		Point thePos = new Point();
		OTPoint theOTPt = new OTPoint();
		Rect theRect = new Rect();
		short vOffset = 0;
		VarParameter<Rect> rectRef;

		if (doVertOffset) {
			// The picture drops below the pen by a quarter of its height. Pen (100,50) with height
			// 32 and width 48 gives bottom 58, top 26, left 100 and right 148.
			vOffset = (short) caltaNex.__Global.RoundToL(theHeight * 0.25);
		}
		theOTPt = (OTPoint) inRender.GetPenLocationAsOTPoint().clone();
		thePos = (Point) lanroRo.__Global.OTPointToPoint(theOTPt).clone();
		theRect.setBottom(thePos.v + vOffset);

		theRect.setTop((theRect.getBottom()) - theHeight);
		theRect.setLeft(thePos.h);

		theRect.setRight((theRect.getLeft()) + theWidth);
		if (drawBox) {
			// With a box, mode 2 draws icon resource 10450 in place of the picture, modes 3 to 7
			// draw it with vertical-offset fitting off, and any other mode draws nothing. Changes
			// the callees make to the rectangle are not used after this point.
			switch (thePictMode - 2) {
			case 0:
				inRender.DrawIconResourceInRect((short) 10450, (Rect) theRect.clone());
				break;

			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				rectRef = new VarParameter<Rect>(theRect);
				DrawActualPicture(inRender, theToolsVersion, hyperPictInfo, (short) thePictMode, rectRef, drawBox, false, doLeftJustify);
				theRect = rectRef.Value;
				break;

			default:
				break;
			}
		} else {

			rectRef = new VarParameter<Rect>(theRect);
			DrawActualPicture(inRender, theToolsVersion, hyperPictInfo, (short) thePictMode, rectRef, drawBox, doVertOffset, doLeftJustify);
			theRect = rectRef.Value;
		}
	}

	public static void DrawActualPicture(TRender inRender, THelpsVersion theToolsVersion, THyperPictRec hyperPictInfo, short thePictMode, @ValueTypeParameter VarParameter<Rect> theRect, boolean drawBox, boolean doVertOffset, boolean doLeftJustify) {
		boolean errorBox = false;
		boolean forceLargePicture = false;
		TAccordPic thePicture = null;
		final short kThumbSplit = 5;

		// Modes above 5 request the full picture rather than the thumbnail.
		forceLargePicture = thePictMode > kThumbSplit;

		if (!errorBox) {
			if (hyperPictInfo.thePicture == null) {

				// The file handle is refreshed before the display list reads picture data. Unlike
				// GetPictureBoundsOK, this path frees what it loads and does not cache it.
				theToolsVersion.RefreshFileHandle();

				THelpsDisplayList theDisplay = theToolsVersion.fTheDisplay;
				VarParameter<TAccordPic> pictureRef = new VarParameter<TAccordPic>(thePicture);
				VarParameter<Boolean> errorRef = new VarParameter<Boolean>(errorBox);
				if (!theToolsVersion.fHasPictThumbnails ? true : forceLargePicture) {

					theDisplay.FillPicture(pictureRef, hyperPictInfo.thePictNum, false, errorRef);
				} else {

					theDisplay.FillThumbnail(pictureRef, hyperPictInfo.thePictNum, errorRef);
				}
				thePicture = pictureRef.Value;
				errorBox = errorRef.Value;
			}
		}

		// A load error draws icon 10450 instead. Without a cached picture, the freshly loaded one
		// is rendered.
		if (errorBox) {
			inRender.DrawIconResourceInRect((short) 10450, (Rect) theRect.Value.clone());
		} else if (hyperPictInfo.thePicture == null) {
			RenderThePicture(inRender, (short) thePictMode, thePicture, (Rect) theRect.Value.clone(), drawBox, doVertOffset, doLeftJustify);
		} else {
			RenderThePicture(inRender, (short) thePictMode, hyperPictInfo.thePicture, (Rect) theRect.Value.clone(), drawBox, doVertOffset, doLeftJustify);
		}
		if (thePicture != null) {
			thePicture.Free();
		}
	}

	public static void RenderThePicture(TRender inRender, short thePictMode, TAccordPic thePicture, Rect theRect, boolean drawBox, boolean doVertOffset, boolean doLeftJustify) {
		Rect clipRect = new Rect();
		Rect savePicRect = new Rect();
		Rect insetRect;
		OTColor theColor = new OTColor();
		short theHeight = 0;
		short theWidth = 0;
		short theInset = 0;
		final short kMinWidth = 4;
		final short kMaxWidth = 20;
		final short kBPad = 1;
		final float kFramePenWidth = (float) 3.0;
		final double kBorderScale = 0.06;
		double ratio1 = 0D;
		double ratio2 = 0D;

		// This outer save pairs with the final restore, so the frame colour and pen changes below
		// do not leak to the caller.
		inRender.SaveRenderState();
		insetRect = (Rect) theRect.clone();
		// The border is 6% of the rectangle height, clamped to 4..20. Height 100 gives 6, 40 gives
		// 4, and 400 gives 20.
		theInset = (short) caltaNex.__Global.RoundToL((theRect.getBottom() - theRect.getTop()) * kBorderScale);
		if (theInset < kMinWidth) {
			theInset = kMinWidth;
		}
		if (theInset > kMaxWidth) {
			theInset = kMaxWidth;
		}

		if (drawBox) {
			VarParameter<Rect> insetRef = new VarParameter<Rect>(insetRect);
			lanroRo.__Global.OTInsetRect(insetRef, theInset, theInset);
			insetRect = insetRef.Value;
		}
		clipRect = (Rect) insetRect.clone();
		theHeight = (short) ((insetRect.getBottom()) - (insetRect.getTop()));
		theWidth = (short) ((insetRect.getRight()) - (insetRect.getLeft()));

		savePicRect = (Rect) thePicture.GetOriginalBounds().clone();
		// Below mode 7 without vertical offset, the picture keeps its aspect ratio using the
		// smaller scale and is centred. A 100x100 area with a 200x100 picture gives ratio1 1 and
		// ratio2 0.5, so height becomes 50 at rows 25..75. With vertical offset the picture
		// stretches to fill the area.
		if (thePictMode < 7) {
			if (!doVertOffset) {
				ratio1 = ((double) theHeight) / ((savePicRect.getBottom()) - (savePicRect.getTop()));
				ratio2 = ((double) theWidth) / ((savePicRect.getRight()) - (savePicRect.getLeft()));
				if (!(ratio1 >= ratio2)) {

					theWidth = (short) caltaNex.__Global.RoundToL(((savePicRect.getRight()) - (savePicRect.getLeft())) * ratio1);
					theInset = (short) ((insetRect.getRight() + insetRect.getLeft()) / 2);
					insetRect.setRight(theInset + theWidth / 2);
					insetRect.setLeft((insetRect.getRight()) - theWidth);
				} else {

					theHeight = (short) caltaNex.__Global.RoundToL(((savePicRect.getBottom()) - (savePicRect.getTop())) * ratio2);
					theInset = (short) ((insetRect.getTop() + insetRect.getBottom()) / 2);
					insetRect.setBottom(theInset + theHeight / 2);
					insetRect.setTop((insetRect.getBottom()) - theHeight);
				}
			}

		} else {
			// Mode 7 and up compare the two aspect ratios. A relatively wider picture keeps the
			// bottom edge and loses height: 200x100 in 100x100 gives height 50. Otherwise width
			// shrinks, centred unless doLeftJustify. The clip then follows the fitted rectangle.
			ratio1 = ((double) ((savePicRect.getRight()) - (savePicRect.getLeft()))) / ((savePicRect.getBottom()) - (savePicRect.getTop()));
			ratio2 = ((double) ((insetRect.getRight()) - (insetRect.getLeft()))) / ((insetRect.getBottom()) - (insetRect.getTop()));
			if (!(ratio1 < ratio2)) {

				theHeight = (short) caltaNex.__Global.RoundToL((insetRect.getBottom() - insetRect.getTop()) * ratio2 / ratio1);
				insetRect.setTop((insetRect.getBottom()) - (theHeight));
			} else {

				theWidth = (short) caltaNex.__Global.RoundToL((insetRect.getRight() - insetRect.getLeft()) * ratio1 / ratio2);
				if (!doLeftJustify) {
					insetRect.setLeft((insetRect.getLeft() + insetRect.getRight() - theWidth) / 2);
				}
				insetRect.setRight(insetRect.getLeft() + theWidth);
			}
			clipRect = (Rect) insetRect.clone();
		}

		lanroRo.__Global.OTSectRect((Rect) clipRect.clone(), (Rect) insetRect.clone(), new VarParameter<Rect>(theRect));

		inRender.SaveRenderState();
		// Below mode 7 the clip is still the unfitted inset area, so drawing never spills past the
		// border.
		inRender.SetClippingFromRect((Rect) clipRect.clone());

		thePicture.DrawInRect((Rect) insetRect.clone(), inRender);
		inRender.RestoreRenderState();

		if (drawBox) {

			// The frame sits on the fitted picture, widened by one pixel at the left and top.
			// Antialiasing is off while it is drawn and switched back on after.
			insetRect.setLeft(insetRect.getLeft() - kBPad);
			insetRect.setTop(insetRect.getTop() - kBPad);
			VarParameter<OTColor> colorRef = new VarParameter<OTColor>(theColor);
			lanroRo.__Global.ColorRefToDimColor((short) 1, (float) kFramePenWidth, colorRef);
			theColor = colorRef.Value;

			inRender.SetTheAntialias(false);

			inRender.SetForeColor((OTColor) theColor.clone());
			inRender.SetPenNormal();
			inRender.DoFrameRect((Rect) insetRect.clone());
			inRender.SetTheAntialias(true);
		}
		inRender.RestoreRenderState();
	}

	public static void CorrectNotesDisplayTextSize(short theSizeCorrection, @ValueTypeParameter VarParameter<Short> theSize) {
		short theFontIndex = 0;
		final short kBaseFIndex = 4;
		final short kMinFIndex = 1;
		final short kMaxFIndex = 19;
		// The correction is relative to index 4, and zero or negative is treated as 4, meaning no
		// change. Correction 6 on a size at index 10 gives index 12, clamped to 1..19.
		if (theSizeCorrection <= 0) {
			theSizeCorrection = kBaseFIndex;
		}
		theSizeCorrection -= kBaseFIndex;

		VarParameter<Short> fontIndexRef = new VarParameter<Short>(theFontIndex);
		caltaNex.__Global.FontSizeToFontRef(theSize.Value, fontIndexRef);
		theFontIndex = fontIndexRef.Value;
		short saveFIndex = theFontIndex;
		theFontIndex += theSizeCorrection;
		if (theFontIndex > kMaxFIndex) {
			theFontIndex = kMaxFIndex;
		}
		if (theFontIndex < kMinFIndex) {
			theFontIndex = kMinFIndex;
		}
		// The size is converted back only when the index actually moved. A size already at index
		// 19 asked to grow is therefore returned exactly as given.
		if (theFontIndex != saveFIndex) {

			VarParameter<Short> sizeRef = new VarParameter<Short>(theSize.Value);
			caltaNex.__Global.FontRefToFontSize(theFontIndex, sizeRef);
			theSize.Value = sizeRef.Value;
		}
	}
}
