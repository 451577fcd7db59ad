package p060Access;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class RecentModuleInfo implements Cloneable {

	public RecentModuleInfo(RecentModuleInfo value) {
		modType = (short) value.modType;
		// Copies the name array, so a clone and its source do not see each other's writes.
		modName = value.modName == null ? null : value.modName.clone();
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
