/*
 * Holds the display defaults for one document pane and answers the pane's queries about fonts,
 * colors, rectangles, hit-testing, bookmark marks and hover details. Most lookups first choose one
 * of three records in fPaneDefaultDisplay by PaneType(): 2002 and 2003 read the tools record, 2007
 * and 2004 the notes record, and any other type the verse record. fText stays null until a text is
 * loaded, and methods that read laid-out lines, segments or view rectangles go through it. Results
 * come back through VarParameter holders: the caller wraps a value, the callee sets Value, and the
 * caller copies it back. Many methods are empty or constant hooks that pane subclasses override.
 */
package elleNo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import com.braveria.lsb.AccordanceApp;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.OTPoint;
import zenroVio.OTRect;
import zenroVio.Point;
import zenroVio.RGBColor;
import zenroVio.Rect;

import lanroRo.TDictionary;
import lanroRo.TLongIntArray;
import lanroRo.TOTRectArray;
import lanroRo.TObjectArray;
import lanroRo.TRender;
import lanroRo.TStr31Array;

import p030Settings.HelpsDisplayRec;
import p030Settings.NotesDisplayRec;
import p030Settings.VerseDisplayRec;

import torreVo.TAccordHybrid;

import p100Text.ClickIndex;
import p100Text.TLinePosRec;
import p100Text.TMultiText;
import p100Text.TText;
import p100Text.TUserTextGrp;

import ixmeMex.TSingleVerse;

import evvoVio.TProtoVersion;

import p205Version.TDisplayList;
import p205Version.TProtoRefList;
import p205Version.TRefList;
import p205Version.TVersion;

import jalviVik.THelpsRefList;
import jalviVik.THelpsVersion;
import jalviVik.TProtoUserNotes;

import zalraRel.THiliteToolInfoRec;

import valraRa.PaneDisplayRec;

public class TProtoPane extends TAccordHybrid
{
    /**
     * Three display records: tools, notes and verse. InitDefaultDisplay fills them, the font and
     * color getters read them, and UpdatePaneDisplayForNightMode overwrites their color fields.
     */
    public PaneDisplayRec fPaneDefaultDisplay;
    /**
     * Drives every record choice below. The constructor stores 2000, which the tools and notes
     * cases never match, so a plain base pane reads the verse record.
     */
    public short fPaneType;
    public int fDisplayDPI = 0;
    public int fDisplayID = 0;
    public int fEditNotesAtIndex = 0;
    /**
     * Owning document, used for the ref list, current index, presenter, render and invalidation.
     * Most methods assume it is set; only ShowAllPaneDisplaySettings tests it for null.
     */
    public TProtoPaneDoc fInDoc;
    public TProtoVersion fTheVersion;
    public TProtoVersion fAlternateVersion;
    /**
     * Laid-out text of the pane, made of TMultiText segments that each cover a run of indices. The
     * null checks in SetNumberOfIndices, GetNumPaneIndices, the view-rect getters, DrawPaneMarks
     * and GetMultiText let those run before a text is loaded. ScrollPaneToIndexOK,
     * SetPaneViewRect, HasHyperText and InvalSpecificIndex use it without a check, so they need a
     * loaded text.
     */
    public TUserTextGrp fText;
    /**
     * The constructor sets this to 1.0 and stores the two width fractions as given; GetPaneRect
     * returns its own zeroed sumFrac and does not read these fields.
     */
    public double fSumFrac;
    public double fFracWidth;
    public double fHFracWidth;
    public short fTheCrossHilitePrimaryNum;
    public TLongIntArray fTheCrossHilitePrimaryList;
    public TOTRectArray fTheCrossHiliteRectList;
    /**
     * When above zero, DrawPaneMarks draws the edit-note icon beside the line where this index
     * begins, using fAddNoteAlpha as its alpha.
     */
    public int fAddNoteIconIndex;
    public int fLastCrossHiliteWdNum;
    public float fAddNoteAlpha;
    public boolean fIsOnRow2;

    /**
     * Sets each field to a known start value and calls InitDefaultDisplay last. The display record
     * must already exist at that point, because its sub-records are written in place.
     */
    public TProtoPane(TProtoPaneDoc inDoc, TProtoVersion theVersion, double fracWidth, double hFracWidth, boolean fromFile, boolean isOnRow2)
    //Main constructor
    {
        super(inDoc);
        fPaneDefaultDisplay = new PaneDisplayRec();

        fPaneType = (short) 2000;  //base class stub--actual pane type in overriding class

        fInDoc = inDoc;
        fTheVersion = theVersion;
        fAlternateVersion = null;
        fText = null;

        fSumFrac = 1.0;
        fFracWidth = fracWidth;
        fHFracWidth = hFracWidth;
        fTheCrossHilitePrimaryNum = 0;
        // Both cross-hilite arrays start empty rather than null, so other code can add to them
        // right after construction.
        fTheCrossHilitePrimaryList = new TLongIntArray();
        fTheCrossHiliteRectList = new TOTRectArray();
        fAddNoteIconIndex = 0;
        fLastCrossHiliteWdNum = 0;
        fAddNoteAlpha = 0;
        fIsOnRow2 = isOnRow2;
        // The base InitDefaultDisplay does not read fromFile; the flag is passed so that overrides
        // can load their settings another way.
        InitDefaultDisplay( fromFile );
    }

    @Override
    public void Free()
    {
        super.Free();
    }

    public short PaneType()
    {
        return fPaneType;
    }
    
    @Override
    public short AccordHybridType() { return PaneType(); }

    /**
     * Each sub-record is wrapped, handed to its initializer and written back from the holder.
     * Without the write-back, an initializer that puts a new record in Value instead of filling
     * the old one would leave the pane with the old record.
     */
    public void InitDefaultDisplay(boolean fromFile)
    {
        VarParameter<VerseDisplayRec> verseParam = new VarParameter<>(fPaneDefaultDisplay.verseDisplay);
        p030Settings.__Global.InitializeVerseDisplayRec(verseParam);
        fPaneDefaultDisplay.verseDisplay = verseParam.Value;
        VarParameter<HelpsDisplayRec> toolsParam = new VarParameter<>(fPaneDefaultDisplay.toolsDisplay);
        p030Settings.__Global.InitToolsDisplayRecord(toolsParam);
        fPaneDefaultDisplay.toolsDisplay = toolsParam.Value;
        VarParameter<NotesDisplayRec> notesParam = new VarParameter<>(fPaneDefaultDisplay.notesDisplay);
        p030Settings.__Global.InitNotesDisplayRecord(notesParam);
        fPaneDefaultDisplay.notesDisplay = notesParam.Value;
    }

    /**
     * Does nothing when no text is loaded, so the count is lost rather than kept for later.
     */
    public void SetNumberOfIndices(int numIndices)
    //e.g., number of verses, note paragraphs, etc. when pane is loaded with new source
    {
        if (fText != null)
            fText.fTotalIndices = numIndices;
    }

    /**
     * The base class acts on initMaxIndex only; the scroll, mapping and range arguments are there
     * for subclasses.
     */
    public void InitPaneIndices(boolean initMaxIndex, boolean scrollThePane,
                                boolean mapThePaneIndex, int fromIndex, int numIndices, int currentPaneIndex)
    {
        if (initMaxIndex)
            SetNumberOfIndices(numIndices);
    }

    /**
     * Both outputs equal fromIndex, so an index maps to a range of one, and getExactIndices has no
     * effect here.
     */
    public void MapPaneIndex(int fromIndex, @ValueTypeParameter VarParameter<Integer> toIndex,
	@ValueTypeParameter VarParameter<Integer> toLastIndex, boolean getExactIndices)
//By default, this passes indices through, but subclasses can override
    {
        toIndex.Value = fromIndex;
        toLastIndex.Value = fromIndex;
    }

    /**
     * Returns 0 when no text is loaded, so a caller sees an empty pane rather than a failure.
     */
    public int GetNumPaneIndices()
    //This answers the number of indices for the current document text
    {
        int numPaneIndices = 0;

        if (fText != null)
            numPaneIndices = fText.fTotalIndices;
        return numPaneIndices;
    }

    public int GetPaneIndex()
    //This is the current document index and NOT an index from a mapped pane
    {
        return fInDoc.GetCurrentIndex();
    }
    
    public int GetRefIndex()  //This version does nothing; children to override
    {
        return 0;
    }

    /**
     * Empty hook; zoom sizing is left to subclasses.
     */
    public void DoPaneZoomSizing(boolean makeSmaller)
    {
    }

    /**
     * DrawPaneMarks uses this abbreviation as the key for the pane's bookmark list. With no
     * version the key is the empty string.
     */
    public void GetTextAbbrev(VarParameter<String> sText)
    {
        if (fTheVersion != null)
            sText.Value = fTheVersion.fVersionAbbr;
        else
            sText.Value = "";
    }

    /**
     * The notes info is always reset first. The display list comes from the version's fTheDisplay,
     * and a pane without a version gets null.
     */
    public void GetDisplayInfo(VarParameter<TDisplayList> aDisplay, @ValueTypeParameter VarParameter<UserNoteDisplayInfo> notesDisplayInfo)
    {
        __Global.InitPaneNotesDisplayInfo(notesDisplayInfo);
        if (fTheVersion != null)
            aDisplay.Value = (fTheVersion instanceof TVersion ? (TVersion)(fTheVersion) : null).fTheDisplay;
        else
            aDisplay.Value = null;
    }

    /**
     * Passes straight through to the document, so every pane in one document shares the document's
     * ref list.
     */
    public void GetPaneRefList$BN25p205Version$TProtoRefList(VarParameter<TProtoRefList> aRefList)
    {
        fInDoc.GetDocRefList(aRefList);
    }

    /**
     * Narrows the document's list. The result is null when the document has no list or when its
     * list is not a TRefList.
     */
    public void GetPaneRefList$BN20p205Version$TRefList(VarParameter<TRefList> aRefList)
    {
        TProtoRefList aProtoRefList = null;
        VarParameter<TProtoRefList> protoRefListParam = new VarParameter<>(aProtoRefList);
        GetPaneRefList$BN25p205Version$TProtoRefList(protoRefListParam);
        aProtoRefList = protoRefListParam.Value;
        aRefList.Value = (aProtoRefList instanceof TRefList ? (TRefList) aProtoRefList : null);
    }
    
    public void GetPaneUserNotes(VarParameter<TProtoUserNotes>paneUserNotes)
    //gets the user notes for the pane, if any
    {
        paneUserNotes.Value = null;
    }
    
    /**
     * isInText starts true. With no TRefList, corrVsNum and isInText come back as passed in.
     * Otherwise the verse matcher of the list's source version renumbers corrVsNum into this
     * pane's version through its verse table and may clear isInText.
     */
    public void CorrectVsNum(@ValueTypeParameter VarParameter<Integer>corrVsNum, @ValueTypeParameter VarParameter<Boolean>isInText)
    //this also determines if this is the 'right' version for this verse index
    //uses the internal pane theVersion to correct, if necessary
    {
        TRefList aRefList = null;      

    isInText.Value = true;
    VarParameter<TRefList> refListParam = new VarParameter<>(aRefList);
    GetPaneRefList$BN20p205Version$TRefList( refListParam );
    aRefList = refListParam.Value;
    if (aRefList != null)
        aRefList.fFromVersion.fVsMatch.FixVsNum(corrVsNum, fTheVersion, fTheVersion.fVsTable,
                            fTheVersion.fVsMatch, isInText);
    }

