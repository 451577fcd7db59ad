/*
 * Drives the go-to panel of an article-based document whose version is a THelpsVersion. It turns
 * an entry typed in the panel's text field, either a title word or a scripture reference, into an
 * article number, finds the matching position in the document's reference list, and jumps there.
 * Navigation buttons step by article, or by ten with shift, through GoToNextEntry. Both navigation
 * paths share FindNextIndex, which maps an article to a reference-list index in either direction.
 * The fields fCurrentEntryLanguage, fCurrentVersion and fCurrentNameBtnArticle are shared between
 * the language and font methods, InsertRef and the entry lookup.
 */
package fenleLin;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import zenroVio.Rect;

import p001Global.AccordEvent;

import lanroRo.TRender;
import lanroRo.TStrArray;

import p100Text.TError;

import evvoVio.TProtoWordList;
import evvoVio.TVsMatch;
import evvoVio.TVsTable;
import evvoVio.TWordList;

import p205Version.TProtoRefList;

import jalviVik.THelpsIndexList;
import jalviVik.THelpsRefList;
import jalviVik.THelpsVersion;
import jalviVik.TNewTitleWdList;
import jalviVik.TScriptureList;

// --------------------------------------------------------------------------------
public class THelpsGoToInfo extends TProtoGoToInfo {
    /**
     * Starts at 1 in the constructor. SwitchGoToLanguage toggles it between 1 and a word-group
     * language, while UpdateDisplayFont(false) and InsertRef overwrite it with the language looked
     * up for an entry.
     */
    public short fCurrentEntryLanguage;  // The current text display language.
    /**
     * Taken once from the document in the constructor, and null when the document's version is not
     * a THelpsVersion. GetEntryLanguage copes with null, but SwitchGoToLanguage and InsertRef
     * dereference it. The navigation and lookup methods re-read the version from fFromSearchDoc
     * instead of using this field.
     */
    public THelpsVersion fCurrentVersion;
    /**
     * When 0, GetEntryArticleNum parses the text field; any other value is used directly as the
     * article number. InsertRef resets it to 0 after each insertion.
     */
    public int fCurrentNameBtnArticle;
    
