package elleNo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.OTRect;
import zenroVio.Point;
import zenroVio.TCharArray;

import lanroRo.TDictionary;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;

import torreVo.TDocument;

import p100Text.ClickIndex;

import ixmeMex.TSingleVerse;

import p205Version.SyntaxWdRec;
import p205Version.THelpStyleArray;
import p205Version.TVersion;

import jalviVik.THelpsVersion;
import jalviVik.TProtoUserNotes;

public class TTagParseManager extends TObject {
	
	//##
	//## Variables
	//##
	
	public int fLastAltitudeIndex, fLastStyleRunNum, fLastToolsIndex;

	public TLongIntArray fLexH, fWordsH, fStrongsH;
	public TLongIntArray fTagH;
	public short fLastFootnoteChar, fAltitudeSet;
	public TIntArray fDisplayWdInfo;
	public AcArrayList<OTRect> fTheRectList;
	public Point fLastMouseMovedPos; 
	public THelpStyleArray fStyleInfo;
	public AcArrayList<SyntaxWdRec> fSyntaxTagInfo;
	public TIntArray fInflectInfo;
	public TCharArray fInflectChars;
	public TLongIntArray fTestWords, fTestStrongs;
	public TIntArray fTestInflectInfo;
	public int fNumTestWords, fNumStyles, fNumRect, fSampleFactor;
	public int fNumOriginalWords, fNumOriginalInflect, fNumOriginalInflectChars, fNumOriginalStyles, fNumOriginalSyntaxWds, fNumInflect, fNumInflectChars, fNumWords, fNumSyntaxWds;
	public boolean fHasSyntaxData, fIsSingleAltitude, fOriginalHasSyntax, fWasAlternateParse, fWasExpandedParse;
	
	public AcArrayList<SyntaxWdRec> fOriginalSyntaxInfo;
	public int fLastUserNotesIndex, fLastNotesHyper;

	public short fRefLength;
	public boolean fNeedHighlightRectUpdate;
	public THelpStyleArray fOriginalStyleInfo;
	public TIntArray fOriginalInflectInfo, fAltitudeData;
	public TIntArray fOriginalStrongsH;
	public TCharArray fOriginalInflectChars;
	public TLongIntArray fOriginalLexH, fOriginalTagH, fAltitudePtrs;
	public int fLastVsNum;

	public int fLastIndex;
	public boolean fLastWasDlg;
	public int fLastDlgWordNum;
	public int fLastHiliteWdNum;
	public String fLastToolGkHebrewWord;

	public TObject fLastTextObject;  public TObject fLastDiagramObject;
	public TProtoPaneDoc fLastDocument;
	public TProtoPane fLastPane; 
	public TVersion fLastVersion; 
	public TDocument fLastMouseMovedDoc;
	public TProtoUserNotes fLastUserNotes;

	
	//##
	//## Constructor, cleanup
	//##

