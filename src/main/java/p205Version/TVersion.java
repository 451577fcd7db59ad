/*
 * Reads one Bible text module from a TFile and answers questions about its text. The inherited
 * TProtoVersion constructor reads the common header and then calls LoadRemainingFiles.
 * InitVersionFlags has already unpacked the flags by then, and they decide which sections get
 * read, so the reads stay in step with the file layout. After construction, ITVersion must be
 * called to attach the display settings, the gloss, diagram and syntax databases, and the
 * paragraph mark. The remaining methods serve callers that hold a loaded module: they format verse
 * references, turn verse groups into sentence groups, and decode word numbers from the text
 * stream. Free releases every part that loading managed to create.
 */
package p205Version;


import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zenroVio.AcArrayList;

import lanroRo.TByteBuffer;
import lanroRo.TLongIntArray;

import zalviVan.TFile;

import p030Settings.VerseDisplayRec;
import p030Settings.VersionInfoRec;

import evvoVio.TExactWordList;
import evvoVio.TGkHebWordList;
import evvoVio.TKeyWordList;
import evvoVio.TProtoVersion;
import evvoVio.TProtoWordList;
import evvoVio.TSntcTable;
import evvoVio.TUnicodeWordList;
import evvoVio.VerseGroup;
import evvoVio.TWordList;

/**
 * A Bible text module. After the common header read by TProtoVersion (a 255-byte name, the
 * VersionInfoRec, one long for 0x2 and another for 0x4, then the copyright as a length and its
 * bytes), LoadRemainingFiles reads these sections in this order; each helper defines the layout of
 * its own section:
 *   1. book count and names (LoadBookInfo), abbreviations (NewFillAbbrev), native names if 0x100
 *   2. verse table (TVsTable); verse matching table (TVsMatch) if 0x8; sentence table if 0x20
 *   3. word lists: words, exact words, marks; lex and exact lex if tagged (0x1) or 0x800; tags
 *      if tagged or 0x400 (key numbers, then also key lists 0 to 3); a Greek or Hebrew list is
 *      followed by its word index (a count and longs), an exact list by one long per word
 *   4. text stream (TTextList: verse pointers, sentence pointers, words, sentence-to-verse pairs,
 *      tags, lex)
 *   5. indexes (TIndexList) of words, then of lex and of tags when those lists are present
 *   6. display (TDisplayList) if 0x80; poetry (a byte count and one byte per verse) if 0x40
 * Flag bits of fFlags: 0x1 tags, 0x2 CD-ROM, 0x4 group unlocking, 0x8 verse matching table,
 * 0x10 sentences, 0x20 sentence table, 0x40 poetry, 0x80 display, 0x100 native book names,
 * 0x200 long abbreviations, 0x400 key numbers, 0x800 enhanced Strong's, 0x1000 Unicode text,
 * 0x2000 long-int text, 0x4000 chapter strings, 0x8000 no pointing. fDisplay is the display
 * language. The gloss, diagram and syntax come from their own files in ITVersion.
 */
public class TVersion extends TProtoVersion
{
	// none of the fields below has an initialiser: LoadRemainingFiles fills them while the
	// inherited constructor runs, before initialisers would run
	public TWordList fWordList;
	public TWordList fLexList;
	public TWordList fTagList;
	/**
	 * Always a four-slot array after LoadRemainingFiles; the slots are filled only when key
	 * numbers are used, otherwise they stay null.
	 */
	public TWordList fKeyList[];
	public TExactWordList fExactWdList;
	public TExactWordList fExactLexList;
	public TProtoWordList fMarkList;
	public TIndexList fWdIndexList;
	public TIndexList fLexIndexList;
	public TIndexList fTagIndexList;
	public TTextList fTextList;
	public TDisplayList fTheDisplay;
	public TSntcTable fSntcTable;
	public TByteBuffer fPoetryInfo;
	/**
	 * 1-based index of the paragraph mark in fMarkList, or 0 when there is none;
	 * GetParagraphWdIndex turns it into the value used in the text stream.
	 */
	public short fTheParagraphChar;
	public VerseDisplayRec fDefaultDisplay;
	public short fDisplayLanguage;
	public boolean fHasSentences;
	public boolean fHasNoPointing;
	public boolean fHasParagraphTable;
	public boolean fHasPoetry;
	public TGloss fVersionGloss;
	public TDiagram fVersionDiagram;
	/**
	 * Indexed directly by syntax database number, from 0 to kMaxSyntaxDatabaseNum; entries stay
	 * null unless a syntax database is loaded.
	 */
	public TSyntax fVersionSyntax[];

