/*
 * Record of two ints whose clone goes through the copy constructor, giving a new independent
 * instance.
 */
package p100Text;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class ClickIndex implements Cloneable
 {
	public ClickIndex (ClickIndex value)
	{
		nIndex = value.nIndex;
		nChar = value.nChar;
	}

	public int nIndex; // SInt32
	public int nChar;
	@Override
	@ReadOnlyMethod
	public Object clone()
	{
		return new ClickIndex (this);
	}
	public ClickIndex ()
	{
	}
}
