package jalviVik;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.RGBColor;
import zenroVio.TCharArray;

import zalviVan.TFile;
import p030Settings.NotesDisplayRec;
import p030Settings.VerseDisplayRec;

import evvoVio.TProtoVersion;

import p205Version.HelpStyle;
import p205Version.TAbsRefList;
import p205Version.THelpStyleArray;
import p205Version.TRefListInfoRec;
import p205Version.TVersion;

import galveFen.SettingsManager;

public class __Global
{
	public static void PrependUserNotesReference(int absVsNum, TProtoVersion refVersion, @ValueTypeParameter VarParameter<Integer> nChars, @ValueTypeParameter VarParameter<Integer> nStyles, @ValueTypeParameter VarParameter<Integer> nHyper, TCharArray theCharsH, AcArrayList<NewNoteStyleRec> styleInfoH, AcArrayList<NewNoteHyperRec> hyperInfoH, VarParameter<NotesDisplayRec> notesDisplay, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		short refLength = 0;
		VerseDisplayRec displayInfo = null;
		String sRef = "";
		
		// Help versions produce no reference, so sRef stays empty and nothing is prepended.
		if (!refVersion.fIsHelps)
		{
			VarParameter<VerseDisplayRec> displayParam = new VarParameter<>(displayInfo);
			p030Settings.__Global.GetVerseDisplayRecFromNotesDisplayRec(notesDisplay.Value, displayParam);
			displayInfo = displayParam.Value;
		
			displayInfo.fRefDisplay = (short) 1;
			TVersion version = refVersion instanceof TVersion ? (TVersion) refVersion : null;
			VarParameter<Short> refLengthParam = new VarParameter<>(refLength);
			VarParameter<String> refParam = new VarParameter<>(sRef);
			version.GetVerseReference((short)absVsNum, true, false, new VarParameter<>(displayInfo), refLengthParam, refParam);
			refLength = refLengthParam.Value;
			sRef = refParam.Value;
		}

		// An empty reference leaves the text, styles and hyperlinks unchanged.
		if (!Remobjects.Elements.System.__Global.op_Equality(sRef, ""))
		{
			__Global.PrependUserNotesReference$InsertVerseRef(refLength, sRef, nChars, nStyles, nHyper, new VarParameter<>(theCharsH), new VarParameter<>(styleInfoH), new VarParameter<>(hyperInfoH), notesDisplay, hasError);
		}
	}
	static void PrependUserNotesReference$InsertVerseRef(short refLen, String sRef, @ValueTypeParameter VarParameter<Integer> nChars, @ValueTypeParameter VarParameter<Integer> nStyles, @ValueTypeParameter VarParameter<Integer> nHyper, VarParameter<TCharArray> theCharsH, VarParameter<AcArrayList<NewNoteStyleRec>> styleInfoH, VarParameter<AcArrayList<NewNoteHyperRec>> hyperInfoH, VarParameter<NotesDisplayRec> notesDisplay, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		NewNoteStyleRec myStyleRec = null;
		NewNoteHyperRec myHyperRec = null;
		int iRec = 0;
		
		OTColor aColor = new OTColor();
		
		hasError.Value = false;
		
		short insertLen = (short) sRef.length();
		int saveNChar = nChars.Value;
		
		// nChars grows before the insert, but the insert index comes from the count saved before
		// the change.
		nChars.Value = nChars.Value + insertLen;
		if (theCharsH.Value != null)
		{
			theCharsH.Value.InsertStringAtIndex(sRef, saveNChar - 1, false);
		}
		
		if (styleInfoH.Value != null && !hasError.Value)
		{
			nStyles.Value = nStyles.Value + 1; //move all the styles up
			myStyleRec = new NewNoteStyleRec();
			NotesDisplayRec originalDisplay = notesDisplay.Value;
			zenroVio.__Global.ArrayCopy(originalDisplay.fRefFontName, myStyleRec.fontName);
			VarParameter<Short> sizeParam = new VarParameter<>(myStyleRec.fontSize);
			caltaNex.__Global.FontRefToFontSize((short)originalDisplay.fRefFontSize, sizeParam);
			myStyleRec.fontSize = sizeParam.Value;
			myStyleRec.fontFace = (short)originalDisplay.fRefStyle;
			//get fRefColor enum and convert to a color record
			if (originalDisplay.fRefColor == 21) //custom color
			{
				RGBColor customColor = originalDisplay.fCustomRefColor;
				// The colour is cloned so the style record does not share the colour object held
				// in the notes display settings.
				myStyleRec.color = customColor != null ? (RGBColor) customColor.clone() : null;
			}
			else
			{
				VarParameter<OTColor> colorParam = new VarParameter<>(aColor);
				lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)originalDisplay.fRefColor, colorParam);
				aColor = colorParam.Value;
				RGBColor color = lanroRo.__Global.OTColorToRGB(aColor != null ? (OTColor) aColor.clone() : null);
				myStyleRec.color = color != null ? (RGBColor) color.clone() : null;
			}
			// The reference style goes in at index 0, so after this add the old records sit at
			// indices 1 to nStyles - 1. The loop below depends on the list size matching the
			// incremented nStyles.
			styleInfoH.Value.add(0, myStyleRec);
			//shift the styles that follow the inserted reference
			for (iRec = 1; iRec <= (nStyles.Value - 1); ++iRec)
			{
				styleInfoH.Value.get(iRec).startChar += insertLen;
			}
		}
		
		if (hyperInfoH.Value != null && !hasError.Value)
		{
			nHyper.Value = nHyper.Value + 1; //move all the hyperlinks up
			myHyperRec = new NewNoteHyperRec();
			myHyperRec.startChar = 0;//beginning
			myHyperRec.stopChar = refLen;
			// The new link covers refLen characters from the start, but the links after it are
			// shifted by insertLen, the length of sRef.
			hyperInfoH.Value.add(0, myHyperRec);
			//shift the hyperlinks that follow the inserted reference
			for (iRec = 1; iRec <= (nHyper.Value - 1); ++iRec)
			{
				hyperInfoH.Value.get(iRec).startChar += insertLen;
				hyperInfoH.Value.get(iRec).stopChar += insertLen;
			}
		}
	}
	public static void ArchiveNotesFiles(TFile notesFile, boolean doCopy)
	{
		short theErr = 0;
		TFile archiveFile = null;
		TFile tempFile = null;
		String newUserFileName = null;
		String tempStr255;
		TFile theParentFolder = null;
		TFile oldNotesFolder = null;
		boolean hasError = false;
		boolean isOK;
		
		// The archive folder is created in the parent of this managed folder, not inside it.
		TFile managedFolder = SettingsManager.GetInstance().mManagedFoldersArray[6];
		VarParameter<TFile> parentParam = new VarParameter<>(theParentFolder);
		VarParameter<Boolean> errorParam = new VarParameter<>(hasError);
		zalviVan.__Global.GetParentFolder(managedFolder, parentParam, errorParam);
		theParentFolder = parentParam.Value;
		hasError = errorParam.Value;
		if (!hasError)
		{
			tempStr255 = lanroRo.__Global.GetResourceString((short)p001Global.__Global.gPreferencesFileNamesID, (short)40);
			VarParameter<Short> errParam = new VarParameter<>(theErr);
			VarParameter<TFile> folderParam = new VarParameter<>(oldNotesFolder);
			isOK = zalviVan.__Global.CreateFileFolderInFolderOK(tempStr255, tempStr255, theParentFolder, errParam, folderParam);
			theErr = errParam.Value;
			oldNotesFolder = folderParam.Value;
			if (isOK)
			{
				tempStr255 = zalviVan.__Global.GetFileNameWithExt(notesFile);
				errParam = new VarParameter<>(theErr);
				VarParameter<TFile> fileParam = new VarParameter<>(archiveFile);
				// The archive file takes the notes file's name. It is only treated as created when
				// the call succeeds and also reports error 0.
				isOK = zalviVan.__Global.CreateFileInFolderOK(tempStr255, oldNotesFolder, errParam, fileParam);
				theErr = errParam.Value;
				archiveFile = fileParam.Value;
				if (isOK)
				{
					isOK = (theErr == 0);
				}
				if (isOK)
				{
					//the error code of this call is not used
					fileParam = new VarParameter<>(tempFile);
					isOK = zalviVan.__Global.CreateFileInFolderOK(tempStr255, oldNotesFolder, new VarParameter<>(theErr), fileParam);
					tempFile = fileParam.Value;
					if (isOK)
					{
						fileParam = new VarParameter<>(tempFile);
						VarParameter<String> nameParam = new VarParameter<>(newUserFileName);
						theErr = zalviVan.__Global.GetUniqueFileInDestFolder(tempStr255, oldNotesFolder, fileParam, nameParam);
						tempFile = fileParam.Value;
						newUserFileName = nameParam.Value;
						// When GetUniqueFileInDestFolder returns a nonzero code, the archive file
						// is renamed to the name that call produced.
						if (theErr != 0)
						{
							zalviVan.__Global.RenameFileOK(archiveFile, newUserFileName);
						}
					}
					if (tempFile != null)
					{
						tempFile.Free();
					}
				}
				// The copy or move runs whenever the archive folder was created, even if creating
				// the archive file failed.
				if (doCopy)
				{
					zalviVan.__Global.RecursiveCopyTFileOK(notesFile, oldNotesFolder);
				}
				else
				{
					zalviVan.__Global.MoveFileToFolderOK(notesFile, oldNotesFolder);
				}
				
				if (archiveFile != null)
				{
					archiveFile.Free();
				}
			}
		}
		
		// The parent folder and the archive folder are freed on every path once they exist,
		// including after errors.
		if (theParentFolder != null)
		{
			theParentFolder.Free();
		}
		
		if (oldNotesFolder != null)
		{
			oldNotesFolder.Free();
		}
	}

	static void OldNotesCodeToLanguageCode(TUserNotes oldNotes, short oldFontCode, @ValueTypeParameter VarParameter<Short> languageCode, VarParameter<String> theFontName, @ValueTypeParameter VarParameter<Boolean> isRTL)
	{
		GetOldNotesFontName(oldNotes, oldFontCode, theFontName, isRTL);
		// The language code is derived from the font name, so the font name must be resolved
		// first.
		p100Text.__Global.OldFontNameToLanguage(theFontName, languageCode);
	}

	static void OldStylesToNewStyles(int numStyles, THelpStyleArray oldStyles, AcArrayList<NewNoteStyleRec> newStyles, TUserNotes oldNotes, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		short languageCode = 0;
		int i = 0;
		OTColor aColor = new OTColor();

		HelpStyle oldStyle = null;

		boolean isRTL = false;
		String theFontName = null;
		NewNoteStyleRec newStyle = null;

		// Old styles are read with 1-based indices, and one new style is appended for each, in the
		// same order.
		for (i = 1; i <= numStyles; ++i)
		{
			VarParameter<HelpStyle> styleParam = new VarParameter<>(oldStyle);
			oldStyles.GetStyleAtIndex(i, styleParam);
			oldStyle = styleParam.Value;
			newStyle = new NewNoteStyleRec();
			newStyle.startChar = oldStyle.stHStartChar;
			if (newStyle.startChar < 0)
			{
				// Adds 65536 to any negative value, so -1 becomes 65535 and -32768 becomes 32768;
				// values from 0 to 32767 are kept as they are.
				newStyle.startChar = newStyle.startChar + 32767 + 32767 + 2;//signed 16-bit start char read as unsigned
			}
			
			VarParameter<Short> languageParam = new VarParameter<>(languageCode);
			VarParameter<String> fontNameParam = new VarParameter<>(theFontName);
			VarParameter<Boolean> rtlParam = new VarParameter<>(isRTL);
			OldNotesCodeToLanguageCode(oldNotes, (short)oldStyle.stHFontCode, languageParam, fontNameParam, rtlParam);
			languageCode = languageParam.Value;
			theFontName = fontNameParam.Value;
			isRTL = rtlParam.Value;
			
			// Every font name is stored with the fixed length 27, including the fixed names set
			// below.
			newStyle.fontName = zenroVio.__Global.StrToByteArray(theFontName, 27);
			
			//these language codes get a fixed font name
			switch (languageCode)
			{
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 10:
					newStyle.fontName = zenroVio.__Global.StrToByteArray("TimesNewRomanPSMT", 27);
				// The fixed font cases above fall through to here, and this case only breaks, so
				// the font name set above is kept.
				default:
					break;//leave alone
			}
			
			newStyle.specialFontCode = (short) languageCode;
			newStyle.fontSize = (short)oldStyle.stHSize;
			//these language codes get a smaller font size
			switch (languageCode)
			{
				case 3:
				case 6:
				case 7:
				case 8:
				{
					// Scales the old size to 80 percent before rounding, so a size of 12 becomes
					// 9.6 and a size of 10 becomes 8.
					newStyle.fontSize = (short)caltaNex.__Global.RoundToL(newStyle.fontSize * 0.8);
				}
				// The smaller size cases fall through to here, and this case only breaks, so the
				// scaled size is kept.
				default:
					break;
			}
			newStyle.fontFace = (short) lanroRo.__Global.StyleToStyleParameter((byte)oldStyle.stHFace);
			newStyle.fontSuperscript = (short)oldStyle.stHSuperScript;
			VarParameter<OTColor> colorParam = new VarParameter<>(aColor);
			lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)oldStyle.stHColorCode, colorParam);
			aColor = colorParam.Value;
			RGBColor color = lanroRo.__Global.OTColorToRGB(aColor != null ? (OTColor) aColor.clone() : null);
			newStyle.color = color != null ? (RGBColor) color.clone() : null;
			newStyle.useSmallCaps = oldStyle.stHUseSmallCaps;
			newStyles.add(newStyle);
		}
	}
	static void OldHyperToNewHyper(int numHyper, AcArrayList<HyperInfoRec> oldHyper, AcArrayList<NewNoteHyperRec> newHyper, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		NewNoteHyperRec myHyperRec = null;
		// The list is cleared before the error check, so an existing error leaves it empty.
		newHyper.clear();
		if (!hasError.Value)
		{
			for (int iRec = 1; iRec <= numHyper; iRec++)
			{
				myHyperRec = new NewNoteHyperRec();
				// The old list is read from index 0 while the loop counter runs from 1.
				myHyperRec.startChar = oldHyper.get(iRec-1).hStartChar;
				myHyperRec.stopChar = oldHyper.get(iRec-1).hStopChar;
				newHyper.add(myHyperRec);
			}
		}
	}
	
	static void InitNotesHeadersFromOldNotes(TUserNotes oldNotes, TNewUserNoteInfo theNewNotes, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		NewNoteHeaderRec tempHeaderRec = new NewNoteHeaderRec();
		theNewNotes.fTheNotes.clear();
		TAbsRefList oldRefList = oldNotes.fNotesRefList;
		TAbsRefList newRefList = theNewNotes.fNotesRefList;
		int absVs = 0;
		TRefListInfoRec tempRefListInfo = null;
		
		// If hasError is already set on entry, no references are copied and fTheNotes stays empty
		// after the clear.
		for (int iRec = 0, endLoop = oldRefList.fNumItems; (iRec < endLoop) && (!hasError.Value); iRec++)
		{
			// The reference list and timestamps are both indexed from 1.
			absVs = iRec + 1;//1-based index
			VarParameter<TRefListInfoRec> refParam = new VarParameter<>(tempRefListInfo);
			oldRefList.fRefList.FillRefListInfoAtIndex(refParam, absVs);
			tempRefListInfo = refParam.Value;
			newRefList.InsertReference(absVs, tempRefListInfo);
			if (!hasError.Value)
			{
				tempHeaderRec = new NewNoteHeaderRec();
				tempHeaderRec.bkNum = tempRefListInfo.fBkNum;
				tempHeaderRec.vsNum = tempRefListInfo.fBkVerse;
				if (oldNotes.fTimeStamp == null)//no timestamps stored
				{
					// A missing timestamp array gives every header a timestamp of 0.0.
					tempHeaderRec.timeStamp = 0.0;
				}
				else
				{
					tempHeaderRec.timeStamp = oldNotes.fTimeStamp.DoubleAtIndex(absVs);
				}
				theNewNotes.fTheNotes.add(tempHeaderRec);
			}
		}
	}
	
	static void CreateNewFileForNotesConversion(TNewUserNotes allNotes, VarParameter<TFile> newUserNotesFile, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		// The file is written in this order: file header, corpus, reference list, info record,
		// then the note headers. Each step runs only if the earlier ones left hasError clear.
		p030Settings.__Global.CreateNewTempFile(allNotes.fTheFile, newUserNotesFile, hasError);
		if (!hasError.Value)
		{
			WriteNewUserNotesFileHeader(newUserNotesFile.Value, allNotes, 0, hasError);
		}
		if (!hasError.Value)
		{
			zalviVan.__Global.WriteLongInt(newUserNotesFile.Value, allNotes.fTextNotes.get(0).fTheCorpus, hasError);
		}
		if (!hasError.Value)
		{
			allNotes.fTextNotes.get(0).fNotesRefList.SaveAbsRefList(newUserNotesFile.Value, hasError);
		}
		if ((!hasError.Value) && (!hasError.Value))
		{
			newUserNotesFile.Value.PosWriteFile(GetByteBufferFromNewNotesInfoRec(allNotes.fTextNotes.get(0).fNotesInfo), -1, GetRecordSize(allNotes.fTextNotes.get(0).fNotesInfo), true, hasError);
		}
		if (!hasError.Value)
		{
			// The position is read after the info record and before the headers, so fFilePos marks
			// where the note headers begin.
			int filePos = zalviVan.__Global.GetFilePosition(newUserNotesFile.Value, hasError);
			if (!hasError.Value)
			{
				allNotes.fTextNotes.get(0).fFilePos = filePos;
			}
		}
		if (!hasError.Value)
		{
			WriteNoteHeaders(newUserNotesFile.Value, allNotes.fTextNotes.get(0).getfNumNotes(), allNotes.fTextNotes.get(0).fTheNotes, hasError);
		}
	}

}
