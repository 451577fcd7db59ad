/*
 * Adapts a word list so that keyword comparison and lookup work on words normalized by FixWord.
 * CompWords reads the stored word at a position, normalizes it and compares it with the given
 * word. WordFound normalizes a copy of the search word and then uses the inherited lookup. A
 * nested singleton metaclass builds instances through either constructor and reports the concrete
 * type.
 */
package evvoVio;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zalviVan.TFile;

/**
    Word list whose words are passed through FixWord before comparison and lookup
*/
public class TKeyWordList extends TWordList {
	@Override
	public void CompWords(int wdPos,
									VarParameter<String> wd, @ValueTypeParameter VarParameter<Boolean> greater,
									@ValueTypeParameter VarParameter<Boolean> ident) {
		
		String w = null;
		// GetBasicWord returns its result through a VarParameter, so the value is read back into
		// w.
		VarParameter<String> __ref_w = new VarParameter<String>(w);
		GetBasicWord(wdPos, __ref_w);
		w = __ref_w.Value;
		VarParameter<String> __copyref_w = new VarParameter<String>(w);
		// Only the stored word is normalized here, and wd is compared as given.
		FixWord(__copyref_w, false);
		w = __copyref_w.Value;
		ident.Value = Remobjects.Elements.System.__Global.op_Equality(wd.Value, w);
		// greater is assigned only when the words differ, so on a match it keeps the caller's
		// value.
		if (!ident.Value) {
			// A null wd is never greater, and a non-null wd beats a null stored word; for example,
			// "b" against "a" gives compareTo > 0, so greater is true.
			greater.Value = (wd.Value == null & w == null ? false :
			(wd.Value == null ? false : (w == null ? true : wd.Value.compareTo(w) > 0)));
		}
	}
	
	@Override
	public boolean WordFound(VarParameter<String> theWd, @ValueTypeParameter VarParameter<Integer> wdPos) {
		
		// the lookup uses a fixed copy; the caller's word stays unchanged
		VarParameter<String> __copyref_theWd = new VarParameter<String>(theWd.Value);
		FixWord(__copyref_theWd, false);
		VarParameter<Integer> __copyref_wdPos = new VarParameter<Integer>(wdPos.Value);
		boolean tempWordFound = super.WordFound(__copyref_theWd, __copyref_wdPos);
		// Copies back the position the inherited lookup found or settled on.
		wdPos.Value = __copyref_wdPos.Value;

		return tempWordFound;
	}
	
	
	public TKeyWordList() {
	
	}
	
	public TKeyWordList(final TFile inTokFil, short inBufSiz, final TProtoVersion inProtoVersion, boolean inWPassive, boolean inWExclOK,
						boolean isWARToks, boolean initWords, boolean IgnoreWordsNotFound, @ValueTypeParameter VarParameter<Boolean> outSuccess) {
		super(inTokFil,inBufSiz,inProtoVersion,inWPassive,inWExclOK,isWARToks,initWords,IgnoreWordsNotFound, outSuccess);
	}
	
	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}
	
	public static class MetaClass extends TWordList.MetaClass {
		protected MetaClass() {}
		
		@Override
		public Object new__2() {
			return new TKeyWordList();
		}
		
		@Override
		public Object new_(final TFile inTokFil, short inBufSize, final TProtoVersion inProtoVersion, boolean inWPassive, boolean inWExclOK,
									 boolean isWARToks, boolean initWords, boolean IgnoreWordsNotFound, @ValueTypeParameter VarParameter<Boolean> outSuccess)
		{
			// The success flag goes through a fresh holder and is written back after construction.
			VarParameter<Boolean> __copyref_outSuccess = new VarParameter<Boolean>(outSuccess.Value);
			TKeyWordList tempCreate = new TKeyWordList(inTokFil, (short)inBufSize, inProtoVersion, inWPassive, inWExclOK,
											isWARToks, initWords, IgnoreWordsNotFound, __copyref_outSuccess);
			outSuccess.Value = __copyref_outSuccess.Value;
			return tempCreate;
		}
		
		/**
		 * Shared instance returned by GetMetaClass.
		 */
		public static final TKeyWordList.MetaClass Instance = new TKeyWordList.MetaClass();
		
		@Override
		public Class ActualType() { return TKeyWordList.class; }
	}
}