	public TVersion(TFile aFile, short docNum, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		// Section loading happens inside this call, and hasError reports whether it completed.
		// ITVersion can run only after this call returns.
		super(aFile, ((short)(docNum)), hasError);
	}

	/**
	 * Runs after the constructor, even when it reported an error. Loads the default display and,
	 * for tagged texts, the gloss, diagram and syntax files, and finds the paragraph mark.
	 */
	public void ITVersion()
	{
		ByteBuffer myBBG;
		VarParameter<Boolean> readErrorRef;
		boolean hasError;
		// hasError starts true when no text settings file is open, so the read is skipped and the
		// default display is used.
		hasError = (p030Settings.__Global.gTextSettingsFile == null);
		this.fDefaultDisplay = null;
		if ( ! (hasError) )
		{
			myBBG = p030Settings.__Global.gTextSettingsFile.ReadDataType(((short)(52)), this.fTheDocNum, true, (readErrorRef = new VarParameter<Boolean>(hasError)));
			hasError = ((boolean)readErrorRef.Value);
			if ( ! (hasError) )
			{
				this.fDefaultDisplay = p030Settings.__Global.GetFromByteBufferVerseDisplayRec(myBBG, 0);
			}
		}
		// Reached both when no settings file is open and when the read failed;
		// GetDefaultDisplayInfo fills a fresh record in that case.
		if (this.fDefaultDisplay == null)
		{
			VarParameter<VerseDisplayRec> displayRef = new VarParameter<VerseDisplayRec>(new VerseDisplayRec());
			p030Settings.__Global.GetDefaultDisplayInfo(displayRef);
			this.fDefaultDisplay = displayRef.Value;
		}
		this.fVersionGloss = null;
		this.fVersionDiagram = null;
		// Allocated even for untagged texts, so Free can walk it without a null check on the
		// entries' container.
		this.fVersionSyntax = new TSyntax[p001Global.__Global.kMaxSyntaxDatabaseNum + 1];
		// fTextList is null when loading stopped on an error, so the tag-based databases are
		// loaded only for a fully read tagged text.
		if (this.fHasTags && (this.fTextList != null))
		{
			__Global.LoadVersionGloss(this);
			__Global.LoadVersionDiagram(this);
			TVersionSyntaxLoader syntaxLoader = new TVersionSyntaxLoader();
			syntaxLoader.owner = this;
			syntaxLoader.getSyntax();
		}
		// the paragraph mark is the mark list entry "¶"; 0 when the text has none
		this.fTheParagraphChar = 0;
		if (this.fMarkList != null)
		{
			String sMark;
			VarParameter<String> markRef;
			int i = 0;
			// i is incremented before the lookup, so entries 1 through getfNWords are checked and
			// the first match stops the loop. If "¶" is entry 3, fTheParagraphChar becomes 3.
			while ((this.fTheParagraphChar == 0) && (i < this.fMarkList.getfNWords()))
			{
				i++;
				this.fMarkList.GetBasicWord(i, (markRef = new VarParameter<String>("")));
				sMark = markRef.Value;
				if (Remobjects.Elements.System.__Global.op_Equality(sMark, "\u00B6"))
				{
					this.fTheParagraphChar = ((short)i);
				}
			}
		}
	}

