package caldeLin;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zenroVio.AcArrayList;

import lanroRo.TDictionary;
import lanroRo.TStrArray;

import zalviVan.TFile;

import torteRix.TAccordPic;

import p030Settings.FolderRec;
import p030Settings.UserDefaultRec;
import p030Settings.VersionTypeRec;

import torreVo.TDocument;

import evvoVio.TProtoVersion;

import p205Version.TVersion;

import jalviVik.THelpsVersion;
import jalviVik.TLoadedModulesList;
import jalviVik.TNewUserNotes;
import jalviVik.TParallelVersion;
import jalviVik.TProtoUserNotes;
import jalviVik.TUserNotes;

import galveFen.SettingsManager;

public class __Global 
{

	public static TLoadedModulesList gUserModuleList;
	public static final int kAudioWithPlayer = 2;
	public static final int kContentsField = 2;
	public static final int kDoThumbSizeScalingCode = 12;
	public static final int kEndOfASCII = 255;
	public static final int kEndOfBlock = 254;
	public static final char kEndofASCIIChar = '\u00ff';
	public static final int kExternalPictCode = 2000;
	public static final int kExternalTableCode = 1000;
	public static final int kExternalToolCode = 999;
	public static final int kExternalURLCode = 998;
	public static final int kForceMaxThumbSizeCode = 11;
	public static final int kGreekField = 4;
	public static final int kGreekStyle = 60;
	public static final int kHebrewField = 5;
	public static final int kHighBitASCII = 128;
	public static final char kHighBitASCIIChar = '\u0080';
	public static final int kImportCharBlock = 1024;
	public static final int kImportHTML = 1;
	public static final int kImportTLG = 3;
	public static final int kImportText = 2;
	public static final int kImportWordInfoBlock = 256;
	public static final int kInitModulo = 15000;
	public static final int kInternalWebResource = 4;
	public static final int kMaxExternalPictCode = 2020;
	public static final int kMaxPictRatioCode = 2010;
	public static final int kMaxTLGHeading = 3;
	public static final int kMaxTLGRef = 4;
	public static final int kMaxTitleLength = 128;
	public static final int kMinAccordanceVersion = 50;
	public static final char kNewLanguageASCIIChar = '\u0083';
	public static final int kNumImportDivideBlocks = 100;
	public static final int kPictDoThumbSizeScalingCode = 2012;
	public static final int kPictForceMaxThumbSizeCode = 2011;
	public static final int kResourceFileCode = 997;
	public static final int kRomanStyle = 120;
	public static final int kScriptureField = 3;
	public static final int kShortAudio = 1;
	public static final char kStartTLGItalicsTitleChar = '\u0004';
	public static final char kStartTLGLineChar = '\u0002';
	public static final char kStartTLGStyleChar = '\u0003';
	public static final char kStartTLGTitleChar = '\u0001';
	public static final int kTLGBlockSize = 8192;
	public static final int kTitleField = 1;
	public static final int kTransliterateField = 6;
	public static final int kUserModuleRefFontSize = 12;
	public static final int kVideoWithPlayer = 3;

	public static TLoadedModulesList GetLoadedModuleList(short moduleListType)
	{
		TLoadedModulesList result = null;
		switch (moduleListType)
		{
			case 2:
				result = jalviVik.__Global.gHelpsList;
				break;
			case 3:
				result = jalviVik.__Global.gParallelList;
				break;
			case 4:
				result = gUserModuleList;
				break;
			case 5:
				result = jalviVik.__Global.gUserNotesList;
				break;
			case 1:
			default:
				result = jalviVik.__Global.gVersionList;
				break;
		}
		return result;
	}

	public static TObject FindOpenModuleByName(short moduleListType, String docAbr, @ValueTypeParameter VarParameter<Boolean> cancel)
	{
		TObject result = null;
		TLoadedModulesList aLoadedModulesList = null;
		TProtoVersion moduleVersion = null;
		TProtoUserNotes moduleNotes = null;
		String testName = "";
		int index = 0;
		boolean found = false;
		aLoadedModulesList = GetLoadedModuleList(moduleListType);
		found = false;
		while (!((index >= jalviVik.__Global.GetNumLoadedModules(aLoadedModulesList)) || (found)))
		{
			index += 1;
			result = jalviVik.__Global.FindOpenModuleAtIndex(aLoadedModulesList, (short)(index));
			if (moduleListType == 5)
			{
				if (result instanceof TProtoUserNotes)
				{
					moduleNotes = (TProtoUserNotes)result;
				}
				else
				{
					moduleNotes = null;
				}
				testName = zalviVan.__Global.GetFileName(moduleNotes.fTheFile);
			}
			else if (moduleListType == 4)
			{
				if (result instanceof TProtoVersion)
				{
					moduleVersion = (TProtoVersion)result;
				}
				else
				{
					moduleVersion = null;
				}
				testName = zalviVan.__Global.GetFileNameWithExt(moduleVersion.fTheFile);
			}
			else
			{
				if (result instanceof TProtoVersion)
				{
					moduleVersion = (TProtoVersion)result;
				}
				else
				{
					moduleVersion = null;
				}
				testName = moduleVersion.fVersionAbbr;
			}
			found = lanroRo.__Global.EqualStrings(docAbr, testName);
		}
		if (!found)
		{
			result = null;
		}
		cancel.Value = (found == false);
		return result;
	}

	// Makes a new notes file in the user notes folder.
	public static void CreateNewNotesFile(String notesName, VarParameter<TFile> notesFile, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		TFile notesFolder = null;
		String notesFileName = "";
		notesFile.Value = null;
		hasError.Value = false;
		notesFolder = SettingsManager.GetInstance().mManagedFoldersArray[6];
		if (p001Global.__Global.gUseNewUserNotesFormat)
		{
			notesFileName = zenroVio.__Global.CONCAT(new String[]{notesName, ".", "amynotes"});
		}
		else
		{
			notesFileName = zenroVio.__Global.CONCAT(new String[]{notesName, ".", "acc4"});
		}
		if (!(hasError.Value))
		{
			hasError.Value = !(zalviVan.__Global.GetNewFileFromRefFileOK(notesFileName, 18012, notesFolder, 32, notesFile));
		}
	}

