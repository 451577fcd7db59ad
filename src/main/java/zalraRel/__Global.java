/*
 * Keeps the program's color highlights, held in a TColorHilite (the one in use is gHiliteInfo).
 * The highlights fall into corpora of verse highlights, tools of paragraph highlights and pen
 * modules, plus a shared list of styles. Each corpus and each tool keeps four parallel pieces: a
 * list of keys (verse references or paragraph numbers); a 1-based pointer array giving the index
 * of each key's first record in one flat record array; a per-key timestamp array; and the records.
 * Every insert or delete here shifts the later pointers so each key's records stay one contiguous
 * run. Saving writes everything to a temporary file and swaps it in only on success, and opening
 * verifies and repairs tool data. Syncing merges two files by comparing each item's timestamp with
 * the prior sync time.
 */
package zalraRel;

import static Remobjects.Elements.System.__Global.op_Equality;

import static zenroVio.__Global.CONCAT;

import static p001Global.__Global.gIsSiteLicense;
import static p001Global.__Global.gPreferencesFileNamesID;
import static p001Global.__Global.gShowOptionDebugInfo;

import static caltaNex.__Global.RoundToL;

import static jalreTor.__Global.SizeOfStr;
import static jalreTor.__Global.StrToUStr;
import static jalreTor.__Global.UStrToStr;

import static lanroRo.__Global.AskUserToLocateFile;
import static lanroRo.__Global.CommandKeyIsPressed;
import static lanroRo.__Global.EqualUStrings;
import static lanroRo.__Global.GetCurrentTimeAsDouble;
import static lanroRo.__Global.GetOTRectB;
import static lanroRo.__Global.GetOTRectH;
import static lanroRo.__Global.GetOTRectL;
import static lanroRo.__Global.GetOTRectR;
import static lanroRo.__Global.GetOTRectT;
import static lanroRo.__Global.GetOTRectW;
import static lanroRo.__Global.GetResourceString;
import static lanroRo.__Global.InsetOTRect;
import static lanroRo.__Global.OffsetOTRect;
import static lanroRo.__Global.OptionKeyIsPressed;
import static lanroRo.__Global.SetOTRect;
import static lanroRo.__Global.ShowDebugStr;

import static sybeVik.__Global.NumAsString;

import static zalviVan.__Global.AddFilesInFolderToArrayFindFileTypeU;
import static zalviVan.__Global.CloseTFile;
import static zalviVan.__Global.CreateFileInFolderOK;
import static zalviVan.__Global.CreateFileInFolderUStrOK;
import static zalviVan.__Global.DeleteTFile;
import static zalviVan.__Global.DoDisposeTFile;
import static zalviVan.__Global.DoEndianSwap;
import static zalviVan.__Global.FileExistsInFileSystem;
import static zalviVan.__Global.FileIsOpen;
import static zalviVan.__Global.FindLostFileOK;
import static zalviVan.__Global.FlushTFile;
import static zalviVan.__Global.GetFileName;
import static zalviVan.__Global.GetFileNameWithExtU;
import static zalviVan.__Global.GetUniqueFileInDestFolder;
import static zalviVan.__Global.OpenFileWithOptions;
import static zalviVan.__Global.SetFileSize;
import static zalviVan.__Global.WriteDoubleArrayToFile;
import static zalviVan.__Global.WriteLongInt;
import static zalviVan.__Global.WriteLongIntArrayToFile;
import static zalviVan.__Global.WriteStrArrayToFile;

import static torteRix.__Global.GetWatermarkFromPNGResource;

import static p030Settings.__Global.CloseSettingsFile;
import static p030Settings.__Global.CompleteFileSwap;
import static p030Settings.__Global.CopyTFileWithFileTypeOK;
import static p030Settings.__Global.CreateByteBufferWithRec;
import static p030Settings.__Global.CreateNewTempFile;
import static p030Settings.__Global.SaveDefaults;
import static p030Settings.__Global.WriteThePointers;
import static p030Settings.__Global.gDefault;
import static p030Settings.__Global.gHighlightsFolder;

import static torreVo.__Global.ShowOptDebugStr;
import static torreVo.__Global.ShowOptDebugStrInt;
import static torreVo.__Global.ShowOptDebugUStr;
import static torreVo.__Global.TurnOnOptionalDebugInfo;
import static torreVo.__Global.gTheProtoProgram;

import static aldaLia.__Global.ShowOptDebugStrDate;

import static p205Version.__Global.AbsBookVerseToVersionAbsVsNum;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTRect;

import lanroRo.TByteBuffer;
import lanroRo.TDoubleArray;
import lanroRo.TLongIntArray;
import lanroRo.TRender;
import lanroRo.TUStrArray;

import zalviVan.TFile;

import torteRix.TAccordPic;

import p030Settings.THiliteInfoRec;
import p030Settings.THiliteStyle;
import p030Settings.THiliteStyleArray;
import p030Settings.TLogFile;
import p030Settings.TVerseHiliteArray;

import p100Text.TLinePosRec;
import p100Text.TMultiText;
import p100Text.TText;

import evvoVio.TProtoVersion;

import p205Version.TAbsRefList;
import p205Version.TRefList;
import p205Version.TRefListInfoRec;
import p205Version.TVersion;

public class __Global {

  /**
   * The highlight set in use. InitColorHiliteFile sets it, and the lookup, delete and draw
   * routines here read it; its corpus, tool and style lists are indexed from 1.
   */
  public static TColorHilite gHiliteInfo;
  /**
   * Upper bound on the number of corpora. VersionToHiliteCorpusIndex applies the same limit with
   * the literal 16.
   */
  public static final int kMaxNumberCorpus = 16;
  public static final int kNumLongIntInPenRef = 2;

  /**
   * Creates a TAbsRefList, runs its ITAbsRefList initializer and returns it to the caller.
   */
  public
  static TAbsRefList GetNewAbsRefList() {
    TAbsRefList Result = null;

    TAbsRefList aAbsRefList = null;

    aAbsRefList = new TAbsRefList();
    aAbsRefList.ITAbsRefList();
    Result = aAbsRefList;

    return Result;
  }

  /**
   * Returns in iCorpus the 1-based position, in gHiliteInfo.fCorpusInfo, of the corpus whose
   * corpusNum equals theVersion.fTheCorpus. When none matches and forceNewCorpus is set, a new
   * corpus record for that number is appended, provided fewer than 16 exist, and its position (the
   * new count) is returned. Otherwise a miss gives 0, which callers treat as "no highlights for
   * this version". For example, with 3 corpora and no match, forcing creates the fourth and
   * returns 4; with 16 corpora it returns 0.
   */
  public
  static void VersionToHiliteCorpusIndex(TVersion theVersion, boolean forceNewCorpus, @ValueTypeParameter VarParameter<Short> iCorpus) {
    short nCorpus = 0;
    short theCorpus = 0;
    boolean foundIt = false;
    THiliteVerseInfoRec aCorpus;

    // Corpora are matched on the version's corpus number, not its abbreviation, so versions
    // sharing a corpus share one highlight record set.
    theCorpus = theVersion.fTheCorpus;

    iCorpus.Value = (short) 0;
    nCorpus = (short) gHiliteInfo.NumCorpus();
    foundIt = false;

    // Linear search. It increments before reading, so on a match iCorpus is already the matching
    // index; on a miss it ends at nCorpus with foundIt false.
    while (((iCorpus.Value < nCorpus) && !foundIt)) {
      iCorpus.Value = (short) (iCorpus.Value + 1);
      aCorpus = gHiliteInfo.fCorpusInfo.GetObject(iCorpus.Value);
      foundIt = aCorpus.fHiliteInfo.corpusNum == theCorpus;
    }

    if (!foundIt) {
      // The cap is checked against the count taken before the search; a new corpus is added only
      // when the caller asks for it.
      if ((forceNewCorpus && (nCorpus < 16))) {
        aCorpus = new THiliteVerseInfoRec();
        aCorpus.ITHiliteVerseInfoRec();
        aCorpus.fHiliteInfo.corpusNum = (short )theCorpus;
        gHiliteInfo.fCorpusInfo.AddObject(aCorpus);
        // After AddObject the count equals the new record's 1-based position.
        iCorpus.Value = (short) (short )gHiliteInfo.NumCorpus();

      }
      else {
        // No match and no new corpus: 0 replaces the nCorpus value the search loop left behind.
        iCorpus.Value = (short) 0;
      }

    }

  }

  /**
   * Removes record theHiliteIndex, which belongs to paragraph slot thePointerIndex of a tool, and
   * keeps fParagraphs, fToolPtrs and fTimeStamps consistent with it. If that record was the
   * paragraph's only one, the whole slot is closed up. Otherwise only the later pointers move down
   * and the slot's timestamp is refreshed. Callers that delete several records from one slot must
   * go from the highest index down, as DeleteHilitesInTool and DeleteHiliteStyleVerses do, so the
   * indices they still hold stay valid.
   */
  public
  static void DeleteHiliteToolItem(THiliteToolInfoRec toolInfo, int thePointerIndex, int theHiliteIndex) {
    int maxParaHilite = 0;
    int i = 0;

    // maxParaHilite is the slot's record count before the removal: the gap to the next slot's
    // pointer, or for the last slot numHilite minus its pointer plus one. For example, with
    // pointers [1,4,6] and numHilite 7, slot 2 holds 6-4 = 2 records and slot 3 holds 7-6+1 = 2.
    maxParaHilite = (thePointerIndex >= toolInfo.fHiliteInfo.numPointers) ? (toolInfo.fHiliteInfo.numHilite - toolInfo.fToolPtrs.LongIntAtIndex(thePointerIndex) + 1) : (toolInfo.fToolPtrs.LongIntAtIndex(thePointerIndex + 1) - toolInfo.fToolPtrs.LongIntAtIndex(thePointerIndex));
    // This comes after maxParaHilite on purpose, because the last-slot count above has to use the
    // old numHilite.
    toolInfo.fHiliteInfo.numHilite = toolInfo.fHiliteInfo.numHilite - 1;
    toolInfo.fToolHiliteInfo.RemoveHiliteAtIndex(theHiliteIndex);

    // A count of 1 means the paragraph is now empty, so its slot is removed and numPointers drops
    // by one.
    if (maxParaHilite <= 1) {
      toolInfo.fHiliteInfo.numPointers = toolInfo.fHiliteInfo.numPointers - 1;
      i = thePointerIndex;
      if (i <= toolInfo.fHiliteInfo.numPointers) {
        do {
          // Each later slot is copied one place down. Its pointer also drops by one, because a
          // record in front of its run was removed. For example, pointers [1,2,5] losing record 1
          // (slot 1) become [1,4].
          toolInfo.fParagraphs.SetLongIntAtIndex(toolInfo.fParagraphs.LongIntAtIndex(i + 1), i);
          toolInfo.fToolPtrs.SetLongIntAtIndex(toolInfo.fToolPtrs.LongIntAtIndex(i + 1) - 1, i);
          toolInfo.fTimeStamps.SetDoubleAtIndex(toolInfo.fTimeStamps.DoubleAtIndex(i + 1), i);
          i = i + 1;
        } while (!(i == (toolInfo.fHiliteInfo.numPointers + 1)));
      }

    }
    else {
      // The paragraph keeps other records, so its own pointer stays and only the pointers of the
      // following slots move down by one.
      i = thePointerIndex + 1;
      if (i <= toolInfo.fHiliteInfo.numPointers) {
        do {
          toolInfo.fToolPtrs.SetLongIntAtIndex(toolInfo.fToolPtrs.LongIntAtIndex(i) - 1, i);
          i = i + 1;
        } while (!(i == (toolInfo.fHiliteInfo.numPointers + 1)));
      }

      // The paragraph is stamped with the current time. The sync routines compare these stamps
      // with the prior sync time to decide which side's data wins.
      toolInfo.fTimeStamps.SetDoubleAtIndex(GetCurrentTimeAsDouble(), thePointerIndex);
    }

  }

  /**
   * Corpus counterpart of DeleteHiliteToolItem. It removes record theHiliteIndex from verse slot
   * thePointerIndex. Here the verse count comes from fAbsRefList.fNumItems. When the verse loses
   * its last record, its reference is deleted from fAbsRefList and the pointer and timestamp
   * arrays are trimmed to the new numPointers. The same rule applies: when deleting several
   * records of one verse, go from the highest index down.
   */
  public
  static void DeleteHiliteItem(THiliteVerseInfoRec textHiliteInfo, int thePointerIndex, int theHiliteIndex) {
    int maxParaHilite = 0;
    int i = 0;

    // Record count of the verse before the removal: the gap to the next verse's pointer, or
    // numHilite minus the pointer plus one for the last verse. It is computed first because the
    // last-verse case needs the old numHilite.
    maxParaHilite = (thePointerIndex >= textHiliteInfo.fAbsRefList.fNumItems) ? (textHiliteInfo.fHiliteInfo.numHilite - textHiliteInfo.fVersePtrs.LongIntAtIndex(thePointerIndex) + 1) : (textHiliteInfo.fVersePtrs.LongIntAtIndex(thePointerIndex + 1) - textHiliteInfo.fVersePtrs.LongIntAtIndex(thePointerIndex));
    textHiliteInfo.fVerseHiliteInfo.RemoveHiliteAtIndex(theHiliteIndex);
    textHiliteInfo.fHiliteInfo.numHilite = textHiliteInfo.fHiliteInfo.numHilite - 1;

    if (maxParaHilite <= 1) {
      // The reference is deleted before the shift, so fNumItems already holds the reduced verse
      // count that bounds the loop.
      textHiliteInfo.fAbsRefList.DeleteItem(thePointerIndex);
      i = thePointerIndex;
      if (i <= textHiliteInfo.fAbsRefList.fNumItems) {
        do {
          // Slot i takes slot i+1's pointer minus one (for the record just removed) together with
          // slot i+1's timestamp.
          textHiliteInfo.fVersePtrs.SetLongIntAtIndex(textHiliteInfo.fVersePtrs.LongIntAtIndex(i + 1) - 1, i);
          textHiliteInfo.fVerseTimeStamps.SetDoubleAtIndex(textHiliteInfo.fVerseTimeStamps.DoubleAtIndex(i + 1), i);
          i = i + 1;
        } while (!(i == (textHiliteInfo.fAbsRefList.fNumItems + 1)));
      }

      // numPointers is kept equal to the verse count, and both arrays are cut to it so no
      // duplicate entry is left at the end.
      textHiliteInfo.fHiliteInfo.numPointers = textHiliteInfo.fHiliteInfo.numPointers - 1;
      textHiliteInfo.fVersePtrs.ReduceNumLongIntsTo(textHiliteInfo.fHiliteInfo.numPointers);
      textHiliteInfo.fVerseTimeStamps.ReduceNumDoublesTo(textHiliteInfo.fHiliteInfo.numPointers);
    }
    else {
      // The verse keeps other records, so only the pointers of later verses move down by one.
      i = thePointerIndex + 1;
      if (i <= textHiliteInfo.fAbsRefList.fNumItems) {
        do {
          textHiliteInfo.fVersePtrs.SetLongIntAtIndex(textHiliteInfo.fVersePtrs.LongIntAtIndex(i) - 1, i);
          i = i + 1;
        } while (!(i == (textHiliteInfo.fAbsRefList.fNumItems + 1)));
      }

      // Marks the verse as changed now, for the timestamp comparisons in
      // SyncCorpusesToCompHilites.
      textHiliteInfo.fVerseTimeStamps.SetDoubleAtIndex(GetCurrentTimeAsDouble(), thePointerIndex);
    }

  }

  //******************************************************************************************************
  // Where textName is the abbreviation to locate, or create if not found and createNewItem is set;
  //  theTextIndex returns the index of the text in question (0 if not found)
  // If textName is GNT-T, secondTextIndex points to the GNT text, whose hilites are used for GNT-T too
  // If textName is BHS-W4, secondTextIndex points to the HMT-T text, whose hilites are used for BHS-W4 too
  // If textName is ESVS, secondTextIndex points to the ESVi text, whose hilites are used for ESVS too
  // If textName is ESVi, secondTextIndex points to the ESVS text, whose hilites are used for ESVi too
  // Otherwise secondTextIndex is -1
  //****************************************************************************************
  public
  static void GetHiliteTextNumber(THiliteVerseInfoRec textHiliteInfo, String textName, boolean createNewItem, @ValueTypeParameter VarParameter<Short> theTextIndex, @ValueTypeParameter VarParameter<Short> secondTextIndex) {
    boolean foundIt = false;

    // The value -1 stands for "no partner text". It can never equal a record's text index (0 for
    // reference-only, 1 and up for named texts), so comparisons against it always fail.
    secondTextIndex.Value = (short )-1;
    {
      // Partners are looked up only in search mode; when createNewItem is set, secondTextIndex
      // stays -1.
      if (!createNewItem) {
        foundIt = false;
        // Each partner search leaves secondTextIndex at the partner's index when found, or at
        // numTexts when not. The shared foundIt check below turns a miss into -1.
        if (op_Equality(textName, "GNT-T")) {
          secondTextIndex.Value = (short) 0;
          while (((secondTextIndex.Value < textHiliteInfo.fHiliteInfo.numTexts) && !foundIt)) {
            secondTextIndex.Value = (short) (secondTextIndex.Value + 1);
            foundIt = op_Equality(textHiliteInfo.fTheTexts.StringAtIndex(secondTextIndex.Value), "GNT");
          }
        }

        if (op_Equality(textName, "BHS-W4")) {
          secondTextIndex.Value = (short) 0;
          foundIt = false;
          while (((secondTextIndex.Value < textHiliteInfo.fHiliteInfo.numTexts) && !foundIt)) {
            secondTextIndex.Value = (short) (secondTextIndex.Value + 1);
            foundIt = op_Equality(textHiliteInfo.fTheTexts.StringAtIndex(secondTextIndex.Value), "HMT-T");
          }
        }

        if (op_Equality(textName, "ESVS")) {
          secondTextIndex.Value = (short) 0;
          foundIt = false;
          while (((secondTextIndex.Value < textHiliteInfo.fHiliteInfo.numTexts) && !foundIt)) {
            secondTextIndex.Value = (short) (secondTextIndex.Value + 1);
            foundIt = op_Equality(textHiliteInfo.fTheTexts.StringAtIndex(secondTextIndex.Value), "ESVi");
          }
        }

        if (op_Equality(textName, "ESVi")) {
          secondTextIndex.Value = (short) 0;
          foundIt = false;
          while (((secondTextIndex.Value < textHiliteInfo.fHiliteInfo.numTexts) && !foundIt)) {
            secondTextIndex.Value = (short) (secondTextIndex.Value + 1);
            foundIt = op_Equality(textHiliteInfo.fTheTexts.StringAtIndex(secondTextIndex.Value), "ESVS");
          }
        }

        // foundIt can only be true if one of the partner searches matched, so both a name without
        // a partner and a partner missing from this corpus end here as -1.
        if (!foundIt) {
          secondTextIndex.Value = (short) -1;
        }

      }

    }

    // The main search for textName itself: indices 1..numTexts, stopping at the first equal name.
    foundIt = false;
    theTextIndex.Value = (short) 0;
    while (((theTextIndex.Value < textHiliteInfo.fHiliteInfo.numTexts) && !foundIt)) {
      theTextIndex.Value = (short) (theTextIndex.Value + 1);
      foundIt = op_Equality(textHiliteInfo.fTheTexts.StringAtIndex(theTextIndex.Value), textName);
    }

    // A missing name is appended as text numTexts+1 and that index is returned. For example, with
    // two texts stored, a new name becomes text 3, and later records refer to it by 3.
    if (createNewItem && !foundIt) {
      textHiliteInfo.fHiliteInfo.numTexts = textHiliteInfo.fHiliteInfo.numTexts + 1;
      textHiliteInfo.fTheTexts.SetStringAtIndex(textName, textHiliteInfo.fHiliteInfo.numTexts);
      theTextIndex.Value = (short) (short )textHiliteInfo.fHiliteInfo.numTexts;
    }
    else {
      // In search mode a miss returns 0, which callers treat as "text not present".
      if (!foundIt) {
        theTextIndex.Value = (short) 0;
      }

    }

  }

  /**
   * Adds a highlight record for verse slot atPos of a corpus, or overwrites one when the verse is
   * already in the corpus's cache of recently added verses. The record goes at the start of the
   * next verse's run, that is, at the end of verse atPos's run. For the last verse it goes at
   * numHilite, counted after the increment. The text index comes from GetHiliteTextNumber, which
   * adds the version's abbreviation if it is new; a reference-only highlight uses 0.
   */
  public
  static void UpdateHiliteInfo(THiliteVerseInfoRec textHiliteInfo, int theStyleNum, TVersion fromVersion, int atPos, int absVsNum, int theStartChar, int theEndChar, boolean isRefOnly, boolean doUpdateCache) {
    int theHilitePos = 0;
    int i = 0;

    short theTextIndex = 0;
    short secondTextIndex = 0;
    boolean doModify = false;

    // A verse already in the cache gets its hilite modified rather than a new one inserted
    if (textHiliteInfo.fCachedHiliteVerse != null) {
      doModify = textHiliteInfo.fCachedHiliteVerse.ContainsLongInt(absVsNum);
    }

    // numHilite is raised before theHilitePos is chosen, so for the last verse the position points
    // one past the old last record.
    if (!doModify) {
      textHiliteInfo.fHiliteInfo.numHilite = textHiliteInfo.fHiliteInfo.numHilite + 1;
    }

    // Example: with 10 records and atPos the last verse, an insert goes to 11. Otherwise, if the
    // next verse's pointer is 7, an insert goes to 7 and that verse then starts at 8; a modify
    // targets 6, the last record of verse atPos.
    if (atPos == textHiliteInfo.fAbsRefList.fNumItems) {
      theHilitePos = textHiliteInfo.fHiliteInfo.numHilite;
    }
    else {
      theHilitePos = textHiliteInfo.fVersePtrs.LongIntAtIndex(atPos + 1);
      if (doModify) {
        theHilitePos = theHilitePos - 1;
      }

    }

    if (!doModify) {
      // Every later verse's run now starts one record further on.
      i = atPos + 1;
      if (i <= textHiliteInfo.fAbsRefList.fNumItems) {
        do {
          textHiliteInfo.fVersePtrs.SetLongIntAtIndex(textHiliteInfo.fVersePtrs.LongIntAtIndex(i) + 1, i);
          i = i + 1;
        } while (!(i == (textHiliteInfo.fAbsRefList.fNumItems + 1)));
      }

      // Stamps the verse as changed now, so a later sync treats it as modified here.
      textHiliteInfo.fVerseTimeStamps.SetDoubleAtIndex(GetCurrentTimeAsDouble(), atPos);
      if (doUpdateCache) {
        {
          // The three cache fields are passed through VarParameter wrappers and copied back,
          // because UpdateCachedHiliteInfo creates the arrays when they are still null.
          VarParameter<Integer> _tempVar__output = new VarParameter<Integer>(textHiliteInfo.fCachedInitVerse);
          VarParameter<TLongIntArray> _tempVar__output2 = new VarParameter<TLongIntArray>(textHiliteInfo.fCachedHilitePos);
          VarParameter<TLongIntArray> _tempVar__output3 = new VarParameter<TLongIntArray>(textHiliteInfo.fCachedHiliteVerse);
          UpdateCachedHiliteInfo(theHilitePos, absVsNum, _tempVar__output, _tempVar__output2, _tempVar__output3);
          textHiliteInfo.fCachedInitVerse = (Integer) _tempVar__output.Value;
          textHiliteInfo.fCachedHilitePos = _tempVar__output2.Value;
          textHiliteInfo.fCachedHiliteVerse = _tempVar__output3.Value;
        }
      }

    }

    // Text index 0 marks a reference-only highlight, which FindHiliteIndex matches by that value.
    theTextIndex = 0;
    if (!isRefOnly) {
      {
        VarParameter<Short> _tempVar_theTextIndex = new VarParameter<Short>(theTextIndex);
        VarParameter<Short> _tempVar_secondTextIndex = new VarParameter<Short>(secondTextIndex);
        // createNewItem is true here, so an unknown abbreviation is appended to the corpus's texts
        // and a real index is always returned.
        GetHiliteTextNumber(textHiliteInfo, fromVersion.fVersionAbbr, true, _tempVar_theTextIndex, _tempVar_secondTextIndex);
        theTextIndex = (Short) _tempVar_theTextIndex.Value;
      }

    }

    // A modify overwrites the record in place, so pointers and counts stay as they are; an insert
    // relies on the pointer shift done above.
    if (doModify) {
      textHiliteInfo.fVerseHiliteInfo.SetHiliteAtIndex((short) theTextIndex, (short) (short )theStartChar, (short) (short )theEndChar, theStyleNum, theHilitePos);
    }
    else {
      textHiliteInfo.fVerseHiliteInfo.InsertHiliteAtIndex((short) theTextIndex, (short) (short )theStartChar, (short) (short )theEndChar, theStyleNum, theHilitePos);
    }

  }

