package elleNo;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.OTColor;
import zenroVio.OTRect;
import zenroVio.Rect;
import torreVo.TDocument;

import evvoVio.TProtoVersion;
import evvoVio.TVsMatch;
import evvoVio.TVsTable;
import p205Version.TRefList;
import p205Version.TVersion;

///Global helpers for panes: pane type tests, default font and picture settings, font fix-ups
///when the alternate version changes, and word highlight handling.
public class __Global {
	public static boolean gRunningOnTablet = false;

	public static final String kDInflectWdOrder = "DiagramWordOrder";
	public static final String kDInflectString = "DiagramInflect";

	public static final String kDVsRefNum = "DiagramVerseRefNumber";
	public static final int kEscapeCommentWdPos = 32766;

	public static final int kAllHorizonalLeftMargin = 105;
	public static final int kMinBookmarkSnippet = 30;
	public static final int kMaxBookmarkSnippet = 127;
	public static final int kPaneMargin = 16;
	public static final int kTextPLength = 100;
	public static final int kParallelPLength = 110;
	public static final int kAddPaneIconSize = 22;

	public static final int kMaxParts = 4;
	public static final int kVerseSearchDetailsGap = 23;

	public static final int kMarkerGap = 15;
	public static final int kPaneRightMargin = 19;
	public static final int kTextHandleStepSize = 1024;
	
	public static final int kMaxNumArticles = 5;
	public static final String kKMDictionary = "KM Hebrew Dictionary";
	public static final String kMounceDictionary = "Mounce Greek Dictionary";
	public static final int kInterlinearSourceOT = 1;
	public static final int kInterlinearSourceNT = 2;
	public static final int kInterlinearSourceKey = 3;
	public static final int kMaxNumWordsInPhrase = 20;
	public static final int kBoldHitHSize = 160;

	public static final int kMaxWdArray = 256;
	
	public static final int kMaxExtraVersions = 11;
	public static final int kMultiTableThreshold = -30000;
	public static final int kMaxWordGroup = 32;

	public static final int kHExpandPixels = -1;
	public static final int kVExpandPixels = -1;
	public static final int kFocusMargin = 12;
	public static final String kPage = "Page";
	public static final int kRightMaxExtraEntryText = 4;
	
	public static final int kPictIconWidth = 24;
	public static final int kPictIconHeight = 16;
	public static final int kMarkHorizOffset = 1;

