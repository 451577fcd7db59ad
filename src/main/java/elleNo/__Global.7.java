package elleNo;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.OTPoint;
import zenroVio.OTRect;
import zenroVio.Point;
import zenroVio.TCharArray;
import lanroRo.TIntArray;
import p100Text.TMultiText;
import p100Text.TText;
import p100Text.TUserTextGrp;
import evvoVio.TProtoWordList;
import evvoVio.TWordList;
import p205Version.TDisplayList;
import jalviVik.THelpsIndexList;
import jalviVik.THelpsRefList;
import jalviVik.THelpsVersion;

public class __Global {

	  public static boolean IsWordSeparator(byte theChar, short language)
	  {
	    boolean isSeparator = false;
	    // compare as an unsigned character code so that the high-range characters can match
	    int ch = theChar & 0xFF;
	
	    isSeparator = ((ch == ' ') || (ch == 0x002D/*-*/) || (ch == 0x0009/*tab*/) ||
		          (ch == 0x000D/*CR*/) ||
		          (ch == 0x00D2) || (ch == 0x00D3) ||
		          (ch == 0x00D4) ||
		          (ch == '\'') || ((ch == 0x0022)/*double quote*/) || (ch == 0x003F/*?*/) ||
		          (ch == '!') || (ch == 0x002E/*.*/) || (ch == ',') );
	
	    // The codes 0xD0 and 0xD1 are separators for every language except 2 and 3.
	    if ((!isSeparator) &&
	               (language != 2) && (language != 3)) {
	               isSeparator = (ch == 0x00D0) || (ch == 0x00D1);
	    }
	    return isSeparator;
	  }
	  
	static void GetPageNumberString$GetTagFromChars (TIntArray wdInfo, TCharArray theChars, int theWdPos, int nChars,
	                             /* returns */
	                             @ValueTypeParameter VarParameter<Integer> initCharPos1, VarParameter<String> sPage)
	{
	  boolean found;
	  int lastChar;
	  int iChar;
	  int initChar;
	  byte theChar;
	  int numChars;
	
	  found = false;
	  // Both searches start on the first character of word theWdPos, so that character may itself
	  // be a bracket.
	  initChar = (int)wdInfo.IntAtIndex(theWdPos);
	
	  // search forward for the closing bracket of the tag
	  for (iChar = initChar; (iChar < nChars && !found); iChar ++)
	  {
	    theChar = theChars.CharAtIndex(iChar);
	    found = (theChar == ']')|| (theChar == '}');
	  }
	
	  // The loop increment still runs after the match, so lastChar is one past the closing
	  // bracket, or nChars when none is found.
	  lastChar = iChar;
	  found = false;
	
	  // search backward for the opening bracket of the tag
	  for (iChar = initChar; (iChar >= 0 && !found); iChar--)
	  {
	    theChar = theChars.CharAtIndex(iChar);
	    found = (theChar == '[') || (theChar == '{');
	  }
	
	  // Likewise iChar ends one before the opening bracket, so adding 1 lands on the bracket
	  // itself, or on 0 when there is none. Only this backward search decides found.
	  initCharPos1.Value = iChar + 1;
	  // The span includes both brackets: "[12]" starting at 5 gives lastChar 9 and numChars 4.
	  numChars = lastChar - initCharPos1.Value;
	  if (numChars >= jalreTor.__Global.SizeOfStr(255))
	    numChars = jalreTor.__Global.SizeOfStr(255) - 1;
	
	  if (found)
	  {
	    sPage.Value = theChars.CharArrayToString(initCharPos1.Value, numChars);
	    // Drop the first and last characters, the two brackets, so "[12]" becomes "12".
	    sPage.Value = zenroVio.__Global.COPY(sPage.Value, 2, sPage.Value.length() - 2);
	  } else {
	    sPage.Value = "";
	  }
	}   // end GetPageNumberString$GetTagFromChars
	
