/*
 * Presents one content pane. It owns the pane's render target, the document opened in the pane,
 * and all touch-driven interaction state, and it sits between a passive View and the document
 * objects. SetDoc picks the content type and the scroll position, SetupNewDoc builds the document,
 * and UpdateView runs the stored search once on first display and then lays out the text. The
 * touch callbacks share a set of flags that switch between magnifier word selection, dragging the
 * two selection handles, and live highlighting. Selection results are written into the text
 * group's click info, and GetSelectedText, the highlight calls and ToggleBookmark all read from
 * there.
 */
package com.braveria.accordance.ui;

import DalveNix.AlertHandler;

import WelmeNo.Scrollable;

import AndroidLogger.AndroidLogger_2;

import AppContext.AppContext_2;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;

import com.braveria.lsb.R;
import androidx.core.content.ContextCompat;

import com.braveria.lsb.AccordActivity;
import com.braveria.lsb.AccordanceApp;
import com.braveria.lsb.ImageViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Objects;

import zenroVio.OTColor;
import zenroVio.OTPoint;
import zenroVio.OTRect;
import zenroVio.RGBColor;

import p001Global.AccordEvent;

import lanroRo.TDictionary;
import lanroRo.TRender;

import torteRix.TAccordPic;

import p030Settings.VerseDisplayRec;

import aldaLia.TTargetApplication;

import p100Text.ClickIndex;
import p100Text.ClickInfo;
import p100Text.StyleInfoRec;
import p100Text.TMultiText;
import p100Text.TText;
import p100Text.TUserTextGrp;

import ixmeMex.TSingleVerse;

import evvoVio.TProtoVersion;
import evvoVio.TVsMatch;

import p205Version.TProtoRefList;
import p205Version.TVersion;

import jalviVik.THelpsVersion;

import zalraRel.THiliteToolInfoRec;
import zalraRel.THiliteVerseInfoRec;

import drateVex.TEntryDoc;

import elleNo.TProtoPane;
import elleNo.TProtoPaneDoc;
import elleNo.TTagParseManager;

import oblaRex.TPaneText;

import fenleLin.TGoToDoc;

import fenveMex.THelpsMainDoc;

import quadaTec.TMainDoc;

import galveFen.SettingsManager;
import galveFen.SettingsSearchOptions;

/**
 * Implements Scrollable so that the constructor can hand this presenter to its FlingScroller as
 * the scroller's target.
 */
public class TPaneContentPresenter implements TPaneContentContract.Presenter, Scrollable {
   
   /**
    * Sentinel compared with the activity's tool word-group index in SetDoc. When the two are
    * equal, a newly opened text module starts in reference-search mode even if a search string is
    * present.
    */
   public static final int kFlagToForceVerseReferenceSearch = 99;
   
   /**
    * Passive view. Every redraw in this class ends in fView.InvalidateView, either directly or
    * through InvalidateView.
    */
   TPaneContentContract.View fView;
   /**
    * Pane 0 is the primary pane (see IsPrimary). The number selects the activity slots used for
    * this pane, such as scrollIndexCanvas1 versus scrollIndexCanvas2 and fPaneSectionTitles[0]
    * versus [1].
    */
   int fPaneNum;
   
   AccordActivity fAccordActivity;
   /**
    * Created per presenter and registered by pane number at construction. SetCanvas swaps in the
    * canvas it draws to.
    */
   TRender fRender;
   
   FlingScroller fScroller;
   /**
    * Set when a touch-down stops a running fling, so the tap produced by that touch does nothing
    * and a long press during it does not start the magnifier. It is cleared again by the next
    * single tap or touch-down.
    */
   boolean fIgnoreNextTouch;
   /**
    * Cleared on every touch-down and set on touch-up. A long press reported after the finger has
    * lifted is therefore ignored.
    */
   boolean fIgnoreLongPress;
   
   /**
    * Rebuilt by SetupNewDoc. Its concrete type follows fContentType: TMainDoc for 0, THelpsMainDoc
    * for 1, and null for user notes after SetDoc. Many methods cast it to the type for the current
    * content type without checking.
    */
   TEntryDoc fDoc;
   int fContentType;      // 0 = text module, 1 = tool module, 2 = user notes
   /**
    * Module object behind fDoc. It is null for user notes. Most text access first calls
    * RefreshFileHandle on it.
    */
   TProtoVersion fVersion;
   
   /**
    * fLastSearchStr holds the search most recently run or waiting to run. UpdateView runs it on
    * first display, and SetDoc and RunSearch both replace a null value with an empty string.
    */
   String fDocName, fLastSearchStr;
   /**
    * False after every document change, so the next UpdateView applies font info and runs the
    * stored search exactly once.
    */
   public boolean bHasInitialDisplayBeenRun;
   /**
    * Pending scroll target. RunSearch consumes values above 1 and then sets it to -1.
    */
   int fScrollIndex;
   /**
    * Set by SetScrollIndexFromBookmark. While set, SetDoc keeps the bookmark's fScrollIndex and
    * RunSearch skips the jump to the initial location. It is cleared once RunSearch has scrolled
    * to the pending index.
    */
   boolean fIsDoingBookmarkNavigation;
   
   /**
    * Magnifier visibility and the last coordinates it was shown at. MoveMagnifier uses the
    * coordinates to skip word lookups when the finger has not moved.
    */
   boolean fIsShowingMagnifier;
   int fMagnifierX, fMagnifierY;
   /**
    * Word rectangle shown under the magnifier. OnTouchUp reads it to place the two handles at the
    * word's bottom corners.
    */
   boolean fIsShowingSelectedWordRect;
   RectF fSelectedWordRect;
   
   BitmapDrawable fLeftTextSelectorDrawable, fRightTextSelectorDrawable;
   /**
    * The two handle models. Left and right roles come from Which() (1 or 2), not from which field
    * holds the model, because SwapTextSelectors exchanges the models' contents between the fields.
    */
   TextSelectorModel fFirstTextSelector, fSecondTextSelector;
   /**
    * Set by UpdateTextSelectionPoints and cleared by KillTextSelection.
    */
   boolean fHasActiveTextSelection;
   /**
    * Rebuilt by UpdateTextSelectionRects, holding zero, one or three rectangles. The list itself
    * is handed to the view by GetTextSelectionRects.
    */
   ArrayList<Rect> fTextSelectionRects;
   int fDraggedTextSelector;  // 0 - none, 1 - first, 2 - second
   /**
    * Distance from the handle's location to the finger at touch-down. It is subtracted while
    * dragging so the handle does not jump under the finger.
    */
   Point fDraggedTextSelectorTouchOffset;
   
   /**
    * fHasActiveHighlight means a highlight made by dragging exists and is waiting to be confirmed.
    * fIsActiveHighlighting is true only while the finger is down, from the long press in highlight
    * mode until touch-up.
    */
   boolean fHasActiveHighlight;
   boolean fIsActiveHighlighting;
   /**
    * Set on each move by DidMoveActiveHighlighter. They tell the highlight helpers which end of
    * the highlight is being extended.
    */
   boolean fIsMovingActiveHighlightStartThumb, fIsMovingActiveHighlightEndThumb;
   /**
    * Touch points of the highlight ends. ConfirmActiveHighlight resets only the start point, so
    * the next gesture starts afresh.
    */
   Point fActiveHighlightStartPt, fActiveHighlightEndPt;
   /**
    * Snapshot of the text group's click info taken at the long press and after each change.
    * DidMoveActiveHighlighter compares against it to detect whether the highlighted range changed.
    */
   ClickInfo fSaveActiveHighlightClick = new ClickInfo();
   
   /**
    * Construction order matters. The selector drawables are loaded before the selector models that
    * take them, and the view receives the presenter before it is given the render. The constructor
    * also records the calling thread as the global main-thread id.
    */
   public TPaneContentPresenter(AccordActivity inActivity, TPaneContentContract.View view, int forPaneNum) {      
      fAccordActivity = inActivity;
      bHasInitialDisplayBeenRun = false;
      p001Global.__Global.gMainThreadID = lanroRo.__Global.OTGetCurrentThreadID();
      
      fPaneNum = forPaneNum;
      fRender = new TRender();      
      // Registers this pane's render by pane number. SetPaneNum re-registers it if the pane number
      // changes later.
      AccordanceApp.SetRenderForPane(fPaneNum,fRender);
      fContentType = 0;
      fDocName = "";
      fLastSearchStr = "";
      
      SettingsManager theSettingsManager = SettingsManager.GetInstance();
      theSettingsManager.CheckInit(-1);
      
      Drawable temp = ContextCompat.getDrawable(AppContext_2.GetUIContext(), R.drawable.text_select_handle_left_material);
      // Only a BitmapDrawable is kept. Any other drawable class yields null, which is then passed
      // to the selector model.
      fLeftTextSelectorDrawable = temp instanceof BitmapDrawable ? (BitmapDrawable)temp : null;
      
      temp = ContextCompat.getDrawable(AppContext_2.GetUIContext(), R.drawable.text_select_handle_right_material);
      fRightTextSelectorDrawable = temp instanceof BitmapDrawable ? (BitmapDrawable)temp : null;
      
      // Models are created with Which values 1 (left, first drawable) and 2 (right, second
      // drawable). GetTextSelector looks them up by these values.
      fFirstTextSelector = new TextSelectorModel(1,GetLeftTextSelectorDrawable(),this);
      fSecondTextSelector = new TextSelectorModel(2,GetRightTextSelectorDrawable(),this);
      
      fTextSelectionRects = new ArrayList<Rect>();
      
      fView = view;
      view.SetPresenter(this);
      fView.SetRectForRender(fRender);
	       
      fScroller = new FlingScroller(this);
      
      // The instant-details render is shared by all panes and created by whichever presenter finds
      // it missing first. ShowInstantDetailsForPoint repeats the same check.
      if(AccordanceApp.GetRenderInstantDetails() == null){
         AccordanceApp.SetRenderInstantDetails(new TRender());
      }
   }
   
   @Override
   public final void Start() {
   }
   
   @Override
   public final void Stop() {
   }
   
   @Override
   public final void Post(Runnable task){
      // A new Handler on the main looper is made on each call. The task is always queued and run
      // later on the main thread, even when the caller is already on it.
      Handler h = new Handler(Looper.getMainLooper());
      h.post(task);
   }
   
   @Override
   public final void PostScrollAction(Runnable task){
      // Uses the same main-thread queue as Post, so scroll actions run in order with other posted
      // tasks.
      Post(task);
   }
   
   @Override
   public final void SetupNewDoc(String docName, int docType) {
      // The helper receives this presenter so SetupNewDoc$SetupTextDoc can reach the presenter's
      // fields.
      TPaneContentPresenter$3 textDocSetup = new TPaneContentPresenter$3();
      textDocSetup.$self = this;
      boolean noVersion = false;
      fDocName = docName;
      
      switch (docType) {
         case 0: {
            VarParameter<Boolean> noVersionRef = new VarParameter<>(noVersion);
            // Kind 1 asks for a text module. The instanceof check turns a wrong module class into
            // null rather than a cast failure.
            TObject newModule = caldeLin.__Global.SelectModule((short)1,docName,false,noVersionRef,false);
            TVersion newVersion = newModule instanceof TVersion ? (TVersion)newModule : null;
            fVersion = newVersion;
            if (newVersion != null) {
               // The file handle is refreshed before document setup reads from the module.
               newVersion.RefreshFileHandle();
            }
            if (fVersion == null) {
               // Logged rather than thrown, so the pane is left without a new document and the
               // caller carries on.
               AndroidLogger_2.LogException(new IllegalStateException("TVersion cannot be nil. Attempted to open module: " + docName));
            } else {
               textDocSetup.SetupNewDoc$SetupTextDoc();
            }
            break;
         }
         case 1: {
            VarParameter<Boolean> noVersionRef = new VarParameter<>(noVersion);
            // Kind 2 asks for a tool module. Here too, a module of another class ends up as a null
            // version.
            TObject newModule = caldeLin.__Global.SelectModule((short)2,docName,false,noVersionRef,false);
            THelpsVersion newHelpsVersion = newModule instanceof THelpsVersion ? (THelpsVersion)newModule : null;
            fVersion = newHelpsVersion;
            if(newHelpsVersion != null){
               newHelpsVersion.RefreshFileHandle();
            }
            if(fVersion == null){
               AndroidLogger_2.LogException(new IllegalStateException("THelpsVersion cannot be nil. Attempted to open module: " + docName));
            } else {
               SetupNewDoc$SetupHelpsDoc();
            }
            break;
         }
         case 2:
            fVersion = null;
            if (fVersion != null) {
               fVersion.RefreshFileHandle();
            }
            // The user-notes helper does nothing, so fDoc stays as it was, which is null when
            // reached through SetDoc.
            SetupNewDoc$SetupUserNotesDoc();
            break;
      }
           
      TProtoPaneDoc doc = null;
      // Only pane documents own a pane whose font info can be updated. A null or other document
      // skips the update.
      if (fDoc instanceof TProtoPaneDoc) { doc = (TProtoPaneDoc) fDoc; }
      if (doc != null) { elleNo.__Global.UpdatePaneFontInfo(doc.fThePane); }
      
      // The primary pane clears title slot 0 and any other pane slot 1. SyncTopIndex later refills
      // the title through UpdatePaneSectionTitle.
      if(IsPrimary()){
         fAccordActivity.fPaneSectionTitles[0] = "";
      } else{
         fAccordActivity.fPaneSectionTitles[1] = "";
      }
      // Any selection refers to the previous document's text, so it is dropped.
      KillTextSelection();
   }
   
