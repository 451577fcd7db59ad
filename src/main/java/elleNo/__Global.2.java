package elleNo;

import ObjIntf.TObject;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.OTColor;
import zenroVio.RGBColor;

import p030Settings.HelpsDisplayRec;
import p030Settings.VerseDisplayRec;

import ixmeMex.TSingleVerse;

import evvoVio.TProtoVersion;
import p205Version.HelpStyle;
import p205Version.THelpStyleArray;
import p205Version.TRefList;
import p205Version.TVersion;
import jalviVik.TProtoUserNotes;

public class __Global {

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

}
