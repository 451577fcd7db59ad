/*
 * Holds the display settings for verse text and references: fonts, sizes, color indices with
 * custom RGB colors, styles and on/off flags. The constructor fills in defaults, DuplicateThyself
 * makes a copy, and CompareSame checks equality field by field against another record. Font names
 * are byte strings handled with a 31-character limit. Copying and comparing treat the four custom
 * colors by value rather than by reference, so a field added here must also be added to both
 * methods to keep them in step.
 */
package p030Settings;

import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import zenroVio.RGBColor;

public class VerseDisplayRec {
  public short fFontSize;
  public byte[] fFontName = new byte[32];
  public short fRefFontSize;
  public byte[] fRefFontName = new byte[32];
  public short fVerseDisplay;
  public short fRefDisplay;
  public short fTextColor;
  public RGBColor fCustomTextColor = new RGBColor();
  public short fHitsColor;
  public RGBColor fCustomHitsColor = new RGBColor();
  public short fRefColor;
  public RGBColor fCustomRefColor = new RGBColor();
  public short fPaneColor;
  public RGBColor fCustomPaneColor = new RGBColor();
  public short fRefSuperScriptOffset;
  public boolean fUseDecimalDivider;
  public boolean fUseNativeBookName;
  public short fPercentLeading;
  public boolean fSuppressSuperscripts;
  public boolean fRemoveGkHebSpaces;
  public int fReserved;
  public boolean fHideVerseHilite;
  public boolean fHideWordHilite;
  public boolean fHideRedLetter;
  public boolean fDisablePoetry;
  public byte fRefStyle;
  public short fIFiller;
  public byte fHitsStyle;
  public boolean fShowBkAbbrev;
  public boolean fShowTextInRef;

  public VerseDisplayRec() {
    // This is only a placeholder. GetBlackColor fills it through a VarParameter below, and the
    // custom colors are derived from the result.
    OTColor aColor = new OTColor();
    fFontSize = 2;
    // Both font names are stored as byte strings with a 31-character limit, the same limit used
    // when they are read back in DuplicateThyself and CompareSame.
    fFontName = zenroVio.__Global.StrToStrXX("Helvetica", 31);
    fRefFontSize = 1;
    fRefFontName = zenroVio.__Global.StrToStrXX("Helvetica", 31);
    fVerseDisplay = 1;
    fRefDisplay = 2;
    // The style value is narrowed to a byte, so only its low 8 bits are kept. fHitsStyle below
    // gets the same default.
    fRefStyle = (byte)lanroRo.__Global.GetStyleParameter(1);
    fRefSuperScriptOffset = 1;
    fPercentLeading = 20;
    fRefColor = 18;
    fTextColor = 0;
    // Only the custom text color is set component by component here. The other three custom colors
    // are replaced wholesale from the black color below.
    fCustomTextColor.red = 0;
    fCustomTextColor.green = 0;
    fCustomTextColor.blue = 0;
    fHitsStyle = (byte)lanroRo.__Global.GetStyleParameter(1);
    fShowBkAbbrev = true;
    fShowTextInRef = false;
    fHitsColor = 3;
    fPaneColor = 0;
    fUseDecimalDivider = false;
    fUseNativeBookName = false;
    fSuppressSuperscripts = false;
    fRemoveGkHebSpaces = false;
    fHideVerseHilite = false;
    fHideWordHilite = false;
    fHideRedLetter = false;
    fDisablePoetry = false;
    // GetBlackColor writes through the VarParameter, so aColor must be reassigned from Value
    // before use. A null aColor is passed to OTColorToRGB unchanged.
    VarParameter tmpColor = new VarParameter<OTColor>(aColor);
    lanroRo.__Global.GetBlackColor(tmpColor);
    aColor = (OTColor)tmpColor.Value;
    // Each of the three fields gets a clone from its own conversion call rather than one shared
    // object, so each custom color is assigned a distinct value.
    RGBColor tmpRGB = lanroRo.__Global.OTColorToRGB((aColor != null)?((OTColor)aColor.clone()):(aColor));
    fCustomHitsColor = (tmpRGB != null)?((RGBColor)tmpRGB.clone()):(tmpRGB);
    tmpRGB = lanroRo.__Global.OTColorToRGB((aColor != null)?((OTColor)aColor.clone()):(aColor));
    fCustomRefColor = (tmpRGB != null)?((RGBColor)tmpRGB.clone()):(tmpRGB);
    tmpRGB = lanroRo.__Global.OTColorToRGB((aColor != null)?((OTColor)aColor.clone()):(aColor));
    fCustomPaneColor = (tmpRGB != null)?((RGBColor)tmpRGB.clone()):(tmpRGB);
    // These filler and reserved fields are part of CompareSame, so they are zeroed to make default
    // records compare equal.
    fIFiller = 0;
    fReserved = 0;
  }

