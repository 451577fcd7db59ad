package torreVo;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import lanroRo.TAccordView;
import lanroRo.TIntArray;
import lanroRo.TStr255Array;

import sybeVik.TPropertyIDGroup;
import p030Settings.TLogFile;

import galveFen.SettingsManager;

/**
 * Every list helper here looks up the control for fromListItem and does nothing, or returns false,
 * when there is none. Outputs are reset before the lookup, so callers see zeros rather than stale
 * values.
 */
public class __Global
{

/**
 * Stays null until TurnOnOptionalDebugInfo first creates it. It is created at most once.
 */
public static TLogFile gOptionDebugInfoLogFile;

public static void UpdateListDataH(TAccordView theAccordView, int fromListItem, boolean doUpdateSelection)
{
	TControl theControl = null;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null) {
		theControl.UpdateTheListDataH(doUpdateSelection);
	}
}

public static void ClearListDataH(TAccordView theAccordView, int fromListItem)
{
	TControl theControl = null;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null) {
		theControl.DoClear();
	}
}

public static void SelectListRowNum(TAccordView theAccordView, int fromListItem, short rowNum)
{
	TControl theControl = null;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null) {
		theControl.SelectTheListRowNum((short) rowNum);
	}
}

public static void SelectListRowName(TAccordView theAccordView, int fromListItem, String rowName)
{
	TControl theControl = null;
	int rowNum = 0;
	boolean found = false;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null)
	{
		VarParameter<Integer> tempOut_rowNum = new VarParameter<Integer>(rowNum);
		// exceptNum 0 is passed so no row is skipped. The matching row is selected only when
		// found, so an unknown name leaves the selection unchanged.
		found = theControl.DuplicateListItemFound(rowName, 0, tempOut_rowNum);
		rowNum = tempOut_rowNum.Value;

		if (found) {
			theControl.SelectTheListRowNum((short) (short) rowNum);
		}
	}
}

/**
 * Resets selectedRow to 0 so the search starts at the top of the list, then delegates to the Next
 * variant.
 */
public static boolean GetListFirstSelectedRowNumOK(TAccordView theAccordView, int fromListItem, @ValueTypeParameter VarParameter<Integer> selectedRow, @ValueTypeParameter VarParameter<Integer> numRows)
{
	boolean isOK = false;

	selectedRow.Value = 0;

	VarParameter<Integer> tempVar = new VarParameter<Integer>(selectedRow.Value);
	VarParameter<Integer> tempVar2 = new VarParameter<Integer>(numRows.Value);
	isOK = GetListNextSelectedRowNumOK(theAccordView, fromListItem, tempVar, tempVar2);
	selectedRow.Value = tempVar.Value;
	numRows.Value = tempVar2.Value;

	return isOK;
}

/**
 * selectedRow is both input and output: it is passed to the control as the starting point, and the
 * row found is written back. numRows is zeroed before the lookup, so it reads 0 when no control
 * exists.
 */
public static boolean GetListNextSelectedRowNumOK(TAccordView theAccordView, int fromListItem, @ValueTypeParameter VarParameter<Integer> selectedRow, @ValueTypeParameter VarParameter<Integer> numRows)
{
	TControl theControl = null;
	boolean isOK = false;

	numRows.Value = 0;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null)
	{
		VarParameter<Integer> tempVar = new VarParameter<Integer>(selectedRow.Value);
		VarParameter<Integer> tempVar2 = new VarParameter<Integer>(numRows.Value);
		isOK = theControl.GetTheListSelectedRowNumOK(tempVar,tempVar2);
		selectedRow.Value = tempVar.Value;
		numRows.Value = tempVar2.Value;
	}

	return isOK;
}

public static boolean GetListFirstSelectedNameOK(TAccordView theAccordView, int fromListItem, @ValueTypeParameter VarParameter<Integer> selectedRow, VarParameter<String> selectedName)
{
	boolean isOK = false;

	selectedRow.Value = 0;

	VarParameter<Integer> tempVar = new VarParameter<Integer>(selectedRow.Value);
	VarParameter<String> tempOut_selectedName = new VarParameter<String>((String)selectedName.Value);
	isOK = GetListNextSelectedNameOK(theAccordView, fromListItem, tempVar, tempOut_selectedName);
	selectedName.Value = tempOut_selectedName.Value;
	selectedRow.Value = tempVar.Value;

	return isOK;
}

