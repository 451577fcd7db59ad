/*
 * Builds the text a Helps pane element displays, either from a Tools display list or from
 * new-format user notes, and finds which hyperlink, if any, covers a character position. The
 * overrides share one VsBuildRec. InitVerseInfo fills it, and GetSingleVerseText fetches one
 * reference's text together with its style and hyperlink ranges, placed from 0, into the temp
 * lists. AddSingleVerseText shifts those ranges by the length already built and appends them to
 * the whole-text lists, and FixTText applies the accumulated runs, hyperlink styling and
 * justification to fTheHText[0]. FillSingleVerse runs the same fetch for one reference into a
 * TSingleVerse instead. The new-notes lists exist only when the element was built without a Tools
 * version.
 */
package oblaRex;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.RGBColor;
import zenroVio.TCharArray;

import p030Settings.HelpsDisplayRec;
import p030Settings.NotesDisplayRec;

import torreVo.THyperPictRec;
import torreVo.THyperResourceRec;

import p100Text.TTabTableArray;
import p100Text.TUserDocument;
import p100Text.TUserTextGrp;

import ixmeMex.TSingleVerse;

import evvoVio.TProtoVersion;

import p205Version.TDisplayList;

import jalviVik.HyperInfoRec;
import jalviVik.NewNoteHyperRec;
import jalviVik.NewNoteStyleRec;
import jalviVik.THelpsDisplayList;
import jalviVik.THelpsVersion;
import jalviVik.TNewUserNotes;
import jalviVik.TProtoUserNotes;

import elleNo.BreakRec;
import elleNo.TBoldHit;
import elleNo.TPaneProtoTextElem;
import elleNo.TProtoPane;
import elleNo.TProtoPaneDoc;
import elleNo.UserNoteDisplayInfo;
import elleNo.VsBuildRec;

/**
 * THelpsPaneTextElem
 * 
 * TPaneProtoTextElem override that builds Helps text from a Tools version or from user notes.
 * <p>
 * Maintains hyper/style info for the Tools version as well as for new-format user notes so that both can be displayed.
 * <p>
 * Provides lookup of the hyperlink info in the displayed text.
 */
public class THelpsPaneTextElem extends TPaneProtoTextElem
{

	/**
	 * The Helps version given to the constructor; null makes this a user-notes element that gets
	 * the four new-notes lists.
	 */
	public THelpsVersion fToolsVersion;
	/**
	 * Hyperlink ranges for the whole built Tools text, in positions of the total text;
	 * AddSingleVerseText appends each entry's shifted temp ranges here, and FixHelpsHyper and
	 * GetHyperTextInfoOK read them.
	 */
	public AcArrayList<HyperInfoRec> fHyperInfo = new AcArrayList<HyperInfoRec>();
	/**
	 * Hyperlink ranges of the one entry just fetched, positioned from that entry's start until
	 * AddSingleVerseText shifts them.
	 */
	public AcArrayList<HyperInfoRec> fTempHyperInfo = new AcArrayList<HyperInfoRec>();

	/**
	 * Style runs for the whole new-notes text, handed to FixTextStyleForNewNotes by FixTText;
	 * stays null when a Tools version was given.
	 */
	public AcArrayList<NewNoteStyleRec> fNewStyleInfo = null;
	/**
	 * Style runs of the one new-notes entry just fetched, filled by GetNewNotesInfoForCorpus and
	 * PrependUserNotesReference.
	 */
	public AcArrayList<NewNoteStyleRec> fNewTempStyleInfo = null;

	/**
	 * Hyperlink ranges for the whole new-notes text, searched by GetHyperTextInfoOK when
	 * fIsNewUserNotes is set.
	 */
	public AcArrayList<NewNoteHyperRec> fNewHyperInfo = null;
	/**
	 * Hyperlink ranges of the one new-notes entry just fetched, before they are shifted and
	 * appended.
	 */
	public AcArrayList<NewNoteHyperRec> fNewTempHyperInfo = null;

	/**
	 * Set by AddSingleVerseText from the entry it last added; chooses which hyperlink list
	 * GetHyperTextInfoOK scans.
	 */
	public boolean fIsNewUserNotes;

	/**
	 * Counts the whole text's hyperlinks, using the new-notes list when it exists and is non-empty
	 * and fHyperInfo otherwise; an empty new-notes list therefore gives fHyperInfo's size, which
	 * is 0 unless Tools ranges were added.
	 */
	public int getfNumHyper()
	{
		// the new-notes lists only exist for user notes (no tools version)
		return (this.fNewHyperInfo != null && this.fNewHyperInfo.size() > 0 ? this.fNewHyperInfo : this.fHyperInfo).size();
	}

	/**
	 * Same choice as getfNumHyper, made over the single-entry lists; AddSingleVerseText uses it as
	 * the bound when shifting temp ranges.
	 */
	public int getfNumTempHyper()
	{
		return (this.fNewTempHyperInfo != null && this.fNewTempHyperInfo.size() > 0 ? this.fNewTempHyperInfo : this.fTempHyperInfo).size();
	}

	/**
	 * Creates the element; when toolsVersion is null it allocates the new-notes lists, and their
	 * being non-null is what getfNumHyper and getfNumTempHyper test.
	 */
	public THelpsPaneTextElem(TProtoPane inPane, THelpsVersion toolsVersion, TUserTextGrp fromTextGroup, boolean useJustify)
	{

		super(inPane, fromTextGroup, true, useJustify);

		this.fToolsVersion = toolsVersion;

		if (toolsVersion == null)
		{ // user notes
			this.fNewStyleInfo = new AcArrayList<NewNoteStyleRec>();
			this.fNewTempStyleInfo = new AcArrayList<NewNoteStyleRec>();
			this.fNewHyperInfo = new AcArrayList<NewNoteHyperRec>();
			this.fNewTempHyperInfo = new AcArrayList<NewNoteHyperRec>();
		}

		// Stays false until AddSingleVerseText sees a new-format notes entry.
		this.fIsNewUserNotes = false;

	}

	/**
	 * Clears and drops each list this class owns before the base class frees its own state; the
	 * null checks skip lists that were never allocated, such as the new-notes lists of a Tools
	 * element, and lists already released by an earlier call.
	 */
	@Override
	public void Free()
	{
		if (this.fHyperInfo != null)
		{
			this.fHyperInfo.clear();
			this.fHyperInfo = null;
		}
		if (this.fTempHyperInfo != null)
		{
			this.fTempHyperInfo.clear();
			this.fTempHyperInfo = null;
		}

		if (this.fNewStyleInfo != null)
		{
			this.fNewStyleInfo.clear();
			this.fNewStyleInfo = null;
		}
		if (this.fNewTempStyleInfo != null)
		{
			this.fNewTempStyleInfo.clear();
			this.fNewTempStyleInfo = null;
		}

		if (this.fNewHyperInfo != null)
		{
			this.fNewHyperInfo.clear();
			this.fNewHyperInfo = null;
		}
		if (this.fNewTempHyperInfo != null)
		{
			this.fNewTempHyperInfo.clear();
			this.fNewTempHyperInfo = null;
		}

		super.Free();
	}

