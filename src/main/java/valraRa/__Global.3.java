package valraRa;

import ObjIntf.TObject;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import lanroRo.TStrArray;

import zalviVan.TFile;

import p100Text.ClickInfo;
import p100Text.TMultiText;
import p100Text.TText;
import p100Text.TUserTextGrp;
import jalviVik.THelpsVersion;

import zalraRel.TColorHilite;
import zalraRel.THiliteToolInfoRec;
import zalraRel.THiliteVerseInfoRec;

public class __Global {

	/**
	 * Brings the stored paragraph numbers of tool iTool in line with the article-relative
	 * positions of its hilites. It then removes entry numTool from the tools still to update, and
	 * saves settings only if a value changed.
	 */
	public static void UpdateHiliteToolParagraphs (TColorHilite theHilite, THelpsVersion theHelpsVersion, int iTool, int numTool) {
		THiliteToolInfoRec toolInfo = null;
		int iHilite;
		int first;
		int last;
		int paragraphNum;
		boolean needToSave;
		boolean noError;
		
		noError = theHilite != null;
		if (noError) {
			toolInfo = theHilite.fToolInfo.GetObject(iTool);
			noError = toolInfo.fToolPtrs != null && toolInfo.fParagraphs != null;
		}
		if (noError) {
			noError = toolInfo.fToolHiliteInfo != null;
		}
		
		needToSave = false;
		if (noError) {
			first = 1;
			last = toolInfo.fHiliteInfo.numPointers;
			for (int index = first; index <= last; index += 1) {
				int startHilite = toolInfo.fToolPtrs.LongIntAtIndex(index);
				int endHilite;
				// Each pointer starts a group of hilites that runs to one before the next pointer,
				// and the last group runs to numHilite. Pointers 1, 4 and 9 with 12 hilites give
				// groups 1-3, 4-8 and 9-12.
				if (index >= last) {
					endHilite = toolInfo.fHiliteInfo.numHilite;
				}
				else {
					endHilite = toolInfo.fToolPtrs.LongIntAtIndex(index+1) - 1;
				}
				// This is read once per pointer group, so every hilite in the group is checked
				// against the number stored before any update made in this loop.
				paragraphNum = toolInfo.fParagraphs.LongIntAtIndex(index);
				for (iHilite = startHilite; iHilite <= endHilite; iHilite += 1) {
					if ((iHilite > 0) && (iHilite <= toolInfo.fHiliteInfo.numHilite)) {
						toolInfo.fToolHiliteInfo.ArticleNumAtIndex(iHilite);
						toolInfo.fToolHiliteInfo.ArticleNumAtIndex(iHilite);
						int articleNum = toolInfo.fToolHiliteInfo.ArticleNumAtIndex(iHilite);
						if (articleNum == 0) {
							/* no article stored: work out the relative paragraph from the absolute one */
							int absParagraphNum = toolInfo.fToolHiliteInfo.AbsParagraphNumAtIndex(iHilite);
							articleNum = theHelpsVersion.ArticleFromParagraph(absParagraphNum);
							// The relative paragraph counts from the article's first paragraph.
							// Absolute 1050 in an article whose pointer is 1000 gives 50.
							int nRelParagraph = absParagraphNum - theHelpsVersion.fParagraphPtrs.LongIntAtIndex(articleNum);
							toolInfo.fToolHiliteInfo.SetNRelParagraphAtIndex(nRelParagraph, iHilite);
							needToSave = true;
						}
						else if (zalraRel.__Global.IsGoodHiliteNumber(articleNum)) {
							int nRelParagraph = toolInfo.fToolHiliteInfo.NRelParagraphAtIndex(iHilite);
							// The absolute paragraph is rebuilt from article and relative
							// paragraph. If the article's start has moved, this differs from the
							// stored number, and the stored one is replaced.
							int testParagraphNum = theHelpsVersion.fParagraphPtrs.LongIntAtIndex(articleNum) + nRelParagraph;
							if (testParagraphNum != paragraphNum) {
								toolInfo.fParagraphs.SetLongIntAtIndex(testParagraphNum, index);
								needToSave = true;
							}
						}
					}
				}
			}
		}
		
		if (noError) {
			// The tool leaves the update list only when the checks above passed, so a failing tool
			// stays queued. The count is re-read because the list just shrank.
			theHilite.fHiliteToolsToUpdate.RemoveStringAtIndex(numTool);
			theHilite.fNumHiliteToolsToUpdate = theHilite.fHiliteToolsToUpdate.NumStrings();
		}
		
		// we only need to save the Tools Settings if there has been a real change
		// and no error occurred.
		if (needToSave && noError) {
			VarParameter<Boolean> wasError = new VarParameter<>(false);
			zalraRel.__Global.SaveColorHiliteSettings(theHilite, wasError);
		}
	}
	
