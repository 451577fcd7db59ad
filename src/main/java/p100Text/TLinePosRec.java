/*
 * A record of one line's layout measurements: end position, height, ascent, total, left offset,
 * tab space, underline offset and width. ITLinePosRec zeroes the fields before use. CloneObj and
 * DebugDescription cover the same eight fields, so a new field must be added to both.
 */
package p100Text;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import caltaNex.TRecord;

public class TLinePosRec extends TRecord {
  public int cEndPos;
  public int height, theAscent, total;
  public int leftOffset, tabSpace, underlineOffset, lineWidth;

  /**
   * Zeroes all eight fields and then runs the base TRecord initializer. CloneObj calls it on each
   * new copy before filling the fields.
   */
  public void ITLinePosRec() {
    cEndPos = 0;
    height = 0;
    theAscent = 0;
    total = 0;
    leftOffset = 0;
    tabSpace = 0;
    underlineOffset = 0;
    lineWidth = 0;
    ITRecord();
  }

  /**
   * Makes an independent record by initializing a new one and then copying each of the eight ints.
   */
  @Override
  public TRecord CloneObj (){
    TLinePosRec Result = null;
    TLinePosRec newRec = new TLinePosRec();
    newRec.ITLinePosRec();
    newRec.cEndPos = cEndPos;
    newRec.height = height;
    newRec.theAscent = theAscent;
    newRec.total = total;
    newRec.leftOffset = leftOffset;
    newRec.tabSpace = tabSpace;
    newRec.underlineOffset = underlineOffset;
    newRec.lineWidth = lineWidth;
    Result = newRec;
    return Result;
  }
  @Override
  public void GetFromByteBuffer(TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian) {
  }
  @Override
  public void SetToByteBuffer(TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian) {
  }
  /**
   * Lays the fields out in four rows separated by CR, with tabs between fields in a row. The rows
   * are cEndPos; height, theAscent and total; leftOffset, tabSpace and underlineOffset; lineWidth.
   */
  @Override
  public String DebugDescription (){
    String Result = null;
    String theDebug = "";
    theDebug = "cEndPos: ";
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, lanroRo.__Global.NumAsStringU(cEndPos)});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, "\r", "height: "});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, lanroRo.__Global.NumAsStringU(height)});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, "\t", "theAscent: "});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, lanroRo.__Global.NumAsStringU(theAscent)});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, "\t", "total: "});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, lanroRo.__Global.NumAsStringU(total)});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, "\r", "leftOffset: "});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, lanroRo.__Global.NumAsStringU(leftOffset)});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, "\t", "tabSpace: "});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, lanroRo.__Global.NumAsStringU(tabSpace)});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, "\t", "underlineOffset: "});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, lanroRo.__Global.NumAsStringU(underlineOffset)});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, "\r", "lineWidth: "});
    theDebug = zenroVio.__Global.CONCAT(new String[]{theDebug, lanroRo.__Global.NumAsStringU(lineWidth)});
    Result = theDebug;
    return Result;
  }
  @Override
  public TObject.MetaClass GetMetaClass (){
    return TLinePosRec.MetaClass.Instance;
  }

  /**
   * Shared singleton that reports TLinePosRec as its type and builds blank instances through
   * new__2.
   */
  public static class MetaClass extends TRecord.MetaClass {
    public static final MetaClass Instance = new MetaClass();

    protected MetaClass() {
    }

    @Override
    public Class ActualType() {
      return TLinePosRec.class;
    }

    @Override
    public Object new__2() {
      return new TLinePosRec();
    }
  }
}
