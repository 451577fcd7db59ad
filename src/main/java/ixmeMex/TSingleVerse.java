/*
 * Holds one verse as a single-byte text array plus a list of style runs, where each run starts at
 * a char index and ends at the next run's start or at fNumChars. Text comes in through AddNewText,
 * FillFromText, FillFromClip or MergeSingleVerse. Styles come in through SetAStyle, AddAStyle and
 * AddColor, which add fPrevNumChars to positions so callers style the text they just appended. For
 * export, SetGreekHebrewClip reads the settings and FixGreekHebrewClip then takes one of two
 * paths: it builds a UTF-16 array with per-run start indexes, or it strips, transliterates,
 * re-fonts and reverses the Greek and Hebrew runs in place. CopyToClipboard hands both arrays to
 * the clipboard. fNumStyles is kept equal to fStyleInfo.size(), and every method that inserts or
 * removes records updates both.
 */
package ixmeMex;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.util.ArrayList;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.RGBColor;
import zenroVio.ScrpSTElement;
import zenroVio.TCharArray;

import lanroRo.TLongIntArray;
import lanroRo.TRender;
import lanroRo.TUInt16Array;

import p100Text.SRun;
import p100Text.StyleElem;
import p100Text.StyleInfoRec;
import p100Text.TText;

public class TSingleVerse extends TObject
{
	
	/**
	 * Only read and written by CopyFrom in this class.
	 */
	public boolean fDocIsRTL;
	/**
	 * Count of bytes in use in fTheChars. Run ends, loop bounds and conversions all use this
	 * count, not the array's own size.
	 */
	public int fNumChars;
	/**
	 * Mirrors fStyleInfo.size(). Loops index runs from 1 to fNumStyles and subtract 1 when calling
	 * get.
	 */
	public int fNumStyles;
	/**
	 * Supplies font height and ascent in SetAStyle and word widths in the right-to-left line scan.
	 */
	public TRender fRender;
	/**
	 * True only when the constructor created fRender itself; Free releases the renderer only in
	 * that case.
	 */
	public boolean fHasStandaloneRender;
	
	public TCharArray fTheChars;
	/**
	 * Value of fNumChars before the most recent AddNewText. SetAStyle, AddAStyle and AddColor add
	 * it to their positions. For example, with 10 chars held and 5 appended, SetAStyle(0, 5, ...)
	 * styles chars 10 to 15.
	 */
	public int fPrevNumChars;
	public AcArrayList<StyleInfoRec> fStyleInfo;
	/**
	 * Running width of the current output line, summed word by word during the right-to-left scan
	 * and reset when a line is reversed.
	 */
	public short fLineWidth;
	/**
	 * Null when there are no paragraphs. InitTextToStandardSize rescales entries above 1 with its
	 * scale factor.
	 */
	public TLongIntArray fParagraphInfo;
	/**
	 * Width at which the right-to-left scan closes a line; set by SetHebrewRTL.
	 */
	public short fMaxLineWidth;
	/**
	 * Chooses which runs the line reversal flips: right-to-left runs when true, the other runs
	 * after a whole-line flip when false.
	 */
	public boolean fIsLeftJust;
	/**
	 * Greek export mode. Values 2 to 4 re-encode for another font, 6 and 7 transliterate, and 1
	 * leaves the text unchanged; SetGreekHebrewClip resets it to 1 when no matching font is
	 * present.
	 */
	public short fGreekExport;
	/**
	 * Hebrew export mode with the same meanings as fGreekExport. Mode 2 also inserts filler bytes
	 * before conversion.
	 */
	public short fHebrewExport;
	public boolean fReverseHebrew;
	public boolean fStripGreek;
	/**
	 * Strip level. Above 1 strips cantillation, from 3 up also strips diacritics, and from 4 up
	 * also rewrites or drops punctuation and brackets in the Hebrew runs.
	 */
	public short fStripHebrew;
	public boolean fUseUnicode;
	public boolean fForceTransliteration;
	public boolean fHasUnicodeChars;							// single verse is Unicode (UTF8)
	/**
	 * UTF-16 output of ConvertTextToUnicode. Null until first needed, and cleared rather than
	 * dropped afterwards.
	 */
	public TUInt16Array fTheUnicode;
	public TLongIntArray fUnicodeRunStartPos;				// first Unicode-Char of style-run
	/**
	 * Passed to TText as fUseUnicodeCharForWd and copied back from it.
	 */
	public boolean fUnicodeCharIsWd;
	public boolean fScaleSuperScriptRefFontSize;
	
	/**
	 * Runtime class object for the framework; new_ builds a verse bound to the given renderer, or
	 * to its own renderer when passed null.
	 */
	public static class MetaClass extends TObject.MetaClass
	{
		public static final MetaClass Instance = new MetaClass();
		protected MetaClass() { super(); }
		
		@Override
		public Class ActualType()
		{
			return TSingleVerse.class;
		}
		
		public Object new_( TRender inRender )
		{
			return new TSingleVerse( inRender );
		}
		
	}
	
	
	/**
	 * Returns 0 for a null array, so callers can loop over paragraphs without a null check.
	 */
	public int getfNumParagraphs(){
		if (fParagraphInfo == null)
			return 0;
		return fParagraphInfo.NumLongInts();
	}
	
	public int getfNumUnicode(){
		if (fTheUnicode == null)
			return 0;
		return fTheUnicode.NumUInt16s();
	}
	

	/**
	 * A null renderer makes the verse create and own one; otherwise it shares the caller's
	 * renderer, which Free leaves alone. Export modes of 1 and strip level 1 mean no conversion
	 * happens until InitExportFlags runs.
	 */
	public TSingleVerse(TRender fromRender)
	{
		if (fromRender == null)
		{
			fRender = lanroRo.__Global.CreateSimpleRenderer(); 
			fHasStandaloneRender=true;
		}
		else
		{
			fRender = fromRender;
			fHasStandaloneRender=false;
		}
			
    	// Only the char array and run list are created here. The paragraph, UTF-16 and run-start
    	// arrays are created on first use, so code reading them must allow for null.
    	fTheChars = new TCharArray(0);
    	fStyleInfo = new AcArrayList<StyleInfoRec>();
    	fParagraphInfo = null; 
    	fTheUnicode = null ; 
    	fUnicodeRunStartPos = null ; 
    	fNumStyles = 0; 
    	fPrevNumChars = 0; 
    	fMaxLineWidth = 0;
    	fLineWidth = 0;
    	fIsLeftJust = true;
    	fGreekExport = 1;
    	fHebrewExport = 1;
    	fReverseHebrew = false;
    	fStripGreek = false;
    	fStripHebrew = 1;
    	fUseUnicode = false;
    	fForceTransliteration = false;
    	fHasUnicodeChars = false;
    	fUnicodeCharIsWd = false;
    	fScaleSuperScriptRefFontSize = false;
	}

	/**
	 * Releases the renderer only if this verse owns it. The char array is passed through a
	 * VarParameter so DoDisposeObject can replace the reference, and the result is read back into
	 * fTheChars.
	 */
	@Override
	public void Free()
	{
		if (fHasStandaloneRender)
			fRender.Free();
		if (fParagraphInfo != null)
		{
			fParagraphInfo.Clear();
			fParagraphInfo = null;
		}
		VarParameter tempChars = new VarParameter<TCharArray>(fTheChars);
		sybeVik.__Global.DoDisposeObject(tempChars);
		fTheChars = (TCharArray)tempChars.Value;
		if (fStyleInfo != null)
		{
			fStyleInfo.clear();
			fStyleInfo = null;
		}
		if (fTheUnicode != null)
		{
			fTheUnicode.Clear();
			fTheUnicode = null;
		}
		if (fUnicodeRunStartPos != null)
		{
			fUnicodeRunStartPos.Clear();
			fUnicodeRunStartPos = null;
		}
		
		super.Free();
	}

//
//	AddParagraphInfo
//

	public void AddParagraphInfo(int numParagraphs, TLongIntArray paragraphInfo)
	{
		// A null array or a zero count leaves any paragraph info already held unchanged. Otherwise
		// the array is created on first use and the given entries are copied in.
		boolean hasParagraphs = (paragraphInfo != null) && (numParagraphs > 0);
		if (hasParagraphs)
		{
			if (fParagraphInfo == null)
				fParagraphInfo = new TLongIntArray();
			
			fParagraphInfo.CopyFrom(paragraphInfo, 0, paragraphInfo.NumLongInts(), numParagraphs);	
		}
	}

//
//	ClearSingleVerse: reset the Single Verse to clear
//
	
	public void ClearSingleVerse()
	{
		// Drops text and runs but keeps the export flags and the renderer. The UTF-16 arrays are
		// emptied but stay allocated, while paragraph info is set back to null.
		fTheChars.ResizeArray(0);
		fNumChars = 0;
		if (fStyleInfo != null)
			fStyleInfo.clear();
		if (fParagraphInfo != null)
		{
			fParagraphInfo.Clear();
			fParagraphInfo = null;
		}
		if (fTheUnicode != null)
			fTheUnicode.Clear();
		if (fUnicodeRunStartPos != null)
			fUnicodeRunStartPos.Clear();
		fNumStyles = 0;
		fPrevNumChars = 0;
		fMaxLineWidth = 0;
		fLineWidth = 0;
		fIsLeftJust = true;
	}

//
//	CopyFrom: copy the parts of another single verse to this one
//
	
	public void CopyFrom(TSingleVerse singleVerse)
	{
		// hasError stays false, so every copy step below runs. fRender and fHasStandaloneRender
		// are not copied; each verse keeps its own renderer.
		boolean hasError=false;
		
		fNumStyles = singleVerse.fNumStyles;
		fPrevNumChars = singleVerse.fPrevNumChars;
		fLineWidth = singleVerse.fLineWidth;
		fMaxLineWidth = singleVerse.fMaxLineWidth;
		fIsLeftJust = singleVerse.fIsLeftJust;
		fGreekExport = singleVerse.fGreekExport;
		fHebrewExport = singleVerse.fHebrewExport;
		fReverseHebrew = singleVerse.fReverseHebrew;
		fStripGreek = singleVerse.fStripGreek;
		fStripHebrew = singleVerse.fStripHebrew;
		fUseUnicode = singleVerse.fUseUnicode;
		fForceTransliteration = singleVerse.fForceTransliteration;
		fHasUnicodeChars = singleVerse.fHasUnicodeChars;
		fUnicodeCharIsWd = singleVerse.fUnicodeCharIsWd;
		fScaleSuperScriptRefFontSize = singleVerse.fScaleSuperScriptRefFontSize;
		fDocIsRTL = singleVerse.fDocIsRTL;
		
		/* char array */
		fTheChars.ResizeArray(singleVerse.fNumChars);
		// The array is resized before the move so it has room for fNumChars bytes from the source.
		fNumChars = singleVerse.fNumChars;
		if (fTheChars != null)
			sybeVik.__Global.MoveCharArray(singleVerse.fTheChars, 0, 0, fNumChars, fTheChars);
		
		/* style info*/
		if (fStyleInfo!=null)
			fStyleInfo.clear();
		else
			fStyleInfo = new AcArrayList<StyleInfoRec>();
		// Each record is copied, so editing a run in one verse leaves the other alone.
		for (StyleInfoRec fromRec : singleVerse.fStyleInfo)
			fStyleInfo.add(CopyStyleInfoRec(fromRec));

		/* paragraphinfo */
		boolean hasParagraphs = (singleVerse.fParagraphInfo != null) && (singleVerse.getfNumParagraphs() > 0);
		if (hasParagraphs)
		{
			if (fParagraphInfo==null)
				this.fParagraphInfo = new TLongIntArray();
			else
				this.fParagraphInfo.Clear();
	
			if (!hasError)
				this.fParagraphInfo.CopyFrom(singleVerse.fParagraphInfo,singleVerse.getfNumParagraphs());
			}
		else {
			if (this.fParagraphInfo != null)
				this.fParagraphInfo.Clear();
			}
		
		/* unicode chars */
		boolean hasUnicode = (singleVerse.fTheUnicode != null) && (singleVerse.getfNumUnicode() > 0);
		if (hasUnicode)
		{
			if (fTheUnicode==null)
				this.fTheUnicode = new TUInt16Array();
			else
				this.fTheUnicode.Clear();
			
			if (!hasError)
				this.fTheUnicode.CopyFrom(singleVerse.fTheUnicode,singleVerse.getfNumUnicode());
		}
		else {
			if (this.fTheUnicode!=null)
				this.fTheUnicode.Clear();
		}

		/* unicode style info */
		hasUnicode = (singleVerse.fUnicodeRunStartPos != null) && (singleVerse.getfNumUnicode() > 0);
		if (hasUnicode)
		{
			if (fUnicodeRunStartPos==null)
				this.fUnicodeRunStartPos = new TLongIntArray();
			else
				this.fUnicodeRunStartPos.Clear();
			
			if (!hasError)
				this.fUnicodeRunStartPos.CopyFrom(singleVerse.fUnicodeRunStartPos,this.fNumStyles);
		}
		else {
			if (this.fUnicodeRunStartPos!=null)
				this.fUnicodeRunStartPos.Clear();
		}
	
	}

//
//	CopyStyleInfoRec: a separate record with the same fields
//

	static StyleInfoRec CopyStyleInfoRec(StyleInfoRec fromRec)
	{
		// The font name array is shared: a rename always stores a new array, never edits it.
		StyleInfoRec aStyle = new StyleInfoRec();
		aStyle.stStartChar = fromRec.stStartChar;
		aStyle.stHeight = fromRec.stHeight;
		aStyle.stAscent = fromRec.stAscent;
		aStyle.stFontName = fromRec.stFontName;
		aStyle.stSize = fromRec.stSize;
		aStyle.stFace = fromRec.stFace;
		aStyle.stRev = fromRec.stRev;
		aStyle.stIsRef = fromRec.stIsRef;
		aStyle.stColor = fromRec.stColor != null ? (RGBColor)fromRec.stColor.clone() : null;
		aStyle.stSuperScript = fromRec.stSuperScript;
		aStyle.stUseSmallCaps = fromRec.stUseSmallCaps;
		return aStyle;
	}

// 
//	MergeSingleVerse: append another single verse to this one
//

	public void MergeSingleVerse(TSingleVerse verseToAppend)
	{
		boolean hasError=false; 
		
		/* convert to unicode if 1 is not */
		if (fHasUnicodeChars && !verseToAppend.fHasUnicodeChars) 
			verseToAppend.ConvertTextToUTF8();

    	if (verseToAppend.fHasUnicodeChars && !fHasUnicodeChars) 
    		this.ConvertTextToUTF8();
    	
		/* mark all inherited items */
    	this.fIsLeftJust = fIsLeftJust ? true : verseToAppend.fIsLeftJust;
    	this.fReverseHebrew = fReverseHebrew ? true : verseToAppend.fReverseHebrew;
    	this.fStripGreek = fStripGreek ? true : verseToAppend.fStripGreek;
    	this.fUseUnicode = fUseUnicode ? true : verseToAppend.fUseUnicode;
    	this.fForceTransliteration = fForceTransliteration ? true : verseToAppend.fForceTransliteration;
    	this.fUnicodeCharIsWd = fUnicodeCharIsWd ? true : verseToAppend.fUnicodeCharIsWd;

		int oldNumStyles = this.fNumStyles;
		int inNumStyles = verseToAppend.fNumStyles;
		int totalNumStyles = oldNumStyles + inNumStyles;

		int oldNumChars = this.fNumChars;
		int inNumChars = verseToAppend.fNumChars;
		int totalNumChars = oldNumChars + inNumChars;

		if (!hasError){
    		for (int i=1; i<=inNumStyles; i++){
    			StyleInfoRec	theStyleRec;

    			// Appended records are copies, so verseToAppend keeps its own starts. With 30
    			// chars here, its run at 4 is added at 34.
    			theStyleRec = CopyStyleInfoRec(verseToAppend.fStyleInfo.get(i-1));
    			// Shifts the appended run so it indexes into the combined array.
    			theStyleRec.stStartChar = theStyleRec.stStartChar + oldNumChars;
    			fStyleInfo.add(theStyleRec);
    		}
			this.fNumStyles = totalNumStyles;
    	}

		this.fTheChars.ResizeArray(totalNumChars); // adjust size of single verse for new text
		// Copies the appended bytes into positions oldNumChars onward, after the existing text.
		sybeVik.__Global.MoveCharArray(verseToAppend.fTheChars, 0, oldNumChars, inNumChars, this.fTheChars);
		this.fNumChars = totalNumChars;	

    	ConsolidateStyles();		// consolidate new single verse style runs
	}
	
	

//	
//	HasFinalCR for cutting off a line that is too long
//	
	
	public boolean HasFinalCR()
	{
		boolean theResult;
		
		// Returns false for an empty verse; otherwise tests whether the last byte is 13, the
		// carriage-return value.
		theResult = (fNumChars == 0) ? false : (fTheChars.CharAtIndex(fNumChars - 1) == 13);
		return theResult;
	}

//	
//	AddNewText
//	
	
	public void AddNewText(TCharArray textAddress, int textLength)
	{
		int newTextLength;
	    	
    	// Records the old length so the SetAStyle calls that follow apply to the new text. For
    	// example, with 12 chars held and 8 added, fPrevNumChars becomes 12 and fNumChars becomes
    	// 20.
    	fPrevNumChars = fNumChars;
    	newTextLength = fNumChars + textLength;
    	fTheChars.ResizeArray(newTextLength); /* adjust size of single verse for new text*/
    	if (fTheChars != null) {
    		sybeVik.__Global.MoveCharArray(textAddress, 0, fNumChars, textLength, fTheChars); // copy the new text
    		fNumChars = newTextLength;
    	}
	}
	
	/**
	 * Builds a temporary byte array from the string, appends it through the array overload and
	 * frees it once its bytes have been copied.
	 */
	public void AddNewText(String theText, int textLength)
	{
		TCharArray	theChars;
		
		theChars = new TCharArray(textLength);
		theChars.StringToCharArray(theText);
		AddNewText(theChars, textLength);
		theChars.Free();
	}

	/**
	 * Same bookkeeping as the two-argument overload, except that copying starts at atIndex in the
	 * source rather than at 0.
	 */
	public void AddNewText(TCharArray textAddress, int atIndex, int textLength)
	{
		int newTextLength;

    	if (fTheChars != null)
    		{
    			fPrevNumChars = fNumChars;
    			newTextLength = fNumChars + textLength;
    			fTheChars.ResizeArray(newTextLength);
    			sybeVik.__Global.MoveCharArray(textAddress, atIndex, fNumChars, textLength, fTheChars);
    			fNumChars = newTextLength;
    		}
	}

//	
//	SetAStyle
//
	