	// Converts an existing notes file in the old format to a notes module file in the new format.
	static void ConvertOldNotesToNewNotes(VarParameter<TFile> aModuleFile, TVersion textVersion, VarParameter<TObject> theModule, @ValueTypeParameter VarParameter<Boolean> cancel)
	{
		TUserNotes oldNotes = null;
		TNewUserNotes newNotes = null;
		TFile notesFile = null;
		VarParameter<Boolean> outCancel = null;
		UserDefaultRec userNotesDefault = null;
		String notesName = "";
		String upperNotesName = "";
		String newUserFilePathName = null;
		String upperTestName = "";
		int saveINote = 0;
		int noteCount = 0;
		int iNote = 0;
		ByteBuffer myBBG = null;
		boolean found = false;
		notesName = zalviVan.__Global.GetFileName(aModuleFile.Value);
		upperNotesName = notesName;
		VarParameter<String> tempOut_upperNotesName = new VarParameter<>(upperNotesName);
		lanroRo.__Global.OTUpperString(tempOut_upperNotesName, false);
		upperNotesName = tempOut_upperNotesName.Value;
		cancel.Value = false;
		found = false;
		saveINote = 0;
		noteCount = p030Settings.__Global.GetNumUserNotes();
		iNote = 1;
		if (iNote <= noteCount)
		{
			noteCount += 1;
			do
			{
				upperTestName = zenroVio.__Global.StrXXTypeToString(p030Settings.__Global.gUserNotes.get(iNote - 1), 31);
				VarParameter<String> tempOut_upperTestName = new VarParameter<>(upperTestName);
				lanroRo.__Global.OTUpperString(tempOut_upperTestName, false);
				upperTestName = tempOut_upperTestName.Value;
				if (Remobjects.Elements.System.__Global.op_Equality(upperNotesName, upperTestName))
				{
					if (found)
					{
						cancel.Value = true;
					}
					else
					{
						found = true;
						saveINote = iNote;
					}
				}
				iNote += 1;
			}
			while(!(iNote == noteCount));
		}
		// If there are duplicates of the notes we're converting, abort:
		if (cancel.Value)
		{
			sybeVik.__Global.ShowStopAlert((short)7500, (short)2, notesName);
		}
		else
		{
			{
				// Open old notes and parse old user notes file
				outCancel = new VarParameter<>(cancel.Value);
				zalviVan.__Global.OpenTFile(aModuleFile.Value, outCancel);
				cancel.Value = outCancel.Value;
				if (!(cancel.Value))
				{
					outCancel = new VarParameter<>(cancel.Value);
					oldNotes = new TUserNotes(aModuleFile.Value, textVersion, outCancel);
					cancel.Value = outCancel.Value;
				}
			}
			// Create new notes file
			if (!(cancel.Value))
			{
				VarParameter<TFile> outNotesFile = new VarParameter<>(notesFile);
				outCancel = new VarParameter<>(cancel.Value);
				CreateNewNotesFile(notesName, outNotesFile, outCancel);
				notesFile = outNotesFile.Value;
				cancel.Value = outCancel.Value;
			}
			// Write the header of the new notes file:
			if (!(cancel.Value))
			{
				outCancel = new VarParameter<>(cancel.Value);
				jalviVik.__Global.WriteNewUserNotesFileHeader(notesFile, null, 0, outCancel);
				cancel.Value = outCancel.Value;
			}
			// Save new notes in the user settings file:
			if (!(cancel.Value))
			{
				VarParameter<TFile> outNotesFile = new VarParameter<>(notesFile);
				VarParameter<String> outPathName = new VarParameter<>(newUserFilePathName);
				cancel.Value = (zalviVan.__Global.GetTFileMinimumPathNameOK(SettingsManager.GetInstance().mManagedFoldersArray[6], outNotesFile, outPathName) == false);
				notesFile = outNotesFile.Value;
				newUserFilePathName = outPathName.Value;
			}
			if (!(cancel.Value))
			{
				outCancel = new VarParameter<>(cancel.Value);
				myBBG = p030Settings.__Global.gUserNotesSettingsFile.ReadDataType((short)200, saveINote, false, outCancel);
				cancel.Value = outCancel.Value;
				userNotesDefault = p030Settings.__Global.GetFromByteBufferUserDefaultRec(myBBG, 0);
				userNotesDefault.docName = zenroVio.__Global.StrToByteArray(notesName, 31);
				userNotesDefault.filePathName = zenroVio.__Global.StrToByteArray(newUserFilePathName, 255);
				myBBG = p030Settings.__Global.GetByteBufferFromUserDefaultRec(userNotesDefault);
				outCancel = new VarParameter<>(cancel.Value);
				p030Settings.__Global.gUserNotesSettingsFile.WriteDataType((short)200, saveINote, myBBG, false, outCancel);
				cancel.Value = outCancel.Value;
			}
			if (!(cancel.Value))
			{
				// Parse new notes file and save reference
				outCancel = new VarParameter<>(cancel.Value);
				newNotes = new TNewUserNotes(notesFile, outCancel);
				cancel.Value = outCancel.Value;
				theModule.Value = newNotes;
			}
			// Copy old notes to new notes file.
			if (!(cancel.Value))
			{
				oldNotes.LoadNotesDisplay();
				outCancel = new VarParameter<>(cancel.Value);
				jalviVik.__Global.OldNotesToNewNotes(oldNotes, !(theModule.Value instanceof TNewUserNotes) ? null : (TNewUserNotes)theModule.Value, outCancel);
				cancel.Value = outCancel.Value;
			}
		}
		if (oldNotes != null)
		{
			oldNotes.Free();
		}
		if ((notesFile != null) && !(cancel.Value))
		{
			aModuleFile.Value = notesFile;
		}
	}