    /**
     * Passes 411 to the base constructor together with the document. The version is only captured
     * when the document exists and reports a THelpsVersion.
     */
    public THelpsGoToInfo(TGoToDoc fromHelpsDoc) {
        super(fromHelpsDoc, (short) 411);
        TObject aVers = null; fCurrentEntryLanguage = (short)1;
        if (fromHelpsDoc == null)
            fCurrentVersion = null;
        else {
           aVers = fromHelpsDoc.GetDocVersion();
           fCurrentVersion = ((aVers instanceof THelpsVersion) ? (THelpsVersion)aVers : null);
        }
        fCurrentNameBtnArticle = 0;
    }
//--------------------------------------------
@Override
public void GetEntryLanguage(int theIndexNum, @ValueTypeParameter VarParameter<Short> language) {
    // Resolves the display language for the entry at theIndexNum. Without a version it is 1. With
    // multilingual titles and an index in 1..fNumArticles, it is the title list's per-word
    // language; otherwise it is the first word group's language.
    int theWdNum = 0;
    if (fCurrentVersion == null)
        language.Value = (short)1;
    else {
        theWdNum = 0;
        // Index 0, which UpdateDisplayFont passes, or any index beyond fNumArticles skips the
        // per-article lookup and leaves theWdNum at 0, so the first word group's language is used.
        if (fCurrentVersion.fUseMultiLingualTitles && ((theIndexNum > 0) && (theIndexNum <= fCurrentVersion.fNumArticles)))
            theWdNum = fCurrentVersion.fIndexWords.LongIntAtIndex(theIndexNum);
        if (theWdNum > 0) {
           // Word numbers start at 1 and the element is read at theWdNum-1, so word 1 maps to
           // element 0; a null element becomes language 0.
           Integer i = (fCurrentVersion.fTitleList instanceof TNewTitleWdList ? (TNewTitleWdList)fCurrentVersion.fTitleList : null).fMixedLanguage.get(theWdNum-1);
           // The chosen language is also written into the title list's fCurrentLanguage, so this
           // lookup changes the shared title list's state as a side effect.
           language.Value = (short)(i == null ? 0 : i);
           (fCurrentVersion.fTitleList instanceof TNewTitleWdList ? (TNewTitleWdList)fCurrentVersion.fTitleList : null).fCurrentLanguage = (short)language.Value;
        } else
           language.Value = (short)fCurrentVersion.fWdGroups.get(0).wdGroupLanguage;
    }
}
//-------------------------------------------------------------------------------------
    @Override
    public void GetTextFontInfo(short language, VarParameter<String> fontName/*=var*/, @ValueTypeParameter VarParameter<Short> fontSize/*;<=var*/, @ValueTypeParameter VarParameter<Boolean> isRTL/*;<=var*/) {
        // The base class supplies name, size and direction first. For language 1 or below, only
        // the font name is replaced with the system default, keeping the base size and RTL flag.
        super.GetTextFontInfo(language, fontName, fontSize, isRTL);
        if (language <= 1) {
           lanroRo.__Global.GetSystemDefaultFont(fontName);
        }
    }
//---------------------------------------------------
// Always allows the reference to be shown.
//---------------------------------------------------
    @Override
    public boolean ShowVerseRef(@ValueTypeParameter VarParameter<Rect> textRect, @ValueTypeParameter VarParameter<Boolean> changeRectSize) {
       // Leaves textRect and changeRectSize untouched, so callers keep their own rectangle and
       // sizing flag.
       return true;
    }
    
//-------------------------------------------------------------
    @Override
    public void ShowHideVerseRef(Rect textRect, boolean drawVerseRef, boolean changeRectSize, boolean doFixText) {
        // When the rectangle size changes, control 425 in the document's view is resized to a copy
        // of textRect, and the go-to reference at the current index is refreshed before the base
        // class runs. Both calls receive clones rather than the caller's Rect.
        if (changeRectSize) {
           torreVo.__Global.SizeViewControl(fFromSearchDoc.GetAccordView(), 425, (textRect!=null ? (Rect)textRect.clone() : textRect));
           fFromSearchDoc.UpdateGotoRef(fFromSearchDoc.GetCurrentIndex(), false);
        }
        super.ShowHideVerseRef((textRect!=null ? (Rect)textRect.clone() : textRect), drawVerseRef, changeRectSize, doFixText);
    }
    
//-------------------------------------------------------------
    public void SwitchGoToLanguage() {
        // Toggles between language 1 and the version's first word-group language that is not 1,
        // then reapplies the font. Example: with fCurrentEntryLanguage 1, group 0 in language 1
        // and group 1 in language 3, the result is 3; calling again returns to 1. Requires
        // fCurrentVersion to be non-null.
        short theLanguage = 1;
        if (fCurrentEntryLanguage == 1) {
           theLanguage = fCurrentVersion.fWdGroups.get(0).wdGroupLanguage;
           // If the first group is itself language 1, the second group is tried, but only when
           // there is more than one group; otherwise the language stays 1 and the toggle has no
           // visible effect.
           if ((theLanguage == 1) & (fCurrentVersion.fNumWdGroups > 1))
              theLanguage = fCurrentVersion.fWdGroups.get(1).wdGroupLanguage;
           fCurrentEntryLanguage = (short)theLanguage;
        } else
           fCurrentEntryLanguage = (short)1;
        // Passing true makes UpdateDisplayFont use the language just stored rather than looking it
        // up again.
        UpdateDisplayFont(true);
    }

//-------------------------------------------------
    public void UpdateDisplayFont(boolean useCurrentLanguage) {
        // Reconfigures the panel's text style. It marks the text as Unicode when the title is,
        // picks the language, then builds a black style from GetTextFontInfo for that language.
        short language = 0;
        short fontSize = 0;
        OTColor theColor = new OTColor();
        String fontName = null;
        boolean isRTL = false;
        // Set before the style is built, so the text's Unicode flag follows the title's encoding.
        fVsText.fAText.fTextIsUnicode = __Global.TitleIsUnicode(this);
        if (useCurrentLanguage)
           language = fCurrentEntryLanguage;
        else {
           VarParameter<Short> language__ref = new VarParameter<Short>(language);
           // Index 0 is outside the article range, so GetEntryLanguage returns the first word
           // group's language, or 1 without a version. That value is also remembered as the
           // current entry language.
           GetEntryLanguage(0, language__ref);
           language = (short)language__ref.Value;
           fCurrentEntryLanguage = language;
        }
        VarParameter<OTColor> theColor__ref = new VarParameter<OTColor>(theColor);
        lanroRo.__Global.GetBlackColor(theColor__ref);
        theColor = theColor__ref.Value;
        VarParameter<String> fontName__ref = new VarParameter<String>(fontName);
        VarParameter<Short> fontSize__ref = new VarParameter<Short>(fontSize);
        VarParameter<Boolean> isRTL__ref = new VarParameter<Boolean>(isRTL);
        GetTextFontInfo(language, fontName__ref, fontSize__ref, isRTL__ref);
        fontName = fontName__ref.Value;
        fontSize = fontSize__ref.Value;
        isRTL = isRTL__ref.Value;
        VarParameter<OTColor> theColor__ref2 = new VarParameter<OTColor>(theColor);
        // InitTextStyle receives the font, the first style parameter and the black colour, with
        // both trailing booleans true here, whereas InsertRef passes false then true.
        fVsText.fAText.InitTextStyle(fontName, (short)fontSize, (byte)(lanroRo.__Global.GetStyleParameter(0)),
                     theColor__ref2, isRTL, true, true);
        theColor = theColor__ref2.Value;
    }
//-----------------------------------------------------------------
    @Override
    public void GetTextSizeInfo(@ValueTypeParameter VarParameter<Short> theWidth/*=var*/, @ValueTypeParameter VarParameter<Short> theXPos/*=var*/) {
        // Copies the caller's values into fresh holders for the base call, then widens the text
        // area by 200 and shifts its x position 200 to the left. Example: width 300 at x 500
        // becomes width 500 at x 300. Both are shorts, so the addition wraps when the base width
        // is above 32567.
        VarParameter<Short> _theWidth__ref = new VarParameter<Short>(theWidth.Value);
        VarParameter<Short> _theXPos__ref = new VarParameter<Short>(theXPos.Value);
        super.GetTextSizeInfo(_theWidth__ref, _theXPos__ref);
        theWidth.Value = _theWidth__ref.Value.shortValue(); theXPos.Value = _theXPos__ref.Value.shortValue();
        theWidth.Value = (short)(theWidth.Value + 200);  theXPos.Value = (short)(theXPos.Value - 200);
    }
//-------------------------------------------------------------------
    @Override
    public void UpdateGotoInfoAfterControlAction(int itemNumber, AccordEvent accEvent) {
        // The base class handles the control action first, with a copy of the event, before this
        // class adds its language toggle.
        super.UpdateGotoInfoAfterControlAction(itemNumber, (accEvent!=null ? (AccordEvent)accEvent.clone() : accEvent));
        if (itemNumber == 250)  // item 250 switches the entry language
              SwitchGoToLanguage();
    }
//---------------------------------------------------------------
    @Override
    public void DoGoToButtonAction(short btnNum, boolean isShift, boolean updateHyper) {
        // Button numbers are offset from 401. 401 and 402 step back and forward by article, with
        // isPrior true only for 401; 403 and 404 go to GoToNextMark, with its first flag true only
        // for 403.
        short i = (short)(btnNum - 401);
        switch(i) {
          case 0:
          case 1:
                GoToNextEntry(btnNum == 401, isShift);
                break;
          case 2:
          case 3:
                GoToNextMark(btnNum == 403, isShift, updateHyper);
                break;
          // For any other button number neither condition can hold, so nothing happens.
          default:
                if ((btnNum == 401) || (btnNum == 402))
                    GoToNextEntry(btnNum == 401, isShift);
                else if ((btnNum == 403) || (btnNum == 404))
                    GoToNextMark(btnNum == 403, isShift, updateHyper);
                break;
        }
    }
//-----------------------------------------------------
    @Override
    public void MoveItemLocations() {
        super.MoveItemLocations();
        // Controls 250, 465 and 460 are returned to their default positions only when the panel is
        // not a user tool. 250 is the control handled in UpdateGotoInfoAfterControlAction.
        if (!fIsUserTool) {
           torreVo.__Global.MoveControlToDefault(250, fFromSearchDoc.GetAccordView());
           torreVo.__Global.MoveControlToDefault(465, fFromSearchDoc.GetAccordView());
           torreVo.__Global.MoveControlToDefault(460, fFromSearchDoc.GetAccordView());
        }
    }
//--------------------------------------------------------------------------------
    public void GoToNextEntry(boolean isPrior, boolean isShift) {
        // Moves to the article before or after the one containing the current reference, ten
        // articles at a time with shift. Beeps when the target resolves to the current index.
        int i = 0, numIndices = 0, artNum = 0;
        int theParagraph = 0, saveIndex = 0;
        int maxArticle = 0, minArticle = 0, maxParagraph = 0;
        THelpsVersion theVersion = null;
        TObject  aVers = null;
        TProtoRefList aRefList = null;

        saveIndex = fFromSearchDoc.GetCurrentIndex();
        aVers = fFromSearchDoc.GetDocVersion();
        theVersion = ((aVers instanceof THelpsVersion) ? (THelpsVersion)aVers : null);

       {
           VarParameter<TProtoRefList> aRefList__ref = new VarParameter<TProtoRefList>(aRefList);
           fFromSearchDoc.GetDocRefList(aRefList__ref);
           aRefList = aRefList__ref.Value;
       }
       {
           // The value read with the true flag is used as a paragraph and converted by
           // ArticleFromParagraph into the current article number.
           theParagraph = (int)((aRefList instanceof THelpsRefList ? (THelpsRefList)aRefList : null).GetRefListValue(fFromSearchDoc.GetCurrentIndex(), true));
       }
       numIndices = aRefList.GetNumRefs();
       // The last reference in the list bounds the reachable articles, so maxArticle is the
       // article of the final reference, not the version's article count.
       maxParagraph = (int)((aRefList instanceof THelpsRefList ? (THelpsRefList)aRefList : null).GetRefListValue(numIndices, true));
       artNum = theVersion.ArticleFromParagraph(theParagraph);

       {
           minArticle = 1;
           maxArticle = theVersion.ArticleFromParagraph(maxParagraph);

           // Example: at article 5 with maxArticle 12, shift plus next gives 15, which is clamped
           // to 12. Plain prior from article 1 gives 0, which is clamped to 1.
           if (isShift) {
               if (isPrior)
                   artNum -=  10;
               else artNum += 10;
           } else if (isPrior)
               artNum -=  1;
           else artNum += 1;

           if (artNum < minArticle) artNum = minArticle;
           if (artNum > maxArticle) artNum = maxArticle;

           // The search starts at the current index, and FindNextIndex can return that same index
           // when no other reference fits. This is why the result is compared with saveIndex.
           i = saveIndex;
           VarParameter<Integer> i__ref = new VarParameter<Integer>(i);
           FindNextIndex(i__ref, artNum, isPrior);
           i = i__ref.Value;

           if (i != saveIndex) {        // use the hyperlink stuff in TProtoGoToInfo
               // Records the new index in the hyperlink record and then jumps to it. An unchanged
               // index beeps instead.
               UpdateHyperRecord(i, 0, false);
               fFromSearchDoc.GoToVerse(i, false);
           } else lanroRo.__Global.OTBeep(1);
       }
    }
//------------------------------------------------------------------
    public void FindNextIndex(@ValueTypeParameter VarParameter<Integer> theIndex, int theArticle, boolean isPrior) {
        // Converts theArticle into a reference-list index, starting from the index passed in.
        // Forward, it moves to the first reference at or after the article's start value.
        // Backward, it moves to the last reference not past the article's end, then back to the
        // first reference of the article that reference belongs to.
        int numList = 0, theParagraph = 0;
        boolean  found = false;
        THelpsVersion theVersion = null;
        TProtoRefList theRefList = null;
        TObject  aVers = null;

        aVers = fFromSearchDoc.GetDocVersion();
        theVersion = ((aVers instanceof THelpsVersion) ? (THelpsVersion)aVers : null);
       {
           VarParameter<TProtoRefList> theRefList__ref = new VarParameter<TProtoRefList>(theRefList);
           fFromSearchDoc.GetDocRefList(theRefList__ref);
           theRefList = theRefList__ref.Value;
       }
       numList = theRefList.GetNumRefs();
       found = false;

       if (isPrior) {
           // For the last article or beyond, the end bound is the display's verse count. Otherwise
           // it is one less than the start value the forward branch would compute for
           // theArticle+1.
           if (theArticle >= theVersion.fNumArticles)
               theParagraph = theVersion.fTheDisplay.fNVerses;
           else
            theParagraph = theVersion.fParagraphPtrs.LongIntAtIndex(theArticle+1) -  32767 - 1;
           // Incrementing first lets the loop test the starting index itself. Example: starting at
           // 7, index 8 is formed and 7 is tested first, then 6 and so on; if nothing matches, the
           // index ends at 1.
           theIndex.Value = theIndex.Value + 1;
           while ( ( theIndex.Value > 1) && !found) {
               theIndex.Value = theIndex.Value - 1;
               found = (theParagraph >= (int)((theRefList instanceof THelpsRefList ? (THelpsRefList)theRefList : null).GetRefListValue(theIndex.Value, false)));
           }
           int newArticle;
           // The reference found may not be the first one of its article. newArticle is its
           // article number, used by the loop below to walk back to that article's first
           // reference.
           newArticle = theVersion.ArticleFromParagraph((int)((theRefList instanceof THelpsRefList ? (THelpsRefList)theRefList : null).GetRefListValue(theIndex.Value, true)));
           VarParameter<Integer> theIndex__ref = new VarParameter<Integer>(theIndex.Value);
           // Step back to the first reference of that article.
           do {
               // Stops at index 1, or when the previous reference belongs to an earlier article.
               // Example: with references 4, 5 and 6 in article 9 and reference 3 in article 8, a
               // walk starting at 6 ends at 4.
               if (theIndex__ref.Value <= 1)
                   found = true;
               else {
                   int paragraphNum = (int)((theRefList instanceof THelpsRefList ? (THelpsRefList)theRefList : null).GetRefListValue(theIndex__ref.Value-1, true));
                   int articleNum = theVersion.ArticleFromParagraph(paragraphNum);
                   found = (articleNum < newArticle);
                   if (!found)
                       theIndex__ref.Value = theIndex__ref.Value - 1;
               }
           } while (!( found ));
           theIndex.Value = theIndex__ref.Value;
       } else {
           // The forward target is the article's fParagraphPtrs value less 32767. The scan tests
           // the passed index itself first, and stops at the first reference whose value is at
           // least that target, or at numList if none is.
           theParagraph = theVersion.fParagraphPtrs.LongIntAtIndex(theArticle) -  32767; //Use word paragraph
           theIndex.Value = theIndex.Value - 1;
           while ( ( theIndex.Value < numList) && !found) {
               theIndex.Value = theIndex.Value + 1;
               found = (theParagraph <= (int)((theRefList instanceof THelpsRefList ? (THelpsRefList)theRefList : null).GetRefListValue(theIndex.Value, false)));
           }
       }
    }
//-----------------------------------------------------------------------------------
    public void GetEntryArticleNum(@ValueTypeParameter VarParameter<Integer> theArticleNum, @ValueTypeParameter VarParameter<Boolean> found) {
       // Reports found as true up front; only the text-parsing path can clear it. A non-zero
       // fCurrentNameBtnArticle bypasses the text field completely.
       String sRef = null;
       found.Value = true;
       if (fCurrentNameBtnArticle == 0) {
          VarParameter<String> sRef__ref = new VarParameter<String>(sRef);
          // The entry is read from the panel's text field and then parsed into an article number.
          fVsText.GetStringFromText(sRef__ref);
          sRef = sRef__ref.Value;

          VarParameter<String> sRef__ref2 = new VarParameter<String>(sRef);
          VarParameter<Integer> theArticleNum__ref = new VarParameter<Integer>(theArticleNum.Value);
          VarParameter<Boolean> found__ref = new VarParameter<Boolean>(found.Value);
          GetArticleNumFromString(sRef__ref2, theArticleNum__ref, found__ref);
          sRef = sRef__ref2.Value;
          theArticleNum.Value = theArticleNum__ref.Value;
          found.Value = found__ref.Value;
       } else
          theArticleNum.Value = fCurrentNameBtnArticle;
    }

//------------------------------------------------------------------------------------------------------
    public void GetArticleNumFromString(VarParameter<String> sRef/*;=var*/, @ValueTypeParameter VarParameter<Integer> theArticleNum/*=var*/, @ValueTypeParameter VarParameter<Boolean> found/*=var*/) {
        // Resolves an entry string to an article in up to two trials. Each trial picks a word list
        // through GetWdGroupList, then treats the entry as scripture or as a title word. An empty
        // string, or one cleared because its list failed to load, selects the article of the
        // current reference. A failed search leaves found false and sets the last article.
        int wdPos = 0, numItems = 0, iTrial = 0;
        boolean  done = false, isRefTool = false, doScriptureSearch = false;
        String theWd = null;
        TProtoRefList aRefList = null;
        TObject  aVers = null;
        THelpsVersion helpsVersion = null;
        TProtoWordList wdGroupList = null;

        VarParameter<String> sRef__ref = new VarParameter<String>(sRef.Value);
        // Blanks are stripped before the string is copied into theWd, so every lookup sees the
        // stripped form; sRef itself may still be cleared later by GetWdGroupList.
        caltaNex.__Global.StripBlanks(sRef__ref);
        sRef.Value = sRef__ref.Value;
        theWd = sRef.Value;
        aVers = fFromSearchDoc.GetDocVersion();
        helpsVersion = ((aVers instanceof THelpsVersion) ? (THelpsVersion)aVers : null);
        {
           VarParameter<TProtoRefList> aRefList__ref = new VarParameter<TProtoRefList>(aRefList);
           fFromSearchDoc.GetDocRefList(aRefList__ref);
           aRefList = aRefList__ref.Value;
       }
       // Helps type 3 enables the two-trial mode: scripture in trial 1, titles in trial 2.
       isRefTool = (helpsVersion.fHelpsType == 3);
       iTrial = 0;
       // done starts true, so a single trial is made unless GetWdGroupList clears it. That only
       // happens for type 3 when the version has a title list.
       done = true;
    //Use "trial" approach, mixing possibilities if have both scripture and words, etc.

       do {
          // The loop ends once a trial finds the entry, when done stays true, or after trial 2, so
          // at most two trials run.
          iTrial++;
          {
             //Get appropriate list: scripture, articleTitle (words only), or first
             //word group list of text (such as the HELPS text list).

             doScriptureSearch = false;

             // doScriptureSearch is reset before every trial, so trial 2 does not inherit trial
             // 1's scripture mode; GetWdGroupList only ever sets it to true.
             VarParameter<TProtoWordList> wdGroupList__ref = new VarParameter<TProtoWordList>(wdGroupList);
             VarParameter<String> sRef__ref2 = new VarParameter<String>(sRef.Value);
             VarParameter<Boolean> done__ref = new VarParameter<Boolean>(done);
             VarParameter<Boolean> doScriptureSearch__ref = new VarParameter<Boolean>(doScriptureSearch);
             GetWdGroupList(iTrial, helpsVersion, isRefTool, wdGroupList__ref, sRef__ref2, done__ref, doScriptureSearch__ref);
             wdGroupList = wdGroupList__ref.Value;
             sRef.Value = sRef__ref2.Value;
             done = done__ref.Value;
             doScriptureSearch = doScriptureSearch__ref.Value;

             // found is not touched on this path, so the value the caller passed in decides
             // whether the loop ends. GetEntryArticleNum passes true.
             if (Remobjects.Elements.System.__Global.op_Equality(sRef.Value, "")) {
                int paragraphNum = (int)((aRefList instanceof THelpsRefList ? (THelpsRefList)aRefList : null).GetRefListValue(fFromSearchDoc.GetCurrentIndex(), true));
                theArticleNum.Value = helpsVersion.ArticleFromParagraph(paragraphNum);
             } else {
                if (doScriptureSearch) { // sRef is scripture
                   VarParameter<String> theWd__ref = new VarParameter<String>(theWd);
                   VarParameter<Integer> theArticleNum__ref = new VarParameter<Integer>(theArticleNum.Value);
                   VarParameter<Boolean> found__ref = new VarParameter<Boolean>(found.Value);
                   // The trial number is passed on because only trial 1 may treat the entry as a
                   // whole chapter or book.
                   GetScriptureArticleNum((short)iTrial, helpsVersion, wdGroupList, theWd__ref, theArticleNum__ref, found__ref);
                   theWd = theWd__ref.Value;
                   theArticleNum.Value = theArticleNum__ref.Value;
                   found.Value = found__ref.Value;
                }  // end of scripture part
                else { // not scripture list
                   VarParameter<String> theWd__ref = new VarParameter<String>(theWd);
                   VarParameter<Integer> wdPos__ref = new VarParameter<Integer>(wdPos);
                   VarParameter<Integer> numItems__ref = new VarParameter<Integer>(numItems);
                   VarParameter<Boolean> found__ref = new VarParameter<Boolean>(found.Value);
                   GetWdPos(wdGroupList, doScriptureSearch, theWd__ref, wdPos__ref, numItems__ref, found__ref);
                   theWd = theWd__ref.Value;
                   wdPos = wdPos__ref.Value;
                   numItems = numItems__ref.Value;
                   found.Value = found__ref.Value;
                   // A position of 0 or less skips the article lookup, and found keeps the value
                   // GetWdPos set.
                   if (wdPos > 0) {
                        VarParameter<Integer> theArticleNum__ref = new VarParameter<Integer>(theArticleNum.Value);
                        VarParameter<Boolean> found__ref2 = new VarParameter<Boolean>(found.Value);
                        GetArticleFromWdPos(helpsVersion, wdPos, numItems, theArticleNum__ref, found__ref2);
                        theArticleNum.Value = theArticleNum__ref.Value;
                        found.Value = found__ref2.Value;
                   }
                }
                if (!found.Value) {
                   theArticleNum.Value = helpsVersion.fNumArticles; // fall back to the last article
                }
             }
          }
       } while (!( (found.Value || done) || !(iTrial < 2) ));
    }
//--------------------------------------------------------------------------------------
static void GetWdGroupList(int iTrial, THelpsVersion helpsVersion, boolean isRefTool, VarParameter<TProtoWordList> wdGroupList/*=out*/, VarParameter<String> sRef/*=var*/, @ValueTypeParameter VarParameter<Boolean> done/*=var*/, @ValueTypeParameter VarParameter<Boolean> doScriptureSearch) {
       // Chooses the list for a trial and loads its words. Without a title list it uses the first
       // word group's list; in ordinary cases it uses the title list. For a ref tool it uses the
       // first word group list as a scripture search in trial 1 and the title list in trial 2, and
       // it clears done so the caller runs the second trial.
       boolean  hasError = false;
       {
           if (helpsVersion.fTitleList == null)
              wdGroupList.Value = helpsVersion.fWdGroups.get(0).wdGroupList;
           else if (isRefTool) {
              done.Value = false;
              if (iTrial == 1) {
                  wdGroupList.Value = helpsVersion.fWdGroups.get(0).wdGroupList;
                  doScriptureSearch.Value = true;
              } else
                 wdGroupList.Value = helpsVersion.fTitleList;
           } else wdGroupList.Value = helpsVersion.fTitleList;
           // If loading fails, sRef is emptied. The caller's empty-string branch turns that into
           // the article of the current reference.
           VarParameter<Boolean> hasError__ref = new VarParameter<Boolean>(hasError);
           wdGroupList.Value.LoadWords(hasError__ref);
           hasError = hasError__ref.Value;
           if (hasError) sRef.Value = "";   // handled by the caller
       }
    }

/**
 * Normalizes the word with FixWord, drops a trailing ellipsis, and looks the word up in the list.
 * It then clamps the position to the list size and, for non-Unicode word lists with a word index,
 * adjusts the position through FixWordIndex.
 */
static void GetWdPos( TProtoWordList wdGroupList, boolean doScriptureSearch, VarParameter<String> theWd/*=var*/, @ValueTypeParameter VarParameter<Integer> wdPos/*=var*/, @ValueTypeParameter VarParameter<Integer> numItems/*=out*/, @ValueTypeParameter VarParameter<Boolean> found/*=var*/) {
    boolean  isUnicode = false;
    TWordList      wdList = null;
    isUnicode = wdGroupList.fIsUnicodeList;

    VarParameter<String> theWd__ref = new VarParameter<String>(theWd.Value);
    wdGroupList.FixWord(theWd__ref, false);
    theWd.Value = theWd__ref.Value;

    // Drop a trailing ellipsis.
    if (isUnicode) {
       short thePos, charLen;
       // POS is 1-based, so the ellipsis is a suffix when it starts at length-(charLen-1).
       // Example: in a 10-character word, a 3-character ellipsis must be found at position 8, and
       // DELETE then removes characters 8 to 10.
       thePos = (short)zenroVio.__Global.POS(p001Global.__Global.gUTF8Ellipsis, theWd.Value);
       charLen = (short)p001Global.__Global.gUTF8Ellipsis.length();
       if (thePos == (theWd.Value.length() - (charLen-1))) {
           VarParameter<String> theWd__ref2 = new VarParameter<String>(theWd.Value);
           zenroVio.__Global.DELETE(theWd__ref2, thePos, charLen);
           theWd.Value = theWd__ref2.Value;
       }
    } else if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(theWd.Value.charAt(theWd.Value.length()-1)), '\u00c9')) {
       // For non-Unicode text the suffix is the one-character marker compared above, the same
       // marker AppendMainArticle adds to shortened titles. DELETE at the final position removes
       // just that character.
       VarParameter<String> theWd__ref3 = new VarParameter<String>(theWd.Value);
       zenroVio.__Global.DELETE(theWd__ref3, theWd.Value.length(), 1);
       theWd.Value = theWd__ref3.Value;
    }

    // For scripture lists the error alert is turned off during the lookup. found then means the
    // reference parsed without a syntax error, rather than WordFound's result, and the alert flag
    // is restored afterwards.
    if (doScriptureSearch) ((TScriptureList)wdGroupList).fSuppressErrorAlert = true;
    VarParameter<String> theWd__ref4 = new VarParameter<String>(theWd.Value);
    VarParameter<Integer> wdPos__ref = new VarParameter<Integer>(wdPos.Value);
    found.Value = wdGroupList.WordFound(theWd__ref4, wdPos__ref);
    theWd.Value = theWd__ref4.Value;
    wdPos.Value = wdPos__ref.Value;
    if (doScriptureSearch) {
       found.Value = ((TScriptureList)wdGroupList).fHasSyntaxError == false;
       ((TScriptureList)wdGroupList).fSuppressErrorAlert = false;
    }
    numItems.Value = wdGroupList.GetNumItems();
    // A position past the end is pulled back to the last item; for example, 120 in a 100-item list
    // becomes 100.
    if (wdPos.Value > numItems.Value) wdPos.Value = numItems.Value;

    // Unicode and scripture lists skip this step; only a TWordList that reports a word index has
    // its position adjusted.
    if (!isUnicode && !wdGroupList.fIsScriptureList) {
       wdList = (wdGroupList instanceof TWordList ? (TWordList)wdGroupList : null);
       if (wdList.HasWordIndex()) {
           VarParameter<Integer> wdPos__ref2 = new VarParameter<Integer>(wdPos.Value);
           wdList.FixWordIndex(wdPos__ref2);
           wdPos.Value = wdPos__ref2.Value;
       }
    }
 }