	public void SetAStyle(int fromPos, int toPos, String fontName, short fontSize, byte fontFace, boolean isRTL, 
		boolean isRef, @ValueTypeParameter VarParameter<OTColor> fontColor, short superScript, boolean useSmallCaps,
		@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int 		fromPos2, toPos2;
		int			styleBounds;
		boolean		done;
		StyleInfoRec aStyle, aNewStyle;
		int			prevStyle, stylePos, nDelete, nInsert, iStyle;
		boolean		splitFirstStyle;
		short 		theHeight = 0;
		short 		theAscent = 0;
		
		// An empty or inverted range does nothing and leaves hasError as the caller set it.
		if (toPos > fromPos)
		{
			// Positions become absolute by adding the length before the last appended text.
			fromPos2 = fromPos + fPrevNumChars;
			toPos2 = toPos + fPrevNumChars;
			
			VarParameter<Short> tempHeight = new VarParameter<Short>(theHeight);
			VarParameter<Short> tempAsent = new VarParameter<Short>(theAscent);
			// Line height and ascent come from the renderer for this font, size and face, and are
			// stored with the run.
			__Global.GetStyleLineInfo(fRender, fontName, (short)fontSize, (byte)fontFace, tempHeight, tempAsent);
			theHeight =  tempHeight.Value;
			theAscent =  tempAsent.Value;

			
			aStyle = new StyleInfoRec();
			aStyle.stStartChar = fromPos2;
			aStyle.stHeight = (short)theHeight; 			// add new style for this range
			aStyle.stAscent = (short)theAscent;
			// The font name is stored as a fixed array of 31 bytes, which every comparison later
			// converts back to a string.
			aStyle.stFontName = zenroVio.__Global.StrToByteArray(fontName, 31);
			aStyle.stSize = (short)fontSize;
			aStyle.stFace = (byte)fontFace;
			aStyle.stRev = isRTL;
			aStyle.stIsRef = isRef;
			OTColor theColor = fontColor.Value;
			// The color is cloned on the way in and on the way out, so the record shares no color
			// object with the caller.
			RGBColor rgbColor = lanroRo.__Global.OTColorToRGB(theColor != null ? (OTColor)theColor.clone() : theColor);
			aStyle.stColor = rgbColor != null ? (RGBColor)rgbColor.clone() : rgbColor;
			aStyle.stSuperScript = (short)superScript;
			aStyle.stUseSmallCaps = useSmallCaps;
			hasError.Value = false;

			// The first run goes in starting at fromPos2, which need not be 0.
			if (fNumStyles == 0) /* never had any styles before */
			{
				fNumStyles = 1;
				fStyleInfo.add(aStyle);
			}
			else
			{
				// Finds prevStyle, the last run, counted from 1, whose start is below fromPos2, or
				// 0 if there is none. With runs at 0, 10 and 20 and fromPos2 = 15, the scan tests
				// run 3 (15 > 20 fails) and then run 2 (15 > 10 holds), giving 2. When there is
				// only one run, prevStyle is 1 without its start being tested.
				if (fromPos2 <= 0){
					prevStyle = 0;
				}
				else {
					prevStyle = fNumStyles;		// find the style before fromPos	
					done = prevStyle <= 1;
					while (!done)	
						{
							if (fromPos2>fStyleInfo.get(prevStyle-1).stStartChar)
								done = true;
							else
								done = false;
							
							if (!done){
								prevStyle--;
								done = prevStyle <= 0;
							}
						}			
				}
			
				// A split is needed when the new range lies inside prevStyle's run, with both ends
				// before the next run's start or before fNumChars. For a run spanning 10 to 20 and
				// a range of 12 to 15, the new record goes at position 3 and a copy of run 2 at
				// position 4, which is later moved to start at 15.
				splitFirstStyle = prevStyle > 0;
				if (splitFirstStyle)
				{
					if (prevStyle < fNumStyles)
						styleBounds = fStyleInfo.get(prevStyle+1-1).stStartChar;
					else
						styleBounds = fNumChars;
					splitFirstStyle = (fromPos2 < styleBounds) && (toPos2 < styleBounds);
				}
				
				stylePos = prevStyle + 1;
				if (splitFirstStyle)
					nInsert = 2;
				else
					nInsert = 1;
				fNumStyles += nInsert;						// extra room for new style
				// The new record goes directly after prevStyle; positions are 1-based, hence the
				// minus 1.
				fStyleInfo.add(stylePos-1, aStyle);

				if (splitFirstStyle)
				{
					// The copy of the split run takes over the text after the new range. Its start
					// is set to toPos2 further below.
					aNewStyle = new StyleInfoRec(); 
					aNewStyle.stStartChar = fStyleInfo.get(stylePos-1-1).stStartChar;
					aNewStyle.stHeight = (short)fStyleInfo.get(stylePos-1-1).stHeight; // add new style after toPos
					aNewStyle.stAscent = (short)fStyleInfo.get(stylePos-1-1).stAscent;
					for(int iCntr = 0; iCntr != 31; iCntr++){
						aNewStyle.stFontName[iCntr] = (byte)(fStyleInfo.get(stylePos-1-1).stFontName[iCntr] & 0xFF);
					}
					aNewStyle.stSize = (short)fStyleInfo.get(stylePos-1-1).stSize;
					aNewStyle.stFace = (byte)fStyleInfo.get(stylePos-1-1).stFace;
					aNewStyle.stRev = fStyleInfo.get(stylePos-1-1).stRev;
					aNewStyle.stIsRef = fStyleInfo.get(stylePos-1-1).stIsRef;
					RGBColor stColor = fStyleInfo.get(stylePos-1-1).stColor;
					aNewStyle.stColor = stColor != null ? (RGBColor)stColor.clone() : stColor;
					aNewStyle.stSuperScript = (short)fStyleInfo.get(stylePos-1-1).stSuperScript;
					aNewStyle.stUseSmallCaps = fStyleInfo.get(stylePos-1-1).stUseSmallCaps;
					fStyleInfo.add(stylePos+1-1, aNewStyle);
				}
				else
				{
					// Without a split, runs covered by the new range are removed. With runs at 0,
					// 10, 20 and 30 and a range of 5 to 25, the new record sits at position 2; the
					// run at 20 is counted, the record directly after the new one (start 10) is
					// removed, and the run that was at 20 moves to start at 25, giving 0, 5, 25,
					// 30.
					nDelete = 0;						// count how many deltas to delete
					iStyle = stylePos + 1;
					done = false;
					while ( (iStyle < fNumStyles) && !done )
					{						
						iStyle ++;			
						if (fStyleInfo.get(iStyle-1).stStartChar < toPos2)
							nDelete += 1;
						else
							done = true;
					}
					if (nDelete > 0) {			// delete these delta entries
						fNumStyles = fNumStyles - nDelete;
						for(iStyle=0; iStyle <= nDelete - 1; iStyle++){
							fStyleInfo.remove( stylePos + 1 - 1);
						}
						
					}
			
				}
				
				// The run after the new one now starts where the range ends. If the new run is
				// last, it extends to fNumChars.
				if (stylePos < fNumStyles)
					fStyleInfo.get(stylePos + 1 - 1).stStartChar = toPos2;
				
				// Removes the empty runs and identical neighbours left over from the insert.
				ConsolidateStyles();
			}
		
		}
	}

	
//	
//	FillFromClip
//

	public void FillFromClip(TCharArray textAddress, int textLength, 
	int numStyles, AcArrayList<ScrpSTElement> styleScrap, boolean isUnicodeClip,
	@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		// The work is done by a helper object holding a copy of hasError and a reference to this
		// verse. The bytes are appended first, so fPrevNumChars marks where the clip's style
		// positions begin.
		TSingleVerse$2 locals = new TSingleVerse$2();
		locals.hasError = hasError.Value.booleanValue();
		locals.$self = this;

		// The flag is set before the append so the verse is marked UTF-8 when it holds clip text
		// that was Unicode.
		if (isUnicodeClip)
			fHasUnicodeChars = true;
		AddNewText(textAddress, textLength);
		
		// convert clip info to single verse info
		if (styleScrap!=null && !locals.hasError)
			locals.FillFromClip$ClipStyleToSingleVsStyle(numStyles, styleScrap);
	}

//
//	Convert the proper Hebrew text to Hebrew from clipboard
//
	
	public void ConvertHebrewFromClipboard(@ValueTypeParameter VarParameter<Boolean> hebrewFound)
	{
		int 					numStyles;
		AcArrayList<ScrpSTElement>		theStyles;
		boolean					hasError, clipboardHasYehudit;
		Object 					clipboard;
		
		hebrewFound.Value = false;
		theStyles = null;
		numStyles = 0;
		clipboard = null;
		
		VarParameter<Object> tempClipboard = new VarParameter<Object>(clipboard);
		boolean gotClipboard = zalreRa.__Global.GetCurrentClipboardOK(tempClipboard);
		clipboard = tempClipboard.Value;
		
		if (gotClipboard) {

			VarParameter<Integer> tempNumStyles = new VarParameter<Integer>(numStyles);
			VarParameter<AcArrayList<ScrpSTElement>> tempTheStyles = new VarParameter<AcArrayList<ScrpSTElement>>(theStyles);
			clipboardHasYehudit = ConvertHebrewFromClipboard$ClipboardHasYehudit(clipboard, tempNumStyles, tempTheStyles);
			numStyles = tempNumStyles.Value;
			theStyles = tempTheStyles.Value;
			
			if (clipboardHasYehudit) {
				/* try to import clipboard */
				hasError = false;
				VarParameter<Boolean> tempHasError = new VarParameter<Boolean>(hasError);
				ConvertHebrewFromClipboard$ImportClipboard(clipboard, numStyles, theStyles, tempHasError);
				hasError = tempHasError.Value;
				
				/* if no errors save results */
				if (!hasError)		{	
					// A view width of 1000, left justification and forHebrewImport true set up the
					// flags before any reversing.
					SetGreekHebrewClip((short)1000, true, true);
					
					if (fReverseHebrew)
						FixHebrewRTL();
					VarParameter<Object> temp = new VarParameter<Object>(clipboard);
					boolean ok = zalreRa.__Global.ClearClipboardOK(temp);
					clipboard = temp.Value;
					if (ok) {
						FixGreekHebrewClip();
						CopyToClipboard(clipboard, (short)0, false, false);
					}
					hebrewFound.Value = true;
				}

				
			} /* clipboard has Yehudit*/

		} /* has clipboard */
		
		// The style list is created by the font check even when reading fails, so it is cleared
		// here on every path that filled it.
		if (theStyles != null) {
			theStyles.clear();
		}
	}

	/**
	 * Reads the style scrap (type value 129) into a new list, converts each entry's classic font
	 * number to a name, and stops at the first name among the three literals tested. A read
	 * failure or an empty scrap returns false, but theStyles.Value still holds the new list.
	 */
	static boolean ConvertHebrewFromClipboard$ClipboardHasYehudit(Object clipboard,
			@ValueTypeParameter VarParameter<Integer> numStyles, VarParameter<AcArrayList<ScrpSTElement>> theStyles)
	{
		boolean 					clipboardHasYehudit;
		boolean 					hasError;
		int 						i, dataLength;
		String						theFontName;
		boolean hasFontInfo;
		short tempShort;
		short styleScrapType = (short)129;
		
		theFontName = null;
		clipboardHasYehudit = false;
		hasError = false;
		
		/* load style scrap  */
		
		theStyles.Value = new AcArrayList<ScrpSTElement>();
		
		if (!hasError)
		{
			dataLength = 0;
			hasError = false;
			if (zalreRa.__Global.ClipboardHasDataOfType(clipboard, styleScrapType))
			{
				VarParameter<Integer> tempDataLength = new VarParameter<Integer>(dataLength);
				hasFontInfo = zalreRa.__Global.GetDataFromClipboardOK(clipboard, theStyles.Value, styleScrapType, 
						tempDataLength);
				dataLength = tempDataLength.Value;
				hasError = !hasFontInfo;
			}
				
			if (!hasError && (dataLength > 0))
				
			{
				/* check styles to see if font is Yehudit*/
				
				i = 0;
				while ((i < theStyles.Value.size()) && !clipboardHasYehudit)
				{
					i += 1;
					tempShort =(short)theStyles.Value.get(i-1).scrpFont;
					VarParameter<String> tempFontName = new VarParameter<String>(theFontName);
					lanroRo.__Global.ClassicFontNumToName(tempShort, tempFontName);
					theFontName = tempFontName.Value;
					clipboardHasYehudit = Remobjects.Elements.System.__Global.op_Equality(theFontName, "Yehudit") || Remobjects.Elements.System.__Global.op_Equality(theFontName, "Peshitta") || Remobjects.Elements.System.__Global.op_Equality(theFontName, "Salaam");
				}
			}
		}
		
		return clipboardHasYehudit;
	}

	/**
	 * Reads the text scrap (type value 1) into a temporary array and appends it with the given
	 * styles through FillFromClip, marked as not Unicode. When the clipboard has no text of that
	 * type, dataLength stays 0 and nothing is added, with no error.
	 */
	void ConvertHebrewFromClipboard$ImportClipboard(Object clipboard, int numStyles, AcArrayList<ScrpSTElement> theStyles,
			@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		
		TCharArray theChars;
		int dataLength;
		boolean gotData;
		short textScrapType = (short)1;
		
		hasError.Value = false;
		theChars = new TCharArray(0);
		
		/* load text  */
		
		if (!hasError.Value)
		{
			dataLength = 0;
			if (zalreRa.__Global.ClipboardHasDataOfType(clipboard, textScrapType))
			{
				VarParameter<Integer> tempdataLength = new VarParameter<Integer>(dataLength);
				gotData = zalreRa.__Global.GetDataFromClipboardOK(clipboard, theChars, textScrapType, tempdataLength);
				dataLength = tempdataLength.Value;
				hasError.Value = !gotData;
			}
			
			if (!hasError.Value && (dataLength > 0))
				
			{
				/* add these chars and styles */
				VarParameter<Boolean> tempHasError = new VarParameter<Boolean>(hasError.Value);
				FillFromClip(theChars, dataLength, numStyles, theStyles, false, tempHasError);
				hasError.Value = tempHasError.Value;
			}
		}
		
		// The temporary array is disposed whether or not any text was read.
		VarParameter tempChars = new VarParameter<TCharArray>(theChars);
		sybeVik.__Global.DoDisposeObject(tempChars);
	}

	
//	
//	GetAppendStyleLimits
//
	
	public void GetAppendStyleLimits(int startPos, int stopPos, @ValueTypeParameter VarParameter<Short> firstRun, 
			@ValueTypeParameter VarParameter<Short> lastRun)
	{
		int  iStyle;
		boolean done;
		
		iStyle = 0;			// find first style for this range
		done = false;
		while (!(iStyle >= fNumStyles || done) ) {
			iStyle +=1;
			if (startPos <= fStyleInfo.get(iStyle-1).stStartChar)
				done=true;
			else
				done = false;
		}
		
		firstRun.Value = (short)iStyle;
		if (iStyle > 0) {
			// The first scan stops at the first run starting at or after startPos, so a start
			// strictly inside a run means the previous run holds it.
			if (startPos < fStyleInfo.get(iStyle-1).stStartChar)
				firstRun.Value = (short)(firstRun.Value-1);
			done = false;
			iStyle = iStyle-1;
			while (!(iStyle >= fNumStyles || done)){		// find last style for this range
				iStyle++;
				done = stopPos <= fStyleInfo.get(iStyle-1).stStartChar;
			}
		}
		
		lastRun.Value = (short)iStyle;
		// Steps back because a stop that matches the next run's start ends the current run.
		if ((stopPos > 1) && done)
			lastRun.Value = (short)(lastRun.Value-1);

	}
	
	//
	//	GetAppendCharLimits
	//
	
	public void GetAppendCharLimits(int startPos, int stopPos, short iRun, short firstRun, 
			short lastRun, @ValueTypeParameter VarParameter<Integer> sStart, @ValueTypeParameter VarParameter<Integer> sEnd)
	{
		// Clips the first and last runs to the requested range; runs between keep their full
		// extent. Callers pass iRun below fNumStyles whenever it is not lastRun, because the end
		// is read from the next record.
		if (iRun == firstRun)
			sStart.Value = startPos;
		else
			sStart.Value = fStyleInfo.get(iRun-1).stStartChar;
		if (iRun == lastRun)
			sEnd.Value = stopPos;
		else
			sEnd.Value = fStyleInfo.get(iRun+1-1).stStartChar;
	}

//	
//	ConsolidateStyles
//
	
	public void ConsolidateStyles()
	{
		// Removes empty runs, then runs that match the run before them. Both passes walk
		// backwards, so a removal never shifts an index that is still to be visited.
		int i, lastRun, startChar;
		
		// Empty runs are removed first, so the comparison pass never sees a zero-length run
		// between two identical ones.
		if (fNumStyles > 0) {
			// lastRun holds the start of the run after i. The last run is never tested against
			// fNumChars.
			lastRun = fStyleInfo.get(fNumStyles-1).stStartChar; 	
			i = fNumStyles - 1;							
			if (i>=1) {
				do{
				//	find the end of a style and see if same start as next style
				//	later items will be shifted up to replace earlier ones
					startChar = fStyleInfo.get(i-1).stStartChar;
					// A run whose start is not below the next run's start is empty. Starts of 0,
					// 5, 5, 9 become 0, 5, 9.
					if (startChar >= lastRun) {
						fNumStyles-=1;
						
						fStyleInfo.remove(i-1);
					}
					lastRun = startChar;
					i-=1;
				} while (!(i == 0));
				
			}
			
			i = fNumStyles - 1;
			if (i>=1) {
				do {
					// When IdenticalStyleInfoRecords reports a match, the later record of the
					// pair is removed, so the earlier run takes over its chars.
					if (__Global.IdenticalStyleInfoRecords(false, fStyleInfo.get(i-1), fStyleInfo.get(i+1-1))){
						fNumStyles-=1;
						fStyleInfo.remove(i+1-1);
					}					
					i-=1;
				} while (!(i == 0));
			}
		}
	}
	
//
//	AddAStyle: add a style to the single verse info record
//

