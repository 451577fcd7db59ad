/*
 * Mutable event record carrying click position, time and count, modifier-key flags, key and
 * control-part data, and Unicode text. clone returns a copy made by the copy constructor. That
 * constructor clones clickPt, so the copy does not share the Point with the source. Every other
 * field is copied by value, and unicodeChars is shared by reference.
 */
package p001Global;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

import zenroVio.Point;

@RecordType
public final class AccordEvent implements Cloneable {
  public int scrollDeltaStep;

  public Point clickPt = new Point();
  public int clickTime;
  public short numClicks;
  public boolean isCommandKey;
  public boolean isControlKey;
  public boolean isShiftKey;
  public boolean isOptionKey;
  public int eventModifiers;
  public boolean isRightClick;

  public byte key;
  public short controlPartNum;
  public short controlAdditional;
  public int eventData;

  public boolean useScrollControlValueToUpdateContent;
  public boolean isUnicodeChar;
  public String unicodeChars;

  public AccordEvent() {
    super();
  }

  @ReadOnlyMethod
   public Object clone()  {
    return new AccordEvent(this);
  }

  public AccordEvent(final AccordEvent ___other) {
    super();
    // A null clickPt stays null in the copy instead of throwing.
    clickPt = (___other.clickPt==null?null: (Point)___other.clickPt.clone());
    clickTime = ___other.clickTime;
    scrollDeltaStep = ___other.scrollDeltaStep;
    eventModifiers = ___other.eventModifiers;
    isCommandKey = ___other.isCommandKey;
    isControlKey = ___other.isControlKey;
    isShiftKey = ___other.isShiftKey;
    isOptionKey = ___other.isOptionKey;
    isRightClick = ___other.isRightClick;
    useScrollControlValueToUpdateContent = ___other.useScrollControlValueToUpdateContent;
    isUnicodeChar = ___other.isUnicodeChar;
    numClicks = (short)___other.numClicks;
    controlPartNum = (short)___other.controlPartNum;
    controlAdditional = (short)___other.controlAdditional;
    eventData = ___other.eventData;
    // Masking with 0xff and casting back to byte keeps the value, e.g. -1 becomes 255 and then -1
    // again.
    key = (byte)(0xff & ___other.key);
    unicodeChars = ___other.unicodeChars;
  }


}