   /**
    * fDoc is set to the new THelpsMainDoc before PostConstructor runs, and the doc is linked to
    * this presenter, the render and the version. Search settings are then reloaded and the tool
    * options' word group, flex-search flag and context are copied into the doc. If the options are
    * null, the doc keeps the values PostConstructor gave it.
    */
   void SetupNewDoc$SetupHelpsDoc() {
      THelpsMainDoc doc = new THelpsMainDoc();
      fDoc = doc;
      doc.fPresenter = this;
      THelpsVersion helpsVersion = fVersion instanceof THelpsVersion ? (THelpsVersion)fVersion : null;
      doc.PostConstructor(helpsVersion,true,false,(short)1,(short)1);
      
      doc.fTRenderCanvas = fRender;
      doc.fThePane.fTheVersion = fVersion;
      
      // Reloaded on every tool setup, so the doc picks up whatever search settings were last
      // saved.
      SettingsManager.GetInstance().LoadSearchSettings();
      SettingsSearchOptions options = SettingsManager.GetInstance().mSettingsSearchOptions;
      if (options != null) {
         // The option values are narrowed to short to fit the doc's fields.
         doc.fTheWdGroup = (short)options.fTheWdGroup;
         doc.fIsFlexSearch = options.fIsFlexSearchTool;
         doc.fSearchContext = (short)options.fSetSearchContextTool;
      }
   }
   
   static void SetupNewDoc$SetupUserNotesDoc() {
      // user notes need no document setup
   }
   
   /**
    * Does real work only when docName differs from fDocName. It chooses the content type and
    * scroll index, keeps the old text document when its verse position can be carried over,
    * rebuilds through SetupNewDoc, and seeds the new doc's search fields. For example, going from
    * one text module to another with an empty search box maps the old top index to a verse number,
    * converts it with FixVsNum, and finds it again in the new version's full verse list. The
    * memory check at the end runs on every call.
    */
   public void SetDoc(String docName){
      int defaultWdGroup = 0;
      TMainDoc holdTexSearchDoc = null;
      String altText = null;
      boolean isInText = false;
      
      // A null name is not logged but still goes on to the comparison below.
      if (!Objects.equals(docName,null)) {
         AndroidLogger_2.LogBreadcrumb(String.format("Opening module: %s in pane %d",docName,fPaneNum));
      }
      
      // Equal names, including both null, skip everything up to the memory check. Reopening the
      // module already shown keeps the document and its position.
      if (!Objects.equals(fDocName,docName)) {
         int lastContentType = fContentType;
         VarParameter<Integer> contentTypeRef = new VarParameter<>(0);
         // The content type comes back through an out parameter and depends only on the module
         // name.
         galveFen.__Global.GetModuleContentType(docName,contentTypeRef);
         int newContentType = contentTypeRef.Value;
         fContentType = newContentType;
         
         int scrollIndex;
         if (lastContentType == newContentType && newContentType == 0) {
            // staying in a text module keeps the current position
            scrollIndex = GetTopIndex();
         } else {
            // Any transition other than text-to-text, such as text to tool or tool to tool, starts
            // at index 1.
            scrollIndex = 1;
         }
         
         fDocName = docName;
         
         // The primary pane takes the activity's stored scroll index (unless it is -1), search
         // string, alternate tool string and word group. Another pane takes only its stored scroll
         // index.
         if (IsPrimary()) {
            if (fAccordActivity.scrollIndexCanvas1 != -1) {
               scrollIndex = fAccordActivity.scrollIndexCanvas1;
            }
            // This can store null. It is replaced with an empty string just before SetupNewDoc.
            fLastSearchStr = fAccordActivity.fSearchString;
            if (!Objects.equals(fAccordActivity.fToolAltSearchString, null)) {
               altText = fAccordActivity.fToolAltSearchString;
            }
            // Used two ways below. For tools it overrides the word group when positive. For text,
            // the value 99 forces reference-search mode.
            defaultWdGroup = fAccordActivity.fToolSearchWdGroupIndex;
         } else if (fAccordActivity.scrollIndexCanvas2 != -1) {
            scrollIndex = fAccordActivity.scrollIndexCanvas2;
         }
    
         boolean requestClearEditFieldIfNeeded = false;
         // The old document is kept for verse mapping only on text-to-text changes where its
         // search text was empty, meaning it was showing the plain verse list rather than search
         // results.
         if (lastContentType == 0 && newContentType == 0 && fDoc != null) {
            TMainDoc oldMainDoc = fDoc instanceof TMainDoc ? (TMainDoc)fDoc : null;
            requestClearEditFieldIfNeeded = oldMainDoc.fEditTextString.length() == 0;
         }
         if (requestClearEditFieldIfNeeded) {
            holdTexSearchDoc = fDoc instanceof TMainDoc ? (TMainDoc)fDoc : null;
         }
         
         // Both are cleared before SetupNewDoc, so a failed module load leaves the pane without a
         // document instead of holding the old one.
         fVersion = null;
         fDoc = null;
         
         if (Objects.equals(fLastSearchStr,null)) {
            fLastSearchStr = "";
         }
         
         SetupNewDoc(docName,newContentType);
         
         switch (newContentType) {
            case 1: {
               THelpsMainDoc thisDoc = fDoc instanceof THelpsMainDoc ? (THelpsMainDoc)fDoc : null;
               // The new tool doc gets the stored search text. fCharsRefString is set to the
               // alternate text only when that text is not blank and null otherwise, and the word
               // group is overridden only by a positive index.
               thisDoc.fEditTextString = fLastSearchStr;

               boolean searchForTag = (altText != null) && (altText.trim().length() > 0);
               thisDoc.fCharsRefString = (searchForTag) ? altText : null;
               if (defaultWdGroup > 0) {
                  thisDoc.fTheWdGroup  = (short)defaultWdGroup;
               }
               break;
            }
            case 0: {
               TMainDoc thisDoc = fDoc instanceof TMainDoc ? (TMainDoc)fDoc : null;

               thisDoc.fEditTextString = fLastSearchStr;
               
               // Example: an empty search string, or a word group of 99, sets fIsReferenceSearch.
               // Otherwise the flag keeps the value the new doc was built with.
               boolean forceVerseReferenceSearch = (thisDoc.fEditTextString.length() == 0) || (defaultWdGroup == kFlagToForceVerseReferenceSearch);
               if (forceVerseReferenceSearch) {
                  thisDoc.fIsReferenceSearch = true;
               }
               break;
            }
         }
         // Forces the next UpdateView to reapply font info and rerun fLastSearchStr against the
         // new document.
         bHasInitialDisplayBeenRun = false;  // the document has changed
 
         // Indices below 1, such as 0 from GetTopIndex with no document or a stored -1 override,
         // are clamped to the first index and no verse mapping is attempted.
         if (scrollIndex < 1) {
            scrollIndex = 1;
         } else {
            // The mapping needs the old document's reference list, so it runs only when the old
            // text doc was kept above.
            if (holdTexSearchDoc != null && holdTexSearchDoc.fRefList != null) {
               try {
                  // map the old top verse into the newly opened version
                  int absVsNum = (short)holdTexSearchDoc.fRefList.GetVsNumber(scrollIndex);
                  fVersion.RefreshFileHandle();
                  TVsMatch match = holdTexSearchDoc.fRefList.FromVersion().fVsMatch;
                  VarParameter<Integer> vsNumRef = new VarParameter<>(absVsNum);
                  VarParameter<Boolean> inTextRef = new VarParameter<>(isInText);
                  // Converts the verse number from the old version's verse table into the new
                  // version's. inTextRef reports whether that verse exists in the new module.
                  match.FixVsNum(vsNumRef,fVersion,fVersion.fVsTable,fVersion.fVsMatch,inTextRef);
                  int fixedVsNum = vsNumRef.Value;
                  isInText = inTextRef.Value;
                  if (isInText) {
                     TMainDoc newMainDoc = fDoc instanceof TMainDoc ? (TMainDoc)fDoc : null;
                     // The new doc's list is filled with every verse so that RefNumFound searches
                     // the whole text rather than a search result list.
                     p205Version.__Global.FillAllVersesInList(newMainDoc.fRefList);
                     TMainDoc newMainDoc1 = fDoc instanceof TMainDoc ? (TMainDoc)fDoc : null;
                     TProtoRefList refList = newMainDoc1.fRefList;

                     VarParameter<Integer> scrollIndexRef = new VarParameter<>(scrollIndex);
                     // On success the found index comes back through scrollIndexRef. A verse
                     // missing from the list falls back to index 1.
                     boolean found = refList.RefNumFound(fixedVsNum,scrollIndexRef);
                     scrollIndex = scrollIndexRef.Value;
                     if (!found) {
                        scrollIndex = 1;
                     }
                  } else {
                     scrollIndex = 1;
                  }
               } catch (NullPointerException e) {
                  // If version data was released while mapping, scrollIndex keeps its unmapped
                  // value from the old document and the failure is only logged.
                  AndroidLogger_2.Log(4,"accord-memory","Unable to do verse match. Version was probably reclaimed for memory. : "+e.getMessage());
               }
            }
         }
         
         // A pending bookmark target set through SetScrollIndexFromBookmark takes precedence over
         // the index computed here.
         if (!fIsDoingBookmarkNavigation) {
            fScrollIndex = scrollIndex;
         }
         
         InvalidateView();
      }
      
      // At 80 percent or more of memory in use, unused open files are closed. For example, 79 does
      // nothing and 80 triggers the close. This runs even when the document did not change.
      boolean underSufficientMemoryRemains = (TTargetApplication.MetaClass.Instance.GetUsedMemoryPercent() < 80);
      if (!underSufficientMemoryRemains) {
         AccordanceApp.CloseUnusedOpenFiles(null,true);
      }
   }
   
   @Override
   public final void SetSearchString(String search) {
      fLastSearchStr = search;
   }
   
   public String GetSearchString() {
      return fLastSearchStr;
   }
   
   @Override
   public final String GetDocName() {
      return fDocName;
   }
   
   @Override
   public final TEntryDoc GetDoc() {
      return fDoc;
   }
   
   @Override
   public final TProtoVersion GetVersion(){
      return fVersion;
   }
   
   @Override
   public final int GetContentType() {
      return fContentType;
   }
   
   /**
    * Throws for user notes and any content type other than 0 or 1, before looking at fDoc. For
    * text and tools it returns the pane's text group, or null when fDoc is not a pane document.
    * Callers such as IsDocRTL and UpdateTextSelectionPoint use the result without a null check.
    */
   public TUserTextGrp GetTextGroup() throws UnsupportedOperationException{
      TUserTextGrp Result = null;
      
      switch(fContentType){
         case 0:
         case 1:
            break;
         default:throw new UnsupportedOperationException("No TUserTextGrp on this type of module");
      }
      
      TProtoPane pane = GetProtoPane();
      if(pane != null)
         Result = pane.fText;
      
      return Result;
   }
   
   public TProtoPane GetProtoPane(){
      // Returns null whenever fDoc is absent or not a TProtoPaneDoc, as with user notes.
      TProtoPaneDoc paneDoc = fDoc instanceof TProtoPaneDoc ? (TProtoPaneDoc)fDoc : null;
      
      TProtoPane Result = null;
      if(paneDoc != null)
         Result = paneDoc.fThePane;
      
      return Result;
   }
   
   /**
    * Inherits GetTextGroup's behaviour, so it throws in a user-notes pane. All handle-placement
    * code depends on it.
    */
   public boolean IsDocRTL(){
      return GetTextGroup().IsRightJustify();
   }
   
   public TRender GetRender(){return fRender;}
   
   /**
    * Re-registers the render globally as the primary render for pane 0, and for any other value as
    * the second-pane render.
    */
   public void SetPaneNum(int val){
      fPaneNum = val;
      if(val == 0){
         AccordanceApp.SetRender(fRender);
      } else{
         AccordanceApp.SetRender2ndPane(fRender);
      }
   }
   public int GetPaneNum(){return fPaneNum;}
   public boolean IsPrimary(){return fPaneNum == 0;}
   
   @Override
   public final int GetScrollIndex() {
      return fScrollIndex;
   }
   
   @Override
   public final void SetScrollIndex(int scrollIndex) {
      fScrollIndex = scrollIndex;
   }
   
   /**
    * Pairs the target with the bookmark flag so that SetDoc will not overwrite the index before
    * RunSearch scrolls to it.
    */
   public void SetScrollIndexFromBookmark(int scrollIndex) {
      fScrollIndex = scrollIndex;
      fIsDoingBookmarkNavigation = true;
   }
   
