/*
 * Loads and holds a reference-tool ("helps") document and answers lookups on it once it is loaded.
 * The constructor reads the tool's display settings from the shared settings file.
 * InitVersionFlags decodes the version record's bit fields into boolean flags. LoadRemainingFiles
 * then reads the document's tables in a fixed order: format record, special-entry flags, optional
 * verse and book tables, word groups, title indices, article paragraph pointers, optional
 * subarticle table and the display list. Every step takes and returns one hasError flag, so a
 * failure makes the later steps skip their reads. The loaded tables serve lookups: FindIndex
 * binary-searches a 1-based sorted array, ArticleFromParagraph uses it to map a paragraph to its
 * article, and fInvIndexWords maps each title word to the first article indexed by it.
 */
package jalviVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import zenroVio.AcArrayList;

import lanroRo.OTArrayList;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;
import lanroRo.TStrArray;

import zalviVan.TFile;

import p030Settings.ByteBufferReaderWriter;
import p030Settings.HelpsDisplayRec;
import p030Settings.ToolDetailsDefaultRec;
import p030Settings.VersionInfoRec;

import evvoVio.TProtoVersion;
import evvoVio.TProtoWordList;
import evvoVio.TUnicodeWordList;
import evvoVio.TVsMatch;
import evvoVio.TVsTable;
import evvoVio.TWordList;

/**
 * Free releases everything the loading steps allocate before handing off to the inherited Free.
 */
public  class THelpsVersion extends TProtoVersion
{
	/**
	 * Holds one entry per word group, stored 0-based. The loops run their counter from 1 to
	 * fNumWdGroups and read get(i - 1). GetWordListInfo creates the list empty, and
	 * AddNewWordGroup appends to it during LoadRemainingFiles.
	 */
	public AcArrayList<HelpWdListInfo> fWdGroups;
	/**
	 * Set to 1 by GetWordListInfo and then overwritten from the format record.
	 * GetArticleNumFromScripturePos divides a reference value by it to get an article number.
	 */
	public int fModuloFactor;

	/**
	 * Read in LoadTextDisplay. A negative count on file is replaced by 0 and flags an error. It is
	 * also the upper bound that ArticleFromParagraph passes to FindIndex.
	 */
	public int fNumArticles;

	/**
	 * One entry per article, read with index 1 as the first article. FindIndex binary-searches it,
	 * so the values must be in ascending order for ArticleFromParagraph to be correct.
	 */
	public TLongIntArray fParagraphPtrs;
	/**
	 * Entry j is the title word number for article j. InitInvIndexWords reads it as a 1-based word
	 * number and ignores values outside 1..numWords.
	 */
	public TLongIntArray fIndexWords;
	/**
	 * Inverse of fIndexWords built by InitInvIndexWords: entry w is the first article whose word
	 * is w, or 0 if no article uses w. It is null when loading failed.
	 */
	public TLongIntArray fInvIndexWords;
	/**
	 * Count read in GetWordListInfo and accepted only in the range 0..Short.MAX_VALUE. Loops over
	 * fWdGroups use it as their inclusive upper bound.
	 */
	public short fNumWdGroups;
	/**
	 * This and the flags below are set by InitVersionFlags from bits of the version record, except
	 * fUseEntryTitleList, which comes from the special-entry record.
	 */
	public boolean fUseJustify;
	public boolean fHasPictures;
	public boolean fHasPictThumbnails;
	public boolean fHasUnicodeTitles;
	public boolean fSuppressAlphaBrowser;
	public boolean fUseNewTitleIndexing;
	public boolean fHasLargeWordSort;
	public boolean fUseMultiLingualTitles;
	public boolean fUseExternalToolHyperlinks;
	public boolean fHasNonBiblicalVsMatch;
	/**
	 * True when the special-entry record's hasSpecialEntry is positive. Only then does
	 * LoadTitleIndices build fTitleList.
	 */
	public boolean fUseEntryTitleList;
	public boolean fUseSubarticleTable;
	// allocated lazily so that values stored while the inherited constructor runs are kept
	public short fHyperTextDefault[];
	/**
	 * Copied from the version record's fLang field. Value 0 or 1 selects the exception-list
	 * language and the default hypertext slot. Value 3 enables the reference-tool index and
	 * scripture-position lookup. Value 4 skips the tools index unless a subarticle table exists.
	 */
	public short fHelpsType;
	/**
	 * Loaded only when fUseSubarticleTable is set; otherwise null.
	 */
	public TIntArray fSubarticleTable;
	/**
	 * Copied from showAllText after clamping it to 0 or 1.
	 */
	public short fHyperInitView;
	/**
	 * Copied from markHitsByArticle after clamping it to 0 or 1.
	 */
	public short fMarkHitByArticle;
	public short fMainArticleZLevel;
	/**
	 * A positive value means an exception word list and its pointer table follow the format record
	 * in the file.
	 */
	public short fExceptionIndex;
	public TWordList fTheExceptions;
	/**
	 * Holds one pointer per exception word, so its length matches fTheExceptions.getfNWords().
	 */
	public TLongIntArray fExceptionPtrs;
	/**
	 * Set by LoadNonBiblicalCorpusInfo. The names and abbreviations lists may end up shorter than
	 * this count if an entry could not be extracted from the buffer.
	 */
	public short fNumNonBiblicalBooks;
	public TStrArray fNonBiblicalBookNames;
	public TStrArray fNonBiblicalBookAbbr;

	/**
	 * Created last in LoadTextDisplay. Its fNVerses is what GetNumDisplayIndices reports.
	 */
	public THelpsDisplayList fTheDisplay;
	/**
	 * Reset to null at the end of LoadRemainingFiles. It is set only by GenerateToolsIndex, and
	 * only when construction succeeds.
	 */
	public TToolsIndex fToolsIndex;
	// the following will be loaded only if fUseEntryTitleList is true
	public TProtoWordList fTitleList;
	/**
	 * Loaded only for helps type 3 with an entry title list; fNumRefToolIndexWords holds its count
	 * and is 0 otherwise.
	 */
	public TLongIntArray fRefToolIndexWords;
	public int fNumRefToolIndexWords;

	/**
	 * Read from settings data type 104 by LoadDefaultDisplayInfo. SaveDefaultDisplay replaces it
	 * and writes it back.
	 */
	public HelpsDisplayRec fHelpsDefaultDisplay;
	
	/**
	 * The inherited constructor runs first. The tool details are read only if it reported no
	 * error, and the four display settings are copied only if that read also succeeded.
	 */
	public THelpsVersion(TFile theFile, short theDocNum, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		super(theFile, ((short)(theDocNum)), hasError);
		ToolDetailsDefaultRec toolsDetails;
		VarParameter<Boolean> readErrorRef;
		// Java runs this class's field initializers only after super returns. An initializer here
		// would therefore replace an array filled during the inherited constructor, and the null
		// check keeps that array instead.
		if (this.fHyperTextDefault == null)
		{
			this.fHyperTextDefault = new short[6];
		}
		toolsDetails = null;
		this.fNumNonBiblicalBooks = ((short)0);
		this.fNonBiblicalBookNames = null;
		this.fNonBiblicalBookAbbr = null;
		this.fIsHelps = true;
		if ( ! (hasError.Value) )
		{
			ByteBuffer buffer;
			// Reads settings data type 107 for this document number. The read's error result is
			// copied back into hasError through a separate VarParameter.
			buffer = p030Settings.__Global.gToolsSettingsFile.ReadDataType(((short)(107)), theDocNum, true, (readErrorRef = new VarParameter<Boolean>(hasError.Value)));
			 hasError.Value = ((boolean)readErrorRef.Value);
			toolsDetails = p030Settings.__Global.GetFromByteBufferToolDetailsDefaultRec(buffer, ((int)(0)));
		}
		if ( ! (hasError.Value) )
		{
			// Copies the analysis, graphics, word-frequency and concordance display choices into
			// the inherited display fields.
			this.fStatisticsDocDisplay = toolsDetails.nAnalysisDisplay;
			this.fGraphicsDocDisplay = toolsDetails.nGraphicsDisplay;
			this.fWdFreqDocDisplay = toolsDetails.nWdFreqDisplay;
			this.fConcordDocDisplay = toolsDetails.nConcordDisplay;
		}
	}

