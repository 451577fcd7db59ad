/*
 * Implements a document controller whose entry box is used to type searches, built on
 * TTextViewController. The constructor only allocates fGrayRect, so PostConstructor must run next.
 * It sizes the window, builds the entry box, bind and hit-mark groups, history and error holder,
 * and resets the usage flags. DoOKButton runs a search through PerformSearchOK, which subclasses
 * supply, and ShowParseError highlights a failed parse in a text. Margins and history support
 * depend on DocumentType codes, and FixText restyles bracketed commands in the entry text with a
 * separate command font.
 */
package drateVex;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import zenroVio.Rect;
import zenroVio.TCharArray;

import lanroRo.TGroup;

import p100Text.TError;
import p100Text.TText;
import p100Text.TUserText;

import p121TextView.TTextViewController;

import p205Version.TProtoRefList;
import p205Version.TRefListGroup;

import dalviVia.TParseUnit;

public class TEntryDoc extends TTextViewController {
	/**
	 * Taken from this object's hashCode by GetUniqueBindID during PostConstructor.
	 */
	public int fBindID;
	public short fEntryLanguage;
	public String fEntryTextFontName;
	public short fEntryTextSize;
	public boolean fEntryTextIsRTL;
	public TUserText fEntryText;
	public THistory fHistory;
	public int fCurrentIndex;
	/**
	 * Compared with the requested count in SetNumConditions; reset to 0 by PostConstructor.
	 */
	public short fNumExtraConditions;
	public short fDividerPos;
	/**
	 * Entry docs bound to this one; Free walks it to unlink each partner before releasing the
	 * group.
	 */
	public TGroup fBindList;
	public TError fErrorMessage;
	public TRefListGroup fHitMarkList;
	public Rect fGrayRect;
	public short fRecursionCount;
	public boolean fSearchingAllTexts;
	public boolean fIsFlexSearch;
	public boolean fWasUsed;
	public boolean fWasBound;
	public boolean fWasStopped;
	public boolean fHasMemoryError;
	
	/**
	 * fGrayRect is allocated here so PostConstructor can hand it to OTSetRect.
	 */
	public TEntryDoc()
	{
		fGrayRect = new Rect();
	}
	
	public void PostConstructor(String entryFontName, short entrySize, boolean isRTL, 
  		    boolean fromFile, boolean useSearchButton, boolean searchingAllTexts)
  	{
		fCurrentIndex = 0;
		
		// size related setup is skipped for documents read from a file
  		if (!fromFile)
  		{
  			if (NeedToResize())
  			{
  				torreVo.__Global.DoWindowFrameSizing(fInWindow,this,(short)0,(short)0,false);
  				torreVo.__Global.CenterWindowFrame(fInWindow,false,false,true,false,false,false);
  			}
  			
  	  		// For documents read from a file this is skipped, so fDividerPos keeps the value it
  	  		// already holds.
  	  		fDividerPos = (short)GetInitDividerPos();
  		}
  		
		fEntryLanguage = (short)1;

		InitEntryBox(entryFontName,entrySize,isRTL);
		InitGroupStuff();
		// OTSetRect writes through the VarParameter, and the result is copied back into the field;
		// the same copy-back pattern is used for every VarParameter in this class.
		VarParameter<Rect> grayRect = new VarParameter<Rect>(fGrayRect);
		lanroRo.__Global.OTSetRect(grayRect,(short)0,(short)0,(short)0,(short)0);
		fGrayRect = grayRect.Value;
		InitHistory();
		// Must follow InitEntryBox, because the error holder is built around fTheText as that step
		// leaves it, which is null when there is no entry box.
		InitErrorMessage();
		fWasBound = false;
		fWasUsed = false;
		fWasStopped = false;
		fRecursionCount = 0;
		GetUniqueBindID();
		fNumExtraConditions = 0;
		fSearchingAllTexts = searchingAllTexts;
		fIsFlexSearch = false;
  	}
	
