/*
 * Evaluates one node of a parsed search query in two stages. GetInitVerseList builds a candidate
 * verse list from one of four sources: a word sequence (through VerseListLocals), a saved or
 * fetched verse list document, highlight styles, or both sub-units combined by EvaluateFunction.
 * StructInText then tests scanned text against the same tree, recursing into the sub-units and
 * merging their per-word hits. The flags fIsVague, fNegIsVague, fNeedPass2 and fHasAllCommon are
 * set in the first stage and passed from sub-units to their parent, telling callers whether the
 * list is exact or needs the text-scanning pass. CheckTagPresence walks the same tree to report
 * which kinds of terms it uses.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import evvoVio.TProtoVersion;

import p205Version.TRefList;
import p205Version.TVersion;

import drateVex.TEntryDoc;

import elriVex.TPaneDoc;

import quadaTec.TMainDoc;

/**
 * A unit of a parsed search query: a word sequence, a verse list document or
 * a function combining two sub-units.
 */
public class TParseUnit extends TProtoParseUnit {
    /**
     * When non-null, this unit stands for a verse list taken from that document rather than for a
     * word sequence. GetInitVerseList and StructInText both branch on it, and EvaluateFunction
     * copies the first sub-unit's value up to the parent.
     */
    public TPaneDoc fVerseListDoc = null;
    /**
     * Holds the last list built for a verse list document. GetInitVerseList refreshes it, verse
     * ranges reuse it, and StructInText tests hits against it. The code only copies into it, so it
     * must already exist.
     */
    public TRefList fSaveVerseList = null;
    /**
     * Created lazily on the first StructInText call and released by Free.
     */
    public TScanHit fScanHits = null;
    /**
     * Set when the candidate list may hold verses that don't really match, so the text must be
     * scanned again. EvaluateFunction ORs the sub-unit values into the parent.
     */
    public boolean fNeedPass2 = false;
    public boolean fIsVague = false;
    /**
     * True when a vague unit is evaluated under a negation. EvaluateWordList then returns an empty
     * list, and EvaluateFunction may skip merging.
     */
    public boolean fNegIsVague = false;
    public boolean fHasAllCommon = false;
    public boolean fIsVerseRange = false;

    public TParseUnit(TEntryDoc fromDoc, TProtoVersion sourceVersion) {
        super(fromDoc, sourceVersion);
    }

    /**
     * Builds a unit with the same document and version and the same field values. The list, hit
     * and document objects are shared by reference, so both units point at the same fScanHits and
     * fSaveVerseList.
     */
    public TParseUnit duplicate() {
        TParseUnit newTParseUnit = new TParseUnit(fFromDoc, fSourceVersion);
        newTParseUnit.fVerseListDoc = fVerseListDoc;
        newTParseUnit.fSaveVerseList = fSaveVerseList;
        newTParseUnit.fScanHits = fScanHits;
        newTParseUnit.fNeedPass2 = fNeedPass2;
        newTParseUnit.fIsVague = fIsVague;
        newTParseUnit.fNegIsVague = fNegIsVague;
        newTParseUnit.fHasAllCommon = fHasAllCommon;
        newTParseUnit.fIsVerseRange = fIsVerseRange;
        return newTParseUnit;
    }

    @Override
    public void Free() {
        if (fScanHits != null) fScanHits.Free();
        if (fSaveVerseList != null) fSaveVerseList.Free();
        super.Free();
    }

    /**
     * Exchanges the two by-reference slots. Callers pass a null main slot to move a freshly built
     * list into it, which leaves the working slot null so the next round allocates a new list.
     */
    static void SwapVerseLists(VarParameter<TRefList> aList1, VarParameter<TRefList> aList2) {
        TRefList aList3 = aList1.Value;
        aList1.Value = aList2.Value;
        aList2.Value = aList3;
    }