/**
 * Returns true once the control reports a selected row, even when the list has no data group or an
 * unhandled group type. In those cases selectedName stays "", so true does not mean a name was
 * read.
 */
public static boolean GetListNextSelectedNameOK(TAccordView theAccordView, int fromListItem, @ValueTypeParameter VarParameter<Integer> selectedRow, VarParameter<String> selectedName)
{
	TControl theControl = null;
	boolean isOK = false;
	TPropertyIDGroup theListData = null;
	int numRows = 0;
	byte[] aSelectedName = new byte[256];

	selectedName.Value = "";

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null)
	{
		VarParameter<Integer> tempVar = new VarParameter<Integer>(selectedRow.Value);
		VarParameter<Integer> tempVar2 = new VarParameter<Integer>(numRows);
		isOK = theControl.GetTheListSelectedRowNumOK(tempVar, tempVar2);
		selectedRow.Value = tempVar.Value;
		numRows = tempVar2.Value;

		if (isOK)
		{
			theListData = null;
			VarParameter<TPropertyIDGroup> tempOut_theListData = new VarParameter<TPropertyIDGroup>(theListData);
			theControl.GetTheListDataHInfo(tempOut_theListData);
			theListData = tempOut_theListData.Value;
			if (theListData != null)
			{
				Object theItem;

				// The group type decides which column holds the item's name
				switch (theListData.fPropertyIDGroupType)
				{

					case 2000 :
						theItem = theListData.GetItem(1, selectedRow.Value);
						zenroVio.__Global.ArrayCopy(theItem instanceof byte[] ? (byte[]) theItem : null, aSelectedName);
						break;

					case 2010 :
						theItem = theListData.GetItem(theListData.GetFirstStringColumn(), selectedRow.Value);
						zenroVio.__Global.ArrayCopy(theItem instanceof byte[] ? (byte[]) theItem : null, aSelectedName);
						break;

				}

				// The 256-byte buffer is converted with a limit of 255, so any name longer than
				// that is cut at 255.
				selectedName.Value = zenroVio.__Global.StrXXTypeToString(aSelectedName, 255);
			}
		}
	}

	return isOK;
}

public static void AdvanceListSelection(TAccordView theAccordView, int fromListItem, int nextSelectedRow)
{
	int numRows = 0;

	VarParameter<Integer> tempOut_numRows = new VarParameter<Integer>(numRows);
	GetListDataNumRows(theAccordView, fromListItem, tempOut_numRows);
	numRows = tempOut_numRows.Value;

	int selectedRow = 0;

	// Each pass selects the row just found and then steps past it, so the next search starts after
	// it. The loop ends on the first lookup that reports no more selected rows.
	while (true)
	{
		VarParameter<Integer> tempVar = new VarParameter<Integer>(selectedRow);
		VarParameter<Integer> tempVar2 = new VarParameter<Integer>(numRows);
		boolean found = GetListNextSelectedRowNumOK(theAccordView, fromListItem, tempVar, tempVar2);
		selectedRow = tempVar.Value;
		numRows = tempVar2.Value;

		if (!found) {
			break;
		}

		SelectListRowNum(theAccordView, fromListItem, (short)(short) selectedRow);
		selectedRow++;
	}

	// numRows here is whatever the last selection lookup returned, not the count from
	// GetListDataNumRows, because every lookup resets it. If no control is found it is 0, and the
	// final selection is skipped.
	if (nextSelectedRow <= numRows) {
		SelectListRowNum(theAccordView, fromListItem, (short)(short) nextSelectedRow);
	}
}

/**
 * The index of the matching item is discarded; only whether a match exists is returned.
 */
public static boolean DuplicateListItemFound(TAccordView theAccordView, int fromListItem, String sItem, int exceptNum)
{
	TControl theControl = null;
	boolean isOK = false;
	int iName = 0;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null)
	{
		isOK = theControl.DuplicateListItemFound(sItem, exceptNum, new VarParameter<Integer>(iName));
	}

	return isOK;
}

