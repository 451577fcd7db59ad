/*
 * Static helpers that build the text objects behind a pane, find which lines of a multi-part text
 * hold a given index, and rewrite character and style arrays in place (poetry breaks, spaces,
 * superscripts). They also add, draw, print-check and prune tool and text colour highlights, all
 * kept in the shared record zalraRel.__Global.gHiliteInfo. Every out-argument goes through a
 * VarParameter: the current value is wrapped, the callee writes Value, and the caller casts it
 * back. Most indices are 1-based, and multi-text indices become slots through index - fIndexBegin
 * + 1.
 */
package oblaRex;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import zenroVio.OTRect;
import zenroVio.Rect;
import zenroVio.TCharArray;

import lanroRo.TLongIntArray;
import lanroRo.TRender;

import zalviVan.TFile;

import p030Settings.NotesDisplayRec;
import p030Settings.VerseDisplayRec;

import torreVo.THyperPictRec;
import torreVo.THyperResourceRec;

import p100Text.TLinePosRec;
import p100Text.TMultiText;
import p100Text.TText;
import p100Text.TUserTextGrp;

import evvoVio.TProtoVersion;

import p205Version.HelpStyle;
import p205Version.TAbsRefList;
import p205Version.THelpStyleArray;
import p205Version.TProtoRefList;
import p205Version.TRefList;
import p205Version.TVersion;

import jalviVik.HyperInfoRec;
import jalviVik.NewNoteHeaderRec;
import jalviVik.THelpsDisplayList;
import jalviVik.THelpsRefList;
import jalviVik.THelpsVersion;
import jalviVik.TNewUserNoteInfo;

import zalraRel.TColorHilite;
import zalraRel.THiliteToolInfoRec;
import zalraRel.THiliteVerseInfoRec;
import zalraRel.TPenRefArray;

import drateVex.TEntryDoc;

import elleNo.TBoldHit;
import elleNo.TProtoPane;
import elleNo.TProtoPaneDoc;

public class __Global {

	public	static final int kMaxCharacters = 1000;
	public  static final int kRefStepSize = 50;
	public	static final int kMinParagraphs = 1;

	/**
	 * Reads the pane rectangle and default font, then picks the text class by pane type: 2004
	 * gives a THorizNotesText with document type 9, 2003 gives a THorizHelpsText with type 6, and
	 * any other type gives a plain TPaneText with the document's own type. InitPaneText then runs
	 * with that type. The result is returned but not stored in inPane.fText.
	 */
	public static TPaneText CreateSimplePaneText(TProtoPane inPane)
	{

		Rect initR = new Rect();
		OTColor fontColor = new OTColor();
		String fontName = null;
		short fontSize = 0;
		double sumFrac = 0;
		// The rectangle and fraction go in wrapped and are read back after GetPaneRect. The same
		// wrap, call, read-back pattern repeats for the font name, size and colour.
		VarParameter sumFracOut = new VarParameter<Double>(sumFrac);
		VarParameter initROut = new VarParameter<Rect>(initR);
		inPane.GetPaneRect(sumFracOut, initROut, true, false);
		sumFrac= (double)(Double)sumFracOut.Value;
		initR = (Rect)initROut.Value;
		VarParameter fontNameOut = new VarParameter<String>(fontName);
		VarParameter fontSizeOut = new VarParameter<Short>(fontSize);
		VarParameter fontColorOut = new VarParameter<OTColor>(fontColor);
		elleNo.__Global.GetPaneDefaultFontDisplay(inPane, fontNameOut, fontSizeOut, fontColorOut);
		fontName= (String)fontNameOut.Value;
		fontSize= (short)(Short)fontSizeOut.Value;
		fontColor = (OTColor)fontColorOut.Value;
		boolean isRTL = elleNo.__Global.PaneFontIsRightJustified(inPane);
		TPaneText aText;
		short documentType;
		switch (inPane.PaneType()){

			case 2004:

				aText = new THorizNotesText( inPane.fInDoc, inPane.fInDoc.GetAccordView(),lanroRo.__Global.OTRectFromRect(initR),fontName, 
					fontSize, new VarParameter<OTColor>(fontColor), isRTL);
				documentType = 9;
				break;

			case 2003:
				aText = new THorizHelpsText( inPane.fInDoc, inPane.fInDoc.GetAccordView(),lanroRo.__Global.OTRectFromRect(initR),fontName, 
					fontSize, new VarParameter<OTColor>(fontColor), isRTL);
				documentType = 6;
				break;

			default:
				aText = new TPaneText(inPane.fInDoc, inPane.fInDoc.GetAccordView(), 
				lanroRo.__Global.OTRectFromRect(initR), fontName, fontSize, new VarParameter<OTColor>(fontColor), isRTL);
				documentType = inPane.fInDoc.DocumentType();

		}
		( aText).InitPaneText(inPane,documentType);
		return aText;
	}		/* CreateSimplePaneText */

	/**
	 * Same rectangle and font lookup as CreateSimplePaneText, but it always builds a plain
	 * TPaneText with the document's type and stores it in inPane.fText before initializing it.
	 */
	public	static void InitPaneTextStuff(TProtoPane inPane)
	{

		short fontSize = 0;
		Rect initR = new Rect();
		OTColor fontColor = new OTColor();
		String fontName = null;
		double sumFrac = 0;
		VarParameter sumFracOut = new VarParameter<Double>(sumFrac);
		VarParameter initROut = new VarParameter<Rect>(initR);
		inPane.GetPaneRect(sumFracOut, initROut, true, false);
		sumFrac= (double)(Double)sumFracOut.Value;
		initR= (Rect)initROut.Value;
		VarParameter fontNameOut = new VarParameter<String>(fontName);
		VarParameter fontSizeOut = new VarParameter<Short>(fontSize);
		VarParameter fontColorOut = new VarParameter<OTColor>(fontColor);
		elleNo.__Global.GetPaneDefaultFontDisplay(inPane, fontNameOut, fontSizeOut, fontColorOut);
		fontName= (String)fontNameOut.Value;
		fontSize= (short)(Short)fontSizeOut.Value;
		fontColor = (OTColor)fontColorOut.Value;

		TUserTextGrp fText = new TPaneText(inPane.fInDoc, inPane.fInDoc.GetAccordView(), 
				lanroRo.__Global.OTRectFromRect(initR), fontName, fontSize, new VarParameter<OTColor>(fontColor), elleNo.__Global.PaneFontIsRightJustified(inPane));
		inPane.fText = fText;
		short documentType = inPane.fInDoc.DocumentType();
		// fText was just set to a TPaneText, so the instanceof cast below yields that object and
		// InitPaneText runs on it.
		TUserTextGrp fText0 = inPane.fText;

		(!(fText0 instanceof TPaneText) ? null:(TPaneText) fText0).InitPaneText(inPane, documentType);

	}		/* InitPaneTextStuff */

	public	static boolean HasAnyUserNotes()
	{
		// Always reports that there are no user notes.
		return false;
	}

