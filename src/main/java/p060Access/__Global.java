/*
 * Shows warning and error alerts, builds English verb forms, looks up module names and tags, keeps
 * a persisted list of recent modules, and draws pane headers. The error helpers pass fixed button
 * and mode values to ShowAlert or ShowUnicodeAlert. Verb lookups load the irregular-verb table
 * into gIrregularVerbs on first need, then fall back to suffix rules. Module name and tag queries
 * read the dictionaries in gModExtraInfo. The recent-module routines keep gRecentModules ordered
 * most recent first, with used slots packed at the front, and write the list out through
 * SaveRecentModulesInfo after each add or remove.
 */
package p060Access;

import static AndroidLogger.AndroidLogger_2.Log;
import static Remobjects.Elements.System.__Global.op_Equality;
import static zenroVio.__Global.ArrayCopy;
import static zenroVio.__Global.CONCAT;
import static zenroVio.__Global.DELETE;
import static zenroVio.__Global.StrToByteArray;
import static p001Global.__Global.gTheMessageState;
import static caltaNex.__Global.LoadAlertBtns;
import static caltaNex.__Global.RoundToL;
import static jalreTor.__Global.ToByteBuffer;
import static lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor;
import static lanroRo.__Global.DrawGradient;
import static lanroRo.__Global.GetDictionaryStrArrayOK;
import static lanroRo.__Global.GetDictionaryStringOK;
import static lanroRo.__Global.GetLocalizedTextAsPascalString;
import static lanroRo.__Global.GetResourceString;
import static lanroRo.__Global.OTInitCursor;
import static lanroRo.__Global.StrCharByte;
import static lanroRo.__Global.UpdateWindowAnimation;
import static sybeVik.__Global.InitBaseGradientInfo;
import static sybeVik.__Global.ShowWarningAlert;
import static sybeVik.__Global.StrEndsIn;
import static zalviVan.__Global.CloseTFile;
import static zalviVan.__Global.CreateFileInBundleFolderOK;
import static zalviVan.__Global.DoDisposeTFile;
import static zalviVan.__Global.GetFileSizeLONG;
import static zalviVan.__Global.OpenFileWithOptions;
import static p030Settings.__Global.GetByteBufferFromRecentModulesRec;
import static p030Settings.__Global.gDefault;
import static p030Settings.__Global.gRecentModulesSettingsFile;
import static torreVo.__Global.GetViewFrameBounds;
import static torreVo.__Global.gIrregularVerbs;
import static torreVo.__Global.gModExtraInfo;
import static aldaLia.__Global.CopyAllModuleExtraInfo;
import static aldaLia.__Global.ShowAlert;
import static aldaLia.__Global.ShowUnicodeAlert;

import Remobjects.Elements.ArrayUtils;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;
import java.util.Arrays;

import zenroVio.OTColor;
import zenroVio.Rect;
import zenroVio.TCharArray;

import p001Global.GradientInfo;

import lanroRo.TDictionary;
import lanroRo.TObjectArray;
import lanroRo.TRender;
import lanroRo.TStr255Array;
import lanroRo.TStrArray;

import zalviVan.TFile;

import p030Settings.RecentModulesRec;
import p030Settings.TSettingsFile;

import torreVo.TDocument;

public class __Global {

	/**
	 * Fixed capacity of the recent-module list. Every loop over gRecentModules counts positions
	 * from 1 to this value and reads slot [index - 1].
	 */
	public static final int kMaxRecentModules = 15;
	/**
	 * Recent modules, most recent at slot 0. A slot counts as empty when its modType is 0 and its
	 * name is empty or starts with a zero byte. GetNumRecentModules stops at the first empty slot,
	 * so used entries must stay contiguous from the front.
	 */
	public static RecentModuleInfo[] gRecentModules;

	static {
		// The array is filled before any lookup runs, so the add, remove and count loops can read
		// modType and modName from a slot without a null check.
		RecentModuleInfo[] infos = new RecentModuleInfo[kMaxRecentModules];
		ArrayUtils.fill(infos, new RecentModuleInfo());
		gRecentModules = infos;
	}

	/**
	 * Shows a warning alert once per session-state flag. Alert IDs 2, 4, 5, 6 and 8 each map to a
	 * flag in gTheMessageState, and the alert appears only while that flag is still false. Any
	 * other ID is treated as already shown. Nothing is shown while gDefault.suppressWarnings is
	 * set.
	 */
	public static void ShowAlertMessage(
			short alertID,
			TDocument inDoc,
			boolean doDrawFirst) {
		boolean messageDone;
		Rect saveClickRect;
		
		if (!gDefault.suppressWarnings) {
			// Subtracting 4 maps alert IDs 4, 5, 6 and 8 onto cases 0, 1, 2 and 4. For example,
			// alertID 8 gives case 4 and reads lockScrollDone. Alert 2 lands in the default
			// branch.
			switch (alertID - 4) {
			case 0:
				messageDone = gTheMessageState.plotDone;
				break;
			case 1:
				messageDone = gTheMessageState.dragDone;
				break;
			case 2:
				messageDone = gTheMessageState.hiliteDone;
				break;
			case 4:
				messageDone = gTheMessageState.lockScrollDone;
				break;
			default:
				if (alertID == 4) {
					messageDone = gTheMessageState.plotDone;
				} else if (alertID == 5) {
					messageDone = gTheMessageState.dragDone;
				} else if (alertID == 6) {
					messageDone = gTheMessageState.hiliteDone;
				} else if (alertID == 2) {
					messageDone = gTheMessageState.markerDone;
				} else {
					// An ID without a flag counts as done, so the method shows nothing for it.
					messageDone = true;
				}
				break;
			}
			
			if (!messageDone) {
				OTInitCursor();
				// The render state saved here is restored after the alert returns. The save and
				// restore must stay paired on this path.
				inDoc.GetRenderFromView().SaveRenderState();
				// When requested, the window is fully redrawn and its animation updated before the
				// alert appears. A copy of the view frame bounds, or null when there are none, is
				// then passed to ValidDocRect.
				if (doDrawFirst) {
					inDoc.fInWindow.DrawAllWindowItems();
					UpdateWindowAnimation(inDoc.fInWindow);
					saveClickRect = GetViewFrameBounds(inDoc);
					if (saveClickRect != null) {saveClickRect = (Rect)saveClickRect.clone();}
					inDoc.ValidDocRect(saveClickRect != null ? (Rect)saveClickRect.clone() : null);
				}
				// remember that this message has been shown
				switch (alertID - 4) {
				case 0:
					gTheMessageState.plotDone = true;
					break;
				case 1:
					gTheMessageState.dragDone = true;
					break;
				case 2:
					gTheMessageState.hiliteDone = true;
					break;
				case 4:
					gTheMessageState.lockScrollDone = true;
					break;
				default:
					if (alertID == 4) {
						gTheMessageState.plotDone = true;
					} else if (alertID == 5) {
						gTheMessageState.dragDone = true;
					} else if (alertID == 6) {
						gTheMessageState.hiliteDone = true;
					} else if (alertID == 2) {
						gTheMessageState.markerDone = true;
					}
				}
				// The flag is set before the alert is shown, so a later call with the same ID is
				// skipped even while this alert is still up.
				ShowWarningAlert((short)alertID);
				inDoc.GetRenderFromView().RestoreRenderState();
			}
		}
	}