  //********************************************************************************************
  // Delete every occurrence of the given high light style, which may be in either
  //  this TColorHilite object's corpuses or tools
  //********************************************************************************************
  public
  static void DeleteHiliteStyleVerses(TColorHilite inHilites, int styleNum) {
    int maxHiliteNum = 0;
    int maxVsNum = 0;
    int curVsNum = 0;
    int nHilite = 0;
    THiliteVerseInfoRec textHiliteInfo;
    THiliteToolInfoRec hiliteToolInfo;
    int maxParaNum = 0;
    int curToolNum = 0;

    // Tools are processed first. Paragraph slots are walked from last to first, and within each
    // slot records run from last to first, so each deletion moves only records and pointers that
    // have already been visited.
    curToolNum = 1;
    {
      int _stop1 = inHilites.NumTools();
      if (curToolNum <= _stop1) {
        do {
          hiliteToolInfo = inHilites.fToolInfo.GetObject(curToolNum);
          maxHiliteNum = hiliteToolInfo.fHiliteInfo.numHilite;
          curVsNum = hiliteToolInfo.fHiliteInfo.numPointers;
          if (curVsNum >= 1) {
            do {
              // maxParaNum is this slot's first record; nHilite runs from the slot's last record
              // (maxHiliteNum) down to it.
              maxParaNum = hiliteToolInfo.fToolPtrs.LongIntAtIndex(curVsNum);
              nHilite = maxHiliteNum;
              if (nHilite >= maxParaNum) {
                do {
                  // Deletion also closes the slot when its last record goes; slot indices below
                  // curVsNum are not affected by that.
                  if (hiliteToolInfo.fToolHiliteInfo.AbsStyleNumAtIndex(nHilite) == styleNum) {
                    DeleteHiliteToolItem(hiliteToolInfo, curVsNum, nHilite);
                  }

                  nHilite = nHilite - 1;
                } while (!(nHilite == (maxParaNum - 1)));
              }

              // The previous slot ends just before this slot's first record. maxParaNum was read
              // before the deletions, so it is the right bound even if the slot was removed.
              maxHiliteNum = maxParaNum - 1;
              curVsNum = curVsNum - 1;
            } while (!(curVsNum == 0));
          }

          curToolNum = curToolNum + 1;
        } while (!(curToolNum == (_stop1 + 1)));
      }

    }

    // Corpora follow with the same back-to-front walk. The variables are reused with different
    // meanings: curVsNum counts corpora, maxVsNum is the verse slot, and curToolNum is that slot's
    // first record.
    curVsNum = 1;
    {
      int _stop2 = inHilites.NumCorpus();
      if (curVsNum <= _stop2) {
        do {
          textHiliteInfo = inHilites.fCorpusInfo.GetObject(curVsNum);
          maxHiliteNum = textHiliteInfo.fHiliteInfo.numHilite;
          maxVsNum = textHiliteInfo.fAbsRefList.fNumItems;
          if (maxVsNum >= 1) {
            do {
              // For example, with pointers [1,4,6] and numHilite 7, verse 3 is scanned over
              // records 7 down to 6, then verse 2 over 5 down to 4, then verse 1 over 3 down to 1.
              curToolNum = textHiliteInfo.fVersePtrs.LongIntAtIndex(maxVsNum);
              nHilite = maxHiliteNum;
              if (nHilite >= curToolNum) {
                do {
                  if (textHiliteInfo.fVerseHiliteInfo.AbsStyleNumAtIndex(nHilite) == styleNum) {
                    DeleteHiliteItem(textHiliteInfo, maxVsNum, nHilite);
                  }

                  nHilite = nHilite - 1;
                } while (!(nHilite == (curToolNum - 1)));
              }

              maxHiliteNum = curToolNum - 1;
              maxVsNum = maxVsNum - 1;
            } while (!(maxVsNum == 0));
          }

          curVsNum = curVsNum + 1;
        } while (!(curVsNum == (_stop2 + 1)));
      }

    }

  }

  //********************************************************************************************
  //true if a particular highlight style can be deleted
  //********************************************************************************************
  public
  static boolean DeleteHiliteStyleOK(int styleNum, String styleName) {
    boolean Result = false;

    int curHiliteNum = 0;
    int curVsNum = 0;
    THiliteVerseInfoRec textHiliteInfo;
    THiliteToolInfoRec hiliteToolInfo;
    boolean foundIt = false;
    int curToolNum = 0;

    // Checks every record of every corpus, then every tool in gHiliteInfo, and stops at the first
    // record using styleNum.
    curVsNum = 0;
    foundIt = false;
    while (((curVsNum < gHiliteInfo.NumCorpus()) && !foundIt)) {
      curVsNum = curVsNum + 1;
      textHiliteInfo = gHiliteInfo.fCorpusInfo.GetObject(curVsNum);
      curHiliteNum = 0;
      while (((curHiliteNum < textHiliteInfo.fHiliteInfo.numHilite) && !foundIt)) {
        curHiliteNum = curHiliteNum + 1;
        foundIt = styleNum == textHiliteInfo.fVerseHiliteInfo.AbsStyleNumAtIndex(curHiliteNum);
      }

    }

    curToolNum = 0;
    while (((curToolNum < gHiliteInfo.NumTools()) && !foundIt)) {
      curToolNum = curToolNum + 1;
      hiliteToolInfo = gHiliteInfo.fToolInfo.GetObject(curToolNum);
      curHiliteNum = 0;
      while (((curHiliteNum < hiliteToolInfo.fHiliteInfo.numHilite) && !foundIt)) {
        curHiliteNum = curHiliteNum + 1;
        foundIt = styleNum == hiliteToolInfo.fToolHiliteInfo.AbsStyleNumAtIndex(curHiliteNum);
      }

    }

    // True only when no record in gHiliteInfo uses the style.
    Result = !foundIt;

    return Result;
  }

  //********************************************************************************************
  // Delete all of the hilites in the passed in corpus for a particular verse
  //  The from verse is defined by fromPointerIndex which is used in inCorpus
  //********************************************************************************************
  public
  static void DeleteHilitesInVerse(THiliteVerseInfoRec inCorpus, int fromPointerIndex) {
    int startHNum = 0;
    int endHNum = 0;
    int hPos = 0;

    // The verse's run goes from its pointer to one before the next slot's pointer, or to numHilite
    // for the last slot.
    startHNum = inCorpus.fVersePtrs.LongIntAtIndex(fromPointerIndex);
    if (fromPointerIndex < inCorpus.fHiliteInfo.numPointers) {
      endHNum = inCorpus.fVersePtrs.LongIntAtIndex(fromPointerIndex + 1) - 1;
    }
    else {
      endHNum = inCorpus.fHiliteInfo.numHilite;
    }

    // Records are deleted from the highest index down, so each index still names the record it
    // named before. For example, with pointers [1,4,6] and slot 2: record 5 goes first (the verse
    // keeps 1 record), then record 4, which also removes the verse slot. If the run is empty,
    // nothing is deleted.
    hPos = endHNum;
    if (hPos >= startHNum) {
      do {
        DeleteHiliteItem(inCorpus, fromPointerIndex, hPos);
        hPos = hPos - 1;
      } while (!(hPos == (startHNum - 1)));
    }

  }

  /**
   * Tool counterpart of DeleteHilitesInVerse: it deletes every record of paragraph slot
   * fromParagraph, from last to first, so the slot itself is dropped when its final record goes.
   */
  public
  static void DeleteHilitesInTool(THiliteToolInfoRec inTool, int fromParagraph) {
    int startHNum = 0;
    int endHNum = 0;
    int hPos = 0;

    startHNum = inTool.fToolPtrs.LongIntAtIndex(fromParagraph);
    if (fromParagraph < inTool.fHiliteInfo.numPointers) {
      endHNum = inTool.fToolPtrs.LongIntAtIndex(fromParagraph + 1) - 1;
    }
    else {
      endHNum = inTool.fHiliteInfo.numHilite;
    }

    hPos = endHNum;
    if (hPos >= startHNum) {
      do {
        DeleteHiliteToolItem(inTool, fromParagraph, hPos);
        hPos = hPos - 1;
      } while (!(hPos == (startHNum - 1)));
    }

  }

  //********************************************************************************************
  // find the hilite index where that hilite matches, either ref or versestart and versestop for the version
  // end loop when we find the right hilite within the verse index, note, we know that
  //   at this point, that the verse is correct
  //********************************************************************************************
  public
  static void FindHiliteIndex(THiliteVerseInfoRec textHiliteInfo, TVersion fromVersion, int atPos, int selStart, int selEnd, int hiliteIndexSkip, boolean isRefOnly, boolean isDelete, @ValueTypeParameter VarParameter<Integer> theHiliteIndex, @ValueTypeParameter VarParameter<Boolean> hiliteFound) {
    int lastHiliteInVerse = 0;
    short theTextIndex = 0;
    short startChar = 0;
    short stopChar = 0;
    int absStyleNum = 0;

    short firstTextIndex = 0;
    short secondTextIndex = 0;

    {
      VarParameter<Short> _tempVar_firstTextIndex = new VarParameter<Short>(firstTextIndex);
      VarParameter<Short> _tempVar_secondTextIndex = new VarParameter<Short>(secondTextIndex);
      // The version's text is created only when adding, not for a reference-only or delete search.
      // secondTextIndex is its partner text, if any, whose records also count as this version's.
      GetHiliteTextNumber(textHiliteInfo, fromVersion.fVersionAbbr, !(isRefOnly || isDelete), _tempVar_firstTextIndex, _tempVar_secondTextIndex);
      firstTextIndex = (Short) _tempVar_firstTextIndex.Value;
      secondTextIndex = (Short) _tempVar_secondTextIndex.Value;
    }

    // A positive hiliteIndexSkip makes the search resume after that record. Otherwise the search
    // starts one before the verse's first record, because the loop increments before reading.
    if (hiliteIndexSkip <= 0) {
      theHiliteIndex.Value = textHiliteInfo.fVersePtrs.LongIntAtIndex(atPos) - 1;
    }
    else {
      theHiliteIndex.Value = hiliteIndexSkip;
    }

    // The last record of verse atPos; past the last verse slot the bound is numHilite.
    if (atPos >= textHiliteInfo.fAbsRefList.fNumItems) {
      lastHiliteInVerse = textHiliteInfo.fHiliteInfo.numHilite;
    }
    else {
      lastHiliteInVerse = textHiliteInfo.fVersePtrs.LongIntAtIndex(atPos + 1) - 1;
    }

    // On exit, theHiliteIndex is the matching record, or lastHiliteInVerse with hiliteFound false
    // when nothing matched.
    hiliteFound.Value = false;
    while (((theHiliteIndex.Value < lastHiliteInVerse) && !hiliteFound.Value)) {
      theHiliteIndex.Value = theHiliteIndex.Value + 1;
      {
        VarParameter<Short> _tempVar_theTextIndex = new VarParameter<Short>(theTextIndex);
        VarParameter<Short> _tempVar_startChar = new VarParameter<Short>(startChar);
        VarParameter<Short> _tempVar_stopChar = new VarParameter<Short>(stopChar);
        VarParameter<Integer> _tempVar_absStyleNum = new VarParameter<Integer>(absStyleNum);
        textHiliteInfo.fVerseHiliteInfo.GetHiliteAtIndex(theHiliteIndex.Value, _tempVar_theTextIndex, _tempVar_startChar, _tempVar_stopChar, _tempVar_absStyleNum);
        theTextIndex = (Short) _tempVar_theTextIndex.Value;
        startChar = (Short) _tempVar_startChar.Value;
        stopChar = (Short) _tempVar_stopChar.Value;
        absStyleNum = (Integer) _tempVar_absStyleNum.Value;
      }

      // A reference-only search matches only records whose text index is 0.
      if (isRefOnly) {
        hiliteFound.Value = theTextIndex == 0;
      }
      else {
        // Together the three tests detect any overlap between the selection [selStart, selEnd) and
        // the highlight [startChar, stopChar). For example, with highlight 10..20 and selection
        // 5..12, the first test fails (5 < 10) and the second passes (12 > 10 and 12 <= 20).
        if ((theTextIndex == firstTextIndex || theTextIndex == secondTextIndex)) {
          hiliteFound.Value = (selStart >= startChar) && (selStart < stopChar);
          if (!hiliteFound.Value) {
            hiliteFound.Value = (selEnd > startChar) && (selEnd <= stopChar);
          }

          if (!hiliteFound.Value) {
            hiliteFound.Value = (startChar >= selStart) && (startChar < selEnd);
          }

        }

      }

    }

  }

  /**
   * Builds, for forVersion, a new TRefList of every verse in its corpus that has a record in the
   * named style or its icon style, or any record at all when the special index is given. A record
   * qualifies if it belongs to the version's text, its partner text, or no text (index 0). Each
   * verse is converted to forVersion's own absolute verse number before it is added.
   */
  public
  static void FillHiliteStyleReferences(TProtoVersion forVersion, String styleName, VarParameter<TRefList> theRefList) {
    THiliteVerseInfoRec aCorpus;
    boolean foundIt = false;
    int maxPointer = 0;
    int thePointerIndex = 0;
    int firstHilitePos = 0;
    int maxHilitePos = 0;
    int theHilitePos = 0;

    short bkNum = 0;
    short bkVerse = 0;
    int absVsNum = 0;

    short iCorpus = 0;
    short theTextIndex = 0;
    short secondTextIndex = 0;
    short theStyleIndex = 0;
    short theIconIndex = 0;
    short hiliteTextIndex = 0;
    int hiliteAbsStyleNum = 0;

    // A new list is always assigned, so the caller gets an empty list when the style or the corpus
    // is unknown.
    theRefList.Value = new TRefList();
    theRefList.Value.ITRefList(forVersion instanceof TVersion ? (TVersion)(forVersion) : null);

    {
      VarParameter<Short> _tempVar_theStyleIndex = new VarParameter<Short>(theStyleIndex);
      VarParameter<Short> _tempVar_theIconIndex = new VarParameter<Short>(theIconIndex);
      gHiliteInfo.GetStyleNumber(styleName, _tempVar_theStyleIndex, _tempVar_theIconIndex);
      theStyleIndex = (Short) _tempVar_theStyleIndex.Value;
      theIconIndex = (Short) _tempVar_theIconIndex.Value;
    }

    // GetStyleNumber returns both a style index and an icon index; 0 for both means the name is
    // unknown.
    if (theStyleIndex != 0 || theIconIndex != 0) {
      {
        VarParameter<Short> _tempVar__output4 = new VarParameter<Short>(iCorpus);
        // Search only, never creating a corpus; 0 means the version has no highlights.
        VersionToHiliteCorpusIndex(forVersion instanceof TVersion ? (TVersion)(forVersion) : null, false, _tempVar__output4);
        iCorpus = (Short) _tempVar__output4.Value;
      }

      if (iCorpus > 0) {
        aCorpus = gHiliteInfo.fCorpusInfo.GetObject(iCorpus);

        // Search for a particular style
        {
          // A style index of 32767 selects every record, whatever its style.
          boolean doSearchAll = theStyleIndex == 32767;


          // if the abbr is GNT-T, then get the corresponding GNT abbr for this corpus
          // if the abbr is BHS-W4, then get the corresponding HMT-T abbr for this corpus
          String fVersionAbbr = forVersion.fVersionAbbr;

          {
            VarParameter<Short> _tempVar__output1 = new VarParameter<Short>(theTextIndex);
            VarParameter<Short> _tempVar__output2 = new VarParameter<Short>(secondTextIndex);
            // Search mode, so the partner text (for example GNT for GNT-T) is found too, and
            // records of either text are accepted.
            GetHiliteTextNumber(aCorpus, fVersionAbbr, false, _tempVar__output1, _tempVar__output2);
            theTextIndex = (Short) _tempVar__output1.Value;
            secondTextIndex = (Short) _tempVar__output2.Value;
          }

          theRefList.Value.fNumRefs = 0;
          maxPointer = aCorpus.fAbsRefList.fNumItems;
          // Verses are walked in order. firstHilitePos carries the current verse's first record,
          // so only the next verse's pointer has to be read to find where this verse ends.
          thePointerIndex = 1;
          firstHilitePos = 1;
          if (thePointerIndex <= maxPointer) {
            do {
              // The last verse's run ends at numHilite.
              if (thePointerIndex == maxPointer) {
                maxHilitePos = aCorpus.fHiliteInfo.numHilite;
              }
              else {
                maxHilitePos = aCorpus.fVersePtrs.LongIntAtIndex(thePointerIndex + 1) - 1;
              }

              foundIt = false;
              theHilitePos = firstHilitePos - 1;
              while (((theHilitePos < maxHilitePos) && !foundIt)) {
                theHilitePos = theHilitePos + 1;
                if (doSearchAll) {
                  foundIt = true;
                }
                else {
                  hiliteAbsStyleNum = aCorpus.fVerseHiliteInfo.AbsStyleNumAtIndex(theHilitePos);
                  foundIt = (hiliteAbsStyleNum == theStyleIndex) || (hiliteAbsStyleNum == theIconIndex);
                }

                if (foundIt) {
                  hiliteTextIndex = aCorpus.fVerseHiliteInfo.TextIndexAtIndex(theHilitePos);
                  // A record with text index 0 belongs to no text and passes for any version; a
                  // numbered record must belong to this text or its partner.
                  if (hiliteTextIndex > 0) {
                    foundIt = (hiliteTextIndex == theTextIndex) || (hiliteTextIndex == secondTextIndex);
                  }

                }

              }

              if (foundIt) {
                {
                  VarParameter<Short> _tempVar__output3 = new VarParameter<Short>(bkNum);
                  VarParameter<Short> _tempVar__output22 = new VarParameter<Short>(bkVerse);
                  aCorpus.fAbsRefList.fRefList.GetBkVsAtIndex(thePointerIndex, _tempVar__output3, _tempVar__output22);
                  bkNum = (Short) _tempVar__output3.Value;
                  bkVerse = (Short) _tempVar__output22.Value;
                }

                {
                  short corpusNum = (short) aCorpus.fHiliteInfo.corpusNum;
                  VarParameter<Integer> _tempVar__output23 = new VarParameter<Integer>(absVsNum);
                  VarParameter<Boolean> _tempVar__output32 = new VarParameter<Boolean>(foundIt);
                  // The corpus stores book and verse. This call turns them into forVersion's
                  // absolute verse number, and its success flag replaces foundIt, so a verse it
                  // cannot map is left out.
                  AbsBookVerseToVersionAbsVsNum(forVersion, corpusNum, (short) bkNum, (short) bkVerse, _tempVar__output23, _tempVar__output32);
                  absVsNum = (Integer) _tempVar__output23.Value;
                  foundIt = (Boolean) _tempVar__output32.Value;
                }

              }

              // Matches are appended in verse order, so fTheRefs[1..fNumRefs] follows the corpus's
              // verse order.
              if (foundIt) {
                theRefList.Value.fNumRefs = theRefList.Value.fNumRefs + 1;
                theRefList.Value.fTheRefs.SetLongIntAtIndex(absVsNum, theRefList.Value.fNumRefs);
              }

              firstHilitePos = maxHilitePos + 1;
              thePointerIndex = thePointerIndex + 1;
            } while (!(thePointerIndex == (maxPointer + 1)));
          }

          // The array is trimmed to the number of references actually found.
          theRefList.Value.fTheRefs.ReduceNumLongIntsTo(theRefList.Value.fNumRefs);
        }

      }

    }

  }

  /**
   * Writes numItems timestamps as 8-byte doubles. When numItems is 0 or negative, nothing is
   * written and hasError is left as it is.
   */
  static void WriteTimeStamps(TFile newFile, int numItems, TDoubleArray theTimeStamps, @ValueTypeParameter VarParameter<Boolean> hasError) {
    int hSize = 0;

    hSize = numItems * 8;
    if (hSize > 0) {
      {
        VarParameter<Boolean> _tempVar__output5 = new VarParameter<Boolean>(hasError.Value);
        WriteDoubleArrayToFile(newFile, theTimeStamps, -1, hSize, true, _tempVar__output5);
        hasError.Value = (Boolean) _tempVar__output5.Value;
      }

    }

  }

