package p100Text;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import zenroVio.TCharArray;

/**
 * Primary characters grow in 500-char steps from 500. Secondary characters are created only on
 * first use and kept at exactly their length.
 */
public class TTextChars extends TObject
{
  public int fNChars;  // number of primary characters
  public int fNSecondaryChars;  // number of secondary characters
  public int fHSize;
  public short fSaveSearchAllIndex, fSaveHyperIndex;
  public TCharArray fTheChars;
  public TCharArray fSecondaryChars;

  public boolean fFromSearchAll, fFromLink;
  public boolean fIsHebrewKeyNumber, fIsSimpleRoot, fIsTagSearch;

  public void ITTextChars(boolean aboutSearchAll, boolean aboutLink)
  {
    fNChars = 0;
    fNSecondaryChars = 0;
    fHSize = 500;
    // Make secondary chars NIL until we need them
    fTheChars = (TCharArray)new TCharArray(fHSize);
    fSecondaryChars = null;
    fSaveHyperIndex = fSaveSearchAllIndex = (short)0;
    fFromSearchAll = aboutSearchAll;
    fFromLink = aboutLink;
    fIsHebrewKeyNumber = false;
    fIsSimpleRoot = false;
    fIsTagSearch = false;
  }

  /** {@inheritDoc} */
  @Override
  public void Destroy()
  {
    if (fTheChars != null) {
      fTheChars.Free();
      fTheChars = null;
    }
    if (fSecondaryChars != null) {
      fSecondaryChars.Free();
      fSecondaryChars = null;
    }
    super.Destroy();
  }

  public void InitializeText()
  {
    fNChars = 0;
    // Empties the primary text and shrinks it back to 500 only if it had grown. Secondary chars
    // are untouched.
    if (fHSize != 500) {
      fHSize = 500;
      fTheChars.ResizeArray(500);
    }
  }

  /**
   * AddNewString appends new text to the characters, growing the array if necessary.
   */
  public void AddNewString(String sWord)
  {
    // A null word adds nothing. Lengths are taken as short.
    short sLength = (short)(sWord != null ? sWord.length() : 0);

    int oldNChars = fNChars;
    fNChars += sLength;

    // Grows in 500 steps until the text fits. For example, size 500 with 1210 chars becomes 1500.
    while (fNChars > fHSize) {
      fHSize += 500;
      fTheChars.ResizeArray(fHSize);
    }
    fTheChars.StringToCharArray(sWord, oldNChars, true);
  }

  /**
   * AddNewSecondaryString appends new text to the secondary characters,
   * creating or resizing them as needed.
   */
  public void AddNewSecondaryString(VarParameter<String> sWord)
  {
      short sLength;

    sLength = (short)(sWord.Value != null ? sWord.Value.length() : 0);

    int oldNChars = fNSecondaryChars;
    fNSecondaryChars += sLength;

    if (fSecondaryChars == null) {
      // Sized to the exact new count, so every append resizes.
      fSecondaryChars = (TCharArray)new TCharArray(fNSecondaryChars);
    } else {
      fSecondaryChars.ResizeArray(fNSecondaryChars);
    }
    fSecondaryChars.StringToCharArray(sWord.Value, oldNChars);
  }

  /**
   * InsertNewString inserts new text at the beginning of the characters.
   */
  public void InsertNewString(VarParameter<String> sWord)
  {
    short sLength = (short)(sWord.Value != null ? sWord.Value.length() : 0);
    fNChars += sLength;
    while (fNChars > fHSize) {
      fHSize += 500;
      fTheChars.ResizeArray(fHSize);
    }
    // Inserts at position 0, shifting the existing characters after the new text.
    fTheChars.InsertStringAtIndex(sWord.Value, 0, true);
  }

  /**
   * copy nChars characters from textCA, beginning at position offsetPos,
   * to the end of the characters
   * @param textCA source characters
   * @param nChars number of characters to copy
   * @param offsetPos start position in textCA
   */
  public void AddNewHandle(TCharArray textCA, int nChars, int offsetPos)
  {
    // A zero or negative count changes nothing.
    if (nChars <= 0) {
      return;
    }

    int oldNChars = fNChars;
    fNChars += nChars;
    if (fNChars > fHSize) {
      while (fHSize < fNChars) {
        fHSize += 500;
      }
      fTheChars.ResizeArray(fHSize);
    }
    // Copies nChars from textCA starting at offsetPos, placing them after the old end.
    fTheChars.InsertCharsAtIndex(textCA, offsetPos, nChars, oldNChars, true);
  }

  public void SetToText(TUserText toText, boolean doRecalc)
  {
    toText.fAText.SetText(fTheChars, fNChars, doRecalc);
  }

  public void SetSecondaryToText(TUserText toText, boolean doRecalc)
  {
    // Does nothing until a secondary string has been added.
    if (fSecondaryChars != null) {
      toText.fAText.SetText(fSecondaryChars, fNSecondaryChars, doRecalc);
    }
  }

  /**
   * Swaps primary and secondary chars when using them
   */
  public void SwapPrimaryAndSecondaryChars()
  {
    // Swaps only when secondary chars exist. Otherwise the primary stays as it is.
    if (fSecondaryChars != null) {
      int numHold = fNSecondaryChars;
      TCharArray charHold = fSecondaryChars;
      fNSecondaryChars = fNChars;
      fSecondaryChars = fTheChars;
      fNChars = numHold;
      fTheChars = charHold;
    }
  }

  public void GetStringFromText(VarParameter<String> sWord)
  {
    int theSize = fNChars;
    // Only the first fNChars characters count; spare capacity is ignored.
    sWord.Value = fTheChars.CharArrayToString(0, theSize);
  }

  /** {@inheritDoc} */
  @Override
  public TObject.MetaClass GetMetaClass()
  {
    return MetaClass.Instance;
  }

  public static class MetaClass extends TObject.MetaClass
  {
    public static final MetaClass Instance;

    static {
      Instance = new MetaClass();
    }

    protected MetaClass()
    {
      super();
    }

    /** {@inheritDoc} */
    @Override
    public Class ActualType()
    {
      return TTextChars.class;
    }

    @Override
    public Object new__2()
    {
      return new TTextChars();
    }
  }
}
