package p100Text;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.OTPoint;
import zenroVio.OTRect;
import zenroVio.TCharArray;

import lanroRo.TAccordWindow;
import lanroRo.TRender;

import evviVel.UnicodeFontRec;

/**
 * Globals and free functions of the text package: UTF-8 helpers, word and paragraph selection,
 * scrolling of user texts, the column layout of a TMultiText and the Greek and Hebrew keyboard
 * corrections (whose steps are in __Global$2).
 */
public final class __Global
{
  /** The column a mouse drag is selecting in, and the group's top index when the drag began. */
  public static TText gTrackingTText = null;
  public static int gTrackingSaveTopIndex = 0;

  /*------------------------------------------------------------------------------------*\
	  UTF-8
  \*------------------------------------------------------------------------------------*/

  public static short GetUnicodeByteSize(UnsignedByte leadByte)
  {
    return caltaNex.__Global.GetUnicodeByteSize((char) (leadByte.byteValue() & 0xff));
  }

  /**
   * Moves charPos to the start of the previous character (goBack) or of the next one, staying
   * within 0 and maxChars when maxChars is above 0.
   */
  public static void GetConsecutiveUnicodeByte(@ValueTypeParameter VarParameter<Integer> charPos, int maxChars, TCharArray theChars, boolean goBack)
  {
    int pos = charPos.Value;
    if (goBack)
    {
      if (pos > 0)
      {
        pos--;
        while ((pos > 0) && ((theChars.CharAtIndex(pos) & 0xc0) == 0x80))
          pos--;
      }
    }
    else
    {
      pos += caltaNex.__Global.GetUnicodeByteSize((char) (theChars.CharAtIndex(pos) & 0xff));
      if ((maxChars > 0) && (pos > maxChars))
        pos = maxChars;
    }
    charPos.Value = pos;
  }

  /**
   * The code point of the UTF-8 character whose lead byte has just been read; iChar (already
   * past the lead byte) moves past its continuation bytes. A single byte character gives 0.
   */
  public static int GetUTF16FromUTF8(byte leadByte, @ValueTypeParameter VarParameter<Integer> iChar, TCharArray theChars)
  {
    int lead = leadByte & 0xff;
    int size = caltaNex.__Global.GetUnicodeByteSize((char) lead);
    if ((size <= 1) || (lead < 0xc0))
      return 0;
    int value = lead & (0xff >> (size + 1));
    for (int i = 1; i < size; i++)
    {
      value = (value << 6) | (theChars.CharAtIndex(iChar.Value) & 0x3f);
      iChar.Value = iChar.Value + 1;
    }
    return value;
  }

  static String CodePointToUTF8Bytes(int codePoint)
  {
    byte[] bytes = new String(Character.toChars(codePoint)).getBytes(java.nio.charset.StandardCharsets.UTF_8);
    StringBuilder sb = new StringBuilder();
    for (byte b : bytes)
      sb.append((char) (b & 0xff));
    return sb.toString();
  }

  /**
   * The UTF-8 bytes (one char each) of the character at iChar in the font of language; iChar is
   * left on the last byte the character used.
   */
  public static void GetUTF8FromChars(short language, TCharArray theChars, int lastChar, VarParameter<Integer> iChar, VarParameter<String> sUTF8)
  {
    VarParameter<Integer> val = new VarParameter<Integer>(0);
    VarParameter<Integer> val2 = new VarParameter<Integer>(0);
    VarParameter<Integer> val3 = new VarParameter<Integer>(0);
    switch (language)
    {
      case 2:
        evviVel.__Global.GreekCharToUnicodeValue(iChar, theChars, lastChar, val, val2);
        break;
      case 3:
      case 8:
        evviVel.__Global.HebrewCharToUnicodeValue(iChar, theChars, lastChar, val, val2);
        break;
      case 4:
        evviVel.__Global.RosettaCharToUnicodeValue(iChar, theChars, val);
        break;
      case 5:
        evviVel.__Global.MssCharToUnicodeValue(iChar, theChars, val, val2, val3);
        break;
      case 6:
        evviVel.__Global.SyriacCharToUnicodeValue(iChar, theChars, lastChar, val, val2);
        break;
      case 7:
        evviVel.__Global.ArabicCharToUnicodeValue(iChar, theChars, lastChar, val, val2);
        break;
      case 10:
        evviVel.__Global.SylvanusCharToUnicodeValue(iChar, theChars, lastChar, val, val2);
        break;
      default:
        evviVel.__Global.LatinCharToUnicodeValue(iChar, theChars, val);
        break;
    }
    if (val.Value == 0)
      val.Value = theChars.CharAtIndex(iChar.Value) & 0xff;
    String s = CodePointToUTF8Bytes(val.Value);
    if (val2.Value != 0)
      s += CodePointToUTF8Bytes(val2.Value);
    if (val3.Value != 0)
      s += CodePointToUTF8Bytes(val3.Value);
    sUTF8.Value = s;
  }