	/**
	 * Copies the highlights file into a backups folder beside the highlights folder, creating the
	 * folder if needed. TFile handles made here are freed on every path. highlightsFile belongs to
	 * inHilite and is not freed.
	 */
	public static void BackupHighlightFile (TColorHilite inHilite) {
		short theErr = 0;
		String theBackupFileName = null;
		String newUserFileName = null;
		TFile backupsFile = null;
		TFile highlightsFile = inHilite.fTheFile;
		TFile theParentFolder = null;
		TFile backupsFolder = null;
		boolean hasError = false;
		
		VarParameter<TFile> theParentFolderRef = new VarParameter<>(theParentFolder);
		VarParameter<Boolean> hasErrorRef = new VarParameter<>(hasError);
		zalviVan.__Global.GetParentFolder(p030Settings.__Global.gHighlightsFolder, theParentFolderRef, hasErrorRef);
		theParentFolder = theParentFolderRef.Value;
		hasError = hasErrorRef.Value;
		if (!hasError) {
			// does the backups folder exist? If not create it.
	        theBackupFileName = lanroRo.__Global.GetResourceString ((short) p001Global.__Global.gPreferencesFileNamesID, (short) 41);
			VarParameter<Short> theErrRef = new VarParameter<>(theErr);
			VarParameter<TFile> backupsFolderRef = new VarParameter<>(backupsFolder);
			boolean folderOK = zalviVan.__Global.CreateFileFolderInFolderOK (theBackupFileName, theBackupFileName, theParentFolder, theErrRef, backupsFolderRef);
			theErr = theErrRef.Value;
			backupsFolder = backupsFolderRef.Value;
	        if (folderOK) {
	            theBackupFileName = zalviVan.__Global.GetFileNameWithExt (highlightsFile);
				theErrRef = new VarParameter<>(theErr);
				VarParameter<TFile> backupsFileRef = new VarParameter<>(backupsFile);
				// The temp file and unique-name steps run only when this succeeds with no error
				// code.
				boolean hasBackup = zalviVan.__Global.CreateFileInFolderOK (theBackupFileName, backupsFolder, theErrRef, backupsFileRef);
				theErr = theErrRef.Value;
				backupsFile = backupsFileRef.Value;
	            if (hasBackup && (theErr == 0)) {
					TFile tempFile = null;
					theErrRef = new VarParameter<>(theErr);
					VarParameter<TFile> tempFileRef = new VarParameter<>(tempFile);
					boolean hasTemp = zalviVan.__Global.CreateFileInFolderOK (theBackupFileName, backupsFolder, theErrRef, tempFileRef);
					tempFile = tempFileRef.Value;
                    if (hasTemp) {
						tempFileRef = new VarParameter<>(tempFile);
						VarParameter<String> newUserFileNameRef = new VarParameter<>(newUserFileName);
                        theErr = zalviVan.__Global.GetUniqueFileInDestFolder(theBackupFileName, backupsFolder, tempFileRef, newUserFileNameRef);
						tempFile = tempFileRef.Value;
						newUserFileName = newUserFileNameRef.Value;
						// The existing backup is renamed to newUserFileName only when
						// GetUniqueFileInDestFolder returns a nonzero code.
						if (theErr != 0) {
                            zalviVan.__Global.RenameFileOK (backupsFile, newUserFileName);
                        }
                    }
                    if (tempFile != null) {
						{tempFile.Free(); tempFile = null;}
					}
				}
				// The copy runs whenever the folder exists, even if the steps above failed.
				zalviVan.__Global.RecursiveCopyTFileOK (highlightsFile, backupsFolder);
                if (backupsFile != null) {
					{backupsFile.Free(); backupsFile = null;}
				}
			}
		}
		if (theParentFolder != null) {
			{theParentFolder.Free(); theParentFolder = null;}
		}
		if (backupsFolder != null) {
			{backupsFolder.Free(); backupsFolder = null;}
		}		
	}
	