	public void AddAStyle(int fromPos, int toPos, byte fontFace, boolean keepCurrentFont, 
			@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int 			fromPos2, toPos2, sStart = 0, sEnd = 0, firstRun = 0, lastRun = 0;
		StyleInfoRec	aStyle;
		String			fontName;
		byte			theFontStyle;
		OTColor 		theColor = new OTColor();
		RGBColor		tempColor;
		
		// The same shift SetAStyle applies; it is subtracted again before each SetAStyle call.
		fromPos2 = fromPos + fPrevNumChars;
		toPos2 = toPos + fPrevNumChars;

		VarParameter<Short> tempFirstRun = new VarParameter<Short>((short)firstRun);
		VarParameter<Short> tempLastRun = new VarParameter<Short>((short)lastRun);
		GetAppendStyleLimits(fromPos2, toPos2, tempFirstRun, tempLastRun);
		firstRun = tempFirstRun.Value;
		lastRun = tempLastRun.Value;
		
		if (IsExactStyleRange((short)firstRun, fromPos2, toPos2))
		{
			/* just add font Style to existing run*/
			aStyle = fStyleInfo.get(firstRun-1);
			// A face equal to style parameter 0 replaces the face; any other face is merged with
			// the run's existing face.
			if (fontFace == lanroRo.__Global.GetStyleParameter(0))
				aStyle.stFace = (byte)lanroRo.__Global.GetStyleParameter(0);
			else
				aStyle.stFace = (byte)lanroRo.__Global.MergeStyle((byte)aStyle.stFace, fontFace);
			}
		else
		{
			{
				// The loop visits i from lastRun down to firstRun and stops early once hasError is
				// set.
				int i = lastRun+1;
				while (!((i<=firstRun) || hasError.Value)) {
					i-=1;
					
					VarParameter<Integer> tempSStart = new VarParameter<Integer>(sStart);
					VarParameter<Integer> tempSEnd = new VarParameter<Integer>(sEnd);
					GetAppendCharLimits(fromPos2, toPos2, (short)i, (short)firstRun, 
										(short)lastRun, tempSStart, tempSEnd);
					sStart = tempSStart.Value;
					sEnd = tempSEnd.Value;
					
					fontName = "";
					// firstRun is 0 when the range starts before the first run, so a default
					// record with the system edit font, size 12 and a color from the library is
					// used for that piece.
					if (i > 0)
						aStyle = fStyleInfo.get(i-1);
					else
					{
						VarParameter<String> tempFontName = new VarParameter<String>(fontName);
						lanroRo.__Global.GetSystemEditDefaultFont(tempFontName);
						fontName = tempFontName.Value;
						aStyle = new StyleInfoRec();
						aStyle.stStartChar = 0;
						aStyle.stHeight = (short)0;
						aStyle.stAscent = (short)0;
						aStyle.stFontName = zenroVio.__Global.StrToByteArray(fontName, 31);
						aStyle.stSize = (short)12;
						aStyle.stFace = (byte)lanroRo.__Global.GetStyleParameter(0);
						aStyle.stRev = false;
						aStyle.stIsRef = false;
						
						VarParameter<OTColor> tempColor2 = new VarParameter<OTColor>(theColor);
						lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)1,
								tempColor2); 
						theColor = tempColor2.Value;
						tempColor = lanroRo.__Global.OTColorToRGB(theColor != null ? (OTColor)theColor.clone() : theColor);
						aStyle.stColor = tempColor != null ? (RGBColor)tempColor.clone() : tempColor; 
						
						aStyle.stSuperScript = (short)0;
						aStyle.stUseSmallCaps = false;
					}

					// For existing runs fontName is still empty here. Without keepCurrentFont
					// those runs get the fallback literal; only the default record keeps the
					// system font.
					if (keepCurrentFont)
					{
						fontName = zenroVio.__Global.StrXXTypeToString(aStyle.stFontName, 31);
					}
					else if (Remobjects.Elements.System.__Global.op_Equality(fontName, ""))
					{
						fontName = "Geneva";
					}
					
			/* merge this style some how*/
					if (fontFace == lanroRo.__Global.GetStyleParameter(0))
						theFontStyle = (byte)lanroRo.__Global.GetStyleParameter(0);
					else
						theFontStyle = lanroRo.__Global.MergeStyle((byte)aStyle.stFace, fontFace);

					tempColor = aStyle.stColor;
					if (tempColor != null)
						tempColor = (RGBColor)tempColor.clone();
					theColor = lanroRo.__Global.RGBColorToOT(tempColor); 
					if (theColor != null)
						theColor = (OTColor)theColor.clone();
					
					VarParameter<OTColor> tempColor3 = new VarParameter<OTColor>(theColor);
					VarParameter<Boolean> tempHasError = new VarParameter<Boolean>(hasError.Value);
					// Positions go back to being relative to fPrevNumChars because SetAStyle adds
					// it again.
					SetAStyle(sStart-fPrevNumChars, sEnd-fPrevNumChars, fontName, 
							(short)aStyle.stSize, theFontStyle, aStyle.stRev, aStyle.stIsRef, 
							tempColor3, (short)aStyle.stSuperScript, aStyle.stUseSmallCaps, 
							tempHasError);
					theColor = tempColor3.Value;
					hasError.Value = tempHasError.Value;
				}
				
				// Joins pieces that ended up identical after the face change.
				ConsolidateStyles();		
			}
		}

	}
//	
//	AddColor is a simpler form of SetAStyle that only changes the color
//
	
	public void AddColor(int fromPos, int toPos, OTColor theColor, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int 		fromPos2, toPos2, sStart = 0, sEnd = 0, firstRun = 0, lastRun = 0;
		StyleInfoRec	aStyle;
	
		fromPos2 = fromPos + fPrevNumChars;
		toPos2 = toPos + fPrevNumChars;

		VarParameter<Short> tempFirstRun = new VarParameter<Short>((short)firstRun);
		VarParameter<Short> tempLastRun = new VarParameter<Short>((short)lastRun);
		GetAppendStyleLimits(fromPos2, toPos2, tempFirstRun, tempLastRun);
		firstRun = tempFirstRun.Value;
		lastRun = tempLastRun.Value;

		// Exact match: the color is set on the record directly, cloned so the record owns it.
		if (IsExactStyleRange((short)firstRun, fromPos2, toPos2))
		{
			/* just add font color */
			aStyle = fStyleInfo.get(firstRun-1);
			RGBColor rgbColor = lanroRo.__Global.OTColorToRGB(theColor != null ? (OTColor)theColor.clone() : theColor);
			aStyle.stColor = rgbColor != null ? (RGBColor)rgbColor.clone() : rgbColor;
		}	
		else
		{
			{
				// Goes backwards for the same reason as in AddAStyle.
				int i = lastRun+1;
				while (!((i<=firstRun) || hasError.Value)) {
					i-=1;
					
					VarParameter<Integer> tempSStart = new VarParameter<Integer>(sStart);
					VarParameter<Integer> tempSEnd = new VarParameter<Integer>(sEnd);
					GetAppendCharLimits(fromPos2, toPos2, (short)i, (short)firstRun, 
										(short)lastRun, tempSStart, tempSEnd);
					sStart = tempSStart.Value;
					sEnd = tempSEnd.Value;

					aStyle = fStyleInfo.get(i-1);

					VarParameter<Boolean> tempHasError = new VarParameter<Boolean>(hasError.Value);
					VarParameter<OTColor> tempTheColor = new VarParameter<OTColor>(theColor);
					SetAStyle(sStart-fPrevNumChars, sEnd-fPrevNumChars, zenroVio.__Global.StrXXTypeToString(aStyle.stFontName, 31),
						(short)aStyle.stSize, (byte)aStyle.stFace, aStyle.stRev, aStyle.stIsRef, 
						tempTheColor, (short)aStyle.stSuperScript, aStyle.stUseSmallCaps, 
						tempHasError);
					theColor = tempTheColor.Value;
					hasError.Value = tempHasError.Value;

					
				}
				
				ConsolidateStyles();		
			}
		}

	}

//
//	IsExactStyleRange
//
	
	public boolean IsExactStyleRange(short firstRun, int fromPos, int toPos){
		boolean theResult;

		if (firstRun > 0)
		{
			theResult = fromPos == fStyleInfo.get(firstRun-1).stStartChar;
			if (theResult)
				if (firstRun == fNumStyles)
					theResult = (toPos == fNumChars);
				else
					theResult = (toPos == fStyleInfo.get(firstRun+1-1).stStartChar);
		}
		else
			theResult = false;
		
		return theResult;
	}

//	
//	InitTextToStandardSize
//

	public void InitTextToStandardSize(short refSize, short fromSize, short maxSize, 
			@ValueTypeParameter VarParameter<Float> scaleFactor)
	{
		int 	iStyle;
		int		sizeDelta;
		short	newFontRef, newFontSize = 0, oldFontSize = 0;
		int		tempFontRef;	// to avoid range check error
	
		// Both references are clamped into 1 to 19, the same range that run references are clamped
		// to below.
		if (refSize < 1)
			refSize = 1;
		if (fromSize < 1)
			fromSize = 1;
		if (refSize > 19)
			refSize = 19;
		if (fromSize > 19)
			fromSize = 19;
	
		sizeDelta = refSize - fromSize;
		if (sizeDelta == 0)
			scaleFactor.Value = 1.0f;
		else
		{
			{
				int i = fNumStyles+1;
				for(iStyle = 1; iStyle < i; iStyle++){
				
					// Each run's point size goes through a reference, is shifted, clamped and
					// converted back, so results land on the sizes the reference table allows.
					tempFontRef = 0;
					VarParameter<Short> tempFontRef2 = new VarParameter<Short>((short)tempFontRef);
					caltaNex.__Global.FontSizeToFontRef((short)fStyleInfo.get(iStyle-1).stSize, tempFontRef2);
					tempFontRef = tempFontRef2.Value;
					tempFontRef = tempFontRef + sizeDelta;

					if (tempFontRef > 19)
						tempFontRef = 19;
					if ((maxSize > 0) && (tempFontRef > maxSize))
						tempFontRef = maxSize;
					if (tempFontRef < 1)
						tempFontRef = 1;
					newFontRef = (short)tempFontRef;
				
					VarParameter<Short> tempFontSize = new VarParameter<Short>((short)fStyleInfo.get(iStyle-1).stSize);
					caltaNex.__Global.FontRefToFontSize((short)newFontRef, tempFontSize);
					fStyleInfo.get(iStyle-1).stSize =(short) tempFontSize.Value;
				};
			}
			VarParameter<Short> tempnewFontSize = new VarParameter<Short>((short)newFontSize);
			caltaNex.__Global.FontRefToFontSize((short)refSize, tempnewFontSize);
			newFontSize = (short)tempnewFontSize.Value;
			
			VarParameter<Short> tempoldFontSize = new VarParameter<Short>((short)oldFontSize);
			caltaNex.__Global.FontRefToFontSize((short)fromSize, tempoldFontSize);
			oldFontSize = tempoldFontSize.Value;
			// The scale factor comes from the two clamped references, not from any run's size.
			scaleFactor.Value =(float) ((double)newFontSize / oldFontSize);
					
			if (fParagraphInfo != null)
			{
				short thisInfo;
				{
					// Paragraph entries are read from index 1 upward. Entries of 1 or less stay as
					// they are; larger ones are scaled and rounded.
					int i = (short)getfNumParagraphs()+1;
					for(iStyle = 1; iStyle < i; iStyle++){
						thisInfo = (short)fParagraphInfo.LongIntAtIndex(iStyle);
						if (thisInfo > 1)
							fParagraphInfo.SetLongIntAtIndex(caltaNex.__Global.RoundToL(thisInfo * scaleFactor.Value.floatValue()), iStyle);

					};
				}
			}
		}

	}

//
//	InitTexttoSingleColor
//

	public void InitTexttoSingleColor(OTColor inColor)
	{
		int		iStyle;
		RGBColor	singleColor;

	
		singleColor = lanroRo.__Global.OTColorToRGB(inColor != null ? (OTColor)inColor.clone() : inColor);
		if (singleColor != null)
			singleColor = (RGBColor)singleColor.clone();
	
		{
			int i = fNumStyles+1;
			for(iStyle = 1; iStyle < i; iStyle++){
				fStyleInfo.get(iStyle-1).stColor = singleColor != null ? (RGBColor)singleColor.clone() : singleColor;
			};
		}

	}

//
//	AddToText
//
	
	public void AddToText(TText theText, boolean doUpdateParagraphInfo)
	{
		int 		i, refPos, startPos, stopPos;
		OTColor 	theColor = new OTColor();
		RGBColor	tempColor;
		StyleInfoRec	theStyle;
		String			fontName;
		
		// The text's Unicode flags are set before the insert.
		theText.fTextIsUnicode = fHasUnicodeChars;
		theText.fUseUnicodeCharForWd = fUnicodeCharIsWd;
		refPos = theText.fSelStart;
		theText.DoTextInsert(fTheChars, fNumChars, false);

		startPos = 0;
		// The first styled position comes from the first run's start rather than 0.
		if (fNumStyles > 0)
			startPos = fStyleInfo.get(1-1).stStartChar + refPos;
		
		{
			for(i = 1; i <= fNumStyles; i++){
				if (i == fNumStyles)
					stopPos = fNumChars + refPos;
				else
					stopPos = fStyleInfo.get(i+1-1).stStartChar + refPos;
				theStyle = fStyleInfo.get(i-1);
				
				tempColor = theStyle.stColor;
				if (tempColor != null)
					tempColor = (RGBColor)tempColor.clone();
				theColor = lanroRo.__Global.RGBColorToOT(tempColor);
				if (theColor != null)
					theColor = (OTColor)theColor.clone();
				fontName = zenroVio.__Global.StrXXTypeToString(theStyle.stFontName, 31);
				
				VarParameter<OTColor> tempTheColor = new VarParameter<OTColor>(theColor);
				theText.SetStyle(startPos, stopPos, fontName,(short)theStyle.stSize,
					(byte)theStyle.stFace,tempTheColor,(short)theStyle.stSuperScript,
					theStyle.stUseSmallCaps, theStyle.stRev, false);
				theColor = tempTheColor.Value;
				

				startPos = stopPos;		// next run starts here
			};
		}
		if (doUpdateParagraphInfo)
			theText.UpdateParagraphInfo(fParagraphInfo, this.getfNumParagraphs(), 0, null);
		
		theText.ConsolidateRuns(1, theText.getfNumRuns());
	}


//
//	FillFromText
//
	
	public void FillFromText(TText theText, int selStart, int selEnd, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int 		iRun, startPos, stopPos, fromPos, toPos;
		SRun		theRun;
		StyleElem	textStyle;
		boolean		doCopy;
		boolean 	isReference = false;
		OTColor 	theColor = new OTColor();
		RGBColor	tempColor;
		String		fontName;
	
		ClearSingleVerse();
		
		fHasUnicodeChars = theText.fTextIsUnicode;
		fUnicodeCharIsWd = theText.fUseUnicodeCharForWd;

		AddNewText(theText.fTextH, selStart, selEnd - selStart);

		startPos = 0;
		iRun = 0;
	
		doCopy = true;
		stopPos = 0;
		
		// Stops after the run that reaches selEnd, at the last run, or on an error.
		while (!(iRun >= theText.getfNumRuns() || stopPos >= selEnd) && !hasError.Value)
		{
			iRun +=1;
			theRun = theText.fTheRuns.get(iRun-1);
			stopPos = theRun.endCPos;
			textStyle = theText.fStyleTable.get(theRun.sIndex);			

			if (stopPos > selStart)	
			{
				// The first overlapping run is clipped to start at 0; later runs start at their
				// own start minus selStart.
				if ((selStart > startPos) && doCopy)
					fromPos = 0;
				else
					fromPos = startPos - selStart;
			
				if (selEnd < stopPos)
					toPos = selEnd - selStart;
				else
					toPos = stopPos - selStart;
				
				// A run counts as a reference unless its font is one of the five script font
				// literals listed.
				isReference = !((Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(textStyle.stFontName, 31), "Helena")) ||
								(Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(textStyle.stFontName, 31), "Yehudit")) || 
								(Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(textStyle.stFontName, 31), "Peshitta")) || 
								(Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(textStyle.stFontName, 31), "Salaam")) || 
								(Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(textStyle.stFontName, 31), "Lakhish")));
				
				tempColor = textStyle.stColor;
				if (tempColor != null)
					tempColor = (RGBColor)tempColor.clone();
				theColor = lanroRo.__Global.RGBColorToOT(tempColor);
				if (theColor != null)
					theColor = (OTColor)theColor.clone();
				fontName = zenroVio.__Global.StrXXTypeToString(textStyle.stFontName, 31);
				
				VarParameter<OTColor> tempTheColor = new VarParameter<OTColor>(theColor);
				VarParameter<Boolean> tempHasError = new VarParameter<Boolean>(hasError.Value);
				SetAStyle(fromPos, toPos, fontName,(short)textStyle.stSize,
					(byte)textStyle.stFace, textStyle.stRev, isReference, tempTheColor, 
					(short)textStyle.stSuperScript, textStyle.stUseSmallCaps, tempHasError);
				theColor = tempTheColor.Value;
				hasError.Value = tempHasError.Value;
			
				
				doCopy = false;
			}
			startPos = stopPos;
		}
		
		// Paragraph info is copied from the whole text, not only from the selection.
		AddParagraphInfo(theText.getfNumParagraphs(), theText.fParagraphInfo);
	}

