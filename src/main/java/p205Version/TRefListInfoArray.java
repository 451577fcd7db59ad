package p205Version;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TIntArray;
import lanroRo.TUStrArray;

public class TRefListInfoArray extends TIntArray // TRefListInfoArray
{

		public TRefListInfoArray() { this(10); } // init
		/**
		 * Doubled because each item takes two ints.
		 */
		public TRefListInfoArray(int blockIncrement) { super(blockIncrement*2); } // init w block increment
		
		//The book and verse numbers are packed as two ints per item
		//(book number in one int, verse in next int).
		
		@Override
		public TUStrArray CopyMultiItemNames()
		//returns list of names of the parts
		//index 1) bknum
		//index 2) bkVerse
		{
				TUStrArray Result = new TUStrArray(2);
				
				Result.AddString("bkNum");
				Result.AddString("bkVerse");
				return Result;
		}
	
	public int NumRefList() { return NumInts() / 2; }
	
	// CopyRecordsFrom
	public void CopyRecordsFrom(TRefListInfoArray fromArray)
	{
		CopyFrom(fromArray,fromArray.NumInts());
	}
	
	/// GetBkVsAtIndex
	public void GetBkVsAtIndex(int index,
					                @ValueTypeParameter VarParameter<Short> bkNum,
					                @ValueTypeParameter VarParameter<Short> bkVerse)
	{
		// Item index is 1-based: item 3 is int 5 (book) and int 6 (verse). Both values are cut to
		// short.
		index *= 2;
		bkNum.Value = (short) IntAtIndex(index-1);
		bkVerse.Value = (short) IntAtIndex(index);
	}
	
	/**
	 * Creates and initializes the record when it is null. Its book and verse fields are then
	 * overwritten.
	 */
	public void FillRefListInfoAtIndex(VarParameter<TRefListInfoRec> aRefList,
  			                                      int index)
	{
			if (aRefList.Value == null)
			{
				aRefList.Value = new TRefListInfoRec();
				aRefList.Value.ITRefListInfoRec();
			}
			
			VarParameter<Short> bkNum = new VarParameter<Short>((short) ((TRefListInfoRec) aRefList.Value).fBkNum);
			VarParameter<Short> bkVerse = new VarParameter<Short>((short) ((TRefListInfoRec) aRefList.Value).fBkVerse);
			
			GetBkVsAtIndex(index,
    			         bkNum,
					     bkVerse);
			
			((TRefListInfoRec) aRefList.Value).fBkNum = bkNum.Value;
			((TRefListInfoRec) aRefList.Value).fBkVerse = bkVerse.Value;
	}
	
	
	// RemoveRefListAtIndex
	public void RemoveRefListAtIndex(int index)
	{
		// Item 3 starts at int 5; both of its ints are removed.
		index = ((index-1)*2)+1;
		RemoveIntsAtIndex(index,2);
	}
	
	// InsertRefListAtIndex
	public void InsertRefListAtIndex(TRefListInfoRec refListItem, int index)
	{
		// Each int moves up two places, from the last one down to the insert position, so none is
		// overwritten before it moves. Inserting at item 2 of a 3-item array moves ints 6..3 to
		// 8..5 and writes ints 3 and 4. Moved values are cut to short.
		int startVal = NumInts(); // last int in the array
		index = ((index-1)*2)+1;
		
		// shift the following items up by one item (two ints)
		while (startVal >= index)
		{
			SetIntAtIndex((short) IntAtIndex(startVal), startVal+2);
			startVal--;
		}
		
		// put new value into position
		SetIntAtIndex((short) refListItem.fBkNum, index);
		SetIntAtIndex((short) refListItem.fBkVerse,index+1);
	}	

  @Override
	public TObject.MetaClass GetMetaClass() 
	{
        return MetaClass.Instance; 
	}
	
	public static class MetaClass extends TIntArray.MetaClass {
		
		public final static MetaClass Instance = new TRefListInfoArray.MetaClass();

		@Override
		public Class ActualType()
		{
			return TRefListInfoArray.class; 
		}
		
		protected MetaClass()	
		{
		}	

		@Override
		public Object new__2()
		{
			return new TRefListInfoArray();
		}
		
		@Override
		public Object new__4(int blockIncrement)
		{
			return new TRefListInfoArray(blockIncrement);
		}
	}	
}
