package jalviVik;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zenroVio.AcArrayList;
import lanroRo.TStrArray;

import zalviVan.TFile;
import p030Settings.UserDefaultRec;

import evvoVio.TProtoVersion;
import evvoVio.TProtoWordList;
import evvoVio.TUnicodeWordList;
import evvoVio.TVsMatch;
import evvoVio.TVsTable;
import p205Version.TAbsRefList;
import p205Version.TDisplayList;

public class __Global {

	/**
	 * Reads one word group at the file's current position: format record, then word list, then
	 * index list. The order must match the file. The group is appended even after an error, with a
	 * null index.
	 */
	public static void AddNewWordGroup(short iIndex,
				TFile aFile, evvoVio.TProtoVersion fFromVersion,
				AcArrayList<HelpWdListInfo> wdGroups, boolean useLargeIndex,
			@ValueTypeParameter VarParameter<Boolean> hasError) {

		WordListFormatRec wordListFormat = null;
		evvoVio.TProtoWordList aWordList = null;
		int recordSize = 0;
		ByteBuffer myBBG;
		if (hasError.Value == false) {
			//read the word list format record
		    myBBG = ByteBuffer.allocate(GetRecordSize(wordListFormat));
			        zalviVan.__Global.CheckSetEndianness(aFile, myBBG);
		    
		    recordSize = GetRecordSize(wordListFormat);
			Boolean errorFlag = hasError.Value;
			VarParameter errorRef = new VarParameter<Boolean>(errorFlag);
			aFile.PosReadFile(myBBG, -1, recordSize, true, errorRef);
			hasError.Value = (Boolean)errorRef.Value;
				myBBG.position(0);
			    wordListFormat = (WordListFormatRec)GetFromByteBufferWordListFormatRec(myBBG, 0);

		}
		
		if (hasError.Value == true) {
			wordListFormat.groupName = zenroVio.__Global.StrToByteArray("", 31);
			wordListFormat.language = 1;
		}
		if (hasError.Value == false) {
			// A negative language marks a scripture list: -1 uses the version's standard book
			// tables, and any other negative value uses the non-biblical tables and fTheCorpus of
			// a THelpsVersion.
			if (wordListFormat.language < 0) {
				if(wordListFormat.language == -1) {
					//standard ref list
					TStrArray fBookNames = fFromVersion.fBookNames;
					TStrArray fBookAbbr = fFromVersion.fBookAbbr;
					
					TVsTable fVsTable = fFromVersion.fVsTable;
					TVsMatch fVsMatch = fFromVersion.fVsMatch;
					Boolean errorFlag = hasError.Value;
					VarParameter errorRef = new VarParameter<Boolean>(errorFlag);
					TScriptureList scriptureList = new TScriptureList(aFile, fFromVersion,
								(short)0, //0 means that NumBooks will be read 
								fBookNames, fBookAbbr, fVsTable, fVsMatch, errorRef);
					hasError.Value = (Boolean) errorRef.Value;
					aWordList = scriptureList;
					//Scripture
				}
				else {
					short tmp_fTheCorpus = (short) (fFromVersion instanceof THelpsVersion ? (THelpsVersion)fFromVersion : null).fTheCorpus;
					
					TStrArray fNonBiblicalBookNames = (fFromVersion instanceof THelpsVersion ? (THelpsVersion)fFromVersion : null).fNonBiblicalBookNames;
					
					TStrArray fNonBiblicalBookAbbr = (fFromVersion instanceof THelpsVersion ? (THelpsVersion)fFromVersion : null).fNonBiblicalBookAbbr;
					
					TVsTable fNonBiblicalVsTable = (fFromVersion instanceof THelpsVersion ? (THelpsVersion)fFromVersion : null).fNonBiblicalVsTable;
					TVsMatch fNonBiblicalVsMatch = (fFromVersion instanceof THelpsVersion ? (THelpsVersion)fFromVersion : null).fNonBiblicalVsMatch;
					Boolean errorFlag = hasError.Value;
					VarParameter errorRef = new VarParameter<Boolean>(errorFlag);
					TScriptureList scriptureList = new TScriptureList(aFile, fFromVersion,
						tmp_fTheCorpus,
						fNonBiblicalBookNames, fNonBiblicalBookAbbr, 
						fNonBiblicalVsTable, fNonBiblicalVsMatch, errorRef);
					hasError.Value = (Boolean) errorRef.Value;
					aWordList = scriptureList;
				}
			}
			else if (useLargeIndex) {
				short tmp_wordListFormat_language = (short) wordListFormat.language;
				Boolean errorFlag = hasError.Value;
				VarParameter errorRef = new VarParameter<Boolean>(errorFlag);
				TUserToolsWdList userList = new TUserToolsWdList(aFile, fFromVersion,
						tmp_wordListFormat_language,
							true, /* hasHeader : True */
							errorRef);
				hasError.Value = (Boolean) errorRef.Value;
				aWordList = userList;
			}
			else if (fFromVersion.fIsUnicodeText) {
				Boolean errorFlag = hasError.Value;
				VarParameter errorRef = new VarParameter<Boolean>(errorFlag);
				TUnicodeWordList unicodeList = new TUnicodeWordList(aFile, fFromVersion,
						false, /* reversed */
						errorRef);
				hasError.Value = (Boolean) errorRef.Value;
				aWordList = unicodeList;
			}
			else {
				short tmp_wordListFormat_language = (short) wordListFormat.language;
				Boolean errorFlag = hasError.Value;
				VarParameter errorRef = new VarParameter<Boolean>(errorFlag);
				TToolsWdList toolsList = new TToolsWdList(aFile, fFromVersion,
						tmp_wordListFormat_language, true /* hasHeader*/, false /* reversed*/, errorRef);
				hasError.Value = (Boolean) errorRef.Value;
				aWordList = toolsList;
			}
		}
		//index
		THelpsIndexList aWdIndex;
		// The index follows the word list in the file, so it is read only if the list read
		// cleanly.
		if (hasError.Value == false) {
			Boolean errorFlag = hasError.Value;
			VarParameter errorRef = new VarParameter<Boolean>(errorFlag);
			aWdIndex = new THelpsIndexList(aFile, fFromVersion, errorRef);
			hasError.Value = (Boolean) errorRef.Value;
		}
		else {
			aWdIndex = null;
		}

		HelpWdListInfo myHelpWdListInfo = new HelpWdListInfo();
		myHelpWdListInfo.wdGroupList = aWordList;
		myHelpWdListInfo.wdGroupIndex = aWdIndex;
		zenroVio.__Global.ArrayCopy(wordListFormat.groupName, myHelpWdListInfo.wdGroupName);
		myHelpWdListInfo.wdGroupLanguage = (short) wordListFormat.language;
		// Matches the sign rule used above to choose a scripture list.
		myHelpWdListInfo.wdGroupIsScripture = wordListFormat.language < 0;
		myHelpWdListInfo.filler = false;
		wdGroups.add(myHelpWdListInfo);
	}

