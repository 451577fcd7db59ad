/*
 * Builds the styled, paragraph-justified text for a pane from a user text group. AddTextInfo
 * drives one pass: it starts the verse record, finds the first index for later references, builds
 * the characters, fixes the text, applies bold hits if enabled, and always disposes the record;
 * several of these steps are empty in this class. AddJustifyInfo accumulates per-paragraph justify
 * values in a 1-based array, and FixParagraphJustify later pushes them to the text.
 * FixTextStylePairs turns stored style runs into font, size, color and direction settings.
 * GetTopTabTable reads the first justify value back to pick a tab table from the pane's display.
 */
package elleNo;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import zenroVio.TCharArray;

import lanroRo.TLongIntArray;

import p100Text.TTabTableArray;
import p100Text.TText;
import p100Text.TUserTextGrp;
import p100Text.TabTable;

import ixmeMex.TMultiFillText;
import ixmeMex.TSingleVerse;

import evvoVio.TProtoVersion;

import p205Version.HelpStyle;
import p205Version.THelpStyleArray;

import jalviVik.THelpsDisplayList;
import jalviVik.THelpsVersion;

public class TPaneProtoTextElem extends TMultiFillText
{

	public TPaneProtoTextElem(TProtoPane inPane, TUserTextGrp fromTextGroup, boolean useStyle, boolean useJustify)
	{
		super(fromTextGroup);
		fInProtoPane = inPane;
		fNumStyles = 0;
		fNumTempStyles = 0;
		fStyleInfo = null;
		fTempStyleInfo = null;
		// The style arrays exist only when styling is requested, so code reading fStyleInfo or
		// fTempStyleInfo must handle null.
		if (useStyle)
		{
			fStyleInfo = new THelpStyleArray();
			fTempStyleInfo = new THelpStyleArray();
		}
		;
		fNumJustify = 0;
		fJustifyInfo = null;
		if (useJustify)
		{
			fJustifyInfo = new TLongIntArray();
		}
		;
		// Forcing the next justify entry makes the first AddJustifyInfo call record a value even
		// when the text holds no carriage return, so the first paragraph always gets an entry.
		fForceNextJustify = useJustify;
		fNumTabs = 0;
		fTheTabs = null;
		fUsesPaneIndex = false;
	}

	@Override
	public void Free()
	{
		// Each array is cleared and dropped before the base class frees the inherited state.
		if (fStyleInfo != null)
		{
			fStyleInfo.Clear();
			fStyleInfo = null;
		}
		;
		if (fTempStyleInfo != null)
		{
			fTempStyleInfo.Clear();
			fTempStyleInfo = null;
		}
		;
		if (fJustifyInfo != null)
		{
			fJustifyInfo.Clear();
			fJustifyInfo = null;
		}
		;
		super.Free();
	}

	@Override
	public void GetTopTabTable(VarParameter<TabTable> theTabTable)
	{
		TProtoVersion theProtoVersion = null;
		boolean versionOK;
		THelpsVersion theVersion;
		THelpsDisplayList theDisplay;
		TTabTableArray theTabs;
		int theJustify;
		int tabNum;

		// The caller's table is emptied first, so it reports no tabs unless a table is actually
		// found below.
		theTabTable.Value.numTabs = 0;
		if (!((fNumJustify <= 0) || (fJustifyInfo == null)))
		{
			// Only the first paragraph's justify value decides the tab table.
			theJustify = fJustifyInfo.LongIntAtIndex((short) 1);
			// justify values of -30000 or less encode a tab table index
			if (theJustify <= -30000)
			{
				{
					VarParameter<TProtoVersion> tempVar = new VarParameter<TProtoVersion>(theProtoVersion);
					versionOK = __Global.GetPaneVersionOK(fInProtoPane, tempVar);
					theProtoVersion = tempVar.Value;
				}
				if (versionOK && (theProtoVersion instanceof THelpsVersion))
				{
					if (!(theProtoVersion instanceof THelpsVersion))
					{
						theVersion = null;
					}
					else
					{
						theVersion = (THelpsVersion) theProtoVersion;
					}
					;
					theDisplay = theVersion.fTheDisplay;
					// Java's remainder keeps the dividend's sign, so -30003 % -30000 is -3 and ABS
					// gives tab 3; -60001 gives tab 1, while exactly -30000 gives 0 and is
					// rejected below.
					tabNum = zenroVio.__Global.ABS(theJustify % -30000);
					if ((tabNum > 0) && (tabNum <= theDisplay.fNumTabs))
					{
						theTabs = theDisplay.fTheTabs;
						{
							VarParameter<TabTable> tempVar2 = new VarParameter<TabTable>(theTabTable.Value);
							theTabs.GetTabTableAtIndex(tabNum, tempVar2);
							theTabTable.Value = tempVar2.Value;
						}
					}
					;
				}
				;
			}
			;
		}
		;
	}