   @Override
   public final int GetTopIndex() {
      int Result = 0;
      
      TGoToDoc paneDoc = fDoc instanceof TGoToDoc ? (TGoToDoc)fDoc : null;
      
      Integer topIndex = null;
      if(paneDoc != null && paneDoc.fThePane != null && paneDoc.fThePane.fText != null){
         topIndex = paneDoc.fThePane.fText.GetTopIndex();
      }
      
      if(topIndex != null){
         Result = topIndex.intValue();
      }
      
      return Result;
   }
   
   @Override
   public final int GetTotalIndices() {
      int Result = 0;
      
      TGoToDoc paneDoc = fDoc instanceof TGoToDoc ? (TGoToDoc)fDoc : null;
      
      Integer totalIndices = null;
      if(paneDoc != null && paneDoc.fThePane != null && paneDoc.fThePane.fText != null){
         totalIndices = paneDoc.fThePane.fText.fTotalIndices;
      }
      
      if(totalIndices != null){
         Result = totalIndices.intValue();
      }
      
      return Result;
   }
   
   /**
    * Only text modules have a verse mapping. The current top index is translated through the doc's
    * reference list into an absolute verse number, and every other case returns 0.
    */
   public int GetAbsVsNum() {
      int vsNum = 0;
      if(fContentType == 0){
         TMainDoc mainDoc = fDoc instanceof TMainDoc ? (TMainDoc)fDoc : null;
         if(mainDoc != null && mainDoc.fRefList != null){
            Integer vs = null;
            if(mainDoc != null && mainDoc.fRefList != null){
               vs = mainDoc.fRefList.GetVsNumber(GetTopIndex());
            }
            
            if(vs != null){
               vsNum = vs.intValue();
            }
         }
      }
      
      return vsNum;
   }

   
   @Override
   public final void SyncTopIndex() {
      try {
         fAccordActivity.SyncTopIndex(IsPrimary(),false);
         fAccordActivity.UpdatePaneSectionTitle(fPaneNum);
         fAccordActivity.CheckArrowButtonVisibilities();
      } catch (Throwable ignored) {
      }
   }
   
   @Override
   public final void RunSearch(String search)
   {
      TPaneContentPresenter$4 searchLocals = new TPaneContentPresenter$4();
      searchLocals.$self = this;
      searchLocals.search = search;
      
      // a null search clears back to the search screen
      if (Objects.equals(searchLocals.search,null)) {
         searchLocals.search = "";
      }
      // The unconverted text is what gets remembered. The Unicode-converted form goes only into
      // the doc.
      this.fLastSearchStr = searchLocals.search;
      
      VarParameter<String> convertedSearchRef = new VarParameter<>(searchLocals.search);
      VarParameter<Short> languageRef = new VarParameter<>((short)0);
      // When conversion succeeds the converted text replaces the search. The language written to
      // languageRef is not used here.
      boolean didConvertSearch = caltaNex.__Global.DoSimpleUnicodeConversionOK(convertedSearchRef,languageRef);
      if (didConvertSearch) {
         searchLocals.search = convertedSearchRef.Value;
      }
      
      if (IsPrimary()) {
         // Only the primary pane writes the edit text here, and this assumes fDoc is a TGoToDoc. A
         // secondary pane's doc keeps the text SetDoc seeded.
         TGoToDoc goToDoc = fDoc instanceof TGoToDoc ? (TGoToDoc)fDoc : null;
         goToDoc.fEditTextString = searchLocals.search;
      }
      
      KillTextSelection();
      // Search settings are reset before the search runs through DoOKButtonForDoc.
      searchLocals.RunSearch$ResetSearchSettings();
      searchLocals.RunSearch$DoOKButtonForDoc();
      
      // a blank search in the primary tool pane starts at the document's initial location
      boolean mightBeVerseRef = IsPrimary();
      if (mightBeVerseRef) { mightBeVerseRef = fContentType == 1; }
      if (mightBeVerseRef) { mightBeVerseRef = searchLocals.search.isEmpty(); }
      if (mightBeVerseRef) { mightBeVerseRef = !fIsDoingBookmarkNavigation; }
 
      if (mightBeVerseRef) {
          TProtoPaneDoc aPaneProtoDoc = (TProtoPaneDoc) ((fDoc instanceof TProtoPaneDoc) ? fDoc : null);
          
          VarParameter<Integer> refNumRef = new VarParameter<>(0);
          // The initial location comes back as a reference number. It is scrolled to only if the
          // doc's reference list contains it.
          if (elleNo.__Global.GetDocInitLocationOK(aPaneProtoDoc,refNumRef)) {
              VarParameter<TProtoRefList> refListRef = new VarParameter<>(null);
              fDoc.GetDocRefList(refListRef);
              TProtoRefList refList = refListRef.Value;
              VarParameter<Integer> refIndexRef = new VarParameter<>(0);
              if (refList.RefNumFound(refNumRef.Value, refIndexRef)) {
                 fDoc.ScrollToVIndex(refIndexRef.Value,true,false,false,false);
              }
          }
      }
      
      // Only targets above 1 scroll, because 1 is already the start and -1 means none. Example: a
      // bookmark sets 57, the pane scrolls to 57, the target becomes -1 and bookmark mode ends.
      if (fScrollIndex > 1) {
         fDoc.ScrollToVIndex(fScrollIndex,true,false,false,false);
         fScrollIndex = -1;
         fIsDoingBookmarkNavigation = false;
      }
      
      InvalidateView();
      
      // isOK was set on the helper by the search run above.
      fAccordActivity.OnSearchComplete(fPaneNum, searchLocals.isOK);
   }
   
   @Override
   public final void GoToVerseRef(String refStr) throws UnsupportedOperationException{
      if (fContentType != 0) {
         throw new UnsupportedOperationException("Only Text modules can goto verse reference");
      }
      
      TMainDoc aMainDoc  = (TMainDoc)((fDoc instanceof TMainDoc) ? fDoc : null);
      boolean alreadyHasVerseList = (aMainDoc.fEditTextString.length() > 0) && (!IsTextWordSearchActive());
      if (alreadyHasVerseList) {
          // We don't want a list active.  Set fields back to blank.
          // Also, Fill in the entire verse array.
          aMainDoc.fEditTextString="";
          p205Version.__Global.FillAllVersesInList(aMainDoc.fRefList);
      }
      
      fAccordActivity.fSearchString = "";
      fAccordActivity.fSearchBox.setText("");
      
      aMainDoc.fGoTo.GoToVerseEntry(refStr);

      fAccordActivity.OnPostNavigate();
      
      InvalidateView();
      SyncTopIndex();
   }
   
   @Override
   public final void GoToToolIndex(int absIndex) throws UnsupportedOperationException{
      if (fContentType != 1) {
         throw new UnsupportedOperationException("Only Tool modules can goto a tool index");
      }
      
      KillTextSelection(); // clear any text selection
      
      fVersion.RefreshFileHandle();
      
      THelpsMainDoc toolDoc = (THelpsMainDoc)((fDoc instanceof THelpsMainDoc) ? fDoc : null);
      toolDoc.HypertextToParagraph(toolDoc.fThePane,toolDoc.fCurrentIndex,-absIndex);  // the paragraph is passed as a negative index
      
      InvalidateView();
      SyncTopIndex();

      fAccordActivity.OnScroll(this);
   }
   
   @Override
   public final void DoScroll(int scrollY) {
      AccordEvent theEvent = new AccordEvent();
      VarParameter<AccordEvent> eventRef = new VarParameter<>(theEvent);
      torreVo.__Global.InitAccEventRec(eventRef);
      theEvent = eventRef.Value;
      theEvent.eventData = 277;
      theEvent.scrollDeltaStep = scrollY;

      if(fDoc != null) fDoc.UpdateAfterScrollAction(-1,(AccordEvent)(theEvent == null ? null : theEvent.clone()));
      if(fAccordActivity != null) fAccordActivity.OnScroll(this);
      
      fView.InvalidateView();
   }
   
   @Override
   public final void ProcessArrow(int arrowNum) {
      AccordEvent accEvent = new AccordEvent();

      KillTextSelection();  // clear any text selection
      
      fVersion.RefreshFileHandle();
      
      TGoToDoc aDoc = fDoc instanceof TGoToDoc ? (TGoToDoc)fDoc : null;
      if (aDoc == null || aDoc.fGoTo == null) {
         return;
      }
      
      // Starts true, so in a tool with hit marks, or with hits only in the hit list, the 403 and
      // 404 codes are passed unchanged. Example: 0 hit marks and 3 list hits keeps 403.
      boolean hasSearchHits = true;
      if (fContentType == 0) {
         hasSearchHits = fDoc != null && fDoc.fHitMarkList != null && fDoc.fHitMarkList.NumSInt64s() > 0;
         // with search hits the arrows step through the hits
         if (hasSearchHits) {
            if (arrowNum == 403) {
               arrowNum = 407;
            } else if (arrowNum == 404) {
               arrowNum = 408;
            }
         }
      } else if (fContentType == 1) {
         boolean hasHitMarks = fDoc != null && fDoc.fHitMarkList != null && fDoc.fHitMarkList.NumSInt64s() > 0;
         if (!hasHitMarks) {
            THelpsMainDoc aHelpsDoc = fDoc instanceof THelpsMainDoc ? (THelpsMainDoc)fDoc : null;
            if (aHelpsDoc == null || aHelpsDoc.fHitList == null || aHelpsDoc.fHitList.getfNHits() <= 0) {
               hasSearchHits = false;
            }
         }
         // without search hits the arrows step through the tool
         if (!hasSearchHits) {
            if (arrowNum == 403) {
               arrowNum = 401;
            } else if (arrowNum == 404) {
               arrowNum = 402;
            }
         }
      }
      aDoc.fGoTo.UpdateGotoInfoAfterControlAction(arrowNum,(AccordEvent)accEvent.clone());
      if(fAccordActivity != null) { fAccordActivity.UpdatePaneSectionTitle(fPaneNum); }
      
      InvalidateView();
      SyncTopIndex();
   }
   
   @Override
   public final void HandleExternalLink() {
      SettingsManager set = SettingsManager.GetInstance();
      if(set == null || set.fHypertextDictCache == null) return;
      
      String abbrev = null;           // abbreviation of the version
      int groupIndex = 0;             // module index
      String searchPhrase = null;     // search phrase for module
      
      VarParameter<String> abbrevRef = new VarParameter<>(abbrev);
      boolean haveData = lanroRo.__Global.GetDictionaryStringOK(set.fHypertextDictCache,"instantDetails.HyperVerseAbbrev Str",abbrevRef);
      abbrev = abbrevRef.Value;
      
      if(haveData){
         VarParameter<Integer> groupIndexRef = new VarParameter<>(groupIndex);
         haveData = lanroRo.__Global.GetDictionaryNumberOK(set.fHypertextDictCache,"instantDetails.HyperExternalGroupIndex LONGINT",groupIndexRef);
         groupIndex = groupIndexRef.Value;
      }
      
      if(haveData){
         VarParameter<String> searchPhraseRef = new VarParameter<>(searchPhrase);
         haveData = lanroRo.__Global.GetDictionaryStringOK(set.fHypertextDictCache,"instantDetails.HyperExternalSearch Str",searchPhraseRef);
         searchPhrase = searchPhraseRef.Value;
      }
      
      if(haveData){
         // Build an intent Uri and start the intent.
         String uri = SearchUtils.__Global.BuildIntentStart(abbrev,searchPhrase," ",Integer.toString(groupIndex),"0");
         com.braveria.lsb.__Global.RunIntentStart(fDoc,uri);
      }

      if(set.fHypertextDictCache != null){
         set.fHypertextDictCache.Clear();
      }
      set.fHypertextDictCache = null;
   }
   
   public boolean IsTextWordSearchActive()  {
      // True only for text panes whose hit list holds at least one hit. It assumes fDoc is a
      // TMainDoc.
      if (fContentType != 0) { return false; }

      boolean Result = false;
      TMainDoc textDoc = (TMainDoc)((fDoc instanceof TMainDoc) ? fDoc : null);
      Integer hitCount = null;
      if (textDoc.fHitList != null && textDoc.fHitList.fHits != null) {
         hitCount = textDoc.fHitList.fHits.NumSInt64s();
      }
      
      if(hitCount != null){
         Result = hitCount.intValue() > 0;
      }
      
      return Result;
   }
   
   /**
    * Keeps fIsShowingSelectedWordRect in step with the view, because HasActiveTextSelection and
    * OnSingleTap read the flag instead of asking the view.
    */
   void ShowSelectedWordRect(RectF wordRect){
      fIsShowingSelectedWordRect = true;
      fSelectedWordRect = wordRect;
      fView.ShowSelectedWordRect(wordRect);
   }
   
   void HideSelectedWordRect(){
      fIsShowingSelectedWordRect = false;
      fView.HideSelectedWordRect();
   }
   
