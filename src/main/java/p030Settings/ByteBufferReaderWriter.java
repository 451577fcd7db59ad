/*
 * Moves scalar, point, rectangle, color and array fields into and out of a ByteBuffer at absolute
 * positions. A boxed offset acts as a shared cursor, and each call moves it past the bytes it
 * covers. Callers chain calls on one offset box, so fields lie back to back in call order, and
 * reads must follow the same order as the writes. Bounds are checked against the length of the
 * backing array, and the buffer's own byte order applies. A null buffer skips all buffer access
 * but still advances the offset, so the same call sequence leaves the record's size in the final
 * offset.
 */
package p030Settings;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zenroVio.AcArrayList;
import zenroVio.Point;
import zenroVio.RGBColor;
import zenroVio.Rect;

/**
 * Each method takes the offset by reference and leaves it just past its field. Getters return
 * false only when a non-null buffer is too short, and then leave both offset and value as they
 * were. With a null buffer they return true without reading, and only the point and rectangle
 * getters change their target, setting it to zero.
 */
public class ByteBufferReaderWriter {
	public static void SetIntValue(ByteBuffer myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> offset,
			short value) {
		// The value is written only when its 2 bytes fit, but the offset advances either way, so a
		// short buffer drops the value while later fields keep their positions. Example: from
		// offset 10 with a 12-byte array, bytes 10 and 11 are written and the offset becomes 12; a
		// second call from 12 writes nothing and leaves 14.
		if ((myRecordByteBuffer != null) && (offset.Value + 2 <= myRecordByteBuffer.array().length)) {
			myRecordByteBuffer.putShort(offset.Value, (short) value);
		}

		offset.Value += 2;

	}

	public static boolean GetIntValue(ByteBuffer myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> offset,
			@ValueTypeParameter VarParameter<Short> value) {
		if (myRecordByteBuffer != null) {
			// A short buffer fails before the offset moves, so the caller can stop at the failing
			// field. A null buffer skips the read, leaves value unchanged and still advances by 2.
			if (offset.Value + 2 > myRecordByteBuffer.array().length) {
				return false;
			}

			value.Value = (short) myRecordByteBuffer.getShort(offset.Value);
		}

		offset.Value += 2;
		return true;
	}

	public static void SetSingleValue(ByteBuffer myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> offset,
			float value) {
		// Follows the same write-if-it-fits, always-advance rule as the 2-byte setter, over the 4
		// bytes of a float.
		if ((myRecordByteBuffer != null) && (offset.Value + 4 <= myRecordByteBuffer.array().length)) {
			myRecordByteBuffer.putFloat(offset.Value, value);
		}

		offset.Value += 4;
	}

	public static boolean GetSingleValue(ByteBuffer myRecordByteBuffer,
			@ValueTypeParameter VarParameter<Integer> offset, @ValueTypeParameter VarParameter<Float> value) {
		if (myRecordByteBuffer != null) {
			if (offset.Value + 4 > myRecordByteBuffer.array().length) {
				return false;
			}

			// Reads the 4 bytes from the absolute position, so the buffer's own position is not
			// used or moved.
			value.Value = (float) myRecordByteBuffer.getFloat(offset.Value);
		}

		offset.Value += 4;
		return true;
	}

	public static void SetBooleanValue(ByteBuffer myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> offset,
			boolean value) {
		if ((myRecordByteBuffer != null) && (offset.Value + 1 <= myRecordByteBuffer.array().length)) {
			{
				// True is stored as 1 and false as 0 in a single byte.
				myRecordByteBuffer.put(offset.Value, (byte) ((byte) (value ? 1 : 0)));
			}
		}

		offset.Value += 1;
	}

