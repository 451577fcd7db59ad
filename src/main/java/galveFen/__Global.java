/*
 * Static helpers and constants for module lists and display settings. Most methods read the shared
 * lists gVersions, gHelps and gHelpsInfo, which are built elsewhere. They use them to look up
 * module names, check whether a module exists, and convert between absolute list offsets and
 * positions within a filtered subset. Every helps lookup indexes gHelpsInfo with the same index it
 * uses for gHelps, so the two lists must stay in step. GetRangeNames, GetContextNames and
 * GetOperatorNames each replace one shared table. The two Save methods write display records into
 * settings files, close each file, and then cache a duplicate of the record in the SettingsManager
 * singleton.
 */
package galveFen;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zenroVio.AcArrayList;

import lanroRo.TStrArray;

import p030Settings.HelpsDisplayRec;
import p030Settings.TSettingsFile;
import p030Settings.VerseDisplayRec;
import p030Settings.VersionTypeRec;

import static Remobjects.Elements.System.__Global.op_Equality;
import static zenroVio.__Global.CopyStrXX;
import static zenroVio.__Global.SetStringFromMacRomanStrXX;
import static zenroVio.__Global.StrToByteArray;
import static zenroVio.__Global.StrXXTypeToString;
import static p001Global.__Global.gHelps;
import static p001Global.__Global.gOpNames;
import static p001Global.__Global.gVersions;
import static lanroRo.__Global.GetResourceString;
import static p030Settings.__Global.CloseSettingsFile;
import static p030Settings.__Global.GetByteBufferFromHelpsDisplayRec;
import static p030Settings.__Global.GetByteBufferFromVerseDisplayRec;
import static p030Settings.__Global.GetDefaultDisplayInfo;
import static p030Settings.__Global.GetNumHelps;
import static p030Settings.__Global.GetNumVersions;
import static p030Settings.__Global.gContexts;
import static p030Settings.__Global.gHelpsInfo;
import static p030Settings.__Global.gRangeDefs;
import static p030Settings.__Global.gRangeNames;
import static p030Settings.__Global.gTextSettingsFile;
import static p030Settings.__Global.gToolsSettingsFile;
import static p030Settings.__Global.gVersionInfo;
import static torreVo.__Global.gBookmarks;
import static p060Access.__Global.HumanModNameFound;

/**
 * Holds only static members: integer codes, setting key strings, and functions over the shared
 * module lists.
 */
public class __Global {
    /**
     * Page margin codes, ordered from narrowest (0) to widest (2).
     */
    public  static final int kPageMarginNarrow = 0,
							 kPageMarginNormal = 1,
							 kPageMarginWide = 2;

    /**
     * Selectors for getDefaultDisplayFromDisplay and the return values of
     * getSaveTextSettingsValueType; they are consecutive from 0 to 6.
     */
    public  static final int kEnglishDisplayInfo = 0,
                             kGreekDisplayInfo = 1,
                             kHebrewDisplayInfo = 2,
                             kSylvanusDisplayInfo = 3,
                             kSyriacDisplayInfo = 4,
                             kArabicDisplayInfo = 5,
                             kRosettaDisplayInfo = 6;

    /**
     * Asset type codes start at 1, so 0 is not a valid asset type.
     */
    public static final int kAssetTypeText = 1,
    						kAssetTypeTool = 2,
    						kAssetTypeGloss = 3,
    						kAssetTypeWatermark = 4,
    						kAssetTypeIcon = 5;

    public static final int kAndroidLightTheme = 0,
                            kAndroidDarkTheme = 1,
                            kAndroidSystemTheme = 2;

    public static final int kOrientationVertical = 1,
                            kOrientationHorizontal = 2;

    /**
     * Equals the number of kg folder codes below, which run from 0 to 16; an array sized by this
     * constant has one slot per folder code.
     */
    public static final int kManagedFolders = 17;

    /**
     * Folder slot indexes from 0 to kManagedFolders - 1; adding a slot needs kManagedFolders
     * raised to match.
     */
    public static final int kgRawRootFolder = 0,
    						kgAccordanceFolder = 1,
							kgModulesFolder = 2,
							kgTextsFolder = 3,
							kgToolsFolder = 4,
							kgMainPreferencesFolder = 5,
							kgUserNotesFolder = 6,
							kgUserToolsFolder = 7,
							kgHighlightsFolder = 8,
							kgTempFolder = 9,
							kgUserFilesParentFolder = 10,
							kgAutoSaveFolder = 11,
                            kgGlossFolder = 12,
							kgDefaultSaveFolder = 13,
							kgDefaultOpenFolder = 14,
							kgDefaultInstallFolder = 15,
							kgDownloadsFolder = 16;

    public static final int  kPermissionUnknown = 0,
                             kPermissionDenied  = 1,
                             kPermissionAllowed = 2;

    /**
     * Sentinel -1, the same value the list filters below use to mean "no filter".
     */
    public static final int kDontCare = -1;

    // Settings

    public static final String kSettingsIsRecreateFromThemeChange =
		"SettingsIsRecreateFromThemeChange";

    /**
     * The string value, not the constant name, is what any comparison of keys sees; a few
     * constants here hold differently worded strings, for example the ToolPaneColor constant holds
     * "SettingsPreNightModeToolRefColor".
     */
    public static final String kSettingsPreNightModeTextColor =
		"SettingsPreNightModeTextColor";

    public static final String kSettingsPreNightModeTextPaneColor =
		"SettingsPreNightModeTextPaneColor";

    public static final String kSettingsPreNightModeTextRefColor =
		"SettingsPreNightModeTextRefColor";

    public static final String kSettingsPreNightModeTextHitsColor =
		"SettingsPreNightModeTextHitsColor";

    public static final String kSettingsPreNightModeTextCustomTextColor =
		"SettingsPreNightModeTextCustomColor";

    public static final String kSettingsPreNightModeTextCustomPaneColor =
		"SettingsPreNightModeTextCustomPaneColor";

