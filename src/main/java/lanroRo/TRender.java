/*
 * Renders lines, shapes, paths, images, text and control decorations into a DrawingContext that
 * wraps an Android Canvas, Paint and path, using handle-style select and delete calls from obveMex
 * for pens, brushes, fonts and regions. Setters store pen, color, font, pattern, transparency and
 * shadow state in fields and raise pending flags (fNeedColorUpdate, fNeedFontUpdate,
 * fNeedBackColorUpdate), which the next measuring or drawing call consumes before it draws. Moves,
 * lines and text runs update the pen position held in fCurrentH and fCurrentV. Path-building calls
 * add to the open path and open one when none exists, and the fill, stroke and clip calls close it
 * and reset it. SaveRenderState and RestoreRenderState bracket many of the composite drawing
 * methods, and Free selects the original objects back and releases what the renderer obtained.
 */
package lanroRo;

import AppContext.AppContext_2;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.OTPoint;
import zenroVio.OTRect;
import zenroVio.Point;
import zenroVio.Rect;
import zenroVio.TCharArray;

import p001Global.GradientInfo;

import jalreTor.TBitmap;
import jalreTor.TPortableNetworkGraphic;

import obveMex.ACTypeface;
import obveMex.CGRect;
import obveMex.DrawingBrush;
import obveMex.DrawingContext;
import obveMex.DrawingPen;
import obveMex.LOGBRUSH;
import obveMex.LOGFONT;
import obveMex.TEXTMETRIC;
import obveMex.WINDOWS_POINT;

/**
 * Each instance owns its pen position, colors, font settings, pattern index, shadow settings and
 * caret flag. The pen, background brush and pattern brush it creates are deleted when a
 * replacement is made.
 */
public class TRender extends TObject {
  /**
   * Paint style captured by SaveRenderState and put back by RestoreRenderState. With
   * fHoldAndroidPaintColor and fSaveCount it forms a single save slot, so a second SaveRenderState
   * before the matching restore overwrites the first.
   */
  public Paint.Style FHoldAndroidPaintStyle;
  /**
   * Fill opacity from 0 to 1, set by SetCurrentTransparency for non-stroke use. DoPaintRect scales
   * it to 0..255 for the paint, and DoRoundRect switches to a gradient fill whenever it is not 1.
   */
  public float fAlphaDraw;
  /**
   * Android color of the last SetBackColor. DoEraseRect builds a temporary brush from it while
   * fNeedBackColorUpdate is set.
   */
  public int fBackColor;
  public DrawingBrush fBkBrush;
  /**
   * True while a caret made by ShowBlink exists. HideBlink destroys that caret and sets
   * fCaretHeight back to 0.
   */
  public boolean fCaret;
  public short fCaretHeight;
  /**
   * One-based index into __Global.gFontCache. Every lookup subtracts 1, so the index must be at
   * least 1 before font metrics are read or text is drawn.
   */
  public short fCurrFontIndex;
  /**
   * Pen position kept as a float. DoMoveTo, DoMove, DoLineTo and DoLine move it, and each text run
   * advances it by the run's measured width.
   */
  public float fCurrentH;
  public float fCurrentV;
  /**
   * Raised only around the DrawGradient call in DoRoundRect and around DoPaintRect in
   * DoPaintOTRect, and cleared right after, so only code reached during those calls sees it set.
   */
  public boolean fDoRoundRectGradient;
  public boolean fFontRenderingErrorMessageShown;
  public boolean fForceATSUI;
  public int fGrayDrawState;
  /**
   * Set after a rotated text draw. While it is set, the next text draw rebuilds a font even at
   * angle 0; that rebuild resets the rotation and clears the flag.
   */
  public boolean fHadAngleTransform;
  public boolean fHadDarkShadow;
  public boolean fHasShadowDrawing;
  public boolean fHasUnderlineStyle;
  /**
   * Also read by DrawIconPopupAddDownArrow as the color of the icon brush. That method does not
   * refresh it, so it carries the color from the most recent SaveRenderState.
   */
  public int fHoldAndroidPaintColor;
  public boolean fInTextCoordMode;
  public boolean fIsWhiteBackground;
  public DrawingContext fLastHDC;
  /**
   * Resource id of the pattern held in fPatternBrush. LoadPattern skips the load when asked for
   * this same id. Because it starts at 0, a request for id 0 loads nothing until some other id has
   * been loaded.
   */
  public short fLastPatternResID;
  /**
   * Set by SetBackColor and cleared at the end of DoEraseRect.
   */
  public boolean fNeedBackColorUpdate;
  /**
   * Set by SetForeColor. Drawing calls check it, push fSaveColor into the paint through
   * UpdateCurrentColor and clear it, so the paint's own color catches up at the next draw.
   */
  public boolean fNeedColorUpdate;
  /**
   * Set by the SetText* setters. Text measuring and drawing call SetTextFontFromPort first when it
   * is set, so several setter calls in a row cost one font rebuild.
   */
  public boolean fNeedFontUpdate;
  /**
   * Set only when GetCGContextRef or GetCGContextRefWithGetDC obtained the context through GetDC.
   * Free calls ReleaseDC only when this is set.
   */
  public boolean fNeedToFreePort;
  public short fNumPoints;
  public int fNumSaveDC;
  /**
   * Brush that was selected before this renderer's own brush. SetRenderPenBrush and Free select it
   * back so the renderer's brush can be swapped or deleted.
   */
  public DrawingBrush fOriginalBrush;
  public ACTypeface fOriginalFont;
  /**
   * Pen that was selected before fTheHpen. It is selected back before fTheHpen is deleted, so the
   * pen being deleted is not the selected one at that moment.
   */
  public DrawingPen fOriginalPen;
  public Region fOriginalRegion;
  public Object fPathPoints;
  public DrawingBrush fPatternBrush;
  /**
   * 1 after SetCGContextRef and 0 after ReleaseCGContextRef or construction; nothing else in this
   * class changes it.
   */
  public int fReferenceCount;
  public int fSaveColor;
  public int fSaveColorPen;
  public int fSaveColorText;
  public int fSaveCount;
  public String fSaveFont;
  /**
   * Free clears this list and sets it to null, so getfNumRenderSaved works only before Free.
   */
  public AcArrayList<RenderSaveRec> fSaveRender;
  public short fSaveSize;
  public byte fSaveStyle;
  public int fSaveTextDrawingMode;
  /**
   * SetDropShadow and SetColorDropShadow fill these shadow fields, and fShadowColor packs
   * fShadowAlpha with the tint. The values stay in place after RemoveDropShadow, which clears only
   * fHasShadowDrawing.
   */
  public int fShadowAlpha;
  public int fShadowBlur;
  public int fShadowColor;
  public int fShadowOffsetX;
  public int fShadowOffsetY;
  public short fSpecialGlyph;
  public boolean fTextIsUnicode;
  public DrawingContext fTheCGContext;
  public DrawingBrush fTheHbrush;
  public DrawingPen fTheHpen;
  /**
   * Pattern selector. At 0 DoPaintRect draws the rectangle directly, and any other value sends it
   * through the path fill. DoFillPath picks its case from this value, and DoLineTo draws nothing
   * for 100 to 102.
   */
  public short fThePatternIndex;
  /**
   * Integer pen width, copied into the paint's stroke width by SetPenSize. DoFrameRect shifts and
   * grows the frame rectangle by half of it, rounded down.
   */
  public short fThePenWidth;
  public boolean fUseDarkShadow;
  public int fWhiteDrawState;
  /**
   * Pixels per typographic point, computed in ITRender from the display density and the font
   * scale. GetPixelsFromPoint and SetTextSize multiply by it.
   */
  public float mContextPixelDensityScaleFactor;
  public Rect fPaintClippingRect;
  /**
   * Window handle passed to the GetDC, ReleaseDC, caret, region and screen-conversion calls.
   * ITRender stores 0 here; see the note there.
   */
  public Object fTheWindow;
  public TAccordWindow fTheAccordWindow;
  public boolean fOnSheetWindow;

  /**
   * Size of the fSaveRender list. After Free this throws a NullPointerException, because Free sets
   * the list to null.
   */
  public int getfNumRenderSaved() {
    return fSaveRender.size();
  }

  /**
   * True only when there is a context, its path object exists and the path is not empty.
   * DoAddRect, BuildRoundRect and DoBeginPath start a new path only when this is false, so
   * successive additions build one path until a fill, stroke or clip resets it.
   */
  public boolean getfPathSet() {
    return !((fTheCGContext == null) || (fTheCGContext.fThePath == null) || fTheCGContext.fThePath.isEmpty());
  }

  /**
   * fPaintClippingRect is created before ITRender, which does not touch it. fTheWindow is left at
   * the value ITRender gives it.
   */
  public TRender() {
    super();
    fPaintClippingRect = new Rect();
    ITRender();
  }

  /**
   * The window is stored after ITRender because ITRender resets fTheWindow; the other order would
   * lose the reference.
   */
  public TRender(Object theWindowRef) {
    super();
    fPaintClippingRect = new Rect();
    ITRender();
    fTheWindow = theWindowRef;
  }

  /**
   * Takes the window from theAccordWindow.fTheWindow, so theAccordWindow must not be null. As in
   * the other constructors, these fields are set after ITRender because ITRender clears them.
   */
  public TRender(TAccordWindow theAccordWindow, boolean onSheetWindow) {
    super();
    fPaintClippingRect = new Rect();
    ITRender();
    fTheWindow = theAccordWindow.fTheWindow;
    fTheAccordWindow = theAccordWindow;
    fOnSheetWindow = onSheetWindow;
  }

  /**
   * Resets every state field to its default and gives the renderer a fresh DrawingContext. Example
   * scale: densityDpi 144 with fontScale 1.0 gives 144 * 1.0 / 72 = 2.0 pixels per point. The four
   * brushes end up as new DrawingBrush objects, while fTheHpen keeps its field default of null.
   */
  public void ITRender() {
    mContextPixelDensityScaleFactor = (float) (
        AppContext_2.GetUIContext().getResources().getDisplayMetrics().densityDpi *
        AppContext_2.GetUIContext().getResources().getConfiguration().fontScale / 72.0);
    fTheCGContext = new DrawingContext();
    fLastHDC = null;
    fBkBrush = null;
    fAlphaDraw = 1;
    fTheHbrush = null;
    // fTheWindow is declared Object, so this 0 is stored as a boxed Integer, which is not null.
    // Checks such as fTheWindow != null in GetCGContextRef and ShowBlink therefore pass until a
    // constructor replaces the value.
    fTheWindow = 0;
    fTheAccordWindow = null;
    fCaret = false;
    fCaretHeight = 0;
    fCurrentH = 0;
    fCurrentV = 0;
    fNumSaveDC = 0;
    fReferenceCount = 0;
    // A new list each call, so calling ITRender again drops any saved entries.
    fSaveRender = new AcArrayList<RenderSaveRec>();
    fPathPoints = null;
    fWhiteDrawState = 0;
    fGrayDrawState = 0;
    fIsWhiteBackground = true;
    fThePatternIndex = 0;
    fThePenWidth = 1;
    fSpecialGlyph = 0;
    fSaveTextDrawingMode = 0;
    // Default font name and a size of 50 points until a setter changes them. fNeedFontUpdate stays
    // false here, so no font is built until a setter runs.
    fSaveFont = __Global.GetModernFont();
    fSaveSize = 50;
    fSaveStyle = 0;
    fHasUnderlineStyle = false;
    fHadAngleTransform = false;
    fHasShadowDrawing = false;
    fUseDarkShadow = false;
    fHadDarkShadow = false;
    fShadowColor = Color.rgb(128, 128, 128);
    fFontRenderingErrorMessageShown = false;
    fInTextCoordMode = false;
    fNeedFontUpdate = false;
    fNeedColorUpdate = false;
    fNeedBackColorUpdate = false;
    fNeedToFreePort = false;
    fForceATSUI = false;
    fTextIsUnicode = false;
    fOriginalFont = null;
    fOriginalPen = null;
    fOriginalBrush = null;
    fOriginalRegion = null;
    fPatternBrush = null;
    fLastPatternResID = 0;
    fDoRoundRectGradient = false;
    // These brushes replace the nulls set a few lines above, so SetBackColor can write
    // fBkBrush.mColor without a null check.
    fOriginalBrush = new DrawingBrush();
    fTheHbrush = new DrawingBrush();
    fBkBrush = new DrawingBrush();
    fPatternBrush = new DrawingBrush();
  }

  /**
   * Points the renderer at a context supplied from outside and counts it as one reference.
   * fNeedToFreePort is not changed here.
   */
  public void SetCGContextRef(DrawingContext aCGContext) {
    fTheCGContext = aCGContext;
    fReferenceCount = 1;
  }

  /**
   * Drops the context without restoring or releasing anything on it. Afterwards HasCGContext is
   * false, and the methods that use fTheCGContext directly must not run until a new context is set
   * or GetCGContextRef fetches one.
   */
  public void ReleaseCGContextRef() {
    fTheCGContext = null;
    fReferenceCount = 0;
  }

  /**
   * Returns the current context. When none is held and a window is known, it fetches one with
   * GetDC and flags it through fNeedToFreePort so Free hands it back with ReleaseDC.
   * GetCGContextRefWithGetDC follows the same steps.
   */
  public DrawingContext GetCGContextRef() {
    if (fTheWindow != null && fTheCGContext == null) {
      fTheCGContext = obveMex.__Global.GetDC(fTheWindow);
      fNeedToFreePort = true;
    }
    return fTheCGContext;
  }

  public DrawingContext GetCGContextRefWithGetDC() {
    if (fTheWindow != null && fTheCGContext == null) {
      fTheCGContext = obveMex.__Global.GetDC(fTheWindow);
      fNeedToFreePort = true;
    }
    return fTheCGContext;
  }

  /**
   * Installs a one-pixel black pen and a white solid background brush. The old pen is deselected
   * by selecting fOriginalPen before it is deleted. The original pen and brush are selected back
   * before the new ones, so the final SelectObject calls return the originals and fOriginalPen and
   * fOriginalBrush keep referring to them.
   */
  public void SetRenderPenBrush() {
    LOGBRUSH theLogBrush = new LOGBRUSH();
    UpdateCGContext(true);
    if (fTheHpen != null) {
      obveMex.__Global.SelectObject(fTheCGContext, fOriginalPen);
      obveMex.__Global.DeleteObject(fTheHpen);
    }
    theLogBrush.lbStyle = 0;
    theLogBrush.lbColor = Color.rgb(0, 0, 0);
    theLogBrush.lbHatch = 0;
    // 65536: cosmetic solid pen
    fTheHpen = obveMex.__Global.ExtCreatePen(65536, 1, (LOGBRUSH)theLogBrush.clone(), 0, null);
    if (fBkBrush != null) {
      obveMex.__Global.DeleteObject(fBkBrush);
    }
    fBkBrush = obveMex.__Global.CreateSolidBrush(Color.rgb(255, 255, 255));
    if (fOriginalPen != null) {
      obveMex.__Global.SelectObject(fTheCGContext, fOriginalPen);
    }
    if (fOriginalBrush != null) {
      obveMex.__Global.SelectObject(fTheCGContext, fOriginalBrush);
    }
    fOriginalPen = obveMex.__Global.SelectObject(fTheCGContext, fTheHpen);
    fOriginalBrush = obveMex.__Global.SelectObject(fTheCGContext, fBkBrush);
    UpdateCGContext(false);
  }

  /**
   * Tears down in a fixed order. It selects back the original font, pen and brush, deleting
   * fTheHpen once its pen is no longer selected, then releases a GetDC context, deletes the
   * original region and the pattern brush, and finally calls the base Free. Each group sits in its
   * own try block and logs its failure, so one failing step does not stop the later ones.
   */
  @Override
  public void Free() {
    fSaveRender.clear();
    fSaveRender = null;
    try {
      if (fOriginalFont != null) {
        obveMex.__Global.SelectObject(fTheCGContext, fOriginalFont);
      }
      if (fOriginalPen != null) {
        obveMex.__Global.SelectObject(fTheCGContext, fOriginalPen);
        obveMex.__Global.DeleteObject(fTheHpen);
      }
      if (fOriginalBrush != null) {
        obveMex.__Global.SelectObject(fTheCGContext, fOriginalBrush);
      }
    } catch (Throwable aException) {
      zenroVio.__Global.LogException("TRender.Free", "SelectObject(s)",
        "fOriginalFont, fOriginalPen, fOriginalBrush", 0);
    }
    try {
      if (fNeedToFreePort) {
        obveMex.__Global.ReleaseDC(fTheWindow, fTheCGContext);
      }
    } catch (Throwable aException) {
      zenroVio.__Global.LogException("TRender.Free", "ReleaseDC", "fTheWindow", 0);
    }
    try {
      if (fOriginalRegion != null) {
        obveMex.__Global.DeleteObject(fOriginalRegion);
      }
    } catch (Throwable aException) {
      zenroVio.__Global.LogException("TRender.Free", "DeleteObject", "fOriginalRegion", 0);
    }
    if (fPatternBrush != null) {
      obveMex.__Global.DeleteObject(fPatternBrush);
    }
    if (fPathPoints != null) {
      fPathPoints = null;
    }
    super.Free();
  }

