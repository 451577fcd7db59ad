/*
 * Sets up and maintains one text pane's display and annotations. It builds the verse, tools and
 * notes display records, swaps the pane's version with a rollback if the new one cannot scroll to
 * the current position, and zooms font sizes. It also records colour highlights for the selected
 * verses, draws user-note marks, and switches colours for night mode. Almost every method reads or
 * writes the shared record fPaneDefaultDisplay.verseDisplay, together with fTheVersion, fText and
 * fInDoc. Font info is refreshed only after that record changes. AddNewHiliteOK works out the
 * selection limits before it delegates to AddNewHiliteInfo.
 */
package elriVex;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTPoint;
import zenroVio.OTRect;
import zenroVio.RGBColor;

import p001Global.AccordEvent;

import lanroRo.TRender;

import p030Settings.HelpsDisplayRec;
import p030Settings.NotesDisplayRec;
import p030Settings.VerseDisplayRec;

import p100Text.ClickInfo;
import p100Text.TMultiText;

import evvoVio.TProtoVersion;

import p205Version.TAbsRefList;
import p205Version.TRefList;
import p205Version.TVersion;

import jalviVik.TProtoUserNotes;

import zalraRel.TColorHilite;
import zalraRel.THiliteVerseInfoRec;

import elleNo.TProtoPane;
import elleNo.TProtoPaneDoc;

/**
 * Pane subclass that overrides the base pane's display, zoom, highlight, note-mark and night-mode
 * hooks; a nested MetaClass supplies a factory for building it.
 */
public class TPane extends TProtoPane
{
    /**
     * Overrides the base with a fixed short code for this pane class.
     */
    @Override
    public short PaneType() { return 2001; }

    /**
     * Tools and notes records are always reinitialized. The verse record comes from one of three
     * places: the owning document's fNewPaneDisplay when loading from file, a duplicate of the
     * version's default when a TVersion is present, or the generic initializer otherwise.
     */
    @Override
    public void InitDefaultDisplay(boolean fromFile)

    {
        // Each helper takes its record through a VarParameter and may replace it, so the value
        // must be read back into the field or a replacement would be lost.
        VarParameter toolsDisplayParam = new VarParameter<>(this.fPaneDefaultDisplay.toolsDisplay);
        p030Settings.__Global.InitToolsDisplayRecord(toolsDisplayParam);
        this.fPaneDefaultDisplay.toolsDisplay = (HelpsDisplayRec) toolsDisplayParam.Value;
        VarParameter notesDisplayParam = new VarParameter<>(this.fPaneDefaultDisplay.notesDisplay);
        p030Settings.__Global.InitNotesDisplayRecord(notesDisplayParam);
        this.fPaneDefaultDisplay.notesDisplay = (NotesDisplayRec) notesDisplayParam.Value;


        // The cast yields null when fTheVersion is null or some other TProtoVersion subclass,
        // which sends the non-file path to the generic initializer.
        TVersion localVersion =  (!(this.fTheVersion instanceof TVersion) ? null : (TVersion) this.fTheVersion);

        // In the file case the document's record is assigned by reference, not duplicated, so the
        // pane and the document share one object.
        if (fromFile)
            this.fPaneDefaultDisplay.verseDisplay =  (!(this.fInDoc instanceof TPaneDoc) ? null : (TPaneDoc) this.fInDoc).fNewPaneDisplay;
        else if (localVersion != null) {
            // Duplicated so that later pane edits such as zoom or colour changes do not alter the
            // version's own default record.
            this.fPaneDefaultDisplay.verseDisplay = localVersion.fDefaultDisplay.DuplicateThyself();
            // When fDisplayLanguage is not 10, the font is chosen from fLanguage, and codes
            // outside the switch keep the duplicated font name; when it equals 10, one fixed font
            // is used whatever fLanguage holds.
            if (localVersion.fDisplayLanguage != 10) {
                // Pick a font suited to the version's language
                switch (localVersion.fLanguage)
                {
                    case 2:
                        // Every font name in this class goes through StrToByteArray with the same
                        // 31 argument.
                        this.fPaneDefaultDisplay.verseDisplay.fFontName = zenroVio.__Global.StrToByteArray("Helena", 31);
                        break;
                    case 3:
                        this.fPaneDefaultDisplay.verseDisplay.fFontName = zenroVio.__Global.StrToByteArray("Yehudit", 31);
                        break;
                    case 6:
                        this.fPaneDefaultDisplay.verseDisplay.fFontName = zenroVio.__Global.StrToByteArray("Peshitta", 31);
                        break;
                    case 7:
                        this.fPaneDefaultDisplay.verseDisplay.fFontName = zenroVio.__Global.StrToByteArray("Salaam", 31);
                        break;
                    case 8:
                        this.fPaneDefaultDisplay.verseDisplay.fFontName = zenroVio.__Global.StrToByteArray("Lakhish", 31);
                        break;
                    default:
                        break;
                }
            }
            else
                this.fPaneDefaultDisplay.verseDisplay.fFontName = zenroVio.__Global.StrToByteArray("Sylvanus", 31);
        }
        else
        {
            // With no usable version, the verse record comes from the generic initializer.
            VarParameter aDisplayParam = new VarParameter<>(this.fPaneDefaultDisplay.verseDisplay);
            p030Settings.__Global.InitializeVerseDisplayRec(aDisplayParam);
            this.fPaneDefaultDisplay.verseDisplay = (VerseDisplayRec) aDisplayParam.Value;
        }
    }