    public static final String kSettingsPreNightModeTextCustomRefColor =
		"SettingsPreNightModeTextCustomRefColor";

    public static final String kSettingsPreNightModeTextCustomHitsColor =
		"SettingsPreNightModeTextCustomHitsColor";

    public static final String kSettingsPreNightModeToolTextColor =
		"SettingsPreNightModeToolTextColor";

    public static final String kSettingsPreNightModeToolPaneColor =
		"SettingsPreNightModeToolRefColor";

    public static final String kSettingsPreNightModeToolHyperColor =
		"SettingsPreNightModeToolHyperColor";

    public static final String kSettingsPreNightModeToolHitsColor =
		"SettingsPreNightModeToolHitsColor";

    public static final String kSettingsPreNightModeToolCustomTextColor =
		"SettingsPreNightModeToolCustomTextColor";

    public static final String kSettingsPreNightModeToolCustomPaneColor =
		"SettingsPreNightModeToolCustomRefColor";

    public static final String kSettingsPreNightModeToolCustomHitsColor =
		"SettingsPreNightModeToolCustomHitsColor";

    public static final String kSettingsPreNightModeToolCustomHyperColor =
		"SettingsPreNightModeToolCustomHyperColor";

    public static final String kSettingsShowPaneBarsInReadingModeText =
		"ShowPaneBarsInReadingModeText";

    public static final String kSettingsShowPaneBarsInReadingModeTool =
		"ShowPaneBarsInReadingModeTool";

    public static final String kSettingsIsNightMode = "SettingsIsNightMode";

    public static final String kSettingsIsPreNightModeCurent =
		"SettingsIsPreNightModeCurrent";

    public static final String kSettingsShowExpandedDetails =
		"SettingsShowExpandedDetails";

    public static final String kSettingsSyncHighlights = "SettingsSyncHighlights";

    public static final String kSettingsSyncMyPlaces = "SettingsSyncMyPlaces";

    public static final String kSettingsSyncBookmarks = "SettingsSyncBookmarks";

    public static final String kSettingsAudioModuleName =
		"SettingsAudioModuleName";

    public static final String kSettingsAudioTrackTitle =
		"SettingsAudioTrackTitle";

    public static final String kSettingsAudioFilePath =
		"SettingsAudioFilePath";

    public static final String kSettingsAudioTrackDuration =
		"SettingsAudioTrackDuration";

    public static final String kSettingsAudioShowingTimeRemaining =
		"SettingsAudioShowingTimeRemaining";

    public static final String kSettingsAudioSeekPosition =
		"SettingsAudioSeekPosition";

	public  static final String kSettingsLastVersionLaunched =
			"SettingsLastVersionLaunched";

	public  static final String kSettingsVersionNumRuns =
			"SettingsVersionNumRuns";

	public  static final String kSettingsInstallNumRuns =
			"SettingsInstallNumRuns";

	public  static final String kSettingsHasShownActiveHighlightTutorial =
			"SettingsHasShownActiveHighlightTutorial";

	public  static final String kSettingsHasShownAppTutorial =
			"SettingsHasShownTutorial";

	public  static final String kSettingsHasShownSdTransferTutorial =
			"SettingsHasShownSdTransferTutorial";

	public  static final String kSettingsHasInstalledFreeStarterModules =
			"SettingsHasInstalledFreeStarterModules";

	public  static final String kSettingsCanDownloadFreeStarterModulesViaCellNetwork =
			"SettingsCanDownloadFreeStarterModulesViaCellNetwork";

    public static final String kSettingsForcePaneOrientationPortraitHorizontal =
            "ForcePaneOrientationPortraitHorizontal";

    public static final String kSettingsForcePaneOrientationLandscapeVertical =
            "ForcePaneOrientationLandscapeVertical";

    public static final String kSettingsAppTheme = "SettingsAppTheme";

    public static final String kSettingsPageMargin = "SettingsPageMargin";

    public static final String kSettingsDropboxShouldSync = "DropboxShouldSync";

    public static final String kSettingsDropboxAccessToken = "DropboxAccessToken";

    public static final String kSettingsDropboxUid = "DropboxUid";

	public static final String kSettingsDropboxLastSyncTime = "DropboxLastSyncTime";

	/**
	 * Index values for the page stored under kSettingsHighlightsDefaultPage.
	 */
	public static final int kSettingsHighlightsDefaultPageStyles = 0,
                            kSettingsHighlightsDefaultPageSymbols = 1;

	public static final String kSettingsHighlightsDefaultPage = "HighlightsDefaultPage";

	public static final String kSettingsHighlightsRecents = "HighlightsRecents";

	public static final String kSettingsHighlightsShowRecents = "HighlightsShowRecents";

    public static final String kSettingsTextSearchHistory = "TextSearchHistory";

    public static final String kSettingsToolSearchHistory = "ToolSearchHistory";

    public static final String kSettingsMultiPaneOrientation = "SettingsMultiPaneOrientation";

    public static final String kSettingsLastReviewRequestDate = "SettingsLastReviewRequestDate";

    public static final String kSettingsLastReviewRequestVersion = "SettingsLastReviewRequestVersion";

    public static final String kSettingsDidLeaveReview = "SettingsDidLeaveReview";

	/**
	 * Rebuilds gRangeNames and gRangeDefs as two parallel lists from fixed tables, so entry i of
	 * one pairs with entry i of the other. For example, entry 1 pairs "Old Testament" with
	 * "Gen-Mal". hasError is always set to false.
	 */
	public static void GetRangeNames(@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int iCntr = 0;
		String[] sNames, sRanges;

		// sNames and sRanges must stay the same length and order, because the loop indexes both
		// with one counter.
		sNames = new String [] {"[All text]", "Old Testament", "Law",
		"History", "Wisdom", "Prophets", "New Testament", "Gospels", "Acts", "Epistles", "Revelation"};
		sRanges = new String [] {"Gen-Rev", "Gen-Mal", "Gen-Deut",
	"Joshua-Esther", "Job-Song", "Is-Mal", "Matt-Rev", "Matt-John", "Acts", "Romans-Jude", "Rev"};

		hasError.Value = false;

		// New lists are assigned rather than cleared, so calling this again drops the previous
		// entries.
		gRangeNames = new AcArrayList<byte[]>();
		gRangeDefs = new AcArrayList<byte[]>();

		for (iCntr = 0; iCntr < sNames.length; ++iCntr)
		{
			// Names are converted with a limit of 31 and definitions with a limit of 255.
			gRangeNames.add(zenroVio.__Global.StrToByteArray(sNames[iCntr], 31));
			gRangeDefs.add(zenroVio.__Global.StrToByteArray(sRanges[iCntr], 255));
		}
	}

