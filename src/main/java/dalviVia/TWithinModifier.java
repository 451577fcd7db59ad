/*
 * Implements a distance constraint between two tag terms of a grammar rule. InitParseParameters
 * parses the rule's numeric range into fFromLimit and fToLimit, rejects ranges too small for the
 * number of terms spanned, and resets the saved positions. For each candidate match, ModifierOK
 * classifies both terms with getTagInfo, moves group terms to clause boundaries with
 * fixGroupPosition and discounts skipped words with fixPos2. It then tests the resulting distance
 * against the limits, honoring negation.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import telraNo.TGramObject;

import quadaTec.TMainDoc;

public class TWithinModifier extends TParseModifier
{

/**
 * Range bounds parsed from the rule text; fToLimit 0 means only one number was given, and
 * fFromLimit then acts as the maximum distance.
 */
public int fFromLimit;
public int fToLimit;

//---for clause offsets

public int fSavePos1;
public int fSavePos2;

/**
 * Marks the modifier as a within test and parses the rule text when there is any. errFlag carries
 * the incoming error state in and the combined result out, and the limits are stored only when no
 * error occurred.
 */
@Override
public void InitParseParameters(@ValueTypeParameter VarParameter<Boolean> errFlag)
{

int nFirst=0,nLast=0;
boolean isErr;

   fIsWithin=true;
   if (fFromGram!=null) {
      String gramText = fFromGram.GetGramTextAsString();
      isErr=errFlag.Value;
      {
    	  VarParameter<Integer> ref_nFirst_0 = new VarParameter(Integer.valueOf(nFirst));
    	  VarParameter<Integer> ref_nLast_1 = new VarParameter(Integer.valueOf(nLast));
    	  VarParameter<Boolean> ref_isErr_2 = new VarParameter(Boolean.valueOf(isErr));
    	  fFromGramDoc.ParseTextRange(fFromGram,ref_nFirst_0,ref_nLast_1,true,ref_isErr_2);
          nFirst=ref_nFirst_0.Value;nLast=ref_nLast_1.Value;isErr=ref_isErr_2.Value;
      }

      if ( !isErr) {
         // The bound must cover the gap between the two terms: with fFromTerm 1 and fToTerm 3, a
         // bound below 2 is an error, and the single number is checked when no upper bound was
         // parsed.
         if (nLast==0) isErr= (nFirst < (fToTerm-fFromTerm)); //too few terms?
         else isErr= (nLast < (fToTerm-fFromTerm)); //too few terms?
         if (isErr) {
            fFromGramDoc.fErrorMessage.SetErrorInfo(((short)(7002)),((short)(16)),((short)(0)),((short)(gramText.length())),((short)(0)),"");
            fFromGramDoc.ShowGramError(fFromGram,null,false,false);
            }
         }
      
      if ( !isErr) {
         fFromLimit=nFirst;
         fToLimit=nLast;
         }
      errFlag.Value=isErr;
      }
   fSavePos1=0; fSavePos2=0;
} //InitParseParameters


/**
 * Returns whether the two terms' distance fits the limits; on failure numTempHits is set to 0,
 * discarding hits collected so far. fFromTerm and fToTerm are 1-based indexes into theTagTerms.
 */
