/*
 * Reads one block of user-note data from the notes file at its current position. The constructor
 * records that position, then reads the note header records and the optional URL and picture
 * pointer lists, then moves the file past the block's variable-length content. One error flag runs
 * through every step, and each step runs only if no earlier step set it. The metaclass builds
 * instances through `new_`, and `Free` releases the lists and the reference list.
 */
package jalviVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zenroVio.AcArrayList;

import zalviVan.TFile;

import p205Version.TAbsRefList;

public class TNewUserNoteInfo extends TObject {
  public TNewUserNotes fFromNotes;
  public byte[] fTheToolName;
  public int fTheCorpus;
  public NewNotesInfoRec fNotesInfo;
  public TAbsRefList fNotesRefList;
  public int fFilePos;
  public AcArrayList<NewNoteHeaderRec> fTheNotes;
  public AcArrayList<Integer> fUrlPointers;
  public AcArrayList<Integer> fPicturePointers;

  public TNewUserNoteInfo(TNewUserNotes aFromNotes, int aCorpus, byte[] aToolName, TAbsRefList aNotesRefList, VarParameter<NewNotesInfoRec> aNotesInfo, @ValueTypeParameter VarParameter<Boolean> err) {
    // Buffer of a fixed 256 bytes; `ArrayCopy` fills it from `aToolName`.
    fTheToolName = new byte[256];

    int fp;
    TFile f;
    fFromNotes = aFromNotes;
    f = fFromNotes.fTheFile;
    fTheCorpus = aCorpus;
    zenroVio.__Global.ArrayCopy(aToolName, fTheToolName);
    fNotesRefList = aNotesRefList;
    fNotesInfo = aNotesInfo.Value;
    {
      // The flag is copied into a temporary holder and copied back after the call, so the caller's
      // `err` shows the outcome.
      VarParameter<Boolean> tempRef_err = new VarParameter<>(err.Value);
      fp = zalviVan.__Global.GetFilePosition(f, tempRef_err);
      err.Value = tempRef_err.Value;
    }
    // This is the position before any header is read, taken even if `GetFilePosition` reported an
    // error.
    fFilePos = fp;

    fTheNotes = null;

    fUrlPointers = null;

    fPicturePointers = null;
    // If the position read failed, `fTheNotes` stays null. If header loading failed, the skip is
    // not done and the file is left where reading stopped.
    if (!(err.Value)) {
      {
        VarParameter<Boolean> tempRef_err2 = new VarParameter<>(err.Value);
        loadAllNoteHeaders(f, tempRef_err2);
        err.Value = tempRef_err2.Value;
      }
    }
    if (!(err.Value)) {
      {
        VarParameter<Boolean> tempRef_err3 = new VarParameter<>(err.Value);
        skipFileData(f, tempRef_err3);
        err.Value = tempRef_err3.Value;
      }
    }
  }

  /**
   * Requires the header list to exist. It is null after an early error or after `Free`, and then
   * this call throws `NullPointerException`.
   */
  public int getfNumNotes() {
    return fTheNotes.size();
  }

  void loadAllNoteHeaders(TFile f, @ValueTypeParameter VarParameter<Boolean> aFileError) {
    NewNoteHeaderRec pv = null;
    int i;
    ByteBuffer myBB;
    Boolean noError;

    fTheNotes = new AcArrayList<NewNoteHeaderRec>();
    // Runs `numNotes` times. A count of zero or less leaves the list empty.
    for (i = 1; i <= fNotesInfo.numNotes; i++) {
      noError = !aFileError.Value;
      if (noError) {
        // A fresh buffer of one header record's size is used for each read, and read from offset 0
        // after the file read.
        myBB = ByteBuffer.allocate(__Global.GetRecordSize(pv));

        zalviVan.__Global.CheckSetEndianness(f, myBB);

        VarParameter<Boolean> tempRef_aFileError = new VarParameter<>(aFileError.Value);
        f.PosReadFile(myBB, -1, __Global.GetRecordSize(pv), true, tempRef_aFileError);
        aFileError.Value = tempRef_aFileError.Value;

        myBB.position(0);
        pv = __Global.GetFromByteBufferNewNoteHeaderRec(myBB, 0);
      }
      // Once a read fails, no later header is added, so the list holds only the headers read
      // before the failure.
      if (!aFileError.Value) {
        fTheNotes.add(pv);
      }
    }
    // The URL list is read only when its count is positive, so with no URL items `fUrlPointers`
    // stays null. The picture list below follows the same rule.
    if ((fNotesInfo.numURLItems > 0) && !aFileError.Value) {
      VarParameter<Boolean> tempRef_aFileError2 = new VarParameter<>(aFileError.Value);
      fUrlPointers = f.PosReadFileLongIntArrayList(-1, fNotesInfo.numURLItems, true, tempRef_aFileError2);
      aFileError.Value = tempRef_aFileError2.Value;
    }
    if ((fNotesInfo.numPictItems > 0) && !aFileError.Value) {
      VarParameter<Boolean> tempRef_aFileError3 = new VarParameter<>(aFileError.Value);
      fPicturePointers = f.PosReadFileLongIntArrayList(-1, fNotesInfo.numPictItems, true, tempRef_aFileError3);
      aFileError.Value = tempRef_aFileError3.Value;
    }
  }

