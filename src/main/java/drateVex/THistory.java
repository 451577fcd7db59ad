/*
 * Keeps a document's search-text history as two parallel lists: a TGroup of TSingleVerse menu
 * items addressed from 1, and a list of SearchHistoryInfoRec settings addressed from 0, so item i
 * pairs with record i-1. The number of records is taken as the history length. A new search is
 * matched against the stored text and either moved up or inserted at the top with the document's
 * current search settings, capped at 50 entries. The history is written to a file one entry at a
 * time as an info record, the raw text bytes and the style records, and is read back either in
 * that layout or in a layout of offsets, fixed-size strings and one text block. After each change
 * the view's popup control 100 is rebuilt and its value clamped to 1.
 */
package drateVex;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.TCharArray;

import lanroRo.TGroup;

import zalviVan.TFile;

import p030Settings.ByteBufferReaderWriter;

import torreVo.TControl;

import p100Text.TText;

import ixmeMex.TSingleVerse;

/**
 * Owns both lists, which must stay the same length and in the same order, because every method
 * indexes one list by the position it found in the other.
 */
public class THistory extends TObject {
	
	/**
	 * Document whose view holds control 100 and which supplies the search settings and window mode
	 * recorded with each new entry.
	 */
	public TEntryDoc fFromDoc;
	
	/**
	 * Menu items, read with GetObject and inserted with AddObjectAtIndex using indexes from 1;
	 * after AddHistory the newest item is first.
	 */
	public TGroup	fSearchTextHistory;
	/**
	 * Settings for each item, at an index one less than that item's index in fSearchTextHistory.
	 */
	public AcArrayList<SearchHistoryInfoRec> fSearchHistoryInfo;
	/**
	 * The count comes from the info records, not from the menu items, which is why each path that
	 * adds an entry updates both lists.
	 */
	public int getfNumHistory() {
		return fSearchHistoryInfo.size();
	}
	
	/**
	 * Starts with both lists empty; the popup control is created only for document types other
	 * than 1, 6, 9, 15 and 17, and the later code checks the fetched control for null before
	 * updating it.
	 */
	public THistory(TEntryDoc fromDoc)
	  {
		short docType;
		
    	fFromDoc = fromDoc;
		//  Document types other than these get the history popup control
		docType = fFromDoc.DocumentType();
		if (!((docType == 1) || (docType == 6) || (docType == 9) || (docType == 17) || (docType == 15)))
		{

			// Id 100 is the same control that AddHistory, RecallHistory and CopyHistory fetch to
			// rebuild the popup menu.
			aldaLia.__Global.CreateLocalizedControlInView(fFromDoc.GetAccordView(), 100);
			torreVo.__Global.SetViewControlMin(fFromDoc.GetAccordView(), 100, 0);

		}

		fSearchTextHistory = new TGroup();

		fSearchHistoryInfo = new AcArrayList<SearchHistoryInfoRec>();
	  }

	  /**
	   * Empties and releases both lists; afterwards fSearchHistoryInfo is null, so getfNumHistory
	   * and every method that relies on it must not be called on a freed object.
	   */
	  public void Free()
	  {
		  if (fSearchTextHistory.fItems != null) fSearchTextHistory.fItems.clear();
		fSearchTextHistory.Free();

		if (fSearchHistoryInfo != null)
		{
			fSearchHistoryInfo.clear();
			fSearchHistoryInfo = null;
		}
		super.Free();
	  }

