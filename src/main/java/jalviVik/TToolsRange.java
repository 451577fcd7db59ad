/*
 * Keeps an ordered list of inclusive article-number ranges, answers membership and overlap queries
 * against it, and edits it by adding, trimming, splitting or removing ranges. Queries scan from
 * the front and stop at the first range that starts past the article, so they rely on the list
 * being sorted by firstArticle. AddNewRange keeps that order by inserting at the position from
 * ArticleToIndex and then merging neighbours in ConsolidateRanges. Range positions passed in and
 * out are 1-based. SaveRanges and RecallRanges move the list to and from a file as a leading long
 * int followed by fixed-size records, and the caller supplies the record count when reading.
 */
package jalviVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zenroVio.AcArrayList;

import zalviVan.TFile;

public class TToolsRange extends TObject
{
	public int getfNumRanges() {
		return fTheRanges.size();
	}
	/**
	 * Sorted by firstArticle, each range inclusive at both ends; after Free it is null and only
	 * DeleteAllRanges checks for that.
	 */
	public AcArrayList<ToolsRangeRec> fTheRanges;

	public TToolsRange() {
		super();
		fTheRanges = new AcArrayList<ToolsRangeRec>();
	}

	@Override
	public void Free() {
		if (fTheRanges != null)
		{
			fTheRanges.clear();
			fTheRanges = null;
		}

		super.Free();
	}

	/**
	 * Returns true when theArticle lies in a range and leaves that range's 1-based position in
	 * atRangeIndex. On false, the index is where scanning stopped: the first range starting after
	 * the article, or the count when all were passed, or 0 with no ranges. With [1-5],[10-20],
	 * article 12 gives true and 2, and article 7 gives false and 2.
	 */
	public boolean ArticleInRange(final int theArticle, @ValueTypeParameter VarParameter<Integer> atRangeIndex) {
		boolean result;
		boolean done;

		atRangeIndex.Value = 0;
		result = false;
		done = false;
		while (!((atRangeIndex.Value.intValue()) >= getfNumRanges() || done || result))
		{
			atRangeIndex.Value = atRangeIndex.Value.intValue() + 1;
			// Stopping here is correct only because every later range starts even later.
			done = theArticle < fTheRanges.get((atRangeIndex.Value.intValue()) - 1).firstArticle;
			if (!done)
			{
				result = ((theArticle >= fTheRanges.get((atRangeIndex.Value.intValue()) - 1).firstArticle) && (theArticle <= fTheRanges.get((atRangeIndex.Value.intValue()) - 1).lastArticle));
			}
		}
		return result;
	}

	/**
	 * True only when both ends fall in the same range, e.g. 2..4 within [1-5], but not 4..12
	 * across [1-5],[10-20].
	 */
	public boolean AllArticlesInRange(final int fromArticle, final int toArticle) {
		boolean result;
		int fromIndex;
		VarParameter<Integer> fromIndexPtr = new VarParameter<Integer>(0);
				
		int toIndex = 0;
		VarParameter<Integer> toIndexPtr = new VarParameter<Integer>(0);
		
		result=ArticleInRange(fromArticle, fromIndexPtr);
		fromIndex = fromIndexPtr.Value;
		if(result) {
			result=ArticleInRange(toArticle, toIndexPtr);
			toIndex = toIndexPtr.Value;
		}
		if(result) {
			result = (fromIndex==toIndex);
		}
		
		return result;
	}
	
	/**
	 * Returns true when any range overlaps the inclusive span from..to, and sets hasAllArticles
	 * only when one range covers the whole span. Given the range does not start past toArticle,
	 * the four tests below together amount to overlap.
	 */
	public boolean RangePresentinArticleSpan(final int fromArticle, final int toArticle, @ValueTypeParameter VarParameter<Boolean> hasAllArticles) {
		boolean result;
		boolean done;

		hasAllArticles.Value = false;
		result = false;
		done = false;
		int iIndex = 0;
		while (!(result || (iIndex >= getfNumRanges()) || done))
		{
			iIndex++;
			done = toArticle < fTheRanges.get(iIndex - 1).firstArticle;
			if (!done)
			{
				// Set on each pass before the other tests, so it stays false when the overlap
				// found is only partial.
				hasAllArticles.Value = ((fTheRanges.get(iIndex - 1).firstArticle <= fromArticle) && (fTheRanges.get(iIndex - 1).lastArticle >= toArticle));
				result = hasAllArticles.Value;
				
				if (!result)
				{
					result = ((fTheRanges.get(iIndex - 1).firstArticle >= fromArticle) && (fTheRanges.get(iIndex - 1).lastArticle <= toArticle));
				}
				if (!result)
				{
					result = ((fromArticle >= fTheRanges.get(iIndex - 1).firstArticle) && (fromArticle <= fTheRanges.get(iIndex - 1).lastArticle));
				}
				if (!result)
				{
					result = ((toArticle >= fTheRanges.get(iIndex - 1).firstArticle) && (toArticle <= fTheRanges.get(iIndex - 1).lastArticle));
				}
			}
		}
		return result;
	}

