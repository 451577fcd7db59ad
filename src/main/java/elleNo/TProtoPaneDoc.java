/*
 * Models a document made of one or more text panes kept as 1-based sub-models, with fThePane as
 * its primary pane. Both PostConstructor overloads call the base setup and reset the scroll index.
 * They then choose a module number with GetInitPaneDocNum and append a pane through AddNewPane. On
 * success they take sub-model 1 as fThePane and register its text as the document's scroll text.
 * Scrolling flows from UpdateAfterScrollAction into ScrollToVIndex, which records fCurrentIndex
 * and scrolls the other panes. MarkSelection and DoMarkFromMouse turn a text position into a
 * reference number and toggle a bookmark there. Many methods here only return null, zero, false or
 * do nothing.
 */
package elleNo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.OTPoint;
import zenroVio.OTRect;
import zenroVio.Point;
import zenroVio.Rect;

import p001Global.AccordEvent;

import lanroRo.TAccordModel;
import lanroRo.TAccordModelList;
import lanroRo.TObjectArray;

import p100Text.ClickIndex;
import p100Text.TMultiText;
import p100Text.TText;
import p100Text.TUserText;
import p100Text.TUserTextGrp;

import evvoVio.TProtoVersion;

import p205Version.TRefList;
import p205Version.TVersion;

import jalviVik.THelpsRefList;
import jalviVik.TParallelVersion;

import drateVex.TEntryDoc;

/**
 * Keeps fThePane and fLastScrollIndex as the state shared between construction, scrolling and
 * bookmarking; fCurrentIndex, fSubModels and the text fields come from TEntryDoc.
 */
