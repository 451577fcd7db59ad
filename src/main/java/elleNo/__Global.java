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
import ObjIntf.TObject;
import zenroVio.RGBColor;
import p030Settings.HelpsDisplayRec;
import p030Settings.VerseDisplayRec;
import ixmeMex.TSingleVerse;
import p205Version.HelpStyle;
import p205Version.THelpStyleArray;
import jalviVik.TProtoUserNotes;
import zenroVio.AcArrayList;
import lanroRo.TAccordModel;
import lanroRo.TDictionary;
import lanroRo.TObjectArray;
import torreVo.TApplication;
import p100Text.TMultiText;
import p100Text.TText;
import ixmeMex.TMultiFillText;
import p205Version.TProtoRefList;
import jalviVik.NewNoteStyleRec;
import jalviVik.THelpsVersion;
import zalviVan.TFile;
import lanroRo.TIntArray;
import torreVo.TDocumentList;
import evvoVio.TProtoWordList;
import jalviVik.THelpsRefList;
import jalviVik.TScriptureList;
import Remobjects.Elements.System.UnsignedByte;
import zenroVio.TCharArray;
import lanroRo.TLongIntArray;
import jalviVik.HelpWdListInfo;
import jalviVik.THelpsIndexList;
import zenroVio.OTPoint;
import zenroVio.Point;
import p100Text.TUserTextGrp;
import evvoVio.TWordList;
import p205Version.TDisplayList;
import p100Text.IndexRecord;
import p205Version.TTextList;
import p100Text.ClickIndex;
import lanroRo.TStr31Array;
import oblaRex.THelpsPaneTextElem;
import evvoVio.VerseGroup;
import p205Version.SyntaxWdRec;
import java.lang.reflect.Array;
import p100Text.TError;
import p100Text.TUserText;
import evvoVio.TWdGroup;
import p205Version.DocVerseInfo;
import p205Version.TIndexList;
import galveFen.SettingsManager;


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

    /**
     * Fields not copied here keep the defaults set by InitToolsDisplayRecord. Custom colours are
     * cloned so the two records never share an RGBColor, and a null colour stays null. Numeric
     * fields are narrowed by cast.
     */
    public static void GetHelpsDisplayRecFromVerseDisplayRec(VerseDisplayRec aVerseDisplayRec, VarParameter<HelpsDisplayRec> aHelpsDisplayRec) {
        p030Settings.__Global.InitToolsDisplayRecord(aHelpsDisplayRec);
        aHelpsDisplayRec.Value.fFontName = aVerseDisplayRec.fFontName;
        aHelpsDisplayRec.Value.fDefaultHyperName = aVerseDisplayRec.fRefFontName;
        aHelpsDisplayRec.Value.fFontSize = (short)aVerseDisplayRec.fFontSize;
        aHelpsDisplayRec.Value.fHyperPictDisplay = (short)aVerseDisplayRec.fRefDisplay;
        aHelpsDisplayRec.Value.fTextColor = (short)aVerseDisplayRec.fTextColor;
        aHelpsDisplayRec.Value.fHitsColor = (short)aVerseDisplayRec.fHitsColor;
        aHelpsDisplayRec.Value.fHyperColor = (short)aVerseDisplayRec.fRefColor;
        aHelpsDisplayRec.Value.fHitsStyle = (byte)aVerseDisplayRec.fHitsStyle;
        aHelpsDisplayRec.Value.fPaneColor = (short)aVerseDisplayRec.fPaneColor;
        aHelpsDisplayRec.Value.fHyperStyle = (byte)aVerseDisplayRec.fRefStyle;
        aHelpsDisplayRec.Value.fPaneColor = (short)aVerseDisplayRec.fPaneColor;
        aHelpsDisplayRec.Value.fPercentLeading = (short)aVerseDisplayRec.fPercentLeading;
        aHelpsDisplayRec.Value.hideWdHilite = aVerseDisplayRec.fHideWordHilite;
        aHelpsDisplayRec.Value.fCustomTextColor = aVerseDisplayRec.fCustomTextColor != null ? (RGBColor)aVerseDisplayRec.fCustomTextColor.clone() : aVerseDisplayRec.fCustomTextColor;
        aHelpsDisplayRec.Value.fCustomHitsColor = aVerseDisplayRec.fCustomHitsColor != null ? (RGBColor)aVerseDisplayRec.fCustomHitsColor.clone() : aVerseDisplayRec.fCustomHitsColor;
        aHelpsDisplayRec.Value.fCustomHyperColor = aVerseDisplayRec.fCustomRefColor != null ? (RGBColor)aVerseDisplayRec.fCustomRefColor.clone() : aVerseDisplayRec.fCustomRefColor;
        aHelpsDisplayRec.Value.fCustomPaneColor = aVerseDisplayRec.fCustomPaneColor != null ? (RGBColor)aVerseDisplayRec.fCustomPaneColor.clone() : aVerseDisplayRec.fCustomPaneColor;
    }

    /**
     * This is the reverse of GetHelpsDisplayRecFromVerseDisplayRec. Defaults come from
     * InitializeVerseDisplayRec, and colours are cloned so neither record shares an RGBColor with
     * the other.
     */
    public static void GetVerseDisplayRecFromHelpsDisplayRec(HelpsDisplayRec aHelpsDisplayRec, VarParameter<VerseDisplayRec> aVerseDisplayRec) {
        p030Settings.__Global.InitializeVerseDisplayRec(aVerseDisplayRec);
        aVerseDisplayRec.Value.fFontName = aHelpsDisplayRec.fFontName;
        aVerseDisplayRec.Value.fRefFontName = aHelpsDisplayRec.fDefaultHyperName;
        aVerseDisplayRec.Value.fFontSize = (short)aHelpsDisplayRec.fFontSize;
        aVerseDisplayRec.Value.fRefDisplay = (short)aHelpsDisplayRec.fHyperPictDisplay;
        aVerseDisplayRec.Value.fTextColor = (short)aHelpsDisplayRec.fTextColor;
        aVerseDisplayRec.Value.fHitsColor = (short)aHelpsDisplayRec.fHitsColor;
        aVerseDisplayRec.Value.fRefColor = (short)aHelpsDisplayRec.fHyperColor;
        aVerseDisplayRec.Value.fPaneColor = (short)aHelpsDisplayRec.fPaneColor;
        aVerseDisplayRec.Value.fHitsStyle = (byte)aHelpsDisplayRec.fHitsStyle;
        aVerseDisplayRec.Value.fRefStyle = (byte)aHelpsDisplayRec.fHyperStyle;
        aVerseDisplayRec.Value.fPercentLeading = (short)aHelpsDisplayRec.fPercentLeading;
        aVerseDisplayRec.Value.fHideWordHilite = aHelpsDisplayRec.hideWdHilite;
        aVerseDisplayRec.Value.fCustomTextColor = aHelpsDisplayRec.fCustomTextColor != null ? (RGBColor)aHelpsDisplayRec.fCustomTextColor.clone() : aHelpsDisplayRec.fCustomTextColor;
        aVerseDisplayRec.Value.fCustomHitsColor = aHelpsDisplayRec.fCustomHitsColor != null ? (RGBColor)aHelpsDisplayRec.fCustomHitsColor.clone() : aHelpsDisplayRec.fCustomHitsColor;
        aVerseDisplayRec.Value.fCustomRefColor = aHelpsDisplayRec.fCustomHyperColor != null ? (RGBColor)aHelpsDisplayRec.fCustomHyperColor.clone() : aHelpsDisplayRec.fCustomHyperColor;
        aVerseDisplayRec.Value.fCustomPaneColor = aHelpsDisplayRec.fCustomPaneColor != null ? (RGBColor)aHelpsDisplayRec.fCustomPaneColor.clone() : aHelpsDisplayRec.fCustomPaneColor;
    }

    public static void GetHelpsDisplayRecFromPane(TProtoPane inPane, VarParameter<HelpsDisplayRec> aHelpsDisplayRec) {
        if (inPane != null) {
            // This hands back the pane's own record, not a copy, so changes made through the
            // parameter reach the pane's default display.
            aHelpsDisplayRec.Value = inPane.fPaneDefaultDisplay.toolsDisplay;
        }
        else {
            p030Settings.__Global.InitToolsDisplayRecord(aHelpsDisplayRec);
        }
    }

    public static void SetPaneDisplayFromHelpsDisplayRec(TProtoPane inPane, HelpsDisplayRec aHelpsDisplayRec) {
        if (inPane != null) {
            // The pane keeps the caller's record object itself, so later changes to that record
            // show in the pane.
            inPane.fPaneDefaultDisplay.toolsDisplay = aHelpsDisplayRec;
        }
    }

    public static TProtoVersion GetPaneVersion(TProtoPane inPane) {
        TProtoVersion result;
        result = null;
        if (inPane != null) {
            result = inPane.fTheVersion;
        }
        return result;
    }

    public static void SetPaneVersion(TProtoPane inPane, TProtoVersion theVersion) {
        if (inPane != null) {
            inPane.fTheVersion = theVersion;
        }
    }

    public static short GetPaneVsNumber(TProtoPane inPane, int index) {
        short result;
        result = 0;
        if (inPane != null) {
            VarParameter<TRefList> refList = new VarParameter<>(null);
            inPane.GetPaneRefList$BN20p205Version$TRefList(refList);
            // A pane with no ref list yields 0, and the verse number is narrowed to short.
            result = refList.Value != null ? (short)refList.Value.GetVsNumber(index) : 0;
        }
        return result;
    }

    /**
     * Only document type 7 looks at the pane version. Every other type, or a pane without a
     * version, falls back to the ref list's fFromVersion. The result stays null if both are
     * missing.
     */
    public static void GetPaneDocVersion(short paneDocumentType, TProtoPane inPane, TRefList fromRefList, VarParameter<TProtoVersion> theVersion) {
        theVersion.Value = null;
        if (paneDocumentType == 7) {
            theVersion.Value = GetPaneVersion(inPane);
        }
        if (theVersion.Value == null) {
            if (fromRefList != null) {
                theVersion.Value = fromRefList.fFromVersion;
            }
        }
    }

    /**
     * Only these four fields are reset; notesDisplayInfo.Value must already exist.
     */
    public static void InitPaneNotesDisplayInfo(@ValueTypeParameter VarParameter<UserNoteDisplayInfo> notesDisplayInfo) {
        notesDisplayInfo.Value.theUserNotes = null;
        notesDisplayInfo.Value.notesCorpus = 0;
        notesDisplayInfo.Value.notesToolName = "";
        notesDisplayInfo.Value.notesIsTool = false;
    }

    public static boolean HasUserNotesAtVerse(TVersion fromVersion, int absVsNum, VarParameter<TProtoUserNotes> noteFound, @ValueTypeParameter VarParameter<Boolean> has2OrMore) {
        boolean result;
        // absVsNum is narrowed to short before the lookup.
        result = aldaLia.__Global.gTheProgram.HasUserNotesForAbsVsNum(fromVersion, (short)absVsNum, has2OrMore);
        return result;
    }

    public static boolean UserNoteForAbsVerseFound(short index, short absVsNum, TVersion fromVersion, VarParameter<String> notesAbbr) {
        boolean result;
        // notesAbbr stays empty whenever no note is found.
        notesAbbr.Value = "";
        VarParameter<Integer> tmpCorpus = new VarParameter<>(0);
        // index selects an entry in gUserNotesList. Only a TProtoUserNotes module is used;
        // anything else becomes null.
        TObject foundModule = jalviVik.__Global.FindOpenModuleAtIndex(jalviVik.__Global.gUserNotesList, index);
        TProtoUserNotes protoNotes;
        protoNotes = foundModule instanceof TProtoUserNotes ? (TProtoUserNotes)foundModule : null;
        result = protoNotes.HasAbsVsNumAtCorpus(fromVersion, absVsNum, tmpCorpus);
        if (result) {
            notesAbbr.Value = zalviVan.__Global.GetFileName(protoNotes.fTheFile);
        }
        return result;
    }

    public static void FixTextStyle(TPaneProtoTextElem inText, TSingleVerse singleVerse, int maxChars, int numStyles, THelpStyleArray styleInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
        HelpStyle theStyle;
        String theFontName;
        short theFontSize;
        OTColor theColor;
        boolean isRTL;
        short textSize;
        short textSizeRef;
        boolean useUserNotesDisplaySettings;
        String refFontName;
        String textFontName;
        byte hyperStyle;
        OTColor hyperColor;
        OTColor textColor;
        boolean doStyle;
        boolean doColor;
        TProtoUserNotes fromNotes;
        useUserNotesDisplaySettings = false;
        isRTL = false;
        theFontSize = 0;
        textSize = 0;
        textSizeRef = 0;
        hyperStyle = 0;
        doStyle = false;
        doColor = false;
        fromNotes = null;
        theColor = new OTColor();
        textColor = new OTColor();
        hyperColor = new OTColor();
        theStyle = null;
        textFontName = null;
        // With no styles, nothing is restyled and hasError is left as the caller set it.
        if (numStyles > 0) {
            // Notes display settings need a pane; without one, the plain style mapping below is
            // used.
            if (inText.fInProtoPane != null) {
                // its horizontal user notes if we differ from regular text display settings and we are not vertical
                useUserNotesDisplaySettings = PaneIsHorizUserNotes(inText.fInProtoPane);
                // is verticalUserNotes
                if (!useUserNotesDisplaySettings) {
                    useUserNotesDisplaySettings = inText.fInProtoPane.fInDoc.DocumentType() == 9;
                }
            }
            int last = 0;
            VarParameter<String> refFontNameParam = new VarParameter<>(null);
            VarParameter<String> textFontNameParam = new VarParameter<>(textFontName);
            VarParameter<Short> textSizeParam = new VarParameter<>(textSize);
            VarParameter<OTColor> textColorParam = new VarParameter<>(textColor);
            inText.GetDefaultFontDisplay(refFontNameParam, textFontNameParam, textSizeParam, textColorParam);
            refFontName = refFontNameParam.Value;
            textFontName = textFontNameParam.Value;
            textSize = textSizeParam.Value;
            textColor = textColorParam.Value;
            if (inText.fInProtoPane != null) {
                // get the hyperShadow info and default hyper info for links
                VarParameter<Byte> hyperStyleParam = new VarParameter<>(hyperStyle);
                VarParameter<OTColor> hyperColorParam = new VarParameter<>(hyperColor);
                VarParameter<Boolean> doStyleParam = new VarParameter<>(doStyle);
                VarParameter<Boolean> doColorParam = new VarParameter<>(doColor);
                inText.fInProtoPane.GetDefaultHyperDisplay(hyperStyleParam, hyperColorParam, doStyleParam, doColorParam);
                hyperStyle = hyperStyleParam.Value;
                hyperColor = hyperColorParam.Value;
            }
            // The colours are cloned so that styling one run cannot alter textColor or hyperColor,
            // which later runs still need.
            theColor = textColor != null ? (OTColor)textColor.clone() : textColor;
            int iStyle = 0;
            int first = 0;
            theFontName = null;
            // The loop stops as soon as hasError is set, and only the SetAStyle path passes
            // hasError on. If it is already true on entry, no run is styled.
            while (iStyle < numStyles && !hasError.Value) {
                iStyle++;
                VarParameter<HelpStyle> styleParam = new VarParameter<>(theStyle);
                styleInfo.GetStyleAtIndex(iStyle, styleParam);
                theStyle = styleParam.Value;
                // Style runs are contiguous: each run starts where the previous one ended, and the
                // first run always starts at 0 whatever StartCharAtIndex(1) holds. Style indices
                // are 1-based, since iStyle is incremented before use.
                first = last;
                // get last position
                if (iStyle == numStyles) {
                    last = maxChars;
                }
                else {
                    last = styleInfo.StartCharAtIndex(iStyle + 1);
                }
                byte theFace;
                if (useUserNotesDisplaySettings) {
                    VarParameter<TProtoUserNotes> notesParam = new VarParameter<>(fromNotes);
                    // This path runs only when fInProtoPane is set, since
                    // useUserNotesDisplaySettings starts false and is only set inside that check.
                    inText.fInProtoPane.GetPaneUserNotes(notesParam);
                    fromNotes = notesParam.Value;
                    VarParameter<String> fontNameParam = new VarParameter<>(theFontName);
                    VarParameter<Short> fontSizeParam = new VarParameter<>(theFontSize);
                    VarParameter<OTColor> colorParam = new VarParameter<>(theColor);
                    VarParameter<Boolean> rtlParam = new VarParameter<>(isRTL);
                    jalviVik.__Global.UserNoteStyleToStyleInfo(fromNotes, theStyle, fontNameParam, fontSizeParam, colorParam, rtlParam);
                    theFontName = fontNameParam.Value;
                    theFontSize = fontSizeParam.Value;
                    theColor = colorParam.Value;
                    isRTL = rtlParam.Value;
                    theFace = theStyle.stHFace;
                    // Standardizing forces the pane text size. When IsAccordanceFont rejects the
                    // note's font, the pane text font replaces it.
                    if (inText.fInProtoPane.fPaneDefaultDisplay.notesDisplay.fStandardizeFontsAndColors) {
                        theFontSize = textSize;
                        if (caltaNex.__Global.IsAccordanceFont(theFontName)) {
                            // Only negative font codes get the size bump, and ABS maps them onto
                            // codes 1, 2, 6, 7 and 8. Any other code keeps the standardized text
                            // size.
                            if (theStyle.stHFontCode < 0) {
                                switch (zenroVio.__Global.ABS(theStyle.stHFontCode)) {
                                    case 1:
                                    case 2:
                                    case 6:
                                    case 7:
                                    case 8:
                                        VarParameter<Short> sizeRefParam = new VarParameter<>(textSizeRef);
                                        caltaNex.__Global.FontSizeToFontRef((short)theFontSize, sizeRefParam);
                                        textSizeRef = sizeRefParam.Value;
                                        switch (zenroVio.__Global.ABS(theStyle.stHFontCode)) {
                                            case 1:
                                                textSizeRef += 1;
                                                break;
                                            case 2:
                                            case 6:
                                            case 8:
                                                textSizeRef += 4;
                                                break;
                                            case 7:
                                                textSizeRef += 5;
                                                break;
                                        }
                                        // The bumped font reference is capped at 19, e.g. a
                                        // reference of 16 with code 7 gives 21 and is cut back to
                                        // 19 before converting to a point size.
                                        if (textSizeRef > 19) {
                                            textSizeRef = 19;
                                        }
                                        VarParameter<Short> sizeParam = new VarParameter<>(theFontSize);
                                        caltaNex.__Global.FontRefToFontSize((short)textSizeRef, sizeParam);
                                        theFontSize = sizeParam.Value;
                                        break;
                                }
                            }
                        }
                        else {
                            theFontName = textFontName;
                        }
                        // Hyperlink colour and face apply to the whole run when its first
                        // character lies in hypertext; later characters in the run are not
                        // checked.
                        if (inText.CharPosInHyperText(first)) {
                            theColor = hyperColor != null ? (OTColor)hyperColor.clone() : hyperColor;
                            theFace = hyperStyle;
                        }
                        else {
                            theColor = textColor != null ? (OTColor)textColor.clone() : textColor;
                        }
                    }
                }
                else {
                    // RTL is reset for each run, because only font codes 2, 6, 7 and 8 set it.
                    isRTL = false;
                    switch (theStyle.stHFontCode) {
                        case 1:
                            theFontName = "Helena";
                            break;
                        case 2:
                            theFontName = "Yehudit";
                            isRTL = true;
                            break;
                        case 3:
                            theFontName = "Rosetta";
                            break;
                        case 4:
                            theFontName = "MSS";
                            break;
                        case 5:
                            theFontName = "Sylvanus";
                            break;
                        case 6:
                            theFontName = "Peshitta";
                            isRTL = true;
                            break;
                        case 7:
                            theFontName = "Salaam";
                            isRTL = true;
                            break;
                        case 8:
                            theFontName = "Lakhish";
                            isRTL = true;
                            break;
                        case -100:
                            // reference font
                            theFontName = refFontName;
                            break;
                        default:
                            theFontName = textFontName;
                            break;
                    }
                    short styleFontSize;
                    if (theStyle.stHSize == 0) {
                        styleFontSize = textSize;
                    }
                    else {
                        // A nonzero stHSize scales the pane text size by stHSize/12 before
                        // snapping, e.g. textSize 14 with stHSize 18 gives 21; stHSize 0 keeps
                        // textSize as it is.
                        styleFontSize = (short)caltaNex.__Global.RoundToL(textSize * ((double)theStyle.stHSize / 12));
                    }
                    VarParameter<Short> snapParam = new VarParameter<>(styleFontSize);
                    caltaNex.__Global.SnapFontSize(snapParam);
                    theFontSize = snapParam.Value;
                    // Colour codes of 0 or 1 fall back to the pane text colour.
                    if (theStyle.stHColorCode > 1) {
                        VarParameter<OTColor> colorParam = new VarParameter<>(theColor);
                        lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)theStyle.stHColorCode, colorParam);
                        theColor = colorParam.Value;
                    }
                    else {
                        theColor = textColor != null ? (OTColor)textColor.clone() : textColor;
                    }
                    theFace = theStyle.stHFace;
                }
                // Without a single verse, the styles go to the first element of fTheHText.
                if (singleVerse == null) {
                    VarParameter<OTColor> colorParam = new VarParameter<>(theColor);
                    inText.fTheHText[0].SetStyle(first, last, theFontName, theFontSize, theFace, colorParam, (short)theStyle.stHSuperScript, theStyle.stHUseSmallCaps, isRTL, false);
                    theColor = colorParam.Value;
                }
                else {
                    VarParameter<OTColor> colorParam = new VarParameter<>(theColor);
                    singleVerse.SetAStyle(first, last, theFontName, theFontSize, theFace, isRTL, false, colorParam, (short)theStyle.stHSuperScript, theStyle.stHUseSmallCaps, hasError);
                    theColor = colorParam.Value;
                }
            }
        }
    }

	public static void FixTextStyleForNewNotes(TPaneProtoTextElem inText, TSingleVerse singleVerse, int maxChars, int numStyles, AcArrayList<NewNoteStyleRec> styleInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int i;
		int thisStart;
		int thisEnd;
		NewNoteStyleRec thisStyle;
		String thisFont;
		boolean rtl;
		OTColor useForeColor;

		new OTColor();
		if (numStyles > 0) {
			i = 0; thisEnd = 0;
			// Stops at the first style that sets hasError. With no singleVerse, no call can set
			// it, so every style is applied.
			while ((i < numStyles
				&& !hasError.Value)) {
				i++;
				thisStart = thisEnd;
				// Styles are 1-based. Each style runs from the previous style's end to the next
				// style's start character, and the last one runs to maxChars.
				if (i == numStyles)
					thisEnd = maxChars;
				else
					thisEnd = styleInfo.get(i + 1 - 1).startChar;
				thisStyle = styleInfo.get(i - 1);
				thisFont = zenroVio.__Global.StrXXTypeToString(thisStyle.fontName, 127);
				// these fonts are written right to left
				rtl = (Remobjects.Elements.System.__Global.op_Equality(thisFont, "Yehudit")
						|| Remobjects.Elements.System.__Global.op_Equality(thisFont, "Peshitta")
						|| Remobjects.Elements.System.__Global.op_Equality(thisFont, "Salaam")
						|| Remobjects.Elements.System.__Global.op_Equality(thisFont, "Lakhish"));
				byte styleValue = lanroRo.__Global.StyleParameterToStyle(thisStyle.fontFace);
				RGBColor styleColor = thisStyle.color;
				// The record's color is cloned so the record in styleInfo is not handed to the
				// style call, which takes the color by reference.
				if (styleColor != null)
					styleColor = (RGBColor) styleColor.clone();
				useForeColor = lanroRo.__Global.RGBColorToOT(styleColor);
				if (useForeColor != null)
					useForeColor = (OTColor) useForeColor.clone();
				if (singleVerse == null) {
					TText text = inText.fTheHText[0];
					text.SetStyle(thisStart, thisEnd, thisFont, (short) thisStyle.fontSize, styleValue,
						new VarParameter<OTColor>(useForeColor), (short) thisStyle.fontSuperscript, thisStyle.useSmallCaps,
						rtl, false);
				} else {
					VarParameter<Boolean> errorRef = new VarParameter<Boolean>(hasError.Value);
					singleVerse.SetAStyle(thisStart, thisEnd, thisFont, (short) thisStyle.fontSize, styleValue, rtl,
						false, new VarParameter<OTColor>(useForeColor), (short) thisStyle.fontSuperscript, thisStyle.useSmallCaps,
						errorRef);
					hasError.Value = errorRef.Value;
				}
			}
		}
	}

	public static boolean PaneIsVisibleForReading(TProtoPane inPane) {
		// Returns true for every pane, whatever its state.
		return true;
	}

	public static void ScrollOtherPanesToVIndex(TProtoPaneDoc inDoc, int vIndex, int numIndices, boolean scrollThePane,
			boolean initMaxIndex, boolean ignoreTextPanes) {
		int numPanes, iPane;
		TProtoPane aPane;
		TAccordModel aModel;
		boolean isOK, forceScroll, doScroll, updateCurrentIndices, isTextPane;

		numPanes = inDoc.fSubModels.GetNumModels();
		isOK = true; iPane = 0;
		while ((iPane < numPanes
			&& isOK)) {
			iPane++;
			// Sub-models are 1-based.
			aModel = inDoc.fSubModels.GetAccordModel(iPane);
			aPane = aModel instanceof TProtoPane ? (TProtoPane) aModel : null;
			isTextPane = !PaneIsHorizTypePane(aPane);
			if (isTextPane)
				isTextPane = !PaneIsGraphic(aPane);
			if (aPane.fText == null) {
				// Text panes, meaning panes that are neither horizontal nor graphic, are forced to
				// scroll when the document has verse panes and the pane has no text or has
				// page-scrolled.
				forceScroll = inDoc.HasVersePanes() && isTextPane;
			} else {
				forceScroll = inDoc.HasVersePanes() && aPane.fText.fDidPageScroll && isTextPane;
			}
			if (!forceScroll && aPane.fAlternateVersion != null && vIndex > 0) {
				VarParameter<Boolean> forceScrollRef = new VarParameter<Boolean>(forceScroll);
				// May turn on forceScroll for a pane with an alternate version.
				FixPaneAlternateVersion(vIndex, aPane, inDoc, forceScrollRef);
				forceScroll = forceScrollRef.Value;
			}
			// The document's own pane scrolls only when asked or forced. Every other pane always
			// scrolls unless ignoreTextPanes excludes it.
			doScroll = (aPane != inDoc.fThePane || scrollThePane || forceScroll);
			if (doScroll && ignoreTextPanes) {
				// ignoreTextPanes overrides even a forced scroll.
				doScroll = !isTextPane;
			}
			if (doScroll) {
				if (forceScroll) {
					if (aPane.fAlternateVersion != null && vIndex > 0) {
						VarParameter<Boolean> didFix1 = new VarParameter<Boolean>(forceScroll);
						FixPaneAlternateVersion(vIndex, aPane, inDoc, didFix1);
					}
				}
				aPane.InitPaneIndices(initMaxIndex, scrollThePane, true, vIndex, numIndices, 0);
				updateCurrentIndices = true;
				// A failed scroll stops the walk, so later panes keep their position.
				isOK = aPane.ScrollPaneToIndexOK(vIndex, true, initMaxIndex, updateCurrentIndices, false);
			}
		}
	}

	public static void FilterBookmarkListWithRefList(TObjectArray aList, TProtoRefList refList) {
		int vsNum = 0;
		int vsIndex = 0;
		int iDict;
		TObject anObject;
		TDictionary theDict;
		boolean doRemove;

		// walk backwards so removals do not shift the remaining indices
		for (iDict = aList.NumObjects(); iDict >= 1; iDict--) {
			anObject = aList.ObjectAtIndex(iDict);
			theDict = anObject instanceof TDictionary ? (TDictionary) anObject : null;
			VarParameter<Integer> vsNumRef = new VarParameter<Integer>(vsNum);
			// Entries without a bookmark index number are removed, as are entries whose number is
			// not in refList.
			doRemove = !lanroRo.__Global.GetDictionaryNumberOK(theDict,
					"com.oaktree.Accordance.bookmarkIndex", vsNumRef);
			vsNum = vsNumRef.Value;
			if (!doRemove) {
				VarParameter<Integer> vsIndexRef = new VarParameter<Integer>(vsIndex);
				doRemove = !refList.RefNumFound(vsNum, vsIndexRef);
				vsIndex = vsIndexRef.Value;
			}
			if (doRemove)
				aList.RemoveObjectAtIndex(iDict);
		}
	}

	public static boolean PaneDocHasBookmarks(TProtoPaneDoc inDoc) {
		String sAbr = null;
		TProtoRefList refList = null;
		TObjectArray localMarks = null;
		boolean hasBookmarks;

		// Documents of type 23 never report bookmarks.
		hasBookmarks = inDoc.DocumentType() != 23;
		if (hasBookmarks) {
			VarParameter<String> sAbrRef = new VarParameter<String>(sAbr);
			inDoc.GetTextAbbrev(sAbrRef);
			sAbr = sAbrRef.Value;
			localMarks = GetBookmarksForModule(sAbr);
			hasBookmarks = localMarks != null;
		}
		if (hasBookmarks) {
			VarParameter<TProtoRefList> refListRef = new VarParameter<TProtoRefList>(refList);
			inDoc.GetDocRefList(refListRef);
			refList = refListRef.Value;
			// Filtering removes entries from localMarks, so the count is taken from what is left.
			FilterBookmarkListWithRefList(localMarks, refList);
			hasBookmarks = localMarks.NumObjects() > 0;
		}
		// The list from GetBookmarksForModule is freed here on every path.
		if (localMarks != null)
			localMarks.Free();
		return hasBookmarks;
	}

	public static void FixBookmarkPopupVisibility(TProtoPaneDoc inDoc) {
		boolean hasBookmarks = PaneDocHasBookmarks(inDoc);
		// Control 450 is shown only while at least one bookmark survives filtering.
		torreVo.__Global.ShowHideControlRespectParent(inDoc.GetAccordView(), 450, hasBookmarks);
	}

	public static void GetTextSnippet(TProtoPane inPane, int refIndex, int inVsNumber, VarParameter<String> sSnippet) {
		short theWdGroup = 0;
		short refLength = 0;
		int pageWdIndex = 0;
		int initCharPos = 0;
		TProtoVersion inVersion = null;
		TRefList aRefList = null;
		TDictionary inDict = null;
		TDictionary outDict = null;
		String sPage = null;
		String sRef = null;
		boolean ignore = false;
		boolean hasError = false;
		boolean isInText = false;
		boolean versionOK;

		// Cleared first, so a fill error leaves an empty snippet.
		sSnippet.Value = "";
		TSingleVerse aSingleVerse = new TSingleVerse(inPane.fInDoc.GetRenderFromView());
		short paneType = inPane.PaneType();
		// Only pane types 2002 and 2003 get a page-number prefix. Type 2001 instead gets its
		// reference reformatted further down.
		if (paneType != 2003 && paneType != 2002) {
			sPage = "";
		} else {
			VarParameter<TProtoVersion> versionRef = new VarParameter<TProtoVersion>(inVersion);
			versionOK = GetPaneVersionOK(inPane, versionRef);
			inVersion = versionRef.Value;
			if (versionOK) {
				sPage = "";
				if (DocHasPageNumbers(inPane.fInDoc)) {
					THelpsVersion helpsVersion = inVersion instanceof THelpsVersion ? (THelpsVersion) inVersion : null;
					VarParameter<Short> wdGroupRef = new VarParameter<Short>(theWdGroup);
					VarParameter<Integer> pageWdIndexRef = new VarParameter<Integer>(pageWdIndex);
					sPage = GetToolPageNumber(helpsVersion, refIndex, wdGroupRef, pageWdIndexRef);
					theWdGroup = wdGroupRef.Value;
					pageWdIndex = pageWdIndexRef.Value;
				}
				if (!Remobjects.Elements.System.__Global.op_Equality(sPage, "")) {
					THelpsVersion helpsVersion = inVersion instanceof THelpsVersion ? (THelpsVersion) inVersion : null;
					VarParameter<Integer> initCharPosRef = new VarParameter<Integer>(initCharPos);
					VarParameter<String> sPageRef = new VarParameter<String>(sPage);
					GetPageNumberString(helpsVersion, theWdGroup, inVsNumber + 32767, pageWdIndex, initCharPosRef, sPageRef);
					sPage = sPageRef.Value;
					sPage = zenroVio.__Global.CONCAT(new String[]{sPage, ": "});
				}
			}
		}
		TMultiText tempText = inPane.fText.GetTempMultiTextElement();
		TMultiFillText useText = tempText instanceof TMultiFillText ? (TMultiFillText) tempText : null;
		VarParameter<Boolean> ignoreRef = new VarParameter<Boolean>(ignore);
		VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError);
		useText.FillSingleVerse(refIndex, aSingleVerse, false, false, false, ignoreRef, hasErrorRef);
		hasError = hasErrorRef.Value;
		if (!hasError) {
			aSingleVerse.StripSuperscriptCharacters();
			aSingleVerse.StripHebrewCantillation(true);
			aSingleVerse.ConvertTextToUnicode(true);
			VarParameter<String> snippetRef = new VarParameter<String>(sSnippet.Value);
			aSingleVerse.CopyToUString(-1, snippetRef);
			sSnippet.Value = snippetRef.Value;
			VarParameter<TRefList> refListRef = new VarParameter<TRefList>(aRefList);
			inPane.GetPaneRefList$BN20p205Version$TRefList(refListRef);
			aRefList = refListRef.Value;
			if (inPane.PaneType() == 2001) {
				VarParameter<Short> refLengthRef = new VarParameter<Short>(refLength);
				VarParameter<Boolean> isInTextRef = new VarParameter<Boolean>(isInText);
				GetReferenceLength(inPane, aRefList, refIndex, inVsNumber, inVsNumber, refLengthRef, isInTextRef);
				refLength = refLengthRef.Value;
				isInText = isInTextRef.Value;
				if (isInText) {
					VarParameter<TProtoVersion> versionRef = new VarParameter<TProtoVersion>(inVersion);
					versionOK = GetPaneVersionOK(inPane, versionRef);
					inVersion = versionRef.Value;
					if (versionOK) {
						// replace the reference at the start of the text with a formatted one
						VarParameter<String> deleteRef = new VarParameter<String>(sSnippet.Value);
						// Removes the leading reference, using the length that GetReferenceLength
						// measured, before the formatted reference is put back in front.
						zenroVio.__Global.DELETE(deleteRef, 1, refLength);
						sSnippet.Value = deleteRef.Value;
						VarParameter<String> stripRef = new VarParameter<String>(sSnippet.Value);
						GetTextSnippet$StripWhitespace(stripRef);
						sSnippet.Value = stripRef.Value;
						VerseDisplayRec displayInfo = inPane.fPaneDefaultDisplay.verseDisplay;
						TVersion textVersion = inVersion instanceof TVersion ? (TVersion) inVersion : null;
						VarParameter<VerseDisplayRec> displayRef = new VarParameter<VerseDisplayRec>(displayInfo);
						VarParameter<Short> refLengthOutRef = new VarParameter<Short>(refLength);
						VarParameter<String> sRefRef = new VarParameter<String>(sRef);
						textVersion.GetVerseReference((short) inVsNumber, true, false, displayRef, refLengthOutRef, sRefRef);
						displayInfo = displayRef.Value;
						sRef = sRefRef.Value;
						String sRefU = jalreTor.__Global.StrToUStr(sRef);
						if (displayInfo.fUseNativeBookName && inVersion.fHasNativeBookName) {
							VarParameter<TDictionary> inDictRef = new VarParameter<TDictionary>(inDict);
							lanroRo.__Global.CreateDictionary(inDictRef);
							inDict = inDictRef.Value;
							lanroRo.__Global.SetDictionaryNumber(inDict, "utf.language LONGINT",
									inVersion.fLanguage);
							lanroRo.__Global.SetDictionaryString(inDict, "utf.string Str", sRef);
							TApplication gTheProgram = aldaLia.__Global.gTheProgram;
							VarParameter<TDictionary> outDictRef = new VarParameter<TDictionary>(outDict);
							gTheProgram.HandleActionResponse((short) 6, inDict, outDictRef);
							outDict = outDictRef.Value;
							if (outDict != null) {
								VarParameter<String> sRefURef = new VarParameter<String>(sRefU);
								boolean gotString = lanroRo.__Global.GetDictionaryUnicodeStringOK(outDict,
										"utf.unicodestring UStr", sRefURef);
								sRefU = sRefURef.Value;
								// When a response dictionary comes back without a string, the
								// reference is dropped. When no dictionary comes back, the plain
								// reference is kept.
								if (!gotString)
									sRefU = "";
							}
							// Both dictionaries are disposed here, whether or not the conversion
							// produced a string.
							VarParameter<TDictionary> disposeInRef = new VarParameter<TDictionary>(inDict);
							lanroRo.__Global.DoDisposeDictionary(disposeInRef);
							inDict = disposeInRef.Value;
							VarParameter<TDictionary> disposeOutRef = new VarParameter<TDictionary>(outDict);
							lanroRo.__Global.DoDisposeDictionary(disposeOutRef);
							outDict = disposeOutRef.Value;
						}
						sSnippet.Value = zenroVio.__Global.CONCAT(new String[]{sRefU, sSnippet.Value});
					}
				}
			} else {
				VarParameter<String> stripRef = new VarParameter<String>(sSnippet.Value);
				GetTextSnippet$StripWhitespace(stripRef);
				sSnippet.Value = stripRef.Value;
			}
			// Added after the reference, so the page number comes first in the result.
			if (!Remobjects.Elements.System.__Global.op_Equality(sPage, "")) {
				sSnippet.Value = zenroVio.__Global.CONCAT(new String[]{jalreTor.__Global.StrToUStr(sPage),
						sSnippet.Value});
			}
			String snippet = sSnippet.Value;
			int snippetLength = snippet != null ? snippet.length() : 0;
			// Example: in a 200-character snippet whose first period past position 30 is character
			// 45, the text is cut to 45 characters ending at that period. With no period in
			// characters 31 to 127, it is cut to 127 characters and an ellipsis is added. A period
			// at or before position 30 never ends the search.
			if (snippetLength > 30) {
				// cut after the first period past 30 characters, at most 127 characters
				int iChar = 30;
				boolean found = false;
				while (iChar < snippetLength && iChar < 127 && !found) {
					iChar++;
					found = Remobjects.Elements.System.__Global.op_Equality(Character.toString(sSnippet.Value.charAt(iChar
							- 1)), '.');
				}
				VarParameter<String> deleteRef = new VarParameter<String>(sSnippet.Value);
				zenroVio.__Global.DELETE(deleteRef, iChar + 1, snippetLength - iChar);
				sSnippet.Value = deleteRef.Value;
				// No ellipsis when the search reached the end of the text, as in a 40-character
				// snippet with no period, where nothing is deleted.
				if (iChar < snippetLength && !found) {
					sSnippet.Value = zenroVio.__Global.CONCAT(new String[]{sSnippet.Value, "\u2026"});
				}
			}
		}
		// Freed on every path, including when filling the verse failed.
		useText.Free();
		aSingleVerse.Free();
	}

	static void GetTextSnippet$StripWhitespace(VarParameter<String> sText) {
		String s = sText.Value;
		// An empty or null text is left unchanged.
		if ((s != null ? s.length() : 0) > 0) {
			char hardSpace = '\u00a0';
			// Hard spaces become plain spaces first, so the trimming below removes them too.
			String hardSpaceU = jalreTor.__Global.StrToUStr(Character.toString(hardSpace));
			VarParameter<String> textRef = new VarParameter<String>(sText.Value);
			sybeVik.__Global.ReplaceUnicodeWithSub(hardSpaceU, " ", textRef);
			sText.Value = textRef.Value;
			// strip leading blanks
			while (true) {
				String current = sText.Value;
				boolean isBlank = false;
				if ((current != null ? current.length() : 0) > 0) {
					char firstChar = current.charAt(0);
					// Only space, tab and carriage return count as blanks. Line feeds are kept.
					isBlank = firstChar == ' ' || firstChar == '\t' || firstChar == '\r';
				}
				if (!isBlank)
					break;
				VarParameter<String> deleteRef = new VarParameter<String>(sText.Value);
				zenroVio.__Global.DELETE(deleteRef, 1, 1);
				sText.Value = deleteRef.Value;
			}
			// strip trailing blanks
			while (true) {
				String current = sText.Value;
				int currentLength = current != null ? current.length() : 0;
				boolean isBlank = false;
				if (currentLength > 0) {
					char lastChar = current.charAt(currentLength - 1);
					isBlank = lastChar == ' ' || lastChar == '\t' || lastChar == '\r';
				}
				if (!isBlank)
					return;
				VarParameter<String> deleteRef = new VarParameter<String>(sText.Value);
				zenroVio.__Global.DELETE(deleteRef, currentLength, 1);
				sText.Value = deleteRef.Value;
			}
		}
	}

// ************************ BOOKMARKS ************************

public static void ToggleBookmarkAtIndex(TProtoPane inPane, int refIndex, int inVsNumber) {
	TDictionary markDict = null, testDict = null;
	boolean addMark = false;
	TProtoVersion inVersion = null;
	String sAbbr = null;
	VarParameter<String> abbrParam = new VarParameter<>(sAbbr);
	inPane.GetTextAbbrev(abbrParam);
	sAbbr = abbrParam.Value;
	// modType is 1 by default, 3 for a parallel version, 4 for a user helps module and 2 for other
	// helps. It is 5 for pane types 2007 and 2004 when there is no usable version. Without a
	// version, language stays 1.
	int modType = 1;
	short language = 1;
	VarParameter<TProtoVersion> versionParam = new VarParameter<>(inVersion);
	boolean versionOK = GetPaneVersionOK(inPane, versionParam);
	inVersion = versionParam.Value;
	if (versionOK) {
		if (inVersion.fIsParallel) modType = 3;
		else if (inVersion.fIsHelps) {
			if ((inVersion instanceof THelpsVersion ? (THelpsVersion) inVersion : null).IsUserModule()) modType = 4;
			else modType = 2;
		}
		language = inVersion.fLanguage;
	} else {
		short paneType = inPane.PaneType();
		if (paneType == 2007 || paneType == 2004) modType = 5;
	}

	int vsNum = inVsNumber; //starts with a fixed number from the caller
	int testVsNum = 0;
	//checks if the index points inside a good item; addMark starts false, and may be set true by this call
	VarParameter<Integer> vsNumParam = new VarParameter<>(Integer.valueOf(vsNum));
	VarParameter<Boolean> addMarkParam = new VarParameter<>(Boolean.valueOf(addMark));
	inPane.CorrectVsNum(vsNumParam, addMarkParam);
	vsNum = vsNumParam.Value;
	addMark = addMarkParam.Value;
	if (addMark) {
		String sSnippet = null;
		VarParameter<String> snippetParam = new VarParameter<>(sSnippet);
		GetTextSnippet(inPane, refIndex, vsNum, snippetParam);
		sSnippet = snippetParam.Value;
		VarParameter<TDictionary> dictParam = new VarParameter<>(markDict);
		lanroRo.__Global.CreateDictionary(dictParam);
		markDict = dictParam.Value;
		lanroRo.__Global.SetDictionaryString(markDict, "com.oaktree.Accordance.bookmarkModuleName", sAbbr);
		lanroRo.__Global.SetDictionaryNumber(markDict, "com.oaktree.Accordance.bookmarkModuleType", modType);
		lanroRo.__Global.SetDictionaryNumber(markDict, "com.oaktree.Accordance.bookmarkIndex", vsNum);
		lanroRo.__Global.SetDictionaryNumber(markDict, "com.oaktree.Accordance.bookmarkModuleLanguage", language);
		lanroRo.__Global.SetDictionaryUnicodeString(markDict, "com.oaktree.Accordance.bookmarkTextSnippet", sSnippet);
		lanroRo.__Global.SetDictionaryDouble(markDict, "com.oaktree.Accordance.bookmarkTimestamp",
				lanroRo.__Global.GetCurrentTimeAsDouble());
		
		boolean shouldAdd;
		
		TObjectArray moduleBookmarks = GetBookmarksForModule(sAbbr); //makes new array
		shouldAdd = moduleBookmarks == null;
		if (!shouldAdd) {
			// an existing bookmark at the same index is removed instead of adding a new one
			shouldAdd = true;
			int i = 0;
			// The index runs from 1 to NumObjects and is raised before the read. The loop stops at
			// the first mark with vsNum and leaves it in testDict. A mark with no index never
			// matches.
			while ((i < moduleBookmarks.NumObjects()) && shouldAdd) {
				i++;
				TObject object = moduleBookmarks.ObjectAtIndex(i);
				testDict = object instanceof TDictionary ? (TDictionary) object : null;
				VarParameter<Integer> testVsNumParam = new VarParameter<>(Integer.valueOf(testVsNum));
				boolean indexOK = lanroRo.__Global.GetDictionaryNumberOK(testDict,
						"com.oaktree.Accordance.bookmarkIndex", testVsNumParam);
				testVsNum = testVsNumParam.Value;
				if (indexOK) {
					shouldAdd = testVsNum != vsNum;
				}
			}
		}
		if (moduleBookmarks != null) moduleBookmarks.Free();
		if (shouldAdd) torreVo.__Global.gBookmarks.AddObject(markDict);
		else {
			markDict.Free();
			if (testDict != null) {
				// testDict is the same dictionary held in gBookmarks, so it is removed there
				// before it is freed.
				torreVo.__Global.gBookmarks.RemoveObject(testDict);
				testDict.Free();
			}
		}
	}
	// Marks are invalidated, saved and the library window rebuilt even when CorrectVsNum left
	// addMark false.
	inPane.fInDoc.InvalAllMarks();
	SaveBookmarks();
	
	torreVo.__Global.gTheProtoProgram.RebuildLibraryWindow((short) 5);
}

/**
 * Returns "" when the mark has no snippet. Otherwise it returns the snippet with carriage returns
 * turned into spaces.
 */
public static void GetFixedBookmarkSnippet(TDictionary inMark, VarParameter<String> sSnippet) {
	int language = 0;
	VarParameter<String> snipParam = new VarParameter<>(sSnippet.Value);
	boolean snipOK = lanroRo.__Global.GetDictionaryUnicodeStringOK(inMark,
			"com.oaktree.Accordance.bookmarkTextSnippet", snipParam);
	sSnippet.Value = snipParam.Value;
	if (!snipOK) sSnippet.Value = "";
	if (!Remobjects.Elements.System.__Global.op_Equality(sSnippet.Value, ""))
	{
		VarParameter<Integer> languageParam = new VarParameter<>(Integer.valueOf(language));
		boolean lanOK = lanroRo.__Global.GetDictionaryNumberOK(inMark,
				"com.oaktree.Accordance.bookmarkModuleLanguage", languageParam);
		language = languageParam.Value;
		// A mark with no stored language is treated as language 1, so it gets no direction mark.
		if (!lanOK) language = 1;
		if (language == 3 || language == 7 || language == 8)
			sSnippet.Value = zenroVio.__Global.CONCAT(new String[]{"\u202b", sSnippet.Value});	// right-to-left embedding
		VarParameter<String> replaceParam = new VarParameter<>(sSnippet.Value);
		sybeVik.__Global.ReplaceUnicodeWithSub("\r", " ", replaceParam);
		sSnippet.Value = replaceParam.Value;
	}
}

/**
 * The file is disposed and the change reported even when the file could not be opened. In that
 * case nothing is written.
 */
public static void SaveBookmarks() {
	String theName = lanroRo.__Global.GetResourceString((short) p001Global.__Global.gPreferencesFileNamesID, (short) 42);
	theName = zenroVio.__Global.CONCAT(new String[]{theName, ".", "apref"});
	TFile aFile = null; //GetNewFileFromRefFileOK allocates it
	VarParameter<TFile> fileParam = new VarParameter<>(aFile);
	boolean ok = zalviVan.__Global.GetNewFileFromRefFileOK(theName, 18009,
			p030Settings.__Global.gUserPreferencesFolder, 224, fileParam);
	aFile = fileParam.Value;
	if (ok) p030Settings.__Global.SaveDictionaryArrayToJSONFile(torreVo.__Global.gBookmarks, aFile, 0);
	VarParameter<TFile> disposeParam = new VarParameter<>(aFile);
	zalviVan.__Global.DoDisposeTFile(disposeParam);
	aldaLia.__Global.gTheProgram.DidDropboxChange(2);
}

/**
 * hasError is read and written: if it is already true, the file is not opened. In every case the
 * old gBookmarks are freed, and gBookmarks ends as a non-null array. It is empty on error or when
 * the file holds no list.
 */
public static void LoadBookmarksFromFile(@ValueTypeParameter VarParameter<Boolean> hasError) {
	TFile aFile = null; //GetNewFileFromRefFileOK allocates it
	if (!hasError.Value.booleanValue()) {
		String theName = lanroRo.__Global.GetResourceString((short) p001Global.__Global.gPreferencesFileNamesID, (short) 42);
		theName = zenroVio.__Global.CONCAT(new String[]{theName, ".", "apref"});
		VarParameter<TFile> fileParam = new VarParameter<>(aFile);
		boolean ok = zalviVan.__Global.GetNewFileFromRefFileOK(theName, 18009,
				p030Settings.__Global.gUserPreferencesFolder, 224, fileParam);	// Create it if it doesn't exist
		aFile = fileParam.Value;
		hasError.Value = !ok;
	}
	if (torreVo.__Global.gBookmarks != null){
		VarParameter<TObjectArray> marksParam = new VarParameter<>(torreVo.__Global.gBookmarks);
		FreeBookmarks(marksParam);
		torreVo.__Global.gBookmarks = marksParam.Value;
	}
	if (hasError.Value.booleanValue()) torreVo.__Global.gBookmarks = new TObjectArray();
	else {
		TObjectArray bookmarksGroup = null; //GetDictionaryArrayFromJSONFile allocates it
		VarParameter<TObjectArray> groupParam = new VarParameter<>(bookmarksGroup);
		p030Settings.__Global.GetDictionaryArrayFromJSONFile(aFile, groupParam);
		bookmarksGroup = groupParam.Value;
		if (bookmarksGroup != null) torreVo.__Global.gBookmarks = bookmarksGroup;
		else torreVo.__Global.gBookmarks = new TObjectArray();
	}
	VarParameter<TFile> disposeParam = new VarParameter<>(aFile);
	zalviVan.__Global.DoDisposeTFile(disposeParam);
}

/**
 * Frees each dictionary and then the array, and always leaves theMarks null. Entries that are not
 * dictionaries, such as slots cleared by the sync, are skipped.
 */
public static void FreeBookmarks(VarParameter<TObjectArray> theMarks) {
	if (theMarks.Value != null) {
		int count = theMarks.Value.NumObjects();
		// The loop is 1-based. stop is count + 1, so an empty array runs no passes.
		for (int iGroupOrDoc = 1, stop = count + 1; iGroupOrDoc != stop; iGroupOrDoc++) {
			TObject object = theMarks.Value.ObjectAtIndex(iGroupOrDoc);
			TDictionary theDict = object instanceof TDictionary ? (TDictionary) object : null;
			if (theDict != null) theDict.Free();
		}
		theMarks.Value.Free();
	}
	theMarks.Value = null;
}

/**
 * Returns null when gBookmarks is null or no mark carries sName. Otherwise it returns a new array
 * sorted by bookmark index. The dictionaries are the same ones held in gBookmarks, so the caller
 * frees only the array.
 */
public static TObjectArray GetBookmarksForModule(String sName) {
	String testName = null;
	TObjectArray aGroup = null;
	if (torreVo.__Global.gBookmarks != null) {
		int count = torreVo.__Global.gBookmarks.NumObjects();
		for (int iMark = 1, stop = count + 1; iMark != stop; iMark++) {
			TObject object = torreVo.__Global.gBookmarks.ObjectAtIndex(iMark);
			TDictionary testDict = object instanceof TDictionary ? (TDictionary) object : null;
			VarParameter<String> nameParam = new VarParameter<>(testName);
			boolean nameOK = lanroRo.__Global.GetDictionaryStringOK(testDict,
					"com.oaktree.Accordance.bookmarkModuleName", nameParam);
			testName = nameParam.Value;
			if (nameOK && Remobjects.Elements.System.__Global.op_Equality(testName, sName)) {
				if (aGroup == null) aGroup = new TObjectArray();
				aGroup.AddObject(testDict);
			}
		}
	}
	if (aGroup != null) {
		VarParameter<TObjectArray> groupParam = new VarParameter<>(aGroup);
		GetBookmarksForModule$SortGroupByVsNumIndex(groupParam);
		aGroup = groupParam.Value;
	}
	return aGroup;
}

// binary search for the position at which theLongInt keeps newArray sorted by bookmark index
static void GetBookmarksForModule$GetNumberPosition(TObjectArray newArray, int theLongInt,
		@ValueTypeParameter VarParameter<Integer> theLongIntPos) {
	// The result is a 1-based insert position from 1 to NumObjects+1. An equal index gives the
	// position of the existing item, so the new one goes before it. The loop ends when the median
	// repeats or a match is found. Example with indexes 2, 5, 9 and theLongInt 6: median 2 reads 5
	// and sets n1 to 2. The median then repeats, so the position becomes 3, and 9 is not before,
	// which gives 3. An empty array gives 1.
	boolean isBefore = true, wasError = false;
	int theMaxLongInt = newArray.NumObjects();
	theLongIntPos.Value = 0;
	int testLongInt = 0;
	int theLastPos = 0;
	int n1 = 1;
	int n2 = theMaxLongInt;
	do {
		theLastPos = theLongIntPos.Value.intValue();
		int median = (n2 + n1) / 2;
		theLongIntPos.Value = median;
		if (theLongIntPos.Value.intValue() == theLastPos) {
			if (isBefore) theLongIntPos.Value = theLongIntPos.Value.intValue() + 1;
			wasError = true;
		}
		if (theLongIntPos.Value.intValue() <= theMaxLongInt) {
			TObject object = newArray.ObjectAtIndex(theLongIntPos.Value.intValue());
			TDictionary testDict = object instanceof TDictionary ? (TDictionary) object : null;
			VarParameter<Integer> numParam = new VarParameter<>(Integer.valueOf(testLongInt));
			// If the entry has no index, testLongInt keeps the value read on the previous step.
			lanroRo.__Global.GetDictionaryNumberOK(testDict, "com.oaktree.Accordance.bookmarkIndex", numParam);
			testLongInt = numParam.Value;
			boolean matchFound = theLongInt == testLongInt;
			isBefore = theLongInt > testLongInt;
			if (wasError) {
				if (isBefore && !matchFound) theLongIntPos.Value = theLongIntPos.Value.intValue() + 1;
			} else {
				if (isBefore) n1 = theLongIntPos.Value.intValue(); // if is before, half of higher, else half of lower
				else n2 = theLongIntPos.Value.intValue();
				wasError = matchFound;
			}
		}
	} while (!wasError);
}

static void GetBookmarksForModule$SortGroupByVsNumIndex(VarParameter<TObjectArray> inGroup) {
	int thePos = 0;
	int theLongInt = 0;
	TObjectArray newArray = new TObjectArray();
	int count = inGroup.Value.NumObjects();
	for (int iLongInt = 1, stop = count + 1; iLongInt != stop; iLongInt++) {
		TObject object = inGroup.Value.ObjectAtIndex(iLongInt);
		TDictionary theDict = object instanceof TDictionary ? (TDictionary) object : null;
		VarParameter<Integer> numParam = new VarParameter<>(Integer.valueOf(theLongInt));
		// A dictionary without an index keeps theLongInt from the previous item and is sorted next
		// to it.
		lanroRo.__Global.GetDictionaryNumberOK(theDict, "com.oaktree.Accordance.bookmarkIndex", numParam);
		theLongInt = numParam.Value;
		VarParameter<Integer> posParam = new VarParameter<>(Integer.valueOf(thePos)); //GetNumberPosition sets value
		GetBookmarksForModule$GetNumberPosition(newArray, theLongInt, posParam);
		thePos = posParam.Value;
		newArray.InsertObjectAtIndex(theDict, thePos);
	}
	// Only the old array is freed. Its dictionaries now sit in newArray and are still held by
	// gBookmarks.
	inGroup.Value.Free();
	inGroup.Value = newArray;
}

//-------------------- Bookmark Syncing ----------------------------
public static void SyncBookmarkFiles(TFile file1, TFile file2, double priorSyncTime,
		@ValueTypeParameter VarParameter<Boolean> hasError) {

	// Merges the marks of file2 into file1. Two marks match when both index and module name agree.
	// When file2 gives no list, file1 is not written. When file1 gives none, list 2 is written to
	// it as it is.
	String testName = null,
		markName = null;
	TDictionary mark1, mark2;
	int markIndex = 0, testIndex = 0;
	double markTimestamp = 0.0;
	
	TObjectArray marks1 = null; //GetDictionaryArrayFromJSONFile allocates it (sets value)
	VarParameter<TObjectArray> marks1Param = new VarParameter<>(marks1);
	p030Settings.__Global.GetDictionaryArrayFromJSONFile(file1, marks1Param);
	marks1 = marks1Param.Value;
	TObjectArray marks2 = null;
	VarParameter<TObjectArray> marks2Param = new VarParameter<>(marks2);
	p030Settings.__Global.GetDictionaryArrayFromJSONFile(file2, marks2Param);
	marks2 = marks2Param.Value;
	
	if (marks2 != null) {
		if (marks1 != null) {
			boolean found = false;
			// First pass: drop marks of list 1 that are missing from list 2 and older than the last sync
			int count = marks1.NumObjects();
			for (int iDoc = 1, stop = count + 1; iDoc != stop; iDoc++) {
				TObject object = marks1.ObjectAtIndex(iDoc);
				mark1 = object instanceof TDictionary ? (TDictionary) object : null;
				VarParameter<String> nameParam = new VarParameter<>(markName);
				boolean ok1 = lanroRo.__Global.GetDictionaryStringOK(mark1,
						"com.oaktree.Accordance.bookmarkModuleName", nameParam);
				markName = nameParam.Value;
				if (ok1) {
					VarParameter<Integer> indexParam = new VarParameter<>(Integer.valueOf(markIndex));
					boolean ok2 = lanroRo.__Global.GetDictionaryNumberOK(mark1,
							"com.oaktree.Accordance.bookmarkIndex", indexParam);
					markIndex = indexParam.Value;
					if (ok2) {
						VarParameter<Double> timeParam = new VarParameter<>(Double.valueOf(markTimestamp));
						boolean ok3 = lanroRo.__Global.GetDictionaryDoubleOK(mark1,
								"com.oaktree.Accordance.bookmarkTimestamp", timeParam);
						markTimestamp = timeParam.Value;
						if (ok3) {
							int iGroup = 0;
							found = false;
							while (iGroup < marks2.NumObjects() && !found) {
								iGroup++;
								TObject object2 = marks2.ObjectAtIndex(iGroup);
								mark2 = object2 instanceof TDictionary ? (TDictionary) object2 : null;
								VarParameter<Integer> testIndexParam = new VarParameter<>(Integer.valueOf(testIndex));
								found = lanroRo.__Global.GetDictionaryNumberOK(mark2,
										"com.oaktree.Accordance.bookmarkIndex", testIndexParam);
								testIndex = testIndexParam.Value;
								if (found) {
									found = markIndex == testIndex;
								}
								if (found) {
									VarParameter<String> testNameParam = new VarParameter<>(testName);
									found = lanroRo.__Global.GetDictionaryStringOK(mark2,
											"com.oaktree.Accordance.bookmarkModuleName", testNameParam);
									testName = testNameParam.Value;
								}
								if (found) {
									found = lanroRo.__Global.StringsAreEqual(markName, testName, false, false);
								}
							}
							// A mark stamped exactly at priorSyncTime is kept here, and the second
							// pass does not add one at that time either. Because the test is a
							// negation, a NaN timestamp counts as older and is dropped.
							if (!found && !(markTimestamp >= priorSyncTime)) {
								mark1.Free();
								// The slot is set to null instead of removed, so iDoc and count
								// stay valid for the rest of the pass. FreeBookmarks and the
								// second pass both skip null slots.
								marks1.SetObjectAtIndex(null, iDoc);
							}
						}
					}
				}
			}
			// Second pass: add marks of list 2 that are missing from list 1 and newer than the last sync
			count = marks2.NumObjects();
			for (int iDoc = 1, stop = count + 1; iDoc != stop; iDoc++) {
				TObject object = marks2.ObjectAtIndex(iDoc);
				mark2 = object instanceof TDictionary ? (TDictionary) object : null;
				VarParameter<String> nameParam = new VarParameter<>(markName);
				boolean ok1 = lanroRo.__Global.GetDictionaryStringOK(mark2,
						"com.oaktree.Accordance.bookmarkModuleName", nameParam);
				markName = nameParam.Value;
				if (ok1) {
					VarParameter<Integer> indexParam = new VarParameter<>(Integer.valueOf(markIndex));
					boolean ok2 = lanroRo.__Global.GetDictionaryNumberOK(mark2,
							"com.oaktree.Accordance.bookmarkIndex", indexParam);
					markIndex = indexParam.Value;
					if (ok2) {
						VarParameter<Double> timeParam = new VarParameter<>(Double.valueOf(markTimestamp));
						boolean ok3 = lanroRo.__Global.GetDictionaryDoubleOK(mark2,
								"com.oaktree.Accordance.bookmarkTimestamp", timeParam);
						markTimestamp = timeParam.Value;
						if (ok3) {
							found = false;
							int iSourceDoc = 0;
							// NumObjects is read on every test, so marks appended earlier in this
							// pass are searched too, and a mark repeated in list 2 is added only
							// once.
							while (iSourceDoc < marks1.NumObjects() && !found) {
								iSourceDoc++;
								TObject object1 = marks1.ObjectAtIndex(iSourceDoc);
								mark1 = object1 instanceof TDictionary ? (TDictionary) object1 : null;
								if (mark1 != null) {
									VarParameter<Integer> testIndexParam = new VarParameter<>(Integer.valueOf(testIndex));
									found = lanroRo.__Global.GetDictionaryNumberOK(mark1,
											"com.oaktree.Accordance.bookmarkIndex", testIndexParam);
									testIndex = testIndexParam.Value;
									if (found) {
										found = markIndex == testIndex;
									}
									if (found) {
										VarParameter<String> testNameParam = new VarParameter<>(testName);
										found = lanroRo.__Global.GetDictionaryStringOK(mark1,
												"com.oaktree.Accordance.bookmarkModuleName", testNameParam);
										testName = testNameParam.Value;
									}
									if (found) {
										found = lanroRo.__Global.StringsAreEqual(markName, testName, false, false);
									}
								}
							}
							// A mark must be strictly newer than priorSyncTime to be added. A NaN
							// timestamp passes this negated test.
							if (!found && !(markTimestamp <= priorSyncTime)) {
								marks1.AddObject(mark2);
								// Clearing the slot hands the dictionary over to marks1, so
								// FreeBookmarks on marks2 below skips it and it is freed only
								// once, together with marks1.
								marks2.SetObjectAtIndex(null, iDoc);
							}
						}
					}
				}
			}
			// Store the merged list back in file1
			p030Settings.__Global.SaveDictionaryArrayToJSONFile(marks1, file1, 0);
		} else {
			// File 1 had no bookmarks, so just save list 2 in file1
			p030Settings.__Global.SaveDictionaryArrayToJSONFile(marks2, file1, 0);
		}
	}
	if (marks1 != null) {
		VarParameter<TObjectArray> freeParam = new VarParameter<>(marks1);
		FreeBookmarks(freeParam);
	}
	if (marks2 != null) {
		VarParameter<TObjectArray> freeParam = new VarParameter<>(marks2);
		FreeBookmarks(freeParam);
	}
}

public static void ReloadBookmarks()
{
	TDocumentList theDocs = null;
	boolean hasError = false;
	VarParameter hasErrorHolder = new VarParameter(/*var */hasError);
	LoadBookmarksFromFile(/*var */hasErrorHolder);
	hasError = (Boolean) hasErrorHolder.Value;
	// Open panes are invalidated only when the bookmarks file loaded without error.
	if (!hasError) {
		{
			TDocument theDocument;
			int iDoc;
			int numDocs;
			VarParameter docsHolder = new VarParameter(/*var */theDocs);
			torreVo.__Global.GetAllDocuments(/*var */docsHolder);
			theDocs = (TDocumentList) docsHolder.Value;
			// Documents are indexed from 1 to NumDocs inclusive.
			for (iDoc=1, numDocs=theDocs.NumDocs(); iDoc <= numDocs; iDoc++) {
				theDocument = theDocs.GetDocument(iDoc);
				if (theDocument.HasPanes())
				{
					((theDocument) instanceof TProtoPaneDoc ? (TProtoPaneDoc) theDocument : null).InvalAllMarks();
				}
			}
		}
		// The list returned by GetAllDocuments is freed here once the loop is done.
		theDocs.Free();
		
		torreVo.__Global.gTheProtoProgram.RebuildLibraryWindow((short) 5);
	}
}

public static void SaveMyPlaces()
{
	/*String32*/String theName;
	TFile aFile;
	
	theName = lanroRo.__Global.GetResourceString((short) p001Global.__Global.gPreferencesFileNamesID, (short) 43);
	theName = zenroVio.__Global.CONCAT(new String[]{theName, ".", "apref"});
	aFile = null;
	VarParameter fileHolder = new VarParameter(/*var */aFile);
	boolean gotFile = zalviVan.__Global.GetNewFileFromRefFileOK(theName, 
	18009, p030Settings.__Global.gUserPreferencesFolder, 224, /*var */fileHolder);
	aFile = (TFile) fileHolder.Value;
	if (gotFile) {
		p030Settings.__Global.SaveDictionaryArrayToJSONFile(torreVo.__Global.gMyPlaces, aFile, 0);
	}
	// The file is disposed even when GetNewFileFromRefFileOK failed.
	VarParameter closeHolder = new VarParameter(/*var */aFile);
	zalviVan.__Global.DoDisposeTFile(/*var */closeHolder);
	aFile = (TFile) closeHolder.Value;
	aldaLia.__Global.gTheProgram.DidDropboxChange(2);
}

public static void LoadMyPlacesFromFile(@ValueTypeParameter VarParameter<Boolean> hasError)
{
	/*String32*/String theName;
	TFile aFile;
	TObjectArray placesGroup;
	
	aFile = null;
	// If hasError is already true on entry, no file is opened and the places list is reset to
	// empty.
	if (!hasError.Value) {
		theName = lanroRo.__Global.GetResourceString((short) p001Global.__Global.gPreferencesFileNamesID, (short) 43);
		theName = zenroVio.__Global.CONCAT(new String[]{theName, ".", "apref"});
		VarParameter fileHolder = new VarParameter(/*var */aFile);
		boolean gotFile = zalviVan.__Global.GetNewFileFromRefFileOK(theName, 
		18009, p030Settings.__Global.gUserPreferencesFolder, 224, /*var */fileHolder);
		aFile = (TFile) fileHolder.Value;
		hasError.Value = (!gotFile);
	}
	
	// The old places are freed before being replaced, so no reference to the previous array may be
	// kept across this call.
	if (torreVo.__Global.gMyPlaces != null) {
		VarParameter placesHolder = new VarParameter(torreVo.__Global.gMyPlaces);
		FreeBookmarks(/*var */placesHolder);
		torreVo.__Global.gMyPlaces = (TObjectArray) placesHolder.Value;
	}
	
	// After this step gMyPlaces is never null: a missing file, an error passed in or an unreadable
	// file each leave an empty array.
	if (hasError.Value) {
		torreVo.__Global.gMyPlaces = new TObjectArray();
	}
	else {
		placesGroup = null;
		VarParameter groupHolder = new VarParameter(/*var */placesGroup);
		p030Settings.__Global.GetDictionaryArrayFromJSONFile(aFile, /*var */groupHolder);
		placesGroup = (TObjectArray) groupHolder.Value;
		if (placesGroup != null) {
			torreVo.__Global.gMyPlaces = placesGroup;
		}
		else {
			torreVo.__Global.gMyPlaces = new TObjectArray();
		}
	}
	
	// The file is disposed on every path, including when it was never obtained.
	VarParameter closeHolder = new VarParameter(/*var */aFile);
	zalviVan.__Global.DoDisposeTFile(/*var */closeHolder);
	aFile = (TFile) closeHolder.Value;
}

public static void UpdateDocumentPlace(TProtoPaneDoc inDoc, boolean doSaveFile)
{
	String/*Str31*/ sAbbr;
	String/*Str63*/ testName;
	TProtoRefList theRefList;
	TDictionary thePlace;
	VarParameter abbrHolder;
	boolean paneVsOK;
	int topIndex;
	int absVsNum;
	int iPlace;
	boolean found;
	VarParameter refListHolder;
	VarParameter nameHolder;
	VarParameter placeHolder;
	TObject placeObj;
	
	sAbbr = null;
	testName = null;
	theRefList = null;
	thePlace = null;
	abbrHolder = new VarParameter(/*var */sAbbr);
	inDoc.GetTextAbbrev(/*var */abbrHolder);
	sAbbr = (String) abbrHolder.Value;
	paneVsOK = false;
	absVsNum = 0;
	topIndex = inDoc.fCurrentIndex;
	// An index of 0 or less means nothing is shown, so no place is recorded.
	if (topIndex > 0) {
		refListHolder = new VarParameter(/*var */theRefList);
		inDoc.GetDocRefList(/*var */refListHolder);
		theRefList = (TProtoRefList) refListHolder.Value;
		if (theRefList != null) {
			if (theRefList.fIsVerseRefList) {
				absVsNum = ((theRefList) instanceof TRefList ? (TRefList) theRefList : null).GetVsNumber(topIndex);
				// Verse lists in word search mode are not recorded as a place.
				paneVsOK = !inDoc.SearchWindowModeIsWords();
			}
			else {
				absVsNum = (int) (((theRefList) instanceof THelpsRefList ? (THelpsRefList) theRefList : null).GetRefListValue(topIndex, false));
				paneVsOK = true;
			}
		}
	}
	
	if (paneVsOK) {
		//{ find the place of this module in my places
		iPlace = 0;
		found = false;
		while (((iPlace < torreVo.__Global.gMyPlaces.NumObjects()) && (!found)))
		{
			iPlace = (iPlace + 1);
			placeObj = torreVo.__Global.gMyPlaces.ObjectAtIndex(iPlace);
			thePlace = placeObj instanceof TDictionary ? (TDictionary) placeObj : null;
			nameHolder = new VarParameter(/*var */testName);
			found = lanroRo.__Global.GetDictionaryStringOK(thePlace, "com.oaktree.Accordance.bookmarkModuleName", /*var */nameHolder);
			testName = (String) nameHolder.Value;
			// found first means the entry has a name, then that the name matches; entries without
			// a name are skipped.
			if (found)
				found = lanroRo.__Global.StringsAreEqual(testName, sAbbr, false, false);
		}
		
		if (found) {
			lanroRo.__Global.SetDictionaryNumber(thePlace, "com.oaktree.Accordance.bookmarkIndex", absVsNum);
		}
		else { //{ must create a new place
			placeHolder = new VarParameter(/*var */thePlace);
			lanroRo.__Global.CreateDictionary(/*var */placeHolder);
			thePlace = (TDictionary) placeHolder.Value;
			lanroRo.__Global.SetDictionaryString(thePlace, "com.oaktree.Accordance.bookmarkModuleName", sAbbr);
			lanroRo.__Global.SetDictionaryNumber(thePlace, "com.oaktree.Accordance.bookmarkIndex", absVsNum);
			torreVo.__Global.gMyPlaces.AddObject(thePlace);
		}
		
		if (doSaveFile) {
			SaveMyPlaces();
		}
	}
}

public static boolean GetDocInitLocationOK(TProtoPaneDoc inDoc, @ValueTypeParameter VarParameter<Integer> initIndex)
{
	boolean result;
	String/*Str31*/ sAbbr;
	String/*Str63*/ testName;
	boolean found;
	TDictionary thePlace;
	int iPlace;
	VarParameter abbrHolder;
	VarParameter nameHolder;
	VarParameter indexHolder;
	TObject placeObj;
	
	result = false;
	initIndex.Value = 0;
	sAbbr = null;
	testName = null;
	abbrHolder = new VarParameter(/*var */sAbbr);
	inDoc.GetTextAbbrev(/*var */abbrHolder);
	sAbbr = (String) abbrHolder.Value;
	found = false;
	iPlace = 0;
	while (((iPlace < torreVo.__Global.gMyPlaces.NumObjects()) && (!found)))
	{
		iPlace = (iPlace + 1);
		placeObj = torreVo.__Global.gMyPlaces.ObjectAtIndex(iPlace);
		thePlace = placeObj instanceof TDictionary ? (TDictionary) placeObj : null;
		nameHolder = new VarParameter(/*var */testName);
		found = lanroRo.__Global.GetDictionaryStringOK(thePlace, "com.oaktree.Accordance.bookmarkModuleName", /*var */nameHolder);
		testName = (String) nameHolder.Value;
		// An entry counts only if it has both a module name and an index and the name equals this
		// document's abbreviation.
		if (found) {
			indexHolder = new VarParameter((Integer) initIndex.Value);
			found = lanroRo.__Global.GetDictionaryNumberOK(thePlace, "com.oaktree.Accordance.bookmarkIndex", /*var */indexHolder);
			initIndex.Value = (Integer) indexHolder.Value;
		}
		
		if (found)
			found = lanroRo.__Global.StringsAreEqual(testName, sAbbr, false, false);
	}
	
	// A matching entry whose stored index is 0 still makes the result false; initIndex is cleared
	// here because a non-matching entry may have left its index in it.
	if (found)
		result = (initIndex.Value != 0);
	else
		initIndex.Value = 0;
	return result;
}

public static void RefToolIndexToAbsVsNum(int paragraphNum, THelpsVersion toolsVersion, @ValueTypeParameter VarParameter<Integer> absVsNum)
{
	int theArticleNum;
	int theWdNum;
	TProtoWordList theWdList;
	boolean gotAbsVsNum;
	boolean hasError;
	VarParameter hasErrorHolder;
	VarParameter absVsNumHolder;
	
	hasError = false;
	// 32767 is the value returned whenever no verse can be found: a helps type other than 3, a
	// word-load error or a failed lookup.
	absVsNum.Value = 32767;
	if (toolsVersion.fHelpsType == 3) {
		theArticleNum = toolsVersion.ArticleFromParagraph(paragraphNum);
		if (toolsVersion.fTitleList == null) {
			theWdNum = toolsVersion.fIndexWords.LongIntAtIndex(theArticleNum);
		}
		else {
			// With a title list, article numbers past the last index word are clamped to that last
			// word.
			if (theArticleNum > toolsVersion.fNumRefToolIndexWords) {
				theArticleNum = toolsVersion.fNumRefToolIndexWords;
			}
			theWdNum = toolsVersion.fRefToolIndexWords.LongIntAtIndex(theArticleNum);
		}
		
		theWdList = toolsVersion.fWdGroups.get(0).wdGroupList;
		hasErrorHolder = new VarParameter((Boolean) hasError);
		theWdList.LoadWords(/*var */hasErrorHolder);
		hasError = (Boolean) hasErrorHolder.Value;
		if (!hasError) {
			absVsNumHolder = new VarParameter((Integer) absVsNum.Value);
			gotAbsVsNum = ((theWdList) instanceof TScriptureList ? (TScriptureList) theWdList : null).GetAbsVsNumOK(theWdNum, /*var */absVsNumHolder);
			absVsNum.Value = (Integer) absVsNumHolder.Value;
			if (!gotAbsVsNum)
				absVsNum.Value = 32767;
		}
		
	}
	
	return;
}

static void CheckMultipleHiliteDifferences(TProtoPane inPane, VarParameter<TProtoPane> fromPane, @ValueTypeParameter VarParameter<Boolean> canHiliteDifferences)
{
	TProtoPane aPane;
	TProtoPane firstPane;
	TVersion paneVersion;
	TVersion refVersion;
	TVersion testVersion;
	TDocument inDoc;
	Object searchVersionObj;
	short refLanguage;
	short refCorpus;
	boolean refIsUnicode;
	int iPane;
	int numPanes;
	boolean found;
	TAccordModel model;
	TProtoVersion version;

	boolean isVersion;

	aPane = null;
	firstPane = null;
	version = GetPaneVersion(inPane);
	isVersion = version instanceof TVersion;
	paneVersion = isVersion ? (TVersion)(version) : null;
	found = paneVersion != null;
	if (found) {
		found = paneVersion.fTheDisplay != null;
	}
	
	if (found) {
		refLanguage = paneVersion.fLanguage;
		refCorpus = paneVersion.fTheCorpus;
		refIsUnicode = paneVersion.fIsUnicodeText;
		//{ find out what the pane that was used to search is
		inDoc = inPane.fInDoc;
		searchVersionObj = inDoc.GetSearchVersion();
		refVersion = searchVersionObj instanceof TVersion ? (TVersion)(searchVersionObj) : null;
		iPane = 0;
		numPanes = inDoc.fSubModels.GetNumModels();
		found = false;
		while (iPane < numPanes && !found) {
			iPane = iPane + 1;
			model = inDoc.fSubModels.GetAccordModel(iPane);
			aPane = (TProtoPane)((model instanceof TProtoPane) ? model : null);
			if (!PaneIsHorizTypePane(aPane) && !PaneIsGraphic(aPane)) {
				version = GetPaneVersion(aPane);
				testVersion = version instanceof TVersion ? (TVersion)(version) : null;
				if (testVersion != null) {
					found = testVersion == refVersion;
					if (firstPane == null) {
						firstPane = aPane;
					}
				}
			}
		}
		
		// The pane showing the search version becomes the reference; failing that, the first text
		// pane with a version is used.
		if (found) {
			firstPane = aPane;
		}
		else if (firstPane != null && !found) {
			version = GetPaneVersion(firstPane);
			refVersion = version instanceof TVersion ? (TVersion)(version) : null;
			found = refVersion != null;
		}
	
		// The reference must be a different version with the same language, corpus and Unicode
		// nature.
		if (found) {
			found = paneVersion != refVersion;
		}
		
		if (found) {
			found = refLanguage == refVersion.fLanguage;
		}
		
		if (found) {
			found = refCorpus == refVersion.fTheCorpus;
		}
		
		if (found) {
			found = refIsUnicode == refVersion.fIsUnicodeText;
		}
	}
	
	// fromPane is left untouched when no reference pane qualifies.
	canHiliteDifferences.Value = found;
	if (found) {
		fromPane.Value = firstPane;
	}
}

public static void CheckCanHiliteDifferences(TProtoPane inPane, VarParameter<TProtoPane> fromPane, @ValueTypeParameter VarParameter<Boolean> canHiliteDifferences)
{
	TVersion paneVersion;
	TProtoVersion version;
	TAccordModel model;
	TProtoPane aPane;
	VarParameter fromPaneHolder;
	VarParameter canHiliteHolder;
	
	// Both outputs start cleared, so every early exit reports that nothing can be highlighted.
	aPane = null;
	fromPane.Value = null;
	canHiliteDifferences.Value = false;
	// Display type 2 compares against a single reference pane instead of a neighbouring pane.
	if (p030Settings.__Global.gExtraDefault.fDiffDisplayType == 2) {
		fromPaneHolder = new VarParameter((TProtoPane) fromPane.Value);
		canHiliteHolder = new VarParameter((Boolean) canHiliteDifferences.Value);
		CheckMultipleHiliteDifferences(inPane, fromPaneHolder, canHiliteHolder);
		fromPane.Value = (TProtoPane) fromPaneHolder.Value;
		canHiliteDifferences.Value = (Boolean) canHiliteHolder.Value;
	}
	else {
		version = GetPaneVersion(inPane);
		paneVersion = (version instanceof TVersion ? (TVersion)(version) : null);
		if (paneVersion != null)
		{
			if (paneVersion.fTheDisplay == null) {
				return;
			}
			//{ corpus, language and Unicode nature must match
			short refLanguage = paneVersion.fLanguage;
			short refCorpus = paneVersion.fTheCorpus;
			boolean refIsUnicode = paneVersion.fIsUnicodeText;
			
			boolean found = false;
			boolean stop = false;
			TProtoPane priorPane = null;
			TVersion priorVersion = null;
			int iPane = 0;
			int numPanes = inPane.fInDoc.fSubModels.GetNumModels();
			// Compatible panes before inPane must all show one version; a second, different
			// version sets stop and no highlight is offered. If inPane comes before every
			// compatible pane, the first compatible pane after it is used instead.
			while (iPane < numPanes && !(stop || found)) {
				iPane = iPane + 1;
				model = inPane.fInDoc.fSubModels.GetAccordModel(iPane);
				aPane = (TProtoPane)((model instanceof TProtoPane) ? model : null);
				if (!PaneIsHorizTypePane(aPane) && !PaneIsGraphic(aPane)) {
					if (aPane == inPane) {
						// A compatible pane seen earlier wins, so the nearest preceding one is
						// preferred over any later pane.
						found = priorPane != null;
						if (!found) {
							priorPane = aPane;
						}
					}
					else {
						version = GetPaneVersion(aPane);
						TVersion testVersion = (version instanceof TVersion ? (TVersion)(version) : null);
						if (testVersion != null) {
							if (testVersion != paneVersion && testVersion.fTheCorpus == refCorpus && testVersion.fLanguage == refLanguage && testVersion.fIsUnicodeText == refIsUnicode && CheckCanHiliteDifferences$HasBookOverlap(paneVersion, testVersion) && testVersion.fTheDisplay != null)
							{
								// priorPane equals inPane only when no compatible pane came before
								// inPane, so the first compatible pane after it becomes the
								// partner.
								found = priorPane == inPane;
								if (!found) {
									if (priorPane != null) {
										stop = priorVersion != testVersion;
									}
									priorPane = aPane;
									priorVersion = testVersion;
								}
							}
						}
					}
				}
			}
			
			if (found) {
				canHiliteDifferences.Value = true;
				if (priorPane == inPane) {
					fromPane.Value = aPane;
				}
				else {
					fromPane.Value = priorPane;
				}
			}	
		}
	}
}

/**
 * True when the two versions share at least one standard book. Each version's book indexes are
 * first mapped through fTxtToStdBk, so books are compared by standard number rather than by
 * position.
 */
static boolean CheckCanHiliteDifferences$HasBookOverlap(TVersion fromVersion, TVersion toVersion)
{
	boolean hasOverlap;
	TIntArray fromBks;
	TIntArray toBks;

	{
		short fNBooks;
		short iBook;

		fromBks = new TIntArray(fromVersion.fVsMatch.fNBooks);
		toBks = new TIntArray(toVersion.fVsMatch.fNBooks);
		{
			for (iBook=1, fNBooks=fromVersion.fVsMatch.fNBooks; iBook <= fNBooks; iBook++) {
				fromBks.SetIntAtIndex((short) fromVersion.fVsMatch.fTxtToStdBk.IntAtIndex(iBook), iBook);
			}
		}
		{
			for (iBook=1, fNBooks=toVersion.fVsMatch.fNBooks; iBook <= fNBooks; iBook++) {
				toBks.SetIntAtIndex((short) toVersion.fVsMatch.fTxtToStdBk.IntAtIndex(iBook), iBook);
			}
		}
		short iFromBk; //{ = index
		short iToBk; //{ = index

		hasOverlap = false;
		iFromBk = 0;
		short fromBk;
		// Compares every pair of books and stops at the first shared standard book.
		while (!hasOverlap &&
		iFromBk < fromBks.NumInts()) {
			iFromBk = (short) (iFromBk + 1);
			fromBk = fromBks.IntAtIndex(iFromBk);
			iToBk = 0;
			while (!hasOverlap && iToBk < toBks.NumInts()) {
				iToBk = (short) (iToBk + 1);
				hasOverlap = fromBk == toBks.IntAtIndex(iToBk);
			}
		}
	
		// Both temporary arrays are freed on every path before returning.
		fromBks.Free();
		toBks.Free();
	}
	return hasOverlap;
}

// Change a lower case character to an upper case one
// (Mac Roman accented letters included)

public static void MakeCapital(@ValueTypeParameter VarParameter<UnsignedByte> cCap){

int c;

// The mask keeps the byte in the range 0 to 255, so table entries above 0x7F compare correctly.
c = cCap.Value.byteValue() & 0xff;
// ASCII lower case sits 32 above upper case. Bytes not listed come back unchanged.
if ( (c >= 'a') && (c <= 'z') )
  cCap.Value = UnsignedByte.valueOf((byte)(c-32));
else
  switch (c) {
    case 0x87: cCap.Value = UnsignedByte.valueOf((byte)231); break;
    case 0x88: cCap.Value = UnsignedByte.valueOf((byte)203); break;
    case 0x89: cCap.Value = UnsignedByte.valueOf((byte)229); break;
    case 0x8a: cCap.Value = UnsignedByte.valueOf((byte)128); break;
    case 0x8b: cCap.Value = UnsignedByte.valueOf((byte)204); break;
    case 0x8c: cCap.Value = UnsignedByte.valueOf((byte)129); break;
    case 0x8d: cCap.Value = UnsignedByte.valueOf((byte)130); break;
    case 0x8e: cCap.Value = UnsignedByte.valueOf((byte)131); break;
    case 0x8f: cCap.Value = UnsignedByte.valueOf((byte)233); break;
    case 0x90: cCap.Value = UnsignedByte.valueOf((byte)230); break;
    case 0x91: cCap.Value = UnsignedByte.valueOf((byte)232); break;
    case 0x92: cCap.Value = UnsignedByte.valueOf((byte)234); break;
    case 0x93: cCap.Value = UnsignedByte.valueOf((byte)237); break;
    case 0x94: cCap.Value = UnsignedByte.valueOf((byte)235); break;
    case 0x95: cCap.Value = UnsignedByte.valueOf((byte)236); break;
    case 0x96: cCap.Value = UnsignedByte.valueOf((byte)132); break;
    case 0x97: cCap.Value = UnsignedByte.valueOf((byte)238); break;
    case 0x98: cCap.Value = UnsignedByte.valueOf((byte)241); break;
    case 0x99: cCap.Value = UnsignedByte.valueOf((byte)239); break;
    case 0x9a: cCap.Value = UnsignedByte.valueOf((byte)133); break;
    case 0x9b: cCap.Value = UnsignedByte.valueOf((byte)205); break;
    case 0x9c: cCap.Value = UnsignedByte.valueOf((byte)242); break;
    case 0x9d: cCap.Value = UnsignedByte.valueOf((byte)244); break;
    case 0x9e: cCap.Value = UnsignedByte.valueOf((byte)243); break;
    case 0x9f: cCap.Value = UnsignedByte.valueOf((byte)134); break;
    case 0xbe: cCap.Value = UnsignedByte.valueOf((byte)174); break;
    case 0xbf: cCap.Value = UnsignedByte.valueOf((byte)175); break;
    case 0xcf: cCap.Value = UnsignedByte.valueOf((byte)206); break;
    case 0xd8: cCap.Value = UnsignedByte.valueOf((byte)217); break;
    default: break;
  }
}

// Copy wdLen characters of theChars, starting at atIndex,
// to the end of the text record.


public static void AppendText(TCharArray theChars, int atIndex, short wdLen, @ValueTypeParameter VarParameter<VsTextRec> textInfo, @ValueTypeParameter VarParameter<Boolean> hasError){

sybeVik.__Global.MoveCharArray(theChars, atIndex, textInfo.Value.getnChars(), wdLen,
textInfo.Value.textH);

}

public static void AppendText(String theString, short wdLen, @ValueTypeParameter VarParameter<VsTextRec> textInfo, @ValueTypeParameter VarParameter<Boolean> hasError){

// A null string gives an empty array, so nothing is copied.
TCharArray theChars = new TCharArray(theString != null ? theString.length() : 0);

theChars.StringToCharArray(theString);
// Copies let the callee's results flow back into the caller's parameters.
VarParameter<VsTextRec> VarParameterTemp0 = new VarParameter<VsTextRec>(textInfo.Value);
VarParameter<Boolean> VarParameterTemp1 = new VarParameter<Boolean>(hasError.Value);
AppendText(theChars, 0, (short)wdLen, VarParameterTemp0, VarParameterTemp1);
textInfo.Value = VarParameterTemp0.Value;
hasError.Value = VarParameterTemp1.Value;
theChars.Free();

}

// Add a single character to the text record, if we can
// A null copy if error has previously occured


public static void AppendCharToText(byte theChar, @ValueTypeParameter VarParameter<VsTextRec> textInfo, @ValueTypeParameter VarParameter<Boolean> hasError){
if ( !hasError.Value ){
textInfo.Value.textH.AppendChar((byte)theChar,true);
}
}

// Append a list of words, drawn from the given version, to a text record;
// word positions are saved to saveWdPos when it is given; after an error
// the rest of the words are left out.

public static void AddVerseText(TLongIntArray vsListA, int nWds, TVersion fromVersion, TSaveWdPos saveWdPos, boolean isContext, @ValueTypeParameter VarParameter<VsTextRec> singleVs, VarParameter<VerseDisplayRec> defaultDisplay, @ValueTypeParameter VarParameter<Boolean> hasError){

int cr;
int i;
int wdPos;
int wdLen;
short initWdPos;
int wdNum;
TProtoWordList aWdList;
boolean isCap, isPunct, wasPunct;
boolean isParagraph, isContinuous, isContinuousSpace;

initWdPos = 0;
// Paragraph markers are only turned into breaks for versions with a sentence table.
isParagraph = fromVersion.fSntcTable != null;
/* Don't make it continuous if context */
isContinuous = !isContext && (defaultDisplay.Value.fVerseDisplay <= 2);
isContinuousSpace = defaultDisplay.Value.fVerseDisplay == 2;

if ( saveWdPos != null ){
initWdPos = (short)singleVs.Value.getnChars();
saveWdPos.InitWdPosList();
}

i = 0;
wasPunct = true;
while ( (i < nWds) && !hasError.Value ){
  ++i;
  // The list is read 1-based, with i running from 1 to nWds.
  wdNum = (short)vsListA.LongIntAtIndex(i);
  // Word numbers above 32500 encode punctuation marks: 32503 is mark 3 of fMarkList. Such marks
  // never get capitalised.
  isPunct = wdNum > 32500;
  if ( isPunct ){
    isCap = false;
    wdNum = (short)(wdNum-32500);
    aWdList = fromVersion.fMarkList;
  }else {
    // A negative number means the same word with its first letter capitalised.
    isCap = wdNum < 0;
    if ( isCap )
      wdNum = -wdNum;
    if ( wdNum > fromVersion.fWordList.getfNWords() ){
      aWdList = fromVersion.fExactWdList;
      // Numbers past the main list's word count index the exact word list, counted down from
      // 32500: 32400 gives exact word 100.
      wdNum = (short)(32500-wdNum);
    }else
      aWdList = fromVersion.fWordList;
  }
  // Word number 0 is read as word 1.
  if ( wdNum == 0 )
    wdNum = 1;

  wdPos = aWdList.fWdPtrs.LongIntAtIndex(wdNum);
  // Positions are 1-based, so the last word runs to the end of the character buffer. For example,
  // wdPos 95 and fNChars 100 give a length of 6.
  if ( wdNum == aWdList.getfNWords() )
    wdLen = aWdList.getfNChars()-wdPos+1;
  else
    wdLen = aWdList.fWdPtrs.LongIntAtIndex(wdNum+1)-wdPos;
  // A space goes only between two non-punctuation items. Starting wasPunct as true keeps a leading
  // space off the first word.
  if ( !(isPunct || wasPunct) ){
    VarParameter<VsTextRec> VarParameterTemp0 = new VarParameter<VsTextRec>(singleVs.Value);
    VarParameter<Boolean> VarParameterTemp1 = new VarParameter<Boolean>(hasError.Value);
    AppendCharToText((byte)' ', VarParameterTemp0, VarParameterTemp1);
    singleVs.Value = VarParameterTemp0.Value;
    hasError.Value = VarParameterTemp1.Value;
  }
  if ( !hasError.Value ){
    VarParameter<VsTextRec> VarParameterTemp0 = new VarParameter<VsTextRec>(singleVs.Value);
    VarParameter<Boolean> VarParameterTemp1 = new VarParameter<Boolean>(hasError.Value);
    AppendText(aWdList.fWords,wdPos,(short)wdLen,VarParameterTemp0, VarParameterTemp1);
    singleVs.Value = VarParameterTemp0.Value;
    hasError.Value = VarParameterTemp1.Value;
    /* Be sure not to capitalise word if error */
    if ( isCap && !hasError.Value )
{{
      // cr is the 0-based index of the first character of the word just appended.
      cr = singleVs.Value.getnChars()-wdLen;
      VarParameter<UnsignedByte> VarParameterTemp2 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(singleVs.Value.textH.CharAtIndex(cr)));
      MakeCapital(VarParameterTemp2);
singleVs.Value.textH.SetCharAtIndex((byte)(((UnsignedByte)VarParameterTemp2.Value).byteValue() & 0xff),cr);}
    }
    if ( isPunct && isParagraph ){
      cr = singleVs.Value.getnChars()-wdLen;
      // A mark starting with '@' is a paragraph marker. The '@' is overwritten in place, so the
      // text length only changes through the appended characters.
      if ( singleVs.Value.textH.CharAtIndex(cr) == '@' ){
        /* Only break the line in continuous text after the first word; otherwise just mark the paragraph */
        if ( (i <= 1) || !isContinuous )
          singleVs.Value.textH.SetCharAtIndex((byte)166,cr);
        else {
          singleVs.Value.textH.SetCharAtIndex((byte)13,cr);
          if ( isContinuousSpace ){
            // This writes into the mark's second character, so the mark must be at least two
            // characters long.
            singleVs.Value.textH.SetCharAtIndex((byte)13,cr+1);
            VarParameter<VsTextRec> VarParameterTemp3 = new VarParameter<VsTextRec>(singleVs.Value);
            VarParameter<Boolean> VarParameterTemp4 = new VarParameter<Boolean>(hasError.Value);
            AppendCharToText((byte)166, VarParameterTemp3, VarParameterTemp4);
            singleVs.Value = VarParameterTemp3.Value;
            hasError.Value = VarParameterTemp4.Value;
            if ( !hasError.Value ){
              VarParameter<VsTextRec> VarParameterTemp5 = new VarParameter<VsTextRec>(singleVs.Value);
              VarParameter<Boolean> VarParameterTemp6 = new VarParameter<Boolean>(hasError.Value);
              AppendCharToText((byte)' ', VarParameterTemp5, VarParameterTemp6);
              singleVs.Value = VarParameterTemp5.Value;
              hasError.Value = VarParameterTemp6.Value;
            }
          }else {
            singleVs.Value.textH.SetCharAtIndex((byte)166,cr+1);
            VarParameter<VsTextRec> VarParameterTemp3 = new VarParameter<VsTextRec>(singleVs.Value);
            VarParameter<Boolean> VarParameterTemp4 = new VarParameter<Boolean>(hasError.Value);
            AppendCharToText((byte)' ', VarParameterTemp3, VarParameterTemp4);
            singleVs.Value = VarParameterTemp3.Value;
            hasError.Value = VarParameterTemp4.Value;
          }
        }
      }
    }
    wasPunct = isPunct;

    if ( saveWdPos != null ){
      if ( isPunct )
        isPunct = singleVs.Value.textH.CharAtIndex(singleVs.Value.getnChars()-1) == ' ';
      // Positions are offsets from the text length at entry (initWdPos). They point one past the
      // added text, except after a mark that ended with an appended space.
      saveWdPos.AddNewWdPos(singleVs.Value.getnChars()-initWdPos+(isPunct?0:1));
    }
  }
}
}


// Separator placed between verses for the verse display setting
public static void GetVerseSeparators(VarParameter<VerseDisplayRec> defaultDisplay, VarParameter<String> sSeparator){

// These cases match the continuous modes in AddVerseText. Mode 4 leaves a blank line between
// verses, and any other mode gives a single return.
switch (defaultDisplay.Value.fVerseDisplay) {
    case 1:
    case 2:
      sSeparator.Value = " ";
      break;
    case 4:
      sSeparator.Value = zenroVio.__Global.CONCAT(new String[]{"\r", "\r"});
      break;
    default:
      sSeparator.Value = zenroVio.__Global.CONCAT("\r", new byte[0]);
      break;
  }

}


// Return the page number of the paragraph at atIndex, taken from the
// tool's "Page" word group.

public static String GetToolPageNumber(THelpsVersion inTool, int atIndex, @ValueTypeParameter VarParameter<Short> theWdGroup, @ValueTypeParameter VarParameter<Integer> pageWdIndex){

String result;
String sPage;
short wdGroupNum;
TProtoWordList theWdList;
THelpsIndexList wdGroupIndex;
HelpWdListInfo anInfo;
boolean pageWdGroupFound;

pageWdIndex.Value = 0;
sPage = "";
wdGroupNum = 0;
pageWdGroupFound = false;
// Groups are numbered from 1 while fWdGroups is 0-based, hence wdGroupNum-1. A page group must be
// language 1, must not be scripture, and its name (up to 31 characters) must start with "Page".
while ( (wdGroupNum < inTool.fNumWdGroups) && !pageWdGroupFound ){
  ++wdGroupNum;
  anInfo = inTool.fWdGroups.get(wdGroupNum-1);
  pageWdGroupFound = (anInfo.wdGroupLanguage == 1)
     && !anInfo.wdGroupIsScripture;
  if ( pageWdGroupFound )
    pageWdGroupFound = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(zenroVio.__Global.StrXXTypeToString(anInfo.wdGroupName,31),1,"Page".length()),"Page");
}
if ( pageWdGroupFound ){
  anInfo = inTool.fWdGroups.get(wdGroupNum-1);
  theWdList = anInfo.wdGroupList;
  wdGroupIndex = anInfo.wdGroupIndex;
  VarParameter<String> VarParameterTemp0 = new VarParameter<String>(sPage);
  VarParameter<Integer> VarParameterTemp1 = new VarParameter<Integer>(pageWdIndex.Value);
  wdGroupIndex.ParagraphToPage(theWdList, atIndex, VarParameterTemp0, VarParameterTemp1);
sPage = VarParameterTemp0.Value;
pageWdIndex.Value = VarParameterTemp1.Value;
}
// When no group matches, this holds the last group number tested (0 if there are none). The result
// is then "" and pageWdIndex is 0.
theWdGroup.Value = wdGroupNum;
result = sPage;
return result;

}


// Test to see if the tool has a "Page" word group


public static boolean ToolHasPageNumbers(THelpsVersion inTool){

boolean result;
short wdGroupNum;
boolean pageWdGroupFound;

wdGroupNum = 0;
pageWdGroupFound = false;
// This uses the same test as GetToolPageNumber, so the two must change together.
while ( (wdGroupNum < inTool.fNumWdGroups) && !pageWdGroupFound ){
  ++wdGroupNum;
  pageWdGroupFound = (inTool.fWdGroups.get(wdGroupNum-1).wdGroupLanguage
     == 1) && !inTool.fWdGroups.get(wdGroupNum-1).wdGroupIsScripture;
  if ( pageWdGroupFound )
    pageWdGroupFound = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(zenroVio.__Global.StrXXTypeToString(inTool.fWdGroups.get(wdGroupNum-1).wdGroupName,31),1,"Page".length()),"Page");
}
result = pageWdGroupFound;
return result;

}

	  public static boolean IsWordSeparator(byte theChar, short language)
	  {
	    boolean isSeparator = false;
	    // compare as an unsigned character code so that the high-range characters can match
	    int ch = theChar & 0xFF;
	
	    isSeparator = ((ch == ' ') || (ch == 0x002D/*-*/) || (ch == 0x0009/*tab*/) ||
		          (ch == 0x000D/*CR*/) ||
		          (ch == 0x00D2) || (ch == 0x00D3) ||
		          (ch == 0x00D4) ||
		          (ch == '\'') || ((ch == 0x0022)/*double quote*/) || (ch == 0x003F/*?*/) ||
		          (ch == '!') || (ch == 0x002E/*.*/) || (ch == ',') );
	
	    // The codes 0xD0 and 0xD1 are separators for every language except 2 and 3.
	    if ((!isSeparator) &&
	               (language != 2) && (language != 3)) {
	               isSeparator = (ch == 0x00D0) || (ch == 0x00D1);
	    }
	    return isSeparator;
	  }
	  
	static void GetPageNumberString$GetTagFromChars (TIntArray wdInfo, TCharArray theChars, int theWdPos, int nChars,
	                             /* returns */
	                             @ValueTypeParameter VarParameter<Integer> initCharPos1, VarParameter<String> sPage)
	{
	  boolean found;
	  int lastChar;
	  int iChar;
	  int initChar;
	  byte theChar;
	  int numChars;
	
	  found = false;
	  // Both searches start on the first character of word theWdPos, so that character may itself
	  // be a bracket.
	  initChar = (int)wdInfo.IntAtIndex(theWdPos);
	
	  // search forward for the closing bracket of the tag
	  for (iChar = initChar; (iChar < nChars && !found); iChar ++)
	  {
	    theChar = theChars.CharAtIndex(iChar);
	    found = (theChar == ']')|| (theChar == '}');
	  }
	
	  // The loop increment still runs after the match, so lastChar is one past the closing
	  // bracket, or nChars when none is found.
	  lastChar = iChar;
	  found = false;
	
	  // search backward for the opening bracket of the tag
	  for (iChar = initChar; (iChar >= 0 && !found); iChar--)
	  {
	    theChar = theChars.CharAtIndex(iChar);
	    found = (theChar == '[') || (theChar == '{');
	  }
	
	  // Likewise iChar ends one before the opening bracket, so adding 1 lands on the bracket
	  // itself, or on 0 when there is none. Only this backward search decides found.
	  initCharPos1.Value = iChar + 1;
	  // The span includes both brackets: "[12]" starting at 5 gives lastChar 9 and numChars 4.
	  numChars = lastChar - initCharPos1.Value;
	  if (numChars >= jalreTor.__Global.SizeOfStr(255))
	    numChars = jalreTor.__Global.SizeOfStr(255) - 1;
	
	  if (found)
	  {
	    sPage.Value = theChars.CharArrayToString(initCharPos1.Value, numChars);
	    // Drop the first and last characters, the two brackets, so "[12]" becomes "12".
	    sPage.Value = zenroVio.__Global.COPY(sPage.Value, 2, sPage.Value.length() - 2);
	  } else {
	    sPage.Value = "";
	  }
	}   // end GetPageNumberString$GetTagFromChars
	
	/**
	 * Each step runs only while no error is set; on error sPage and initCharPos1 keep their
	 * incoming values.
	 */
	static void GetPageNumberString$GetTagFromArrays (THelpsVersion inTool, int theParagraph, int theWdPos,
	                              // returns
	                              @ValueTypeParameter VarParameter<Integer> initCharPos1, VarParameter<String> sPage)
	{
	  TCharArray theChars = new TCharArray(0);
	  TIntArray wdInfo = null;
	  int nChars = 0;
	  int nWords = 0;
	
	  boolean hasError = false;
	
	  if (!hasError)
	  {
	    TDisplayList fTheDisplay = inTool.fTheDisplay;
	    int passageNum = theParagraph - 32767;
	    VarParameter nCharsParam1 = new VarParameter(nChars);
	    VarParameter errParam1 = new VarParameter(hasError);
	    fTheDisplay.GetSingleVerse (passageNum, theChars, nCharsParam1, errParam1);
	    nChars = (int)nCharsParam1.Value; hasError = (boolean)errParam1.Value;
	  }
	
	  if (!hasError)
	  {
	    TDisplayList fTheDisplay = inTool.fTheDisplay;
	    VarParameter wdInfoParam2 = new VarParameter(wdInfo);
	    VarParameter nWordsParam2 = new VarParameter(nWords);
	    VarParameter errParam2 = new VarParameter(hasError);
	    fTheDisplay.GetWdInfo (wdInfoParam2, theParagraph - 1, nWordsParam2, errParam2);
	    wdInfo = (TIntArray)wdInfoParam2.Value; nWords = (int)nWordsParam2.Value; hasError = (boolean)errParam2.Value;
	  }
	
	  if (!hasError)
	  {
	    if (theWdPos > nWords) {  // word position past the last word
	      // A word past the end falls back to page "1" and leaves initCharPos1 unchanged.
	      sPage.Value = "1";
	    } else {
	      VarParameter initCharPosParam3 = new VarParameter(initCharPos1.Value);
	      VarParameter sPageParam3 = new VarParameter(sPage.Value);
	      GetPageNumberString$GetTagFromChars (wdInfo, theChars, theWdPos, nChars, initCharPosParam3, sPageParam3);
	      initCharPos1.Value = (int)initCharPosParam3.Value; sPage.Value = (String)sPageParam3.Value;
	    }
	  }
	
	  // Both buffers are cleared whether or not a step failed.
	  theChars.Clear();
	  if (wdInfo != null)
	  {
	    wdInfo.Clear();
	  }
	}    // end GetPageNumberString$GetTagFromArrays

	  /**
	   * Finds the page tag for theParagraph within page entry pageWdIndex of word group
	   * theWdGroup, which counts from 1. Outputs are written only when the index yields references
	   * and one covers theParagraph.
	   */
	  public static void GetPageNumberString (THelpsVersion inTool, short theWdGroup, int theParagraph, int pageWdIndex,
	                                      // returns
	                                     @ValueTypeParameter VarParameter<Integer> initCharPos, VarParameter<String> sPage)
	{
	  TWordList theWdList;
	  int newPageWdIndex = 0;
	  int iPara = 0, theRef, articleNum, para1, para2 = 0, testPageNum = 0, numParagraphs, numRef;
	  int refPageNum = 0;
	  int theWdPos = 0, wdPos1, theModula;
	  String sRefPage = null;
	  String sTestPage = null;
	  boolean found, doFind, done;
	  THelpsIndexList theWdGroupIndex;
	  THelpsRefList aList;
	  int iRef1, refPageNum1;

	  TProtoWordList wdGroupList = inTool.fWdGroups.get(theWdGroup - 1).wdGroupList;
	  if (!(wdGroupList instanceof TWordList))
	     theWdList = null;
	  else
	     theWdList = (TWordList)wdGroupList;

	  theWdGroupIndex = inTool.fWdGroups.get(theWdGroup - 1).wdGroupIndex;
	  aList = new THelpsRefList();
	  aList.ITHelpsRefList(inTool);
	  if (theWdGroupIndex.GetSingleIndexListOK (pageWdIndex, aList))
	  {
	    VarParameter sRefPageParam4 = new VarParameter(sRefPage);
	    theWdList.GetBasicWord(pageWdIndex, sRefPageParam4);
	    sRefPage = (String)sRefPageParam4.Value;
	    VarParameter refPageNumParam4 = new VarParameter(refPageNum);
	    GetPageNumberString$PageStringToNum (sRefPage, refPageNumParam4);
	    refPageNum1 = (int)refPageNumParam4.Value;

	    theModula = inTool.fModuloFactor; /* for dividing & modding Ref*/

	    numParagraphs = inTool.fTheDisplay.fNVerses;
	    numRef = aList.GetNumRefs();
	    iRef1 = 0; found = false;
	    while (!((iRef1 >= numRef) || found))
	    {
	      iRef1 ++;
	      theRef = aList.fTheRefs.LongIntAtIndex (iRef1);
	      // A reference packs an article and a word offset: with fModuloFactor 1000, 12034 is
	      // article 12, word 34 of that article.
	      articleNum = theRef / theModula;
	      para1 = inTool.fParagraphPtrs.LongIntAtIndex (articleNum);
	      doFind = true;
	      // When the next reference starts at or before theParagraph it is the better candidate,
	      // so this one is not scanned.
	      if (iRef1 < numRef)
	      {
	        articleNum = aList.fTheRefs.LongIntAtIndex (iRef1 + 1) / theModula;
	        doFind = inTool.fParagraphPtrs.LongIntAtIndex (articleNum) > theParagraph;
	      }
	      if (doFind)
	      {
	        // now find paragraph for end of reference
	        para2 = para1;
	        // Extend the range paragraph by paragraph until one lands on a page after the
	        // reference page; the decrement below then backs that paragraph out.
	        while ((doFind && (para2 < numParagraphs)))
	        {
	          para2 ++;
	          VarParameter sTestPageParam5 = new VarParameter(sTestPage);
	          VarParameter newPageWdIndexParam5 = new VarParameter(newPageWdIndex);
	          theWdGroupIndex.ParagraphToPage (theWdList, para2, sTestPageParam5, newPageWdIndexParam5);
	          sTestPage = (String)sTestPageParam5.Value; newPageWdIndex = (int)newPageWdIndexParam5.Value;
	          VarParameter testPageNumParam5 = new VarParameter(testPageNum);
	          GetPageNumberString$PageStringToNum (sTestPage, testPageNumParam5);
	          testPageNum = (int)testPageNumParam5.Value;
	          doFind = testPageNum <= refPageNum1; // if reached page, done
	        }
	        if (para2 > para1)
	          para2 --; // back up to refer to last paragraph in range
	        found = (theParagraph >= para1) && (theParagraph <= para2);
	      }
	      // Stop anyway at the last reference, or once references begin after theParagraph, since
	      // later ones only start further on.
	      if (!found)
	        found = (iRef1 >= numRef) || (theParagraph < para1);
	      if (found)
	      {
	        // Now find word ...
	        theWdPos = theRef % theModula;
	        // wdPos1 is the cumulative word count before para1; paragraph 1 has none before it.
	        if (para1 == 1)
	           wdPos1 = 0;
	        else
	           wdPos1 = inTool.fTheDisplay.fWdIndexPtrs.LongIntAtIndex(para1 - 1);
	        iPara = para1;
	        done = false;
	        // Advance to the paragraph holding the word, but never past para2.
	        while (!((iPara >= para2) || done))
	        {
	          done = inTool.fTheDisplay.fWdIndexPtrs.LongIntAtIndex(iPara) > theWdPos + wdPos1;
	          if (!done)
	            iPara ++;
	        }
	        // Make the offset relative to iPara: with wdPos1 100, fWdIndexPtrs 130 at para1 and
	        // offset 45, iPara becomes para1 + 1 and theWdPos becomes 45 - (130 - 100) = 15.
	        theWdPos = theWdPos - /*minus*/ (inTool.fTheDisplay.fWdIndexPtrs.LongIntAtIndex(iPara - 1) - wdPos1);
	        // may be past the last word; checked in GetPageNumberString$GetTagFromArrays
	      }
	    }
	    if (found)
	    {
	      VarParameter initCharPosParam1 = new VarParameter(initCharPos.Value);
	      VarParameter sPageParam1 = new VarParameter(sPage.Value);
	      GetPageNumberString$GetTagFromArrays (inTool, iPara, theWdPos, initCharPosParam1, sPageParam1);
	      initCharPos.Value = (int)initCharPosParam1.Value; sPage.Value = (String)sPageParam1.Value;
	    }
	  }
	  // aList is freed on every path, including a failed index lookup.
	  aList.Free();
	}   // end GetPageNumberString

	static void GetPageNumberString$PageStringToNum (String sPage,
	                             @ValueTypeParameter VarParameter<Integer> pageNum)
	{
	  short aPos;
	  int i, i1;
	  short loopBound;
	  byte theChar, lastChar;
	  char firstChar;
	  boolean roman;
	
	  pageNum.Value = 0;
	  firstChar = lanroRo.__Global.StrChar(sPage, 1);
	  roman = ((firstChar == 'I') || (firstChar == 'V') || (firstChar == 'X') || (firstChar == 'L') || (firstChar == 'C') ||
	           (firstChar == 'i') || (firstChar == 'v') || (firstChar == 'x') || (firstChar == 'l') || (firstChar == 'c'));
	
	  if (roman)
	  {
	    VarParameter sPageParam29 = new VarParameter(sPage);
	    lanroRo.__Global.OTUpperString (sPageParam29, false);
	    sPage = (String)sPageParam29.Value;
	
	    lastChar = ' ';
	    loopBound = (short)sPage.length ();
	    i = 1;
	    if (i <= loopBound) {
	      i1 = loopBound + 1;
	      do {
	        theChar = (byte)lanroRo.__Global.StrChar(sPage, i);
	        // Subtractive pairs undo twice the smaller letter: IV = 1 + 5 - 2 = 4, XL = 10 + 50 -
	        // 20 = 40, and "xiv" gives 14. Letters other than I, V, X, L, C add nothing.
	        switch  (theChar) {                      // roman numeral conversion
	          case 'I':
	            pageNum.Value = pageNum.Value + 1;
	            break;
	          case 'V':
	            pageNum.Value = pageNum.Value + 5;
	            if (lastChar == 'I')  /* decrease value */
	              pageNum.Value = pageNum.Value - 2; /* ... by 2 ie IV -> 4 */
	            break;
	          case 'X':
	            pageNum.Value = pageNum.Value + 10;
	            if (lastChar == 'I')  /* decrease value */
	              pageNum.Value = pageNum.Value - 2; /* by 2 */
	            break;
	          case 'L':
	            pageNum.Value = pageNum.Value + 50;
	            if (lastChar == 'X')
	              pageNum.Value = pageNum.Value - 20;
	            break;
	          case 'C':
	            pageNum.Value = pageNum.Value + 100;
	            if (lastChar == 'X')
	              pageNum.Value = pageNum.Value - 20;
	            break;
	          default:
	            break;
	        }
	        lastChar = theChar;
	      } while (++i != i1);
	    }
	  } else {
	    // A range such as "12-15" keeps only "12".
	    aPos = (short)zenroVio.__Global.POS ('-', sPage);
	    if (aPos > 0)             // drop everything from the dash on
	    {
	      VarParameter sPageParam29 = new VarParameter(sPage);
	      zenroVio.__Global.DELETE (sPageParam29, aPos, sPage.length() - (aPos - 1));
	      sPage = (String)sPageParam29.Value;
	    }
	    aPos = (short)zenroVio.__Global.POS ('\u00d0', sPage);
	    if (aPos > 0)             // likewise from '\u00d0' on
	    {
	      VarParameter sPageParam29 = new VarParameter(sPage);
	      zenroVio.__Global.DELETE (sPageParam29, aPos, sPage.length() - (aPos - 1));
	      sPage = (String)sPageParam29.Value;
	    }
	    VarParameter pageNumParam29 = new VarParameter(pageNum.Value);
	    lanroRo.__Global.OTStringToNum (sPage, pageNumParam29);
	    pageNum.Value = (int)pageNumParam29.Value;
	  }
	}  // end GetPageNumberString$PageStringToNum

	/**
	 * Strips punctuation from both ends of sInflect; hasEndChars reports only trailing removal. An
	 * empty string stays as is with hasEndChars false.
	 */
	public static void RemoveInflectedPunctuation(short language, VarParameter<String> sInflect,
	                                              @ValueTypeParameter VarParameter<Boolean> hasEndChars)
	{
	  // i is the current length, tracked by hand; the trailing pass must run first because leading
	  // deletions would make it stale.
	  int i = (short)sInflect.Value.length();
	  char ch;
	
	  hasEndChars.Value = false;
	  if (language == 1)
	  {
	    // strip trailing punctuation
	    while (i > 0)
	    {
	      ch = sInflect.Value.charAt(i - 1);
	      if (!((ch == ' ') || (ch == ',') || (ch == '.') || (ch == ':') || (ch == ';') ||
	            (ch == '\u00c8') || (ch == '\u00d3')))
	        break;
	      // DELETE positions are 1-based, so position i is the character just tested.
	      zenroVio.__Global.DELETE (sInflect, i, 1);
	      i--;
	      hasEndChars.Value = true;
	    }
	    // strip leading punctuation
	    while (sInflect.Value.length() > 0)
	    {
	      ch = sInflect.Value.charAt(0);
	      if (!((ch == ' ') || (ch == ',') || (ch == '.') || (ch == ':') || (ch == ';') ||
	            (ch == '\u00c7') || (ch == '\u00d2')))
	        break;
	      zenroVio.__Global.DELETE (sInflect, 1, 1);
	    }
	  } else {
	    // strip trailing punctuation
	    while (i > 0)
	    {
	      ch = sInflect.Value.charAt(i - 1);
	      if (!((ch == ' ') || (ch == ',') || (ch == '.') || (ch == ':') || (ch == ';') ||
	            (ch == '\u00d3')))
	        break;
	      zenroVio.__Global.DELETE (sInflect, i, 1);
	      i--;
	      hasEndChars.Value = true;
	    }
	    // strip leading punctuation
	    while (sInflect.Value.length() > 0)
	    {
	      ch = sInflect.Value.charAt(0);
	      if (!((ch == ' ') || (ch == ',') || (ch == '.') || (ch == ':') || (ch == ';') ||
	            (ch == '\u00d2')))
	        break;
	      zenroVio.__Global.DELETE (sInflect, 1, 1);
	    }
	  }
	}  // end RemoveInflectedPunctuation

	public static void PointToBlinkInText(Point thePoint, TUserTextGrp aText, VarParameter<TMultiText> aTextSeg,
	                                      @ValueTypeParameter VarParameter<Integer> selectPos)
	{
	  boolean atEnd = false;
	  boolean found = true;
	  TMultiText lastTextSeg;
	  OTRect destRect;
	  int i;
	
	  aTextSeg.Value = (TMultiText)aText.fTheTexts.get(0);
	  if (aText.getfNumText() > 1)
	  {
	    // take the last segment whose top is not below the point
	    lastTextSeg = aTextSeg.Value;
	    i = 1;
	    found = false;
	    // Stop at the first segment whose top is below the point and keep the one before it, which
	    // is the first segment when the point lies above all others.
	    while (!((i >= aText.getfNumText()) || found))
	    {
	      i ++;
	      aTextSeg.Value = (TMultiText)aText.fTheTexts.get(i - 1);
	      destRect = aTextSeg.Value.fTheHText[0].fDestRect;
	      found = thePoint.v < lanroRo.__Global.GetOTRectT(destRect);
	      if (!found)
	        lastTextSeg = aTextSeg.Value;
	    }
	    aTextSeg.Value = lastTextSeg;
	    // found is reset so the blink position is always computed.
	    found = true;
	  }
	  if (found)
	  {
	    TText localText = aTextSeg.Value.fTheHText[0];
	    boolean hasCGContext = localText.fRender.HasCGContext();
	    // Create a bitmap context only when none exists, and release only one created here, so a
	    // context already present stays in place.
	    if (!hasCGContext)
	      localText.fRender.CreateBitmapContextInCurrentView(true);
	    OTPoint point = lanroRo.__Global.PointToOTPoint(thePoint);
	    VarParameter atEndParam = new VarParameter(atEnd);
	    selectPos.Value = localText.PointToBlink(point, false, atEndParam);
	    atEnd = (boolean)atEndParam.Value;
	    if (!hasCGContext)
	      localText.fRender.ReleaseBitmapContext();
	  }
	}  // end PointToBlinkInText
	
	public static boolean CharacterInTextFound(Point thePoint, boolean useExpandedParse, TProtoPane aPane,
	                                  TUserTextGrp aText, VarParameter<TMultiText> aTextSeg,
	                                  @ValueTypeParameter VarParameter<Integer> selectPos)
	{
		// Finds the text segment and blink position under thePoint, when the version's text allows it.
	    boolean nonParsedText;
	    short language;
	
	    nonParsedText =
	        aPane.fTheVersion.fHasTags || aPane.fTheVersion.fUseKeyNumber || useExpandedParse;
	    // The language is read only when none of the three flags already marks the text as
	    // non-parsed.
	    if (!nonParsedText)
	    {
	        language = aPane.fTheVersion.fLanguage;
	        nonParsedText =
	            (language == 2) || (language == 3) || (language == 6) || (language == 7) ||
	            (language == 8) || (language == 10) || (!aPane.fTheVersion.fIsUnicodeText);
	    }
	    if (nonParsedText)
	        PointToBlinkInText (thePoint, aText, aTextSeg, selectPos);

		// True means aTextSeg and selectPos were set; otherwise they are left untouched.
		return nonParsedText;
	}

  /**
   * Looks for a run of superscript or symbol-font styles in a paragraph and tests whether its
   * text, with spaces and tabs removed, equals theFilter. Returns false on any lookup error or
   * when the paragraph has no styles.
   */
  public static boolean ParagraphHasSuperscriptMarker(String theFilter,
                                                      THelpsVersion fromVersion,
                                                      int paragraphIndex,
                                                      boolean usePreviousStyle) {
    HelpStyle theStyle = null;
    HelpStyle theStyle2 = null;
    short aPos = 0;
    boolean hasMarker = false;
    boolean hasError = false;
    int nChars = 0;
    int nStyles = 0;
    String theStyleContents;
    THelpStyleArray theStyles = null;
    TCharArray textH = new TCharArray(0);
    if (!hasError) {
      VarParameter<Integer> charCount = new VarParameter<>(nChars);
      VarParameter<Boolean> errorFlag = new VarParameter<>(hasError);
      fromVersion.fTheDisplay.GetSingleVerse(paragraphIndex, textH, charCount, errorFlag);
      nChars = charCount.Value;
      hasError = errorFlag.Value;
    }
    if (!hasError) {
      hasError = (fromVersion.fTheDisplay.fNStyles == 0);
    }
    if (!hasError) {
      theStyles = new THelpStyleArray();
    }
    if (!hasError) {
      VarParameter<Integer> styleCount = new VarParameter<>(nStyles);
      VarParameter<Boolean> errorFlag = new VarParameter<>(hasError);
      fromVersion.fTheDisplay.GetStyleInfo(theStyles, paragraphIndex, styleCount, usePreviousStyle, errorFlag);
      nStyles = styleCount.Value;
      hasError = errorFlag.Value;
    }
    short checkStyle = 0;
    if (!hasError) {
      boolean found = false;
      int i = checkStyle;
      // Style indices are 1-based, so i is incremented before each lookup.
      while ((i < nStyles) && (!found)) {
        i = i + 1;
        VarParameter<HelpStyle> styleParam = new VarParameter<>(theStyle);
        theStyles.GetStyleAtIndex(i, styleParam);
        theStyle = styleParam.Value;
        //  Is subscript, superscript, or symbol font???
        found = ((theStyle.stHSuperScript > 0) || (theStyle.stHFontCode == 4));
        // Only checked when a following style exists; its start char is needed later as the end of
        // the marker text.
        if (found && (nStyles > i)) {
          VarParameter<HelpStyle> nextStyleParam = new VarParameter<>(theStyle2);
          theStyles.GetStyleAtIndex(i + 1, nextStyleParam);
          theStyle2 = nextStyleParam.Value;
          found = ((theStyle2.stHSuperScript <= 0) || (theStyle2.stHFontCode != 4));
        }
      }
      hasMarker = found;
      if (hasMarker) {
        // A marker in the last style has no following start char to bound it, so it is rejected.
        hasMarker = (nStyles > i);
      }
      if (hasMarker) {
        short startChar = (short) theStyle.stHStartChar;
        short endChar = (short) theStyles.StartCharAtIndex(i + 1);
        boolean found1 = false;
        // Walks backward while earlier styles are also superscript or symbol, moving the start to
        // the first style of the run. Stops at index 1 or at the first plain style.
        while ((i > 1) && (!found1)) {
          i = i - 1;
          VarParameter<HelpStyle> styleParam = new VarParameter<>(theStyle);
          theStyles.GetStyleAtIndex(i, styleParam);
          theStyle = styleParam.Value;
          //  Ignore if subscript, superscript, or symbol font
          found1 = (((theStyle.stHSuperScript > 0) || (theStyle.stHFontCode == 4)) == false);
          if (!found1) {
            startChar = (short) theStyle.stHStartChar;
          }
        }
        theStyleContents = textH.CharArrayToString(startChar, endChar - startChar);

        //  Strip all spaces and tabs
        do {
          // POS is 1-based and returns 0 when absent, so the loop ends once no space or tab
          // remains. For example " 12\t" becomes "12".
          aPos = (short) zenroVio.__Global.POS(' ', theStyleContents);
          if (aPos == 0) {
            aPos = (short) zenroVio.__Global.POS('\t', theStyleContents);
          }
          if (aPos > 0) {
            VarParameter<String> contentsParam = new VarParameter<>(theStyleContents);
            zenroVio.__Global.DELETE(contentsParam, aPos, 1);
            theStyleContents = contentsParam.Value;
          }
        }

        while (!(aPos == 0));
        hasMarker = Remobjects.Elements.System.__Global.op_Equality(theFilter, theStyleContents);
      }
    }
    // Runs whether or not an error occurred.
    textH.Clear();
    if (theStyles != null) {
      theStyles.Clear();
    }
    return hasMarker;
    //  ParagraphHasSuperscriptMarker
  }

  static void GetPaneRefLength(TProtoPane thePane, int index,
                               TRefList theRef,
                               short absVsNum,
                               short corrVsNum,
                               @ValueTypeParameter
                               VarParameter<Short> refLength,
                               @ValueTypeParameter
                               VarParameter<Boolean> hasError) {
    short ignore = 0;
    TLongIntArray textH;
    int nWds = 0;
    String sRef = null;
    __Global$4 locals = new __Global$4();
    locals.thePane = thePane;

    TProtoVersion theVersion = locals.thePane.fTheVersion;
    TVersion localVersion = (theVersion instanceof TVersion) ? (TVersion) theVersion : null;
    boolean hasDisplay = (localVersion.fTheDisplay != null);
    boolean hasParagraphs = (localVersion.fSntcTable != null);
    // A verse display setting of 2 or less counts as continuous text.
    boolean isContinuous = (locals.thePane.fPaneDefaultDisplay.verseDisplay.fVerseDisplay <= 2);
    TTextList aTextList = localVersion.fTextList;
    hasError.Value = false;
    // The text unit is only needed by the new-paragraph check, and only in continuous mode.
    if (isContinuous && (hasParagraphs || !hasDisplay)) {
      textH = new TLongIntArray();
      nWds = 0;
      VarParameter<Integer> wordCount = new VarParameter<>(nWds);
      VarParameter<Boolean> errorFlag = new VarParameter<>(hasError.Value);
      aTextList.GetTextUnit(corrVsNum, true, (short) 0, textH, wordCount, errorFlag);
      nWds = wordCount.Value;
      hasError.Value = errorFlag.Value;
    } else {
      textH = null;
    }
    boolean fullReference;
    // Outside continuous mode every verse gets the full reference. Inside it, the full reference
    // is used only after a verse sequence break or at a new paragraph.
    if (isContinuous) {
      fullReference = GetPaneRefLength$IsVerseSequenceBreak((short) absVsNum, index, theRef);
      if (!fullReference) {
        VarParameter<Boolean> fullRefParam = new VarParameter<>(fullReference);
        locals.GetPaneRefLength$CheckNewParagraph(corrVsNum, textH, nWds, hasParagraphs, fullRefParam);
        fullReference = fullRefParam.Value;
      }
    } else {
      fullReference = true;
    }
    boolean doInterlinear = false;
    VarParameter<VerseDisplayRec> displayParam = new VarParameter<>(locals.thePane.fPaneDefaultDisplay.verseDisplay);
    VarParameter<Short> ignoreParam = new VarParameter<>(ignore);
    VarParameter<String> refParam = new VarParameter<>(sRef);
    localVersion.GetVerseReference((short) corrVsNum, fullReference, doInterlinear, displayParam, ignoreParam, refParam);
    locals.thePane.fPaneDefaultDisplay.verseDisplay = displayParam.Value;
    ignore = ignoreParam.Value;
    sRef = refParam.Value;
    // The length is the length of the formatted reference string, narrowed to short.
    refLength.Value = (short) sRef.length();
    if (textH != null) {
      textH.Clear();
    }
    //  GetPaneRefLength
  }

  static boolean GetPaneRefLength$IsVerseSequenceBreak(short absVsNum,
                                                       int index, TRefList theRef) {
    short priorAbsVsNum;
    if (index <= 1) {
      // For the first entry the prior number is far below any normal verse number, so the first
      // entry counts as a break.
      priorAbsVsNum = -32767;
    } else {
      priorAbsVsNum = (short) theRef.GetVsNumber(index - 1);
    }
    if (absVsNum < priorAbsVsNum) {
      return true;
    }
    // A break is any step that is not exactly +1. For example, after 10, verse 11 continues, while
    // 9 or 12 is a break.
    return (absVsNum > (priorAbsVsNum + 1));
    //  IsVerseSequenceBreak
  }

  public static void GetReferenceLength(TProtoPane thePane, TRefList theRef,
                                        int lastIndex,
                                        int verseNum,
                                        int corrVsNum,
                                        @ValueTypeParameter
                                        VarParameter<Short> refLength,
                                        @ValueTypeParameter
                                        VarParameter<Boolean> isInText) {
    boolean hasError = false;
    // Reference display values of 2 or less, or 6 or more, show a reference. Other values give
    // length 0 and count as in text.
    boolean hasReference = (thePane.fPaneDefaultDisplay.verseDisplay.fRefDisplay <= 2) ||
        (thePane.fPaneDefaultDisplay.verseDisplay.fRefDisplay >= 6);
    if (hasReference) {
      VarParameter<Short> lengthParam = new VarParameter<>(refLength.Value);
      VarParameter<Boolean> errorFlag = new VarParameter<>(hasError);
      GetPaneRefLength(thePane, lastIndex, theRef, (short) verseNum, (short) corrVsNum,
          lengthParam, errorFlag);
      refLength.Value = lengthParam.Value;
      hasError = errorFlag.Value;
    } else {
      refLength.Value = (short) 0;
    }
    // isInText is false only when the reference lookup failed.
    isInText.Value = !hasError;
    //  GetReferenceLength
  }

  public static boolean PaneFoundInDocument(Point thePoint,
                                            TProtoPaneDoc thePaneDoc,
                                            boolean includeGutter,
                                            VarParameter<TProtoPane> aPane,
                                            VarParameter<TUserTextGrp> aText,
                                            @ValueTypeParameter
                                            VarParameter<Point> thePaneViewPoint) {
    Rect aRect = new Rect();
    TAccordModel model;
    int numPanes = thePaneDoc.fSubModels.GetNumModels();
    int iPane = 0;
    boolean found = false;
    thePaneViewPoint.Value = (thePoint != null) ? (Point) thePoint.clone() : null;

    // Panes are 1-based. The loop stops at the first pane that contains the point.
    while ((iPane < numPanes) && (!found)) {
      iPane = iPane + 1;
      model = thePaneDoc.fSubModels.GetAccordModel(iPane);
      aPane.Value = (model instanceof TProtoPane) ? (TProtoPane) model : null;
      VarParameter<Rect> rectParam = new VarParameter<>(aRect);
      aPane.Value.GetPaneViewRect(rectParam);
      aRect = rectParam.Value;
      if (includeGutter) {
        // Widens the hit area 15 units to the right to include the gutter.
        aRect.setRight(aRect.getRight() + 15);
      }

      // Copies are passed, so thePoint and aRect themselves are not changed by the call.
      found = lanroRo.__Global.OTPtInRect((thePoint != null) ? (Point) thePoint.clone() : null,
          (aRect != null) ? (Rect) aRect.clone() : null);
      if (found) {
        aText.Value = aPane.Value.fText;
      }
    }
    if (found && (aText.Value != null)) {
      // A hit pane with no texts counts as not found. aPane keeps the last pane examined either
      // way.
      found = (aText.Value.getfNumText() > 0);
    }
    return found;
  }

  public static boolean GetLocalTextOK(TUserTextGrp aText, int inIndex,
                                       VarParameter<TText> localText,
                                       VarParameter<IndexRecord> indexInfo) {
    TMultiText aTextSeg = null;
    int i = 0;
    boolean found = false;
    while ((i < aText.getfNumText()) && (!found)) {
      i = i + 1;
      aTextSeg = aText.fTheTexts.get(i - 1);
      // A segment covers the half-open range from fIndexBegin up to fIndexBegin plus fNumIndices.
      found = (inIndex >= aTextSeg.fIndexBegin) && (inIndex < (aTextSeg.fIndexBegin + aTextSeg.fNumIndices));
    }
    if (found) {
      localText.Value = aTextSeg.fTheHText[0];
      // Index records are 1-based within the segment. For example, begin 100 and inIndex 120 give
      // record 21.
      indexInfo.Value = aTextSeg.fIndexInfo.IndexRecordAtIndex(inIndex - aTextSeg.fIndexBegin +
          1);
    }
    return found;
    //  GetLocalTextOK
  }

	/**
	 * Returns true only when a non-empty footnote marker was read from the text under aPoint. Each
	 * stage runs only if every earlier one succeeded, and the marker starts empty, so any failed
	 * stage makes the result false.
	 */
	public static boolean PointOnFootnote(Point aPoint, TProtoPaneDoc inDoc,
			@ValueTypeParameter VarParameter<Integer> theCharPos, @ValueTypeParameter VarParameter<Integer> theIndex,
			VarParameter<String> theFootnoteMarker, VarParameter<TProtoPane> aPane) {
		boolean RESULT = false;
		Point unusedPoint = new Point();
		TMultiText aMultiText = null;
		TUserTextGrp aText = null;
		TProtoVersion theVersion = null;
		TDisplayList theDisplay = null;
		boolean stepFailed = false;
		TRefList theRef = null;
		short refLength = 0;
		String aTestChar = null;
		Point thePoint = null;
		int i = 0;
		short thePos = 0;
		int theMarkerLength = 0;
		short startChar = 0, endChar = 0;
		HelpStyle theStyle = null;
		THelpStyleArray theStyles = null;
		int numStyles = 0;
		TCharArray theChars = null;
		int numChars = 0;
		int vsNum = 0, corrVsNum = 0;
		boolean found = false;
		ClickIndex aClick = new ClickIndex();
		theFootnoteMarker.Value = "";
		// A clone is handed on, so aPoint itself is never given to the callee.
		thePoint = aPoint != null ? (Point) aPoint.clone() : aPoint;
		VarParameter<TProtoPane> paneRef = new VarParameter<TProtoPane>(aPane.Value);
		VarParameter<TUserTextGrp> textRef = new VarParameter<TUserTextGrp>(aText);
		VarParameter<Point> pointRef = new VarParameter<Point>(unusedPoint);
		RESULT = PaneFoundInDocument(thePoint, inDoc, false, paneRef, textRef, pointRef);
		aPane.Value = paneRef.Value;
		aText = textRef.Value;
		unusedPoint = pointRef.Value;
		stepFailed = !(RESULT);
		if (!stepFailed) {
			// only these pane types can show footnote markers
			RESULT = false;
			switch (aPane.Value.PaneType()) {
			case 2001:
				RESULT = true;
				break;
			case 2005:
				RESULT = true;
				break;
			case 2006:
				RESULT = true;
				break;
			default:
				RESULT = false;
				break;
			}
			stepFailed = !(RESULT);
		}
		if (!stepFailed) {
			// Cloned again from aPoint so PointToBlinkInText starts from the caller's coordinates,
			// whatever PaneFoundInDocument did to thePoint.
			thePoint = aPoint != null ? (Point) aPoint.clone() : aPoint;
			VarParameter<TMultiText> multiTextRef = new VarParameter<TMultiText>(aMultiText);
			VarParameter<Integer> intRef = new VarParameter<Integer>(theCharPos.Value);
			PointToBlinkInText(thePoint, aText, multiTextRef, intRef);
			aMultiText = multiTextRef.Value;
			theCharPos.Value = intRef.Value;
			theVersion = aPane.Value.fTheVersion;
			// The display list is the only source of the styles and verse characters used below,
			// so a null display ends the lookup.
			theDisplay = ((TVersion) ((theVersion instanceof TVersion) ? theVersion : null)).fTheDisplay;
			if (theDisplay == null) {
				stepFailed = true;
			} else {
				stepFailed = false;
			}
		}
		if (!stepFailed) {
			VarParameter<ClickIndex> clickRef = new VarParameter<ClickIndex>(aClick);
			aText.ClickToIndexInfo(aMultiText, theCharPos.Value, clickRef);
			aClick = clickRef.Value;
			theIndex.Value = aClick.nIndex;
			// Indexes are 1-based; anything below 1 means the click is not on an entry.
			if (theIndex.Value < 1) {
				stepFailed = true;
			} else {
				stepFailed = false;
			}
		}
		if (!stepFailed) {
			theRef = null;
			VarParameter<TRefList> refListRef = new VarParameter<TRefList>(theRef);
			aPane.Value.GetPaneRefList$BN20p205Version$TRefList(refListRef);
			theRef = refListRef.Value;
			// The raw verse number and its corrected form are both needed by GetReferenceLength.
			vsNum = theRef.GetVsNumber(theIndex.Value);
			VarParameter<Integer> intRef = new VarParameter<Integer>(vsNum);
			VarParameter<Boolean> boolRef = new VarParameter<Boolean>(found);
			aPane.Value.CorrectVsNum(intRef, boolRef);
			corrVsNum = intRef.Value;
			found = boolRef.Value;
			stepFailed = !(found);
		}
		if (!stepFailed) {
			VarParameter<Short> shortRef = new VarParameter<Short>(refLength);
			VarParameter<Boolean> boolRef = new VarParameter<Boolean>(found);
			GetReferenceLength(aPane.Value, theRef, theIndex.Value, vsNum, corrVsNum, shortRef, boolRef);
			refLength = shortRef.Value;
			stepFailed = !(boolRef.Value);
		}
		if (!stepFailed) {
			// character position within the verse text, without the leading reference
			theCharPos.Value = aClick.nChar - refLength;
			stepFailed = theCharPos.Value < 0;
		}
		if (!stepFailed) {
			numStyles = 0;
			theStyles = new THelpStyleArray();
			if (!stepFailed) {
				VarParameter<Integer> intRef = new VarParameter<Integer>(numStyles);
				VarParameter<Boolean> boolRef = new VarParameter<Boolean>(stepFailed);
				theDisplay.GetStyleInfo(theStyles, corrVsNum, intRef, false, boolRef);
				numStyles = intRef.Value;
				stepFailed = boolRef.Value;
			}
		}
		if (!stepFailed) {
			numChars = 0;
			theChars = new TCharArray(0);
			if (!stepFailed) {
				VarParameter<Integer> intRef = new VarParameter<Integer>(numChars);
				VarParameter<Boolean> boolRef = new VarParameter<Boolean>(stepFailed);
				theDisplay.GetSingleVerse(corrVsNum, theChars, intRef, boolRef);
				numChars = intRef.Value;
				stepFailed = boolRef.Value;
			}
		}
		if (!stepFailed) {
			// find the style run under the click; it must be superscript or font code 4
			i = 0;
			found = false;
			// Style runs are 1-based. Run i covers the characters from its start up to the start
			// of run i+1, and the last run reaches the end. With runs starting at 0, 5 and 8, a
			// click at 6 lands in run 2.
			while (!(i >= numStyles) && !(found)) {
				i = i + 1;
				VarParameter<HelpStyle> styleRef = new VarParameter<HelpStyle>(theStyle);
				theStyles.GetStyleAtIndex(i, styleRef);
				theStyle = styleRef.Value;
				if (theStyle.stHStartChar <= theCharPos.Value)
					found = true;
				else
					found = false;
				if (found && !(i >= numStyles)) {
					found = theStyles.StartCharAtIndex(i + 1) > theCharPos.Value;
				}
			}
			if (found) {
				// Only superscript runs or font code 4 count as marker text.
				found = theStyle.stHSuperScript > 0 || theStyle.stHFontCode == 4;
			}
			stepFailed = !(found);
		}
		if (!stepFailed) {
			// find where the marker run ends after the click
			i = 0;
			found = false;
			// Looks for the first non-marker run that starts after the click; its start becomes
			// endChar. If there is none, endChar keeps the start of the last run.
			while (!(i >= numStyles) && !(found)) {
				i = i + 1;
				VarParameter<HelpStyle> styleRef = new VarParameter<HelpStyle>(theStyle);
				theStyles.GetStyleAtIndex(i, styleRef);
				theStyle = styleRef.Value;
				endChar = (short) theStyle.stHStartChar;
				found = endChar > theCharPos.Value;
				if (found) {
					found = theStyle.stHSuperScript <= 0 && theStyle.stHFontCode != 4;
				}
			}
			// walk back to where the marker run starts
			found = false;
			// Each marker run passed while walking back moves startChar to its start. The walk
			// stops at a non-marker run or at run 1. If nothing is assigned, startChar stays 0.
			while (!(i <= 1) && !(found)) {
				i = i - 1;
				VarParameter<HelpStyle> styleRef = new VarParameter<HelpStyle>(theStyle);
				theStyles.GetStyleAtIndex(i, styleRef);
				theStyle = styleRef.Value;
				found = theStyle.stHSuperScript <= 0 && theStyle.stHFontCode != 4;
				if (!(found)) {
					startChar = (short) theStyle.stHStartChar;
				}
			}
			// long runs are narrowed to a few characters around the click
			if ((endChar - startChar) > 7) {
				if (startChar < (theCharPos.Value - 2)) {
					startChar = (short) (theCharPos.Value - 2);
				}
				if (endChar > (theCharPos.Value + 2)) {
					endChar = (short) (theCharPos.Value + 2);
				}
			}
			theFootnoteMarker.Value = theChars.CharArrayToString(startChar, endChar - startChar);
			// This is the click's 1-based place inside the marker. A click at 15 with startChar 13
			// gives 3.
			theMarkerLength = (short) (theCharPos.Value - startChar + 1);
			// Each leading space removed shifts the click's place down by one.
			while (Remobjects.Elements.System.__Global.op_Equality(
					Character.toString((char) lanroRo.__Global.StrChar(theFootnoteMarker.Value, 1)), ' ')) {
				VarParameter<String> stringRef = new VarParameter<String>(theFootnoteMarker.Value);
				zenroVio.__Global.DELETE(stringRef, 1, 1);
				theFootnoteMarker.Value = stringRef.Value;
				theMarkerLength = theMarkerLength - 1;
			}
			// keep only the part between separators that contains the click
			for (i = 1; i <= 3; i++) {
				switch (i) {
				case 1:
					aTestChar = " ";
					break;
				case 2:
					aTestChar = ",";
					break;
				case 3:
					aTestChar = ".";
					break;
				}
				thePos = (short) zenroVio.__Global.POS(aTestChar, theFootnoteMarker.Value);
				if (thePos > 0) {
					if (thePos == theMarkerLength) {
						theFootnoteMarker.Value = aTestChar;
					} else
						if (thePos < theMarkerLength) {
							VarParameter<String> stringRef = new VarParameter<String>(theFootnoteMarker.Value);
							zenroVio.__Global.DELETE(stringRef, 1, thePos);
							theFootnoteMarker.Value = stringRef.Value;
						} else
							if (thePos > theMarkerLength) {
								theFootnoteMarker.Value = zenroVio.__Global.COPY(theFootnoteMarker.Value, 1,
										thePos - 1);
							}
				}
			}
			// A marker that is only a separator counts as no marker.
			if (Remobjects.Elements.System.__Global.op_Equality(theFootnoteMarker.Value, ' ')
					|| Remobjects.Elements.System.__Global.op_Equality(theFootnoteMarker.Value, ',')
					|| Remobjects.Elements.System.__Global.op_Equality(theFootnoteMarker.Value, '.')) {
				theFootnoteMarker.Value = "";
			}
		}
		// Cleared on both the success and the failure path.
		if (theStyles != null) {
			theStyles.Clear();
		}
		if (theChars != null) {
			theChars.Clear();
		}
		// The result depends only on whether a marker was found.
		RESULT = !(Remobjects.Elements.System.__Global.op_Equality(theFootnoteMarker.Value, ""));
		return RESULT;
	}

	/**
	 * Finds the help tool for a footnote in forVersion. A tool set in the module's extra info
	 * comes first, then names built from the version abbreviation. Returns null when no candidate
	 * is installed. isBulletLookup is true only for the bullet footnote string.
	 */
	public static TObject GetFootnoteTool(TProtoVersion forVersion, String footnoteString, boolean showFileNotFound,
			@ValueTypeParameter VarParameter<Boolean> isBulletLookup) {
		TObject RESULT = null;
		int i = 0;
		String theToolName = "", fromText = "", customMarker = "", customToolName = "";
		boolean testOK = false, cancel = false;
		isBulletLookup.Value = false;
		fromText = forVersion.fVersionAbbr;
		RESULT = null;
		VarParameter<String> stringRef = new VarParameter<String>(theToolName);
		VarParameter<String> stringRef1 = new VarParameter<String>(customMarker);
		VarParameter<String> stringRef2 = new VarParameter<String>(customToolName);
		GetFootnoteTool$GetFootnoteToolFromExtraInfo(forVersion, stringRef, stringRef1, stringRef2);
		theToolName = stringRef.Value;
		customMarker = stringRef1.Value;
		customToolName = stringRef2.Value;
		if (!Remobjects.Elements.System.__Global.op_Equality(customMarker, "")) {
			// a marker of the form "x-y" matches footnotes made only of characters in that range
			if (((short) zenroVio.__Global.POS('-', customMarker) == 2) && customMarker.length() == 3) {
				testOK = true;
				byte START = (byte) customMarker.charAt(0);
				byte STOP = (byte) customMarker.charAt(2);
				i = 0;
				while (!(i >= footnoteString.length()) && testOK) {
					i = i + 1;
					testOK = (footnoteString.charAt(i - 1) >= (START & 0xff))
							&& (footnoteString.charAt(i - 1) <= (STOP & 0xff));
				}
			} else {
				// Any other marker must match the footnote exactly.
				testOK = Remobjects.Elements.System.__Global.op_Equality(footnoteString, customMarker);
			}
			if (testOK) {
				theToolName = customToolName;
			}
		}
		if (!Remobjects.Elements.System.__Global.op_Equality(theToolName, "")) {
			// A configured tool that is not installed is discarded, so the derived names below are
			// tried.
			if (!sybeVik.__Global.FileNameFound(theToolName, (short) p030Settings.__Global.GetNumHelps(),
					p001Global.__Global.gHelps)) {
				theToolName = "";
			}
		}
		if (Remobjects.Elements.System.__Global.op_Equality(theToolName, "")) {
			String theSuffix = "";
			// The first matching test picks the suffix, so the order of these tests matters.
			if (Remobjects.Elements.System.__Global.op_Equality(footnoteString, '*')) {
				theSuffix = " Notes";
			} else if (Remobjects.Elements.System.__Global.op_Equality(footnoteString, '\uFFFD')) {
				theSuffix = " Bullets";
				isBulletLookup.Value = true;
			} else if (Remobjects.Elements.System.__Global.op_Equality(
					zenroVio.__Global.COPY(fromText, 1, "ESV".length()), "ESV")) {
				theSuffix = " Crossrefs";
			} else if (sybeVik.__Global.StrEndsIn(fromText, "-GBS", true)) {
				theSuffix = " Apparatus";
				// Drops the 4-character suffix, so "XYZ-GBS" becomes "XYZ".
				fromText = zenroVio.__Global.COPY(fromText, 1, fromText.length() - 4);
			} else if (Remobjects.Elements.System.__Global.op_Equality(
					zenroVio.__Global.COPY(fromText, 1, "NA27".length()), "NA27")) {
				theSuffix = " Apparatus";
				fromText = "NA27";
			} else if (Remobjects.Elements.System.__Global.op_Equality(
					zenroVio.__Global.COPY(fromText, 1, "NA28".length()), "NA28")) {
				theSuffix = " Apparatus";
				fromText = "NA28";
			} else if (sybeVik.__Global.StrEndsIn(fromText, "-LEM", true)) {
				theSuffix = " Anmerkungen";
				fromText = zenroVio.__Global.COPY(fromText, 1, fromText.length() - 4);
			} else if (sybeVik.__Global.StrEndsIn(fromText, "-LEM", true)) {
				theSuffix = " Anmerkungen";
				fromText = zenroVio.__Global.COPY(fromText, 1, fromText.length() - 4);
			} else {
				theSuffix = " Notes";
			}
			// try the likely tool names one after another until one is installed
			theToolName = zenroVio.__Global.CONCAT(new String[] { fromText, theSuffix });
			cancel = !(sybeVik.__Global.FileNameFound(theToolName,
					(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			if (cancel) {
				theToolName = zenroVio.__Global.CONCAT(new String[] { fromText, " Apparatus" });
				cancel = !(sybeVik.__Global.FileNameFound(theToolName,
						(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			}
			if (cancel) {
				theToolName = zenroVio.__Global.CONCAT(new String[] { fromText, " Anmerkungen" });
				cancel = !(sybeVik.__Global.FileNameFound(theToolName,
						(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			}
			// A trailing 'S' is dropped: "ABCS" becomes "ABC".
			if (cancel && Remobjects.Elements.System.__Global.op_Equality(
					Character.toString(fromText.charAt(fromText.length() - 1)), 'S')) {
				VarParameter<String> stringRef3 = new VarParameter<String>(fromText);
				zenroVio.__Global.DELETE(stringRef3, fromText.length(), 1);
				fromText = stringRef3.Value;
				theToolName = zenroVio.__Global.CONCAT(new String[] { fromText, theSuffix });
				cancel = !(sybeVik.__Global.FileNameFound(theToolName,
						(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			}
			// Removes 4 characters, which takes the character before "G/K" too: "XYZ-G/K" becomes
			// "XYZ".
			if (cancel && sybeVik.__Global.StrEndsIn(fromText, "G/K", true)) {
				fromText = zenroVio.__Global.COPY(fromText, 1, fromText.length() - 4);
				theToolName = zenroVio.__Global.CONCAT(new String[] { fromText, theSuffix });
				cancel = !(sybeVik.__Global.FileNameFound(theToolName,
						(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			}
			// "XYZ-GK" becomes "XYZ".
			if (cancel && sybeVik.__Global.StrEndsIn(fromText, "-GK", true)) {
				fromText = zenroVio.__Global.COPY(fromText, 1, fromText.length() - 3);
				theToolName = zenroVio.__Global.CONCAT(new String[] { fromText, theSuffix });
				cancel = !(sybeVik.__Global.FileNameFound(theToolName,
						(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			}
			if (cancel) {
				theToolName = zenroVio.__Global.CONCAT(new String[] { fromText, "EE" });
				cancel = !(sybeVik.__Global.FileNameFound(theToolName,
						(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			}
			if (cancel) {
				theToolName = zenroVio.__Global.CONCAT(new String[] { fromText, " Notas" });
				cancel = !(sybeVik.__Global.FileNameFound(theToolName,
						(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			}
			if (cancel && Remobjects.Elements.System.__Global.op_Equality(fromText, "NASB")) {
				theToolName = "NAS Notes";
				cancel = !(sybeVik.__Global.FileNameFound(theToolName,
						(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			}
			if (cancel && Remobjects.Elements.System.__Global.op_Equality(fromText, "Z\uFFFDRCHER")) {
				theToolName = "Z\uFFFDrcher Anmerkungen";
				cancel = !(sybeVik.__Global.FileNameFound(theToolName,
						(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			}
			if (cancel && (Remobjects.Elements.System.__Global.op_Equality(fromText, "BHS-T")
					|| Remobjects.Elements.System.__Global.op_Equality(fromText, "UBS4-T"))) {
				VarParameter<String> stringRef3 = new VarParameter<String>(fromText);
				// Deletes the last two characters: "BHS-T" becomes "BHS".
				zenroVio.__Global.DELETE(stringRef3, fromText.length() - 1, 2);
				fromText = stringRef3.Value;
				theToolName = zenroVio.__Global.CONCAT(new String[] { fromText, " Apparatus" });
				cancel = !(sybeVik.__Global.FileNameFound(theToolName,
						(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			}
		}
		// cancel is only set by the fallback search, so a configured or custom tool that passed
		// the install check always goes to SelectModule.
		if (cancel) {
			RESULT = null;
			if (showFileNotFound) {
				p060Access.__Global.ShowError((short) 7500, (short) 7, fromText);
			}
		} else {
			VarParameter<Boolean> boolRef = new VarParameter<Boolean>(cancel);
			RESULT = ((TObject) caldeLin.__Global.SelectModule((short) 2, theToolName, true, boolRef, true));
			cancel = boolRef.Value;
		}
		return RESULT;
	}

	/**
	 * Reads the tool name, the custom tool name and the marker from the module's extra info, under
	 * keys taken from resource strings. All three outputs start empty and stay empty when there is
	 * no extra info or a key is missing.
	 */
	static void GetFootnoteTool$GetFootnoteToolFromExtraInfo(TProtoVersion inVersion, VarParameter<String> theToolName,
			VarParameter<String> theToolMarker, VarParameter<String> theCustomToolName) {
		TDictionary aInfo = null;
		boolean OK = false;
		String footnoteToolKey = "", footnoteMarkerKey = "", customfootnoteToolKey = "";
		theToolMarker.Value = "";
		theToolName.Value = "";
		theCustomToolName.Value = "";
		aInfo = inVersion.GetExtraInfoForModule();
		if (aInfo != null) {
			footnoteToolKey = lanroRo.__Global.GetResourceString((short) 11000, (short) 17);
			footnoteMarkerKey = lanroRo.__Global.GetResourceString((short) 11000, (short) 18);
			customfootnoteToolKey = lanroRo.__Global.GetResourceString((short) 11000, (short) 19);
			VarParameter<String> stringRef = new VarParameter<String>(theToolName.Value);
			OK = lanroRo.__Global.GetDictionaryStringOK(aInfo, footnoteToolKey, stringRef);
			theToolName.Value = stringRef.Value;
			if (!(OK)) {
				theToolMarker.Value = "";
			}

			VarParameter<String> stringRef1 = new VarParameter<String>(theCustomToolName.Value);
			OK = lanroRo.__Global.GetDictionaryStringOK(aInfo, customfootnoteToolKey, stringRef1);
			theCustomToolName.Value = stringRef1.Value;
			if (!(OK)) {
				theToolMarker.Value = "";

			}
			VarParameter<String> stringRef2 = new VarParameter<String>(theToolMarker.Value);
			OK = lanroRo.__Global.GetDictionaryStringOK(aInfo, footnoteMarkerKey, stringRef2);
			theToolMarker.Value = stringRef2.Value;
			if (!(OK)) {
				theToolMarker.Value = "";
			}
		}
	}

    public static void GetHelpsPaneFontNames(THelpsVersion theHelpsVersion, VarParameter<HelpsDisplayRec> helpsDefaultDisplay, TStr31Array theFonts) {
        // The default display font always comes first, limited to 31 characters, followed by the
        // two fonts every version lists.
        theFonts.AddString(zenroVio.__Global.StrXXTypeToString(helpsDefaultDisplay.Value.fFontName, 31));
        theFonts.AddString("Rosetta");
        theFonts.AddString("MSS");
        // The remaining fonts are listed only when the version has the font with that number.
        if (theHelpsVersion.VersionHasFont((short)2)) {
            theFonts.AddString("Helena");
        }
        if (theHelpsVersion.VersionHasFont((short)3)) {
            theFonts.AddString("Yehudit");
        }
        if (theHelpsVersion.VersionHasFont((short)10)) {
            theFonts.AddString("Sylvanus");
        }
        if (theHelpsVersion.VersionHasFont((short)6)) {
            theFonts.AddString("Peshitta");
        }
        if (theHelpsVersion.VersionHasFont((short)7)) {
            theFonts.AddString("Salaam");
        }
        if (theHelpsVersion.VersionHasFont((short)8)) {
            theFonts.AddString("Lakhish");
        }
    }



    /**
     * A null document has no page numbers. Type 1 always has them, and type 6 only while it
     * displays all text.
     */
    public static boolean DocHasPageNumbers(TProtoPaneDoc inDoc) {
        boolean hasPageNums = false;
        if (inDoc != null) {
            switch (inDoc.DocumentType()) {
                case 6:
                    hasPageNums = inDoc.ShouldDisplayAllText();
                    break;
                case 1:
                    hasPageNums = true;
                    break;
                default:
                    hasPageNums = false;
                    break;
            }
        }
        return hasPageNums;
    }



    public static boolean TextHasHyperText(final OTPoint thePoint, TUserTextGrp theText, boolean isNewUserNotesDoc, @ValueTypeParameter VarParameter<Short> theGroup, @ValueTypeParameter VarParameter<Integer> numRange, @ValueTypeParameter VarParameter<Integer> theIndex) {
        int hStart = 0;
        int hStop = 0;
        int localSelectPos = 0;
        int whichLine = 0;
        OTPoint testPoint = new OTPoint();
        TMultiText aText = null;
        TText localText = null;
        boolean atEnd = false;
        boolean hasCGContext = false;
        boolean isPicture = false;
        int pixV = lanroRo.__Global.GetOTPointV(thePoint != null ? (OTPoint)thePoint.clone() : thePoint);
        boolean found = false;
        // find the text block whose bottom lies below the point
        for (int textIndx = 0; (textIndx < theText.getfNumText()) && (!(found)); ) {

            aText = theText.fTheTexts.get(textIndx++);
            // Each block's top comes from its first piece's destination rectangle. The first block
            // whose top plus depth lies below the point wins, so blocks are taken to run top to
            // bottom.
            int pixLo = lanroRo.__Global.GetOTRectT(aText.fTheHText[0].fDestRect != null ? (OTRect)aText.fTheHText[0].fDestRect.clone() : aText.fTheHText[0].fDestRect);
            int pixHi = pixLo + aText.fTextDepth;
            found = (pixV < pixHi);

        }
        if (found) {
            // A block with no hypertext indices never hits.
            found = (aText.fNumIndices > 0);
        }

        int indx = 0;
        if (found) {
            found = false;
            for (; (indx < aText.fNumHText) && (!(found)); ) {

                OTRect viewRect = aText.fTheHText[indx++].fViewRect;
                found = lanroRo.__Global.OTPointInOTRect(thePoint != null ? (OTPoint)thePoint.clone() : thePoint, viewRect != null ? (OTRect)viewRect.clone() : viewRect);

            }
        }

        boolean textfound = found;
        if (found) {
            // The search loop leaves indx one past the piece that holds the point. So the piece is
            // indx - 1 here, and the offset loop and the indx > 1 test below rely on that.
            localText = aText.fTheHText[indx - 1];
            hasCGContext = localText.fRender.HasCGContext();
            if (!(hasCGContext)) {
                localText.fRender.CreateBitmapContextInCurrentView(true);
            }
            {
                {
                    {
                        int selectPos = localText.PointToBlink(thePoint != null ? (OTPoint)thePoint.clone() : thePoint, true, new VarParameter<Boolean>(atEnd));
                        localSelectPos = selectPos;
                        // the hypertext lookup needs the position within the whole text block
                        {
                            // Each earlier piece adds its length plus one separator position. With
                            // earlier pieces of 10 and 5 characters, position 3 in the third piece
                            // becomes 3 + 11 + 6 = 20.
                            for (int indx2 = 1; indx2 <= (indx - 1); ++indx2) {
                                selectPos += aText.fTheHText[indx2 - 1].fLength + 1;
                            }
                        }
                        // For new user notes documents no hypertext lookup runs. found stays true
                        // from the piece hit, and theGroup keeps the caller's value into the
                        // picture test below.
                        if (!(isNewUserNotesDoc)) {
                            {
                                THelpsPaneTextElem thetextElem = ((!(aText instanceof oblaRex.THelpsPaneTextElem)) ? null : (oblaRex.THelpsPaneTextElem)aText);
                                // The outputs go through local holders and are copied back
                                // whatever the lookup returns.
                                VarParameter<Short> groupLocal = new VarParameter<Short>(theGroup.Value);
                                VarParameter<Integer> rangeLocal = new VarParameter<Integer>(numRange.Value);
                                VarParameter<Integer> indexLocal = new VarParameter<Integer>(theIndex.Value);
                                found = thetextElem.GetHyperTextInfoOK(selectPos, groupLocal, rangeLocal, indexLocal, new VarParameter<Integer>(hStart), new VarParameter<Integer>(hStop));
                                theGroup.Value = groupLocal.Value;
                                numRange.Value = rangeLocal.Value;
                                theIndex.Value = indexLocal.Value;
                            }

                        }
                    }

                }

            }

        }
        if (found) {
            // groups 2000 to 2020 mark pictures
            if (((zenroVio.__Global.ABS(theGroup.Value.shortValue())) < 2000) || ((zenroVio.__Global.ABS(theGroup.Value.shortValue())) > 2020)) {
                isPicture = false;
            }
            else {
                isPicture = true;
            }
            VarParameter<Integer> whichLineLocal = new VarParameter<Integer>(whichLine);
            found = LineNumberIsOK(localText, thePoint != null ? (OTPoint)thePoint.clone() : thePoint, localSelectPos, isPicture, whichLineLocal);
            whichLine = whichLineLocal.Value;
        }

        if (found) {
            if (isPicture) {
                VarParameter<OTPoint> testPointLocal = new VarParameter<OTPoint>(testPoint);
                localText.BlinkToPoint(localSelectPos, true, testPointLocal);
                testPoint = testPointLocal.Value;
                VarParameter<OTPoint> offsetLocal = new VarParameter<OTPoint>(testPoint);
                // The blink point is relative to the piece. Adding the text's left edge, plus for
                // later pieces the gap to the piece's own left edge, puts it in the same
                // coordinates as thePoint.
                lanroRo.__Global.OffsetOTPoint(offsetLocal, lanroRo.__Global.GetOTRectL(theText.fViewRect != null ? (OTRect)theText.fViewRect.clone() : theText.fViewRect), 0);
                testPoint = offsetLocal.Value;
                if (indx > 1) {
                    VarParameter<OTPoint> offsetLocal2 = new VarParameter<OTPoint>(testPoint);
                    lanroRo.__Global.OffsetOTPoint(offsetLocal2, (lanroRo.__Global.GetOTRectL(localText.fViewRect != null ? (OTRect)localText.fViewRect.clone() : localText.fViewRect)) - (lanroRo.__Global.GetOTRectL(theText.fViewRect != null ? (OTRect)theText.fViewRect.clone() : theText.fViewRect)), 0);
                    testPoint = offsetLocal2.Value;
                }

                // A picture hit counts only when the click is not to the right of the blink
                // position at the picture.
                found = lanroRo.__Global.GetOTPointH(thePoint != null ? (OTPoint)thePoint.clone() : thePoint) <= lanroRo.__Global.GetOTPointH(testPoint != null ? (OTPoint)testPoint.clone() : testPoint);
            }
            else {
                // When the position sits at or past the end of its line, the click may lie in
                // empty space right of the text. It counts only if the point is not beyond where
                // the text ends.
                if ((localText.fLinesH.GetObject(whichLine).cEndPos) <= localSelectPos) {
                    VarParameter<OTPoint> testPointLocal = new VarParameter<OTPoint>(testPoint);
                    localText.BlinkToPoint(localSelectPos, false, testPointLocal);
                    testPoint = testPointLocal.Value;
                    found = ((lanroRo.__Global.GetOTPointH(testPoint != null ? (OTPoint)testPoint.clone() : testPoint) + lanroRo.__Global.GetOTRectL(localText.fViewRect != null ? (OTRect)localText.fViewRect.clone() : localText.fViewRect)) >= lanroRo.__Global.GetOTPointH(thePoint != null ? (OTPoint)thePoint.clone() : thePoint));
                }

            }
        }

        // The bitmap context is released only when this call created it, and a context the
        // renderer already had is left alone. textfound ties this to localText having been set,
        // since found changes after it is set.
        if ((textfound && !hasCGContext)) {
            localText.fRender.ReleaseBitmapContext();
        }

        return found;
    }


    /**
     * Returns false when localSelectPos equals the end of the preceding line and the point's
     * vertical line matches: the found line for pictures, the line before it for text. The first
     * and last lines are never rejected. whichLine always receives the line of localSelectPos.
     */
    public static boolean LineNumberIsOK(TText localText, final OTPoint thePoint, int localSelectPos, boolean forPicture, @ValueTypeParameter VarParameter<Integer> whichLine) {
        {
            boolean result = true;
            VarParameter<Integer> whichLineLocal = new VarParameter<Integer>(whichLine.Value);
            localText.BlinkToLNum(localSelectPos, whichLineLocal);
            whichLine.Value = whichLineLocal.Value;
            if ((whichLine.Value > 1) && (whichLine.Value < localText.getfNumLines())) {
                boolean doLineTest = false;
                // The vertical position is made relative to the text's destination top before it
                // is mapped to a line.
                int pixV = lanroRo.__Global.GetOTPointV(thePoint != null ? (OTPoint)thePoint.clone() : thePoint) - lanroRo.__Global.GetOTRectT(localText.fDestRect != null ? (OTRect)localText.fDestRect.clone() : localText.fDestRect);
                int testLine = localText.VPixelToLNum(pixV);
                if (forPicture) {
                    doLineTest = (testLine == whichLine.Value);
                }
                else {
                    doLineTest = (testLine == (whichLine.Value - 1));
                }

                if (doLineTest) {
                    if (((localText.fLinesH.GetObject(whichLine.Value - 1).cEndPos) == localSelectPos)) {
                        result = false;
                    }

                }

            }

            boolean boolResult = result;
            return boolResult;
        }

    }



    /**
     * Builds the key string for wordNum. When getWordOrder is set and a key was found, wordOrder
     * counts how many words from 1 through wordNum carry the same key; otherwise wordOrder stays
     * 0.
     */
    public static void GetKeyNumber(@ValueTypeParameter VarParameter<Short> wordNum, int numTags, TVersion theVersion, TLongIntArray tagH, TLongIntArray strongsH, TIntArray inflectInfo, @ValueTypeParameter VarParameter<Integer> testWd, VarParameter<String> sKeyNumber, @ValueTypeParameter VarParameter<Boolean> wasVariant, boolean getWordOrder, @ValueTypeParameter VarParameter<Short> wordOrder) {
        // The holder lets the nested CheckPhraseTagging read the version and arrays.
        final __Global$1 _globals = new __Global$1();
        _globals.numTags = numTags;
        _globals.strongsH = strongsH;
        _globals.tagH = tagH;
        _globals.inflectInfo = inflectInfo;
        _globals.theVersion = theVersion;
        {
            final TWordList theWdList = _globals.theVersion.fTagList;
            String testWord = null;
            boolean isPunct = false;
            boolean isVariant = false;
            wordOrder.Value = (short)0;
            VarParameter<Short> wordNumLocal = new VarParameter<Short>(wordNum.Value);
            VarParameter<Integer> testWdLocal = new VarParameter<Integer>(testWd.Value);
            VarParameter<String> sKeyNumberLocal = new VarParameter<String>(sKeyNumber.Value);
            VarParameter<Boolean> wasVariantLocal = new VarParameter<Boolean>(wasVariant.Value);
            GetKeyNumberString(wordNumLocal, _globals.theVersion, _globals.tagH, getWordOrder, testWdLocal, sKeyNumberLocal, wasVariantLocal);
            wordNum.Value = wordNumLocal.Value;
            testWd.Value = testWdLocal.Value;
            sKeyNumber.Value = sKeyNumberLocal.Value;
            wasVariant.Value = wasVariantLocal.Value;
            if (getWordOrder && !(Remobjects.Elements.System.__Global.op_Equality(sKeyNumber.Value, ""))) {
                // GetKeyNumberString may have moved wordNum forward past variant words, so target
                // is the tag of the word it ended on.
                final int target = _globals.tagH.LongIntAtIndex(wordNum.Value.shortValue());
                boolean matchfound = false;
                if (wasVariant.Value) {
                    boolean done = false;
                    String sRemainder = sKeyNumber.Value;
                    // try each comma separated key until one occurs more than once
                    do {

                        // The count restarts for each key. The loop stops once a key occurs more
                        // than once or the last key has been tried, so wordOrder holds the count
                        // of the last key tried.
                        wordOrder.Value = (short)0;
                        // POS and COPY are 1-based. For "ab,cd" the comma is at 3, so sWord
                        // becomes "ab" and the remainder "cd".
                        short tempPos_2Byte = (short)zenroVio.__Global.POS(',', sRemainder);
                        String sWord = "";
                        if (tempPos_2Byte > 0) {
                            sWord = zenroVio.__Global.COPY(sRemainder, 1, tempPos_2Byte - 1);
                            VarParameter<String> sRemainderLocal = new VarParameter<String>(sRemainder);
                            zenroVio.__Global.DELETE(sRemainderLocal, 1, tempPos_2Byte);
                            sRemainder = sRemainderLocal.Value;
                        }
                        else {
                            sWord = sRemainder;
                            done = true;
                        }

                        // Tags are 1-based, so indices 1 through wordNum are counted, the word
                        // itself included.
                        for (int indx = 0; indx < wordNum.Value; ++indx) {
                            int numWordsInList = theWdList.getfNWords();
                            short tagNum = (short)_globals.tagH.LongIntAtIndex(indx + 1);
                            VarParameter<Boolean> punctLocal = new VarParameter<Boolean>(isPunct);
                            VarParameter<Boolean> variantLocal = new VarParameter<Boolean>(isVariant);
                            int actualWordNum = p205Version.__Global.GetActualWdNum(numWordsInList, tagNum, punctLocal, variantLocal);
                            isPunct = punctLocal.Value;
                            isVariant = variantLocal.Value;
                            // Punctuation and variant words never count.
                            matchfound = (!isPunct);
                            if (matchfound) {
                                matchfound = (!isVariant);
                            }

                            if (matchfound) {
                                if (_globals.theVersion.fUseEnhancedStrongs && (_globals.strongsH != null)) {
                                    VarParameter<Short> wordOrderLocal = new VarParameter<Short>(wordOrder.Value);
                                    VarParameter<Boolean> matchLocal = new VarParameter<Boolean>(matchfound);
                                    _globals.GetKeyNumber$CheckPhraseTagging(indx + 1, target, wordOrderLocal, matchLocal);
                                    wordOrder.Value = wordOrderLocal.Value;
                                    matchfound = matchLocal.Value;
                                }

                            }

                            if (matchfound) {
                                VarParameter<String> testWordLocal = new VarParameter<String>(testWord);
                                theWdList.GetBasicWord(actualWordNum, testWordLocal);
                                testWord = testWordLocal.Value;
                                matchfound = (Remobjects.Elements.System.__Global.op_Equality(sWord, testWord));
                            }

                            if (matchfound) {
                                wordOrder.Value = (short)(wordOrder.Value + 1);
                            }

                        }

                    }
                    while (!((done || (wordOrder.Value > 1))));
                }
                else {
                    // Without variants the raw tag is compared with target instead of the word
                    // text.
                    for (int indx = 0; indx < wordNum.Value; ++indx) {
                        matchfound = true;
                        if (_globals.theVersion.fUseEnhancedStrongs && (_globals.strongsH != null)) {
                            VarParameter<Short> wordOrderLocal = new VarParameter<Short>(wordOrder.Value);
                            VarParameter<Boolean> matchLocal = new VarParameter<Boolean>(matchfound);
                            _globals.GetKeyNumber$CheckPhraseTagging(indx + 1, target, wordOrderLocal, matchLocal);
                            wordOrder.Value = wordOrderLocal.Value;
                            matchfound = matchLocal.Value;
                        }

                        if (matchfound) {
                            int testTag = _globals.tagH.LongIntAtIndex(indx + 1);
                            matchfound = (target == testTag);
                        }

                        if (matchfound) {
                            wordOrder.Value = (short)(wordOrder.Value + 1);
                        }

                    }

                }

            }

        }

    }



    /**
     * wordNum is 1-based, and zero or less gives an empty key. A variant word is passed over for
     * the word after it. With addVariant the word after that is also appended, and the loop
     * repeats while the last word read is a variant. Keys are joined with commas and no spaces,
     * and wordNum is left on the last word read.
     */
    public static void GetKeyNumberString(@ValueTypeParameter VarParameter<Short> wordNum, TVersion theVersion, TLongIntArray tagH, boolean addVariant, @ValueTypeParameter VarParameter<Integer> testWd, VarParameter<String> sKeyNumber, @ValueTypeParameter VarParameter<Boolean> wasVariant) {
        final TWordList theWdList = theVersion.fTagList;
        String keyWord = null;
        boolean isPunct = false;
        boolean isVariant = false;
        sKeyNumber.Value = "";
        if (wordNum.Value > 0) {
            do {

                int numWordsInList = theWdList.getfNWords();
                short tagNum = (short)tagH.LongIntAtIndex(wordNum.Value.shortValue());
                VarParameter<Boolean> punctLocal = new VarParameter<Boolean>(isPunct);
                VarParameter<Boolean> variantLocal = new VarParameter<Boolean>(isVariant);
                testWd.Value = p205Version.__Global.GetActualWdNum(numWordsInList, tagNum, punctLocal, variantLocal);
                isPunct = punctLocal.Value;
                isVariant = variantLocal.Value;
                // wasVariant reports whether the first word of this pass was a variant, not the
                // word read after it.
                wasVariant.Value = isVariant;
                if (isVariant) {
                    wordNum.Value = (short)(wordNum.Value + 1);
                    numWordsInList = theWdList.getfNWords();
                    tagNum = (short)tagH.LongIntAtIndex(wordNum.Value.shortValue());
                    punctLocal = new VarParameter<Boolean>(isPunct);
                    variantLocal = new VarParameter<Boolean>(isVariant);
                    testWd.Value = p205Version.__Global.GetActualWdNum(numWordsInList, tagNum, punctLocal, variantLocal);
                    isPunct = punctLocal.Value;
                    isVariant = variantLocal.Value;
                }

                boolean continueVariantLoop = false;
                if (((testWd.Value != 0) && (!(isPunct))) && (!(isVariant))) {
                    VarParameter<String> keyWordLocal = new VarParameter<String>(keyWord);
                    theWdList.GetWord(testWd.Value, false, true, keyWordLocal);
                    keyWord = keyWordLocal.Value;
                    if (Remobjects.Elements.System.__Global.op_Equality(sKeyNumber.Value, "")) {
                        sKeyNumber.Value = keyWord;
                    }
                    else {
                        sKeyNumber.Value = zenroVio.__Global.CONCAT(new String[]{sKeyNumber.Value, ",", keyWord});
                    }

                }

                if (wasVariant.Value && addVariant) {
                    wordNum.Value = (short)(wordNum.Value + 1);
                    numWordsInList = theWdList.getfNWords();
                    tagNum = (short)tagH.LongIntAtIndex(wordNum.Value.shortValue());
                    punctLocal = new VarParameter<Boolean>(isPunct);
                    variantLocal = new VarParameter<Boolean>(isVariant);
                    int variantWd = p205Version.__Global.GetActualWdNum(numWordsInList, tagNum, punctLocal, variantLocal);
                    isPunct = punctLocal.Value;
                    isVariant = variantLocal.Value;
                    if (((testWd.Value != 0) && (!(isPunct))) && (!(isVariant))) {
                        VarParameter<String> keyWordLocal = new VarParameter<String>(keyWord);
                        theWdList.GetWord(variantWd, false, true, keyWordLocal);
                        keyWord = keyWordLocal.Value;
                        if (!(Remobjects.Elements.System.__Global.op_Equality(keyWord, ""))) {
                            sKeyNumber.Value = zenroVio.__Global.CONCAT(new String[]{sKeyNumber.Value, ",", keyWord});
                        }

                    }

                }

                // Without addVariant only one pass is made.
                if (isVariant) {
                    continueVariantLoop = addVariant;
                }

                if (!continueVariantLoop) {
                    break;
                }

            }
            while (true);
        }

    }



    /**
     * This is a linear search of the first numWordsInGroup entries, and a count of zero or less
     * returns false.
     */
    public static boolean WordNumInWdGroup(short wordNum, short numWordsInGroup, VarParameter<short[]> theWdGroup) {
        boolean found = false;
        for (int indx = 0; (indx < numWordsInGroup) && (!(found)); ) {

            found = (theWdGroup.Value[indx++] == wordNum);

        }

        return found;
    }

	/**
	 * Appends two carriage returns in the system default font at the English size given by
	 * GetParseFontSize. Any error from the append is not returned to the caller.
	 */
	public static void AddDetailsDefaultLinebreak(TSingleVerse theDetailsVerse, boolean isGreek)
	{
		short refFontSize = (short)0;
		short  englishSize = (short)0;
		short  fontSize = (short)0;

		String defaultFontName = null;

		boolean hasError = false;

		// § Now add the linebreak §

		{ VarParameter<String> g = new VarParameter<String>(defaultFontName); lanroRo.__Global.GetSystemDefaultFont(g); defaultFontName = g.Value; };
		short fifth = (short)(p030Settings.__Global.gExtraDefault.fInstantFontSize);

		{ VarParameter<Short> g = new VarParameter<Short>((short)refFontSize); VarParameter<Short> g1 = new VarParameter<Short>((short)englishSize); VarParameter<Short> g2 = new VarParameter<Short>((short)fontSize); GetParseFontSize(fifth, isGreek, g, g1, g2); refFontSize = g.Value; englishSize = g1.Value; fontSize = g2.Value; };

		fontSize = englishSize;
		// fifth is reused to carry the English size into the append.
		fifth = (short)(fontSize);

		String lineBreak = ("\r" + ("\r"));

		{ VarParameter<Boolean> g = new VarParameter<Boolean>(hasError); ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, lineBreak, defaultFontName, fifth, (short)0, false, false, g); hasError = g.Value; };
	}

	/**
	 * Scans only the first numWordsInGroup entries and stops at the first match. A count of 0 or
	 * less gives false.
	 */
	public static boolean WordNumInWordArray(int wordNum, int numWordsInGroup, VarParameter<int[]> theWdGroup)
	{
		int iWd = 0;

		boolean result = false;

		while (((iWd < numWordsInGroup) && !result)) {
			iWd = iWd + 1;
			result = (theWdGroup.Value[iWd - 1] == wordNum);
		};
		return result;
	}

	/**
	 * Leaves defaultIndex as the 1-based position of the first scripture word group whose corpus
	 * equals theCorpus, or 0 if none matches. A scripture group with another corpus does not end
	 * the search.
	 */
	public static void GetDefaultScriptureIndex(short theCorpus, THelpsVersion theToolsVersion, @ValueTypeParameter VarParameter<Short> defaultIndex)
	{
		defaultIndex.Value = (short)0;

		boolean done = false;

		while (((defaultIndex.Value < theToolsVersion.fNumWdGroups) && !done)) {
			defaultIndex.Value = (short)(defaultIndex.Value + 1);
			done = theToolsVersion.fWdGroups.get(defaultIndex.Value - 1).wdGroupIsScripture;
			if (done) {
				TProtoWordList wdGroupList = theToolsVersion.fWdGroups.get(defaultIndex.Value - 1).wdGroupList;
				done = (wdGroupList instanceof TScriptureList ? (TScriptureList)wdGroupList : null).fTheCorpus == theCorpus;

			}
		};
		if (!done) {
			defaultIndex.Value = (short)0;
		}
	}

	/**
	 * Leaves defaultIndex as the 1-based position of the first language-1 group whose name passes
	 * one of the tests below, or 0. "English Gloss" only counts when primaryGlossField is true.
	 */
	public static void GetGlossIndex(THelpsVersion theToolsVersion, @ValueTypeParameter VarParameter<Short> defaultIndex, boolean primaryGlossField)
	{
		defaultIndex.Value = (short)0;

		boolean done = false;

		while (((defaultIndex.Value < theToolsVersion.fNumWdGroups) && !done)) {
			defaultIndex.Value = (short)(defaultIndex.Value + 1);
			done = theToolsVersion.fWdGroups.get(defaultIndex.Value - 1).wdGroupLanguage == 1;
			if (done) {
				// Names are converted with a limit of 31 before comparing.
				String groupName = zenroVio.__Global.StrXXTypeToString(theToolsVersion.fWdGroups.get(defaultIndex.Value-1).wdGroupName, 31);

				if (primaryGlossField) done  = lanroRo.__Global.EqualStrings(groupName,"English Gloss");
				else done = false;
				if (!done) done = lanroRo.__Global.EqualStrings(groupName,"English Content");
				if (!done) done = zenroVio.__Global.POS("Erkl?rung", groupName) > 0;

			}
		};
		if (!done) {
			defaultIndex.Value = (short)0;
		}
	}

	/**
	 * Fills theDetailsVerse with a "[abbr] reference" header and the verse text, for one verse
	 * range or, when theVGroup is non-null, for each of its nVGroup groups in turn, separated by
	 * "\r". hasError stops further appends once set.
	 */
	public static void FillVerseText(TVersion theVersion, int absVsNum, short numRange, String fontName, AcArrayList<VerseGroup> theVGroup, short nVGroup, TSingleVerse theDetailsVerse, TDictionary theDetailsDict, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		short start = (short)0;
		short p = (short)0;
		String sRef = null;

		TSingleVerse verse = theDetailsVerse;
		short refFontSize = (short)0;
		short  englishSize = (short)0;
		short  fontSize = (short)0;

		short theFontSize = (short)0;
		OTColor initColor = new OTColor();

		TDisplayList thisDisplay = theVersion.fTheDisplay;

		// Returning before ClearSingleVerse leaves any earlier details content in place.
		if (thisDisplay == null) {
			return;
		}

		theVersion.RefreshFileHandle();
		boolean hideRedLetter = theVersion.fDefaultDisplay.fHideRedLetter;
		String initFont = fontName;

		// languages shown right-justified
		boolean isHebrew = (((theVersion.fLanguage == 6) || (theVersion.fLanguage == 7)) || (theVersion.fLanguage == 8)) || (theVersion.fLanguage == 3);

		TCharArray textH = new TCharArray(0);

		THelpStyleArray theStyles = null;

		theDetailsVerse.ClearSingleVerse();

		// Set before any text is added, so it holds true even when an append later fails.
		lanroRo.__Global.SetDictionaryBoolean(theDetailsDict, "instantDetails.didUpdate BOOLEAN", true);

		String sRef1 = null;

		String sRef2 = null;

		String sSearch;

		int nChars = 0;
		int nStyles = 0;
		int iVerse = 0;
		boolean isLastVGroup;
		boolean isLargeSelection = false;

		int offsetV;

		isLastVGroup = false;
		offsetV = 0;
		do {
			{
				if (theVGroup != null) {
					offsetV = offsetV + 1;
					// With theVGroup non-null, the first group is always processed, even when
					// nVGroup is 0 or less.
					isLastVGroup = offsetV >= nVGroup;

				} else {
					isLastVGroup = true;
				}

				if (theVGroup != null) {
					absVsNum = theVGroup.get(offsetV - 1).firstVs;
					// For firstVs 10 and lastVs 12, numRange is 2 and verses 10 to 12 are shown.
					numRange = (short)(theVGroup.get(offsetV - 1).lastVs - theVGroup.get(offsetV-1).firstVs);
				}

				{ VarParameter<String> g = new VarParameter<String>(sRef1); theVersion.GetStdRefString((short)absVsNum, g); sRef1 = g.Value; };

				if (numRange > 0) {
					{ VarParameter<String> g = new VarParameter<String>(sRef2); theVersion.GetStdRefString((short)(absVsNum + numRange), g); sRef2 = g.Value; };
					// displaying the range of references as one (e.g. "John Ch03:03.14-21 or Mark Ch08:08-09 or Matt Ch02:23-Ch03:01").
					start = (short)zenroVio.__Global.POS(' ', sRef2);
					p = (short)zenroVio.__Global.POS(':', sRef2);
					if (p == 0) {
						p = (short)zenroVio.__Global.POS('.', sRef2);
						// or P was a comma?
					}
					if (p == 0) p = (short)zenroVio.__Global.POS(',', sRef2);
					if (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(sRef1,(start + 1),(p - start - 1)), zenroVio.__Global.COPY(sRef2,(start + 1),(p - start - 1)))) {
						sRef1 = zenroVio.__Global.CONCAT(new String[]{sRef1, "-", zenroVio.__Global.COPY(sRef2,p + 1,sRef2.length() - p)});
					} else {
						sRef1 = zenroVio.__Global.CONCAT(new String[]{sRef1, "-", zenroVio.__Global.COPY(sRef2,(start + 1),sRef2.length() - start)});
					}

				}
				// § first, there's the verse number(s) to display
				sSearch = sRef1;
				// font the cur version (this will change when display multi-version)
				sRef = zenroVio.__Global.CONCAT(new String[]{"[", theVersion.fVersionAbbr, "] "});

				// Get the font
				{ VarParameter<Short> g = new VarParameter<Short>((short)refFontSize); VarParameter<Short> g1 = new VarParameter<Short>((short)englishSize); VarParameter<Short> g2 = new VarParameter<Short>((short)fontSize); GetParseFontSize((short)(p030Settings.__Global.gExtraDefault.fInstantFontSize), !isHebrew, g, g1, g2); refFontSize = g.Value; englishSize = g1.Value; fontSize = g2.Value; };

				// Add the text to the details header
				{ VarParameter<OTColor> g = new VarParameter<OTColor>(initColor); lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)1, g); initColor = g.Value; };

				verse.fHasUnicodeChars = theVersion.fIsUnicodeText;
				verse.fUnicodeCharIsWd = theVersion.fUseUnicodeCharForWd;

				{ VarParameter<Boolean> g = new VarParameter<Boolean>(hasError.Value); ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, sRef, initFont, (short)englishSize, (short)0, false, false, g); hasError.Value = g.Value; };

				// Add the verse reference as a hyper-search
				if (!hasError.Value) {
					{ VarParameter<Boolean> g = new VarParameter<Boolean>(hasError.Value); ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, zenroVio.__Global.CONCAT(new String[]{sRef1, " "}), initFont, (short)englishSize, (short)4, false, true, g); hasError.Value = g.Value; };
				}

				// Limit the display to 20 verses
				isLargeSelection = numRange > 20;
				// The cap keeps numRange at 20, so 21 verses are still shown. The flag is
				// reassigned on each group, so the trailing " ..." reflects only the last group.
				if (isLargeSelection) numRange = 20;
				// Starting one below absVsNum with a pre-increment makes the loop cover absVsNum
				// to absVsNum+numRange inclusive.
				iVerse = absVsNum - 1;

				while (((iVerse < (absVsNum + numRange)) && !hasError.Value)) {
					iVerse = iVerse + 1;
					// Add the vert sep and proper acummodation
					if (iVerse > absVsNum) {
						sRef = " ";

						{ VarParameter<Boolean> g = new VarParameter<Boolean>(hasError.Value); ixmeMex.__Global.AddNewStringToSingleVerse(verse, sRef, g); hasError.Value = g.Value; };

					}
					// § get the display string
					nChars = 0;
					if (!hasError.Value) {

						{ VarParameter<Integer> g = new VarParameter<Integer>(nChars); VarParameter<Boolean> g1 = new VarParameter<Boolean>(hasError.Value); theVersion.fTheDisplay.GetSingleVerse(iVerse, textH, g, g1); nChars = g.Value; hasError.Value = g1.Value; };

					}
					for (int iChar = 1; iChar <= nChars; iChar++) {
						// § replace returns & tabs with spaces
						{
							// 13 and 9 are CR and tab. They are overwritten with a space (32) in
							// textH itself, before AddNewText copies nChars from it. iChar is
							// 1-based, while the index is 0-based.
							boolean isTabOrReturn = (textH.CharAtIndex(iChar - 1) == 13) || (textH.CharAtIndex(iChar - 1) == 9);
							if (isTabOrReturn) textH.SetCharAtIndex((byte)32, (int)(iChar - 1));

						}
					}

					// § Get the style info
					nStyles = 0;
					if (theVersion.fTheDisplay.fNStyles > 0 && !hasError.Value) {
						theStyles = new THelpStyleArray();
						{ VarParameter<Integer> g = new VarParameter<Integer>(nStyles); VarParameter<Boolean> g1 = new VarParameter<Boolean>(hasError.Value); theVersion.fTheDisplay.GetStyleInfo(theStyles, iVerse, g, false, g1); nStyles = g.Value; hasError.Value = g1.Value; };
					}

					if (!hasError.Value) {
						verse.AddNewText(textH, nChars);

						// Look for style
						theFontSize = (short)fontSize;
						// Languages not listed keep whatever fontName already holds (the parameter
						// or an earlier pass) and use englishSize instead.
						if (theVersion.fLanguage == 6) fontName = "Peshitta";
						else if (theVersion.fLanguage == 7) fontName = "Salaam";
						else if (theVersion.fLanguage == 8) fontName = "Lakhish";
						else if (theVersion.fLanguage == 10) fontName = "Sylvanus";
						else if (theVersion.fLanguage == 2) {
							if (theVersion.fDisplayLanguage == 10) {
								fontName = "Sylvanus";
							} else {
								fontName = "Helena";
							}
						}
						else if (theVersion.fLanguage == 3) fontName = "Yehudit";
						else theFontSize = (short)englishSize;

						// Style the text added to the details
						{ VarParameter<OTColor> g = new VarParameter<OTColor>(initColor); VarParameter<Boolean> g1 = new VarParameter<Boolean>(hasError.Value); theDetailsVerse.SetAStyle(-1, nChars, fontName, (short)theFontSize, (byte)lanroRo.__Global.GetStyleParameter(0), isHebrew, false, g, (short)0, false, g1); initColor = g.Value; hasError.Value = g1.Value; };

					}
					if (nStyles > 0 && !hasError.Value) {
						{ VarParameter<Boolean> g = new VarParameter<Boolean>(hasError.Value); FillVerseStyle(theDetailsVerse, theStyles, nStyles, nChars, fontName, (short)theFontSize, (short)englishSize, hideRedLetter, g); hasError.Value = g.Value; };
					}
				};
				verse = theDetailsVerse;
			}
			{
				if (!(isLastVGroup)) {
					sRef = "\r";

					{ VarParameter<Boolean> g = new VarParameter<Boolean>(hasError.Value); verse = theDetailsVerse; ixmeMex.__Global.AddNewStringToSingleVerse(theDetailsVerse, sRef, g); hasError.Value = g.Value; };

				}
			}
		} while(!isLastVGroup);
		if ((isLargeSelection && !hasError.Value)) {
			sRef = " ...";

			{ VarParameter<Boolean> g = new VarParameter<Boolean>(hasError.Value); ixmeMex.__Global.AddNewStringToSingleVerse(theDetailsVerse, sRef, g); hasError.Value = g.Value; };

		}
		// Other Details
		if ((!hasError.Value && theDetailsDict != null)) {
			lanroRo.__Global.SetDictionaryBoolean(theDetailsDict, "instantDetails.rightJust BOOLEAN", isHebrew);
			lanroRo.__Global.SetDictionaryString(theDetailsDict, "instantDetails.HyperVerseAbbrev Str", theVersion.fVersionAbbr);
			// sSearch holds the reference of the last group processed.
			lanroRo.__Global.SetDictionaryString(theDetailsDict, "instantDetails.HyperExternalSearch Str", sSearch);
			lanroRo.__Global.SetDictionaryNumber(theDetailsDict, "instantDetails.HyperExternalGroupIndex LONGINT", 1);

		}
		textH.Clear();
		if (theStyles != null) {
			theStyles.Clear();
		}
	}

    /**
     * Applies nStyles style runs to aSingleVerse, each covering the characters from its start char
     * up to the next run's start. Stops after the first error reported by SetAStyle; if hasError
     * is already true on entry, no style is applied.
     */
    public static void FillVerseStyle(TSingleVerse aSingleVerse, THelpStyleArray theStyles, int nStyles, int nChars,
            String defaultFontName, short defaultSize, short englishSize, boolean forceBlack,
            @ValueTypeParameter VarParameter<Boolean> hasError) {
        HelpStyle theStyle = null;
        String fontName = null;
        OTColor theColor = new OTColor();
        short theFontSize;
        OTColor theColor1;
        short stopChar;
        boolean isRTL;

        int index = 0;
        while (index < nStyles && !hasError.Value) {
            // Styles are indexed from 1; incrementing first gives indices 1 to nStyles.
            index++;
            VarParameter styleHolder = new VarParameter(theStyle);
            theStyles.GetStyleAtIndex(index, styleHolder);
            theStyle = (HelpStyle) styleHolder.Value;

            // the style runs up to the start of the next style, the last one to the end of the verse
            if (index == nStyles) {
                // Narrowed to short, so a count above 32767 wraps to a negative value.
                stopChar = (short) nChars;
            } else {
                stopChar = (short) theStyles.StartCharAtIndex(index + 1);
            }

            int fontCode = theStyle.stHFontCode;

            // Font codes 1 to 8 map to the named fonts.
            switch (fontCode - 1) {
                case 0:
                    fontName = "Helena";
                    break;

                case 1:
                    fontName = "Yehudit";
                    break;

                case 2:
                    fontName = "Rosetta";
                    break;

                case 3:
                    fontName = "MSS";
                    break;

                case 4:
                    fontName = "Sylvanus";
                    break;

                case 5:
                    fontName = "Peshitta";
                    break;

                case 6:
                    fontName = "Salaam";
                    break;

                case 7:
                    fontName = "Lakhish";
                    break;

                default:
                    switch (fontCode) {
                        case 1:
                            fontName = "Helena";
                            break;

                        case 2:
                            fontName = "Yehudit";
                            break;

                        case 3:
                            fontName = "Rosetta";
                            break;

                        case 4:
                            fontName = "MSS";
                            break;

                        case 5:
                            fontName = "Sylvanus";
                            break;

                        case 6:
                            fontName = "Peshitta";
                            break;

                        case 7:
                            fontName = "Salaam";
                            break;

                        case 8:
                            fontName = "Lakhish";
                            break;

                        default:
                            switch (fontCode) {
                                // Code -1 uses the system default font and, below, englishSize as
                                // its base size; any other unlisted code uses defaultFontName.
                                case -1:

                                    VarParameter fontHolder = new VarParameter(fontName);
                                    lanroRo.__Global.GetSystemDefaultFont(fontHolder);
                                    fontName = (String) fontHolder.Value;

                                    break;
                                default:
                                    fontName = defaultFontName;

                                    break;
                            }
                            break;
                    }

            }

            isRTL = sybeVik.__Global.IsRTLFont(fontName);
            // A size of 0 keeps the base size; otherwise the size is relative to 12, so stHSize 18
            // on a base of 14 gives RoundToL(21.0) = 21.
            if (theStyle.stHFontCode == -1) {
                if (theStyle.stHSize == 0) {
                    theFontSize = englishSize;

                } else {
                    theFontSize = (short) caltaNex.__Global
                            .RoundToL(englishSize * ((double) theStyle.stHSize / 12));

                }

            } else if (theStyle.stHSize == 0) {
                theFontSize = defaultSize;

            } else {
                theFontSize = (short) caltaNex.__Global
                        .RoundToL(defaultSize * ((double) theStyle.stHSize / 12));

            }

            // Sizes are snapped after rounding, so the final size may differ from the computed
            // one.
            VarParameter sizeHolder = new VarParameter(theFontSize);
            caltaNex.__Global.SnapFontSize(sizeHolder);
            theFontSize = (Short) sizeHolder.Value;

            // forceBlack ignores the style's colour code and always uses colour ref 1.
            if (forceBlack) {
                VarParameter blackHolder = new VarParameter(theColor);
                lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short) 1,
                        blackHolder);
                theColor1 = (OTColor) blackHolder.Value;
            } else {
                short colorCode = (short) theStyle.stHColorCode;
                VarParameter colorRefHolder = new VarParameter(theColor);
                lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor(colorCode,
                        colorRefHolder);
                theColor1 = (OTColor) colorRefHolder.Value;

            }
            int stHStartChar = theStyle.stHStartChar;
            byte b = (byte) theStyle.stHFace;
            VarParameter colorHolder = new VarParameter(theColor1);
            short superScript = (short) theStyle.stHSuperScript;
            boolean stHUseSmallCaps = theStyle.stHUseSmallCaps;

            VarParameter theErrorHolder = new VarParameter(hasError.Value.booleanValue());

            aSingleVerse.SetAStyle(stHStartChar, stopChar, fontName, (short) theFontSize, b, isRTL, false,
                    colorHolder, superScript, stHUseSmallCaps, theErrorHolder);
            // The colour returned by SetAStyle seeds the holder for the next run's colour
            // conversion.
            theColor = (OTColor) colorHolder.Value;
            // SetAStyle works on its own holder, so writing the result back is what ends the loop
            // on error.
            hasError.Value = ((Boolean) theErrorHolder.Value).booleanValue();

        }

    }

    /**
     * Returns true when the document, pane, version or index differs from those recorded by the
     * last DoUpdateHandles call. Document type 7 always forces a reload, so the cache is never
     * used for it.
     */
    public static boolean UpdateHandlesNeeded(TTagParseManager inParse, TProtoPane thePane, int theIndex) {
        boolean return_value = true;

        // Return true if we do not have valid handles for the current verse...
        return_value = (   (thePane.fInDoc != inParse.fLastDocument)
                                || (thePane != inParse.fLastPane)
                                || (thePane.fTheVersion != inParse.fLastVersion)
                                || (theIndex != inParse.fLastIndex)
                                || (thePane.fInDoc.DocumentType() == 7));

        return return_value;
    }

    /**
     * Loads text, tag, inflection, style and syntax data for the verse at theIndex into inParse's
     * handles and records the keys UpdateHandlesNeeded compares. isInText comes back false when
     * the verse is outside the text or any load fails.
     */
    public static void DoUpdateHandles(TTagParseManager inParse, TProtoPane thePane,
               @ValueTypeParameter VarParameter<Integer> theIndex, @ValueTypeParameter VarParameter<Boolean> isInText) {
        short refLength = 0;
        int numSyntaxWds = 0;
        TRefList theRef = null;
        boolean hasSyntax = false;
        VarParameter vsNumHolder;
        VarParameter inTextHolder;
        boolean theErr;
        TTextList aTextList;
        TDisplayList theDisplay;
        boolean hiliteWithStrongs;
        int wordCount;

        isInText.Value = false;
        inParse.fLastDocument = thePane.fInDoc;
        inParse.fLastPane = thePane;

        TVersion lastVersion = null;
        TProtoVersion lastPaneVersion = inParse.fLastPane.fTheVersion;
        if (lastPaneVersion instanceof TVersion) {
            // A pane version that is not a TVersion is cached as null, so UpdateHandlesNeeded
            // keeps returning true for that pane.
            lastVersion = (TVersion) lastPaneVersion;
        }

        inParse.fLastVersion = lastVersion;
        // The cache keys are stored before anything is loaded, so UpdateHandlesNeeded treats these
        // handles as current even if a load below fails; only fLastIndex is undone afterwards.
        inParse.fLastIndex = theIndex.Value.intValue();

        {
            VarParameter refHolder = new VarParameter(theRef);
            thePane.GetPaneRefList$BN20p205Version$TRefList(refHolder);
            theRef = (TRefList) refHolder.Value;
            int verseNum = theRef.GetVsNumber(inParse.fLastIndex);
            inParse.fLastVsNum = verseNum;
            vsNumHolder = new VarParameter(verseNum);
            inTextHolder = new VarParameter(isInText.Value.booleanValue());
            thePane.CorrectVsNum(vsNumHolder, inTextHolder);
            int corrVsNum = (Integer) vsNumHolder.Value;
            isInText.Value = ((Boolean) inTextHolder.Value).booleanValue();
            thePane.fTheVersion.RefreshFileHandle();
            // The reference length is only computed when CorrectVsNum places the verse in the
            // text, and GetReferenceLength may itself clear isInText.
            if (isInText.Value) {
                VarParameter refLengthHolder = new VarParameter(refLength);
                VarParameter inTextHolder2 = new VarParameter(isInText.Value.booleanValue());
                GetReferenceLength(thePane, theRef, inParse.fLastIndex, verseNum, corrVsNum,
                        refLengthHolder, inTextHolder2);
                refLength = (Short) refLengthHolder.Value;
                isInText.Value = ((Boolean) inTextHolder2.Value).booleanValue();
                inParse.fRefLength = refLength;

            }

            if (isInText.Value) {

                TProtoVersion paneVersion = thePane.fTheVersion;
                TVersion theVersion = paneVersion instanceof TVersion ? (TVersion) paneVersion : null;

                aTextList = theVersion.fTextList;
                theDisplay = theVersion.fTheDisplay;
                boolean tagVersion = theVersion.fHasTags;
                boolean keyNumberVersion = theVersion.fUseKeyNumber;
                hiliteWithStrongs = theVersion.fUseEnhancedStrongs;

                theErr = theDisplay == null || aTextList == null;
                if (!theErr && !aTextList.fVsPtrsLoaded) {
                    // Verse pointers take 4 bytes each plus a fixed 20000-byte margin, so 1000
                    // verses need 24000 bytes. The check is made only while the pointers are not
                    // yet loaded.
                    int numBytes = aTextList.fNVerses * 4 + 20000;
                    theErr = !aldaLia.__Global.gTheProgram.MemoryIsOK(aTextList.fFromVersion, numBytes);
                }

                if (!theErr) {

                    wordCount = 0;
                    VarParameter tagWordCount = new VarParameter(wordCount);
                    VarParameter tagError = new VarParameter(theErr);
                    // Each load below runs only if every earlier one succeeded, so the first error
                    // skips the rest.
                    aTextList.GetTextUnit(corrVsNum, true, (short) 1, inParse.fTagH, tagWordCount, tagError);
                    wordCount = (Integer) tagWordCount.Value;
                    theErr = (Boolean) tagError.Value;
                    if (keyNumberVersion && !theErr) {
                        wordCount = 0;
                        VarParameter lexWordCount = new VarParameter(wordCount);
                        VarParameter lexError = new VarParameter(theErr);
                        aTextList.GetTextUnit(corrVsNum, true, (short) 0, inParse.fLexH,
                                lexWordCount, lexError);
                        wordCount = (Integer) lexWordCount.Value;
                        theErr = (Boolean) lexError.Value;
                    }

                    if (hiliteWithStrongs && !theErr) {
                        wordCount = 0;
                        VarParameter strongsWordCount = new VarParameter(wordCount);
                        VarParameter strongsError = new VarParameter(theErr);
                        aTextList.GetTextUnit(corrVsNum, true, (short) 2, inParse.fStrongsH,
                                strongsWordCount, strongsError);
                        wordCount = (Integer) strongsWordCount.Value;
                        theErr = (Boolean) strongsError.Value;

                    }

                    if (tagVersion) {
                        if (!theErr) {
                            wordCount = 0;
                            VarParameter morphWordCount = new VarParameter(wordCount);
                            VarParameter morphError = new VarParameter(theErr);
                            aTextList.GetTextUnit(corrVsNum, true, (short) 2, inParse.fLexH,
                                    morphWordCount, morphError);
                            wordCount = (Integer) morphWordCount.Value;
                            theErr = (Boolean) morphError.Value;

                        }

                        if (!theErr) {
                            int wordTextCount = 0;
                            VarParameter wordTextWordCount = new VarParameter(wordTextCount);
                            VarParameter wordTextError = new VarParameter(theErr);
                            aTextList.GetTextUnit(corrVsNum, true, (short) 0, inParse.fWordsH,
                                    wordTextWordCount, wordTextError);
                            wordCount = (Integer) wordTextWordCount.Value;
                            theErr = (Boolean) wordTextError.Value;

                        }

                    }

                    // Stored even when a load failed; the count then comes from the last
                    // GetTextUnit call that ran, since wordCount is reset to 0 before each call.
                    inParse.fNumWords = wordCount;
                    if (!theErr) {
                        int numInflect = 0;
                        // the word info of the display list is indexed with an offset of 32767 - 1
                        int vsNumIndex = corrVsNum + 32767 - 1;
                        VarParameter inflectHolder = new VarParameter(inParse.fInflectInfo);
                        VarParameter inflectCountHolder = new VarParameter(numInflect);
                        VarParameter inflectErrHolder = new VarParameter(theErr);
                        theDisplay.GetWdInfo(inflectHolder, vsNumIndex, inflectCountHolder, inflectErrHolder);
                        inParse.fInflectInfo = (TIntArray) inflectHolder.Value;
                        numInflect = (Integer) inflectCountHolder.Value;
                        theErr = (Boolean) inflectErrHolder.Value;
                        inParse.fNumInflect = numInflect;

                    }

                    if (!theErr) {
                        int numInflectChars = 0;
                        VarParameter inflectCharsHolder = new VarParameter(numInflectChars);
                        VarParameter inflectCharsErrHolder = new VarParameter(theErr);
                        theDisplay.GetSingleVerse(corrVsNum, inParse.fInflectChars, inflectCharsHolder,
                                inflectCharsErrHolder);
                        numInflectChars = (Integer) inflectCharsHolder.Value;
                        theErr = (Boolean) inflectCharsErrHolder.Value;
                        inParse.fNumInflectChars = numInflectChars;

                    }

                    if (!theErr) {
                        int nStyles = 0;
                        VarParameter stylesHolder = new VarParameter(nStyles);
                        VarParameter stylesOutHolder = new VarParameter(theErr);
                        theDisplay.GetStyleInfo(inParse.fStyleInfo, corrVsNum, stylesHolder, false, stylesOutHolder);
                        nStyles = (Integer) stylesHolder.Value;
                        theErr = (Boolean) stylesOutHolder.Value;
                        inParse.fNumStyles = nStyles;

                    }

                    if (!theErr) {
                        int numVerses = 1;
                        inParse.fLastVersion.RefreshFileHandle();
                        // The flag passed is whether the version's language code differs from 3.
                        short syntaxType = (short) p030Settings.__Global.GetDefaultSyntaxForVersion(
                                inParse.fLastVersion.fLanguage != 3);
                        VarParameter versesHolder = new VarParameter(numVerses);
                        VarParameter syntaxWdsHolder = new VarParameter(numSyntaxWds);
                        VarParameter hasSyntaxHolder = new VarParameter(hasSyntax);
                        p205Version.__Global.GetSyntaxInfo(inParse.fLastVersion, syntaxType, corrVsNum, 2,
                                versesHolder, inParse.fSyntaxTagInfo, true, syntaxWdsHolder, hasSyntaxHolder);
                        numSyntaxWds = (Integer) syntaxWdsHolder.Value;
                        hasSyntax = (Boolean) hasSyntaxHolder.Value;
                        inParse.fHasSyntaxData = hasSyntax;
                        inParse.fNumSyntaxWds = numSyntaxWds;

                    }

                }

                // Any load error makes the caller treat the verse as outside the text.
                isInText.Value = !theErr;

            }

            // Resetting fLastIndex on failure makes the next UpdateHandlesNeeded call for any
            // nonzero index return true, so the load is retried rather than served from
            // half-filled handles.
            if (!isInText.Value) {
                inParse.fLastIndex = 0;
            }

            // Word-number state is cleared on every reload, whether or not it succeeded.
            inParse.fLastDlgWordNum = 0;
            inParse.fLastHiliteWdNum = 0;
        }
    }

    /**
     * Sets sItem to the label for the syntax code in sWord and its sub-code in sExtraWd; sItem
     * stays empty when no item number is found.
     */
    public static void HolmstedtSyntaxCharsToString(String sWord, String sExtraWd, short speechNum,
            boolean isDescription, boolean forInterlinear, VarParameter<String> sItem) {
        short theItem;
        short extraItem;

        theItem = 0;
        extraItem = 0;

        sItem.Value = "";
        {
            VarParameter itemHolder = new VarParameter(theItem);
            VarParameter extraHolder = new VarParameter(extraItem);
            HolmstedtSyntaxCharsToString$GetHolmstedtItemNums(sWord, sExtraWd, speechNum, itemHolder, extraHolder);
            theItem = (Short) itemHolder.Value;
            extraItem = (Short) extraHolder.Value;

            if (theItem > 0) {

                char subChar = lanroRo.__Global.StrChar(sExtraWd, 1);
                VarParameter passHolder = new VarParameter(sItem.Value);

                HolmstedtSyntaxCharsToString$GetHolmstedtString(subChar, theItem,
                        extraItem, isDescription,
                        forInterlinear,
                        passHolder);
                sItem.Value = (String) passHolder.Value;

            }
        }
    }

    /**
     * The item number comes from the first character of sWord, or from its second when sWord is
     * longer than one character and starts with '('. extraItem is set only for N and L codes, from
     * the first character of sExtraWd. Unlisted characters leave both at 0.
     */
    static void HolmstedtSyntaxCharsToString$GetHolmstedtItemNums(String sWord, String sExtraWd, short speechNum,
            @ValueTypeParameter VarParameter<Short> theItem, @ValueTypeParameter VarParameter<Short> extraItem) {
        char theChar, subChar;

        // returns indexes to labels for a subset of Holmstedt Syntactical codes

        theChar = (sWord != null ? sWord.length() : 0) > 1
                && Remobjects.Elements.System.__Global.op_Equality(Character.toString(lanroRo.__Global
                        .StrChar(sWord, 1)), '(')
                ? lanroRo.__Global.StrChar(sWord, 2)
                : lanroRo.__Global.StrChar(sWord, 1);
        subChar = lanroRo.__Global.StrChar(sExtraWd, 1);

        theItem.Value = (short) 0;
        extraItem.Value = (short) 0;

        // C, D, E and F map to 5, 11, 10 and 7.
        switch (theChar - 'C') {
            case 0:
                theItem.Value = (short) 5;
                return;

            case 1:
                theItem.Value = (short) 11;
                return;

            case 2:
                theItem.Value = (short) 10;
                return;

            case 3:
                theItem.Value = (short) 7;
                return;

            default:
                break;
        }

        // S, T, U, V and X map to 3, 17, 15, 9 and 8; W (offset 4) is not matched here.
        switch (theChar - 'S') {
            case 0:
                theItem.Value = (short) 3;
                return;

            case 1:
                theItem.Value = (short) 17;
                return;

            case 2:
                theItem.Value = (short) 15;
                return;

            case 3:
                theItem.Value = (short) 9;
                return;

            case 5:
                theItem.Value = (short) 8;
                return;

            default:
                break;
        }

        if (theChar == 'N' || theChar == 'L') {

            // A positive speechNum takes precedence over the N or L distinction.
            if (speechNum > 0) {
                theItem.Value = (short) 18;
            } else if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(theChar), 'N')) {
                theItem.Value = (short) 16;
            } else {
                theItem.Value = (short) 1;
            }

            // Each sub-code takes the same number as the matching main code; any other character
            // leaves extraItem at 0.
            switch (subChar) {
                case 'C':
                    extraItem.Value = (short) 5;
                    return;

                case 'A':
                    extraItem.Value = (short) 6;
                    return;

                case 'S':
                    extraItem.Value = (short) 3;
                    return;

                case 'X':
                    extraItem.Value = (short) 8;
                    return;

                case 'D':
                    extraItem.Value = (short) 11;
                    return;

                case 'T':
                    extraItem.Value = (short) 17;
                    return;

                default:
                    return;
            }

        }

        if (theChar == 'T') {
            theItem.Value = (short) 17;
            return;
        }
        if (theChar == 'S') {
            theItem.Value = (short) 3;
            return;
        }
        // P gives 4, A gives 6 and & gives 20 only through these checks.
        if (theChar == 'P') {
            theItem.Value = (short) 4;
            return;
        }
        if (theChar == 'C') {
            theItem.Value = (short) 5;
            return;
        }
        if (theChar == 'A') {
            theItem.Value = (short) 6;
            return;
        }
        if (theChar == 'F') {
            theItem.Value = (short) 7;
            return;
        }
        if (theChar == 'X') {
            theItem.Value = (short) 8;
            return;
        }
        if (theChar == 'V') {
            theItem.Value = (short) 9;
            return;
        }
        if (theChar == 'E') {
            theItem.Value = (short) 10;
            return;
        }
        if (theChar == 'D') {
            theItem.Value = (short) 11;
            return;
        }
        if (theChar == 'U') {
            theItem.Value = (short) 15;
            return;
        }
        if (theChar == '&') {
            theItem.Value = (short) 20;
            return;
        }

    }

    /**
     * Builds one syntax label from resource strings. The resource list depends on the mode, and
     * description mode takes precedence over interlinear mode.
     */
    static void HolmstedtSyntaxCharsToString$GetHolmstedtString(char subChar, short theItem, short extraItem,
            boolean isDescription, boolean forInterlinear, VarParameter<String> sItem) {
        short listID;
        if (isDescription) {
            listID = 5509;
        } else if (forInterlinear) {
            listID = 5510;
        } else {
            listID = 5507;
        }
        sItem.Value = lanroRo.__Global.GetResourceString((short) listID, (short) theItem);
        VarParameter qsCallTemp = new VarParameter<>(sItem.Value);
        caltaNex.__Global.SetToProperName(qsCallTemp);
        sItem.Value = (String) qsCallTemp.Value;
        boolean ok = Remobjects.Elements.System.__Global.op_Equality(Character.toString(subChar), '+') ? isDescription : false;
        if (ok) {
            String sCallTemp = lanroRo.__Global.GetResourceString((short) 5509, (short) 19);
            short bPos = (short) zenroVio.__Global.POS('\u00d1', sItem.Value);
            if (bPos > 0) {
                VarParameter qsCallTemp2 = new VarParameter<>(sItem.Value);
                zenroVio.__Global.INSERT(sCallTemp, qsCallTemp2, (short) (bPos - 1));
                sItem.Value = (String) qsCallTemp2.Value;
            }
        }
        // The extra item is always read from list 5509, whatever the mode, and is appended after a
        // carriage return. Interlinear output never gets it.
        ok = extraItem > 0 ? !forInterlinear : false;
        if (ok) {
            String sCallTemp2 = lanroRo.__Global.GetResourceString((short) 5509, (short) extraItem);
            VarParameter qsCallTemp3 = new VarParameter<>(sCallTemp2);
            caltaNex.__Global.SetToProperName(qsCallTemp3);
            sCallTemp2 = (String) qsCallTemp3.Value;
            sItem.Value = zenroVio.__Global.CONCAT(new String[]{sItem.Value, "\r", sCallTemp2});
        }
    }

    /**
     * wordNum is 1-based. With syntaxType 3 no lookup is made, and sSyntax keeps the value passed
     * in, which can still be wrapped below.
     */
    public static void GetSyntaxString(short wordNum, short syntaxType, AcArrayList<SyntaxWdRec> syntaxInfo,
            boolean forInterlinear, VarParameter<String> sSyntax) {
        int syntaxList = 32;
        int wdClause = 32;
        if (syntaxType != 3) {
            SyntaxWdRec thisSyntaxWd = syntaxInfo.get(wordNum - 1);
            // The entry at index numBracket is used, and likewise numClause below. A count of zero
            // uses code 32 instead. Masking with 0xff keeps the code in 0..255 before it becomes a
            // char.
            int theRec = thisSyntaxWd.numBracket > 0 ? thisSyntaxWd.bracketType[thisSyntaxWd.numBracket] & 0xff : syntaxList;
            int syntaxClause = thisSyntaxWd.numClause > 0 ? thisSyntaxWd.clauseSyntax[thisSyntaxWd.numClause] & 0xff : wdClause;
            String syntax = Character.toString((char) theRec);
            String wdSent = Character.toString((char) syntaxClause);
            VarParameter qsCallTemp4 = new VarParameter<>(sSyntax.Value);
            HolmstedtSyntaxCharsToString(syntax, wdSent, (short) 0, false, forInterlinear, qsCallTemp4);
            sSyntax.Value = (String) qsCallTemp4.Value;
        }
        // Non-empty text is wrapped in parentheses outside interlinear mode, so "X" becomes "
        // (X)".
        boolean ok = Remobjects.Elements.System.__Global.op_Equality(sSyntax.Value, "");
        ok = ok ? false : !forInterlinear;
        if (ok) {
            sSyntax.Value = zenroVio.__Global.CONCAT(new String[]{" (", sSyntax.Value, ")"});
        }
    }

    /**
     * refFontSize always receives the Greek size, whatever isGreek says, while fontSize gets
     * either the Greek or the Hebrew size. englishSize is both passed in and overwritten.
     */
    public static void GetParseFontSize(short parseSize, boolean isGreek, @ValueTypeParameter VarParameter<Short> refFontSize,
            @ValueTypeParameter VarParameter<Short> englishSize, @ValueTypeParameter VarParameter<Short> fontSize) {
        short greekSize = 0;
        short hebrewSize = 0;
        short arabicSize = (short) 0;
        VarParameter qsCallTemp5 = new VarParameter<>(Short.valueOf((short) englishSize.Value.shortValue()));
        VarParameter qsCallTemp6 = new VarParameter<>(Short.valueOf((short) greekSize));
        VarParameter qsCallTemp7 = new VarParameter<>(Short.valueOf((short) hebrewSize));
        VarParameter qsCallTemp8 = new VarParameter<>(Short.valueOf((short) arabicSize));
        caltaNex.__Global.TextSizeToFontSizes((short) parseSize, qsCallTemp5, qsCallTemp6, qsCallTemp7, qsCallTemp8);
        englishSize.Value = (short) ((Short) qsCallTemp5.Value).shortValue();
        greekSize = ((Short) qsCallTemp6.Value).shortValue();
        hebrewSize = ((Short) qsCallTemp7.Value).shortValue();
        refFontSize.Value = (short) greekSize;
        if (isGreek) {
            fontSize.Value = (short) greekSize;
        } else {
            fontSize.Value = (short) hebrewSize;
        }
    }

    /**
     * Looks for the words of wordsH that match sWord and returns their positions in theWords,
     * keeping at most 256. wordsH is 1-based and has numWordsInH entries. Pass 1 compares the
     * candidate parts as split. Pass 2 compares them after FixKeyLemma or FixWord. If neither pass
     * finds anything, the first fixed part loses its last letter and is compared as a prefix, one
     * pass per length. The result is true only when numWords ends above zero.
     */
    public static boolean FindWordMatchOK(TVersion fromVersion, TVersion toVersion, String sWord, short wordOrder,
            short fixedWdOrder, int numWordsInH, int fragmentLexNum, TLongIntArray wordsH, TLongIntArray strongsH,
            TIntArray inflectInfo, boolean toKeyText, boolean isHebrew, VarParameter<int[]> theWords,
            VarParameter<int[]> mainWords, @ValueTypeParameter VarParameter<Integer> numWords,
            @ValueTypeParameter VarParameter<Integer> numMainWords) {
        short numParts = 0;
        short numTestParts = 0;
        int wdPos = 0;
        TWordList keyLemmaList = null;
        TWordList keyGroupList = null;
        short[] theWdGroup = new short[32];
        short[] theMainWdGroup = new short[32];
        String testWord = null;
        String sKeyNumber = null;
        String[] sParts = new String[4];
        String[] sTestParts = new String[4];
        boolean isPunct = false;
        boolean isVariant = false;
        TWordList lexList;
        // The list used to normalise words comes from fromVersion when toKeyText is set, otherwise
        // from toVersion.
        if (toKeyText) {
            lexList = fromVersion.fLexList;
        } else {
            lexList = toVersion.fLexList;
        }
        short minPartialWdLen;
        // Partial matching never shortens the first part below 2 letters for Hebrew or 3
        // otherwise.
        if (isHebrew) {
            minPartialWdLen = 2;
        } else {
            minPartialWdLen = 3;
        }
        int numWdOffset = 0;
        TWordList theWdList;
        // When matching into key text, the candidates come from the tag list of toVersion. Each
        // tag gives a key number, fKeyList[0] gives its position, and the lemma list at that
        // position gives the word to compare.
        if (toKeyText) {
            theWdList = toVersion.fTagList;
            keyGroupList = toVersion.fKeyList[0];
            if (isHebrew) {
                keyLemmaList = toVersion.fKeyList[2];
                // For Hebrew, the position that WordFound returns in fKeyList[0] is shifted down
                // by the word count of fKeyList[1] before the lemma is read from fKeyList[2]. With
                // 5000 words in fKeyList[1], position 5012 reads lemma 12.
                numWdOffset = toVersion.fKeyList[1].getfNWords();
            } else {
                keyLemmaList = toVersion.fKeyList[1];
            }
        } else {
            theWdList = lexList;
        }
        VarParameter qsCallTemp9 = new VarParameter<>(sWord);
        VarParameter qsCallTemp10 = new VarParameter<>(sParts);
        VarParameter qsCallTemp11 = new VarParameter<>(Short.valueOf((short) numParts));
        BreakIntoParts(qsCallTemp9, qsCallTemp10, qsCallTemp11);
        sParts = (String[]) qsCallTemp10.Value;
        numParts = (Short) qsCallTemp11.Value;
        // the fixed parts share the array of the parts
        String[] sFixedParts = sParts;
        int iCallTemp = 1;
        int iCallTemp2 = numParts + 1;
        if (iCallTemp <= numParts) {
            do {
                int i = iCallTemp;
                // Search parts are normalised the same way as candidate words later on, so that
                // equal forms compare equal. FixKeyLemma is used without a lexicon list and
                // FixWord with one.
                if (lexList == null) {
                    VarParameter qsCallTemp12 = new VarParameter<>(sFixedParts[i - 1]);
                    FixKeyLemma(isHebrew, qsCallTemp12);
                    sFixedParts[i - 1] = (String) qsCallTemp12.Value;
                } else {
                    VarParameter qsCallTemp13 = new VarParameter<>(sFixedParts[i - 1]);
                    lexList.FixWord(qsCallTemp13, false);
                    sFixedParts[i - 1] = (String) qsCallTemp13.Value;
                }
            } while (++iCallTemp != iCallTemp2);
        }
        int maxWords = theWdList.getfNWords();
        numWords.Value = 0;
        numMainWords.Value = 0;
        boolean anyFound = false;
        boolean partialMatch = false;
        while (true) {
            // exact and fixed-form passes first; after shortening the first part only one pass is made
            short maxExact;
            if (partialMatch) {
                maxExact = 1;
            } else {
                maxExact = 2;
            }
            int pass = 0;
            // A pass runs only while nothing has been found, so pass 2 runs only when pass 1 found
            // nothing. The last value of pass is handed to FixWordOrder.
            while ((pass >= maxExact || anyFound ? 0 : 1) != 0) {
                pass++;
                int iCallTemp3 = 1;
                int iCallTemp4 = numWordsInH + 1;
                if (iCallTemp3 <= numWordsInH) {
                    do {
                        int iWord = iCallTemp3;
                        short wdIndex = (short) wordsH.LongIntAtIndex(iWord);
                        VarParameter qsCallTemp14 = new VarParameter<>(Boolean.valueOf(isPunct));
                        VarParameter qsCallTemp15 = new VarParameter<>(Boolean.valueOf(isVariant));
                        // Only positive word numbers that are neither punctuation nor variants are
                        // compared.
                        int testWdNum = p205Version.__Global.GetActualWdNum(maxWords, wdIndex, qsCallTemp14, qsCallTemp15);
                        isPunct = (Boolean) qsCallTemp14.Value;
                        isVariant = (Boolean) qsCallTemp15.Value;
                        boolean ok3 = testWdNum > 0;
                        boolean ok4 = ok3 ? !isPunct : false;
                        boolean ok5 = ok4 ? !isVariant : false;
                        if (ok5) {
                            String testWord1;
                            if (toKeyText) {
                                VarParameter qsCallTemp16 = new VarParameter<>(sKeyNumber);
                                theWdList.GetWord(testWdNum, false, true, qsCallTemp16);
                                sKeyNumber = (String) qsCallTemp16.Value;
                                VarParameter qsCallTemp17 = new VarParameter<>(sKeyNumber);
                                VarParameter qsCallTemp18 = new VarParameter<>(Integer.valueOf(wdPos));
                                boolean keyFound = keyGroupList.WordFound(qsCallTemp17, qsCallTemp18);
                                sKeyNumber = (String) qsCallTemp17.Value;
                                wdPos = (Integer) qsCallTemp18.Value;
                                if (keyFound) {
                                    VarParameter qsCallTemp19 = new VarParameter<>(testWord);
                                    keyLemmaList.GetWord(wdPos - numWdOffset, false, true, qsCallTemp19);
                                    testWord1 = (String) qsCallTemp19.Value;
                                } else {
                                    testWord1 = "";
                                }
                                // drop a trailing digit from the lemma
                                boolean isNumBer = caltaNex.__Global.IsNumber(
                                        lanroRo.__Global.StrChar(testWord1, testWord1.length()));
                                if (isNumBer) {
                                    VarParameter qsCallTemp20 = new VarParameter<>(testWord1);
                                    zenroVio.__Global.DELETE(qsCallTemp20, testWord1.length(), 1);
                                    testWord1 = (String) qsCallTemp20.Value;
                                }
                            } else {
                                VarParameter qsCallTemp21 = new VarParameter<>(testWord);
                                theWdList.GetBasicWord(testWdNum, qsCallTemp21);
                                testWord1 = (String) qsCallTemp21.Value;
                                // Only the text before the first underscore is compared, so
                                // "abc_2" becomes "abc".
                                short grPos = (short) zenroVio.__Global.POS('_', testWord1);
                                boolean ok6 = grPos > 0;
                                if (ok6) {
                                    testWord1 = zenroVio.__Global.COPY(testWord1, 1, grPos - 1);
                                }
                            }
                            VarParameter qsCallTemp22 = new VarParameter<>(testWord1);
                            caltaNex.__Global.StripBlanks(qsCallTemp22);
                            testWord1 = (String) qsCallTemp22.Value;
                            boolean found;
                            if (partialMatch) {
                                if (lexList == null) {
                                    VarParameter qsCallTemp23 = new VarParameter<>(testWord1);
                                    FixKeyLemma(isHebrew, qsCallTemp23);
                                    testWord = (String) qsCallTemp23.Value;
                                } else {
                                    VarParameter qsCallTemp24 = new VarParameter<>(testWord1);
                                    lexList.FixWord(qsCallTemp24, false);
                                    testWord = (String) qsCallTemp24.Value;
                                }
                                // A partial match compares the shortened first part with the
                                // same-length start of the normalised candidate, so "ab" matches
                                // "abcd".
                                found = Remobjects.Elements.System.__Global.op_Equality(sFixedParts[0],
                                        zenroVio.__Global.COPY(testWord, 1, sFixedParts[0].length()));
                            } else {
                                VarParameter qsCallTemp25 = new VarParameter<>(testWord1);
                                VarParameter qsCallTemp26 = new VarParameter<>(sTestParts);
                                VarParameter qsCallTemp27 = new VarParameter<>(Short.valueOf((short) numTestParts));
                                BreakIntoParts(qsCallTemp25, qsCallTemp26, qsCallTemp27);
                                testWord = (String) qsCallTemp25.Value;
                                sTestParts = (String[]) qsCallTemp26.Value;
                                numTestParts = (Short) qsCallTemp27.Value;
                                found = false;
                                int iTestPart = 0;
                                // A candidate matches when any of its parts equals any search
                                // part. Both loops stop at the first hit.
                                while ((iTestPart >= numTestParts || found ? 0 : 1) != 0) {
                                    iTestPart++;
                                    testWord = sTestParts[iTestPart - 1];
                                    int iPart = 0;
                                    if (pass == 1) {
                                        while ((iPart >= numParts || found ? 0 : 1) != 0) {
                                            iPart++;
                                            found = Remobjects.Elements.System.__Global.op_Equality(testWord, sParts[iPart - 1]);
                                        }
                                    } else {
                                        if (lexList == null) {
                                            VarParameter qsCallTemp28 = new VarParameter<>(testWord);
                                            FixKeyLemma(isHebrew, qsCallTemp28);
                                            testWord = (String) qsCallTemp28.Value;
                                        } else {
                                            VarParameter qsCallTemp29 = new VarParameter<>(testWord);
                                            lexList.FixWord(qsCallTemp29, false);
                                            testWord = (String) qsCallTemp29.Value;
                                        }
                                        while ((iPart >= numParts || found ? 0 : 1) != 0) {
                                            iPart++;
                                            found = Remobjects.Elements.System.__Global.op_Equality(testWord, sFixedParts[iPart - 1]);
                                        }
                                    }
                                }
                            }
                            if (found) {
                                short numTestWords = 0;
                                short numTestMainWords = 0;
                                boolean lookupTag;
                                if (!toKeyText) {
                                    lookupTag = false;
                                } else {
                                    lookupTag = toVersion.fUseEnhancedStrongs;
                                }
                                // A word group is fetched only when matching into key text,
                                // toVersion.fUseEnhancedStrongs is set and strongsH is given.
                                // Otherwise numTestWords stays 0 and only the matched position
                                // itself is added.
                                if ((!lookupTag || strongsH == null ? 0 : 1) != 0) {
                                    numMainWords.Value = 0;
                                    VarParameter qsCallTemp30 = new VarParameter<>(Short.valueOf((short) numTestWords));
                                    VarParameter qsCallTemp31 = new VarParameter<>(Short.valueOf((short) numTestMainWords));
                                    VarParameter qsCallTemp32 = new VarParameter<>(theWdGroup);
                                    VarParameter qsCallTemp33 = new VarParameter<>(theMainWdGroup);
                                    GetWordGroup((short) iWord, (short) numWordsInH, strongsH, wordsH, inflectInfo,
                                            toVersion.fLexList, qsCallTemp30, qsCallTemp31, qsCallTemp32, qsCallTemp33);
                                    numTestWords = (Short) qsCallTemp30.Value;
                                    numTestMainWords = (Short) qsCallTemp31.Value;
                                    theWdGroup = (short[]) qsCallTemp32.Value;
                                    theMainWdGroup = (short[]) qsCallTemp33.Value;
                                }
                                if (numTestWords > 0) {
                                    int iCallTemp11 = 1;
                                    int iCallTemp12 = numTestWords + 1;
                                    if (iCallTemp11 <= numTestWords) {
                                        do {
                                            int w2 = iCallTemp11;
                                            // theWords must hold at least 256 entries. Matches
                                            // beyond that count are dropped without any error.
                                            if (numWords.Value < 256) {
                                                numWords.Value = numWords.Value + 1;
                                                theWords.Value[numWords.Value - 1] = theWdGroup[w2 - 1];
                                            }
                                        } while (++iCallTemp11 != iCallTemp12);
                                    }
                                    int iCallTemp13 = 1;
                                    int iCallTemp14 = numTestMainWords + 1;
                                    if (iCallTemp13 <= numTestMainWords) {
                                        do {
                                            int m = iCallTemp13;
                                            if (numWords.Value < 256) {
                                                numMainWords.Value = numMainWords.Value + 1;
                                                mainWords.Value[numWords.Value - 1] = theMainWdGroup[m - 1];
                                            }
                                        } while (++iCallTemp13 != iCallTemp14);
                                    }
                                } else if (numWords.Value < 256) {
                                    numWords.Value = numWords.Value + 1;
                                    theWords.Value[numWords.Value - 1] = iWord;
                                }
                                anyFound = true;
                            }
                        }
                    } while (++iCallTemp3 != iCallTemp4);
                }
            }
            // nothing matched: retry with the first part shortened by one letter
            if ((sFixedParts[0].length() < minPartialWdLen || anyFound ? 0 : 1) != 0) {
                // Shortening stops once the part is shorter than minPartialWdLen, so the shortest
                // prefix tried is exactly that long. With minPartialWdLen 2, "abc" is tried whole
                // and then as "ab". The cut to "a" ends the search without another pass. From here
                // on only the first part is compared.
                numParts = 1;
                VarParameter qsCallTemp34 = new VarParameter<>(sFixedParts[0]);
                zenroVio.__Global.DELETE(qsCallTemp34, sFixedParts[0].length(), 1);
                sFixedParts[0] = (String) qsCallTemp34.Value;
                partialMatch = true;
            }
            boolean ok;
            if (anyFound) {
                ok = true;
            } else {
                ok = sFixedParts[0].length() < minPartialWdLen ? true : false;
            }
            // The search ends once something is found or the first part is too short to shorten
            // further. numMainWords is cleared here, so only SelectWordOrderWds can leave it above
            // zero.
            if (ok) {
                numMainWords.Value = 0;
                boolean ok9 = toVersion.fUseEnhancedStrongs ? toKeyText : false;
                ok9 = ok9 ? strongsH != null : false;
                if (ok9) {
                    VarParameter qsCallTemp35 = new VarParameter<>(Integer.valueOf(numWords.Value.intValue()));
                    VarParameter qsCallTemp36 = new VarParameter<>(Integer.valueOf(numMainWords.Value.intValue()));
                    VarParameter qsCallTemp37 = new VarParameter<>((int[]) theWords.Value);
                    VarParameter qsCallTemp38 = new VarParameter<>((int[]) mainWords.Value);
                    FindWordMatchOK$SelectWordOrderWds((short) wordOrder, toVersion, strongsH, qsCallTemp35,
                            qsCallTemp36, qsCallTemp37, qsCallTemp38);
                    numWords.Value = ((Integer) qsCallTemp35.Value).intValue();
                    numMainWords.Value = ((Integer) qsCallTemp36.Value).intValue();
                    theWords.Value = (int[]) qsCallTemp37.Value;
                    mainWords.Value = (int[]) qsCallTemp38.Value;
                } else if (numWords.Value > 1) {
                    // Asking for an occurrence beyond the number found gives no match, so the
                    // method returns false.
                    if (wordOrder > numWords.Value) {
                        numWords.Value = 0;
                    } else {
                        VarParameter qsCallTemp39 = new VarParameter<>((int[]) theWords.Value);
                        VarParameter qsCallTemp40 = new VarParameter<>(Integer.valueOf(numWords.Value.intValue()));
                        FindWordMatchOK$FixWordOrder((short) wordOrder, (short) fixedWdOrder, (short) pass, wordsH,
                                partialMatch, qsCallTemp39, qsCallTemp40);
                        theWords.Value = (int[]) qsCallTemp39.Value;
                        numWords.Value = ((Integer) qsCallTemp40.Value).intValue();
                    }
                }
                if (numWords.Value > 0) {
                    if (fragmentLexNum > 0) {
                        // add the fragment lexeme when it lies two words away, behind an entry above 32500
                        int iPos3;
                        // The anchor is the first main word when there are main words, otherwise
                        // the first match.
                        if (numMainWords.Value > 0) {
                            iPos3 = mainWords.Value[0];
                        } else {
                            iPos3 = theWords.Value[0];
                        }
                        // These checks keep both neighbour reads inside wordsH. iPos3 > 2 makes
                        // iPos3 - 2 at least 1, and iPos3 < numWordsInH - 1 makes iPos3 + 2 at
                        // most numWordsInH.
                        boolean ok10 = iPos3 > 2;
                        if (ok10) {
                            ok10 = wordsH.LongIntAtIndex(iPos3 - 1) > 32500;
                        }
                        if (ok10) {
                            ok10 = wordsH.LongIntAtIndex(iPos3 - 2) == fragmentLexNum;
                        }
                        if (ok10) {
                            numWords.Value = numWords.Value + 1;
                            theWords.Value[numWords.Value - 1] = iPos3 - 2;
                        }
                        ok10 = iPos3 < numWordsInH - 1;
                        if (ok10) {
                            ok10 = wordsH.LongIntAtIndex(iPos3 + 1) > 32500;
                        }
                        if (ok10) {
                            ok10 = wordsH.LongIntAtIndex(iPos3 + 2) == fragmentLexNum;
                        }
                        if (ok10) {
                            numWords.Value = numWords.Value + 1;
                            theWords.Value[numWords.Value - 1] = iPos3 + 2;
                        }
                        // The added positions can lie before or after the others, so the list is
                        // sorted again.
                        VarParameter qsCallTemp41 = new VarParameter<>((int[]) theWords.Value);
                        FindWordMatchOK$SortWords(numWords.Value.intValue(), qsCallTemp41);
                        theWords.Value = (int[]) qsCallTemp41.Value;
                    }
                }
                return numWords.Value > 0;
            }
        }
    }

    /** Sort an array of longint values into ascending order */
    static void FindWordMatchOK$SortWords(int numWords, VarParameter<int[]> theWords) {
        // Repeats passes of adjacent swaps until a pass makes no swap. A count of 0 or 1 skips the
        // inner loop, so nothing changes. Values are compared and written back as short.
        boolean done;
        do {
            done = true;
            int jCallTemp = 1;
            int jCallTemp2 = numWords;
            if (jCallTemp <= numWords - 1) {
                do {
                    int i = jCallTemp;
                    short sNumA = (short) theWords.Value[i - 1];
                    short sNumB = (short) theWords.Value[i + 1 - 1];
                    if (sNumA > sNumB) {
                        theWords.Value[i - 1] = sNumB;
                        theWords.Value[i + 1 - 1] = sNumA;
                        done = false;
                    }
                } while (++jCallTemp != jCallTemp2);
            }
        } while (!done);
    }

  /**
   * Replaces theWords and theMainWords with the words of the wordOrder-th distinct lemma, each
   * word once. theCounts holds at most 32 lemmas of up to 31 characters, and the output arrays
   * hold 256 entries.
   */
  static void FindWordMatchOK$SelectWordOrderWds(short wordOrder, TVersion toVersion, TLongIntArray strongsH, @ValueTypeParameter VarParameter<Integer> numWords, @ValueTypeParameter VarParameter<Integer> numMainWords, VarParameter<int[]> theWords, VarParameter<int[]> theMainWords)
  {
    int[] newWords = new int[256];
    int[] newMainWords = new int[256];
    byte[][] theCounts = (byte[][])Array.newInstance(byte.class, 32, 32);
    String sTest = null;
    int numCounts = 0;
    int iCount = 0;
    int numNewMainWords = 0;
    int numNewWords = 0;

    theCounts[0] = zenroVio.__Global.StrToByteArray("", 31);
    int iWord = 0;
    while (iWord < numWords.Value) {
      iWord++;
      short wordNum = (short)theWords.Value[iWord-1];
      boolean found = false;
      boolean hasMinus = false;
      int strongsIndex = strongsH.LongIntAtIndex(wordNum);
      if (strongsIndex > 0) {
        {
          VarParameter<String> stackTemp0_ = new VarParameter<>(sTest);
          toVersion.fLexList.GetWord(strongsIndex, false, false, stackTemp0_);
          sTest = stackTemp0_.Value;
        }
        if (!Remobjects.Elements.System.__Global.op_Equality(sTest, "")) {
          hasMinus = Remobjects.Elements.System.__Global.op_Equality(Character.toString(sTest.charAt(0)), '-');
        }
        {
          VarParameter<String> stackTemp1_ = new VarParameter<>(sTest);
          FixWdGroupIndex(stackTemp1_);
          sTest = stackTemp1_.Value;
        }
        // Look for this lemma among those already seen
        iCount = 0;
        while ((iCount < numCounts) && !found) {
          iCount++;
          // A null lemma never matches a stored one, so it scans every slot and then takes a new
          // one.
          if (sTest == null) {
            found = false;
            continue;
          }
          byte[] stored = theCounts[iCount-1];
          found = sTest.equals(stored == null ? null : zenroVio.__Global.StrXXTypeToString(stored, 31));
        }
      }
      else {
        // A word with no lemma gets a fresh placeholder, such as "-3" when two lemmas are already
        // stored. The search loop is skipped here, so found stays false and such a word always
        // opens its own slot.
        sTest = zenroVio.__Global.CONCAT(new String[]{"-", Character.toString((char)(numCounts + 1 + 48))});
      }
      if (!found) {
        numCounts++;
        theCounts[numCounts-1] = zenroVio.__Global.StrToByteArray(sTest, 31);
        iCount = numCounts;
      }
      // iCount is now the 1-based slot of this word's lemma, counted in order of first appearance.
      // Only words of the wordOrder-th distinct lemma are kept, and those whose lemma began with
      // '-' are also kept as main words.
      if (iCount == wordOrder) {
        {
          VarParameter<int[]> stackTemp2_ = new VarParameter<>(newWords);
          boolean alreadyHasWord = WordNumInWordArray(wordNum, numNewWords, stackTemp2_);
          newWords = stackTemp2_.Value;
          if (!alreadyHasWord) {
            numNewWords++;
            newWords[numNewWords-1] = wordNum;
          }
        }
        if (hasMinus) {
          VarParameter<int[]> stackTemp3_ = new VarParameter<>(newMainWords);
          boolean alreadyHasMainWord = WordNumInWordArray(wordNum, numNewMainWords, stackTemp3_);
          newMainWords = stackTemp3_.Value;
          if (!alreadyHasMainWord) {
            numNewMainWords++;
            newMainWords[numNewMainWords-1] = wordNum;
          }
        }
      }
    }
    numWords.Value = numNewWords;
    theWords.Value = newWords;
    numMainWords.Value = numNewMainWords;
    theMainWords.Value = newMainWords;
  }

  /**
   * Reduces theWords in place. With testPartial or iExact 2 and fixedWdOrder within numWords, only
   * that position survives. Otherwise, among words sharing the same wordsH value, only the
   * wordOrder-th occurrence is kept. A fixedWdOrder past numWords falls through to the duplicate
   * pass.
   */
  static void FindWordMatchOK$FixWordOrder(short wordOrder, short fixedWdOrder, short iExact, TLongIntArray wordsH, boolean testPartial, VarParameter<int[]> theWords, @ValueTypeParameter VarParameter<Integer> numWords)
  {
    if ((testPartial || (iExact == 2)) && (fixedWdOrder <= numWords.Value)) {
      // Keep only the word at the fixed position
      theWords.Value[0] = theWords.Value[fixedWdOrder-1];
      numWords.Value = 1;
    }
    else {
      int iWord = 0;
      while (iWord < numWords.Value) {
        iWord++;
        int refWord = wordsH.LongIntAtIndex(theWords.Value[iWord-1]);
        int iWord2 = 0;
        int iCount = 0;
        while (iWord2 < numWords.Value) {
          iWord2++;
          if (wordsH.LongIntAtIndex(theWords.Value[iWord2-1]) == refWord) {
            iCount++;
          }
        }
        if (iCount > 1) {
          // Walk back through the duplicates, dropping all but the one at wordOrder
          int iWord21 = numWords.Value + 1;
          // Walking from the end while counting iCount down makes iCount equal each copy's 1-based
          // occurrence from the start, so the wordOrder-th copy survives. Shifting left only moves
          // entries already passed. If wordOrder exceeds the number of copies, every copy is
          // removed.
          while ((iWord21 > 1) && (iCount > 0)) {
            iWord21--;
            if (wordsH.LongIntAtIndex(theWords.Value[iWord21-1]) == refWord) {
              if (iCount != wordOrder) {
                for (int iWord3 = iWord21; iWord3 <= numWords.Value - 1; iWord3++) {
                  theWords.Value[iWord3-1] = theWords.Value[iWord3];
                }
                numWords.Value = numWords.Value - 1;
              }
              iCount--;
            }
          }
        }
      }
    }
  }

  /**
   * Returns false when the lookup reports an error. In paragraph mode sStr is written only on
   * success. textH is cleared on every path.
   */
  public static boolean LoadRefIntoStrOK(int refNum, THelpsRefList referenceList, THelpsVersion toolVersion, boolean doParagraph, VarParameter<String> sStr)
  {
    short ignoreLanguage = 0;
    int ignoreAbsVsNum = 0;
    boolean hasError = false;
    int nChars = 0;
    TCharArray textH = new TCharArray(0);

    if (!hasError) {
      // Reference values carry the article number as the quotient by fModuloFactor. For example,
      // with a factor of 1000 the value 42017 is article 42.
      int articleNum = (int)(referenceList.GetRefListValue(refNum, false) / toolVersion.fModuloFactor);
      if (doParagraph) {
        // Stored paragraph pointers carry an offset of 32767, so a stored 32867 gives index 100.
        int index = toolVersion.fParagraphPtrs.LongIntAtIndex(articleNum) - 32767;
        VarParameter<Integer> stackTemp0_ = new VarParameter<>(nChars);
        VarParameter<Boolean> stackTemp1_ = new VarParameter<>(hasError);
        toolVersion.fTheDisplay.GetSingleVerse(index, textH, stackTemp0_, stackTemp1_);
        nChars = stackTemp0_.Value;
        hasError = stackTemp1_.Value;
        if (!hasError) {
          sStr.Value = textH.CharArrayToString(0, nChars);
        }
      }
      else {
        // Extract the article's name
        VarParameter<String> stackTemp2_ = new VarParameter<>(sStr.Value);
        VarParameter<Integer> stackTemp3_ = new VarParameter<>(ignoreAbsVsNum);
        VarParameter<Short> stackTemp4_ = new VarParameter<>(ignoreLanguage);
        VarParameter<Boolean> stackTemp5_ = new VarParameter<>(hasError);
        jalviVik.__Global.GetArticleName(toolVersion, articleNum, stackTemp2_, stackTemp3_, stackTemp4_, stackTemp5_);
        sStr.Value = stackTemp2_.Value;
        hasError = stackTemp5_.Value;
      }
    }
    textH.Clear();
    return !hasError;
  }

  public static TProtoVersion GetPaneVersionOK(TProtoPane inPane)
  {
    TProtoVersion result = null;
    if (inPane != null) {
      result = inPane.fTheVersion;
    }
    return result;
  }

  /**
   * theVersion is cleared first, so a null pane or a pane without a version yields false and null,
   * never a stale value.
   */
  public static boolean GetPaneVersionOK(TProtoPane inPane, VarParameter<TProtoVersion> theVersion)
  {
    boolean result = false;
    theVersion.Value = null;
    if ((inPane != null)) {
      theVersion.Value = inPane.fTheVersion;
      result = ((theVersion.Value != null));
    }
    return result;
  }


  /**
   * Splits sWord at the earlier of the first comma or space, at most three times, and the
   * remainder becomes the last part, so sParts needs room for four. sWord is consumed. For
   * example, "a, b c d e" gives "a", "b", "c", "d e", while "a,,b" yields an empty middle part.
   */
  public static void BreakIntoParts(VarParameter<String> sWord, VarParameter<String[]> sParts, @ValueTypeParameter VarParameter<Short> numParts)
  {
    short thePos, tPos;
    String sPart;

    // Init
    numParts.Value = (short)0;

    do {       // Break into subparts around commas and spaces
      thePos = (short)zenroVio.__Global.POS(',', sWord.Value);
      tPos = (short)zenroVio.__Global.POS(' ', sWord.Value);
      if (((tPos > 0) && ((tPos < thePos) || (thePos == 0)))) {
        thePos = tPos;
      }
      if ((thePos > 0)) {
        sPart = zenroVio.__Global.COPY(sWord.Value, 1, thePos-1);
        numParts.Value = (short)(numParts.Value + 1);
        sParts.Value[numParts.Value-1] = sPart;
        {
          VarParameter<String> stackTemp0_ = new VarParameter<>(sWord.Value);
          zenroVio.__Global.DELETE(stackTemp0_, 1, thePos);
          sWord.Value = stackTemp0_.Value;
        }
        // Spaces after a separator are dropped so a run of spaces does not produce empty parts.
        while ((Remobjects.Elements.System.__Global.op_Equality(Character.toString(lanroRo.__Global.StrChar(sWord.Value, 1)), ' ') && (sWord.Value.length() > 0))) {
          {
            VarParameter<String> stackTemp1_ = new VarParameter<>(sWord.Value);
            zenroVio.__Global.DELETE(stackTemp1_, 1, 1);
            sWord.Value = stackTemp1_.Value;
          }
        }
      }
    } while (!(((thePos == 0) || (numParts.Value >= 3))));

    // Final entry
    numParts.Value = (short)(numParts.Value + 1);
    sParts.Value[numParts.Value-1] = sWord.Value;
  }


  public static void FixKeyLemma(boolean isHebrew, VarParameter<String> theWd)
  {
    byte theChar;
    boolean doDelete;
    short i, theLanguage;

    if (isHebrew) {
      theLanguage = 3;       // Hebrew
    }
    else {
      theLanguage = 2;       // Greek
    }

    // Remove every character that DeleteChar flags for this language
    for (i = (short)theWd.Value.length(); i >= 1; i-- ) {
      theChar = (byte)theWd.Value.charAt(i-1);
      doDelete = evvoVio.__Global.DeleteChar((short)(theLanguage), null, new VarParameter<>(UnsignedByte.valueOf((byte)theChar)), false, false);

      if ((doDelete)) {
        {
          VarParameter<String> stackTemp0_ = new VarParameter<>(theWd.Value);
          zenroVio.__Global.DELETE(stackTemp0_, i, 1);
          theWd.Value = stackTemp0_.Value;
        }
      }
    }
  }


  /**
   * True when the name starts with "NIV" or "MOUNCE". The length checks keep COPY from being given
   * a name shorter than the prefix.
   */
  public static boolean IsGKNumberText(String textName)
  {
    boolean matchesKey;

    matchesKey = (textName.length() >= "NIV".length());
    if (matchesKey) {
      matchesKey = Remobjects.Elements.System.__Global.op_Equality("NIV", zenroVio.__Global.COPY(textName, 1, "NIV".length()));
    }

    if (!(matchesKey)) {
      matchesKey = (textName.length() >= "MOUNCE".length());
      if (matchesKey) {
        matchesKey = lanroRo.__Global.EqualStrings("MOUNCE", zenroVio.__Global.COPY(textName, 1, "MOUNCE".length()));
      }
    }
    return matchesKey;
  }



  /**
   * Strips one leading '-' and cuts at the first '.', so "-1234.5" becomes "1234" and ".5" becomes
   * "".
   */
  public static void FixWdGroupIndex(VarParameter<String> sNumber)
  {
    short thePos;

    if ((sNumber.Value.length() > 0) && Remobjects.Elements.System.__Global.op_Equality(Character.toString(sNumber.Value.charAt(1-1)), '-')) {
      {
        VarParameter<String> stackTemp0_ = new VarParameter<>(sNumber.Value);
        zenroVio.__Global.DELETE(stackTemp0_, 1, 1);
        sNumber.Value = stackTemp0_.Value;
      }
    }
    thePos = (short)zenroVio.__Global.POS('.', sNumber.Value);
    if ((thePos != 0)) {
      if (thePos != 1) {
        {
          VarParameter<String> stackTemp1_ = new VarParameter<>(sNumber.Value);
          zenroVio.__Global.DELETE(stackTemp1_, thePos, sNumber.Value.length() - (thePos-1));
          sNumber.Value = stackTemp1_.Value;
        }
      }
      else {
        sNumber.Value = "";
      }
    }
  }

  /**
   * Resolves sArg within word group groupNum (1-based) to an article and returns its paragraph
   * range in startIndex and stopIndex. Returns false for a null version or argument, and for an
   * argument that fails to parse or match. At most 20 words are handled.
   */
  public static boolean GetArticleNumFromArgOK(String sArg, short groupNum, THelpsVersion toolVersion, @ValueTypeParameter VarParameter<Integer> startIndex, @ValueTypeParameter VarParameter<Integer> stopIndex)
  {
    short nWords = 0;
    short whichRefList = 0;
    int wdPos = 0;
    byte[][] theWords = (byte[][])Array.newInstance(byte.class, 20, 256);
    THelpsRefList[] theRefLists = new THelpsRefList[20];
    boolean hasError = false;
    boolean hasNoItems = false;
    THelpsRefList aRefList = null;
    boolean isOK;

    final __Global$2 state = new __Global$2();
    state.toolVersion = toolVersion;

    if ((state.toolVersion == null) || Remobjects.Elements.System.__Global.op_Equality(sArg, null)) {
      return false;
    }

    // Two subcases: vss or special-sorted wordlist...
    boolean isReference = state.toolVersion.fWdGroups.get(groupNum-1).wdGroupIsScripture;
    if (isReference) {
      TError errorMessage = new TError((TUserText)null, 0, false);
      errorMessage.fIgnoreParseErrors = false;
      TWdGroup wdGroup = new TWdGroup();
      // Nearest-verse matching is used only for the first group of helps type 3.
      boolean getNearestVs = ((state.toolVersion.fHelpsType == 3) && (groupNum == 1));
      TProtoWordList wdGroupList = state.toolVersion.fWdGroups.get(groupNum-1).wdGroupList;
      TScriptureList aVsList = ((wdGroupList instanceof TScriptureList) ? (TScriptureList)wdGroupList : null);

      // Translate the verse list into a word group
      VarParameter<String> stackTemp0_ = new VarParameter<>(sArg);
      VarParameter<Boolean> stackTemp1_ = new VarParameter<>(hasError);
      VarParameter<Boolean> stackTemp2_ = new VarParameter<>(hasNoItems);
      aVsList.VssToWordGroup(stackTemp0_, errorMessage, wdGroup, getNearestVs, stackTemp1_, stackTemp2_);
      hasError = stackTemp1_.Value;
      hasNoItems = stackTemp2_.Value;
      isOK = !(hasError || hasNoItems);

      if (isOK) {
        // Convert the word group to a RefList
        aRefList = new THelpsRefList();
        aRefList.ITHelpsRefList(state.toolVersion);
        THelpsIndexList theTextIndex = state.toolVersion.fWdGroups.get(groupNum-1).wdGroupIndex;
        VarParameter<Boolean> stackTemp3_ = new VarParameter<>(isOK);
        VarParameter<Boolean> stackTemp4_ = new VarParameter<>(hasError);
        theTextIndex.WdGroupToRefList(wdGroup, aRefList, null, stackTemp3_, stackTemp4_);
        isOK = stackTemp3_.Value;
        hasError = stackTemp4_.Value;
        if (isOK) {
          isOK = !hasError;
        }
      }
      // The error object and word group are freed whether or not parsing succeeded.
      errorMessage.Free();
      wdGroup.Free();
    }
    else {
      {
        VarParameter<THelpsRefList[]> stackTemp0_ = new VarParameter<>(theRefLists);
        GetArticleNumFromArgOK$InitRefListArray(stackTemp0_);
        theRefLists = stackTemp0_.Value;
      }

      {
        short language = (short)state.toolVersion.fWdGroups.get(groupNum-1).wdGroupLanguage;
        VarParameter<Short> stackTemp1_ = new VarParameter<>(nWords);
        VarParameter<byte[][]> stackTemp2_ = new VarParameter<>(theWords);
        isOK = GetArticleNumFromArgOK$ArgumentToWordsOK(language, sArg, stackTemp1_, stackTemp2_);
        nWords = stackTemp1_.Value;
        theWords = stackTemp2_.Value;
      }
      if (isOK) {
        int i = 0;
        while ((i < nWords) && isOK) {
          i++;
          theRefLists[i-1] = null;
          // A "*" word acts as a wildcard: its slot stays null and no lookup is made.
          if (!Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(theWords[i-1], 255), '*')) {
            TProtoWordList aWdList = state.toolVersion.fWdGroups.get(groupNum-1).wdGroupList;
            VarParameter<String> stackTemp3_ = new VarParameter<>(zenroVio.__Global.StrXXTypeToString(theWords[i-1], 255));
            aWdList.FixWord(stackTemp3_, false);
            VarParameter<Integer> stackTemp4_ = new VarParameter<>(wdPos);
            isOK = aWdList.WordFound(stackTemp3_, stackTemp4_);
            wdPos = stackTemp4_.Value;
            if (isOK) {
              if (aWdList.HasWordIndex()) {
                VarParameter<Integer> stackTemp5_ = new VarParameter<>(wdPos);
                aWdList.FixWordIndex(stackTemp5_);
                wdPos = stackTemp5_.Value;
              }
              aRefList = new THelpsRefList();
              aRefList.ITHelpsRefList(state.toolVersion);
              THelpsIndexList theTextIndex = state.toolVersion.fWdGroups.get(groupNum-1).wdGroupIndex;
              isOK = theTextIndex.GetSingleIndexListOK(wdPos, aRefList);
            }
            if (isOK) {
              theRefLists[i-1] = aRefList;
            }
          }
        }
      }

      if (isOK) {
        isOK = (nWords > 0);
      }

      if (isOK) {
        // A phrase may not start with a wildcard, so its first slot must hold a list.
        isOK = (theRefLists[0] != null);
      }

      if (isOK) {
        String firstWord = zenroVio.__Global.StrXXTypeToString(theWords[0], 255);
        VarParameter<THelpsRefList[]> stackTemp6_ = new VarParameter<>(theRefLists);
        VarParameter<Short> stackTemp7_ = new VarParameter<>(whichRefList);
        VarParameter<Integer> stackTemp8_ = new VarParameter<>(state.refNum);
        isOK = state.GetArticleNumFromArgOK$GetPhraseRefNumOK((short)(nWords), firstWord, stackTemp6_, stackTemp7_, stackTemp8_);
        theRefLists = stackTemp6_.Value;
        whichRefList = stackTemp7_.Value;
        state.refNum = stackTemp8_.Value;
      }

      if (isOK) {
        aRefList = theRefLists[whichRefList-1];
      }
      if (aRefList == null) {
        isOK = false;
      }
    }

    if (isOK) {
      if (isReference) {
        // For a scripture argument the last reference of the list is used.
        state.refNum = aRefList.GetNumRefs();
      }

      // Return the range covered by the corresponding article
      int theArticle = (int)(aRefList.GetRefListValue(state.refNum, false) / state.toolVersion.fModuloFactor);
      startIndex.Value = state.toolVersion.fParagraphPtrs.LongIntAtIndex(theArticle) - 32767;

      // The last article runs to the end of the display, since no following pointer exists.
      if ((theArticle >= state.toolVersion.fNumArticles)) {
        stopIndex.Value = state.toolVersion.fTheDisplay.fNVerses - 32767;
      }
      else {
        if ((state.toolVersion.fSubarticleTable != null)) {
          // Stop before the next article at the same or a higher level
          short articleLevel = state.toolVersion.fSubarticleTable.IntAtIndex(theArticle);
          boolean found = false;

          while ((theArticle < state.toolVersion.fNumArticles) && (articleLevel < articleLevel + 5) && !found) {
            theArticle ++;
            found = (state.toolVersion.fSubarticleTable.IntAtIndex(theArticle) <= articleLevel);
          }

          // Back up one so theArticle is the last subarticle inside the range; its successor's
          // pointer minus one then ends the range. Without a subarticle table the range ends where
          // the next article begins.
          theArticle--;
        }
        stopIndex.Value = state.toolVersion.fParagraphPtrs.LongIntAtIndex(theArticle+1)-1 - 32767;
      }
    }

    // In the scripture branch aRefList is the only list. In the word branch it points into
    // theRefLists, which frees every list it holds, so aRefList must not be freed again.
    if (isReference) {
      if (aRefList != null) {
        aRefList.Free();
      }
    }
    else {
      VarParameter<THelpsRefList[]> stackTemp9_ = new VarParameter<>(theRefLists);
      GetArticleNumFromArgOK$FreeRefListArray(stackTemp9_);
    }
    return isOK;
  }

  /**
   * Clearing all 20 slots lets FreeRefListArray free only the lists created in this call.
   */
  static void GetArticleNumFromArgOK$InitRefListArray(VarParameter<THelpsRefList[]> aRefListArray)
  {
    int i;

    for (i = 1; i <= (20); i++ ) {
      aRefListArray.Value[i-1] = null;
    }
  }

  static void GetArticleNumFromArgOK$FreeRefListArray(VarParameter<THelpsRefList[]> aRefListArray)
  {
    int i;

    for (i = 1; i <= (20); i++ ) {
      if ((aRefListArray.Value[i-1] != null)) {
        aRefListArray.Value[i-1].Free();
      }
      aRefListArray.Value[i-1] = null;
    }
  }
	/**
	 * theWords must hold one more entry than sArg has spaces. On failure nWords is reset to 0, but
	 * the entries already written stay.
	 */
	static boolean GetArticleNumFromArgOK$ArgumentToWordsOK(final short theLanguage, final String sArg, @ValueTypeParameter VarParameter<Short> nWords, VarParameter<byte[][]> theWords)
	{
		boolean Result = false;
		boolean isOK = false;
		int iStart = 0;
		int iStop = 0;
		nWords.Value = (short)0;
		isOK = true;
		iStart = 1;
		iStop = 0;
		while ((iStop < sArg.length()) && isOK)
		{
			iStop++;
			// Subtracting a space leaves 0 for a space and 1 or 2 for '!' and '"'. Characters
			// below a space give negative values and fall to the default branch.
			switch (((int)sArg.charAt(iStop - 1)) - ((int)' '))
			{
				case 0:
					// a space ends the current word
					nWords.Value = (short)(nWords.Value + 1);
					// COPY is 1-based, so a word runs from iStart up to but not including the
					// space.
					theWords.Value[nWords.Value - 1] = zenroVio.__Global.StrToByteArray(zenroVio.__Global.COPY(sArg, iStart, iStop - iStart), 255);
					iStart = iStop + 1;
					break;
				case 1:
				case 2:
					isOK = false;
					break;
				default:
					switch (sArg.charAt(iStop - 1))
					{
						case ',':
						case ':':
						case '?':
						case '!':
						case '\'':
						case '"':
							isOK = false;
							break;
						case ';':
							// a semicolon is allowed only for languages 3 and 6
							if (!((theLanguage == 3) || (theLanguage == 6)))
								isOK = false;
							break;
					}
					break;
			}
		}
		// the text after the last space is the final word
		nWords.Value = (short)(nWords.Value + 1);
		// A trailing or doubled space leaves an empty word. An empty sArg gives one empty word and
		// returns true.
		theWords.Value[nWords.Value - 1] = zenroVio.__Global.StrToByteArray(zenroVio.__Global.COPY(sArg, iStart, sArg.length() + 1 - iStart), 255);
		if (!isOK)
			nWords.Value = (short)0;
		Result = isOK;
		return Result;
	}

	public static String GetDefaultSourceText(short sourceType)
	{
		String Result = "";
		String sName = "";
		int WhichTransTrans = 0;
		boolean wantTrans = false;
		String sBackupName = "";
		short nItems = p030Settings.__Global.GetNumVersions();
		// The condition is tested before the next name is read, so sName still holds the preferred
		// name when the loop stops.
		for (WhichTransTrans = 1; (WhichTransTrans <= nItems) && !wantTrans; WhichTransTrans++)
		{
			sName = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(WhichTransTrans - 1), 31);
			switch (sourceType)
			{
				case 1:
					if (Remobjects.Elements.System.__Global.op_Equality(sName, "HMT-W4"))
						wantTrans = true;
					if (Remobjects.Elements.System.__Global.op_Equality(sName, "HMT-DEMO"))
						sBackupName = sName;
					break;
				case 2:
					if (Remobjects.Elements.System.__Global.op_Equality(sName, "GNT28-T"))
						wantTrans = true;
					if (Remobjects.Elements.System.__Global.op_Equality(sName, "GNT-DEMO"))
						sBackupName = sName;
					break;
				default:
					if (Remobjects.Elements.System.__Global.op_Equality(sName, "LSB"))
						wantTrans = true;
					break;
			}
		}
		if (!wantTrans)
			sName = sBackupName;
		Result = sName;
		return Result;
	}

	/**
	 * wordNum is 0-based, but the verse-wide scans use indices 1..numWordInVerse. numWords and
	 * numMainWords are not reset; they are appended to the caller's counts.
	 */
	public static void GetWordGroup(short wordNum, short numWordInVerse, final TLongIntArray strongsH, final TLongIntArray tagH, final TIntArray inflectInfo, final TWordList theWdList, @ValueTypeParameter VarParameter<Short> numWords, @ValueTypeParameter VarParameter<Short> numMainWords, VarParameter<short[]> theWdGroup, VarParameter<short[]> mainWords)
	{
		boolean isOK = false;
		boolean mainThing = false;
		short theOriginalInflect = 0;
		short iMainWord = 0;
		short iMainIndex = 0;
		int WhichLoop = 0;
		short wdIndex = 0;
		String sNumber = "";
		String sTest = null;
		boolean addThing = false;
		// on entry, wordNum is 0 based
		wdIndex = (short)strongsH.LongIntAtIndex(wordNum);
		if (wdIndex == 0)
		{
			// if there is a word here, wdIndex will not be 0, otherwise, we need to find which word to use to get the group
			if (inflectInfo != null)
			{
				isOK = true;
				iMainIndex = (short)wordNum;
				mainThing = false;
				WhichLoop = iMainIndex + 1;
				theOriginalInflect = (short)inflectInfo.IntAtIndex(iMainIndex);
				// 32767 in the tags stands in for a zero Strong's number
				while (((WhichLoop > 1) && isOK) && !mainThing)
				{
					WhichLoop--;
					isOK = (theOriginalInflect == (inflectInfo.IntAtIndex(WhichLoop)));
					if (isOK)
					{
						mainThing = (tagH.LongIntAtIndex(WhichLoop) == 32767);
					}
				}
				if (mainThing)
				{
					iMainIndex = (short)wordNum;
					WhichLoop = iMainIndex;
					isOK = true;
					while ((WhichLoop < numWordInVerse) && isOK)
					{
						WhichLoop++;
						isOK = (theOriginalInflect == (inflectInfo.IntAtIndex(WhichLoop)));
					}
					// The forward walk stops at the first different inflection or at
					// numWordInVerse. WhichLoop - 1 is then the last word tested as matching, or
					// the one before the verse end.
					wdIndex = (short)strongsH.LongIntAtIndex(WhichLoop - 1);
				}
			}
		}
		VarParameter<String> numberParam = new VarParameter<String>(sNumber);
		theWdList.GetWord(wdIndex, false, false, numberParam); // this is the word number we are targeting
		sNumber = numberParam.Value;
		// If no word index was found, sNumber stays "" and no group is built.
		if (!Remobjects.Elements.System.__Global.op_Equality(sNumber, ""))
		{
			numberParam = new VarParameter<String>(sNumber);
			FixWdGroupIndex(numberParam);
			sNumber = numberParam.Value;
		}
		if (!Remobjects.Elements.System.__Global.op_Equality(sNumber, ""))
		{
			for (WhichLoop = 1; WhichLoop <= numWordInVerse; WhichLoop++)
			{
				wdIndex = (short)strongsH.LongIntAtIndex(WhichLoop);
				if (wdIndex > 0)
				{
					VarParameter<String> testParam = new VarParameter<String>(sTest);
					theWdList.GetWord(wdIndex, false, false, testParam);
					sTest = testParam.Value;
					if (Remobjects.Elements.System.__Global.op_Equality(sTest, ""))
						addThing = false;
					else
						addThing = Remobjects.Elements.System.__Global.op_Equality(Character.toString(
							sTest.charAt(0)),
							'-');
					testParam = new VarParameter<String>(sTest);
					FixWdGroupIndex(testParam);
					sTest = testParam.Value;
					if (Remobjects.Elements.System.__Global.op_Equality(sTest, sNumber))
					{
						// Add a word to our group, mark on a separate array which must be main words
						numWords.Value = (short)(numWords.Value + 1);
						theWdGroup.Value[numWords.Value - 1] = (short)WhichLoop;
						if (addThing)
						{
							theOriginalInflect = (short)inflectInfo.IntAtIndex(WhichLoop);
							mainThing = false;
							isOK = true;
							iMainIndex = (short)WhichLoop;
							while ((iMainIndex > 1) && isOK)
							{
								iMainIndex--;
								isOK = (theOriginalInflect == (inflectInfo.IntAtIndex(iMainIndex)));
							}
							// If the walk reaches index 1 with the inflection unchanged, no span
							// is added; only this word goes in below.
							if (!isOK)
								mainThing = (tagH.LongIntAtIndex(iMainIndex + 1) == 32767);
							if (mainThing)
							{
								// go through all from iMainIndex to WhichLoop to add the main groups
								for (iMainWord = (short)(iMainIndex + 1); iMainWord <= WhichLoop - 1; iMainWord++)
								{
									// Tags from 32500 up, including the 32767 marker, count as
									// subordinate and are left out.
									if (tagH.LongIntAtIndex(iMainWord) < 32500)
									{
										// We have found another non-subordinate word for the main group. (Don't allow the fuzzy state.)
										numMainWords.Value = (short)(numMainWords.Value + 1);
										mainWords.Value[numMainWords.Value - 1] = (short)iMainWord;
									}
								}
							}
							numMainWords.Value = (short)(numMainWords.Value + 1);
							mainWords.Value[numMainWords.Value - 1] = (short)WhichLoop; // put in this one too, the last found
						}
					}
				}
			}
		}
	}

	public static void GetToolText(final THelpsVersion toolVersion, int startIndex, int stopIndex, final String footnoteCharFilter, boolean isFootnote, boolean addHeader, TSingleVerse theDetailsVerse, TDictionary theDetailsDict, @ValueTypeParameter VarParameter<Boolean> isOK)
	{
		int iIndex = 0;
		int WhichLoop = 0;
		int nStyles = 0;
		int jj = 0;
		short fontSize = 0;
		short refFontSize = 0;
		short englishSize = 0;
		float scaleFactor = 0;
		boolean hasError = false;
		boolean addedPrior = false;
		boolean doAdd = false;
		String headerStr = "";
		OTColor theColor = null;
		THelpStyleArray theStyles = null;
		TSingleVerse aSingleVerse = null;
		String defaultFontName = "";
		TCharArray theChars = new TCharArray(0);
		hasError = false;
		addedPrior = false;
		theColor = null;
		theStyles = null;
		aSingleVerse = null;
		// make our own single verse
		if (!hasError)
			aSingleVerse = new TSingleVerse(theDetailsVerse.fRender);
		if (!isFootnote && !hasError)
		{
			// Put in a dummy title
			headerStr = zenroVio.__Global.CONCAT(new String[]{"[", toolVersion.fVersionAbbr, "]", "\r"});
			if (addHeader)
				headerStr = zenroVio.__Global.CONCAT(new String[]{"\r", "\r", headerStr});
			VarParameter<String> fontNameParam = new VarParameter<String>(defaultFontName);
			lanroRo.__Global.GetSystemDefaultFont(fontNameParam);
			defaultFontName = fontNameParam.Value;
			// The header is three sizes smaller than the tool default and never goes below 1.
			fontSize = (short)(toolVersion.fHelpsDefaultDisplay.fFontSize - 3);
			if (fontSize < 1)
				fontSize = 1;
			VarParameter<Short> sizeParam = new VarParameter<Short>(englishSize);
			caltaNex.__Global.FontRefToFontSize((short)fontSize, sizeParam);
			englishSize = sizeParam.Value;

			if (toolVersion.fIsUnicodeText)
			{
				VarParameter<String> headerParam = new VarParameter<String>(headerStr);
				lanroRo.__Global.OTConvertTextEncodingOK(headerParam, 10000, 1200);
				headerStr = headerParam.Value;
			}
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError);
			ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(aSingleVerse, headerStr, defaultFontName, englishSize, (short)1, false, false, errorParam);
			hasError = errorParam.Value;
		}
		// add every verse from the tool, up to the first hit of 10000 chars, or error or EOF
		iIndex = startIndex - 1;
		// The 10000-character cap is tested only before each paragraph, so the text can exceed it
		// by up to one paragraph.
		while ((iIndex < stopIndex) && (aSingleVerse.fNumChars < 10000) && !hasError)
		{
			iIndex++;
			jj = 0;
			VarParameter<Integer> charsParam = new VarParameter<Integer>(jj);
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError);
			toolVersion.fTheDisplay.GetSingleVerse(iIndex, theChars, charsParam, errorParam);
			jj = charsParam.Value;
			hasError = errorParam.Value;
			// and get all the styles.
			nStyles = 0;
			if ((toolVersion.fTheDisplay.fNStyles > 0) && !hasError)
			{
				if (theStyles == null)
					theStyles = new THelpStyleArray();
				VarParameter<Integer> stylesParam = new VarParameter<Integer>(nStyles);
				errorParam = new VarParameter<Boolean>(hasError);
				// The flag is false only for the first paragraph of the range.
				toolVersion.fTheDisplay.GetStyleInfo(theStyles, iIndex, stylesParam, iIndex > startIndex, errorParam);
				nStyles = stylesParam.Value;
				hasError = errorParam.Value;
			}
			// if a filter was given, only add paragraphs that have its superscript marker
			doAdd = true;
			if (!Remobjects.Elements.System.__Global.op_Equality(footnoteCharFilter, ""))
			{
				doAdd = ParagraphHasSuperscriptMarker(footnoteCharFilter, toolVersion, iIndex, iIndex > startIndex);
				// a paragraph right after an added one is kept if the text so far ends in char 200
				if (!doAdd && addedPrior)
					doAdd = (aSingleVerse.fTheChars.CharAtIndex(aSingleVerse.fNumChars - 2) & 255) == 200;
				addedPrior = doAdd;
			}
			// and append it to aSingleVerse.
			if (doAdd)
			{
				if (!hasError)
					aSingleVerse.AddNewText(theChars, jj); // length known
				if ((nStyles > 0) && !hasError)
				{
					errorParam = new VarParameter<Boolean>(hasError);
					GetToolText$FixToolDisplayStyle(aSingleVerse, jj, nStyles, theStyles, toolVersion, errorParam);
					hasError = errorParam.Value;
				}
			}
		}
		// final verse done
		if (!hasError)
		{
			aSingleVerse.StripFinalCR(); // no important text stripped from the right of the last verse, we hope.
			// Now we want to convert the font size of all these characters to our standard size.
			// First, find out what that is.
			VarParameter<Short> refSizeParam = new VarParameter<Short>(refFontSize);
			GetParseFontSize((short)p030Settings.__Global.gExtraDefault.fInstantFontSize, false, refSizeParam, new VarParameter<Short>(englishSize), new VarParameter<Short>(fontSize));
			refFontSize = refSizeParam.Value;
			refSizeParam = new VarParameter<Short>(refFontSize);
			caltaNex.__Global.FontSizeToFontRef((short)refFontSize, refSizeParam);
			refFontSize = refSizeParam.Value;
			// then convert the font size
			aSingleVerse.InitTextToStandardSize((short)refFontSize, (short)(toolVersion.fHelpsDefaultDisplay.fFontSize + 1), (short)0, new VarParameter<Float>(scaleFactor));
			theDetailsVerse.AddNewText(aSingleVerse.fTheChars, aSingleVerse.fNumChars);
			theDetailsVerse.fHasUnicodeChars = toolVersion.fIsUnicodeText;
			// add the style information
			for (iIndex = 1; (iIndex <= aSingleVerse.fNumStyles) && !hasError; iIndex++)
			{
				// A style runs to the next style's start; the last one runs to the end of the
				// text.
				if (iIndex == aSingleVerse.fNumStyles)
				{ // if we are the last style, use the end of characters
					WhichLoop = aSingleVerse.fNumChars;
				}
				else
				{
					WhichLoop = aSingleVerse.fStyleInfo.get(iIndex + 1 - 1).stStartChar;
				}
				theColor = lanroRo.__Global.RGBColorToOT(aSingleVerse.fStyleInfo.get(iIndex - 1).stColor);
				VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError);
				theDetailsVerse.SetAStyle(aSingleVerse.fStyleInfo.get(iIndex - 1).stStartChar, WhichLoop, zenroVio.__Global.StrXXTypeToString(aSingleVerse.fStyleInfo.get(iIndex - 1).stFontName, 31),
						(short)aSingleVerse.fStyleInfo.get(iIndex - 1).stSize,
						(byte)aSingleVerse.fStyleInfo.get(iIndex - 1).stFace,
						aSingleVerse.fStyleInfo.get(iIndex - 1).stRev,
						aSingleVerse.fStyleInfo.get(iIndex - 1).stIsRef, new VarParameter<OTColor>(theColor),
						(short)aSingleVerse.fStyleInfo.get(iIndex - 1).stSuperScript,
						aSingleVerse.fStyleInfo.get(iIndex - 1).stUseSmallCaps, errorParam);
				hasError = errorParam.Value;
			}
		}
		if (aSingleVerse != null)
			aSingleVerse.Free();
		sybeVik.__Global.DoDisposeObject(new VarParameter<Object>(theChars));
		if (theStyles != null)
			theStyles.Clear();
		// finally, we add information about the source, if still no error and we succeeded.
		if ((theDetailsVerse.fNumChars > 0) && !hasError)
		{
			if (theDetailsDict != null)
			{
				lanroRo.__Global.SetDictionaryNumber(theDetailsDict, "instantDetails.numTabs LONGINT", toolVersion.fTheDisplay.fNumTabs);
				lanroRo.__Global.SetDictionaryPointer(theDetailsDict, "instantDetails.theTabs TabTableArrayH", new VarParameter<Object>(toolVersion.fTheDisplay.fTheTabs));
				lanroRo.__Global.SetDictionaryNumber(theDetailsDict, "instantDetails.toolsType LONGINT", toolVersion.fHelpsType);
			}
		}
		if ((theDetailsVerse.fNumChars <= 0) && !Remobjects.Elements.System.__Global.op_Equality(footnoteCharFilter, ""))
		{
			// and try again with filter empty, if we get nothing with a filter
			GetToolText(toolVersion, startIndex, stopIndex, "", isFootnote, false, theDetailsVerse, theDetailsDict, isOK);
		}
		// This reflects only this call's own pass, so it overwrites whatever a retry below set.
		isOK.Value = !hasError;
	}
/**
 * Applies each entry of styleInfo to singleVerse as a character run. Styles are 1-based, and
 * processing stops at the first style whose SetAStyle reports an error.
 */
static void GetToolText$FixToolDisplayStyle(TSingleVerse singleVerse, int maxChars, int numStyles,
                                                   THelpStyleArray styleInfo, THelpsVersion toolVersion, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		short charStop;
		int m, n;
		HelpStyle theStyle;
		boolean isRTL;
		OTColor theColor, defaultColor;
		String fontName, defaultFontName, defaultFont;
		short defaultSize, defaultFontSize;
		short theFontSize, snappedFontSize;
		OTColor styleColor;
		short colorCode, charStart;

		theStyle = null;
		theColor = new OTColor();
		defaultColor = new OTColor();
		defaultSize = 0;

		defaultFont = zenroVio.__Global.StrXXTypeToString(toolVersion.fHelpsDefaultDisplay.fFontName, 31);
		defaultFontName = defaultFont;
		// An empty font name in the default display falls back to the platform default font.
		if (Remobjects.Elements.System.__Global.op_Equality(defaultFontName, ""))
			defaultFontName = lanroRo.__Global.GetDefaultFont();
		defaultFontSize = (short) toolVersion.fHelpsDefaultDisplay.fFontSize;
		{VarParameter<Short> ref = new VarParameter<Short>(defaultSize);
			caltaNex.__Global.FontRefToFontSize(defaultFontSize, ref);
			defaultSize = ref.Value;
		}
		{VarParameter<OTColor> ref = new VarParameter<OTColor>(defaultColor);
			// Color reference 1 supplies the default color, which styles with a color code of 0 or
			// 1 reuse below.
			lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)1, ref);
			defaultColor = ref.Value;
		}

		charStop = 0;
		for (n = 0; n < numStyles && !hasError.Value; n++) {
			m = n + 1;
			{VarParameter<HelpStyle> ref = new VarParameter<HelpStyle>(theStyle);
				styleInfo.GetStyleAtIndex(m, ref);
				theStyle = ref.Value;
			}
			// Runs are contiguous: each one starts where the previous one stopped. The last run
			// ends at maxChars, and every other run ends at the next style's start character.
			charStart = charStop;
			if (m == numStyles)
				charStop = (short) maxChars;
			else
				charStop = (short) styleInfo.StartCharAtIndex(m + 1);
			isRTL = false;
			// Font codes 1 to 8 select fixed fonts, and codes 2, 6, 7 and 8 are right-to-left. Any
			// other code uses the default font.
			switch (theStyle.stHFontCode)
			{
			case 1:
				fontName = "Helena";
				break;
			case 2:
				fontName = "Yehudit";
				isRTL = true;
				break;
			case 3:
				fontName = "Rosetta";
				break;
			case 4:
				fontName = "MSS";
				break;
			case 5:
				fontName = "Sylvanus";
				break;
			case 6:
				fontName = "Peshitta";
				isRTL = true;
				break;
			case 7:
				fontName = "Salaam";
				isRTL = true;
				break;
			case 8:
				fontName = "Lakhish";
				isRTL = true;
				break;
			default:
				fontName = defaultFontName;
				break;
			}
			// A size of 0 means the default size. Otherwise the size is scaled relative to 12; for
			// example, a default of 10 and a size of 18 give 10 * 1.5 = 15 before snapping.
			if (theStyle.stHSize == 0)
				theFontSize = defaultSize;
			else
				theFontSize = (short) caltaNex.__Global.RoundToL(defaultSize * (theStyle.stHSize / 12.0));
			{VarParameter<Short> ref = new VarParameter<Short>(theFontSize);
				caltaNex.__Global.SnapFontSize(ref);
				theFontSize = ref.Value;
			}
			snappedFontSize = theFontSize;
			if (theStyle.stHColorCode <= 1)
				styleColor = defaultColor == null ? defaultColor : (OTColor)defaultColor.clone();
			else {
				colorCode = (short) ((short)theStyle.stHColorCode);
				{VarParameter<OTColor> ref = new VarParameter<OTColor>(theColor);
					lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor(colorCode, ref);
					styleColor = ref.Value;
				}
			}
			{VarParameter<OTColor> ref1 = new VarParameter<OTColor>(styleColor);{VarParameter<Boolean> ref2 = new VarParameter<Boolean>(hasError.Value);
				singleVerse.SetAStyle(charStart,charStop, fontName, (short) snappedFontSize, (byte) theStyle.stHFace, isRTL, false, ref1, (short) theStyle.stHSuperScript, theStyle.stHUseSmallCaps, ref2);
				hasError.Value = ref2.Value;
			}
			theColor = ref1.Value;
			}
		}
		return;
	}
public static void GetInflectedWord(int wordNum, int numInflectChars, int numStyles, TLongIntArray tagH, TIntArray inflectInfo, TCharArray inflectChars, THelpStyleArray styleInfo, boolean isHebrew, boolean isUnicode, boolean unicodeCharIsWord, short language, @ValueTypeParameter VarParameter<Boolean> hasEndChars, VarParameter<String> sInflect)
{
	TIntArray tempInflectInfo;
	// state shared with the nested word-bound helpers
	__Global$3 locals = new __Global$3();
	boolean hasTags, hasWordIndex;
	int localWdIndex, charStart, charEnd;

	locals.tagH = tagH;
	locals.numInflectChars = numInflectChars;
	locals.inflectChars = inflectChars;
	locals.sInflect = sInflect.Value;
	locals.unicodeCharIsWord = unicodeCharIsWord;
	try {
		charStart = charEnd = 0;
		localWdIndex = wordNum;
		tempInflectInfo = inflectInfo;
		// Language 4 takes the same path as Hebrew, with no tag-based index fix and inclusive end
		// bounds.
		boolean inflectHebrew = isHebrew || language == 4;
		if (!inflectHebrew) {
			hasTags = localWdIndex > 1 && locals.tagH != null;
			// Tags only apply to words after the first, and only when the tag array holds an entry
			// for index localWdIndex - 2.
			hasWordIndex = hasTags && locals.tagH.NumLongInts() > localWdIndex - 2;
			if (hasWordIndex) {
				{VarParameter<Integer> ref = new VarParameter<Integer>(localWdIndex);
					locals.GetInflectedWord$FixLocalWdIndex(ref);
					localWdIndex = ref.Value;
				}
			}
		}
		{VarParameter<Integer> ref = new VarParameter<Integer>(charStart);{VarParameter<Integer> ref1 = new VarParameter<Integer>(charEnd);
			locals.GetInflectedWord$GetCharacterBounds(localWdIndex, tempInflectInfo, inflectHebrew, isUnicode, locals.unicodeCharIsWord, ref, ref1);
			charEnd = ref1.Value;
			charStart = ref.Value;
		}}
		boolean isPreDelete = false;
		boolean isPostDelete = false;
		if (styleInfo != null) {
			// trim superscripted text from the word bounds
			{VarParameter<Integer> ref = new VarParameter<Integer>(charStart);{VarParameter<Integer> ref1 = new VarParameter<Integer>(charEnd);{VarParameter<Boolean> ref2 = new VarParameter<Boolean>(isPreDelete);{VarParameter<Boolean> ref3 = new VarParameter<Boolean>(isPostDelete);
				GetInflectedWord$DeleteSuperscripts((short)language,numStyles,locals.numInflectChars,styleInfo,locals.inflectChars,ref,ref1,ref2,ref3);
				isPostDelete = ref3.Value;
				isPreDelete = ref2.Value;
				charEnd = ref1.Value;
				charStart = ref.Value;
			}}}}
		}
		if (inflectHebrew)
			locals.sLength = 1 + charEnd - charStart;
		else {
			// FixNullWords
			if ((charEnd - charStart) <= 0) {
				{VarParameter<Integer> ref = new VarParameter<Integer>(charEnd);{VarParameter<Integer> ref1 = new VarParameter<Integer>(charStart);{VarParameter<Integer> ref2 = new VarParameter<Integer>(localWdIndex);
					locals.GetInflectedWord$FixNullWords(tempInflectInfo, ref, ref1, ref2);
					localWdIndex = ref2.Value;
					charStart = ref1.Value;
					charEnd = ref.Value;
				}}}
			}
			// Boundary fixes are skipped on a side that a superscript trim already set, so that
			// the trimmed edge is kept.
			if (charStart > 0 && !isPreDelete) {
				TCharArray inflectPtr = locals.inflectChars;
				int numChars = locals.numInflectChars;
				TLongIntArray tags = locals.tagH;
				{VarParameter<Integer> ref = new VarParameter<Integer>(charStart);{VarParameter<Integer> ref1 = new VarParameter<Integer>(charEnd);
					locals.GetInflectedWord$FixCharBoundaries(inflectPtr, numChars, (short)language, tags, ref, ref1, isUnicode, locals.unicodeCharIsWord);
					charEnd = ref1.Value;
					charStart = ref.Value;
				}}
			}
			if (!isPostDelete) {
				{VarParameter<Integer> ref = new VarParameter<Integer>(charEnd);
					locals.GetInflectedWord$FixEndCharBoundaries(locals.inflectChars, locals.numInflectChars, (short)language, ref, isUnicode);
					charEnd = ref.Value;
				}
			}
			// The superscript check is repeated only when the first pass trimmed nothing, so that
			// the adjusted bounds are checked again.
			if ((styleInfo != null) && !isPreDelete && !isPostDelete) {
				// trim superscripted text from the word bounds
				int numChars = locals.numInflectChars;
				TCharArray inflectPtr = locals.inflectChars;
				{VarParameter<Integer> ref = new VarParameter<Integer>(charStart);{VarParameter<Integer> ref1 = new VarParameter<Integer>(charEnd);{VarParameter<Boolean> ref2 = new VarParameter<Boolean>(isPreDelete);{VarParameter<Boolean> ref3 = new VarParameter<Boolean>(isPostDelete);
					GetInflectedWord$DeleteSuperscripts((short)language,numStyles,numChars,styleInfo,inflectPtr,ref,ref1,ref2,ref3);
					isPostDelete = ref3.Value;
					isPreDelete = ref2.Value;
					charEnd = ref1.Value;
					charStart = ref.Value;
				}}}}
			}
			locals.sLength = charEnd - charStart;
		}
		// The Hebrew length was taken inclusively. For example, start 5 and end 8 give length 4
		// and then start 4, which covers characters 4 to 7. At start 0 the length is reduced
		// instead.
		if (inflectHebrew) {
			// Semitic words start one character earlier
			if (charStart > 0)
				charStart--;
			else
				locals.sLength--;
		}
		locals.sInflect = locals.inflectChars.CharArrayToString(charStart, locals.sLength);
		{VarParameter<String> ref = new VarParameter<String>(locals.sInflect);{VarParameter<Boolean> ref1 = new VarParameter<Boolean>(hasEndChars.Value);
			RemoveInflectedPunctuation((short)language, ref, ref1);
			hasEndChars.Value = ref1.Value;
		}locals.sInflect = ref.Value;}
	} finally {
		// sInflect is written even if an exception escapes. In that case it holds the last value
		// reached, which is at first the caller's input.
		sInflect.Value = locals.sInflect;
	}
}

/**
 * Narrows charStart and charEnd to exclude runs that are superscripted or use font code 4. The
 * flags report which edge was moved.
 */
static void GetInflectedWord$DeleteSuperscripts(short language, int numStyles, int numInflectChars,
		THelpStyleArray styleInfo, TCharArray inflectPtr, @ValueTypeParameter VarParameter<Integer> charStart,
		@ValueTypeParameter VarParameter<Integer> charEnd, @ValueTypeParameter VarParameter<Boolean> isPreDelete, @ValueTypeParameter VarParameter<Boolean> isPostDelete)
{
	short lastChar;
	boolean done, doDelete;
	int index, styleStartChar;

	isPreDelete.Value = isPostDelete.Value = false;
	index = 0;
	done = false;
	while ((index < numStyles) && !done) {
		index++;
		styleStartChar = styleInfo.StartCharAtIndex(index);
		// Styles are ordered by start character, so the scan stops at the first style that begins
		// at or after the word's end.
		done = (styleStartChar >= (int) charEnd.Value) ? true : false;
		if (!done) {
			doDelete = false;
			if (styleInfo.SuperScriptAtIndex(index) > 0)
				doDelete = true;
			else if (styleInfo.FontCodeAtIndex(index) == 4)
				doDelete = true;
			if (doDelete) {
				// A style's range ends where the next style starts, or at numInflectChars for the
				// last style.
				if (index < numStyles)
					lastChar = (short) styleInfo.StartCharAtIndex(index + 1);
				else
					lastChar = (short) numInflectChars;
				if (lastChar >= (int) charStart.Value && styleStartChar < (int) charEnd.Value) {
					// A run that starts inside the word cuts off the word's tail, and trailing
					// separators are then dropped. A run that covers the start moves the start
					// past the run.
					if (styleStartChar > (int) charStart.Value) {
						charEnd.Value = styleStartChar;
						isPostDelete.Value = true;
						while ((charEnd.Value > 1) && IsWordSeparator((byte)inflectPtr.CharAtIndex(charEnd.Value - 1), (short) language))
							charEnd.Value--;
					} else {
						charStart.Value = (int) lastChar;
						isPreDelete.Value = true;
						while ((charStart.Value < (numInflectChars - 1)) && IsWordSeparator((byte)inflectPtr.CharAtIndex(charStart.Value - 1), (short) language))
							charStart.Value++;
					}
				}
			}
		}
	}
}

	/**
	 * Counts how many words in fromVersion's text match sWord. tagType 2 searches the lexical-form
	 * lists, 1 the tag lists, and any other value the plain word lists. numHits is zeroed first,
	 * so it reads 0 whenever the result is false. False means the word group was not found, the
	 * reference list could not be built, or a verse's text could not be read.
	 */
	public static boolean GetNumHitsOK(String sWord, short tagType, TVersion fromVersion, @ValueTypeParameter VarParameter<Integer> numHits) {
		int wdPos;
		boolean isOK;
		boolean isBadHyphen;
		boolean foundPunct;
		boolean isVariant;
		TProtoWordList aWdList;
		TIndexList theIndexList;
		TRefList aRefList;
		int nWords, iWd;
		boolean hasHit;
		TWdGroup theWdGroup;
		TLongIntArray wordsH;
		int testWd;
		boolean hadError;
		int iRef, vsNum;

		wdPos = 0;
		isOK = false;
		isBadHyphen = false;
		foundPunct = false;
		isVariant = false;
		numHits.Value = 0;
		aRefList = null;
		if (tagType == 2) {
			theIndexList = fromVersion.fLexIndexList;
			aWdList = fromVersion.fLexList;
		}
		else if (tagType == 1) {
			theIndexList = fromVersion.fTagIndexList;
			aWdList = fromVersion.fTagList;
		}
		else {
			theIndexList = fromVersion.fWdIndexList;
			aWdList = fromVersion.fWordList;
		}
		theWdGroup = new TWdGroup();
		VarParameter<String> wordParam = new VarParameter<>(sWord);
		VarParameter<Integer> wdPosParam = new VarParameter<>(wdPos);
		VarParameter<Boolean> isOKParam = new VarParameter<>(isOK);
		VarParameter<Boolean> badHyphenParam = new VarParameter<>(isBadHyphen);
		// Every later step needs theWdGroup filled here; if the word is not found, no reference
		// list is built and nothing is counted.
		aWdList.WdGroupFound(false, false, wordParam, theWdGroup, wdPosParam, isOKParam, badHyphenParam);
		isOK = isOKParam.Value;
		if (isOK) {
			aRefList = new TRefList();
			aRefList.ITRefList(fromVersion);
			DocVerseInfo vsInfo = new DocVerseInfo();
			vsInfo.vsGroup.clear();
			vsInfo.byVerse = true;
			VarParameter<DocVerseInfo> vsInfoParam = new VarParameter<>(vsInfo);
			VarParameter<Boolean> refOKParam = new VarParameter<>(isOK);
			theIndexList.WdGroupToRefList(theWdGroup, aRefList, vsInfoParam, false, refOKParam);
			isOK = refOKParam.Value;
		}
		if (isOK) {
			hadError = false;
			// One buffer is reused for every verse and cleared once after the loop.
			wordsH = new TLongIntArray();
			// references and words are numbered from 1
			iRef = 0;
			while (iRef < aRefList.fNumRefs && !hadError) {
				iRef++;
				nWords = 0;
				if (!hadError) {
					vsNum = aRefList.GetVsNumber(iRef);
					VarParameter<Integer> nWordsParam = new VarParameter<>(nWords);
					VarParameter<Boolean> errorParam = new VarParameter<>(hadError);
					fromVersion.fTextList.GetTextUnit(vsNum, true, tagType, wordsH, nWordsParam, errorParam);
					nWords = nWordsParam.Value;
					hadError = errorParam.Value;
				}
				if (!hadError) {
					iWd = 0;
					while (iWd < nWords) {
						iWd++;
						hasHit = false;
						VarParameter<Boolean> punctParam = new VarParameter<>(foundPunct);
						VarParameter<Boolean> variantParam = new VarParameter<>(isVariant);
						testWd = p205Version.__Global.GetActualWdNum(aWdList.getfNWords(), (short) wordsH.LongIntAtIndex(iWd), punctParam, variantParam);
						foundPunct = punctParam.Value;
						isVariant = variantParam.Value;
						// A variant and all its alternative readings add at most one hit, even if
						// several readings match.
						if (isVariant) {
							// a variant is followed by pairs of alternative readings
							hasHit = false;
							// Each pass reads two entries. The loop stops once the second entry of
							// a pair is no longer a variant or the verse is used up.
							do {
								iWd++;
								VarParameter<Boolean> punctParam1 = new VarParameter<>(foundPunct);
								VarParameter<Boolean> variantParam1 = new VarParameter<>(isVariant);
								testWd = p205Version.__Global.GetActualWdNum(aWdList.getfNWords(), (short) wordsH.LongIntAtIndex(iWd), punctParam1, variantParam1);
								foundPunct = punctParam1.Value;
								isVariant = variantParam1.Value;
								if (!foundPunct && theWdGroup.HasWord(testWd)) {
									hasHit = true;
								}
								iWd++;
								VarParameter<Boolean> punctParam2 = new VarParameter<>(foundPunct);
								VarParameter<Boolean> variantParam2 = new VarParameter<>(isVariant);
								testWd = p205Version.__Global.GetActualWdNum(aWdList.getfNWords(), (short) wordsH.LongIntAtIndex(iWd), punctParam2, variantParam2);
								foundPunct = punctParam2.Value;
								isVariant = variantParam2.Value;
								if (!foundPunct && theWdGroup.HasWord(testWd)) {
									hasHit = true;
								}
							} while (isVariant && iWd < nWords);
						}
						else if (!foundPunct) {
							hasHit = theWdGroup.HasWord(testWd);
						}
						if (hasHit) {
							numHits.Value = numHits.Value + 1;
						}
					}
				}
			}
			isOK = !hadError;
			wordsH.Clear();
		}
		// Both lists are freed on every path; aRefList exists only if the word group was found.
		theWdGroup.Free();
		if (aRefList != null) {
			aRefList.Free();
		}
		return isOK;
	}

	/**
	 * Finds the Greek and Hebrew lexical words behind the key numbers of word wordNum.
	 * fixedWdOrder counts words up to and including this one that share its lexical form.
	 * wordsToSkip tells the caller how far GetKeyNumber moved past a variant.
	 */
	/**
	 * True when the version keeps enhanced Strong's numbers and their array is at hand, the test
	 * GetKeyNumber makes before it reads strongsH.
	 */
	static boolean aVersionUsesStrongs(TVersion theVersion, TLongIntArray strongsH) {
		return theVersion != null && theVersion.fUseEnhancedStrongs && strongsH != null;
	}

	public static void GetKeyWord(short wordNum, int numTags, TVersion fromVersion, TLongIntArray tagH, TLongIntArray strongsH, TIntArray inflectInfo, VarParameter<String> sGkWord, VarParameter<String> sHbWord, VarParameter<String> sFirstKeyNumber, @ValueTypeParameter VarParameter<Short> wordOrder, @ValueTypeParameter VarParameter<Short> fixedWdOrder, @ValueTypeParameter VarParameter<Short> wordsToSkip) {
		int wdPos;
		int testWd;
		int numGreekWds;
		int iCount;
		short[] theWdGroup;
		short[] mainWords;
		short theWdOrder2;
		String sTestKeyNumber, sKeyNumber, sGet, saveKeyNumber, sWord, testWord, fixedSWord;
		short numWords, numMainWords;
		short thePos;
		boolean isVariant, wasVariant;
		boolean isHebrewKey;
		boolean done;
		short saveMainWdOrder;
		short saveLanguage;
		TWordList theLex;

		wdPos = 0;
		testWd = 0;
		theWdGroup = new short[32];
		mainWords = new short[32];
		sTestKeyNumber = null;
		testWord = null;
		sKeyNumber = null;
		sWord = null;
		isVariant = false;
		wasVariant = false;
		sGkWord.Value = "";
		sHbWord.Value = "";
		fixedWdOrder.Value = (short) 0;
		sFirstKeyNumber.Value = "";
		saveMainWdOrder = wordNum;
		VarParameter<Short> wdOrderParam = new VarParameter<>(wordNum);
		VarParameter<Integer> testWdParam = new VarParameter<>(testWd);
		VarParameter<String> keyNumberParam = new VarParameter<>(sKeyNumber);
		VarParameter<Boolean> wasVariantParam = new VarParameter<>(wasVariant);
		GetKeyNumber(wdOrderParam, numTags, fromVersion, tagH, strongsH, inflectInfo, testWdParam, keyNumberParam, wasVariantParam, true, wordOrder);
		theWdOrder2 = wdOrderParam.Value;
		testWd = testWdParam.Value;
		sKeyNumber = keyNumberParam.Value;
		wasVariant = wasVariantParam.Value;
		wordsToSkip.Value = (short) 0;
		if (wasVariant) {
			// Positive only when GetKeyNumber stepped forward over variant readings, e.g. from
			// word 4 to word 7 gives 3.
			wordsToSkip.Value = (short)(theWdOrder2 - saveMainWdOrder);
		}
		// If the word itself has no key number, the key of the first main word of its word group
		// is used instead.
		if (Remobjects.Elements.System.__Global.op_Equality(sKeyNumber, "") && aVersionUsesStrongs(fromVersion, strongsH)) {
			if (strongsH.LongIntAtIndex(theWdOrder2) > 0) {
				numWords = 0;
				numMainWords = 0;
				VarParameter<Short> numWordsParam = new VarParameter<>(numWords);
				VarParameter<Short> numMainWordsParam = new VarParameter<>(numMainWords);
				VarParameter<short[]> wdGroupParam = new VarParameter<>(theWdGroup);
				VarParameter<short[]> mainWordsParam = new VarParameter<>(mainWords);
				GetWordGroup(theWdOrder2, (short) numTags, strongsH, tagH, inflectInfo, fromVersion.fLexList, numWordsParam, numMainWordsParam, wdGroupParam, mainWordsParam);
				numMainWords = numMainWordsParam.Value;
				theWdGroup = wdGroupParam.Value;
				mainWords = mainWordsParam.Value;
				if (numMainWords > 0) {
					theWdOrder2 = mainWords[0];
					// The test needs theWdOrder2 > 2 so the index two back is still at least 1.
					if (theWdOrder2 > 2 && tagH.LongIntAtIndex(theWdOrder2 - 2) == 32767) {
						theWdOrder2 -= 2;
					}
					VarParameter<Short> wdOrderParam2 = new VarParameter<>(theWdOrder2);
					VarParameter<Integer> testWdParam2 = new VarParameter<>(testWd);
					VarParameter<String> keyNumberParam2 = new VarParameter<>(sKeyNumber);
					VarParameter<Boolean> variantParam2 = new VarParameter<>(isVariant);
					GetKeyNumber(wdOrderParam2, numTags, fromVersion, tagH, strongsH, inflectInfo, testWdParam2, keyNumberParam2, variantParam2, true, wordOrder);
					theWdOrder2 = wdOrderParam2.Value;
					testWd = testWdParam2.Value;
					sKeyNumber = keyNumberParam2.Value;
					isVariant = variantParam2.Value;
				}
			}
		}

		if (!(Remobjects.Elements.System.__Global.op_Equality(sKeyNumber, ""))) {
			sFirstKeyNumber.Value = sKeyNumber;
			done = false;
			// the key number may be a comma-separated list; handle each entry in turn
			for(;;)
			{
				thePos = (short)zenroVio.__Global.POS(',', sKeyNumber);
				if (thePos > 0) {
					// POS is 1-based. For "G1,G2" POS gives 3, COPY takes "G1", and DELETE removes
					// "G1," and leaves "G2".
					sGet = zenroVio.__Global.COPY(sKeyNumber, 1, thePos - 1);
					sFirstKeyNumber.Value = sGet;
					VarParameter<String> deleteParam = new VarParameter<>(sKeyNumber);
					zenroVio.__Global.DELETE(deleteParam, 1, thePos);
					saveKeyNumber = deleteParam.Value;
				}
				else {
					sGet = sKeyNumber;
					done = true;
					saveKeyNumber = sKeyNumber;
				}
				VarParameter<String> getParam = new VarParameter<>(sGet);
				VarParameter<Integer> wdPosParam = new VarParameter<>(wdPos);
				// A key not found in the combined list is skipped, and the next entry is tried.
				boolean found = fromVersion.fKeyList[0].WordFound(getParam, wdPosParam);
				sGet = getParam.Value;
				wdPos = wdPosParam.Value;
				if (found)
				{
					numGreekWds = fromVersion.fKeyList[1].getfNWords();
					// The Hebrew/Greek choice rests on the second character of the key, so sGet
					// must have at least two characters.
					isHebrewKey = Remobjects.Elements.System.__Global.op_Equality(Character.toString(sGet.charAt(1)), 'H');
					// Hebrew keys follow the Greek ones in the combined key list
					if (isHebrewKey) {
						// Worked example: if the Greek list holds 5000 words, combined position
						// 5010 becomes Hebrew position 10.
						wdPos -= numGreekWds;
						theLex = fromVersion.fKeyList[2];
					}
					else {
						theLex = fromVersion.fKeyList[1];
					}
					VarParameter<String> wordParam = new VarParameter<>(sWord);
					theLex.GetWord(wdPos, false, true, wordParam);
					sWord = wordParam.Value;
					VarParameter<String> stripParam = new VarParameter<>(sWord);
					caltaNex.__Global.StripBlanks(stripParam);
					sWord = stripParam.Value;
					// Removes just one trailing digit: "word12" becomes "word1".
					if (caltaNex.__Global.IsNumber(lanroRo.__Global.StrChar(sWord, sWord.length()))) {
						VarParameter<String> trimParam = new VarParameter<>(sWord);
						zenroVio.__Global.DELETE(trimParam, sWord.length(), 1);
						sWord = trimParam.Value;
					}
					fixedSWord = sWord;
					saveLanguage = theLex.fLanguage;
					if (isHebrewKey) {
						// The language is switched only for FixWord calls and restored after the
						// counting loop, which also uses it.
						theLex.fLanguage = (short) 3;
					}
					else {
						theLex.fLanguage = (short) 2;
					}
					VarParameter<String> fixParam = new VarParameter<>(fixedSWord);
					theLex.FixWord(fixParam, false);
					fixedSWord = fixParam.Value;
					// count earlier words in the verse with the same lexical form
					iCount = 0;
					// iCount runs up to theWdOrder2 inclusive, so the word itself is counted.
					// GetKeyNumberString may move iCount forward past variants.
					while (iCount < theWdOrder2) {
						iCount++;
						VarParameter<Short> countParam = new VarParameter<>((short) iCount);
						VarParameter<Integer> testWdParam3 = new VarParameter<>(testWd);
						VarParameter<String> testKeyParam = new VarParameter<>(sTestKeyNumber);
						VarParameter<Boolean> variantParam3 = new VarParameter<>(isVariant);
						GetKeyNumberString(countParam, fromVersion, tagH, false, testWdParam3, testKeyParam, variantParam3);
						iCount = countParam.Value;
						testWd = testWdParam3.Value;
						sTestKeyNumber = testKeyParam.Value;
						isVariant = variantParam3.Value;
						if (!(Remobjects.Elements.System.__Global.op_Equality(sTestKeyNumber, "")))
						{
							VarParameter<String> testFoundParam = new VarParameter<>(sTestKeyNumber);
							// This overwrites wdPos. That is harmless because each list entry
							// looks its position up again.
							VarParameter<Integer> testPosParam = new VarParameter<>(wdPos);
							boolean testFound = fromVersion.fKeyList[0].WordFound(testFoundParam, testPosParam);
							sTestKeyNumber = testFoundParam.Value;
							wdPos = testPosParam.Value;
							if (testFound)
							{
								if (isHebrewKey) {
									wdPos -= numGreekWds;
								}
								VarParameter<String> testWordParam = new VarParameter<>(testWord);
								theLex.GetWord(wdPos, false, true, testWordParam);
								testWord = testWordParam.Value;
								VarParameter<String> testFixParam = new VarParameter<>(testWord);
								theLex.FixWord(testFixParam, false);
								testWord = testFixParam.Value;
								VarParameter<String> testStripParam = new VarParameter<>(testWord);
								caltaNex.__Global.StripBlanks(testStripParam);
								testWord = testStripParam.Value;
								if (Remobjects.Elements.System.__Global.op_Equality(testWord, fixedSWord)) {
									// fixedWdOrder is not reset per entry, so matches add up
									// across all entries of a comma list.
									fixedWdOrder.Value = (short)(fixedWdOrder.Value + 1);
								}
							}
						}
					}
					if (isHebrewKey) {
						if (Remobjects.Elements.System.__Global.op_Equality(sHbWord.Value, ""))
						{
							sHbWord.Value = sWord;
						}
						else {
							// Several entries of the same language are joined with ", ".
							sHbWord.Value = zenroVio.__Global.CONCAT(new String[]{sHbWord.Value, ", ", sWord});
						}
					}
					else {
						if (Remobjects.Elements.System.__Global.op_Equality(sGkWord.Value, ""))
						{
							sGkWord.Value = sWord;
						}
						else {
							sGkWord.Value = zenroVio.__Global.CONCAT(new String[]{sGkWord.Value, ", ", sWord});
						}
					}
					theLex.fLanguage = saveLanguage;
				}
				if (done)
				{
					return;
				}
				sKeyNumber = saveKeyNumber;
			}
		}
	}

	/**
	 * Shows theWord, converted by GkHebWordToEnglish, as the only content of theDetailsVerse. It
	 * also records the word as the last tool word and marks the details dictionary as updated.
	 */
	public static void GetSimpleWord(short language, String theWord, TSingleVerse theDetailsVerse, TDictionary theDetailsDict) {
		String theWord2;
		String fontName;
		short refFontSize, englishSize, fontSize, theSize;
		boolean hadError;

		refFontSize = 0;
		englishSize = 0;
		fontSize = 0;
		fontName = null;
		p030Settings.__Global.gTagParseManager.fLastToolGkHebrewWord = theWord;
		// The verse is cleared first so the new word replaces any earlier content rather than
		// being appended.
		theDetailsVerse.ClearSingleVerse();
		lanroRo.__Global.SetDictionaryBoolean(theDetailsDict, "instantDetails.didUpdate BOOLEAN", true);
		VarParameter<String> wordParam = new VarParameter<>(theWord);
		p205Version.__Global.GkHebWordToEnglish(wordParam, language, true);
		theWord2 = wordParam.Value;
		VarParameter<Short> refSizeParam = new VarParameter<>(refFontSize);
		VarParameter<Short> englishSizeParam = new VarParameter<>(englishSize);
		VarParameter<Short> fontSizeParam = new VarParameter<>(fontSize);
		GetParseFontSize((short)p030Settings.__Global.gExtraDefault.fInstantFontSize, false, refSizeParam, englishSizeParam, fontSizeParam);
		refFontSize = refSizeParam.Value;
		englishSize = englishSizeParam.Value;
		// English uses the system font; other languages use Rosetta
		if (language == 1) {
			VarParameter<String> fontParam = new VarParameter<>(fontName);
			lanroRo.__Global.GetSystemDefaultFont(fontParam);
			fontName = fontParam.Value;
			// English uses the English size; all other languages use the reference size from
			// GetParseFontSize.
			theSize = englishSize;
		}
		else {
			fontName = "Rosetta";
			theSize = refFontSize;
		}
		hadError = false;
		VarParameter<Boolean> errorParam = new VarParameter<>(hadError);
		ixmeMex.__Global.AddNewStringAndStyleToSingleVerse(theDetailsVerse, theWord2, fontName, theSize, (short) 0, false, false, errorParam);
	}


// Gets the source lemma for a word number, with its order among identical words.
public static void GetSourceLemma (short wordNum, short numWords, TVersion inVersion, TLongIntArray lexH,
                                   boolean stripHomograph, VarParameter<String> sWord,
                                   @ValueTypeParameter VarParameter<Short> wordOrder,
                                   @ValueTypeParameter VarParameter<Short> fixedWdOrder,
                                   @ValueTypeParameter VarParameter<Short> wordsToSkip)
{
  String sTest = null;
  short theWdNum;
  int longWdNum, iWd;
  boolean found;
  
  // initialize
  wordOrder.Value = (short)0;
  fixedWdOrder.Value = (short)0;
  wordsToSkip.Value = (short)0;
  
  // if Hebrew and this is a variant word (marked 32767), count the words to skip which follow
  if ((inVersion.fLanguage == 2) && (lexH.LongIntAtIndex(wordNum) == 32767))
  {
    // A Hebrew variant keeps its marker at wordNum and takes its lemma from the next word.
    // Scanning resumes at wordNum+4 and steps by 2. For wordNum 10, a marker at 14 makes
    // wordsToSkip 4, and another at 16 makes it 6.
    longWdNum = wordNum + 1;
    wordsToSkip.Value = (short)2;
    theWdNum = (short)(longWdNum + 3);
    found = true;
    while ((theWdNum <= numWords) && found)
    {
      found = (lexH.LongIntAtIndex(theWdNum) == 32767);
      if (found)
      {
        wordsToSkip.Value = (short)(wordsToSkip.Value + 2);
        theWdNum = (short)(theWdNum + 2);
      }
    }
  }
  else
    longWdNum = wordNum;
  
  // get the word reference corresponding to the word
  p205Version.__Global.GetParseWord (inVersion, lexH, (short)2, (short)0, longWdNum, false, true, false, sWord);
  
  // check if stripping off the homograph indicator
  if (stripHomograph)
  {
    // POS is 1-based, so this keeps only the text before the first '_'. For example, "abc_2"
    // becomes "abc".
    theWdNum = (short)zenroVio.__Global.POS('_', sWord.Value);
    if (theWdNum > 0) sWord.Value = zenroVio.__Global.COPY(sWord.Value, 1, theWdNum - 1);
  }

  // the fixed form of the word is used for the comparisons
  TWordList lexList = inVersion.fLexList;
  // A separate copy is fixed so that sWord is returned unfixed.
  VarParameter<String> fixedWord = new VarParameter<>(sWord.Value);
  lexList.FixWord (fixedWord, false);
  
  // now find the fixed word order and unfixed word order up to and including this word
  for (iWd = 1; iWd <= longWdNum; iWd++)
  {
    // Both orders count this word itself, so each is at least 1. A word with a different lex value
    // adds only to fixedWdOrder, and only when its fixed form matches.
    if (lexH.LongIntAtIndex(iWd) == lexH.LongIntAtIndex(longWdNum))
    {
      wordOrder.Value = (short)(wordOrder.Value + 1);
      fixedWdOrder.Value = (short)(fixedWdOrder.Value + 1);
    }
    else
    {
      VarParameter<String> testParam = new VarParameter<>(sTest);
      p205Version.__Global.GetParseWord (inVersion, lexH, (short)2, (short)0, iWd, false, true, false, testParam);
      lexList.FixWord (testParam, false);
      sTest = testParam.Value;
      if (Remobjects.Elements.System.__Global.op_Equality(sTest, fixedWord.Value))
        fixedWdOrder.Value = (short)(fixedWdOrder.Value + 1);
    }
  }
}

// Get the index of the tag corresponding to the key number in sKeyNumber (-1 if not found).
public static void GetSpecialKeyTagIndex (String sKeyNumber, @ValueTypeParameter VarParameter<Short> index)
{
  short numTags;
  String sTmp;
  boolean check;
  short listId = (short)10420;  // string resource list holding the key numbers
  
  index.Value = (short)0;
  check = false;
  VarParameter<Short> numParam = new VarParameter<>((short)0);
  lanroRo.__Global.GetNumStringItems (listId, numParam);
  numTags = numParam.Value;
  while ((index.Value < numTags) && (check == false))
  {
    index.Value = (short)(index.Value + 1);
    sTmp = lanroRo.__Global.GetResourceString (listId, index.Value);
    check = lanroRo.__Global.EqualStrings (sKeyNumber, sTmp);
  }
  // An empty list or a missing key gives -1. Otherwise the index is 1-based.
  if (check == false) index.Value = (short)-1;
}


// Get the Hebrew or Greek word text from the key numbers in sText with the version pointer.
// isTool is true when the text is for the lookup tool
// isHebrew is true if we want a Hebrew word, otherwise a Greek word
public static void GetGreekHebrewWordFromKey (TProtoVersion theVersion, boolean isTool, boolean isHebrew,
                                              VarParameter<String> sText)
{
  boolean check13;
  String sKey;
  int headingLen, wdPos, padSpaces, i;
  short numZeros, theCommaPos, theMaqqefPos, theParenPos;
  char cVal;
  String saveSText;
  TVersion version = (theVersion instanceof TVersion) ? (TVersion) theVersion : null;
  
  headingLen = 4;
  // Hebrew keys for an NIV version take one more digit.
  check13 = ((isHebrew) && (zenroVio.__Global.POS("NIV", theVersion.fVersionAbbr) > 0));
  if (check13) headingLen = headingLen + 1;
  
  wdPos = 0;
  
  // get rid of any leading and trailing parentheses
  if (zenroVio.__Global.POS('(', sText.Value) > 0)
  {
    // Whenever any '(' is present, the first and last characters are both deleted.
    zenroVio.__Global.DELETE(sText, 1, 1);
    zenroVio.__Global.DELETE(sText, sText.Value.length(), 1);
  }
  
  // loop through the key numbers in the string
  saveSText = "";
  // Each pass takes the text up to the first comma and drops that comma and any spaces after it.
  // The pass with no comma takes the rest and ends the loop.
  do
  {
    theCommaPos = (short)zenroVio.__Global.POS(',', sText.Value);
    if (theCommaPos == 0)
      sKey = sText.Value;
    else
    {
      sKey = zenroVio.__Global.COPY(sText.Value, 1, theCommaPos - 1);
      zenroVio.__Global.DELETE(sText, 1, theCommaPos);
      while ((sText.Value.length() > 0) && (sText.Value.charAt(0) == ' '))
        zenroVio.__Global.DELETE(sText, 1, 1);
    }
    
    // add 0s to the key to get the right number of digits
    cVal = sKey.charAt(sKey.length() - 1);
    // A trailing letter widens the padded key by one. With headingLen 4, "25" becomes "0025" and
    // "25a" becomes "0025a". Keys already that long get no zeros. An empty key, such as one after
    // a trailing comma, makes charAt fail.
    if (((cVal >= 'a') && (cVal <= 'z')) || ((cVal >= 'A') && (cVal <= 'Z'))) padSpaces = headingLen + 1; else padSpaces = headingLen;
    numZeros = (short)(padSpaces - sKey.length());
    for (i = 1; i <= numZeros; i++)
      sKey = zenroVio.__Global.CONCAT(new String[]{"0", sKey});
    if (isHebrew) sKey = zenroVio.__Global.CONCAT(new String[]{"H", sKey}); else sKey = zenroVio.__Global.CONCAT(new String[]{"G", sKey});

    // now find the Greek or Hebrew word for the key
    VarParameter<String> keyParam = new VarParameter<>(sKey);
    VarParameter<Integer> posParam = new VarParameter<>(wdPos);
    boolean keyFound = version.fKeyList[0].WordFound (keyParam, posParam);
    sKey = keyParam.Value;
    wdPos = posParam.Value;
    // A key that is not found is appended as its padded, prefixed form.
    if (keyFound)
    {
      if (isHebrew)
      {
        // Subtracting the word count of fKeyList[1] turns the position found in fKeyList[0] into a
        // position in fKeyList[2]. Greek positions are used directly in fKeyList[1].
        wdPos = wdPos - version.fKeyList[1].getfNWords();
        version.fKeyList[2].GetWord (wdPos, false, true, keyParam);
        sKey = keyParam.Value;
        // Hebrew lists get reversed parentheses to match its right-to-left order.
        if (zenroVio.__Global.POS(',', sKey) > 0) sKey = zenroVio.__Global.CONCAT(new String[]{")", sKey, "("});
      }
      else
      {
        version.fKeyList[1].GetWord (wdPos, false, true, keyParam);
        sKey = keyParam.Value;
        if (zenroVio.__Global.POS(',', sKey) > 0) sKey = zenroVio.__Global.CONCAT(new String[]{"(", sKey, ")"});
      }
    }
    
    // add this string to the total
    if (!Remobjects.Elements.System.__Global.op_Equality(saveSText, ""))
    {
      // No separator is added before the first entry.
      if (isTool) saveSText = zenroVio.__Global.CONCAT(new String[]{saveSText, ", "}); else saveSText = zenroVio.__Global.CONCAT(new String[]{saveSText, " <AND> "});
    }
    saveSText = zenroVio.__Global.CONCAT(new String[]{saveSText, sKey});
  }
  while (theCommaPos != 0);
  sText.Value = saveSText;
  
  if (isTool)
  {
    // convert _ to * for the tool
    if (isHebrew)
    {
      // Only the first '_' is replaced.
      theMaqqefPos = (short)zenroVio.__Global.POS('_', sText.Value);
      if (theMaqqefPos > 0)
      {
        zenroVio.__Global.DELETE(sText, theMaqqefPos, 1);
        zenroVio.__Global.INSERT(" * ", sText, theMaqqefPos);
      }
    }
    
    // replace an inner ( and ) with a comma or remove it; Hebrew is reversed
    theParenPos = (short)zenroVio.__Global.POS('(', sText.Value);
    // Only an inner '(' is changed; one at the very start or end is left as it is.
    if ((theParenPos > 1) && (theParenPos < sText.Value.length()))
    {
      if (isHebrew)
        zenroVio.__Global.DELETE(sText, theParenPos, 1);
      else
        sText.Value = zenroVio.__Global.SetCharInString(sText.Value, theParenPos, (byte)',');
    }
    theParenPos = (short)zenroVio.__Global.POS(')', sText.Value);
    if ((theParenPos > 1) && (theParenPos < sText.Value.length()))
    {
      if (isHebrew)
        sText.Value = zenroVio.__Global.SetCharInString(sText.Value, theParenPos, (byte)',');
      else
        zenroVio.__Global.DELETE(sText, theParenPos, 1);
    }
    
    // add a leading parenthesis if the key is part of a comma list
    if ((zenroVio.__Global.POS(',', sText.Value) > 0) && (sText.Value.charAt(0) != '(') && (sText.Value.charAt(0) != ')'))
    {
      if (isHebrew)
        sText.Value = zenroVio.__Global.CONCAT(new String[]{")", sText.Value});
      else
        sText.Value = zenroVio.__Global.CONCAT(new String[]{"(", sText.Value});
    }

    // add a trailing parenthesis if the key is part of a comma list
    if ((zenroVio.__Global.POS(',', sText.Value) > 0) && (sText.Value.charAt(sText.Value.length() - 1) != '(') && (sText.Value.charAt(sText.Value.length() - 1) != ')'))
    {
      if (isHebrew)
        sText.Value = zenroVio.__Global.CONCAT(new String[]{sText.Value, "("});
      else
        sText.Value = zenroVio.__Global.CONCAT(new String[]{sText.Value, ")"});
    }
  }
}


// Get the start and end characters for this word
// and adjust the word number depending on the actual array location for the word info
// output is the <wordNum>, <startChar>, and <stopChar> parameters
public static void GetWordBoundaries (short displayType, IndexRecord indexInfo, TVersion inVersion, TIntArray wdInfo, TText localText,
                                      @ValueTypeParameter VarParameter<Integer> wordNum,
                                      @ValueTypeParameter VarParameter<Integer> startChar,
                                      @ValueTypeParameter VarParameter<Integer> stopChar)
{
  int adjChar;
  int  lTmpWdNum, lTmpStartChar, lTmpEndChar;
  boolean isAdjusted;
  
  // get the adjustment for the index for this window
  if (displayType == 3)
    adjChar = 0;
  else
    adjChar = indexInfo.nRef;
  // When nRef is 0 or displayType is 3, the base is nChar-1. Otherwise it is nRef+nChar: with nRef
  // 5 and nChar 100 it is 105, and with nRef 0 it is 99.
  if (adjChar == 0) adjChar = -1;
  adjChar = adjChar + indexInfo.nChar;
  
  // now start assuming that we want to go just to the word we clicked on
  lTmpWdNum = wordNum.Value;
  // wdInfo holds each word's end offset, so a word starts where the previous word ends.
  lTmpEndChar = wdInfo.IntAtIndex(lTmpWdNum) + adjChar;
  if (lTmpWdNum > 1)
    lTmpStartChar = wdInfo.IntAtIndex(lTmpWdNum - 1) + adjChar;
  else
  {
    lTmpStartChar = adjChar;
    if (inVersion.fLanguage != 1) lTmpStartChar = lTmpStartChar + 1;
  }
  
  // if the word is empty, move back to a word which ends before the start character
  if (lTmpEndChar <= lTmpStartChar)
  {
    // For an empty word, step back to the last word that ends before the start. If word 1 also
    // does not end before it, the start becomes the first character after the base.
    while ((lTmpWdNum > 1) && (wdInfo.IntAtIndex(lTmpWdNum) + adjChar >= lTmpStartChar))
      lTmpWdNum = lTmpWdNum - 1;
    if ((lTmpWdNum == 1) && (wdInfo.IntAtIndex(lTmpWdNum) + adjChar >= lTmpStartChar))
      lTmpStartChar = adjChar + 1;
    else
      lTmpStartChar = wdInfo.IntAtIndex(lTmpWdNum) + adjChar;
  }
  
  // adjust for tagged text
  if (inVersion.fHasTags)
  {
    // Tagged text in languages 6 to 8 is never shifted. Language 2 moves past one leading space,
    // and only when localText is given.
    switch (inVersion.fLanguage)
    {
      case 6:
      case 7:
      case 8:
        break;
      default:
        if (inVersion.fLanguage == 2)
        {
          isAdjusted = (localText != null);
          if (isAdjusted)
          {
            // skip a space in front of the word
            isAdjusted = ((localText.fTextH.CharAtIndex(lTmpStartChar - 1) & 0xff) == 32);
          }
          if (isAdjusted)
          {
            lTmpStartChar = lTmpStartChar + 1;
          }
        }
        break;
    }
  }
  else
  {
    // there are no tags so always adjustment needed
    lTmpStartChar = lTmpStartChar + 1;
    lTmpEndChar = lTmpEndChar + 1;
  }
  stopChar.Value = lTmpEndChar;
  startChar.Value = lTmpStartChar;
  wordNum.Value = lTmpWdNum;
}

// returns wordNum as the found word number
// returns numWords as the number of words matching the lex word
// the lex word can have several parts, any of which may match
public static void GetWordNumFromLex (String sLex, TWordList theWdList, int numLex, TLongIntArray theLexH,
                                      TLongIntArray sourceTagH,
                                      @ValueTypeParameter VarParameter<Short> wordNum,
                                      @ValueTypeParameter VarParameter<Short> numWords)
{
  String testWord;
  boolean isPunct, isVariant, check, anyFound;
  int j, i;
  int[] theWords;
  int theWdNum;
  short startSeg, checkType;
  short index, wdOrder;
  String[] sParts;
  short numParts;

  theWords = new int[256];
  sParts = new String[4];
  
  // break up the lexical word into multiple parts
  VarParameter<String> lexParam = new VarParameter<>(sLex);
  VarParameter<String[]> partsParam = new VarParameter<>(sParts);
  VarParameter<Short> numPartsParam = new VarParameter<>((short)0);
  BreakIntoParts (lexParam, partsParam, numPartsParam);
  sParts = partsParam.Value;
  numParts = numPartsParam.Value;
  
  // fix all the parts in the lex as well
  for (j = 1; j <= numParts; j++)
  {
    VarParameter<String> partParam = new VarParameter<>(sParts[j - 1]);
    theWdList.FixWord (partParam, false);
    sParts[j - 1] = partParam.Value;
  }
  
  // loop through to find word matches in two passes - first using words directly
  // and then using fixed words
  numWords.Value = (short)0;
  testWord = null;
  checkType = 0;
  anyFound = false;
  isPunct = false;
  isVariant = false;
  // The second pass, which compares fixed words, runs only when the first pass matched nothing.
  // The parts are already fixed in both passes.
  while ((checkType < 2) && (anyFound == false))
  {
    checkType = (short)(checkType + 1);
    for (j = 1; j <= numLex; j++)
    {
      wdOrder = (short)(theLexH.LongIntAtIndex(j));
      VarParameter<Boolean> punctParam = new VarParameter<>(isPunct);
      VarParameter<Boolean> variantParam = new VarParameter<>(isVariant);
      theWdNum = p205Version.__Global.GetActualWdNum (theWdList.getfNWords(), wdOrder, punctParam, variantParam);
      isPunct = punctParam.Value;
      isVariant = variantParam.Value;
      if ((theWdNum > 0) && (isPunct == false) && (isVariant == false))
      {
        VarParameter<String> wordParam = new VarParameter<>(testWord);
        theWdList.GetBasicWord (theWdNum, wordParam);
        testWord = wordParam.Value;
        startSeg = (short)zenroVio.__Global.POS('_', testWord);
        if (startSeg > 0) testWord = zenroVio.__Global.COPY(testWord, 1, startSeg - 1);
        wordParam.Value = testWord;
        caltaNex.__Global.StripBlanks (wordParam);
        testWord = wordParam.Value;
        
        // loop through the parts to check for a match
        check = false;
        i = 1;
        if (checkType == 1)
          while ((i <= numParts) && (check == false))
          {
            check = Remobjects.Elements.System.__Global.op_Equality(testWord, sParts[i - 1]);
            i = i + 1;
          }
        else
        {
          // fix the word
          wordParam.Value = testWord;
          theWdList.FixWord (wordParam, false);
          testWord = wordParam.Value;
          
          while ((i <= numParts) && (check == false))
          {
            check = Remobjects.Elements.System.__Global.op_Equality(testWord, sParts[i - 1]);
            i = i + 1;
          }
        }
        if (check)
        {
          // Only the first 256 matches are kept. Later matches still count as found but are
          // dropped.
          if (numWords.Value < 256)
          {
            numWords.Value = (short)(numWords.Value + 1);
            // The stored value is the lex index j, not the actual word number.
            theWords[numWords.Value - 1] = j;
          }
          anyFound = true;
        }
      }
    }  // loop through all the lex words to find all the matches
  }
  
  // if more than one word, pick the one matching the word order of the word number
  if (numWords.Value > 1)
  {
    VarParameter<Short> orderParam = new VarParameter<>((short)0);
    GetWordNumFromLex$GetWordOrder (wordNum.Value, sourceTagH, orderParam);
    index = orderParam.Value;
    // The match is picked by the occurrence order of this word's source tag. An order outside
    // 1..numWords falls back to the first match.
    if ((index <= numWords.Value) && (index > 0))
    {
      theWords[0] = theWords[index - 1];
      numWords.Value = (short)1;
    }
  }
  
  // return the first word found
  if (numWords.Value > 0)
    wordNum.Value = (short)(theWords[0]);
  else
    wordNum.Value = (short)0;
}

// gets the word order for this particular word number
static void GetWordNumFromLex$GetWordOrder (short wordNum, TLongIntArray sourceTagH, @ValueTypeParameter VarParameter<Short> wordOrder)
{
  int i;
  short tmpHebrewRefH;
  
  wordOrder.Value = (short)0;
  // This counts how many times this word's value occurs in positions 1..wordNum. For values
  // 7,3,7,7 and wordNum 4, the order is 3.
  tmpHebrewRefH = (short)sourceTagH.LongIntAtIndex(wordNum);
  for (i = 1; i <= wordNum; i++)
  {
    if (sourceTagH.LongIntAtIndex(i) == tmpHebrewRefH)
      wordOrder.Value = (short)(wordOrder.Value + 1);
  }
}

	/**
	 * Picks the tool to open for hypertext from the pane under the mouse, or else the front
	 * document's pane. initIndex is in and out: 0 starts a fresh scan that honours the saved
	 * preferences, while any other value resumes after that 1-based tool position. On return it
	 * holds the matched position, or -1 when nothing matched.
	 */
	public static void GetHypertextToolsType(TProtoPaneDoc frontDoc, TProtoPane paneUnderMouse, boolean forceEntryByVerse, boolean forceKeyNumberUseLexeme, boolean fromRightClick, boolean useAlternateTool, boolean isHebrewKey, VarParameter<String> defaultDoc, @ValueTypeParameter VarParameter<Short> initIndex, @ValueTypeParameter VarParameter<Boolean> isEntryByVerse, @ValueTypeParameter VarParameter<Boolean> isSimpleRoot, @ValueTypeParameter VarParameter<Boolean> isOK)
	{
		short index = 0;
		short helpsType = 0;
		short helpIndex = (short)0;
		int helpNumber = 0;
		int docNum = 0;
		boolean isMixed = false;
		boolean useKeyNumber = false;
		boolean isAltKeyNumberTool = false;
		boolean isLatinText = false;
		String testName = "";
		TProtoVersion fromVersion = null;
		TDictionary fromVersionInfo = null;
		TProtoPane thePane = null;
		short theLanguage = 0;
		String fromVersionName = "";
		short theCorpus = 0;
		SettingsManager mySettingsManager = null;
		String sKey = "";
		
		// Outputs are reset first so an early failure leaves defaultDoc empty.
		defaultDoc.Value = "";
		
		useKeyNumber = false;
		isEntryByVerse.Value = false;
		isSimpleRoot.Value = false;
		
		isOK.Value = true;
		
		if (paneUnderMouse == null)
		{
			isOK.Value = (frontDoc.fThePane != null);
			if (isOK.Value)
			{
				thePane = frontDoc.fThePane;
			}
		} else {
			thePane = paneUnderMouse;
		}
		
		fromVersion = GetPaneVersionOK(thePane);
		isOK.Value = (fromVersion != null);
		if (isOK.Value)
		{
			fromVersionName = fromVersion.fVersionAbbr;
			fromVersionInfo = fromVersion.fExtraInfo;
			
			if (torreVo.__Global.gModExtraInfoLatin == null)
			{
				isLatinText = false;
			} else {
				isLatinText = torreVo.__Global.gModExtraInfoLatin.ContainsString(fromVersionName, true);
			}
			
			if (paneUnderMouse == null)
			{
				VarParameter<Boolean> tempBY = new VarParameter<>(isMixed);
				isEntryByVerse.Value = SearchUtils.__Global.DoHypertextByReference(frontDoc, fromVersion, tempBY);
				isMixed = tempBY.Value;
				// A mixed selection cannot be resolved, so it is reported and the resume index is
				// set to -1.
				isOK.Value = !isMixed;
				if (isMixed)
				{
					p060Access.__Global.ShowErrorOnDoc((short)7003, (short)42, "", frontDoc);
					initIndex.Value = (short)-1;
				}
				
				if (isOK.Value)
				{
					if (isEntryByVerse.Value)
					{
						// By-verse entry is refused when the version is itself a helps module or
						// the front pane is a reference tool.
						isOK.Value = !(fromVersion.fIsHelps || PaneIsRefTool(frontDoc.fThePane));
					}
				}
			} else {
				isEntryByVerse.Value = forceEntryByVerse;
			}
		}
		
		theLanguage = 1;
		
		if (isOK.Value && (isEntryByVerse.Value == false))
		{
			if (paneUnderMouse == null)
			{
				frontDoc.fThePane.fTheVersion.RefreshFileHandle();
				// With no pane under the mouse, the document's own key detection overrides the
				// caller's isHebrewKey.
				VarParameter<Boolean> tempBY = new VarParameter<>(isHebrewKey);
				VarParameter<Boolean> tempBY2 = new VarParameter<>(isSimpleRoot.Value);
				useKeyNumber = SearchUtils.__Global.GetDocKeyNumberOK(frontDoc, tempBY, tempBY2);
				isHebrewKey = tempBY.Value;
				isSimpleRoot.Value = tempBY2.Value;
				if (useKeyNumber == false)
				{
					VarParameter<Short> tempBY3 = new VarParameter<>(theLanguage);
					isOK.Value = SearchUtils.__Global.GetDocHyperTextLanguageOK(frontDoc, tempBY3);
					theLanguage = tempBY3.Value;
				}
			} else {
				useKeyNumber = fromVersion.fUseKeyNumber;
				theLanguage = fromVersion.fLanguage;
			}
		}
		
		if (isOK.Value)
		{
			if (isEntryByVerse.Value)
			{
				if (fromRightClick)
				{
					switch (fromVersion.fLanguage)
					{
						case 2: 
							helpsType = 0; 
							break;
						case 3:
							helpsType = 1; 
							break;
						default: 
							helpsType = 2; 
							break;
					}
				} else {
					helpsType = 3;
				}
			} else if (useKeyNumber && !((useAlternateTool == false) && lanroRo.__Global.ShiftKeyIsPressed())) {
				isAltKeyNumberTool = useAlternateTool;
				if (isSimpleRoot.Value || isAltKeyNumberTool)
				{
					helpsType = 2;
				} else if (isHebrewKey) {
					helpsType = 1;
				} else {
					helpsType = 0;
				}
			} else {
				switch (theLanguage)
				{
					case 3: 
					case 6: 
					case 7:
					case 8:
						helpsType = 1;
						break;
					case 2: 
						helpsType = 0; 
						break;
					default:
						helpsType = 2;
						break;
				}
			}
			
			// Preferences are consulted only on a fresh scan. When resuming, testName stays empty
			// and any tool of the right type matches.
			if (initIndex.Value == 0)
			{
				mySettingsManager = SettingsManager.GetInstance();
				if (isEntryByVerse.Value)
				{
					sKey = mySettingsManager.GetInstantDetailsKey(4);
					testName = mySettingsManager.GetPreference(sKey, "");
				} else if (useKeyNumber && !((useAlternateTool == false) && lanroRo.__Global.ShiftKeyIsPressed())) {
					isAltKeyNumberTool = useAlternateTool;
					if (isSimpleRoot.Value || isAltKeyNumberTool)
					{
						sKey = mySettingsManager.GetInstantDetailsKey(0);
						testName = mySettingsManager.GetPreference(sKey, "");
					} else if (forceKeyNumberUseLexeme) {
						if (isHebrewKey)
						{
							sKey = mySettingsManager.GetInstantDetailsKey(2);
							testName = mySettingsManager.GetPreference(sKey, "");
						} else {
							sKey = mySettingsManager.GetInstantDetailsKey(1);
							testName = mySettingsManager.GetPreference(sKey, "");
						}
					} else if (fromVersionInfo != null) {
						if (isHebrewKey)
						{
							sKey = lanroRo.__Global.GetResourceString((short)11000, (short)15);
						} else {
							sKey = lanroRo.__Global.GetResourceString((short)11000, (short)16);
						}
						VarParameter<String> tempBY = new VarParameter<>(testName);
						boolean found = lanroRo.__Global.GetDictionaryStringOK(fromVersionInfo, sKey, tempBY);
						testName = tempBY.Value;
						if (found)
						{
							VarParameter<Integer> tempBY2 = new VarParameter<>(docNum);
							jalviVik.__Global.GetModuleNameIndex(p001Global.__Global.gHelps, testName, false, tempBY2);
							docNum = tempBY2.Value;
							if (docNum > 0)
							{
								// docNum is 1-based and the scan increments before use. So docNum
								// 5 gives initIndex 4, and the first entry checked is gHelps index
								// 4.
								initIndex.Value = (short)(docNum - 1);
							}
						}
					}
				} else {
					switch (theLanguage)
					{
						case 3: 
						case 6: 
						case 7: 
						case 8: 
							sKey = mySettingsManager.GetInstantDetailsKey(2);
							testName = mySettingsManager.GetPreference(sKey, "");
							break;
						case 2: 
							sKey = mySettingsManager.GetInstantDetailsKey(1);
							testName = mySettingsManager.GetPreference(sKey, "");
							break;
						default: 
							if (isLatinText)
							{
								sKey = mySettingsManager.GetInstantDetailsKey(3);
								testName = mySettingsManager.GetPreference(sKey, "");
							} else {
								sKey = mySettingsManager.GetInstantDetailsKey(0);
								testName = mySettingsManager.GetPreference(sKey, "");
							}
							break;
					}
				}
			}
			
			
			theCorpus = fromVersion.fTheCorpus;
			isOK.Value = false;
			
			helpNumber = initIndex.Value;
			helpIndex = 0;
			index = 0;
			
			// Scan the tools list for the first matching tool after the start index
			while ((helpNumber < p030Settings.__Global.GetNumHelps()) && (isOK.Value == false))
			{
				helpNumber++;
				String helpsName = zenroVio.__Global.SetStringFromMacRomanStrXX(p001Global.__Global.gHelps.get(helpNumber - 1), 31);
				// Folders and dividers in the tools list are never chosen.
				isOK.Value = !(p030Settings.__Global.gToolFolders.get(helpNumber - 1).isFolder || p030Settings.__Global.gToolFolders.get(helpNumber - 1).isDivider);
				if (isOK.Value)
				{
					isOK.Value = p030Settings.__Global.gHelpsInfo.get(helpNumber - 1).fVLang == helpsType;
				}
				// Type 3 is the by-verse tool type, which must also share the text's corpus.
				if (isOK.Value && (helpsType == 3))
				{
					isOK.Value = p030Settings.__Global.gHelpsInfo.get(helpNumber - 1).fVCorpus == theCorpus;
				}
				if (isOK.Value && (Remobjects.Elements.System.__Global.op_Equality(testName, "") == false))
				{
					isOK.Value = helpsName.compareTo(testName) == 0;
				}
				if (isOK.Value)
				{
					index += 1;
					// Remembers the first tool whose type and name match, even if the key-number
					// check below then rejects it.
					if (helpIndex == 0)
					{
						helpIndex = (short)helpNumber;
					}
					// Unless Shift or the alternate tool applies, a key-number tool must accept
					// this text's key numbers. With forceKeyNumberUseLexeme it is kept anyway and
					// isSimpleRoot is set instead.
					if ((useKeyNumber && ((lanroRo.__Global.ShiftKeyIsPressed() || isAltKeyNumberTool) == false)))
					{
						if (SearchUtils.__Global.IsTextToToolKeyNumberOK(fromVersionName, helpsName, fromVersionInfo) == false)
						{
							if (forceKeyNumberUseLexeme)
							{
								isSimpleRoot.Value = true;
							} else {
								isOK.Value = false;
							}
						}
					}
				}
			}
			if ((helpNumber >= p030Settings.__Global.GetNumHelps()) && (isOK.Value == false))
			{
				initIndex.Value = (short)-1;
			} else {
				initIndex.Value = (short)helpNumber;
			}
			// When the scan runs out after a type match, fall back to that first match, so isOK
			// ends true while initIndex is -1.
			if ((helpIndex > 0) && (isOK.Value == false))
			{
				isOK.Value = true;
			} else {
				helpIndex = (short)helpNumber;
			}
		}
		
		if (isOK.Value)
		{
			defaultDoc.Value = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gHelps.get(helpIndex - 1), 31);
		}
	}

	public static void GetFootnoteAtPoint(int theCharPos, int theIndex, String theFootnoteChar, TProtoPane fromPane, TSingleVerse theDetailsVerse, TDictionary theDetailsDict) {
		Integer wdPosBoxed;
		int wdPos = 0;
		wdPosBoxed = wdPos;
		String theSearchString = null;
		TRefList theVerseList = null;
		TWordList aWdList = null;
		boolean cancel = false;
		boolean isOK = false;
		boolean ignoreB = false;
		
		if(theDetailsDict != null)
			lanroRo.__Global.SetDictionaryNumber(theDetailsDict, "com.oaktree.iAccord.IDDetailsType", 4);
		
		boolean isBulletWordLookup = false;
		TVersion theTextVersion = fromPane.fTheVersion instanceof TVersion ? (TVersion) fromPane.fTheVersion : null;
			
		// Updating handles may change theIndex, so this must run before the index is turned into a
		// verse number.
		if (UpdateHandlesNeeded(p030Settings.__Global.gTagParseManager, fromPane, theIndex)) {
			VarParameter<Integer> indexParam = new VarParameter<Integer>(theIndex);
			VarParameter<Boolean> updateOKParam = new VarParameter<Boolean>(isOK);
			DoUpdateHandles(p030Settings.__Global.gTagParseManager, fromPane, indexParam, updateOKParam);
			theIndex = indexParam.Value;
			isOK = updateOKParam.Value;
		}
		VarParameter<Boolean> bulletParam = new VarParameter<Boolean>(isBulletWordLookup);
		TObject footnoteTool = GetFootnoteTool(theTextVersion, theFootnoteChar, false, bulletParam);
		isBulletWordLookup = bulletParam.Value;
		THelpsVersion theToolVersion = footnoteTool instanceof THelpsVersion ? (THelpsVersion) footnoteTool : null;
		if(theToolVersion != null) {
			theToolVersion.RefreshFileHandle();
			
			VarParameter<TRefList> verseListParam = new VarParameter<TRefList>(theVerseList);
			fromPane.GetPaneRefList$BN20p205Version$TRefList(verseListParam);
			theVerseList = verseListParam.Value;
			int absVsNum = theVerseList.GetVsNumber(theIndex);
			VarParameter<Integer> vsNumParam = new VarParameter<Integer>(absVsNum);
			VarParameter<Boolean> vsOKParam = new VarParameter<Boolean>(isOK);
			fromPane.CorrectVsNum(vsNumParam, vsOKParam);
			absVsNum = vsNumParam.Value;
			isOK = vsOKParam.Value;
			if (isOK) {
				if(isBulletWordLookup) {
					short wordNum = (short) p030Settings.__Global.gTagParseManager.fNumWords;
					VarParameter<Short> wordNumParam = new VarParameter<Short>(wordNum);
					VarParameter<Boolean> cancelParam = new VarParameter<Boolean>(cancel);
					// The character position is passed one higher than received.
					theTextVersion.fTheDisplay.GetWordNumInVerse(absVsNum, (short)(theCharPos + 1), (short) 0, p030Settings.__Global.gTagParseManager.fInflectInfo, wordNumParam, cancelParam);
					wordNum = wordNumParam.Value;
					cancel = cancelParam.Value;
					isOK = !cancel;
					if (isOK) {
						VarParameter<Boolean> ignoreParam = new VarParameter<Boolean>(ignoreB);
						VarParameter<String> searchParam = new VarParameter<String>(theSearchString);
						GetInflectedWord(wordNum, p030Settings.__Global.gTagParseManager.fNumInflectChars, p030Settings.__Global.gTagParseManager.fNumStyles, p030Settings.__Global.gTagParseManager.fTagH, p030Settings.__Global.gTagParseManager.fInflectInfo, p030Settings.__Global.gTagParseManager.fInflectChars, p030Settings.__Global.gTagParseManager.fStyleInfo, false, theTextVersion.fIsUnicodeText, theTextVersion.fUseUnicodeCharForWd, (short) theTextVersion.fLanguage, ignoreParam, searchParam);
						ignoreB = ignoreParam.Value;
						theSearchString = searchParam.Value;
						aWdList = theToolVersion.fWdGroups.get(0).wdGroupList instanceof TWordList ? (TWordList) theToolVersion.fWdGroups.get(0).wdGroupList : null;
						searchParam = new VarParameter<String>(theSearchString);
						aWdList.FixWord(searchParam, false);
						theSearchString = searchParam.Value;
						searchParam = new VarParameter<String>(theSearchString);
						VarParameter<Integer> wdPosParam = new VarParameter<Integer>(wdPosBoxed);
						isOK = aWdList.WordFound(searchParam, wdPosParam);
						theSearchString = searchParam.Value;
						wdPos = wdPosParam.Value;
						//retry without a trailing 's'
						if (!isOK && Remobjects.Elements.System.__Global.op_Equality(Character.toString(lanroRo.__Global.StrChar(theSearchString, theSearchString.length())), 's')) {
							searchParam = new VarParameter<String>(theSearchString);
							zenroVio.__Global.DELETE(searchParam, theSearchString.length(), 1);
							theSearchString = searchParam.Value;
							searchParam = new VarParameter<String>(theSearchString);
							wdPosParam = new VarParameter<Integer>(wdPos);
							isOK = aWdList.WordFound(searchParam, wdPosParam);
							theSearchString = searchParam.Value;
							wdPos = wdPosParam.Value;
						}
					}
					//If the list is indexed, map the found position through the word index.
					if(isOK ? aWdList.HasWordIndex() : false) {
						VarParameter<Integer> wdPosParam = new VarParameter<Integer>(wdPos);
						aWdList.FixWordIndex(wdPosParam);
						wdPos = wdPosParam.Value;
					}
				}
				else { //not isBulletWordLookup
					VarParameter<String> searchParam = new VarParameter<String>(theSearchString);
					theTextVersion.GetStdRefString((short) absVsNum, searchParam);
					theSearchString = searchParam.Value;
					if ((theToolVersion.fNonBiblicalVsTable != null) && (theToolVersion.fNonBiblicalVsTable.fBkVss.IntAtIndex(1) + 32767 <= 1)) {
						//Strip off any chapter/verse reference
						short thePos = (short) zenroVio.__Global.POS(' ', theSearchString);
						if (thePos > 0) {
							searchParam = new VarParameter<String>(theSearchString);
							zenroVio.__Global.DELETE(searchParam, thePos, theSearchString.length() - thePos + 1);
							theSearchString = searchParam.Value;
						}
					}
					TScriptureList aVsList = theToolVersion.fWdGroups.get(0).wdGroupList instanceof TScriptureList ? (TScriptureList) theToolVersion.fWdGroups.get(0).wdGroupList : null;
					// Alerts are suppressed only for the duration of this search and turned back
					// on right after it.
					aVsList.fSuppressErrorAlert = true;
					searchParam = new VarParameter<String>(theSearchString);
					VarParameter<Integer> wdPosParam = new VarParameter<Integer>(wdPosBoxed);
					isOK = aVsList.WordFound(searchParam, wdPosParam);
					theSearchString = searchParam.Value;
					wdPos = wdPosParam.Value;
					aVsList.fSuppressErrorAlert = false;
				}
				if (isOK) {
					THelpsRefList aRefList = new THelpsRefList();
					aRefList.ITHelpsRefList(theToolVersion);
					THelpsIndexList theTextIndex = theToolVersion.fWdGroups.get(0).wdGroupIndex;
					isOK = theTextIndex.GetSingleIndexListOK(wdPos, aRefList);
					// A bullet word lookup takes the first reference found; a footnote lookup
					// takes the last.
					int refNum = isBulletWordLookup ? 1 : aRefList.GetNumRefs();
					// Integer division by the modulo factor turns a reference value into an
					// article number.
					int theArticle = (int) (aRefList.GetRefListValue(refNum, false) / theToolVersion.fModuloFactor);
					{ //DetailsText
						// Paragraph pointers are stored offset by 32767. For example, pointers
						// 32867 and 32900 for this article and the next give startIndex 100 and
						// stopIndex 132, so the range ends one before the next article starts.
						int startIndex = theToolVersion.fParagraphPtrs.LongIntAtIndex(theArticle) - 32767;
						int stopIndex;
						// The last article has no following pointer, so its text runs to the end
						// of the display's verses.
						if(theArticle >= theToolVersion.fNumArticles)
							stopIndex = theToolVersion.fTheDisplay.fNVerses - 32767;
						else {
						    stopIndex = theToolVersion.fParagraphPtrs.LongIntAtIndex(theArticle + 1) - 1 - 32767;
						}
						// Bullet lookups pass an empty filter; footnote lookups filter by the
						// footnote character.
						String filterChar = (isBulletWordLookup ? "" : theFootnoteChar);
						aRefList.Free();
						theDetailsVerse.ClearSingleVerse();
						lanroRo.__Global.SetDictionaryBoolean(theDetailsDict, "instantDetails.didUpdate BOOLEAN", true);
						GetToolText(theToolVersion, startIndex, stopIndex, filterChar, true, false, theDetailsVerse, theDetailsDict, new VarParameter<Boolean>(isOK));
					}
				}
			}
		}
	}

	/**
	 * Same lookup as GetFootnoteAtPoint, but keyed by verse alone, with an empty footnote
	 * character and always taking the last reference.
	 */
	public static void GetVerseFootnote(int theIndex, TProtoPane fromPane, TSingleVerse theDetailsVerse, TDictionary theDetailsDict) {
		int wdPos = 0;
		String theSearchString = null;
		TRefList theVerseList = null;
		boolean isOK = false;
		boolean isBulletWordLookup = false;
		TVersion theTextVersion = fromPane.fTheVersion instanceof TVersion ? (TVersion) fromPane.fTheVersion : null;
		
		if (UpdateHandlesNeeded(p030Settings.__Global.gTagParseManager, fromPane, theIndex)) {
			VarParameter<Integer> indexParam = new VarParameter<Integer>(theIndex);
			VarParameter<Boolean> updateOKParam = new VarParameter<Boolean>(isOK);
			DoUpdateHandles(p030Settings.__Global.gTagParseManager, fromPane, indexParam, updateOKParam);
			theIndex = indexParam.Value;
			isOK = updateOKParam.Value;
		}
		VarParameter<Boolean> bulletParam = new VarParameter<Boolean>(isBulletWordLookup);
		TObject footnoteTool = GetFootnoteTool(theTextVersion, "", false, bulletParam);
		isBulletWordLookup = bulletParam.Value;
		THelpsVersion theToolVersion = footnoteTool instanceof THelpsVersion ? (THelpsVersion) footnoteTool : null;
		if (theToolVersion != null) {
			VarParameter<TRefList> verseListParam = new VarParameter<TRefList>(theVerseList);
			fromPane.GetPaneRefList$BN20p205Version$TRefList(verseListParam);
			theVerseList = verseListParam.Value;
			int absVsNum = theVerseList.GetVsNumber(theIndex);
			VarParameter<Integer> vsNumParam = new VarParameter<Integer>(absVsNum);
			VarParameter<Boolean> vsOKParam = new VarParameter<Boolean>(isOK);
			fromPane.CorrectVsNum(vsNumParam, vsOKParam);
			absVsNum = vsNumParam.Value;
			isOK = vsOKParam.Value;
			if (isOK) {
				VarParameter<String> searchParam = new VarParameter<String>(theSearchString);
				theTextVersion.GetStdRefString((short) absVsNum, searchParam);
				theSearchString = searchParam.Value;
				if ((theToolVersion.fNonBiblicalVsTable != null)
						&& (theToolVersion.fNonBiblicalVsTable.fBkVss.IntAtIndex(1) + 32767 <= 1)) {
					//Strip off any chapter/verse reference
					short thePos = (short) zenroVio.__Global.POS(' ', theSearchString);
					if (thePos > 0) {
						searchParam = new VarParameter<String>(theSearchString);
						zenroVio.__Global.DELETE(searchParam, thePos, theSearchString.length()
								- thePos + 1);
						theSearchString = searchParam.Value;
					}
				}
				TScriptureList aVsList = theToolVersion.fWdGroups.get(0).wdGroupList instanceof TScriptureList ? (TScriptureList) theToolVersion.fWdGroups
						.get(0).wdGroupList : null;
				aVsList.fSuppressErrorAlert = true;
				searchParam = new VarParameter<String>(theSearchString);
				VarParameter<Integer> wdPosParam = new VarParameter<Integer>(wdPos);
				isOK = aVsList.WordFound(searchParam, wdPosParam);
				theSearchString = searchParam.Value;
				wdPos = wdPosParam.Value;
				aVsList.fSuppressErrorAlert = false;
			}
			{ //DetailsBox
				// The details are cleared and marked updated before the isOK test, so a failed
				// lookup still leaves them empty.
				theDetailsVerse.ClearSingleVerse();
				lanroRo.__Global.SetDictionaryBoolean(theDetailsDict, "instantDetails.didUpdate BOOLEAN", true);
				if (isOK) {
					THelpsRefList aRefList = new THelpsRefList();
					aRefList.ITHelpsRefList(theToolVersion);
					THelpsIndexList theTextIndex = theToolVersion.fWdGroups.get(0).wdGroupIndex;
					// The file handle is refreshed just before the index is read.
					theToolVersion.RefreshFileHandle();
					isOK = theTextIndex.GetSingleIndexListOK(wdPos, aRefList);
					int theArticle = (int) (aRefList.GetRefListValue(aRefList.GetNumRefs(), false)
							/ theToolVersion.fModuloFactor);
					{ //DetailsText
						int startIndex = theToolVersion.fParagraphPtrs.LongIntAtIndex(theArticle) - 32767;
						int stopIndex;
						if (theArticle >= theToolVersion.fNumArticles)
							stopIndex = theToolVersion.fTheDisplay.fNVerses - 32767;
						else {
							stopIndex = theToolVersion.fParagraphPtrs.LongIntAtIndex(theArticle + 1) - 1 - 32767;
						}
						aRefList.Free();
						GetToolText(theToolVersion, startIndex, stopIndex, "", true, false, theDetailsVerse, theDetailsDict, new VarParameter<Boolean>(isOK));
					}
				}
			}
		}
	}

	/**
	 * Looks up the word around selectPos. found is true only when the word spans more than one
	 * position, so cPos2 must exceed cPos1.
	 */
	public static void FillUntaggedText(TMultiText aTextSeg, short selectPos, TVersion theVersion, TSingleVerse theDetailsVerse, TDictionary theDetailsDict, @ValueTypeParameter VarParameter<Boolean> found/*out*/) {
		int cPos2;
		int cPos1 = 0;
		cPos2 = 0;
		String theWord = null;
		
		if(theDetailsDict != null)
			lanroRo.__Global.SetDictionaryNumber(theDetailsDict, "com.oaktree.iAccord.IDDetailsType", 0);
		
		VarParameter<Integer> pos1Param = new VarParameter<Integer>(cPos1);
		VarParameter<Integer> pos2Param = new VarParameter<Integer>(cPos2);
		aTextSeg.fTheHText[0].GetLocalWord(selectPos, pos1Param, pos2Param, false);
		cPos1 = pos1Param.Value;
		cPos2 = pos2Param.Value;
		found.Value = cPos2 > cPos1;
		if (found.Value) {
			StringBuilder tempBuf = new StringBuilder();
			// Both ends are inclusive and 1-based. For cPos1 = 4 and cPos2 = 7, four characters
			// are read from indices 3 to 6.
			for (int iCntr = 0; iCntr <= cPos2 - cPos1; ++iCntr)
				tempBuf.append((char) aTextSeg.fTheHText[0].fTextH.CharAtIndex(cPos1 - 1 + iCntr));
			theWord = tempBuf.toString();
		}
		// The lookup is skipped when the word equals the last one looked up.
		if (((found.Value && !Remobjects.Elements.System.__Global.op_Equality(p030Settings.__Global.gTagParseManager.fLastToolGkHebrewWord, theWord)) ? 1
				: 0) != 0) GetSimpleWord((short) theVersion.fLanguage, theWord, theDetailsVerse, theDetailsDict);
	}

	/**
	 * Builds a reference such as "John 3:16", or a range when numRange > 0. Positions and COPY are
	 * 1-based.
	 */
	public static String GetVerseReferenceString(TVersion theVersion, int absVsNum, short numRange) {
		String sRef;
		String sRef2;
		int blankPos;
		int colonPos;
		sRef = null;
		sRef2 = null;
		VarParameter<String> refParam = new VarParameter<String>(sRef);
		theVersion.GetStdRefString((short) absVsNum, refParam);
		sRef = refParam.Value;
		if (numRange > 0) {
			VarParameter<String> ref2Param = new VarParameter<String>(sRef2);
			theVersion.GetStdRefString((short) (absVsNum + numRange), ref2Param);
			sRef2 = ref2Param.Value;
			blankPos = zenroVio.__Global.POS(' ', sRef2);
			colonPos = zenroVio.__Global.POS(':', sRef2);
			// When there is no colon, '.' is tried as the separator, then ','.
			if (colonPos == 0) {
				colonPos = zenroVio.__Global.POS('.', sRef2);
			}
			if (colonPos == 0) {
				colonPos = zenroVio.__Global.POS(',', sRef2);
			}
			// The blank and separator positions come from the second reference and are applied to
			// both. The chapters only compare equal when the book text lines up in both strings.
			if (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(sRef, blankPos + 1, colonPos - blankPos - 1), zenroVio.__Global.COPY(sRef2, blankPos + 1, colonPos
					- blankPos - 1))) {
				// Same chapter: only the verse part is appended, so "John 3:16" and "John 3:18"
				// give "John 3:16-18".
				sRef = zenroVio.__Global.CONCAT(new String[] { sRef, "-", zenroVio.__Global.COPY(sRef2, colonPos + 1, (sRef2 != null ? sRef2.length() : 0) - colonPos) });
			} else {
				// Different chapter: chapter and verse are appended, giving "John 3:16-4:2".
				sRef = zenroVio.__Global.CONCAT(new String[] { sRef, "-", zenroVio.__Global.COPY(sRef2, blankPos + 1, (sRef2 != null ? sRef2.length() : 0) - blankPos) });
			}
		}
		return sRef;
	}

	/**
	 * A non-null inVersion overrides both versionName and isGreek. The result is 3 only for
	 * non-Greek names starting with "MT-ETCBC"; otherwise it is 0.
	 */
	public static short GetDefaultSyntaxFromVersion(TProtoVersion inVersion, String versionName, boolean isGreek) {
		short result;
		boolean isETCBC;
		result = 0;
		isETCBC = false;
		if (inVersion != null)
		{
			versionName = inVersion.fVersionAbbr;
			isGreek = (inVersion.fLanguage == 2);
		}
		if (!isGreek)
		{
			// The length check ensures COPY has eight characters to compare.
			isETCBC = (versionName != null ? versionName.length() : 0) >= 8;
			if (isETCBC)
				isETCBC = Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(versionName, 1, 8), "MT-ETCBC");
			if (isETCBC)
				result = 3;
		}
		return result;
	}
}
