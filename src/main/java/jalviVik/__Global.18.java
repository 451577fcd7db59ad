package jalviVik;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import lanroRo.TLongIntArray;

import zalviVan.TFile;

import p030Settings.ByteBufferReaderWriter;

import evvoVio.TProtoVersion;
import evvoVio.TProtoWordList;

public class __Global {


  public static void WriteHandleNewNotesHyperArrayList(TFile aDocFile, AcArrayList<NewNoteHyperRec> h, int hNum, @ValueTypeParameter
      VarParameter<Boolean> hasError)
  {
    NewNoteHyperRec myNewNoteHyperRec = null;
    // Nothing is written when an earlier step already failed.
    if (!hasError.Value)
    {
      int iSize = GetRecordSize(myNewNoteHyperRec);
      // Every record must supply exactly iSize bytes or put overflows; an hNum of 0 gives an empty
      // buffer and a zero-length write.
      java.nio.ByteBuffer myBBG = java.nio.ByteBuffer.allocate(iSize * hNum);
      zalviVan.__Global.CheckSetEndianness(aDocFile, myBBG);
      for (int iCntr = 0; iCntr < hNum; iCntr++)
      {
        myBBG.put(GetByteBufferFromNewNoteHyperRec(h.get(iCntr)));
      }
      myBBG.position(0);
      VarParameter writeError = new VarParameter<>(hasError.Value);
      aDocFile.PosWriteFile(myBBG, -1, iSize * hNum, true, writeError);
      hasError.Value = (boolean)writeError.Value;
    }
  }

  public static void WriteHandleNewNotesStyleArrayList(TFile aDocFile, AcArrayList<NewNoteStyleRec> h, int hNum, @ValueTypeParameter
                                              VarParameter<Boolean> hasError)
  {
    NewNoteStyleRec myNewNoteStyleRec = null;
    if (!hasError.Value)
    {
      int iSize = GetRecordSize(myNewNoteStyleRec);
      java.nio.ByteBuffer myBBG = java.nio.ByteBuffer.allocate(iSize * hNum);
      zalviVan.__Global.CheckSetEndianness(aDocFile, myBBG);
      for (int iCntr = 0; iCntr < hNum; iCntr++)
      {
        myBBG.put(GetByteBufferFromNewNoteStyleRec(h.get(iCntr)));
      }
      myBBG.position(0);
      VarParameter writeError = new VarParameter<>(hasError.Value);
      aDocFile.PosWriteFile(myBBG, -1, iSize * hNum, true, writeError);
      hasError.Value = (boolean)writeError.Value;
    }
  }

  static void WriteHandlesStr31ArrayList(TFile aDocFile, AcArrayList<byte[]> h, int hNum, @ValueTypeParameter
                                         VarParameter<Boolean> hasError)
  {
    if (!hasError.Value) {
      int iSize = jalreTor.__Global.SizeOfStr(31);
      java.nio.ByteBuffer myBBG = java.nio.ByteBuffer.allocate(iSize * hNum);
      for (int iCntr = 0; iCntr < hNum; iCntr++) {
        // Each string is placed at the explicit offset iCntr * iSize.
        VarParameter position = new VarParameter<>(iCntr * iSize);
        ByteBufferReaderWriter.SetArrayOfByteValue(myBBG, position, iSize, h.get(iCntr));
      }
      // Rewind so the write starts at the first record.
      myBBG.position(0);
      VarParameter writeError = new VarParameter<>(hasError.Value);
      aDocFile.PosWriteFile(myBBG, -1, iSize * hNum, true, writeError);
      hasError.Value = (boolean)writeError.Value;
    }
  }

  public static short CorpusOfTextModuleNamed(byte[] modName) {
    int theCorpus;
    boolean found;
    short theModNum;
    boolean myStop;

    theCorpus = 0;
    theModNum = 1;
    found = false;
    myStop = false;
    do {
      // Stop once a match is found or after the last version; theModNum is 1-based while the lists
      // are 0-based.
      if (theModNum <= p030Settings.__Global.GetNumVersions()) {
        myStop = found;
      }
      else
        myStop = true;

      if (!myStop) {
        // Folders and dividers are never matched.
        found = !(p030Settings.__Global.gVersionFolders.get(theModNum - 1).isFolder ||
                  p030Settings.__Global.gVersionFolders.get(theModNum - 1).isDivider);

        // Both names are compared as Str31 strings.
        if (found)
          found = lanroRo.__Global.EqualStrings(zenroVio.__Global.StrXXTypeToString(modName, 31),
                  zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(theModNum - 1), 31));

        if (found)
          theCorpus = p030Settings.__Global.gVersionInfo.get(theModNum - 1).fVCorpus;

        theModNum += 1;
      }
    } while (!myStop);

