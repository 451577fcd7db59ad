/*
 * Stores firstVs and lastVs pairs as consecutive entries of a flat integer array, names the two
 * pair members for CopyMultiItemNames, and reads one pair back as a SntcToVsRec.
 */
package p205Version;

import ObjIntf.TObject;

import lanroRo.TIntArray;
import lanroRo.TUStrArray;

public class TSntcToVsArray extends TIntArray
{

@Override
public TUStrArray CopyMultiItemNames()
{
	TUStrArray Result;
	Result = null;
	Result = (new TUStrArray(2));
	Result.AddString("firstVs");
	Result.AddString("lastVs");
	return Result;
}
public SntcToVsRec RecAtIndex(int atIndex)
	{
		SntcToVsRec Result;
		new SntcToVsRec();
		SntcToVsRec newRec = new SntcToVsRec();
		// Pairs are 1-based: pair atIndex occupies integers 2*atIndex-1 and 2*atIndex, so atIndex
		// 3 reads integers 5 and 6. Both values are narrowed to short, and the caller receives a
		// clone of the record.
		int ix = (int)(2 * atIndex) - 1;
		newRec.firstVs = (short)IntAtIndex(ix);
		newRec.lastVs = (short)IntAtIndex(ix + 1);
		Result = (SntcToVsRec)newRec.clone();
		return Result;
	}
public TSntcToVsArray()
	{
		super();
	}
public TSntcToVsArray(int blockIncrement)
	{
		super(blockIncrement);
	}

public static class MetaClass extends TIntArray.MetaClass
{
    public static final MetaClass Instance = new MetaClass();

	protected MetaClass()
	{
		super();
	}

	@Override
	public Class ActualType()
	{
		return TSntcToVsArray.class;
	}
	@Override
	public Object new__2()
	{
		return new TSntcToVsArray();
	}
	@Override
	public Object new__4(int blockIncrement)
	{
		return new TSntcToVsArray(blockIncrement);
	}
};
@Override
	public TObject.MetaClass GetMetaClass()
	{
		return TSntcToVsArray.MetaClass.Instance;
	}
}