    /**
     * Lets the user pick a module for docAbr, then makes it the pane's version. Cancelling changes
     * nothing. Otherwise the display is rebuilt and the pane tries to keep its current index; if
     * that scroll fails, the previous version and verse display are put back.
     */
    public void LoadNewVersion(String docAbr, AccordEvent accEvent)
    {
        boolean isCanceled = false;
        // The cancel flag comes back through a by-reference parameter and must be unboxed after
        // the call.
        VarParameter isCanceledParam = new VarParameter<>(isCanceled);
        TObject module = caldeLin.__Global.SelectModule((short)1, docAbr, false, isCanceledParam, false);
        isCanceled = (Boolean)isCanceledParam.Value;
        // A module that is not a TProtoVersion becomes null here, and if selection was not
        // cancelled that null becomes fTheVersion, so InitDefaultDisplay takes its generic path.
        TProtoVersion aVersion = (!(module instanceof TProtoVersion) ? null : (TProtoVersion) module);
        if (!isCanceled)
        {
            // Captured before the swap so the pane can return to the same position under the new
            // version.
            int curIndex = this.fInDoc.GetCurrentIndex();
            TProtoVersion oldVersion = this.fTheVersion;

            this.fTheVersion = aVersion;

            // The old record is kept so that a failed scroll can restore exactly what was shown
            // before.
            VerseDisplayRec oldDisplay = this.fPaneDefaultDisplay.verseDisplay;
            // Passing false makes the verse record come from the new version rather than from the
            // document's file record.
            InitDefaultDisplay(false);

            // Font info must be refreshed after the display rebuild so that the scroll test below
            // uses the new metrics.
            elleNo.__Global.UpdatePaneFontInfo(this);

            // Rollback happens only when the new version cannot be scrolled to the saved index.
            if (!ScrollPaneToIndexOK(curIndex, false, true, false, false))
            {
                this.fTheVersion = oldVersion;

                this.fPaneDefaultDisplay.verseDisplay = oldDisplay;

                // Font info is refreshed again so the metrics match the restored record before the
                // text is repositioned.
                elleNo.__Global.UpdatePaneFontInfo(this);

                // After a rollback the text is repositioned directly through the text helper, with
                // the same flags the failed attempt used.
                p100Text.__Global.UserTextScrollToIndex(this.fText, curIndex, false, true, false, false);
            }
        }
    }