	/**
	 * Each table is cleared and nulled only when present, so Free tolerates an object whose
	 * loading stopped part way. The inherited Free runs last.
	 */
	public void Free()
	{
		int i, frEndVar_1;  //for loop variables
		VarParameter<TFile> disposeRef;
		if ((this.fNonBiblicalBookNames) != null)
		{
			((OTArrayList)(this.fNonBiblicalBookNames)).Clear();
			this.fNonBiblicalBookNames = null;
		}
		if ((this.fNonBiblicalBookAbbr) != null)
		{
			((OTArrayList)(this.fNonBiblicalBookAbbr)).Clear();
			this.fNonBiblicalBookAbbr = null;
		}
		if (this.fTitleList != null)
		{
			(this.fTitleList).Free();
		}
		// This do-while idiom runs i from 1 to fNumWdGroups inclusive. The guard skips an empty
		// range, and "(i += 1) == i" always yields true after incrementing, so the loop stops only
		// when i reaches the end value.
		if (this.fNumWdGroups >= 1) {
			i = (1);
			frEndVar_1 = ((int)this.fNumWdGroups);
			if ((i) <= frEndVar_1) {
				do {
					// Both the word list and the index of a group are checked for null, so a group
					// that loaded only partly can still be freed.
					if ((this.fWdGroups.get(i - 1).wdGroupList) != null) {
						(this.fWdGroups.get(i - 1).wdGroupList).Free();
					}
					if ((this.fWdGroups.get(i - 1).wdGroupIndex) != null) {
						(this.fWdGroups.get(i - 1).wdGroupIndex).Free();
					}
				}while (! ((i) == (frEndVar_1)) && ((i += (1)) == (i)));
			}
		}
		// The list itself is cleared only after each group's members have been freed above.
		if ((this.fWdGroups) != null)
		{
			((ArrayList)(this.fWdGroups)).clear();
			this.fWdGroups = null;
		}
		if ((this.fParagraphPtrs) != null)
		{
			((OTArrayList)(this.fParagraphPtrs)).Clear();
			this.fParagraphPtrs = null;
		}
		if ((this.fIndexWords) != null)
		{
			((OTArrayList)(this.fIndexWords)).Clear();
			this.fIndexWords = null;
		}
		if ((this.fInvIndexWords) != null)
		{
			((OTArrayList)(this.fInvIndexWords)).Clear();
			this.fInvIndexWords = null;
		}
		if ((this.fExceptionPtrs) != null)
		{
			((OTArrayList)(this.fExceptionPtrs)).Clear();
			this.fExceptionPtrs = null;
		}
		if ((this.fSubarticleTable) != null)
		{
			((OTArrayList)(this.fSubarticleTable)).Clear();
			this.fSubarticleTable = null;
		}
		if ((this.fRefToolIndexWords) != null)
		{
			((OTArrayList)(this.fRefToolIndexWords)).Clear();
			this.fRefToolIndexWords = null;
		}
		if (this.fTheExceptions != null)
		{
			(this.fTheExceptions).Free();
		}
		if (this.fTheDisplay != null)
		{
			(this.fTheDisplay).Free();
		}
		if (this.fToolsIndex != null)
		{
			(this.fToolsIndex).Free();
		}
		// The resources folder is passed through a VarParameter, and whatever DoDisposeTFile
		// leaves in it is stored back into the field.
		zalviVan.__Global.DoDisposeTFile((disposeRef = new VarParameter<TFile>(this.fTheResourcesFolder)));
		 this.fTheResourcesFolder = ((TFile)disposeRef.Value);
		super.Free();
	}