	  /**
	   * Records theTText as the newest search. A match on exact length and characters is moved to
	   * the top by bringItemToTop; otherwise a new item is built, stored at the front of both
	   * lists, and the oldest entry is dropped past 50. forceTransliteration is passed through to
	   * the menu-text fill. An error while creating the item or filling its text leaves the lists
	   * unchanged, though the popup control is still refreshed.
	   */
	  public void AddHistory(TText theTText, boolean forceTransliteration)
	  {
	    // Local Declarations
	    AddHistoryLocals AddHistoryLocals = new AddHistoryLocals();
	    AddHistoryLocals.owner = this;
	    TSingleVerse aSingleVerse = null;
	    SearchHistoryInfoRec aSearchHistoryInfoRec = new SearchHistoryInfoRec();
	    boolean textFound;
	    int iHistory;
	    TControl theControl = null;
	    int textLength;
	    // End Local Declarations


		textLength = theTText.fLength;
		AddHistoryLocals.hasError = false;

	    // With an empty history no search runs, and control goes straight to the insertion branch.
	    textFound = ( (getfNumHistory() > 0));

	    //  If the search text is already in the menu, then bring it to the top which
	    //  basically means refresh all the arrays.

	    //  See if matches any items on the history list

	    if (textFound)
	    {
	      textFound = (false);
	      iHistory =  0;
	      while (!( (iHistory >= getfNumHistory()) || textFound)){
			// iHistory is raised before the test, so it is 1-based and, when the loop exits on a
			// match, names the matching item; e.g. with three entries and a match in the second,
			// it checks 1, then 2, and stops at 2.
			iHistory = iHistory + 1;
			textFound = itemNumHasText(iHistory,   theTText.fTextH, textLength);
		  }

	      if (textFound)
	      {
	        //  Bring to top of the search text history and the search text history info
	        AddHistoryLocals.bringItemToTop(iHistory, theTText, forceTransliteration);

	      }

	    }
	    if (!textFound)
	    {
	      //  Search text was not already in the menu
	      VarParameter<SearchHistoryInfoRec> refaSearchHistoryInfoRec = new VarParameter<SearchHistoryInfoRec>(aSearchHistoryInfoRec);
	      // Starts from a fresh record, so any field not set below keeps the default from
	      // InitSearchHistInfoRec.
	      __Global.InitSearchHistInfoRec(refaSearchHistoryInfoRec);
		  aSearchHistoryInfoRec = refaSearchHistoryInfoRec.Value;
		  
	      //  Save the current settings
	      VarParameter<Short> refentryLanguage = new VarParameter<Short>(Short.valueOf((short) aSearchHistoryInfoRec.entryLanguage));
	      VarParameter<Short> reftheWDGroup = new VarParameter<Short>(Short.valueOf((short) aSearchHistoryInfoRec.theWDGroup));
	      VarParameter<Boolean> refwdGroupIsScripture = new VarParameter<Boolean>(Boolean.valueOf(aSearchHistoryInfoRec.wdGroupIsScripture));
	      // The three document settings go through wrappers because the call fills them in by
	      // reference; their values are copied back into the record right after.
	      fFromDoc.GetSearchHistorySettings(refentryLanguage, reftheWDGroup, refwdGroupIsScripture);
	      aSearchHistoryInfoRec.entryLanguage = refentryLanguage.Value.shortValue();
	      aSearchHistoryInfoRec.theWDGroup = reftheWDGroup.Value.shortValue();
	      aSearchHistoryInfoRec.wdGroupIsScripture = refwdGroupIsScripture.Value.booleanValue();
	      aSearchHistoryInfoRec.isWordSearch = fFromDoc.SearchWindowModeIsWords();
	      // hasUnicodeChars is later used by recallHistoryWithStyleInfo to restore the item's
	      // fHasUnicodeChars flag.
	      aSearchHistoryInfoRec.hasUnicodeChars = theTText.fTextIsUnicode;

	      //  Create a search text History Item
	      VarParameter<TSingleVerse> refaSingleVerse = new VarParameter<TSingleVerse>(aSingleVerse);
	      VarParameter<Boolean> refhasError = new VarParameter<Boolean>(AddHistoryLocals.hasError);
	      // Creates the TSingleVerse that becomes the menu item; if this reports an error, nothing
	      // below adds to either list.
	      __Global.GetNewSearchTextHistoryItem(this, refaSingleVerse, refhasError);
	      aSingleVerse = refaSingleVerse.Value;
	      AddHistoryLocals.hasError = refhasError.Value;

	      if (!AddHistoryLocals.hasError)
	      {
	        refhasError = new VarParameter<Boolean>(AddHistoryLocals.hasError);
	        ixmeMex.__Global.FillUnicodeMenuTextFromSearchText(theTText, aSingleVerse, forceTransliteration, refhasError);
	        AddHistoryLocals.hasError = refhasError.Value;
	      }
	      
	     if (!AddHistoryLocals.hasError)
	      {
	        // The stored counts come from the filled item, not from theTText, so
	        // numSearchTextChars is the length that itemNumHasText compares against and the length
	        // the save code writes.
	        aSearchHistoryInfoRec.numSearchTextChars = aSingleVerse.fNumChars;
	        aSearchHistoryInfoRec.numSearchTextStyles = aSingleVerse.fNumStyles;
	        // Index 1 is the top of the group, matching position 0 of the info list two lines
	        // down, which keeps the pair aligned.
	        fSearchTextHistory.AddObjectAtIndex(aSingleVerse, 1);
	        //  Keep at most 50 items in the search text history
	        if (fSearchTextHistory.fItems.size() > 50)
	        {
	          // fItems.size() used as a 1-based index names the last and oldest item; e.g. after
	          // the 51st entry is inserted, item 51 is removed and 50 remain.
	          fSearchTextHistory.RemoveObjectAtIndex(fSearchTextHistory.fItems.size());
	        }
	        // Stored at position 0, then trimmed the same way as the group so that both lists stay
	        // at 50.
	        fSearchHistoryInfo.add(0, (aSearchHistoryInfoRec != null ? (SearchHistoryInfoRec) aSearchHistoryInfoRec.clone() : aSearchHistoryInfoRec));
	        if (fSearchHistoryInfo.size() > 50) fSearchHistoryInfo.remove(fSearchHistoryInfo.size() - 1);
	                
	      }
	      VarParameter<TControl> reftheControl = new VarParameter<TControl>(theControl);
	      // Rebuilds the popup from the updated history; this runs whether or not an error
	      // occurred above.
	      torreVo.__Global.GetViewControl(fFromDoc.GetAccordView(), 100, reftheControl);
	      theControl = reftheControl.Value;
	      if (theControl != null) theControl.UpdatePopupMenu();
	      // A value above 1 is set back to 1 after each rebuild.
	      if (torreVo.__Global.GetViewControlVal(fFromDoc.GetAccordView(), 100) > 1) torreVo.__Global.SetViewControlVal(fFromDoc.GetAccordView(), 100, 1);
	    }
	  }

	  /**
	   * Compares in two steps: first the length, against the stored numSearchTextChars, then the
	   * characters one by one from index 0, stopping at the first mismatch. iHistory is 1-based
	   * and must be between 1 and getfNumHistory(). A missing item, or one that is not a
	   * TSingleVerse, gives false. With textLength 0 and a stored length of 0 the loop never runs
	   * and the result is true.
	   */
	  boolean itemNumHasText(int iHistory, TCharArray theChars, int textLength)
	  {
	    //  This boolean function returns true if the search text in the iHistory'th item in the
	    //  history list equals theChars.

	    //  Local Declarations
	    SearchHistoryInfoRec aSearchHistoryInfoRec;
	    TSingleVerse aSingleVerse;
	    boolean Result;
	    int iCntr;

	    SearchHistoryInfoRec rec = fSearchHistoryInfo.get(iHistory - 1);
	    aSearchHistoryInfoRec = rec != null ? (SearchHistoryInfoRec) rec.clone() : rec;

	    //  Note that this assumes that iHistory is <= the number of history items.

	    TObject ItemKey = fSearchTextHistory.GetObject(iHistory);
	    aSingleVerse = ItemKey instanceof TSingleVerse ? (TSingleVerse)ItemKey : (TSingleVerse)null;

	    //  If the search text is a different length than the current history item, return false

	    Result = !(aSingleVerse == null);
	    if (Result) Result = (textLength == aSearchHistoryInfoRec.numSearchTextChars);

	    //  If the search text is same length, then it is necessary to compare each char in the search text
	    iCntr =  0;
	    // The loop also ends as soon as Result turns false, so after a length mismatch no
	    // characters are read.
	    while (!((iCntr >= textLength) || (!Result))){
			Result = (aSingleVerse.fTheChars.CharAtIndex(iCntr) == theChars.CharAtIndex(iCntr));
			iCntr = iCntr + 1;
		}
	    
	    return Result;
	  }

