/*
 * Cache entry pairing a word from one text (fromWd) with a word from another (theWd). Each entry
 * records a position, a length, a byte buffer and a word flag. The constructor allocates both
 * buffers; ITWdCacheRec resets every field.
 */
package valraRa;

import ObjIntf.TObject;

import caltaNex.TRecord;

public class TWdCacheRec extends TRecord {
  public short fromWdPos;
  public short theWdPos;
  public short fromWdLength;
  public short theWdLength;
  public byte[] fromWd;
  public byte[] theWd;
  public boolean fromIsWd;
  public boolean isWd;

  /**
   * Allocates two 64-byte buffers, so a record made through new__2 has usable buffers even before
   * ITWdCacheRec runs.
   */
  public TWdCacheRec() {
    super();
    fromWd = new byte[64];
    theWd = new byte[64];
  }

  /**
   * Runs ITRecord first, then resets both sides. The constructor's byte arrays are replaced by the
   * arrays StrToStrXX builds from an empty string with limit 63.
   */
  public void ITWdCacheRec() {
    ITRecord();
    fromWdPos = 0;
    theWdPos = 0;
    fromWdLength = 0;
    theWdLength = 0;
    fromWd = zenroVio.__Global.StrToStrXX("", 63);
    theWd = zenroVio.__Global.StrToStrXX("", 63);
    fromIsWd = false;
    isWd = false;
  }

  @Override
  public TObject.MetaClass GetMetaClass() {
    return TWdCacheRec.MetaClass.Instance;
  }

  public static class MetaClass extends TRecord.MetaClass {

    public static final TWdCacheRec.MetaClass Instance = new TWdCacheRec.MetaClass();

    protected MetaClass() {
    }

    @Override
    public Class ActualType() {
      return TWdCacheRec.class;
    }

    @Override
    public Object new__2() {
      return new TWdCacheRec();
    }
  }
}
