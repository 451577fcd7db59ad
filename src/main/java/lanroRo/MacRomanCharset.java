/*
 * Defines the MacRoman charset: each newEncoder or newDecoder call returns a fresh coder bound to
 * it, and contains reports true only for a charset named US-ASCII.
 */
package lanroRo;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

public class MacRomanCharset extends Charset {
	public MacRomanCharset(String canonicalName, String[] aliases) {
		super(canonicalName, aliases);
	}
	@Override
	public boolean contains(Charset cs) {
		return Remobjects.Elements.System.__Global.op_Equality(cs.name(), "US-ASCII");
	}
	@Override
	public CharsetEncoder newEncoder() {
		return new MacRomanCharsetEncoder(this);
	}
	@Override
	public CharsetDecoder newDecoder() {
		return new MacRomanCharsetDecoder(this);
	}	
}