	/**
	 * Resets the VsBuildRec and the style and justify counters before a build, then decides
	 * whether the text is Unicode and where text is written. A null singleVsH means the whole text
	 * is being built: the single-entry buffer is a fresh empty array, and the total buffer is
	 * fTheHText[0].fTextH itself, so appending to totalVs writes into the element's first text. A
	 * non-null singleVsH becomes the single-entry buffer, and the total buffer is left null.
	 */
	@Override
	public void InitVerseInfo(TCharArray singleVsH, int startIndex, @ValueTypeParameter VarParameter<VsBuildRec> verseInfo, @ValueTypeParameter VarParameter<Boolean> hasError)
	{

		short paragraphChar;
		UserNoteDisplayInfo notesDisplayInfo = new UserNoteDisplayInfo();
		TProtoUserNotes theUserNotes;

		this.fNumStyles = 0;
		this.fNumJustify = 0;
		hasError.Value = false;
		paragraphChar = 0;
		verseInfo.Value.saveStartIndex = startIndex;
		verseInfo.Value.theIndex = startIndex;
		verseInfo.Value.absVsNum = 0;
		verseInfo.Value.nextAbsVsNum = 0;
		verseInfo.Value.corrVsNum = 0;
		verseInfo.Value.aRefList = null;
		verseInfo.Value.aTable = null;
		verseInfo.Value.aTextList = null;
		verseInfo.Value.aDisplay = null;
		verseInfo.Value.newUserNotes = null;
		verseInfo.Value.newUserNotesCorpus = 0;
		verseInfo.Value.isUnicodeText = false;
		verseInfo.Value.unicodeCharIsWd = false;

		// The display list and notes info come back through GetDisplayInfo; with no pane both keep
		// their cleared values.
		VarParameter<TDisplayList> refVar__verseInfo_Value_aDisplay = new VarParameter<TDisplayList>(verseInfo.Value.aDisplay);
		VarParameter<UserNoteDisplayInfo> refVar__notesDisplayInfo = new VarParameter<UserNoteDisplayInfo>(notesDisplayInfo);
		GetDisplayInfo(refVar__verseInfo_Value_aDisplay, refVar__notesDisplayInfo);
		verseInfo.Value.aDisplay = refVar__verseInfo_Value_aDisplay.Value;
		notesDisplayInfo = refVar__notesDisplayInfo.Value;

		// Notes are kept only when they are flagged new-format and are really a TNewUserNotes; any
		// other object leaves newUserNotes null, so later steps treat the text as Tools text.
		if ((notesDisplayInfo.theUserNotes != null) && notesDisplayInfo.theUserNotes.fIsNewNotesFormat)
		{
			theUserNotes = notesDisplayInfo.theUserNotes;
			verseInfo.Value.newUserNotes = !(theUserNotes instanceof TNewUserNotes) ? null : (TNewUserNotes) theUserNotes;
		}

		// Unicode is taken from the first source available: the new notes themselves, else the
		// pane version's flags, else (reached only when there is no pane) the display list's
		// per-entry flag.
		if (verseInfo.Value.newUserNotes != null)
		{
			verseInfo.Value.isUnicodeText = jalviVik.__Global.IsUnicodeNotes(verseInfo.Value.newUserNotes);
		}
		else if (this.fInProtoPane != null)
		{
			if (this.fInProtoPane.fTheVersion != null)
			{
				TProtoVersion __with = this.fInProtoPane.fTheVersion;
				verseInfo.Value.isUnicodeText = __with.fIsUnicodeText;
				verseInfo.Value.unicodeCharIsWd = __with.fUseUnicodeCharForWd;
			}
		}
		else if (verseInfo.Value.aDisplay != null)
		{
			if ((verseInfo.Value.aDisplay.fHasUnicodeVerses != null) && (!verseInfo.Value.isUnicodeText))
			{
				// fHasUnicodeVerses is read zero-based, so startIndex 1 reads element 0; a null
				// element counts as not Unicode.
				Boolean unicodeFlag = verseInfo.Value.aDisplay.fHasUnicodeVerses.get(startIndex - 1);
				verseInfo.Value.isUnicodeText = (unicodeFlag != null) ? unicodeFlag : false;
		 }
		}

		verseInfo.Value.hasParagraphs = true;
		verseInfo.Value.paragraphChar = paragraphChar;
		verseInfo.Value.referencesOnly = false;
		verseInfo.Value.isContinuous = true;
		verseInfo.Value.hasContinuousSpace = false;
		// DoSaveHitInfo is false without a pane, so boldHits is created only when a pane and its
		// document can take hit info.
		verseInfo.Value.saveHitInfo = DoSaveHitInfo();
		if (verseInfo.Value.saveHitInfo)
		{
			verseInfo.Value.boldHits = new TBoldHit();
		}
		else
		{
			verseInfo.Value.boldHits = null;
		}
		verseInfo.Value.wdPosList = null;
		// Hits are shown only for a whole-text build; a caller-supplied single buffer keeps
		// showHits false even when hit info is saved.
		verseInfo.Value.showHits = (singleVsH != null) ? false : verseInfo.Value.saveHitInfo;
		verseInfo.Value.isInText = true;
		verseInfo.Value.totalStars = 0;

		verseInfo.Value.sSeparator = zenroVio.__Global.StrToByteArray(" ", 31); // space
		verseInfo.Value.vsListA = null;

		// style info and hyper info for single verse and total verse
		verseInfo.Value.nWds = 0;
		verseInfo.Value.singleVs.textRefH = null;
		verseInfo.Value.singleVs.numRef = 0;
		if (hasError.Value)
		{
			verseInfo.Value.singleVs.textH = null;
		}
		else if (singleVsH == null)
		{
			verseInfo.Value.singleVs.textH = new TCharArray(0);
		}
		else
		{
			verseInfo.Value.singleVs.textH = singleVsH;
		}
		if ((singleVsH == null) && (!hasError.Value))
		{
			verseInfo.Value.totalVs.textH = this.fTheHText[0].fTextH;
		} // build total verse for each single verse
		else
		{
			verseInfo.Value.totalVs.textH = null;
		}

		verseInfo.Value.totalVs.numRef = 0;
		verseInfo.Value.totalVs.textRefH = null;

	}

	/**
	 * Frees the bold hits and the word position list and clears vsListA; the single-entry buffer
	 * is freed only for isMultiText, because FillSingleVerse passes false and frees the buffer it
	 * created itself.
	 */
	@Override
	public void DisposeVerseInfo(@ValueTypeParameter VarParameter<VsBuildRec> verseInfo, boolean isMultiText)
	{

		if (verseInfo.Value.boldHits != null)
		{
			verseInfo.Value.boldHits.Free();
		}
		if (verseInfo.Value.wdPosList != null)
		{
			verseInfo.Value.wdPosList.Free();
		}
		if (verseInfo.Value.vsListA != null)
		{
			verseInfo.Value.vsListA.Clear();
			verseInfo.Value.vsListA = null;
		}
		if (isMultiText)
		{
			if (verseInfo.Value.singleVs.textH != null)
			{
				verseInfo.Value.singleVs.textH.Free();
			}
		}

	}

	/**
	 * Clears both outputs and initialises the notes info through InitPaneNotesDisplayInfo, then
	 * lets the pane fill both when there is one; without a pane aDisplay stays null.
	 */
	public void GetDisplayInfo(VarParameter<TDisplayList> aDisplay, @ValueTypeParameter VarParameter<UserNoteDisplayInfo> notesDisplayInfo)
	{
		aDisplay.Value = null;
		VarParameter<UserNoteDisplayInfo> refVar__notesDisplayInfo = new VarParameter<UserNoteDisplayInfo>(notesDisplayInfo.Value);
		elleNo.__Global.InitPaneNotesDisplayInfo(refVar__notesDisplayInfo);
		notesDisplayInfo.Value = refVar__notesDisplayInfo.Value;
		if (this.fInProtoPane != null)
		{
			VarParameter<TDisplayList> refVar__aDisplay = new VarParameter<TDisplayList>(aDisplay.Value);
			VarParameter<UserNoteDisplayInfo> refVar__notesDisplayInfo2 = new VarParameter<UserNoteDisplayInfo>(notesDisplayInfo.Value);
			this.fInProtoPane.GetDisplayInfo(refVar__aDisplay, refVar__notesDisplayInfo2);
			aDisplay.Value = refVar__aDisplay.Value;
			notesDisplayInfo.Value = refVar__notesDisplayInfo2.Value;
		}
	}

	/**
	 * Asks the pane's document whether hits for this pane are to be recorded; false when there is
	 * no pane.
	 */
	public boolean DoSaveHitInfo()
	{
		if (this.fInProtoPane == null)
		{
			return false;
		}
		else
		{
			return this.fInProtoPane.fInDoc.DoSaveHitInfo(this.fInProtoPane);
		}
	}

	/**
	 * Maps a 1-based reference-list position to a verse number through the pane document's
	 * GetToolsUserRefListNumber; needs a pane, as fInProtoPane is dereferenced without a check.
	 */
	public int GetAbsVsNumFromRefList(int theIndex)
	{
		return this.fInProtoPane.fInDoc.GetToolsUserRefListNumber(theIndex);
	}

	/**
	 * Converts a verse number to the document's local index in place; with no pane the value comes
	 * back unchanged.
	 */
	public void ConvertAbsVsNumToIndex(@ValueTypeParameter VarParameter<Integer> localIndex)
	{
		if (this.fInProtoPane != null)
		{
			VarParameter<Integer> refVar__localIndex = new VarParameter<Integer>(localIndex.Value);
			this.fInProtoPane.fInDoc.ConvertAbsVsNumToIndex(refVar__localIndex);
			localIndex.Value = refVar__localIndex.Value;
		}
	}

	/**
	 * Size of the document's reference list; BuildTextChars treats positions past it as the end.
	 * Needs a pane.
	 */
	public int GetNumRefListItems()
	{
		return this.fInProtoPane.fInDoc.GetToolsUserNumRefList();
	}