	/*static*/	static boolean HasPenRefs(TPenRefArray theRefs, int ref1, int ref2, 
		@ValueTypeParameter VarParameter<Integer> refIndex)
	{

		// Scans the pen ref pairs with 1-based indices from refIndex + 1. The index is advanced
		// before each read, so a caller starts with 0 and can resume from the last position. The
		// pairs are taken as ordered by ref1 then ref2. On a hit refIndex is left on the match. On
		// a miss it is stepped back one, so a scan that stopped at a larger pair will read that
		// pair again next time. Example: with (1,1),(1,5),(2,3) and a search for (1,3) from 0,
		// index 2 holds (1,5), which is past the target, so the call returns false with refIndex
		// 1.
		int testRef1 = 0;
		int testRef2 = 0;
		boolean found = false;
		boolean done = false;
		int numRefs = theRefs.NumPenRefs();
		while (refIndex.Value < numRefs && !found && !done)
		{
			refIndex.Value = refIndex.Value + 1;
			VarParameter testRef1Out = new VarParameter<Integer>(testRef1);
			VarParameter testRef2Out = new VarParameter<Integer>(testRef2);
			theRefs.GetRefsAtIndex(refIndex.Value.intValue(), testRef1Out, testRef2Out);
			testRef1= (int)(Integer)testRef1Out.Value;
			testRef2= (int)(Integer)testRef2Out.Value;
			found = ref1 == testRef1 && ref2 == testRef2;
			if (!found)
			{
				//		The refs are sorted, so stop once we are past the wanted pair
				if (ref1 == testRef1)
					done = testRef2 > ref2;
				else
					done = testRef1 > ref1;
			}
		}
		if (!found)
			refIndex.Value = refIndex.Value - 1;
		return found;

	}		/* HasPenRefs */

	/*static*/	static void OffsetHits(int saveNBold, int absVsNum, NotesDisplayRec notesDisplay, 
		TProtoVersion refVersion, TBoldHit boldHits)
	{

		// Only non-helps versions produce a reference string, so for helps versions sRef stays
		// empty and the bold hits are not shifted.
		short refLength = 0;
		VerseDisplayRec displayInfo = null;
		String sRef = "";
		if (!refVersion.fIsHelps)
		{
			VarParameter displayOut = new VarParameter<VerseDisplayRec>(displayInfo);
			p030Settings.__Global.GetVerseDisplayRecFromNotesDisplayRec(notesDisplay, displayOut);
			displayInfo= (VerseDisplayRec)displayOut.Value;
			// The reference is built with display mode 1 whatever the notes display setting says,
			// so the offset is the length of that form of the reference.
			displayInfo.fRefDisplay = (short)1;
			TVersion version = !(refVersion instanceof TVersion)?null:(TVersion)refVersion;
			VarParameter displayOut1 = new VarParameter<VerseDisplayRec>(displayInfo);
			VarParameter refLengthOut = new VarParameter<Short>(refLength);
			VarParameter refOut = new VarParameter<String>(sRef);
			version.GetVerseReference((short)absVsNum, true, false, displayOut1, refLengthOut, refOut);
			refLength= (short)(Short)refLengthOut.Value;
			sRef= (String)refOut.Value;
		}
		// Bold hits from saveNBold on are shifted by the length of the reference text placed
		// before them.
		if (!Remobjects.Elements.System.__Global.op_Equality(sRef, "") && boldHits != null)
			boldHits.AddOffset(saveNBold, sRef != null ? sRef.length() : 0);

	}		/* OffsetHits */

	/**
	 * Copies the stop character and picture number. The rest is chosen by the group's ABS value
	 * modulo 2000: 12 turns on thumb-size scaling with aspect 1, and 11 forces the maximum thumb
	 * size with aspect 1. Any other remainder becomes the aspect ratio itself, so a group of 4005
	 * gives aspect 5 with both flags off.
	 */
	public	static void HyperInfoToPictInfo(HyperInfoRec hyperInfo, THyperPictRec pictInfo)
	{

		pictInfo.theCharPos = hyperInfo.hStopChar;
		pictInfo.thePictNum = hyperInfo.hNumRange;
		pictInfo.theAspectRatio = 0;
		pictInfo.forceMaxThumbsize = false;
		pictInfo.doThumbSizeScaling = false;
		switch ((short)(zenroVio.__Global.ABS(hyperInfo.hIndexGroup) % 2000)){

			case 12:
				pictInfo.doThumbSizeScaling = true;
				pictInfo.theAspectRatio = 1;
				break;

			case 11:
				pictInfo.forceMaxThumbsize = true;
				pictInfo.theAspectRatio = 1;
				break;

			default:
				pictInfo.theAspectRatio = (short)(zenroVio.__Global.ABS(hyperInfo.hIndexGroup) % 2000);
		}

	}

	/**
	 * The resource type is the hyperlink's hNumRange, raised by 3 only for group 999. For example,
	 * a range of 2 in group 999 gives type 5.
	 */
	public	static void HyperInfoToResourceInfo(HyperInfoRec hyperInfo, THyperResourceRec resourceInfo)
	{

		resourceInfo.theCharPos = hyperInfo.hStopChar;
		resourceInfo.theResType = hyperInfo.hNumRange;
		if (hyperInfo.hIndexGroup == 999 )
			resourceInfo.theResType += 3;

	}

	/**
	 * Finds, for one index of theText, the reference character, reference length and the first and
	 * last lines of that index within the first sub-text. firstLine is then moved forward until a
	 * line reaches the top of inRect. Example: with fIndexBegin 10, index 12 reads slot 3 of
	 * fIndexInfo.
	 */
	public	static void GetTextDisplayLineInfo(TProtoPane inPane, TMultiText theText, int index, 
		OTRect inRect, @ValueTypeParameter VarParameter<Integer> refChar, @ValueTypeParameter VarParameter<Integer> saveRefLine, 
		@ValueTypeParameter VarParameter<Integer> refLength, @ValueTypeParameter VarParameter<Integer> firstLine, 
		@ValueTypeParameter VarParameter<Integer> lastLine, @ValueTypeParameter VarParameter<Boolean> hasMixedDirection)
	{

		boolean refAfterVerse;

		TText aText = theText.fTheHText[0];
		int refDisplayMode = inPane.fPaneDefaultDisplay.verseDisplay.fRefDisplay;
		refAfterVerse = refDisplayMode == 3;
		int nChar = theText.fIndexInfo.NCharAtIndex(index - theText.fIndexBegin + 1);
		// In display modes 3 and 5 refChar sits one before the index's first character. Otherwise
		// it is the character just past the reference, found by adding the reference length to the
		// start.
		if (refDisplayMode == 3 || refDisplayMode == 5)
			refChar.Value = nChar - 1;
		else
			refChar.Value = (int)theText.fIndexInfo.NRefAtIndex(index - theText.fIndexBegin + 1) + nChar;
		firstLine.Value = theText.fIndexInfo.NLineAtIndex(index - theText.fIndexBegin + 1);
		refLength.Value = theText.fIndexInfo.NRefAtIndex(index - theText.fIndexBegin + 1);

		// The last index of the text runs to the text's final line. Any other index ends at the
		// first line of the next slot, one line earlier when fVerseDisplay is above 2.
		if (index >= theText.fIndexBegin + theText.fNumIndices - 1)
			lastLine.Value = aText.getfNumLines();
		else
		{
			lastLine.Value = theText.fIndexInfo.NLineAtIndex(index + 2 - theText.fIndexBegin);
			if (inPane.fPaneDefaultDisplay.verseDisplay.fVerseDisplay > 2)
				lastLine.Value = lastLine.Value - 1;
		}

		if (refAfterVerse)
			//		We're going to count the ref from bottom-up, so we have to treat lastLine and saveRefLine differently (within TText)
			saveRefLine.Value = -lastLine.Value;
		else
			saveRefLine.Value = firstLine.Value.intValue();

		boolean done;

		do
		{
			// The destination rectangle is cloned, so GetOTRectT works on a copy of the text's
			// rectangle.
			OTRect fDestRect = aText.fDestRect;
			if (fDestRect != null)
				fDestRect = (OTRect)fDestRect.clone();
			// A line's bottom is the destination top plus that line's cumulative total. The loop
			// stops at the first line whose bottom reaches inRect's top, or at lastLine, so
			// firstLine never passes lastLine.
			int theBottom = lanroRo.__Global.GetOTRectT(fDestRect) + aText.fLinesH.GetObject(firstLine.Value).total;
			done = firstLine.Value >= lastLine.Value;
			if (!done)
				done = theBottom >= lanroRo.__Global.GetOTRectT(inRect != null?(OTRect)inRect.clone():inRect);
			if (!done)
				firstLine.Value = firstLine.Value + 1;	/* use next "text" */
		}
		while (!(done));

//		If it was requested to use right justification but the actual script
//		is a mixture of RTL and native Ref International, we have to force left justification
//		because the actual line has to be drawn as a mixed-direction line.

//		Override with preference setting for native/english book names.
		hasMixedDirection.Value =  aText.fRightJust && !inPane.fPaneDefaultDisplay.verseDisplay.fUseNativeBookName;

	}		/* GetTextDisplayLineInfo */