	/**
	 * Each step runs only while no error is set; on error sPage and initCharPos1 keep their
	 * incoming values.
	 */
	static void GetPageNumberString$GetTagFromArrays (THelpsVersion inTool, int theParagraph, int theWdPos,
	                              // returns
	                              @ValueTypeParameter VarParameter<Integer> initCharPos1, VarParameter<String> sPage)
	{
	  TCharArray theChars = new TCharArray(0);
	  TIntArray wdInfo = null;
	  int nChars = 0;
	  int nWords = 0;
	
	  boolean hasError = false;
	
	  if (!hasError)
	  {
	    TDisplayList fTheDisplay = inTool.fTheDisplay;
	    int passageNum = theParagraph - 32767;
	    VarParameter nCharsParam1 = new VarParameter(nChars);
	    VarParameter errParam1 = new VarParameter(hasError);
	    fTheDisplay.GetSingleVerse (passageNum, theChars, nCharsParam1, errParam1);
	    nChars = (int)nCharsParam1.Value; hasError = (boolean)errParam1.Value;
	  }
	
	  if (!hasError)
	  {
	    TDisplayList fTheDisplay = inTool.fTheDisplay;
	    VarParameter wdInfoParam2 = new VarParameter(wdInfo);
	    VarParameter nWordsParam2 = new VarParameter(nWords);
	    VarParameter errParam2 = new VarParameter(hasError);
	    fTheDisplay.GetWdInfo (wdInfoParam2, theParagraph - 1, nWordsParam2, errParam2);
	    wdInfo = (TIntArray)wdInfoParam2.Value; nWords = (int)nWordsParam2.Value; hasError = (boolean)errParam2.Value;
	  }
	
	  if (!hasError)
	  {
	    if (theWdPos > nWords) {  // word position past the last word
	      // A word past the end falls back to page "1" and leaves initCharPos1 unchanged.
	      sPage.Value = "1";
	    } else {
	      VarParameter initCharPosParam3 = new VarParameter(initCharPos1.Value);
	      VarParameter sPageParam3 = new VarParameter(sPage.Value);
	      GetPageNumberString$GetTagFromChars (wdInfo, theChars, theWdPos, nChars, initCharPosParam3, sPageParam3);
	      initCharPos1.Value = (int)initCharPosParam3.Value; sPage.Value = (String)sPageParam3.Value;
	    }
	  }
	
	  // Both buffers are cleared whether or not a step failed.
	  theChars.Clear();
	  if (wdInfo != null)
	  {
	    wdInfo.Clear();
	  }
	}    // end GetPageNumberString$GetTagFromArrays

