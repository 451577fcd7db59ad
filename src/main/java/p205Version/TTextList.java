/*
 * Gives lazily loaded, indexed access to a text stored in a TFile. ITTextList calls
 * DoTFileLoadAdvance once per block, in a fixed order, and keeps the item count and file position
 * each call returns. Verse and sentence pointer tables map a unit number to an element offset in
 * the word list. GetTextUnit and GetSyntaxTextUnit turn that offset into a byte position in the
 * word, tag or lex block and read the unit's elements. A per-sentence verse-range table backs
 * SntcRefToVsRef and VerseToSntc; tables are read only on first need, so ITTextList must run
 * before any other call.
 */
package p205Version;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TIntArray;
import lanroRo.TLongIntArray;

import zalviVan.TFile;

import evvoVio.TProtoVersion;

public class TTextList extends TObject
{
	public TFile fTheFile;
	public TProtoVersion fFromVersion;
	public int fVsPtrsFPos;
	public int fNVerses;
	/**
	 * Each Loaded flag is set only after an error-free read and cleared again by the matching
	 * Unload method, so a failed load is retried on the next request.
	 */
	public boolean fVsPtrsLoaded;
	public int fScPtrsFPos;
	public int fNSntcs;
	public boolean fScPtrsLoaded;
	public int fScToVsFPos;
	public boolean fScToVsLoaded;
	public int fTxWdsFPos;
	public int fTxTagsFPos;
	public int fTxLexFPos;
	/**
	 * Total element count of the text word list; the last unit's length is measured against it as
	 * the end offset.
	 */
	public int fNTxList;
	public TLongIntArray fVersePtrs;
	public TLongIntArray fSntcPtrs;
	/**
	 * Holds one firstVs/lastVs pair per sentence, filled as two ints per sentence by
	 * LoadSntcPairPtrs.
	 */
	public TSntcToVsArray fSntcToVs;
	/**
	 * Selects 4-byte rather than 2-byte text elements, both for the block sizes passed in
	 * ITTextList and for the offset scaling in GetTextUnit; GetSyntaxTextUnit always uses 4.
	 */
	public boolean fUseLongIntText;