  // Write one corpus: its header record, references, texts, pointers, time stamps and hilites
  static void WriteSingleCorpus(TFile newFile, TColorHilite aColorHilite, THiliteVerseInfoRec textHiliteInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
    TByteBuffer aByteBuff;
    int byteCount = 0;
    int hSize = 0;

    // The header record goes first, byte-swapped as DoEndianSwap requires for this file. The
    // sections then follow in a fixed order (references, texts, pointers, timestamps, records), so
    // a reader has to take them in the same order. Each later section is skipped once hasError is
    // set.
    aByteBuff = CreateByteBufferWithRec(textHiliteInfo.fHiliteInfo, DoEndianSwap(newFile));
    byteCount = aByteBuff.Count();
    {
      VarParameter<Boolean> _tempVar__output6 = new VarParameter<Boolean>(hasError.Value);
      newFile.PosWriteBytes(aByteBuff, -1, byteCount, true, _tempVar__output6);
      hasError.Value = (Boolean) _tempVar__output6.Value;
    }

    aByteBuff.Free();

    // The reference list saves itself. Its data comes before the texts so the verse count is known
    // before the pointer block.
    if (!hasError.Value) {
      {
        VarParameter<Boolean> _tempVar__output7 = new VarParameter<Boolean>(hasError.Value);
        textHiliteInfo.fAbsRefList.SaveAbsRefList(newFile, _tempVar__output7);
        hasError.Value = (Boolean) _tempVar__output7.Value;
      }

    }

    if (!hasError.Value) {
      // Each text name takes SizeOfStr(31) bytes, so this block is numTexts fixed-size entries.
      hSize = textHiliteInfo.fHiliteInfo.numTexts * SizeOfStr(31);
      if (hSize > 0) {
        {
          VarParameter<Boolean> _tempVar__output8 = new VarParameter<Boolean>(hasError.Value);
          WriteStrArrayToFile(newFile, textHiliteInfo.fTheTexts, -1, hSize, true, _tempVar__output8);
          hasError.Value = (Boolean) _tempVar__output8.Value;
        }

      }

    }

    if (!hasError.Value) {
      // Pointers are 4-byte integers, one per verse slot.
      hSize = textHiliteInfo.fHiliteInfo.numPointers * 4;
      if (hSize > 0) {
        {
          VarParameter<Boolean> _tempVar__output9 = new VarParameter<Boolean>(hasError.Value);
          WriteLongIntArrayToFile(newFile, textHiliteInfo.fVersePtrs, -1, hSize, true, _tempVar__output9);
          hasError.Value = (Boolean) _tempVar__output9.Value;
        }

      }

    }

    if (!hasError.Value) {
      {
        VarParameter<Boolean> _tempVar__output10 = new VarParameter<Boolean>(hasError.Value);
        // One timestamp per verse slot, matching the pointer block just written.
        WriteTimeStamps(newFile, textHiliteInfo.fHiliteInfo.numPointers, textHiliteInfo.fVerseTimeStamps, _tempVar__output10);
        hasError.Value = (Boolean) _tempVar__output10.Value;
      }

    }

    if (!hasError.Value) {
      {
        VarParameter<Boolean> _tempVar__output11 = new VarParameter<Boolean>(hasError.Value);
        textHiliteInfo.fVerseHiliteInfo.SaveVerseHilitesToFile(newFile, _tempVar__output11);
        hasError.Value = (Boolean) _tempVar__output11.Value;
      }

    }

  }

  // Write one tool: its header record, paragraphs, pointers, time stamps and hilites
  static void WriteSingleTool(TFile newFile, TColorHilite aColorHilite, THiliteToolInfoRec hiliteToolInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
    TByteBuffer aByteBuff;
    int byteCount = 0;
    int saveNum = 0;

    // Same header-first layout as a corpus, but the tool's keys are paragraph numbers in
    // fParagraphs rather than a reference list.
    aByteBuff = CreateByteBufferWithRec(hiliteToolInfo.fHiliteInfo, DoEndianSwap(newFile));
    byteCount = aByteBuff.Count();
    {
      VarParameter<Boolean> _tempVar__output12 = new VarParameter<Boolean>(hasError.Value);
      newFile.PosWriteBytes(aByteBuff, -1, byteCount, true, _tempVar__output12);
      hasError.Value = (Boolean) _tempVar__output12.Value;
    }

    aByteBuff.Free();

    // numPointers is kept for the three per-slot arrays; saveNum is reused later for the record
    // count.
    saveNum = hiliteToolInfo.fHiliteInfo.numPointers;

    if (!hasError.Value) {
      // A tool missing any of its four arrays is treated as a write error, so the save is
      // abandoned and the old file kept.
      hasError.Value = ((hiliteToolInfo.fParagraphs == null || hiliteToolInfo.fToolPtrs == null) || (hiliteToolInfo.fTimeStamps == null)) || (hiliteToolInfo.fToolHiliteInfo == null);
    }

    if (!hasError.Value) {
      {
        VarParameter<Boolean> _tempVar__output13 = new VarParameter<Boolean>(hasError.Value);
        // Paragraph numbers, then first-record pointers, one entry per slot each.
        WriteThePointers(newFile, saveNum, hiliteToolInfo.fParagraphs, _tempVar__output13);
        hasError.Value = (Boolean) _tempVar__output13.Value;
      }

    }

    if (!hasError.Value) {
      {
        VarParameter<Boolean> _tempVar__output14 = new VarParameter<Boolean>(hasError.Value);
        WriteThePointers(newFile, saveNum, hiliteToolInfo.fToolPtrs, _tempVar__output14);
        hasError.Value = (Boolean) _tempVar__output14.Value;
      }

    }

    if (!hasError.Value) {
      {
        VarParameter<Boolean> _tempVar__output15 = new VarParameter<Boolean>(hasError.Value);
        WriteTimeStamps(newFile, saveNum, hiliteToolInfo.fTimeStamps, _tempVar__output15);
        hasError.Value = (Boolean) _tempVar__output15.Value;
      }

    }

    if (!hasError.Value) {
      saveNum = hiliteToolInfo.fHiliteInfo.numHilite;
      // A record count below 0 or above 0x4C4B40 is treated as an error before any records are
      // written.
      hasError.Value = (saveNum < 0) || (saveNum > 0x4C4B40);
    }

    if (!hasError.Value) {
      {
        VarParameter<Boolean> _tempVar__output16 = new VarParameter<Boolean>(hasError.Value);
        hiliteToolInfo.fToolHiliteInfo.SaveToolHilitesToFile(newFile, _tempVar__output16);
        hasError.Value = (Boolean) _tempVar__output16.Value;
      }

    }

  }

  // Write one pen module: its header record, references, pointers, time stamps and hilites
  static void WriteSinglePenModule(TFile newFile, TColorHilite aColorHilite, THilitePenInfoRec penHiliteInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
    TByteBuffer aByteBuff;
    int byteCount = 0;
    int hSize = 0;

    // Pen modules use the same header-first layout, followed by references, pointers, timestamps
    // and records.
    aByteBuff = CreateByteBufferWithRec(penHiliteInfo.fHiliteInfo, DoEndianSwap(newFile));
    byteCount = aByteBuff.Count();
    {
      VarParameter<Boolean> _tempVar__output17 = new VarParameter<Boolean>(hasError.Value);
      newFile.PosWriteBytes(aByteBuff, -1, byteCount, true, _tempVar__output17);
      hasError.Value = (Boolean) _tempVar__output17.Value;
    }

    aByteBuff.Free();

    if (!hasError.Value) {
      // A pen module missing any of its four arrays is treated as a write error.
      hasError.Value = ((penHiliteInfo.fTheRefs == null || penHiliteInfo.fPenPtrs == null) || (penHiliteInfo.fTimeStamps == null)) || (penHiliteInfo.fPenHiliteInfo == null);
    }

    // The reference block holds two integers per pointer slot, so 2 * numPointers is passed as its
    // count.
    hSize = 2 * penHiliteInfo.fHiliteInfo.numPointers;
    if (!hasError.Value) {
      {
        VarParameter<Boolean> _tempVar__output18 = new VarParameter<Boolean>(hasError.Value);
        WriteThePointers(newFile, hSize, penHiliteInfo.fTheRefs, _tempVar__output18);
        hasError.Value = (Boolean) _tempVar__output18.Value;
      }

    }

    if (!hasError.Value) {
      {
        VarParameter<Boolean> _tempVar__output19 = new VarParameter<Boolean>(hasError.Value);
        WriteThePointers(newFile, penHiliteInfo.fHiliteInfo.numPointers, penHiliteInfo.fPenPtrs, _tempVar__output19);
        hasError.Value = (Boolean) _tempVar__output19.Value;
      }

    }

    if (!hasError.Value) {
      {
        VarParameter<Boolean> _tempVar__output20 = new VarParameter<Boolean>(hasError.Value);
        WriteTimeStamps(newFile, penHiliteInfo.fHiliteInfo.numPointers, penHiliteInfo.fTimeStamps, _tempVar__output20);
        hasError.Value = (Boolean) _tempVar__output20.Value;
      }

    }

    hSize = 34 * penHiliteInfo.fHiliteInfo.numHilite;
    if (!hasError.Value) {
      // The record block is written only when numHilite lies in 0..0x4C4B40; hSize above is
      // computed before this check but used only after it passes.
      hasError.Value = (penHiliteInfo.fHiliteInfo.numHilite < 0) || (penHiliteInfo.fHiliteInfo.numHilite > 0x4C4B40);
    }

    if (!hasError.Value) {
      {
        VarParameter<Boolean> _tempVar__output21 = new VarParameter<Boolean>(hasError.Value);
        WriteThePointers(newFile, hSize, penHiliteInfo.fPenHiliteInfo, _tempVar__output21);
        hasError.Value = (Boolean) _tempVar__output21.Value;
      }

    }

  }

  //*************************************************************************************************
  // Finish saving: without an error, swap the new file in for the old one;
  //  with an error, close and delete the new file
  //*************************************************************************************************
  static void CloseHilitesFiles(TFile oldFile, TFile newFile, boolean hasError) {
    // On success, the new file is flushed and CompleteFileSwap puts it in place of oldFile.
    if (!hasError) {
      FlushTFile(newFile);
      {
        VarParameter<TFile> _tempVar__output22 = new VarParameter<TFile>(newFile);
        CompleteFileSwap(oldFile, _tempVar__output22);
        newFile = (TFile) _tempVar__output22.Value;
      }

    }
    else {
      // On failure, a temporary file that exists is closed, deleted and disposed, so oldFile keeps
      // the previous save. hasError and newFile are parameters, so changes made here are not seen
      // by the caller.
      if (newFile != null) {
        if (FileIsOpen(newFile)) {
          CloseTFile(newFile, false);
        }

        {
          VarParameter<Boolean> _tempVar__output23 = new VarParameter<Boolean>(hasError);
          DeleteTFile(newFile, true, _tempVar__output23);
          hasError = (Boolean) _tempVar__output23.Value;
        }

        {
          VarParameter<TFile> _tempVar__output24 = new VarParameter<TFile>(newFile);
          DoDisposeTFile(_tempVar__output24);
          newFile = (TFile) _tempVar__output24.Value;
        }

      }

    }

    // The program object is notified after every save attempt, whether it succeeded or not.
    gTheProtoProgram.DidDropboxChange(1);
  }

  /**
   * Writes aColorHilite to a new temporary file and then swaps it in, or discards it on error, and
   * finally closes the settings file. The file order is: revision number, header record, style
   * records, each corpus, each tool, each pen module. GetRevOfHighlightFileNamedOK reads the
   * revision back from offset 0. hasError reports whether a step failed, and the corpus, tool and
   * pen loops stop at the first failure.
   */
  public
  static void SaveColorHiliteSettings(TColorHilite aColorHilite, @ValueTypeParameter VarParameter<Boolean> hasError) {
    TFile newFile;
    int hSize = 0;
    boolean doSwap = false;
    THiliteStyle aStyle;
    THiliteInfoRec hiliteInfo;
    THiliteVerseInfoRec textHiliteInfo;
    THiliteToolInfoRec hiliteToolInfo;
    THilitePenInfoRec penHiliteInfo;
    TByteBuffer aByteBuff;
    int curIndex = 0;
    int saveRevNum = 0;
    int theOffset = 0;

    newFile = null;
    hasError.Value = false;

    // The revision written here also decides which style record layout is used below.
    saveRevNum = aColorHilite.GetRevNumber();

    {
      VarParameter<TFile> _tempVar__output25 = new VarParameter<TFile>(newFile);
      VarParameter<Boolean> _tempVar__output41 = new VarParameter<Boolean>(hasError.Value);
      // The temporary file is created from aColorHilite.fTheFile; CloseHilitesFiles later swaps it
      // in for that file.
      CreateNewTempFile(aColorHilite.fTheFile, _tempVar__output25, _tempVar__output41);
      newFile = (TFile) _tempVar__output25.Value;
      hasError.Value = (Boolean) _tempVar__output41.Value;
    }

    if (!hasError.Value) {
      {
        VarParameter<Boolean> _tempVar__output26 = new VarParameter<Boolean>(hasError.Value);
        // Truncating to 0 bytes means nothing from an earlier use of the file remains after the
        // new content.
        SetFileSize(newFile, 0, true, _tempVar__output26);
        hasError.Value = (Boolean) _tempVar__output26.Value;
      }

    }

    // The byte-order flag is read once and used for every style record.
    doSwap = DoEndianSwap(newFile);

    {
      VarParameter<Boolean> _tempVar__output27 = new VarParameter<Boolean>(hasError.Value);
      // The revision number is the file's first long integer.
      WriteLongInt(newFile, saveRevNum, _tempVar__output27);
      hasError.Value = (Boolean) _tempVar__output27.Value;
    }

    if (!hasError.Value) {
      // The header carries the counts of styles, corpora, tools and pen modules that follow, plus
      // the last three styles used and the highest absolute style number handed out.
      hiliteInfo = new THiliteInfoRec();
      hiliteInfo.ITHiliteInfoRec();
      hiliteInfo.numStyles = (short) (short )aColorHilite.fNumStyles;
      hiliteInfo.numCorpus = (short) (short )aColorHilite.NumCorpus();
      hiliteInfo.numTools = (short) (short )aColorHilite.NumTools();
      hiliteInfo.lastHiliteStyle1 = (short) aColorHilite.fLastHiliteStyle1;
      hiliteInfo.lastHiliteStyle2 = (short) aColorHilite.fLastHiliteStyle2;
      hiliteInfo.lastHiliteStyle3 = (short) aColorHilite.fLastHiliteStyle3;
      hiliteInfo.maxAbsoluteStyleNum = aColorHilite.fMaxAbsoluteStyleNum;
      hiliteInfo.nPenStyleModules = aColorHilite.NumPenModules();
      // The buffer is sized exactly to the header record, and the whole of it is written.
      hSize = hiliteInfo.SizeOfRec();
      aByteBuff = new TByteBuffer();
      aByteBuff.ITByteBuffer(hSize);
      theOffset = 0;
      {
        VarParameter<Integer> _tempVar__output28 = new VarParameter<Integer>(theOffset);
        hiliteInfo.SetToByteBuffer(aByteBuff, _tempVar__output28, DoEndianSwap(newFile));
        theOffset = (Integer) _tempVar__output28.Value;
      }

      {
        VarParameter<Boolean> _tempVar__output29 = new VarParameter<Boolean>(hasError.Value);
        newFile.PosWriteBytes(aByteBuff, -1, hSize, true, _tempVar__output29);
        hasError.Value = (Boolean) _tempVar__output29.Value;
      }

      aByteBuff.Free();
      hiliteInfo.Free();
    }

    if (!hasError.Value) {
      if (aColorHilite.fNumStyles > 0) {
        // Files of revision 2 and older use the older style record
        if (saveRevNum <= 2) {
          // Every style record is taken to be the size of style 1, so the buffer holds fNumStyles
          // records of equal size.
          hSize = aColorHilite.fTheStyles.GetObject(1).SizeOfRev1Rec() * aColorHilite.fNumStyles;
        }
        else {
          hSize = aColorHilite.fTheStyles.GetObject(1).SizeOfRec() * aColorHilite.fNumStyles;
        }

        aByteBuff = new TByteBuffer();
        aByteBuff.ITByteBuffer(hSize);
        theOffset = 0;
        curIndex = 1;
        {
          int _stop1 = aColorHilite.fNumStyles;
          if (curIndex <= _stop1) {
            do {
              aStyle = aColorHilite.fTheStyles.GetObject(curIndex);
              // Each style is serialized at the running offset theOffset, which SetToByteBuffer or
              // SetToRev1ByteBuffer advances.
              if (saveRevNum <= 2) {
                {
                  VarParameter<Integer> _tempVar__output30 = new VarParameter<Integer>(theOffset);
                  aStyle.SetToRev1ByteBuffer(aByteBuff, _tempVar__output30, doSwap);
                  theOffset = (Integer) _tempVar__output30.Value;
                }

              }
              else {
                {
                  VarParameter<Integer> _tempVar__output31 = new VarParameter<Integer>(theOffset);
                  aStyle.SetToByteBuffer(aByteBuff, _tempVar__output31, doSwap);
                  theOffset = (Integer) _tempVar__output31.Value;
                }

              }

              curIndex = curIndex + 1;
            } while (!(curIndex == (_stop1 + 1)));
          }

        }

        {
          VarParameter<Boolean> _tempVar__output32 = new VarParameter<Boolean>(hasError.Value);
          // All styles go out in one write of hSize bytes.
          newFile.PosWriteBytes(aByteBuff, -1, hSize, true, _tempVar__output32);
          hasError.Value = (Boolean) _tempVar__output32.Value;
        }

        aByteBuff.Free();
      }

    }

    // Corpora are written in list order, which is also the order of their 1-based indices in
    // memory.
    curIndex = 0;
    while (((curIndex < aColorHilite.NumCorpus()) && !hasError.Value)) {
      curIndex = curIndex + 1;
      textHiliteInfo = aColorHilite.fCorpusInfo.GetObject(curIndex);
      {
        VarParameter<Boolean> _tempVar__output33 = new VarParameter<Boolean>(hasError.Value);
        WriteSingleCorpus(newFile, aColorHilite, textHiliteInfo, _tempVar__output33);
        hasError.Value = (Boolean) _tempVar__output33.Value;
      }

    }

    curIndex = 0;
    while (((curIndex < aColorHilite.NumTools()) && !hasError.Value)) {
      curIndex = curIndex + 1;
      hiliteToolInfo = aColorHilite.fToolInfo.GetObject(curIndex);
      {
        VarParameter<Boolean> _tempVar__output34 = new VarParameter<Boolean>(hasError.Value);
        WriteSingleTool(newFile, aColorHilite, hiliteToolInfo, _tempVar__output34);
        hasError.Value = (Boolean) _tempVar__output34.Value;
      }

    }

    curIndex = 0;
    while (((curIndex < aColorHilite.NumPenModules()) && !hasError.Value)) {
      curIndex = curIndex + 1;
      penHiliteInfo = aColorHilite.fPenInfo.GetObject(curIndex);
      {
        VarParameter<Boolean> _tempVar__output35 = new VarParameter<Boolean>(hasError.Value);
        WriteSinglePenModule(newFile, aColorHilite, penHiliteInfo, _tempVar__output35);
        hasError.Value = (Boolean) _tempVar__output35.Value;
      }

    }

    // The swap or cleanup happens even after an error, so a failed save never replaces the old
    // file.
    CloseHilitesFiles(aColorHilite.fTheFile, newFile, hasError.Value);

    // The settings file is closed on every path, after the swap.
    CloseSettingsFile(aColorHilite);

  }

  public
  static void GetHiliteCharacterInfo(boolean isHebrew, TMultiText theText, TText theTText, int theTextIndex, int whichLine, int refChar, int saveRefLine, @ValueTypeParameter VarParameter<Integer> bFirst, @ValueTypeParameter VarParameter<Integer> bLast, @ValueTypeParameter VarParameter<Integer> firstChar, @ValueTypeParameter VarParameter<Integer> lastChar, @ValueTypeParameter VarParameter<Integer> theTop, @ValueTypeParameter VarParameter<Integer> theBottom, @ValueTypeParameter VarParameter<Integer> baseLine) {
    TLinePosRec aLinePosRec;

    int nChar = 0;

    if (whichLine == 1) {
      bFirst.Value = 0;
      firstChar.Value = 0;
      theTop.Value = GetOTRectT(theTText.fDestRect != null ? (OTRect) theTText.fDestRect.clone() : null);
    }
    else {
      // The previous line's end is this line's first character.
      aLinePosRec = theTText.fLinesH.GetObject(whichLine - 1);
      bFirst.Value = aLinePosRec.cEndPos;
      firstChar.Value = aLinePosRec.cEndPos;
      theTop.Value = GetOTRectT(theTText.fDestRect != null ? (OTRect) theTText.fDestRect.clone() : null) + aLinePosRec.total;
    }

    // fIndexInfo is indexed relative to fIndexBegin, 1-based, so theTextIndex = fIndexBegin reads
    // entry 1.
    nChar = theText.fIndexInfo.NCharAtIndex(theTextIndex - theText.fIndexBegin + 1);
    if (firstChar.Value < nChar) {
      firstChar.Value = nChar;
    }

    // Relative to refChar; for example, with line start 120 and refChar 100, firstChar becomes 20.
    firstChar.Value = firstChar.Value - refChar;

    // This line's end gives its last character, and its total gives the bottom.
    aLinePosRec = theTText.fLinesH.GetObject(whichLine);
    bLast.Value = aLinePosRec.cEndPos;
    lastChar.Value = aLinePosRec.cEndPos;
    theBottom.Value = GetOTRectT(theTText.fDestRect != null ? (OTRect) theTText.fDestRect.clone() : null) + aLinePosRec.total;

    // The baseline is the bottom minus the line height plus its ascent. For example, with bottom
    // 60, height 20 and ascent 15, it is 55.
    baseLine.Value = theBottom.Value - aLinePosRec.height + aLinePosRec.theAscent;
    // With extra rows shown, the bottom is raised to one share of the line height. For example,
    // height 30 with 2 extra rows gives a bottom of top + 10.
    if ((theTText.fShowExtraRows && (theTText.fNumExtraRows > 0))) {
      theBottom.Value = theTop.Value + aLinePosRec.height / (theTText.fNumExtraRows + 1);
    }

    // When saveRefLine is negative or isHebrew is set, the end is capped at the next index's start
    // itself, and for isHebrew one less. The last index is capped at fLength instead. For example,
    // with the next start 50 and the line ending at 60, this gives 50, or 49 with isHebrew.
    if ((saveRefLine < 0) || isHebrew) {
      if (theTextIndex < (theText.fIndexBegin + theText.fNumIndices - 1)) {
        nChar = theText.fIndexInfo.NCharAtIndex(theTextIndex - theText.fIndexBegin + 2);
        if (lastChar.Value >= nChar) {
          lastChar.Value = nChar;
        }

        if (isHebrew) {
          lastChar.Value = lastChar.Value - 1;
        }

      }
      else {
        if (lastChar.Value > theTText.fLength) {
          lastChar.Value = theTText.fLength;
        }

      }

    }
    else {
      // Otherwise the end is capped one before the next index's start; in the same example that
      // gives 49.
      if (theTextIndex < (theText.fIndexBegin + theText.fNumIndices - 1)) {
        nChar = theText.fIndexInfo.NCharAtIndex(theTextIndex - theText.fIndexBegin + 2);
        if (lastChar.Value >= (nChar - 1)) {
          lastChar.Value = nChar - 1;
        }

      }
      else {
        if (lastChar.Value > theTText.fLength) {
          lastChar.Value = theTText.fLength;
        }

      }

    }

    // lastChar is made relative to refChar, the same as firstChar.
    lastChar.Value = lastChar.Value - refChar;

  }

