package elleNo;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

import lanroRo.TByteBuffer;
import lanroRo.TLongIntArray;

import evvoVio.TVsTable;

import p205Version.TDisplayList;
import p205Version.TRefList;
import p205Version.TTextList;

import jalviVik.TNewUserNotes;

/**
 * Working state used while building the display of verses.
 *
   * Delphi type kind: tkRecord
  */
  @RecordType
  public final class VsBuildRec
      implements Cloneable
  {

    public int saveStartIndex;  // starting position for "save this verse"

    // the following for tracking progress of adding verses & reference text marks to display
    public int theIndex;  // maps text in RefList to words/phrases in RefArray

    public int newUserNotesCorpus;  // for decoding user notes on that come from New Testament
    public int absVsNum, nextAbsVsNum;  // for translating verse numbers
    public int corrVsNum, priorCorrVsNum;  // to shut off multiple refs to same verse
    /**
     * Holds a 16-bit character code in a signed short; codes above 32767 read back negative unless
     * masked with 0xFFFF.
     */
    public short paragraphChar;  // storage of "P"to detect paragraph marker
    public short totalStars;
    public VsTextRec singleVs;
    public VsTextRec totalVs;  // entire verse, + commentary
    public TRefList aRefList;  // all RefText currently in verse
    public TVsTable aTable;  // the verse table
    public TTextList aTextList;  // local buffer for text lines
    public TLongIntArray vsListA;  // array of calculated verse numbers

    // the following for tracking words in verse
    public int nWds;  // total number of words recorded so far
    public TDisplayList aDisplay;  // display buffer, used in verse with user notes/hit words,
    // for building display lines; separate pool from
    // refLists, which always come from Tables
    public TNewUserNotes newUserNotes;  // for reading user notes on the text
    public TByteBuffer poetryInfo;
    public TSaveWdPos wdPosList;  // pointers into word array, plus word group indicator for each word
    public TBoldHit boldHits;  // functions to capture bold-face/paragraph term info
    public byte[] sSeparator = new byte[32];
    public boolean hasParagraphs;
    public boolean isInText;
    public boolean referencesOnly, isContinuous, hasContinuousSpace;
    public boolean saveHitInfo;  // TRUE if collecting hit words & phrases
    public boolean showHits;
    public boolean isUnicodeText;  // specific for this verse
    public boolean unicodeCharIsWd;  // don't display, just return the unicode characters

/**
 * Every reference field except singleVs, totalVs and sSeparator starts null, so a fresh record
 * owns only two empty VsTextRec values and a 32-byte separator.
 */
public VsBuildRec() {
      saveStartIndex = 0;
      theIndex = 0;
      newUserNotesCorpus = 0;
      absVsNum = 0;
      nextAbsVsNum = 0;
      corrVsNum = 0;
      priorCorrVsNum = 0;
      paragraphChar = (short) '\0';
      totalStars = 0;
      singleVs = new VsTextRec();
      totalVs = new VsTextRec();
      aRefList = null;
      aTable = null;
      aTextList = null;
      vsListA = null;
      nWds = 0;
      aDisplay = null;
      newUserNotes = null;
      poetryInfo = null;
      wdPosList = null;
      boldHits = null;
      // A new zero-filled array of 32 bytes; every record built this way starts with its own
      // separator.
      sSeparator = new byte[32];
      hasParagraphs = false;
      isInText = false;
      referencesOnly = false;
      isContinuous = false;
      hasContinuousSpace = false;
      saveHitInfo = false;
      showHits = false;
      isUnicodeText = false;  // specific for this verse
      unicodeCharIsWd = false;  // don't display, just return the unicode characters
    }

    /**
     * The copy is mostly shallow: lists, tables, display, notes and buffers are the same objects
     * as in the source, so changes through either record show in both.
     */
    public VsBuildRec(VsBuildRec data) {
      saveStartIndex = data.saveStartIndex;  // starting position for "save this verse"
      theIndex = data.theIndex;  // maps text in RefList to words/phrases in RefArray
      newUserNotesCorpus = data.newUserNotesCorpus;  // decode user notes
      absVsNum = data.absVsNum;
      nextAbsVsNum = data.nextAbsVsNum;
      corrVsNum = data.corrVsNum;
      priorCorrVsNum = data.priorCorrVsNum;
      paragraphChar = (short) data.paragraphChar;  // Delphi Word (UInt16)
      totalStars = (short) data.totalStars;
      aRefList = data.aRefList;
      aTable = data.aTable;
      aTextList = data.aTextList;
      vsListA = data.vsListA;
      nWds = data.nWds;  // total number of words recorded so far
      // A new VsTextRec, but it still points at the same text and marker list; only numRef becomes
      // independent. A null source stays null.
      singleVs = data.singleVs != null ? ((VsTextRec) data.singleVs.clone()) : null;  // Delphi record
      totalVs = data.totalVs != null ? ((VsTextRec) data.totalVs.clone()) : null;  // Delphi record
      aDisplay = data.aDisplay;  // for wds & pics from refLists, versions notes, etc.
      newUserNotes = data.newUserNotes;
      poetryInfo = data.poetryInfo;  // needed to capture info from 1st verse in poetry group
      wdPosList = data.wdPosList;
      boldHits = data.boldHits;  // bold-face/paragraph term info
      // The same array, not a copy: writing a separator in one record changes it in the other.
      sSeparator = data.sSeparator;
      hasParagraphs = data.hasParagraphs;
      isInText = data.isInText;
      referencesOnly = data.referencesOnly;
      isContinuous = data.isContinuous;
      hasContinuousSpace = data.hasContinuousSpace;
      saveHitInfo = data.saveHitInfo;  // TRUE if collecting hit words & phrases
      showHits = data.showHits;
      isUnicodeText = data.isUnicodeText;  // specific for this verse
      unicodeCharIsWd = data.unicodeCharIsWd;  // don't display, just return the unicode characters
    }

    @Override
    @ReadOnlyMethod
    public Object clone() {
      // Same depth as the copy constructor, so a clone does not freeze the build state; later
      // edits to shared lists show in it.
      return new VsBuildRec(this);
    }

  }