	  /**
	   * Copies entry theItemNum (1-based) out through the wrappers. When it is out of range,
	   * textLength is 0 and hasMarker false, while entryLanguage, theWDGroup and
	   * wdGroupIsScripture keep the values passed in. hasMarker reports the entry's isWordSearch
	   * flag, and theText is resized to the stored length before the characters are copied from
	   * offset 0.
	   */
	  public void GetHistory(int theItemNum, TCharArray theText, @ValueTypeParameter VarParameter<Integer> textLength, @ValueTypeParameter VarParameter<Short> entryLanguage, @ValueTypeParameter VarParameter<Short> theWDGroup, @ValueTypeParameter VarParameter<Boolean> hasMarker, @ValueTypeParameter VarParameter<Boolean> wdGroupIsScripture)
	  {
	    // Local Declarations
	    SearchHistoryInfoRec aSearchHistoryInfoRec;
	    TSingleVerse aSingleVerse;
	    // End Local Declarations

	      textLength.Value = 0;
	      hasMarker.Value = false;
	      if (!((theItemNum > getfNumHistory()) || (theItemNum <= 0)))
	      {
	        aSearchHistoryInfoRec = (SearchHistoryInfoRec) fSearchHistoryInfo.get(theItemNum - 1).clone();
	        TObject ItemKey = fSearchTextHistory.GetObject(theItemNum);
	        aSingleVerse = ItemKey instanceof TSingleVerse ? (TSingleVerse)ItemKey : (TSingleVerse)null;
	        textLength.Value = aSearchHistoryInfoRec.numSearchTextChars;
	        entryLanguage.Value = (short) aSearchHistoryInfoRec.entryLanguage;
	        theWDGroup.Value = (short) aSearchHistoryInfoRec.theWDGroup;
	        hasMarker.Value = aSearchHistoryInfoRec.isWordSearch;
	        wdGroupIsScripture.Value = aSearchHistoryInfoRec.wdGroupIsScripture;
	        theText.ResizeArray(textLength.Value);
	        sybeVik.__Global.MoveCharArray(aSingleVerse.fTheChars, 0, 0, textLength.Value, theText);
	      }
	  }