    /**
     * Steps the verse font index and the reference font size by one, each on its own, between 1
     * and 19. A value already at 1 cannot go lower, and a value at 19 cannot go higher. Example:
     * zooming in with index 19 and reference size 12 leaves the index at 19 and raises the
     * reference size to 13. When neither can move, nothing changes and the document is not marked
     * dirty.
     */
    @Override
    public void DoPaneZoomSizing(boolean isZoomingOut)
    {
        boolean doVerseZoom = false; boolean doRefZoom = false;

        int saveSelStart = 0; int saveSelEnd = 0;
        ClickInfo saveClick = new ClickInfo();
        // The starting verse size is read from GetDefaultFontIndex, while the result is written to
        // fFontSize below.
        int newFontSize = GetDefaultFontIndex();
        int newRefFontSize = this.fPaneDefaultDisplay.verseDisplay.fRefFontSize;
        if (isZoomingOut)
        {
            doVerseZoom = newFontSize > 1;
            doRefZoom = newRefFontSize > 1;
        }
        else
        {
            doVerseZoom = newFontSize < 19;
            doRefZoom = newRefFontSize < 19;
        }
        if (doVerseZoom || doRefZoom)
        {

            if (isZoomingOut)
            {
                if (doVerseZoom)
                    newFontSize--;
                if (doRefZoom)
                    newRefFontSize--;
            }
            else
            {
                if (doVerseZoom)
                    newFontSize++;
                if (doRefZoom)
                    newRefFontSize++;
            }
            // Both values are stored back even when only one of them moved.
            this.fPaneDefaultDisplay.verseDisplay.fFontSize = (short)newFontSize;
            this.fPaneDefaultDisplay.verseDisplay.fRefFontSize = (short)newRefFontSize;

            // Captured before the font update, because relayout moves lines and the pane should
            // scroll back to the same index.
            int curIndex = this.fInDoc.GetCurrentIndex();

            if (this.fText != null)
            {
                // Selection bounds come out through by-reference parameters and are unboxed after
                // the call.
                VarParameter saveSelStartParam = new VarParameter<>(saveSelStart);
                VarParameter saveSelEndParam = new VarParameter<>(saveSelEnd);
                this.fText.GetSelect(saveSelStartParam, saveSelEndParam);
                saveSelStart = (Integer)saveSelStartParam.Value; saveSelEnd = (Integer)saveSelEndParam.Value;

                // The click info is cloned before relayout so the saved copy is independent of the
                // text's own object; null stays null.
                if (this.fText.fClick != null)
                    saveClick =  (ClickInfo) this.fText.fClick.clone(); else
                    saveClick = this.fText.fClick;
            }

            elleNo.__Global.UpdatePaneFontInfo(this);

            // Scrolls back to the captured index under the new font metrics.
            p100Text.__Global.UserTextScrollToIndex(this.fText, curIndex, false, true, false, false);

            // Interlinear rectangles are invalidated so they are recomputed at the new size.
            p100Text.__Global.InvalidateInterlinearRects(this.fText);

            if (this.fText != null)
            {
                // The saved click is cloned again on restore so the saved copy is not shared with
                // the text, and the selection is then rebuilt from it.
                if (saveClick != null)
                    this.fText.fClick =  (ClickInfo) saveClick.clone(); else
                    this.fText.fClick = saveClick;
                this.fText.InitTextSelection();
            }

            // The pane's display record changed, so the document is flagged as needing a save.
            this.fInDoc.MarkNeedToSave();
        }
    }


    /**
     * A positive style number is first mapped to its absolute style number through the global
     * styles table; zero or negative passes through unmapped. The selection limits are then
     * computed, the highlight is added or removed, and the settings are saved. Returns true only
     * when the limits were valid and no beep was raised.
     */
    @Override
    public boolean AddNewHiliteOK(short aStyleNum)