	/**
	 * Must be called on a freshly created instance before any other method. The order of the
	 * DoTFileLoadAdvance calls mirrors the block order in the file, and each call continues from
	 * where the previous one left off. Only positions and counts are kept here; no table contents
	 * are read.
	 */
	public void ITTextList(TFile aFile
		, TProtoVersion fromVersion
		, boolean hasTags
		, boolean hasStrongsNum
		, boolean useLongSyntaxPtrs
		, boolean useEnhancedStrongs
		, boolean useLongIntText
		, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int nItems = 0;
		int markPos = 0;
		fFromVersion = fromVersion;
		fUseLongIntText = useLongIntText;
		fTheFile = aFile;
		hasError.Value = false;
		if (!hasError.Value)
		{
			VarParameter<Integer> nItemsParam = new VarParameter<Integer>(nItems);
			VarParameter<Integer> markPosParam = new VarParameter<Integer>(markPos);
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
			// First block: verse pointers, read later as 4-byte values.
			zalviVan.__Global.DoTFileLoadAdvance(aFile, (short)4, nItemsParam, markPosParam, errorParam);
			nItems = nItemsParam.Value;
			markPos = markPosParam.Value;
			hasError.Value = errorParam.Value;
		}
		fNVerses = nItems;
		fVersePtrs = new TLongIntArray();
		fVsPtrsFPos = markPos;
		fVsPtrsLoaded = false;
		if (!hasError.Value)
		{
			VarParameter<Integer> nItemsParam = new VarParameter<Integer>(nItems);
			VarParameter<Integer> markPosParam = new VarParameter<Integer>(markPos);
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
			zalviVan.__Global.DoTFileLoadAdvance(aFile, (short)4, nItemsParam, markPosParam, errorParam);
			nItems = nItemsParam.Value;
			markPos = markPosParam.Value;
			hasError.Value = errorParam.Value;
		}
		fNSntcs = nItems;
		fSntcPtrs = new TLongIntArray();
		fScPtrsFPos = markPos;
		fScPtrsLoaded = false;
		// With long syntax pointers the word block lies after the sentence-to-verse table, so it
		// is taken further down. Otherwise it is the third block, sized 4 or 2 bytes per element
		// to match fUseLongIntText.
		if (useLongSyntaxPtrs)
		{
			fNTxList = 0;
			fTxWdsFPos = 0;
		}
		else
		{
			VarParameter<Integer> nItemsParam = new VarParameter<Integer>(nItems);
			VarParameter<Integer> markPosParam = new VarParameter<Integer>(markPos);
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
			zalviVan.__Global.DoTFileLoadAdvance(aFile, (fUseLongIntText? (short)4: (short)2), nItemsParam, markPosParam, errorParam);
			nItems = nItemsParam.Value;
			markPos = markPosParam.Value;
			hasError.Value = errorParam.Value;
			fNTxList = nItems;
			fTxWdsFPos = markPos;
		}
		if (!hasError.Value)
		{
			VarParameter<Integer> nItemsParam = new VarParameter<Integer>(nItems);
			VarParameter<Integer> markPosParam = new VarParameter<Integer>(markPos);
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
			zalviVan.__Global.DoTFileLoadAdvance(aFile, (short)4, nItemsParam, markPosParam, errorParam);
			nItems = nItemsParam.Value;
			markPos = markPosParam.Value;
			hasError.Value = errorParam.Value;
		}
		// The sentence-to-verse table is positioned but not read; LoadSntcPtrs reads it together
		// with the sentence pointers.
		fSntcToVs = new TSntcToVsArray();
		fScToVsFPos = markPos;
		fScToVsLoaded = false;
		if (useLongSyntaxPtrs)
		{
			// In this layout there are no tag or lex blocks, so their positions stay 0.
			fTxTagsFPos = 0;
			fTxLexFPos = 0;
			VarParameter<Integer> nItemsParam = new VarParameter<Integer>(nItems);
			VarParameter<Integer> markPosParam = new VarParameter<Integer>(markPos);
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
			zalviVan.__Global.DoTFileLoadAdvance(aFile, (short)4, nItemsParam, markPosParam, errorParam);
			nItems = nItemsParam.Value;
			markPos = markPosParam.Value;
			hasError.Value = errorParam.Value;
			fNTxList = nItems;
			fTxWdsFPos = markPos;
		}
		else
		{
			// Tag and lex positions default to the word block, so a tagCode of 1 or 2 reads words
			// when that block is absent.
			fTxLexFPos = fTxTagsFPos = fTxWdsFPos;
			if (hasTags || hasStrongsNum)
			{
				VarParameter<Integer> nItemsParam = new VarParameter<Integer>(nItems);
				VarParameter<Integer> markPosParam = new VarParameter<Integer>(markPos);
				VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
				zalviVan.__Global.DoTFileLoadAdvance(aFile, (fUseLongIntText? (short)4: (short)2), nItemsParam, markPosParam, errorParam);
				nItems = nItemsParam.Value;
				markPos = markPosParam.Value;
				hasError.Value = errorParam.Value;
				fTxTagsFPos = markPos;
			}
			// The lex block exists when tags or enhanced Strong's numbers are present, and it
			// follows the tag block if there is one.
			if (hasTags || useEnhancedStrongs)
			{
				VarParameter<Integer> nItemsParam = new VarParameter<Integer>(nItems);
				VarParameter<Integer> markPosParam = new VarParameter<Integer>(markPos);
				VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
				zalviVan.__Global.DoTFileLoadAdvance(aFile, (fUseLongIntText? (short)4: (short)2), nItemsParam, markPosParam, errorParam);
				markPos = markPosParam.Value;
				hasError.Value = errorParam.Value;
				fTxLexFPos = markPos;
			}
		}
	}

	@Override
	public void Destroy() 
	{
		fVersePtrs = null;
		fSntcPtrs = null;
		fSntcToVs = null;
		super.Destroy();
	}

	/**
	 * Reads nItems long ints into slots 1..nItems, so pointer arrays are indexed by 1-based unit
	 * number.
	 */
	public void LoadPtrs(TLongIntArray liArray
		, int fPos
		, int nItems
		, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		zalviVan.__Global.SetPositionMode(fTheFile, (short)(-1));
		VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
		zalviVan.__Global.FillLongIntArrayFromFile(fTheFile, liArray, fPos, 1, nItems, errorParam);
		hasError.Value = errorParam.Value;
	}