	/**
	 * Plain error alert with no explanation item and no owning document. It passes 0 as the first
	 * ShowAlert argument and 1, 0, 0 as the three button values. The sibling helpers below differ
	 * from it only in the arguments noted on each.
	 */
	public static void ShowError(
			short errTypeID,
			short errNum,
			String sInsert) {
		ShowAlert((short) 0, (short) errTypeID, (short) errNum,
				(short) 0, (short) 1, (short) 0, (short) 0, sInsert, "",
				null);
	}

	/**
	 * Unicode variant of ShowError. The insert text goes in the third string slot of
	 * ShowUnicodeAlert, with empty strings in the first two slots and in the fourth.
	 */
	public static void ShowErrorU(
			short errTypeID,
			short errNum,
			String sInsert) {
		ShowUnicodeAlert((short) 0, (short) errTypeID, (short) errNum,
				(short) 0, (short) 1, (short) 0, (short) 0, "", "", sInsert, "",
				null);
	}

	/**
	 * Same as ShowError but fills both insert strings.
	 */
	public static void ShowError2(
			short errTypeID,
			short errNum,
			String sInsert1,
			String sInsert2) {
		ShowAlert((short) 0, (short) errTypeID, (short) errNum,
				(short) 0, (short) 1, (short) 0, (short) 0, sInsert1, sInsert2, null);
	}

	/**
	 * Same as ShowError but passes inDoc, so the alert is tied to that document instead of null.
	 */
	public static void ShowErrorOnDoc(
			short errTypeID,
			short errNum,
			String sInsert,
			TDocument inDoc) {
		ShowAlert((short) 0, (short) errTypeID, (short) errNum,
				(short) 0, (short) 1, (short) 0, (short) 0, sInsert, "",
				inDoc);
	}

	public static void ShowErrorOnDoc2(
			short errTypeID,
			short errNum,
			String sInsert,
			String sInsert2,
			TDocument inDoc) {
		ShowAlert((short) 0, (short) errTypeID, (short) errNum,
				(short) 0, (short) 1, (short) 0, (short) 0, sInsert, sInsert2,
				inDoc);
	}

	/**
	 * Adds an explanation item errExpl; the other arguments match ShowError.
	 */
	public static void ShowErrorExpl(
			short errTypeID,
			short errNum,
			short errExpl,
			String sInsert) {
		ShowAlert((short) 0, (short) errTypeID, (short) errNum,
				(short) errExpl, (short) 1, (short) 0, (short) 0, sInsert, "",
				null);
	}

	/**
	 * Unicode form of ShowErrorExpl. The insert goes in the third string slot, as in ShowErrorU.
	 */
	public static void ShowErrorExplU(
			short errTypeID,
			short errNum,
			short errExpl,
			String sInsert) {
		ShowUnicodeAlert((short) 0, (short) errTypeID, (short) errNum,
				(short) errExpl, (short) 1, (short) 0, (short) 0, "", "",
				sInsert, "", null);
	}

	public static void ShowErrorExpl2(
			short errTypeID,
			short errNum,
			short errExpl,
			String sInsert,
			String sInsert2) {
		ShowAlert((short) 0, (short) errTypeID, (short) errNum,
				(short) errExpl, (short) 1, (short) 0, (short) 0, sInsert,
				sInsert2, null);
	}

	public static void ShowErrorExplOnDoc(
			short errTypeID,
			short errNum,
			short errExpl,
			String sInsert,
			TDocument inDoc) {
		ShowAlert((short) 0, (short) errTypeID, (short) errNum,
				(short) errExpl, (short) 1, (short) 0, (short) 0, sInsert, "",
				inDoc);
	}

	/**
	 * Passes exactly the same arguments as ShowError. The same holds for ShowModalError2 and
	 * ShowModalErrorExpl against ShowError2 and ShowErrorExpl.
	 */
	public static void ShowModalError(
			short errTypeID,
			short errNum,
			String sInsert) {
		ShowAlert((short) 0, (short) errTypeID, (short) errNum,
				(short) 0, (short) 1, (short) 0, (short) 0, sInsert, "", null);
	}

	public static void ShowModalError2(
			short errTypeID,
			short errNum,
			String sInsert,
			String sInsert2) {
		ShowAlert((short) 0, (short) errTypeID, (short) errNum,
				(short) 0, (short) 1, (short) 0, (short) 0, sInsert, sInsert2, null);
	}

	public static void ShowModalErrorExpl(
			short errTypeID,
			short errNum,
			short errExpl,
			String sInsert) {
		ShowAlert((short) 0, (short) errTypeID, (short) errNum,
				(short) errExpl, (short) 1, (short) 0, (short) 0, sInsert, "", null);
	}

	/**
	 * Builds a sheet alert whose buttons come from a button-type code. The text comes from
	 * resource textResID, item textItem, with no explanation item. The alert is tied to fromDoc,
	 * and ShowAlert's result is discarded.
	 */
	public static void CreateModalSheetDialog(
			TDocument fromDoc,
			short textResID,
			short textItem,
			short buttonTypes, 
			String insertString1, 
			String insertString2)
	{
		short button1, button2, button3;
		VarParameter<Short> btn1Param, btn2Param, btn3Param;
		
		// The three buttons start at 0 and are passed by reference, so LoadAlertBtns can fill in
		// as many as the button type needs.
		button1 = button2 = button3 = 0;
		
		btn1Param = new VarParameter<Short>(button1);
		btn2Param = new VarParameter<Short>(button2);
		btn3Param = new VarParameter<Short>(button3);
		// LoadAlertBtns translates buttonTypes into up to three button values, which are read back
		// out of the VarParameter wrappers.
		LoadAlertBtns(buttonTypes, btn1Param, btn2Param, btn3Param);
		button1 = btn1Param.Value;
		button2 = btn2Param.Value;
		button3 = btn3Param.Value;
		
		ShowAlert((short)0, textResID, textItem, (short)0, button1, button2, button3,
				insertString1, insertString2, fromDoc);
	}
	
	/**
	 * Same as CreateModalSheetDialog but passes explItem as the explanation item.
	 */
	public static void CreateModalSheetDialogExpl(
			TDocument fromDoc,
			short textResID,
			short textItem,
			short explItem,
			short buttonTypes, 
			String insertString1, 
			String insertString2)
	{
		short button1, button2, button3;
		VarParameter<Short> btn1Param, btn2Param, btn3Param;
		
		button1 = button2 = button3 = 0;
		
		btn1Param = new VarParameter<Short>(button1);
		btn2Param = new VarParameter<Short>(button2);
		btn3Param = new VarParameter<Short>(button3);
		LoadAlertBtns(buttonTypes, btn1Param, btn2Param, btn3Param);
		button1 = btn1Param.Value;
		button2 = btn2Param.Value;
		button3 = btn3Param.Value;
		
		ShowAlert((short)0, textResID, textItem, explItem, button1, button2, button3,
				insertString1, insertString2, fromDoc);
	}
	
	/**
	 * Unicode variant of CreateModalSheetDialogExpl.
	 */
	public static void CreateModalUnicodeSheetDialogExpl(
			TDocument fromDoc,
			short textResID,
			short textItem,
			short explItem,
			short buttonTypes, 
			String insertUString1, 
			String insertUString2)
	{
		short button1, button2, button3;
		VarParameter<Short> btn1Param, btn2Param, btn3Param;
		
		button1 = button2 = button3 = 0;
		
		btn1Param = new VarParameter<Short>(button1);
		btn2Param = new VarParameter<Short>(button2);
		btn3Param = new VarParameter<Short>(button3);
		LoadAlertBtns(buttonTypes, btn1Param, btn2Param, btn3Param);
		button1 = btn1Param.Value;
		button2 = btn2Param.Value;
		button3 = btn3Param.Value;
		
		// The two inserts go in the third and fourth string slots of ShowUnicodeAlert, with empty
		// strings in the first two.
		ShowUnicodeAlert((short)0, textResID, textItem, explItem, button1, button2, button3,
				"", "", insertUString1, insertUString2, fromDoc);
	}
	