	/*
	 * This reads a 'single-byte' boolean type hence offset increments by 1
	 */
	public static boolean GetBooleanValue(ByteBuffer myRecordByteBuffer,
			@ValueTypeParameter VarParameter<Integer> offset, @ValueTypeParameter VarParameter<Boolean> value) {
		if (myRecordByteBuffer != null) {
			if (offset.Value + 1 > myRecordByteBuffer.array().length) {
				return false;
			}

			// Any nonzero byte reads as true, not only 1.
			value.Value = (myRecordByteBuffer.get(offset.Value) != 0);
		}

		offset.Value += 1;
		return true;
	}

	public static void SetByteValue(ByteBuffer myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> offset,
			byte value) {
		if ((myRecordByteBuffer != null) && (offset.Value + 1 <= myRecordByteBuffer.array().length)) {
			myRecordByteBuffer.put(offset.Value, (byte) value);
		}

		offset.Value += 1;
	}

	public static boolean GetByteValue(ByteBuffer myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> offset,
			@ValueTypeParameter VarParameter<UnsignedByte> value) {
		if (myRecordByteBuffer != null) {
			if (offset.Value + 1 > myRecordByteBuffer.array().length) {
				return false;
			}

			// The signed byte from the buffer is wrapped in UnsignedByte before it is handed back.
			value.Value = UnsignedByte.valueOf((byte) myRecordByteBuffer.get(offset.Value));
		}

		offset.Value += 1;
		return true;
	}

	public static void SetLongIntValue(ByteBuffer myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> offset,
			int value) {
		// A 4-byte int follows the same rule: it is written only if it fits, and the offset always
		// moves by 4.
		if ((myRecordByteBuffer != null) && (offset.Value + 4 <= myRecordByteBuffer.array().length)) {
			myRecordByteBuffer.putInt(offset.Value, value);
		}

		offset.Value += 4;
	}

	public static boolean GetLongIntValue(ByteBuffer myRecordByteBuffer,
			@ValueTypeParameter VarParameter<Integer> offset, @ValueTypeParameter VarParameter<Integer> value) {
		if (myRecordByteBuffer != null) {
			if (offset.Value + 4 > myRecordByteBuffer.array().length) {
				return false;
			}

			value.Value = (int) myRecordByteBuffer.getInt(offset.Value);
		}

		offset.Value += 4;
		return true;
	}

	public static void SetDoubleValue(ByteBuffer myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> offset,
			double value) {
		// An 8-byte double follows the same rule: it is written only if it fits, and the offset
		// always moves by 8.
		if ((myRecordByteBuffer != null) && (offset.Value + 8 <= myRecordByteBuffer.array().length)) {
			myRecordByteBuffer.putDouble(offset.Value, value);
		}

		offset.Value += 8;
	}

	public static boolean GetDoubleValue(ByteBuffer myRecordByteBuffer,
			@ValueTypeParameter VarParameter<Integer> offset, @ValueTypeParameter VarParameter<Double> value) {
		if (myRecordByteBuffer != null) {
			if (offset.Value + 8 > myRecordByteBuffer.array().length) {
				return false;
			}

			value.Value = (double) myRecordByteBuffer.getDouble(offset.Value);
		}

		offset.Value += 8;
		return true;
	}

	public static void SetPointValue(ByteBuffer myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> offset,
			Point value) {
		boolean translateErrorFlag;

		// Unlike the scalar setters, a non-null buffer with fewer than 4 bytes left gets no write
		// and keeps its offset. A null buffer still advances 4 through the two 2-byte calls.
		translateErrorFlag = ((myRecordByteBuffer != null) && (offset.Value + 4 > myRecordByteBuffer.array().length));
		if (!translateErrorFlag) {
			{
				// The offset is copied into an untyped box for the callee, and its advanced value
				// is copied back, so v lands first and h right after it. value must be non-null
				// because its fields are read.
				VarParameter vOffset = new VarParameter(offset.Value);
				SetIntValue(myRecordByteBuffer, vOffset, (short) value.v);
				offset.Value = (int) vOffset.Value;
			}

			{
				VarParameter hOffset = new VarParameter(offset.Value);
				SetIntValue(myRecordByteBuffer, hOffset, (short) value.h);
				offset.Value = (int) hOffset.Value;
			}
		}

	}

