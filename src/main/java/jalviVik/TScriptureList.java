/*
 * Presents a file of stored verse references as a word list, so each item is a book-and-verse
 * reference rather than a word. The constructor reads only the item count and the file position of
 * the records. LoadWords later reads all records into fTheVerses, UnloadWords clears them again,
 * and fWordsLoaded tracks which state holds. Lookups turn an absolute verse number into a
 * book/verse record (VsNumToVsRef), mapped to standard numbering through fVsMatch when it is set,
 * and then search the loaded records; GetAbsVsNumOK and GetWord run the reverse path to render an
 * item as text. VssToWordGroup parses a reference expression into fTheVsGroups and adds the
 * positions of matching verses to a word group.
 */
package jalviVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import lanroRo.TByteBuffer;
import lanroRo.TStrArray;

import zalviVan.TFile;

import p100Text.TError;

import evvoVio.TProtoVersion;
import evvoVio.TProtoWordList;
import evvoVio.TVsMatch;
import evvoVio.TVsTable;
import evvoVio.TWdGroup;
import evvoVio.VerseGroup;

import p205Version.TRefListInfoArray;
import p205Version.TRefListInfoRec;

/**
 * Item positions returned by lookups and taken by GetWord are 1-based indexes into fTheVerses, as
 * the 1 to fNVerses range check in GetAbsVsNumOK requires.
 */
public class TScriptureList extends TProtoWordList 
{
	public boolean fAllowAmbiguousBooks;
	public TFile fTheFile;
	public TProtoVersion fFromVersion;
	public TStrArray fBkNames;
	public TStrArray fBkAbbrev;
	public TVsTable fVsTable;
	public TVsMatch fVsMatch;
	public short fTheCorpus;
	/**
	 * Holds the loaded reference records; it is empty until LoadWords runs and is cleared again by
	 * UnloadWords, while fNVerses keeps the count read from the file header.
	 */
	public TRefListInfoArray fTheVerses;
	public int fNVerses;
	/**
	 * File offset where the records start, as returned by the header read in the constructor;
	 * LoadWords reads from here.
	 */
	public int fVersesFPos;
	/**
	 * Filled by GenRefToVerseGroup in VssToWordGroup; each VerseGroup spans absolute verse numbers
	 * firstVs to lastVs.
	 */
	public AcArrayList<VerseGroup> fTheVsGroups;
	public boolean fWordsLoaded;
	/**
	 * When true, WordFound skips the parse-error dialog but still records the outcome in
	 * fHasSyntaxError.
	 */
	public boolean fSuppressErrorAlert;
	public boolean fHasSyntaxError;
	
	/**
	 * Counts the groups left by the last VssToWordGroup parse, and serves as the loop bound there.
	 */
	public int getfNumVsGroups()
	{
		int Result = 0;
		
	    Result = fTheVsGroups.size();
		
		return Result;
	}
	
	
	/**
	 * Reads only the list header: when the file is open, DoTFileLoadAdvance with mode 4 returns
	 * the item count and the position of the records. A closed file leaves fNVerses at 0 without
	 * flagging an error. No records are read here; LoadWords does that on first use.
	 */
	public TScriptureList(TFile aFile, TProtoVersion fromVersion, short theCorpus, TStrArray bkNames, TStrArray bkAbbrev, TVsTable theVsTable, TVsMatch theVsMatch, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int nItems = 0;
		int markPos = 0;
		this.fWdPtrs = null;
		this.fWords = null;
		{
			this.fIsScriptureList = true;
			this.fUsesPointedLemmas = false;
			this.fTheFile = aFile;
			this.fFromVersion = fromVersion;
			this.fBkNames = bkNames;
			this.fBkAbbrev = bkAbbrev;
			this.fVsTable = theVsTable;
			this.fVsMatch = theVsMatch;
			this.fTheCorpus = (short) theCorpus;
			// hasError is cleared first, so the test below depends only on whether the file is
			// open.
			hasError.Value = false;
			this.fTheVerses = new TRefListInfoArray();
			this.fNVerses = 0;
			this.fVersesFPos = 0;
			if (!zalviVan.__Global.FileIsOpen(aFile) || hasError.Value.booleanValue() ? false : true)
			{
				{
					VarParameter<Integer> nItemsRef = new VarParameter(Integer.valueOf(nItems));
					VarParameter<Integer> markPosRef = new VarParameter(Integer.valueOf(markPos));
					VarParameter<Boolean> hasErrorRef = new VarParameter(Boolean.valueOf(hasError.Value.booleanValue()));
					zalviVan.__Global.DoTFileLoadAdvance(aFile, (short) 4, nItemsRef, markPosRef, hasErrorRef);
					nItems = (Integer)nItemsRef.Value;
					markPos = (Integer)markPosRef.Value;
					hasError.Value = (boolean)(Boolean)hasErrorRef.Value;
				}
				this.fNVerses = nItems;
				this.fVersesFPos = markPos;
			}
			this.fTheVsGroups = new AcArrayList<VerseGroup>();
			this.fWordsLoaded = false;
			this.fSuppressErrorAlert = false;
			this.fHasSyntaxError = false;
		}
	}
	
