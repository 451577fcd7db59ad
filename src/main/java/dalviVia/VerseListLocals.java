/*
 * Builds the candidate verse list for a leaf word sequence of a TParseUnit, with the unit held in
 * self next to the isOK and hasError flags. EvaluateWordList computes one list per term through
 * TagToRefList, which computes one list per tag group from the version's word, lexical or tag
 * index. Both levels move their first list into a main slot by swapping and AND each later list
 * into it. One TANDFunction, created on first need, is shared across all terms and freed at the
 * end of EvaluateWordList.
 */
package dalviVia;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import evvoVio.TWdGroup;

import p205Version.DocVerseInfo;
import p205Version.TIndexList;
import p205Version.TRefList;

import quadaTec.TMainDoc;

/**
 * State shared by the word list evaluation of TParseUnit.GetInitVerseList.
 */
final class VerseListLocals {
    public TParseUnit self;
    public boolean hasError;
    public boolean isOK;

    /**
     * Marks v as covering all verses and as having a common term. With a verse group set, the list
     * is only clipped to that group; otherwise it is filled with every verse and isOK is refreshed
     * from hasError.
     */
    public void SetRefListToAllVerses(TRefList v, VarParameter<DocVerseInfo> vsInfo) {
        v.fHasAllRefs = true;
        if (vsInfo.Value.getnVGroup() > 0) {
            v.ClipToRange((short) vsInfo.Value.getnVGroup(), vsInfo.Value.vsGroup);
        } else {
            p205Version.__Global.FillAllVersesInList(v);
            isOK = !hasError;
        }
        v.fHasACommon = true;
    }

    /**
     * Clears the list passed in vList and reuses it as the first working list. Group 1 always
     * becomes the main list, whatever its NOT flag. Later NOT groups are not combined and only set
     * fNeedPass2, while other groups are ANDed in. With zero groups, vList ends up null and the
     * passed list is freed.
     */
    public void TagToRefList(TTagSet theTagSet, VarParameter<TRefList> vList, VarParameter<DocVerseInfo> vsInfo,
            VarParameter<TANDFunction> myFunction, boolean isMulti, @ValueTypeParameter VarParameter<Boolean> isOK) {
        boolean isNot = false;
        self.FixTagListLimits(theTagSet);
        TRefList mainList = null;
        TRefList aList = vList.Value;
        if (aList != null) {
            aList.ClearRefList(false);
            aList.fHasACommon = false;
        }
        int i = 0;
        // Example with groups A, B, C and no NOT: the main list becomes A, then A AND B, then (A
        // AND B) AND C. Each later lookup fills whatever list DoFunction left in the working slot,
        // or a new one if that slot is null.
        while (i < theTagSet.fNGroups && isOK.Value) {
            i++;
            TMainDoc mainDoc = self.fFromDoc instanceof TMainDoc ? (TMainDoc) self.fFromDoc : null;
            if (aList == null) {
                aList = new TRefList();
                aList.ITRefList(mainDoc.fTheVersion);
            }
            short tagType = theTagSet.fTheTag_0Base[i - 1].fTagType;
            // Tag types -10 and -100 are not looked up in an index and match every verse in scope;
            // SetVagueFlag marks such terms vague.
            if (tagType == -10 || tagType == -100) {
                SetRefListToAllVerses(aList, vsInfo);
            } else {
                TIndexList theTextIndex;
                switch (tagType) {
                    case -2:
                        theTextIndex = mainDoc.fTheVersion.fLexIndexList;
                        break;

                    case 22:
                    case 21:
                    case 17:
                        theTextIndex = mainDoc.fTheVersion.fTagIndexList;
                        break;

                    default:
                        theTextIndex = mainDoc.fTheVersion.fWdIndexList;
                }
                TWdGroup whichGroup = theTagSet.fTheTag_0Base[i - 1].fWdGroup;
                isNot = theTagSet.fTheTag_0Base[i - 1].fIsNot;
                // A group treated as common marks the list and forces the second pass. The mark is
                // written back into the tag after the lookup too.
                if (theTagSet.fTheTag_0Base[i - 1].fTreatAsCommon) {
                    self.fNeedPass2 = true;
                    aList.fHasACommon = true;
                }
                theTextIndex.WdGroupToRefList(whichGroup, aList, vsInfo, isMulti, isOK);
            }
            if (aList.fHasACommon) theTagSet.fTheTag_0Base[i - 1].fTreatAsCommon = true;
            if (i == 1) {
                VarParameter<TRefList> mainParam = new VarParameter<>(mainList);
                VarParameter<TRefList> listParam = new VarParameter<>(aList);
                TParseUnit.SwapVerseLists(mainParam, listParam);
                mainList = mainParam.Value;
                aList = listParam.Value;
            } else if (isNot) self.fNeedPass2 = true;
            else {
                if (myFunction.Value == null) {
                    if (self.fFromDoc.DocumentType() == 1) {
                        myFunction.Value = new TANDFunction((short) mainDoc.fSearchScope, mainDoc.fRefTable, (short) 1);
                    } else myFunction.Value = new TANDFunction((short) 0, null, (short) 1);
                }
                VarParameter<TRefList> mainParam = new VarParameter<>(mainList);
                VarParameter<TRefList> listParam = new VarParameter<>(aList);
                myFunction.Value.DoFunction(mainParam, listParam, false);
                mainList = mainParam.Value;
                aList = listParam.Value;
            }
        }
        vList.Value = mainList;
        if (aList != null) aList.Free();
        // With more than one group, FixCommonTags adjusts the common-tag marks against the final
        // list.
        if (theTagSet.fNGroups > 1) self.FixCommonTags(theTagSet, vList.Value);
    }