	public static boolean GetPointValue(ByteBuffer myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> offset,
			@ValueTypeParameter VarParameter<Point> value) {
		short v = 0;
		short h = 0;
		boolean translateErrorFlag;

		// The whole 4-byte point is checked up front, so the two 2-byte reads below cannot fail
		// one by one.
		translateErrorFlag = ((myRecordByteBuffer != null) && (offset.Value + 4 > myRecordByteBuffer.array().length));
		if (translateErrorFlag) {
			return false;
		}

		{
			VarParameter vOffset = new VarParameter(offset.Value);
			// v starts at 0 and a null buffer leaves it there, so the target point then gets v and
			// h of 0. value.Value must already hold a Point, because its fields are assigned
			// rather than replaced.
			VarParameter vValue = new VarParameter(v);
			GetIntValue(myRecordByteBuffer, vOffset, vValue);
			offset.Value = (int) vOffset.Value;
			v = (short) vValue.Value;
		}

		value.Value.v = v;

		{
			VarParameter hOffset = new VarParameter(offset.Value);
			VarParameter hValue = new VarParameter(h);
			GetIntValue(myRecordByteBuffer, hOffset, hValue);
			offset.Value = (int) hOffset.Value;
			h = (short) hValue.Value;
		}

		value.Value.h = h;
		return true;
	}

	public static void SetRectValue(ByteBuffer myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> offset,
			Rect value) {
		boolean translateErrorFlag;

		// The needed size comes from __Global.GetRecordSize on a copy of the rectangle. A non-null
		// buffer too short for it gets no write and keeps its offset. value must be non-null,
		// since its corners are read below.
		translateErrorFlag = ((myRecordByteBuffer != null)
				&& (offset.Value + __Global.GetRecordSize(value != null ? (Rect) value.clone() : value)
						> myRecordByteBuffer.array().length));
		if (!translateErrorFlag) {
			{
				VarParameter topLeftOffset = new VarParameter(offset.Value);
				Point topLeft = value.topLeft;
				// topLeft is written before botRight, each as a v,h pair through SetPointValue,
				// which is given a clone of the corner.
				SetPointValue(myRecordByteBuffer, topLeftOffset, topLeft != null ? (Point) topLeft.clone() : topLeft);
				offset.Value = (int) topLeftOffset.Value;
			}

			{
				VarParameter botRightOffset = new VarParameter(offset.Value);
				Point botRight = value.botRight;
				SetPointValue(myRecordByteBuffer, botRightOffset,
						botRight != null ? (Point) botRight.clone() : botRight);
				offset.Value = (int) botRightOffset.Value;
			}
		}

	}

	public static boolean GetRectValue(ByteBuffer myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> offset,
			@ValueTypeParameter VarParameter<Rect> value) {
		// Fresh points are the read targets, and GetPointValue fills them in place; with a null
		// buffer both stay at zero.
		Point topLeft = new Point();
		Point botRight = new Point();
		boolean translateErrorFlag;

		translateErrorFlag = ((myRecordByteBuffer != null) && (offset.Value
				+ __Global.GetRecordSize(value.Value != null ? (Rect) value.Value.clone() : value.Value)
				> myRecordByteBuffer.array().length));
		if (translateErrorFlag) {
			return false;
		}

		{
			VarParameter topLeftOffset = new VarParameter(offset.Value);
			VarParameter topLeftBox = new VarParameter(topLeft);
			GetPointValue(myRecordByteBuffer, topLeftOffset, topLeftBox);
			offset.Value = (int) topLeftOffset.Value;
			topLeft = (Point) topLeftBox.Value;
		}

		// The caller's rectangle, which must be non-null, receives a clone, so it never shares the
		// point object used as the read target.
		value.Value.topLeft = topLeft != null ? (Point) topLeft.clone() : topLeft;

		{
			VarParameter botRightOffset = new VarParameter(offset.Value);
			VarParameter botRightBox = new VarParameter(botRight);
			GetPointValue(myRecordByteBuffer, botRightOffset, botRightBox);
			offset.Value = (int) botRightOffset.Value;
			botRight = (Point) botRightBox.Value;
		}

		value.Value.botRight = botRight != null ? (Point) botRight.clone() : botRight;
		return true;
	}

