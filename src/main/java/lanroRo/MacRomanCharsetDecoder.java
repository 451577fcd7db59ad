/*
 * Decodes bytes to chars one for one through MacRomanCharsetMapping.Decode, looping until the
 * input is drained or the output is full.
 */
package lanroRo;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

public class MacRomanCharsetDecoder extends CharsetDecoder {
	public MacRomanCharsetDecoder(MacRomanCharset cs) {
		// One char per byte, both on average and at most, since the table maps single bytes.
		super(cs, 1.0f, 1.0f);
	}

	@Override
	public CoderResult decodeLoop(ByteBuffer inBuffer, CharBuffer outBuffer) {
		try {
			while (!!inBuffer.hasRemaining()) {
				// Masking with 0xFF turns a signed byte such as -128 into 128 (0x80), so table
				// keys 0x80 to 0xFF are reached.
				outBuffer.put((char) MacRomanCharsetMapping.Decode(inBuffer.get() & 0xFF));
			}
		} catch (BufferOverflowException e) {
			// Give back the byte that could not be written
			inBuffer.position(inBuffer.position() - 1);
			return CoderResult.OVERFLOW;
		}
		return CoderResult.UNDERFLOW;
	}
}
