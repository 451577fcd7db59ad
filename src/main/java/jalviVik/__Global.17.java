package jalviVik;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zenroVio.AcArrayList;

import zalviVan.TFile;

import p030Settings.ByteBufferReaderWriter;
import p030Settings.RecordSizes;

public class __Global {

  //**----------------------------------------------------------------------------
  // Get version of Pascal record from the ByteBuffer or the assumes you want the
  // RecordSize
  //**----------------------------------------------------------------------------
  public static NewNoteFormatRec GetFromByteBufferNewNoteFormatRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
    // Fields are read in declaration order from baseOffset onward. The matching writer must visit
    // the same fields, in the same order and with the same counts, or the two stop agreeing on
    // layout and size.
    NewNoteFormatRec myRec = new NewNoteFormatRec();

    int offset = baseOffset;

    int[] tempArrayOfLongint = null;
    {
      // VarParameter stands in for a Pascal var argument: the offset goes in and the advanced
      // offset is read back out of the holder.
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      VarParameter<int[]> tempVar2 = new VarParameter<int[]>(tempArrayOfLongint);
      // Exactly 32 long integers are read here, and the writer uses the same count of 32.
      boolean tempBool = ByteBufferReaderWriter.GetArrayOfLongIntValue(myRecordByteBuffer, tempVar, 32, tempVar2);
      offset = tempVar.Value;
      tempArrayOfLongint = tempVar2.Value;
      // If the read reports failure, the field keeps whatever the constructor gave it. The clone
      // gives the record its own array rather than the one the reader handed back.
      if (tempBool) {
        myRec.filler_0Base = tempArrayOfLongint.clone();
      }
    }

