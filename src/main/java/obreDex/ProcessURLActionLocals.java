/*
 * Writes a fetched size into every item of a module tree whose code matches, descending into all
 * bundled items whether matched or not. The value stored is the bytes field, which
 * ProcessURLAction sets before the call.
 */
package obreDex;

import static lanroRo.__Global.StringsAreEqual;

final class ProcessURLActionLocals
{
	public int bytes;
	
	public void addSizeFromCode(  String aCode, int aSize, TModuleInfoList aArray )
	{
		short theSize;

		if( aArray != null )
		{
			theSize = (short) aArray.NumItems();
			for( int i_stop7 = theSize + 1, i = 1; i != i_stop7; ++i  )
			{
				if( StringsAreEqual( aArray.GetItemCode( i ), aCode, false, false ) )
					aArray.SetItemSize( i, bytes );
				if( aArray.ItemHasBundledItems( i ) )
					addSizeFromCode( aCode, aSize, aArray.GetItemBundledItems( i ) );
			}
		}

	}
}