	/**
	 * Replaces gContexts with eight fixed labels converted at limit 31, from "None" through "All".
	 * hasError is always set to false.
	 */
	public static void GetContextNames(@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int iCntr = 0;
		String[] sNames;

		sNames = new String[] {"None", "1", "2", "3", "4", "5",
	"9", "All"};

		hasError.Value = false;

		gContexts = new AcArrayList<byte[]>();

		for (iCntr = 0; iCntr < sNames.length; ++iCntr)
		{
			gContexts.add(zenroVio.__Global.StrToByteArray(sNames[iCntr], 31));
		}
	}

	/**
	 * Fills a new 22-slot gOpNames with resource strings 1 to 22 of group 10800, stored at indexes
	 * 1 to 22. hasError is never written here.
	 */
	public static void GetOperatorNames(@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int iCntr = 0;

		gOpNames = new TStrArray(22);

		for (iCntr = 1; iCntr <= 22; ++iCntr)
			gOpNames.SetStringAtIndex(GetResourceString((short)10800, (short)iCntr), iCntr);
	}

	/**
	 * Wrapper over GetTextOrToolTypeAndOffset that passes back only the content type and discards
	 * the helps type and offset.
	 */
	public static boolean GetModuleContentType(String modAbbrv,
	@ValueTypeParameter VarParameter<Integer> contentType)
	{
		boolean result = false;
		int iHelpsType = 0,
		iOffset = 0;

		// The incoming value is copied into a local reference, and the result is copied back to
		// the caller only after the lookup.
		VarParameter<Integer> contentTypeRef = new VarParameter<Integer>(Integer.valueOf(contentType.Value));
		VarParameter<Integer> helpsTypeRef = new VarParameter<Integer>(Integer.valueOf(iHelpsType));
		VarParameter<Integer> offsetRef = new VarParameter<Integer>(Integer.valueOf(iOffset));
		result = __Global.GetTextOrToolTypeAndOffset(modAbbrv, contentTypeRef, helpsTypeRef, offsetRef);

		contentType.Value = contentTypeRef.Value;
		iHelpsType = helpsTypeRef.Value;
		iOffset = offsetRef.Value;

		return result;
	}

	/**
	 * Searches texts first and then tools, comparing names case-insensitively against the first 31
	 * characters of each entry, and stops at the first match. A text match sets type 0, helps type
	 * -1 and offset equal to the list index. A tool match sets type 1, the entry's fVLang and the
	 * index. If nothing matches it returns false and leaves the outputs unchanged, except in the
	 * empty-name case.
	 */
	public static boolean GetTextOrToolTypeAndOffset(String modAbbrv,
	@ValueTypeParameter VarParameter<Integer> iContentType,
	@ValueTypeParameter VarParameter<Integer> iHelpsType,
	@ValueTypeParameter VarParameter<Integer> iOffset)
	{
		int iCntr = 0;
		boolean result = false;

		// An empty name sets the text defaults, but both loops still run afterward; with no match
		// the method returns false.
		if (modAbbrv.length() == 0)
		{
			iContentType.Value = 0;
			iHelpsType.Value = -1;
			iOffset.Value = 0;
		}

		// Because texts are searched first, a name present in both lists resolves as a text.
		for (iCntr = 0; iCntr < gVersions.size(); ++iCntr)
		{
			if (modAbbrv.equalsIgnoreCase(StrXXTypeToString(gVersions.get(iCntr), 31)))
			{
				iContentType.Value = 0;
				iHelpsType.Value = -1;
				iOffset.Value = iCntr;
				return true;
			}
		}

		for (iCntr = 0; iCntr < gHelps.size(); ++iCntr)
		{
			if (modAbbrv.equalsIgnoreCase(StrXXTypeToString(gHelps.get(iCntr), 31)))
			{
				iContentType.Value = 1;
				// Reads gHelpsInfo at the gHelps index, which relies on the two lists being
				// parallel.
				iHelpsType.Value = (int) gHelpsInfo.get(iCntr).fVLang;
				iOffset.Value = iCntr;
				return true;
			}
		}

		return result;
	}


