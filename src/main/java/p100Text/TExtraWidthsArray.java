/*
 * Keeps a sorted list of extra widths, each tied to a character position, as pairs of longs
 * (extraWidth, atChar) in a flat TLongIntArray. AddExtraWidth keeps pairs in ascending atChar
 * order and merges pairs at the same position. The range queries depend on that order to stop
 * scanning early. Pair i sits at longs 2i-1 and 2i, counting from 1.
 */
package p100Text;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TLongIntArray;
import lanroRo.TUStrArray;

public class TExtraWidthsArray extends TLongIntArray {

  @Override
  public TUStrArray CopyMultiItemNames() {
    TUStrArray Result = null;
    TUStrArray namesArray;
    namesArray = new TUStrArray(2);
    namesArray.AddString("extraWidth");
    namesArray.AddString("atChar");

    Result = namesArray;
    return Result;
  }
  public int NumExtraWidths() {
    int Result = 0;
    // Integer division: five stored longs would report two pairs.
    Result = NumLongInts()/(short)2;
    return Result;
  }
  /**
   * Non-positive widths are ignored. The scan finds the first pair whose atChar is at or beyond
   * the new one; an equal position adds to its width, a larger one inserts before it, and none
   * appends. From (5@3),(2@8): adding 4@8 gives (6@8); adding 1@5 then inserts at index 2, giving
   * (5@3),(1@5),(6@8).
   */
  public void AddExtraWidth(int extraWidth, int atChar) {
    int i = 0, ch = 0, nWidth = 0;
    boolean found = false;
    if (extraWidth > 0) {
      found = false;
      i = 0;
      ch = 0;
      nWidth = NumExtraWidths();
      while ((i < nWidth) && (!found)) {
        ++i;
        ch = AtCharAtIndex(i);
        found = (ch >= atChar);
      }
      if (found) {
        if (ch == atChar) {
          SetExtraWidthAtIndex((int) (ExtraWidthAtIndex(i) + extraWidth), i);
        } else {
          InsertExtraWidthAtIndex(extraWidth, atChar, i);
        }
      } else {
        AddLongInt(extraWidth);
        AddLongInt(atChar);
      }
    }
  }
  public void InsertExtraWidthAtIndex(int extraWidth, int atChar, int index) {
    int offset = 0;
    // Pair index 3 maps to longs 5 and 6.
    offset = (int) ((index - 1) * 2 + 1);
    InsertLongIntAtIndex(extraWidth, offset);
    InsertLongIntAtIndex(atChar, offset + 1);
  }
  public void SetExtraWidthAtIndex(int extraWidth, int index) {
    int offset = 0;
    offset = (int) ((index - 1) * 2 + 1);
    SetLongIntAtIndex(extraWidth, offset);
  }
  public int ExtraWidthAtIndex(int index) {
    int Result = 0;
    int offset = 0;
    offset = (int) ((index - 1) * 2 + 1);
    Result = LongIntAtIndex(offset);
    return Result;
  }
  public int AtCharAtIndex(int index) {
    int Result = 0;
    int offset = 0;
    offset = (int) ((index - 1) * 2 + 1);
    Result = LongIntAtIndex(offset + 1);
    return Result;
  }
  /**
   * Sums the widths whose atChar lies in [startChar, startChar+numChars). For (5@3),(1@5),(6@8)
   * with start 4 and count 4, it skips 3, adds 1 and stops at 8, returning 1.
   */
  public int ExtraWidthInRange(int startChar, int numChars) {
    int Result = 0;
    int ch = 0, i = 0, nWidth = 0;
    boolean rangeOK = false;
    Result = 0;
    i = 0;
    ch = 0;
    rangeOK = true;
    nWidth = NumExtraWidths();
    while ((i < nWidth) && rangeOK) {
      ++i;
      ch = AtCharAtIndex(i);
      rangeOK = (ch < startChar + numChars);
      if (rangeOK) {
        if (ch >= startChar) {
          Result += ExtraWidthAtIndex(i);
        }
      }
    }
    return Result;
  }
  /**
   * Returns the width of the first pair in range, or 0. atChar holds the last position examined
   * even when nothing matched, and is left unchanged when the array is empty.
   */
  public int GetFirstExtraWidthInRange(int startChar, int numChars, @ValueTypeParameter VarParameter<Integer> atChar) {
    int Result = 0;
    boolean rangeOK = false;
    boolean foundOK = false;
    int i = 0, nWidth = 0;
    Result = 0;
    i = 0;
    rangeOK = true;
    foundOK = false;
    nWidth = NumExtraWidths();
    while ((i < nWidth) && rangeOK && !foundOK) {
      ++i;
      atChar.Value = AtCharAtIndex(i);
      rangeOK = (atChar.Value < (startChar + numChars));
      if (rangeOK) {
        foundOK = (atChar.Value >= startChar);
      }
    }
    if (foundOK) {
      Result = ExtraWidthAtIndex(i);
    }
    return Result;
  }
  /**
   * Mirrors GetFirstExtraWidthInRange, scanning from the last pair backward. It stops once atChar
   * drops below startChar.
   */
  public int GetLastExtraWidthInRange(int startChar, int numChars, @ValueTypeParameter VarParameter<Integer> atChar) {
    int Result = 0;
    boolean rangeOK = false;
    boolean foundOK = false;
    int i = 0, nWidth = 0;
    Result = 0;
    i = 0;
    rangeOK = true;
    foundOK = false;
    nWidth = NumExtraWidths();
    i = (int) (nWidth + 1);
    while ((i > 1) && rangeOK && !foundOK) {
      --i;
      atChar.Value = AtCharAtIndex(i);
      rangeOK = (atChar.Value >= startChar);
      if (rangeOK) {
        foundOK = (atChar.Value < (startChar + numChars));
      }
    }
    if (foundOK) {
      Result = ExtraWidthAtIndex(i);
    }
    return Result;
  }

  public TExtraWidthsArray(){
  }
  public TExtraWidthsArray(int blockIncrement){
    super(blockIncrement);
  }
  @Override
  public TObject.MetaClass GetMetaClass (){
    return TExtraWidthsArray.MetaClass.Instance;
  }

  public static class MetaClass extends TLongIntArray.MetaClass {
    public static final MetaClass Instance = new MetaClass();

    protected MetaClass() {
    }

    @Override
    public Class ActualType() {
      return TExtraWidthsArray.class;
    }

    @Override
    public Object new__2() {
      return new TExtraWidthsArray();
    }
    @Override
    public Object new__4(int blockIncrement) {
      return new TExtraWidthsArray(blockIncrement);
    }
  }
}
