/*
 * Holds a list of references, either word references or paragraph references, and intersects it
 * with a second list. Each stored value packs an article number and a word position as
 * article*modValue + position. CommonRefList handles the all-refs and empty cases itself and
 * passes everything else to FixLists. FixLists runs a merge over both lists: InitLoopInfo builds
 * the LoopRecord cursors and the scratch and result lists, the main loop moves forward through
 * list 1, and ResetLoopInfo flushes the results into this list. ResetLoopInfo also frees the
 * temporaries, so it must run last.
 */
package jalviVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TSInt64Array;

import evvoVio.TProtoVersion;

import p205Version.TProtoRefList;

public class THelpsRefList extends TProtoRefList
{
/**
 * Initialises the base list from the version and takes its parallel flag. The list is not filled.
 */
public void ITHelpsRefList(TProtoVersion fromVersion)
{
    ITProtoRefList(fromVersion, false, fromVersion.fIsParallel);
}

@Override
public int GetNumRefs ()
{
int Result;

// An all-refs list stores no entries, so its count is the version's number of display indices.
if (fHasAllRefs)
	Result = fFromVersion.GetNumDisplayIndices();
else
	Result = fNumRefs;
return Result;
}

@Override
public long  GetRefListValue(int index, boolean removeOffset)
/* Get a value from the list - adjusted for the offset, if any */
{
long  theNumber;

// Positions are 1-based. In an all-refs list the position is itself the value.
if (fHasAllRefs)
	{
	theNumber = index;
	// With no offset removed, index 5 in a non-parallel list gives 5 - 32767 = -32762. This
	// matches the offset that stored values carry.
	if (!fIsParallel && !removeOffset)
		theNumber += -32767;
	}
else
	{
	// A position outside 1..fNumRefs yields 0 rather than failing.
	if ((index < 1) || (index > fNumRefs))
		theNumber = 0;
	else
		{
		if (fIsParagraphList)
			theNumber = fTheParagraphs.SInt64AtIndex(index);
		else
			theNumber = fTheRefs.LongIntAtIndex(index);
			
		// Subtracting -32767 adds 32767 back. A stored -32662 becomes 105.
		if (removeOffset && !fIsParallel)
			theNumber -= -32767;
		}
	}
return theNumber;
}

/**
 * Copies only the first fNumRefs entries. fTheRefs must already exist, because only the paragraph
 * array is created here when missing.
 */
public void CopyRefList(THelpsRefList fromRefList)
/* Copy specified Ref list to this one */
{

fFromVersion = fromRefList.fFromVersion;
fHasAllRefs = fromRefList.fHasAllRefs;
fIsFilledFromRange = fromRefList.fIsFilledFromRange;
fNumRefs = fromRefList.fNumRefs;
fIsParagraphList = fromRefList.fIsParagraphList;
if (fIsParagraphList)
	{
	if (fTheParagraphs == null)
		fTheParagraphs = new TSInt64Array(100);
	else
		fTheParagraphs.Clear();
	fTheParagraphs.CopyFrom(fromRefList.fTheParagraphs, fNumRefs);
	}
else
	{
	fTheRefs.Clear();
	fTheRefs.CopyFrom(fromRefList.fTheRefs, fNumRefs);
	}
}

public void CommonRefList(THelpsRefList refList, boolean isNeg, boolean isBefore,
			boolean isAfter, boolean isWithin, int withinValue, int withinRangeLimit)
/* Handle common between two lists */
{
HitsRecord hitsInfo;

// When either side holds all refs, no merge is needed. Intersecting with an all-refs list keeps
// this list, and an all-refs list becomes the other list.
if (fHasAllRefs || refList.fHasAllRefs)
	{
	if (isNeg)
		{
		/* Negating a list of all refs leaves nothing; otherwise the result stays the same */
		if (refList.fHasAllRefs)
			ClearRefList(false);
		}
	else
		{
		/* Take the other list unless it holds all refs */
		if (!refList.fHasAllRefs)
			CopyRefList(refList);
		}
	}
else if (fNumRefs > 0)
    {
	// An empty second list leaves nothing to match. A plain intersection is cleared, while a
	// negated one keeps every entry.
	if (refList.fNumRefs == 0)
		{
		/* If there are no hits, clear the result (unless negative) */
		if (!isNeg)
			ClearRefList(false);
		}
    else
        {
    	hitsInfo = new HitsRecord();
    	hitsInfo.isBefore = isBefore;
    	hitsInfo.isAfter = isAfter;
    	hitsInfo.isWithin = isWithin;
    	hitsInfo.withinValue = withinValue;
    	hitsInfo.withinRangeLimit = withinRangeLimit;
        // Lists of different kinds, paragraph and word, are never merged, so this list is left
        // unchanged.
        if (fIsParagraphList == refList.fIsParagraphList)
            {
            VarParameter _hitsInfo_ = new VarParameter(hitsInfo);
            CommonRefList$FixLists(refList, _hitsInfo_, isNeg);
            hitsInfo = (HitsRecord)_hitsInfo_.Value;
            }
        }
    }
}

/**
 * Reads item index from list 1, or from list 2 when is2 is set. It uses the 64-bit paragraph
 * arrays or the word arrays according to this list's kind.
 */
long  CommonRefList$GetIndexValue(int index, boolean is2, VarParameter<LoopRecord> loopInfo)
{
long  theValue;

if (fIsParagraphList)
	{
	if (is2)
		theValue = loopInfo.Value.longIndicesP2.SInt64AtIndex(index);
	else
		theValue = loopInfo.Value.longIndicesP1.SInt64AtIndex(index);
	}
else
	{
	if (is2)
		theValue = loopInfo.Value.indicesP2.LongIntAtIndex(index);
	else
		theValue = loopInfo.Value.indicesP1.LongIntAtIndex(index);
	}
return theValue;
}

/**
 * Moves the list-2 cursor forward past items whose article is below lastArticle1, stopping at the
 * last item. It then caches that item's value, article and word position. saveStartIndex records
 * where each list-1 item's scan of list 2 starts. The cursor only moves forward, so list 2 must be
 * in ascending order.
 */
void  CommonRefList$AdvanceRefList(THelpsRefList refList, VarParameter<LoopRecord> loopInfo)
{
LoopRecord record;
long theValue;
boolean advance;
VarParameter<LoopRecord> _loopInfo_;

record = loopInfo.Value;
if (record.index2 <= refList.fNumRefs)
	{
	/* Skip the list 2 items that belong to articles before lastArticle1 */
	do
		{
		_loopInfo_ = new VarParameter(loopInfo.Value);
		theValue = CommonRefList$GetIndexValue(record.index2, true, _loopInfo_);
		loopInfo.Value = (LoopRecord)_loopInfo_.Value;
		advance = (theValue / record.modValue < record.lastArticle1)
					&& (record.index2 < refList.fNumRefs);
		if (advance)
			record.index2 += 1;
		}
	while (advance);
	_loopInfo_ = new VarParameter(loopInfo.Value);
	record.theValue2 = CommonRefList$GetIndexValue(record.index2, true, _loopInfo_);
	loopInfo.Value = (LoopRecord)_loopInfo_.Value;
	
	// With modValue 1000, the value 12034 splits into article 12 and word position 34.
	record.theArticle2 =  (int)((record.theValue2 / record.modValue));
	record.wdPos2 =  (int)((record.theValue2 % record.modValue));
	
	record.saveStartIndex = record.index2;
	}
}

void  CommonRefList$InitLoopInfo(THelpsRefList refList, VarParameter<LoopRecord> loopInfo)
{
LoopRecord record;
VarParameter<LoopRecord> _loopInfo_;

loopInfo.Value = new LoopRecord();
record = loopInfo.Value;

// For a version that is not a helps version, modValue stays 1. Each value is then its own article
// with word position 0.
record.modValue = 1;
if (fFromVersion.fIsHelps)
	{
	// A positive fHelpsModula overrides the version's modulo factor.
	if (fHelpsModula > 0)
		record.modValue = fHelpsModula;
	else
		record.modValue = (fFromVersion instanceof THelpsVersion ? (THelpsVersion)fFromVersion : (THelpsVersion)null).fModuloFactor;
	}
 
record.scratchList = new THelpsRefList();
record.scratchList.ITHelpsRefList(fFromVersion);

record.resultList = new THelpsRefList();
record.resultList.ITHelpsRefList(fFromVersion);

// Temporaries must match this list's kind so that the final copy back takes the right branch.
if (fIsParagraphList)
	{
	p205Version.__Global.InitRefParagraphList(record.scratchList);
	p205Version.__Global.InitRefParagraphList(record.resultList);
	}

record.indicesP1 = fTheRefs;
record.indicesP2 = refList.fTheRefs;
if (fIsParagraphList)
	{
	record.longIndicesP1 = fTheParagraphs;
	record.longIndicesP2 = refList.fTheParagraphs;
	}
else
	{
	record.longIndicesP1 = null;
	record.longIndicesP2 = null;
	}

// index1 starts at 0 because the main loop increments before reading.
record.index1 = 0;

_loopInfo_ = new VarParameter(loopInfo.Value);
// lastArticle1 is seeded from the first item of list 1. That item therefore does not trigger a
// flush of the still-empty scratch list.
record.lastArticle1 =  (int)((CommonRefList$GetIndexValue(1, false, _loopInfo_) / record.modValue));
loopInfo.Value = (LoopRecord)_loopInfo_.Value;
record.index2 = 1;

_loopInfo_ = new VarParameter(loopInfo.Value);
CommonRefList$AdvanceRefList(refList, _loopInfo_);
loopInfo.Value = (LoopRecord)_loopInfo_.Value;
}

void  CommonRefList$ResetLoopInfo(VarParameter<LoopRecord> loopInfo)
{
LoopRecord record;

record = loopInfo.Value;
// The last article's matches are still in scratchList. They must be appended before the result
// replaces this list's contents.
__Global.AppendRefList(record.resultList, record.scratchList);
CopyRefList(record.resultList);

record.scratchList.Free();
record.resultList.Free();
}

static void  CommonRefList$CheckHitCriteria(int wdPos1, int wdPos2, VarParameter<HitsRecord> aHitsInfo, @ValueTypeParameter VarParameter<Boolean> isHit)
/* Check two word positions from the same article against the criteria stored in aHitsInfo */
{
int  delta;
HitsRecord hitsInfo;

// Starts true, so with no criteria set, any two positions in the same article count as a hit.
isHit.Value = true;
hitsInfo = aHitsInfo.Value;
if (hitsInfo.isWithin)
	{
	delta = zenroVio.__Global.ABS(wdPos1 - wdPos2);
	// With a range limit, the distance must fall between withinValue and the limit, both
	// inclusive. With withinValue 2 and limit 5, positions 10 and 14 (distance 4) hit, while 10
	// and 11 miss.
	if (hitsInfo.withinRangeLimit > 0)
		{
		isHit.Value = (delta <= hitsInfo.withinRangeLimit);
		if (isHit.Value)
			isHit.Value = (delta >= hitsInfo.withinValue);
		}
	else
		isHit.Value = (delta <= hitsInfo.withinValue);
	}
// isBefore requires the list-1 word to come earlier. 10 against 14 passes, but 14 against 10
// fails.
if (hitsInfo.isBefore && isHit.Value)
	isHit.Value = (wdPos1 < wdPos2);
if (hitsInfo.isAfter && isHit.Value)
	isHit.Value = (wdPos1 > wdPos2);
}

void  CommonRefList$FixIndex2Info(VarParameter<LoopRecord> loopInfo)
{
LoopRecord record;
VarParameter<LoopRecord> _loopInfo_;

record = loopInfo.Value;

_loopInfo_ = new VarParameter(loopInfo.Value);
record.theValue2 = CommonRefList$GetIndexValue(record.index2, true, _loopInfo_);
loopInfo.Value = (LoopRecord)_loopInfo_.Value;

record.theArticle2 = (int)((record.theValue2 / record.modValue));
record.wdPos2 = (int)((record.theValue2 % record.modValue));
}

/**
 * For each list-1 item, the loop scans list-2 items of the same article and tests their positions.
 * In a plain intersection, every matching list-2 value goes into scratchList, and so does the
 * list-1 value when any match exists. When negated, only list-1 items with no matching partner are
 * kept.
 */
void  CommonRefList$FixLists(THelpsRefList refList, VarParameter<HitsRecord> aHitsInfo, boolean isNeg)
{
boolean isHit;
boolean hitsFound;
boolean notFound;
VarParameter<LoopRecord> _loopInfo_;
VarParameter<HitsRecord> _aHitsInfo_;
VarParameter<Boolean> _isHit_;
LoopRecord loopInfo;

isHit = false;
loopInfo = null;

_loopInfo_ = new VarParameter(loopInfo);
CommonRefList$InitLoopInfo(refList, _loopInfo_);
loopInfo = (LoopRecord)_loopInfo_.Value;

while (loopInfo.index1 < fNumRefs)
	{ /* Advance list 1 */
	
	loopInfo.index1 += 1;
	_loopInfo_ = new VarParameter(loopInfo);
	loopInfo.theValue1 = CommonRefList$GetIndexValue(loopInfo.index1, false, _loopInfo_);
	loopInfo = (LoopRecord)_loopInfo_.Value;
	
	loopInfo.theArticle1 = (int)((loopInfo.theValue1 / loopInfo.modValue));
	loopInfo.wdPos1 = (int)((loopInfo.theValue1 % loopInfo.modValue));
	
	// Crossing into a new article flushes the previous article's hits into resultList. It also
	// moves the list-2 start point forward.
	if (loopInfo.theArticle1 != loopInfo.lastArticle1)
		{ /* Moved into a new article - advance lists and result lists */
		__Global.AppendRefList(loopInfo.resultList, loopInfo.scratchList);
		loopInfo.scratchList.ClearRefList(false);
		
		loopInfo.lastArticle1 = loopInfo.theArticle1;
		
		_loopInfo_ = new VarParameter(loopInfo);
		CommonRefList$AdvanceRefList(refList, _loopInfo_);
		loopInfo = (LoopRecord)_loopInfo_.Value;
		}
	
	/* Now go thru all the list 2 items, looking for matches */
	loopInfo.index2 = loopInfo.saveStartIndex;
	
	_loopInfo_ = new VarParameter(loopInfo);
	CommonRefList$FixIndex2Info(_loopInfo_);
	loopInfo = (LoopRecord)_loopInfo_.Value;
	
	hitsFound = false;
	
	do
		{
		// The scan stops when list 2 runs out or passes the current article. Earlier articles are
		// stepped over without testing.
		notFound = (loopInfo.index2 > refList.fNumRefs);
		if (!notFound)
			notFound = (loopInfo.theArticle2 > loopInfo.theArticle1);
	
		if (!notFound)
			{
			if (loopInfo.theArticle2 == loopInfo.theArticle1)
				{ /* The articles match, check the positions */
				
				_aHitsInfo_ = new VarParameter(aHitsInfo.Value);
				_isHit_ = new VarParameter(isHit);
				CommonRefList$CheckHitCriteria(loopInfo.wdPos1, loopInfo.wdPos2, _aHitsInfo_, _isHit_);
				aHitsInfo.Value = (HitsRecord)_aHitsInfo_.Value;
				isHit = (boolean)_isHit_.Value;
				
				if (isHit)
					{
					hitsFound = true;
					if (!isNeg)
						loopInfo.scratchList.InsertNewRefNum(loopInfo.theValue2);
					}
				}
			loopInfo.index2 += 1;
			// Once index2 passes the end, the cached fields are not reloaded. The next pass then
			// ends on the bounds test.
			if (loopInfo.index2 <= refList.fNumRefs)
			{
				_loopInfo_ = new VarParameter(loopInfo);
				CommonRefList$FixIndex2Info(_loopInfo_);
				loopInfo = (LoopRecord)_loopInfo_.Value;
			}
			}
		}
	while (!notFound);
	
	// In negated mode, a list-1 item survives only when no list-2 item satisfied the criteria.
	if (isNeg)
		hitsFound = !hitsFound;
	if (hitsFound)
		loopInfo.scratchList.InsertNewRefNum(loopInfo.theValue1);
	}

_loopInfo_ = new VarParameter(loopInfo);
CommonRefList$ResetLoopInfo(_loopInfo_);
loopInfo = (LoopRecord)_loopInfo_.Value;
}

@Override
public TObject.MetaClass GetMetaClass()
{
return MetaClass.Instance;
}

public static class MetaClass extends TProtoRefList.MetaClass
{
    	public final static MetaClass Instance = new MetaClass();
	
		protected MetaClass() {}
		@Override
		public Class ActualType() { return THelpsRefList.class; }
	
    /**
     * Creates an instance without calling ITHelpsRefList. The caller must still initialise it.
     */
    @Override
    public Object new__2()
	{
		return new THelpsRefList();
	}
}
}
