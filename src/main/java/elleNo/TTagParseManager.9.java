package elleNo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.Point;
import lanroRo.TDictionary;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;
import p205Version.TVersion;

public class TTagParseManager extends TObject
{
    public TIntArray fInflectInfo;
    
    public int fNumWords;
    public TLongIntArray fTagH;
    public TVersion fLastVersion;
    public TLongIntArray fLexH;
    public TLongIntArray fWordsH;
    public TLongIntArray fStrongsH;
    
    void DoCrossWordHiliting$GetSourceInflect(short wordNum, 
							TVersion inVersion, 
							VarParameter<String> sWord, 
							@ValueTypeParameter VarParameter<Short> wordOrder)
	{
		int wd, i;
		short s;
		
		wd = (int) wordNum;
        // An entry of 0x7FFF makes the next word the one used, unless wd is already at fNumWords.
        if (fWordsH.LongIntAtIndex(wd) == 0x7FFF)
		{
		    if (wd < fNumWords)
		        wd++;
		}
		
		s = (short) 0;
		p205Version.__Global.GetParseWord(inVersion, fWordsH, s, (short) 0, wd, false, true, false, sWord);
		
		// GetParseWord receives s by value, so s is still 0 here, and the count below starts from
		// zero.
		wordOrder.Value = s;
		// count the occurrences of this word up to and including its position
		i = fWordsH.LongIntAtIndex(wd);
		// Incrementing wd in the initializer makes the scan inclusive over indices 1..wd. For
		// example, entries 5,7,5 at indices 1..3 with wd=3 give a wordOrder of 2.
		for (s=1,wd++;s<wd;s++)
		{
		    if (fWordsH.LongIntAtIndex(s) == i)
		        wordOrder.Value = (short) (wordOrder.Value + 1);
		}
	}
	
	/**
	 * A word is usable unless it is empty or is a single backslash.
	 */
	static boolean DoCrossWordHiliting$WordIsOK(String sWord) { return (((!Remobjects.Elements.System.__Global.op_Equality(sWord, "")) && (!Remobjects.Elements.System.__Global.op_Equality(sWord, '\\')))); }
            
    void DoCrossWordHiliting$DoRegularCrossHiliting(short wordNum, boolean updateRectOnly)
	{
	    String sGkWord, sHbWord, sKeyNumber;
	    
	    sGkWord = null;
	    sHbWord = null;
	    sKeyNumber = null;
	    short fixedWdOrder = 0;
	    short wordOrder = 0;
	    short wordsToSkip = 0;
	    short ignoreWordsToSkip = 0;
	    String sWord = null;
	
	    String sInflect = "";
	    short inflectWdOrder = 0;

		if (fLastVersion.fUseKeyNumber)
		{
		    VarParameter<String> gkWord = new VarParameter<>(sGkWord);
		    VarParameter<String> hbWord = new VarParameter<>(sHbWord);
		    VarParameter<String> keyNumber = new VarParameter<>(sKeyNumber);
		    VarParameter<Short> wdOrder = new VarParameter<>(wordOrder);
		    VarParameter<Short> fixedOrder = new VarParameter<>(fixedWdOrder);
		    VarParameter<Short> toSkip = new VarParameter<>(wordsToSkip);
		    __Global.GetKeyWord((short) wordNum, fNumWords, fLastVersion, fTagH, fStrongsH, fInflectInfo,
		    						gkWord, hbWord, keyNumber, wdOrder, fixedOrder, toSkip);
		    sGkWord = gkWord.Value;
		    sHbWord = hbWord.Value;
		}
		else
		{
		    if (DoCrossWordHiliting$HasDiagramPane())
		    {
			    VarParameter<String> inflect = new VarParameter<>(sInflect);
			    VarParameter<Short> inflectOrder = new VarParameter<>(inflectWdOrder);
			    DoCrossWordHiliting$GetSourceInflect((short) wordNum, fLastVersion, inflect, inflectOrder);
		    }
		    
		    VarParameter<String> lemma = new VarParameter<>(sWord);
		    VarParameter<Short> wdOrder = new VarParameter<>(wordOrder);
		    VarParameter<Short> fixedOrder = new VarParameter<>(fixedWdOrder);
		    VarParameter<Short> ignoreSkip = new VarParameter<>(ignoreWordsToSkip);
		    __Global.GetSourceLemma((short) wordNum, (short) fNumWords, fLastVersion,
		    							fLexH, true, lemma, wdOrder, fixedOrder,
		    							ignoreSkip);
		    sWord = lemma.Value;
		    
		    // Language 3 puts the lemma in the Hebrew slot; every other language puts it in the
		    // Greek slot.
		    if (fLastVersion.fLanguage == 3)
		        sHbWord = sWord;
		    else
		        sGkWord = sWord;
		}
	
	    if (!updateRectOnly)
		{
		    EraseAllRectangles();
		    
		    short i;
		    for (i=1; i<3;i++)
		    {
		        if (i == 1)
		            sWord = sGkWord;
		        else
		            sWord = sHbWord;
		        
		        DoCrossWordHiliting$WordIsOK(sWord);
		    }
		}
	}
	