	// Opens a notes module file, converting old-format notes when the new format is in use.
	static void OpenTheNotesModule(VarParameter<TFile> aModuleFile, TVersion textVersion, VarParameter<TObject> theModule, @ValueTypeParameter VarParameter<Boolean> cancel)
	{
		TUserNotes oldNotes = null;
		TNewUserNotes newNotes = null;
		VarParameter<Boolean> outCancel = null;
		theModule.Value = null;
		if (jalviVik.__Global.IsNewUserNotesFile(aModuleFile.Value))
		{
			outCancel = new VarParameter<>(cancel.Value);
			newNotes = new TNewUserNotes(aModuleFile.Value, outCancel);
			cancel.Value = outCancel.Value;
			theModule.Value = newNotes;
		}
		// Converting old notes to new.
		else if (p001Global.__Global.gUseNewUserNotesFormat)
		{
			VarParameter<TFile> outModuleFile = new VarParameter<>(aModuleFile.Value);
			VarParameter<TObject> outModule = new VarParameter<>(theModule.Value);
			outCancel = new VarParameter<>(cancel.Value);
			ConvertOldNotesToNewNotes(outModuleFile, textVersion, outModule, outCancel);
			aModuleFile.Value = outModuleFile.Value;
			theModule.Value = outModule.Value;
			cancel.Value = outCancel.Value;
		}
		// Open the old module.
		else
		{
			outCancel = new VarParameter<>(cancel.Value);
			oldNotes = new TUserNotes(aModuleFile.Value, textVersion, outCancel);
			cancel.Value = outCancel.Value;
			theModule.Value = oldNotes;
		}
		zalviVan.__Global.CloseTFile(aModuleFile.Value, false);
	}

	///<summary>A general function to get a module 
	/// with all errors handled.<br>
	/// To load a User Notes module, a style realted to the
	/// Bible text is needed, so pass in a reference to a
	/// TVersion.</summary>
	///<param name="moduleListType">Type of version 1-5.</param>
	///<param name="loadAtIndex">  Index for those lists
	/// that use it. Pass 0 for default and -1 for append.</param>
	///<param name="docAbr">  Name of module.</param>
	///<param name="textVersion">  Reference to a TVersion.</param>
	///<param name="ignoreLostFile">  If lost or bogus disk
	/// refs should be returned with a result of theModule = null
	/// and cancel = true OR if more drastic forms of
	/// searching for the target file should be attempted.</param>
	///<param name="cancel">  TRUE if the module was not found.</param>
	///<returns>A reference to the module object or null if
	/// the module was not found.</returns>
	public static TObject SelectModuleWithTextVersion(short moduleListType, short loadAtIndex, String docAbr, TVersion textVersion, boolean ignoreLostFile, @ValueTypeParameter VarParameter<Boolean> cancel, boolean suppressIntro)
	{
		TLoadedModulesList aLoadedModulesList = null;
		TVersion moduleTextVersion = null;
		TProtoVersion moduleVersion = null;
		TProtoUserNotes moduleNotes = null;
		TObject theModule = null;
		boolean needToOpenModule = false;
		String fName = null;
		int docNum = 0;
		TFile aModuleFile = null;
		VarParameter<Boolean> outCancel = null;
		needToOpenModule = false;
		cancel.Value = false;
		aModuleFile = null;
		aLoadedModulesList = GetLoadedModuleList(moduleListType);
		aLoadedModulesList.fHasError = false;
		VarParameter<Boolean> outNeedToOpen = new VarParameter<>(needToOpenModule);
		theModule = FindOpenModuleByName(moduleListType, docAbr, outNeedToOpen);
		needToOpenModule = outNeedToOpen.Value;
		if (needToOpenModule)
		{
			VarParameter<Integer> outDocNum = new VarParameter<>(docNum);
			VarParameter<String> outFName = new VarParameter<>(fName);
			outCancel = new VarParameter<>(cancel.Value);
			jalviVik.__Global.GetModulePathName(moduleListType, docAbr, outDocNum, outFName, outCancel);
			docNum = outDocNum.Value;
			fName = outFName.Value;
			cancel.Value = outCancel.Value;
			if (!(cancel.Value))
			{
				outCancel = new VarParameter<>(cancel.Value);
				theModule = FindOpenModuleByName(moduleListType, docAbr, outCancel);
				cancel.Value = outCancel.Value;
				if (cancel.Value)
				{
					VarParameter<TFile> outModuleFile = new VarParameter<>(aModuleFile);
					outCancel = new VarParameter<>(cancel.Value);
					jalviVik.__Global.OpenModuleFile(moduleListType, docAbr, fName, docNum, ignoreLostFile, outModuleFile, outCancel);
					aModuleFile = outModuleFile.Value;
					cancel.Value = outCancel.Value;
					if (!(cancel.Value))
					{
						theModule = null;
						switch (moduleListType)
						{
							case 1:
								outCancel = new VarParameter<>(cancel.Value);
								theModule = new TVersion(aModuleFile, (short)(docNum), outCancel);
								cancel.Value = outCancel.Value;
								if (!(theModule instanceof TVersion))
								{
									moduleTextVersion = null;
								}
								else
								{
									moduleTextVersion = (TVersion)theModule;
								}
								moduleTextVersion.ITVersion();
								break;
							case 2:
								outCancel = new VarParameter<>(cancel.Value);
								theModule = new THelpsVersion(aModuleFile, (short)(docNum), outCancel);
								cancel.Value = outCancel.Value;
								break;
							case 3:
								outCancel = new VarParameter<>(cancel.Value);
								theModule = new TParallelVersion(aModuleFile, (short)(docNum), outCancel);
								cancel.Value = outCancel.Value;
								break;
							case 5:
								VarParameter<TFile> outNotesFile = new VarParameter<>(aModuleFile);
								VarParameter<TObject> outModule = new VarParameter<>(theModule);
								outCancel = new VarParameter<>(cancel.Value);
								OpenTheNotesModule(outNotesFile, textVersion, outModule, outCancel);
								theModule = outModule.Value;
								cancel.Value = outCancel.Value;
								break;
							default:
								cancel.Value = true;
								break;
						}
						aLoadedModulesList.fHasError = cancel.Value;
						if (cancel.Value)
						{
							if (theModule != null)
							{
								theModule.Free();
							}
							theModule = null;
						}
						else if (loadAtIndex > 0)
						{
							aLoadedModulesList.AddModuleAtIndex(theModule, loadAtIndex);
						}
						else
						{
							aLoadedModulesList.AddModule(theModule);
						}
					}
				}
			}
		}
		if ((!(cancel.Value)) && (theModule != null))
		{
			if (moduleListType == 5)
			{
				if (!(needToOpenModule))
				{
					if (theModule instanceof TProtoUserNotes)
					{
						moduleNotes = (TProtoUserNotes)theModule;
					}
					else
					{
						moduleNotes = null;
					}
					moduleNotes.LoadNotesDisplay();
				}
			}
			else if (moduleListType != 4)
			{
				if (!(suppressIntro))
				{
					if (!(theModule instanceof TProtoVersion))
					{
						moduleVersion = null;
					}
					else
					{
						moduleVersion = (TProtoVersion)theModule;
					}
					if (!(moduleVersion.fIntroWasShown))
					{
						if (!(theModule instanceof TProtoVersion))
						{
							moduleVersion = null;
						}
						else
						{
							moduleVersion = (TProtoVersion)theModule;
						}
						moduleVersion.fIntroWasShown = true;
					}
				}
			}
		}
		return theModule;
	}