  /**
   * Passes firstChar and lastChar through unchanged as firstRefChar and lastRefChar. It sets
   * wordSelectFound when any record in firstIndex..lastIndex has a negative style number, or
   * belongs to versionIndex or its partner text. A null record array counts as found. With
   * hideWordHilite set and a non-null array, the flag stays false.
   */
  public
  static void GetHiliteTextCharacterInfo(TVerseHiliteArray verseHiliteInfo, int firstIndex, int lastIndex, short versionIndex, short secondTextIndex, int refLength, int firstChar, int lastChar, int saveRefLine, @ValueTypeParameter VarParameter<Integer> firstRefChar, @ValueTypeParameter VarParameter<Integer> lastRefChar, boolean hasMixedDirection, boolean hideWordHilite, @ValueTypeParameter VarParameter<Boolean> wordSelectFound) {
    int theHilitePos = 0;
    short theTextIndex = 0;

    firstRefChar.Value = firstChar;
    lastRefChar.Value = lastChar;

    // A null array sets the flag at once, so the scan below is skipped.
    wordSelectFound.Value = verseHiliteInfo == null;

    // Look for a word hilite of this text (or its second text) within the verse,
    //  unless word hilites are hidden
    if (!(hideWordHilite || wordSelectFound.Value)) {
      theHilitePos = firstIndex - 1;
      while (((theHilitePos < lastIndex) && !wordSelectFound.Value)) {
        theHilitePos = theHilitePos + 1;
        // A negative style number counts as found whatever text it belongs to.
        wordSelectFound.Value = verseHiliteInfo.AbsStyleNumAtIndex(theHilitePos) < 0;
        if (!wordSelectFound.Value) {
          theTextIndex = verseHiliteInfo.TextIndexAtIndex(theHilitePos);
          // Records with text index 0 do not count here unless their style number is negative.
          if (theTextIndex > 0) {
            wordSelectFound.Value = (versionIndex == theTextIndex) || (secondTextIndex == theTextIndex);
          }

        }

      }

    }

  }

  /**
   * Returns the inclusive record range of verse slot theHiliteIndex: from its pointer to one
   * before the next slot's pointer, or to numHilite for the last slot. For example, with pointers
   * [1,4,6] and numHilite 7, slot 2 gives 4..5 and slot 3 gives 6..7.
   */
  public
  static void GetHiliteIndices(int theHiliteIndex, @ValueTypeParameter VarParameter<Integer> firstIndex, @ValueTypeParameter VarParameter<Integer> lastIndex, THiliteVerseInfoRec textHiliteInfo) {
    firstIndex.Value = textHiliteInfo.fVersePtrs.LongIntAtIndex(theHiliteIndex);
    if (theHiliteIndex >= textHiliteInfo.fAbsRefList.fNumItems) {
      lastIndex.Value = textHiliteInfo.fHiliteInfo.numHilite;
    }
    else {
      lastIndex.Value = textHiliteInfo.fVersePtrs.LongIntAtIndex(theHiliteIndex + 1) - 1;
    }

  }

  /**
   * Returns the style in theStyles (indexed 1..numStyles) whose absStyleNum equals absStyleNum,
   * found by a linear search.
   */
  public
  static THiliteStyle GetStyleFromAbsNum(int absStyleNum, int numStyles, THiliteStyleArray theStyles) {
    boolean foundIt = false;
    THiliteStyle aStyle = null;
    int iStyle = 0;

    iStyle = 0;
    foundIt = false;
    while (((iStyle < numStyles) && !foundIt)) {
      iStyle = iStyle + 1;
      foundIt = absStyleNum == theStyles.GetObject(iStyle).absStyleNum;
    }

    // If no style matched, the search ended at numStyles and the object at that index is returned.
    aStyle = theStyles.GetObject(iStyle);

    return aStyle;
  }

  /**
   * Draws watermark picture pictIndex in theRect, below baseLine and centered horizontally.
   * Nothing is drawn when the resource yields no picture.
   */
  public
  static void DrawWatermarkIcon(TRender inRender, int pictIndex, int baseLine, OTRect theRect) {
    OTRect pictRect = new OTRect();

    TAccordPic thePict;
    int pictSize = 0;
    boolean doMaxSize = false;
    int maxSize = 0;
    int extraSpace = 0;
    int theWidth = 0;
    int newWidth = 0;
    int breakSize = 0;

    thePict = GetWatermarkFromPNGResource((short) pictIndex);
    if (thePict != null) {
      // The icon goes below the base line; breakSize is the height of the line above it
      pictSize = GetOTRectH(theRect != null ? (OTRect) theRect.clone() : null);
      // extraSpace is the room below the baseline, and breakSize is theRect's height above it. The
      // icon height is extraSpace, capped at breakSize times 1.2, rounded.
      extraSpace = GetOTRectB(theRect != null ? (OTRect) theRect.clone() : null) - baseLine;
      breakSize = pictSize - extraSpace;
      // Example: a rect 40 high with the baseline 10 above its bottom gives breakSize 30 and a cap
      // of 36; the 10 pixels of space stay uncapped.
      maxSize = RoundToL(breakSize * 1.2);
      pictSize = extraSpace;
      doMaxSize = pictSize > maxSize;
      if (doMaxSize) {
        pictSize = maxSize;
      }

      // The width is theRect's width, or the icon height if that is larger, so the icon is never
      // narrower than it is tall.
      theWidth = GetOTRectW(theRect != null ? (OTRect) theRect.clone() : null);
      if (theWidth < pictSize) {
        theWidth = pictSize;
      }

      // Left edge that centers the icon: for example, with L 0, R 40 and width 20 it is 10.
      newWidth = (GetOTRectR(theRect != null ? (OTRect) theRect.clone() : null) + GetOTRectL(theRect != null ? (OTRect) theRect.clone() : null) - theWidth) / 2;
      {
        VarParameter<OTRect> _tempVar_pictRect = new VarParameter<OTRect>(pictRect);
        SetOTRect(_tempVar_pictRect, newWidth, baseLine, newWidth + theWidth, baseLine + pictSize);
        pictRect = _tempVar_pictRect.Value;
      }

      if (!doMaxSize) {
        // An uncapped icon is grown on every side, and moved up, by half its shortfall from 0.7
        // times breakSize. In the example, (21 - 10) / 2 = 5, so the icon spans 20..40 instead of
        // 30..40.
        extraSpace = (RoundToL(breakSize * 0.7) - pictSize) / 2;
        if (extraSpace > 0) {
          {
            VarParameter<OTRect> _tempVar_pictRect = new VarParameter<OTRect>(pictRect);
            InsetOTRect(_tempVar_pictRect, -extraSpace, -extraSpace);
            pictRect = _tempVar_pictRect.Value;
          }

          {
            VarParameter<OTRect> _tempVar_pictRect = new VarParameter<OTRect>(pictRect);
            OffsetOTRect(_tempVar_pictRect, 0, -extraSpace);
            pictRect = _tempVar_pictRect.Value;
          }

        }

      }

      thePict.DrawInOTRect(pictRect != null ? (OTRect) pictRect.clone() : null, inRender);

      thePict.Free();
    }

  }

  /**
   * Draws the highlights of verse slot theHiliteIndex in corpus iCorpus on display line whichLine.
   * It gathers the line's character range and vertical bounds, the verse's record range, the
   * version's text index and partner, and the word-highlight flag, then passes everything to the
   * loop routine on localProcs. iCorpus must be a valid corpus index of gHiliteInfo.
   */
  public
  static void DrawTextHilite(TRender inRender, TVersion theVersion, int theHiliteIndex, int theTextIndex, TMultiText theText, short iCorpus, short whichLine, short refChar, short refLength, short saveRefLine, boolean hasMixedDirection, boolean hideVerseHilite, boolean hideWordHilite) {
    // State shared with the nested routine that draws the hilites
    __Global$1 localProcs = new __Global$1();
    localProcs.theText = theText;
    localProcs.saveRefLine = (short) saveRefLine;
    localProcs.hasMixedDirection = hasMixedDirection;
    short versionIndex = 0;
    short secondTextIndex = 0;
    int theTop = 0;
    int theBottom = 0;
    int firstChar = 0;
    int lastChar = 0;
    int bFirst = 0;
    int bLast = 0;
    int baseLine = 0;
    int firstRefChar = 0;
    int lastRefChar = 0;
    int firstIndex = 0;
    int lastIndex = 0;
    boolean wordSelectFound = false;

    THiliteVerseInfoRec textHiliteInfo;
    boolean isHebrew = false;

    // The corpus comes straight from gHiliteInfo, so the caller must already have resolved the
    // version's corpus index.
    textHiliteInfo = gHiliteInfo.fCorpusInfo.GetObject(iCorpus);
    // isHebrew is set when fLanguage equals 3, and it changes how GetHiliteCharacterInfo caps the
    // last character.
    isHebrew = theVersion.fLanguage == 3;

    {
      VarParameter<Integer> _tempVar__output6 = new VarParameter<Integer>(bFirst);
      VarParameter<Integer> _tempVar__output18 = new VarParameter<Integer>(bLast);
      VarParameter<Integer> _tempVar__output23 = new VarParameter<Integer>(firstChar);
      VarParameter<Integer> _tempVar__output24 = new VarParameter<Integer>(lastChar);
      VarParameter<Integer> _tempVar__output25 = new VarParameter<Integer>(theTop);
      VarParameter<Integer> _tempVar__output26 = new VarParameter<Integer>(theBottom);
      VarParameter<Integer> _tempVar__output27 = new VarParameter<Integer>(baseLine);
      // Line positions come from the first text in theText.fTheHText.
      GetHiliteCharacterInfo(isHebrew, localProcs.theText, localProcs.theText.fTheHText[0], theTextIndex, whichLine, refChar, localProcs.saveRefLine, _tempVar__output6, _tempVar__output18, _tempVar__output23, _tempVar__output24, _tempVar__output25, _tempVar__output26, _tempVar__output27);
      bFirst = (Integer) _tempVar__output6.Value;
      bLast = (Integer) _tempVar__output18.Value;
      firstChar = (Integer) _tempVar__output23.Value;
      lastChar = (Integer) _tempVar__output24.Value;
      theTop = (Integer) _tempVar__output25.Value;
      theBottom = (Integer) _tempVar__output26.Value;
      baseLine = (Integer) _tempVar__output27.Value;
    }

    {
      VarParameter<Integer> _tempVar__output30 = new VarParameter<Integer>(firstIndex);
      VarParameter<Integer> _tempVar__output31 = new VarParameter<Integer>(lastIndex);
      // theHiliteIndex is used as a verse slot here, giving the record range
      // firstIndex..lastIndex.
      GetHiliteIndices(theHiliteIndex, _tempVar__output30, _tempVar__output31, textHiliteInfo);
      firstIndex = (Integer) _tempVar__output30.Value;
      lastIndex = (Integer) _tempVar__output31.Value;
    }

    {
      String fVersionAbbr = theVersion.fVersionAbbr;
      VarParameter<Short> _tempVar__output4 = new VarParameter<Short>(versionIndex);
      VarParameter<Short> _tempVar__output5 = new VarParameter<Short>(secondTextIndex);
      // Search mode: the version's text is never added while drawing, and a missing text yields 0.
      GetHiliteTextNumber(textHiliteInfo, fVersionAbbr, false, _tempVar__output4, _tempVar__output5);
      versionIndex = (Short) _tempVar__output4.Value;
      secondTextIndex = (Short) _tempVar__output5.Value;
    }

    {
      VarParameter<Integer> _tempVar__output32 = new VarParameter<Integer>(firstRefChar);
      VarParameter<Integer> _tempVar__output33 = new VarParameter<Integer>(lastRefChar);
      VarParameter<Boolean> _tempVar__output34 = new VarParameter<Boolean>(wordSelectFound);
      // wordSelectFound tells the drawing loop whether this verse has a word highlight to show for
      // this text.
      GetHiliteTextCharacterInfo(textHiliteInfo.fVerseHiliteInfo, firstIndex, lastIndex, versionIndex, secondTextIndex, refLength, firstChar, lastChar, localProcs.saveRefLine, _tempVar__output32, _tempVar__output33, localProcs.hasMixedDirection, hideWordHilite, _tempVar__output34);
      firstRefChar = (Integer) _tempVar__output32.Value;
      lastRefChar = (Integer) _tempVar__output33.Value;
      wordSelectFound = (Boolean) _tempVar__output34.Value;
    }

    {
      // Everything computed above is passed on, with the character values already made relative to
      // refChar.
      localProcs.DrawTextHilite$LoopThroughIndices(inRender, firstIndex, lastIndex, (short) versionIndex, (short) secondTextIndex, firstChar, lastChar, theTop, theBottom, firstRefChar, lastRefChar, refLength, bFirst, bLast, whichLine, refChar, baseLine, wordSelectFound, hideVerseHilite, hideWordHilite, textHiliteInfo);

    }

  }

  //---------------------------------------------------------------------------------------
  // Support routines dealing with top level high lights
  //---------------------------------------------------------------------------------------
  public
  static boolean IsGoodHiliteNumber(int aNum) {
    boolean Result = false;

    // Accepts 1..1999999. The repair code treats 0, negatives and larger values as corrupt
    // paragraph numbers, characters or styles.
    Result = (aNum > 0) && (aNum < 2000000);

    return Result;
  }

  //******************************************************************************************************
  // This routine does consistency checking on the hilite file and corrects whatever problems it finds
  //  it is called when the hilite file is opened.
  //******************************************************************************************************
  public
  static void VerifyAndRepairHilites(TColorHilite theHilite) {
    // State shared with the nested routine that logs the repairs
    __Global$2 localProcs = new __Global$2();
    localProcs.theHilite = theHilite;
    boolean hasError = false;
    boolean didRepair = false;
    int toolEnd = 0;
    int paraEnd = 0;
    int saveNum = 0;
    int curPos = 0;
    int curToolNum = 0;
    int testNum = 0;
    boolean needsPointerRepair = false;
    boolean didToolRepair = false;
    boolean fixAll = false;
    boolean foundIt = false;
    int pIndex = 0;

    int anAbsParagraphNum = 0;
    int aStartChar = 0;
    int aStopChar = 0;
    int anAbsStyleNum = 0;
    int anArticleNum = 0;
    int nRelParagraph = 0;
    int saveAbsParagraphNum = 0;
    int saveStartChar = 0;
    int saveStopChar = 0;
    int saveAbsStyleNum = 0;
    int saveArticleNum = 0;
    int saveNRelParagraph = 0;

    THiliteToolInfoRec hiliteToolInfo;
    TLogFile hiliteRepairLogFile = null;

    // Nothing is checked when there is no highlight set or no tool list. Only tools are examined;
    // corpora and pen modules are left as read.
    hasError = theHilite == null;
    if (!hasError) {
      hasError = theHilite.fToolInfo == null;
    }

    if (!hasError) {
      // If we have any tools, then check if each tool is valid and repair it if it is not
      didRepair = false;

      hiliteRepairLogFile = null;

      // toolEnd is taken once; the repairs below change counts within a tool but never the number
      // of tools.
      toolEnd = theHilite.NumTools();
      curToolNum = 1;
      if (curToolNum <= toolEnd) {
        do {
          hiliteToolInfo = theHilite.fToolInfo.GetObject(curToolNum);
          // A tool missing any of these three arrays is skipped.
          if (((hiliteToolInfo.fParagraphs != null) && (hiliteToolInfo.fToolHiliteInfo != null)) && (hiliteToolInfo.fToolPtrs != null)) {
            didToolRepair = false;
            fixAll = false;
            needsPointerRepair = false;

            // This loop verifies/repairs paragraph pointer nums
            paraEnd = hiliteToolInfo.fHiliteInfo.numPointers;
            curPos = 1;
            if (curPos <= paraEnd) {
              do {
                // A bad paragraph number is first inferred from its neighbours by
                // FindCorrectParagraph. Any slot that cannot be inferred sets fixAll, which
                // rebuilds all of the tool's paragraphs below.
                if (!IsGoodHiliteNumber(hiliteToolInfo.fParagraphs.LongIntAtIndex(curPos))) {
                  {
                    VarParameter<Integer> _tempVar__output65 = new VarParameter<Integer>(saveNum);
                    foundIt = FindCorrectParagraph(curPos, hiliteToolInfo, _tempVar__output65);
                    saveNum = (Integer) _tempVar__output65.Value;
                  }

                  if (foundIt) {
                    hiliteToolInfo.fParagraphs.SetLongIntAtIndex(saveNum, curPos);
                    didToolRepair = true;
                    {
                      VarParameter<TLogFile> _tempVar__output63 = new VarParameter<TLogFile>(hiliteRepairLogFile);
                      // hiliteRepairLogFile starts null and is passed to LogRepair by reference,
                      // which may replace it. It is closed and freed at the end if set.
                      localProcs.VerifyAndRepairHilites$LogRepair(saveNum, hiliteToolInfo, false, _tempVar__output63);
                      hiliteRepairLogFile = (TLogFile) _tempVar__output63.Value;
                    }

                  }
                  else {
                    // One unrecoverable slot is enough to ask for a full rebuild; the remaining
                    // slots are still checked.
                    fixAll = true;
                  }

                }

                curPos = curPos + 1;
              } while (!(curPos == (paraEnd + 1)));
            }

            // If a paragraph could not be repaired on its own, rebuild the paragraphs from the hilites
            if (fixAll) {
              {
                VarParameter<Boolean> _tempVar__output66 = new VarParameter<Boolean>(didToolRepair);
                // FixParagraphs sets didToolRepair when it changed anything, and that triggers the
                // re-sorting and pointer rebuild below.
                FixParagraphs(hiliteToolInfo, _tempVar__output66);
                didToolRepair = (Boolean) _tempVar__output66.Value;
              }

              if (didToolRepair) {
                {
                  VarParameter<TLogFile> _tempVar__output67 = new VarParameter<TLogFile>(hiliteRepairLogFile);
                  localProcs.VerifyAndRepairHilites$LogRepair(-1, hiliteToolInfo, false, _tempVar__output67);
                  hiliteRepairLogFile = (TLogFile) _tempVar__output67.Value;
                }

              }

            }

            // Next, validate and sanity check the hilites for this tool...
            paraEnd = hiliteToolInfo.fHiliteInfo.numHilite;
            curPos = 1;
            if (curPos <= paraEnd) {
              do {
                {
                  VarParameter<Integer> _tempVar_anAbsParagraphNum = new VarParameter<Integer>(anAbsParagraphNum);
                  VarParameter<Integer> _tempVar_aStartChar = new VarParameter<Integer>(aStartChar);
                  VarParameter<Integer> _tempVar_aStopChar = new VarParameter<Integer>(aStopChar);
                  VarParameter<Integer> _tempVar_anAbsStyleNum = new VarParameter<Integer>(anAbsStyleNum);
                  VarParameter<Integer> _tempVar_anArticleNum = new VarParameter<Integer>(anArticleNum);
                  VarParameter<Integer> _tempVar_nRelParagraph = new VarParameter<Integer>(nRelParagraph);
                  // Each record is read as paragraph, start, stop, style, article and relative
                  // paragraph.
                  hiliteToolInfo.fToolHiliteInfo.GetHiliteAtIndex(curPos, _tempVar_anAbsParagraphNum, _tempVar_aStartChar, _tempVar_aStopChar, _tempVar_anAbsStyleNum, _tempVar_anArticleNum, _tempVar_nRelParagraph);
                  anAbsParagraphNum = (Integer) _tempVar_anAbsParagraphNum.Value;
                  aStartChar = (Integer) _tempVar_aStartChar.Value;
                  aStopChar = (Integer) _tempVar_aStopChar.Value;
                  anAbsStyleNum = (Integer) _tempVar_anAbsStyleNum.Value;
                  anArticleNum = (Integer) _tempVar_anArticleNum.Value;
                  nRelParagraph = (Integer) _tempVar_nRelParagraph.Value;
                }

                // Start, stop and style are patched only when the record's paragraph number was
                // bad and a replacement was found. Start becomes stop minus 1, or 1. Stop becomes
                // start plus 1. Style becomes style 1's number. For example, start 0 with stop 15
                // gives start 14, and start 0 with stop 0 gives start 1 and stop 2.
                if (!IsGoodHiliteNumber(anAbsParagraphNum)) {
                  {
                    VarParameter<Integer> _tempVar__output68 = new VarParameter<Integer>(saveNum);
                    foundIt = FindCorrectToolRecPara(curPos, hiliteToolInfo, _tempVar__output68);
                    saveNum = (Integer) _tempVar__output68.Value;
                  }

                  if (foundIt) {
                    anAbsParagraphNum = saveNum;
                    // Start is fixed first, so the stop fix below can rely on a good start.
                    if (!IsGoodHiliteNumber(aStartChar)) {
                      if (IsGoodHiliteNumber(aStopChar)) {
                        aStartChar = aStopChar - 1;
                      }
                      else {
                        aStartChar = 1;
                      }

                    }

                    if (!IsGoodHiliteNumber(aStopChar) && IsGoodHiliteNumber(aStartChar)) {
                      aStopChar = aStartChar + 1;
                    }

                    // Style 1 must exist, because its number is the fallback here.
                    if (!IsGoodHiliteNumber(anAbsStyleNum)) {
                      anAbsStyleNum = theHilite.fTheStyles.GetObject(1).absStyleNum;
                    }

                    hiliteToolInfo.fToolHiliteInfo.SetHiliteAtIndex(anAbsParagraphNum, aStartChar, aStopChar, anAbsStyleNum, anArticleNum, nRelParagraph, curPos);
                    didToolRepair = true;
                    {
                      VarParameter<TLogFile> _tempVar__output69 = new VarParameter<TLogFile>(hiliteRepairLogFile);
                      localProcs.VerifyAndRepairHilites$LogRepair(saveNum, hiliteToolInfo, false, _tempVar__output69);
                      hiliteRepairLogFile = (TLogFile) _tempVar__output69.Value;
                    }

                  }

                }

                curPos = curPos + 1;
              } while (!(curPos == (paraEnd + 1)));
            }

            // If anything was repaired, the paragraphs and hilites have to be sorted again
            if (didToolRepair) {
              // First we sort the paragraph numbers...
              do {
                // Bubble sort: passes repeat until one makes no swap. Only fParagraphs moves;
                // fToolPtrs is rebuilt from the records afterwards.
                foundIt = true;
                paraEnd = hiliteToolInfo.fHiliteInfo.numPointers;
                curPos = 2;
                if (curPos <= paraEnd) {
                  do {
                    // Adjacent paragraph numbers out of order are swapped.
                    if (hiliteToolInfo.fParagraphs.LongIntAtIndex(curPos - 1) > hiliteToolInfo.fParagraphs.LongIntAtIndex(curPos)) {
                      foundIt = false;
                      saveNum = hiliteToolInfo.fParagraphs.LongIntAtIndex(curPos - 1);
                      hiliteToolInfo.fParagraphs.SetLongIntAtIndex(hiliteToolInfo.fParagraphs.LongIntAtIndex(curPos), curPos - 1);
                      hiliteToolInfo.fParagraphs.SetLongIntAtIndex(saveNum, curPos);
                    }

                    curPos = curPos + 1;
                  } while (!(curPos == (paraEnd + 1)));
                }

              } while (!(foundIt));

              // Now we sort the tool hilite records!
              do {
                foundIt = true;
                paraEnd = hiliteToolInfo.fHiliteInfo.numHilite;
                curPos = 2;
                if (curPos <= paraEnd) {
                  do {
                    // Records are sorted by paragraph number, so each paragraph's records end up
                    // next to each other for the pointer rebuild.
                    if (hiliteToolInfo.fToolHiliteInfo.AbsParagraphNumAtIndex(curPos - 1) > hiliteToolInfo.fToolHiliteInfo.AbsParagraphNumAtIndex(curPos)) {
                      foundIt = false;
                      // Swap two tool hilite records...
                      {
                        VarParameter<Integer> _tempVar_saveAbsParagraphNum = new VarParameter<Integer>(saveAbsParagraphNum);
                        VarParameter<Integer> _tempVar_saveStartChar = new VarParameter<Integer>(saveStartChar);
                        VarParameter<Integer> _tempVar_saveStopChar = new VarParameter<Integer>(saveStopChar);
                        VarParameter<Integer> _tempVar_saveAbsStyleNum = new VarParameter<Integer>(saveAbsStyleNum);
                        VarParameter<Integer> _tempVar_saveArticleNum = new VarParameter<Integer>(saveArticleNum);
                        VarParameter<Integer> _tempVar_saveNRelParagraph = new VarParameter<Integer>(saveNRelParagraph);
                        hiliteToolInfo.fToolHiliteInfo.GetHiliteAtIndex(curPos - 1, _tempVar_saveAbsParagraphNum, _tempVar_saveStartChar, _tempVar_saveStopChar, _tempVar_saveAbsStyleNum, _tempVar_saveArticleNum, _tempVar_saveNRelParagraph);
                        saveAbsParagraphNum = (Integer) _tempVar_saveAbsParagraphNum.Value;
                        saveStartChar = (Integer) _tempVar_saveStartChar.Value;
                        saveStopChar = (Integer) _tempVar_saveStopChar.Value;
                        saveAbsStyleNum = (Integer) _tempVar_saveAbsStyleNum.Value;
                        saveArticleNum = (Integer) _tempVar_saveArticleNum.Value;
                        saveNRelParagraph = (Integer) _tempVar_saveNRelParagraph.Value;
                      }

                      {
                        VarParameter<Integer> _tempVar_anAbsParagraphNum = new VarParameter<Integer>(anAbsParagraphNum);
                        VarParameter<Integer> _tempVar_aStartChar = new VarParameter<Integer>(aStartChar);
                        VarParameter<Integer> _tempVar_aStopChar = new VarParameter<Integer>(aStopChar);
                        VarParameter<Integer> _tempVar_anAbsStyleNum = new VarParameter<Integer>(anAbsStyleNum);
                        VarParameter<Integer> _tempVar_anArticleNum = new VarParameter<Integer>(anArticleNum);
                        VarParameter<Integer> _tempVar_nRelParagraph = new VarParameter<Integer>(nRelParagraph);
                        hiliteToolInfo.fToolHiliteInfo.GetHiliteAtIndex(curPos, _tempVar_anAbsParagraphNum, _tempVar_aStartChar, _tempVar_aStopChar, _tempVar_anAbsStyleNum, _tempVar_anArticleNum, _tempVar_nRelParagraph);
                        anAbsParagraphNum = (Integer) _tempVar_anAbsParagraphNum.Value;
                        aStartChar = (Integer) _tempVar_aStartChar.Value;
                        aStopChar = (Integer) _tempVar_aStopChar.Value;
                        anAbsStyleNum = (Integer) _tempVar_anAbsStyleNum.Value;
                        anArticleNum = (Integer) _tempVar_anArticleNum.Value;
                        nRelParagraph = (Integer) _tempVar_nRelParagraph.Value;
                      }

                      // The two records are written back crosswise, which swaps all six fields.
                      hiliteToolInfo.fToolHiliteInfo.SetHiliteAtIndex(anAbsParagraphNum, aStartChar, aStopChar, anAbsStyleNum, anArticleNum, nRelParagraph, curPos - 1);
                      hiliteToolInfo.fToolHiliteInfo.SetHiliteAtIndex(saveAbsParagraphNum, saveStartChar, saveStopChar, saveAbsStyleNum, saveArticleNum, saveNRelParagraph, curPos);
                    }

                    curPos = curPos + 1;
                  } while (!(curPos == (paraEnd + 1)));
                }

              } while (!(foundIt));


            }

            // When nothing was repaired, fToolPtrs is still scanned, and the first bad pointer
            // requests a rebuild.
            if (!didToolRepair) {
              curPos = 0;
              while (((curPos < hiliteToolInfo.fHiliteInfo.numPointers) && !needsPointerRepair)) {
                curPos = curPos + 1;
                needsPointerRepair = !IsGoodHiliteNumber(hiliteToolInfo.fToolPtrs.LongIntAtIndex(curPos));
              }

            }

            // This type of repair rebuilds the pointers to the tool hilite records
            if (didToolRepair || needsPointerRepair) {
              // didToolRepair is reset, so from here on it means the pointers were rebuilt.
              didToolRepair = false;
              pIndex = 0;
              saveNum = 0;
              paraEnd = hiliteToolInfo.fHiliteInfo.numHilite;
              curPos = 1;
              if (curPos <= paraEnd) {
                do {
                  testNum = hiliteToolInfo.fToolHiliteInfo.AbsParagraphNumAtIndex(curPos);
                  // A record whose paragraph differs from the previous record's starts a new slot,
                  // and its index becomes that slot's pointer. For example, record paragraphs
                  // [5,5,8,9,9] give pointers [1,3,4]. Because saveNum starts at 0, the first
                  // record always starts slot 1.
                  foundIt = testNum != saveNum;
                  if (foundIt) {
                    pIndex = pIndex + 1;
                    hiliteToolInfo.fToolPtrs.SetLongIntAtIndex(curPos, pIndex);
                    didToolRepair = true;
                    // didRepair, which triggers the save below, is set only here, so a tool repair
                    // is written only when its pointers were rebuilt from at least one record.
                    didRepair = true;
                  }

                  saveNum = testNum;
                  curPos = curPos + 1;
                } while (!(curPos == (paraEnd + 1)));
              }

            }

            // Logged as a pointer repair only when the scan above found bad pointers.
            if (didToolRepair && needsPointerRepair) {
              {
                VarParameter<TLogFile> _tempVar_aFile = new VarParameter<TLogFile>(hiliteRepairLogFile);
                localProcs.VerifyAndRepairHilites$LogRepair(-1, hiliteToolInfo, true, _tempVar_aFile);
                hiliteRepairLogFile = (TLogFile) _tempVar_aFile.Value;
              }

            }

          }

          curToolNum = curToolNum + 1;
        } while (!(curToolNum == (toolEnd + 1)));
      }

      // If we did any repair, then we write it out
      if (didRepair) {
        {
          VarParameter<Boolean> _tempVar__output7 = new VarParameter<Boolean>(hasError);
          // The repaired set is written back through the normal temporary-file save.
          SaveColorHiliteSettings(theHilite, _tempVar__output7);
          hasError = (Boolean) _tempVar__output7.Value;
        }

      }

      // The log exists only if at least one repair was logged.
      if (hiliteRepairLogFile != null) {
        CloseTFile(hiliteRepairLogFile.fTheFile, true);
        hiliteRepairLogFile.Free();
      }

    }

  }