	/**
	 * Unpacks the flag bits listed at the top of this class. With hasError every flag is cleared.
	 */
	@Override
	public void InitVersionFlags(VarParameter<VersionInfoRec> versionInfo, boolean hasError)
	{
		int flags;
		if ( ! (hasError) )
		{
			this.fVersionAbbr = zenroVio.__Global.StrXXTypeToString(versionInfo.Value.fDocName, 31);
			this.fTheCorpus = (short)(versionInfo.Value.fCorpus);
			this.fLanguage = (short)(versionInfo.Value.fLang);
			this.fDisplayLanguage = (short)(versionInfo.Value.fDisplay);
			// The mask keeps the low 16 bits, which hold every flag tested below; any higher bits
			// are ignored.
			flags = versionInfo.Value.fFlags & 0xFFFF;
		}
		else
		{
			this.fVersionAbbr = "";
			this.fTheCorpus = 0;
			this.fDisplayLanguage = 0;
			flags = 0;
		}
		this.fHasTags = (flags & 0x1) != 0;
		this.fUseCDRom = (flags & 0x2) != 0;
		this.fUseGroupUnlocking = (flags & 0x4) != 0;
		this.fUseNewTables = (flags & 0x8) != 0;
		this.fHasSentences = (flags & 0x10) != 0;
		this.fHasParagraphTable = (flags & 0x20) != 0;
		this.fHasPoetry = (flags & 0x40) != 0;
		this.fHasDisplay = (flags & 0x80) != 0;
		this.fHasNativeBookName = (flags & 0x100) != 0;
		this.fHasLongAbbreviations = (flags & 0x200) != 0;
		this.fUseKeyNumber = (flags & 0x400) != 0;
		this.fUseEnhancedStrongs = (flags & 0x800) != 0;
		this.fIsUnicodeText = (flags & 0x1000) != 0;
		this.fUseLongIntText = (flags & 0x2000) != 0;
		this.fUseVerseChapterString = (flags & 0x4000) != 0;
		this.fHasNoPointing = (flags & 0x8000) != 0;
		// The hasError test comes first, so versionInfo is never read on the error path; only
		// document class 10 has a resources folder.
		this.fHasResourcesFolder = !hasError && versionInfo.Value.fDocClass == 10;
	}