	/**
	 * False when the pane has no version; otherwise the version decides.
	 */
	public	static boolean PaneUseJustify(TProtoPane inPane)
	{

		boolean useJustify = false;
		TProtoVersion theVersion = elleNo.__Global.GetPaneVersion(inPane);
		if (theVersion != null)
			useJustify = theVersion.VersionUseJustify();
		return useJustify;
	}		/* PaneUseJustify */

	/**
	 * Works on the inclusive range initChar..finalChar. Every tab (9) becomes a space, and every
	 * carriage return (13) does too, except the first one met when skipFirstCR is set. The array
	 * length never changes.
	 */
	public	static void StripPoetry(TCharArray theChars, int initChar, int finalChar, boolean skipFirstCR)
	{

		byte theChar;
		boolean isFirst = skipFirstCR;
		for (int iChar = initChar; iChar <= finalChar; iChar++)
			{
				theChar = theChars.CharAtIndex(iChar);
				switch (theChar){

					case 13:
						if (isFirst)
							isFirst = false;
						else
							theChars.SetCharAtIndex((byte)32, iChar);
						break;

					case 9:
						theChars.SetCharAtIndex((byte)32, iChar);
						break;

					default:
				}
			}
	}		/* StripPoetry */

	/**
	 * Spaces and underscores in the inclusive range are overwritten with byte 0 rather than
	 * removed, so character positions and the array length stay the same.
	 */
	public	static void StripGkHebSpaces(TCharArray theChars, int initChar, int finalChar)
	{

		byte theChar;
		for (int iChar = initChar; iChar <= finalChar; iChar++)
		{
			theChar = theChars.CharAtIndex(iChar);
			if (theChar == 32 || theChar == '_')
				theChars.SetCharAtIndex((byte)0, iChar);
		}
	}		/* StripGkHebSpaces */

	/**
	 * Walks the styles from the top down to index 1. It starts at nStyles, or at NumStyles - 1
	 * when nStyles + 1 exceeds the style count. For a superscript style whose first character,
	 * offset by refBlanksLength, is a space, the style's start is moved one character later. If
	 * the style below is also superscript, the fetched record, with superscript cleared and its
	 * start lowered by one, is inserted at iStyle and nStyles grows by one.
	 */
	public	static void FixSuperscriptStyleBounds(TCharArray theChars, int finalChar, 
		short refBlanksLength, THelpStyleArray theStyles, 
		@ValueTypeParameter VarParameter<Integer> nStyles)
	{

		short firstChar;
		HelpStyle theStyle = null;
		if (theStyles == null || theChars == null)
			return;

		int iStyle = nStyles.Value + 1;
		if (iStyle > theStyles.NumStyles())
			iStyle = theStyles.NumStyles();
		while (iStyle > 1)
		{
			iStyle--;
			VarParameter styleOut = new VarParameter<HelpStyle>(theStyle);
			theStyles.GetStyleAtIndex(iStyle, styleOut);
			theStyle = (HelpStyle)styleOut.Value;
			if (theStyle != null && theStyle.stHSuperScript > 0)
			{
				firstChar = (short)(theStyle.stHStartChar + refBlanksLength);
				// The shifted position is cast to short and bounds-checked before indexing. The &
				// 255 mask reads the byte as unsigned before comparing with a space.
				if (firstChar < theChars.NumChars() && firstChar >= 0)
					if ((theChars.CharAtIndex(firstChar) & 255) == 32)
					{
						theStyles.SetStartCharAtIndex((int)(theStyle.stHStartChar + 1), iStyle);
						if (iStyle > 1 && theStyles.SuperScriptAtIndex(iStyle - 1) > 0)
						{
							nStyles.Value = nStyles.Value + 1;
							theStyle.stHSuperScript = 0;
							theStyle.stHStartChar--;
							VarParameter styleOut1 = new VarParameter<HelpStyle>(theStyle);
							theStyles.InsertStyleAtIndex(styleOut1, iStyle);
							theStyle = (HelpStyle)styleOut1.Value;
						}
					}
			}
		}

	}		/* FixSuperscriptStyleBounds */

	/**
	 * First turns every asterisk (42) in 0..finalChar into a space. Then, for each superscript
	 * style from nStyles down to 1, it blanks that style's characters and clears the flag, setting
	 * the size to 1.
	 */
	public	static void SuppressSuperscripts(TCharArray theChars, int finalChar, 
		short refBlanksLength, THelpStyleArray theStyles, 
		@ValueTypeParameter VarParameter<Integer> nStyles)
	{

		short firstChar;
		{
			for (int iChar = 0; iChar <= finalChar; iChar++)
				{
					if ((theChars.CharAtIndex(iChar) & 255) == 42)
						theChars.SetCharAtIndex((byte)32, iChar);
				}
		}

//		Suppress all Superscript flags in the style array
		int iStyle = nStyles.Value + 1;
		while (iStyle > 1)
		{
			iStyle--;
			if (theStyles.SuperScriptAtIndex(iStyle) > 0)
			{
				// A style covers from its start to one before the next style's start, both shifted
				// by refBlanksLength; the last style runs to finalChar. Example: start 10, next
				// start 14 and refBlanksLength 5 blank characters 15..18.
				firstChar = (short)(theStyles.StartCharAtIndex(iStyle) + refBlanksLength);
				short lastChar;
				if (iStyle >= nStyles.Value)
					lastChar = (short)finalChar;
				else
					lastChar = (short)(theStyles.StartCharAtIndex(iStyle + 1) - 1 + refBlanksLength);
				{
					for (int i = firstChar; i <= lastChar; i++)
					{
						theChars.SetCharAtIndex((byte)32, i);
					}
				}
				theStyles.SetSuperScriptAtIndex(0, iStyle);
				theStyles.SetSizeAtIndex(1, iStyle);
			}
		}

	}		/* SuppressSuperscripts */