	public static void TransferHighlights (TColorHilite inHilite, String oldModule, String newModule, TStrArray diffInfo, boolean isText) {
		int iCorpus;
		int iTool;
		boolean found;
		boolean existingFound;
		boolean needToSave;
		boolean hasError;
		
		/* state shared with the nested ApplyToolDiffInfo routine */
		__Global$1 locals = new __Global$1();
		locals.newModule = newModule;
		needToSave = false;
		hasError = false;
		if (isText) {
			// text highlights
			iCorpus = 0;
			found = false;
			
			// Indices are 1-based and incremented before use. The search stops at the first corpus
			// holding a text named oldModule, and iText is left on that text.
			while ((!(iCorpus >= inHilite.NumCorpus())) && !found) {
				iCorpus += 1;
				THiliteVerseInfoRec aCorpus = inHilite.fCorpusInfo.GetObject(iCorpus);
				int iText = 0;
				while ((!(iText >= aCorpus.fHiliteInfo.numTexts)) && !found) {
					iText += 1;
					found = lanroRo.__Global.EqualStrings(aCorpus.fTheTexts.StringAtIndex(iText), oldModule);
				}

				if (found) {
					int iDestModule = 0; /* see if a Hilite for this module already exists */
					existingFound = false;
					while ((!(iDestModule >= aCorpus.fHiliteInfo.numTexts)) && !existingFound) {
						iDestModule += 1;
						existingFound = lanroRo.__Global.EqualStrings(aCorpus.fTheTexts.StringAtIndex(iDestModule), newModule);
					}
					if (existingFound) {
						TransferHighlights$MergeTextHighlights(aCorpus, iText, iDestModule);
					}
					else { /* no destination hilite needs to be merged */
						aCorpus.fTheTexts.SetStringAtIndex(newModule, iText);
					}
					needToSave = true;
				}
			}
		}
		else {
			// tool highlights
			iTool = 0;
			found = false;
			while ((!(iTool >= inHilite.NumTools())) && !found) {
				THiliteToolInfoRec toolInfo;
				
				iTool += 1;
				found = lanroRo.__Global.EqualStrings(inHilite.fToolInfo.GetObject(iTool).fHiliteInfo.toolName, oldModule);
				if (found) {
					int iDestModule;
					
					toolInfo = inHilite.fToolInfo.GetObject(iTool);
					// Diff info is applied while the tool still carries oldModule's name.
					locals.TransferHighlights$ApplyToolDiffInfo(diffInfo, toolInfo);
					
					/* rename the tool to the new module */
					toolInfo.fHiliteInfo.toolName = locals.newModule;
					iDestModule = 0; /* see if another Hilite for this module already exists */
					existingFound = false;
					while ((!(iDestModule >= inHilite.NumTools())) && !existingFound) {
						iDestModule += 1;
						// iTool is skipped so the renamed tool does not match itself.
						existingFound = (iDestModule != iTool) && lanroRo.__Global.EqualStrings(inHilite.fToolInfo.GetObject(iDestModule).fHiliteInfo.toolName, locals.newModule);
						if (existingFound) {
							/* merge into the existing tool hilite */
							TransferHighlights$MergeToolHighlights(inHilite, toolInfo, iTool, iDestModule);
						}
					}
					needToSave = true;
				}
			}
		}
		if (needToSave) {
			// The backup runs before SaveColorHiliteSettings, so it is taken from the highlights
			// file before this transfer is written.
			BackupHighlightFile (inHilite);
			VarParameter<Boolean> wasError = new VarParameter<>(hasError);
			zalraRel.__Global.SaveColorHiliteSettings(inHilite, wasError);
			torreVo.__Global.gTheProtoProgram.InvalHilitePanes (0, null);
		}
	}
	
