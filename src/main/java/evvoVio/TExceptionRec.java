/*
 * Holds one exception as a refVerse and a diff, and can clone itself and read or write itself
 * through a byte buffer. Both buffer methods handle refVerse first and then diff, and thread one
 * offset through both steps so each value follows the previous one. ITExceptionRec must run after
 * construction to initialise the base record and zero both fields; CloneObj does this before
 * copying the values. The NXInChap accessors read and write fRefVerse.
 */
package evvoVio;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import caltaNex.TRecord;

import lanroRo.TByteBuffer;

/*
    A single "exception" record holding a reference verse and a difference.
*/

public class TExceptionRec extends caltaNex.TRecord {
    public short fDiff;
    public short fRefVerse;

    /**
     * The base ITRecord runs first, then both fields are set to zero.
     */
    public void ITExceptionRec() {
        ITRecord();
        fRefVerse = 0;
        fDiff = 0;
    }

    public static class MetaClass extends TRecord.MetaClass {
        public static final MetaClass Instance = new MetaClass();

        protected MetaClass() {}

        @Override
        public Class ActualType() {
            return TExceptionRec.class;
        }

        @Override
        public Object new__2() {
            return new TExceptionRec();
        }

    }

    @Override
    public TObject.MetaClass GetMetaClass() {
       return MetaClass.Instance;
    }
    
    @Override
    public TRecord CloneObj() {
        TRecord Result;
        TExceptionRec newComb;

        newComb = new TExceptionRec();
        newComb.ITExceptionRec();

        newComb.fRefVerse = (short) fRefVerse;
        newComb.fDiff = (short) fDiff;

        Result = newComb;
        return Result;
    }

    @Override
    public void GetFromByteBuffer(TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian) {
        short holdValue;
        // A non-TByteBuffer argument becomes null and is still passed to the reader.
        TByteBuffer byteBuffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer) myRecordByteBuffer : null;

        holdValue = 0;

        VarParameter<Short> holdParam = new VarParameter<Short>((short) holdValue);
        VarParameter<Integer> offsetParam = new VarParameter<Integer>(baseOffset.Value);
        // The value and offset are passed as VarParameter copies so the reader can update them.
        // The offset is copied back whether or not the read succeeds, so the next read continues
        // from there.
        boolean ok = p030Settings.__Global.GetIntValueOK(byteBuffer, doEndian, holdParam, offsetParam);
        holdValue = holdParam.Value;
        baseOffset.Value = offsetParam.Value;
        // When the read fails, the field keeps its previous value.
        if (ok) fRefVerse = (short) holdValue;

        byteBuffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer) myRecordByteBuffer : null;

        // holdValue still carries the first value into the second read as its starting value.
        holdParam = new VarParameter<Short>((short) holdValue);
        offsetParam = new VarParameter<Integer>(baseOffset.Value);
        ok = p030Settings.__Global.GetIntValueOK(byteBuffer, doEndian, holdParam, offsetParam);
        holdValue = holdParam.Value;
        baseOffset.Value = offsetParam.Value;
        if (ok) fDiff = (short) holdValue;
    }

    @Override
    public void SetToByteBuffer(TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian) {
        TByteBuffer byteBuffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer) myRecordByteBuffer : null;

        // Values are written in the same order as GetFromByteBuffer reads them, so a write
        // followed by a read at the same offset restores both fields.
        VarParameter<Integer> offsetParam = new VarParameter<Integer>(baseOffset.Value);
        p030Settings.__Global.SetIntValue(byteBuffer, (short) fRefVerse, doEndian, offsetParam);
        baseOffset.Value = offsetParam.Value;

        byteBuffer = (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer) myRecordByteBuffer : null;

        offsetParam = new VarParameter<Integer>(baseOffset.Value);
        p030Settings.__Global.SetIntValue(byteBuffer, (short) fDiff, doEndian, offsetParam);
        baseOffset.Value = offsetParam.Value;
    }

    public short GetNXInChap() {
        return fRefVerse;
    }

    /**
     * The parameter is only read; the caller's value is never changed.
     */
    public void SetNXInChap(@ValueTypeParameter VarParameter<Short> theNXInChap) {
        fRefVerse = (short) theNXInChap.Value;
    }

}