    /**
     * Decides whether the word sequence's list is only an approximation. With no terms it stays
     * false. With one term it is vague when the term has several groups, a nonzero fPlace, or a
     * group of tag type -10 or -100, and only that case sets fNeedPass2 here. With two or more
     * terms it is always vague.
     */
    void SetVagueFlag() {
        fIsVague = false;
        switch (fWdSequence.getfNTerms()) {
            case 0:
                break;

            case 1:
                fIsVague = fWdSequence.fTerms.get(0).fNGroups > 1 || fWdSequence.fTerms.get(0).fPlace > 0;
                if (!fIsVague) {
                    for (int i = 0; i < fWdSequence.fTerms.get(0).fNGroups && !fIsVague; i++) {
                        switch (fWdSequence.fTerms.get(0).fTheTag_0Base[i].fTagType) {
                            case -10:
                            case -100:
                                fIsVague = true;
                                break;
                        }
                    }
                }
                if (fIsVague) fNeedPass2 = true;
                break;

            default:
                fIsVague = fWdSequence.getfNTerms() > 1;
                break;
        }
    }

    /**
     * Combines the lists of both sub-units through fFunction. The second sub-unit is evaluated
     * only if the first succeeded. It is evaluated negated when the caller is already negated or
     * the function is an AND NOT, so that a negated vague part below is flagged.
     */
    void EvaluateFunction(VarParameter<TRefList> aList, boolean fromNot,
            @ValueTypeParameter VarParameter<Boolean> isOK) {
        TParseUnit aParseSub1 = fSubParse1 instanceof TParseUnit ? (TParseUnit) fSubParse1 : null;
        TRefList aList1 = null;
        TParseUnit aParseSub2 = fSubParse2 instanceof TParseUnit ? (TParseUnit) fSubParse2 : null;
        TRefList aList2 = null;
        TANDFunction andFunction = fFunction instanceof TANDFunction ? (TANDFunction) fFunction : null;
        VarParameter<TRefList> list1Param = new VarParameter<>(aList1);
        isOK.Value = aParseSub1.GetInitVerseList(list1Param, fromNot);
        aList1 = list1Param.Value;
        if (isOK.Value) {
            boolean isNot = fromNot || fFunction.fIsAnd && andFunction.fisNOT;
            VarParameter<TRefList> list2Param = new VarParameter<>(aList2);
            isOK.Value = aParseSub2.GetInitVerseList(list2Param, isNot);
            aList2 = list2Param.Value;
        }
        boolean doEither = true;
        if (fFunction.fIsAnd) {
            doEither = !andFunction.fisNOT;
        }
        if (doEither) {
            if (aParseSub1.fVerseListDoc != null) fVerseListDoc = aParseSub1.fVerseListDoc;
        } else {
            if (aParseSub1.fVerseListDoc != null) fVerseListDoc = aParseSub1.fVerseListDoc;
        }
        // A before, after or within AND makes the result vague by itself, and it also forces
        // fNeedPass2 when the lists are merged.
        boolean isVague = fFunction.fIsAnd
                && (andFunction.fIsBefore || andFunction.fIsAfter || andFunction.fIsWithin);
        fIsVague = aParseSub1.fIsVague || aParseSub2.fIsVague || isVague;
        fNegIsVague = aParseSub1.fNegIsVague || aParseSub2.fNegIsVague;
        // An AND NOT over a vague result is marked negated-vague as well, which blocks the merge
        // below unless fFunctionNum is 2 or 4.
        if (fFunction.fIsAnd && !fNegIsVague) {
            fNegIsVague = andFunction.fisNOT && fIsVague;
        }
        // Example: an AND NOT whose right side is vague sets fNegIsVague. With fFunctionNum other
        // than 2 or 4, no merge happens, the first sub-unit's list is returned and fNeedPass2 is
        // set.
        boolean doMergeLists = isOK.Value
                && (fFunction.fFunctionNum == 2 || fFunction.fFunctionNum == 4 || !fNegIsVague);
        if (doMergeLists) {
            fNeedPass2 = aParseSub1.fNeedPass2 || aParseSub2.fNeedPass2 || isVague;
            // forceVerseAnd is passed to DoFunction when either side of an AND comes from a verse
            // list document.
            boolean forceVerseAnd = fFunction.fIsAnd
                    && (aParseSub1.fVerseListDoc != null || aParseSub2.fVerseListDoc != null);
            VarParameter<TRefList> list1Param2 = new VarParameter<>(aList1);
            VarParameter<TRefList> list2Param2 = new VarParameter<>(aList2);
            fFunction.DoFunction(list1Param2, list2Param2, forceVerseAnd);
            aList1 = list1Param2.Value;
            aList2 = list2Param2.Value;
            // An AND NOT keeps the left side's all-common flag, a plain AND needs both sides to
            // have it, and any other function needs only one side.
            if (fFunction.fIsAnd && andFunction.fisNOT) fHasAllCommon = aParseSub1.fHasAllCommon;
            else if (fFunction.fIsAnd) fHasAllCommon = aParseSub1.fHasAllCommon && aParseSub2.fHasAllCommon;
            else fHasAllCommon = aParseSub1.fHasAllCommon || aParseSub2.fHasAllCommon;
        } else {
            // Without a merge, the first sub-unit's list is returned as is and fNeedPass2 leaves
            // the function to the text scan.
            fNeedPass2 = true;
            fHasAllCommon = aParseSub1.fHasAllCommon;
        }
        // The result comes back in aList1. The second list is always freed here, so the caller
        // owns only aList.
        aList.Value = aList1;
        if (aList2 != null) aList2.Free();
    }

