/*
 * Holds four unsigned 16-bit channel values for blue, green, red and alpha. The copy constructor
 * copies each field, and clone returns that copy as a new instance.
 */
package zenroVio;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class ARGB implements Cloneable {
	public char ucB; //implicitly UInt16
	public char ucG; //implicitly UInt16
	public char ucR; //implicitly UInt16
	public char ucA; //implicitly UInt16

	public ARGB(ARGB value) {
		ucB = value.ucB;
		ucG = value.ucG;
		ucR = value.ucR;
		ucA = value.ucA;
	}

	public ARGB() {
	}

	@Override
	@ReadOnlyMethod
	public Object clone() {
		return new ARGB(this);
	}

}