	public boolean HasRanges() {
		boolean result;

		result = (getfNumRanges() > 0);
		return result;
	}

	/**
	 * Example: with [1-5],[20-25], adding 6..8 inserts at position 2, and consolidation joins it
	 * into [1-8].
	 */
	public void AddNewRange(final int fromArticle, final int toArticle) {
		int startIndex;

		startIndex = ArticleToIndex(fromArticle);
		InsertNewRange(startIndex, fromArticle, toArticle);
		ConsolidateRanges();
	}

	/**
	 * Acts on the range containing fromArticle: an exact match is removed, a shared start or end
	 * is trimmed, and an inner span is cut out by shortening the range and inserting its tail
	 * after it. Deleting 13..15 from [10-20] leaves [10-12],[16-20]. Nothing happens when
	 * fromArticle is in no range.
	 */
	public void DeleteRange(final int fromArticle, final int toArticle) {
		boolean found;
		int fromIndex;
		int saveLastArticle;

		VarParameter<Integer> autoRef0 = new VarParameter<Integer>(0);
		found = ArticleInRange(fromArticle, autoRef0);
		fromIndex = autoRef0.Value;
		if (found)
		{
			if ((fromArticle == fTheRanges.get((fromIndex) - 1).firstArticle) && (toArticle == fTheRanges.get((fromIndex) - 1).lastArticle))
			{
				// the whole range matches: drop it
				fTheRanges.remove((fromIndex)-1);
			} else if (fromArticle == fTheRanges.get((fromIndex) - 1).firstArticle) {
				fTheRanges.get((fromIndex) - 1).firstArticle = toArticle + 1;
			} else if (toArticle == fTheRanges.get((fromIndex) - 1).lastArticle) {
				fTheRanges.get((fromIndex) - 1).lastArticle = fromArticle - 1;
			} else {
				saveLastArticle = fTheRanges.get((fromIndex) - 1).lastArticle;
				fTheRanges.get((fromIndex) - 1).lastArticle = fromArticle - 1;
				// fromIndex+1 is 1-based, so the tail lands directly after the shortened range and
				// order is kept.
				InsertNewRange(fromIndex + 1, toArticle + 1, saveLastArticle);
			}
		}
	}

	public void DeleteAllRanges() {
		if (fTheRanges != null)
		{
			fTheRanges.clear();
		}
	}

	/**
	 * Returns the 1-based position of the first range starting after theArticle, or count+1 when
	 * none does (1 for an empty list). That is the insertion point that keeps the list sorted.
	 */
	public int ArticleToIndex(final int theArticle) {
		int result;
		boolean found;

		result = 0;
		found = false;
		int iIndex = 0;
		while (!((iIndex >= getfNumRanges()) || found))
		{
			iIndex++;
			found = theArticle < fTheRanges.get((iIndex) - 1).firstArticle;
		}
		if (!found)
		{
			// Without a hit the loop ends at the count, so one more step points past the end.
			iIndex++;
		}
		result = iIndex;

		return result;
	}

	public void InsertNewRange(final int theIndex, final int fromArticle, final int toArticle) {
		ToolsRangeRec myToolsRangeRec = new ToolsRangeRec();
		ToolsRangeRec refToolsRangeRec;

		refToolsRangeRec = myToolsRangeRec;

		refToolsRangeRec.firstArticle = fromArticle;
		refToolsRangeRec.lastArticle = toArticle;

		// The list is 0-based, hence theIndex-1.
		fTheRanges.add(theIndex-1, refToolsRangeRec);
	}

	/**
	 * Walks backwards from the end. Each range is merged into the one before it when it starts at
	 * or before that range's last+1, and the earlier range's end is extended only if larger. After
	 * each merge the walk restarts from the new last range, and it ends at the first range.
	 * Example: [1-5],[6-8],[20-25] becomes [1-8],[20-25].
	 */
	public void ConsolidateRanges() {
		ToolsRangeRec lastToolsRangeRec;

		if (getfNumRanges() > 1)
		{
			lastToolsRangeRec = fTheRanges.get(getfNumRanges() - 1);
			int iRange= getfNumRanges() - 1;
			int iIndex=getfNumRanges() - 1;
			if(iIndex>=1) {
				do{
					if (lastToolsRangeRec.firstArticle <= fTheRanges.get((iIndex) - 1).lastArticle + 1)
					{
						if (lastToolsRangeRec.lastArticle > fTheRanges.get((iIndex) - 1).lastArticle)
						{
							fTheRanges.get((iIndex) - 1).lastArticle = lastToolsRangeRec.lastArticle;
						}
						fTheRanges.remove(iRange);
						iIndex = getfNumRanges();
					}
					// Without a merge this steps back one, so iRange stays the 0-based position of
					// lastToolsRangeRec.
					lastToolsRangeRec = fTheRanges.get(iIndex - 1);
					iIndex=iIndex - 1;
					iRange = iIndex;
				} while (iIndex!=0);
			}
		}
	}