	/**
	 * Reads "12-15" as 12 and 15, and "7" as 7 and 7. A leading marker is dropped, so "-3" gives 3
	 * and 3. '-' is looked for before the other two markers.
	 */
	static void TransferHighlights$GetRangeFromString (String inString, @ValueTypeParameter VarParameter<Integer> start, @ValueTypeParameter VarParameter<Integer> stop) {
		short rangeMarker;
		String subString;
		
		/* a leading range marker is dropped */
		char c = lanroRo.__Global.StrChar(inString, 1);
		if ((c == '-') || (c == '\u00d0') || (c == '\u00d1')) {
            VarParameter<String> inStringRef = new VarParameter<>(inString);
			zenroVio.__Global.DELETE(inStringRef, 1, 1);
			inString = inStringRef.Value;
        }
		rangeMarker = (short) zenroVio.__Global.POS ('-', inString);
		if (rangeMarker == 0) {
			rangeMarker = (short) zenroVio.__Global.POS ('\u00d0', inString);
        }
		if (rangeMarker == 0) {
			rangeMarker = (short) zenroVio.__Global.POS ('\u00d1', inString);
        }
		if (rangeMarker > 0) {
			// Text before the marker is the start and text after it the stop. Positions are
			// 1-based, and POS gives 0 when the character is absent.
			subString = zenroVio.__Global.COPY (inString, 1, rangeMarker - 1);
			VarParameter<String> inStringRef = new VarParameter<>(inString);
			zenroVio.__Global.DELETE (inStringRef, 1, rangeMarker);
			inString = inStringRef.Value;
			VarParameter<Integer> startRef = new VarParameter<>(start.Value);
			lanroRo.__Global.OTStringToNum (subString, startRef);
			start.Value = startRef.Value;
			VarParameter<Integer> stopRef = new VarParameter<>(stop.Value);
			lanroRo.__Global.OTStringToNum (inString, stopRef);
			stop.Value = stopRef.Value;
		}
		else {
			VarParameter<Integer> startRef = new VarParameter<>(start.Value);
			lanroRo.__Global.OTStringToNum (inString, startRef);
			start.Value = startRef.Value;
			stop.Value = start.Value;
		}
	}
	
	static void TransferHighlights$MergeTextHighlights (THiliteVerseInfoRec inCorpus, int fromTextNum, int toTextNum) {
		int nHilite;
		int numHilite;
		int n;
		
		inCorpus.fTheTexts.RemoveStringAtIndex(fromTextNum);
		inCorpus.fHiliteInfo.numTexts -= 1;
		numHilite = inCorpus.fHiliteInfo.numHilite;
		
		/* point the hilites at the destination text and close the gap left by the removed one */
		for (nHilite = 1; nHilite <= numHilite; nHilite += 1) {
			boolean changed = false;
			
			n = inCorpus.fVerseHiliteInfo.TextIndexAtIndex(nHilite);
			if (n == fromTextNum) {
				n = (short) toTextNum;
				changed = true;
			}
			// This test also sees an index just set to toTextNum, so a destination above
			// fromTextNum drops by one along with every text past the removed one. With
			// fromTextNum 2 and toTextNum 5, a hilite on text 2 ends on 4 and one on text 3 ends
			// on 2. With toTextNum 1 it stays 1.
			if (n >= fromTextNum) {
				n -= 1;
				changed = true;
			}
			
			if (changed) {
				inCorpus.fVerseHiliteInfo.SetTextIndexAtIndex((short)n, nHilite);
			}
		}
	}
	