	/**
	 * hasError is only read here, never reported back. When it is true, every flag is reset to
	 * false, the abbreviation becomes empty, and the corpus and helps type become 0.
	 */
	public void InitVersionFlags(VarParameter<VersionInfoRec> versionInfo, boolean hasError)
	{
		TFile parentFolder;
		short errCode;
		VarParameter<TFile> getParentRef;
		VarParameter<Boolean> createOKRef;
		VarParameter<TFile> resFolderRef;
		String resourcesFolderName;
		String getResRef;
		resourcesFolderName = null;
		parentFolder = null;
		errCode =0;
		if ( ! (hasError) )
		{
			// IsUserModule returns false in this class, so the abbreviation comes from the
			// record's fDocName unless a subclass overrides it to use the file name.
			if (this.IsUserModule())
			{
				this.fVersionAbbr = zalviVan.__Global.GetFileName(this.fTheFile);
			}
			else
			{
				// The record's fixed-length name field is converted with length 31.
				this.fVersionAbbr = (zenroVio.__Global.StrXXTypeToString(versionInfo.Value.fDocName, 31));
			}
			this.fTheCorpus = (short)(versionInfo.Value.fCorpus);
			this.fHelpsType = (short)(versionInfo.Value.fLang);
			// Each flag tests one bit of fFlags, from 1 up to 0x4000. For example, fFlags = 0x12
			// sets only fUseSubarticleTable (0x2) and fHasPictures (0x10) and clears all the
			// others.
			this.fUseCDRom = (((versionInfo.Value.fFlags) & (1)) != 0);   
			this.fUseSubarticleTable = (((versionInfo.Value.fFlags) & (2)) != 0);   
			this.fUseJustify = (((versionInfo.Value.fFlags) & (4)) != 0);   
			this.fUseNewTables = (((versionInfo.Value.fFlags) & (8)) != 0);   
			this.fHasPictures = (((versionInfo.Value.fFlags) & (0x10)) != 0);   
			this.fUseGroupUnlocking = (((versionInfo.Value.fFlags) & (0x20)) != 0);   
			this.fSuppressAlphaBrowser = (((versionInfo.Value.fFlags) & (0x40)) != 0);   
			this.fUseNewTitleIndexing = (((versionInfo.Value.fFlags) & (0x80)) != 0);   
			this.fUseMultiLingualTitles = (((versionInfo.Value.fFlags) & (0x100)) != 0);   
			this.fHasPictThumbnails = (((versionInfo.Value.fFlags) & (0x200)) != 0);   
			this.fHasLargeTabTable = (((versionInfo.Value.fFlags) & (0x400)) != 0);   
			this.fHasLongAbbreviations = (((versionInfo.Value.fFlags) & (0x800)) != 0);   
			this.fHasNonBiblicalVsMatch = (((versionInfo.Value.fFlags) & (0x1000)) != 0);   
			this.fUseExternalToolHyperlinks = (((versionInfo.Value.fFlags) & (0x2000)) != 0);   
			this.fUseNewCopticSorting = (((versionInfo.Value.fFlags) & (0x4000)) != 0);   
			// Only document classes 11 and 14 have a resources folder; every other class gets
			// false.
			if (versionInfo.Value.fDocClass == 11 || versionInfo.Value.fDocClass == 14)
			{
				this.fHasResourcesFolder = true;
			}
			else
			{
				this.fHasResourcesFolder = false;
			}
			// fHasDisplay is true for any positive fDisplay, while bits 2, 4 and 8 are tested on
			// their own. For example, fDisplay = 6 gives display, large word sort and Unicode
			// text, but not Unicode titles.
			this.fHasDisplay = versionInfo.Value.fDisplay >= 1;   
			this.fHasLargeWordSort = (((versionInfo.Value.fDisplay) & (2)) != 0);   
			this.fIsUnicodeText = (((versionInfo.Value.fDisplay) & (4)) != 0);   
			this.fHasUnicodeTitles = (((versionInfo.Value.fDisplay) & (8)) != 0);   
			// The folder name comes from the resource strings, and the folder is looked for next
			// to the document file.
			if (this.fHasResourcesFolder)
			{
				resourcesFolderName = (lanroRo.__Global.GetResourceString(((short)(10453)), ((short)17)));
				parentFolder = null;
				getParentRef = new VarParameter<TFile>(parentFolder);
				// The Boolean slot is seeded with hasError, which is false on this branch. The
				// folder is created in the parent only when GetParentFolder leaves that slot
				// false.
				zalviVan.__Global.GetParentFolder(this.fTheFile, getParentRef, (createOKRef = new VarParameter<Boolean>(hasError)));
				parentFolder = (TFile)getParentRef.Value;
				if ( ! ((boolean)createOKRef.Value) )
				{
					getResRef = resourcesFolderName;
					// The created or found folder is returned through resFolderRef and kept in
					// fTheResourcesFolder for Free to dispose.
					zalviVan.__Global.CreateFileFolderInFolderOK(resourcesFolderName, getResRef, parentFolder, new VarParameter<Short>(errCode), (resFolderRef = new VarParameter<TFile>(this.fTheResourcesFolder)));
					this.fTheResourcesFolder = (TFile)resFolderRef.Value;
				}
				// The parent folder is needed only to locate the resources folder, so it is
				// disposed on both outcomes.
				zalviVan.__Global.DoDisposeTFile(new VarParameter<TFile>(parentFolder));
			}
		}
		else
		{
			this.fVersionAbbr = ("");
			this.fHelpsType = (this.fTheCorpus = ((short)0));
			this.fUseCDRom = false;
			this.fUseSubarticleTable = false;
			this.fUseJustify = false;
			this.fUseNewTables = false;
			this.fHasPictures = false;
			this.fUseGroupUnlocking = false;
			this.fSuppressAlphaBrowser = false;
			this.fUseNewTitleIndexing = false;
			this.fUseMultiLingualTitles = false;
			this.fHasPictThumbnails = false;
			this.fHasLargeTabTable = false;
			this.fHasLongAbbreviations = false;
			this.fHasNonBiblicalVsMatch = false;
			this.fUseExternalToolHyperlinks = false;
			this.fUseNewCopticSorting = false;
			this.fHasResourcesFolder = false;
			this.fHasDisplay = false;
			this.fHasLargeWordSort = false;
			this.fIsUnicodeText = false;
			this.fHasUnicodeTitles = false;
		}
	}

	/**
	 * Reads the help format record and, when it names an exception list, the exception words and
	 * their pointers. GetWordListInfo calls it first, because these reads come first in the file's
	 * sequence.
	 */
	public void FillDefaultInfo(TFile theFile, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		HelpFormatRec helpFormatInfo;
		int nBytes;
		ByteBuffer myBBG;
		VarParameter<Boolean> posReadErrorRef;
		Boolean errorValue;
		Boolean errorValue_2;
		helpFormatInfo = null;
		if ( ! (hasError.Value) )
		{
			nBytes = (int)(__Global.GetRecordSize(helpFormatInfo));
			myBBG = (java.nio.ByteBuffer.allocate((int)nBytes));
			// The buffer's byte order is set from the file before reading, so the parsed fields
			// come out in the file's endianness.
			zalviVan.__Global.CheckSetEndianness(theFile, myBBG);
			errorValue = ((boolean)hasError.Value);
			theFile.PosReadFile(myBBG, ((int)-1), ((int)nBytes), true, (posReadErrorRef = new VarParameter<Boolean>(errorValue)));
			hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
			((Buffer)myBBG).position(0);
			helpFormatInfo = __Global.GetFromByteBufferHelpFormatRec(myBBG, ((int)(0)));
		}
		if ( ! (hasError.Value) )
		{
			if (this.fHyperTextDefault == null)
			{
				this.fHyperTextDefault = new short[6];
			}
			this.fModuloFactor = (int)(helpFormatInfo.moduloFactor);
			// Slots 0 to 2 hold the English, Greek and Hebrew defaults and slots 3 to 5 the second
			// set in the same order. DefaultWdGroupIndex reads slots 0 to 2.
			this.fHyperTextDefault[0] = ((short)(helpFormatInfo.hyperTextEnglishDefault));
			this.fHyperTextDefault[1] = ((short)(helpFormatInfo.hyperTextGreekDefault));
			this.fHyperTextDefault[2] = ((short)(helpFormatInfo.hyperTextHebrewDefault));
			this.fHyperTextDefault[3] = ((short)(helpFormatInfo.hyperText2EnglishDefault));
			this.fHyperTextDefault[4] = ((short)(helpFormatInfo.hyperText2GreekDefault));
			this.fHyperTextDefault[5] = ((short)(helpFormatInfo.hyperText2HebrewDefault));
			// The value is clamped to 0 or 1 before it is stored. For example, 5 becomes 1 and -2
			// becomes 0; the same is done for showAllText below.
			if (helpFormatInfo.markHitsByArticle < 0)
			{
				helpFormatInfo.markHitsByArticle = ((short)0);
			}
			if (helpFormatInfo.markHitsByArticle > 1)
			{
				helpFormatInfo.markHitsByArticle = ((short)1);
			}
			this.fMarkHitByArticle = (short)((helpFormatInfo.markHitsByArticle));
			if (helpFormatInfo.showAllText < 0)
			{
				helpFormatInfo.showAllText = ((short)0);
			}
			if (helpFormatInfo.showAllText > 1)
			{
				helpFormatInfo.showAllText = ((short)1);
			}
			this.fHyperInitView = (short)((helpFormatInfo.showAllText));
			this.fExceptionIndex = (short)(helpFormatInfo.exceptionIndex);
			// The exception list's language code follows the helps type: type 0 uses 2, type 1
			// uses 3, and any other type uses 1.
			if (this.fExceptionIndex > 0)
			{
				short theLanguage;
				if (this.fHelpsType == 0)
				{
					theLanguage = (short)2;   
				}
				else
				{
					if (this.fHelpsType == 1)
					{
						theLanguage = (short)3;   
					}
					else
					{
						theLanguage = (short)1;
					}
				}
				errorValue_2 = ((boolean)hasError.Value);
				this.fTheExceptions = new TWordList(theFile, (short)theLanguage, (TProtoVersion)this, false, false, false, false, false, (posReadErrorRef = new VarParameter<Boolean>(errorValue_2)));
				hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
			}
		}
		// The pointers are read only when the exception list exists and nothing has failed. One
		// long int is read per exception word, so both tables stay the same length.
		if (this.fExceptionIndex > 0 && ! ((boolean)hasError.Value))
		{
			this.fExceptionPtrs = new TLongIntArray((int)this.fTheExceptions.getfNWords());
			errorValue = ((boolean)hasError.Value);
			zalviVan.__Global.FillLongIntArrayFromFile(theFile, (TLongIntArray)this.fExceptionPtrs, ((int)-1), (1), ((int)this.fTheExceptions.getfNWords()), (posReadErrorRef = new VarParameter<Boolean>(errorValue)));
			hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
		}
	}

