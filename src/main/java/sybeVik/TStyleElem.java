/*
 * Holds one text style record (line metrics, font name and code, size, color, superscript, style
 * id, face bits and three flags) and moves it to and from a TByteBuffer through the p030Settings
 * read and write helpers. The constructor fills defaults, CopyFrom, CloneObj and Copy duplicate a
 * record, and the buffer methods walk a running offset held in a VarParameter: each helper call
 * takes the current offset and writes the new one back. Nothing in the stream labels a field, so a
 * reader and its writer must visit fields in exactly the same order. The Rev variants pick an
 * older layout for revision 0 or 1 and use the full current layout for any other revision.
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

/* TStyleElem - record to contain Style information */

public class TStyleElem extends caltaNex.TRecord {
  
  /**
   * Every field defaults to zero, empty or false except stColor, which is derived from color
   * reference 1 through ColorRefToColor and then OTColorToRGB. ITRecord runs last, after all
   * fields are set.
   */
  public TStyleElem()
  {
    super();
    OTColor theColor = new OTColor();
    stHeight = 0;
    stAscent = 0;
    stFontName = "";
    stSize = 0;
    stFontCode = 0;
    // The VarParameter lets ColorRefToColor replace theColor, so the value is read back from
    // vp1.Value rather than assumed to be the object passed in.
    VarParameter vp1 = new VarParameter(theColor);
    lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short) 1, vp1);
    theColor = (OTColor) vp1.Value;
    // theColor is cloned before conversion, and the converted result is cloned again on the next
    // line, so stColor holds its own object rather than one also held by the helpers.
    RGBColor color = lanroRo.__Global.OTColorToRGB(theColor != null ? (OTColor) theColor.clone() : theColor);
    stColor = color != null ? (RGBColor) color.clone() : color;
    stSuperScript = 0;
    stStyleID = 0;
    stFace = 0;
    stRev = false;
    stUseSmallCaps = false;
    stForceUnicode = false;
    ITRecord();
  }
  
  /**
   * Builds a fresh default TStyleElem and overwrites it with CopyFrom. The constructor's color
   * lookup and ITRecord still run for each clone, and their results are then replaced by the
   * copied values.
   */
  @Override
  public TRecord CloneObj()
  {
    TRecord Result = null;
    TStyleElem newRec = null;
    newRec = new TStyleElem();
    newRec.CopyFrom(this);
    Result = newRec;
    return Result;
  }
  
  /**
   * Returns null only when CloneObj yields something that is not a TStyleElem; this class's
   * CloneObj always yields one.
   */
  public TStyleElem Copy() {
    TRecord record = CloneObj();
    return !(record instanceof TStyleElem) ? null : (TStyleElem)record;
  }
  
  /**
   * A null aStyle throws NullPointerException at the first field read. stFontName is shared by
   * reference, which is harmless because Java strings are immutable. stColor is cloned, so the two
   * records never hold the same RGBColor object and a later change to one color does not reach the
   * other.
   */
  public void CopyFrom(TStyleElem aStyle)
  {
    this.stHeight = aStyle.stHeight;
    this.stAscent = aStyle.stAscent;
    this.stFontName = aStyle.stFontName;
    this.stSize = aStyle.stSize;
    this.stFontCode = aStyle.stFontCode;
    this.stColor = aStyle.stColor != null ? (RGBColor) aStyle.stColor.clone() : aStyle.stColor;
    this.stSuperScript = aStyle.stSuperScript;
    this.stStyleID = aStyle.stStyleID;
    this.stFace = aStyle.stFace;
    this.stRev = aStyle.stRev;
    this.stUseSmallCaps = aStyle.stUseSmallCaps;
    this.stForceUnicode = aStyle.stForceUnicode;
  }
  
  /**
   * Reads the full current layout in the order SetToByteBuffer writes it. Each step wraps the
   * running offset in o1, lets the helper read and update it, and stores the result back in
   * baseOffset. A field is assigned only when the helper reports success; otherwise it keeps its
   * prior value. For example, if the stSize read fails on a freshly built record, stSize stays 0,
   * and the later fields are still read from the offset the helper returned. A buffer argument
   * that is not a TByteBuffer is passed on as null.
   */
  @Override
  public void GetFromByteBuffer(TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian)
  {
    short shortHold = 0;
    int longHold = 0;
    byte byteHold = 0;
    RGBColor colorHold = new RGBColor();
    String nameHold = null;
    boolean boolHold = false;
    VarParameter vp1;
    VarParameter o1;
    boolean ok;
    // doEndian is forwarded to the short, long-int and color reads. The byte and boolean reads
    // take no such flag.
    vp1 = new VarParameter(Short.valueOf(shortHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetIntValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, doEndian, vp1, o1); shortHold = (Short)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stHeight = shortHold;
    vp1 = new VarParameter(Short.valueOf(shortHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetIntValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, doEndian, vp1, o1); shortHold = (Short)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stAscent = shortHold;
    // The font name is read with the same 32 that SetToByteBuffer passes to SetStrValue. Keep the
    // two in step, or every later field is read from the wrong place.
    vp1 = new VarParameter(nameHold); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetStrValueOK$SN29p010TargetUtility$TByteBufferN17java$lang$IntegerN34RemObjects$Elements$System$LongIntBN16java$lang$StringN33RemObjects$Elements$System$StringN12MacTypes$StrBN17java$lang$IntegerN34RemObjects$Elements$System$LongInt(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, 32, vp1, o1); nameHold = (String)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stFontName = nameHold;
    vp1 = new VarParameter(Short.valueOf(shortHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetIntValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, doEndian, vp1, o1); shortHold = (Short)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stSize = shortHold;
    vp1 = new VarParameter(Short.valueOf(shortHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetIntValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, doEndian, vp1, o1); shortHold = (Short)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stFontCode = shortHold;
    // colorHold starts as a new RGBColor and may be replaced by the helper. It is cloned on
    // assignment so stColor never shares that object.
    vp1 = new VarParameter(colorHold); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetRGBColorValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, doEndian, vp1, o1); colorHold = (RGBColor)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stColor = colorHold != null ? (RGBColor) colorHold.clone() : colorHold;
    vp1 = new VarParameter(Short.valueOf(shortHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetIntValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, doEndian, vp1, o1); shortHold = (Short)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stSuperScript = shortHold;
    // stStyleID is the only field read with the long-int helper; it lands in an int.
    vp1 = new VarParameter(Integer.valueOf(longHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetLongIntValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, doEndian, vp1, o1); longHold = (Integer)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stStyleID = longHold;
    // The helper yields an UnsignedByte, which is narrowed with byteValue to fit the signed byte
    // field stFace.
    vp1 = new VarParameter(UnsignedByte.valueOf(byteHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetByteValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, vp1, o1); byteHold = ((UnsignedByte)vp1.Value).byteValue(); baseOffset.Value = (Integer)o1.Value; if (ok) this.stFace = byteHold;
    // The three flags come last, in the order stRev, stUseSmallCaps, stForceUnicode. Each uses the
    // boolean helper without doEndian.
    vp1 = new VarParameter(Boolean.valueOf(boolHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetBooleanValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, vp1, o1); boolHold = (Boolean)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stRev = boolHold;
    vp1 = new VarParameter(Boolean.valueOf(boolHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetBooleanValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, vp1, o1); boolHold = (Boolean)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stUseSmallCaps = boolHold;
    vp1 = new VarParameter(Boolean.valueOf(boolHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetBooleanValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, vp1, o1); boolHold = (Boolean)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stForceUnicode = boolHold;
  }
  
  /**
   * Chooses a layout by revInBuff. Revisions 0 and 1 lack stFontCode, stStyleID and
   * stForceUnicode, and they put stFace and stRev before stColor. Any other value, such as 2 or
   * -1, reads the full current layout through GetFromByteBuffer. Fields that an older layout lacks
   * keep whatever value they had before the call.
   */
  @Override
  public void GetFromRevByteBuffer(TObject myRecordByteBuffer, int revInBuff, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian)
  {
    short shortHold = 0;
    byte byteHold = 0;
    RGBColor colorHold = new RGBColor();
    String nameHold = null;
    boolean boolHold = false;
    VarParameter vp1;
    VarParameter o1;
    boolean ok;
    if (revInBuff == 0)
    {
      // Revision 0 stores the font as a classic font number and has no stFontCode
      vp1 = new VarParameter(Short.valueOf(shortHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetIntValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, doEndian, vp1, o1); shortHold = (Short)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stHeight = shortHold;
      vp1 = new VarParameter(Short.valueOf(shortHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetIntValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, doEndian, vp1, o1); shortHold = (Short)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stAscent = shortHold;
      // This short is the stored font number. It stays in shortHold and is turned into a name only
      // when the read succeeded.
      vp1 = new VarParameter(Short.valueOf(shortHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetIntValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, doEndian, vp1, o1); shortHold = (Short)vp1.Value; baseOffset.Value = (Integer)o1.Value;
      if (ok)
      {
        // stFontName takes whatever name ClassicFontNumToName returns through vp1 for the number
        // just read.
        vp1 = new VarParameter(nameHold); lanroRo.__Global.ClassicFontNumToName(shortHold, vp1); nameHold = (String)vp1.Value;
        this.stFontName = nameHold;
      }
      vp1 = new VarParameter(Short.valueOf(shortHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetIntValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, doEndian, vp1, o1); shortHold = (Short)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stSize = shortHold;
      // From here revision 0 departs from the current order: face and the reverse flag come before
      // color, and no style id follows.
      vp1 = new VarParameter(UnsignedByte.valueOf(byteHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetByteValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, vp1, o1); byteHold = ((UnsignedByte)vp1.Value).byteValue(); baseOffset.Value = (Integer)o1.Value; if (ok) this.stFace = byteHold;
      vp1 = new VarParameter(Boolean.valueOf(boolHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetBooleanValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, vp1, o1); boolHold = (Boolean)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stRev = boolHold;
      vp1 = new VarParameter(colorHold); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetRGBColorValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, doEndian, vp1, o1); colorHold = (RGBColor)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stColor = colorHold != null ? (RGBColor) colorHold.clone() : colorHold;
      vp1 = new VarParameter(Short.valueOf(shortHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetIntValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, doEndian, vp1, o1); shortHold = (Short)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stSuperScript = shortHold;
      vp1 = new VarParameter(Boolean.valueOf(boolHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetBooleanValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, vp1, o1); boolHold = (Boolean)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stUseSmallCaps = boolHold;
      // Trailing flag is read but not used
      vp1 = new VarParameter(Boolean.valueOf(boolHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.GetBooleanValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, vp1, o1); baseOffset.Value = (Integer)o1.Value;
    }
    else { if (revInBuff == 1)
    {
      // Revision 1 has the same order as revision 0. The only difference is that the font is
      // stored as a name string rather than a number.
      vp1 = new VarParameter(Short.valueOf(shortHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetIntValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, doEndian, vp1, o1); shortHold = (Short)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stHeight = shortHold;
      vp1 = new VarParameter(Short.valueOf(shortHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetIntValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, doEndian, vp1, o1); shortHold = (Short)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stAscent = shortHold;
      // Uses the same 32 argument as the current layout's name read.
      vp1 = new VarParameter(nameHold); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetStrValueOK$SN29p010TargetUtility$TByteBufferN17java$lang$IntegerN34RemObjects$Elements$System$LongIntBN16java$lang$StringN33RemObjects$Elements$System$StringN12MacTypes$StrBN17java$lang$IntegerN34RemObjects$Elements$System$LongInt(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, 32, vp1, o1); nameHold = (String)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stFontName = nameHold;
      vp1 = new VarParameter(Short.valueOf(shortHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetIntValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, doEndian, vp1, o1); shortHold = (Short)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stSize = shortHold;
      // Face, reverse flag and then color, as in revision 0.
      vp1 = new VarParameter(UnsignedByte.valueOf(byteHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetByteValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, vp1, o1); byteHold = ((UnsignedByte)vp1.Value).byteValue(); baseOffset.Value = (Integer)o1.Value; if (ok) this.stFace = byteHold;
      vp1 = new VarParameter(Boolean.valueOf(boolHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetBooleanValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, vp1, o1); boolHold = (Boolean)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stRev = boolHold;
      vp1 = new VarParameter(colorHold); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetRGBColorValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, doEndian, vp1, o1); colorHold = (RGBColor)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stColor = colorHold != null ? (RGBColor) colorHold.clone() : colorHold;
      vp1 = new VarParameter(Short.valueOf(shortHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetIntValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, doEndian, vp1, o1); shortHold = (Short)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stSuperScript = shortHold;
      vp1 = new VarParameter(Boolean.valueOf(boolHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); ok = p030Settings.__Global.GetBooleanValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, vp1, o1); boolHold = (Boolean)vp1.Value; baseOffset.Value = (Integer)o1.Value; if (ok) this.stUseSmallCaps = boolHold;
      // Trailing flag is read but not used
      vp1 = new VarParameter(Boolean.valueOf(boolHold)); o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.GetBooleanValueOK(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, vp1, o1); baseOffset.Value = (Integer)o1.Value;
    }
    else 
    {
      // The offset is handed to GetFromByteBuffer in a new VarParameter and copied back
      // afterwards. The caller's baseOffset therefore ends where the full-layout read left it.
      VarParameter<Integer> offset = new VarParameter<>(Integer.valueOf(baseOffset.Value.intValue()));
      GetFromByteBuffer(myRecordByteBuffer, offset, doEndian);
      baseOffset.Value = offset.Value;
    }
    }
  }
  
  /**
   * Writes the full current layout. This order is what GetFromByteBuffer and the fallback branch
   * of GetFromRevByteBuffer expect, so adding or moving a field means changing all of them. The
   * write helpers return no status, and each offset a helper writes back becomes the start of the
   * next write. A buffer argument that is not a TByteBuffer is passed on as null.
   */
  @Override
  public void SetToByteBuffer(TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian)
  {
    VarParameter o1;
    o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetIntValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stHeight, doEndian, o1); baseOffset.Value = (Integer)o1.Value;
    o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetIntValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stAscent, doEndian, o1); baseOffset.Value = (Integer)o1.Value;
    // The name is written with 32 alongside it, matching the read side.
    o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetStrValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stFontName, 32, o1); baseOffset.Value = (Integer)o1.Value;
    o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetIntValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stSize, doEndian, o1); baseOffset.Value = (Integer)o1.Value;
    o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetIntValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stFontCode, doEndian, o1); baseOffset.Value = (Integer)o1.Value;
    // stColor is cloned before the call, so the helper never receives the record's own object.
    o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetRGBColorValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stColor != null ? (RGBColor) this.stColor.clone() : this.stColor, doEndian, o1); baseOffset.Value = (Integer)o1.Value;
    o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetIntValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stSuperScript, doEndian, o1); baseOffset.Value = (Integer)o1.Value;
    // stStyleID goes through the long-int writer, matching GetLongIntValueOK on the read side.
    o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetLongIntValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stStyleID, doEndian, o1); baseOffset.Value = (Integer)o1.Value;
    o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetByteValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stFace, o1); baseOffset.Value = (Integer)o1.Value;
    o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetBooleanValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stRev, o1); baseOffset.Value = (Integer)o1.Value;
    o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetBooleanValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stUseSmallCaps, o1); baseOffset.Value = (Integer)o1.Value;
    // stForceUnicode is written only in this full layout.
    o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetBooleanValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stForceUnicode, o1); baseOffset.Value = (Integer)o1.Value;
  }
  
  /**
   * Mirrors GetFromRevByteBuffer. Revisions 0 and 1 write the older order without stFontCode,
   * stStyleID and stForceUnicode, with face and reverse flag ahead of color. Any other revision
   * writes the current layout through SetToByteBuffer.
   */
  @Override
  public void SetToRevByteBuffer(TObject myRecordByteBuffer, int revInBuff, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian)
  {
    short theFontNum = 0;
    VarParameter vp1;
    VarParameter o1;
    if (revInBuff == 0)
    {
      // Revision 0 stores the font as a classic font number and has no stFontCode
      o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetIntValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stHeight, doEndian, o1); baseOffset.Value = (Integer)o1.Value;
      o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetIntValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stAscent, doEndian, o1); baseOffset.Value = (Integer)o1.Value;
      // ClassicFontNameToNum converts stFontName to a number. theFontNum starts at 0, and that 0
      // is what gets written if the lookup leaves the VarParameter unchanged.
      vp1 = new VarParameter(Short.valueOf(theFontNum)); lanroRo.__Global.ClassicFontNameToNum(this.stFontName, vp1); theFontNum = (Short)vp1.Value;
      // The font number takes the slot that revision 1 and the current layout use for the name
      // string.
      o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetIntValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, theFontNum, doEndian, o1); baseOffset.Value = (Integer)o1.Value;
      o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetIntValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stSize, doEndian, o1); baseOffset.Value = (Integer)o1.Value;
      o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetByteValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stFace, o1); baseOffset.Value = (Integer)o1.Value;
      o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetBooleanValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stRev, o1); baseOffset.Value = (Integer)o1.Value;
      o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetRGBColorValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stColor != null ? (RGBColor) this.stColor.clone() : this.stColor, doEndian, o1); baseOffset.Value = (Integer)o1.Value;
      o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetIntValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stSuperScript, doEndian, o1); baseOffset.Value = (Integer)o1.Value;
      o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetBooleanValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stUseSmallCaps, o1); baseOffset.Value = (Integer)o1.Value;
      // A constant false fills the trailing flag slot. The reader consumes that slot and discards
      // it, so reader and writer stay aligned.
      o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetBooleanValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, false, o1); baseOffset.Value = (Integer)o1.Value;
    }
    else { if (revInBuff == 1)
    {
      // Revision 1 writes stFontName as a string with the same 32 argument instead of a font
      // number; the rest matches revision 0.
      o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetIntValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stHeight, doEndian, o1); baseOffset.Value = (Integer)o1.Value;
      o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetIntValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stAscent, doEndian, o1); baseOffset.Value = (Integer)o1.Value;
      o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetStrValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stFontName, 32, o1); baseOffset.Value = (Integer)o1.Value;
      o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetIntValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stSize, doEndian, o1); baseOffset.Value = (Integer)o1.Value;
      o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetByteValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stFace, o1); baseOffset.Value = (Integer)o1.Value;
      o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetBooleanValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stRev, o1); baseOffset.Value = (Integer)o1.Value;
      o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetRGBColorValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stColor != null ? (RGBColor) this.stColor.clone() : this.stColor, doEndian, o1); baseOffset.Value = (Integer)o1.Value;
      o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetIntValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stSuperScript, doEndian, o1); baseOffset.Value = (Integer)o1.Value;
      o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetBooleanValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, this.stUseSmallCaps, o1); baseOffset.Value = (Integer)o1.Value;
      // The same constant false trailing flag as revision 0.
      o1 = new VarParameter(Integer.valueOf(baseOffset.Value.intValue())); p030Settings.__Global.SetBooleanValue(myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer)myRecordByteBuffer : null, false, o1); baseOffset.Value = (Integer)o1.Value;
    }
    else 
    {
      // Copies the offset into a new VarParameter for SetToByteBuffer, then writes the result back
      // to baseOffset.
      VarParameter<Integer> offset = new VarParameter<>(Integer.valueOf(baseOffset.Value.intValue()));
      SetToByteBuffer(myRecordByteBuffer, offset, doEndian);
      baseOffset.Value = offset.Value;
    }
    }
  }
  
  /**
   * Builds a multi-line text dump: the base class description, then the fields, two to a line
   * where they fit. Labels are padded with leading spaces to the same width, so the colons line
   * up.
   */
  @Override
  public String DebugDescription(String indentStr)
  {
    String Result = null;
    String theDebug = null;
    String hexHold = null;
    theDebug = super.DebugDescription(indentStr);
    // The line break is \r, the indent and then a tab. For example, an indentStr of two spaces
    // gives \r, two spaces and a tab, so each field line sits one tab deeper than the caller's
    // indent.
    String lineBreak = zenroVio.__Global.CONCAT(new String[]{"\r", indentStr, "\t"});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, lineBreak});
    // Fields that share a line are separated by two tabs, or by one tab after stColor and stRev,
    // instead of a break.
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, "        stHeight: ", __Global.NumToUStr(this.stHeight), "\t", "\t"});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, "        stAscent: ", __Global.NumToUStr(this.stAscent), lineBreak});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, "      stFontName: ", jalreTor.__Global.StrToUStr(this.stFontName), lineBreak});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, "          stSize: ", __Global.NumToUStr(this.stSize), "\t", "\t"});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, "      stFontCode: ", __Global.NumToUStr(this.stFontCode), lineBreak});
    // OTRGBColorToHexUString turns the color into a hex string. It receives a clone, not the
    // record's own object.
    VarParameter vp1 = new VarParameter(hexHold); lanroRo.__Global.OTRGBColorToHexUString(this.stColor != null ? (RGBColor) this.stColor.clone() : this.stColor, vp1); hexHold = (String)vp1.Value;
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, "         stColor: ", hexHold, "\t"});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, "   stSuperScript: ", __Global.NumToUStr(this.stSuperScript), lineBreak});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, "       stStyleID: ", __Global.NumToUStr(this.stStyleID), "\t", "\t"});
    // stFace is shown in binary with 8 passed alongside it, which fits the eight bits of a byte
    // and lets single face bits be read off. The other numbers go through NumToUStr.
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, "          stFace: ", __Global.NumAsBinaryStringU(this.stFace, (short)8), lineBreak});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, "           stRev: ", __Global.BoolToUStr(this.stRev), "\t"});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, "  stUseSmallCaps: ", __Global.BoolToUStr(this.stUseSmallCaps), lineBreak});
    // The last field ends with a bare \r instead of lineBreak, so no indent or tab trails the
    // dump.
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, "  stForceUnicode: ", __Global.BoolToUStr(this.stForceUnicode), "\r"});
    Result = theDebug;
    return Result;
  }
  
  /** Metaclass TStyleElem */
  public static class MetaClass extends caltaNex.TRecord.MetaClass {
    /** Metaclass TStyleElem */
    public static final MetaClass Instance = new MetaClass();
    
    /** Constructor
    */
    protected MetaClass() {}
      
    /** Returns the actual type of the corresponding class. */
    @Override public Class ActualType() {
      return TStyleElem.class;
    }
    
    /** Creates a new instance of class TStyleElem. */
    @Override public Object new__2() {
      // Produces a default-constructed record, so the constructor's color lookup and ITRecord run
      // here too.
      return new TStyleElem();
    }
  }
  
  /** GetMetaClass
   */
  @Override
  public TObject.MetaClass GetMetaClass() {
    // Every TStyleElem returns the same shared Instance.
    return TStyleElem.MetaClass.Instance;
  }
  
  /**
   * stColor is first set here and then replaced in the constructor by the converted color. The
   * buffer readers and CopyFrom assign clones, so no two records share one RGBColor.
   */
  public RGBColor stColor = new RGBColor();
  /**
   * The short fields are written and read through the Int helpers together with doEndian.
   */
  public short stHeight;
  public short stAscent;
  /**
   * In revision 0 the name is stored as a font number and rebuilt from it on read.
   */
  public String stFontName;
  public short stSize;
  /**
   * stFontCode exists only in the current layout; revisions 0 and 1 neither read nor write it.
   */
  public short stFontCode;
  public short stSuperScript;
  /**
   * stStyleID is present only in the current layout and is stored with the long-int helpers.
   */
  public int stStyleID;
  /**
   * stFace is stored with the byte helpers, which take no endian flag.
   */
  public byte stFace;
  public boolean stRev;
  public boolean stUseSmallCaps;
  /**
   * stForceUnicode is present only in the current layout. Revisions 0 and 1 hold a discarded flag
   * in the matching final slot instead.
   */
  public boolean stForceUnicode;
  
}
