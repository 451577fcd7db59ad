/*
 * Click record holding three ClickIndex objects plus a flag and two numbers. Each ClickIndex is
 * allocated with the instance, and clone uses the copy constructor.
 */
package p100Text;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class ClickInfo implements Cloneable
{	
	public ClickInfo (ClickInfo value)
	{
		// Each non-null index is cloned, so a copy and its source never share a ClickIndex; a null
		// index stays null.
		fRefIndex = value.fRefIndex != null ? (ClickIndex)value.fRefIndex.clone () : value.fRefIndex;
		fStartIndex = value.fStartIndex != null ? (ClickIndex)value.fStartIndex.clone () : value.fStartIndex;
		fEndIndex = value.fEndIndex != null ? (ClickIndex)value.fEndIndex.clone () : value.fEndIndex;
		fClickTextNum = value.fClickTextNum;
		fClickHNum = value.fClickHNum;
		fHasClick = value.fHasClick;
	}
	
	public boolean fHasClick; // Boolean
	public ClickIndex fRefIndex = new ClickIndex (); 
	public ClickIndex fStartIndex = new ClickIndex (); 
	public ClickIndex fEndIndex = new ClickIndex (); 
	public int fClickTextNum;
	public short fClickHNum;
	@Override
	@ReadOnlyMethod
	public Object clone()
	{
		return new ClickInfo (this);
	}
	public ClickInfo ()
	{
	}
}