    {
        int firstAbsIndex = 0; int lastAbsIndex = 0; int firstCharIndex = 0; int lastCharIndex = 0;
        boolean multiDrop = false; boolean isOK = false; boolean hasNoDocVersion = false;
        boolean doBeep = false;
        // A fixed false flag passed through to the limit computation.
        boolean isIOSActiveHighlight = false;

        if (aStyleNum > 0)
        {
            TColorHilite gHiliteInfo = zalraRel.__Global.gHiliteInfo;
            int absStyleNum = gHiliteInfo.fTheStyles.GetObject(aStyleNum).absStyleNum;

            aStyleNum = (short)absStyleNum;
        }
        // True only when fRefDisplay equals 3, which changes how the selection limits are
        // measured.
        boolean refAfterVerse = this.fPaneDefaultDisplay.verseDisplay.fRefDisplay == 3;

        VarParameter firstAbsIndexParam = new VarParameter<>(firstAbsIndex);
        VarParameter lastAbsIndexParam = new VarParameter<>(lastAbsIndex);
        VarParameter firstCharIndexParam = new VarParameter<>(firstCharIndex);
        VarParameter lastCharIndexParam = new VarParameter<>(lastCharIndex);
        VarParameter multiDropParam = new VarParameter<>(multiDrop);
        VarParameter isOKParam = new VarParameter<>(isOK);
        // Fills the verse-index range, character range, multi-drop flag and validity flag from the
        // current text selection.
        valraRa.__Global.GetTextHiliteTextLimits((short)aStyleNum, this.fText, refAfterVerse, isIOSActiveHighlight,

                        firstAbsIndexParam, lastAbsIndexParam,
                        firstCharIndexParam, lastCharIndexParam, multiDropParam, isOKParam);

        firstAbsIndex = (Integer)firstAbsIndexParam.Value; lastAbsIndex = (Integer)lastAbsIndexParam.Value;
        firstCharIndex = (Integer)firstCharIndexParam.Value; lastCharIndex = (Integer)lastCharIndexParam.Value;
        multiDrop = (Boolean)multiDropParam.Value; isOK = (Boolean)isOKParam.Value;
        if (isOK)
        {
            // Only positive styles add; the flag is passed as the autoUnique argument.
            boolean toAdd = aStyleNum > 0;
            VarParameter doBeepParam = new VarParameter<>(doBeep);
            AddNewHiliteInfo(aStyleNum, firstAbsIndex, lastAbsIndex, firstCharIndex, lastCharIndex, multiDrop, toAdd, doBeepParam);
            doBeep = (Boolean)doBeepParam.Value;

            TColorHilite gHiliteInfo = zalraRel.__Global.gHiliteInfo;
            VarParameter hasNoDocVersionParam = new VarParameter<>(hasNoDocVersion);
            // Settings are saved after every valid request, even one that raised a beep.
            zalraRel.__Global.SaveColorHiliteSettings(gHiliteInfo,  hasNoDocVersionParam);
            hasNoDocVersion = (Boolean)hasNoDocVersionParam.Value;

        }
        // Example: isOK true and doBeep true gives false; isOK true and doBeep false gives true.
        boolean Result = (!isOK || doBeep) ? false : true;
        return Result;
    }


