/*
 * Holds one style run for text: the font, size, face bits, color and flags that take effect at a
 * starting character offset. The constructor fills defaults: the system edit font, size 12, and a
 * color derived from color reference 1. GetFromByteBuffer and SetToByteBuffer walk the same
 * fourteen fields in the same order and with the same widths, and each step moves a shared
 * baseOffset forward. Any change to one method's field list or order must be made in the other
 * too, or stored records will no longer read back. FixStyleAfterCharInsertOK keeps the start
 * offset in step with text edits, and the nested MetaClass lets record code create instances
 * without naming this class.
 */
package sybeVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import zenroVio.RGBColor;

import caltaNex.TRecord;

import lanroRo.TByteBuffer;

/**
 * Overrides the TRecord hooks for copying, byte-buffer storage, debug text and metaclass lookup,
 * so a style run can be handled like any other record.
 */
public class TStyleInfoRec extends TRecord {
  
  
  /**
   * Character offset where this style starts. FixStyleAfterCharInsertOK changes only this field,
   * and it is stored as a long int.
   */
  public int stStartChar;
  public short stHeight;
  public short stAscent;
  /**
   * Font name. It is stored as a string field with the fixed size argument 32 in both directions,
   * and it defaults to the system edit font.
   */
  public String stFontName;
  public short stSize;
  /**
   * Face flags kept in one byte. DebugDescription prints them as eight binary digits, so each bit
   * reads as a separate flag.
   */
  public byte stFace;
  public boolean stRev;
  public boolean stIsRef;
  /**
   * Every assignment in this class goes through clone(), so two records never share one RGBColor
   * instance.
   */
  public RGBColor stColor;
  public short stSuperScript;
  public int stStyleID;
  public boolean stUseSmallCaps;
  public boolean stIsTitle;
  public boolean stForceUnicode;
  
  
  /**
   * Builds a record with display defaults and then runs the base initialization. Every new record,
   * including each copy made by CloneObj, pays for the font and color lookups here.
   */
  public TStyleInfoRec() {
    stColor = new RGBColor();

    // The lookup below overwrites this fresh OTColor, which serves only as the initial value of
    // the by-reference holder.
    OTColor theColor = new OTColor();
    stStartChar = 0;
    {
      short s = (short) 0;
      stHeight = s;
      stAscent = s;
    }
    {
      // VarParameter stands in for a by-reference argument. The callee writes the font name into
      // Value, and the code copies it back into the field.
      VarParameter<String> localStFontName = new VarParameter<String>(stFontName);
      lanroRo.__Global.GetSystemEditDefaultFont(localStFontName);
      stFontName = localStFontName.Value;
    }
    stSize = (short) 12;
    stFace = (byte) 0;
    stRev = false;
    stIsRef = false;
    {
      VarParameter<OTColor> localTheColor = new VarParameter<OTColor>(theColor);
      // Converts color reference 1 into an OTColor through the holder. The result is read back
      // from Value, and the cast restores the static type.
      lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short) 1, localTheColor);
      theColor = (OTColor) localTheColor.Value;
    }
    {
      // Both the argument and the result are cloned, so stColor is not tied to theColor or to the
      // converter's returned object. A null passes through unchanged.
      RGBColor color = lanroRo.__Global.OTColorToRGB(theColor != null ? (OTColor) theColor.clone() : theColor);
      stColor = color != null ? (RGBColor) color.clone() : color;
    }
    stSuperScript = (short) 0;
    stStyleID = 0;
    stUseSmallCaps = false;
    stIsTitle = false;
    stForceUnicode = false;
    // Runs the base record initialization only after every field has its default.
    ITRecord();
  }
  
  /**
   * Starts from a default-constructed record and overwrites every field. The font name String is
   * shared because strings are immutable. The color is cloned, so editing the copy's color leaves
   * this record unchanged.
   */
  public TRecord CloneObj() {
    TStyleInfoRec newRec;
    newRec = new TStyleInfoRec();
    newRec.stStartChar = this.stStartChar;
    newRec.stHeight = (short) this.stHeight;
    newRec.stAscent = (short) this.stAscent;
    newRec.stFontName = this.stFontName;
    newRec.stSize = (short) this.stSize;
    newRec.stFace = (byte) this.stFace;
    newRec.stRev = this.stRev;
    newRec.stIsRef = this.stIsRef;
    {
      RGBColor color = this.stColor;
      newRec.stColor = color != null ? (RGBColor) color.clone() : color;
    }
    newRec.stSuperScript = (short) this.stSuperScript;
    newRec.stStyleID = this.stStyleID;
    newRec.stUseSmallCaps = this.stUseSmallCaps;
    newRec.stIsTitle = this.stIsTitle;
    newRec.stForceUnicode = this.stForceUnicode;
    return newRec;
  }
  
  /**
   * Reads the fields in their stored order, starting at baseOffset, and leaves baseOffset just
   * past the last one. Each reader gets its own offset holder and returns success. The offset is
   * copied back whether or not the read succeeded, while a field is overwritten only on success. A
   * failed field therefore keeps its earlier value, such as a constructor default, and the reads
   * after it still continue from the returned offset.
   */
  public void GetFromByteBuffer(TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian) {
    byte byteHold;
    short shortHold;
    int longHold;
    String stringHold;
    RGBColor rgbColorHold;
    boolean boolHold;
    TByteBuffer byteBuffer = null;
    byteHold = 0;
    shortHold = 0;
    longHold = 0;
    stringHold = null;
    rgbColorHold = new RGBColor();
    boolHold = false;
    // A buffer that is not a TByteBuffer turns into null here, and that null goes to the readers
    // as it is.
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    // The hold variables seed each reference holder. longHold is reused for stStyleID, shortHold
    // for the four short fields and boolHold for the five flags, so a later seed is the value of
    // the previous field of that type.
    VarParameter<Integer> stStartCharRef = new VarParameter<Integer>((Integer) longHold);
    {
      VarParameter<Integer> stStartCharOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      boolean stStartCharOk = p030Settings.__Global.GetLongIntValueOK(byteBuffer, doEndian, stStartCharRef, stStartCharOffsetRef);
      longHold = (Integer) stStartCharRef.Value;
      // Copied back before the success test, so the next field reads from the offset this reader
      // returned even when this read failed.
      baseOffset.Value = ((Integer) stStartCharOffsetRef.Value).intValue();
      {
        // The field changes only on success; otherwise it keeps what it held before this call.
        if (stStartCharOk) {
          this.stStartChar = longHold;
        }
      }
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    VarParameter<Short> stHeightRef = new VarParameter<Short>((Short) shortHold);
    {
      VarParameter<Integer> stHeightOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      // Short fields go through GetIntValueOK with doEndian, the same call used for ascent, size
      // and superscript.
      boolean stHeightOk = p030Settings.__Global.GetIntValueOK(byteBuffer, doEndian, stHeightRef, stHeightOffsetRef);
      shortHold = (Short) stHeightRef.Value;
      baseOffset.Value = ((Integer) stHeightOffsetRef.Value).intValue();
      {
        if (stHeightOk) {
          this.stHeight = (short) shortHold;
        }
      }
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    VarParameter<Short> stAscentRef = new VarParameter<Short>((Short) shortHold);
    {
      VarParameter<Integer> stAscentOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      boolean stAscentOk = p030Settings.__Global.GetIntValueOK(byteBuffer, doEndian, stAscentRef, stAscentOffsetRef);
      shortHold = (Short) stAscentRef.Value;
      baseOffset.Value = ((Integer) stAscentOffsetRef.Value).intValue();
      {
        if (stAscentOk) {
          this.stAscent = (short) shortHold;
        }
      }
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    VarParameter<String> stFontNameRef = new VarParameter<String>((String) stringHold);
    {
      VarParameter<Integer> stFontNameOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      // The font name is read with the same fixed size argument 32 that SetToByteBuffer writes,
      // and without the doEndian flag.
      boolean stFontNameOk = p030Settings.__Global.GetStrValueOK$SN29p010TargetUtility$TByteBufferN17java$lang$IntegerN34RemObjects$Elements$System$LongIntBN16java$lang$StringN33RemObjects$Elements$System$StringN12MacTypes$StrBN17java$lang$IntegerN34RemObjects$Elements$System$LongInt(byteBuffer, 32, stFontNameRef, stFontNameOffsetRef);
      stringHold = stFontNameRef.Value;
      baseOffset.Value = ((Integer) stFontNameOffsetRef.Value).intValue();
      {
        if (stFontNameOk) {
          this.stFontName = stringHold;
        }
      }
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    VarParameter<Short> stSizeRef = new VarParameter<Short>((Short) shortHold);
    {
      VarParameter<Integer> stSizeOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      boolean stSizeOk = p030Settings.__Global.GetIntValueOK(byteBuffer, doEndian, stSizeRef, stSizeOffsetRef);
      shortHold = (Short) stSizeRef.Value;
      baseOffset.Value = ((Integer) stSizeOffsetRef.Value).intValue();
      {
        if (stSizeOk) {
          this.stSize = (short) shortHold;
        }
      }
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    // Face is read as a single unsigned byte, so byte order does not apply and doEndian is not
    // passed.
    VarParameter<UnsignedByte> stFaceRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) byteHold));
    {
      VarParameter<Integer> stFaceOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      boolean stFaceOk = p030Settings.__Global.GetByteValueOK(byteBuffer, stFaceRef, stFaceOffsetRef);
      // Masking gives a value from 0 to 255, and the later byte cast keeps the same bit pattern.
      // For example, 0xC1 becomes 193 here and is stored as the byte -63.
      int faceValue = ((UnsignedByte) stFaceRef.Value).byteValue() & 0xFF;
      baseOffset.Value = ((Integer) stFaceOffsetRef.Value).intValue();
      {
        if (stFaceOk) {
          this.stFace = (byte) faceValue;
        }
      }
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    VarParameter<Boolean> stRevRef = new VarParameter<Boolean>((Boolean) boolHold);
    {
      VarParameter<Integer> stRevOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      // Flags are read without doEndian, like the face byte. This reader also serves stIsRef,
      // stUseSmallCaps, stIsTitle and stForceUnicode.
      boolean stRevOk = p030Settings.__Global.GetBooleanValueOK(byteBuffer, stRevRef, stRevOffsetRef);
      boolHold = (Boolean) stRevRef.Value;
      baseOffset.Value = ((Integer) stRevOffsetRef.Value).intValue();
      {
        if (stRevOk) {
          this.stRev = boolHold;
        }
      }
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    VarParameter<Boolean> stIsRefRef = new VarParameter<Boolean>((Boolean) boolHold);
    {
      VarParameter<Integer> stIsRefOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      boolean stIsRefOk = p030Settings.__Global.GetBooleanValueOK(byteBuffer, stIsRefRef, stIsRefOffsetRef);
      boolHold = (Boolean) stIsRefRef.Value;
      baseOffset.Value = ((Integer) stIsRefOffsetRef.Value).intValue();
      {
        if (stIsRefOk) {
          this.stIsRef = boolHold;
        }
      }
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    // The holder starts with a fresh RGBColor made at the top of the method, rather than null.
    VarParameter<RGBColor> stColorRef = new VarParameter<RGBColor>(rgbColorHold);
    {
      VarParameter<Integer> stColorOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      boolean stColorOk = p030Settings.__Global.GetRGBColorValueOK(byteBuffer, doEndian, stColorRef, stColorOffsetRef);
      rgbColorHold = (RGBColor) stColorRef.Value;
      baseOffset.Value = ((Integer) stColorOffsetRef.Value).intValue();
      {
        if (stColorOk) {
          // Cloned on success, so the record does not keep the object the reader handed back.
          this.stColor = rgbColorHold != null ? (RGBColor) rgbColorHold.clone() : rgbColorHold;
        }
      }
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    VarParameter<Short> stSuperScriptRef = new VarParameter<Short>((Short) shortHold);
    {
      VarParameter<Integer> stSuperScriptOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      boolean stSuperScriptOk = p030Settings.__Global.GetIntValueOK(byteBuffer, doEndian, stSuperScriptRef, stSuperScriptOffsetRef);
      shortHold = (Short) stSuperScriptRef.Value;
      baseOffset.Value = ((Integer) stSuperScriptOffsetRef.Value).intValue();
      {
        if (stSuperScriptOk) {
          this.stSuperScript = (short) shortHold;
        }
      }
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    VarParameter<Integer> stStyleIDRef = new VarParameter<Integer>((Integer) longHold);
    {
      VarParameter<Integer> stStyleIDOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      // The style ID uses the same long-int reader as stStartChar, seeded from longHold, which
      // still holds the start-char value.
      boolean stStyleIDOk = p030Settings.__Global.GetLongIntValueOK(byteBuffer, doEndian, stStyleIDRef, stStyleIDOffsetRef);
      longHold = (Integer) stStyleIDRef.Value;
      baseOffset.Value = ((Integer) stStyleIDOffsetRef.Value).intValue();
      {
        if (stStyleIDOk) {
          this.stStyleID = longHold;
        }
      }
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    VarParameter<Boolean> stUseSmallCapsRef = new VarParameter<Boolean>((Boolean) boolHold);
    {
      VarParameter<Integer> stUseSmallCapsOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      boolean stUseSmallCapsOk = p030Settings.__Global.GetBooleanValueOK(byteBuffer, stUseSmallCapsRef, stUseSmallCapsOffsetRef);
      boolHold = (Boolean) stUseSmallCapsRef.Value;
      baseOffset.Value = ((Integer) stUseSmallCapsOffsetRef.Value).intValue();
      {
        if (stUseSmallCapsOk) {
          this.stUseSmallCaps = boolHold;
        }
      }
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    VarParameter<Boolean> stIsTitleRef = new VarParameter<Boolean>((Boolean) boolHold);
    {
      VarParameter<Integer> stIsTitleOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      boolean stIsTitleOk = p030Settings.__Global.GetBooleanValueOK(byteBuffer, stIsTitleRef, stIsTitleOffsetRef);
      boolHold = (Boolean) stIsTitleRef.Value;
      baseOffset.Value = ((Integer) stIsTitleOffsetRef.Value).intValue();
      {
        if (stIsTitleOk) {
          this.stIsTitle = boolHold;
        }
      }
    }
    byteBuffer = (!(myRecordByteBuffer instanceof TByteBuffer)) ? null : (TByteBuffer) myRecordByteBuffer;
    VarParameter<Boolean> stForceUnicodeRef = new VarParameter<Boolean>((Boolean) boolHold);
    {
      VarParameter<Integer> stForceUnicodeOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      boolean stForceUnicodeOk = p030Settings.__Global.GetBooleanValueOK(byteBuffer, stForceUnicodeRef, stForceUnicodeOffsetRef);
      boolHold = (Boolean) stForceUnicodeRef.Value;
      baseOffset.Value = ((Integer) stForceUnicodeOffsetRef.Value).intValue();
      {
        if (stForceUnicodeOk) {
          this.stForceUnicode = boolHold;
        }
      }
    }
  }
  
  /**
   * Writes the same fields, in the same order and with the same widths, that GetFromByteBuffer
   * reads: long, short, short, 32-size string, short, byte, two flags, color, short, long and four
   * flags. Each writer receives a copy of the offset and returns the advanced one, and that value
   * is stored back before the next field. baseOffset ends just past the record.
   */
  public void SetToByteBuffer(TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian) {
    TByteBuffer byteBuffer = null;
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    int startCharValue = this.stStartChar;
    {
      VarParameter<Integer> stStartCharOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      p030Settings.__Global.SetLongIntValue(byteBuffer, startCharValue, doEndian, stStartCharOffsetRef);
      baseOffset.Value = ((Integer) stStartCharOffsetRef.Value).intValue();
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    short heightValue = (short) this.stHeight;
    {
      VarParameter<Integer> stHeightOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      p030Settings.__Global.SetIntValue(byteBuffer, heightValue, doEndian, stHeightOffsetRef);
      baseOffset.Value = ((Integer) stHeightOffsetRef.Value).intValue();
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    short ascentValue = (short) this.stAscent;
    {
      VarParameter<Integer> stAscentOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      p030Settings.__Global.SetIntValue(byteBuffer, ascentValue, doEndian, stAscentOffsetRef);
      baseOffset.Value = ((Integer) stAscentOffsetRef.Value).intValue();
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    String fontNameValue = this.stFontName;
    {
      VarParameter<Integer> stFontNameOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      // The size argument 32 must match the one in GetFromByteBuffer, or every field after the
      // font name would be read from the wrong offset.
      p030Settings.__Global.SetStrValue(byteBuffer, fontNameValue, 32, stFontNameOffsetRef);
      baseOffset.Value = ((Integer) stFontNameOffsetRef.Value).intValue();
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    short sizeValue = (short) this.stSize;
    {
      VarParameter<Integer> stSizeOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      p030Settings.__Global.SetIntValue(byteBuffer, sizeValue, doEndian, stSizeOffsetRef);
      baseOffset.Value = ((Integer) stSizeOffsetRef.Value).intValue();
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    byte faceValue = (byte) this.stFace;
    {
      VarParameter<Integer> stFaceOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      // The face byte is written without doEndian, matching the single-byte read.
      p030Settings.__Global.SetByteValue(byteBuffer, faceValue, stFaceOffsetRef);
      baseOffset.Value = ((Integer) stFaceOffsetRef.Value).intValue();
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    boolean revValue = this.stRev;
    {
      VarParameter<Integer> stRevOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      p030Settings.__Global.SetBooleanValue(byteBuffer, revValue, stRevOffsetRef);
      baseOffset.Value = ((Integer) stRevOffsetRef.Value).intValue();
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    boolean isRefValue = this.stIsRef;
    {
      VarParameter<Integer> stIsRefOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      p030Settings.__Global.SetBooleanValue(byteBuffer, isRefValue, stIsRefOffsetRef);
      baseOffset.Value = ((Integer) stIsRefOffsetRef.Value).intValue();
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    // The writer receives a clone, so nothing it does to the color object can reach this record's
    // stColor.
    RGBColor colorValue = (RGBColor) (this.stColor != null ? (RGBColor) this.stColor.clone() : this.stColor);
    {
      VarParameter<Integer> stColorOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      p030Settings.__Global.SetRGBColorValue(byteBuffer, colorValue, doEndian, stColorOffsetRef);
      baseOffset.Value = ((Integer) stColorOffsetRef.Value).intValue();
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    short superScriptValue = (short) this.stSuperScript;
    {
      VarParameter<Integer> stSuperScriptOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      p030Settings.__Global.SetIntValue(byteBuffer, superScriptValue, doEndian, stSuperScriptOffsetRef);
      baseOffset.Value = ((Integer) stSuperScriptOffsetRef.Value).intValue();
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    int styleIDValue = this.stStyleID;
    {
      VarParameter<Integer> stStyleIDOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      p030Settings.__Global.SetLongIntValue(byteBuffer, styleIDValue, doEndian, stStyleIDOffsetRef);
      baseOffset.Value = ((Integer) stStyleIDOffsetRef.Value).intValue();
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    boolean useSmallCapsValue = this.stUseSmallCaps;
    {
      VarParameter<Integer> stUseSmallCapsOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      p030Settings.__Global.SetBooleanValue(byteBuffer, useSmallCapsValue, stUseSmallCapsOffsetRef);
      baseOffset.Value = ((Integer) stUseSmallCapsOffsetRef.Value).intValue();
    }
    byteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
    boolean isTitleValue = this.stIsTitle;
    {
      VarParameter<Integer> stIsTitleOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      p030Settings.__Global.SetBooleanValue(byteBuffer, isTitleValue, stIsTitleOffsetRef);
      baseOffset.Value = ((Integer) stIsTitleOffsetRef.Value).intValue();
    }
    byteBuffer = (!(myRecordByteBuffer instanceof TByteBuffer)) ? null : (TByteBuffer) myRecordByteBuffer;
    boolean forceUnicodeValue = this.stForceUnicode;
    {
      VarParameter<Integer> stForceUnicodeOffsetRef = new VarParameter<Integer>((Integer) baseOffset.Value);
      p030Settings.__Global.SetBooleanValue(byteBuffer, forceUnicodeValue, stForceUnicodeOffsetRef);
      baseOffset.Value = ((Integer) stForceUnicodeOffsetRef.Value).intValue();
    }
  }
  
  /**
   * Adds this record's fields to the base description, two per line. The first field of a pair
   * ends with tabs, and the second ends with extraIndentStr, which starts the next line. The
   * labels are padded to one width so the values line up, and the text ends with a carriage
   * return.
   */
  public String DebugDescription(String indentStr) {
    String theDebug = null;
    String hexStr = null;
    theDebug = super.DebugDescription(indentStr);
    // A carriage return, the caller's indent, and one extra tab. For example, indentStr "\t" gives
    // "\r\t\t", so the field lines sit one level deeper than the base text.
    String extraIndentStr = zenroVio.__Global.CONCAT(new String[] { "\r", indentStr, "\t" });
    theDebug = zenroVio.__Global.CONCAT(new String[] { theDebug, extraIndentStr });
    theDebug = zenroVio.__Global.CONCAT(new String[] { theDebug, "    stStartChar: ", __Global.NumToUStr(this.stStartChar), "\t", "\t" });
    theDebug = zenroVio.__Global.CONCAT(new String[] { theDebug, "       stHeight: ", __Global.NumToUStr(this.stHeight), extraIndentStr });
    theDebug = zenroVio.__Global.CONCAT(new String[] { theDebug, "       stAscent: ", __Global.NumToUStr(this.stAscent), "\t", "\t" });
    theDebug = zenroVio.__Global.CONCAT(new String[] { theDebug, "     stFontName: ", jalreTor.__Global.StrToUStr(this.stFontName), extraIndentStr });
    theDebug = zenroVio.__Global.CONCAT(new String[] { theDebug, "         stSize: ", __Global.NumToUStr(this.stSize), "\t", "\t" });
    // Printed as eight binary digits, so each face bit can be read off directly.
    theDebug = zenroVio.__Global.CONCAT(new String[] { theDebug, "         stFace: ", __Global.NumAsBinaryStringU(this.stFace, (short) 8), extraIndentStr });
    theDebug = zenroVio.__Global.CONCAT(new String[] { theDebug, "          stRev: ", __Global.BoolToUStr(this.stRev), "\t" });
    theDebug = zenroVio.__Global.CONCAT(new String[] { theDebug, "        stIsRef: ", __Global.BoolToUStr(this.stIsRef), extraIndentStr });
    {
      VarParameter<String> hexStrRef = new VarParameter<String>((String) hexStr);
      RGBColor color = this.stColor;
      // Produces the color's hex text through a by-reference holder and works on a clone of
      // stColor.
      lanroRo.__Global.OTRGBColorToHexUString(color != null ? (RGBColor) color.clone() : color, hexStrRef);
      hexStr = hexStrRef.Value;
    }
    theDebug = zenroVio.__Global.CONCAT(new String[] { theDebug, "        stColor: ", hexStr, "\t" });
    theDebug = zenroVio.__Global.CONCAT(new String[] { theDebug, "  stSuperScript: ", __Global.NumToUStr(this.stSuperScript), extraIndentStr });
    theDebug = zenroVio.__Global.CONCAT(new String[] { theDebug, "      stStyleID: ", __Global.NumToUStr(this.stStyleID), "\t", "\t" });
    theDebug = zenroVio.__Global.CONCAT(new String[] { theDebug, " stUseSmallCaps: ", __Global.BoolToUStr(this.stUseSmallCaps), extraIndentStr });
    theDebug = zenroVio.__Global.CONCAT(new String[] { theDebug, "      stIsTitle: ", __Global.BoolToUStr(this.stIsTitle), "\t" });
    theDebug = zenroVio.__Global.CONCAT(new String[] { theDebug, " stForceUnicode: ", __Global.BoolToUStr(this.stForceUnicode), "\r" });
    return theDebug;
  }
  
  /**
   * Moves the style start right by insertLength when text is inserted strictly before it, and
   * reports whether it moved. The test is strictly greater, so a style that starts exactly at
   * insertPos stays put, and text inserted there falls inside this style. For example, start 10,
   * insert at 4 with length 3 gives 13 and returns true. Insert at 10 leaves 10 and returns false.
   */
  public boolean FixStyleAfterCharInsertOK(int insertPos, int insertLength) {
    boolean doFix = false;
    doFix = this.stStartChar > insertPos;
    if (doFix) {
      this.stStartChar += insertLength;
    }
    return doFix;
  }
  
  /**
   * Returns the shared singleton, so every TStyleInfoRec reports the same MetaClass object.
   */
  public TObject.MetaClass GetMetaClass() {
    return TStyleInfoRec.MetaClass.Instance;
  }
  
  /**
   * A factory and type descriptor for TStyleInfoRec, used through the TRecord.MetaClass API.
   */
  public static class MetaClass extends TRecord.MetaClass {
    
    /**
     * The single shared instance. The protected constructor keeps other code outside the package
     * and its subclasses from creating more.
     */
    public static final MetaClass Instance = new MetaClass();
    
    protected MetaClass() {
      
    }
    
    public Class ActualType() {
      return TStyleInfoRec.class;
    }
    
    /**
     * Creates a record through the full default constructor, with the same defaults as new
     * TStyleInfoRec().
     */
    public Object new__2() {
      return new TStyleInfoRec();
    }
    
  }
  
}