/**
 * Reads fInvIndexWords from wdPos onward until a positive article number appears or wdPos reaches
 * numItems. Example: if positions 4 and 5 hold 0 and position 6 holds 17, starting at 4 yields
 * article 17 with found true.
 */
static void GetArticleFromWdPos(THelpsVersion helpsVersion, int wdPos, int numItems, @ValueTypeParameter VarParameter<Integer> theArticleNum/*=var*/, @ValueTypeParameter VarParameter<Boolean> found/*=var*/) {
       do {
          theArticleNum.Value = helpsVersion.fInvIndexWords.LongIntAtIndex(wdPos);
          found.Value = theArticleNum.Value > 0;
          if (!found.Value) wdPos++;
       } while (!( found.Value || !(wdPos < numItems) ));
 }

/**
 * Maps a scripture entry to an article. A single verse goes through GetArticleNumFromScripturePos.
 * A whole chapter (trial 1, no ':' or '.') or a whole book (last character not a digit) is
 * expanded to its last verse. Both the entry and that end reference are then looked up, and an
 * article shared by both index lists is chosen.
 */
void GetScriptureArticleNum(short iTrial, THelpsVersion helpsVersion, TProtoWordList wdGroupList, VarParameter<String> theWd/*=var*/, @ValueTypeParameter VarParameter<Integer> theArticleNum/*=var*/, @ValueTypeParameter VarParameter<Boolean> found/*=var*/) {
    int i = 0, wdPos = 0, firstWdPos = 0, secondWdPos = 0, numItems = 0, lastArticle = 0;
    boolean  isWholeChapter = false, isWholeBook = false, indexIsOK = false;
    THelpsIndexList wdGroupIndex = null;
    THelpsRefList indexColl1 = null, indexColl2 = null;
    TVsTable theVsTable = null;
    short vFirst = 0, bkNum = 0, chNum = 0, absVsNum = 0;
    String sChap = null, sNum = null;
    short lastVsNum = 0;

    theArticleNum.Value = 0;
    isWholeChapter = iTrial == 1;  // only trial 1 might have chapter or book
    if (isWholeChapter) // check if a verse number
       isWholeChapter = (zenroVio.__Global.POS(':', theWd.Value) == 0) & (zenroVio.__Global.POS('.', theWd.Value) == 0);
    isWholeBook = false;
    if (isWholeChapter) // have a whole chapter
       isWholeBook = !caltaNex.__Global.IsNumber(lanroRo.__Global.StrChar(theWd.Value, theWd.Value.length())); // last char not number

    VarParameter<String> theWd__ref = new VarParameter<String>(theWd.Value);
    VarParameter<Integer> wdPos__ref = new VarParameter<Integer>(wdPos);
    VarParameter<Integer> numItems__ref = new VarParameter<Integer>(numItems);
    VarParameter<Boolean> found__ref = new VarParameter<Boolean>(found.Value);
    // The first lookup positions the entry as typed. firstWdPos is kept for the index lookup and
    // for the single-verse case.
    GetWdPos(wdGroupList, true, theWd__ref, wdPos__ref, numItems__ref, found__ref);
    theWd.Value = theWd__ref.Value;
    firstWdPos = wdPos__ref.Value;
    numItems = numItems__ref.Value;
    found.Value = found__ref.Value;
    if (found.Value) {
    if (isWholeChapter) {
       String sRef = theWd.Value;
       theVsTable = (wdGroupList instanceof TScriptureList ? (TScriptureList)wdGroupList : null).fVsTable;

       TError errorMessage = new TError(null, (short)0, true);
       {
           TVsTable fVsTable_q2 = (TVsTable)((wdGroupList instanceof TScriptureList ? (TScriptureList)wdGroupList : null).fVsTable);
           TVsMatch fVsMatch_q2 = (TVsMatch)((wdGroupList instanceof TScriptureList ? (TScriptureList)wdGroupList : null).fVsMatch);
           TStrArray fBkNames_q2 = (TStrArray)((wdGroupList instanceof TScriptureList ? (TScriptureList)wdGroupList : null).fBkNames);
           VarParameter<String> sRef__ref2 = new VarParameter<String>(sRef);
           VarParameter<Short> absVsNum__ref = new VarParameter<Short>(absVsNum);
           // The entry is converted to an absolute verse and then split into book and chapter,
           // which are needed to find the last chapter and the last verse.
           evvoVio.__Global.GenSimpleRefToAbsVerse(helpsVersion, fVsTable_q2, fVsMatch_q2, fBkNames_q2, null, false, sRef__ref2, absVsNum__ref, errorMessage);
           sRef = sRef__ref2.Value;
           absVsNum = absVsNum__ref.Value;
       }

       {
          VarParameter<Short> bkNum__ref = new VarParameter<Short>(bkNum);
          VarParameter<Short> chNum__ref = new VarParameter<Short>(chNum);
          VarParameter<Short> vFirst__ref = new VarParameter<Short>(vFirst);
          VarParameter<String> sChap__ref = new VarParameter<String>(sChap);
          theVsTable.AbsVsToRef(absVsNum, bkNum__ref, chNum__ref, vFirst__ref, sChap__ref, false);
          bkNum = (short)bkNum__ref.Value;
          chNum = (short)chNum__ref.Value;
          vFirst = (short)vFirst__ref.Value;
          sChap = sChap__ref.Value;
       }
       // For a whole book, the last chapter number is appended to the book entry. Example: an
       // entry naming a book with 50 chapters becomes that entry plus ' 50', and then ':' plus the
       // last verse of chapter 50.
       if (isWholeBook) {
          {
             VarParameter<Short> chNum__ref2 = new VarParameter<Short>(chNum);
             theVsTable.BkToLastChap(bkNum, chNum__ref2, false);
             chNum = chNum__ref2.Value;
          }
          {
             VarParameter<String> sNum__ref = new VarParameter<String>(sNum);
             lanroRo.__Global.OTNumToString((short)chNum, sNum__ref);
             sNum = sNum__ref.Value;
          }
          theWd.Value = zenroVio.__Global.CONCAT(new String[]{theWd.Value, " ", sNum});       // whole chapter search
       }
       {
           VarParameter<Short> lastVsNum__ref = new VarParameter<Short>(lastVsNum);
           theVsTable.BkChToLastVs(bkNum, chNum, lastVsNum__ref);
           lastVsNum = lastVsNum__ref.Value;
       }
       {
           VarParameter<String> sNum__ref2 = new VarParameter<String>(sNum);
           lanroRo.__Global.OTNumToString((short)lastVsNum, sNum__ref2);
           sNum = sNum__ref2.Value;
       }
       // Example: for a chapter entry whose chapter has 24 verses, the second lookup uses the
       // entry with ':24' appended.
       theWd.Value = zenroVio.__Global.CONCAT(new String[]{theWd.Value, ":", sNum});
       VarParameter<String> theWd__ref3 = new VarParameter<String>(theWd.Value);
       VarParameter<Integer> secondWdPos__ref = new VarParameter<Integer>(secondWdPos);
       VarParameter<Integer> numItems__ref2 = new VarParameter<Integer>(numItems);
       VarParameter<Boolean> found__ref3 = new VarParameter<Boolean>(found.Value);
       // found__ref4 is the caller's own holder, not a new one, so assigning it below writes
       // straight into found.
       VarParameter<Boolean> found__ref4 = found;
       GetWdPos(wdGroupList, true, theWd__ref3, secondWdPos__ref, numItems__ref2, found__ref3);
       theWd.Value = theWd__ref3.Value;
       secondWdPos = secondWdPos__ref.Value;
       numItems = numItems__ref2.Value;
       found__ref4.Value = found__ref3.Value;
       if (found__ref4.Value) {
          // Two new ref lists receive the index entries for the first and second word positions;
          // both are freed below whatever the outcome of the search.
          indexColl1 = new THelpsRefList();
          {
             indexColl1.ITHelpsRefList(helpsVersion);
          }
          indexColl2 = new THelpsRefList();
          {
             indexColl2.ITHelpsRefList(helpsVersion);
          }
          // look for an article common to both index lists
          wdGroupIndex = helpsVersion.fWdGroups.get(0).wdGroupIndex;
              {
                found__ref4.Value = wdGroupIndex.GetSingleIndexListOK(firstWdPos, indexColl1);
              }
              if (found__ref4.Value)
                  found__ref4.Value = wdGroupIndex.GetSingleIndexListOK(secondWdPos, indexColl2);
              if (found__ref4.Value) {
                 // Scans list 1 from its last entry down and, for each article (entry divided by
                 // fModuloFactor), searches list 2 from its end; the first match stops both loops.
                 // Example: list 1 holding articles 4 and 9 and list 2 holding 9 and 12 gives 9.
                 i = (short)(indexColl1.fNumRefs + 1);
                 while ( ( 1 < i) && !indexIsOK) {
                    i--;
                    theArticleNum.Value = indexColl1.fTheRefs.LongIntAtIndex(i) / helpsVersion.fModuloFactor;
                    lastArticle = (short)(indexColl2.fNumRefs + 1);
                    while ( ( 1 < lastArticle) && !(indexIsOK)) {
                       lastArticle--;
                       indexIsOK = theArticleNum.Value == (indexColl2.fTheRefs.LongIntAtIndex(lastArticle) / helpsVersion.fModuloFactor);
                    }
                 }
                 // With no common article, the last entry of list 1 supplies the article.
                 if (!indexIsOK)
                    theArticleNum.Value = indexColl1.fTheRefs.LongIntAtIndex(indexColl1.fNumRefs) / helpsVersion.fModuloFactor;
              }
           indexColl1.Free();
           indexColl2.Free();
       }
       // errorMessage is created and freed only inside the chapter branch.
       errorMessage.Free();
    } else
       helpsVersion.GetArticleNumFromScripturePos(firstWdPos, theArticleNum);
    }
 }