    /**
     * Maps the pane's version to a highlight corpus and walks every pane index from firstAbsIndex
     * to lastAbsIndex. Each index becomes a verse number, through CorrectVsNum for the parallel
     * case. Existing verse info is modified; otherwise new info is added for a nonzero style. A
     * zero style on a single verse with no info sets doBeep.
     */
    @Override
    public void AddNewHiliteInfo(int aStyleNum, int firstAbsIndex, int lastAbsIndex,
                                 int firstCharIndex, int lastCharIndex, boolean multiDrop,
                                 boolean autoUnique,

                                 @ValueTypeParameter VarParameter<Boolean> doBeep)
    {
        short iCorpus = 0; TAbsRefList theAbsRefList = null; TProtoVersion thePaneVersion = null; boolean found = false;
        // Cleared first, so a corpus index of zero or less returns with no beep.
        doBeep.Value = false;

        VarParameter rlParam = new VarParameter<>(theAbsRefList);
        // The pane's reference list is returned through the by-reference parameter and cast to
        // TRefList.
        GetPaneRefList$BN20p205Version$TRefList(rlParam);
        TRefList aRefList = (TRefList)rlParam.Value;

        // Document type 7 selects the branch the code treats as parallel, which also decides where
        // the version comes from below.
        boolean isParallel = (this.fInDoc.DocumentType() == 7);

        TVersion theVersion = null;

        VarParameter tvParam = new VarParameter<>(thePaneVersion);
        boolean hasVersion = elleNo.__Global.GetPaneVersionOK(this, tvParam);
        thePaneVersion = (TProtoVersion)tvParam.Value;

        if (hasVersion)
        {
            // The parallel case uses the pane's own version; otherwise the reference list's
            // FromVersion is used. With no pane version, theVersion stays null for the corpus
            // lookup.
            if (isParallel)
                theVersion = (!(thePaneVersion instanceof TVersion) ? null : (TVersion) thePaneVersion);
            else
                theVersion = aRefList.FromVersion();
        }

        VarParameter corpusParam = new VarParameter<>(java.lang.Short.valueOf((short)iCorpus));
        // A result of zero or less means there is no highlight corpus for this version, and the
        // whole loop is skipped.
        zalraRel.__Global.VersionToHiliteCorpusIndex(theVersion, true, corpusParam);
        iCorpus = (java.lang.Short)corpusParam.Value;

        if (iCorpus > 0)
        {
            THiliteVerseInfoRec textHiliteInfo = zalraRel.__Global.gHiliteInfo.fCorpusInfo.GetObject(iCorpus);

            theAbsRefList = textHiliteInfo.fAbsRefList;

            // The loop uses != against stop, so this guard keeps an inverted range from running.
            // Example: first 4 and last 6 visit 4, 5 and 6.
            if (firstAbsIndex <= lastAbsIndex)
            for (int i = firstAbsIndex, stop = lastAbsIndex + 1; i != stop; i++)

            {

                int paneAbsNum = aRefList.GetVsNumber(i);

                if (isParallel)
                {
                    VarParameter paneAbsNumParam = new VarParameter<>(paneAbsNum);
                    VarParameter foundParam = new VarParameter<>(found);
                    CorrectVsNum(paneAbsNumParam, foundParam);
                    paneAbsNum = (Integer)paneAbsNumParam.Value; found = (Boolean)foundParam.Value;
                }
                else
                    found = true;

                // Indices that CorrectVsNum cannot map are skipped entirely, including the pane
                // invalidation at the end of the loop.
                if (!found) continue;

                // Seeded with i; whatever HasAbsVsNum leaves in it is the index handed to the
                // modify or add call.
                VarParameter vsNumIndexParam = new VarParameter<>(i);

                boolean foundAbsNum = theAbsRefList.HasAbsVsNum(paneAbsNum, theVersion, vsNumIndexParam);

                int vsNumIndex = (Integer)vsNumIndexParam.Value;

                if (foundAbsNum)
                {
                    TVersion docVersion = (!(thePaneVersion instanceof TVersion) ? null : (TVersion) thePaneVersion);
                    // A single-verse range is reported to ModifyVerseHiliteInfo so it can treat it
                    // differently from a range.
                    boolean singleVerse = firstAbsIndex == lastAbsIndex;

                    VarParameter doBeepParam = new VarParameter<>(doBeep.Value);
                    valraRa.__Global.ModifyVerseHiliteInfo(textHiliteInfo, docVersion, aStyleNum, vsNumIndex,

                                    paneAbsNum, firstCharIndex, lastCharIndex, multiDrop, singleVerse, autoUnique,
                                    doBeepParam);
                    doBeep.Value = (Boolean)doBeepParam.Value;
                }
                else
                    if (aStyleNum != 0)
                {
                    TVersion docVersion = (!(thePaneVersion instanceof TVersion) ? null : (TVersion) thePaneVersion);

                    valraRa.__Global.AddNewVerseHiliteInfo(textHiliteInfo, aStyleNum, theVersion, docVersion, vsNumIndex,

                                    paneAbsNum, firstCharIndex, lastCharIndex, multiDrop, autoUnique);
                }
                else
                    if (firstAbsIndex == lastAbsIndex)
                    doBeep.Value = true;

                // Every processed index is invalidated in all highlight panes, whether or not info
                // changed.
                torreVo.__Global.gTheProtoProgram.InvalHilitePanes(i, null);

                VerseDisplayRec verseDisplayRec = this.fPaneDefaultDisplay.verseDisplay;
                // If either hide flag is on, both are cleared and a redisplay is requested so the
                // new highlight becomes visible; only the first processed index can find them set.
                boolean hasChanges = (verseDisplayRec.fHideVerseHilite || verseDisplayRec.fHideWordHilite);

                if (hasChanges)
                {
                    verseDisplayRec.fHideVerseHilite = false;
                    verseDisplayRec.fHideWordHilite = false;
                    torreVo.__Global.ViewControlNeedsDisplay(GetAccordView(), 520);
                }
            }
        }
    }


