/*
 * Builds displayable verse text for a pane from its version's verse tables, either as a run of
 * verses written into the pane's first TText or as one verse written into a TSingleVerse. A
 * VsBuildRec filled by InitVerseInfo carries the whole build state. GetFirstIndex walks back to
 * the start of a block, and BuildTextChars walks forward. For each verse, GetSingleVerseText
 * assembles the reference, body and separator into singleVs, and AddSingleVerseText moves them
 * into totalVs together with reference records and styles; FixTText then applies fonts and styles
 * to the result, while FillSingleVerse runs the same steps for a single verse. Per-verse styles
 * collect in fTempStyleInfo/fNumTempStyles and are appended to fStyleInfo/fNumStyles.
 * Out-parameters go through VarParameter wrappers whose Value is copied back after each call, so
 * the callee's changes reach the caller's record.
 */
package oblaRex;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.RGBColor;
import zenroVio.TCharArray;

import lanroRo.TIntArray;
import lanroRo.TLongIntArray;

import p030Settings.VerseDisplayRec;

import p100Text.TText;
import p100Text.TUserTextGrp;

import ixmeMex.TSingleVerse;

import evvoVio.TProtoVersion;

import p205Version.TDisplayList;
import p205Version.THelpStyleArray;
import p205Version.TRefList;
import p205Version.TTextList;
import p205Version.TVersion;

import elleNo.BreakRec;
import elleNo.TBoldHit;
import elleNo.TPaneProtoTextElem;
import elleNo.TProtoPane;
import elleNo.TSaveWdPos;
import elleNo.VsBuildRec;
import elleNo.VsRefRec;
import elleNo.VsTextRec;

/**
 * Pane text element that keeps the pane version's language code and native-book-name flag, which
 * steer paragraph-marker filtering, reference fonts and right-to-left choices in the methods
 * below.
 */
public class TPaneTextElem extends TPaneProtoTextElem
{
	/**
	 * Copied once from the pane's version at construction and compared against codes 1, 3, 6, 7
	 * and 8 below; later changes to the version's language are not seen here.
	 */
	public short fLanguage;
	/**
	 * Gates native book names: when false, reference styling never uses the text font or
	 * right-to-left layout.
	 */
	public boolean fHasNativeBookName;
	
	
	