//---------------------------------------------
    @Override
    public void GoToVerseEntry() {
        // Jumps to the article named in the entry. The search direction comes from comparing the
        // article's start value with the current reference's value, and FindNextIndex supplies the
        // index. Unlike GoToNextEntry, an unchanged index refreshes the go-to reference instead of
        // beeping, and nothing happens when the entry is not found.
        int i = 0, theArticleNum = 0;
        boolean  found = false, isPrior = false;
        int theParagraph = 0, oldParagraph = 0;
        THelpsVersion helpsVersion = null;
        TObject  aVers = null;
        TProtoRefList aRefList = null;

        VarParameter<Integer> theArticleNum__ref = new VarParameter<Integer>(theArticleNum);
        VarParameter<Boolean> found__ref = new VarParameter<Boolean>(found);
        GetEntryArticleNum(theArticleNum__ref, found__ref);
        theArticleNum = theArticleNum__ref.Value;
        found = found__ref.Value;
        if (found) {
                aVers = fFromSearchDoc.GetDocVersion();
                helpsVersion = ((aVers instanceof THelpsVersion) ? (THelpsVersion)aVers : null);
                {
                    VarParameter<TProtoRefList> aRefList__ref = new VarParameter<TProtoRefList>(aRefList);
                    fFromSearchDoc.GetDocRefList(aRefList__ref);
                    aRefList = aRefList__ref.Value;
                }
                i = fFromSearchDoc.GetCurrentIndex();
                // Uses the same start computation as FindNextIndex's forward branch. Example: a
                // start of 40 against a current value of 55 sets isPrior, so the backward search
                // runs.
                theParagraph = helpsVersion.fParagraphPtrs.LongIntAtIndex(theArticleNum) - 32767;
                oldParagraph = (int)((aRefList instanceof THelpsRefList ? (THelpsRefList)aRefList : null).GetRefListValue(i, false));
                isPrior = (theParagraph < oldParagraph);
                VarParameter<Integer> i__ref = new VarParameter<Integer>(i);
                FindNextIndex(i__ref, theArticleNum, isPrior);
                i = i__ref.Value;
                if (i != fFromSearchDoc.GetCurrentIndex()) {
                    UpdateHyperRecord(i, 0, false);
                    fFromSearchDoc.GoToVerse(i, false);
                } else fFromSearchDoc.UpdateGotoRef(i, false);
        }
    }

