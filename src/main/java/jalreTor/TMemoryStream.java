package jalreTor;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class TMemoryStream {

	// mimic of a memory stream, backed by a ByteBuffer (BigEndian by default)

	public ByteBuffer myBBG;
	public InputStream mInputStream;
	public String mString;

	/**
	 * clear() only resets position and limit. Dropping the reference is what releases the bytes.
	 */
	public void Free() {
		if (null != myBBG)
		{
			((Buffer) myBBG).clear();
		}
		myBBG = null;
	}

	/**
	 * Keeps the buffer and its bytes, so ToArray still returns the old contents. Only position and
	 * limit reset.
	 */
	public void Clear() {
		if (null != myBBG)
		{
			((Buffer) myBBG).clear();
		}
	}

    /**
     * The Buffer casts keep the calls bound to Buffer methods, which older runtimes also provide.
     * If bbg holds more than size bytes up to its limit, put throws BufferOverflowException.
     * Afterwards myBBG sits at the end of the copied data and bbg is back at 0 for the caller.
     */
    public void Write (ByteBuffer bbg, int size)
    {
        myBBG = ByteBuffer.allocate(size);
        ((Buffer) bbg).rewind();
        myBBG.put(bbg);
        ((Buffer) bbg).rewind();
    }

	/**
	 * Does no bounds check of its own. A target outside 0..limit throws IllegalArgumentException.
	 * Unknown origins and a null buffer are ignored.
	 */
	public void Seek(int pos, short origin) {
	    int refPos;
		if (null != myBBG) {
			switch (origin) {
				// <summary>Seek from the beginning of the stream.</summary>
				case __Global.soFromBeginning:
				    ((Buffer) myBBG).position(pos);
				break;
				// <summary>Seek from the current position in the stream.</summary>
				case __Global.soFromCurrent:
					refPos = myBBG.position();
					((Buffer) myBBG).position(refPos + pos);
				break;
  				// <summary>Seek from the end of the stream.</summary>
				case __Global.soFromEnd:
					// pos counts back from the end, e.g. capacity 10 and pos 3 give position 7.
					refPos = myBBG.capacity();
					((Buffer) myBBG).position (refPos - pos);
				break;
				default:
					break;
			}
		}
	}

	public byte[] ToArray() {
	    byte[] arr = null;
		if (null != myBBG) {
			// Returns the whole backing array, not a copy, regardless of position or limit. Gives
			// null when no buffer exists.
			arr = myBBG.array();
		}
		return arr;
	}

}