	public static void FilterWordsRefList(THelpsRefList toolsRefList, THelpsRefList wordsRefList, @ValueTypeParameter VarParameter<Boolean> hasError) {
		//if one of the lists has all refs, then return the other
	
		if (toolsRefList.fHasAllRefs || wordsRefList.fHasAllRefs){
			if (toolsRefList.fHasAllRefs){
				toolsRefList.CopyRefList(wordsRefList);
			}
		}
		else {
			THelpsRefList resultList = new THelpsRefList();
			resultList.ITHelpsRefList(toolsRefList.fFromVersion);
			TProtoVersion tmp_toolsRefList_fFromVersion = toolsRefList.fFromVersion;
			
			int modValue =(tmp_toolsRefList_fFromVersion instanceof THelpsVersion ? (THelpsVersion)tmp_toolsRefList_fFromVersion : null).fModuloFactor;
			int articleIndex = 0;
			int wordIndex = 0;
			
			boolean found = false;
			
			// Merges two reference lists by article, where article = ref / modValue (with modValue
			// 1000, ref 12034 is article 12). Both lists are walked with 1-based indices bumped
			// before each read, so both must be sorted by article.
			while (!(articleIndex >= toolsRefList.fNumRefs || wordIndex >= wordsRefList.fNumRefs || hasError.Value)) {
				articleIndex++;
				int theArticle = toolsRefList.fTheRefs.LongIntAtIndex(articleIndex) / modValue;
				//get to the first word index with a reference to the same (or higher) article;
				found = false;
				// Advances to the first word ref whose article is at or past this one. On
				// overshoot it steps back one, so the next outer pass reads that ref again.
				while (!(wordIndex >= wordsRefList.fNumRefs || found)) {
					wordIndex++;
					found = (wordsRefList.fTheRefs.LongIntAtIndex(wordIndex) / modValue) >= theArticle;
					if (found && (wordsRefList.fTheRefs.LongIntAtIndex(wordIndex) / modValue) > theArticle) {
						wordIndex--;
					}
				}
				
				// wordIndex 0 means no word ref has been read yet, so nothing can match.
				if ((wordIndex > 0) && ((wordsRefList.fTheRefs.LongIntAtIndex(wordIndex) / modValue) == theArticle)) {
					// Copies every word ref in the same article. When the run ends, it steps back
					// so the next search starts on the first ref of a later article.
					do {
						AppendValueToRefList(resultList, wordsRefList.fTheRefs.LongIntAtIndex(wordIndex));
						if (!hasError.Value) {
							wordIndex++;
							found = (wordIndex <= wordsRefList.fNumRefs);
							if (found) {
								found = ((wordsRefList.fTheRefs.LongIntAtIndex(wordIndex) / modValue) == theArticle);
								if(!found) {
									wordIndex--;
								}
							}
							
						}
					}
					while (!(hasError.Value || !found));
				}
				//get to the next article
				found = false;
				// Skips the remaining tool refs for this article. The step back leaves
				// articleIndex on the last one, so the outer increment lands on the next article.
				while(!(articleIndex >= toolsRefList.fNumRefs || found)) {
					articleIndex++;
					found = (toolsRefList.fTheRefs.LongIntAtIndex(articleIndex) / modValue) != theArticle;
					if (found) {
						articleIndex--;
					}
				}	
			}
	
			// The tools list is replaced only when the merge finished without error. The temporary
			// list is freed in either case.
			if (!hasError.Value) {
				toolsRefList.CopyRefList(resultList);
			}
			resultList.Free();
		}
	}