    /**
     * A vague sequence under a negation returns an empty list with fNeedPass2 set. A sequence with
     * groups or fuzzy matching gets every verse in scope plus the second pass. Otherwise each
     * term's list is ANDed into the result, and fHasAllCommon stays true only if every term's list
     * had a common tag.
     */
    public void EvaluateWordList(VarParameter<TRefList> vList, boolean fromNot,
            @ValueTypeParameter VarParameter<Boolean> isOK) {
        TANDFunction andFn = null;
        TMainDoc mainDoc = self.fFromDoc instanceof TMainDoc ? (TMainDoc) self.fFromDoc : null;
        TRefList aList = new TRefList();
        aList.ITRefList(mainDoc.fTheVersion);
        self.SetVagueFlag();
        if (self.fIsVague) self.fNegIsVague = fromNot;
        else self.fNegIsVague = false;
        if (self.fNegIsVague) {
            vList.Value = aList;
            self.fNeedPass2 = true;
        } else {
            // Copies the main document's verse group and search-by-verse setting into vsInfo,
            // which the index lookups receive.
            DocVerseInfo vsInfo = new DocVerseInfo();
            vsInfo.vsGroup.clear();
            vsInfo.vsGroup.addAll(mainDoc.fVerseGroup);
            vsInfo.byVerse = mainDoc.fSearchByVerse;
            if (self.fWdSequence.getfNGroup() > 0 || self.fWdSequence.fIsFuzzy) {
                vList.Value = aList;
                SetRefListToAllVerses(vList.Value, new VarParameter<>(vsInfo));
                self.fNeedPass2 = true;
            } else {
                self.fHasAllCommon = true;
                TRefList mainList = null;
                boolean allFirst = true;
                boolean isMulti = self.fWdSequence.getfNTerms() > 1;
                int termIndex = 0;
                // Stops at the first failing term and returns the lists combined up to that point.
                while (isOK.Value && termIndex < self.fWdSequence.getfNTerms()) {
                    termIndex++;
                    TTagSet theTagSet = self.fWdSequence.fTerms.get(termIndex - 1);
                    VarParameter<TRefList> listParam = new VarParameter<>(aList);
                    VarParameter<DocVerseInfo> infoParam = new VarParameter<>(vsInfo);
                    VarParameter<TANDFunction> andParam = new VarParameter<>(andFn);
                    TagToRefList(theTagSet, listParam, infoParam, andParam, isMulti, isOK);
                    aList = listParam.Value;
                    vsInfo = infoParam.Value;
                    andFn = andParam.Value;
                    if (isOK.Value) {
                        if (!self.fNeedPass2) self.fNeedPass2 = aList.fHasACommon;

                        if (self.fHasAllCommon) self.fHasAllCommon = aList.fHasACommon;
                        if (allFirst) {
                            VarParameter<TRefList> mainParam = new VarParameter<>(mainList);
                            VarParameter<TRefList> swapParam = new VarParameter<>(aList);
                            TParseUnit.SwapVerseLists(mainParam, swapParam);
                            mainList = mainParam.Value;
                            aList = swapParam.Value;
                            allFirst = false;
                        } else {
                            if (andFn == null) {
                                if (self.fFromDoc.DocumentType() == 1) {
                                    andFn = new TANDFunction((short) mainDoc.fSearchScope, mainDoc.fRefTable, (short) 1);
                                } else andFn = new TANDFunction((short) 0, null, (short) 1);
                            }
                            VarParameter<TRefList> mainParam = new VarParameter<>(mainList);
                            VarParameter<TRefList> otherParam = new VarParameter<>(aList);
                            andFn.DoFunction(mainParam, otherParam, false);
                            mainList = mainParam.Value;
                            aList = otherParam.Value;
                            // Every AND of a further term's list sets fNeedPass2.
                            self.fNeedPass2 = true;
                        }
                    }
                }
                // Modifiers are not applied to the list here; they only force the second pass.
                if (self.fWdSequence.getfNModifiers() > 0) {
                    self.fNeedPass2 = true;
                }
                vList.Value = mainList;
                if (aList != null) aList.Free();
            }
        }
        // The shared AND function may be created here or in TagToRefList, and it is freed only at
        // this point.
        if (andFn != null) andFn.Free();
    }
}