	public void LoadSntcPairPtrs(TSntcToVsArray inArray
		, int fPos
		, int nItems
		, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		zalviVan.__Global.SetPositionMode(fTheFile, (short)(-1));
		VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
		// Two ints per sentence, firstVs then lastVs, hence nItems * 2 values.
		zalviVan.__Global.FillIntArrayFromFile(fTheFile, inArray, fPos, 1, (nItems * 2), errorParam);
		hasError.Value = errorParam.Value;
	}

	public void LoadVersePtrs(@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		if (!fVsPtrsLoaded)
		{
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
			LoadPtrs(fVersePtrs, fVsPtrsFPos, fNVerses, errorParam);
			hasError.Value = errorParam.Value;
			fVsPtrsLoaded = !hasError.Value;
		}
	}

	public void UnloadVersePtrs()
	{
		if (fVsPtrsLoaded)
		{
			fVersePtrs.Clear();
			fVsPtrsLoaded = false;
		}
	}

	/**
	 * The pair table is attempted only after the sentence pointers load without error. The two
	 * tables load and unload together, because VerseToSntc and SntcRefToVsRef rely on the pairs.
	 */
	public void LoadSntcPtrs(@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		if (!fScPtrsLoaded)
		{
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
			LoadPtrs(fSntcPtrs, fScPtrsFPos, fNSntcs, errorParam);
			hasError.Value = errorParam.Value;
			fScPtrsLoaded = !hasError.Value;
		}
		if (!fScToVsLoaded && !hasError.Value)
		{
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
			LoadSntcPairPtrs(fSntcToVs, fScToVsFPos, fNSntcs, errorParam);
			hasError.Value = errorParam.Value;
			fScToVsLoaded = !hasError.Value;
		}
	}

	public void UnloadSntcPtrs()
	{
		if (fScPtrsLoaded)
		{
			fSntcPtrs.Clear();
			fScPtrsLoaded = false;
		}
		if (fScToVsLoaded)
		{
			fSntcToVs.Clear();
			fScToVsLoaded = false;
		}
	}

	/**
	 * Hands back the field itself before loading. This works because the load fills that same
	 * array in place, so the caller sees the filled contents once hasError is false.
	 */
	public void GetTextPointers(boolean isVsUnit
		, VarParameter<TLongIntArray> thePtrs
		, @ValueTypeParameter VarParameter<Integer> maxUnits
		, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		if (isVsUnit)
		{
			thePtrs.Value = fVersePtrs;
			maxUnits.Value = fNVerses;
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
			LoadVersePtrs(errorParam);
			hasError.Value = errorParam.Value;
		}
		else
		{
			thePtrs.Value = fSntcPtrs;
			maxUnits.Value = fNSntcs;
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
			LoadSntcPtrs(errorParam);
			hasError.Value = errorParam.Value;
		}
	}