    /**
     * Notes panes list the notes record's fonts; every other type, tools panes included, lists the
     * verse record's fonts. The text font always goes in, and the reference font is added only
     * when its name differs, so one or two names are appended. Each name is read from a fixed
     * field of up to 31 characters.
     */
    public void GetFontNames(TStr31Array theFonts)
    {
        String textFont, refFont;

        if ((PaneType() == 2007) || (PaneType() == 2004))
            {
            textFont = zenroVio.__Global.StrXXTypeToString(fPaneDefaultDisplay.notesDisplay.fFontName, 31);
            refFont = zenroVio.__Global.StrXXTypeToString(fPaneDefaultDisplay.notesDisplay.fRefFontName, 31);
            }
        else
            {
            textFont = zenroVio.__Global.StrXXTypeToString(fPaneDefaultDisplay.verseDisplay.fFontName, 31);
            refFont = zenroVio.__Global.StrXXTypeToString(fPaneDefaultDisplay.verseDisplay.fRefFontName, 31);
            }
        theFonts.AddString( textFont);
        if (!lanroRo.__Global.EqualStrings(textFont, refFont))
            theFonts.AddString( refFont);
    }

    /**
     * Picks the font name from the tools, notes or verse record by PaneType(), in the same way as
     * the other getters.
     */
    public String GetDefaultFontName()
    {
        switch (PaneType())
            {
            case 2002:
            case 2003:
                return zenroVio.__Global.StrXXTypeToString(fPaneDefaultDisplay.toolsDisplay.fFontName, 31);
            case 2007:
            case 2004:
                return zenroVio.__Global.StrXXTypeToString(fPaneDefaultDisplay.notesDisplay.fFontName, 31);
            default:
                if ((PaneType() == 2002) || (PaneType() == 2003))
                    return zenroVio.__Global.StrXXTypeToString(fPaneDefaultDisplay.toolsDisplay.fFontName, 31);
                else if ((PaneType() == 2007) || (PaneType() == 2004))
                    return zenroVio.__Global.StrXXTypeToString(fPaneDefaultDisplay.notesDisplay.fFontName, 31);
                else
                    return zenroVio.__Global.StrXXTypeToString(fPaneDefaultDisplay.verseDisplay.fFontName, 31);
            }
    }

    /**
     * Returns the font size from the record chosen by pane type. A stored size of 0 means the
     * standard size and becomes 4; a stored 12 is returned as 12.
     */
    public short GetDefaultFontIndex()
    {
        short theSize;

        switch (PaneType())
            {
            case 2002:
            case 2003:
                theSize = fPaneDefaultDisplay.toolsDisplay.fFontSize;
                break;
            case 2007:
            case 2004:
                theSize = fPaneDefaultDisplay.notesDisplay.fFontSize;
                break;
            default:
                if ((PaneType() == 2002) || (PaneType() == 2003))
                    theSize = fPaneDefaultDisplay.toolsDisplay.fFontSize;
                else if ((PaneType() == 2007) || (PaneType() == 2004))
                    theSize = fPaneDefaultDisplay.notesDisplay.fFontSize;
                else
                    theSize = fPaneDefaultDisplay.verseDisplay.fFontSize;
                break;
            }
            if ( theSize == 0)  //standard size
                return (short)4;
            else
                return theSize;
    }

    /**
     * A text color of 21 takes the record's custom RGB color and converts it. Any other value is
     * looked up as a numbered color reference. The custom RGB value is cloned before use, so the
     * record's own object is never handed on or changed.
     */
    public OTColor GetDefaultFontColor()
    {
        short theTextColor;
        RGBColor theCustomTextColor = null;
        OTColor theColor = new OTColor();

        switch (PaneType())
            {
            case 2002:
            case 2003:
                theTextColor = fPaneDefaultDisplay.toolsDisplay.fTextColor;
                if (fPaneDefaultDisplay.toolsDisplay.fCustomTextColor != null)
                    theCustomTextColor = (RGBColor)fPaneDefaultDisplay.toolsDisplay.fCustomTextColor.clone();
                break;
            case 2007:
            case 2004:
                theTextColor = fPaneDefaultDisplay.notesDisplay.fTextColor;
                if (fPaneDefaultDisplay.notesDisplay.fCustomTextColor != null)
                    theCustomTextColor = (RGBColor)fPaneDefaultDisplay.notesDisplay.fCustomTextColor.clone();
                break;
            default:
                if ((PaneType() == 2002) || (PaneType() == 2003))
                    {
                    theTextColor = fPaneDefaultDisplay.toolsDisplay.fTextColor;
                    if (fPaneDefaultDisplay.toolsDisplay.fCustomTextColor != null)
                        theCustomTextColor = (RGBColor)fPaneDefaultDisplay.toolsDisplay.fCustomTextColor.clone();
                    }
                else if ((PaneType() == 2007) || (PaneType() == 2004))
                    {
                    theTextColor = fPaneDefaultDisplay.notesDisplay.fTextColor;
                    if (fPaneDefaultDisplay.notesDisplay.fCustomTextColor != null)
                        theCustomTextColor = (RGBColor)fPaneDefaultDisplay.notesDisplay.fCustomTextColor.clone();
                    }
                else
                    {
                    theTextColor = fPaneDefaultDisplay.verseDisplay.fTextColor;
                    if (fPaneDefaultDisplay.verseDisplay.fCustomTextColor != null)
                        theCustomTextColor = (RGBColor)fPaneDefaultDisplay.verseDisplay.fCustomTextColor.clone();
                    }
            }
        if (theTextColor == 21)   //custom
            {
            OTColor color = lanroRo.__Global.RGBColorToOT( (theCustomTextColor != null ? (RGBColor)theCustomTextColor.clone() : null) );
            theColor = (color != null ? (OTColor)color.clone() : null);
            }
        else
            {
            // The holder starts with a new OTColor, so the lookup always has an object to fill.
            VarParameter<OTColor> colorParam = new VarParameter<>(theColor);
            lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor( theTextColor, colorParam );
            theColor = colorParam.Value;
            }
        return theColor;
    }

    /**
     * Returns true only when the record's pane color is above 1; that is when a pane background is
     * to be drawn. 10 takes the custom RGB color, and 2 through 9 or above 10 go through the pane
     * color table. At 0 or 1 the result is false, but theColor is still set from reference 1, so
     * callers always get a usable color. For example, fPaneColor 0 gives false with the color for
     * 1, and 5 gives true with the color for 5.
     */
    public boolean HasDefaultPaneColor(@ValueTypeParameter VarParameter<OTColor> theColor)
    {
        RGBColor theCustomPaneColor = null;
        short thePaneColor;
        boolean doColor = false;

        switch (PaneType())
            {
            case 2002:
            case 2003:
                thePaneColor = fPaneDefaultDisplay.toolsDisplay.fPaneColor;
                if (fPaneDefaultDisplay.toolsDisplay.fCustomPaneColor != null)
                    theCustomPaneColor = (RGBColor)fPaneDefaultDisplay.toolsDisplay.fCustomPaneColor.clone();
                break;
            case 2007:
            case 2004:
                thePaneColor = fPaneDefaultDisplay.notesDisplay.fPaneColor;
                if (fPaneDefaultDisplay.notesDisplay.fCustomPaneColor != null)
                    theCustomPaneColor = (RGBColor)fPaneDefaultDisplay.notesDisplay.fCustomPaneColor.clone();
                break;
            default:
                if ((PaneType() == 2002) || (PaneType() == 2003))
                    {
                    thePaneColor = fPaneDefaultDisplay.toolsDisplay.fPaneColor;
                    if (fPaneDefaultDisplay.toolsDisplay.fCustomPaneColor != null)
                        theCustomPaneColor = (RGBColor)fPaneDefaultDisplay.toolsDisplay.fCustomPaneColor.clone();
                    }
                else if ((PaneType() == 2007) || (PaneType() == 2004))
                    {
                    thePaneColor = fPaneDefaultDisplay.notesDisplay.fPaneColor;
                    if (fPaneDefaultDisplay.notesDisplay.fCustomPaneColor != null)
                        theCustomPaneColor = (RGBColor)fPaneDefaultDisplay.notesDisplay.fCustomPaneColor.clone();
                    }
                else
                    {
                    thePaneColor = fPaneDefaultDisplay.verseDisplay.fPaneColor;
                    if (fPaneDefaultDisplay.verseDisplay.fCustomPaneColor != null)
                        theCustomPaneColor = (RGBColor)fPaneDefaultDisplay.verseDisplay.fCustomPaneColor.clone();
                    }
            }
        if (thePaneColor > 1)
            doColor = true;
        if (doColor)
            {
            if (thePaneColor == 10)     //custom
                {
                OTColor color = lanroRo.__Global.RGBColorToOT( (theCustomPaneColor != null ? (RGBColor)theCustomPaneColor.clone() : null) );
                theColor.Value = (color != null ? (OTColor)color.clone() : null);
                }
            else
                lanroRo.__Global.PaneColorRefToColor(thePaneColor, theColor);
            }
        else
            lanroRo.__Global.PaneColorRefToColor((short)1, theColor);
        return doColor;
    }