  //******************************************************************************************************
  // Check all the paragraphs for validity and remove those that are still bad.  Count what is left and
  //  resize paragraphs for the number of good items.
  //******************************************************************************************************
  static void FixParagraphs(THiliteToolInfoRec theToolHilite, @ValueTypeParameter VarParameter<Boolean> didRepair) {
    TLongIntArray theParagraphs = new TLongIntArray();

    TLongIntArray theGoodParagraphs = new TLongIntArray();
    int paraEnd = 0;
    int saveNum = 0;
    boolean foundIt = false;
    int curPos = 0;
    int pIndex = 0;
    int hIndex = 0;
    int thePara = 0;
    double curTime = 0;

    // A record is counted when its paragraph differs from the last good number collected, or when
    // none has been collected yet. theParagraphs takes every counted number, and theGoodParagraphs
    // only those IsGoodHiliteNumber accepts. For example, record paragraphs [5,5,0,8] give
    // theParagraphs [5,0,8] and theGoodParagraphs [5,8].
    paraEnd = theToolHilite.fHiliteInfo.numHilite;
    curPos = 1;
    if (curPos <= paraEnd) {
      do {
        saveNum = theToolHilite.fToolHiliteInfo.AbsParagraphNumAtIndex(curPos);
        // An empty good list means the first record is always counted.
        foundIt = theGoodParagraphs.NumLongInts() < 1;
        if (!foundIt) {
          foundIt = saveNum != theGoodParagraphs.LastLongInt();
        }

        if (foundIt) {
          theParagraphs.AddLongInt(saveNum);
          if (IsGoodHiliteNumber(saveNum)) {
            theGoodParagraphs.AddLongInt(saveNum);
          }

        }

        curPos = curPos + 1;
      } while (!(curPos == (paraEnd + 1)));
    }

    // Case 1: the good numbers alone match numPointers, so they overwrite fParagraphs in order.
    // Pointers and timestamps are left unchanged.
    if (theGoodParagraphs.NumLongInts() == theToolHilite.fHiliteInfo.numPointers) {
      if (theGoodParagraphs.NumLongInts() > 0) {
        didRepair.Value = true;
      }

      pIndex = theGoodParagraphs.NumLongInts();
      curPos = 1;
      if (curPos <= pIndex) {
        do {
          theToolHilite.fParagraphs.SetLongIntAtIndex(theGoodParagraphs.LongIntAtIndex(curPos), curPos);
          curPos = curPos + 1;
        } while (!(curPos == (pIndex + 1)));
      }

    }
    else {
      // Case 2: the count that includes bad numbers matches numPointers, so the good numbers are
      // written into the first slots.
      if (theParagraphs.NumLongInts() == theToolHilite.fHiliteInfo.numPointers) {
        if (theGoodParagraphs.NumLongInts() > 0) {
          didRepair.Value = true;
        }

        pIndex = theGoodParagraphs.NumLongInts();
        curPos = 1;
        if (curPos <= pIndex) {
          do {
            if (IsGoodHiliteNumber(theGoodParagraphs.LongIntAtIndex(curPos))) {
              theToolHilite.fParagraphs.SetLongIntAtIndex(theGoodParagraphs.LongIntAtIndex(curPos), curPos);
            }

            curPos = curPos + 1;
          } while (!(curPos == (pIndex + 1)));
        }

      }
      else {
        // Note, this will trash any hilites that point to bad paragraphs (by deleting them!)
        didRepair.Value = true;
        // Case 3: the slot arrays are cut to the good count, and records with bad paragraph
        // numbers are removed.
        pIndex = theGoodParagraphs.NumLongInts();
        theToolHilite.fHiliteInfo.numPointers = pIndex;
        theToolHilite.fParagraphs.ReduceNumLongIntsTo(pIndex);
        theToolHilite.fToolPtrs.ReduceNumLongIntsTo(pIndex);
        theToolHilite.fTimeStamps.ReduceNumDoublesTo(pIndex);

        // Records are removed from the last one down, so indices still to be checked keep their
        // meaning; saveNum ends as the surviving count.
        saveNum = theToolHilite.fHiliteInfo.numHilite;
        curPos = saveNum;
        if (curPos >= 1) {
          do {
            if (!IsGoodHiliteNumber(theToolHilite.fToolHiliteInfo.AbsParagraphNumAtIndex(curPos))) {
              saveNum = saveNum - 1;
              theToolHilite.fToolHiliteInfo.RemoveHiliteAtIndex(curPos);
            }

            curPos = curPos - 1;
          } while (!(curPos == 0));
        }

        theToolHilite.fHiliteInfo.numHilite = saveNum;

        // Now we put in the good paragraph numbers (with good pointers)
        curTime = GetCurrentTimeAsDouble();
        // Every rebuilt slot gets its paragraph, a pointer to its first record, and the same
        // current time.
        curPos = 1;
        if (curPos <= pIndex) {
          do {
            thePara = theGoodParagraphs.LongIntAtIndex(curPos);
            theToolHilite.fParagraphs.SetLongIntAtIndex(thePara, curPos);
            // Now we have to find the hilite number
            foundIt = false;
            hIndex = 0;
            // A linear search for the first record with this paragraph.
            while (((hIndex < saveNum) && !foundIt)) {
              hIndex = hIndex + 1;
              foundIt = theToolHilite.fToolHiliteInfo.AbsParagraphNumAtIndex(hIndex) == thePara;
            }

            // If a paragraph has no record left, hIndex ends at saveNum, the last record.
            theToolHilite.fToolPtrs.SetLongIntAtIndex(hIndex, curPos);
            theToolHilite.fTimeStamps.SetDoubleAtIndex(curTime, curPos);
            curPos = curPos + 1;
          } while (!(curPos == (pIndex + 1)));
        }

      }

    }

    theParagraphs.Free();

    theGoodParagraphs.Free();
  }

  //******************************************************************************************************
  // Find the correct paragraph at this position and return it, returns false is we failed to figure it out
  //******************************************************************************************************
  static boolean FindCorrectParagraph(int atIndex, THiliteToolInfoRec theToolHilite, @ValueTypeParameter VarParameter<Integer> newNumber) {
    boolean Result = false;

    int predLocation = 0;
    int postLocation = 0;
    int testNum = 0;
    int testNewNum = 0;
    boolean isOK = false;
    boolean isLast = false;

    // Infers fParagraphs[atIndex] from the records. predLocation is the first record of the
    // previous slot's paragraph, and postLocation the first record of the next slot's paragraph.
    // The answer is the paragraph of the record just before postLocation, or for the last slot the
    // record just after predLocation. For example, with slots [3, bad, 9] and record paragraphs
    // [3,7,9], predLocation is 1, postLocation is 3, and the answer is 7.
    isOK = true;
    isLast = false;

    // For the first slot there is no previous paragraph, so predLocation stays 0 and the next
    // search starts from record 1.
    if (atIndex > 1) {
      testNum = theToolHilite.fParagraphs.LongIntAtIndex(atIndex - 1);
      predLocation = 0;
      isOK = false;
      while (((predLocation < theToolHilite.fHiliteInfo.numHilite) && !isOK)) {
        predLocation = predLocation + 1;
        isOK = theToolHilite.fToolHiliteInfo.AbsParagraphNumAtIndex(predLocation) == testNum;
      }

    }

    {
      // The next paragraph is searched from predLocation on, because records are expected in
      // paragraph order.
      postLocation = predLocation;

      if (isOK) {
        // For the last slot there is no next paragraph, so the last record serves as postLocation.
        if (atIndex < theToolHilite.fHiliteInfo.numPointers) {
          testNum = theToolHilite.fParagraphs.LongIntAtIndex(atIndex + 1);
          isOK = false;
          while (((postLocation < theToolHilite.fHiliteInfo.numHilite) && !isOK)) {
            postLocation = postLocation + 1;
            isOK = theToolHilite.fToolHiliteInfo.AbsParagraphNumAtIndex(postLocation) == testNum;
          }

        }
        else {
          isLast = true;
          postLocation = theToolHilite.fHiliteInfo.numHilite;
        }

      }

      if (isOK) {
        // The potential new number is abs par number -1 for the post, and +1 for the predLocation
        if (isLast) {
          // Last slot: the record after the previous paragraph's first record.
          testNewNum = theToolHilite.fToolHiliteInfo.AbsParagraphNumAtIndex(predLocation + 1);
        }
        else {
          testNewNum = theToolHilite.fToolHiliteInfo.AbsParagraphNumAtIndex(postLocation - 1);
        }

        // The inferred number is used only if it passes IsGoodHiliteNumber.
        isOK = IsGoodHiliteNumber(testNewNum);
      }

      if (isOK) {
        newNumber.Value = testNewNum;
      }

      Result = isOK;

      return Result;
    }

  }

  //******************************************************************************************************
  //Check the recorded paragraph for this item, at issue, we determine if this is a valid entry, if so, return
  //  that paragraph as the the newNumber
  //******************************************************************************************************
  static boolean FindCorrectToolRecPara(int atIndex, THiliteToolInfoRec theToolHilite, @ValueTypeParameter VarParameter<Integer> newNumber) {
    boolean Result = false;

    boolean isOK = false;
    int predLocation = 0;
    int postLocation = 0;
    int testNum = 0;
    boolean foundIt = false;
    int numHilites = 0;
    int numPointers = 0;

    // Infers the paragraph of record atIndex from neighbouring records and the slot list; false
    // means no answer could be found.
    isOK = false;
    numHilites = theToolHilite.fHiliteInfo.numHilite;
    numPointers = theToolHilite.fHiliteInfo.numPointers;
    // First record: if record 2 has slot 2's paragraph, record 1 must be slot 1's paragraph (if
    // that is good). Otherwise, if record 2 has slot 1's paragraph, record 1 shares it.
    if (atIndex == 1) {
      if (theToolHilite.fToolHiliteInfo.AbsParagraphNumAtIndex(2) == theToolHilite.fParagraphs.LongIntAtIndex(2)) {
        testNum = theToolHilite.fParagraphs.LongIntAtIndex(1);
        if (IsGoodHiliteNumber(testNum)) {
          isOK = true;
          {
            newNumber.Value = testNum;
          }

        }

      }
      else {
        // Record 2 sits in slot 1, so record 1 must be in slot 1 as well.
        if (theToolHilite.fToolHiliteInfo.AbsParagraphNumAtIndex(2) == theToolHilite.fParagraphs.LongIntAtIndex(1)) {
          isOK = true;
          {
            newNumber.Value = theToolHilite.fParagraphs.LongIntAtIndex(1);
          }

        }

      }

    }
    else {
      // Last record: the mirror case, using the last two slots. If record numHilites-1 has the
      // second-to-last paragraph, this record takes the last one; if it has the last one, this
      // record shares it.
      if (atIndex == numHilites) {
        if (theToolHilite.fToolHiliteInfo.AbsParagraphNumAtIndex(numHilites - 1) == theToolHilite.fParagraphs.LongIntAtIndex(numPointers - 1)) {
          testNum = theToolHilite.fParagraphs.LongIntAtIndex(numPointers);
          if (IsGoodHiliteNumber(testNum)) {
            isOK = true;
            {
              newNumber.Value = testNum;
            }

          }

        }
        else {
          if (theToolHilite.fToolHiliteInfo.AbsParagraphNumAtIndex(numHilites - 1) == theToolHilite.fParagraphs.LongIntAtIndex(numPointers)) {
            isOK = true;
            {
              newNumber.Value = theToolHilite.fParagraphs.LongIntAtIndex(numPointers);
            }

          }

        }

      }
      else {
        // A middle record whose neighbours share a paragraph takes that paragraph.
        isOK = theToolHilite.fToolHiliteInfo.AbsParagraphNumAtIndex(atIndex - 1) == theToolHilite.fToolHiliteInfo.AbsParagraphNumAtIndex(atIndex + 1);
        if (isOK) {
          {
            newNumber.Value = theToolHilite.fToolHiliteInfo.AbsParagraphNumAtIndex(atIndex - 1);
          }

        }
        else {
          // Look for two paragraphs, one apart, that match the paragraphs of the neighbouring
          //  hilites; the paragraph between them is the one we want
          predLocation = 0;
          foundIt = false;
          // Otherwise the search looks for slots p and p+2 holding the neighbours' paragraphs, and
          // the answer is slot p+1. For example, with slots [2,4,6,9] and neighbour paragraphs 4
          // and 9, p is 2 and the answer is 6.
          while (((predLocation + 2 < numPointers) && !foundIt)) {
            predLocation = predLocation + 1;
            postLocation = predLocation + 2;
            foundIt = theToolHilite.fParagraphs.LongIntAtIndex(predLocation) == theToolHilite.fToolHiliteInfo.AbsParagraphNumAtIndex(atIndex - 1);
            if (foundIt) {
              foundIt = theToolHilite.fParagraphs.LongIntAtIndex(postLocation) == theToolHilite.fToolHiliteInfo.AbsParagraphNumAtIndex(atIndex + 1);
            }

          }

          if (foundIt) {
            isOK = true;
            {
              // The slot between the two matches gives the paragraph.
              newNumber.Value = theToolHilite.fParagraphs.LongIntAtIndex(predLocation + 1);
            }

          }

        }

      }

    }

    Result = isOK;

    return Result;
  }