	public static TObject SelectUserNotesFile(String docAbr, boolean ignoreLostTextVersion, @ValueTypeParameter VarParameter<Boolean> cancel)
	{
		TObject result = null;
		VarParameter<Boolean> outCancel = null;
		TVersion userNotesTextVersion = null;
		String userNotesTextDocAbr = "";
		int docNum = 0;
		int index = 0;
		int numItems = 0;
		boolean found = false;
		found = false;
		index = 0;
		numItems = p030Settings.__Global.GetNumVersions();
		while ((index < numItems) && !(found))
		{
			index++;
			found = !((p030Settings.__Global.gVersionFolders.get(index - 1).isFolder) || (p030Settings.__Global.gVersionFolders.get(index - 1).isDivider));
			if (found)
			{
				found = (p030Settings.__Global.gVersionInfo.get(index - 1).fVCorpus == 0);
			}
			if (found)
			{
				found = (p030Settings.__Global.gVersionInfo.get(index - 1).fVLang == 1);
			}
		}
		if (found)
		{
			userNotesTextDocAbr = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(index - 1), 31);
		}
		else
		{
			userNotesTextDocAbr = zenroVio.__Global.StrXXTypeToString(p030Settings.__Global.gExtraDefault.fDefaultUserNotesText, 31);
			if (Remobjects.Elements.System.__Global.op_Equality(userNotesTextDocAbr, ""))
			{
				if (p030Settings.__Global.GetNumVersions() > 0)
				{
					userNotesTextDocAbr = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(p030Settings.__Global.GetInitialTextModuleNumber() - 1), 31);
				}
			}
			else
			{
				VarParameter<Integer> tempOut_docNum = new VarParameter<>(docNum);
				jalviVik.__Global.GetModuleNameIndex(p001Global.__Global.gVersions, userNotesTextDocAbr, false, tempOut_docNum);
				docNum = tempOut_docNum.Value;
				if ((docNum < 1) && (p030Settings.__Global.GetNumVersions() > 0))
				{
					userNotesTextDocAbr = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(p030Settings.__Global.GetInitialTextModuleNumber() - 1), 31);
				}
			}
		}
		if (!(Remobjects.Elements.System.__Global.op_Equality(userNotesTextDocAbr, "")))
		{
			outCancel = new VarParameter<>(cancel.Value);
			TObject textModule = SelectModule((short)1, userNotesTextDocAbr, ignoreLostTextVersion, outCancel, true);
			cancel.Value = outCancel.Value;
			userNotesTextVersion = !(textModule instanceof TVersion) ? null : (TVersion)textModule;
		}
		if (!(cancel.Value))
		{
			outCancel = new VarParameter<>(cancel.Value);
			result = SelectModuleWithTextVersion((short)5, (short)(-1), docAbr, userNotesTextVersion, ignoreLostTextVersion, outCancel, true);
			cancel.Value = outCancel.Value;
		}
		return result;
	}

	public static void LoadUserNoteAtIndex(String docAbr, short loadAtIndex, @ValueTypeParameter VarParameter<Boolean> cancel)
	{
		VarParameter<Boolean> outCancel = new VarParameter<>(cancel.Value);
		SelectModuleWithTextVersion((short)5, (short)(loadAtIndex), docAbr, null, true, outCancel, true);
		cancel.Value = outCancel.Value;
	}

	///<summary>A general function to get a module
	/// with all errors handled.</summary>
	///<param name="moduleListType">  Type of version 1-5.</param>
	///<param name="docAbr">  Name of module.</param>
	///<param name="ignoreLostFile">  If lost or bogus disk refs
	/// should be returned with a result of theModule = null and
	/// cancel = true OR if more drastic forms of searching for
	/// the target file should be attempted.</param>
	///<param name="cancel">  TRUE if the module was not found.</param>
	///<returns>A reference to the module object or null if
	/// the module was not found.</returns>
	public static TObject SelectModule(short moduleListType, String docAbr, boolean ignoreLostFile, @ValueTypeParameter VarParameter<Boolean> cancel, boolean suppressIntro)
	{
		TObject result = null;
		VarParameter<Boolean> outCancel = new VarParameter<>(cancel.Value);
		result = SelectModuleWithTextVersion(moduleListType, (short)(-1), docAbr, null, ignoreLostFile, outCancel, suppressIntro);
		cancel.Value = outCancel.Value;
		return result;
	}

	///<summary>A general function to get a module
	/// with all errors handled.</summary>
	///<param name="moduleListType">  Type of version 1-5.</param>
	///<param name="docAbr">  Name of module.</param>
	///<param name="ignoreLostFile">  If lost or bogus disk refs
	/// should be returned with a result of theModule = null and
	/// cancel = true OR if more drastic forms of searching for
	/// the target file should be attempted.</param>
	///<param name="theModule">  a reference to the module
	/// object or null if the module was not found.</param>
	///<param name="cancel">  TRUE if the module was not found.</param>
	///<param name="suppressIntro">  TRUE if intro section
	/// should not be shown</param>
	public static void SelectModule(short moduleListType, String docAbr, boolean ignoreLostFile, VarParameter<TObject> theModule, @ValueTypeParameter VarParameter<Boolean> cancel, boolean suppressIntro)
	{
		VarParameter<Boolean> outCancel = new VarParameter<>(cancel.Value);
		theModule.Value = SelectModuleWithTextVersion(moduleListType, (short)(-1), docAbr, null, ignoreLostFile, outCancel, suppressIntro);
		cancel.Value = outCancel.Value;
	}

	///<summary>A general function to get a module
	/// with all errors handled.</summary>
	///<param name="moduleListType">  Type of version 1-5.</param>
	///<param name="docAbr">  Name of module.</param>
	///<param name="ignoreLostFile">  If lost or bogus disk refs
	/// should be returned with a result of theModule = null and
	/// cancel = true OR if more drastic forms of searching for
	/// the target file should be attempted.</param>
	///<param name="theModule">  a reference to the module
	/// object or null if the module was not found.</param>
	///<param name="cancel">  TRUE if the module was not found.</param>
	///<param name="suppressIntro">  TRUE if intro section
	/// should not be shown</param>
	public static void SelectModuleWithReplacement(short moduleListType, String docAbr, boolean ignoreLostFile, VarParameter<TObject> theModule, @ValueTypeParameter VarParameter<Boolean> cancel, boolean suppressIntro)
	{
		VarParameter<Boolean> outCancel = null;
		AcArrayList<byte[]> aModuleNameH = null;
		int docNum = 0;
		boolean checkReplacement = false;
		outCancel = new VarParameter<>(cancel.Value);
		theModule.Value = SelectModule(moduleListType, docAbr, ignoreLostFile, outCancel, suppressIntro);
		cancel.Value = outCancel.Value;
		// If module was not selected, check for
		// replacement.
		if (cancel.Value)
		{
			checkReplacement = true;
			switch (moduleListType)
			{
				case 1:
					aModuleNameH = p001Global.__Global.gVersions;
					break;
				case 2:
					aModuleNameH = p001Global.__Global.gHelps;
					break;
				case 3:
					aModuleNameH = p001Global.__Global.gParallel;
					break;
				case 4:
					aModuleNameH = p001Global.__Global.gUserModules;
					break;
				case 5:
					aModuleNameH = p030Settings.__Global.gUserNotes;
					break;
				default:
					checkReplacement = false;
					break;
			}
			if (checkReplacement)
			{
				VarParameter<Integer> tempOut_docNum = new VarParameter<>(docNum);
				jalviVik.__Global.GetModuleNameIndex(aModuleNameH, docAbr, false, tempOut_docNum);
				docNum = tempOut_docNum.Value;
				checkReplacement = (docNum <= 0);
			}
			if (checkReplacement)
			{
				VarParameter<String> tempOut_docAbr = new VarParameter<>(docAbr);
				checkReplacement = ExtraInfoModuleReplacementFound(tempOut_docAbr);
				docAbr = tempOut_docAbr.Value;
				if (checkReplacement)
				{
					outCancel = new VarParameter<>(cancel.Value);
					theModule.Value = SelectModule(moduleListType, docAbr, false, outCancel, false);
					cancel.Value = outCancel.Value;
				}
				// If still not selected, report the missing module.
				if (cancel.Value)
				{
					aldaLia.__Global.gTheProgram.fModalResponseModAbbr = docAbr;
					VarParameter<String> tempOut_humanName = new VarParameter<>(docAbr);
					p060Access.__Global.HumanModNameFound(docAbr, tempOut_humanName);
					docAbr = tempOut_humanName.Value;
					p060Access.__Global.CreateModalSheetDialogExpl(null, (short)7500, (short)197, (short)198, (short)20, docAbr, "");
				}
				else
				{
					aldaLia.__Global.gTheProgram.fNumModuleReplacementsDuringOpen = (short)(aldaLia.__Global.gTheProgram.fNumModuleReplacementsDuringOpen + 1);
				}
			}
		}
	}

	///<summary>Checks in Extra Info for a possible
	/// replacement for the module passed. If replacement
	/// found, sModule is modified to contain the replacing
	/// module abbreviation.</summary>
	///<param name="sModule">  Module abbreviation.</param>
	///<returns>TRUE if a replacement was found.</returns>
	public static boolean ExtraInfoModuleReplacementFound(VarParameter<String> sModule)
	{
		boolean result = false;
		TObject anInfoFile = null;
		TDictionary aInfo = null;
		TStrArray theReplacements = null;
		int index = 0;
		String sName = null;
		String sReplace = "";
		String sAbbr = "";
		boolean found = false;
		found = false;
		sReplace = lanroRo.__Global.GetResourceString((short)11000, (short)22);
		sAbbr = lanroRo.__Global.GetResourceString((short)11000, (short)1);
		index = 0;
		aldaLia.__Global.CopyAllModuleExtraInfo();
		if (torreVo.__Global.gModExtraInfo != null)
		{
			while ((index < torreVo.__Global.gModExtraInfo.NumObjects()) && !(found))
			{
				index++;
				anInfoFile = torreVo.__Global.gModExtraInfo.ObjectAtIndex(index);
				if (!(anInfoFile instanceof TDictionary))
				{
					aInfo = null;
				}
				else
				{
					aInfo = (TDictionary)anInfoFile;
				}
				if (aInfo != null)
				{
					VarParameter<String> tempOut_sName = new VarParameter<>(sName);
					boolean nameFound = lanroRo.__Global.GetDictionaryStringOK(aInfo, sAbbr, tempOut_sName);
					sName = tempOut_sName.Value;
					if (nameFound)
					{
						theReplacements = null;
						VarParameter<TStrArray> tempOut_theReplacements = new VarParameter<>(theReplacements);
						boolean replacementsFound = lanroRo.__Global.GetDictionaryStrArrayOK(aInfo, sReplace, tempOut_theReplacements);
						theReplacements = tempOut_theReplacements.Value;
						if (replacementsFound)
						{
							// String indices are 1-based.
							for (int index2 = 1; ((index2 <= theReplacements.NumStrings()) && !(found)); index2++)
							{
								found = lanroRo.__Global.EqualStrings(theReplacements.StringAtIndex(index2), sModule.Value);
							}
						}
						if (theReplacements != null)
						{
							theReplacements.Free();
						}
					}
				}
			}
		}
		if (found)
		{
			sModule.Value = sName;
		}
		result = found;
		return result;
	}

	public static void GetNewVersionForCorpus(short theCorpus, VarParameter<TVersion> theVersion, @ValueTypeParameter VarParameter<Boolean> cancel)
	{
		TVersion version = null;
		TObject theModule = null;
		String sName = "";
		VarParameter<Boolean> outCancel = null;
		int index = 0;
		int numItems = 0;
		boolean found = false;
		version = null;
		found = false;
		index = 0;
		numItems = p030Settings.__Global.GetNumVersions();
		while ((index < numItems) && !(found))
		{
			index++;
			found = !((p030Settings.__Global.gVersionFolders.get(index - 1).isFolder) || (p030Settings.__Global.gVersionFolders.get(index - 1).isDivider));
			if (found)
			{
				found = (theCorpus == p030Settings.__Global.gVersionInfo.get(index - 1).fVCorpus);
			}
		}
		if (found)
		{
			sName = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(index - 1), 31);
			outCancel = new VarParameter<>(cancel.Value);
			theModule = SelectModule((short)1, sName, false, outCancel, true);
			cancel.Value = outCancel.Value;
			if (!(theModule instanceof TVersion))
			{
				version = null;
			}
			else
			{
				version = (TVersion)theModule;
			}
			theVersion.Value = version;
		}
	}

	public static TAccordPic GetBookCoverIcon(short moduleVersionType, short subType, String theName)
	{
		TAccordPic result = null;
		TAccordPic aPic = null;
		short theErr = 0;
		TFile theCoverImage = null;
		TFile modulesFolder = null;
		String coverFolderName = "";
		String theFullName = "";
		short aPos = 0;
		String sSuffix = "";
		String sPath = "";
		VarParameter<String> sTest = null;
		AcArrayList<byte[]> theVersions = null;
		AcArrayList<VersionTypeRec> theVersionInfo = null;
		short fVDocClass = 0;
		int i = 0;
		int theIndex = 0;
		String sAccString = "";
		String fullPath = "";
		String aAccString = "";
		boolean cancel = false;
		boolean found = false;
		cancel = false;
		aPic = null;
		theIndex = 0;
		theVersions = null;
		theVersionInfo = null;
		switch (moduleVersionType)
		{
			case 1:
				theVersions = p001Global.__Global.gVersions;
				theVersionInfo = p030Settings.__Global.gVersionInfo;
				break;
			case 2:
				theVersions = p001Global.__Global.gHelps;
				theVersionInfo = p030Settings.__Global.gHelpsInfo;
				break;
			case 3:
				theVersions = p001Global.__Global.gParallel;
				theVersionInfo = p030Settings.__Global.gParallelInfo;
				break;
			case 4:
				theVersions = p001Global.__Global.gUserModules;
				theVersionInfo = p030Settings.__Global.gUserModuleInfo;
				break;
			case 5:
				theVersions = p030Settings.__Global.gUserNotes;
				break;
			default:
				break;
		}
		if (theVersions != null)
		{
			VarParameter<Integer> tempOut_theIndex = new VarParameter<>(theIndex);
			jalviVik.__Global.GetModuleNameIndex(theVersions, theName, false, tempOut_theIndex);
			theIndex = tempOut_theIndex.Value;
		}
		theName = zalviVan.__Global.GetSafePathFileName(lanroRo.__Global.ConvertISOLatinToMacRoman(theName));
		if ((theIndex > 0) && (theVersionInfo != null))
		{
			fVDocClass = theVersionInfo.get(theIndex - 1).fVDocClass;
			switch (fVDocClass)
			{
				case 10:
				case 11:
				case 14:
					aldaLia.__Global.CopyAllModuleExtraBookCovers(false);
					if (torreVo.__Global.gExtraBookCovers != null)
					{
						aPos = 0;
						i = 0;
						sSuffix = lanroRo.__Global.GetResourceString((short)10400, (short)28);
						sAccString = lanroRo.__Global.GetResourceString((short)10453, (short)17);
						sSuffix = zenroVio.__Global.CONCAT(new String[]{sAccString, zenroVio.__Global.kPathSeparator, sSuffix});
						found = false;
						i = 0;
						while ((i < torreVo.__Global.gExtraBookCovers.size()) && !(found))
						{
							i++;
							sPath = torreVo.__Global.gExtraBookCovers.get(i - 1);
							sTest = new VarParameter<>(sPath);
							zenroVio.__Global.DELETE(sTest, sPath.length() - sSuffix.length(), sSuffix.length() + 1);
							sPath = sTest.Value;
							aPos = caltaNex.__Global.ReversePos(zenroVio.__Global.kPathSeparator, sPath);
							if (aPos > 0)
							{
								sTest = new VarParameter<>(sPath);
								zenroVio.__Global.DELETE(sTest, 1, aPos);
								sPath = sTest.Value;
							}
							if (sybeVik.__Global.FileNameIsAccordPackageType(sPath))
							{
								sPath = p030Settings.__Global.GetModuleInPackageName(sPath);
							}
							found = Remobjects.Elements.System.__Global.op_Equality(sPath, theName);
						}
						if (found)
						{
							theCoverImage = null;
							aAccString = lanroRo.__Global.GetResourceString((short)10451, (short)20);
							VarParameter<TFile> outFolder = new VarParameter<>(modulesFolder);
							VarParameter<Boolean> outCancel = new VarParameter<>(cancel);
							p030Settings.__Global.GetFolderInAccordanceFolder(aAccString, outFolder, outCancel);
							modulesFolder = outFolder.Value;
							cancel = outCancel.Value;
							fullPath = Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(modulesFolder.fFolderName, zenroVio.__Global.kPathSeparator), torreVo.__Global.gExtraBookCovers.get(i - 1)).replaceAll("/+", "/");
							if (!(cancel))
							{
								VarParameter<Short> outErr = new VarParameter<>(theErr);
								VarParameter<TFile> outCoverImage = new VarParameter<>(theCoverImage);
								cancel = (zalviVan.__Global.CreateFileWithAbsoluteHFSPathOK(fullPath, outErr, outCoverImage) == false);
								theErr = outErr.Value;
								theCoverImage = outCoverImage.Value;
							}
							if ((theErr == 0) && !(cancel))
							{
								aPic = torteRix.__Global.GetAccordPicFromPNG(theCoverImage);
							}
							VarParameter<TFile> outCoverImage = new VarParameter<>(theCoverImage);
							zalviVan.__Global.DoDisposeTFile(outCoverImage);
							theCoverImage = outCoverImage.Value;
							outFolder = new VarParameter<>(modulesFolder);
							zalviVan.__Global.DoDisposeTFile(outFolder);
							modulesFolder = outFolder.Value;
						}
					}
					break;
				default:
					break;
			}
		}
		if (aPic == null)
		{
			theFullName = zenroVio.__Global.CONCAT(new String[]{theName, ".", "png"});
			sAccString = lanroRo.__Global.GetResourceString((short)10453, (short)28);
			coverFolderName = sAccString;
			theCoverImage = null;
			VarParameter<Short> outErr = new VarParameter<>(theErr);
			VarParameter<TFile> outCoverImage = new VarParameter<>(theCoverImage);
			cancel = (zalviVan.__Global.CreateFileInBundleFolderOK(theFullName, coverFolderName, false, outErr, outCoverImage) == false);
			theErr = outErr.Value;
			theCoverImage = outCoverImage.Value;
			if ((theErr == 0) && !(cancel))
			{
				aPic = torteRix.__Global.GetAccordPicFromPNG(theCoverImage);
			}
			outCoverImage = new VarParameter<>(theCoverImage);
			zalviVan.__Global.DoDisposeTFile(outCoverImage);
			theCoverImage = outCoverImage.Value;
		}
		if (aPic == null)
		{
			switch (moduleVersionType)
			{
				case 1:
					theErr = 11171;
					break;
				case 3:
				case 2:
					theErr = 11172;
					break;
				case 4:
					theErr = 11162;
					break;
				case 5:
					theErr = 11163;
					break;
				default:
					switch (subType)
					{
						case 2:
							theErr = 11161;
							break;
						case 3:
							theErr = 11169;
							break;
						default:
							theErr = 0;
							break;
					}
					break;
			}
			if (theErr > 0)
			{
				aPic = torteRix.__Global.GetAccordPicFromRetinaPNGResource((short)(theErr), (short)22);
			}
		}
		result = aPic;
		return result;
	}

	public static void DoAboutThisVersion(TProtoVersion inVersion, TDocument frontDoc)
	{
	}

	public static boolean GetExternalLinkModuleOK(String sModule, String sField, String sArg, @ValueTypeParameter VarParameter<Integer> versionType, VarParameter<TProtoVersion> theVersion, VarParameter<TProtoUserNotes> theNotes)
	{
		boolean result = false;
		ExternalLinkState linkState = new ExternalLinkState();
		AcArrayList<byte[]> theNames = null;
		AcArrayList<FolderRec> theFolders = null;
		String sAltModule = "";
		String sAlt2Module = "";
		String sAlt3Module = "";
		String sAlt4Module = "";
		TObject theNewModule = null;
		VarParameter<Boolean> outCancel = null;
		short nItems = 0;
		boolean isText = false;
		boolean isUserTool = false;
		boolean isUserNote = false;
		boolean isParallel = false;
		boolean found = false;
		theVersion.Value = null;
		theNotes.Value = null;
		found = false;
		isText = false;
		isUserTool = false;
		isUserNote = false;
		isParallel = false;
		nItems = p030Settings.__Global.GetNumVersions();
		theNames = p001Global.__Global.gVersions;
		theFolders = p030Settings.__Global.gVersionFolders;
		sAltModule = "";
		sAlt2Module = "";
		sAlt3Module = "";
		sAlt4Module = "";
		if (Remobjects.Elements.System.__Global.op_Equality(sModule, "BHS-W4"))
		{
			sAltModule = "HMT-W4";
		}
		else if (Remobjects.Elements.System.__Global.op_Equality(sModule, "GNT-T"))
		{
			sAltModule = "NA27-T";
			sAlt2Module = "UBS4-T";
			sAlt3Module = "NA28-T";
			sAlt4Module = "UBS5-T";
		}
		found = moduleFound(nItems, theNames, theFolders, sModule);
		if ((!(Remobjects.Elements.System.__Global.op_Equality(sAltModule, ""))) && !(found))
		{
			found = moduleFound(nItems, theNames, theFolders, sAltModule);
			if (found)
			{
				sModule = sAltModule;
			}
		}
		if ((!(Remobjects.Elements.System.__Global.op_Equality(sAlt2Module, ""))) && !(found))
		{
			found = moduleFound(nItems, theNames, theFolders, sAlt2Module);
			if (found)
			{
				sModule = sAlt2Module;
			}
		}
		if ((!(Remobjects.Elements.System.__Global.op_Equality(sAlt3Module, ""))) && !(found))
		{
			found = moduleFound(nItems, theNames, theFolders, sAlt3Module);
			if (found)
			{
				sModule = sAlt3Module;
			}
		}
		if ((!(Remobjects.Elements.System.__Global.op_Equality(sAlt4Module, ""))) && !(found))
		{
			found = moduleFound(nItems, theNames, theFolders, sAlt4Module);
			if (found)
			{
				sModule = sAlt4Module;
			}
		}
		isText = found;
		if (!(isText))
		{
			nItems = p030Settings.__Global.GetNumHelps();
			theNames = p001Global.__Global.gHelps;
			theFolders = p030Settings.__Global.gToolFolders;
			found = moduleFound(nItems, theNames, theFolders, sModule);
		}
		if (!(isText) && !(found))
		{
			nItems = p030Settings.__Global.GetNumUserModule();
			theNames = p001Global.__Global.gUserModules;
			theFolders = p030Settings.__Global.gUserToolFolders;
			found = moduleFound(nItems, theNames, theFolders, sModule);
			isUserTool = found;
		}
		if (!(isText) && !(isUserTool) && !(found))
		{
			nItems = p030Settings.__Global.GetNumUserNotes();
			theNames = p030Settings.__Global.gUserNotes;
			theFolders = p030Settings.__Global.gUserNoteFolders;
			found = moduleFound(nItems, theNames, theFolders, sModule);
			isUserNote = found;
		}
		if (!(isText) && !(isUserTool) && !(isUserNote) && !(found))
		{
			nItems = p030Settings.__Global.GetNumParallel();
			theNames = p001Global.__Global.gParallel;
			theFolders = p030Settings.__Global.gParallelFolders;
			found = moduleFound(nItems, theNames, theFolders, sModule);
			isParallel = found;
		}
		if (!(found))
		{
			// One last attempt to find the module
			// reference:
			aldaLia.__Global.CopyAllModuleExtraInfo();
			if (torreVo.__Global.gModExtraInfo != null)
			{
				VarParameter<String> tempOut_sModule = new VarParameter<>(sModule);
				VarParameter<Boolean> tempOut_isText = new VarParameter<>(isText);
				VarParameter<Boolean> tempOut_isUserTool = new VarParameter<>(isUserTool);
				found = linkState.extraInfoReplacementFound(tempOut_sModule, sField, sArg, tempOut_isText, tempOut_isUserTool);
				sModule = tempOut_sModule.Value;
				isText = tempOut_isText.Value;
				isUserTool = tempOut_isUserTool.Value;
			}
		}
		if (found)
		{
			if (isText)
			{
				outCancel = new VarParameter<>(linkState.cancel);
				theNewModule = SelectModule((short)1, sModule, false, outCancel, false);
				linkState.cancel = outCancel.Value;
				theVersion.Value = (!(theNewModule instanceof TProtoVersion) ? null : (TProtoVersion)theNewModule);
			}
			else if (isUserTool)
			{
				outCancel = new VarParameter<>(linkState.cancel);
				theNewModule = SelectModule((short)4, sModule, false, outCancel, false);
				linkState.cancel = outCancel.Value;
				theVersion.Value = (!(theNewModule instanceof TProtoVersion) ? null : (TProtoVersion)theNewModule);
			}
			else if (isUserNote)
			{
				outCancel = new VarParameter<>(linkState.cancel);
				theNewModule = SelectModule((short)5, sModule, false, outCancel, false);
				linkState.cancel = outCancel.Value;
				theNotes.Value = (!(theNewModule instanceof TProtoUserNotes) ? null : (TProtoUserNotes)theNewModule);
			}
			else if (isParallel)
			{
				outCancel = new VarParameter<>(linkState.cancel);
				theNewModule = SelectModule((short)3, sModule, false, outCancel, false);
				linkState.cancel = outCancel.Value;
				theVersion.Value = (!(theNewModule instanceof TProtoVersion) ? null : (TProtoVersion)theNewModule);
			}
			else
			{
				outCancel = new VarParameter<>(linkState.cancel);
				theNewModule = SelectModule((short)2, sModule, false, outCancel, false);
				linkState.cancel = outCancel.Value;
				theVersion.Value = (!(theNewModule instanceof TProtoVersion) ? null : (TProtoVersion)theNewModule);
			}
		}
		if (isText)
		{
			versionType.Value = 1;
		}
		else if (isUserTool)
		{
			versionType.Value = 4;
		}
		else if (isUserNote)
		{
			versionType.Value = 5;
		}
		else if (isParallel)
		{
			versionType.Value = 3;
		}
		else
		{
			versionType.Value = 2;
		}
		result = found && !(linkState.cancel);
		return result;
	}


	static boolean moduleFound(short nItems, AcArrayList<byte[]> theNames, AcArrayList<FolderRec> theFolders, String sModule)
	{
		boolean result = false;
		String sTest = "";
		int index = 0;
		boolean found = false;
		found = false;
		index = 0;
		while ((index < nItems) && !(found))
		{
			index++;
			found = !((theFolders.get(index - 1).isFolder) || (theFolders.get(index - 1).isDivider));
			if (found)
			{
				sTest = zenroVio.__Global.StrXXTypeToString(theNames.get(index - 1), 31);
				found = lanroRo.__Global.EqualStrings(sModule, sTest);
			}
		}
		result = found;
		return result;
	}

}