	/**
	 * Builds display labels in list order. Content type 0 lists every text; type 1 lists tools,
	 * with -1 in iHelpsType or iCorpus meaning no filter on fVLang or fVCorpus. Any other content
	 * type returns an empty list. A null shared list also yields an empty list rather than an
	 * error.
	 */
	public static AcArrayList<String> GetTextOrToolNamesList(int iContentType, int iHelpsType, int iCorpus, boolean useAbbrev)
	{
		AcArrayList<String> myStringArrayList;
			int iCntr = 0;
			String theTitle = null;
			String abbrv;
			boolean canAdd;

			myStringArrayList = new AcArrayList<String>();

			switch(iContentType)
			{
				case 0:  //text
					if(gVersions != null)
					{
						for(iCntr = 0; iCntr < gVersions.size(); iCntr++)
						{
							{
								abbrv = StrXXTypeToString(gVersions.get(iCntr), 31);
								if (useAbbrev){
									// With useAbbrev set, the label is the stored name itself and
									// no lookup is done.
									theTitle = abbrv;
								}else{
									// HumanModNameFound fills realName when it finds a readable
									// name; otherwise the abbreviation is used.
									VarParameter<String> realName = new VarParameter<String>(theTitle);
									if (!HumanModNameFound(abbrv, realName)) {
										realName.Value = abbrv;
									}
									theTitle = realName.Value;
									// A null or whitespace-only result also falls back to the
									// abbreviation, so every added label is the resolved name or
									// the abbreviation.
									if (op_Equality(theTitle, null)  ? true : theTitle.trim().isEmpty())
										theTitle = abbrv;

								}
								myStringArrayList.add(theTitle);
							}
						}
					}
					break;
				case 1:  //tool
					if(gHelps != null)
					{

						for(iCntr = 0; iCntr < gHelps.size(); iCntr++)
						{
							canAdd = true;

							// Both filters must pass. For example, iHelpsType 3 and iCorpus -1
							// keep every tool whose fVLang is 3, whatever its corpus.
							if((iHelpsType != -1) && ((gHelpsInfo.get(iCntr).fVLang != iHelpsType)))
								canAdd = false;

							if((canAdd) && (iCorpus != -1) && ((gHelpsInfo.get(iCntr).fVCorpus != iCorpus)))
								canAdd = false;

							if(canAdd)
							{
								abbrv = StrXXTypeToString(gHelps.get(iCntr), 31);

								if (useAbbrev) {
									theTitle = abbrv;
								} else {
									VarParameter<String> realName = new VarParameter<String>(theTitle);
									if (!HumanModNameFound(abbrv, realName)) {
										realName.Value = abbrv;
									}
									theTitle = realName.Value;
									if (op_Equality(theTitle, null)  ? true : theTitle.trim().isEmpty())
										theTitle = abbrv;

								}
								myStringArrayList.add(theTitle);
							}
						}
					}
					break;
			}

			return myStringArrayList;
	}

	/**
	 * Array form of GetTextOrToolNamesList with useAbbrev fixed to true, so the array holds stored
	 * abbreviations, not resolved names.
	 */
	public static String[] GetTextOrToolNamesArray(int iContentType, int iHelpsType, int iCorpus)
	{
		AcArrayList<String> myStringArrayList;
		String[] myArrayOfString;
		int iCntr = 0;

		//get array of strings
		myStringArrayList = GetTextOrToolNamesList(iContentType, iHelpsType, iCorpus, true);

		myArrayOfString = new String[myStringArrayList.size()];
		for(iCntr = 0; iCntr < myStringArrayList.size() ; iCntr++)
		{
			// Each element is a new String built from the list entry.
			myArrayOfString[(int)iCntr] = new String(myStringArrayList.get((int)iCntr));

		}

		return myArrayOfString;
	}


	/**
	 * Like GetTextOrToolNamesList, except that names are always resolved through
	 * HumanModNameFound. In the text branch, useAbbrev only decides whether the list is built at
	 * all. The tool branch ignores useAbbrev.
	 */
	public static AcArrayList<String> GetTextOrToolHumanReadableNamesList(int iContentType, int iHelpsType, int iCorpus, boolean useAbbrev)
	{
		AcArrayList<String> myStringArrayList;
		int iCntr = 0;
		String humanReadableName = null;
		String modAbbrv;
		boolean canAdd;

		myStringArrayList = new AcArrayList<String>();

		switch(iContentType)
		{
			case 0:  //text

				if (!useAbbrev)
					break; // text names are listed only when useAbbrev is set
				if(gVersions != null)
				{
					for(iCntr = 0; iCntr < gVersions.size(); iCntr++)
					{
						{
							modAbbrv = StrXXTypeToString(gVersions.get(iCntr), 31);
							VarParameter<String> realName = new VarParameter(humanReadableName);
							if (!HumanModNameFound(modAbbrv, realName))
								realName.Value = modAbbrv;
							humanReadableName = realName.Value;
							// Unlike the other list builder, this check uses isEmpty without trim,
							// so a whitespace-only name is kept.
							if (op_Equality(humanReadableName, null) ? true : humanReadableName.isEmpty())
								humanReadableName = modAbbrv;

							myStringArrayList.add(humanReadableName);
						}
					}
				}
				break;
			case 1:  //tool
				if(gHelps != null)
				{
					for(iCntr = 0; iCntr < gHelps.size(); iCntr++)
					{
						canAdd = true;

						if((iHelpsType != -1) && (iHelpsType != gHelpsInfo.get(iCntr).fVLang))
							canAdd = false;

						if((canAdd) && (iCorpus != -1) && (iCorpus != gHelpsInfo.get(iCntr).fVCorpus))
							canAdd = false;

						if(canAdd)
						{
							// Tool names here are converted with SetStringFromMacRomanStrXX rather
							// than StrXXTypeToString.
							modAbbrv = SetStringFromMacRomanStrXX(gHelps.get(iCntr), 31);
							VarParameter<String> realName = new VarParameter(humanReadableName);
							if (!HumanModNameFound(modAbbrv, realName))
								realName.Value = modAbbrv;
							humanReadableName = realName.Value;
							if (op_Equality(humanReadableName, null) ? true : humanReadableName.isEmpty())
								humanReadableName = modAbbrv;

							myStringArrayList.add(humanReadableName);
						}
					}
				}
				break;
		}

		return myStringArrayList;
	}

	/**
	 * Passes useAbbrev true, which is required to get text names from
	 * GetTextOrToolHumanReadableNamesList; the tool branch resolves names in either case.
	 */
	public static String[] GetTextOrToolHumanReadableNamesArray(int iContentType, int iHelpsType, int iCorpus)
	{
		AcArrayList<String> myStringArrayList;
		String[] myArrayOfString;
		int iCntr = 0;

		//get array of strings
		myStringArrayList = GetTextOrToolHumanReadableNamesList(iContentType, iHelpsType, iCorpus, true);

		myArrayOfString = new String[myStringArrayList.size()];
		for(iCntr = 0; iCntr < myStringArrayList.size() ; iCntr++)
		{
			myArrayOfString[(int)iCntr] = new String(myStringArrayList.get((int)iCntr));

		}

		return myArrayOfString;
	}