  /**
   * Converts text in the Greek, Hebrew and other fonts to UTF-8 in place, each style run by the
   * language of its font; the runs' start characters follow the new positions.
   */
  public static void ConvertTextToUTF8(TCharArray theChars, @ValueTypeParameter VarParameter<Integer> numChars, Object unused,
                                       AcArrayList<StyleInfoRec> theStyles, int numStyles, @ValueTypeParameter VarParameter<Boolean> hasError)
  {
    hasError.Value = false;
    StringBuilder out = new StringBuilder();
    int[] newStarts = new int[Math.max(numStyles, 0)];
    int iStyle = 0;
    short language = 1;
    int iChar = 0;
    while (iChar < numChars.Value)
    {
      while ((iStyle < numStyles) && (theStyles.get(iStyle).stStartChar <= iChar))
      {
        newStarts[iStyle] = out.length();
        VarParameter<String> fontName = new VarParameter<String>(zenroVio.__Global.StrXXTypeToString(theStyles.get(iStyle).stFontName, 31));
        VarParameter<Short> langParam = new VarParameter<Short>((short) 1);
        OldFontNameToLanguage(fontName, langParam);
        language = langParam.Value;
        iStyle++;
      }
      int lastChar = (iStyle < numStyles) ? theStyles.get(iStyle).stStartChar : numChars.Value;
      VarParameter<Integer> charParam = new VarParameter<Integer>(iChar);
      VarParameter<String> sUTF8 = new VarParameter<String>("");
      GetUTF8FromChars(language, theChars, lastChar, charParam, sUTF8);
      out.append(sUTF8.Value);
      iChar = charParam.Value + 1;
    }
    for (int i = iStyle; i < numStyles; i++)
      newStarts[i] = out.length();
    theChars.Clear();
    for (int i = 0; i < out.length(); i++)
      theChars.AppendChar((byte) out.charAt(i), true);
    numChars.Value = out.length();
    for (int i = 0; i < numStyles; i++)
      theStyles.get(i).stStartChar = newStarts[i];
  }

  /**
   * Converts UTF-16 text to the fonts' own characters; each change of language starts a new
   * font entry. result is false when a character has no place in any font.
   */
  public static void ConvertUnicodeToRegularText(char[] textInUTF16, VarParameter<TCharArray> regChars, @ValueTypeParameter VarParameter<Integer> numChars,
                                                 @ValueTypeParameter VarParameter<Integer> numUnicodeFonts, VarParameter<AcArrayList<UnicodeFontRec>> unicodeFonts,
                                                 @ValueTypeParameter VarParameter<Boolean> hasError, @ValueTypeParameter VarParameter<Boolean> result)
  {
    String text = new String(textInUTF16, 0, Math.min(numChars.Value, textInUTF16.length));
    regChars.Value = new TCharArray(text.length());
    unicodeFonts.Value = new AcArrayList<UnicodeFontRec>();
    numUnicodeFonts.Value = 0;
    hasError.Value = false;
    result.Value = true;
    VarParameter<Short> lastFont = new VarParameter<Short>((short) 0);
    VarParameter<Integer> newIndex = new VarParameter<Integer>(0);
    int i = 0;
    while ((i < text.length()) && !hasError.Value)
    {
      int codePoint = text.codePointAt(i);
      i += Character.charCount(codePoint);
      VarParameter<Boolean> didConvert = new VarParameter<Boolean>(true);
      evviVel.__Global.AddUnicodeToCharArray(codePoint, regChars.Value, lastFont, unicodeFonts.Value, numUnicodeFonts, newIndex, hasError, didConvert);
      if (!didConvert.Value)
        result.Value = false;
    }
    numChars.Value = newIndex.Value;
  }

  public static TCharArray ConvertUnicodeUTF16ToUTF8(String text)
  {
    TCharArray chars = new TCharArray((text != null) ? text.length() : 0);
    if (text != null)
      chars.UTF8StringToCharArray(text);
    return chars;
  }

  /*------------------------------------------------------------------------------------*\
	  Languages and words
  \*------------------------------------------------------------------------------------*/

  /**
   * Language codes: 1 Latin, 2 Greek, 3 Hebrew, 4 transliteration, 5 manuscript, 6 Syriac, 7
   * Arabic, 8 palaeo-Hebrew.
   */
  public static boolean LanguageIsRTL(short language)
  {
    return (language == 3) || (language == 6) || (language == 7) || (language == 8);
  }

  /**
   * Sets the language of a known font name, leaving it as it is for any other font.
   */
  public static void OldFontNameToLanguage(VarParameter<String> fontName, @ValueTypeParameter VarParameter<Short> language)
  {
    String name = (fontName.Value != null) ? fontName.Value : "";
    if (name.equals("Helena"))
      language.Value = (short) 2;
    else if (name.equals("Yehudit"))
      language.Value = (short) 3;
    else if (name.equals("Rosetta"))
      language.Value = (short) 4;
    else if (name.equals("MSS"))
      language.Value = (short) 5;
    else if (name.equals("Peshitta"))
      language.Value = (short) 6;
    else if (name.equals("Salaam"))
      language.Value = (short) 7;
    else if (name.equals("Lakhish"))
      language.Value = (short) 8;
    else if (name.equals("Sylvanus"))
      language.Value = (short) 10;
  }

