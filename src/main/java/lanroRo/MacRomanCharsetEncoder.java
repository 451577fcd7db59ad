/*
 * Encodes chars to single bytes through MacRomanCharsetMapping.Encode. It stops at the first char
 * whose code comes out above 0xFF, or when the output buffer fills.
 */
package lanroRo;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

public class MacRomanCharsetEncoder extends CharsetEncoder {
	public MacRomanCharsetEncoder(MacRomanCharset cs) {
		super(cs, 2.0f, 2.0f);
	}
	
	@Override
	public CoderResult encodeLoop(CharBuffer inBuffer, ByteBuffer outBuffer) {
		try {
			while (inBuffer.hasRemaining()) {
				char aChar = inBuffer.get();		
				int code = MacRomanCharsetMapping.Encode(aChar);
				// Encode returns chars missing from its table unchanged, so U+0100 gives 0x100 and
				// is reported unmappable; the char is stepped back so the caller can handle it.
				if (code > 0xFF) {
					inBuffer.position(inBuffer.position() - 1);
					return CoderResult.unmappableForLength(1);
				}
				// Codes 0x80 to 0xFF become negative in the cast but keep their bit pattern.
				byte aByte = (byte) (code);
				outBuffer.put(aByte);
			}
		} catch (BufferOverflowException e) {
			// Give back the char that could not be written
			inBuffer.position(inBuffer.position() - 1);
			return CoderResult.OVERFLOW;
		}
		return CoderResult.UNDERFLOW;
	}
}
