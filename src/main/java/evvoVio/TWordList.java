/*
 * Holds an ordered word list read from a file as one character buffer plus 1-based start pointers,
 * with an optional index that maps search positions to stored word numbers. The constructor reads
 * counts and arrays in a fixed order. WordFound binary-searches through CompWords, which maps each
 * probe through FixWordIndex when an index exists and compares character by character. StripWord
 * folds a search word per language with ExchangeChar and DeleteChar, and GetWord undoes some of
 * that case folding when returning a word. AddNewWord inserts into the buffer and shifts pointers,
 * and Free clears all four arrays.
 */
package evvoVio;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.TCharArray;

import lanroRo.TLongIntArray;

import zalviVan.TFile;

public class TWordList extends TProtoWordList
{
  /**
   * Maps search positions to stored word numbers. It is read only when the language is not 1 and
   * the caller allows an index; otherwise it is null, which HasWordIndex reports.
   */
  public TLongIntArray fWordIndex;
  /**
   * Set to null by the constructor and cleared by Free; nothing else in this class assigns it.
   */
  public TLongIntArray fInvWordIndex;
  public boolean fIsExact;
  public boolean fIsTool; // tool lists are left unstripped

  public TWordList() {
  }
  /**
   * Reads, in order: a word count, that many start pointers, a character count, the characters,
   * and, when allowed, an index count and the index. The reads must follow the file layout
   * exactly.
   */
  public TWordList(TFile aFile, short iLanguage, TProtoVersion iVersion, boolean iCanHaveAWordIndex, boolean iListHasNoPointing, boolean iIsTagList, boolean iIsLexList, boolean iIsKeyList, @ValueTypeParameter VarParameter<Boolean> err)  
  {
    fIsScriptureList = false;
    fUsesPointedLemmas = false;
    fLanguage = (short) iLanguage;
    fHasNoPointing = iListHasNoPointing;
    // Qumran texts carry no pointing unless this is a lex or tag list
    if ((iVersion != null) && !fHasNoPointing)
    {
      if (__Global.IsQumranText(iVersion.fVersionAbbr, iVersion.fIsHelps, iVersion.fHasTags, (short) fLanguage))
        fHasNoPointing = !(iIsLexList || iIsTagList);
    }
    fIsTagList = iIsTagList;
    fIsLexList = iIsLexList;
    fIsKeyList = iIsKeyList;
    fIsExact = false;
    fIsTool = false;
    fIsUnicodeList = false;
    err.Value = false;
    int nChrs = 0;
    int nWds = 0;
    if (aFile != null)
    {
      // Each read gets its own holder seeded with err's current value, and the result is copied
      // back, so err reflects the state after this read.
      VarParameter<Boolean> _err = new VarParameter<Boolean>((Boolean)err.Value);
      nWds = zalviVan.__Global.ReadLongInt(aFile, _err);
      err.Value = _err.Value;
    }
    this.fWdPtrs = new TLongIntArray();
    if (aFile != null)
    {
      TLongIntArray tempVar = this.fWdPtrs;
      VarParameter<Boolean> _err = new VarParameter<Boolean>((Boolean)err.Value);
      // Pointers are stored from index 1, so pointer n is the 1-based start of word n in fWords.
      zalviVan.__Global.FillLongIntArrayFromFile(aFile, tempVar, (int) -1, 1, (int) nWds, _err);
      err.Value = _err.Value;
    }
    // An empty list has no character count to read; because nWds stays 0 when aFile is null, this
    // also avoids reading from a null file.
    if (nWds == 0)
      nChrs = 0;
    else
    {
      VarParameter<Boolean> _err = new VarParameter<Boolean>((Boolean)err.Value);
      nChrs = zalviVan.__Global.ReadLongInt(aFile, _err);
      err.Value = _err.Value;
    }
    this.fWords = new TCharArray(nChrs);
    if (nChrs > 0)
    {
      TCharArray tempVar2 = this.fWords;
      VarParameter<Boolean> _err = new VarParameter<Boolean>((Boolean)err.Value);
      // Characters fill from index 0, unlike the pointers, which start at 1.
      zalviVan.__Global.FillCharArrayFromFile(aFile, tempVar2, (int) -1, 0, (int) nChrs, _err);
      err.Value = _err.Value;
    }
    this.fWordIndex = null;
    this.fInvWordIndex = null;
    // Language 1 lists never load an index, so for them search positions are used directly as word
    // numbers.
    if ((iLanguage != 1) && iCanHaveAWordIndex)
    {
      if (aFile != null)
      {
        VarParameter<Boolean> _err = new VarParameter<Boolean>((Boolean)err.Value);
        // nWds is reused here for the index length.
        nWds = zalviVan.__Global.ReadLongInt(aFile, _err);
        err.Value = _err.Value;
      }
      this.fWordIndex = new TLongIntArray();
      if (aFile != null)
      {
        VarParameter<Boolean> _err = new VarParameter<Boolean>((Boolean)err.Value);
        zalviVan.__Global.FillLongIntArrayFromFile(aFile, this.fWordIndex, (int) -1, 1, (int) nWds, _err);
        err.Value = _err.Value;
      }
    }
  }

