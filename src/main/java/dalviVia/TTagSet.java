/*
 * Holds the state for matching one set of up to six tag groups against a sentence. AddNewTag fills
 * the fixed fTheTag_0Base slots in order, and fNGroups counts how many are in use. The other
 * fields carry bracket, clause, punctuation and hit-list scratch values between parsing steps. The
 * constructor allocates the punctuation list and both word-hit structures, duplicate builds a
 * fresh set and copies state into it, and Free releases the word groups of the used slots, the
 * sub-parse unit and the hit structures.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.ArrayUtils;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import evvoVio.TWdGroup;

public class TTagSet extends TObject
{

/**
 * Number of slots of fTheTag_0Base in use, from 0 to 6; slots 0 to fNGroups-1 hold live tags.
 */
public short fNGroups;
/**
 * The punctuation count is derived from the list size rather than stored, so it follows every
 * change to fPunctWdPos.
 */
public short getfNumPunct() { return (short)fPunctWdPos.size(); }

// The tag groups.

public TagRec[] fTheTag_0Base = new TagRec[6]; 

public short[] fSyntaxBracketLevels_0Base = new short[32]; //bracket level for each tag syntax struct
public int[] fSyntaxLengths_0Base = new int[32];

public short fPunctField;
public short fNumSyntaxHits;

public AcArrayList<Integer> fPunctWdPos; //word position of every punct.

public short fSaveBracketLevel;
public short fSaveBracketCount;

//temp info for clause and length limitations

public int fPlace;
public int fToPlace;

public int fHitClauseCount;
public int fHitBracketLevel;
public int fStartPos;

//used for clause pre-check as we parse

public int fTrialPos;

public int fNumTrialPunct;

public boolean fWasEndTextNull;

public short fNullCharPos;

public byte fNullTerm;

public boolean fNotPlace;            //negative placemarks not allowed

public boolean fInClause;            //are we in a clause?

public boolean fHadWithin;

public boolean fNegativeColumn;      //is column.count to be done backwards?

//------- sub-sentence object for tags that go across sentence boundaries

public TParseUnit fSubParseUnit; //contains info for multi-sentence parse, if needed.

//------- for whichWord
		
public TWordHit fLocalHits; // structures for the hit list of a multiple word token.
public TWordHit fSaveHits;

//------- for nested (
 
public short fDepthOffset;
public short fDepthOffset2;
	
public TTagSet()  //constructor
{
	
	ArrayUtils.fill(fTheTag_0Base, new TagRec());
	
	fNGroups=0;
	fPunctField=0;
	fSaveBracketLevel=0;
	fSaveBracketCount=0;
	fPlace=0;
	fToPlace=0;
	fHitClauseCount=0;
	fHitBracketLevel=0;
	fStartPos=0;
	fTrialPos=0;
	fNumTrialPunct=0;
	fNotPlace=false;
	fHadWithin=false;
	fNullTerm=(byte)32;
	fPunctWdPos=null;
	fSubParseUnit=null;
	fNegativeColumn = false;
   
	for (int i=0; i<=32-1; i++) {
		fSyntaxBracketLevels_0Base[i] = 0;
		fSyntaxLengths_0Base[i] = 0;
	}
	
	fLocalHits = new TWordHit();
		
	fLocalHits.InitWordHit();
	fSaveHits = new TWordHit();
	
	fSaveHits.InitWordHit();

	fPunctWdPos=new AcArrayList<Integer>();

}
	
/**
 * Builds a separate copy: the new set's constructor gives it its own punctuation list and hit
 * structures, and tag records, the sub-parse unit and the hits are cloned or duplicated rather
 * than shared. Fields not assigned here, such as fInClause, fWasEndTextNull, fNullCharPos and
 * fNumSyntaxHits, keep their initial values in the copy.
 */