    // Returns 0 when no module of that name exists.
    return (short)theCorpus;
  }


  //----------------------------------------------------------------------
  // Reads the verse index pointers and the verse indices
  // of a tool index file.
  //----------------------------------------------------------------------
  public static void GetArraysFromToolIndex(THelpsIndexList toolIndexList,
      VarParameter<TLongIntArray> thePointers,
      VarParameter<TLongIntArray> theIndices, @ValueTypeParameter
      VarParameter<Boolean> hasError   ) {
    // We assume that the toolIndexList has been found and opened first
    thePointers.Value = new TLongIntArray(toolIndexList.fNWords);
    // Both arrays are allocated even when hasError is already set, so callers always get non-null
    // arrays.
    theIndices.Value = new TLongIntArray(toolIndexList.fNVsIndices);

    if (!hasError.Value) {
      zalviVan.__Global.SetPositionMode(toolIndexList.fTheFile, (short)- 1);
      VarParameter parameter;
      VarParameter parameter2 = parameter = new VarParameter<>(hasError.Value);
      zalviVan.__Global.FillLongIntArrayFromFile(toolIndexList.fTheFile, thePointers.Value, toolIndexList.fVsIndxPtrsFPos,
              1, toolIndexList.fNWords, parameter);
      hasError.Value = (boolean)parameter2.Value;
    }

    // The indices are read only if the pointers were read without error.
    if (!hasError.Value) {
      VarParameter parameter;
      VarParameter parameter3 = parameter = new VarParameter<>(hasError.Value);
      zalviVan.__Global.FillLongIntArrayFromFile(toolIndexList.fTheFile, theIndices.Value, toolIndexList.fVsIndexFPos,
              1, toolIndexList.fNVsIndices, parameter);
      hasError.Value = (boolean)parameter3.Value;
    }
  }

  //----------------------------------------------------------------------------
  // Converts an absolute verse number of fromVersion to an article
  // number of the tool version
  //----------------------------------------------------------------------------
  public static void AbsVerseToToolArticle(short toAbsVsNum, TProtoVersion fromVersion, THelpsVersion toToolVersion,
                             @ValueTypeParameter
                             VarParameter<Integer> theArticleNum, @ValueTypeParameter
                             VarParameter<Boolean> ident   ) {
    short bkNum;
    short vsNum;
    int longAbsVsNum;
    boolean isInText;
    int thePos;
    TScriptureList theScriptureList;
    boolean hasError;
    short dualModule;

    bkNum = 0;
    vsNum = 0;
    longAbsVsNum = 0;
    isInText = false;
    thePos = 0;
    theScriptureList = null;
    // These defaults are what the caller receives if any step below fails.
    theArticleNum.Value = 1;
    ident.Value = false;
    hasError = false;
    dualModule = (short)toToolVersion.fTheCorpus;
    VarParameter parameter;
    VarParameter parameter8 = parameter = new VarParameter<>(bkNum);
    VarParameter parameter7 = new VarParameter<>(vsNum);
    p205Version.__Global.VersionAbsVsNumToAbsBookVerse(toAbsVsNum, fromVersion, dualModule, parameter, parameter7);
    bkNum = (short)parameter8.Value;
    vsNum = (short)parameter7.Value;
    // A book or verse of 0 means the verse has no mapping, so every later step is skipped and the
    // defaults stand.
    hasError = (bkNum == 0) || (vsNum == 0);
    if (!hasError) {
      dualModule = (short)toToolVersion.fTheCorpus;
      VarParameter parameter3;
      VarParameter parameter6 = parameter3 = new VarParameter<>(longAbsVsNum);
      VarParameter parameter5 = new VarParameter<>(isInText);
      p205Version.__Global.AbsBookVerseToVersionAbsVsNum(toToolVersion, dualModule, bkNum, vsNum, parameter3, parameter5);
      longAbsVsNum = (int)parameter6.Value;
      isInText = (boolean)parameter5.Value;
      // From here on toAbsVsNum holds the verse number in the tool version's own numbering,
      // narrowed to short.
      toAbsVsNum = (short)longAbsVsNum;
      hasError = !isInText;
    }
    if (!hasError)
      hasError = toToolVersion.fWdGroups.get(0).wdGroupIsScripture == false;
    if (!hasError) {
      TProtoWordList wdGroupList = toToolVersion.fWdGroups.get(0).wdGroupList;
      theScriptureList = (wdGroupList instanceof TScriptureList) ? (TScriptureList)wdGroupList : null;
      VarParameter parameter2;
      VarParameter parameter4 = parameter2 = new VarParameter<>(hasError);
      theScriptureList.LoadWords(parameter2);
      hasError = (boolean)parameter4.Value;
    }
    if (!hasError) {
      VarParameter parameter1;
      VarParameter parameter9 = parameter1 = new VarParameter<>(thePos);
      VarParameter parameter10 = new VarParameter<>(ident.Value);
      theScriptureList.GetVersePos(toAbsVsNum, parameter1, parameter10);
      thePos = (int)parameter9.Value;
      ident.Value = (boolean)parameter10.Value;
      // When the verse is not found exactly, step back one entry so the position refers to the
      // entry before it, but never below 1.
      if (!ident.Value && (thePos > 1))
        thePos -= 1;
      // With a title list the article comes from it; otherwise it comes from the inverse index.
      if (toToolVersion.fTitleList != null) {
        VarParameter parameter2;
        VarParameter parameter6 = parameter2 = new VarParameter<>(theArticleNum.Value);
        toToolVersion.GetArticleNumFromScripturePos(thePos, parameter2);
        theArticleNum.Value = (int)parameter6.Value;
      }
      else {
        int numItems = theScriptureList.GetNumItems();
        // Clamp the position so the inverse index is never read past the last scripture item.
        if (thePos > numItems)
          thePos = numItems;
        boolean found;
        // Walk backward until an entry with a positive article number turns up; reaching position
        // 0 ends the search.
        do {
          theArticleNum.Value = toToolVersion.fInvIndexWords.LongIntAtIndex( thePos);
          found = (theArticleNum.Value > 0);
          if (!found)
            thePos -= 1;
        } while (!(found || (thePos <= 0)));
        // With no article found at or before the position, fall back to the default first article.
        if (!found)
          theArticleNum.Value = 1;
      }
    }
  }

}
