package zenroVio;

import java.nio.ByteBuffer;

//Helper class for correctly identifying system types for single types converted from ByteBufferGeneric
final class ByteBufferGeneric {

	/**
	 * Marker only: maps this name to java.nio.ByteBuffer.
	 */
	private ByteBuffer $Alias;

	private ByteBufferGeneric() {
	}
}
