/*
 * Keeps an ordered list of word character positions in an integer array. Positions are appended
 * one at a time, counted through getfNWords, and reset with InitWdPosList.
 */
package elleNo;

import ObjIntf.TObject;

import lanroRo.TIntArray;

public class TSaveWdPos extends TObject
{

	public TIntArray fWdPos = new TIntArray();

	// number of stored word positions
	public int getfNWords(){
		return fWdPos.NumInts();

	}

	@Override
	public void Free()
	{
		if (fWdPos != null)
		{
			fWdPos.Clear();
			fWdPos = null;
		}
		super.Free();
	}

	/**
	 * Recreates the array after Free has nulled it, so callers must run this before adding or
	 * counting again.
	 */
	public void InitWdPosList()
	{
		if (fWdPos == null)
		{
			fWdPos = new TIntArray();
		}
		else
		{
			fWdPos.Clear();
		}

	}

	public void AddNewWdPos(int charPos)
	{
		// The position is narrowed to short before it is stored.
		fWdPos.AddInt((short)(charPos));
	}


	public static class MetaClass extends TObject.MetaClass
	{
		protected MetaClass() {}
		public static final MetaClass Instance = new MetaClass();
		@Override
		public Class ActualType() { return TSaveWdPos.class; }

		@Override
		public Object new__2() { return new TSaveWdPos(); }
	}
	@Override
	public TObject.MetaClass GetMetaClass() {return TSaveWdPos.MetaClass.Instance;}

}
