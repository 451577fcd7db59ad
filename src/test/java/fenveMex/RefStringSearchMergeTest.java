/*
 * Tests how THelpsMainDoc joins the hit lists of a reference-string search. Each pass sets
 * fExtraSearchIndex and hands its own list to GetIndexList$MergeExtraRefList. The pass whose index
 * equals fLastSearchIndex is reported as the last merge, and its result is checked.
 */
package fenveMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import Remobjects.Elements.System.VarParameter;

import jalviVik.THelpsRefList;

/** A search with a reference string runs two passes whose hit lists are joined. */
public class RefStringSearchMergeTest {

    /**
     * The list is set up with ITProtoRefList before any reference number is inserted; with no
     * arguments the list stays empty.
     */
    static THelpsRefList refs(long... refNums) {
        THelpsRefList list = new THelpsRefList();
        list.ITProtoRefList(null, false, false);
        for (long r : refNums)
            list.InsertNewRefNum(r);
        return list;
    }

    /**
     * The merge uses fExtraSearchIndex to tell which pass it is in, so that field has to be set
     * before each call.
     */
    static VarParameter<THelpsRefList> mergePass(THelpsMainDoc doc, int pass, THelpsRefList passList,
                                                 VarParameter<Boolean> isLastMerge) {
        doc.fExtraSearchIndex = (short) pass;
        VarParameter<THelpsRefList> list = new VarParameter<>(passList);
        doc.GetIndexList$MergeExtraRefList(list, new VarParameter<>(true), isLastMerge);
        return list;
    }

    @Test
    public void theReferencePassNarrowsTheEntryHits() {
        THelpsMainDoc doc = new THelpsMainDoc();
        doc.fLastSearchIndex = 1;
        VarParameter<Boolean> isLastMerge = new VarParameter<>(false);
        mergePass(doc, 0, refs(5, 7), isLastMerge);

        // The second pass finds nothing. Because the result is empty even though the first pass
        // had 5 and 7, the second pass narrows the first pass's hits rather than adding to them.
        VarParameter<THelpsRefList> result = mergePass(doc, 1, refs(), isLastMerge);

        assertTrue(isLastMerge.Value);
        assertEquals(0, result.Value.GetNumRefs());
    }
}