  /**
   * Starts from a default-constructed record and then overwrites every one of the thirty fields
   * with this record's values. The defaults from the constructor therefore never survive into the
   * result.
   */
  public VerseDisplayRec DuplicateThyself() {
    VerseDisplayRec result = new VerseDisplayRec();
    // Font names are decoded to a string and rebuilt into a byte array instead of being assigned
    // by reference. Characters beyond 31 are dropped in the round trip.
    result.fFontName = zenroVio.__Global.StrToByteArray(zenroVio.__Global.StrXXTypeToString(fFontName, 31), 31);
    result.fRefFontName = zenroVio.__Global.StrToByteArray(zenroVio.__Global.StrXXTypeToString(fRefFontName, 31), 31);
    result.fFontSize = (short)this.fFontSize;
    result.fRefFontSize = (short)this.fRefFontSize;
    result.fVerseDisplay = (short)this.fVerseDisplay;
    result.fRefDisplay = (short)this.fRefDisplay;
    result.fTextColor = (short)this.fTextColor;
    result.fHitsColor = (short)this.fHitsColor;
    result.fRefColor = (short)this.fRefColor;
    result.fPaneColor = (short)this.fPaneColor;
    result.fRefSuperScriptOffset = (short)this.fRefSuperScriptOffset;
    result.fUseDecimalDivider = this.fUseDecimalDivider;
    result.fUseNativeBookName = this.fUseNativeBookName;
    result.fPercentLeading = (short)this.fPercentLeading;
    result.fSuppressSuperscripts = this.fSuppressSuperscripts;
    result.fRemoveGkHebSpaces = this.fRemoveGkHebSpaces;
    result.fReserved = this.fReserved;
    result.fHideVerseHilite = this.fHideVerseHilite;
    result.fHideWordHilite = this.fHideWordHilite;
    result.fHideRedLetter = this.fHideRedLetter;
    result.fDisablePoetry = this.fDisablePoetry;
    result.fRefStyle = (byte)this.fRefStyle;
    result.fIFiller = (short)this.fIFiller;
    result.fHitsStyle = (byte)this.fHitsStyle;
    result.fShowBkAbbrev = this.fShowBkAbbrev;
    result.fShowTextInRef = this.fShowTextInRef;
    // Custom colors are cloned when non-null. A null color here stays null in the copy rather than
    // being reset to the constructor default.
    result.fCustomTextColor = ((this.fCustomTextColor != null)?((RGBColor)this.fCustomTextColor.clone()):(this.fCustomTextColor));
    result.fCustomHitsColor = ((this.fCustomHitsColor != null)?((RGBColor)this.fCustomHitsColor.clone()):(this.fCustomHitsColor));
    result.fCustomRefColor = ((this.fCustomRefColor != null)?((RGBColor)this.fCustomRefColor.clone()):(this.fCustomRefColor));
    result.fCustomPaneColor = ((this.fCustomPaneColor != null)?((RGBColor)this.fCustomPaneColor.clone()):(this.fCustomPaneColor));
    return result;
  }