	/**
	 * Returns "" when the offset is out of range or the content type is unknown. For tools with a
	 * helps type other than -1, iOffset counts only the entries that match the language and corpus
	 * filters. For example, with fVLang values [3,1,3,3], helps type 3, corpus -1 and offset 1,
	 * matches occur at indexes 0, 2 and 3, so the name at index 2 is returned.
	 */
	public static String GetTextOrToolName(int iContentType, int iHelpsType, int iOffset, int iCorpus)
	{
			int iType = 0;
			int iCntr = 0;
			String name="";

			switch(iContentType)
			{
				case 0:  //text
					// The size check guards only the upper end; the offset is used directly as a
					// 0-based index.
					if(gVersions == null || gVersions.size() <= iOffset)
						break;

					name = StrXXTypeToString(gVersions.get(iOffset), 31);
					break;

				case 1:  //tool
					if(iHelpsType == -1)
					{
						if(gHelps == null || gHelps.size() <= iOffset)
							break;

						name = StrXXTypeToString(gHelps.get(iOffset), 31);
					}
					else
					{
						iType = 0;
						// The loop does not stop at a match, but only the entry whose running
						// count equals iOffset sets name, so at most one assignment happens.
						for(iCntr = 0; iCntr < gHelps.size(); iCntr++)
						{
							if((gHelpsInfo.get(iCntr).fVLang == iHelpsType) &&
								((iCorpus == -1) || (gHelpsInfo.get(iCntr).fVCorpus == iCorpus)))
							{
								if(iType == iOffset)
									name = StrXXTypeToString(gHelps.get(iCntr), 31);

								iType++;
							}
						}
					}
					break;
			}
			return name;
	}

	/**
	 * Converts a 1-based document number by reading index iDocNum_1Base - 1, so document 1 is the
	 * first entry. Only emptiness is checked here; IsDocNumInBounds is the separate upper-bound
	 * test.
	 */
	public static String GetTextOrToolName(int iDocNum_1Base, int iContentType)
	{
		switch(iContentType)
		{
		case 0:  //text
			if(gVersions == null || gVersions.size() <= 0)
				break;

			return StrXXTypeToString(gVersions.get(iDocNum_1Base-1), 31);


		case 1:  //tool
			if(gHelps == null || gHelps.size() <= 0)
				break;

			return StrXXTypeToString(gHelps.get(iDocNum_1Base-1), 31);
		}

		return "";
	}

	/**
	 * Returns true when the list exists and the number does not exceed its size. Only the upper
	 * limit is tested, so zero or a negative number also returns true. An unknown content type
	 * returns false.
	 */
	public static boolean IsDocNumInBounds(int iDocNum_1Base, int iContentType)
	{
		switch(iContentType)
		{
		case 0:  //text
			if(gVersions == null || iDocNum_1Base > gVersions.size())
				break;
			return true;

		case 1:  //tool
			if(gHelps == null || iDocNum_1Base > gHelps.size())
				break;
			return true;
		}
		return false;
	}

	/**
	 * Converts an absolute tool index into its 0-based rank among tools whose fVLang equals
	 * iHelpsType. For example, with fVLang values [3,1,3,3] and iHelpsType 3, iOff 2 gives 1.
	 * Texts, or a helps type of -1, return iOff unchanged. If the entry at iOff does not match,
	 * the method returns 0.
	 */
	public static int GetTextOrToolDocNum(int iOff, int iContentType, int iHelpsType)
	{
		int result = 0;
		int iCntr = 0;
		int iTool = 0;

		switch(iContentType)
		{
			case 0:  //text
				result = iOff;
				break;

			case 1:  //tool
				if(iHelpsType == -1)
					result = iOff;
				else
				{
					iTool = 0;
					for(iCntr = 0; iCntr < gHelpsInfo.size(); iCntr++)
					{
						if(gHelpsInfo.get(iCntr).fVLang == iHelpsType)
						{
							if(iOff == iCntr)
								return iTool;

							iTool++;
						}
					}
				}
				break;
		}

		return result;
	}

	/**
	 * Like GetTextOrToolDocNum, but the scan is capped at min(iHelpsDocNum, last index). When the
	 * entry at iHelpsDocNum does not match, it returns the count of matching entries up to that
	 * index. For example, with fVLang values [3,1,3], helps type 3 and doc 1, only index 0
	 * matches, so the result is 1. A doc number past the end returns the total number of matches.
	 */
	public static int GetToolDocNumOffset(int iHelpsDocNum, int iContentType, int iHelpsType)
	{
		int result = 0;
		int iCntr = 0;
		int iTool = 0;
		int iRangeDocTot = 0;

		switch(iContentType)
		{
		case 0: //text
			result = iHelpsDocNum;
			break;

		case 1:  //tool
			if(iHelpsType == -1)
				result = iHelpsDocNum;
			else
			{
				iTool = 0;
				iRangeDocTot = Math.min(iHelpsDocNum, gHelpsInfo.size()-1);
				for(iCntr = 0; iCntr <= iRangeDocTot; iCntr++)
				{
					if(gHelpsInfo.get(iCntr).fVLang == iHelpsType)
					{
						if(iHelpsDocNum == iCntr)
							return iTool;

						iTool++;
					}
				}
				result = iTool;
			}
			break;
		}
		return result;
	}

	/**
	 * True when any tool has fVLang 3. It gives the same answer as HasToolType(3), and the
	 * ReferenceTool helpers below test the same value.
	 */
	public static boolean HasReferenceTools()
	{
		boolean bHasReferenceTools = false;
		int iCntr = 0;

		if(gHelps != null)
		{
			// The loop runs over gHelps.size() but reads gHelpsInfo, so both lists must be the
			// same length.
			for(iCntr = 0; iCntr <= (gHelps.size() - 1); iCntr++)
			{
				if(gHelpsInfo.get(iCntr).fVLang == 3)
					return true;
			}
		}

		return bHasReferenceTools;
	}