	/**
	 * Each step gets a new VarParameter seeded with the current error state, and its result is
	 * copied back to hasError. A step that sees an error already set skips its own reads.
	 */
	public void LoadRemainingFiles(TFile theFile, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		VarParameter<Boolean> aux;
		boolean useLargeIndex;
		int i, frEndVar;
		useLargeIndex = false;
		aux = new VarParameter<Boolean>(hasError.Value);
		this.LoadRemainingFiles$GetWordListInfo(theFile, aux);
		hasError.Value = ((boolean)(Boolean)aux.Value);
		// Large indexes are used only for user modules with more than five word groups.
		// IsUserModule returns false in this class, so here useLargeIndex stays false.
		if (this.IsUserModule() && this.fNumWdGroups > 5)
		{
			useLargeIndex = true;
		}
		// Groups are added in order from 1 to fNumWdGroups. This loop runs before LoadTitleIndices
		// and InitInvIndexWords, which read group 0.
		if (this.fNumWdGroups >= 1) {
			i = 1;
			frEndVar = (int)this.fNumWdGroups;
			if ((i) <= frEndVar) {
				do {
					aux = new VarParameter<Boolean>(hasError.Value);
					__Global.AddNewWordGroup(((short)(i)), theFile, (THelpsVersion)this, this.fWdGroups, useLargeIndex, aux);
					hasError.Value = ((boolean)(Boolean)aux.Value);
				}while (! ((i) == (frEndVar)) && ((i += (1)) == (i)));
			}
		}
		aux = new VarParameter<Boolean>(hasError.Value);
		this.LoadRemainingFiles$LoadTitleIndices(theFile, aux);
		hasError.Value = ((boolean)(Boolean)aux.Value);
		aux = new VarParameter<Boolean>(hasError.Value);
		this.LoadRemainingFiles$LoadTextDisplay(theFile, aux);
		hasError.Value = ((boolean)(Boolean)aux.Value);
		// The default display record is read from the settings file only after all file loading
		// has succeeded.
		if (!hasError.Value)
		{
			aux = new VarParameter<Boolean>(hasError.Value);
			LoadDefaultDisplayInfo(aux);
			hasError.Value = ((boolean)(Boolean)aux.Value);
		}
		// Inverting the index needs fIndexWords and the article count. After a failure
		// fInvIndexWords is left null instead.
		if (!hasError.Value)
		{
			aux = new VarParameter<Boolean>(hasError.Value);
			this.LoadRemainingFiles$InitInvIndexWords(aux);
			hasError.Value = ((boolean)(Boolean)aux.Value);
		}
		else
		{
			this.fInvIndexWords = null;
		}
		// The tools index is not built during loading; GenerateToolsIndex must be called later.
		this.fToolsIndex = null;
		// The helps list in the settings is checked against the loaded values only for modules
		// that are not user modules.
		if (!hasError.Value && ! this.IsUserModule())
		{
			aux = new VarParameter<Boolean>(hasError.Value);
			this.LoadRemainingFiles$CheckHelpsType(aux);
			hasError.Value = ((boolean)(Boolean)aux.Value);
		}
	}

	/**
	 * Reads a corpus id and a book count, then two blocks of count times SizeOfStr(31) bytes
	 * holding the book names and then the abbreviations. It ends by loading the verse table for
	 * that corpus.
	 */
	void LoadRemainingFiles$LoadNonBiblicalCorpusInfo(TFile theFile, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int hSize, iSize, nLong, i, frEndVar;
		String sName;
		java.nio.ByteBuffer myBBG;
		Boolean errorValue_2;
		Boolean errorValue_3;
		Boolean errorValue_4;
		VarParameter<Integer> getArrayRef;
		VarParameter<byte[]> getArrayRef1;
		boolean getArrayBoolTmp__1;
		VarParameter<Boolean> posReadErrorRef;
		Boolean errorValue_5;
		VarParameter<Boolean> fVsMatchErrorRef;
		int iCntr;
		byte[] tempArrayOfByte;
		Boolean errorValue_6;
		Boolean errorValue_7;
		tempArrayOfByte = null;
		errorValue_2 = ((boolean)hasError.Value);
		nLong = (int)(zalviVan.__Global.ReadLongInt(theFile, (posReadErrorRef = new VarParameter<Boolean>(errorValue_2))));
		hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
		// The corpus read from the file replaces the one taken from the version record, truncated
		// to short.
		this.fTheCorpus = (short)((short)nLong);
		errorValue_2 = ((boolean)hasError.Value);
		nLong = (int)(zalviVan.__Global.ReadLongInt(theFile, (posReadErrorRef = new VarParameter<Boolean>(errorValue_2))));
		hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
		iSize = (int)(jalreTor.__Global.SizeOfStr(31));
		// The count is rejected if it is negative, above Short.MAX_VALUE, or large enough that
		// count times the record size would overflow int. It then becomes 0, so both blocks are
		// empty reads.
		if (nLong < 0 || nLong > Short.MAX_VALUE || (iSize > 0 && nLong > Integer.MAX_VALUE / iSize))
		{
			hasError.Value = true;
			nLong = 0;
		}
		this.fNumNonBiblicalBooks = (short)((short)nLong);
		// With a record size s, n books take n*s bytes, and book k (0-based) starts at byte k*s of
		// the block.
		hSize = nLong * iSize;
		this.fNonBiblicalBookNames = new TStrArray();
		myBBG = (java.nio.ByteBuffer.allocate((int)hSize));
		zalviVan.__Global.CheckSetEndianness(theFile, myBBG);
		errorValue_3 = ((boolean)hasError.Value);
		theFile.PosReadFile(myBBG, ((int)-1), ((int)hSize), true, (posReadErrorRef = new VarParameter<Boolean>(errorValue_3)));
		hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
		((Buffer)myBBG).position(0);
		// Each pass extracts one fixed-size record at offset iCntr*iSize. A name is added only
		// when extraction succeeds, so the list can hold fewer than nLong entries.
		if ((0) <= (nLong - 1)) {
			i = (int)(0);
			frEndVar = (int)(nLong - 1);
			iCntr = (int)(i);
			if ((iCntr) <= frEndVar) {
				do {
					i = (int)(iCntr * iSize);
					getArrayRef = new VarParameter<Integer>(i);
					errorValue_6 = (ByteBufferReaderWriter.GetArrayOfByteValue(myBBG, getArrayRef, ((int)(iSize)), (getArrayRef1 = new VarParameter<byte[]>(tempArrayOfByte))));
					 i = ((int)getArrayRef.Value);
					tempArrayOfByte = ((byte[])getArrayRef1.Value);
					getArrayBoolTmp__1 = ((boolean)errorValue_6);
					if (getArrayBoolTmp__1)
					{
						// substring(1 - 1) is substring(0), which keeps the whole converted
						// string.
						sName = (lanroRo.__Global.CharByteArrayToStr(tempArrayOfByte).substring( 1 - 1 ));
						this.fNonBiblicalBookNames.AddString(sName);
					}
				}while (! ((iCntr) == (frEndVar)) && ((iCntr += (1)) == (iCntr)));
			}
		}
		// The abbreviations block has the same size as the names block and is read right after it.
		myBBG = (java.nio.ByteBuffer.allocate((int)hSize));
		zalviVan.__Global.CheckSetEndianness(theFile, myBBG);
		errorValue_4 = ((boolean)hasError.Value);
		theFile.PosReadFile(myBBG, ((int)-1), ((int)hSize), true, (posReadErrorRef = new VarParameter<Boolean>(errorValue_4)));
		hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
		this.fNonBiblicalBookAbbr = new TStrArray();
		((Buffer)myBBG).position(0);
		if ((0) <= (nLong - 1)) {
			i = (int)(0);
			frEndVar = (int)(nLong - 1);
			iCntr = (int)(i);
			if ((iCntr) <= frEndVar) {
				do {
					i = (int)(iCntr * iSize);
					getArrayRef = new VarParameter<Integer>(i);
					errorValue_7 = (ByteBufferReaderWriter.GetArrayOfByteValue(myBBG, getArrayRef, ((int)(iSize)), (getArrayRef1 = new VarParameter<byte[]>(tempArrayOfByte))));
					 i = ((int)getArrayRef.Value);
					tempArrayOfByte = ((byte[])getArrayRef1.Value);
					getArrayBoolTmp__1 = ((boolean)errorValue_7);
					if (getArrayBoolTmp__1)
					{
						sName = (lanroRo.__Global.CharByteArrayToStr(tempArrayOfByte).substring( 1 - 1 ));
						this.fNonBiblicalBookAbbr.AddString(sName);
					}
				}while (! ((iCntr) == (frEndVar)) && ((iCntr += (1)) == (iCntr)));
			}
		}
		if ( ! (hasError.Value) )
		{
			errorValue_5 = ((boolean)hasError.Value);
			// The table's first flag is true for corpus 1, 6, 11 or 13, and its second flag only
			// for corpus 1. The table is built only if both blocks were read without error.
			this.fNonBiblicalVsTable = (new TVsTable(theFile, 0, this.fTheCorpus == 1 || this.fTheCorpus == 6 || this.fTheCorpus == 11 || this.fTheCorpus == 13, this.fTheCorpus == 1, (fVsMatchErrorRef = new VarParameter<Boolean>(errorValue_5))));
			hasError.Value = ((boolean)(Boolean)fVsMatchErrorRef.Value);
		}
	}