    /**
     * Walks each text block and each index in it. A test point sits one unit inside the left edge
     * of theRect and four units below the top of the index's line. When the point is inside
     * theRect, the index becomes a verse number, and a single or multiple note mark is drawn if
     * notes exist there. Scanning stops once the point passes the bottom of the text's view
     * rectangle.
     */
    @Override
    public void AddUserNotesMarks(OTRect theRect)
    {
        boolean verseInRef = false;
        OTPoint notePosition = new OTPoint();
        TRefList aRefList = null; TProtoUserNotes aNote = null; TVersion protoVersion = null; boolean hasMore = false;
        boolean found = false;

        VarParameter rlParam = new VarParameter<>(aRefList);
        GetPaneRefList$BN20p205Version$TRefList(rlParam);
        aRefList = (TRefList)rlParam.Value;

        TProtoVersion tv = null; VarParameter tvParam = new VarParameter<>(tv);
        elleNo.__Global.GetPaneDocVersion((short)this.fInDoc.DocumentType(), this, aRefList, tvParam);
        tv = (TProtoVersion)tvParam.Value;
        // Only a TVersion is passed to the note lookup; any other result becomes null.
        if ((tvParam.Value instanceof TVersion)) protoVersion = (TVersion)tvParam.Value;
        else protoVersion = null;

        TRender userRender = this.fInDoc.GetRenderFromView();

        VarParameter notePositionParam = new VarParameter<>(notePosition);
        lanroRo.__Global.SetOTPointH(notePositionParam, lanroRo.__Global.GetOTRectL(theRect) + 1);
        notePosition = (OTPoint)notePositionParam.Value;

        for (int i = 0; (i < this.fText.getfNumText() && !verseInRef); i++)
        {
            TMultiText aText = this.fText.fTheTexts.get(i);
            for (int j = 0; (j < aText.fNumIndices && !verseInRef); j++)
            {
                // Line lookup is one-based, hence j + 1. The line's top is its running total minus
                // its height. Example: total 120 and height 15 give 105, and with a destination
                // top of 40 the point lands at 149.
                short iLine = (short)aText.fIndexInfo.NLineAtIndex(j + 1);
                int lineTop = aText.fTheHText[0].fLinesH.GetObject(iLine).total
                        - aText.fTheHText[0].fLinesH.GetObject(iLine).height;
                VarParameter notePositionVParam = new VarParameter<>(notePosition);
                lanroRo.__Global.SetOTPointV(notePositionVParam,
                        lineTop + lanroRo.__Global.GetOTRectT(aText.fTheHText[0].fDestRect) + 4);
                notePosition = (OTPoint)notePositionVParam.Value;

                if (lanroRo.__Global.OTPointInOTRect(notePosition,  theRect))
                {
                    // Converts the block-local j into a document-wide index using the block's
                    // fIndexBegin.
                    int iDoc = j + aText.fIndexBegin;

                    int gBibInfoIndex = aRefList.GetVsNumber(iDoc);


                    // The same parallel test as in AddNewHiliteInfo; unmapped verses draw no mark.
                    if (this.fInDoc.DocumentType() == 7)
                    {
                        VarParameter gBibInfoIndexParam = new VarParameter<>(gBibInfoIndex);
                        VarParameter foundParam = new VarParameter<>(found);
                        CorrectVsNum(gBibInfoIndexParam, foundParam);
                        gBibInfoIndex = (Integer)gBibInfoIndexParam.Value; found = (Boolean)foundParam.Value;
                    }
                    else
                        found = true;

                    if (found)
                    {
                        VarParameter aNoteParam = new VarParameter<>(aNote);
                        VarParameter hasMoreParam = new VarParameter<>(hasMore);
                        boolean hasNote = elleNo.__Global.HasUserNotesAtVerse(protoVersion, gBibInfoIndex, aNoteParam, hasMoreParam);
                        aNote = (TProtoUserNotes)aNoteParam.Value;
                        hasMore = (Boolean)hasMoreParam.Value;

                        if (hasNote)
                        {
                            if (hasMore)
                                aldaLia.__Global.DrawTargetMultipleNoteMark(userRender, notePosition);
                            else
                                aldaLia.__Global.DrawTargetNoteMark(userRender, notePosition);
                        }
                    }
                }
                // Despite its name, this flag becomes true once the point is below the view's
                // bottom, and that ends both loops.
                verseInRef = lanroRo.__Global.GetOTPointV(notePosition) > lanroRo.__Global.GetOTRectB(this.fText.fViewRect);
            }
        }
    }