	/**
	 * Fetches one entry's text into singleVs.textH and its styles and hyperlinks into the temp
	 * lists, placed from 0 within that entry. It first converts absVsNum to a local index and
	 * records hit info at the current length, then takes the new-notes path when newUserNotes is
	 * in new format and the display-list path otherwise. Nothing runs if hasError is already set
	 * on entry.
	 */
	@Override
	public void GetSingleVerseText(@ValueTypeParameter VarParameter<VsBuildRec> verseInfo, @ValueTypeParameter VarParameter<BreakRec> breakInfo, @ValueTypeParameter VarParameter<Boolean> hasError)
	{

		int tempLongInt;
		TProtoPaneDoc gotoDoc;
		int localIndex;
		boolean isNewNotes;
		int newStylesAbsVsNum;
		int newStylesIndex;
		int newHyperCorner;
		int nStyles;
		TProtoVersion docVersion;
		int saveNBold;

		tempLongInt = 0;
		newStylesIndex = 0;
		newHyperCorner = 0;
		nStyles = 0;
		saveNBold = 0;

		if (!hasError.Value)
		{
			// Empties the single-entry buffer so an entry's text never follows the previous
			// entry's.
			verseInfo.Value.singleVs.textH.ResizeArray(0);
			if (this.fInProtoPane == null)
			{
				gotoDoc = null;
			}
			else
			{
				gotoDoc = this.fInProtoPane.fInDoc;
			}

			localIndex = verseInfo.Value.absVsNum;
			VarParameter<Integer> refVar__localIndex = new VarParameter<Integer>(localIndex);
			this.ConvertAbsVsNumToIndex(refVar__localIndex);
			localIndex = refVar__localIndex.Value;

			// saveHitInfo is true only with a pane (see DoSaveHitInfo), so gotoDoc is non-null
			// here. The hit offset is the characters already in the single and total buffers, e.g.
			// 0 and 240 give 240; saveNBold keeps the hit count from before this entry so
			// OffsetHits can later move only the new ones.
			if (verseInfo.Value.saveHitInfo)
			{
				saveNBold = verseInfo.Value.boldHits.NBold();
				gotoDoc.AddToolsUserHitInfo(localIndex, verseInfo.Value.singleVs.getnChars() + verseInfo.Value.totalVs.getnChars(), verseInfo.Value.boldHits);
			}

			// (get text and style info...)

			isNewNotes = verseInfo.Value.newUserNotes != null;
			// New-notes handling needs both a non-null newUserNotes and its new-format flag.
			if (isNewNotes)
			{
				isNewNotes = verseInfo.Value.newUserNotes.fIsNewNotesFormat;
			}

			if (isNewNotes)
			{
				verseInfo.Value.singleVs.textH.ResizeArray(0);

				// The counters restart at 0 for each entry, and the final newStylesIndex becomes
				// fNumTempStyles, so the count covers this entry alone.
				newStylesIndex = 0;
				newHyperCorner = 0;

				if (!hasError.Value)
				{
					// GetNewNotesInfoForCorpus writes into singleVs.textH and into
					// fNewTempStyleInfo and fNewTempHyperInfo, updating the three counters it is
					// given.
					VarParameter<Integer> refVar__tempLongInt = new VarParameter<Integer>(tempLongInt);
					VarParameter<Integer> refVar__newStylesIndex = new VarParameter<Integer>(newStylesIndex);
					VarParameter<Integer> refVar__newHyperCorner = new VarParameter<Integer>(newHyperCorner);
					VarParameter<Boolean> refVar__hasError = new VarParameter<Boolean>(hasError.Value);
					jalviVik.__Global.GetNewNotesInfoForCorpus(localIndex, verseInfo.Value.newUserNotesCorpus, verseInfo.Value.newUserNotes, refVar__tempLongInt, refVar__newStylesIndex, refVar__newHyperCorner, verseInfo.Value.singleVs.textH, this.fNewTempStyleInfo, this.fNewTempHyperInfo, refVar__hasError);
					tempLongInt = refVar__tempLongInt.Value;
					newStylesIndex = refVar__newStylesIndex.Value;
					newHyperCorner = refVar__newHyperCorner.Value;
					hasError.Value = refVar__hasError.Value;
				}

				if ((gotoDoc != null) && (!hasError.Value))
				{
					// add the reference for the user notes
					TObject object = gotoDoc.GetDocVersion();
					// A document version of any other type is passed on as null.
					docVersion = !(object instanceof TProtoVersion) ? null : (TProtoVersion) object;
					newStylesAbsVsNum = verseInfo.Value.absVsNum;
					// PrependUserNotesReference continues from the same counters and temp lists,
					// so its reference text and ranges join this entry's; the pane's notes display
					// settings go in and the returned value is written back to the pane.
					VarParameter<Integer> refVar__tempLongInt2 = new VarParameter<Integer>(tempLongInt);
					VarParameter<Integer> refVar__newStylesIndex2 = new VarParameter<Integer>(newStylesIndex);
					VarParameter<Integer> refVar__newHyperCorner2 = new VarParameter<Integer>(newHyperCorner);
					VarParameter<NotesDisplayRec> refVar__display = new VarParameter<NotesDisplayRec>(this.fInProtoPane.fPaneDefaultDisplay.notesDisplay);
					VarParameter<Boolean> refVar__hasError2 = new VarParameter<Boolean>(hasError.Value);
					jalviVik.__Global.PrependUserNotesReference(newStylesAbsVsNum, docVersion, refVar__tempLongInt2, refVar__newStylesIndex2, refVar__newHyperCorner2, verseInfo.Value.singleVs.textH, this.fNewTempStyleInfo, this.fNewTempHyperInfo, refVar__display, refVar__hasError2);
					tempLongInt = refVar__tempLongInt2.Value;
					newStylesIndex = refVar__newStylesIndex2.Value;
					newHyperCorner = refVar__newHyperCorner2.Value;
					this.fInProtoPane.fPaneDefaultDisplay.notesDisplay = refVar__display.Value;
					hasError.Value = refVar__hasError2.Value;

					// The reference text changes positions, so OffsetHits is given saveNBold and
					// the notes display to adjust the hits recorded for this entry.
					if (verseInfo.Value.saveHitInfo)
					{
						__Global.OffsetHits(saveNBold, verseInfo.Value.absVsNum, this.fInProtoPane.fPaneDefaultDisplay.notesDisplay, docVersion, verseInfo.Value.boldHits);
					}
				}

				// On failure the entry yields empty text and a temp style count of 0.
				if (hasError.Value)
				{
					verseInfo.Value.singleVs.textH.ResizeArray(0);
					this.fTempHyperInfo.clear();
					this.fTempStyleInfo.Clear();

					this.fNumTempStyles = 0;
				}
				else
				{
					this.fNumTempStyles = newStylesIndex;
				}

			}
			else
			{
				// tools text
				if (verseInfo.Value.aDisplay == null)
				{
					// Without a display list the entry is empty, and below it gets 0 styles and no
					// hyperlinks.
					verseInfo.Value.singleVs.textH.ResizeArray(0);
				}
				else
				{
					// The display list fills the buffer for localIndex; the count returned in
					// tempLongInt is not read again on this path.
					VarParameter<Integer> refVar__tempLongInt3 = new VarParameter<Integer>(tempLongInt);
					VarParameter<Boolean> refVar__hasError3 = new VarParameter<Boolean>(hasError.Value);
					verseInfo.Value.aDisplay.GetSingleVerse(localIndex, verseInfo.Value.singleVs.textH, refVar__tempLongInt3, refVar__hasError3);
					tempLongInt = refVar__tempLongInt3.Value;
					hasError.Value = refVar__hasError3.Value;
				}

				if (!hasError.Value)
				{
					if (verseInfo.Value.aDisplay == null)
					{
						nStyles = 0;
					}
					else
					{
						// The entry's style runs go into the base class's fTempStyleInfo, and the
						// count returned becomes fNumTempStyles.
						VarParameter<Integer> refVar__nStyles = new VarParameter<Integer>(nStyles);
						VarParameter<Boolean> refVar__hasError4 = new VarParameter<Boolean>(hasError.Value);
						verseInfo.Value.aDisplay.GetStyleInfo(this.fTempStyleInfo, localIndex, refVar__nStyles, true, refVar__hasError4);
						nStyles = refVar__nStyles.Value;
						hasError.Value = refVar__hasError4.Value;
					}
					this.fNumTempStyles = nStyles;
				}

				if (!hasError.Value)
				{
					if (verseInfo.Value.aDisplay != null)
					{
						// Hyperlink ranges come from the display list viewed as a
						// THelpsDisplayList and go into fTempHyperInfo.
						VarParameter<Integer> refVar__newHyperCorner3 = new VarParameter<Integer>(newHyperCorner);
						VarParameter<Boolean> refVar__hasError5 = new VarParameter<Boolean>(hasError.Value);
						((!(verseInfo.Value.aDisplay instanceof THelpsDisplayList)) ? null : (THelpsDisplayList) verseInfo.Value.aDisplay).GetHyperInfo(this.fTempHyperInfo, localIndex, refVar__newHyperCorner3, refVar__hasError5);
						newHyperCorner = refVar__newHyperCorner3.Value;
						hasError.Value = refVar__hasError5.Value;
					}
				}

			} // new notes versus tools
		}
	}

	/**
	 * Reports whether a table starts or ends around the current position by testing two justify
	 * values, the current one and the next. On the first call the current value is read for
	 * absVsNum and isFirst is cleared; later calls reuse the previous next value, so each position
	 * is read once. The next value is read for the verse at theIndex, which callers have already
	 * moved. Example: theJustify 0 and nextJustify -30000 gives true. Without fJustifyInfo both
	 * become 0 and the result is false; with it, aDisplay must be non-null.
	 */
	public boolean TableJustifyFound(@ValueTypeParameter VarParameter<VsBuildRec> verseInfo, @ValueTypeParameter VarParameter<Integer> nextJustify, @ValueTypeParameter VarParameter<Integer> theJustify, @ValueTypeParameter VarParameter<Boolean> isFirst)
	{
		int numTabs;
		TTabTableArray theTabs;
		boolean hasError;
		numTabs = 0;
		theTabs = null;
		hasError = false;
		if (this.fJustifyInfo != null)
		{
			if (isFirst.Value)
			{
				VarParameter<Integer> refVar__theJustify = new VarParameter<Integer>(theJustify.Value);
				VarParameter<Integer> refVar__numTabs = new VarParameter<Integer>(numTabs);
				VarParameter<TTabTableArray> refVar__theTabs = new VarParameter<TTabTableArray>(theTabs);
				VarParameter<Boolean> refVar__hasError = new VarParameter<Boolean>(hasError);
				verseInfo.Value.aDisplay.GetJustifyInfo(verseInfo.Value.absVsNum, refVar__theJustify, refVar__numTabs, refVar__theTabs, refVar__hasError);
				theJustify.Value = refVar__theJustify.Value;
				numTabs = refVar__numTabs.Value;
				theTabs = refVar__theTabs.Value;
				hasError = refVar__hasError.Value;
				isFirst.Value = false;
			}
			else
			{
				theJustify.Value = nextJustify.Value;
			}
			VarParameter<Integer> refVar__nextJustify = new VarParameter<Integer>(nextJustify.Value);
			VarParameter<Integer> refVar__numTabs2 = new VarParameter<Integer>(numTabs);
			VarParameter<TTabTableArray> refVar__theTabs2 = new VarParameter<TTabTableArray>(theTabs);
			VarParameter<Boolean> refVar__hasError2 = new VarParameter<Boolean>(hasError);
			verseInfo.Value.aDisplay.GetJustifyInfo(GetAbsVsNumFromRefList(verseInfo.Value.theIndex), refVar__nextJustify, refVar__numTabs2, refVar__theTabs2, refVar__hasError2);
			nextJustify.Value = refVar__nextJustify.Value;
			numTabs = refVar__numTabs2.Value;
			theTabs = refVar__theTabs2.Value;
			hasError = refVar__hasError2.Value;

			// a justify value of -30000 or less marks a table
			return (theJustify.Value <= -30000) || (nextJustify.Value <= -30000);
		}
		else
		{
			nextJustify.Value = 0;
			theJustify.Value = 0;
			return false;
		}
	}