	public TTagParseManager() {
		super();
		short zero = 0;
		
		fLastMouseMovedPos = new Point();
		fRefLength = 0;  fLastFootnoteChar = 0;  fAltitudeSet = 0;  fLastVsNum = 0;  fNumWords = 0;  fNumInflect = 0;  fNumInflectChars = 0;  fLastIndex = 0;
		// fLastFootnoteChar is set again here, so its starting value is -1, not the 0 from the
		// line above.
		fLastDlgWordNum = 0;  fLastHiliteWdNum = 0;  fLastFootnoteChar = -1;  fLastAltitudeIndex = 0;
		fLastStyleRunNum = 0;  fLastToolsIndex = 0;  fLastNotesHyper = 0;
		// fSampleFactor starts at 1 rather than 0, unlike the other counters.
		fLastUserNotesIndex = 0;  fSampleFactor = 1;
		fNumTestWords = 0;
		fNumStyles = 0;  fNumRect = 0;  fNumSyntaxWds = 0;
		fNumOriginalWords = 0;  fNumOriginalInflect = 0;  fNumOriginalInflectChars = 0;  fNumOriginalStyles = 0;  fNumOriginalSyntaxWds = 0;
		// OTSetPt writes through the wrapper, so the zeroed point is read back into
		// fLastMouseMovedPos.
		VarParameter<Point> mousePosRef = new VarParameter<>(fLastMouseMovedPos);
		lanroRo.__Global.OTSetPt(mousePosRef, zero, zero);
		fLastMouseMovedPos = mousePosRef.Value;

		fTagH = new TLongIntArray();
		fLexH = new TLongIntArray();
		fWordsH = new TLongIntArray();
		fStrongsH = new TLongIntArray();
		fInflectInfo = new TIntArray();
		fInflectChars = new TCharArray(0);
		fTestWords = new TLongIntArray();
		fTestStrongs = new TLongIntArray();
		fTestInflectInfo = new TIntArray();
		fDisplayWdInfo = new TIntArray();
		
		fTheRectList = new AcArrayList<OTRect>();
		fStyleInfo = new THelpStyleArray();
		fSyntaxTagInfo = new AcArrayList<SyntaxWdRec>();
		fAltitudeData = new TIntArray();
		
		// fAltitudePtrs and the fOriginal fields start null, so Free checks them before clearing.
		fAltitudePtrs = null;
		fLastMouseMovedDoc = null;
		fLastDocument = null;
		fLastPane = null;
		fLastVersion = null;
		fOriginalLexH = null;  fOriginalTagH = null;  fOriginalInflectInfo = null;  fOriginalStrongsH = null;  fOriginalInflectChars = null;
		fOriginalStyleInfo = null;  fOriginalSyntaxInfo = null;
		fLastTextObject = null;	 fLastDiagramObject = null;
		fLastUserNotes = null;
		fLastToolGkHebrewWord = "";  fLastWasDlg = false;  fWasExpandedParse = false;  fWasAlternateParse = false;  fHasSyntaxData = false;  fIsSingleAltitude = false;
		fOriginalHasSyntax = false;
		fNeedHighlightRectUpdate = false;
	}

