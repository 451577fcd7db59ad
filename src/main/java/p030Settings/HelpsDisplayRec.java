/*
 * Holds one set of text-display settings: a font name, a size, numeric colour codes, two style
 * bytes, a leading value, two hide flags, four custom RGB colours and three reserved ints. The
 * constructor gives every field a default. It takes the font from GetSystemDefaultFont and all
 * four custom colours from the black colour returned by GetBlackColor. DuplicateThyself builds a
 * fresh default record and then overwrites each field from this one. CompareSame checks exactly
 * the fields that DuplicateThyself copies.
 */
package p030Settings;

import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import zenroVio.RGBColor;

public class HelpsDisplayRec {
  /**
   * The name buffers are 32 bytes, but every conversion in this class passes 31 as the limit. The
   * constructor and DuplicateThyself replace this array with the one StrToByteArray returns.
   */
  public byte[] fFontName = new byte[32];
  /**
   * The size and colour fields are plain numeric codes. This class only sets, copies and compares
   * them as raw values and never interprets them.
   */
  public short fFontSize;
  public short fTextColor;
  public short fHitsColor;
  public short fHyperColor;
  public short fHyperPictDisplay;
  /**
   * The style bytes are narrowed with a cast from GetStyleParameter's result, so only its low 8
   * bits are kept.
   */
  public byte fHitsStyle;
  public short fPaneColor;
  public byte fHyperStyle;
  public short fPercentLeading;  // e.g., 30%
  public boolean hideWdHilite;
  public boolean fHidePageNumbers;
  /**
   * Each custom colour starts as a new RGBColor, but the constructor replaces it with the result
   * of OTColorToRGB.
   */
  public RGBColor fCustomTextColor = new RGBColor();
  public RGBColor fCustomHitsColor = new RGBColor();
  public RGBColor fCustomHyperColor = new RGBColor();
  public RGBColor fCustomPaneColor = new RGBColor();
  public byte[] fDefaultHyperName = new byte[32];
  public byte[] fSecondDefaultHyperName = new byte[32];
  /**
   * The reserved ints are copied and compared like real settings, so a nonzero value in any slot
   * makes two records differ.
   */
  public int[] fReserved_0Base = new int[3];