	  /**
	   * Finds the page tag for theParagraph within page entry pageWdIndex of word group
	   * theWdGroup, which counts from 1. Outputs are written only when the index yields references
	   * and one covers theParagraph.
	   */
	  public static void GetPageNumberString (THelpsVersion inTool, short theWdGroup, int theParagraph, int pageWdIndex,
	                                      // returns
	                                     @ValueTypeParameter VarParameter<Integer> initCharPos, VarParameter<String> sPage)
	{
	  TWordList theWdList;
	  int newPageWdIndex = 0;
	  int iPara = 0, theRef, articleNum, para1, para2 = 0, testPageNum = 0, numParagraphs, numRef;
	  int refPageNum = 0;
	  int theWdPos = 0, wdPos1, theModula;
	  String sRefPage = null;
	  String sTestPage = null;
	  boolean found, doFind, done;
	  THelpsIndexList theWdGroupIndex;
	  THelpsRefList aList;
	  int iRef1, refPageNum1;

	  TProtoWordList wdGroupList = inTool.fWdGroups.get(theWdGroup - 1).wdGroupList;
	  if (!(wdGroupList instanceof TWordList))
	     theWdList = null;
	  else
	     theWdList = (TWordList)wdGroupList;

	  theWdGroupIndex = inTool.fWdGroups.get(theWdGroup - 1).wdGroupIndex;
	  aList = new THelpsRefList();
	  aList.ITHelpsRefList(inTool);
	  if (theWdGroupIndex.GetSingleIndexListOK (pageWdIndex, aList))
	  {
	    VarParameter sRefPageParam4 = new VarParameter(sRefPage);
	    theWdList.GetBasicWord(pageWdIndex, sRefPageParam4);
	    sRefPage = (String)sRefPageParam4.Value;
	    VarParameter refPageNumParam4 = new VarParameter(refPageNum);
	    GetPageNumberString$PageStringToNum (sRefPage, refPageNumParam4);
	    refPageNum1 = (int)refPageNumParam4.Value;

	    theModula = inTool.fModuloFactor; /* for dividing & modding Ref*/

	    numParagraphs = inTool.fTheDisplay.fNVerses;
	    numRef = aList.GetNumRefs();
	    iRef1 = 0; found = false;
	    while (!((iRef1 >= numRef) || found))
	    {
	      iRef1 ++;
	      theRef = aList.fTheRefs.LongIntAtIndex (iRef1);
	      // A reference packs an article and a word offset: with fModuloFactor 1000, 12034 is
	      // article 12, word 34 of that article.
	      articleNum = theRef / theModula;
	      para1 = inTool.fParagraphPtrs.LongIntAtIndex (articleNum);
	      doFind = true;
	      // When the next reference starts at or before theParagraph it is the better candidate,
	      // so this one is not scanned.
	      if (iRef1 < numRef)
	      {
	        articleNum = aList.fTheRefs.LongIntAtIndex (iRef1 + 1) / theModula;
	        doFind = inTool.fParagraphPtrs.LongIntAtIndex (articleNum) > theParagraph;
	      }
	      if (doFind)
	      {
	        // now find paragraph for end of reference
	        para2 = para1;
	        // Extend the range paragraph by paragraph until one lands on a page after the
	        // reference page; the decrement below then backs that paragraph out.
	        while ((doFind && (para2 < numParagraphs)))
	        {
	          para2 ++;
	          VarParameter sTestPageParam5 = new VarParameter(sTestPage);
	          VarParameter newPageWdIndexParam5 = new VarParameter(newPageWdIndex);
	          theWdGroupIndex.ParagraphToPage (theWdList, para2, sTestPageParam5, newPageWdIndexParam5);
	          sTestPage = (String)sTestPageParam5.Value; newPageWdIndex = (int)newPageWdIndexParam5.Value;
	          VarParameter testPageNumParam5 = new VarParameter(testPageNum);
	          GetPageNumberString$PageStringToNum (sTestPage, testPageNumParam5);
	          testPageNum = (int)testPageNumParam5.Value;
	          doFind = testPageNum <= refPageNum1; // if reached page, done
	        }
	        if (para2 > para1)
	          para2 --; // back up to refer to last paragraph in range
	        found = (theParagraph >= para1) && (theParagraph <= para2);
	      }
	      // Stop anyway at the last reference, or once references begin after theParagraph, since
	      // later ones only start further on.
	      if (!found)
	        found = (iRef1 >= numRef) || (theParagraph < para1);
	      if (found)
	      {
	        // Now find word ...
	        theWdPos = theRef % theModula;
	        // wdPos1 is the cumulative word count before para1; paragraph 1 has none before it.
	        if (para1 == 1)
	           wdPos1 = 0;
	        else
	           wdPos1 = inTool.fTheDisplay.fWdIndexPtrs.LongIntAtIndex(para1 - 1);
	        iPara = para1;
	        done = false;
	        // Advance to the paragraph holding the word, but never past para2.
	        while (!((iPara >= para2) || done))
	        {
	          done = inTool.fTheDisplay.fWdIndexPtrs.LongIntAtIndex(iPara) > theWdPos + wdPos1;
	          if (!done)
	            iPara ++;
	        }
	        // Make the offset relative to iPara: with wdPos1 100, fWdIndexPtrs 130 at para1 and
	        // offset 45, iPara becomes para1 + 1 and theWdPos becomes 45 - (130 - 100) = 15.
	        theWdPos = theWdPos - /*minus*/ (inTool.fTheDisplay.fWdIndexPtrs.LongIntAtIndex(iPara - 1) - wdPos1);
	        // may be past the last word; checked in GetPageNumberString$GetTagFromArrays
	      }
	    }
	    if (found)
	    {
	      VarParameter initCharPosParam1 = new VarParameter(initCharPos.Value);
	      VarParameter sPageParam1 = new VarParameter(sPage.Value);
	      GetPageNumberString$GetTagFromArrays (inTool, iPara, theWdPos, initCharPosParam1, sPageParam1);
	      initCharPos.Value = (int)initCharPosParam1.Value; sPage.Value = (String)sPageParam1.Value;
	    }
	  }
	  // aList is freed on every path, including a failed index lookup.
	  aList.Free();
	}   // end GetPageNumberString