  @Override
  public void Free()
  {
    // Each array is cleared and dropped before the base class frees its own state. The null checks
    // let Free run on a list built without a file.
    if (this.fWdPtrs != null)
    {
      this.fWdPtrs.Clear();
      this.fWdPtrs = null;
    }
    if (this.fWords != null)
    {
      this.fWords.Clear();
      this.fWords = null;
    }
    if (this.fWordIndex != null)
    {
      this.fWordIndex.Clear();
      this.fWordIndex = null;
    }
    if (this.fInvWordIndex != null)
    {
      this.fInvWordIndex.Clear();
      this.fInvWordIndex = null;
    }
    super.Free();
  }

  @Override
  public int GetNumItems()
  {
    return (int) this.getfNWords();
  }

  @Override
  public boolean HasWordIndex()
  {
    return (this.fWordIndex != null);
  }

  @Override
  public void FixWordIndex(@ValueTypeParameter VarParameter<Integer> itemNum) {
    if (this.fWordIndex != null)
    {
      itemNum.Value = (int) this.fWordIndex.LongIntAtIndex(itemNum.Value);
      if (itemNum.Value < 0)
        itemNum.Value += (32767 + 1) * 2; // add 65536 to negative entries
    }
  }

  @Override
  public boolean ExchangeChar(@ValueTypeParameter VarParameter<UnsignedByte> aChar) {
    boolean result = false;
    switch (this.GetCurrentLanguage()) {
      case 2:
        {
          char a = (char) (((char) (aChar.Value.byteValue() & 0xff)));
          // (a - 128) in -63..-38 means a is in 65..90, the ASCII capitals, and adding 32
          // lowercases them: 'B' (66) becomes 'b' (98).
          result = ((a - 128) >= -63) && ((a - 128) <= -38);
          if (result)
          {
            aChar.Value = UnsignedByte.valueOf((byte) (char) ((aChar.Value.byteValue() & 0xff & 0xff) + 32));
          }
          else
          {
            char a1 = (char) (((char) (aChar.Value.byteValue() & 0xff)));
            // Otherwise only the listed bytes are replaced; any other byte is reported unchanged.
            result = true;
            switch (a1)
            {
              case '\u00a7':
                aChar.Value = UnsignedByte.valueOf((byte) 's');
                break;
              case '\u00ea':
                aChar.Value = UnsignedByte.valueOf((byte) 's');
                break;
              case '\u0082':
                aChar.Value = UnsignedByte.valueOf((byte) 141);
                break;
              default:
                result = false;
                break;
            }
          }
          break;
        }
      case 3:
      case 8:
        {
          char temp2 = (char) (((char) (aChar.Value.byteValue() & 0xff)));
          // Languages 3 and 8 fold only these five capitals; GetWord restores a final one of them
          // to upper case.
          result = ((temp2 == 'K') || (temp2 == 'M') || (temp2 == 'N') || (temp2 == 'P') || (temp2 == 'X'));
          if (result)
            aChar.Value = UnsignedByte.valueOf((byte) (char) ((aChar.Value.byteValue() & 0xff & 0xff) + 32));
          else if (this.fHasNoPointing && !this.fIsLexList)
          {
            char enh2 = (char) (((char) (aChar.Value.byteValue() & 0xff)));
            result = ((enh2 == 'c') || (enh2 == 'v'));
            if (result)
              aChar.Value = UnsignedByte.valueOf((byte) 'C');
          }
          break;
        }
      case 4:
        {
          // Result starts true for the fixed substitutions; the default branch resets it to the
          // capital-letter test.
          result = true;
          char a2 = (char) (aChar.Value.byteValue() & 0xff);
          switch (a2)
          {
            case '\u00f6':
              aChar.Value = UnsignedByte.valueOf((byte) 'i');
              break;
            case '\u00ab':
              aChar.Value = UnsignedByte.valueOf((byte) 'e');
              break;
            case '\u00bf':
              aChar.Value = UnsignedByte.valueOf((byte) 'o');
              break;
            case '\u00af':
              aChar.Value = UnsignedByte.valueOf((byte) 'o');
              break;
            case '\u00c2':
              aChar.Value = UnsignedByte.valueOf((byte) 'l');
              break;
            case '\u0099':
              aChar.Value = UnsignedByte.valueOf((byte) 'o');
              break;
            default:
              {
                result = ((a2 - 128) >= -63) && ((a2 - 128) <= -38);
                if (result)
                  aChar.Value = UnsignedByte.valueOf((byte) (char) ((aChar.Value.byteValue() & 0xff & 0xff) + 32));
                break;
              }
          }
          break;
        }
      case 5:
        return false;
      case 6:
        {
          byte theChar3 = (byte) (aChar.Value.byteValue() & 0xff);
          // The external routine edits a copy, so a change is found by comparing against theChar3.
          VarParameter<UnsignedByte> _temp = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (aChar.Value.byteValue() & 0xff)));
          evviVel.__Global.ExchangeSyriacCharacter(_temp);
          aChar.Value = UnsignedByte.valueOf((byte) (_temp.Value.byteValue() & 0xff));
          result = (theChar3 != (byte) (aChar.Value.byteValue() & 0xff));
          break;
        }
      case 7:
        {
          byte theChar = (byte) (aChar.Value.byteValue() & 0xff);
          VarParameter<UnsignedByte> _temp = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (aChar.Value.byteValue() & 0xff)));
          evviVel.__Global.ExchangeArabicCharacter(_temp);
          aChar.Value = UnsignedByte.valueOf((byte) (_temp.Value.byteValue() & 0xff));
          result = (theChar != (byte) (aChar.Value.byteValue() & 0xff));
          break;
        }
      case 10:
        {
          byte theChar10 = (byte) (aChar.Value.byteValue() & 0xff);
          aChar.Value = UnsignedByte.valueOf((byte) (evviVel.__Global.UncialCharToLowerChar((byte) (((char) (aChar.Value.byteValue() & 0xff))))));
          result = (theChar10 != (byte) (aChar.Value.byteValue() & 0xff));
          break;
        }
      default:
        {
          // The diacritic routine reports whether it changed the byte; only when it did not is the
          // plain capital-letter fold tried.
          VarParameter<UnsignedByte> _temp = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (aChar.Value.byteValue() & 0xff)));
          VarParameter<Boolean> _exch = new VarParameter<Boolean>((Boolean) result);
          evviVel.__Global.FixDiacriticCharToLowerCase(_temp, _exch);
          aChar.Value = UnsignedByte.valueOf((byte) (_temp.Value.byteValue() & 0xff));
          result = _exch.Value;
          int a3 = aChar.Value.byteValue() & 0xff;
          if (!result && ((a3 - 128) >= -63) && ((a3 - 128) <= -38))
          {
            aChar.Value = UnsignedByte.valueOf((byte) (char) ((aChar.Value.byteValue() & 0xff & 0xff) + 32));
            result = true;
          }
          break;
        }
    }
    return result;
  } 

  @Override
  public void FixWord(VarParameter<String> theWord, boolean aIsWild)
  // words are stripped only when the key-list and tag-list flags agree
  {
    boolean clip = (this.fIsKeyList == this.fIsTagList);
    if (!clip)
      return;
    // When both flags are true, the key-list rule in StripWord applies; when both are false,
    // aNoStrip is false and full stripping is done.
    this.StripWord(theWord, this.fIsKeyList, aIsWild);
  }

  @Override
  public void StripWord(VarParameter<String> theWord, boolean aNoStrip, boolean aIsWild)
  {
    int i, ch;
    boolean clip, deiss;
    int _i_end = 0;
    TCharArray theChars = new TCharArray(theWord.Value.length());
    theChars.StringToCharArray(theWord.Value);
    for (_i_end = (int) (short) theChars.NumChars(), i = _i_end; i > 0; i--)
    {
      VarParameter<UnsignedByte> _exch = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) theChars.CharAtIndex(i - 1)));
      boolean exchanged = ExchangeChar(_exch);
      ch = (_exch.Value.byteValue() & 0xff);
      if (exchanged)
        theChars.SetCharAtIndex((byte) ch, i - 1);
      clip = true;
      deiss = false;
      if (!this.fIsTool) // tools must be left alone
      {
        // On key lists, only hyphens are candidates for removal.
        if (this.fIsKeyList)
          clip = ((((char) ch) == '-'));
        else if ((aNoStrip))
        {
          // hyphens, underscores and digits are kept
          clip = (((char) ch) != '-') && (((char) ch) != '_');
          // (ch - 128) in -80..-71 means ch is in 48..57, the digits '0' to '9'.
          if (clip)
            clip = !(((ch - 128) >= -80) && ((ch - 128) <= -71));
        }
        else if (((ch - 128) >= -80) && ((ch - 128) <= -71))
        {
          // a digit after '-' or '_' marks a homograph
          clip = ((i > 1) && (((((char) ((int) theChars.CharAtIndex(i - 1 - 1)))) == '-') || (((char) ((int) theChars.CharAtIndex(i - 1 - 1)))) == '_'));
          // The preceding character is read before it has been folded, since the walk is backward.
          // In "ab-2", the '2' has '-' before it, so clip and deiss are both true.
          deiss = clip;
        }
      }
      // On tool lists the checks above are skipped, so every character reaches DeleteChar with
      // clip still true.
      if (clip)
      {
        UnsignedByte _temp = UnsignedByte.valueOf((byte) ch);
        clip = __Global.DeleteChar((short) this.GetCurrentLanguage(), this,
            (VarParameter<UnsignedByte>) new VarParameter<UnsignedByte>(_temp), (boolean) aIsWild, (boolean) deiss);
        if ((clip))
        {
          // Removing at i - 1 leaves lower indices intact for the remaining iterations.
          theChars.RemoveACharAtIndex(i - 1, false);
        }
      }
    }
    theWord.Value = theChars.CharArrayToString();
  }

  /**
   * Returns false here, so CompWords always takes its plain comparison branch.
   */
  public boolean DoFixExactWords()
  {
    return false;
  }

  /**
   * Never asks for a deletion in this class.
   */
  public void FixIndividualChar(@ValueTypeParameter VarParameter<UnsignedByte> theChar, @ValueTypeParameter VarParameter<Boolean> deleteTheChar)
  {
    deleteTheChar.Value = false;
  }

  /**
   * Compares theWord with the list word at search position inx, setting equalTo on an exact match
   * and Greater when theWord sorts after it. The position is mapped through the word index first;
   * for an inx of 0 or less, neither output is touched. A stored word ends one character before
   * the next start, or at the last character for the final word.
   */
  public void CompWords(int inx, VarParameter<String> theWord, @ValueTypeParameter VarParameter<Boolean> Greater,
      @ValueTypeParameter VarParameter<Boolean> equalTo)
  {
    boolean deleteTheChar = false;
    boolean indx = this.HasWordIndex();
    if (indx)
    {
      VarParameter<Integer> _inx = new VarParameter<Integer>((Integer)((int) inx));
      this.FixWordIndex(_inx);
      inx = _inx.Value;
    }
    if (inx > 0)
    {
      int wdBeg = (this.fWdPtrs.LongIntAtIndex(inx));
      int j;
      if (inx == (int) this.getfNWords())
        j = (int) this.getfNChars();
      else
        j = (this.fWdPtrs.LongIntAtIndex(inx + 1)) - 1;
      short len = (short) theWord.Value.length();
      int n = 0;
      int i = wdBeg - 1;
      int ch, k;
      // n walks theWord from 1 and i walks the stored word from wdBeg; the loop stops at the first
      // mismatch or when either side runs out.
      do
      {
        n++;
        i++;
        k = ((int) this.fWords.CharAtIndex(i - 1));
        if (this.DoFixExactWords())
        {
          boolean done;
          do
          {
            VarParameter<UnsignedByte> _k = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) k));
            VarParameter<Boolean> _del = new VarParameter<Boolean>((Boolean)deleteTheChar);
            this.FixIndividualChar(_k, _del);
            k = (_k.Value.byteValue() & 0xff);
            deleteTheChar = _del.Value;
            // a deleted character is skipped and the next one is taken
            done = !deleteTheChar;
            if (!done)
            {
              done = ++i >= j;
              if (!done)
                k = ((int) this.fWords.CharAtIndex(i - 1));
            }
          }
          while (!done);
          if (!deleteTheChar)
            equalTo.Value = (lanroRo.__Global.StrChar(theWord.Value, n) == (char) k);
        }
        else
          equalTo.Value = (lanroRo.__Global.StrChar(theWord.Value, n) == (char) k);
      }
      while (!(((!equalTo.Value) || (n >= len))
            || (i >= j)));
      // Both sides must run out together. With "abc" stored at 10..12 and theWord "ab", the loop
      // stops at n 2, i 11, so there is no match.
      if (equalTo.Value)
        equalTo.Value = ((n == len)
            && (i == j));
      if (!equalTo.Value)
      {
        ch = (byte) lanroRo.__Global.StrChar(theWord.Value, n);
        // Equal characters here mean one word is a prefix of the other, so length decides. For
        // "ab" against "abc" at 10..12, 2 > 2 is false, so "ab" sorts first; for "abcd", 4 > 2
        // makes Greater true.
        if ((ch == k))
          Greater.Value = (len > (j - wdBeg));
        else
        {
          // Only indexed lists normalise both characters with FixCharacter before ordering them;
          // otherwise the raw values decide.
          if (indx)
          {
            VarParameter<UnsignedByte> _ch = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) ch));
            __Global.FixCharacter((short) this.fLanguage, _ch);
            ch = (_ch.Value.byteValue() & 0xff);
            VarParameter<UnsignedByte> _k = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) k));
            __Global.FixCharacter((short) this.fLanguage, _k);
            k = (_k.Value.byteValue() & 0xff);
          }
          Greater.Value = (ch > k);
        }
      }
    }
  }

  @Override
  public boolean WordFound(VarParameter<String> theWord, @ValueTypeParameter VarParameter<Integer> loc)
  {
    boolean result = false;
    boolean done, greater;
    int i1;
    loc.Value = 0;
    VarParameter<Boolean> _err = new VarParameter<Boolean>((Boolean)false);
    this.LoadWords(_err);
    if (!_err.Value)
    {
      // binary search over the word list
      done = false;
      greater = true;
      int ix = 1;
      i1 = (int) this.getfNWords();
      do
      {
        int last = loc.Value;
        // A repeated midpoint means the bounds can no longer narrow. With no words: ix is 1, i1 is
        // 0, and the midpoint 0 equals the starting loc; greater is true, so loc becomes 1, which
        // exceeds the count, and the result is false.
        loc.Value = (i1 + ix) / 2;
        if (loc.Value == last)
        {
          if ((greater))
            loc.Value = loc.Value + 1;
          done = true;
        }
        if (loc.Value <= ((int) this.getfNWords()))
        {
          VarParameter<Boolean> _greater = new VarParameter<Boolean>((Boolean)greater);
          VarParameter<Boolean> _result = new VarParameter<Boolean>((Boolean)result);
          this.CompWords(loc.Value, (VarParameter<String>) theWord, _greater, _result);
          greater = _greater.Value;
          result = _result.Value;
          if ((done))
          {
            if (((greater) && !(result)))
              loc.Value = loc.Value + 1;
          }
          else
          {
            // Bounds move onto the probe rather than past it, which is why the repeat test above
            // is needed to end the loop.
            if (greater)
              ix = loc.Value;
            else
              i1 = loc.Value;
            done = result;
          }
        }
        else
          result = false;
      }
      while (!(done));
    }
    return result;
  }

  @Override
  public void GetCapsSimpleWordGroup(VarParameter<String> theWord, TWdGroup aWdGroup,
      @ValueTypeParameter VarParameter<Integer> loc, @ValueTypeParameter VarParameter<Boolean> hasFound)
  {
    GetSimpleWordGroup(false, theWord, aWdGroup, loc, hasFound);
  }

  @Override
  public boolean ExactWordFound(VarParameter<String> theWord, @ValueTypeParameter VarParameter<Integer> location)
  {
    boolean result;
    // An exact lookup here is the same search as WordFound.
    result = this.WordFound((VarParameter<String>) theWord, (VarParameter<Integer>) location);
    return result;
  }

  @Override
  public void GetWord(int indx, boolean run, boolean keepLowerCase, VarParameter<String> sWord)
  {
    VarParameter<Boolean> AErr = new VarParameter<Boolean>((Boolean)false);
    this.LoadWords(AErr);
    if ((AErr.Value))
      sWord.Value = "";
    else if ((indx > (int) this.getfNWords()) || (indx < 1))
      sWord.Value = "";
    else
    {
      if ((run))
      {
        if (this.HasWordIndex())
        {
          VarParameter<Integer> _indx = new VarParameter<Integer>((Integer)((int) indx));
          this.FixWordIndex(_indx);
          indx = _indx.Value;
        }
      }
      GetBasicWord(indx, sWord);
      int sLen = sWord.Value.length();
      // This adjustment follows fLanguage, while ExchangeChar follows GetCurrentLanguage().
      switch (this.fLanguage)
      {
        case 3:
        case 8:
          {
            // a final k, m, n, p or x is put in upper case
            if (Remobjects.Elements.System.__Global.op_Equality(sWord.Value, "kk"))
              return;
            // DELETE and INSERT take 1-based positions, so sLen addresses the last character:
            // "abk" becomes "abK". A one-letter word is left as it is.
            char c = sWord.Value.charAt(sWord.Value.length() - 1);
            boolean b = (c == 'k') || (c == 'm') || (c == 'n') || (c == 'p') || (c == 'x');
            if (b && (sLen > 1))
            {
              char rr = sWord.Value.charAt(sWord.Value.length() - 1);
              zenroVio.__Global.DELETE(sWord, (int) sLen, 1);
              zenroVio.__Global.INSERT((char) ((short) rr - 32), sWord, (short) sLen);
            }
            return;
          }
        case 5:
        case 6:
        case 7:
          return;
        case 2:
          {
            if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(sWord.Value.charAt(sLen - 1)), 's'))
            {
              zenroVio.__Global.DELETE(sWord, (int) sLen, 1);
              zenroVio.__Global.INSERT('\u00a7', sWord, (short) sLen);
            }
            break;
          }
        default:
          {
            // Unless keepLowerCase is set, an initial ASCII lower-case letter is capitalised:
            // "abc" becomes "Abc".
            if ((keepLowerCase))
              return;
            char c = sWord.Value.charAt(0);
            if ((c >= 'a') && (c <= 'z'))
            {
              zenroVio.__Global.DELETE(sWord, 1, 1);
              zenroVio.__Global.INSERT((char) ((short) c - 32), sWord, (short) 1);
            }
            break;
          }
      }
    }
  }

  @Override
  public void AddNewWord(String newWd, int pos, @ValueTypeParameter VarParameter<Boolean> failed)
  {
    int i;
    int wSize, cSize;
    wSize = (newWd != null ? newWd.length() : 0);
    cSize = wSize;
    if (pos > (int) getfNWords())
      i = ((int) getfNChars()) + 1;
    else
      i = ((int) fWdPtrs.LongIntAtIndex(pos));
    if (pos < (int) getfNWords())
    {
      // Runs downward so that each fWdPtrs[inx - 1] is read before that slot itself is rewritten.
      // Every pointer from the last down to pos + 1 becomes its predecessor plus cSize.
      for (int _i_end = (int) getfNWords(), _i_start = pos + 1, inx = _i_end; inx >= _i_start; inx--)
      {
        fWdPtrs.SetLongIntAtIndex((int) (fWdPtrs.LongIntAtIndex(inx - 1)) + cSize, inx);
      }
    }
    else
      fWdPtrs.SetLongIntAtIndex(i, pos);
    // i is a 1-based position and the buffer is 0-based, hence i - 1.
    fWords.InsertStringAtIndex(newWd, (int) i - 1, true);
  }

  @Override
  public TObject.MetaClass GetMetaClass() {
    return TWordList.MetaClass.Instance;
  }

  /**
   * Singleton factory for this class, returned by GetMetaClass.
   */
  public static class MetaClass extends TProtoWordList.MetaClass {

    public static final MetaClass Instance = new MetaClass();
    
    protected MetaClass() {
    }
    
    @Override
    public Class ActualType(){
      return TWordList.class;
    }
    
    @Override
    public Object new__2() {
      return new TWordList();
    }

    /**
     * Builds a list from a file and copies the constructor's error flag back into err.
     */
    public Object new_(TFile aFile, short language, TProtoVersion iVersion, boolean canHaveAWordIndex,
                       boolean listHasNoPointing, boolean isTagList, boolean isLexList, boolean isKeyList,
                       @ValueTypeParameter VarParameter<Boolean> err)  {
      VarParameter<Boolean> errRef;
      TWordList result = new TWordList(aFile, language, iVersion, canHaveAWordIndex,
                                       listHasNoPointing, isTagList, isLexList, isKeyList,
                                       errRef=new VarParameter<Boolean>(err.Value));
      err.Value = errRef.Value;
      return result;
    }
  }
}