  /**
   * Returns true only when every field matches, checking in order and returning false at the first
   * difference. For example, two records that differ only in fPercentLeading (20 vs 30) pass every
   * earlier check and fail at that comparison. The argument and the four custom colors on both
   * sides must be non-null, or a field access throws NullPointerException.
   */
  public boolean CompareSame(VerseDisplayRec newVerseDisplayRec) {
    boolean result = false;
    // Font names are compared as decoded strings of up to 31 characters, so bytes past that limit
    // cannot cause a mismatch.
    String myStr1 = zenroVio.__Global.StrXXTypeToString(this.fFontName, 31);
    String myStr2 = zenroVio.__Global.StrXXTypeToString(newVerseDisplayRec.fFontName, 31);
    // String.compareTo is case-sensitive, so "Helvetica" and "helvetica" count as different fonts.
    if (myStr1.compareTo(myStr2) != 0) {
      return result;
    }
    myStr1 = zenroVio.__Global.StrXXTypeToString(this.fRefFontName, 31);
    myStr2 = zenroVio.__Global.StrXXTypeToString(newVerseDisplayRec.fRefFontName, 31);
    if (myStr1.compareTo(myStr2) != 0) {
      return result;
    }
    if (newVerseDisplayRec.fFontSize != this.fFontSize) {
      return result;
    }
    if (newVerseDisplayRec.fRefFontSize != this.fRefFontSize) {
      return result;
    }
    if (newVerseDisplayRec.fVerseDisplay != this.fVerseDisplay) {
      return result;
    }
    if (newVerseDisplayRec.fRefDisplay != this.fRefDisplay) {
      return result;
    }
    if (newVerseDisplayRec.fTextColor != this.fTextColor) {
      return result;
    }
    if (newVerseDisplayRec.fHitsColor != this.fHitsColor) {
      return result;
    }
    if (newVerseDisplayRec.fRefColor != this.fRefColor) {
      return result;
    }
    if (newVerseDisplayRec.fPaneColor != this.fPaneColor) {
      return result;
    }
    if (newVerseDisplayRec.fRefSuperScriptOffset != this.fRefSuperScriptOffset) {
      return result;
    }
    if (newVerseDisplayRec.fUseDecimalDivider != this.fUseDecimalDivider) {
      return result;
    }
    if (newVerseDisplayRec.fUseNativeBookName != this.fUseNativeBookName) {
      return result;
    }
    if (newVerseDisplayRec.fPercentLeading != this.fPercentLeading) {
      return result;
    }
    if (newVerseDisplayRec.fSuppressSuperscripts != this.fSuppressSuperscripts) {
      return result;
    }
    if (newVerseDisplayRec.fRemoveGkHebSpaces != this.fRemoveGkHebSpaces) {
      return result;
    }
    // Reserved and filler fields take part in the comparison too, so any value written into them
    // makes otherwise equal records differ.
    if (newVerseDisplayRec.fReserved != this.fReserved) {
      return result;
    }
    if (newVerseDisplayRec.fHideVerseHilite != this.fHideVerseHilite) {
      return result;
    }
    if (newVerseDisplayRec.fHideWordHilite != this.fHideWordHilite) {
      return result;
    }
    if (newVerseDisplayRec.fHideRedLetter != this.fHideRedLetter) {
      return result;
    }
    if (newVerseDisplayRec.fDisablePoetry != this.fDisablePoetry) {
      return result;
    }
    if (newVerseDisplayRec.fRefStyle != this.fRefStyle) {
      return result;
    }
    if (newVerseDisplayRec.fIFiller != this.fIFiller) {
      return result;
    }
    if (newVerseDisplayRec.fHitsStyle != this.fHitsStyle) {
      return result;
    }
    if (newVerseDisplayRec.fShowBkAbbrev != this.fShowBkAbbrev) {
      return result;
    }
    if (newVerseDisplayRec.fShowTextInRef != this.fShowTextInRef) {
      return result;
    }
    // Custom colors are compared component by component, not by reference, so a record made by
    // DuplicateThyself compares equal to its source even though its colors are separate clones.
    if (newVerseDisplayRec.fCustomTextColor.red != this.fCustomTextColor.red) {
      return result;
    }
    if (newVerseDisplayRec.fCustomTextColor.green != this.fCustomTextColor.green) {
      return result;
    }
    if (newVerseDisplayRec.fCustomTextColor.blue != this.fCustomTextColor.blue) {
      return result;
    }
    if (newVerseDisplayRec.fCustomHitsColor.red != this.fCustomHitsColor.red) {
      return result;
    }
    if (newVerseDisplayRec.fCustomHitsColor.green != this.fCustomHitsColor.green) {
      return result;
    }
    if (newVerseDisplayRec.fCustomHitsColor.blue != this.fCustomHitsColor.blue) {
      return result;
    }
    if (newVerseDisplayRec.fCustomRefColor.red != this.fCustomRefColor.red) {
      return result;
    }
    if (newVerseDisplayRec.fCustomRefColor.green != this.fCustomRefColor.green) {
      return result;
    }
    if (newVerseDisplayRec.fCustomRefColor.blue != this.fCustomRefColor.blue) {
      return result;
    }
    if (newVerseDisplayRec.fCustomPaneColor.red != this.fCustomPaneColor.red) {
      return result;
    }
    if (newVerseDisplayRec.fCustomPaneColor.green != this.fCustomPaneColor.green) {
      return result;
    }
    if (newVerseDisplayRec.fCustomPaneColor.blue != this.fCustomPaneColor.blue) {
      return result;
    }
    result = true;
    return result;
  }
}