	/**
	 * Shows an alert with buttons chosen by the string list and returns ShowAlert's result, which
	 * AlertOK and its siblings compare with 1. Unlike the error helpers, it passes 2 as the first
	 * ShowAlert argument and has no owning document.
	 */
	public static short MultiBtnAlert(
			short strListID,
			short alertNum,
			short explNum,
			String sInsert1,
			String sInsert2)
	{
		short rVal = 0;
		short theAlertType = 0;
		short button1 = 0;
		short button2 = 0;
		short button3 = 0;
		VarParameter<Short> btn1Param, btn2Param, btn3Param;
		
		// the string list decides which buttons the alert gets
		switch (strListID) {
		// Each listed string list has a fixed alert type. For example, list 151, which Alert2OK
		// uses, yields type 7.
		case 150:
			theAlertType = 10;
			break;
		case 151:
			theAlertType = 7;
			break;
		case 152:
			theAlertType = 4;
			break;
		case 153:
			theAlertType = 14;
			break;
		case 154:
			theAlertType = 6;
			break;
		case 155:
			theAlertType = 13;
			break;
		case 156:
			theAlertType = 8;
			break;
		case 159:
			theAlertType = 23;
			break;
		case 160:
			theAlertType = 11;
			break;
		default:
			// An unlisted string list gets type 3 only for alert items 3 and 5. Otherwise the type
			// stays 0.
			if ((alertNum == 3) || (alertNum == 5)) {
				theAlertType = 3;
			}
			break;
		}

		btn1Param = new VarParameter<Short>(button1);
		btn2Param = new VarParameter<Short>(button2);
		btn3Param = new VarParameter<Short>(button3);
		LoadAlertBtns(theAlertType, btn1Param, btn2Param, btn3Param);
		button1 = btn1Param.Value;
		button2 = btn2Param.Value;
		button3 = btn3Param.Value;

		// The button values loaded for the alert type go to ShowAlert, and its return value
		// becomes the method's result.
		rVal = ShowAlert((short) 2, strListID, alertNum, explNum, button1, button2, button3,
				sInsert1, sInsert2, null);
		
		return rVal;
	}

	// Alerts with user options
	public static boolean AlertOK(
			short strListID,
			short alertNum,
			String insertText) {
		// True only when MultiBtnAlert returns 1; any other result, including 0, counts as
		// declined.
		return (MultiBtnAlert((short) strListID, (short) alertNum, (short) 0, insertText, "") == 1);
	}

	public static boolean AlertOKExpl(
			short strListID,
			short alertNum,
			short explNum,
			String insertText) {
		return (MultiBtnAlert((short) strListID, (short) alertNum, (short)explNum, insertText, "") == 1);
	}

	/**
	 * Fixed to string list 151, with no explanation item and two insert strings.
	 */
	public static boolean Alert2OK(
			short itemNum,
			String theText,
			String theText2) {
		return (MultiBtnAlert((short) 151, (short) itemNum, (short) 0, theText, theText2) == 1);
	}

	/**
	 * Loads the irregular-verb table from a bundle file into gIrregularVerbs. Each step runs only
	 * if every earlier step succeeded. The global is assigned only after parsing, so any failure
	 * leaves it null, and GetVerbConjugates will try to load again on its next call.
	 */
	public static void InitVerbDatabase() {

		short theErr = 0;
		int charCount; // int32
		TCharArray fileChars = null;
		TObjectArray verbArray;
		TFile resFile;
		String fileName;
		boolean hasError;
		VarParameter<Short> errParam;
		VarParameter<TFile> fileParam;
		VarParameter<Boolean> hasErrorParam;
		VarParameter<TCharArray> charsParam;
		
		charCount = 0;
		// Cleared first, so a failed load cannot leave an older table in place.
		gIrregularVerbs = null;
		verbArray = new TObjectArray();
		resFile = null;
		
		// The file name comes from resource string list 10453, item 26.
		fileName = GetResourceString((short) 10453, (short) 26);
		errParam = new VarParameter<Short>(theErr);
		fileParam = new VarParameter<TFile>(resFile);
		hasError = !CreateFileInBundleFolderOK(fileName, "", false, errParam, fileParam); // not a fatal error if the file is missing
		theErr = errParam.Value;
		resFile = fileParam.Value;
		
		// A nonzero error from creating the file reference skips opening, reading and parsing
		// entirely.
		if (theErr == 0) {

			if (!hasError) {
				hasErrorParam = new VarParameter<Boolean>(hasError);
				OpenFileWithOptions(resFile, 256, hasErrorParam);
				hasError = hasErrorParam.Value;
			}
			if (!hasError) {
				hasErrorParam = new VarParameter<Boolean>(hasError);
				charCount = GetFileSizeLONG(resFile, hasErrorParam);
				hasError = hasErrorParam.Value;
			}
			if (!hasError) {
				fileChars = new TCharArray(charCount);
				charsParam = new VarParameter<TCharArray>(fileChars);
				hasErrorParam = new VarParameter<Boolean>(hasError);
				// Reads the whole file into one array of charCount characters. The file is closed
				// as soon as the read finishes, before parsing starts.
				resFile.PosReadArrayOfChar(charsParam, 0, charCount, false, hasErrorParam);
				fileChars = charsParam.Value;
				hasError = hasErrorParam.Value;
				CloseTFile(resFile, false);
			}
			if (!hasError) {
				InitVerbDatabaseParseChars(charCount, fileChars, verbArray);
			}
			// The table is published only after parsing has completed.
			if (!hasError) {
				gIrregularVerbs = verbArray;
			}
		}
		// Runs on every path, including when the file could not be created, so the file object is
		// closed and disposed even after an error.
		CloseTFile(resFile, false);
		DoDisposeTFile(new VarParameter<TFile>(resFile));
	}

	// Words are separated by tabs or slashes; a carriage return ends the line.
	static void InitVerbDatabaseGetNextWord(
			int/*int32*/ charCount,
			TCharArray fileCharsArray,
			@ValueTypeParameter VarParameter<Integer>/*int32*/ iChar,
			VarParameter<String> foundWord,
			@ValueTypeParameter VarParameter<Boolean> lineEnd) {
		
		int  theChar; // int32
		boolean  done;
		int iCharStart; // int32
		
		// Reads one word starting after position iChar. The loop advances iChar before each read
		// and stops at a carriage return, tab or slash. For example, starting at 0 with the
		// separator reached on the third step, the word is CharArrayToString(0, 3) and iChar ends
		// at 4.
		iCharStart = iChar.Value;
		done = false;
		while ((iChar.Value < charCount) && !done) {
			// The increment comes before CharAtIndex, so each read is at a position one past where
			// the previous word ended.
			iChar.Value = iChar.Value + 1;
			theChar = fileCharsArray.CharAtIndex(iChar.Value);
			switch (theChar) {
			case '\r':
				done = true;
				lineEnd.Value = true;

				break;
			case '\t':
				done = true;
				break;

			case '/':
				done = true;
				break;
			}
		}
		// The length is the number of positions advanced, counted up to and including the
		// separator position.
		foundWord.Value = fileCharsArray.CharArrayToString(iCharStart, iChar.Value - iCharStart);
		iChar.Value = iChar.Value + 1;
		// Running out of characters without a separator also ends the line, so a last line with no
		// trailing carriage return still closes its group.
		if (!done) {
			lineEnd.Value = true;
		}
	}

