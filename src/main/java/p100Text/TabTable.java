package p100Text;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class TabTable implements Cloneable {
	/**
	 * The array is copied, not shared. A clone and its source write to separate tab
	 * slots.
	 */
	public TabTable(TabTable tempVar) {
		numTabs = tempVar.numTabs;
		theTabs_0Base = tempVar.theTabs_0Base == null ? null : tempVar.theTabs_0Base.clone();
	}

	public TabTable() {
		// Fixed capacity of 32 tab slots.
		theTabs_0Base = new short[32];
	}

	public int numTabs;
	public short[] theTabs_0Base = new short[32];

	@Override
	@ReadOnlyMethod
	public Object clone() {
		return new TabTable(this);
	}
}
