package evvoVio;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TLongIntArray;

import zalviVan.TFile;

/**
 * Word list that, after the base TWordList constructor has run, loads one extra long int per word
 * from the same file into fExactPtrs and marks itself exact. WdGroupFound lets the base lookup run
 * first, then maps the returned position and each word of the group through fExactPtrs whenever
 * the value is at most getfNWords(). For each mapped group word, the unmapped number is first
 * recorded with AddNewExactWord. Free clears the pointer table before the base Free runs.
 */
public class TExactWordList extends TWordList
{
    public TExactWordList(TFile aFile, short language, TProtoVersion fromVersion, boolean canHaveIndex, boolean hasNoPointing, boolean isTagList, boolean isLexList, boolean isKeyList, @ValueTypeParameter VarParameter<Boolean> hasError)
    {
        super(aFile, language, fromVersion, canHaveIndex, hasNoPointing, isTagList, isLexList, isKeyList, hasError);
        fExactPtrs = new TLongIntArray();
        // Fills fExactPtrs with getfNWords() entries from aFile and reports failure through the
        // same hasError holder the base constructor used.
        zalviVan.__Global.FillLongIntArrayFromFile(aFile,fExactPtrs, -1, 1, getfNWords(), hasError);
        fIsExact = true;
    }

    public TLongIntArray fExactPtrs;

    public void Free()
    {
        // The table is cleared and dropped before super.Free, so the base cleanup runs last.
        if (fExactPtrs != null)
        {
            fExactPtrs.Clear();
            fExactPtrs = null;
        }
        super.Free();
    }

    public void WdGroupFound(boolean isExact, boolean isKeyNum, VarParameter<String> wd, TWdGroup wdGroup, @ValueTypeParameter VarParameter<Integer> wdPos, @ValueTypeParameter VarParameter<Boolean> ident, @ValueTypeParameter VarParameter<Boolean> isBadHyphen)
    {
        super.WdGroupFound(isExact, isKeyNum, wd, wdGroup, wdPos, ident, isBadHyphen);
        // Positions above getfNWords() are kept as the base returned them; for example, with 100
        // words a wdPos of 40 becomes fExactPtrs entry 40, while 120 stays 120.
        if (wdPos.Value <= getfNWords())
            wdPos.Value = fExactPtrs.LongIntAtIndex(wdPos.Value);
        int theWord;
        // stop is read once, so the loop covers the group's word count as it was on entry.
        for (int i =1,stop= wdGroup.getfNWords();i<=stop;i++)
        {
            theWord = wdGroup.fWords.LongIntAtIndex(i);
            if (theWord <= getfNWords())
            {
                // The original word number is recorded before its slot in fWords is overwritten
                // with the mapped value; in the opposite order the mapped value would be recorded
                // instead.
                wdGroup.AddNewExactWord(theWord);
                wdGroup.fWords.SetLongIntAtIndex(fExactPtrs.LongIntAtIndex(theWord),i);
            }
        }
        
    }
    
    public TObject.MetaClass GetMetaClass(){return MetaClass.Instance;}
    public static class MetaClass extends TWordList.MetaClass
    {
        public static final MetaClass Instance = new MetaClass();
        protected MetaClass(){}
         
        
        public Class ActualType()
        {
            return TExactWordList.class;
        }                 
            
        public Object new_(TFile aFile, short language, TProtoVersion fromVersion, boolean canHaveIndex, boolean hasNoPointing, boolean isTagList, boolean isLexList, boolean isKeyList, @ValueTypeParameter VarParameter<Boolean> hasError){return new TExactWordList(aFile, language, fromVersion, canHaveIndex, hasNoPointing, isTagList, isLexList, isKeyList, hasError);}         
    }      
}