	/**
	 * Walks back from theIndex, fetching an earlier entry's text and summing lengths. Each pass
	 * reads the verse at theIndex, steps theIndex down and stops if a table boundary is found.
	 * Otherwise it fetches the text and ends at position 0, or before that because theCount is at
	 * least 1 after its increment. The final theIndex++ undoes the last step: theIndex 4 with no
	 * table reads verse 4, moves to 3, fetches and ends back at 4. With theIndex 1 or less nothing
	 * is done.
	 */
	@Override
	public void GetFirstIndex(@ValueTypeParameter VarParameter<VsBuildRec> verseInfo, @ValueTypeParameter VarParameter<Boolean> hasError)
	{

		int nextJustify, theJustify;
		int tempLongInt;
		int theCount;
		short totalLength;
		BreakRec breakInfo;
		boolean isFirst;
		boolean isNewNotes;
		int newStylesIndex;
		int newStylesAbsVsNum;
		int newHyperCorner;
		int localIndex;
		TProtoVersion docVersion;

		nextJustify = 0;
		theJustify = 0;
		tempLongInt = 0;
		breakInfo = new BreakRec();
		isFirst = true;
		newStylesIndex = 0;
		newHyperCorner = 0;

		if (verseInfo.Value.theIndex > 1)
		{
			theCount = 0;
			totalLength = 0;
			do
			{
				verseInfo.Value.absVsNum = GetAbsVsNumFromRefList(verseInfo.Value.theIndex);
				verseInfo.Value.theIndex--;
				VarParameter<VsBuildRec> refVar__verseInfo = new VarParameter<VsBuildRec>(verseInfo.Value);
				VarParameter<Integer> refVar__nextJustify = new VarParameter<Integer>(nextJustify);
				VarParameter<Integer> refVar__theJustify = new VarParameter<Integer>(theJustify);
				VarParameter<Boolean> refVar__isFirst = new VarParameter<Boolean>(isFirst);
				boolean justifyFound = this.TableJustifyFound(refVar__verseInfo, refVar__nextJustify, refVar__theJustify, refVar__isFirst);
				verseInfo.Value = refVar__verseInfo.Value;
				nextJustify = refVar__nextJustify.Value;
				theJustify = refVar__theJustify.Value;
				isFirst = refVar__isFirst.Value;
				if (justifyFound)
				{
					breakInfo.nextIsBreak = true;
				}
				else
				{
					breakInfo.nextIsBreak = false;
				}
				if (!breakInfo.nextIsBreak)
				{

					theCount++;
					localIndex = verseInfo.Value.absVsNum;
					VarParameter<Integer> refVar__localIndex = new VarParameter<Integer>(localIndex);
					this.ConvertAbsVsNumToIndex(refVar__localIndex);
					localIndex = refVar__localIndex.Value;

					isNewNotes = verseInfo.Value.newUserNotes != null;
					if (isNewNotes)
					{
						isNewNotes = verseInfo.Value.newUserNotes.fIsNewNotesFormat;
					}

					if (isNewNotes)
					{
						newStylesIndex = 0;
						newHyperCorner = 0;
						if (!hasError.Value)
						{
							// Null is passed for the style and hyperlink lists here, unlike in
							// GetSingleVerseText.
							VarParameter<Integer> refVar__tempLongInt = new VarParameter<Integer>(tempLongInt);
							VarParameter<Integer> refVar__newStylesIndex = new VarParameter<Integer>(newStylesIndex);
							VarParameter<Integer> refVar__newHyperCorner = new VarParameter<Integer>(newHyperCorner);
							VarParameter<Boolean> refVar__hasError = new VarParameter<Boolean>(hasError.Value);
							jalviVik.__Global.GetNewNotesInfoForCorpus(localIndex, verseInfo.Value.newUserNotesCorpus, verseInfo.Value.newUserNotes, refVar__tempLongInt, refVar__newStylesIndex, refVar__newHyperCorner, verseInfo.Value.singleVs.textH, null, null, refVar__hasError);
							tempLongInt = refVar__tempLongInt.Value;
							newStylesIndex = refVar__newStylesIndex.Value;
							newHyperCorner = refVar__newHyperCorner.Value;
							hasError.Value = refVar__hasError.Value;
						}
						// The reference is still prepended into fNewTempStyleInfo and
						// fNewTempHyperInfo, so the counters and the pane's notes display match a
						// normal fetch.
						if ((this.fInProtoPane != null) && (!hasError.Value))
						{
							// add the reference for the user notes
							TObject object = this.fInProtoPane.fInDoc.GetDocVersion();
							docVersion = !(object instanceof TProtoVersion) ? null : (TProtoVersion) object;
							newStylesAbsVsNum = verseInfo.Value.absVsNum;
							VarParameter<Integer> refVar__tempLongInt2 = new VarParameter<Integer>(tempLongInt);
							VarParameter<Integer> refVar__newStylesIndex2 = new VarParameter<Integer>(newStylesIndex);
							VarParameter<Integer> refVar__newHyperCorner2 = new VarParameter<Integer>(newHyperCorner);
							VarParameter<NotesDisplayRec> refVar__display = new VarParameter<NotesDisplayRec>(this.fInProtoPane.fPaneDefaultDisplay.notesDisplay);
							VarParameter<Boolean> refVar__hasError2 = new VarParameter<Boolean>(hasError.Value);
							jalviVik.__Global.PrependUserNotesReference(newStylesAbsVsNum, docVersion, refVar__tempLongInt2, refVar__newStylesIndex2, refVar__newHyperCorner2, verseInfo.Value.singleVs.textH, this.fNewTempStyleInfo, this.fNewTempHyperInfo, refVar__display, refVar__hasError2);
							tempLongInt = refVar__tempLongInt2.Value;
							newStylesIndex = refVar__newStylesIndex2.Value;
							newHyperCorner = refVar__newHyperCorner2.Value;
							this.fInProtoPane.fPaneDefaultDisplay.notesDisplay = refVar__display.Value;
							hasError.Value = refVar__hasError2.Value;

						}
					
						if (hasError.Value)
						{
							this.fTempHyperInfo.clear();
							this.fTempStyleInfo.Clear();
							this.fNumTempStyles = 0;
						}
						else
						{
							this.fNumTempStyles = newStylesIndex;
						}
					}
					else
					{
						if (verseInfo.Value.aDisplay != null)
						{
							VarParameter<Integer> refVar__tempLongInt3 = new VarParameter<Integer>(tempLongInt);
							VarParameter<Boolean> refVar__hasError3 = new VarParameter<Boolean>(hasError.Value);
							verseInfo.Value.aDisplay.GetSingleVerse(localIndex, verseInfo.Value.singleVs.textH, refVar__tempLongInt3, refVar__hasError3);
							tempLongInt = refVar__tempLongInt3.Value;
							hasError.Value = refVar__hasError3.Value;
						}
					}
					if (!hasError.Value)
					{
						// totalLength is a short, so the cast keeps only 16 bits of the sum.
						totalLength = (short) (totalLength + verseInfo.Value.singleVs.getnChars());
						// Position 0 or below means the walk has passed the start of the list.
						breakInfo.atEnd = verseInfo.Value.theIndex <= 0;
						breakInfo.nextIsBreak = !breakInfo.atEnd;
						if (breakInfo.nextIsBreak)
						{
							breakInfo.nextIsBreak = (theCount >= 1);
							if (!breakInfo.nextIsBreak)
							{
								breakInfo.nextIsBreak = totalLength > 1000;
							}
						}
					}
				}
			}
			while (!((breakInfo.nextIsBreak ? true : breakInfo.atEnd) || hasError.Value));
			verseInfo.Value.theIndex++;
		}

	}

