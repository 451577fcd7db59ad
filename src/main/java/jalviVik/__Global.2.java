package jalviVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import com.braveria.lsb.AccordanceApp;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import lanroRo.TLongIntArray;

import zalviVan.TFile;
import p030Settings.NotesDisplayRec;

import ixmeMex.TSingleVerse;

import evvoVio.TProtoVersion;
import p205Version.TProtoRefList;
import p205Version.TVersion;

public class __Global {

	public static void GetModuleNameIndex(AcArrayList<byte[]> aModuleNameH, String moduleName, boolean doShowError,
			@ValueTypeParameter VarParameter<Integer> moduleNameIndex) {
		short numItems;
		String testName;
		boolean found;
		numItems = sybeVik.__Global.GetNumSHandle31(aModuleNameH);
		moduleNameIndex.Value = 0;
		found = false;
		while ((moduleNameIndex.Value < numItems) && (!found)) {
			moduleNameIndex.Value++;
			// Names are compared at a fixed length of 31.
			testName = zenroVio.__Global.StrXXTypeToString(aModuleNameH.get(moduleNameIndex.Value - 1), 31);
			found = lanroRo.__Global.EqualStrings(moduleName, testName);
		}
		// The index is 1-based, and 0 means not found. An error is shown only when the caller asks
		// for one.
		if (!found) {
			moduleNameIndex.Value = 0;
			if (doShowError) {
				p060Access.__Global.ShowModalError((short) 7500, (short) 38, moduleName);
			}
		}
	}

	public static void UnloadVersions(TLoadedModulesList aVersionList, TProtoVersion exceptVersion) {
		TObject theModule = null;
		TProtoVersion theVersion = null;
		int i;
		i = (short) GetNumLoadedModules(aVersionList);
		if (i >= 1) {
			// Walks from the last module to the first so that deleting a module does not shift the
			// ones still to be visited.
			do {
				theModule = FindOpenModuleAtIndex(aVersionList, (short) i);
				theVersion = (!(theModule instanceof TProtoVersion)) ? null : (TProtoVersion) theModule;
				if ((theVersion != exceptVersion) && (!AccordanceApp.HasVersionInBackstack(theVersion))) {
					// The abbreviation and intro flag are recorded before the module is deleted,
					// because they are read from it.
					aVersionList.AddDeletedModule(theVersion.fVersionAbbr, theVersion.fIntroWasShown);
					aVersionList.DeleteModuleFromList(theVersion);
				}
				i--;
			} while (i != 0);
		}
	}

	static boolean SelectDefaultVersion$VersionFound(TVersion theVersion, short language, boolean isKeyNumber) {
		boolean result;
		result = theVersion != null;
		if (result) {
			// For language 1 with key numbers, only fUseKeyNumber decides the match, and tags are
			// not required.
			if (language == 1) {
				if (isKeyNumber) {
					result = theVersion.fUseKeyNumber;
				}
				else {
					result = theVersion.fLanguage == language;
				}
			}
			else {
				// module languages 6, 7 and 8 match language 3; module language 1 matches language 2
				switch (theVersion.fLanguage - 6) {
				case 0:
					result = language == 3;
					break;
				case 1:
					result = language == 3;
					break;
				case 2:
					result = language == 3;
					break;
				default:
					if ((theVersion.fLanguage == 6) || (theVersion.fLanguage == 8)) {
						result = language == 3;
					}
					else {
						if (theVersion.fLanguage == 7) {
							result = language == 3;
						}
						else {
							if (theVersion.fLanguage == 1) {
								result = language == 2;
							}
							else {
								result = theVersion.fLanguage == language;
							}
						}
					}
					break;
				}
				// Every language other than 1 also needs a tagged version.
				if (result) {
					result = theVersion.fHasTags;
				}
			}
		}
		return result;
	}

