package elleNo;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TDictionary;

import evvoVio.TProtoVersion;

import galveFen.SettingsManager;

public class __Global {

	/**
	 * Picks the tool to open for hypertext from the pane under the mouse, or else the front
	 * document's pane. initIndex is in and out: 0 starts a fresh scan that honours the saved
	 * preferences, while any other value resumes after that 1-based tool position. On return it
	 * holds the matched position, or -1 when nothing matched.
	 */
	public static void GetHypertextToolsType(TProtoPaneDoc frontDoc, TProtoPane paneUnderMouse, boolean forceEntryByVerse, boolean forceKeyNumberUseLexeme, boolean fromRightClick, boolean useAlternateTool, boolean isHebrewKey, VarParameter<String> defaultDoc, @ValueTypeParameter VarParameter<Short> initIndex, @ValueTypeParameter VarParameter<Boolean> isEntryByVerse, @ValueTypeParameter VarParameter<Boolean> isSimpleRoot, @ValueTypeParameter VarParameter<Boolean> isOK)
	{
		short index = 0;
		short helpsType = 0;
		short helpIndex = (short)0;
		int helpNumber = 0;
		int docNum = 0;
		boolean isMixed = false;
		boolean useKeyNumber = false;
		boolean isAltKeyNumberTool = false;
		boolean isLatinText = false;
		String testName = "";
		TProtoVersion fromVersion = null;
		TDictionary fromVersionInfo = null;
		TProtoPane thePane = null;
		short theLanguage = 0;
		String fromVersionName = "";
		short theCorpus = 0;
		SettingsManager mySettingsManager = null;
		String sKey = "";
		
		// Outputs are reset first so an early failure leaves defaultDoc empty.
		defaultDoc.Value = "";
		
		useKeyNumber = false;
		isEntryByVerse.Value = false;
		isSimpleRoot.Value = false;
		
		isOK.Value = true;
		
		if (paneUnderMouse == null)
		{
			isOK.Value = (frontDoc.fThePane != null);
			if (isOK.Value)
			{
				thePane = frontDoc.fThePane;
			}
		} else {
			thePane = paneUnderMouse;
		}
		
		fromVersion = GetPaneVersionOK(thePane);
		isOK.Value = (fromVersion != null);
		if (isOK.Value)
		{
			fromVersionName = fromVersion.fVersionAbbr;
			fromVersionInfo = fromVersion.fExtraInfo;
			
			if (torreVo.__Global.gModExtraInfoLatin == null)
			{
				isLatinText = false;
			} else {
				isLatinText = torreVo.__Global.gModExtraInfoLatin.ContainsString(fromVersionName, true);
			}
			
			if (paneUnderMouse == null)
			{
				VarParameter<Boolean> tempBY = new VarParameter<>(isMixed);
				isEntryByVerse.Value = SearchUtils.__Global.DoHypertextByReference(frontDoc, fromVersion, tempBY);
				isMixed = tempBY.Value;
				// A mixed selection cannot be resolved, so it is reported and the resume index is
				// set to -1.
				isOK.Value = !isMixed;
				if (isMixed)
				{
					p060Access.__Global.ShowErrorOnDoc((short)7003, (short)42, "", frontDoc);
					initIndex.Value = (short)-1;
				}
				
				if (isOK.Value)
				{
					if (isEntryByVerse.Value)
					{
						// By-verse entry is refused when the version is itself a helps module or
						// the front pane is a reference tool.
						isOK.Value = !(fromVersion.fIsHelps || PaneIsRefTool(frontDoc.fThePane));
					}
				}
			} else {
				isEntryByVerse.Value = forceEntryByVerse;
			}
		}
		
		theLanguage = 1;
		
		if (isOK.Value && (isEntryByVerse.Value == false))
		{
			if (paneUnderMouse == null)
			{
				frontDoc.fThePane.fTheVersion.RefreshFileHandle();
				// With no pane under the mouse, the document's own key detection overrides the
				// caller's isHebrewKey.
				VarParameter<Boolean> tempBY = new VarParameter<>(isHebrewKey);
				VarParameter<Boolean> tempBY2 = new VarParameter<>(isSimpleRoot.Value);
				useKeyNumber = SearchUtils.__Global.GetDocKeyNumberOK(frontDoc, tempBY, tempBY2);
				isHebrewKey = tempBY.Value;
				isSimpleRoot.Value = tempBY2.Value;
				if (useKeyNumber == false)
				{
					VarParameter<Short> tempBY3 = new VarParameter<>(theLanguage);
					isOK.Value = SearchUtils.__Global.GetDocHyperTextLanguageOK(frontDoc, tempBY3);
					theLanguage = tempBY3.Value;
				}
			} else {
				useKeyNumber = fromVersion.fUseKeyNumber;
				theLanguage = fromVersion.fLanguage;
			}
		}
		
		if (isOK.Value)
		{
			if (isEntryByVerse.Value)
			{
				if (fromRightClick)
				{
					switch (fromVersion.fLanguage)
					{
						case 2: 
							helpsType = 0; 
							break;
						case 3:
							helpsType = 1; 
							break;
						default: 
							helpsType = 2; 
							break;
					}
				} else {
					helpsType = 3;
				}
			} else if (useKeyNumber && !((useAlternateTool == false) && lanroRo.__Global.ShiftKeyIsPressed())) {
				isAltKeyNumberTool = useAlternateTool;
				if (isSimpleRoot.Value || isAltKeyNumberTool)
				{
					helpsType = 2;
				} else if (isHebrewKey) {
					helpsType = 1;
				} else {
					helpsType = 0;
				}
			} else {
				switch (theLanguage)
				{
					case 3: 
					case 6: 
					case 7:
					case 8:
						helpsType = 1;
						break;
					case 2: 
						helpsType = 0; 
						break;
					default:
						helpsType = 2;
						break;
				}
			}
			
			// Preferences are consulted only on a fresh scan. When resuming, testName stays empty
			// and any tool of the right type matches.
			if (initIndex.Value == 0)
			{
				mySettingsManager = SettingsManager.GetInstance();
				if (isEntryByVerse.Value)
				{
					sKey = mySettingsManager.GetInstantDetailsKey(4);
					testName = mySettingsManager.GetPreference(sKey, "");
				} else if (useKeyNumber && !((useAlternateTool == false) && lanroRo.__Global.ShiftKeyIsPressed())) {
					isAltKeyNumberTool = useAlternateTool;
					if (isSimpleRoot.Value || isAltKeyNumberTool)
					{
						sKey = mySettingsManager.GetInstantDetailsKey(0);
						testName = mySettingsManager.GetPreference(sKey, "");
					} else if (forceKeyNumberUseLexeme) {
						if (isHebrewKey)
						{
							sKey = mySettingsManager.GetInstantDetailsKey(2);
							testName = mySettingsManager.GetPreference(sKey, "");
						} else {
							sKey = mySettingsManager.GetInstantDetailsKey(1);
							testName = mySettingsManager.GetPreference(sKey, "");
						}
					} else if (fromVersionInfo != null) {
						if (isHebrewKey)
						{
							sKey = lanroRo.__Global.GetResourceString((short)11000, (short)15);
						} else {
							sKey = lanroRo.__Global.GetResourceString((short)11000, (short)16);
						}
						VarParameter<String> tempBY = new VarParameter<>(testName);
						boolean found = lanroRo.__Global.GetDictionaryStringOK(fromVersionInfo, sKey, tempBY);
						testName = tempBY.Value;
						if (found)
						{
							VarParameter<Integer> tempBY2 = new VarParameter<>(docNum);
							jalviVik.__Global.GetModuleNameIndex(p001Global.__Global.gHelps, testName, false, tempBY2);
							docNum = tempBY2.Value;
							if (docNum > 0)
							{
								// docNum is 1-based and the scan increments before use. So docNum
								// 5 gives initIndex 4, and the first entry checked is gHelps index
								// 4.
								initIndex.Value = (short)(docNum - 1);
							}
						}
					}
				} else {
					switch (theLanguage)
					{
						case 3: 
						case 6: 
						case 7: 
						case 8: 
							sKey = mySettingsManager.GetInstantDetailsKey(2);
							testName = mySettingsManager.GetPreference(sKey, "");
							break;
						case 2: 
							sKey = mySettingsManager.GetInstantDetailsKey(1);
							testName = mySettingsManager.GetPreference(sKey, "");
							break;
						default: 
							if (isLatinText)
							{
								sKey = mySettingsManager.GetInstantDetailsKey(3);
								testName = mySettingsManager.GetPreference(sKey, "");
							} else {
								sKey = mySettingsManager.GetInstantDetailsKey(0);
								testName = mySettingsManager.GetPreference(sKey, "");
							}
							break;
					}
				}
			}
			
			
			theCorpus = fromVersion.fTheCorpus;
			isOK.Value = false;
			
			helpNumber = initIndex.Value;
			helpIndex = 0;
			index = 0;
			
			// Scan the tools list for the first matching tool after the start index
			while ((helpNumber < p030Settings.__Global.GetNumHelps()) && (isOK.Value == false))
			{
				helpNumber++;
				String helpsName = zenroVio.__Global.SetStringFromMacRomanStrXX(p001Global.__Global.gHelps.get(helpNumber - 1), 31);
				// Folders and dividers in the tools list are never chosen.
				isOK.Value = !(p030Settings.__Global.gToolFolders.get(helpNumber - 1).isFolder || p030Settings.__Global.gToolFolders.get(helpNumber - 1).isDivider);
				if (isOK.Value)
				{
					isOK.Value = p030Settings.__Global.gHelpsInfo.get(helpNumber - 1).fVLang == helpsType;
				}
				// Type 3 is the by-verse tool type, which must also share the text's corpus.
				if (isOK.Value && (helpsType == 3))
				{
					isOK.Value = p030Settings.__Global.gHelpsInfo.get(helpNumber - 1).fVCorpus == theCorpus;
				}
				if (isOK.Value && (Remobjects.Elements.System.__Global.op_Equality(testName, "") == false))
				{
					isOK.Value = helpsName.compareTo(testName) == 0;
				}
				if (isOK.Value)
				{
					index += 1;
					// Remembers the first tool whose type and name match, even if the key-number
					// check below then rejects it.
					if (helpIndex == 0)
					{
						helpIndex = (short)helpNumber;
					}
					// Unless Shift or the alternate tool applies, a key-number tool must accept
					// this text's key numbers. With forceKeyNumberUseLexeme it is kept anyway and
					// isSimpleRoot is set instead.
					if ((useKeyNumber && ((lanroRo.__Global.ShiftKeyIsPressed() || isAltKeyNumberTool) == false)))
					{
						if (SearchUtils.__Global.IsTextToToolKeyNumberOK(fromVersionName, helpsName, fromVersionInfo) == false)
						{
							if (forceKeyNumberUseLexeme)
							{
								isSimpleRoot.Value = true;
							} else {
								isOK.Value = false;
							}
						}
					}
				}
			}
			if ((helpNumber >= p030Settings.__Global.GetNumHelps()) && (isOK.Value == false))
			{
				initIndex.Value = (short)-1;
			} else {
				initIndex.Value = (short)helpNumber;
			}
			// When the scan runs out after a type match, fall back to that first match, so isOK
			// ends true while initIndex is -1.
			if ((helpIndex > 0) && (isOK.Value == false))
			{
				isOK.Value = true;
			} else {
				helpIndex = (short)helpNumber;
			}
		}
		
		if (isOK.Value)
		{
			defaultDoc.Value = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gHelps.get(helpIndex - 1), 31);
		}
	}

}