  //******************************************************************************************************
  // Option click debugging of some information on the hilite file!
  //******************************************************************************************************
  public
  static void OptDebugHiliteFile(TColorHilite theHilite) {
    int i = 0;
    THiliteStyle aStyle;
    int j = 0;

    THiliteVerseInfoRec aByVerse;
    short bkNum = 0;
    short bkVerse = 0;
    short aTextIndex = 0;
    short aStartChar = 0;
    short aStopChar = 0;
    int anAbsStyleNum = 0;
    THiliteToolInfoRec hiliteToolInfo;
    int atPos = 0;
    int aStartChar2 = 0;
    int aStopChar2 = 0;
    int anArticleNum = 0;
    int nRelParagraph = 0;

    // Runs only when optional debug output is on. It lists the styles, then each corpus's texts,
    // verse references, pointers, timestamps and records, then each tool's paragraphs, pointers,
    // timestamps and records.
    if (gShowOptionDebugInfo) {
      if (theHilite != null) {
        ShowOptDebugStr("************");
        ShowOptDebugStr(CONCAT(new String[] { "   Hilite Information for: ", GetFileName(theHilite.fTheFile) }));
        ShowOptDebugStrInt("Number of styles: ", theHilite.fNumStyles);

        {
          int _stop1 = theHilite.fNumStyles;
          i = 1;
          if (i <= _stop1) {
            do {
              aStyle = theHilite.fTheStyles.GetObject(i);

              ShowOptDebugStrInt("  Style index: ", i);
              ShowOptDebugStrInt("  Absolute Number: ", aStyle.absStyleNum);
              ShowOptDebugUStr(CONCAT(new String[] { "  Name: ", aStyle.name }));
              ShowOptDebugStrInt("  color: ", aStyle.color);
              ShowOptDebugStrInt("  intensity: ", aStyle.intensity);
              ShowOptDebugStrInt("  vPattern: ", aStyle.vPattern);
              ShowOptDebugStrInt("  hPattern: ", aStyle.hPattern);
              ShowOptDebugStrDate("  lastModTime: ", aStyle.lastModTime);

              i = i + 1;
            } while (!(i == (_stop1 + 1)));
          }

        }

        ShowOptDebugStrInt("Number of corpuses: ", theHilite.NumCorpus());

        {
          int _stop2 = theHilite.NumCorpus();
          i = 1;
          if (i <= _stop2) {
            do {
              aByVerse = theHilite.fCorpusInfo.GetObject(i);
              ShowOptDebugStrInt("  corpusNum: ", aByVerse.fHiliteInfo.corpusNum);
              ShowOptDebugStrInt("  numTexts: ", aByVerse.fHiliteInfo.numTexts);
              ShowOptDebugStrInt("  numPointers: ", aByVerse.fHiliteInfo.numPointers);
              ShowOptDebugStrInt("  numHilite: ", aByVerse.fHiliteInfo.numHilite);

              {
                int _stop3 = aByVerse.fHiliteInfo.numTexts;
                j = 1;
                if (j <= _stop3) {
                  do {
                    ShowOptDebugStr(CONCAT(new String[] { "    Text ", NumAsString(j), " = ", aByVerse.fTheTexts.StringAtIndex(j) }));
                    j = j + 1;
                  } while (!(j == (_stop3 + 1)));
                }

              }

              {
                int _stop4 = aByVerse.fHiliteInfo.numPointers;
                j = 1;
                // Verses are listed for indices 1..numPointers, which matches the reference list
                // only while numPointers equals its fNumItems.
                if (j <= _stop4) {
                  do {
                    ShowOptDebugStr("    Verse: ");

                    {
                      VarParameter<Short> _tempVar_bkNum = new VarParameter<Short>(bkNum);
                      VarParameter<Short> _tempVar_bkVerse = new VarParameter<Short>(bkVerse);
                      aByVerse.fAbsRefList.fRefList.GetBkVsAtIndex(j, _tempVar_bkNum, _tempVar_bkVerse);
                      bkNum = (Short) _tempVar_bkNum.Value;
                      bkVerse = (Short) _tempVar_bkVerse.Value;
                    }

                    ShowOptDebugStrInt(CONCAT(new String[] { "     Book ", NumAsString(j), " = " }), bkNum);
                    ShowOptDebugStrInt(CONCAT(new String[] { "     VerseNum ", NumAsString(j), " = " }), bkVerse);
                    j = j + 1;
                  } while (!(j == (_stop4 + 1)));
                }

              }

              {
                int _stop5 = aByVerse.fHiliteInfo.numPointers;
                j = 1;
                if (j <= _stop5) {
                  do {
                    ShowOptDebugStrInt(CONCAT(new String[] { "    Pointer ", NumAsString(j), " = " }), aByVerse.fVersePtrs.LongIntAtIndex(j));
                    j = j + 1;
                  } while (!(j == (_stop5 + 1)));
                }

              }

              {
                int _stop6 = aByVerse.fHiliteInfo.numPointers;
                j = 1;
                if (j <= _stop6) {
                  do {
                    ShowOptDebugStrDate(CONCAT(new String[] { "    Timestamp ", NumAsString(j), " = " }), aByVerse.fVerseTimeStamps.DoubleAtIndex(j));
                    j = j + 1;
                  } while (!(j == (_stop6 + 1)));
                }

              }

              {
                int _stop7 = aByVerse.fHiliteInfo.numHilite;
                j = 1;
                if (j <= _stop7) {
                  do {
                    {
                      VarParameter<Short> _tempVar_aTextIndex = new VarParameter<Short>(aTextIndex);
                      VarParameter<Short> _tempVar_aStartChar = new VarParameter<Short>(aStartChar);
                      VarParameter<Short> _tempVar_aStopChar = new VarParameter<Short>(aStopChar);
                      VarParameter<Integer> _tempVar_anAbsStyleNum = new VarParameter<Integer>(anAbsStyleNum);
                      aByVerse.fVerseHiliteInfo.GetHiliteAtIndex(j, _tempVar_aTextIndex, _tempVar_aStartChar, _tempVar_aStopChar, _tempVar_anAbsStyleNum);
                      aTextIndex = (Short) _tempVar_aTextIndex.Value;
                      aStartChar = (Short) _tempVar_aStartChar.Value;
                      aStopChar = (Short) _tempVar_aStopChar.Value;
                      anAbsStyleNum = (Integer) _tempVar_anAbsStyleNum.Value;
                    }

                    ShowOptDebugStrInt("    textIndex: ", aTextIndex);
                    ShowOptDebugStrInt("    startChar: ", aStartChar);
                    ShowOptDebugStrInt("    stopChar: ", aStopChar);
                    ShowOptDebugStrInt("    absStyleNum: ", anAbsStyleNum);
                    j = j + 1;
                  } while (!(j == (_stop7 + 1)));
                }

              }

              i = i + 1;
            } while (!(i == (_stop2 + 1)));
          }

        }

        ShowOptDebugStrInt("Number of tools: ", theHilite.NumTools());

        {
          int _stop8 = theHilite.NumTools();
          i = 1;
          if (i <= _stop8) {
            do {
              hiliteToolInfo = theHilite.fToolInfo.GetObject(i);
              ShowOptDebugStr(CONCAT(new String[] { "  toolName: ", hiliteToolInfo.fHiliteInfo.toolName }));
              ShowOptDebugStrInt("  numPointers: ", hiliteToolInfo.fHiliteInfo.numPointers);
              ShowOptDebugStrInt("  numHilite: ", hiliteToolInfo.fHiliteInfo.numHilite);

              {
                int _stop9 = hiliteToolInfo.fHiliteInfo.numPointers;
                j = 1;
                if (j <= _stop9) {
                  do {
                    ShowOptDebugStrInt(CONCAT(new String[] { "    Paragraph ", NumAsString(j), " = " }), hiliteToolInfo.fParagraphs.LongIntAtIndex(j));
                    j = j + 1;
                  } while (!(j == (_stop9 + 1)));
                }

              }

              {
                int _stop10 = hiliteToolInfo.fHiliteInfo.numPointers;
                j = 1;
                if (j <= _stop10) {
                  do {
                    ShowOptDebugStrInt(CONCAT(new String[] { "    ToolPtr ", NumAsString(j), " = " }), hiliteToolInfo.fToolPtrs.LongIntAtIndex(j));
                    j = j + 1;
                  } while (!(j == (_stop10 + 1)));
                }

              }

              {
                int _stop11 = hiliteToolInfo.fHiliteInfo.numPointers;
                j = 1;
                if (j <= _stop11) {
                  do {
                    ShowOptDebugStrDate(CONCAT(new String[] { "    Timestamp ", NumAsString(j), " = " }), hiliteToolInfo.fTimeStamps.DoubleAtIndex(j));
                    j = j + 1;
                  } while (!(j == (_stop11 + 1)));
                }

              }

              {
                // Tool records are printed with all six fields; atPos holds the record's paragraph
                // number here.
                int _stop12 = hiliteToolInfo.fHiliteInfo.numHilite;
                j = 1;
                if (j <= _stop12) {
                  do {
                    {
                      VarParameter<Integer> _tempVar_atPos = new VarParameter<Integer>(atPos);
                      VarParameter<Integer> _tempVar_aStartChar2 = new VarParameter<Integer>(aStartChar2);
                      VarParameter<Integer> _tempVar_aStopChar2 = new VarParameter<Integer>(aStopChar2);
                      VarParameter<Integer> _tempVar_anAbsStyleNum = new VarParameter<Integer>(anAbsStyleNum);
                      VarParameter<Integer> _tempVar_anArticleNum = new VarParameter<Integer>(anArticleNum);
                      VarParameter<Integer> _tempVar_nRelParagraph = new VarParameter<Integer>(nRelParagraph);
                      hiliteToolInfo.fToolHiliteInfo.GetHiliteAtIndex(j, _tempVar_atPos, _tempVar_aStartChar2, _tempVar_aStopChar2, _tempVar_anAbsStyleNum, _tempVar_anArticleNum, _tempVar_nRelParagraph);
                      atPos = (Integer) _tempVar_atPos.Value;
                      aStartChar2 = (Integer) _tempVar_aStartChar2.Value;
                      aStopChar2 = (Integer) _tempVar_aStopChar2.Value;
                      anAbsStyleNum = (Integer) _tempVar_anAbsStyleNum.Value;
                      anArticleNum = (Integer) _tempVar_anArticleNum.Value;
                      nRelParagraph = (Integer) _tempVar_nRelParagraph.Value;
                    }

                    ShowOptDebugStrInt("    Hilite Number: ", j);
                    ShowOptDebugStrInt("      absParagraphNum: ", atPos);
                    ShowOptDebugStrInt("      startChar: ", aStartChar2);
                    ShowOptDebugStrInt("      stopChar: ", aStopChar2);
                    ShowOptDebugStrInt("      absStyleNum: ", anAbsStyleNum);
                    ShowOptDebugStrInt("      articleNum: ", anArticleNum);
                    ShowOptDebugStrInt("      nRelParagraph: ", nRelParagraph);
                    j = j + 1;
                  } while (!(j == (_stop12 + 1)));
                }

              }

              i = i + 1;
            } while (!(i == (_stop8 + 1)));
          }

        }

        ShowOptDebugStr("************");
      }

    }

  }

  public
  static void UpdateCachedHiliteInfo(int theHilitePos, int absVsNum, @ValueTypeParameter VarParameter<Integer> initVerse, VarParameter<TLongIntArray> posArray, VarParameter<TLongIntArray> verseArray) {
    int j = 0;
    int hp = 0;

    // Keeps a cache of the highlight position added for each verse. posArray and verseArray are
    // parallel, and initVerse is the first verse cached. Both arrays are created on the first
    // call.
    if (posArray.Value == null) {
      posArray.Value = new TLongIntArray();
      verseArray.Value = new TLongIntArray();
      initVerse.Value = absVsNum;
    }

    // A verse already cached is left as it is. Otherwise every cached position at or after
    // theHilitePos moves up by one, because the insert pushed those records along, and the new
    // pair is appended. For example, cached positions [3,8] with an insert at 5 become [3,9,5].
    if (!verseArray.Value.ContainsLongInt(absVsNum)) {
      // Cached positions at or after the new hilite move up by one
      {
        int _stop1 = posArray.Value.NumLongInts();
        j = 1;
        if (j <= _stop1) {
          do {
            hp = posArray.Value.LongIntAtIndex(j);
            if (hp >= theHilitePos) {
              posArray.Value.SetLongIntAtIndex(hp + 1, j);
            }

            j = j + 1;
          } while (!(j == (_stop1 + 1)));
        }

      }

      // The new entry is appended, not sorted, so positions follow insertion order.
      posArray.Value.AddLongInt(theHilitePos);
      verseArray.Value.AddLongInt(absVsNum);
    }

  }

  /**
   * Merges the highlight file file2 into file1. Both are read into TColorHilite objects; a file
   * not already open is opened for the read and closed again. Styles, corpora and tools from file2
   * are merged into file1's set using priorSyncTime, and file1's set is saved. Both objects are
   * freed on every path.
   */
  public
  static void SyncHiliteFiles(TFile file1, TFile file2, double priorSyncTime, @ValueTypeParameter VarParameter<Boolean> hasError) {
    TColorHilite compHilites;
    TColorHilite deviceHilites;
    boolean hadToOpenFile = false;

    compHilites = null;
    deviceHilites = null;

    hasError.Value = false;
    // Only a file this routine opened itself is closed again after reading.
    hadToOpenFile = !FileIsOpen(file1);
    if (hadToOpenFile) {
      {
        VarParameter<Boolean> _tempVar__output32 = new VarParameter<Boolean>(hasError.Value);
        OpenFileWithOptions(file1, 4, _tempVar__output32);
        hasError.Value = (Boolean) _tempVar__output32.Value;
      }

    }

    // compHilites is built from file1; "" is passed as the name, with the file reference doing the
    // work.
    if (!hasError.Value) {
      compHilites = new TColorHilite();
      compHilites.ITColorHilite("", file1);
      if (hadToOpenFile) {
        CloseTFile(file1, false);
      }

    }

    if (!hasError.Value) {
      hadToOpenFile = !FileIsOpen(file2);
      if (hadToOpenFile) {
        {
          VarParameter<Boolean> _tempVar__output33 = new VarParameter<Boolean>(hasError.Value);
          OpenFileWithOptions(file2, 4, _tempVar__output33);
          hasError.Value = (Boolean) _tempVar__output33.Value;
        }

      }

      if (!hasError.Value) {
        deviceHilites = new TColorHilite();
        deviceHilites.ITColorHilite("", file2);
        if (hadToOpenFile) {
          CloseTFile(file2, false);
        }

      }

    }

    // Styles are merged first. A style dropped there also has its records removed from corpora and
    // tools before those are compared.
    if (!hasError.Value) {
      // For compHilites, determine which styles to combine and update
      SyncStylesToCompHilites(compHilites, deviceHilites, priorSyncTime);

      // Corpora and tools are merged only into compHilites; deviceHilites is read-only apart from
      // style deletions.
      SyncCorpusesToCompHilites(compHilites, deviceHilites, priorSyncTime);

      // For compHilites, determine which tool hilites to update
      SyncToolsToCompHilites(compHilites, deviceHilites, priorSyncTime);

      // do a save of compHilites to the hard drive...
      {
        VarParameter<Boolean> _tempVar__output34 = new VarParameter<Boolean>(hasError.Value);
        // Only compHilites is saved; deviceHilites is just freed.
        SaveColorHiliteSettings(compHilites, _tempVar__output34);
        hasError.Value = (Boolean) _tempVar__output34.Value;
      }

    }

    // Both sets are freed even after an error; either may still be null.
    if (compHilites != null) {
      compHilites.Free();
    }

    if (deviceHilites != null) {
      deviceHilites.Free();
    }

  }

  /**
   * Merges the style lists by absStyleNum. Pass 1 walks the computer's styles: a style also on the
   * device is replaced by a clone of the device copy when the device wins on timestamps. A style
   * absent from the device and unchanged since priorSyncTime is deleted along with its records.
   * Pass 2 makes the same deletion on the device side. Pass 3 inserts device styles missing here
   * that changed after priorSyncTime.
   */
  static void SyncStylesToCompHilites(TColorHilite compHilites, TColorHilite deviceHilites, double priorSyncTime) {
    int anAbsStyleNum = 0;
    boolean compModified = false;
    boolean deviceModified = false;
    boolean foundIt = false;
    boolean doUpdateHilite = false;
    int II = 0;
    int jj = 0;
    int i = 0;
    int stopNum = 0;

    // The walk goes back to front, so removing a style does not shift styles still to be visited.
    II = (short) compHilites.fNumStyles;
    if (II >= 1) {
      do {
        anAbsStyleNum = compHilites.fTheStyles.GetObject(II).absStyleNum;
        foundIt = false;
        i = 0;
        // On a match, i is the device's index of the same style.
        while (((i < deviceHilites.fNumStyles) && !foundIt)) {
          i = i + 1;
          foundIt = anAbsStyleNum == deviceHilites.fTheStyles.GetObject(i).absStyleNum;
        }

        if (foundIt) {
          // "Modified" means a lastModTime later than priorSyncTime.
          compModified = !(compHilites.fTheStyles.GetObject(II).lastModTime <= priorSyncTime);
          deviceModified = !(deviceHilites.fTheStyles.GetObject(i).lastModTime <= priorSyncTime);

          doUpdateHilite = false;
          // For example, with priorSyncTime 100, a computer change at 150 and a device change at
          // 120, both are modified and the device's is not newer, so the computer style is kept.
          if (compModified && deviceModified) {
            // Both were changed, so the newer change wins
            doUpdateHilite = !(deviceHilites.fTheStyles.GetObject(i).lastModTime <= compHilites.fTheStyles.GetObject(II).lastModTime);
          }
          else {
            // Only the device changed it, so the device copy wins.
            if (deviceModified) {
              doUpdateHilite = true;
            }

          }

          if (doUpdateHilite) {
            // Update reference data into compare styles
            compHilites.fTheStyles.GetObject(II).Free();
            // The old computer style is freed and replaced by a clone, so the two sets never share
            // a style object.
            compHilites.fTheStyles.SetObjectAtIndex(deviceHilites.fTheStyles.GetObject(i).CloneObj(), II);
          }

        }
        else {
          // Missing on the device and unchanged here since the prior sync, so the style is
          // deleted, records first.
          if (!(compHilites.fTheStyles.GetObject(II).lastModTime > priorSyncTime)) {
            DeleteHiliteStyleVerses(compHilites, anAbsStyleNum);
            compHilites.fNumStyles = compHilites.fNumStyles - 1;
            compHilites.fTheStyles.GetObject(II).Free();
            compHilites.fTheStyles.RemoveObjectAtIndex(II);
          }

        }

        II = II - 1;
      } while (!(II == 0));
    }

    // Pass 2, back to front, on the device set.
    jj = (short) deviceHilites.fNumStyles;
    if (jj >= 1) {
      do {
        anAbsStyleNum = deviceHilites.fTheStyles.GetObject(jj).absStyleNum;
        foundIt = false;
        i = 0;
        while (((i < compHilites.fNumStyles) && !foundIt)) {
          i = i + 1;
          foundIt = anAbsStyleNum == compHilites.fTheStyles.GetObject(i).absStyleNum;
        }

        if (!foundIt) {
          // A device style missing here and unchanged since the prior sync is removed from
          // deviceHilites along with its records, so pass 3 does not consider it.
          if (!(deviceHilites.fTheStyles.GetObject(jj).lastModTime > priorSyncTime)) {
            DeleteHiliteStyleVerses(deviceHilites, anAbsStyleNum);
            deviceHilites.fNumStyles = deviceHilites.fNumStyles - 1;
            deviceHilites.fTheStyles.GetObject(jj).Free();
            deviceHilites.fTheStyles.RemoveObjectAtIndex(jj);
          }

        }

        jj = jj - 1;
      } while (!(jj == 0));
    }

    {
      // Pass 3, front to back; stopNum is fixed before any insertion.
      stopNum = (short) deviceHilites.fNumStyles;
      jj = 1;
      if (jj <= stopNum) {
        do {
          anAbsStyleNum = deviceHilites.fTheStyles.GetObject(jj).absStyleNum;
          foundIt = false;
          i = 0;
          while (((i < compHilites.fNumStyles) && !foundIt)) {
            i = i + 1;
            foundIt = anAbsStyleNum == compHilites.fTheStyles.GetObject(i).absStyleNum;
          }

          if (!foundIt) {
            // Only a device style changed after the prior sync is added; unchanged ones were
            // removed in pass 2.
            if (!(deviceHilites.fTheStyles.GetObject(jj).lastModTime <= priorSyncTime)) {
              // Style is missing on this computer, but was added on the device,
              //  hence compHilites needs to add this style
              compHilites.fNumStyles = compHilites.fNumStyles + 1;

              // The clone is inserted at the device's index jj, and fNumStyles is raised by one to
              // match.
              compHilites.fTheStyles.InsertObjectAtIndex(deviceHilites.fTheStyles.GetObject(jj).CloneObj(), jj);
            }

          }

          jj = jj + 1;
        } while (!(jj == (stopNum + 1)));
      }

    }

    // The highest absolute style number handed out becomes the larger of the two, so new styles on
    // this side get fresh numbers.
    if (deviceHilites.fMaxAbsoluteStyleNum > compHilites.fMaxAbsoluteStyleNum) {
      compHilites.fMaxAbsoluteStyleNum = deviceHilites.fMaxAbsoluteStyleNum;
    }

  }