    /**
     * Fills aList with the references of fStyleName in the pane's version, then rebuilds it so
     * each verse number appears once. Each number is looked up in aList4, with aCurPos carrying
     * the position reported by the previous lookup, and inserted at that position only if absent.
     * Example: numbers 5, 5, 3 give a list of 5 and 3, with the second 5 skipped. isOK is left
     * untouched.
     */
    void FillHighlightStyles(VarParameter<TRefList> aList, @ValueTypeParameter VarParameter<Boolean> isOK) {
        int aCurPos = 0;
        TPaneDoc aListDoc = fFromDoc instanceof TPaneDoc ? (TPaneDoc) fFromDoc : null;
        TVersion aRef = aListDoc.fTheVersion;
        zalraRel.__Global.FillHiliteStyleReferences(aRef, fStyleName, aList);
        TRefList aList4 = new TRefList();
        TProtoVersion fromVersion = aList.Value.fFromVersion;
        aList4.ITRefList(fromVersion instanceof TVersion ? (TVersion) fromVersion : null);
        int aNum = aList.Value.GetNumRefs();
        for (int i = 1; i <= aNum; i++) {
            int aNdx = aList.Value.GetVsNumber(i);
            VarParameter<Integer> posParam = new VarParameter<>(aCurPos);
            boolean found = aList4.RefNumFound(aNdx, posParam);
            aCurPos = posParam.Value;
            if (!found) aList4.InsertNewRefNumFromPos(aNdx, aCurPos);
        }
        aList.Value.CopyRefList(aList4);
        aList4.Free();
        if (aList.Value.fNumRefs > 0) {
            TPaneDoc aPaneDoc = fFromDoc instanceof TPaneDoc ? (TPaneDoc) fFromDoc : null;
            aPaneDoc.ShowPaneHiliting();
        }
    }