	/**
	 * Asks for the selected range of the pane's text in this style. Only if the range is valid
	 * does it apply the highlight and then save the global highlight settings. The save's error
	 * flag is read but not acted on.
	 */
	public	static void AddNewToolHilite(short theStyleNum, TProtoPane fromPane)
	{

		int startIndex = 0;
		int endIndex = 0;
		int startChar = 0;
		int endChar = 0;
		boolean isOK = false;
		boolean ignoreHasError = false;

		TUserTextGrp fText1 = fromPane.fText;
		VarParameter startIndexOut = new VarParameter<Integer>(startIndex);
		VarParameter endIndexOut = new VarParameter<Integer>(endIndex);
		VarParameter startCharOut = new VarParameter<Integer>(startChar);
		VarParameter endCharOut = new VarParameter<Integer>(endChar);
		VarParameter isOKOut = new VarParameter<Boolean>(isOK);
		valraRa.__Global.GetToolHiliteTextLimits((short)theStyleNum, fText1, startIndexOut, endIndexOut, startCharOut, endCharOut, isOKOut);
		startIndex= (int)(Integer)startIndexOut.Value;
		endIndex= (int)(Integer)endIndexOut.Value;
		startChar= (int)(Integer)startCharOut.Value;
		endChar= (int)(Integer)endCharOut.Value;
		isOK= (boolean)(Boolean)isOKOut.Value;
		if (isOK)
		{
			AddNewToolHilite$DoAddToolHiliteInfo((short)theStyleNum, fromPane, startIndex, endIndex, startChar, 
			endChar, true);
			TColorHilite gHiliteInfo = zalraRel.__Global.gHiliteInfo;
			VarParameter ignoreOut = new VarParameter<Boolean>(ignoreHasError);
			zalraRel.__Global.SaveColorHiliteSettings(gHiliteInfo, ignoreOut);
			ignoreHasError= (boolean)(Boolean)ignoreOut.Value;
		}

	}		/* AddNewToolHilite */

	/*static*/	static void AddNewToolHilite$DoAddToolHiliteInfo(short theStyleNum, TProtoPane fromPane, int startIndex, 
		int endIndex, int startChar, int endChar, boolean doUpdateCache)
	{

		// Without a ref list, as in ref-tool panes and verse ref lists, each index is its own
		// paragraph number. Otherwise each index is mapped through the helps ref list. The tool
		// slot comes from the pane's version, and 0 means no tool highlighting, so nothing
		// happens.
		int iTool = 0;
		int atPos = 0;
		int absVsNum;

		TProtoRefList toolRefList = null;
		TProtoVersion theProtoVersion = null;
		THelpsVersion theHelpsVersion = null;
		if (elleNo.__Global.PaneIsRefTool(fromPane))
			toolRefList = null;
		else
		{
			TEntryDoc fInDoc = fromPane.fInDoc;
			VarParameter refListOut = new VarParameter<TProtoRefList>(toolRefList);
			fInDoc.GetDocRefList(refListOut);
			toolRefList= (TProtoRefList)refListOut.Value;
			if (toolRefList.fIsVerseRefList)
				toolRefList = null;
		}

		VarParameter versionOut = new VarParameter<TProtoVersion>(theProtoVersion);
		boolean z = elleNo.__Global.GetPaneVersionOK(fromPane, versionOut);
		theProtoVersion= (TProtoVersion)versionOut.Value;
		if (z)
		{
			theHelpsVersion = !(theProtoVersion instanceof THelpsVersion)?null:(THelpsVersion)theProtoVersion;
			VarParameter toolIndexOut = new VarParameter<Integer>(iTool);
			valraRa.__Global.VersionToToolHiliteIndex(theHelpsVersion, true, toolIndexOut);
			iTool= (int)(Integer)toolIndexOut.Value;
		}
		else
			iTool = 0;
		if (iTool > 0)
		{
			THiliteToolInfoRec toolInfo = zalraRel.__Global.gHiliteInfo.fToolInfo.GetObject(iTool);
			int index = startIndex;
			if (index <= endIndex)
			{
				int i = endIndex + 1;
				// Runs over startIndex..endIndex inclusive. A paragraph already in the tool info
				// is modified. A missing one is added when the style is nonzero. Clearing a
				// missing paragraph only beeps, and only when the range is a single index. Each
				// index then has its panes invalidated and the pane's default highlight refreshed.
				do
				{
					if (toolRefList == null)
						absVsNum = index;
					else
						absVsNum = (int)(!(toolRefList instanceof THelpsRefList)?null:(THelpsRefList)toolRefList).GetRefListValue(index, true);
					VarParameter atPosOut = new VarParameter<Integer>(atPos);
					boolean z2 = valraRa.__Global.ToolHiliteParagraphFound(absVsNum, toolInfo, atPosOut);
					atPos= (int)(Integer)atPosOut.Value;
					if (z2)
						valraRa.__Global.ModifyToolHiliteInfo(toolInfo, theHelpsVersion, theStyleNum, atPos, absVsNum, 
							startChar, endChar, index, startIndex, endIndex, false, doUpdateCache);
					else
					if (theStyleNum != 0)
						valraRa.__Global.AddToolHiliteInfo(toolInfo, theHelpsVersion, theStyleNum, atPos, absVsNum, 
							startChar, endChar, index, startIndex, endIndex, doUpdateCache);
					else
					if (startIndex == endIndex)
						lanroRo.__Global.OTBeep(0);
					torreVo.__Global.gTheProtoProgram.InvalHilitePanes(index, theHelpsVersion);
					elleNo.__Global.FixDefaultPaneHilite(fromPane);
				}
				while (++index != i);
			}
		}

	}		/* DoAddToolHiliteInfo */

	/**
	 * Drawing goes ahead only when the pane's version is valid, word highlighting is not hidden,
	 * and the version maps to a tool slot above 0. Pending paragraph updates for that tool are
	 * applied before anything is drawn.
	 */
	public	static void DrawToolColorHiliting(TRender inRender, TProtoPane thePane, TMultiText theText, OTRect inRect)
	{

		int iTool = 0;
		boolean z;

		TProtoVersion toolVersion = null;
		VarParameter versionOut = new VarParameter<TProtoVersion>(toolVersion);
		boolean showHiliting = elleNo.__Global.GetPaneVersionOK(thePane, versionOut);
		toolVersion= (TProtoVersion)versionOut.Value;

		if (showHiliting)
			showHiliting = !elleNo.__Global.GetPaneHideWordHilite(thePane);

		THelpsVersion version = null;
		if (showHiliting)
		{
			THelpsVersion version1 = !(toolVersion instanceof THelpsVersion)?null:(THelpsVersion)toolVersion;
			VarParameter toolIndexOut = new VarParameter<Integer>(iTool);
			valraRa.__Global.VersionToToolHiliteIndex(version1, false, toolIndexOut);
			iTool= (int)(Integer)toolIndexOut.Value;
			if (iTool > 0)
				z = true;
			else
				z = false;
			showHiliting = z;
		}
		if (showHiliting)
		{
			// version is still null here, so a tool version that is not a THelpsVersion is passed
			// on as null.
			DrawToolColorHiliting$CheckToolHiliteUpdate(!(toolVersion instanceof THelpsVersion)?version:(THelpsVersion)toolVersion, iTool);
			DrawToolColorHiliting$DrawAllIndices(inRender, iTool, thePane, theText, inRect != null?(OTRect)inRect.clone():inRect);
		}

	}		/* DrawToolColorHiliting */