	/**
	 * Splits the file text into groups, one TStr255Array per line, and appends each group to
	 * verbArray. Within a line, a word is skipped when the group already contains it, so each
	 * group lists each form once.
	 */
	static void InitVerbDatabaseParseChars(
			int/*int32*/ charCount,
			TCharArray fileCharsArray,
			TObjectArray verbArray) {
		int/*int32*/ iChar;
		String theVerb;
		TStr255Array lineArray;
		boolean lineEnd;
		VarParameter<Integer> iCharParam;
		VarParameter<String> verbParam;
		VarParameter<Boolean> lineEndParam;

		theVerb = null;
		iChar = 0;
		lineArray = new TStr255Array(0);
		// Loops until the reader has moved past the last character. Each pass consumes exactly one
		// word plus its separator.
		while (iChar < charCount) {
			lineEnd = false;
			iCharParam = new VarParameter<Integer>(iChar);
			verbParam = new VarParameter<String>(theVerb);
			lineEndParam = new VarParameter<Boolean>(lineEnd);
			InitVerbDatabaseGetNextWord(charCount, fileCharsArray, iCharParam, verbParam, lineEndParam);
			iChar = iCharParam.Value;
			theVerb = verbParam.Value;
			lineEnd = lineEndParam.Value;
			if (!lineArray.ContainsString(theVerb, true)) {
				lineArray.AddString(theVerb);
			}
			// each line of the file holds one group of verb forms
			if (lineEnd) {
				verbArray.AddObject(lineArray);
				// A new group starts only if more text follows. After the last line, lineArray
				// still refers to the group just added.
				if (iChar < charCount) {
					lineArray = new TStr255Array(0);
				}
			}
		}
	}

	/**
	 * Fills theConjugates with a fresh array of the forms related to inVerb. A word found in an
	 * irregular group returns that whole group. Otherwise the method strips a known ending and
	 * rebuilds regular forms from the stem, and it keeps them only if they include the original
	 * word. Words of one character give an empty array.
	 */
	public static void GetVerbConjugates(
			String inVerb,
			VarParameter<TStrArray> theConjugates) {

		boolean found;
		TStrArray testConjugates;
		String saveVerb;
		int/*int32*/ sLen;
		int/*int32*/ iWordGroup;
		int/*int32*/ numStrings;
		int/*int32*/ iWord;
		VarParameter<String> verb2;
		
		found = false;
		testConjugates = null;
		saveVerb = inVerb;
		sLen = inVerb.length();
		theConjugates.Value = new TStrArray(0);
		if (sLen > 1) {
			// The table loads lazily. If loading fails, the global stays null and the search is
			// skipped, so only the suffix rules apply.
			if (gIrregularVerbs == null) {
				InitVerbDatabase();
			}
			if (gIrregularVerbs != null) {
				iWordGroup = 0;
				// Groups are indexed from 1. The search stops at the first group whose strings
				// contain inVerb.
				while ((iWordGroup < gIrregularVerbs.NumObjects()) && !found) {
					iWordGroup = iWordGroup + 1;
					testConjugates = (gIrregularVerbs.ObjectAtIndex(iWordGroup) instanceof TStrArray) ? (TStrArray) gIrregularVerbs.ObjectAtIndex(iWordGroup) : null;
					found = testConjugates.ContainsString(inVerb, false);
				}
			}
			if (found) {
				numStrings = testConjugates.NumStrings();
				for (iWord = 1; iWord <= numStrings; iWord++) {
					theConjugates.Value.AddString(testConjugates.StringAtIndex(iWord));
				}
			} else {
				// strip a known ending to get back to the stem
				if (VerbEndsIn(inVerb, "ed")) {
					verb2 = new VarParameter<String>(inVerb);
					// DELETE positions are 1-based: sLen - 1 is where a two-letter ending starts.
					// For example, 'walked' (length 6) loses 2 characters from position 5, leaving
					// 'walk'.
					DELETE(verb2, (int)(sLen - 1), 2);
					inVerb = verb2.Value;
					
					AddConjugation(inVerb, saveVerb, theConjugates.Value);
					// After the bare stem is tried, the original word minus only its final 'd' is
					// kept for the shared call at the end. For example, 'baked' gives 'bake', so
					// -ed words are tried both as stem and as stem plus e.
					verb2 = new VarParameter<String>(saveVerb);
					DELETE(verb2, (int)sLen, 1);
					inVerb = verb2.Value;
				} else if (VerbEndsIn(inVerb, "ing")) { // conjugate now
					verb2 = new VarParameter<String>(inVerb);
					DELETE(verb2, (int)(sLen - 2), 3);
					inVerb = verb2.Value;
					// For -ing, -ness, -est, -ers and -er, the stem plus 'e' is tried first. The
					// shared call at the end then tries the bare stem. For example, 'making' tries
					// 'make', then 'mak'.
					AddConjugation(CONCAT(new String[]{inVerb, "e"}), saveVerb, theConjugates.Value);
				} else if (VerbEndsIn(inVerb, "ness")) { // conjugate now
					verb2 = new VarParameter<String>(inVerb);
					DELETE(verb2, (int)(sLen - 3), 4);
					inVerb = verb2.Value;
					
					AddConjugation(CONCAT(new String[]{inVerb, "e"}), saveVerb, theConjugates.Value);
				} else if (VerbEndsIn(inVerb, "est")) { // conjugate now
					verb2 = new VarParameter<String>(inVerb);

					DELETE(verb2, (int)(sLen - 2), 3);
					inVerb = verb2.Value;
					
					AddConjugation(CONCAT(new String[]{inVerb, "e"}), saveVerb, theConjugates.Value);
				} else if (VerbEndsIn(inVerb, "ers")) { // conjugate now
					verb2 = new VarParameter<String>(inVerb);
					DELETE(verb2, (int)(sLen - 2), 3);
					inVerb = verb2.Value;
					AddConjugation(CONCAT(new String[]{inVerb, "e"}), saveVerb, theConjugates.Value);
				} else if (VerbEndsIn(inVerb, "er")) { // conjugate now
					verb2 = new VarParameter<String>(inVerb);
					DELETE(verb2, (int)(sLen - 1), 2);
					inVerb = verb2.Value;
					AddConjugation(CONCAT(new String[]{inVerb, "e"}), saveVerb, theConjugates.Value);
				} else {
					// A bare trailing 's' is removed only when at least two letters precede it.
					// The shared call below then conjugates what remains. A word with no known
					// ending is conjugated as it stands.
					if (VerbEndsIn(inVerb, "s")) { // conjugate now
						verb2 = new VarParameter<String>(inVerb);
						DELETE(verb2, (int)sLen, 1);
						inVerb = verb2.Value;
					}
				}
				// Results accumulate across the calls. AddConjugation clears the whole array
				// whenever, after a try, it still does not contain the original word.
				AddConjugation(inVerb, saveVerb, theConjugates.Value);
			}
		}
	}