	/**
	 * True when any tool has fVLang equal to iType. Returns false when gHelps is null or empty.
	 */
	public static boolean HasToolType(int iType)
	{
		boolean bHasTool = false;
		int iCntr = 0;

		if(gHelps != null)
		{
			for(iCntr = 0; iCntr <= (gHelps.size() - 1); iCntr++)
			{
				if(gHelpsInfo.get(iCntr).fVLang == iType)
					return true;
			}
		}

		return bHasTool;
	}

	public static boolean HasBookmarks()
	{
		if(gBookmarks != null)
			return gBookmarks.NumObjects() > 0;
		else
			return false;
	}

	/**
	 * Returns the first text's name, or "" when there are no texts; the Ensure methods use it as
	 * their fallback.
	 */
	public static String GetFirstTextDocName()
	{
		if((gVersions != null) && (gVersions.size() > 0))
			return StrXXTypeToString(gVersions.get(0), 31);

		return "";
	}

	/**
	 * Returns the name of the lowest-indexed tool with fVLang 3, or "" when there is none.
	 */
	public static String GetFirstReferenceToolDocName()
	{
		int iCntr = 0;

		if(gHelps != null)
		{
			for(iCntr = 0; iCntr <= (gHelps.size() - 1); iCntr++)
			{
				if(gHelpsInfo.get(iCntr).fVLang == 3)
						return StrXXTypeToString(gHelps.get(iCntr), 31);
			}
		}
		return "";
	}

	/**
	 * Case-insensitive match against text names. gVersions is not null-checked here.
	 */
	public static boolean IsDocNameAText(String sDocName)
	{
		int iCntr = 0;

		for(iCntr = 0; iCntr < gVersions.size(); iCntr++)
			if(sDocName.equalsIgnoreCase(StrXXTypeToString(gVersions.get(iCntr), 31)))
				return true;

		return false;
	}

	/**
	 * The first case-insensitive name match decides the result, so a matching tool with fVLang
	 * other than 3 returns false without checking later entries.
	 */
	public static boolean IsDocNameAReferenceTool(String sDocName)
	{
		int iCntr = 0;
		for(iCntr = 0; iCntr < gHelps.size(); iCntr++)
		{
			if(sDocName.equalsIgnoreCase(StrXXTypeToString(gHelps.get(iCntr), 31)))
				return gHelpsInfo.get(iCntr).fVLang == 3;
		}

		return false;
	}

	/**
	 * Package-private snapshot of all text names, in list order, each converted at limit 31.
	 */
	static String[] getGVersionsArrayOfString()
	{
		String[] stringArray;
		int iCntr = 0;

		stringArray = new String[gVersions.size()];
		for(iCntr=0; iCntr < gVersions.size(); iCntr++)
		{
			stringArray[iCntr] = StrXXTypeToString(gVersions.get(iCntr), 31);
		}

		return stringArray;
	}

	/**
	 * Case-sensitive exact comparison via compareTo, unlike the case-insensitive IsDocNameAText;
	 * "kjv" does not match "KJV" here.
	 */
	public static boolean TextExists(String sVersion)
	{
		int iCntr = 0;

		if(gVersions != null)
		{
			for(iCntr = 0; iCntr < gVersions.size(); iCntr++)
			{
				if(StrXXTypeToString(gVersions.get(iCntr), 31).compareTo(sVersion) == 0)
					return true;
			}
		}

		return false;
	}

	/**
	 * Case-sensitive match. With bForceReferenceOnly set, a name match counts only when fVLang is
	 * 3, and the search then continues to later entries.
	 */
	public static boolean ToolExists(String sName, boolean bForceReferenceOnly)
	{
		boolean bRetVal = false;
		int iCntr = 0;

		for(iCntr = 0; iCntr < gHelps.size(); iCntr++)
		{
			bRetVal = StrXXTypeToString(gHelps.get(iCntr), 31).compareTo(sName) == 0;
			if(bRetVal && bForceReferenceOnly)
				bRetVal = (gHelpsInfo.get(iCntr).fVLang == 3);

			if(bRetVal)
				return true;
		}

		return false;
	}

	/**
	 * Returns true when the name is already a text. Otherwise it replaces the caller's value with
	 * the first text name, or "" if there are none, and returns false.
	 */
	public static boolean EnsureTextExists(VarParameter<String> sVersion)
	{
		int iCntr = 0;

		if(gVersions != null)
		{
			for(iCntr = 0; iCntr < gVersions.size(); iCntr++)
			{
				if(StrXXTypeToString(gVersions.get(iCntr), 31).compareTo(sVersion.Value) == 0)
					return true;
			}
		}

		sVersion.Value = GetFirstTextDocName();

		return false;
	}

	/**
	 * Returns true when the name already matches under the same rule as ToolExists. Otherwise it
	 * returns false after rewriting the caller's value: first to the first fVLang 3 tool, and if
	 * there is none, to the first text name. If neither exists, the value ends as "".
	 */
	public static boolean EnsureToolExists(VarParameter<String> sName, boolean bForceReferenceOnly)
	{
		boolean bRetVal = false;
		int iCntr = 0;
		String sHelps;

		for(iCntr = 0; iCntr < gHelps.size(); iCntr++)
		{
			sHelps = StrXXTypeToString(gHelps.get(iCntr), 31);
			bRetVal = sHelps.compareTo(sName.Value) == 0;
			if(bRetVal && bForceReferenceOnly)
				bRetVal = (gHelpsInfo.get(iCntr).fVLang == 3);

			if(bRetVal)
				return true;
		}

		sName.Value = GetFirstReferenceToolDocName();
		if(sName.Value.length() != 0)
			return false;

		sName.Value = GetFirstTextDocName();

		return false;
	}