	/**
	 * Builds a match table over fNonBiblicalVsTable, so it relies on LoadNonBiblicalCorpusInfo
	 * having set that table earlier in GetWordListInfo.
	 */
	void LoadRemainingFiles$LoadNonBiblicalCorpusVsMatchInfo(TFile theFile, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		Boolean errorValue_8;
		VarParameter<Boolean> fVsMatchErrorRef;
		errorValue_8 = ((boolean)hasError.Value);
		this.fNonBiblicalVsMatch = (new TVsMatch(theFile, (TProtoVersion)this, (TVsTable)this.fNonBiblicalVsTable, true, (fVsMatchErrorRef = new VarParameter<Boolean>(errorValue_8))));
		hasError.Value = ((boolean)(Boolean)fVsMatchErrorRef.Value);
	}

	/**
	 * Resets the exception, word-group and title-list state first. It then reads, in order: format
	 * record, special-entry flags, optional verse tables, optional matching tables and finally the
	 * word-group count.
	 */
	void LoadRemainingFiles$GetWordListInfo(TFile theFile, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int nLong;
		SpecialEntryRec theFlags;
		ByteBuffer myBBG;
		Boolean errorValue_11;
		VarParameter<Boolean> posReadErrorRef;
		Boolean errorValue_10;
		Boolean errorValue_12;
		nLong = 0;
		theFlags = null;
		this.fModuloFactor = (1);
		this.fExceptionIndex = ((short)0);
		this.fTheExceptions = null;
		this.fExceptionPtrs = null;
		this.fNumWdGroups = ((short)0);
		this.fWdGroups = null;
		this.fMarkHitByArticle = (short)0;
		this.fUseEntryTitleList = false;
		if ( ! (hasError.Value) )
		{
			errorValue_10 = ((boolean)hasError.Value);
			this.FillDefaultInfo(theFile, (posReadErrorRef = new VarParameter<Boolean>(errorValue_10)));
			hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
		}
		if ( ! (hasError.Value) )
		{
			myBBG = (java.nio.ByteBuffer.allocate((int) __Global.GetRecordSize(theFlags)));
			zalviVan.__Global.CheckSetEndianness(theFile, myBBG);
			errorValue_11 = ((boolean)hasError.Value);
			theFile.PosReadFile(myBBG, ((int)-1), ((int) __Global.GetRecordSize(theFlags)), true, (posReadErrorRef = new VarParameter<Boolean>(errorValue_11)));
			hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
			((Buffer)myBBG).position(0);
			theFlags = __Global.GetFromByteBufferSpecialEntryRec(myBBG, ((int)(0)));
			this.fUseEntryTitleList = theFlags.hasSpecialEntry > 0;   
		}
		// hasVerseTable selects what follows: 0 means no verse data, 1 means book info,
		// abbreviations and verse table, and any value above 1 also adds the non-biblical corpus
		// block.
		if (((theFlags == null || theFlags.hasVerseTable == 0) ? false : ! (hasError.Value)))
		{
			errorValue_10 = ((boolean)hasError.Value);
			this.LoadBookInfo(theFile, (posReadErrorRef = new VarParameter<Boolean>(errorValue_10)));
			hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
			errorValue_10 = ((boolean)hasError.Value);
			this.NewFillAbbrev(theFile, (TStrArray)this.fBookAbbr, (posReadErrorRef = new VarParameter<Boolean>(errorValue_10)));
			hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
			errorValue_10 = ((boolean)hasError.Value);
			this.GetVerseTable(false, theFile, (posReadErrorRef = new VarParameter<Boolean>(errorValue_10)));
			hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
			if ((theFlags.hasVerseTable > 1 ? ! (hasError.Value) : false))
			{
				errorValue_10 = ((boolean)hasError.Value);
				this.LoadRemainingFiles$LoadNonBiblicalCorpusInfo(theFile, (posReadErrorRef = new VarParameter<Boolean>(errorValue_10)));
				hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
			}
		}
		// fUseNewTables comes from bit 8 of the version flags.
		if ((this.fUseNewTables ? ! (hasError.Value) : false))
		{
			errorValue_10 = ((boolean)hasError.Value);
			this.GetVsMatchingTable(true, theFile, (posReadErrorRef = new VarParameter<Boolean>(errorValue_10)));
			hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
		}
		// The non-biblical match table is read only when bit 0x1000 of the version flags is set.
		if ((this.fHasNonBiblicalVsMatch ? ! (hasError.Value) : false))
		{
			errorValue_12 = ((boolean)hasError.Value);
			this.LoadRemainingFiles$LoadNonBiblicalCorpusVsMatchInfo(theFile, (posReadErrorRef = new VarParameter<Boolean>(errorValue_12)));
			hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
		}
		if ( ! (hasError.Value) )
		{
			errorValue_10 = ((boolean)hasError.Value);
			nLong = (int)(zalviVan.__Global.ReadLongInt(theFile, (posReadErrorRef = new VarParameter<Boolean>(errorValue_10))));
			hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
		}
		// A group count outside 0..Short.MAX_VALUE marks an error, and fNumWdGroups then stays 0
		// with fWdGroups null.
		if ( ! (hasError.Value) && (nLong < 0 || nLong > Short.MAX_VALUE))
		{
			hasError.Value = true;
		}
		if ( ! (hasError.Value) )
		{
			this.fNumWdGroups = (short)((short)nLong);
			// The list starts empty; AddNewWordGroup fills it, one call per group.
			this.fWdGroups = new AcArrayList<HelpWdListInfo>();
		}
	}

