/*
 * Describes a highlight-style settings file. Initialization either opens a file itself or accepts
 * one from the caller, and it builds an in-memory list of eight default highlight styles. The
 * overrides map numeric data-type codes to byte positions, lengths and record objects.
 * ITColorHiliteSettingsFile must run before the other methods, because it fills fTheStyles,
 * fNumStyles and fTheFile. Codes 552, 556 and 567 are handled as records: GetDataRecordPos gives
 * them position -1 and AllocDataRecordObject builds their objects. Every code these overrides do
 * not list falls through to TSettingsFile.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.RGBColor;

import caltaNex.TRecord;

import zalviVan.TFile;

public class TColorHiliteSettingsFile extends TSettingsFile
{
  /**
   * Count of entries in fTheStyles, set once after the defaults are added, so it is 8 after
   * initialization.
   */
  public int fNumStyles;

  public THiliteStyleArray fTheStyles;
  /**
   * True only when the file was opened here rather than handed in. Free reads it to decide whether
   * to drop fTheFile before the base Free runs.
   */
  public boolean fReleaseFileReference;

  /**
   * Initializer to call after construction, since new__2 does not run it. An empty theDocFileName
   * is replaced by a resource string, and a null theDocFile makes this method look the file up
   * itself. gotError ends as the lookup's failure flag, or false when a file is passed in.
   */
  public void ITColorHiliteSettingsFile(java.lang.String theDocFileName,TFile theDocFile,@ValueTypeParameter VarParameter<Boolean> gotError)
  {
    gotError.Value = false;
    // The style setup gets a copy of the flag and never assigns it, so the value copied back
    // afterwards is still false.
    VarParameter<Boolean> pgotError0=new VarParameter<Boolean>(gotError.Value);
    TFile aFile;
                            
    aFile = null
                            ;
    this.ITColorHiliteSettingsFile$InitColorHiliteHandles(pgotError0);
    gotError.Value = pgotError0.Value;
    // An empty name falls back to entry 19 of the preferences file-name resource list.
    if (theDocFileName.length()==0)
      theDocFileName =lanroRo.__Global.GetResourceString((short)(p001Global.__Global.gPreferencesFileNamesID),(short)(19));
    this.fReleaseFileReference = (theDocFile==null);
    if (theDocFile==null)
      {
        // Names ending in "hlt" use the argument pair 18025 and 160, and any other name uses 18009
        // and 32. Both branches look in gHighlightsFolder.
        if (sybeVik.__Global.StrEndsIn(theDocFileName,"hlt",false))
          {
            VarParameter<TFile> paFile1=new VarParameter<TFile>(aFile);
            // The call reports success, so its result is negated to give an error flag. That flag
            // then replaces gotError.
            boolean fileFailed= !zalviVan.__Global.GetNewFileFromRefFileOK(theDocFileName,18025,__Global.gHighlightsFolder,160,paFile1);
            aFile = paFile1.Value;
            gotError.Value = fileFailed;
          }
        else
          {
            VarParameter<TFile> paFile2=new VarParameter<TFile>(aFile);
            boolean fileFailed= !zalviVan.__Global.GetNewFileFromRefFileOK(theDocFileName,18009,__Global.gHighlightsFolder,32,paFile2);
            aFile = paFile2.Value;
            gotError.Value = fileFailed;
          }
        this.fTheFile = aFile;
      }
    else
      this.fTheFile = theDocFile;
  }

  /**
   * Replaces fTheStyles with a new list of eight default styles, numbered 1 to 8 by absStyleNum in
   * the order added. The first four share intensity 3 and vPattern 4. The last four use intensity
   * 2 with vPattern 18, except the last, which uses 10. Each customColor comes from
   * ColorRefToColor with argument 1 and is written back through a VarParameter, because the call
   * returns it by reference.
   */
  void ITColorHiliteSettingsFile$InitColorHiliteHandles(@ValueTypeParameter VarParameter<Boolean> gotError)
  {
    THiliteStyle aStyle;
                                      
    this.fTheStyles = new THiliteStyleArray();
    aStyle = new THiliteStyle();
    aStyle.ITHiliteStyle();
    aStyle.name = "Yellow";
    aStyle.color = (short)(6);
    aStyle.intensity = (short)(3);
    aStyle.vPattern = (short)(4);
    aStyle.hPattern = (short)(1);
    VarParameter<RGBColor> pcustomColor0=new VarParameter<RGBColor>(aStyle.customColor);
    lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN24p000TargetTypes$RGBColor((short)(1),pcustomColor0);
    aStyle.customColor = pcustomColor0.Value;
    aStyle.absStyleNum = 1;
    this.fTheStyles.AddObject(aStyle);
    aStyle = new THiliteStyle();
    aStyle.ITHiliteStyle();
    aStyle.name = "Turqoise";
    aStyle.color = (short)(10);
    aStyle.intensity = (short)(3);
    aStyle.vPattern = (short)(4);
    aStyle.hPattern = (short)(1);
    VarParameter<RGBColor> pcustomColor1=new VarParameter<RGBColor>(aStyle.customColor);
    lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN24p000TargetTypes$RGBColor((short)(1),pcustomColor1);
    aStyle.customColor = pcustomColor1.Value;
    aStyle.absStyleNum = 2;
    this.fTheStyles.AddObject(aStyle);
    aStyle = new THiliteStyle();
    aStyle.ITHiliteStyle();
    aStyle.name = "Magenta";
    aStyle.color = (short)(12);
    aStyle.intensity = (short)(3);
    aStyle.vPattern = (short)(4);
    aStyle.hPattern = (short)(1);
    VarParameter<RGBColor> pcustomColor2=new VarParameter<RGBColor>(aStyle.customColor);
    lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN24p000TargetTypes$RGBColor((short)(1),pcustomColor2);
    aStyle.customColor = pcustomColor2.Value;
    aStyle.absStyleNum = 3;
    this.fTheStyles.AddObject(aStyle);
    aStyle = new THiliteStyle();
    aStyle.ITHiliteStyle();
    aStyle.name = "Lavender";
    aStyle.color = (short)(15);
    aStyle.intensity = (short)(3);
    aStyle.vPattern = (short)(4);
    aStyle.hPattern = (short)(1);
    VarParameter<RGBColor> pcustomColor3=new VarParameter<RGBColor>(aStyle.customColor);
    lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN24p000TargetTypes$RGBColor((short)(1),pcustomColor3);
    aStyle.customColor = pcustomColor3.Value;
    aStyle.absStyleNum = 4;
    this.fTheStyles.AddObject(aStyle);
    aStyle = new THiliteStyle();
    aStyle.ITHiliteStyle();
    aStyle.name = "Red Underline";
    aStyle.color = (short)(3);
    aStyle.intensity = (short)(2);
    aStyle.vPattern = (short)(18);
    aStyle.hPattern = (short)(1);
    VarParameter<RGBColor> pcustomColor4=new VarParameter<RGBColor>(aStyle.customColor);
    lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN24p000TargetTypes$RGBColor((short)(1),pcustomColor4);
    aStyle.customColor = pcustomColor4.Value;
    aStyle.absStyleNum = 5;
    this.fTheStyles.AddObject(aStyle);
    aStyle = new THiliteStyle();
    aStyle.ITHiliteStyle();
    aStyle.name = "Blue Underline";
    aStyle.color = (short)(5);
    aStyle.intensity = (short)(2);
    aStyle.vPattern = (short)(18);
    aStyle.hPattern = (short)(1);
    VarParameter<RGBColor> pcustomColor5=new VarParameter<RGBColor>(aStyle.customColor);
    lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN24p000TargetTypes$RGBColor((short)(1),pcustomColor5);
    aStyle.customColor = pcustomColor5.Value;
    aStyle.absStyleNum = 6;
    this.fTheStyles.AddObject(aStyle);
    aStyle = new THiliteStyle();
    aStyle.ITHiliteStyle();
    aStyle.name = "Green Underline";
    aStyle.color = (short)(4);
    aStyle.intensity = (short)(2);
    aStyle.vPattern = (short)(18);
    aStyle.hPattern = (short)(1);
    VarParameter<RGBColor> pcustomColor6=new VarParameter<RGBColor>(aStyle.customColor);
    lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN24p000TargetTypes$RGBColor((short)(1),pcustomColor6);
    aStyle.customColor = pcustomColor6.Value;
    aStyle.absStyleNum = 7;
    this.fTheStyles.AddObject(aStyle);
    aStyle = new THiliteStyle();
    aStyle.ITHiliteStyle();
    aStyle.name = "Double Underline";
    aStyle.color = (short)(3);
    aStyle.intensity = (short)(2);
    aStyle.vPattern = (short)(10);
    aStyle.hPattern = (short)(1);
    VarParameter<RGBColor> pcustomColor7=new VarParameter<RGBColor>(aStyle.customColor);
    lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN24p000TargetTypes$RGBColor((short)(1),pcustomColor7);
    aStyle.customColor = pcustomColor7.Value;
    aStyle.absStyleNum = 8;
    this.fTheStyles.AddObject(aStyle);
    // The count is taken from the list rather than hard-coded, so it stays correct if a style is
    // added or removed above.
    this.fNumStyles = this.fTheStyles.NumObjects();
  }

  /**
   * Empties and drops the style list, then clears fTheFile only when the caller supplied it,
   * before the base Free runs. A second call skips the list step, because fTheStyles is then null.
   */
  public void Free()
  {
    if (this.fTheStyles!=null)
      {
        this.fTheStyles.Clear();
        this.fTheStyles = null;
      }
    if (!this.fReleaseFileReference)
      this.fTheFile = null;
    super.Free();
  }

  /**
   * dataPos starts at -1, and only codes 562 and 563 set a position; the other listed codes give
   * only a length of 16, 4, 8 or 84 bytes. Code 563 indexes fixed 84-byte entries after an 8-byte
   * start, counting iData from 1. For example, iData 3 gives 8 + 2*84 = 176 with length 84.
   */
  public void GetDataInfo(short dataType,int iData,@ValueTypeParameter VarParameter<Integer> dataPos,@ValueTypeParameter VarParameter<Integer> dataLen)
  {
    dataPos.Value = -1;
    switch (dataType)
      {
      case 552:
        dataLen.Value = 16;
      break;

      case 553:
      case 557:
      case 558:
      case 564:
      case 566:
        dataLen.Value = 4;
      break;

      case 554:
      case 559:
        dataLen.Value = 8;
      break;

      case 561:
        dataLen.Value = 84;
      break;

      case 562:
        dataPos.Value = 4;
        dataLen.Value = 4;
      break;

      case 563:
        dataPos.Value = 8+(iData-1)*84;
        dataLen.Value = 84;
      break;
                                
      default:
        // Unlisted codes reach TSettingsFile with dataPos already set to -1 and dataLen as the
        // caller gave it.
        VarParameter<Integer> pdataPos16=new VarParameter<Integer>(dataPos.Value);
        VarParameter<Integer> pdataLen17=new VarParameter<Integer>(dataLen.Value);
        super.GetDataInfo(dataType,iData,pdataPos16,pdataLen17);
        dataPos.Value = pdataPos16.Value;
        dataLen.Value = pdataLen17.Value;
      break;
 	}
  }

  /**
   * Codes 552, 556 and 567 are the record types AllocDataRecordObject creates, and they get
   * position -1. Every other code is resolved by TSettingsFile.
   */
  public void GetDataRecordPos(short dataType,int recNum,@ValueTypeParameter VarParameter<Integer> recPos)
  {
    switch (dataType)
      {
      case 552:
      case 556:
      case 567:
        recPos.Value = -1;
      break;
      default:
        VarParameter<Integer> precPos18=new VarParameter<Integer>(recPos.Value);
        super.GetDataRecordPos(dataType,recNum,precPos18);
        recPos.Value = precPos18.Value;
      break;
 	}
  }

  /**
   * theRec is set to null first, so an unlisted code reaches TSettingsFile with a null record. For
   * 552, 556 or 567, the matching record is created and then initialized through its IT method
   * straight away.
   */
  public void AllocDataRecordObject(short dataType,VarParameter<TRecord> theRec)
  {
    theRec.Value = null;
    switch (dataType)
      {
      case 556:
      {
        theRec.Value = new TColorHiliteToolDataRec();
        ((theRec.Value instanceof TColorHiliteToolDataRec)?((TColorHiliteToolDataRec)(theRec.Value)):null).ITColorHiliteToolDataRec();
      }
      break;
                                           
      case 552:
      {
        theRec.Value = new TColorHiliteDataRec();
        ((theRec.Value instanceof TColorHiliteDataRec)?((TColorHiliteDataRec)(theRec.Value)):null).ITColorHiliteDataRec();
      }
      break;

      case 567:
      {
        theRec.Value = new TRev1HiliteToolInfoRec();
        ((theRec.Value instanceof TRev1HiliteToolInfoRec)?((TRev1HiliteToolInfoRec)(theRec.Value)):null).ITRev1HiliteToolInfoRec();
      }
      break;
                                        
      default:
        VarParameter<TRecord> ptheRec19=new VarParameter<TRecord>(theRec.Value);
        super.AllocDataRecordObject(dataType,ptheRec19);
        theRec.Value = ptheRec19.Value;
      break;
 	}
  }

  /**
   * Returns the shared singleton metaclass.
   */
  public TObject.MetaClass GetMetaClass()
  {
    return TColorHiliteSettingsFile.MetaClass.Instance;
  }

  // ***************************************
  // *** Metaclass for TColorHiliteSettingsFile ***
  // ***************************************
  public static class MetaClass extends TSettingsFile.MetaClass
  {
    /**
     * The single shared instance; the constructor is protected, so other code goes through this
     * field.
     */
    public final static TColorHiliteSettingsFile.MetaClass Instance = new TColorHiliteSettingsFile.MetaClass();

    protected MetaClass()
    {
      // no statements in constructor
    }

    public Class ActualType()
    {
      return TColorHiliteSettingsFile.class;
    }

    /**
     * Returns a bare instance, on which ITColorHiliteSettingsFile must still be called.
     */
    public java.lang.Object new__2()
    {
      return new TColorHiliteSettingsFile();
    }

  }
}