//
//	ConvertTextToUnicode
//
	
	public void ConvertTextToUnicode(boolean addImplicitDirectionalMarks)
	{
		int 			numStyles;
		boolean			hasError;
		
		numStyles = 0;
		hasError = false;
		
		VarParameter<Boolean> tempHasError = new VarParameter<Boolean>(hasError);
		ConvertTextToUnicode$InitUnicodeText(tempHasError);
		hasError = tempHasError.Value;
		
		if (!hasError)
		{
			if (fHasUnicodeChars)	/* chars are already in Unicode */
				ConvertTextToUnicode$FillUnicodeContent(hasError);
			else
			{
				__Global.FixSmallCapsToUpperCase(fTheChars, fStyleInfo, fNumChars, 
					fNumStyles);

				VarParameter<Integer> tempNumStyles = new VarParameter<Integer>((int)numStyles);
				__Global.ConsolidatetheStyles(fStyleInfo, null, tempNumStyles);
			
				/* strip characters first */
				if (fStripHebrew > 1)
				{
					// All four right-to-left scripts are stripped when the level is above 1; the
					// strip rules inside StripCharacters depend further on fStripHebrew.
					StripCharacters((short)3);		/* Hebrew vowels stripped here */
					StripCharacters((short)6);		/* Syriac vowels stripped here */
					StripCharacters((short)7);		/* Arabic vowels stripped here */
					StripCharacters((short)8);		/* Lakhish vowels stripped here */
				}
				if (fStripGreek)
				{
					StripCharacters((short)2);	/* Greek diacritics stripped here */
					StripCharacters((short)10);	/* uncial diacritics stripped here */
				}
				
				if (fForceTransliteration)
				{
					// Name vowels are removed before Hebrew is transliterated so the name's
					// letters are transliterated without them.
					StripYhwhVowels();
					ConvertHebrewToTransliterate((short)3, false);
					ConvertHebrewToTransliterate((short)6, false);
					ConvertHebrewToTransliterate((short)7, false);
					ConvertHebrewToTransliterate((short)8, false);
					ConvertGreekToTransliterate(false, false);
					ConvertGreekToTransliterate(true, false);
				}
				
				ConvertTextToUnicode$TransferToUnicode(addImplicitDirectionalMarks, hasError);		
			}
		}

	}

	
	/**
	 * Reuses existing arrays by clearing them, so any earlier output is discarded.
	 */
	void ConvertTextToUnicode$InitUnicodeText(@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		if (fTheUnicode == null)
			fTheUnicode = new TUInt16Array();
		else
			fTheUnicode.Clear();
		
		if (fUnicodeRunStartPos == null)
			fUnicodeRunStartPos = new TLongIntArray();
		else
			fUnicodeRunStartPos.Clear();
	}

	/**
	 * Stores, in slot iStyle counted from 1, the UTF-16 index at which that run starts.
	 */
	void ConvertTextToUnicode$AddUnicodeStyle(int iStyle, int styleCharNum, 
		@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		if (!hasError.Value)
			fUnicodeRunStartPos.SetLongIntAtIndex((int)styleCharNum, iStyle);
	}
	
	
	void ConvertTextToUnicode$AddUnicodeChar(int theChar, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
			// The value is stored as a 16-bit unit, so only values up to 0xFFFF survive unchanged.
			fTheUnicode.AddUInt16((short)theChar);
		
	}
	
	/**
	 * Works on the signed byte value. theChar - 128 lies in -31 to -6 exactly when theChar is 97
	 * to 122, so 'a' (97) gives -31. All lowercase letters except e, i and u count, plus the six
	 * uppercase abbreviation letters.
	 */
	static boolean ConvertTextToUnicode$IsHebrewConsonant(byte theChar)
	{
		boolean theResult;
		char c = (char)theChar;
		
		theResult = (theChar-128) >= -31 && (theChar-128) <= -6;
		if (theResult)	/* exclude shewa and */
			theResult = !((c == 'e') || (c == 'i') || (c == 'u'));		/* vocal shewas */
		else
			theResult = ((c == 'C') || (c == 'K') || (c == 'M') || (c == 'N') || (c == 'P') ||
			(c == 'X'));						// include these abbrev forms
		
		return theResult;
	}
	
	/**
	 * Moves each listed accent byte from the start of its word to the end of the word's
	 * consonant-and-diacritic stretch. For an accent at 4 with word bytes 5 to 8 and a space at 9,
	 * bytes 5 to 8 shift into 4 to 7 and the accent lands at 8. Scanning then resumes after the
	 * moved accent.
	 */
	void ConvertTextToUnicode$FixHebrewPrepositiveAccents(int testIChar, int lastChar, TCharArray theChars){
		byte		theChar, saveChar;
		char		c;
		int 		iIndex, newIChar;
		boolean 				done;
			
		while (!(testIChar >= lastChar))
		{
			c = (char)(theChars.CharAtIndex(testIChar) & 0xFF);
			/* prepositive accents */
			if ((c == '\u00a3') || (c == '\u0095') || (c == '\u00cf') || (c == '\u00b7') ||
				(c == '\u00ce') || (c == '\u00df'))
			{
				/* find end of content in word after this point (test1) */
				
				newIChar = testIChar + 1;
				done = false;
				// Scan one stops at space, underscore or the first byte that is neither a
				// consonant nor byte value 202.
				while (!((newIChar >= lastChar) || done))
				{
					theChar = theChars.CharAtIndex(newIChar);
					done = ((char)theChar == '_') || ((char)theChar == ' ');
					if (!done)
						done = ((theChar & 0xFF) != 202) && !ConvertTextToUnicode$IsHebrewConsonant(theChar);
					if (!done)
						newIChar = newIChar + 1;
				}
				
			/* while none of the diacrits (non-vocal shewa)  advance to word ending (test2) */
		
				done = false;
				// Scan two continues past diacritics, again treating byte 202 as part of the word.
				while (!((newIChar >= lastChar) || done))
				{
					theChar = theChars.CharAtIndex(newIChar);
					done = ((char)theChar == '_') || ((char)theChar == ' ');
					if (!done)
						done = ((theChar & 0xFF) != 202) && !evviVel.__Global.IsHebrewDiacritic(theChar);
					if (!done)
						newIChar = newIChar + 1;
				}
				
			/* reverse the test2 to test1 part of word */
				
				newIChar = newIChar - 2;  // char before space/hyphen/diacritic
				saveChar = theChars.CharAtIndex(testIChar);
				{
					int i = newIChar+1;
					for(iIndex = testIChar; iIndex < i; iIndex++){
						theChars.SetCharAtIndex((byte)theChars.CharAtIndex(iIndex+1), iIndex);
					};
				}
				theChars.SetCharAtIndex((byte)saveChar, newIChar+1);

			/* set testIChar to the truly original prepositive character */
				testIChar = newIChar + 1;
			}

			testIChar +=1;
		}
	}

	/**
	 * Emits a direction mark only where right-to-left fonts are common: runs styleIndex to
	 * styleIndex+4 and styleIndex-4 to styleIndex-1, clipped to the run list, must include at
	 * least three such runs. For styleIndex 6, runs 2 to 10 are examined.
	 */
	void ConvertTextToUnicode$DoAddUnicodeDirectionMarks(int styleIndex, 
		boolean isRTL, boolean wasRTL, boolean hasError)
	{
		int 					styleCount, iStyle;
		boolean 				isHebrew, isSyriac, isArabic;
		int styleLimit;

		styleCount = 0;
		styleLimit = styleIndex + 4;		// look at four styles on either side
		if (styleLimit > fNumStyles)
			styleLimit = fNumStyles;
		{
			for(iStyle = styleIndex; iStyle <= styleLimit; iStyle++){
				isHebrew = (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(fStyleInfo.get(iStyle-1).stFontName, 31), "Yehudit")) || 
					(Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(fStyleInfo.get(iStyle-1).stFontName, 31), "Lakhish"));
				isSyriac = (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(fStyleInfo.get(iStyle-1).stFontName, 31), "Peshitta"));
				isArabic = (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(fStyleInfo.get(iStyle-1).stFontName, 31), "Salaam"));

				if (isHebrew || isSyriac || isArabic)
					styleCount+=1;
			};
		}
			
		styleLimit = styleIndex - 4;
		if (styleLimit < 1)
			styleLimit = 1;
		{
			int i= styleIndex - 1;
			for(iStyle = styleLimit; iStyle <= i; iStyle++){
				isHebrew = (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(fStyleInfo.get(iStyle-1).stFontName, 31), "Yehudit")) || 
					(Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(fStyleInfo.get(iStyle-1).stFontName, 31), "Lakhish"));
				isSyriac = (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(fStyleInfo.get(iStyle-1).stFontName, 31), "Peshitta"));
				isArabic = (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(fStyleInfo.get(iStyle-1).stFontName, 31), "Salaam"));
		
				if (isHebrew || isSyriac || isArabic)
					styleCount+=1;
			};
		}
			
		if (styleCount >= 3){
			VarParameter<Boolean> tempHasError = new VarParameter<Boolean>(hasError);
			// A mark is added only when the direction changes between the previous run and this
			// one.
			if (isRTL && !(wasRTL || hasError)) /* need RTL mark*/
				ConvertTextToUnicode$AddUnicodeChar(8207, tempHasError);
			hasError = tempHasError.Value;
			
			if (wasRTL && !(isRTL || hasError)) /* need LTR mark*/
				ConvertTextToUnicode$AddUnicodeChar(8206, tempHasError);
		}
	}
	
	
	/**
	 * Converts bytes from iChar up to lastChar using the first converter whose flag is set. A
	 * converter may advance iChar past bytes it consumed and may return up to three units; a first
	 * unit of 0 emits nothing. iChar then moves past the current byte.
	 */
	void ConvertTextToUnicode$AddUnicodeChars(@ValueTypeParameter VarParameter<Integer> iChar, 
			int lastChar, TCharArray theChars, boolean isGreek,
			boolean isHebrew, boolean isRosetta, boolean isMss, boolean isSylvanus,
			boolean isSyriac, boolean isArabic, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int 			theUnicodeVal, theUnicodeVal2, theUnicodeVal3;
				
		while (!((iChar.Value >= lastChar) || hasError.Value))
		{
			theUnicodeVal = 0;
			theUnicodeVal2 = 0;
			theUnicodeVal3 = 0;
			
			if (isGreek)// font is Helena
			{
				VarParameter<Integer> tempIChar = new VarParameter<Integer>((int)iChar.Value);
				VarParameter<Integer> tempTheUnicodeVal = new VarParameter<Integer>((int)theUnicodeVal);
				VarParameter<Integer> tempTheUnicodeVal2 = new VarParameter<Integer>((int)theUnicodeVal2);
				evviVel.__Global.GreekCharToUnicodeValue(tempIChar, 
											theChars, lastChar, tempTheUnicodeVal, tempTheUnicodeVal2);
				iChar.Value = tempIChar.Value;
				theUnicodeVal = tempTheUnicodeVal.Value;
				theUnicodeVal2 = tempTheUnicodeVal2.Value;
			}
			else if (isHebrew)	//  font is Yehudit
			{
				VarParameter<Integer> tempIChar = new VarParameter<Integer>((int)iChar.Value);
				VarParameter<Integer> tempTheUnicodeVal = new VarParameter<Integer>((int)theUnicodeVal);
				VarParameter<Integer> tempTheUnicodeVal2 = new VarParameter<Integer>((int)theUnicodeVal2);
				evviVel.__Global.HebrewCharToUnicodeValue(tempIChar, theChars, lastChar, 
										tempTheUnicodeVal, tempTheUnicodeVal2);
				iChar.Value = tempIChar.Value;
				theUnicodeVal = tempTheUnicodeVal.Value;
				theUnicodeVal2 = tempTheUnicodeVal2.Value;
			}
			else if (isRosetta){	//  font is Rosetta
				VarParameter<Integer> tempIChar = new VarParameter<Integer>((int)iChar.Value);
				VarParameter<Integer> tempTheUnicodeVal = new VarParameter<Integer>((int)theUnicodeVal);

				evviVel.__Global.RosettaCharToUnicodeValue(tempIChar, theChars, 
										tempTheUnicodeVal);
				iChar.Value = tempIChar.Value;
				theUnicodeVal = tempTheUnicodeVal.Value;
			}
			else if (isMss)
			{
				VarParameter<Integer> tempIChar = new VarParameter<Integer>((int)iChar.Value);
				VarParameter<Integer> tempTheUnicodeVal = new VarParameter<Integer>((int)theUnicodeVal);
				VarParameter<Integer> tempTheUnicodeVal2 = new VarParameter<Integer>((int)theUnicodeVal2);
				VarParameter<Integer> tempTheUnicodeVal3 = new VarParameter<Integer>((int)theUnicodeVal3);

				evviVel.__Global.MssCharToUnicodeValue(tempIChar, theChars, 
										tempTheUnicodeVal, tempTheUnicodeVal2, tempTheUnicodeVal3);
				iChar.Value = tempIChar.Value;
				theUnicodeVal = tempTheUnicodeVal.Value;
				theUnicodeVal2 = tempTheUnicodeVal2.Value;
				theUnicodeVal3 = tempTheUnicodeVal3.Value;
			}
			else if (isSylvanus)   // font is Sylvanus
			{
				VarParameter<Integer> tempIChar = new VarParameter<Integer>((int)iChar.Value);
				VarParameter<Integer> tempTheUnicodeVal = new VarParameter<Integer>((int)theUnicodeVal);
				VarParameter<Integer> tempTheUnicodeVal2 = new VarParameter<Integer>((int)theUnicodeVal2);
				evviVel.__Global.SylvanusCharToUnicodeValue(tempIChar, theChars, lastChar, 
										tempTheUnicodeVal, tempTheUnicodeVal2);
				iChar.Value = tempIChar.Value;
				theUnicodeVal = tempTheUnicodeVal.Value;
				theUnicodeVal2 = tempTheUnicodeVal2.Value;
			}
			else if (isSyriac) // font is Peshitta
			{
				VarParameter<Integer> tempIChar = new VarParameter<Integer>((int)iChar.Value);
				VarParameter<Integer> tempTheUnicodeVal = new VarParameter<Integer>((int)theUnicodeVal);
				VarParameter<Integer> tempTheUnicodeVal2 = new VarParameter<Integer>((int)theUnicodeVal2);
				evviVel.__Global.SyriacCharToUnicodeValue(tempIChar, theChars, lastChar, 
										tempTheUnicodeVal, tempTheUnicodeVal2);
				iChar.Value = tempIChar.Value;
				theUnicodeVal = tempTheUnicodeVal.Value;
				theUnicodeVal2 = tempTheUnicodeVal2.Value;
			}
			else if (isArabic) // font is Salaam
			{
				VarParameter<Integer> tempIChar = new VarParameter<Integer>((int)iChar.Value);
				VarParameter<Integer> tempTheUnicodeVal = new VarParameter<Integer>((int)theUnicodeVal);
				VarParameter<Integer> tempTheUnicodeVal2 = new VarParameter<Integer>((int)theUnicodeVal2);

				evviVel.__Global.ArabicCharToUnicodeValue(tempIChar, theChars, lastChar, 
										tempTheUnicodeVal, tempTheUnicodeVal2);
				iChar.Value = tempIChar.Value;
				theUnicodeVal = tempTheUnicodeVal.Value;
				theUnicodeVal2 = tempTheUnicodeVal2.Value;
			}
			else//  other font
			{
				VarParameter<Integer> tempIChar = new VarParameter<Integer>((int)iChar.Value);
				VarParameter<Integer> tempTheUnicodeVal = new VarParameter<Integer>((int)theUnicodeVal);
				evviVel.__Global.LatinCharToUnicodeValue(tempIChar, theChars, 
										tempTheUnicodeVal);
				iChar.Value = tempIChar.Value;
				theUnicodeVal = tempTheUnicodeVal.Value;
			}

			if (theUnicodeVal > 0){
				VarParameter<Boolean> tempHasError = new VarParameter<Boolean>(hasError.Value);
				ConvertTextToUnicode$AddUnicodeChar(theUnicodeVal, tempHasError);
				hasError.Value = tempHasError.Value;
				if (theUnicodeVal2 > 0){
					VarParameter<Boolean> tempHasError2 = new VarParameter<Boolean>(hasError.Value);
					ConvertTextToUnicode$AddUnicodeChar(theUnicodeVal2, tempHasError2);
					hasError.Value = tempHasError2.Value;
				}
				if (theUnicodeVal3 > 0){
					VarParameter<Boolean> tempHasError2 = new VarParameter<Boolean>(hasError.Value);
					ConvertTextToUnicode$AddUnicodeChar(theUnicodeVal3, tempHasError2);
					hasError.Value = tempHasError2.Value;
				}
			}

			iChar.Value = iChar.Value +1;
		}
		
	}

	/**
	 * For each run, this works out the font flags and the run's end, records where the run starts
	 * in the UTF-16 array, adds direction marks, reorders Hebrew accents in fTheChars itself, and
	 * converts the run's bytes. wasRTL carries the previous run's direction into the mark
	 * decision.
	 */
	void ConvertTextToUnicode$TransferToUnicode(boolean addImplicitDirectionalMarks, boolean hasError)
	{
		boolean 				isGreek, isHebrew, isSyriac, isRosetta, isMss, isArabic, isRTL, isSylvanus;
		int 					iChar, iStyle, lastChar, numStyles;
		boolean					wasRTL, isFirstStyle;

		wasRTL = false;
		isFirstStyle = true;
		iChar = 0;
		iStyle = 0;
		numStyles = fNumStyles;
		while (!((iStyle >= numStyles) || hasError)){
			iStyle++;
			isGreek = (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(fStyleInfo.get(iStyle-1).stFontName, 31), "Helena"));
			isHebrew = (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(fStyleInfo.get(iStyle-1).stFontName, 31), "Yehudit")) ||
				(Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(fStyleInfo.get(iStyle-1).stFontName, 31), "Lakhish"));
			isRosetta = (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(fStyleInfo.get(iStyle-1).stFontName, 31), "Rosetta"));
			isMss = (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(fStyleInfo.get(iStyle-1).stFontName, 31), "MSS"));
			isSylvanus = (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(fStyleInfo.get(iStyle-1).stFontName, 31), "Sylvanus"));
			isSyriac = (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(fStyleInfo.get(iStyle-1).stFontName, 31), "Peshitta"));
			isArabic = (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(fStyleInfo.get(iStyle-1).stFontName, 31), "Salaam"));
		
			if (iStyle >= fNumStyles)
				lastChar = fNumChars;
			else
				lastChar = fStyleInfo.get(iStyle+1-1).stStartChar;
		
			VarParameter<Boolean> tempHasError = new VarParameter<Boolean>(hasError);
			ConvertTextToUnicode$AddUnicodeStyle(iStyle, getfNumUnicode(), tempHasError);
			hasError = tempHasError.Value;
		
			isRTL = isHebrew || isSyriac || isArabic;
			
			if (isFirstStyle)
			{
				// Without implicit marks, a first right-to-left run gets one leading mark, the
				// same value used when leaving right-to-left text.
				if (isRTL && !addImplicitDirectionalMarks){
					tempHasError = new VarParameter<Boolean>(hasError);
					ConvertTextToUnicode$AddUnicodeChar(8206, tempHasError);
					hasError = tempHasError.Value;
				}
				isFirstStyle = false;
			}
			
			if (addImplicitDirectionalMarks)
				ConvertTextToUnicode$DoAddUnicodeDirectionMarks(iStyle, isRTL, wasRTL, hasError);
		
			if (isHebrew)
			ConvertTextToUnicode$FixHebrewPrepositiveAccents(iChar, 
					lastChar, fTheChars);
			
			VarParameter<Integer> tempIChar = new VarParameter<Integer>((int)iChar);
			tempHasError = new VarParameter<Boolean>(hasError);
			ConvertTextToUnicode$AddUnicodeChars(tempIChar, lastChar, fTheChars,
				isGreek, isHebrew, isRosetta, isMss, isSylvanus, isSyriac, isArabic, tempHasError);
			iChar = tempIChar.Value;
			hasError = tempHasError.Value;
			
			wasRTL = isRTL;
		}

		// copy the text as is if there are no styles
		if ((fNumStyles == 0) && (fNumChars > 0))
		{
			iStyle = 0;
			VarParameter<Integer> tempIStyle = new VarParameter<Integer>((int)iStyle);
			VarParameter<Boolean> tempHasError = new VarParameter<Boolean>(hasError);
			ConvertTextToUnicode$AddUnicodeChars(tempIStyle, fNumChars, fTheChars, 
				false, false, false, false, false, false, false, tempHasError);
		}
		
		

	}
	
	


	/**
	 * Each run is decoded from UTF-8. GetUTF16FromUTF8 gets the lead byte with iChar already past
	 * it and may move iChar past continuation bytes. A result of 0 falls back to the raw byte
	 * value. With no runs, nothing is copied.
	 */
	void ConvertTextToUnicode$FillUnicodeContent(boolean hasError)
	{
		int 				iStyle, iChar, lastChar, theUnicodeVal;
		byte				theChar;
				
		/* just copy these characters to the unicode*/
		iChar = 0;
		iStyle = 0;
		while (!((iStyle >= fNumStyles) || hasError)) 
		{
			iStyle +=1;
			if (iStyle >= fNumStyles)
				lastChar = fNumChars;
			else
				lastChar = fStyleInfo.get(iStyle+1-1).stStartChar;
			
			VarParameter<Boolean> tempHasError = new VarParameter<Boolean>(hasError);
			ConvertTextToUnicode$AddUnicodeStyle(iStyle, getfNumUnicode(), tempHasError);
			hasError = tempHasError.Value;
			
			while (!((iChar >= lastChar) || hasError)){
				theChar = fTheChars.CharAtIndex(iChar);
				iChar +=1;
				
				VarParameter<Integer> tempIChar = new VarParameter<Integer>((int)iChar);
				theUnicodeVal = p100Text.__Global.GetUTF16FromUTF8((byte)theChar, tempIChar, fTheChars);
				iChar = tempIChar.Value;
				
				if (theUnicodeVal == 0)
					theUnicodeVal = theChar & 0xFF;

				VarParameter<Boolean> tempHasError2 = new VarParameter<Boolean>(hasError);
				ConvertTextToUnicode$AddUnicodeChar(theUnicodeVal, tempHasError2);
				hasError = tempHasError2.Value;	
				
			}
		}
	}