  /**
   * Merges corpora matched by corpusNum. For a matching pair, device texts are first added to the
   * computer corpus and mapped. Computer verses are then walked back to front, and each is either
   * replaced by the device's when the device wins on timestamps, or deleted when it is missing on
   * the device and unchanged since priorSyncTime. Device verses missing here that changed after
   * priorSyncTime are then copied. Device corpora absent here are copied whole.
   */
  static void SyncCorpusesToCompHilites(TColorHilite compHilites, TColorHilite deviceHilites, double priorSyncTime) {
    boolean compModified = false;
    boolean deviceModified = false;
    boolean foundIt = false;
    boolean doUpdateVerse = false;
    short theCompCorpus = 0;
    THiliteVerseInfoRec curCorpus1;
    THiliteVerseInfoRec curCorpus2 = null;
    THiliteVerseInfoRec newCorpus;
    TRefListInfoRec theRef = null;
    String wantedText;
    int insertPos = 0;
    int II = 0;
    int stopNum = 0;
    int i = 0;
    int j = 0;
    int jStop = 0;
    TLongIntArray fromTextNums = null;
    TLongIntArray toTextNums = null;
    short compTextIndex = 0;
    short secondTextIndex = 0;

    // stopNum is fixed first, so corpora appended in the second loop are not revisited.
    stopNum = (short) compHilites.NumCorpus();
    II = 1;
    if (II <= stopNum) {
      do {
        curCorpus1 = compHilites.fCorpusInfo.GetObject(II);
        theCompCorpus = curCorpus1.fHiliteInfo.corpusNum;

        foundIt = false;
        i = 0;
        // On a match, curCorpus2 is the device corpus with the same number.
        while (((i < deviceHilites.NumCorpus()) && !foundIt)) {
          i = i + 1;
          curCorpus2 = deviceHilites.fCorpusInfo.GetObject(i);
          foundIt = theCompCorpus == curCorpus2.fHiliteInfo.corpusNum;
        }

        if (foundIt) {
          // now that we've found a matching corpus, we have to first update the compCorpus
          //  to include any missing text items
          {
            // Device texts missing from the computer corpus are appended there, and each device
            // text number is mapped to the computer's number for that text, so copied hilites
            // point at the right text entry.
            fromTextNums = new TLongIntArray();
            toTextNums = new TLongIntArray();
            jStop = (short) curCorpus2.fHiliteInfo.numTexts;
            j = 1;
            if (j <= jStop) {
              do {
                wantedText = curCorpus2.fTheTexts.StringAtIndex(j);
                {
                  VarParameter<Short> _tempVar_compTextIndex = new VarParameter<Short>(compTextIndex);
                  VarParameter<Short> _tempVar_secondTextIndex = new VarParameter<Short>(secondTextIndex);
                  // createNewItem is true, so a missing device text name is appended, and
                  // compTextIndex is always that name's computer index.
                  GetHiliteTextNumber(curCorpus1, wantedText, true, _tempVar_compTextIndex, _tempVar_secondTextIndex);
                  compTextIndex = (Short) _tempVar_compTextIndex.Value;
                }
                // fromTextNums[k] is k and toTextNums[k] is the computer index. For example,
                // device texts [ESVS, GNT] against computer texts [GNT] give toTextNums [2,1].
                fromTextNums.AddLongInt(j);
                toTextNums.AddLongInt(compTextIndex);

                j = j + 1;
              } while (!(j == (jStop + 1)));
            }

          }

          // What we need to do is:
          //  foreach verse in curCorpus1
          //     if verse is found in curCorpus2
          //       compare time stamps to detect outdated verse info in curCorpus1
          //       if curCorpus1 contains outdated highlights, replace them
          //         with the highlights from curCorpus2
          //       else leave current verse info in curCorpus1 alone
          //     else if verse is NOT found in curCorpus2
          //       delete curCorpus1 verse if it is old enough
          //       else leave current verse info in curCorpus1 alone
          //  foreach verse in curCorpus2
          //    if verse is found in curCorpus1
          //      Do nothing since we have already taken care of this...
          //    else if verse is NOT found in curCorpus1
          //      copy its highlights to curCorpus1 if they changed since the prior sync
          {
            // Verses are walked back to front, so deleting slot j (when its last record goes)
            // leaves the lower slots still to be visited in place.
            j = curCorpus1.fAbsRefList.fNumItems;
            if (j >= 1) {
              do {
                {
                  VarParameter<TRefListInfoRec> _tempVar_theRef = new VarParameter<TRefListInfoRec>(theRef);
                  // theRef is filled with the reference of computer slot j and reused for the
                  // device lookup.
                  curCorpus1.fAbsRefList.fRefList.FillRefListInfoAtIndex(_tempVar_theRef, j);
                  theRef = _tempVar_theRef.Value;
                }

                {
                  VarParameter<TRefListInfoRec> _tempVar_theRef = new VarParameter<TRefListInfoRec>(theRef);
                  VarParameter<Integer> _tempVar_insertPos = new VarParameter<Integer>(insertPos);
                  // On a match, insertPos is the device's slot for the same verse.
                  foundIt = curCorpus2.fAbsRefList.RefListFound(_tempVar_theRef, _tempVar_insertPos);
                  theRef = _tempVar_theRef.Value;
                  insertPos = _tempVar_insertPos.Value;
                }

                if (foundIt) {
                  // Each side counts as modified when its verse timestamp is later than
                  // priorSyncTime.
                  compModified = !(curCorpus1.fVerseTimeStamps.DoubleAtIndex(j) <= priorSyncTime);
                  deviceModified = !(curCorpus2.fVerseTimeStamps.DoubleAtIndex(insertPos) <= priorSyncTime);

                  doUpdateVerse = false;
                  // Both changed, so the newer timestamp wins; for example, a computer stamp of
                  // 150 beats a device stamp of 120.
                  if (compModified && deviceModified) {
                    // Both were changed, so the newer change wins
                    doUpdateVerse = !(curCorpus2.fVerseTimeStamps.DoubleAtIndex(insertPos) <= curCorpus1.fVerseTimeStamps.DoubleAtIndex(j));
                  }
                  else {
                    if (deviceModified) {
                      doUpdateVerse = true;
                    }

                  }

                  if (doUpdateVerse) {
                    // The computer records are removed, which also removes the slot when the last
                    // one goes. CopyHilitesInVerse then re-adds the reference if needed and
                    // inserts the device records with text numbers mapped.
                    DeleteHilitesInVerse(curCorpus1, j);
                    CopyHilitesInVerse(curCorpus1, curCorpus2, theRef, insertPos, fromTextNums, toTextNums, null, null);
                  }

                }
                else {
                  // Kept if it changed after the prior sync, since that change is not on the
                  // device yet.
                  if (!(curCorpus1.fVerseTimeStamps.DoubleAtIndex(j) > priorSyncTime)) {
                    // The verse isn't found in curCorpus2 and wasn't changed since the prior sync,
                    //  so delete all its hilites
                    DeleteHilitesInVerse(curCorpus1, j);
                  }

                }

                // Step down to the previous verse.
                j = j - 1;
              } while (!(j == 0));
            }

          }

          // foreach verse in curCorpus2 that's missing in curCorpus1: copy over its hilites
          {
            // This second walk runs after the deletions above, so verses removed there count as
            // missing in the lookup below.
            jStop = curCorpus2.fAbsRefList.fNumItems;
            j = 1;
            if (j <= jStop) {
              do {
                {
                  VarParameter<TRefListInfoRec> _tempVar_theRef24 = new VarParameter<TRefListInfoRec>(theRef);
                  curCorpus2.fAbsRefList.fRefList.FillRefListInfoAtIndex(_tempVar_theRef24, j);
                  theRef = _tempVar_theRef24.Value;
                }

                {
                  VarParameter<TRefListInfoRec> _tempVar_theRef24 = new VarParameter<TRefListInfoRec>(theRef);
                  VarParameter<Integer> _tempVar_insertPos24 = new VarParameter<Integer>(insertPos);
                  foundIt = curCorpus1.fAbsRefList.RefListFound(_tempVar_theRef24, _tempVar_insertPos24);
                  theRef = _tempVar_theRef24.Value;
                  insertPos = _tempVar_insertPos24.Value;
                }

                // A device verse missing here is copied only if it changed after the prior sync.
                if (!foundIt) {
                  // copy over the verse only if it changed since the prior sync
                  if (!(curCorpus2.fVerseTimeStamps.DoubleAtIndex(j) <= priorSyncTime)) {
                    // j is the device slot; CopyHilitesInVerse finds the insert position in the
                    // computer corpus itself.
                    CopyHilitesInVerse(curCorpus1, curCorpus2, theRef, j, fromTextNums, toTextNums, null, null);
                  }

                }

                j = j + 1;
              } while (!(j == (jStop + 1)));
            }

          }

          fromTextNums.Free();
          toTextNums.Free();
        }

        II = II + 1;
      } while (!(II == (stopNum + 1)));
    }

    // Add the corpuses that are only found in deviceHilites
    {
      // Corpora present only on the device are appended to compHilites.
      stopNum = (short) deviceHilites.NumCorpus();
      II = 1;
      if (II <= stopNum) {
        do {
          curCorpus2 = deviceHilites.fCorpusInfo.GetObject(II);
          theCompCorpus = curCorpus2.fHiliteInfo.corpusNum;

          foundIt = false;
          i = 0;
          while (((i < compHilites.NumCorpus()) && !foundIt)) {
            i = i + 1;
            curCorpus1 = compHilites.fCorpusInfo.GetObject(i);
            foundIt = theCompCorpus == curCorpus1.fHiliteInfo.corpusNum;
          }

          if (!foundIt) {
            // The entire corpus curCorpus2 is missing from compHilites, copy it all over!
            newCorpus = new THiliteVerseInfoRec();
            newCorpus.ITHiliteVerseInfoRec();
            // The new corpus takes the device's counts and copies of its references, texts,
            // pointers, timestamps and records. Text numbers need no mapping because the text list
            // is copied unchanged.
            newCorpus.fHiliteInfo.corpusNum = (short) curCorpus2.fHiliteInfo.corpusNum;
            newCorpus.fHiliteInfo.numTexts = curCorpus2.fHiliteInfo.numTexts;
            newCorpus.fHiliteInfo.numPointers = curCorpus2.fHiliteInfo.numPointers;
            newCorpus.fHiliteInfo.numHilite = curCorpus2.fHiliteInfo.numHilite;

            // Copy absref list, the texts list, and the high lights themselves!
            newCorpus.fAbsRefList.CopyAbsRefList(curCorpus2.fAbsRefList);

            // Each array copy is limited to the counts just set, so the arrays match the header
            // counts.
            newCorpus.fTheTexts.CopyFrom(curCorpus2.fTheTexts, (int) newCorpus.fHiliteInfo.numTexts);
            newCorpus.fVersePtrs.CopyFrom(curCorpus2.fVersePtrs, (int) newCorpus.fHiliteInfo.numPointers);
            newCorpus.fVerseTimeStamps.CopyFrom(curCorpus2.fVerseTimeStamps, (int) newCorpus.fHiliteInfo.numPointers);
            newCorpus.fVerseHiliteInfo.CopyFromHiliteArray(curCorpus2.fVerseHiliteInfo, 0, 0, (int) newCorpus.fHiliteInfo.numHilite);

            // Appended at the end, so existing corpus indices stay valid.
            compHilites.fCorpusInfo.AddObject(newCorpus);
          }

          II = II + 1;
        } while (!(II == (stopNum + 1)));
      }

    }

    // theRef is reused across all lookups and freed once here.
    if (theRef != null) {
      theRef.Free();
    }

  }

  /**
   * Merges tools matched by toolName with the same rules as corpora, but keyed by paragraph
   * number. Paragraphs on both sides are resolved by timestamps. Computer paragraphs missing on
   * the device and unchanged since priorSyncTime are deleted. Device paragraphs missing here that
   * changed after priorSyncTime are copied. Device tools absent here are copied whole.
   */
  static void SyncToolsToCompHilites(TColorHilite compHilites, TColorHilite deviceHilites, double priorSyncTime) {
    THiliteToolInfoRec curTool2 = null;
    String currentName;
    THiliteToolInfoRec curTool1;
    boolean compModified = false;
    boolean deviceModified = false;
    boolean foundIt = false;
    boolean doUpdateHilite = false;
    int paragraphNum = 0;
    int II = 0;
    int stopNum = 0;
    int jj = 0;
    int jStop = 0;
    int i = 0;

    // stopNum is fixed before tools are appended in the second loop.
    stopNum = (short) compHilites.NumTools();
    II = 1;
    if (II <= stopNum) {
      do {
        curTool1 = compHilites.fToolInfo.GetObject(II);
        currentName = curTool1.fHiliteInfo.toolName;
        foundIt = false;
        i = 0;
        while (((i < deviceHilites.NumTools()) && !foundIt)) {
          i = i + 1;
          curTool2 = deviceHilites.fToolInfo.GetObject(i);
          // Tools are matched by name, compared with op_Equality.
          foundIt = op_Equality(currentName, curTool2.fHiliteInfo.toolName);
        }

        if (foundIt) {
          // Tool hilites match, so, check each paragraph to see if we should update
          jj = (short) curTool1.fHiliteInfo.numPointers;
          if (jj >= 1) {
            do {
              // Paragraph slots are walked back to front, so deleting slot jj does not disturb the
              // lower slots still to be visited.
              paragraphNum = curTool1.fParagraphs.LongIntAtIndex(jj);
              foundIt = false;
              i = 0;
              // A linear search of the device tool's paragraphs; on a match, i is the device slot.
              while (((i < curTool2.fHiliteInfo.numPointers) && !foundIt)) {
                i = i + 1;
                foundIt = paragraphNum == curTool2.fParagraphs.LongIntAtIndex(i);
              }

              if (foundIt) {
                // Modified means a slot timestamp later than priorSyncTime, the same rule as for
                // styles and verses.
                compModified = !(curTool1.fTimeStamps.DoubleAtIndex(jj) <= priorSyncTime);
                deviceModified = !(curTool2.fTimeStamps.DoubleAtIndex(i) <= priorSyncTime);

                doUpdateHilite = false;

                if (compModified && deviceModified) {
                  // Both were changed, so the newer change wins
                  doUpdateHilite = !(curTool2.fTimeStamps.DoubleAtIndex(i) <= curTool1.fTimeStamps.DoubleAtIndex(jj));
                }
                else {
                  if (deviceModified) {
                    doUpdateHilite = true;
                  }

                }

                if (doUpdateHilite) {
                  // Remove the out of date data in comp
                  DeleteHilitesInTool(curTool1, jj);
                  // and copy over more recent data from dev
                  CopyHilitesInTool(curTool1, curTool2, i);
                }

              }
              else {
                // The paragraph is not on the device; delete it unless it changed after the prior sync
                if (!(curTool1.fTimeStamps.DoubleAtIndex(jj) > priorSyncTime)) {
                  // Missing on the device and unchanged since the prior sync, so all of the
                  // paragraph's records are removed, which also drops the slot.
                  DeleteHilitesInTool(curTool1, jj);
                }

              }

              // Step down to the previous paragraph slot.
              jj = jj - 1;
            } while (!(jj == 0));
          }

          // Next, check and see if there are any paragraphs in curTool2 that aren't found
          //  in  curTool1, and if so, copy them over
          {
            // This runs after the deletions, so removed paragraphs count as missing here.
            jStop = (short) curTool2.fHiliteInfo.numPointers;
            jj = 1;
            if (jj <= jStop) {
              do {
                paragraphNum = curTool2.fParagraphs.LongIntAtIndex(jj);
                foundIt = false;
                i = 0;
                while (((i < curTool1.fHiliteInfo.numPointers) && !foundIt)) {
                  i = i + 1;
                  foundIt = paragraphNum == curTool1.fParagraphs.LongIntAtIndex(i);
                }

                if (!foundIt) {
                  // copy the paragraph over only if it changed since the prior sync
                  if (!(curTool2.fTimeStamps.DoubleAtIndex(jj) <= priorSyncTime)) {
                    // CopyHilitesInTool inserts the paragraph at its position in paragraph order.
                    CopyHilitesInTool(curTool1, curTool2, jj);
                  }

                }

                jj = jj + 1;
              } while (!(jj == (jStop + 1)));
            }

          }

        }

        II = II + 1;
      } while (!(II == (stopNum + 1)));
    }

    {
      stopNum = (short) deviceHilites.NumTools();
      II = 1;
      if (II <= stopNum) {
        do {
          curTool2 = deviceHilites.fToolInfo.GetObject(II);
          currentName = curTool2.fHiliteInfo.toolName;
          foundIt = false;
          i = 0;
          while (((i < compHilites.NumTools()) && !foundIt)) {
            i = i + 1;
            // A linear search of the computer tools by name.
            foundIt = op_Equality(currentName, compHilites.fToolInfo.GetObject(i).fHiliteInfo.toolName);
          }

          if (!foundIt) {
            // This device hilite tool is new, so we have to add it to compHilites
            curTool1 = new THiliteToolInfoRec();
            curTool1.ITHiliteToolInfoRec();

            // The new tool copies the device's name, counts, paragraphs, pointers, timestamps and
            // records.
            curTool1.fHiliteInfo.toolName = curTool2.fHiliteInfo.toolName;
            curTool1.fHiliteInfo.numPointers = curTool2.fHiliteInfo.numPointers;
            curTool1.fHiliteInfo.numHilite = curTool2.fHiliteInfo.numHilite;

            // Each copy is limited to the counts just set, so array lengths match the header.
            curTool1.fParagraphs.CopyFrom(curTool2.fParagraphs, (int) curTool1.fHiliteInfo.numPointers);
            curTool1.fToolPtrs.CopyFrom(curTool2.fToolPtrs, (int) curTool1.fHiliteInfo.numPointers);
            curTool1.fTimeStamps.CopyFrom(curTool2.fTimeStamps, (int) curTool1.fHiliteInfo.numPointers);
            curTool1.fToolHiliteInfo.CopyFromHiliteArray(curTool2.fToolHiliteInfo, 0, 0, (int) curTool1.fHiliteInfo.numHilite);

            compHilites.fToolInfo.AddObject(curTool1);
          }

          II = II + 1;
        } while (!(II == (stopNum + 1)));
      }

    }

  }

  //************************************************************************************
  //Copy hilite items into verse items for toCorpus for the given ref item...
  //Two optional pairs of arrays are used to transform the textnum and style num
  //************************************************************************************
  public
  static void CopyHilitesInVerse(THiliteVerseInfoRec toCorpus, THiliteVerseInfoRec fromCorpus, TRefListInfoRec inRef, int fromPos, TLongIntArray fromTextNum, TLongIntArray toTextNum, TLongIntArray fromStyleNum, TLongIntArray toStyleNum) {
    int toPos = 0;
    short aTextNum = 0;
    short aStartChar = 0;
    short aStopChar = 0;
    int anAbsStyleNum = 0;
    int fromHiliteNumStart = 0;
    int fromHiliteNumStop = 0;
    int numMoreHilites = 0;
    int curPos = 0;
    int atIndex = 0;
    boolean refFound = false;
    int toHiliteNum1 = 0;

    // A fromPos of 0 or less copies nothing.
    if (fromPos > 0) {
      {
        VarParameter<TRefListInfoRec> _tempVar_inRef = new VarParameter<TRefListInfoRec>(inRef);
        VarParameter<Integer> _tempVar_toPos = new VarParameter<Integer>(toPos);
        // toPos is the matching slot, or on a miss the position passed to InsertReference.
        refFound = toCorpus.fAbsRefList.RefListFound(_tempVar_inRef, _tempVar_toPos);
        inRef = _tempVar_inRef.Value;
        toPos = _tempVar_toPos.Value;
      }

      // 1.  If the reference is missing from toCorpus, then add it
      if (!refFound) {
        // The reference is inserted before the pointer and timestamp arrays are opened up at the
        // same position.
        toCorpus.fAbsRefList.InsertReference(toPos, inRef);

        // 2.  The new pointer info
        toCorpus.fHiliteInfo.numPointers = toCorpus.fHiliteInfo.numPointers + 1;
        // Shift the array of verse pointers up to make room for the new verse
        curPos = toCorpus.fHiliteInfo.numPointers;
        // Pointers from the new slot upward move one place higher. For example, pointers [1,4]
        // with the new verse at slot 2 become [1,4,4]: slot 2 keeps pointer 4, the start of the
        // run it now owns.
        if (curPos >= (toPos + 1)) {
          do {
            toCorpus.fVersePtrs.SetLongIntAtIndex(toCorpus.fVersePtrs.LongIntAtIndex(curPos - 1), curPos);
            curPos = curPos - 1;
          } while (!(curPos == toPos));
        }

        // A verse appended after all the others starts one past the last record.
        if (toPos >= toCorpus.fHiliteInfo.numPointers) {
          toCorpus.fVersePtrs.SetLongIntAtIndex(toCorpus.fHiliteInfo.numHilite + 1, toCorpus.fHiliteInfo.numPointers);
        }

        // Now shift fVerseTimeStamps the same way
        curPos = toCorpus.fHiliteInfo.numPointers;
        // The timestamps are opened up the same way; slot toPos is overwritten below.
        if (curPos >= (toPos + 1)) {
          do {
            toCorpus.fVerseTimeStamps.SetDoubleAtIndex(toCorpus.fVerseTimeStamps.DoubleAtIndex(curPos - 1), curPos);
            curPos = curPos - 1;
          } while (!(curPos == toPos));
        }

      }

      // 3.  Add in the rest of the data
      {
        // The source run is the device verse's records, ending one before the next pointer or at
        // numHilite.
        fromHiliteNumStart = fromCorpus.fVersePtrs.LongIntAtIndex(fromPos);
        if (fromPos < fromCorpus.fHiliteInfo.numPointers) {
          fromHiliteNumStop = fromCorpus.fVersePtrs.LongIntAtIndex(fromPos + 1) - 1;
        }
        else {
          fromHiliteNumStop = fromCorpus.fHiliteInfo.numHilite;
        }

        // For example, device pointers [1,4] with numHilite 6 at fromPos 2 give 6-4+1 = 3 records
        // to copy.
        numMoreHilites = fromHiliteNumStop - fromHiliteNumStart + 1;

        // Adjust out the array of version pointers so they match up correctly
        //   when accomodating the new inserted HiliteItems
        curPos = toCorpus.fAbsRefList.fNumItems;
        // Slots after toPos move up by the number of records copied; slot toPos keeps its start,
        // which is where the records go.
        if (curPos >= (toPos + 1)) {
          do {
            toCorpus.fVersePtrs.SetLongIntAtIndex(toCorpus.fVersePtrs.LongIntAtIndex(curPos) + numMoreHilites, curPos);
            curPos = curPos - 1;
          } while (!(curPos == toPos));
        }

        // The copied verse takes the device's timestamp, so both sides carry the same time after
        // the sync.
        toCorpus.fVerseTimeStamps.SetDoubleAtIndex(fromCorpus.fVerseTimeStamps.DoubleAtIndex(fromPos), toPos);

        // Taken after the shift above, but slot toPos itself was not moved, so this is the start
        // of the verse's run.
        toHiliteNum1 = toCorpus.fVersePtrs.LongIntAtIndex(toPos);
        // numHilite is raised by the whole count before the inserts.
        toCorpus.fHiliteInfo.numHilite = toCorpus.fHiliteInfo.numHilite + numMoreHilites;

        {
          int _stop6 = numMoreHilites - 1;
          curPos = 0;
          if (curPos <= _stop6) {
            do {
              {
                VarParameter<Short> _tempVar_aTextNum = new VarParameter<Short>(aTextNum);
                VarParameter<Short> _tempVar_aStartChar = new VarParameter<Short>(aStartChar);
                VarParameter<Short> _tempVar_aStopChar = new VarParameter<Short>(aStopChar);
                VarParameter<Integer> _tempVar_anAbsStyleNum = new VarParameter<Integer>(anAbsStyleNum);
                fromCorpus.fVerseHiliteInfo.GetHiliteAtIndex(fromHiliteNumStart + curPos, _tempVar_aTextNum, _tempVar_aStartChar, _tempVar_aStopChar, _tempVar_anAbsStyleNum);
                aTextNum = (Short) _tempVar_aTextNum.Value;
                aStartChar = (Short) _tempVar_aStartChar.Value;
                aStopChar = (Short) _tempVar_aStopChar.Value;
                anAbsStyleNum = (Integer) _tempVar_anAbsStyleNum.Value;
              }

              // Adjust for changes in the "textNum" item, if we have valid arguments
              if (fromTextNum != null && toTextNum != null) {
                {
                  VarParameter<Integer> _tempVar_atIndex = new VarParameter<Integer>(atIndex);
                  // A text number found in fromTextNum is replaced by the toTextNum entry at the
                  // same index; numbers not found are kept.
                  refFound = fromTextNum.ContainsLongIntAtIndex(aTextNum, 0, _tempVar_atIndex);
                  atIndex = _tempVar_atIndex.Value;
                }

                if (refFound) {
                  aTextNum = (short) toTextNum.LongIntAtIndex(atIndex);
                }

              }

              // Adjust for changes in the style number, if we have valid arguments
              if (fromStyleNum != null && toStyleNum != null) {
                {
                  VarParameter<Integer> _tempVar_atIndex = new VarParameter<Integer>(atIndex);
                  // Style numbers are mapped the same way, only when both style arrays are given;
                  // the sync passes null for both.
                  refFound = fromStyleNum.ContainsLongIntAtIndex(anAbsStyleNum, 0, _tempVar_atIndex);
                  atIndex = _tempVar_atIndex.Value;
                }

                if (refFound) {
                  anAbsStyleNum = toStyleNum.LongIntAtIndex(atIndex);
                }

              }

              // Records are inserted in order at the start of the verse's run, ahead of any
              // records it still holds.
              toCorpus.fVerseHiliteInfo.InsertHiliteAtIndex((short) aTextNum, (short) aStartChar, (short) aStopChar, anAbsStyleNum, toHiliteNum1 + curPos);
              curPos = curPos + 1;
            } while (!(curPos == (_stop6 + 1)));
          }

        }

      }

    }

  }