/**
 * Both outputs are zeroed first, so they read 0 when no control is found for fromListItem.
 */
public static boolean AddItemToListOK(TAccordView theAccordView, int fromListItem, String sItem, boolean forceNewItemAtSelection, @ValueTypeParameter VarParameter<Integer> nItems, @ValueTypeParameter VarParameter<Integer> theItem)
{
	TControl theControl = null;
	boolean isOK = false;

	theItem.Value = nItems.Value = 0;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null)
	{
		VarParameter<Integer> tempVar = new VarParameter<Integer>(nItems.Value);
		VarParameter<Integer> tempVar2 = new VarParameter<Integer>(theItem.Value);
		isOK = theControl.AddItemToTheListOK(sItem, forceNewItemAtSelection, tempVar, tempVar2);
		nItems.Value = tempVar.Value;
		theItem.Value = tempVar2.Value;
	}

	return isOK;
}

/**
 * Unlike AddItemToListOK, only nItems is reset here. The incoming theItem value is passed on to
 * the control.
 */
public static boolean InsertItemInListOK(TAccordView theAccordView, int fromListItem, String sItem, boolean forceNewItemAtSelection, @ValueTypeParameter VarParameter<Integer> nItems, @ValueTypeParameter VarParameter<Integer> theItem)
{
	TControl theControl = null;
	boolean isOK = false;

	nItems.Value = 0;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null)
	{
		VarParameter<Integer> tempVar = new VarParameter<Integer>(nItems.Value);
		VarParameter<Integer> tempVar2 = new VarParameter<Integer>(theItem.Value);
		isOK = theControl.AddItemToTheListOK(sItem, forceNewItemAtSelection, tempVar, tempVar2);
		nItems.Value = tempVar.Value;
		theItem.Value = tempVar2.Value;
	}

	return isOK;
}

public static void ChangeListItem(TAccordView theAccordView, int fromListItem, String sItem, int theItem)
{
	TControl theControl = null;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null) {
		theControl.ChangeTheListItem(sItem, theItem);
	}
}

public static void ChangeListItemColumn(TAccordView theAccordView, int fromListItem, Object theItemPtr, int theItem, int theColumn)
{
	TControl theControl = null;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null) {
		theControl.ChangeTheListItemColumn(theItemPtr, theItem, theColumn);
	}
}

/**
 * Both counts are zeroed first and keep 0 when no control is found.
 */
public static boolean DeleteListSelectedItemsOK(TAccordView theAccordView, int fromListItem, @ValueTypeParameter VarParameter<Integer> nDelete, @ValueTypeParameter VarParameter<Integer> nItems)
{
	TControl theControl = null;
	boolean isOK = false;

	nItems.Value = nDelete.Value = 0;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null)
	{
		VarParameter<Integer> tempVar = new VarParameter<Integer>(nDelete.Value);
		VarParameter<Integer> tempVar2 = new VarParameter<Integer>(nItems.Value);
		isOK = theControl.DeleteTheListSelectedItemsOK(tempVar, tempVar2);
		nDelete.Value = tempVar.Value;
		nItems.Value = tempVar2.Value;
	}

	return isOK;
}

/**
 * Both counts are zeroed first and keep 0 when no control is found.
 */
public static boolean MoveListSelectedItemsOK(TAccordView theAccordView, int fromListItem, boolean isUp, @ValueTypeParameter VarParameter<Integer> nMove, @ValueTypeParameter VarParameter<Integer> nItems)
{
	TControl theControl = null;
	boolean isOK = false;

	nItems.Value = nMove.Value = 0;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null)
	{
		VarParameter<Integer> tempVar = new VarParameter<Integer>(nMove.Value);
		VarParameter<Integer> tempVar2 = new VarParameter<Integer>(nItems.Value);
		isOK = theControl.MoveTheListSelectedItemsOK(isUp, tempVar, tempVar2);
		nMove.Value = tempVar.Value;
		nItems.Value = tempVar2.Value;
	}

	return isOK;
}