	/**
	 * Result is 1 plus the word counts of every paragraph in the article; an article outside
	 * 1..fNumArticles gives 0. Paragraph numbers are 1-based, and GetNumWords takes a 0-based
	 * index.
	 */
	public static void GetNumWordsForArticle(THelpsVersion inVersion,
			int theArticle, @ValueTypeParameter VarParameter<Integer>numWords  ) {
		int numParagraphWds;
		int iParagraph;
		int startParagraph;
		int stopParagraph;
		boolean hasError;
		hasError = false;
		numWords.Value = 0;

		Boolean isOK = inVersion != null;
		if (isOK) {
			isOK = theArticle > 0  && theArticle <= inVersion.fNumArticles;
		}
		if (isOK) {
			startParagraph = inVersion.fParagraphPtrs.LongIntAtIndex(theArticle);
			// The last article runs to the final paragraph. Any other article stops one before the
			// next article's start: with pointers 10 and 14, article covers 10..13.
			if (theArticle >= inVersion.fNumArticles) {
				stopParagraph = inVersion.fTheDisplay.fNVerses;
			}
			else {
				stopParagraph = inVersion.fParagraphPtrs.LongIntAtIndex(theArticle+1) - 1;
			}

			numParagraphWds = 0;
			numWords.Value = 1;
			iParagraph = startParagraph;
			if (iParagraph <= stopParagraph) {
				int stopLimit = stopParagraph + 1;
				do {
					TDisplayList tmp_inVersion_fTheDisplay = inVersion.fTheDisplay;
					{
						VarParameter countRef = new VarParameter<Integer>(numParagraphWds);
						VarParameter errorRef = new VarParameter<Boolean>(hasError);
						tmp_inVersion_fTheDisplay.GetNumWords(iParagraph - 1, countRef, errorRef);
						numParagraphWds = (Integer) countRef.Value;
						hasError = (Boolean) errorRef.Value;
					}
					numWords.Value = numWords.Value + numParagraphWds;
					iParagraph = iParagraph + 1;
				}
				while (!(iParagraph == stopLimit));

			}
		}

			
	}