	static void FixPaneDisplayAfterAltVersion(TProtoPane aPane)
	{
		TProtoVersion fAlternateVersion = aPane.fAlternateVersion;
		TVersion oldVersion = !(fAlternateVersion instanceof TVersion) ? null : (TVersion)fAlternateVersion;
		TProtoVersion fTheVersion = aPane.fTheVersion;
		TVersion newVersion = !(fTheVersion instanceof TVersion) ? null : (TVersion)fTheVersion;
		short newLanguage; short oldLanguage;
		// The display language 10 counts as language 2 for the size adjustments below, though it
		// gets its own font.
		if (oldVersion.fDisplayLanguage == 10) {
			oldLanguage = 2;
		}
		else {
			oldLanguage = oldVersion.fLanguage;
		}
		
		if (newVersion.fDisplayLanguage == 10) {
			newLanguage = 2;
		}
		else {
			newLanguage = newVersion.fLanguage;
		}
		
		// leaving English: remember the English font so it can be restored later
		if (oldVersion.fLanguage == 1) {
			if (newVersion.fLanguage != 1) {
				aPane.fPaneDefaultDisplay.saveEnglishFontName = aPane.fPaneDefaultDisplay.verseDisplay.fFontName;
			}
		}
		
		if (newVersion.fDisplayLanguage == 10) {
			aPane.fPaneDefaultDisplay.verseDisplay.fFontName = zenroVio.__Global.StrToByteArray("Sylvanus", 31);
		}
		else {
			switch (newVersion.fLanguage) {
			case 6:
				aPane.fPaneDefaultDisplay.verseDisplay.fFontName = zenroVio.__Global.StrToByteArray("Peshitta", 31);
				break;
			case 7:
				aPane.fPaneDefaultDisplay.verseDisplay.fFontName = zenroVio.__Global.StrToByteArray("Salaam", 31);
				break;
			case 2:
				aPane.fPaneDefaultDisplay.verseDisplay.fFontName = zenroVio.__Global.StrToByteArray("Helena", 31);
				break;
			case 3:
				aPane.fPaneDefaultDisplay.verseDisplay.fFontName = zenroVio.__Global.StrToByteArray("Yehudit", 31);
				break;
			case 8:
				aPane.fPaneDefaultDisplay.verseDisplay.fFontName = zenroVio.__Global.StrToByteArray("Lakhish", 31);
				break;
			// Languages without a dedicated font go back to the saved English font. When the old
			// version was already language 1, the current font is left alone.
			default:
				if (oldVersion.fLanguage != 1) {
					aPane.fPaneDefaultDisplay.verseDisplay.fFontName = aPane.fPaneDefaultDisplay.saveEnglishFontName;
					// An empty saved name, such as one never filled in, falls back to the new
					// version's own default font.
					if ((aPane.fPaneDefaultDisplay.verseDisplay.fFontName == null ? null : aPane.fPaneDefaultDisplay.verseDisplay.fFontName.toString()) == null ? false : (aPane.fPaneDefaultDisplay.verseDisplay.fFontName == null ? null : aPane.fPaneDefaultDisplay.verseDisplay.fFontName.toString()).equals("")) {
						aPane.fPaneDefaultDisplay.verseDisplay.fFontName = newVersion.fDefaultDisplay.fFontName;
					}
				}
				break;
			}
		}
		
		// undo the size adjustment of the old language, then apply the one of the new language
		if (oldLanguage != newLanguage) {
			switch (oldLanguage) {
			case 6:
			case 7:
				aPane.fPaneDefaultDisplay.verseDisplay.fFontSize = (short)(aPane.fPaneDefaultDisplay.verseDisplay.fFontSize - 4);
				break;
			case 3:
			case 8:
				aPane.fPaneDefaultDisplay.verseDisplay.fFontSize = (short)(aPane.fPaneDefaultDisplay.verseDisplay.fFontSize - 3);
				break;
			}
			
			switch (newLanguage) {
			case 6:
			case 7:
				aPane.fPaneDefaultDisplay.verseDisplay.fFontSize = (short)(aPane.fPaneDefaultDisplay.verseDisplay.fFontSize + 4);
				break;
			case 3:
			case 8:
				aPane.fPaneDefaultDisplay.verseDisplay.fFontSize = (short)(aPane.fPaneDefaultDisplay.verseDisplay.fFontSize + 3);
				break;
			}
			// The reference font size follows the same rule, but only when native book names are
			// shown.
			if (aPane.fPaneDefaultDisplay.verseDisplay.fUseNativeBookName) {
				switch (oldLanguage) {
				case 6:
				case 7:
					aPane.fPaneDefaultDisplay.verseDisplay.fRefFontSize = (short)(aPane.fPaneDefaultDisplay.verseDisplay.fRefFontSize - 4);
					break;
				case 3:
				case 8:
					aPane.fPaneDefaultDisplay.verseDisplay.fRefFontSize = (short)(aPane.fPaneDefaultDisplay.verseDisplay.fRefFontSize - 3);
					break;
				}
				
				switch (newLanguage) {
				case 6:
				case 7:
					aPane.fPaneDefaultDisplay.verseDisplay.fRefFontSize = (short)(aPane.fPaneDefaultDisplay.verseDisplay.fRefFontSize + 4);
					break;
				case 3:
				case 8:
					aPane.fPaneDefaultDisplay.verseDisplay.fRefFontSize = (short)(aPane.fPaneDefaultDisplay.verseDisplay.fRefFontSize + 3);
					break;
				}
			}
		}
	}

	/**
	 * Converts the verse at vIndex of the document's reference list into verse numbers for the
	 * pane's version and for its alternate. The pane switches to the alternate when only the
	 * alternate contains the verse, or when both do and the alternate has fewer books. Callers
	 * learn through didChangeText whether the text was cleared.
	 */
	static void FixPaneAlternateVersion(int vIndex, TProtoPane aPane, TProtoPaneDoc inDoc, @ValueTypeParameter VarParameter<Boolean> didChangeText)
	