	/**
	 * Adds the base word plus -ed, -ing, -s, -er, -ers, -est and -ness. It adds nothing for words
	 * of one character or fewer.
	 */
	static void AddStandardConjugation(
			String inVerb,
			TStrArray theConjugates) {
		if (inVerb.length() > 1) {
			theConjugates.AddString(inVerb);
			theConjugates.AddString(CONCAT(new String[]{inVerb, "ed"}));
			theConjugates.AddString(CONCAT(new String[]{inVerb, "ing"}));
			theConjugates.AddString(CONCAT(new String[]{inVerb, "s"}));
			theConjugates.AddString(CONCAT(new String[]{inVerb, "er"}));
			theConjugates.AddString(CONCAT(new String[]{inVerb, "ers"}));
			theConjugates.AddString(CONCAT(new String[]{inVerb, "est"}));
			theConjugates.AddString(CONCAT(new String[]{inVerb, "ness"}));
		}
	}

	/**
	 * Requires at least two letters before the ending. For example, 'red' (3) is not treated as an
	 * -ed form because 3 < 2 + 2.
	 */
	static boolean VerbEndsIn(
			String inVerb,
			String suffix) {

		return ((inVerb.length() >= (suffix.length() + 2)) && StrEndsIn(inVerb, suffix, false));
	}

	/**
	 * Appends regular forms of inVerb chosen by its final letter. It adds nothing if inVerb itself
	 * appears in an irregular group. If, after adding, the array does not contain saveVerb, it
	 * empties the array, discarding earlier tries too.
	 */
	static void AddConjugation(
			String inVerb,
			String saveVerb,
			TStrArray theConjugates) {

		TStrArray testConjugates = null;
		boolean found;
		int/*int32*/ iWordGroup;
		short theLen;
		short theChar;
		boolean predVowel;
		char prevChar;
		VarParameter<String> verb;

		found = false;
		if (gIrregularVerbs != null) {

			found = false;
			iWordGroup = 0;
			while ((iWordGroup < gIrregularVerbs.NumObjects()) && !found) {
				iWordGroup = iWordGroup + 1;
				testConjugates = (gIrregularVerbs.ObjectAtIndex(iWordGroup) instanceof TStrArray) ? (TStrArray) gIrregularVerbs.ObjectAtIndex(iWordGroup) : null;
				found = testConjugates.ContainsString(inVerb, false);
			}
		}
		// Only a stem that matches no irregular group gets rule-based forms.
		if (!found) {
			theLen = (short) inVerb.length();
			
			// StrCharByte is passed the length as a 1-based index, so it selects the final letter,
			// which drives the rule choice.
			theChar = (short) StrCharByte(inVerb, theLen);
			switch (theChar) {
			case 'a':
			case 'e':
			case 'i':
			case 'o':
			case 'u':
			case 'y':
				switch (theChar) {
				case 'e':
					theConjugates.AddString(inVerb); // just add a d to get ed
					// Final 'e' takes the short endings and drops the 'e' before -ing. For
					// example, 'bake' gives bake, baked, bakes, baker, bakest, bakers, baking.
					theConjugates.AddString(CONCAT(new String[]{inVerb, "d"}));
					theConjugates.AddString(CONCAT(new String[]{inVerb, "s"}));
					theConjugates.AddString(CONCAT(new String[]{inVerb, "r"}));
					theConjugates.AddString(CONCAT(new String[]{inVerb, "st"}));
					theConjugates.AddString(CONCAT(new String[]{inVerb, "rs"}));
					verb = new VarParameter<String>(inVerb);
					DELETE(verb, (int)theLen, 1);
					theConjugates.AddString(CONCAT(new String[]{verb.Value, "ing"}));

					break;

				case 'y':
					// charAt(theLen - 2) is the second-to-last letter in 0-based indexing. The
					// byte cast truncates any character outside the byte range before the vowel
					// test.
					predVowel = theLen > 1;
					if (predVowel) {
						prevChar = (char) (byte) inVerb.charAt(theLen - 1 - 1);
						predVowel = prevChar == 'a' || prevChar == 'e' || prevChar == 'i' || prevChar == 'o' || prevChar == 'u' || prevChar == 'y';
					}
					if (predVowel) {
 // vowel before the y ending
						AddStandardConjugation(inVerb, theConjugates);
					} else {
						// Consonant plus 'y' keeps the y for -ing but turns it into 'i' elsewhere.
						// For example, 'carry' gives carry, carrying, carried, carries, carrier,
						// carriest.
						theConjugates.AddString(inVerb);
						theConjugates.AddString(CONCAT(new String[]{inVerb, "ing"}));
						
						verb = new VarParameter<String>(inVerb);
						DELETE(verb, (int)theLen, 1); // consonant before the y ending, like carry
						theConjugates.AddString(CONCAT(new String[]{verb.Value, "ied"}));
						theConjugates.AddString(CONCAT(new String[]{verb.Value, "ies"}));
						theConjugates.AddString(CONCAT(new String[]{verb.Value, "ier"}));
						theConjugates.AddString(CONCAT(new String[]{verb.Value, "iest"}));
					}
					break;

				default:
					AddStandardConjugation(inVerb, theConjugates);
				}
				break;
				// Endings x, s, h and z take -es instead of -s, with no -ness form.
				case 'x':
				case 's':
				case 'h':
				case 'z':
					theConjugates.AddString(inVerb);
					theConjugates.AddString(CONCAT(new String[]{inVerb, "ed"}));
					theConjugates.AddString(CONCAT(new String[]{inVerb, "ing"}));
					theConjugates.AddString(CONCAT(new String[]{inVerb, "es"}));
					theConjugates.AddString(CONCAT(new String[]{inVerb, "er"}));
					theConjugates.AddString(CONCAT(new String[]{inVerb, "est"}));
					theConjugates.AddString(CONCAT(new String[]{inVerb, "ers"}));
					break;

				default:
					// For any other final consonant, a preceding vowel means both the plain and
					// the doubled-consonant forms are added. For example, 'stop' gives stoped and
					// stopped, stoping and stopping, and so on. Without a preceding vowel, the
					// standard set is used.
					predVowel = theLen > 1;
					if (predVowel) {
						prevChar = (char) (byte) inVerb.charAt(theLen - 1 - 1);
						predVowel = prevChar == 'a' || prevChar == 'e' || prevChar == 'i' || prevChar == 'o' || prevChar == 'u' || prevChar == 'y';
					}
					if (predVowel) {
 // vowel before the final consonant, so the consonant may be doubled
						char theLetter = (char)theChar;
						theConjugates.AddString(inVerb);
						theConjugates.AddString(CONCAT(new String[]{inVerb, "ed"}));
						theConjugates.AddString(CONCAT(new String[]{inVerb, Character.toString(theLetter), "ed"})); // just double the letter
						theConjugates.AddString(CONCAT(new String[]{inVerb, "ing"}));
						theConjugates.AddString(CONCAT(new String[]{inVerb, Character.toString(theLetter), "ing"})); // just double the letter
						theConjugates.AddString(CONCAT(new String[]{inVerb, "s"}));
						theConjugates.AddString(CONCAT(new String[]{inVerb, "er"}));
						theConjugates.AddString(CONCAT(new String[]{inVerb, Character.toString(theLetter), "er"})); // just double the letter
						theConjugates.AddString(CONCAT(new String[]{inVerb, "ers"}));
						theConjugates.AddString(CONCAT(new String[]{inVerb, Character.toString(theLetter), "ers"})); // just double the letter
						theConjugates.AddString(CONCAT(new String[]{inVerb, "est"}));
						theConjugates.AddString(CONCAT(new String[]{inVerb, Character.toString(theLetter), "est"})); // just double the letter
					} else {
						AddStandardConjugation(inVerb, theConjugates);
					}
					break;
			}
			// This check runs against the whole shared array. Once an earlier try has produced
			// saveVerb, later tries only add to it.
			if (!theConjugates.ContainsString(saveVerb, false)) {
				theConjugates.Clear();
			}
		}
	}