//
//	ConvertTextToUTF8
//	
	
	public void ConvertTextToUTF8(){
		TSingleVerse tempSingleVerse;
		int 					iStyle;
		StyleInfoRec			aStyle, newStyle;
		int 					startPos, stopPos, saveNumsStyles;
		String					tempString;
		boolean					hasError;
		int	iCntr;
		
		if (!fHasUnicodeChars){
			
			// The shared renderer means Free on the temporary verse leaves fRender open.
			tempSingleVerse= new TSingleVerse(fRender);
			tempSingleVerse.CopyFrom(this);
			tempSingleVerse.ClearSingleVerse();
			tempSingleVerse.fHasUnicodeChars = true;		// mark single verse as UTF8
			iStyle = 0;
			hasError = false;
			while ((iStyle < fNumStyles) && !hasError){
				iStyle++;
				aStyle = fStyleInfo.get(iStyle-1);	
				startPos = aStyle.stStartChar;
				
				if (iStyle == fNumStyles)	
					stopPos = fNumChars;
				else
					stopPos = fStyleInfo.get(iStyle-1+1).stStartChar;
				
				tempString = fTheChars.CharArrayToString(startPos, stopPos - startPos);
				
				saveNumsStyles = tempSingleVerse.fNumStyles;
				VarParameter<Boolean> tempHasError = new VarParameter<Boolean>(hasError);
				__Global.AddNewStringAndStyleToSingleVerse(tempSingleVerse, tempString,
					zenroVio.__Global.StrXXTypeToString(aStyle.stFontName, 31),
					(short)aStyle.stSize,
					(short)aStyle.stFace,
					aStyle.stRev,
					aStyle.stIsRef, tempHasError);
				hasError = tempHasError.Value;
				// carry over the style attributes the new styles don't get from the font info
				for (iCntr = saveNumsStyles; iCntr < tempSingleVerse.fNumStyles; iCntr++){
					newStyle = tempSingleVerse.fStyleInfo.get(iCntr);
					RGBColor stColor = aStyle.stColor;
					if (stColor != null)
						stColor = (RGBColor)stColor.clone();
					newStyle.stColor = stColor;
					newStyle.stSuperScript = (short)aStyle.stSuperScript;
					newStyle.stUseSmallCaps = aStyle.stUseSmallCaps;
				}
			}
				
			if (!hasError)
				CopyFrom(tempSingleVerse);

			tempSingleVerse.Free();
		}
	}

//	
//	JumpToStyleChar
//
	
	public void JumpToStyleChar(@ValueTypeParameter VarParameter<Integer> iStyle, @ValueTypeParameter VarParameter<Integer> iChar, String theFontName)
	{
		boolean skipStyle;
		
		// An iStyle beyond the list leaves both values unchanged.
		if (fStyleInfo != null && !(fStyleInfo.size() < iStyle.Value))
		{
			do
			{
				if (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(fStyleInfo.get(iStyle.Value-1).stFontName, 31), theFontName))
				{
					skipStyle = iStyle.Value < fNumStyles;
					if (skipStyle)
						skipStyle = iChar.Value >= fStyleInfo.get(iStyle.Value + 1 - 1).stStartChar;
					if (skipStyle)
						iStyle.Value = iStyle.Value +1;
				}

				else
				{
					iStyle.Value = iStyle.Value +1;
					skipStyle = iStyle.Value <= fNumStyles;
					if (skipStyle)
						iChar.Value = fStyleInfo.get(iStyle.Value-1).stStartChar;
					else
						iChar.Value = fNumChars;
				}
				
			}
			while (skipStyle);
		}
		

	}
	
	
	//
	//	ConvertGreekToOtherGreek
	//
	
		public void ConvertGreekToOtherGreek(short theGreekExport)
		{
			int 					iStyle, iChar;
			int 					theChar;
			String						newFontName = null;
			VarParameter<UnsignedByte> tempTheChar;
			
			/* convert all of the Helena characters */
			
			iStyle = 1;
			iChar = 0;
			
			VarParameter<Integer> tempIStyle = new VarParameter<Integer>((int)iStyle);
			VarParameter<Integer> tempIChar = new VarParameter<Integer>((int)iChar);
			JumpToStyleChar(tempIStyle, tempIChar, "Helena");
			iStyle = tempIStyle.Value;
			iChar = tempIChar.Value;
			
			while (!(iChar >= fNumChars)) 
			{
				theChar = fTheChars.CharAtIndex(iChar);
			
				switch (theGreekExport) {
					case 2:
						/* convert to SBL-Greek */
						tempTheChar = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)theChar));
						evviVel.__Global.GreekToSBLGreekChar(tempTheChar);
						theChar = tempTheChar.Value.byteValue() & 0xFF;
						break;
					case 3:
						/* convert to Teknia-Greek */
						tempTheChar = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)theChar));
						evviVel.__Global.GreekToTekniaGreekChar(tempTheChar);
						theChar = tempTheChar.Value.byteValue() & 0xFF;
						break;
					case 4:
						/* convert to Super-Greek */
						tempTheChar = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)theChar));
						evviVel.__Global.GreekToSuperGreekChar(tempTheChar);
						theChar = tempTheChar.Value.byteValue() & 0xFF;
						break;
				}
			
				if (theChar != 0)
					fTheChars.SetCharAtIndex((byte)theChar, iChar);
			
				iChar +=1;
				tempIStyle = new VarParameter<Integer>((int)iStyle);
				tempIChar = new VarParameter<Integer>((int)iChar);
				JumpToStyleChar(tempIStyle, tempIChar, "Helena");
				iStyle = tempIStyle.Value;
				iChar = tempIChar.Value;}
			
				
				
		/* find the new fontname & change all the Helena styles to the new font */
			
			VarParameter<String> tempNewFontName = new VarParameter<String>(newFontName);
			evviVel.__Global.GetGreekTextFontNum((short)theGreekExport, tempNewFontName);
			newFontName = tempNewFontName.Value;
			FixNewStyles("Helena", newFontName);

	}

//
//	ConvertGreekToTransliterate
//
	
	public void ConvertGreekToTransliterate(boolean isUncial, boolean englishOnly)
	{
		boolean 		hasError;
		String			theFontName;
		
		hasError = false;
		
		/* fix the characters */
				
		VarParameter<Boolean> tempHasError = new VarParameter<Boolean>(hasError);
		AddNullFillers(tempHasError);
		hasError = tempHasError.Value;
		
		if (!hasError)
		{
			if (isUncial)
				theFontName = "Sylvanus";
			else
				theFontName = "Helena";
			
			ConvertGreekToTransliterate$FixTheCharacters(theFontName, isUncial, englishOnly);
			
			RemoveNullFillers();
										//useRosetta, isHebrew
			FixFontToEnglish(theFontName, !englishOnly, false);
		}
	

	}

	/**
	 * Moves an 'h' back over the pairs before it while those pairs start with a lowercase letter.
	 * For pairs "e", 0 then "h", 0 at 0 to 3 with startChar 2, the result is "h", 0 then "e", 0. A
	 * pair before index 0 counts as a space and ends the walk.
	 */
	static void ConvertGreekToTransliterate$MoveRoughBreathing(TCharArray theChars, int startChar)
	{
		int 			iChar;
		byte			tempChar, tempChar2;

		iChar = startChar;
		do		{			// move the h backwards before the preceding vowels
				tempChar = theChars.CharAtIndex(iChar-2);
				tempChar2 = theChars.CharAtIndex(iChar-1);
				
				theChars.SetCharAtIndex((byte)'h', iChar-2);
				theChars.SetCharAtIndex((byte)0, iChar-1);
				
				theChars.SetCharAtIndex((byte)tempChar, iChar);
				theChars.SetCharAtIndex((byte)tempChar2, iChar+1);
				
				iChar -= 2;

				if (iChar < 2)
					tempChar = 32;
				else
					tempChar = theChars.CharAtIndex(iChar-2);
			}
			while (((tempChar & 0xFF) >= 'a') && ((tempChar & 0xFF) <= 'z'));		// until a non-lowercase char is found
	}

	
	/**
	 * Walks the Greek-font runs two bytes at a time. nextChar is the next source byte, two
	 * positions ahead, and is read only while iChar < fNumChars - 2; otherwise it is a space. The
	 * converter writes its first output byte into the pair and its second, if nonzero, into the
	 * filler slot.
	 */
	void ConvertGreekToTransliterate$FixTheCharacters(String theFontName, boolean isUncial, boolean englishOnly)
	{
		byte			theChar, nextChar, saveTheChar, priorChar;
		byte			newChar = 0;
		int 			iStyle, iChar;
		
				/* fix all of the Greek characters */
		
		iStyle = 1;
		iChar = 0;
		VarParameter<Integer> tempiStyle = new VarParameter<Integer>((int)iStyle);
		VarParameter<Integer> tempiChar = new VarParameter<Integer>((int)iChar);
		JumpToStyleChar(tempiStyle, tempiChar, theFontName);
		iStyle = tempiStyle.Value;
		iChar = tempiChar.Value;
		
		priorChar = 32;
		int maxNextChar = fNumChars-2;
		while (!(iChar >= fNumChars)) 
		{
			theChar = fTheChars.CharAtIndex(iChar);
			if (iChar < maxNextChar)
				nextChar = fTheChars.CharAtIndex(iChar + 2);
			else
				nextChar = 32;

			saveTheChar = theChar;
			if (isUncial)	/* font is Sylvanus*/
			{						// requires 2 output characters

				VarParameter<UnsignedByte> tempTheChar = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)theChar));
				VarParameter<UnsignedByte> tempNewChar = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)newChar));

				evviVel.__Global.SylvanusToTransliterateChar(tempTheChar, 
								tempNewChar, (byte)priorChar, (byte)nextChar, englishOnly);
				theChar = tempTheChar.Value.byteValue();
				newChar = tempNewChar.Value.byteValue();
			}
			else	/* font is Helena*/
			{					// requires 2 output characters

				VarParameter<UnsignedByte> tempTheChar = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)theChar));
				VarParameter<UnsignedByte> tempNewChar = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)newChar));

				evviVel.__Global.GreekToTransliterateChar(tempTheChar, 
								tempNewChar, (byte)priorChar, (byte)nextChar, englishOnly, false);
				theChar = tempTheChar.Value.byteValue();
				newChar = tempNewChar.Value.byteValue();
			}
			
			fTheChars.SetCharAtIndex((byte)theChar, iChar);
			if (newChar != 0)
				fTheChars.SetCharAtIndex((byte)newChar, iChar+1);
			
			// When the output is 'h' and the next source byte is uppercase, the pair becomes 'H'
			// and the next byte is lowered by 32, the ASCII case gap. After a lowercase letter
			// other than 'r', the 'h' is also moved back before the preceding letters.
			if (!isUncial && (theChar == 'h') && (iChar > 1))
			{											// check for rough breathing
				if ((nextChar >= 'A') && (nextChar <= 'Z'))
				{
					fTheChars.SetCharAtIndex((byte)'H', iChar);		// upcase h to H
					fTheChars.SetCharAtIndex((byte)(nextChar+32), iChar+2);	// lowercase vowel
				}
				if ((priorChar != 'r') && ((priorChar >= 'a') && (priorChar <= 'z')))
					ConvertGreekToTransliterate$MoveRoughBreathing(fTheChars, iChar);
			}
	
			// priorChar holds the source byte, not the output, so the next conversion sees the
			// original letter.
			priorChar = saveTheChar;
			iChar +=2;		// chars are stored in pairs
			
			VarParameter<Integer> tempIStyle2 = new VarParameter<Integer>((int)iStyle);
			VarParameter<Integer> tempIChar2 = new VarParameter<Integer>((int)iChar);
			JumpToStyleChar(tempIStyle2, tempIChar2, theFontName);
			iStyle = tempIStyle2.Value;
			iChar = tempIChar2.Value;
		}

	}

//	
//	FixFontToEnglish
//
	
	public void FixFontToEnglish(String theFontName, boolean useRosetta, boolean isHebrew)
	{
		String						newFontName;
		int 					iStyle;
		short					styleSize;
		
		if (useRosetta)
			newFontName = "Rosetta";
		else
			newFontName = "Geneva";
		
		{
			int i= fNumStyles+1;
			for(iStyle = 1; iStyle < i; iStyle++){
				if (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(fStyleInfo.get(iStyle-1).stFontName, 31), theFontName)){
					fStyleInfo.get(iStyle-1).stFontName = zenroVio.__Global.StrToByteArray(newFontName, 31);
					fStyleInfo.get(iStyle-1).stRev = false;
			
					if (isHebrew){
						styleSize = (short)fStyleInfo.get(iStyle-1).stSize;
						switch (styleSize){
							case 12:
								fStyleInfo.get(iStyle-1).stSize =(short)10;
								break;
							case 14:
								fStyleInfo.get(iStyle-1).stSize =(short)12;
								break;
							case 18:
								fStyleInfo.get(iStyle-1).stSize =(short)14;
								break;
				            case 24:
								fStyleInfo.get(iStyle-1).stSize =(short)18;
								break;
				            case 36:
								fStyleInfo.get(iStyle-1).stSize =(short)24;
								break;
				            case 48:
				            	fStyleInfo.get(iStyle-1).stSize =(short)36;
								break;
				            case 72:
								fStyleInfo.get(iStyle-1).stSize =(short)48;
								break;
							default:
								fStyleInfo.get(iStyle-1).stSize =(short)caltaNex.__Global.RoundToL(fStyleInfo.get(iStyle-1).stSize * 0.8);
						};
					}
				}
	
			};
		}
	}
	
	

	
//
//	AddNullFillers, even chars have text, odd chars have null
//
	
	public void AddNullFillers(@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		
		this.fTheChars.ResizeArray(this.fNumChars * 2);
		if (!hasError.Value)
		{
			for(int iStyle = 1; iStyle<=this.fNumStyles; iStyle++){
				fStyleInfo.get(iStyle-1).stStartChar = 2*this.fStyleInfo.get(iStyle-1).stStartChar;
			}
			
			fNumChars = 2 * fNumChars; 
			int iChar = this.fNumChars;
			while (iChar > 0){
				iChar--;
				this.fTheChars.SetCharAtIndex((byte)0,iChar);
				iChar--;
				this.fTheChars.SetCharAtIndex((byte)this.fTheChars.CharAtIndex(iChar/2),iChar);
			}
						
		}
	}
//	
//	RemoveNullFillers, odd chars are null
//

	public void RemoveNullFillers()
	{		
		StripNullCharFillers(fTheChars);
	}

//
//	Strip out the null paddings created to get to Latin char sets
//
	
	public void StripNullCharFillers(TCharArray theChars)
	{
		int 					iChar, iStyle;
		byte					theChar;
	
		iChar = fNumChars;
		while (iChar > 0) {
			iChar--;
			theChar = theChars.CharAtIndex(iChar);
			if ((theChar & 0xFF) == 0)
			{
				int nBytes = fNumChars - iChar - 1;
				if (nBytes > 0)
				{
					theChars.RemoveACharAtIndex(iChar,false);
					
					iStyle = fNumStyles;
					while ((iStyle > 1) && (fStyleInfo.get(iStyle-1).stStartChar > iChar)) // shift all indexes
					{
						fStyleInfo.get(iStyle-1).stStartChar--;
						iStyle--;
					}
				}
				fNumChars--;
			}
		}
	}

//
//	AddSpecialNullCharFillers to put null paddings after certain chars
//
	
	public void AddSpecialNullCharFillers()
	{
		int 					iChar, iStyle;
		char					theChar;
		boolean 				doFill;
		
		iChar = fNumChars;
		while (iChar > 0) {
			iChar--;
			theChar = (char)(fTheChars.CharAtIndex(iChar) & 0xFF);
			doFill = (theChar == 'c') || (theChar == 'v') || (theChar == '\u00d1');
			if (doFill)
			{
				int nBytes = fNumChars - iChar - 1;
				if (nBytes > 0)
				{
					iStyle = fNumStyles;
					while ((iStyle > 1) && (fStyleInfo.get(iStyle-1).stStartChar > iChar))
					{
						fStyleInfo.get(iStyle-1).stStartChar++;
						iStyle--;
					}
				}
				fTheChars.InsertACharAtIndex((byte)0, iChar + 1, true);
				fNumChars++;
			}
		}

	}

	
//	
//	StripSuperscriptCharacters to remove superscripted segments from text
//
	
	public void StripSuperscriptCharacters()
	{
		int 					iStyle, stopChar, startChar, i, iIndex, iChar;
		boolean 				doStrip;
		StyleInfoRec			theRec;
		
		iStyle= fNumStyles + 1;
		while (iStyle> 1) {
			iStyle--;
			theRec = fStyleInfo.get(iStyle-1);
			doStrip = (theRec.stSuperScript > 0) &&	!theRec.stIsRef;
			
			if (doStrip)
			{
				startChar = fStyleInfo.get(iStyle-1).stStartChar;
				if (iStyle == fNumStyles)
					stopChar = fNumChars;
				else
					stopChar = fStyleInfo.get(iStyle+1-1).stStartChar;
			
				while ((fTheChars.CharAtIndex(startChar) == 32) && (startChar < stopChar))
					startChar +=1;

				i = stopChar-startChar;
				
				if (fNumChars >= stopChar)
					fTheChars.RemoveCharsAtIndex(startChar, i, false);
				fNumChars = fNumChars - i;
			
				fStyleInfo.remove(iStyle-1);
				
				fNumStyles = fNumStyles-1;
				{
					int i1 = fNumStyles+1;
					for(iIndex = iStyle; iIndex < i1; iIndex++){
						fStyleInfo.get(iIndex-1).stStartChar = fStyleInfo.get(iIndex-1).stStartChar - i;
					}
				}
			}
		}
		ConsolidateStyles();
		
		/* remove double spaces */
		
		iChar = fNumChars;
		// Removes the first space of each adjacent pair, from the end towards index 1, and moves
		// back every run start beyond it.
		while (iChar > 1) {
			iChar--;
			if (((fTheChars.CharAtIndex(iChar) & 0xFF) == 32) && ((fTheChars.CharAtIndex(iChar+1) & 0xFF) == 32))
			{
				fTheChars.RemoveACharAtIndex(iChar,false);
				
				fNumChars-=1;
				{
					int i1 = fNumStyles+1;
					for(iIndex = 1; iIndex < i1; iIndex++){
						if (fStyleInfo.get(iIndex-1).stStartChar > iChar)
							fStyleInfo.get(iIndex-1).stStartChar--;
					};
				}
			}
		}

	}
	
	
