/*
 * Notes-pane element that reads verse numbers from the pane's ref list instead of using the offset
 * arithmetic of THorizHelpsTextElem, and always passes false for justify. GetAbsVsNumFromRefList
 * and GetNumRefListItems fetch the pane ref list anew on each call. ConvertAbsVsNumToIndex maps a
 * verse number to an index through the pane's user notes and the document's search version.
 */
package oblaRex;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import p100Text.TUserTextGrp;

import p205Version.TRefList;
import p205Version.TVersion;

import jalviVik.TProtoUserNotes;

import elleNo.TProtoPane;

/**
 Method Supt: no additional methods
 Nonpublic fields: no additional fields
 Public fields: no additional fields
*/

public class THorizNotesTextElem extends THorizHelpsTextElem
{
  public THorizNotesTextElem(TProtoPane inPane, TUserTextGrp anUserTextGrp)
  {
    super(inPane, anUserTextGrp, false);

                                          /*all setup done by parent*/
  }

  public int GetAbsVsNumFromRefList(int i)
  {
    TRefList  theRef = null;

    VarParameter<TRefList> refParam = new VarParameter<>(theRef);
    fInProtoPane.GetPaneRefList$BN20p205Version$TRefList(refParam);
    theRef = refParam.Value;
    // Indices past fNumRefs return 0 instead of reading beyond the list.
    if (i <= theRef.fNumRefs)
      return theRef.fTheRefs.LongIntAtIndex(i);
    else
      return 0;
  }

  public void ConvertAbsVsNumToIndex(@ValueTypeParameter VarParameter<Integer> absVsNum)
  {    
    int         i = 0;
    int         curVsNum;
    TProtoUserNotes  theUserNotes = null;
    Object       theSearchVersion;
    TVersion     theVersion = null;

    VarParameter<TProtoUserNotes> notesParam = new VarParameter<>(theUserNotes);
    fInProtoPane.GetPaneUserNotes(notesParam);
    theUserNotes = notesParam.Value;

    theSearchVersion = fInProtoPane.fInDoc.GetSearchVersion();
    // A search version that is not a TVersion is passed on as null.
    if (theSearchVersion instanceof TVersion)
      theVersion = (TVersion)theSearchVersion;
    else
      theVersion = null;

    curVsNum = absVsNum.Value;
    // The result is reset first, so it stays 0 when there are no user notes or the verse is not
    // found; only a hit writes the index that HasAbsVsNumAtCorpus returned.
    absVsNum.Value = 0;

    if (theUserNotes != null)
      {
        VarParameter<Integer> indexParam = new VarParameter<>(i);
        if (theUserNotes.HasAbsVsNumAtCorpus(theVersion, curVsNum, indexParam))
          {
            i = indexParam.Value;
            absVsNum.Value = i;
          }
      }
  }  

  public int GetNumRefListItems()
  {
    TRefList  theRef = null;

    VarParameter<TRefList> refParam = new VarParameter<>(theRef);
    fInProtoPane.GetPaneRefList$BN20p205Version$TRefList(refParam);
    theRef = refParam.Value;

    // The count is the pane ref list's fNumRefs, the same bound that GetAbsVsNumFromRefList
    // checks.
    return theRef.fNumRefs;
  }

  public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }


  public static class MetaClass
    extends THorizHelpsTextElem.MetaClass
  {

    protected MetaClass() { super(); }

    public static final MetaClass Instance = new MetaClass();

     public Class ActualType() { return THorizNotesTextElem.class; }

     public Object new__6(TProtoPane anInProtoPane, TUserTextGrp anUserTextGrp)
    {
             return new THorizNotesTextElem(anInProtoPane, anUserTextGrp);
    }

  }
}