  /**
   * Whether the character at charPos belongs to a word: letters and digits of any script in
   * Unicode text (language -1 or below), and otherwise anything but a word separator of the
   * language. Entry texts also keep '*', '?' and '-' inside words.
   */
  public static boolean IsWordChar(TText inText, byte theChar, int charPos, short language, TCharArray theChars, int numChars, boolean isEntryText)
  {
    int c = theChar & 0xff;
    if (isEntryText && ((c == '*') || (c == '?') || (c == '-')))
      return true;
    if ((inText != null) ? inText.fTextIsUnicode : (language < 0))
    {
      if (c < 0x80)
        return Character.isLetterOrDigit(c) || (c == '\'');
      int pos = charPos;
      while ((pos > 0) && ((theChars.CharAtIndex(pos) & 0xc0) == 0x80))
        pos--;
      VarParameter<Integer> next = new VarParameter<Integer>(pos + 1);
      int codePoint = GetUTF16FromUTF8(theChars.CharAtIndex(pos), next, theChars);
      return Character.isLetterOrDigit(codePoint) || (Character.getType(codePoint) == Character.NON_SPACING_MARK);
    }
    if ((language == 2) || (language == 3))
      return !evviVel.__Global.IsGkHebWordSeparator(language == 3, theChar);
    if (c >= 0x80)
      return true;
    return Character.isLetterOrDigit(c) || (c == '\'');
  }

  static boolean IsSentenceEnd(TText aText, int pos)
  {
    int c = aText.fTextH.CharAtIndex(pos) & 0xff;
    return (c == '.') || (c == '?') || (c == '!') || (c == 13);
  }

  /**
   * Selects the paragraph holding the selection start: from after the previous character 13 to
   * and including the next one.
   */
  public static void SelectTextParagraph(TText aText)
  {
    int start = aText.fSelStart;
    while ((start > 0) && (aText.fTextH.CharAtIndex(start - 1) != 13))
      start--;
    int end = aText.fSelStart;
    while ((end < aText.fLength) && (aText.fTextH.CharAtIndex(end) != 13))
      end++;
    if (end < aText.fLength)
      end++;
    aText.SetSelect(start, end);
  }

  /**
   * Selects the sentence holding the selection start: after the previous '.', '?', '!' or
   * character 13 and its blanks, through the next one.
   */
  public static void SelectTextSentence(TText aText)
  {
    int start = aText.fSelStart;
    while ((start > 0) && !IsSentenceEnd(aText, start - 1))
      start--;
    while ((start < aText.fSelStart) && (aText.fTextH.CharAtIndex(start) == 32))
      start++;
    int end = aText.fSelStart;
    while ((end < aText.fLength) && !IsSentenceEnd(aText, end))
      end++;
    if (end < aText.fLength)
      end++;
    aText.SetSelect(start, end);
  }

  /*------------------------------------------------------------------------------------*\
	  Text contents
  \*------------------------------------------------------------------------------------*/

  public static boolean GetCharsHandleFromTTextOK(TText aText, VarParameter<TCharArray> theChars, @ValueTypeParameter VarParameter<Integer> numChars)
  {
    numChars.Value = 0;
    theChars.Value = null;
    if ((aText == null) || (aText.fLength <= 0))
      return false;
    theChars.Value = new TCharArray(aText.fLength);
    theChars.Value.InsertCharsAtIndex(aText.fTextH, 0, aText.fLength, 0, true);
    numChars.Value = aText.fLength;
    return true;
  }

  /**
   * Gives toText the styles of fromText: the same runs where the texts are as long, otherwise
   * fromText's first style throughout.
   */
  public static void DuplicateTextFontInfo(TText fromText, TText toText, @ValueTypeParameter VarParameter<Boolean> hasError)
  {
    hasError.Value = (fromText == null) || (toText == null);
    if (hasError.Value)
      return;
    toText.fStyleTable.clear();
    for (StyleElem style : fromText.fStyleTable)
      toText.fStyleTable.add(TText.CopyStyle(style));
    toText.fTheRuns.clear();
    if (fromText.fLength == toText.fLength)
      for (SRun run : fromText.fTheRuns)
        toText.fTheRuns.add(run.GetCopy());
    else
    {
      SRun run = new SRun();
      run.sIndex = fromText.fTheRuns.get(0).sIndex;
      run.endCPos = toText.fLength;
      toText.fTheRuns.add(run);
    }
    toText.fInsertStyle = TText.CopyStyle(fromText.fInsertStyle);
    toText.fRightJust = fromText.fRightJust;
    toText.fTextIsUnicode = fromText.fTextIsUnicode;
    toText.fLeadingPerCent = fromText.fLeadingPerCent;
    toText.CalText();
  }

  public static void ClearHyperPictInfo(TText aText)
  {
    if (aText.fHyperPictInfo != null)
      aText.fHyperPictInfo.Clear();
  }

  public static void ClearHyperResourceInfo(TText aText)
  {
    if (aText.fHyperResourceInfo != null)
      aText.fHyperResourceInfo.Clear();
  }

  /*------------------------------------------------------------------------------------*\
	  Errors
  \*------------------------------------------------------------------------------------*/

