/*
 * Record of four modifier-key flags: shift, option, command and control. clone delegates to the
 * copy constructor, which copies each flag. Because every field is a primitive, the copy shares
 * nothing with the source.
 */
package p001Global;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class AmplifyModifiers implements Cloneable {
  public boolean isShift;
  public boolean isOption;
  public boolean isCommand;
  public boolean isControl;

  public AmplifyModifiers() {
    super();
  }

  @ReadOnlyMethod
   public Object clone()  {
    return new AmplifyModifiers(this);
  }

  public AmplifyModifiers(final AmplifyModifiers ___other) {
    super();
    isShift = ___other.isShift;
    isOption = ___other.isOption;
    isCommand = ___other.isCommand;
    isControl = ___other.isControl;
  }


}