	/*static*/	static void DrawToolColorHiliting$CheckToolHiliteUpdate(THelpsVersion toolVersion, int iTool)
	{
		// Looks up the tool's abbreviation in the first fNumHiliteToolsToUpdate entries of the
		// 1-based pending-update list. On a match, the tool's paragraphs are updated, with the
		// position where it was found.
		String toolName = toolVersion.fVersionAbbr;

		int index = 0;
		boolean found = false;
		while (((index < zalraRel.__Global.gHiliteInfo.fNumHiliteToolsToUpdate) ? 1 : 0) != 0 && ((!(found)) ? 1 : 0) != 0)
		{
			index++;
			found = Remobjects.Elements.System.__Global.op_Equality(toolName, zalraRel.__Global.gHiliteInfo.fHiliteToolsToUpdate.StringAtIndex(index));
		}
		if (found)
			valraRa.__Global.UpdateHiliteToolParagraphs(zalraRel.__Global.gHiliteInfo, toolVersion, iTool, index);

	}		/* CheckToolHiliteUpdate */

	/*static*/	static void DrawToolColorHiliting$LoopThroughIndices(TRender inRender, int iTool, TProtoPane thePane, 
		TMultiText theText, TText theTText, OTRect inRect, int firstIndex, int lastIndex, int charOffset)
	{

		// Resolves indices to paragraph numbers the same way as DoAddToolHiliteInfo. Then, for
		// each index in firstIndex..lastIndex that has an entry in the tool info, it draws that
		// entry line by line.
		int atPos = 0;
		int absVsNum;
		TProtoRefList toolRefList = null;
		boolean z;

		if (elleNo.__Global.PaneIsRefTool(thePane))
			toolRefList = null;
		else
		{
			TEntryDoc fInDoc = thePane.fInDoc;
			VarParameter refListOut = new VarParameter<TProtoRefList>(toolRefList);
			fInDoc.GetDocRefList(refListOut);
			toolRefList= (TProtoRefList)refListOut.Value;
			if (toolRefList.fIsVerseRefList)
				toolRefList = null;
		}
		THiliteToolInfoRec toolInfo = zalraRel.__Global.gHiliteInfo.fToolInfo.GetObject(iTool);
		int index = firstIndex;
		if (index <= lastIndex)
		{
			int i = lastIndex + 1;
			do
			{
				if (toolRefList == null)
					absVsNum = index;
				else
					absVsNum = (int)(!(toolRefList instanceof THelpsRefList)?null:(THelpsRefList)toolRefList).GetRefListValue(index, true);
				VarParameter atPosOut = new VarParameter<Integer>(atPos);
				z = valraRa.__Global.ToolHiliteParagraphFound(absVsNum, toolInfo, atPosOut);
				atPos= (int)(Integer)atPosOut.Value;
				if (z)
					DrawToolColorHiliting$LoopThroughLines(inRender, toolInfo, theText, theTText, index, atPos, 
						charOffset, inRect != null?(OTRect)inRect.clone():inRect);
			}
			while (++index != i);
		}

	}		/* LoopThroughIndices */

	/*static*/	static void DrawToolColorHiliting$LoopThroughLines(TRender inRender, THiliteToolInfoRec toolInfo, 
		TMultiText theText, TText theTText, int index, int atPos, int charOffset, OTRect inRect)
	{

		// Uses two passes. The first skips lines whose bottom lies above inRect's top, with the
		// same test as GetTextDisplayLineInfo. The second draws from that line on.
		short lastLine;

		int refChar = theText.fIndexInfo.NCharAtIndex(index - theText.fIndexBegin + 1);
		int i = (short)theText.fIndexInfo.NLineAtIndex(index - theText.fIndexBegin + 1);
		if (index >= theText.fIndexBegin + theText.fNumIndices - 1)
			lastLine = (short)theTText.getfNumLines();
		else
			lastLine = (short)theText.fIndexInfo.NLineAtIndex(index + 2 - theText.fIndexBegin);
		boolean done;
		do
		{
			TLinePosRec rec = theTText.fLinesH.GetObject(i);
			OTRect fDestRect = theTText.fDestRect;
			if (fDestRect != null)
				fDestRect = (OTRect)fDestRect.clone();
			short theBottom = (short)(lanroRo.__Global.GetOTRectT(fDestRect) + rec.total);
			done = i >= lastLine;
			if (!done)
				done = theBottom >= lanroRo.__Global.GetOTRectT(inRect != null?(OTRect)inRect.clone():inRect);
			if (!done)
				i++;
		}
		while (!(done));
		boolean done1;
		do
		{
			// The drawing happens before the bottom test, so the line that crosses inRect's bottom
			// edge is still drawn. Drawing stops after that line or after lastLine.
			valraRa.__Global.DrawToolHilite(inRender, toolInfo, atPos, index, refChar, charOffset, theText, theTText, 
				(short)i);
			done1 = i >= lastLine;
			if (!done1)
			{
				TLinePosRec rec = theTText.fLinesH.GetObject(i);
				OTRect fDestRect = theTText.fDestRect;
				if (fDestRect != null)
					fDestRect = (OTRect)fDestRect.clone();
				short theBottom = (short)(lanroRo.__Global.GetOTRectT(fDestRect) + rec.total);
				done1 = theBottom > lanroRo.__Global.GetOTRectB(inRect != null?(OTRect)inRect.clone():inRect);
			}
			i++;
		}
		while (!(done1));

	}		/* LoopThroughLines */

	/*static*/	static void DrawToolColorHiliting$DrawAllIndices(TRender inRender, int iTool, TProtoPane thePane, 
		TMultiText theText, OTRect inRect)
	{

		// The render state is saved before any drawing and restored at the end, even when nothing
		// is drawn. inRect is replaced by its intersection with the render rectangle, and an empty
		// intersection skips all drawing.
		int firstChar = 0;
		int lastChar = 0;
		int firstIndex = 0;
		int lastIndex = 0;
		inRender.SaveRenderState();
		OTRect rect = inRender.GetRenderOTRect();
		OTRect rect1 = rect != null?(OTRect)rect.clone():rect;
		OTRect rect2 = inRect != null?(OTRect)inRect.clone():inRect;
		VarParameter inRectOut = new VarParameter<OTRect>(inRect);
		boolean z = lanroRo.__Global.SectOTRect(rect1, rect2, inRectOut);
		inRect= (OTRect)inRectOut.Value;
		if (z)
		{
			int charOffset = 0;
			short fNumHText = theText.fNumHText;
			short iText = 1;
			// For each sub-text 1..fNumHText, the visible character range gives an index range,
			// and a lastIndex of 0 means none is visible. charOffset adds each sub-text's length
			// plus one, so with lengths 100 and 50 the second sub-text starts at offset 101.
			if (iText <= fNumHText)
			{
				int textNum = iText;
				int i = fNumHText + 1;
				do
				{
					TText theTText = theText.fTheHText[0 + textNum - 1];
					VarParameter firstCharOut = new VarParameter<Integer>(firstChar);
					VarParameter lastCharOut = new VarParameter<Integer>(lastChar);
					valraRa.__Global.GetCharacterRangeOK(theTText, firstCharOut, lastCharOut, inRect != null?(OTRect)inRect.clone():inRect);
					firstChar= (int)(Integer)firstCharOut.Value;
					lastChar= (int)(Integer)lastCharOut.Value;
					VarParameter firstIndexOut = new VarParameter<Integer>(firstIndex);
					VarParameter lastIndexOut = new VarParameter<Integer>(lastIndex);
					valraRa.__Global.GetIndexRange(theText, firstChar, lastChar, firstIndexOut, lastIndexOut);
					firstIndex= (int)(Integer)firstIndexOut.Value;
					lastIndex= (int)(Integer)lastIndexOut.Value;
					if (lastIndex > 0)
						DrawToolColorHiliting$LoopThroughIndices(inRender, iTool, thePane, theText, theTText, inRect != null?(OTRect)inRect.clone():inRect, 
							firstIndex, lastIndex, charOffset);
					charOffset += theTText.fLength + 1;
				}
				while (++textNum != i);
			}
		}

		inRender.RestoreRenderState();

	}		/* DrawAllIndices */