  public static void DuplicateErrorInfo(TError fromError, TError toError)
  {
    if ((fromError == null) || (toError == null))
      return;
    toError.fErrorListID = fromError.fErrorListID;
    toError.fErrorNum = fromError.fErrorNum;
    toError.fErrorExplanationNum = fromError.fErrorExplanationNum;
    toError.fErrorParam1 = fromError.fErrorParam1;
    toError.fErrorParam2 = fromError.fErrorParam2;
    toError.fErrorWordPos = fromError.fErrorWordPos;
    toError.fErrBeg = fromError.fErrBeg;
    toError.fErrEnd = fromError.fErrEnd;
    toError.fSaveErrBeg = fromError.fSaveErrBeg;
    toError.fSaveError = fromError.fSaveError;
    toError.fRangeBeg = fromError.fRangeBeg;
    toError.fHiliteOffset = fromError.fHiliteOffset;
    toError.fHiliteText = fromError.fHiliteText;
    toError.fShowError = fromError.fShowError;
    toError.fIgnoreParseErrors = fromError.fIgnoreParseErrors;
    toError.fFromRangeDlg = fromError.fFromRangeDlg;
    toError.fForceRetrySearchDoc = fromError.fForceRetrySearchDoc;
    toError.fFromUnicodeText = fromError.fFromUnicodeText;
    toError.fSearchReRunWasOK = fromError.fSearchReRunWasOK;
  }

  /**
   * An error kept from the search dialog is shown as an alert: it is to be shown, and no longer
   * belongs to the range dialog or a retry.
   */
  public static void FixSearchErrorFromDialogToAlert(TError theError)
  {
    if (theError == null)
      return;
    theError.fShowError = true;
    theError.fFromRangeDlg = false;
    theError.fForceRetrySearchDoc = null;
  }

  /**
   * A '.' or ',' used between chapter and verse at the selection is replaced by ':'.
   */
  public static void FixColonSeparator(TUserText inText)
  {
    if ((inText == null) || (inText.fAText == null))
      return;
    VarParameter<Integer> selStart = new VarParameter<Integer>(0);
    VarParameter<Integer> selEnd = new VarParameter<Integer>(0);
    inText.GetSelect(selStart, selEnd);
    int pos = selStart.Value;
    byte c = inText.GetCharacter(pos);
    if ((c != '.') && (c != ',') && (pos > 0))
      c = inText.GetCharacter(--pos);
    if ((c == '.') || (c == ','))
    {
      inText.SetCharacter(pos, (byte) ':');
      inText.fAText.CalText();
    }
  }

  /*------------------------------------------------------------------------------------*\
	  Views and scrolling
  \*------------------------------------------------------------------------------------*/

  public static void GetUserTextViewRectInDoc(TUserText userText, VarParameter<OTRect> viewRect)
  {
    userText.GetViewRect(viewRect);
  }

  public static boolean IsUserDocumentScrollUserText(TUserDocument inDocument, TUserText userText)
  {
    return (inDocument != null) && (userText != null) && (inDocument.fScrollUserText == userText);
  }

  public static void SetUserDocumentScrollText(TUserDocument inDocument, TUserTextGrp userText)
  {
    if (inDocument != null)
      inDocument.fScrollUserText = userText;
  }

  /**
   * Text views draw into a canvas, so a text with a renderer is always composited.
   */
  public static boolean TTextViewIsComposited(TText aText)
  {
    return (aText != null) && (aText.fRender != null);
  }

  public static boolean CanSetTTextViewNeedsDisplay(TText aText)
  {
    return (aText != null) && (aText.fInDocument != null);
  }

  public static void SetTUserTextGrpViewNeedsDisplay(TUserTextGrp userText)
  {
    if ((userText.fInDocument != null) && (userText.fViewRect != null))
      userText.fInDocument.InvalDocRect(lanroRo.__Global.RectFromOTRect((OTRect) userText.fViewRect.clone()));
  }

  /**
   * The scroll bar value maps to an index as UpdateScrollValue maps the top line: value + 1
   * times the scroll factor.
   */
  public static int ScrollValToUserTextIndex(TUserText userText, short scrollValue)
  {
    int index = (scrollValue + 1) * userText.fScrollFactor;
    if (index < 1)
      index = 1;
    return index;
  }

  public static void UserTextScrollToValue(TUserText userText, short scrollValue)
  {
    int index = ScrollValToUserTextIndex(userText, scrollValue);
    userText.ScrollToIndexOK(index, true, true, true, true);
  }

  public static void UserTextScrollToIndex(TUserText userText, int indexNum, boolean doIndexMapping, boolean getNewText, boolean doUpdate, boolean doUpdateDoc)
  {
    if (userText.ScrollToIndexOK(indexNum, doIndexMapping, getNewText, doUpdate, doUpdateDoc))
      userText.UpdateScrollValue(indexNum);
  }

  public static void UserTextScrollToLine(TUserText userText, int lineNum)
  {
    if (userText.ScrollToLineOK(lineNum))
      userText.UpdateScrollValue(lineNum);
  }

  /**
   * Moves every column of every text of the group down by deltaV pixels (up when negative).
   */
  public static void UserTextScrollToPixel(TUserTextGrp userText, int deltaV)
  {
    for (TMultiText aText : userText.fTheTexts)
      for (int iHText = 1; iHText <= aText.fNumHText; iHText++)
      {
        OTRect dest = aText.fTheHText[iHText - 1].fDestRect;
        dest.topL += deltaV;
        dest.bottomL += deltaV;
      }
  }

  /**
   * Before scrolling up by deltaScroll, loads texts after the last one until the view stays
   * filled; when no more text can be had, the scroll stops at the end of the last text.
   */
  public static void FillTextsInView(TUserTextGrp userText, @ValueTypeParameter VarParameter<Integer> deltaScroll, OTRect viewRect)
  {
    boolean done = false;
    while (!done && (userText.getfNumText() > 0))
    {
      TMultiText lastText = userText.fTheTexts.get(userText.getfNumText() - 1);
      int bottom = lastText.fTheHText[0].fDestRect.topL + lastText.fTextDepth;
      if (bottom - deltaScroll.Value >= viewRect.bottomL)
        done = true;
      else
      {
        VarParameter<Boolean> hasError = new VarParameter<Boolean>(false);
        if (!userText.AddNextTextOK(1, hasError) || hasError.Value)
        {
          deltaScroll.Value = Math.max(0, bottom - viewRect.bottomL);
          done = true;
        }
      }
    }
  }