	/**
	 * Reads a long-int count and then that many long ints into a new array. Both are returned
	 * through the VarParameters. A negative count becomes 0 and flags an error.
	 */
	static void LoadRemainingFiles$LoadIndexHandle(TFile theFile, VarParameter<TLongIntArray> h, @ValueTypeParameter VarParameter<Integer> nItems, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int nLong;
		Boolean errorValue_13;
		Boolean errorValue_14;
		VarParameter<Boolean> posReadErrorRef;
		nLong = 0;
		errorValue_13 = ((boolean)hasError.Value);
		nLong = (int)(zalviVan.__Global.ReadLongInt(theFile, (posReadErrorRef = new VarParameter<Boolean>(errorValue_13))));
		hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
		if (nLong < 0)
		{
			hasError.Value = true;
			nLong = 0;
		}
		nItems.Value = (int)(nLong);
		h.Value = (new TLongIntArray(nItems.Value));
		errorValue_14 = ((boolean)hasError.Value);
		zalviVan.__Global.FillLongIntArrayFromFile(theFile, (TLongIntArray)h.Value, ((int)-1), (1), ((int)nItems.Value), (posReadErrorRef = new VarParameter<Boolean>(errorValue_14)));
		hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
	}

	/**
	 * fIndexWords is always read when no error is pending. The title list is built only for
	 * documents with an entry title list, using the Unicode, new-style or old-style list type as
	 * the flags select.
	 */
	void LoadRemainingFiles$LoadTitleIndices(TFile theFile, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		short theLanguage;
		int nLong;
		Boolean errorValue;
		VarParameter<Boolean> posReadErrorRef;
		VarParameter<Integer> itemsRef;
		VarParameter<TLongIntArray> getArrayRef;
		Boolean errorValue_15;
		TProtoWordList aWordList;
		theLanguage = 0;
		nLong = 0;
		if ( ! (hasError.Value) )
		{
			errorValue = ((boolean)hasError.Value);
			LoadRemainingFiles$LoadIndexHandle(theFile, (getArrayRef = new VarParameter<TLongIntArray>(this.fIndexWords)), (itemsRef = new VarParameter<Integer>(nLong)), (posReadErrorRef = new VarParameter<Boolean>(errorValue)));
			this.fIndexWords = ((TLongIntArray)getArrayRef.Value);
			nLong = ((int)itemsRef.Value);
			hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
		}
		else
		{
			this.fIndexWords = null;
		}
		this.fNumRefToolIndexWords = 0;  
		this.fRefToolIndexWords = null;
		if ((fUseEntryTitleList ? ! (hasError.Value) : false))
		{
			if (fHasUnicodeTitles)
			{
				errorValue_15 = ((boolean)hasError.Value);
				aWordList = new TUnicodeWordList(theFile, this, false, (posReadErrorRef = new VarParameter<Boolean>(errorValue_15)));
				hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
			}
			else
			{
				if (fUseNewTitleIndexing)
				{
					errorValue_15 = ((boolean)hasError.Value);
					aWordList = new TNewTitleWdList(theFile, this, ((short)(theLanguage)), true, false, (posReadErrorRef = new VarParameter<Boolean>(errorValue_15)));
					hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
					if (this.fWdGroups.get(0).wdGroupLanguage < 1)
					{
						theLanguage = ((short)1);
					}
				}
				else
				{
					errorValue_15 = ((boolean)hasError.Value);
					aWordList = new TTitleWdList(theFile, this, ((short)(theLanguage)), true, false, (posReadErrorRef = new VarParameter<Boolean>(errorValue_15)));
					hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
				}
			}
			this.fTitleList = aWordList;
			// Only helps type 3 stores a second index table, the reference-tool index words, right
			// after the title list.
			if (this.fHelpsType == 3)
			{
				errorValue_15 = ((boolean)hasError.Value);
				LoadRemainingFiles$LoadIndexHandle(theFile, (getArrayRef = new VarParameter<TLongIntArray>(this.fRefToolIndexWords)), (itemsRef = new VarParameter<Integer>(nLong)), (posReadErrorRef = new VarParameter<Boolean>(errorValue_15)));
				this.fRefToolIndexWords = ((TLongIntArray)getArrayRef.Value);
				nLong = ((int)itemsRef.Value);
				hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
				this.fNumRefToolIndexWords = (int)(nLong);   
			}
		}
		else
		{
			this.fTitleList = null;
		}
	}

	/**
	 * Reads the article count and the paragraph pointers, then the optional subarticle table, then
	 * builds the display list. Each part is null when an earlier error stopped it.
	 */
	void LoadRemainingFiles$LoadTextDisplay(TFile theFile, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int nLong;
		Boolean errorValue_16;
		Boolean errorValue_17;
		VarParameter<Boolean> posReadErrorRef;
		Boolean errorValue_18;
		Boolean errorValue_19;
		nLong = 0;
		if ( ! (hasError.Value) )
		{
			errorValue_16 = ((boolean)hasError.Value);
			this.fNumArticles = (int)(zalviVan.__Global.ReadLongInt(theFile, (posReadErrorRef = new VarParameter<Boolean>(errorValue_16))));
			hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
			if (this.fNumArticles < 0)
			{
				hasError.Value = true;
				this.fNumArticles = 0;
			}
			this.fParagraphPtrs = (new TLongIntArray((int)this.fNumArticles));
			errorValue_17 = ((boolean)hasError.Value);
			zalviVan.__Global.FillLongIntArrayFromFile(theFile, (TLongIntArray)this.fParagraphPtrs, ((int)-1), (1), ((int)this.fNumArticles), (posReadErrorRef = new VarParameter<Boolean>(errorValue_17)));
			hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
		}
		else
		{
			this.fNumArticles = 0;
			this.fParagraphPtrs = null;
		}
		if ((this.fUseSubarticleTable ? ! (hasError.Value) : false))
		{
			errorValue_18 = ((boolean)hasError.Value);
			nLong = (int)(zalviVan.__Global.ReadLongInt(theFile, (posReadErrorRef = new VarParameter<Boolean>(errorValue_18))));
			hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
			if (nLong < 0)
			{
				hasError.Value = true;
				nLong = 0;
			}
			// The subarticle table is read as plain ints, not long ints, with its own count read
			// first.
			this.fSubarticleTable = (new TIntArray((int)nLong));
			errorValue_19 = ((boolean)hasError.Value);
			zalviVan.__Global.FillIntArrayFromFile(theFile, (TIntArray)this.fSubarticleTable, ((int)-1), (1), ((int)nLong), (posReadErrorRef = new VarParameter<Boolean>(errorValue_19)));
			hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
		}
		else
		{
			this.fSubarticleTable = null;
		}
		if ( ! (hasError.Value) )
		{
			errorValue_16 = ((boolean)hasError.Value);
			// The display list is passed the justify, picture, thumbnail and external-hyperlink
			// flags decoded by InitVersionFlags.
			this.fTheDisplay = (new THelpsDisplayList(theFile, (THelpsVersion)this, (boolean)this.fUseJustify, (boolean)this.fHasPictures, (boolean)this.fHasPictThumbnails, (boolean)this.fUseExternalToolHyperlinks, (posReadErrorRef = new VarParameter<Boolean>(errorValue_16))));
			hasError.Value = ((boolean)(Boolean)posReadErrorRef.Value);
		}
		else
		{
			this.fTheDisplay = null;
		}
	}