    /**
     * Tools panes use the hyper fields and pass the stored style through StyleToStyleParameter.
     * Notes panes use their stored hyper style as is. Verse panes use the reference color,
     * reference style and custom reference color as their hyperlink look.
     */
    public void GetDefaultHyperDisplay(@ValueTypeParameter VarParameter<Byte> hyperStyle, @ValueTypeParameter VarParameter<OTColor> hyperColor,
	@ValueTypeParameter VarParameter<Boolean> doStyle, @ValueTypeParameter VarParameter<Boolean> doColor)
    {
        RGBColor theCustomHyperColor = null;
        short theTextColor, theHyperColor, theHyperStyle;

        switch (PaneType())
            {
            case 2002:
            case 2003:
                theTextColor = fPaneDefaultDisplay.toolsDisplay.fTextColor;
                theHyperColor = fPaneDefaultDisplay.toolsDisplay.fHyperColor;
                theHyperStyle = lanroRo.__Global.StyleToStyleParameter( (byte)fPaneDefaultDisplay.toolsDisplay.fHyperStyle );
                if (fPaneDefaultDisplay.toolsDisplay.fCustomHyperColor != null)
                    theCustomHyperColor = (RGBColor)fPaneDefaultDisplay.toolsDisplay.fCustomHyperColor.clone();
                break;
            case 2007:
            case 2004:
                theTextColor = fPaneDefaultDisplay.notesDisplay.fTextColor;
                theHyperColor = fPaneDefaultDisplay.notesDisplay.fHyperColor;
                theHyperStyle = fPaneDefaultDisplay.notesDisplay.fHyperStyle;
                if (fPaneDefaultDisplay.notesDisplay.fCustomHyperColor != null)
                    theCustomHyperColor = (RGBColor)fPaneDefaultDisplay.notesDisplay.fCustomHyperColor.clone();
                break;
            default:
                if ((PaneType() == 2002) || (PaneType() == 2003))
                    {
                    theTextColor = fPaneDefaultDisplay.toolsDisplay.fTextColor;
                    theHyperColor = fPaneDefaultDisplay.toolsDisplay.fHyperColor;
                    theHyperStyle = lanroRo.__Global.StyleToStyleParameter( (byte)fPaneDefaultDisplay.toolsDisplay.fHyperStyle );
                    if (fPaneDefaultDisplay.toolsDisplay.fCustomHyperColor != null)
                        theCustomHyperColor = (RGBColor)fPaneDefaultDisplay.toolsDisplay.fCustomHyperColor.clone();
                    }
                else if ((PaneType() == 2007) || (PaneType() == 2004))
                    {
                    theTextColor = fPaneDefaultDisplay.notesDisplay.fTextColor;
                    theHyperColor = fPaneDefaultDisplay.notesDisplay.fHyperColor;
                    theHyperStyle = fPaneDefaultDisplay.notesDisplay.fHyperStyle;
                    if (fPaneDefaultDisplay.notesDisplay.fCustomHyperColor != null)
                        theCustomHyperColor = (RGBColor)fPaneDefaultDisplay.notesDisplay.fCustomHyperColor.clone();
                    }
                else
                    {
                    theTextColor = fPaneDefaultDisplay.verseDisplay.fTextColor;
                    theHyperColor = fPaneDefaultDisplay.verseDisplay.fRefColor;
                    theHyperStyle = lanroRo.__Global.StyleToStyleParameter( (byte)fPaneDefaultDisplay.verseDisplay.fRefStyle );
                    if (fPaneDefaultDisplay.verseDisplay.fCustomRefColor != null)
                        theCustomHyperColor = (RGBColor)fPaneDefaultDisplay.verseDisplay.fCustomRefColor.clone();
                    }
            }
        // doStyle is set by the style parameter, while hyperStyle gets the style converted back
        // from that parameter.
        doStyle.Value = (theHyperStyle != 0);
        hyperStyle.Value = (byte)lanroRo.__Global.StyleParameterToStyle(theHyperStyle);
        // Color is applied only when it differs from the text color and is above 0. For example,
        // text 3 and hyper 3 gives false, and hyper 0 gives false.
        doColor.Value = ((theHyperColor != theTextColor) && (theHyperColor > 0));
        // Two custom colors share the code 21 but can hold different RGB values, so text 21 with
        // hyper 21 still turns color on.
        if (!doColor.Value)
            {
            if ((theTextColor == 21) && (theHyperColor == 21))   //both custom
                doColor.Value = true;
            }
        // hyperColor is filled even when doColor is false, so callers must check the flag before
        // using it.
        if (theHyperColor == 21)   //custom
            {
            OTColor color = lanroRo.__Global.RGBColorToOT( (theCustomHyperColor != null ? (RGBColor)theCustomHyperColor.clone() : null) );
            hyperColor.Value = (color != null ? (OTColor)color.clone() : null);
            }
        else
            lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor( theHyperColor, hyperColor );
    }

    /**
     * Chooses the hits fields the same way GetDefaultHyperDisplay chooses its hyper fields, but
     * verse panes read the verse record's own hits fields. Notes panes use the stored hits style
     * directly, and the other two pass it through StyleToStyleParameter.
     */
    public void GetDefaultHiliteDisplay(@ValueTypeParameter VarParameter<Byte>hitsStyle, @ValueTypeParameter VarParameter<OTColor>hitsColor,
	@ValueTypeParameter VarParameter<Boolean> doStyle, @ValueTypeParameter VarParameter<Boolean> doColor)
    {
        RGBColor theCustomHitsColor = null;
        short theTextColor, theHitsColor, theHitsStyle;

        switch (PaneType())
            {
            case 2002:
            case 2003:
                theTextColor = fPaneDefaultDisplay.toolsDisplay.fTextColor;
                theHitsColor = fPaneDefaultDisplay.toolsDisplay.fHitsColor;
                theHitsStyle = lanroRo.__Global.StyleToStyleParameter( (byte)fPaneDefaultDisplay.toolsDisplay.fHitsStyle );
                if (fPaneDefaultDisplay.toolsDisplay.fCustomHitsColor != null)
                    theCustomHitsColor = (RGBColor)fPaneDefaultDisplay.toolsDisplay.fCustomHitsColor.clone();
                break;
            case 2007:
            case 2004:
                theTextColor = fPaneDefaultDisplay.notesDisplay.fTextColor;
                theHitsColor = fPaneDefaultDisplay.notesDisplay.fHitsColor;
                theHitsStyle = fPaneDefaultDisplay.notesDisplay.fHitsStyle;
                if (fPaneDefaultDisplay.notesDisplay.fCustomHitsColor != null)
                    theCustomHitsColor = (RGBColor)fPaneDefaultDisplay.notesDisplay.fCustomHitsColor.clone();
                break;
            default:
                if ((PaneType() == 2002) || (PaneType() == 2003))
                    {
                    theTextColor = fPaneDefaultDisplay.toolsDisplay.fTextColor;
                    theHitsColor = fPaneDefaultDisplay.toolsDisplay.fHitsColor;
                    theHitsStyle = lanroRo.__Global.StyleToStyleParameter( (byte)fPaneDefaultDisplay.toolsDisplay.fHitsStyle );
                    if (fPaneDefaultDisplay.toolsDisplay.fCustomHitsColor != null)
                        theCustomHitsColor = (RGBColor)fPaneDefaultDisplay.toolsDisplay.fCustomHitsColor.clone();
                    }
                else if ((PaneType() == 2007) || (PaneType() == 2004))
                    {
                    theTextColor = fPaneDefaultDisplay.notesDisplay.fTextColor;
                    theHitsColor = fPaneDefaultDisplay.notesDisplay.fHitsColor;
                    theHitsStyle = fPaneDefaultDisplay.notesDisplay.fHitsStyle;
                    if (fPaneDefaultDisplay.notesDisplay.fCustomHitsColor != null)
                        theCustomHitsColor = (RGBColor)fPaneDefaultDisplay.notesDisplay.fCustomHitsColor.clone();
                    }
                else
                    {
                    theTextColor = fPaneDefaultDisplay.verseDisplay.fTextColor;
                    theHitsColor = fPaneDefaultDisplay.verseDisplay.fHitsColor;
                    theHitsStyle = lanroRo.__Global.StyleToStyleParameter( (byte)fPaneDefaultDisplay.verseDisplay.fHitsStyle );
                    if (fPaneDefaultDisplay.verseDisplay.fCustomHitsColor != null)
                        theCustomHitsColor = (RGBColor)fPaneDefaultDisplay.verseDisplay.fCustomHitsColor.clone();
                    }
            }
        //default style rules when there is no hits color
        if (theHitsColor < 1)
            hitsStyle.Value = (byte)lanroRo.__Global.GetStyleParameter(1);
        else
            hitsStyle.Value = (byte)lanroRo.__Global.StyleParameterToStyle(theHitsStyle);

        // doStyle compares the chosen style with the style for parameter 0, so any style other
        // than that one counts. A hits color below 1 always gets the style for parameter 1.
        doStyle.Value = ((hitsStyle.Value != lanroRo.__Global.StyleParameterToStyle(0)));
        // Color is on when the hits color is above 0 and either differs from the text color or
        // both are custom (21). For example, hits 5 with text 5 gives false, and hits 21 with text
        // 21 gives true.
        doColor.Value = (theHitsColor > 0);
        if (doColor.Value)
            {
            if ((theHitsColor == theTextColor) && (theHitsColor == 21))    //check custom color, too
                doColor.Value = true;
            else
                doColor.Value = (theHitsColor != theTextColor);
            }
        // For non-custom codes the lookup uses the absolute value. A hits color of -4 therefore
        // leaves doColor false and the default style in place, yet hitsColor still holds the color
        // for reference 4.
        if (theHitsColor == 21)   //custom
            {
            OTColor color =  lanroRo.__Global.RGBColorToOT( (theCustomHitsColor != null ? (RGBColor)theCustomHitsColor.clone() : null) );
            hitsColor.Value = (color != null ? (OTColor)color.clone() : null);
            }
        else
            lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor( (short)(zenroVio.__Global.ABS( theHitsColor)), hitsColor );
    }

    /**
     * sumFrac is always zeroed, and onRight and forceBottomHoriz are not read in the base class.
     * The primary presenter's pane takes the application's main render and any other pane takes
     * the second-pane render. Either one falls back to the presenter's own render when the
     * application returns none. The rectangle is cloned before it is returned.
     */
    public void GetPaneRect(@ValueTypeParameter VarParameter<Double> sumFrac, @ValueTypeParameter VarParameter<Rect> r, boolean onRight,
	boolean forceBottomHoriz)
//returns the render rect for the pane's presenter
    {
        TRender theRender;

        sumFrac.Value = 0.0;
        if (fInDoc.fPresenter.IsPrimary())   //primary pane
            {
            theRender = AccordanceApp.GetRender();
            if (theRender != null)
                {
                Rect rect = theRender.GetRenderRect();
                r.Value = (rect != null ? (Rect)rect.clone() : null);
                }
            else
                {
                Rect rect = fInDoc.fPresenter.GetRender().GetRenderRect();
                r.Value = (rect != null ? (Rect)rect.clone() : null);
                }
            }
        else
            {
            theRender = AccordanceApp.GetRender2ndPane();
            if (theRender != null)
                {
                Rect rect = theRender.GetRenderRect();
                r.Value = (rect != null ? (Rect)rect.clone() : null);
                }
            else
                {
                Rect rect = fInDoc.fPresenter.GetRender().GetRenderRect();
                r.Value = (rect != null ? (Rect)rect.clone() : null);
                }
            }
    }

    /**
     * Uses the text's own view rectangle once a text is loaded. Before that it uses the document's
     * initial rectangle, so a new pane still gets a usable size.
     */
    public void GetPaneViewRect(@ValueTypeParameter VarParameter<Rect> paneViewRect)
	//use this to get actual view rect of pane
    {
        OTRect aRect =  new OTRect();

        if (fText != null)
            {
            VarParameter<OTRect> viewRectParam = new VarParameter<>(aRect);
            fText.GetViewRect( viewRectParam );
            aRect = viewRectParam.Value;
            Rect rect = lanroRo.__Global.RectFromOTRect( (aRect != null ? (OTRect)aRect.clone() : null) );
            paneViewRect.Value = (rect != null ? (Rect)rect.clone() : null);
            }
        else
            {
            Rect rect = fInDoc.GetInitialDocRect();
            paneViewRect.Value = (rect != null ? (Rect)rect.clone() : null);
            }
    }

