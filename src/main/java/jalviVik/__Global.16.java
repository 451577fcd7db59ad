package jalviVik;
import Remobjects.Elements.System.VarParameter;
import java.nio.ByteBuffer;
import zenroVio.RGBColor;

import p030Settings.ByteBufferReaderWriter;
import p030Settings.RecordSizes;

/**
 * Static converters between three note record types and ByteBuffers. A record's byte layout is the
 * order of the reads and writes below. A reader and its writer must list the same fields in the
 * same order with the same widths, because moving one field shifts every field after it.
 */
public class __Global {

	/**
	 * Reads one NewNotesInfoRec starting at baseOffset and returns a new record: nine long-int
	 * counts, then the filler array. The first call also stores RecordSizes.NewNotesInfoRec, which
	 * the writer uses to size its buffer, so this walk sets the record length in both directions.
	 */
	public static NewNotesInfoRec GetFromByteBufferNewNotesInfoRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
        int[] tempIntArray = null;
        int newOffset, offset = baseOffset;
        // create the record to fill
        NewNotesInfoRec myRec = new NewNotesInfoRec();

        // Runs once; the return inside is the only exit.
        do {
            // The size is taken as newOffset - baseOffset at the end, so it does not depend on
            // where the record starts. A read at 100 that ends at 100 + n gives the same n as a
            // read at 0.
            newOffset = offset;
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, numNotesRef;
                // Each field starts where the previous one ended. The reader advances offsetRef by
                // the field's width, and that value seeds the next field, so no offset is computed
                // directly.
                offsetRef = new VarParameter(newOffset);
                // Seeded with the record's current value. After the read, Value must hold an
                // Integer, because the (int) cast below unboxes it.
                numNotesRef = new VarParameter(myRec.numNotes);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, numNotesRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.numNotes = (int) numNotesRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, numCharsRef;
                offsetRef = new VarParameter(newOffset);
                numCharsRef = new VarParameter(myRec.numChars);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, numCharsRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.numChars = (int) numCharsRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, numStylesRef;
                offsetRef = new VarParameter(newOffset);
                numStylesRef = new VarParameter(myRec.numStyles);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, numStylesRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.numStyles = (int) numStylesRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, numHyperRef;
                offsetRef = new VarParameter(newOffset);
                numHyperRef = new VarParameter(myRec.numHyper);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, numHyperRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.numHyper = (int) numHyperRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, numFormatRef;
                offsetRef = new VarParameter(newOffset);
                numFormatRef = new VarParameter(myRec.numFormat);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, numFormatRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.numFormat = (int) numFormatRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, numURLItemsRef;
                offsetRef = new VarParameter(newOffset);
                numURLItemsRef = new VarParameter(myRec.numURLItems);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, numURLItemsRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.numURLItems = (int) numURLItemsRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, numURLCharsRef;
                offsetRef = new VarParameter(newOffset);
                numURLCharsRef = new VarParameter(myRec.numURLChars);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, numURLCharsRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.numURLChars = (int) numURLCharsRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, numPictItemsRef;
                offsetRef = new VarParameter(newOffset);
                numPictItemsRef = new VarParameter(myRec.numPictItems);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, numPictItemsRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.numPictItems = (int) numPictItemsRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, numPictBytesRef;
                offsetRef = new VarParameter(newOffset);
                numPictBytesRef = new VarParameter(myRec.numPictBytes);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, numPictBytesRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.numPictBytes = (int) numPictBytesRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef = new VarParameter(newOffset);
                // tempIntArray is null on entry, so the reader has to supply the array through
                // fillerRef.
                VarParameter fillerRef = new VarParameter(tempIntArray);
                // get the data from the ByteBuffer
                boolean gotFiller = ByteBufferReaderWriter.GetArrayOfLongIntValue(myRecordByteBuffer, offsetRef, 32, fillerRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                tempIntArray = (int[]) fillerRef.Value;
                // When the array read reports failure, filler_0Base keeps the value it had after
                // construction.
                if (gotFiller) {
                    // clone gives the record its own array instead of the one left in
                    // tempIntArray.
                    myRec.filler_0Base = tempIntArray.clone();
                }
            }

            // the record size is only known once the entire record has been read, so save it the first time
            if (RecordSizes.NewNotesInfoRec == 0)
                RecordSizes.NewNotesInfoRec = newOffset - baseOffset;
            // The size is stored only while it is still 0, so later reads never re-check it.
            // Concurrent first reads may each store it, and each stores the same difference.
            return myRec;

        } while (false);
    }

	/**
	 * Writes myRec into a new buffer from offset 0, in the reader's field order. The buffer length
	 * is the length the reader measures. ByteBuffer.allocate zero-fills, so any byte not set below
	 * reads as 0.
	 */
	public static ByteBuffer GetByteBufferFromNewNotesInfoRec(NewNotesInfoRec myRec) {
        // create the ByteBuffer to fill
        ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
        int offset = 0;

        // Each do/while(false) is a one-pass block. It scopes the wrapper names so the next field
        // can declare them again.
        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, numNotesRef;
            offsetRef = new VarParameter(offset);
            // Only offsetRef goes in by reference. The value wrapper just carries the field, and
            // the call receives the unwrapped int.
            numNotesRef = new VarParameter(myRec.numNotes);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) numNotesRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, numCharsRef;
            offsetRef = new VarParameter(offset);
            numCharsRef = new VarParameter(myRec.numChars);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) numCharsRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, numStylesRef;
            offsetRef = new VarParameter(offset);
            numStylesRef = new VarParameter(myRec.numStyles);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) numStylesRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, numHyperRef;
            offsetRef = new VarParameter(offset);
            numHyperRef = new VarParameter(myRec.numHyper);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) numHyperRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, numFormatRef;
            offsetRef = new VarParameter(offset);
            numFormatRef = new VarParameter(myRec.numFormat);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) numFormatRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, numURLItemsRef;
            offsetRef = new VarParameter(offset);
            numURLItemsRef = new VarParameter(myRec.numURLItems);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) numURLItemsRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, numURLCharsRef;
            offsetRef = new VarParameter(offset);
            numURLCharsRef = new VarParameter(myRec.numURLChars);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) numURLCharsRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, numPictItemsRef;
            offsetRef = new VarParameter(offset);
            numPictItemsRef = new VarParameter(myRec.numPictItems);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) numPictItemsRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, numPictBytesRef;
            offsetRef = new VarParameter(offset);
            numPictBytesRef = new VarParameter(myRec.numPictBytes);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) numPictBytesRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, fillerRef ;
            offsetRef = new VarParameter(offset);
            // The record's own array is passed without a copy.
            fillerRef = new VarParameter(myRec.filler_0Base);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetArrayOfLongIntValue(myRecordByteBuffer, offsetRef, 8, (int[]) fillerRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);


        return myRecordByteBuffer;
    }

	/**
	 * myRec is never read; it only selects this overload. Returns the cached size and measures it
	 * on first use.
	 */
	public static int GetRecordSize(NewNotesInfoRec myRec) {
        // read the actual record size once, then assume it won't change
        if (RecordSizes.NewNotesInfoRec == 0)
            // a pass over a null buffer only measures the record
            GetFromByteBufferNewNotesInfoRec(null, 0);
        // The code here writes this value only while it is 0, so after the first measurement it
        // stays fixed.
        return RecordSizes.NewNotesInfoRec;
    }

	/**
	 * Reads one NewNoteStyleRec at baseOffset. The order is a long-int startChar, then a
	 * fixed-width font name block, then four short fields. Next come the color, two more short
	 * fields, two booleans and a trailing long-int filler. The filler fields are read even though
	 * nothing here uses them, so they count toward the measured size and keep every position
	 * aligned with the writer.
	 */
	public static NewNoteStyleRec GetFromByteBufferNewNoteStyleRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
        byte[] tempByteArray = null;
        int newOffset, offset = baseOffset;
        // create the record to fill
        NewNoteStyleRec myRec = new NewNoteStyleRec();

        do {
            newOffset = offset;
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, startCharRef;
                offsetRef = new VarParameter(newOffset);
                startCharRef = new VarParameter(myRec.startChar);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, startCharRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.startChar = (int) startCharRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef = new VarParameter(newOffset);
                // The font name always takes SizeOfStr(127) bytes whatever its content. The writer
                // makes the same call, and the two must change together.
                int fontNameSize = jalreTor.__Global.SizeOfStr(127);
                VarParameter fontNameRef = new VarParameter(tempByteArray);
                // get the data from the ByteBuffer
                boolean gotFontName = ByteBufferReaderWriter.GetArrayOfByteValue(myRecordByteBuffer, offsetRef, fontNameSize, fontNameRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                tempByteArray = (byte[]) fontNameRef.Value;
                // On a failed read, fontName keeps its constructed value. The returned array is
                // stored as is, without a copy.
                if (gotFontName) {
                    myRec.fontName = tempByteArray;
                }
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, specialFontCodeRef;
                offsetRef = new VarParameter(newOffset);
                // Seeded with a Short, so the wrapper carries the field's 16-bit type. The (short)
                // cast after the read unboxes Value, so the reader must leave a Short there.
                specialFontCodeRef = new VarParameter((short)myRec.specialFontCode);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, specialFontCodeRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.specialFontCode = (short) specialFontCodeRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, fontSizeRef;
                offsetRef = new VarParameter(newOffset);
                fontSizeRef = new VarParameter((short)myRec.fontSize);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, fontSizeRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.fontSize = (short) fontSizeRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, fontFaceRef;
                offsetRef = new VarParameter(newOffset);
                fontFaceRef = new VarParameter((short)myRec.fontFace);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, fontFaceRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.fontFace = (short) fontFaceRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, fontSuperscriptRef;
                offsetRef = new VarParameter(newOffset);
                fontSuperscriptRef = new VarParameter((short)myRec.fontSuperscript);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, fontSuperscriptRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.fontSuperscript = (short) fontSuperscriptRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, colorRef;
                offsetRef = new VarParameter(newOffset);
                // The record's own color object seeds the wrapper. After the read, myRec.color is
                // whatever object the reader left in Value.
                colorRef = new VarParameter(myRec.color);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetRGBColorValue(myRecordByteBuffer, offsetRef, colorRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.color = (RGBColor) colorRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, iFiller1Ref;
                offsetRef = new VarParameter(newOffset);
                iFiller1Ref = new VarParameter((short)myRec.iFiller1);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, iFiller1Ref);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.iFiller1 = (short) iFiller1Ref.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, iFiller2Ref;
                offsetRef = new VarParameter(newOffset);
                iFiller2Ref = new VarParameter((short)myRec.iFiller2);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, iFiller2Ref);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.iFiller2 = (short) iFiller2Ref.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, useSmallCapsRef;
                offsetRef = new VarParameter(newOffset);
                useSmallCapsRef = new VarParameter(myRec.useSmallCaps);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetBooleanValue(myRecordByteBuffer, offsetRef, useSmallCapsRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                // Unboxing cast, so Value must be a Boolean after the read.
                myRec.useSmallCaps = (boolean) useSmallCapsRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, bFillerRef;
                offsetRef = new VarParameter(newOffset);
                bFillerRef = new VarParameter(myRec.bFiller);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetBooleanValue(myRecordByteBuffer, offsetRef, bFillerRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.bFiller = (boolean) bFillerRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, fillerRef;
                offsetRef = new VarParameter(newOffset);
                fillerRef = new VarParameter(myRec.filler);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, fillerRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.filler = (int) fillerRef.Value;
            }

            // the record size is only known once the entire record has been read, so save it the first time
            if (RecordSizes.NewNoteStyleRec == 0)
                RecordSizes.NewNoteStyleRec = newOffset - baseOffset;
            return myRec;

        } while (false);
    }

	/**
	 * Writes myRec in the reader's order into a buffer of the measured NewNoteStyleRec size,
	 * starting at offset 0.
	 */
	public static ByteBuffer GetByteBufferFromNewNoteStyleRec(NewNoteStyleRec myRec) {
        // create the ByteBuffer to fill
        ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
        int offset = 0;

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, startCharRef;
            offsetRef = new VarParameter(offset);
            startCharRef = new VarParameter(myRec.startChar);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) startCharRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, fontNameRef ;
            offsetRef = new VarParameter(offset);
            // The same fixed width as the reader. The name array is handed over as the record
            // holds it.
            fontNameRef = new VarParameter(myRec.fontName);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetArrayOfByteValue(myRecordByteBuffer, offsetRef, jalreTor.__Global.SizeOfStr(127), (byte[]) fontNameRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, specialFontCodeRef;
            offsetRef = new VarParameter(offset);
            specialFontCodeRef = new VarParameter((short) myRec.specialFontCode);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) specialFontCodeRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, fontSizeRef;
            offsetRef = new VarParameter(offset);
            fontSizeRef = new VarParameter((short) myRec.fontSize);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) fontSizeRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, fontFaceRef;
            offsetRef = new VarParameter(offset);
            fontFaceRef = new VarParameter((short) myRec.fontFace);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) fontFaceRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, fontSuperscriptRef;
            offsetRef = new VarParameter(offset);
            fontSuperscriptRef = new VarParameter((short) myRec.fontSuperscript);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) fontSuperscriptRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, colorRef ;
            offsetRef = new VarParameter(offset);
            // The color is cloned before the call, so the writer receives a copy rather than the
            // record's own RGBColor. A null color is passed on as null.
            colorRef = new VarParameter(((myRec.color != null) ? (RGBColor) myRec.color.clone() : null));
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetRGBColorValue(myRecordByteBuffer, offsetRef, (RGBColor) colorRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, iFiller1Ref;
            offsetRef = new VarParameter(offset);
            iFiller1Ref = new VarParameter((short) myRec.iFiller1);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) iFiller1Ref.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, iFiller2Ref;
            offsetRef = new VarParameter(offset);
            iFiller2Ref = new VarParameter((short) myRec.iFiller2);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) iFiller2Ref.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, useSmallCapsRef;
            offsetRef = new VarParameter(offset);
            useSmallCapsRef = new VarParameter(myRec.useSmallCaps);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offsetRef, (boolean) useSmallCapsRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, bFillerRef;
            offsetRef = new VarParameter(offset);
            bFillerRef = new VarParameter(myRec.bFiller);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offsetRef, (boolean) bFillerRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, fillerRef;
            offsetRef = new VarParameter(offset);
            fillerRef = new VarParameter(myRec.filler);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) fillerRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);


        return myRecordByteBuffer;
    }

	/**
	 * myRec is never read; it only selects this overload. Returns the cached size and measures it
	 * on first use.
	 */
	public static int GetRecordSize(NewNoteStyleRec myRec) {
        // read the actual record size once, then assume it won't change
        if (RecordSizes.NewNoteStyleRec == 0)
            // a pass over a null buffer only measures the record
            GetFromByteBufferNewNoteStyleRec(null, 0);
        return RecordSizes.NewNoteStyleRec;
    }

	/**
	 * Reads one NewNoteHyperRec at baseOffset: three long ints (startChar, stopChar, iIndex), two
	 * short fields (hyperType, iFiller), then a long-int filler. With a 4-byte long int and a
	 * 2-byte int, the size would be 3*4 + 2*2 + 4 = 20, and a record read at 40 would end at 60.
	 */
	public static NewNoteHyperRec GetFromByteBufferNewNoteHyperRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
        int newOffset, offset = baseOffset;
        // create the record to fill
        NewNoteHyperRec myRec = new NewNoteHyperRec();

        do {
            newOffset = offset;
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, startCharRef;
                offsetRef = new VarParameter(newOffset);
                startCharRef = new VarParameter(myRec.startChar);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, startCharRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.startChar = (int) startCharRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, stopCharRef;
                offsetRef = new VarParameter(newOffset);
                stopCharRef = new VarParameter(myRec.stopChar);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, stopCharRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.stopChar = (int) stopCharRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, iIndexRef;
                offsetRef = new VarParameter(newOffset);
                iIndexRef = new VarParameter(myRec.iIndex);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, iIndexRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.iIndex = (int) iIndexRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, hyperTypeRef;
                offsetRef = new VarParameter(newOffset);
                // The short cast on both sides of the read keeps the boxed type a Short, so the
                // unboxing cast after the read matches.
                hyperTypeRef = new VarParameter((short)myRec.hyperType);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, hyperTypeRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.hyperType = (short) hyperTypeRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, iFillerRef;
                offsetRef = new VarParameter(newOffset);
                iFillerRef = new VarParameter((short)myRec.iFiller);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, iFillerRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.iFiller = (short) iFillerRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, fillerRef;
                offsetRef = new VarParameter(newOffset);
                fillerRef = new VarParameter(myRec.filler);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, fillerRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.filler = (int) fillerRef.Value;
            }

            // the record size is only known once the entire record has been read, so save it the first time
            if (RecordSizes.NewNoteHyperRec == 0)
                RecordSizes.NewNoteHyperRec = newOffset - baseOffset;
            // Same rule as the other readers: the size is stored once, and later reads rely on
            // every field keeping its width.
            return myRec;

        } while (false);
    }

	/**
	 * Writes myRec in the reader's order into a buffer of the measured NewNoteHyperRec size,
	 * starting at offset 0.
	 */
	public static ByteBuffer GetByteBufferFromNewNoteHyperRec(NewNoteHyperRec myRec) {
        // create the ByteBuffer to fill
        ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
        int offset = 0;

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, startCharRef;
            offsetRef = new VarParameter(offset);
            startCharRef = new VarParameter(myRec.startChar);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) startCharRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, stopCharRef;
            offsetRef = new VarParameter(offset);
            stopCharRef = new VarParameter(myRec.stopChar);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) stopCharRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, iIndexRef;
            offsetRef = new VarParameter(offset);
            iIndexRef = new VarParameter(myRec.iIndex);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) iIndexRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, hyperTypeRef;
            offsetRef = new VarParameter(offset);
            hyperTypeRef = new VarParameter((short) myRec.hyperType);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) hyperTypeRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, iFillerRef;
            offsetRef = new VarParameter(offset);
            iFillerRef = new VarParameter((short) myRec.iFiller);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) iFillerRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, fillerRef;
            offsetRef = new VarParameter(offset);
            fillerRef = new VarParameter(myRec.filler);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) fillerRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);


        return myRecordByteBuffer;
    }

	/**
	 * myRec is never read; it only selects this overload.
	 */
	public static int GetRecordSize(NewNoteHyperRec myRec) {
        // read the actual record size once, then assume it won't change
        if (RecordSizes.NewNoteHyperRec == 0)
            // a pass over a null buffer only measures the record
            GetFromByteBufferNewNoteHyperRec(null, 0);
        return RecordSizes.NewNoteHyperRec;
    }
}