	public static void SetRGBColorValue(ByteBuffer myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> offset,
			RGBColor value) {
		int index;
		ByteBuffer tempByteBuffer;
		boolean translateErrorFlag;

		// Here a null buffer also raises the flag, so nothing is written, yet the offset below
		// still advances by the record size.
		translateErrorFlag = ((myRecordByteBuffer == null) || (offset.Value
				+ __Global.GetRecordSize(value != null ? (RGBColor) value.clone() : value)
				> myRecordByteBuffer.array().length));
		if (!translateErrorFlag) {
			// The color is first serialized into a separate buffer by
			// __Global.GetByteBufferFromRGBColor. Its first three 2-byte values are then copied to
			// offset, offset+2 and offset+4.
			tempByteBuffer = __Global.GetByteBufferFromRGBColor(value != null ? (RGBColor) value.clone() : value);
			for (index = 0; index <= 2; index++) {
				myRecordByteBuffer.putShort(offset.Value + (index * 2), (short) tempByteBuffer.getShort(index * 2));
			}
		}

		// The offset advances by the color's record size even when the write was skipped, as the
		// scalar setters do.
		offset.Value += __Global.GetRecordSize(value != null ? (RGBColor) value.clone() : value);
	}

	public static boolean GetRGBColorValue(ByteBuffer myRecordByteBuffer,
			@ValueTypeParameter VarParameter<Integer> offset, @ValueTypeParameter VarParameter<RGBColor> value) {
		RGBColor tempValue = new RGBColor();
		boolean translateErrorFlag;

		translateErrorFlag = ((myRecordByteBuffer != null) && (offset.Value
				+ __Global.GetRecordSize(value.Value != null ? (RGBColor) value.Value.clone() : value.Value)
				> myRecordByteBuffer.array().length));
		if (translateErrorFlag) {
			return false;
		}

		if (myRecordByteBuffer != null) {
			// __Global.GetFromByteBufferRGBColor decodes at the current offset. Its channels are
			// copied into the caller's existing color, which must be non-null, instead of
			// replacing that object.
			RGBColor color = __Global.GetFromByteBufferRGBColor(myRecordByteBuffer, offset.Value);
			tempValue = color != null ? (RGBColor) color.clone() : color;
			value.Value.red = (short) (tempValue.red & 0xFFFF);
			value.Value.green = (short) (tempValue.green & 0xFFFF);
			value.Value.blue = (short) (tempValue.blue & 0xFFFF);
		}

		// The offset advances by the record size of the caller's color whether or not a buffer was
		// read.
		offset.Value += __Global.GetRecordSize(value.Value != null ? (RGBColor) value.Value.clone() : value.Value);
		return true;
	}

	public static void SetArrayOfLongIntValue(ByteBuffer myRecordByteBuffer,
			@ValueTypeParameter VarParameter<Integer> offset, int arrayLength, int[] myArray) {
		short __end;
		int index = 0;
		boolean translateErrorFlag;

		// Writes only when the buffer is non-null and holds arrayLength ints from offset, and
		// myArray needs at least arrayLength elements. Example: from offset 8 with arrayLength 3,
		// ints go to 8, 12 and 16, and the offset ends at 20.
		translateErrorFlag = ((myRecordByteBuffer == null)
				|| (offset.Value + (arrayLength * 4) > myRecordByteBuffer.array().length));
		if (!translateErrorFlag) {
			// __end is arrayLength - 1, so an arrayLength of 0 gives an end of -1 and the loop
			// body never runs.
			for (index = 0, __end = (short) (arrayLength - 1); index <= __end; index++) {
				myRecordByteBuffer.putInt(offset.Value + (index * 4), myArray[index]);
			}
		}

		// the offset advances only without a buffer or after elements were written
		translateErrorFlag = ((myRecordByteBuffer != null) && (index <= 0));
		if (!translateErrorFlag) {
			offset.Value += (arrayLength * 4);
		}

	}