	/**
	 * Adds one entry to the total text. It fetches the entry with GetSingleVerseText, adds justify
	 * info using the pane's default font, transfers the text into totalVs, then shifts the entry's
	 * temp ranges by the previous total length and appends them to the whole-text lists. Example:
	 * with 120 characters already built, a temp hyperlink at 3..9 becomes 123..129. fInProtoPane
	 * is dereferenced whenever fJustifyInfo is set.
	 */
	@Override
	public void AddSingleVerseText(@ValueTypeParameter VarParameter<VsBuildRec> verseInfo, @ValueTypeParameter VarParameter<BreakRec> breakInfo, @ValueTypeParameter VarParameter<Boolean> hasError)
	{

		int saveNumChars;
		int iStyle;
		int iHyper;

		VarParameter<VsBuildRec> refVar__verseInfo = new VarParameter<VsBuildRec>(verseInfo.Value);
		VarParameter<BreakRec> refVar__breakInfo = new VarParameter<BreakRec>(breakInfo.Value);
		VarParameter<Boolean> refVar__hasError = new VarParameter<Boolean>(hasError.Value);
		this.GetSingleVerseText(refVar__verseInfo, refVar__breakInfo, refVar__hasError);
		verseInfo.Value = refVar__verseInfo.Value;
		breakInfo.Value = refVar__breakInfo.Value;
		hasError.Value = refVar__hasError.Value;

		if ((this.fJustifyInfo != null) && (!hasError.Value))
		{
			// always the default font for now
			VarParameter<VsBuildRec> refVar__verseInfo2 = new VarParameter<VsBuildRec>(verseInfo.Value);
			VarParameter<Boolean> refVar__hasError2 = new VarParameter<Boolean>(hasError.Value);
			this.AddJustifyInfo(refVar__verseInfo2, verseInfo.Value.absVsNum, (short) this.fInProtoPane.GetDefaultFontIndex(), refVar__hasError2);
			verseInfo.Value = refVar__verseInfo2.Value;
			hasError.Value = refVar__hasError2.Value;
		}

		// Read before TransferVerseText grows totalVs, so it is this entry's start position in the
		// total text.
		saveNumChars = verseInfo.Value.totalVs.getnChars();
		VarParameter<VsBuildRec> refVar__verseInfo3 = new VarParameter<VsBuildRec>(verseInfo.Value);
		VarParameter<Boolean> refVar__hasError3 = new VarParameter<Boolean>(hasError.Value);
		this.TransferVerseText(refVar__verseInfo3, refVar__hasError3);
		verseInfo.Value = refVar__verseInfo3.Value;
		hasError.Value = refVar__hasError3.Value;
		// Records the kind of the entry just added; GetHyperTextInfoOK relies on it.
		this.fIsNewUserNotes = verseInfo.Value.newUserNotes != null;
		if (this.fIsNewUserNotes)
		{
			this.fIsNewUserNotes = verseInfo.Value.newUserNotes.fIsNewNotesFormat;
		}

		if (!hasError.Value)
		{
			if (this.fIsNewUserNotes)
			{
				// shift and add style and hyper info
				if (saveNumChars > 0)
				{
					// iStyle is 1-based, so element iStyle-1 is shifted, and each record is
					// changed in place.
					for (iStyle = 1; iStyle <= this.fNumTempStyles; iStyle++)
					{
						this.fNewTempStyleInfo.get(iStyle - 1).startChar += saveNumChars;
					}
				}

				for (int i = 0; i < this.fNewTempStyleInfo.size(); i++)
					this.fNewStyleInfo.add(this.fNewTempStyleInfo.get(i));

				// fNumStyles counts the whole text's runs; FixTText passes it together with
				// fNewStyleInfo.
				this.fNumStyles = this.fNumStyles + this.fNumTempStyles;
				if ((this.getfNumTempHyper() > 0) && (!hasError.Value))
				{
					if (saveNumChars > 0)
					{
						// Both ends move by the same amount, so each range keeps its length.
						for (iHyper = 1; iHyper <= this.getfNumTempHyper(); iHyper++)
						{
							this.fNewTempHyperInfo.get(iHyper - 1).startChar += saveNumChars;
							this.fNewTempHyperInfo.get(iHyper - 1).stopChar += saveNumChars;
						}
					}

					for (int i = 0; i < this.fNewTempHyperInfo.size(); i++)
						this.fNewHyperInfo.add(this.fNewTempHyperInfo.get(i));

				}

			}
			else
			{
				// shift and add style and hyper info
				if (saveNumChars > 0)
				{
					for (iStyle = 1; iStyle <= this.fNumTempStyles; iStyle++)
					{
						// OffsetStartCharAtIndex takes the 1-based position iStyle.
						this.fTempStyleInfo.OffsetStartCharAtIndex(saveNumChars, iStyle);
					}
				}

				// fNumStyles is passed before it is raised, so the copy is placed using the number
				// of runs fStyleInfo already holds.
				this.fStyleInfo.CopyFromStyleArray(this.fTempStyleInfo, 0, this.fNumStyles, this.fNumTempStyles);
				this.fNumStyles += this.fNumTempStyles;
				if ((this.getfNumTempHyper() > 0) && (!hasError.Value))
				{
					if (saveNumChars > 0)
					{
						for (iHyper = 1; iHyper <= this.getfNumTempHyper(); iHyper++)
						{
							this.fTempHyperInfo.get(iHyper - 1).hStartChar += saveNumChars;
							this.fTempHyperInfo.get(iHyper - 1).hStopChar += saveNumChars;
						}
					}

					for (int i = 0; i < this.fTempHyperInfo.size(); i++)
						this.fHyperInfo.add(this.fTempHyperInfo.get(i));

				}
			}
		}
	}

	/**
	 * Builds entries forward, one pass per reference. Each pass reads the verse at theIndex and
	 * advances it; a break is set past the end of the list or beyond startIndex + 1, and with
	 * isLastRef any position past startIndex breaks at once. Chars are added on the first pass and
	 * later only without a break. Example: startIndex 5, theIndex 5, seven entries: pass 1 adds
	 * index 5, leaving 6; pass 2 moves to 7, above 6, so it breaks and adds nothing. A table found
	 * after adding also ends the loop.
	 */
	@Override
	public void BuildTextChars(@ValueTypeParameter VarParameter<VsBuildRec> verseInfo, int startIndex, boolean isLastRef, @ValueTypeParameter VarParameter<Boolean> hasError)
	{

		int nextJustify, theJustify;
		BreakRec breakInfo;
		boolean isFirst;
		int theCount;
		boolean addChars;

		nextJustify = 0;
		theJustify = 0;
		breakInfo = new BreakRec();
		isFirst = true;
		theCount = 0;
		do
		{

			theCount++;
			verseInfo.Value.absVsNum = GetAbsVsNumFromRefList(verseInfo.Value.theIndex);
			verseInfo.Value.nWds = 0;

			if (isLastRef)
			{
				breakInfo.nextIsBreak = verseInfo.Value.theIndex > startIndex;
			}
			else
			{
				breakInfo.nextIsBreak = false;
			}

			verseInfo.Value.theIndex++;
			if (!breakInfo.nextIsBreak)
			{
				breakInfo.atEnd = (verseInfo.Value.theIndex <= 0) || (verseInfo.Value.theIndex > GetNumRefListItems());
				breakInfo.nextIsBreak = !breakInfo.atEnd;
				if (breakInfo.nextIsBreak)
				{
					breakInfo.nextIsBreak = verseInfo.Value.theIndex > startIndex + 1;
				}

				if (breakInfo.nextIsBreak)
				{
					breakInfo.nextIsBreak = theCount >= 1;
					if (!breakInfo.nextIsBreak)
					{
						breakInfo.nextIsBreak = verseInfo.Value.totalVs.getnChars() > 1000;
					}
				}

			}

			// The first pass always adds, so a build returns at least one entry even when a break
			// is already set.
			addChars = (theCount == 1) || (!breakInfo.nextIsBreak);
			if (addChars)
			{
				VarParameter<VsBuildRec> refVar__verseInfo = new VarParameter<VsBuildRec>(verseInfo.Value);
				VarParameter<BreakRec> refVar__breakInfo = new VarParameter<BreakRec>(breakInfo);
				VarParameter<Boolean> refVar__hasError = new VarParameter<Boolean>(hasError.Value);
				this.AddTextChars(refVar__verseInfo, refVar__breakInfo, refVar__hasError);
				verseInfo.Value = refVar__verseInfo.Value;
				breakInfo = refVar__breakInfo.Value;
				hasError.Value = refVar__hasError.Value;
			}

			if (!breakInfo.nextIsBreak && !breakInfo.atEnd)
			{
				// stop at a table boundary
				VarParameter<VsBuildRec> refVar__verseInfo2 = new VarParameter<VsBuildRec>(verseInfo.Value);
				VarParameter<Integer> refVar__nextJustify = new VarParameter<Integer>(nextJustify);
				VarParameter<Integer> refVar__theJustify = new VarParameter<Integer>(theJustify);
				VarParameter<Boolean> refVar__isFirst = new VarParameter<Boolean>(isFirst);
				breakInfo.nextIsBreak = this.TableJustifyFound(refVar__verseInfo2, refVar__nextJustify, refVar__theJustify, refVar__isFirst);
				verseInfo.Value = refVar__verseInfo2.Value;
				nextJustify = refVar__nextJustify.Value;
				theJustify = refVar__theJustify.Value;
				isFirst = refVar__isFirst.Value;

			}

		}
		while (!((breakInfo.nextIsBreak || breakInfo.atEnd) ? true : hasError.Value));

	}