    // The size is cached only on the first call, as the distance walked from baseOffset, so any
    // starting offset gives the same answer. Later calls never overwrite it, and every
    // GetRecordSize overload and writer depends on this value.
    if (RecordSizes.NewNoteFormatRec == 0)
      RecordSizes.NewNoteFormatRec = offset - baseOffset;
    return myRec;
  }

  public static ByteBuffer GetByteBufferFromNewNoteFormatRec(NewNoteFormatRec myRec) {
    // The buffer is sized from the cached record size. If no read has happened yet, this first
    // runs a read with no buffer to learn that size.
    ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));

    int offset = 0;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetArrayOfLongIntValue(myRecordByteBuffer, tempVar, 32, myRec.filler_0Base);
      offset = tempVar.Value;
    }

    return myRecordByteBuffer;
  }

  /**
   * The argument is never used; it only picks the overload, so passing null is fine.
   */
  public static int GetRecordSize(NewNoteFormatRec myRec) {
    // When no read has happened yet, the reader is run with a null buffer and offset 0 only to
    // fill the cache; the record it builds is thrown away.
    if (RecordSizes.NewNoteFormatRec == 0)
      GetFromByteBufferNewNoteFormatRec(null, 0);
    return RecordSizes.NewNoteFormatRec;
  }

  public static HyperInfoRec GetFromByteBufferHyperInfoRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
    HyperInfoRec myRec = new HyperInfoRec();

    int offset = baseOffset;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      // GetIntValue fills a Short holder, so each of the four fields read this way is a Java
      // short. GetLongIntValue below fills an Integer instead.
      VarParameter<Short> tempVar2 = new VarParameter<Short>(myRec.hStartChar);
      ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, tempVar, tempVar2);
      offset = tempVar.Value;
      myRec.hStartChar = tempVar2.Value.shortValue();
    }

    {
      VarParameter<Integer> tempVar3 = new VarParameter<Integer>(offset);
      VarParameter<Short> tempVar4 = new VarParameter<Short>(myRec.hStopChar);
      ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, tempVar3, tempVar4);
      offset = tempVar3.Value;
      myRec.hStopChar = tempVar4.Value.shortValue();
    }

    {
      VarParameter<Integer> tempVar5 = new VarParameter<Integer>(offset);
      VarParameter<Short> tempVar6 = new VarParameter<Short>(myRec.hIndexGroup);
      ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, tempVar5, tempVar6);
      offset = tempVar5.Value;
      myRec.hIndexGroup = tempVar6.Value.shortValue();
    }

    {
      VarParameter<Integer> tempVar7 = new VarParameter<Integer>(offset);
      VarParameter<Short> tempVar8 = new VarParameter<Short>(myRec.hNumRange);
      ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, tempVar7, tempVar8);
      offset = tempVar7.Value;
      myRec.hNumRange = tempVar8.Value.shortValue();
    }

    {
      VarParameter<Integer> tempVar9 = new VarParameter<Integer>(offset);
      VarParameter<Integer> tempVar10 = new VarParameter<Integer>(myRec.hTheIndex);
      ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, tempVar9, tempVar10);
      offset = tempVar9.Value;
      myRec.hTheIndex = tempVar10.Value;
    }

    if (RecordSizes.HyperInfoRec == 0)
      RecordSizes.HyperInfoRec = offset - baseOffset;
    return myRec;
  }

  public static ByteBuffer GetByteBufferFromHyperInfoRec(HyperInfoRec myRec) {
    ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));

    int offset = 0;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      // Writing starts at offset 0 of the fresh buffer and follows the reader's field order
      // exactly.
      ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, tempVar, myRec.hStartChar);
      offset = tempVar.Value;
    }

    {
      VarParameter<Integer> tempVar2 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, tempVar2, myRec.hStopChar);
      offset = tempVar2.Value;
    }

    {
      VarParameter<Integer> tempVar3 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, tempVar3, myRec.hIndexGroup);
      offset = tempVar3.Value;
    }

    {
      VarParameter<Integer> tempVar4 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, tempVar4, myRec.hNumRange);
      offset = tempVar4.Value;
    }

    {
      VarParameter<Integer> tempVar5 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, tempVar5, myRec.hTheIndex);
      offset = tempVar5.Value;
    }

    return myRecordByteBuffer;
  }

  public static int GetRecordSize(HyperInfoRec myRec) {
    if (RecordSizes.HyperInfoRec == 0)
      GetFromByteBufferHyperInfoRec(null, 0);
    return RecordSizes.HyperInfoRec;
  }

  public static UserNotesRec GetFromByteBufferUserNotesRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
    UserNotesRec myRec = new UserNotesRec();

    int offset = baseOffset;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      VarParameter<Short> tempVar2 = new VarParameter<Short>(myRec.theCorpus);
      ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, tempVar, tempVar2);
      offset = tempVar.Value;
      myRec.theCorpus = tempVar2.Value.shortValue();
    }

    {
      VarParameter<Integer> tempVar3 = new VarParameter<Integer>(offset);
      // The two boolean fields follow theCorpus directly. Their width is whatever GetBooleanValue
      // and SetBooleanValue use, and the reader and writer must keep using the pair together.
      VarParameter<Boolean> tempVar4 = new VarParameter<Boolean>(myRec.useFontTable);
      ByteBufferReaderWriter.GetBooleanValue(myRecordByteBuffer, tempVar3, tempVar4);
      offset = tempVar3.Value;
      myRec.useFontTable = tempVar4.Value;
    }

    {
      VarParameter<Integer> tempVar5 = new VarParameter<Integer>(offset);
      VarParameter<Boolean> tempVar6 = new VarParameter<Boolean>(myRec.hasTimeStamp);
      ByteBufferReaderWriter.GetBooleanValue(myRecordByteBuffer, tempVar5, tempVar6);
      offset = tempVar5.Value;
      myRec.hasTimeStamp = tempVar6.Value;
    }

    int[] tempArrayOfLongint2 = null;
    {
      VarParameter<Integer> tempVar7 = new VarParameter<Integer>(offset);
      VarParameter<int[]> tempVar8 = new VarParameter<int[]>(tempArrayOfLongint2);
      // Seven trailing long integers are read here, and the writer uses the same count of 7.
      boolean tempBool13 = ByteBufferReaderWriter.GetArrayOfLongIntValue(myRecordByteBuffer, tempVar7, 7, tempVar8);
      offset = tempVar7.Value;
      tempArrayOfLongint2 = tempVar8.Value;
      if (tempBool13) {
        myRec.filler_0Base = tempArrayOfLongint2.clone();
      }
    }

    if (RecordSizes.UserNotesRec == 0)
      RecordSizes.UserNotesRec = offset - baseOffset;
    return myRec;
  }

  public static ByteBuffer GetByteBufferFromUserNotesRec(UserNotesRec myRec) {
    ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));

    int offset = 0;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, tempVar, myRec.theCorpus);
      offset = tempVar.Value;
    }

    {
      VarParameter<Integer> tempVar2 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, tempVar2, myRec.useFontTable);
      offset = tempVar2.Value;
    }

    {
      VarParameter<Integer> tempVar3 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, tempVar3, myRec.hasTimeStamp);
      offset = tempVar3.Value;
    }

    {
      VarParameter<Integer> tempVar4 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetArrayOfLongIntValue(myRecordByteBuffer, tempVar4, 7, myRec.filler_0Base);
      offset = tempVar4.Value;
    }

    return myRecordByteBuffer;
  }

  public static int GetRecordSize(UserNotesRec myRec) {
    if (RecordSizes.UserNotesRec == 0)
      GetFromByteBufferUserNotesRec(null, 0);
    return RecordSizes.UserNotesRec;
  }

  public static WordListFormatRec GetFromByteBufferWordListFormatRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
    WordListFormatRec myRec = new WordListFormatRec();

    int offset = baseOffset;

    byte[] tempArrayOfByte = null;
    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      // The byte length of groupName comes from SizeOfStr(31). The writer calls it with the same
      // argument, so both sides reserve the same space.
      int tempVar2 = jalreTor.__Global.SizeOfStr(31);
      VarParameter<byte[]> tempVar3 = new VarParameter<byte[]>(tempArrayOfByte);
      boolean tempBool = ByteBufferReaderWriter.GetArrayOfByteValue(myRecordByteBuffer, tempVar, tempVar2, tempVar3);
      offset = tempVar.Value;
      tempArrayOfByte = tempVar3.Value;
      if (tempBool) {
        myRec.groupName = tempArrayOfByte;
      }
    }

    {
      VarParameter<Integer> tempVar4 = new VarParameter<Integer>(offset);
      VarParameter<Integer> tempVar5 = new VarParameter<Integer>(myRec.language);
      ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, tempVar4, tempVar5);
      offset = tempVar4.Value;
      myRec.language = tempVar5.Value;
    }

    if (RecordSizes.WordListFormatRec == 0)
      RecordSizes.WordListFormatRec = offset - baseOffset;
    return myRec;
  }

  public static ByteBuffer GetByteBufferFromWordListFormatRec(WordListFormatRec myRec) {
    ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));

    int offset = 0;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetArrayOfByteValue(myRecordByteBuffer, tempVar, jalreTor.__Global.SizeOfStr(31), myRec.groupName);
      offset = tempVar.Value;
    }

    {
      VarParameter<Integer> tempVar2 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, tempVar2, myRec.language);
      offset = tempVar2.Value;
    }

    return myRecordByteBuffer;
  }

  public static int GetRecordSize(WordListFormatRec myRec) {
    if (RecordSizes.WordListFormatRec == 0)
      GetFromByteBufferWordListFormatRec(null, 0);
    return RecordSizes.WordListFormatRec;
  }

  public static SpecialEntryRec GetFromByteBufferSpecialEntryRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
    SpecialEntryRec myRec = new SpecialEntryRec();

    int offset = baseOffset;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      VarParameter<Short> tempVar2 = new VarParameter<Short>(myRec.hasSpecialEntry);
      ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, tempVar, tempVar2);
      offset = tempVar.Value;
      myRec.hasSpecialEntry = tempVar2.Value.shortValue();
    }

    {
      VarParameter<Integer> tempVar3 = new VarParameter<Integer>(offset);
      VarParameter<Short> tempVar4 = new VarParameter<Short>(myRec.hasVerseTable);
      ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, tempVar3, tempVar4);
      offset = tempVar3.Value;
      myRec.hasVerseTable = tempVar4.Value.shortValue();
    }

    if (RecordSizes.SpecialEntryRec == 0)
      RecordSizes.SpecialEntryRec = offset - baseOffset;
    return myRec;
  }

  public static ByteBuffer GetByteBufferFromSpecialEntryRec(SpecialEntryRec myRec) {
    ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));

    int offset = 0;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, tempVar, myRec.hasSpecialEntry);
      offset = tempVar.Value;
    }

    {
      VarParameter<Integer> tempVar2 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, tempVar2, myRec.hasVerseTable);
      offset = tempVar2.Value;
    }

    return myRecordByteBuffer;
  }

  public static int GetRecordSize(SpecialEntryRec myRec) {
    if (RecordSizes.SpecialEntryRec == 0)
      GetFromByteBufferSpecialEntryRec(null, 0);
    return RecordSizes.SpecialEntryRec;
  }

  public static ParallelFormatRec GetFromByteBufferParallelFormatRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
    ParallelFormatRec myRec = new ParallelFormatRec();

    int offset = baseOffset;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      VarParameter<Integer> tempVar2 = new VarParameter<Integer>(myRec.hyperTextDefault);
      ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, tempVar, tempVar2);
      offset = tempVar.Value;
      myRec.hyperTextDefault = tempVar2.Value;
    }

    {
      VarParameter<Integer> tempVar3 = new VarParameter<Integer>(offset);
      VarParameter<Integer> tempVar4 = new VarParameter<Integer>(myRec.defaultNumPanes);
      ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, tempVar3, tempVar4);
      offset = tempVar3.Value;
      myRec.defaultNumPanes = tempVar4.Value;
    }

    {
      VarParameter<Integer> tempVar5 = new VarParameter<Integer>(offset);
      VarParameter<Integer> tempVar6 = new VarParameter<Integer>(myRec.canMixText);
      ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, tempVar5, tempVar6);
      offset = tempVar5.Value;
      myRec.canMixText = tempVar6.Value;
    }

    {
      VarParameter<Integer> tempVar7 = new VarParameter<Integer>(offset);
      VarParameter<Integer> tempVar8 = new VarParameter<Integer>(myRec.numGroups);
      ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, tempVar7, tempVar8);
      offset = tempVar7.Value;
      myRec.numGroups = tempVar8.Value;
    }

    if (RecordSizes.ParallelFormatRec == 0)
      RecordSizes.ParallelFormatRec = offset - baseOffset;
    return myRec;
  }

  public static ByteBuffer GetByteBufferFromParallelFormatRec(ParallelFormatRec myRec) {
    ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));

    int offset = 0;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, tempVar, myRec.hyperTextDefault);
      offset = tempVar.Value;
    }

    {
      VarParameter<Integer> tempVar2 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, tempVar2, myRec.defaultNumPanes);
      offset = tempVar2.Value;
    }

    {
      VarParameter<Integer> tempVar3 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, tempVar3, myRec.canMixText);
      offset = tempVar3.Value;
    }

    {
      VarParameter<Integer> tempVar4 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, tempVar4, myRec.numGroups);
      offset = tempVar4.Value;
    }

    return myRecordByteBuffer;
  }

  public static int GetRecordSize(ParallelFormatRec myRec) {
    if (RecordSizes.ParallelFormatRec == 0)
      GetFromByteBufferParallelFormatRec(null, 0);
    return RecordSizes.ParallelFormatRec;
  }

  public static FontChangeRec GetFromByteBufferFontChangeRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
    FontChangeRec myRec = new FontChangeRec();

    int offset = baseOffset;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      VarParameter<Integer> tempVar2 = new VarParameter<Integer>(myRec.oldFNum);
      ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, tempVar, tempVar2);
      offset = tempVar.Value;
      myRec.oldFNum = tempVar2.Value;
    }

    {
      VarParameter<Integer> tempVar3 = new VarParameter<Integer>(offset);
      VarParameter<Integer> tempVar4 = new VarParameter<Integer>(myRec.newFNum);
      ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, tempVar3, tempVar4);
      offset = tempVar3.Value;
      myRec.newFNum = tempVar4.Value;
    }

    if (RecordSizes.FontChangeRec == 0)
      RecordSizes.FontChangeRec = offset - baseOffset;
    return myRec;
  }

  public static ByteBuffer GetByteBufferFromFontChangeRec(FontChangeRec myRec) {
    ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));

    int offset = 0;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, tempVar, myRec.oldFNum);
      offset = tempVar.Value;
    }

    {
      VarParameter<Integer> tempVar2 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, tempVar2, myRec.newFNum);
      offset = tempVar2.Value;
    }

    return myRecordByteBuffer;
  }

  public static int GetRecordSize(FontChangeRec myRec) {
    if (RecordSizes.FontChangeRec == 0)
      GetFromByteBufferFontChangeRec(null, 0);
    return RecordSizes.FontChangeRec;
  }

  /**
   * Writes the first hNum records of h to aDocFile as one block. It does nothing when hasError is
   * already set, so a chain of writes stops after the first failure. h must hold at least hNum
   * entries, and a negative hNum makes the allocation throw.
   */
  public static void WriteHandleHyperArrayList(TFile aDocFile, AcArrayList<HyperInfoRec> h, int hNum, @ValueTypeParameter VarParameter<Boolean> hasError) {
    HyperInfoRec myHyperInfoRec = null;

    if (!hasError.Value) {
      int iCntr;
      int iSize;

      // myHyperInfoRec is still null here. It only selects the HyperInfoRec overload of
      // GetRecordSize.
      iSize = GetRecordSize(myHyperInfoRec);
      // One buffer holds all records back to back. For example, hNum = 3 gives 3 * iSize bytes,
      // with record i starting at i * iSize.
      ByteBuffer myBBG = ByteBuffer.allocate(iSize * hNum);
      zalviVan.__Global.CheckSetEndianness(aDocFile, myBBG);
      {
        int tempIdx = hNum - 1;
        iCntr = 0;
        // The guard makes an hNum of 0 or less skip the loop. Without it, the do-while would run
        // once and call h.get(0). For hNum = 3, iCntr takes 0, 1 and 2, and the loop ends when it
        // reaches 3.
        if (iCntr <= tempIdx) {
          do {
            myBBG.put(GetByteBufferFromHyperInfoRec((h.get(iCntr))));
            iCntr++;
          } while (iCntr != tempIdx+1);
        }
      }
      // The puts left the position at the end of the data. Rewinding to 0 lets the whole block be
      // handed to the write.
      myBBG.position(0);
      // The flag is copied into a fresh holder and back, so the callee sees the current state and
      // its result reaches the caller's holder.
      VarParameter<Boolean> tempVar = new VarParameter<Boolean>(hasError.Value);
      // The length written is iSize * hNum, the same size as the allocation above.
      aDocFile.PosWriteFile(myBBG, -1, iSize * hNum, true, tempVar);
      hasError.Value = tempVar.Value;
    }
  }

}