	public void DuplicateEntryDoc(short /*LanguageCode*/ entryLanguage, TEntryDoc newEntryDoc)  {
	}

	/**
	 * Stores the font settings even when there is no entry box. With a box, a new TUserText is
	 * made and control 265 is created in the view. Without one, both fTheText and fEntryText are
	 * cleared, which is why Free and ShowParseError test fEntryText for null.
	 */
	void InitEntryBox(String textFontName, short textSize, boolean entryTextisRTL) {
		
		fEntryTextFontName = textFontName;
		fEntryTextSize = (short)textSize;
		fEntryTextIsRTL = entryTextisRTL;
		
		if (HasEntryBox()) {
	
			fEntryText = new TUserText();
		
			// Create the big entry box control
			aldaLia.__Global.CreateLocalizedControlInView(GetAccordView(),265);
		}
		else {
			fTheText = null;
			fEntryText = null;
		}

	}
	
	void InitGroupStuff() {
		fBindList = new TGroup();
		fHitMarkList = new TRefListGroup();
	}

	void InitHistory() {
		
	    boolean allowsHistory;
	    short    docType;
	    

	    docType = DocumentType();

		// Only document types 1, 6, 7, 9, 15 and 17 get a history. For the rest fHistory stays
		// null, and Free and DoOKButton check for that.
		switch (docType) {

		case 1:
		case 6:
		case 7:
		case 9:
		case 15:
		case 17:
	    	allowsHistory = true;
	    	break;
	    	
	    default:
	    	allowsHistory = false;
	    	break;
		}
	    
	    if (allowsHistory)
	    	fHistory = new THistory(this);
	    else 
	    	fHistory = null;


	}
	
	void InitErrorMessage() {
		fErrorMessage = new TError(fTheText,-1,true);
	}
	
	void GetUniqueBindID() {
		// The ID is derived from hashCode, so it follows whatever hashCode returns for this
		// object.
		fBindID = (int)this.hashCode();
  	}
	
	@Override
	public void Free()
	{
		short count, i;
		TEntryDoc thisDoc;
		Object aDoc;


		// Walks the bind list from last to first, asking each bound doc to drop this doc from its
		// own bind list and refresh its bind icon. Only then is this list released.
		count = (short)fBindList.fItems.size();
    	if (count >= 1) {
			
		  	for (i = count; i>= 1;i-=1) {
		  	    
				aDoc = fBindList.fItems.get(i-1);
				if(aDoc instanceof TEntryDoc)
					thisDoc = (TEntryDoc)aDoc;
				else
					thisDoc = null;
		  		
				thisDoc.RemoveBindDoc(this);
		  	}
		}
		
		fBindList.Free();
		
		fHitMarkList.Free();
		
		if (fEntryText != null)
			fEntryText.Free();
		
		if (fHistory != null)
			fHistory.Free();
		
		fErrorMessage.Free();
		
		// fTheText is cleared before super.Free runs; the text objects this class created were
		// already freed above.
		fTheText = null;

		super.Free();


	}

	@Override
	public void DoOKButton(boolean fromLink, boolean activateDocument, @ValueTypeParameter VarParameter<Boolean> searchOK) {
		boolean saveWasUsed;
		
		// searchOK starts true and fRecursionCount is set to 1 before the search. PerformSearchOK
		// returns false in this class, so a search only succeeds in subclasses that override it.
		searchOK.Value = true;
		fRecursionCount = 1;
		fWasUsed = false;
		saveWasUsed = fWasUsed;
		fWasUsed = true;
		
		if (searchOK.Value && !saveWasUsed) {
			searchOK.Value = PerformSearchOK(fromLink);
			
			// a search that was rerun successfully still counts as OK
			if (!searchOK.Value && fErrorMessage.fSearchReRunWasOK)
				searchOK.Value = true;
			
			// Only on success is the last entry saved to the history (when there is one) and the
			// field unmarked.
			if (searchOK.Value) {
				if (fHistory != null)
					__Global.SaveLastEntry(fHistory);
				UnmarkField();
			}
		}
		fWasUsed = true;
		
		// The mouse-based info update runs only on the main thread and only when a program object
		// exists.
		if (lanroRo.__Global.OTIsMainThread() && aldaLia.__Global.gTheProgram != null)
			aldaLia.__Global.gTheProgram.DoMousePositionBasedInfoUpdate();
	}
	