   void SnapSelectorToEndpoint(TextSelectorModel theSelector) {
      // Moves one handle onto the word rect found at its current location.
      Rect endWordRect = GetWordRectForTextSelector(theSelector);
      theSelector.Reposition(endWordRect);
   }
   
   void SnapSelectorsToEndpoints() {
      // Both word rects are measured before either handle moves, so moving the first handle cannot
      // change the second measurement. In right-to-left documents the right handle's rect is
      // measured first and that handle repositioned first.
      Rect leftWordRect, rightWordRect;
      if (IsDocRTL()) {
         leftWordRect = GetWordRectForTextSelector(GetRightTextSelector());
         rightWordRect = GetWordRectForTextSelector(GetLeftTextSelector());
         GetRightTextSelector().Reposition(leftWordRect);
         GetLeftTextSelector().Reposition(rightWordRect);
      } else {
         leftWordRect = GetWordRectForTextSelector(GetLeftTextSelector());
         rightWordRect = GetWordRectForTextSelector(GetRightTextSelector());
         GetLeftTextSelector().Reposition(leftWordRect);
         GetRightTextSelector().Reposition(rightWordRect);
      }
      
      fView.InvalidateView();
   }
   
   void SwapTextSelectors() {
      // The two models exchange contents through a temporary copy, but each field keeps its old
      // on-screen location. The dragged number is then flipped, and the selector with the role the
      // dragged handle left has its click index recomputed and is snapped to its word: the left
      // selector when the drag was on 1, the right when it was on 2.
      TextSelectorModel theNewDraggedSelector = null;
      
      int leftX = fFirstTextSelector.GetLocX();
      int leftY = fFirstTextSelector.GetLocY();
      int rightX = fSecondTextSelector.GetLocX();
      int rightY = fSecondTextSelector.GetLocY();
      
      TextSelectorModel tempSelector = new TextSelectorModel();
      tempSelector.CopyFrom(fFirstTextSelector);
      fFirstTextSelector.CopyFrom(fSecondTextSelector);
      fSecondTextSelector.CopyFrom(tempSelector);
      fFirstTextSelector.SetLocation(leftX,leftY);
      fSecondTextSelector.SetLocation(rightX,rightY);
      
      // update dragged selector for future reference/motion (whichever selector we are dragging is now under the other selector)
      if (fDraggedTextSelector == 1) {
         fDraggedTextSelector = 2;
         theNewDraggedSelector = GetLeftTextSelector();
      } else if (fDraggedTextSelector == 2) {
         fDraggedTextSelector = 1;
         theNewDraggedSelector = GetRightTextSelector();
      }

      UpdateTextSelectionPoint(theNewDraggedSelector);
      SnapSelectorToEndpoint(theNewDraggedSelector);
   }
   
   boolean NeedToSwapTextSelectorsToMove(int selectorNumII, int newPosX, int newPosY) {
      // Decides whether dropping the dragged handle at the new point would cross the other handle.
      // The same-row test accepts a y within one line height above the other handle's y. Example:
      // line height 40 and the other handle at y 300 gives a row of 260 to 300. In left-to-right
      // text, the left handle dragged to y 280 with x at or right of the other handle swaps, as
      // does any y below 300. The right handle swaps above 256 (300 - 40 - 4). Right-to-left
      // mirrors the vertical tests.
      boolean Result = false;
      
      TextSelectorModel theOtherSelector = (selectorNumII == 1) ? GetRightTextSelector() : GetLeftTextSelector();
      
      int theHeight = (int)GetTextLineHeight();
      
      int otherSelectorPosX = theOtherSelector.GetLocX();
      int otherSelectorPosY = theOtherSelector.GetLocY();
      
      boolean isDroppedOnOtherSelectorRow = (newPosY <= otherSelectorPosY) && (newPosY >= (otherSelectorPosY - theHeight));
      
      TextSelectorModel draggedSelector = GetTextSelector(selectorNumII);
      if (IsDocRTL()) {
         if (draggedSelector.Which() == 1) {
            if (newPosY < ((otherSelectorPosY - theHeight) - 4)) {
               Result = true;
            } else if (isDroppedOnOtherSelectorRow && (newPosX >= otherSelectorPosX)) {
               Result = true;
            }
         } else {
            if (newPosY > otherSelectorPosY) {
               Result = true;
            } else if (isDroppedOnOtherSelectorRow && (newPosX <= otherSelectorPosX)) {
               Result = true;
            }
         }
      } else {
         if (draggedSelector.Which() == 1) {
            if (newPosY > theOtherSelector.GetLocY()) {
               Result = true;
            } else if (isDroppedOnOtherSelectorRow && (newPosX >= otherSelectorPosX)) {
               Result = true;
            }
         } else {
            if (newPosY < ((theOtherSelector.GetLocY() - theHeight) - 4)) {
               Result = true;
            } else if (isDroppedOnOtherSelectorRow && (newPosX <= otherSelectorPosX)) {
               Result = true;
            }
         }
      }
      
      return Result;
   }
   
   public float GetTextLineHeight()  {
      // Uses the pane's font size for text or tools and multiplies it by the render's density
      // scale factor twice. Example: size 16 with factor 2 gives 16 × 2 × 2 = 64. Any type other
      // than 0 reads the tool display, assuming fDoc is a THelpsMainDoc.
      short fontSize;
      if (fContentType == 0) {
         TMainDoc aMainDoc = (TMainDoc)((fDoc instanceof TMainDoc) ? fDoc : null);
         fontSize = aMainDoc.fNewPaneDisplay.fFontSize;
      } else {
         THelpsMainDoc aHelpsDoc = (THelpsMainDoc)((fDoc instanceof THelpsMainDoc) ? fDoc : null);
         fontSize = aHelpsDoc.fNewHelpsPaneDisplay.fFontSize;
      }
      float theHeight = fontSize * fRender.mContextPixelDensityScaleFactor;   // scaled
      return fRender.mContextPixelDensityScaleFactor * theHeight;
   }

   public void ShowTextSelectionMenu()  {
      // The menu is anchored at the leftmost handle: the right handle's view-rect right edge in
      // right-justified text, otherwise the left handle's left edge. The vertical position is the
      // top of that handle's word rect.
      boolean isRightJust = false;
      TGoToDoc paneDoc = fDoc instanceof TGoToDoc ? (TGoToDoc)fDoc : null;
      if(paneDoc != null && paneDoc.fThePane != null && paneDoc.fThePane.fText != null){
         isRightJust = paneDoc.fThePane.fText.IsRightJustify();
      }
      
      TextSelectorModel theLeftMostSelector  = null;
      int xPos = 0;
      if (isRightJust) {
         theLeftMostSelector  = GetRightTextSelector();
         xPos = theLeftMostSelector.GetViewRect().right;
      } else {
         theLeftMostSelector  = GetLeftTextSelector();
         xPos = theLeftMostSelector.GetViewRect().left;
      }
      
      int yPos = GetWordRectForTextSelector(theLeftMostSelector).top;
      
      fAccordActivity.ShowTextSelectionMenuAtPaneLocation(fPaneNum,xPos,yPos);
   }
   
   public void HideTextSelectionMenu()  {
      fAccordActivity.HideTextSelectionMenu();
   }
   
   @Override
   public final void KillTextSelection()  {
      fHasActiveTextSelection = false;
      fAccordActivity.HideTextSelectionMenu();
      fAccordActivity.HideActiveHighlightMenu();
      
      fFirstTextSelector.SetDrawableFlipped(false);
      fSecondTextSelector.SetDrawableFlipped(false);
      
      fTextSelectionRects.clear();
      fView.HideTextSelectors();
      
      fView.HideSelectedWordRect();
      fView.InvalidateView();
   }
   
   @Override
   public final boolean HasActiveTextSelection()  {
      return fHasActiveTextSelection ? true : fIsShowingSelectedWordRect;
   }
   
   void OnTextSelectorDragged(int newPosX, int newPosY) {
      // The helper holds the touch y, the other handle, whether the dragged handle is the top one,
      // and the view height. If the point is beyond the view, the helper scrolls instead of moving
      // the handle. Otherwise the touch offset is removed; for example, touch (200,500) with
      // offset (10,-5) gives (190,505). The handle is then either swapped or moved.
      TPaneContentPresenter$2 dragLocals = new TPaneContentPresenter$2();
      dragLocals.toY = newPosY;
      dragLocals.$self = this;
      
      TextSelectorModel draggedSelector = GetTextSelector(fDraggedTextSelector);
      if (fDraggedTextSelector == 1) {
         dragLocals.otherSelector = GetRightTextSelector();
      } else {
         dragLocals.otherSelector = GetLeftTextSelector();
      }
      
      boolean isRTL_Doc = IsDocRTL();
      // The dragged handle is the top one when it is the left handle in left-to-right text or the
      // right handle in right-to-left text.
      dragLocals.isTopSelector = (fDraggedTextSelector == 2 && isRTL_Doc) || (fDraggedTextSelector == 1 && !isRTL_Doc);

      OTRect viewRect = fView.GetViewRect();
      dragLocals.viewHeight = viewRect.bottomL - viewRect.topL;
      if (dragLocals.OnTextSelectorDragged$WasDraggedBeyondBounds()){
         dragLocals.OnTextSelectorDragged$ScrollForDragBeyondBounds();
      } else {
         // if our touch was offset from the selector center, then remove that offset before we apply it
         int theNewX = newPosX - fDraggedTextSelectorTouchOffset.x;
         int theNewY = dragLocals.toY - fDraggedTextSelectorTouchOffset.y;
         
         boolean isAboutToSwapTextSelectors = NeedToSwapTextSelectorsToMove(fDraggedTextSelector,theNewX,theNewY);
         if (isAboutToSwapTextSelectors) {
            SwapTextSelectors();
            // After a swap the new location goes to the handle now numbered fDraggedTextSelector.
            // Only SwapTextSelectors' single-point update runs in this branch.
            GetTextSelector(fDraggedTextSelector).SetLocation(theNewX,theNewY);
         } else {
            draggedSelector.SetLocation(theNewX,theNewY);
            
            // Both click indices and the rectangles are recomputed, so the highlight follows the
            // finger.
            UpdateTextSelectionPoints();
         }
      }
      
      InvalidateView();
   }
   
   void UpdateTextSelectionPoints()  {
      // Marks the selection active before updating, then updates the left handle, the right handle
      // and the rectangles in that order. The rectangles use the handles' word rects.
      fHasActiveTextSelection = true;
      UpdateTextSelectionPoint(GetLeftTextSelector());
      UpdateTextSelectionPoint(GetRightTextSelector());
      UpdateTextSelectionRects();
   }
   
   void UpdateTextSelectionPoint(TextSelectorModel selector)  {
      // exit if out of vertical bounds of the viewable doc area
      boolean inBounds = ((selector.GetLocY() >= 0) && (selector.GetLocY() <= (fView.GetViewRect().bottomL - fView.GetViewRect().topL)));
      // A handle above or below the view returns early and leaves its previous click index in
      // place.
      if (!inBounds) {
         return;
      }
      
      OTPoint selectedPoint = new OTPoint();
      selectedPoint.hL = selector.GetLocX();
      selectedPoint.vL = selector.GetLocY();
      
      TUserTextGrp myUserTextGroup = GetTextGroup();
      VarParameter<Integer> theTextRef = new VarParameter<>(0);
      VarParameter<Short> hTextRef = new VarParameter<>((short)0);
      VarParameter<TMultiText> multiTextRef = new VarParameter<>(null);
      myUserTextGroup.PointToTextInfo((OTPoint)(selectedPoint == null ? null : selectedPoint.clone()),theTextRef,hTextRef,multiTextRef);
      short hText = hTextRef.Value;
      TMultiText myMultiText = multiTextRef.Value;

      // hText is a 1-based position, hence the -1 when indexing fTheHText.
      TText myText = myMultiText.fTheHText[hText - 1];
      VarParameter<Boolean> atEndRef = new VarParameter<>(false);
      int chrPos = myText.PointToBlink((OTPoint)(selectedPoint == null ? null : selectedPoint.clone()),false,atEndRef);
      if (!myUserTextGroup.fUseUnicodeCharForWd) {
          VarParameter<Integer> firstRef = new VarParameter<>(0);
          VarParameter<Integer> lastRef = new VarParameter<>(0);
          // first and last are the bounds of the word containing chrPos. The start handle takes
          // first and the end handle takes last, with roles following right justification.
          myText.GetLocalWord(chrPos,firstRef,lastRef,false);
          int first = firstRef.Value;
          int last = lastRef.Value;
          if (myUserTextGroup.fRightJust) {
            // right-justified text uses the opposite word ends for the selectors
            if (selector.Which() == 2) {
               chrPos = first;
            } else {
               chrPos = last;
            }
          } else {
             if (selector.Which() == 1) {
                chrPos = first;
             } else {
                chrPos = last;
             }
          }
      }

      // save the new selection point into the fClick data for the group
      VarParameter<ClickIndex> indexRef = new VarParameter<>(new ClickIndex());
      // Converts the character position within this multi-text into the group's index form. The
      // stored record is cloned for each field, so start, end and ref never share one object.
      myUserTextGroup.ClickToIndexInfo(myMultiText,chrPos,indexRef);
      ClickIndex myIndexRec = indexRef.Value;
      
      if (myUserTextGroup.fRightJust) {
         if (selector.Which() == 2) {
            myUserTextGroup.fClick.fStartIndex = (ClickIndex)(myIndexRec == null ? null : myIndexRec.clone());
         } else {
            myUserTextGroup.fClick.fEndIndex = (ClickIndex)(myIndexRec == null ? null : myIndexRec.clone());
            myUserTextGroup.fClick.fRefIndex = (ClickIndex)(myIndexRec == null ? null : myIndexRec.clone());
         }
      } else {
         if (selector.Which() == 1) {
            myUserTextGroup.fClick.fStartIndex = (ClickIndex)(myIndexRec == null ? null : myIndexRec.clone());
         } else {
            myUserTextGroup.fClick.fEndIndex = (ClickIndex)(myIndexRec == null ? null : myIndexRec.clone());
            myUserTextGroup.fClick.fRefIndex = (ClickIndex)(myIndexRec == null ? null : myIndexRec.clone());
         }
      }

   }
   
