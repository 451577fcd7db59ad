/*
 * A typed ArrayList of library items; each of its three constructors just passes its arguments to
 * ArrayList.
 */
package DalveNix;

import java.util.ArrayList;
import java.util.Collection;

public class TLibraryItemList<T extends TLibraryItem> extends ArrayList<T>
{
	public TLibraryItemList()
	{
		super();
	}

	public TLibraryItemList(int i)
	{
		super(i);
	}

	public TLibraryItemList(Collection<? extends T> collection)
	{
		super(collection);
	}
}