  public void CreateBitmapContextInCurrentView(boolean forText) {

  }

  public void ReleaseBitmapContext() {

  }

  /**
   * Records the paint's color and style and, when there is a canvas, the count returned by save(),
   * which covers the canvas clip and matrix. The values go into single fields, so calls must pair
   * one-to-one with RestoreRenderState. Requires a non-null context.
   */
  public void SaveRenderState() {
    fHoldAndroidPaintColor = fTheCGContext.fThePaint.getColor();
    FHoldAndroidPaintStyle = fTheCGContext.fThePaint.getStyle();
    if (fTheCGContext.fTheCanvas != null) {
      fSaveCount = fTheCGContext.fTheCanvas.save();
    }
  }

  /**
   * restoreToCount returns the canvas to the level recorded by SaveRenderState, which undoes
   * clipRect calls made since then, such as those from SetClippingFromRect. The paint's color and
   * style are then put back. Without a canvas only the paint is restored.
   */
  public void RestoreRenderState() {
    if (fTheCGContext.fTheCanvas != null) {
      fTheCGContext.fTheCanvas.restoreToCount(fSaveCount);
    }
    fTheCGContext.fThePaint.setColor(fHoldAndroidPaintColor);
    fTheCGContext.fThePaint.setStyle(FHoldAndroidPaintStyle);
  }

  /**
   * Selects the original font back into the context when both are present; the context itself is
   * kept.
   */
  public void ReleaseTheCGContext() {
    if (fTheCGContext != null && fOriginalFont != null) {
      obveMex.__Global.SelectObject(fTheCGContext, fOriginalFont);
    }
  }

  public void UpdateCGContext(boolean doNewContext) {

  }

  public void SetCGCoordMode(boolean forText) {

  }

  public void FlushCGContext() {

  }

  /**
   * Returns the canvas bounds with inclusive right and bottom edges: an 800 by 600 canvas gives
   * (0, 0, 799, 599). With no canvas the result is the fixed rectangle (0, 0, 1, 1). fTheCGContext
   * must be non-null.
   */
  public Rect GetRenderRect() {
    new Rect();
    Rect Result = new Rect();
    Rect aRect = new Rect();
    aRect.setLeft(0);
    aRect.setTop(0);
    if (fTheCGContext.fTheCanvas != null) {
      aRect.setRight(fTheCGContext.fTheCanvas.getWidth() - 1);
      aRect.setBottom(fTheCGContext.fTheCanvas.getHeight() - 1);
    }
    else {
      aRect.setRight(1);
      aRect.setBottom(1);
    }
    Result = (Rect)aRect.clone();
    return Result;
  }

  /**
   * Same bounds as GetRenderRect, converted to OTRect form.
   */
  public OTRect GetRenderOTRect() {
    new OTRect();
    OTRect Result = new OTRect();
    Result = __Global.OTRectFromRect(GetRenderRect());
    return Result;
  }

  public boolean HasCGContext() {
    return (fTheCGContext != null);
  }

  public void ClearCGContext() {

  }

  /**
   * Copies the canvas clip bounds into the L fields of an OTRect. With no canvas the newly
   * constructed OTRect is returned unchanged.
   */
  public OTRect GetClippingOTRect() {
    OTRect clipRect = new OTRect();
    android.graphics.Rect canvasRect;
    if (fTheCGContext.fTheCanvas != null) {
      canvasRect = fTheCGContext.fTheCanvas.getClipBounds();
      clipRect.topL = canvasRect.top;
      clipRect.bottomL = canvasRect.bottom;
      clipRect.leftL = canvasRect.left;
      clipRect.rightL = canvasRect.right;
    }
    return clipRect;
  }

  /**
   * Reads the paint's current color into fSaveColor, the reverse of UpdateCurrentColor. Drawing
   * methods call it first so that later color and pen work starts from the paint's actual color.
   */
  public void SetQuartzColorsFromPort() {
    fSaveColor = fTheCGContext.fThePaint.getColor();
  }

  /**
   * Pushes fSaveColor into the paint when a context exists. The callers clear fNeedColorUpdate
   * after calling it.
   */
  public void UpdateCurrentColor() {
    if (fTheCGContext != null) {
      fTheCGContext.fThePaint.setColor(fSaveColor);
    }
  }

  /**
   * Converts the color to Android form and uses it as the text color, the new pen's color and the
   * DC brush color. The existing pen is deselected by selecting fOriginalPen before the pen is
   * deleted. Because the original pen is then the selected one, selecting the new pen returns it
   * again, so fOriginalPen keeps referring to the original.
   */
  public void SetForeColor(OTColor theColor) {
    fSaveColor = obveMex.__Global.MacRGBToAndroidRGB(
      theColor != null ? (OTColor)theColor.clone() : theColor);
    if (fTheCGContext != null) {
      obveMex.__Global.SetTextColor(fTheCGContext, fSaveColor);
      fSaveColorText = fSaveColor;
    }
    DrawingPen aHpen;
    boolean wasNotNil = false;
    wasNotNil = fTheHpen != null && fTheCGContext != null;
    if (wasNotNil) {
      obveMex.__Global.SelectObject(fTheCGContext, fOriginalPen);
      obveMex.__Global.DeleteObject(fTheHpen);
    }
    // The new pen takes fThePenWidth as it is now. A later SetPenSize changes only the paint's
    // stroke width, not this pen.
    aHpen = __Global.GetSquarePen((short)fThePenWidth, fSaveColor);
    fTheHpen = aHpen;
    if (fTheCGContext != null) {
      fOriginalPen = obveMex.__Global.SelectObject(fTheCGContext, aHpen);
      obveMex.__Global.SetDCBrushColor(fTheCGContext, fSaveColor);
      fSaveColorPen = fSaveColor;
    }
    else {
      // With no context there is nothing to select the new pen into, so it is deleted straight
      // away.
      obveMex.__Global.DeleteObject(aHpen);
    }
    // The paint's own color is left for the next draw, through UpdateCurrentColor.
    fNeedColorUpdate = true;
  }

  /**
   * Converts fSaveColor back to OTColor form. fSaveColor holds the last color set by SetForeColor
   * or read by SetQuartzColorsFromPort.
   */
  public OTColor GetTheForeColor() {
    OTColor Result = new OTColor();
    Result = obveMex.__Global.AndroidRBGToMacRGB(fSaveColor);
    return Result;
  }

  /**
   * Stores the converted color and also writes it into fBkBrush. It then flags DoEraseRect to use
   * a temporary brush of this color on its next call.
   */
  public void SetBackColor(OTColor theColor) {
    fBackColor = obveMex.__Global.MacRGBToAndroidRGB(
      theColor != null ? (OTColor)theColor.clone() : theColor);
    fNeedBackColorUpdate = true;
    fBkBrush.mColor = fBackColor;
  }

  public void SetDrawingBackground(boolean isGray) {

  }

  /**
   * Records a black shadow with the given offset, blur and opacity; alpha 0.2 gives an alpha byte
   * of ROUND(51.0) = 51. Only fields change, and only when a context exists; without one the call
   * is ignored.
   */
  public void SetDropShadow(float xOffset, float yOffset, float blur, float alpha) {
    if (fTheCGContext != null) {
      fHasShadowDrawing = true;
      fShadowOffsetX = obveMex.__Global.ROUND(xOffset);
      fShadowOffsetY = obveMex.__Global.ROUND(yOffset);
      fShadowAlpha = (int)obveMex.__Global.ROUND(255 * alpha);
      fShadowBlur = obveMex.__Global.ROUND(blur);
      fShadowColor = Color.argb(fShadowAlpha, 0, 0, 0);
    }
  }

  /**
   * Works like SetDropShadow but tints the shadow. Each 16-bit component is masked to its low 16
   * bits as an unsigned value, then MULDIV scales it from 0..65535 to 0..255, so 65535 becomes 255
   * and 0 stays 0.
   */
  public void SetColorDropShadow(
    float xOffset,
    float yOffset,
    float blur,
    float alpha,
    OTColor theColor) {
    if (fTheCGContext != null) {
      fHasShadowDrawing = true;
      fShadowOffsetX = obveMex.__Global.ROUND(xOffset);
      fShadowOffsetY = obveMex.__Global.ROUND(yOffset);
      fShadowAlpha = (int)obveMex.__Global.ROUND(255 * alpha);
      fShadowBlur = obveMex.__Global.ROUND(blur);
      int iColorRed = obveMex.__Global.MULDIV(
        obveMex.__Global.ROUND(theColor.red & 0xFFFF), 255, 65535);
      int iColorGreen = obveMex.__Global.MULDIV(
        obveMex.__Global.ROUND(theColor.green & 0xFFFF), 255, 65535);
      int iColorBlue = obveMex.__Global.MULDIV(
        obveMex.__Global.ROUND(theColor.blue & 0xFFFF), 255, 65535);
      fShadowColor = Color.argb(fShadowAlpha, iColorRed, iColorGreen, iColorBlue);
    }
  }

  /**
   * Clears only fHasShadowDrawing, and only when a context exists. Offsets, blur and color keep
   * their last values until the next SetDropShadow overwrites them.
   */
  public void RemoveDropShadow() {
    boolean wasNil = fTheCGContext == null;
    if (!wasNil) {
      if (fHasShadowDrawing) {
        fHasShadowDrawing = false;
      }
    }
  }

  /**
   * Uses the larger of the two sizes as one stroke width, so (1, 3) gives 3. With no context
   * nothing changes, fThePenWidth included.
   */
  public void SetPenSize(short width, short height) {
    if (HasCGContext()) {
      if (height > width) {
        fThePenWidth = height;
      }
      else {
        fThePenWidth = width;
      }
      fTheCGContext.fThePaint.setStrokeWidth(fThePenWidth);
    }
  }

  /**
   * Strokes at 0.5 while fThePenWidth records 1, so DoFrameRect's half-width shift stays 0.
   */
  public void SetPenHalfPixel() {
    if (fTheCGContext != null) {
      fThePenWidth = 1;
      fTheCGContext.fThePaint.setStrokeWidth(0.5f);
    }
  }

  /**
   * Resets the pattern to 0 and the pen to 1 by 1. As with SetPenSize, the pen width changes only
   * when a context exists.
   */
  public void SetPenNormal() {
    fThePatternIndex = 0;
    SetPenSize((short)1, (short)1);
  }

  /**
   * Rounds the float pen position to whole coordinates. It sets h and then v through two
   * VarParameter round trips, and the second call works on the point produced by the first.
   */
  public OTPoint GetPenLocationAsOTPoint() {
    OTPoint thePoint = new OTPoint();
    VarParameter parameter = new VarParameter<>(thePoint);
    __Global.SetOTPointH(parameter, obveMex.__Global.ROUND(fCurrentH));
    thePoint = (OTPoint)parameter.Value;
    VarParameter parameter_1 = new VarParameter<>(thePoint);
    __Global.SetOTPointV(parameter_1, obveMex.__Global.ROUND(fCurrentV));
    return (OTPoint)parameter_1.Value;
  }

  public float GetPenLocationH() {
    return fCurrentH;
  }

  /**
   * Stores the pattern index that DoPaintRect, DoFillPath and DoLineTo read.
   */
  public void SetCurrentPattern(short thePatternID, boolean useXORForDragging) {
    fThePatternIndex = (short)thePatternID;
  }

  /**
   * Flushes a pending color first. Only fills take the alpha, so with forStroke true fAlphaDraw is
   * left as it was.
   */
  public void SetCurrentTransparency(float alpha, boolean forStroke) {
    if (fNeedColorUpdate) {
      UpdateCurrentColor();
    }
    fNeedColorUpdate = false;
    if (!forStroke) {
      fAlphaDraw = alpha;
    }
  }

  /**
   * Converts the point to WINDOWS_POINT form, calls ScreenToClient for fTheWindow, converts back
   * and stores the result in thePoint.Value. Each value is cloned before it is passed on.
   */
  public void SetGlobalPointToLocal(@ValueTypeParameter VarParameter<Point> thePoint) {
    new WINDOWS_POINT();
    Point point = thePoint.Value;
    WINDOWS_POINT winPoint = __Global.OTPtToWinPt(point != null ? (Point)point.clone() : point);
    WINDOWS_POINT aPt = winPoint != null ? (WINDOWS_POINT)winPoint.clone() : winPoint;
    obveMex.__Global.ScreenToClient(fTheWindow, aPt != null ? (WINDOWS_POINT)aPt.clone() : aPt);
    Point result = __Global.WinPtToOTPt(aPt != null ? (WINDOWS_POINT)aPt.clone() : aPt);
    thePoint.Value = result != null ? (Point)result.clone() : result;
  }

  /**
   * Same steps as SetGlobalPointToLocal, with ClientToScreen instead.
   */
  public void SetLocalPointToGlobal(@ValueTypeParameter VarParameter<Point> thePoint) {
    new WINDOWS_POINT();
    Point point = thePoint.Value;
    WINDOWS_POINT winPoint = __Global.OTPtToWinPt(point != null ? (Point)point.clone() : point);
    WINDOWS_POINT aPt = winPoint != null ? (WINDOWS_POINT)winPoint.clone() : winPoint;
    obveMex.__Global.ClientToScreen(fTheWindow, aPt != null ? (WINDOWS_POINT)aPt.clone() : aPt);
    Point result = __Global.WinPtToOTPt(aPt != null ? (WINDOWS_POINT)aPt.clone() : aPt);
    thePoint.Value = result != null ? (Point)result.clone() : result;
  }

  /**
   * Calls ScreenToClient directly on the rectangle's topLeft and botRight corner objects, instead
   * of going through WINDOWS_POINT copies as the other conversions do.
   */
  public void SetGlobalRectToLocal(@ValueTypeParameter VarParameter<Rect> theRect) {
    obveMex.__Global.ScreenToClient(fTheWindow, theRect.Value.topLeft);
    obveMex.__Global.ScreenToClient(fTheWindow, theRect.Value.botRight);
  }

  /**
   * Converts the top-left corner and then the bottom-right corner with ClientToScreen.
   * theRect.Value is read again between the two, so the second corner comes from the rectangle as
   * updated by the first step.
   */
  public void SetLocalRectToGlobal(@ValueTypeParameter VarParameter<Rect> theRect) {
    new WINDOWS_POINT();
    Rect rect = theRect.Value;
    Point corner = __Global.RectTopLeft(rect != null ? (Rect)rect.clone() : rect);
    WINDOWS_POINT winPoint = __Global.OTPtToWinPt(corner != null ? (Point)corner.clone() : corner);
    WINDOWS_POINT aPt = winPoint != null ? (WINDOWS_POINT)winPoint.clone() : winPoint;
    obveMex.__Global.ClientToScreen(fTheWindow, aPt != null ? (WINDOWS_POINT)aPt.clone() : aPt);
    Point result = __Global.WinPtToOTPt(aPt != null ? (WINDOWS_POINT)aPt.clone() : aPt);
    theRect.Value.topLeft = result != null ? (Point)result.clone() : result;
    rect = theRect.Value;
    corner = __Global.RectBotRight(rect != null ? (Rect)rect.clone() : rect);
    winPoint = __Global.OTPtToWinPt(corner != null ? (Point)corner.clone() : corner);
    aPt = winPoint != null ? (WINDOWS_POINT)winPoint.clone() : winPoint;
    obveMex.__Global.ClientToScreen(fTheWindow, aPt != null ? (WINDOWS_POINT)aPt.clone() : aPt);
    result = __Global.WinPtToOTPt(aPt != null ? (WINDOWS_POINT)aPt.clone() : aPt);
    theRect.Value.botRight = result != null ? (Point)result.clone() : result;
  }

  /**
   * Follows the two-corner steps of SetLocalRectToGlobal on an OTRect, using ScreenToClient. Each
   * corner OTPoint is converted to Point and back, and each corner is written through a new
   * VarParameter that wraps the current theOTRect.Value.
   */
  public void SetGlobalOTRectToLocal(@ValueTypeParameter VarParameter<OTRect> theOTRect) {
    new WINDOWS_POINT();
    OTRect rect = theOTRect.Value;
    OTPoint corner = __Global.GetOTRectTL(rect != null ? (OTRect)rect.clone() : rect);
    Point point = __Global.OTPointToPoint(corner != null ? (OTPoint)corner.clone() : corner);
    WINDOWS_POINT winPoint = __Global.OTPtToWinPt(point != null ? (Point)point.clone() : point);
    WINDOWS_POINT aPt = winPoint != null ? (WINDOWS_POINT)winPoint.clone() : winPoint;
    obveMex.__Global.ScreenToClient(fTheWindow, aPt != null ? (WINDOWS_POINT)aPt.clone() : aPt);
    VarParameter parameter = new VarParameter<>((OTRect)theOTRect.Value);
    Point result = __Global.WinPtToOTPt(aPt != null ? (WINDOWS_POINT)aPt.clone() : aPt);
    OTPoint resultOT = __Global.PointToOTPoint(result != null ? (Point)result.clone() : result);
    __Global.SetOTRectTL(parameter, resultOT != null ? (OTPoint)resultOT.clone() : resultOT);
    theOTRect.Value = (OTRect)parameter.Value;
    rect = theOTRect.Value;
    corner = __Global.GetOTRectBR(rect != null ? (OTRect)rect.clone() : rect);
    point = __Global.OTPointToPoint(corner != null ? (OTPoint)corner.clone() : corner);
    winPoint = __Global.OTPtToWinPt(point != null ? (Point)point.clone() : point);
    aPt = winPoint != null ? (WINDOWS_POINT)winPoint.clone() : winPoint;
    obveMex.__Global.ScreenToClient(fTheWindow, aPt != null ? (WINDOWS_POINT)aPt.clone() : aPt);
    VarParameter parameter_1 = new VarParameter<>((OTRect)theOTRect.Value);
    result = __Global.WinPtToOTPt(aPt != null ? (WINDOWS_POINT)aPt.clone() : aPt);
    resultOT = __Global.PointToOTPoint(result != null ? (Point)result.clone() : result);
    __Global.SetOTRectBR(parameter_1, resultOT != null ? (OTPoint)resultOT.clone() : resultOT);
    theOTRect.Value = (OTRect)parameter_1.Value;
  }

