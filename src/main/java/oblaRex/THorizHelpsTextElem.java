/*
 * Text element used by horizontal helps panes. It never saves hit info, turns ref-list values into
 * verse numbers by subtracting 32767, leaves absolute verse numbers unconverted, and takes its
 * item count from the pane's version. THorizNotesTextElem builds on it and replaces the ref-list
 * methods.
 */
package oblaRex;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import p100Text.TUserTextGrp;

import evvoVio.TProtoVersion;

import elleNo.TProtoPane;

/**
 Method Supt: no additional methods
 Nonpublic fields : no additional fields
 Public Fields: no additional fields
*/

public class THorizHelpsTextElem extends THelpsPaneTextElem
{
  public THorizHelpsTextElem(TProtoPane inPane, TUserTextGrp anUserTextGrp, boolean useJustify)
  {
    // The second parent argument is passed as null; only the pane, the text group and the justify
    // flag are supplied.
    super(inPane, null, anUserTextGrp, useJustify);
  }

  public boolean DoSaveHitInfo ()
  {
    return false;
  }

  public int GetAbsVsNumFromRefList(int i)
  {                                                    /*index is offset from the verse number by 32767*/
    // Example: 32770 yields 3, and any value below 32767 yields a negative result.
    return i-32767;
  }

  /**
   * Leaves absVsNum exactly as the caller passed it.
   */
  public void ConvertAbsVsNumToIndex(@ValueTypeParameter VarParameter<Integer> absVsNum)
  {    
  }  

  public int GetNumRefListItems()
  {
    TProtoVersion theVersion;
    
    theVersion = elleNo.__Global.GetPaneVersion(fInProtoPane);

    // With no version attached to the pane, the count is 0.
    if (null != theVersion)
      return theVersion.GetNumDisplayIndices();
    else
      return 0;
  }

  public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }

  public static class MetaClass
    extends THelpsPaneTextElem.MetaClass
  {

    protected MetaClass() { super(); }

    public static final MetaClass Instance = new MetaClass();

     public Class ActualType() { return THorizHelpsTextElem.class; }

      public Object new__5 (TProtoPane anInProtoPane, TUserTextGrp anUserTextGrp, boolean useJustify)
  {
    return new THorizHelpsTextElem(anInProtoPane, anUserTextGrp,useJustify);
  }

  }
}
