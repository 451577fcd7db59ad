/*
 * Keeps the word data of the verse the user last worked in and turns it into styled text runs for
 * the details views. It also marks matching words across panes. Parallel arrays indexed by word
 * number from 1 hold tags, lemmas, surface words, key numbers, inflection pointers, inflection
 * characters and style runs. The parse, key-number and tool-article builders read these arrays,
 * append strings with a font, size and style to a TSingleVerse, and stamp a details type into the
 * given TDictionary. These methods read fLastPane, fLastVsNum, fLastIndex, fLastVersion and
 * fLastDocument without setting them, so those fields and the word arrays must be filled before
 * any builder or highlighter runs; the fOriginal arrays are created on first use, refilled for a
 * second version found by lemma or key, and cleared with the rest by Free.
 */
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
import evvoVio.TProtoVersion;
import evvoVio.TVsMatch;
import evvoVio.TVsTable;
import p205Version.TRefList;
import AndroidLogger.AndroidLogger_2;
import p205Version.TGloss;
import evvoVio.TWordList;
import p205Version.TDisplayList;
import p205Version.TTextList;
import zenroVio.Rect;
import lanroRo.TAccordModel;
import lanroRo.TRender;
import torreVo.TDocumentList;
import p100Text.IndexRecord;
import p100Text.InterlinearColumn;
import p100Text.InterlinearInfo;
import p100Text.TText;


public class TTagParseManager extends TObject {
	
	//##
	//## Variables
	//##
	
	public int fLastAltitudeIndex, fLastStyleRunNum, fLastToolsIndex;

	/**
	 * Per-word arrays read with LongIntAtIndex(wordNum), with word numbers starting at 1. In fLexH
	 * an entry of 32767 marks a variant whose reading sits in the next word. A following entry
	 * above 32500 stops two words that share an inflection entry from being treated as one unit.
	 * fWordsH feeds surface-word lookups, and fStrongsH feeds the key-number and word-group
	 * lookups.
	 */
	public TLongIntArray fLexH, fWordsH, fStrongsH;
	/**
	 * Tag entry per word. GetParseWord turns it into the parse string with type 1 and GetKeyNumber
	 * derives the key number from it. AddOriginalTagInfoToKeyInfo gives up when the clicked word's
	 * entry is 0 or below.
	 */
	public TLongIntArray fTagH;
	public short fLastFootnoteChar, fAltitudeSet;
	/**
	 * Scratch buffer that MarkTheWord hands to GetWdInfo as the word-info array of whichever verse
	 * it is currently walking through.
	 */
	public TIntArray fDisplayWdInfo;
	public AcArrayList<OTRect> fTheRectList;
	public Point fLastMouseMovedPos; 
	public THelpStyleArray fStyleInfo;
	public AcArrayList<SyntaxWdRec> fSyntaxTagInfo;
	/**
	 * Per-word pointers into the inflection characters. Two neighbouring words with the same value
	 * are handled as one morphological unit. GetFontStyleForWord reads the previous word's entry
	 * as the character position where this word starts.
	 */
	public TIntArray fInflectInfo;
	public TCharArray fInflectChars;
	/**
	 * Word data of the target verse in another pane, filled by DoCrossWordHiliting$LoadVerseInfoOK
	 * and read by FindWordMatchOK. fNumTestWords holds how many entries fTestWords received.
	 */
	public TLongIntArray fTestWords, fTestStrongs;
	public TIntArray fTestInflectInfo;
	/**
	 * Live counts for the arrays above. fNumStyles bounds the style-run scan in
	 * GetFontStyleForWord, and fNumWords bounds the key-number and word-group lookups.
	 */
	public int fNumTestWords, fNumStyles, fNumRect, fSampleFactor;
	/**
	 * The fNumOriginal counts belong to the fOriginal arrays. They are set only by the
	 * handle-loading methods, one load step at a time, so after a failed step the later counts
	 * keep the values of the previous verse.
	 */
	public int fNumOriginalWords, fNumOriginalInflect, fNumOriginalInflectChars, fNumOriginalStyles, fNumOriginalSyntaxWds, fNumInflect, fNumInflectChars, fNumWords, fNumSyntaxWds;
	public boolean fHasSyntaxData, fIsSingleAltitude, fOriginalHasSyntax, fWasAlternateParse, fWasExpandedParse;
	
	/**
	 * Syntax records of the second version. UpdateKeyNumberPane$UpdateOriginalHandles creates and
	 * fills them, and AddOriginalTagDetails reads them up to fNumOriginalSyntaxWds.
	 */
	public AcArrayList<SyntaxWdRec> fOriginalSyntaxInfo;
	public int fLastUserNotesIndex, fLastNotesHyper;

	public short fRefLength;
	public boolean fNeedHighlightRectUpdate;
	/**
	 * Second-version copies of the style, inflection and word arrays. They start null, the
	 * handle-loading methods create each one on first use, and the same objects are then refilled
	 * for later verses.
	 */
	public THelpStyleArray fOriginalStyleInfo;
	public TIntArray fOriginalInflectInfo, fAltitudeData;
	public TIntArray fOriginalStrongsH;
	public TCharArray fOriginalInflectChars;
	public TLongIntArray fOriginalLexH, fOriginalTagH, fAltitudePtrs;
	/**
	 * Verse number of the last word. Each consumer maps it into its own pane or version through
	 * CorrectVsNum or FixVsNum before reading any text.
	 */
	public int fLastVsNum;

	/**
	 * Text index of the current verse in the pane text. MarkTheWord starts its verse walk here,
	 * and only interlinear rows whose vsIndex equals it are searched for cells.
	 */
	public int fLastIndex;
	public boolean fLastWasDlg;
	public int fLastDlgWordNum;
	public int fLastHiliteWdNum;
	public String fLastToolGkHebrewWord;

	public TObject fLastTextObject;  public TObject fLastDiagramObject;
	/**
	 * Document whose view supplies the render that DoCrossWordHiliting$InitOverlay saves and hands
	 * out for the highlight overlay.
	 */
	public TProtoPaneDoc fLastDocument;
	/**
	 * Pane the last word came from. The parse, key-number and tool builders read its version,
	 * document and verse correction, so it must be set before they run.
	 */
	public TProtoPane fLastPane; 
	/**
	 * Version of the source pane. Cross-highlighting compares it with target pane versions and
	 * reads its key-number and enhanced-key flags.
	 */
	public TVersion fLastVersion; 
	public TDocument fLastMouseMovedDoc;
	public TProtoUserNotes fLastUserNotes;

	
	//##
	//## Constructor, cleanup
	//##