	/**
	 * Returns true only when word highlighting is shown, the pane's version maps to a tool slot
	 * above 0, and vsIndex's paragraph is found in that tool's info. theHiliteIndex then holds the
	 * position found, and starts at 0.
	 */
	public	static boolean InitToolsPrintHiliteStuffOK(int vsIndex, TProtoPane thePane, 
		@ValueTypeParameter VarParameter<Integer> iTool, @ValueTypeParameter VarParameter<Integer> theHiliteIndex)
	{

		TProtoVersion toolsVersion = null;
		TProtoRefList toolRefList = null;

		theHiliteIndex.Value = 0;
		boolean isOK = !elleNo.__Global.GetPaneHideWordHilite(thePane);
		THelpsRefList list = null;
		if (isOK)
		{
			VarParameter versionOut = new VarParameter<TProtoVersion>(toolsVersion);
			boolean z1 = elleNo.__Global.GetPaneVersionOK(thePane, versionOut);
			toolsVersion= (TProtoVersion)versionOut.Value;
			if (z1)
			{
				THelpsVersion version = !(toolsVersion instanceof THelpsVersion)?null:(THelpsVersion)toolsVersion;
				VarParameter toolIndexOut = new VarParameter<Integer>(iTool.Value.intValue());
				valraRa.__Global.VersionToToolHiliteIndex(version, false, toolIndexOut);
				iTool.Value = (int)(Integer)toolIndexOut.Value;
			}
			else
				iTool.Value = 0;
			isOK = iTool.Value > 0;
		}
		if (isOK)
		{
			// In a ref-tool pane, or with a verse ref list, vsIndex is used as the paragraph
			// number as it stands. Otherwise it is mapped through the helps ref list.
			int absVsNum = vsIndex;
			if (!elleNo.__Global.PaneIsRefTool(thePane))
			{
				TEntryDoc fInDoc = thePane.fInDoc;
				VarParameter refListOut = new VarParameter<TProtoRefList>(toolRefList);
				fInDoc.GetDocRefList(refListOut);
				toolRefList= (TProtoRefList)refListOut.Value;
				if (!toolRefList.fIsVerseRefList)
					absVsNum = (int)(toolRefList instanceof THelpsRefList ? (THelpsRefList) toolRefList : list).GetRefListValue(vsIndex, 
						true);
			}
			THiliteToolInfoRec toolInfo = zalraRel.__Global.gHiliteInfo.fToolInfo.GetObject(iTool.Value.intValue());
			VarParameter atPosOut = new VarParameter<Integer>(theHiliteIndex.Value.intValue());
			isOK = valraRa.__Global.ToolHiliteParagraphFound(absVsNum, toolInfo, atPosOut);
			theHiliteIndex.Value = (int)(Integer)atPosOut.Value;
		}
		return isOK;

	}		/* InitToolsPrintHiliteStuffOK */

	/*static*/	static void FixToolIndex(TNewUserNoteInfo theNotes, TProtoVersion docVersion, int localIndex, 
		@ValueTypeParameter VarParameter<Integer> toolIndex)
	{

		// localIndex is 1-based into fTheNotes. The tool index is the paragraph pointer of the
		// note's book plus its verse number, so book pointer 120 with verse 4 gives 124.
		THelpsVersion version = !(docVersion instanceof THelpsVersion)?null:(THelpsVersion)docVersion;
		NewNoteHeaderRec rec = theNotes.fTheNotes.get(localIndex - 1);
		toolIndex.Value = version.fParagraphPtrs.LongIntAtIndex(rec.bkNum) + rec.vsNum;

	}		/* FixToolIndex */