	@Override
	public void Free()
	{
		// Both collections are cleared before the inherited Free runs; the null checks make a
		// second call skip the clearing.
		if (this.fTheVerses != null)
		{
			this.fTheVerses.Clear();
			this.fTheVerses = null;
		}
		if (this.fTheVsGroups != null)
		{
			this.fTheVsGroups.clear();
			this.fTheVsGroups = null;
		}
		super.Free();
	}
	
	
	@Override
	public int GetNumItems()
	{
		int Result = 0;
		
		// Reports the header count even while the records are unloaded, so the list can be sized
		// without reading the file.
		Result = this.fNVerses;
		
		return Result;
	}
	
	
	/**
	 * Loads the records on demand, then searches the first fNVerses entries for theVsRef. The
	 * result says whether a match exists, and thePos receives the position that RefListInfoFound
	 * reports.
	 */
	public boolean VsRefFound(TRefListInfoRec theVsRef, @ValueTypeParameter VarParameter<Integer> thePos)
	{
		boolean Result = false;
		
		boolean hasLoadError = false;
		{
			VarParameter<Boolean> hasLoadErrorRef = new VarParameter(Boolean.valueOf(hasLoadError));
			this.LoadWords(hasLoadErrorRef);
		}
		{
			TRefListInfoArray fTheVerses = this.fTheVerses;
			int fNVerses = this.fNVerses;
			VarParameter<TRefListInfoRec> vsRefRef = new VarParameter(theVsRef);
			VarParameter<Integer> posRef = new VarParameter(Integer.valueOf(thePos.Value.intValue()));
			Result = p205Version.__Global.RefListInfoFound(fTheVerses, fNVerses, vsRefRef, posRef);
			theVsRef = (TRefListInfoRec)vsRefRef.Value;
			thePos.Value = (int)(Integer)posRef.Value;
		}
		
		return Result;
	}
	
	
	/**
	 * Keeps fNVerses in step with fTheVerses, which GetNumItems, the search and the range check in
	 * GetAbsVsNumOK all rely on.
	 */
	public void InsertVsRef(TRefListInfoRec theVsRef, int thePos)
	{
		this.fNVerses += 1;
		this.fTheVerses.InsertRefListAtIndex(theVsRef, thePos);
	}
	
	
	/**
	 * Splits an absolute verse number into a book and a verse within that book, then maps the pair
	 * to standard numbering when fVsMatch is set. Example: if fBkVss holds 1533 at index bkNum - 1
	 * and vNum is 1540, the book verse is 7.
	 */
	public void VsNumToVsRef(short vNum, VarParameter<TRefListInfoRec> theVsRef)
	{
		{
			TVsTable fVsTable = this.fVsTable;
			VarParameter<Short> bkNumRef = new VarParameter(Short.valueOf((short)(theVsRef.Value.fBkNum)));
			fVsTable.AbsVsToBk((short) vNum, bkNumRef);
			theVsRef.Value.fBkNum = (short)(Short)bkNumRef.Value;
		}
		
		// verses of book 1 are kept offset by 32767
		if (theVsRef.Value.fBkNum == 1)
		{
			// Example: vNum 5 gives 5 + 32767 = 32772, which the short cast wraps to -32764;
			// subtracting 32767 and narrowing to short again restores 5.
			theVsRef.Value.fBkVerse = (short)((short)(vNum + 32767));
		}
		else
		{
			theVsRef.Value.fBkVerse = (short)(vNum - this.fVsTable.fBkVss.IntAtIndex(theVsRef.Value.fBkNum - 1));
		}
		
		if (this.fVsMatch != null)
		{
			{
				VarParameter<Short> bkNumRef = new VarParameter(Short.valueOf((short)(theVsRef.Value.fBkNum)));
				VarParameter<Short> bkVerseRef = new VarParameter(Short.valueOf((short)(theVsRef.Value.fBkVerse)));
				this.fVsMatch.BkVsNumToStdBkVsNum(bkNumRef, bkVerseRef);
				theVsRef.Value.fBkNum = (short)(Short)bkNumRef.Value;
				theVsRef.Value.fBkVerse = (short)(Short)bkVerseRef.Value;
			}
		}
	}
	
	
	/**
	 * Exact lookup: ident is true only when the reference for vNum is present in the list, and
	 * thePos then holds its item position.
	 */
	public void GetVersePos(short vNum, @ValueTypeParameter VarParameter<Integer> thePos, @ValueTypeParameter VarParameter<Boolean> ident)
	{
		TRefListInfoRec theVsRef = null;
		theVsRef = new TRefListInfoRec();
;
		{
			VarParameter<TRefListInfoRec> vsRefRef = new VarParameter(theVsRef);
			this.VsNumToVsRef((short) vNum, vsRefRef);
			theVsRef = (TRefListInfoRec)vsRefRef.Value;
		}
		{
			VarParameter<Integer> posRef = new VarParameter(Integer.valueOf(thePos.Value.intValue()));
			boolean _temp1 = this.VsRefFound(theVsRef, posRef);
			thePos.Value = (int)(Integer)posRef.Value;
			ident.Value = _temp1;
		}
	}
	
	
	/**
	 * Near lookup: it takes the position the search settles on, even when there is no exact match,
	 * and reads the record stored there. ident becomes true when that record is in the same book
	 * and its chapter is the wanted verse's chapter or the one after it.
	 */
	public void GetApproximateVersePos(short vNum, @ValueTypeParameter VarParameter<Integer> thePos, @ValueTypeParameter VarParameter<Boolean> ident)
	{
		
		short foundBkNum = 0;
		
		short foundBkVerse = 0;
		TRefListInfoRec theVsRef = null;
		theVsRef = new TRefListInfoRec();
;
		theVsRef.ITRefListInfoRec();
		{
			VarParameter<TRefListInfoRec> vsRefRef = new VarParameter(theVsRef);
			this.VsNumToVsRef((short) vNum, vsRefRef);
			theVsRef = (TRefListInfoRec)vsRefRef.Value;
		}
		{
			VarParameter<Integer> posRef = new VarParameter(Integer.valueOf(thePos.Value.intValue()));
			this.VsRefFound(theVsRef, posRef);
			thePos.Value = (int)(Integer)posRef.Value;
		}
		{
			TRefListInfoArray fTheVerses = this.fTheVerses;
			int intValue = thePos.Value.intValue();
			VarParameter<Short> foundBkNumRef = new VarParameter(Short.valueOf((short)(foundBkNum)));
			VarParameter<Short> foundBkVerseRef = new VarParameter(Short.valueOf((short)(foundBkVerse)));
			// thePos is used directly as an index, so the record read here may differ from the
			// wanted one.
			fTheVerses.GetBkVsAtIndex(intValue, foundBkNumRef, foundBkVerseRef);
			foundBkNum = (short)(Short)foundBkNumRef.Value;
			foundBkVerse = (short)(Short)foundBkVerseRef.Value;
		}
		ident.Value = theVsRef.fBkNum == foundBkNum;
		if (ident.Value.booleanValue())
		{
			int i, i1;
			
			short absChapter = 0;
			// Rebuilds the absolute verse numbers, i for the wanted verse and i1 for the found
			// one, by reversing the split done in VsNumToVsRef.
			if (theVsRef.fBkNum == 1)
			{
				short testVNum = (short)(theVsRef.fBkVerse - 32767);
				i = (int) (testVNum);
			}
			else
			{
				i = (int) (theVsRef.fBkVerse + this.fVsTable.fBkVss.IntAtIndex(theVsRef.fBkNum - 1));
			}
			if (foundBkNum == 1)
			{
				short foundVNum = (short) (foundBkVerse - 32767);
				i1 = (int) (foundVNum);
			}
			else
			{
				i1 = (int) (foundBkVerse + this.fVsTable.fBkVss.IntAtIndex(foundBkNum - 1));
			}
			{
				short bkNum = theVsRef.fBkNum;
				// The fBkChaps entry at bkNum - 1 gives the chapter index that the scans start
				// after; book 1 and below start at 0.
				if (bkNum <= 1)
				{
					absChapter = 0;
				}
				else
				{
					absChapter = (short) this.fVsTable.fBkChaps.IntAtIndex(bkNum - 1);
				}
				// find the chapters holding the wanted and the found verse
				int i2 = (int) (absChapter);
				// Each scan steps forward from the book's first chapter until that chapter's
				// fChapVss value reaches the verse number or fNChaps is hit. This gives i2 for the
				// wanted verse and i3 for the found one. Example: with i2 at 12 and i3 at 13 the
				// difference is 1 and ident stays true, but i3 at 11 gives -1 and false.
				do
				{
					i2 += 1;
				}
				while (!(this.fVsTable.fChapVss.IntAtIndex(i2) >= i || i2 >= this.fVsTable.fNChaps));
				
				int i3 = (int) (absChapter);
				do
				{
					i3 += 1;
				}
				while (!(this.fVsTable.fChapVss.IntAtIndex(i3) >= i1 || i3 >= this.fVsTable.fNChaps));
				
				ident.Value = i3 - i2 <= 1 && i3 - i2 >= 0;
			}
		}
		
		// Releases the temporary record; the result lives only in thePos and ident.
		theVsRef.Free();
	}
	
	
	/**
	 * Turns a reference expression into word positions, where '*' or an empty string selects every
	 * item. Otherwise a leading '=' requests exact mode, the text is parsed into fTheVsGroups, and
	 * each verse of each group that is in the list is added to wdGroup. hasNoItems stays true when
	 * none is found, and wdGroup may be null, so that only the flags are computed.
	 */
	public void VssToWordGroup(VarParameter<String> vsText, TError errorMessage, TWdGroup wdGroup, boolean getNearestVs, @ValueTypeParameter VarParameter<Boolean> hasError, @ValueTypeParameter VarParameter<Boolean> hasNoItems)
	{
		int theWdPos = 0;
		boolean ident = false;
		if (Remobjects.Elements.System.__Global.op_Equality(vsText.Value, '*') ? true : Remobjects.Elements.System.__Global.op_Equality(vsText.Value, ""))
		{
			hasError.Value = false;
			hasNoItems.Value = false;
			if (wdGroup != null)
			{
				wdGroup.AddAllWords();
			}
		}
		else
		{
			// This is reached only with a non-empty string, since the empty case is handled above,
			// so charAt(0) has a character to read.
			boolean isExact = Remobjects.Elements.System.__Global.op_Equality(Character.toString(vsText.Value.charAt(0)), '=');
			if (isExact)
			{
				{
					VarParameter<String> vsTextRef = new VarParameter(vsText.Value);
					zenroVio.__Global.DELETE(vsTextRef, 1, 1);
					vsText.Value = vsTextRef.Value;
				}
				// Exact mode needs a group to add neighbour verses to; without one it is turned
				// off, so AddNewExactWord is never called on null.
				if (wdGroup == null)
				{
					isExact = false;
				}
				else
				{
					wdGroup.fForceExact = true;
				}
			}
			short nVGroup = 0;
			{
				TProtoVersion fFromVersion = this.fFromVersion;
				TVsTable fVsTable = this.fVsTable;
				TVsMatch fVsMatch = this.fVsMatch;
				TStrArray fBkNames = this.fBkNames;
				VarParameter<String> vsTextRef_1 = new VarParameter(vsText.Value);
				AcArrayList<VerseGroup> fTheVsGroups = this.fTheVsGroups;
				VarParameter<Short> nVGroupRef = new VarParameter(Short.valueOf((short)(nVGroup)));
				VarParameter<Boolean> hasErrorRef = new VarParameter(Boolean.valueOf(hasError.Value.booleanValue()));
				evvoVio.__Global.GenRefToVerseGroup(fFromVersion, fVsTable, fVsMatch, fBkNames, null, false, vsTextRef_1, fTheVsGroups, nVGroupRef, errorMessage, true, false, hasErrorRef);
				vsText.Value = vsTextRef_1.Value;
				nVGroup = (short)(Short)nVGroupRef.Value;
				hasError.Value = (boolean)(Boolean)hasErrorRef.Value;
			}
			hasNoItems.Value = true;
			{
				int iIndex = (int) (0);
				// The loop stops at the first parse error as well as after the last group. iIndex
				// is raised first, so groups are read through iIndex - 1.
				while ((iIndex >= this.getfNumVsGroups() || hasError.Value.booleanValue()) ? false : true)
				{
					iIndex += 1;
					VerseGroup theVsGroup = this.fTheVsGroups.get(iIndex - 1);
					if (isExact)
					{
						// In exact mode the verse just before a group is added when the group is
						// the first one or that verse lies outside the previous group. Example:
						// groups 10–12 and 14–15 add 9, 13 (once from each side) and 16, while
						// groups 10–12 and 13–15 add nothing between them.
						boolean addExactOK_1 = iIndex == 1;
						if (!addExactOK_1)
						{
							addExactOK_1 = theVsGroup.firstVs - 1 > this.fTheVsGroups.get(iIndex - 1 - 1).lastVs;
						}
						if (addExactOK_1)
						{
							short vNum = (short) (theVsGroup.firstVs - 1);
							{
								VarParameter<Integer> wdPosRef = new VarParameter(Integer.valueOf(theWdPos));
								VarParameter<Boolean> identRef = new VarParameter(Boolean.valueOf(ident));
								this.GetVersePos(vNum, wdPosRef, identRef);
								theWdPos = (int)(Integer)wdPosRef.Value;
								ident = (boolean)(Boolean)identRef.Value;
							}
							if (ident)
							{
								wdGroup.AddNewExactWord(theWdPos);
							}
						}
						boolean addExactOK;
						// This is the matching check for the verse just after the group: it always
						// applies to the last group, and otherwise only when that verse falls
						// before the next group's first verse.
						if (iIndex == this.getfNumVsGroups())
						{
							addExactOK = true;
						}
						else
						{
							addExactOK = false;
						}
						if (!addExactOK)
						{
							addExactOK = theVsGroup.lastVs + 1 < this.fTheVsGroups.get(iIndex + 1 - 1).firstVs;
						}
						if (addExactOK)
						{
							short vNum = (short) (theVsGroup.lastVs + 1);
							{
								VarParameter<Integer> wdPosRef = new VarParameter(Integer.valueOf(theWdPos));
								VarParameter<Boolean> identRef = new VarParameter(Boolean.valueOf(ident));
								this.GetVersePos(vNum, wdPosRef, identRef);
								theWdPos = (int)(Integer)wdPosRef.Value;
								ident = (boolean)(Boolean)identRef.Value;
							}
							if (ident)
							{
								wdGroup.AddNewExactWord(theWdPos);
							}
						}
					}
					int i;
					// Groups whose lastVs is below firstVs are skipped; otherwise every verse in
					// the inclusive range is looked up, and each one found clears hasNoItems.
					if (theVsGroup.lastVs >= theVsGroup.firstVs)
					{
						i = (int) (theVsGroup.firstVs);
						do
						{
							short vNum = (short)(i);
							{
								VarParameter<Integer> wdPosRef = new VarParameter(Integer.valueOf(theWdPos));
								VarParameter<Boolean> identRef = new VarParameter(Boolean.valueOf(ident));
								this.GetVersePos(vNum, wdPosRef, identRef);
								theWdPos = (int)(Integer)wdPosRef.Value;
								ident = (boolean)(Boolean)identRef.Value;
							}
							if (ident)
							{
								hasNoItems.Value = false;
								if (wdGroup != null)
								{
									wdGroup.AddNewWord(theWdPos);
								}
							}
							i += 1;
						}
						while (!(i == theVsGroup.lastVs + 1));
						
					}
				}
			}
			// Fallback when nothing matched and getNearestVs is set: the item near the first
			// group's first verse is used, stepped back one position when it is above 1.
			// hasNoItems is cleared here even when wdGroup is null or no near item is found.
			if (((!hasNoItems.Value.booleanValue() ? true : !getNearestVs) || this.getfNumVsGroups() <= 0) ? false : true)
			{
				hasNoItems.Value = false;
				if (wdGroup != null)
				{
					{
						VarParameter<Integer> wdPosRef = new VarParameter(Integer.valueOf(theWdPos));
						VarParameter<Boolean> identRef = new VarParameter(Boolean.valueOf(ident));
						this.GetApproximateVersePos((short)this.fTheVsGroups.get(0).firstVs, wdPosRef, identRef);
						theWdPos = (int)(Integer)wdPosRef.Value;
						ident = (boolean)(Boolean)identRef.Value;
					}
					if (ident)
					{
						if (theWdPos > 1)
						{
							theWdPos = theWdPos - 1;
						}
						wdGroup.AddNewWord(theWdPos);
						hasNoItems.Value = false;
					}
				}
			}
		}
	}
	
	
	/**
	 * Parses theWd as a single reference and looks it up exactly. It returns true only when
	 * parsing succeeds and the verse is in the list, with wdPos set to its position; after a parse
	 * error wdPos is 0. Result holds the inverted sense throughout, with true meaning failure, and
	 * is flipped on return.
	 */
	@Override
	public boolean WordFound(VarParameter<String> theWd, @ValueTypeParameter VarParameter<Integer> wdPos)
	{
		boolean Result = false;
		
		short absVsNum = 0;
		boolean ident = false;
		TError errorMessage = null;
		errorMessage = new TError(null, -1, true);
;
		wdPos.Value = 0;
		{
			// The parser works on a copy held in sRef, so theWd itself is left unchanged.
			String sRef = theWd.Value;
			TProtoVersion fFromVersion = this.fFromVersion;
			TVsTable fVsTable = this.fVsTable;
			TVsMatch fVsMatch = this.fVsMatch;
			TStrArray fBkNames = this.fBkNames;
			VarParameter<String> sRefRef = new VarParameter(sRef);
			VarParameter<Short> absVsNumRef = new VarParameter(Short.valueOf((short)(absVsNum)));
			evvoVio.__Global.GenSimpleRefToAbsVerse(fFromVersion, fVsTable, fVsMatch, fBkNames, null, false, sRefRef, absVsNumRef, errorMessage);
			sRef = sRefRef.Value;
			absVsNum = (short)(Short)absVsNumRef.Value;
			Result = errorMessage.fErrorNum != 0;
			// The dialog shows only for a parse error when alerts are not suppressed, and error
			// number 7 is reported as 22.
			if (!Result || this.fSuppressErrorAlert ? false : true)
			{
				if (errorMessage.fErrorNum == 7)
				{
					errorMessage.fErrorNum = 22;
				}
				errorMessage.ShowDialogParseError(false);
			}
			// Records whether the last parse failed, whether or not the verse is then found.
			this.fHasSyntaxError = Result;
			if (Result == false)
			{
				{
					VarParameter<Integer> wdPosRef = new VarParameter(Integer.valueOf(wdPos.Value.intValue()));
					VarParameter<Boolean> identRef = new VarParameter(Boolean.valueOf(ident));
					this.GetVersePos((short) absVsNum, wdPosRef, identRef);
					wdPos.Value = (int)(Integer)wdPosRef.Value;
					ident = (boolean)(Boolean)identRef.Value;
				}
				Result = !ident;
			}
			{
				// The TError is released on every path before the method returns.
				errorMessage.Free();
				errorMessage = null;
			}
		}
		return !Result;
	}
	
	
	/**
	 * Reverse of VsNumToVsRef for a 1-based item index: it reads the stored book and verse, maps
	 * them back from standard numbering through fVsMatch when set, and rebuilds the absolute verse
	 * number. An index outside 1..fNVerses returns false with absVsNum set to 0.
	 */
	public boolean GetAbsVsNumOK(int wdIndex, @ValueTypeParameter VarParameter<Integer> absVsNum)
	{
		boolean Result = false;
		
		short refBkNum = 0;
		short refBkVerse = 0;
		boolean isOK = wdIndex > 0 && wdIndex <= this.fNVerses;
		if (isOK)
		{
			{
				TRefListInfoArray fTheVerses = this.fTheVerses;
				VarParameter<Short> refBkNumRef = new VarParameter(Short.valueOf((short)(refBkNum)));
				VarParameter<Short> refBkVerseRef = new VarParameter(Short.valueOf((short)(refBkVerse)));
				fTheVerses.GetBkVsAtIndex(wdIndex, refBkNumRef, refBkVerseRef);
				refBkNum = (short)(Short)refBkNumRef.Value;
				refBkVerse = (short)(Short)refBkVerseRef.Value;
			}
			if (this.fVsMatch != null)
			{
				{
					VarParameter<Short> refBkNumRef = new VarParameter(Short.valueOf((short)(refBkNum)));
					VarParameter<Short> refBkVerseRef = new VarParameter(Short.valueOf((short)(refBkVerse)));
					this.fVsMatch.StdBkVsNumToBkVsNum(refBkNumRef, refBkVerseRef);
					refBkNum = (short)(Short)refBkNumRef.Value;
					refBkVerse = (short)(Short)refBkVerseRef.Value;
				}
			}
			if (refBkNum == 1)
			{
				// The int result is not narrowed here; the stored -32764 from the example in
				// VsNumToVsRef gives -65531, and the short cast in GetWord turns it back into 5.
				absVsNum.Value = refBkVerse - 32767;
			}
			else
			{
				absVsNum.Value = this.fVsTable.fBkVss.IntAtIndex(refBkNum - 1) + refBkVerse;
			}
		}
		else
		{
			absVsNum.Value = 0;
		}
		Result = isOK;
		return Result;
	}
	
	
	/**
	 * Renders an item as the book abbreviation, a space and the reference text produced by
	 * AbsVsToStrRef; an index out of range gives an empty string.
	 */
	@Override
	public void GetWord(int wdIndex, boolean doResort, boolean keepLowerCase, VarParameter<String> sWord)
	{
		short bkNum = 0;
		int absVsNum = 0;
		String sRefNum = null;
		String bookAbr = null;
		boolean z;
		{
			VarParameter<Integer> absVsNumRef = new VarParameter(Integer.valueOf(absVsNum));
			z = this.GetAbsVsNumOK(wdIndex, absVsNumRef);
			absVsNum = (int)(Integer)absVsNumRef.Value;
		}
		if (z)
		{
			{
				TVsTable fVsTable = this.fVsTable;
				VarParameter<Short> bkNumRef = new VarParameter(Short.valueOf((short)(bkNum)));
				VarParameter<String> sRefNumRef = new VarParameter(sRefNum);
				fVsTable.AbsVsToStrRef((short) absVsNum, false, false, bkNumRef, sRefNumRef);
				bkNum = (short)(Short)bkNumRef.Value;
				sRefNum = sRefNumRef.Value;
			}
			// The book number comes from AbsVsToStrRef rather than from the stored record, so it
			// follows the numbering restored by GetAbsVsNumOK.
			bookAbr = this.fBkAbbrev.StringAtIndex(bkNum);
			sWord.Value = zenroVio.__Global.CONCAT(new String[] {(String)bookAbr, " ", (String)sRefNum});
		}
		else
		{
			sWord.Value = "";
		}
	}
	
	
	/**
	 * Frees only the records; fNVerses and fVersesFPos stay, so a later LoadWords can read them
	 * back.
	 */
	@Override
	public void UnloadWords()
	{
		if (this.fWordsLoaded)
		{
			this.fWordsLoaded = false;
			this.fTheVerses.Clear();
		}
	}
	
	
	/**
	 * Reads all fNVerses records in one block from fVersesFPos and decodes them into fTheVerses in
	 * the file's byte order. It does nothing when the records are already loaded. fWordsLoaded is
	 * set only when the read succeeds, so a failed load is tried again on the next call.
	 */
	@Override
	public void LoadWords(@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		hasError.Value = false;
		if (!this.fWordsLoaded)
		{
			this.fFromVersion.UnloadAllWordLists();
			if (!hasError.Value.booleanValue())
			{
				TRefListInfoRec theRefVerse = null;
				theRefVerse = new TRefListInfoRec();
;
				theRefVerse.ITRefListInfoRec();
				// The temporary record serves only to learn the record size; for example, with a
				// 4-byte record, 100 verses need 400 bytes.
				int hSize = this.fNVerses * theRefVerse.SizeOfRec();
				this.fTheVerses.Clear();
				theRefVerse.Free();
				{
					TByteBuffer aByteBuff = null;
					aByteBuff = new TByteBuffer();
					aByteBuff.ITByteBuffer(hSize);
					zalviVan.__Global.SetPositionMode(this.fTheFile, (short) -1);
					{
						TFile fTheFile = this.fTheFile;
						int fVersesFPos = this.fVersesFPos;
						VarParameter<Boolean> hasErrorRef = new VarParameter(Boolean.valueOf(hasError.Value.booleanValue()));
						fTheFile.PosReadBytes(aByteBuff, fVersesFPos, hSize, true, hasErrorRef);
						hasError.Value = (boolean)(Boolean)hasErrorRef.Value;
					}
					// The element count passed is half the byte count, and the field fTheVerses is
					// filled in place.
					aByteBuff.GetIntArray(0, 1, hSize / 2, zalviVan.__Global.DoEndianSwap(this.fTheFile), fTheVerses);
					aByteBuff.Free();
				}
			}
			this.fWordsLoaded = ! (hasError.Value.booleanValue() == true);
		}
	}
	
	
	@Override
	public TObject.MetaClass GetMetaClass()
	{
		return TScriptureList.MetaClass.Instance;
	}
	
	/**
	 * Singleton meta class that reports the runtime type and builds a list through new_, which
	 * forwards to the constructor and copies its error flag back to the caller.
	 */
	public static class MetaClass extends TProtoWordList.MetaClass
	{
		protected MetaClass()
		{
		}
		public static final TScriptureList.MetaClass Instance = new MetaClass();
		
		@Override
		public Class ActualType()
		{
			return TScriptureList.class;
		}
		
		public Object new_(TFile file, TProtoVersion version, short theCorpus, TStrArray bkNames, TStrArray bkAbbrev, TVsTable vsTable, TVsMatch vsMatch, @ValueTypeParameter VarParameter<Boolean> hasError)
		{
			TScriptureList tmp = null;
			{
				VarParameter<Boolean> hasErrorRef = new VarParameter(Boolean.valueOf(hasError.Value.booleanValue()));
				tmp = null;
				tmp = new TScriptureList(file, version, (short) theCorpus, bkNames, bkAbbrev, vsTable, vsMatch, hasErrorRef);
				hasError.Value = (boolean)(Boolean)hasErrorRef.Value;
			}
			return tmp;
		}
	}
}