   void UpdateTextSelectionRects() {   
      // The first rect is the start handle's word: the left handle's in left-to-right text, the
      // right handle's otherwise. When the first word's bottom is below the second's top, both are
      // on one line and a single rect spanning them is added if it has positive width. Otherwise
      // three rects are built. Example, left-to-right with a view right edge of 400: words
      // (50,100)-(90,130) and (20,160)-(60,190) give (50,100)-(400,130), (0,130)-(400,160) and
      // (0,160)-(60,190).
      fTextSelectionRects.clear();

      final Rect firstSelectionRect, secondSelectionRect;
      
      // get word rect for selectors - either one rect or three rects are needed
      final boolean isDocRTL = IsDocRTL();
      if (!isDocRTL) {
         firstSelectionRect = GetWordRectForTextSelector(GetLeftTextSelector());
         secondSelectionRect = GetWordRectForTextSelector(GetRightTextSelector());
      } else {
         firstSelectionRect = GetWordRectForTextSelector(GetRightTextSelector());
         secondSelectionRect = GetWordRectForTextSelector(GetLeftTextSelector());
      }
      
      // 1 line highlight - just add one
      if (firstSelectionRect.bottom > secondSelectionRect.top) {
         if (!isDocRTL) {
            firstSelectionRect.right = secondSelectionRect.right;
            // A zero or negative width, for example when the end word lies left of the start word
            // on the same line, adds no rect.
            if (firstSelectionRect.left < firstSelectionRect.right) {
               fTextSelectionRects.add(firstSelectionRect);
            }
         } else {
            firstSelectionRect.left = secondSelectionRect.left;
            if (firstSelectionRect.left < firstSelectionRect.right) {
               fTextSelectionRects.add(firstSelectionRect);
            }
         }
         
      } else {
         Rect aRect;
         if (!isDocRTL) {
            firstSelectionRect.right = fView.GetViewRect().rightL;  // push out right edge of first rect
            secondSelectionRect.left = 0; // push out left edge of 2nd rect

            aRect = new Rect();
            aRect.top = firstSelectionRect.bottom;
            aRect.bottom = secondSelectionRect.top;
            aRect.left = 0;
            aRect.right = fView.GetViewRect().rightL;
            
            fTextSelectionRects.add(firstSelectionRect);   // top rect from first selection point
            fTextSelectionRects.add(aRect);                // middle rect connecting the top and bottom lines
            fTextSelectionRects.add(secondSelectionRect);  // bottom rect from 2nd selection point
         } else {
            // Right-to-left text runs from the right edge, so the first line extends left to 0 and
            // the last line extends right to the view edge.
            firstSelectionRect.left = 0;  // push out left edge of first rect
            secondSelectionRect.right = fView.GetViewRect().rightL; // push out right edge of 2nd rect

            aRect = new Rect();
            aRect.top = firstSelectionRect.bottom;
            aRect.bottom = secondSelectionRect.top;
            aRect.left = 0;
            aRect.right = fView.GetViewRect().rightL;
            
            fTextSelectionRects.add(firstSelectionRect);   // top rect from first selection point
            fTextSelectionRects.add(aRect);                // middle rect connecting the top and bottom lines
            fTextSelectionRects.add(secondSelectionRect);  // bottom rect from 2nd selection point
         }      
      }
   }
   
   public Rect GetWordRectForTextSelector(TextSelectorModel mySelector) {
      // A handle above the view is queried at y 0 and its rect forced to start at x 0. A handle
      // below the view is queried at height - 1 and its rect forced to end at the view width.
      // Example: height 800 and a handle at y 850 queries y 799 and gets right = view width. The
      // result is a new Rect, so callers may change it freely.
      OTPoint selectedPoint = new OTPoint();
      OTRect wordRect;
      
      boolean forceLeftMost = false;
      boolean forceRightMost = false;
      
      OTRect viewRect = fView.GetViewRect();
      int viewWidth = viewRect.rightL - viewRect.leftL;
      int viewHeight = viewRect.bottomL - viewRect.topL;
      
      selectedPoint.hL = mySelector.GetLocX();
      selectedPoint.vL = mySelector.GetLocY();
      
      if (selectedPoint.vL < 0) {
         selectedPoint.vL = 0;
         forceLeftMost = true;
      } else if (selectedPoint.vL > viewHeight) {
         selectedPoint.vL = (viewHeight - 1);
         forceRightMost = true;
      }
      
      wordRect = GetTextGroup().GetNearestWordSelectionRect((OTPoint)(selectedPoint == null ? null : selectedPoint.clone()),false,false);

      Rect Result = new Rect();
      Result.top = wordRect.topL;
      Result.bottom = wordRect.bottomL;
      if (forceLeftMost) {
         Result.left = 0;
      } else {
         Result.left = wordRect.leftL;
      }
      if (forceRightMost) {
         Result.right = viewWidth;
      } else {
         Result.right = wordRect.rightL;
      }
      return Result;
   }
   
   @Override
   public final SpannableString GetSelectedText(){
      TPaneContentPresenter$5 spanLocals = new TPaneContentPresenter$5();

      fVersion.RefreshFileHandle();
      
      // make sure the click indexes match the current selection before copying
      UpdateTextSelectionPoints();
      
      TUserTextGrp aText = GetTextGroup();
      TEntryDoc doc = fDoc;
      VarParameter<TSingleVerse> singleVerseRef = new VarParameter<>(null);
      VarParameter<Boolean> errorRef = new VarParameter<>(false);
      ixmeMex.__Global.CopyTextToObject(doc,aText,singleVerseRef,false,errorRef);
      TSingleVerse aSingleVerse = singleVerseRef.Value;
      
      StringBuilder builder = new StringBuilder();
      
      // Units are read from index 1 to NumUInt16s inclusive, one char each, so surrogate pairs
      // stay as two chars.
      int lm = aSingleVerse.fTheUnicode.NumUInt16s();
      for(int iCntr = 1; iCntr <= lm; iCntr++){
         char c = (char)aSingleVerse.fTheUnicode.UInt16AtIndex(iCntr);
         builder.append(c);
      }
      builder.append(' ');
      
      String lineBreak = System.getProperty("line.separator");
      
      boolean doLineBreaks = false;
      if(fContentType == 0){
         TProtoPane pane = GetProtoPane();
         Short display = null;
         VerseDisplayRec verseDisplay;
         if(pane != null && (verseDisplay = pane.fPaneDefaultDisplay.verseDisplay) != null){
            display = (short)verseDisplay.fVerseDisplay;
         }
         
         // Only text panes whose verse display value is above 2 get a break before each reference
         // run.
         if(display != null && display.shortValue() > 2){
            doLineBreaks = true;
         }
      }
      
      if(doLineBreaks){
         for(int iCntr = 1; iCntr <= aSingleVerse.fUnicodeRunStartPos.NumLongInts(); iCntr++){
            if(aSingleVerse.fStyleInfo.get(iCntr-1).stIsRef){
               int iStart  = aSingleVerse.fUnicodeRunStartPos.LongIntAtIndex(iCntr);
               // A negative run start is treated as 0.
               if(iStart < 0)iStart = 0;
               builder.insert(iStart,lineBreak);
               for(int j = iCntr + 1; j <= aSingleVerse.fUnicodeRunStartPos.NumLongInts(); j++){
                  // Each insertion shifts the starts of all later runs by one so they still point
                  // at their text.
                  aSingleVerse.fUnicodeRunStartPos.SetLongIntAtIndex(aSingleVerse.fUnicodeRunStartPos.LongIntAtIndex(j) + 1,j);
               }
            }
         }
      }
      
      if(aText.fRightJust){
         // In right-justified text a break is also inserted after each reference run longer than
         // two units. Example: a run starting at 10 and ending at 13 gets a break at 13, while one
         // ending at 12 does not.
         for(int iCntr = 1; iCntr <= aSingleVerse.fUnicodeRunStartPos.NumLongInts(); iCntr++){
            if(aSingleVerse.fStyleInfo.get(iCntr-1).stIsRef){
               int iStart  = aSingleVerse.fUnicodeRunStartPos.LongIntAtIndex(iCntr);
               int iEnd = 0;
               if(iStart < 0)iStart = 0;
               
               if(iCntr + 1 > aSingleVerse.fUnicodeRunStartPos.NumLongInts()){
                  // The last run has no successor, so it ends at the builder's last index.
                  iEnd = builder.length() - 1;
               } else{
                  iEnd = aSingleVerse.fUnicodeRunStartPos.LongIntAtIndex(iCntr+1);
               }
               
               if(iEnd > iStart + 2){
                  builder.insert(iEnd,lineBreak);
                  for(int j = iCntr + 1; j <= aSingleVerse.fUnicodeRunStartPos.NumLongInts(); j++){
                     aSingleVerse.fUnicodeRunStartPos.SetLongIntAtIndex(aSingleVerse.fUnicodeRunStartPos.LongIntAtIndex(j) + 1,j);
                  }
               }
            }
         }
      }
      
      // Trimming happens before the spannable is made but after the run positions were adjusted.
      GetSelectedText$TrimWhitespace(builder);
      
      // convert to a spannable and preserve the styles
      spanLocals.selectedSpannable = new SpannableString(builder.toString());
      
      int runCount = aSingleVerse.fUnicodeRunStartPos.NumLongInts();
      for(int iCntr = 1; iCntr <= runCount; iCntr++){
         spanLocals.iStart = aSingleVerse.fUnicodeRunStartPos.LongIntAtIndex(iCntr);
         if(spanLocals.iStart < 0) spanLocals.iStart = 0;
         
         // Each run spans from its start to the next run's start, or to the last index for the
         // final run.
         if(iCntr + 1 <= aSingleVerse.fUnicodeRunStartPos.NumLongInts()){
            spanLocals.iEnd = aSingleVerse.fUnicodeRunStartPos.LongIntAtIndex(iCntr+1);
         } else{
            spanLocals.iEnd = builder.length()-1;
         }

         StyleInfoRec rec = aSingleVerse.fStyleInfo.get(iCntr-1);
         // stFace bits: 1 bold, 2 italic, 4 underline. Bold and italic together use span code 2
         // instead of two separate spans.
         if(rec.stFace != 0){
            if((rec.stFace & 1) > 0){ // Bold
               if((rec.stFace & 2) > 0){
                  spanLocals.GetSelectedText$SetSpan(2); // Bold & Italic
               } else{
                  spanLocals.GetSelectedText$SetSpan(0); // Bold
               }
            } else{
               if((rec.stFace & 2) > 0){
                  spanLocals.GetSelectedText$SetSpan(1); // Italic
               }
            }
            
            if((rec.stFace & 4) > 0){ // Underline
               spanLocals.GetSelectedText$SetSpan(3);
            }
         }
         
         // A positive stSuperScript means superscript and a negative one subscript. Zero adds
         // neither.
         if(rec.stSuperScript > 0){  // Superscript
            spanLocals.GetSelectedText$SetSpan(5);
         } else if(rec.stSuperScript < 0){  // Subscript
            spanLocals.GetSelectedText$SetSpan(6);
         }
         
         if(rec.stUseSmallCaps){  // SmallCaps
            spanLocals.GetSelectedText$SetSpan(4);
         }
         
         OTColor theColor = lanroRo.__Global.RGBColorToOT((RGBColor)(rec.stColor == null ? null : rec.stColor.clone()));
         int androidColor = obveMex.__Global.MacRGBToAndroidRGB((OTColor)(theColor == null ? null : theColor.clone()));
         // Every run gets a color span, converted from the run's RGB record into an Android color.
         spanLocals.GetSelectedText$SetColorSpan(androidColor);
         
         // Reference runs in right-justified text that are not marked stRev get span code 7.
         if(aText.fRightJust && rec.stIsRef && !rec.stRev){
            spanLocals.GetSelectedText$SetSpan(7);
         }
      }
      
      return spanLocals.selectedSpannable;
   }
   
