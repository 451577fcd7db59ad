/*
 * Describes a word list read from a tool file: the constructor reads the list's header blocks in
 * order and keeps only the file positions of the word pointers, the characters and the optional
 * word index. LoadWords later fills the arrays from those positions on demand and hands the index
 * contents to a WordIndexLoader. When no version is given, the list counts as cached and no file
 * reads happen. UnloadWords and Free release what was read, and FixWordIndex maps a word position
 * through the loaded index when one exists.
 */
package jalviVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.TCharArray;

import lanroRo.TLongIntArray;

import zalviVan.TFile;

import evvoVio.TProtoVersion;
import evvoVio.TWordList;

public class TToolsWdList extends TWordList {

  public boolean fIsUserToolList;
  /**
   * Created in the constructor only for the language codes listed there, and only when
   * canHaveIndex is set; HasWordIndex reports whether it exists.
   */
  public TLongIntArray fLargeWordIndex;
  public TLongIntArray fLargeInvWordIndex;

  public TProtoVersion fFromVersion;
  public boolean fFromCache;
  public TFile fTheFile;
  /**
   * These file positions are set by the constructor and read back by LoadWords and the index
   * loader; each stays zero until set.
   */
  public int fWdListFPos;
  public int fWdListCharsFPos;
  public int fWdListIndexFPos;
  /**
   * True only after every read in LoadWords succeeded; while it is true, LoadWords does not read
   * again.
   */
  public boolean fWordsLoaded;

  public TToolsWdList(TFile aFile, TProtoVersion fromVersion, short language,
      boolean canHaveIndex, boolean isUserToolList,
      @ValueTypeParameter VarParameter<Boolean> hasError) {
    super();
    int nItems = 0;
    int markPos = 0;
    fLanguage = (short)language;
    fIsUserToolList = isUserToolList;
    fIsExact = false;
    fHasNoPointing = false;
    fIsTagList = false;
    fIsLexList = false;
    fIsTool = true;
    hasError.Value = false;

    fWdPtrs = new TLongIntArray();
    fWords = new TCharArray(0);
    fWordIndex = null;
    fInvWordIndex = null;
    fLargeWordIndex = null;
    fLargeInvWordIndex = null;
    // Only these language codes get an index array; for the others HasWordIndex stays false and
    // FixWordIndex leaves positions unchanged.
    if (canHaveIndex) {
      switch (fLanguage) {
        case 2:
        case 3:
        case 6:
        case 7:
        case 8:
          fLargeWordIndex = new TLongIntArray();
      }
    }
    
    fFromVersion = fromVersion;
    // A null version marks the list as cached, which skips every file read here and in LoadWords.
    fFromCache = (fromVersion == null);
    fTheFile = aFile; fWdListFPos = 0; fWdListCharsFPos = 0; fWdListIndexFPos = 0;
    // Each DoTFileLoadAdvance call returns a count and the position of a block, so the calls must
    // run in this order: word pointers, then characters, then the index position.
    if (zalviVan.__Global.FileIsOpen(aFile) && !hasError.Value && !fFromCache) {
      VarParameter<Integer> VnItems = new VarParameter(nItems), VmarkPos = new VarParameter(markPos);
      VarParameter<Boolean> VhasError = new VarParameter(hasError.Value);
      zalviVan.__Global.DoTFileLoadAdvance(aFile, (short)4, VnItems, VmarkPos, VhasError);
      nItems = VnItems.Value;
      markPos = VmarkPos.Value;
      hasError.Value = VhasError.Value;
      fNWordsNonProperty = nItems;
      fWdListFPos = markPos;
      // With no words the character block is not read, fNCharsNonProperty is left unchanged and
      // the character position stays zero.
      if (nItems > 0) {
        VnItems = new VarParameter(nItems);
        VmarkPos = new VarParameter(markPos);
        VhasError = new VarParameter(hasError.Value);
        zalviVan.__Global.DoTFileLoadAdvance(aFile, (short)1, VnItems, VmarkPos, VhasError);
        nItems = VnItems.Value;
        markPos = VmarkPos.Value;
        hasError.Value = VhasError.Value;
        fNCharsNonProperty = nItems;
        fWdListCharsFPos = markPos;
      } else 
        fWdListCharsFPos = 0;
        
      // The index position is recorded even when canHaveIndex left fLargeWordIndex null. Code 10
      // records it only when the version uses the new Coptic sorting; fFromVersion is non-null
      // here because the list is not cached.
      switch (fLanguage) {
        case 2:
        case 3:
        case 6:
        case 7:
        case 8:
          VhasError = new VarParameter(hasError.Value);
          loadWordIndex(VhasError);
          hasError.Value = VhasError.Value;
          break;
        case 10:
          if (fFromVersion.fUseNewCopticSorting) {
            VhasError = new VarParameter(hasError.Value);
            loadWordIndex(VhasError);
            hasError.Value = VhasError.Value;
          }
          break;
      }
    }
    fWordsLoaded = false;
  }

