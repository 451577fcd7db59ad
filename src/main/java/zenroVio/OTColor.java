/*
 * Holds three 16-bit color components. clone goes through the copy constructor, so changing the
 * copy leaves the source unchanged.
 */
package zenroVio;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class OTColor implements Cloneable {
	public short red; //implicitly UInt16
	public short green; //implicitly UInt16
	public short blue; //implicitly UInt16

	public OTColor(OTColor value) {
		// Masking with 0xffff and casting back to short keeps all 16 bits. A stored -1 stays -1,
		// which reads as 65535 when masked as unsigned.
		red = (short) (value.red & 0xffff);
		green = (short) (value.green & 0xffff);
		blue = (short) (value.blue & 0xffff);
	}

	public OTColor() {
	}

	@Override
	@ReadOnlyMethod
	public Object clone() {
		return new OTColor(this);
	}

}
