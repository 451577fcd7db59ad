/*
 * Mutable record holding first and last bounds as list indexes, character positions and word
 * numbers, plus a reference list. The copy constructor and clone copy the fields one by one.
 */
package elleNo;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

import p205Version.TRefList;

@RecordType
public final class BoundsRec implements Cloneable {
  public BoundsRec(BoundsRec value) {
    firstIndex = value.firstIndex;
    lastIndex = value.lastIndex;
    firstCharPos = value.firstCharPos;
    lastCharPos = value.lastCharPos;
    firstWordNum = (short) value.firstWordNum;
    lastWordNum = (short) value.lastWordNum;
    // Only the reference is copied, so a clone and its source point to the same TRefList object.
    refList = value.refList;
  }

  public BoundsRec() {
  }

  @Override
  @ReadOnlyMethod
  public Object clone() {
    return new BoundsRec(this);
  }

  public int firstIndex;
  public int lastIndex;
  public int firstCharPos;
  public int lastCharPos;
  public short firstWordNum;
  public short lastWordNum;
  public TRefList refList;
}