	/**
	 * Reads the sections in the order given at the top of this class. Each step does nothing once
	 * hasError is set, and every field it would set is left null.
	 */
	@Override
	public void LoadRemainingFiles(TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		VarParameter<Boolean> aux;
		boolean hasLex, hasTagList;
		// The base reads the common header first; everything below continues from the file
		// position it leaves.
		super.LoadRemainingFiles(aFile, hasError);
		// These two values decide both which lists are read and, later, which index lists follow
		// the text stream, so the two stay paired.
		hasLex = this.fHasTags || this.fUseEnhancedStrongs;
		hasTagList = this.fHasTags || this.fUseKeyNumber;
		// Allocated before any error check, so Free always finds an array here.
		this.fKeyList = new TWordList[4];
		if ( ! (hasError.Value) )
		{
			// Each call gets a fresh holder seeded with the current error state, and the result is
			// copied back, because the callees take their own VarParameter.
			this.LoadBookInfo(aFile, (aux = new VarParameter<Boolean>(hasError.Value)));
			hasError.Value = aux.Value;
		}
		if ( ! (hasError.Value) )
		{
			this.NewFillAbbrev(aFile, this.fBookAbbr, (aux = new VarParameter<Boolean>(hasError.Value)));
			hasError.Value = aux.Value;
		}
		if (this.fHasNativeBookName && ! (hasError.Value))
		{
			this.LoadNativeBookNames(aFile, (aux = new VarParameter<Boolean>(hasError.Value)));
			hasError.Value = aux.Value;
		}
		this.GetVerseTable(false, aFile, (aux = new VarParameter<Boolean>(hasError.Value)));
		hasError.Value = aux.Value;
		if (this.fUseNewTables)
		{
			this.GetVsMatchingTable(true, aFile, (aux = new VarParameter<Boolean>(hasError.Value)));
			hasError.Value = aux.Value;
		}
		if (this.fHasParagraphTable && ! (hasError.Value))
		{
			// Read only when bit 0x20 is set; fHasSentences (0x10) does not control this table.
			this.fSntcTable = new TSntcTable(aFile, 0, false, false, (aux = new VarParameter<Boolean>(hasError.Value)));
			hasError.Value = aux.Value;
		}
		if ( ! (hasError.Value) )
		{
			// These helpers write hasError themselves, so no copy-back follows. NewWordList picks
			// the Greek and Hebrew class from fLanguage.
			this.fWordList = this.LoadRemainingFiles$NewWordList(aFile, this.fLanguage, false, false, false, hasError);
			this.fExactWdList = this.LoadRemainingFiles$NewExactList(aFile, false, hasError);
		}
		if ( ! (hasError.Value) )
		{
			// Unicode texts keep their marks in a TUnicodeWordList; other texts use a plain
			// TWordList read with language 1.
			if (this.fIsUnicodeText)
			{
				this.fMarkList = new TUnicodeWordList(aFile, this, true, (aux = new VarParameter<Boolean>(hasError.Value)));
			}
			else
			{
				this.fMarkList = new TWordList(aFile, (short)1, this, false, true, false, false, false, (aux = new VarParameter<Boolean>(hasError.Value)));
			}
			hasError.Value = aux.Value;
		}
		if (hasLex && ! (hasError.Value))
		{
			this.fLexList = this.LoadRemainingFiles$NewWordList(aFile, this.fLanguage, false, true, false, hasError);
			if ( ! (hasError.Value) )
			{
				this.fExactLexList = this.LoadRemainingFiles$NewExactList(aFile, true, hasError);
			}
		}
		if (hasTagList && ! (hasError.Value))
		{
			// With key numbers, the tag list is a TKeyWordList. Otherwise it is an ordinary list
			// read with language 1 and marked as a tag list.
			if (this.fUseKeyNumber)
			{
				this.fTagList = new TKeyWordList(aFile, (short)1, this, false, true, true, false, true, (aux = new VarParameter<Boolean>(hasError.Value)));
				hasError.Value = aux.Value;
			}
			else
			{
				this.fTagList = this.LoadRemainingFiles$NewWordList(aFile, (short)1, true, false, false, hasError);
			}
		}
		if (this.fUseKeyNumber && ! (hasError.Value))
		{
			// the key numbers (Greek ones first, then Hebrew), the Greek lemmas, the Hebrew lemmas and
			// the transliterations
			this.fKeyList[0] = new TKeyWordList(aFile, (short)1, this, false, true, false, false, true, (aux = new VarParameter<Boolean>(hasError.Value)));
			hasError.Value = aux.Value;
			if ( ! (hasError.Value) )
			{
				// Passing kGreekTextB or kHebrewTextB makes NewWordList build a TGkHebWordList, so
				// these lemma lists compare entries in FixWord form.
				this.fKeyList[1] = this.LoadRemainingFiles$NewWordList(aFile, (short)__Global.kGreekTextB, false, true, false, hasError);
			}
			if ( ! (hasError.Value) )
			{
				this.fKeyList[2] = this.LoadRemainingFiles$NewWordList(aFile, (short)__Global.kHebrewTextB, false, true, false, hasError);
			}
			if ( ! (hasError.Value) )
			{
				this.fKeyList[3] = this.LoadRemainingFiles$NewWordList(aFile, (short)1, false, false, false, hasError);
			}
		}
		if ( ! (hasError.Value) )
		{
			this.fTextList = new TTextList();
			// The flags tell the text stream which of its optional parts (tags, lex, long-int
			// words) are present in the file.
			this.fTextList.ITTextList(aFile, this, this.fHasTags, this.fUseKeyNumber, false, this.fUseEnhancedStrongs, this.fUseLongIntText, (aux = new VarParameter<Boolean>(hasError.Value)));
			hasError.Value = aux.Value;
		}
		if ( ! (hasError.Value) )
		{
			// Index lists follow in the same order as their word lists: words, then lex if hasLex,
			// then tags if hasTagList.
			this.fWdIndexList = new TIndexList(aFile, this, (aux = new VarParameter<Boolean>(hasError.Value)));
			hasError.Value = aux.Value;
		}
		if (hasLex && ! (hasError.Value))
		{
			this.fLexIndexList = new TIndexList(aFile, this, (aux = new VarParameter<Boolean>(hasError.Value)));
			hasError.Value = aux.Value;
		}
		if (hasTagList && ! (hasError.Value))
		{
			this.fTagIndexList = new TIndexList(aFile, this, (aux = new VarParameter<Boolean>(hasError.Value)));
			hasError.Value = aux.Value;
		}
		if (this.fHasDisplay && ! (hasError.Value))
		{
			// The Greek argument is true only when the text's own language is kGreekTextB.
			this.fTheDisplay = new TDisplayList(aFile, this, false, this.fLanguage == __Global.kGreekTextB, false, true, (aux = new VarParameter<Boolean>(hasError.Value)));
			hasError.Value = aux.Value;
		}
		if (this.fHasPoetry && ! (hasError.Value))
		{
			int nBytes = zalviVan.__Global.ReadLongInt(aFile, (aux = new VarParameter<Boolean>(hasError.Value)));
			hasError.Value = aux.Value;
			// A negative count is treated as a corrupt file rather than allocating; a count of 0
			// gives an empty buffer.
			if (nBytes < 0)
			{
				hasError.Value = true;
			}
			if ( ! (hasError.Value) )
			{
				this.fPoetryInfo = new TByteBuffer();
				this.fPoetryInfo.ITByteBuffer(nBytes);
				aFile.PosReadBytes(this.fPoetryInfo, -1, nBytes, true, (aux = new VarParameter<Boolean>(hasError.Value)));
				hasError.Value = aux.Value;
			}
		}
	}