	/**
	 * Finishes a whole-text build. It picks line leading from the notes or Tools display settings
	 * and sets the text length, then applies the style runs, hyperlink styling and paragraph
	 * justification in that order; each later step is skipped once one reports an error.
	 */
	@Override
	public void FixTText(@ValueTypeParameter VarParameter<VsBuildRec> verseInfo)
	{

		boolean hasError, doGray;

		doGray = false;
		if (this.fInProtoPane != null)
		{
			// doGray is set for panes that PaneIsHorizUserNotes accepts and for documents whose
			// DocumentType is 9; it selects notes leading and skips hyperlink styling.
			doGray = elleNo.__Global.PaneIsHorizUserNotes(this.fInProtoPane);
			if (!doGray)
			{
				doGray = this.fInProtoPane.fInDoc.DocumentType() == 9;
			}

		}

		this.fTheHText[0].fLeadingPerCent = 0;
		if (this.fInProtoPane != null)
		{
			if (doGray)
			{
				this.fTheHText[0].fLeadingPerCent = this.fInProtoPane.fPaneDefaultDisplay.notesDisplay.fPercentLeading;
			}
			else
			{
				this.fTheHText[0].fLeadingPerCent = this.fInProtoPane.fPaneDefaultDisplay.toolsDisplay.fPercentLeading;
			}
		}

		// The length is the total character count minus one, e.g. 500 built characters give
		// fLength 499.
		this.fTheHText[0].fLength = verseInfo.Value.totalVs.getnChars() - 1; // now finished building
		this.fTheHText[0].SetText(null, 0, false);
		hasError = false;
	boolean isNewNotes = verseInfo.Value.newUserNotes != null;
		if (isNewNotes)
		{
			isNewNotes = verseInfo.Value.newUserNotes.fIsNewNotesFormat;
		}
		// New-format notes use fNewStyleInfo and Tools text uses the base fStyleInfo, both with
		// the accumulated fNumStyles.
		if (isNewNotes)
		{
			VarParameter<Boolean> refVar__hasError = new VarParameter<Boolean>(hasError);
			elleNo.__Global.FixTextStyleForNewNotes(this, null, verseInfo.Value.totalVs.getnChars(), this.fNumStyles, this.fNewStyleInfo, refVar__hasError);
			hasError = refVar__hasError.Value;
		}
		else
		{
			VarParameter<Boolean> refVar__hasError2 = new VarParameter<Boolean>(hasError);
			elleNo.__Global.FixTextStyle(this, null, verseInfo.Value.totalVs.getnChars(), this.fNumStyles, this.fStyleInfo, refVar__hasError2);
			hasError = refVar__hasError2.Value;
		}

		// Hyperlink styling reads fHyperInfo with getfNumHyper as its count.
		if (!hasError && !doGray)
		{
			VarParameter<Boolean> refVar__hasError3 = new VarParameter<Boolean>(hasError);
			FixHelpsHyper(this.getfNumHyper(), this.fHyperInfo, refVar__hasError3);
			hasError = refVar__hasError3.Value;
		}

		if (!hasError)
		{
			FixParagraphJustify(null);
		}
	}

	/**
	 * Applies hyperlink style and colour to the first numHyper ranges of hyperInfo, then rebuilds
	 * the text's picture and resource link tables. Without a pane, the Tools defaults give the
	 * style, colour is on and style off, and ColorRefToDimColor supplies the colour; with a pane,
	 * GetDefaultHyperDisplay gives all four. Group 997, or 999 with hNumRange above 0, goes to the
	 * resource table; an absolute group of 2000 to 2020 goes to the picture table.
	 */
	public void FixHelpsHyper(int numHyper, AcArrayList<HyperInfoRec> hyperInfo, @ValueTypeParameter VarParameter<Boolean> hasError)
	{

		int iHyper;
		OTColor hyperColor;
		byte hyperStyle;
		boolean doColor, doStyle;
		HelpsDisplayRec displayInfo;
		OTColor resolvedColor;
		int numHyperPict, numResource;

		hyperColor = new OTColor();
		displayInfo = null;
		hyperStyle = 0;
		doColor = false;
		doStyle = false;

		if (this.fInProtoPane == null)
		{
			// use the default display settings
			VarParameter<HelpsDisplayRec> refVar__displayInfo = new VarParameter<HelpsDisplayRec>(displayInfo);
			p030Settings.__Global.InitToolsDisplayInfo(refVar__displayInfo, true);
			displayInfo = refVar__displayInfo.Value;
			doColor = true;
			doStyle = false; // off
			hyperStyle = displayInfo.fHyperStyle;

			VarParameter<OTColor> refVar__hyperColor = new VarParameter<OTColor>(hyperColor);
			lanroRo.__Global.ColorRefToDimColor((short) 1, 0.1f, refVar__hyperColor);
			resolvedColor = refVar__hyperColor.Value;
		}
		else
		{
			VarParameter<Byte> refVar__hyperStyle = new VarParameter<Byte>((byte) hyperStyle);
			VarParameter<OTColor> refVar__hyperColor = new VarParameter<OTColor>(hyperColor);
			VarParameter<Boolean> refVar__doStyle = new VarParameter<Boolean>(doStyle);
			VarParameter<Boolean> refVar__doColor = new VarParameter<Boolean>(doColor);
			this.fInProtoPane.GetDefaultHyperDisplay(refVar__hyperStyle, refVar__hyperColor, refVar__doStyle, refVar__doColor);
			hyperStyle = (byte) refVar__hyperStyle.Value;
			resolvedColor = refVar__hyperColor.Value;
			doStyle = refVar__doStyle.Value;
			doColor = refVar__doColor.Value;
		}

		if (doStyle || doColor)
		{
			iHyper = 0;
			while ((iHyper < numHyper) && (!hasError.Value))
			{
				iHyper++;
				if (doStyle)
				{
					this.fTheHText[0].AppendFontStyle((byte) hyperStyle, hyperInfo.get(iHyper - 1).hStartChar, hyperInfo.get(iHyper - 1).hStopChar);
				}
				if (doColor)
				{
					// Each range receives a clone of resolvedColor rather than the shared object.
					this.fTheHText[0].AppendFontColor((resolvedColor != null) ? (OTColor) resolvedColor.clone() : resolvedColor, hyperInfo.get(iHyper - 1).hStartChar, hyperInfo.get(iHyper - 1).hStopChar);
				}
			}
		}

		{ // Count numHyperPict, numResource
			// The counts are taken first so the fill loops below run only when they have entries
			// to add.
			numHyperPict = 0;
			numResource = 0;
			for (iHyper = 1; iHyper <= numHyper; iHyper++)
			{
				if (hyperInfo.get(iHyper - 1).hIndexGroup == 997)
				{
					numResource++;
				}
				else if ((hyperInfo.get(iHyper - 1).hIndexGroup == 999) && (hyperInfo.get(iHyper - 1).hNumRange > 0))
				{
					numResource++;
				}

				else if ((zenroVio.__Global.ABS(hyperInfo.get(iHyper - 1).hIndexGroup) >= 2000) && (zenroVio.__Global.ABS(hyperInfo.get(iHyper - 1).hIndexGroup) <= 2020))
				{
					numHyperPict++;
				}

			}
		}

		// Both tables are cleared on every call, even when both counts are 0.
		p100Text.__Global.ClearHyperPictInfo(this.fTheHText[0]);
		p100Text.__Global.ClearHyperResourceInfo(this.fTheHText[0]);
		if (numHyperPict > 0)
		{
			numHyperPict = 0;
			for (iHyper = 1; iHyper <= numHyper; iHyper++)
			{
				boolean isPictureHyperlink = (zenroVio.__Global.ABS(hyperInfo.get(iHyper - 1).hIndexGroup) >= 2000) && (zenroVio.__Global.ABS(hyperInfo.get(iHyper - 1).hIndexGroup) <= 2020);
				if (isPictureHyperlink)
				{
					numHyperPict++;
					THyperPictRec pictInfo = new THyperPictRec();
					__Global.HyperInfoToPictInfo(hyperInfo.get(iHyper - 1), pictInfo);
					// numHyperPict restarts at 0 and becomes the 1-based slot, so the second
					// picture link goes to slot 2 wherever it sits among the other links.
					this.fTheHText[0].fHyperPictInfo.SetObjectAtIndex(pictInfo, numHyperPict);
				}
			}
		}
		if (numResource > 0)
		{
			numResource = 0;
			for (iHyper = 1; iHyper <= numHyper; iHyper++)
			{
				boolean isResourceLink = (hyperInfo.get(iHyper - 1).hIndexGroup == 997);
				isResourceLink = isResourceLink || ((hyperInfo.get(iHyper - 1).hIndexGroup == 999) && (hyperInfo.get(iHyper - 1).hNumRange > 0));
				if (isResourceLink)
				{
					numResource++;
					THyperResourceRec resourceInfo = new THyperResourceRec();
					__Global.HyperInfoToResourceInfo(hyperInfo.get(iHyper - 1), resourceInfo);
					this.fTheHText[0].fHyperResourceInfo.SetHyperResourceAtIndex(resourceInfo, numResource);
				}
			}
		}
	}

	/**
	 * Applies hit highlighting to the whole text by passing no single verse.
	 */
	@Override
	public void DoBoldPaneHits(TBoldHit boldHits)
	{

		this.DoHelpsBoldPaneHits(boldHits, null);

	}