	public void InitVerseInfo(TCharArray singleVsH, int startIndex, VarParameter<VsBuildRec> verseInfo, VarParameter<Boolean> hasError)
	{}


	public void DisposeVerseInfo(VarParameter<VsBuildRec> verseInfo, boolean isMultiText)
	{}


	public void GetSingleVerseText(VarParameter<VsBuildRec> verseInfo, VarParameter<BreakRec> breakInfo, VarParameter<Boolean> hasError)
	{}


	public void GetFirstIndex(VarParameter<VsBuildRec> verseInfo, VarParameter<Boolean> hasError)
	{}


	public void TransferVerseText(VarParameter<VsBuildRec> verseInfo, VarParameter<Boolean> hasError)
	{
		// Passes the single verse's characters, the total verse's current length as the offset and
		// the single verse's length as the count, placing the new text after what the total
		// already holds.
		sybeVik.__Global.MoveCharArray(verseInfo.Value.singleVs.textH, 0, verseInfo.Value.totalVs.getnChars(), verseInfo.Value.singleVs.getnChars(), verseInfo.Value.totalVs.textH);
	}

	public void AddSingleVerseText(VarParameter<VsBuildRec> verseInfo, VarParameter<BreakRec> breakInfo, VarParameter<Boolean> hasError)
	{}

	public void AddTextChars(VarParameter<VsBuildRec> verseInfo, VarParameter<BreakRec> breakInfo, VarParameter<Boolean> hasError)
	{
		// Index slots are 1-based: the count is bumped first, and the new slot records where this
		// verse begins in the total text before its characters are added.
		fNumIndices++;
		fIndexInfo.SetNChar(verseInfo.Value.totalVs.getnChars(), fNumIndices);
		{
			VarParameter<VsBuildRec> tempVar = new VarParameter<VsBuildRec>(verseInfo.Value);
			VarParameter<BreakRec> tempVar2 = new VarParameter<BreakRec>(breakInfo.Value);
			VarParameter<Boolean> tempVar3 = new VarParameter<Boolean>(hasError.Value);
			AddSingleVerseText(tempVar, tempVar2, tempVar3);
			verseInfo.Value = tempVar.Value;
			breakInfo.Value = tempVar2.Value;
			hasError.Value = tempVar3.Value;
		}
		// The reference count is read after AddSingleVerseText has run, so it reflects the verse
		// just added.
		fIndexInfo.SetNRef(verseInfo.Value.singleVs.numRef, fNumIndices);
	}

	public void BuildTextChars(VarParameter<VsBuildRec> verseInfo, int startIndex, boolean isLastRef, VarParameter<Boolean> hasError)
	{}


	public void FixTText(VarParameter<VsBuildRec> verseInfo)
	{}

	public boolean FixBoldStyle()
	{
		return false;
	}

	public void DoBoldPaneHits(TBoldHit boldHits)
	{}