	static void GetPageNumberString$PageStringToNum (String sPage,
	                             @ValueTypeParameter VarParameter<Integer> pageNum)
	{
	  short aPos;
	  int i, i1;
	  short loopBound;
	  byte theChar, lastChar;
	  char firstChar;
	  boolean roman;
	
	  pageNum.Value = 0;
	  firstChar = lanroRo.__Global.StrChar(sPage, 1);
	  roman = ((firstChar == 'I') || (firstChar == 'V') || (firstChar == 'X') || (firstChar == 'L') || (firstChar == 'C') ||
	           (firstChar == 'i') || (firstChar == 'v') || (firstChar == 'x') || (firstChar == 'l') || (firstChar == 'c'));
	
	  if (roman)
	  {
	    VarParameter sPageParam29 = new VarParameter(sPage);
	    lanroRo.__Global.OTUpperString (sPageParam29, false);
	    sPage = (String)sPageParam29.Value;
	
	    lastChar = ' ';
	    loopBound = (short)sPage.length ();
	    i = 1;
	    if (i <= loopBound) {
	      i1 = loopBound + 1;
	      do {
	        theChar = (byte)lanroRo.__Global.StrChar(sPage, i);
	        // Subtractive pairs undo twice the smaller letter: IV = 1 + 5 - 2 = 4, XL = 10 + 50 -
	        // 20 = 40, and "xiv" gives 14. Letters other than I, V, X, L, C add nothing.
	        switch  (theChar) {                      // roman numeral conversion
	          case 'I':
	            pageNum.Value = pageNum.Value + 1;
	            break;
	          case 'V':
	            pageNum.Value = pageNum.Value + 5;
	            if (lastChar == 'I')  /* decrease value */
	              pageNum.Value = pageNum.Value - 2; /* ... by 2 ie IV -> 4 */
	            break;
	          case 'X':
	            pageNum.Value = pageNum.Value + 10;
	            if (lastChar == 'I')  /* decrease value */
	              pageNum.Value = pageNum.Value - 2; /* by 2 */
	            break;
	          case 'L':
	            pageNum.Value = pageNum.Value + 50;
	            if (lastChar == 'X')
	              pageNum.Value = pageNum.Value - 20;
	            break;
	          case 'C':
	            pageNum.Value = pageNum.Value + 100;
	            if (lastChar == 'X')
	              pageNum.Value = pageNum.Value - 20;
	            break;
	          default:
	            break;
	        }
	        lastChar = theChar;
	      } while (++i != i1);
	    }
	  } else {
	    // A range such as "12-15" keeps only "12".
	    aPos = (short)zenroVio.__Global.POS ('-', sPage);
	    if (aPos > 0)             // drop everything from the dash on
	    {
	      VarParameter sPageParam29 = new VarParameter(sPage);
	      zenroVio.__Global.DELETE (sPageParam29, aPos, sPage.length() - (aPos - 1));
	      sPage = (String)sPageParam29.Value;
	    }
	    aPos = (short)zenroVio.__Global.POS ('\u00d0', sPage);
	    if (aPos > 0)             // likewise from '\u00d0' on
	    {
	      VarParameter sPageParam29 = new VarParameter(sPage);
	      zenroVio.__Global.DELETE (sPageParam29, aPos, sPage.length() - (aPos - 1));
	      sPage = (String)sPageParam29.Value;
	    }
	    VarParameter pageNumParam29 = new VarParameter(pageNum.Value);
	    lanroRo.__Global.OTStringToNum (sPage, pageNumParam29);
	    pageNum.Value = (int)pageNumParam29.Value;
	  }
	}  // end GetPageNumberString$PageStringToNum

	/**
	 * Strips punctuation from both ends of sInflect; hasEndChars reports only trailing removal. An
	 * empty string stays as is with hasEndChars false.
	 */
	public static void RemoveInflectedPunctuation(short language, VarParameter<String> sInflect,
	                                              @ValueTypeParameter VarParameter<Boolean> hasEndChars)
	{
	  // i is the current length, tracked by hand; the trailing pass must run first because leading
	  // deletions would make it stale.
	  int i = (short)sInflect.Value.length();
	  char ch;
	
	  hasEndChars.Value = false;
	  if (language == 1)
	  {
	    // strip trailing punctuation
	    while (i > 0)
	    {
	      ch = sInflect.Value.charAt(i - 1);
	      if (!((ch == ' ') || (ch == ',') || (ch == '.') || (ch == ':') || (ch == ';') ||
	            (ch == '\u00c8') || (ch == '\u00d3')))
	        break;
	      // DELETE positions are 1-based, so position i is the character just tested.
	      zenroVio.__Global.DELETE (sInflect, i, 1);
	      i--;
	      hasEndChars.Value = true;
	    }
	    // strip leading punctuation
	    while (sInflect.Value.length() > 0)
	    {
	      ch = sInflect.Value.charAt(0);
	      if (!((ch == ' ') || (ch == ',') || (ch == '.') || (ch == ':') || (ch == ';') ||
	            (ch == '\u00c7') || (ch == '\u00d2')))
	        break;
	      zenroVio.__Global.DELETE (sInflect, 1, 1);
	    }
	  } else {
	    // strip trailing punctuation
	    while (i > 0)
	    {
	      ch = sInflect.Value.charAt(i - 1);
	      if (!((ch == ' ') || (ch == ',') || (ch == '.') || (ch == ':') || (ch == ';') ||
	            (ch == '\u00d3')))
	        break;
	      zenroVio.__Global.DELETE (sInflect, i, 1);
	      i--;
	      hasEndChars.Value = true;
	    }
	    // strip leading punctuation
	    while (sInflect.Value.length() > 0)
	    {
	      ch = sInflect.Value.charAt(0);
	      if (!((ch == ' ') || (ch == ',') || (ch == '.') || (ch == ':') || (ch == ';') ||
	            (ch == '\u00d2')))
	        break;
	      zenroVio.__Global.DELETE (sInflect, 1, 1);
	    }
	  }
	}  // end RemoveInflectedPunctuation

