/*
 * Holds undo state bound to one object and alternates between undo and redo. The constructor arms
 * the undo through EnableUndo, which saves state for every type except 90, the redo marker. DoUndo
 * restores the saved state and then re-arms as a redo, so the next DoUndo calls DoRedo.
 * SaveToUndo, GetFromUndo, DoRedo and the text hooks have empty bodies here.
 */
package torreVo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;

import p100Text.SRun;
import p100Text.StyleElem;
import p100Text.StyleInfoRec;

public class TUndo extends TObject
{
  public TObject fInObject;
  public byte fUndoType;
  public boolean fIsRedo;
  public short fTypeNameID;
  public short fMenuNameID;

  /**
   * EnableUndo is called with doSave true, so SaveToUndo runs during construction for any type
   * other than 90.
   */
  public TUndo(TObject inObject,byte undoType)
  {
    fInObject = inObject;
    EnableUndo(undoType,true);
  }

  public void FixUndoStrings(byte undoType)
  {
    fTypeNameID = (short)0;
    fMenuNameID = (short)0;
  }

  public void SaveToUndo()
  {
  }

  public void GetFromUndo()
  {
  }

  public void DoRedo()
  {
  }

  /**
   * Type 90 only sets fIsRedo and leaves fUndoType unchanged. Any other type clears fIsRedo, and
   * it stores the type and saves only when doSave is true.
   */
  public void EnableUndo(byte undoType,boolean doSave)
  {
    FixUndoStrings(undoType);
    // Undo type 90 marks a redo
    fIsRedo = undoType == 90;
    if (undoType != 90)
    {
      if (doSave)
      {
        fUndoType = undoType;
        SaveToUndo();
      }
    }
  }

  /**
   * Example: after construction with type 3, the first DoUndo restores the state and sets fIsRedo.
   * Every later call runs DoRedo, because nothing here clears the flag again.
   */
  public void DoUndo()
  {
    if (fIsRedo) DoRedo();
    else
    {
      GetFromUndo();
      EnableUndo((byte)90,false);
    }
  }

  /**
   * Resets every output to null, 0 or false.
   */
  public void GetTextUndoInfo(VarParameter<TCharArray> savedText,VarParameter<AcArrayList<StyleInfoRec>> savedStyle,@ValueTypeParameter VarParameter<Integer> select1,@ValueTypeParameter VarParameter<Integer> select2,@ValueTypeParameter VarParameter<Integer> savedLen,@ValueTypeParameter VarParameter<Integer> numStyles,@ValueTypeParameter VarParameter<Boolean> isReverseText)
  {
    savedText.Value = null;
    savedStyle.Value = null;
    select1.Value = 0;
    select2.Value = 0;
    savedLen.Value = 0;
    numStyles.Value = 0;
    isReverseText.Value = false;
  }

  public void SetTextUndoInfo(int select1,int select2,int savedLen,int numStyles,boolean isReverseText)
  {
  }

  public void HToUndoH(TCharArray h,int len,int sel1,int sel2,boolean isReverseText)
  {
  }

  public void TextStyleToStyleInfo(int numTextRuns,AcArrayList<SRun> textRuns,AcArrayList<StyleElem> textStyleTable,AcArrayList<StyleInfoRec> styleInfo)
  {
  }

  public void SetTextStyleUndoInfo(int numTextRuns,AcArrayList<SRun> textRuns,AcArrayList<SRun> textStyleTable)
  {
  }

  public TObject.MetaClass GetMetaClass()
  {
    return MetaClass.Instance;
  }

  public static class MetaClass extends TObject.MetaClass
  {
    public static final TUndo.MetaClass Instance = new TUndo.MetaClass();
    protected MetaClass()
    {
    }

    public Class ActualType()
    {
      return TUndo.class;
    }

    public Object new_(TObject inObject,byte undoType)
    {
      TUndo o = new TUndo(inObject,undoType);
      return o;
    }
  }
}
