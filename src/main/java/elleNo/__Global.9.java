package elleNo;

import ObjIntf.TObject;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.Point;
import zenroVio.TCharArray;
import lanroRo.TDictionary;

import p100Text.ClickIndex;
import p100Text.TMultiText;
import p100Text.TUserTextGrp;

import evvoVio.TProtoVersion;
import p205Version.HelpStyle;
import p205Version.TDisplayList;
import p205Version.THelpStyleArray;
import p205Version.TRefList;
import p205Version.TVersion;

public class __Global {

	/**
	 * Returns true only when a non-empty footnote marker was read from the text under aPoint. Each
	 * stage runs only if every earlier one succeeded, and the marker starts empty, so any failed
	 * stage makes the result false.
	 */
	public static boolean PointOnFootnote(Point aPoint, TProtoPaneDoc inDoc,
			@ValueTypeParameter VarParameter<Integer> theCharPos, @ValueTypeParameter VarParameter<Integer> theIndex,
			VarParameter<String> theFootnoteMarker, VarParameter<TProtoPane> aPane) {
		boolean RESULT = false;
		Point unusedPoint = new Point();
		TMultiText aMultiText = null;
		TUserTextGrp aText = null;
		TProtoVersion theVersion = null;
		TDisplayList theDisplay = null;
		boolean stepFailed = false;
		TRefList theRef = null;
		short refLength = 0;
		String aTestChar = null;
		Point thePoint = null;
		int i = 0;
		short thePos = 0;
		int theMarkerLength = 0;
		short startChar = 0, endChar = 0;
		HelpStyle theStyle = null;
		THelpStyleArray theStyles = null;
		int numStyles = 0;
		TCharArray theChars = null;
		int numChars = 0;
		int vsNum = 0, corrVsNum = 0;
		boolean found = false;
		ClickIndex aClick = new ClickIndex();
		theFootnoteMarker.Value = "";
		// A clone is handed on, so aPoint itself is never given to the callee.
		thePoint = aPoint != null ? (Point) aPoint.clone() : aPoint;
		VarParameter<TProtoPane> paneRef = new VarParameter<TProtoPane>(aPane.Value);
		VarParameter<TUserTextGrp> textRef = new VarParameter<TUserTextGrp>(aText);
		VarParameter<Point> pointRef = new VarParameter<Point>(unusedPoint);
		RESULT = PaneFoundInDocument(thePoint, inDoc, false, paneRef, textRef, pointRef);
		aPane.Value = paneRef.Value;
		aText = textRef.Value;
		unusedPoint = pointRef.Value;
		stepFailed = !(RESULT);
		if (!stepFailed) {
			// only these pane types can show footnote markers
			RESULT = false;
			switch (aPane.Value.PaneType()) {
			case 2001:
				RESULT = true;
				break;
			case 2005:
				RESULT = true;
				break;
			case 2006:
				RESULT = true;
				break;
			default:
				RESULT = false;
				break;
			}
			stepFailed = !(RESULT);
		}
		if (!stepFailed) {
			// Cloned again from aPoint so PointToBlinkInText starts from the caller's coordinates,
			// whatever PaneFoundInDocument did to thePoint.
			thePoint = aPoint != null ? (Point) aPoint.clone() : aPoint;
			VarParameter<TMultiText> multiTextRef = new VarParameter<TMultiText>(aMultiText);
			VarParameter<Integer> intRef = new VarParameter<Integer>(theCharPos.Value);
			PointToBlinkInText(thePoint, aText, multiTextRef, intRef);
			aMultiText = multiTextRef.Value;
			theCharPos.Value = intRef.Value;
			theVersion = aPane.Value.fTheVersion;
			// The display list is the only source of the styles and verse characters used below,
			// so a null display ends the lookup.
			theDisplay = ((TVersion) ((theVersion instanceof TVersion) ? theVersion : null)).fTheDisplay;
			if (theDisplay == null) {
				stepFailed = true;
			} else {
				stepFailed = false;
			}
		}
		if (!stepFailed) {
			VarParameter<ClickIndex> clickRef = new VarParameter<ClickIndex>(aClick);
			aText.ClickToIndexInfo(aMultiText, theCharPos.Value, clickRef);
			aClick = clickRef.Value;
			theIndex.Value = aClick.nIndex;
			// Indexes are 1-based; anything below 1 means the click is not on an entry.
			if (theIndex.Value < 1) {
				stepFailed = true;
			} else {
				stepFailed = false;
			}
		}
		if (!stepFailed) {
			theRef = null;
			VarParameter<TRefList> refListRef = new VarParameter<TRefList>(theRef);
			aPane.Value.GetPaneRefList$BN20p205Version$TRefList(refListRef);
			theRef = refListRef.Value;
			// The raw verse number and its corrected form are both needed by GetReferenceLength.
			vsNum = theRef.GetVsNumber(theIndex.Value);
			VarParameter<Integer> intRef = new VarParameter<Integer>(vsNum);
			VarParameter<Boolean> boolRef = new VarParameter<Boolean>(found);
			aPane.Value.CorrectVsNum(intRef, boolRef);
			corrVsNum = intRef.Value;
			found = boolRef.Value;
			stepFailed = !(found);
		}
		if (!stepFailed) {
			VarParameter<Short> shortRef = new VarParameter<Short>(refLength);
			VarParameter<Boolean> boolRef = new VarParameter<Boolean>(found);
			GetReferenceLength(aPane.Value, theRef, theIndex.Value, vsNum, corrVsNum, shortRef, boolRef);
			refLength = shortRef.Value;
			stepFailed = !(boolRef.Value);
		}
		if (!stepFailed) {
			// character position within the verse text, without the leading reference
			theCharPos.Value = aClick.nChar - refLength;
			stepFailed = theCharPos.Value < 0;
		}
		if (!stepFailed) {
			numStyles = 0;
			theStyles = new THelpStyleArray();
			if (!stepFailed) {
				VarParameter<Integer> intRef = new VarParameter<Integer>(numStyles);
				VarParameter<Boolean> boolRef = new VarParameter<Boolean>(stepFailed);
				theDisplay.GetStyleInfo(theStyles, corrVsNum, intRef, false, boolRef);
				numStyles = intRef.Value;
				stepFailed = boolRef.Value;
			}
		}
		if (!stepFailed) {
			numChars = 0;
			theChars = new TCharArray(0);
			if (!stepFailed) {
				VarParameter<Integer> intRef = new VarParameter<Integer>(numChars);
				VarParameter<Boolean> boolRef = new VarParameter<Boolean>(stepFailed);
				theDisplay.GetSingleVerse(corrVsNum, theChars, intRef, boolRef);
				numChars = intRef.Value;
				stepFailed = boolRef.Value;
			}
		}
		if (!stepFailed) {
			// find the style run under the click; it must be superscript or font code 4
			i = 0;
			found = false;
			// Style runs are 1-based. Run i covers the characters from its start up to the start
			// of run i+1, and the last run reaches the end. With runs starting at 0, 5 and 8, a
			// click at 6 lands in run 2.
			while (!(i >= numStyles) && !(found)) {
				i = i + 1;
				VarParameter<HelpStyle> styleRef = new VarParameter<HelpStyle>(theStyle);
				theStyles.GetStyleAtIndex(i, styleRef);
				theStyle = styleRef.Value;
				if (theStyle.stHStartChar <= theCharPos.Value)
					found = true;
				else
					found = false;
				if (found && !(i >= numStyles)) {
					found = theStyles.StartCharAtIndex(i + 1) > theCharPos.Value;
				}
			}
			if (found) {
				// Only superscript runs or font code 4 count as marker text.
				found = theStyle.stHSuperScript > 0 || theStyle.stHFontCode == 4;
			}
			stepFailed = !(found);
		}
		if (!stepFailed) {
			// find where the marker run ends after the click
			i = 0;
			found = false;
			// Looks for the first non-marker run that starts after the click; its start becomes
			// endChar. If there is none, endChar keeps the start of the last run.
			while (!(i >= numStyles) && !(found)) {
				i = i + 1;
				VarParameter<HelpStyle> styleRef = new VarParameter<HelpStyle>(theStyle);
				theStyles.GetStyleAtIndex(i, styleRef);
				theStyle = styleRef.Value;
				endChar = (short) theStyle.stHStartChar;
				found = endChar > theCharPos.Value;
				if (found) {
					found = theStyle.stHSuperScript <= 0 && theStyle.stHFontCode != 4;
				}
			}
			// walk back to where the marker run starts
			found = false;
			// Each marker run passed while walking back moves startChar to its start. The walk
			// stops at a non-marker run or at run 1. If nothing is assigned, startChar stays 0.
			while (!(i <= 1) && !(found)) {
				i = i - 1;
				VarParameter<HelpStyle> styleRef = new VarParameter<HelpStyle>(theStyle);
				theStyles.GetStyleAtIndex(i, styleRef);
				theStyle = styleRef.Value;
				found = theStyle.stHSuperScript <= 0 && theStyle.stHFontCode != 4;
				if (!(found)) {
					startChar = (short) theStyle.stHStartChar;
				}
			}
			// long runs are narrowed to a few characters around the click
			if ((endChar - startChar) > 7) {
				if (startChar < (theCharPos.Value - 2)) {
					startChar = (short) (theCharPos.Value - 2);
				}
				if (endChar > (theCharPos.Value + 2)) {
					endChar = (short) (theCharPos.Value + 2);
				}
			}
			theFootnoteMarker.Value = theChars.CharArrayToString(startChar, endChar - startChar);
			// This is the click's 1-based place inside the marker. A click at 15 with startChar 13
			// gives 3.
			theMarkerLength = (short) (theCharPos.Value - startChar + 1);
			// Each leading space removed shifts the click's place down by one.
			while (Remobjects.Elements.System.__Global.op_Equality(
					Character.toString((char) lanroRo.__Global.StrChar(theFootnoteMarker.Value, 1)), ' ')) {
				VarParameter<String> stringRef = new VarParameter<String>(theFootnoteMarker.Value);
				zenroVio.__Global.DELETE(stringRef, 1, 1);
				theFootnoteMarker.Value = stringRef.Value;
				theMarkerLength = theMarkerLength - 1;
			}
			// keep only the part between separators that contains the click
			for (i = 1; i <= 3; i++) {
				switch (i) {
				case 1:
					aTestChar = " ";
					break;
				case 2:
					aTestChar = ",";
					break;
				case 3:
					aTestChar = ".";
					break;
				}
				thePos = (short) zenroVio.__Global.POS(aTestChar, theFootnoteMarker.Value);
				if (thePos > 0) {
					if (thePos == theMarkerLength) {
						theFootnoteMarker.Value = aTestChar;
					} else
						if (thePos < theMarkerLength) {
							VarParameter<String> stringRef = new VarParameter<String>(theFootnoteMarker.Value);
							zenroVio.__Global.DELETE(stringRef, 1, thePos);
							theFootnoteMarker.Value = stringRef.Value;
						} else
							if (thePos > theMarkerLength) {
								theFootnoteMarker.Value = zenroVio.__Global.COPY(theFootnoteMarker.Value, 1,
										thePos - 1);
							}
				}
			}
			// A marker that is only a separator counts as no marker.
			if (Remobjects.Elements.System.__Global.op_Equality(theFootnoteMarker.Value, ' ')
					|| Remobjects.Elements.System.__Global.op_Equality(theFootnoteMarker.Value, ',')
					|| Remobjects.Elements.System.__Global.op_Equality(theFootnoteMarker.Value, '.')) {
				theFootnoteMarker.Value = "";
			}
		}
		// Cleared on both the success and the failure path.
		if (theStyles != null) {
			theStyles.Clear();
		}
		if (theChars != null) {
			theChars.Clear();
		}
		// The result depends only on whether a marker was found.
		RESULT = !(Remobjects.Elements.System.__Global.op_Equality(theFootnoteMarker.Value, ""));
		return RESULT;
	}