public TTagSet duplicate()
{
	TTagSet q=new TTagSet();
	
	q.fNGroups=fNGroups;
	q.fPunctField=fPunctField;
	q.fSaveBracketLevel=fSaveBracketLevel;
	q.fSaveBracketCount=fSaveBracketCount;
	q.fPlace=fPlace;
	q.fToPlace=fToPlace;
	q.fHitClauseCount=fHitClauseCount;
	q.fHitBracketLevel=fHitBracketLevel;
	q.fStartPos=fStartPos;
	q.fTrialPos=fTrialPos;
	q.fNumTrialPunct=fNumTrialPunct;

	for (int i=0; i<=6-1; i++) {
		q.fTheTag_0Base[i]=fTheTag_0Base[i]==null?null:((TagRec)fTheTag_0Base[i].clone());
	}
	for (int i=0; i<=fSyntaxBracketLevels_0Base.length-1; i++) {
		q.fSyntaxBracketLevels_0Base[i] = fSyntaxBracketLevels_0Base[i];
	}
	for (int i=0; i<=fSyntaxLengths_0Base.length-1; i++) {
		q.fSyntaxLengths_0Base[i] = fSyntaxLengths_0Base[i];
	}

	// Appends to the empty list made by the copy's constructor, so the positions keep their order.
	q.fPunctWdPos.addAll(fPunctWdPos);
	
	// When the source has none, the copy keeps the null set by its constructor.
	if (fSubParseUnit!=null) q.fSubParseUnit=((TParseUnit)fSubParseUnit.duplicate());
	if (fLocalHits!=null) q.fLocalHits=((TWordHit)fLocalHits.duplicate());
	else q.fLocalHits=null;
		
	if (fSaveHits!=null) q.fSaveHits=((TWordHit)fSaveHits.duplicate());
	else q.fSaveHits=null;
 
	q.fNullTerm=fNullTerm;
	q.fNotPlace=fNotPlace;
	q.fHadWithin=fHadWithin;
	q.fNegativeColumn = fNegativeColumn;

	q.fDepthOffset = fDepthOffset;
	q.fDepthOffset2 = fDepthOffset2;
	
	return q;

}

@Override
public void Free()
{
	if (fPunctWdPos!=null) {
		fPunctWdPos.clear();
		fPunctWdPos=null;
	}
	 
	// Only the first fNGroups slots are visited, matching the order in which AddNewTag fills them.
	for (int i=1; i<=fNGroups; i++) {
		if(fTheTag_0Base[i-1].fWdGroup!=null) fTheTag_0Base[i-1].fWdGroup.Free();
	}
	
	if (fSubParseUnit!=null) fSubParseUnit.Free();
	
	fLocalHits.Free();
	fSaveHits.Free();

	
	super.Free();
}//Free

/**
 * Appends a tag to the next free slot and reports through errorNum: 0 on success, or 41 when all
 * six slots are used, in which case nothing changes. For example, with fNGroups 2 the tag goes
 * into slot index 2 and fNGroups becomes 3; fTreatAsCommon is reset to false.
 */
public void AddNewTag(short tagType,TWdGroup wdgGroup,boolean isNot,@ValueTypeParameter VarParameter<Short> errorNum)
{
	if (fNGroups>=6) { errorNum.Value=((short)41); }
	else {
		errorNum.Value=((short)(0));
	}
	
	if (errorNum.Value==0) {
		fNGroups=(short)(fNGroups+1);
		fTheTag_0Base[fNGroups-1].fTagType=((short)(tagType));
		fTheTag_0Base[fNGroups-1].fWdGroup=wdgGroup;
		fTheTag_0Base[fNGroups-1].fIsNot=isNot;
		fTheTag_0Base[fNGroups-1].fTreatAsCommon=false;
	}
}//AddNewTag 

@Override
public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }

public static class MetaClass extends TObject.MetaClass
{
	public static final TTagSet.MetaClass Instance = new TTagSet.MetaClass();
	
	protected MetaClass() {}

	@Override
	public Class ActualType() { return TTagSet.class; }

@Override
public Object new__2()//operator
	{ return new TTagSet(); }
}//MetaClass

}//TTagSet