// Prefix the reference with the title of its main article.
    public void AppendMainArticle(int theArticleNum, THelpsVersion helpsVersion, VarParameter<String> sRef/*;=var*/) {
        // Acts only without multilingual titles and with a subarticle table. The article's level
        // decides whether a main article is sought; if one is found with a non-empty title, sRef
        // may be rewritten as the title, ': ' and the original sRef.
        int theWdNum = 0, maxNumChars = 0, i = 0, artLevel = 0;
        boolean  done = false;
        String mainSRef = null;
        TProtoWordList theWdList = null;

       done = (helpsVersion.fSubarticleTable == null) || helpsVersion.fUseMultiLingualTitles;
       if (!done) {
          // Helps types up to 2 treat level 1 as top level, other types level 0; an article
          // already at or below that level gets no prefix.
          if (helpsVersion.fHelpsType <= 2)
              artLevel = 1;
          else artLevel = 0;
          if (helpsVersion.fSubarticleTable.IntAtIndex(theArticleNum) <= artLevel)
              done = true;
       }
       if (!done) {
          // Walks back from the article itself, stopping at article 1 or at the first article
          // whose level is at or below artLevel. i is only decremented when not done, so it ends
          // on that article.
          i = theArticleNum;
          done = i <= 1;
          short initialLevel = helpsVersion.fSubarticleTable.IntAtIndex(i);
          while (!(done)){
             done = (i <= 1) || (helpsVersion.fSubarticleTable.IntAtIndex(i) <= artLevel);
             // Type 4 also stops when the level has dropped far enough from the starting level: by
             // 2 when it started at 3 or less, otherwise by 3. Example: starting at level 3, the
             // walk stops at the first article of level 1.
             if (helpsVersion.fHelpsType == 4) {
                if (initialLevel <= 3)
                   done |= ((initialLevel - helpsVersion.fSubarticleTable.IntAtIndex(i)) >= 2);
                else done |= ((initialLevel - helpsVersion.fSubarticleTable.IntAtIndex(i)) >= 3);
             }
             if (!done){
                i--;
             }
          }
          theWdNum = helpsVersion.fIndexWords.LongIntAtIndex(i);
          if (theWdNum > 0) {
             // The title comes from the title list when there is one, otherwise from the first
             // word group's list, as in GetWdGroupList.
             if (helpsVersion.fTitleList == null)
                theWdList = helpsVersion.fWdGroups.get(0).wdGroupList;
             else theWdList = helpsVersion.fTitleList;
             VarParameter<String> mainSRef__ref2 = new VarParameter<String>(mainSRef);
             theWdList.GetWord(theWdNum, false, false, mainSRef__ref2);
             mainSRef = mainSRef__ref2.Value;
             if (!Remobjects.Elements.System.__Global.op_Equality(mainSRef, "")) {
              // A prefix is added when the main title is at least as long as sRef, or when
              // EqualStrings matches it against sRef's first characters taken with the 1-based
              // COPY.
              done = mainSRef.length() >= sRef.Value.length();
              if (!done) done = lanroRo.__Global.EqualStrings(mainSRef, zenroVio.__Global.COPY(sRef.Value, 1, mainSRef.length()));
              if (done) {                        // prefix main title (+ ellipsis) if appropriate.
                 if (sRef.Value.length() < 32)      // add more chars for really short search words
                   maxNumChars = 32;
                 else maxNumChars = 18;
                 // Example: for a 10-character sRef the limit is 32, so a 40-character title
                 // becomes its first 32 characters plus the ellipsis, or the one-character marker
                 // for non-Unicode titles.
                 if (mainSRef.length() > maxNumChars) {
                   if (__Global.TitleIsUnicode(this))      // unicode text
                       mainSRef = zenroVio.__Global.CONCAT(new String[]{zenroVio.__Global.COPY(mainSRef, 1, maxNumChars), p001Global.__Global.gUTF8Ellipsis});
                   else mainSRef = zenroVio.__Global.CONCAT(new String[]{zenroVio.__Global.COPY(mainSRef, 1, maxNumChars), "\u00c9"});
                 }
                 sRef.Value = zenroVio.__Global.CONCAT(new String[]{mainSRef, ": ", sRef.Value});
              }
             }
          }
       }
}