	  /**
	   * Writes each entry in list order as three consecutive pieces: the info record,
	   * numSearchTextChars bytes of text, and numSearchTextStyles style records written as one
	   * block. The loop stops at the first write error, leaving later entries unwritten.
	   * recallHistoryWithStyleInfo reads the pieces back in the same order, so the two methods
	   * must change together.
	   */
	  void saveHistoryWithStyleInfo(TFile aDocFile, @ValueTypeParameter VarParameter<Boolean> hasError)
	  {
	    // Local Declarations
	    int i;
	    TSingleVerse aSingleVerse;
		SearchHistoryInfoRec aSearchHistoryInfoRec;
		SaveTextHistoryStyleInfoRec aSaveTextHistoryStyleInfoRec = new SaveTextHistoryStyleInfoRec();
		AcArrayList<SaveTextHistoryStyleInfoRec> theStyleInfo = new AcArrayList<SaveTextHistoryStyleInfoRec>();
	    String fontName;
	    ByteBuffer myBBG = null;
	    int hSize;
	    // End Local Declarations


	    //  THIS METHOD SAVES EACH ITEM IN THE SEARCH TEXT HISTORY LIST WITH ITS TEXT AND TEXT STYLES.

	    //  NO CHANGES MADE TO THE SEARCH TEXT HISTORY INFO.

	    for (i =  1; !((i > getfNumHistory()) || hasError.Value); i++){
	      aSearchHistoryInfoRec = (SearchHistoryInfoRec) fSearchHistoryInfo.get(i - 1).clone();

	      TObject ItemKey = fSearchTextHistory.GetObject(i);
	      
	      aSingleVerse = ItemKey instanceof TSingleVerse ? (TSingleVerse)ItemKey : (TSingleVerse)null;

	      //  MAKE SURE THE NUMBER OF TEXT STYLES IS CORRECT

	      if ((aSingleVerse != null) && (aSearchHistoryInfoRec.numSearchTextStyles > aSingleVerse.fNumStyles)) aSearchHistoryInfoRec.numSearchTextStyles = aSingleVerse.fNumStyles;

	      //  LOCAL TYPE CONVERSION

	      int iStart = aSearchHistoryInfoRec.numSearchTextChars;
	      // Both counts are read after the style count has been clamped to the item's fNumStyles,
	      // so the info record written next and the style block agree on iStyles, and fStyleInfo
	      // is not asked for a record past its end.
	      int iStyles = aSearchHistoryInfoRec.numSearchTextStyles;

	      //  Write the HistoryInfo record to disk
	      if (!hasError.Value)
	      {
	        // The record written is the clamped one, so its numSearchTextStyles tells the reader
	        // how many style records follow the text.
	        myBBG = __Global.GetByteBufferFromSearchHistoryInfoRec((SearchHistoryInfoRec)aSearchHistoryInfoRec.clone());
	        ((Buffer)myBBG).position(0);
	        VarParameter<Boolean> refhasError = new VarParameter<Boolean>(hasError.Value);
	        // GetRecordSize sets how many bytes are written; the reader allocates and reads the
	        // same size.
	        aDocFile.PosWriteFile(myBBG, -1, __Global.GetRecordSize((SearchHistoryInfoRec) aSearchHistoryInfoRec.clone()), true, refhasError);
	        hasError.Value = refhasError.Value;
	        ((Buffer)myBBG).clear();
	      }

	      //  Write the text (without any style info)
	      if (!hasError.Value)
	      {
	        myBBG = ByteBuffer.allocate(iStart);
		    zalviVan.__Global.CheckSetEndianness(aDocFile, myBBG);
		    byte[] myAOSB = new byte[iStart];
	        int iCntr=0;
	        for(iCntr = 0; iCntr <= (iStart - 1); iCntr++)
	        {
				// Each character is cast to byte, keeping only its low 8 bits; the reader restores
				// it with & 0xFF, giving values 0 to 255.
				myAOSB[iCntr]=(byte)aSingleVerse.fTheChars.CharAtIndex(iCntr);
			}
			myBBG.put(myAOSB, 0, iStart);
			((Buffer)myBBG).position(0);
			VarParameter<Boolean> refhasError = new VarParameter<Boolean>(hasError.Value);
	        aDocFile.PosWriteFile(myBBG, -1, iStart, true, refhasError);
			hasError.Value = refhasError.Value;
	        ((Buffer)myBBG).clear();
		  }

	      if ((iStyles > 0) && (!hasError.Value))
	      {
	        // Save as a single big long piece in one write
	        hSize = (iStyles) * (__Global.GetRecordSize((SaveTextHistoryStyleInfoRec) aSaveTextHistoryStyleInfoRec.clone()));
	        myBBG = ByteBuffer.allocate(hSize);
		    zalviVan.__Global.CheckSetEndianness(aDocFile, myBBG);
			int iPos=0;
	        for(int iCntr = 1; iCntr <= (iStyles); iCntr++)
			{
	          aSaveTextHistoryStyleInfoRec = new SaveTextHistoryStyleInfoRec();
	          // The start character is narrowed to short for the saved record; the reader uses it
	          // as the start of the style's range.
	          aSaveTextHistoryStyleInfoRec.styleStartChar = (short)(aSingleVerse.fStyleInfo.get(iCntr - 1)).stStartChar;
	          fontName = zenroVio.__Global.StrXXTypeToString((aSingleVerse.fStyleInfo.get(iCntr - 1)).stFontName, 31);
	          VarParameter<Short> refsTextFont = new VarParameter<Short>(Short.valueOf((short) aSaveTextHistoryStyleInfoRec.sTextFont));
	          // The font is saved as a number converted from its name, and the reader maps it back
	          // with ClassicFontNumToName.
	          lanroRo.__Global.ClassicFontNameToNum(fontName, refsTextFont);
	          aSaveTextHistoryStyleInfoRec.sTextFont = refsTextFont.Value.shortValue();
	          aSaveTextHistoryStyleInfoRec.sTextSize = (short)(aSingleVerse.fStyleInfo.get(iCntr - 1)).stSize;
	          aSaveTextHistoryStyleInfoRec.isRev = (aSingleVerse.fStyleInfo.get(iCntr - 1)).stRev;
	          aSaveTextHistoryStyleInfoRec.bFiller = false;
	          //  Each style record goes at its own offset in the buffer
	          ((Buffer)myBBG).position(iPos);
	          myBBG.put(__Global.GetByteBufferFromSaveTextHistoryStyleInfoRec((SaveTextHistoryStyleInfoRec) aSaveTextHistoryStyleInfoRec.clone()).array(), 0, __Global.GetRecordSize((SaveTextHistoryStyleInfoRec) aSaveTextHistoryStyleInfoRec.clone()));
	          // Adding one record size after each put gives offsets 0, r, 2r and so on, which must
	          // match the iCntr*iSize offsets used when reading.
	          iPos = iPos+(__Global.GetRecordSize((SaveTextHistoryStyleInfoRec) aSaveTextHistoryStyleInfoRec.clone()));
	        }
	        ((Buffer)myBBG).position(0);
	        VarParameter<Boolean> refhasError = new VarParameter<Boolean>(hasError.Value);
	        aDocFile.PosWriteFile(myBBG, -1, hSize, true, refhasError);
	        hasError.Value = refhasError.Value;
		  }
		}

	    theStyleInfo.clear();
	  }

	  /**
	   * Writes nothing when the history is empty; the count itself is not written here, and
	   * RecallHistory receives it separately as numHistory.
	   */
	  public void SaveHistory(TFile aDocFile, @ValueTypeParameter VarParameter<Boolean> hasError)
	  {
	    //  THIS METHOD SAVES THE SEARCH TEXT HISTORY INFORMATION DURING AN APPLICATION OR DOCUMENT SAVE.

	    if (getfNumHistory() > 0)
	    {
	      //  THIS WRITES OUT EXTRA INFO (ADDITIONAL TEXT SETTINGS, ETC.)
	      saveHistoryWithStyleInfo(aDocFile, hasError);
	    }
	  }