   static void GetSelectedText$TrimWhitespace(StringBuilder builder){
      // Remove trailing spaces
      for(int i = builder.length() - 1; i >= 0; i--){
         if(builder.charAt(i) == ' '){
            builder.deleteCharAt(i);
         } else{
            break;
         }
      }
      
      // Remove leading spaces
      for(int i = -1; i < builder.length() - 1; i--){
         i++;
         if(builder.charAt(i) == ' '){
            builder.deleteCharAt(i);
         } else{
            break;
         }
      }
   }
   
   @Override
   public final void CopyTextSelection(){
      Context theContext = AppContext_2.GetApplicationContext();
      final SpannableString theSpannableSelection = GetSelectedText();
      
      Object systemService = theContext.getSystemService(Context.CLIPBOARD_SERVICE);
      final ClipboardManager theCliboardManager = systemService instanceof ClipboardManager ? (ClipboardManager)systemService : null;
      ClipData theClipData = ClipData.newPlainText("Copied text",theSpannableSelection);
      theCliboardManager.setPrimaryClip(theClipData);    
   }
   
   @Override
   public final ArrayList<Rect> GetTextSelectionRects(){
      return fTextSelectionRects;
   }
   
   @Override
   public final TextSelectorModel GetTextSelector(int which) {
      final TextSelectorModel Result;
      if(fFirstTextSelector.Which() == which){
         Result = fFirstTextSelector;
      } else{
         Result = fSecondTextSelector;
      }
      
      return Result;
   }
   
   public TextSelectorModel GetLeftTextSelector(){
      return GetTextSelector(1);
   }
   
   public TextSelectorModel GetRightTextSelector(){
      return GetTextSelector(2);
   }
   
   public BitmapDrawable GetLeftTextSelectorDrawable(){
      return fLeftTextSelectorDrawable;
   }
   
   public BitmapDrawable GetRightTextSelectorDrawable(){
      return fRightTextSelectorDrawable;
   }
   
   @Override
   public final void ShowMagnifier(){
      fIsShowingMagnifier = true;
      fView.ShowMagnifierAtLocation(fMagnifierX,fMagnifierY);
   }
   
   @Override
   public final void HideMagnifier(){
      fIsShowingMagnifier = false;
      fView.HideMagnifier();
   }
   
   @Override
   public final void MoveMagnifier(int x, int y){
      OTPoint selectedPoint = new OTPoint();
      
      if((x != fMagnifierX) || (y != fMagnifierY)){
         fMagnifierX = x;
         fMagnifierY = y;
         
         selectedPoint.hL = x;
         selectedPoint.vL = y;
      
         OTRect wordRect = null;
         TGoToDoc doc = fDoc instanceof TGoToDoc ? (TGoToDoc)fDoc : null;
         if(doc != null && doc.fThePane != null && doc.fThePane.fText != null){
            wordRect = doc.fThePane.fText.GetNearestWordSelectionRect((OTPoint)(selectedPoint == null ? null : selectedPoint.clone()),false,true);
         }
      
         RectF wordRectF = new RectF();
         wordRectF.top = wordRect.topL;
         wordRectF.bottom = wordRect.bottomL;
         wordRectF.left = wordRect.leftL;
         wordRectF.right = wordRect.rightL;
         
         ShowSelectedWordRect(wordRectF);
      }
      
      ShowMagnifier();
   }
   
   /**
    * Maintains a three-slot most-recent list. Starting from (A,B,C), choosing A leaves it
    * unchanged, choosing B gives (B,A,C), and choosing D gives (D,A,B), dropping C.
    */
   static void DoAddHighlight$UpdateHiliteRecents(short theStyleNum){
      // nothing to do if the style is already the most recent
      if (theStyleNum != zalraRel.__Global.gHiliteInfo.fLastHiliteStyle1) {
         if (theStyleNum == zalraRel.__Global.gHiliteInfo.fLastHiliteStyle2) {
            // swap the first two slots
            zalraRel.__Global.gHiliteInfo.fLastHiliteStyle2 = (short)zalraRel.__Global.gHiliteInfo.fLastHiliteStyle1;
            zalraRel.__Global.gHiliteInfo.fLastHiliteStyle1 = (short)theStyleNum;
         } else { 
            // shift the recents down and put the new style first
            zalraRel.__Global.gHiliteInfo.fLastHiliteStyle3 = (short)zalraRel.__Global.gHiliteInfo.fLastHiliteStyle2;
            zalraRel.__Global.gHiliteInfo.fLastHiliteStyle2 = (short)zalraRel.__Global.gHiliteInfo.fLastHiliteStyle1;
            zalraRel.__Global.gHiliteInfo.fLastHiliteStyle1 = (short)theStyleNum;
         }
      }
   }
   
   @Override
   public final void DoAddHighlight(short styleNum){
      DoAddHighlight$UpdateHiliteRecents((short)styleNum);
      GetProtoPane().AddNewHiliteOK((short)styleNum);
      InvalidateView();  // So that created hilite shows up.
      KillTextSelection();
      
      fAccordActivity.UpdateActiveHighlightButton();
      ResetCachedHiliteArrays();
   }
   
   @Override
   public final void DoDeleteHighlight(){
      GetProtoPane().AddNewHiliteOK((short)0);
      InvalidateView();  // So that delete hilite will be shown.      
      KillTextSelection();
   }
   
   public void AddActiveHighlight(){
      // The active-highlight menu is shown at the word nearest the highlight's start point and the
      // highlight is marked pending. With no start point, only the magnifier is hidden.
      if(fActiveHighlightStartPt != null){
         OTPoint aPoint = lanroRo.__Global.AndroidPointToOTPoint(fActiveHighlightStartPt);
         OTRect selectRect = GetTextGroup().GetNearestWordSelectionRect((OTPoint)(aPoint == null ? null : aPoint.clone()),false,false);  
         
         fAccordActivity.ShowActiveHighlightMenuAtPaneLocation(fPaneNum,selectRect.leftL,selectRect.topL);
         fHasActiveHighlight = true;
      }
      
      HideMagnifier();
   }
   
   public void ConfirmActiveHighlight(){
      // Reset the cached hilite settings
      ResetCachedHiliteArrays();
      
      // Reset the flags so future actions won't conflict.
      fActiveHighlightStartPt = null;
      
      fHasActiveHighlight = false;
      
      fAccordActivity.HideActiveHighlightMenu();
   }
   
   public void ModifyActiveHighlight(int styleNum){
      // Reapplies the pending highlight with the given style, using the thumb flags from the last
      // move. Cached highlights are then pruned and the global highlight settings saved. A
      // positive style is written straight into the first recent slot without shifting the others,
      // and it is also recorded as recent in settings.
      short theStyleNum = (short)styleNum;
      boolean isTool = fContentType == 1;
      boolean saveError = false;

      VarParameter<Integer> hlNumRef = new VarParameter<>(0);
      oblaRex.__Global.AddHilitesForActiveHiliting(theStyleNum,GetProtoPane(),isTool,fIsMovingActiveHighlightEndThumb,hlNumRef);
      int hlNum = hlNumRef.Value;
      oblaRex.__Global.CheckDeleteCachedHighlights(hlNum,fDoc instanceof TProtoPaneDoc ? (TProtoPaneDoc)fDoc : null,isTool,fIsMovingActiveHighlightEndThumb,fIsMovingActiveHighlightStartThumb);
      VarParameter<Boolean> saveErrorRef = new VarParameter<>(saveError);
      zalraRel.__Global.SaveColorHiliteSettings(zalraRel.__Global.gHiliteInfo,saveErrorRef);
      
      // Stuff to do if we saved this highlight to "recents"
      if(styleNum > 0){
         zalraRel.__Global.gHiliteInfo.fLastHiliteStyle1 = (short)theStyleNum;
         SettingsManager.GetInstance().AddRecentHighlight(styleNum);
         fAccordActivity.UpdateActiveHighlightButton();
      }
   }
   
   public void ClearActiveHighlight(){
      // Style 0 through ModifyActiveHighlight removes the pending highlight. Confirming afterwards
      // closes the menu and resets the caches.
      ModifyActiveHighlight(0);
      ConfirmActiveHighlight();
   }
   
   public boolean IsActiveHighlightMode(){
      return fAccordActivity.fIsActiveHighlightMode;
   }
   
   public boolean HasActiveHighlight(){
      return fHasActiveHighlight;
   }
   
   public void ResetCachedHiliteArrays(){
      // Finds this module's slot in the global highlight info (corpus slots for text, tool slots
      // for tools) and clears that slot's cached verse and position arrays so they are rebuilt. A
      // slot number of 0 or less, or any other content type, changes nothing.
      switch(fContentType){
         case 0:{
            TVersion textVersion = fVersion instanceof TVersion ? (TVersion)fVersion : null;
            VarParameter<Short> groupNumRef = new VarParameter<>((short)0);
            zalraRel.__Global.VersionToHiliteCorpusIndex(textVersion,true,groupNumRef);
            short groupNum = groupNumRef.Value;
            if(groupNum > 0){
               THiliteVerseInfoRec theInfo = zalraRel.__Global.gHiliteInfo.fCorpusInfo.GetObject(groupNum);
               if(theInfo != null){
                  theInfo.fCachedHiliteVerse = null;
               }
               if(theInfo != null){
                  theInfo.fCachedHilitePos = null;
               }
            }
            break;
         }
         case 1:{
            THelpsVersion helpsVersion = fVersion instanceof THelpsVersion ? (THelpsVersion)fVersion : null;
            VarParameter<Integer> modNumRef = new VarParameter<>(0);
            valraRa.__Global.VersionToToolHiliteIndex(helpsVersion,true,modNumRef);
            int modNum = modNumRef.Value;
            if(modNum > 0){
               THiliteToolInfoRec theInfo = zalraRel.__Global.gHiliteInfo.fToolInfo.GetObject(modNum);
               if(theInfo != null){
                  theInfo.fCachedHiliteVerse = null;
               }
               if(theInfo != null){
                  theInfo.fCachedHilitePos = null;
               }
            }
            break;
         }
      }
   }
   
   public boolean DidMoveActiveHighlighter(OTPoint newPt, @ValueTypeParameter VarParameter<Boolean> isMovingEndThumb, @ValueTypeParameter VarParameter<Boolean> isMovingStartThumb) {
      // Extends the selection to the new point and decides which thumb is moving. The end thumb
      // moves when the end index lies after the reference index, and the start thumb when the
      // reference index lies after the start. The point is stored as the start or the end point;
      // an end point with no start also becomes the start. The result is true when the start or
      // end index differs from the fSaveActiveHighlightClick snapshot. The text group is assumed
      // to be a TPaneText.
      boolean Result = false;
      
      TPaneContentPresenter$6 highlightLocals = new TPaneContentPresenter$6();
      TUserTextGrp grp = GetTextGroup();
      highlightLocals.textGroup = grp instanceof TPaneText ? (TPaneText)grp : null;
      
      VarParameter<Integer> firstSelectRef = new VarParameter<>(0);
      highlightLocals.DidMoveActiveHighlighter$GetClickInfo((OTPoint)(newPt == null ? null : newPt.clone()),false,firstSelectRef);
      
      ClickInfo clickInfo = highlightLocals.textGroup.fClick;
      VarParameter<ClickIndex> refIndexRef = new VarParameter<>(clickInfo.fRefIndex);
      VarParameter<ClickIndex> endIndexRef = new VarParameter<>(clickInfo.fEndIndex);
      // The comparison only reads its arguments, so writing the values back leaves fRefIndex and
      // fEndIndex as they were.
      boolean endIsAfter = DidMoveActiveHighlighter$IndexIsAfter(refIndexRef,endIndexRef);
      clickInfo.fRefIndex = refIndexRef.Value;
      clickInfo.fEndIndex = endIndexRef.Value;
      isMovingEndThumb.Value = endIsAfter;
      
      VarParameter<ClickIndex> startIndexRef = new VarParameter<>(clickInfo.fStartIndex);
      VarParameter<ClickIndex> refIndexRef2 = new VarParameter<>(clickInfo.fRefIndex);
      boolean refIsAfter = DidMoveActiveHighlighter$IndexIsAfter(startIndexRef,refIndexRef2);
      clickInfo.fStartIndex = startIndexRef.Value;
      clickInfo.fRefIndex = refIndexRef2.Value;
      isMovingStartThumb.Value = refIsAfter;
      
      if (isMovingStartThumb.Value.booleanValue()) {
         if (fActiveHighlightStartPt == null) {
             fActiveHighlightStartPt = new Point();
          }
         fActiveHighlightStartPt.x = newPt.hL;
         fActiveHighlightStartPt.y = newPt.vL;
      } else{
         if(fActiveHighlightEndPt == null){
            fActiveHighlightEndPt = new Point();
         }
         
         fActiveHighlightEndPt.x = newPt.hL;
         fActiveHighlightEndPt.y = newPt.vL;
         
         if (fActiveHighlightStartPt == null) {
            fActiveHighlightStartPt = new Point(fActiveHighlightEndPt);
         }
      }  
      
      // the selection needs updating when the start or end index has changed
      TPaneText textGroup = highlightLocals.textGroup;
      Result = textGroup.fClick.fStartIndex.nIndex != fSaveActiveHighlightClick.fStartIndex.nIndex;
      if(!Result){
         Result = textGroup.fClick.fStartIndex.nChar != fSaveActiveHighlightClick.fStartIndex.nChar;
      }
      
      if(!Result){
         Result = textGroup.fClick.fEndIndex.nIndex != fSaveActiveHighlightClick.fEndIndex.nIndex;
      }
      if (!Result){
         Result = textGroup.fClick.fEndIndex.nChar != fSaveActiveHighlightClick.fEndIndex.nChar;
      }
      return Result;
   }
   