  /**
   * The columns of a row line up on the baseline of their first lines: the column with the
   * tallest first ascent stays, the others move down.
   */
  public static void FixVertTextOffset(short numHText, VarParameter<TText[]> theHText)
  {
    TText[] texts = theHText.Value;
    int maxAscent = 0;
    for (int i = 0; i < numHText; i++)
      maxAscent = Math.max(maxAscent, texts[i].fLinesH.GetObject(1).theAscent);
    int top = texts[0].fDestRect.topL;
    for (int i = 0; i < numHText; i++)
    {
      OTRect dest = texts[i].fDestRect;
      int height = dest.bottomL - dest.topL;
      dest.topL = top + maxAscent - texts[i].fLinesH.GetObject(1).theAscent;
      dest.bottomL = dest.topL + height;
    }
  }

  /**
   * Sizes the columns of a row side by side in viewRect, at the tab stops when there are any and
   * in equal widths otherwise, tops destVOffset below the view's top, and lays each out.
   */
  public static void UpdateHTextSize(short numHText, VarParameter<TText[]> theHText, OTRect viewRect, int destVOffset, VarParameter<TabTable> theTabTable)
  {
    TText[] texts = theHText.Value;
    if ((viewRect == null) || (numHText < 1))
      return;
    int width = viewRect.rightL - viewRect.leftL;
    TabTable tabs = theTabTable.Value;
    int left = viewRect.leftL;
    for (int i = 0; i < numHText; i++)
    {
      int right;
      if (i == numHText - 1)
        right = viewRect.rightL;
      else if ((tabs != null) && (tabs.numTabs > i))
        right = viewRect.leftL + Math.abs(tabs.theTabs_0Base[i]) % 10000;
      else
        right = viewRect.leftL + width * (i + 1) / numHText;
      if (right <= left)
        right = left + 1;
      OTRect view = (OTRect) viewRect.clone();
      view.leftL = left;
      view.rightL = right;
      texts[i].fViewRect = view;
      OTRect dest = (OTRect) view.clone();
      dest.topL = view.topL + destVOffset;
      dest.bottomL = view.bottomL + destVOffset;
      texts[i].fDestRect = dest;
      texts[i].CalText();
      left = right;
    }
  }

  /**
   * Splits the first column at its tab characters into up to 16 columns, each keeping its
   * characters' styles.
   */
  public static void SplitTabbedHText(VarParameter<TText[]> theHText, VarParameter<Short> numHText, VarParameter<TabTable> theTabTable,
                                      boolean isUnicode, boolean useUnicodeCharForWd)
  {
    TText[] texts = theHText.Value;
    TText first = texts[0];
    java.util.ArrayList<Integer> tabs = new java.util.ArrayList<Integer>();
    for (int i = 0; (i < first.fLength) && (tabs.size() < 15); i++)
      if (first.fTextH.CharAtIndex(i) == 9)
        tabs.add(i);
    if (tabs.isEmpty())
      return;
    TCharArray chars = new TCharArray(first.fLength);
    chars.InsertCharsAtIndex(first.fTextH, 0, first.fLength, 0, true);
    int totalLength = first.fLength;
    AcArrayList<SRun> runs = new AcArrayList<SRun>();
    for (SRun run : first.fTheRuns)
      runs.add(run.GetCopy());
    AcArrayList<StyleElem> styles = new AcArrayList<StyleElem>();
    for (StyleElem style : first.fStyleTable)
      styles.add(TText.CopyStyle(style));
    for (int i = 1; i < numHText.Value; i++)
      texts[i].Free();
    int count = tabs.size() + 1;
    int start = 0;
    for (int k = 0; k < count; k++)
    {
      int stop = (k < tabs.size()) ? tabs.get(k) : totalLength;
      StyleElem firstStyle = styles.get(runs.get(first.RunIndexAt(start)).sIndex);
      TText piece = (k == 0) ? first : new TText(first.fFromUserText, first.fRender, first.fViewRect,
              zenroVio.__Global.StrXXTypeToString(firstStyle.stFontName, 31), firstStyle.stSize,
              lanroRo.__Global.RGBColorToOT((zenroVio.RGBColor) firstStyle.stColor.clone()), first.fRightJust);
      piece.fTextIsUnicode = isUnicode;
      piece.fUseUnicodeCharForWd = useUnicodeCharForWd;
      piece.fStyleTable.clear();
      for (StyleElem style : styles)
        piece.fStyleTable.add(TText.CopyStyle(style));
      piece.fTheRuns.clear();
      for (int r = 0; r < runs.size(); r++)
      {
        int runStart = (r == 0) ? 0 : runs.get(r - 1).endCPos;
        int runEnd = runs.get(r).endCPos;
        if ((runEnd > start) && (runStart < stop))
        {
          SRun run = new SRun();
          run.sIndex = runs.get(r).sIndex;
          run.endCPos = Math.min(runEnd, stop) - start;
          piece.fTheRuns.add(run);
        }
      }
      if (piece.fTheRuns.isEmpty())
      {
        SRun run = new SRun();
        run.sIndex = runs.get(runs.size() - 1).sIndex;
        piece.fTheRuns.add(run);
      }
      piece.fTextH.Clear();
      if (stop > start)
        piece.fTextH.InsertCharsAtIndex(chars, start, stop - start, 0, true);
      piece.fLength = stop - start;
      piece.fSelStart = 0;
      piece.fSelEnd = 0;
      piece.CalText();
      texts[k] = piece;
      start = stop + 1;
    }
    numHText.Value = (short) count;
  }