  /**
   * Each construction calls GetSystemDefaultFont, GetStyleParameter and GetBlackColor. That
   * includes the construction inside DuplicateThyself.
   */
  public HelpsDisplayRec() {
    OTColor black = new OTColor();
    String tStr = null;

    zenroVio.__Global.SetByteArrayEmpty(fDefaultHyperName, 31);
    zenroVio.__Global.SetByteArrayEmpty(fSecondDefaultHyperName, 31);
    fPercentLeading=30;
    // GetSystemDefaultFont returns its result through a VarParameter, so the name must be read
    // back from fontParam.Value after the call. tStr is null going in.
    VarParameter<String> fontParam = new VarParameter<>(tStr);
    lanroRo.__Global.GetSystemDefaultFont(fontParam);
    tStr = fontParam.Value;
    fFontName = zenroVio.__Global.StrToByteArray(tStr, 31);
    fFontSize=4;
    fPaneColor=1;
    fHyperColor=18;
    fTextColor=1;
    fHitsColor=3;
    fHyperPictDisplay=5;
    fHitsStyle=(byte)lanroRo.__Global.GetStyleParameter((short)1);
    fHyperStyle=(byte)lanroRo.__Global.GetStyleParameter((short)4);
    hideWdHilite=false;
    fHidePageNumbers=false;
    {
      // The black colour is fetched once through a VarParameter and then converted separately for
      // each of the four custom colour fields.
      VarParameter<OTColor> colorParam = new VarParameter<>(black);
      lanroRo.__Global.GetBlackColor(colorParam);
      black=colorParam.Value;
      fCustomTextColor=lanroRo.__Global.OTColorToRGB(black);
      fCustomHitsColor=lanroRo.__Global.OTColorToRGB(black);
      fCustomHyperColor=lanroRo.__Global.OTColorToRGB(black);
      fCustomPaneColor=lanroRo.__Global.OTColorToRGB(black);
    }
    // i runs from 1 to 3 and writes index i-1, which covers slots 0 to 2.
    for (int i=1;i<=3;i += 1) fReserved_0Base[i-1]=0;
  }

/**
 * The new record's constructor first runs the full default setup, including the system lookups.
 * Every field is then overwritten, so none of those defaults survive in the result.
 */
public HelpsDisplayRec DuplicateThyself() {
  HelpsDisplayRec DuplicateThyself=null;

  HelpsDisplayRec newHelpsDisplayRec;
  int iCntr;

  newHelpsDisplayRec=new HelpsDisplayRec();
  // Each name is converted to a string and back, both with the 31 limit, rather than having its
  // array reference assigned.
  newHelpsDisplayRec.fFontName = zenroVio.__Global.StrToByteArray(zenroVio.__Global.StrXXTypeToString(this.fFontName, 31), 31);
  newHelpsDisplayRec.fDefaultHyperName = zenroVio.__Global.StrToByteArray(zenroVio.__Global.StrXXTypeToString(this.fDefaultHyperName, 31), 31);
  newHelpsDisplayRec.fSecondDefaultHyperName = zenroVio.__Global.StrToByteArray(zenroVio.__Global.StrXXTypeToString(this.fSecondDefaultHyperName, 31), 31);
  // Masking a short with 0xffff and casting back to short leaves the value unchanged. For example,
  // -1 becomes 65535 as an int and is -1 again after the cast.
  newHelpsDisplayRec.fFontSize=(short)(this.fFontSize&0xffff);
  newHelpsDisplayRec.fTextColor=(short)(this.fTextColor&0xffff);
  newHelpsDisplayRec.fHitsColor=(short)(this.fHitsColor&0xffff);
  newHelpsDisplayRec.fHyperColor=(short)(this.fHyperColor&0xffff);
  newHelpsDisplayRec.fHyperPictDisplay=(short)(this.fHyperPictDisplay&0xffff);
  newHelpsDisplayRec.fHitsStyle=this.fHitsStyle;
  newHelpsDisplayRec.fPaneColor=(short)(this.fPaneColor&0xffff);
  newHelpsDisplayRec.fHyperStyle=this.fHyperStyle;
  newHelpsDisplayRec.fPercentLeading=(short)(this.fPercentLeading&0xffff);
  newHelpsDisplayRec.hideWdHilite=this.hideWdHilite;
  newHelpsDisplayRec.fHidePageNumbers=this.fHidePageNumbers;
  // A custom colour is cloned when it is non-null, and a null colour is copied as null.
  newHelpsDisplayRec.fCustomTextColor=((this.fCustomTextColor == null)?null:((RGBColor)this.fCustomTextColor.clone()));
  newHelpsDisplayRec.fCustomHitsColor=((this.fCustomHitsColor == null)?null:((RGBColor)this.fCustomHitsColor.clone()));
  newHelpsDisplayRec.fCustomHyperColor=((this.fCustomHyperColor == null)?null:((RGBColor)this.fCustomHyperColor.clone()));
  newHelpsDisplayRec.fCustomPaneColor=((this.fCustomPaneColor == null)?null:((RGBColor)this.fCustomPaneColor.clone()));
  for (iCntr=0;iCntr<=2;iCntr += 1)
    newHelpsDisplayRec.fReserved_0Base[iCntr]=this.fReserved_0Base[iCntr];
  DuplicateThyself=newHelpsDisplayRec;
  return DuplicateThyself;
}

/**
 * Returns true only when every field matches, and returns false at the first difference. A null
 * argument or a null custom colour on either side throws a NullPointerException when its fields
 * are read.
 */
public boolean CompareSame(HelpsDisplayRec newHelpsDisplayRec) {
  boolean CompareSame=false;

  int iCntr;
  String myStr1;
  String myStr2;

  CompareSame=false;
  // The names are compared as strings built with the 31 limit, using String.compareTo. The
  // comparison is therefore exact and case-sensitive.
  myStr1 = zenroVio.__Global.StrXXTypeToString(this.fFontName, 31);
  myStr2 = zenroVio.__Global.StrXXTypeToString(newHelpsDisplayRec.fFontName, 31);
  if (myStr1.compareTo(myStr2) != 0) {CompareSame=false;return CompareSame;}
  myStr1 = zenroVio.__Global.StrXXTypeToString(this.fDefaultHyperName, 31);
  myStr2 = zenroVio.__Global.StrXXTypeToString(newHelpsDisplayRec.fDefaultHyperName, 31);
  if (myStr1.compareTo(myStr2) != 0) {CompareSame=false;return CompareSame;}
  myStr1 = zenroVio.__Global.StrXXTypeToString(this.fSecondDefaultHyperName, 31);
  myStr2 = zenroVio.__Global.StrXXTypeToString(newHelpsDisplayRec.fSecondDefaultHyperName, 31);
  if (myStr1.compareTo(myStr2) != 0) {CompareSame=false;return CompareSame;}
  if ((newHelpsDisplayRec.fFontSize)!=(this.fFontSize)) {CompareSame=false;return CompareSame;}
  if (newHelpsDisplayRec.fTextColor!=this.fTextColor) {CompareSame=false;return CompareSame;}
  if (newHelpsDisplayRec.fHitsColor!=this.fHitsColor) {CompareSame=false;return CompareSame;}
  if (newHelpsDisplayRec.fHyperColor!=this.fHyperColor) {CompareSame=false;return CompareSame;}
  if (newHelpsDisplayRec.fHyperPictDisplay!=this.fHyperPictDisplay) {CompareSame=false;return CompareSame;}
  if (newHelpsDisplayRec.fHitsStyle!=this.fHitsStyle) {CompareSame=false;return CompareSame;}
  if (newHelpsDisplayRec.fPaneColor!=this.fPaneColor) {CompareSame=false;return CompareSame;}
  if (newHelpsDisplayRec.fHyperStyle!=this.fHyperStyle) {CompareSame=false;return CompareSame;}
  if (newHelpsDisplayRec.fPercentLeading!=this.fPercentLeading) {CompareSame=false;return CompareSame;}
  if (newHelpsDisplayRec.hideWdHilite!=this.hideWdHilite) {CompareSame=false;return CompareSame;}
  if (newHelpsDisplayRec.fHidePageNumbers!=this.fHidePageNumbers) {CompareSame=false;return CompareSame;}
  // Each RGB component is masked to its low 16 bits on both sides before the comparison.
  if ((newHelpsDisplayRec.fCustomTextColor.red&0xffff)!=(this.fCustomTextColor.red&0xffff)) {CompareSame=false;return CompareSame;}
  if ((newHelpsDisplayRec.fCustomTextColor.green&0xffff)!=(this.fCustomTextColor.green&0xffff)) {CompareSame=false;return CompareSame;}
  if ((newHelpsDisplayRec.fCustomTextColor.blue&0xffff)!=(this.fCustomTextColor.blue&0xffff)) {CompareSame=false;return CompareSame;}
  if ((newHelpsDisplayRec.fCustomHitsColor.red&0xffff)!=(this.fCustomHitsColor.red&0xffff)) {CompareSame=false;return CompareSame;}
  if ((newHelpsDisplayRec.fCustomHitsColor.green&0xffff)!=(this.fCustomHitsColor.green&0xffff)) {CompareSame=false;return CompareSame;}
  if ((newHelpsDisplayRec.fCustomHitsColor.blue&0xffff)!=(this.fCustomHitsColor.blue&0xffff)) {CompareSame=false;return CompareSame;}
  if ((newHelpsDisplayRec.fCustomHyperColor.red&0xffff)!=(this.fCustomHyperColor.red&0xffff)) {CompareSame=false;return CompareSame;}
  if ((newHelpsDisplayRec.fCustomHyperColor.green&0xffff)!=(this.fCustomHyperColor.green&0xffff)) {CompareSame=false;return CompareSame;}
  if ((newHelpsDisplayRec.fCustomHyperColor.blue&0xffff)!=(this.fCustomHyperColor.blue&0xffff)) {CompareSame=false;return CompareSame;}
  if ((newHelpsDisplayRec.fCustomPaneColor.red&0xffff)!=(this.fCustomPaneColor.red&0xffff)) {CompareSame=false;return CompareSame;}
  if ((newHelpsDisplayRec.fCustomPaneColor.green&0xffff)!=(this.fCustomPaneColor.green&0xffff)) {CompareSame=false;return CompareSame;}
  if ((newHelpsDisplayRec.fCustomPaneColor.blue&0xffff)!=(this.fCustomPaneColor.blue&0xffff)) {CompareSame=false;return CompareSame;}
  // The reserved slots are compared at indexes 0 to 2.
  for (iCntr=0;iCntr<=2;iCntr += 1)
    if (newHelpsDisplayRec.fReserved_0Base[iCntr]!=this.fReserved_0Base[iCntr]) {
      {CompareSame=false;return CompareSame;}
    }
  CompareSame=true;
  return CompareSame;
}

}