	{
		TProtoVersion altVersion; TProtoVersion theVersion;
		TRefList theRefList = null;
		boolean isInText = false;
		boolean isInAltText = false;
		boolean doChange = false;
		int absVsNum = 0;
		int altAbsVsNum = 0;
		TProtoVersion saveVersion = null;
		// Cleared first so callers see false when there is no alternate version.
		didChangeText.Value = false;
		altVersion = aPane.fAlternateVersion;
		theVersion = aPane.fTheVersion;
		if (altVersion != null) {
			VarParameter refListParam = new VarParameter(theRefList);
			inDoc.GetRefVerseList(refListParam);
			theRefList = (TRefList)refListParam.Value;
			absVsNum = theRefList.GetVsNumber(vIndex);
			altAbsVsNum = absVsNum;
			TProtoVersion refVersion = theRefList.fFromVersion;
			TProtoVersion protoVersion = theVersion;
			TVsMatch vsMatch = refVersion.fVsMatch;
			VarParameter absVsNumParam = new VarParameter(absVsNum);
			TVsTable vsTable = protoVersion.fVsTable;
			TVsMatch vsMatch2 = protoVersion.fVsMatch;
			VarParameter isInTextParam = new VarParameter(isInText);
			vsMatch.FixVsNum(absVsNumParam, protoVersion, vsTable, vsMatch2, isInTextParam);
			absVsNum = (Integer)absVsNumParam.Value;
			isInText = (Boolean)isInTextParam.Value;
			vsMatch = refVersion.fVsMatch;
			VarParameter altAbsVsNumParam = new VarParameter(altAbsVsNum);
			vsTable = altVersion.fVsTable;
			vsMatch2 = altVersion.fVsMatch;
			VarParameter isInAltTextParam = new VarParameter(isInAltText);
			vsMatch.FixVsNum(altAbsVsNumParam, altVersion, vsTable, vsMatch2, isInAltTextParam);
			altAbsVsNum = (Integer)altAbsVsNumParam.Value;
			isInAltText = (Boolean)isInAltTextParam.Value;
			
			if (!isInAltText || isInText) {
				doChange = false;
			}
			else {
				doChange = true;
			}
			// verse is in both versions: prefer the version with fewer books
			if (!doChange && isInAltText && isInText) {
				doChange = altVersion.fVsTable.fNBks < theVersion.fVsTable.fNBks;
			}
			if (doChange)
			{
				// All existing text is deleted before the switch so that no text from the previous
				// version remains in the pane.
				aPane.fText.DeleteTexts(aPane.fText.getfNumText(), true);
				saveVersion = aPane.fTheVersion;
				SetPaneVersion(aPane, aPane.fAlternateVersion);
				// The previous version becomes the alternate, so a later call can switch back.
				aPane.fAlternateVersion = saveVersion;
				// This must come after the swap: it reads fAlternateVersion as the old version and
				// fTheVersion as the new one. Font info is refreshed afterwards so the text picks
				// up the adjusted font and size.
				FixPaneDisplayAfterAltVersion(aPane);
				UpdatePaneFontInfo(aPane);
			}
			didChangeText.Value = doChange;
		}
	}

	public static boolean PaneIsRefTool(TProtoPane inPane)
	{
		boolean result = inPane.PaneType() == 2003;
		return result;
	}

	public static boolean PaneIsHorizUserNotes(TProtoPane inPane)
	{
		boolean result = inPane.PaneType() == 2004;
		return result;
	}

	public static boolean PaneIsHorizParallel(TProtoPane inPane)
	{
		boolean result = inPane.PaneType() == 2006;
		return result;
	}

	/**
	 * This is the only pane type test here that accepts a null pane.
	 */
	public static boolean PaneIsSyntaxTree(TProtoPane inPane)
	{
		boolean result;
		if (inPane != null) {
			result = inPane.PaneType() == 2008;
		}
		else {
			result = false;
		}
		return result;
	}

	public static boolean PaneIsDiagram(TProtoPane inPane)
	{
		boolean result = inPane.PaneType() == 2009;
		return result;
	}