	/**
	 * Appends one verse or sentence unit to theUnit. On entry nWds is the number of elements
	 * already in theUnit; on return it is that count plus the new unit's length. theIndex is
	 * biased, so -32766 means unit 1.
	 */
	public void GetTextUnit(int theIndex
		, boolean isVsUnit
		, short tagCode
		, TLongIntArray theUnit
		, @ValueTypeParameter VarParameter<Integer> nWds
		, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int maxUnits = 0;
		int theFPos = 0;
		TLongIntArray thePtrs = null;
		int saveNWds = nWds.Value;
		TIntArray tempIntArray = null;
		VarParameter<TLongIntArray> ptrsParam = new VarParameter<TLongIntArray>(thePtrs);
		VarParameter<Integer> maxUnitsParam = new VarParameter<Integer>(maxUnits);
		VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
		GetTextPointers(isVsUnit, ptrsParam, maxUnitsParam, errorParam);
		thePtrs = ptrsParam.Value;
		maxUnits = maxUnitsParam.Value;
		hasError.Value = errorParam.Value;
		if (!hasError.Value)
		{
			// unit indices are passed biased by -32767
			if (theIndex + 32767 > maxUnits)
			{
				// An index past the last unit yields an empty unit positioned at the last pointer.
				theFPos = thePtrs.LongIntAtIndex(maxUnits);
				nWds.Value = 0;
			}
			else
			{
				theFPos = thePtrs.LongIntAtIndex(theIndex + 32767);
				// The last unit runs to the end of the word list. Any other unit ends where the
				// next one starts. Example: pointers 0 and 5 for units 1 and 2 give unit 1 a
				// length of 5.
				if (theIndex + 32767 >= maxUnits)
					nWds.Value = fNTxList - theFPos;
				else
					nWds.Value = thePtrs.LongIntAtIndex(theIndex + 32767 + 1) - theFPos;
			}
		}
		if (!hasError.Value)
		{
			// Converts the element offset to a byte offset within the block by multiplying by the
			// element width.
			if (fUseLongIntText)
				theFPos = theFPos * 4;
			else
				theFPos = theFPos * 2;
			// 0 selects words, 1 tags and 2 lex; any other code falls back to words.
			switch (tagCode)
			{
				case 0: 
					theFPos += fTxWdsFPos;
					break;
				case 1: 
					theFPos += fTxTagsFPos;
					break;
				case 2: 
					theFPos += fTxLexFPos;
					break;
				default: 
					theFPos += fTxWdsFPos;
					break;
			}
			zalviVan.__Global.SetPositionMode(fTheFile, (short)(-1));
			if (fUseLongIntText)
		{
			nWds.Value = nWds.Value + saveNWds;
			VarParameter<Boolean> fillErrorParam = new VarParameter<Boolean>(hasError.Value);
			// Fills slots saveNWds+1 onward, reading one element more than the unit length.
			zalviVan.__Global.FillLongIntArrayFromFile(fTheFile, theUnit, theFPos, (saveNWds + 1), (nWds.Value + 1), fillErrorParam);
			hasError.Value = fillErrorParam.Value;
		}
			else
		{
			// Short elements are read into a temporary int array sized nWds+1, then copied after
			// the existing entries and released.
			tempIntArray = new TIntArray(nWds.Value + 1);
			VarParameter<Boolean> fillErrorParam = new VarParameter<Boolean>(hasError.Value);
			zalviVan.__Global.FillIntArrayFromFile(fTheFile, tempIntArray, theFPos, 1, (nWds.Value + 1), fillErrorParam);
			hasError.Value = fillErrorParam.Value;
			nWds.Value = nWds.Value + saveNWds;
			theUnit.CopyFromTIntArray(saveNWds, tempIntArray);
			tempIntArray.Free();
		}
		}
	}