public static void MoveListSelection(TAccordView theAccordView, int fromListItem, boolean isUp)
{
	TControl theControl = null;

	VarParameter<TControl> tempOut_theControl = new VarParameter<TControl>(theControl);
	GetViewControl(theAccordView, fromListItem, tempOut_theControl);
	theControl = tempOut_theControl.Value;

	if (theControl != null) {
		theControl.MoveTheListSelection(isUp);
	}
}

public static void TurnOnOptionalDebugInfo()
{
	boolean hasError = false;

	// The flag is raised before the log is opened and recomputed afterwards. It ends true only if
	// a log file object exists and its creation reported no error. An existing log file is reused
	// and not recreated.
	p001Global.__Global.gShowOptionDebugInfo = true;

	if (gOptionDebugInfoLogFile == null)
	{
		String theLogFileName = "Debug Information";

		VarParameter<Boolean> tempOut_hasError = new VarParameter<Boolean>(hasError);
		gOptionDebugInfoLogFile = new TLogFile(SettingsManager.GetInstance().mManagedFoldersArray[10], theLogFileName, tempOut_hasError);
		hasError = tempOut_hasError.Value;
	}

	p001Global.__Global.gShowOptionDebugInfo = (gOptionDebugInfoLogFile == null) || hasError ? false : true;
}

/**
 * Only clears the updated flag. The log file stays open and the debug flag is unchanged.
 */
public static void ResetOptionalDebugInfo()
{
	if (gOptionDebugInfoLogFile != null) {
		gOptionDebugInfoLogFile.fLogHasBeenUpdated = false;
	}
}

/**
 * The flag is lowered before the file is closed, so no write reaches the closed file. The log
 * object itself is kept.
 */
public static void TurnOffOptionalDebugInfo()
{
	p001Global.__Global.gShowOptionDebugInfo = false;

	if (gOptionDebugInfoLogFile != null)
	{
		zalviVan.__Global.CloseTFile(gOptionDebugInfoLogFile.fTheFile, true);
	}
}

public static void ShowOptDebugStr(String debuggerMsg)
{
	boolean hasError = false;

	// Writing goes through gOptionDebugInfoLogFile without a null check. This relies on the flag
	// being true only while that file exists, which TurnOnOptionalDebugInfo ensures.
	if (p001Global.__Global.gShowOptionDebugInfo)
	{
		String tempWriteBoolean = zenroVio.__Global.CONCAT(new String[]{"\r", debuggerMsg, "\r"});
		gOptionDebugInfoLogFile.WriteLogString(tempWriteBoolean, true, new VarParameter<Boolean>(hasError));
	}
}

public static void ShowOptDebugUStr(String debuggerMsg)
{
	boolean hasError = false;

	if (p001Global.__Global.gShowOptionDebugInfo)
	{
		String  tempWriteBoolean = zenroVio.__Global.CONCAT(new String[]{"\r", debuggerMsg, "\r"});
		// The byte count is two per UTF-16 char. For example, "\rab\r" is 4 chars, so 8 bytes.
		gOptionDebugInfoLogFile.WriteLogData(tempWriteBoolean, tempWriteBoolean.length() * 2,true, new VarParameter<Boolean>(hasError));
	}
}

public static void ShowOptDebugStrInt(String debuggerMsg, long itemNumber)
{
	String sNum = null;
	boolean hasError = false;
	
	if (Remobjects.Elements.System.__Global.op_Equality(debuggerMsg, ""))
	{
		sNum = debuggerMsg;
	}
	else
	{
		VarParameter<String> tempOut_sNum = new VarParameter<String>(sNum);
		jalreTor.__Global.LargeNumToString(itemNumber, tempOut_sNum);
		sNum = tempOut_sNum.Value;
	}
	
	if (p001Global.__Global.gShowOptionDebugInfo)
	{
		String tempWriteBoolean = zenroVio.__Global.CONCAT(new String[]{"\r", debuggerMsg, "   ", sNum, "\r"});
		gOptionDebugInfoLogFile.WriteLogString(tempWriteBoolean, true, new VarParameter<Boolean>(hasError));
	}
}

/**
 * Nothing is written when itemH is null, even if debug output is on.
 */
