/*
 * Serves a title word list for a helps version in which each title word may belong to its own
 * language. When the version uses multilingual titles, the constructor reads a language code for
 * every word after the base list is read. CompWords and WordFound set fCurrentLanguage from that
 * array before calling GetBasicWord and FixWord. Each word is therefore normalised under its own
 * language before comparison. WordFound then moves back to the first of a run of equal words.
 */
package jalviVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import zalviVan.TFile;

import evvoVio.TProtoVersion;

public class TNewTitleWdList extends TToolsWdList
{
public AcArrayList<Integer> fMixedLanguage;
public short fCurrentLanguage;


@Override
public short GetCurrentLanguage ()
{
short Result;
Result = fCurrentLanguage;
return Result;
}

public int getfNumMixedLanguage()
{
int Result;
Result = fMixedLanguage.size();
return Result;
}

public TNewTitleWdList(TFile aFile, TProtoVersion fromVersion, short language, boolean canHaveIndex,
			boolean isUserToolList, @ValueTypeParameter VarParameter<Boolean> hasError)
{
// The base list is built with language 1, and the requested language is stored only afterwards.
super(aFile, fromVersion, (short) 1, canHaveIndex, isUserToolList, hasError);
VarParameter<Boolean> _hasError_;

fCurrentLanguage = (short)language;
fMixedLanguage = null;

// fromVersion must be a THelpsVersion, because otherwise the cast gives null before the field is
// read.
if ((fromVersion instanceof THelpsVersion ? (THelpsVersion)fromVersion : (THelpsVersion)null).fUseMultiLingualTitles)
	{
	int nItems;

	_hasError_ = new VarParameter<Boolean>(hasError.Value);
	// The stored count comes first, followed by that many language codes, one for each word.
	nItems = zalviVan.__Global.ReadLongInt(aFile, _hasError_);
	hasError.Value = _hasError_.Value;
	_hasError_ = new VarParameter<Boolean>(hasError.Value);
	AcArrayList<Integer> languageList = aFile.PosReadFileIntArrayList(-1, nItems, true, _hasError_);
	hasError.Value = _hasError_.Value;
	fMixedLanguage = languageList;
	}
}

@Override
public void Free()
{
if (fMixedLanguage != null)
	{
	fMixedLanguage.clear();
	fMixedLanguage = null;
	}
super.Free();
}

@Override
public void CompWords(int wdPos, VarParameter<String> wd, @ValueTypeParameter VarParameter<Boolean> greater,
			@ValueTypeParameter VarParameter<Boolean> ident)
{
String testWord;
Integer languageValue;

testWord = null;

if (fMixedLanguage != null)
	{
	// Word positions are 1-based, so the language of word wdPos is at wdPos-1. A null entry means
	// language 0.
	languageValue = fMixedLanguage.get(wdPos-1);
	fCurrentLanguage = (short)(languageValue != null ? languageValue:0);
	}

{ /*Call by reference*/
VarParameter<String> _testWord_ = new VarParameter<>(testWord);
GetBasicWord(wdPos, _testWord_);
testWord = _testWord_.Value;
}
{ /*Call by reference*/
VarParameter<String> _testWord_ = new VarParameter<>(testWord);
FixWord(_testWord_, false);
testWord = _testWord_.Value;
}

ident.Value = Remobjects.Elements.System.__Global.op_Equality(wd.Value,testWord);

// A null search word is never greater, and a non-null word is greater than a null one. Otherwise
// the words are compared with compareTo, so "b" against "a" sets greater.
if (!ident.Value)
	greater.Value = (wd.Value==null & testWord==null) ? false:wd.Value==null ? false:testWord==null ? true:wd.Value.compareTo(testWord) > 0;
}

@Override
public boolean WordFound(VarParameter<String> theWd, @ValueTypeParameter VarParameter<Integer> wdPos)
{
boolean Result;
String testWord;
String fixedWd;

testWord = null;

fixedWd = theWd.Value;
{ /*Call by reference*/
VarParameter<String> _fixedWd_ = new VarParameter<>(fixedWd);
FixWord(_fixedWd_, false);
fixedWd = _fixedWd_.Value;
}

{ /*Call by reference*/
VarParameter<String> _fixedWd_ = new VarParameter<>(fixedWd);
Result = super.WordFound(_fixedWd_, wdPos);
fixedWd = _fixedWd_.Value;
}

// Walks backwards while the previous word normalises to the same string. If words 4 to 6 are equal
// and the search returns 6, wdPos ends at 4. fCurrentLanguage is left at the last word examined.
if (Result)
	{
	boolean done = false;
	Integer languageValue;
	while ((wdPos.Value > 1) && !done)
		{
		wdPos.Value = wdPos.Value - 1;

		if (fMixedLanguage != null)
			{
			languageValue = fMixedLanguage.get(wdPos.Value-1);
			fCurrentLanguage = (short)(languageValue != null ? languageValue:0);
			}

		{ /*Call by reference*/
		VarParameter<String> _testWord_ = new VarParameter<>(testWord);
		GetBasicWord(wdPos.Value, _testWord_);
		testWord = _testWord_.Value;
		}
		{ /*Call by reference*/
		VarParameter<String> _testWord_ = new VarParameter<>(testWord);
		FixWord(_testWord_, false);
		testWord = _testWord_.Value;
		}
		done = !Remobjects.Elements.System.__Global.op_Equality(testWord,fixedWd);
		if (done)
			wdPos.Value = wdPos.Value + 1;
		}
	}
return Result;
}

@Override
public void GetWord(int wdIndex, boolean doResort, boolean keepLowerCase, VarParameter<String> sWord)
{
boolean hasError;

hasError = false;

{ /*Call by reference*/
VarParameter<Boolean> _hasError_ = new VarParameter<>(hasError);
LoadWords(_hasError_);
hasError = _hasError_.Value;
}

// A load error or a position outside 1..getfNWords() gives an empty string. A valid word is
// returned as GetBasicWord gives it, without FixWord.
if (hasError)
	sWord.Value = "";
else if (!(((wdIndex <= getfNWords()) && (wdIndex >= 1))))
	sWord.Value = "";
else
	{
	{ /*Call by reference*/
	VarParameter<String> _sWord_ = new VarParameter<>(sWord.Value);
	GetBasicWord(wdIndex, _sWord_);
	sWord.Value = _sWord_.Value;
	}
	}
}

@Override
public TObject.MetaClass GetMetaClass()
{
return MetaClass.Instance;
}

public static class MetaClass extends TToolsWdList.MetaClass
{
    	public final static MetaClass Instance = new MetaClass();
	
		protected MetaClass() {}
		@Override
		public Class ActualType() { return TNewTitleWdList.class; }
	
    @Override
    public Object new__3(TFile aFile, TProtoVersion fromVersion, short language, boolean canHaveIndex,
			boolean isUserToolList, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		// The error flag is passed in through a fresh holder and then copied back to the caller's
		// parameter.
		Boolean _hasError_ = hasError.Value;
		VarParameter<Boolean> hasErrorParameter = new VarParameter<>(_hasError_);
		TNewTitleWdList newTWordList = new TNewTitleWdList(aFile, fromVersion, language, canHaveIndex, isUserToolList,
				hasErrorParameter);
		hasError.Value = hasErrorParameter.Value;
		return newTWordList;
	}
}
}