  /*------------------------------------------------------------------------------------*\
	  Interlinear rows
  \*------------------------------------------------------------------------------------*/

  public static void InvalidateInterlinearInfo(TUserTextGrp userText)
  {
    if (userText.fInterlinearInfo == null)
      return;
    for (InterlinearInfo info : userText.fInterlinearInfo)
      info.needRectUpdate = true;
  }

  public static void InvalidateInterlinearRects(TUserTextGrp userText)
  {
    if ((userText.fInterlinearInfo == null) || (userText.fInDocument == null))
      return;
    for (InterlinearInfo info : userText.fInterlinearInfo)
      if (info.theColumns != null)
        for (InterlinearColumn column : info.theColumns)
          userText.fInDocument.InvalDocRect(lanroRo.__Global.RectFromOTRect((OTRect) column.columnRect.clone()));
  }

  public static void OffsetInterlinearRects(TUserTextGrp userText, int deltaH, int deltaV)
  {
    if (userText.fInterlinearInfo == null)
      return;
    for (InterlinearInfo info : userText.fInterlinearInfo)
      if (info.theColumns != null)
        for (InterlinearColumn column : info.theColumns)
        {
          column.columnRect.leftL += deltaH;
          column.columnRect.rightL += deltaH;
          column.columnRect.topL += deltaV;
          column.columnRect.bottomL += deltaV;
        }
  }

  /*------------------------------------------------------------------------------------*\
	  Drawing
  \*------------------------------------------------------------------------------------*/

  /**
   * Table code 1 draws a line under each row (the pass with doHoriz set), code 2 a line between
   * the columns (the other pass); both stay inside area.
   */
  public static void DrawTableLines(TText aText, TRender inRender, int iHText, int numHText, short drawCode, OTRect drawRect, OTRect area, boolean doHoriz)
  {
    if ((inRender == null) || (drawRect == null))
      return;
    inRender.SaveRenderState();
    if (area != null)
      inRender.SetClippingFromOTRect((OTRect) area.clone());
    if (doHoriz && ((drawCode & 1) != 0))
    {
      inRender.DoMoveTo(drawRect.leftL, drawRect.bottomL - 1);
      inRender.DoLineTo(drawRect.rightL, drawRect.bottomL - 1);
    }
    if (!doHoriz && ((drawCode & 2) != 0) && (iHText < numHText))
    {
      inRender.DoMoveTo(drawRect.rightL - 1, drawRect.topL);
      inRender.DoLineTo(drawRect.rightL - 1, drawRect.bottomL);
    }
    inRender.RestoreRenderState();
  }

  /**
   * Draws the focus ring around an active text, or has the area of the ring redrawn (through
   * the window when one is given) to take it away.
   */
  public static void DrawKeyboardFocusRing(TAccordWindow inWindow, TUserText userText, boolean showInactive, boolean doErase)
  {
    if ((userText == null) || (userText.fAText == null))
      return;
    VarParameter<OTRect> viewParam = new VarParameter<OTRect>(new OTRect());
    userText.GetViewRect(viewParam);
    OTRect ringRect = viewParam.Value;
    short width = (short) Math.max(1, userText.fFocusRingLineWidth);
    boolean drawRing = !doErase && !showInactive && userText.fAText.fIsActive && (userText.fAText.fRender != null);
    if (drawRing)
    {
      TRender inRender = userText.fAText.fRender;
      inRender.SaveRenderState();
      inRender.SetPenSize(width, width);
      OTRect frame = (OTRect) ringRect.clone();
      frame.leftL -= width;
      frame.topL -= width;
      frame.rightL += width;
      frame.bottomL += width;
      inRender.DoFrameOTRect(frame);
      inRender.RestoreRenderState();
    }
    else if (inWindow != null)
    {
      FocusRingInvalidator invalidator = new FocusRingInvalidator();
      invalidator.doEraseInWindow = inWindow;
      OTRect slop = (OTRect) ringRect.clone();
      slop.leftL -= width;
      slop.topL -= width;
      slop.rightL += width;
      slop.bottomL += width;
      invalidator.DrawPaneFocusRing$InvalWithSlop(inWindow, slop);
    }
    else if (userText.fInDocument != null)
    {
      OTRect slop = (OTRect) ringRect.clone();
      slop.leftL -= width + 1;
      slop.topL -= width + 1;
      slop.rightL += width + 1;
      slop.bottomL += width + 1;
      userText.fInDocument.InvalDocRect(lanroRo.__Global.RectFromOTRect(slop));
    }
    userText.fNeedToUpdateFocusRing = false;
  }

  /*------------------------------------------------------------------------------------*\
	  Selection across the texts of a group
  \*------------------------------------------------------------------------------------*/