	/**
	 * Splits "module, field, arg", which may be wrapped in brackets, at its first two commas. POS
	 * is 1-based and 0 means no comma. Example: "[Lex, Entry, abc]" gives "Lex", "Entry" and "abc"
	 * once the blanks are stripped and the closing bracket is dropped.
	 */
	public	static void ParseExternalLinkText(String sLink, VarParameter<String> sModule, VarParameter<String> sField, 
		VarParameter<String> sArg)
	{

		int thePos;

		boolean hasBrackets = Remobjects.Elements.System.__Global.op_Equality(Character.toString(lanroRo.__Global.StrChar(sLink, 1)), '[');
		if (hasBrackets)
		{
			VarParameter linkOut = new VarParameter<String>(sLink);
			zenroVio.__Global.DELETE(linkOut, 1, 1);
			sLink= (String)linkOut.Value;
		}
		// With no comma, the whole remaining text, not stripped, becomes the module, and a
		// trailing ']' is kept.
		thePos = zenroVio.__Global.POS(',', sLink);
		if (thePos == 0)
		{
			sModule.Value = sLink;
			sField.Value = "";
			sArg.Value = "";
		}
		else
		{
			// COPY takes the characters before the comma, and DELETE then removes them together
			// with the comma, so the next POS searches only what follows.
			sModule.Value = zenroVio.__Global.COPY(sLink, 1, thePos - 1);
			String module = sModule.Value;
			VarParameter moduleOut = new VarParameter<String>(module);
			caltaNex.__Global.StripBlanks(moduleOut);
			sModule.Value= (String)moduleOut.Value;
			VarParameter linkOut1 = new VarParameter<String>(sLink);
			zenroVio.__Global.DELETE(linkOut1, 1, thePos);
			sLink= (String)linkOut1.Value;
			// With a single comma, the rest becomes the field as it is. Blanks are stripped and a
			// trailing bracket is dropped only when a second comma is present.
			thePos = zenroVio.__Global.POS(',', sLink);
			if (thePos == 0)
			{
				sField.Value = sLink;
				sArg.Value = "";
			}
			else
			{
				sField.Value = zenroVio.__Global.COPY(sLink, 1, thePos - 1);
				String field = sField.Value;
				VarParameter fieldOut = new VarParameter<String>(field);
				caltaNex.__Global.StripBlanks(fieldOut);
				sField.Value= (String)fieldOut.Value;
				VarParameter linkOut2 = new VarParameter<String>(sLink);
				zenroVio.__Global.DELETE(linkOut2, 1, thePos);
				sLink= (String)linkOut2.Value;
				VarParameter linkOut3 = new VarParameter<String>(sLink);
				caltaNex.__Global.StripBlanks(linkOut3);
				sLink= (String)linkOut3.Value;
				if (((!(hasBrackets)) ? 1 : 0) != 0)
				{
					sArg.Value = sLink;
					return;
				}
				// The closing bracket is dropped only when the link began with '[', because
				// unbracketed links returned just above.
				if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(lanroRo.__Global.StrChar(sLink, sLink.length())), ']' ))
				{
					VarParameter linkOut4 = new VarParameter<String>(sLink);
					zenroVio.__Global.DELETE(linkOut4, sLink.length(), 1);
					sLink= (String)linkOut4.Value;
				}
				sArg.Value = sLink;
			}
		}

	}		/* ParseExternalLinkText */

	public	static boolean GetExternalLinkTextOK(int theIndex, THelpsVersion theToolsVersion, 
		VarParameter<String> sModule, VarParameter<String> sField, VarParameter<String> sArg)
	{

		THelpsDisplayList theDisplay = null;

		// All three outputs are cleared first, so a failed lookup leaves them empty.
		sModule.Value = "";
		sField.Value = "";
		sArg.Value = "";
		boolean hasError = theToolsVersion == null;
		if (!hasError)
		{
			theDisplay = theToolsVersion.fTheDisplay;
			int maxIndex = theDisplay.fNumExternalHyper;
			// Indices above the file's external link count are rejected.
			hasError = theIndex > maxIndex;
		}
		if (!hasError)
		{
			// External links sit in the file as fixed records of SizeOfStr(127) bytes from
			// fExternalHyperFPos, indexed from 1. Index 3 therefore reads at the base plus two
			// record sizes.
			int ptrFPos = theDisplay.fExternalHyperFPos + jalreTor.__Global.SizeOfStr(127) * (theIndex - 1);
			TCharArray theChars = new TCharArray(jalreTor.__Global.SizeOfStr(127));
			TFile fTheFile = theDisplay.fTheFile;
			int i = jalreTor.__Global.SizeOfStr(127);
			VarParameter errorOut = new VarParameter<Boolean>(hasError);
			zalviVan.__Global.FillCharArrayFromFile(fTheFile, theChars, ptrFPos, 0, i, errorOut);
			hasError= (boolean)(Boolean)errorOut.Value;
			// sArg takes the raw string before the read's error flag is checked. The parse below
			// runs only when the read succeeded.
			sArg.Value = zenroVio.__Global.StrXXTypeToString(theChars, 127);
		}
		if (!hasError)
		{
			String s = sArg.Value;
			VarParameter moduleOut = new VarParameter<String>(sModule.Value);
			VarParameter fieldOut = new VarParameter<String>(sField.Value);
			VarParameter argOut = new VarParameter<String>(sArg.Value);
			ParseExternalLinkText(s, moduleOut, fieldOut, argOut);
			sModule.Value= (String)moduleOut.Value;
			sField.Value= (String)fieldOut.Value;
			sArg.Value= (String)argOut.Value;
		}
		return !hasError;

	}		/* GetExternalLinkTextOK */

	/**
	 * Applies the chosen style to every index of the current click selection, one index at a time.
	 * currentIndex reports the end index when the end thumb moves and the start index otherwise.
	 * Any beep request is collected and sounded once at the end.
	 */
	public	static void AddHilitesForActiveHiliting(short styleNumChosen, TProtoPane inPane, boolean isToolDoc, 
		boolean isMovingEndThumb, @ValueTypeParameter VarParameter<Integer> currentIndex)
	{

		int startChar;
		short actualStyle;
		boolean beepNeeded;		// Gets true if an error occurs during AddHilitesForActiveHiliting()
		short iText;
		TMultiText theMultiText;
		boolean multiTextOK;

		beepNeeded = false;
		TUserTextGrp theTextGrp = inPane.fText;
		int startIndex = theTextGrp.fClick.fStartIndex.nIndex;
		int endIndex = theTextGrp.fClick.fEndIndex.nIndex;
		if (isMovingEndThumb)
			currentIndex.Value = endIndex;
		else
			currentIndex.Value = startIndex;
		// Positive style numbers are mapped through the style table to an absolute style number.
		// Zero or negative values are used as they are.
		if (styleNumChosen > 0)
			actualStyle = (short)zalraRel.__Global.gHiliteInfo.fTheStyles.GetObject(styleNumChosen).absStyleNum;
		else
			actualStyle = styleNumChosen;
		iText = 0;
		theMultiText = null;
		int index = startIndex;
		if (index <= endIndex)
		{
			int i = endIndex + 1;
			do
			{
				// iText and theMultiText carry over between indices, so each lookup continues from
				// the sub-text that held the previous index.
				VarParameter textNumOut = new VarParameter<Short>(iText);
				VarParameter multiTextOut = new VarParameter<TMultiText>(theMultiText);
				multiTextOK = AddHilitesForActiveHiliting$GetMultiTextForIndexOK(index, theTextGrp, textNumOut, multiTextOut);
				iText= (short)(Short)textNumOut.Value;
				theMultiText= (TMultiText)multiTextOut.Value;
				if (multiTextOK)
				{
					// numChars is the span of this index: the next slot's start minus one, or the
					// sub-text length for the last index, less this index's own start.
					int refLength = theMultiText.fIndexInfo.NRefAtIndex(index - theMultiText.fIndexBegin + 1);
					int numChars;
					if (index >= theMultiText.fIndexBegin + theMultiText.fNumIndices - 1)
						numChars = theMultiText.fTheHText[0].fLength;
					else
						numChars = theMultiText.fIndexInfo.NCharAtIndex(index + 2 - theMultiText.fIndexBegin) - 1;
					numChars -= theMultiText.fIndexInfo.NCharAtIndex(index - theMultiText.fIndexBegin + 1);
					// Only the first index starts at the clicked character, minus the reference
					// length, so a click at 25 with a 5-character reference gives 20. Later
					// indices start at 0 in tool documents and 1 otherwise.
					if (index > startIndex)
					{
						if (isToolDoc)
							startChar = 0;
						else
							startChar = 1;
					}
					else
						startChar = theTextGrp.fClick.fStartIndex.nChar - refLength;
					// Only the last index ends at the clicked character, minus the reference
					// length. Earlier indices end at numChars minus the reference length.
					int endChar;
					if (index < endIndex)
						endChar = numChars - refLength;
					else
						endChar = theTextGrp.fClick.fEndIndex.nChar - refLength;
					// While the end thumb moves, indices before it are widened to numChars, which
					// includes the reference length.
					if (isMovingEndThumb)
					{
						if (index < currentIndex.Value.intValue())
							endChar = numChars;
					}
					else
					{
						if (index > currentIndex.Value.intValue())
						{
							if (isToolDoc)
								startChar = 0;
							else
								startChar = 1;
						}
					}
					// Tool documents go through the tool highlight path. Text documents go through
					// AddNewHiliteInfo, which may ask for a beep.
					if (isToolDoc)
						inPane.AddNewToolHiliteInfo((short)actualStyle, inPane, index, index, startChar, endChar, true);
					else
					{
						VarParameter beepOut = new VarParameter<Boolean>(beepNeeded);
						inPane.AddNewHiliteInfo(actualStyle, index, index, startChar, endChar, false, true, beepOut);
						beepNeeded= (boolean)(Boolean)beepOut.Value;
					}
				}
			}
			while (++index != i);
		}
		if (beepNeeded)
			lanroRo.__Global.OTBeep(0);

	}		/* AddHilitesForActiveHiliting */

	/*static*/	static boolean AddHilitesForActiveHiliting$GetMultiTextForIndexOK(int index, TUserTextGrp theTextGrp, 
		@ValueTypeParameter VarParameter<Short> textNum, VarParameter<TMultiText> theMultiText)
	{

		// Checks whether index falls in [fIndexBegin, fIndexBegin + fNumIndices) of the current
		// multi-text. If not, it moves textNum forward through fTheTexts, which is 1-based through
		// get(textNum - 1), until one matches or textNum reaches getfNumText. It never moves
		// backward, so indices must be asked for in ascending order, and textNum 0 with a null
		// text starts at the first sub-text.
		boolean multiTextOK;
		boolean done;

		do
		{
			TMultiText text = theMultiText.Value;
			boolean z = false;
			multiTextOK = text != null;
			if (multiTextOK)
			{
				TMultiText text1 = theMultiText.Value;
				multiTextOK = index >= text1.fIndexBegin && index < text1.fIndexBegin + text1.fNumIndices;
			}
			done = multiTextOK;
			if (!done)
			{
				if (textNum.Value >= theTextGrp.getfNumText())
					z = true;
				done = z;
				if (!done)
				{
					textNum.Value = (short)(textNum.Value + 1);
					theMultiText.Value = (TMultiText)theTextGrp.fTheTexts.get(textNum.Value.shortValue() - 1);
				}
			}
		}
		while (!(done));
		return multiTextOK;

	}		/* GetMultiTextForIndexOK */

	/**
	 * While a selection thumb is dragged, it removes cached highlight entries that now fall
	 * outside the span between the initial cached verse and the verse at currentIndex. The cache
	 * is a pair of parallel 1-based arrays of verse numbers and highlight positions, held in the
	 * tool or corpus entry of gHiliteInfo.
	 */
	public	static void CheckDeleteCachedHighlights(int currentIndex, TProtoPaneDoc selectedDoc, boolean isTool, 
		boolean isMovingEndThumb, boolean isMovingStartThumb)
	{

		short iCorpus = 0;
		int iTool = 0;
		boolean doDelete;
		int absVsNum = 0;
		int initHiliteVsNum = 0;
		boolean isOK;

		int refIndex = 0;
		TProtoRefList refListHolder = null;
		TLongIntArray cachedVerse = null;
		TLongIntArray cachedPos = null;
		THiliteVerseInfoRec textHiliteInfo = null;
		THiliteToolInfoRec toolHiliteInfo = null;

		VarParameter refListOut = new VarParameter<TProtoRefList>(refListHolder);
		selectedDoc.GetDocRefList(refListOut);
		TProtoRefList docRefList = (TProtoRefList)refListOut.Value;

		TProtoPane thePane;
		TProtoVersion theVersion;
		thePane = selectedDoc.fThePane;
		theVersion = thePane.fTheVersion;
		if (isTool)
		{
			THelpsVersion version = !(theVersion instanceof THelpsVersion)?null:(THelpsVersion)theVersion;
			VarParameter toolIndexOut = new VarParameter<Integer>(iTool);
			valraRa.__Global.VersionToToolHiliteIndex(version, true, toolIndexOut);
			iTool= (int)(Integer)toolIndexOut.Value;
			if (iTool > 0)
				isOK = true;
			else
				isOK = false;
			if (isOK)
			{
				toolHiliteInfo = zalraRel.__Global.gHiliteInfo.fToolInfo.GetObject(iTool);
				cachedVerse = toolHiliteInfo.fCachedHiliteVerse;
				cachedPos = toolHiliteInfo.fCachedHilitePos;
				isOK = cachedVerse != null && cachedPos != null;
			}
			if (isOK)
			{
				initHiliteVsNum = toolHiliteInfo.fCachedInitVerse;
				// A helps pane (type 2003) uses the index as the paragraph number. Other panes map
				// it through the document's helps ref list.
				if (thePane.PaneType() == 2003)
					absVsNum = currentIndex;
				else
					absVsNum = (int)(!(docRefList instanceof THelpsRefList)?null:(THelpsRefList)docRefList).GetRefListValue(currentIndex, 
						true);
			}
		}
		else
		{
			TVersion version = !(theVersion instanceof TVersion)?null:(TVersion)theVersion;
			VarParameter corpusOut = new VarParameter<Short>(iCorpus);
			zalraRel.__Global.VersionToHiliteCorpusIndex(version, true, corpusOut);
			iCorpus= (short)(Short)corpusOut.Value;
			isOK = iCorpus > 0;
			if (isOK)
			{
				textHiliteInfo = zalraRel.__Global.gHiliteInfo.fCorpusInfo.GetObject(iCorpus);
				cachedVerse = textHiliteInfo.fCachedHiliteVerse;
				cachedPos = textHiliteInfo.fCachedHilitePos;
				isOK = cachedVerse != null && cachedPos != null;
			}
			if (isOK)
			{
				initHiliteVsNum = textHiliteInfo.fCachedInitVerse;
				absVsNum = (!(docRefList instanceof TRefList)?null:(TRefList)docRefList).GetVsNumber(currentIndex);
			}
		}
		if (isOK)
		{
			// The cache is walked from the last entry down to 1, so removing an entry never shifts
			// one not yet visited.
			int index = cachedVerse.NumLongInts();
			if (index >= 1)
			{
				do
				{
					int vsNumIndex = cachedVerse.LongIntAtIndex(index);
					int theHiliteIndex = cachedPos.LongIntAtIndex(index);
					doDelete = false;
					// Moving the end thumb deletes verses past the current one or before the
					// initial one. Moving the start thumb deletes the mirror cases. Example: with
					// initial 10 and an end thumb at 14, cached verses 9 and 16 go and 12 stays.
					// If neither thumb moves, nothing is deleted.
					if (isMovingEndThumb)
						doDelete = vsNumIndex > absVsNum;
					else
					if (isMovingStartThumb)
						doDelete = vsNumIndex < absVsNum;
					if (!doDelete)
					{
						if (isMovingEndThumb)
							doDelete = vsNumIndex < initHiliteVsNum;
						else
						if (isMovingStartThumb)
							doDelete = vsNumIndex > initHiliteVsNum;
					}
					// An entry is deleted only if its verse is still found in the highlight data,
					// which also gives the refIndex the delete call needs.
					if (doDelete)
					{
						if (isTool)
						{
							VarParameter refIndexOut = new VarParameter<Integer>(refIndex);
							doDelete = valraRa.__Global.ToolHiliteParagraphFound(vsNumIndex, toolHiliteInfo, refIndexOut);
							refIndex= (int)(Integer)refIndexOut.Value;
						}
						else
						{
							TAbsRefList fAbsRefList = textHiliteInfo.fAbsRefList;
							TProtoVersion fFromVersion = (!(docRefList instanceof TRefList)?null:(TRefList)docRefList).fFromVersion;
							VarParameter refIndexOut1 = new VarParameter<Integer>(refIndex);
							doDelete = fAbsRefList.HasAbsVsNum(vsNumIndex, fFromVersion, refIndexOut1);
							refIndex= (int)(Integer)refIndexOut1.Value;
						}
					}
					if (doDelete)
					{
						if (isTool)
							zalraRel.__Global.DeleteHiliteToolItem(toolHiliteInfo, refIndex, theHiliteIndex);
						else
							zalraRel.__Global.DeleteHiliteItem(textHiliteInfo, refIndex, theHiliteIndex);
						cachedVerse.RemoveLongIntAtIndex(index);
						cachedPos.RemoveLongIntAtIndex(index);
						// Cached positions at or past the deleted one are lowered by one, so each
						// one points to its slot once that one entry is gone.
						int i = cachedPos.NumLongInts();
						int iIndex = 1;
						if (iIndex <= i)
						{
							i++;
							do
							{
								int oldHilitePos = cachedPos.LongIntAtIndex(iIndex);
								if (oldHilitePos >= theHiliteIndex)
									cachedPos.SetLongIntAtIndex(oldHilitePos - 1, iIndex);
							}
							while (++iIndex != i);
						}
					}
				}
				while (--index != 0);
			}
		}

	}		/* CheckDeleteCachedHighlights */

}		/* Global */