public class TProtoPaneDoc extends TEntryDoc
    {
        /**
         * Top index for which UpdateAfterScrollAction last propagated a scroll; both constructors
         * reset it to 0, and a scroll is only passed on when the new top index differs from it.
         */
        public int fLastScrollIndex;
        public boolean fIgnoreHitInfo;
        /**
         * Primary pane, set from sub-model 1 after a successful AddNewPane; several methods below
         * dereference it without a null check, so they depend on construction having set it.
         */
        public TProtoPane fThePane;
        public String fSearchVersionAbbrev;

        /**
         * Runs the base undo only when an entry text exists; without one the call does nothing.
         */
        public void DoEntryUndo()
        {
            if (fEntryText != null)
                super.DoUndo();
        }

        /**
         * Returns false and shows message 44 only when there is no entry text. When another text
         * is current, it switches with SetNewText and then reports true whatever the switch did.
         */
        public boolean TypingOK()
        {
            boolean OK = fEntryText != null;

            if (OK)
            {
                OK = fTheText == fEntryText;

                if (!OK)
                {
                    // Asks the document to make a different text current; if fTheText is still
                    // null afterwards, the entry text is installed directly on the next step.
                    SetNewText((short)265, (short)1);

                    if (fTheText == null)
                        fTheText = fEntryText;

                    OK = true;
                }
            }

            if (!OK)
                ShowTypingNotOK((short)44);

            return OK;
        }

        /**
         * Order matters: the base setup runs first, then the sub-model list is ensured, then a doc
         * number is chosen and written back to the caller's docNum, and only then is the pane for
         * the given version added.
         */
        public void PostConstructor(TVersion myTVersion, String inTitle, @ValueTypeParameter VarParameter<Integer> docNum)
        {
            TProtoPane newPane = null;
            boolean isOK = false;
            VarParameter<Integer> xDocNum;
            VarParameter<TProtoPane> xNewPane;
            VarParameter<Boolean> TempVar_2;
            super.PostConstructor(inTitle, (short)0, false, false, false, false);
            fLastScrollIndex = 0;

            // This overload creates the sub-model list when it is missing; the version-less
            // overload does not and uses fSubModels as it stands.
            if (fSubModels == null)
                fSubModels = new TAccordModelList();

            InitDefaultDisplay();
            // Copy-in and copy-out through a temporary holder, so the caller's docNum receives the
            // number GetInitPaneDocNum settles on (always at least 1).
            xDocNum = new VarParameter<>(docNum.Value);
            GetInitPaneDocNum(xDocNum);
            docNum.Value = xDocNum.Value;
            xNewPane = new VarParameter<>(newPane);
            TempVar_2 = new VarParameter<>(isOK);
            AddNewPane(myTVersion, (short)docNum.Value.intValue(), xNewPane, false, false, false, TempVar_2);
            isOK = TempVar_2.Value;
            newPane = xNewPane.Value;

            if (isOK)
            {
                // Sub-model indices are 1-based, so index 1 is the first pane added; if that model
                // is not a TProtoPane the cast test yields null.
                fThePane = (!(fSubModels.GetAccordModel(1) instanceof TProtoPane) ? null : (TProtoPane)fSubModels.GetAccordModel(1));
                p100Text.__Global.SetUserDocumentScrollText(this, fThePane.fText);
            }
        }

        /**
         * Same sequence as the other overload, but the version is resolved from the doc number
         * inside AddNewPane, which can be cancelled and then leaves fThePane unset.
         */
        public void PostConstructor(String inTitle, @ValueTypeParameter VarParameter<Integer> docNum)
        {
            TProtoPane newPane = null;
            boolean isOK = false;
            VarParameter<Integer> xDocNum;
            VarParameter<TProtoPane> xNewPane;
            VarParameter<Boolean> TempVar_4;
            super.PostConstructor(inTitle, (short)0, false, false, false, false);
            fLastScrollIndex = 0;
            InitDefaultDisplay();
            xDocNum = new VarParameter<>(docNum.Value);
            GetInitPaneDocNum(xDocNum);
            docNum.Value = xDocNum.Value;
            xNewPane = new VarParameter<>(newPane);
            TempVar_4 = new VarParameter<>(isOK);
            AddNewPane((short)docNum.Value.intValue(), xNewPane, false, false, false, TempVar_4);
            isOK = TempVar_4.Value;
            newPane = xNewPane.Value;

            if (isOK)
            {
                fThePane = (!(fSubModels.GetAccordModel(1) instanceof TProtoPane) ? null : (TProtoPane)fSubModels.GetAccordModel(1));
                p100Text.__Global.SetUserDocumentScrollText(this, fThePane.fText);
            }
        }

        /**
         * Ignores the point and both positions; its only effect is to turn off word-by-word
         * selection on the primary pane's text.
         */
        public void DoSelectTextToPoint(OTPoint thePoint, int cPos1, int cPos2)
        {
            fThePane.fText.fSelectByWord = false;
        }

        @Override
        public boolean HasPanes()
        {
            return true;
        }

        public void InitDefaultDisplay()
        {
        }

        /**
         * Maps the document type to a global module list and finds the 1-based index of this
         * document's module in it. Type 9 uses the primary pane's text abbreviation in the user
         * notes list. Other types need the doc version to be a TProtoVersion: 17 looks up the file
         * name, 6 the help abbreviation, 7 the parallel default text, and the rest use the version
         * abbreviation or the initial text module number.
         */
        public void GetInitPaneDocNum(@ValueTypeParameter VarParameter<Integer> docNum)
        {
            String docAbr = null;
            TProtoVersion theVersion;
            VarParameter<String> TempVar_5;
            AcArrayList TempVar_6;
            VarParameter<Integer> TempVar_7;
            Integer TempVar_9;
            // Starting at 0 means any path that finds nothing, including a doc version that is not
            // a TProtoVersion, ends at 1 through the clamp at the end.
            docNum.Value = 0;

            if (DocumentType() == 9)
            {
                TempVar_5 = new VarParameter<>(docAbr);
                fThePane.GetTextAbbrev(TempVar_5);
                docAbr = TempVar_5.Value;
                TempVar_6 = p030Settings.__Global.gUserNotes;
                TempVar_7 = new VarParameter<>(docNum.Value);
                jalviVik.__Global.GetModuleNameIndex(TempVar_6, docAbr, false, TempVar_7);
                docNum.Value = TempVar_9 = TempVar_7.Value;
            }
            else
            {
                theVersion = (!(GetDocVersion() instanceof TProtoVersion) ? null : (TProtoVersion)GetDocVersion());

                if (theVersion != null)
                {
                    switch (DocumentType())
                    {
                        case 17:
                        {
                            docAbr = zalviVan.__Global.GetFileNameWithExt(theVersion.fTheFile);
                            TempVar_6 = p001Global.__Global.gUserModules;
                            TempVar_7 = new VarParameter<>(docNum.Value);
                            jalviVik.__Global.GetModuleNameIndex(TempVar_6, docAbr, true, TempVar_7);
                            docNum.Value = TempVar_9 = TempVar_7.Value;
                            break;
                        }

                        case 6:
                        {
                            docAbr = theVersion.fVersionAbbr;
                            TempVar_6 = p001Global.__Global.gHelps;
                            TempVar_7 = new VarParameter<>(docNum.Value);
                            jalviVik.__Global.GetModuleNameIndex(TempVar_6, docAbr, true, TempVar_7);
                            docNum.Value = TempVar_9 = TempVar_7.Value;
                            break;
                        }

                        case 7:
                        {
                            docAbr = (!(theVersion instanceof TParallelVersion) ? null : (TParallelVersion)theVersion).fDefaultText;

                            // An empty default text selects index 1 without looking up the list or
                            // changing the version's stored default.
                            if (Remobjects.Elements.System.__Global.op_Equality(docAbr, ""))
                                docNum.Value = 1;
                            else
                            {
                                TempVar_6 = p001Global.__Global.gVersions;
                                TempVar_7 = new VarParameter<>(docNum.Value);
                                jalviVik.__Global.GetModuleNameIndex(TempVar_6, docAbr, true, TempVar_7);
                                docNum.Value = TempVar_9 = TempVar_7.Value;

                                // A failed lookup falls back to the first entry of gVersions (list
                                // position docNum - 1 = 0), and that entry's string becomes the
                                // version's new default text, which is stored back just below in
                                // every non-empty case.
                                if (docNum.Value < 1)
                                {
                                    docNum.Value = 1;
                                    docAbr = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(docNum.Value - 1), 31);
                                }

                                (theVersion instanceof TParallelVersion ? (TParallelVersion)theVersion : null).fDefaultText = docAbr;
                            }

                            break;
                        }

                        default:
                        {
                            // Verse-pane documents look up their version abbreviation in the
                            // versions list; other documents take the configured initial text
                            // module number.
                            if (HasVersePanes())
                            {
                                docAbr = theVersion.fVersionAbbr;
                                TempVar_6 = p001Global.__Global.gVersions;
                                TempVar_7 = new VarParameter<>(docNum.Value);
                                jalviVik.__Global.GetModuleNameIndex(TempVar_6, docAbr, true, TempVar_7);
                                docNum.Value = TempVar_9 = TempVar_7.Value;
                            }
                            else
                                docNum.Value = p030Settings.__Global.GetInitialTextModuleNumber();

                            break;
                        }

                    }
                }
            }

            // Clamps the result so callers always get a usable 1-based index, for example 0 or -1
            // from a failed lookup becomes 1.
            if (docNum.Value < 1)
                docNum.Value = 1;
        }

        /**
         * Item 520 is answered with the primary pane's text, or with fTheText before a pane
         * exists; every other item goes to the base class.
         */
        @Override
        public TUserText GetUserText(short itemNum)
        {
            if (itemNum != 520)
                return super.GetUserText((short)itemNum);
            else
                return ((fThePane != null) ? fThePane.fText : fTheText);
        }

        /**
         * Builds a pane of type 2001 for the given version with fractions 0, 1 and 1, and appends
         * it after the last sub-model (position count + 1). The three boolean flags are not used,
         * and success is always reported.
         */
        public void AddNewPane(TVersion myTVersion, short itemNum, VarParameter<TProtoPane> newPane, boolean updateText, boolean isSyntaxPane, boolean isDiagramPane, @ValueTypeParameter VarParameter<Boolean> isOK)
        {
            newPane.Value = InitializeNewPane((short)2001, 0.0, 1.0, 1.0, (short)itemNum, myTVersion, false);
            AddSubAccordModelAtIndex(fSubModels.GetNumModels() + 1, newPane.Value);
            isOK.Value = true;
        }

        /**
         * Resolves the version from the 1-based item number first. On cancel nothing is appended,
         * newPane keeps whatever the caller put in it, and isOK becomes false.
         */
        public void AddNewPane(short itemNum, VarParameter<TProtoPane> newPane, boolean updateText, boolean isSyntaxPane, boolean isDiagramPane, @ValueTypeParameter VarParameter<Boolean> isOK)
        {
            TProtoVersion theVersion = null;
            boolean cancel = false;
            VarParameter<TProtoVersion> TempVar_10;
            VarParameter<Boolean> TempVar_11;
            TempVar_10 = new VarParameter<>(theVersion);
            TempVar_11 = new VarParameter<>(cancel);
            GetVersionFromNum((short)itemNum, TempVar_10, TempVar_11);
            theVersion = TempVar_10.Value;
            cancel = TempVar_11.Value;

            if (!cancel)
            {
                newPane.Value = InitializeNewPane((short)2001, 0.0, 1.0, 1.0, (short)itemNum, theVersion, false);
                AddSubAccordModelAtIndex(fSubModels.GetNumModels() + 1, newPane.Value);
            }

            isOK.Value = !cancel;
        }

        /**
         * Reports no references; ScrollToVIndex uses this count for the pane's total indices and
         * for scrolling the other panes.
         */
        public void GetNumRefs(@ValueTypeParameter VarParameter<Integer> numIndices)
        {
            numIndices.Value = 0;
        }

        public void GetNewPane(boolean isRefTool, boolean isHorizUserNotes, boolean isHorizParallel, boolean isSyntaxPane, boolean isDiagramPane, VarParameter<TProtoPane> newPane)
        {
            newPane.Value = null;
        }

        public TProtoPane InitializeNewPane(short iPaneType, double sumFrac, double fracWidth, double hFracWidth, short initVNum, TProtoVersion theVersion, boolean forceHorizontal)
        {
            return null;
        }

        /**
         * Turns the 1-based aVersionNum into the name at list position aVersionNum - 1 of the list
         * for the document type, and asks SelectModule to open it. Any result that is not a
         * TProtoVersion comes back as null.
         */
        public void GetVersionFromNum(short aVersionNum, VarParameter<TProtoVersion> theVersion, @ValueTypeParameter VarParameter<Boolean> cancel)
        {
            TProtoVersion noVersion = null;
            // Cleared first, so type 9, which selects nothing, returns a null version with cancel
            // unchanged.
            theVersion.Value = null;
            String docName;
            TObject object;
            VarParameter<Boolean> TempVar_12;

            switch (DocumentType())
            {
                case 17:
                {
                    // User modules pass true as the last SelectModule argument; the help and
                    // default branches pass fSearchingAllTexts instead.
                    docName = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gUserModules.get(aVersionNum - 1), 31);
                    TempVar_12 = new VarParameter<>(cancel.Value);
                    object = caldeLin.__Global.SelectModule((short)4, docName, false, TempVar_12, true);
                    cancel.Value = TempVar_12.Value;
                    theVersion.Value = !(object instanceof TProtoVersion) ? noVersion : (TProtoVersion)object;
                    break;
                }

                case 6:
                {
                    docName = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gHelps.get(aVersionNum - 1), 31);
                    TempVar_12 = new VarParameter<>(cancel.Value);
                    object = caldeLin.__Global.SelectModule((short)2, docName, false, TempVar_12, fSearchingAllTexts);
                    cancel.Value = TempVar_12.Value;
                    theVersion.Value = !(object instanceof TProtoVersion) ? noVersion : (TProtoVersion)object;
                    break;
                }

                case 9:
                {
                    break;
                }

                default:
                {
                    docName = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(aVersionNum - 1), 31);
                    TempVar_12 = new VarParameter<>(cancel.Value);
                    object = caldeLin.__Global.SelectModule((short)1, docName, false, TempVar_12, fSearchingAllTexts);
                    cancel.Value = TempVar_12.Value;
                    theVersion.Value = !(object instanceof TProtoVersion) ? noVersion : (TProtoVersion)object;
                    break;
                }

            }
        }

        public void GetRefVerseList(VarParameter<TRefList> theVerseList)
        {
            theVerseList.Value = null;
        }

        public void GetToolsRefList(VarParameter<THelpsRefList> helpsList)
        {
            helpsList.Value = null;
        }

        public void GetNumIndices(@ValueTypeParameter VarParameter<Integer> numIndices)
        {
            numIndices.Value = 0;
        }

        public boolean ShouldDisplayAllText()
        {
            return false;
        }

        public boolean DoSaveHitInfo(TProtoPane inPane)
        {
            return false;
        }

        public void AddTextHitInfo(TProtoVersion inVersion, short vsNum, int nCharOffset, TBoldHit boldHits, TSaveWdPos wdPosList)
        {
        }

        public void AddToolsUserHitInfo(int paragraphNum, int nCharOffset, TBoldHit boldHits)
        {
        }

        /**
         * Returns 0 here, as does GetToolsUserNumRefList below.
         */
        public int GetToolsUserRefListNumber(int theIndex)
        {
            return 0;
        }

        public int GetToolsUserNumRefList()
        {
            return 0;
        }

        public void ConvertAbsVsNumToIndex(@ValueTypeParameter VarParameter<Integer> localIndex)
        {
        }

        public void InvalAllMarks()
        {
        }

        public void ValidateAllMarks()
        {
        }

        /**
         * Clears and invalidates only when the list holds entries, so InvalAllMarks is skipped
         * when there was nothing to remove.
         */
        @Override
        public void RemoveAllHitMarks()
        {
            if (fHitMarkList.NumSInt64s() > 0)
            {
                fHitMarkList.Clear();
                InvalAllMarks();
            }
        }

        /**
         * Looks up the bookmarks of the primary pane's module by its text abbreviation. If there
         * are any, it opens a modal sheet dialog naming the module; the method removes no bookmark
         * itself.
         */
        public void RemoveAllBookmarks()
        {
            String sAbbr = null;
            TObjectArray theMarks;
            VarParameter<String> TempVar_21;
            TempVar_21 = new VarParameter<>(sAbbr);
            fThePane.GetTextAbbrev(TempVar_21);
            sAbbr = TempVar_21.Value;
            theMarks = __Global.GetBookmarksForModule(sAbbr);

            if (theMarks != null)
            {
                if (theMarks.NumObjects() > 0)
                {
                    TempVar_21 = new VarParameter<>(sAbbr);
                    // The same abbreviation is passed as input and as the in-out holder; on return
                    // the holder carries the human-readable module name shown in the dialog.
                    p060Access.__Global.HumanModNameFound(sAbbr, TempVar_21);
                    sAbbr = TempVar_21.Value;
                    p060Access.__Global.CreateModalSheetDialog(this, (short)151, (short)27, (short)7, sAbbr, "");
                }

                // The fetched array is freed whether or not it held any bookmarks.
                theMarks.Free();
            }
        }

        /**
         * Acts only when the current text is the primary pane's text. It takes the selection's
         * start index and asks the verse list, then the tools list, for the reference number at
         * it. With this class's own GetRefVerseList and GetToolsRefList both lists are null, so
         * nothing is toggled.
         */
        @Override
        public void MarkSelection()
        {
            int absVsNum = 0;
            TRefList theRefList = null;
            THelpsRefList helpsRefList = null;
            int aIndex;
            VarParameter<TRefList> TempVar_22;
            VarParameter<THelpsRefList> TempVar_23;

            if (fTheText == fThePane.fText)
            {
                aIndex = fThePane.fText.fClick.fStartIndex.nIndex;
                TempVar_22 = new VarParameter<>(theRefList);
                GetRefVerseList(TempVar_22);
                theRefList = TempVar_22.Value;

                if (theRefList != null)
                    absVsNum = theRefList.GetVsNumber(aIndex);
                else
                {
                    TempVar_23 = new VarParameter<>(helpsRefList);
                    GetToolsRefList(TempVar_23);
                    helpsRefList = TempVar_23.Value;

                    if (helpsRefList != null)
                        absVsNum = (int)helpsRefList.GetRefListValue(aIndex, false);
                }

                // The bookmark is toggled only when one of the two lists exists; otherwise
                // absVsNum would still be its initial 0.
                if ((theRefList != null) || (helpsRefList != null))
                    __Global.ToggleBookmarkAtIndex(fThePane, aIndex, absVsNum);
            }
        }

        public void HypertextToParagraph(TProtoPane inPane, int priorIndex, int theIndex)
        {
        }

        public void FixScrollBarRange(boolean oldIsHorizTypePane)
        {
        }

        /**
         * The base scroll runs first, then fCurrentIndex records vIndex before the other panes are
         * scrolled to it.
         */
        @Override
        public void ScrollToVIndex(int vIndex, boolean scrollThePane, boolean initMaxIndex, boolean fromBind, boolean fromText)
        {
            int numIndices = 0;
            VarParameter<Integer> TempVar_24;
            super.ScrollToVIndex(vIndex, scrollThePane, initMaxIndex, fromBind, fromText);
            fCurrentIndex = vIndex;
            TempVar_24 = new VarParameter<>(numIndices);
            GetNumRefs(TempVar_24);
            numIndices = TempVar_24.Value;

            // Total indices are refreshed only on an initial scroll or when the text has no scroll
            // range yet, and never for a horizontal-type pane.
            if ((fThePane.fText != null) && (initMaxIndex || (fThePane.fText.fMaxScrollValue == 0)) && !__Global.PaneIsHorizTypePane(fThePane))
                fThePane.fText.fTotalIndices = numIndices;

            __Global.ScrollOtherPanesToVIndex(this, vIndex, numIndices, scrollThePane, initMaxIndex, false);

            // Clears the page-scroll flag after every scroll through this method.
            if ((fThePane != null) && (fThePane.fText != null))
                fThePane.fText.fDidPageScroll = false;
        }

        /**
         * Either takes the primary text's current top index or maps the scroll control value
         * through fScrollUserText; only fCurrentIndex is changed, and no panes are scrolled here.
         */
        @Override
        public void ModifyDocFromScroll(short currentVal, boolean useCurrentIndex)
        {
            int newIndex;

            if (useCurrentIndex)
                newIndex = fThePane.fText.GetTopIndex();
            else
                newIndex = p100Text.__Global.ScrollValToUserTextIndex(fScrollUserText, currentVal);

            fCurrentIndex = newIndex;
        }

        @Override
        public void GetDocPaneText(VarParameter<TUserTextGrp> aText)
        {
            aText.Value = fThePane.fText;
        }

        /**
         * Works in three steps: find the text pane under the point, pick the text segment under
         * it, then turn the point into an index. It then resolves the reference number like
         * MarkSelection, but asks the hit pane for its own ref list instead of GetRefVerseList.
         */
        public void DoMarkFromMouse(Point thePoint)
        {
            int vsNum = 0;
            TUserTextGrp aText = null;
            TMultiText aTextSeg = null;
            TProtoPane inPane = null;
            TRefList inRefList = null;
            THelpsRefList helpsRefList = null;
            int verseIndex = 0;
            boolean found = false;
            VarParameter<TUserTextGrp> TempVar_25;
            VarParameter<TProtoPane> TempVar_26;
            VarParameter<Boolean> TempVar_27;
            VarParameter<TMultiText> TempVar_28;
            VarParameter<Integer> TempVar_29;
            VarParameter<TRefList> TempVar_30;
            VarParameter<THelpsRefList> TempVar_31;
            TempVar_25 = new VarParameter<>(aText);
            TempVar_26 = new VarParameter<>(inPane);
            TempVar_27 = new VarParameter<>(found);
            DoMarkFromMouse$GetPaneText(thePoint != null ? (Point)thePoint.clone() : thePoint, TempVar_25, TempVar_26, TempVar_27);
            aText = TempVar_25.Value;
            inPane = TempVar_26.Value;
            found = TempVar_27.Value;

            // Nothing happens when the point is over no text pane, or over one whose text has no
            // segments.
            if (found)
            {
                TempVar_28 = new VarParameter<>(aTextSeg);
                DoMarkFromMouse$GetTextSegment(thePoint != null ? (Point)thePoint.clone() : thePoint, aText, TempVar_28);
                aTextSeg = TempVar_28.Value;
                TempVar_29 = new VarParameter<>(verseIndex);
                DoMarkFromMouse$GetVerseIndex(thePoint != null ? (Point)thePoint.clone() : thePoint, aText, aTextSeg, TempVar_29);
                verseIndex = TempVar_29.Value;
                TempVar_30 = new VarParameter<>(inRefList);
                // The pane's own ref list is checked first; the document's tools list is only a
                // fallback when the pane has none.
                inPane.GetPaneRefList$BN20p205Version$TRefList(TempVar_30);
                inRefList = TempVar_30.Value;

                if (inRefList != null)
                    vsNum = inRefList.GetVsNumber(verseIndex);
                else
                {
                    TempVar_31 = new VarParameter<>(helpsRefList);
                    GetToolsRefList(TempVar_31);
                    helpsRefList = TempVar_31.Value;

                    if (helpsRefList != null)
                        vsNum = (int)helpsRefList.GetRefListValue(verseIndex, false);
                }

                if ((inRefList != null) || (helpsRefList != null))
                    __Global.ToggleBookmarkAtIndex(inPane, verseIndex, vsNum);
            }
        }

        // Finds the first text pane whose view contains the point
        void DoMarkFromMouse$GetPaneText(Point thePoint, VarParameter<TUserTextGrp> aText, VarParameter<TProtoPane> inPane, @ValueTypeParameter VarParameter<Boolean> found)
        {
            // Panes are 1-based, so iPane is raised before each fetch. Graphic and horizontal-type
            // panes are skipped, and the loop stops at the first pane whose view rectangle holds
            // the point.
            OTRect longRect = new OTRect();
            Rect aRect;
            TAccordModel model;
            int numPanes;
            int iPane;
            VarParameter<OTRect> TempVar_32;
            found.Value = false;
            numPanes = fSubModels.GetNumModels();
            iPane = 0;

            while ((iPane < numPanes) && !found.Value)
            {
                iPane++;
                model = fSubModels.GetAccordModel(iPane);
                inPane.Value = !(model instanceof TProtoPane) ? null : (TProtoPane)model;

                if (!__Global.PaneIsGraphic(inPane.Value) && !__Global.PaneIsHorizTypePane(inPane.Value))
                {
                    aText.Value = inPane.Value.fText;
                    TempVar_32 = new VarParameter<>(longRect);
                    aText.Value.GetViewRect(TempVar_32);
                    longRect = TempVar_32.Value;
                    aRect = lanroRo.__Global.RectFromOTRect(longRect != null ? (OTRect)longRect.clone() : longRect);
                    found.Value = lanroRo.__Global.OTPtInRect(thePoint != null ? (Point)thePoint.clone() : thePoint, aRect != null ? (Rect)aRect.clone() : aRect);
                }
            }

            // A hit on a pane whose text has no segments counts as a miss, because the next helper
            // reads the first segment directly.
            if (found.Value)
                found.Value = aText.Value.getfNumText() > 0;
        }

        // Picks the last text segment whose top is at or above the point
        static void DoMarkFromMouse$GetTextSegment(Point thePoint, TUserTextGrp aText, VarParameter<TMultiText> aTextSeg)
        {
            TMultiText lastTextSeg;
            OTRect fDestRect;
            int i;
            boolean found;
            // The first segment is the default. The scan from the second segment stops at the
            // first one whose top lies below the point and returns the one before it. With tops 0,
            // 100 and 200 and v = 150, the third segment stops the scan and the second is
            // returned; with v = -5 the second stops it and the first is returned.
            aTextSeg.Value = (TMultiText)aText.fTheTexts.get(0);

            if (aText.getfNumText() > 1)
            {
                lastTextSeg = aTextSeg.Value;
                i = 1;
                found = false;

                while ((i < aText.getfNumText()) && !found)
                {
                    i++;
                    aTextSeg.Value = (TMultiText)aText.fTheTexts.get(i - 1);
                    // Only the first text of each segment is used for its top edge.
                    found = thePoint.v < lanroRo.__Global.GetOTRectT((fDestRect = aTextSeg.Value.fTheHText[0].fDestRect) != null ? (OTRect)fDestRect.clone() : fDestRect);

                    if (!found)
                        lastTextSeg = aTextSeg.Value;
                }

                aTextSeg.Value = lastTextSeg;
            }
        }

        /**
         * Converts the point to a caret position in the segment's first text with PointToBlink,
         * then lets the text group map that position to an index; the at-end flag is read but not
         * used.
         */
        static void DoMarkFromMouse$GetVerseIndex(Point thePoint, TUserTextGrp aText, TMultiText aTextSeg, @ValueTypeParameter VarParameter<Integer> verseIndex)
        {
            ClickIndex theIndex = new ClickIndex();
            boolean atEnd = false;
            short selectPos;
            OTPoint thePt;
            VarParameter<Boolean> TempVar_33;
            VarParameter<ClickIndex> TempVar_34;
            thePt = lanroRo.__Global.PointToOTPoint(thePoint != null ? (Point)thePoint.clone() : thePoint);
            TempVar_33 = new VarParameter<>(atEnd);
            selectPos = (short)aTextSeg.fTheHText[0].PointToBlink(thePt != null ? (OTPoint)thePt.clone() : thePt, false, TempVar_33);
            atEnd = TempVar_33.Value;
            TempVar_34 = new VarParameter<>(theIndex);
            aText.ClickToIndexInfo(aTextSeg, selectPos, TempVar_34);
            verseIndex.Value = TempVar_34.Value.nIndex;
        }

        /**
         * Finds the pane by identity when inPane is given, otherwise by matching its text to
         * inTextGroup. The result is true only when such a pane exists and reports a default
         * colour, which is returned through theColor.
         */
        @Override
        public boolean HasPaneBackgroundColor(TUserText inTextGroup, TObject inPane, @ValueTypeParameter VarParameter<OTColor> theColor)
        {
            TProtoPane aPane = null;
            TAccordModel model;
            int numPanes = fSubModels.GetNumModels();
            boolean found = false;
            int iPane = 0;
            VarParameter<OTColor> TempVar_35;

            while ((iPane < numPanes) && !found)
            {
                iPane++;
                model = fSubModels.GetAccordModel(iPane);
                aPane = !(model instanceof TProtoPane) ? null : (TProtoPane)model;

                if (inPane == null)
                    found = aPane.fText == inTextGroup;
                else
                    found = aPane == inPane;
            }

            if (found)
            {
                TempVar_35 = new VarParameter<>(theColor.Value);
                found = aPane.HasDefaultPaneColor(TempVar_35);
                theColor.Value = TempVar_35.Value;
            }

            return found;
        }

        @Override
        public void DoTripleClickAction(Point thePoint, boolean doExtend)
        {
        }

        public TUserTextGrp CreateNewPaneText()
        {
            return null;
        }

        /**
         * Only view item -1 gets the extra handling below; every other item goes straight to the
         * base class.
         */
        @Override
        public void UpdateAfterScrollAction(int theViewItemNumber, AccordEvent accEvent)
        {
            if (theViewItemNumber == -1)
            {
                int vIndex;
                super.UpdateAfterScrollAction(theViewItemNumber, accEvent != null ? (AccordEvent)accEvent.clone() : accEvent);

                // The top index comes from the primary text when it exists, otherwise from the
                // last recorded fCurrentIndex.
                if (fThePane.fText != null)
                    vIndex = fThePane.fText.GetTopIndex();
                else
                    vIndex = fCurrentIndex;

                // When the top line is scrolled past its boundary, the next index is treated as
                // the top. For example, top index 5 with the line mostly hidden becomes 6.
                if ((fThePane.fText != null) && (UpdateAfterScrollAction$TextScrollInBoundary(fThePane.fText)))
                    vIndex++;

                // Passes the scroll on only when the top index changed, which stops repeated
                // scroll events from rescrolling the other panes.
                if (vIndex != fLastScrollIndex)
                {
                    fLastScrollIndex = vIndex;
                    torreVo.__Global.ForceTagParseMgrUpdate();
                    // Auto-scroll is switched off just for the nested ScrollToVIndex call and then
                    // restored to its earlier value.
                    boolean isAuto = p001Global.__Global.gIsAutoScroll;
                    p001Global.__Global.gIsAutoScroll = false;
                    ScrollToVIndex(vIndex, false, false, false, false);
                    p001Global.__Global.gIsAutoScroll = isAuto;

                    // The scroll control is moved to the new index only when the event was not
                    // driven by the control's own value.
                    if (!accEvent.useScrollControlValueToUpdateContent && (fScrollUserText != null))
                        fScrollUserText.UpdateScrollValue(vIndex);
                }
            }
            else
                super.UpdateAfterScrollAction(theViewItemNumber, accEvent != null ? (AccordEvent)accEvent.clone() : accEvent);
        }

        // True when the text is scrolled past the top line by more than its leading allows
        static boolean UpdateAfterScrollAction$TextScrollInBoundary(TUserTextGrp theTextGrp)
        {
            int topLine = 0;
            int totalPixels = 0;
            TMultiText topText = null;
            OTRect fViewRect;
            OTRect fDestRect;
            int vPixel;
            int textHeight;
            int leadingHeight;
            TText theText;
            VarParameter<TMultiText> TempVar_15;
            VarParameter<Integer> TempVar_16;
            VarParameter<Integer> TempVar_17;

            // Any missing piece (group, top text, its first text or line table) returns true,
            // which makes the caller advance the index.
            if (theTextGrp == null)
                return true;

            TempVar_15 = new VarParameter<>(topText);
            TempVar_16 = new VarParameter<>(topLine);
            TempVar_17 = new VarParameter<>(totalPixels);
            theTextGrp.GetTopTextLine(TempVar_15, TempVar_16, TempVar_17);
            topText = TempVar_15.Value;
            topLine = TempVar_16.Value;
            totalPixels = TempVar_17.Value;

            if ((topText == null) || (topText.fTheHText == null))
                return true;

            theText = topText.fTheHText[0];

            if ((theText == null) || (theText.fLinesH == null))
                return true;

            // vPixel is the view top minus the destination top, i.e. how many pixels of text are
            // scrolled above the view.
            vPixel = lanroRo.__Global.GetOTRectT((fViewRect = theText.fViewRect) != null ? (OTRect)fViewRect.clone() : fViewRect); //(Top)
            vPixel = vPixel - lanroRo.__Global.GetOTRectT((fDestRect = theText.fDestRect) != null ? (OTRect)fDestRect.clone() : fDestRect);
            // The line entry is fetched at the top line index and its height drives the
            // allowance. The base allowance is 40% of that height; for example, a height of 20
            // gives 8. A positive fLeadingPerCent adds height * (1 - 1/(p/100 + 1)); with p = 25
            // that is 20 * 0.2 = 4, so the allowance becomes 12.
            leadingHeight = caltaNex.__Global.RoundToL(theText.fLinesH.GetObject(topLine).height * 0.4);

            if (theText.fLeadingPerCent > 0)
                leadingHeight += caltaNex.__Global.RoundToL(theText.fLinesH.GetObject(topLine).height * (1.0 - 1.0 / ((double)theText.fLeadingPerCent / 100.0d + 1.0)));

            // Compares scrolled pixels plus leading with the line entry's total. For example,
            // vPixel 10, height 20 (leading 8) and total 15 give 18 > 15, so the result is true.
            textHeight = theText.fLinesH.GetObject(topLine).total;
            return vPixel + leadingHeight > textHeight;
        }

        /**
         * Returns a rectangle with all four edges at 0.
         */
        public Rect GetInitialDocRect()
        {
            Rect Result;
            Result = new Rect();
            Result.setLeft(0);
            Result.setRight(0);
            Result.setTop(0);
            Result.setBottom(0);
            return Result;
        }

        public void InvalDocLayout()
        {
        }

        public boolean IsBeingViewedInLandscape()
        {
            return false;
        }

        public boolean IsSecondaryDocument()
        {
            return false;
        }

        public void ShowDocDisplaySettings()
        {
        }

        /**
         * Returns the shared MetaClass instance that describes this type.
         */
        @Override
        public TObject.MetaClass GetMetaClass()
        {
            return MetaClass.Instance;
        }

        /**
         * The singleton Instance reports TProtoPaneDoc as its type, and new__2 creates a fresh
         * instance through the no-argument constructor.
         */
        public static class MetaClass extends TEntryDoc.MetaClass
        {
            public static final MetaClass Instance = new MetaClass();

            protected MetaClass()
            {
            }

            @Override
            public Class ActualType()
            {
                return TProtoPaneDoc.class;
            }

            @Override
            public Object new__2()
            {
                return new TProtoPaneDoc();
            }

        }

    }