	public static boolean PaneIsGraphic(TProtoPane inPane)
	{
		// True for both the syntax tree type (2008) and the diagram type (2009).
		boolean result = inPane.PaneType() == 2008 || inPane.PaneType() == 2009;
		return result;
	}

	/**
	 * True for pane types 2003, 2004 and 2006.
	 */
	public static boolean PaneIsHorizTypePane(TProtoPane inPane)
	{
		boolean result;
		if (PaneIsRefTool(inPane)) {
			result = true;
		}
		else {
			if (!PaneIsHorizUserNotes(inPane)) {
				result = PaneIsHorizParallel(inPane);
			}
			else {
				result = true;
			}
		}
		return result;
	}

	/**
	 * A null document counts as having no search results.
	 */
	public static boolean PaneDocHasSearchResults(TProtoPaneDoc fromDoc)
	
	{
		int numIndices = 0;
		if (fromDoc != null) {
			VarParameter parameter = new VarParameter(numIndices);
			fromDoc.GetNumIndices(parameter);
			numIndices = (Integer)parameter.Value;
		}
		else {
			numIndices = 0;
		}
		return numIndices > 0;
	}

	public static String GetPaneDefaultFontName(TProtoPane inPane)
	
	{
		String defaultFontName = null;
		if (inPane == null) {
			VarParameter parameter = new VarParameter(defaultFontName);
			lanroRo.__Global.GetSystemEditDefaultFont(parameter);
			defaultFontName = (String)parameter.Value;
		}
		else {
			defaultFontName = inPane.GetDefaultFontName();
		}
		String theFName = defaultFontName;
		return theFName;
	}

	public static String GetPaneDefaultRefFontName(TProtoPane inPane)
	
	{
		String refFontName = null;
		// Without a pane, the system default font is used, not the edit default font used for body
		// text.
		if (inPane == null) {
			VarParameter parameter = new VarParameter(refFontName);
			lanroRo.__Global.GetSystemDefaultFont(parameter);
			refFontName = (String)parameter.Value;
		}
		else {
			short s = inPane.PaneType();
			// Pane types 2007 and 2004 keep their settings in the notes display; all other types
			// use the verse display.
			if (s != 2007 && s != 2004) {
				refFontName = zenroVio.__Global.StrXXTypeToString(inPane.fPaneDefaultDisplay.verseDisplay.fRefFontName, 31);
			}
			else {
				refFontName = zenroVio.__Global.StrXXTypeToString(inPane.fPaneDefaultDisplay.notesDisplay.fRefFontName, 31);
			}
		}
		String theFName = refFontName;
		return theFName;
	}

	public static void GetPaneDefaultFontDisplay(TProtoPane inPane, VarParameter<String> defaultFontName, @ValueTypeParameter VarParameter<Short> defaultSize, @ValueTypeParameter VarParameter<OTColor> theColor)
	