  /**
   * ClientToScreen counterpart of SetGlobalOTRectToLocal, with the same corner order and the same
   * write-back.
   */
  public void SetLocalOTRectToGlobal(@ValueTypeParameter VarParameter<OTRect> theOTRect) {
    new WINDOWS_POINT();
    OTRect rect = theOTRect.Value;
    OTPoint corner = __Global.GetOTRectTL(rect != null ? (OTRect)rect.clone() : rect);
    Point point = __Global.OTPointToPoint(corner != null ? (OTPoint)corner.clone() : corner);
    WINDOWS_POINT winPoint = __Global.OTPtToWinPt(point != null ? (Point)point.clone() : point);
    WINDOWS_POINT aPt = winPoint != null ? (WINDOWS_POINT)winPoint.clone() : winPoint;
    obveMex.__Global.ClientToScreen(fTheWindow, aPt != null ? (WINDOWS_POINT)aPt.clone() : aPt);
    VarParameter parameter = new VarParameter<>((OTRect)theOTRect.Value);
    Point result = __Global.WinPtToOTPt(aPt != null ? (WINDOWS_POINT)aPt.clone() : aPt);
    OTPoint resultOT = __Global.PointToOTPoint(result != null ? (Point)result.clone() : result);
    __Global.SetOTRectTL(parameter, resultOT != null ? (OTPoint)resultOT.clone() : resultOT);
    theOTRect.Value = (OTRect)parameter.Value;
    rect = theOTRect.Value;
    corner = __Global.GetOTRectBR(rect != null ? (OTRect)rect.clone() : rect);
    point = __Global.OTPointToPoint(corner != null ? (OTPoint)corner.clone() : corner);
    winPoint = __Global.OTPtToWinPt(point != null ? (Point)point.clone() : point);
    aPt = winPoint != null ? (WINDOWS_POINT)winPoint.clone() : winPoint;
    obveMex.__Global.ClientToScreen(fTheWindow, aPt != null ? (WINDOWS_POINT)aPt.clone() : aPt);
    VarParameter parameter_1 = new VarParameter<>((OTRect)theOTRect.Value);
    result = __Global.WinPtToOTPt(aPt != null ? (WINDOWS_POINT)aPt.clone() : aPt);
    resultOT = __Global.PointToOTPoint(result != null ? (Point)result.clone() : result);
    __Global.SetOTRectBR(parameter_1, resultOT != null ? (OTPoint)resultOT.clone() : resultOT);
    theOTRect.Value = (OTRect)parameter_1.Value;
  }

  /**
   * Keeps the renderer's pen position and the context's current point in step. Later relative
   * moves, lines and current-point text read fCurrentH and fCurrentV.
   */
  public void DoMoveTo(float h, float v) {
    fCurrentH = h;
    fCurrentV = v;
    obveMex.__Global.MoveTo(fTheCGContext, h, v);
  }

  /**
   * Relative move: from (10, 20), DoMove(5, -3) leaves the pen at (15, 17) and moves the context's
   * current point there too.
   */
  public void DoMove(float h, float v) {
    fCurrentH += h;
    fCurrentV += v;
    obveMex.__Global.MoveTo(fTheCGContext, fCurrentH, fCurrentV);
  }

  /**
   * Draws from the stored pen position to (h, v) with DrawLineTo, then moves the pen to (h, v).
   * For pattern indices 100 to 102 nothing is drawn but the pen still moves, so the next line
   * starts from the new point.
   */
  public void DoLineTo(float h, float v) {
    if (fNeedColorUpdate) {
      UpdateCurrentColor();
    }
    fNeedColorUpdate = false;
    switch (fThePatternIndex) {
      case 100: case 101: case 102:
        break;
      default:
        obveMex.__Global.DrawLineTo(fTheCGContext, fCurrentH, fCurrentV, h, v);
        break;
    }
    fCurrentH = h;
    fCurrentV = v;
  }

  /**
   * Relative line. The pen position is advanced first, then LineTo draws to it from the context's
   * own current point, whereas DoLineTo passes both ends to DrawLineTo.
   */
  public void DoLine(float h, float v) {
    fCurrentH += h;
    fCurrentV += v;
    if (fNeedColorUpdate) {
      UpdateCurrentColor();
    }
    fNeedColorUpdate = false;
    obveMex.__Global.LineTo(fTheCGContext, fCurrentH, fCurrentV);
  }

  public void DrawArcPath(Rect theRect, float fromAngle, float toAngle, boolean isFrame) {

  }

  public void DrawPopupButton(
    String theTitle,
    Rect inRect,
    short frameType,
    boolean isFrontWindow,
    boolean isActive,
    boolean hasTransparentBg,
    boolean isSmall) {

  }

  public void DrawComboPopupButton(String theTitle, Rect inRect, boolean isFrontWindow, boolean isActive) {

  }