//---------------------------------------------------------------
    @Override
    public void InsertRef(int theIndexNum, boolean doUnMark, boolean doCondense, VarParameter<String> theRef) {
        // Prepares the style for a reference before the base class inserts it. Unicode titles use
        // language 1; other titles look up the entry's language, which also becomes
        // fCurrentEntryLanguage.
        short language = 0;
        short fontSize = 0;
        OTColor theColor = new OTColor();
        String fontName = null;
        boolean isRTL = false;
        TRender inRender = null;
        String newRef = null;
        boolean isUnicode = false;
        boolean saveIsUnicode = false;

        isUnicode = __Global.TitleIsUnicode(this);
        inRender = fFromSearchDoc.GetRenderFromView();
        // The render's Unicode flag is set to the title's encoding around the language lookup and
        // restored afterwards, so the view's own setting is unchanged when this method returns.
        saveIsUnicode = inRender.fTextIsUnicode;
        inRender.fTextIsUnicode = isUnicode;
        if (isUnicode)
           language = 1;
        else {
           VarParameter<Short> language__ref = new VarParameter<Short>(language);
           GetEntryLanguage(theIndexNum, language__ref);
           language = (short)language__ref.Value;
           fCurrentEntryLanguage = language;
        }
        newRef = theRef.Value;
        inRender.fTextIsUnicode = saveIsUnicode;

        // For non-Unicode multilingual titles, the text style is rebuilt with that language's font
        // and colour reference 1. fCurrentVersion is only dereferenced here when the title is not
        // Unicode.
        if (!isUnicode && fCurrentVersion.fUseMultiLingualTitles) {
            VarParameter<String> fontName__ref = new VarParameter<String>(fontName);
            VarParameter<Short> fontSize__ref = new VarParameter<Short>(fontSize);
            VarParameter<Boolean> isRTL__ref = new VarParameter<Boolean>(isRTL);
            GetTextFontInfo(language, fontName__ref, fontSize__ref, isRTL__ref);
            fontName = fontName__ref.Value;
            fontSize = fontSize__ref.Value;
            isRTL = isRTL__ref.Value;
            VarParameter<OTColor> theColor__ref = new VarParameter<OTColor>(theColor);
            lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)1, theColor__ref);
            theColor = theColor__ref.Value;
              VarParameter<OTColor> theColor__ref4 = new VarParameter<OTColor>(theColor);
              fVsText.fAText.InitTextStyle(fontName, (short)fontSize,
                                 (byte)(lanroRo.__Global.GetStyleParameter(0)),
                                 theColor__ref4, isRTL, false, true);
              theColor = theColor__ref4.Value;
              // After InitTextStyle, the first style in the table becomes the insert style used
              // for the reference.
              fVsText.fAText.fInsertStyle = fVsText.fAText.fStyleTable.get(0);
        }
        VarParameter<String> newRef__ref = new VarParameter<String>(newRef);
        // doCondense is always passed as false to the base class, whatever the caller asked.
        super.InsertRef(theIndexNum, doUnMark, false, newRef__ref);
        newRef = newRef__ref.Value;
        // Clearing the stored article makes the next GetEntryArticleNum read the text field again.
        fCurrentNameBtnArticle = 0;
      }
