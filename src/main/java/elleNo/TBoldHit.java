/*
 * Collects character ranges as parallel start and stop lists indexed from 1, then applies a font
 * style or a color to each non-empty range. The range goes to a TText, or to a TSingleVerse when
 * one is given. InitBoldStuff resets the lists before collecting, AddNewBold appends ranges in
 * rising start order, and AddOffset shifts ranges added after a given count. Free clears both
 * lists and sets them to null, so NBold fails until InitBoldStuff runs again.
 */
package elleNo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;

import lanroRo.TLongIntArray;

import p100Text.TText;

import ixmeMex.TSingleVerse;

public class TBoldHit extends TObject {
  public TLongIntArray fCharStart = new TLongIntArray();
  public TLongIntArray fCharStop = new TLongIntArray();
  public TLongIntArray fVsTextPtrs = null;
  public int fMaxVsNum = 0;

  @Override
  public void Free() {
    if (fCharStart != null) {
      fCharStart.Clear();
      fCharStart = null;
    }
    if (fCharStop != null) {
      fCharStop.Clear();
      fCharStop = null;
    }
    super.Free();
  }

  public int NBold() {
    return fCharStart.NumLongInts();
  }

  public void InitBoldStuff() {
    if (fCharStart == null) {
      fCharStart = new TLongIntArray();
    } else {
      fCharStart.Clear();
    }
    if (fCharStop == null) {
      fCharStop = new TLongIntArray();
    } else {
      fCharStop.Clear();
    }
  }

  public void AddNewBold(int charStart, int charStop, @ValueTypeParameter VarParameter<Boolean> hasError) {
    boolean doAdd;

    // A range is stored only if the list is empty or its start is greater than the last stored
    // start. For example, with a last start of 10, a new start of 10 or 8 is dropped.
    doAdd = (NBold() == 0) || (fCharStart.LastLongInt() < charStart);
    if (doAdd) {
      fCharStart.AddLongInt(charStart);
      fCharStop.AddLongInt(charStop);
    }
  }

  public void AddNewStyle(byte theStyle, TText theText, TSingleVerse singleVerse) {
    int a, numBold;
    boolean hasError;
    int charStart, charStop;

    hasError = false;
    numBold = NBold();
    // The loop stops after the first range whose AddAStyle call reports an error through the flag.
    for (a = 1; (a <= numBold) && !hasError; a++) {
      charStart = fCharStart.LongIntAtIndex(a);
      charStop = fCharStop.LongIntAtIndex(a);
      // Empty or reversed ranges, where stop is less than or equal to start, are skipped.
      if (charStop > charStart) {
        if (singleVerse == null) {
          theText.AppendFontStyle(theStyle, charStart, charStop);
        } else {
          VarParameter<Boolean> param = new VarParameter<Boolean>(hasError);
          singleVerse.AddAStyle(charStart, charStop, theStyle, true, param);
          hasError = param.Value;
        }
      }
    }
  }

  public void AddNewColor(@ValueTypeParameter VarParameter<OTColor> theColor, TText theText,
      TSingleVerse singleVerse) {
    int a, numBold;
    boolean hasError;
    int charStart, charStop;

    hasError = false;
    numBold = NBold();
    for (a = 1; (a <= numBold) && !hasError; a++) {
      charStart = fCharStart.LongIntAtIndex(a);
      charStop = fCharStop.LongIntAtIndex(a);
      if (charStop > charStart) {
        if (singleVerse == null) {
          // Each range gets the result of its own clone() call, and a null color is passed on as
          // null.
          theText.AppendFontColor(theColor.Value != null ? (OTColor) theColor.Value.clone() : null, charStart,
              charStop);
        } else {
          VarParameter<Boolean> param = new VarParameter<Boolean>(hasError);
          singleVerse.AddColor(charStart, charStop, theColor.Value != null ? (OTColor) theColor.Value.clone() : null,
              param);
          hasError = param.Value;
        }
      }
    }
  }

  public void AddOffset(int prevNumHits, int offset) {
    int a, b;

    if (offset > 0) {
      b = NBold();
      // Only ranges after the first prevNumHits are shifted. For example, with prevNumHits 2 and
      // offset 5, range 3 moves from 4..9 to 9..14.
      for (a = prevNumHits + 1; a <= b; a++) {
        fCharStart.SetLongIntAtIndex(fCharStart.LongIntAtIndex(a) + offset, a);
        fCharStop.SetLongIntAtIndex(fCharStop.LongIntAtIndex(a) + offset, a);
      }
    }
  }

  /**
   * Metaclass singleton that creates TBoldHit instances and reports TBoldHit as the actual type.
   */
  public static class MetaClass extends TObject.MetaClass {
    public static final MetaClass Instance = new MetaClass();

    protected MetaClass() {
      super();
    }

    @Override
    public Object new__2() {
      return new TBoldHit();
    }

    @Override
    public Class ActualType() {
      return TBoldHit.class;
    }

  }

  @Override
  public TObject.MetaClass GetMetaClass() {
    return MetaClass.Instance;
  }

}
