/*
 * Record of four search modifier flags: shift, option, tag search and user module. clone delegates
 * to the copy constructor, which copies each flag. Because every field is a primitive, the copy
 * shares nothing with the source.
 */
package p001Global;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class SearchModifiers implements Cloneable {
  public boolean isShift;
  public boolean isOption;
  public boolean isTagSearch;
  public boolean isUserModule;

  public SearchModifiers() {
    super();
  }

  @ReadOnlyMethod
   public Object clone()  {
    return new SearchModifiers(this);
  }

  public SearchModifiers(final SearchModifiers ___other) {
    super();
    isShift = ___other.isShift;
    isOption = ___other.isOption;
    isTagSearch = ___other.isTagSearch;
    isUserModule = ___other.isUserModule;
  }


}