	public static boolean GetArrayOfLongIntValue(ByteBuffer myRecordByteBuffer,
			@ValueTypeParameter VarParameter<Integer> offset, int arrayLength, VarParameter<int[]> myArray) {
		short __end;
		int index;

		if (myRecordByteBuffer != null) {
			// A short buffer fails before anything is allocated. With a null buffer myArray keeps
			// its old value and only the offset moves, by arrayLength * 4.
			if (offset.Value + (arrayLength * 4) > myRecordByteBuffer.array().length) {
				return false;
			}

			// A new array replaces whatever myArray held, so the caller need not preallocate it.
			myArray.Value = new int[arrayLength];

			for (index = 0, __end = (short) (arrayLength - 1); index <= __end; index++) {
				myArray.Value[index] = (int) myRecordByteBuffer.getInt(offset.Value + (index * 4));
			}
		}

		offset.Value += (arrayLength * 4);
		return true;
	}

	public static void SetArrayOfIntValue(ByteBuffer myRecordByteBuffer,
			@ValueTypeParameter VarParameter<Integer> offset, int arrayLength, short[] myArray) {
		short __end;
		int index = 0;
		boolean translateErrorFlag;

		// Uses the same write-then-advance scheme as the int-array setter, at 2 bytes per element,
		// each short going to offset + 2 * index.
		translateErrorFlag = ((myRecordByteBuffer == null)
				|| (offset.Value + (arrayLength * 2) > myRecordByteBuffer.array().length));
		if (!translateErrorFlag) {
			for (index = 0, __end = (short) (arrayLength - 1); index <= __end; index++) {
				myRecordByteBuffer.putShort(offset.Value + (index * 2), (short) myArray[index]);
			}
		}

		translateErrorFlag = ((myRecordByteBuffer != null) && (index <= 0));
		if (!translateErrorFlag) {
			offset.Value += (arrayLength * 2);
		}

	}

	public static boolean GetArrayOfIntValue(ByteBuffer myRecordByteBuffer,
			@ValueTypeParameter VarParameter<Integer> offset, int arrayLength, VarParameter<short[]> myArray) {
		short __end;
		int index;

		if (myRecordByteBuffer != null) {
			if (offset.Value + (arrayLength * 2) > myRecordByteBuffer.array().length) {
				return false;
			}

			myArray.Value = new short[arrayLength];

			for (index = 0, __end = (short) (arrayLength - 1); index <= __end; index++) {
				// Each element is read at its absolute position, so the element count alone fixes
				// the advance of arrayLength * 2.
				myArray.Value[index] = (short) myRecordByteBuffer.getShort(offset.Value + (index * 2));
			}
		}

		offset.Value += (arrayLength * 2);
		return true;
	}

	public static void SetArrayListOfIntValue(ByteBuffer myRecordByteBuffer,
			@ValueTypeParameter VarParameter<Integer> offset, int arrayLength, AcArrayList<Integer> myArray) {
		short __end;
		int index = 0;
		boolean translateErrorFlag;

		translateErrorFlag = ((myRecordByteBuffer == null)
				|| (offset.Value + (arrayLength * 2) > myRecordByteBuffer.array().length));
		if (!translateErrorFlag) {
			for (index = 0, __end = (short) (arrayLength - 1); index <= __end; index++) {
				// myArray must hold at least arrayLength entries. A null entry is written as 0,
				// and values outside the short range keep only their low 16 bits.
				Integer element = myArray.get(index);
				myRecordByteBuffer.putShort(offset.Value + (index * 2),
						(short) (element != null ? element.intValue() : 0));
			}
		}

		translateErrorFlag = ((myRecordByteBuffer != null) && (index <= 0));
		if (!translateErrorFlag) {
			offset.Value += (arrayLength * 2);
		}

	}