	  /**
	   * Reloads the history from aDocFile in one of two layouts chosen by hasHistoryTextStyleInfo,
	   * then rebuilds the popup if no error occurred. Nothing is read when numHistory is 0 or
	   * less. Both readers loop to getfNumHistory() and replace info records with set, so
	   * fSearchHistoryInfo must already hold that many entries; numHistory itself is only tested
	   * against 0.
	   */
	  public void RecallHistory(int numHistory, TFile aDocFile, boolean hasHistoryTextStyleInfo, @ValueTypeParameter VarParameter<Boolean> hasError)
	  {
	    // Local Declarations
	    TControl theControl = null;
	    // End Local Declarations

	    //  THIS METHOD RECALLS THE SEARCH TEXT HISTORY INFORMATION DURING AN APPLICATION OR DOCUMENT OPEN.

	    if (numHistory > 0)
	    {
	      if (hasHistoryTextStyleInfo)
	      {
	        //  RECALL THE SEARCH TEXT HISTORY WITH ATTRIBUTES.
	        recallHistoryWithStyleInfo(aDocFile, hasError);
	      }
	      else
	      {
	        //  RECALL THE SEARCH TEXT HISTORY WITHOUT SETTING THE TEXT ATTRIBUTES.
	        recallNoStyleInfoHistory(aDocFile, hasError);

	      }

	      if (!hasError.Value)
	      {
	        //  UPDATE THE SEARCH TEXT MENU
	        VarParameter<TControl> reftheControl = new VarParameter<TControl>(theControl);
	        torreVo.__Global.GetViewControl(fFromDoc.GetAccordView(), 100, reftheControl);
	        theControl = reftheControl.Value;
	        if (theControl != null) theControl.UpdatePopupMenu();

	        // Same clamp to 1 as after AddHistory.
	        if (torreVo.__Global.GetViewControlVal(fFromDoc.GetAccordView(), 100) > 1) torreVo.__Global.SetViewControlVal(fFromDoc.GetAccordView(), 100, 1);
	      }
	    }
	  }