	/**
	 * An invalid article or null version yields paragraphs 1..1.
	 */
	public static void GetParagraphsForArticle(THelpsVersion inVersion,
			int theArticle, @ValueTypeParameter VarParameter<Integer>startParagraph, 
								@ValueTypeParameter VarParameter<Integer>stopParagraph  ) {
		
		startParagraph.Value = 1;
		stopParagraph.Value = 1;
		boolean isOK = inVersion != null;
		if (isOK) {
			
			isOK = (theArticle > 0 && theArticle <= inVersion.fNumArticles);
		}
		if (isOK) {
			startParagraph.Value = inVersion.fParagraphPtrs.LongIntAtIndex(theArticle);
			if (theArticle >= inVersion.fNumArticles) {
				stopParagraph.Value = inVersion.fTheDisplay.fNVerses;
			}
			else {
				stopParagraph.Value = inVersion.fParagraphPtrs.LongIntAtIndex(theArticle+1) - 1;
			}
		}
	}

	public static void GetArticleName(THelpsVersion theVersion, int theArticleNum,
					VarParameter<String>theArticleName,	 
			@ValueTypeParameter VarParameter<Integer> absVsNum, @ValueTypeParameter VarParameter<Short>articleLanguage, 
								@ValueTypeParameter VarParameter<Boolean> hasError) {
		
		boolean hasText;
		int theWdNum;
		
		TProtoWordList wdGroupList;
		
		absVsNum.Value = 0;
        // fWdGroups must hold at least one group, since its language is the default.
        articleLanguage.Value = (short) theVersion.fWdGroups.get(0).wdGroupLanguage;
			//default to the language of the first word group
		hasError.Value = false;

		// A word number of 0 fails the range check below, so the name comes back empty.
		if (theArticleNum <= 0) {
			theWdNum = 0;
		}
		else {
			theWdNum = theVersion.fIndexWords.LongIntAtIndex(theArticleNum);
		}
		
		if (theVersion.fTitleList == null) {
			wdGroupList = theVersion.fWdGroups.get(0).wdGroupList;
				//first word group list
		}
		else {
			wdGroupList = theVersion.fTitleList;
		}
		{
			VarParameter loadRef = new VarParameter<Boolean>(hasError.Value);
			wdGroupList.LoadWords(loadRef);
			hasError.Value = (Boolean) loadRef.Value;
		}
		hasText = !hasError.Value;
		if (hasText) {
			int maxItems = wdGroupList.GetNumItems();
			hasText = theWdNum > 0 && theWdNum <= maxItems;
		}
		if (hasText) {
			// Helps type 3 with no title list names articles by scripture reference. The verse
			// number is cut to short for GetStdRefString.
			boolean getRefScripture = theVersion.fHelpsType == 3 && theVersion.fTitleList == null;
			if (getRefScripture) {
				TScriptureList scriptureList = (wdGroupList instanceof TScriptureList ? (TScriptureList)wdGroupList : null);
				
				{
					VarParameter absRef = new VarParameter<Integer>(absVsNum.Value);
					hasText = scriptureList.GetAbsVsNumOK(theWdNum, absRef);
					absVsNum.Value = (Integer) absRef.Value;
				}
				if (hasText) {
	
					short tmp_absVsNum_Value = (short) absVsNum.Value.intValue();
					{
						VarParameter nameRef = new VarParameter<String>(theArticleName.Value);
						theVersion.GetStdRefString(tmp_absVsNum_Value, nameRef);
						theArticleName.Value = (String) nameRef.Value;
					}
				}
			}
			else {
				int languageIndex = 0;
                // With multilingual titles, the fIndexWords entry is a 1-based index into
                // fMixedLanguage. A null entry means language 0.
                if (theVersion.fUseMultiLingualTitles &&
                     theArticleNum > 0 && theArticleNum <= theVersion.fNumArticles) {
                    languageIndex = theVersion.fIndexWords.LongIntAtIndex(theArticleNum);
                }
				if (languageIndex != 0) {
					 
					Integer integer = (theVersion.fTitleList instanceof TNewTitleWdList ? (TNewTitleWdList)theVersion.fTitleList : null).fMixedLanguage.get(languageIndex-1);
                     articleLanguage.Value =(short) (integer !=null? integer.intValue() : 0);

				}
				{
					VarParameter nameRef = new VarParameter<String>(theArticleName.Value);
					wdGroupList.GetWord(theWdNum,false,false, nameRef);
					theArticleName.Value = (String) nameRef.Value;
				}
				// Type 3 with a title list still looks up a verse number, through
				// fRefToolIndexWords and the first word group. This happens only for articles
				// within fNumRefToolIndexWords.
				if (theVersion.fHelpsType == 3) {
					//now get the scripture ref for the article name
					if (theArticleNum <= theVersion.fNumRefToolIndexWords) {
						theWdNum = theVersion.fRefToolIndexWords.LongIntAtIndex(theArticleNum);
							//now get the verse number
						if (theWdNum > 0) {
							wdGroupList = theVersion.fWdGroups.get(0).wdGroupList;
					//first word group list
							{
								VarParameter loadRef2 = new VarParameter<Boolean>(hasError.Value);
								wdGroupList.LoadWords(loadRef2);
								hasError.Value = (Boolean) loadRef2.Value;
							}

							
							TScriptureList scriptureList = (wdGroupList instanceof TScriptureList ? (TScriptureList)wdGroupList : null);
							
							{
								VarParameter absRef = new VarParameter<Integer>(absVsNum.Value);
									scriptureList.GetAbsVsNumOK(theWdNum, absRef);
								absVsNum.Value = (Integer) absRef.Value;
							}
						}
					}
				}
			}}
		if (!hasText) {
			theArticleName.Value = "";
		}
}