@Override
public boolean ModifierOK(int wdRefPos,
						  int nPunct,
						  VarParameter<ScanDataRec> scanInfo,
						  AcArrayList<TTagSet> theTagTerms,
						  short iModifier,
						  @ValueTypeParameter VarParameter<Integer> numTempHits,
						  AcArrayList<HitRec> tempHits)
{
boolean Result;

int start;
int startBuf;
int distance;
boolean isGroup1,isGroup2,isPhrase1,isPhrase2;

isGroup1=false; isGroup2=false;
isPhrase1=false; isPhrase2=false;
{
   VarParameter<Boolean> ref_isGroup = new VarParameter<Boolean>(isGroup1);
   VarParameter<Boolean> ref_isPhrase = new VarParameter<Boolean>(isPhrase1);
   getTagInfo(theTagTerms.get(fFromTerm-1),ref_isGroup,ref_isPhrase);
   isGroup1=ref_isGroup.Value; isPhrase1=ref_isPhrase.Value;
}
{
   VarParameter<Boolean> ref_isGroup = new VarParameter<Boolean>(isGroup2);
   VarParameter<Boolean> ref_isPhrase = new VarParameter<Boolean>(isPhrase2);
   getTagInfo(theTagTerms.get(fToTerm-1),ref_isGroup,ref_isPhrase);
   isGroup2=ref_isGroup.Value; isPhrase2=ref_isPhrase.Value;
}

// Fix the positions for the tag sets and retrieve the info.

start=fSavePos1;
startBuf=fSavePos2;
// The first term moves to the end of its clause and the second to the start of its clause, so the
// distance is measured between clauses rather than between single words.
if (isGroup1) {
   VarParameter<Integer> ref_start = new VarParameter<Integer>(start);
   fixGroupPosition(scanInfo,ref_start,isPhrase1,true);
   start=ref_start.Value;
   }
if (isGroup2) {
   VarParameter<Integer> ref_startBuf = new VarParameter<Integer>(startBuf);
   fixGroupPosition(scanInfo,ref_startBuf,isPhrase2,false);
   startBuf=ref_startBuf.Value;
   }
{
   VarParameter<Integer> ref_startBuf = new VarParameter<Integer>(startBuf);
   fixPos2(scanInfo,start,ref_startBuf);
   startBuf=ref_startBuf.Value;
}
distance=(startBuf-start); //total distance

// Check the value to see if it's in range

if (fToLimit==0) Result= (distance<=fFromLimit);
else Result= (distance>=fFromLimit && distance<=fToLimit);

// Negation is applied after the range test, so a negated modifier succeeds only when the distance
// falls outside the range.
if (fIsNot) Result= !Result;

if ( !Result) {
   numTempHits.Value=0; //kill any preexisting hits.
   }
return Result;
} //ModifierOK

/**
 * Only a tag whose first group has tag type -100 can be a group, and its first syntax value
 * decides the result: -4500 gives group and phrase, -3000 gives group only, and -6000 gives
 * neither. Empty tag sets report neither.
 */
static void getTagInfo(TTagSet theTag,@ValueTypeParameter VarParameter<Boolean> isGroup,@ValueTypeParameter VarParameter<Boolean> isPhrase)
{
short syntaxType;

isGroup.Value=false; isPhrase.Value=false;

if (theTag.fNGroups > 0) {
   if (theTag.fTheTag_0Base[0].fTagType == -100) {
      syntaxType=theTag.fTheTag_0Base[0].fWdGroup.fSyntaxInfo_0Base[0];
      isGroup.Value=( (syntaxType >= -5000));
      isPhrase.Value=(isGroup.Value && (syntaxType < -4000));
      }
   }
}


/**
 * thePos is a 1-based index into syntaxStructInfo. For clauses the bracket level stays 0, and that
 * word's clause level and count are recorded in scanInfo only if no clause level is set there yet.
 * For phrases the word's bracket level is passed to SkipToClauseEnd instead. If no limits come
 * back, thePos is unchanged.
 */