	/**
	 * Sets modHumanName to a display name for modAbbr. It returns true when that name differs from
	 * the abbreviation. The localized text is used first. Only when that equals the abbreviation
	 * are the module info dictionaries searched.
	 */
	public static boolean HumanModNameFound(
			String modAbbr,
			VarParameter<String> modHumanName) {

		boolean rVal;
		boolean found;
		String sName;
		String humanKey;
		String abbrKey;
		boolean gotName;
		TObjectArray theModExtraInfo;
		TDictionary aInfo;
		int/*int32*/ iIndex;
		VarParameter<String> nameParam;
		
		sName = null;		
		modHumanName.Value = GetLocalizedTextAsPascalString(modAbbr, (short) 7);
		// The localized lookup counts as missing when it returns the abbreviation unchanged.
		if (op_Equality(modAbbr, modHumanName.Value)) {
			// no localized name, so look the module up in the extra module info
			CopyAllModuleExtraInfo();
			theModExtraInfo = gModExtraInfo;
			if (theModExtraInfo != null) {
				humanKey = GetResourceString((short) 11000, (short) 12);
				abbrKey = GetResourceString((short) 11000, (short) 1);
				iIndex = 0;
				found = false;
				// Dictionaries are indexed from 1. The search stops at the first one whose
				// abbreviation entry equals modAbbr. Entries that are not dictionaries, or that
				// lack an abbreviation, are skipped.
				while ((iIndex < theModExtraInfo.NumObjects()) && !found) {
					iIndex = iIndex + 1;
					aInfo = (theModExtraInfo.ObjectAtIndex(iIndex) instanceof TDictionary) ? 
							(TDictionary)theModExtraInfo.ObjectAtIndex(iIndex) : null;
					if (aInfo != null) {
						nameParam = new VarParameter<String>(sName);
						gotName = GetDictionaryStringOK(aInfo, abbrKey, nameParam);
						sName = nameParam.Value;
						if (gotName) {
							found = op_Equality(sName, modAbbr);
							if (found) {
								// The out parameter is seeded with the current name before the
								// human-name key is read.
								nameParam = new VarParameter<String>(modHumanName.Value);
								GetDictionaryStringOK(aInfo, humanKey, nameParam);
								modHumanName.Value = nameParam.Value;
							}
						}
					}
				}
			}		
		}
		// If neither the localized text nor a dictionary gave a different name, modHumanName stays
		// the abbreviation and the result is false.
		rVal = !op_Equality(modAbbr, modHumanName.Value);
		return rVal;
	}

	/**
	 * Returns a new array of the abbreviations of every module whose tag list contains the tag at
	 * index tagIdx of string list 11010. Modules appear in gModExtraInfo order. The array is empty
	 * when gModExtraInfo is null or nothing matches.
	 */
	public static TStrArray GetModulesWithTag(short tagIdx) {
		TStrArray theModules;
		TStrArray theTags;
		String sName;
		int numTags;
		String tagKey, abbrKey, specificTag;
		int iIndex,iTag;
		TDictionary aInfo;
		boolean found;
		boolean gotName, gotTags;
		VarParameter<String> nameParam;
		VarParameter<TStrArray> tagsParam;
		
		sName = null;

		theModules = new TStrArray(0);
		CopyAllModuleExtraInfo();
		if (gModExtraInfo != null) {
			// The tag-list key and the abbreviation key both come from string list 11000, items 23
			// and 1.
			tagKey = GetResourceString((short) 11000, (short) 23);
			abbrKey = GetResourceString((short) 11000, (short) 1);

			specificTag = GetResourceString((short) 11010, tagIdx); // the tag name to look for

			Log(0, "latin-tools", "gModExtraInfo size = " + gModExtraInfo.NumObjects());
			Log(0, "latin-tools", "specificTag: " + specificTag);

			// A module is considered only if it is a dictionary with an abbreviation and a
			// readable tag list.
			for (iIndex = 1; iIndex <= gModExtraInfo.NumObjects(); iIndex++) {
				aInfo = (gModExtraInfo.ObjectAtIndex(iIndex) instanceof TDictionary) ? 
						(TDictionary)gModExtraInfo.ObjectAtIndex(iIndex) : null;
				if (aInfo != null) {
					nameParam = new VarParameter<String>(sName);
					gotName = GetDictionaryStringOK(aInfo, abbrKey, nameParam);
					sName = nameParam.Value;
					if (gotName) {
						theTags = null;
						tagsParam = new VarParameter<TStrArray>(theTags);
						gotTags = GetDictionaryStrArrayOK(aInfo, tagKey, tagsParam);
						theTags = tagsParam.Value;
						if (gotTags) {
							numTags = 0;
							if (theTags != null) {numTags = theTags.NumStrings();}
							Log(0, "latin-tools", String.format("  gModExtraInfo[%d]: %s", iIndex, sName));
							
							iTag = 0;
							found = false;
							// Tags are compared in order from index 1, and the scan stops at the
							// first exact match.
							while ((iTag < numTags) && !found) {
								iTag += 1;
								found = op_Equality(theTags.StringAtIndex(iTag), specificTag);
								Log(0, "latin-tools", String.format("    tag: %s (found = %b)", theTags.StringAtIndex(iTag), found));
							}
							if (found) {
								theModules.AddString(sName); // only include modules that have the tag we're looking for
							}
						} 
						// The tag array is freed after each module whenever one was returned,
						// whether or not the read succeeded.
						if (theTags != null) 	{
							theTags.Free();			
						}
					}
				}
				Log(0, "latin-tools", "");
			}
		} else {
			Log(0, "latin-tools", "gModExtraInfo NIL");
		}
		Log(0, "latin-tools", "GetModulesWithTag(ritLatin)", theModules);

		return theModules;
	}

	static void SaveRecentModulesInfo() {

		boolean hasError;
		int iDoc;
		int numItems; // int32
		RecentModulesRec theRecentMod;
		ByteBuffer myBBG;
		TSettingsFile settingsFile;
		short arrayNum; // int16
		VarParameter<Boolean> errParam;
		
		hasError = false;
		// The count comes from the packed prefix of gRecentModules, so only slots before the first
		// empty one are written.
		numItems = GetNumRecentModules();
		myBBG = ToByteBuffer(numItems);
		settingsFile = gRecentModulesSettingsFile;
		arrayNum = 1;
		
		// the count is written first, then one record per module
		errParam = new VarParameter<Boolean>(hasError);
		// The count is written first as array number 1, index 0. The fourth argument is true when
		// the list is empty.
		settingsFile.WriteDataType(arrayNum, 0, myBBG, (numItems) < (1), errParam);
		hasError = errParam.Value;
		iDoc = 0;
		// Each used slot goes out as data type 325 at its 1-based position. The loop stops at the
		// first write error, leaving later records unwritten.
		while ((iDoc < numItems) && !hasError) {
			iDoc = iDoc + 1;
			theRecentMod = new RecentModulesRec();
			theRecentMod.modType = (short) (gRecentModules[iDoc - 1].modType);
			ArrayCopy(gRecentModules[iDoc - 1].modName, theRecentMod.modName);
			myBBG = GetByteBufferFromRecentModulesRec(theRecentMod);
			errParam = new VarParameter<Boolean>(hasError);
			settingsFile.WriteDataType((short) 325, iDoc, myBBG, true, errParam);
			hasError = errParam.Value;
		}
	}