  /**
   * Copies paragraph slot fromParagraphIdx of fromTool into toTool. It finds the first slot whose
   * paragraph is at least the copied one, and inserts a new slot there (paragraph, device
   * timestamp, pointer) unless the paragraph is already present. The device records are then
   * inserted at the start of that slot's run, and the later pointers shift by their count.
   */
  public
  static void CopyHilitesInTool(THiliteToolInfoRec toTool, THiliteToolInfoRec fromTool, int fromParagraphIdx) {
    int paragraphNum = 0;
    int hiliteNum1 = 0;
    int evalPos = 0;
    int hiliteNum2 = 0;
    int curPos = 0;

    int anAbsParagraphNum = 0;
    int aStartChar = 0;
    int aStopChar = 0;
    int anAbsStyleNum = 0;
    int anArticleNum = 0;
    int nRParagraph = 0;
    int numMoreHilites = 0;
    boolean foundIt = false;
    boolean duplicateParagraphFound = false;

    // Find the paragraph we are going to talk about...
    foundIt = false;
    duplicateParagraphFound = false;

    // The paragraph number is the key used to place the slot in toTool.
    paragraphNum = fromTool.fParagraphs.LongIntAtIndex(fromParagraphIdx);

    evalPos = 1;

    // evalPos stops at the first slot whose paragraph is at least paragraphNum, or at
    // numPointers+1 when all are smaller.
    while (((evalPos <= toTool.fHiliteInfo.numPointers) && !foundIt)) {
      foundIt = toTool.fParagraphs.LongIntAtIndex(evalPos) >= paragraphNum;
      // Reassigned on every step, so after the loop it tells whether the stopping slot holds the
      // same paragraph.
      duplicateParagraphFound = toTool.fParagraphs.LongIntAtIndex(evalPos) == paragraphNum;
      if (!foundIt) {
        evalPos = evalPos + 1;
      }

    }

    // Adjust out the paragraphs and tool ptrs so they match up correctly
    //   when accomodating a completely new tool item...
    if (!duplicateParagraphFound) {
      // A new slot: the paragraph and its timestamp are inserted at evalPos.
      toTool.fHiliteInfo.numPointers = toTool.fHiliteInfo.numPointers + 1;
      toTool.fParagraphs.InsertLongIntAtIndex(paragraphNum, evalPos);
      toTool.fTimeStamps.InsertDoubleAtIndex(fromTool.fTimeStamps.DoubleAtIndex(fromParagraphIdx), evalPos);
      // Pointers are opened up at evalPos as in CopyHilitesInVerse, so the new slot keeps the old
      // pointer there, the start of its empty run.
      curPos = toTool.fHiliteInfo.numPointers;
      if (curPos >= (evalPos + 1)) {
        do {
          toTool.fToolPtrs.SetLongIntAtIndex(toTool.fToolPtrs.LongIntAtIndex(curPos - 1), curPos);
          curPos = curPos - 1;
        } while (!(curPos == evalPos));
      }

      // A slot appended at the end starts one past the last record.
      if (evalPos >= toTool.fHiliteInfo.numPointers) {
        toTool.fToolPtrs.SetLongIntAtIndex(toTool.fHiliteInfo.numHilite + 1, toTool.fHiliteInfo.numPointers);
      }

    }

    // Copy over tool hilites
    {
      // The source run is the device slot's records, ending one before the next pointer or at
      // numHilite.
      hiliteNum1 = fromTool.fToolPtrs.LongIntAtIndex(fromParagraphIdx);
      if (fromParagraphIdx < fromTool.fHiliteInfo.numPointers) {
        hiliteNum2 = fromTool.fToolPtrs.LongIntAtIndex(fromParagraphIdx + 1) - 1;
      }
      else {
        hiliteNum2 = fromTool.fHiliteInfo.numHilite;
      }

      // For example, device pointers [1,5] with numHilite 7 at index 2 give 7-5+1 = 3 records.
      numMoreHilites = hiliteNum2 - hiliteNum1 + 1;

      // Adjust out the array of tool pointers so they match up correctly
      //   when accomodating the new inserted HiliteItems
      curPos = toTool.fHiliteInfo.numPointers;
      // Later slots move up by the count; slot evalPos keeps its start.
      if (curPos >= (evalPos + 1)) {
        do {
          toTool.fToolPtrs.SetLongIntAtIndex(toTool.fToolPtrs.LongIntAtIndex(curPos) + numMoreHilites, curPos);
          curPos = curPos - 1;
        } while (!(curPos == evalPos));
      }

      // hiliteNum2 is reused as the insert start in toTool.
      hiliteNum2 = toTool.fToolPtrs.LongIntAtIndex(evalPos);
      toTool.fHiliteInfo.numHilite = toTool.fHiliteInfo.numHilite + numMoreHilites;
      {
        int _stop5 = numMoreHilites - 1;
        curPos = 0;
        if (curPos <= _stop5) {
          do {
            {
              VarParameter<Integer> _tempVar_anAbsParagraphNum = new VarParameter<Integer>(anAbsParagraphNum);
              VarParameter<Integer> _tempVar_aStartChar = new VarParameter<Integer>(aStartChar);
              VarParameter<Integer> _tempVar_aStopChar = new VarParameter<Integer>(aStopChar);
              VarParameter<Integer> _tempVar_anAbsStyleNum = new VarParameter<Integer>(anAbsStyleNum);
              VarParameter<Integer> _tempVar_anArticleNum = new VarParameter<Integer>(anArticleNum);
              VarParameter<Integer> _tempVar_nRParagraph = new VarParameter<Integer>(nRParagraph);
              fromTool.fToolHiliteInfo.GetHiliteAtIndex(hiliteNum1 + curPos, _tempVar_anAbsParagraphNum, _tempVar_aStartChar, _tempVar_aStopChar, _tempVar_anAbsStyleNum, _tempVar_anArticleNum, _tempVar_nRParagraph);
              anAbsParagraphNum = (Integer) _tempVar_anAbsParagraphNum.Value;
              aStartChar = (Integer) _tempVar_aStartChar.Value;
              aStopChar = (Integer) _tempVar_aStopChar.Value;
              anAbsStyleNum = (Integer) _tempVar_anAbsStyleNum.Value;
              anArticleNum = (Integer) _tempVar_anArticleNum.Value;
              nRParagraph = (Integer) _tempVar_nRParagraph.Value;
            }

            // Records keep all six fields unchanged; no mapping is applied for tools.
            toTool.fToolHiliteInfo.InsertHiliteAtIndex(anAbsParagraphNum, aStartChar, aStopChar, anAbsStyleNum, anArticleNum, nRParagraph, hiliteNum2 + curPos);
            curPos = curPos + 1;
          } while (!(curPos == (_stop5 + 1)));
        }

      }

    }

  }

  // Fill inArray with the names of the hilite files in the highlights folder
  public
  static void FillHiliteFilesArray(TUStrArray inArray, boolean doClearSuffix) {
    // A null array is ignored; hlt files of type 3 in gHighlightsFolder are added to it.
    if (inArray != null) {
      AddFilesInFolderToArrayFindFileTypeU(gHighlightsFolder, (short) 3, "hlt", 0, inArray, doClearSuffix);
    }

  }

  /**
   * Prepares the current highlight file and makes it gHiliteInfo. It checks that gDefault names a
   * usable file in the highlights folder and that the file's revision is one this program reads.
   * It then builds the TColorHilite from that name and verifies and repairs it. Holding Option and
   * Command turns on optional debug output and dumps the file.
   */
  public
  static void InitColorHiliteFile(boolean isInitialLoad) {
    TColorHilite theColorSettingsFile;

    // This must run first, because CheckCurrentHighlightVersion reads gDefault.fCurrentHiliteFile,
    // which this call may change.
    CheckForFileInHighlightsFolder();
    CheckCurrentHighlightVersion();

    theColorSettingsFile = new TColorHilite();
    theColorSettingsFile.ITColorHilite(StrToUStr(gDefault.fCurrentHiliteFile), null);
    // gHiliteInfo is assigned before the repair pass, which works on the same object.
    gHiliteInfo = theColorSettingsFile;

    // Now do consistency checking on this file...
    VerifyAndRepairHilites(theColorSettingsFile);

    // The dump happens after repair, so it shows the corrected data.
    if (OptionKeyIsPressed() && CommandKeyIsPressed()) {
      TurnOnOptionalDebugInfo();
      OptDebugHiliteFile(gHiliteInfo);
    }

  }

  // ----------------------------------------------------------------------------
  // Make sure that the current highlight file is in the highlights folder; if it
  // is not, let the user locate it and copy it there, or else use the default name
  // ----------------------------------------------------------------------------
  static void CheckForFileInHighlightsFolder() {
    String currentHiliteFileName;
    boolean currentHiliteFileOK = false;
    TFile currentHiliteFile;
    short theErr = 0;
    boolean errorLocating = false;
    TFile chosenHiliteFile;

    currentHiliteFile = null;
    chosenHiliteFile = null;

    // An empty name is used when there are no defaults, and leads to the fallback name below.
    currentHiliteFileName = "";
    if (gDefault != null) {
      currentHiliteFileName = gDefault.fCurrentHiliteFile;
    }

    // An empty stored name skips straight to the resource default.
    currentHiliteFileOK = !op_Equality(currentHiliteFileName, "");
    if (currentHiliteFileOK) {
      {
        VarParameter<Short> _tempVar_theErr = new VarParameter<Short>(theErr);
        VarParameter<TFile> _tempVar_aFile = new VarParameter<TFile>(currentHiliteFile);
        // A file reference for the name is made in gHighlightsFolder, and its error code goes into
        // theErr.
        currentHiliteFileOK = CreateFileInFolderOK(currentHiliteFileName, gHighlightsFolder, _tempVar_theErr, _tempVar_aFile);
        theErr = (Short) _tempVar_theErr.Value;
        currentHiliteFile = (TFile) _tempVar_aFile.Value;
      }

    }

    if (currentHiliteFileOK) {
      // AskUserToLocateFile decides from theErr whether the file has to be located, and its answer
      // drives the branch below.
      errorLocating = AskUserToLocateFile((short) theErr);
    }

    if (currentHiliteFileOK) {
      // The reference is disposed and theErr cleared before the user is asked to find the file.
      if (errorLocating) {
        {
          VarParameter<TFile> _tempVar_aFile = new VarParameter<TFile>(currentHiliteFile);
          DoDisposeTFile(_tempVar_aFile);
          currentHiliteFile = (TFile) _tempVar_aFile.Value;
        }

        theErr = 0;

        {
          // let the user look for the lost file
          if (!gIsSiteLicense) {
            {
              VarParameter<String> _tempVar_aFileName = new VarParameter<String>(currentHiliteFileName);
              VarParameter<TFile> _tempVar_aFile = new VarParameter<TFile>(currentHiliteFile);
              // FindLostFileOK can change both the name and the file reference to the user's
              // choice.
              currentHiliteFileOK = FindLostFileOK(_tempVar_aFileName, currentHiliteFileName, (short) 3, (short) 0, (short) 7, (short) 116, (short) 117, _tempVar_aFile);
              currentHiliteFileName = _tempVar_aFileName.Value;
              currentHiliteFile = (TFile) _tempVar_aFile.Value;
            }

            if (currentHiliteFileOK) {
              {
                VarParameter<Short> _tempVar_theErr2 = new VarParameter<Short>(theErr);
                VarParameter<TFile> _tempVar_aFile2 = new VarParameter<TFile>(chosenHiliteFile);
                // A second reference, for the chosen name inside the highlights folder, becomes
                // the copy target.
                currentHiliteFileOK = CreateFileInFolderOK(currentHiliteFileName, gHighlightsFolder, _tempVar_theErr2, _tempVar_aFile2);
                theErr = (Short) _tempVar_theErr2.Value;
                chosenHiliteFile = (TFile) _tempVar_aFile2.Value;
              }

              // The chosen file is copied into the folder only when AskUserToLocateFile reports
              // this for the target's error code.
              if (currentHiliteFileOK && AskUserToLocateFile((short) theErr)) {
                // copy the located file into the highlights folder
                currentHiliteFileOK = CopyTFileWithFileTypeOK(currentHiliteFile, chosenHiliteFile, 0x4659);
              }

            }

          }

        }

      }
      else {
        // No locating needed: the name stands only if the lookup returned no error.
        currentHiliteFileOK = theErr == 0;
      }

    }

    if (!currentHiliteFileOK) {
      // Any failure falls back to resource string 32 of gPreferencesFileNamesID.
      currentHiliteFileName = GetResourceString((short) gPreferencesFileNamesID, (short) 32);
    }

    {
      VarParameter<TFile> _tempVar_aFile9 = new VarParameter<TFile>(currentHiliteFile);
      // Both references are disposed on every path, whether or not they were set.
      DoDisposeTFile(_tempVar_aFile9);
      currentHiliteFile = (TFile) _tempVar_aFile9.Value;
    }

    {
      VarParameter<TFile> _tempVar_aFile = new VarParameter<TFile>(chosenHiliteFile);
      DoDisposeTFile(_tempVar_aFile);
      chosenHiliteFile = (TFile) _tempVar_aFile.Value;
    }

    // The name is stored and the defaults saved only when it changed.
    if (gDefault != null && (!op_Equality(currentHiliteFileName, gDefault.fCurrentHiliteFile))) {
      gDefault.fCurrentHiliteFile = currentHiliteFileName;
      SaveDefaults(true);
    }

  }

  // Read the revision number stored at the start of the named highlight file
  static boolean GetRevOfHighlightFileNamedOK(String highlightFileNameU, @ValueTypeParameter VarParameter<Integer> revNum) {
    boolean hasError = false;
    short theErr = 0;
    TFile aFile;

    aFile = null;

    // revNum stays 0 unless the read succeeds.
    revNum.Value = 0;

    {
      VarParameter<Short> _tempVar_theErr = new VarParameter<Short>(theErr);
      VarParameter<TFile> _tempVar_aFile = new VarParameter<TFile>(aFile);
      // A file reference for the name is made in gHighlightsFolder; any error code stops the read.
      hasError = !CreateFileInFolderUStrOK(highlightFileNameU, gHighlightsFolder, _tempVar_theErr, _tempVar_aFile);
      theErr = (Short) _tempVar_theErr.Value;
      aFile = (TFile) _tempVar_aFile.Value;
    }

    if (!hasError) {
      // A non-zero error code counts as failure even when the call itself reported success.
      hasError = theErr != 0;
    }

    if (!hasError) {
      {
        VarParameter<Boolean> _tempVar_hasError = new VarParameter<Boolean>(hasError);
        OpenFileWithOptions(aFile, 256, _tempVar_hasError);
        hasError = (Boolean) _tempVar_hasError.Value;
      }

    }

    if (!hasError) {
      {
        VarParameter<Integer> _tempVar_revNum = new VarParameter<Integer>(revNum.Value);
        VarParameter<Boolean> _tempVar_hasError = new VarParameter<Boolean>(hasError);
        // The revision is the long integer at offset 0, which is what SaveColorHiliteSettings
        // writes first.
        aFile.PosReadLongInt(_tempVar_revNum, 0, true, _tempVar_hasError);
        revNum.Value = _tempVar_revNum.Value;
        hasError = (Boolean) _tempVar_hasError.Value;
      }

    }

    {
      // The file is closed and its reference disposed whether or not the read worked.
      CloseTFile(aFile, false);
      VarParameter<TFile> _tempVar_aFile = new VarParameter<TFile>(aFile);
      DoDisposeTFile(_tempVar_aFile);
      aFile = (TFile) _tempVar_aFile.Value;
    }

    // True only when every step succeeded.
    return !hasError;
  }

  //*****************************************************************************************
  // If the current highlight file has a newer revision than this program can read,
  //  switch to another highlight file in the highlights folder that it can read;
  //  failing that, switch to a new, unique highlight file name
  //*****************************************************************************************
  static void CheckCurrentHighlightVersion() {
    String currentHiliteFileNameU;
    TUStrArray highlightNameArray;
    int numFiles = 0;
    int curPos = 0;
    boolean useIt = false;
    int bestFileNum = 0;
    int aRevNum = 0;
    int maxRevStyleNum = 0;

    String otherFileNameU = null;
    String newOtherFileNameU = null;
    int defaultFileRevNum = 0;
    short theErr = 0;
    TFile aFile;

    aFile = null;
    // Current file name as stored in the defaults; CheckForFileInHighlightsFolder has already
    // settled it.
    currentHiliteFileNameU = StrToUStr(gDefault.fCurrentHiliteFile);

    // Find the highest revision number this program supports
    {
      TColorHilite dummyHighlight = new TColorHilite();
      maxRevStyleNum = dummyHighlight.GetMaxRevNumber();
      dummyHighlight.Free();
    }

    {
      VarParameter<Integer> _tempVar_defaultFileRevNum = new VarParameter<Integer>(defaultFileRevNum);
      // useIt here only means the revision could be read.
      useIt = GetRevOfHighlightFileNamedOK(currentHiliteFileNameU, _tempVar_defaultFileRevNum);
      defaultFileRevNum = _tempVar_defaultFileRevNum.Value;
    }

    if (!useIt) {
      // An unreadable file is treated as being of the current revision, so it is kept.
      defaultFileRevNum = maxRevStyleNum;
    }

    // The default is good if its revision is not newer than ours
    useIt = defaultFileRevNum <= maxRevStyleNum;

    if (!useIt) {
      // Scan through the other files for one of exactly our revision,
      //  else settle for the last one of an older revision
      highlightNameArray = new TUStrArray();
      // The file names are collected with their suffixes kept, so they match the stored current
      // name.
      FillHiliteFilesArray(highlightNameArray, false);
      numFiles = highlightNameArray.NumStrings();
      bestFileNum = 0;
      curPos = 0;
      while (((curPos < numFiles) && !useIt)) {
        curPos = curPos + 1;
        otherFileNameU = highlightNameArray.StringAtIndex(curPos);
        // The current file is skipped, since it is already known to be too new.
        if (!op_Equality(otherFileNameU, currentHiliteFileNameU)) {
          {
            VarParameter<Integer> _tempVar_aRevNum = new VarParameter<Integer>(aRevNum);
            // As before, an unreadable file counts as the current revision.
            useIt = GetRevOfHighlightFileNamedOK(otherFileNameU, _tempVar_aRevNum);
            aRevNum = _tempVar_aRevNum.Value;
          }

          if (!useIt) {
            aRevNum = maxRevStyleNum;
          }

          // The scan stops at the first file of exactly the current revision. bestFileNum keeps
          // the last file whose revision is not above it. For example, with current revision 5 and
          // files of revisions 7, 4 and 3, none matches and bestFileNum is the revision-3 file.
          useIt = aRevNum == maxRevStyleNum;
          if (aRevNum <= maxRevStyleNum) {
            bestFileNum = curPos;
          }

        }

      }

      // With no exact match, the last older file found is used.
      if (!useIt && (bestFileNum != 0)) {
        otherFileNameU = highlightNameArray.StringAtIndex(bestFileNum);
        useIt = true;
      }

      highlightNameArray.Free();

      if (useIt) {
        // The chosen name replaces the stored one; the defaults are not saved here.
        gDefault.fCurrentHiliteFile = UStrToStr(otherFileNameU);
      }

    }

    if (!useIt) {
      // No readable highlight file was found, so switch to a new, unique file name
      if (defaultFileRevNum > maxRevStyleNum) {
        {
          VarParameter<Short> _tempVar_theErr = new VarParameter<Short>(theErr);
          VarParameter<TFile> _tempVar_aFile = new VarParameter<TFile>(aFile);
          // Only reached when the current file is too new and no other file will do. A unique name
          // derived from it in the highlights folder becomes the current file.
          CreateFileInFolderUStrOK(currentHiliteFileNameU, gHighlightsFolder, _tempVar_theErr, _tempVar_aFile);
          theErr = (Short) _tempVar_theErr.Value;
          aFile = (TFile) _tempVar_aFile.Value;
        }

        {
          VarParameter<TFile> _tempVar_aFile2 = new VarParameter<TFile>(aFile);
          VarParameter<String> _tempVar_aFileName = new VarParameter<String>(newOtherFileNameU);
          // GetUniqueFileInDestFolder returns the new file and its name.
          GetUniqueFileInDestFolder(UStrToStr(currentHiliteFileNameU), gHighlightsFolder, _tempVar_aFile2, _tempVar_aFileName);
          aFile = (TFile) _tempVar_aFile2.Value;
          newOtherFileNameU = _tempVar_aFileName.Value;
        }

        aFile.Free();

        // The new name replaces the stored one, so the file that is too new is left untouched.
        gDefault.fCurrentHiliteFile = newOtherFileNameU;
      }

    }

  }

  public
  static void DeleteHiliteFileNamed(String inName) {
    TColorHilite compareHilite;

    TFile hiliteFile;
    boolean canDelete = false;
    boolean hasError = false;
    short theErr=0;
    String inUseNameU = "";

    // An empty name deletes nothing.
    if (!op_Equality(inName, "")) {
      // but do not delete the highlight that is in use ...
      canDelete = true;
      compareHilite = gHiliteInfo;
      if (compareHilite != null) {
        inUseNameU = GetFileNameWithExtU(compareHilite.fTheFile);
        // The file in use by gHiliteInfo is never deleted; names are compared with EqualUStrings.
        if (EqualUStrings(inName, inUseNameU)) {
          canDelete = false;
        }

      }

      if (canDelete) {
        hiliteFile = null;

        {
          VarParameter<Short> _tempVar_theErr = new VarParameter<Short>(theErr);
          VarParameter<TFile> _tempVar_aFile = new VarParameter<TFile>(hiliteFile);
          // canDelete now also requires a valid reference in the highlights folder.
          canDelete = CreateFileInFolderUStrOK(inName, gHighlightsFolder, _tempVar_theErr, _tempVar_aFile);
          theErr = (Short) _tempVar_theErr.Value;
          hiliteFile = (TFile) _tempVar_aFile.Value;
        }

        if (canDelete) {
          // Deletion is attempted only when the file exists.
          canDelete = FileExistsInFileSystem(hiliteFile);
        }

        if (canDelete) {
          {
            VarParameter<Boolean> _tempVar_hasError = new VarParameter<Boolean>(hasError);
            DeleteTFile(hiliteFile, false, _tempVar_hasError);
            hasError = (Boolean) _tempVar_hasError.Value;
          }

          // A failed delete only shows a debug warning; nothing is reported to the caller.
          if (hasError) {
            ShowDebugStr(CONCAT(new String[] { "Warning: Could not delete highlight file named: ", inName }));
          }

        }

        {
          // The reference is disposed whether or not the delete ran.
          VarParameter<TFile> _tempVar_aFile = new VarParameter<TFile>(hiliteFile);
          DoDisposeTFile(_tempVar_aFile);
          hiliteFile = (TFile) _tempVar_aFile.Value;
        }

      }

    }

  }

}
