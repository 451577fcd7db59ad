package p060Access;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class RecentModuleInfo implements Cloneable {

	public RecentModuleInfo(RecentModuleInfo value) {
		modType = (short) value.modType;
		// Shares the name array rather than copying it, so a clone and its source see each other's
		// writes.
		modName = value.modName;
	}
	
	public RecentModuleInfo() {
	}

	@Override
	@ReadOnlyMethod
	public Object clone() {
		return new RecentModuleInfo(this);
	}

	public short modType;
	public byte[] modName = new byte[32];
}