static void fixGroupPosition(VarParameter<ScanDataRec> scanInfo,
							 @ValueTypeParameter VarParameter<Integer> thePos,
							 boolean isPhrase,
							 boolean useClauseEnd)
{
// Convert a word position to the point where it may end or begin 
// as a clause scanning.

int nBracket;
int theClauseLevel,clauseCount;
int stopIndex,startIndex;
TScanLimits limits;

nBracket=0; //assume phrase
if ( !isPhrase) {
   // Set phrase to 0 and not use it
   if (scanInfo.Value.fromClauseLevel <= 0) {
      theClauseLevel=scanInfo.Value.syntaxStructInfo.get(thePos.Value-1).numClause; //its level
      clauseCount=scanInfo.Value.syntaxStructInfo.get(thePos.Value-1).clauseCount[scanInfo.Value.syntaxStructInfo.get(thePos.Value-1).numClause-1];
      scanInfo.Value.fromClauseLevel=(short)(theClauseLevel);
      scanInfo.Value.fromClauseNum=(short)(clauseCount);
      }
   }
else nBracket=scanInfo.Value.syntaxStructInfo.get(thePos.Value-1).numBracket;

// Skip to the given point and decide

limits=new TScanLimits();
__Global.SkipToClauseEnd(scanInfo,((short)(nBracket)),thePos.Value,limits,isPhrase);
if (limits.getfNumItems() > 0) {
   if (useClauseEnd) {
      stopIndex=limits.fItems.get(limits.getfNumItems()-1).stopIndex; //take the last one
      thePos.Value=(stopIndex);
      }
   else {
      startIndex=limits.fItems.get(0).refIndex; //take the first one, which will be
	  								 //the start of the clause
      thePos.Value=(startIndex+1);
      }
   }
limits.Free();
} //fixGroupPosition


/**
 * Words strictly between pos1 and pos2 are read from theLex when the version has tags, else from
 * theWds. The value 32767 counts as two and any other value above 32500 as one, and pos2 is
 * reduced by the total. For example, pos1 10 and pos2 15, with one 32767 and one 32600 among
 * positions 11 to 14, gives pos2 12.
 */
void fixPos2(VarParameter<ScanDataRec> scanInfo,
             int pos1,
			 @ValueTypeParameter VarParameter<Integer> pos2)
{
// Need to go thru and detect number of elements involved for each
// proximity word.

int currentPos,nIgnore;
short theWord;

nIgnore=0;
for (currentPos=(pos1+1); currentPos<=(pos2.Value-1); currentPos++)
   {
   if (fFromVersion.fHasTags) theWord=(short)scanInfo.Value.theLex.LongIntAtIndex(currentPos);
   else theWord=(short)scanInfo.Value.theWds.LongIntAtIndex(currentPos);
   if (theWord == 32767) nIgnore+=2;
   else if (theWord > 32500) nIgnore++; //description
   }

pos2.Value=(pos2.Value-nIgnore); //final value
} //fixPos2

public TWithinModifier() { super(); }

public TWithinModifier(TGramObject q, TParseGramDoc parseGramDoc, short fromTerm1, short atTerm2, TMainDoc hdoc, boolean isAND,	@ValueTypeParameter VarParameter<Boolean> errFlag) { super(q,parseGramDoc,((short)(fromTerm1)),((short)(atTerm2)),hdoc,isAND,errFlag); }

@Override
public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }

public static class MetaClass extends TParseModifier.MetaClass
{
	public static final TWithinModifier.MetaClass Instance = new TWithinModifier.MetaClass();
	
	protected MetaClass() {}

	@Override
	public Class ActualType() { return TWithinModifier.class; }

@Override
public Object new__2()//operator
	{ return new TWithinModifier(); }

/**
 * errFlag is copied into a fresh holder for the constructor, and the constructor's result is
 * copied back.
 */
@Override
public Object new_(TGramObject q, TParseGramDoc parseGramDoc, short fromTerm, short atTerm, TMainDoc hdoc, boolean isAND,	@ValueTypeParameter VarParameter<Boolean> errFlag)//operator
	{
		 { VarParameter<Boolean> ref_ = new VarParameter(Boolean.valueOf(errFlag.Value.booleanValue()));TWithinModifier tempRef_self = new TWithinModifier(q,parseGramDoc,((short)(fromTerm)),((short)(atTerm)),hdoc,isAND,ref_);
		errFlag.Value=ref_.Value.booleanValue();return tempRef_self; }
	}
}//MetaClass

}//TWithinModifier
