package elleNo;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

/**
 * Data structure for AcVersePane to keep track of where the "view" is located in verse
 * text, in order to highlight the verse text while displaying text from the program
 * buffer file.  This code is specifically conditioned for Unicode text.
 *
   * Delphi type kind: tkRecord
  */
  @RecordType
  public final class VsRefRec
      implements Cloneable
  {
     public int refPos;  // relative index into singleVs.textA structure (of char class chars)
     /**
      * Signed 16 bits, so at most 32767; a larger int narrowed into this field wraps to a negative
      * value.
      */
     public short refLength;  // number of bytes for text between reference codes
     public short totalVsLength;  // accumulate while collecting text, add use in Save Verse

public VsRefRec() {
      refPos = 0;
      refLength = 0;
      totalVsLength = 0;
    }

    /**
     * All fields are primitives, so the copy is fully independent of the source.
     */
    public VsRefRec(VsRefRec data)
    {
      refPos = data.refPos;
      refLength = (short) data.refLength;
      totalVsLength = (short) data.totalVsLength;
    }

    @Override
    @ReadOnlyMethod
    public Object clone() {
      return new VsRefRec(this);
    }
  }