  /**
   * Finds the text and column numbers (1-based) of a column of the group; false when it is not
   * one of them.
   */
  static boolean FindTextInGroup(TUserTextGrp userText, TText aText, VarParameter<Integer> iText, VarParameter<Short> iHText)
  {
    for (int i = 1; i <= userText.getfNumText(); i++)
    {
      TMultiText multi = userText.fTheTexts.get(i - 1);
      for (short h = 1; h <= multi.fNumHText; h++)
        if (multi.fTheHText[h - 1] == aText)
        {
          iText.Value = i;
          iHText.Value = h;
          return true;
        }
    }
    return false;
  }

  /**
   * Fills the start and end of an arrow move from the columns that hold the selection, or the
   * clicked column when none does.
   */
  public static void GetSelectInfo(TUserTextGrp userText, VarParameter<ArrowRec> arrowInfo)
  {
    ArrowRec info = arrowInfo.Value;
    info.isVert = info.isUp || info.isDown;
    info.saveArrowClick = (ClickIndex) userText.fLastArrowClick.clone();
    boolean found = false;
    for (int i = 1; i <= userText.getfNumText(); i++)
    {
      TMultiText multi = userText.fTheTexts.get(i - 1);
      for (short h = 1; h <= multi.fNumHText; h++)
        if (multi.fHasSelection_0Base[h - 1])
        {
          if (!found)
          {
            info.iStartText = i;
            info.iStartIndex = h;
            info.iStartSel = multi.fTheHText[h - 1].fSelStart;
          }
          info.iEndText = i;
          info.iEndIndex = h;
          info.iEndSel = multi.fTheHText[h - 1].fSelEnd;
          found = true;
        }
    }
    if (!found)
    {
      int iText = Math.max(1, Math.min(userText.fClick.fClickTextNum, userText.getfNumText()));
      TMultiText multi = userText.fTheTexts.get(iText - 1);
      short h = (short) Math.max(1, Math.min(userText.fClick.fClickHNum, multi.fNumHText));
      info.iStartText = iText;
      info.iEndText = iText;
      info.iStartIndex = h;
      info.iEndIndex = h;
      info.iStartSel = multi.fTheHText[h - 1].fSelStart;
      info.iEndSel = multi.fTheHText[h - 1].fSelEnd;
    }
  }

  /**
   * Sets the group's click from the columns' selections: the start from the first column that
   * holds one and the end from the last, as index and character.
   */
  public static void UpdateClickInfo(TUserTextGrp userText)
  {
    int startText = 0, endText = 0;
    short startH = 0, endH = 0;
    for (int i = 1; i <= userText.getfNumText(); i++)
    {
      TMultiText multi = userText.fTheTexts.get(i - 1);
      for (short h = 1; h <= multi.fNumHText; h++)
      {
        TText aText = multi.fTheHText[h - 1];
        if (multi.fHasSelection_0Base[h - 1] || (aText == gTrackingTText))
        {
          if (startText == 0)
          {
            startText = i;
            startH = h;
          }
          endText = i;
          endH = h;
        }
      }
    }
    if (startText == 0)
      return;
    ClickIndex startIndex = new ClickIndex();
    ClickIndex endIndex = new ClickIndex();
    userText.fClick.fClickHNum = startH;
    TMultiText multi = userText.fTheTexts.get(startText - 1);
    VarParameter<ClickIndex> indexParam = new VarParameter<ClickIndex>(startIndex);
    userText.ClickToIndexInfo(multi, multi.fTheHText[startH - 1].fSelStart, indexParam);
    startIndex = indexParam.Value;
    userText.fClick.fClickHNum = endH;
    multi = userText.fTheTexts.get(endText - 1);
    indexParam = new VarParameter<ClickIndex>(endIndex);
    userText.ClickToIndexInfo(multi, multi.fTheHText[endH - 1].fSelEnd, indexParam);
    endIndex = indexParam.Value;
    userText.fClick.fStartIndex = startIndex;
    userText.fClick.fEndIndex = endIndex;
    userText.fClick.fClickTextNum = endText;
    userText.fClick.fHasClick = true;
  }

  /**
   * A drag that leaves the top of its text goes on in the same column of the text before: the
   * old text keeps the selection from its start to the anchor, and the new one is selected from
   * the point to its end, which becomes the anchor.
   */
  public static void GetTextBefore(TUserTextGrp userText, VarParameter<TText> aText, @ValueTypeParameter VarParameter<Integer> refBlink,
                                   @ValueTypeParameter VarParameter<Integer> lastSelect, OTPoint thePoint)
  {
    MoveTrackingText(userText, aText, refBlink, lastSelect, thePoint, -1);
  }

  public static void GetTextAfter(TUserTextGrp userText, VarParameter<TText> aText, @ValueTypeParameter VarParameter<Integer> refBlink,
                                  @ValueTypeParameter VarParameter<Integer> lastSelect, OTPoint thePoint)
  {
    MoveTrackingText(userText, aText, refBlink, lastSelect, thePoint, 1);
  }