	/**
	 * Returns a modified duplicate; displayInfo itself is not changed. Each script selector sets a
	 * fixed font name. The Hebrew and Syriac cases add 4 to the font size, Arabic adds 5, and all
	 * three cap it at 19. For example, 12 becomes 16, while 17 becomes 21 and is capped to 19. The
	 * same three cases turn fRefDisplay 3 into 2. An unknown selector returns the plain duplicate.
	 */
	public static VerseDisplayRec getDefaultDisplayFromDisplay(VerseDisplayRec displayInfo, int iDisplayInfoType)
	{
		VerseDisplayRec targetDisplayInfo, tempDisplayInfo = null;

		targetDisplayInfo = displayInfo.DuplicateThyself();

		switch(iDisplayInfoType)
		{
		case kEnglishDisplayInfo:
			{
				VarParameter<VerseDisplayRec> tempDisplayInfoRef = new VarParameter<VerseDisplayRec>(tempDisplayInfo);
				GetDefaultDisplayInfo(tempDisplayInfoRef);
				tempDisplayInfo = tempDisplayInfoRef.Value;
				// Copies 32 bytes, indexes 0 to 31, so both font name arrays must be at least 32
				// bytes long.
				for(int iCntr = 0; iCntr <= 31; iCntr++)
					targetDisplayInfo.fFontName[iCntr] = (byte)(tempDisplayInfo.fFontName[iCntr] & 0xFF);
				targetDisplayInfo.fRemoveGkHebSpaces = false;
			}
			break;

		case kGreekDisplayInfo:
			targetDisplayInfo.fFontName = StrToByteArray("Helena", 31);
			break;

		case kHebrewDisplayInfo:
			targetDisplayInfo.fFontName = StrToByteArray("Yehudit", 31);
			targetDisplayInfo.fFontSize = (short)((short)targetDisplayInfo.fFontSize + 4);
			if(targetDisplayInfo.fFontSize > 19)
				targetDisplayInfo.fFontSize = 19;

			if(targetDisplayInfo.fRefDisplay == 3)
				targetDisplayInfo.fRefDisplay = 2;
			break;

		case kSyriacDisplayInfo:
			targetDisplayInfo.fFontName = StrToByteArray("Peshitta", 31);
			targetDisplayInfo.fFontSize = (short)((short)targetDisplayInfo.fFontSize + 4);
			if(targetDisplayInfo.fFontSize > 19)
				targetDisplayInfo.fFontSize = 19;
			if(targetDisplayInfo.fRefDisplay == 3)
				targetDisplayInfo.fRefDisplay = 2;
			break;

		case kArabicDisplayInfo:
			targetDisplayInfo.fFontName = StrToByteArray("Salaam", 31);
			targetDisplayInfo.fFontSize = (short)((short)targetDisplayInfo.fFontSize + 5);
			if(targetDisplayInfo.fFontSize > 19)
				targetDisplayInfo.fFontSize = 19;

			if(targetDisplayInfo.fRefDisplay == 3)
				targetDisplayInfo.fRefDisplay = 2;
			break;

		case kRosettaDisplayInfo:
			targetDisplayInfo.fFontName = StrToByteArray("Rosetta", 31);
			break;

		case kSylvanusDisplayInfo:
			targetDisplayInfo.fFontName = StrToByteArray("Sylvanus", 31);
			break;
		}

		return targetDisplayInfo;
	}

	/**
	 * Fills all seven outputs. Each comes from a separate getDefaultDisplayFromDisplay call, so
	 * each is an independent duplicate of displayInfo.
	 */
	public static void GetDefaultDisplaysFromDisplay(VerseDisplayRec displayInfo,
	VarParameter<VerseDisplayRec> englishDisplayInfo,
	VarParameter<VerseDisplayRec> greekDisplayInfo,
	VarParameter<VerseDisplayRec> hebrewDisplayInfo,
	VarParameter<VerseDisplayRec> sylvanusDisplayInfo,
	VarParameter<VerseDisplayRec> syriacDisplayInfo,
	VarParameter<VerseDisplayRec> arabicDisplayInfo,
	VarParameter<VerseDisplayRec> rosettaDisplayInfo)
	{
		englishDisplayInfo.Value = getDefaultDisplayFromDisplay(displayInfo, kEnglishDisplayInfo);
		greekDisplayInfo.Value = getDefaultDisplayFromDisplay(displayInfo, kGreekDisplayInfo);
		hebrewDisplayInfo.Value = getDefaultDisplayFromDisplay(displayInfo, kHebrewDisplayInfo);
		sylvanusDisplayInfo.Value = getDefaultDisplayFromDisplay(displayInfo, kSylvanusDisplayInfo);
		syriacDisplayInfo.Value = getDefaultDisplayFromDisplay(displayInfo, kSyriacDisplayInfo);
		arabicDisplayInfo.Value = getDefaultDisplayFromDisplay(displayInfo, kArabicDisplayInfo);
		rosettaDisplayInfo.Value = getDefaultDisplayFromDisplay(displayInfo, kRosettaDisplayInfo);
	}

	/**
	 * Maps a version entry to a display selector. fVDisplay 10 takes precedence over language;
	 * then fVLang 3 and 8 map to Hebrew, 2 to Greek, 6 to Syriac, 7 to Arabic, and 4 to Rosetta,
	 * and any other value, including 1 and 5, maps to English. The switch in
	 * SaveTextSettingsValues uses the same mapping, so the two must be changed together.
	 */
	public static int getSaveTextSettingsValueType(int igVersionInfoOffset)
	{
		if((gVersionInfo.get(igVersionInfoOffset).fVDisplay == 10))
			return kSylvanusDisplayInfo;
		else
			switch(gVersionInfo.get(igVersionInfoOffset).fVLang)
			{
				case 1:
                default:
                    return kEnglishDisplayInfo;

                case 2:
                    return kGreekDisplayInfo;

                case 3:
                case 8:
                return kHebrewDisplayInfo;

                case 6:
                    return kSyriacDisplayInfo;

                case 7:
                    return kArabicDisplayInfo;

                case 4:
                    return kRosettaDisplayInfo;
			}
	}