	static void DoCrossWordHiliting$FixDiagramWordsArray(String        sInflect,
                                      TVersion       inVersion,
                                      int   toCVsNum,
                                      TDictionary    crossDict,
                                      @ValueTypeParameter VarParameter<Integer> numWdArray,
                                      VarParameter<int[]> theWords,
                                      @ValueTypeParameter VarParameter<Boolean> doUpdate)
{
	int wdPos, wdOrder, i, wd, nWds;
	boolean gotOne, hasError;
	
	wdPos = 0;
	VarParameter<String> word = new VarParameter<>(sInflect);
	VarParameter<Integer> pos = new VarParameter<>(wdPos);
	if (inVersion.fWordList.ExactWordFound(word, pos))
	{
	    wdPos = pos.Value;
	    wdOrder = 0;
	    VarParameter<Integer> order = new VarParameter<>(wdOrder);
	    // wdOrder starts at 0, so the first occurrence is used unless the dictionary supplies
	    // another order.
	    lanroRo.__Global.GetDictionaryNumberOK(crossDict,"DiagramWordOrder", order);
	    wdOrder = order.Value;
	    hasError = false;
	    nWds = 0;
	    TLongIntArray theInflect = new TLongIntArray();
	    if (!hasError)
	    {
			VarParameter<Integer> numWds = new VarParameter<>(nWds);
			VarParameter<Boolean> error = new VarParameter<>(hasError);
			inVersion.fTextList.GetTextUnit(toCVsNum, true, 
						(short) 0, theInflect, numWds, error); 
			nWds = numWds.Value;
			hasError = error.Value;
	    }
	
	    if (!hasError)
	    {
	        wd = 0;
	        i = 0;
	        gotOne = false;
	        // Finds the (wdOrder+1)-th index whose entry equals wdPos. Earlier matches only
	        // advance i, so with wdOrder=1 the second match wins. If there are too few matches,
	        // gotOne ends false.
	        while ((wd < nWds) && (!gotOne))
	        {
	            // Text-unit entries are read 1-based, from 1 through nWds.
	            wd++;
	            gotOne = theInflect.LongIntAtIndex(wd) == wdPos;
	            if (gotOne)
				{
				    if (wdOrder > i)
					{
					    i++;
					    gotOne = false;
					}
				}
	        }
	        if (gotOne)
			{
			    // The count goes up before the store, so the slot is numWdArray-1. theWords must
			    // have room for one more entry than its count on entry.
			    numWdArray.Value++;
			    theWords.Value[numWdArray.Value-1] = wd;
			}
	    }
	    // Cleared after every lookup, including ones where GetTextUnit reported an error.
	    theInflect.Clear();
	}
	// This counts entries that were already there on entry too, so it can be true when nothing was
	// appended here.
	doUpdate.Value = (numWdArray.Value > 0);
}

static void DoCrossWordHiliting$DoCrossHilitingFromGraphic(TProtoPane fromPane, Point atPt)
	{
		
	}

    public void DoCrossWordHiliting(short wordNum, TProtoPane fromPane, Point atPt, boolean updateRectOnly)
    {
		
        // Regular hiliting runs only when no source pane is given.
        if (fromPane == null)
            DoCrossWordHiliting$DoRegularCrossHiliting((short) wordNum, updateRectOnly);
    }

	// static metaclass functions
	public static class MetaClass extends TObject.MetaClass {
		public static final MetaClass Instance = new MetaClass();
		
		protected MetaClass() {}
		
		@Override
		public Class ActualType() { return TTagParseManager.class; } 
		@Override
		public Object new__2() { return new TTagParseManager();}
		
	}

	@Override
	public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }

}