	/**
	 * Word numbers range over the title list when there is one; otherwise they range over the
	 * first word group's list.
	 */
	void LoadRemainingFiles$InitInvIndexWords(@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int i, frEndVar, numWords, numArticles, theWordNum;
		int j, frEndVar_3;
		TLongIntArray theList;
		if (this.fTitleList == null)
		{
			numWords = (int)(this.fWdGroups.get(0).wdGroupList.GetNumItems());
		}
		else
		{
			numWords = (int)(this.fTitleList.GetNumItems());
		}
		// The array is filled with one zero per word so that SetLongIntAtIndex can later write
		// word slots 1..numWords.
		theList = new TLongIntArray((int)numWords);
		if ((1) <= numWords) {
			i = (int)(1);
			frEndVar = (int)numWords;
			if ((i) <= frEndVar) {
				do {
					theList.AddLongInt(0);
				}while (! ((i) == (frEndVar)) && ((i += (1)) == (i)));
			}
		}
		// for each title word, the first article indexed by it
		numArticles = (int)(this.fNumArticles);
		// For example, with fIndexWords = [2, 1, 2] for articles 1 to 3 and two words, word 2 gets
		// article 1, word 1 gets article 2, and article 3 changes nothing.
		if ((1) <= numArticles) {
			j = (int)(1);
			frEndVar_3 = (int)numArticles;
			if ((j) <= frEndVar_3) {
				do {
					theWordNum = (int)(fIndexWords.LongIntAtIndex((int)(j)));
					// Word numbers outside 1..numWords are skipped. Because articles start at 1, a
					// zero slot always means unset, so the earliest article wins.
					if ((theWordNum > numWords || theWordNum <= 0 ? false : theList.LongIntAtIndex((int)(theWordNum)) == 0))
					{
						theList.SetLongIntAtIndex((int)(theWordNum), ((int)j));
					}
				}while (! ((j) == (frEndVar_3)) && ((j += (1)) == (j)));
			}
		}
		this.fInvIndexWords = theList;
	}

	/**
	 * Finds this document in the global helps list by abbreviation. If the stored language or
	 * corpus differs from what was loaded, it updates the entry and rewrites it as settings data
	 * type 106.
	 */
	void LoadRemainingFiles$CheckHelpsType(@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int itemNum;
		boolean doModify;
		boolean foundItem;
		ByteBuffer myBBG;
		Boolean errorValue_20;
		VarParameter<Integer> docNameRef;
		VarParameter<Boolean> wrErrorRef;
		itemNum = 0;
		// itemNum is 1-based, hence the get(itemNum - 1) calls below.
		foundItem = p030Settings.__Global.DocNameToItemNumOK(this.fVersionAbbr, p001Global.__Global.gHelps, (docNameRef = new VarParameter<Integer>(itemNum)));
		itemNum = ((int)docNameRef.Value);
		if (foundItem)
		{
			doModify = this.fHelpsType != p030Settings.__Global.gHelpsInfo.get(itemNum - 1).fVLang;
			if ( ! (doModify) )
			{
				doModify = this.fTheCorpus != p030Settings.__Global.gHelpsInfo.get(itemNum - 1).fVCorpus;
			}
			if (doModify)
			{
				p030Settings.__Global.gHelpsInfo.get(itemNum - 1).fVLang = (short)(this.fHelpsType);
				p030Settings.__Global.gHelpsInfo.get(itemNum - 1).fVCorpus = (short)(this.fTheCorpus);
				myBBG = (p030Settings.__Global.GetByteBufferFromVersionTypeRec(p030Settings.__Global.gHelpsInfo.get(itemNum - 1)));
				errorValue_20 = ((boolean)hasError.Value);
				p030Settings.__Global.gToolsSettingsFile.WriteDataType(((short)(106)), itemNum, myBBG, true, (wrErrorRef = new VarParameter<Boolean>(errorValue_20)));
				hasError.Value = ((boolean)(Boolean)wrErrorRef.Value);
			}
		}
	}

	/**
	 * Reads settings data type 104 for this document number and keeps the record only when the
	 * read reported no error.
	 */
	public void LoadDefaultDisplayInfo( @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		HelpsDisplayRec helpsDispRec;
		ByteBuffer helpsDispRecRef;
		VarParameter<Boolean> readDataErrRef;
		helpsDispRecRef = p030Settings.__Global.gToolsSettingsFile.ReadDataType(((short)(104)), this.fTheDocNum, true, (readDataErrRef = new VarParameter<Boolean>(hasError.Value)));
		hasError.Value = ((boolean)readDataErrRef.Value);
		helpsDispRec = p030Settings.__Global.GetFromByteBufferHelpsDisplayRec(helpsDispRecRef, 0);
		if ( ! (hasError.Value) )
		{
			this.fHelpsDefaultDisplay = helpsDispRec;
		}
	}

	/**
	 * No index is built for helps type 4 unless it has a subarticle table. On failure the new
	 * index is freed and fToolsIndex keeps its previous value.
	 */
	public void GenerateToolsIndex(boolean suppressProgressDialog)
	{
		boolean hasError;
		VarParameter<Boolean> createErrorRef;
		if (!(this.fHelpsType == 4) || (this.fUseSubarticleTable))
		{
			hasError = false;
			TToolsIndex newToolsIndex;
			newToolsIndex = (new TToolsIndex(this, suppressProgressDialog, (createErrorRef = new VarParameter<Boolean>(hasError))));
			hasError = ((boolean)createErrorRef.Value);
			if ( ! ((boolean)hasError) )
			{
				this.fToolsIndex = newToolsIndex;
			}
			else
			{
				(newToolsIndex).Free();
			}
		}
	}