	/**
	 * Builds the seven display variants once, then for each version index from 0 picks one with
	 * the same mapping as getSaveTextSettingsValueType. It writes each as record type 52 at number
	 * index + 1, so records are 1-based. The file is closed afterward, and a duplicate of
	 * displayInfo is cached in SettingsManager.
	 */
	public static void SaveTextSettingsValues(VerseDisplayRec displayInfo)
	{
		VerseDisplayRec englishDisplayInfo = null;
		VerseDisplayRec greekDisplayInfo = null;
		VerseDisplayRec hebrewDisplayInfo = null;
		VerseDisplayRec sylvanusDisplayInfo = null;
		VerseDisplayRec syriacDisplayInfo = null;
		VerseDisplayRec arabicDisplayInfo = null;
		VerseDisplayRec rosettaDisplayInfo = null;
		VerseDisplayRec displayInfoWork;

		VarParameter<VerseDisplayRec> englishDisplayInfoRef = new VarParameter<VerseDisplayRec>(englishDisplayInfo);
		VarParameter<VerseDisplayRec> greekDisplayInfoRef = new VarParameter<VerseDisplayRec>(greekDisplayInfo);
		VarParameter<VerseDisplayRec> hebrewDisplayInfoRef  = new VarParameter<VerseDisplayRec>(hebrewDisplayInfo);
		VarParameter<VerseDisplayRec> sylvanusDisplayInfoRef  = new VarParameter<VerseDisplayRec>(sylvanusDisplayInfo);
		VarParameter<VerseDisplayRec> syriacDisplayInfoRef  = new VarParameter<VerseDisplayRec>(syriacDisplayInfo);
		VarParameter<VerseDisplayRec> arabicDisplayInfoRef  = new VarParameter<VerseDisplayRec>(arabicDisplayInfo);
		VarParameter<VerseDisplayRec> rosettaDisplayInfoRef  = new VarParameter<VerseDisplayRec>(rosettaDisplayInfo);
		__Global.GetDefaultDisplaysFromDisplay(displayInfo, englishDisplayInfoRef, greekDisplayInfoRef,
		hebrewDisplayInfoRef, sylvanusDisplayInfoRef,
		syriacDisplayInfoRef, arabicDisplayInfoRef, rosettaDisplayInfoRef);
		englishDisplayInfo = englishDisplayInfoRef.Value;
		greekDisplayInfo = greekDisplayInfoRef.Value;
		hebrewDisplayInfo = hebrewDisplayInfoRef.Value;
		sylvanusDisplayInfo = sylvanusDisplayInfoRef.Value;
		syriacDisplayInfo = syriacDisplayInfoRef.Value;
		arabicDisplayInfo = arabicDisplayInfoRef.Value;
		rosettaDisplayInfo = rosettaDisplayInfoRef.Value;

		ByteBuffer myBBG;

		// The loop stops after the first write that reports an error; the file is still closed,
		// and the cache is still updated.
		boolean hasError = false;
		// Iterates over GetNumVersions() while reading gVersionInfo, so gVersionInfo needs at
		// least that many entries.
		int numText = GetNumVersions(), index=0;
		for (index=0; index < numText && !hasError ; index++){

			displayInfoWork = null;
			VersionTypeRec gVersionInfo_item = gVersionInfo.get(index);

			if((gVersionInfo_item.fVDisplay == 10))
				displayInfoWork = sylvanusDisplayInfo;
			else
				switch(gVersionInfo_item.fVLang)
				{
				case 1:
					displayInfoWork = englishDisplayInfo;
					break;

				case 2:
					displayInfoWork = greekDisplayInfo;
					break;

				case 3:
				case 8:
					displayInfoWork = hebrewDisplayInfo;
					break;

				case 6:
					displayInfoWork = syriacDisplayInfo;
					break;

				case 7:
					displayInfoWork = arabicDisplayInfo;
					break;

				case 4:
					displayInfoWork = rosettaDisplayInfo;
					break;

				default:
					displayInfoWork = englishDisplayInfo;
					break;
				}

			// the English display keeps the caller's font name
			if(displayInfoWork == englishDisplayInfo)
				displayInfoWork.fFontName = CopyStrXX(displayInfo.fFontName, 31);

			// The chosen record is serialized fresh for each version before the write.
			myBBG = GetByteBufferFromVerseDisplayRec(displayInfoWork);
			VarParameter<Boolean> hasErrorRef = new VarParameter(hasError);
			gTextSettingsFile.WriteDataType((short) 52, index + 1, myBBG, false, hasErrorRef);
			hasError = hasErrorRef.Value;

		}
		CloseSettingsFile(gTextSettingsFile);

		SettingsManager mySettingsManager = SettingsManager.GetInstance();
		mySettingsManager.mVerseDisplayRec = displayInfo.DuplicateThyself();
	}


	/**
	 * Writes one serialized HelpsDisplayRec to every tool record numbered 1 to GetNumHelps() under
	 * type 104. It stops after the first error, closes the file, and caches a duplicate in
	 * SettingsManager.
	 */
	public static void SaveToolDefaults (HelpsDisplayRec displayInfo)
	{
		int numHelps = GetNumHelps(), index=0;
		// A single buffer is built once and passed to every write.
		ByteBuffer myBBG = GetByteBufferFromHelpsDisplayRec(displayInfo);
		boolean hasError = false;

		while (index < numHelps && !hasError){
			// Incrementing before the write makes the record numbers 1-based, from 1 to numHelps.
			index++;
			// Shadows the statically imported field inside the loop; the close after the loop uses
			// the imported field.
			TSettingsFile gToolsSettingsFile = p030Settings.__Global.gToolsSettingsFile;
			VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError);

			gToolsSettingsFile.WriteDataType((short) 104, index, myBBG, false, hasErrorRef);
			hasError = hasErrorRef.Value;
		}
		CloseSettingsFile(gToolsSettingsFile);

		SettingsManager mySettingsManager = SettingsManager.GetInstance();
		mySettingsManager.mHelpsDisplayRec = displayInfo.DuplicateThyself();
	}
}