	/**
	 * Greek and Hebrew lists compare their entries in FixWord form.
	 */
	TWordList LoadRemainingFiles$NewWordList(TFile aFile, short language, boolean isTagList, boolean isLexList, boolean isKeyList, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		TWordList aList;
		VarParameter<Boolean> aux;
		if (language == __Global.kGreekTextB || language == __Global.kHebrewTextB)
		{
			aList = new TGkHebWordList(aFile, language, this, true, this.fHasNoPointing, isTagList, isLexList, isKeyList, (aux = new VarParameter<Boolean>(hasError.Value)));
		}
		else
		{
			aList = new TWordList(aFile, language, this, true, this.fHasNoPointing, isTagList, isLexList, isKeyList, (aux = new VarParameter<Boolean>(hasError.Value)));
		}
		// The caller checks hasError after the call; the list is returned even when its
		// constructor reported an error.
		hasError.Value = aux.Value;
		return aList;
	}

	TExactWordList LoadRemainingFiles$NewExactList(TFile aFile, boolean isLexList, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		TExactWordList aList;
		VarParameter<Boolean> aux;
		// The word and lex exact lists are both read in the text's language and differ only by
		// isLexList.
		aList = new TExactWordList(aFile, this.fLanguage, this, false, this.fHasNoPointing, false, isLexList, false, (aux = new VarParameter<Boolean>(hasError.Value)));
		hasError.Value = aux.Value;
		return aList;
	}