	static TVersion SelectDefaultVersion$GetFirstLoadedVersion(TLoadedModulesList aVersionList, short language, boolean isKeyNumber) {
		TVersion theVersion = null;
		boolean versionFound;
		int i;
		i = 0;
		versionFound = false;
		while ((i < GetNumLoadedModules(aVersionList)) && (!versionFound)) {
			i++;
			TObject theModule = FindOpenModuleAtIndex(aVersionList, (short) i);
			// Modules that are not TVersion become null, which VersionFound rejects, so they are
			// skipped.
			theVersion = (!(theModule instanceof TVersion)) ? null : (TVersion) theModule;
			versionFound = SelectDefaultVersion$VersionFound(theVersion, language, isKeyNumber);
		}
		// Returns the first match in list order, or null when none matches.
		return (versionFound) ? theVersion : null;
	}

	public static void SelectDefaultVersion(TLoadedModulesList aVersionList, short language, boolean isKeyNumber,
			VarParameter<TVersion> theVersion) {
		theVersion.Value = SelectDefaultVersion$GetFirstLoadedVersion(aVersionList, language, isKeyNumber);
	}

	public static void UnloadVersionPtrs(TProtoVersion exceptVersion) {
		TObject theModule;
		TVersion theVersion;
		int i;
		i = (short) GetNumLoadedModules(gVersionList);
		for (int index2 = 1, last2 = (short) i; index2 <= last2; index2++) {
			i = index2;
			theModule = FindOpenModuleAtIndex(gVersionList, (short) i);
			theVersion = (!(theModule instanceof TVersion)) ? null : (TVersion) theModule;
			// Only versions with a loaded text list release their verse and sentence pointers.
			if ((theVersion != exceptVersion) && (theVersion.fTextList != null)) {
				theVersion.fTextList.UnloadVersePtrs();
				theVersion.fTextList.UnloadSntcPtrs();
			}
		}
	}

	public static void AppendValueToRefList(TProtoRefList aRefList, int newValue) {
		// Inserting at fNumRefs + 1 puts the value after the last ref.
		aRefList.InsertNewRefNumFromPos(newValue, aRefList.fNumRefs + 1);
	}

	static void AppendRefList(THelpsRefList fromRefList, THelpsRefList aRefList) {
		int i;
		// Appends aRefList onto fromRefList. Paragraph lists copy 64-bit values, and other lists
		// copy long ints.
		if (aRefList.fNumRefs > 0) {
			fromRefList.fNumRefs += aRefList.fNumRefs;
			if (fromRefList.fIsParagraphList) {
				for (int index2 = 1, last2 = aRefList.fNumRefs; index2 <= last2; index2++) {
					i = index2;
					fromRefList.fTheParagraphs.AddSInt64(aRefList.fTheParagraphs.SInt64AtIndex((int) i));
				}
			}
			else {
				for (int index3 = 1, last3 = aRefList.fNumRefs; index3 <= last3; index3++) {
					i = index3;
					fromRefList.fTheRefs.AddLongInt(aRefList.fTheRefs.LongIntAtIndex((int) i));
				}
			}
		}
	}

	public static void SubtractRefList(THelpsRefList fromRefList, THelpsRefList refList) {
		TLongIntArray theIndices;
		int iRef;
		int foundIndex;
		int j;
		theIndices = refList.fTheRefs;
		for (int index3 = 1, last3 = refList.fNumRefs; index3 <= last3; index3++) {
			iRef = index3;
			foundIndex = theIndices.LongIntAtIndex((int) iRef);
			// Walks backwards so a removal never shifts an entry that is still to be checked, and
			// every duplicate of the value is removed.
			for (int index4 = (int) fromRefList.fNumRefs; index4 >= 1; index4--) {
				j = index4;
				if (fromRefList.fTheRefs.LongIntAtIndex((int) j) == foundIndex) {
					// When the match is the last entry, only the count shrinks and the value is
					// left in storage past fNumRefs.
					if (j < fromRefList.fNumRefs) {
						fromRefList.fTheRefs.RemoveLongIntAtIndex((int) j);
					}
					fromRefList.fNumRefs--;
				}
			}
		}
	}