   // true when toIndex lies after fromIndex
   static boolean DidMoveActiveHighlighter$IndexIsAfter(@ValueTypeParameter VarParameter<ClickIndex> fromIndex, @ValueTypeParameter VarParameter<ClickIndex> toIndex) {
      ClickIndex startIndex = fromIndex.Value;
      ClickIndex endIndex = toIndex.Value;
      boolean Result = true;
      
      if(endIndex.nIndex == startIndex.nIndex){
         Result = endIndex.nChar > startIndex.nChar;
      } else{
         Result = endIndex.nIndex > startIndex.nIndex;
      }

      return Result;
   }
   
   public void ToggleBookmark(){
      // The bookmark is placed at the start index of the pane text's current click. That index is
      // turned into a verse value through the document's reference list before toggling, and the
      // selection is then dropped. fDoc must be a pane document with a reference list.
      TEntryDoc doc = fDoc;
      
      TProtoPaneDoc paneDoc = fDoc instanceof TProtoPaneDoc ? (TProtoPaneDoc)fDoc : null;
      int index = paneDoc.fThePane.fText.fClick.fStartIndex.nIndex;
      
      VarParameter<TProtoRefList> refListRef = new VarParameter<>(null);
      doc.GetDocRefList(refListRef);
      int vs = (int)refListRef.Value.GetRefListValue(index,false);
      
      elleNo.__Global.ToggleBookmarkAtIndex(GetProtoPane(),index,vs);
      
      KillTextSelection();
   }

   @Override
   public final void ShowInstantDetailsForPoint(int x, int y) {
      zenroVio.Point thePointA = new zenroVio.Point();
      
      AndroidLogger_2.LogBreadcrumb("Showing instant details");
      fAccordActivity.ClearInstantDetails();
      
      try {
         if(AccordanceApp.GetRenderInstantDetails() == null){
            AccordanceApp.SetRenderInstantDetails(new TRender());
         }
         TRender render = AccordanceApp.GetRenderInstantDetails();
         
         TSingleVerse singleVerse = new TSingleVerse(render);
         TDictionary options = new TDictionary();
         TDictionary resultInfo = new TDictionary();
         lanroRo.__Global.SetDictionaryBoolean(options,"instantDetails.forceUpdate BOOLEAN",true);
         p030Settings.__Global.gTagParseManager = new TTagParseManager();

         thePointA.h = x;
         thePointA.v = y;

         fVersion.RefreshFileHandle();
         GetProtoPane().GetInstantDetails((zenroVio.Point)(thePointA == null ? null : thePointA.clone()),options,singleVerse,resultInfo);

         boolean showExpanded = SettingsManager.GetInstance().GetPreference("SettingsShowExpandedDetails",true);
         // The expanded query is attempted only for text panes with the preference on. Its failure
         // is logged and does not stop the basic details.
         if(fContentType != 0){
            showExpanded = false;
         }
         
         if(showExpanded){            
            TDictionary expandedOptions = new TDictionary();
            TDictionary expandedResultInfo = new TDictionary();
            lanroRo.__Global.SetDictionaryBoolean(expandedOptions,"instantDetails.forceUpdate BOOLEAN",false);
            lanroRo.__Global.SetDictionaryBoolean(expandedOptions,"instantDetails.expanded BOOLEAN",true);
                        
            TSingleVerse expandedVerse;
            try{
               fVersion.RefreshFileHandle();
               expandedVerse = new TSingleVerse(render);
               GetProtoPane().GetInstantDetails((zenroVio.Point)(thePointA == null ? null : thePointA.clone()),expandedOptions,expandedVerse,expandedResultInfo);

            } catch(Exception e){
               AndroidLogger_2.LogException(e);
               AndroidLogger_2.Log(4,"accord-debug","Error generating expanded instant details: "+e.getMessage());
               AndroidLogger_2.Log(4,"accord-debug","Stack Trace",e.getStackTrace());
               expandedVerse = null;
            }
            
            boolean hasExpandedContents = !(expandedVerse == null || expandedVerse.fTheChars == null || expandedVerse.fTheChars.NumChars() == 0);
         }
         
         boolean haveInstantDetails = false;
         if(singleVerse.fTheChars.NumChars() > 0){
            haveInstantDetails = true;
         }
         
         VarParameter<Integer> kindRef = new VarParameter<>(0);
         // If the result has no kind entry, kindRef keeps 0 and neither the details nor the link
         // branch uses a kind.
         lanroRo.__Global.GetDictionaryNumberOK(resultInfo,"com.oaktree.iAccord.IDDetailsType",kindRef);
         int kindInt = kindRef.Value;

         if(haveInstantDetails){
            fAccordActivity.ShowInstantDetails(fPaneNum,kindInt,singleVerse);
            return;
         }
         
         if(kindInt == 7){
            HandleExternalLink();
         }
      } catch(OutOfMemoryError e){
         AndroidLogger_2.Log(4,"accord-error","OutOfMemoryError on ID: "+e.getMessage());
         AlertHandler.ShowMessage(fAccordActivity == null ? null : fAccordActivity.fRootView,"Unable to show Instant Details (not enough memory remaining).",true);
      }
   }
   
   @Override
   public final void ShowAlert(short aStringResList, short indexA, short indexB, String argStr) {
      String testString = lanroRo.__Global.GetResourceString(aStringResList,(short)zenroVio.__Global.ABS(indexA));

      if(indexB > 0){
         String extraMesg = System.lineSeparator() + System.lineSeparator();
         extraMesg = extraMesg.concat(lanroRo.__Global.GetResourceString(aStringResList,(short)indexB));
         testString = testString.concat(extraMesg);
      }
      
      if((argStr != null) && (argStr.length() > 0)){
         String tag = "" + '%' + '%' + "@@" + (char)157;

         testString = testString.replace(tag,argStr);
         testString = testString.replace("%@",argStr);
      }
      
      AlertHandler.ShowMessage(fAccordActivity == null ? null : fAccordActivity.fRootView,testString,true);
   }
   
   @Override
   public final void OnScroll(int distance) {
      HideSelectedWordRect();
      KillTextSelection();
      
      if(fHasActiveHighlight){
         ConfirmActiveHighlight();
      }
      
      DoScroll(distance);  // invalidates
   }
   
   @Override
   public final void OnFlingScroll(int vel) {
      HideSelectedWordRect();
      KillTextSelection();
      
      if(fHasActiveHighlight){
         ConfirmActiveHighlight();
      }
      
      fScroller.Fling(vel);
   }
   
   @Override
   public final void OnTouchDown(int x, int y) {
      fIgnoreLongPress = false;
      
      if(fScroller.IsFlinging()){
         fScroller.ForceFinished();
         fIgnoreNextTouch = true; 
      } else{
         fIgnoreNextTouch = false;
         
         // start dragging a selector if one was touched
         if(GetLeftTextSelector().Contains(x,y)){
            fDraggedTextSelector = 1;
            TextSelectorModel leftSelector = GetLeftTextSelector();
            fDraggedTextSelectorTouchOffset = new Point(x - leftSelector.GetLocX(),y - leftSelector.GetLocY());
            leftSelector.SetVisible(false);
         } else if(GetRightTextSelector().Contains(x,y)){
            fDraggedTextSelector = 2;
            TextSelectorModel rightSelector = GetRightTextSelector();
            fDraggedTextSelectorTouchOffset = new Point(x - rightSelector.GetLocX(),y - rightSelector.GetLocY());
            rightSelector.SetVisible(false);
         } else{
            fDraggedTextSelector = 0;
         }
      }
   }
   
   @Override
   public final boolean OnTouchUp(int x, int y) {
      boolean Result = false;
      
      fIgnoreLongPress = true;
      
      if(fIsActiveHighlighting){
         fIsActiveHighlighting = false;
         Result = true;
         
         if(fHasActiveHighlight){
            AddActiveHighlight();
         }
         
         // Remove the highlight rect before the magnifier is removed
         HideSelectedWordRect();
         HideMagnifier();
      } else if(fIsShowingMagnifier){
         // Do text selection if needed, then remove the magnifier
         boolean isEmpty = OnTouchUp$IsSelectionEmpty();
         if(isEmpty){
            KillTextSelection();
         } else{
            // Reposition the selection drawables to show them at the ends
            GetLeftTextSelector().SetLocation((int)fSelectedWordRect.left + 2,(int)fSelectedWordRect.bottom - 2);
            GetRightTextSelector().SetLocation((int)fSelectedWordRect.right - 2,(int)fSelectedWordRect.bottom - 2);
            fFirstTextSelector.SetVisible(true);
            fSecondTextSelector.SetVisible(true);
            fView.ShowTextSelectors();
            
            // Stuff to do if we selected something
            fAccordActivity.KillTextSelectionExceptForPane(fPaneNum);
            ShowTextSelectionMenu();
            ShowInstantDetailsForPoint(x,y);
         }
         
         HideMagnifier();
         
         Result = true;
      } else if(fDraggedTextSelector != 0){     
         fView.HideMagnifier();
         // Handles snap to word bounds before the dragged one becomes visible again and the menu
         // is repositioned.
         SnapSelectorsToEndpoints();
         GetTextSelector(fDraggedTextSelector).SetVisible(true);
         
         fDraggedTextSelector = 0;
         ShowTextSelectionMenu();
         
         Result = true;
      }
      
      return Result;
   }
   
   boolean OnTouchUp$IsSelectionEmpty(){
      // Reports empty when there is no pane text. It reports not empty when each Unicode character
      // counts as a word. Otherwise empty means start and end share the same index and character.
      boolean Result = false;
      
      TGoToDoc paneDoc = fDoc instanceof TGoToDoc ? (TGoToDoc)fDoc : null;
      
      TUserTextGrp grp = null;
      if(paneDoc != null && paneDoc.fThePane != null){
         grp = paneDoc.fThePane.fText;
      }
      
      Result = true;
      if(grp != null){
         if (grp.fUseUnicodeCharForWd)  {
            Result = false;
         } else if(grp != null){
            int startIndex = grp.fClick.fStartIndex.nIndex;
            int endIndex = grp.fClick.fEndIndex.nIndex;
            int startLoc = grp.fClick.fStartIndex.nChar;
            int endLoc = grp.fClick.fEndIndex.nChar;
            Result = (startIndex == endIndex) && (startLoc == endLoc);
         }
      }
      
      return Result;
   }