	/**
	 * Reads a verse unit from 4-byte word-list elements, with an unbiased index. The unit replaces
	 * theUnit's contents instead of being appended. When doRefCount is set, refCount also receives
	 * the long int stored just before the unit.
	 */
	public void GetSyntaxTextUnit(int theIndex
		, boolean doRefCount
		, TLongIntArray theUnit
		, @ValueTypeParameter VarParameter<Integer> nWds
		, @ValueTypeParameter VarParameter<Integer> refCount
		, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int maxUnits = 0;
		int theFPos = 0;
		TLongIntArray thePtrs = null;
		nWds.Value = 0;
		refCount.Value = 0;
		VarParameter<TLongIntArray> ptrsParam = new VarParameter<TLongIntArray>(thePtrs);
		VarParameter<Integer> maxUnitsParam = new VarParameter<Integer>(maxUnits);
		VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
		GetTextPointers(true, ptrsParam, maxUnitsParam, errorParam);
		thePtrs = ptrsParam.Value;
		maxUnits = maxUnitsParam.Value;
		hasError.Value = errorParam.Value;
		if (!hasError.Value)
		{
			if (theIndex > maxUnits)
			{
				theFPos = thePtrs.LongIntAtIndex(maxUnits);
				nWds.Value = 0;
			}
			else
			{
				theFPos = thePtrs.LongIntAtIndex(theIndex);
				if (theIndex >= maxUnits)
					nWds.Value = fNTxList - theFPos;
				else
					nWds.Value = thePtrs.LongIntAtIndex(theIndex + 1) - theFPos;
			}
			zalviVan.__Global.SetPositionMode(fTheFile, (short)(-1));
			// The syntax layout always uses 4-byte elements in the word block, whatever
			// fUseLongIntText says.
			theFPos = theFPos * 4 + fTxWdsFPos;
			if (doRefCount)
			{
				// Indexes 0 and 1 have no preceding value to read, so refCount stays 0.
				if (theIndex <= 1)
					refCount.Value = 0;
				else
				{
					VarParameter<Integer> refCountParam = new VarParameter<Integer>(refCount.Value);
					VarParameter<Boolean> readErrorParam = new VarParameter<Boolean>(hasError.Value);
					fTheFile.PosReadLongInt(refCountParam, theFPos - 4, true, readErrorParam);
					refCount.Value = refCountParam.Value;
					hasError.Value = readErrorParam.Value;
				}
			}
		}
		if (!hasError.Value)
		{
			VarParameter<Boolean> fillErrorParam = new VarParameter<Boolean>(hasError.Value);
			zalviVan.__Global.FillLongIntArrayFromFile(fTheFile, theUnit, theFPos, 1, nWds.Value, fillErrorParam);
			hasError.Value = fillErrorParam.Value;
		}
		// Trims theUnit to exactly nWds entries, dropping anything left from an earlier, longer
		// unit.
		if (!hasError.Value)
			theUnit.ReduceNumLongIntsTo(nWds.Value);
	}

