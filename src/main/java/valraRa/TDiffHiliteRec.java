/*
 * Record describing one diff highlight: a character span, word numbers, and whether the change is
 * an addition. ITDiffHiliteRec resets it, and MetaClass lets the framework create and identify
 * instances.
 */
package valraRa;

import ObjIntf.TObject;

import caltaNex.TRecord;

public class TDiffHiliteRec extends TRecord {
  public int startChar;
  public int stopChar;
  public int wordNum;
  public int fromWordNum;
  public boolean isAddition;

  /**
   * Initialiser separate from construction. ITRecord runs first so the base record is set up
   * before this record's fields are reset to zero and false.
   */
  public void ITDiffHiliteRec() {
    ITRecord();
    startChar = 0;
    stopChar = 0;
    wordNum = 0;
    fromWordNum = 0;
    isAddition = false;
  }

  @Override
  public TObject.MetaClass GetMetaClass() {
    return TDiffHiliteRec.MetaClass.Instance;
  }

  public static class MetaClass extends TRecord.MetaClass {

    public static final TDiffHiliteRec.MetaClass Instance = new TDiffHiliteRec.MetaClass();

    protected MetaClass() {
    }

    @Override
    public Class ActualType() {
      return TDiffHiliteRec.class;
    }

    @Override
    public Object new__2() {
      // Creates a bare record without calling ITDiffHiliteRec.
      return new TDiffHiliteRec();
    }
  }
}
