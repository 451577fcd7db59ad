package jalviVik;
import Remobjects.Elements.System.VarParameter;
import java.nio.ByteBuffer;

import p030Settings.ByteBufferReaderWriter;
import p030Settings.RecordSizes;

/**
 * Static converters between record objects and their flat ByteBuffer form. Each record type has a
 * reader, a writer and a GetRecordSize, and all three must agree on the field sequence, field
 * widths and array counts, or the layouts drift apart.
 */
public class __Global {


// The following routines read and write records field by field
// using a ByteBuffer

    public static ByteBuffer GetByteBufferFromHelpFormatRec(HelpFormatRec myRec) {
        int offset;
        ByteBuffer myRecordByteBuffer;
        VarParameter<Integer> tempVarOffset;

        // The buffer has exactly the measured size, so the fields written below must match the
        // reader's fields in order and width. A field written here but not read there leaves the
        // buffer too small, and ByteBuffer throws once a write passes its capacity. The layout is
        // seven long ints, two short ints, then one more long int.
        myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
        offset = 0;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.moduloFactor);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.hyperTextEnglishDefault);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.hyperTextGreekDefault);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.hyperTextHebrewDefault);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.hyperText2EnglishDefault);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.hyperText2GreekDefault);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.hyperText2HebrewDefault);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        // The cast keeps only the low 16 bits, so values outside -32768..32767 wrap. For example,
        // 65537 is written as 1.
        ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (short)  myRec.markHitsByArticle);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (short)  myRec.showAllText);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.exceptionIndex);
        //noinspection UnusedAssignment
        offset = tempVarOffset.Value;
        return myRecordByteBuffer;
    }

    /**
     * The size comes from a dry read. Calling the reader with a null buffer and base 0 walks every
     * field, and the reader stores its final offset in RecordSizes.HelpFormatRec. Zero means "not
     * measured yet", so once a pass has stored a nonzero size, later calls return that cached
     * value.
     */
    public static int GetRecordSize(HelpFormatRec myRec) {
        // the size is measured once by a read pass without a buffer
        if (RecordSizes.HelpFormatRec == 0) {
            GetFromByteBufferHelpFormatRec(null, 0);
        }
        return RecordSizes.HelpFormatRec;
    }

    /**
     * Reads a NewNotesFileHeaderRec starting at baseOffset: four long ints, then a 32-element
     * long-int array. The first call also fixes the record size.
     */
    public static NewNotesFileHeaderRec GetFromByteBufferNewNotesFileHeaderRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
        int offset;
        int[] tempArray= null;
        NewNotesFileHeaderRec myRec = new NewNotesFileHeaderRec();
        VarParameter<Integer> tempVarOffset;
        VarParameter<Integer> tempVarInt;

        // read record according to member type
        offset = baseOffset;
        // Each helper takes the offset through a VarParameter and advances it past the field it
        // handled. Copying it back into offset before wrapping it again is what places the fields
        // one after another. The record's current field value is only a starting value and is
        // replaced by what is read.
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.endianFlag);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.endianFlag = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.revNumber);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.revNumber = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.numCorpus);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.numCorpus = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.numTools);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.numTools = tempVarInt.Value;
        // get array values if needed
        tempVarOffset = new VarParameter<>(offset);
        VarParameter<int[]> tempArrayVar = new VarParameter<>(tempArray);
        // The count 32 must equal the count passed to SetArrayOfLongIntValue in the writer.
        boolean gotArray = ByteBufferReaderWriter.GetArrayOfLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                32, (VarParameter<int[]>)  tempArrayVar);
        offset = tempVarOffset.Value;
        tempArray = tempArrayVar.Value;
        // The array is taken only when the helper reports it was read. Otherwise filler_0Base
        // keeps whatever the NewNotesFileHeaderRec constructor gave it. Cloning keeps the record
        // from sharing the helper's array.
        if (gotArray) {
            Object arrayCopy = tempArray.clone();
            myRec.filler_0Base = !(arrayCopy instanceof int[]) ? null : (int[]) arrayCopy;
        }
        // record size has not been set yet, so set it
        if (RecordSizes.NewNotesFileHeaderRec == 0) {
            // The size is the distance travelled, not the end offset, so measuring from any base
            // gives the same answer: reading from base 100 and ending at 244 records 144. Only the
            // first read sets it, and later reads never overwrite it.
            RecordSizes.NewNotesFileHeaderRec = offset - baseOffset;
        }
        return myRec;
    }

    /**
     * Always writes from offset 0 of a fresh buffer, whatever offset the reader was given. The
     * field order here must mirror GetFromByteBufferNewNotesFileHeaderRec.
     */
    public static ByteBuffer GetByteBufferFromNewNotesFileHeaderRec(NewNotesFileHeaderRec myRec) {
        int offset;
        ByteBuffer myRecordByteBuffer;
        VarParameter<Integer> tempVarOffset;

        myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
        offset = 0;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.endianFlag);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.revNumber);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.numCorpus);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.numTools);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetArrayOfLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                32, myRec.filler_0Base);
        //noinspection UnusedAssignment
        offset = tempVarOffset.Value;
        return myRecordByteBuffer;
    }

    /**
     * Same dry-read measurement as for HelpFormatRec, stored in RecordSizes.NewNotesFileHeaderRec.
     */
    public static int GetRecordSize(NewNotesFileHeaderRec myRec) {
        if (RecordSizes.NewNotesFileHeaderRec == 0) {
            GetFromByteBufferNewNotesFileHeaderRec(null, 0);
        }
        return RecordSizes.NewNotesFileHeaderRec;
    }


    /**
     * Reads a NewNoteHeaderRec starting at baseOffset: sixteen long ints from bkNum to nPict, a
     * double timeStamp, then an 8-element long-int array. The first call also fixes the record
     * size.
     */
    public static NewNoteHeaderRec GetFromByteBufferNewNoteHeaderRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
        int offset;
        int[] tempArray= null;
        NewNoteHeaderRec myRec = new NewNoteHeaderRec();
        VarParameter<Integer> tempVarOffset;
        VarParameter<Integer> tempVarInt;

        // read record according to member type
        offset = baseOffset;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.bkNum);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.bkNum = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.vsNum);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.vsNum = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.charNum);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.charNum = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.numExtraVerse);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.numExtraVerse = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.charStart);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.charStart = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.nChars);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.nChars = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.styleStart);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.styleStart = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.nStyles);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.nStyles = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.hyperStart);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.hyperStart = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.nHyper);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.nHyper = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.formatStart);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.formatStart = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.nFormat);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.nFormat = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.urlStart);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.urlStart = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.nUrl);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.nUrl = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.pictStart);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.pictStart = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.nPict);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.nPict = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        // timeStamp sits between nPict and the filler array, and the writer keeps it in the same
        // place. Moving it on one side only shifts every later field.
        VarParameter<Double> tempVarDouble = new VarParameter<>(myRec.timeStamp);
        ByteBufferReaderWriter.GetDoubleValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Double>)  tempVarDouble);
        offset = tempVarOffset.Value;
        myRec.timeStamp = tempVarDouble.Value;
        // get array values if needed
        tempVarOffset = new VarParameter<>(offset);
        VarParameter<int[]> tempArrayVar = new VarParameter<>(tempArray);
        // The count 8 must equal the count passed to SetArrayOfLongIntValue in the
        // NewNoteHeaderRec writer.
        boolean gotArray = ByteBufferReaderWriter.GetArrayOfLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                8, (VarParameter<int[]>)  tempArrayVar);
        offset = tempVarOffset.Value;
        tempArray = tempArrayVar.Value;
        // As in the file header reader, filler_0Base is replaced only when the helper reports
        // success, and it gets a copy of the array.
        if (gotArray) {
                    Object arrayCopy = tempArray.clone();
                    myRec.filler_0Base = !(arrayCopy instanceof int[]) ? null : (int[]) arrayCopy;
        }
        // record size has not been set yet, so set it
        if (RecordSizes.NewNoteHeaderRec == 0) {
            RecordSizes.NewNoteHeaderRec = offset - baseOffset;
        }
        return myRec;
    }

      /**
       * This overload takes a NewNoteHeaderRec, so the argument type, not the method name, decides
       * which layout is written.
       */
      public static ByteBuffer GetByteBufferFromNewNotesFileHeaderRec(NewNoteHeaderRec myRec) {
        int offset;
        ByteBuffer myRecordByteBuffer;
        VarParameter<Integer> tempVarOffset;

        // The size comes from RecordSizes.NewNoteHeaderRec, so the fields below must stay in step
        // with GetFromByteBufferNewNoteHeaderRec.
        myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
        offset = 0;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.bkNum);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.vsNum);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.charNum);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.numExtraVerse);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.charStart);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.nChars);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.styleStart);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.nStyles);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.hyperStart);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.nHyper);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.formatStart);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.nFormat);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.urlStart);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.nUrl);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.pictStart);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.nPict);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        // The double is written in the same position the reader expects, after nPict and before
        // the filler array.
        ByteBufferReaderWriter.SetDoubleValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.timeStamp);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetArrayOfLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                8, myRec.filler_0Base);
        //noinspection UnusedAssignment
        offset = tempVarOffset.Value;
        return myRecordByteBuffer;
     }

     /**
      * Measured once by a dry read with a null buffer, like the other record types.
      */
     public static int GetRecordSize(NewNoteHeaderRec myRec) {
        if (RecordSizes.NewNoteHeaderRec == 0) {
            GetFromByteBufferNewNoteHeaderRec(null, 0);
        }
        return RecordSizes.NewNoteHeaderRec;
     }

}