    /**
     * Entry point of the first stage; returns false on failure. A leaf word sequence goes to
     * VerseListLocals.EvaluateWordList and a function goes to EvaluateFunction. A verse list
     * document builds its list from the saved range, from highlight styles or from the document
     * itself.
     */
    public boolean GetInitVerseList(VarParameter<TRefList> aList, boolean fromNot) {
        VerseListLocals locals = new VerseListLocals();
        locals.self = this;
        locals.isOK = true;
        if (fFunction == null) {
            if (fVerseListDoc == null) {
                VarParameter<Boolean> okParam = new VarParameter<>(locals.isOK);
                locals.EvaluateWordList(aList, fromNot, okParam);
                locals.isOK = okParam.Value;
            } else {
                if (fIsVerseRange) {
                    aList.Value = new TRefList();
                    TPaneDoc paneDoc = fFromDoc instanceof TPaneDoc ? (TPaneDoc) fFromDoc : null;
                    aList.Value.ITRefList(paneDoc.fTheVersion);
                    aList.Value.CopyRefList(fSaveVerseList);
                } else if (fIsStyleHilite) {
                    VarParameter<Boolean> okParam = new VarParameter<>(locals.isOK);
                    FillHighlightStyles(aList, okParam);
                    locals.isOK = okParam.Value;
                } else {
                    TPaneDoc paneDoc = fFromDoc instanceof TPaneDoc ? (TPaneDoc) fFromDoc : null;
                    VarParameter<Boolean> okParam = new VarParameter<>(locals.isOK);
                    fVerseListDoc.GetRefList(paneDoc.fTheVersion, aList, okParam);
                    locals.isOK = okParam.Value;
                }
                // Every verse list document result is clipped to the main document's verse group
                // when one is set. It is then saved into fSaveVerseList for verse ranges and for
                // StructInText.
                if (locals.isOK) {
                    TMainDoc mainDoc = fFromDoc instanceof TMainDoc ? (TMainDoc) fFromDoc : null;
                    if (mainDoc.fVerseGroup.size() > 0) {
                        aList.Value.ClipToRange((short) mainDoc.fVerseGroup.size(), mainDoc.fVerseGroup);
                    }
                    fSaveVerseList.CopyRefList(aList.Value);
                    locals.isOK = !locals.hasError;
                }
            }
        } else {
            VarParameter<Boolean> okParam = new VarParameter<>(locals.isOK);
            EvaluateFunction(aList, fromNot, okParam);
            locals.isOK = okParam.Value;
        }
        return locals.isOK;
    }