	public static void FillRefListFromRange(THelpsRefList refList, TToolsRange theToolsRange) {
		THelpsVersion fromVersion;
		int fModuloFactor;
		int iRange;
		int iArticle;
		ToolsRangeRec theRange;
		boolean hasError;
		if (refList.fFromVersion.fIsHelps) {
			fromVersion = (THelpsVersion) ((!(refList.fFromVersion instanceof THelpsVersion)) ? null : refList.fFromVersion);
			fModuloFactor = fromVersion.fModuloFactor;
		}
		else {
			fModuloFactor = 1;
		}
		hasError = false;
		iRange = 0;
		while ((iRange < theToolsRange.getfNumRanges()) && (!hasError)) {
			iRange++;
			theRange = theToolsRange.fTheRanges.get(iRange - 1);
			iArticle = theRange.firstArticle - 1;
			while ((iArticle < theRange.lastArticle) && (!hasError)) {
				// Each article adds its position scaled by the modulo factor, which is word 0 of
				// that article. For example, a factor of 1000 and articles 3..5 give 3000, 4000
				// and 5000.
				iArticle++;
				AppendValueToRefList(refList, iArticle * fModuloFactor);
			}
		}
		// The list now holds only the range's articles, so it no longer counts as containing all
		// refs.
		refList.fHasAllRefs = false;
		refList.fIsFilledFromRange = true;
	}

	/**
	 * Compacts inList in place, keeping only refs whose article (ref / fModuloFactor) lies in one
	 * of the ranges. Refs and ranges are walked in one pass, so both must be in ascending order.
	 */
	static void ClipToToolsRange(THelpsRefList inList, TToolsRange theToolsRange) {
		THelpsVersion fromVersion;
		boolean hasError;
		int fModuloFactor;
		int iRange;
		int iStart;
		int iPrevious;
		int iCount;
		ToolsRangeRec theRange;
		boolean isInRange;
		boolean isPastRange;
		boolean allDone;
		hasError = false;
		if (inList.fHasAllRefs) {
			FillRefListFromRange(inList, theToolsRange);
		}
		else {
			if (inList.fFromVersion.fIsHelps) {
				fromVersion = (THelpsVersion) ((!(inList.fFromVersion instanceof THelpsVersion)) ? null : inList.fFromVersion);
				fModuloFactor = fromVersion.fModuloFactor;
			}
			else {
				fModuloFactor = 1;
			}
			iPrevious = 0;
			iRange = 0;
			iStart = 1;
			allDone = theToolsRange.getfNumRanges() <= 0;
			while (!allDone) {
				iRange++;
				theRange = theToolsRange.fTheRanges.get(iRange - 1);
				do {
					// iStart is never reset between ranges, so refs skipped for an earlier range
					// are not tested against later ones.
					isInRange = (inList.fTheRefs.LongIntAtIndex((int) iStart) / fModuloFactor) >= theRange.firstArticle;
					if (!isInRange) {
						iStart++;
					}
				} while (!((isInRange) || (iStart > inList.fNumRefs)));
				if (isInRange) {
					isInRange = (inList.fTheRefs.LongIntAtIndex((int) iStart) / fModuloFactor) <= theRange.lastArticle;
				}
				if (isInRange) {
					int iStop = iStart;
					do {
						isPastRange = (inList.fTheRefs.LongIntAtIndex((int) iStop) / fModuloFactor) > theRange.lastArticle;
						if (!isPastRange) {
							iStop++;
						}
					} while (!((isPastRange) || (iStop > inList.fNumRefs)));
					allDone = iStop > inList.fNumRefs;
					iStop--;
					// Kept runs are moved down to follow the entries already kept. The first
					// argument of SetLongIntAtIndex is the value and the second is the target
					// index.
					if (iStart > (iPrevious + 1)) {
						for (int index3 = 0, last3 = (iStop - iStart); index3 <= last3; index3++) {
							iCount = index3;
							inList.fTheRefs.SetLongIntAtIndex(inList.fTheRefs.LongIntAtIndex((int) (iStart + iCount)),
									(int) ((iPrevious + 1) + iCount));
						}
					}
					// iPrevious counts the entries kept so far; the list is truncated to that
					// count after the loop.
					iPrevious += iStop - iStart + 1;
					iStart = iStop + 1;
				}
				if (!allDone) {
					allDone = iRange >= theToolsRange.getfNumRanges();
				}
			}
			if ((iPrevious < inList.fNumRefs) && (!hasError)) {
				inList.fNumRefs = iPrevious;
				inList.fTheRefs.ReduceNumLongIntsTo((int) inList.fNumRefs);
			}
		}
	}