	/**
	 * The reference put before (or, with fRefDisplay 3, after) a verse: the book abbreviation, or
	 * the native name, and chapter:verse for a full reference, else the verse number alone.
	 * refLength is the length of the reference itself; sRef adds the blank that separates it from
	 * the text. fRefDisplay 5 gives no reference.
	 */
	public void GetVerseReference(short absVsNum, boolean fullReference, boolean doInterlinear,
		VarParameter<VerseDisplayRec> displayInfo, @ValueTypeParameter VarParameter<Short> refLength, VarParameter<String> sRef)
	{
		short bkNum;
		String sNum;
		String bkName;
		VarParameter<Short> bkNumRef;
		VarParameter<String> sNumRef;
		// A display mode of 5 returns an empty reference with length 0, so callers can always use
		// refLength.
		if (displayInfo.Value.fRefDisplay == 5)
		{
			refLength.Value = ((short)0);
			sRef.Value = "";
			return;
		}
		bkNum = 0;
		sNum = "";
		// A full reference asks for chapter:verse and a short one for the verse alone; the book
		// number is returned either way.
		this.fVsTable.AbsVsToStrRef(absVsNum, ! (fullReference), displayInfo.Value.fUseDecimalDivider, (bkNumRef = new VarParameter<Short>(bkNum)), (sNumRef = new VarParameter<String>(sNum)));
		bkNum = bkNumRef.Value;
		sNum = sNumRef.Value;
		if (fullReference && displayInfo.Value.fShowBkAbbrev)
		{
			// Native names need both the display choice and a module that has them; otherwise the
			// abbreviation is used.
			if (displayInfo.Value.fUseNativeBookName && this.fHasNativeBookName)
			{
				bkName = this.fNativeBookNames.StringAtIndex(bkNum);
			}
			else
			{
				bkName = evvoVio.__Global.GetBkAbbreviation(bkNum, this);
			}
			sNum = zenroVio.__Global.CONCAT(new String[]{bkName, " ", sNum});
		}
		// For example, book name "Gen" and "1:1" give sNum "Gen 1:1", so refLength is 7. sRef is
		// then "Gen 1:1 ", or " Gen 1:1" with fRefDisplay 3, 8 characters either way.
		refLength.Value = (short)(sNum.length());
		if (displayInfo.Value.fRefDisplay == 3)
		{
			sRef.Value = zenroVio.__Global.CONCAT(new String[]{" ", sNum});
		}
		else
		{
			sRef.Value = zenroVio.__Global.CONCAT(new String[]{sNum, " "});
		}
	}

	/**
	 * Turns each of the first nVGroup verse groups into the sentence units that cover it: the first
	 * sentence holding its first verse to the last sentence holding its last verse.
	 */
	public void VsGroupToSntcs(AcArrayList<VerseGroup> theVGroup, @ValueTypeParameter VarParameter<Short> nVGroup,
		@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int i;
		VarParameter<Integer> sntcRef;
		VarParameter<Boolean> aux;
		// Without a text stream or without sentences, the method reports an error at once and
		// leaves every group unchanged.
		hasError.Value = (this.fTextList == null) || (this.fTextList.fNSntcs == 0);
		i = 0;
		// Bounded by both nVGroup and the list size, so a count larger than the list cannot index
		// past its end.
		while ((i < nVGroup.Value) && (i < theVGroup.size()) && ! (hasError.Value))
		{
			i++;
			VerseGroup aGroup = theVGroup.get(i - 1);
			// The group's verse fields are overwritten in place, so after the call firstVs and
			// lastVs hold sentence numbers, narrowed to short.
			this.fTextList.VerseToSntc(aGroup.firstVs, (sntcRef = new VarParameter<Integer>(0)), true, (aux = new VarParameter<Boolean>(hasError.Value)));
			hasError.Value = aux.Value;
			short firstSntc = (short)(int)sntcRef.Value;
			this.fTextList.VerseToSntc(aGroup.lastVs, (sntcRef = new VarParameter<Integer>(0)), false, (aux = new VarParameter<Boolean>(hasError.Value)));
			hasError.Value = aux.Value;
			// A group changes only when both lookups succeed. A failure stops the loop, leaving
			// earlier groups converted and later ones still holding verses.
			if ( ! (hasError.Value) )
			{
				aGroup.firstVs = firstSntc;
				aGroup.lastVs = (short)(int)sntcRef.Value;
			}
		}
	}

	/**
	 * A variant reading is marked by 32767 at the position before it.
	 */
	public boolean WordPosIsVariant(int wdPos, TLongIntArray theWords)
	{
		// Positions are 1-based and range-checked, so an out-of-range position returns false
		// instead of being looked up.
		return (wdPos >= 1) && (wdPos <= theWords.NumLongInts()) && (theWords.LongIntAtIndex(wdPos) == 32767);
	}