public static void ShowOptDebugStrSHandle31(String debuggerMsg, AcArrayList<byte[]> itemH, int numItems)
{
	String sNum = null;
	boolean hasError = false;
	
	if (itemH != null)
	{
		if (p001Global.__Global.gShowOptionDebugInfo)
		{
			String tempWriteBoolean = zenroVio.__Global.CONCAT(new String[]{"\r", debuggerMsg, "\r"});
			VarParameter<Boolean> tempOut_hasError = new VarParameter<Boolean>(hasError);
			gOptionDebugInfoLogFile.WriteLogString(tempWriteBoolean, true, tempOut_hasError);
			hasError = tempOut_hasError.Value;
	
			// Entries are numbered from 1 in the log while the list is indexed from 0, hence iItem
			// - 1. numItems must not exceed itemH's size.
			for (int iItem = 1; iItem <= numItems; iItem += 1)
			{
				long tempVar = iItem;
				VarParameter<String> tempOut_sNum = new VarParameter<String>(sNum);
				jalreTor.__Global.LargeNumToString(tempVar, tempOut_sNum);
				sNum = tempOut_sNum.Value;
				
				// Each entry is converted with a limit of 31.
				String tempWriteBoolean2 = zenroVio.__Global.CONCAT(new String[]{"\r", "     ", sNum, "  ", zenroVio.__Global.StrXXTypeToString(itemH.get(iItem - 1), 31), "\r"});
				
				VarParameter<Boolean> tempOut_hasError2 = new VarParameter<Boolean>(hasError);
				gOptionDebugInfoLogFile.WriteLogString(tempWriteBoolean2, true, tempOut_hasError2);
				hasError = tempOut_hasError2.Value;
			}
	
			String tempWriteBoolean3 = zenroVio.__Global.CONCAT(new String[]{"\r", "\r"});
			gOptionDebugInfoLogFile.WriteLogString(tempWriteBoolean3, true, new VarParameter<Boolean>(hasError));
		}
	}
}

/**
 * Nothing is written when aStringArray is null, even if debug output is on.
 */
public static void ShowOptDebugStrTStr255Array(String debuggerMsg, TStr255Array aStringArray)
{
	String sNum = null;
	boolean hasError = false;
	
	if (aStringArray != null)
	{
		if (p001Global.__Global.gShowOptionDebugInfo)
		{
			String tempWriteBoolean = zenroVio.__Global.CONCAT(new String[]{"\r", debuggerMsg, "\r"});
			VarParameter<Boolean> tempOut_hasError = new VarParameter<Boolean>(hasError);
			gOptionDebugInfoLogFile.WriteLogString(tempWriteBoolean, true, tempOut_hasError);
			hasError = tempOut_hasError.Value;
	
			// StringAtIndex is called with 1 through NumStrings, so this array is indexed from 1.
			// Each entry is converted with a limit of 255 chars.
			for (int iItem = 1, stop = aStringArray.NumStrings(); iItem <= stop; iItem += 1)
			{
				long tempVar = iItem;
				VarParameter<String> tempOut_sNum = new VarParameter<String>(sNum);
				jalreTor.__Global.LargeNumToString(tempVar, tempOut_sNum);
				sNum = tempOut_sNum.Value;
				
				String tempWriteBoolean2 = zenroVio.__Global.CONCAT(new String[]{"\r", "     ", sNum, "  ", zenroVio.__Global.StrXXTypeToString(aStringArray.StringAtIndex(iItem), 255), "\r"});
				
				VarParameter<Boolean> tempOut_hasError2 = new VarParameter<Boolean>(hasError);
				gOptionDebugInfoLogFile.WriteLogString(tempWriteBoolean2, true, tempOut_hasError2);
				hasError = tempOut_hasError2.Value;
			}
	
			String tempWriteBoolean3 = zenroVio.__Global.CONCAT(new String[]{"\r", "\r"});
			gOptionDebugInfoLogFile.WriteLogString(tempWriteBoolean3, true, new VarParameter<Boolean>(hasError));
		}
	}
}

/**
 * Starts with an empty int array and cleared references. Code using them must handle the null
 * values until they are set.
 */
static void InitToolboxStuff()
{
	lanroRo.__Global.gToolWdGroupMenus = new TIntArray(0);

	lanroRo.__Global.gThePasteBoardRef = null;
	lanroRo.__Global.gDITLsDictionary = null;
}

}