    /**
     * Second stage: reports whether the scanned text in scanData matches this subtree, leaving the
     * word hits in fScanHits for the parent to merge. theFunction is the parent's function, used
     * to find the last word number. hasError is checked after each step, and any error makes the
     * result false.
     */
    public boolean StructInText(VarParameter<ScanDataRec> scanData, TFinalParse theStartUnit, TFunction theFunction,
            @ValueTypeParameter VarParameter<Boolean> hasError) {
        TParseUnit aSubUnit1 = fSubParse1 instanceof TParseUnit ? (TParseUnit) fSubParse1 : null;
        TParseUnit aSubUnit2 = fSubParse2 instanceof TParseUnit ? (TParseUnit) fSubParse2 : null;
        boolean isHit = false;
        if (fScanHits == null) {
            InitTScanHit(theStartUnit, hasError);
        }
        if (!hasError.Value) {
            if (fFunction == null) {
                if (fVerseListDoc == null) {
                    // A nonzero fFieldPosition skips the scan and always hits. It records one
                    // synthetic hit at the last word number, or at -1 when the position is 5.
                    if (fFieldPosition == 0) {
                        fScanHits.DoScan(scanData);
                        isHit = fScanHits.fTheHits.getfNHits() > 0;
                    } else {
                        isHit = true;
                        fScanHits.fTheHits.InitWordHit();
                        int lastWdPos = fFieldPosition == 5 ? -1 : fScanHits.GetLastWordNum(scanData.Value, theFunction);
                        fScanHits.fTheHits.AddNewWdHit(fWdSequence, fWdSequence, lastWdPos, lastWdPos, lastWdPos,
                                (short) 0, null, null, true);
                    }
                } else {
                    // A verse list leaf hits when theStartUnit.RefListInUnit accepts the saved
                    // list.
                    isHit = theStartUnit.RefListInUnit(fSaveVerseList);
                }
            } else {
                fScanHits.fTheHits.InitWordHit();
                boolean isHit1 = aSubUnit1.StructInText(scanData, theStartUnit, fFunction, hasError);
                boolean isAnd = fFunction.fIsAnd;
                TANDFunction andFunction = fFunction instanceof TANDFunction ? (TANDFunction) fFunction : null;
                boolean doOK;
                // An AND stops after a miss on its left side, so isHit stays false. An OR always
                // evaluates both sides.
                if (isAnd) {
                    doOK = isHit1;
                } else {
                    doOK = true;
                }
                if (doOK && !hasError.Value) {
                    boolean isHit2 = aSubUnit2.StructInText(scanData, theStartUnit, fFunction, hasError);
                    if (!hasError.Value) {
                        fScanHits.fTheHits.InitWordHit();
                        // With a verse list on either side, hits from both sides are pooled by a
                        // new OR function (number 2), freed right after, and the result comes from
                        // the boolean flags alone. For example, AND NOT is a hit when the left
                        // side hits and the right side doesn't.
                        if (aSubUnit1.fVerseListDoc != null || aSubUnit2.fVerseListDoc != null) {
                            TORFunction aFx;
                            if (fFromDoc.DocumentType() == 1) {
                                TMainDoc mainDoc = fFromDoc instanceof TMainDoc ? (TMainDoc) fFromDoc : null;
                                aFx = new TORFunction((short) mainDoc.fSearchScope, mainDoc.fRefTable, (short) 2);
                            } else {
                                aFx = new TORFunction((short) 0, null, (short) 2);
                            }
                            aFx.MergeHits(fScanHits.fTheHits, aSubUnit1.fScanHits.fTheHits,
                                    aSubUnit2.fScanHits.fTheHits, hasError);
                            aFx.Free();
                            if (isAnd) {
                                if (andFunction.fisNOT) isHit = isHit1 && !isHit2;
                                else isHit = isHit1 && isHit2;
                            } else isHit = isHit1 || isHit2;
                        } else {
                            isHit = true;
                            boolean noVerseRange = isAnd && andFunction.fANDUsed;
                            if (noVerseRange) {
                                int aLHS = -1;
                                int aRHS = -1;
                                // Only a side with exactly one hit is compared. With zero or
                                // several hits its position stays -1 and the same-word check is
                                // skipped.
                                if (aSubUnit1.fScanHits.fTheHits.getfNHits() == 1) {
                                    aLHS = aSubUnit1.fScanHits.fTheHits.fHits.get(0).hitPos;
                                }
                                if (aSubUnit2.fScanHits.fTheHits.getfNHits() == 1) {
                                    aRHS = aSubUnit2.fScanHits.fTheHits.fHits.get(0).hitPos;
                                }
                                // both sides matched the very same single word
                                if (aLHS >= 0 && aLHS == aRHS) isHit = false;
                            }
                            // Otherwise the function's own MergeHits decides, and it is a hit only
                            // if at least one merged hit remains.
                            if (isHit) {
                                fFunction.MergeHits(fScanHits.fTheHits, aSubUnit1.fScanHits.fTheHits,
                                        aSubUnit2.fScanHits.fTheHits, hasError);
                                if (fScanHits.fTheHits.getfNHits() > 0) {
                                    isHit = true;
                                } else isHit = false;
                            }
                        }
                    }
                } else {
                    isHit = isHit1;
                }
            }
        }
        return isHit && !hasError.Value;
    }