	public short GetToolsWdGroup() {
		return 0;
	}
	
	public boolean PerformSearchOK(boolean fromLink) {
		// overridden by the document types that perform a search
		return false;
	}

	public void MarkOKField() {
	}
	
	public void ShowParseError(boolean fromLink, boolean isExact, short wdGroupNum) {
		int liHiliteTextNum = 0;
		
		// default to the entry box when no text to hilite was given
		if (fErrorMessage.fHiliteText == null) {
			// Falls back to the entry box, using text number 265, the same number passed to
			// CreateLocalizedControlInView in InitEntryBox.
			fErrorMessage.fHiliteText = fEntryText;
			liHiliteTextNum = 265;
		}
		
		if (fErrorMessage.fHiliteText != null) {
			// When the text to highlight is not the active one, the active text is deactivated and
			// the highlight text number is made current before activating again.
			if (fTheText != null && fErrorMessage.fHiliteText != null && fTheText != fErrorMessage.fHiliteText) {
				fTheText.DeActivate(true, false);
				SetNewText((short)liHiliteTextNum, (short)0);
				fTheText.Activate();
			}
			
			// An error number whose absolute value is 10000 skips all display below. Positive
			// numbers select for display and show an explanation; negative ones only get the range
			// selection.
			if (zenroVio.__Global.ABS(fErrorMessage.fErrorNum) != 10000) {
				if (fErrorMessage.fErrorNum > 0)
					SelectForErrorDisplay();
				
				// The range is selected and scrolled into view only when a start position is known
				// (fErrBeg >= 0) and the call did not come from a link. The render context update
				// is switched on around the selection and off again afterwards.
				if (fErrorMessage.fErrBeg >= 0 && !fromLink) {
					GetRenderFromView().UpdateCGContext(true);
					fErrorMessage.fHiliteText.SetSelect(fErrorMessage.fErrBeg, fErrorMessage.fErrEnd);
					fErrorMessage.fHiliteText.ScrollToSelection();
					GetRenderFromView().UpdateCGContext(false);
				}
				
				if (fErrorMessage.fErrorNum > 0)
					p060Access.__Global.ShowErrorExpl((short)fErrorMessage.fErrorListID, (short)fErrorMessage.fErrorNum,
							(short)fErrorMessage.fErrorExplanationNum, fErrorMessage.fErrorParam1);
			}
		}
	}
	
	public void UnmarkField() {
	}
	
	public void MarkSelection() {
	}
	
	public void RemoveAllHitMarks() {
	}
	
	public int GetCurrentIndex() {
		return fCurrentIndex;
	}

	public TRefListGroup GetDocumentHitMarkList()  {
		return fHitMarkList;
	}

	public void GetDocRefList(VarParameter<TProtoRefList> theRefList)  {
		theRefList.Value = null;
	}
	
	/**
	 * 	Remove a passed in object from the bind group and perform whatever UI updates need to be done
	 * 
	 * @param removeDoc
	 */
	public void RemoveBindDoc(TEntryDoc removeDoc)  {
	
		// Only this doc's list is changed here; the partner's icon is refreshed too, so both sides
		// show the new binding state.
		fBindList.RemoveObject(removeDoc);
		__Global.UpdateBindIconVisibility(this);
		__Global.UpdateBindIconVisibility(removeDoc);
	} 
	
	public void GetExternalParse(boolean doExternalMerge, TEntryDoc sourceEntryDoc, VarParameter<TParseUnit> parseObject, @ValueTypeParameter VarParameter<Boolean> hasError)  {
	}
	