	/**
	 * Replaces a list of biased sentence references with the verse numbers those sentences cover.
	 * Returns true on success; on failure aRefList is left unchanged.
	 */
	public boolean SntcRefToVsRef(TRefList aRefList)
	{
		boolean __SntcRefToVsRef = false;
		int nSntcs = 0;
		int iSntc = 0;
		int theIndex = 0;
		SntcToVsRec theSntcToVsRecRec = new SntcToVsRec();
		int vs = 0;
		TLongIntArray theSntcs = null;
		boolean hasError = false;
		VsInfoRec vsInfo = new VsInfoRec();
		short swapVs = 0;
		VarParameter<Boolean> loadErrorParam = new VarParameter<Boolean>(hasError);
		LoadSntcPtrs(loadErrorParam);
		hasError = loadErrorParam.Value;
		if (!hasError)
		{
			nSntcs = aRefList.fNumRefs;
			theSntcs = aRefList.fTheRefs;
			vsInfo.lastVs = -32767;
			vsInfo.theVss = new TLongIntArray(nSntcs);
			iSntc = 0;
			while (!(iSntc >= nSntcs || hasError))
			{
				iSntc++;
				theIndex = theSntcs.LongIntAtIndex(iSntc) + 32767;
				theSntcToVsRecRec = fSntcToVs.RecAtIndex(theIndex);
				if (theSntcToVsRecRec != null)
					theSntcToVsRecRec = (SntcToVsRec) theSntcToVsRecRec.clone();
				// A reversed range is swapped so the loop runs upward, from the lower verse to the
				// higher.
				if (theSntcToVsRecRec.firstVs > theSntcToVsRecRec.lastVs)
				{
					swapVs = theSntcToVsRecRec.firstVs;
					theSntcToVsRecRec.firstVs = (short) theSntcToVsRecRec.lastVs;
					theSntcToVsRecRec.lastVs = (short) swapVs;
				}
				// Adds every verse from firstVs to lastVs inclusive.
				do
				{
					vs = (short) theSntcToVsRecRec.firstVs;
					VarParameter<VsInfoRec> vsInfoParam = new VarParameter<VsInfoRec>(vsInfo);
					VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError);
					addVerse((short)vs, vsInfoParam, errorParam);
					vsInfo = vsInfoParam.Value;
					hasError = errorParam.Value;
					theSntcToVsRecRec.firstVs++;
				}
				while (!(theSntcToVsRecRec.firstVs > theSntcToVsRecRec.lastVs || hasError));
			}
			// The new array is swapped into aRefList only when every sentence converted without
			// error.
			if (!hasError)
			{
				aRefList.fTheRefs = null;
				aRefList.fNumRefs = vsInfo.theVss.NumLongInts();
				aRefList.fTheRefs = vsInfo.theVss;
			}
		}
		__SntcRefToVsRef = !hasError;
		return __SntcRefToVsRef;
	}

	/**
	 * Appends a verse only if it is greater than the last one added. The result therefore stays
	 * strictly increasing: overlapping ranges such as 3..5 then 5..6 add 5 once, and a lower verse
	 * is dropped. hasError is never set here.
	 */
	static void addVerse(short newVs
		, VarParameter<VsInfoRec> vsInfo
		, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		if (newVs > vsInfo.Value.lastVs)
		{
			vsInfo.Value.theVss.AddLongInt((short)newVs);
			vsInfo.Value.lastVs = newVs;
		}
	}

	/**
	 * Finds the first (isFirst) or last sentence whose verse range touches vNum, returned biased
	 * by -32767. It binary-searches the sentence-to-verse pairs, then walks to the edge of the run
	 * of matching sentences.
	 */
	public void VerseToSntc(int vNum
		, @ValueTypeParameter VarParameter<Integer> sntcNum
		, boolean isFirst
		, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int theVs = 0;
		int n1 = 0;
		int n2 = 0;
		int lastSntcNum = 0;
		boolean vBigger = false;
		boolean vEqual = false;
		boolean found = false;
		VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
		LoadSntcPtrs(errorParam);
		hasError.Value = errorParam.Value;
		found = false;
		vBigger = true;
		sntcNum.Value = 0;
		n1 = 1;
		n2 = fNSntcs;
		if (!hasError.Value)
		{
			do
			{
				lastSntcNum = sntcNum.Value;
				// When the midpoint repeats, the search has stalled. It steps up one if vNum was
				// still bigger, then stops.
				sntcNum.Value = (n2 + n1) / 2;
				if (sntcNum.Value == lastSntcNum)
				{
					if (vBigger)
						sntcNum.Value++;
					found = true;
				}
				if (sntcNum.Value <= fNSntcs)
				{
					if (isFirst)
						theVs = fSntcToVs.RecAtIndex(sntcNum.Value).firstVs;
					else
						theVs = fSntcToVs.RecAtIndex(sntcNum.Value).lastVs;
					vBigger = vNum > theVs;
					vEqual = vNum == theVs;
					if (found)
					{
						if (vBigger && !vEqual)
							sntcNum.Value++;
					}
					else
					{
						if (vBigger)
							n1 = sntcNum.Value;
						else
							n2 = sntcNum.Value;
						found = vEqual;
					}
				}
			}
			while (!found);
			// Example with sentences 1:(1,1), 2:(1,2), 3:(2,3) and vNum 2. The search settles on
			// 3; this loop steps back to 2 because firstVs(3) is 2, and stops since firstVs(2) is
			// 1. lastVs(2) is not below 2, so the result is sentence 2, returned as -32765.
			if (isFirst)
			{
				while (sntcNum.Value > 1 && fSntcToVs.RecAtIndex(sntcNum.Value).firstVs >= vNum)
					sntcNum.Value--;
				if (fSntcToVs.RecAtIndex(sntcNum.Value).lastVs < vNum && sntcNum.Value < fNSntcs)
					sntcNum.Value++;
			}
			else
			{
				// Moves forward past sentences that end at or before vNum. It then steps back if
				// the sentence reached starts after vNum.
				while (sntcNum.Value < fNSntcs && fSntcToVs.RecAtIndex(sntcNum.Value).lastVs <= vNum)
					sntcNum.Value++;
				if (fSntcToVs.RecAtIndex(sntcNum.Value).firstVs > vNum && sntcNum.Value > 1)
					sntcNum.Value--;
			}
			sntcNum.Value = sntcNum.Value - 32767;
		}
	}

	@Override
	public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }

	public static class MetaClass extends TObject.MetaClass
	{
		public static final MetaClass Instance = new MetaClass();

		protected MetaClass() { }

		@Override
		public Class ActualType() { return TTextList.class; }

		@Override
		public Object new__2()
		{
			// Creates an instance without initialising it; ITTextList must be called before use.
			return new TTextList();
		}
	}
}
