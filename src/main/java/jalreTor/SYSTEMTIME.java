/*
 * Mutable value record of eight 16-bit date and time fields; the copy constructor copies each
 * field and clone returns such a copy, so a clone shares no state with its source.
 */
package jalreTor;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType 
public final class SYSTEMTIME  implements Cloneable {

	public SYSTEMTIME(final SYSTEMTIME value) {
		// Masking with 0xFFFF and casting back to short leaves the value unchanged, e.g. -1
		// becomes 65535 and then -1 again.
		wYear = (short)(value.wYear & 0xFFFF);
		wMonth = (short)(value.wMonth & 0xFFFF);
		wDayOfWeek = (short)(value.wDayOfWeek & 0xFFFF);
		wDay = (short)(value.wDay & 0xFFFF);
		wHour = (short)(value.wHour & 0xFFFF);
		wMinute = (short)(value.wMinute & 0xFFFF);
		wSecond = (short)(value.wSecond & 0xFFFF);
		wMilliseconds = (short)(value.wMilliseconds & 0xFFFF);
	}

	public SYSTEMTIME() {
	}

	public short wYear;

	public short wMonth;

	public short wDayOfWeek;

	public short wDay;

	public short wHour;

	public short wMinute;

	public short wSecond;

	public short wMilliseconds;

	@Override
	@ReadOnlyMethod
	public Object clone() {
		SYSTEMTIME result = new SYSTEMTIME(this);
		return result;
	}

}