    /**
     * Picks the scanner by the main document's search scope: scope 1 or 2 gets a TBkChapScanHit
     * and any other scope a plain TScanHit, both over the version's text list. A constructor error
     * or a null scanner sets hasError. An existing fScanHits is dropped, not freed.
     */
    public void InitTScanHit(TFinalParse theStartUnit, @ValueTypeParameter VarParameter<Boolean> hasError) {
        fScanHits = null;
        TMainDoc mainDoc = fFromDoc instanceof TMainDoc ? (TMainDoc) fFromDoc : null;
        short searchScope = mainDoc.fSearchScope;
        VarParameter<Boolean> errorParam = new VarParameter<>(hasError.Value);
        switch (searchScope) {
            case 0:
                fScanHits = new TScanHit(this, theStartUnit, mainDoc.fTheVersion.fTextList, errorParam);
                break;

            case 1:
            case 2:
                fScanHits = new TBkChapScanHit(this, theStartUnit, mainDoc.fTheVersion.fTextList, errorParam);
                break;

            default:
                fScanHits = new TScanHit(this, theStartUnit, mainDoc.fTheVersion.fTextList, errorParam);
                break;
        }
        hasError.Value = errorParam.Value;
        if (fScanHits == null) hasError.Value = true;
    }

    /**
     * Only ever sets flags to true, so callers must start them false, and results accumulate over
     * the whole tree. A function unit just visits both sub-units. A grouped sequence is classed by
     * fWdGroupType alone; otherwise every group tag of every term is checked, for example -10
     * counts as words and -100 as syntax. Unlisted tag types set nothing, and each modifier adds
     * its own flags.
     */
    public void CheckTagPresence(@ValueTypeParameter VarParameter<Boolean> hasWords,
            @ValueTypeParameter VarParameter<Boolean> hasTags, @ValueTypeParameter VarParameter<Boolean> hasLexical,
            @ValueTypeParameter VarParameter<Boolean> hasKeyNumber, @ValueTypeParameter VarParameter<Boolean> hasSyntax) {
        if (fFunction == null) {
            if (fWdSequence.getfNGroup() > 0) {
                switch (fWdSequence.fWdGroupType) {
                    case -2:
                        hasLexical.Value = true;
                        break;

                    case 17:
                        hasKeyNumber.Value = true;
                        break;

                    default:
                        hasWords.Value = true;
                        break;
                }
            } else {
                for (int i = 1; i <= fWdSequence.getfNTerms(); i++) {
                    int nGroups = fWdSequence.fTerms.get(i - 1).fNGroups;
                    for (int j = 1; j <= nGroups; j++) {
                        switch (fWdSequence.fTerms.get(i - 1).fTheTag_0Base[j - 1].fTagType) {
                            case -1:
                            case -10:
                                hasWords.Value = true;
                                break;

                            case -2:
                                hasLexical.Value = true;
                                break;

                            case 21:
                            case 22:
                                hasTags.Value = true;
                                break;

                            case 17:
                                hasKeyNumber.Value = true;
                                break;

                            case -100:
                                hasSyntax.Value = true;
                                break;
                        }
                    }
                }
                for (int i = 1; i <= fWdSequence.getfNModifiers(); i++) {
                    TParseModifier modifier = fWdSequence.fModifiers.get(i - 1);
                    modifier.CheckTagInfo(hasWords, hasTags, hasLexical, hasKeyNumber, hasSyntax);
                }
            }
        } else {
            TParseUnit subUnit1 = fSubParse1 instanceof TParseUnit ? (TParseUnit) fSubParse1 : null;
            subUnit1.CheckTagPresence(hasWords, hasTags, hasLexical, hasKeyNumber, hasSyntax);
            TParseUnit subUnit2 = fSubParse2 instanceof TParseUnit ? (TParseUnit) fSubParse2 : null;
            subUnit2.CheckTagPresence(hasWords, hasTags, hasLexical, hasKeyNumber, hasSyntax);
        }
    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return TParseUnit.MetaClass.Instance;
    }

    /**
     * Singleton class object whose new_ builds TParseUnit instances for code that creates units
     * through GetMetaClass.
     */
    public static class MetaClass extends TProtoParseUnit.MetaClass {
        public static final TParseUnit.MetaClass Instance = new TParseUnit.MetaClass();

        protected MetaClass() {}

        @Override
        public Class ActualType() {
            return TParseUnit.class;
        }

        @Override
        public Object new_(TEntryDoc fromDoc, TProtoVersion sourceVersion) {
            return new TParseUnit(fromDoc, sourceVersion);
        }
    }
}