	  /**
	   * Reads back what saveHistoryWithStyleInfo writes: for each entry an info record, its text
	   * bytes and its style records, in that order. Each entry's record replaces the existing one
	   * at the same position. A new menu item is built from the text, styled range by range,
	   * converted to Unicode and inserted at the entry's index. The loop stops at the first read
	   * or item-creation error.
	   */
	  void recallHistoryWithStyleInfo(TFile aDocFile, @ValueTypeParameter VarParameter<Boolean> hasError)
	  {
	    // Local Declarations
	    int iHistory;
	    TSingleVerse aSingleVerse = null;
		SearchHistoryInfoRec aSearchHistoryInfoRec = new SearchHistoryInfoRec();
	    ByteBuffer myBBG;
	    int hSize;
	    short iSize;
	    int iCntr;
	    SaveTextHistoryStyleInfoRec theStyleRec;
		AcArrayList<SaveTextHistoryStyleInfoRec> theStyleInfo = null;
				
	    int iStart;
	    int iStyle;
	    int iStyles;
	    short charStart;
	    short charStop;
	    String theFontName = null;
		OTColor defaultColor = new OTColor();
		SaveTextHistoryStyleInfoRec aSaveTextHistoryStyleInfoRec = new SaveTextHistoryStyleInfoRec();
		VarParameter<OTColor> refdefaultColor = new VarParameter<OTColor>(defaultColor);
	    // defaultColor, taken from color reference 1, is passed to every SetAStyle call below.
	    lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short) 1, refdefaultColor);
		defaultColor = refdefaultColor.Value;
	    TCharArray theTextBuffer = new TCharArray(0);
	    // End Local Declarations


	    //  RECALLS THE SEARCH TEXT HISTORY INFORMATION (WITH STYLE INFO) DURING AN APPLICATION OR DOCUMENT OPEN.

	    //  ASSUMES THAT getfNumHistory HAS BEEN INITIALIZED
	    if (!hasError.Value)
		{
	      theStyleInfo = new AcArrayList<SaveTextHistoryStyleInfoRec>();
	    }

	    for (iHistory = 1; !((iHistory > getfNumHistory()) || hasError.Value); iHistory++){
	      //  THIS READS IN THE SearchHistoryInfo record.
	      myBBG = ByteBuffer.allocate(__Global.GetRecordSize((SearchHistoryInfoRec) aSearchHistoryInfoRec.clone()));
	      ((Buffer)myBBG).position(0);
	      VarParameter<Boolean> refhasError = new VarParameter<Boolean>(hasError.Value);
	      aDocFile.PosReadFile(myBBG, -1, __Global.GetRecordSize((SearchHistoryInfoRec) aSearchHistoryInfoRec.clone()), true, refhasError);
		  hasError.Value = refhasError.Value;
	      aSearchHistoryInfoRec = __Global.GetFromByteBufferSearchHistoryInfoRec(myBBG, 0);
	      ((Buffer)myBBG).clear();
	      // Uses set, not add, so the slot for this entry must already exist.
	      fSearchHistoryInfo.set(iHistory - 1, (SearchHistoryInfoRec) aSearchHistoryInfoRec.clone());

	      //  READ IN THE SEARCH TEXT FOR THIS ITEM
	      iStart = aSearchHistoryInfoRec.numSearchTextChars;
	      iStyles = aSearchHistoryInfoRec.numSearchTextStyles;

	      if (!hasError.Value)
	      {
	        theTextBuffer = new TCharArray(0);
	        myBBG = ByteBuffer.allocate(iStart);
	        byte[] myCBA = new byte[iStart];
	        refhasError = new VarParameter<Boolean>(hasError.Value);
			aDocFile.PosReadFile(myBBG, -1, iStart, true, refhasError);
			hasError.Value = refhasError.Value;
	        iCntr = 0;
	        ((Buffer)myBBG).position(0);
			  
	        VarParameter<Integer> refiCntr = new VarParameter<Integer>(iCntr);
	        VarParameter<byte[]> refmyCBA = new VarParameter<byte[]>(myCBA);
			ByteBufferReaderWriter.GetArrayOfByteValue(myBBG, refiCntr, iStart, refmyCBA);
			iCntr = refiCntr.Value;
			myCBA = refmyCBA.Value;
	        for(iCntr = 0; iCntr <= (iStart - 1); iCntr++)
	        {
	          // Masking with 0xFF turns each signed byte back into 0 to 255, the range written by
	          // the save code.
	          theTextBuffer.AppendChar((byte)(myCBA[iCntr]& 0x000000FF), false);
			}
			((Buffer)myBBG).clear();
		  }

	      if (!hasError.Value)
	      {
	        //  GET A MENU ITEM (SingleVerse) AND DON'T FREE UP ANY CURRENTLY SELECTED HISTORY ITEMS.
	        VarParameter<TSingleVerse> refaSingleVerse = new VarParameter<TSingleVerse>(aSingleVerse);
	        refhasError = new VarParameter<Boolean>(hasError.Value);
	        __Global.GetNewSearchTextHistoryItem(this, refaSingleVerse, refhasError);
	        aSingleVerse = refaSingleVerse.Value;
	        hasError.Value = refhasError.Value;
	      }

	      if (!hasError.Value)
	      {
	        // The text is added before the styles, since the styles below address character
	        // positions inside it.
	        aSingleVerse.AddNewText(theTextBuffer, iStart);
	        aSingleVerse.fHasUnicodeChars = aSearchHistoryInfoRec.hasUnicodeChars;
	      }

	      //  SEE IF ANY STYLE INFO AVAILABLE
	      if (iStyles > 0)
	      {

	        //  READ THE STYLE INFO FROM DISK AND STORE FOR USE
	        if (!hasError.Value)
	        {
	          theStyleInfo.clear();
	          // Read as a single big long piece
	          iSize = (short) __Global.GetRecordSize((SaveTextHistoryStyleInfoRec) aSaveTextHistoryStyleInfoRec.clone());
	          // Total bytes for the style block; e.g. 3 styles of iSize bytes give 3*iSize, read
	          // in one call just as they were written.
	          hSize = iStyles * iSize;
	          myBBG = ByteBuffer.allocate(hSize);
		      zalviVan.__Global.CheckSetEndianness(aDocFile, myBBG);
	          refhasError = new VarParameter<Boolean>(hasError.Value);
	          aDocFile.PosReadFile(myBBG, -1, hSize, true, refhasError);
			  hasError.Value = refhasError.Value;
	          ((Buffer)myBBG).position(0);
	          for(iCntr = 0; iCntr <= (iStyles - 1); iCntr++)
			  {
				// Each record is decoded at its own offset iCntr*iSize rather than by advancing
				// the buffer position.
				theStyleRec = __Global.GetFromByteBufferSaveTextHistoryStyleInfoRec(myBBG, iCntr*iSize);
				if(theStyleRec != null) theStyleRec = (SaveTextHistoryStyleInfoRec) theStyleRec.clone();
		        theStyleInfo.add(theStyleRec);
	          }
	          ((Buffer)myBBG).clear();
	        }

	        //  APPLY EACH STYLE BLOCK TO ITS RANGE OF THE TEXT
	        if (!hasError.Value)
	        {
	          charStop = 0;
	          for(iStyle = 1;  !((iStyle > iStyles) || hasError.Value); iStyle++)
	          {
	            // Each style's range starts where the previous one stopped, so the first range
	            // starts at 0 whatever its saved styleStartChar, and each range ends at the next
	            // style's start; for 10 characters with styles starting at 0 and 4, the ranges are
	            // 0 to 4 and 4 to 10.
	            charStart = charStop;
	            if (iStyle == iStyles)
	            {
	              //  The last style runs to the end of the text
	              charStop = (short) iStart;
	            }
	            else
	            {
	              charStop = theStyleInfo.get(iStyle + 1 - 1).styleStartChar;
	            }

	            VarParameter<String> reftheFontName = new VarParameter<String>(theFontName);
	            // Font number back to a name, reversing the conversion used when saving.
	            lanroRo.__Global.ClassicFontNumToName((short) theStyleInfo.get(iStyle - 1).sTextFont, reftheFontName);
	            theFontName = reftheFontName.Value;
	            refdefaultColor = new VarParameter<OTColor>(defaultColor);
	            refhasError = new VarParameter<Boolean>(hasError.Value);
	            aSingleVerse.SetAStyle(charStart,
	                                   charStop,
	                                   theFontName,
	                                   (short) theStyleInfo.get(iStyle - 1).sTextSize,
	                                   (byte) lanroRo.__Global.GetStyleParameter(0),
	                                   theStyleInfo.get(iStyle - 1).isRev,
	                                   false,
	                                   refdefaultColor,
	                                   (short) 0,
	                                   false,
	                                   refhasError);
	            defaultColor = refdefaultColor.Value;
	            hasError.Value = refhasError.Value;
			  }
	        }
	      }
	      if (!hasError.Value)
	      {
	        aSingleVerse.InitExportFlags(false,false);
	        aSingleVerse.ConvertTextToUnicode(false);

	        // fNumChars is reset to 0 before the same text is added again, after the Unicode
	        // conversion.
	        aSingleVerse.fNumChars = 0;
	        aSingleVerse.AddNewText(theTextBuffer, iStart);
	        // Inserted at iHistory, so the items keep the file's order, newest first as saved.
	        fSearchTextHistory.AddObjectAtIndex(aSingleVerse, iHistory);
	      }
	    }

	    //  GET RID OF THIS MEMORY BLOCK
	    {
			 VarParameter reftheTextBuffer = new VarParameter<>(theTextBuffer);
			 // The shared text buffer is disposed once, after the loop; each pass of the loop
			 // replaced it with a fresh one.
			 sybeVik.__Global.DoDisposeObject(reftheTextBuffer);
			 theTextBuffer = (TCharArray) reftheTextBuffer.Value;
		}

    	if (theStyleInfo != null) theStyleInfo.clear();
	    
	  }

	  /**
	   * Reads an older layout with no style data: getfNumHistory() 4-byte end offsets, then one
	   * fixed-size string of SizeOfStr(31) bytes per entry, then the text of all entries in one
	   * block whose length is the last end offset. Entries are then cut from that block by
	   * consecutive offsets and rebuilt as menu items, with fresh info records that hold only the
	   * length and the word-search flag.
	   */
	  void recallNoStyleInfoHistory(TFile aDocFile, @ValueTypeParameter VarParameter<Boolean> hasError)
	  {
	    // Local Declarations
	    int iHistory;
	    TSingleVerse aSingleVerse = null;
		
	    SearchHistoryInfoRec aSearchHistoryInfoRec = new SearchHistoryInfoRec();
	    ByteBuffer myBBG;
	    AcArrayList<byte[]> theText = new AcArrayList<byte[]>();
	    int iSize;
	    int iCntr;
	    int hSize;
	    // Indexed from 1, so theIndex[k] is the end offset of entry k; its 51 slots hold up to 50
	    // entries, the cap that AddHistory keeps.
	    int[] theIndex;
	    TCharArray theTextBuffer = new TCharArray(0);
	    int iStart = 0;
	    byte[] tempArrayOfByte = null;
	    // End Local Declarations


	    //  SET UP AN INDEX ARRAY TO FIND OUT WHERE EACH ENTRY BEGINS IN THE HISTORY TEXT

	    theIndex = new int[51];
	    hSize = 0;
	    if (!hasError.Value)
	    {
	      iStart = 0;
	    }

	    //  recall the searchtextpositioning array
		
		myBBG = ByteBuffer.allocate(getfNumHistory() * 4);
		zalviVan.__Global.CheckSetEndianness(aDocFile, myBBG);
	    VarParameter<Integer> refiStart = new VarParameter<Integer>(iStart);
	    ByteBufferReaderWriter.SetArrayOfLongIntValue(myBBG, refiStart, getfNumHistory(), theIndex);
		iStart = refiStart.Value;
	    ((Buffer)myBBG).position(0);
	    VarParameter<Boolean> refhasError = new VarParameter<Boolean>(hasError.Value);
	    aDocFile.PosReadFile(myBBG, -1, (getfNumHistory() * 4), true, refhasError);
		hasError.Value = refhasError.Value;
	    // getInt reads at absolute offsets 0, 4, 8 and so on, using the byte order set by
	    // CheckSetEndianness above.
	    for (iCntr = 0; iCntr <= (getfNumHistory() - 1); iCntr++) theIndex[iCntr + 1] = myBBG.getInt(iCntr * 4);
	    ((Buffer)myBBG).clear();
		
	    if (!hasError.Value) {
	      // The last entry's end offset is the total text length; e.g. offsets 5 and 12 give an
	      // hSize of 12.
	      hSize = theIndex[getfNumHistory()];
	    }
	
	    //  Recall the searchTextInfo (font, etc.)
		
	    if (!hasError.Value)
	    {
			iSize = jalreTor.__Global.SizeOfStr(31);
			myBBG = ByteBuffer.allocate(getfNumHistory() * iSize);
			zalviVan.__Global.CheckSetEndianness(aDocFile, myBBG);
		    refhasError = new VarParameter<Boolean>(hasError.Value);
			aDocFile.PosReadFile(myBBG, -1, (getfNumHistory() * iSize), true, refhasError);
	        hasError.Value = refhasError.Value;

			for(iCntr = 0; iCntr <= (getfNumHistory() - 1); iCntr++)
			{
					// Each string is taken from offset iCntr*iSize of the block, so the second
					// entry's string starts at iSize.
					VarParameter<Integer> refiVal = new VarParameter<Integer>(iCntr * iSize);
			        VarParameter<byte[]> reftempArrayOfByte = new VarParameter<byte[]>(tempArrayOfByte);
					ByteBufferReaderWriter.GetArrayOfByteValue(myBBG, refiVal, jalreTor.__Global.SizeOfStr(31), reftempArrayOfByte);
					tempArrayOfByte = reftempArrayOfByte.Value;
					theText.add(tempArrayOfByte);
			}
		  	((Buffer)myBBG).clear();
		}
		
			
	    //  Recall the data itself
	    if (!hasError.Value) {
			myBBG = ByteBuffer.allocate(hSize);
			zalviVan.__Global.CheckSetEndianness(aDocFile, myBBG);
		    byte[] myCBA = new byte[hSize];
	        refhasError = new VarParameter<Boolean>(hasError.Value);
			aDocFile.PosReadFile(myBBG, -1, hSize, true, refhasError);
			hasError.Value = refhasError.Value;

			((Buffer)myBBG).position(0);
			iCntr = 0;
			VarParameter<Integer> refiCntr = new VarParameter<Integer>(iCntr);
            VarParameter<byte[]> refmyCBA = new VarParameter<byte[]>(myCBA);
			ByteBufferReaderWriter.GetArrayOfByteValue(myBBG, refiCntr, hSize, refmyCBA);
			iCntr = refiCntr.Value;
			myCBA = refmyCBA.Value;
          
			for(iCntr = 0; iCntr <= (hSize - 1); iCntr++)
	        {
		         theTextBuffer.AppendChar((byte)(myCBA[iCntr]& 0x000000FF), false);
	        }
		  	((Buffer)myBBG).clear();
		}
		
	    // REBUILD THE SEARCH TEXT MENU. NOTE THAT THE SEARCH TEXT MENU MAY NOT BE AVAILABLE.

	    for(iHistory = 1; !((iHistory > getfNumHistory()) || hasError.Value); iHistory++)
	    {
	      VarParameter<SearchHistoryInfoRec> refaSearchHistoryInfoRec = new VarParameter<SearchHistoryInfoRec>(aSearchHistoryInfoRec);
	      __Global.InitSearchHistInfoRec(refaSearchHistoryInfoRec);
	      aSearchHistoryInfoRec = refaSearchHistoryInfoRec.Value;

	      if (iHistory == 1)
	      {
	        iStart = 0;
	      }
	      else
	      {
	        // Each entry starts where the previous one ended; with offsets 5 and 12, entry 1
	        // covers characters 0 to 4 and entry 2 starts at 5 with a size of 7.
	        iStart = theIndex[iHistory - 1];
	      }
	      iSize = theIndex[iHistory] - iStart;
	      // A trailing character 9 marks a word search: it is dropped from the text and the flag
	      // is set; in the example, if character 11 is 9, entry 2 keeps 6 characters.
	      if ((theTextBuffer.CharAtIndex(theIndex[iHistory] - 1)& 0x000000FF) == 9)   // If this is a word search...Last char is a chr(9)
	      {
	        iSize = iSize - 1;
	        aSearchHistoryInfoRec.isWordSearch = true;
	      }

	      VarParameter<TSingleVerse> refaSingleVerse = new VarParameter<TSingleVerse>(aSingleVerse);
	      refhasError = new VarParameter<Boolean>(hasError.Value);
	      __Global.GetNewSearchTextHistoryItem(this, refaSingleVerse, refhasError);
	      aSingleVerse = refaSingleVerse.Value;
	      hasError.Value = refhasError.Value;

	      if (!hasError.Value)
	      {
	        //  BUILD EACH ITEM IN THE MENU THIS WAY
	        aSingleVerse.AddNewText(theTextBuffer, iStart, iSize);

	      }
	      if (!hasError.Value)
	      {
	        aSingleVerse.InitExportFlags(false,false);
	        aSingleVerse.ConvertTextToUnicode(false);

	      }

	      // The stored length is the one after the marker is dropped, so later matches and saves
	      // use the text alone.
	      aSearchHistoryInfoRec.numSearchTextChars = iSize;
	      fSearchHistoryInfo.set(iHistory - 1, (aSearchHistoryInfoRec != null ? (SearchHistoryInfoRec) aSearchHistoryInfoRec.clone() : aSearchHistoryInfoRec));
	      // Added at iHistory, so the menu order follows the order of the offsets in the file.
	      fSearchTextHistory.AddObjectAtIndex(aSingleVerse, iHistory);
	    }
	    
	    {
	    VarParameter reftheTextBuffer = new VarParameter<>(theTextBuffer);
	    sybeVik.__Global.DoDisposeObject(reftheTextBuffer);
	    theTextBuffer = (TCharArray) reftheTextBuffer.Value;

	    theText.clear();
	  }

	  }

	  /**
	   * Copies every entry of fromHistory into this history: each info record is cloned and
	   * inserted at positions 0 upward, and for each one a new menu item is created and filled by
	   * CopyFrom. A null or empty source does nothing. The loop stops at the first item-creation
	   * error, and the popup is rebuilt only when none occurred.
	   */
	  public void CopyHistory(THistory fromHistory)
	  {
	    // Local Declarations
	    TSingleVerse aSingleVerse = null;
	    TSingleVerse fromSingleVerse;
	    TControl theControl = null;
	    boolean hasError;
	    int iHistory;
		TObject ItemKey;
	    // End Local Declarations

	    //  COPIES THE CONTENTS OF THE GIVEN HISTORY OBJECT TO THIS OBJECT
	 
	    if (!((fromHistory == null) || (fromHistory.getfNumHistory() <= 0)))
	    {
	      hasError = false;

	      for (iHistory = 1; !((iHistory > fromHistory.getfNumHistory()) || hasError); iHistory++)
	      {
	        SearchHistoryInfoRec rec = fromHistory.fSearchHistoryInfo.get(iHistory - 1);
	        // Inserting at iHistory - 1 places the copied records ahead of any already in this
	        // list, in the source's order.
	        fSearchHistoryInfo.add(iHistory - 1, (rec != null ? (SearchHistoryInfoRec) rec.clone() : rec));

	        ItemKey = fromHistory.fSearchTextHistory.GetObject(iHistory);
	        fromSingleVerse = ItemKey instanceof TSingleVerse ? (TSingleVerse)ItemKey : (TSingleVerse)null;

	        //  CREATE A SINGLEVERSE USED TO HOLD THE SEARCH TEXT HISTORY ITEM.
	        //  DONT FREE UP ANY CURRENTLY SELECTED HISTORY ITEMS.

	        VarParameter<TSingleVerse> refaSingleVerse = new VarParameter<TSingleVerse>(aSingleVerse);
	        VarParameter<Boolean> refhasError = new VarParameter<Boolean>(hasError);
	        __Global.GetNewSearchTextHistoryItem(this, refaSingleVerse, refhasError);
	        aSingleVerse = refaSingleVerse.Value;
	        hasError = refhasError.Value;

	        //  CALL THE SINGLEVERSE METHOD TO COPY THE CONTENTS OF THE GIVEN SINGLEVERSE TO THIS
	        //  SINGLEVERSE.

	        if (!hasError) aSingleVerse.CopyFrom(fromSingleVerse);

	        fSearchTextHistory.AddObjectAtIndex(aSingleVerse, iHistory);
	      }

	      if (!hasError)
	      {
	        //  UPDATE THE SEARCH TEXT MENU
	        VarParameter<TControl> reftheControl = new VarParameter<TControl>(theControl);
		    torreVo.__Global.GetViewControl(fFromDoc.GetAccordView(), 100, reftheControl);
		    theControl = reftheControl.Value;
		    if (theControl != null) theControl.UpdatePopupMenu();

	        if (torreVo.__Global.GetViewControlVal(fFromDoc.GetAccordView(), 100) > 1) torreVo.__Global.SetViewControlVal(fFromDoc.GetAccordView(), 100, 1);
	      }
	    }
	  }
	  /**
	   * Class object for THistory: ActualType reports THistory, and new_ builds a history for the
	   * given document through the constructor.
	   */
	  public static class MetaClass extends TObject.MetaClass {
	  	public static final MetaClass Instance = new MetaClass();
	  	protected MetaClass() {
	  	}
	  	@Override
	  	public Class ActualType() {
			return THistory.class;
	  	}
	  	public Object new_(TEntryDoc doc) {
	  		THistory f = new THistory(doc);
	  		return f;
	  	}
	}

	@Override
	public TObject.MetaClass GetMetaClass() {
		// Every instance returns the single shared MetaClass.Instance.
		return MetaClass.Instance;
	}
}