	{
		defaultFontName.Value = GetPaneDefaultFontName(inPane);
		if (inPane == null) {
			// Without a pane, the size is 12 and the colour is taken from colour reference 1.
			defaultSize.Value = (short)12;
			VarParameter parameter = new VarParameter(theColor.Value);
			lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)1, parameter);
			theColor.Value = (OTColor)parameter.Value;
		}
		else {
			short s = (short)inPane.GetDefaultFontIndex();
			VarParameter parameter = new VarParameter(defaultSize.Value);
			caltaNex.__Global.FontRefToFontSize(s, parameter);
			defaultSize.Value = (Short)parameter.Value;
			OTColor color = inPane.GetDefaultFontColor();
			// The colour is cloned so that callers never share the pane's colour object.
			theColor.Value = color != null ? (OTColor)color.clone() : color;
		}
	}

	public static short GetPaneHyperPictDisplay(TProtoPane inPane)
	{
		short s;
		// The value 1 is returned when there is no pane.
		short thePictMode = 1;
		if (inPane != null) {
			s = inPane.PaneType();
			if (s != 2007 && s != 2004) {
				thePictMode = inPane.fPaneDefaultDisplay.toolsDisplay.fHyperPictDisplay;
			}
			else {
				thePictMode = inPane.fPaneDefaultDisplay.notesDisplay.fHyperPictDisplay;
			}
		}
		return thePictMode;
	}

	public static boolean IsPoetrySuppressedInPane(TProtoPane inPane)
	{
		boolean isPoetrySuppressed = false;
		if (inPane != null) {
			isPoetrySuppressed = inPane.fPaneDefaultDisplay.verseDisplay.fDisablePoetry;
		}
		return isPoetrySuppressed;
	}

	public static boolean PaneFontIsRightJustified(TProtoPane inPane)
	{
		String defaultFontName = inPane.GetDefaultFontName();
		// This is true for the fonts that FixPaneDisplayAfterAltVersion assigns to languages 3, 6,
		// 7 and 8. Helena and Sylvanus are not in this list.
		boolean result = !Remobjects.Elements.System.__Global.op_Equality(defaultFontName, "Yehudit") ? (!Remobjects.Elements.System.__Global.op_Equality(defaultFontName, "Peshitta") ? (!Remobjects.Elements.System.__Global.op_Equality(defaultFontName, "Salaam") ? Remobjects.Elements.System.__Global.op_Equality(defaultFontName, "Lakhish") : true) : true) : true;
		return result;
	}

	public static void UpdatePaneFontInfo(TProtoPane inPane)
	
	{
		String fontName = null;
		short fontSize = 0;
		OTColor theColor = new OTColor();
		VarParameter parameter = new VarParameter(fontName);
		VarParameter parameter2 = new VarParameter(fontSize);
		VarParameter parameter3 = new VarParameter(theColor);
		GetPaneDefaultFontDisplay(inPane, parameter, parameter2, parameter3);
		fontName = (String)parameter.Value;
		fontSize = (Short)parameter2.Value;
		theColor = (OTColor)parameter3.Value;
		boolean isRTL = PaneFontIsRightJustified(inPane);
		inPane.fText.fInitFontName = fontName;
		inPane.fText.fInitSize = fontSize;
		inPane.fText.fRightJust = isRTL;
		inPane.fText.fInitColor = theColor != null ? (OTColor)theColor.clone() : theColor;
		// The Unicode flags are only updated when the pane has a version; otherwise the text keeps
		// its previous values.
		if (inPane.fTheVersion != null) {
			inPane.fText.fTextIsUnicode = inPane.fTheVersion.fIsUnicodeText;
			inPane.fText.fUseUnicodeCharForWd = inPane.fTheVersion.fUseUnicodeCharForWd;
		}
	}

	public static boolean GetPaneHideWordHilite(TProtoPane inPane)
	
	{
		boolean hideWdHilite = false;
		if (inPane != null) {
			short s = inPane.PaneType();
			// Pane types 2002 and 2003 store this flag in the tools display. SetPaneHideWordHilite
			// must use the same split.
			if (s == 2002 || s == 2003) {
				hideWdHilite = inPane.fPaneDefaultDisplay.toolsDisplay.hideWdHilite;
			}
			else {
				hideWdHilite = inPane.fPaneDefaultDisplay.verseDisplay.fHideWordHilite;
			}
		}
		return hideWdHilite;
	}

	public static void SetPaneHideWordHilite(TProtoPane inPane, boolean hideWdHilite)
	
	{
		if (inPane != null) {
			short s = inPane.PaneType();
			if (s == 2002 || s == 2003) {
				inPane.fPaneDefaultDisplay.toolsDisplay.hideWdHilite = hideWdHilite;
			}
			else {
				inPane.fPaneDefaultDisplay.verseDisplay.fHideWordHilite = hideWdHilite;
			}
		}
	}

	public static void FixDefaultPaneHilite(TProtoPane inPane)
	
	{
		if (inPane != null) {
			// Clearing the flag is followed by invalidating the text's view rectangle, so the
			// highlights are redrawn.
			if (GetPaneHideWordHilite(inPane)) {
				SetPaneHideWordHilite(inPane, false);
				TDocument fInDoc = inPane.fInDoc;
				OTRect fViewRect = inPane.fText.fViewRect;
				Rect rect = lanroRo.__Global.RectFromOTRect(fViewRect != null ? (OTRect)fViewRect.clone() : fViewRect);
				fInDoc.InvalDocRect(rect != null ? (Rect)rect.clone() : rect);
			}
		}
	}

}