//
//	StripCharacters
//	
	
	public void StripCharacters(short language)
	{
		int 					iStyle, iChar;
		byte					theChar;
		boolean 				doStrip;
		String					fontName;
		
		/* find the font of this language */
		switch (language) {
			case 3:
				fontName = "Yehudit";
				break;
			case 6:
				fontName = "Peshitta";
				break;
			case 7:
				fontName = "Salaam";
				break;
			case 8:
				fontName = "Lakhish";
				break;
			case 10:
				fontName = "Sylvanus";
				break;
			default:
				fontName = "Helena";
				break;
		}
		
		/* remove any markings from this font */
		
		iStyle = 1;
		iChar = 0;
		VarParameter<Integer> tempIStyle = new VarParameter<Integer>((int)iStyle);
		VarParameter<Integer> tempIChar = new VarParameter<Integer>((int)iChar);
		JumpToStyleChar(tempIStyle, tempIChar, fontName);
		iStyle = tempIStyle.Value;
		iChar = tempIChar.Value;
		
		
		while (!(iChar >= fNumChars)) 
		{
			theChar = fTheChars.CharAtIndex(iChar);
			switch (language) {
				case 3:
					// For Hebrew, cantillation is always stripped. Diacritics are stripped from
					// level 3 up, except the backslash byte.
					doStrip = evviVel.__Global.IsHebrewCantillation((byte)theChar);
					if (!doStrip)
						if (fStripHebrew >= 3) 
							if (theChar != '\\') 
								doStrip = evviVel.__Global.IsHebrewDiacritic((byte)theChar);
					break;
				case 6: 	
					doStrip = evviVel.__Global.StripSyriacCharacter((byte)theChar,(short) fStripHebrew);
					break;
				case 7: 	
					if (fStripHebrew >= 3) 
						doStrip = evviVel.__Global.IsArabicDiacritic((byte)theChar);
					else
						doStrip = false;
					break;
				case 8:
					doStrip = false;
					break;
				case 10: 	
					doStrip = evviVel.__Global.IsUncialDiacritic((byte)theChar);
					break;
				default: 
					doStrip = evviVel.__Global.IsGreekDiacritic((byte)theChar);
					// The default case also strips square and curly brackets.
					if (!doStrip)
						doStrip = (char)theChar == '[' || (char)theChar == ']' ||(char)theChar == '{' || (char)theChar == '}';
					break;
			}
		
			if (doStrip)
				fTheChars.SetCharAtIndex((byte)0, iChar);
			
			// From level 4 up, Hebrew runs also turn underscore and colon into spaces, the two
			// listed letters into 'C', and brackets and the listed bytes into zeros. This tests
			// the original byte, even when it was just stripped.
			if ((language == 3) && (fStripHebrew >= 4))
				switch ((char)(theChar & 0xFF)) {
					case '_':
						case ':':
						fTheChars.SetCharAtIndex((byte)' ', iChar);
						break;
					case 'c':
						case 'v':
						fTheChars.SetCharAtIndex((byte)'C', iChar);
						break;
					case '[':
						case ']':
						case '{':
						case '}':
						case '>':
						case '<':
						case '\u00b2':
						case '\u00b3':
						fTheChars.SetCharAtIndex((byte)0, iChar);			/* strip all brackets */
						break;
				};
			
			iChar +=1;
			tempIStyle = new VarParameter<Integer>((int)iStyle);
			tempIChar = new VarParameter<Integer>((int)iChar);
			JumpToStyleChar(tempIStyle, tempIChar, fontName);
			iStyle = tempIStyle.Value;
			iChar = tempIChar.Value;
		}
		
		StripNullCharFillers(fTheChars);
	}

	
//	
//	StripHebrewCantillation
//
	
	public void StripHebrewCantillation(boolean removeUnderscore)
	{
		int iStyle, iChar;
		byte theChar;
		
	//	remove the cantillation marks from all Yehudit text
		
		iStyle = 1;
		iChar = 0;
		
		VarParameter<Integer> tempIStyle = new VarParameter<Integer>((int)iStyle);
		VarParameter<Integer> tempIChar = new VarParameter<Integer>((int)iChar);
		JumpToStyleChar(tempIStyle, tempIChar, "Yehudit");
		iStyle = tempIStyle.Value;
		iChar = tempIChar.Value;
		
		while (!(iChar >= fNumChars)) 
		{
			theChar = fTheChars.CharAtIndex(iChar);
			if (evviVel.__Global.IsHebrewCantillation((byte)theChar))
				fTheChars.SetCharAtIndex((byte)0, iChar);
			if (removeUnderscore && (theChar == '_'))
				fTheChars.SetCharAtIndex((byte)'-', iChar);
			
			iChar +=1;
			
			tempIStyle = new VarParameter<Integer>((int)iStyle);
			tempIChar = new VarParameter<Integer>((int)iChar);
			JumpToStyleChar(tempIStyle, tempIChar, "Yehudit");
			iStyle = tempIStyle.Value;
			iChar = tempIChar.Value;
			
			}
		
		StripNullCharFillers(this.fTheChars);
	}

//
//	StripYhwhVowels
//
	
	public void StripYhwhVowels()
	{
		boolean		doStrip, nameFound;
		byte		theChar;
		int			iChar, iStyle, iIndex, iStrip, startChar, saveIChar ;
		
	//	find all of the yhwh names and remove their vocalization 
		
		iStyle = 1;
		iChar = 0;
		
		VarParameter<Integer> tempIStyle = new VarParameter<Integer>((int)iStyle);
		VarParameter<Integer> tempIChar = new VarParameter<Integer>((int)iChar);
		JumpToStyleChar(tempIStyle, tempIChar, "Yehudit");
		iStyle = tempIStyle.Value;
		iChar = tempIChar.Value;
		
		nameFound = false;
		doStrip = false;
		iIndex = 0;
		startChar = 0;
		while (!(iChar >= fNumChars)) 
		{
			theChar = fTheChars.CharAtIndex(iChar);
			if (!doStrip)
			{					// find the start of the name
				doStrip = theChar == 'y';
				if (doStrip)
				{				// remove the vowels from the name
					// iIndex 2 means the next letter expected is the literal's second char.
					iIndex = 2;			// already processing y
					startChar = iChar;
				}
			}
			else
			{										// end name test
				if (evviVel.__Global.IsHebrewDiacritic((byte)theChar) || evviVel.__Global.IsHebrewCantillation((byte)theChar))
				{}
				else if (theChar == (byte)"yhwh".charAt(iIndex-1))
				{
					if (iIndex >= "yhwh".length())
					{
						iStrip = iChar - 1;
						{
							for(int tempChar = startChar; tempChar <= iStrip; tempChar++){						
								if ((evviVel.__Global.IsHebrewDiacritic((byte)fTheChars.CharAtIndex(tempChar))) || evviVel.__Global.IsHebrewCantillation((byte)fTheChars.CharAtIndex(tempChar)))
									fTheChars.SetCharAtIndex((byte)0, tempChar);
							};
						}
						nameFound = true;
					}
					else
						iIndex = iIndex+1;
				}
				else
					doStrip = false;
			}
		
			iChar +=1;
			saveIChar = iChar;
			tempIStyle = new VarParameter<Integer>((int)iStyle);
			tempIChar = new VarParameter<Integer>((int)iChar);
			JumpToStyleChar(tempIStyle, tempIChar, "Yehudit");
			iStyle = tempIStyle.Value;
			iChar = tempIChar.Value;
			
			if (saveIChar != iChar){
				doStrip = false;							// don't search past a new style
			}
		}
		
		if (nameFound)
			StripNullCharFillers(fTheChars);

	}

//
//	HebrewToOtherHebrew
//
	
	public void HebrewToOtherHebrew()
	{
		int 					iStyle, iChar;
		byte					priorChar;
	
		
		if (fHebrewExport == 2)
			AddSpecialNullCharFillers();

		iStyle = 1;
		iChar = 0;
		VarParameter<Integer> tempIStyle = new VarParameter<Integer>((int)iStyle);
		VarParameter<Integer> tempIChar = new VarParameter<Integer>((int)iChar);
		JumpToStyleChar(tempIStyle, tempIChar, "Yehudit");
		iStyle = tempIStyle.Value;
		iChar = tempIChar.Value;
		
		priorChar = 32;
		while (!(iChar >= fNumChars)) 
		{
			VarParameter<Integer> tempIChar2 = new VarParameter<Integer>((int)iChar);
			VarParameter<Integer> tempIStyle2 = new VarParameter<Integer>((int)iStyle);
			VarParameter<UnsignedByte> tempPriorChar = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)priorChar));

			HebrewToOtherHebrew$FixHebrew(fTheChars, tempIChar2, tempIStyle2, tempPriorChar);
			iChar = tempIChar2.Value;
			iStyle = tempIStyle2.Value;
			priorChar = tempPriorChar.Value.byteValue();
			
			iChar +=1;
			tempIStyle = new VarParameter<Integer>((int)iStyle);
			tempIChar = new VarParameter<Integer>((int)iChar);
			JumpToStyleChar(tempIStyle, tempIChar, "Yehudit");
			iStyle = tempIStyle.Value;
			iChar = tempIChar.Value;
		}
		
		StripNullCharFillers(fTheChars);
		
		/* find the new fontname & change all the Yehudit styles to the new font */
		
		String				newFontName;
		
		newFontName = null;
		switch (fHebrewExport) {
			case 2: case 3: case 4:
				VarParameter<String> tempNewFontName = new VarParameter<String>(newFontName);
				evviVel.__Global.GetHebrewTextFontNum((short)fHebrewExport, tempNewFontName);
				newFontName = tempNewFontName.Value;
				break;
		};
		FixNewStyles("Yehudit", newFontName);
	}
	
	/**
	 * Gathers the byte at iChar and the bytes after it until a consonant, digit, listed
	 * punctuation byte or run end, leaving iChar on the last byte taken. The mode's converter
	 * rewrites that set. The output is written from the original position, or, when the converter
	 * reports a leading vowel, only its first char goes before the previous byte, which moves one
	 * slot forward.
	 */
	void HebrewToOtherHebrew$FixHebrew(TCharArray theChars, 
	@ValueTypeParameter VarParameter<Integer> iChar, @ValueTypeParameter VarParameter<Integer> iStyle, 
	@ValueTypeParameter VarParameter<UnsignedByte> priorChar)
	{
		byte				   theChar;
		char 					saveChar;
		boolean 				done;
		String 					charSet;
		int 					refChar;
		boolean					firstWasVowel;
		String					tempString;
		int 					i;
			
		/* check this char and the next for vocalization needs and combine into a String*/
			
		theChar = theChars.CharAtIndex(iChar.Value);
		charSet = Character.toString((char)theChar);
		refChar = iChar.Value-1;		// remember original char with vowel 
		if (theChar != 13)
		{
		// only diacriticals following
			
			done = false;
			int maxChar;
			// maxChar is the next run's start minus 1, or fNumChars for the last run, so gathering
			// stays inside the run.
			if (iStyle.Value >= fNumStyles)
				maxChar = fNumChars;
			else
				maxChar = fStyleInfo.get(iStyle.Value + 1 - 1).stStartChar-1;
			while (!((iChar.Value >= (maxChar-1)) || done)) 
			{
				theChar = theChars.CharAtIndex(iChar.Value+1);
				// Lowercase letters end the set, except e, i and u, which the code's comment calls
				// vocal shewas.
				done = (theChar >= 'a') && (theChar <= 'z');
				if (done)
					done = !(((char)theChar == 'e') || ((char)theChar == 'i') || ((char)theChar == 'u'));	/* test for vocal shewas*/
				else
				{
					done = (theChar >= '0') && (theChar <= '9');
					if (!done)
					done = ((char)theChar == '(') || ((char)theChar == ')') || ((char)theChar == ',') || ((char)theChar == '.') || ((char)theChar == '/') || ((char)theChar == '<') || ((char)theChar == '>') || ((char)theChar == 'C') || ((char)theChar == 'K') || ((char)theChar == 'M') || ((char)theChar == 'N') || ((char)theChar == 'P') || ((char)theChar == 'X') || ((char)theChar == '[') || ((char)theChar == ']') ||
					((char)theChar == '^') || ((char)theChar == '_') || ((char)theChar == '{') || ((char)theChar == '}');  
					if (!done)
					done = ((char)theChar == 92) || ((theChar & 0xFF) == 248) || ((theChar & 0xFF) == 249) || ((theChar & 0xFF) == 192);
					if (!done)
					done = ((char)theChar == ':') || ((char)theChar == 13) || ((char)theChar == 9) || ((theChar & 0xFF) == 178) ||
					((theChar & 0xFF) == 179);
					if (!done)
					done = ((theChar & 0xFF) == 214) || ((theChar & 0xFF) == 190) || ((theChar & 0xFF) == 173) || ((theChar & 0xFF) == 185);
				}
			
				if (!done)
				{
					tempString = charSet + (char)theChar;
					charSet = tempString;
					iChar.Value = iChar.Value +1;
				}
			}
		}

		// The set's last source char, taken before conversion, becomes priorChar for the next
		// call.
		saveChar = (char)charSet.charAt(charSet.length() - 1);	// saved for all the other chars
		firstWasVowel = false;

	    switch (fHebrewExport) {
			case 2:
				VarParameter<String> tempCharSet = new VarParameter<String>(charSet);
				VarParameter<Boolean> tempFirstWasVowel = new VarParameter<Boolean>(firstWasVowel);
				evviVel.__Global.HebrewToSBLHebrewSet(tempCharSet, tempFirstWasVowel);
				charSet = tempCharSet.Value;
				firstWasVowel = tempFirstWasVowel.Value;
				break;
			case 3: case 4:
				VarParameter<String> tempCharSet2 = new VarParameter<String>(charSet);
				VarParameter<Boolean> tempFirstWasVowel2 = new VarParameter<Boolean>(firstWasVowel);
				evviVel.__Global.HebrewToSuperHebrewSet(tempCharSet2, fHebrewExport == 3, tempFirstWasVowel2);
				charSet = tempCharSet2.Value;
				firstWasVowel = tempFirstWasVowel2.Value;
				break;
	    };
	
	    if (firstWasVowel)
	    {
			theChars.SetCharAtIndex((byte)theChars.CharAtIndex((int)refChar), refChar+1);
	    	theChars.SetCharAtIndex((byte)charSet.charAt(0), refChar);
	    }
	    else
	    {
			{
				int i1a = charSet.length();
				for(i = 1; i <= i1a; i++){
				theChars.SetCharAtIndex((byte)charSet.charAt(i-1), refChar+i);
				};
			}
	    }
	
	    priorChar.Value =UnsignedByte.valueOf((byte)saveChar);
	
	}

//
//	ConvertHebrewToTransliterate
//
	
	public void ConvertHebrewToTransliterate(short theRTLLanguage, boolean englishOnly)
	{
		boolean 			hasError;
		String				theFontName;
		
		hasError = false;
		
		/* strip non-letters of Hebrew first*/
		if (theRTLLanguage == 3)
			StripHebrewCantillation(false);			/* remove cantillation but not the underscores */
			
		/* fix the characters */
				
		VarParameter<Boolean> tempHasError = new VarParameter<Boolean>(hasError);
		AddNullFillers(tempHasError);
		hasError = tempHasError.Value;
		
		if (!hasError)
		{
			switch (theRTLLanguage) {
				case 6:
					theFontName = "Peshitta";
					
					break;
				case 7:
					theFontName = "Salaam";
					
					break;
				case 8:
					theFontName = "Lakhish";
					
					break;
				default:
					theFontName = "Yehudit";
					
					break;
			}
			
			ConvertHebrewToTransliterate$FixTheCharacters(theFontName, theRTLLanguage, englishOnly);
			
			RemoveNullFillers();
										//useRosetta, isHebrew
			FixFontToEnglish(theFontName, !englishOnly, true);
		}
	

	}


	
	/**
	 * Walks pairs in the chosen font's runs. nextChar is the source byte two positions ahead and
	 * nextNextChar the one six ahead, each read only while in range. The converter fills the pair.
	 * The last three source bytes, the last consonant and its index are kept for context.
	 */
	void ConvertHebrewToTransliterate$FixTheCharacters(String theFontName, short theRTLLanguage, boolean englishOnly)
	{
		byte			theChar, nextChar, nextNextChar, saveTheChar;
		byte			newChar = 0;
		int 			iStyle, iChar, saveIChar, iPriorChar;
		byte			priorChar, prior3Char, priorPriorChar, priorConsonant;
		boolean			doTransliterateGutteralVowel, useQamatsHatufVowel;
		
		/* fix all of the characters */
		
		iStyle = 1;
		iChar = 0;
		VarParameter<Integer> tempIStyle = new VarParameter<Integer>((int)iStyle);
		VarParameter<Integer> tempIChar = new VarParameter<Integer>((int)iChar);
		JumpToStyleChar(tempIStyle, tempIChar, theFontName);
		iStyle = tempIStyle.Value;
		iChar = tempIChar.Value;
		
		priorConsonant = 32;
		priorPriorChar = 32;
		priorChar = 32;
		prior3Char = 32;
		iPriorChar = 0;
		int maxNextChar = fNumChars-2;
		useQamatsHatufVowel = false;
		while (!(iChar >= fNumChars)) 
		{
			theChar = fTheChars.CharAtIndex(iChar);
			if (iChar < maxNextChar)
				nextChar = fTheChars.CharAtIndex(iChar + 2);
			else
				nextChar = 32;
			if (iChar < maxNextChar-4)
				nextNextChar = fTheChars.CharAtIndex(iChar + 6);
			else
				nextNextChar = 32;
			saveTheChar = theChar;

			switch (theRTLLanguage) {
				case 6: 	// font is Peshitta
					VarParameter<UnsignedByte> tempTheChar = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)theChar));
					VarParameter<UnsignedByte> tempNewChar = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)newChar));

					evviVel.__Global.SyriacToTransliterateChar(tempTheChar, 
								tempNewChar, (byte)nextChar, englishOnly);
					theChar = tempTheChar.Value.byteValue();
					newChar = tempNewChar.Value.byteValue();
					break;
				case 7: 	// font is Salaam
					tempTheChar = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)theChar));
					tempNewChar = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)newChar));

					evviVel.__Global.ArabicToTransliterateChar(tempTheChar, 
								tempNewChar, (byte)nextChar, englishOnly);
					theChar = tempTheChar.Value.byteValue();
					newChar = tempNewChar.Value.byteValue();
					break;
				default:  // font is Yehudit
					// The qamats converter sees the whole array and position. Once it outputs 'o',
					// useQamatsHatufVowel stays true for the rest of the verse.
					if (evviVel.__Global.IsHebrewQamats((byte)theChar))
					{
						VarParameter<UnsignedByte> tempTheChar2 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)theChar));
						VarParameter<UnsignedByte> tempNewChar2 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)newChar));

						evviVel.__Global.HebrewToTransliterateQamats(tempTheChar2, 
							tempNewChar2, fTheChars, iChar, maxNextChar, englishOnly);
						theChar = tempTheChar2.Value.byteValue();
						newChar = tempNewChar2.Value.byteValue();
						if (!useQamatsHatufVowel)
							useQamatsHatufVowel = (theChar == 'o');
					}
					else 
					{
						VarParameter<UnsignedByte> tempTheChar2 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)theChar));
						VarParameter<UnsignedByte> tempNewChar2 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)newChar));

						evviVel.__Global.HebrewToTransliterateChar(tempTheChar2, 
								tempNewChar2, (byte)prior3Char, (byte)priorPriorChar, (byte)priorChar, (byte)nextChar, (byte)nextNextChar, englishOnly,true, useQamatsHatufVowel, false);
						theChar = tempTheChar2.Value.byteValue();
						newChar = tempNewChar2.Value.byteValue();
					}
				}
			
			fTheChars.SetCharAtIndex((byte)theChar, iChar);
			if (newChar != 0)
				fTheChars.SetCharAtIndex((byte)newChar, iChar+1);
			
			// When the previous consonant is an ending gutteral and the next byte is space,
			// underscore, carriage return or '[', a word-final patah with a single output char is
			// moved: 'a' goes into the consonant's pair and the consonant is transliterated again
			// into the current pair. After a word boundary this does not apply.
			if ((theRTLLanguage == 3) && (evviVel.__Global.IsHebrewEndingGutteral((byte)priorConsonant)) &&
			((char)nextChar == ' ' || (char)nextChar == '_' || (char)nextChar == 13 || (char)nextChar == '['))	// spaces and null text
		/* if priorConsonant is a gutteral then see if vowel follows it. If not then must add either an ah or aw*/
			{
				if (((char)priorPriorChar == ' ') || ((char)priorPriorChar == '_') || ((char)priorPriorChar == 13) || ((char)priorPriorChar == ']'))
				doTransliterateGutteralVowel = false;
				else
				doTransliterateGutteralVowel = evviVel.__Global.CharIsPatah((byte)saveTheChar) && (newChar == 0);
			
				if (doTransliterateGutteralVowel)
				{
			/* insert an ah vowel*/
					fTheChars.SetCharAtIndex((byte)'a', iPriorChar);
					fTheChars.SetCharAtIndex((byte)0, iPriorChar+1);
				
					theChar = priorConsonant;
	
					VarParameter<UnsignedByte> tempTheChar2 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)theChar));
					VarParameter<UnsignedByte> tempNewChar2 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte)newChar));
					
					evviVel.__Global.HebrewToTransliterateChar(tempTheChar2, 
							tempNewChar2, (byte)prior3Char, (byte)priorPriorChar, (byte)priorConsonant, (byte)nextChar, (byte)nextNextChar, englishOnly,true, useQamatsHatufVowel, false);
					theChar = tempTheChar2.Value.byteValue();
					newChar = tempNewChar2.Value.byteValue();
					
					fTheChars.SetCharAtIndex((byte)theChar, iChar);
					if (newChar != 0)
						fTheChars.SetCharAtIndex((byte)newChar, iChar+1);
				}
			}
			
			prior3Char = priorPriorChar;
			// priorPriorChar does not advance over a dagesh byte, so it keeps the byte before the
			// doubled letter.
			if (!evviVel.__Global.CharIsDagesh((byte)saveTheChar))
				priorPriorChar = priorChar;
			priorChar = saveTheChar;
			if (theChar != 0)
			{
				priorConsonant = saveTheChar;
				iPriorChar = iChar;
			}
			
			iChar +=2;		// chars are stored in pairs
			saveIChar = iChar;
			
			VarParameter<Integer> tempIStyle2 = new VarParameter<Integer>((int)iStyle);
			VarParameter<Integer> tempIChar2 = new VarParameter<Integer>((int)iChar);
			JumpToStyleChar(tempIStyle2, tempIChar2, theFontName);
			iStyle = tempIStyle2.Value;
			iChar = tempIChar2.Value;
			
			// A jump into a new run resets priorChar to a space, so context does not carry across
			// runs.
			if (iChar > saveIChar)
				priorChar = 32;
		
		}
		

	}