    /**
     * Same choice as GetPaneViewRect, but the result keeps the text's OTRect form, and the
     * document rectangle is converted into it.
     */
    public OTRect GetPaneViewOTRect()
//use this to get actual view rect of pane, as in above function
       {
        OTRect outRect = new OTRect();
        if (fText != null)
            {
            VarParameter<OTRect> viewRectParam = new VarParameter<>(outRect);
            fText.GetViewRect( viewRectParam );
            outRect = viewRectParam.Value;
            }
        else
            {
            Rect r = fInDoc.GetInitialDocRect();
            OTRect rect = lanroRo.__Global.OTRectFromRect( (r != null ? (Rect)r.clone() : null) );
            outRect = (rect != null ? (OTRect)rect.clone() : null);
            }
        return outRect;
       }
    /**
     * Places the pane in its render rectangle and relayouts the text to that size; fText must
     * already be loaded.
     */
    public void SetPaneViewRect(@ValueTypeParameter VarParameter<Double> sumFrac, boolean onRight, boolean forceBottomHoriz)
    {
        Rect thePaneViewRect = new Rect();

        VarParameter<Rect> paneRectParam = new VarParameter<>(thePaneViewRect);
        GetPaneRect(sumFrac, paneRectParam, onRight, forceBottomHoriz);
        thePaneViewRect = paneRectParam.Value;
        fText.AdjustToNewView(lanroRo.__Global.OTRectFromRect(
                (thePaneViewRect != null ? (Rect)thePaneViewRect.clone() : null) ));
    }

    /**
     * Horizontal-type panes get an all-zero rectangle, which means no mark column. Otherwise the
     * mark strip is 8 pixels wide and sits inset from the view's right edge: 32 pixels on a tablet
     * and 20 otherwise. For example, a view right edge of 500 gives left 480 and right 488, or 468
     * and 476 on a tablet.
     */
    public void GetMarkRect(@ValueTypeParameter VarParameter<Rect> theRect)
    {
        if (__Global.PaneIsHorizTypePane(this))
            lanroRo.__Global.OTSetRect( theRect, (short)0, (short)0, (short)0, (short)0);
        else    //mark rect = view rect
            {
            GetPaneViewRect(theRect);
            if (__Global.gRunningOnTablet)
            {
                theRect.Value.setLeft(theRect.Value.getRight() - 32);
            }
            else {
                theRect.Value.setLeft(theRect.Value.getRight() - 20);
            }   
            theRect.Value.setRight(theRect.Value.getLeft() + 8);  //mark width
            }
    }

    /**
     * Gives the same result as GetMarkRect using OTRect helpers. markR2 is a copy read for the old
     * edge, so each edge is computed from values taken before markR changes. For example, right
     * 500 sets left to 480 and then right to 488.
     */
    public OTRect GetMarkOTRect()
    //OT rectangle version of GetMarkRect
    {
        OTRect markR = new OTRect();
        OTRect markR2;

        if (__Global.PaneIsHorizTypePane(this))
        {
            VarParameter<OTRect> markParam = new VarParameter<>(markR);
            lanroRo.__Global.SetOTRect( markParam, 0, 0, 0, 0);
            markR = markParam.Value;
        }
        else    //mark rect = view rect
        {
            OTRect viewR = GetPaneViewOTRect();
            markR = (viewR != null ? (OTRect)viewR.clone() : null);
            markR2 = (markR != null ? (OTRect)markR.clone() : null);
            VarParameter<OTRect> markParam = new VarParameter<>(markR);
            if (__Global.gRunningOnTablet) {
                lanroRo.__Global.SetOTRectL(markParam, lanroRo.__Global.GetOTRectR(markR2) - 32);
            }else{
                lanroRo.__Global.SetOTRectL(markParam, lanroRo.__Global.GetOTRectR(markR2) - 20);
            }
            markR = markParam.Value;
            markR2 = (markR != null ? (OTRect)markR.clone() : null);
            markParam = new VarParameter<>(markR);
            lanroRo.__Global.SetOTRectR(markParam, lanroRo.__Global.GetOTRectL(markR2) + 8);  //mark width
            markR = markParam.Value;
        }
        return markR;
    }


    /**
     * Goes straight to the text group, so a text must be loaded first.
     */
    public boolean ScrollPaneToIndexOK(int indexNum, boolean doIndexMapping, boolean getNewText,
                                       boolean doUpdate, boolean doUpdateDoc)
    //index is a logical index number of the source document
    //like a verse number or note number
    {
        return fText.ScrollToIndexOK(indexNum, doIndexMapping, getNewText, doUpdate, doUpdateDoc);
    }

    /**
     * Empty hook for panes that own a scroll bar.
     */
    public void SetScrollBarRangeAndValue(boolean valueOnly)
    //To adjust scroll bar settings, like when a new verse or tool text has just been loaded
    {
    }

    /**
     * Only the draw path does any work: with eraseIt true the base method neither draws nor
     * erases. Marks are drawn clipped to the render bounds at one fixed x, one pixel inside the
     * mark strip. Then the user-note hook runs, and the add-note icon is drawn when one is
     * requested. The render state is saved before drawing and restored at the end.
     */
    public void DrawPaneMarks(boolean eraseIt)
//Redraws the bookmarks for the current
//pane version and scroll position
    {
        OTPoint markPosition = new OTPoint();
        TMultiText theText = null;
        OTRect theRect;
        String sModule = null;
        TObjectArray markList;
        TProtoRefList theRefList = null;
        TText aText;
        TLinePosRec lineRec;
        int firstVsNum, lastVsNum, markVsNum = 0, i, j, k;
        boolean textFound = false, doneR, textDone;
        TRender inRender;

        if (fText != null)
            {
                inRender = fInDoc.GetRenderFromView();
                OTRect markRect = GetMarkOTRect();
                theRect = (markRect != null ? (OTRect)markRect.clone() : null);
                if (!eraseIt)  //draw
                    {
                    inRender.SaveRenderState();
                    inRender.SetClippingFromOTRect( inRender.GetRenderOTRect());
                    VarParameter<OTPoint> markPositionParam = new VarParameter<>(markPosition);
                    lanroRo.__Global.SetOTPointH(markPositionParam, lanroRo.__Global.GetOTRectL(theRect) + 1 );
                    markPosition = markPositionParam.Value;
                    firstVsNum = fText.GetTopIndex();
                    // Last visible index is the top index plus the total count minus one; for
                    // example, top 10 with 5 indices gives 14.
                    lastVsNum = fText.GetTopIndex() + (fText.fTotalIndices - 1);
                    i = 1;
                    VarParameter<String> moduleParam = new VarParameter<>(sModule);
                    GetTextAbbrev(moduleParam);
                    // Bookmarks are looked up by the version abbreviation, so panes with the same
                    // abbreviation show the same marks.
                    markList = __Global.GetBookmarksForModule(moduleParam.Value);
                    VarParameter<TProtoRefList> refListParam = new VarParameter<>(theRefList);
                    GetPaneRefList$BN25p205Version$TProtoRefList(refListParam);
                    theRefList = refListParam.Value;
                    j = 0;
                    if (markList != null)
                     {
                     // Skips bookmarks before the top index. j starts at 1, and the resolver may
                     // move it past entries that cannot be resolved. The loop stops at the first
                     // mark at or after firstVsNum, or when j reaches the list's end.
                     do
                      {
                      j++;
                      VarParameter<Integer> jParam = new VarParameter<>(j);
                      markVsNum = DrawPaneMarks$GetVsIndexFromGroupIndex(markList, theRefList, jParam);
                      j = jParam.Value;
                      }
                     while (!((markVsNum >= firstVsNum) || (j >= markList.NumObjects())));
                     // If even the last resolved entry is above the pane, j is zeroed, and the
                     // drawing loop below never starts.
                     if (markVsNum < firstVsNum)  //none at or after the top index
                        j = 0;  //quit
                     }

                    if ((j > 0) && (markList != null))
                     {
                    // Resolves entry j again, from where the skip loop stopped, so that the first
                    // pass has a current markVsNum.
                    do
                        {
                        VarParameter<Integer> jParam = new VarParameter<>(j);
                        markVsNum = DrawPaneMarks$GetVsIndexFromGroupIndex(markList, theRefList, jParam);
                        j = jParam.Value;
                        // Moves forward through the text segments until one ends at or after the
                        // mark; a segment ends at fIndexBegin + fNumIndices - 1. i is never reset,
                        // so every later mark is searched from the current segment onward, in list
                        // order.
                        do
                            {
                            theText = fText.fTheTexts.get(i-1);
                            textFound = ((theText.fIndexBegin + (theText.fNumIndices - 1)) >= markVsNum);
                            if (! textFound)
                                i++;
                            }
                        while (!((textFound) || (i > fText.getfNumText())));
                        // Running past the last segment means the remaining marks lie below the
                        // loaded text, and drawing stops.
                        if (i > fText.getfNumText())
                                doneR = true;
                        else
                            doneR = false;
                        if (!doneR)
                            {
                            // Draws each mark that falls inside the current segment, then moves on
                            // to the next entry.
                            do
                                {
                                textDone = ((theText.fIndexBegin + (theText.fNumIndices - 1)) < markVsNum);
                                if (!(textDone))
                                    {
                                    // The offset is 1-based. For example, a segment beginning at
                                    // 20 with a mark at 22 asks for the line of its third index.
                                    k = theText.fIndexInfo.NLineAtIndex( markVsNum - theText.fIndexBegin + 1);
                                    aText = theText.fTheHText[0];
                                    lineRec = aText.fLinesH.GetObject(k);
                                    markPositionParam = new VarParameter<>(markPosition);
                                    // total minus height is the top of the line measured from the
                                    // first hText's dest rect, and the +2 lowers the mark
                                    // slightly.
                                    lanroRo.__Global.SetOTPointV( markPositionParam,
                                                lineRec.total - lineRec.height + lanroRo.__Global.GetOTRectT(aText.fDestRect) + 2);
                                    markPosition = markPositionParam.Value;
                                    // Marks whose point falls outside the mark strip are skipped,
                                    // so lines scrolled out of the strip draw nothing.
                                    if (lanroRo.__Global.OTPointInOTRect(markPosition, theRect))
                                        aldaLia.__Global.DrawTargetBookMark( inRender,
                                                (markPosition != null ? (OTPoint)markPosition.clone() : null));

                                    j++;
                                    if (j > markList.NumObjects())
                                        doneR = true;
                                    else
                                        doneR = false;
                                    if (! doneR)
                                        {
                                        jParam = new VarParameter<>(j);
                                        markVsNum = DrawPaneMarks$GetVsIndexFromGroupIndex(markList, theRefList, jParam);
                                        j = jParam.Value;
                                        // A result of -1 means no later entry could be resolved,
                                        // and drawing ends.
                                        doneR = (markVsNum < 0);
                                        }
                                    }
                                }
                            while (!((textDone) || (doneR)));
                            }
                        // Once the segment has been passed, entry j is resolved again for the
                        // outer loop, which stops when the mark lies past the last visible index.
                        if (!doneR)
                            {
                            jParam = new VarParameter<>(j);
                            markVsNum = DrawPaneMarks$GetVsIndexFromGroupIndex(markList, theRefList, jParam);
                            j = jParam.Value;
                            doneR = (markVsNum > lastVsNum);
                            }
                        }
                    while (!(doneR));
                    }
                // The list from GetBookmarksForModule is freed here, after its last use.
                if (markList != null)
                    markList.Free();
                AddUserNotesMarks((theRect != null ? (OTRect)theRect.clone() : null));
                // The icon uses the same line arithmetic as bookmarks but without the +2 offset,
                // and it is drawn only when the index lies in a loaded segment.
                if (fAddNoteIconIndex > 0)
                {
                    markPositionParam = new VarParameter<>(markPosition);
                    lanroRo.__Global.SetOTPointH(markPositionParam, lanroRo.__Global.GetOTRectL(theRect) + 1 );
                    markPosition = markPositionParam.Value;
                    VarParameter<TMultiText> textParam = new VarParameter<>(theText);
                    VarParameter<Boolean> textFoundParam = new VarParameter<>(textFound);
                    GetMultiText(fAddNoteIconIndex, textParam, textFoundParam);
                    theText = textParam.Value;
                    textFound = textFoundParam.Value;
                    if (textFound)
                    {
                        k = theText.fIndexInfo.NLineAtIndex( fAddNoteIconIndex - theText.fIndexBegin + 1);
                        markPositionParam = new VarParameter<>(markPosition);
                        lanroRo.__Global.SetOTPointV( markPositionParam,
                            theText.fTheHText[0].fLinesH.GetObject(k).total -
                                    theText.fTheHText[0].fLinesH.GetObject(k).height + lanroRo.__Global.GetOTRectT(theText.fTheHText[0].fDestRect));
                        markPosition = markPositionParam.Value;
                        aldaLia.__Global.DrawTargetEditNoteIcon( fInDoc.GetRenderFromView(),
                                (markPosition != null ? (OTPoint)markPosition.clone() : null), fAddNoteAlpha);
                    }
                }
                inRender.RestoreRenderState();
                }
            }
    }