	/**
	 * Free clears the always-created arrays without null checks and then sets them to null, so it
	 * must run only once per instance.
	 */
	@Override
	public void Free() {
		
		fTagH.Clear();
		fTagH = null;
		fLexH.Clear();
		fLexH = null;		
		fWordsH.Clear();
		fWordsH = null;
		fStrongsH.Clear();
		fStrongsH = null;
		fInflectInfo.Clear();
		fInflectInfo = null;		
		fInflectChars.Clear();
		fInflectChars = null;		
		fTestWords.Clear();
		fTestWords = null;
		fTestStrongs.Clear();
		fTestStrongs = null;		
		fTestInflectInfo.Clear();
		fTestInflectInfo = null;
		fDisplayWdInfo.Clear();
		
		fTheRectList.clear();
		fTheRectList = null;
		fStyleInfo.Clear();
		fStyleInfo = null;		
		fSyntaxTagInfo.clear();
		fSyntaxTagInfo = null;		
		fAltitudeData.Clear();
		fAltitudeData = null;
				
		if (fAltitudePtrs  != null) {fAltitudePtrs.Free(); }
		
		if (fOriginalLexH != null) { fOriginalLexH.Clear();  fOriginalLexH = null; }
		if (fOriginalTagH != null) { fOriginalTagH.Clear();  fOriginalTagH = null; }
		if (fOriginalInflectInfo != null) { fOriginalInflectInfo.Clear();  fOriginalInflectInfo = null; }  
		if (fOriginalStrongsH != null) { fOriginalStrongsH.Clear();  fOriginalStrongsH = null; }  
		if (fOriginalInflectChars != null) { fOriginalInflectChars.Clear();  fOriginalInflectChars = null; }
		
		if (fOriginalStyleInfo != null) {
			fOriginalStyleInfo.Clear();
			fOriginalStyleInfo = null;
		}
		if (fOriginalSyntaxInfo != null) {
			fOriginalSyntaxInfo.clear();
			fOriginalSyntaxInfo = null;
		}
		
		super.Free();
	}
		
	
	public void FillQuickParse(final TProtoPaneDoc thePaneDoc, final TProtoPane thePane, final Point thePoint, 
								boolean useExpandedParse, boolean useAlternateParse, boolean forDialog, boolean forceUpdate,
								@ValueTypeParameter final VarParameter<ClickIndex> theIndex,  final TSingleVerse theDetailsVerse, final TDictionary theDetailsDict) {	
		// The helper object carries forDialog and forceUpdate so the nested display routine can
		// read them.
		TTagParseManager$2 displayLocals = new TTagParseManager$2();
		displayLocals.$self = this;
		displayLocals.forDialog = forDialog;
		displayLocals.forceUpdate = forceUpdate;
		
		// Text is shown for dialogs and for every document type except 7
		boolean isInText = displayLocals.forDialog || (thePaneDoc.DocumentType() != 7);

		// The handle update runs only when text is shown. It may change both nIndex and isInText,
		// so both are copied back before the display step decides anything.
		if (isInText && __Global.UpdateHandlesNeeded(this, thePane, theIndex.Value.nIndex)) {
			VarParameter<Integer> nIndexRef = new VarParameter<>(theIndex.Value.nIndex);
			VarParameter<Boolean> isInTextRef = new VarParameter<>(isInText);
			__Global.DoUpdateHandles(this, thePane, nIndexRef, isInTextRef);
			theIndex.Value.nIndex = nIndexRef.Value;
			isInText = isInTextRef.Value;
		}

		if (isInText) {
			// The point is cloned so the display routine cannot move the caller's point. A null
			// point is passed on as null.
			Point point = thePoint != null ? (Point) thePoint.clone() : thePoint;
			VarParameter<ClickIndex> indexRef2 = new VarParameter<>(theIndex.Value);
			VarParameter<Boolean> isInTextRef2 = new VarParameter<>(isInText);
			displayLocals.FillQuickParse$DisplayTheText(point, useExpandedParse, useAlternateParse, indexRef2, theDetailsVerse, theDetailsDict, isInTextRef2);
			// Only the index is copied back to the caller. The isInText result from the display
			// step is not used.
			theIndex.Value = indexRef2.Value;
		}
	}

	
	/**
	 * Returns false as soon as any step fails. Unicode text and references skip the word-info
	 * header. Key text without the alternate tool gets a second article appended.
	 */
	public boolean UpdatePaneWithToolOK(short wordNum, int verseIndex,boolean isKeyText, boolean isReference, boolean useAlternateTool, final TSingleVerse theDetailsVerse, final TDictionary theDetailsDict) {
		int startIndex, stopIndex;
		THelpsVersion toolVersion;
		boolean isOK, isUnicodeText;
		
		TTagParseManager$3 articleLocals = new TTagParseManager$3();
		articleLocals.$self = this;
		articleLocals.wordNum = wordNum;
		toolVersion = null;
		startIndex = 0; 
		stopIndex = 0;
		isOK = false;
	
		// fLastPane must be set before this is called.
		isUnicodeText = fLastPane.fTheVersion.fIsUnicodeText;
		if (isUnicodeText)
			isOK = true;
		else if (isReference)
			isOK = true;
		else {
			final VarParameter<Boolean> isOKRef2 = new VarParameter<>(isOK);
			UpdatePaneWithToolOK$ShowWordInfo(articleLocals.wordNum, theDetailsVerse, theDetailsDict, isOKRef2);
			isOK = isOKRef2.Value;
		}
		
		if (isOK) {
			final VarParameter<THelpsVersion> toolVersionRef = new VarParameter<>(toolVersion);
			final VarParameter<Integer> startIndexRef = new VarParameter<>(startIndex);
			final VarParameter<Integer> stopIndexRef = new VarParameter<>(stopIndex);
			final VarParameter<Boolean> isOKRef3 = new VarParameter<>(isOK);
			articleLocals.UpdatePaneWithToolOK$GetArticleIndex(articleLocals.wordNum, verseIndex, isKeyText, isReference, useAlternateTool, toolVersionRef, startIndexRef, stopIndexRef, isOKRef3);
			toolVersion = toolVersionRef.Value;
			startIndex = startIndexRef.Value;
			stopIndex = stopIndexRef.Value;
			isOK = isOKRef3.Value;
		}
		
		if (isOK) {
			final VarParameter<Boolean> isOKRef2 = new VarParameter<>(isOK);
			__Global.GetToolText(toolVersion, startIndex, stopIndex, "", false, false, theDetailsVerse, theDetailsDict, isOKRef2);
			isOK = isOKRef2.Value;
		}
		
		// This second pass forces useAlternateTool to true and passes true as the last flag to
		// GetToolText. It runs only for key text that is not a reference and did not already ask
		// for the alternate tool.
		if (isOK && isKeyText && !useAlternateTool && !isReference) {
			final VarParameter<THelpsVersion> toolVersionRef = new VarParameter<>(toolVersion);
			final VarParameter<Integer> startIndexRef = new VarParameter<>(startIndex);
			final VarParameter<Integer> stopIndexRef = new VarParameter<>(stopIndex);
			final VarParameter<Boolean> isOKRef3 = new VarParameter<>(isOK);
			articleLocals.UpdatePaneWithToolOK$GetArticleIndex(articleLocals.wordNum, verseIndex, isKeyText, isReference, true, toolVersionRef, startIndexRef, stopIndexRef, isOKRef3);
			toolVersion = toolVersionRef.Value;
			startIndex = startIndexRef.Value;
			stopIndex = stopIndexRef.Value;
			isOK = isOKRef3.Value;
			
			if (isOK) {
				final VarParameter<Boolean> isOKRef2 = new VarParameter<>(isOK);
				__Global.GetToolText(toolVersion, startIndex, stopIndex, "", false, true, theDetailsVerse, theDetailsDict, isOKRef2);
				isOK = isOKRef2.Value;
			}
		}
		
		return isOK;
	}

