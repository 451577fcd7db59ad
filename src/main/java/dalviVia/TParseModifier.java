/*
 * Holds a parse modifier: the term span it covers, its source gram, gram document and source
 * document, and flags. The constructor copies the version from the source document and takes
 * negation from the gram. A MetaClass factory builds instances. The gram is released on Free only
 * when the modifier was told to dispose of it.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import p205Version.TVersion;

import telraNo.TGramObject;

import quadaTec.TMainDoc;

public class TParseModifier extends TObject
{
  public short fFromTerm;
  public short fToTerm;
  public boolean fIsNot;
  public TGramObject fFromGram;
  public TParseGramDoc fFromGramDoc;
  public TMainDoc fSourceDoc;
  public TVersion fFromVersion;
  public boolean fDoDisposeGram;
  public boolean fIsPrePostModifier;
  public boolean fIsWithin;

  /**
   * In this class every call returns true and ignores all of its arguments.
   */
  public boolean ModifierOK(int wdRefPos, int nPunct, VarParameter<ScanDataRec> scanInfo, AcArrayList<TTagSet> theTagTerms, short iModifier, @ValueTypeParameter VarParameter<Integer> numTempHits, AcArrayList<HitRec> tempHits)
  {
    boolean result;

    result = true;
    return result;
  }

  /**
   * Clears the error flag; the constructor relies on this to set hasError.
   */
  public void InitParseParameters(@ValueTypeParameter VarParameter<Boolean> hasError)
  {
    hasError.Value = false;
  }

  /**
   * Sets none of its outputs in this class.
   */
  public void CheckTagInfo(@ValueTypeParameter VarParameter<Boolean> hasWds, @ValueTypeParameter VarParameter<Boolean> hasTags, @ValueTypeParameter VarParameter<Boolean> hasLex, @ValueTypeParameter VarParameter<Boolean> hasKeyNumber, @ValueTypeParameter VarParameter<Boolean> hasSyntax)
  {
  }

  /**
   * The gram is freed only when fDoDisposeGram was set at construction; the gram document and
   * source document are not freed here.
   */
  public void Free()
  {
    if (fDoDisposeGram) {
      fFromGram.Free();
    }
    super.Free();
  }

  public TParseModifier()
  {
  }

  /**
   * sourceDoc must be non-null, because its fTheVersion is read; fromGram may be null, which
   * leaves fIsNot false.
   */
  public TParseModifier(TGramObject fromGram, TParseGramDoc fromGramDoc, short fromTerm, short toTerm, TMainDoc sourceDoc, boolean doDisposeGram, @ValueTypeParameter VarParameter<Boolean> hasError)
  {
    VarParameter<Boolean> hasErrorTemp1;

    {
      {
        fFromTerm = (short)fromTerm;
        fToTerm = (short)toTerm;
        fFromGram = fromGram;
        fFromGramDoc = fromGramDoc;
        fSourceDoc = sourceDoc;
        fFromVersion = sourceDoc.fTheVersion;
        if (fromGram == null) {
          fIsNot = false;
        } else {
          fIsNot = fromGram.fIsNot;
        }
        fDoDisposeGram = doDisposeGram;
        fIsPrePostModifier = false;
        fIsWithin = false;
        // hasError is routed through InitParseParameters, so with this class's version it always
        // comes back false.
        hasErrorTemp1 = new VarParameter<Boolean>(hasError.Value);
        InitParseParameters(hasErrorTemp1);
        hasError.Value = hasErrorTemp1.Value;
      }
    }
  }

  @Override
  public TObject.MetaClass GetMetaClass() {
    return TParseModifier.MetaClass.Instance;
  }

  public static class MetaClass extends TObject.MetaClass
  {
    public static final MetaClass Instance = new MetaClass();

    @Override
    public Object new__2()
    {
      return new TParseModifier();
    }

    /**
     * Forwards to the full constructor and copies the resulting error flag back to the caller.
     */
    public Object new_(TGramObject fromGram, TParseGramDoc fromGramDoc, short fromTerm, short toTerm, TMainDoc sourceDoc, boolean doDisposeGram, @ValueTypeParameter VarParameter<Boolean> hasError)
    {
      VarParameter<Boolean> hasErrorTemp1;
      TParseModifier result;

      hasErrorTemp1 = new VarParameter<Boolean>(hasError.Value);
      result = new TParseModifier(fromGram, fromGramDoc, (short)fromTerm, (short)toTerm, sourceDoc, doDisposeGram, hasErrorTemp1);
      hasError.Value = hasErrorTemp1.Value;
      return result;
    }

    @Override
    public Class ActualType() {
      return TParseModifier.class;
    }

    protected MetaClass()
    {
    }
  }
}