	/**
	 * Resets one slot to modType 0 and a name built from an empty string by StrToByteArray with
	 * size 31.
	 */
	public static void InitRecentModuleInfo(
			@ValueTypeParameter VarParameter<RecentModuleInfo> theInfo) {
		theInfo.Value.modType = (short) 0;
		theInfo.Value.modName = StrToByteArray("", 31);
	}

	/**
	 * Returns the 1-based position of the first slot whose name bytes equal testName, or 0 if
	 * there is none. Module type is ignored here. Arrays.equals also requires testName to have the
	 * same length as the stored name array.
	 */
	public static short GetModuleRecentNumberByName(
			byte[] testName) {

		short rVal;
		boolean modFound;
		int/*int32*/ index;
		
		modFound = false;
		index = 0;
		while ((index < kMaxRecentModules) && !modFound) {
			index = index + 1;
			modFound = Arrays.equals(gRecentModules[index - 1].modName, testName);
		}
		if (!modFound) {rVal = 0;} else {rVal = (short)index;}
		return rVal;
	}

	/**
	 * Moves a module to slot 0, or inserts it there, then saves the list. An existing entry with
	 * the same type and name is removed from its old position by the shift. When the list is full
	 * and the module is new, the oldest entry drops off the end.
	 */
	public static void AddModuleToRecents(
			short newModType,
			byte[] newModName) {
		
		RecentModuleInfo theInfo;
		int/*int32*/ index, iDoc, numDocs;
		boolean existingModFound;
		
		theInfo = new RecentModuleInfo();
		existingModFound = false;
		index = 0;
		while ((index < kMaxRecentModules) && !existingModFound) {
			index = index + 1;
			theInfo = gRecentModules[index - 1];
			if (theInfo != null) {theInfo = (RecentModuleInfo)theInfo.clone();}
			existingModFound = (theInfo.modType == newModType) && Arrays.equals(theInfo.modName, newModName);
		}
		// numDocs is the highest slot the shift must fill. For a new module it is the count plus
		// one, capped at 15. For an existing one it is its own position, so later entries keep
		// their places.
		if (!existingModFound) {
			numDocs = GetNumRecentModules();
			numDocs = numDocs + 1;
		} else {
			numDocs = index;
		}
		if (numDocs > kMaxRecentModules) {
			numDocs = kMaxRecentModules;
		}
		// shift the entries down to make room at the top
		iDoc = numDocs;
		// Shifts slots numDocs - 1 down to 1 one step toward the end. For example, with [A, B, C]
		// and C re-added, numDocs is 3, slots become [A, A, B], and C then goes into slot 0,
		// giving [C, A, B].
		while (iDoc >= 2) {
			theInfo = gRecentModules[iDoc - 1 - 1];
			// Shifted entries are clones of their neighbours, so slot 1 receives its own object
			// before slot 0's fields are overwritten in place.
			if (theInfo != null) {theInfo = (RecentModuleInfo)theInfo.clone();}
			gRecentModules[iDoc - 1] = theInfo;
			iDoc = iDoc - 1;
		}
		// The type and name are written into slot 0's existing object. ArrayCopy copies newModName
		// into the stored name array rather than replacing it.
		gRecentModules[0].modType = (short) newModType;
		ArrayCopy(newModName, gRecentModules[0].modName);
		
		SaveRecentModulesInfo();
	}

	/**
	 * Removes the first slot matching both type and name, closes the gap by pulling later entries
	 * forward, and resets the last slot. The list is saved whether or not a match was found.
	 */
	public static void RemoveModFromRecents(
			short delModType,
			byte[] delModName) {

		RecentModuleInfo theInfo;
		int/*int32*/ index;
		boolean found;
		VarParameter<RecentModuleInfo> infoParam;
		
		theInfo = new RecentModuleInfo();
		found = false;
		index = 0;
		while ((index < kMaxRecentModules) && !found) {
			index = index + 1;
			theInfo = gRecentModules[index - 1];
			if (theInfo != null) {theInfo = (RecentModuleInfo)theInfo.clone();}
			found = (theInfo.modType == delModType) && Arrays.equals(theInfo.modName, delModName);
		}
		if (found) {
			// A match in the last slot skips the copy loop, and only the reset below applies.
			if (index <= (kMaxRecentModules - 1)) { 
				// if not the last Module in the list then shift all ones after this one back one
				do {
					// Each slot takes the type and name of the one after it, copied into its
					// existing object. For example, removing slot 3 makes slots 3 to 14 take the
					// values from 4 to 15.
					theInfo = gRecentModules[(index + 1) - 1];
					if (theInfo != null) {theInfo = (RecentModuleInfo)theInfo.clone();}
					gRecentModules[index - 1].modType = (short) (theInfo.modType);
					ArrayCopy(theInfo.modName, gRecentModules[index - 1].modName);
					index = index + 1;
				} while (!(index == kMaxRecentModules));
			}
			
			// The last slot is always reset, since its value has either moved forward or was the
			// removed entry.
			infoParam = new VarParameter<RecentModuleInfo>(gRecentModules[kMaxRecentModules - 1]);
			InitRecentModuleInfo(infoParam);
			gRecentModules[kMaxRecentModules - 1] = infoParam.Value;
		}
		SaveRecentModulesInfo();
	}

	/**
	 * Resets all 15 slots to the empty state. Passing false leaves the saved copy unchanged, so
	 * only memory is cleared.
	 */
	public static void ClearRecentModules(boolean doSave) {

		int/*int32*/ i;
		VarParameter<RecentModuleInfo> infoParam;

		for (i = 1; i <= kMaxRecentModules; i++) {
			infoParam = new VarParameter<RecentModuleInfo>(gRecentModules[i - 1]);
			InitRecentModuleInfo(infoParam);
			gRecentModules[i - 1] = infoParam.Value;
		}
		if (doSave) {
			SaveRecentModulesInfo();
		}
	}

	/**
	 * Returns how many slots come before the first empty one, or 15 when none is empty. For
	 * example, slots 1 to 3 used and slot 4 empty gives 3. Any used slot after a gap is not
	 * counted.
	 */
	public static short GetNumRecentModules() {
		short rVal;
		RecentModuleInfo theInfo;
		int/*int32*/ index;
		boolean found;
		
		theInfo = new RecentModuleInfo();
		found = false;
		index = 0;
		while ((index < kMaxRecentModules) && !found)
		{
			index = index + 1;
			theInfo = gRecentModules[index - 1];
			if (theInfo != null) {theInfo = (RecentModuleInfo)theInfo.clone();}
			// A slot is empty only with type 0 and a non-null name that is either zero-length or
			// starts with a zero byte.
			found = (theInfo.modType == 0) && (theInfo.modName != null) && ((theInfo.modName.length == 0) || (theInfo.modName[0] == 0));
		}
		if (found)
		{
			rVal = (short)(index - 1);
		} else {
			rVal = kMaxRecentModules;
		}
		return rVal;
	}