	/**
	 * Writes the inflected word and its hit count, then the lexical form or key number and its
	 * count, then two line breaks. isOK is false only if adding text failed.
	 */
	void UpdatePaneWithToolOK$ShowWordInfo(short wordNum, final TSingleVerse theDetailsVerse,final TDictionary theDetailsDict, @ValueTypeParameter final VarParameter<Boolean> isOK) {
		short language, refFontSize, englishSize, fontSize, tagType;
		int testWd;
		String sWord, defaultFontName, languageFontName;
		boolean isRTL, hasEndChars, ignoreKeyVariant, showStat;
		int nHits;
		boolean hasError;
		
		refFontSize = 0;  englishSize = 0;  fontSize = 0;  tagType = 0;  testWd = 0;
		sWord = null;  defaultFontName = null;  languageFontName = null;
		isRTL = false;  hasEndChars = false;  ignoreKeyVariant = false;
		nHits = 0;
		hasError = false;
		
		// fTheVersion must be a TVersion. Otherwise fromVersion is null and the next line throws.
		TVersion fromVersion = fLastPane.fTheVersion instanceof TVersion ? (TVersion)fLastPane.fTheVersion : null;
		language = (short)fromVersion.fLanguage;
			
		final VarParameter<Short> fontSizeRef = new VarParameter<>(fontSize);
		final VarParameter<String> languageFontNameRef = new VarParameter<>(languageFontName);
		final VarParameter<Boolean> isRTLRef = new VarParameter<>(isRTL);
		sybeVik.__Global.GetLanguageFontAndSize(language, (short)0, false, fontSizeRef, languageFontNameRef, isRTLRef);
		fontSize = fontSizeRef.Value;
		languageFontName = languageFontNameRef.Value;
		isRTL = isRTLRef.Value;
		
		final VarParameter<String> defaultFontNameRef = new VarParameter<>(defaultFontName);
		lanroRo.__Global.GetSystemDefaultFont(defaultFontNameRef);  defaultFontName = defaultFontNameRef.Value;
		
		final VarParameter<Short> refFontSizeRef = new VarParameter<>(refFontSize);
		final VarParameter<Short> englishSizeRef = new VarParameter<>(englishSize);
		final VarParameter<Short> fontSize1Ref = new VarParameter<>(fontSize);
		// GetParseFontSize gets the opposite of isRTL, and it overwrites the fontSize that
		// GetLanguageFontAndSize set just above.
		__Global.GetParseFontSize((short)p030Settings.__Global.gExtraDefault.fInstantFontSize, !isRTL, refFontSizeRef, englishSizeRef, fontSize1Ref);
		refFontSize = refFontSizeRef.Value;
		englishSize = englishSizeRef.Value;
		fontSize = fontSize1Ref.Value;
		// For language 1 the word is drawn at the English size.
		if (fromVersion.fLanguage == 1) {
			fontSize = englishSize;
		}
		
		final VarParameter<Boolean> hasEndCharsRef = new VarParameter<>(hasEndChars);
		final VarParameter<String> sWordRef = new VarParameter<>(sWord);
		__Global.GetInflectedWord(wordNum, fNumInflectChars, fNumStyles, fTagH, fInflectInfo, fInflectChars, fStyleInfo, isRTL, fromVersion.fIsUnicodeText, fromVersion.fUseUnicodeCharForWd, (short)fromVersion.fLanguage, hasEndCharsRef, sWordRef);
		hasEndChars = hasEndCharsRef.Value;
		sWord = sWordRef.Value;
		// Nothing is added when no inflected word comes back, when the count lookup declines, or
		// when the count is zero.
		if (!Remobjects.Elements.System.__Global.op_Equality(sWord, "")) {
			final VarParameter<Integer> nHitsRef = new VarParameter<>(nHits);
			showStat = __Global.GetNumHitsOK(sWord, (short)0, fromVersion, nHitsRef);
			nHits = nHitsRef.Value;
			if (showStat && (nHits > 0)) {
				final VarParameter<Boolean> hasErrorRef = new VarParameter<>(hasError);
				ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sWord, languageFontName, fontSize, (short)1, isRTL, false, hasErrorRef);
				hasError = hasErrorRef.Value;
				final VarParameter<Boolean> hasErrorRef2 = new VarParameter<>(hasError);
				// With nHits of 12 this appends " (12x)" in the default font at the English size.
				ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, zenroVio.__Global.CONCAT(new String[]{" (", sybeVik.__Global.NumAsString(nHits), "x)"}), defaultFontName, englishSize, (short)0, false, false, hasErrorRef2);
				hasError = hasErrorRef2.Value;
			}
		}
		
		// Look up the lexical form or key number of the word
		sWord = "";
		// Tags take precedence over key numbers. tagType (2 for a tag, 1 for a key number) tells
		// GetNumHitsOK what kind of word to count. If the version has neither, sWord stays empty
		// and this section is skipped.
		if (fromVersion.fHasTags) {
			tagType = 2;
			final VarParameter<String> parseWordRef = new VarParameter<>(sWord);
			p205Version.__Global.GetParseWord(fromVersion, fLexH, tagType, (short)0, wordNum, false, true, false, parseWordRef);
			sWord = parseWordRef.Value;
		} else if (fromVersion.fUseKeyNumber) {
			tagType = 1;
			final VarParameter<Short> wordNumRef = new VarParameter<>(wordNum);
			final VarParameter<Integer> testWdRef = new VarParameter<>(testWd);
			final VarParameter<String> keyWordRef = new VarParameter<>(sWord);
			final VarParameter<Boolean> ignoreKeyVariantRef = new VarParameter<>(ignoreKeyVariant);
			__Global.GetKeyNumberString(wordNumRef, fromVersion, fTagH, false, testWdRef, keyWordRef, ignoreKeyVariantRef);
			sWord = keyWordRef.Value;
		}
		
		// A successful count lookup still adds nothing when the count is zero.
		if (!Remobjects.Elements.System.__Global.op_Equality(sWord, "")) {
			final VarParameter<Integer> nHitsRef2 = new VarParameter<>(nHits);
			showStat = __Global.GetNumHitsOK(sWord, tagType, fromVersion, nHitsRef2);
			nHits = nHitsRef2.Value;
			if (showStat) {
				if (nHits > 0) {
					final VarParameter<Boolean> hasErrorRef4 = new VarParameter<>(hasError);
					// Two spaces separate the lexical entry from the inflected word and its count.
					ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, "  ", defaultFontName, englishSize, (short)0, false, false, hasErrorRef4);
					hasError = hasErrorRef4.Value;
					final VarParameter<Boolean> hasErrorRef5 = new VarParameter<>(hasError);
					ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, zenroVio.__Global.CONCAT(sWord, new byte[0]), languageFontName, fontSize, (short)0, isRTL, false, hasErrorRef5);
					hasError = hasErrorRef5.Value;
					final VarParameter<Boolean> hasErrorRef2 = new VarParameter<>(hasError);
					ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, zenroVio.__Global.CONCAT(new String[]{" (", sybeVik.__Global.NumAsString(nHits), "x)"}), defaultFontName, englishSize, (short)0, false, false, hasErrorRef2);
					hasError = hasErrorRef2.Value;
				}
			}
		}
		
		// nHits holds the second count if a lexical or key word was found, otherwise the first.
		// The line breaks are added only when something was counted and no add step has failed.
		if ((nHits > 0) && !hasError) {
			final VarParameter<Boolean> hasErrorRef6 = new VarParameter<>(hasError);
			ixmeMex.__Global.AddNewStringToSingleVerse(theDetailsVerse, zenroVio.__Global.CONCAT(new String[]{"\r", "\r"}), hasErrorRef6);
			hasError = hasErrorRef6.Value;
		}
		
		isOK.Value = !hasError;
	}
}