//
//	ConvertGrkHebChars
//
	
	public void ConvertGrkHebChars(short language)
	{
		
		switch (language) {
			case 6: case 7: case 8:		/* Syriac, Arabic, Lakhish */
				StripCharacters(language);
				if (fForceTransliteration)
					ConvertHebrewToTransliterate(language, false);
				else if (!fUseUnicode)
					switch (fHebrewExport) {
						case 6:
							ConvertHebrewToTransliterate(language, false);
							break;
						case 7:
							ConvertHebrewToTransliterate(language, true);
							break;
					}
					break;
			case 3:						/* Hebrew */
				// Hebrew is stripped when either the strip level or the export mode is above 1.
				if (fStripHebrew > 1)
					StripCharacters(language);
				else
					if (fHebrewExport > 1)
						StripCharacters(language);
				if (fForceTransliteration)
				{
					StripYhwhVowels();
					ConvertHebrewToTransliterate(language, false);
				}
				else if (!fUseUnicode)
					switch (fHebrewExport) {
						case 6: case 7:
							StripYhwhVowels();
							ConvertHebrewToTransliterate(language, fHebrewExport == 7);
							break;
						case 2: case 3: case 4:
							HebrewToOtherHebrew();
							break;
					}
					break;
			case 2:						/* Greek */
				if (fStripGreek)
					StripCharacters(language);
				if (fForceTransliteration)
					ConvertGreekToTransliterate(false, false);
				else if (!fUseUnicode)
					switch (fGreekExport) {
						case 6:
							ConvertGreekToTransliterate(false, false);
							break;
						case 7:
							ConvertGreekToTransliterate(false, true);
							break;
						case 2: case 3: case 4:
						ConvertGreekToOtherGreek((short)fGreekExport);
						break;
					}
					break;
			case 10:					/* uncial */
				if (fStripGreek)
					StripCharacters(language);
				if (fForceTransliteration)
					ConvertGreekToTransliterate(true, false);
				else if (!fUseUnicode)
					switch (fGreekExport) {
						case 6:
							ConvertGreekToTransliterate(true, false);
							break;
						case 7:
							ConvertGreekToTransliterate(true, true);
							break;
					}
					break;
		}
		

	}

//	
//	FixNewStyles
//
	
	public void FixNewStyles(String fromFont, String toFont)
	{
		StyleInfoRec	theRec;
		int 					iStyle;
	
		{
			int i = fNumStyles+1;
			for(iStyle = 1; iStyle < i; iStyle++){
				theRec = fStyleInfo.get(iStyle-1);
			
				if (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.StrXXTypeToString(theRec.stFontName, 31), fromFont))
				{
					theRec.stFontName = zenroVio.__Global.StrToByteArray(toFont, 31);
				}
			}
		}

	}

	
//	
//	SetHebrewRTL
//
	
	public void SetHebrewRTL(short viewWidth, boolean isLeftJust, boolean widenLineWidth)
	{
		fIsLeftJust = isLeftJust;
		fLineWidth = (short)0;
		fMaxLineWidth = viewWidth;
		if (widenLineWidth)
			fMaxLineWidth = (short)caltaNex.__Global.RoundToL(fMaxLineWidth * 1.1);

	}

//
//	FixHebrewRTL$InsertNewStyle splits style run styleNum at startPos
//
	
	void FixHebrewRTL$InsertNewStyle(int styleNum, int startPos)
	{
		StyleInfoRec	myStyleInfoRec;
		
		// The count goes up before the insert so it keeps matching the list size.
		fNumStyles++;
		myStyleInfoRec = CopyStyleInfoRec(fStyleInfo.get(styleNum -1));
		// The copy of record styleNum goes in at list index styleNum, which is 1-based position
		// styleNum+1, and starts at startPos.
		fStyleInfo.add(styleNum, myStyleInfoRec);
		myStyleInfoRec.stStartChar = startPos;
	}
	
//
//	FixHebrewRTL$ReverseLine
//
	
	void FixHebrewRTL$ReverseLine(TCharArray theChars, int start, int stop, int priorStyle,
			@ValueTypeParameter VarParameter<Integer> iStyle, @ValueTypeParameter VarParameter<Integer> lastStyle,
			boolean insertStyleOK, boolean atEnd)
	{
		int 			i;
		boolean 		done, insertStyle;
	
		// At the line's end, trailing carriage returns are left out of the reversal and, when
		// inserting styles is allowed, trailing spaces are taken in.
		if (atEnd){
			while ((theChars.CharAtIndex(stop-1) == 13) && (stop > start))
				stop--;
			if (insertStyleOK)
				while ((theChars.CharAtIndex(stop) == 32) && (stop < fNumChars))
					stop++;
		}

		__Global.ReverseChars(theChars, start, stop-1);
	
		lastStyle.Value = iStyle.Value;					// mark end of style run
		// Advances priorStyle while the next run starts at or before start.
		do
		{								// find start of current style run
			done = priorStyle >= fNumStyles;
			if (!done)
				done = fStyleInfo.get(priorStyle+1-1).stStartChar > start;
			if (!done)
				priorStyle+=1;
		}
		while (!done);						
	
	//	insert a duplicate style for this run first
		if (!fIsLeftJust)
			if ((lastStyle.Value > priorStyle) && (start > fStyleInfo.get(priorStyle-1).stStartChar))
			{
				FixHebrewRTL$InsertNewStyle(priorStyle, start);
				priorStyle+=1;
				lastStyle.Value +=1;
			}

		insertStyle = false;
		if (insertStyleOK)
			insertStyle = fStyleInfo.get(lastStyle.Value-1).stStartChar != (stop + 1);
		if (insertStyle)
			if (lastStyle.Value < fNumStyles)
				insertStyle = fStyleInfo.get(lastStyle.Value + 1-1).stStartChar != (stop + 1);
		if (insertStyle)
		{
			if ((stop + 1) > fStyleInfo.get(lastStyle.Value-1).stStartChar)
			{								// add an additional style
				FixHebrewRTL$InsertNewStyle(lastStyle.Value, stop + 1);
				lastStyle.Value +=1;
				iStyle.Value +=1;
			}
			else								// push current style
				FixHebrewRTL$InsertNewStyle(lastStyle.Value-1, stop + 1);
		
			if (fStyleInfo.get(priorStyle-1).stStartChar > start)
				priorStyle-=1;
		}

		lastStyle.Value = lastStyle.Value -1;					// hebrew run to be swapped 
		if (lastStyle.Value > priorStyle)
		{
			i = priorStyle;
			StyleInfoRec saveStyle;
			{
				int i1 = lastStyle.Value;
				int i11 = (i + i1+1)/2;
				while (i < i11){
					saveStyle = fStyleInfo.get(i-1);
					ArrayList<StyleInfoRec> fStyleInfo2 = fStyleInfo;
					StyleInfoRec tempStyleInfo = fStyleInfo.get(i1-1);	
					fStyleInfo2.set(i-1, tempStyleInfo);
					fStyleInfo.set(i1-1, saveStyle);

					i+=1;
					i1-=1;
				};
			}
			// Each mirrored start is start + stop minus the start of the record now before it,
			// which was the old end of the moved run.
			i = start + stop;
			{
				int i1 = lastStyle.Value;
				if (i1 >= priorStyle)
				{
					int i2 = priorStyle-1;
					do
					{
						if (i1 == priorStyle)
							fStyleInfo.get(i1-1).stStartChar = start;
						else
							fStyleInfo.get(i1-1).stStartChar = i - fStyleInfo.get(i1-1-1).stStartChar;
						i1--;
					}
					while (!(i1 == i2));
				}
			}
		}
	}

//
//	FixHebrewRTL$HasHebrewSegment
//
	
	boolean FixHebrewRTL$HasHebrewSegment(int priorStyle, int lastStyle, int start, int stop)
	{
		boolean 		foundHebrew;
		int 			iStyle;
		
		iStyle = priorStyle-1;
		foundHebrew = false;
		while (!((iStyle >= lastStyle) || foundHebrew)) 
		{
			iStyle +=1;
			foundHebrew = fStyleInfo.get(iStyle-1).stRev;
		}

		if (foundHebrew)
			foundHebrew = (fStyleInfo.get(iStyle-1).stStartChar <= stop);
	
		return foundHebrew;
	}

	
//	
//	FixHebrewRTL$ReverseLineSegment, works on a segment of the line, stops at <CR> or <Tab>
//
	
	void FixHebrewRTL$ReverseLineSegment(TCharArray theChars, 
		int startChar, int stop, @ValueTypeParameter VarParameter<Integer> startStyle, 
		@ValueTypeParameter VarParameter<Integer> stopStyle, @ValueTypeParameter VarParameter<Integer> saveStopChar,
		boolean atEnd)
	{
		int 			stopChar;
		int 			i;
		int				ignore = 0;
	
		/* find the end of an aggregate of styles */
		if (stopStyle.Value >= fNumStyles)
			stopChar = fNumChars;
		else
			stopChar = fStyleInfo.get(stopStyle.Value+1-1).stStartChar;
		if (stopChar > stop)
			stopChar = stop;
		else
			stopChar-=1;
		saveStopChar.Value =stopChar;
		if (stopChar >= fNumChars)
			stopChar = fNumChars - 1;
	
		i = fStyleInfo.get(stopStyle.Value-1).stStartChar;
		if (i >= stopChar)
			stopStyle.Value -=1;
		
		if (stopStyle.Value > 0)
		{
			StyleInfoRec theRec = fStyleInfo.get(stopStyle.Value-1);
			
			while (((theChars.CharAtIndex(stopChar) == 13) || (theChars.CharAtIndex(stopChar) == 32) || (theChars.CharAtIndex(stopChar) == 9)) && (stopChar > theRec.stStartChar))
				stopChar--;
		}
	
		if (stopStyle.Value < fNumStyles)
			stopStyle.Value +=1;
		
		if (stopChar >= startChar)
		{
			i = startStyle.Value;
			VarParameter<Integer> tempStopStyle = new VarParameter<Integer>((int)stopStyle.Value);
			VarParameter<Integer> tempIgnore = new VarParameter<Integer>((int)ignore);
			FixHebrewRTL$ReverseLine(theChars,
					startChar, stopChar+1, i, 
					tempStopStyle, tempIgnore, false, atEnd);
			stopStyle.Value = tempStopStyle.Value;
		}
	}
//	
//	FixHebrewRTL$ReverseEntireLine
//
	
	void FixHebrewRTL$ReverseEntireLine(TCharArray theChars, int start, int stop, int priorStyle,
			@ValueTypeParameter VarParameter<Integer> iStyle, boolean atEnd)
	{
		int 			startStyle, stopStyle, segmentStopStyle, saveStopChar, startChar, iIndex;
		boolean 		hebrewSegment, wasHebrewSegment, hasFinalStyle, addCR;
		
		saveStopChar = 0;
		
//	    has at least one Hebrew style run 
		
		if (FixHebrewRTL$HasHebrewSegment(priorStyle, iStyle.Value, start,stop))
		{
			if (fIsLeftJust)
				stopStyle = iStyle.Value;
			else
			{								// reverse the line
				VarParameter<Integer> tempIStyle = new VarParameter<Integer>((int)iStyle.Value);
				VarParameter<Integer> tempStopStyle = new VarParameter<Integer>(0);
				FixHebrewRTL$ReverseLine(theChars, start, stop, priorStyle, tempIStyle, tempStopStyle, true, atEnd);
				iStyle.Value = tempIStyle.Value;
				stopStyle = tempStopStyle.Value;
			}
			
		/* find right to left and left to right runs and reverse them */
		
			hebrewSegment = false;
			wasHebrewSegment = hebrewSegment;
			startStyle = priorStyle;
			// When the line ends at the last run, stopStyle is reset to the run count after each
			// segment, because segment reversal can add runs.
			hasFinalStyle = stopStyle == fNumStyles;
			
			iIndex = priorStyle-1;
			while (iIndex < stopStyle)
			{
				iIndex++;
				hebrewSegment = fStyleInfo.get(iIndex-1).stRev == fIsLeftJust;
				if (hebrewSegment != wasHebrewSegment)
				{
					if (hebrewSegment)
						startStyle = iIndex;		// first segment to swap
					else
					{
						startChar = fStyleInfo.get(startStyle-1).stStartChar;
						if (startChar < start)
							startChar = start;
						VarParameter<Integer> tempStartStyle = new VarParameter<Integer>((int)startStyle);
						VarParameter<Integer> tempSegmentStopStyle = new VarParameter<Integer>((int)(iIndex - 1));
						VarParameter<Integer> tempSaveStopChar = new VarParameter<Integer>((int)saveStopChar);
						FixHebrewRTL$ReverseLineSegment(theChars, startChar, stop, tempStartStyle, tempSegmentStopStyle, tempSaveStopChar, atEnd);
						startStyle = tempStartStyle.Value;
						segmentStopStyle = tempSegmentStopStyle.Value;
						saveStopChar = tempSaveStopChar.Value;
						if (hasFinalStyle)
							stopStyle = fNumStyles;
						else
							stopStyle = stopStyle + segmentStopStyle - iIndex;
					}
				}
				wasHebrewSegment = hebrewSegment;
			}
			
			if (hebrewSegment)
			{								// reverse the final segment
				startChar = fStyleInfo.get(startStyle-1).stStartChar;
				if (startChar < start)
					startChar = start;
				VarParameter<Integer> tempStartStyle = new VarParameter<Integer>((int)startStyle);
				VarParameter<Integer> tempStopStyle = new VarParameter<Integer>((int)stopStyle);
				VarParameter<Integer> tempSaveStopChar = new VarParameter<Integer>((int)saveStopChar);
				FixHebrewRTL$ReverseLineSegment(theChars, startChar, stop, tempStartStyle, tempStopStyle, tempSaveStopChar, atEnd);
				stopStyle = tempStopStyle.Value;
			}
			
			iStyle.Value = stopStyle;
			// Except at the end, the byte at stop becomes 13, a carriage return. Left-justified
			// lines get it only when the final segment was reversed, and only when stop + 1 is
			// below fNumChars - 1.
			addCR = !atEnd;	//  replace next TAB at end of line with CR
			if (addCR && fIsLeftJust)
				addCR = hebrewSegment;
			if (addCR && (stop + 1 < fNumChars-1))
				theChars.SetCharAtIndex((byte)13, stop);
		}
	}
	