    /**
     * Entering night mode copies the four colour codes and cloned custom colours from the global
     * night palette. Leaving it copies them from the version's default record, or from a freshly
     * initialized record when the pane has no TVersion. Font names are not copied into the pane;
     * only colours are.
     */
    @Override
    public void UpdatePaneDisplayForNightMode(boolean changeToNightMode)
    {
        VerseDisplayRec aDisplay = null;
        if (changeToNightMode)
        {
            this.fPaneDefaultDisplay.verseDisplay.fTextColor = (short)p030Settings.__Global.gNightModeColors.fTextColor;
            this.fPaneDefaultDisplay.verseDisplay.fPaneColor = (short)p030Settings.__Global.gNightModeColors.fPaneColor;
            this.fPaneDefaultDisplay.verseDisplay.fRefColor = (short)p030Settings.__Global.gNightModeColors.fRefColor;
            this.fPaneDefaultDisplay.verseDisplay.fHitsColor = (short)p030Settings.__Global.gNightModeColors.fHitsColor;

            // Custom colours are cloned so later pane edits do not touch the global palette; a
            // null colour stays null.
            this.fPaneDefaultDisplay.verseDisplay.fCustomTextColor =  (p030Settings.__Global.gNightModeColors.fCustomTextColor != null ? (RGBColor) p030Settings.__Global.gNightModeColors.fCustomTextColor.clone() : p030Settings.__Global.gNightModeColors.fCustomTextColor);
            this.fPaneDefaultDisplay.verseDisplay.fCustomPaneColor =  (p030Settings.__Global.gNightModeColors.fCustomPaneColor != null ? (RGBColor) p030Settings.__Global.gNightModeColors.fCustomPaneColor.clone() : p030Settings.__Global.gNightModeColors.fCustomPaneColor);
            this.fPaneDefaultDisplay.verseDisplay.fCustomRefColor =  (p030Settings.__Global.gNightModeColors.fCustomRefColor != null ? (RGBColor) p030Settings.__Global.gNightModeColors.fCustomRefColor.clone() : p030Settings.__Global.gNightModeColors.fCustomRefColor);
            this.fPaneDefaultDisplay.verseDisplay.fCustomHitsColor =  (p030Settings.__Global.gNightModeColors.fCustomHitsColor != null ? (RGBColor) p030Settings.__Global.gNightModeColors.fCustomHitsColor.clone() : p030Settings.__Global.gNightModeColors.fCustomHitsColor);


        }
        else
        {
            TVersion localVersion =  (!(this.fTheVersion instanceof TVersion) ? null : (TVersion) this.fTheVersion);
            if (localVersion != null)
            {
                // This is the version's own default record, not a copy, so the font assignments
                // below write into the version's record.
                aDisplay = localVersion.fDefaultDisplay;
                if (localVersion.fDisplayLanguage != 10)
                    switch (localVersion.fLanguage)
                    {
                        case 2:
                            aDisplay.fFontName = zenroVio.__Global.StrToByteArray("Helena", 31);
                            break;
                        case 3:
                            aDisplay.fFontName = zenroVio.__Global.StrToByteArray("Yehudit", 31);
                            break;
                        case 6:
                            aDisplay.fFontName = zenroVio.__Global.StrToByteArray("Peshitta", 31);
                            break;
                        case 7:
                            aDisplay.fFontName = zenroVio.__Global.StrToByteArray("Salaam", 31);
                            break;
                        case 8:
                            aDisplay.fFontName = zenroVio.__Global.StrToByteArray("Lakhish", 31);
                            break;
                        default:
                            break;
                    }
                else
                    aDisplay.fFontName = zenroVio.__Global.StrToByteArray("Sylvanus", 31);
            }
            else
            {
                // With no version, a null record is handed to the initializer and the filled
                // record is read back.
                VarParameter aDisplayParam = new VarParameter<>(aDisplay);
                p030Settings.__Global.InitializeVerseDisplayRec(aDisplayParam);
                aDisplay = (VerseDisplayRec)aDisplayParam.Value;
            }
            this.fPaneDefaultDisplay.verseDisplay.fTextColor = (short)aDisplay.fTextColor;
            this.fPaneDefaultDisplay.verseDisplay.fPaneColor = (short)aDisplay.fPaneColor;
            this.fPaneDefaultDisplay.verseDisplay.fRefColor = (short)aDisplay.fRefColor;
            this.fPaneDefaultDisplay.verseDisplay.fHitsColor = (short)aDisplay.fHitsColor;

            this.fPaneDefaultDisplay.verseDisplay.fCustomTextColor =  (aDisplay.fCustomTextColor != null ? (RGBColor) aDisplay.fCustomTextColor.clone() : aDisplay.fCustomTextColor);
            this.fPaneDefaultDisplay.verseDisplay.fCustomPaneColor =  (aDisplay.fCustomPaneColor != null ? (RGBColor) aDisplay.fCustomPaneColor.clone() : aDisplay.fCustomPaneColor);
            this.fPaneDefaultDisplay.verseDisplay.fCustomRefColor =  (aDisplay.fCustomRefColor != null ? (RGBColor) aDisplay.fCustomRefColor.clone() : aDisplay.fCustomRefColor);
            this.fPaneDefaultDisplay.verseDisplay.fCustomHitsColor =  (aDisplay.fCustomHitsColor != null ? (RGBColor) aDisplay.fCustomHitsColor.clone() : aDisplay.fCustomHitsColor);

        }
        // Layout is invalidated in both branches so the new colours are drawn.
        InvalPaneLayout();
    }