	/**
	 * Finds the help tool for a footnote in forVersion. A tool set in the module's extra info
	 * comes first, then names built from the version abbreviation. Returns null when no candidate
	 * is installed. isBulletLookup is true only for the bullet footnote string.
	 */
	public static TObject GetFootnoteTool(TProtoVersion forVersion, String footnoteString, boolean showFileNotFound,
			@ValueTypeParameter VarParameter<Boolean> isBulletLookup) {
		TObject RESULT = null;
		int i = 0;
		String theToolName = "", fromText = "", customMarker = "", customToolName = "";
		boolean testOK = false, cancel = false;
		isBulletLookup.Value = false;
		fromText = forVersion.fVersionAbbr;
		RESULT = null;
		VarParameter<String> stringRef = new VarParameter<String>(theToolName);
		VarParameter<String> stringRef1 = new VarParameter<String>(customMarker);
		VarParameter<String> stringRef2 = new VarParameter<String>(customToolName);
		GetFootnoteTool$GetFootnoteToolFromExtraInfo(forVersion, stringRef, stringRef1, stringRef2);
		theToolName = stringRef.Value;
		customMarker = stringRef1.Value;
		customToolName = stringRef2.Value;
		if (!Remobjects.Elements.System.__Global.op_Equality(customMarker, "")) {
			// a marker of the form "x-y" matches footnotes made only of characters in that range
			if (((short) zenroVio.__Global.POS('-', customMarker) == 2) && customMarker.length() == 3) {
				testOK = true;
				byte START = (byte) customMarker.charAt(0);
				byte STOP = (byte) customMarker.charAt(2);
				i = 0;
				while (!(i >= footnoteString.length()) && testOK) {
					i = i + 1;
					testOK = (footnoteString.charAt(i - 1) >= (START & 0xff))
							&& (footnoteString.charAt(i - 1) <= (STOP & 0xff));
				}
			} else {
				// Any other marker must match the footnote exactly.
				testOK = Remobjects.Elements.System.__Global.op_Equality(footnoteString, customMarker);
			}
			if (testOK) {
				theToolName = customToolName;
			}
		}
		if (!Remobjects.Elements.System.__Global.op_Equality(theToolName, "")) {
			// A configured tool that is not installed is discarded, so the derived names below are
			// tried.
			if (!sybeVik.__Global.FileNameFound(theToolName, (short) p030Settings.__Global.GetNumHelps(),
					p001Global.__Global.gHelps)) {
				theToolName = "";
			}
		}
		if (Remobjects.Elements.System.__Global.op_Equality(theToolName, "")) {
			String theSuffix = "";
			// The first matching test picks the suffix, so the order of these tests matters.
			if (Remobjects.Elements.System.__Global.op_Equality(footnoteString, '*')) {
				theSuffix = " Notes";
			} else if (Remobjects.Elements.System.__Global.op_Equality(footnoteString, '\uFFFD')) {
				theSuffix = " Bullets";
				isBulletLookup.Value = true;
			} else if (Remobjects.Elements.System.__Global.op_Equality(
					zenroVio.__Global.COPY(fromText, 1, "ESV".length()), "ESV")) {
				theSuffix = " Crossrefs";
			} else if (sybeVik.__Global.StrEndsIn(fromText, "-GBS", true)) {
				theSuffix = " Apparatus";
				// Drops the 4-character suffix, so "XYZ-GBS" becomes "XYZ".
				fromText = zenroVio.__Global.COPY(fromText, 1, fromText.length() - 4);
			} else if (Remobjects.Elements.System.__Global.op_Equality(
					zenroVio.__Global.COPY(fromText, 1, "NA27".length()), "NA27")) {
				theSuffix = " Apparatus";
				fromText = "NA27";
			} else if (Remobjects.Elements.System.__Global.op_Equality(
					zenroVio.__Global.COPY(fromText, 1, "NA28".length()), "NA28")) {
				theSuffix = " Apparatus";
				fromText = "NA28";
			} else if (sybeVik.__Global.StrEndsIn(fromText, "-LEM", true)) {
				theSuffix = " Anmerkungen";
				fromText = zenroVio.__Global.COPY(fromText, 1, fromText.length() - 4);
			} else if (sybeVik.__Global.StrEndsIn(fromText, "-LEM", true)) {
				theSuffix = " Anmerkungen";
				fromText = zenroVio.__Global.COPY(fromText, 1, fromText.length() - 4);
			} else {
				theSuffix = " Notes";
			}
			// try the likely tool names one after another until one is installed
			theToolName = zenroVio.__Global.CONCAT(new String[] { fromText, theSuffix });
			cancel = !(sybeVik.__Global.FileNameFound(theToolName,
					(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			if (cancel) {
				theToolName = zenroVio.__Global.CONCAT(new String[] { fromText, " Apparatus" });
				cancel = !(sybeVik.__Global.FileNameFound(theToolName,
						(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			}
			if (cancel) {
				theToolName = zenroVio.__Global.CONCAT(new String[] { fromText, " Anmerkungen" });
				cancel = !(sybeVik.__Global.FileNameFound(theToolName,
						(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			}
			// A trailing 'S' is dropped: "ABCS" becomes "ABC".
			if (cancel && Remobjects.Elements.System.__Global.op_Equality(
					Character.toString(fromText.charAt(fromText.length() - 1)), 'S')) {
				VarParameter<String> stringRef3 = new VarParameter<String>(fromText);
				zenroVio.__Global.DELETE(stringRef3, fromText.length(), 1);
				fromText = stringRef3.Value;
				theToolName = zenroVio.__Global.CONCAT(new String[] { fromText, theSuffix });
				cancel = !(sybeVik.__Global.FileNameFound(theToolName,
						(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			}
			// Removes 4 characters, which takes the character before "G/K" too: "XYZ-G/K" becomes
			// "XYZ".
			if (cancel && sybeVik.__Global.StrEndsIn(fromText, "G/K", true)) {
				fromText = zenroVio.__Global.COPY(fromText, 1, fromText.length() - 4);
				theToolName = zenroVio.__Global.CONCAT(new String[] { fromText, theSuffix });
				cancel = !(sybeVik.__Global.FileNameFound(theToolName,
						(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			}
			// "XYZ-GK" becomes "XYZ".
			if (cancel && sybeVik.__Global.StrEndsIn(fromText, "-GK", true)) {
				fromText = zenroVio.__Global.COPY(fromText, 1, fromText.length() - 3);
				theToolName = zenroVio.__Global.CONCAT(new String[] { fromText, theSuffix });
				cancel = !(sybeVik.__Global.FileNameFound(theToolName,
						(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			}
			if (cancel) {
				theToolName = zenroVio.__Global.CONCAT(new String[] { fromText, "EE" });
				cancel = !(sybeVik.__Global.FileNameFound(theToolName,
						(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			}
			if (cancel) {
				theToolName = zenroVio.__Global.CONCAT(new String[] { fromText, " Notas" });
				cancel = !(sybeVik.__Global.FileNameFound(theToolName,
						(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			}
			if (cancel && Remobjects.Elements.System.__Global.op_Equality(fromText, "NASB")) {
				theToolName = "NAS Notes";
				cancel = !(sybeVik.__Global.FileNameFound(theToolName,
						(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			}
			if (cancel && Remobjects.Elements.System.__Global.op_Equality(fromText, "Z\uFFFDRCHER")) {
				theToolName = "Z\uFFFDrcher Anmerkungen";
				cancel = !(sybeVik.__Global.FileNameFound(theToolName,
						(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			}
			if (cancel && (Remobjects.Elements.System.__Global.op_Equality(fromText, "BHS-T")
					|| Remobjects.Elements.System.__Global.op_Equality(fromText, "UBS4-T"))) {
				VarParameter<String> stringRef3 = new VarParameter<String>(fromText);
				// Deletes the last two characters: "BHS-T" becomes "BHS".
				zenroVio.__Global.DELETE(stringRef3, fromText.length() - 1, 2);
				fromText = stringRef3.Value;
				theToolName = zenroVio.__Global.CONCAT(new String[] { fromText, " Apparatus" });
				cancel = !(sybeVik.__Global.FileNameFound(theToolName,
						(short) p030Settings.__Global.GetNumHelps(), p001Global.__Global.gHelps));
			}
		}
		// cancel is only set by the fallback search, so a configured or custom tool that passed
		// the install check always goes to SelectModule.
		if (cancel) {
			RESULT = null;
			if (showFileNotFound) {
				p060Access.__Global.ShowError((short) 7500, (short) 7, fromText);
			}
		} else {
			VarParameter<Boolean> boolRef = new VarParameter<Boolean>(cancel);
			RESULT = ((TObject) caldeLin.__Global.SelectModule((short) 2, theToolName, true, boolRef, true));
			cancel = boolRef.Value;
		}
		return RESULT;
	}

	/**
	 * Reads the tool name, the custom tool name and the marker from the module's extra info, under
	 * keys taken from resource strings. All three outputs start empty and stay empty when there is
	 * no extra info or a key is missing.
	 */
	static void GetFootnoteTool$GetFootnoteToolFromExtraInfo(TProtoVersion inVersion, VarParameter<String> theToolName,
			VarParameter<String> theToolMarker, VarParameter<String> theCustomToolName) {
		TDictionary aInfo = null;
		boolean OK = false;
		String footnoteToolKey = "", footnoteMarkerKey = "", customfootnoteToolKey = "";
		theToolMarker.Value = "";
		theToolName.Value = "";
		theCustomToolName.Value = "";
		aInfo = inVersion.GetExtraInfoForModule();
		if (aInfo != null) {
			footnoteToolKey = lanroRo.__Global.GetResourceString((short) 11000, (short) 17);
			footnoteMarkerKey = lanroRo.__Global.GetResourceString((short) 11000, (short) 18);
			customfootnoteToolKey = lanroRo.__Global.GetResourceString((short) 11000, (short) 19);
			VarParameter<String> stringRef = new VarParameter<String>(theToolName.Value);
			OK = lanroRo.__Global.GetDictionaryStringOK(aInfo, footnoteToolKey, stringRef);
			theToolName.Value = stringRef.Value;
			if (!(OK)) {
				theToolMarker.Value = "";
			}

			VarParameter<String> stringRef1 = new VarParameter<String>(theCustomToolName.Value);
			OK = lanroRo.__Global.GetDictionaryStringOK(aInfo, customfootnoteToolKey, stringRef1);
			theCustomToolName.Value = stringRef1.Value;
			if (!(OK)) {
				theToolMarker.Value = "";

			}
			VarParameter<String> stringRef2 = new VarParameter<String>(theToolMarker.Value);
			OK = lanroRo.__Global.GetDictionaryStringOK(aInfo, footnoteMarkerKey, stringRef2);
			theToolMarker.Value = stringRef2.Value;
			if (!(OK)) {
				theToolMarker.Value = "";
			}
		}
	}

}
