/*
 * Keeps style info records in an object array, filled by parsing a byte buffer record by record.
 * It also shifts record starts after characters are inserted. A typed getter and a metaclass
 * mirror those of the other typed arrays.
 */
package sybeVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import lanroRo.TByteBuffer;
import lanroRo.TObjectArray;

public class TStyleInfoArray extends TObjectArray
{

    /**
     * Returns null rather than throwing when the slot is not a TStyleInfoRec.
     */
    public TStyleInfoRec GetObject(int index)
    {
        TStyleInfoRec Result;

        TObject xo = ObjectAtIndex(index);
        // avoid class cast error unless we KNOW it must be right.
        Result = !(xo instanceof TStyleInfoRec) ? null : (TStyleInfoRec)(xo);
        return Result;

    }

    public void FillFromByteBuffer(TByteBuffer aByteBuff, boolean doEndian)
    {
        int getPos;
        int hSize;
        TStyleInfoRec aStyle;

        // Existing records are freed first, so a refill replaces the array's contents instead of
        // appending to them.
        __Global.ClearGroupAndFreeObjects(this);
        getPos = 0;
        hSize = aByteBuff.Count();
        // Each record must move getPos forward as it reads, or this loop never reaches hSize.
        while (getPos < hSize) {
          aStyle = new TStyleInfoRec();
          { VarParameter<Integer> temVar = new VarParameter<Integer>(getPos);  aStyle.GetFromByteBuffer(aByteBuff, temVar, doEndian);  getPos = temVar.Value; };
          AddObject(aStyle) ;
        }
    }

    public void FixStylesAfterCharInsert(int insertPos, int insertLength)
    {
    // If there is an insertion when characters are laid out,
    // the styles following must have their start changed.
        TStyleInfoRec aStyle;
        int t1;
        // Walks from index NumObjects() down to 1 and stops at the first record whose
        // FixStyleAfterCharInsertOK returns false.
        for (t1 = NumObjects() ; t1 > 0 ; --t1) {
          aStyle = GetObject(t1);
          if (aStyle.FixStyleAfterCharInsertOK(insertPos, insertLength) == false)
            break;
        }
    }

    public TStyleInfoArray() {

    }
    public TStyleInfoArray(int InitialCapacity)
    {
        super(InitialCapacity);
    
    }

    public TObject.MetaClass GetMetaClass() {return MetaClass.Instance;}
    public static class MetaClass extends TObjectArray.MetaClass {
        public static final MetaClass Instance = new MetaClass();
        protected MetaClass() { }

        public Class ActualType() { return TStyleInfoArray.class; }
        public Object new__2() { return new TStyleInfoArray(); }
        public Object new__4(int InitialCapacity) { return new TStyleInfoArray(InitialCapacity); }
    }
}
