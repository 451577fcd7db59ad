/*
 * Keeps a list of exceptions, each a pair of a reference verse and a difference, packed into the
 * inherited int storage as two consecutive ints. Exception numbers are 1-based, and every accessor
 * turns exception n into int slots 2n-1 and 2n. The metaclass lets callers create instances
 * generically through new__4. Bulk copies, reads, writes and inserts all work on those slots
 * directly. The NXInChap accessors reuse the refVerse slot rather than adding storage.
 */
package evvoVio;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TIntArray;
import lanroRo.TUStrArray;

/*
    Stores "exceptions" as consecutive (refVerse, diff) pairs of ints.
    Exception indices are 1-based; exception n occupies ints 2n-1 and 2n.
*/

public class TExceptionArray extends lanroRo.TIntArray {
    public TExceptionArray(int blockIncrement) {
        // The block increment is doubled because each exception uses two ints, so growth still
        // happens in whole exceptions.
        super(blockIncrement * 2);
    }
    
    public static class MetaClass extends TIntArray.MetaClass {
        public static final MetaClass Instance = new MetaClass();
        protected MetaClass() {}

        @Override
        public Class ActualType() {
            return TExceptionArray.class;
        }

        @Override
        public Object new__4(int blockIncrement) {
            return new TExceptionArray(blockIncrement);
        }

    }

    @Override
    public TObject.MetaClass GetMetaClass() {
       return MetaClass.Instance;
    }

    @Override
    public TUStrArray CopyMultiItemNames() {
        TUStrArray Result = new TUStrArray(2);
        TUStrArray namesArray = Result;
        namesArray.AddString("refVerse");
        namesArray.AddString("diff");
        return Result;
    }

    public int NumExceptions() {
        // Integer division drops any odd trailing int; for example, 7 ints report 3 exceptions.
        int Result = NumInts() / 2;
        return Result;
    }

    public void CopyExceptionsFrom(TExceptionArray fromArray) {
        int i, iCount;

        //Clear the array first...
        Clear();
        // Each exception occupies two ints.
        iCount = fromArray.NumExceptions() * 2;
        for (i = 1; i <= iCount; ++i) {
            AddInt((short) fromArray.IntAtIndex(i));
        }
    }

    /**
     * The two indices and nExcept are raw int positions and an int count, not exception numbers;
     * for example, fromIndex 3, toIndex 1 and nExcept 2 copy ints 3–4 into slots 1–2 without
     * clearing first.
     */
    public void CopyExceptionsFrom(TExceptionArray fromArray, int fromIndex, int toIndex, int nExcept) {
        int i;

        for(i = 0; i < nExcept; ++i) {
            SetIntAtIndex((short) fromArray.IntAtIndex(fromIndex + i), toIndex + i);
        }
    }

    public void GetExceptionAtIndex(int index, @ValueTypeParameter VarParameter<Short> refVerse, @ValueTypeParameter VarParameter<Short> diff) {
        int fIndex;

        // For example, index 3 gives fIndex 6, so refVerse comes from int 5 and diff from int 6.
        fIndex = (index * 2);
        refVerse.Value = (short) IntAtIndex(fIndex - 1);
        diff.Value = (short) IntAtIndex(fIndex);
    }

    public short GetRefVsAtIndex(int index) {
        return IntAtIndex((index * 2) - 1);
    }

    public short GetDiffAtIndex(int index) {
        return IntAtIndex((index * 2));
    }
    
    // These two methods access the same slot as the refVerse value.
    public short GetNXInChapAtIndex(int index) {
        return GetRefVsAtIndex(index);
    }

    /**
     * This overwrites the same slot as refVerse, so the two values cannot both be held for one
     * exception.
     */
    public void SetNXInChapAtIndex(short nXInChap, int index) {
        SetIntAtIndex((short) nXInChap, (index * 2) - 1);
    }

    public void SetExceptionAtIndex(short refVerse, short diff, int index) {
        SetIntAtIndex((short) refVerse, (index * 2) - 1);
        SetIntAtIndex((short) diff, (index * 2));
    }

    public void InsertExceptionAtIndex(short refVerse, short diff, int index) {
        // Shift the following ints up by one exception, then store the new pair.
        int i, iEnd;

        // The loop walks down from the last int, setting each slot from the slot two below, and
        // stops after slot index*2+1. For example, with 6 ints and index 2, iEnd is 5: slot 6
        // takes slot 4 and slot 5 takes slot 3. Slots 3 and 4 then receive the new pair.
        i = NumInts();
        iEnd = (index * 2) + 1;
        // When index*2+1 is past the last int, nothing is moved and only the pair is written.
        if (i >= iEnd) {
            do {
                SetIntAtIndex((short) IntAtIndex(i - 2), i);
                --i;
            } while (i != iEnd - 1);
        }
        SetIntAtIndex((short) refVerse, (index * 2) - 1);
        SetIntAtIndex((short) diff, (index * 2));
    }
}