  static void MoveTrackingText(TUserTextGrp userText, VarParameter<TText> aText, VarParameter<Integer> refBlink,
                               VarParameter<Integer> lastSelect, OTPoint thePoint, int direction)
  {
    VarParameter<Integer> iText = new VarParameter<Integer>(0);
    VarParameter<Short> iHText = new VarParameter<Short>((short) 0);
    if (!FindTextInGroup(userText, aText.Value, iText, iHText))
      return;
    int newTextNum = iText.Value + direction;
    if ((newTextNum < 1) || (newTextNum > userText.getfNumText()))
      return;
    TText oldText = aText.Value;
    TMultiText oldMulti = userText.fTheTexts.get(iText.Value - 1);
    TMultiText newMulti = userText.fTheTexts.get(newTextNum - 1);
    short newH = (short) Math.min(iHText.Value, newMulti.fNumHText);
    TText newText = newMulti.fTheHText[newH - 1];
    if (direction < 0)
      oldText.SetSelect(0, Math.max(refBlink.Value, oldText.fSelEnd));
    else
      oldText.SetSelect(Math.min(refBlink.Value, oldText.fSelStart), oldText.fLength);
    oldMulti.fHasSelection_0Base[iHText.Value - 1] = oldText.fSelStart != oldText.fSelEnd;
    int pos = newText.PointToBlink(thePoint, false, new VarParameter<Boolean>(false));
    int anchor = (direction < 0) ? newText.fLength : 0;
    newText.SetSelect(Math.min(pos, anchor), Math.max(pos, anchor));
    newMulti.fHasSelection_0Base[newH - 1] = true;
    aText.Value = newText;
    refBlink.Value = anchor;
    lastSelect.Value = pos;
  }

  /*------------------------------------------------------------------------------------*\
	  Greek and Hebrew keyboards
  \*------------------------------------------------------------------------------------*/

  /**
   * Corrects a key typed in a Greek, Hebrew, Syriac or Arabic font and the letters around the
   * caret, as the settings ask.
   */
  public static void CorrectGreekHebrewChar(TUserText forText, @ValueTypeParameter VarParameter<UnsignedByte> theChar)
  {
    __Global$2 locals = new __Global$2();
    locals.forText = forText;
    locals.CorrectGreekHebrewChar$CheckAndCorrectGkHebChar(forText, theChar);
  }

  /**
   * The selection of forText and the two characters on each side of it (32 outside the text).
   */
  static void CorrectGreekHebrewChar$GetTextChars(TUserText forText, VarParameter selStart, VarParameter selEnd, VarParameter prevPrevChar,
                                                  VarParameter prevChar, VarParameter nextChar, VarParameter nextNextChar)
  {
    VarParameter<Integer> startParam = new VarParameter<Integer>(0);
    VarParameter<Integer> endParam = new VarParameter<Integer>(0);
    forText.GetSelect(startParam, endParam);
    int start = startParam.Value;
    int end = endParam.Value;
    selStart.Value = Short.valueOf((short) start);
    selEnd.Value = Short.valueOf((short) end);
    prevPrevChar.Value = UnsignedByte.valueOf(forText.GetCharacter(start - 2));
    prevChar.Value = UnsignedByte.valueOf(forText.GetCharacter(start - 1));
    nextChar.Value = UnsignedByte.valueOf(forText.GetCharacter(end));
    nextNextChar.Value = UnsignedByte.valueOf(forText.GetCharacter(end + 1));
  }

  /**
   * Rewrites the letter before selStart from fromChar to toChar. It may carry a vowel, so the
   * letter is either just before selStart or, under a vowel, one further back. The caf pair
   * also takes the letter under a dagesh.
   */
  static void CorrectGreekHebrewChar$CorrectHebrewConsonantAndVowelChar(TUserText forText, boolean fixCaf, short selStart, byte fromChar,
                                                                        byte toChar, byte prevChar, byte prevPrevChar)
  {
    if (prevChar == fromChar)
      forText.SetCharacter(selStart - 1, toChar);
    else if ((prevPrevChar == fromChar) && (evviVel.__Global.IsHebrewVowel(prevChar) || (fixCaf && evviVel.__Global.CharIsDagesh(prevChar))))
      forText.SetCharacter(selStart - 2, toChar);
  }

  /**
   * After a backspace, a left holem (set for a following vav) whose next letter is no longer a
   * vav goes back to the plain holem.
   */
  static void FixDeletedHolem(TUserText forText, short selStart, byte nextChar, byte nextNextChar, byte prevChar, byte prevPrevChar)
  {
    if (((prevChar & 0xff) == evviVel.__Global.kLeftHolem) && (nextChar != 'w'))
      forText.SetCharacter(selStart - 1, (byte) evviVel.__Global.kHolem);
  }

  /**
   * A holem typed before a vav is the left holem; a letter typed after a left holem that is not
   * a vav turns it back into the plain holem.
   */
  static void FixNextHolem(TUserText forText, byte prevChar, byte prevPrevChar, byte nextChar, VarParameter theChar)
  {
    byte typed = ((UnsignedByte) theChar.Value).byteValue();
    if ((typed == evviVel.__Global.kHolem) && (nextChar == 'w'))
      theChar.Value = UnsignedByte.valueOf((byte) evviVel.__Global.kLeftHolem);
    else if (((prevChar & 0xff) == evviVel.__Global.kLeftHolem) && (typed != 'w') && (typed != 8))
    {
      VarParameter<Integer> startParam = new VarParameter<Integer>(0);
      VarParameter<Integer> endParam = new VarParameter<Integer>(0);
      forText.GetSelect(startParam, endParam);
      forText.SetCharacter(startParam.Value - 1, (byte) evviVel.__Global.kHolem);
    }
  }
}
