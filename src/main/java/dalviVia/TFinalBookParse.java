/*
 * Book-level final parse where each unit is one book: SetUnitNum stores the book number in
 * fSaveBookNum, and the other per-unit methods read it to get a verse range from fVsTable.fBkVss.
 * For a book n the range end is entry n, and the start comes from entry n-1, with a low constant
 * used for book 1. Hit lists that are empty and not marked fHasAll are expanded here into one
 * verse reference per verse of the book. All other work passes to TFinalChapParse.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import p205Version.TRefList;
import p205Version.TTextList;

import quadaTec.TMainDoc;

public class TFinalBookParse extends TFinalChapParse {

//  properties
    public int fSaveBookNum;

//	methods
    @Override
    public void SetUnitNum(int iUnit) {
        // With fHasAllCommon the unit index is the book number itself; otherwise it is a 1-based
        // position into fVerseIndex, whose unitNum gives the book.
        if (fRootParse.fHasAllCommon) {
            fSaveBookNum = iUnit;
        } else {
            fSaveBookNum = fVerseIndex.get(iUnit - 1).unitNum;

        }
    }

    @Override
    public boolean UnitNumInLimits() {
        var /*boolean*/ Result = false;

        int vStart;
        int vEnd;

        // Without fHasAllCommon every book counts as inside the limits; only the common case asks
        // the document.
        Result = true;
        if (fRootParse.fHasAllCommon) {
            // Book 1 has no earlier book to read a start from, so -32766 is used; other books use
            // the previous book's entry directly, without adding one.
            if (fSaveBookNum == 1) {
                vStart = -32766;
            } else {
                vStart = fVsTable.fBkVss.IntAtIndex(fSaveBookNum - 1);
            }

            vEnd = fVsTable.fBkVss.IntAtIndex(fSaveBookNum);

            // The test of vStart..vEnd against the search lies in TMainDoc.VerseLimitsInSearch.
            Result = ((TMainDoc) fRootParse.fFromDoc).VerseLimitsInSearch(vStart, vEnd);
        }
        return Result;
    }

    @Override
    public void GetRefVerse(@ValueTypeParameter VarParameter<Integer> aRefVerse) {

        // Example: for book 3 the reference verse is fBkVss entry 2; book 1 has no earlier entry
        // and gets -32767.
        if (fSaveBookNum == 1) {
            aRefVerse.Value = (int) -32767;
        } else {
            aRefVerse.Value = (int) fVsTable.fBkVss.IntAtIndex(fSaveBookNum - 1);
        }

    }

    @Override
    public void GetLastUnitVerse(@ValueTypeParameter VarParameter<Integer> aLastVerse) {
        // Pairs with GetRefVerse: the last verse of the current book is its own fBkVss entry.
        aLastVerse.Value = (int) fVsTable.fBkVss.IntAtIndex(fSaveBookNum);
    }

    @Override
    public void AddNewUnit(TWordHit theHits, @ValueTypeParameter VarParameter<Boolean> hasError) {
        int vStart, vEnd, vTest;
        int iTest, iMax;
        boolean noDupHit;

        // A hit list marked fHasAll, or with at least one hit, goes to the chapter-level code; any
        // other list is expanded below into every matching verse of the book.
        noDupHit = (theHits.fHasAll) || (theHits.getfNHits() > 0);

        if (noDupHit) {

            super.AddNewUnit(theHits, hasError);
        } else {

            // Here a book starts one past the previous book's entry; book numbers 1 and below
            // start at -32767.
            if (fSaveBookNum <= 1) {
                vStart = (int) -32767;
            } else {
                vStart = fVsTable.fBkVss.IntAtIndex(fSaveBookNum - 1) + 1;
            }

            vEnd = fVsTable.fBkVss.IntAtIndex(fSaveBookNum);

            if (fVerseList.fHasAllRefs) {
                // iTest starts one below vStart and is raised before use, so both ends are
                // included: vStart 10 and vEnd 12 add 10, 11 and 12. The verse is handed over in
                // fSaveVerseNum because AddNewVerseRef is given only this object, and the loop
                // stops once hasError is true.
                iTest = vStart - 1;

                while ((iTest < vEnd) && (!hasError.Value)) {
                    iTest++;

                    fSaveVerseNum = iTest;
                    __Global.AddNewVerseRef(this);
                }
            } else {
                // Otherwise the verse list is walked with 1-based indexes 1..GetNumRefs, adding
                // only references inside the book's range and stopping once hasError is true.
                iTest = 0;
                iMax = fVerseList.GetNumRefs();
                while ((iTest < iMax) && (!hasError.Value)) {
                    iTest++;
                    vTest = fVerseList.fTheRefs.LongIntAtIndex(iTest);

                    if ((vTest >= vStart) && (vTest <= vEnd)) {
                        fSaveVerseNum = vTest;
                        __Global.AddNewVerseRef(this);
                    }
                }
            }

        }
    }

    @Override
    public void GetUnitLimits(@ValueTypeParameter VarParameter<Integer> aRefUnit, @ValueTypeParameter VarParameter<Integer> aLastUnit) {

        short refBook, lastBook;
        int vStart, vEnd;

        refBook = 0;
        lastBook = 0;
        vStart = 0;
        vEnd = 0;
        if (fRootParse.fHasAllCommon) {
            VarParameter<Integer> vStartParam = new VarParameter<>(vStart);
            VarParameter<Integer> vEndParam = new VarParameter<>(vEnd);
            ((TMainDoc) fRootParse.fFromDoc).GetSearchLimits(vStartParam, vEndParam);
            vStart = vStartParam.Value;
            vEnd = vEndParam.Value;

            // A zero start from the document means no limit, so the units run from 0 to the number
            // of books.
            if (vStart == 0) {
                aRefUnit.Value = 0;
                aLastUnit.Value = fVsTable.fNBks;
            } else {
                VarParameter<Short> refBookParam = new VarParameter<>(refBook);
                // Start and end verses are narrowed to short before being mapped to books.
                // aRefUnit is the book before the first one, e.g. a search from book 5 to book 7
                // gives aRefUnit 4 and aLastUnit 7.
                fVsTable.AbsVsToBk((short) vStart, refBookParam);
                refBook = refBookParam.Value;
                aRefUnit.Value = (int) (refBook - 1);

                VarParameter<Short> lastBookParam = new VarParameter<>(lastBook);
                fVsTable.AbsVsToBk((short) vEnd, lastBookParam);
                lastBook = lastBookParam.Value;
                aLastUnit.Value = (int) lastBook;
            }

        } else {
            // Without fHasAllCommon the units are the fVerseIndex positions, from 0 up to
            // fNVsIndex.
            aRefUnit.Value = 0;
            aLastUnit.Value = fNVsIndex;
        }
    }

    @Override
    public boolean RefListInUnit(TRefList aFromRefList) {
        var /*boolean*/ Result = false;
        int VstartBk, VendBk;
        int iTest, iTest2, iMax;

        // A list holding all references matches any book at once. Otherwise its references are
        // scanned, e.g. for book 2 with a previous entry of 50 and its own entry of 90, any
        // reference from 51 to 90 matches.
        Result = aFromRefList.fHasAllRefs;

        if (!Result) {
            if (fSaveBookNum <= 1) {
                VstartBk = (int) -32767;
            } else {
                VstartBk = fVsTable.fBkVss.IntAtIndex(fSaveBookNum - 1) + 1;
            }

            VendBk = fVsTable.fBkVss.IntAtIndex(fSaveBookNum);
            iTest = 0;
            iTest2 = 0;
            iMax = aFromRefList.GetNumRefs();
            // The loop ends at the first matching reference, so later references are not read.
            while ((iTest < iMax) && (!Result)) {
                iTest++;
                iTest2 = aFromRefList.fTheRefs.LongIntAtIndex(iTest);
                if ((iTest2 >= VstartBk) && (iTest2 <= VendBk)) {
                    Result = true;
                }
            }
        }

        return Result;
    }

    //  static
    public static class MetaClass extends TFinalChapParse.MetaClass {
        public final static MetaClass Instance = new MetaClass();

        protected MetaClass() {
        }

        @Override
        public Class ActualType() {
            return TFinalBookParse.class;
        }

        @Override
        public Object new_(TParseUnit rootParse, TRefList vList, TTextList aTextList, @ValueTypeParameter VarParameter<Boolean> hasError) {

            // Reached through the MetaClass singleton; it passes its arguments straight to the
            // constructor.
            Object obj = new TFinalBookParse(rootParse, vList, aTextList, hasError);
            return obj;
        }
    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return MetaClass.Instance;
    }

    public TFinalBookParse(TParseUnit rootParse, TRefList vList, TTextList aTextList, @ValueTypeParameter VarParameter<Boolean> hasError) {

        super(rootParse, vList, aTextList, hasError);

        // The book number stays 0 until SetUnitNum runs, and fIsBookUnit is set true for every
        // parse of this class.
        fSaveBookNum = 0;
        fIsBookUnit = true;
    }
}
