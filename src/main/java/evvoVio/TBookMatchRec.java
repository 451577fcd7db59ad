/*
 * Record object holding match and inverse-match TIntArrays plus their counts, with lifecycle and
 * byte-buffer serialisation. ITBookMatchRec must run after construction to reset the fields.
 * Destroy frees whichever arrays exist, and CloneObj copies both arrays into new ones.
 * SetToByteBuffer writes four long ints and GetFromByteBuffer reads them back in the same order:
 * match flag, invMatch flag, numMatch, numInvMatch, with one baseOffset holder passed to every
 * call.
 */
package evvoVio;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import caltaNex.TRecord;

import lanroRo.TByteBuffer;
import lanroRo.TIntArray;

public class TBookMatchRec extends TRecord
{
    public TIntArray fInvMatch;
    public TIntArray fMatch;
    public int fNumInvMatch;
    public int fNumMatch;

    /**
     * Runs the base ITRecord first, then nulls both arrays and zeroes both counts; CloneObj calls
     * this before it fills in any fields.
     */
    public void ITBookMatchRec()
    {
        ITRecord();
        fMatch = null;
        fInvMatch = null;
        fNumMatch=0;
        fNumInvMatch=0;
    }

        
    public void Destroy()
    {
        // The null checks are needed because ITBookMatchRec leaves both arrays null until
        // something assigns them.
        if (fMatch != null) fMatch.Free();
        if (fInvMatch != null) fInvMatch.Free();
        super.Destroy();
    }
        
    public TRecord CloneObj()
    {
        TRecord Result=null;        
        TBookMatchRec newRec = new TBookMatchRec();
        newRec.ITBookMatchRec();
        // fMatch and fInvMatch are dereferenced, so calling this while either is null throws a
        // NullPointerException. Each copy is sized to the source's NumInts, giving the clone its
        // own arrays that Destroy can free without touching the original.
        newRec.fMatch = new TIntArray(fMatch.NumInts());
        newRec.fMatch.CopyFrom(fMatch, fMatch.NumInts());
        newRec.fInvMatch = new TIntArray(fInvMatch.NumInts());
        newRec.fInvMatch.CopyFrom(fInvMatch, fInvMatch.NumInts());
        newRec.fNumMatch=fNumMatch;
        newRec.fNumInvMatch=fNumInvMatch;
        Result = newRec;
        return Result;
    }
        
    // The first two values (match and invMatch flags) are read but not kept.
    public void GetFromByteBuffer(TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian)
    {
        // liHold is reused for every read: it seeds each VarParameter and takes back what was
        // read.
        int liHold = 0;
        VarParameter<Integer> holdParam;
        boolean gotValue;
        
        // Anything other than a TByteBuffer becomes null here, and that null is passed on to the
        // reader.
        TByteBuffer aByteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
        holdParam = new VarParameter<Integer>(liHold);
        // The first two reads only take the flag values out of the buffer; each result is
        // overwritten by the next read.
        p030Settings.__Global.GetLongIntValueOK(aByteBuffer,doEndian,holdParam,baseOffset);
        liHold = holdParam.Value;
        
        aByteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
        holdParam = new VarParameter<Integer>(liHold);
        p030Settings.__Global.GetLongIntValueOK(aByteBuffer,doEndian,holdParam,baseOffset);
        liHold = holdParam.Value;
        
        aByteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
        holdParam = new VarParameter<Integer>(liHold);
        gotValue = p030Settings.__Global.GetLongIntValueOK(aByteBuffer,doEndian,holdParam,baseOffset);
        liHold = holdParam.Value;
        // The count is set only when the read reports success, so a failed read leaves fNumMatch
        // as it was.
        if (gotValue) fNumMatch = liHold;
        
        aByteBuffer = myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer) myRecordByteBuffer : null;
        holdParam = new VarParameter<Integer>(liHold);
        gotValue = p030Settings.__Global.GetLongIntValueOK(aByteBuffer,doEndian,holdParam,baseOffset);
        liHold = holdParam.Value;
        // As for fNumMatch, a failed read leaves fNumInvMatch unchanged.
        if (gotValue) fNumInvMatch = liHold;
    }
    
    public void SetToByteBuffer(TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian)
    {
        int iVal;
        
        // Writes 1 if the array exists and 0 if it is null; the array contents are not written,
        // which is why GetFromByteBuffer only reads past these two slots.
        iVal = fMatch != null?1:0;
        TByteBuffer aByteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
        p030Settings.__Global.SetLongIntValue(aByteBuffer,iVal,doEndian,baseOffset);
        
        iVal = fInvMatch != null?1:0;
        aByteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
        p030Settings.__Global.SetLongIntValue(aByteBuffer,iVal,doEndian,baseOffset);
        
        aByteBuffer = !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer) myRecordByteBuffer;
        // The write order must stay the same as the read order in GetFromByteBuffer, or the counts
        // would be read into the wrong fields.
        p030Settings.__Global.SetLongIntValue(aByteBuffer,fNumMatch,doEndian,baseOffset);
        
        aByteBuffer = myRecordByteBuffer instanceof TByteBuffer ? (TByteBuffer) myRecordByteBuffer : null;
        p030Settings.__Global.SetLongIntValue(aByteBuffer,fNumInvMatch,doEndian,baseOffset);
    }
        
    public TObject.MetaClass GetMetaClass(){return MetaClass.Instance;}
    public static class MetaClass extends TRecord.MetaClass
    {
        public static final MetaClass Instance = new MetaClass();
        protected MetaClass(){}
         
        
        public Class ActualType()
        {
            return TBookMatchRec.class;
        }                 
            
        public Object new__2(){return new TBookMatchRec();}         
    }     
}