	public static void PointToBlinkInText(Point thePoint, TUserTextGrp aText, VarParameter<TMultiText> aTextSeg,
	                                      @ValueTypeParameter VarParameter<Integer> selectPos)
	{
	  boolean atEnd = false;
	  boolean found = true;
	  TMultiText lastTextSeg;
	  OTRect destRect;
	  int i;
	
	  aTextSeg.Value = (TMultiText)aText.fTheTexts.get(0);
	  if (aText.getfNumText() > 1)
	  {
	    // take the last segment whose top is not below the point
	    lastTextSeg = aTextSeg.Value;
	    i = 1;
	    found = false;
	    // Stop at the first segment whose top is below the point and keep the one before it, which
	    // is the first segment when the point lies above all others.
	    while (!((i >= aText.getfNumText()) || found))
	    {
	      i ++;
	      aTextSeg.Value = (TMultiText)aText.fTheTexts.get(i - 1);
	      destRect = aTextSeg.Value.fTheHText[0].fDestRect;
	      found = thePoint.v < lanroRo.__Global.GetOTRectT(destRect);
	      if (!found)
	        lastTextSeg = aTextSeg.Value;
	    }
	    aTextSeg.Value = lastTextSeg;
	    // found is reset so the blink position is always computed.
	    found = true;
	  }
	  if (found)
	  {
	    TText localText = aTextSeg.Value.fTheHText[0];
	    boolean hasCGContext = localText.fRender.HasCGContext();
	    // Create a bitmap context only when none exists, and release only one created here, so a
	    // context already present stays in place.
	    if (!hasCGContext)
	      localText.fRender.CreateBitmapContextInCurrentView(true);
	    OTPoint point = lanroRo.__Global.PointToOTPoint(thePoint);
	    VarParameter atEndParam = new VarParameter(atEnd);
	    selectPos.Value = localText.PointToBlink(point, false, atEndParam);
	    atEnd = (boolean)atEndParam.Value;
	    if (!hasCGContext)
	      localText.fRender.ReleaseBitmapContext();
	  }
	}  // end PointToBlinkInText
	
	public static boolean CharacterInTextFound(Point thePoint, boolean useExpandedParse, TProtoPane aPane,
	                                  TUserTextGrp aText, VarParameter<TMultiText> aTextSeg,
	                                  @ValueTypeParameter VarParameter<Integer> selectPos)
	{
		// Finds the text segment and blink position under thePoint, when the version's text allows it.
	    boolean nonParsedText;
	    short language;
	
	    nonParsedText =
	        aPane.fTheVersion.fHasTags || aPane.fTheVersion.fUseKeyNumber || useExpandedParse;
	    // The language is read only when none of the three flags already marks the text as
	    // non-parsed.
	    if (!nonParsedText)
	    {
	        language = aPane.fTheVersion.fLanguage;
	        nonParsedText =
	            (language == 2) || (language == 3) || (language == 6) || (language == 7) ||
	            (language == 8) || (language == 10) || (!aPane.fTheVersion.fIsUnicodeText);
	    }
	    if (nonParsedText)
	        PointToBlinkInText (thePoint, aText, aTextSeg, selectPos);

		// True means aTextSeg and selectPos were set; otherwise they are left untouched.
		return nonParsedText;
	}
}
