package elleNo;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;

/**
 * Collects the verse text data in order to easily pass parms between
 * BuildVsTable & related procedures
 *
   * Delphi type kind: tkRecord
  */
  @RecordType
  public final class VsTextRec
      implements Cloneable
  {
    public TCharArray textH;
    public AcArrayList<VsRefRec> textRefH;
    public int numRef;  // temporary addition, for printing verse marker array

public VsTextRec() {
      textH = null;
      textRefH = null;
      numRef = 0;
    }

    /**
     * Shallow copy: textH and textRefH are shared, so text or markers added through either record
     * show in both; only numRef is separate.
     */
    public VsTextRec(VsTextRec data) {
      textH = data.textH;  // holds the text of the verse
      textRefH = data.textRefH;  // temporarily holds verse text markers
      numRef = data.numRef;
    }

    /**
     * Returns 0 when no text buffer has been assigned, so it is callable on a fresh record.
     */
    public int getnChars()
    {
      return textH == null ? 0 : textH.NumChars();
    }

    @Override
    @ReadOnlyMethod
    public Object clone() {
      return new VsTextRec(this);
    }

  };