	public void GetSearchHistorySettings(@ValueTypeParameter VarParameter<Short> entryLanguage,  
			@ValueTypeParameter VarParameter<Short> theWDGroup,
			@ValueTypeParameter VarParameter<Boolean> wdGroupIsScripture)  {
	
		entryLanguage.Value = (short)fEntryLanguage;
		
		//defaults (for doctypes that don't have any special search settings to return)
		theWDGroup.Value = (short)1;
		wdGroupIsScripture.Value = false;
	}
	
	public short GetInitDividerPos() {
	  short theLanguage = 0;
		
		VarParameter<Short> languageParam = new VarParameter<Short>(theLanguage);
		GetEntryLanguage(languageParam);
		theLanguage = languageParam.Value;
		
	  	// GetTopMargin adds the frame top, so subtracting it leaves only the type margin. For
	  	// example, type 2 gives 8 + min entry height + 2, and type 7 gives 3 + min entry height +
	  	// 46.
	  	return (short)(GetTopMargin() - torreVo.__Global.GetViewFrameBounds(this).getTop() + __Global.GetMinEntryHeight(theLanguage) + GetEntryBottomMargin());
	  
	}
	
	public short GetTopMargin() {
		short result;
		
		result = (short)torreVo.__Global.GetViewFrameBounds(this).getTop();
		
		// Type 2 adds 8 pixels below the frame top; all other types add 3.
		switch (DocumentType()) {
		    
		    case 2:
		    	result += 8;
		    	break;
		      
		    default:
		    	result += 3;
		      break;
		  }
		return result;

	}

	public short GetBottomMargin() {
	  short result;
	  
	  // Types 6 and 17 reserve 28 and type 7 reserves 0. Other types reserve 28 only when they
	  // have verse panes.
	  switch (DocumentType()) {
	    
	    case 6:
	    case 17:
	      result = 28;
	      break;
	      
	    case 7:
	      result = 0;
	      break;
	      
	    default:
	    	if (HasVersePanes())
	    		result = 28;
	    	else
	    		result = 0;
	      break;
	  }

	  return result;

	}

	public short GetEntryBottomMargin() {
		int result;
		
		switch (DocumentType()) {
		    
		    case 7:
		    	result = 46;
		    	break;
		      
		    default:
		    	result = 2;
		      break;
		  }
		
		return (short)result;
	}

	public void FixEnglishCommands(short theLanguage, short theTextItemNum, char enteredChar, boolean canAddExtraBlank) {

	    boolean fixMyText;
	    TUserText theText;
	    
	    theText = GetUserText(theTextItemNum);

	    fixMyText = false;
	    // Restyling happens whenever a bracket is typed, or when the text holds at most one
	    // character and the key was not a backspace (for example, after clearing the box).
	    if( (enteredChar == '<') || (enteredChar == '>') || (enteredChar == '[') || (enteredChar == ']') ) {
	      fixMyText = true;
	    } else {
	      fixMyText = ((theText.fAText.fLength <= 1) && (enteredChar != '\b'));
	    }
	    
	    if (fixMyText) {
	    	FixText(theLanguage,theText,canAddExtraBlank);
	    	torreVo.__Global.ViewControlNeedsDisplay(GetAccordView(),theTextItemNum);
	    }
	}
	