	public static boolean GetArrayListOfIntValue(ByteBuffer myRecordByteBuffer,
			@ValueTypeParameter VarParameter<Integer> offset, int arrayLength,
			VarParameter<AcArrayList<Integer>> myArray) {
		short __end;
		int index;

		if (myRecordByteBuffer != null) {
			if (offset.Value + (arrayLength * 2) > myRecordByteBuffer.array().length) {
				return false;
			}

			// A fresh list is built each time, and each stored short is widened to an Integer with
			// its sign kept, so a stored 0xFFFF reads back as -1.
			myArray.Value = new AcArrayList<>();

			for (index = 0, __end = (short) (arrayLength - 1); index <= __end; index++) {
				myArray.Value.add(Integer.valueOf(myRecordByteBuffer.getShort(offset.Value + (index * 2))));
			}
		}

		offset.Value += (arrayLength * 2);
		return true;
	}

	public static void SetArrayOfByteValue(ByteBuffer myRecordByteBuffer,
			@ValueTypeParameter VarParameter<Integer> offset, int arrayLength, byte[] myArray) {
		short __end;
		int index = 0;
		boolean translateErrorFlag;

		translateErrorFlag = ((myRecordByteBuffer == null)
				|| (offset.Value + (arrayLength * 1) > myRecordByteBuffer.array().length));
		if (!translateErrorFlag) {
			for (index = 0, __end = (short) (arrayLength - 1); index <= __end; index++) {
				// Bytes go straight into the backing array at offset + index, bypassing the
				// buffer's put methods. The & 0xFF and the cast give back the same byte.
				myRecordByteBuffer.array()[offset.Value + (index * 1)] = (byte) (myArray[index] & 0xFF);
			}
		}

		translateErrorFlag = ((myRecordByteBuffer != null) && (index <= 0));
		if (!translateErrorFlag) {
			offset.Value += (arrayLength * 1);
		}

	}

	public static boolean GetArrayOfByteValue(ByteBuffer myRecordByteBuffer,
			@ValueTypeParameter VarParameter<Integer> offset, int arrayLength, VarParameter<byte[]> myArray) {
		short __end;
		int index;

		if (myRecordByteBuffer != null) {
			if (offset.Value + (arrayLength * 1) > myRecordByteBuffer.array().length) {
				return false;
			}

			myArray.Value = new byte[arrayLength];

			for (index = 0, __end = (short) (arrayLength - 1); index <= __end; index++) {
				myArray.Value[index] = (byte) (myRecordByteBuffer.array()[offset.Value + (index * 1)]);
			}
		}

		offset.Value += (arrayLength * 1);
		return true;
	}

	public static void SetArrayOfBooleanValue(ByteBuffer myRecordByteBuffer,
			@ValueTypeParameter VarParameter<Integer> offset, int arrayLength, boolean[] myArray) {
		short __end;
		int index = 0;
		boolean translateErrorFlag;

		translateErrorFlag = ((myRecordByteBuffer == null)
				|| (offset.Value + (arrayLength * 1) > myRecordByteBuffer.array().length));
		if (!translateErrorFlag) {
			for (index = 0, __end = (short) (arrayLength - 1); index <= __end; index++) {
				// Each boolean takes one byte, 1 for true and 0 for false, matching
				// SetBooleanValue.
				myRecordByteBuffer.array()[offset.Value + (index * 1)] = (byte) ((myArray[index] ? 1 : 0));
			}
		}

		translateErrorFlag = ((myRecordByteBuffer != null) && (index <= 0));
		if (!translateErrorFlag) {
			offset.Value += (arrayLength * 1);
		}

	}