//--------------------------------------------------------------------------
    @Override
    public boolean SearchDocOK() {
        // The panel is usable only when the document supplies a reference list containing at least
        // one reference; a null list gives false without calling GetNumRefs.
        boolean result = false;
        TProtoRefList aRefList = null;
        {
           VarParameter<TProtoRefList> aRefList__ref = new VarParameter<TProtoRefList>(aRefList);
           fFromSearchDoc.GetDocRefList(aRefList__ref);
           aRefList = aRefList__ref.Value;
        }
        result = (aRefList != null);
        if (result)
           result = (aRefList.GetNumRefs() > 0);
        return result;
    }
 
//========================================================
static public class MetaClass extends TProtoGoToInfo.MetaClass {
  /**
   * A single shared instance serves as this class's metaclass; GetMetaClass returns it, and new__3
   * constructs a panel for a document.
   */
  static public final THelpsGoToInfo.MetaClass Instance = new THelpsGoToInfo.MetaClass();
  protected MetaClass(){}
  @Override
  public Class ActualType() {
    return THelpsGoToInfo.class;
  }
/**
 * Creates the panel through the same constructor, so a document whose version is not a
 * THelpsVersion yields a null fCurrentVersion.
 */
public Object new__3(TGoToDoc doc) {
    return new THelpsGoToInfo(doc);
  }
}
@Override
public TObject.MetaClass GetMetaClass() {
     return MetaClass.Instance;
  }
}
