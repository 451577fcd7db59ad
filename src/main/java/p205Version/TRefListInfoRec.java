/*
 * Holds one book number and one verse number as shorts, copying them into a new record or reading
 * and writing them through a byte buffer. Both fields are always read and written in the same
 * order, book first and then verse, so the read and write layouts line up. Any read that fails
 * leaves its field at the value it had before.
 */
package p205Version;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import caltaNex.TRecord;

import lanroRo.TByteBuffer;

public class TRefListInfoRec extends TRecord // TRecord
{
	public short	fBkNum;
	public short	fBkVerse;
			
	public void ITRefListInfoRec()
	{
		ITRecord();

		fBkNum = fBkVerse = 0;
	}
	
	@Override
	public TRecord CloneObj() 
	{
		TRefListInfoRec Result;
		TRefListInfoRec myRefListInfoObj = new TRefListInfoRec();
		myRefListInfoObj.ITRefListInfoRec();
		
		myRefListInfoObj.fBkNum = fBkNum;
		myRefListInfoObj.fBkVerse = fBkVerse;

		Result = myRefListInfoObj;

		return Result;
	}
	
	
	/**
	 * Reads each field as a long int but always passes false for the endian flag, whatever
	 * doEndian says. The value is then cut down to a short.
	 */
	public void GetFromByteBufferLI(TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, 
						boolean doEndian)
	{
	    int liHold = 0;
	    boolean gotValue;
	    
	    // each value is stored as a long int
	    VarParameter<Integer> holdParam = new VarParameter<Integer>(liHold);
		// baseOffset is passed by reference to both reads, so any advance made by the first read
		// is seen by the second.
		gotValue = p030Settings.__Global.GetLongIntValueOK((myRecordByteBuffer instanceof TByteBuffer)?(TByteBuffer) myRecordByteBuffer:null,
							false,holdParam,baseOffset);
		liHold = holdParam.Value;
		if (gotValue) 
			fBkNum = (short) liHold;
		
		// The second holder starts from the first read's value, but only a successful read is
		// copied into fBkVerse.
		VarParameter<Integer> holdParam2 = new VarParameter<Integer>(liHold);
		gotValue = p030Settings.__Global.GetLongIntValueOK((myRecordByteBuffer instanceof TByteBuffer)?(TByteBuffer) myRecordByteBuffer:null,
			  false,holdParam2,baseOffset);
		liHold = holdParam2.Value;
		if (gotValue) 
			fBkVerse = (short) liHold;
	}
	
	
    /**
     * Reads each field as a 16-bit int using doEndian, the same width that SetToByteBuffer writes.
     */
    @Override
	public void GetFromByteBuffer(TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, 
						boolean doEndian)
	{
	    short iHold = 0;
	    boolean gotValue;
		
	    VarParameter<Short> holdParam = new VarParameter<Short>(iHold);
		gotValue = p030Settings.__Global.GetIntValueOK((myRecordByteBuffer instanceof TByteBuffer)?(TByteBuffer) myRecordByteBuffer:null,
							doEndian,holdParam,baseOffset);
		iHold = holdParam.Value;
		if (gotValue) 
			fBkNum = (short) iHold;
		
		VarParameter<Short> holdParam2 = new VarParameter<Short>(iHold);
		gotValue = p030Settings.__Global.GetIntValueOK((myRecordByteBuffer instanceof TByteBuffer)?(TByteBuffer) myRecordByteBuffer:null,
			  doEndian,holdParam2,baseOffset);
		iHold = holdParam2.Value;
		if (gotValue) 
			fBkVerse = (short) iHold;
	}
	
	@Override
    public void SetToByteBuffer(TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, 
						boolean doEndian)
	{
		// Writes the book number first and the verse second, matching the read order, with both
		// sharing baseOffset.
		p030Settings.__Global.SetIntValue((myRecordByteBuffer instanceof TByteBuffer)?(TByteBuffer) myRecordByteBuffer:null,(short)fBkNum,doEndian,
							baseOffset);
		p030Settings.__Global.SetIntValue((myRecordByteBuffer instanceof TByteBuffer)?(TByteBuffer) myRecordByteBuffer:null,(short)fBkVerse,doEndian,
					baseOffset);			    
	}

	  @Override
		public TObject.MetaClass GetMetaClass() 
		{
	        return MetaClass.Instance; 
		}
		
		public static class MetaClass extends TRecord.MetaClass {
			
			public final static MetaClass Instance = new TRefListInfoRec.MetaClass();

			@Override
			public Class ActualType()
			{
				return TRefListInfoRec.class; 
			}
			
			protected MetaClass()	
			{
			}	

			@Override
			public Object new__2()
			{
				return new TRefListInfoRec();
			}
		}	

	}