	public TTagParseManager() {
		// Allocates the working arrays up front and leaves every fOriginal array and the cached
		// document, pane, version and notes objects null. Counters start at zero except
		// fSampleFactor, which is 1, and fLastFootnoteChar, whose final assignment below is -1.
		super();
		short zero = 0;
		
		fLastMouseMovedPos = new Point();
		fRefLength = 0;  fLastFootnoteChar = 0;  fAltitudeSet = 0;  fLastVsNum = 0;  fNumWords = 0;  fNumInflect = 0;  fNumInflectChars = 0;  fLastIndex = 0;
		fLastDlgWordNum = 0;  fLastHiliteWdNum = 0;  fLastFootnoteChar = -1;  fLastAltitudeIndex = 0;
		fLastStyleRunNum = 0;  fLastToolsIndex = 0;  fLastNotesHyper = 0;
		fLastUserNotesIndex = 0;  fSampleFactor = 1;
		fNumTestWords = 0;
		fNumStyles = 0;  fNumRect = 0;  fNumSyntaxWds = 0;
		fNumOriginalWords = 0;  fNumOriginalInflect = 0;  fNumOriginalInflectChars = 0;  fNumOriginalStyles = 0;  fNumOriginalSyntaxWds = 0;
		// OTSetPt takes its point through a VarParameter, so the point is wrapped and the value
		// that comes back is stored in the field again.
		VarParameter<Point> mousePosRef = new VarParameter<>(fLastMouseMovedPos);
		lanroRo.__Global.OTSetPt(mousePosRef, zero, zero);
		fLastMouseMovedPos = mousePosRef.Value;

		// These arrays exist for the object's whole life. Free clears them without a null check,
		// so nothing may set them to null earlier.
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
		
		// Null here means not loaded yet. The handle-loading methods allocate the fOriginal arrays
		// on demand, and Free checks each one for null before clearing it.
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

	@Override
	public void Free() {
		
		// Each array's contents are cleared before the reference is dropped. Every eagerly
		// allocated array must still be non-null at this point, or the Clear call fails.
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
				
		// fAltitudePtrs starts null in the constructor, so it is freed only when something has
		// assigned it since.
		if (fAltitudePtrs  != null) {fAltitudePtrs.Free(); }
		
		// The fOriginal arrays exist only after a key-number or original-text lookup has run,
		// hence the null check before each clear.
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
		
		// The base object is freed last, after every owned array has been released.
		super.Free();
	}
		
	
	/**
	 * Entry point for a click or hover in a pane. It decides whether the hit is in text, refreshes
	 * the word handles when the index requires it, and passes a copy of the point, the expanded,
	 * alternate and dialog options, and the details targets to the nested display routine.
	 * theIndex is updated in place.
	 */
	public void FillQuickParse(final TProtoPaneDoc thePaneDoc, final TProtoPane thePane, final Point thePoint, 
								boolean useExpandedParse, boolean useAlternateParse, boolean forDialog, boolean forceUpdate,
								@ValueTypeParameter final VarParameter<ClickIndex> theIndex,  final TSingleVerse theDetailsVerse, final TDictionary theDetailsDict) {	
		// TTagParseManager$2 carries this manager and the dialog and forced-update flags into the
		// nested display routine that builds the output.
		TTagParseManager$2 displayLocals = new TTagParseManager$2();
		displayLocals.$self = this;
		displayLocals.forDialog = forDialog;
		displayLocals.forceUpdate = forceUpdate;
		
		// Text is shown for dialogs and for every document type except 7
		boolean isInText = displayLocals.forDialog || (thePaneDoc.DocumentType() != 7);

		// Handles are refreshed only for a text hit whose index needs it. DoUpdateHandles may
		// rewrite the click index and can clear isInText, and a cleared flag skips the display
		// below.
		if (isInText && __Global.UpdateHandlesNeeded(this, thePane, theIndex.Value.nIndex)) {
			VarParameter<Integer> nIndexRef = new VarParameter<>(theIndex.Value.nIndex);
			VarParameter<Boolean> isInTextRef = new VarParameter<>(isInText);
			__Global.DoUpdateHandles(this, thePane, nIndexRef, isInTextRef);
			theIndex.Value.nIndex = nIndexRef.Value;
			isInText = isInTextRef.Value;
		}

		if (isInText) {
			// A clone is passed so the nested routine cannot move the caller's point; a null point
			// stays null.
			Point point = thePoint != null ? (Point) thePoint.clone() : thePoint;
			VarParameter<ClickIndex> indexRef2 = new VarParameter<>(theIndex.Value);
			VarParameter<Boolean> isInTextRef2 = new VarParameter<>(isInText);
			// The updated click index comes back through indexRef2 and is written into theIndex.
			displayLocals.FillQuickParse$DisplayTheText(point, useExpandedParse, useAlternateParse, indexRef2, theDetailsVerse, theDetailsDict, isInTextRef2);
			theIndex.Value = indexRef2.Value;
		}
	}

	
	/**
	 * Builds the tool-article view for one word and returns whether every step succeeded. Plain
	 * non-reference text first gets a word-info header from ShowWordInfo. Then the article range
	 * is found and its text appended. For key text that is neither a reference nor an
	 * alternate-tool request, an article from the alternate tool is appended as well, with the
	 * last flag of GetToolText set. The first false isOK skips every later step.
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
	
		// Unicode text and reference clicks skip the word-info header and go straight to the
		// article lookup.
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
		
		// GetArticleIndex runs on the TTagParseManager$3 locals object and returns the tool module
		// plus the start and stop indexes of the article.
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
		
		// The article text between startIndex and stopIndex is appended to the details verse;
		// GetToolText can clear isOK.
		if (isOK) {
			final VarParameter<Boolean> isOKRef2 = new VarParameter<>(isOK);
			__Global.GetToolText(toolVersion, startIndex, stopIndex, "", false, false, theDetailsVerse, theDetailsDict, isOKRef2);
			isOK = isOKRef2.Value;
		}
		
		// Second pass for key text. The same word is looked up again with the alternate-tool flag
		// forced to true, and its text is appended after the first article. This pass runs only
		// when every earlier step worked.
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
	 * Writes a header for the tool view. It shows the inflected word with its hit count, then the
	 * lemma (tagged text) or key-number string (key-number text) with its own count, then a blank
	 * line. isOK ends false only when appending a string reported an error.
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
		
		// The pane version is assumed to be a TVersion; the language, the fonts and the tag and
		// key flags all come from it.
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
		// GetParseFontSize returns the transliteration, English and language sizes. Its second
		// argument is the inverse of the language's right-to-left flag.
		__Global.GetParseFontSize((short)p030Settings.__Global.gExtraDefault.fInstantFontSize, !isRTL, refFontSizeRef, englishSizeRef, fontSize1Ref);
		refFontSize = refFontSizeRef.Value;
		englishSize = englishSizeRef.Value;
		fontSize = fontSize1Ref.Value;
		// For language 1 the word is shown at the English size instead of the language size.
		if (fromVersion.fLanguage == 1) {
			fontSize = englishSize;
		}
		
		final VarParameter<Boolean> hasEndCharsRef = new VarParameter<>(hasEndChars);
		final VarParameter<String> sWordRef = new VarParameter<>(sWord);
		// Rebuilds the surface form from the inflection pointers, characters and style runs. It
		// can come back empty, and then no count is looked up.
		__Global.GetInflectedWord(wordNum, fNumInflectChars, fNumStyles, fTagH, fInflectInfo, fInflectChars, fStyleInfo, isRTL, fromVersion.fIsUnicodeText, fromVersion.fUseUnicodeCharForWd, (short)fromVersion.fLanguage, hasEndCharsRef, sWordRef);
		hasEndChars = hasEndCharsRef.Value;
		sWord = sWordRef.Value;
		if (!Remobjects.Elements.System.__Global.op_Equality(sWord, "")) {
			final VarParameter<Integer> nHitsRef = new VarParameter<>(nHits);
			showStat = __Global.GetNumHitsOK(sWord, (short)0, fromVersion, nHitsRef);
			nHits = nHitsRef.Value;
			// The count is shown only when GetNumHitsOK allows it and the word occurs at least
			// once. For 12 hits the appended text is " (12x)" in the default font at the English
			// size.
			if (showStat && (nHits > 0)) {
				final VarParameter<Boolean> hasErrorRef = new VarParameter<>(hasError);
				ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sWord, languageFontName, fontSize, (short)1, isRTL, false, hasErrorRef);
				hasError = hasErrorRef.Value;
				final VarParameter<Boolean> hasErrorRef2 = new VarParameter<>(hasError);
				ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, zenroVio.__Global.CONCAT(new String[]{" (", sybeVik.__Global.NumAsString(nHits), "x)"}), defaultFontName, englishSize, (short)0, false, false, hasErrorRef2);
				hasError = hasErrorRef2.Value;
			}
		}
		
		// Look up the lexical form or key number of the word
		sWord = "";
		// sWord is reset, so a version with neither tags nor key numbers gets no second line.
		// Tagged versions look up the lemma through fLexH with tag type 2. Key-number versions
		// build the key string through fTagH with tag type 1.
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
		
		// The count search uses the same tag type, so a lemma is counted as a lemma and a key
		// number as a key number. The line is two spaces, then the word in the language font, then
		// the count in the default font.
		if (!Remobjects.Elements.System.__Global.op_Equality(sWord, "")) {
			final VarParameter<Integer> nHitsRef2 = new VarParameter<>(nHits);
			showStat = __Global.GetNumHitsOK(sWord, tagType, fromVersion, nHitsRef2);
			nHits = nHitsRef2.Value;
			if (showStat) {
				if (nHits > 0) {
					final VarParameter<Boolean> hasErrorRef4 = new VarParameter<>(hasError);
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
		
		// nHits holds the last count returned: the lemma count when that search ran, otherwise the
		// inflected-word count. A positive value adds two carriage returns to separate the header
		// from the article.
		if ((nHits > 0) && !hasError) {
			final VarParameter<Boolean> hasErrorRef6 = new VarParameter<>(hasError);
			ixmeMex.__Global.AddNewStringToSingleVerse(theDetailsVerse, zenroVio.__Global.CONCAT(new String[]{"\r", "\r"}), hasErrorRef6);
			hasError = hasErrorRef6.Value;
		}
		
		// Any append error reported above makes the header step fail.
		isOK.Value = !hasError;
	}
    
    /**
     * Produces the search word for a tool lookup from the clicked word. A reference click yields
     * the verse's standard reference string. Key text yields a lemma, a word derived from the key,
     * or the bare key number. Tagged text yields the lemma, or the surface word plus the next
     * word's lemma in sAlternateWord for a pair. Other text yields the tag word. wordNum,
     * isHebrew, toolVersion and defaultDoc may be replaced along the way.
     */
    void UpdatePaneWithToolOK$GetParseWordFromWdNum(
        @ValueTypeParameter VarParameter<Short> wordNum, 
        int verseIndex, 
        boolean isKeyText, 
        boolean isReference, 
        boolean isAltTool, 
        boolean isOptionKeyLookup, 
        VarParameter<THelpsVersion> toolVersion, 
        VarParameter<String> defaultDoc, 
        VarParameter<String> sWord, 
        VarParameter<String> sAlternateWord, 
        @ValueTypeParameter VarParameter<Boolean> isHebrew, 
        @ValueTypeParameter VarParameter<Boolean> isOK) {
        short wordOrder = 0;
        int wordIndex = 0;
        TObject theModule;
        TRefList theVerseList = null;
        boolean isVariant = false, isLocked, cancel = false;
        // The alternate word is cleared first, so only the paired-word branch leaves it non-empty.
        sAlternateWord.Value = "";
        TProtoVersion fTheVersion = fLastPane.fTheVersion;
        TVersion fromVersion = ((fTheVersion instanceof TVersion) ? ((TVersion)fTheVersion) : ((null)));
        short posResult;
        // For a reference the word number is not used. The verse at verseIndex in the pane's
        // reference list is turned into an absolute verse, corrected for the pane, and formatted
        // as a reference string.
        if (isReference) {
            VarParameter<TRefList> listParam = new VarParameter<>(theVerseList);
            fLastPane.GetPaneRefList$BN20p205Version$TRefList(listParam);
            theVerseList = listParam.Value;
            int absVsNum = theVerseList.GetVsNumber(verseIndex);
            VarParameter<Integer> vsParam = new VarParameter<>(absVsNum);
            VarParameter<Boolean> okParam = new VarParameter<>(isOK.Value);
            fLastPane.CorrectVsNum(vsParam, okParam);
            absVsNum = vsParam.Value;
            isOK.Value = okParam.Value;
            if (isOK.Value) {
                VarParameter<String> wordParam = new VarParameter<>(sWord.Value);
                fLastPane.fTheVersion.GetStdRefString((short)(absVsNum), wordParam);
                sWord.Value = wordParam.Value;
                // When the tool has a non-biblical verse table whose first entry plus 32767 is at
                // most 1, the string is cut at its first space. For example, "Ab 1:2" has its
                // space at position 3 and DELETE removes 6 - 3 + 1 = 4 characters, leaving "Ab".
                if ((toolVersion.Value.fNonBiblicalVsTable != null) && (toolVersion.Value.fNonBiblicalVsTable.fBkVss.IntAtIndex(1) + 32767) <= 1) {
                    posResult = (short)zenroVio.__Global.POS(' ', sWord.Value);
                    if (posResult > 0) {
                        wordParam = new VarParameter<>(sWord.Value);
                        zenroVio.__Global.DELETE(wordParam, posResult, sWord.Value.length() - posResult + 1);
                        sWord.Value = wordParam.Value;
                    }
                }
            }
        }
        else {
            if (isKeyText) {
                // The alternate tool is searched by lemma, read from fLexH with tag type 0.
                if (isAltTool) {
                    VarParameter<String> wordParam = new VarParameter<>(sWord.Value);
                    p205Version.__Global.GetParseWord(fromVersion, fLexH, (short)(0), (short)(0), wordNum.Value.shortValue(), false, true, false, wordParam);
                    sWord.Value = wordParam.Value;
                }
                else if (isOptionKeyLookup) {
                    // Option lookup. The key number's leading letter selects Hebrew when it is 'h'
                    // or 'H'. The letter is then removed, and what remains, if anything, is turned
                    // into an original-language word by GetGreekHebrewWordFromKey.
                    VarParameter<Short> numParam = new VarParameter<>(wordNum.Value);
                    VarParameter<String> wordParam = new VarParameter<>(sWord.Value);
                    __Global.GetKeyNumber(numParam, fNumWords, fromVersion, fTagH, fStrongsH, fInflectInfo, new VarParameter<>(wordIndex), wordParam, new VarParameter<>(isVariant), false, new VarParameter<>(wordOrder));
                    wordNum.Value = numParam.Value;
                    sWord.Value = wordParam.Value;
                    // The key starts with 'h'/'H' for Hebrew
                    isHebrew.Value = ((lanroRo.__Global.StrChar(sWord.Value, 1) == 'h') || (lanroRo.__Global.StrChar(sWord.Value, 1) == 'H'));
                    wordParam = new VarParameter<>(sWord.Value);
                    zenroVio.__Global.DELETE(wordParam, 1, 1);
                    sWord.Value = wordParam.Value;
                    if (!Remobjects.Elements.System.__Global.op_Equality(sWord.Value, "")) {
                        wordParam = new VarParameter<>(sWord.Value);
                        __Global.GetGreekHebrewWordFromKey(fromVersion, true, isHebrew.Value, wordParam);
                        sWord.Value = wordParam.Value;
                    }
                }
                else {
                    // Plain key lookup. The key number itself becomes the search word, after the
                    // tool is switched to a Hebrew counterpart for Hebrew keys.
                    VarParameter<Short> numParam = new VarParameter<>(wordNum.Value);
                    VarParameter<String> wordParam = new VarParameter<>(sWord.Value);
                    __Global.GetKeyNumber(numParam, fNumWords, fromVersion, fTagH, fStrongsH, fInflectInfo, new VarParameter<>(wordIndex), wordParam, new VarParameter<>(isVariant), false, new VarParameter<>(wordOrder));
                    wordNum.Value = numParam.Value;
                    sWord.Value = wordParam.Value;
                    isHebrew.Value = ((lanroRo.__Global.StrChar(sWord.Value, 1) == 'h') || (lanroRo.__Global.StrChar(sWord.Value, 1) == 'H'));
                    // Two ways to switch. One fixed dictionary name maps to one fixed Hebrew name.
                    // Any other name has its first "Greek" replaced with "Hebrew", so "My Greek
                    // Lexicon" becomes "My Hebrew Lexicon", and a name without "Greek" keeps the
                    // current tool. The new module is selected at once, and isOK follows whether
                    // that selection was cancelled.
                    if (isHebrew.Value) {
                        // Switch the default Greek dictionary to its Hebrew counterpart
                        if (Remobjects.Elements.System.__Global.op_Equality(defaultDoc.Value, "Mounce Greek Dictionary")) {
                            defaultDoc.Value = "KM Hebrew Dictionary";
                            VarParameter<Boolean> cancelParam = new VarParameter<>(cancel);
                            theModule = caldeLin.__Global.SelectModule((short)(2), defaultDoc.Value, true, cancelParam, true);
                            cancel = cancelParam.Value;
                            toolVersion.Value = ((theModule instanceof THelpsVersion) ? ((THelpsVersion)theModule) : null);
                            isOK.Value = ( !cancel);
                        }
                        else {
                            posResult = (short)zenroVio.__Global.POS("Greek", defaultDoc.Value);
                            if (posResult > 0) {
                                VarParameter<String> docParam = new VarParameter<>(defaultDoc.Value);
                                zenroVio.__Global.DELETE(docParam, posResult, "Greek".length());
                                defaultDoc.Value = docParam.Value;
                                docParam = new VarParameter<>(defaultDoc.Value);
                                zenroVio.__Global.INSERT("Hebrew", docParam, (short)(posResult));
                                defaultDoc.Value = docParam.Value;
                                VarParameter<Boolean> cancelParam = new VarParameter<>(cancel);
                                theModule = caldeLin.__Global.SelectModule((short)(2), defaultDoc.Value, true, cancelParam, true);
                                cancel = cancelParam.Value;
                                toolVersion.Value = ((theModule instanceof THelpsVersion) ? ((THelpsVersion)theModule) : null);
                                isOK.Value = ( !cancel);
                            }
                        }
                    }
                    // The language letter is removed, then leading zeros while more than one
                    // character remains. So "H0042" becomes "42" and "H0" becomes "0".
                    wordParam = new VarParameter<>(sWord.Value);
                    zenroVio.__Global.DELETE(wordParam, 1, 1);
                    sWord.Value = wordParam.Value;
                    // Strip leading zeros, keeping at least one character
                    while (((lanroRo.__Global.StrChar(sWord.Value, 1) == '0') && (sWord.Value.length() > 1))) {
                        wordParam = new VarParameter<>(sWord.Value);
                        zenroVio.__Global.DELETE(wordParam, 1, 1);
                        sWord.Value = wordParam.Value;
                    }
                }
            }
            else if (fromVersion.fHasTags) {
                // A lex entry of 32767 marks a variant; the real word follows it
                isVariant = (fLexH.LongIntAtIndex(wordNum.Value.shortValue()) == 32767);
                // For a variant, the lemma and the pair test use the following word.
                if (isVariant)
                wordNum.Value = ((short)(wordNum.Value.shortValue() + 1));
                // A word sharing its inflection entry with the next word is parsed as a pair
                isLocked = ( !isVariant);
                // The pair test needs four things: a non-variant word, a word number below
                // fNumInflect, the same inflection pointer as the next word, and a next lemma
                // entry of at most 32500.
                if (isLocked)
                isLocked = wordNum.Value.shortValue() < fNumInflect;
                if (isLocked)
                isLocked = (fInflectInfo.IntAtIndex(wordNum.Value.shortValue()) == fInflectInfo.IntAtIndex(wordNum.Value.shortValue() + 1));
                if (isLocked)
                isLocked = (fLexH.LongIntAtIndex(wordNum.Value.shortValue() + 1) <= 32500);
                if (isLocked) {
                    VarParameter<String> wordParam = new VarParameter<>(sWord.Value);
                    // For a pair the surface word comes from fWordsH, and the next word's lemma,
                    // read with tag type 2, goes into sAlternateWord.
                    p205Version.__Global.GetParseWord(fromVersion, fWordsH, (short)(0), (short)(0), wordNum.Value.shortValue(), false, true, false, wordParam);
                    sWord.Value = wordParam.Value;
                    VarParameter<String> altParam = new VarParameter<>(sAlternateWord.Value);
                    p205Version.__Global.GetParseWord(fromVersion, fLexH, (short)(2), (short)(0), wordNum.Value.shortValue() + 1, false, true, false, altParam);
                    sAlternateWord.Value = altParam.Value;
                }
                else {
                    VarParameter<String> wordParam = new VarParameter<>(sWord.Value);
                    p205Version.__Global.GetParseWord(fromVersion, fLexH, (short)(2), (short)(0), wordNum.Value.shortValue(), false, true, false, wordParam);
                    sWord.Value = wordParam.Value;
                }
                // A suffix starting at the first '_' is dropped unless the word ends in '0'. So
                // "abc_2" becomes "abc" while "abc_0" is kept whole.
                posResult = (short)zenroVio.__Global.POS('_', sWord.Value);
                if ((posResult > 0) && (sWord.Value.charAt(sWord.Value.length()-1) != '0')) {
                    VarParameter<String> wordParam = new VarParameter<>(sWord.Value);
                    zenroVio.__Global.DELETE(wordParam, posResult, sWord.Value.length() - posResult + 1);
                    sWord.Value = wordParam.Value;
                }
            }
            else {
                // Text with neither key numbers nor tags is searched by the word read from fTagH
                // with tag type 0.
                VarParameter<String> wordParam = new VarParameter<>(sWord.Value);
                p205Version.__Global.GetParseWord(fromVersion, fTagH, (short)(0), (short)(0), wordNum.Value.shortValue(), false, true, false, wordParam);
                sWord.Value = wordParam.Value;
            }
        }
    }
    
    /**
     * Chooses the 1-based word group of the tool to search. Only key text outside the alternate
     * tool needs a choice; every other case uses group 1 and leaves isOK alone. An option lookup
     * takes the tool's hypertext default for helps type 0 or 1, or group 1 otherwise. A normal
     * lookup scans the groups for one whose name starts with the key-number prefix and reports a
     * miss through isOK.
     */
    void UpdatePaneWithToolOK$GetWordGroupNum(THelpsVersion toolVersion, String defaultDoc, boolean isKeyText, boolean isAltTool, boolean isOptionKeyLookup, @ValueTypeParameter VarParameter<Short> iGroup, @ValueTypeParameter VarParameter<Boolean> isOK) {
        boolean isAtEnd = false;
        String theName;
        String numName, altName;
        
        if (isKeyText && ( !isAltTool)) {
            if (isOptionKeyLookup) {
                // Helps type 0 takes the default stored at fHyperTextDefault[2], and type 1 takes
                // the one at [3].
                if (toolVersion.fHelpsType == 0)
                iGroup.Value = ((short)(toolVersion.fHyperTextDefault[2]));
                else if (toolVersion.fHelpsType == 1)
                iGroup.Value = ((short)(toolVersion.fHyperTextDefault[3]));
                else
                iGroup.Value = ((short)(1));
            }
            else {
                // The two accepted name prefixes depend on whether the pane text uses G/K numbers,
                // checked from its version abbreviation.
                if (__Global.IsGKNumberText(fLastPane.fTheVersion.fVersionAbbr)) {
                    numName = "G/K";
                    altName = "GK ";
                }
                else {
                    numName = "Key";
                    altName = "Strong";
                }
                iGroup.Value = ((short)(0));
                // Find the first word group whose name starts with the key or alternate name
                while ( !((iGroup.Value.shortValue() >= toolVersion.fNumWdGroups) || isAtEnd)) {
                    iGroup.Value = ((short)(iGroup.Value.shortValue() + 1));
                    // Group names are fixed 31-character strings. A name matches when its first
                    // characters equal either prefix. With prefixes "Key" and "Strong", a group
                    // named "Key Numbers" matches and "English" does not.
                    theName = zenroVio.__Global.StrXXTypeToString(toolVersion.fWdGroups.get(iGroup.Value.shortValue() - 1).wdGroupName, 31);
                    if (theName.length() >= numName.length())
                    isAtEnd = Remobjects.Elements.System.__Global.op_Equality(numName, zenroVio.__Global.COPY(theName, 1, numName.length()));
                    if (!isAtEnd && !Remobjects.Elements.System.__Global.op_Equality(altName, "") && (theName.length() >= altName.length()))
                    isAtEnd = Remobjects.Elements.System.__Global.op_Equality(altName, zenroVio.__Global.COPY(theName, 1, altName.length()));
                }
                // When no group matches, the loop ends with iGroup equal to fNumWdGroups and isOK
                // false.
                isOK.Value = isAtEnd;
            }
        }
        else
        iGroup.Value = ((short)(1));
    }
    
    /**
     * Maps a verse number from one version's numbering into another's. A helps target with a
     * corpus above 0 is matched through its non-biblical table and match; any other target uses
     * its own table and match. Nothing changes unless the source has both a match and a table.
     * inText receives the mapping's own result.
     */
    static void UpdatePaneWithToolOK$FixVsNumForTool(@ValueTypeParameter VarParameter<Integer> vsNum, TProtoVersion fromVersion, TProtoVersion toVersion, @ValueTypeParameter VarParameter<Boolean> inText) {
        TVsTable stdTable = null;
        TVsMatch stdMatch = null;
        boolean fixIt;
        // The corpus test comes first; the cast assumes that a helps target with a corpus is a
        // THelpsVersion.
        if ((toVersion.fTheCorpus > 0) ? toVersion.fIsHelps : false) {
            stdTable = ((toVersion instanceof THelpsVersion) ? ((THelpsVersion)toVersion) : ((null))).fNonBiblicalVsTable;
            stdMatch = ((toVersion instanceof THelpsVersion) ? ((THelpsVersion)toVersion) : ((null))).fNonBiblicalVsMatch;
        }
        else {
            stdTable = toVersion.fVsTable;
            stdMatch = toVersion.fVsMatch;
        }
        // A source version without its own verse match or table leaves vsNum and inText exactly as
        // given.
        fixIt = ((fromVersion.fVsMatch != null) && (fromVersion.fVsTable != null));
        if (fixIt) {
            VarParameter<Integer> vsParam = new VarParameter<>(vsNum.Value);
            VarParameter<Boolean> inTextParam = new VarParameter<>(inText.Value);
            // The source match does the mapping when the target has a match; otherwise
            // VsNumToStdVsNum maps through the source table and match and the target table alone.
            if (stdMatch != null)
            fromVersion.fVsMatch.FixVsNum(vsParam, toVersion, stdTable, stdMatch, inTextParam);
            else
            p205Version.__Global.VsNumToStdVsNum(fromVersion.fVsTable, fromVersion.fVsMatch, stdTable, vsParam, inTextParam);
            vsNum.Value = vsParam.Value;
            inText.Value = inTextParam.Value;
        }
    }

    ///-----------------------------------------------------------------------------
    ///  UpdateParsePaneOK
    ///-----------------------------------------------------------------------------
    ///
    /// \brief      Update the tag and parse display for the word whose token number is given in wordNum.
    ///
    /// \param      wordNum Integer token number of the word needing a display/parse update.
    /// \param      theDetailsVerse The details verse to which the displayed data will be output.
    /// \param      theDetailsDict Dictionary holding the item meta-data for the display that is created (IDDetailsType).
    ///
    /// \return     Always true.
    ///
    /// \details    Update the detailed text and formatting for the display of the tag and parse
    ///     data for the word whose token number is given in wordNum.  The text generated is
    ///     passed to UpdateParseText together with the details verse and the details dictionary.
    ///     
    ///-----------------------------------------------------------------------------


    public boolean UpdateParsePaneOK (short wordNum, TSingleVerse theDetailsVerse, TDictionary theDetailsDict) {

        String sInflect;
        String sLex;
        String sTag;
        String sGloss;
        String sEnglishInflect;
        String sEnglishLex;
        String sSyntax;
        String sLexVariant;
        String sTagVariant;
        TGloss theGloss;
        String saveSLex;
        boolean hasEndChars;                //  Used to pass info from GetInflectedWord to GkHebWordToEnglish.

        boolean isHebrew;
        boolean isArabic;
        boolean isSyriac;
        boolean showParse;
        boolean useInflectFontStyle;
        boolean isVariant;                      //  Used to get lex and gloss info for 2 part variants.
        boolean forceExact;

        String fixedWord;
        short theFont;

        short theLanguage;				    //  Display language taken directly from the version.
        short lexLanguage;				    //  Language used to transliterate the lemma.
        int tempShowFlg;

        TVersion theVersion;

        theGloss = null;
        saveSLex = null;
        sTag = null;
        sLex = null;
        hasEndChars = false;						//  Used to pass info from GetInflectedWord to GkHebWordToEnglish.

        isHebrew = false;
        isArabic = false;
        isSyriac = false;
        showParse = false;
        useInflectFontStyle = false;
        isVariant = false;						    //  Used to get lex and gloss info for 2 part variants.
        forceExact = false;

        fixedWord = null;
        theFont = 0;

        theLanguage = 0;
        lexLanguage = 0;
        tempShowFlg = 0;

        sInflect = "";
        sEnglishInflect = "";
        sLexVariant = "";
        sTagVariant = "";

        // The key-number pane stores 2 under the same key, so the stored number tells the two
        // kinds of details apart.
        if (theDetailsDict != null) {
            lanroRo.__Global.SetDictionaryNumber (theDetailsDict, "com.oaktree.iAccord.IDDetailsType", 3);		//  Setup target dictionary as parsing style information.
        }

        // The pane version must be a TVersion. Its language decides which right-to-left group
        // applies (3 or 8, 6, 7), and that choice drives all the padding below.
        theVersion = !(fLastPane.fTheVersion instanceof TVersion) ? null : (TVersion)fLastPane.fTheVersion;
        isHebrew = theVersion.fLanguage == 3 || theVersion.fLanguage == 8;
        isSyriac = theVersion.fLanguage == 6;
        isArabic = theVersion.fLanguage == 7;

        // Display language 10 replaces the version language for transliteration and for the fonts
        // in UpdateParseText; the language flags above still come from fLanguage.
        if (theVersion.fDisplayLanguage == 10)
        {
            theLanguage = 10;
        } else {
            theLanguage = theVersion.fLanguage;
        }

        if (p030Settings.__Global.gExtraDefault.fShowInstantInflect) {
            VarParameter<Boolean> __hasEndChars = new VarParameter<Boolean>(hasEndChars);
            VarParameter<String> __sInflect = new VarParameter<String>(sInflect);
            // The right-to-left flag passed to GetInflectedWord is true for any of the three
            // right-to-left groups. hasEndChars is kept for the transliteration step that follows.
            __Global.GetInflectedWord(wordNum, fNumInflectChars, fNumStyles, fTagH, fInflectInfo, fInflectChars, fStyleInfo,	(isHebrew || isSyriac || isArabic),	(boolean)theVersion.fIsUnicodeText, (boolean)theVersion.fUseUnicodeCharForWd, (short)theVersion.fLanguage, __hasEndChars, __sInflect);
            hasEndChars = __hasEndChars.Value;
            sInflect = __sInflect.Value;

            //  Font style of the inflected word, used only when it is a valid custom font code.
            if (isHebrew && (fStyleInfo != null) && (fNumStyles > 0)) {
                // Only the Hebrew group, and only with style runs loaded, takes its inflected-word
                // font from the verse's style runs. Codes 1 through 8 are the ones
                // UpdateParseText$GetFontFromFontCode maps; any other code falls back to 0.
                theFont = UpdateParsePaneOK$GetFontStyleForWord (wordNum, ((short)theVersion.fLanguage), fInflectInfo);
                useInflectFontStyle = (theFont > 0 && theFont <= 8);
                if (!useInflectFontStyle) {
                    theFont = 0;
                }
            }

            if (p030Settings.__Global.gExtraDefault.fShowInstantTransliterate) {
                // Languages 1 and 4 get no transliteration of the inflected form. Other languages
                // get it followed by two spaces.
                if (theVersion.fLanguage == 1 || theVersion.fLanguage == 4) {
                } else {
                    sEnglishInflect = sInflect;
                    VarParameter<String> __sEnglishInflect2 = new VarParameter<String>(sEnglishInflect);
                    p205Version.__Global.GkHebWordToEnglish(__sEnglishInflect2, ((short)theLanguage), hasEndChars);
                    sEnglishInflect = __sEnglishInflect2.Value;

                    sEnglishInflect = zenroVio.__Global.CONCAT(new String[]{sEnglishInflect, "  "});
                }

                // Right-to-left forms get a leading space here; left-to-right forms get a trailing
                // space a few lines below.
                if (isHebrew || isSyriac || isArabic) {
                    sInflect = zenroVio.__Global.CONCAT(new String[]{" ", sInflect});
                }
            } else {
                // With transliteration off, right-to-left text still gets a one-space
                // transliteration string, and UpdateParseText writes that string as a non-empty
                // run.
                if (isHebrew || isSyriac || isArabic) {
                    sEnglishInflect = " ";
                }
            }

            if (isHebrew || isSyriac || isArabic) {
            } else {
                sInflect = zenroVio.__Global.CONCAT(new String[]{sInflect, " "});
            }
        }

        isVariant = false;
        sLex = "";
        sEnglishLex = "";

        if (p030Settings.__Global.gExtraDefault.fShowInstantLemma || p030Settings.__Global.gExtraDefault.fShowInstantGloss || p030Settings.__Global.gExtraDefault.fShowInstantTransliterate) {
            // A lemma entry of 32767 moves wordNum to the next word. The moved number is also used
            // for the tag, the gloss and the continuation check, and the second half of the
            // variant is read from the word after it.
            isVariant = (fLexH.LongIntAtIndex(wordNum) == 32767);

            if (isVariant) {
                wordNum = (short)(wordNum + 1);
            }

            VarParameter<String> __sLex = new VarParameter<String>(sLex);
            // fSuppressInstantRoot is passed through to GetParseWord for both the lemma and the
            // variant lemma.
            p205Version.__Global.GetParseWord(theVersion, fLexH, (short)2, (short)0, wordNum, false, p030Settings.__Global.gExtraDefault.fSuppressInstantRoot, false, __sLex);
            sLex = __sLex.Value;
            AndroidLogger_2.LogBreadcrumb(Remobjects.Elements.System.__Global.op_Addition("Got parsing for ", sLex));
            if (!Remobjects.Elements.System.__Global.op_Equality(sLex, "")) {
                if (isVariant) {
                    VarParameter<String> __sLexVariant = new VarParameter<String>(sLexVariant);
                    p205Version.__Global.GetParseWord(theVersion, fLexH, (short)2, (short)0, wordNum + 1, false, p030Settings.__Global.gExtraDefault.fSuppressInstantRoot, false, __sLexVariant);
                    sLexVariant = __sLexVariant.Value;
                }

                if (p030Settings.__Global.gExtraDefault.fShowInstantTransliterate) {
                    if (theVersion.fLanguage == 1 || theVersion.fLanguage == 4) {
                    } else {
                        lexLanguage = theLanguage;
                        // Display language 10 is transliterated as language 2.
                        if (lexLanguage == 10) {
                            lexLanguage = 2;
                        }
                        sEnglishLex = sLex;
                        VarParameter<String> __sEnglishLex = new VarParameter<String>(sEnglishLex);
                        p205Version.__Global.GkHebWordToEnglish(__sEnglishLex, ((short)lexLanguage), true);
                        sEnglishLex = __sEnglishLex.Value;
                        sEnglishLex = zenroVio.__Global.CONCAT(new String[]{sEnglishLex, "  "}); // 2 extra spaces
                    }
                }
            }

            // The lemma is kept here, before any padding; the gloss lookup below uses this copy.
            saveSLex = sLex;

            if (!showParse) {
                if (!Remobjects.Elements.System.__Global.op_Equality(sLex, "")) {
                    showParse = true;
                }
            }

            // Padding, traced for a left-to-right lemma "logos": one space here and one more below
            // give "logos  ". With transliteration off a third space is added. With
            // transliteration on but the lemma hidden, both lemma strings are emptied. A
            // right-to-left lemma gets a leading space in place of the first trailing one.
            if (isHebrew || isSyriac || isArabic) {
                sLex = zenroVio.__Global.CONCAT(new String[]{" ", sLex});
                if (!Remobjects.Elements.System.__Global.op_Equality(sLexVariant, "")) {
                    sLexVariant = zenroVio.__Global.CONCAT(new String[]{" ", sLexVariant});
                }
            } else {
                sLex = zenroVio.__Global.CONCAT(new String[]{sLex, " "});
                if (!Remobjects.Elements.System.__Global.op_Equality(sLexVariant, "")) {
                    sLexVariant = zenroVio.__Global.CONCAT(new String[]{sLexVariant, " "});
                }
            }

            sLex = zenroVio.__Global.CONCAT(new String[]{sLex, " "});
            if (!Remobjects.Elements.System.__Global.op_Equality(sLexVariant, "")) {
                sLexVariant = zenroVio.__Global.CONCAT(new String[]{sLexVariant, " "});
            }

            if (p030Settings.__Global.gExtraDefault.fShowInstantTransliterate) {
                if (!p030Settings.__Global.gExtraDefault.fShowInstantLemma) {
                    sLex = "";
                    sLexVariant = "";
                }
            } else {
                sLex = zenroVio.__Global.CONCAT(new String[]{sLex, " "});
                if (!Remobjects.Elements.System.__Global.op_Equality(sLexVariant, "")) {
                    sLexVariant = zenroVio.__Global.CONCAT(new String[]{sLexVariant, " "});
                }
            }
        }

        // The tag is fetched when the parse display is on, or when no lemma has been found, so a
        // word that has only a tag still shows. Flag 1 asks for full words, flag 2 for the short
        // form.
        if (p030Settings.__Global.gExtraDefault.fShowInstantParse || showParse == false) {
            if (p030Settings.__Global.gExtraDefault.fShowInstantFullWords) {
                tempShowFlg = 1;
            } else {
                tempShowFlg = 2;
            }

            VarParameter<String> __sTag = new VarParameter<String>(sTag);
            p205Version.__Global.GetParseWord(theVersion, fTagH, (short)1, (short)tempShowFlg, wordNum, (isHebrew || isSyriac || isArabic), false, false, __sTag);
            sTag = __sTag.Value;

            if (!showParse) {
                if (!Remobjects.Elements.System.__Global.op_Equality(sTag, "")) {
                    showParse = true;
                }
            }

            // The variant's tag comes from the word after the moved wordNum, matching the variant
            // lemma.
            if (showParse && isVariant) {
                VarParameter<String> __sTagVariant = new VarParameter<String>(sTagVariant);
                p205Version.__Global.GetParseWord(theVersion, fTagH, (short)1, ((short)tempShowFlg), (wordNum + 1), (isHebrew || isSyriac || isArabic), false, false, __sTagVariant);
                sTagVariant = __sTagVariant.Value;
            }

            // Two trailing spaces separate the tag from the text that follows it.
            sTag = zenroVio.__Global.CONCAT(new String[]{sTag, "  "});
            if (!Remobjects.Elements.System.__Global.op_Equality(sTagVariant, "")) {
                sTagVariant = zenroVio.__Global.CONCAT(new String[]{sTagVariant, "  "});
            }
        } else {
            // sTag is empty here, which makes the gloss step below fetch a short-form tag of its
            // own.
            sTag = "";
        }

        sGloss = "";

        // A gloss is looked up only when something else is shown and a gloss file exists for the
        // version. It is keyed by the saved lemma and the tag, with an exact match forced for
        // corpus 6 or 7.
        if (p030Settings.__Global.gExtraDefault.fShowInstantGloss) {
            if (showParse) {
                VarParameter<TGloss> __theGloss = new VarParameter<TGloss>(theGloss);
                p205Version.__Global.GetGlossFile(theVersion, __theGloss);
                theGloss = __theGloss.Value;

                if (theGloss != null) {
                    fixedWord = saveSLex;
                    if (Remobjects.Elements.System.__Global.op_Equality(sTag, "")) {
                        VarParameter<String> __sTag2 = new VarParameter<String>(sTag);
                        p205Version.__Global.GetParseWord(theVersion, fTagH, (short)1, (short)2, wordNum, (isHebrew || isSyriac || isArabic), false, false, __sTag2);
                        sTag = __sTag2.Value;
                    }
                    if (theVersion.fTheCorpus == 6 || theVersion.fTheCorpus == 7) {
                        forceExact = true;
                    } else {
                        forceExact = false;
                    }

                    VarParameter<String> __sGloss = new VarParameter<String>(sGloss);
                    elvoMex.__Global.GetGlossString(theGloss, fixedWord, sTag, __sGloss, ((short)theVersion.fLanguage), theVersion.fHasNoPointing, false, forceExact);
                    sGloss = __sGloss.Value;
                }
            }
        }

        sSyntax = "";
        // Nothing is written when neither a lemma nor a tag was found. UpdateParseText receives
        // every string by reference and may return them changed.
        if (showParse) {
            VarParameter<String> __sInflect3 = new VarParameter<String>(sInflect);
            VarParameter<String> __sLex2 = new VarParameter<String>(sLex);
            VarParameter<String> __sTag3 = new VarParameter<String>(sTag);
            VarParameter<String> __sGloss2 = new VarParameter<String>(sGloss);
            VarParameter<String> __sEnglishInflect = new VarParameter<String>(sEnglishInflect);
            VarParameter<String> __sEnglishLex = new VarParameter<String>(sEnglishLex);
            VarParameter<String> __sSyntax = new VarParameter<String>(sSyntax);
            VarParameter<String> __sLexVariant = new VarParameter<String>(sLexVariant);
            VarParameter<String> __sTagVariant = new VarParameter<String>(sTagVariant);

            UpdateParseText((short)wordNum, ((short)theLanguage), theFont, __sInflect3, __sLex2, __sTag3, __sGloss2, __sEnglishInflect, __sEnglishLex, __sSyntax, __sLexVariant, __sTagVariant, theDetailsVerse, theDetailsDict);

            sInflect = __sInflect3.Value;
            sLex = __sLex2.Value;
            sTag = __sTag3.Value;
            sGloss = __sGloss2.Value;
            sEnglishInflect = __sEnglishInflect.Value;
            sEnglishLex = __sEnglishLex.Value;
            sSyntax = __sSyntax.Value;
            sLexVariant = __sLexVariant.Value;
            sTagVariant = __sTagVariant.Value;

            // Continuation: the next word is rendered too when it shares this word's inflection
            // pointer and its lemma entry is 32500 or below. A line break is added, then a
            // recursive call renders it, and that call may chain further. For example, words 4 and
            // 5 both pointing at entry 17 show word 4, a break, then word 5. Variants and the last
            // inflection entry do not chain.
            if ((wordNum > 0) && (wordNum < fNumInflect) && !isVariant) {
                if (fInflectInfo.IntAtIndex(wordNum) == fInflectInfo.IntAtIndex(wordNum + 1)) {			//  The word pointers match -- so next word is a morphological continuation.
                    if (fLexH.LongIntAtIndex(wordNum + 1) > 32500) {
                    } else {
                        __Global.AddDetailsDefaultLinebreak(theDetailsVerse, true);
                        UpdateParsePaneOK((short)(wordNum + 1), theDetailsVerse, theDetailsDict);
                    }
                }
            }
        }

        // The result is true on every path; append errors do not reach the caller.
        return true;
    }


    /**
     * Finds the font code of the style run that covers the start of a word. The start is the
     * previous word's inflection pointer, less 1 for languages 3, 8 and 4, and 0 for the first
     * word. The scan stops at the first run that starts after that position and returns the code
     * of the run before it. If that is the first run the result is 0, and if no run starts later
     * the last run's code is used.
     */
    short UpdateParsePaneOK$GetFontStyleForWord(short wordNum, short theLanguage, TIntArray inflectInfo) {
        //  set theFont to be equal to the style for the word inflection
        //  (based on location of this in the full text of the verse).

        short result;                           //  Result
        int i;                                  //  Loop counting variable.
        int inflectCharPos;                     //  Position of matching char (= total num chars before word)
        boolean done;                                 //  Loop control.

        if (wordNum <= 1) {
            inflectCharPos = 0;
        } else {
            inflectCharPos = (inflectInfo.IntAtIndex(wordNum - 1));
            if ((theLanguage == 3) || (theLanguage == 8) || (theLanguage == 4))
            {
                inflectCharPos--;
            }
        }
        done = false;
        i = 0;
        // Example: runs starting at 0, 10 and 25 with position 12 stop at i = 3, because 25 > 12,
        // and return run 2's font code.
        while ((i < (fNumStyles)) && !done) {
            i = i + 1;
            if ((fStyleInfo.StartCharAtIndex(i)) > inflectCharPos) {
                done = true;
            }
        }

        if (done) {
            if (i > 1) {
                result = ((short)(fStyleInfo.FontCodeAtIndex(i - 1)));
            } else {
                result = 0;
            }
        } else {
            result = ((short)(fStyleInfo.FontCodeAtIndex((fNumStyles))));
        }

        return result;
    }
	/**
	 * Loads one verse of a second version into the fOriginal arrays. The source verse number is
	 * first mapped into that version's numbering. The lemma, tag, word-info, inflection-character,
	 * style and syntax loads then run in that order, each skipped once hasError is set. Every load
	 * except the tag load stores its count in the matching fNumOriginal field.
	 */
	void UpdateKeyNumberPane$UpdateOriginalHandles(TVersion originalVersion, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int numSyntaxWds = 0;
		boolean ignore = false;
		boolean isInText = false;
		int corrVsNum = this.fLastVsNum;
		TProtoVersion verseSourceVersion = null;
		// In document type 7, isInText starts as whether the pane has a version, and CorrectVsNum
		// then adjusts both the number and the flag.
		if (this.fLastPane.fInDoc.DocumentType() == 7) {
			verseSourceVersion = __Global.GetPaneVersionOK(this.fLastPane);
			isInText = verseSourceVersion != null;
			TProtoPane fLastPane = this.fLastPane;
			VarParameter corrVsNumRef = new VarParameter<>(Integer.valueOf(corrVsNum));
			VarParameter isInTextRef = new VarParameter<>(Boolean.valueOf(isInText));
			fLastPane.CorrectVsNum(corrVsNumRef, isInTextRef);
			corrVsNum = (Integer) corrVsNumRef.Value;
			isInText = (Boolean) isInTextRef.Value;
		}
		else
		if (this.fLastPane.fInDoc.HasPanes()) {
			// Other documents with panes use the document's version, if it is a TProtoVersion, as
			// the source numbering; isInText is then set only by FixVsNum.
			TObject docObject = this.fLastPane.fInDoc.GetDocVersion();
			verseSourceVersion = !(docObject instanceof TProtoVersion) ? null : ((TProtoVersion) docObject);
		}
		if (verseSourceVersion != null) {
			TVsMatch fVsMatch = verseSourceVersion.fVsMatch;
			VarParameter corrVsNumRef = new VarParameter<>(Integer.valueOf(corrVsNum));
			TVsTable fVsTable = originalVersion.fVsTable;
			TVsMatch fVsMatch1 = originalVersion.fVsMatch;
			VarParameter isInTextRef = new VarParameter<>(Boolean.valueOf(isInText));
			fVsMatch.FixVsNum(corrVsNumRef, originalVersion, fVsTable, fVsMatch1, isInTextRef);
			corrVsNum = (Integer) corrVsNumRef.Value;
			isInText = (Boolean) isInTextRef.Value;
		}
		// Outside document type 7, when no source version was found, isInText is still false here,
		// so nothing is loaded.
		hasError.Value = ! isInText;
		// The arrays are created even when loading fails, so later readers find empty arrays
		// rather than null.
		if (this.fOriginalLexH == null) {
			this.fOriginalLexH = new TLongIntArray();
		}
		if (this.fOriginalTagH == null) {
			this.fOriginalTagH = new TLongIntArray();
		}
		if (this.fOriginalInflectInfo == null) {
			this.fOriginalInflectInfo = new TIntArray();
		}
		if (this.fOriginalInflectChars == null) {
			this.fOriginalInflectChars = new TCharArray(0);
		}
		if (this.fOriginalStyleInfo == null) {
			this.fOriginalStyleInfo = new THelpStyleArray();
		}
		if (this.fOriginalSyntaxInfo == null) {
			this.fOriginalSyntaxInfo = new AcArrayList<SyntaxWdRec>();
		}
		if (! hasError.Value) {
			int numWords = 0;
			// The file handle is refreshed once, before the first read from the text list.
			originalVersion.RefreshFileHandle();
			TTextList fTextList = originalVersion.fTextList;
			TLongIntArray fOriginalLexH = this.fOriginalLexH;
			VarParameter numWordsRef = new VarParameter<>(Integer.valueOf(numWords));
			VarParameter hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
			// Text unit type 2 fills the lemma array here, and type 1 fills the tag array in the
			// next step.
			fTextList.GetTextUnit(corrVsNum, true, (short) 2, fOriginalLexH, numWordsRef, hasErrorRef);
			numWords = (Integer) numWordsRef.Value;
			hasError.Value = (Boolean) hasErrorRef.Value;
			this.fNumOriginalWords = numWords;
		}
		if (! hasError.Value) {
			int numWords = 0;
			TTextList fTextList = originalVersion.fTextList;
			TLongIntArray fOriginalTagH = this.fOriginalTagH;
			VarParameter numWordsRef = new VarParameter<>(Integer.valueOf(numWords));
			VarParameter hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
			fTextList.GetTextUnit(corrVsNum, true, (short) 1, fOriginalTagH, numWordsRef, hasErrorRef);
			numWords = (Integer) numWordsRef.Value;
			hasError.Value = (Boolean) hasErrorRef.Value;
		}
		if (! hasError.Value) {
			int numInflect = 0;
			int vsNumIndex = corrVsNum;
			// Word info is indexed by the verse number plus 32767 - 1, so verse 5 is requested as
			// 32771.
			vsNumIndex = vsNumIndex + 32767 - 1;
			TIntArray inflectInfo = this.fOriginalInflectInfo;
			TDisplayList fTheDisplay = originalVersion.fTheDisplay;
			VarParameter inflectInfoRef = new VarParameter<>(inflectInfo);
			VarParameter numInflectRef = new VarParameter<>(Integer.valueOf(numInflect));
			VarParameter hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
			fTheDisplay.GetWdInfo(inflectInfoRef, vsNumIndex, numInflectRef, hasErrorRef);
			TIntArray inflectArray = (TIntArray) inflectInfoRef.Value;
			int numInflectResult = (Integer) numInflectRef.Value;
			hasError.Value = (Boolean) hasErrorRef.Value;
			this.fNumOriginalInflect = numInflectResult;
		}
		if (! hasError.Value) {
			int numInflectChars = 0;
			TDisplayList fTheDisplay = originalVersion.fTheDisplay;
			TCharArray fOriginalInflectChars = this.fOriginalInflectChars;
			VarParameter numInflectCharsRef = new VarParameter<>(Integer.valueOf(numInflectChars));
			VarParameter hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
			fTheDisplay.GetSingleVerse(corrVsNum, fOriginalInflectChars, numInflectCharsRef, hasErrorRef);
			int numInflectChars1 = (Integer) numInflectCharsRef.Value;
			hasError.Value = (Boolean) hasErrorRef.Value;
			this.fNumOriginalInflectChars = numInflectChars1;
		}
		if (! hasError.Value) {
			int numStyles = 0;
			TDisplayList fTheDisplay = originalVersion.fTheDisplay;
			THelpStyleArray fOriginalStyleInfo = this.fOriginalStyleInfo;
			VarParameter numStylesRef = new VarParameter<>(Integer.valueOf(numStyles));
			VarParameter hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
			fTheDisplay.GetStyleInfo(fOriginalStyleInfo, corrVsNum, numStylesRef, false, hasErrorRef);
			numStyles = (Integer) numStylesRef.Value;
			hasError.Value = (Boolean) hasErrorRef.Value;
			this.fNumOriginalStyles = numStyles;
		}
		if (! hasError.Value) {
			int numVerses = 1;
			// The default syntax depends only on whether the language is something other than 3. A
			// single verse is requested, and the returned has-syntax flag is stored in
			// fOriginalHasSyntax.
			short defaultSyntax = ((short) p030Settings.__Global.GetDefaultSyntaxForVersion(originalVersion.fLanguage != 3));
			VarParameter versesRef = new VarParameter<>(Integer.valueOf(numVerses));
			AcArrayList<SyntaxWdRec> fOriginalSyntaxInfo = this.fOriginalSyntaxInfo;
			VarParameter numSyntaxWdsRef = new VarParameter<>(Integer.valueOf(numSyntaxWds));
			VarParameter hasSyntaxRef = new VarParameter<>(Boolean.valueOf(ignore));
			p205Version.__Global.GetSyntaxInfo(originalVersion, defaultSyntax, corrVsNum, 1, versesRef, fOriginalSyntaxInfo, true, numSyntaxWdsRef, hasSyntaxRef);
			numVerses = (Integer) versesRef.Value;
			numSyntaxWds = (Integer) numSyntaxWdsRef.Value;
			ignore = (Boolean) hasSyntaxRef.Value;
			this.fOriginalHasSyntax = ignore;
			this.fNumOriginalSyntaxWds = numSyntaxWds;
		}
	}
	/**
	 * Writes the second version's details for one of its words. The order is a blank line, a
	 * "[abbreviation] " header in a smaller size, the inflected form, its transliteration unless
	 * hidden, the tag, then the gloss and syntax when present. The fOriginal arrays must already
	 * hold the verse.
	 */
	void UpdateKeyNumberPane$AddOriginalTagDetails(int wordNum, short refFontSize, short englishSize, short fontSize, TVersion originalVersion, String defaultFontName, boolean isHebrew, TSingleVerse theDetailsVerse, TDictionary theDetailsDict) {
		short ignoreFontSize = 0;
		short smallerSize = 0;
		short fontSizeRef = 0;
		String theOriginalFont = null;
		String sInflect = null;
		String sTag = null;
		String sOriginalLex = null;
		TGloss theGloss = null;
		boolean hasEndChars = false;
		boolean ignoreRTL = false;
		short theLanguage = originalVersion.fLanguage;
		short displayLanguage = (short) originalVersion.fDisplayLanguage;
		short zeroSize = ((short) 0);
		VarParameter ignoreFontSizeRef = new VarParameter<>(Short.valueOf(ignoreFontSize));
		VarParameter theOriginalFontRef = new VarParameter<>(theOriginalFont);
		VarParameter ignoreRTLRef = new VarParameter<>(Boolean.valueOf(ignoreRTL));
		// Only the display language's font name is taken from this call; the sizes come from the
		// caller.
		sybeVik.__Global.GetLanguageFontAndSize(displayLanguage, zeroSize, false, ignoreFontSizeRef, theOriginalFontRef, ignoreRTLRef);
		ignoreFontSize = (Short) ignoreFontSizeRef.Value;
		theOriginalFont = (String) theOriginalFontRef.Value;
		ignoreRTL = (Boolean) ignoreRTLRef.Value;
		int fNumOriginalInflectChars = this.fNumOriginalInflectChars;
		int fNumOriginalStyles = this.fNumOriginalStyles;
		TLongIntArray fOriginalTagH = this.fOriginalTagH;
		TIntArray fOriginalInflectInfo = this.fOriginalInflectInfo;
		TCharArray fOriginalInflectChars = this.fOriginalInflectChars;
		THelpStyleArray fOriginalStyleInfo = this.fOriginalStyleInfo;
		boolean fIsUnicodeText = originalVersion.fIsUnicodeText;
		boolean fUseUnicodeCharForWd = originalVersion.fUseUnicodeCharForWd;
		VarParameter hasEndCharsRef = new VarParameter<>(Boolean.valueOf(hasEndChars));
		VarParameter sInflectRef = new VarParameter<>(sInflect);
		// The inflected form is rebuilt from the fOriginal arrays and counts, with isHebrew as the
		// right-to-left flag.
		__Global.GetInflectedWord(wordNum, fNumOriginalInflectChars, fNumOriginalStyles, fOriginalTagH, fOriginalInflectInfo, fOriginalInflectChars, fOriginalStyleInfo, isHebrew, fIsUnicodeText, fUseUnicodeCharForWd, (short) theLanguage, hasEndCharsRef, sInflectRef);
		hasEndChars = (Boolean) hasEndCharsRef.Value;
		sInflect = (String) sInflectRef.Value;
		// The header size is two font steps below the English size, with a floor of step 1. Step 5
		// gives step 3; step 2 gives 0, which is raised to 1.
		VarParameter fontRefRef = new VarParameter<>(Short.valueOf(fontSizeRef));
		caltaNex.__Global.FontSizeToFontRef(englishSize, fontRefRef);
		fontSizeRef = (short) (((Short) fontRefRef.Value).shortValue() - 2);
		if (fontSizeRef <= 0) {
			fontSizeRef = 1;
		}
		short smallerFontRef = fontSizeRef;
		VarParameter smallerSizeRef = new VarParameter<>(Short.valueOf(smallerSize));
		caltaNex.__Global.FontRefToFontSize(smallerFontRef, smallerSizeRef);
		smallerSize = (Short) smallerSizeRef.Value;
		// For a version abbreviated "ABC" the header reads "[ABC] ".
		String headerText = zenroVio.__Global.CONCAT(new String[]{"[", originalVersion.fVersionAbbr, "] "});
		String sEnglishInflect = "";
		// The transliteration uses the version language and the end-character flag from the
		// inflection step, and gets two trailing spaces.
		if (!p030Settings.__Global.gExtraDefault.fHideInstantKeyTransliterate) {
			sEnglishInflect = sInflect;
			VarParameter sEnglishInflectRef = new VarParameter<>(sEnglishInflect);
			p205Version.__Global.GkHebWordToEnglish(sEnglishInflectRef, (short) theLanguage, hasEndChars);
			sEnglishInflect = (String) sEnglishInflectRef.Value;
			sEnglishInflect = zenroVio.__Global.CONCAT(new String[]{sEnglishInflect, "  "});
		}
		// Hebrew forms get a leading space, all others a trailing one.
		if (isHebrew) {
			sInflect = zenroVio.__Global.CONCAT(new String[]{" ", sInflect});
		}
		else {
			sInflect = zenroVio.__Global.CONCAT(new String[]{sInflect, " "});
		}
		short tagDisplay = 1;
		TLongIntArray fOriginalTagH1 = this.fOriginalTagH;
		short displayStyle = (short) 1;
		VarParameter sTagRef = new VarParameter<>(sTag);
		// The tag is read with full words (flag 1) and the lemma with flag 0; both feed the gloss
		// lookup.
		p205Version.__Global.GetParseWord(originalVersion, fOriginalTagH1, displayStyle, (short) tagDisplay, wordNum, isHebrew, false, false, sTagRef);
		sTag = (String) sTagRef.Value;
		String sGloss = "";
		VarParameter glossRef = new VarParameter<>(theGloss);
		p205Version.__Global.GetGlossFile(originalVersion, glossRef);
		theGloss = (TGloss) glossRef.Value;
		TLongIntArray fOriginalLexH = this.fOriginalLexH;
		VarParameter lexRef = new VarParameter<>(sOriginalLex);
		p205Version.__Global.GetParseWord(originalVersion, fOriginalLexH, (short) 2, zeroSize, wordNum, isHebrew, false, false, lexRef);
		sOriginalLex = (String) lexRef.Value;
		if (theGloss != null) {
			boolean forceExact;
			// An exact gloss match is forced for corpus 6 or 7, as in UpdateParsePaneOK.
			if (originalVersion.fTheCorpus == 6) {
				forceExact = true;
			}
			else {
				forceExact = originalVersion.fTheCorpus == 7;
			}
			VarParameter glossStringRef = new VarParameter<>(sGloss);
			elvoMex.__Global.GetGlossString(theGloss, sOriginalLex, sTag, glossStringRef, (short) originalVersion.fLanguage, originalVersion.fHasNoPointing, originalVersion.fIsUnicodeText, forceExact);
			sGloss = (String) glossStringRef.Value;
		}
		String sSyntax = "";
		// Syntax is shown only when the verse has syntax data and the word number lies between 1
		// and fNumOriginalSyntaxWds.
		if (this.fOriginalHasSyntax) {
			boolean syntaxInRange;
			if (wordNum > 0) {
				syntaxInRange = wordNum <= this.fNumOriginalSyntaxWds;
			}
			else {
				syntaxInRange = false;
			}
			if (syntaxInRange) {
				short syntaxType = ((short) __Global.GetDefaultSyntaxFromVersion(originalVersion, "", false));
				AcArrayList<SyntaxWdRec> fOriginalSyntaxInfo = this.fOriginalSyntaxInfo;
				VarParameter syntaxRef = new VarParameter<>(sSyntax);
				__Global.GetSyntaxString(((short) wordNum), ((short) syntaxType), fOriginalSyntaxInfo, false, syntaxRef);
				sSyntax = (String) syntaxRef.Value;
			}
		}
		boolean hasError = false;
		// The separator and the header are appended without checking hasError; every later run is
		// written only while no error has been reported.
		String spaceText = zenroVio.__Global.CONCAT(new String[]{" ", "\r", "\r"});
		VarParameter spaceErrorRef = new VarParameter<>(Boolean.valueOf(hasError));
		ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, spaceText, defaultFontName, ((short) englishSize), zeroSize, false, false, spaceErrorRef);
		hasError = (Boolean) spaceErrorRef.Value;
		VarParameter headerErrorRef = new VarParameter<>(Boolean.valueOf(hasError));
		ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, headerText, defaultFontName, ((short) smallerSize), displayStyle, false, false, headerErrorRef);
		hasError = (Boolean) headerErrorRef.Value;
		if (! hasError) {
			VarParameter errorRef = new VarParameter<>(Boolean.valueOf(hasError));
			ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sInflect, theOriginalFont, ((short) fontSize), zeroSize, isHebrew, false, errorRef);
			hasError = (Boolean) errorRef.Value;
		}
		if (! Remobjects.Elements.System.__Global.op_Equality(sEnglishInflect, "") && ! hasError) {
			VarParameter errorRef = new VarParameter<>(Boolean.valueOf(hasError));
			ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sEnglishInflect, "Rosetta", ((short) refFontSize), zeroSize, false, false, errorRef);
			hasError = (Boolean) errorRef.Value;
		}
		if (! hasError) {
			VarParameter errorRef = new VarParameter<>(Boolean.valueOf(hasError));
			ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sTag, defaultFontName, ((short) englishSize), zeroSize, false, false, errorRef);
			hasError = (Boolean) errorRef.Value;
		}
		if (! Remobjects.Elements.System.__Global.op_Equality(sGloss, "") && ! hasError) {
			String glossText = zenroVio.__Global.CONCAT(new String[]{"  ", sGloss});
			VarParameter errorRef = new VarParameter<>(Boolean.valueOf(hasError));
			ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, glossText, defaultFontName, ((short) englishSize), displayStyle, false, false, errorRef);
			hasError = (Boolean) errorRef.Value;
		}
		if (! Remobjects.Elements.System.__Global.op_Equality(sSyntax, "") && ! hasError) {
			VarParameter errorRef = new VarParameter<>(Boolean.valueOf(hasError));
			ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sSyntax, defaultFontName, ((short) englishSize), zeroSize, false, false, errorRef);
			hasError = (Boolean) errorRef.Value;
		}
	}
	/**
	 * Finds the clicked word in a source text chosen from the settings and appends its details.
	 * isHebrew selects fOTInterlinearSource or fNTInterlinearSource, and GetDefaultSourceText with
	 * key 1 or 2 fills a blank setting. The chain stops at the first failure: no name, a tag entry
	 * of 0 or less, no installed version by that name, a cancelled selection, or a verse that
	 * cannot be loaded.
	 */
	void UpdateKeyNumberPane$AddOriginalTagInfoToKeyInfo(short wordNum, short refFontSize, short englishSize, short fontSize, String defaultFontName, String sLex, boolean isHebrew, TSingleVerse theDetailsVerse, TDictionary theDetailsDict) {
		short myResult = 0;
		TVersion originalVersion = null;
		short sourceKey;
		String sVersionAbbr;
		if (isHebrew) {
			sVersionAbbr = zenroVio.__Global.StrXXTypeToString(p030Settings.__Global.gExtraDefault.fOTInterlinearSource, 31);
			sourceKey = 1;
		}
		else {
			sVersionAbbr = zenroVio.__Global.StrXXTypeToString(p030Settings.__Global.gExtraDefault.fNTInterlinearSource, 31);
			sourceKey = 2;
		}
		if (Remobjects.Elements.System.__Global.op_Equality(sVersionAbbr, "")) {
			sVersionAbbr = __Global.GetDefaultSourceText((short) sourceKey);
		}
		boolean cancel = Remobjects.Elements.System.__Global.op_Equality(sVersionAbbr, "");
		if (! cancel) {
			cancel = this.fTagH.LongIntAtIndex(wordNum) <= 0;
		}
		if (! cancel) {
			// The name must appear among the installed versions before the module is selected.
			cancel = ! sybeVik.__Global.FileNameFound(sVersionAbbr, (short) p030Settings.__Global.GetNumVersions(), p001Global.__Global.gVersions);
		}
		if (! cancel) {
			VarParameter cancelRef = new VarParameter<>(Boolean.valueOf(cancel));
			TObject selected = caldeLin.__Global.SelectModule((short) 1, sVersionAbbr, true, cancelRef, true);
			cancel = (Boolean) cancelRef.Value;
			originalVersion = !(selected instanceof TVersion) ? null : ((TVersion) selected);
		}
		if (! cancel) {
			VarParameter cancelRef = new VarParameter<>(Boolean.valueOf(cancel));
			// UpdateOriginalHandles loads the source verse into the fOriginal arrays; a failed
			// load ends the chain.
			this.UpdateKeyNumberPane$UpdateOriginalHandles(originalVersion, cancelRef);
			cancel = (Boolean) cancelRef.Value;
		}
		if (! cancel) {
			TWordList fLexList = originalVersion.fLexList;
			int fNumOriginalWords = this.fNumOriginalWords;
			TLongIntArray fOriginalLexH = this.fOriginalLexH;
			TLongIntArray fTagH = this.fTagH;
			VarParameter wordNumRef = new VarParameter<>(Short.valueOf(wordNum));
			VarParameter numWordsRef = new VarParameter<>(Short.valueOf(myResult));
			// GetWordNumFromLex searches the source verse for a word whose lemma matches sLex. It
			// replaces wordNum and returns the match count; with a count of 0, a carriage return
			// and two dashes are written instead of the details.
			__Global.GetWordNumFromLex(sLex, fLexList, fNumOriginalWords, fOriginalLexH, fTagH, wordNumRef, numWordsRef);
			wordNum = (Short) wordNumRef.Value;
			myResult = (Short) numWordsRef.Value;
			if (myResult > 0) {
				this.UpdateKeyNumberPane$AddOriginalTagDetails(wordNum, ((short) refFontSize), ((short) englishSize), ((short) fontSize), originalVersion, defaultFontName, isHebrew, theDetailsVerse, theDetailsDict);
			}
			else {
				String crlfText = zenroVio.__Global.CONCAT(new String[]{"\r", "--"});
				VarParameter dashErrorRef = new VarParameter<>(Boolean.valueOf(cancel));
				ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, crlfText, defaultFontName, ((short) englishSize), (short) 0, false, false, dashErrorRef);
				cancel = (Boolean) dashErrorRef.Value;
			}
		}
	}
  /**
   * Writes one key-number entry for a word. The order is a line break before every entry but the
   * first, the inflected words of its group, a special description or the key label, the lexical
   * form with transliteration and gloss, and the matching word in a source text. wordNum,
   * sKeyNumber and wasVariant can be replaced when the group's main word is not the clicked one.
   */
  void UpdateKeyNumberPane$DisplayKeyNumberInfo(@ValueTypeParameter VarParameter<Short> wordNum, @ValueTypeParameter VarParameter<Short> iCount, TVersion theVersion, VarParameter<String> sKeyNumber, TSingleVerse theDetailsVerse, TDictionary theDetailsDict, @ValueTypeParameter VarParameter<Boolean> wasVariant, @ValueTypeParameter VarParameter<Boolean> hasError)
{
short fontSize, englishSize, greekSize, hebrewSize, arabicSize, lexFontSize, refFontSize, fontSizeRef, smallerSize;
short theWdGroup[] = new short[32], mainWords[] = new short[32], keyTag;
int wdPos, testWd;
short iWord, numWords, numMainWords;
String languageFontName, defaultFontName, lexFontName, lexWord, sInflect, sGloss, sDescription, strippedLexWord, sEnglishLex;
boolean isHebrew, hasEndChars, isMainWord, showEnglishWord, bHold, keyFound;
short aStyleItem, commaPos, ignoreWdOrder;
char lastChar;
String lineEnd, sSpace, lexPrefix, keyNumberLabel, gkPrefix, lexLabel;
String sLex;
TGloss theGloss;
VarParameter<Boolean> errorParam;

	englishSize = 0;
	greekSize = 0;
	hebrewSize = 0;
	arabicSize = 0;
	fontSizeRef = 0;
	smallerSize = 0;
	keyTag = 0;
	wdPos = 0;
	testWd = 0;
	numWords = 0;
	numMainWords = 0;
	defaultFontName = null;
	sInflect = null;
	sGloss = null;
	sDescription = null;
	hasEndChars = false;
	ignoreWdOrder = 0;
	lexPrefix = " ";
  // Enhanced key numbers group a word with its companions. The group lookup runs only when the
  // word has a lemma entry above 0, and fills the 32-slot group and main-word arrays.
  if ((theVersion.fUseEnhancedStrongs) && (fLexH.LongIntAtIndex(wordNum.Value) > 0))
  {
    VarParameter<Short> numWordsParam = new VarParameter<Short>(numWords);
    VarParameter<Short> numMainWordsParam = new VarParameter<Short>(numMainWords);
    VarParameter<short[]> wdGroupParam = new VarParameter<short[]>(theWdGroup);
    VarParameter<short[]> mainWordsParam = new VarParameter<short[]>(mainWords);
    __Global.GetWordGroup((short) wordNum.Value, (short) fNumWords, fStrongsH, fTagH, fInflectInfo, theVersion.fLexList, numWordsParam, numMainWordsParam, wdGroupParam, mainWordsParam);
    numWords = numWordsParam.Value;
    numMainWords = numMainWordsParam.Value;
    theWdGroup = wdGroupParam.Value;
    mainWords = mainWordsParam.Value;
  }
  // When the group's first main word is not the clicked word and no key number is known yet, the
  // key is looked up for that main word instead.
  if ((numMainWords > 0) && (mainWords[0] != wordNum.Value) && (Remobjects.Elements.System.__Global.op_Equality(sKeyNumber.Value, "")))
  {
    wordNum.Value = mainWords[0];
    VarParameter<Short> wordNumParam = new VarParameter<Short>(wordNum.Value);
    VarParameter<Integer> testWdParam = new VarParameter<Integer>(testWd);
    VarParameter<String> keyNumberParam = new VarParameter<String>(sKeyNumber.Value);
    VarParameter<Boolean> wasVariantParam = new VarParameter<Boolean>(wasVariant.Value);
    VarParameter<Short> ignoreWdOrderParam = new VarParameter<Short>(ignoreWdOrder);
    __Global.GetKeyNumber(wordNumParam, fNumWords, theVersion, fTagH, fStrongsH, fInflectInfo, testWdParam, keyNumberParam, wasVariantParam, false, ignoreWdOrderParam);
    wordNum.Value = wordNumParam.Value;
    sKeyNumber.Value = keyNumberParam.Value;
    wasVariant.Value = wasVariantParam.Value;
  }
  // Without a group, the clicked word alone forms a one-word group.
  if (numWords == 0)
  {
    numWords = 1;
    theWdGroup[0] = wordNum.Value;
  }
  sLex = "";
  sEnglishLex = "";
  // Only an upper-case 'H' as the first character marks a Hebrew key in this method.
  isHebrew = (Remobjects.Elements.System.__Global.op_Equality(Character.toString(lanroRo.__Global.StrChar(sKeyNumber.Value, 1)), 'H')) ? true : false;
  lexFontName = (isHebrew) ? "Yehudit" : "Helena";
  VarParameter<String> defaultFontParam = new VarParameter<String>(defaultFontName);
  lanroRo.__Global.GetSystemDefaultFont(defaultFontParam);
  defaultFontName = defaultFontParam.Value;
  fontSize = (short) p030Settings.__Global.gExtraDefault.fInstantFontSize;
  VarParameter<Short> englishSizeParam = new VarParameter<Short>(englishSize);
  VarParameter<Short> greekSizeParam = new VarParameter<Short>(greekSize);
  VarParameter<Short> hebrewSizeParam = new VarParameter<Short>(hebrewSize);
  VarParameter<Short> arabicSizeParam = new VarParameter<Short>(arabicSize);
  caltaNex.__Global.TextSizeToFontSizes(fontSize, englishSizeParam, greekSizeParam, hebrewSizeParam, arabicSizeParam);
  englishSize = englishSizeParam.Value;
  greekSize = greekSizeParam.Value;
  hebrewSize = hebrewSizeParam.Value;
  arabicSize = arabicSizeParam.Value;
  // refFontSize, used for transliteration, is the Greek size; the lexical form uses the Hebrew or
  // Greek size depending on the key.
  refFontSize = greekSize;
  lexFontSize = (isHebrew) ? hebrewSize : greekSize;
  // The inflected form's font and size follow the version language. Languages 2, 7 and 3 have
  // their own font and size; all others use the default font at the English size.
  switch (theVersion.fLanguage)
  {
    case 2:  // Greek
      languageFontName = "Helena";
      fontSize = greekSize;
      break;
    case 7:  // Arabic
      languageFontName = "Salaam";
      fontSize = arabicSize;
      break;
    case 3:  // Hebrew
      languageFontName = "Yehudit";
      fontSize = hebrewSize;
      break;
    default:
      languageFontName = defaultFontName;
      fontSize = englishSize;
      break;
  }
  // Entries after the first are separated from the previous one by a space and a carriage return.
  if (iCount.Value > 0)
  {
    lineEnd = zenroVio.__Global.CONCAT(new String[]{" ", "\r"});
    errorParam = new VarParameter<Boolean>(hasError.Value);
    ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, lineEnd, defaultFontName, (short) englishSize, (short) 0, false, false, errorParam);
    hasError.Value = errorParam.Value;
  }
  VarParameter<Short> keyTagParam = new VarParameter<Short>(keyTag);
  __Global.GetSpecialKeyTagIndex(sKeyNumber.Value, keyTagParam);
  keyTag = keyTagParam.Value;
  // A special key tag hides the inflected words except on the first entry; ordinary keys show them
  // every time.
  showEnglishWord = (keyTag <= 0) ? true : false;
  if (!(showEnglishWord))
    showEnglishWord = (iCount.Value == 0) ? true : false;
  if (showEnglishWord)
  {
    if (!hasError.Value)
    {
      // Each group word is rebuilt with language 1 and no right-to-left flag. It is then appended
      // with the version's right-to-left flag and Unicode setting, and main words, or a lone word,
      // get style item 1.
      for (iWord = 1 ; iWord <= numWords ; iWord++)
      {
        VarParameter<Boolean> endCharsParam = new VarParameter<Boolean>(hasEndChars);
        VarParameter<String> inflectParam = new VarParameter<String>(sInflect);
        __Global.GetInflectedWord(theWdGroup[iWord - 1], fNumInflectChars, fNumStyles, fTagH, fInflectInfo, fInflectChars, fStyleInfo, false, theVersion.fIsUnicodeText, theVersion.fUseUnicodeCharForWd, (short) 1, endCharsParam, inflectParam);
        hasEndChars = endCharsParam.Value;
        sInflect = inflectParam.Value;
        sSpace = (iWord == numWords) ? "  " : " "; // Add extra space on ends of word groups
        VarParameter<short[]> mainWordsParam = new VarParameter<short[]>(mainWords);
        isMainWord = __Global.WordNumInWdGroup((short) theWdGroup[iWord - 1], (short) numMainWords, mainWordsParam);
        mainWords = mainWordsParam.Value;
        aStyleItem = ((isMainWord) || (numWords == 1)) ? (short) 1 : (short) 0;
        // A word whose inflected string equals character 202 is not written.
        if (!(Remobjects.Elements.System.__Global.op_Equality(sInflect, (char) 202)))
        {
          // For a right-to-left font the padding goes in front of the word.
          sInflect = ((sybeVik.__Global.IsRTLFont(languageFontName))) ? zenroVio.__Global.CONCAT(new String[]{sSpace, sInflect}) : zenroVio.__Global.CONCAT(new String[]{sInflect, sSpace});
          errorParam = new VarParameter<Boolean>(hasError.Value);
          ixmeMex.__Global.AddNewStringAndStyleToSingleVerseIsUnicode(theDetailsVerse, sInflect, languageFontName, (short) fontSize, (short) aStyleItem, p100Text.__Global.LanguageIsRTL((short) theVersion.fLanguage), false, theVersion.fIsUnicodeText, errorParam);
          hasError.Value = errorParam.Value;
        }
      }
    }
  }
  if (!hasError.Value)
  {
    // A special tag is replaced by its description from resource 1950, with tag 1 reading entry 5.
    // Ordinary keys show an optional "GK " prefix two font steps smaller, then the key number
    // followed by two spaces.
    if (keyTag > 0)
    {
      if (keyTag == 1)
        keyTag = 5;
      VarParameter<String> descriptionParam = new VarParameter<String>(sDescription);
      lanroRo.__Global.GetLocalizedPascalStringFromResource(1, 1950, keyTag, descriptionParam);
      sDescription = descriptionParam.Value;
      errorParam = new VarParameter<Boolean>(hasError.Value);
      ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sDescription, defaultFontName, (short) englishSize, (short) 0, false, false, errorParam);
      hasError.Value = errorParam.Value;
    } 
    else 
    {
      if (__Global.IsGKNumberText(theVersion.fVersionAbbr))
      {
        VarParameter<Short> fontRefParam = new VarParameter<Short>(fontSizeRef);
        caltaNex.__Global.FontSizeToFontRef((short) englishSize, fontRefParam);
        fontSizeRef = fontRefParam.Value;
        // The same step-down as elsewhere, but the floor applies below step 3: step 3 gives 1, and
        // step 2 also gives 1.
        fontSizeRef = (fontSizeRef > 2) ? (short) (fontSizeRef - 2) : (short) 1;
        VarParameter<Short> smallerSizeParam = new VarParameter<Short>(smallerSize);
        caltaNex.__Global.FontRefToFontSize((short) fontSizeRef, smallerSizeParam);
        smallerSize = smallerSizeParam.Value;
        gkPrefix = zenroVio.__Global.CONCAT("GK ", new byte[0]);
        errorParam = new VarParameter<Boolean>(hasError.Value);
        ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, gkPrefix, defaultFontName, (short) smallerSize, (short) 1, false, false, errorParam);
        hasError.Value = errorParam.Value;
      }
      keyNumberLabel = zenroVio.__Global.CONCAT(new String[]{sKeyNumber.Value, "  "});
      errorParam = new VarParameter<Boolean>(hasError.Value);
      ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, keyNumberLabel, defaultFontName, (short) englishSize, (short) 1, false, false, errorParam);
      hasError.Value = errorParam.Value;
    }
  }
  VarParameter<String> keyNumberFindParam = new VarParameter<String>(sKeyNumber.Value);
  VarParameter<Integer> wdPosParam = new VarParameter<Integer>(wdPos);
  // The key string comes back through the same parameter and replaces sKeyNumber. wdPos is its
  // position in key list 0, and the lexical form is read from list 1 or list 2 at that position.
  keyFound = theVersion.fKeyList[0].WordFound(keyNumberFindParam, wdPosParam);
  sKeyNumber.Value = keyNumberFindParam.Value;
  wdPos = wdPosParam.Value;
  if (keyFound)
  {
    if (isHebrew)
    {
      // Hebrew lexical forms follow the Greek ones in the key list
      wdPos -= theVersion.fKeyList[1].getfNWords();
      // The list's fDontConvertFromMacRoman flag is set only for this read and restored right
      // after, so other readers of the shared list keep their own setting.
      bHold = theVersion.fKeyList[2].fDontConvertFromMacRoman;
      theVersion.fKeyList[2].fDontConvertFromMacRoman = true;
      VarParameter<String> lexParam = new VarParameter<String>(sLex);
      theVersion.fKeyList[2].GetWord(wdPos, false, true, lexParam);
      lexWord = lexParam.Value;
      theVersion.fKeyList[2].fDontConvertFromMacRoman = bHold;
      // A trailing digit is dropped from the form, so "abc2" becomes "abc"; an empty form is left
      // as it is.
      lastChar = lexWord.isEmpty() ? (char) 0 : lexWord.charAt(lexWord.length() - 1);
      if ((lastChar < '0') || (lastChar > '9'))
        lastChar = 0;
      if (lastChar != 0)
      {
        VarParameter<String> deleteParam = new VarParameter<String>(lexWord);
        zenroVio.__Global.DELETE(deleteParam, lexWord.length(), 1);
        lexWord = deleteParam.Value;
      }
      // The Hebrew transliteration is made from the trimmed form with language 3. The form itself
      // then gets lexPrefix, a single leading space.
      if (!(p030Settings.__Global.gExtraDefault.fHideInstantKeyTransliterate))
      {
        VarParameter<String> englishLexParam = new VarParameter<String>(lexWord);
        p205Version.__Global.GkHebWordToEnglish(englishLexParam, (short) 3, hasEndChars);
        sEnglishLex = englishLexParam.Value;
      }
      lexWord = zenroVio.__Global.CONCAT(new String[]{lexPrefix, lexWord});
    } 
    else
    {
      bHold = theVersion.fKeyList[1].fDontConvertFromMacRoman;
      theVersion.fKeyList[1].fDontConvertFromMacRoman = true;
      VarParameter<String> lexParam = new VarParameter<String>(sLex);
      theVersion.fKeyList[1].GetWord(wdPos, false, true, lexParam);
      lexWord = lexParam.Value;
      theVersion.fKeyList[1].fDontConvertFromMacRoman = bHold;
      lastChar = lexWord.isEmpty() ? (char) 0 : lexWord.charAt(lexWord.length() - 1);
      if ((lastChar < '0') || (lastChar > '9'))
        lastChar = 0;
      if (lastChar != 0)
      {
        VarParameter<String> deleteParam = new VarParameter<String>(lexWord);
        zenroVio.__Global.DELETE(deleteParam, lexWord.length(), 1);
        lexWord = deleteParam.Value;
      }
      if (!(p030Settings.__Global.gExtraDefault.fHideInstantKeyTransliterate))
      {
        sEnglishLex = lexWord;
        VarParameter<String> englishLexParam = new VarParameter<String>(sEnglishLex);
        // Greek forms are transliterated with language 2 and get no leading space.
        p205Version.__Global.GkHebWordToEnglish(englishLexParam, (short) 2, hasEndChars);
        sEnglishLex = englishLexParam.Value;
      }
    }
    // The lexical form is written in the key's font at the lexical size, right-to-left for Hebrew
    // keys.
    lexLabel = zenroVio.__Global.CONCAT(new String[]{lexWord, "  "});
    errorParam = new VarParameter<Boolean>(hasError.Value);
    ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, lexLabel, lexFontName, (short) lexFontSize, (short) 0, isHebrew, false, errorParam);
    hasError.Value = errorParam.Value;
    if (!(p030Settings.__Global.gExtraDefault.fHideInstantKeyTransliterate))
    {
      errorParam = new VarParameter<Boolean>(hasError.Value);
      ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sEnglishLex, "Rosetta", (short) refFontSize, (short) 0, false, false, errorParam);
      hasError.Value = errorParam.Value;
    }
    if (!hasError.Value)
    {
      // Glosses come from the global Greek or Hebrew gloss for versions of language 2 or 3; other
      // languages get no gloss.
      switch (theVersion.fLanguage)
      {
        case 2:  // Greek
          theGloss = p205Version.__Global.gGreekGloss;
          break;
        case 3:  // Hebrew
          theGloss = p205Version.__Global.gHebrewGloss;
          break;
        default:
          theGloss = null;
          break;
      }
      if (theGloss != null)
      {
        // Only the part before the first comma is looked up, so "abc, def" becomes "abc".
        commaPos = (short) zenroVio.__Global.POS(',', lexWord);
        if (commaPos > 0)
          lexWord = zenroVio.__Global.COPY(lexWord, 1, commaPos - 1);
        VarParameter<String> glossParam = new VarParameter<String>(sGloss);
        elvoMex.__Global.GetGlossString(theGloss, lexWord, "", glossParam, (short) theVersion.fLanguage, theVersion.fHasNoPointing, false, false);
        sGloss = glossParam.Value;
        if (sGloss.length() > 0)
        {
          sGloss = zenroVio.__Global.CONCAT(new String[]{"  ", sGloss});
          errorParam = new VarParameter<Boolean>(hasError.Value);
          ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sGloss, defaultFontName, (short) englishSize, (short) 1, false, false, errorParam);
          hasError.Value = errorParam.Value;
        }
      }
    }
    // The source-text lookup uses the group's first main word when there is one, and the lexical
    // form with its blanks stripped.
    iWord = wordNum.Value;
    if (numMainWords > 0)
      iWord = mainWords[0];
    VarParameter<String> stripParam = new VarParameter<String>(lexWord);
    caltaNex.__Global.StripBlanks(stripParam);
    strippedLexWord = stripParam.Value;
    UpdateKeyNumberPane$AddOriginalTagInfoToKeyInfo((short) iWord, (short) refFontSize, (short) englishSize, (short) lexFontSize, defaultFontName, strippedLexWord, isHebrew, theDetailsVerse, theDetailsDict);
  }
}

  /**
   * Fills the key-number view for a word and, while variants continue, for the words after it.
   * Each round looks up the key, then displays it when it is non-empty, or when enhanced keys give
   * the word a key entry above 0. For a variant it also looks up and displays the following word.
   * iCount counts the entries so DisplayKeyNumberInfo can put line breaks between them.
   */
  void UpdateKeyNumberPane$UpdateTheKeyNumberPane( short wordNum,  final TSingleVerse theDetailsVerse,  final TDictionary theDetailsDict) {
      short ignoreWdOrder = 0;
      int testWd = 0;
      boolean wasVariant = false;
      if (theDetailsDict != null) {
        lanroRo.__Global.SetDictionaryNumber(theDetailsDict, "com.oaktree.iAccord.IDDetailsType", 2);
      }

      String sKeyNumber = "";
      final TProtoVersion fTheVersion = fLastPane.fTheVersion;
      TVersion theVersion = null;
      if (fTheVersion instanceof TVersion) {
        theVersion = (TVersion) fTheVersion;
      }
      short iCount = 0;
      boolean hasError = false;
      if ((theDetailsVerse != null) && theVersion != null) {
        // The details verse is flagged for Unicode characters when the version's text is Unicode.
        theDetailsVerse.fHasUnicodeChars = theVersion.fIsUnicodeText;
      }

      int iWordNum = wordNum;
      do {
        VarParameter<Short> wordNumRef = new VarParameter<>((short) iWordNum);
        VarParameter<Integer> testWdRef = new VarParameter<>(testWd);
        VarParameter<String> keyNumberRef = new VarParameter<>(sKeyNumber);
        VarParameter<Boolean> variantRef = new VarParameter<>(wasVariant);
        VarParameter<Short> ignoreWdOrderRef = new VarParameter<>(ignoreWdOrder);
        __Global.GetKeyNumber(wordNumRef, fNumWords, theVersion, fTagH, fStrongsH, fInflectInfo, testWdRef, keyNumberRef, variantRef, false, ignoreWdOrderRef);
        short foundWordNum = wordNumRef.Value;
        testWd = testWdRef.Value;
        sKeyNumber = keyNumberRef.Value;
        wasVariant = variantRef.Value;
        ignoreWdOrder = ignoreWdOrderRef.Value;

        boolean doDisplay = !Remobjects.Elements.System.__Global.op_Equality(sKeyNumber, "");
        // With enhanced keys, a word without a key string is still shown when its fStrongsH entry
        // is above 0.
        if (!doDisplay && theVersion.fUseEnhancedStrongs) {
          doDisplay = fStrongsH.LongIntAtIndex(foundWordNum) > 0;
        }
        if (doDisplay) {
          VarParameter<Short> displayWordRef = new VarParameter<>(foundWordNum);
          VarParameter<Short> countRef = new VarParameter<>(iCount);
          VarParameter<String> displayKeyRef = new VarParameter<>(sKeyNumber);
          VarParameter<Boolean> displayVariantRef = new VarParameter<>(wasVariant);
          VarParameter<Boolean> hasErrorRef = new VarParameter<>(hasError);
          UpdateKeyNumberPane$DisplayKeyNumberInfo(displayWordRef, countRef, theVersion, displayKeyRef, theDetailsVerse, theDetailsDict, displayVariantRef, hasErrorRef);
          foundWordNum = displayWordRef.Value;
          iCount = countRef.Value;
          sKeyNumber = displayKeyRef.Value;
          wasVariant = displayVariantRef.Value;
          hasError = hasErrorRef.Value;
        }
        // iCount rises even when nothing was displayed, so a later entry can still get a leading
        // line break.
        iCount++;

        // a variant reading continues with the following word
        if (wasVariant) {
          VarParameter<Short> nextWordRef = new VarParameter<>((short) (foundWordNum + 1));
          VarParameter<Integer> nextTestWdRef = new VarParameter<>(testWd);
          VarParameter<String> nextKeyRef = new VarParameter<>(sKeyNumber);
          VarParameter<Boolean> nextVariantRef = new VarParameter<>(wasVariant);
          VarParameter<Short> nextIgnoreRef = new VarParameter<>(ignoreWdOrder);
          __Global.GetKeyNumber(nextWordRef, fNumWords, theVersion, fTagH, fStrongsH, fInflectInfo, nextTestWdRef, nextKeyRef, nextVariantRef, false, nextIgnoreRef);
          // The next word's number from GetKeyNumber becomes the loop position, and its variant
          // flag decides whether another round follows.
          iWordNum = nextWordRef.Value;
          testWd = nextTestWdRef.Value;
          sKeyNumber = nextKeyRef.Value;
          wasVariant = nextVariantRef.Value;
          ignoreWdOrder = nextIgnoreRef.Value;
          if (!Remobjects.Elements.System.__Global.op_Equality(sKeyNumber, "")) {
            VarParameter<Short> variantWordRef = new VarParameter<>((short) iWordNum);
            VarParameter<Short> variantCountRef = new VarParameter<>(iCount);
            VarParameter<String> variantKeyRef = new VarParameter<>(sKeyNumber);
            VarParameter<Boolean> variantFlagRef = new VarParameter<>(wasVariant);
            VarParameter<Boolean> variantErrorRef = new VarParameter<>(hasError);
            UpdateKeyNumberPane$DisplayKeyNumberInfo(variantWordRef, variantCountRef, theVersion, variantKeyRef, theDetailsVerse, theDetailsDict, variantFlagRef, variantErrorRef);
            iWordNum = variantWordRef.Value;
            iCount = variantCountRef.Value;
            sKeyNumber = variantKeyRef.Value;
            wasVariant = variantFlagRef.Value;
            hasError = variantErrorRef.Value;
          }
          iCount++;
          iWordNum++;
        } else {
          // Without a variant the loop ends after this round.
          iWordNum = foundWordNum;
        }
      } while (wasVariant);
    }

  /**
   * Public entry for the key-number view; the work is done by
   * UpdateKeyNumberPane$UpdateTheKeyNumberPane.
   */
  public void UpdateKeyNumberPane( short wordNum,  final TSingleVerse theDetailsVerse,  final TDictionary theDetailsDict) {
    UpdateKeyNumberPane$UpdateTheKeyNumberPane((short)wordNum, theDetailsVerse, theDetailsDict);
  }

  /**
   * Appends the parse strings built by UpdateParsePaneOK as styled runs. A first pass writes the
   * inflected form, its transliteration, the lemma, the lemma's transliteration and the tag. When
   * a variant lemma or tag exists, a second pass repeats the inflected form and its
   * transliteration and writes the variant lemma and tag. The gloss, syntax and key information
   * then follow once.
   */
  public void UpdateParseText( short wordNum,  short theLanguage,  short customInflectFont,  VarParameter<String> sInflect,  VarParameter<String> sLex,  VarParameter<String> sTag,  VarParameter<String> sGloss,  VarParameter<String> sEnglishInflect,  VarParameter<String> sEnglishLex,  VarParameter<String> sSyntax,  VarParameter<String> sLexVariant,  VarParameter<String> sTagVariant,  final TSingleVerse theDetailsVerse,  TDictionary theDetailsDict) {
    TTagParseManager$4 locals = new TTagParseManager$4();
    locals.$self = this;
      locals.theLanguage = (short) theLanguage;
      short refFontSize = 0, englishSize = 0, fontSize = 0;
      String languageFontName = null, inflectFontName = null;
      String SBCrChar = "\r";
      boolean doVariants = false;
      locals.hasError = false;

      VarParameter<String> defaultFontRef = new VarParameter<>(null);
      lanroRo.__Global.GetSystemDefaultFont(defaultFontRef);
      String defaultFontName = defaultFontRef.Value;

      short b2i = locals.theLanguage;
      VarParameter<String> languageFontRef = new VarParameter<>(languageFontName);
      UpdateParseText$GetFontFromLanguage((short) b2i, languageFontRef);
      String languageFontName1 = languageFontRef.Value;
      // Display language 10 takes a fixed inflection font. Otherwise a custom code above 0 is
      // mapped through GetFontFromFontCode, falling back to the language font for unknown codes,
      // and without one the language font is used.
      if (locals.theLanguage == 10)
      {
        inflectFontName = "Sylvanus";
      } else if (customInflectFont > 0)
      {
        VarParameter<String> inflectFontRef = new VarParameter<>(inflectFontName);
        UpdateParseText$GetFontFromFontCode((short) customInflectFont, languageFontName1, inflectFontRef);
        inflectFontName = inflectFontRef.Value;
      } else
      {
        inflectFontName = languageFontName1;
      }

      // GetParseFontSize gets true for languages 2 and 10; for language 1 the form size is then
      // replaced by the English size.
      boolean b2i_ = locals.theLanguage == 2 || locals.theLanguage == 10;
      short b2i_1 = (short) p030Settings.__Global.gExtraDefault.fInstantFontSize;
      VarParameter<Short> refFontSizeRef = new VarParameter<>(refFontSize);
      VarParameter<Short> englishSizeRef = new VarParameter<>(englishSize);
      VarParameter<Short> fontSizeRef = new VarParameter<>(fontSize);
      __Global.GetParseFontSize((short) b2i_1, b2i_, refFontSizeRef, englishSizeRef, fontSizeRef);
      refFontSize = refFontSizeRef.Value;
      englishSize = englishSizeRef.Value;
      fontSize = fontSizeRef.Value;
      fontSize = (locals.theLanguage == 1) ? englishSize : fontSize;
      b2i = locals.theLanguage;
      short aStyleItem = 0;
      // languages 6, 7, 8 and 10 use style item 0, all others style item 1
      switch ((int) (b2i - 6))
      {
          case 0:
          case 1:
          case 2:
          case 4:
          break;
        default:
          aStyleItem = 1;
      }

      // Variants are shown when either variant string is non-empty.
      doVariants = !(Remobjects.Elements.System.__Global.op_Equality(sLexVariant.Value, "")) || !(Remobjects.Elements.System.__Global.op_Equality(sTagVariant.Value, ""));
      locals.iCount = (short) 0;
      // first pass shows the main reading, a second pass the variant reading
      do
      {
        locals.iCount++;
        // The inflected form is written only when its setting is on and nothing has failed; its
        // direction comes from the display language.
        if (p030Settings.__Global.gExtraDefault.fShowInstantInflect && !locals.hasError)
        {
          String s = sInflect.Value;
          boolean b = p100Text.__Global.LanguageIsRTL((short) locals.theLanguage);
          VarParameter<Boolean> hasErrorRef = new VarParameter<>(locals.hasError);
          ixmeMex.__Global.AddNewStringAndStyleToSingleVerse((TSingleVerse) theDetailsVerse, s, inflectFontName, (short) fontSize, aStyleItem, b, false, hasErrorRef);
          locals.hasError = hasErrorRef.Value;
        }

        if (!(Remobjects.Elements.System.__Global.op_Equality(sEnglishInflect.Value, "")) && !locals.hasError)
        {
          String s = sEnglishInflect.Value;
          VarParameter<Boolean> hasErrorRef = new VarParameter<>(locals.hasError);
          ixmeMex.__Global.AddNewStringAndStyleToSingleVerse((TSingleVerse) theDetailsVerse, s, "Rosetta", (short) refFontSize, (short) 0, false, false, hasErrorRef);
          locals.hasError = hasErrorRef.Value;
        }

        if (p030Settings.__Global.gExtraDefault.fShowInstantLemma && !locals.hasError)
        {
          // Pass 1 writes the main lemma and pass 2 the variant lemma, both in the language font
          // at the form size.
          String sText = locals.iCount == 1 ? sLex.Value : sLexVariant.Value;
          short s = (short) fontSize;
          boolean b = p100Text.__Global.LanguageIsRTL((short) locals.theLanguage);
          VarParameter<Boolean> hasErrorRef = new VarParameter<>(locals.hasError);
          ixmeMex.__Global.AddNewStringAndStyleToSingleVerse((  TSingleVerse) theDetailsVerse, sText, languageFontName1, (short) s, (short) 0, b, false, hasErrorRef);
          locals.hasError = hasErrorRef.Value;
        }

        // The lemma transliteration is written only in pass 1, and hasError is not checked first.
        if (!(Remobjects.Elements.System.__Global.op_Equality(sEnglishLex.Value, "")) && (locals.iCount == 1))
        {
          String s = sEnglishLex.Value;
          VarParameter<Boolean> hasErrorRef = new VarParameter<>(locals.hasError);
          ixmeMex.__Global.AddNewStringAndStyleToSingleVerse((  TSingleVerse) theDetailsVerse, s, "Rosetta", (short) refFontSize, (short) 0, false, false, hasErrorRef);
          locals.hasError = hasErrorRef.Value;
        }

        if (p030Settings.__Global.gExtraDefault.fShowInstantParse && !locals.hasError)
        {
          // The first word of the tag is written with style item 1 and the rest with style 0.
          // "Noun Nom Sg" gives "Noun" then " Nom Sg", because DELETE removes blankPos - 1
          // characters and keeps the blank.
          String sText = locals.iCount == 1 ? sTag.Value : sTagVariant.Value;
          short blankPos = (short) zenroVio.__Global.POS(' ', sText);
          if (blankPos > 0)
          {
            String t;
            t = zenroVio.__Global.COPY(sText, 1, blankPos - 1);
            VarParameter<Boolean> hasErrorRef = new VarParameter<>(locals.hasError);
            ixmeMex.__Global.AddNewStringAndStyleToSingleVerse((TSingleVerse) theDetailsVerse, t, defaultFontName, (short) englishSize, (short) 1, false, false, hasErrorRef);
            locals.hasError = hasErrorRef.Value;
            VarParameter<String> textRef = new VarParameter<>(sText);
            zenroVio.__Global.DELETE(textRef, 1, blankPos - 1);
            sText = textRef.Value;
          }
          short s1 = (short) englishSize;
          VarParameter<Boolean> hasErrorRef = new VarParameter<>(locals.hasError);
          ixmeMex.__Global.AddNewStringAndStyleToSingleVerse((TSingleVerse) theDetailsVerse, sText, defaultFontName, (short) s1, (short) 0, false, false, hasErrorRef);
          locals.hasError = hasErrorRef.Value;
        }

        // A carriage return separates the main reading from the variant pass.
        if ((locals.iCount == 1 && doVariants) && !locals.hasError)
        {
          String s = SBCrChar;
          VarParameter<Boolean> hasErrorRef = new VarParameter<>(locals.hasError);
          ixmeMex.__Global.AddNewStringAndStyleToSingleVerse((TSingleVerse) theDetailsVerse, s, defaultFontName, (short) englishSize, (short) 0, false, false, hasErrorRef);
          locals.hasError = hasErrorRef.Value;
        }
      } while (!(((locals.iCount >= 2) ? true : locals.hasError) || !doVariants));

      // The gloss is written with style item 1 whenever its setting is on and nothing has failed,
      // even if the string is empty.
      if (p030Settings.__Global.gExtraDefault.fShowInstantGloss && !locals.hasError)
      {
        String s = sGloss.Value;
        VarParameter<Boolean> hasErrorRef = new VarParameter<>(locals.hasError);
        ixmeMex.__Global.AddNewStringAndStyleToSingleVerse((TSingleVerse) theDetailsVerse, s, defaultFontName, (short) (englishSize), (short) 1, false, false, hasErrorRef);
        locals.hasError = hasErrorRef.Value;
      }

      // Syntax is written whenever it is non-empty, and hasError is not checked first.
      if (!(Remobjects.Elements.System.__Global.op_Equality(sSyntax.Value, "")))
      {
        String s = sSyntax.Value;
        VarParameter<Boolean> hasErrorRef = new VarParameter<>(locals.hasError);
        ixmeMex.__Global.AddNewStringAndStyleToSingleVerse((TSingleVerse) theDetailsVerse, s, defaultFontName, (short) englishSize, (short) 0, false, false, hasErrorRef);
        locals.hasError = hasErrorRef.Value;
      }

      // Key information is added for a positive word number with a lemma, unless the setting
      // suppresses it. sLex is passed as padded by UpdateParsePaneOK.
      if ((wordNum > 0) && !(Remobjects.Elements.System.__Global.op_Equality(sLex.Value, ""))
              && !(p030Settings.__Global.gExtraDefault.fSuppressInstantKeyInfo))
      {
        locals.UpdateParseText$AddKeyInfoToTagInfo((short) wordNum, (short) refFontSize, (short) englishSize, (short) fontSize, defaultFontName, sLex.Value, theDetailsVerse);
      }
    }
	
	
	/**
	 * Loads one verse of a key-number version into the fOriginal arrays, mapping the verse number
	 * the same way as UpdateKeyNumberPane$UpdateOriginalHandles. It also creates
	 * fOriginalStrongsH. It does not refresh the file handle, and instead of loading syntax it
	 * clears fOriginalHasSyntax and fNumOriginalSyntaxWds once the loads succeed.
	 */
	void UpdateParseText$UpdateKeyHandles(TVersion keyVersion, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int corrVsNum = 0;
		TProtoVersion verseSourceVersion = null;
		boolean isInText = false;
		
		corrVsNum = fLastVsNum;
		if (fLastPane.fInDoc.DocumentType() == 7)
		{
			verseSourceVersion = __Global.GetPaneVersionOK(fLastPane);
			isInText = (verseSourceVersion != null);
			{ VarParameter<Integer> tempRef_corrVsNum = new VarParameter<Integer>(corrVsNum);
				VarParameter<Boolean> tempRef_isInText = new VarParameter<Boolean>(isInText);
				fLastPane.CorrectVsNum(tempRef_corrVsNum, tempRef_isInText);
			corrVsNum = tempRef_corrVsNum.Value;
			isInText = tempRef_isInText.Value;
			}
		}
		else if (fLastPane.fInDoc.HasPanes())
		{
			TObject object = fLastPane.fInDoc.GetDocVersion();
			verseSourceVersion = (!(object instanceof TProtoVersion) ? null : ((TProtoVersion) object));
		}
		
		if (verseSourceVersion != null)
		{
				{ VarParameter<Integer> tempRef_corrVsNum2 = new VarParameter<Integer>(corrVsNum);
					VarParameter<Boolean> tempRef_isInText2 = new VarParameter<Boolean>(isInText);
					verseSourceVersion.fVsMatch.FixVsNum(tempRef_corrVsNum2,keyVersion,keyVersion.fVsTable,keyVersion.fVsMatch,tempRef_isInText2);
				corrVsNum = tempRef_corrVsNum2.Value;
				isInText = tempRef_isInText2.Value;
				}
		}
		
		// Outside document type 7, when no source version was found, isInText is still false here
		// and every load is skipped.
		hasError.Value = !isInText;
		// now we fill in the handles...
		if (fOriginalLexH == null) fOriginalLexH = new TLongIntArray();
		if (fOriginalTagH == null) fOriginalTagH = new TLongIntArray();
		if (fOriginalInflectInfo == null) fOriginalInflectInfo = new TIntArray();
		if (fOriginalStrongsH == null) fOriginalStrongsH = new TIntArray();
		if (fOriginalInflectChars == null) fOriginalInflectChars = new TCharArray(0);
		if (fOriginalStyleInfo == null) fOriginalStyleInfo = new THelpStyleArray();
		if (fOriginalSyntaxInfo == null) fOriginalSyntaxInfo = new AcArrayList<SyntaxWdRec>();
		if (!hasError.Value)
		{
			int numWords = 0;
			{ VarParameter<Integer> tempRef_numWords2 = new VarParameter<Integer>(numWords);
				VarParameter<Boolean> tempRef_hasError = new VarParameter<Boolean>(hasError.Value);
				keyVersion.fTextList.GetTextUnit(corrVsNum, true, (short)2,
					fOriginalLexH, tempRef_numWords2, tempRef_hasError);
			numWords = tempRef_numWords2.Value;
			hasError.Value = tempRef_hasError.Value;
			}
			fNumOriginalWords = numWords;
		}
		if (!hasError.Value)
		{
			int numWords = 0;
			{ VarParameter<Integer> tempRef_numWords22 = new VarParameter<Integer>(numWords);
				VarParameter<Boolean> tempRef_hasError2 = new VarParameter<Boolean>(hasError.Value);
				keyVersion.fTextList.GetTextUnit(corrVsNum, true, (short)1,
					fOriginalTagH, tempRef_numWords22, tempRef_hasError2);
			numWords = tempRef_numWords22.Value;
			hasError.Value = tempRef_hasError2.Value;
			}
		}
		if (!hasError.Value)
		{
			int numInflect = 0;
				{ VarParameter<TIntArray> tempRef_inflectInfo = new VarParameter<TIntArray>(fOriginalInflectInfo);
					VarParameter<Integer> tempRef_numInflect2 = new VarParameter<Integer>(numInflect);
					VarParameter<Boolean> tempRef_hasError3 = new VarParameter<Boolean>(hasError.Value);
					// Word info is requested at 32767 - 1 + corrVsNum, for example 32768 for verse
					// 2.
					keyVersion.fTheDisplay.GetWdInfo(tempRef_inflectInfo, 32767 - 1 + corrVsNum,tempRef_numInflect2,tempRef_hasError3);
				numInflect = tempRef_numInflect2.Value;
				hasError.Value = tempRef_hasError3.Value;
				}
				fNumOriginalInflect = numInflect;
		}
		if (!hasError.Value)
		{
			int numInflectChars = 0;
			{ VarParameter<Integer> tempRef_numInflectChars2 = new VarParameter<Integer>(numInflectChars);
				VarParameter<Boolean> tempRef_hasError4 = new VarParameter<Boolean>(hasError.Value);
				keyVersion.fTheDisplay.GetSingleVerse(corrVsNum,
					fOriginalInflectChars, tempRef_numInflectChars2,
					tempRef_hasError4);
			numInflectChars = tempRef_numInflectChars2.Value;
			hasError.Value = tempRef_hasError4.Value;
			}
			fNumOriginalInflectChars = numInflectChars;
		}
		if (!hasError.Value)
		{
			int numStyles = 0;
			{ VarParameter<Integer> tempRef_numStyles2 = new VarParameter<Integer>(numStyles);
				VarParameter<Boolean> tempRef_hasError5 = new VarParameter<Boolean>(hasError.Value);
				keyVersion.fTheDisplay.GetStyleInfo(fOriginalStyleInfo, corrVsNum,
					tempRef_numStyles2, false, tempRef_hasError5);
			numStyles = tempRef_numStyles2.Value;
			hasError.Value = tempRef_hasError5.Value;
			}
			fNumOriginalStyles = numStyles;
		}
		if (!hasError.Value)
		{
		fOriginalHasSyntax = false;
		fNumOriginalSyntaxWds = 0;
		}
	}
	
	/**
	 * Maps a language number to a font name. Languages 2 and 10 share one font, languages 3, 4, 6,
	 * 7 and 8 have their own, and any other language uses the system default font.
	 */
	static void UpdateParseText$GetFontFromLanguage(short iLanguage, VarParameter<String> sFont)
	{
		switch (iLanguage)
		{
			case 2:
			case 10:
				sFont.Value = "Helena";
				break;
			case 3:
				sFont.Value = "Yehudit";
				break;
			case 4:
				sFont.Value = "Rosetta";
				break;
			case 6:
				sFont.Value = "Peshitta";
				break;
			case 7:
				sFont.Value = "Salaam";
				break;
			case 8:
				sFont.Value = "Lakhish";
				break;
			default:
				{ VarParameter<String> tempRef_sFont = new VarParameter<String>(sFont.Value);
					lanroRo.__Global.GetSystemDefaultFont(tempRef_sFont);
				sFont.Value = tempRef_sFont.Value;
				}
		};
	}
	
	/**
	 * Maps a style-run font code from 1 to 8 to a font name; any other code returns defaultFont.
	 */
	static void UpdateParseText$GetFontFromFontCode(short fontCode, String defaultFont, VarParameter<String> sFont)
	{
		switch (fontCode)
		{
			case 1:
				sFont.Value = "Helena";
				break;
			case 2:
				sFont.Value = "Yehudit";
				break;
			case 3:
				sFont.Value = "Rosetta";
				break;
			case 4:
				sFont.Value = "MSS";
				break;
			case 5:
				sFont.Value = "Sylvanus";
				break;
			case 6:
				sFont.Value = "Peshitta";
				break;
			case 7:
				sFont.Value = "Salaam";
				break;
			case 8:
				sFont.Value = "Lakhish";
				break;
			default:
				sFont.Value = defaultFont;
		};
	}
	
	/**
	 * Clears the cross-word highlight lists of every pane in every open document and resets each
	 * pane's last highlighted word. A view is redrawn only if it had highlights to remove. Panes
	 * with text clear both the text's lists and the pane's own lists. The document list obtained
	 * here is freed at the end.
	 */
	public void EraseAllRectangles()
	{
		int iDoc;
		int iIndex;
		TDocumentList theDocs = null;
		TProtoPaneDoc theProtoPaneDoc;
		TDocument theDocument;
		TAccordModel model;
		TProtoPane aPane;
		{ VarParameter<TDocumentList> tempRef_theDocs = new VarParameter<TDocumentList>(theDocs);
			torreVo.__Global.GetAllDocuments(tempRef_theDocs);
		theDocs = tempRef_theDocs.Value;
		}
		int numDocs = theDocs.NumDocs();
		for (iDoc = 1; iDoc <= numDocs; iDoc++)
		{
			theDocument = theDocs.GetDocument(iDoc);
			if (theDocument.HasPanes())
			{
				// A document with panes is treated as a TProtoPaneDoc; sub-models that are not
				// panes are passed over.
				theProtoPaneDoc = (!(theDocument instanceof TProtoPaneDoc) ? null : ((TProtoPaneDoc) theDocument));
				int numPanes = theProtoPaneDoc.fSubModels.GetNumModels();
				for (iIndex = 1; iIndex <= numPanes; iIndex++)
				{
					model = theProtoPaneDoc.fSubModels.GetAccordModel(iIndex);
					aPane = (!(model instanceof TProtoPane) ? null : ((TProtoPane) model));
					if (aPane != null)
					{
						if (aPane.fText != null)
						{
							// The text's lists are checked before they are cleared, so a pane with
							// nothing highlighted causes no redraw. 0x208 is 520, the same value
							// MarkTheWord passes after drawing.
							boolean invalView = aPane.fText.fTheCrossHilitePrimaryList.NumLongInts() > 0
								|| aPane.fText.fTheCrossHiliteRectList.NumRects() > 0;
							if (invalView)
								torreVo.__Global.ViewControlNeedsDisplay(aPane.GetAccordView(),0x208);
							aPane.fText.fTheCrossHiliteRectList.Clear();
							aPane.fText.fTheCrossHilitePrimaryList.Clear();
						}
						else
						{
							boolean invalView2 = aPane.fTheCrossHilitePrimaryList.NumLongInts() > 0
								|| aPane.fTheCrossHiliteRectList.NumRects() > 0;
							if (invalView2)
								aPane.GetAccordView().ViewNeedsDisplay();
						}
						aPane.fTheCrossHiliteRectList.Clear();
						aPane.fTheCrossHilitePrimaryList.Clear();
						aPane.fLastCrossHiliteWdNum = 0;
					}
				}
			}
		}
		theDocs.Free();
	}
	
	/**
	 * Hides the add-note icon in every pane of every open document. A document's marks are
	 * invalidated when one of its panes shows the icon, then each pane's icon index and alpha
	 * return to 0.
	 */
	public void EraseAllAddUserNotesIcons()
	{
		int iDoc;
		int iIndex;
		TDocumentList theDocs = null;
		TProtoPaneDoc theProtoPaneDoc;
		TDocument theDocument;
		TAccordModel model;
		TProtoPane aPane;
		{ VarParameter<TDocumentList> tempRef_theDocs = new VarParameter<TDocumentList>(theDocs);
			torreVo.__Global.GetAllDocuments(tempRef_theDocs);
		theDocs = tempRef_theDocs.Value;
		}
		int numDocs = theDocs.NumDocs();
		for (iDoc = 1; iDoc <= numDocs; iDoc++)
		{
			theDocument = theDocs.GetDocument(iDoc);
			if (theDocument.HasPanes())
			{
				theProtoPaneDoc = (!(theDocument instanceof TProtoPaneDoc) ? null : ((TProtoPaneDoc) theDocument));
				int numPanes = theProtoPaneDoc.fSubModels.GetNumModels();
				for (iIndex = 1; iIndex <= numPanes; iIndex++)
				{
					model = theProtoPaneDoc.fSubModels.GetAccordModel(iIndex);
					aPane = (!(model instanceof TProtoPane) ? null : ((TProtoPane) model));
					if (aPane != null)
					{
						if (aPane.fAddNoteIconIndex > 0)
							theProtoPaneDoc.InvalAllMarks();
						aPane.fAddNoteIconIndex = 0;
						aPane.fAddNoteAlpha = (float)0.000000E+000;
					}
				}
			}
		}
		theDocs.Free();
	}
	
	/**
	 * Loads the target verse of another pane for matching. Text unit type 1 (key text) or type 2
	 * goes into fTestWords, and its count into fNumTestWords. For enhanced key-number text it also
	 * loads the word info into fTestInflectInfo and type 2 units into fTestStrongs, each skipped
	 * after an error. The result is false when any load reported an error.
	 */
	boolean DoCrossWordHiliting$LoadVerseInfoOK(int corrVsNum, TVersion toVersion, boolean toKeyText)
	{
		boolean result = false;
		short theType = 0;
		theType = (short)((toKeyText) ? 1 : 2);
		boolean hasError = false;
		int numWords = 0;
		{ VarParameter<Integer> tempRef_numWords3 = new VarParameter<Integer>(numWords);
			VarParameter<Boolean> tempRef_hasError6 = new VarParameter<Boolean>(hasError);
			toVersion.fTextList.GetTextUnit(corrVsNum, true, (short)theType, fTestWords,tempRef_numWords3, tempRef_hasError6);
		numWords = tempRef_numWords3.Value;
		hasError = tempRef_hasError6.Value;
		}
		fNumTestWords = numWords;
		if ((toVersion.fUseEnhancedStrongs) && (toKeyText))
		{
			numWords = 0;
			if (!hasError)
			{
				{ VarParameter<TIntArray> tempRef_inflectInfo3 = new VarParameter<TIntArray>(fTestInflectInfo);
					VarParameter<Integer> tempRef_numInflect3 = new VarParameter<Integer>(numWords);
					VarParameter<Boolean> tempRef_hasError7 = new VarParameter<Boolean>(hasError);
						toVersion.fTheDisplay.GetWdInfo(tempRef_inflectInfo3,
						32767 - 1 + corrVsNum, tempRef_numInflect3, tempRef_hasError7);
				numWords = tempRef_numInflect3.Value;
				hasError = tempRef_hasError7.Value;
				}
			}
			numWords = 0;
			if (!hasError)
			{
			{ VarParameter<Integer> tempRef_numWords4 = new VarParameter<Integer>(numWords);
				VarParameter<Boolean> tempRef_hasError8 = new VarParameter<Boolean>(hasError);
				toVersion.fTextList.GetTextUnit(corrVsNum, true, (short)2,
					fTestStrongs, tempRef_numWords4, tempRef_hasError8);
			numWords = tempRef_numWords4.Value;
			hasError = tempRef_hasError8.Value;
			}
			}
		}
		result = !hasError;
		return result;
	}
	
	
	/**
	 * Takes the render of fLastDocument's view, saves its state, and returns that one render as
	 * both lastRender and inRender. DisposeOverlay restores the state, so the two calls must be
	 * paired.
	 */
	void DoCrossWordHiliting$InitOverlay(VarParameter<TRender> lastRender, VarParameter<TRender> inRender)
	{
		
		lastRender.Value = fLastDocument.GetRenderFromView();
		lastRender.Value.SaveRenderState();
		inRender.Value = lastRender.Value;
	}
	
	static void DoCrossWordHiliting$DisposeOverlay(VarParameter<TRender> lastRender, VarParameter<TRender> inRender)
	{
		lastRender.Value.RestoreRenderState();
	}
	
	static void DoCrossWordHiliting$AddHiliteRect(Rect theRect, Rect viewRect, TProtoPane inPane, boolean isFrame, TRender lastRender, TRender inRender)
	{
	}
    
    /**
     * Marks a list of word numbers in a pane. Numbers are relative to the verse at fLastIndex and
     * may reach into earlier or later verses. Each word's character range becomes an overlay
     * rectangle, framed when main words exist and this word is not one of them. A matching
     * interlinear cell is marked as well, and the view is redrawn at the end.
     */
    void DoCrossWordHiliting$MarkTheWord(TProtoPane toPane, int corrVsNum, VarParameter<int[]> theWords, VarParameter<int[]> mainWords, int numWords, int numMainWords) {
        int startChar = 0,
            stopChar = 0,
            nWords = 0;
        boolean hasError = false;
        TText localText = null;
        TRender lastRender = null,
                inRender = null;
        InterlinearColumn checkColumn = null;
        IndexRecord indexInfo = null;
        Rect theRect,
            viewRect = new Rect();
        int vsNumIndex, textIndex,
            index, saveWordNum,
            theWordNum, preVariantWdNum,
            wdNumOffset,
            iIdx;
        TIntArray wdInfo;
        OTRect otRect;
        short height;
        int rowHeight;
        boolean doFrame, found;
        int extraHeight;
        VarParameter<TIntArray> wdInfoParam;
        VarParameter<Integer> nWordsParam;
        VarParameter<Boolean> errorParam;
        VarParameter<TText> textParam;
        VarParameter<IndexRecord> indexParam;
        VarParameter<Rect> rectParam;

        TProtoVersion fTheVersion = toPane.fTheVersion;
        TVersion toVersion = !(fTheVersion instanceof TVersion) ? null : (TVersion)fTheVersion;

        rectParam = new VarParameter<>(viewRect);
        toPane.GetPaneViewRect(rectParam);
        viewRect = rectParam.Value;

        wdNumOffset = 0;         // total # words for skipped verses

        // Verse index for GetWdInfo, so verse 10 becomes 32776; the walk below moves it one verse
        // at a time.
        vsNumIndex = corrVsNum + 32767 - 1;         // +MAX - 1 for index

        textIndex = fLastIndex;
        saveWordNum = 0;        // keep track of overwriting
        wdInfo = fDisplayWdInfo;
        // Walk back: while the first word plus the offset is negative and earlier text exists,
        // each earlier verse's word count is added to wdNumOffset. For example, first word -2 and
        // an earlier verse of 5 words give an offset of 5, so the word is number 3 of that verse.
        while ((wdNumOffset+theWords.Value[0]<0) && (textIndex>1) && !hasError) {
            vsNumIndex = vsNumIndex - 1;

                    wdInfoParam = new VarParameter<>(wdInfo);
                    nWordsParam = new VarParameter<>(nWords);
                    errorParam = new VarParameter<>(hasError);
                    toVersion.fTheDisplay.GetWdInfo(wdInfoParam, vsNumIndex, nWordsParam, errorParam);
                    wdInfo = wdInfoParam.Value;
                    nWords = nWordsParam.Value;
                    hasError = errorParam.Value;
                    wdNumOffset = wdNumOffset + nWords;
                    if (!hasError) {
                        textIndex = textIndex - 1;
                        textParam = new VarParameter<>(localText);
                        indexParam = new VarParameter<>(indexInfo);
                        hasError = !__Global.GetLocalTextOK(toPane.fText, textIndex, textParam, indexParam);
                        localText = textParam.Value;
                        indexInfo = indexParam.Value;
                    }
        }

        // With no walk back, the current verse's word info and local text are loaded directly.
        if ((wdNumOffset==0) && !hasError) {
                wdInfoParam = new VarParameter<>(wdInfo);
                nWordsParam = new VarParameter<>(nWords);
                errorParam = new VarParameter<>(hasError);
                toVersion.fTheDisplay.GetWdInfo(wdInfoParam, vsNumIndex, nWordsParam, errorParam);
                wdInfo = wdInfoParam.Value;
                nWords = nWordsParam.Value;
                hasError = errorParam.Value;
            if (!hasError) {
                textParam = new VarParameter<>(localText);
                indexParam = new VarParameter<>(indexInfo);
                hasError = !__Global.GetLocalTextOK(toPane.fText, fLastIndex, textParam, indexParam);
                localText = textParam.Value;
                indexInfo = indexParam.Value;
            }
        }

        index = 0;
        if (!hasError) {
            VarParameter<TRender> lastRenderParam = new VarParameter<>(lastRender);
            VarParameter<TRender> inRenderParam = new VarParameter<>(inRender);
            DoCrossWordHiliting$InitOverlay(lastRenderParam, inRenderParam);
            lastRender = lastRenderParam.Value;
            inRender = inRenderParam.Value;
            // The state is saved a second time here and restored before DisposeOverlay, since
            // inRender and lastRender are the same object.
            inRender.SaveRenderState();
            while (((index<numWords))&&(!hasError)) {
                index = index+1;
                theWordNum = theWords.Value[index-1] + wdNumOffset;

                // do we need to load another verse?
                if ((theWordNum>nWords)&&(vsNumIndex<toVersion.fTheDisplay.fNVerses)) {

                    // Walk forward: a word past the current verse's count moves on to the next
                    // verse, and the old count is taken off the offset. With an offset of 5, a
                    // verse of 5 words and word 1, the sum is 6, so the offset becomes 0 and the
                    // word is number 1 of the next verse.
                    wdNumOffset = wdNumOffset - nWords;
                    vsNumIndex = vsNumIndex + 1;

                                wdInfoParam = new VarParameter<>(wdInfo);
                                nWordsParam = new VarParameter<>(nWords);
                                errorParam = new VarParameter<>(hasError);
                                toVersion.fTheDisplay.GetWdInfo(wdInfoParam, vsNumIndex, nWordsParam, errorParam);
                                wdInfo = wdInfoParam.Value;
                                nWords = nWordsParam.Value;
                                hasError = errorParam.Value;
                    theWordNum = theWords.Value[index-1] + wdNumOffset;
                    if (!hasError) {
                        textIndex = textIndex + 1;
                        textParam = new VarParameter<>(localText);
                        indexParam = new VarParameter<>(indexInfo);
                        hasError = !__Global.GetLocalTextOK(toPane.fText, textIndex, textParam, indexParam);
                        localText = textParam.Value;
                        indexInfo = indexParam.Value;
                    }

                    // A new verse resets the guard that prevents a word from being drawn twice.
                    saveWordNum = 0;
                }

                // do we know this word?
                if ((theWordNum>0)&&(!hasError)) {
                    preVariantWdNum = theWordNum;
                    VarParameter<Integer> wordNumParam = new VarParameter<>(theWordNum);
                    VarParameter<Integer> startParam = new VarParameter<>(startChar);
                    VarParameter<Integer> stopParam = new VarParameter<>(stopChar);
                    // GetWordBoundaries gives the character range and may change the word number;
                    // the number before the call is kept for the guard and the main-word test.
                    __Global.GetWordBoundaries((short)toPane.fPaneDefaultDisplay.verseDisplay.fRefDisplay, indexInfo, toVersion, wdInfo, localText, wordNumParam, startParam, stopParam);
                    theWordNum = wordNumParam.Value;
                    startChar = startParam.Value;
                    stopChar = stopParam.Value;
                    // A word is drawn only when its number is above the last one drawn in this
                    // verse, so repeated numbers are not drawn again.
                    if (preVariantWdNum>saveWordNum) {        // don't overwrite previously hilited vn
                        boolean hasCGContext = localText.fRender.HasCGContext();
                        // Measuring the rectangle needs a drawing context; one is created when
                        // missing and released once the rectangle is known.
                        if (!hasCGContext) {
                            localText.fRender.CreateBitmapContextInCurrentView(true);         // need context for getting rect
                        }
                        otRect = localText.GetSimpleRectFromChars(startChar, stopChar);
                        theRect = lanroRo.__Global.RectFromOTRect(otRect);
                        // The top moves down by one pixel. With extra rows shown, only the first
                        // row, of height / (rows + 1), is kept, so a 40-pixel word with 3 extra
                        // rows keeps 10 pixels.
                        theRect.setTop(theRect.getTop() + 1);
                        if (localText.fShowExtraRows && (localText.fNumExtraRows>0))
                        {
                                height = (short)(theRect.getBottom()-theRect.getTop());
                                rowHeight = height / (localText.fNumExtraRows + 1);         // include vn row

                                theRect.setBottom(theRect.getTop() + rowHeight);
                        }
                        if (!hasCGContext) {
                            localText.fRender.ReleaseBitmapContext();
                        }
                        rectParam = new VarParameter<>(theRect);
                        lanroRo.__Global.OTInsetRect(rectParam, (short)0, (short)-1);
                        theRect = rectParam.Value;
                        // Framing marks a group member that is not a main word; when there are no
                        // main words, nothing is framed.
                        doFrame = (numMainWords>0) && !__Global.WordNumInWordArray(preVariantWdNum, numMainWords, mainWords);
                        DoCrossWordHiliting$AddHiliteRect(theRect != null ? (Rect)theRect.clone() : theRect, viewRect != null ? (Rect)viewRect.clone() : viewRect, toPane, doFrame, lastRender, inRender);
                        saveWordNum = theWordNum;
                    }
                }

                found = false;
                iIdx = 0;

                // Interlinear cells of the verse at fLastIndex are searched for one whose word
                // number equals the final word number; the first match is used.
                while ((iIdx<toPane.fText.getfNumInterlinearInfo()) && !found) {
                    iIdx++;
                    InterlinearInfo checkInfo = toPane.fText.fInterlinearInfo.get(iIdx-1);
                    if ((checkInfo.vsIndex==fLastIndex) && (checkInfo.theColumns!=null)) {
            int iColumn = 0;
                        while ((iColumn<checkInfo.numColumns)&&(!found)) { // first check if cell belongs to this word
                iColumn++;
                checkColumn = checkInfo.theColumns.get(iColumn-1);
                            found = checkColumn.wordNum == theWordNum;
                        }
                    }
                }
                if (found) {
                    otRect = checkColumn.columnRect;
                    theRect = lanroRo.__Global.RectFromOTRect(otRect);

                    // The cell is marked only over its extra rows: with height 40 and 3 extra
                    // rows, rowHeight is 10 and the top moves to 30 above the bottom.
                    height = (short)(theRect.getBottom()-theRect.getTop());
                    rowHeight = height / (localText.fNumExtraRows + 1);
                    extraHeight = localText.fNumExtraRows * rowHeight;
                    theRect.setTop(theRect.getBottom() - extraHeight);
                    rectParam = new VarParameter<>(theRect);
                    lanroRo.__Global.OTInsetRect(rectParam, (short)-1, (short)-1);
                    theRect = rectParam.Value;
                    DoCrossWordHiliting$AddHiliteRect(theRect != null ? (Rect)theRect.clone() : theRect, viewRect != null ? (Rect)viewRect.clone() : viewRect, toPane, true, lastRender, inRender);
                }
            }
            // The render state is restored in the reverse order of the two saves, then the pane's
            // view is asked to redraw.
            inRender.RestoreRenderState();
            lastRenderParam = new VarParameter<>(lastRender);
            inRenderParam = new VarParameter<>(inRender);
            DoCrossWordHiliting$DisposeOverlay(lastRenderParam, inRenderParam);
            torreVo.__Global.ViewControlNeedsDisplay(toPane.GetAccordView(), 520);
        } // !hasError
    }

    /**
     * Highlights, in another pane, the words matching a source word. The verse is corrected for
     * that pane and its word data is loaded. FindWordMatchOK then fills the 256-slot word and
     * main-word arrays, and MarkTheWord draws them. Any failing step ends the chain.
     */
    void DoCrossWordHiliting$SelectPaneWord(TProtoPane toPane, short sourceWordNum, String sWord, short wordOrder, short fixedWdOrder, boolean toKeyText, boolean isHebrew) {
        int[] theWords = new int[256],
        mainWords = new int[256];
        int fChar,
        numWords = 0,
        numMainWords = 0;

        TProtoVersion fTheVersion = toPane.fTheVersion;
        TVersion toVersion = !(fTheVersion instanceof TVersion) ? null : (TVersion)fTheVersion;

        int corrVsNum = fLastVsNum;
        boolean isInText = false;
        VarParameter<Integer> vsNumParam = new VarParameter<>(corrVsNum);
        VarParameter<Boolean> inTextParam = new VarParameter<>(isInText);
            toPane.CorrectVsNum(vsNumParam, inTextParam);
        corrVsNum = vsNumParam.Value;
        isInText = inTextParam.Value;
        if(isInText)
            isInText = DoCrossWordHiliting$LoadVerseInfoOK(corrVsNum, toVersion, toKeyText);

        if(isInText) {
            fChar = 0;
            // The position of the entry "c" in the lemma list is passed to the matcher, or 0 when
            // the list lacks it or there is no list.
            String fragmentOut = "c";
            if (toVersion.fLexList != null) {
                VarParameter<String> fragmentParam = new VarParameter<>(fragmentOut);
                VarParameter<Integer> fCharParam = new VarParameter<>(fChar);
                boolean found = toVersion.fLexList.WordFound(fragmentParam, fCharParam);
                fChar = fCharParam.Value;
                if (!found) {
                    fChar = 0;
                }
            }

            VarParameter<int[]> theWordsParam = new VarParameter<>(theWords);
            VarParameter<int[]> mainWordsParam = new VarParameter<>(mainWords);
            VarParameter<Integer> numWordsParam = new VarParameter<>(numWords);
            VarParameter<Integer> numMainWordsParam = new VarParameter<>(numMainWords);
            isInText = __Global.FindWordMatchOK(fLastVersion, toVersion, sWord,
                (short)wordOrder, (short)fixedWdOrder,
                fNumTestWords,
                fChar,
                fTestWords,
                fTestStrongs,
                fTestInflectInfo,
                toKeyText,
                isHebrew,
                theWordsParam, mainWordsParam,
                numWordsParam,
                numMainWordsParam);
            theWords = theWordsParam.Value;
            mainWords = mainWordsParam.Value;
            numWords = numWordsParam.Value;
            numMainWords = numMainWordsParam.Value;
        }

        if(isInText) {

            DoCrossWordHiliting$MarkTheWord(toPane, corrVsNum, new VarParameter<>(theWords), new VarParameter<>(mainWords), numWords, numMainWords);
        }
    }

    /**
     * Highlights the clicked word in its own pane. The verse is corrected for fLastPane, and with
     * updateRectOnly the old highlight lists are cleared first. The word alone is marked, or for
     * enhanced key-number versions its whole word group together with the group's main words.
     */
    void DoCrossWordHiliting$DoHiliteSourcePane(short wordNum, boolean updateRectOnly) {
        int corrVsNum;
        short numWords = 0, newNumWords = 0,
              numMainWords = 0;
        int[] theWords = new int[256],
            mainWords = new int[256];
        short[] theWdGroup = new short[32],
            mainWordsGroup = new short[32];
        short limit;
        boolean isInText = false;

                corrVsNum = fLastVsNum;
        VarParameter<Integer> vsNumParam = new VarParameter<>(corrVsNum);
        VarParameter<Boolean> inTextParam = new VarParameter<>(isInText);
            fLastPane.CorrectVsNum(vsNumParam, inTextParam);
        corrVsNum = vsNumParam.Value;
        isInText = inTextParam.Value;

        if(updateRectOnly && (fLastPane != null)) {
        if (fLastPane.fText != null) {
                fLastPane.fText.fTheCrossHilitePrimaryList.Clear();
                fLastPane.fText.fTheCrossHiliteRectList.Clear();
            }
            fLastPane.fTheCrossHilitePrimaryList.Clear();
            fLastPane.fTheCrossHiliteRectList.Clear();
        }

        if(isInText) {
            numWords = 1;

            theWords[numWords-1] = wordNum;
            if(fLastVersion.fUseEnhancedStrongs) {
                newNumWords = 0;
                limit = (short)fNumWords;
                        {
                    VarParameter<Short> newNumWordsParam = new VarParameter<>(newNumWords);
                    VarParameter<Short> numMainWordsParam = new VarParameter<>(numMainWords);
                    VarParameter<short[]> theWdGroupParam = new VarParameter<>(theWdGroup);
                    VarParameter<short[]> mainWordsGroupParam = new VarParameter<>(mainWordsGroup);
                    __Global.GetWordGroup(wordNum, limit, fStrongsH, fTagH, fInflectInfo, fLastVersion.fLexList, newNumWordsParam, numMainWordsParam, theWdGroupParam, mainWordsGroupParam); // for GRAPHIC hebrew version
                    newNumWords = newNumWordsParam.Value;
                    numMainWords = numMainWordsParam.Value;
                    theWdGroup = theWdGroupParam.Value;
                    mainWordsGroup = mainWordsGroupParam.Value;
                }
                // Group and main-word lists come back in 32-slot arrays and are copied into the
                // 256-slot arrays that MarkTheWord reads.
                if(newNumWords > 0) {
                    for (int xVar = 1; xVar <= newNumWords; xVar++) {
                        theWords[xVar-1] = theWdGroup[xVar-1];
                    }
                    numWords = newNumWords;
                }
                if(numMainWords > 0) {
                    for (int xVar2 = 1; xVar2 <= numMainWords; xVar2++) {
                        mainWords[xVar2-1] = mainWordsGroup[xVar2-1];
                    }
                }
            }
            DoCrossWordHiliting$MarkTheWord(fLastPane, corrVsNum, new VarParameter<>(theWords), new VarParameter<>(mainWords), numWords, numMainWords);
        }
    }

    void DoCrossWordHiliting$SelectGraphicWord(TProtoPane toPane, String sInflect, short wordNum, short inflectWdOrder) {
        Rect wordRect = new Rect(),
        viewRect = new Rect();
        TRender lastRender = null, inRender = null;
        int corrVsNum;
        boolean  isInText;

        TProtoVersion fTheVersion = toPane.fTheVersion;
        TVersion toVersion = !(fTheVersion instanceof TVersion) ? null : (TVersion)fTheVersion;

        // A diagram pane matches when both versions are tagged and share the same corpus and
        // language; any other pane must show the same version object as the source.
        if(__Global.PaneIsDiagram(toPane)) {
            isInText = toVersion.fHasTags && fLastVersion.fHasTags &&
                (toVersion.fTheCorpus== fLastVersion.fTheCorpus) &&
                (toVersion.fLanguage == fLastVersion.fLanguage);
        } else {
            isInText =  toVersion == fLastVersion;
        }

        if(isInText) {
            corrVsNum = fLastVsNum;
            VarParameter<Integer> vsNumParam = new VarParameter<>(corrVsNum);
            VarParameter<Boolean> inTextParam = new VarParameter<>(isInText);
            toPane.CorrectVsNum(vsNumParam, inTextParam); // we are trying to find the corresponding verseNum
            isInText = inTextParam.Value;
            if (isInText) {
                isInText = false;
            }

        if(isInText) {
            VarParameter<Rect> viewRectParam = new VarParameter<>(viewRect);
            toPane.GetPaneViewRect(viewRectParam);
            viewRect = viewRectParam.Value;

            VarParameter<TRender> lastRenderParam = new VarParameter<>(lastRender);
            VarParameter<TRender> inRenderParam = new VarParameter<>(inRender);
            DoCrossWordHiliting$InitOverlay(lastRenderParam, inRenderParam);
            lastRender = lastRenderParam.Value;
            inRender = inRenderParam.Value;

            DoCrossWordHiliting$AddHiliteRect((Rect)wordRect.clone(), viewRect != null ? (Rect)viewRect.clone() : viewRect, toPane, false, lastRender, inRender); // no framing for graphic word
            lastRenderParam = new VarParameter<>(lastRender);
            inRenderParam = new VarParameter<>(inRender);
            DoCrossWordHiliting$DisposeOverlay(lastRenderParam, inRenderParam);
            (toPane.GetAccordView()).ViewNeedsDisplay();
        }
        }
    }

    static boolean DoCrossWordHiliting$HasDiagramPane() {
        return false;
    }
    
    /**
     * Gives the surface word and its occurrence order for a word. An fWordsH entry of 0x7FFF
     * (32767) moves on to the next word unless it is the last. wordOrder counts the words from 1
     * through this one that have the same entry. For example, entries 7, 3, 7, 7 and word 3 give
     * order 2.
     */
    void DoCrossWordHiliting$GetSourceInflect(short wordNum, 
							TVersion inVersion, 
							VarParameter<String> sWord, 
							@ValueTypeParameter VarParameter<Short> wordOrder)
	{
		int wd, i;
		short s;
		
		wd = (int) wordNum;
        if (fWordsH.LongIntAtIndex(wd) == 0x7FFF)
		{
		    if (wd < fNumWords)
		        wd++;
		}
		
		s = (short) 0;
		// s is 0, so the surface word is read with tag type 0, and wordOrder starts from 0 before
		// the count.
		p205Version.__Global.GetParseWord(inVersion, fWordsH, s, (short) 0, wd, false, true, false, sWord);
		
		wordOrder.Value = s;
		// count the occurrences of this word up to and including its position
		i = fWordsH.LongIntAtIndex(wd);
		for (s=1,wd++;s<wd;s++)
		{
		    if (fWordsH.LongIntAtIndex(s) == i)
		        wordOrder.Value = (short) (wordOrder.Value + 1);
		}
	}
	
	/**
	 * A word is usable when it is neither empty nor a single backslash.
	 */
	static boolean DoCrossWordHiliting$WordIsOK(String sWord) { return (((!Remobjects.Elements.System.__Global.op_Equality(sWord, "")) && (!Remobjects.Elements.System.__Global.op_Equality(sWord, '\\')))); }
            
    /**
     * Gets the Greek and Hebrew search words for a clicked word. Key-number versions take them
     * from the key-word lookup. Other versions take the source lemma, filed as Hebrew for language
     * 3 and as Greek otherwise. Unless only rectangles are being updated, the existing highlights
     * in all panes are then erased.
     */
    void DoCrossWordHiliting$DoRegularCrossHiliting(short wordNum, boolean updateRectOnly)
	{
	    String sGkWord, sHbWord, sKeyNumber;
	    
	    sGkWord = null;
	    sHbWord = null;
	    sKeyNumber = null;
	    short fixedWdOrder = 0;
	    short wordOrder = 0;
	    short wordsToSkip = 0;
	    short ignoreWordsToSkip = 0;
	    String sWord = null;
	
	    String sInflect = "";
	    short inflectWdOrder = 0;

		if (fLastVersion.fUseKeyNumber)
		{
		    VarParameter<String> gkWord = new VarParameter<>(sGkWord);
		    VarParameter<String> hbWord = new VarParameter<>(sHbWord);
		    VarParameter<String> keyNumber = new VarParameter<>(sKeyNumber);
		    VarParameter<Short> wdOrder = new VarParameter<>(wordOrder);
		    VarParameter<Short> fixedOrder = new VarParameter<>(fixedWdOrder);
		    VarParameter<Short> toSkip = new VarParameter<>(wordsToSkip);
		    __Global.GetKeyWord((short) wordNum, fNumWords, fLastVersion, fTagH, fStrongsH, fInflectInfo,
		    						gkWord, hbWord, keyNumber, wdOrder, fixedOrder, toSkip);
		    sGkWord = gkWord.Value;
		    sHbWord = hbWord.Value;
		}
		else
		{
		    if (DoCrossWordHiliting$HasDiagramPane())
		    {
			    VarParameter<String> inflect = new VarParameter<>(sInflect);
			    VarParameter<Short> inflectOrder = new VarParameter<>(inflectWdOrder);
			    DoCrossWordHiliting$GetSourceInflect((short) wordNum, fLastVersion, inflect, inflectOrder);
		    }
		    
		    VarParameter<String> lemma = new VarParameter<>(sWord);
		    VarParameter<Short> wdOrder = new VarParameter<>(wordOrder);
		    VarParameter<Short> fixedOrder = new VarParameter<>(fixedWdOrder);
		    VarParameter<Short> ignoreSkip = new VarParameter<>(ignoreWordsToSkip);
		    __Global.GetSourceLemma((short) wordNum, (short) fNumWords, fLastVersion,
		    							fLexH, true, lemma, wdOrder, fixedOrder,
		    							ignoreSkip);
		    sWord = lemma.Value;
		    
		    if (fLastVersion.fLanguage == 3)
		        sHbWord = sWord;
		    else
		        sGkWord = sWord;
		}
	
	    if (!updateRectOnly)
		{
		    EraseAllRectangles();
		    
		    short i;
		    for (i=1; i<3;i++)
		    {
		        if (i == 1)
		            sWord = sGkWord;
		        else
		            sWord = sHbWord;
		        
		        DoCrossWordHiliting$WordIsOK(sWord);
		    }
		}
	}
	
	/**
	 * Adds one word of a verse to a word list, chosen by surface form and occurrence. The form is
	 * looked up in the version's word list, and DiagramWordOrder from the dictionary says which
	 * occurrence to take, with 0 meaning the first. The verse's type 0 units are scanned for that
	 * occurrence, and its word number is appended to theWords. doUpdate reports whether theWords
	 * holds any entry, including entries that were already there.
	 */
	static void DoCrossWordHiliting$FixDiagramWordsArray(String        sInflect,
                                      TVersion       inVersion,
                                      int   toCVsNum,
                                      TDictionary    crossDict,
                                      @ValueTypeParameter VarParameter<Integer> numWdArray,
                                      VarParameter<int[]> theWords,
                                      @ValueTypeParameter VarParameter<Boolean> doUpdate)
{
	int wdPos, wdOrder, i, wd, nWds;
	boolean gotOne, hasError;
	
	wdPos = 0;
	VarParameter<String> word = new VarParameter<>(sInflect);
	VarParameter<Integer> pos = new VarParameter<>(wdPos);
	if (inVersion.fWordList.ExactWordFound(word, pos))
	{
	    wdPos = pos.Value;
	    wdOrder = 0;
	    VarParameter<Integer> order = new VarParameter<>(wdOrder);
	    lanroRo.__Global.GetDictionaryNumberOK(crossDict,"DiagramWordOrder", order);
	    wdOrder = order.Value;
	    hasError = false;
	    nWds = 0;
	    TLongIntArray theInflect = new TLongIntArray();
	    if (!hasError)
	    {
			VarParameter<Integer> numWds = new VarParameter<>(nWds);
			VarParameter<Boolean> error = new VarParameter<>(hasError);
			inVersion.fTextList.GetTextUnit(toCVsNum, true, 
						(short) 0, theInflect, numWds, error); 
			nWds = numWds.Value;
			hasError = error.Value;
	    }
	
	    if (!hasError)
	    {
	        wd = 0;
	        i = 0;
	        gotOne = false;
	        // Matches before the wanted occurrence are counted and passed over. With order 1 and
	        // entries 4, 9, 4 for a form at position 4, word 1 is passed over and word 3 is
	        // appended.
	        while ((wd < nWds) && (!gotOne))
	        {
	            wd++;
	            gotOne = theInflect.LongIntAtIndex(wd) == wdPos;
	            if (gotOne)
				{
				    if (wdOrder > i)
					{
					    i++;
					    gotOne = false;
					}
				}
	        }
	        if (gotOne)
			{
			    numWdArray.Value++;
			    theWords.Value[numWdArray.Value-1] = wd;
			}
	    }
	    theInflect.Clear();
	}
	doUpdate.Value = (numWdArray.Value > 0);
}

static void DoCrossWordHiliting$DoCrossHilitingFromGraphic(TProtoPane fromPane, Point atPt)
	{
		
	}

    /**
     * Public entry; a call without a source pane takes the regular cross-highlighting path.
     */
    public void DoCrossWordHiliting(short wordNum, TProtoPane fromPane, Point atPt, boolean updateRectOnly)
    {
		
        if (fromPane == null)
            DoCrossWordHiliting$DoRegularCrossHiliting((short) wordNum, updateRectOnly);
    }

	// static metaclass functions
	public static class MetaClass extends TObject.MetaClass {
		/**
		 * Single shared metaclass instance, returned by GetMetaClass.
		 */
		public static final MetaClass Instance = new MetaClass();
		
		protected MetaClass() {}
		
		@Override
		public Class ActualType() { return TTagParseManager.class; } 
		/**
		 * Creates a new manager through the no-argument constructor.
		 */
		@Override
		public Object new__2() { return new TTagParseManager();}
		
	}

	@Override
	public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }
}
