/*
 * Reads the contents of the large word index for a TToolsWdList whose pointers and characters
 * LoadWords has just filled, starting at the index position the constructor recorded. Nothing is
 * read when the owner has no index array.
 */
package jalviVik;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TIntArray;

// State shared with LoadWords while reading the large word index.
final class WordIndexLoader {

    private TToolsWdList owner;
    int nWords;

    public WordIndexLoader(TToolsWdList owner, int nWords) {
        this.owner = owner;
        this.nWords = nWords;
    }

    void loadWordIndexContents(@ValueTypeParameter VarParameter<Boolean> hasError) {
        int iInd = 0;
        Integer iLi = iInd;
        if (owner.fLargeWordIndex != null) {
            boolean bLongIndex = owner.fFromCache;
            if (!bLongIndex) {
                bLongIndex = (owner.fFromVersion instanceof THelpsVersion && ((THelpsVersion) owner.fFromVersion).fHasLargeWordSort) ? true : owner.fIsUserToolList;
            }
            hasError.Value = false;
            // Long entries are read straight into the owner's array; short entries go through a
            // temporary TIntArray and are copied into it one at a time.
            if (bLongIndex) {
                VarParameter<Boolean> VhasError = new VarParameter<Boolean>(hasError.Value);
                zalviVan.__Global.FillLongIntArrayFromFile(owner.fTheFile, owner.fLargeWordIndex, owner.fWdListIndexFPos, 1, owner.getfNWords(), VhasError);
                hasError.Value = VhasError.Value;
            } else {
                TIntArray wdIndex = new TIntArray(owner.getfNWords());
                VarParameter<Boolean> VhasError = new VarParameter<Boolean>(hasError.Value);
                zalviVan.__Global.FillIntArrayFromFile(owner.fTheFile, wdIndex, owner.fWdListIndexFPos, 1, owner.getfNWords(), VhasError);
                hasError.Value = VhasError.Value;
                owner.fLargeWordIndex.Clear();
                for (iInd = 1; iInd <= nWords; iInd++) {
                    iLi = (int) wdIndex.IntAtIndex(iInd);
                    // negative entries are shifted into the unsigned range
                    if (iLi < 0) {
                        // Adding 65536 maps a negative entry to its unsigned value, so -1 becomes
                        // 65535 and -32768 becomes 32768.
                        iLi += (0x7FFF + 1) * 2;
                    }
                    owner.fLargeWordIndex.AddLongInt(iLi);
                }
                wdIndex.Clear();
            }
        }
    }
}
