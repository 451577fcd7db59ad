/*
 * Mutable record of six boolean flags. The copy constructor and clone copy each flag, so changing
 * a clone's flags leaves the source's flags as they were.
 */
package elleNo;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class BreakRec implements Cloneable {
  public BreakRec(BreakRec value) {
    atEnd = value.atEnd;
    nextIsBreak = value.nextIsBreak;
    isPoetryBreak = value.isPoetryBreak;
    newParagraph = value.newParagraph;
    fullReference = value.fullReference;
    addCR = value.addCR;
  }

  public BreakRec() {
  }

  @Override
  @ReadOnlyMethod
  public Object clone() {
    return new BreakRec(this);
  }

  public boolean atEnd;
  public boolean nextIsBreak;
  public boolean isPoetryBreak;
  public boolean newParagraph;
  public boolean fullReference;
  public boolean addCR;
}