	public TPaneTextElem(TProtoPane inPane,
	                     TUserTextGrp fromTextGroup,
	                     boolean useStylingData) 
	{
		// The single useStylingData flag is passed for both of the base constructor's flags.
		super(inPane, fromTextGroup, useStylingData, useStylingData);
		fLanguage = (short)inPane.fTheVersion.fLanguage;
		fHasNativeBookName = inPane.fTheVersion.fHasNativeBookName;
	}
	
	
	/**
	 * Resets verseInfo for a new build and must run before GetFirstIndex, BuildTextChars or
	 * GetSingleVerseText, because those methods read its tables, display flags and buffers. With
	 * singleVsH null the single-verse buffer is a fresh empty array, and totalVs points at the
	 * pane's first TText buffer, which is cleared, so a multi-verse build writes straight into the
	 * displayed text. With singleVsH given, that array becomes the single-verse buffer (cleared)
	 * and totalVs is left empty.
	 */
	public void InitVerseInfo(TCharArray singleVsH, int startIndex, @ValueTypeParameter VarParameter<VsBuildRec> verseInfo,
		@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		String aTempString = null;
		TVersion aVersion = null;
		VerseDisplayRec verseDisplay = null;
		
		// Restarting fNumStyles at 0 makes transferStyleInfo append this build's styles from the
		// beginning of fStyleInfo.
		fNumStyles = 0;
		hasError.Value = false;
		// saveStartIndex is kept so that checkNewParagraph can limit its paragraph-character
		// search to indexes within 30 of where the build began.
		verseInfo.Value.saveStartIndex = startIndex;
		verseInfo.Value.theIndex = startIndex;
		verseInfo.Value.absVsNum = 0;
		verseInfo.Value.nextAbsVsNum = 0;
		verseInfo.Value.corrVsNum = 0;
		verseInfo.Value.priorCorrVsNum = 0;
		
		{
			// The ref list goes through a VarParameter and is read back, so whatever list
			// GetPaneRefList supplies replaces the record's aRefList.
			VarParameter refListRef = new VarParameter(verseInfo.Value.aRefList);
			fInProtoPane.GetPaneRefList$BN20p205Version$TRefList(refListRef);
			verseInfo.Value.aRefList = (TRefList) refListRef.Value;
		}
		
		verseInfo.Value.newUserNotes = null;
		verseInfo.Value.newUserNotesCorpus = 0;
		// Every field read after this point comes from the pane version cast to TVersion.
		aVersion = !(fInProtoPane.fTheVersion instanceof TVersion) ? null : ((TVersion) fInProtoPane.fTheVersion);
		verseInfo.Value.aTable = aVersion.fVsTable;
		verseInfo.Value.aTextList = aVersion.fTextList;
		verseInfo.Value.aDisplay = aVersion.fTheDisplay;
		verseInfo.Value.poetryInfo = aVersion.fPoetryInfo;
		// Paragraph detection in checkNewParagraph is enabled only when the version has a sentence
		// table.
		verseInfo.Value.hasParagraphs = aVersion.fSntcTable != null;
		// Offset code against which checkNewParagraph compares vsListA entries to spot a paragraph
		// start.
		verseInfo.Value.paragraphChar = (short)(aVersion.fTheParagraphChar + 32500);
		verseInfo.Value.isUnicodeText = aVersion.fIsUnicodeText;
		verseInfo.Value.unicodeCharIsWd = aVersion.fUseUnicodeCharForWd;
		verseDisplay = fInProtoPane.fPaneDefaultDisplay.verseDisplay;
		// Values of fVerseDisplay: 6 means references only, any value up to 2 means continuous
		// text, and exactly 2 adds the extra line breaks that GetSingleVerseText and
		// FilterParagraphMarkers insert when hasContinuousSpace is set.
		verseInfo.Value.referencesOnly = verseDisplay.fVerseDisplay == 6;
		verseInfo.Value.isContinuous = (int) verseDisplay.fVerseDisplay <= 2;
		verseInfo.Value.hasContinuousSpace = verseDisplay.fVerseDisplay == 2;
		verseInfo.Value.saveHitInfo = fInProtoPane.fInDoc.DoSaveHitInfo(fInProtoPane);
		
		// The word-position list is created only when there is no display list, because only the
		// AddVerseText path in GetSingleVerseText passes wdPosList to AddTextHitInfo; the
		// display-list path passes null.
		if (verseInfo.Value.saveHitInfo)
		{
			verseInfo.Value.boldHits = new TBoldHit();
			if (verseInfo.Value.aDisplay == null)
			{
				verseInfo.Value.wdPosList = new TSaveWdPos();
			}
			else
			{
				verseInfo.Value.wdPosList = null;
			}
		}
		else
		{
			verseInfo.Value.boldHits = null;
			verseInfo.Value.wdPosList = null;
		}
		
		// Hits are shown only for a multi-verse build, that is, when no caller buffer was passed.
		verseInfo.Value.showHits = verseInfo.Value.saveHitInfo && singleVsH == null;
		verseInfo.Value.isInText = false;
		verseInfo.Value.totalStars = (short)0;
		
		{
			// GetVerseSeparators can rewrite the pane's verse display record, so the record is
			// written back along with the separator string.
			VarParameter verseDisplayRef = new VarParameter(fInProtoPane.fPaneDefaultDisplay.verseDisplay);
			VarParameter separatorRef = new VarParameter(aTempString);
			elleNo.__Global.GetVerseSeparators(verseDisplayRef, separatorRef);
			fInProtoPane.fPaneDefaultDisplay.verseDisplay = (VerseDisplayRec) verseDisplayRef.Value;
			aTempString = (String) separatorRef.Value;
		}
		
		// The separator is stored as bytes; transferRefInfo and FillSingleVerse subtract its array
		// length to find a trailing reference.
		verseInfo.Value.sSeparator = zenroVio.__Global.StrToByteArray(aTempString, 31);
		verseInfo.Value.vsListA = new TLongIntArray();
		verseInfo.Value.nWds = 0;
		verseInfo.Value.singleVs.textRefH = null;
		verseInfo.Value.singleVs.numRef = 0;
		if (hasError.Value)
		{
			verseInfo.Value.singleVs.textH = null;
		}
		else
		{
			// A caller-owned buffer is reused and emptied instead of being replaced, so
			// FillSingleVerse can read its characters after the build.
			if (singleVsH == null)
			{
				verseInfo.Value.singleVs.textH = new TCharArray(0);
			}
			else
			{
				verseInfo.Value.singleVs.textH = singleVsH;
				verseInfo.Value.singleVs.textH.Clear();
			}
		}
		
		// Only a multi-verse build has a total buffer and a list of reference records; a
		// single-verse build leaves them null with a count of 0.
		if (singleVsH != null || hasError.Value)
		{
			verseInfo.Value.totalVs.textH = null;
			verseInfo.Value.totalVs.textRefH = null;
			verseInfo.Value.totalVs.numRef = 0;
		}
		else
		{
			verseInfo.Value.totalVs.textH = fTheHText[0].fTextH;
			verseInfo.Value.totalVs.textH.Clear();
			verseInfo.Value.totalVs.textRefH = new AcArrayList<>();
			verseInfo.Value.totalVs.numRef = 0;
		}
	}
	
	
	/**
	 * Frees the hit objects and drops the word list. Only when isMultiText is set does it also
	 * free the single-verse buffer and drop the reference-record list. totalVs.textH is never
	 * freed here because it is the pane's own TText buffer. FillSingleVerse passes false because
	 * its single-verse buffer is its local theChars, which it frees itself.
	 */
	public void DisposeVerseInfo(@ValueTypeParameter VarParameter<VsBuildRec> verseInfo, boolean isMultiText)
	{
		if (verseInfo.Value.boldHits != null)
		{
			verseInfo.Value.boldHits.Free();
		}
		
		if (verseInfo.Value.wdPosList != null)
		{
			verseInfo.Value.wdPosList.Free();
		}
		
		if (verseInfo.Value.vsListA != null)
		{
			verseInfo.Value.vsListA.Clear();
			verseInfo.Value.vsListA = null;
		}
		
		if (isMultiText)
		{
			if (verseInfo.Value.singleVs.textH != null)
			{
				verseInfo.Value.singleVs.textH.Free();
				verseInfo.Value.singleVs.textH = null;
			}
			
			if (verseInfo.Value.totalVs.textRefH != null)
			{
				verseInfo.Value.totalVs.textRefH = null;
			}
		}
	}
	
	
	/**
	 * Rebuilds singleVs for the verse at verseInfo.corrVsNum. An in-text verse gets its reference
	 * (before the body unless fRefDisplay is 3), its body from the display list or from the loaded
	 * word list, paragraph, poetry and space cleanups, and then the separator and any line breaks
	 * chosen by FindBreak's addCR and isPoetryBreak. A verse that is not in the text gets "--" and
	 * a CR instead. Styles for the verse go into fTempStyleInfo, and their count goes into
	 * fNumTempStyles.
	 */
	public void GetSingleVerseText(@ValueTypeParameter VarParameter<VsBuildRec> verseInfo,
		@ValueTypeParameter VarParameter<BreakRec> breakInfo, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		short refLength = 0;
		short refBlanksLength = 0;
		String sTemp = null;
		boolean refIsFirst = false;
		VerseDisplayRec displayInfo = fInProtoPane.fPaneDefaultDisplay.verseDisplay;
		
		// singleVs holds only the current verse, so it is emptied on every call.
		verseInfo.Value.singleVs.textH.Clear();
		
		if (verseInfo.Value.isInText)
		{
			
			if (displayInfo.fRefDisplay != 3)
			{
			}
			
			TProtoVersion fTheVersion = fInProtoPane.fTheVersion;
			boolean z = fTheVersion instanceof TVersion;
			TVersion version1 = !z ? null : ((TVersion) fTheVersion);
			
			// GetVerseReference returns the reference text and a length. The length becomes
			// singleVs.numRef, which later marks the reference range, while refBlanksLength is the
			// string's own length and is used as the text offset.
			short corrVsNum = (short) verseInfo.Value.corrVsNum;
			boolean fullReference = breakInfo.Value.fullReference;
			boolean doInterlinear = false;
			VarParameter displayRef = new VarParameter(displayInfo);
			VarParameter refLengthRef = new VarParameter(refLength);
			VarParameter refTextRef = new VarParameter(sTemp);
			version1.GetVerseReference(corrVsNum, fullReference,
			                           doInterlinear, displayRef,
			                           refLengthRef, refTextRef);
			displayInfo = (VerseDisplayRec) displayRef.Value;
			refLength = (Short) refLengthRef.Value;
			sTemp = (String) refTextRef.Value;
			verseInfo.Value.singleVs.numRef = refLength;
			refBlanksLength = (short)sTemp.length();
			
			// fRefDisplay 3 puts the reference after the body; every other value puts it first
			// here, including 5, which AddSingleVerseText treats as having no reference record.
			if (displayInfo.fRefDisplay != 3)
			{
				refIsFirst = true;
			}
			else
			{
				refIsFirst = false;
			}
			
			if (refIsFirst)
			{
				{
					VarParameter singleVsRef = new VarParameter(verseInfo.Value.singleVs);
					VarParameter errorRef = new VarParameter(hasError.Value);
					elleNo.__Global.AppendText(sTemp, (short)refBlanksLength, singleVsRef, errorRef);
					verseInfo.Value.singleVs = (VsTextRec) singleVsRef.Value;
					hasError.Value = (Boolean) errorRef.Value;
				}
			}
			
			// The body is skipped for a references-only display or after an error.
			if (verseInfo.Value.referencesOnly ? false : !hasError.Value)
			{
				if (verseInfo.Value.aDisplay != null)
				{
					int tempLongInt;
					// tempLongInt is where the body starts inside this verse. Added to totalVs's
					// length it gives the hit position in the pane text; for example, with a
					// 2-character reference and 400 characters already in totalVs, hits start at
					// 402.
					if (refIsFirst)
					{
						tempLongInt = refBlanksLength;
					}
					else
					{
						tempLongInt = 0;
						verseInfo.Value.singleVs.textH.Clear();
					}
					
					if (verseInfo.Value.saveHitInfo)
					{
						fInProtoPane.fInDoc.AddTextHitInfo(fInProtoPane.fTheVersion,
						                                   (short) verseInfo.Value.corrVsNum,
						                                   tempLongInt + verseInfo.Value.totalVs.getnChars(),
						                                   verseInfo.Value.boldHits,
						                                   null);
					}
					
					TDisplayList aDisplay = verseInfo.Value.aDisplay;
					
					int corrVsNum1 = verseInfo.Value.corrVsNum;
					TCharArray textH = verseInfo.Value.singleVs.textH;
					
					VarParameter charCountRef = new VarParameter(tempLongInt);
					VarParameter errorRef = new VarParameter(hasError.Value);
					aDisplay.GetSingleVerse(corrVsNum1, textH,
					                        charCountRef, errorRef);
					tempLongInt = (Integer) charCountRef.Value;
					hasError.Value = (Boolean) errorRef.Value;
				}
				else
				{
					// The length is taken before AddVerseText appends the body, so hit offsets
					// begin where the body starts, just after any leading reference.
					short saveNChars = (short)verseInfo.Value.singleVs.getnChars();
					
					TLongIntArray vsListA = verseInfo.Value.vsListA;
					int nWds = verseInfo.Value.nWds;
					TProtoVersion fTheVersion1 = fInProtoPane.fTheVersion;
					TVersion version2 = fTheVersion1 instanceof TVersion ? ((TVersion) fTheVersion1) : null;
					TSaveWdPos wdPosList = verseInfo.Value.wdPosList;
					boolean useMonoSpace = false;
					VarParameter singleVsRef = new VarParameter(verseInfo.Value.singleVs);
					displayRef = new VarParameter(displayInfo);
					VarParameter errorRef = new VarParameter(hasError.Value);
					elleNo.__Global.AddVerseText(vsListA, nWds, version2,
					                                    wdPosList, useMonoSpace,
					                                    singleVsRef, displayRef,
					                                    errorRef);
					verseInfo.Value.singleVs = (VsTextRec) singleVsRef.Value;
					displayInfo = (VerseDisplayRec) displayRef.Value;
					hasError.Value = (Boolean) errorRef.Value;
					if (verseInfo.Value.saveHitInfo)
					{
						fInProtoPane.fInDoc.AddTextHitInfo(fInProtoPane.fTheVersion,
						                                   (short) verseInfo.Value.corrVsNum,
						                                   saveNChars + verseInfo.Value.totalVs.getnChars(),
						                                   verseInfo.Value.boldHits,
						                                   verseInfo.Value.wdPosList);
					}
				}
				
				// Only continuous text needs paragraph markers turned into spaces or line breaks.
				if (verseInfo.Value.isContinuous)
				{
					VarParameter singleVsRef = new VarParameter(verseInfo.Value.singleVs);
					FilterParagraphMarkers(singleVsRef, verseInfo.Value.aDisplay != null,
					                       verseInfo.Value.hasContinuousSpace);
					verseInfo.Value.singleVs = (VsTextRec) singleVsRef.Value;
				}
			}
			
			if (displayInfo.fDisablePoetry)
			{
				// Poetry is stripped over the whole verse buffer; the last argument is true only
				// when fRefDisplay is 1.
				__Global.StripPoetry(verseInfo.Value.singleVs.textH, 0,
				                     verseInfo.Value.singleVs.getnChars() - 1,
				                     displayInfo.fRefDisplay == 1);
			}
			
			if (displayInfo.fRemoveGkHebSpaces)
			{
				// The strip starts at refBlanksLength, so a leading reference of that length is
				// left untouched.
				__Global.StripGkHebSpaces(verseInfo.Value.singleVs.textH, refBlanksLength,
				                          verseInfo.Value.singleVs.getnChars() - 1);
			}
			
			// A trailing reference is appended only after the body has been cleaned up, so the
			// cleanups above never touch it.
			if (!refIsFirst)
			{
				{
					VarParameter singleVsRef = new VarParameter(verseInfo.Value.singleVs);
					VarParameter errorRef = new VarParameter(hasError.Value);
					elleNo.__Global.AppendText(sTemp, (short)refBlanksLength, singleVsRef, errorRef);
					verseInfo.Value.singleVs = (VsTextRec) singleVsRef.Value;
					hasError.Value = (Boolean) errorRef.Value;
				}
			}
		}
		else
		{
			// A verse that is not in the text carries no reference, only the "--" placeholder and
			// a CR.
			verseInfo.Value.singleVs.numRef = 0;
			sTemp = zenroVio.__Global.CONCAT(new String[] {"--", "\r"});
			refBlanksLength = (short)sTemp.length();
			{
				VarParameter singleVsRef = new VarParameter(verseInfo.Value.singleVs);
				VarParameter errorRef = new VarParameter(hasError.Value);
				elleNo.__Global.AppendText(sTemp, (short)refBlanksLength, singleVsRef, errorRef);
				verseInfo.Value.singleVs = (VsTextRec) singleVsRef.Value;
				hasError.Value = (Boolean) errorRef.Value;
			}
		}
		
		if (!hasError.Value)
		{
			// i counts the characters to append. For example, a 1-byte separator with addCR set in
			// continuous mode, no poetry break and hasContinuousSpace gives separator+CR+CR and i
			// = 3.
			int i = 0;
			if (verseInfo.Value.isInText)
			{
				sTemp = zenroVio.__Global.StrXXTypeToString(verseInfo.Value.sSeparator, 31);
				i = (short)sTemp.length();
				if (verseInfo.Value.isContinuous ? breakInfo.Value.addCR : false)
				{
					sTemp = Remobjects.Elements.System.__Global.op_Addition(sTemp, "\r");
					i += 1;
					if (verseInfo.Value.hasContinuousSpace)
					{
						boolean addExtraCR;
						// After a poetry break the second CR is left out, so poetry lines are not
						// followed by a blank line.
						if (breakInfo.Value.isPoetryBreak)
						{
							addExtraCR = false;
						}
						else
						{
							addExtraCR = true;
						}
						if (addExtraCR)
						{
							sTemp = zenroVio.__Global.CONCAT(new String[] {sTemp, "\r"});
							i += 1;
						}
					}
				}
			}
			else
			{
				// A verse that is not in the text gets only a single CR, and only in the display
				// mode with extra spacing.
				if (verseInfo.Value.hasContinuousSpace)
				{
					sTemp = zenroVio.__Global.CONCAT("\r", new byte[0]);
					i = 1;
				}
			}
			
			if (i > 0)
			{
				{
					VarParameter singleVsRef = new VarParameter(verseInfo.Value.singleVs);
					VarParameter errorRef = new VarParameter(hasError.Value);
					elleNo.__Global.AppendText(sTemp, (short)i, singleVsRef, errorRef);
					verseInfo.Value.singleVs = (VsTextRec) singleVsRef.Value;
					hasError.Value = (Boolean) errorRef.Value;
				}
			}
		}
		
		// nStyles stays 0 unless a display list with styles exists, and fNumTempStyles is
		// overwritten on every call, so styles from the previous verse are never transferred
		// again.
		int nStyles = 0;
		
		if (verseInfo.Value.aDisplay != null)
		{
			if (verseInfo.Value.isInText && !hasError.Value && verseInfo.Value.aDisplay.fNStyles > 0)
			{
				TDisplayList aDisplay = verseInfo.Value.aDisplay;
				
				THelpStyleArray fTempStyleInfo = this.fTempStyleInfo;
				
				int corrVsNum1 = verseInfo.Value.corrVsNum;
				
				VarParameter styleCountRef = new VarParameter(nStyles);
				VarParameter errorRef = new VarParameter(hasError.Value);
				aDisplay.GetStyleInfo(fTempStyleInfo, corrVsNum1,
				                      styleCountRef, false, errorRef);
				nStyles = (Integer) styleCountRef.Value;
				hasError.Value = (Boolean) errorRef.Value;
			}
		}
		
		fNumTempStyles = nStyles;
		
		if (!hasError.Value)
		{
			// The value passed as the reference offset below is the leading reference's length, or
			// 0 when the reference follows the body.
			if (!refIsFirst)
			{
				refBlanksLength = 0;
			}
			
			TCharArray textH = verseInfo.Value.singleVs.textH;
			// The last character index is nChars - 1; the same bound is used for both superscript
			// passes.
			int i2 = verseInfo.Value.singleVs.getnChars() - 1;
			THelpStyleArray fTempStyleInfo = this.fTempStyleInfo;
			
			VarParameter styleCountRef = new VarParameter(nStyles);
			__Global.FixSuperscriptStyleBounds(textH, i2,
			                                   (short)refBlanksLength, fTempStyleInfo, styleCountRef);
			nStyles = (Integer) styleCountRef.Value;
			fNumTempStyles = nStyles;
			
			// SuppressSuperscripts works on the style count already adjusted by
			// FixSuperscriptStyleBounds, and each pass writes its result back to fNumTempStyles.
			if (displayInfo.fSuppressSuperscripts)
			{
				TCharArray textH1 = verseInfo.Value.singleVs.textH;
				int i1 = verseInfo.Value.singleVs.getnChars() - 1;
				THelpStyleArray fTempStyleInfo1 = this.fTempStyleInfo;
				
				VarParameter styleCountRef1 = new VarParameter(nStyles);
				__Global.SuppressSuperscripts(textH1, i1,
				                              (short)refBlanksLength, fTempStyleInfo1, styleCountRef1);
				nStyles = (Integer) styleCountRef1.Value;
				fNumTempStyles = nStyles;
			}
		}
	}
	
	
	/**
	 * Rewrites paragraph markers in a verse buffer, picking the marker and replacement bytes by
	 * language, with codes 1, 6, 7 and 8 using one pair and every other code another. A marker
	 * that comes from the display list and lies past the first numRef + 3 characters becomes a
	 * line break; with hasContinuousSpace, a space just before it also becomes a CR. For example,
	 * with numRef 4, a marker at index 8 breaks the line while one at index 6 does not.
	 */
	public void FilterParagraphMarkers(@ValueTypeParameter VarParameter<VsTextRec> singleVs, boolean fromDisplay, boolean hasContinuousSpace)
	{
		int replaceChar;
		int markerChar;
		boolean isUnicode = false;
		
		// When the pane has no version, isUnicode stays false and the byte path runs.
		TProtoVersion theVersion = elleNo.__Global.GetPaneVersion(fInProtoPane);
		if (theVersion != null)
		{
			isUnicode = theVersion.fIsUnicodeText;
		}
		
		short fLanguage = this.fLanguage;
		
		switch (fLanguage)
		{
			case 1:
			case 6:
			case 7:
			case 8:
				markerChar = 166;
				replaceChar = 202;
				break;
			
			default:
				markerChar = 185;
				replaceChar = 0;
				break;
		}
		
		
		if (isUnicode)
		{
			int iChar = 0;
			// The loop stops one byte short of the end so that iChar + 1 is always in range; with
			// 10 characters the last lead byte tested is at index 8.
			while (iChar < singleVs.Value.getnChars() - 1)
			{
				// UTF-8 pilcrow (C2 B6)
				if ((singleVs.Value.textH.CharAtIndex(iChar) & 255) == 194)
				{
					if ((singleVs.Value.textH.CharAtIndex(iChar + 1) & 255) == 182)
					{
						// The second byte becomes 160, turning the sequence into C2 A0.
						singleVs.Value.textH.SetCharAtIndex((byte) 160, iChar + 1);
						if (iChar > 1 ? !fromDisplay ? false : iChar > singleVs.Value.numRef + 3 : false)
						{
							// When the condition holds, the two bytes become a space and a CR, so
							// the break keeps the sequence's two-byte width and no later offsets
							// move.
							singleVs.Value.textH.SetCharAtIndex((byte) 32, iChar);
							singleVs.Value.textH.SetCharAtIndex((byte) 13, iChar + 1);
							if (hasContinuousSpace)
							{
								if (singleVs.Value.textH.CharAtIndex(iChar - 1) == (byte) 32)
								{
									singleVs.Value.textH.SetCharAtIndex((byte) 13, iChar - 1);
								}
							}
						}
						if (iChar < singleVs.Value.getnChars() - 1)
						{
							if (singleVs.Value.textH.CharAtIndex(iChar + 1) == (byte) 32)
							{
								if (iChar > 0)
								{
									if (singleVs.Value.textH.CharAtIndex(iChar - 1) == (byte) 32)
									{
										singleVs.Value.textH.SetCharAtIndex((byte) 0, iChar + 1);
									}
								}
							}
						}
					}
				}
				// The step is the length of the UTF-8 sequence that starts at iChar, so
				// continuation bytes are never tested as if they were a leading 194.
				iChar += caltaNex.__Global.GetUnicodeByteSize((char) (singleVs.Value.textH.CharAtIndex(iChar) & 0xff));
			}
		}
		else
		{
			{
				// Byte path: every position from 0 to nChars - 1 is tested, comparing unsigned
				// byte values against the marker. An empty buffer skips the loop.
				int lastIndex = singleVs.Value.getnChars() - 1;
				int iChar = 0;
				if (iChar <= lastIndex)
				{
					do {
						if (UnsignedByte.valueOf(singleVs.Value.textH.CharAtIndex(iChar)).equals(UnsignedByte.valueOf((byte) markerChar)))
						{
							// The marker is first replaced in place; the replacement byte is 0 for
							// languages outside the first group.
							singleVs.Value.textH.SetCharAtIndex((byte) replaceChar, iChar);
							if (iChar > 1)
							{
								// As in the Unicode path, only display-list text past the
								// reference area (index above numRef + 3) gets a CR, and only when
								// iChar is above 1.
								if ((fromDisplay) ? iChar > singleVs.Value.numRef + 3 : false)
								{
									singleVs.Value.textH.SetCharAtIndex((byte) 13, iChar);
									if (hasContinuousSpace)
									{
										if ((singleVs.Value.textH.CharAtIndex(iChar - 1) & 255) == 32)
										{
											singleVs.Value.textH.SetCharAtIndex((byte) 13, iChar - 1);
										}
									}
								}
								
								// A tab followed by a space just before the marker also loses the
								// space, which gets the replacement byte.
								if (((singleVs.Value.textH.CharAtIndex(iChar - 2) & 255) == 9))
								{
									if ((singleVs.Value.textH.CharAtIndex(iChar - 1) & 255) == 32)
									{
										singleVs.Value.textH.SetCharAtIndex((byte) replaceChar, iChar - 1);
									}
								}
							}
							
							// When the marker sits between two spaces, the following space gets
							// the replacement byte, so only one space is left around the former
							// marker.
							if (iChar < singleVs.Value.getnChars() - 1)
							{
								if ((singleVs.Value.textH.CharAtIndex(iChar + 1) & 255) == 32)
								{
									if (iChar > 0)
									{
										if ((singleVs.Value.textH.CharAtIndex(iChar - 1) & 255) == 32)
										{
											singleVs.Value.textH.SetCharAtIndex((byte) replaceChar, iChar + 1);
										}
									}
								}
							}
						}
					} while (++iChar != lastIndex + 1);
				}
			}
		}
	}
	
	
	/**
	 * Fills breakInfo for the verse just handled, once the caller has moved theIndex one step
	 * (forward, or back when doReverse is set). It sets atEnd and nextAbsVsNum for the new index,
	 * nextIsBreak, and for continuous text fullReference, addCR and isPoetryBreak. In list mode,
	 * numbers come from aRefList; with useAbsoluteIndex, an index maps to a number by subtracting
	 * 32767.
	 */
	public void FindBreak(@ValueTypeParameter VarParameter<VsBuildRec> verseInfo, boolean doReverse,
		boolean useAbsoluteIndex, @ValueTypeParameter VarParameter<BreakRec> breakInfo)
	{
		int priorAbsVsNum;
		int priorCorrVsNum;
		int nextCorrVsNum;
		boolean nextOKInText = false;
		breakInfo.Value.isPoetryBreak = false;
		
		// priorAbsVsNum is the index of the verse just handled, undoing the caller's step.
		if (doReverse)
		{
			priorAbsVsNum = verseInfo.Value.theIndex + 1;
		}
		else
		{
			priorAbsVsNum = verseInfo.Value.theIndex - 1;
		}
		
		// With no earlier entry, the value is -32767, the same value absolute mode would compute
		// for index 1.
		if (priorAbsVsNum <= 1)
		{
			priorCorrVsNum = -32767;
		}
		else
		{
			if (useAbsoluteIndex)
			{
				priorCorrVsNum = priorAbsVsNum - 1 - 32767;
			}
			else
			{
				priorCorrVsNum = verseInfo.Value.aRefList.GetVsNumber(priorAbsVsNum - 1);
			}
		}
		
		breakInfo.Value.newParagraph = true;
		breakInfo.Value.isPoetryBreak = false;
		// Only continuous text runs checkNewParagraph; otherwise newParagraph stays true, so every
		// verse counts as a break.
		if (verseInfo.Value.isContinuous)
		{
			{
				int corrVsNum = verseInfo.Value.corrVsNum;
				VarParameter recRef = new VarParameter(verseInfo.Value);
				boolean forNextVerse = false;
				
				VarParameter newParagraphRef = new VarParameter(breakInfo.Value.newParagraph);
				VarParameter poetryBreakRef = new VarParameter(breakInfo.Value.isPoetryBreak);
				checkNewParagraph(corrVsNum, recRef, forNextVerse, newParagraphRef, poetryBreakRef);
				verseInfo.Value = (VsBuildRec) recRef.Value;
				breakInfo.Value.newParagraph = (Boolean) newParagraphRef.Value;
				breakInfo.Value.isPoetryBreak = (Boolean) poetryBreakRef.Value;
			}
		}
		
		// An index of 0 or below is the end in both modes; only list mode also checks the upper
		// bound against GetNumRefs.
		breakInfo.Value.atEnd = verseInfo.Value.theIndex <= 0;
		if (!breakInfo.Value.atEnd)
		{
			if (!useAbsoluteIndex)
			{
				breakInfo.Value.atEnd = verseInfo.Value.theIndex > verseInfo.Value.aRefList.GetNumRefs();
			}
		}
		
		if (breakInfo.Value.atEnd)
		{
			breakInfo.Value.nextIsBreak = false;
		}
		else
		{
			if (useAbsoluteIndex)
			{
				verseInfo.Value.nextAbsVsNum = verseInfo.Value.theIndex - 32767;
			}
			else
			{
				verseInfo.Value.nextAbsVsNum = verseInfo.Value.aRefList.GetVsNumber(verseInfo.Value.theIndex);
			}
			
			// A new paragraph always breaks; otherwise a gap in numbering does. Going forward,
			// with entries 101, 102, 105, the verse 105 is tested against 102: since 105 > 103, it
			// is a break. Going in reverse, the next number must be absVsNum - 1 or absVsNum
			// itself.
			breakInfo.Value.nextIsBreak = breakInfo.Value.newParagraph;
			if (!breakInfo.Value.nextIsBreak)
			{
				if (doReverse)
				{
					breakInfo.Value.nextIsBreak = (verseInfo.Value.nextAbsVsNum < verseInfo.Value.absVsNum - 1)
						? true
						: verseInfo.Value.nextAbsVsNum > verseInfo.Value.absVsNum;
				}
				else
				{
					breakInfo.Value.nextIsBreak = (verseInfo.Value.absVsNum > priorCorrVsNum + 1)
						? true
						: verseInfo.Value.absVsNum < priorCorrVsNum;
				}
			}
		}
		
		if (verseInfo.Value.isContinuous)
		{
			// A full reference is shown at a prose paragraph start or after a numbering gap, using
			// the same consecutive test against the previous entry.
			breakInfo.Value.fullReference = breakInfo.Value.newParagraph && !breakInfo.Value.isPoetryBreak;
			if (!breakInfo.Value.fullReference)
			{
				breakInfo.Value.fullReference = (verseInfo.Value.absVsNum > priorCorrVsNum + 1)
					? true
					: verseInfo.Value.absVsNum < priorCorrVsNum;
			}
			
			// In list mode the next number can be looked up only if priorAbsVsNum + 1 is still
			// inside the list; otherwise no CR is added.
			boolean isOK = useAbsoluteIndex;
			if (!isOK)
			{
				isOK = priorAbsVsNum < verseInfo.Value.aRefList.GetNumRefs();
			}
			
			if (isOK)
			{
				if (useAbsoluteIndex)
				{
					nextCorrVsNum = priorAbsVsNum + 1 - 32767;
				}
				else
				{
					nextCorrVsNum = verseInfo.Value.aRefList.GetVsNumber(priorAbsVsNum + 1);
				}
				
				// A gap before the next entry forces a CR and clears isPoetryBreak. Otherwise the
				// next number is corrected and checkNewParagraph, run for the next verse, decides
				// addCR.
				breakInfo.Value.addCR = (verseInfo.Value.absVsNum < nextCorrVsNum - 1)
					? true
					: verseInfo.Value.absVsNum > nextCorrVsNum;
				
				if (breakInfo.Value.addCR)
				{
					breakInfo.Value.isPoetryBreak = false;
				}
				else
				{
					{
						VarParameter corrVsNumRef = new VarParameter(nextCorrVsNum);
						VarParameter okInTextRef = new VarParameter(nextOKInText);
						fInProtoPane.CorrectVsNum(corrVsNumRef, okInTextRef);
						nextCorrVsNum = (Integer) corrVsNumRef.Value;
						nextOKInText = (Boolean) okInTextRef.Value;
					}
					
					{
						VarParameter recRef = new VarParameter(verseInfo.Value);
						boolean forNextVerse = true;
						
						VarParameter addCRRef = new VarParameter(breakInfo.Value.addCR);
						VarParameter poetryBreakRef = new VarParameter(breakInfo.Value.isPoetryBreak);
						checkNewParagraph(nextCorrVsNum, recRef, forNextVerse, addCRRef, poetryBreakRef);
						verseInfo.Value = (VsBuildRec) recRef.Value;
						breakInfo.Value.addCR = (Boolean) addCRRef.Value;
						breakInfo.Value.isPoetryBreak = (Boolean) poetryBreakRef.Value;
					}
				}
			}
			else
			{
				breakInfo.Value.addCR = false;
			}
		}
		else
		{
			// Non-continuous text puts every verse on its own line with a full reference, so no
			// extra CR is needed.
			breakInfo.Value.fullReference = true;
			breakInfo.Value.addCR = false;
		}
		
		// totalStars is reset once it exceeds 50, after checkNewParagraph has already used the
		// over-50 count to start a new paragraph for this verse.
		if (verseInfo.Value.totalStars > 50)
		{
			verseInfo.Value.totalStars = (short)0;
		}
	}
	
	
	/**
	 * Decides whether theCorrectedVsNum begins a new paragraph and whether that is a poetry break.
	 * The checks run in this order: first verse of a book; a paragraph code in the loaded words
	 * (within 30 indexes of the build start); the poetry flags; first verse of a chapter. For a
	 * verse that is not in the text, only a run of more than 50 such verses, or a chapter start,
	 * counts.
	 */
	static void checkNewParagraph(int theCorrectedVsNum, @ValueTypeParameter VarParameter<VsBuildRec> verseInfo,
		boolean forNextVerse, @ValueTypeParameter VarParameter<Boolean> newParagraph, @ValueTypeParameter VarParameter<Boolean> isPoetryBreak)
	{
		int poetryIndex;
		short thePoetry;
		boolean startIsProse;
		
		isPoetryBreak.Value = false;
		
		if (verseInfo.Value.isInText)
		{
			// A corrected number of 0 is replaced by the last in-text number plus one, which
			// BuildTextChars records in priorCorrVsNum.
			if (theCorrectedVsNum == 0)
			{
				theCorrectedVsNum = verseInfo.Value.priorCorrVsNum + 1;
			}
			
			newParagraph.Value = verseInfo.Value.aTable.IsFirstBkVerse((short) theCorrectedVsNum);
			if (!newParagraph.Value)
			{
				newParagraph.Value = verseInfo.Value.hasParagraphs;
				if (newParagraph.Value)
				{
					// Paragraph codes are searched only within 30 indexes of saveStartIndex.
					newParagraph.Value = zenroVio.__Global.ABS(verseInfo.Value.theIndex - verseInfo.Value.saveStartIndex) < 30;
				}
				
				if (newParagraph.Value)
				{
					// For the next verse, the entry just after the current verse's nWds words is
					// checked, which requires nWds to be below the entry count. For the current
					// verse, entries 1 and 2 are checked, so a paragraph code in either of the
					// first two positions starts a paragraph.
					if (forNextVerse)
					{
						newParagraph.Value = (verseInfo.Value.nWds < verseInfo.Value.vsListA.NumLongInts())
							? verseInfo.Value.vsListA.LongIntAtIndex(verseInfo.Value.nWds + 1) == verseInfo.Value.paragraphChar
							: false;
					}
					else
					{
						newParagraph.Value = (verseInfo.Value.vsListA.NumLongInts() > 0)
							? verseInfo.Value.vsListA.LongIntAtIndex(1) == verseInfo.Value.paragraphChar
							: false;
						if (!newParagraph.Value ? verseInfo.Value.vsListA.NumLongInts() > 1 : false)
						{
							newParagraph.Value = (verseInfo.Value.vsListA.NumLongInts() > 1)
								? verseInfo.Value.vsListA.LongIntAtIndex(2) == verseInfo.Value.paragraphChar
								: false;
						}
					}
					
					// When no paragraph code is found, the poetry byte at index theCorrectedVsNum
					// + 32767 - 1 decides. A byte of 0, or one with neither mask 1 nor mask 4 set,
					// counts as prose, and then mask 2 on the previous byte (or being the first
					// entry) starts a paragraph; otherwise mask 1 decides. For example, byte 5 is
					// poetry with mask 1 set, so it starts a paragraph, while byte 2 is prose and
					// looks at the byte before it.
					if (!newParagraph.Value ? verseInfo.Value.poetryInfo != null : false)
					{
						poetryIndex = theCorrectedVsNum + 32767;
						thePoetry = (short)(verseInfo.Value.poetryInfo.GetByte(poetryIndex - 1) & 255);
						startIsProse = thePoetry == 0;
						if (!startIsProse)
						{
							startIsProse = ((thePoetry & 1) == 0) && (thePoetry & 4) == 0;
						}
						
						if (startIsProse)
						{
							if (poetryIndex > 1)
							{
								newParagraph.Value = (verseInfo.Value.poetryInfo.GetByte((poetryIndex - 1) - 1) & 255 & 2) != 0;
							}
							else
							{
								newParagraph.Value = true;
							}
						}
						else
						{
							newParagraph.Value = (thePoetry & 1) != 0;
						}
						
						// Any paragraph found through the poetry flags is reported as a poetry
						// break.
						if (!isPoetryBreak.Value)
						{
							isPoetryBreak.Value = newParagraph.Value;
						}
					}
				}
				else
				{
					// Without paragraph data, or outside the 30-index window, only a chapter's
					// first verse starts a paragraph.
					newParagraph.Value = verseInfo.Value.aTable.IsFirstChVerse((short)theCorrectedVsNum);
				}
			}
		}
		else
		{
			newParagraph.Value = verseInfo.Value.totalStars > 50;
		}
		
		// A chapter's first verse always starts a new paragraph, whatever the earlier checks
		// decided.
		if (!newParagraph.Value)
		{
			newParagraph.Value = verseInfo.Value.aTable.IsFirstChVerse((short) theCorrectedVsNum);
		}
	}
	
	
	/**
	 * Walks backwards from theIndex until FindBreak reports a break or the end, loading each
	 * in-text verse's words so checkNewParagraph can scan them, and leaves theIndex on the first
	 * index of the block. For example, if entries 8 to 10 are consecutive and 7 is not, starting
	 * at 10 the loop exits with theIndex 7, and the final increment makes it 8.
	 */
	public void GetFirstIndex(@ValueTypeParameter VarParameter<VsBuildRec> verseInfo, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		BreakRec breakInfo = new BreakRec();
		
		verseInfo.Value.absVsNum = verseInfo.Value.aRefList.GetVsNumber(verseInfo.Value.theIndex);
		do {
			verseInfo.Value.nWds = 0;
			verseInfo.Value.corrVsNum = verseInfo.Value.absVsNum;
			{
				VarParameter corrVsNumRef = new VarParameter(verseInfo.Value.corrVsNum);
				VarParameter isInTextRef = new VarParameter(verseInfo.Value.isInText);
				fInProtoPane.CorrectVsNum(corrVsNumRef, isInTextRef);
				verseInfo.Value.corrVsNum = (Integer) corrVsNumRef.Value;
				verseInfo.Value.isInText = (Boolean) isInTextRef.Value;
			}
			
			// totalStars counts consecutive verses that are not in the text; an in-text verse
			// resets it.
			if (verseInfo.Value.isInText)
			{
				verseInfo.Value.totalStars = (short)0;
			}
			else
			{
				verseInfo.Value.totalStars = (short)(verseInfo.Value.totalStars + 1);
			}
			
			// Words are loaded only for in-text verses, and only when there is no display list or
			// when paragraph detection needs them.
			if ((verseInfo.Value.isInText) ? (verseInfo.Value.aDisplay == null ? true : verseInfo.Value.hasParagraphs) : false)
			{
				if (verseInfo.Value.aTextList != null)
				{
					TTextList aTextList = verseInfo.Value.aTextList;
					int corrVsNum = verseInfo.Value.corrVsNum;
					boolean useDefaultChapZero = true;
					short chapNumZero = (short)0;
					TLongIntArray vsListA = verseInfo.Value.vsListA;
					
					VarParameter nWdsRef = new VarParameter(verseInfo.Value.nWds);
					VarParameter errorRef = new VarParameter(hasError.Value);
					aTextList.GetTextUnit(corrVsNum, useDefaultChapZero,
					                      chapNumZero, vsListA, nWdsRef, errorRef);
					verseInfo.Value.nWds = (Integer) nWdsRef.Value;
					hasError.Value = (Boolean) errorRef.Value;
				}
			}
			
			if (!hasError.Value)
			{
				// theIndex steps back before FindBreak, which expects the move to have been made
				// already.
				verseInfo.Value.theIndex = verseInfo.Value.theIndex - 1;
				VarParameter recRef = new VarParameter(verseInfo.Value);
				boolean doReverse = true;
				boolean useAbsoluteIndex = false;
				
				VarParameter breakRef = new VarParameter(breakInfo);
				FindBreak(recRef, doReverse, useAbsoluteIndex,breakRef);
				verseInfo.Value = (VsBuildRec) recRef.Value;
				breakInfo = (BreakRec) breakRef.Value;
				// The next pass works on the number FindBreak looked up at the new index.
				verseInfo.Value.absVsNum = verseInfo.Value.nextAbsVsNum;
			}
		} while ((breakInfo.nextIsBreak ? true : breakInfo.atEnd) ? false : !hasError.Value);
		verseInfo.Value.theIndex = verseInfo.Value.theIndex + 1;
	}
	
	
	/**
	 * Adds the current verse to the running pane text. It builds singleVs, records a leading
	 * reference unless fRefDisplay is 3 (after) or 5 (none), adds justification data, copies the
	 * text into totalVs with TransferVerseText, appends the verse's styles at the right offset,
	 * and finally records a trailing reference.
	 */
	public void AddSingleVerseText(@ValueTypeParameter VarParameter<VsBuildRec> verseInfo,
		@ValueTypeParameter VarParameter<BreakRec> breakInfo, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		VarParameter recRef = new VarParameter(verseInfo.Value);
		VarParameter breakRef = new VarParameter(breakInfo.Value);
		VarParameter errorRef = new VarParameter(hasError.Value);
		GetSingleVerseText(recRef, breakRef,errorRef);
		verseInfo.Value = (VsBuildRec) recRef.Value;
		breakInfo.Value = (BreakRec) breakRef.Value;
		hasError.Value = (Boolean) errorRef.Value;

		
		VerseDisplayRec verseDisplay = fInProtoPane.fPaneDefaultDisplay.verseDisplay;
		
		boolean refIsAfter = verseDisplay.fRefDisplay == 3;
		boolean useNoRef = verseDisplay.fRefDisplay == 5;
		
		if (refIsAfter ? false : !useNoRef)
		{
			{
				VarParameter recRef1 = new VarParameter(verseInfo.Value);
				VarParameter errorRef1 = new VarParameter(hasError.Value);
				transferRefInfo(recRef1, false, errorRef1);
				verseInfo.Value = (VsBuildRec) recRef1.Value;
				hasError.Value = (Boolean) errorRef1.Value;
			}
		}
		
		if (fJustifyInfo != null ? !hasError.Value : false)
		{
			short defaultFontIndex = fInProtoPane.fPaneDefaultDisplay.verseDisplay.fFontSize;
			
			VarParameter recRef2 = new VarParameter(verseInfo.Value);
			int corrVsNum = verseInfo.Value.corrVsNum;
			VarParameter errorRef2 = new VarParameter(hasError.Value);
			AddJustifyInfo(recRef2, corrVsNum, defaultFontIndex,
			               errorRef2);
			verseInfo.Value = (VsBuildRec) recRef2.Value;
			hasError.Value = (Boolean) errorRef2.Value;
		}
		
		VsTextRec totalVs = verseInfo.Value.totalVs;
		// saveNumChars is the offset added to this verse's temporary styles: totalVs's length
		// before the transfer, plus the leading reference's length and one more. For example, 300
		// characters and a 3-character reference give 304. The last reference record is the one
		// just added above under the same condition.
		int saveNumChars = totalVs.getnChars();
		
		if (refIsAfter ? false : !useNoRef)
		{
			saveNumChars += totalVs.textRefH.get((totalVs.numRef - 1)).refLength + 1;
		}
		
		{
			VarParameter recRef3 = new VarParameter(verseInfo.Value);
			VarParameter errorRef3 = new VarParameter(hasError.Value);
			TransferVerseText(recRef3, errorRef3);
			verseInfo.Value = (VsBuildRec) recRef3.Value;
			hasError.Value = (Boolean) errorRef3.Value;
		}
		
		if ((fStyleInfo != null ? fNumTempStyles > 0 : false) ? !hasError.Value : false)
		{
			transferStyleInfo(saveNumChars);
		}
		
		if (refIsAfter)
		{
			{
				VarParameter recRef4 = new VarParameter(verseInfo.Value);
				VarParameter errorRef4 = new VarParameter(hasError.Value);
				transferRefInfo(recRef4, true, errorRef4);
				verseInfo.Value = (VsBuildRec) recRef4.Value;
				hasError.Value = (Boolean) errorRef4.Value;
			}
		}
	}
	
	
	/**
	 * Appends one VsRefRec for the current verse to totalVs.textRefH and increments numRef. For a
	 * leading reference, it runs before the verse is transferred, so refPos is totalVs's current
	 * length. For a trailing reference, it runs after the transfer, so refPos backs off the
	 * reference and separator; for example, 150 characters, a 5-character reference and a 1-byte
	 * separator give 144.
	 */
	static void transferRefInfo(@ValueTypeParameter VarParameter<VsBuildRec> verseInfo, boolean refIsAfter,
		@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		VsRefRec myVsRefRec = new VsRefRec();
		
		myVsRefRec = new VsRefRec();
		verseInfo.Value.totalVs.numRef = verseInfo.Value.totalVs.numRef + 1;
		myVsRefRec.refPos = verseInfo.Value.totalVs.getnChars();
		
		if (refIsAfter)
		{
			myVsRefRec.refPos = ((myVsRefRec.refPos - verseInfo.Value.singleVs.numRef) -
			        ((verseInfo.Value.sSeparator != null) ? verseInfo.Value.sSeparator.length : 0));
		}
		
		myVsRefRec.refLength = (short) verseInfo.Value.singleVs.numRef;
		myVsRefRec.totalVsLength = (short) verseInfo.Value.singleVs.getnChars();
		
		// A clone is stored, so the list does not share the local record.
		verseInfo.Value.totalVs.textRefH.add((VsRefRec) myVsRefRec.clone());
	}
	
	
	/**
	 * Shifts the temporary styles, indexed 1 to fNumTempStyles, by saveNumChars, then appends them
	 * to fStyleInfo after the fNumStyles already present. For example, 3 styles at 0, 5 and 9 with
	 * an offset of 304 move to 304, 309 and 313. An offset of 0 skips the shift.
	 */
	void transferStyleInfo(int saveNumChars)
	{
		int iStyle;
		int lastStyle;
		
		if (saveNumChars > 0)
		{
			iStyle = 1;
			{
				lastStyle = fNumTempStyles;
				if (iStyle <= fNumTempStyles)
				{
					lastStyle++;
					do {
						fTempStyleInfo.OffsetStartCharAtIndex(saveNumChars, iStyle);
					} while (++iStyle != lastStyle);
				}
			}
		}
		
		fStyleInfo.CopyFromStyleArray(fTempStyleInfo, 0, fNumStyles, fNumTempStyles);
		fNumStyles = fNumStyles + fNumTempStyles;
	}
	
	
	/**
	 * Walks forward from theIndex, adding each verse to the pane text with AddTextChars, until a
	 * break, the end of the list or an error. The first verse is always added. With isLastRef set,
	 * the walk also stops once the index has moved past startIndex.
	 */
	public void BuildTextChars(@ValueTypeParameter VarParameter<VsBuildRec> verseInfo, int startIndex,
		boolean isLastRef, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		BreakRec breakInfo = new BreakRec();
		int armOnce = 0;
		
		verseInfo.Value.absVsNum = verseInfo.Value.aRefList.GetVsNumber(verseInfo.Value.theIndex);
		do {
			// armOnce counts the passes, so the first verse is added even when a break is reported
			// for it.
			armOnce = armOnce + 1;
			verseInfo.Value.nWds = 0;
			verseInfo.Value.corrVsNum = verseInfo.Value.absVsNum;
			{
				VarParameter corrVsNumRef = new VarParameter(verseInfo.Value.corrVsNum);
				VarParameter isInTextRef = new VarParameter(verseInfo.Value.isInText);
				fInProtoPane.CorrectVsNum(corrVsNumRef, isInTextRef);
				verseInfo.Value.corrVsNum = (Integer) corrVsNumRef.Value;
				verseInfo.Value.isInText = (Boolean) isInTextRef.Value;
			}
			
			if (verseInfo.Value.isInText)
			{
				verseInfo.Value.totalStars = (short)0;
				// Recording the in-text number here lets checkNewParagraph turn a later corrected
				// number of 0 into the next number.
				verseInfo.Value.priorCorrVsNum = verseInfo.Value.corrVsNum;
			}
			else
			{
				verseInfo.Value.totalStars = (short)(verseInfo.Value.totalStars + 1);
			}
			
			if (verseInfo.Value.isInText ? (verseInfo.Value.aDisplay == null ? true : verseInfo.Value.hasParagraphs) : false)
			{
				TTextList aTextList = verseInfo.Value.aTextList;
				int corrVsNum = verseInfo.Value.corrVsNum;
				boolean useDefaultChapZero = true;
				short chapNumZero = (short)0;
				TLongIntArray vsListA = verseInfo.Value.vsListA;
				
				VarParameter nWdsRef = new VarParameter(verseInfo.Value.nWds);
				VarParameter errorRef = new VarParameter(hasError.Value);
				aTextList.GetTextUnit(corrVsNum, useDefaultChapZero,
				                      chapNumZero, vsListA, nWdsRef, errorRef);
				verseInfo.Value.nWds = (Integer) nWdsRef.Value;
				hasError.Value = (Boolean) errorRef.Value;
			}
			
			if (!hasError.Value)
			{
				if (isLastRef)
				{
					breakInfo.nextIsBreak = verseInfo.Value.theIndex > startIndex;
				}
				else
				{
					breakInfo.nextIsBreak = false;
				}
				
				if (!breakInfo.nextIsBreak)
				{
					verseInfo.Value.theIndex = verseInfo.Value.theIndex + 1;
					{
						VarParameter recRef = new VarParameter(verseInfo.Value);
						boolean doReverse = false;
						boolean useAbsoluteIndex = false;
						
						VarParameter breakRef = new VarParameter(breakInfo);
						FindBreak(recRef, doReverse, useAbsoluteIndex,breakRef);
						verseInfo.Value = (VsBuildRec) recRef.Value;
						breakInfo = (BreakRec) breakRef.Value;
					}
					
					// A break from FindBreak ends the walk only once the verse just handled lies
					// beyond startIndex, so breaks between the block start and startIndex are
					// ignored.
					if (breakInfo.nextIsBreak)
					{
						breakInfo.nextIsBreak = verseInfo.Value.theIndex > startIndex + 1;
					}
				}
				
				if (armOnce == 1 ? true : !breakInfo.nextIsBreak)
				{
					{
						VarParameter recRef = new VarParameter(verseInfo.Value);
						VarParameter breakRef = new VarParameter(breakInfo);
						VarParameter errorRef = new VarParameter(hasError.Value);
						AddTextChars(recRef, breakRef, errorRef);
						verseInfo.Value = (VsBuildRec) recRef.Value;
						breakInfo = (BreakRec) breakRef.Value;
						hasError.Value = (Boolean) errorRef.Value;
					}
				}
				
				// The next pass starts from the number FindBreak looked up.
				verseInfo.Value.absVsNum = verseInfo.Value.nextAbsVsNum;
			}
		} while ((breakInfo.nextIsBreak ? true : breakInfo.atEnd) ? false : !hasError.Value);
	}
	
	
	/**
	 * Prepares the pane's first TText from the built text: it sets the length to nChars - 1, sets
	 * leading and extra-row settings, and applies body styles (unless references only), paragraph
	 * justification, and a font, size, colour and superscript offset to each reference range when
	 * FixRefStyle asks for it.
	 */
	public void FixTText(@ValueTypeParameter VarParameter<VsBuildRec> verseInfo)
	{
		short iSuper = 0;
		short superScriptOffset = 0;
		OTColor fontColor = new OTColor();
		
		TText text = fTheHText[0];
		text.fLeadingPerCent = fInProtoPane.fPaneDefaultDisplay.verseDisplay.fPercentLeading;
		text.fNumExtraRows = (short)0;
		text.fShowExtraRows = false;
		text.fLength = verseInfo.Value.totalVs.getnChars() - 1;
		
		text.SetText(null, 0, false);
		
		boolean hasError = false;
		
		// A references-only display has no body styles to apply.
		if (!verseInfo.Value.referencesOnly)
		{
			boolean suppressRedLetter = fInProtoPane.fPaneDefaultDisplay.verseDisplay.fHideRedLetter;
			int fNumStyles = this.fNumStyles;
			THelpStyleArray fStyleInfo = this.fStyleInfo;
			boolean z = p100Text.__Global.LanguageIsRTL((short)fInProtoPane.fTheVersion.fLanguage);
			
			VarParameter errorRef = new VarParameter(hasError);
			FixTextStylePairs(null, fNumStyles, fStyleInfo, 0,
			                  suppressRedLetter, z, errorRef);
			hasError = (Boolean) errorRef.Value;
		}
		
		if (!hasError)
		{
			// Justification is applied only when applying the style pairs raised no error.
			FixParagraphJustify(null);
		}
		
		if (FixRefStyle())
		{
			boolean isRTL;
			// Reference text is right to left only when native book names exist, are switched on,
			// and the language is 3, 6, 7 or 8.
			if (!fHasNativeBookName)
			{
				isRTL = false;
			}
			else
			{
				isRTL = fInProtoPane.fPaneDefaultDisplay.verseDisplay.fUseNativeBookName;
			}
			
			if (isRTL)
			{
				short fLanguage = this.fLanguage;
				
				switch (fLanguage)
				{
					case 3:
					case 6:
					case 7:
					case 8:
						isRTL = true;
						break;
					
					default:
						isRTL = false;
						break;
				}
			}
			
			String refFontName;
			// Native book names are drawn in the text font, except for language 1 or when the
			// version has none; otherwise the reference font is used.
			if ((this.fLanguage == 1 ? true : !fHasNativeBookName) ? false
				: fInProtoPane.fPaneDefaultDisplay.verseDisplay.fUseNativeBookName)
			{
				refFontName = zenroVio.__Global.StrXXTypeToString(fInProtoPane.fPaneDefaultDisplay.verseDisplay.fFontName, 31);
			}
			else
			{
				refFontName = zenroVio.__Global.StrXXTypeToString(fInProtoPane.fPaneDefaultDisplay.verseDisplay.fRefFontName, 31);
			}
			
			short refFontSize = 0;
			{
				short refFontSizeIndex = (short)fInProtoPane.fPaneDefaultDisplay.verseDisplay.fRefFontSize;
				
				VarParameter fontSizeRef = new VarParameter(refFontSize);
				caltaNex.__Global.FontRefToFontSize(refFontSizeIndex, fontSizeRef);
				refFontSize = (Short) fontSizeRef.Value;
			}
			
			byte refStyle = fInProtoPane.fPaneDefaultDisplay.verseDisplay.fRefStyle;
			
			{
				short refFontColor = (short)fInProtoPane.fPaneDefaultDisplay.verseDisplay.fRefColor;
				// Colour code 21 selects the custom RGB reference colour; any other code goes
				// through the colour table.
				if (refFontColor == 21)
				{
					RGBColor customRefColor = fInProtoPane.fPaneDefaultDisplay.verseDisplay.fCustomRefColor;
					OTColor color = lanroRo.__Global.RGBColorToOT(customRefColor != null ? (RGBColor) customRefColor.clone() : customRefColor);
					fontColor = color != null ? (OTColor) color.clone() : color;
				}
				else
				{
					refFontColor = (short)fInProtoPane.fPaneDefaultDisplay.verseDisplay.fRefColor;
					
					VarParameter colorRef = new VarParameter(fontColor);
					lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor(refFontColor, colorRef);
					fontColor = (OTColor) colorRef.Value;
				}
			}
			
			superScriptOffset = (short)fInProtoPane.fPaneDefaultDisplay.verseDisplay.fRefSuperScriptOffset;
			
			{
				// The reference records are 1-based here and read at i - 1; records with zero
				// length are skipped, and each range runs from refPos to refPos + refLength.
				int numRefs = (short) verseInfo.Value.totalVs.numRef;
				int i = 1;
				if (i <= numRefs)
				{
					int lastRef = numRefs + 1;
					do {
						if (verseInfo.Value.totalVs.textRefH.get((i - 1)).refLength > 0)
						{
							int iRef = i;
							int refPos = verseInfo.Value.totalVs.textRefH.get((i - 1)).refPos;
							
							VarParameter recRef = new VarParameter(verseInfo.Value);
							VarParameter iSuperRef = new VarParameter(iSuper);
							fixTextSuperscript(iRef, refPos, superScriptOffset,
							                   recRef, iSuperRef);
							verseInfo.Value = (VsBuildRec) recRef.Value;
							iSuper = (Short) iSuperRef.Value;
							
							TText text1 = fTheHText[0];
							
							{
								int refPos1 = 0;
								refPos1 = verseInfo.Value.totalVs.textRefH.get(i - 1).refPos;
								
								int refEnd = verseInfo.Value.totalVs.textRefH.get(i - 1).refPos +
								        verseInfo.Value.totalVs.textRefH.get(i - 1).refLength;
								
								VarParameter colorRef = new VarParameter(fontColor);
								text1.SetStyle(refPos1, refEnd, refFontName, refFontSize,
								               refStyle, colorRef,
								               iSuper, false, isRTL, false);
								fontColor = (OTColor) colorRef.Value;
							}
						}
					} while (++i != lastRef);
				}
			}
		}
	}
	
	
	/**
	 * Sets the superscript offset for a reference only in continuous text, only when it is not the
	 * first reference, and only when the character just before it is not a CR, that is, when the
	 * reference sits inside a line. Otherwise the offset is 0.
	 */
	void fixTextSuperscript(int iRef, int refPos, int superScriptOffset,
		@ValueTypeParameter VarParameter<VsBuildRec> verseInfo, @ValueTypeParameter VarParameter<Short> iSuper)
	{
		iSuper.Value = (short) 0;
		if (verseInfo.Value.isContinuous)
		{
			if (iRef > 1)
			{
				if (refPos > 0)
				{
					if (fTheHText[0].fTextH.CharAtIndex(refPos - 1) != 13)
					{
						iSuper.Value = (short) superScriptOffset;
					}
				}
			}
		}
	}
	
	
	/**
	 * Applies hit highlighting to the pane text itself, with no single verse.
	 */
	public void DoBoldPaneHits(TBoldHit boldHits)
	{
		DoTextBoldPaneHits(boldHits, null);
	}
	
	
	/**
	 * Reads the pane's default hit style and colour and applies each one only if the pane turns it
	 * on, to the pane's first TText or to the given verse.
	 */
	public void DoTextBoldPaneHits(TBoldHit boldHits, TSingleVerse singleVerse)
	{
		byte hitsStyle = 0;
		OTColor theColor = new OTColor();
		boolean doColor = false;
		boolean doStyle = false;
		
		{
			VarParameter hitsStyleRef = new VarParameter(hitsStyle);
			VarParameter colorRef = new VarParameter(theColor);
			VarParameter doStyleRef = new VarParameter(doStyle);
			VarParameter doColorRef = new VarParameter(doColor);
			fInProtoPane.GetDefaultHiliteDisplay(hitsStyleRef, colorRef, doStyleRef,doColorRef);
			hitsStyle = (Byte) hitsStyleRef.Value;
			theColor = (OTColor) colorRef.Value;
			doStyle = (Boolean) doStyleRef.Value;
			doColor = (Boolean) doColorRef.Value;
		}
		
		if (doStyle)
		{
			boldHits.AddNewStyle(hitsStyle, fTheHText[0], singleVerse);
		}
		
		if (doColor)
		{
			{
				VarParameter colorRef = new VarParameter(theColor);
				boldHits.AddNewColor(colorRef, fTheHText[0],singleVerse);
				theColor = (OTColor) colorRef.Value;
			}
		}
	}
	
	
	/**
	 * Tells whether reference ranges need their own styling. Every language except code 1 always
	 * needs it; language 1 needs it only when the reference style, font, size or colour differs
	 * from the text, or when a superscript offset is set.
	 */
	public boolean FixRefStyle()
	{
		boolean fixRefFont;
		
		{
			short languageCode = this.fLanguage;
			
			switch (languageCode)
			{
				case 1:
					fixRefFont = false;
					break;
				
				default:
					fixRefFont = true;
			}
		}
		
		if (!fixRefFont)
		{
			fixRefFont = fInProtoPane.fPaneDefaultDisplay.verseDisplay.fRefStyle != lanroRo.__Global.GetStyleParameter(0);
			if (!fixRefFont)
			{
				fixRefFont = fInProtoPane.fPaneDefaultDisplay.verseDisplay.fFontName != fInProtoPane.fPaneDefaultDisplay.verseDisplay.fRefFontName;
			}
			
			if (!fixRefFont)
			{
				fixRefFont = fInProtoPane.fPaneDefaultDisplay.verseDisplay.fFontSize != fInProtoPane.fPaneDefaultDisplay.verseDisplay.fRefFontSize;
			}
			
			if (!fixRefFont)
			{
				fixRefFont = fInProtoPane.fPaneDefaultDisplay.verseDisplay.fTextColor != fInProtoPane.fPaneDefaultDisplay.verseDisplay.fRefColor;
			}
			
			if (!fixRefFont)
			{
				fixRefFont = (int) fInProtoPane.fPaneDefaultDisplay.verseDisplay.fRefSuperScriptOffset > 0;
			}
		}
		
		return fixRefFont;
	}
	
	
	/**
	 * Tells whether hits need visible styling: a hit colour code below 1, a hit style other than
	 * GetStyleParameter(0), or a hit colour different from the text colour.
	 */
	public boolean FixBoldStyle()
	{
		boolean fixBold;
		
		fixBold = (int) fInProtoPane.fPaneDefaultDisplay.verseDisplay.fHitsColor < 1;
		if (!fixBold)
		{
			fixBold = fInProtoPane.fPaneDefaultDisplay.verseDisplay.fHitsStyle != lanroRo.__Global.GetStyleParameter(0);
		}
		
		if (!fixBold)
		{
			fixBold = (int) fInProtoPane.fPaneDefaultDisplay.verseDisplay.fHitsColor != fInProtoPane.fPaneDefaultDisplay.verseDisplay.fTextColor;
		}
		
		// When both colour codes are 21, the inequality above fails, so this still returns true
		// for a custom hit colour.
		if (!fixBold ? fInProtoPane.fPaneDefaultDisplay.verseDisplay.fHitsColor == 21 : false)
		{
			fixBold = true;
		}
		
		return fixBold;
	}
	
	
	/**
	 * Builds one verse into singleVerse, using its own VsBuildRec and a local theChars buffer. It
	 * finds the break, builds the text, then applies the base style, the reference style, the body
	 * style pairs, hits, justification and, for right-to-left text, optional morph separation.
	 * useEntireVerse is set only when morph separation runs.
	 */
	public void FillSingleVerse(int iIndex, TSingleVerse singleVerse, boolean doClearVerse,
		boolean useAbsoluteIndex, boolean canSeparateWds,
		@ValueTypeParameter VarParameter<Boolean> useEntireVerse, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		VsBuildRec verseInfo = new VsBuildRec();
		BreakRec breakInfo = new BreakRec();
		OTColor theColor = new OTColor();
		VerseDisplayRec verseDisplay = null;
		boolean refIsAfter = false;
		short saveVsRefPos = 0;
		int saveVsRefLength = 0;
		short fontSize = 0;
		short iSuper = 0;
		int i = 0;
		
		useEntireVerse.Value = false;
		hasError.Value = useEntireVerse.Value;
		TCharArray theChars = new TCharArray(0);
		short fLanguage = this.fLanguage;
		// Text is treated as right to left for language codes 3, 6, 7 and 8.
		boolean isRTL = ((int) fLanguage == 3 || (int) fLanguage == 6 ? true : (int) fLanguage == 7) ? true
			: (int) fLanguage == 8;
		
		if (doClearVerse)
		{
			singleVerse.ClearSingleVerse();
		}
		
		{
			VarParameter recRef = new VarParameter(verseInfo);
			VarParameter errorRef = new VarParameter(hasError.Value);
			// Passing theChars makes it the single-verse buffer, so the text built later is read
			// straight from theChars.
			InitVerseInfo(theChars, iIndex, recRef, errorRef);
			verseInfo = (VsBuildRec) recRef.Value;
			hasError.Value = (Boolean) errorRef.Value;
		}
		
		// Absolute mode maps the index to a number by subtracting 32767; otherwise the ref list
		// gives the number.
		if (useAbsoluteIndex)
		{
			verseInfo.absVsNum = verseInfo.theIndex - 32767;
		}
		else
		{
			verseInfo.absVsNum = verseInfo.aRefList.GetVsNumber(verseInfo.theIndex);
		}
		
		// theIndex is advanced before FindBreak, as in BuildTextChars, because FindBreak expects
		// the step to have been made.
		verseInfo.theIndex = verseInfo.theIndex + 1;
		verseInfo.corrVsNum = verseInfo.absVsNum;
		
		// A pane that uses its own index treats the verse as in the text without correcting the
		// number.
		if (fUsesPaneIndex)
		{
			verseInfo.isInText = true;
		}
		else
		{
			{
				VarParameter corrVsNumRef = new VarParameter(verseInfo.corrVsNum);
				VarParameter isInTextRef = new VarParameter(verseInfo.isInText);
				fInProtoPane.CorrectVsNum(corrVsNumRef, isInTextRef);
				verseInfo.corrVsNum = (Integer) corrVsNumRef.Value;
				verseInfo.isInText = (Boolean) isInTextRef.Value;
			}
		}
		
		if ((verseInfo.isInText) ? (verseInfo.aDisplay == null ? true : verseInfo.hasParagraphs) : false)
		{
			TTextList aTextList = verseInfo.aTextList;
			int corrVsNum = verseInfo.corrVsNum;
			boolean useDefaultChapZero = true;
			short chapNumZero = (short)0;
			TLongIntArray vsListA = verseInfo.vsListA;
			
			VarParameter nWdsRef = new VarParameter(verseInfo.nWds);
			VarParameter errorRef = new VarParameter(hasError.Value);
			aTextList.GetTextUnit(corrVsNum, useDefaultChapZero,
			                      chapNumZero, vsListA, nWdsRef, errorRef);
			verseInfo.nWds = (Integer) nWdsRef.Value;
			hasError.Value = (Boolean) errorRef.Value;
		}
		
		{
			VarParameter recRef = new VarParameter(verseInfo);
			boolean doReverse = false;
			
			VarParameter breakRef = new VarParameter(breakInfo);
			FindBreak(recRef, doReverse, useAbsoluteIndex, breakRef);
			verseInfo = (VsBuildRec) recRef.Value;
			breakInfo = (BreakRec) breakRef.Value;
		}
		
		{
			VarParameter recRef = new VarParameter(verseInfo);
			
			VarParameter breakRef = new VarParameter(breakInfo);
			VarParameter errorRef = new VarParameter(hasError.Value);
			GetSingleVerseText(recRef, breakRef, errorRef);
			verseInfo = (VsBuildRec) recRef.Value;
			breakInfo = (BreakRec) breakRef.Value;
			hasError.Value = (Boolean) errorRef.Value;
		}
		
		
		if (!hasError.Value)
		{
			singleVerse.AddNewText(theChars, verseInfo.singleVs.getnChars());
		}
		
		singleVerse.fHasUnicodeChars = verseInfo.isUnicodeText;
		singleVerse.fUnicodeCharIsWd = verseInfo.unicodeCharIsWd;
		
		if (!hasError.Value)
		{
			verseDisplay = fInProtoPane.fPaneDefaultDisplay.verseDisplay;
			
			{
				short fontSizeIndex = (short)verseDisplay.fFontSize;
				
				VarParameter fontSizeRef = new VarParameter(fontSize);
				caltaNex.__Global.FontRefToFontSize(fontSizeIndex, fontSizeRef);
				fontSize = (Short) fontSizeRef.Value;
			}
			
			if (verseDisplay.fTextColor == 21)
			{
				RGBColor customTextColor = verseDisplay.fCustomTextColor;
				OTColor color = lanroRo.__Global.RGBColorToOT(customTextColor != null ? (RGBColor) customTextColor.clone() : customTextColor);
				theColor = color != null ? (OTColor) color.clone() : color;
			}
			else
			{
				short textColor = (short)verseDisplay.fTextColor;
				
				VarParameter colorRef = new VarParameter(theColor);
				lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor(textColor, colorRef);
				theColor = (OTColor) colorRef.Value;
			}
			
			int getnChars = verseInfo.singleVs.getnChars();
			String s = zenroVio.__Global.StrXXTypeToString(verseDisplay.fFontName, 31);
			// The whole verse first gets the text font, size and colour with the
			// GetStyleParameter(0) style; the reference range is restyled below.
			byte style = (byte)lanroRo.__Global.GetStyleParameter(0);
			{
				VarParameter colorRef = new VarParameter(theColor);
				VarParameter errorRef = new VarParameter(hasError.Value);
				singleVerse.SetAStyle(0, getnChars, s, (short) fontSize, style, isRTL, false, colorRef, (short)0, false, errorRef);
				theColor = (OTColor) colorRef.Value;
				hasError.Value = (Boolean) errorRef.Value;
			}
		}
		
		if (!hasError.Value)
		{
			verseDisplay = fInProtoPane.fPaneDefaultDisplay.verseDisplay;
			
			refIsAfter = verseDisplay.fRefDisplay == 3;
			// A trailing reference spans the reference plus the separator at the end, and body
			// styles start at 0. For example, 40 characters, numRef 4 and a 1-byte separator give
			// a range from 35 to 40. Otherwise the reference spans 0 to numRef, and body styles
			// are offset by numRef.
			if (refIsAfter ? (int)verseInfo.singleVs.numRef > 0 : false)
			{
				saveVsRefPos = (short)0;
				saveVsRefLength = (int) verseInfo.singleVs.numRef + ((verseInfo.sSeparator != null) ? verseInfo.sSeparator.length : 0);
				saveVsRefPos = (short)(verseInfo.singleVs.getnChars() - saveVsRefLength);
				i = 0;
			}
			else
			{
				saveVsRefLength = (int)verseInfo.singleVs.numRef;
				saveVsRefPos = 0;
				i = (short) verseInfo.singleVs.numRef;
			}
			
			if (saveVsRefLength > 0)
			{
				// The reference is right to left only for language 3 with native book names
				// available and switched on.
				boolean refIsRTL = this.fLanguage != 3 ? true : !fHasNativeBookName;
				if (refIsRTL)
				{
					refIsRTL = false;
				}
				else
				{
					refIsRTL = verseDisplay.fUseNativeBookName;
				}
				
				String refFontName;
				if ((this.fLanguage == 1 ? true : !fHasNativeBookName) ? false : verseDisplay.fUseNativeBookName)
				{
					refFontName = zenroVio.__Global.StrXXTypeToString(verseDisplay.fFontName, 31);
				}
				else
				{
					refFontName = zenroVio.__Global.StrXXTypeToString(verseDisplay.fRefFontName, 31);
				}
				
				short refFontSize = 0;
				{
					short refFontSizeIndex = (short)verseDisplay.fRefFontSize;
					
					// The conversion is seeded with the text size, and its result becomes the
					// reference size.
					VarParameter fontSizeRef = new VarParameter(fontSize);
					caltaNex.__Global.FontRefToFontSize(refFontSizeIndex, fontSizeRef);
					refFontSize = (Short) fontSizeRef.Value;
				}
				
				if (verseDisplay.fRefColor == 21)
				{
					RGBColor customRefColor = verseDisplay.fCustomRefColor;
					OTColor color = lanroRo.__Global.RGBColorToOT(customRefColor != null ? (RGBColor) customRefColor.clone() : customRefColor);
					theColor = color != null ? (OTColor) color.clone() : color;
				}
				else
				{
					short refColor = (short)verseDisplay.fRefColor;
					
					VarParameter colorRef = new VarParameter(theColor);
					lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor(refColor, colorRef);
					theColor = (OTColor) colorRef.Value;
				}
				
				short refSuperScript = (short)verseDisplay.fRefSuperScriptOffset;
				boolean fullReference = breakInfo.fullReference;
				
				VarParameter recRef1 = new VarParameter(verseInfo);
				VarParameter iSuperRef = new VarParameter(iSuper);
				fillVerseSuperscript(refSuperScript, fullReference, recRef1,
				                     iSuperRef);
				verseInfo = (VsBuildRec) recRef1.Value;
				iSuper = (Short) iSuperRef.Value;
				
				{
					byte style = (byte)verseDisplay.fRefStyle;
					
					VarParameter colorRef = new VarParameter(theColor);
					VarParameter errorRef = new VarParameter(hasError.Value);
					singleVerse.SetAStyle(saveVsRefPos, saveVsRefPos + saveVsRefLength, refFontName, (short) refFontSize,
					                      style, refIsRTL, true, colorRef, (short) iSuper, false, errorRef);
					
					theColor = (OTColor) colorRef.Value;
					hasError.Value = (Boolean) errorRef.Value;
				}
			}
		}
		
		verseDisplay = fInProtoPane.fPaneDefaultDisplay.verseDisplay;
		
		// Body style pairs are skipped for a references-only display (6) or after an error. The
		// offset i grows by one when the reference comes first and is shown (not 3 or 5); for
		// example, numRef 4 gives an offset of 5.
		if ((verseDisplay.fVerseDisplay == 6 || hasError.Value ? 0 : 1) != 0)
		{
			boolean suppressRedLetter = verseDisplay.fHideRedLetter;
			if (verseDisplay.fRefDisplay != 5)
			{
				if (verseDisplay.fRefDisplay != 3)
				{
					i += 1;
				}
			}
			
			{
				int fNumTempStyles = this.fNumTempStyles;
				THelpStyleArray fTempStyleInfo = this.fTempStyleInfo;
				
				VarParameter errorRef = new VarParameter(hasError.Value);
				FixTextStylePairs(singleVerse, fNumTempStyles, fTempStyleInfo, i, suppressRedLetter, false, errorRef);
				hasError.Value = (Boolean) errorRef.Value;
			}
		}
		
		if (verseDisplay.fVerseDisplay != 6)
		{
			// Hits are applied only if the build collected them and FixBoldStyle says they need
			// visible styling.
			if ((verseInfo.boldHits != null ? !hasError.Value : false) ? FixBoldStyle() : false)
			{
				DoTextBoldPaneHits(verseInfo.boldHits, singleVerse);
			}
		}
		
		if (fJustifyInfo != null ? !hasError.Value : false)
		{
			// Unlike AddSingleVerseText, which passes the display record's font size, this passes
			// the pane's default font index.
			short defaultFontSize = fInProtoPane.GetDefaultFontIndex();
			
			VarParameter recRef2 = new VarParameter(verseInfo);
			int corrVsNum = verseInfo.corrVsNum;
			VarParameter errorRef2 = new VarParameter(hasError.Value);
			AddJustifyInfo(recRef2, corrVsNum, defaultFontSize, errorRef2);
			verseInfo = (VsBuildRec) recRef2.Value;
			hasError.Value = (Boolean) errorRef2.Value;
			if (!hasError.Value)
			{
				FixParagraphJustify(singleVerse);
			}
		}
		
		// Morph separation runs only for right-to-left text when the caller allows splitting
		// words, the global setting newStripHebrewExport is at least 5, and the version has tags
		// or a morph separator.
		if (isRTL ? canSeparateWds : false)
		{
			if (p030Settings.__Global.gDefault.newStripHebrewExport >= 5)
			{
				boolean usesMorphSeparation;
				{
					TProtoVersion fTheVersion = fInProtoPane.fTheVersion;
					TVersion version = !(fTheVersion instanceof TVersion) ? null : ((TVersion) fTheVersion);
					usesMorphSeparation = version.fHasTags;
				}
				
				if (!usesMorphSeparation)
				{
					{
						TProtoVersion fTheVersion1 = fInProtoPane.fTheVersion;
						TVersion version1 = !(fTheVersion1 instanceof TVersion) ? null : ((TVersion) fTheVersion1);
						usesMorphSeparation = version1.fUseMorphSeparator;
					}
				}
				
				if (usesMorphSeparation)
				{
					useEntireVerse.Value = true;
					{
						VarParameter recRef3 = new VarParameter(verseInfo);
						addMorphSeparation(recRef3, singleVerse);
						verseInfo = (VsBuildRec) recRef3.Value;
					}
					fixBrackets(singleVerse);
				}
			}
		}
		
		{
			VarParameter recRef4 = new VarParameter(verseInfo);
			// false keeps DisposeVerseInfo from freeing singleVs.textH, which is theChars and is
			// freed on the next line.
			DisposeVerseInfo(recRef4, false);
			verseInfo = (VsBuildRec) recRef4.Value;
		}
		theChars.Free();
	}
	
	
	/**
	 * Superscripts the reference only in continuous text, and only when no full reference is
	 * shown.
	 */
	static void fillVerseSuperscript(short superScriptOffset, boolean fullReference,
		@ValueTypeParameter VarParameter<VsBuildRec> verseInfo, @ValueTypeParameter VarParameter<Short> iSuper)
	{
		iSuper.Value = (short) 0;
		if ((verseInfo.Value.isContinuous ? !fullReference : false))
		{
			iSuper.Value = (short) superScriptOffset;
		}
	}
	
	
	/**
	 * Inserts a space before each word of the verse unless the byte just before the word is a CR,
	 * a space, ':' or '_'. Word offsets come from the display list's GetWdInfo and are relative to
	 * the text after the reference, so combinedStartWd adds the verse's start within singleVerse
	 * and the reference length. For example, fPrevNumChars 0, numRef 3 and a word offset of 10
	 * test byte 12 and insert at 13.
	 */
	void addMorphSeparation(@ValueTypeParameter VarParameter<VsBuildRec> verseInfo, TSingleVerse singleVerse)
	{
		boolean hasError = false;
		TIntArray wdInfo = null;
		// The word-info index is the corrected number plus 32767, minus one.
		int vsNumIndex = verseInfo.Value.corrVsNum + 32767 - 1;
		int nWords = 0;
		
		{
			TDisplayList aDisplay = verseInfo.Value.aDisplay;
			
			VarParameter wdInfoRef = new VarParameter(wdInfo);
			VarParameter nWordsRef = new VarParameter(nWords);
			VarParameter errorRef = new VarParameter(hasError);
			aDisplay.GetWdInfo(wdInfoRef, vsNumIndex, nWordsRef, errorRef);
			wdInfo = (TIntArray) wdInfoRef.Value;
			nWords = (Integer) nWordsRef.Value;
			hasError = (Boolean) errorRef.Value;
		}
		
		if (!hasError)
		{
			int combinedStartWd = 0;
			combinedStartWd = singleVerse.fPrevNumChars + verseInfo.Value.singleVs.numRef;
			int j = nWords + 1;
			// walk the words backwards so inserted spaces don't shift the offsets still to come
			while ((j > 1) ? !hasError : false)
			{
				j = j - 1;
				int iChar = combinedStartWd + wdInfo.IntAtIndex(j);
				byte b = singleVerse.fTheChars.CharAtIndex(iChar - 1);
				
				if (!(b == 13 || b == 32 || b == 58 || b == 95))
				{
					singleVerse.fTheChars.InsertACharAtIndex((byte) 32, iChar, false);
					// Each inserted byte grows fNumChars, and every style starting after the
					// insertion point moves right by one; the count of styles checked is this
					// element's fNumStyles.
					singleVerse.fNumChars++;
					{
						int numStyles = this.fNumStyles;
						int i = 1;
						if (i <= numStyles)
						{
							int lastStyle = numStyles + 1;
							do {
								if (singleVerse.fStyleInfo.get((i - 1)).stStartChar > iChar)
								{
									singleVerse.fStyleInfo.get((i - 1)).stStartChar = singleVerse.fStyleInfo.get((i - 1)).stStartChar + 1;
								}
							} while (++i != lastStyle);
						}
					}
				}
			}
		}
		
		wdInfo.Clear();
	}
	
	
	/**
	 * Walks singleVerse's bytes from the end for bytes 91 ('['), 93 (']'), 178 and 179. At the
	 * first or last position the bracket counts as standalone when the neighbouring byte tested is
	 * a space; in the middle it needs a space on both sides.
	 */
	void fixBrackets(TSingleVerse singleVerse)
	{
		int iChar;
		// nChars is tracked locally as bytes are removed and written back to fNumChars at the end.
		int nChars = singleVerse.fNumChars;
		iChar = nChars - 1;
		if (iChar >= 0)
		{
			do {
				byte theChar = singleVerse.fTheChars.CharAtIndex(iChar);
				
				boolean isBracketChar;
				isBracketChar = ((theChar == (byte) 91 || theChar == (byte) 93 || theChar == (byte) 178 || theChar == (byte) 179 ? true : false));
				if (isBracketChar)
				{
					
					if (iChar == 0)
					{
						if (singleVerse.fTheChars.CharAtIndex(0) == (byte) 32)
						{
							isBracketChar = true;
						}
						else
						{
							isBracketChar = false;
						}
					}
					else
					{
						if (iChar == nChars - 1)
						{
							if (singleVerse.fTheChars.CharAtIndex(nChars - 2) == 32)
							{
								isBracketChar = true;
							}
							else
							{
								isBracketChar = false;
							}
						}
						else
						{
							if (singleVerse.fTheChars.CharAtIndex(iChar - 1) == 32 ? singleVerse.fTheChars.CharAtIndex(iChar + 1) == 32 : false)
							{
								isBracketChar = true;
							}
							else
							{
								isBracketChar = false;
							}
						}
					}
					
					// a standalone bracket becomes '*', one attached to a word is removed
					if (isBracketChar)
					{
						singleVerse.fTheChars.SetCharAtIndex('*', iChar);
					}
					else
					{
						// A removal shortens the text by one, and every style starting after the
						// removed position moves left by one; walking backwards means the
						// positions still to visit do not move.
						nChars = nChars - 1;
						singleVerse.fTheChars.RemoveACharAtIndex(iChar, true);
						{
							int numStyles = this.fNumStyles;
							int i = 1;
							if (i <= numStyles)
							{
								int lastStyle = numStyles + 1;
								do {
									if (singleVerse.fStyleInfo.get((i - 1)).stStartChar > iChar)
									{
										singleVerse.fStyleInfo.get((i - 1)).stStartChar = singleVerse.fStyleInfo.get((i - 1)).stStartChar - 1;
									}
								} while (++i != lastStyle);
							}
						}
					}
				}
				iChar = iChar - 1;
			} while (!(iChar == -1));
		}
		singleVerse.fNumChars = nChars;
	}
	
	/**
	 * Returns the shared MetaClass instance for this type.
	 */
	public TObject.MetaClass GetMetaClass()
	{
		return TPaneTextElem.MetaClass.Instance;
	}
	
	/**
	 * Metaclass for TPaneTextElem, with a single shared Instance. ActualType reports the class,
	 * and new__4 builds an element from the same three arguments as the constructor.
	 */
	public static class MetaClass extends TPaneProtoTextElem.MetaClass
	{
		protected MetaClass()
		{
		}
		public final static TPaneTextElem.MetaClass Instance = new TPaneTextElem.MetaClass();
		@Override	public Class ActualType()
	{
		return TPaneTextElem.class;
	}
		
		public Object new__4(TProtoPane inPane, TUserTextGrp fromTextGroup, boolean useStylingData)
		{
			return new TPaneTextElem(inPane,fromTextGroup,useStylingData);
		}
	}
}