	/**
	 * Draws a header band in three passes: a translucent gradient over headerRect, a shadowed line
	 * along one edge, and fades at both ends in backColor. isVertical chooses the right edge and a
	 * top-to-bottom extent. Otherwise it uses the bottom edge and a left-to-right extent.
	 * forInstantDetails changes the shadow blur, the fade length and the fade opacity.
	 */
	public static void DrawPaneHeader(
			OTColor backColor,
			Rect headerRect,
			TRender inRender,
			boolean forInstantDetails,
			boolean isVertical) {

		Rect saveRect;
		Rect clip;
		GradientInfo gradInfo;
		short fadeWidth;
		OTColor drawColor;
		VarParameter<GradientInfo> gradParam;
		VarParameter<OTColor> colorParam;
		
		drawColor = new OTColor();
		gradInfo = new GradientInfo();
		saveRect = new Rect();
		clip = new Rect();
		
		// headerRect is copied so the line geometry below comes from the original bounds.
		saveRect = headerRect != null ? (Rect)headerRect.clone() : null;
		inRender.SaveRenderState();
		gradParam = new VarParameter<GradientInfo>(gradInfo);
		InitBaseGradientInfo(gradParam);
		gradInfo = gradParam.Value;
		// Color reference 2 is used at both ends of the gradient. Only the alpha changes, from 0
		// to 0.25, or to 0.1 for a vertical header outside instant details.
		gradInfo.clipToRect = true;
		gradInfo.extendEdges = true;
		colorParam = new VarParameter<OTColor>(gradInfo.topLeftColor);
		ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short) 2, colorParam);
		gradInfo.topLeftColor = colorParam.Value;
		gradInfo.botRightColor = gradInfo.topLeftColor != null ? (OTColor)gradInfo.topLeftColor.clone() : null;
		gradInfo.topLeftAlpha = 0.0F;
		gradInfo.botRightAlpha = 0.25F;
		if (isVertical) {
			gradInfo.angle = 0;
			if (!forInstantDetails) {
				gradInfo.botRightAlpha = 0.1F;
			}
		} else {
			gradInfo.angle = 90;
		}
		gradInfo.inRect = headerRect != null ? (Rect)headerRect.clone() : null;
		DrawGradient(gradInfo != null ? (GradientInfo)gradInfo.clone() : null, inRender);
		// A second nested save, so the clip and shadow set below can be undone before the end
		// fades are drawn.
		inRender.SaveRenderState();
		// a thin strip just past the header edge for the shadowed line
		clip = saveRect != null ? (Rect)saveRect.clone() : null;
		// The clip is a 5-unit strip just outside the header: right of it when vertical, below it
		// otherwise. Only the shadow of the line is visible.
		if (isVertical) {
			clip.setLeft(clip.getRight());
			clip.setRight(clip.getLeft() + 5);
		} else {
			clip.setTop(clip.getBottom());
			clip.setBottom(clip.getTop() + 5);
		}
		inRender.SetClippingFromRect(clip != null ? (Rect)clip.clone() : null);
		
		// The shadow blur is 2 for instant details and 3 otherwise, with the same zero offset.
		if (forInstantDetails) {
			inRender.SetDropShadow(0, 0, 2, 1);
		} else {
			inRender.SetDropShadow(0, 0, 3, 1);
		}
		colorParam = new VarParameter<OTColor>(drawColor);
		ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short) 1, colorParam);
		drawColor = colorParam.Value;
		inRender.SetForeColor(drawColor != null ? (OTColor)drawColor.clone() : null);
		inRender.SetCurrentTransparency(0.25F, true);
		if (isVertical) {
			inRender.DoMoveTo(saveRect.getRight(), saveRect.getTop());
			inRender.DoLineTo(saveRect.getRight(), saveRect.getBottom());
		} else {
			inRender.DoMoveTo(saveRect.getLeft(), saveRect.getBottom());
			inRender.DoLineTo(saveRect.getRight(), saveRect.getBottom());
		}
		inRender.DoStrokePath();
		inRender.RemoveDropShadow();
		// Transparency goes back to 1 before the inner restore, so the end fades start fully
		// opaque.
		inRender.SetCurrentTransparency(1, true);
		// Drops the clip and shadow set since the second save. The outer save stays active.
		inRender.RestoreRenderState();

		// fade the ends of the header into the background
		if (forInstantDetails) {
			// For instant details the fade is 25% of the header length, at least 25. For example,
			// a 60-wide horizontal header gives 15, raised to 25.
			if (isVertical) {
				fadeWidth = (short)RoundToL((headerRect.getBottom() - headerRect.getTop()) * 0.25);
			} else {
				fadeWidth = (short)RoundToL((headerRect.getRight() - headerRect.getLeft()) * 0.25);
			}
			if (fadeWidth < 25) {
				fadeWidth = 25;
			}
		} else {
			fadeWidth = 80;
		}
		// The fade never exceeds half the length, so the two ends cannot overlap. For example, a
		// 120-wide header outside instant details gives 80, capped at 60.
		if (isVertical) {
			if (fadeWidth > ((headerRect.getBottom() - headerRect.getTop()) / 2)) {
				fadeWidth = (short)((headerRect.getBottom() - headerRect.getTop()) / 2);
			}
		} else {
			if (fadeWidth > ((headerRect.getRight() - headerRect.getLeft()) / 2)) {
				fadeWidth = (short)((headerRect.getRight() - headerRect.getLeft()) / 2);
			}
		}
		// The fades run from backColor at alpha 1.0 for instant details, or 0.8 otherwise, down to
		// 0, blending the ends into the background.
		gradInfo.topLeftColor = backColor != null ? (OTColor)backColor.clone() : null;
		gradInfo.botRightColor = backColor != null ? (OTColor)backColor.clone() : null;
		if (forInstantDetails) {
			gradInfo.topLeftAlpha = 1.0F;
		} else {
			gradInfo.topLeftAlpha = 0.8F;
		}
		gradInfo.botRightAlpha = 0;

		// The first fade covers the leading end, fadeWidth long. It extends 5 units, or 1 unit,
		// past the header edge so it also covers the shadow strip.
		if (isVertical) {
			gradInfo.angle = 90;
			gradInfo.inRect.setBottom(gradInfo.inRect.getTop() + fadeWidth);
			if (forInstantDetails) {
				gradInfo.inRect.setRight(gradInfo.inRect.getRight() + 5);
			} else {
				gradInfo.inRect.setRight(gradInfo.inRect.getRight() + 1);
			}
		} else {
			gradInfo.angle = 0;
			gradInfo.inRect.setRight(gradInfo.inRect.getLeft() + fadeWidth);
			if (forInstantDetails) {
				gradInfo.inRect.setBottom(gradInfo.inRect.getBottom() + 5);
			} else {
				gradInfo.inRect.setBottom(gradInfo.inRect.getBottom() + 1);
			}
		}
		DrawGradient(gradInfo != null ? (GradientInfo)gradInfo.clone() : null, inRender);
		// The second fade reuses the same rectangle, moved to the trailing end, with the angle
		// turned 180 degrees.
		if (isVertical) {
			gradInfo.angle = 270;
			gradInfo.inRect.setBottom(headerRect.getBottom());
			gradInfo.inRect.setTop(gradInfo.inRect.getBottom() - fadeWidth);
		} else {
			gradInfo.angle = 180;
			gradInfo.inRect.setRight(headerRect.getRight());
			gradInfo.inRect.setLeft(gradInfo.inRect.getRight() - fadeWidth);
		}
		DrawGradient(gradInfo != null ? (GradientInfo)gradInfo.clone() : null, inRender);
		// Closes the outer save made before the first gradient.
		inRender.RestoreRenderState();
	}
	
}