    /**
     * Only the document, version, width fractions and orientation flags reach the base
     * constructor. fSumFrac is set after it returns, and text setup runs last so it sees the
     * finished base state.
     */
    public TPane(
            TProtoPaneDoc inDoc, double inSumFrac, double inFracWidth,
            double inHFracWidth, short initVNum, TProtoVersion pVersion, boolean isFromFile, boolean isHorizontal, boolean isTextPane)
    {
        super(inDoc, pVersion, inFracWidth, inHFracWidth, isFromFile, isHorizontal);
        this.fSumFrac = inSumFrac;

        oblaRex.__Global.InitPaneTextStuff(this);
    }


    /**
     * Returns the shared singleton instead of creating a metaclass per pane.
     */
    @Override
    public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }

    /**
     * Runtime type descriptor for TPane: reports its Java class and builds instances with the same
     * argument order as the constructor.
     */
    public static class MetaClass extends TProtoPane.MetaClass
    {
        /**
         * Single shared instance, returned by GetMetaClass.
         */
        public static final MetaClass Instance = new MetaClass();

        @Override
        public Class ActualType() { return TPane.class; }

        /**
         * Factory entry that forwards all nine arguments unchanged to the TPane constructor.
         */
        public Object new__6(

                TProtoPaneDoc inDoc, double inSumFrac, double inFracWidth, double inHFracWidth, short initVNum,
                TProtoVersion pVersion, boolean isFromFile, boolean isHorizontal, boolean isTextPane)
        {
            return new TPane(inDoc, inSumFrac, inFracWidth, inHFracWidth, (short)initVNum, pVersion, isFromFile, isHorizontal, isTextPane);
        }

        /**
         * Protected so that only Instance and subclass metaclasses are created.
         */
        protected MetaClass() { super(); }
    }

}