	/**
	 * Applies the hit style and colour from boldHits to fTheHText[0], and to singleVerse when one
	 * is given. Without a pane both are on and come from the Tools defaults, where fHitsColor 21
	 * takes the custom RGB colour and any other value is converted as a colour index; with a pane
	 * GetDefaultHiliteDisplay decides. The document's fUserNotesSizeChangeOK is false while hits
	 * are applied and is set true afterwards, whatever it held before.
	 */
	public void DoHelpsBoldPaneHits(TBoldHit boldHits, TSingleVerse singleVerse)
	{

		OTColor hitsColor;
		byte hitsStyle;
		boolean doColor, doStyle;
		HelpsDisplayRec displayInfo;
		TUserDocument theDoc;

		hitsColor = new OTColor();
		displayInfo = null;
		hitsStyle = 0;
		doColor = false;
		doStyle = false;

		// boldHits must be non-null; with zero hits no display settings are read.
		if (boldHits.NBold() > 0)
		{
			if (this.fInProtoPane == null)
			{
				// use the default display settings
				doColor = true;
				doStyle = true;
				VarParameter<HelpsDisplayRec> refVar__displayInfo = new VarParameter<HelpsDisplayRec>(displayInfo);
				p030Settings.__Global.InitToolsDisplayInfo(refVar__displayInfo, true);
				displayInfo = refVar__displayInfo.Value;
				hitsStyle = displayInfo.fHitsStyle;
				if (displayInfo.fHitsColor == 21)
				{ // custom color
					OTColor color = lanroRo.__Global.RGBColorToOT(displayInfo.fCustomHitsColor != null ? (RGBColor) displayInfo.fCustomHitsColor.clone() : displayInfo.fCustomHitsColor);
					hitsColor = (color != null) ? (OTColor) color.clone() : color;
				}
				else
				{
					short colorIndex = (short) displayInfo.fHitsColor;
					VarParameter<OTColor> refVar__hitsColor = new VarParameter<OTColor>(hitsColor);
					lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor(colorIndex, refVar__hitsColor);
					hitsColor = refVar__hitsColor.Value;
				}
			}
			else
			{
				VarParameter<Byte> refVar__hitsStyle = new VarParameter<Byte>((byte) hitsStyle);
				VarParameter<OTColor> refVar__hitsColor = new VarParameter<OTColor>(hitsColor);
				VarParameter<Boolean> refVar__doStyle = new VarParameter<Boolean>(doStyle);
				VarParameter<Boolean> refVar__doColor = new VarParameter<Boolean>(doColor);
				this.fInProtoPane.GetDefaultHiliteDisplay(refVar__hitsStyle, refVar__hitsColor, refVar__doStyle, refVar__doColor);
				hitsStyle = (byte) refVar__hitsStyle.Value;
				hitsColor = refVar__hitsColor.Value;
				doStyle = refVar__doStyle.Value;
				doColor = refVar__doColor.Value;
			}

			theDoc = null;
			if (this.fInProtoPane != null)
			{
				theDoc = this.fInProtoPane.fInDoc;
			}
			if (theDoc != null)
			{
				theDoc.fUserNotesSizeChangeOK = false;
			}

			if (doStyle)
			{
				boldHits.AddNewStyle(hitsStyle, this.fTheHText[0], singleVerse);
			}
			if (doColor)
			{
				VarParameter<OTColor> refVar__hitsColor2 = new VarParameter<OTColor>(hitsColor);
				boldHits.AddNewColor(refVar__hitsColor2, this.fTheHText[0], singleVerse);
				hitsColor = refVar__hitsColor2.Value;
			}

			if (theDoc != null)
			{
				theDoc.fUserNotesSizeChangeOK = true;
			}

		}
	}

	/**
	 * Tells whether hit highlighting applies: true without a pane, otherwise true when the pane's
	 * highlight settings turn on style or colour. FillSingleVerse checks it before calling
	 * DoHelpsBoldPaneHits.
	 */
	@Override
	public boolean FixBoldStyle()
	{

		boolean Result;
		OTColor theColor;
		byte hitsStyle;
		boolean doStyle, doColor; // display info for hits

		Result = false;
		theColor = new OTColor();
		hitsStyle = 0;
		doStyle = false;
		doColor = false;

		if (this.fInProtoPane == null)
		{
			Result = true;
		}
		else
		{
			VarParameter<Byte> refVar__hitsStyle = new VarParameter<Byte>((byte) hitsStyle);
			VarParameter<OTColor> refVar__theColor = new VarParameter<OTColor>(theColor);
			VarParameter<Boolean> refVar__doStyle = new VarParameter<Boolean>(doStyle);
			VarParameter<Boolean> refVar__doColor = new VarParameter<Boolean>(doColor);
			this.fInProtoPane.GetDefaultHiliteDisplay(refVar__hitsStyle, refVar__theColor, refVar__doStyle, refVar__doColor);
			hitsStyle = (byte) refVar__hitsStyle.Value;
			theColor = refVar__theColor.Value;
			doStyle = refVar__doStyle.Value;
			doColor = refVar__doColor.Value;
			Result = doStyle || doColor;
		}

		return Result;

	}

	/**
	 * Fills singleVerse with one reference's text, style runs, hits and justification, using a
	 * temporary buffer that is freed at the end. It resolves absVsNum by pane kind, fetches the
	 * text with GetSingleVerseText, then applies the temp style runs, bold hits and justify info
	 * to singleVerse. useEntireVerse is always returned false.
	 */
	@Override
	public void FillSingleVerse(int iIndex, TSingleVerse singleVerse, boolean doClearVerse, boolean useAbsoluteIndex, boolean canSeparateWds, @ValueTypeParameter VarParameter<Boolean> useEntireVerse, @ValueTypeParameter VarParameter<Boolean> hasError)
	{

		VsBuildRec verseInfo;
		BreakRec breakInfo;
		TProtoPaneDoc gotoDoc;
		TCharArray theChars;

		verseInfo = new VsBuildRec();
		breakInfo = new BreakRec();
		Boolean initialFalse = false;
		useEntireVerse.Value = initialFalse;
		if (this.fInProtoPane == null)
		{
			gotoDoc = null;
		}
		else
		{
			gotoDoc = this.fInProtoPane.fInDoc;
		}
		hasError.Value = initialFalse;
		theChars = new TCharArray(0);
		if (doClearVerse)
		{
			singleVerse.ClearSingleVerse();
		}

		VarParameter<VsBuildRec> refVar__verseInfo = new VarParameter<VsBuildRec>(verseInfo);
		VarParameter<Boolean> refVar__hasError = new VarParameter<Boolean>(hasError.Value);
		this.InitVerseInfo(theChars, iIndex, refVar__verseInfo, refVar__hasError);
		verseInfo = refVar__verseInfo.Value;
		hasError.Value = refVar__hasError.Value;

		singleVerse.fHasUnicodeChars = verseInfo.isUnicodeText;

		// With no pane, with useAbsoluteIndex, or for a pane that PaneIsRefTool accepts, the verse
		// is theIndex minus 32767, e.g. iIndex 32770 gives 3; horizontal user-notes panes ask
		// GetPaneVsNumber, and other panes ask the document's reference list.
		if (this.fInProtoPane == null)
		{
			verseInfo.absVsNum = verseInfo.theIndex - 32767;
		}
		else if (useAbsoluteIndex ? true : elleNo.__Global.PaneIsRefTool(this.fInProtoPane))
		{
			verseInfo.absVsNum = verseInfo.theIndex - 32767;
		}
		else if (elleNo.__Global.PaneIsHorizUserNotes(this.fInProtoPane))
		{
			verseInfo.absVsNum = elleNo.__Global.GetPaneVsNumber(this.fInProtoPane, verseInfo.theIndex);
		}
		else
		{
			// A pane exists on this branch, so gotoDoc is non-null.
			verseInfo.absVsNum = gotoDoc.GetToolsUserRefListNumber(verseInfo.theIndex);
		}

		VarParameter<VsBuildRec> refVar__verseInfo2 = new VarParameter<VsBuildRec>(verseInfo);
		VarParameter<BreakRec> refVar__breakInfo = new VarParameter<BreakRec>(breakInfo);
		VarParameter<Boolean> refVar__hasError2 = new VarParameter<Boolean>(hasError.Value);
		this.GetSingleVerseText(refVar__verseInfo2, refVar__breakInfo, refVar__hasError2);
		verseInfo = refVar__verseInfo2.Value;
		breakInfo = refVar__breakInfo.Value;
		hasError.Value = refVar__hasError2.Value;

		if (!hasError.Value)
		{
			// singleVs.textH is theChars, the buffer handed to InitVerseInfo, so its fetched count
			// is what gets added.
			singleVerse.AddNewText(theChars, verseInfo.singleVs.getnChars());
		}

		boolean isNewNotes = verseInfo.newUserNotes != null;
		if (isNewNotes)
		{
			isNewNotes = verseInfo.newUserNotes.fIsNewNotesFormat;
		}

		if (!hasError.Value)
		{
			if (isNewNotes)
			{
				VarParameter<Boolean> refVar__hasError3 = new VarParameter<Boolean>(hasError.Value);
				// The temp lists and fNumTempStyles are used because only this entry's runs,
				// placed from 0, belong to a single verse.
				elleNo.__Global.FixTextStyleForNewNotes(this, singleVerse, verseInfo.singleVs.getnChars(), this.fNumTempStyles, this.fNewTempStyleInfo, refVar__hasError3);
				hasError.Value = refVar__hasError3.Value;
			}
			else
			{
				VarParameter<Boolean> refVar__hasError4 = new VarParameter<Boolean>(hasError.Value);
				elleNo.__Global.FixTextStyle(this, singleVerse, verseInfo.singleVs.getnChars(), this.fNumTempStyles, this.fTempStyleInfo, refVar__hasError4);
				hasError.Value = refVar__hasError4.Value;
			}
	}
		if ((verseInfo.boldHits != null) && (!hasError.Value))
		{
		// Hits are applied only when highlighting is turned on for the pane.
		if (this.FixBoldStyle())
		{
			this.DoHelpsBoldPaneHits(verseInfo.boldHits, singleVerse);
			}
		}
		if ((this.fJustifyInfo != null) && (!hasError.Value))
		{
			// always the default font for now
			VarParameter<VsBuildRec> refVar__verseInfo3 = new VarParameter<VsBuildRec>(verseInfo);
			VarParameter<Boolean> refVar__hasError5 = new VarParameter<Boolean>(hasError.Value);
			// fInProtoPane is dereferenced here, so a pane is needed whenever fJustifyInfo is set.
			this.AddJustifyInfo(refVar__verseInfo3, verseInfo.absVsNum, (short) this.fInProtoPane.GetDefaultFontIndex(), refVar__hasError5);
			verseInfo = refVar__verseInfo3.Value;
			hasError.Value = refVar__hasError5.Value;
		}

		if (!hasError.Value)
		{
			this.FixParagraphJustify(singleVerse);
		}

		VarParameter<VsBuildRec> refVar__verseInfo4 = new VarParameter<VsBuildRec>(verseInfo);
		// false keeps DisposeVerseInfo from freeing theChars, which is freed explicitly below.
		this.DisposeVerseInfo(refVar__verseInfo4, false);
		verseInfo = refVar__verseInfo4.Value;

		theChars.Free();

	}
	