	/**
	 * Moves every hilite of sourceHilites into tool toToolNum, then frees and removes tool
	 * fromToolNum, so later tools move down by one. If the module cannot be selected, nothing is
	 * merged and the source stays.
	 */
	static void TransferHighlights$MergeToolHighlights (TColorHilite inHilite, THiliteToolInfoRec sourceHilites, int fromToolNum, int toToolNum) {
		int atPos = 0;
		int absParagraphNum = 0;
		int startChar = 0;
		int stopChar = 0;
		int absStyleNum = 0;
		int articleNum = 0;
		int nRelParagraph = 0;
		TObject theHelpsVersionObj = null;
		THelpsVersion theHelpsVersion;
		boolean hasError = false;
		THiliteToolInfoRec destHilites;
		
		destHilites = inHilite.fToolInfo.GetObject(toToolNum);
		VarParameter<TObject> theHelpsVersionRef = new VarParameter<>(theHelpsVersionObj);
		VarParameter<Boolean> hasErrorRef = new VarParameter<>(hasError);
		caldeLin.__Global.SelectModule((short) 2, destHilites.fHiliteInfo.toolName, false, theHelpsVersionRef, hasErrorRef, false);
		theHelpsVersionObj = theHelpsVersionRef.Value;
		hasError = hasErrorRef.Value;
		theHelpsVersion = (theHelpsVersionObj instanceof THelpsVersion) ? (THelpsVersion) theHelpsVersionObj : null;
		if (!hasError) {
			/* move each hilite of the source tool into the destination tool, then drop the source */
			int numPointers = sourceHilites.fHiliteInfo.numPointers;
			// Pointer groups are bounded as in UpdateHiliteToolParagraphs: each runs from its
			// pointer to one before the next, and the last runs to numHilite.
			for (int iPtr = 1; iPtr <= numPointers; iPtr += 1) {
				int paragraphNum = sourceHilites.fParagraphs.LongIntAtIndex(iPtr);
				VarParameter<Integer> atPosRef = new VarParameter<>(atPos);
				boolean isModify = ToolHiliteParagraphFound(paragraphNum, destHilites, atPosRef);
				atPos = atPosRef.Value;
				int startPtr = sourceHilites.fToolPtrs.LongIntAtIndex(iPtr);
				int endPtr;
				if (iPtr < numPointers) {
					endPtr = sourceHilites.fToolPtrs.LongIntAtIndex(iPtr+1) - 1;
				}
				else {
					endPtr = sourceHilites.fHiliteInfo.numHilite;
				}
				for (int iHilite = startPtr; iHilite <= endPtr; iHilite += 1) {
					VarParameter<Integer> absParagraphNumRef = new VarParameter<>(absParagraphNum);
					VarParameter<Integer> startCharRef = new VarParameter<>(startChar);
					VarParameter<Integer> stopCharRef = new VarParameter<>(stopChar);
					VarParameter<Integer> absStyleNumRef = new VarParameter<>(absStyleNum);
					VarParameter<Integer> articleNumRef = new VarParameter<>(articleNum);
					VarParameter<Integer> nRelParagraphRef = new VarParameter<>(nRelParagraph);
					sourceHilites.fToolHiliteInfo.GetHiliteAtIndex(iHilite, absParagraphNumRef, startCharRef, stopCharRef, absStyleNumRef, articleNumRef, nRelParagraphRef);
					absParagraphNum = absParagraphNumRef.Value;
					startChar = startCharRef.Value;
					stopChar = stopCharRef.Value;
					absStyleNum = absStyleNumRef.Value;
					articleNum = articleNumRef.Value;
					nRelParagraph = nRelParagraphRef.Value;
					if (isModify) {
						ModifyToolHiliteInfo(destHilites, theHelpsVersion, absStyleNum, atPos, paragraphNum, startChar, stopChar, 0, 0, 0, true, false);
					}
					else {
						// The first hilite of a paragraph not yet in the destination adds it. The
						// rest of the group then modify that entry at atPos.
						AddToolHiliteInfo(destHilites, theHelpsVersion, absStyleNum, atPos, paragraphNum, startChar, stopChar, 0, 0, 0, false);
						isModify = true;
					}
				}
			}
			inHilite.fToolInfo.GetObject(fromToolNum).Free();
			inHilite.fToolInfo.RemoveObjectAtIndex(fromToolNum);
		}
	}
	
