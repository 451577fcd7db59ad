/*
 * Stores three-field match records in one flat int array, with record i (1-based) taking slots 1 +
 * 3(i - 1) through that plus 2. The first slot is read and written either as nXinBk or as chNum,
 * and the second as relVsNum or as vsNum, so each pair of accessor names shares storage; the third
 * slot is del. Whole records are added, inserted or overwritten three ints at a time, with values
 * cast to short.
 */
package evvoVio;

import ObjIntf.TObject;

import lanroRo.TIntArray;
import lanroRo.TUStrArray;

public class TXVsMatchArray extends TIntArray
{
	/**
	 * The base growth step is tripled so that each block holds blockIncrement whole records.
	 */
	public TXVsMatchArray(int blockIncrement)
	{
		super(blockIncrement * 3);
	}
	@Override()
	public TUStrArray CopyMultiItemNames()
	{
		TUStrArray Result = null;
		TUStrArray namesArray = null;
		namesArray = new TUStrArray(3);
		namesArray.AddString("nXinBk/chNum)");
		namesArray.AddString("relVsNum/vsNum");
		namesArray.AddString("del");
		Result = namesArray;
		return Result;
	}
	/**
	 * Integer division by three, so a trailing partial record is not counted.
	 */
	public int NumXVsMatches()
	{
		int Result = 0;
		Result = NumInts() / 3;
		return Result;
	}
	/**
	 * Example: record 1 starts at slot 1, record 2 at slot 4, and record 3 at slot 7.
	 */
	public int GetLocalArrayStartingIndex(int index)
	{
		int Result = 0;
		Result = 1 + 3 * (index - 1);
		return Result;
	}
	public void SetnXinBkAtIndex(short nXinBk, int index)
	{
		int arrayIndex = 0;
		arrayIndex = GetLocalArrayStartingIndex(index);
		SetIntAtIndex(nXinBk, arrayIndex);
	}
	public void SetRelVsNumAtIndex(short relVsNum, int index)
	{
		int arrayIndex = 0;
		arrayIndex = GetLocalArrayStartingIndex(index);
		SetIntAtIndex(relVsNum, arrayIndex + 1);
	}
	public void SetChNumAtIndex(short chNum, int index)
	{
		int arrayIndex = 0;
		arrayIndex = GetLocalArrayStartingIndex(index);
		SetIntAtIndex(chNum, arrayIndex);
	}
	public void SetVsNumAtIndex(short vsNum, int index)
	{
		int arrayIndex = 0;
		arrayIndex = GetLocalArrayStartingIndex(index);
		SetIntAtIndex(vsNum, arrayIndex + 1);
	}
	public void SetDelAtIndex(short del, int index)
	{
		int arrayIndex = 0;
		arrayIndex = GetLocalArrayStartingIndex(index);
		SetIntAtIndex(del, arrayIndex + 1 + 1);
	}
	/**
	 * Overwrites the three slots in place, unlike InsertXVsMatchRecAtIndex, which shifts later
	 * records.
	 */
	public void SetXVsMatchRecAtIndex(XVsMatchRec aMatchRec, int index)
	{
		int arrayIndex = 0;
		arrayIndex = GetLocalArrayStartingIndex(index);
		SetIntAtIndex((short)aMatchRec.getnXinBk(), arrayIndex);
		SetIntAtIndex((short)aMatchRec.getrelVsNum(), arrayIndex + 1);
		SetIntAtIndex((short)aMatchRec.getdel(), arrayIndex + 1 + 1);
	}
	public void AddXVsMatchRec(XVsMatchRec aMatchRec)
	{
		AddInt((short)aMatchRec.getnXinBk());
		AddInt((short)aMatchRec.getrelVsNum());
		AddInt((short)aMatchRec.getdel());
	}
	/**
	 * The three inserts go into consecutive slots, so the record lands whole at position index and
	 * each later record moves back by one record.
	 */
	public void InsertXVsMatchRecAtIndex(XVsMatchRec aMatchRec, int index)
	{
		int arrayIndex = 0;
		arrayIndex = GetLocalArrayStartingIndex(index);
		InsertIntAtIndex((short)aMatchRec.getnXinBk(), arrayIndex);
		InsertIntAtIndex((short)aMatchRec.getrelVsNum(), arrayIndex + 1);
		InsertIntAtIndex((short)aMatchRec.getdel(), arrayIndex + 1 + 1);
	}
	public short NXinBkAtIndex(int index)
	{
		short Result = 0;
		int arrayIndex = 0;
		arrayIndex = GetLocalArrayStartingIndex(index);
		Result = IntAtIndex(arrayIndex);
		return Result;
	}
	public short RelVsNumAtIndex(int index)
	{
		short Result = 0;
		int arrayIndex = 0;
		arrayIndex = GetLocalArrayStartingIndex(index);
		Result = IntAtIndex(arrayIndex + 1);
		return Result;
	}
	public short ChNumAtIndex(int index)
	{
		short Result = 0;
		int arrayIndex = 0;
		arrayIndex = GetLocalArrayStartingIndex(index);
		Result = IntAtIndex(arrayIndex);
		return Result;
	}
	public short VsNumAtIndex(int index)
	{
		short Result = 0;
		int arrayIndex = 0;
		arrayIndex = GetLocalArrayStartingIndex(index);
		Result = IntAtIndex(arrayIndex + 1);
		return Result;
	}
	public short DelAtIndex(int index)
	{
		short Result = 0;
		int arrayIndex = 0;
		arrayIndex = GetLocalArrayStartingIndex(index);
		Result = IntAtIndex(arrayIndex + 1 + 1);
		return Result;
	}
	@Override()
	public TObject.MetaClass GetMetaClass()
	{
		return TXVsMatchArray.MetaClass.Instance;
	}
	public static class MetaClass extends TIntArray.MetaClass
	{
		public static final TXVsMatchArray.MetaClass Instance = new MetaClass();
		protected MetaClass()
		{
		}
		@Override()
		public Class ActualType()
		{
			return TXVsMatchArray.class;
		}
		@Override()
		public Object new__4(int blockIncrement)
		{
			return new TXVsMatchArray(blockIncrement);
		}
	}
}