    /**
     * Turns bookmark entry groupIndex (1-based) into an index in this pane. Entries that fail are
     * skipped by moving groupIndex forward until one resolves or the list ends, and the caller
     * sees the final position. The result is -1 when nothing resolves.
     */
    int DrawPaneMarks$GetVsIndexFromGroupIndex(TObjectArray inGroup, TProtoRefList inRefList, @ValueTypeParameter VarParameter<Integer> groupIndex)
    {
        TProtoVersion paneVersion = null;
        TDictionary theDict;
        TObject aBlob;
        int vsIndex = -1, vsNum = 0;
        boolean isOK, doVsMatch;

        VarParameter<TProtoVersion> versionParam = new VarParameter<>(paneVersion);
        isOK = __Global.GetPaneVersionOK(this, versionParam);
        paneVersion = versionParam.Value;
        // Without a usable pane version no verse renumbering is tried below.
        if (!isOK)
            paneVersion = null;
        do
         {
         aBlob = inGroup.ObjectAtIndex(groupIndex.Value);
         theDict = (aBlob instanceof TDictionary ? (TDictionary)aBlob : null);
         VarParameter<Integer> vsNumParam = new VarParameter<>(vsNum);
         // Each entry is expected to be a dictionary holding the bookmark number under this key. A
         // non-dictionary entry or a missing key marks the entry as failed.
         isOK = lanroRo.__Global.GetDictionaryNumberOK(theDict, "com.oaktree.Accordance.bookmarkIndex", vsNumParam);
         vsNum = vsNumParam.Value;
         if (inRefList != null)
            {
            // For a ref-tool pane the stored number plus 32767 is the index; a stored 5 gives
            // 32772. The lookup result still decides whether the entry counts.
            if (__Global.PaneIsRefTool(this))  //nonVerse tool
                vsIndex = vsNum + 32767;    //keep out of range of actual verse references
            else
                {
                // Renumbering is tried only for a verse ref list with a non-helps pane version,
                // and it turns the bookmark's verse number into the numbering of the list's source
                // version.
                doVsMatch = isOK;
                if (doVsMatch)
                    doVsMatch = inRefList.fIsVerseRefList && paneVersion != null;
                if (doVsMatch)
                    doVsMatch = !paneVersion.fIsHelps;
                if (doVsMatch)
                    {
                    VarParameter<Integer> fixedVsNumParam = new VarParameter<>(vsNum);
                    VarParameter<Boolean> isOKParam = new VarParameter<>(isOK);
                    paneVersion.fVsMatch.FixVsNum(fixedVsNumParam, inRefList.fFromVersion,
                            inRefList.fFromVersion.fVsTable, inRefList.fFromVersion.fVsMatch, isOKParam);
                    vsNum = fixedVsNumParam.Value;
                    isOK = isOKParam.Value;
                    }
                if (isOK)
                    {
                    VarParameter<Integer> vsIndexParam = new VarParameter<>(vsIndex);
                    // The index is found by searching the ref list, so a verse that the list does
                    // not hold fails and the loop moves to the next entry.
                    isOK = inRefList.RefNumFound(vsNum, vsIndexParam);
                    vsIndex = vsIndexParam.Value;
                    }
                }
            }
         if (!isOK)
            groupIndex.Value++;
         }
        while (!((isOK) || (groupIndex.Value > inGroup.NumObjects())));
        if (!isOK)
            vsIndex = -1;
        return vsIndex;
    }

    /**
     * Empty hook. DrawPaneMarks passes the mark strip so subclasses can draw note marks in the
     * same column.
     */
    public void AddUserNotesMarks(OTRect markRect)
    //Base class does nothing
    {
        ;
    }

    /**
     * The base pane has no user notes, so the outputs are cleared and false is returned.
     */
    public boolean PointOnUserNote(zenroVio.Point thePos, zenroVio.Rect markRect, boolean doOpenAll,
                                   VarParameter<TVersion> fromVersion, @ValueTypeParameter VarParameter<Integer> absVsNum)
    {
        fromVersion.Value = null;
        absVsNum.Value = 0;
        return false;
    }

    /**
     * Empty hook for adding note entries to a menu.
     */
    public void AppendUserNotesListForVersion(zenroVio.Point thePoint, TVersion fromVersion,
                                              int absVsNum, Object theMenu)
    {
        ;
    }

    /**
     * Finds the text segment whose bottom (dest top plus depth) first lies below the point. Within
     * it, the hText whose dest rect holds the point gives a local character position. That
     * position is turned into a segment-wide one for the hyperlink lookup. On success hyperRects
     * gets the link's rectangles in that hText.
     */
    public boolean HasHyperText(OTPoint thePoint, @ValueTypeParameter VarParameter<Short> theGroup,
			@ValueTypeParameter VarParameter<Integer> numRange, @ValueTypeParameter VarParameter<Integer> theIndex,
                                VarParameter<AcArrayList<OTRect>> hyperRects)
    {
        OTPoint testPoint = new OTPoint();
        TMultiText aText = null;
        OTRect localRect;
        int i, vPixel, selectPos, localSelectPos, whichLine, hStart = 0, hStop = 0;
        boolean found, atEnd = false;

        selectPos = 0;
        whichLine = 0;
        localSelectPos = 0;
        vPixel = lanroRo.__Global.GetOTPointV(thePoint);
        found = false;
        i = 0;
        while (!((found) || (i >= fText.getfNumText())))
            {
            i++;
            aText = fText.fTheTexts.get(i-1);
            found = ((lanroRo.__Global.GetOTRectT(aText.fTheHText[0].fDestRect) + aText.fTextDepth) > vPixel);
            }
        // Segments with no indices hold no clickable text, so they end the search.
        if (found)
            found = aText.fNumIndices > 0;   //can be no text for verse reference tools etc.
        if (found)
            {
            i = 0;
            found = false;
            while (!((found) || (i >= aText.fNumHText)))
                {
                i++;
                localRect = aText.fTheHText[i-1].fDestRect;
                found = lanroRo.__Global.OTPointInOTRect(thePoint, localRect);
                }
            }
            //i is now the hText that holds this vertical point
        if (found)
        {
            selectPos = aText.fTheHText[i-1].PointToBlink(thePoint, true, new VarParameter<Boolean>(atEnd));
            localSelectPos = selectPos;
            // Adds each earlier hText's length plus one separator. For example, lengths 40 and 25
            // with a local position of 7 in the third hText give 7 + 41 + 26 = 74.
            for (int theIndex1 = 1; theIndex1 <= (i - 1); theIndex1++)
                {
                //up to but not including the hText with our point
                selectPos += aText.fTheHText[theIndex1-1].fLength + 1;  //+1 for space between text blocks
                }
            TPaneProtoTextElem txtElem = (aText instanceof TPaneProtoTextElem ? (TPaneProtoTextElem)aText : null);
            VarParameter<Integer> hStartParam = new VarParameter<>(hStart);
            VarParameter<Integer> hStopParam = new VarParameter<>(hStop);
            found = txtElem.GetHyperTextInfoOK(selectPos, theGroup, numRange, theIndex, hStartParam, hStopParam);
            hStart = hStartParam.Value;
            hStop = hStopParam.Value;
            }
           //Get the rect for the hyperText
        if (found)
         {
         VarParameter<Integer> whichLineParam = new VarParameter<>(whichLine);
         aText.fTheHText[i-1].BlinkToLNum (localSelectPos, whichLineParam);
         whichLine = whichLineParam.Value;
         // When the local position is at or past the end of its line, the point may lie beyond the
         // last character. In that case the click counts only if the x of that position, shifted
         // by the view's left edge, is at or right of the point.
         if ((aText.fTheHText[i-1].fLinesH.GetObject(whichLine).cEndPos) <= localSelectPos)
            {
            VarParameter<OTPoint> testPointParam = new VarParameter<>(testPoint);
            aText.fTheHText[i-1].BlinkToPoint(localSelectPos, true, testPointParam);
            testPoint = testPointParam.Value;
            found = ((lanroRo.__Global.GetOTPointH(testPoint) +
                         lanroRo.__Global.GetOTRectL(aText.fTheHText[i-1].fViewRect)) >= lanroRo.__Global.GetOTPointH(thePoint));
            }
         if (found)
            {   //these need to be offset by the length of any previous hTexts in the main aText
            // Turns the segment-wide range back into local positions. In the example the offset is
            // 74 - 7 = 67, so a link starting at 70 becomes local 3.
            selectPos = selectPos - localSelectPos;
            hyperRects.Value = aText.fTheHText[i-1].GetRectsFromChars(hStart - selectPos, hStop - selectPos);
            }
         }
        return found;
    }