	public static void ModifyFromField(THelpsRefList inList, short theFieldPos, boolean isNeg, int withinValue, int withinRangeLimit, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int fModuloFactor;
		int iRef;
		int wdPos;

		int iArticle;
		int lastArticle;
		int nWords;
		int theWdDiff;
		boolean isHit;
		THelpsVersion fromVersion;
		THelpsRefList resultList;
		fModuloFactor = 1;
		lastArticle = 0;
		nWords = 0;
		if (inList.fFromVersion instanceof THelpsVersion) {
			fromVersion = (!(inList.fFromVersion instanceof THelpsVersion)) ? null : (THelpsVersion) inList.fFromVersion;
		}
		else {
			fromVersion = null;
		}
		if (fromVersion.fIsHelps) {
			fModuloFactor = ((inList.fFromVersion instanceof THelpsVersion) ? (THelpsVersion) inList.fFromVersion : null).fModuloFactor;
			resultList = new THelpsRefList();
			resultList.ITHelpsRefList(fromVersion);
			iRef = 0;
			while ((iRef < inList.fNumRefs) && (!hasError.Value)) {
				iRef++;
				// A ref splits into an article and a word offset. For example, with a factor of
				// 10000, ref 30042 is article 3, word 42.
				wdPos = inList.fTheRefs.LongIntAtIndex((int) iRef);
				iArticle = wdPos / fModuloFactor;
				wdPos %= fModuloFactor;
				// Field 5 measures the distance from the start of the article; any other field
				// measures it from the article's end.
				if (theFieldPos == 5) {
					theWdDiff = wdPos;
				}
				else {
					// The word count is fetched only when the article changes, so refs grouped by
					// article share one lookup.
					if (iArticle != lastArticle) {
						lastArticle = iArticle;
						VarParameter<Integer> wordsParam = new VarParameter<Integer>(nWords);
						VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
						ModifyFromField$GetNumArticleWords(fromVersion, iArticle, wordsParam, errorParam);
						nWords = wordsParam.Value;
						hasError.Value = errorParam.Value;
					}
					theWdDiff = nWords - wdPos;
				}
				// With a positive limit, a hit needs withinValue <= diff <= limit; otherwise it
				// needs diff <= withinValue. isNeg inverts either test.
				if (withinRangeLimit > 0) {
					isHit = theWdDiff <= withinRangeLimit;
					if (isHit) {
						isHit = theWdDiff >= withinValue;
					}
				}
				else {
					isHit = theWdDiff <= withinValue;
				}
				if (isNeg) {
					isHit = !isHit;
				}
				if (isHit) {
					AppendValueToRefList(resultList, iArticle * fModuloFactor + wdPos);
				}
			}
			// inList is replaced only when no error occurred, but resultList is always freed.
			if (!hasError.Value) {
				inList.CopyRefList(resultList);
			}
			resultList.Free();
		}
	}

	static void ModifyFromField$GetNumArticleWords(THelpsVersion fromVersion, int theArticle, @ValueTypeParameter VarParameter<Integer> numWords, @ValueTypeParameter VarParameter<Boolean> hasError) {
		THelpsDisplayList displayList;
		int iParagraph;
		int startParagraph;
		int stopParagraph;
		int numParagraphWds;
		numParagraphWds = 0;
		displayList = fromVersion.fTheDisplay;
		startParagraph = fromVersion.fParagraphPtrs.LongIntAtIndex((int) theArticle);
		// The last article ends at the display's final paragraph, and every other article ends
		// just before the next article's first paragraph.
		if (theArticle >= fromVersion.fNumArticles) {
			stopParagraph = ((int) fromVersion.fTheDisplay.fNVerses);
		}
		else {
			stopParagraph = fromVersion.fParagraphPtrs.LongIntAtIndex((int) (theArticle + 1)) - 1;
		}
		// The count starts at 1, so the result is one more than the sum of the paragraph word
		// counts.
		numWords.Value = 1;
		for (int index2 = startParagraph, last2 = stopParagraph; index2 <= last2; index2++) {
			iParagraph = index2;
			VarParameter<Integer> wordsParam = new VarParameter<Integer>(numParagraphWds);
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
			// GetNumWords takes a 0-based paragraph index. An error does not stop the loop.
			displayList.GetNumWords((int) (iParagraph - 1), wordsParam, errorParam);
			numParagraphWds = wordsParam.Value;
			hasError.Value = errorParam.Value;
			numWords.Value += numParagraphWds;
		}
	}