  // Moves the file position past the note text, style, hyperlink, format, URL and picture data.
  void skipFileData(TFile f, @ValueTypeParameter VarParameter<Boolean> aFileError) {
    NewNoteStyleRec pvStyleRec = null;
    NewNoteHyperRec pvHyperRec = null;
    NewNoteFormatRec pvFormatRec = null;
    int fp;
    // Total bytes of the content after the headers: raw characters, plus each record count times
    // its record size, plus the URL characters and picture bytes. For example, 100 characters, 2
    // styles and nothing else give 100 + 2 × the style record size.
    fp = fNotesInfo.numChars + (fNotesInfo.numStyles * __Global.GetRecordSize(pvStyleRec)) + (fNotesInfo.numHyper * __Global.GetRecordSize(pvHyperRec));
    fp += (fNotesInfo.numFormat * __Global.GetRecordSize(pvFormatRec)) + fNotesInfo.numURLChars + fNotesInfo.numPictBytes;

    VarParameter<Boolean> tempRef_aFileError = new VarParameter<>(aFileError.Value);
    // The computed byte count is passed to `SetFilePosition` with mode 0.
    zalviVan.__Global.SetFilePosition(f, fp, (short) 0, tempRef_aFileError);
    aFileError.Value = tempRef_aFileError.Value;
  }

  @Override
  public void Free() {
    // Frees the reference list handed to the constructor, so this object owns it.
    if (fNotesRefList != null)
      fNotesRefList.Free();
    if (fTheNotes != null) {
      fTheNotes.clear();
      fTheNotes = null;
    }
    if (fUrlPointers != null) {
      fUrlPointers.clear();
      fUrlPointers = null;
    }
    if (fPicturePointers != null) {
      fPicturePointers.clear();
      fPicturePointers = null;
    }
    super.Free();
  }

  @Override
  public TObject.MetaClass GetMetaClass() {
    return MetaClass.Instance;
  }

  public static class MetaClass extends TObject.MetaClass {
    public static final MetaClass Instance = new MetaClass();

    protected MetaClass() {
    }

    /**
     * Wraps both by-reference parameters in temporaries, then writes the constructor's results
     * back to the caller's holders.
     */
    public Object new_(TNewUserNotes aFromNotes, int aCorpus, byte[] aToolName, TAbsRefList aNotesRefList, VarParameter<NewNotesInfoRec> aNotesInfo, @ValueTypeParameter VarParameter<Boolean> err) {
      VarParameter<NewNotesInfoRec> tempRef_aNotesInfo = new VarParameter<>(aNotesInfo.Value);
      VarParameter<Boolean> tempRef_err = new VarParameter<>(err.Value);
      TNewUserNoteInfo info = new TNewUserNoteInfo(aFromNotes, aCorpus, aToolName, aNotesRefList, tempRef_aNotesInfo, tempRef_err);
      aNotesInfo.Value = tempRef_aNotesInfo.Value;
      err.Value = tempRef_err.Value;
      return info;
    }

    @Override
    public Class ActualType() {
      return TNewUserNoteInfo.class;
    }
  }
}