	/**
	 * nDelete is 1-based. numNotes is kept in step with the list size.
	 */
	public static void DeleteNotesItem(short nDelete, @ValueTypeParameter VarParameter<Integer>numNotes, AcArrayList<UserDefaultRec> aNotesInstallH) {

		aNotesInstallH.remove(nDelete - 1);
		numNotes.Value = numNotes.Value - 1;

	}


	public static void CloseSearchAllProgressDialog () {
		

	}



	/**
	 * Truncates the file to zero, then writes revision 2 as the first long int.
	 */
	public static void WriteUserNotesFileHeader(TFile aDocFile, @ValueTypeParameter VarParameter<Boolean> hasError) {

		int revNum = 2;
		
		{
			VarParameter sizeRef = new VarParameter<Boolean>(hasError.Value);
			zalviVan.__Global.SetFileSize(aDocFile, 0, false, sizeRef);
			hasError.Value = (Boolean) sizeRef.Value;
		}

		{
			VarParameter revRef = new VarParameter<Boolean>(hasError.Value);
			zalviVan.__Global.WriteLongInt(aDocFile, revNum, revRef);
			hasError.Value = (Boolean) revRef.Value;
		}


	}



	public static void WriteUserNotesInfo(short theNotesCorpus, TFile aDocFile, boolean useFontAndTimeTables, @ValueTypeParameter VarParameter<Boolean>hasError) {

		UserNotesRec theUserNotesInfo = new UserNotesRec();
		
		theUserNotesInfo.theCorpus = theNotesCorpus;
		theUserNotesInfo.useFontTable = useFontAndTimeTables;
		theUserNotesInfo.hasTimeStamp = useFontAndTimeTables;

		// Zeroes the seven filler slots, indices 0 to 6.
		int iFiller = 1;
		if (iFiller <= 7) {
			do {
				theUserNotesInfo.filler_0Base[iFiller-1] = 0;
				iFiller = iFiller + 1;
			}
			while (!(iFiller == 8));
		}

		if (hasError.Value == false) {
			ByteBuffer myBBG = ByteBuffer.allocate(GetRecordSize(theUserNotesInfo));
			
			zalviVan.__Global.CheckSetEndianness(aDocFile, myBBG);
			
								int recordSize = GetRecordSize(theUserNotesInfo);
			{
				VarParameter writeRef = new VarParameter<Boolean>(hasError.Value);
				aDocFile.PosWriteFile(myBBG, -1, recordSize, true, writeRef);
				hasError.Value = (Boolean) writeRef.Value;
			}
			    GetFromByteBufferUserNotesRec(myBBG, 0);

		}
		
	}

