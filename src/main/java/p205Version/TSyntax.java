/*
 * Extends TProtoSyntax with a text list and a character block read from the same file. The
 * constructor builds the TTextList from the inherited file, then initDisplayList records where the
 * character pointer table and the character block start. SyntaxFromWdPtrs later reads one unit's
 * characters with positioned reads at those offsets, so it relies on the constructor having
 * finished without error.
 */
package p205Version;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.TCharArray;

import lanroRo.TLongIntArray;

import zalviVan.TFile;

public class TSyntax extends TProtoSyntax
{

	/**
	 * File offset of a table of 4-byte character offsets, one per word index, taken from the text
	 * list.
	 */
	public int							fCharPtrsFPos;
	/**
	 * File offset where the character block begins; offsets read from the pointer table are added
	 * to it.
	 */
	public int							fCharsFPos;
	public int							fNChars;
	public int							fNWdIndices;
	public TTextList					fTextList;

public TSyntax(TFile aSyntaxFile, TVersion inVersion,
	@ValueTypeParameter VarParameter<Boolean> hasError)
{
	super(aSyntaxFile, inVersion, hasError);
	VarParameter<Boolean> vDummy;
	fTextList = null;
	if ( !hasError.Value )
	{
		TTextList aTextList;
		aTextList = new TTextList();
		vDummy = new VarParameter<Boolean>(hasError.Value);
		// Reads from fTheSyntaxFile, which the superclass constructor sets up, so this must come
		// after super.
		aTextList.ITTextList(fTheSyntaxFile, null, false, false, true, false, false, vDummy);
		hasError.Value = vDummy.Value;
		fTextList = aTextList;
	}
	fNWdIndices = 0;
	fCharPtrsFPos = 0;
	fNChars = 0;
	fCharsFPos = 0;
	if ( !hasError.Value )
	{
		vDummy = new VarParameter<Boolean>(hasError.Value);
		initDisplayList(aSyntaxFile, vDummy);
		hasError.Value = vDummy.Value;
	}
}
void initDisplayList(TFile aSyntaxFile,
		@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int nItems = 0;
		int markPos = 0;
		VarParameter<Boolean> vDummy;
		fNWdIndices = fTextList.fNTxList;
		fCharPtrsFPos = fTextList.fTxWdsFPos;
		VarParameter<Integer> nItemsParam = new VarParameter<Integer>(nItems);
		VarParameter<Integer> markPosParam = new VarParameter<Integer>(markPos);
		vDummy = new VarParameter<Boolean>(hasError.Value);
		// Returns the item count and starting position of the next block in the file; these become
		// the character count and the character block's offset.
		zalviVan.__Global.DoTFileLoadAdvance(aSyntaxFile, (short) 1, nItemsParam, markPosParam, vDummy);
		nItems = nItemsParam.Value;
		markPos = markPosParam.Value;
		hasError.Value = vDummy.Value;
		fNChars = nItems;
		fCharsFPos = markPos;
	}
@Override
	public void Free()
	{
		{
		if(fTextList != null) fTextList.Free(); }
		super.Free();
	}
/**
 * Reads the characters of unit iIndex into theChars and returns their count in nChars. isVsUnit
 * selects which pointer list the text list supplies. The unit's pointer and the next one are word
 * indices, and the 4-byte table entries at those indices give character offsets whose difference
 * is the length. For example, with fCharPtrsFPos 1000, cPos 3 and ix 5, entries are read at 1008
 * and 1016; values 40 and 70 give 30 characters read from fCharsFPos + 40.
 */
public void SyntaxFromWdPtrs(int iIndex, boolean isVsUnit,
		TCharArray theChars,
		@ValueTypeParameter VarParameter<Integer> nChars,
		@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		TLongIntArray thePtrs = null;
		int maxUnits = 0;
		int ix = 0;
		int cPos = 0;
		int cpToHere = 0;
		int cpToEnd = 0;
		nChars.Value = 0;
		VarParameter<Boolean> vDummy;
		VarParameter<TLongIntArray> thePtrsParam = new VarParameter<TLongIntArray>(thePtrs);
		VarParameter<Integer> maxUnitsParam = new VarParameter<Integer>(maxUnits);
		vDummy = new VarParameter<Boolean>(hasError.Value);
		fTextList.GetTextPointers(isVsUnit, thePtrsParam, maxUnitsParam, vDummy);
		thePtrs = thePtrsParam.Value;
		maxUnits = maxUnitsParam.Value;
		hasError.Value = vDummy.Value;

		cPos = thePtrs.LongIntAtIndex(iIndex);
		// The last unit has no following pointer, so its span runs to the final word index,
		// fNWdIndices.
		if (iIndex >= maxUnits)
		{
			ix = fNWdIndices;
		}
		else
		{
			ix = thePtrs.LongIntAtIndex(iIndex + 1);
		}
		// Sets the position mode used by the positioned reads that follow.
		zalviVan.__Global.SetPositionMode(fTheSyntaxFile, (short) -1);
		// A non-positive start pointer makes the span begin at character offset 0.
		if (cPos <= 0)
		{
			cpToHere = 0;
		}
		else
		{
			vDummy = new VarParameter<Boolean>(hasError.Value);
cpToHere = fTheSyntaxFile.PosReadFileLongInt((int) (fCharPtrsFPos + 4 * (cPos - 1)), true, vDummy);
hasError.Value = vDummy.Value;
		}
		vDummy = new VarParameter<Boolean>(hasError.Value);
cpToEnd = fTheSyntaxFile.PosReadFileLongInt((int) (fCharPtrsFPos + 4 * (ix - 1)), true, vDummy);
hasError.Value = vDummy.Value;
		nChars.Value = cpToEnd - cpToHere;
		if ( !hasError.Value )
		{
			// Sized before the read so the array holds exactly nChars characters.
			theChars.ResizeArray(nChars.Value);
		}
		if ( !hasError.Value )
		{
			vDummy = new VarParameter<Boolean>(hasError.Value);
fTheSyntaxFile.PosReadArrayOfChar(new VarParameter<TCharArray>(theChars), (int) (fCharsFPos + cpToHere), nChars.Value, true, vDummy);
hasError.Value = vDummy.Value;
		}
	}
@Override
	public TObject.MetaClass GetMetaClass()
	{
		return TSyntax.MetaClass.Instance;
	}

public static class MetaClass extends TProtoSyntax.MetaClass
{
    public static final MetaClass Instance = new MetaClass();

	protected MetaClass()
	{
		super();
	}

	@Override
	public Class ActualType()
	{
		return TSyntax.class;
	}
	@Override
	public Object new_(TFile aSyntaxFile, TVersion inVersion,
		@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		VarParameter<Boolean> vDummy;
		vDummy = new VarParameter<Boolean>(hasError.Value);
		TSyntax result = new TSyntax(aSyntaxFile, inVersion, vDummy);
		hasError.Value = vDummy.Value;
		return result;
	}
};
}