    /**
     * theWord starts empty and language starts at 1, so a miss returns false with those values. On
     * a hit, the style run under the point decides both.
     */
    public boolean HasGreekHebrewWord(OTPoint thePoint, VarParameter<String> theWord,
			@ValueTypeParameter VarParameter<Short> language)
    {
        TMultiText aText = null;
        short selectPos = 0;
        short hIndex = 0;
        boolean found = false;

        theWord.Value = "";
        language.Value = (short)1;
        OTPoint point = (OTPoint)(thePoint != null ? thePoint.clone() : null);
        VarParameter<TMultiText> textParam = new VarParameter<>(aText);
        VarParameter<Short> selectPosParam = new VarParameter<>(selectPos);
        VarParameter<Short> hIndexParam = new VarParameter<>(hIndex);
        VarParameter<Boolean> foundParam = new VarParameter<>(found);
        GetTextInfo(point, textParam, selectPosParam, hIndexParam, foundParam);
        aText = textParam.Value;
        selectPos = selectPosParam.Value;
        hIndex = hIndexParam.Value;
        found = foundParam.Value;
        if (found)
        {
            TPaneProtoTextElem txtelm = (aText instanceof TPaneProtoTextElem ? (TPaneProtoTextElem)aText : null);
            found = GkHebWordFound(txtelm, selectPos,hIndex, theWord, language );
        }
        return found;
    }

    /**
     * Works like the search in HasHyperText but tests each hText's view rect rather than its dest
     * rect. Positions are stored as short values. A miss leaves found false and points hIndex and
     * selectPos at the first hText's start.
     */
    void GetTextInfo(OTPoint thePoint, VarParameter<TMultiText>aText,
			@ValueTypeParameter VarParameter<Short>selectPos, @ValueTypeParameter VarParameter<Short>hIndex,
			@ValueTypeParameter VarParameter<Boolean>found)
    {
        int i;
        int vPixel;
        boolean atEnd = false;

        vPixel = lanroRo.__Global.GetOTPointV(thePoint);
        found.Value = false;
        i = 0;
        while (!((found.Value) || (i >= fText.getfNumText())))
            {
            i++;
            aText.Value = (TMultiText)fText.fTheTexts.get(i-1);
            found.Value = (((lanroRo.__Global.GetOTRectT(aText.Value.fTheHText[0].fDestRect) + aText.Value.fTextDepth) > vPixel));
            }
        if (found.Value)
            found.Value = (aText.Value.fNumIndices > 0);   //can be no text for verse reference tools etc.
        if (found.Value)
            {
            hIndex.Value = (short)0;
            found.Value = false;
            while (!((found.Value) || (hIndex.Value >= aText.Value.fNumHText)))
                {
                hIndex.Value = (short)(hIndex.Value + 1);
                found.Value = lanroRo.__Global.OTPointInOTRect(thePoint, aText.Value.fTheHText[hIndex.Value - 1].fViewRect);
                }
            }
           //hIndex is now the hText that holds this point
        if (found.Value)
            {
            selectPos.Value = (short)aText.Value.fTheHText[hIndex.Value - 1].PointToBlink(thePoint, false, new VarParameter<Boolean>(atEnd));
            }
        else
            {
            hIndex.Value = (short)1;  //default to the first hText
            selectPos.Value = (short)0;  //start at the beginning
            }
    }

    /**
     * Finds the style run holding selectPos by scanning for the first run that starts after it and
     * stepping back one. For example, with runs starting at 0, 10 and 25, a selectPos of 12 stops
     * at run 3 and uses run 2. If no run starts later, the last run is used. If the first run
     * already starts after selectPos, nothing is found.
     */
    static boolean GkHebWordFound(TPaneProtoTextElem aText, short selectPos, short hIndex,
            VarParameter<String>theWord, @ValueTypeParameter VarParameter<Short>language)
    {
        boolean found, stop, isEnglish = false;
        int cPos1 = 0, cPos2 = 0;
        int index;

        index = 0;
        stop = false;
        while (!((index >= aText.fNumStyles) || (stop)))
            {
            index++;
            stop = (aText.fStyleInfo.StartCharAtIndex(index) > selectPos);
            }
        if (stop)
                    index = index - 1;   //style index before reaching stop
        found = (index > 0);
        if (found)
            {
            // Font codes 1-4 and 6-8 each map to a language value; any other code sets isEnglish
            // and makes the result false.
            switch (aText.fStyleInfo.FontCodeAtIndex(index))
                {
                case 1:
                    language.Value = (short)2;
                    break;
                case 2:
                    language.Value = (short)3;
                    break;
                case 6:
                    language.Value = (short)6;
                    break;
                case 7:
                    language.Value = (short)7;
                    break;
                case 3:
                    language.Value = (short)4;
                    break;
                case 4:
                    language.Value = (short)5;
                    break;
                case 8:
                    language.Value = (short)8;
                    break;
                default:
                    isEnglish = true;
                    break;
                }
            }
        // The word's bounds are clipped to the run's start and the next run's start, so a word
        // never spills across fonts. The word is filled even when isEnglish makes the result
        // false.
        if (found)   //get actual word from the style range and cPos's
            {
            VarParameter<Integer> cPos1Param = new VarParameter<>(cPos1);
            VarParameter<Integer> cPos2Param = new VarParameter<>(cPos2);
            aText.fTheHText[hIndex - 1].GetLocalWord(selectPos, cPos1Param, cPos2Param, false);
            cPos1 = cPos1Param.Value;
            cPos2 = cPos2Param.Value;
            if (cPos1 < aText.fStyleInfo.StartCharAtIndex(index))
                cPos1 = aText.fStyleInfo.StartCharAtIndex(index);
            if ((index < aText.fNumStyles) && (cPos2 > aText.fStyleInfo.StartCharAtIndex(index + 1)))
                cPos2 = aText.fStyleInfo.StartCharAtIndex(index + 1);
            found = (cPos2 > cPos1);
            if (found)
                theWord.Value = aText.fTheHText[hIndex - 1].fTextH.CharArrayToString(cPos1, (cPos2 - cPos1));
            }
        return ((found) && !(isEnglish));
    }

    /**
     * The base pane adds no verse hilites and never asks for a beep.
     */
    public void AddNewHiliteInfo(int theStyleNum, int startIndex, int endIndex,
		int startChar, int endChar, boolean isRefOnly, boolean doUpdateCache,
                                 @ValueTypeParameter VarParameter<Boolean> doBeep)
    {
        doBeep.Value = false;
    }

    /**
     * Applies a style to each paragraph startIndex..endIndex of a tool pane. A ref-tool pane, or a
     * document with a verse ref list, uses indices directly as paragraph numbers; otherwise the
     * helps ref list maps each index. Nothing happens when the pane version has no tool hilite
     * slot (toolNum 0).
     */
    public void AddNewToolHiliteInfo(short theStyleNum, TProtoPane fromPane, int startIndex, int endIndex,
			int startChar, int endChar, boolean doUpdateCache)
    {
        TProtoRefList toolRefList = null;
        TProtoVersion theHelpsVersion = null;
        THiliteToolInfoRec toolInfo;
        boolean isOK;
        int vsNum, toolNum = 0, i, atPos = 0;

        if (__Global.PaneIsRefTool(fromPane))
            toolRefList = null;
        else
            {
            VarParameter<TProtoRefList> refListParam = new VarParameter<>(toolRefList);
            fromPane.fInDoc.GetDocRefList(refListParam);
            toolRefList = refListParam.Value;
            if (toolRefList.fIsVerseRefList)
                toolRefList = null;
            }
        VarParameter<TProtoVersion> versionParam = new VarParameter<>(theHelpsVersion);
        isOK = __Global.GetPaneVersionOK(fromPane, versionParam);
        theHelpsVersion = versionParam.Value;
        if (isOK)
            {
            VarParameter<Integer> toolNumParam = new VarParameter<>(toolNum);
            valraRa.__Global.VersionToToolHiliteIndex((theHelpsVersion instanceof THelpsVersion ? (THelpsVersion)theHelpsVersion : null),
                                    true, toolNumParam);
            toolNum = toolNumParam.Value;
            }
        else
            toolNum = 0;
        if (toolNum > 0)
            {
            toolInfo = zalraRel.__Global.gHiliteInfo.fToolInfo.GetObject(toolNum);
            i = startIndex;
            // The test before the do-while keeps a reversed range from looping; with startIndex
            // above endIndex nothing is changed.
            if (i <= endIndex)
            do
                {
                if (toolRefList == null)
                    vsNum = i;
                else
                    vsNum = (int)(toolRefList instanceof THelpsRefList ? (THelpsRefList)toolRefList : null).GetRefListValue( i, true);
                VarParameter<Integer> atPosParam = new VarParameter<>(atPos);
                isOK = valraRa.__Global.ToolHiliteParagraphFound(vsNum, toolInfo, atPosParam);
                atPos = atPosParam.Value;
                // An existing entry is always updated. A missing one is added only for a non-zero
                // style. A zero style with no entry changes nothing and beeps only when a single
                // index was asked for.
                if (isOK)
                    valraRa.__Global.ModifyToolHiliteInfo(toolInfo, (theHelpsVersion instanceof THelpsVersion ? (THelpsVersion)theHelpsVersion : null),
                                        theStyleNum, atPos, vsNum, startChar, endChar, i, startIndex,
                                        endIndex, true, doUpdateCache);
                else if (theStyleNum != 0)
                    valraRa.__Global.AddToolHiliteInfo(toolInfo, (theHelpsVersion instanceof THelpsVersion ? (THelpsVersion)theHelpsVersion : null),
                                        theStyleNum, atPos, vsNum, startChar, endChar, i, startIndex,
                                        endIndex,
                                        doUpdateCache);
                else if (startIndex == endIndex)    {
                    lanroRo.__Global.OTBeep(0);
                }
                // Panes are invalidated and the pane's default hilite is fixed on each paragraph,
                // not once per call.
                if (torreVo.__Global.gTheProtoProgram != null)
                        torreVo.__Global.gTheProtoProgram.InvalHilitePanes(i, (theHelpsVersion instanceof THelpsVersion ? (THelpsVersion)theHelpsVersion : null));
                __Global.FixDefaultPaneHilite(fromPane);
                i++;
                }
            while (!(i == endIndex + 1));
            }
    }
    public boolean AddNewHiliteOK(short theStyleNum)
    //base class cannot add hilites
    {
        return false;
    }