  // Reads the file position of the word index, stored as long ints or as ints.
  void loadWordIndex(@ValueTypeParameter VarParameter<Boolean> hasError) {
    int nItems = 0;
    int markPos = 0;
    // The index is stored as long ints when the version has large word sort, and otherwise only
    // for user tool lists; WordIndexLoader makes the same choice when it reads the contents.
    boolean useLongIntArray = (fFromVersion instanceof THelpsVersion && ((THelpsVersion) fFromVersion).fHasLargeWordSort) ? true : fIsUserToolList;
    if (useLongIntArray) {
      VarParameter<Integer> VnItems = new VarParameter(nItems), VmarkPos = new VarParameter(markPos);
      VarParameter<Boolean> VhasError = new VarParameter(hasError.Value);
      zalviVan.__Global.DoTFileLoadAdvance(fTheFile, (short)4, VnItems, VmarkPos, VhasError);
      markPos = VmarkPos.Value;
      hasError.Value = VhasError.Value;
    } else {
      VarParameter<Integer> VnItems = new VarParameter(nItems), VmarkPos = new VarParameter(markPos);
      VarParameter<Boolean> VhasError = new VarParameter(hasError.Value);
      zalviVan.__Global.DoTFileLoadAdvance(fTheFile, (short)2, VnItems, VmarkPos, VhasError);
      markPos = VmarkPos.Value;
      hasError.Value = VhasError.Value;
    }
    fWdListIndexFPos = markPos;
  }

  public void Free() {
    // Free drops both index arrays, while UnloadWords keeps fLargeWordIndex so that HasWordIndex
    // stays true and a later LoadWords can refill it.
    if (fLargeWordIndex != null) {
      fLargeWordIndex.Clear();
      fLargeWordIndex = null;
    }
    if (fLargeInvWordIndex != null) {
      fLargeInvWordIndex.Clear();
      fLargeInvWordIndex = null;
    }
    super.Free();
  }  
  
  public boolean HasWordIndex(){
    return (!(fLargeWordIndex == null));
  }
  
  public void UnloadWords() /*override*/ {
    if (fWordsLoaded) {
      fWordsLoaded = false;
      if (!(fWdPtrs == null)) {
        fWdPtrs.Clear();
        fWords.Clear();
      }
      if (fLargeWordIndex != null) {
        fLargeWordIndex.Clear();
      }
      if (fLargeInvWordIndex != null) {
        fLargeInvWordIndex.Clear();
        fLargeInvWordIndex = null;
      }
    }
  }

  /**
   * Replaces the position with the index entry stored at it, so position 3 becomes whatever entry
   * 3 holds; without an index the position passes through unchanged.
   */
  public void FixWordIndex(@ValueTypeParameter VarParameter<Integer> wdPos)/*override*/ {
    if (fLargeWordIndex != null)
      wdPos.Value = fLargeWordIndex.LongIntAtIndex(wdPos.Value);
  }

  public void LoadWords(@ValueTypeParameter VarParameter<Boolean> hasError) {
    int fSize;
    int totalMemory;
    // nWords is taken from getfNWords here, before any array is cleared, and the loader uses it
    // for its copy loop.
    WordIndexLoader wdIndLoader = new WordIndexLoader(this, getfNWords());
    fSize = getfNChars();
    hasError.Value = false;
    if (!fFromCache) {
      if (!fWordsLoaded) {
        fFromVersion.UnloadAllWordLists();
        totalMemory = wdIndLoader.nWords*4 + fSize;
        if (fLargeWordIndex != null)
          totalMemory += wdIndLoader.nWords*4;
        if (fLargeInvWordIndex != null)
          totalMemory += wdIndLoader.nWords*4;
        if (!hasError.Value) {
          fWdPtrs.Clear();
          if (fLargeWordIndex!= null)
            fLargeWordIndex.Clear();

          zalviVan.__Global.SetPositionMode(fTheFile, (short)-1);
          VarParameter<Boolean> VhasError = new VarParameter(hasError.Value);
          // Pointers are filled from index 1 and characters from index 0. The index is read last
          // and only if both reads succeeded, and any failure leaves fWordsLoaded false so that
          // the next call reads again.
          zalviVan.__Global.FillLongIntArrayFromFile(fTheFile, fWdPtrs, fWdListFPos, 1, wdIndLoader.nWords, VhasError);
          hasError.Value = VhasError.Value;
          if (!hasError.Value) {
            VarParameter<Boolean> VhasError1 = new VarParameter(hasError.Value);
            zalviVan.__Global.FillCharArrayFromFile(fTheFile, fWords, fWdListCharsFPos, 0, fSize, VhasError1);
            hasError.Value = VhasError1.Value;
          }
          if (!hasError.Value) {
            VarParameter<Boolean> VhasError2 = new VarParameter(hasError.Value);
            wdIndLoader.loadWordIndexContents(VhasError2);
            hasError.Value = VhasError2.Value;
          }
        }
        fWordsLoaded = !hasError.Value;
      }
    }
  }


  @Override
  public TObject.MetaClass GetMetaClass() {
    { return MetaClass.Instance; }
  }

  public static class MetaClass extends TWordList.MetaClass {
    public static final MetaClass Instance = new MetaClass();

    public Class ActualType() {
      return TToolsWdList.class;
    }

    /**
     * Copies hasError into and out of the constructor's own VarParameter so the caller sees the
     * final error flag.
     */
    public Object new__3(TFile aFile, TProtoVersion fromVersion, short language, boolean canHaveIndex, boolean isUserToolList, 
        @ValueTypeParameter VarParameter<Boolean> hasError) {
      VarParameter<Boolean> VhasError = new VarParameter(hasError.Value);
      TToolsWdList __result = new TToolsWdList(aFile, fromVersion, (short)language, canHaveIndex, isUserToolList, VhasError);
      hasError.Value = VhasError.Value;
      return __result;

    }

    protected MetaClass() {
      super();

    }
  }
}