	public static boolean GetArrayOfBooleanValue(ByteBuffer myRecordByteBuffer,
			@ValueTypeParameter VarParameter<Integer> offset, int arrayLength, VarParameter<boolean[]> myArray) {
		short __end;
		int index;

		if (myRecordByteBuffer != null) {
			if (offset.Value + (arrayLength * 1) > myRecordByteBuffer.array().length) {
				return false;
			}

			// A new array of arrayLength flags replaces the previous value before any byte is
			// read.
			myArray.Value = new boolean[arrayLength];

			for (index = 0, __end = (short) (arrayLength - 1); index <= __end; index++) {
				// this needs to read a byte instead of a short hence instead of using
				// GetIntValue, we read the byte directly
				// and its size is element * 1 byte
				myArray.Value[index] = (myRecordByteBuffer.array()[offset.Value + (index * 1)] != 0);
			}

		}

		offset.Value += (arrayLength * 1);
		return true;
	}

	public static void SetArrayOfArrayOfLongIntValue(ByteBuffer myRecordByteBuffer,
			@ValueTypeParameter VarParameter<Integer> offset, int arrayLengthOuter, int arrayLengthInner,
			int[][] myArrayOfArray) {
		short __end;
		int index;
		boolean translateErrorFlag;

		// Only a non-null buffer short of outer * inner * 4 bytes is rejected, and it keeps its
		// offset. A null buffer still walks every row, so the offset grows by the full size.
		// Example: from offset 0, 2 rows of 3 ints start at 0 and 12, and the offset ends at 24.
		translateErrorFlag = ((myRecordByteBuffer != null)
				&& (offset.Value + (arrayLengthInner * 4 * arrayLengthOuter) > myRecordByteBuffer.array().length));
		if (!translateErrorFlag) {
			for (index = 0, __end = (short) (arrayLengthOuter - 1); index <= __end; index++) {
				// Each row starts where the previous one ended. myArrayOfArray must supply
				// arrayLengthOuter rows, each with at least arrayLengthInner elements when a
				// buffer is given.
				VarParameter rowOffset = new VarParameter(offset.Value);
				SetArrayOfLongIntValue(myRecordByteBuffer, rowOffset, arrayLengthInner, myArrayOfArray[index]);
				offset.Value = (int) rowOffset.Value;
			}
		}
	}

	public static boolean GetArrayOfArrayOfLongIntValue(ByteBuffer myRecordByteBuffer,
			@ValueTypeParameter VarParameter<Integer> offset, int arrayLengthOuter, int arrayLengthInner,
			VarParameter<int[][]> myArrayOfArray) {
		short __end;
		int index;

		if ((myRecordByteBuffer != null)
				&& (offset.Value + (arrayLengthInner * 4 * arrayLengthOuter) > myRecordByteBuffer.array().length)) {
			return false;
		}
		// Rows start as null, and each is replaced by the array GetArrayOfLongIntValue allocates.
		// With a null buffer they stay null while the offset still advances by inner * 4 per row.
		myArrayOfArray.Value = new int[arrayLengthOuter][];
		for (index = 0, __end = (short) (arrayLengthOuter - 1); index <= __end; index++) {
			VarParameter rowOffset = new VarParameter(offset.Value);
			VarParameter rowValue = new VarParameter(myArrayOfArray.Value[index]);
			// The boolean result is not checked, because the total-size test above already covers
			// every row.
			GetArrayOfLongIntValue(myRecordByteBuffer, rowOffset, arrayLengthInner, rowValue);

			offset.Value = (int) rowOffset.Value;
			myArrayOfArray.Value[index] = (int[]) rowValue.Value;
		}

		return true;
	}
}