	/**
	 * Writes Integer.MAX_VALUE as a long int, then all records as one block in the file's byte
	 * order. The count is not written, so the reader must know it. The records are skipped if the
	 * first write fails.
	 */
	public void SaveRanges(final TFile aDocFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		ToolsRangeRec myToolsRangeRec = null;

		hasError.Value = false;
		int iFiller = Integer.MAX_VALUE;
		VarParameter<Boolean> autoRef0 = new VarParameter<Boolean>(hasError.Value);
		zalviVan.__Global.WriteLongInt(aDocFile, iFiller, autoRef0);
		hasError.Value = autoRef0.Value;
		if (!hasError.Value)
		{
			int iSize;
			iSize = __Global.GetRecordSize(myToolsRangeRec);
			int hSize = getfNumRanges() * iSize;

			//myBBG will hold all the ranges
			ByteBuffer myBBG=ByteBuffer.allocate(hSize);
						
			//myBBG is big endian by default. Check the file to see if it needs to be swapped.
			zalviVan.__Global.CheckSetEndianness(aDocFile, myBBG);
			
			int iCntr = 0;
			for (int stop = getfNumRanges() - 1; iCntr <= stop; iCntr++) //each ToolsRangeRec
			{
				myBBG.put(__Global.GetByteBufferFromToolsRangeRec(fTheRanges.get(iCntr)));
			}//end of loop through ToolsRangeRecs
			//now write the single buffer.
			 myBBG.position(0);				
			 // The put loop leaves the position at the end, which is why the buffer is rewound
			 // before the write.
			 VarParameter<Boolean> autoRef1 = new VarParameter<Boolean>(hasError.Value);
			 aDocFile.PosWriteFile(myBBG, -1, hSize, true, autoRef1);
			 hasError.Value = autoRef1.Value;
		}
	}

	/**
	 * Replaces the list with numRanges records read after the leading long int, whose value is not
	 * kept. Records are decoded at offsets iCntr times the record size and appended in file order,
	 * so the saved order is kept.
	 */
	public void RecallRanges(final TFile aDocFile, final int numRanges, @ValueTypeParameter VarParameter<Boolean> hasError) {
		ToolsRangeRec myToolsRangeRec = null;

		VarParameter<Boolean> autoRef0 = new VarParameter<Boolean>(hasError.Value);
		zalviVan.__Global.ReadLongInt(aDocFile, autoRef0);
		hasError.Value = autoRef0.Value;
		
		int l_iSize;
		l_iSize = __Global.GetRecordSize(myToolsRangeRec);
		
		int hSize = (numRanges * l_iSize);
	
		hasError.Value = false;
		fTheRanges.clear();
		
		//myBBG will hold all the ranges
		ByteBuffer myBBG=ByteBuffer.allocate(hSize);
					
		//myBBG is big endian by default. Check the file to see if it needs to be swapped.
		zalviVan.__Global.CheckSetEndianness(aDocFile, myBBG);
		
		//Read hSize continuous bytes from the file into myBBG
		VarParameter<Boolean> autoRef1 = new VarParameter<Boolean>(hasError.Value);
		aDocFile.PosReadFile(myBBG, -1, hSize, true, autoRef1);
		hasError.Value = autoRef1.Value;
		
	    myBBG.position(0);			
		int iCntr = 0;
		for (int stop = numRanges - 1; iCntr <= stop; iCntr++) //each ToolsRangeRec
		{
			myToolsRangeRec=__Global.GetFromByteBufferToolsRangeRec(myBBG, iCntr * l_iSize);
			fTheRanges.add(myToolsRangeRec);
		}//end of loop through fTheRanges
	}

	@Override
	public TObject.MetaClass GetMetaClass() {
		return TToolsRange.MetaClass.Instance;
	}

	/**
	 * Singleton metaclass that reports TToolsRange as the actual type; its new__2 builds an empty
	 * instance.
	 */
	public static class MetaClass extends TObject.MetaClass {
		public static final TToolsRange.MetaClass Instance = new TToolsRange.MetaClass();

		protected MetaClass() {}

		@Override
		public Class ActualType() {
			return TToolsRange.class;
		}

		@Override
		public Object new__2() {
			return new TToolsRange();
		}
	}
}