	/**
	 * Steps run in a fixed order, and each later step is skipped once hasError is set;
	 * DisposeVerseInfo runs whatever happens.
	 */
	public void AddTextInfo(int startIndex, boolean isFirstRef, boolean isLastRef, VarParameter<Boolean> hasError)
	{
		VsBuildRec verseInfo;

		verseInfo = new VsBuildRec();
		if (isFirstRef)
		{
			// For the first reference the start index is taken as given; later references get it
			// from GetFirstIndex instead.
			fIndexBegin = startIndex;
		}
		;
		// Index bookkeeping is reset on each call, so AddTextChars numbers slots from 1 again.
		fNumIndices = 0;
		fIndexInfo.Clear();
		{
			VarParameter<VsBuildRec> tempVar = new VarParameter<VsBuildRec>(verseInfo);
			VarParameter<Boolean> tempVar2 = new VarParameter<Boolean>(hasError.Value);
			InitVerseInfo(null, startIndex, tempVar, tempVar2);
			verseInfo = tempVar.Value;
			hasError.Value = tempVar2.Value;
		}
		if (!isFirstRef && !hasError.Value)
		{
			{
				VarParameter<VsBuildRec> tempVar3 = new VarParameter<VsBuildRec>(verseInfo);
				VarParameter<Boolean> tempVar4 = new VarParameter<Boolean>(hasError.Value);
				GetFirstIndex(tempVar3, tempVar4);
				verseInfo = tempVar3.Value;
				hasError.Value = tempVar4.Value;
			}
			fIndexBegin = verseInfo.theIndex;
		}
		;
		if (!hasError.Value)
		{
			VarParameter<VsBuildRec> tempVar5 = new VarParameter<VsBuildRec>(verseInfo);
			VarParameter<Boolean> tempVar6 = new VarParameter<Boolean>(hasError.Value);
			BuildTextChars(tempVar5, startIndex, isLastRef, tempVar6);
			verseInfo = tempVar5.Value;
			hasError.Value = tempVar6.Value;
		}
		;
		if (!hasError.Value)
		{
			VarParameter<VsBuildRec> tempVar7 = new VarParameter<VsBuildRec>(verseInfo);
			FixTText(tempVar7);
			verseInfo = tempVar7.Value;
		}
		;
		// Bold hits are applied only when the record asks for hits, no error occurred, and
		// FixBoldStyle agrees, which in this class it never does.
		if (verseInfo.showHits && !hasError.Value && FixBoldStyle())
		{
			DoBoldPaneHits(verseInfo.boldHits);
		}
		;
		{
			VarParameter<VsBuildRec> tempVar8 = new VarParameter<VsBuildRec>(verseInfo);
			DisposeVerseInfo(tempVar8, true);
			verseInfo = tempVar8.Value;
		}
	}

	public static class MetaClass extends TMultiFillText.MetaClass
	{
		protected MetaClass()
		{
		}


		public static final MetaClass Instance = new MetaClass();

		@Override
		public Class ActualType()
		{
			return TPaneProtoTextElem.class;
		}


		/**
		 * Factory used through the metaclass, taking the same arguments as the constructor.
		 */
		public Object new__3(TProtoPane pane, TUserTextGrp grp, boolean useStyle, boolean useJustify)
		{
			return new TPaneProtoTextElem(pane, grp, useStyle, useJustify);
		}

	}

	/**
	 * fJustifyInfo holds fNumJustify entries at indices 1..fNumJustify, one per paragraph;
	 * fNumTabs and fTheTabs hold the tab data from the most recent AddJustifyInfo call.
	 */
	public TProtoPane fInProtoPane;
	public int fNumStyles;
	public int fNumTempStyles;
	public THelpStyleArray fStyleInfo;
	public THelpStyleArray fTempStyleInfo;
	public int fNumJustify;
	public TLongIntArray fJustifyInfo;
	public boolean fForceNextJustify;
	public int fNumTabs;
	public TTabTableArray fTheTabs;

