/*
 * Scan hit that adjusts word positions by the fHitWdOffset of the chapter parse it belongs to.
 * CheckPlace adds that offset to top-level positions before delegating to TScanHit, and
 * UpdateHitPositions hands the same offset to the hit list. Both casts need fFromParse to be a
 * TFinalChapParse or a subclass, such as TFinalBookParse. The nested MetaClass singleton lets code
 * create instances through new_.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import p205Version.TTextList;

public class TBkChapScanHit extends TScanHit {

    @Override
    public void CheckPlace(TTagSet tagSet, int wdPos, boolean isSublevel, @ValueTypeParameter VarParameter<Boolean> isHit) {

        // top-level positions are shifted by the chapter word offset
        if (!isSublevel) {
            // Example: with offset 120, top-level wdPos 5 becomes 125, while a sublevel position
            // is passed on unchanged.
            wdPos += ((TFinalChapParse) fFromParse).fHitWdOffset;
        }

        super.CheckPlace(tagSet, wdPos, isSublevel, isHit);
    }

    /**
     * The base implementation is not called here; the whole update is the offset fix on fTheHits.
     */
    @Override
    public void UpdateHitPositions() {
        // Add info for chapter word positions
        fTheHits.FixHitValues(((TFinalChapParse) fFromParse).fHitWdOffset);
    }

    public TBkChapScanHit(TParseUnit fromParseR, TFinalParse aFromFinalParse, TTextList aFromTextList, @ValueTypeParameter VarParameter<Boolean> aSuccessFlag) {
        super(fromParseR, aFromFinalParse, aFromTextList, aSuccessFlag);
    }

    //  static
    public static class MetaClass extends TScanHit.MetaClass {
        public final static MetaClass Instance = new MetaClass();

        protected MetaClass() {
        }

        @Override
        public Class ActualType() {
            return TBkChapScanHit.class;
        }

        @Override
        public Object new_(TParseUnit fromParseR, TFinalParse aFromFinalParse, TTextList aFromTextList, @ValueTypeParameter VarParameter<Boolean> aSuccessFlag) {
            Object obj = new TBkChapScanHit(fromParseR, aFromFinalParse, aFromTextList, aSuccessFlag);
            return obj;
        }
    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return MetaClass.Instance;
    }
}