    /**
     * For each hText in the segment holding index, the rectangle runs from one pixel above the
     * line where the index begins to two pixels below the line where the next index begins. The
     * last index in a segment runs to the hText's last line. For example, with the segment
     * beginning at 10, index 12 uses the lines of its 3rd and 4th offsets. An index in no loaded
     * segment invalidates nothing.
     */
    public void InvalSpecificIndex(int index)
//Invalidates the display area of the given index; index 0 invalidates the whole view
    {
        TMultiText theMultiText = null;
        Rect theRect =  new Rect();
        boolean found = false;
        short k, firstLine, lastLine;

        if (index == 0)
            {
            Rect viewRect = lanroRo.__Global.RectFromOTRect(fText.fViewRect);
            fInDoc.InvalDocRect( (viewRect != null ? (Rect)viewRect.clone() : null) );
            }
        else
            {
            VarParameter<TMultiText> multiTextParam = new VarParameter<>(theMultiText);
            VarParameter<Boolean> foundParam = new VarParameter<>(found);
            GetMultiText(index, multiTextParam, foundParam);
            theMultiText = multiTextParam.Value;
            found = foundParam.Value;
            if (found)
                {
                for (k = 1; k <= theMultiText.fNumHText; k++)
                     {
                     firstLine = (short)theMultiText.fIndexInfo.NLineAtIndex(index - theMultiText.fIndexBegin + 1);
                     if (index >= theMultiText.fIndexBegin + theMultiText.fNumIndices - 1)
                        lastLine = (short)theMultiText.fTheHText[k-1].getfNumLines();
                     else
                        lastLine = (short)theMultiText.fIndexInfo.
                                NLineAtIndex(index + 2 - theMultiText.fIndexBegin);
                     theRect.setTop(lanroRo.__Global.GetOTRectT(theMultiText.fTheHText[k-1].fDestRect));
                     if (firstLine > 1)
                        {
                        theRect.setTop(theRect.getTop() +
                                theMultiText.fTheHText[k-1].fLinesH.GetObject(firstLine-1).total);
                        }
                     theRect.setTop(theRect.getTop() - 1);
                     theRect.setBottom(lanroRo.__Global.GetOTRectT(theMultiText.fTheHText[k-1].fDestRect) +
                             theMultiText.fTheHText[k-1].fLinesH.GetObject(lastLine).total + 2);
                     theRect.setLeft(lanroRo.__Global.GetOTRectL(theMultiText.fTheHText[k-1].fViewRect));
                     theRect.setRight(lanroRo.__Global.GetOTRectR(theMultiText.fTheHText[k-1].fViewRect));
                     fInDoc.InvalDocRect( (Rect)theRect.clone() );
                     }
                }
            }
    }

    /**
     * Linear search for the segment whose range holds theAbsIndex; begin 10 with 5 indices covers
     * 10 through 14. On a miss theMultiText may still hold the last segment checked, so callers
     * must test found first.
     */
    public void GetMultiText(int theAbsIndex, VarParameter<TMultiText> theMultiText, @ValueTypeParameter VarParameter<Boolean> found)
    {
        int i = 0;

        found.Value = false;
        if (fText != null)
            {
            while (!(found.Value || (i >= fText.getfNumText())))
                {
                i++;
                theMultiText.Value = (TMultiText)fText.fTheTexts.get(i-1);
                found.Value = (theAbsIndex >= theMultiText.Value.fIndexBegin) &&
                        (theAbsIndex < (theMultiText.Value.fIndexBegin + theMultiText.Value.fNumIndices));
                }
            }
    }

    /**
     * Finds the pane and text under the point within the document and fills the details from that
     * spot. If no pane is found, or the detail lookup finds nothing, the details verse is cleared
     * and didUpdate is set. The manager's cached last word, note and index are also reset, so the
     * next hover over any word is fetched again.
     */
    public void GetInstantDetails(zenroVio.Point atLocalPt, TDictionary optionsDict, TSingleVerse theDetailsVerse,
                                  TDictionary theDetailsDict)
    {
        boolean found, isExpandedParse = false, forceUpdate = false;
        Point thePaneViewPoint;
        zenroVio.Point thePoint;
        TProtoPane aPane = null;
        TUserTextGrp aText = null;

        thePoint = (atLocalPt != null ? (zenroVio.Point)atLocalPt.clone() : null);
        thePaneViewPoint = new Point();

        VarParameter<TProtoPane> paneParam = new VarParameter<TProtoPane>(aPane);
        VarParameter<TUserTextGrp> textParam = new VarParameter<TUserTextGrp>(aText);
        VarParameter<Point> viewPointParam = new VarParameter<Point>(thePaneViewPoint);
        found = __Global.PaneFoundInDocument(
             thePoint,
             fInDoc, false, paneParam, textParam, viewPointParam);
        aPane = paneParam.Value;
        aText = textParam.Value;
        thePaneViewPoint = viewPointParam.Value;

        if (found)
            {
            VarParameter<Boolean> foundParam = new VarParameter<Boolean>(found);
            GetInstantDetails$DoInstantPaneDetails( (zenroVio.Point)(atLocalPt != null ? atLocalPt.clone() : null),
                                                    (Point)(thePaneViewPoint != null ? thePaneViewPoint.clone() : null),
                                                    aPane, aText, optionsDict, theDetailsVerse, theDetailsDict,
                                                    foundParam);
            found = foundParam.Value;
            }
        else if (fInDoc.HasVersePanes())
            {
            thePoint = (atLocalPt != null ? (zenroVio.Point)atLocalPt.clone() : null);

            if (optionsDict != null)
                {
                lanroRo.__Global.GetDictionaryBooleanOK(optionsDict, "instantDetails.expanded BOOLEAN", new VarParameter<Boolean>(isExpandedParse));
                lanroRo.__Global.GetDictionaryBooleanOK(optionsDict, "instantDetails.forceUpdate BOOLEAN", new VarParameter<Boolean>(forceUpdate));
                }
            }

        if (!found)
            {
            theDetailsVerse.ClearSingleVerse();
            lanroRo.__Global.SetDictionaryBoolean(theDetailsDict, "instantDetails.didUpdate BOOLEAN", true);
            p030Settings.__Global.gTagParseManager.fLastToolGkHebrewWord = "";
            p030Settings.__Global.gTagParseManager.fLastDlgWordNum = 0;
            p030Settings.__Global.gTagParseManager.fLastUserNotes = null;
            p030Settings.__Global.gTagParseManager.fLastUserNotesIndex = 0;
            }
    }

    /**
     * Sorts the point into one of three cases: a footnote marker, a negative selectPos from
     * PointOnFootnote outside expanded mode, or ordinary text. The shared tag-parse manager
     * records the last footnote character and word number, so repeat hovers skip the fetch unless
     * forceUpdate is set.
     */
    void GetInstantDetails$DoInstantPaneDetails(zenroVio.Point thePoint, Point thePaneViewPoint,
                                                TProtoPane aPane, TUserTextGrp aText, TDictionary optionsDict,
                                                TSingleVerse theDetailsVerse, TDictionary theDetailsDict,
                                                @ValueTypeParameter VarParameter<Boolean> found)
    {
        int vIndex = 0, selectPos = 0;
        ClickIndex theIndex = new ClickIndex();
        TMultiText aTextSeg = null;
        boolean isFootnote, isExpandedParse = false, isAlternateInfo = false, forceUpdate = false;
        String theFootnoteChar = null;

        if (optionsDict != null)
        {
            VarParameter<Boolean> expandedParam = new VarParameter<Boolean>(isExpandedParse);
            lanroRo.__Global.GetDictionaryBooleanOK(optionsDict, "instantDetails.expanded BOOLEAN", expandedParam);
            isExpandedParse = expandedParam.Value;
            VarParameter<Boolean> alternateParam = new VarParameter<Boolean>(isAlternateInfo);
            lanroRo.__Global.GetDictionaryBooleanOK(optionsDict, "instantDetails.alternate BOOLEAN", alternateParam);
            isAlternateInfo = alternateParam.Value;
            VarParameter<Boolean> forceUpdateParam = new VarParameter<Boolean>(forceUpdate);
            lanroRo.__Global.GetDictionaryBooleanOK(optionsDict, "instantDetails.forceUpdate BOOLEAN", forceUpdateParam);
            forceUpdate = forceUpdateParam.Value;
        }
        VarParameter<Integer> selectPosParam = new VarParameter<Integer>(selectPos);
        VarParameter<Integer> vIndexParam = new VarParameter<Integer>(vIndex);
        VarParameter<String> footnoteCharParam = new VarParameter<String>(theFootnoteChar);
        VarParameter<TProtoPane> paneParam = new VarParameter<TProtoPane>(aPane);
        isFootnote = __Global.PointOnFootnote(
          (zenroVio.Point)(thePoint != null ? thePoint.clone() : null),
                                                                fInDoc, selectPosParam, vIndexParam, footnoteCharParam, paneParam);
        selectPos = selectPosParam.Value;
        vIndex = vIndexParam.Value;
        theFootnoteChar = footnoteCharParam.Value;
        aPane = paneParam.Value;
        if (isFootnote)
        {
            // A footnote is fetched again only when forced or when it is a different character
            // from the last one shown; the word number is then zeroed.
            if ((forceUpdate) || (p030Settings.__Global.gTagParseManager.fLastFootnoteChar != selectPos))
                {
                __Global.GetFootnoteAtPoint(selectPos, vIndex, theFootnoteChar, aPane, theDetailsVerse, theDetailsDict);
                }
            p030Settings.__Global.gTagParseManager.fLastFootnoteChar = (short)selectPos;
            p030Settings.__Global.gTagParseManager.fLastDlgWordNum = 0;
            found.Value = true;
        }

        else if ((selectPos < 0) && !(isExpandedParse))
        {
            // A word number of -1 marks that the verse footnote is already shown, so hovering
            // again does not fetch it again.
            if ((p030Settings.__Global.gTagParseManager.fLastDlgWordNum != -1) || (forceUpdate))
            {
                __Global.GetVerseFootnote(vIndex, aPane, theDetailsVerse, theDetailsDict);
            }
            p030Settings.__Global.gTagParseManager.fLastDlgWordNum = -1;
            found.Value = true;
        }
        else
        {
            VarParameter<TMultiText> textSegParam = new VarParameter<TMultiText>(aTextSeg);
            VarParameter<Integer> charPosParam = new VarParameter<Integer>(selectPos);
            found.Value = __Global.CharacterInTextFound((Point)(thePaneViewPoint != null ? thePaneViewPoint.clone() : null),
                                                                isExpandedParse, aPane, aText, textSegParam, charPosParam );
            aTextSeg = textSegParam.Value;
            selectPos = charPosParam.Value;

            if (found.Value)
            {
                // Tagged or key-numbered versions and expanded requests go through click-index
                // parsing; other versions fall back to untagged text details. A parse index of 0
                // or less fills nothing.
                if ((aPane.fTheVersion.fHasTags) || (aPane.fTheVersion.fUseKeyNumber) || (isExpandedParse))
                {
                    VarParameter<ClickIndex> clickIndexParam = new VarParameter<ClickIndex>(theIndex);
                    aText.ClickToIndexInfo(aTextSeg, selectPos, clickIndexParam);
                    theIndex = clickIndexParam.Value;

                    if (theIndex.nIndex > 0)
                    {
                        p030Settings.__Global.gTagParseManager.FillQuickParse(
                                                                    fInDoc, aPane, (zenroVio.Point)(thePoint != null ? thePoint.clone() : null),
                                                                    isExpandedParse, isAlternateInfo, true,
                                                                    forceUpdate, new VarParameter<ClickIndex>(theIndex),
                                                                    theDetailsVerse, theDetailsDict);
                    }
                }
                else {
                    __Global.FillUntaggedText(aTextSeg, (short)selectPos,
                                                                    aPane.fTheVersion instanceof TVersion ? (TVersion) (aPane.fTheVersion) : null,
                                                                    theDetailsVerse, theDetailsDict, found);
                }
            }
        }

        // Leaving any footnote resets the remembered character to -1, so the next footnote hover
        // always fetches.
        if (!isFootnote)
        {
            p030Settings.__Global.gTagParseManager.fLastFootnoteChar = (short)(-1);
        }
    }