	public void AddJustifyInfo(VarParameter<VsBuildRec> verseInfo, int toJustifyIndex, short defaultFontIndex, VarParameter<Boolean> hasError)
	{
		int theJustify;
		int numTabs;
		TTabTableArray theTabs;

		int charIndex;
		short crCount;
		short newFontSize;
		boolean hadExtraCR;
		boolean doAddJustify;
		int newNumJustify;
		int justifyIndex, endIndex;

		theJustify = 0;
		numTabs = 0;
		theTabs = null;
		hadExtraCR = false;
		crCount = 0;
		newFontSize = 0;
		// Without a display the justify value stays 0 and no tab data is gathered.
		if (verseInfo.Value.aDisplay == null)
		{
			theJustify = 0;
		}
		else
		{
			{
				VarParameter<Integer> tempVar = new VarParameter<Integer>(theJustify);
				VarParameter<Integer> tempVar2 = new VarParameter<Integer>(numTabs);
				VarParameter<TTabTableArray> tempVar3 = new VarParameter<TTabTableArray>(theTabs);
				VarParameter<Boolean> tempVar4 = new VarParameter<Boolean>(hasError.Value);
				verseInfo.Value.aDisplay.GetJustifyInfo(toJustifyIndex, tempVar, tempVar2, tempVar3, tempVar4);
				theJustify = tempVar.Value;
				numTabs = tempVar2.Value;
				theTabs = tempVar3.Value;
				hasError.Value = tempVar4.Value;
			}
		}
		// Justify values above 1 are scaled from a 12-point base when font index isn't 4: a value
		// of 20 with a font size of 18 becomes 30.
		if ((theJustify > 1) && !hasError.Value)
		{
			if (defaultFontIndex != 4)
			{
				{
					VarParameter<Short> tempVar5 = new VarParameter<Short>(newFontSize);
					caltaNex.__Global.FontRefToFontSize(defaultFontIndex, tempVar5);
					newFontSize = tempVar5.Value;
				}
				theJustify = caltaNex.__Global.RoundToL((theJustify) * (newFontSize / 12.0));
			}
		}
		;
		doAddJustify = false;
		if (!hasError.Value)
		{
			// Counts every carriage return in the single verse's text.
			for (charIndex = (short) (verseInfo.Value.singleVs.getnChars() - 1); charIndex >= 0; charIndex -= 1)
			{
				if ((verseInfo.Value.singleVs.textH.CharAtIndex(charIndex) & 0xFF) == (byte) ('\r'))
				{
					crCount++;
				}
			}
			;
			if (crCount > 0)
			{
				hadExtraCR = true;
			}
			else
			{
				hadExtraCR = false;
			}
			;
			// One carriage return is held back: it isn't written now but sets fForceNextJustify,
			// so its paragraph is recorded on the next call. With three carriage returns and no
			// pending force, two entries are written now and one is deferred.
			if (hadExtraCR)
			{
				crCount--;
			}
			;
			doAddJustify = fForceNextJustify || (crCount > 0);
			if (doAddJustify)
			{
				newNumJustify = fNumJustify + crCount;
				if (fForceNextJustify)
				{
					newNumJustify++;
				}
				;
			}
			;
		}
		;
		if (doAddJustify && !hasError.Value)
		{
			// Writes theJustify into slots fNumJustify+1 through fNumJustify+crCount.
			for (justifyIndex = 1, endIndex = (crCount) + 1; justifyIndex != endIndex; justifyIndex++)
			{
				fJustifyInfo.SetLongIntAtIndex(theJustify, fNumJustify + justifyIndex);
			}
			;
			fNumJustify += crCount;
			// The paragraph deferred by the previous call is recorded here, after this call's own
			// entries.
			if (fForceNextJustify)
			{
				fNumJustify++;
				fJustifyInfo.SetLongIntAtIndex(theJustify, fNumJustify);
			}
			;
		}
		;
		// The tab data is replaced on every call, even on error or when no justify entry was
		// added.
		fForceNextJustify = hadExtraCR;
		fNumTabs = numTabs;
		fTheTabs = theTabs;
	}

	public void GetDefaultFontDisplay(VarParameter<String> refFontName, VarParameter<String> textFontName, VarParameter<Short> textSize, VarParameter<OTColor> textColor)
	{
		{
			VarParameter<String> tempVar = new VarParameter<String>(textFontName.Value);
			VarParameter<Short> tempVar2 = new VarParameter<Short>((short) textSize.Value);
			VarParameter<OTColor> tempVar3 = new VarParameter<OTColor>(textColor.Value);
			__Global.GetPaneDefaultFontDisplay(fInProtoPane, tempVar, tempVar2, tempVar3);
			textFontName.Value = tempVar.Value;
			textSize.Value = tempVar2.Value;
			textColor.Value = tempVar3.Value;
		}
		// The reference font name always mirrors the text font name.
		refFontName.Value = textFontName.Value;
	}