	/**
	 * Binary search over theArray[1..maxValue] in ascending order. It returns the position of an
	 * equal entry, or else of the last entry below theValue, but never less than 1. For example,
	 * on [10, 20, 30], a value of 25 gives 2, 20 gives 2, 35 gives 3 and 5 gives 1.
	 */
	public int FindIndex(int theValue, int maxValue, TLongIntArray theArray)
	{
		int getIndex;  //function return value for FindIndex
		boolean identical, greater, foundDone;
		int n1, n2, last, insertPos, thePNum;
		identical = false;
		foundDone = false;
		n1 = 1;
		n2 = (int)maxValue;
		greater = true;
		last = 0;
		do {
			insertPos = (int)((n2 + n1) / 2);
			// When the midpoint repeats, the range has narrowed to one spot. If the last
			// comparison was greater, the position moves one step up before the final probe.
			if ((insertPos) == (last))
			{
				if (greater)
				{
					insertPos++;
				}
				foundDone = true;
			}
			// A probe past maxValue is not read, which is how an empty array (maxValue 0) avoids
			// touching theArray.
			if ((insertPos) <= (maxValue))
			{
				thePNum = (int)(theArray.LongIntAtIndex((int)(insertPos)));
				identical = theValue == thePNum;
				if ( ! (identical) )
				{
					greater = theValue > thePNum;
				}
				if (foundDone)
				{
					if ((greater & ! (identical)))
					{
						insertPos++;
					}
				}
				else
				{
					if (greater)
					{
						n1 = (int)insertPos;
					}
					else
					{
						n2 = (int)insertPos;
					}
					foundDone = identical;
				}
			}
			else
			{
				identical = false;
			}
		}while ( ! (foundDone) && ((last) = (insertPos)) == (last));
		// A position that landed just above theValue steps back to the entry below it. With
		// maxValue 0 the position stays 1 and the clamp below turns it into 0.
		if ((insertPos > 1 && ! (identical)))
		{
			insertPos--;
		}
		if ((insertPos) > (maxValue))
		{
			insertPos = (int)(maxValue);
		}
		getIndex = (int)(insertPos);
		return getIndex;
	} /*FindIndex*/

	/**
	 * For example, with paragraph pointers [1, 40, 95], paragraph 50 maps to article 2, and
	 * paragraph 100 maps to article 3.
	 */
	public int ArticleFromParagraph(int paragraphNum)
	{
		int getArticle;  //function return value for ArticleFromParagraph

		getArticle = (int)(FindIndex(paragraphNum, this.fNumArticles, this.fParagraphPtrs));

		return getArticle;
	} /*ArticleFromParagraph*/

	/**
	 * Scans the groups in order and stops at the first whose language equals theFont. It returns
	 * false when there are no groups.
	 */
	public boolean VersionHasFont(short theFont)
	{
		boolean getFont;  //function return value for VersionHasFont
		short i;
		getFont = false;
		i = ((short)0);
		while (i < this.fNumWdGroups && ! (getFont))
		{
			i++;
			getFont = this.fWdGroups.get((int) i - 1).wdGroupLanguage == theFont;
		}
		return getFont;
	}

	/**
	 * Type 0 uses slot 1, type 1 uses slot 2 and any other type uses slot 0. A stored value below
	 * 1 becomes 1; for example, type 1 with slot 2 equal to 0 returns 1.
	 */
	public short DefaultWdGroupIndex()
	{
		short getIndex;  //function return value for DefaultWdGroupIndex

		if (this.fHelpsType == 0)
		{
			getIndex = (short)(this.fHyperTextDefault[1]);
		}
		else
		{
			if (this.fHelpsType == 1)
			{
				getIndex = (short)(this.fHyperTextDefault[2]);
			}
			else
			{
				getIndex = (short)(this.fHyperTextDefault[0]);
			}
		}
		if (getIndex < 1)
		{
			getIndex = ((short)1);
		}
		return getIndex;
	}

	/**
	 * Requires fTheDisplay to have been created by LoadTextDisplay.
	 */
	public int GetNumDisplayIndices()
	{
		int getIndices;  //function return value for GetNumDisplayIndices

		getIndices = (int)(this.fTheDisplay.fNVerses);

		return getIndices;
	}

	/**
	 * The title list is unloaded only when present, but every word group is assumed to have a word
	 * list here.
	 */
	public void UnloadAllWordLists()
	{
		int i, frEndVar;
		if (!(this.fTitleList == null))
		{
			this.fTitleList.UnloadWords();
		}
		if (this.fNumWdGroups >= 1) {
			i = (1);
			frEndVar = (int)this.fNumWdGroups;
			if ((i) <= frEndVar) {
				do {
					(this.fWdGroups.get(i - 1).wdGroupList).UnloadWords();
				}while (! ((i) == (frEndVar)) && ((i += (1)) == (i)));
			}
		}
	}

	/**
	 * The result stays 0 unless the helps type is 3 and the first group's index yields references
	 * at wdPos. One specific abbreviation takes the first reference; all others take the last.
	 */
	public void GetArticleNumFromScripturePos(int wdPos, @ValueTypeParameter VarParameter<Integer>theArticleNum)
	{
		THelpsRefList aList;
		int goToIndex;
		theArticleNum.Value = (0);
		if (this.fHelpsType == 3)
		{
			aList = new THelpsRefList();
			aList.ITHelpsRefList(this);
			if ((this.fWdGroups.get(0).wdGroupIndex.GetSingleIndexListOK((int) wdPos, (THelpsRefList)aList)))
			{
				if (Remobjects.Elements.System.__Global.op_Equality(this.fVersionAbbr, "CNTTS Apparatus"))
				{
					goToIndex = 1;
				}
				else
				{
					goToIndex = (int)(aList.fNumRefs);
				}
				// The chosen reference value is divided by fModuloFactor. For example, 12345 with
				// a factor of 100 gives article 123.
				theArticleNum.Value = (int)(aList.fTheRefs.LongIntAtIndex((int)(goToIndex))) / this.fModuloFactor;   
			}
			// The temporary reference list is freed whether or not the lookup found anything.
			aList.Free();
		}
	}

	/**
	 * The in-memory default is replaced before the write, so it changes even if writing settings
	 * data type 104 fails.
	 */
	public void SaveDefaultDisplay(VarParameter<HelpsDisplayRec> displayInfo)
	{
		ByteBuffer myBBG;
		boolean hasError;
		Boolean errorValue_21;
		VarParameter<Boolean> disposeErrRef;
		 hasError = false;
		this.fHelpsDefaultDisplay = displayInfo.Value;
		myBBG = (p030Settings.__Global.GetByteBufferFromHelpsDisplayRec(displayInfo.Value));
		errorValue_21 = ((boolean)hasError);
		p030Settings.__Global.gToolsSettingsFile.WriteDataType(((short)(104)), this.fTheDocNum, myBBG, true, (disposeErrRef = new VarParameter<Boolean>(errorValue_21)));
		hasError = ((boolean)(Boolean)disposeErrRef.Value);
	}

	/**
	 * Always false in this class. The checks that depend on it therefore take the non-user path:
	 * the abbreviation comes from the record, the large index is not used, and the settings check
	 * runs.
	 */
	public  boolean IsUserModule()
	{
		boolean getIsUserMod;  //function return value for IsUserModule

		getIsUserMod = (false);

		return getIsUserMod;
	} /*IsUserModule*/

	public  boolean VersionUseJustify()
	{
		return this.fUseJustify;
	}

	public TObject.MetaClass GetMetaClass() {
		return THelpsVersion.MetaClass.Instance;
	}


	/**
	 * Singleton metaclass whose new_ builds a THelpsVersion through the same constructor and
	 * passes the error flag back through a fresh VarParameter.
	 */
	public static class MetaClass extends TProtoVersion.MetaClass  {

		public static final THelpsVersion.MetaClass Instance = new THelpsVersion.MetaClass();

		protected MetaClass() {
			super();
		}

		@Override
		public java.lang.Class ActualType() {
			return THelpsVersion.class;
		}

		public Object new_(TFile theFile, short theDocNum, @ValueTypeParameter VarParameter<Boolean> hasError) {
			
			THelpsVersion result;

			VarParameter<Boolean> aux;
			aux = new VarParameter<Boolean>(hasError.Value);
			result = new THelpsVersion(theFile, theDocNum, aux);
			hasError.Value = ((boolean)(Boolean)aux.Value);

			return result;
		}

	}
	
}