	/**
	 * Works on the TText inside the user text. It first gives the whole text the entry language's
	 * default font, then gives each bracketed command the default font of language code 1.
	 * Characters are read as bytes.
	 */
	static void FixText(short theLanguage, TUserText theText, boolean canAddExtraBlank) {


		short i;
		boolean inCommand;
		short enCommandStart;
		short nChars;
		String englishEntryFontName = null;
		short englishEntryFontSize = 0;
		byte englishFontStyle = 0;
		boolean englishEntryIsRTL = false;
		String fontName = null;
		short fontSize = 0;
		byte fontStyle = 0;
		boolean isRTL; 
		byte theChar = 0;
		TCharArray theChars;
		TText aText;
		
		OTColor initColor = new OTColor();
		
	    inCommand = false;
	    enCommandStart = 0;
	    
	    VarParameter<OTColor> colorParam = new VarParameter<OTColor>(initColor);
	    lanroRo.__Global.GetBlackColor(colorParam);
	    initColor = colorParam.Value;

	    aText = theText.fAText;
	    nChars = (short)aText.fLength;
	    theChars = aText.fTextH;
	    
	    // font used for the commands
	    VarParameter<String> englishNameParam = new VarParameter<String>(englishEntryFontName);
	    VarParameter<Short> englishSizeParam = new VarParameter<Short>(englishEntryFontSize);
	    VarParameter<Byte> englishStyleParam = new VarParameter<Byte>(englishFontStyle);
	    VarParameter<Boolean> englishRTLParam = new VarParameter<Boolean>(englishEntryIsRTL);
	    sybeVik.__Global.GetDefaultFontInfo((short)1, englishNameParam, englishSizeParam,
	    		englishStyleParam, englishRTLParam, true, true);
	    englishEntryFontName = englishNameParam.Value;
	    englishEntryFontSize = englishSizeParam.Value;
	    englishFontStyle = englishStyleParam.Value;
	    englishEntryIsRTL = englishRTLParam.Value;
	    
	    // font of the entry language
	    VarParameter<String> nameParam = new VarParameter<String>(fontName);
	    VarParameter<Short> sizeParam = new VarParameter<Short>(fontSize);
	    VarParameter<Byte> styleParam = new VarParameter<Byte>(fontStyle);
	    VarParameter<Boolean> rtlParam = new VarParameter<Boolean>(englishEntryIsRTL);
	    sybeVik.__Global.GetDefaultFontInfo((short)theLanguage, nameParam, sizeParam,
	    		styleParam, rtlParam, true, true);
	    fontName = nameParam.Value;
	    fontSize = sizeParam.Value;
	    fontStyle = styleParam.Value;
	    isRTL = rtlParam.Value;
	    
	    // give the whole text the font of the entry language first
	    colorParam = new VarParameter<OTColor>(initColor);
	    // The whole range 0..nChars gets the entry-language font, so any earlier command styling
	    // is reset before commands are marked again.
	    aText.SetStyle(0, nChars, fontName, (short)fontSize, (byte)fontStyle, colorParam, (short)0,
	    		false, isRTL, false);
	    initColor = colorParam.Value;

	    int last = nChars - 1;

	    // A '<' or '[' opens a command and a '>' or ']' closes it, unless the character is
	    // preceded by '.'. For example, in "ab<x>" the command starts at 2 and is closed at 4, so
	    // positions 2 to 5 get the command font. In "a.<x" nothing opens.
	    for (i = 0; i <= last; i++) {

	    	theChar = theChars.CharAtIndex(i);
	    	
	    	// a '<' or '[' not preceded by '.' starts a command
	    	if (((theChar == '<') || (theChar == '[')) && (i == 0 || (theChars.CharAtIndex(i-1) & 0xFF) != '.'))
	    	{
	    		inCommand = true;
	    		enCommandStart = i;
	    	}
	    	
	    	// a '>' or ']' not preceded by '.' ends it
	    	if (inCommand && ((theChar == '>') || (theChar == ']')) && (i == 0 || (theChars.CharAtIndex(i-1) & 0xFF) != '.'))
	    	{
	    		inCommand = false;
	    		
	    		colorParam = new VarParameter<OTColor>(initColor);
	    		aText.SetStyle(enCommandStart, i+1, englishEntryFontName, (short)englishEntryFontSize, (byte)englishFontStyle, colorParam,
	    				(short)0, false, false, false);
	    		initColor = colorParam.Value;
	    	}
	    }
	    
		// if was in command then set it til the end of the TUserText  
	    if (inCommand)
	    {
	    	colorParam = new VarParameter<OTColor>(initColor);
	    	aText.SetStyle(enCommandStart, i+1, englishEntryFontName, (short)englishEntryFontSize, (byte)englishFontStyle, colorParam,
	    			(short)0, false, false, false);
	    }
	    else if (((theChar & 0xFF) == '>') || ((theChar & 0xFF) == ']'))
	    {
		    // When the last character read is a closing bracket and a blank may be added, a space
		    // is inserted if the text is longer than 3 characters. Position nChars then gets the
		    // entry-language font, and the caret moves to nChars+1, so typing continues in that
		    // font.
		    if (canAddExtraBlank && theText.fAText.fLength > 3)
		    {
			      
				  TCharArray chars = new TCharArray(1);
				  
				  chars.AppendChar((byte)32, true);
				  aText.DoTextInsert(chars, 1, true);
				  chars.Free();
				  
				  colorParam = new VarParameter<OTColor>(initColor);
				  aText.SetStyle(nChars, nChars+1, fontName, (short)fontSize, (byte)fontStyle, colorParam,
						  (short)0, false, isRTL, false);
				  aText.SetSelect(nChars+1, nChars+1);
			}
			else
			{
				  // Without the blank, the caret is moved to the end only for right-to-left entry
				  // languages.
				  if(isRTL)
					  aText.SetSelect(aText.fLength,aText.fLength);
			}
	    }
	    
		// Resets the insertion style and recalculates the layout after all the style changes
		// above.
		aText.SetTextInsertStyle();
		aText.DoFullTextCal();

	}
	