	public static TAbsRefList CopyAbsRefListFromUserNoteFile(TFile aNoteFile) {
		
		TAbsRefList absRefList;
		
		UserNotesRec myUserNotesRec = null;
		
		boolean hasError;
		int newFileSize;
		int iNewNotesFileSize;
		int revisionNum;
		
		newFileSize = 0;
		revisionNum = 0;
			
		//record size plus two long ints
		iNewNotesFileSize = GetRecordSize(myUserNotesRec) + 4 + 4;

		absRefList = new TAbsRefList();
		absRefList.ITAbsRefList();

		hasError = aNoteFile == null;
		if (!hasError) {
			{
				VarParameter sizeRef = new VarParameter<Boolean>(hasError);
				newFileSize = zalviVan.__Global.GetFileSizeLONG(aNoteFile, sizeRef);
				hasError = (Boolean) sizeRef.Value;
			}
		}
		if (!hasError) {
			{
				VarParameter posRef = new VarParameter<Boolean>(hasError);
				// The revision long int is read from the start of the file. An empty file counts
				// as revision 0.
				zalviVan.__Global.SetFilePosition(aNoteFile, 0, (short) -1, posRef);
				hasError = (Boolean) posRef.Value;
			}
		}
		if (!hasError) {
			if (newFileSize == 0) {
				revisionNum = 0;
			}
			else {
				VarParameter revRef = new VarParameter<Boolean>(hasError);
				revisionNum = zalviVan.__Global.ReadLongInt(aNoteFile, revRef);
				hasError = (Boolean) revRef.Value;
			}
		}
		if (!hasError) {
			boolean isNewFile = (newFileSize <= iNewNotesFileSize);
			if (!isNewFile) {
				
				// Revision 0 or 1 files are recalled in the first-revision layout.
				boolean firstRevisionOnly = (revisionNum <= 1);
				
				{
					VarParameter recallRef = new VarParameter<Boolean>(hasError);
					absRefList.RecallAbsRefList(aNoteFile, firstRevisionOnly, recallRef);
					hasError = (Boolean) recallRef.Value;
				}
			}}
		// The list is returned even after an error, possibly empty.
		return absRefList;
}

}