	/**
	 * Finds the hyperlink holding selectPos by scanning forward until a range ends past it, so the
	 * ranges are expected in ascending order, and only that stopping range is tested. Example with
	 * ordinary links 10..20 and 30..40: selectPos 15 stops at the first range and returns true
	 * with 10 and 20; selectPos 25 passes the first range, stops at the second and returns false.
	 * For new notes only the start and stop outputs are filled.
	 */
	@Override
	public boolean GetHyperTextInfoOK(int selectPos, @ValueTypeParameter VarParameter<Short> theGroup, @ValueTypeParameter VarParameter<Integer> numRange, @ValueTypeParameter VarParameter<Integer> theIndex, @ValueTypeParameter VarParameter<Integer> startChar, @ValueTypeParameter VarParameter<Integer> stopChar)
	{
		boolean Result;
		int index;
		boolean stop;

		Result = false;
		index = 0;
		stop = false;

		// If no range reaches selectPos, the scan ends with Result false, because the last range
		// checked lies wholly before it.
		while ((index < this.getfNumHyper()) && (!stop))
		{
			index++;
			if (this.fIsNewUserNotes)
			{
				stop = (this.fNewHyperInfo.get(index - 1).stopChar > selectPos);
				if ((selectPos >= this.fNewHyperInfo.get(index - 1).startChar) && (selectPos < this.fNewHyperInfo.get(index - 1).stopChar))
				{
					Result = true;
				}
				else
				{
					Result = false;
				}
			}
			else
			{
				// picture and resource links include their stop char
				boolean isPictureHyperlink = (zenroVio.__Global.ABS(this.fHyperInfo.get(index - 1).hIndexGroup) >= 2000) && (zenroVio.__Global.ABS(this.fHyperInfo.get(index - 1).hIndexGroup) <= 2020);
				// These are the same groups FixHelpsHyper puts in its picture and resource tables.
				isPictureHyperlink = isPictureHyperlink || (this.fHyperInfo.get(index - 1).hIndexGroup == 997);
				isPictureHyperlink = isPictureHyperlink || (this.fHyperInfo.get(index - 1).hIndexGroup == 999) && (this.fHyperInfo.get(index - 1).hNumRange > 0);
				if (isPictureHyperlink)
				{
					// The stop is inclusive here: a picture or resource range 10..10 matches
					// selectPos 10, while an ordinary 10..10 link never matches.
					stop = this.fHyperInfo.get(index - 1).hStopChar >= selectPos;
					if ((selectPos >= this.fHyperInfo.get(index - 1).hStartChar) && (selectPos <= this.fHyperInfo.get(index - 1).hStopChar))
					{
						Result = true;
					}
					else
					{
						Result = false;
					}
				}
				else
				{
					stop = this.fHyperInfo.get(index - 1).hStopChar > selectPos;
					if ((selectPos >= this.fHyperInfo.get(index - 1).hStartChar) && (selectPos < this.fHyperInfo.get(index - 1).hStopChar))
					{
						Result = true;
					}
					else
					{
						Result = false;
					}
				}
			}
		}

		// The outputs are zeroed first, so a miss returns zeros.
		theGroup.Value = (short) 0;
		numRange.Value = 0;
		theIndex.Value = 0;
		startChar.Value = 0;
		stopChar.Value = 0;
		if (Result)
		{
			if (this.fIsNewUserNotes)
			{
				startChar.Value = this.fNewHyperInfo.get(index - 1).startChar;
				stopChar.Value = this.fNewHyperInfo.get(index - 1).stopChar;
			}
			else
			{
				theGroup.Value = (short) this.fHyperInfo.get(index - 1).hIndexGroup;
				numRange.Value = (int) this.fHyperInfo.get(index - 1).hNumRange;
				theIndex.Value = this.fHyperInfo.get(index - 1).hTheIndex;
				startChar.Value = (int) this.fHyperInfo.get(index - 1).hStartChar;
				stopChar.Value = (int) this.fHyperInfo.get(index - 1).hStopChar;
			}
		}

		return Result;

	}

	/**
	 * True when selectPos lies inside a hyperlink; the group and range details found are
	 * discarded.
	 */
	@Override
	public boolean CharPosInHyperText(int selectPos)
	{
		boolean Result;
		short theGroup;
		int numRange;
		int theIndex;
		int startChar, stopChar;

		theGroup = 0;
		numRange = 0;
		theIndex = 0;
		startChar = 0;
		stopChar = 0;

		VarParameter<Short> refVar__theGroup = new VarParameter<Short>((short) theGroup);
		VarParameter<Integer> refVar__numRange = new VarParameter<Integer>(numRange);
		VarParameter<Integer> refVar__theIndex = new VarParameter<Integer>(theIndex);
		VarParameter<Integer> refVar__startChar = new VarParameter<Integer>(startChar);
		VarParameter<Integer> refVar__stopChar = new VarParameter<Integer>(stopChar);
		Result = this.GetHyperTextInfoOK(selectPos, refVar__theGroup, refVar__numRange, refVar__theIndex, refVar__startChar, refVar__stopChar);
		theGroup = refVar__theGroup.Value;
		numRange = refVar__numRange.Value;
		theIndex = refVar__theIndex.Value;
		startChar = refVar__startChar.Value;
		stopChar = refVar__stopChar.Value;
		return Result;
	}

	/**
	 * Returns the display list's per-entry Unicode flags, or null when no display list is
	 * available, as when there is no pane.
	 */
	@Override
	public void GetUnicodeVerses(VarParameter<AcArrayList<Boolean>> theUnicodeVerses)
	{

		TDisplayList aDisplay;
		UserNoteDisplayInfo notesDisplayInfo;

		aDisplay = null;
		notesDisplayInfo = new UserNoteDisplayInfo();
		theUnicodeVerses.Value = null;

		VarParameter<TDisplayList> refVar__aDisplay = new VarParameter<TDisplayList>(aDisplay);
		VarParameter<UserNoteDisplayInfo> refVar__notesDisplayInfo = new VarParameter<UserNoteDisplayInfo>(notesDisplayInfo);
		this.GetDisplayInfo(refVar__aDisplay, refVar__notesDisplayInfo);
		aDisplay = refVar__aDisplay.Value;
		notesDisplayInfo = refVar__notesDisplayInfo.Value;

		if (aDisplay != null)
		{
			theUnicodeVerses.Value = aDisplay.fHasUnicodeVerses;
		}

	}

	/**
	 * Returns the shared MetaClass instance for this type.
	 */
	@Override
	public TObject.MetaClass GetMetaClass()
	{
		return THelpsPaneTextElem.MetaClass.Instance;
	}

	/**
	 * Singleton descriptor for this type; newInstance builds an element from the same four
	 * arguments as the constructor.
	 */
	public static class MetaClass extends TPaneProtoTextElem.MetaClass
	{

		public static final MetaClass Instance = new MetaClass();

		protected MetaClass()
		{
		}

		@Override
		public Class ActualType()
		{
			return THelpsPaneTextElem.class;
		}

		public Object newInstance(TProtoPane inPane, THelpsVersion toolsVersion, TUserTextGrp fromTextGroup, boolean useJustify)
		{
			return new THelpsPaneTextElem(inPane, toolsVersion, fromTextGroup, useJustify);
		}
	}


}