	public void FixTextStylePairs(TSingleVerse singleVerse, int numStyles, THelpStyleArray styleInfo, int numExtraChars, boolean suppressRedLetter, boolean isRTLVersion, VarParameter<Boolean> hasError)
	{
		OTColor theColor, defaultColor;
		String theFontName, refFontName, defaultFontName;
		short theFontSize, defaultSize;
		boolean isRTL;
		short iStyle;
		short charStart, charStop;
		HelpStyle theStyle;
		TText theText;
		short colorCode;
		boolean doReduce;

		theText = null;
		refFontName = null;
		defaultFontName = null;
		theFontName = null;
		theFontSize = 0;
		defaultSize = 0;

		;
		theStyle = null;
		theColor = new OTColor();
		defaultColor = new OTColor();
		if (numStyles > 0)
		{
			{
				VarParameter<String> tempVar = new VarParameter<String>(refFontName);
				VarParameter<String> tempVar2 = new VarParameter<String>(defaultFontName);
				VarParameter<Short> tempVar3 = new VarParameter<Short>((short) defaultSize);
				VarParameter<OTColor> tempVar4 = new VarParameter<OTColor>(defaultColor);
				GetDefaultFontDisplay(tempVar, tempVar2, tempVar3, tempVar4);
				refFontName = tempVar.Value;
				defaultFontName = tempVar2.Value;
				defaultSize = tempVar3.Value;
				defaultColor = tempVar4.Value;
			}
			iStyle = 0;
			// Styles 1 through numStyles-1 are applied; each run stops where the next style
			// starts, so the last entry only serves as the end bound. With three styles, style 1
			// runs to style 2's start and style 2 runs to style 3's start.
			while ((iStyle < numStyles - 1) && !hasError.Value)
			{
				iStyle++;
				{
					VarParameter<HelpStyle> tempVar5 = new VarParameter<HelpStyle>(theStyle);
					styleInfo.GetStyleAtIndex(iStyle, tempVar5);
					theStyle = tempVar5.Value;
				}
				charStart = (short) (theStyle.stHStartChar + numExtraChars);
				charStop = (short) (styleInfo.StartCharAtIndex((short) (iStyle + 1)) + numExtraChars);
				// Codes 1 to 8 pick fixed font names, -1 asks for the system default font, and any
				// other code falls back to the pane default font.
				switch (theStyle.stHFontCode)
				{
					case 1:
						theFontName = "Helena";
						break;
					case 2:
						theFontName = "Yehudit";
						break;
					case 3:
						theFontName = "Rosetta";
						break;
					case 4:
						theFontName = "MSS";
						break;
					case 5:
						theFontName = "Sylvanus";
						break;
					case 6:
						theFontName = "Peshitta";
						break;
					case 7:
						theFontName = "Salaam";
						break;
					case 8:
						theFontName = "Lakhish";
						break;
					case -1:
						{
							VarParameter<String> tempVar6 = new VarParameter<String>(theFontName);
							lanroRo.__Global.GetSystemDefaultFont(tempVar6);
							theFontName = tempVar6.Value;
						}
						break;
					default:
						theFontName = defaultFontName;
						break;
				};
				// Four of the fixed fonts are right-to-left; a superscript run in another font
				// takes the version's direction instead.
				isRTL = (Remobjects.Elements.System.__Global.op_Equality(theFontName, "Yehudit") | Remobjects.Elements.System.__Global.op_Equality(theFontName, "Peshitta") | Remobjects.Elements.System.__Global.op_Equality(theFontName, "Salaam") | Remobjects.Elements.System.__Global.op_Equality(theFontName, "Lakhish"));
				if ((theStyle.stHSuperScript > 0) && !isRTL)
				{
					isRTL = isRTLVersion;
				}
				;
				// Shrinking applies only to system-default-font runs when the pane default is one
				// of the right-to-left fonts: default 20 at stHSize 12 gives 12, and results below
				// 7 are raised to 7.
				doReduce = (theStyle.stHFontCode == -1);
				if (doReduce)
				{
					doReduce = (Remobjects.Elements.System.__Global.op_Equality(defaultFontName, "Yehudit") | Remobjects.Elements.System.__Global.op_Equality(defaultFontName, "Peshitta") | Remobjects.Elements.System.__Global.op_Equality(defaultFontName, "Salaam") | Remobjects.Elements.System.__Global.op_Equality(defaultFontName, "Lakhish"));
				}
				;
				if (doReduce)
				{
					theFontSize = (short) (caltaNex.__Global.RoundToL((defaultSize) * (0.6) * (theStyle.stHSize / 12.0)));
					if (theFontSize < 7)
					{
						theFontSize = 7;
					}
					;
				}
				else
				{
					// A stHSize of 0 keeps the default size; otherwise the size is scaled from 12,
					// so default 10 at stHSize 18 gives 15.
					if (theStyle.stHSize == 0)
					{
						theFontSize = (defaultSize);
					}
					else
					{
						theFontSize = (short) (caltaNex.__Global.RoundToL((defaultSize) * (theStyle.stHSize / 12.0)));
					}
					;
				}
				;
				if (!p001Global.__Global.gHasAquaInterface)
				{
					{
						VarParameter<Short> tempVar7 = new VarParameter<Short>((short) theFontSize);
						caltaNex.__Global.SnapFontSize(tempVar7);
						theFontSize = tempVar7.Value;
					}
				}
				;
				// Color code 0, and code 3 when suppressRedLetter is set, use a clone of the
				// default color so that later writes to theColor don't change defaultColor.
				if (theStyle.stHColorCode == 0)
				{
					if (defaultColor != null)
					{
						theColor = (OTColor) defaultColor.clone();
					}
					else
					{
						theColor = (defaultColor);
					}
					;
				}
				else
				{
					if (suppressRedLetter && (theStyle.stHColorCode == 3))
					{
						if (defaultColor != null)
						{
							theColor = (OTColor) defaultColor.clone();
						}
						else
						{
							theColor = (defaultColor);
						}
						;
					}
					else
					{
						colorCode = (short) theStyle.stHColorCode;
						{
							VarParameter<OTColor> tempVar8 = new VarParameter<OTColor>(theColor);
							lanroRo.__Global.ColorRefToColor(colorCode, tempVar8);
							theColor = tempVar8.Value;
						}
					}
				}
				;
				// Without a single verse, the style is applied to the first text; otherwise the
				// verse sets it and can report an error that ends the loop.
				if (singleVerse == null)
				{
					theText = fTheHText[0];
					byte stFace1;
					stFace1 = (byte) theStyle.stHFace;
					VarParameter<OTColor> tempVar11 = new VarParameter<OTColor>(theColor);
					theText.SetStyle(charStart, charStop, theFontName, (short) theFontSize, stFace1, tempVar11, (short) theStyle.stHSuperScript, theStyle.stHUseSmallCaps, isRTL, false);
					theColor = tempVar11.Value;
				}
				else
				{
					{
						short tempStart = charStart;
						short tempStop = charStop;
						byte stFace2;
						stFace2 = (byte) theStyle.stHFace;
						VarParameter<OTColor> tempVar9 = new VarParameter<OTColor>((OTColor) theColor);
						short tempSupS = (short) theStyle.stHSuperScript;
						boolean tempUseSC = theStyle.stHUseSmallCaps;
						VarParameter<Boolean> tempVar10 = new VarParameter<Boolean>((boolean) hasError.Value);
						singleVerse.SetAStyle(tempStart, tempStop, theFontName, (short) theFontSize, stFace2, isRTL, false, tempVar9, tempSupS, tempUseSC, tempVar10);
						theColor = tempVar9.Value;
						hasError.Value = tempVar10.Value;
					}
				}
				;
			}
			;
		}
		;
	}

	/**
	 * Nothing is applied when justify was not enabled at construction.
	 */
	public void FixParagraphJustify(TSingleVerse singleVerse)
	{
		if (fJustifyInfo != null)
		{
			if (singleVerse == null)
			{
				
				fTheHText[0].UpdateParagraphInfo(fJustifyInfo, fNumJustify, fNumTabs, fTheTabs);
			}
			else
			{
				singleVerse.AddParagraphInfo(fNumJustify, fJustifyInfo);
			}
		}
		;
	}

	public boolean CharPosInHyperText(int selectPos)
	{
		return false;
	}

	/**
	 * Hyperlinked text isn't supported here: all outputs are zeroed and the result is false.
	 */
	public boolean GetHyperTextInfoOK(int selectPos, VarParameter<Short> theGroup, VarParameter<Integer> numRange, VarParameter<Integer> theIndex, VarParameter<Integer> startChar, VarParameter<Integer> stopChar)
	{
		theGroup.Value = (short) 0;
		numRange.Value = 0;
		theIndex.Value = 0;
		startChar.Value = 0;
		stopChar.Value = 0;
		return false;
	}



	@Override
	public TObject.MetaClass GetMetaClass()
	{
		return MetaClass.Instance;
	}

}