	public short GetNotesCorpus() {
		return 0;
	}
	
	public void SetNumConditions(short numConditions, boolean updateDivider, boolean ignoreValidate) {
		short oldNumber;
		int i;
		
		if (fNumExtraConditions != numConditions) {
			oldNumber = fNumExtraConditions;
			
			// Adding from 1 to 3 calls AddRemoveCondition for indexes 1 and 2. Removing from 3 to
			// 1 calls it for 3 and then 2.
			if (numConditions > oldNumber) {
				for (i = oldNumber; i <= numConditions-1; i++)
					AddRemoveCondition((short)i, true, updateDivider, ignoreValidate);
			} else {
				for (i = oldNumber; i >= numConditions+1; i--)
					AddRemoveCondition((short)i, false, updateDivider, ignoreValidate);
			}
			
			Rect frameRect = torreVo.__Global.GetViewFrameBounds(this);
			// The frame is cloned, and clones are passed to ValidDocRect and InvalDocRect, so
			// later edits to theRect do not touch the rectangles already handed over.
			Rect theRect = frameRect != null ? (Rect)frameRect.clone() : frameRect;
			short saveBottom = (short)theRect.getBottom();
			short theTop = (short)(torreVo.__Global.GetViewControlRect(GetAccordView(), 4).getTop() - 1);
			
			// In both branches the area from just above control 4 down to the frame bottom is
			// invalidated. Without ignoreValidate, the area above that line is first marked valid.
			if (ignoreValidate) {
				theRect.setTop(theTop);
			} else {
				theRect.setBottom(theTop);
				ValidDocRect(theRect != null ? (Rect)theRect.clone() : theRect);
				theRect.setTop(theRect.getBottom());
				theRect.setBottom(saveBottom);
			}
			InvalDocRect(theRect != null ? (Rect)theRect.clone() : theRect);
		}
	}
	
	public void AddRemoveCondition(short atConditionNum, boolean doAdd, boolean updateDivider, boolean ignoreValidate) {
	}
	
	@Override
	public TObject.MetaClass GetMetaClass() {
		return TEntryDoc.MetaClass.Instance;
	}
	
	public static class MetaClass extends TTextViewController.MetaClass {
		/**
		 * Single shared instance, returned by GetMetaClass.
		 */
		public static final TEntryDoc.MetaClass Instance = new TEntryDoc.MetaClass();
		
		protected MetaClass() {
		}
		
		@Override
		public Class ActualType() {
			return TEntryDoc.class;
		}
		
		@Override
		public Object new__2() {
			// Creates an object with only the constructor run; PostConstructor still has to be
			// called before use.
			return new TEntryDoc();
		}
	}
	
}