	public static void GetNotesFromProtoNotes(TProtoUserNotes protoNotes, VarParameter<TUserNotes> oldNotes, VarParameter<TNewUserNotes> newNotes) {
		oldNotes.Value = null;
		newNotes.Value = null;
		if ((protoNotes != null)) {
			// The output is chosen by the format flag, not by the runtime type. If the two
			// disagree, both outputs stay null.
			if (protoNotes.fIsNewNotesFormat) {
				newNotes.Value = (protoNotes instanceof TNewUserNotes) ? ((TNewUserNotes) protoNotes) : null;
			}
			else {
				oldNotes.Value = (protoNotes instanceof TUserNotes) ? ((TUserNotes) protoNotes) : null;
			}
		}
	}

	public static void AddNotesHyperStylesToSingleVerse(byte hitStyle, int iParagraph, OTColor hitColor, TProtoUserNotes protoNotes, short theCorpus, TProtoVersion refVersion, TSingleVerse aSingleVerse) {
		TUserNotes notes;
		TNewUserNotes newNotes;
		TUserDisplayList displayList;
		int nChars;
		int nStyles;
		int nHyper;
		int iHyper;
		int hStartChar;
		int hStopChar;
		OTColor theColor;
		boolean hasError;
		AcArrayList<HyperInfoRec> hyperInfo;
		AcArrayList<NewNoteHyperRec> newhyperInfo;
		
		notes = null;
		newNotes = null;
		nChars = 0;
		nStyles = 0;
		// With no notes, nothing gets styled.
		hasError = (protoNotes == null);
		nHyper = 0;
		hyperInfo = null;
		newhyperInfo = null;
		VarParameter<TUserNotes> notesParam = new VarParameter<TUserNotes>(notes);
		VarParameter<TNewUserNotes> newNotesParam = new VarParameter<TNewUserNotes>(newNotes);
		GetNotesFromProtoNotes(protoNotes, notesParam, newNotesParam);
		notes = notesParam.Value;
		newNotes = newNotesParam.Value;
		if (notes != null) {
			hyperInfo = new AcArrayList<HyperInfoRec>();
		}
		else {
			newhyperInfo = new AcArrayList<NewNoteHyperRec>();
		}
		if (!hasError) {
			if (notes != null) {
				displayList = notes.fTheDisplay;
				VarParameter<Integer> hyperParam = new VarParameter<Integer>(nHyper);
				VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError);
				displayList.GetHyperInfo(hyperInfo, iParagraph, hyperParam, errorParam);
				nHyper = hyperParam.Value;
				hasError = errorParam.Value;
			}
			else {
				VarParameter<Integer> charsParam = new VarParameter<Integer>(nChars);
				VarParameter<Integer> stylesParam = new VarParameter<Integer>(nStyles);
				VarParameter<Integer> hyperParam = new VarParameter<Integer>(nHyper);
				VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError);
				GetNewNotesInfoForCorpus(iParagraph, theCorpus, newNotes, charsParam, stylesParam,
						hyperParam, null, null, newhyperInfo, errorParam);
				nChars = charsParam.Value;
				nStyles = stylesParam.Value;
				nHyper = hyperParam.Value;
				hasError = errorParam.Value;
				if (!hasError) {
					VarParameter<Integer> prependCharsParam = new VarParameter<Integer>(nChars);
					VarParameter<Integer> prependStylesParam = new VarParameter<Integer>(nStyles);
					VarParameter<Integer> prependHyperParam = new VarParameter<Integer>(nHyper);
					VarParameter<NotesDisplayRec> displayParam = new VarParameter<NotesDisplayRec>(protoNotes.fNotesDefaultDisplay);
					VarParameter<Boolean> prependErrorParam = new VarParameter<Boolean>(hasError);
					// Only the hyperlink count is taken back from the prepend call, so it includes
					// the hyperlink added for the reference.
					PrependUserNotesReference(iParagraph - 32767, refVersion, prependCharsParam, prependStylesParam,
							prependHyperParam, null, null, newhyperInfo, displayParam,
							prependErrorParam);
					nHyper = prependHyperParam.Value;
					protoNotes.fNotesDefaultDisplay = displayParam.Value;
					hasError = prependErrorParam.Value;
				}
			}
		}
		if (!hasError) {
			for (int index2 = 1, last2 = nHyper; index2 <= last2; index2++) {
				iHyper = index2;
				if (hyperInfo != null) {
					hStartChar = hyperInfo.get(iHyper - 1).hStartChar;
					hStopChar = hyperInfo.get(iHyper - 1).hStopChar;
				}
				else {
					hStartChar = newhyperInfo.get(iHyper - 1).startChar;
					hStopChar = newhyperInfo.get(iHyper - 1).stopChar;
				}
				VarParameter<Boolean> styleErrorParam = new VarParameter<Boolean>(hasError);
				aSingleVerse.AddAStyle(hStartChar, hStopChar, (byte) lanroRo.__Global.GetStyleParameter(0), true,
						styleErrorParam);
				// The second style call starts with the first call's error state.
				VarParameter<Boolean> hitErrorParam = new VarParameter<Boolean>(styleErrorParam.Value);
				aSingleVerse.AddAStyle(hStartChar, hStopChar, (byte) hitStyle, true, hitErrorParam);
				hasError = hitErrorParam.Value;
				if (!hasError) {
					// Each hyperlink gets its own copy of the colour.
					theColor = (hitColor != null) ? ((OTColor) hitColor.clone()) : hitColor;
					VarParameter<Boolean> colorErrorParam = new VarParameter<Boolean>(hasError);
					aSingleVerse.AddColor(hStartChar, hStopChar, theColor, colorErrorParam);
					hasError = colorErrorParam.Value;
				}
			}
		}
		// The temporary hyperlink lists are emptied on every path, including the error paths.
		if (hyperInfo != null) {
			hyperInfo.clear();
		}
		if (newhyperInfo != null) {
			newhyperInfo.clear();
		}
	}

	public static boolean IsUnicodeNotes(TProtoUserNotes theNotes) {
		boolean result;
		// Null notes count as not Unicode.
		result = theNotes != null;
		if (result) {
			result = theNotes.fIsNewNotesFormat;
		}
		return result;
	}

	public static boolean IsNewUserNotesFile(TFile aDocFile) {
		String fName;
		short thePos;
		String theSuffix;
		theSuffix = "";
		fName = zalviVan.__Global.GetFileNameWithExt(aDocFile);
		thePos = caltaNex.__Global.ReversePos(".", fName);
		// Without a dot the suffix stays empty and the file is not new-format notes. The position
		// is 1-based, so copying from thePos + 1 skips the dot.
		if (thePos > 0) {
			theSuffix = zenroVio.__Global.COPY(fName, (thePos + 1), fName.length());
		}
		return Remobjects.Elements.System.__Global.op_Equality(theSuffix, "amynotes");
	}

	public static void SetEndianFromNewUserNotes(int endianFlag, TFile aDocFile) {
		switch (endianFlag) {
		case 1:
			zalviVan.__Global.SetDoEndianSwap(aDocFile, false);
			break;
		case 0:
			// Flag 0 swaps only on a little-endian host.
			zalviVan.__Global.SetDoEndianSwap(aDocFile, !p001Global.__Global.gIsBigEndian);
			break;
		default:
			// 16777216 is 1 shifted left 24 bits, and that value turns swapping on. Any other flag
			// value leaves the file's swap setting unchanged.
			if (endianFlag == 16777216) {
				zalviVan.__Global.SetDoEndianSwap(aDocFile, true);
			}
			break;
		}
	}

	public static TLoadedModulesList gVersionList;
}