   boolean DoSingleTapInTool(int x, int y){
      // Looks for hypertext at the tapped point and returns true when it handled one. Group 999 is
      // delegated to the helper, and any other group runs the tool's hypertext action.
      boolean Result = false;
      TPaneContentPresenter$1 tapLocals = new TPaneContentPresenter$1();
      tapLocals.$self = this;
      tapLocals.x = x;
      tapLocals.y = y;
      
      OTPoint thePoint = new OTPoint();
      thePoint.hL = tapLocals.x;
      thePoint.vL = tapLocals.y;
      
      tapLocals.helpsDoc = fDoc instanceof THelpsMainDoc ? (THelpsMainDoc)fDoc : null; 
      THelpsVersion version = fVersion instanceof THelpsVersion ? (THelpsVersion)fVersion : null;
      
      VarParameter<Short> groupRef = new VarParameter<>((short)0);
      VarParameter<Integer> numRangeRef = new VarParameter<>(0);
      VarParameter<Integer> indexRef = new VarParameter<>(0);
      boolean hasHyperText = elleNo.__Global.TextHasHyperText((OTPoint)(thePoint == null ? null : thePoint.clone()),tapLocals.helpsDoc.fThePane.fText,false,groupRef,numRangeRef,indexRef);
      short theGroup = groupRef.Value;
      int numRange = numRangeRef.Value;
      int theIndex = indexRef.Value;
      
      if (hasHyperText) {
         // Groups 1 to 996 show instant details at the tap point.
         if ((theGroup > 0) && (theGroup < 997)) {
            ShowInstantDetailsForPoint(tapLocals.x,tapLocals.y);
            
            return true;
         }
         if (theGroup == 997) {   // sound and/or video in the tool
            __Global.PlayToolResource(theIndex,(short)numRange,tapLocals.helpsDoc,version);
            
            return true;
         }
         if ((theGroup >= 2000) && (theGroup <= 2020)) {   // picture in the tool
            VarParameter<TAccordPic> pictureRef = new VarParameter<>(null);
            VarParameter<Boolean> errorRef = new VarParameter<>(false);
            // A picture that fails to load still counts as handled, so nothing is shown and
            // reading mode does not toggle.
            version.fTheDisplay.FillPicture(pictureRef,numRange,false,errorRef);
            TAccordPic picture = pictureRef.Value;
            boolean error = errorRef.Value;
            if (error) {
               return true;
            }
            
            SettingsManager mySettingsManager = SettingsManager.GetInstance();
            int thekImageViewerMode = mySettingsManager.GetPreference("SettingsInstantDetailsSettingsImageViewer",0);
            if(thekImageViewerMode != 0){
               // hand the picture to an external image viewer
               File storageDir = null;
               File[] externalFilesDirs = AppContext_2.GetApplicationContext().getExternalMediaDirs();
               boolean mediaReadable = false;
               if ((externalFilesDirs != null) && (externalFilesDirs.length > 0)) {
                  String state = Environment.getExternalStorageState(externalFilesDirs[0]);
                  if (Environment.MEDIA_MOUNTED.equals(state)) { 
                     mediaReadable = true;
                     storageDir = externalFilesDirs[0];
                  }
               }

               error = !mediaReadable;
               if (!error && (storageDir == null)) {
                  error = true;
               }
               if (!error && !storageDir.exists()) {
                  error = !storageDir.mkdirs();
               }
               
               if (!error) {
                  try {
                      String fileName = "AccPictureViewed.png";
                      File file = new File(storageDir, fileName);
                      FileOutputStream fOut = new FileOutputStream(file);
                      
                      // PNG is lossless, so the 85 quality value has no effect.
                      if (picture.fThePicture.fBitmap.compress(Bitmap.CompressFormat.PNG, 85, fOut)) {
                          fOut.flush();
                          fOut.close();
                          
                          // startActivity is inside the try, so any exception it raises, including
                          // a rejected file URI, sets error and leads to the built-in viewer.
                          Intent theViewIntent = new Intent();
                          theViewIntent.setAction(Intent.ACTION_VIEW);
                          theViewIntent.setDataAndType(Uri.fromFile(file), "image/*");
                          AppContext_2.GetUIContext().startActivity(theViewIntent);  // need the UI context, not the app context with no activities
                      } else {
                          error = true;
                      }
                  } catch (Throwable e) {
                      error = true;
                  }
               }
            }
            
            if ((thekImageViewerMode == 0) || error) {
               // show the picture in the app's own image viewer
               mySettingsManager.fBitmapForImageView = picture.fThePicture.fBitmap.copy(picture.fThePicture.fBitmap.getConfig(),picture.fThePicture.fBitmap.isMutable());
               
               Intent theIntent = new Intent(AppContext_2.GetUIContext(),ImageViewActivity.class);
               AppContext_2.GetUIContext().startActivity(theIntent);  // need the UI context, not the app context with no activities
               return true;
            }
         }
         
         if (theGroup == 999) {
            return tapLocals.DoSingleTapInTool$HandleExternalToolTap();
         }
         
         THelpsMainDoc aHelpsDoc = tapLocals.helpsDoc;
         // The tapped index is saved on the doc before the action, so the action receives it both
         // as the hyper index and as the saved index.
         aHelpsDoc.fSaveHyperIndex = theIndex;
         fenleLin.__Global.DoToolHypertextAction(theGroup,(short)aHelpsDoc.fTheDisplayMode,(short)numRange,theIndex,aHelpsDoc.fSaveHyperIndex,aHelpsDoc.fCurrentIndex,aHelpsDoc.fThePane,tapLocals.helpsDoc,aHelpsDoc.fTheHelpsVersion);
         
         fView.InvalidateView();
         
         return true;
      }
      
      return Result;
   }
   
   @Override
   public final void OnSingleTap(int x, int y) {
      if(fIgnoreNextTouch){
         fIgnoreNextTouch = false;
      } else{
         boolean hadSelectedWordRect = fIsShowingSelectedWordRect;
         boolean hadActiveTextSelection = fHasActiveTextSelection;
         boolean hadActiveHighlight = fHasActiveHighlight;
         boolean hadInstantDetails = fAccordActivity.IsShowingInstantDetails();
         
         // Hide the magnifier and clear any instant details/selections
         HideMagnifier();
         if(fAccordActivity.IsShowingInstantDetails()){
            fAccordActivity.HideInstantDetails();
         } else{
            // Goes through the activity, so selections in every pane are dropped, not only this
            // one.
            fAccordActivity.KillTextSelection();
            HideSelectedWordRect();
         }
         
         // Handle tapping on any tool links
         boolean atHotSpot = false;
         if(fContentType == 1){
            atHotSpot = DoSingleTapInTool(x,y);
         }
         
         if(fHasActiveTextSelection){
            // A selection still active after the earlier clearing is deactivated in the text group
            // before its visuals are removed.
            GetTextGroup().DeActivate(true,false);
            KillTextSelection();
         }
         
         if(fHasActiveHighlight){
            ConfirmActiveHighlight();
         }
         
         // If none of the other options occurred, then just toggle reading mode
         boolean toggleReadingMode
            = !(hadSelectedWordRect
            || hadActiveTextSelection
            || hadActiveHighlight
            || hadInstantDetails
            || atHotSpot);
         
         if(toggleReadingMode){
            fAccordActivity.ToggleReadingMode();
         }
         
      }
   }
   
   @Override
   public final void OnLongPress(int x, int y) {
      OTPoint aPoint = new OTPoint();

      if(fIgnoreLongPress==false){
         if(IsActiveHighlightMode()){
            // Clear out any old highlight and start another.
            if(fHasActiveHighlight){
               ConfirmActiveHighlight();
            }
            
            fIsActiveHighlighting = true;
            
            // On long tap start the selection at the nearest word.
            aPoint.hL = x;
            aPoint.vL = y;
            GetTextGroup().SelectNearestWord((OTPoint)(aPoint == null ? null : aPoint.clone()),false);
            
            ClickInfo click = GetTextGroup().fClick;
            fSaveActiveHighlightClick = (ClickInfo)(click == null ? null : click.clone());
            
            MoveMagnifier(x,y);
         } else if(!fIgnoreNextTouch && fDraggedTextSelector==0){
            KillTextSelection();
            MoveMagnifier(x,y);
         }
      }
   }
   
   @Override
   public final boolean OnMoveTouch(int x, int y) {
      boolean Result = false;
      
      OTPoint aPoint = new OTPoint();
      
      if(fIsActiveHighlighting){       
         // The style is read once per move from the first recent slot, so a live highlight always
         // uses the most recently chosen style.
         final short styleNumChosen = zalraRel.__Global.gHiliteInfo.fLastHiliteStyle1;
         
         aPoint.hL = x;
         aPoint.vL = y;
         
         VarParameter<Boolean> endThumbRef = new VarParameter<>(fIsMovingActiveHighlightEndThumb);
         VarParameter<Boolean> startThumbRef = new VarParameter<>(fIsMovingActiveHighlightStartThumb);
         boolean addingNewHighlight = DidMoveActiveHighlighter((OTPoint)(aPoint == null ? null : aPoint.clone()),endThumbRef,startThumbRef);
         fIsMovingActiveHighlightEndThumb = endThumbRef.Value;
         fIsMovingActiveHighlightStartThumb = startThumbRef.Value;
         
         if(addingNewHighlight){
            fHasActiveHighlight = true;
            HideSelectedWordRect();
            
            // Save off the click info record in case we need to restore it.
            ClickInfo clickInfo = GetTextGroup().fClick;
            fSaveActiveHighlightClick = (ClickInfo)(clickInfo == null ? null : clickInfo.clone());
            
            // Add or modify the highlight as we move the thumb.
            boolean isTool = fContentType == 1;
            VarParameter<Integer> hlNumRef = new VarParameter<>(0);
            oblaRex.__Global.AddHilitesForActiveHiliting(styleNumChosen,GetProtoPane(),isTool,fIsMovingActiveHighlightEndThumb,hlNumRef);
            int hlNum = hlNumRef.Value;
            oblaRex.__Global.CheckDeleteCachedHighlights(hlNum,fDoc instanceof TProtoPaneDoc ? (TProtoPaneDoc)fDoc : null,isTool,fIsMovingActiveHighlightEndThumb,fIsMovingActiveHighlightStartThumb);
            boolean saveError = false;
            VarParameter<Boolean> saveErrorRef = new VarParameter<>(saveError);
            zalraRel.__Global.SaveColorHiliteSettings(zalraRel.__Global.gHiliteInfo,saveErrorRef);
            
            SettingsManager.GetInstance().AddRecentHighlight(styleNumChosen);
         }
         
         fMagnifierX = x;
         fMagnifierY = y;
         fView.ShowMagnifierAtLocation(x,y);
      } else if(fIsShowingMagnifier){
         MoveMagnifier(x,y);
         
         Result = true;
      } else if(fDraggedTextSelector != 0){
         HideTextSelectionMenu();
         fMagnifierX = x;
         fMagnifierY = y;
         fView.ShowMagnifierAtLocation(x,y);
         OnTextSelectorDragged(x,y);
         
         Result = true;
      }
      
      return Result;
   }

   public TPaneContentContract.View GetView()  {
      return fView;
   }
   
   @Override
   public final void InvalidateView(){
      fView.InvalidateView();
   }
   
   void UpdateView$DoUpdatePaneFontInfo(){
      // For text, the pane's default verse display is rebuilt from the settings record for this
      // module's type and offset, and fContentType is overwritten with the type that lookup
      // returns. For tools, the pane takes the result of the helps record's DuplicateThyself. Font
      // info is updated only when the matching settings record exists.
      if(fContentType == 0){
         final TMainDoc aMainDoc = fDoc instanceof TMainDoc ? (TMainDoc)fDoc : null;
         SettingsManager mySettings = SettingsManager.GetInstance();
         if(mySettings.mVerseDisplayRec != null){
            VarParameter<Integer> contentTypeRef = new VarParameter<>(fContentType);
            VarParameter<Integer> ignoredRef = new VarParameter<>(0);
            VarParameter<Integer> docNumRef = new VarParameter<>(0);
            galveFen.__Global.GetTextOrToolTypeAndOffset(fDocName,contentTypeRef,ignoredRef,docNumRef);
            fContentType = contentTypeRef.Value;
            int saveTextSettingsValueInt = docNumRef.Value;
            aMainDoc.fThePane.fPaneDefaultDisplay.verseDisplay = galveFen.__Global.getDefaultDisplayFromDisplay(mySettings.mVerseDisplayRec,galveFen.__Global.getSaveTextSettingsValueType(saveTextSettingsValueInt));
            elleNo.__Global.UpdatePaneFontInfo(aMainDoc.fThePane);
         }
      } else if(fContentType == 1){
         final THelpsMainDoc aHelpsDoc = fDoc instanceof THelpsMainDoc ? (THelpsMainDoc)fDoc : null;
         SettingsManager mySettings = SettingsManager.GetInstance();
         if(mySettings.mHelpsDisplayRec != null){
            aHelpsDoc.fThePane.fPaneDefaultDisplay.toolsDisplay = mySettings.mHelpsDisplayRec.DuplicateThyself();
            elleNo.__Global.UpdatePaneFontInfo(aHelpsDoc.fThePane);
         }
      }
   }
   
   @Override
   public final void UpdateView() {
      // settings may not have been loaded yet when UpdateView is first called
      if(p001Global.__Global.gPreferencesFileNamesID == 0){
         SettingsManager.GetInstance().OnRestart();
      }
      
      if(fDoc != null){
         // The flag is set before RunSearch, so no call made during the search can trigger it a
         // second time.
         if(!bHasInitialDisplayBeenRun){
            bHasInitialDisplayBeenRun = true;
            UpdateView$DoUpdatePaneFontInfo();
            RunSearch(fLastSearchStr);
         }
      
         // For user notes fDoc is null, so these GetTextGroup calls, which throw for that type,
         // are never reached.
         TUserTextGrp grp = GetTextGroup();
         if(grp != null){
            OTRect viewRect = fView.GetViewRect();
            // The text group is laid out against a clone of the view rect, then its outside marks
            // are updated.
            grp.TUpdate((OTRect)(viewRect == null ? null : viewRect.clone()),false,false,false);
         }
      
         grp = GetTextGroup();
         if(grp != null){
            grp.UpdateOutsideMarks(true);
         }
      }
   }
   
   @Override
   public final void OnViewResize(OTRect newRect) {
      if(fVersion != null){
         fVersion.RefreshFileHandle();
      }
      
      TGoToDoc paneDoc = fDoc instanceof TGoToDoc ? (TGoToDoc)fDoc : null;
      
      TUserTextGrp grp = null;
      if(paneDoc != null && paneDoc.fThePane != null){
         grp = paneDoc.fThePane.fText;
      }
      
      if(grp != null){
         grp.AdjustToNewView((OTRect)(newRect == null ? null : newRect.clone()));
      }
      
      if(fView != null){
         fView.ReLayout();
      }
   }
   
   @Override
   public final void SetCanvas(Canvas canvas) {
      fRender.fTheCGContext.fTheCanvas = canvas;
   }
}