	/**
	 * The int form of __Global.GetActualWdNum, so long-int texts keep their word numbers: a negative
	 * number is the word capitalised, above 32500 a mark, 32767 a variant marker.
	 */
	public int GetActualWdNum(int maxWords, int wdNum, @ValueTypeParameter VarParameter<Boolean> isPunct, @ValueTypeParameter VarParameter<Boolean> isVariant)
	{
		int nLong;
		nLong = wdNum;
		// Negative numbers are never marks or variants. The capitalised word's number depends on
		// the list size.
		if (wdNum < 0)
		{
			isPunct.Value = false;
			isVariant.Value = false;
			// For example, wdNum -5 gives 32505 when maxWords is 40000, but 5 when maxWords is
			// 1000.
			if (maxWords > 32500)
				nLong = 32500 - nLong;
			else
				nLong = -nLong;
		}
		else
		{
			// 32767 is above 32500, so a variant marker is also reported as punctuation.
			isPunct.Value = (wdNum > 32500);
			isVariant.Value = (wdNum == 32767);
		}
		return nLong;
	}

	/**
	 * A mark ending in . , ; : ? ! or the raised dot closes a clause.
	 */
	public boolean IsClausePunct(int markNum)
	{
		String sMark;
		VarParameter<String> markRef;
		// Mark numbers are 1-based; no mark list, or a number outside 1..getfNWords, gives false.
		if ((this.fMarkList == null) || (markNum < 1) || (markNum > this.fMarkList.getfNWords()))
			return false;
		this.fMarkList.GetBasicWord(markNum, (markRef = new VarParameter<String>("")));
		// Trimming keeps trailing blanks from hiding the final character: " ;" becomes ";" and
		// counts, while an all-blank mark gives false.
		sMark = markRef.Value.trim();
		return (sMark.length() > 0) && (".,;:?!\u00B7".indexOf(sMark.charAt(sMark.length() - 1)) >= 0);
	}

	/**
	 * The paragraph mark as it stands in the text stream.
	 */
	public int GetParagraphWdIndex()
	{
		// For example, a paragraph mark at entry 3 gives 32503. A text without one gives 32500.
		return this.fTheParagraphChar + 32500;
	}

	@Override
	public void Free()
	{
		int i;
		// Every member is checked for null, because loading may have stopped early and left later
		// fields unset.
		if (this.fKeyList != null)
		{
			for (i = 0; i < this.fKeyList.length; i++)
				if (this.fKeyList[i] != null)
					this.fKeyList[i].Free();
			this.fKeyList = null;
		}
		if (this.fWordList != null)
			this.fWordList.Free();
		if (this.fExactWdList != null)
			this.fExactWdList.Free();
		if (this.fMarkList != null)
			this.fMarkList.Free();
		if (this.fLexList != null)
			this.fLexList.Free();
		if (this.fExactLexList != null)
			this.fExactLexList.Free();
		if (this.fTagList != null)
			this.fTagList.Free();
		if (this.fWdIndexList != null)
			this.fWdIndexList.Free();
		if (this.fLexIndexList != null)
			this.fLexIndexList.Free();
		if (this.fTagIndexList != null)
			this.fTagIndexList.Free();
		if (this.fTextList != null)
			this.fTextList.Free();
		if (this.fTheDisplay != null)
			this.fTheDisplay.Free();
		if (this.fSntcTable != null)
			this.fSntcTable.Free();
		if (this.fVsTable != null)
			this.fVsTable.Free();
		if (this.fVsMatch != null)
			this.fVsMatch.Free();
		if (this.fPoetryInfo != null)
			this.fPoetryInfo.Free();
		if (this.fVersionSyntax != null)
		{
			for (i = 0; i < this.fVersionSyntax.length; i++)
				if (this.fVersionSyntax[i] != null)
					this.fVersionSyntax[i].Free();
			this.fVersionSyntax = null;
		}
		if (this.fVersionDiagram != null)
			this.fVersionDiagram.Free();
		if (this.fVersionGloss != null)
			this.fVersionGloss.Free();
		// The base is freed last, after every part this class created.
		super.Free();
	}
}