  /**
   * Draws the popup's title, passed through OTUpperUString and truncated to fit, in a 9-point
   * font, twice. The first pass uses color reference 2 one pixel above the centered baseline; the
   * second uses color reference 13 on that baseline. Render state is saved first and restored
   * last, and the shadow and text coordinate mode are turned off before the restore.
   */
  public void DrawTokenPopupButton(String theTitle, Rect inRect, boolean isFrontWindow, boolean isActive) {
    short ascent = 0;
    short descent = 0;
    short leading = 0;
    new Rect();
    new Rect();
    Point drawPoint = new Point();
    int aCR;
    DrawingBrush myBrush;
    OTColor theColor = new OTColor();
    Rect popupRect = inRect != null ? (Rect)inRect.clone() : inRect;
    SetQuartzColorsFromPort();
    UpdateCGContext(true);
    Rect arrowRect = popupRect != null ? (Rect)popupRect.clone() : popupRect;
    // Arrow box 5 wide and 4 high: its right edge sits 3 pixels inside the popup's right edge and
    // its top 6 pixels below the popup's top.
    arrowRect.setLeft(arrowRect.getRight() - 5 - 3);
    arrowRect.setTop(arrowRect.getTop() + 6);
    arrowRect.setRight(arrowRect.getLeft() + 5);
    arrowRect.setBottom(arrowRect.getTop() + 4);
    // Fractions of full intensity. Multiplied by 65535 and truncated, 0.584 gives 38272.
    float red = 0.584F;
    float green = 0.706F;
    float blue = 0.827F;
    float maxComponent = 65535;
    VarParameter parameter = new VarParameter<>(theColor);
    __Global.SetOTColorRGB(parameter,
      zenroVio.__Global.TRUNC(red * maxComponent),
      zenroVio.__Global.TRUNC(green * maxComponent),
      zenroVio.__Global.TRUNC(maxComponent * blue));
    theColor = (OTColor)parameter.Value;
    aCR = obveMex.__Global.MacRGBToAndroidRGB(theColor != null ? (OTColor)theColor.clone() : theColor);
    myBrush = obveMex.__Global.CreateSolidBrush(aCR);
    obveMex.__Global.DeleteObject(myBrush);
    SaveRenderState();
    SetDropShadow(0.0F, 1.0F, 0.4F, 0.5F);
    SetCGCoordMode(true);
    VarParameter parameter_0 = new VarParameter<>(theTitle);
    __Global.OTUpperUString(parameter_0, true);
    theTitle = (String)parameter_0.Value;
    String ustrTitle = theTitle;
    SetAllTextFontInfo(p001Global.__Global.gsaAndroidFonts[0], (short)9,
      (byte)__Global.GetStyleParameter(0));
    VarParameter parameter_1 = new VarParameter<>(Short.valueOf(ascent));
    VarParameter parameter_2 = new VarParameter<>(Short.valueOf(descent));
    VarParameter parameter_3 = new VarParameter<>(Short.valueOf(leading));
    GetCurrentFontInfo(parameter_1, parameter_2, parameter_3);
    ascent = (Short)parameter_1.Value;
    descent = (Short)parameter_2.Value;
    leading = (Short)parameter_3.Value;
    VarParameter parameter_4 = new VarParameter<>(theColor);
    __Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)2,
      parameter_4);
    theColor = (OTColor)parameter_4.Value;
    SetForeColor(theColor != null ? (OTColor)theColor.clone() : theColor);
    drawPoint.h = popupRect.getLeft() + 7;
    // Baseline that centers the glyph box vertically. With top 0, bottom 20, ascent 9 and descent
    // 3 it is (20 + 0 + 9 - 3) / 2 = 13, and this first pass draws at 12.
    drawPoint.v = (popupRect.getBottom() + popupRect.getTop() + ascent - descent) / 2 - 1;
    // Room for the title is the popup width less 7 on the left and 5 plus 10 on the right, so a
    // 100-wide popup leaves 78.
    int maxWidth = popupRect.getRight() - popupRect.getLeft() - 7 - 5 - 10;
    VarParameter parameter_5 = new VarParameter<>(ustrTitle);
    TruncateUnicodeToWidth(maxWidth, parameter_5);
    ustrTitle = (String)parameter_5.Value;
    DrawUnicodeAtPt(ustrTitle, (Point)drawPoint.clone(), 0.0);
    VarParameter parameter_6 = new VarParameter<>(theColor);
    __Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)13,
      parameter_6);
    theColor = (OTColor)parameter_6.Value;
    SetForeColor(theColor != null ? (OTColor)theColor.clone() : theColor);
    fNeedFontUpdate = false;
    VarParameter parameter_7 = new VarParameter<>(Short.valueOf(ascent));
    VarParameter parameter_8 = new VarParameter<>(Short.valueOf(descent));
    VarParameter parameter_9 = new VarParameter<>(Short.valueOf(leading));
    // Metrics are read again after the color change. The second pass draws on the centered
    // baseline itself, 13 in the example above.
    GetCurrentFontInfo(parameter_7, parameter_8, parameter_9);
    ascent = (Short)parameter_7.Value;
    descent = (Short)parameter_8.Value;
    leading = (Short)parameter_9.Value;
    drawPoint.h = popupRect.getLeft() + 7;
    drawPoint.v = (popupRect.getBottom() + popupRect.getTop() + ascent - descent) / 2;
    DrawUnicodeAtPt(ustrTitle, (Point)drawPoint.clone(), 0.0);
    SetCGCoordMode(false);
    RemoveDropShadow();
    RestoreRenderState();
    UpdateCGContext(false);
  }

  public void DrawThemeSegment(
    short contentSuiteResID,
    short contentSuiteResItem,
    short extraContentHOffset,
    short extraContentVOffset,
    int segmentPosition,
    Rect inRect,
    boolean segmentIsDown,
    boolean isFrontWindow,
    boolean isActive) {

  }

  /**
   * Optionally clears the popup area with a stock brush and draws the icon at the popup's top-left
   * corner. It then selects a stock brush and pen and at once selects the previous ones back, so
   * the context has the same selections on exit as on entry.
   */
  public void DrawIconPopupAddDownArrow(
    Bitmap theIconRef,
    Rect inRect,
    boolean useWhiteBackground,
    boolean isFrontWindow,
    boolean isActive,
    boolean addDownArrow) {
    new Rect();
    Rect iconPopupRect = inRect != null ? (Rect)inRect.clone() : inRect;
    SetQuartzColorsFromPort();
    UpdateCGContext(true);
    DrawingPen aPen = null;
    if (useWhiteBackground) {
      Rect winRect = __Global.RectToWinRect(iconPopupRect != null ? (Rect)iconPopupRect.clone() : iconPopupRect);
      Object stockObject = obveMex.__Global.GetStockObject((short)0);
      obveMex.__Global.FillRect(fTheCGContext, winRect != null ? (Rect)winRect.clone() : winRect,
        stockObject instanceof DrawingBrush ? (DrawingBrush)stockObject : null);
    }
    if (theIconRef != null) {
      DrawingBrush brTemp = new DrawingBrush();
      // The icon brush takes fHoldAndroidPaintColor, which this method does not refresh; it holds
      // whatever the last SaveRenderState captured.
      brTemp.mColor = fHoldAndroidPaintColor;
      obveMex.__Global.DrawIconEx(fTheCGContext, iconPopupRect.getLeft(), iconPopupRect.getTop(), theIconRef, 0, 0, 0, brTemp, 7);
    }
    Object stockBrush = obveMex.__Global.GetStockObject((short)4);
    DrawingBrush brBlack = stockBrush instanceof DrawingBrush ? (DrawingBrush)stockBrush : null;
    DrawingBrush OriginalB = obveMex.__Global.SelectObject(fTheCGContext, brBlack);
    Object stockPen = obveMex.__Global.GetStockObject((short)7);
    DrawingPen OriginalP = obveMex.__Global.SelectObject(fTheCGContext,
      stockPen instanceof DrawingPen ? (DrawingPen)stockPen : aPen);
    obveMex.__Global.SelectObject(fTheCGContext, OriginalB);
    obveMex.__Global.SelectObject(fTheCGContext, OriginalP);
    UpdateCGContext(false);
  }

  /**
   * When theString is empty, draws the icon 2 pixels in from the top-left corner. Otherwise it
   * draws the string truncated to the width less 12, with a 7-pixel left margin, on a vertically
   * centered baseline. Three pens are created and selected in turn; at the end the original brush
   * and pen are selected back before the three pens are deleted, so none of them is selected when
   * it is deleted.
   */
  public void DrawBevelIconPopupAddDownArrow(
    String theString,
    Bitmap theIconRef,
    Rect inRect,
    boolean useWhiteBackground,
    boolean isFrontWindow,
    boolean isActive,
    boolean addDownArrow,
    boolean bIsModern) {
    new Rect();
    new Rect();
    new Rect();
    short ascent = 0;
    short descent = 0;
    short leading = 0;
    Point drawPoint = new Point();
    LOGBRUSH theLogBrush = new LOGBRUSH();
    UpdateCGContext(true);
    SaveRenderState();
    Rect winRect = __Global.RectToWinRect(inRect != null ? (Rect)inRect.clone() : inRect);
    Rect iconPopupRect = winRect != null ? (Rect)winRect.clone() : winRect;
    Rect whiteRect = iconPopupRect != null ? (Rect)iconPopupRect.clone() : iconPopupRect;
    // whiteRect starts one pixel below the top; greyRect shares that top and ends one pixel above
    // the bottom, and the popup rectangle itself loses its bottom row.
    whiteRect.setTop(iconPopupRect.getTop() + 1);
    Rect greyRect = iconPopupRect != null ? (Rect)iconPopupRect.clone() : iconPopupRect;
    greyRect.setTop(whiteRect.getTop());
    greyRect.setBottom(whiteRect.getBottom() - 1);
    iconPopupRect.setBottom(iconPopupRect.getBottom() - 1);
    DrawingBrush OriginalB;
    if (useWhiteBackground) {
      Object stockBrush = obveMex.__Global.GetStockObject((short)0);
      DrawingBrush whiteBrush = stockBrush instanceof DrawingBrush ? (DrawingBrush)stockBrush : null;
      OriginalB = obveMex.__Global.SelectObject(fTheCGContext, whiteBrush);
    }
    else {
      DrawingBrush bkgBrush = obveMex.__Global.GetSysColorBrush((short)15);
      OriginalB = obveMex.__Global.SelectObject(fTheCGContext, bkgBrush);
    }
    DrawingBrush bkgBrush;
    theLogBrush.lbStyle = 0;
    theLogBrush.lbColor = Color.rgb(255, 255, 255);
    theLogBrush.lbHatch = 0;
    DrawingPen myPenDkFirst = obveMex.__Global.ExtCreatePen(
      65536, 1, (LOGBRUSH)theLogBrush.clone(), 0, null);
    bkgBrush = obveMex.__Global.GetSysColorBrush((short)15);
    obveMex.__Global.SelectObject(fTheCGContext, bkgBrush);
    theLogBrush.lbStyle = 0;
    theLogBrush.lbColor = 15;
    theLogBrush.lbHatch = 0;
    DrawingPen myPenDkSecond = obveMex.__Global.ExtCreatePen(
      65536, 1, (LOGBRUSH)theLogBrush.clone(), 0, null);
    DrawingPen OriginalP = obveMex.__Global.SelectObject(fTheCGContext, myPenDkSecond);
    theLogBrush.lbStyle = 0;
    theLogBrush.lbColor = Color.rgb(0, 0, 0);
    theLogBrush.lbHatch = 0;
    DrawingPen myPenDkThird = obveMex.__Global.ExtCreatePen(
      65536, 1, (LOGBRUSH)theLogBrush.clone(), 0, null);
    obveMex.__Global.SelectObject(fTheCGContext, myPenDkThird);
    SetQuartzColorsFromPort();
    // An empty string selects icon mode. A non-empty string draws text only, even when an icon is
    // supplied.
    if (Remobjects.Elements.System.__Global.op_Equality(theString, "")) {
      if (theIconRef != null) {
        obveMex.__Global.DrawIconEx(fTheCGContext, iconPopupRect.getLeft() + 2, iconPopupRect.getTop() + 2,
          theIconRef, 0, 0, 0, fBkBrush, 7);
      }
    }
    else {
      VarParameter parameter = new VarParameter<>(Short.valueOf(ascent));
      VarParameter parameter_1 = new VarParameter<>(Short.valueOf(descent));
      VarParameter parameter_2 = new VarParameter<>(Short.valueOf(leading));
      GetCurrentFontInfo(parameter, parameter_1, parameter_2);
      ascent = (Short)parameter.Value;
      descent = (Short)parameter_1.Value;
      leading = (Short)parameter_2.Value;
      drawPoint.h = iconPopupRect.getLeft() + 7;
      // With top 0, a bottom of 30 after the row removed above, ascent 10 and descent 4, the
      // baseline is (30 + 0 + 10 - 4) / 2 = 18.
      drawPoint.v = (iconPopupRect.getBottom() + iconPopupRect.getTop() + ascent - descent) / 2;
      short maxWidth = (short)(iconPopupRect.getRight() - iconPopupRect.getLeft() - 6 - 6);
      VarParameter parameter_3 = new VarParameter<>(theString);
      TruncateUnicodeToWidth(maxWidth, parameter_3);
      theString = (String)parameter_3.Value;
      DrawUnicodeAtPt(theString, (Point)drawPoint.clone(), 0.0);
    }
    Object stockBrush = obveMex.__Global.GetStockObject((short)4);
    DrawingBrush hBrushIQ;
    hBrushIQ = stockBrush instanceof DrawingBrush ? (DrawingBrush)stockBrush : null;
    obveMex.__Global.SelectObject(fTheCGContext, hBrushIQ);
    Object stockPen = obveMex.__Global.GetStockObject((short)7);
    DrawingPen hPenIQ;
    hPenIQ = stockPen instanceof DrawingPen ? (DrawingPen)stockPen : null;
    obveMex.__Global.SelectObject(fTheCGContext, hPenIQ);
    obveMex.__Global.SelectObject(fTheCGContext, OriginalB);
    obveMex.__Global.SelectObject(fTheCGContext, OriginalP);
    obveMex.__Global.DeleteObject(myPenDkFirst);
    obveMex.__Global.DeleteObject(myPenDkSecond);
    obveMex.__Global.DeleteObject(myPenDkThird);
    RestoreRenderState();
    UpdateCGContext(false);
  }

  /**
   * Clears the client rectangle with fBkBrush, then fills the window's region with system brush 16
   * and an ellipse inside the client rectangle with system brush 15. An active button moves the
   * ellipse's top and left edges in by one pixel, an inactive one its bottom and right edges, so
   * the first fill shows along the opposite side. Both regions are deleted before returning.
   */
  public void DrawCircularButton(
    String theString,
    Bitmap theIconRef,
    Rect inRect,
    boolean isFrontWindow,
    boolean isActive,
    boolean addDownArrow) {
    Rect rcl = new Rect();
    Region hrgnButtonS;
    UpdateCGContext(true);
    Region hrgnButton = obveMex.__Global.CreateRectRgn((short)0, (short)0, (short)0, (short)0);
    obveMex.__Global.GetWindowRgn(fTheWindow, hrgnButton);
    VarParameter parameter = new VarParameter<>(rcl);
    __Global.OTGetClientRect(fTheWindow, parameter);
    rcl = (Rect)parameter.Value;
    obveMex.__Global.FillRect(fTheCGContext, rcl != null ? (Rect)rcl.clone() : rcl, fBkBrush);
    if (isActive) {
      rcl.setTop(rcl.getTop() + 1);
      rcl.setLeft(rcl.getLeft() + 1);
      hrgnButtonS = obveMex.__Global.CreateEllipticRgnIndirect(rcl != null ? (Rect)rcl.clone() : rcl);
      obveMex.__Global.FillRgn(fTheCGContext, hrgnButton, obveMex.__Global.GetSysColorBrush((short)16));
      obveMex.__Global.FillRgn(fTheCGContext, hrgnButtonS, obveMex.__Global.GetSysColorBrush((short)15));
      obveMex.__Global.DeleteObject(hrgnButtonS);
    }
    else {
      rcl.setBottom(rcl.getBottom() - 1);
      rcl.setRight(rcl.getRight() - 1);
      hrgnButtonS = obveMex.__Global.CreateEllipticRgnIndirect(rcl != null ? (Rect)rcl.clone() : rcl);
      obveMex.__Global.FillRgn(fTheCGContext, hrgnButton, obveMex.__Global.GetSysColorBrush((short)16));
      obveMex.__Global.FillRgn(fTheCGContext, hrgnButtonS, obveMex.__Global.GetSysColorBrush((short)15));
      obveMex.__Global.DeleteObject(hrgnButtonS);
    }
    obveMex.__Global.DeleteObject(hrgnButton);
    UpdateCGContext(false);
  }

  public void DrawCustomThumbSlider(
    short contentSuiteResID,
    short contentSuiteResItem,
    int scrollValue,
    int scrollMax,
    Rect inRect,
    Bitmap theThumbIconRef,
    boolean isFrontWindow,
    boolean isActive) {

  }

  public void DrawGridControl(
    short corners,
    String theTitle,
    Rect inRect,
    boolean isPressed) {

  }

  /**
   * Reads the context's clip box and applies it to the canvas through SetClippingFromRect. When
   * GetClipBox returns 2 and the renderer is in text coordinate mode, the top is mirrored against
   * the render height. A 600-high canvas has height 599, since GetRenderRect's bottom is
   * inclusive, so a box with top 100 and bottom 150 gets top 599 - 100 - 50 = 449. Without a
   * context nothing happens.
   */
  public void UpdateCGContextClipping() {
    new Rect();
    Rect rcl = new Rect();
    short clipType;
    Rect bounds;
    int vHeight;
    Rect aClipRect;
    if (fTheCGContext != null) {
      VarParameter parameter = new VarParameter<>(rcl);
      clipType = obveMex.__Global.GetClipBox(fTheCGContext, parameter);
      rcl = (Rect)parameter.Value;
      if (2 == clipType && fInTextCoordMode) {
        Rect renderRect = GetRenderRect();
        bounds = renderRect != null ? (Rect)renderRect.clone() : renderRect;
        vHeight = bounds.getBottom() - bounds.getTop();
        rcl.setTop(vHeight - rcl.getTop() - (rcl.getBottom() - rcl.getTop()));
      }
      aClipRect = __Global.WinRectToRect(rcl != null ? (Rect)rcl.clone() : rcl);
      SetClippingFromRect(aClipRect != null ? (Rect)aClipRect.clone() : aClipRect);
    }
  }

  /**
   * Canvas.clipRect intersects with the existing clip, so repeated calls only narrow it; only a
   * canvas restore, as in RestoreRenderState, widens it again. theRect must be non-null because it
   * is read before the context check.
   */
  public void SetClippingFromRect(Rect theRect) {
    android.graphics.Rect myARect = new android.graphics.Rect(
      theRect.getLeft(), theRect.getTop(), theRect.getRight(), theRect.getBottom());
    if (fTheCGContext != null) {
      Canvas fTheCanvas = fTheCGContext.fTheCanvas;
      if (fTheCanvas != null) {
        fTheCanvas.clipRect(myARect);
      }
    }
  }

  /**
   * Converts to Rect and narrows the clip the same way as SetClippingFromRect.
   */
  public void SetClippingFromOTRect(OTRect theRect) {
    Rect rect = __Global.RectFromOTRect(theRect != null ? (OTRect)theRect.clone() : theRect);
    SetClippingFromRect(rect != null ? (Rect)rect.clone() : rect);
  }

  public TAccordWindow GetAccordWindow() {
    return fTheAccordWindow;
  }

  public int FixHorizXCoordL(int aVal) {
    return aVal;
  }

  public float FixHorizXCoordS(float aVal) {
    return aVal;
  }

  public int FixHorizXCoordI(int aVal) {
    int lVal = aVal;
    lVal = FixHorizXCoordL(lVal);
    return lVal;
  }

  public int UNFixHorizXCoordL(int aVal) {
    return aVal;
  }

  public float UNFixHorizXCoordS(float aVal) {
    return aVal;
  }

  public int UNFixHorizXCoordI(int aVal) {
    int lVal = aVal;
    lVal = UNFixHorizXCoordL(lVal);
    return lVal;
  }

  public int FixVertYCoordL(int aVal) {
    return aVal;
  }

  public float FixVertYCoordS(float aVal) {
    return aVal;
  }

  public int FixVertYCoordI(int aVal) {
    int lVal = aVal;
    lVal = FixVertYCoordL(lVal);
    return lVal;
  }

  public int UNFixVertYCoordL(int aVal) {
    return aVal;
  }

  public float UNFixVertYCoordS(float aVal) {
    return aVal;
  }

  public int UNFixVertYCoordI(int aVal) {
    int lVal = aVal;
    lVal = UNFixVertYCoordL(lVal);
    return lVal;
  }

  /**
   * Converts points to pixels: with a scale factor of 2.0, 11 points give 22.0 pixels.
   */
  public float GetPixelsFromPoint(int iPts) {
    return (iPts) * mContextPixelDensityScaleFactor;
  }

  /**
   * Flushes a pending color, then draws the ellipse bounded by the rectangle. Coordinates are cast
   * to short, so values outside -32768..32767 wrap around.
   */
  public void DoPaintOval(Rect theRect) {
    UpdateCGContext(true);
    if (fNeedColorUpdate) {
      UpdateCurrentColor();
    }
    fNeedColorUpdate = false;
    obveMex.__Global.Ellipse(fTheCGContext,
      (short)theRect.getLeft(), (short)theRect.getTop(), (short)theRect.getRight(), (short)theRect.getBottom());
    UpdateCGContext(false);
  }

  /**
   * Makes the same Ellipse call as DoPaintOval but does not flush a pending color, so it draws
   * with the paint's color as last set.
   */
  public void DoFrameOval(Rect theRect) {
    obveMex.__Global.Ellipse(fTheCGContext,
      (short)theRect.getLeft(), (short)theRect.getTop(), (short)theRect.getRight(), (short)theRect.getBottom());
  }

  /**
   * Draws a quarter of the ellipse outline, and only when fBkBrush exists. The half sizes are
   * truncated: a 20 by 10 rectangle at the origin gives xMid 10 and yMid 5. With bLeft the arc's
   * end points are the top midpoint (10, 0) and the left midpoint (0, 5); otherwise they are the
   * right midpoint (20, 5) and the top midpoint.
   */
  public void DoDrawOvalPart(Rect theRect, boolean bLeft) {
    UpdateCGContext(true);
    double width = theRect.getRight() - theRect.getLeft();
    double divisor = 2;
    int xMid = zenroVio.__Global.TRUNC((float)(width / divisor));
    int yMid = zenroVio.__Global.TRUNC((float)((theRect.getBottom() - theRect.getTop()) / divisor));
    if (fBkBrush != null) {
      if (bLeft) {
        obveMex.__Global.Arc(fTheCGContext, theRect.getLeft(), theRect.getTop(),
          theRect.getRight(), theRect.getBottom(),
          theRect.getLeft() + xMid, theRect.getTop(), theRect.getLeft(), theRect.getTop() + yMid);
      }
      else {
        obveMex.__Global.Arc(fTheCGContext, theRect.getLeft(), theRect.getTop(),
          theRect.getRight(), theRect.getBottom(),
          theRect.getRight(), theRect.getTop() + yMid, theRect.getLeft() + xMid, theRect.getTop());
      }
    }
    UpdateCGContext(false);
  }

  /**
   * Turns the angles, given in degrees, into the two end points that Pie takes. The center is the
   * rectangle's midpoint and the radius is half its height. y is subtracted because screen y grows
   * downward, so positive angles turn counterclockwise from three o'clock. For rectangle (0, 0,
   * 100, 100), angle 0 gives (100, 50) and an angle of about 90 gives a point near (50, 0).
   */
  public void DoPaintArc(Rect theRect, float fromAngle, float toAngle) {
    WINDOWS_POINT pt = new WINDOWS_POINT();
    UpdateCGContext(true);
    double dDegToRad = 0.017453292519943334;
    float fromAngle1 = (float)(fromAngle * dDegToRad);
    float toAngle1 = (float)(toAngle * dDegToRad);
    pt.x = (short)((theRect.getRight() + theRect.getLeft()) / 2);
    pt.y = (short)((theRect.getTop() + theRect.getBottom()) / 2);
    obveMex.__Global.SetArcDirection(fTheCGContext, (short)2);
    int radius = pt.y - theRect.getTop();
    int x1 = pt.x + zenroVio.__Global.TRUNC(radius * Math.cos(fromAngle1));
    int y1 = pt.y - zenroVio.__Global.TRUNC(radius * Math.sin(fromAngle1));
    int x2 = pt.x + zenroVio.__Global.TRUNC(radius * Math.cos(toAngle1));
    int y2 = pt.y - zenroVio.__Global.TRUNC(radius * Math.sin(toAngle1));
    obveMex.__Global.Pie(fTheCGContext,
      (short)theRect.getLeft(), (short)theRect.getTop(), (short)theRect.getRight(), (short)theRect.getBottom(),
      (short)x1, (short)y1, (short)x2, (short)y2);
    UpdateCGContext(false);
  }

  /**
   * Computes the same end points as DoPaintArc and also passes them to Pie.
   */
  public void DoFrameArc(Rect theRect, float fromAngle, float toAngle) {
    WINDOWS_POINT pt = new WINDOWS_POINT();
    UpdateCGContext(true);
    double dDegToRad = 0.017453292519943334;
    float fromAngle1 = (float)(fromAngle * dDegToRad);
    float toAngle1 = (float)(toAngle * dDegToRad);
    pt.x = (short)((theRect.getRight() + theRect.getLeft()) / 2);
    pt.y = (short)((theRect.getTop() + theRect.getBottom()) / 2);
    obveMex.__Global.SetArcDirection(fTheCGContext, (short)2);
    int radius = pt.y - theRect.getTop();
    int x1 = pt.x + zenroVio.__Global.TRUNC(radius * Math.cos(fromAngle1));
    int y1 = pt.y - zenroVio.__Global.TRUNC(radius * Math.sin(fromAngle1));
    int x2 = pt.x + zenroVio.__Global.TRUNC(radius * Math.cos(toAngle1));
    int y2 = pt.y - zenroVio.__Global.TRUNC(radius * Math.sin(toAngle1));
    obveMex.__Global.Pie(fTheCGContext,
      (short)theRect.getLeft(), (short)theRect.getTop(), (short)theRect.getRight(), (short)theRect.getBottom(),
      (short)(x1), (short)(y1), (short)(x2), (short)(y2));
    UpdateCGContext(false);
  }

  /**
   * With a non-zero pattern the rectangle is added to a path and filled through DoFillPath, so the
   * pattern cases there apply. Otherwise it is drawn directly with the paint's alpha set from
   * fAlphaDraw (0.5 gives 127). The old alpha is put back afterwards so later drawing is
   * unaffected.
   */
  public void DoPaintRect(Rect theRect) {
    UpdateCGContext(true);
    fNeedColorUpdate = false;
    if (fThePatternIndex != 0) {
      DoAddRect(theRect != null ? (Rect)theRect.clone() : theRect, false);
      DoFillPath();
    }
    else {
      int saveAlpha = fTheCGContext.fThePaint.getAlpha();
      if (fAlphaDraw != 1.0) {
        fTheCGContext.fThePaint.setAlpha((int)(fAlphaDraw * 255));
      }
      obveMex.__Global.Rectangle(fTheCGContext,
        theRect.getLeft(), theRect.getTop(), theRect.getRight(), theRect.getBottom());
      fTheCGContext.fThePaint.setAlpha(saveAlpha);
    }
    UpdateCGContext(false);
  }

  /**
   * Strokes the outline, forcing the paint to STROKE for the call and then restoring its previous
   * style. The rectangle is offset and inflated by half the pen width, rounded down: width 3 gives
   * 1, while width 1 gives 0 and leaves the rectangle unchanged.
   */
  public void DoFrameRect(Rect theRect) {
    new Rect();
    Rect converted = __Global.RectToWinRect(theRect != null ? (Rect)theRect.clone() : theRect);
    Rect winRect = converted != null ? (Rect)converted.clone() : converted;
    UpdateCGContext(true);
    fNeedColorUpdate = false;
    int delta = fThePenWidth / 2;
    VarParameter parameter = new VarParameter<>(winRect);
    obveMex.__Global.OffsetRect(parameter, (short)delta, (short)delta);
    winRect = (Rect)parameter.Value;
    VarParameter parameter1 = new VarParameter<>(winRect);
    obveMex.__Global.InflateRect(parameter1, (short)delta, (short)delta);
    winRect = (Rect)parameter1.Value;
    Paint.Style holdStyle = fTheCGContext.fThePaint.getStyle();
    fTheCGContext.fThePaint.setStyle(Paint.Style.STROKE);
    obveMex.__Global.Rectangle(fTheCGContext,
      winRect.getLeft(), winRect.getTop(), winRect.getRight(), winRect.getBottom());
    fTheCGContext.fThePaint.setStyle(holdStyle);
    UpdateCGContext(false);
  }

  /**
   * Fills with the background color. While fNeedBackColorUpdate is set, a solid brush of
   * fBackColor is made and deleted after the fill; otherwise fBkBrush is used. The flag is cleared
   * at the end, so only the first erase after SetBackColor takes the temporary brush, and later
   * erases use the color SetBackColor also wrote into fBkBrush.
   */
  public void DoEraseRect(Rect theRect) {
    DrawingBrush hbrCurrent;
    UpdateCGContext(true);
    if (fNeedBackColorUpdate) {
      hbrCurrent = obveMex.__Global.CreateSolidBrush(fBackColor);
    }
    else {
      hbrCurrent = fBkBrush;
    }
    Rect winRect = __Global.RectToWinRect(theRect != null ? (Rect)theRect.clone() : theRect);
    obveMex.__Global.FillRect(fTheCGContext, winRect != null ? (Rect)winRect.clone() : winRect, hbrCurrent);
    if (fNeedBackColorUpdate) {
      obveMex.__Global.DeleteObject(hbrCurrent);
    }
    UpdateCGContext(false);
    fNeedBackColorUpdate = false;
  }

  /**
   * Raises fDoRoundRectGradient only for the duration of DoPaintRect.
   */
  public void DoPaintOTRect(OTRect theRect) {
    fDoRoundRectGradient = true;
    Rect rect = __Global.RectFromOTRect(theRect != null ? (OTRect)theRect.clone() : theRect);
    DoPaintRect(rect != null ? (Rect)rect.clone() : rect);
    fDoRoundRectGradient = false;
  }

  public void DoFrameOTRect(OTRect theRect) {
    Rect rect = __Global.RectFromOTRect(theRect != null ? (OTRect)theRect.clone() : theRect);
    DoFrameRect(rect != null ? (Rect)rect.clone() : rect);
  }

  public void DoEraseOTRect(OTRect theRect) {
    Rect rect = __Global.RectFromOTRect(theRect != null ? (OTRect)theRect.clone() : theRect);
    DoEraseRect(rect != null ? (Rect)rect.clone() : rect);
  }

  /**
   * Flushes a pending color, then adds the rectangle to the current path, opening a path when none
   * is open. With doCGOffset the rectangle moves one pixel right and down before it is added.
   */
  public void DoAddRect(Rect theRect, boolean doCGOffset) {
    if (fNeedColorUpdate) {
      UpdateCurrentColor();
    }
    fNeedColorUpdate = false;

    if (!(getfPathSet())) {
      obveMex.__Global.BeginPath(fTheCGContext);
    }
    if (HasCGContext()) {
      if (doCGOffset) {
        VarParameter parameter = new VarParameter<>(theRect);
        __Global.OTOffsetRect(parameter, (short)1, (short)1);
        theRect = (Rect)parameter.Value;
      }
      obveMex.__Global.Rectangle(fTheCGContext,
        theRect.getLeft(), theRect.getTop(), theRect.getRight(), theRect.getBottom());
    }
  }

  /**
   * Builds fPatternBrush from the PNG for the resource id under the running folder. The PNG is
   * read into a TPortableNetworkGraphic and copied into a TBitmap, and the brush is made from that
   * bitmap. The old brush is deleted and the id recorded only on success, so a missing file or a
   * failed load keeps the previous pattern and the same id is tried again next time. Both
   * temporary images are released and freed after each attempt.
   */
  public void LoadPattern(short resID) {
    String strFullName = null;
    boolean bException;
    TBitmap aTbmp = null;
    TPortableNetworkGraphic aPicture = null;
    // Loads only when the id differs from the last recorded one.
    if (fLastPatternResID != resID) {
      bException = false;
      // Resources/images/<resID>.png
      String strFileName;
      String strTempPath;
      strTempPath = Remobjects.Elements.System.__Global.op_Addition("Resources", zenroVio.__Global.kPathSeparator);
      strTempPath = Remobjects.Elements.System.__Global.op_Addition(strTempPath, "images");
      strTempPath = Remobjects.Elements.System.__Global.op_Addition(strTempPath, zenroVio.__Global.kPathSeparator);
      strFileName = Short.toString((short)resID);
      strFileName = Remobjects.Elements.System.__Global.op_Addition(strTempPath, strFileName);
      strFileName = Remobjects.Elements.System.__Global.op_Addition(strFileName, ".png");
      VarParameter parameter = new VarParameter<>(strFullName);
      __Global.PrependRunningFolder(strFileName, parameter);
      strFullName = (String)parameter.Value;
      try {
        if (__Global.FileExists(strFullName)) {
          aPicture = new TPortableNetworkGraphic();
          aPicture.LoadFromFile(strFullName);
        }
        if (aPicture != null) {
          aTbmp = new TBitmap();
          aTbmp.Assign(aPicture);
        }
      } catch (Throwable aException) {
        bException = true;
        zenroVio.__Global.LogException("TRender.LoadPattern", "FileExists or Creates or LoadFromFile", "resID", resID);
      }
      if (!bException && aTbmp != null) {
        if (fPatternBrush != null) {
          obveMex.__Global.DeleteObject(fPatternBrush);
        }
        fPatternBrush = obveMex.__Global.CreateDIBPatternBrush(aTbmp.fBitmap, 0);
        fLastPatternResID = resID;
      }
      if (aPicture != null) {
        aPicture.ReleaseHandle();
        aPicture.Free();
      }
      if (aTbmp != null) {
        aTbmp.ReleaseHandle();
        aTbmp.Free();
      }
    }
  }

  /**
   * Fills the rectangle with the brush from the last successful LoadPattern; before any load, that
   * is the bare DrawingBrush created in ITRender.
   */
  public void DoPaintImagePattern(Rect theRect) {
    UpdateCGContext(true);
    Rect winRect = __Global.RectToWinRect(theRect != null ? (Rect)theRect.clone() : theRect);
    obveMex.__Global.FillRect(fTheCGContext, winRect != null ? (Rect)winRect.clone() : winRect, fPatternBrush);
    UpdateCGContext(false);
  }

  /**
   * Keeps one caret of the requested height. An existing caret of a different height is destroyed
   * and recreated, and one of the same height is only shown again. The caret is 1 pixel wide and
   * is created and shown only when fTheWindow is not null, but fCaret is set either way.
   */
  public void ShowBlink(int blinkHeight) {
    if (fCaret && (fCaretHeight != blinkHeight)) {
      HideBlink();
    }
    if (!fCaret) {
      if (fTheWindow != null) {
        obveMex.__Global.CreateCaret(fTheWindow, null, (short)1, (short)blinkHeight);
      }
      fCaret = true;
      fCaretHeight = (short)blinkHeight;
    }
    if (fTheWindow != null) {
      obveMex.__Global.ShowCaret(fTheWindow);
    }
  }

  /**
   * Destroys the caret rather than hiding it, so the next ShowBlink creates a new one.
   */
  public void HideBlink() {
    if (fCaret) {
      obveMex.__Global.DestroyCaret();
      fCaret = false;
      fCaretHeight = 0;
    }
  }

  /**
   * Places the caret on the visible part of blinkRect. It intersects blinkRect with clipRect,
   * gives the caret the intersection's height when that differs from the current one, and moves it
   * to the intersection's top-left. A blink rectangle from y 40 to 56 clipped at y 50 gives a
   * caret 10 high at y 40. If the rectangles do not meet, the caret is destroyed.
   */
  public void FixBlink(OTRect blinkRect, OTRect clipRect) {
    new Rect();
    new Rect();
    new Rect();
    boolean blinkIsInView;
    Rect converted = __Global.RectFromOTRect(blinkRect != null ? (OTRect)blinkRect.clone() : blinkRect);
    Rect theRect = converted != null ? (Rect)converted.clone() : converted;
    Rect convertedClip = __Global.RectFromOTRect(clipRect != null ? (OTRect)clipRect.clone() : clipRect);
    Rect theClipRect = convertedClip != null ? (Rect)convertedClip.clone() : convertedClip;
    Rect sectSource = theRect != null ? (Rect)theRect.clone() : theRect;
    Rect sectClip = theClipRect != null ? (Rect)theClipRect.clone() : theClipRect;
    short newBlinkHeight;
    VarParameter parameter = new VarParameter<>(theRect);
    blinkIsInView = __Global.OTSectRect(sectSource, sectClip, parameter);
    theRect = (Rect)parameter.Value;
    if (blinkIsInView) {
      Rect absRect = theRect != null ? (Rect)theRect.clone() : theRect;
      newBlinkHeight = (short)(theRect.getBottom() - theRect.getTop());
      if (newBlinkHeight != fCaretHeight) {
        ShowBlink(newBlinkHeight);
      }
      obveMex.__Global.SetCaretPos((short)absRect.getLeft(), (short)absRect.getTop());
    }
    else {
      HideBlink();
    }
  }

  public void DoInvertCursorRect(OTRect theRectOT, OTRect theClipRectOT, boolean doShow) {

  }

  public void HideTheCaret() {

  }

  public void RemoveBlink() {

  }

  /**
   * Appends a rounded-rectangle outline to the current path, opening a path when none is open, and
   * closes the figure. The corner size is limited to half the width and half the height: for a 40
   * by 20 rectangle with hOvalSize 8, nDiam starts at 16, the height cuts it to 10, and hOvalSize
   * becomes 5. Bits 1, 2, 4 and 8 of corners round the top-left, bottom-left, bottom-right and
   * top-right corners; a clear bit draws a square corner with two lines.
   */
  public void BuildRoundRect(
    Rect theRect, short hOvalSize, short corners, boolean forFill, boolean doHole) {
    Rect original = theRect;
    new Rect();
    new Rect();
    new Rect();
    new Rect();
    UpdateCGContext(true);
    if (!(getfPathSet())) {
      obveMex.__Global.BeginPath(fTheCGContext);
    }
    // For outlines the right and bottom edges move in by one pixel. This changes the passed
    // rectangle, which DoRoundRect and DoFrameRoundRect pass as a clone.
    if (!forFill) {
      theRect.setRight(theRect.getRight() - 1);
      theRect.setBottom(theRect.getBottom() - 1);
    }
    if (fNeedColorUpdate) {
      UpdateCurrentColor();
    }
    fNeedColorUpdate = false;
    Rect rclTL = theRect != null ? (Rect)theRect.clone() : original;
    Rect rclBL = theRect != null ? (Rect)theRect.clone() : original;
    Rect rclBR = theRect != null ? (Rect)theRect.clone() : original;
    Rect rclTR = theRect != null ? (Rect)theRect.clone() : original;
    short nDiam = (short)(hOvalSize * 2);
    if (nDiam > (theRect.getRight() - theRect.getLeft()) / 2) {
      nDiam = (short)((theRect.getRight() - theRect.getLeft()) / 2);
    }
    if (nDiam > (theRect.getBottom() - theRect.getTop()) / 2) {
      nDiam = (short)((theRect.getBottom() - theRect.getTop()) / 2);
    }
    if (hOvalSize * 2 > nDiam) {
      hOvalSize = (short)(nDiam / 2);
    }
    // Each corner box is nDiam square and anchored at its corner. It is clamped so that it never
    // reaches past the opposite edge of the rectangle.
    rclTR.setBottom(theRect.getTop() + nDiam);
    if (rclTR.getBottom() > theRect.getBottom()) {
      rclTR.setBottom(theRect.getBottom());
    }
    rclTR.setLeft(theRect.getRight() - nDiam);
    if (rclTR.getLeft() < theRect.getLeft()) {
      rclTR.setLeft(theRect.getLeft());
    }
    rclBR.setLeft(theRect.getRight() - nDiam);
    if (rclBR.getLeft() < theRect.getLeft()) {
      rclBR.setLeft(theRect.getLeft());
    }
    rclBR.setTop(theRect.getBottom() - nDiam);
    if (rclBR.getTop() < theRect.getTop()) {
      rclBR.setTop(theRect.getTop());
    }
    rclBL.setRight(theRect.getLeft() + nDiam);
    if (rclBL.getRight() > theRect.getRight()) {
      rclBL.setRight(theRect.getRight());
    }
    rclBL.setTop(theRect.getBottom() - nDiam);
    if (rclBL.getTop() < theRect.getTop()) {
      rclBL.setTop(theRect.getTop());
    }
    rclTL.setBottom(theRect.getTop() + nDiam);
    if (rclTL.getBottom() > theRect.getBottom()) {
      rclTL.setBottom(theRect.getBottom());
    }
    rclTL.setRight(theRect.getLeft() + nDiam);
    if (rclTL.getRight() > theRect.getRight()) {
      rclTL.setRight(theRect.getRight());
    }
    // doHole traces the outline clockwise on screen from near the top-right corner, using arc
    // direction 2. The normal path runs the other way from near the top-left corner with arc
    // direction 1, so the two outlines have opposite winding.
    if (doHole) {
      obveMex.__Global.SetArcDirection(fTheCGContext, (short)2);
      obveMex.__Global.MoveTo(fTheCGContext, theRect.getRight() - hOvalSize, theRect.getTop());
      if ((corners & 8) > 0) {
        obveMex.__Global.ArcTo(fTheCGContext,
          rclTR.getLeft(), theRect.getTop(), theRect.getRight(), rclTR.getBottom(),
          theRect.getRight() - hOvalSize, theRect.getTop(), theRect.getRight(), theRect.getTop() + hOvalSize);
      }
      else {
        obveMex.__Global.LineTo(fTheCGContext, theRect.getRight(), theRect.getTop());
        obveMex.__Global.LineTo(fTheCGContext, theRect.getRight(), rclTR.getBottom());
      }
      obveMex.__Global.LineTo(fTheCGContext, theRect.getRight(), rclBR.getTop());
      if ((corners & 4) > 0) {
        obveMex.__Global.ArcTo(fTheCGContext,
          theRect.getRight(), rclBR.getTop(), rclBR.getLeft(), theRect.getBottom(),
          theRect.getRight(), rclBR.getTop() + hOvalSize, theRect.getRight() - hOvalSize, theRect.getBottom());
      }
      else {
        obveMex.__Global.LineTo(fTheCGContext, theRect.getRight(), theRect.getBottom());
        obveMex.__Global.LineTo(fTheCGContext, rclBR.getLeft(), theRect.getBottom());
      }
      obveMex.__Global.LineTo(fTheCGContext, rclBL.getRight(), theRect.getBottom());
      if ((corners & 2) > 0) {
        obveMex.__Global.ArcTo(fTheCGContext,
          theRect.getLeft(), rclBL.getTop(), rclBL.getRight(), theRect.getBottom(),
          rclBL.getRight() - hOvalSize, theRect.getBottom(), theRect.getLeft(), rclBL.getTop() + hOvalSize);
      }
      else {
        obveMex.__Global.LineTo(fTheCGContext, theRect.getLeft(), theRect.getBottom());
        obveMex.__Global.LineTo(fTheCGContext, theRect.getLeft(), rclBL.getTop());
      }
      obveMex.__Global.LineTo(fTheCGContext, theRect.getLeft(), rclTL.getBottom());
      if ((corners & 1) > 0) {
        obveMex.__Global.ArcTo(fTheCGContext,
          theRect.getLeft(), theRect.getTop(), rclTL.getRight(), rclTL.getBottom(),
          theRect.getLeft(), rclTL.getBottom() - hOvalSize, theRect.getLeft() + hOvalSize, theRect.getTop());
      }
      else {
        obveMex.__Global.LineTo(fTheCGContext, theRect.getLeft(), theRect.getTop());
        obveMex.__Global.LineTo(fTheCGContext, rclTL.getRight(), theRect.getTop());
      }
    }
    else {
      obveMex.__Global.SetArcDirection(fTheCGContext, (short)1);
      obveMex.__Global.MoveTo(fTheCGContext, rclTL.getRight(), theRect.getTop());
      if ((corners & 1) > 0) {
        obveMex.__Global.ArcTo(fTheCGContext,
          rclTL.getLeft(), rclTL.getTop(), rclTL.getRight(), rclTL.getBottom(),
          rclTL.getLeft() + hOvalSize, rclTL.getTop(), rclTL.getLeft(), rclTL.getBottom() - hOvalSize);
      }
      else {
        obveMex.__Global.LineTo(fTheCGContext, rclTL.getLeft(), rclTL.getTop());
        obveMex.__Global.LineTo(fTheCGContext, rclTL.getLeft(), rclTL.getBottom());
      }
      obveMex.__Global.LineTo(fTheCGContext, rclBL.getLeft(), rclBL.getTop());
      if ((corners & 2) > 0) {
        obveMex.__Global.ArcTo(fTheCGContext,
          rclBL.getLeft(), rclBL.getTop(), rclBL.getRight(), rclBL.getBottom(),
          rclBL.getLeft(), rclBL.getBottom() - hOvalSize, rclBL.getRight() - hOvalSize, rclBL.getBottom());
      }
      else {
        obveMex.__Global.LineTo(fTheCGContext, rclBL.getLeft(), rclBL.getBottom());
        obveMex.__Global.LineTo(fTheCGContext, rclBL.getRight(), rclBL.getBottom());
      }
      obveMex.__Global.LineTo(fTheCGContext, rclBR.getLeft(), rclBR.getBottom());
      if ((corners & 4) > 0) {
        obveMex.__Global.ArcTo(fTheCGContext,
          rclBR.getRight(), rclBR.getTop(), rclBR.getLeft(), rclBR.getBottom(),
          rclBR.getRight() - hOvalSize, rclBR.getBottom(), rclBR.getRight(), rclBR.getTop() + hOvalSize);
      }
      else {
        obveMex.__Global.LineTo(fTheCGContext, rclBR.getRight(), rclBR.getBottom());
        obveMex.__Global.LineTo(fTheCGContext, rclBR.getRight(), rclBR.getTop());
      }
      obveMex.__Global.LineTo(fTheCGContext, rclTR.getRight(), rclTR.getBottom());
      if ((corners & 8) > 0) {
        obveMex.__Global.ArcTo(fTheCGContext,
          rclTR.getLeft(), rclTR.getTop(), rclTR.getRight(), rclTR.getBottom(),
          rclTR.getRight(), rclTR.getTop() + hOvalSize, rclTR.getRight() - hOvalSize, rclTR.getTop());
      }
      else {
        obveMex.__Global.LineTo(fTheCGContext, rclTR.getRight(), rclTR.getTop());
        obveMex.__Global.LineTo(fTheCGContext, rclTR.getLeft(), rclTR.getTop());
      }
    }
    obveMex.__Global.CloseFigure(fTheCGContext);
    UpdateCGContext(false);
  }

  /**
   * Normalizes the oval sizes first: a zero size copies the other one, and two zeros both become
   * 4, so (0, 6) gives 6 and 6. Painting at full opacity builds the rounded path and fills it; at
   * any other fAlphaDraw it fills theRect with a flat, clipped gradient of the foreground color at
   * that alpha. Without doPaint the shape becomes the clip: a rectangle no bigger than the oval
   * size with corners 15 clips to an ellipse, and anything else to the rounded outline.
   */
  public void DoRoundRect(
      Rect theRect, short hOvalSize, short vOvalSize, short corners, boolean doPaint) {
    GradientInfo gradInfo = new GradientInfo();
    if (hOvalSize == 0 && vOvalSize != 0) {
      hOvalSize = vOvalSize;
    }
    if (vOvalSize == 0 && hOvalSize != 0) {
      vOvalSize = hOvalSize;
    }
    if (vOvalSize == 0) {
      vOvalSize = 4;
    }
    if (hOvalSize == 0) {
      hOvalSize = 4;
    }
    if (doPaint) {
      UpdateCGContext(true);
      fNeedColorUpdate = false;
      if (fAlphaDraw != 1.0) {
        fDoRoundRectGradient = true;
        gradInfo.extendEdges = true;
        gradInfo.clipToRect = true;
        gradInfo.angle = 0;
        OTColor gradColor = GetTheForeColor();
        gradInfo.topLeftColor = gradColor != null ? (OTColor)gradColor.clone() : gradColor;
        gradInfo.botRightColor = gradInfo.topLeftColor != null ? (OTColor)gradInfo.topLeftColor.clone() : gradInfo.topLeftColor;
        gradInfo.useMiddleColor = false;
        gradInfo.isRadial = false;
        gradInfo.inRect = theRect != null ? (Rect)theRect.clone() : theRect;
        gradInfo.topLeftAlpha = fAlphaDraw;
        gradInfo.botRightAlpha = fAlphaDraw;
        __Global.DrawGradient((GradientInfo)gradInfo.clone(), this);
        fDoRoundRectGradient = false;
      }
      else {
        // A leftover path is discarded so that it does not merge into the rounded rectangle.
        if (getfPathSet()) {
          fTheCGContext.fThePath.reset();
        }
        BuildRoundRect(theRect != null ? (Rect)theRect.clone() : theRect, hOvalSize, corners, true, false);
        if (getfPathSet()) {
          // EndPath closes the outline before SavePath and DoFillPath, and DoFillPath then resets
          // the path.
          obveMex.__Global.EndPath(fTheCGContext);
          SavePath();
        }
        DoFillPath();
      }
      UpdateCGContext(false);
    }
    else {
      if (getfPathSet()) {
        fTheCGContext.fThePath.reset();
      }
      if (fNeedColorUpdate) {
        UpdateCurrentColor();
      }
      fNeedColorUpdate = false;
      short nW = (short)(theRect.getRight() - theRect.getLeft());
      short nH = (short)(theRect.getBottom() - theRect.getTop());
      if ((nW <= hOvalSize && nH <= hOvalSize) && corners == 15) {
        obveMex.__Global.BeginPath(fTheCGContext);
        obveMex.__Global.Ellipse(fTheCGContext,
          (short)theRect.getLeft(), (short)theRect.getTop(), (short)theRect.getRight(), (short)theRect.getBottom());
      }
      else {
        BuildRoundRect(theRect != null ? (Rect)theRect.clone() : theRect, hOvalSize, corners, true, false);
      }
      if (getfPathSet()) {
        obveMex.__Global.EndPath(fTheCGContext);
        SavePath();
      }
      if (!doPaint) {
        DoClipPath();
      }
    }
  }

  /**
   * Strokes a rounded rectangle. When the rectangle fits within hOvalSize both ways and corners is
   * 15, it strokes a single arc around the rectangle whose start and end are the same point
   * instead. Any open path is discarded first, and DoStrokePath resets the path afterwards. Unlike
   * DoRoundRect, zero oval sizes are passed on as they are.
   */
  public void DoFrameRoundRect(Rect theRect, short hOvalSize, short vOvalSize, short corners) {
    short nW;
    short nH;
    if (getfPathSet()) {
      fTheCGContext.fThePath.reset();
    }
    nW = (short)(theRect.getRight() - theRect.getLeft());
    nH = (short)(theRect.getBottom() - theRect.getTop());
    if ((nW <= hOvalSize && nH <= hOvalSize) && corners == 15) {
      obveMex.__Global.BeginPath(fTheCGContext);
      obveMex.__Global.Arc(fTheCGContext, theRect.getLeft(), theRect.getTop(),
        theRect.getRight(), theRect.getBottom(),
        nW / 2, theRect.getTop(), nW / 2, theRect.getTop());
    }
    else {
      BuildRoundRect(theRect != null ? (Rect)theRect.clone() : theRect, hOvalSize, corners, true, false);
    }
    if (getfPathSet()) {
      DoStrokePath();
    }
  }

  /**
   * Strokes and fills the context's own current path.
   */
  public void DoPaintPathArea(TPath thePath) {
    obveMex.__Global.StrokeAndFillPath(fTheCGContext);
  }

  /**
   * Strokes the context's own current path without resetting it, unlike DoStrokePath.
   */
  public void DoFramePath(TPath thePath) {
    obveMex.__Global.StrokePath(fTheCGContext);
  }

  /**
   * Opens a path only when none is open, so points already added are kept.
   */
  public void DoBeginPath() {
    if (!(getfPathSet())) {
      obveMex.__Global.BeginPath(fTheCGContext);
    }
  }

  public void SetTheAntialias(boolean shouldAntialias) {

  }

  public void DoAddPathForDrawing(TPath thePath) {

  }

  /**
   * Strokes the open path and then empties it. With no path or no context nothing happens.
   */
  public void DoStrokePath() {
    if (getfPathSet()) {
      if (HasCGContext()) {
        obveMex.__Global.StrokePath(fTheCGContext);
        fTheCGContext.fThePath.reset();
      }
    }
  }

  /**
   * Closes the path. When its bounds have positive width and height, it turns the path into a
   * region, selects that region as the clip and deletes the temporary region. The path is emptied
   * afterwards in both cases.
   */
  public void DoClipPath() {
    Rect zeroRect = new Rect();
    new Rect();
    if (getfPathSet()) {
      if (HasCGContext()) {
        obveMex.__Global.EndPath(fTheCGContext);
        Rect pathBounds = obveMex.__Global.GetPathBounds(fTheCGContext);
        Rect myRect = pathBounds != null ? (Rect)pathBounds.clone() : pathBounds;
        if (myRect.getRight() > myRect.getLeft() &&
            myRect.getBottom() > myRect.getTop()) {
          Region tempRgn = obveMex.__Global.PathToRegion(fTheCGContext);
          obveMex.__Global.SelectClipRgn(fTheCGContext, tempRgn);
          obveMex.__Global.DeleteObject(tempRgn);
        }
        else {
          // An empty path clips everything away
          VarParameter parameter = new VarParameter<>(zeroRect);
          __Global.OTSetRect(parameter, (short)0, (short)0, (short)0, (short)0);
          zeroRect = (Rect)parameter.Value;
          SetClippingFromRect(zeroRect != null ? (Rect)zeroRect.clone() : zeroRect);
        }
        fTheCGContext.fThePath.reset();
      }
    }
  }

  public void SavePath() {

  }

  public void RestorePath() {

  }

  /**
   * Closes and fills the open path according to fThePatternIndex. Indices 0, 2 and any index
   * without its own case fill solidly, 1 leaves the area unfilled, and 7 to 10 paint at alpha
   * 0.15, 0.3, 0.4 and 0.5. The path is reset at the end even when no path was open.
   */
  public void DoFillPath() {
    new OTColor();
    OTColor theColor;
    GradientInfo gradInfo = new GradientInfo();
    Rect bounds = new Rect();
    float theAlpha;
    Region tempRgn;
    if (getfPathSet() && HasCGContext()) {
      obveMex.__Global.EndPath(fTheCGContext);
      OTColor foreColor = obveMex.__Global.AndroidRBGToMacRGB(fSaveColor);
      theColor = foreColor != null ? (OTColor)foreColor.clone() : foreColor;
      switch (fThePatternIndex) {
        case 0: {
          obveMex.__Global.FillPath(fTheCGContext);
          break;
        }
        case 1: {
          break;
        }
        case 2: {
          obveMex.__Global.FillPath(fTheCGContext);
          break;
        }
        case 7: case 8: case 9: case 10: {
          // Translucent fill patterns are drawn as a flat gradient clipped to the path
          switch (fThePatternIndex) {
            case 7: {
              theAlpha = 0.15F;
              break;
            }
            case 8: {
              theAlpha = 0.3F;
              break;
            }
            case 9: {
              theAlpha = 0.4F;
              break;
            }
            case 10: {
              theAlpha = 0.5F;
              break;
            }
            default: {
              theAlpha = 1.0F;
              break;
            }
          }
          // The region's bounding box sets the gradient rectangle. SaveRenderState and
          // RestoreRenderState bracket the clip so it ends with the gradient, and the region is
          // deleted only after the restore.
          tempRgn = obveMex.__Global.PathToRegion(fTheCGContext);
          obveMex.__Global.GetRgnBox(tempRgn, bounds);
          gradInfo.extendEdges = true;
          gradInfo.clipToRect = false;
          gradInfo.angle = 0;
          gradInfo.topLeftColor = theColor != null ? (OTColor)theColor.clone() : theColor;
          gradInfo.botRightColor = theColor != null ? (OTColor)theColor.clone() : theColor;
          gradInfo.useMiddleColor = false;
          gradInfo.isRadial = false;
          Rect gradRect = __Global.WinRectToRect((Rect)bounds.clone());
          gradInfo.inRect = gradRect != null ? (Rect)gradRect.clone() : gradRect;
          gradInfo.topLeftAlpha = theAlpha;
          gradInfo.botRightAlpha = theAlpha;

          SaveRenderState();
          obveMex.__Global.SelectClipRgn(fTheCGContext, tempRgn);
          __Global.DrawGradient((GradientInfo)gradInfo.clone(), this);
          RestoreRenderState();
          obveMex.__Global.DeleteObject(tempRgn);
          break;
        }
        default: {
          obveMex.__Global.FillPath(fTheCGContext);
          break;
        }
      }
    }
    fTheCGContext.fThePath.reset();
  }

  /**
   * Loads the resource image, draws it scaled into the rectangle and releases it. A missing image
   * draws nothing.
   */
  public void DrawIconResourceInRect(short resID, Rect theRect) {
    Bitmap theImage = null;
    VarParameter parameter = new VarParameter<>(theImage);
    __Global.GetIconRefFromResource(resID, true, parameter);
    theImage = (Bitmap)parameter.Value;
    if (theImage != null) {
      PlotImage(theRect != null ? (Rect)theRect.clone() : theRect, theImage);
      ReleaseImage(theImage);
    }
  }

  /**
   * Scales the whole bitmap into the rectangle with the current paint, inside a
   * SaveRenderState/RestoreRenderState pair. It needs a canvas, since drawBitmap is called on it
   * without a null check.
   */
  public void PlotImage(Rect iconRect, Bitmap theImage) {
    int nW;
    int nH;
    SaveRenderState();
    UpdateCGContext(true);
    if (fNeedColorUpdate) {
      UpdateCurrentColor();
    }
    fNeedColorUpdate = false;
    nW = iconRect.getRight() - iconRect.getLeft();
    nH = iconRect.getBottom() - iconRect.getTop();
    android.graphics.Rect toRect = new android.graphics.Rect(iconRect.getLeft(), iconRect.getTop(),
      iconRect.getLeft() + nW, iconRect.getTop() + nH);
    fTheCGContext.fTheCanvas.drawBitmap(theImage, null, toRect, fTheCGContext.fThePaint);
    RestoreRenderState();
    UpdateCGContext(false);
  }

  public void ReleaseImage(Bitmap theImage) {

  }

  public void SetTextDrawingMode(int mode) {
    fSaveTextDrawingMode = mode;
  }

  /**
   * Hands the nested routine this renderer, the context and a GetDeviceCaps value, rounded and cut
   * to short. GetTextWidth and BaseDrawTextAtPt clear fNeedFontUpdate after calling it.
   */
  public void SetTextFontFromPort() {
    // Locals shared with the nested font selection routine
    TRender$2 locals = new TRender$2();
    locals.owner = this;
    UpdateCGContext(true);
    locals.aDC = fTheCGContext;
    locals.nYLogPix = (short)obveMex.__Global.ROUND(
      (short)obveMex.__Global.GetDeviceCaps(locals.aDC, (short)90));
    locals.SetTextFontFromPort$SetTheQuartzFont();
    UpdateCGContext(false);
  }

  /**
   * Sets name, size and style in that order. Each setter raises fNeedFontUpdate, so the font is
   * rebuilt once, at the next measure or draw.
   */
  public void SetAllTextFontInfo(String theFont, short theSize, byte theFace) {
    SetTextFont(theFont);
    SetTextSize((short)theSize);
    SetTextFace((byte)theFace);
  }

  public void SetTextFontSizeInfo(String theFont, short theSize) {
    SetTextFont(theFont);
    SetTextSize((short)theSize);
  }

  public void SetTextFont(String theFont) {
    fSaveFont = theFont;
    fNeedFontUpdate = true;
  }

  /**
   * Zero is ignored. fSaveSize keeps the size in points while the paint gets pixels truncated to
   * short: with a scale factor of 2.0, 11 points become a text size of 22.
   */
  public void SetTextSize(short theSize) {
    if (theSize != 0) {
      fSaveSize = (short)theSize;
      short mySize = (short)GetPixelsFromPoint(theSize);
      fTheCGContext.fThePaint.setTextSize(mySize);
      fNeedFontUpdate = true;
    }
  }

  public void SetTextFace(byte theFace) {
    fSaveStyle = (byte)theFace;
    fNeedFontUpdate = true;
  }

  /**
   * Default font at 11 points with the style from GetStyleParameter(0). SetLargeDefaultFont
   * differs only in using 60 points.
   */
  public void SetSmallDefaultFont() {
    SetTextFont(__Global.GetDefaultFont());
    SetTextSize((short)11);
    SetTextFace((byte)__Global.GetStyleParameter(0));
  }

  public void SetLargeDefaultFont() {
    SetTextFont(__Global.GetDefaultFont());
    SetTextSize((short)60);
    SetTextFace((byte)__Global.GetStyleParameter(0));
  }

  public void SetFontForControls() {
    SetSmallDefaultFont();
  }

  public String GetTextFont() {
    String Result = null;
    Result = fSaveFont;
    return Result;
  }

  public short GetTextSize() {
    short Result;
    Result = 0;
    Result = (short)fSaveSize;
    return Result;
  }

  public byte GetTextFace() {
    byte Result;
    Result = 0;
    Result = (byte)fSaveStyle;
    return Result;
  }

  /**
   * Rebuilds the font if a setter changed it, then selects the cached font (fCurrFontIndex 1 is
   * cache entry 0) just long enough to read its metrics, and selects the previous font back.
   * Ascent, descent and external leading are narrowed to short.
   */
  public void GetCurrentFontInfo(@ValueTypeParameter VarParameter<Short> theAscent,
                                 @ValueTypeParameter VarParameter<Short> theDescent,
                                 @ValueTypeParameter VarParameter<Short> theLeading) {
    TEXTMETRIC fInfo = new TEXTMETRIC();
    ACTypeface hFntOrigin;
    if (fNeedFontUpdate) {
      SetTextFontFromPort();
    }
    hFntOrigin = obveMex.__Global.SelectObject(
      fTheCGContext, __Global.gFontCache.get(fCurrFontIndex - 1));
    VarParameter parameter = new VarParameter<>(fInfo);
    obveMex.__Global.GetTextMetrics(fTheCGContext, parameter);
    fInfo = (TEXTMETRIC)parameter.Value;
    theAscent.Value = (short)fInfo.tmAscent;
    theDescent.Value = (short)fInfo.tmDescent;
    theLeading.Value = (short)fInfo.tmExternalLeading;
    obveMex.__Global.SelectObject(fTheCGContext, hFntOrigin);
  }

  /**
   * Shows the font alert at most once per renderer, naming the current font. A held context is
   * flushed before the alert and put back into text coordinate mode after it.
   */
  public void CheckForFontRenderingProblem(boolean hasFontError) {
    boolean hadContext;
    boolean shouldFlush;
    String fontName;
    if (hasFontError) {
      if (!fFontRenderingErrorMessageShown) {
        hadContext = HasCGContext();
        shouldFlush = hadContext;
        if (shouldFlush) {
          FlushCGContext();
        }
        fontName = GetTextFont();
        __Global.OTShowStandardAlert(2, (short)7014, (short)1, (short)2, (short)1, (short)0, (short)0, fontName, "", null);
        fFontRenderingErrorMessageShown = true;
        if (hadContext) {
          SetCGCoordMode(true);
        }
      }
    }
  }

  /**
   * Measures a one-character array through GetTextWidth and narrows the result to short.
   */
  public short GetCharacterWidth(byte inChar) {
    short Result = 0;
    TCharArray aCharArray = new TCharArray(1);
    aCharArray.AppendChar((byte)inChar, true);
    Result = (short)GetTextWidth(aCharArray, 0, 1, false);
    return Result;
  }

  /**
   * Measures textLength characters from textStart with the current font, rebuilding the font first
   * if needed. fTextIsUnicode decides whether the characters are read as UTF-8 or as plain
   * characters before MeasureStringWidth. A null array measures 0.
   */
  public int GetTextWidth(TCharArray theChars, int textStart, int textLength, boolean forceUTF16Text) {
    int Result = 0;
    int textWidth = 0;
    String macRomStr;
    String uniStr;
    if (fNeedFontUpdate) {
      SetTextFontFromPort();
    }
    fNeedFontUpdate = false;
    if (theChars != null) {
      __Global.SetupDimensionRender(this);
      if (fTextIsUnicode) {
        uniStr = theChars.CharArrayToUTF8String(textStart, textLength);
        textWidth = __Global.MeasureStringWidth(uniStr, fTheCGContext);
      }
      else {
        macRomStr = theChars.CharArrayToString(textStart, textLength);
        textWidth = __Global.MeasureStringWidth(macRomStr, fTheCGContext);
      }
    }
    Result = textWidth;
    return Result;
  }

  /**
   * Returns GetTextWidth's integer width as a float, so the result has no fractional part.
   */
  public float GetTextWidthReal(TCharArray textPtr, int textStart, int textLength, boolean forceUTF16Text) {
    float Result = 0;
    Result = GetTextWidth(
      textPtr, textStart, textLength, forceUTF16Text);
    return Result;
  }

  /**
   * Width of a String converted with StringToCharArray; GetUnicodeWidth uses UStringToCharArray
   * instead. Both need a non-null string.
   */
  public int GetStringWidth(String theString) {
    int Result = 0;
    TCharArray aCharArray = new TCharArray(theString.length());
    aCharArray.StringToCharArray(theString);
    Result = GetTextWidth(
      aCharArray, 0, aCharArray.NumChars(), false);
    return Result;
  }

  public int GetUnicodeWidth(String theString) {
    int Result = 0;
    TCharArray aCharArray = new TCharArray(theString.length());
    aCharArray.UStringToCharArray(theString);
    Result = GetTextWidth(
      aCharArray, 0, aCharArray.NumChars(), false);
    return Result;
  }

  /**
   * Shortens theString so that it fits maxWidth with the one-character marker appended. The room
   * for text is maxWidth less the marker's width. DELETE at index length with count 1 takes
   * characters off the end until the text fits, blanks are stripped, and the marker is added.
   * Example: maxWidth 100, a marker 8 wide and text 130 wide leave text at most 92 wide. If the
   * room is 10 or less the string becomes empty; a string that already fits is left alone.
   */
  public void TruncateStringToWidth(int maxWidth, VarParameter<String> theString) {
    int strLength;
    short theWidth;
    int i;
    theWidth = (short)GetStringWidth(theString.Value);
    String testString;
    VarParameter parameter;
    if (theWidth > maxWidth) {
      i = maxWidth - GetStringWidth("\u00c9");
      if (i > 10) {
        strLength = theString.Value.length();
        testString = theString.Value;
        while (theWidth > i) {
          parameter = new VarParameter<>(testString);
          zenroVio.__Global.DELETE(parameter, testString.length(), 1);
          testString = (String)parameter.Value;
          theWidth = (short)GetStringWidth(testString);
        }
        if (testString.length() < strLength) {
          parameter = new VarParameter<>(testString);
          caltaNex.__Global.StripBlanks(parameter);
          testString = (String)parameter.Value;
          theString.Value = zenroVio.__Global.CONCAT(new String[] {testString, "\u00c9"});
        }
      }
      else {
        theString.Value = "";
      }
    }
  }

  /**
   * Same steps as TruncateStringToWidth, but with Unicode widths, StripUBlanks and the Unicode
   * ellipsis as the marker.
   */
  public void TruncateUnicodeToWidth(int maxWidth, VarParameter<String> theString) {
    String unicodeEllipsis = "\u2026";
    int strLength;
    short theWidth = (short)GetUnicodeWidth(theString.Value);
    String testString;
    VarParameter parameter;
    if (theWidth > maxWidth) {
      int i = maxWidth - GetUnicodeWidth(unicodeEllipsis);
      if (i > 10) {
        strLength = theString.Value.length();
        testString = theString.Value;
        while (theWidth > i) {
          parameter = new VarParameter<>(testString);
          zenroVio.__Global.DELETE(parameter, testString.length(), 1);
          testString = (String)parameter.Value;
          theWidth = (short)GetUnicodeWidth(testString);
        }
        // The ellipsis is added only when something was removed. Widths are narrowed to short
        // throughout.
        if (testString.length() < strLength) {
          parameter = new VarParameter<>(testString);
          caltaNex.__Global.StripUBlanks(parameter);
          testString = (String)parameter.Value;
          theString.Value = zenroVio.__Global.CONCAT(new String[] {testString, unicodeEllipsis});
        }
      }
      else {
        theString.Value = "";
      }
    }
  }

  /**
   * Draws one run of text and advances the pen by its measured width, so runs drawn at the current
   * point follow on from each other. The run is textLength characters from charOffset of
   * textObject ("Hello" with offset 1 and length 3 gives "ell"), or the converted byte array when
   * fTextIsUnicode is set. The previous font is selected back afterwards; SetBkMode gets 1 before
   * drawing and 2 after.
   */
  void baseDrawQuartzTextAtPt(String textObject,
                              byte[] theCharsByteArray,
                              int charOffset,
                              int textLength,
                              int tableType,
                              int deltaStrikeThrough,
                              Point atPoint,
                              double angle,
                              boolean drawLocalizedText,
                              boolean useCurrentPoint,
                              boolean isUTF16Content) {
    String pchText_Str = null;
    String tempStr;
    short nLen;
    int dwErr = 0;
    String pchText_Str1;
    int textWidth;
    ACTypeface hfontNew = new ACTypeface();
    ACTypeface hfontKeep;
    double angleR;
    boolean bErr = false;
    LOGFONT lfAngled;

    UpdateCGContext(true);
    tempStr = textObject;
    if (charOffset > 0) {
      tempStr = tempStr.substring(charOffset - 1);
    }
    if (fTextIsUnicode) {
      VarParameter parameter = new VarParameter<>(pchText_Str);
      jalreTor.__Global.Utf8ToUnicode(parameter, 1023, theCharsByteArray, textLength);
      pchText_Str1 = (String)parameter.Value;
    }
    else {
      pchText_Str1 = textObject.substring(charOffset, charOffset + textLength);
    }
    // A font is built from the cached font's LOGFONT when angle is non-zero, when the previous
    // draw was rotated, or for strike-through; otherwise the cached font is selected as it is.
    if (angle != 0 || fHadAngleTransform || deltaStrikeThrough != 0) {
      // Escapement and orientation are in tenths of a degree
      angleR = 10 * angle;
      new LOGFONT();
      lfAngled = __Global.gFontCache.get(fCurrFontIndex - 1).fLF;
      // Following the tenths rule above, 45 degrees becomes 450 in both fields.
      lfAngled.lfEscapement = zenroVio.__Global.TRUNC(angleR);
      lfAngled.lfOrientation = zenroVio.__Global.TRUNC(angleR);
      lfAngled.lfStrikeOut = UnsignedByte.valueOf((byte)(deltaStrikeThrough != 0 ? 1 : 0));
      lfAngled.lfQuality = UnsignedByte.valueOf((byte)4);
      byte zero = 0;
      lfAngled.lfOutPrecision = UnsignedByte.valueOf(zero);
      lfAngled.lfClipPrecision = UnsignedByte.valueOf(zero);
      hfontNew.fLF = lfAngled;
      hfontNew.fstrPSName = zenroVio.__Global.SetStringFromArrayOfChar(
        __Global.gFontCache.get(fCurrFontIndex - 1).fLF.lfFaceName);
      hfontNew.fTypeFace = obveMex.__Global.CreateFontIndirect(lfAngled);
      hfontKeep = obveMex.__Global.SelectObject(fTheCGContext, hfontNew);
      // Records whether this draw was rotated. After a rotated draw, one unrotated draw still
      // takes this branch and builds a font at escapement 0.
      fHadAngleTransform = angle != 0;
    }
    else {
      hfontKeep = obveMex.__Global.SelectObject(fTheCGContext, __Global.gFontCache.get(fCurrFontIndex - 1));
    }
    // With useCurrentPoint the given point is overwritten by the rounded pen position; the
    // caller's Point is safe from this because BaseDrawTextAtPt passes a clone.
    if (useCurrentPoint) {
      atPoint.h = obveMex.__Global.ROUND(fCurrentH);
      atPoint.v = obveMex.__Global.ROUND(fCurrentV);
    }
    nLen = (short)pchText_Str1.length();
    textWidth = __Global.MeasureStringWidth(pchText_Str1, fTheCGContext);
    obveMex.__Global.SetBkMode(fTheCGContext, (short)1);
    obveMex.__Global.SetTextAlign(fTheCGContext, 24);
    obveMex.__Global.DrawString(fTheCGContext, atPoint.h, atPoint.v, pchText_Str1, nLen);
    if (bErr) {
      dwErr = obveMex.__Global.GetLastError();
    }
    if (dwErr != 0) {
      CheckForFontRenderingProblem(bErr);
    }
    // Advance by the measured width: a pen at 10 and a 42-pixel run leave the pen at 52.
    fCurrentH += (float)textWidth;
    obveMex.__Global.SelectObject(fTheCGContext, hfontKeep);
    obveMex.__Global.DeleteObject(hfontNew);
    obveMex.__Global.SetBkMode(fTheCGContext, (short)2);
    UpdateCGContext(false);
  }

  /**
   * Brings the paint color and font up to date and clears both flags before drawing. It passes a
   * clone of atPoint so that the useCurrentPoint overwrite does not reach the caller.
   */
  public void BaseDrawTextAtPt(String textObject,
                               byte[] theCharsByteArray,
                               int charOffset,
                               int textLength,
                               int tableType,
                               int deltaStrikeThrough,
                               Point atPoint,
                               double angle,
                               boolean drawLocalizedText,
                               boolean useCurrentPoint,
                               boolean isUTF16Content) {
    if (fNeedColorUpdate) {
      UpdateCurrentColor();
    }
    fNeedColorUpdate = false;
    if (fNeedFontUpdate) {
      SetTextFontFromPort();
    }
    fNeedFontUpdate = false;
    baseDrawQuartzTextAtPt(textObject, theCharsByteArray, charOffset, textLength, tableType,
      deltaStrikeThrough, atPoint != null ? (Point)atPoint.clone() : atPoint, angle, drawLocalizedText,
      useCurrentPoint, isUTF16Content);
  }

  /**
   * Converts the OTPoint and draws with table type 0, not localized and not marked as UTF-16.
   */
  public void DrawTextAtOTPoint(String textPtr,
                                byte[] theCharsByteArray,
                                int charOffset,
                                int textLength,
                                int deltaStrikeThrough,
                                OTPoint atPoint,
                                double angle,
                                boolean useCurrentPt) {
    Point point = __Global.OTPointToPoint(atPoint != null ? (OTPoint)atPoint.clone() : atPoint);
    BaseDrawTextAtPt(textPtr, theCharsByteArray, charOffset, textLength, 0,
      deltaStrikeThrough, point != null ? (Point)point.clone() : point, angle, false, useCurrentPt, false);
  }

  /**
   * Empty text returns before any conversion; otherwise the whole string is drawn from offset 0.
   */
  public void DrawStringAtPt(String sText, Point atPoint, double angle) {
    int nLen = sText.length();
    if (nLen == 0) {
      return;
    }
    OTPoint point = __Global.PointToOTPoint(atPoint != null ? (Point)atPoint.clone() : atPoint);
    DrawTextAtOTPoint(sText, null, 0, nLen, 0, point != null ? (OTPoint)point.clone() : point, angle, false);
  }

  /**
   * Draws the whole string at atPoint with no strike-through and returns early for empty text.
   * Unlike DrawStringAtPt, it calls BaseDrawTextAtPt directly and marks the content as UTF-16.
   */
  public void DrawUnicodeAtPt(String sText, Point atPoint, double angle) {
    int nLen = sText.length();
    if (nLen == 0) {
      return;
    }
    BaseDrawTextAtPt(sText, null, 0, nLen, 0, 0, atPoint != null ? (Point)atPoint.clone() : atPoint, angle,
      false, false, true);
  }

  /**
   * Unlike DrawStringAtPt, this has no early return for empty text.
   */
  public void DrawStringAtOTPoint(String sText, OTPoint atPoint, double angle) {
    DrawTextAtOTPoint(sText, null, 0, sText.length(), 0, atPoint != null ? (OTPoint)atPoint.clone() : atPoint,
      angle, false);
  }

  /**
   * Draws at the pen position. The (0, 0) point only fills the parameter, because useCurrentPt
   * replaces it, and the pen then advances past the text.
   */
  public void DrawAString(String sText, double angle) {
    Point atPoint = new Point();
    atPoint.h = 0;
    atPoint.v = 0;
    int length = sText.length();
    OTPoint point = __Global.PointToOTPoint((Point)atPoint.clone());
    DrawTextAtOTPoint(sText, null, 0, length, 0, point != null ? (OTPoint)point.clone() : point, angle, true);
  }

  /**
   * Works like DrawAString, but goes straight to BaseDrawTextAtPt with the content marked as
   * UTF-16.
   */
  public void DrawAUnicode(String sText, double angle) {
    Point atPoint = new Point();
    int length = sText.length();
    atPoint.h = 0;
    atPoint.v = 0;
    BaseDrawTextAtPt(sText, null, 0, length, 0, 0, (Point)atPoint.clone(), angle, false, true, true);
  }

  /**
   * Paints a zone title bar. It draws a gradient set up by InitVertGradient from the zone theme
   * color to that color darkened by 1.04 or 1.08, a mid-gray line when there are no tabs, the
   * centered title with an emboss shadow, and two fading highlight strips. With tabs the fill
   * reaches 20 pixels below the bar and the title is 10 points instead of 11. Render state is
   * saved at the start and restored at the end.
   */
  public void DrawZoneTitleBar(
    OTColor activeZoneColor,
    String theTitle,
    Rect titleBarRect,
    Rect tabPaneRect,
    boolean zoneIsActive,
    boolean isFrontWindow,
    boolean isOnlyZone,
    boolean noTabs) {
    Point drawPt = new Point();
    new Rect();
    new Rect();
    CGRect inCGRect = new CGRect();
    OTColor fillColor = new OTColor();
    OTColor drawColor = new OTColor();
    OTColor edgeColor = new OTColor();
    GradientInfo gradInfo = new GradientInfo();
    short titleSize;
    float darkenFactor;
    short whiteHeight;
    Rect portBounds;
    float startX;
    float stopX;
    float yPos;

    portBounds = __Global.GetPortRect(fTheCGContext.fTheCanvas);
    if (portBounds != null) {
      portBounds = (Rect)portBounds.clone();
    }
    Rect fillRect = titleBarRect != null ? (Rect)titleBarRect.clone() : titleBarRect;
    if (noTabs) {
      whiteHeight = 5;
      titleSize = 11;
      darkenFactor = 1.04F;
    }
    else {
      whiteHeight = 10;
      titleSize = 10;
      darkenFactor = 1.08F;
      fillRect.setBottom(fillRect.getBottom() + 18 + 2);
    }
    if (zoneIsActive) {
      VarParameter parameter = new VarParameter<>(drawColor);
      __Global.ColorRefToDimColor((short)1, 1.3F, parameter);
      drawColor = (OTColor)parameter.Value;
    }
    else {
      VarParameter parameter = new VarParameter<>(drawColor);
      __Global.ColorRefToDimColor((short)1, 1.42F, parameter);
      drawColor = (OTColor)parameter.Value;
    }
    Rect arg = fillRect != null ? (Rect)fillRect.clone() : fillRect;
    VarParameter parameter = new VarParameter<>(inCGRect);
    __Global.RectToCGRect(arg, parameter);
    inCGRect = (CGRect)parameter.Value;
    // Flips y for bottom-up coordinates: a port 400 high, with rectangle y 10 and height 30, gives
    // 400 - 10 - 30 = 360.
    inCGRect.origin.y = portBounds.getBottom() - portBounds.getTop() -
      inCGRect.origin.y - inCGRect.size.height;
    startX = inCGRect.origin.x;
    stopX = inCGRect.size.width + startX;
    yPos = inCGRect.origin.y;
    OTColor temp = activeZoneColor != null ? (OTColor)activeZoneColor.clone() : activeZoneColor;
    VarParameter parameter_1 = new VarParameter<>(fillColor);
    __Global.GetZoneThemeColor(temp, zoneIsActive, isFrontWindow, isOnlyZone, parameter_1);
    fillColor = (OTColor)parameter_1.Value;
    Rect arg_1 = fillRect != null ? (Rect)fillRect.clone() : fillRect;
    OTColor temp_1 = fillColor != null ? (OTColor)fillColor.clone() : fillColor;
    VarParameter parameter_2 = new VarParameter<>(gradInfo);
    __Global.InitVertGradient(arg_1, temp_1, parameter_2);
    gradInfo = (GradientInfo)parameter_2.Value;
    VarParameter parameter_3 = new VarParameter<>(gradInfo.botRightColor);
    __Global.DarkenRGBColor(darkenFactor, parameter_3);
    gradInfo.botRightColor = (OTColor)parameter_3.Value;

    SaveRenderState();
    UpdateCGContext(true);
    __Global.DrawGradient(gradInfo != null ? (GradientInfo)gradInfo.clone() : gradInfo, this);
    SetCGCoordMode(true);
    if (noTabs) {
      SaveRenderState();
      VarParameter parameter_4 = new VarParameter<>(edgeColor);
      // 32767 of 65535 in each component gives the mid gray used for the line.
      __Global.SetOTColorRGB(parameter_4, zenroVio.__Global.TRUNC(32767.5),
                                 zenroVio.__Global.TRUNC(32767.5),
                                 zenroVio.__Global.TRUNC(32767.5));
      edgeColor = (OTColor)parameter_4.Value;
      SetForeColor(edgeColor != null ? (OTColor)edgeColor.clone() : edgeColor);
      DoMoveTo(startX, yPos);
      DoLineTo(stopX, yPos);
      DoStrokePath();
      RestoreRenderState();
    }
    if (!Remobjects.Elements.System.__Global.op_Equality(theTitle, "")) {
      // Draw the title centered in the title bar
      __Global.AddEmbossShadow(this, false, false);
      SetAllTextFontInfo(p001Global.__Global.gsaAndroidFonts[0], titleSize,
             (byte)__Global.GetStyleParameter(0));
      short sWidth = (short)GetStringWidth(theTitle);
      // Centers the title. A bar from 0 to 300 with a 100-wide title gives h = 100; vertically,
      // top 0, bottom 20 and size 11 give (20 + 0 + 11) / 2 - 1 = 14.
      drawPt.h = (titleBarRect.getLeft() + titleBarRect.getRight() - sWidth) / 2;
      drawPt.v = (titleBarRect.getBottom() + titleBarRect.getTop() + titleSize) / 2 - 1;
      SetForeColor(drawColor != null ? (OTColor)drawColor.clone() : drawColor);
      DrawUnicodeAtPt(theTitle, (Point)drawPt.clone(), 0.0);
      RemoveDropShadow();
    }
    SetCGCoordMode(false);
    // Highlight strips: first the top whiteHeight pixels in color reference 13, then the top 4
    // pixels in color reference 1, each fading from alpha 0.15 to 0.
    fillRect.setBottom(fillRect.getTop() + whiteHeight);
    VarParameter parameter_5 = new VarParameter<>(fillColor);
    __Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)13,
      parameter_5);
    fillColor = (OTColor)parameter_5.Value;
    Rect arg_7 = fillRect != null ? (Rect)fillRect.clone() : fillRect;
    OTColor temp_4 = fillColor != null ? (OTColor)fillColor.clone() : fillColor;
    VarParameter parameter_6 = new VarParameter<>(gradInfo);
    __Global.InitVertGradient(arg_7, temp_4, parameter_6);
    gradInfo = (GradientInfo)parameter_6.Value;
    gradInfo.topLeftAlpha = 0.15F;
    gradInfo.botRightAlpha = 0.0F;
    __Global.DrawGradient(gradInfo != null ? (GradientInfo)gradInfo.clone() : gradInfo, this);
    fillRect.setBottom(fillRect.getTop() + 4);
    VarParameter parameter_7 = new VarParameter<>(fillColor);
    __Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)1,
      parameter_7);
    fillColor = (OTColor)parameter_7.Value;
    Rect arg_11 = fillRect != null ? (Rect)fillRect.clone() : fillRect;
    OTColor temp_5 = fillColor != null ? (OTColor)fillColor.clone() : fillColor;
    VarParameter parameter_8 = new VarParameter<>(gradInfo);
    __Global.InitVertGradient(arg_11, temp_5, parameter_8);
    gradInfo = (GradientInfo)parameter_8.Value;
    gradInfo.topLeftAlpha = 0.15F;
    gradInfo.botRightAlpha = 0.0F;
    __Global.DrawGradient(gradInfo != null ? (GradientInfo)gradInfo.clone() : gradInfo, this);
    UpdateCGContext(false);
    RestoreRenderState();
  }

  /**
   * Draws one tab and its title. The tab rectangle goes through OTInsetRect with -7 and -1, and
   * tabs to the right of the front tab start one pixel further right. The front tab's gradient
   * uses color reference 2 dimmed by 3.9 and its text reference 1 dimmed by 1.46; other tabs use
   * reference 1 dimmed by 3.15 and text dimmed by 1.6. A plus button gets gradient alphas of 0.5
   * and 0.8.
   */
  public void DrawTab(
    String theTitle,
    short extraTitleOffset,
    Rect inRect,
    short visibleTabNum,
    short visibleFrontTabIndex,
    boolean tabControlIsActive,
    boolean isFrontWindow,
    boolean isRearSelect,
    boolean isPlusButton) {
    Point drawPt = new Point();
    new Rect();
    OTColor initColor = new OTColor();
    OTColor textColor = new OTColor();
    GradientInfo gradInfo = new GradientInfo();
    boolean isFrontTab;
    boolean isLeftOfFront;
    isFrontTab = visibleFrontTabIndex == visibleTabNum;
    isLeftOfFront = visibleTabNum < visibleFrontTabIndex;
    Rect tabRect = inRect != null ? (Rect)inRect.clone() : inRect;
    VarParameter parameter = new VarParameter<>(tabRect);
    __Global.OTInsetRect(parameter, (short)-7, (short)-1);
    tabRect = (Rect)parameter.Value;
    if (!isFrontTab && !isLeftOfFront) {
      tabRect.setLeft(tabRect.getLeft() + 1);
    }
    SaveRenderState();
    UpdateCGContext(true);
    SetPenNormal();
    short arg = 2;
    VarParameter parameter_1 = new VarParameter<>(initColor);
    __Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor(arg,
      parameter_1);
    initColor = (OTColor)parameter_1.Value;
    Rect arg_2 = tabRect != null ? (Rect)tabRect.clone() : tabRect;
    OTColor temp = initColor != null ? (OTColor)initColor.clone() : initColor;
    VarParameter parameter_2 = new VarParameter<>(gradInfo);
    __Global.InitVertGradient(arg_2, temp, parameter_2);
    gradInfo = (GradientInfo)parameter_2.Value;
    gradInfo.clipToRect = false;
    gradInfo.extendEdges = true;
    if (isPlusButton) {
      gradInfo.topLeftAlpha = 0.5F;
      gradInfo.botRightAlpha = 0.8F;
    }
    if (isFrontTab) {
      VarParameter parameter_3 = new VarParameter<>(gradInfo.topLeftColor);
      __Global.ColorRefToDimColor(arg, 3.9F, parameter_3);
      gradInfo.topLeftColor = (OTColor)parameter_3.Value;
      VarParameter parameter_4 = new VarParameter<>(gradInfo.botRightColor);
      __Global.ColorRefToDimColor(arg, 3.9F, parameter_4);
      gradInfo.botRightColor = (OTColor)parameter_4.Value;
      drawIndividualClassicTab(tabRect != null ? (Rect)tabRect.clone() : tabRect,
        gradInfo != null ? (GradientInfo)gradInfo.clone() : gradInfo);
      VarParameter parameter_5 = new VarParameter<>(textColor);
      __Global.ColorRefToDimColor((short)1, 1.46F, parameter_5);
      textColor = (OTColor)parameter_5.Value;
    } else {
      short temp_6 = 1;
      VarParameter parameter_6 = new VarParameter<>(gradInfo.topLeftColor);
      __Global.ColorRefToDimColor(temp_6, 3.15F, parameter_6);
      gradInfo.topLeftColor = (OTColor)parameter_6.Value;
      VarParameter parameter_7 = new VarParameter<>(gradInfo.botRightColor);
      __Global.ColorRefToDimColor(temp_6, 3.15F, parameter_7);
      gradInfo.botRightColor = (OTColor)parameter_7.Value;
      drawIndividualClassicTab(tabRect != null ? (Rect)tabRect.clone() : tabRect,
        gradInfo != null ? (GradientInfo)gradInfo.clone() : gradInfo);
      VarParameter parameter_8 = new VarParameter<>(textColor);
      __Global.ColorRefToDimColor(temp_6, 1.6F, parameter_8);
      textColor = (OTColor)parameter_8.Value;
    }
    SetCGCoordMode(true);
    SetForeColor(textColor != null ? (OTColor)textColor.clone() : textColor);
    SetAllTextFontInfo(p001Global.__Global.gsaAndroidFonts[0], (short)11,
             (byte)__Global.GetStyleParameter(0));
    // Title room is the width less 52, and 15 less again for the front tab. The front tab's
    // measured width gets 20 added, so its title sits 10 pixels left of center. Example: a
    // 120-wide tab at 0 with a 40-wide title gives h = 40, or 30 for the front tab.
    short maxWidth = (short)(inRect.getRight() - inRect.getLeft() - 50 - 2);
    if (isFrontTab) {
      maxWidth -= 15;
    }
    VarParameter parameter_9 = new VarParameter<>(theTitle);
    TruncateUnicodeToWidth(maxWidth, parameter_9);
    String truncatedTitle = (String)parameter_9.Value;
    short sWidth = (short)GetUnicodeWidth(truncatedTitle);
    if (isFrontTab) {
      sWidth += 20;
    }
    drawPt.h = (inRect.getRight() + inRect.getLeft() - sWidth) / 2;
    drawPt.v = inRect.getTop() + 15;
    __Global.AddEmbossShadow(this, false, false);
    DrawUnicodeAtPt(truncatedTitle, (Point)drawPt.clone(), 0.0);
    RemoveDropShadow();
    SetCGCoordMode(false);
    UpdateCGContext(false);
    RestoreRenderState();
  }

  void drawIndividualClassicTab(Rect inRect, GradientInfo gradInfo) {
    UpdateCGContext(false);
  }

  /**
   * Fills the pane rectangle with a gradient whose two ends are color reference 2 dimmed by 3.9,
   * inside a save and restore pair.
   */
  public void DrawTabPane(
    OTColor activeZoneColor,
    Rect boundsRect,
    boolean tabsAreVisible,
    boolean tabControlIsActive,
    boolean isFrontWindow,
    boolean isOnlyZone) {
    new Rect();
    OTColor inColor = new OTColor();
    GradientInfo gradInfo = new GradientInfo();
    Rect fillRect = boundsRect != null ? (Rect)boundsRect.clone() : boundsRect;
    SaveRenderState();
    UpdateCGContext(true);
    short arg = 2;
    VarParameter parameter = new VarParameter<>(inColor);
    __Global.ColorRefToDimColor(arg, 3.9F, parameter);
    inColor = (OTColor)parameter.Value;
    Rect arg_3 = fillRect != null ? (Rect)fillRect.clone() : fillRect;
    OTColor temp = inColor != null ? (OTColor)inColor.clone() : inColor;
    VarParameter parameter_2 = new VarParameter<>(gradInfo);
    __Global.InitVertGradient(arg_3, temp, parameter_2);
    gradInfo = (GradientInfo)parameter_2.Value;
    VarParameter parameter_3 = new VarParameter<>(gradInfo.botRightColor);
    __Global.ColorRefToDimColor(arg, 3.9F, parameter_3);
    gradInfo.botRightColor = (OTColor)parameter_3.Value;
    __Global.DrawGradient(gradInfo != null ? (GradientInfo)gradInfo.clone() : gradInfo, this);
    UpdateCGContext(false);
    RestoreRenderState();
  }

  public void DrawTabPaneDivider(
    Rect boundsRect,
    boolean frontTabVisible,
    short frontTabH,
    short frontTabWidth) {
    OTColor edgeColor = new OTColor();
    float startX;
    float frontTabX;
    float shadowOffset;
    float stopX;
    float shadowBlur;
    float rightX;
    float yPos;
    float shadowAlpha;
    startX = (float)(boundsRect.getLeft() * 1.0);
    frontTabX = (float)(startX + frontTabH * 1.0 + 1.0);
    rightX = (float)(boundsRect.getRight() * 1.0);
    yPos = (float)(boundsRect.getBottom() * 1.0 - 5);
    SaveRenderState();
    VarParameter parameter = new VarParameter<>(edgeColor);
    __Global.SetOTColorRGB(parameter, zenroVio.__Global.TRUNC(32767.5),
                             zenroVio.__Global.TRUNC(32767.5),
                             zenroVio.__Global.TRUNC(32767.5));
    edgeColor = (OTColor)parameter.Value;
    SetForeColor(edgeColor != null ? (OTColor)edgeColor.clone() : edgeColor);
    if (frontTabVisible) {
      shadowBlur = 2.5F;
      shadowAlpha = 0.2F;
    } else {
      shadowBlur = 1.5F;
      shadowAlpha = 0.1F;
    }
    shadowOffset = 1;
    SetDropShadow(0.0F, shadowOffset, shadowBlur, shadowAlpha);
    if (frontTabVisible) {
      stopX = frontTabX - 7;
      DoMoveTo(startX, yPos);
      DoLineTo(stopX, yPos);
      startX = (float)(stopX + frontTabWidth * 1.0 + 14.0 - 1.0);
      stopX = rightX;
      DoMoveTo(startX, yPos);
      DoLineTo(stopX, yPos);
    }
    else {
      stopX = rightX;
      DoMoveTo(startX, yPos);
      DoLineTo(stopX, yPos);
    }
    RemoveDropShadow();
    RestoreRenderState();
  }

  /**
   * Returns the shared metaclass, through which code holding only a TObject can create renderers.
   */
  @Override
  public TObject.MetaClass GetMetaClass() {
    return TRender.MetaClass.Instance;
  }

  /**
   * Singleton metaclass. new__2, new_ and new__3 call the three constructors, and ActualType
   * reports TRender.
   */
  public static class MetaClass extends TObject.MetaClass {
    public static final TRender.MetaClass Instance = new TRender.MetaClass();

    protected MetaClass() {
    }

    @Override
    public Class ActualType() {
      return TRender.class;
    }

    @Override
    public Object new__2() {
      return new TRender();
    }

    public Object new_(Object theWindowRef) {
      return new TRender(theWindowRef);
    }

    public Object new__3(TAccordWindow theAccordWindow, boolean onSheetWindow) {
      return new TRender(theAccordWindow, onSheetWindow);
    }
  }
}