	/**
	 * Selections spanning 1000 or more indices are refused: start 10 and end 1010 give 1000 and
	 * fail. With a style number above 0, a selection inside one index must cover at least one
	 * character.
	 */
	public static void GetToolHiliteTextLimits (short theStyleNum, TUserTextGrp inText, @ValueTypeParameter VarParameter<Integer> startIndex, @ValueTypeParameter VarParameter<Integer> endIndex, @ValueTypeParameter VarParameter<Integer> startChar, @ValueTypeParameter VarParameter<Integer> endChar, @ValueTypeParameter VarParameter<Boolean> isOK) {
		String sNum = null;
		
		ClickInfo fClick = inText.fClick;
		startIndex.Value = fClick.fStartIndex.nIndex;
		startChar.Value = fClick.fStartIndex.nChar;
		endIndex.Value = fClick.fEndIndex.nIndex;
		endChar.Value = fClick.fEndIndex.nChar;
		isOK.Value = (endIndex.Value - startIndex.Value) < 1000;
		
		if (!isOK.Value) {
            VarParameter<String> sNumRef = new VarParameter<>(sNum);
			lanroRo.__Global.OTNumToString (1000, sNumRef);
			sNum = sNumRef.Value;
			p060Access.__Global.ShowError ((short) 7003, (short) 48, sNum);
        }
		if (isOK.Value && (theStyleNum > 0)) {
			// Compare with intValue(), since == on two Integer objects compares references rather
			// than values.
			if (endIndex.Value.intValue() == startIndex.Value.intValue()) {
				isOK.Value = endChar.Value > startChar.Value;
				if (!isOK.Value)
                    p060Access.__Global.ShowError ((short) 7003, (short) 51, sNum);
			}
        }
	}
        
	/**
	 * Only selections longer than 8 characters are touched. If the word at the selection start
	 * ends before the selection end, the selection is cut to that word.
	 */
	static void FixLongIconSelection (TUserTextGrp inText, @ValueTypeParameter VarParameter<Integer> startChar, @ValueTypeParameter VarParameter<Integer> endChar) {
		int firstChar;
		int lastChar;
		TText aHText;
		int nIndex;
		int offset;
		int charPos;
		ClickInfo fClick;
		
		firstChar = 0;
		lastChar = 0;
		if ((endChar.Value - startChar.Value) > 8) {
			fClick = inText.fClick;
			// Click text and HText numbers are 1-based, while the list and the array are 0-based.
			TMultiText aMultiText = inText.fTheTexts.get(fClick.fClickTextNum-1);
			aHText = aMultiText.fTheHText[inText.fClick.fClickHNum-1];
			// GetLocalWord works in positions within the HText, so the characters are shifted by
			// the index's offset and shifted back afterwards. With offset 200, startChar 5,
			// endChar 20 and a word at 203..210, the selection becomes 3..10.
			nIndex = inText.fClick.fStartIndex.nIndex - aMultiText.fIndexBegin + 1;
			offset = aMultiText.fIndexInfo.NCharAtIndex(nIndex);
			charPos = startChar.Value + offset;
            VarParameter<Integer> firstCharRef = new VarParameter<>(firstChar);
			VarParameter<Integer> lastCharRef = new VarParameter<>(lastChar);
            aHText.GetLocalWord(charPos, firstCharRef, lastCharRef, false);
			firstChar = firstCharRef.Value;
			lastChar = lastCharRef.Value;
			/* if the word at the start ends before the selection does, keep just that word */
			if ((lastChar - offset) < (endChar.Value)) {
				startChar.Value = firstChar - offset;
				endChar.Value = lastChar - offset;
			}
        }
	}
}