    /**
     * The base pane cannot place words, so false is returned and theRect is left untouched.
     */
    public boolean RectFromWordFound(short wordNum, int vsNum, @ValueTypeParameter VarParameter<Rect> theRect)
    {
        return false;
    }

    public void InvalPaneLayout()
    {
        fInDoc.InvalDocLayout();
    }

    public void ShowAllPaneDisplaySettings()
    {
        if (fInDoc != null)
            fInDoc.ShowDocDisplaySettings();
    }

    /**
     * Only color fields change; fonts and styles stay. Night mode copies the shared night colors
     * into the record chosen by pane type. Tools panes take the night reference color as their
     * hyperlink color. Day mode builds a fresh default record of that kind and copies its colors
     * back. Both paths end with a layout invalidation, so the pane redraws in the new colors.
     */
    public void UpdatePaneDisplayForNightMode(boolean isNight)
    //Switches the pane colors between night mode colors and the default display colors
    {
        VerseDisplayRec aDisplay = null;
        HelpsDisplayRec aToolDisplay = null;
        NotesDisplayRec aNotesDisplay = null;

        if (isNight)
            {
            switch (PaneType())
                {
                case 2002:
                case 2003:
                    fPaneDefaultDisplay.toolsDisplay.fTextColor = (short)(p030Settings.__Global.gNightModeColors.fTextColor );
                    fPaneDefaultDisplay.toolsDisplay.fPaneColor = (short)(p030Settings.__Global.gNightModeColors.fPaneColor );
                    fPaneDefaultDisplay.toolsDisplay.fHyperColor = (short)(p030Settings.__Global.gNightModeColors.fRefColor );
                    fPaneDefaultDisplay.toolsDisplay.fHitsColor = (short)(p030Settings.__Global.gNightModeColors.fHitsColor );
                    fPaneDefaultDisplay.toolsDisplay.fCustomTextColor =
                            (p030Settings.__Global.gNightModeColors.fCustomTextColor != null ? (RGBColor)p030Settings.__Global.gNightModeColors.fCustomTextColor.clone() : null);
                    fPaneDefaultDisplay.toolsDisplay.fCustomPaneColor =
                            (p030Settings.__Global.gNightModeColors.fCustomPaneColor != null ? (RGBColor)p030Settings.__Global.gNightModeColors.fCustomPaneColor.clone() : null);
                    fPaneDefaultDisplay.toolsDisplay.fCustomHyperColor =
                            (p030Settings.__Global.gNightModeColors.fCustomRefColor != null ? (RGBColor)p030Settings.__Global.gNightModeColors.fCustomRefColor.clone() : null);
                    fPaneDefaultDisplay.toolsDisplay.fCustomHitsColor =
                            (p030Settings.__Global.gNightModeColors.fCustomHitsColor != null ? (RGBColor)p030Settings.__Global.gNightModeColors.fCustomHitsColor.clone() : null);
                    break;
                case 2007:
                case 2004:
                    fPaneDefaultDisplay.notesDisplay.fTextColor = (short)(p030Settings.__Global.gNightModeColors.fTextColor );
                    fPaneDefaultDisplay.notesDisplay.fPaneColor = (short)(p030Settings.__Global.gNightModeColors.fPaneColor );
                    fPaneDefaultDisplay.notesDisplay.fRefColor = (short)(p030Settings.__Global.gNightModeColors.fRefColor );
                    fPaneDefaultDisplay.notesDisplay.fHitsColor = (short)(p030Settings.__Global.gNightModeColors.fHitsColor );
                    fPaneDefaultDisplay.notesDisplay.fCustomTextColor =
                            (p030Settings.__Global.gNightModeColors.fCustomTextColor != null ? (RGBColor)p030Settings.__Global.gNightModeColors.fCustomTextColor.clone() : null);
                    fPaneDefaultDisplay.notesDisplay.fCustomPaneColor =
                            (p030Settings.__Global.gNightModeColors.fCustomPaneColor != null ? (RGBColor)p030Settings.__Global.gNightModeColors.fCustomPaneColor.clone() : null);
                    fPaneDefaultDisplay.notesDisplay.fCustomRefColor =
                                (p030Settings.__Global.gNightModeColors.fCustomRefColor != null ? (RGBColor)p030Settings.__Global.gNightModeColors.fCustomRefColor.clone() : null);
                    fPaneDefaultDisplay.notesDisplay.fCustomHitsColor =
                                (p030Settings.__Global.gNightModeColors.fCustomHitsColor != null ? (RGBColor)p030Settings.__Global.gNightModeColors.fCustomHitsColor.clone() : null);
                    break;
                default:
                    fPaneDefaultDisplay.verseDisplay.fTextColor = (short)(p030Settings.__Global.gNightModeColors.fTextColor );
                    fPaneDefaultDisplay.verseDisplay.fPaneColor = (short)(p030Settings.__Global.gNightModeColors.fPaneColor );
                    fPaneDefaultDisplay.verseDisplay.fRefColor = (short)(p030Settings.__Global.gNightModeColors.fRefColor );
                    fPaneDefaultDisplay.verseDisplay.fHitsColor = (short)(p030Settings.__Global.gNightModeColors.fHitsColor );
                    fPaneDefaultDisplay.verseDisplay.fCustomTextColor =
                            (p030Settings.__Global.gNightModeColors.fCustomTextColor != null ? (RGBColor)p030Settings.__Global.gNightModeColors.fCustomTextColor.clone() : null);
                    fPaneDefaultDisplay.verseDisplay.fCustomPaneColor =
                            (p030Settings.__Global.gNightModeColors.fCustomPaneColor != null ? (RGBColor)p030Settings.__Global.gNightModeColors.fCustomPaneColor.clone() : null);
                    fPaneDefaultDisplay.verseDisplay.fCustomRefColor =
                            (p030Settings.__Global.gNightModeColors.fCustomRefColor != null ? (RGBColor)p030Settings.__Global.gNightModeColors.fCustomRefColor.clone() : null);
                    fPaneDefaultDisplay.verseDisplay.fCustomHitsColor =
                            (p030Settings.__Global.gNightModeColors.fCustomHitsColor != null ? (RGBColor)p030Settings.__Global.gNightModeColors.fCustomHitsColor.clone() : null);
                    break;
                }
            }
        else
            {
            switch (PaneType())
                {
                case 2002:
                case 2003:
                    VarParameter<HelpsDisplayRec> toolDisplayParam = new VarParameter<>(aToolDisplay);
                    p030Settings.__Global.InitToolsDisplayRecord(toolDisplayParam);
                    aToolDisplay = toolDisplayParam.Value;
                    fPaneDefaultDisplay.toolsDisplay.fTextColor = (short)(aToolDisplay.fTextColor );
                    fPaneDefaultDisplay.toolsDisplay.fPaneColor = (short)(aToolDisplay.fPaneColor );
                    fPaneDefaultDisplay.toolsDisplay.fHyperColor = (short)(aToolDisplay.fHyperColor );
                    fPaneDefaultDisplay.toolsDisplay.fHitsColor = (short)(aToolDisplay.fHitsColor );
                    fPaneDefaultDisplay.toolsDisplay.fCustomTextColor = (aToolDisplay.fCustomTextColor != null ? (RGBColor)aToolDisplay.fCustomTextColor.clone() : null);
                    fPaneDefaultDisplay.toolsDisplay.fCustomPaneColor = (aToolDisplay.fCustomPaneColor != null ? (RGBColor)aToolDisplay.fCustomPaneColor.clone() : null);
                    fPaneDefaultDisplay.toolsDisplay.fCustomHitsColor = (aToolDisplay.fCustomHitsColor != null ? (RGBColor)aToolDisplay.fCustomHitsColor.clone() : null);
                    break;
                case 2007:
                case 2004:
                    VarParameter<NotesDisplayRec> notesDisplayParam = new VarParameter<>(aNotesDisplay);
                    p030Settings.__Global.InitNotesDisplayRecord(notesDisplayParam);
                    aNotesDisplay = notesDisplayParam.Value;
                    fPaneDefaultDisplay.notesDisplay.fTextColor = (short)(aNotesDisplay.fTextColor );
                    fPaneDefaultDisplay.notesDisplay.fPaneColor = (short)(aNotesDisplay.fPaneColor );
                    fPaneDefaultDisplay.notesDisplay.fRefColor = (short)(aNotesDisplay.fRefColor );
                    fPaneDefaultDisplay.notesDisplay.fHitsColor = (short)(aNotesDisplay.fHitsColor );
                    fPaneDefaultDisplay.notesDisplay.fCustomTextColor = (aNotesDisplay.fCustomTextColor != null ? (RGBColor)aNotesDisplay.fCustomTextColor.clone() : null);
                    fPaneDefaultDisplay.notesDisplay.fCustomPaneColor = (aNotesDisplay.fCustomPaneColor != null ? (RGBColor)aNotesDisplay.fCustomPaneColor.clone() : null);
                    fPaneDefaultDisplay.notesDisplay.fCustomRefColor = (aNotesDisplay.fCustomRefColor != null ? (RGBColor)aNotesDisplay.fCustomRefColor.clone() : null);
                    fPaneDefaultDisplay.notesDisplay.fCustomHitsColor = (aNotesDisplay.fCustomHitsColor != null ? (RGBColor)aNotesDisplay.fCustomHitsColor.clone() : null);
                    break;
                default:
                    VarParameter<VerseDisplayRec> verseDisplayParam = new VarParameter<>(aDisplay);
                    p030Settings.__Global.InitializeVerseDisplayRec(verseDisplayParam);
                    aDisplay = verseDisplayParam.Value;
                    fPaneDefaultDisplay.verseDisplay.fTextColor = (short)(aDisplay.fTextColor );
                    fPaneDefaultDisplay.verseDisplay.fPaneColor = (short)(aDisplay.fPaneColor );
                    fPaneDefaultDisplay.verseDisplay.fRefColor = (short)(aDisplay.fRefColor );
                    fPaneDefaultDisplay.verseDisplay.fHitsColor = (short)(aDisplay.fHitsColor );
                    fPaneDefaultDisplay.verseDisplay.fCustomTextColor = (aDisplay.fCustomTextColor != null ? (RGBColor)aDisplay.fCustomTextColor.clone() : null);
                    fPaneDefaultDisplay.verseDisplay.fCustomPaneColor = (aDisplay.fCustomPaneColor != null ? (RGBColor)aDisplay.fCustomPaneColor.clone() : null);
                    fPaneDefaultDisplay.verseDisplay.fCustomRefColor = (aDisplay.fCustomRefColor != null ? (RGBColor)aDisplay.fCustomRefColor.clone() : null);
                    fPaneDefaultDisplay.verseDisplay.fCustomHitsColor = (aDisplay.fCustomHitsColor != null ? (RGBColor)aDisplay.fCustomHitsColor.clone() : null);
                    break;
                }
            }
            InvalPaneLayout();
    }

}
