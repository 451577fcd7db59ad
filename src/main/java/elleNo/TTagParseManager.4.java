package elleNo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;
import lanroRo.TDictionary;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;

import ixmeMex.TSingleVerse;

import evvoVio.TProtoVersion;
import evvoVio.TVsMatch;
import evvoVio.TVsTable;
import evvoVio.TWordList;

import p205Version.SyntaxWdRec;
import p205Version.TDisplayList;
import p205Version.TGloss;
import p205Version.THelpStyleArray;
import p205Version.TTextList;
import p205Version.TVersion;

/**
 * Caches one verse of an original-language version, as parallel per-word arrays, so the key-number
 * pane can build tag details for a word by its number in that version. The arrays are created
 * once, reused on later calls, and their counts say how many entries are valid.
 */
public class TTagParseManager extends TObject {
	public int fLastVsNum;
	public TLongIntArray fTagH;
	public int fNumOriginalWords;
	public TLongIntArray fOriginalLexH;
	public TLongIntArray fOriginalTagH;
	public TIntArray fOriginalInflectInfo;
	public int fNumOriginalInflect;
	public TCharArray fOriginalInflectChars;
	public int fNumOriginalInflectChars;
	public THelpStyleArray fOriginalStyleInfo;
	public int fNumOriginalStyles;
	public AcArrayList<SyntaxWdRec> fOriginalSyntaxInfo;
	public int fNumOriginalSyntaxWds;
	public boolean fOriginalHasSyntax;
	public TProtoPane fLastPane;
	/**
	 * Maps fLastVsNum into the original version's verse numbering, then reloads every cached array
	 * for that verse. hasError is true when the verse is not in the original text. Each load runs
	 * only if all earlier ones succeeded, so after a failure the later counts keep their values
	 * from the previous verse.
	 */
	void UpdateKeyNumberPane$UpdateOriginalHandles(TVersion originalVersion, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int numSyntaxWds = 0;
		boolean ignore = false;
		boolean isInText = false;
		int corrVsNum = this.fLastVsNum;
		TProtoVersion verseSourceVersion = null;
		// For document type 7 the pane corrects the verse number first. If the pane has no usable
		// version, isInText is false before the correction runs.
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
			TObject docObject = this.fLastPane.fInDoc.GetDocVersion();
			verseSourceVersion = !(docObject instanceof TProtoVersion) ? null : ((TProtoVersion) docObject);
		}
		// isInText starts false and is set only by the correction calls. When the document yields
		// no source version, hasError therefore comes out true and nothing is loaded.
		if (verseSourceVersion != null) {
			TVsMatch fVsMatch = verseSourceVersion.fVsMatch;
			VarParameter corrVsNumRef = new VarParameter<>(Integer.valueOf(corrVsNum));
			TVsTable fVsTable = originalVersion.fVsTable;
			TVsMatch fVsMatch1 = originalVersion.fVsMatch;
			VarParameter isInTextRef = new VarParameter<>(Boolean.valueOf(isInText));
			// Converts corrVsNum from the source version's numbering to the original version's,
			// using the original's verse table and match.
			fVsMatch.FixVsNum(corrVsNumRef, originalVersion, fVsTable, fVsMatch1, isInTextRef);
			corrVsNum = (Integer) corrVsNumRef.Value;
			isInText = (Boolean) isInTextRef.Value;
		}
		hasError.Value = ! isInText;
		// Arrays are allocated even when the verse is missing, so later readers never meet a null
		// array.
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
			originalVersion.RefreshFileHandle();
			TTextList fTextList = originalVersion.fTextList;
			TLongIntArray fOriginalLexH = this.fOriginalLexH;
			VarParameter numWordsRef = new VarParameter<>(Integer.valueOf(numWords));
			VarParameter hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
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
			// Loads the tag handles for the same verse. Its word count is discarded, so
			// fNumOriginalWords always comes from the lex load.
			fTextList.GetTextUnit(corrVsNum, true, (short) 1, fOriginalTagH, numWordsRef, hasErrorRef);
			numWords = (Integer) numWordsRef.Value;
			hasError.Value = (Boolean) hasErrorRef.Value;
		}
		if (! hasError.Value) {
			int numInflect = 0;
			int vsNumIndex = corrVsNum;
			// The display list is indexed by verse number plus 32766, so verse 1 is read at 32767
			// and verse 10 at 32776.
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
			short defaultSyntax = ((short) p030Settings.__Global.GetDefaultSyntaxForVersion(originalVersion.fLanguage != 3));
			VarParameter versesRef = new VarParameter<>(Integer.valueOf(numVerses));
			AcArrayList<SyntaxWdRec> fOriginalSyntaxInfo = this.fOriginalSyntaxInfo;
			VarParameter numSyntaxWdsRef = new VarParameter<>(Integer.valueOf(numSyntaxWds));
			VarParameter hasSyntaxRef = new VarParameter<>(Boolean.valueOf(ignore));
			// Requests syntax for exactly one verse, starting at corrVsNum.
			p205Version.__Global.GetSyntaxInfo(originalVersion, defaultSyntax, corrVsNum, 1, versesRef, fOriginalSyntaxInfo, true, numSyntaxWdsRef, hasSyntaxRef);
			numVerses = (Integer) versesRef.Value;
			numSyntaxWds = (Integer) numSyntaxWdsRef.Value;
			ignore = (Boolean) hasSyntaxRef.Value;
			// fOriginalHasSyntax is set only when this step is reached. After an earlier failure
			// it keeps its previous value.
			this.fOriginalHasSyntax = ignore;
			this.fNumOriginalSyntaxWds = numSyntaxWds;
		}
	}
	/**
	 * Appends the details block for word wordNum of the cached verse to theDetailsVerse, in this
	 * order: a blank line, the version header, the inflected form, an optional transliteration,
	 * the parse tag, an optional gloss and optional syntax. Handles from UpdateOriginalHandles
	 * must already be loaded for this verse.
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
		// Only the font name is used here. The size and right-to-left results are ignored.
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
		__Global.GetInflectedWord(wordNum, fNumOriginalInflectChars, fNumOriginalStyles, fOriginalTagH, fOriginalInflectInfo, fOriginalInflectChars, fOriginalStyleInfo, isHebrew, fIsUnicodeText, fUseUnicodeCharForWd, (short) theLanguage, hasEndCharsRef, sInflectRef);
		hasEndChars = (Boolean) hasEndCharsRef.Value;
		sInflect = (String) sInflectRef.Value;
		VarParameter fontRefRef = new VarParameter<>(Short.valueOf(fontSizeRef));
		caltaNex.__Global.FontSizeToFontRef(englishSize, fontRefRef);
		// The header uses a font two size steps below the English size, clamped to 1. A font ref
		// of 5 becomes 3, and a ref of 2 becomes 0, which is then raised to 1.
		fontSizeRef = (short) (((Short) fontRefRef.Value).shortValue() - 2);
		if (fontSizeRef <= 0) {
			fontSizeRef = 1;
		}
		short smallerFontRef = fontSizeRef;
		VarParameter smallerSizeRef = new VarParameter<>(Short.valueOf(smallerSize));
		caltaNex.__Global.FontRefToFontSize(smallerFontRef, smallerSizeRef);
		smallerSize = (Short) smallerSizeRef.Value;
		String headerText = zenroVio.__Global.CONCAT(new String[]{"[", originalVersion.fVersionAbbr, "] "});
		String sEnglishInflect = "";
		// The transliteration is made from the unpadded form so the padding space is not
		// transliterated. It stays empty when hidden, and that later suppresses its segment.
		if (!p030Settings.__Global.gExtraDefault.fHideInstantKeyTransliterate) {
			sEnglishInflect = sInflect;
			VarParameter sEnglishInflectRef = new VarParameter<>(sEnglishInflect);
			p205Version.__Global.GkHebWordToEnglish(sEnglishInflectRef, (short) theLanguage, hasEndChars);
			sEnglishInflect = (String) sEnglishInflectRef.Value;
			sEnglishInflect = zenroVio.__Global.CONCAT(new String[]{sEnglishInflect, "  "});
		}
		// The separating space goes on the leading side for Hebrew and the trailing side
		// otherwise.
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
		p205Version.__Global.GetParseWord(originalVersion, fOriginalTagH1, displayStyle, (short) tagDisplay, wordNum, isHebrew, false, false, sTagRef);
		sTag = (String) sTagRef.Value;
		String sGloss = "";
		VarParameter glossRef = new VarParameter<>(theGloss);
		p205Version.__Global.GetGlossFile(originalVersion, glossRef);
		theGloss = (TGloss) glossRef.Value;
		TLongIntArray fOriginalLexH = this.fOriginalLexH;
		VarParameter lexRef = new VarParameter<>(sOriginalLex);
		// The lexical form is read with display kind 2. It and the tag are the gloss lookup keys.
		p205Version.__Global.GetParseWord(originalVersion, fOriginalLexH, (short) 2, zeroSize, wordNum, isHebrew, false, false, lexRef);
		sOriginalLex = (String) lexRef.Value;
		if (theGloss != null) {
			boolean forceExact;
			// Corpora 6 and 7 require an exact gloss match.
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
		if (this.fOriginalHasSyntax) {
			boolean syntaxInRange;
			// Syntax is shown only for word numbers from 1 to fNumOriginalSyntaxWds. With 12
			// syntax words, word 0 and word 13 get none.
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
		String spaceText = zenroVio.__Global.CONCAT(new String[]{" ", "\r", "\r"});
		VarParameter spaceErrorRef = new VarParameter<>(Boolean.valueOf(hasError));
		ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, spaceText, defaultFontName, ((short) englishSize), zeroSize, false, false, spaceErrorRef);
		hasError = (Boolean) spaceErrorRef.Value;
		VarParameter headerErrorRef = new VarParameter<>(Boolean.valueOf(hasError));
		// The first two appends run unconditionally. Every later append is skipped once any append
		// reports an error, and empty strings skip their own segment.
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
	 * Resolves the interlinear source version for the Old or New Testament, loads its handles for
	 * the current verse, maps sLex to a word there, and appends that word's details. If any stage
	 * cancels, nothing is appended.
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
		// When the setting is empty, the built-in default source for that testament is used. If
		// that is also empty, the lookup cancels.
		if (Remobjects.Elements.System.__Global.op_Equality(sVersionAbbr, "")) {
			sVersionAbbr = __Global.GetDefaultSourceText((short) sourceKey);
		}
		boolean cancel = Remobjects.Elements.System.__Global.op_Equality(sVersionAbbr, "");
		if (! cancel) {
			// The key-text tag handle for wordNum must be positive before the original version is
			// opened.
			cancel = this.fTagH.LongIntAtIndex(wordNum) <= 0;
		}
		if (! cancel) {
			// The source must be among the installed versions before it is selected.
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
			// Replaces wordNum with the matching word's index in the original version. myResult is
			// the match count, and 0 means no match.
			__Global.GetWordNumFromLex(sLex, fLexList, fNumOriginalWords, fOriginalLexH, fTagH, wordNumRef, numWordsRef);
			wordNum = (Short) wordNumRef.Value;
			myResult = (Short) numWordsRef.Value;
			if (myResult > 0) {
				this.UpdateKeyNumberPane$AddOriginalTagDetails(wordNum, ((short) refFontSize), ((short) englishSize), ((short) fontSize), originalVersion, defaultFontName, isHebrew, theDetailsVerse, theDetailsDict);
			}
			else {
				// With no matching word, a single "--" line is appended instead of details.
				String crlfText = zenroVio.__Global.CONCAT(new String[]{"\r", "--"});
				VarParameter dashErrorRef = new VarParameter<>(Boolean.valueOf(cancel));
				ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, crlfText, defaultFontName, ((short) englishSize), (short) 0, false, false, dashErrorRef);
				cancel = (Boolean) dashErrorRef.Value;
			}
		}
	}
}