//	
//	FixHebrewRTL$ScanHebrewStyles to handle multiple lines via one string
//
	
	void FixHebrewRTL$ScanHebrewStyles(TCharArray theChars)
	{
		int 		startPos, stopPos, rtlPos, priorRtlPos, iStyle, priorStyle;
		boolean 	doReverse, mustReverse;
		int			lineLength;
		char		theChar;
	
		priorStyle = 1;						// start line at first style
		priorRtlPos = 0;					// start reverse at first char
		startPos=0;
		iStyle = 0;
		while (iStyle < fNumStyles) 
		{
			iStyle +=1;
		
			if (fRender != null){													/* step #1 init the segment */
				StyleInfoRec theRec = fStyleInfo.get(iStyle-1);
				fRender.SetAllTextFontInfo(zenroVio.__Global.StrXXTypeToString(theRec.stFontName, 31),(short)theRec.stSize,(byte)theRec.stFace);
			}
			
			if (iStyle == fNumStyles)
				stopPos = fNumChars;
			else
				stopPos = fStyleInfo.get(iStyle+1-1).stStartChar;
		
			do {
				rtlPos = startPos;
				/* find the end of the next word */
				while ((startPos < stopPos) && !(((char)theChars.CharAtIndex(startPos) == ' ') || ((char)theChars.CharAtIndex(startPos) == '\r') || ((char)theChars.CharAtIndex(startPos) == '\t')))
						startPos++;
		
				startPos +=1;

				if (fRender == null)  /* step #2 compute scan width of this segment */
					lineLength = 128;
				else
					lineLength = fRender.GetTextWidth(theChars, rtlPos, startPos-rtlPos, false);
				fLineWidth = (short)(fLineWidth + lineLength);
			
		/* step #3  if past end or end then set reverse state */
				
				if (rtlPos < 1)
				{
					doReverse = false;
					mustReverse = false;
				}
				else
				{
					doReverse = (fLineWidth >= fMaxLineWidth) || (theChars.CharAtIndex(rtlPos-1) == 13);
					// The last word of the last run forces a close at its end so the text before
					// it gets reversed.
					if (!doReverse && (startPos >= stopPos) && (iStyle >= fNumStyles))
					{
						doReverse = true;
						rtlPos = startPos;
					}
					
					// reverse only after a space or CR
					theChar = (char)theChars.CharAtIndex(rtlPos-1);
					mustReverse = (theChar == ' ') || (theChar == '\r');
					if ((theChars.CharAtIndex(rtlPos-1) == 32) && (rtlPos >= fNumChars - 1))		// fix missing trailing space
						rtlPos+=1;
				}

	     /* step #4 is to do the reversal on a line */
				if (doReverse && mustReverse){
					VarParameter<Integer> tempIStyle = new VarParameter<Integer>((int)iStyle);
					FixHebrewRTL$ReverseEntireLine(theChars,
										priorRtlPos, rtlPos-1, priorStyle, tempIStyle, false);
					iStyle = tempIStyle.Value;

					// The word that overflowed starts the next line's width.
					fLineWidth = (short)lineLength;					// prepare for next line
					priorRtlPos = rtlPos;
					priorStyle = iStyle;
				}
			} while (startPos < stopPos);
	 		
		}

		// A final space or carriage return is left out of the last reversal.
		rtlPos = fNumChars;			// skip a final space or CR
	    
		if (((char)theChars.CharAtIndex(fNumChars-1) == ' ') || ((char)theChars.CharAtIndex(fNumChars-1) == 13))
			rtlPos = rtlPos-1;

		VarParameter<Integer> tempIStyle2 = new VarParameter<Integer>((int)iStyle);
		FixHebrewRTL$ReverseEntireLine(theChars, priorRtlPos, rtlPos, priorStyle, tempIStyle2, true);
		ConsolidateStyles();
	}

	
	
//	
//	FixHebrewRTL
//
	
	public void FixHebrewRTL()
	{

		if (fRender != null)
			fRender.SaveRenderState();

		FixHebrewRTL$ScanHebrewStyles(fTheChars);

		if (fRender != null)
			fRender.RestoreRenderState();
			
		}

//	
//	 HasSpecificFont
//
	
	public boolean HasSpecificFont(String fontName)
	{
		boolean		found;
		int 		iStyle;
		
		found = false;
		iStyle = 0;
		while (iStyle < fNumStyles && !found)
		{
			iStyle++;
			found = Remobjects.Elements.System.__Global.op_Equality(fontName, zenroVio.__Global.StrXXTypeToString(fStyleInfo.get(iStyle-1).stFontName, 31) );
		}
		
		return found;
	}

//
//	HasReverseText
//
	
	public boolean HasReverseText()
	{
		
		boolean 			revFound;
		int 				iStyle;
		
		revFound = false;
		iStyle = 0;
		while (iStyle < fNumStyles && !revFound)
		{
			iStyle++;
			revFound = fStyleInfo.get(iStyle-1).stRev;
		}
	
		return revFound;
	}

	
//	
//	StripFinalCR to remove extra CR from sv text
//
	
	public void StripFinalCR()
	{
		int 			nSkip;
		
		nSkip = 0;
		while (nSkip < fNumChars && ((fTheChars.CharAtIndex(fNumChars-(nSkip+1))) & 0xFF) == 13) nSkip +=1;
		if (nSkip > 0)
			DeleteEnd(nSkip);
	}

//
//	RefFound: is the style at this char position a reference
//
	
	public boolean RefFound(int theCharPos, int theStartPos)
	{
			boolean foundRef;
			int i;
			
			foundRef = false;
			i = 0;
			
			while (i < fNumStyles && !foundRef){
				i++;
				foundRef = (theCharPos - theStartPos) <= fStyleInfo.get(i-1).stStartChar;
				
				if (foundRef && (i > 1))
					i-=1;
			}
			
			foundRef = fStyleInfo.get(i-1).stIsRef;
		return foundRef;
	}


//
//	InitExportFlags
//

	public void InitExportFlags(boolean isFileExport, boolean forHebrewImport)
	{
		fStripGreek = p030Settings.__Global.gDefault.stripGreekExport;
		fStripHebrew = (short)p030Settings.__Global.gDefault.newStripHebrewExport;		
		if (p030Settings.__Global.gDefault.superGreekClip)
			fGreekExport = (short)4;
		else
			fGreekExport = (short)p030Settings.__Global.gDefault.greekExportConvert;
		if (p030Settings.__Global.gDefault.superHebrewClip)
			fHebrewExport = (short)4;
		else
			fHebrewExport = (short)p030Settings.__Global.gDefault.hebrewExportConvert;
	
		/* determine if exported clip needs special processing */
		
		fUseUnicode = p030Settings.__Global.gDefault.exportUnicode;
		fForceTransliteration = p001Global.__Global.gTheMessageState.copyTransliteration;
		
		fReverseHebrew = p030Settings.__Global.gDefault.reverseHebrewClip &&
							!p030Settings.__Global.gDefault.exportUnicode;			// Right to Left Hebrew export
		if (fReverseHebrew)
			fReverseHebrew = (fHebrewExport != 6) && (fHebrewExport != 7);
		
	}

//
//	GetExportFontInfo
//
	
	public void GetExportFontInfo(@ValueTypeParameter VarParameter<Short> numExportFonts, VarParameter<ExportFontRec[]> exportFontInfo)
	{
		short i;
		String aTempString = "";
		
		{
			int i1 = 10+1;
			for(i = 1; i != i1; i++){
				exportFontInfo.Value[i-1].sRefFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				exportFontInfo.Value[i-1].sNewFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
			};
		}
	
		numExportFonts.Value = (short)1;
		switch (fGreekExport) {
			case 2: case 3: case 4:
				numExportFonts.Value = (short)2;
				aTempString = "Helena";
				exportFontInfo.Value[1-1].sRefFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				VarParameter<String> tempATempString = new VarParameter<String>(aTempString);
				evviVel.__Global.GetGreekTextFontNum((short)fGreekExport, tempATempString);
				aTempString = tempATempString.Value;
				exportFontInfo.Value[1-1].sNewFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				aTempString = "Sylvanus";
				exportFontInfo.Value[2-1].sRefFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				exportFontInfo.Value[2-1].sNewFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				break;
			case 6:
				aTempString = "Helena";
				exportFontInfo.Value[1-1].sRefFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				aTempString = "Rosetta";
				exportFontInfo.Value[1-1].sNewFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				break;
			case 7:
				aTempString = "Helena";
				exportFontInfo.Value[1-1].sRefFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				aTempString = "Geneva";
				exportFontInfo.Value[1-1].sNewFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				break;
			default:
				numExportFonts.Value = (short)2;
				aTempString = "Helena";
				exportFontInfo.Value[1-1].sRefFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				exportFontInfo.Value[1-1].sNewFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				aTempString = "Sylvanus";
				exportFontInfo.Value[2-1].sRefFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				exportFontInfo.Value[2-1].sNewFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				break;
		}
		
		switch (fHebrewExport) {
			case 2: case 3: case 4:
				aTempString = "Yehudit";
				exportFontInfo.Value[numExportFonts.Value+1-1].sRefFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				VarParameter<String> tempATempString = new VarParameter<String>(aTempString);
				evviVel.__Global.GetHebrewTextFontNum((short)fHebrewExport, tempATempString);
				aTempString = tempATempString.Value;
				exportFontInfo.Value[numExportFonts.Value+1-1].sNewFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				aTempString = "Peshitta";
				exportFontInfo.Value[numExportFonts.Value+2-1].sRefFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				exportFontInfo.Value[numExportFonts.Value+2-1].sNewFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				aTempString = "Salaam";
				exportFontInfo.Value[numExportFonts.Value+3-1].sRefFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				exportFontInfo.Value[numExportFonts.Value+3-1].sNewFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				numExportFonts.Value = (short)(numExportFonts.Value + 3); 	/* hebrew, Syriac, and Arabic char sets*/
				break;
			case 6:
				aTempString = "Yehudit";
				exportFontInfo.Value[numExportFonts.Value+1-1].sRefFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				exportFontInfo.Value[numExportFonts.Value+1-1].sNewFont = zenroVio.__Global.StrToByteArray("Rosetta", 31);
				numExportFonts.Value = (short)(numExportFonts.Value + 1);
				break;
			case 7:
				aTempString = "Yehudit";
				exportFontInfo.Value[numExportFonts.Value+1-1].sRefFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				exportFontInfo.Value[numExportFonts.Value+1-1].sNewFont = zenroVio.__Global.StrToByteArray("Geneva", 31);
				numExportFonts.Value = (short)(numExportFonts.Value + 1);
				break;
			default:
				aTempString = "Yehudit";
				exportFontInfo.Value[numExportFonts.Value+1-1].sRefFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				exportFontInfo.Value[numExportFonts.Value+1-1].sNewFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				aTempString = "Peshitta";
				exportFontInfo.Value[numExportFonts.Value+2-1].sRefFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				exportFontInfo.Value[numExportFonts.Value+2-1].sNewFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				aTempString = "Salaam";
				exportFontInfo.Value[numExportFonts.Value+3-1].sRefFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				exportFontInfo.Value[numExportFonts.Value+3-1].sNewFont = zenroVio.__Global.StrToByteArray(aTempString, 31);
				numExportFonts.Value = (short)(numExportFonts.Value + 3);
				break;
		}
	
	}

//	
//	SetGreekHebrewClip
//
	
	public void SetGreekHebrewClip(short viewWidth, boolean isLeftJust, boolean forHebrewImport){
		
				/* determine if exported clip needs special processing */
		
		InitExportFlags( false, forHebrewImport);
		
	/* test here to see if the proper styles are present*/
		
		if(((fGreekExport > 1)) && !(HasSpecificFont("Helena") || HasSpecificFont("Sylvanus")))
			fGreekExport = (short)1;
		if (fHebrewExport > 1)
		{
			if (fHebrewExport >= 6)
			{
				if (!(HasSpecificFont("Yehudit") || HasSpecificFont("Peshitta") || HasSpecificFont("Salaam") || HasSpecificFont("Lakhish")))
					fHebrewExport = (short)1;
			}
			else if (!HasSpecificFont("Yehudit"))
				fHebrewExport = (short)1;
		}
		
		boolean doModifyClipboard;
	
		doModifyClipboard = fUseUnicode;
		if (!doModifyClipboard)
			doModifyClipboard = fReverseHebrew || fStripGreek || (fStripHebrew > 1);
		if (!doModifyClipboard)
			doModifyClipboard = (fGreekExport > 1) || (fHebrewExport > 1);
		if (!doModifyClipboard)
			doModifyClipboard = p001Global.__Global.gTheMessageState.copyTransliteration;
		
		
		if (doModifyClipboard){
			if (fReverseHebrew)
				SetHebrewRTL((short)viewWidth, isLeftJust, (fHebrewExport > 1));
			if (__Global.gSaveClipboard==null)							/* if not allocated before then allocate new sv */
				__Global.gSaveClipboard = new TSingleVerse(null);
			__Global.gSaveClipboard.CopyFrom(this);					/* attach new text to sv */
		}
		else if ((__Global.gSaveClipboard != null) && (__Global.gSaveClipboard != this))
			{
				__Global.gSaveClipboard.Free();
				__Global.gSaveClipboard = null;
			}
			
	}

//	
//	FixGreekHebrewClip
//
		
	public void FixGreekHebrewClip()
	{
		
		if (fUseUnicode || fHasUnicodeChars)
			ConvertTextToUnicode(true);
		else {
			ConvertGrkHebChars((short)2);		/* Greek */
			ConvertGrkHebChars((short)10);		/* uncial */
			ConvertGrkHebChars((short)3);		/* Hebrew */
			ConvertGrkHebChars((short)6);		/* Syriac */
			ConvertGrkHebChars((short)7);		/* Arabic */
			ConvertGrkHebChars((short)8);		/* Lakhish */
			if (fReverseHebrew)
				if (HasReverseText())
					FixHebrewRTL();
		}
		
	}

//	
//	ModifyAndCopyToClipboard modifies the text according to the export preferences and then copies the text
//			to the clipboard
//
	
	public void ModifyAndCopyToClipboard()
	{
		Object					aClipboard;
		
		aClipboard=null;
		VarParameter<Object> tempAClipboard = new VarParameter<Object>(aClipboard);
		boolean gotClipboard = zalreRa.__Global.ClearAndGetCurrentClipboardOK(tempAClipboard);
		aClipboard = tempAClipboard.Value;
		if (gotClipboard){
			FixGreekHebrewClip();
			
			/* copy modified verse to clipboard */
			
			CopyToClipboard(aClipboard, (short)0, false, false);
		}

	}

//	
//	DeleteStart
//
	
	public void DeleteStart(int numChars, int startOffset)
	{
		int 				numNewStyles, delStyle, initStyle, i;
		int 				numStart;
		
		i = fNumChars - numChars;
		if (i <= 0)
			i = 0;
		else
		{
			fTheChars.RemoveCharsAtIndex(startOffset, numChars, false);
		}
		fNumChars = i;
	
		if (fNumStyles > 0)
		{
			i = 0;
			boolean done=false;
			// initStyle is the first run starting at or after startOffset.
			while (i< fNumStyles && !done) //	find first style
			{
				i +=1;
				done = fStyleInfo.get(i-1).stStartChar >= startOffset;

			}

			
			initStyle = i;
			numStart = numChars + startOffset;
			i = initStyle - 1;
			done = false;
			// Finds the first run starting beyond the deleted range; the runs from initStyle up to
			// the run before it are dropped.
			while (i < fNumStyles && !done) //	 find last style
			{
				i +=1; 
				done = fStyleInfo.get(i-1).stStartChar > numStart;
			}

			
			if (done)
			{						/* can we remove any styles?*/
				delStyle = i - initStyle - 1;
				if (delStyle < 0)
					delStyle = 0;
				numNewStyles = fNumStyles - delStyle;
				{
					for(int iStyle = initStyle; iStyle <= numNewStyles; iStyle++ ){
						if (delStyle > 0)
						{
							StyleInfoRec tempStyleInfo = fStyleInfo.get(iStyle + delStyle-1);
							fStyleInfo.set(iStyle-1, tempStyleInfo );
						}
						if (iStyle == 1)
							fStyleInfo.get(iStyle - 1).stStartChar = 0;
						else
						{
							fStyleInfo.get(iStyle - 1).stStartChar = fStyleInfo.get(iStyle - 1).stStartChar - numChars;
							if ((iStyle == initStyle) && (fStyleInfo.get(iStyle - 1).stStartChar < startOffset))
								fStyleInfo.get(iStyle - 1).stStartChar = startOffset;
						}
					}
				}
				
			}
			else
			{
				// No run starts beyond the range, so the last record moves down to initStyle and
				// the list is cut after it.
				StyleInfoRec tempStyleInfo = fStyleInfo.get(fNumStyles-1);
				fStyleInfo.set(initStyle-1,tempStyleInfo);
				if (startOffset < fStyleInfo.get(initStyle-1).stStartChar)		// all of the current style is deleted
					fStyleInfo.get(initStyle-1).stStartChar = startOffset;
				numNewStyles = initStyle;
				
			}
			
			if ((numNewStyles != -1) && (numNewStyles < fNumStyles)){
				fStyleInfo.removeRange(numNewStyles, fNumStyles);
				fNumStyles = numNewStyles;
			}
			
		}

	}

	
//	
//	DeleteEnd
//
	
	public void DeleteEnd(int numChars)
	{
		if (numChars > 0)
		{
			fNumChars = fNumChars - numChars;
			if (fNumChars < 0)
				fNumChars = 0;
			this.fTheChars.ResizeArray(fNumChars);
			
			if (fNumStyles > 0)
			{
				int i = fNumStyles;
				boolean done=false;
				while (!done) //find last style
				{
					if (fStyleInfo.get(i-1).stStartChar < fNumChars)
						done = true;
					else
						done = i <=1;
					
					if (!done)
						i -= 1;

				}

				if (i < fNumStyles)
				{
					int numStylesToRemove = fNumStyles - i;
					fNumStyles = i;
					if (i <= 0)
						fStyleInfo.clear();
					else
						fStyleInfo.removeRange(i, i + numStylesToRemove);
				}
			}
		}

	}

//	
//	CopyToClipboard
//
	
	public void CopyToClipboard(Object theCopyToScrap, short viewWidth, boolean initGlobalCopy, boolean isLeftJust)
	{
		int			numBytes, numUnicode;
		
		RemoveNullFillers();
		if (p001Global.__Global.gTheMessageState.doStripSuperscript)
			StripSuperscriptCharacters();
	
		if (initGlobalCopy)
		{									/* setup for Mixed situation */
			SetGreekHebrewClip((short)viewWidth, isLeftJust, false);
		}

		numBytes = fNumChars;
		numUnicode = this.getfNumUnicode();
		__Global.CopyInfoToClipboard(theCopyToScrap, this.fTheChars, this.fStyleInfo, this.fTheUnicode, 
				this.fUnicodeRunStartPos, new VarParameter<Integer>(numBytes), 
				this.fNumStyles, new VarParameter<Integer>(numUnicode), false, false);
	}
	
//
//	CopyToUString, single verse must be unicode text
//
	
	public void CopyToUString(int maxNumChars, VarParameter<String> aUString)
	{

		aUString.Value = "";
		int numUnicode = this.getfNumUnicode();

		if ((fTheUnicode != null) && (numUnicode > 0))
		{
			if ((maxNumChars > 0) && (numUnicode > maxNumChars))
			{
				lanroRo.__Global.OTSetUString(aUString, this.fTheUnicode, maxNumChars - 1);
				aUString.Value = zenroVio.__Global.CONCAT(new String[]{aUString.Value, "\u00c9"});
			}
			else
			{
				lanroRo.__Global.OTSetUString(aUString, this.fTheUnicode, numUnicode);
			}
		}
	
	}

//
//	CopyToOTString returns null if no chars are present
//
	
	public String CopyToOTString()
	{

		// Builds the string from the UTF-16 array, or returns null when the array is missing or
		// empty.
		String theResult = null;
		int numUnicode = this.getfNumUnicode();

		if ((fTheUnicode != null) && (numUnicode > 0))
			theResult = lanroRo.__Global.OTStringCreateWithCharacters(this.fTheUnicode, numUnicode);

		return theResult;
	}

	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}
	
}
