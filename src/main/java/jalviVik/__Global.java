package jalviVik;

import AndroidLogger.AndroidLogger_2;
import ObjIntf.TObject;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zalviVan.TFile;
import p030Settings.ByteBufferReaderWriter;
import p030Settings.TSettingsFile;
import p205Version.HelpStyle;
import galveFen.SettingsManager;
import com.braveria.lsb.AccordanceApp;
import lanroRo.TLongIntArray;
import p030Settings.NotesDisplayRec;
import ixmeMex.TSingleVerse;
import evvoVio.TProtoVersion;
import p205Version.TProtoRefList;
import p205Version.TVersion;
import p205Version.TRefListInfoArray;
import zenroVio.TCharArray;
import zenroVio.RGBColor;
import p205Version.TAbsRefList;
import p205Version.TRefList;
import p205Version.TRefListGroup;
import p030Settings.VerseDisplayRec;
import p205Version.THelpStyleArray;
import p205Version.TRefListInfoRec;
import lanroRo.TByteBuffer;
import java.util.ArrayList;
import p030Settings.UserDefaultRec;
import lanroRo.TDoubleArray;
import lanroRo.TStrArray;
import evvoVio.TProtoWordList;
import evvoVio.TUnicodeWordList;
import evvoVio.TVsMatch;
import evvoVio.TVsTable;
import p205Version.TDisplayList;
import p030Settings.RecordSizes;


public class __Global {

    public static TLoadedModulesList gHelpsList;
    public static THelpsVersion gMTLXXInterlinear;
    public static TLoadedModulesList gParallelList;
    public static TLoadedModulesList gUserNotesList;
    public static TLoadedModulesList gVersionList;

    public static final int kNumNHeaderFiller = 8;
    public static final int kNumNInfoFiller = 32;
    public static final int kNumNFormatFiller = 32;
    public static final int kNumNFileHeaderFiller = 32;
    public static final int kFileDataBigEndian = 0;
    public static final int kFileDataDoNotEndianSwap = 1;
    /**
     * 16777216 is 0x01000000, which is the value 1 with its four bytes reversed. A file written
     * with the other byte order reads kFileDataDoNotEndianSwap back as this value.
     */
    public static final int kFileDataDoEndianSwap = 16777216;
    public static final String kSampleNotes = "Sample Notes";
    public static final int kUserNotesRevisionNumber = 2;
    public static final int kNumExtraUserCR = 2;
    public static final int kNumUserNotesFiller = 7;
    public static final int kHypertextEnglishPrimary = 1;
    public static final int kHypertextGreekPrimary = 2;
    public static final int kHypertextHebrewPrimary = 3;
    /**
     * The style and color indices overlap the secondary hypertext values. 4 is also
     * kHypertextEnglishSecondary and 5 is also kHypertextGreekSecondary.
     */
    public static final int kScriptureHyperStyle = 4;
    public static final int kScriptureColorIndex = 5;
    public static final int kHypertextGreekSecondary = 5;
    public static final int kHypertextHebrewSecondary = 6;
    public static final int kHypertextEnglishSecondary = 4;
    /**
     * The range 1 to 6 covers both the primary and the secondary hypertext values.
     */
    public static final int kMinHyperText = 1;
    public static final int kMaxHyperText = 6;
    public static final int kMaxNumCorpus = 20;
    public static final int kSearchDocWindowType = 1;
    public static final int kGramDocWindowType = 0;
    public static final int kRefListDocWindowType = 2;
    public static final int kHelpsDocWindowType = 3;
    public static final int kParallelDocWindowType = 4;
    public static final int kVerseDocWindowType = 5;
    public static final int kUserNotesDocWindowType = 6;
    public static final int kDiagramDocWindowType = 7;
    public static final int kSyntaxDocWindowType = 8;
    public static final int kSearchAllDocWindowType = 9;
    public static final int kMapDocWindowType = 10;
    public static final int kUserToolDocWindowType = 11;
    public static final int kTimelineWindowType = 12;
    public static final int kPictureDocWindowType = 13;
    public static final int kAnalysisLinkWindowType = 14;
    public static final int kConcordLinkWindowType = 15;
    public static final int kTableLinkWindowType = 16;
    public static final int kPlotLinkWindowType = 17;
    public static final int kParsingDocWindowType = 18;
    public static final int kWdDifferenceDocWindowType = 19;
    public static final int k3DDocWindowType = 20;
    public static final int kLibraryWindowType = 21;
    public static final int kInstantDetailsWindowType = 22;
    public static final int kStackDocWindowType = 23;
    public static final int kPaperDocWindowType = 24;
    public static final int kWebDocWindowType = 25;
    public static final int kTextBrowserWindowType = 26;
    /**
     * This is 100 plus kTimelineWindowType (12). Likewise, 118 is 100 plus kParsingDocWindowType
     * (18).
     */
    public static final int kRev1TimelineWindowType = 112;
    public static final int kRev1ParsingDocWindowType = 118;
    public static final int kRomanFontCode = 0;
    public static final int kHelenaFontCode = 1;
    public static final int kYehuditFontCode = 2;
    public static final int kRosettaFontCode = 3;
    public static final int kManuscriptFontCode = 4;
    public static final int kSylvanusFontCode = 5;
    public static final int kSyriacFontCode = 6;
    public static final int kArabicFontCode = 7;
    public static final int kPaleoHebrFontCode = 8;
    /**
     * This lies outside the 0 to 8 range of the script font codes above.
     */
    public static final int kRefFontCode = -100;

    static void GetOldNotesFontName(TUserNotes fromNotes, short stHFontCode, VarParameter<String> theFontName, @ValueTypeParameter VarParameter<Boolean> isRTL) {
        // The flag is cleared first, so only the four right-to-left fonts, codes 2, 6, 7 and 8,
        // ever set it.
        isRTL.Value = false;

        // A negative code names a built-in font by its absolute value, using the same numbers as
        // kHelenaFontCode to kPaleoHebrFontCode.
        if (stHFontCode < 0) {
            if (zenroVio.__Global.ABS(stHFontCode) == 1) {
                theFontName.Value = "Helena";
            } else if (zenroVio.__Global.ABS(stHFontCode) == 2) {
                theFontName.Value = "Yehudit";
                isRTL.Value = true;
            } else if (zenroVio.__Global.ABS(stHFontCode) == 3) {
                theFontName.Value = "Rosetta";
            } else if (zenroVio.__Global.ABS(stHFontCode) == 4) {
                theFontName.Value = "MSS";
            } else if (zenroVio.__Global.ABS(stHFontCode) == 5) {
                theFontName.Value = "Sylvanus";
            } else if (zenroVio.__Global.ABS(stHFontCode) == 6) {
                theFontName.Value = "Peshitta";
                isRTL.Value = true;
            } else if (zenroVio.__Global.ABS(stHFontCode) == 7) {
                theFontName.Value = "Salaam";
                isRTL.Value = true;
            } else if (zenroVio.__Global.ABS(stHFontCode) == 8) {
                theFontName.Value = "Lakhish";
                isRTL.Value = true;
            } else {

                // Other negative codes index the notes' font table by their absolute value. Unlike
                // the non-negative branch, this branch does not check fromNotes for null.
                theFontName.Value = GetUNFontName(fromNotes.fFontTable, (short) zenroVio.__Global.ABS(stHFontCode));
            }
        } else {
            // With no TUserNotes there is no font table, so a non-negative code falls back to the
            // default font.
            if (fromNotes == null) {
                theFontName.Value = lanroRo.__Global.GetDefaultFont();
            } else {
                theFontName.Value = GetUNFontName(fromNotes.fFontTable, (short) (stHFontCode));
            }
        }
    }

    public static void UserNoteStyleToStyleInfo(TProtoUserNotes fromNotes, HelpStyle theStyle, VarParameter<String> theFontName, @ValueTypeParameter VarParameter<Short> theFontSize, @ValueTypeParameter VarParameter<OTColor> theColor, @ValueTypeParameter VarParameter<Boolean> isRTL) {
        TUserNotes notes;

        notes = null;

        // Any other TProtoUserNotes subclass is passed on as null, which makes non-negative font
        // codes use the default font.
        if (fromNotes instanceof TUserNotes) {
            notes = (TUserNotes) fromNotes;
        }

        {
            // The caller's current values are copied in and written back after the call, so the
            // outputs behave as in-out parameters.
            VarParameter<String> tempRef_theFontName = new VarParameter<>(theFontName.Value);
            VarParameter<Boolean> tempRef_isRTL = new VarParameter<>(isRTL.Value);
            GetOldNotesFontName(notes, (short) theStyle.stHFontCode, tempRef_theFontName, tempRef_isRTL);
            theFontName.Value = tempRef_theFontName.Value;
            isRTL.Value = tempRef_isRTL.Value;
        }
        theFontSize.Value = (short) theStyle.stHSize;
        {
            VarParameter<OTColor> tempRef_theColor = new VarParameter<>(theColor.Value);
            // The stored color code is converted through ColorRefToColor. It is not used as a
            // color directly.
            lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short) theStyle.stHColorCode, tempRef_theColor);
            theColor.Value = tempRef_theColor.Value;
        }
    }

    public static int GetNumLoadedModules(TLoadedModulesList aLoadedModulesList) {
        int result = 0;
        // This returns 0 when either the list or its fLoadedModules is null.
        if ((aLoadedModulesList == null ? null : aLoadedModulesList.fLoadedModules) != null) {
            result = aLoadedModulesList.fLoadedModules.getNumObjects();
        }
        return result;
    }

    public static TObject FindOpenModuleAtIndex(TLoadedModulesList aLoadedModulesList, short iIndex) {
        {
            TObject result = null;

            // Unlike GetNumLoadedModules, this does not check for null, so the list and
            // fLoadedModules must already exist.
            result = aLoadedModulesList.fLoadedModules.GetObject(iIndex);
            return result;
        }

    }

    /**
     * moduleListType selects the name list, the settings file and the record type. Types 2 and 4
     * share record type 103 but use different settings files. Any other value only sets cancel.
     */
    public static void GetModulePathName(short moduleListType, String docAbr, @ValueTypeParameter VarParameter<Integer> docNum, VarParameter<String> pathName, @ValueTypeParameter VarParameter<Boolean> cancel) {
        AcArrayList<byte[]> aModuleNameH;
        TSettingsFile aSettingsFile;
        short pathNameDataType;
        byte[] aPathName = new byte[256];

        aModuleNameH = null;
        aSettingsFile = null;
        pathNameDataType = 0;
        byte[] tempVar = null;
        aPathName = tempVar;
        cancel.Value = false;
        switch (moduleListType) {
            case 1:
                aModuleNameH = p001Global.__Global.gVersions;
                aSettingsFile = p030Settings.__Global.gTextSettingsFile;
                pathNameDataType = 51;
                break;
            case 2:
                aModuleNameH = p001Global.__Global.gHelps;
                aSettingsFile = p030Settings.__Global.gToolsSettingsFile;
                pathNameDataType = 103;
                break;
            case 3:
                aModuleNameH = p001Global.__Global.gParallel;
                aSettingsFile = p030Settings.__Global.gParallelsSettingsFile;
                pathNameDataType = 152;
                break;
            case 4:
                aModuleNameH = p001Global.__Global.gUserModules;
                aSettingsFile = p030Settings.__Global.gUserToolsSettingsFile;
                pathNameDataType = 103;
                break;
            case 5:
                aModuleNameH = p030Settings.__Global.gUserNotes;
                aSettingsFile = p030Settings.__Global.gUserNotesSettingsFile;
                pathNameDataType = 202;
                break;
            default:
                cancel.Value = true;
                break;
        }

        if (!cancel.Value) {
            {
                VarParameter<Integer> tempRef_docNum = new VarParameter<>(docNum.Value);
                GetModuleNameIndex(aModuleNameH, docAbr, false, tempRef_docNum);
                docNum.Value = tempRef_docNum.Value;
            }
            // docNum 0 means docAbr was not found in the chosen list, so nothing is read.
            cancel.Value = (docNum.Value == 0);
        }


        if (!cancel.Value) {
            int iOffset = 0;
            ByteBuffer result;

            {
                int par1 = docNum.Value;
                boolean par2 = true;
                VarParameter<Boolean> tempRef_cancel = new VarParameter<>(cancel.Value);
                result = aSettingsFile.ReadDataType(pathNameDataType, par1, par2, tempRef_cancel);
                cancel.Value = tempRef_cancel.Value;
            }
            {
                VarParameter<Integer> tempRef_iOffset = new VarParameter<>(iOffset);
                VarParameter<byte[]> tempRef_iTarget = new VarParameter<>(aPathName);
                // The stored path is a fixed block of SizeOfStr(255) bytes at offset 0, converted
                // below into a string of at most 255 characters.
                ByteBufferReaderWriter.GetArrayOfByteValue(result, tempRef_iOffset, jalreTor.__Global.SizeOfStr(255), tempRef_iTarget);
                iOffset = tempRef_iOffset.Value;
                aPathName = tempRef_iTarget.Value;
            }
        }
        // When cancelled, pathName keeps the value the caller passed in.
        if (!cancel.Value) {
            pathName.Value = zenroVio.__Global.StrXXTypeToString(aPathName, 255);
        }


    }

    /**
     * This opens a module file for list types 1 to 5. It sets cancel on an unknown type, on an
     * open or locate failure, or on a settings write failure.
     */
    public static void OpenModuleFile(short moduleListType, String docAbr, String fileName, int docNum, boolean ignoreLostFile, VarParameter<TFile> aFile, @ValueTypeParameter VarParameter<Boolean> cancel) {
        short eCode = 0;
        String pathName = null;
        TSettingsFile aSettingsFile;
        short pathNameDataType;
        String packageExt;
        TFile minPathNameFolder;
        short desiredFileType;
        boolean result;

        AndroidLogger_2.Log(0, "accord-debug", Remobjects.Elements.System.__Global.op_Addition("Opening module: ", docAbr));

        aSettingsFile = null;
        pathNameDataType = 0;
        packageExt = "";
        SettingsManager mySettingsManager = SettingsManager.GetInstance();
        minPathNameFolder = mySettingsManager.mManagedFoldersArray[5];
        desiredFileType = 1;
        cancel.Value = false;
        aFile.Value = null;

        switch (moduleListType) {
            case 1:
                aSettingsFile = p030Settings.__Global.gTextSettingsFile;
                pathNameDataType = 51;
                packageExt = "atext";
                break;
            case 2:
                aSettingsFile = p030Settings.__Global.gToolsSettingsFile;
                pathNameDataType = 103;
                packageExt = "atool";
                break;
            case 3:
                aSettingsFile = p030Settings.__Global.gParallelsSettingsFile;
                pathNameDataType = 152;
                packageExt = "atool";
                break;
            case 4:
                aSettingsFile = p030Settings.__Global.gUserToolsSettingsFile;
                pathNameDataType = 103;
                minPathNameFolder = mySettingsManager.mManagedFoldersArray[7];
                desiredFileType = 6;
                break;
            case 5:
                aSettingsFile = p030Settings.__Global.gUserNotesSettingsFile;
                pathNameDataType = 202;
                minPathNameFolder = mySettingsManager.mManagedFoldersArray[6];
                desiredFileType = 5;
                break;
            default:
                cancel.Value = true;
                break;
        }
        if (!cancel.Value) {
            // User tools and user notes are opened from managed folder 10 through the user-file
            // call, with no package retry. All other types are opened from folder 0.
            if (moduleListType == 4 || moduleListType == 5) {
                TFile par2 = mySettingsManager.mManagedFoldersArray[10];
                VarParameter<Short> tempRef_eCode = new VarParameter<>(eCode);
                VarParameter<TFile> tempRef_aFile = new VarParameter<>(aFile.Value);
                result = p030Settings.__Global.CreateUserFileInFolderAndOpenOK(fileName, par2, tempRef_eCode, tempRef_aFile);
                eCode = tempRef_eCode.Value;
                aFile.Value = tempRef_aFile.Value;
                cancel.Value = !result;
            } else {
                {
                    TFile par2 = mySettingsManager.mManagedFoldersArray[0];
                    VarParameter<Short> tempRef_eCode = new VarParameter<>(eCode);
                    VarParameter<TFile> tempRef_aFile = new VarParameter<>(aFile.Value);
                    result = p030Settings.__Global.CreateFileInFolderAndOpenOK(fileName, par2, tempRef_eCode, tempRef_aFile);
                    eCode = tempRef_eCode.Value;
                    aFile.Value = tempRef_aFile.Value;
                }
                cancel.Value = !result;

                /* First try the given file name; if that fails, try the file inside the module's package
                   folder, and remember the path that was found. */
                caltaNex.__Global.WinLogException("#-# OpenModuleFile", "1st CreateFileInFolderAndOpenOK fileName, cancel", fileName, cancel.Value ? 1 : 0);

                if (lanroRo.__Global.AskUserToLocateFile(eCode) || cancel.Value) {
                    String saveFileName = "";

                    saveFileName = fileName;
                    fileName = sybeVik.__Global.RemoveAccordExtensionFromFilename(fileName);
                    String actualName = fileName;
                    if (!p030Settings.__Global.ModuleFileIsInPackage(aFile.Value)) {
                        {
                            VarParameter<String> tempRef_actualName = new VarParameter<>(actualName);
                            lanroRo.__Global.StripPathName(tempRef_actualName);
                            actualName = tempRef_actualName.Value;
                        }
                        // This retries inside the module's package folder, joined with
                        // kPathSeparator. For example, "Mod" with packageExt "atext" becomes
                        // "Mod.atext", then the separator, then "Mod". Types 4 and 5 never reach
                        // here, so their empty packageExt is never used.
                        fileName = zenroVio.__Global.CONCAT(new String[]{fileName, ".", packageExt, zenroVio.__Global.kPathSeparator, actualName});
                        {
                            TFile par1 = mySettingsManager.mManagedFoldersArray[0];
                            VarParameter<Short> tempRef_eCode2 = new VarParameter<>(eCode);
                            VarParameter<TFile> tempRef_aFile2 = new VarParameter<>(aFile.Value);
                            result = p030Settings.__Global.CreateFileInFolderAndOpenOK(fileName, par1, tempRef_eCode2, tempRef_aFile2);
                            eCode = tempRef_eCode2.Value;
                            aFile.Value = tempRef_aFile2.Value;
                        }
                        cancel.Value = !result;
                        caltaNex.__Global.WinLogException("#-# OpenModuleFile", "2nd CreateFileInFolderAndOpenOK fileName, cancel", fileName, cancel.Value ? 1 : 0);
                        if (lanroRo.__Global.AskUserToLocateFile(eCode) || cancel.Value) {
                            // The name given by the caller is restored so that the lost-file
                            // search below starts from it, not from the package path that failed.
                            fileName = saveFileName;
                        } else {
                            {
                                VarParameter<TFile> tempRef_aFile3 = new VarParameter<>(aFile.Value);
                                VarParameter<String> tempRef_pathName = new VarParameter<>(pathName);
                                result = zalviVan.__Global.GetTFileMinimumPathNameOK(minPathNameFolder, tempRef_aFile3, tempRef_pathName);
                                aFile.Value = tempRef_aFile3.Value;
                                pathName = tempRef_pathName.Value;
                            }
                            cancel.Value = !result;
                            if (!cancel.Value) {
                                // The found path is written back to this module's record, docNum,
                                // in the settings file, so the next open finds it. The buffer
                                // always has the fixed SizeOfStr(255) length that
                                // GetModulePathName reads back.
                                byte[] paPathN = zenroVio.__Global.StrToByteArray(pathName, 255);
                                {
                                    ByteBuffer myBBG = ByteBuffer.allocate(jalreTor.__Global.SizeOfStr(255));
                                    int iOffset = 0;
                                    {
                                        VarParameter<Integer> tempRef_iOffset = new VarParameter<>(iOffset);
                                        ByteBufferReaderWriter.SetArrayOfByteValue(myBBG, tempRef_iOffset, jalreTor.__Global.SizeOfStr(255), paPathN);
                                        iOffset = tempRef_iOffset.Value;
                                    }
                                    ((Buffer) myBBG).position(0);
                                    {
                                        int par1 = docNum;
                                        VarParameter<Boolean> tempRef_cancel = new VarParameter<>(cancel.Value);
                                        // The buffer is rewound to 0 before this call, so the
                                        // write starts at the first byte whatever the setter did
                                        // to the position.
                                        aSettingsFile.WriteDataType(pathNameDataType, par1, myBBG, true, tempRef_cancel);
                                        cancel.Value = tempRef_cancel.Value;
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }

        result = false;
        // The file could not be opened: let the user locate it and remember the new path.
        if (lanroRo.__Global.AskUserToLocateFile(eCode) || cancel.Value) {
            {
                VarParameter<TFile> tempRef_aFile = new VarParameter<>(aFile.Value);
                zalviVan.__Global.DoDisposeTFile(tempRef_aFile);
                aFile.Value = tempRef_aFile.Value;
            }
            // eCode is cleared so that the user-module error alert below is not shown again for a
            // failure this block already handled.
            eCode = 0;
            // With ignoreLostFile the user is not asked, and the call simply ends cancelled.
            if (ignoreLostFile) {
                cancel.Value = true;
                result = false;
            } else {
                CloseSearchAllProgressDialog();
                caltaNex.__Global.WinLogException("#-# OpenModuleFile BEFORE FindLostFileOK fileName, abr, filetype", fileName, docAbr, desiredFileType);
                boolean found;
                {
                    VarParameter<String> tempRef_fileName = new VarParameter<>(fileName);
                    VarParameter<TFile> tempRef_aFile2 = new VarParameter<>(aFile.Value);
                    found = zalviVan.__Global.FindLostFileOK(tempRef_fileName, docAbr, desiredFileType, (short) 8, (short) 3, (short) 59, tempRef_aFile2);
                    fileName = tempRef_fileName.Value;
                    aFile.Value = tempRef_aFile2.Value;
                }
                cancel.Value = !found;
                if (!cancel.Value) {
                    {
                        VarParameter<TFile> tempRef_aFile2 = new VarParameter<>(aFile.Value);
                        VarParameter<String> tempRef_pathName = new VarParameter<>(pathName);
                        // The path is stored relative to minPathNameFolder. That folder is entry 5
                        // for texts and tools, 7 for user tools and 6 for user notes.
                        found = zalviVan.__Global.GetTFileMinimumPathNameOK(minPathNameFolder, tempRef_aFile2, tempRef_pathName);
                        aFile.Value = tempRef_aFile2.Value;
                        pathName = tempRef_pathName.Value;
                    }

                    cancel.Value = !found;
                    if (!cancel.Value) {
                        byte[] paPathN2 = zenroVio.__Global.StrToByteArray(pathName, 255);
                        {
                            ByteBuffer myBBG2 = ByteBuffer.allocate(jalreTor.__Global.SizeOfStr(255));
                            int iOffset2 = 0;
                            {
                                VarParameter<Integer> tempRef_iOffset2 = new VarParameter<>(iOffset2);
                                ByteBufferReaderWriter.SetArrayOfByteValue(myBBG2, tempRef_iOffset2, jalreTor.__Global.SizeOfStr(255), paPathN2);
                                iOffset2 = tempRef_iOffset2.Value;
                            }
                            ((Buffer) myBBG2).position(0);
                            {
                                int par1 = docNum;
                                VarParameter<Boolean> tempRef_cancel = new VarParameter<>(cancel.Value);
                                aSettingsFile.WriteDataType(pathNameDataType, par1, myBBG2, true, tempRef_cancel);
                                cancel.Value = tempRef_cancel.Value;
                            }

                        }
                    }
                }
            }
        }

        if (!cancel.Value) {
            if (moduleListType == 4 || moduleListType == 5) {
                // result is false on every path that reaches this line, so for user modules this
                // cancels exactly when eCode is non-zero. That happens only when the open reported
                // success with a code that AskUserToLocateFile does not route to the locate step,
                // because that step resets eCode to 0.
                cancel.Value = eCode != 0 ? true : result;
                if (cancel.Value) {
                    {
                        VarParameter<String> tempRef_fileName = new VarParameter<>(fileName);
                        lanroRo.__Global.StripPathName(tempRef_fileName);
                        fileName = tempRef_fileName.Value;
                    }
                    // Error code -49 gets its own stop alert. Every other non-zero code is
                    // reported by ShowIOError. Both receive only the bare file name, because the
                    // path is stripped first.
                    if (eCode == -49) {
                        {
                            short par1 = 7500;
                            short par2 = 3;
                            String par3 = fileName;
                            sybeVik.__Global.ShowStopAlert(par1, par2, par3);
                        }
                    } else {
                        lanroRo.__Global.ShowIOError(eCode, jalreTor.__Global.StrToUStr(fileName));
                    }
                }
            }
        }
    }

	public static void GetModuleNameIndex(AcArrayList<byte[]> aModuleNameH, String moduleName, boolean doShowError,
			@ValueTypeParameter VarParameter<Integer> moduleNameIndex) {
		short numItems;
		String testName;
		boolean found;
		numItems = sybeVik.__Global.GetNumSHandle31(aModuleNameH);
		moduleNameIndex.Value = 0;
		found = false;
		while ((moduleNameIndex.Value < numItems) && (!found)) {
			moduleNameIndex.Value++;
			// Names are compared at a fixed length of 31.
			testName = zenroVio.__Global.StrXXTypeToString(aModuleNameH.get(moduleNameIndex.Value - 1), 31);
			found = lanroRo.__Global.EqualStrings(moduleName, testName);
		}
		// The index is 1-based, and 0 means not found. An error is shown only when the caller asks
		// for one.
		if (!found) {
			moduleNameIndex.Value = 0;
			if (doShowError) {
				p060Access.__Global.ShowModalError((short) 7500, (short) 38, moduleName);
			}
		}
	}

	public static void UnloadVersions(TLoadedModulesList aVersionList, TProtoVersion exceptVersion) {
		TObject theModule = null;
		TProtoVersion theVersion = null;
		int i;
		i = (short) GetNumLoadedModules(aVersionList);
		if (i >= 1) {
			// Walks from the last module to the first so that deleting a module does not shift the
			// ones still to be visited.
			do {
				theModule = FindOpenModuleAtIndex(aVersionList, (short) i);
				theVersion = (!(theModule instanceof TProtoVersion)) ? null : (TProtoVersion) theModule;
				if ((theVersion != exceptVersion) && (!AccordanceApp.HasVersionInBackstack(theVersion))) {
					// The abbreviation and intro flag are recorded before the module is deleted,
					// because they are read from it.
					aVersionList.AddDeletedModule(theVersion.fVersionAbbr, theVersion.fIntroWasShown);
					aVersionList.DeleteModuleFromList(theVersion);
				}
				i--;
			} while (i != 0);
		}
	}

	static boolean SelectDefaultVersion$VersionFound(TVersion theVersion, short language, boolean isKeyNumber) {
		boolean result;
		result = theVersion != null;
		if (result) {
			// For language 1 with key numbers, only fUseKeyNumber decides the match, and tags are
			// not required.
			if (language == 1) {
				if (isKeyNumber) {
					result = theVersion.fUseKeyNumber;
				}
				else {
					result = theVersion.fLanguage == language;
				}
			}
			else {
				// module languages 6, 7 and 8 match language 3; module language 1 matches language 2
				switch (theVersion.fLanguage - 6) {
				case 0:
					result = language == 3;
					break;
				case 1:
					result = language == 3;
					break;
				case 2:
					result = language == 3;
					break;
				default:
					if ((theVersion.fLanguage == 6) || (theVersion.fLanguage == 8)) {
						result = language == 3;
					}
					else {
						if (theVersion.fLanguage == 7) {
							result = language == 3;
						}
						else {
							if (theVersion.fLanguage == 1) {
								result = language == 2;
							}
							else {
								result = theVersion.fLanguage == language;
							}
						}
					}
					break;
				}
				// Every language other than 1 also needs a tagged version.
				if (result) {
					result = theVersion.fHasTags;
				}
			}
		}
		return result;
	}

	static TVersion SelectDefaultVersion$GetFirstLoadedVersion(TLoadedModulesList aVersionList, short language, boolean isKeyNumber) {
		TVersion theVersion = null;
		boolean versionFound;
		int i;
		i = 0;
		versionFound = false;
		while ((i < GetNumLoadedModules(aVersionList)) && (!versionFound)) {
			i++;
			TObject theModule = FindOpenModuleAtIndex(aVersionList, (short) i);
			// Modules that are not TVersion become null, which VersionFound rejects, so they are
			// skipped.
			theVersion = (!(theModule instanceof TVersion)) ? null : (TVersion) theModule;
			versionFound = SelectDefaultVersion$VersionFound(theVersion, language, isKeyNumber);
		}
		// Returns the first match in list order, or null when none matches.
		return (versionFound) ? theVersion : null;
	}

	public static void SelectDefaultVersion(TLoadedModulesList aVersionList, short language, boolean isKeyNumber,
			VarParameter<TVersion> theVersion) {
		theVersion.Value = SelectDefaultVersion$GetFirstLoadedVersion(aVersionList, language, isKeyNumber);
	}

	public static void UnloadVersionPtrs(TProtoVersion exceptVersion) {
		TObject theModule;
		TVersion theVersion;
		int i;
		i = (short) GetNumLoadedModules(gVersionList);
		for (int index2 = 1, last2 = (short) i; index2 <= last2; index2++) {
			i = index2;
			theModule = FindOpenModuleAtIndex(gVersionList, (short) i);
			theVersion = (!(theModule instanceof TVersion)) ? null : (TVersion) theModule;
			// Only versions with a loaded text list release their verse and sentence pointers.
			if ((theVersion != exceptVersion) && (theVersion.fTextList != null)) {
				theVersion.fTextList.UnloadVersePtrs();
				theVersion.fTextList.UnloadSntcPtrs();
			}
		}
	}

	public static void AppendValueToRefList(TProtoRefList aRefList, int newValue) {
		// Inserting at fNumRefs + 1 puts the value after the last ref.
		aRefList.InsertNewRefNumFromPos(newValue, aRefList.fNumRefs + 1);
	}

	static void AppendRefList(THelpsRefList fromRefList, THelpsRefList aRefList) {
		int i;
		// Appends aRefList onto fromRefList. Paragraph lists copy 64-bit values, and other lists
		// copy long ints.
		if (aRefList.fNumRefs > 0) {
			fromRefList.fNumRefs += aRefList.fNumRefs;
			if (fromRefList.fIsParagraphList) {
				for (int index2 = 1, last2 = aRefList.fNumRefs; index2 <= last2; index2++) {
					i = index2;
					fromRefList.fTheParagraphs.AddSInt64(aRefList.fTheParagraphs.SInt64AtIndex((int) i));
				}
			}
			else {
				for (int index3 = 1, last3 = aRefList.fNumRefs; index3 <= last3; index3++) {
					i = index3;
					fromRefList.fTheRefs.AddLongInt(aRefList.fTheRefs.LongIntAtIndex((int) i));
				}
			}
		}
	}

	public static void SubtractRefList(THelpsRefList fromRefList, THelpsRefList refList) {
		TLongIntArray theIndices;
		int iRef;
		int foundIndex;
		int j;
		theIndices = refList.fTheRefs;
		for (int index3 = 1, last3 = refList.fNumRefs; index3 <= last3; index3++) {
			iRef = index3;
			foundIndex = theIndices.LongIntAtIndex((int) iRef);
			// Walks backwards so a removal never shifts an entry that is still to be checked, and
			// every duplicate of the value is removed.
			for (int index4 = (int) fromRefList.fNumRefs; index4 >= 1; index4--) {
				j = index4;
				if (fromRefList.fTheRefs.LongIntAtIndex((int) j) == foundIndex) {
					// When the match is the last entry, only the count shrinks and the value is
					// left in storage past fNumRefs.
					if (j < fromRefList.fNumRefs) {
						fromRefList.fTheRefs.RemoveLongIntAtIndex((int) j);
					}
					fromRefList.fNumRefs--;
				}
			}
		}
	}

	public static void FillRefListFromRange(THelpsRefList refList, TToolsRange theToolsRange) {
		THelpsVersion fromVersion;
		int fModuloFactor;
		int iRange;
		int iArticle;
		ToolsRangeRec theRange;
		boolean hasError;
		if (refList.fFromVersion.fIsHelps) {
			fromVersion = (THelpsVersion) ((!(refList.fFromVersion instanceof THelpsVersion)) ? null : refList.fFromVersion);
			fModuloFactor = fromVersion.fModuloFactor;
		}
		else {
			fModuloFactor = 1;
		}
		hasError = false;
		iRange = 0;
		while ((iRange < theToolsRange.getfNumRanges()) && (!hasError)) {
			iRange++;
			theRange = theToolsRange.fTheRanges.get(iRange - 1);
			iArticle = theRange.firstArticle - 1;
			while ((iArticle < theRange.lastArticle) && (!hasError)) {
				// Each article adds its position scaled by the modulo factor, which is word 0 of
				// that article. For example, a factor of 1000 and articles 3..5 give 3000, 4000
				// and 5000.
				iArticle++;
				AppendValueToRefList(refList, iArticle * fModuloFactor);
			}
		}
		// The list now holds only the range's articles, so it no longer counts as containing all
		// refs.
		refList.fHasAllRefs = false;
		refList.fIsFilledFromRange = true;
	}

	/**
	 * Compacts inList in place, keeping only refs whose article (ref / fModuloFactor) lies in one
	 * of the ranges. Refs and ranges are walked in one pass, so both must be in ascending order.
	 */
	static void ClipToToolsRange(THelpsRefList inList, TToolsRange theToolsRange) {
		THelpsVersion fromVersion;
		boolean hasError;
		int fModuloFactor;
		int iRange;
		int iStart;
		int iPrevious;
		int iCount;
		ToolsRangeRec theRange;
		boolean isInRange;
		boolean isPastRange;
		boolean allDone;
		hasError = false;
		if (inList.fHasAllRefs) {
			FillRefListFromRange(inList, theToolsRange);
		}
		else {
			if (inList.fFromVersion.fIsHelps) {
				fromVersion = (THelpsVersion) ((!(inList.fFromVersion instanceof THelpsVersion)) ? null : inList.fFromVersion);
				fModuloFactor = fromVersion.fModuloFactor;
			}
			else {
				fModuloFactor = 1;
			}
			iPrevious = 0;
			iRange = 0;
			iStart = 1;
			allDone = theToolsRange.getfNumRanges() <= 0;
			while (!allDone) {
				iRange++;
				theRange = theToolsRange.fTheRanges.get(iRange - 1);
				do {
					// iStart is never reset between ranges, so refs skipped for an earlier range
					// are not tested against later ones.
					isInRange = (inList.fTheRefs.LongIntAtIndex((int) iStart) / fModuloFactor) >= theRange.firstArticle;
					if (!isInRange) {
						iStart++;
					}
				} while (!((isInRange) || (iStart > inList.fNumRefs)));
				if (isInRange) {
					isInRange = (inList.fTheRefs.LongIntAtIndex((int) iStart) / fModuloFactor) <= theRange.lastArticle;
				}
				if (isInRange) {
					int iStop = iStart;
					do {
						isPastRange = (inList.fTheRefs.LongIntAtIndex((int) iStop) / fModuloFactor) > theRange.lastArticle;
						if (!isPastRange) {
							iStop++;
						}
					} while (!((isPastRange) || (iStop > inList.fNumRefs)));
					allDone = iStop > inList.fNumRefs;
					iStop--;
					// Kept runs are moved down to follow the entries already kept. The first
					// argument of SetLongIntAtIndex is the value and the second is the target
					// index.
					if (iStart > (iPrevious + 1)) {
						for (int index3 = 0, last3 = (iStop - iStart); index3 <= last3; index3++) {
							iCount = index3;
							inList.fTheRefs.SetLongIntAtIndex(inList.fTheRefs.LongIntAtIndex((int) (iStart + iCount)),
									(int) ((iPrevious + 1) + iCount));
						}
					}
					// iPrevious counts the entries kept so far; the list is truncated to that
					// count after the loop.
					iPrevious += iStop - iStart + 1;
					iStart = iStop + 1;
				}
				if (!allDone) {
					allDone = iRange >= theToolsRange.getfNumRanges();
				}
			}
			if ((iPrevious < inList.fNumRefs) && (!hasError)) {
				inList.fNumRefs = iPrevious;
				inList.fTheRefs.ReduceNumLongIntsTo((int) inList.fNumRefs);
			}
		}
	}

	public static void ModifyFromField(THelpsRefList inList, short theFieldPos, boolean isNeg, int withinValue, int withinRangeLimit, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int fModuloFactor;
		int iRef;
		int wdPos;

		int iArticle;
		int lastArticle;
		int nWords;
		int theWdDiff;
		boolean isHit;
		THelpsVersion fromVersion;
		THelpsRefList resultList;
		fModuloFactor = 1;
		lastArticle = 0;
		nWords = 0;
		if (inList.fFromVersion instanceof THelpsVersion) {
			fromVersion = (!(inList.fFromVersion instanceof THelpsVersion)) ? null : (THelpsVersion) inList.fFromVersion;
		}
		else {
			fromVersion = null;
		}
		if (fromVersion.fIsHelps) {
			fModuloFactor = ((inList.fFromVersion instanceof THelpsVersion) ? (THelpsVersion) inList.fFromVersion : null).fModuloFactor;
			resultList = new THelpsRefList();
			resultList.ITHelpsRefList(fromVersion);
			iRef = 0;
			while ((iRef < inList.fNumRefs) && (!hasError.Value)) {
				iRef++;
				// A ref splits into an article and a word offset. For example, with a factor of
				// 10000, ref 30042 is article 3, word 42.
				wdPos = inList.fTheRefs.LongIntAtIndex((int) iRef);
				iArticle = wdPos / fModuloFactor;
				wdPos %= fModuloFactor;
				// Field 5 measures the distance from the start of the article; any other field
				// measures it from the article's end.
				if (theFieldPos == 5) {
					theWdDiff = wdPos;
				}
				else {
					// The word count is fetched only when the article changes, so refs grouped by
					// article share one lookup.
					if (iArticle != lastArticle) {
						lastArticle = iArticle;
						VarParameter<Integer> wordsParam = new VarParameter<Integer>(nWords);
						VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
						ModifyFromField$GetNumArticleWords(fromVersion, iArticle, wordsParam, errorParam);
						nWords = wordsParam.Value;
						hasError.Value = errorParam.Value;
					}
					theWdDiff = nWords - wdPos;
				}
				// With a positive limit, a hit needs withinValue <= diff <= limit; otherwise it
				// needs diff <= withinValue. isNeg inverts either test.
				if (withinRangeLimit > 0) {
					isHit = theWdDiff <= withinRangeLimit;
					if (isHit) {
						isHit = theWdDiff >= withinValue;
					}
				}
				else {
					isHit = theWdDiff <= withinValue;
				}
				if (isNeg) {
					isHit = !isHit;
				}
				if (isHit) {
					AppendValueToRefList(resultList, iArticle * fModuloFactor + wdPos);
				}
			}
			// inList is replaced only when no error occurred, but resultList is always freed.
			if (!hasError.Value) {
				inList.CopyRefList(resultList);
			}
			resultList.Free();
		}
	}

	static void ModifyFromField$GetNumArticleWords(THelpsVersion fromVersion, int theArticle, @ValueTypeParameter VarParameter<Integer> numWords, @ValueTypeParameter VarParameter<Boolean> hasError) {
		THelpsDisplayList displayList;
		int iParagraph;
		int startParagraph;
		int stopParagraph;
		int numParagraphWds;
		numParagraphWds = 0;
		displayList = fromVersion.fTheDisplay;
		startParagraph = fromVersion.fParagraphPtrs.LongIntAtIndex((int) theArticle);
		// The last article ends at the display's final paragraph, and every other article ends
		// just before the next article's first paragraph.
		if (theArticle >= fromVersion.fNumArticles) {
			stopParagraph = ((int) fromVersion.fTheDisplay.fNVerses);
		}
		else {
			stopParagraph = fromVersion.fParagraphPtrs.LongIntAtIndex((int) (theArticle + 1)) - 1;
		}
		// The count starts at 1, so the result is one more than the sum of the paragraph word
		// counts.
		numWords.Value = 1;
		for (int index2 = startParagraph, last2 = stopParagraph; index2 <= last2; index2++) {
			iParagraph = index2;
			VarParameter<Integer> wordsParam = new VarParameter<Integer>(numParagraphWds);
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
			// GetNumWords takes a 0-based paragraph index. An error does not stop the loop.
			displayList.GetNumWords((int) (iParagraph - 1), wordsParam, errorParam);
			numParagraphWds = wordsParam.Value;
			hasError.Value = errorParam.Value;
			numWords.Value += numParagraphWds;
		}
	}

	public static void GetNotesFromProtoNotes(TProtoUserNotes protoNotes, VarParameter<TUserNotes> oldNotes, VarParameter<TNewUserNotes> newNotes) {
		oldNotes.Value = null;
		newNotes.Value = null;
		if ((protoNotes != null)) {
			// The output is chosen by the format flag, not by the runtime type. If the two
			// disagree, both outputs stay null.
			if (protoNotes.fIsNewNotesFormat) {
				newNotes.Value = (protoNotes instanceof TNewUserNotes) ? ((TNewUserNotes) protoNotes) : null;
			}
			else {
				oldNotes.Value = (protoNotes instanceof TUserNotes) ? ((TUserNotes) protoNotes) : null;
			}
		}
	}

	public static void AddNotesHyperStylesToSingleVerse(byte hitStyle, int iParagraph, OTColor hitColor, TProtoUserNotes protoNotes, short theCorpus, TProtoVersion refVersion, TSingleVerse aSingleVerse) {
		TUserNotes notes;
		TNewUserNotes newNotes;
		TUserDisplayList displayList;
		int nChars;
		int nStyles;
		int nHyper;
		int iHyper;
		int hStartChar;
		int hStopChar;
		OTColor theColor;
		boolean hasError;
		AcArrayList<HyperInfoRec> hyperInfo;
		AcArrayList<NewNoteHyperRec> newhyperInfo;
		
		notes = null;
		newNotes = null;
		nChars = 0;
		nStyles = 0;
		// With no notes, nothing gets styled.
		hasError = (protoNotes == null);
		nHyper = 0;
		hyperInfo = null;
		newhyperInfo = null;
		VarParameter<TUserNotes> notesParam = new VarParameter<TUserNotes>(notes);
		VarParameter<TNewUserNotes> newNotesParam = new VarParameter<TNewUserNotes>(newNotes);
		GetNotesFromProtoNotes(protoNotes, notesParam, newNotesParam);
		notes = notesParam.Value;
		newNotes = newNotesParam.Value;
		if (notes != null) {
			hyperInfo = new AcArrayList<HyperInfoRec>();
		}
		else {
			newhyperInfo = new AcArrayList<NewNoteHyperRec>();
		}
		if (!hasError) {
			if (notes != null) {
				displayList = notes.fTheDisplay;
				VarParameter<Integer> hyperParam = new VarParameter<Integer>(nHyper);
				VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError);
				displayList.GetHyperInfo(hyperInfo, iParagraph, hyperParam, errorParam);
				nHyper = hyperParam.Value;
				hasError = errorParam.Value;
			}
			else {
				VarParameter<Integer> charsParam = new VarParameter<Integer>(nChars);
				VarParameter<Integer> stylesParam = new VarParameter<Integer>(nStyles);
				VarParameter<Integer> hyperParam = new VarParameter<Integer>(nHyper);
				VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError);
				GetNewNotesInfoForCorpus(iParagraph, theCorpus, newNotes, charsParam, stylesParam,
						hyperParam, null, null, newhyperInfo, errorParam);
				nChars = charsParam.Value;
				nStyles = stylesParam.Value;
				nHyper = hyperParam.Value;
				hasError = errorParam.Value;
				if (!hasError) {
					VarParameter<Integer> prependCharsParam = new VarParameter<Integer>(nChars);
					VarParameter<Integer> prependStylesParam = new VarParameter<Integer>(nStyles);
					VarParameter<Integer> prependHyperParam = new VarParameter<Integer>(nHyper);
					VarParameter<NotesDisplayRec> displayParam = new VarParameter<NotesDisplayRec>(protoNotes.fNotesDefaultDisplay);
					VarParameter<Boolean> prependErrorParam = new VarParameter<Boolean>(hasError);
					// Only the hyperlink count is taken back from the prepend call, so it includes
					// the hyperlink added for the reference.
					PrependUserNotesReference(iParagraph - 32767, refVersion, prependCharsParam, prependStylesParam,
							prependHyperParam, null, null, newhyperInfo, displayParam,
							prependErrorParam);
					nHyper = prependHyperParam.Value;
					protoNotes.fNotesDefaultDisplay = displayParam.Value;
					hasError = prependErrorParam.Value;
				}
			}
		}
		if (!hasError) {
			for (int index2 = 1, last2 = nHyper; index2 <= last2; index2++) {
				iHyper = index2;
				if (hyperInfo != null) {
					hStartChar = hyperInfo.get(iHyper - 1).hStartChar;
					hStopChar = hyperInfo.get(iHyper - 1).hStopChar;
				}
				else {
					hStartChar = newhyperInfo.get(iHyper - 1).startChar;
					hStopChar = newhyperInfo.get(iHyper - 1).stopChar;
				}
				VarParameter<Boolean> styleErrorParam = new VarParameter<Boolean>(hasError);
				aSingleVerse.AddAStyle(hStartChar, hStopChar, (byte) lanroRo.__Global.GetStyleParameter(0), true,
						styleErrorParam);
				// The second style call starts with the first call's error state.
				VarParameter<Boolean> hitErrorParam = new VarParameter<Boolean>(styleErrorParam.Value);
				aSingleVerse.AddAStyle(hStartChar, hStopChar, (byte) hitStyle, true, hitErrorParam);
				hasError = hitErrorParam.Value;
				if (!hasError) {
					// Each hyperlink gets its own copy of the colour.
					theColor = (hitColor != null) ? ((OTColor) hitColor.clone()) : hitColor;
					VarParameter<Boolean> colorErrorParam = new VarParameter<Boolean>(hasError);
					aSingleVerse.AddColor(hStartChar, hStopChar, theColor, colorErrorParam);
					hasError = colorErrorParam.Value;
				}
			}
		}
		// The temporary hyperlink lists are emptied on every path, including the error paths.
		if (hyperInfo != null) {
			hyperInfo.clear();
		}
		if (newhyperInfo != null) {
			newhyperInfo.clear();
		}
	}

	public static boolean IsUnicodeNotes(TProtoUserNotes theNotes) {
		boolean result;
		// Null notes count as not Unicode.
		result = theNotes != null;
		if (result) {
			result = theNotes.fIsNewNotesFormat;
		}
		return result;
	}

	public static boolean IsNewUserNotesFile(TFile aDocFile) {
		String fName;
		short thePos;
		String theSuffix;
		theSuffix = "";
		fName = zalviVan.__Global.GetFileNameWithExt(aDocFile);
		thePos = caltaNex.__Global.ReversePos(".", fName);
		// Without a dot the suffix stays empty and the file is not new-format notes. The position
		// is 1-based, so copying from thePos + 1 skips the dot.
		if (thePos > 0) {
			theSuffix = zenroVio.__Global.COPY(fName, (thePos + 1), fName.length());
		}
		return Remobjects.Elements.System.__Global.op_Equality(theSuffix, "amynotes");
	}

	public static void SetEndianFromNewUserNotes(int endianFlag, TFile aDocFile) {
		switch (endianFlag) {
		case 1:
			zalviVan.__Global.SetDoEndianSwap(aDocFile, false);
			break;
		case 0:
			// Flag 0 swaps only on a little-endian host.
			zalviVan.__Global.SetDoEndianSwap(aDocFile, !p001Global.__Global.gIsBigEndian);
			break;
		default:
			// 16777216 is 1 shifted left 24 bits, and that value turns swapping on. Any other flag
			// value leaves the file's swap setting unchanged.
			if (endianFlag == 16777216) {
				zalviVan.__Global.SetDoEndianSwap(aDocFile, true);
			}
			break;
		}
	}
	/**
	 * Rewrites aDocFile from scratch: truncates it, turns off endian swapping, then writes one
	 * NewNotesFileHeaderRec. hasError is both input and output; a truncation failure skips the
	 * write.
	 */
	public static void WriteNewUserNotesFileHeader(TFile aDocFile, TNewUserNotes allNotes, int newNumCorpus, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int newNumTools;
		NewNotesFileHeaderRec theFileHeader;
		int i;
		ByteBuffer userNotesFileHeaderBytes;
		int recSize;

		TFile fileToClear = aDocFile;
		VarParameter clearErr = new VarParameter(hasError.Value);
		zalviVan.__Global.SetFileSize(fileToClear, 0, false, clearErr);
		hasError.Value = (Boolean) clearErr.Value;
		TFile fileToSwap = aDocFile;
		zalviVan.__Global.SetDoEndianSwap(fileToSwap, false);
		newNumTools = 0;
		// When allNotes is given, its own counts replace the newNumCorpus argument. With a null
		// allNotes the caller's value is used and the tool count stays 0.
		if (allNotes != null) {
			newNumCorpus = allNotes.getfNumCorpus();
			newNumTools = allNotes.getfNumTools();
		}
		theFileHeader = new NewNotesFileHeaderRec();
		theFileHeader.endianFlag = 1;
		theFileHeader.revNumber = 0;
		theFileHeader.numCorpus = newNumCorpus;
		theFileHeader.numTools = newNumTools;
		// The 32 filler bytes are zeroed so every header written has the same fixed content.
		for (i = 1; i <= 32; i++) {
			theFileHeader.filler_0Base[i - 1] = 0;
		}
		if (!hasError.Value) {
			userNotesFileHeaderBytes = GetByteBufferFromNewNotesFileHeaderRec(theFileHeader);
			recSize = GetRecordSize(theFileHeader);
			TFile fileToWrite = aDocFile;
			VarParameter writeErr = new VarParameter(hasError.Value);
			fileToWrite.PosWriteFile(userNotesFileHeaderBytes, -1, recSize, true, writeErr);
			hasError.Value = (Boolean) writeErr.Value;
		}
	}

	/**
	 * Linear search over the 1-based corpus list. theNotes ends as the matching entry, or null
	 * when no corpus matches, including when there are no corpora.
	 */
	public static void GetTheNotesFromCorpus(TNewUserNotes allNotes, int theCorpus, VarParameter<TNewUserNoteInfo> theNotes) {
		boolean searching;
		int iCorpus;

		searching = false;
		iCorpus = 0;
		while ((!searching && (iCorpus < allNotes.getfNumCorpus()) ? 1 : 0) != 0) {
			iCorpus++;
			theNotes.Value = allNotes.fTextNotes.get(iCorpus - 1);
			searching = theNotes.Value.fTheCorpus == theCorpus;
		}
		if (!searching) theNotes.Value = null;
	}

	/**
	 * Sets theCorpusIndex to the 1-based position of theCorpus in allNotes.fTextNotes, or 0 when
	 * it is absent. Callers treat 0 as "not found".
	 */
	static void CorpusToNotesIndex(int theCorpus, TNewUserNotes allNotes, @ValueTypeParameter VarParameter<Integer> theCorpusIndex) {
		boolean searching;

		searching = false;
		theCorpusIndex.Value = 0;
		while ((!searching && (theCorpusIndex.Value < allNotes.getfNumCorpus()) ? 1 : 0) != 0) {
			theCorpusIndex.Value += 1;
			searching = theCorpus == allNotes.fTextNotes.get(theCorpusIndex.Value - 1).fTheCorpus;
		}
		if (!searching) theCorpusIndex.Value = 0;
	}

	/**
	 * On success the new file is flushed and swapped in for oldFile. On error the new file is
	 * closed if open, deleted and disposed, leaving oldFile as it was.
	 */
	static void CloseNotesFiles(TFile oldFile, TFile newFile, boolean hasError) {
		if (!hasError) {
			TFile fileToFlush = newFile;
			zalviVan.__Global.FlushTFile(fileToFlush);
			VarParameter swapParam = new VarParameter(newFile);
			TFile fileToSwap = oldFile;
			p030Settings.__Global.CompleteFileSwap(fileToSwap, swapParam);
			newFile = (TFile) swapParam.Value;
		} else if (newFile != null) {
			if (zalviVan.__Global.FileIsOpen(newFile)) {
				TFile fileToClose = newFile;
				zalviVan.__Global.CloseTFile(fileToClose, false);
			}
			TFile fileToDelete = newFile;
			VarParameter deleteErr = new VarParameter(hasError);
			zalviVan.__Global.DeleteTFile(fileToDelete, true, deleteErr);
			hasError = (Boolean) deleteErr.Value;
			VarParameter disposeParam = new VarParameter(newFile);
			zalviVan.__Global.DoDisposeTFile(disposeParam);
			newFile = (TFile) disposeParam.Value;
		}
	}

	/**
	 * Writes the first numNotes headers of theNotes in order and stops at the first failed write.
	 */
	static void WriteNoteHeaders(TFile newFile, int numNotes, AcArrayList<NewNoteHeaderRec> theNotes, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int i;
		ByteBuffer noteHeaderBytes;
		NewNoteHeaderRec myNewNoteHeaderRec = null;

		for (i = 1; i <= numNotes; i++) {
			if (hasError.Value) break;
			noteHeaderBytes = GetByteBufferFromNewNotesFileHeaderRec(theNotes.get(i - 1));
			// The null variable only selects the GetRecordSize overload by its declared type.
			int recSize = GetRecordSize(myNewNoteHeaderRec);
			VarParameter writeErr = new VarParameter(hasError.Value);
			TFile fileToWrite = newFile;
			fileToWrite.PosWriteFile(noteHeaderBytes, -1, recSize, true, writeErr);
			hasError.Value = (Boolean) writeErr.Value;
		}
	}

	/**
	 * Byte size of corpus iCorpus (1-based) as laid out in the notes file: 12 fixed bytes, then
	 * each section as count times record size.
	 */
	static int GetTotalCorpusSize(int iCorpus, TNewUserNotes allNotes) {
		int numBytes;
		NewNoteHeaderRec myNewNoteHeaderRec = null;
		NewNoteStyleRec myNewNoteStyleRec = null;
		NewNoteHyperRec myNewNoteHyperRec = null;
		NewNoteFormatRec myNewNoteFormatRec = null;

		numBytes = 4 + 8;
		numBytes += allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo.numNotes * p205Version.__Global.sizeOfRefListInfo();
		numBytes += GetRecordSize(allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo);
		numBytes += allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo.numNotes * GetRecordSize(myNewNoteHeaderRec);
		// URL and picture items take 4 bytes each; e.g. 2 URLs and 1 picture add 12 bytes.
		numBytes += allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo.numURLItems * 4;
		numBytes += allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo.numPictItems * 4;
		numBytes += allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo.numChars;
		numBytes += allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo.numStyles * GetRecordSize(myNewNoteStyleRec);
		numBytes += allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo.numHyper * GetRecordSize(myNewNoteHyperRec);
		numBytes += allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo.numFormat * GetRecordSize(myNewNoteFormatRec);
		numBytes += allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo.numURLChars;
		numBytes += allNotes.fTextNotes.get(iCorpus - 1).fNotesInfo.numPictBytes;
		return numBytes;
	}

	static void InsertNewTextInfo(int insertPos, int theCorpus, VarParameter<TextInfoRec> textInfo, TNewUserNotes allNotes, @ValueTypeParameter VarParameter<Boolean> hasError) {
		//------------------------------------------------------------------------------
		//*1 update the note headers of the corpus
		//*2 allocate a new empty file
		//*3 write out the file header record
		//*4 write the changed corpus and copy all other corpora
		//------------------------------------------------------------------------------
		int theCorpusIndex;

		TNewUserNoteInfo notesInfo;
		OldRecord oldValues;
		TFile newFile;
		NewNotesFileHeaderRec myNewNotesFileHeaderRec;
		int oldFilePos;
		int iCorpus;
		TNewUserNoteInfo corpusNotes;

		theCorpusIndex = 0;
		newFile = null;
		myNewNotesFileHeaderRec = null;

		VarParameter indexParam = new VarParameter(theCorpusIndex);
		CorpusToNotesIndex(theCorpus, allNotes, indexParam);
		theCorpusIndex = (Integer) indexParam.Value;
		// Index 0 means the corpus has no notes entry. Returning here happens before any header or
		// file is touched.
		hasError.Value = theCorpusIndex == 0;
		if (hasError.Value) return;

		notesInfo = allNotes.fTextNotes.get(theCorpusIndex - 1);

		//*set up the old values
		oldValues = new OldRecord();

		// Old sizes and offsets must be captured before the header edits below, since delete and
		// update read them afterwards.
		VarParameter initParam = new VarParameter(oldValues);
		InsertNewTextInfo$InitOldValues(notesInfo, insertPos, (textInfo.Value.isInsert), initParam);
		oldValues = (OldRecord) initParam.Value;

		//*1 update note headers and the totals
		if (textInfo.Value.isInsert) {
			VarParameter textInfoParam = new VarParameter(textInfo.Value);
			VarParameter errParam = new VarParameter(hasError.Value);
			InsertNewTextInfo$InsertNewNoteHeader(insertPos, notesInfo, textInfoParam, errParam);
			textInfo.Value = (TextInfoRec) textInfoParam.Value;
			hasError.Value = (Boolean) errParam.Value;
		} else if (textInfo.Value.isDelete) {
			VarParameter oldValuesParam = new VarParameter(oldValues);
			VarParameter errParam = new VarParameter(hasError.Value);
			InsertNewTextInfo$DeleteNewNoteHeader(insertPos, notesInfo, oldValuesParam, errParam);
			oldValues = (OldRecord) oldValuesParam.Value;
			hasError.Value = (Boolean) errParam.Value;
		} else {
			VarParameter textInfoParam = new VarParameter(textInfo.Value);
			VarParameter oldValuesParam = new VarParameter(oldValues);
			VarParameter errParam = new VarParameter(hasError.Value);
			InsertNewTextInfo$UpdateNewNoteHeader(insertPos, notesInfo, textInfoParam, oldValuesParam, errParam);
			textInfo.Value = (TextInfoRec) textInfoParam.Value;
			oldValues = (OldRecord) oldValuesParam.Value;
			hasError.Value = (Boolean) errParam.Value;
		}

		if (!hasError.Value) {
			TNewUserNotes notes = allNotes;
			TFile oldFile = notes.fTheFile;
			VarParameter newFileParam = new VarParameter(newFile);
			VarParameter errParam = new VarParameter(hasError.Value);
			p030Settings.__Global.CreateNewTempFile(oldFile, newFileParam, errParam);
			newFile = (TFile) newFileParam.Value;
			hasError.Value = (Boolean) errParam.Value;
		}

		if (!hasError.Value) {
			VarParameter errParam = new VarParameter(hasError.Value);
			// The 0 is replaced by allNotes' own corpus count, because allNotes is non-null here.
			WriteNewUserNotesFileHeader(newFile, allNotes, 0, errParam);
			hasError.Value = (Boolean) errParam.Value;
		}

		//*copy all the notes that are not associated with theCorpusIndex,
		//*save the changed notes of that corpus
		oldFilePos = GetRecordSize(myNewNotesFileHeaderRec);
		// Reading in the old file starts just past its file header. Each copy or save step
		// advances oldFilePos over the corpus it consumed.
		iCorpus = 0;
		// Stops at the first error. CloseNotesFiles then discards the partial temp file.
		while (((iCorpus < allNotes.getfNumCorpus()) && !hasError.Value ? 1 : 0) != 0) {
			iCorpus++;
			corpusNotes = allNotes.fTextNotes.get(iCorpus - 1);

			if (iCorpus == theCorpusIndex) {
				TNewUserNotes notes = allNotes;
				TFile oldFile = notes.fTheFile;
				VarParameter textInfoParam = new VarParameter(textInfo.Value);
				VarParameter oldValuesParam = new VarParameter(oldValues);
				VarParameter filePosParam = new VarParameter(oldFilePos);
				VarParameter errParam = new VarParameter(hasError.Value);
				InsertNewTextInfo$SaveNewNotes(oldFile, newFile, insertPos, corpusNotes, textInfoParam, oldValuesParam, filePosParam, errParam);
				textInfo.Value = (TextInfoRec) textInfoParam.Value;
				oldValues = (OldRecord) oldValuesParam.Value;
				oldFilePos = (Integer) filePosParam.Value;
				hasError.Value = (Boolean) errParam.Value;
			} else {
				TNewUserNotes notes = allNotes;
				TFile oldFile = notes.fTheFile;

				VarParameter filePosParam = new VarParameter(oldFilePos);
				VarParameter errParam = new VarParameter(hasError.Value);
				InsertNewTextInfo$CopyTheNotes(oldFile, newFile, corpusNotes, filePosParam, errParam);
				oldFilePos = (Integer) filePosParam.Value;
				hasError.Value = (Boolean) errParam.Value;
			}

		}
		// Called on error too, so a created temp file is always either swapped in or removed.
		CloseNotesFiles(allNotes.fTheFile, newFile, hasError.Value);

	}

	/**
	 * Records the corpus totals and splits its data into bytes before insertPos ("pre") and after
	 * the affected note ("post"). The data of the edited or deleted note itself is left out.
	 */
	static void InsertNewTextInfo$InitOldValues(TNewUserNoteInfo notesInfo, int insertPos, boolean isInsert, VarParameter<OldRecord> oldValues) {
		NewNoteHeaderRec noteHeader;
		int numNotes;
		int charPos;
		int stylePos;
		int hyperPos;
		NewNoteStyleRec myNewNoteStyleRec = null;
		NewNoteHyperRec myNewNoteHyperRec = null;

		numNotes = notesInfo.fNotesInfo.numNotes;
		// A position past the last note means appending; a blank header stands in.
		if (insertPos <= numNotes) {
			noteHeader = notesInfo.fTheNotes.get(insertPos - 1);
		} else {
			{
				noteHeader = new NewNoteHeaderRec();
			}
		}

		oldValues.Value.oldNumNotes = numNotes;
		oldValues.Value.oldNumFormat = notesInfo.fNotesInfo.numFormat;
		oldValues.Value.oldNumURL = notesInfo.fNotesInfo.numURLItems;
		oldValues.Value.oldNumPicture = notesInfo.fNotesInfo.numPictItems;
		oldValues.Value.oldURLSize = notesInfo.fNotesInfo.numURLChars;
		oldValues.Value.oldPictSize = notesInfo.fNotesInfo.numPictBytes;
		if (!isInsert) {
			oldValues.Value.oldNumChars = noteHeader.nChars;
			oldValues.Value.oldNumStyles = noteHeader.nStyles;
			oldValues.Value.oldNumHyper = noteHeader.nHyper;
		}

		//*pre
		if (insertPos > numNotes) {
			// Appending: all existing data precedes the new note, and no post sizes are set.
			oldValues.Value.numPreChars = notesInfo.fNotesInfo.numChars;
			oldValues.Value.numPreStyleBytes = notesInfo.fNotesInfo.numStyles * GetRecordSize(myNewNoteStyleRec);
			oldValues.Value.numPreHyperBytes = notesInfo.fNotesInfo.numHyper * GetRecordSize(myNewNoteHyperRec);
		} else if (insertPos > 1) {
			// charStart is a 0-based char offset, while styleStart and hyperStart are 1-based
			// record indices, hence the -1. E.g. styleStart 4 means 3 style records precede. At
			// insertPos 1 nothing precedes, and the pre fields are not set here.
			oldValues.Value.numPreChars = noteHeader.charStart;
			oldValues.Value.numPreStyleBytes = (noteHeader.styleStart - 1) * GetRecordSize(myNewNoteStyleRec);

			oldValues.Value.numPreHyperBytes = (noteHeader.hyperStart - 1) * GetRecordSize(myNewNoteHyperRec);
		}
		//*post
		if (insertPos <= numNotes) {
			// Example: numChars 100, charStart 40, nChars 10 gives 50 post chars when replacing or
			// deleting, and 60 when inserting.
			charPos = noteHeader.charStart;
			stylePos = (noteHeader.styleStart - 1) * GetRecordSize(myNewNoteStyleRec);
			hyperPos = (noteHeader.hyperStart - 1) * GetRecordSize(myNewNoteHyperRec);
			if (!isInsert) {
				charPos += noteHeader.nChars;
				stylePos += noteHeader.nStyles * GetRecordSize(myNewNoteStyleRec);
				hyperPos += noteHeader.nHyper * GetRecordSize(myNewNoteHyperRec);
			}
			oldValues.Value.numPostCharBytes = notesInfo.fNotesInfo.numChars - charPos;
			oldValues.Value.numPostStyleBytes = notesInfo.fNotesInfo.numStyles * GetRecordSize(myNewNoteStyleRec) - stylePos;
			oldValues.Value.numPostHyperBytes = notesInfo.fNotesInfo.numHyper * GetRecordSize(myNewNoteHyperRec) - hyperPos;
		}
	}

	/**
	 * Builds a header for new text at insertPos and adds it. Its book and verse come from the ref
	 * list. Totals and the start positions of later notes are adjusted.
	 */
	static void InsertNewTextInfo$InsertNewNoteHeader(int insertPos, TNewUserNoteInfo notesInfo, VarParameter<TextInfoRec> textInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
		short theBkNum;
		short theVsNum;
		int iIndex;
		TextInfoRec info;
		NewNoteHeaderRec headerRec;
		TextInfoRec myTextInfo;

		if (hasError.Value) return;

		theBkNum = 0;
		theVsNum = 0;

		headerRec = new NewNoteHeaderRec();

		info = textInfo.Value;

		TRefListInfoArray fRefList = notesInfo.fNotesRefList.fRefList;
		VarParameter bkParam = new VarParameter(theBkNum);
		VarParameter vsParam = new VarParameter(theVsNum);
		fRefList.GetBkVsAtIndex(insertPos, bkParam, vsParam);
		theBkNum = (Short) bkParam.Value;
		theVsNum = (Short) vsParam.Value;
		headerRec.bkNum = theBkNum;
		headerRec.vsNum = theVsNum;
		// Appended text starts right after all existing chars, styles and hyperlinks.
		if (insertPos >= notesInfo.getfNumNotes() + 1) {
			NewNotesInfoRec fNotesInfo = notesInfo.fNotesInfo;
			headerRec.charStart = fNotesInfo.numChars;
			headerRec.styleStart = fNotesInfo.numStyles + 1;
			headerRec.hyperStart = fNotesInfo.numHyper + 1;
		} else {
			headerRec.charStart = notesInfo.fTheNotes.get(insertPos - 1).charStart;
			headerRec.styleStart = notesInfo.fTheNotes.get(insertPos - 1).styleStart;
			headerRec.hyperStart = notesInfo.fTheNotes.get(insertPos - 1).hyperStart;
		}

		myTextInfo = textInfo.Value;
		headerRec.nChars = myTextInfo.getnTextChars();
		headerRec.nStyles = myTextInfo.getnTextStyles();
		headerRec.nHyper = myTextInfo.getnTextHyper();
		headerRec.timeStamp = lanroRo.__Global.GetCurrentTimeAsDouble();
		notesInfo.fTheNotes.add(insertPos - 1, headerRec);

		info = textInfo.Value;
		// Read after the add, so the count includes the new header.
		notesInfo.fNotesInfo.numNotes = notesInfo.getfNumNotes();
		notesInfo.fNotesInfo.numChars += info.getnTextChars();
		notesInfo.fNotesInfo.numStyles += info.getnTextStyles();
		notesInfo.fNotesInfo.numHyper += info.getnTextHyper();
		// Later notes shift by the inserted counts. Starts are counts and indices, not bytes.
		for (iIndex = insertPos + 1; iIndex <= notesInfo.getfNumNotes(); iIndex++) {
			NewNoteHeaderRec noteHeader = notesInfo.fTheNotes.get(iIndex - 1);
			noteHeader.charStart += info.getnTextChars();
			noteHeader.styleStart += info.getnTextStyles();
			noteHeader.hyperStart += info.getnTextHyper();
		}
	}

	/**
	 * Removes the header at insertPos and takes that note's old sizes back out of the totals and
	 * later starts.
	 */
	static void InsertNewTextInfo$DeleteNewNoteHeader(int insertPos, TNewUserNoteInfo notesInfo, VarParameter<OldRecord> oldValues, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int iIndex;
		NewNoteHeaderRec headerRec;
		OldRecord old;

		headerRec = notesInfo.fTheNotes.remove(insertPos - 1);

		old = oldValues.Value;

		NewNotesInfoRec totals = notesInfo.fNotesInfo;
		totals.numNotes = notesInfo.getfNumNotes();
		// These counts were taken by InitOldValues before the header was removed.
		totals.numChars -= old.oldNumChars;
		totals.numStyles -= old.oldNumStyles;
		totals.numHyper -= old.oldNumHyper;
		// Starts at insertPos because the removal moved every following note down one slot.
		for (iIndex = insertPos; iIndex <= notesInfo.getfNumNotes(); iIndex++) {
			NewNoteHeaderRec noteHeader = notesInfo.fTheNotes.get(iIndex - 1);
			noteHeader.charStart -= old.oldNumChars;
			noteHeader.styleStart -= old.oldNumStyles;
			noteHeader.hyperStart -= old.oldNumHyper;
		}

	}

	/**
	 * Replaces the text of the note at insertPos. oldValues must still hold that note's previous
	 * sizes.
	 */
	static void InsertNewTextInfo$UpdateNewNoteHeader(int insertPos, TNewUserNoteInfo notesInfo, VarParameter<TextInfoRec> textInfo, VarParameter<OldRecord> oldValues, @ValueTypeParameter VarParameter<Boolean> hasError) {
		//* this asumes that oldValues hold the old size of the TextInfo
		//*add all the differences to the total sizes  and the start positions
		//*of all subsequent notes
		int byteDiffChars;
		int byteDiffStyles;
		int byteDiffHyper;
		TextInfoRec info;
		OldRecord old;
		int iIndex;
		TextInfoRec myTextInfo;

		info = textInfo.Value;
		old = oldValues.Value;
		// Differences may be negative. E.g. 30 old chars and 45 new give +15 to the total and to
		// each later charStart.
		byteDiffChars = info.getnTextChars() - old.oldNumChars;
		byteDiffStyles = info.getnTextStyles() - old.oldNumStyles;
		byteDiffHyper = info.getnTextHyper() - old.oldNumHyper;

		NewNotesInfoRec totals = notesInfo.fNotesInfo;
		totals.numChars += byteDiffChars;
		totals.numStyles += byteDiffStyles;
		totals.numHyper += byteDiffHyper;

		NewNoteHeaderRec noteHeader = notesInfo.fTheNotes.get(insertPos - 1);
		myTextInfo = textInfo.Value;
		noteHeader.nChars = myTextInfo.getnTextChars();
		noteHeader.nStyles = myTextInfo.getnTextStyles();
		noteHeader.nHyper = myTextInfo.getnTextHyper();
		noteHeader.timeStamp = lanroRo.__Global.GetCurrentTimeAsDouble();
		// The edited note keeps its own start; only notes after it move.
		for (iIndex = insertPos + 1; iIndex <= notesInfo.getfNumNotes(); iIndex++) {
			NewNoteHeaderRec nextHeader = notesInfo.fTheNotes.get(iIndex - 1);
			nextHeader.charStart += byteDiffChars;
			nextHeader.styleStart += byteDiffStyles;
			nextHeader.hyperStart += byteDiffHyper;
		}

	}

    /**
     * Each step reads the old file from oldFilePos onward, so oldFilePos is moved past every old
     * region, whether that region was copied or replaced.
     */
    static void InsertNewTextInfo$WriteNewCharacters(TFile oldFile, TFile newFile, @ValueTypeParameter VarParameter<Integer> oldFilePos, int numChars, TCharArray theChars, VarParameter<OldRecord> oldValues, @ValueTypeParameter VarParameter<Boolean> hasError) {
        if (oldValues.Value.numPreChars > 0) {
            // copy junk before the old chars
            p030Settings.__Global.CopyFromOldFileToNewFile(oldFilePos.Value, oldValues.Value.numPreChars, oldFile, newFile, hasError);
            oldFilePos.Value += oldValues.Value.numPreChars;
        }

        if ((theChars != null)) {
            // write local version of chars
            VarParameter<Boolean> __Local_hasError;
            __Local_hasError = new VarParameter<>(hasError.Value);
            newFile.PosWriteArrayOfChar(theChars, -1, theChars.NumChars(), true, __Local_hasError);
            hasError.Value = __Local_hasError.Value;
        }

        // The old characters are always skipped, even when theChars is null, so nothing of the old
        // text is carried over.
        oldFilePos.Value += oldValues.Value.oldNumChars;

        if (oldValues.Value.numPostCharBytes > 0) {
            // copy junk between chars and styles
            p030Settings.__Global.CopyFromOldFileToNewFile(oldFilePos.Value, oldValues.Value.numPostCharBytes, oldFile, newFile, hasError);
            oldFilePos.Value += oldValues.Value.numPostCharBytes;
        }
    }

    /**
     * New styles take the place of the old ones; numStyles and oldNumStyles may differ, since each
     * is used only on its own side.
     */
    static void InsertNewTextInfo$WriteNewStyles(TFile oldFile, TFile newFile, @ValueTypeParameter VarParameter<Integer> oldFilePos, int numStyles, AcArrayList<NewNoteStyleRec> theStyles, VarParameter<OldRecord> oldValues, @ValueTypeParameter VarParameter<Boolean> hasError) {
        if (oldValues.Value.numPreStyleBytes > 0) {
            // copy junk before the styles
            p030Settings.__Global.CopyFromOldFileToNewFile(oldFilePos.Value, oldValues.Value.numPreStyleBytes, oldFile, newFile, hasError);
            oldFilePos.Value += oldValues.Value.numPreStyleBytes;
        }

        if ((numStyles > 0) && !hasError.Value) {
            WriteHandleNewNotesStyleArrayList(newFile, theStyles, numStyles, hasError);
        }

        // The skip depends only on the old count, e.g. 3 old styles with 12-byte records move
        // oldFilePos by 36.
        oldFilePos.Value = oldFilePos.Value + (oldValues.Value.oldNumStyles * GetRecordSize((NewNoteStyleRec) null));

        if ((oldValues.Value.numPostStyleBytes > 0) && !hasError.Value) {
            // copy junk after the styles
            p030Settings.__Global.CopyFromOldFileToNewFile(oldFilePos.Value, oldValues.Value.numPostStyleBytes, oldFile, newFile, hasError);
            oldFilePos.Value = oldFilePos.Value + oldValues.Value.numPostStyleBytes;
        }
    }

    /**
     * This is the same layout as the styles: leading bytes, records replaced by the new list, then
     * trailing bytes.
     */
    static void InsertNewTextInfo$WriteNewHyper(TFile oldFile, TFile newFile, @ValueTypeParameter VarParameter<Integer> oldFilePos, int numHyper, AcArrayList<NewNoteHyperRec> theHyper, VarParameter<OldRecord> oldValues, @ValueTypeParameter VarParameter<Boolean> hasError) {
        if (oldValues.Value.numPreHyperBytes > 0) {
            // copy junk before the hyper
            p030Settings.__Global.CopyFromOldFileToNewFile(oldFilePos.Value, oldValues.Value.numPreHyperBytes, oldFile, newFile, hasError);
            oldFilePos.Value += oldValues.Value.numPreHyperBytes;
        }

        if ((numHyper > 0) && !hasError.Value) {
            VarParameter<Boolean> __Local_hasError;
            __Local_hasError = new VarParameter<>(hasError.Value);
            WriteHandleNewNotesHyperArrayList(newFile, theHyper, numHyper, __Local_hasError);
            hasError.Value = __Local_hasError.Value;
        }

        // The old hyper records are skipped by count times the fixed record size, independent of
        // numHyper.
        oldFilePos.Value = oldFilePos.Value + (oldValues.Value.oldNumHyper * GetRecordSize((NewNoteHyperRec) null));

        if ((oldValues.Value.numPostHyperBytes > 0) && !hasError.Value) {
            // copy junk after the hyper
            p030Settings.__Global.CopyFromOldFileToNewFile(oldFilePos.Value, oldValues.Value.numPostHyperBytes, oldFile, newFile, hasError);
            oldFilePos.Value = oldFilePos.Value + oldValues.Value.numPostHyperBytes;
        }
    }

    /**
     * The new notes block is written first, then the old file is read past its own notes block and
     * the text sections after it are rebuilt.
     */
    static void InsertNewTextInfo$SaveNewNotes(TFile oldFile, TFile newFile, int insertPos, TNewUserNoteInfo notesInfo, VarParameter<TextInfoRec> textInfo, VarParameter<OldRecord> oldValues, @ValueTypeParameter VarParameter<Integer> oldFilePos, @ValueTypeParameter VarParameter<Boolean> hasError) {
        VarParameter<Boolean> __Local_hasError;
        int pos;
        int filePos;

        // save the corpus and the ref list info
        __Local_hasError = new VarParameter<>(hasError.Value);
        zalviVan.__Global.WriteLongInt(newFile, notesInfo.fTheCorpus, __Local_hasError);
        hasError.Value = __Local_hasError.Value;

        __Local_hasError = new VarParameter<>(hasError.Value);
        notesInfo.fNotesRefList.SaveAbsRefList(newFile, __Local_hasError);
        hasError.Value = __Local_hasError.Value;

        if (!hasError.Value) {
            // save the note info rec
            __Local_hasError = new VarParameter<>(hasError.Value);
            newFile.PosWriteFile(GetByteBufferFromNewNotesInfoRec(notesInfo.fNotesInfo), -1, GetRecordSize(notesInfo.fNotesInfo), true, __Local_hasError);
            hasError.Value = __Local_hasError.Value;
        }

        if (!hasError.Value) {
            // remember the pos of the note header pointers
            __Local_hasError = new VarParameter<>(hasError.Value);
            // The recorded position is just after the info record, where the note headers start.
            // It is kept only if reading it succeeded.
            filePos = zalviVan.__Global.GetFilePosition(newFile, __Local_hasError);
            hasError.Value = __Local_hasError.Value;
            if (!hasError.Value)
                notesInfo.fFilePos = filePos;
        }

        // save the note headers
        __Local_hasError = new VarParameter<>(hasError.Value);
        WriteNoteHeaders(newFile, notesInfo.getfNumNotes(), notesInfo.fTheNotes, __Local_hasError);
        hasError.Value = __Local_hasError.Value;

        if ((notesInfo.fNotesInfo.numURLItems > 0) && !hasError.Value) {
            // save all the pointers to the URL strings
            __Local_hasError = new VarParameter<>(hasError.Value);
            p030Settings.__Global.WriteThePointers(newFile, notesInfo.fNotesInfo.numURLItems, notesInfo.fUrlPointers, __Local_hasError);
            hasError.Value = __Local_hasError.Value;
        }

        if ((notesInfo.fNotesInfo.numPictItems > 0) && !hasError.Value) {
            // save all the pointers to the pictures
            __Local_hasError = new VarParameter<>(hasError.Value);
            p030Settings.__Global.WriteThePointers(newFile, notesInfo.fNotesInfo.numPictItems, notesInfo.fPicturePointers, __Local_hasError);
            hasError.Value = __Local_hasError.Value;
        }

        // oldFilePos must land past the old notes block. It mirrors what was written: 4 bytes of
        // corpus, 8 bytes plus one ref list entry per note, the info record, one header per note,
        // and 4 bytes per URL and picture pointer. For example, 3 URLs and 2 pictures add 20
        // bytes.
        if (!hasError.Value) {
            // skip the old notes info in the old file and start writing out old data
            pos = oldFilePos.Value;
            pos += 4;
            pos += 8 + oldValues.Value.oldNumNotes * p205Version.__Global.sizeOfRefListInfo();
            // The new info record size is used for the old file, so the record must have the same
            // size in both.
            pos += (GetRecordSize(notesInfo.fNotesInfo)) + (oldValues.Value.oldNumNotes * GetRecordSize((NewNoteHeaderRec) null));
            pos += 4 * oldValues.Value.oldNumURL;
            pos += 4 * oldValues.Value.oldNumPicture;

            oldFilePos.Value = pos;

            // write out the character data
            __Local_hasError = new VarParameter<>(hasError.Value);
            // These steps must stay in the old file's order, because each one continues from the
            // oldFilePos left by the one before.
            InsertNewTextInfo$WriteNewCharacters(oldFile, newFile, oldFilePos, textInfo.Value.getnTextChars(), textInfo.Value.theChars, oldValues, __Local_hasError);
            hasError.Value = __Local_hasError.Value;

            if (!hasError.Value) // write out the styles
            {
                __Local_hasError = new VarParameter<>(hasError.Value);
                InsertNewTextInfo$WriteNewStyles(oldFile, newFile, oldFilePos, textInfo.Value.getnTextStyles(), textInfo.Value.theStyles, oldValues, __Local_hasError);
                hasError.Value = __Local_hasError.Value;
            }

            if (!hasError.Value) // write out the hyper text info
            {
                __Local_hasError = new VarParameter<>(hasError.Value);
                InsertNewTextInfo$WriteNewHyper(oldFile, newFile, oldFilePos, textInfo.Value.getnTextHyper(), textInfo.Value.theHyper, oldValues, __Local_hasError);
                hasError.Value = __Local_hasError.Value;
            }

            if (!hasError.Value && (oldValues.Value.oldNumFormat > 0)) {
                // copy the format recs
                pos = oldValues.Value.oldNumFormat * GetRecordSize((NewNoteFormatRec) null);
                __Local_hasError = new VarParameter<>(hasError.Value);
                p030Settings.__Global.CopyFromOldFileToNewFile(oldFilePos.Value, pos, oldFile, newFile, __Local_hasError);
                hasError.Value = __Local_hasError.Value;
                oldFilePos.Value += pos;
            }

            // URL and picture data are copied as raw byte blocks of the sizes recorded for the old
            // file.
            if (!hasError.Value && (oldValues.Value.oldURLSize > 0)) {
                // copy the URL recs
                __Local_hasError = new VarParameter<>(hasError.Value);
                p030Settings.__Global.CopyFromOldFileToNewFile(oldFilePos.Value, oldValues.Value.oldURLSize, oldFile, newFile, __Local_hasError);
                hasError.Value = __Local_hasError.Value;
                oldFilePos.Value += oldValues.Value.oldURLSize;
            }

            if (!hasError.Value && (oldValues.Value.oldPictSize > 0)) {
                // copy the pix recs
                __Local_hasError = new VarParameter<>(hasError.Value);
                p030Settings.__Global.CopyFromOldFileToNewFile(oldFilePos.Value, oldValues.Value.oldPictSize, oldFile, newFile, __Local_hasError);
                hasError.Value = __Local_hasError.Value;
                oldFilePos.Value += oldValues.Value.oldPictSize;
            }
        }
    }

    /**
     * Appends one corpus's notes to newFile in a fixed layout: corpus number, ref list, info
     * record, note headers, URL pointers, picture pointers, then the character, style, hyper,
     * format, URL-character and picture blocks copied from oldFile. Readers such as
     * GetAllVerseInfo walk this same order, so the order must not change. Each step runs only
     * while hasError is false.
     */
    static void InsertNewTextInfo$CopyTheNotes(TFile oldFile, TFile newFile, TNewUserNoteInfo notesInfo, @ValueTypeParameter VarParameter<Integer> oldFilePos, @ValueTypeParameter VarParameter<Boolean> hasError) {
        int nNoteBytes = 0;
        NewNoteStyleRec myNewNoteStyleRec = null;
        NewNoteHyperRec myNewNoteHyperRec = null;
        NewNoteFormatRec myNewNoteFormatRec = null;
        NewNoteHeaderRec myNewNoteHeaderRec = null;
        int fTheCorpus = notesInfo.fTheCorpus;
        VarParameter corpusErr = new VarParameter(hasError.Value);
        zalviVan.__Global.WriteLongInt(newFile, fTheCorpus, corpusErr);
        hasError.Value = ((Boolean) corpusErr.Value).booleanValue();
        TAbsRefList fNotesRefList = notesInfo.fNotesRefList;
        VarParameter refListErr = new VarParameter(hasError.Value);
        fNotesRefList.SaveAbsRefList(newFile, refListErr);
        hasError.Value = ((Boolean) refListErr.Value).booleanValue();
        if ((hasError.Value == false)) {
            VarParameter posWriteErr;
            newFile.PosWriteFile(GetByteBufferFromNewNotesInfoRec(notesInfo.fNotesInfo), -1, GetRecordSize(notesInfo.fNotesInfo), true, posWriteErr = new VarParameter(hasError.Value));
            hasError.Value = ((Boolean) posWriteErr.Value).booleanValue();

        }
        if ((hasError.Value == false)) {
            VarParameter filePosErr = new VarParameter(hasError.Value);
            int filePos = zalviVan.__Global.GetFilePosition(newFile, filePosErr);
            hasError.Value = ((Boolean) filePosErr.Value).booleanValue();
            if ((hasError.Value == false)) {
                // fFilePos marks the point just after the info record, where the headers start.
                // GetAllVerseInfo measures the character block from here.
                notesInfo.fFilePos = filePos;
            }
        }
        int getfNumNotes1 = notesInfo.getfNumNotes();
        AcArrayList<NewNoteHeaderRec> fTheNotes = notesInfo.fTheNotes;
        VarParameter headersErr = new VarParameter(hasError.Value);
        WriteNoteHeaders(newFile, getfNumNotes1, fTheNotes, headersErr);
        hasError.Value = ((Boolean) headersErr.Value).booleanValue();
        // A zero count writes nothing and also skips nothing in the old file, because 0 * 4 adds
        // no bytes.
        if ((notesInfo.fNotesInfo.numURLItems > 0) && (hasError.Value == false)) { // do not write if no items!
            int numURLItems1 = notesInfo.fNotesInfo.numURLItems;
            AcArrayList<Integer> fUrlPointers = notesInfo.fUrlPointers;
            VarParameter pointerErr = new VarParameter(hasError.Value);
            p030Settings.__Global.WriteThePointers(newFile, numURLItems1, fUrlPointers, pointerErr);
            hasError.Value = ((Boolean) pointerErr.Value).booleanValue();

        }
        if ((notesInfo.fNotesInfo.numPictItems > 0) && (hasError.Value == false)) { // do not write if no items!
            int numPictItems = notesInfo.fNotesInfo.numPictItems;
            AcArrayList<Integer> fPicturePointers = notesInfo.fPicturePointers;
            VarParameter pointerErr = new VarParameter(hasError.Value);
            p030Settings.__Global.WriteThePointers(newFile, numPictItems, fPicturePointers, pointerErr);
            hasError.Value = ((Boolean) pointerErr.Value).booleanValue();

        }
        if ((hasError.Value == false)) {
            // skip the corpus, ref list, info record, headers and pointers in the old file, then copy the chars
            oldFilePos.Value += 4;
            // The old file holds the same leading sections as those just written, so this skips
            // them by size. The ref list takes 8 bytes plus fNumItems entries. For example, 5
            // entries move the position by 8 + 5 * sizeOfRefListInfo().
            oldFilePos.Value = oldFilePos.Value + 8 + notesInfo.fNotesRefList.fNumItems * p205Version.__Global.sizeOfRefListInfo();
            // GetRecordSize is given null records here, so the size must depend only on the record
            // type. The headers take numNotes of these records.
            oldFilePos.Value = oldFilePos.Value + GetRecordSize(notesInfo.fNotesInfo) + notesInfo.fNotesInfo.numNotes * GetRecordSize(myNewNoteHeaderRec);
            // Each URL or picture pointer takes 4 bytes. These skips must match what
            // WriteThePointers wrote, whether or not the counts are zero.
            oldFilePos.Value = oldFilePos.Value + notesInfo.fNotesInfo.numURLItems * 4;
            oldFilePos.Value = oldFilePos.Value + notesInfo.fNotesInfo.numPictItems * 4;
            nNoteBytes = notesInfo.fNotesInfo.numChars;
            int intValue = oldFilePos.Value.intValue();
            VarParameter copyErr = new VarParameter(hasError.Value);
            p030Settings.__Global.CopyFromOldFileToNewFile(intValue, nNoteBytes, oldFile, newFile, copyErr);
            hasError.Value = ((Boolean) copyErr.Value).booleanValue();
            // oldFilePos is left at the end of the block just copied, so each later copy starts
            // from where the previous one stopped.
            oldFilePos.Value = oldFilePos.Value + nNoteBytes;
        }
        // Styles and hyper records are copied even when their count is zero, which copies 0 bytes.
        // The format, URL and picture blocks below are guarded by their counts instead.
        if ((hasError.Value == false)) {
            nNoteBytes = notesInfo.fNotesInfo.numStyles * GetRecordSize(myNewNoteStyleRec);
            int intValue = oldFilePos.Value.intValue();
            VarParameter copyErr = new VarParameter(hasError.Value);
            p030Settings.__Global.CopyFromOldFileToNewFile(intValue, nNoteBytes, oldFile, newFile, copyErr);
            hasError.Value = ((Boolean) copyErr.Value).booleanValue();
            oldFilePos.Value = oldFilePos.Value + nNoteBytes;

        }
        if ((hasError.Value == false)) {
            nNoteBytes = notesInfo.fNotesInfo.numHyper * GetRecordSize(myNewNoteHyperRec);
            int intValue = oldFilePos.Value.intValue();
            VarParameter copyErr = new VarParameter(hasError.Value);
            p030Settings.__Global.CopyFromOldFileToNewFile(intValue, nNoteBytes, oldFile, newFile, copyErr);
            hasError.Value = ((Boolean) copyErr.Value).booleanValue();
            oldFilePos.Value = oldFilePos.Value + nNoteBytes;
        }
        if ((notesInfo.fNotesInfo.numFormat > 0) && (hasError.Value == false)) {
            nNoteBytes = notesInfo.fNotesInfo.numFormat * GetRecordSize(myNewNoteFormatRec);
            int intValue = oldFilePos.Value.intValue();
            VarParameter copyErr = new VarParameter(hasError.Value);
            p030Settings.__Global.CopyFromOldFileToNewFile(intValue, nNoteBytes, oldFile, newFile, copyErr);
            hasError.Value = ((Boolean) copyErr.Value).booleanValue();
            oldFilePos.Value = oldFilePos.Value + nNoteBytes;
        }
        if ((notesInfo.fNotesInfo.numURLChars > 0) && (hasError.Value == false)) {
            int intValue = oldFilePos.Value.intValue();
            int numURLChars = notesInfo.fNotesInfo.numURLChars;
            VarParameter copyErr = new VarParameter(hasError.Value);
            p030Settings.__Global.CopyFromOldFileToNewFile(intValue, numURLChars, oldFile, newFile, copyErr);
            hasError.Value = ((Boolean) copyErr.Value).booleanValue();
            oldFilePos.Value = oldFilePos.Value + notesInfo.fNotesInfo.numURLChars;

        }
        if ((notesInfo.fNotesInfo.numPictBytes > 0) && (hasError.Value == false)) {
            int intValue = oldFilePos.Value.intValue();
            int numPictBytes = notesInfo.fNotesInfo.numPictBytes;
            VarParameter copyErr = new VarParameter(hasError.Value);
            p030Settings.__Global.CopyFromOldFileToNewFile(intValue, numPictBytes, oldFile, newFile, copyErr);
            hasError.Value = ((Boolean) copyErr.Value).booleanValue();
            oldFilePos.Value = oldFilePos.Value + notesInfo.fNotesInfo.numPictBytes;

        }
    }

    static void AddNewNotesCorpus(TNewUserNotes allNotes, int theCorpus, VarParameter<TNewUserNoteInfo> theNotes, @ValueTypeParameter VarParameter<Boolean> hasError) {
        NewNotesInfoRec notesInfoRec = new NewNotesInfoRec();
        TAbsRefList notesRefList = new TAbsRefList();
        notesRefList.ITAbsRefList();
        VarParameter notesInfoRef;
        VarParameter errRef;
        // The empty name gives a byte array of length 255.
        TNewUserNoteInfo info = new TNewUserNoteInfo(allNotes, theCorpus, zenroVio.__Global.StrToByteArray("", 255), notesRefList, notesInfoRef = new VarParameter(notesInfoRec), errRef = new VarParameter(hasError.Value));
        notesInfoRec = (NewNotesInfoRec) notesInfoRef.Value;
        hasError.Value = ((Boolean) errRef.Value).booleanValue();
        // theNotes is set even on error, but the record is added to allNotes only on success.
        theNotes.Value = info;

        if ((hasError.Value == false)) {
            if (allNotes.fTextNotes == null) {
                allNotes.fTextNotes = new AcArrayList<TNewUserNoteInfo>();
            }
            allNotes.fTextNotes.add(theNotes.Value);
        }
    }

    /**
     * hasError is reset here rather than carried in. A corpus with no entry in allNotes gets a
     * new, empty one, so a notes record is produced whenever no error occurs.
     */
    static void GetCorpusNotesFromVersion(TVersion inVersion, TNewUserNotes allNotes, @ValueTypeParameter VarParameter<Integer> theCorpus, VarParameter<TNewUserNoteInfo> theNotes, @ValueTypeParameter VarParameter<Boolean> hasError) {
        int theCorpusIndex = 0;
        boolean addNewCorpus = false;
        theCorpus.Value = (int) inVersion.fTheCorpus;
        hasError.Value = false;
        int intValue = theCorpus.Value.intValue();
        VarParameter corpusIndexRef = new VarParameter(theCorpusIndex);
        CorpusToNotesIndex(intValue, allNotes, corpusIndexRef);
        theCorpusIndex = ((Integer) corpusIndexRef.Value).intValue();
        // CorpusToNotesIndex returns a 1-based index, and 0 means the corpus is not present.
        addNewCorpus = theCorpusIndex == 0;

        if (addNewCorpus) {
            int intValue1 = theCorpus.Value.intValue();
            VarParameter notesRef = new VarParameter(theNotes.Value);
            VarParameter errRef = new VarParameter(hasError.Value);
            AddNewNotesCorpus(allNotes, intValue1, notesRef, errRef);
            theNotes.Value = (TNewUserNoteInfo) notesRef.Value;
            hasError.Value = ((Boolean) errRef.Value).booleanValue();
        } else {
            theNotes.Value = allNotes.fTextNotes.get(theCorpusIndex - 1);
        }
    }

    /**
     * Returns the sizes, and optionally the contents, of note iNote, which is 1-based. The lists
     * are only filled when non-null with a positive count, and theChars only when it is non-null.
     * saveFilePos returns the start of the character block, then moves on to the start of the
     * style block and then the hyper block.
     */
    static void GetAllVerseInfo(int iNote, TNewUserNoteInfo theNotes, @ValueTypeParameter VarParameter<Integer> nNoteChars, @ValueTypeParameter VarParameter<Integer> nNoteStyles, @ValueTypeParameter VarParameter<Integer> nNoteHyper, @ValueTypeParameter VarParameter<Integer> saveFilePos, TCharArray theChars, AcArrayList<NewNoteStyleRec> styleInfo, AcArrayList<NewNoteHyperRec> hyperInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
        NewNoteStyleRec myNewNoteStyleRec = null;
        NewNoteHyperRec myNewNoteHyperRec = null;
        Integer zero = 0;
        nNoteChars.Value = zero;
        nNoteStyles.Value = zero;
        nNoteHyper.Value = zero;
        saveFilePos.Value = zero;

        // When iNote is outside 1..numNotes, every count and saveFilePos stays zero and nothing is
        // read.
        if (((iNote <= 0) || (iNote > theNotes.fNotesInfo.numNotes))) {
            return;
        }

        TFile aFile = theNotes.fFromNotes.fTheFile;
        int filePos;
        // This finds the start of the character block, which lies after all headers and both
        // pointer lists. For example, 3 notes, 2 URL items and 1 picture give fFilePos + 3 *
        // headerSize + 12.
        filePos = theNotes.fFilePos + theNotes.fNotesInfo.numNotes * GetRecordSize(theNotes.fTheNotes.get(iNote - 1));
        // skip the URL and picture pointers
        filePos += ((theNotes.fNotesInfo.numURLItems + theNotes.fNotesInfo.numPictItems) * 4);
        saveFilePos.Value = filePos;
        {
            NewNoteHeaderRec rec = theNotes.fTheNotes.get(iNote - 1);
            // charStart is a byte offset into the character block and is added without adjustment.
            filePos = filePos + rec.charStart;

            int nOrigChars = rec.nChars;
            // Two extra bytes are reported for the closing returns, so theChars must have room for
            // nChars + 2 entries.
            nNoteChars.Value = rec.nChars + 2;
            if (theChars != null) {
                if (hasError.Value == false) {
                    VarParameter fillErr = new VarParameter(hasError.Value);
                    zalviVan.__Global.FillCharArrayFromFile(aFile, theChars, filePos, 0, nOrigChars, fillErr);
                    hasError.Value = ((Boolean) fillErr.Value).booleanValue();
                }
                if (hasError.Value == false) {
                    // end the note with two returns
                    int iIndex = nOrigChars;
                    // This fills indices nOrigChars and nOrigChars + 1 with byte 13.
                    int _iIndex_max = nNoteChars.Value - 1;
                    if (iIndex <= _iIndex_max) do {
                        theChars.SetCharAtIndex((byte) 13, iIndex);
                        iIndex++;
                    } while (iIndex != _iIndex_max + 1);
                }
            }
        }



        if (hasError.Value == false) {
            // Adding numChars moves past the whole character block to the start of the style
            // block.
            saveFilePos.Value += theNotes.fNotesInfo.numChars;
            // styleStart is 1-based, hence the minus one. A styleStart of 1 reads from the first
            // style record.
            NewNoteHeaderRec rec = theNotes.fTheNotes.get(iNote - 1);
            // GetTheStyles
            filePos = saveFilePos.Value + (rec.styleStart - 1) * GetRecordSize(myNewNoteStyleRec);

            nNoteStyles.Value = rec.nStyles;

            boolean isok = (styleInfo != null) && (nNoteStyles.Value > 0);
            if (isok) {
                int recSize = GetRecordSize(myNewNoteStyleRec);
                int blockSize = nNoteStyles.Value * recSize;

                ByteBuffer myBBG = ByteBuffer.allocate(blockSize);
                // The buffer takes the file's byte order, so fields decode the same way they were
                // written.
                zalviVan.__Global.CheckSetEndianness(theNotes.fFromNotes.fTheFile, myBBG);
                // The list is cleared first, so it holds only this note's records.
                styleInfo.clear();

                TFile fTheFile = theNotes.fFromNotes.fTheFile;
                VarParameter styleReadErr = new VarParameter(hasError.Value);
                fTheFile.PosReadFile(myBBG, filePos, blockSize, true, styleReadErr);
                hasError.Value = ((Boolean) styleReadErr.Value).booleanValue();
                ((Buffer) myBBG).position(0);

                // The block is read in one call, then each record is decoded at iCntr * recSize
                // from position 0. Calling position through Buffer keeps the call linkable on
                // runtimes where ByteBuffer does not override position(int).
                int iCntr = 0;
                int _iCntr_max = nNoteStyles.Value - 1;
                if (iCntr <= _iCntr_max) do {
                    styleInfo.add(GetFromByteBufferNewNoteStyleRec(myBBG, iCntr * recSize));
                    iCntr++;
                } while (iCntr != _iCntr_max + 1);

            }
        }


        if (hasError.Value == false) {
            // This moves past every note's styles to the start of the hyper block. hyperStart is
            // 1-based like styleStart.
            saveFilePos.Value += (theNotes.fNotesInfo.numStyles * GetRecordSize(myNewNoteStyleRec));
            // get hyper
            NewNoteHeaderRec rec1 = theNotes.fTheNotes.get(iNote - 1);
            filePos = saveFilePos.Value + (rec1.hyperStart - 1) * GetRecordSize(myNewNoteHyperRec);

            nNoteHyper.Value = rec1.nHyper;

            boolean isok1 = (hyperInfo != null) && nNoteHyper.Value > 0;
            if (isok1) {
                int recSize = GetRecordSize(myNewNoteHyperRec);
                int blockSize = nNoteHyper.Value * recSize;
                ByteBuffer myBBG = ByteBuffer.allocate(blockSize);
                zalviVan.__Global.CheckSetEndianness(theNotes.fFromNotes.fTheFile, myBBG);
                hyperInfo.clear();

                TFile fTheFile = theNotes.fFromNotes.fTheFile;
                VarParameter hyperReadErr = new VarParameter(hasError.Value);
                fTheFile.PosReadFile(myBBG, filePos, blockSize, true, hyperReadErr);
                hasError.Value = ((Boolean) hyperReadErr.Value).booleanValue();
                ((Buffer) myBBG).position(0);

                int iCntr = 0;
                int _iCntr_max = nNoteHyper.Value - 1;
                if (iCntr <= _iCntr_max) do {
                    hyperInfo.add(GetFromByteBufferNewNoteHyperRec(myBBG, iCntr * recSize));
                    iCntr++;
                } while (iCntr != _iCntr_max + 1);

            }
        }


    }

    /**
     * When the corpus is not found, nChars, nStyles, nHyper and the buffers are left as the caller
     * passed them.
     */
    public static void GetNewNotesInfoForCorpus(int iNote, int theCorpus, TNewUserNotes allNotes, @ValueTypeParameter VarParameter<Integer> nChars, @ValueTypeParameter VarParameter<Integer> nStyles, @ValueTypeParameter VarParameter<Integer> nHyper, TCharArray theChars, AcArrayList<NewNoteStyleRec> styleInfo, AcArrayList<NewNoteHyperRec> hyperInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
        // open the file
        // find the corpus in the record
        // get the notes from the corpus
        int theCorpusIndex = 0;
        int saveFilePos = 0;

        if (!(zalviVan.__Global.FileIsOpen(allNotes.fTheFile))) {
            TFile fTheFile = allNotes.fTheFile;
            VarParameter openErr = new VarParameter(hasError.Value);
            zalviVan.__Global.OpenTFile(fTheFile, openErr);
            hasError.Value = ((Boolean) openErr.Value).booleanValue();
        }
        if (hasError.Value == false) {
            VarParameter corpusIndexRef = new VarParameter(theCorpusIndex);
            CorpusToNotesIndex(theCorpus, allNotes, corpusIndexRef);
            theCorpusIndex = ((Integer) corpusIndexRef.Value).intValue();
            if (theCorpusIndex > 0) {
                TNewUserNoteInfo info = allNotes.fTextNotes.get(theCorpusIndex - 1);
                VarParameter nCharsRef = new VarParameter(nChars.Value);
                VarParameter nStylesRef = new VarParameter(nStyles.Value);
                VarParameter nHyperRef = new VarParameter(nHyper.Value);
                VarParameter saveFilePosRef = new VarParameter(saveFilePos);
                VarParameter errRef = new VarParameter(hasError.Value);
                GetAllVerseInfo(iNote, info, nCharsRef, nStylesRef, nHyperRef, saveFilePosRef, theChars, styleInfo, hyperInfo, errRef);
                nChars.Value = ((Integer) nCharsRef.Value).intValue();
                nStyles.Value = ((Integer) nStylesRef.Value).intValue();
                nHyper.Value = ((Integer) nHyperRef.Value).intValue();
                saveFilePos = ((Integer) saveFilePosRef.Value).intValue();
                hasError.Value = ((Boolean) errRef.Value).booleanValue();
            }
        }

        // The file is closed on every path, even when it was already open before the call and even
        // after an error.
        zalviVan.__Global.CloseTFile(allNotes.fTheFile, false);
    }

    public static void NewUserNoteStyleToStyleInfo(NewNoteStyleRec theStyle, VarParameter<String> theFontName, @ValueTypeParameter VarParameter<Short> theFontSize, @ValueTypeParameter VarParameter<OTColor> theColor) {
        theFontName.Value = zenroVio.__Global.StrXXTypeToString(theStyle.fontName, 27);
        theFontSize.Value = (short) theStyle.fontSize;
        RGBColor color = theStyle.color;
        // The color is cloned before conversion and the result cloned again. This way theColor and
        // theStyle never share a color object.
        OTColor color1 = lanroRo.__Global.RGBColorToOT((color != null) ? (RGBColor) color.clone() : color);
        theColor.Value = color1 != null ? (OTColor) color1.clone() : color1;
    }

    public static void NewUpdateRefList(TRefList refList, TNewUserNotes allNotes, TVersion inVersion, TRefListGroup markList, boolean showAll, boolean showMissingVerse, @ValueTypeParameter VarParameter<Boolean> hasError) {
        TNewUserNoteInfo theNotes = null;
        int theCorpus = inVersion.fTheCorpus;
        VarParameter theNotesRef = new VarParameter(theNotes);
        GetTheNotesFromCorpus(allNotes, theCorpus, theNotesRef);
        theNotes = (TNewUserNoteInfo) theNotesRef.Value;
        // A corpus with no notes or no ref list leaves refList unchanged, and hasError is not
        // touched.
        if ((theNotes != null) && (theNotes.fNotesRefList) != (null)) {
            theNotes.fNotesRefList.UpdateRefList(refList, inVersion, markList, showAll, showMissingVerse, false);
        }
    }

    /**
     * DoDisposeObject may replace theChars, so the result is written back. The lists are emptied
     * before being dropped.
     */
    static void DisposeNewTextInfo(VarParameter<TextInfoRec> textInfo) {
        VarParameter charsRef = new VarParameter(textInfo.Value.theChars);
        sybeVik.__Global.DoDisposeObject(charsRef);
        textInfo.Value.theChars = (TCharArray) charsRef.Value;
        if (textInfo.Value.theStyles != null) {
            textInfo.Value.theStyles.clear();
            textInfo.Value.theStyles = null;
        }
        if (textInfo.Value.theHyper != null) {
            textInfo.Value.theHyper.clear();
            textInfo.Value.theHyper = null;
        }
    }
	public static void PrependUserNotesReference(int absVsNum, TProtoVersion refVersion, @ValueTypeParameter VarParameter<Integer> nChars, @ValueTypeParameter VarParameter<Integer> nStyles, @ValueTypeParameter VarParameter<Integer> nHyper, TCharArray theCharsH, AcArrayList<NewNoteStyleRec> styleInfoH, AcArrayList<NewNoteHyperRec> hyperInfoH, VarParameter<NotesDisplayRec> notesDisplay, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		short refLength = 0;
		VerseDisplayRec displayInfo = null;
		String sRef = "";
		
		// Help versions produce no reference, so sRef stays empty and nothing is prepended.
		if (!refVersion.fIsHelps)
		{
			VarParameter<VerseDisplayRec> displayParam = new VarParameter<>(displayInfo);
			p030Settings.__Global.GetVerseDisplayRecFromNotesDisplayRec(notesDisplay.Value, displayParam);
			displayInfo = displayParam.Value;
		
			displayInfo.fRefDisplay = (short) 1;
			TVersion version = refVersion instanceof TVersion ? (TVersion) refVersion : null;
			VarParameter<Short> refLengthParam = new VarParameter<>(refLength);
			VarParameter<String> refParam = new VarParameter<>(sRef);
			version.GetVerseReference((short)absVsNum, true, false, new VarParameter<>(displayInfo), refLengthParam, refParam);
			refLength = refLengthParam.Value;
			sRef = refParam.Value;
		}

		// An empty reference leaves the text, styles and hyperlinks unchanged.
		if (!Remobjects.Elements.System.__Global.op_Equality(sRef, ""))
		{
			__Global.PrependUserNotesReference$InsertVerseRef(refLength, sRef, nChars, nStyles, nHyper, new VarParameter<>(theCharsH), new VarParameter<>(styleInfoH), new VarParameter<>(hyperInfoH), notesDisplay, hasError);
		}
	}
	static void PrependUserNotesReference$InsertVerseRef(short refLen, String sRef, @ValueTypeParameter VarParameter<Integer> nChars, @ValueTypeParameter VarParameter<Integer> nStyles, @ValueTypeParameter VarParameter<Integer> nHyper, VarParameter<TCharArray> theCharsH, VarParameter<AcArrayList<NewNoteStyleRec>> styleInfoH, VarParameter<AcArrayList<NewNoteHyperRec>> hyperInfoH, VarParameter<NotesDisplayRec> notesDisplay, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		NewNoteStyleRec myStyleRec = null;
		NewNoteHyperRec myHyperRec = null;
		int iRec = 0;
		
		OTColor aColor = new OTColor();
		
		hasError.Value = false;
		
		short insertLen = (short) sRef.length();
		
		// The reference goes in at the start of the text, before the existing characters.
		nChars.Value = nChars.Value + insertLen;
		if (theCharsH.Value != null)
		{
			theCharsH.Value.InsertStringAtIndex(sRef, 0, false);
		}
		
		if (styleInfoH.Value != null && !hasError.Value)
		{
			nStyles.Value = nStyles.Value + 1; //move all the styles up
			myStyleRec = new NewNoteStyleRec();
			NotesDisplayRec originalDisplay = notesDisplay.Value;
			zenroVio.__Global.ArrayCopy(originalDisplay.fRefFontName, myStyleRec.fontName);
			VarParameter<Short> sizeParam = new VarParameter<>(myStyleRec.fontSize);
			caltaNex.__Global.FontRefToFontSize((short)originalDisplay.fRefFontSize, sizeParam);
			myStyleRec.fontSize = sizeParam.Value;
			myStyleRec.fontFace = (short)originalDisplay.fRefStyle;
			//get fRefColor enum and convert to a color record
			if (originalDisplay.fRefColor == 21) //custom color
			{
				RGBColor customColor = originalDisplay.fCustomRefColor;
				// The colour is cloned so the style record does not share the colour object held
				// in the notes display settings.
				myStyleRec.color = customColor != null ? (RGBColor) customColor.clone() : null;
			}
			else
			{
				VarParameter<OTColor> colorParam = new VarParameter<>(aColor);
				lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)originalDisplay.fRefColor, colorParam);
				aColor = colorParam.Value;
				RGBColor color = lanroRo.__Global.OTColorToRGB(aColor != null ? (OTColor) aColor.clone() : null);
				myStyleRec.color = color != null ? (RGBColor) color.clone() : null;
			}
			// The reference style goes in at index 0, so after this add the old records sit at
			// indices 1 to nStyles - 1. The loop below depends on the list size matching the
			// incremented nStyles.
			styleInfoH.Value.add(0, myStyleRec);
			//shift the styles that follow the inserted reference
			for (iRec = 1; iRec <= (nStyles.Value - 1); ++iRec)
			{
				styleInfoH.Value.get(iRec).startChar += insertLen;
			}
		}
		
		if (hyperInfoH.Value != null && !hasError.Value)
		{
			nHyper.Value = nHyper.Value + 1; //move all the hyperlinks up
			myHyperRec = new NewNoteHyperRec();
			myHyperRec.startChar = 0;//beginning
			myHyperRec.stopChar = refLen;
			// The new link covers refLen characters from the start, but the links after it are
			// shifted by insertLen, the length of sRef.
			hyperInfoH.Value.add(0, myHyperRec);
			//shift the hyperlinks that follow the inserted reference
			for (iRec = 1; iRec <= (nHyper.Value - 1); ++iRec)
			{
				hyperInfoH.Value.get(iRec).startChar += insertLen;
				hyperInfoH.Value.get(iRec).stopChar += insertLen;
			}
		}
	}
	public static void ArchiveNotesFiles(TFile notesFile, boolean doCopy)
	{
		short theErr = 0;
		TFile archiveFile = null;
		TFile tempFile = null;
		String newUserFileName = null;
		String tempStr255;
		TFile theParentFolder = null;
		TFile oldNotesFolder = null;
		boolean hasError = false;
		boolean isOK;
		
		// The archive folder is created in the parent of this managed folder, not inside it.
		TFile managedFolder = SettingsManager.GetInstance().mManagedFoldersArray[6];
		VarParameter<TFile> parentParam = new VarParameter<>(theParentFolder);
		VarParameter<Boolean> errorParam = new VarParameter<>(hasError);
		zalviVan.__Global.GetParentFolder(managedFolder, parentParam, errorParam);
		theParentFolder = parentParam.Value;
		hasError = errorParam.Value;
		if (!hasError)
		{
			tempStr255 = lanroRo.__Global.GetResourceString((short)p001Global.__Global.gPreferencesFileNamesID, (short)40);
			VarParameter<Short> errParam = new VarParameter<>(theErr);
			VarParameter<TFile> folderParam = new VarParameter<>(oldNotesFolder);
			isOK = zalviVan.__Global.CreateFileFolderInFolderOK(tempStr255, tempStr255, theParentFolder, errParam, folderParam);
			theErr = errParam.Value;
			oldNotesFolder = folderParam.Value;
			if (isOK)
			{
				tempStr255 = zalviVan.__Global.GetFileNameWithExt(notesFile);
				errParam = new VarParameter<>(theErr);
				VarParameter<TFile> fileParam = new VarParameter<>(archiveFile);
				// The archive file takes the notes file's name. It is only treated as created when
				// the call succeeds and also reports error 0.
				isOK = zalviVan.__Global.CreateFileInFolderOK(tempStr255, oldNotesFolder, errParam, fileParam);
				theErr = errParam.Value;
				archiveFile = fileParam.Value;
				if (isOK)
				{
					isOK = (theErr == 0);
				}
				if (isOK)
				{
					//the error code of this call is not used
					fileParam = new VarParameter<>(tempFile);
					isOK = zalviVan.__Global.CreateFileInFolderOK(tempStr255, oldNotesFolder, new VarParameter<>(theErr), fileParam);
					tempFile = fileParam.Value;
					if (isOK)
					{
						fileParam = new VarParameter<>(tempFile);
						VarParameter<String> nameParam = new VarParameter<>(newUserFileName);
						theErr = zalviVan.__Global.GetUniqueFileInDestFolder(tempStr255, oldNotesFolder, fileParam, nameParam);
						tempFile = fileParam.Value;
						newUserFileName = nameParam.Value;
						// When GetUniqueFileInDestFolder returns a nonzero code, the archive file
						// is renamed to the name that call produced.
						if (theErr != 0)
						{
							zalviVan.__Global.RenameFileOK(archiveFile, newUserFileName);
						}
					}
					if (tempFile != null)
					{
						tempFile.Free();
					}
				}
				// The copy or move runs whenever the archive folder was created, even if creating
				// the archive file failed.
				if (doCopy)
				{
					zalviVan.__Global.RecursiveCopyTFileOK(notesFile, oldNotesFolder);
				}
				else
				{
					zalviVan.__Global.MoveFileToFolderOK(notesFile, oldNotesFolder);
				}
				
				if (archiveFile != null)
				{
					archiveFile.Free();
				}
			}
		}
		
		// The parent folder and the archive folder are freed on every path once they exist,
		// including after errors.
		if (theParentFolder != null)
		{
			theParentFolder.Free();
		}
		
		if (oldNotesFolder != null)
		{
			oldNotesFolder.Free();
		}
	}

	static void OldNotesCodeToLanguageCode(TUserNotes oldNotes, short oldFontCode, @ValueTypeParameter VarParameter<Short> languageCode, VarParameter<String> theFontName, @ValueTypeParameter VarParameter<Boolean> isRTL)
	{
		GetOldNotesFontName(oldNotes, oldFontCode, theFontName, isRTL);
		// The language code is derived from the font name, so the font name must be resolved
		// first.
		p100Text.__Global.OldFontNameToLanguage(theFontName, languageCode);
	}

	static void OldStylesToNewStyles(int numStyles, THelpStyleArray oldStyles, AcArrayList<NewNoteStyleRec> newStyles, TUserNotes oldNotes, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		short languageCode = 0;
		int i = 0;
		OTColor aColor = new OTColor();

		HelpStyle oldStyle = null;

		boolean isRTL = false;
		String theFontName = null;
		NewNoteStyleRec newStyle = null;

		// Old styles are read with 1-based indices, and one new style is appended for each, in the
		// same order.
		for (i = 1; i <= numStyles; ++i)
		{
			VarParameter<HelpStyle> styleParam = new VarParameter<>(oldStyle);
			oldStyles.GetStyleAtIndex(i, styleParam);
			oldStyle = styleParam.Value;
			newStyle = new NewNoteStyleRec();
			newStyle.startChar = oldStyle.stHStartChar;
			if (newStyle.startChar < 0)
			{
				// Adds 65536 to any negative value, so -1 becomes 65535 and -32768 becomes 32768;
				// values from 0 to 32767 are kept as they are.
				newStyle.startChar = newStyle.startChar + 32767 + 32767 + 2;//signed 16-bit start char read as unsigned
			}
			
			VarParameter<Short> languageParam = new VarParameter<>(languageCode);
			VarParameter<String> fontNameParam = new VarParameter<>(theFontName);
			VarParameter<Boolean> rtlParam = new VarParameter<>(isRTL);
			OldNotesCodeToLanguageCode(oldNotes, (short)oldStyle.stHFontCode, languageParam, fontNameParam, rtlParam);
			languageCode = languageParam.Value;
			theFontName = fontNameParam.Value;
			isRTL = rtlParam.Value;
			
			// Every font name is stored with the fixed length 27, including the fixed names set
			// below.
			newStyle.fontName = zenroVio.__Global.StrToByteArray(theFontName, 27);
			
			//these language codes get a fixed font name
			switch (languageCode)
			{
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 10:
					newStyle.fontName = zenroVio.__Global.StrToByteArray("TimesNewRomanPSMT", 27);
				// The fixed font cases above fall through to here, and this case only breaks, so
				// the font name set above is kept.
				default:
					break;//leave alone
			}
			
			newStyle.specialFontCode = (short) languageCode;
			newStyle.fontSize = (short)oldStyle.stHSize;
			//these language codes get a smaller font size
			switch (languageCode)
			{
				case 3:
				case 6:
				case 7:
				case 8:
				{
					// Scales the old size to 80 percent before rounding, so a size of 12 becomes
					// 9.6 and a size of 10 becomes 8.
					newStyle.fontSize = (short)caltaNex.__Global.RoundToL(newStyle.fontSize * 0.8);
				}
				// The smaller size cases fall through to here, and this case only breaks, so the
				// scaled size is kept.
				default:
					break;
			}
			newStyle.fontFace = (short) lanroRo.__Global.StyleToStyleParameter((byte)oldStyle.stHFace);
			newStyle.fontSuperscript = (short)oldStyle.stHSuperScript;
			VarParameter<OTColor> colorParam = new VarParameter<>(aColor);
			lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)oldStyle.stHColorCode, colorParam);
			aColor = colorParam.Value;
			RGBColor color = lanroRo.__Global.OTColorToRGB(aColor != null ? (OTColor) aColor.clone() : null);
			newStyle.color = color != null ? (RGBColor) color.clone() : null;
			newStyle.useSmallCaps = oldStyle.stHUseSmallCaps;
			newStyles.add(newStyle);
		}
	}
	static void OldHyperToNewHyper(int numHyper, AcArrayList<HyperInfoRec> oldHyper, AcArrayList<NewNoteHyperRec> newHyper, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		NewNoteHyperRec myHyperRec = null;
		// The list is cleared before the error check, so an existing error leaves it empty.
		newHyper.clear();
		if (!hasError.Value)
		{
			for (int iRec = 1; iRec <= numHyper; iRec++)
			{
				myHyperRec = new NewNoteHyperRec();
				// The old list is read from index 0 while the loop counter runs from 1.
				myHyperRec.startChar = oldHyper.get(iRec-1).hStartChar;
				myHyperRec.stopChar = oldHyper.get(iRec-1).hStopChar;
				newHyper.add(myHyperRec);
			}
		}
	}
	
	static void InitNotesHeadersFromOldNotes(TUserNotes oldNotes, TNewUserNoteInfo theNewNotes, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		NewNoteHeaderRec tempHeaderRec = new NewNoteHeaderRec();
		theNewNotes.fTheNotes.clear();
		TAbsRefList oldRefList = oldNotes.fNotesRefList;
		TAbsRefList newRefList = theNewNotes.fNotesRefList;
		int absVs = 0;
		TRefListInfoRec tempRefListInfo = null;
		
		// If hasError is already set on entry, no references are copied and fTheNotes stays empty
		// after the clear.
		for (int iRec = 0, endLoop = oldRefList.fNumItems; (iRec < endLoop) && (!hasError.Value); iRec++)
		{
			// The reference list and timestamps are both indexed from 1.
			absVs = iRec + 1;//1-based index
			VarParameter<TRefListInfoRec> refParam = new VarParameter<>(tempRefListInfo);
			oldRefList.fRefList.FillRefListInfoAtIndex(refParam, absVs);
			tempRefListInfo = refParam.Value;
			newRefList.InsertReference(absVs, tempRefListInfo);
			if (!hasError.Value)
			{
				tempHeaderRec = new NewNoteHeaderRec();
				tempHeaderRec.bkNum = tempRefListInfo.fBkNum;
				tempHeaderRec.vsNum = tempRefListInfo.fBkVerse;
				if (oldNotes.fTimeStamp == null)//no timestamps stored
				{
					// A missing timestamp array gives every header a timestamp of 0.0.
					tempHeaderRec.timeStamp = 0.0;
				}
				else
				{
					tempHeaderRec.timeStamp = oldNotes.fTimeStamp.DoubleAtIndex(absVs);
				}
				theNewNotes.fTheNotes.add(tempHeaderRec);
			}
		}
	}
	
	static void CreateNewFileForNotesConversion(TNewUserNotes allNotes, VarParameter<TFile> newUserNotesFile, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		// The file is written in this order: file header, corpus, reference list, info record,
		// then the note headers. Each step runs only if the earlier ones left hasError clear.
		p030Settings.__Global.CreateNewTempFile(allNotes.fTheFile, newUserNotesFile, hasError);
		if (!hasError.Value)
		{
			WriteNewUserNotesFileHeader(newUserNotesFile.Value, allNotes, 0, hasError);
		}
		if (!hasError.Value)
		{
			zalviVan.__Global.WriteLongInt(newUserNotesFile.Value, allNotes.fTextNotes.get(0).fTheCorpus, hasError);
		}
		if (!hasError.Value)
		{
			allNotes.fTextNotes.get(0).fNotesRefList.SaveAbsRefList(newUserNotesFile.Value, hasError);
		}
		if ((!hasError.Value) && (!hasError.Value))
		{
			newUserNotesFile.Value.PosWriteFile(GetByteBufferFromNewNotesInfoRec(allNotes.fTextNotes.get(0).fNotesInfo), -1, GetRecordSize(allNotes.fTextNotes.get(0).fNotesInfo), true, hasError);
		}
		if (!hasError.Value)
		{
			// The position is read after the info record and before the headers, so fFilePos marks
			// where the note headers begin.
			int filePos = zalviVan.__Global.GetFilePosition(newUserNotesFile.Value, hasError);
			if (!hasError.Value)
			{
				allNotes.fTextNotes.get(0).fFilePos = filePos;
			}
		}
		if (!hasError.Value)
		{
			WriteNoteHeaders(newUserNotesFile.Value, allNotes.fTextNotes.get(0).getfNumNotes(), allNotes.fTextNotes.get(0).fTheNotes, hasError);
		}
	}


    /**
     * Counters are zeroed, and the char, style and hyper containers are always new. Format, URL
     * and picture containers exist only for a new merge and stay null otherwise. hasError is not
     * touched.
     */
    static void InitNewFileData(VarParameter<NewFileDataRec> newFileData, boolean isNewMerge, @ValueTypeParameter VarParameter<Boolean> hasError) {
        newFileData.Value.nDataChars = 0;
        newFileData.Value.nDataStyles = 0;
        newFileData.Value.nDataHyper = 0;
        newFileData.Value.totalNumChars = 0;
        newFileData.Value.totalNumHyper = 0;
        newFileData.Value.nDataFormat = 0;
        newFileData.Value.nDataURL = 0;
        newFileData.Value.nDataPict = 0;
        newFileData.Value.nURLChars = 0;
        newFileData.Value.nPictBytes = 0;
        newFileData.Value.theChars = new TCharArray(0);
        newFileData.Value.newStyles = new AcArrayList<NewNoteStyleRec>();
        newFileData.Value.totalStyles = new AcArrayList<NewNoteStyleRec>();
        newFileData.Value.newHyper = new AcArrayList<NewNoteHyperRec>();
        newFileData.Value.totalHyper = new AcArrayList<NewNoteHyperRec>();
        newFileData.Value.newFormat = null;
        newFileData.Value.totalFormat = null;
        newFileData.Value.newURL = null;
        newFileData.Value.totalURL = null;
        newFileData.Value.newURLChars = null;
        newFileData.Value.totalURLChars = null;
        newFileData.Value.newPict = null;
        newFileData.Value.totalPict = null;
        newFileData.Value.newPictBytes = null;
        newFileData.Value.totalPictBytes = null;
        if (isNewMerge) {
            newFileData.Value.newFormat = new AcArrayList<NewNoteFormatRec>();
            newFileData.Value.totalFormat = new AcArrayList<NewNoteFormatRec>();
            newFileData.Value.newURL = new TLongIntArray();
            newFileData.Value.totalURL = new TLongIntArray();
            newFileData.Value.newURLChars = new TCharArray(0);
            newFileData.Value.totalURLChars = new TCharArray(0);
            newFileData.Value.newPict = new TLongIntArray();
            newFileData.Value.totalPict = new TLongIntArray();
            newFileData.Value.newPictBytes = new TByteBuffer();
            newFileData.Value.totalPictBytes = new TByteBuffer();
        }
    }


    /**
     * This passes false, so format, URL and picture containers stay null and those sections are
     * skipped when reading.
     */
    static void InitAllHandles(VarParameter<NewFileDataRec> newFileData, VarParameter<THelpStyleArray> oldStyles, VarParameter<AcArrayList<HyperInfoRec>> oldHyper, @ValueTypeParameter VarParameter<Boolean> hasError) {

        InitNewFileData(newFileData, false, hasError);
        oldStyles.Value = new THelpStyleArray();
        oldHyper.Value = new AcArrayList<HyperInfoRec>();
    }


    static void DisposeNewFileData(VarParameter<NewFileDataRec> newFileData) {

        // The wrapper lets DoDisposeObject replace the reference, and the result is stored back
        // into the record.
        VarParameter<TCharArray> theCharsRef = new VarParameter<>(newFileData.Value.theChars);
        sybeVik.__Global.DoDisposeObject(theCharsRef);
        newFileData.Value.theChars = (TCharArray) theCharsRef.Value;
        // Each container is checked for null because InitNewFileData leaves some null, and each
        // one is nulled after clearing.
        if (newFileData.Value.newStyles != null) {
            newFileData.Value.newStyles.clear();
            newFileData.Value.newStyles = null;
        }
        if (newFileData.Value.totalStyles != null) {
            newFileData.Value.totalStyles.clear();
            newFileData.Value.totalStyles = null;
        }
        if (newFileData.Value.newHyper != null) {
            newFileData.Value.newHyper.clear();
            newFileData.Value.newHyper = null;
        }
        if (newFileData.Value.totalHyper != null) {
            newFileData.Value.totalHyper.clear();
            newFileData.Value.totalHyper = null;
        }
        if (newFileData.Value.newFormat != null) {
            newFileData.Value.newFormat.clear();
            newFileData.Value.newFormat = null;
        }
        if (newFileData.Value.totalFormat != null) {
            newFileData.Value.totalFormat.clear();
            newFileData.Value.totalFormat = null;
        }
        if (newFileData.Value.newURL != null) {
            newFileData.Value.newURL.Clear();
            newFileData.Value.newURL = null;
        }
        if (newFileData.Value.totalURL != null) {
            newFileData.Value.totalURL.Clear();
            newFileData.Value.totalURL = null;
        }
        if (newFileData.Value.newURLChars != null) {
            newFileData.Value.newURLChars.Clear();
            newFileData.Value.newURLChars = null;
        }
        if (newFileData.Value.totalURLChars != null) {
            newFileData.Value.totalURLChars.Clear();
            newFileData.Value.totalURLChars = null;
        }
        if (newFileData.Value.newPict != null) {
            newFileData.Value.newPict.Clear();
            newFileData.Value.newPict = null;
        }
        if (newFileData.Value.totalPict != null) {
            newFileData.Value.totalPict.Clear();
            newFileData.Value.totalPict = null;
        }
        if (newFileData.Value.newPictBytes != null) {
            newFileData.Value.newPictBytes.Clear();
            newFileData.Value.newPictBytes = null;
        }
        if (newFileData.Value.totalPictBytes != null) {
            newFileData.Value.totalPictBytes.Clear();
            newFileData.Value.totalPictBytes = null;
        }
    }


    /**
     * oldHyper is passed by value, so it can only be emptied, and the caller still holds the empty
     * list.
     */
    static void DisposeAllHandles(VarParameter<NewFileDataRec> newFileData, VarParameter<THelpStyleArray> oldStyles, AcArrayList<HyperInfoRec> oldHyper) {

        DisposeNewFileData(newFileData);
        if (oldStyles.Value != null) {
            oldStyles.Value.Clear();
            oldStyles.Value = null;
        }
        if (oldHyper != null) {
            oldHyper.clear();
        }
    }


    /**
     * iVerse is 1-based. The header's start fields are taken from the running totals before those
     * totals advance, so the note points at where its data begins. charStart is 0-based, while the
     * style and hyper starts are 1-based.
     */
    static void UpdateNewNotesFromData(int iVerse, AcArrayList<NewNoteHeaderRec> theNotes, TFile newFile, VarParameter<NewFileDataRec> newFileData, @ValueTypeParameter VarParameter<Boolean> hasError) {

        int iCntr, i, iOffset = 0;
        NewNoteHeaderRec currVerse = null;

        // update note header to point to this data
        currVerse = theNotes.get(iVerse - 1);
        currVerse.charStart = newFileData.Value.totalNumChars;
        currVerse.nChars = newFileData.Value.nDataChars;
        currVerse.styleStart = newFileData.Value.gettotalNumStyles() + 1; // keep in mind that c-style arrays are zero-based, but our style start is 1-based
        currVerse.nStyles = newFileData.Value.nDataStyles;
        currVerse.hyperStart = newFileData.Value.totalNumHyper + 1; // ditto--see styleStart
        currVerse.nHyper = newFileData.Value.nDataHyper;
        // write this data to the new file
        newFile.PosWriteArrayOfChar(newFileData.Value.theChars, -1, newFileData.Value.nDataChars, false, hasError);
        // This advances even when the write just above failed. Callers must check hasError rather
        // than trust totalNumChars.
        newFileData.Value.totalNumChars += newFileData.Value.nDataChars;
        if (!hasError.Value) {
            // append styles to list, starting at totalNumStyles
            for (iCntr = 1, i = newFileData.Value.nDataStyles; iCntr <= i; iCntr++) {
                newFileData.Value.totalStyles.add(newFileData.Value.newStyles.get(iCntr - 1));
            }
            // append the hyper-links to the list, starting at totalHyper
            for (iCntr = 1, i = newFileData.Value.nDataHyper; iCntr <= i; iCntr++) {
                // Hyper-links are placed by index starting at totalNumHyper, and totalNumHyper
                // only moves once the whole note is placed.
                NewNoteHyperRec currTHyper = newFileData.Value.totalHyper.set(newFileData.Value.totalNumHyper + iCntr - 1, newFileData.Value.newHyper.get(iCntr - 1));
            }
            newFileData.Value.totalNumHyper += newFileData.Value.nDataHyper;
            // append the format records to the list, starting at totalFormat
            for (iCntr = 1, i = newFileData.Value.nDataFormat; iCntr <= i; iCntr++) {
                newFileData.Value.totalFormat.add(newFileData.Value.newFormat.get(iCntr - 1));
            }
            // append the URL data
            if (newFileData.Value.nDataURL > 0) {
                // adjust the new URL offsets by the total number of chars for the
                //    new note that will already be in the total file.
                iOffset = newFileData.Value.gettotalNumURLChars() - newFileData.Value.newURL.LongIntAtIndex(1);
                // append the new offsets to the total offset list, adjusting them
                for (iCntr = 1, i = newFileData.Value.nDataURL; iCntr <= i; iCntr++) {
                    // The value comes first and the 1-based slot second, after the URL entries
                    // already in the total.
                    newFileData.Value.totalURL.SetLongIntAtIndex(newFileData.Value.newURL.LongIntAtIndex(iCntr) + iOffset, newFileData.Value.gettotalNumURL() + iCntr);
                }
                // now finally do the new URL chars themselves
                sybeVik.__Global.MoveCharArray(newFileData.Value.newURLChars, 0, newFileData.Value.gettotalNumURLChars(), newFileData.Value.nURLChars, newFileData.Value.totalURLChars);
            }
            // append the pictures
            if (newFileData.Value.nDataPict > 0) {
                // adjust the picture offset array by the total number of picture
                //    bytes that will already be in the total file.
                iOffset = newFileData.Value.gettotalNumPictBytes() - newFileData.Value.newPict.LongIntAtIndex(1);
                // add the offsets to the total list
                for (iCntr = 1, i = newFileData.Value.nDataPict; iCntr <= i; iCntr++) {
                    newFileData.Value.totalPict.SetLongIntAtIndex(newFileData.Value.newPict.LongIntAtIndex(iCntr) + iOffset, newFileData.Value.gettotalNumPict() + iCntr);
                }
                // now finally do the new picture data
                newFileData.Value.newPictBytes.GetByteBuffer(0, newFileData.Value.gettotalNumPictBytes(), newFileData.Value.nPictBytes, newFileData.Value.totalPictBytes);
            }
        }
    }


    /**
     * Writes the trailing style and hyper-link tables at the current position, then seeks back,
     * rewrites the notes-info record and headers, and returns to the end of the file. Each step
     * runs only if every earlier step succeeded, so the first error skips everything after it.
     */
    static void FinishNewFile(TFile newFile, VarParameter<NewFileDataRec> newFileData, int saveFilePos, int numNotes, VarParameter<NewNotesInfoRec> notesInfoRec, AcArrayList<NewNoteHeaderRec> newNoteHeaders, @ValueTypeParameter VarParameter<Boolean> hasError) {

        int saveFileLength = 0;

        // now write the new note styles to the file
        WriteHandleNewNotesStyleArrayList(newFile, newFileData.Value.totalStyles, newFileData.Value.gettotalNumStyles(), hasError);
        if (!hasError.Value) {
            // now write the new note hyper-links to the file
            WriteHandleNewNotesHyperArrayList(newFile, newFileData.Value.totalHyper, newFileData.Value.totalNumHyper, hasError);
        }
        if (!hasError.Value) {
            // get the file length so we can restore to it later.
            saveFileLength = zalviVan.__Global.GetFileSizeLONG(newFile, hasError);
        }
        // go back to the notes-info record in the file.
        if (!hasError.Value) {
            // The notes-info record lies directly before saveFilePos. With a 32-byte record and
            // saveFilePos 512, it is rewritten at 480, and the note headers follow it.
            zalviVan.__Global.SetFilePosition(newFile, saveFilePos - GetRecordSize(notesInfoRec.Value), (short) -1, hasError);
        }
        // write the NotesInfoRec, overwriting the previous one.
        if (!hasError.Value) {
            ByteBuffer myBBG = GetByteBufferFromNewNotesInfoRec(notesInfoRec.Value);
            int i = GetRecordSize(notesInfoRec.Value);
            newFile.PosWriteFile(myBBG, -1, i, true, hasError);
        }
        // write the note headers
        if (!hasError.Value) {
            WriteNoteHeaders(newFile, numNotes, newNoteHeaders, hasError);
        }

        // restore the file position to the saved file length
        if (!hasError.Value) {
            zalviVan.__Global.SetFilePosition(newFile, saveFileLength, (short) -1, hasError);
        }
    }


    /**
     * iNote is 1-based. Outside 1..numNotes nothing is read and hasError is left as it was.
     * Format, URL and picture data load only when their containers exist, so data set up by
     * InitAllHandles gets chars, styles and hyper-links only.
     */
    static void GetCompleteVerseInfo(int iNote, TNewUserNoteInfo theNotes, VarParameter<NewFileDataRec> theFileData, @ValueTypeParameter VarParameter<Boolean> hasError) {

        NewNoteHeaderRec noteHeader = null;
        NewNoteFormatRec myNewNoteFormatRec = null;
        NewNoteHyperRec myNewNoteHyperRec = null;
        int saveFilePos = 0;
        int filePos = 0, pointerFilePos = 0, i = 0;
        ByteBuffer myBBG = null;

        if (((iNote >= 1) && (iNote <= theNotes.fNotesInfo.numNotes)) ? true : false) {
            // grab the data for this verse
            VarParameter<Integer> dataChars = new VarParameter<>(theFileData.Value.nDataChars);
            VarParameter<Integer> dataStyles = new VarParameter<>(theFileData.Value.nDataStyles);
            VarParameter<Integer> dataHyper = new VarParameter<>(theFileData.Value.nDataHyper);
            VarParameter<Integer> filePosRef = new VarParameter<>(saveFilePos);
            GetAllVerseInfo(iNote, theNotes, dataChars, dataStyles, dataHyper, filePosRef,
                    theFileData.Value.theChars, theFileData.Value.newStyles, theFileData.Value.newHyper, hasError);
            theFileData.Value.nDataChars = dataChars.Value;
            theFileData.Value.nDataStyles = dataStyles.Value;
            theFileData.Value.nDataHyper = dataHyper.Value;
            // This is the file position GetAllVerseInfo reports. From it, the hyper records,
            // format records, URL chars and picture bytes follow in that order.
            saveFilePos = filePosRef.Value;
            // These are zeroed first, so a section that is skipped or fails reports no items.
            theFileData.Value.nDataFormat = 0;
            theFileData.Value.nDataURL = 0;
            theFileData.Value.nDataPict = 0;

            TFile aFile = theNotes.fFromNotes.fTheFile;
            noteHeader = theNotes.fTheNotes.get(iNote - 1);
            // start of the URL and picture offset arrays, which follow the note headers
            pointerFilePos = theNotes.fFilePos + theNotes.fNotesInfo.numNotes * GetRecordSize(noteHeader);

            // now get the new formats for the note
            if (!hasError.Value) {
                // This moves saveFilePos past every note's hyper records to the start of the
                // format records.
                saveFilePos += theNotes.fNotesInfo.numHyper * GetRecordSize(myNewNoteHyperRec);
                // formatStart is 1-based. With formatStart 3, the read begins two records past the
                // start of the format area.
                filePos = saveFilePos + (noteHeader.formatStart - 1) * GetRecordSize(myNewNoteFormatRec);
                theFileData.Value.nDataFormat = noteHeader.nFormat;
                if (theFileData.Value.nDataFormat < 0 || theFileData.Value.nDataFormat > theNotes.fNotesInfo.numFormat) {
                    theFileData.Value.nDataFormat = 0;
                    hasError.Value = true;
                }
                if (!hasError.Value && theFileData.Value.newFormat != null && theFileData.Value.nDataFormat > 0) {
                    int iSize = GetRecordSize(myNewNoteFormatRec);
                    // The product is kept in long so a large nFormat cannot overflow before the
                    // size check.
                    long hSizeL = (long) theFileData.Value.nDataFormat * iSize;
                    int fileSize = zalviVan.__Global.GetFileSizeLONG(aFile, hasError);
                    if (!hasError.Value && (filePos < 0 || (long) filePos + hSizeL > fileSize)) {
                        hasError.Value = true;
                    }
                }
                if (!hasError.Value && theFileData.Value.newFormat != null && theFileData.Value.nDataFormat > 0) {
                    int iSize = GetRecordSize(myNewNoteFormatRec);
                    // This int product cannot overflow, because the check above bounded it by the
                    // int file size.
                    int hSize = theFileData.Value.nDataFormat * iSize;
                    myBBG = ByteBuffer.allocate(hSize);
                    zalviVan.__Global.CheckSetEndianness(aFile, myBBG);
                    // The list is cleared so it holds only this note's formats.
                    theFileData.Value.newFormat.clear();
                    aFile.PosReadFile(myBBG, filePos, hSize, true, hasError);
                    ((Buffer) myBBG).position(0);
                    i = theFileData.Value.nDataFormat - 1;
                    for (int iCntr = 0; iCntr <= i; iCntr++) {
                        NewNoteFormatRec newNewNoteFormatRec = GetFromByteBufferNewNoteFormatRec(myBBG, iCntr * iSize);
                        theFileData.Value.newFormat.add(newNewNoteFormatRec);
                    }
                }
            }

            // get the URL list
            if (!hasError.Value) {
                // This moves saveFilePos past all format records to the start of the URL chars.
                saveFilePos += theNotes.fNotesInfo.numFormat * GetRecordSize(myNewNoteFormatRec);
                // URL offsets are 4-byte entries after the note headers, and urlStart is 1-based.
                filePos = pointerFilePos + (noteHeader.urlStart - 1) * 4;
                theFileData.Value.nDataURL = noteHeader.nUrl;
                if (theFileData.Value.nDataURL < 0 || theFileData.Value.nDataURL > theNotes.fNotesInfo.numURLItems) {
                    theFileData.Value.nDataURL = 0;
                    hasError.Value = true;
                }
                if (!hasError.Value && theFileData.Value.newURL != null && theFileData.Value.nDataURL > 0) {
                    // One entry more than nDataURL is read. The extra entry is the next note's
                    // first offset, which bounds this note's chars.
                    zalviVan.__Global.FillLongIntArrayFromFile(aFile, theFileData.Value.newURL, filePos, 0, theFileData.Value.nDataURL + 1, hasError);
                    if (!hasError.Value) {
                        // Update the filePos to the beginning of this note's URL chars in the file and fill that array.
                        //  The first value in the offset array is the start of this note's chars.
                        filePos = saveFilePos + theFileData.Value.newURL.LongIntAtIndex(1);
                        // If we're near the end of the chars, we need to calculate the number of chars
                        //      starting with URLStart to the end of the chars.
                        if ((noteHeader.urlStart + theFileData.Value.nDataURL > theNotes.fNotesInfo.numURLItems)) {
                            theFileData.Value.nURLChars = theNotes.fNotesInfo.numURLChars - theFileData.Value.newURL.LongIntAtIndex(1);
                        } // otherwise, we need to subtract the start of this note from the start of the next
                        // note.  However, we need to subtract 1 from the result for the final zero-ing char.
                        else {
                            // With offsets 200, 210 and 230 and nDataURL 2, this gives 230 - 1 -
                            // 200 = 29 chars. The next note's start is the bound, less the
                            // terminating char.
                            theFileData.Value.nURLChars = theFileData.Value.newURL.LongIntAtIndex(1 + theFileData.Value.nDataURL) - 1 - theFileData.Value.newURL.LongIntAtIndex(1);
                        }
                        // A derived count outside 0..numURLChars is treated as corrupt data.
                        if (theFileData.Value.nURLChars < 0 || theFileData.Value.nURLChars > theNotes.fNotesInfo.numURLChars) {
                            theFileData.Value.nURLChars = 0;
                            hasError.Value = true;
                        }
                        if (!hasError.Value) {
                            zalviVan.__Global.FillCharArrayFromFile(aFile, theFileData.Value.newURLChars, filePos, 0, theFileData.Value.nURLChars, hasError);
                        }
                    }
                }
            }
            // now get the picture info
            if (!hasError.Value) {
                // Picture offsets follow all numURLItems URL offsets. pictStart is 1-based.
                filePos = pointerFilePos + (theNotes.fNotesInfo.numURLItems + (noteHeader.pictStart - 1)) * 4;
                theFileData.Value.nDataPict = noteHeader.nPict;
                // Only negative counts are rejected here. The size check below bounds the count
                // against the file length instead of a header total.
                if (theFileData.Value.nDataPict < 0) {
                    theFileData.Value.nDataPict = 0;
                    hasError.Value = true;
                }
                if (!hasError.Value && theFileData.Value.newPict != null && theFileData.Value.nDataPict > 0) {
                    int fileSize = zalviVan.__Global.GetFileSizeLONG(aFile, hasError);
                    // This checks in long that nDataPict + 1 four-byte offsets fit in the file
                    // before any read.
                    if (!hasError.Value && (filePos < 0 || (long) filePos + 4L * ((long) theFileData.Value.nDataPict + 1) > fileSize)) {
                        hasError.Value = true;
                    }
                }
                if (!hasError.Value && theFileData.Value.newPict != null && theFileData.Value.nDataPict > 0) {
                    theFileData.Value.newPict.Clear();
                    zalviVan.__Global.FillLongIntArrayFromFile(aFile, theFileData.Value.newPict, filePos, 0, theFileData.Value.nDataPict + 1, hasError);
                    if (!hasError.Value) {
                        // update the filePos to the beginning of the picture bytes and fill that array
                        filePos = theNotes.fNotesInfo.numURLChars + saveFilePos + theFileData.Value.newPict.LongIntAtIndex(1);
                        // If we're near the end of the picture bytes, we need to calculate the number of bytes
                        //      starting with pictStart to the end of the bytes.
                        if (noteHeader.pictStart + theFileData.Value.nDataPict > theNotes.fNotesInfo.numPictItems) {
                            theFileData.Value.nPictBytes = theNotes.fNotesInfo.numPictBytes - theFileData.Value.newPict.LongIntAtIndex(1);
                        } // otherwise, we need to subtract the start of this note from the start of the next note.
                        else {
                            // As with URL chars, the next note's first offset minus one, minus
                            // this note's first offset. Offsets 0 and 50 with nDataPict 1 give 49
                            // bytes.
                            theFileData.Value.nPictBytes = theFileData.Value.newPict.LongIntAtIndex(1 + theFileData.Value.nDataPict) - 1 - theFileData.Value.newPict.LongIntAtIndex(1);
                        }
                        if (theFileData.Value.nPictBytes < 0 || theFileData.Value.nPictBytes > theNotes.fNotesInfo.numPictBytes) {
                            theFileData.Value.nPictBytes = 0;
                            hasError.Value = true;
                        }
                        if (!hasError.Value) {
                            aFile.PosReadBytes(theFileData.Value.newPictBytes, filePos, theFileData.Value.nPictBytes, true, hasError);
                        }
                    }
                }
            }
        }
    }
	/**
	 * Builds the union of the two reference lists, starting from a copy of notes1's list and
	 * headers, and adds each notes2 reference not already present. A reference found in both keeps
	 * notes1's header and timestamp.
	 */
	static void GetNewMergedHeaders(TNewUserNoteInfo notes1, TNewUserNoteInfo notes2, VarParameter<TAbsRefList> newRefList, VarParameter<AcArrayList<NewNoteHeaderRec>> newNoteHeaders,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		int insertPos=0;
		TAbsRefList list1=notes1.fNotesRefList;
		TAbsRefList list2=notes2.fNotesRefList;
		NewNoteHeaderRec headerRec=new NewNoteHeaderRec();
		newNoteHeaders.Value=new AcArrayList<NewNoteHeaderRec>();
		newNoteHeaders.Value.addAll(notes1.fTheNotes);
		newRefList.Value=new TAbsRefList();
		newRefList.Value.ITAbsRefList();
		newRefList.Value.CopyAbsRefList(list1);
		TRefListInfoRec theRef=null;
		{
			for (int iVerse=1; iVerse<=notes2.getfNumNotes(); iVerse++){
				if (!hasError.Value){
					TRefListInfoArray refArray=list2.fRefList;
					VarParameter<TRefListInfoRec> CSRTempRef0=new VarParameter<TRefListInfoRec>(theRef);
					refArray.FillRefListInfoAtIndex(CSRTempRef0,iVerse);
					theRef=CSRTempRef0.Value;
					VarParameter<Integer> CSRTempRef1=new VarParameter<Integer>(insertPos);
					VarParameter<TRefListInfoRec> CSRTempRef2=new VarParameter<TRefListInfoRec>(theRef);
					// On a miss, RefListFound reports the 1-based position where the reference
					// belongs, so the list stays in order.
					boolean found=newRefList.Value.RefListFound(CSRTempRef2,CSRTempRef1);
					theRef=CSRTempRef2.Value;
					insertPos=CSRTempRef1.Value;
					if (!found){
						newRefList.Value.InsertReference(insertPos, theRef);
						headerRec=new NewNoteHeaderRec();
						headerRec.bkNum=theRef.fBkNum;
						headerRec.vsNum=theRef.fBkVerse;
						// The timestamp is taken from notes2's own header for this note, not from
						// the merged list.
						headerRec.timeStamp=notes2.fTheNotes.get(iVerse-1).timeStamp;
						newNoteHeaders.Value.add(insertPos-1,headerRec);
					}
				}
			}
		}
	}
	/**
	 * Writes, in order, the corpus number, the merged ref list, an info record holding only the
	 * note count, and the note headers. The order defines the file layout.
	 */
	static void WriteHeadersForNotesMerge(TFile newFile, int theCorpus, TAbsRefList newRefList, AcArrayList<NewNoteHeaderRec> newNoteHeaders,
		@ValueTypeParameter VarParameter<Integer> saveFilePos, @ValueTypeParameter VarParameter<Boolean> hasError) {
		NewNotesInfoRec notesInfoRec;
		ByteBuffer buffer;
		int i;
		VarParameter<Boolean> CSRTempRef1=new VarParameter<Boolean>(hasError.Value);
		zalviVan.__Global.WriteLongInt(newFile,theCorpus,CSRTempRef1);
		hasError.Value=CSRTempRef1.Value;
		if (!hasError.Value){
			VarParameter<Boolean> CSRTempRef3=new VarParameter<Boolean>(hasError.Value);
			newRefList.SaveAbsRefList(newFile,CSRTempRef3);
			hasError.Value=CSRTempRef3.Value;
		}
		if (!hasError.Value){
			notesInfoRec=new NewNotesInfoRec();
			notesInfoRec.numNotes=newRefList.fNumItems;
			buffer=GetByteBufferFromNewNotesInfoRec(notesInfoRec);
			i=GetRecordSize(notesInfoRec);
			VarParameter<Boolean> CSRTempRef7=new VarParameter<Boolean>(hasError.Value);
			newFile.PosWriteFile(buffer,-1,i,true,CSRTempRef7);
			hasError.Value=CSRTempRef7.Value;
		}
		if (!hasError.Value){
			VarParameter<Boolean> CSRTempRef9=new VarParameter<Boolean>(hasError.Value);
			// This position is taken just before the headers are written. MergeNotesTogether
			// passes it on to FinishNewFile.
			saveFilePos.Value=zalviVan.__Global.GetFilePosition(newFile,CSRTempRef9);
			hasError.Value=CSRTempRef9.Value;
		}
		if (!hasError.Value){
			i=newRefList.fNumItems;
			VarParameter<Boolean> CSRTempRef11=new VarParameter<Boolean>(hasError.Value);
			WriteNoteHeaders(newFile,i,newNoteHeaders,CSRTempRef11);
			hasError.Value=CSRTempRef11.Value;
		}
	}
	/**
	 * Appends the second note's text, styles, hyperlinks, formats, URLs and pictures to the first
	 * note, then writes the combined note for iVerse.
	 */
	static void MergeSameVerse(TFile newFile, VarParameter<NewFileDataRec> newFileData1, VarParameter<NewFileDataRec> newFileData2, AcArrayList<NewNoteHeaderRec> newNoteHeaders,
			TNewUserNoteInfo notes1, TNewUserNoteInfo notes2, int iVerse, int insertPos1, int insertPos2, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int iIndex;
		VarParameter<NewFileDataRec> CSRTempRef1=new VarParameter<NewFileDataRec>(newFileData1.Value);
		VarParameter<Boolean> CSRTempRef2=new VarParameter<Boolean>(hasError.Value);
		GetCompleteVerseInfo(insertPos1,notes1,CSRTempRef1,CSRTempRef2);
		newFileData1.Value=CSRTempRef1.Value;
		hasError.Value=CSRTempRef2.Value;
		if (!hasError.Value){
			VarParameter<NewFileDataRec> CSRTempRef3=new VarParameter<NewFileDataRec>(newFileData2.Value);
			VarParameter<Boolean> CSRTempRef4=new VarParameter<Boolean>(hasError.Value);
			GetCompleteVerseInfo(insertPos2,notes2,CSRTempRef3,CSRTempRef4);
			newFileData2.Value=CSRTempRef3.Value;
			hasError.Value=CSRTempRef4.Value;
		}
		if (!hasError.Value){
			// data2's characters are placed right after data1's, so every character offset copied
			// from data2 must be raised by data1's old nDataChars. For example, with 120 chars in
			// data1, a data2 style starting at 5 becomes 125.
			sybeVik.__Global.MoveCharArray(newFileData2.Value.theChars,0,newFileData1.Value.nDataChars,newFileData2.Value.nDataChars,newFileData1.Value.theChars);
			{
				int _step=1;
				int _limit=newFileData2.Value.nDataStyles;
				iIndex=1;
				if (iIndex<=_limit){
					_limit++;
					do {
						// This changes data2's style record in place before it is added to data1's
						// list.
						newFileData2.Value.newStyles.get(iIndex-1).startChar=newFileData2.Value.newStyles.get(iIndex-1).startChar+newFileData1.Value.nDataChars;
						newFileData1.Value.newStyles.add(newFileData2.Value.newStyles.get(iIndex-1));
						iIndex+=_step;
					}
					while (iIndex!=_limit);
				}
			}
			{
				int _step=1;
				int _limit=newFileData2.Value.nDataHyper;
				iIndex=1;
				if (iIndex<=_limit){
					_limit++;
					do {
						newFileData2.Value.newHyper.get(iIndex-1).startChar=newFileData2.Value.newHyper.get(iIndex-1).startChar+newFileData1.Value.nDataChars;
						newFileData2.Value.newHyper.get(iIndex-1).stopChar=newFileData2.Value.newHyper.get(iIndex-1).stopChar+newFileData1.Value.nDataChars;
						newFileData1.Value.newHyper.add(newFileData2.Value.newHyper.get(iIndex-1));
						iIndex+=_step;
					}
					while (iIndex!=_limit);
				}
			}
			// The counts are summed only after all copies, because the loops above use data1's old
			// counts as offsets and destinations.
			newFileData1.Value.nDataChars=newFileData1.Value.nDataChars+newFileData2.Value.nDataChars;
			newFileData1.Value.nDataStyles=newFileData1.Value.nDataStyles+newFileData2.Value.nDataStyles;
			newFileData1.Value.nDataHyper=newFileData1.Value.nDataHyper+newFileData2.Value.nDataHyper;
			// Format entries carry no character offset, so they are appended unchanged.
			if (newFileData1.Value.newFormat!=null){
				{
					int _step=1;
					int _limit=newFileData2.Value.nDataFormat;
					iIndex=1;
					if (iIndex<=_limit){
						_limit++;
						do {
							newFileData1.Value.newFormat.add(newFileData2.Value.newFormat.get(iIndex-1));
							iIndex+=_step;
						}
						while (iIndex!=_limit);
					}
				}
			}
			if (newFileData1.Value.newURL!=null){
				{
					int _step=1;
					int _limit=newFileData2.Value.nDataURL;
					iIndex=1;
					if (iIndex<=_limit){
						_limit++;
						do {
							// URL offsets point into the URL character pool, so they shift by
							// data1's nURLChars. They are stored after data1's existing entries.
							newFileData1.Value.newURL.SetLongIntAtIndex(newFileData2.Value.newURL.LongIntAtIndex(iIndex)+newFileData1.Value.nURLChars,newFileData1.Value.nDataURL+iIndex);
							iIndex+=_step;
						}
						while (iIndex!=_limit);
					}
				}
			}
			if (newFileData1.Value.newURLChars!=null){
				sybeVik.__Global.MoveCharArray(newFileData2.Value.newURLChars,0,newFileData1.Value.nURLChars,newFileData2.Value.nURLChars,newFileData1.Value.newURLChars);
			}
			if (newFileData1.Value.newPict!=null){
				{
					int _step=1;
					int _limit=newFileData2.Value.nDataPict;
					iIndex=1;
					if (iIndex<=_limit){
						_limit++;
						do {
							// Picture offsets shift by data1's nPictBytes, just as URL offsets do.
							newFileData1.Value.newPict.SetLongIntAtIndex(newFileData2.Value.newPict.LongIntAtIndex(iIndex)+newFileData1.Value.nPictBytes,newFileData1.Value.nDataPict+iIndex);
							iIndex+=_step;
						}
						while (iIndex!=_limit);
					}
				}
			}
			if (newFileData1.Value.newPictBytes!=null){
				newFileData1.Value.newPictBytes.PutByteBuffer(newFileData1.Value.nPictBytes,0,newFileData2.Value.nPictBytes,newFileData2.Value.newPictBytes);
			}
			newFileData1.Value.nDataFormat=newFileData1.Value.nDataFormat+newFileData2.Value.nDataFormat;
			newFileData1.Value.nDataURL=newFileData1.Value.nDataURL+newFileData2.Value.nDataURL;
			newFileData1.Value.nDataPict=newFileData1.Value.nDataPict+newFileData2.Value.nDataPict;
			newFileData1.Value.nURLChars=newFileData1.Value.nURLChars+newFileData2.Value.nURLChars;
			newFileData1.Value.nPictBytes=newFileData1.Value.nPictBytes+newFileData2.Value.nPictBytes;
		}
		if (!hasError.Value){
			VarParameter<NewFileDataRec> CSRTempRef17=new VarParameter<NewFileDataRec>(newFileData1.Value);
			VarParameter<Boolean> CSRTempRef18=new VarParameter<Boolean>(hasError.Value);
			UpdateNewNotesFromData(iVerse,newNoteHeaders,newFile,CSRTempRef17,CSRTempRef18);
			newFileData1.Value=CSRTempRef17.Value;
			hasError.Value=CSRTempRef18.Value;
		}
	}
	/**
	 * Loads a verse present in only one source and writes it to the new file as is.
	 */
	static void CopyFromNotes(TFile newFile, VarParameter<NewFileDataRec> newFileData, AcArrayList<NewNoteHeaderRec> newNoteHeaders, TNewUserNoteInfo theNotes,
		int iVerse, int insertPos, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter<NewFileDataRec> CSRTempRef1=new VarParameter<NewFileDataRec>(newFileData.Value);
		VarParameter<Boolean> CSRTempRef2=new VarParameter<Boolean>(hasError.Value);
		GetCompleteVerseInfo(insertPos,theNotes,CSRTempRef1,CSRTempRef2);
		newFileData.Value=CSRTempRef1.Value;
		hasError.Value=CSRTempRef2.Value;
		VarParameter<NewFileDataRec> CSRTempRef3=new VarParameter<NewFileDataRec>(newFileData.Value);
		VarParameter<Boolean> CSRTempRef4=new VarParameter<Boolean>(hasError.Value);
		UpdateNewNotesFromData(iVerse,newNoteHeaders,newFile,CSRTempRef3,CSRTempRef4);
		newFileData.Value=CSRTempRef3.Value;
		hasError.Value=CSRTempRef4.Value;
	}
	/**
	 * Walks the merged list and writes each verse's data, merging when both sources have it. An
	 * entry found in neither source list writes nothing.
	 */
	static void MergeNotesTogether(TFile newFile, TNewUserNoteInfo notes1, TNewUserNoteInfo notes2, TAbsRefList newRefList, AcArrayList<NewNoteHeaderRec> newNoteHeaders,
			int saveFilePos, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int insertPos1=0;
		int insertPos2=0;
		NewFileDataRec newFileData1=new NewFileDataRec();
		NewFileDataRec newFileData2=new NewFileDataRec();
		// newFileData1 carries every written verse, merged or copied, so the totals below come
		// from it. newFileData2 only holds the second side of a merge.
		VarParameter<NewFileDataRec> CSRTempRef1=new VarParameter<NewFileDataRec>(newFileData1);
		VarParameter<Boolean> CSRTempRef2=new VarParameter<Boolean>(hasError.Value);
		InitNewFileData(CSRTempRef1,true,CSRTempRef2);
		newFileData1=CSRTempRef1.Value;
		hasError.Value=CSRTempRef2.Value;
		VarParameter<NewFileDataRec> CSRTempRef3=new VarParameter<NewFileDataRec>(newFileData2);
		VarParameter<Boolean> CSRTempRef4=new VarParameter<Boolean>(hasError.Value);
		InitNewFileData(CSRTempRef3,true,CSRTempRef4);
		newFileData2=CSRTempRef3.Value;
		hasError.Value=CSRTempRef4.Value;
		TAbsRefList list1=notes1.fNotesRefList;
		TAbsRefList list2=notes2.fNotesRefList;
		TRefListInfoRec theRef=null;
		{
			for (int iVerse=1; iVerse<=newRefList.fNumItems; iVerse++){
				if (!hasError.Value){
					TRefListInfoArray refArray=newRefList.fRefList;
					VarParameter<TRefListInfoRec> CSRTempRef16=new VarParameter<TRefListInfoRec>(theRef);
					refArray.FillRefListInfoAtIndex(CSRTempRef16,iVerse);
					theRef=CSRTempRef16.Value;
					VarParameter<Integer> CSRTempRef5=new VarParameter<Integer>(insertPos1);
					VarParameter<TRefListInfoRec> CSRTempRef6=new VarParameter<TRefListInfoRec>(theRef);
					boolean hasRef1=list1.RefListFound(CSRTempRef6,CSRTempRef5);
					theRef=CSRTempRef6.Value;
					insertPos1=CSRTempRef5.Value;
					VarParameter<Integer> CSRTempRef7=new VarParameter<Integer>(insertPos2);
					VarParameter<TRefListInfoRec> CSRTempRef8=new VarParameter<TRefListInfoRec>(theRef);
					boolean hasRef2=list2.RefListFound(CSRTempRef8,CSRTempRef7);
					theRef=CSRTempRef8.Value;
					insertPos2=CSRTempRef7.Value;
					if (hasRef1&&hasRef2){
						VarParameter<NewFileDataRec> CSRTempRef9=new VarParameter<NewFileDataRec>(newFileData1);
						VarParameter<NewFileDataRec> CSRTempRef10=new VarParameter<NewFileDataRec>(newFileData2);
						VarParameter<Boolean> CSRTempRef11=new VarParameter<Boolean>(hasError.Value);
						MergeSameVerse(newFile,CSRTempRef9,CSRTempRef10,newNoteHeaders,notes1,notes2,iVerse,insertPos1,insertPos2,CSRTempRef11);
						newFileData1=CSRTempRef9.Value;
						newFileData2=CSRTempRef10.Value;
						hasError.Value=CSRTempRef11.Value;
					}
					else if (hasRef1) {
						VarParameter<NewFileDataRec> CSRTempRef12=new VarParameter<NewFileDataRec>(newFileData1);
						VarParameter<Boolean> CSRTempRef13=new VarParameter<Boolean>(hasError.Value);
						CopyFromNotes(newFile,CSRTempRef12,newNoteHeaders,notes1,iVerse,insertPos1,CSRTempRef13);
						newFileData1=CSRTempRef12.Value;
						hasError.Value=CSRTempRef13.Value;
					}
					else if (hasRef2) {
						// A verse found only in notes2 still goes through newFileData1 so it is
						// counted in the totals.
						VarParameter<NewFileDataRec> CSRTempRef14=new VarParameter<NewFileDataRec>(newFileData1);
						VarParameter<Boolean> CSRTempRef15=new VarParameter<Boolean>(hasError.Value);
						CopyFromNotes(newFile,CSRTempRef14,newNoteHeaders,notes2,iVerse,insertPos2,CSRTempRef15);
						newFileData1=CSRTempRef14.Value;
						hasError.Value=CSRTempRef15.Value;
					}
				}
			}
		}
		if (!hasError.Value){
			NewNotesInfoRec notesInfo=new NewNotesInfoRec();
			notesInfo.numNotes=newRefList.fNumItems;
			notesInfo.numChars=newFileData1.totalNumChars;
			notesInfo.numStyles=newFileData1.gettotalNumStyles();
			notesInfo.numHyper=newFileData1.totalNumHyper;
			VarParameter<NewFileDataRec> CSRTempRef17=new VarParameter<NewFileDataRec>(newFileData1);
			VarParameter<NewNotesInfoRec> CSRTempRef18=new VarParameter<NewNotesInfoRec>(notesInfo);
			VarParameter<Boolean> CSRTempRef19=new VarParameter<Boolean>(hasError.Value);
			FinishNewFile(newFile,CSRTempRef17,saveFilePos,newRefList.fNumItems,CSRTempRef18,newNoteHeaders,CSRTempRef19);
			newFileData1=CSRTempRef17.Value;
			notesInfo=CSRTempRef18.Value;
			hasError.Value=CSRTempRef19.Value;
		}
		// Both data records are disposed even when an error occurred.
		VarParameter<NewFileDataRec> CSRTempRef20=new VarParameter<NewFileDataRec>(newFileData1);
		DisposeNewFileData(CSRTempRef20);
		newFileData1=CSRTempRef20.Value;
		VarParameter<NewFileDataRec> CSRTempRef21=new VarParameter<NewFileDataRec>(newFileData2);
		DisposeNewFileData(CSRTempRef21);
		newFileData2=CSRTempRef21.Value;
	}
	/**
	 * Merges corpus iCorpus of allNotes1 with corpus iNotes2Corpus of allNotes2 into one section
	 * written as theCorpus. The headers are written before the note data.
	 */
	static void MergeNewNotesWithSameCorpus(TFile newFile, int iCorpus, int iNotes2Corpus, int theCorpus, TNewUserNotes allNotes1, TNewUserNotes allNotes2,
		@ValueTypeParameter VarParameter<Boolean> hasError) {
		int saveFilePos;
		TAbsRefList newRefList;
		AcArrayList<NewNoteHeaderRec> newNoteHeaders;
		saveFilePos=0;
		newRefList=null;
		newNoteHeaders=null;
		TNewUserNoteInfo notes1;
		TNewUserNoteInfo notes2;
		notes1=allNotes1.fTextNotes.get(iCorpus-1);
		notes2=allNotes2.fTextNotes.get(iNotes2Corpus-1);
		VarParameter<TAbsRefList> CSRTempRef1=new VarParameter<TAbsRefList>(newRefList);
		VarParameter<AcArrayList<NewNoteHeaderRec>> CSRTempRef2=new VarParameter<AcArrayList<NewNoteHeaderRec>>(newNoteHeaders);
		VarParameter<Boolean> CSRTempRef3=new VarParameter<Boolean>(hasError.Value);
		GetNewMergedHeaders(notes1,notes2,CSRTempRef1,CSRTempRef2,CSRTempRef3);
		newRefList=CSRTempRef1.Value;
		newNoteHeaders=CSRTempRef2.Value;
		hasError.Value=CSRTempRef3.Value;
		if (!hasError.Value){
			VarParameter<Integer> CSRTempRef4=new VarParameter<Integer>(saveFilePos);
			VarParameter<Boolean> CSRTempRef5=new VarParameter<Boolean>(hasError.Value);
			WriteHeadersForNotesMerge(newFile,theCorpus,newRefList,newNoteHeaders,CSRTempRef4,CSRTempRef5);
			saveFilePos=CSRTempRef4.Value;
			hasError.Value=CSRTempRef5.Value;
		}
		if (!hasError.Value){
			notes1=allNotes1.fTextNotes.get(iCorpus-1);
			notes2=allNotes2.fTextNotes.get(iNotes2Corpus-1);
			VarParameter<Boolean> CSRTempRef6=new VarParameter<Boolean>(hasError.Value);
			MergeNotesTogether(newFile,notes1,notes2,newRefList,newNoteHeaders,saveFilePos,CSRTempRef6);
			hasError.Value=CSRTempRef6.Value;
		}
	}
	/**
	 * Copies a corpus unchanged from the original file, starting at filePos.
	 */
	static void CopyAllNotesFromCorpus(TFile newFile, int iCorpus, @ValueTypeParameter VarParameter<Integer> filePos, TNewUserNotes allNotes,
		@ValueTypeParameter VarParameter<Boolean> hasError) {
		int totalCorpusSize;
		totalCorpusSize=GetTotalCorpusSize(iCorpus,allNotes);
		int destFilePos=filePos.Value;
		TFile origFile=allNotes.fTheFile;
		VarParameter<Boolean> CSRTempRef1=new VarParameter<Boolean>(hasError.Value);
		p030Settings.__Global.CopyFromOldFileToNewFile(destFilePos,totalCorpusSize,origFile,newFile,CSRTempRef1);
		hasError.Value=CSRTempRef1.Value;
		// filePos grows by the corpus size whatever hasError holds, so the next corpus is placed
		// right after this one.
		filePos.Value=filePos.Value+totalCorpusSize;
	}

	static void MergeNotes2CorpusIntoNotes1(
		TNewUserNotes allNotes1,
		TNewUserNotes allNotes2,
		int iNotes2Corpus,
		 @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		NewNotesFileHeaderRec myNewNotesFileHeaderRec = null;
		Boolean hasSameCorpus;
		TFile newFile;
		int iCorpus2;
		int theCorpus2;
		int totNumCorpus1;
		int jCorpus1;
		int posTrack;
		int numCorpus1;
		int numCorpus2;
		int iCorpus1;
		int iCorpus;
		int posTrack1;
		
    	iCorpus2 = iNotes2Corpus;
    	theCorpus2 = allNotes2.fTextNotes.get(iCorpus2-1).fTheCorpus;
    	// The count starts at 1 for the corpus taken from allNotes2, plus one for each allNotes1
    	// corpus that differs from it. For example, 3 corpora with one match gives 1 + 2 = 3
    	// slots, and 3 with no match gives 4.
    	totNumCorpus1 = 1;
    	numCorpus1 = allNotes1.getfNumCorpus();
    	for (iCorpus1 = 1; iCorpus1 <= numCorpus1; iCorpus1++) {
    		if (allNotes1.fTextNotes.get(iCorpus1-1).fTheCorpus != theCorpus2) {
    			totNumCorpus1 += 1;
    		}
    	}
    	newFile = null;
    	if (!hasError.Value) {
    		VarParameter<Boolean> __tempVar1 = new VarParameter<Boolean>(hasError.Value);
    		VarParameter<TFile> __tempVar2 = new VarParameter<TFile>(newFile);
    		p030Settings.__Global.CreateNewTempFile(allNotes1.fTheFile, __tempVar2, __tempVar1);
    		newFile = __tempVar2.Value;
    		hasError.Value = __tempVar1.Value;
    	}
    	if (!hasError.Value) {
    		VarParameter<Boolean> __tempVar3 = new VarParameter<Boolean>(hasError.Value);
    		WriteNewUserNotesFileHeader(newFile, null, totNumCorpus1, __tempVar3);
    		hasError.Value = __tempVar3.Value;
    	}
    	// Offsets in the new file start just past the header record.
    	posTrack = GetRecordSize(myNewNotesFileHeaderRec);
    	hasSameCorpus = false;
    	iCorpus = 0;
    	while((iCorpus < allNotes1.getfNumCorpus() && !hasError.Value))
    	{
    		++iCorpus;
    		// A corpus matching theCorpus2 is merged in place, and posTrack advances by that
    		// corpus's size in allNotes1. Every other corpus is copied as is, and the copy
    		// advances posTrack itself.
    		if (allNotes1.fTextNotes.get(iCorpus-1).fTheCorpus == theCorpus2) {
    			VarParameter<Boolean> __tempVar4 = new VarParameter<Boolean>(hasError.Value);
    			MergeNewNotesWithSameCorpus(newFile, iCorpus, iNotes2Corpus, theCorpus2, allNotes1, allNotes2, __tempVar4);
    			hasError.Value = __tempVar4.Value;
    			posTrack += GetTotalCorpusSize(iCorpus, allNotes1);
    			hasSameCorpus = true;
    		}
    		else {
    			VarParameter<Integer> __tempVar5 = new VarParameter<Integer>(posTrack);
    			VarParameter<Boolean> __tempVar6 = new VarParameter<Boolean>(hasError.Value);
    			CopyAllNotesFromCorpus(newFile, iCorpus, __tempVar5, allNotes1, __tempVar6);
    			posTrack = __tempVar5.Value;
    			hasError.Value = __tempVar6.Value;
    		}
    	}
    	// When no corpus matched, the allNotes2 corpus is added after all of allNotes1's corpora.
    	// That fills the extra slot counted in totNumCorpus1.
    	if (!hasSameCorpus) {
    		// posTrack1 is the header size plus the sizes of the allNotes2 corpora before
    		// iNotes2Corpus. For example, with iNotes2Corpus = 3 it is header + size(1) + size(2).
    		posTrack1 = GetRecordSize(myNewNotesFileHeaderRec);
    		numCorpus2 = iNotes2Corpus - 1;
    		for (jCorpus1 = 1; jCorpus1 <= numCorpus2; jCorpus1++) {
    			posTrack1 += GetTotalCorpusSize(jCorpus1, allNotes2);
    		}
    		VarParameter<Integer> __tempVar7 = new VarParameter<Integer>(posTrack1);
    		VarParameter<Boolean> __tempVar8 = new VarParameter<Boolean>(hasError.Value);
    		CopyAllNotesFromCorpus(newFile, iNotes2Corpus, __tempVar7, allNotes2, __tempVar8);
    		posTrack1 = __tempVar7.Value;
    		hasError.Value = __tempVar8.Value;
    	}
    	// newFile stays null when the temp file could not be created, so there is nothing to close
    	// then.
    	if (newFile != null) {
    		CloseNotesFiles(allNotes1.fTheFile, newFile, hasError.Value);
    	}
	}

    public static void MergeNewUserNotesCorpus(TNewUserNotes allNotes1, TNewUserNotes allNotes2,
    	int iNotes2Corpus, 
    	@ValueTypeParameter VarParameter<Boolean> hasError)
    {

    	if (!zalviVan.__Global.FileIsOpen(allNotes1.fTheFile)) {
    		VarParameter<Boolean> __tempVar0 = new VarParameter<Boolean>(hasError.Value);
    		zalviVan.__Global.OpenTFile(allNotes1.fTheFile, __tempVar0);
    		hasError.Value = __tempVar0.Value;
    	}
    	if (!zalviVan.__Global.FileIsOpen(allNotes2.fTheFile) ? true : !hasError.Value) {
    		VarParameter<Boolean> __tempVar1 = new VarParameter<Boolean>(hasError.Value);
    		zalviVan.__Global.OpenTFile(allNotes2.fTheFile, __tempVar1);
    		hasError.Value = __tempVar1.Value;
    	}
    	if (!hasError.Value) {
    		VarParameter<Boolean> __tempVar2 = new VarParameter<Boolean>(hasError.Value);
    		MergeNotes2CorpusIntoNotes1(allNotes1, allNotes2, iNotes2Corpus, __tempVar2);
    		hasError.Value = __tempVar2.Value;
    	}
    	// Both files are closed whether or not an error occurred.
    	zalviVan.__Global.CloseTFile(allNotes1.fTheFile, false);
    	zalviVan.__Global.CloseTFile(allNotes2.fTheFile, false);
    }

    static void InitBooleanHandles(int numCorpus, TNewUserNotes allNotes2,
		VarParameter<AcArrayList<Boolean>[]> theBHandles, 
   		 @ValueTypeParameter VarParameter<Boolean> hasError)
    {
    	int iCorpus;
    	int numNotes;
    	AcArrayList<Boolean> notesAdded;
    	int iIndex;
    	
    	iCorpus = 0;
    	// The loop stops at the first error, which leaves later slots of theBHandles unset. The
    	// array must hold at least numCorpus entries.
    	while((iCorpus < numCorpus) && (!hasError.Value))
    	{
    		++iCorpus;
    		numNotes = allNotes2.fTextNotes.get(iCorpus-1).getfNumNotes();
    		notesAdded = new AcArrayList<Boolean>();
    		if (!hasError.Value) {
    			// There is one flag per note, indexed like the notes (1-based, stored at index -
    			// 1), all starting false.
    			for (iIndex = 1; iIndex <= numNotes; iIndex++) {
    				notesAdded.set(iIndex-1, Boolean.FALSE);
    			}
    			theBHandles.Value[iCorpus-1] = notesAdded;
    		}
    	}
    }
    
    
    static void DisposeBooleanHandles(int numCorpus, VarParameter<AcArrayList<Boolean>[]> theBHandles)
    {
    	int iCorpus;

    	for (iCorpus = 1; iCorpus <= numCorpus; iCorpus++) {
    		// Null slots are skipped, so this also works after InitBooleanHandles stopped early.
    		if (theBHandles.Value[iCorpus-1] != null) {
    			theBHandles.Value[iCorpus-1].clear();
    			theBHandles.Value[iCorpus-1] = null;
    		}
    	}
    }




    /*Copies the entire note at fromIndex in fromAllNotes (its reference and
     its text, style and hyperlink info) to toIndex in toAllNotes.
    */
    static void AddEntireNewNote(TNewUserNotes fromAllNotes,
		TNewUserNotes toAllNotes,
		int iFromCorpus,
		int iToCorpus,
		int fromIndex,
		int toIndex,
   		 @ValueTypeParameter VarParameter<Boolean> hasError)
   	{
    	TextInfoRec textInfo;
    	TRefListInfoRec theRef;
    	int firstItem;
    	int lastItem;
    	TRefListInfoArray fRefList;
    	
    	firstItem = 0;
    	lastItem = 0;
    	theRef = null;
    	if (!zalviVan.__Global.FileIsOpen(fromAllNotes.fTheFile)) {
    		VarParameter<Boolean> __tempVar1 = new VarParameter<Boolean>(hasError.Value);
    		zalviVan.__Global.OpenTFile(fromAllNotes.fTheFile, __tempVar1);
    		hasError.Value = __tempVar1.Value;
    	}
    	if (!zalviVan.__Global.FileIsOpen(toAllNotes.fTheFile)) {
    		VarParameter<Boolean> __tempVar2 = new VarParameter<Boolean>(hasError.Value);
    		zalviVan.__Global.OpenTFile(toAllNotes.fTheFile, __tempVar2);
    		hasError.Value = __tempVar2.Value;
    	}
    	{
    		VarParameter<Boolean> __tempVar4 = new VarParameter<Boolean>(hasError.Value);
    		textInfo = new TextInfoRec(__tempVar4);
    		hasError.Value = __tempVar4.Value;
    	}

    	if (!hasError.Value) {
    		{
    			VarParameter<Integer> __tempVar5 = new VarParameter<Integer>(firstItem);
    			VarParameter<Integer> __tempVar6 = new VarParameter<Integer>(lastItem);
    			VarParameter<Integer> __tempVar7 = new VarParameter<Integer>(0);
    			VarParameter<Integer> __tempVar8 = new VarParameter<Integer>(0);
    			VarParameter<Boolean> __tempVar12 = new VarParameter<Boolean>(hasError.Value);
    			GetAllVerseInfo(fromIndex, fromAllNotes.fTextNotes.get(iFromCorpus-1),
    				__tempVar5, __tempVar6, __tempVar7, __tempVar8, textInfo.theChars, textInfo.theStyles, textInfo.theHyper, __tempVar12);
    			firstItem = __tempVar5.Value;
    			lastItem = __tempVar6.Value;
    			hasError.Value = __tempVar12.Value;
    		}
    	}
    	
    	if (!hasError.Value) {
    		VarParameter<TRefListInfoRec> __tempVar13 = new VarParameter<TRefListInfoRec>(theRef);
    		fRefList = fromAllNotes.fTextNotes.get(iFromCorpus-1).fNotesRefList.fRefList;
    		fRefList.FillRefListInfoAtIndex(__tempVar13, fromIndex);
    		theRef = __tempVar13.Value;
    		// The reference is inserted before the text info at the same toIndex, so the two lists
    		// stay in step.
    		toAllNotes.fTextNotes.get(iToCorpus-1).fNotesRefList.InsertReference(toIndex, theRef);
    		if (!hasError.Value) {
    			VarParameter<TextInfoRec> __tempVar14 = new VarParameter<TextInfoRec>(textInfo);
    			VarParameter<Boolean> __tempVar15 = new VarParameter<Boolean>(hasError.Value);
    			InsertNewTextInfo(toIndex, toAllNotes.fTextNotes.get(iToCorpus-1).fTheCorpus, __tempVar14, toAllNotes, __tempVar15);
    			textInfo = __tempVar14.Value;
    			hasError.Value = __tempVar15.Value;
    		}
    	}

    	{
    		// The text info is disposed even when an earlier step failed.
    		VarParameter<TextInfoRec> __tempVar16 = new VarParameter<TextInfoRec>(textInfo);
    		DisposeNewTextInfo(__tempVar16);
    		textInfo = __tempVar16.Value;
    	}
    	
    	// Only the source file is closed here; the target file is left open for further additions.
    	zalviVan.__Global.CloseTFile(fromAllNotes.fTheFile, false);
   	}

    /*Removes the reference at deletePos, then passes an empty text info for
     deletePos to InsertNewTextInfo*/
    static void DeleteEntireNewNote(TNewUserNotes allNotes,
		int iCorpus,
		int deletePos,
   		 @ValueTypeParameter VarParameter<Boolean> hasError)
   	{
    	TextInfoRec textInfo;
    				
    	// The reference is removed even if hasError is already set on entry. Only the text-info
    	// step is skipped.
    	allNotes.fTextNotes.get(iCorpus-1).fNotesRefList.DeleteItem(deletePos);
    	if (!hasError.Value) {
    		if (!zalviVan.__Global.FileIsOpen(allNotes.fTheFile)) {
    			VarParameter<Boolean> __tempVar3 = new VarParameter<Boolean>(hasError.Value);
    			zalviVan.__Global.OpenTFile(allNotes.fTheFile, __tempVar3);
    			hasError.Value = __tempVar3.Value;
    		}
    		// An empty text info is written at deletePos, so the note's text, styles and
    		// hyperlinks are cleared along with its reference.
    		textInfo = new TextInfoRec();
    		VarParameter<TextInfoRec> __tempVar6 = new VarParameter<TextInfoRec>(textInfo);
    		VarParameter<Boolean> __tempVar7 = new VarParameter<Boolean>(hasError.Value);
    		InsertNewTextInfo(deletePos, allNotes.fTextNotes.get(iCorpus-1).fTheCorpus, __tempVar6, allNotes, __tempVar7);
    		textInfo = __tempVar6.Value;
    		hasError.Value = __tempVar7.Value;
    	}
    }

    /*Delete whatever is at toIndex, then add_entire_newnote from the
     fromNote/fromIndex to toNote/toIndex*/
    static void ReplaceNewNote(TNewUserNotes fromAllNotes,
		TNewUserNotes toAllNotes,
		int iFromCorpus,
		int iToCorpus,
		int fromIndex,
		int toIndex,
   		 @ValueTypeParameter VarParameter<Boolean> hasError)
    {
    	VarParameter<Boolean> __tempVar0 = new VarParameter<Boolean>(hasError.Value);
    	// The target slot is cleared first, so the added note takes toIndex rather than sitting
    	// beside the old one.
    	DeleteEntireNewNote(toAllNotes, iToCorpus, toIndex, __tempVar0);
    	hasError.Value = __tempVar0.Value;
        if (!hasError.Value) {
        	VarParameter<Boolean> __tempVar1 = new VarParameter<Boolean>(hasError.Value);
        	AddEntireNewNote(fromAllNotes, toAllNotes, iFromCorpus, iToCorpus, fromIndex, toIndex, __tempVar1);
        	hasError.Value = __tempVar1.Value;
        }
    }
   
    static void DoInitialSync(TNewUserNotes fromUserNotes,
		TNewUserNotes toUserNotes,
		double priorSyncTime,
		VarParameter<AcArrayList<Boolean>[]> theBHandles,
		@ValueTypeParameter VarParameter<Boolean> hasError)
    {
    	int iCorpus;
    	int numCorpus;
    	int numNotes;
    	int iIndex;
    	TRefListInfoRec theRef;
    	TAbsRefList fromRefList;
    	TAbsRefList toRefList;
    	int theCorpus;
    	int iCorpus2;
    	int iIndex2;
    	boolean hasCorpus;
     	
    	iCorpus2 = 0;			//corpus index in toUserNotes
    	iIndex2 = 0;
    	numCorpus = fromUserNotes.getfNumCorpus();
    	// There is one flag list per corpus of fromUserNotes, indexed by iCorpus - 1. True marks a
    	// note copied into toUserNotes during this sync.
    	VarParameter<AcArrayList<Boolean>[]> __tempVar0 = new VarParameter<AcArrayList<Boolean>[]>(theBHandles.Value);
    	VarParameter<Boolean> __tempVar1 = new VarParameter<Boolean>(hasError.Value);
    	InitBooleanHandles(numCorpus, fromUserNotes, __tempVar0, __tempVar1);
    	theBHandles.Value = __tempVar0.Value;
    	hasError.Value = __tempVar1.Value;
    	theRef = null;
        // Corpora and notes are walked from last to first, so that deleting note iIndex only
        // shifts notes already visited. The lower indices still to be checked stay valid, and so
        // do their flags in theBHandles.
        for (iCorpus = numCorpus; iCorpus >= 1; iCorpus--) {
        	if (hasError.Value) {
        		break;
        	}
        	
        	theCorpus = fromUserNotes.fTextNotes.get(iCorpus-1).fTheCorpus;
        	fromRefList = fromUserNotes.fTextNotes.get(iCorpus-1).fNotesRefList;
        	VarParameter<Integer> __tempVar2 = new VarParameter<Integer>(iCorpus2);
        	// iCorpus2 receives the matching corpus index in toUserNotes and is used only when
        	// hasCorpus is true.
        	hasCorpus = toUserNotes.HasNotesCorpusInfo(theCorpus, __tempVar2);
        	iCorpus2 = __tempVar2.Value;
        	if (!hasCorpus) {
        		/*							The whole note corpus is missing*/
        		continue;
        	}
        	toRefList = toUserNotes.fTextNotes.get(iCorpus2-1).fNotesRefList;
        	for (iIndex = fromUserNotes.fTextNotes.get(iCorpus-1).getfNumNotes(); iIndex >= 1 && !hasError.Value; iIndex--) {
        		
        		/*						The only question that now needs to be answered is
                         whether item is in toUserNotes.*/
        		
        		VarParameter<TRefListInfoRec> __tempVar3 = new VarParameter<TRefListInfoRec>(theRef);
        		fromRefList.fRefList.FillRefListInfoAtIndex(__tempVar3, iIndex);
        		theRef = __tempVar3.Value;
        		
        		VarParameter<TRefListInfoRec> __tempVar4 = new VarParameter<TRefListInfoRec>(theRef);
        		VarParameter<Integer> __tempVar5 = new VarParameter<Integer>(iIndex2);
        		// When the reference is not found, iIndex2 holds the position reported by
        		// RefListFound. That position is used below as the insert index in toUserNotes.
        		boolean __tempVar6 = toRefList.RefListFound(__tempVar4, __tempVar5);
        		theRef = __tempVar4.Value;
        		iIndex2 = __tempVar5.Value;
        		if (!__tempVar6) {
        			/*								The note is missing*/
        			if (fromUserNotes.fTextNotes.get(iCorpus-1).fTheNotes.get(iIndex-1).timeStamp <= priorSyncTime) {
        				/*										It existed at the last Sync but is missing, so delete it*/
        				VarParameter<Boolean> __tempVar8 = new VarParameter<Boolean>(hasError.Value);
        				DeleteEntireNewNote(fromUserNotes, iCorpus, iIndex, __tempVar8);
        				hasError.Value = __tempVar8.Value;
        				/*										Drop this note's flag*/
        				numNotes = fromUserNotes.fTextNotes.get(iCorpus-1).getfNumNotes();
        				if (numNotes - iIndex + 1 > 0) {
        					
        					theBHandles.Value[iCorpus-1].remove(iIndex-1);
        				}
        			}
        			else {
        				/*										It's missing, but was added since the last Sync, so add*/
        				VarParameter<Boolean> __tempVar9 = new VarParameter<Boolean>(hasError.Value);
        				AddEntireNewNote(fromUserNotes, toUserNotes, iCorpus, iCorpus2, iIndex, iIndex2, __tempVar9);
        				hasError.Value = __tempVar9.Value;
        				theBHandles.Value[iCorpus-1].set(iIndex-1, true);
        			}
        		}
	        }
    	}
   	}

    public static void AddNewUNFont(TUserNotesFonts theNotesFonts, @Remobjects.Elements.System.ValueTypeParameter VarParameter<Integer> fontNum, String fontName) {
        int iIndex;
        boolean found;
        int newFontNum;

        newFontNum = GetUNFontNumber(theNotesFonts, fontName);
        // Zero from the lookup means the name is not listed, so font number zero is never used as
        // a real font.
        if (newFontNum == 0) {
            found = false;
            iIndex = 0;
            // With no requested number, take the first gap in the ascending numbers. Example: [1,
            // 2, 4] gives 3, inserted third; [1, 2, 3] gives 4, appended. A null entry counts as a
            // gap.
            if (fontNum.Value == 0) {
                // look for the first unused font number
                while (!((iIndex >= theNotesFonts.getfNumFonts()) || found)) {
                    iIndex++;
                    Integer listedNum = theNotesFonts.fFontNum.get(iIndex - 1);
                    found = listedNum == null || iIndex != listedNum;
                }
                if (found) fontNum.Value = iIndex;
                else fontNum.Value = iIndex + 1;
            }
            else {
                // keep the font numbers sorted
                while (!((iIndex >= theNotesFonts.getfNumFonts()) || found)) {
                    iIndex++;
                    Integer listedNum = theNotesFonts.fFontNum.get(iIndex - 1);
                    // Insert before the first larger number. A number already listed goes after
                    // the equal entry.
                    found = listedNum != null && fontNum.Value < listedNum;
                }
            }
            // No slot found means append after the last entry.
            if (!found)
                iIndex = theNotesFonts.getfNumFonts() + 1;
            // Numbers and names are parallel lists and must be inserted at the same index.
            theNotesFonts.fFontNum.add(iIndex - 1, (int) fontNum.Value);
            theNotesFonts.fFontName.add(iIndex - 1, zenroVio.__Global.StrToByteArray(fontName,31));
        }
        else fontNum.Value = newFontNum; // This is the case if fontName is found
    }


    public static String GetUNFontName(TUserNotesFonts theNotesFonts, short fontNum) {
        boolean found;
        int iIndex;
        String Result;

        found = false;
        iIndex = 0;
        while (!((iIndex >= theNotesFonts.getfNumFonts()) || found)) {
            iIndex++;
            Integer listedNum = theNotesFonts.fFontNum.get(iIndex - 1);
            found = listedNum != null && fontNum == listedNum;
        }
        // An unknown number falls back to the default font rather than failing.
        if (found) Result = zenroVio.__Global.StrXXTypeToString(theNotesFonts.fFontName.get(iIndex - 1), 31);
        else Result = lanroRo.__Global.GetDefaultFont();
        return Result;
    }


    public static short GetUNFontNumber(TUserNotesFonts theNotesFonts, String fontName) {
        boolean found;
        short Result;
        int iIndex;

        found = false;
        iIndex = 0;
        while (!((iIndex >= theNotesFonts.getfNumFonts()) || found)) {
            iIndex++;
            byte[] listedName = theNotesFonts.fFontName.get(iIndex - 1);
            found = fontName != null && listedName != null
                    && fontName.equals(zenroVio.__Global.StrXXTypeToString(listedName, 31));
        }
        // Returns 0 when the name is null or not listed, or when its number entry is null.
        if (found) Result = (short) (theNotesFonts.fFontNum.get(iIndex - 1) == null ? 0 : theNotesFonts.fFontNum.get(iIndex - 1));
        else Result = 0;
        return Result;
    }


    /**
     * Reads the layout SaveUNFonts writes: a count, then that many long ints, then that many
     * fixed-size 31-character strings. Reading goes on after an error; hasError only carries the
     * last result.
     */
    public static void RecallUNFonts(TUserNotesFonts theNotesFonts, TFile theFile, @Remobjects.Elements.System.ValueTypeParameter VarParameter<Boolean> hasError) {
        int iSize, nameCntr, hSize;
        ByteBuffer myBBG;
        int iCntr, nItems;
        byte[] tempArrayOfByte = null;
        AcArrayList<java.lang.Integer> list;

        VarParameter<Boolean> tmpVP;
        tmpVP = new VarParameter<>(hasError.Value);
        nItems = zalviVan.__Global.ReadLongInt(theFile, tmpVP);
        hasError.Value = tmpVP.Value;

        tmpVP = new VarParameter<>(hasError.Value);
        list =  theFile.PosReadFileLongIntArrayList(-1, nItems, true, tmpVP);
        hasError.Value = tmpVP.Value;
        theNotesFonts.fFontNum = list;

        iSize = jalreTor.__Global.SizeOfStr(31);
        // Names are fixed size, so name i starts at i * iSize in the buffer.
        hSize = nItems * iSize;

        theNotesFonts.fFontName.clear();
        myBBG = ByteBuffer.allocate(hSize);
        zalviVan.__Global.CheckSetEndianness(theFile,myBBG);
        tmpVP = new VarParameter<>(hasError.Value);
        theFile.PosReadFile(myBBG, -1, hSize, true, tmpVP);
        hasError.Value = tmpVP.Value;
        myBBG.position(0);
        for (iCntr = 0; iCntr <= nItems - 1; iCntr++) {
            nameCntr = iCntr * iSize;

            VarParameter<Integer> tmpVPInt;
            tmpVPInt = new VarParameter<>(nameCntr);
            boolean isGood;
            VarParameter<byte[]> tmpVPArrayOfByte;
            tmpVPArrayOfByte=new VarParameter<>(tempArrayOfByte);
            isGood = ByteBufferReaderWriter.GetArrayOfByteValue(myBBG, tmpVPInt, jalreTor.__Global.SizeOfStr(31), tmpVPArrayOfByte);
            nameCntr = tmpVPInt.Value.intValue();
            tempArrayOfByte = tmpVPArrayOfByte.Value;
            // A name that fails to decode is skipped rather than stored.
            if (isGood)
                theNotesFonts.fFontName.add(tempArrayOfByte);
        }
    }


    public static void SaveUNFonts(TUserNotesFonts theNotesFonts, TFile theFile, @Remobjects.Elements.System.ValueTypeParameter VarParameter<Boolean> hasError) {
        int hSize;

        VarParameter<Boolean> tmpVP;
        tmpVP = new VarParameter<>(hasError.Value);
        zalviVan.__Global.WriteLongInt(theFile, (int) (theNotesFonts.getfNumFonts()), tmpVP);
        hasError.Value = tmpVP.Value;

        // Four bytes per long-int font number.
        hSize = theNotesFonts.getfNumFonts() * 4;
        {
            AcArrayList<java.lang.Integer> INTERNAL = theNotesFonts.fFontNum;
            tmpVP = new VarParameter<>(hasError.Value);
            p030Settings.__Global.WriteHandleLongIntArrayList(theFile, INTERNAL, hSize, tmpVP);
            hasError.Value = tmpVP.Value;
        }
        {
            AcArrayList<byte[]> INTERNAL = theNotesFonts.fFontName;
            tmpVP = new VarParameter<>(hasError.Value);
            WriteHandlesStr31ArrayList(theFile, INTERNAL, theNotesFonts.getfNumFonts(), tmpVP);
            hasError.Value = tmpVP.Value;
        }

    }


    public static void DeleteAndUpdateUserNotesSettings(short theItemNum, TProtoUserNotes theNotes, boolean updateLibrary, @Remobjects.Elements.System.ValueTypeParameter VarParameter<Boolean> hasError) {
        int numNotesInSettings = 0;
        int iCntr, iSize, iNum;
        AcArrayList<UserDefaultRec> aNotesInstallH;
        String myString;
        ByteBuffer myBBG = null;
        UserDefaultRec myUserDefaultRec = null;


        if (theNotes != null) {
            // The file name is taken before the module is removed from the loaded list.
            myString = zalviVan.__Global.GetFileName(theNotes.fTheFile);
            gUserNotesList.DeleteModuleFromList(theNotes);
        }
        else myString = zenroVio.__Global.StrXXTypeToString(p030Settings.__Global.gUserNotes.get(theItemNum - 1), 31);
        p030Settings.__Global.gUserNotes.remove(theItemNum - 1);

        // Any error value passed in is discarded.
        hasError.Value = false;
        iSize = p030Settings.__Global.GetRecordSize(myUserDefaultRec);
        aNotesInstallH = new AcArrayList<UserDefaultRec>();
        if (!hasError.Value) {
            VarParameter<Integer> tmpVPInt;
            VarParameter<Boolean> tmpVPBool = new VarParameter<>(hasError.Value);
            tmpVPInt = new VarParameter<>(numNotesInSettings);
            // Data type 200 holds the notes install records; the update below must use the same
            // type.
            p030Settings.__Global.FillNumDataAndDataTypeH(p030Settings.__Global.gUserNotesSettingsFile, (short) 200, myBBG, false, tmpVPInt, tmpVPBool);
            // The first call, with no buffer, only counts the records; the second fills a buffer
            // of that size.
            myBBG = ByteBuffer.allocate(tmpVPInt.Value * iSize);
            p030Settings.__Global.FillNumDataAndDataTypeH(p030Settings.__Global.gUserNotesSettingsFile, (short) 200, myBBG, false, tmpVPInt, tmpVPBool);
            numNotesInSettings = tmpVPInt.Value.intValue();
            hasError.Value = tmpVPBool.Value;
            myBBG.position(0);
            for (iCntr = 0; iCntr <= (myBBG.capacity() / iSize) - 1; iCntr++)
                aNotesInstallH.add(p030Settings.__Global.GetFromByteBufferUserDefaultRec(myBBG, iCntr * iSize));
        }

        if (!hasError.Value) {

            VarParameter<Integer> tmpVPInt = new VarParameter<>(numNotesInSettings);
            DeleteNotesItem((short) (theItemNum), tmpVPInt, aNotesInstallH);
            numNotesInSettings = tmpVPInt.Value.intValue();
            iNum = aNotesInstallH.size();
            // The buffer is sized to the records left after the delete.
            myBBG = ByteBuffer.allocate(iNum * iSize);
            zalviVan.__Global.CheckSetEndianness(p030Settings.__Global.gUserNotesSettingsFile.fTheFile, myBBG);
            for (iCntr = 0; iCntr <= iNum - 1; iCntr++)
                myBBG.put(p030Settings.__Global.GetByteBufferFromUserDefaultRec(aNotesInstallH.get(iCntr)));

            VarParameter<Boolean> tmpVPBool = new VarParameter<>(hasError.Value);
            p030Settings.__Global.UpdateFromNumDataAndDataTypeH(p030Settings.__Global.gUserNotesSettingsFile, (short) 200, numNotesInSettings, myBBG, false, tmpVPBool);
            hasError.Value = tmpVPBool.Value;
        }

        p060Access.__Global.RemoveModFromRecents((short) 5, zenroVio.__Global.StrToByteArray(myString,31));
        if (updateLibrary)
            torreVo.__Global.gTheProtoProgram.RebuildLibraryWindow((short) 0);
        // The settings file is closed whether or not an error occurred.
        zalviVan.__Global.CloseTFile(p030Settings.__Global.gUserNotesSettingsFile.fTheFile, true);

    }

    static void CheckNotesForConflict(boolean isInitialPass, TNewUserNotes fromUserNotes, TNewUserNotes toUserNotes, double priorSyncTime, @ValueTypeParameter VarParameter<Integer> iToCorpus, @ValueTypeParameter VarParameter<Integer> toNotesIndex, @ValueTypeParameter VarParameter<Integer> fromNotesIndex, VarParameter<AcArrayList<Boolean>[]> theBHandles, @Remobjects.Elements.System.ValueTypeParameter VarParameter<Boolean> hasConflict, @Remobjects.Elements.System.ValueTypeParameter VarParameter<Boolean> hasError) {
        int iVerse;
        int iFromCorpus;
        int insertPos;
        double fromNoteTime, toNoteTime;
        int theCorpus;
        boolean refFound, resumeIVerse, hasFromCorpus;
        TAbsRefList fromRefList, theRefList;
        AcArrayList<NewNoteHeaderRec> theFromNotesH;
        ArrayList fTheNotes;
        int toCorpus;

        iVerse = 0;
        iFromCorpus = 0;
        insertPos = 0;
        TRefListInfoRec theRef = null;
        // Start one past the last corpus, since the loop decrements before use. On a later pass,
        // the same +1 makes the loop land back on the corpus where the last conflict was found.
        if (isInitialPass)
            iToCorpus.Value = toUserNotes.getfNumCorpus() + 1;
        else
            iToCorpus.Value = iToCorpus.Value + 1;
        // The saved position applies only to the first corpus visited; it is cleared after that
        // corpus.
        resumeIVerse = !isInitialPass;
        // walk the corpora backwards until a conflict or an error stops the scan
        while (iToCorpus.Value > 1 && !(hasConflict.Value ? true : hasError.Value)) {
            iToCorpus.Value = iToCorpus.Value - 1;
            theCorpus = toUserNotes.fTextNotes.get(iToCorpus.Value - 1).fTheCorpus;
            theRefList = toUserNotes.fTextNotes.get(iToCorpus.Value - 1).fNotesRefList;
            fTheNotes = toUserNotes.fTextNotes.get(iToCorpus.Value - 1).fTheNotes;
            if (resumeIVerse)
                iVerse = toNotesIndex.Value;
            else
            // On first pass set iVerse to the end of the Notes list
                iVerse = toUserNotes.fTextNotes.get(iToCorpus.Value - 1).getfNumNotes() + 1;
            VarParameter<Integer> tmpVPInt = new VarParameter<>(iFromCorpus);
            hasFromCorpus = fromUserNotes.HasNotesCorpusInfo(theCorpus, tmpVPInt);
            iFromCorpus = tmpVPInt.Value;
            // A corpus that fromUserNotes does not have is skipped untouched.
            if (hasFromCorpus) {
                theFromNotesH = fromUserNotes.fTextNotes.get(iFromCorpus - 1).fTheNotes;
                fromRefList = fromUserNotes.fTextNotes.get(iFromCorpus - 1).fNotesRefList;
                while (iVerse > 1 && !(hasConflict.Value ? true : hasError.Value)) {
                    iVerse = iVerse - 1;
                    toNoteTime = ((NewNoteHeaderRec) (fTheNotes.get(iVerse - 1))).timeStamp;
                    {
                        TRefListInfoArray fRefList = theRefList.fRefList;

                        VarParameter<TRefListInfoRec> tmpVPTRefListInfoRec = new VarParameter<>(theRef);
                        fRefList.FillRefListInfoAtIndex(tmpVPTRefListInfoRec, iVerse);
                        theRef = tmpVPTRefListInfoRec.Value;
                    } {
                        TRefListInfoRec INTERNAL = theRef;

                        VarParameter<TRefListInfoRec> tmpVPTRefListInfoRec = new VarParameter<>(INTERNAL);
                        VarParameter<Integer> tmpVPInt2 = new VarParameter<>(insertPos);
                        refFound = fromRefList.RefListFound(tmpVPTRefListInfoRec, tmpVPInt2);
                        INTERNAL = tmpVPTRefListInfoRec.Value;
                        theRef = INTERNAL; //since internal is a class and only the reference is passed by value
                        insertPos = tmpVPInt2.Value;
                    }
                    if (refFound) {
                        fromNoteTime = ((NewNoteHeaderRec) (theFromNotesH.get(insertPos - 1))).timeStamp;
                        // A note counts as changed when its time stamp is not at or before
                        // priorSyncTime; written with negation, a NaN time stamp also counts as
                        // changed.
                        if (!(toNoteTime <= priorSyncTime) || !(fromNoteTime <= priorSyncTime)) {
                            // Only a note changed on both sides since the last sync is a conflict;
                            // if only one side changed, that side's note is copied over the other.
                            hasConflict.Value = !(toNoteTime <= priorSyncTime) && !(fromNoteTime <= priorSyncTime);
                            if (hasConflict.Value) {
                                // A stored flag of true, or null, for the matching note in
                                // fromUserNotes clears the conflict. With no flag list for that
                                // corpus, the conflict stands.
                                if (theBHandles.Value[iFromCorpus - 1] != null) {
                                    {
                                        Boolean internalValue = theBHandles.Value[iFromCorpus - 1].get(insertPos - 1);
                                        Boolean INTERNAL = internalValue != null ? !internalValue : null;
                                        hasConflict.Value = INTERNAL != null ? INTERNAL : false;
                                    }
                                }
                            } else if (!(fromNoteTime <= priorSyncTime)) {
                                toCorpus = iToCorpus.Value;

                                VarParameter<Boolean> tmpVPBool = new VarParameter<>(hasError.Value);
                                ReplaceNewNote(fromUserNotes, toUserNotes, iFromCorpus, toCorpus, insertPos, iVerse, tmpVPBool);
                                hasError.Value = tmpVPBool.Value;
                            } else if (!(toNoteTime <= priorSyncTime)) {
                                toCorpus = iToCorpus.Value;

                                VarParameter<Boolean> tmpVPBool = new VarParameter<>(hasError.Value);
                                ReplaceNewNote(toUserNotes, fromUserNotes, toCorpus, iFromCorpus, iVerse, insertPos, tmpVPBool);
                                hasError.Value = tmpVPBool.Value;
                            }
                        }
                    } else if (!(toNoteTime <= priorSyncTime)) {
                        toCorpus = iToCorpus.Value;

                        VarParameter<Boolean> tmpVPBool = new VarParameter<>(hasError.Value);
                        AddEntireNewNote(toUserNotes, fromUserNotes, toCorpus, iFromCorpus, iVerse, insertPos, tmpVPBool);
                        hasError.Value = tmpVPBool.Value;
                    } else {
                        toCorpus = iToCorpus.Value;

                        VarParameter<Boolean> tmpVPBool = new VarParameter<>(hasError.Value);
                        DeleteEntireNewNote(toUserNotes, toCorpus, iVerse, tmpVPBool);
                        hasError.Value = tmpVPBool.Value;
                    }
                }
            }
            resumeIVerse = false;
        }
        // After an error the indices are left as they were. Zeroes mean the scan ended with no
        // conflict.
        if (!hasError.Value)
            if (hasConflict.Value) {
                toNotesIndex.Value = iVerse;
                fromNotesIndex.Value = insertPos;
            } else {
                toNotesIndex.Value = 0;
                fromNotesIndex.Value = 0;
            }
    }
    /**
     * Strips a leading verse reference line from a note's text when it looks like "Book
     * chapter:verse". Styles and hyperlinks are shifted to match the removal. If any test fails,
     * nothing is changed.
     */
    static void StripInitReference(TCharArray theChars, THelpStyleArray oldStyles, AcArrayList<HyperInfoRec> oldHyper, @ValueTypeParameter VarParameter<Integer> lastChar,
                            @ValueTypeParameter VarParameter<Integer> nDataStyles, @ValueTypeParameter VarParameter<Integer> nDataHyper, @ValueTypeParameter VarParameter<Integer> iVerse, TUserNotes oldNotes) {
        int i = 0;
        short verseEnd = 0;
        String sVerse = null;
        boolean ok = false;
        boolean found = false;
        int iChar = 0;
        short colonPos = 0;
        int adjustedStart = 0;
        // find the end of the leading reference line
        while (!(iChar >= lastChar.Value) && !found) {
            found = (theChars.CharAtIndex(iChar) == 13);
            if (!found) {
                iChar++;
            }
        }
        // The reference line must be under 12 characters, up to the first carriage return. If
        // there is no carriage return, the whole text counts, so only texts shorter than 12
        // characters can pass.
        ok = (iChar < 12);
        if (ok) {
            verseEnd = (short) iChar;
            found = false;
            // skip the carriage returns that follow the reference
            while (!(iChar >= lastChar.Value) && !found) {
                found = !(theChars.CharAtIndex(iChar) == 13);
                if (!found) {
                    iChar++;
                }
            }
            sVerse = theChars.CharArrayToString(0, verseEnd);
            char theChar = lanroRo.__Global.StrChar(sVerse, 1);
            // A leading digit, such as the book number in "1 John 3:16", is dropped before blanks
            // are stripped. Once the blanks are stripped, the single-space test below can then
            // pass for numbered books too.
            if (theChar >= '0' && theChar <= '9') {
                {
                        VarParameter _refObj_sVerse = new VarParameter(sVerse);
                        zenroVio.__Global.DELETE(_refObj_sVerse, 1, 1); sVerse = (String)_refObj_sVerse.Value; }
            }
            {
                        VarParameter _refObj_sVerse = new VarParameter(sVerse);
                        caltaNex.__Global.StripBlanks(_refObj_sVerse);
        sVerse = (String) _refObj_sVerse.Value; }
            // POS and DELETE use 1-based positions and POS returns 0 when the character is absent.
            // The reference must contain exactly one space: everything up to and including it is
            // removed, and no second space may remain. For example, "Gen 1:3" has its space at 4,
            // which leaves "1:3".
            i = (short) zenroVio.__Global.POS(' ', sVerse);
            ok = (i > 0);
            if (ok) {
                {
                        VarParameter _refObj_sVerse = new VarParameter(sVerse);
                        zenroVio.__Global.DELETE(_refObj_sVerse, 1, i); sVerse = (String)_refObj_sVerse.Value; }
                ok = ((short) zenroVio.__Global.POS(' ', sVerse) == 0);
            }
        }
        if (ok) {
            // The chapter and verse separator may be ':' or, failing that, '.'. Everything through
            // the separator is removed, so "1:3" leaves "3".
            colonPos = (short) zenroVio.__Global.POS(':', sVerse);
            ok = (colonPos > 0);
            if (!ok) {
                colonPos = (short) zenroVio.__Global.POS('.', sVerse);
                ok = (colonPos > 0);
            }
        }
        if (ok) {
            {
                        VarParameter _refObj_sVerse = new VarParameter(sVerse);
                        zenroVio.__Global.DELETE(_refObj_sVerse, 1, colonPos); sVerse = (String)_refObj_sVerse.Value; }
            // An empty remainder keeps ok false, because the digit loop below never runs. The text
            // is only altered when the part after the separator is nonempty and all digits.
            ok = (sVerse.length() > 0);
            // the verse number after the separator must be all digits
            {int verseLength = sVerse.length();
            for (i = 0; i < verseLength; i++) {
            {
                char verseChar = sVerse.charAt(i);
{
                    ok = (verseChar >= '0') && (verseChar <= '9');
                    if (!ok) {
                        break;
                    }
}
	}
}}
            if (ok) {
                // iChar now counts the reference line plus the carriage returns after it. For "Gen
                // 1:3" followed by two returns, verseEnd is 7 and iChar is 9, so 9 characters are
                // removed from the front.
                theChars.RemoveCharsAtIndex(0, iChar, true);
                for (i = 1; i <= nDataStyles.Value; i++) {
                    // Style starts are 1-based indexes into oldStyles and are moved back by the
                    // removed length. A style that began inside the removed reference is clamped
                    // to start at 0.
                    adjustedStart = oldStyles.StartCharAtIndex(i) - iChar;
                    if (adjustedStart < 0) {
                        adjustedStart = 0;
                    }
                    oldStyles.SetStartCharAtIndex(adjustedStart, i);
                }
                nDataStyles.Value = nDataStyles.Value - 1;
                // Each hyperlink entry is copied one slot down, which drops the first entry. Its
                // positions are moved back by the removed length, and the start is clamped at 0.
                // The positions are stored as shorts.
                for (i = 1; i <= nDataHyper.Value - 1; i++) {
                    oldHyper.set(i - 1, oldHyper.get(i + 1 - 1));
                    oldHyper.get(i - 1).hStartChar = (short) (oldHyper.get(i - 1).hStartChar - iChar);
                    if (oldHyper.get(i - 1).hStartChar < 0) {
                        oldHyper.get(i - 1).hStartChar = 0;
                    }
                    oldHyper.get(i - 1).hStopChar = (short) (oldHyper.get(i - 1).hStopChar - iChar);
                }
                nDataHyper.Value = nDataHyper.Value - 1;
            }
        }
    }

    /**
     * Converts one verse's text to UTF-8 bytes. Style and hyperlink positions are rewritten in
     * place from old character offsets to the new byte offsets.
     */
    static void TextToUTF8Unicode(TCharArray theChars, THelpStyleArray oldStyles, AcArrayList<HyperInfoRec> oldHyper, @ValueTypeParameter VarParameter<Integer> lastChar,
                           @ValueTypeParameter VarParameter<Integer> nDataStyles, @ValueTypeParameter VarParameter<Integer> nDataHyper, TUserNotes oldNotes, @ValueTypeParameter VarParameter<Boolean> hasError) {
        TCharArray newChars = null;
        short langCode = 0;
        short id = 0;
        THelpStyleArray styles = oldStyles;
        int nNewChars = 0;
        int iChar = 0;
        int iStyle = 0;
        int iLastFixedStyle = 0;
        int iHyper = 0;
        int iLastFixedHyper1 = 0;
        int iLastFixedHyper2 = 0;
        int j = 0;
        int nTemp = 0;
        String theFontName = null;
        boolean ignoreRTL = false;
        String sUTF8 = null;
        newChars = new TCharArray(lastChar.Value);
        nNewChars = 0;
        iStyle = 0;
        iLastFixedStyle = 0;
        iHyper = 0;
        iLastFixedHyper1 = 0;
        iLastFixedHyper2 = 0;
        langCode = 0;
        for (iChar = 0; iChar < lastChar.Value; iChar++) {
            if (iStyle < nDataStyles.Value) {
                if (iChar >= styles.StartCharAtIndex(iStyle + 1)) {
                    iStyle++;
                }
            }
            // The first time a style start is reached, its start is rewritten to the output
            // position. The language code for its font is looked up at that point, and that code
            // governs how the following characters are converted.
            if ((iStyle > 0) && (iChar == styles.StartCharAtIndex(iStyle)) && (iStyle > iLastFixedStyle)) {
                styles.SetStartCharAtIndex(nNewChars, iStyle);
                id = (short) styles.FontCodeAtIndex(iStyle);
                {
                        VarParameter _refObj_langCode = new VarParameter(langCode);
                        VarParameter _refObj_theFontName = new VarParameter(theFontName);
                        VarParameter _refObj_ignoreRTL = new VarParameter(ignoreRTL);
                        OldNotesCodeToLanguageCode(oldNotes, id, _refObj_langCode, _refObj_theFontName, _refObj_ignoreRTL);
        langCode = (short)_refObj_langCode.Value; theFontName = (String) _refObj_theFontName.Value; ignoreRTL = (Boolean) _refObj_ignoreRTL.Value; }
                iLastFixedStyle = iStyle;
            }
            if (iHyper < nDataHyper.Value) {
                if (iChar >= oldHyper.get(iHyper + 1 - 1).hStartChar) {
                    iHyper++;
                }
            }
            if (iHyper > 0) {
                // Hyperlink starts and stops are rewritten to output positions separately, each at
                // most once per entry. Positions are only rewritten when iChar lands exactly on
                // them.
                if (iChar == oldHyper.get(iHyper - 1).hStartChar && iHyper > iLastFixedHyper1) {
                    oldHyper.get(iHyper - 1).hStartChar = (short)nNewChars;
                    iLastFixedHyper1 = iHyper;
                }
                if (iChar == oldHyper.get(iHyper - 1).hStopChar && iHyper > iLastFixedHyper2) {
                    oldHyper.get(iHyper - 1).hStopChar = (short)nNewChars;
                    iLastFixedHyper2 = iHyper;
                }
            }
            short _lc = (short) langCode;
            int _ln = lastChar.Value;
            {
                        // GetUTF8FromChars receives iChar by reference and may move it forward.
                        // The loop's increment then continues from where the conversion stopped.
                        VarParameter _refObj_iChar = new VarParameter(iChar);
                        VarParameter _refObj_sUTF8 = new VarParameter(sUTF8);
                        p100Text.__Global.GetUTF8FromChars(_lc, theChars, _ln, _refObj_iChar, _refObj_sUTF8);
        iChar = (int) _refObj_iChar.Value; sUTF8 = (String) _refObj_sUTF8.Value; }
            // Each character of sUTF8 is stored as one byte. Only the low 8 bits are kept, so
            // sUTF8 is expected to hold byte values.
            for (j = 1; j <= (short)sUTF8.length(); j++) {
                nTemp = sUTF8.charAt(j - 1);
                newChars.SetCharAtIndex((byte)nTemp, nNewChars);
                nNewChars++;
            }

            styles = oldStyles;
        }
        // Nothing in this method sets hasError, so this path runs only when the caller passes
        // true. In that case theChars, lastChar and the counts are left untouched.
        if (hasError.Value) {
            newChars.Free();
            return;
        }
        // lastChar now gives the converted length, and theChars is resized to hold it before the
        // copy.
        lastChar.Value = nNewChars;
        theChars.ResizeArray(lastChar.Value);
        if (!hasError.Value) {
            sybeVik.__Global.MoveCharArray(newChars, 0, 0, lastChar.Value, theChars);
        }
        newChars.Free();
    }

    /**
     * Converts old-format user notes into a new corpus inside allNotes, one verse at a time, and
     * writes the result to a new file.
     */
    public static void OldNotesToNewNotes(TUserNotes oldNotes, TNewUserNotes allNotes, @ValueTypeParameter VarParameter<Boolean> hasError) {
        TNewUserNoteInfo theNotes = null;
        NewFileDataRec newFileData = null;
        int iVerse = 0;
        THelpStyleArray oldStyles = null;
        AcArrayList<HyperInfoRec> oldHyper = null;
        TFile newFile = null;
        if (!zalviVan.__Global.FileIsOpen(oldNotes.fTheFile)) {
            {
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        zalviVan.__Global.OpenTFile(oldNotes.fTheFile, _refObj_hasError);
        hasError.Value = (Boolean) _refObj_hasError.Value; }
        }
        if (!zalviVan.__Global.FileIsOpen(allNotes.fTheFile)) {
            {
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        zalviVan.__Global.OpenTFile(allNotes.fTheFile, _refObj_hasError);
        hasError.Value = (Boolean) _refObj_hasError.Value; }
        }
        hasError.Value = false;
        {
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        VarParameter _refObj_theNotes = new VarParameter(theNotes);
                        AddNewNotesCorpus(allNotes, oldNotes.fTheCorpus, _refObj_theNotes, _refObj_hasError);
        theNotes = (TNewUserNoteInfo) _refObj_theNotes.Value; hasError.Value = (Boolean) _refObj_hasError.Value; }
        if (!hasError.Value) {
            {
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        InitNotesHeadersFromOldNotes(oldNotes, theNotes, _refObj_hasError);
        hasError.Value = (Boolean) _refObj_hasError.Value; }
        }
        if (!hasError.Value) {
            {
                        VarParameter _refObj_newFile = new VarParameter(newFile);
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        CreateNewFileForNotesConversion(allNotes, _refObj_newFile, _refObj_hasError);
        newFile = (TFile) _refObj_newFile.Value; hasError.Value = (Boolean) _refObj_hasError.Value; }
        }
        if (!hasError.Value) {
            oldNotes.LoadNotesDisplay();
            newFileData = new NewFileDataRec();
            {
                        VarParameter _refObj_newFileData = new VarParameter(newFileData);
                        VarParameter _refObj_oldStyles = new VarParameter(oldStyles);
                        VarParameter _refObj_oldHyper = new VarParameter(oldHyper);
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        InitAllHandles(_refObj_newFileData, _refObj_oldStyles, _refObj_oldHyper, _refObj_hasError);
        newFileData = (NewFileDataRec) _refObj_newFileData.Value; oldStyles = (THelpStyleArray) _refObj_oldStyles.Value; oldHyper = (AcArrayList<HyperInfoRec>) _refObj_oldHyper.Value; hasError.Value = (Boolean) _refObj_hasError.Value; }
            for (iVerse = 1; iVerse <= oldNotes.fNotesRefList.fNumItems; iVerse++) {
                // After the first error, the remaining verses are skipped and the totals below are
                // not written.
                if (hasError.Value) {
                    break;
                }
                // The counts and the character array are reset for each verse, so no data from a
                // previous verse reaches the next one.
                newFileData.nDataChars = 0;
                newFileData.nDataStyles = 0;
                newFileData.nDataHyper = 0;
                if (!hasError.Value) {
                    newFileData.theChars = new TCharArray(0);
                    {
                        VarParameter _refObj_nDataChars = new VarParameter(newFileData.nDataChars);
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        oldNotes.fTheDisplay.GetSingleVerse(iVerse, newFileData.theChars, _refObj_nDataChars, _refObj_hasError);
        newFileData.nDataChars = (int) _refObj_nDataChars.Value; hasError.Value = (Boolean) _refObj_hasError.Value; }
                }
                if (!hasError.Value) {
                    {
                        VarParameter _refObj_nDataStyles = new VarParameter(newFileData.nDataStyles);
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        oldNotes.fTheDisplay.GetStyleInfo(oldStyles, iVerse, _refObj_nDataStyles, true, _refObj_hasError);
        newFileData.nDataStyles = (int) _refObj_nDataStyles.Value; hasError.Value = (Boolean) _refObj_hasError.Value; }
                }
                if (!hasError.Value) {
                    {
                        VarParameter _refObj_nDataHyper = new VarParameter(newFileData.nDataHyper);
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        oldNotes.fTheDisplay.GetHyperInfo(oldHyper, iVerse, _refObj_nDataHyper, _refObj_hasError);
        newFileData.nDataHyper = (int) _refObj_nDataHyper.Value; hasError.Value = (Boolean) _refObj_hasError.Value; }
                }
                if (!hasError.Value) {
                    {
                        VarParameter _refObj_nDataChars = new VarParameter(newFileData.nDataChars);
                        VarParameter _refObj_nDataStyles = new VarParameter(newFileData.nDataStyles);
                        VarParameter _refObj_nDataHyper = new VarParameter(newFileData.nDataHyper);
                        VarParameter _refObj_iVerse = new VarParameter(iVerse);
                        // The reference must be stripped before conversion, because both steps
                        // read and rewrite the same style and hyperlink positions.
                        // OldStylesToNewStyles and OldHyperToNewHyper then receive positions that
                        // are already in converted offsets.
                        StripInitReference(newFileData.theChars, oldStyles, oldHyper, _refObj_nDataChars, _refObj_nDataStyles, _refObj_nDataHyper, _refObj_iVerse, oldNotes);
        newFileData.nDataChars = (int) _refObj_nDataChars.Value; newFileData.nDataStyles = (int) _refObj_nDataStyles.Value; newFileData.nDataHyper = (int) _refObj_nDataHyper.Value; iVerse = (int) _refObj_iVerse.Value; }
                    {
                        VarParameter _refObj_nDataChars = new VarParameter(newFileData.nDataChars);
                        VarParameter _refObj_nDataStyles = new VarParameter(newFileData.nDataStyles);
                        VarParameter _refObj_nDataHyper = new VarParameter(newFileData.nDataHyper);
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        TextToUTF8Unicode(newFileData.theChars, oldStyles, oldHyper, _refObj_nDataChars, _refObj_nDataStyles, _refObj_nDataHyper, oldNotes, _refObj_hasError);
        newFileData.nDataChars = (int) _refObj_nDataChars.Value; newFileData.nDataStyles = (int) _refObj_nDataStyles.Value; newFileData.nDataHyper = (int) _refObj_nDataHyper.Value; hasError.Value = (Boolean) _refObj_hasError.Value; }
                }
                if (!hasError.Value) {
                    {
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        OldStylesToNewStyles(newFileData.nDataStyles, oldStyles, newFileData.newStyles, oldNotes, _refObj_hasError);
        hasError.Value = (Boolean) _refObj_hasError.Value; }
                }
                if (!hasError.Value) {
                    {
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        OldHyperToNewHyper(newFileData.nDataHyper, oldHyper, newFileData.newHyper, _refObj_hasError);
        hasError.Value = (Boolean) _refObj_hasError.Value; }
                }
                if (!hasError.Value) {
                    {
                        VarParameter _refObj_newFileData = new VarParameter(newFileData);
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        UpdateNewNotesFromData(iVerse, theNotes.fTheNotes, newFile, _refObj_newFileData, _refObj_hasError);
        newFileData = (NewFileDataRec) _refObj_newFileData.Value; hasError.Value = (Boolean) _refObj_hasError.Value; }
                }
            }
            if (!hasError.Value) {
                theNotes.fNotesInfo.numNotes = oldNotes.fNotesRefList.fNumItems;
                theNotes.fNotesInfo.numChars = newFileData.totalNumChars;
                theNotes.fNotesInfo.numStyles = newFileData.gettotalNumStyles();
                theNotes.fNotesInfo.numHyper = newFileData.totalNumHyper;
                {
                        VarParameter _refObj_newFileData = new VarParameter(newFileData);
                        VarParameter _refObj_fNotesInfo = new VarParameter(theNotes.fNotesInfo);
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        FinishNewFile(newFile, _refObj_newFileData, theNotes.fFilePos, theNotes.getfNumNotes(), _refObj_fNotesInfo, theNotes.fTheNotes, _refObj_hasError);
        newFileData = (NewFileDataRec) _refObj_newFileData.Value; theNotes.fNotesInfo = (NewNotesInfoRec) _refObj_fNotesInfo.Value; hasError.Value = (Boolean) _refObj_hasError.Value; }
            }
            {
                        // The handles from InitAllHandles are released whether or not the
                        // conversion succeeded.
                        VarParameter _refObj_newFileData = new VarParameter(newFileData);
                        VarParameter _refObj_oldStyles = new VarParameter(oldStyles);
                        DisposeAllHandles(_refObj_newFileData, _refObj_oldStyles, oldHyper);
        newFileData = (NewFileDataRec) _refObj_newFileData.Value; oldStyles = (THelpStyleArray) _refObj_oldStyles.Value; }
        }
        // The old file is always closed. New files are closed only if one was created, and the old
        // notes are archived only after a full success.
        zalviVan.__Global.CloseTFile(oldNotes.fTheFile, false);
        if (newFile != null) {
            CloseNotesFiles(allNotes.fTheFile, newFile, hasError.Value);
        }
        if (!hasError.Value) {
            ArchiveNotesFiles(oldNotes.fTheFile, false);
        }
    }

    /**
     * Sets the number of bytes from the current file position to the end of the file. The result
     * is 0 if the file size can't be read.
     */
    static void GetRemainingSpace(TFile notesFile, @ValueTypeParameter VarParameter<Integer> theSpace) {
        boolean hasError = false;
        theSpace.Value = 0;
        int fileSize = 0;
        {
                        VarParameter _refObj_hasError = new VarParameter(hasError);
                        fileSize = zalviVan.__Global.GetFileSizeLONG(notesFile, _refObj_hasError);
        hasError = (Boolean) _refObj_hasError.Value; }
        if (!hasError) {
            int markPos = 0;
            {
                        VarParameter _refObj_hasError = new VarParameter(hasError);
                        markPos = zalviVan.__Global.GetFilePosition(notesFile, _refObj_hasError);
        hasError = (Boolean) _refObj_hasError.Value; }
            theSpace.Value = fileSize - markPos;
        }
    }

    static int GetNumChars(int iIndex, TUserDisplayList inDisplay) {
        // An index out of range, or a missing pointer, gives 0.
        if ((iIndex <= 0) || (iIndex > inDisplay.fNVerses)) {
            return 0;
        }
        Integer result = null;
        Integer value = null;
        // The last verse runs to the end of the text. The pointers are 1-based, so with fNChars
        // 100 and a last start of 91, it holds 10 characters.
        if (iIndex == inDisplay.fNVerses) {
            value = inDisplay.fCharPtrs.get(iIndex - 1);
            if (value != null) {
                result = inDisplay.fNChars + 1 - value.intValue();
            }
            if (result == null) {
                return 0;
            }
            else {
                return result.intValue();
            }
        }
        // Any other verse holds the characters up to the next verse's start pointer. fCharPtrs is
        // 0-based while iIndex is 1-based.
        value = inDisplay.fCharPtrs.get(iIndex + 1 - 1);
        if (value != null) {
            value = inDisplay.fCharPtrs.get(iIndex - 1);
            if (value != null) {
                result = inDisplay.fCharPtrs.get(iIndex + 1 - 1).intValue() - inDisplay.fCharPtrs.get(iIndex - 1);
            }
        }
        if (result == null) {
            return 0;
        }
        else {
            return result.intValue();
        }
    }

    /**
     * Counts the styles of one verse in the same way that GetNumChars counts characters, using
     * fStylePtrs and fNStyles.
     */
    static int GetNumStyles(int iIndex, TUserDisplayList inDisplay) {
        if ((iIndex <= 0) || (iIndex > inDisplay.fNVerses)) {
            return 0;
        }
        Integer result = null;
        Integer value = null;
        if (iIndex == inDisplay.fNVerses) {
            value = inDisplay.fStylePtrs.get(iIndex - 1);
            if (value != null) {
                result = inDisplay.fNStyles + 1 - value.intValue();
            }
            if (result == null) {
                return 0;
            }
            else {
                return result.intValue();
            }
        }
        value = inDisplay.fStylePtrs.get(iIndex + 1 - 1);
        if (value != null) {
            value = inDisplay.fStylePtrs.get(iIndex - 1);
            if (value != null) {
                result = inDisplay.fStylePtrs.get(iIndex + 1 - 1).intValue() - inDisplay.fStylePtrs.get(iIndex - 1);
            }
        }
        if (result == null) {
            return 0;
        }
        else {
            return result.intValue();
        }
    }

	
	
	/**
	 * Counts the hyper records of paragraph iIndex from 1-based start pointers: the next
	 * paragraph's pointer minus this one's. Returns 0 for an index outside 1..fNVerses or a null
	 * pointer.
	 */
	static int GetNumHyper(int iIndex, TUserDisplayList inDisplay){
		int result;
		Integer aRecN;
		Integer matchBegin;
		
		if ((iIndex <=0) || (iIndex > inDisplay.fNVerses ) ) result=0;
		else { if (iIndex== inDisplay.fNVerses ){
				// The last paragraph has no next pointer, so the count runs to fNHyper. With
				// pointers 1, 4, 6 and fNHyper 8, index 3 gives 8+1-6 = 3 and index 1 gives 4-1 =
				// 3.
				aRecN=inDisplay.fHyperPtrs.get(iIndex-1);
				if (aRecN!=null) result= inDisplay.fNHyper+1-aRecN.intValue();
				else result=0;
			}
			else {	matchBegin= inDisplay.fHyperPtrs.get(iIndex+1-1);
					if (matchBegin!=null) {
						aRecN=inDisplay.fHyperPtrs.get(iIndex-1);
						if (aRecN!=null) result=matchBegin.intValue()-aRecN.intValue();
						else result =0;
					}
					else result=0;
			}
		}
		
		
		
		return result;
	}

	/**
	 * Reads one verse's text into theChars. Nothing is read when hasError is already set on entry,
	 * though theChars is still resized.
	 */
	public static void GetNotesSingleVerse( TUserDisplayList inDisplay, int absVsNum, TCharArray theChars, @ValueTypeParameter VarParameter<Integer> nChars, @ValueTypeParameter VarParameter<Boolean> hasError){
		Integer aRecN;
		Integer firstRecVal;
		int cnt;

		if (absVsNum <=0) nChars.Value=0;
		else {
			nChars.Value=GetNumChars(absVsNum,inDisplay);
			nChars.Value+=2;  //  need room for trailing cr, cr in case not there.
			theChars.ResizeArray(nChars.Value);
			if (!hasError.Value){
				// Pointers are 1-based, so subtracting 1 gives the offset from fCharsFPos. Pointer
				// 5 with fCharsFPos 100 reads from 104. A null pointer makes the read start at
				// file position 0.
				aRecN=inDisplay.fCharPtrs.get(absVsNum-1);
				if (aRecN!=null) firstRecVal=aRecN.intValue()-1; else firstRecVal=null;
				if (firstRecVal!=null) firstRecVal= inDisplay.fCharsFPos+firstRecVal;
				if (firstRecVal==null) firstRecVal=0;
				zalviVan.__Global.FillCharArrayFromFile(inDisplay.fFromNotes.fTheFile, theChars ,firstRecVal,0,nChars.Value, hasError);
				// Overwrites the last two slots with '\r', so the verse always ends in two
				// carriage returns even when the file text lacks them. With nChars 10, indexes 8
				// and 9 are set.
				cnt=nChars.Value-1;
				cnt-=1;
				if (cnt<=nChars.Value-1) do  {
					theChars.SetCharAtIndex('\r', cnt);
					cnt+=1;
					} while (!(cnt==nChars.Value)) ;
			}
		}// (nChars>0)

			
	}  //GetNotesSingleVerse
	
	/**
	 * Reads the style records of one paragraph, or clears styleInfo when there are none. Unlike
	 * the text and hyper readers, it does not check hasError before reading.
	 */
	public static void GetNotesStyleInfo(TUserDisplayList inDisplay, THelpStyleArray  styleInfo, int paragraphIndex, @ValueTypeParameter VarParameter<Integer> nStyles, boolean canUsePrevStyle,  @ValueTypeParameter VarParameter<Boolean> hasError){
		TFile aFile;
		int filePos;
		Integer aRecN;
		Integer firstRecVal;
		
		if (paragraphIndex <=0) nStyles.Value=0;
		else nStyles.Value=GetNumStyles(paragraphIndex,inDisplay);
		if (nStyles.Value >0 ){
			aFile=inDisplay.fFromNotes.fTheFile;
			aRecN=inDisplay.fStylePtrs.get(paragraphIndex-1);
			
			if (aRecN!=null) firstRecVal=aRecN.intValue()-1; else firstRecVal=null;
			// Pointer 3 with fStyleFPos 200 gives 200 + (3-1)*12 = 224.
			if (firstRecVal!=null) firstRecVal=firstRecVal*12 ;  // 12 bytes per style record
			if (firstRecVal!=null) firstRecVal=inDisplay.fStyleFPos +firstRecVal;
			if (firstRecVal!=null) filePos=firstRecVal;
			else filePos=0;
			
			styleInfo.ReadStylesFromFile(aFile, nStyles.Value, filePos,  hasError); 
		}
		else styleInfo.Clear();
	}  //GetNotesStyleInfo
	
	
	/**
	 * hyperInfo is cleared only when the count is positive. For a count of zero or less it keeps
	 * its previous contents.
	 */
	public static void GetNotesHyperInfo(TUserDisplayList inDisplay, AcArrayList<HyperInfoRec> hyperInfo, int paragraphIndex, @ValueTypeParameter VarParameter<Integer> nHyper, @ValueTypeParameter VarParameter<Boolean> hasError){
		HyperInfoRec myHyperInfoRec=null;
		
		TFile aFile;
		int iSize;
		int nBytes;
		int iCntr;
		int filePos;
		
	
		Integer aRecN;
		Integer firstRecVal;
	
		if (paragraphIndex <=0) nHyper.Value=0;
		else nHyper.Value=GetNumHyper(paragraphIndex,inDisplay);
		if (nHyper.Value >0){
			iSize=GetRecordSize(myHyperInfoRec);
			nBytes=nHyper.Value* iSize;
			
			hyperInfo.clear();
			if ((nBytes>0) && (!hasError.Value )){
				aFile=inDisplay.fFromNotes.fTheFile;
				aRecN=inDisplay.fHyperPtrs.get(paragraphIndex-1);
				if (aRecN!=null) firstRecVal=aRecN.intValue()-1; else firstRecVal=null;
				if (firstRecVal!=null) firstRecVal=firstRecVal*(GetRecordSize(myHyperInfoRec));
				if (firstRecVal!=null) firstRecVal=inDisplay.fHyperFPos +firstRecVal;
				if (firstRecVal!=null) filePos=firstRecVal;
				else filePos=0;
				
				
				ByteBuffer myBBG=ByteBuffer.allocate(nBytes);
				zalviVan.__Global.CheckSetEndianness(aFile, myBBG);
				aFile.PosReadFile(myBBG, filePos, nBytes, true, hasError);
				// Record i is decoded at byte offset i*iSize of the buffer.
				myBBG.position(0);
	
				iCntr=0;
				if (iCntr<=nHyper.Value-1) do{
					hyperInfo.add(GetFromByteBufferHyperInfoRec(myBBG, iCntr*iSize));
					
					iCntr+=1;
				} while (!(iCntr==nHyper.Value));
			}
		}
	}  //GetNotesHyperInfo

	
	
	
	/**
	 * Writes hNum values of 4 bytes each at startPos. The list must hold at least hNum entries,
	 * and a null entry is written as 0.
	 */
	static void WriteLongIntArrayListAtPos(TFile aDocFile, AcArrayList<Integer> hLongIntArrayList, int startPos, int hNum, @ValueTypeParameter VarParameter<Boolean> hasError ){



			int hSize;
			int iCntr;
			ByteBuffer myBBG;
			Integer aRecN;
			Integer matchBegin;

			if (!hasError.Value){
				hSize=hNum*4;
				myBBG=ByteBuffer.allocate(hSize);
				zalviVan.__Global.CheckSetEndianness(aDocFile, myBBG);
				for (iCntr=0;iCntr<=hNum-1;iCntr++){
					aRecN=hLongIntArrayList.get(iCntr);
					if (aRecN!=null) matchBegin= aRecN.intValue();
					else matchBegin=0;
					myBBG.putInt(matchBegin);
				}
				// Rewinds the buffer so the write takes its bytes from the start.
				myBBG.position(0);
				
				zalviVan.__Global.SetPositionMode( aDocFile, (short)-1 );
				aDocFile.PosWriteFile(myBBG, startPos, hSize, true, hasError);
			}
	}  //WriteLongIntArrayListAtPos

	static void WriteHyperArray(int numHyper, AcArrayList<HyperInfoRec> theHyper, TFile newFile, @ValueTypeParameter VarParameter<Boolean> hasError){
		WriteHandleHyperArrayList( newFile, theHyper, numHyper, hasError );
	}//WriteHyperArray

	/**
	 * newFile is null on entry and stays null if creation fails. The folder reference is disposed
	 * at the end on every path.
	 */
	static void CreateTempFile(TUserNotes fromNotes, VarParameter<TFile> newFile, @ValueTypeParameter VarParameter<Boolean> hasError){
		TFile theTemporaryFolder=null;
		TFile aFile;
		int domain;
		String newUserFileName;
		short theErr;
		boolean createdOK;
		
		theErr= 0 ;
		aFile=fromNotes.fTheFile;
		newFile.Value=null;
		domain=  18028 ;
		
		newUserFileName=zalviVan.__Global.GetFileNameWithExt(aFile);
		VarParameter<TFile> folderParam=new VarParameter<>(theTemporaryFolder);
		zalviVan.__Global.GetDomainTypeFolder(aFile,true,domain,folderParam,hasError);
		theTemporaryFolder=folderParam.Value;
		
		VarParameter<Short> errParam=new VarParameter<>(theErr);
		createdOK = zalviVan.__Global.CreateFileInFolderOK(newUserFileName,  theTemporaryFolder,errParam,newFile);
		
		hasError.Value=!createdOK;
		if (!hasError.Value){
			VarParameter<String> nameParam=new VarParameter<>(newUserFileName);
			theErr=zalviVan.__Global.GetUniqueFileInDestFolder(zalviVan.__Global.GetFileNameWithExt(newFile.Value),  theTemporaryFolder,newFile,nameParam);  //find unique new file name if needed
			newUserFileName=nameParam.Value;
			
			hasError.Value= theErr==0;
		}
		
		if (!hasError.Value){
			createdOK=zalviVan.__Global.GetNewFileFromRefFileOK(newUserFileName, 18012, newFile.Value, 0, newFile );
			
			hasError.Value=!createdOK;
		}
		
		folderParam=new VarParameter<>(theTemporaryFolder);
		zalviVan.__Global.DoDisposeTFile(folderParam);
	}  //CreateTempFile
	

	static void WriteFileHeaders(TUserNotes fromNotes, TFile newFile, @ValueTypeParameter VarParameter<Boolean> hasError){

		WriteUserNotesFileHeader(  newFile, hasError );
		if (!hasError.Value){
			fromNotes.fNotesRefList.SaveAbsRefList( newFile, hasError );
		}
	}//WriteFileHeaders

	static void WritePointerArrays(TUserDisplayList userDisplay, TFile newFile, @ValueTypeParameter VarParameter<Boolean> hasError){
		int hSize;
			
		// The verse count comes first, then three pointer arrays of fNVerses*4 bytes each, in the
		// order chars, styles, hyper. Readers expect this layout.
		zalviVan.__Global.WriteLongInt(newFile, userDisplay.fNVerses, hasError );
		if (!hasError.Value){
			hSize=userDisplay.fNVerses*4;
			p030Settings.__Global.WriteHandleLongIntArrayList( newFile, userDisplay.fCharPtrs, hSize, hasError  );
			
			p030Settings.__Global.WriteHandleLongIntArrayList( newFile, userDisplay.fStylePtrs, hSize, hasError  );
			
			p030Settings.__Global.WriteHandleLongIntArrayList( newFile, userDisplay.fHyperPtrs, hSize, hasError  );
		}
	} // WritePointerArrays
	

	
	static void WriteRepairedCharData(TUserDisplayList userDisplay, TFile newFile, @ValueTypeParameter VarParameter<Boolean> hasError){
		
		// Each block is a count followed by its data: chars, then styles, then hyper records.
		zalviVan.__Global.WriteLongInt(newFile, userDisplay.fNChars, hasError );
		if (!hasError.Value){
			newFile.PosWriteArrayOfChar(userDisplay.fRepairTheChars, -1, userDisplay.fNChars, true, hasError );
		}
		zalviVan.__Global.WriteLongInt(newFile, userDisplay.fNStyles, hasError );
		if (!hasError.Value){
			userDisplay.fRepairStyleInfo.SaveStylesToFile( userDisplay.fNStyles, -1, newFile, hasError );
		}
		zalviVan.__Global.WriteLongInt(newFile, userDisplay.fNHyper, hasError );
		if (!hasError.Value){
			WriteHandleHyperArrayList( newFile, userDisplay.fRepairHyperInfo, userDisplay.fNHyper, hasError );
		}
	}//WriteRepairedCharData

	/**
	 * When newItemAdded is set, entries insertPos..numVerses-1 move up one place, so the array
	 * needs numVerses+1 slots. With numVerses 3 and insertPos 1, index 2 moves to 3 and 1 moves to
	 * 2, then index 1 gets the current time.
	 */
	static void UpdateTimeStamp(int insertPos, int numVerses,TDoubleArray theTimeStamp, boolean newItemAdded, boolean updateHandle,@ValueTypeParameter VarParameter<Boolean> hasError){
		int cnt;

	 
		if (newItemAdded){
			 // shift existing stamps up by one to make room at insertPos
			 for (cnt=numVerses; cnt >=  insertPos + 1  ; cnt--){
				theTimeStamp.SetDoubleAtIndex( theTimeStamp.DoubleAtIndex(cnt-1), cnt  );
			 }
			}
		theTimeStamp.SetDoubleAtIndex(lanroRo.__Global.GetCurrentTimeAsDouble(), insertPos);  
	} //UpdateTimeStamp
	
	
	static void SaveTimeStamp(TFile theFile, int numVerses, TUserNotes fromNotes, @ValueTypeParameter VarParameter<Boolean> hasError){
			int hSize;
	
			// Each stamp is a double of 8 bytes.
			hSize=numVerses*8;
			
			zalviVan.__Global.WriteDoubleArrayToFile(theFile, fromNotes.fTimeStamp, -1, hSize ,true, hasError ); 
	} //SaveTimeStamp
	
	
	
	/**
	 * A null inFile returns false and leaves outVersion null.
	 */
	public static boolean CreateTHelpsVersionFromFileOK(TFile inFile, short inDocNum, VarParameter<THelpsVersion> outVersion){
			boolean result = true;
			outVersion.Value=null;
			VarParameter<Boolean> error = new VarParameter<Boolean>(false);
			error.Value=inFile==null; if (!error.Value){
				outVersion.Value= new THelpsVersion(inFile,(short)inDocNum,error);
			}
	 
			result=!(error.Value);
	 
			return result;
			}

	/**
	 * Reads one word group at the file's current position: format record, then word list, then
	 * index list. The order must match the file. The group is appended even after an error, with a
	 * null index.
	 */
	public static void AddNewWordGroup(short iIndex,
				TFile aFile, evvoVio.TProtoVersion fFromVersion,
				AcArrayList<HelpWdListInfo> wdGroups, boolean useLargeIndex,
			@ValueTypeParameter VarParameter<Boolean> hasError) {

		WordListFormatRec wordListFormat = null;
		evvoVio.TProtoWordList aWordList = null;
		int recordSize = 0;
		ByteBuffer myBBG;
		if (hasError.Value == false) {
			//read the word list format record
		    myBBG = ByteBuffer.allocate(GetRecordSize(wordListFormat));
			        zalviVan.__Global.CheckSetEndianness(aFile, myBBG);
		    
		    recordSize = GetRecordSize(wordListFormat);
			Boolean errorFlag = hasError.Value;
			VarParameter errorRef = new VarParameter<Boolean>(errorFlag);
			aFile.PosReadFile(myBBG, -1, recordSize, true, errorRef);
			hasError.Value = (Boolean)errorRef.Value;
				myBBG.position(0);
			    wordListFormat = (WordListFormatRec)GetFromByteBufferWordListFormatRec(myBBG, 0);

		}
		
		if (hasError.Value == true) {
			wordListFormat.groupName = zenroVio.__Global.StrToByteArray("", 31);
			wordListFormat.language = 1;
		}
		if (hasError.Value == false) {
			// A negative language marks a scripture list: -1 uses the version's standard book
			// tables, and any other negative value uses the non-biblical tables and fTheCorpus of
			// a THelpsVersion.
			if (wordListFormat.language < 0) {
				if(wordListFormat.language == -1) {
					//standard ref list
					TStrArray fBookNames = fFromVersion.fBookNames;
					TStrArray fBookAbbr = fFromVersion.fBookAbbr;
					
					TVsTable fVsTable = fFromVersion.fVsTable;
					TVsMatch fVsMatch = fFromVersion.fVsMatch;
					Boolean errorFlag = hasError.Value;
					VarParameter errorRef = new VarParameter<Boolean>(errorFlag);
					TScriptureList scriptureList = new TScriptureList(aFile, fFromVersion,
								(short)0, //0 means that NumBooks will be read 
								fBookNames, fBookAbbr, fVsTable, fVsMatch, errorRef);
					hasError.Value = (Boolean) errorRef.Value;
					aWordList = scriptureList;
					//Scripture
				}
				else {
					short tmp_fTheCorpus = (short) (fFromVersion instanceof THelpsVersion ? (THelpsVersion)fFromVersion : null).fTheCorpus;
					
					TStrArray fNonBiblicalBookNames = (fFromVersion instanceof THelpsVersion ? (THelpsVersion)fFromVersion : null).fNonBiblicalBookNames;
					
					TStrArray fNonBiblicalBookAbbr = (fFromVersion instanceof THelpsVersion ? (THelpsVersion)fFromVersion : null).fNonBiblicalBookAbbr;
					
					TVsTable fNonBiblicalVsTable = (fFromVersion instanceof THelpsVersion ? (THelpsVersion)fFromVersion : null).fNonBiblicalVsTable;
					TVsMatch fNonBiblicalVsMatch = (fFromVersion instanceof THelpsVersion ? (THelpsVersion)fFromVersion : null).fNonBiblicalVsMatch;
					Boolean errorFlag = hasError.Value;
					VarParameter errorRef = new VarParameter<Boolean>(errorFlag);
					TScriptureList scriptureList = new TScriptureList(aFile, fFromVersion,
						tmp_fTheCorpus,
						fNonBiblicalBookNames, fNonBiblicalBookAbbr, 
						fNonBiblicalVsTable, fNonBiblicalVsMatch, errorRef);
					hasError.Value = (Boolean) errorRef.Value;
					aWordList = scriptureList;
				}
			}
			else if (useLargeIndex) {
				short tmp_wordListFormat_language = (short) wordListFormat.language;
				Boolean errorFlag = hasError.Value;
				VarParameter errorRef = new VarParameter<Boolean>(errorFlag);
				TUserToolsWdList userList = new TUserToolsWdList(aFile, fFromVersion,
						tmp_wordListFormat_language,
							true, /* hasHeader : True */
							errorRef);
				hasError.Value = (Boolean) errorRef.Value;
				aWordList = userList;
			}
			else if (fFromVersion.fIsUnicodeText) {
				Boolean errorFlag = hasError.Value;
				VarParameter errorRef = new VarParameter<Boolean>(errorFlag);
				TUnicodeWordList unicodeList = new TUnicodeWordList(aFile, fFromVersion,
						false, /* reversed */
						errorRef);
				hasError.Value = (Boolean) errorRef.Value;
				aWordList = unicodeList;
			}
			else {
				short tmp_wordListFormat_language = (short) wordListFormat.language;
				Boolean errorFlag = hasError.Value;
				VarParameter errorRef = new VarParameter<Boolean>(errorFlag);
				TToolsWdList toolsList = new TToolsWdList(aFile, fFromVersion,
						tmp_wordListFormat_language, true /* hasHeader*/, false /* reversed*/, errorRef);
				hasError.Value = (Boolean) errorRef.Value;
				aWordList = toolsList;
			}
		}
		//index
		THelpsIndexList aWdIndex;
		// The index follows the word list in the file, so it is read only if the list read
		// cleanly.
		if (hasError.Value == false) {
			Boolean errorFlag = hasError.Value;
			VarParameter errorRef = new VarParameter<Boolean>(errorFlag);
			aWdIndex = new THelpsIndexList(aFile, fFromVersion, errorRef);
			hasError.Value = (Boolean) errorRef.Value;
		}
		else {
			aWdIndex = null;
		}

		HelpWdListInfo myHelpWdListInfo = new HelpWdListInfo();
		myHelpWdListInfo.wdGroupList = aWordList;
		myHelpWdListInfo.wdGroupIndex = aWdIndex;
		zenroVio.__Global.ArrayCopy(wordListFormat.groupName, myHelpWdListInfo.wdGroupName);
		myHelpWdListInfo.wdGroupLanguage = (short) wordListFormat.language;
		// Matches the sign rule used above to choose a scripture list.
		myHelpWdListInfo.wdGroupIsScripture = wordListFormat.language < 0;
		myHelpWdListInfo.filler = false;
		wdGroups.add(myHelpWdListInfo);
	}

	public static void FilterWordsRefList(THelpsRefList toolsRefList, THelpsRefList wordsRefList, @ValueTypeParameter VarParameter<Boolean> hasError) {
		//if one of the lists has all refs, then return the other
	
		if (toolsRefList.fHasAllRefs || wordsRefList.fHasAllRefs){
			if (toolsRefList.fHasAllRefs){
				toolsRefList.CopyRefList(wordsRefList);
			}
		}
		else {
			THelpsRefList resultList = new THelpsRefList();
			resultList.ITHelpsRefList(toolsRefList.fFromVersion);
			TProtoVersion tmp_toolsRefList_fFromVersion = toolsRefList.fFromVersion;
			
			int modValue =(tmp_toolsRefList_fFromVersion instanceof THelpsVersion ? (THelpsVersion)tmp_toolsRefList_fFromVersion : null).fModuloFactor;
			int articleIndex = 0;
			int wordIndex = 0;
			
			boolean found = false;
			
			// Merges two reference lists by article, where article = ref / modValue (with modValue
			// 1000, ref 12034 is article 12). Both lists are walked with 1-based indices bumped
			// before each read, so both must be sorted by article.
			while (!(articleIndex >= toolsRefList.fNumRefs || wordIndex >= wordsRefList.fNumRefs || hasError.Value)) {
				articleIndex++;
				int theArticle = toolsRefList.fTheRefs.LongIntAtIndex(articleIndex) / modValue;
				//get to the first word index with a reference to the same (or higher) article;
				found = false;
				// Advances to the first word ref whose article is at or past this one. On
				// overshoot it steps back one, so the next outer pass reads that ref again.
				while (!(wordIndex >= wordsRefList.fNumRefs || found)) {
					wordIndex++;
					found = (wordsRefList.fTheRefs.LongIntAtIndex(wordIndex) / modValue) >= theArticle;
					if (found && (wordsRefList.fTheRefs.LongIntAtIndex(wordIndex) / modValue) > theArticle) {
						wordIndex--;
					}
				}
				
				// wordIndex 0 means no word ref has been read yet, so nothing can match.
				if ((wordIndex > 0) && ((wordsRefList.fTheRefs.LongIntAtIndex(wordIndex) / modValue) == theArticle)) {
					// Copies every word ref in the same article. When the run ends, it steps back
					// so the next search starts on the first ref of a later article.
					do {
						AppendValueToRefList(resultList, wordsRefList.fTheRefs.LongIntAtIndex(wordIndex));
						if (!hasError.Value) {
							wordIndex++;
							found = (wordIndex <= wordsRefList.fNumRefs);
							if (found) {
								found = ((wordsRefList.fTheRefs.LongIntAtIndex(wordIndex) / modValue) == theArticle);
								if(!found) {
									wordIndex--;
								}
							}
							
						}
					}
					while (!(hasError.Value || !found));
				}
				//get to the next article
				found = false;
				// Skips the remaining tool refs for this article. The step back leaves
				// articleIndex on the last one, so the outer increment lands on the next article.
				while(!(articleIndex >= toolsRefList.fNumRefs || found)) {
					articleIndex++;
					found = (toolsRefList.fTheRefs.LongIntAtIndex(articleIndex) / modValue) != theArticle;
					if (found) {
						articleIndex--;
					}
				}	
			}
	
			// The tools list is replaced only when the merge finished without error. The temporary
			// list is freed in either case.
			if (!hasError.Value) {
				toolsRefList.CopyRefList(resultList);
			}
			resultList.Free();
		}
	}

	/**
	 * Result is 1 plus the word counts of every paragraph in the article; an article outside
	 * 1..fNumArticles gives 0. Paragraph numbers are 1-based, and GetNumWords takes a 0-based
	 * index.
	 */
	public static void GetNumWordsForArticle(THelpsVersion inVersion,
			int theArticle, @ValueTypeParameter VarParameter<Integer>numWords  ) {
		int numParagraphWds;
		int iParagraph;
		int startParagraph;
		int stopParagraph;
		boolean hasError;
		hasError = false;
		numWords.Value = 0;

		Boolean isOK = inVersion != null;
		if (isOK) {
			isOK = theArticle > 0  && theArticle <= inVersion.fNumArticles;
		}
		if (isOK) {
			startParagraph = inVersion.fParagraphPtrs.LongIntAtIndex(theArticle);
			// The last article runs to the final paragraph. Any other article stops one before the
			// next article's start: with pointers 10 and 14, article covers 10..13.
			if (theArticle >= inVersion.fNumArticles) {
				stopParagraph = inVersion.fTheDisplay.fNVerses;
			}
			else {
				stopParagraph = inVersion.fParagraphPtrs.LongIntAtIndex(theArticle+1) - 1;
			}

			numParagraphWds = 0;
			numWords.Value = 1;
			iParagraph = startParagraph;
			if (iParagraph <= stopParagraph) {
				int stopLimit = stopParagraph + 1;
				do {
					TDisplayList tmp_inVersion_fTheDisplay = inVersion.fTheDisplay;
					{
						VarParameter countRef = new VarParameter<Integer>(numParagraphWds);
						VarParameter errorRef = new VarParameter<Boolean>(hasError);
						tmp_inVersion_fTheDisplay.GetNumWords(iParagraph - 1, countRef, errorRef);
						numParagraphWds = (Integer) countRef.Value;
						hasError = (Boolean) errorRef.Value;
					}
					numWords.Value = numWords.Value + numParagraphWds;
					iParagraph = iParagraph + 1;
				}
				while (!(iParagraph == stopLimit));

			}
		}

			
	}

	/**
	 * An invalid article or null version yields paragraphs 1..1.
	 */
	public static void GetParagraphsForArticle(THelpsVersion inVersion,
			int theArticle, @ValueTypeParameter VarParameter<Integer>startParagraph, 
								@ValueTypeParameter VarParameter<Integer>stopParagraph  ) {
		
		startParagraph.Value = 1;
		stopParagraph.Value = 1;
		boolean isOK = inVersion != null;
		if (isOK) {
			
			isOK = (theArticle > 0 && theArticle <= inVersion.fNumArticles);
		}
		if (isOK) {
			startParagraph.Value = inVersion.fParagraphPtrs.LongIntAtIndex(theArticle);
			if (theArticle >= inVersion.fNumArticles) {
				stopParagraph.Value = inVersion.fTheDisplay.fNVerses;
			}
			else {
				stopParagraph.Value = inVersion.fParagraphPtrs.LongIntAtIndex(theArticle+1) - 1;
			}
		}
	}

	public static void GetArticleName(THelpsVersion theVersion, int theArticleNum,
					VarParameter<String>theArticleName,	 
			@ValueTypeParameter VarParameter<Integer> absVsNum, @ValueTypeParameter VarParameter<Short>articleLanguage, 
								@ValueTypeParameter VarParameter<Boolean> hasError) {
		
		boolean hasText;
		int theWdNum;
		
		TProtoWordList wdGroupList;
		
		absVsNum.Value = 0;
        // fWdGroups must hold at least one group, since its language is the default.
        articleLanguage.Value = (short) theVersion.fWdGroups.get(0).wdGroupLanguage;
			//default to the language of the first word group
		hasError.Value = false;

		// A word number of 0 fails the range check below, so the name comes back empty.
		if (theArticleNum <= 0) {
			theWdNum = 0;
		}
		else {
			theWdNum = theVersion.fIndexWords.LongIntAtIndex(theArticleNum);
		}
		
		if (theVersion.fTitleList == null) {
			wdGroupList = theVersion.fWdGroups.get(0).wdGroupList;
				//first word group list
		}
		else {
			wdGroupList = theVersion.fTitleList;
		}
		{
			VarParameter loadRef = new VarParameter<Boolean>(hasError.Value);
			wdGroupList.LoadWords(loadRef);
			hasError.Value = (Boolean) loadRef.Value;
		}
		hasText = !hasError.Value;
		if (hasText) {
			int maxItems = wdGroupList.GetNumItems();
			hasText = theWdNum > 0 && theWdNum <= maxItems;
		}
		if (hasText) {
			// Helps type 3 with no title list names articles by scripture reference. The verse
			// number is cut to short for GetStdRefString.
			boolean getRefScripture = theVersion.fHelpsType == 3 && theVersion.fTitleList == null;
			if (getRefScripture) {
				TScriptureList scriptureList = (wdGroupList instanceof TScriptureList ? (TScriptureList)wdGroupList : null);
				
				{
					VarParameter absRef = new VarParameter<Integer>(absVsNum.Value);
					hasText = scriptureList.GetAbsVsNumOK(theWdNum, absRef);
					absVsNum.Value = (Integer) absRef.Value;
				}
				if (hasText) {
	
					short tmp_absVsNum_Value = (short) absVsNum.Value.intValue();
					{
						VarParameter nameRef = new VarParameter<String>(theArticleName.Value);
						theVersion.GetStdRefString(tmp_absVsNum_Value, nameRef);
						theArticleName.Value = (String) nameRef.Value;
					}
				}
			}
			else {
				int languageIndex = 0;
                // With multilingual titles, the fIndexWords entry is a 1-based index into
                // fMixedLanguage. A null entry means language 0.
                if (theVersion.fUseMultiLingualTitles &&
                     theArticleNum > 0 && theArticleNum <= theVersion.fNumArticles) {
                    languageIndex = theVersion.fIndexWords.LongIntAtIndex(theArticleNum);
                }
				if (languageIndex != 0) {
					 
					Integer integer = (theVersion.fTitleList instanceof TNewTitleWdList ? (TNewTitleWdList)theVersion.fTitleList : null).fMixedLanguage.get(languageIndex-1);
                     articleLanguage.Value =(short) (integer !=null? integer.intValue() : 0);

				}
				{
					VarParameter nameRef = new VarParameter<String>(theArticleName.Value);
					wdGroupList.GetWord(theWdNum,false,false, nameRef);
					theArticleName.Value = (String) nameRef.Value;
				}
				// Type 3 with a title list still looks up a verse number, through
				// fRefToolIndexWords and the first word group. This happens only for articles
				// within fNumRefToolIndexWords.
				if (theVersion.fHelpsType == 3) {
					//now get the scripture ref for the article name
					if (theArticleNum <= theVersion.fNumRefToolIndexWords) {
						theWdNum = theVersion.fRefToolIndexWords.LongIntAtIndex(theArticleNum);
							//now get the verse number
						if (theWdNum > 0) {
							wdGroupList = theVersion.fWdGroups.get(0).wdGroupList;
					//first word group list
							{
								VarParameter loadRef2 = new VarParameter<Boolean>(hasError.Value);
								wdGroupList.LoadWords(loadRef2);
								hasError.Value = (Boolean) loadRef2.Value;
							}

							
							TScriptureList scriptureList = (wdGroupList instanceof TScriptureList ? (TScriptureList)wdGroupList : null);
							
							{
								VarParameter absRef = new VarParameter<Integer>(absVsNum.Value);
									scriptureList.GetAbsVsNumOK(theWdNum, absRef);
								absVsNum.Value = (Integer) absRef.Value;
							}
						}
					}
				}
			}}
		if (!hasText) {
			theArticleName.Value = "";
		}
}

	/**
	 * nDelete is 1-based. numNotes is kept in step with the list size.
	 */
	public static void DeleteNotesItem(short nDelete, @ValueTypeParameter VarParameter<Integer>numNotes, AcArrayList<UserDefaultRec> aNotesInstallH) {

		aNotesInstallH.remove(nDelete - 1);
		numNotes.Value = numNotes.Value - 1;

	}


	public static void CloseSearchAllProgressDialog () {
		

	}



	/**
	 * Truncates the file to zero, then writes revision 2 as the first long int.
	 */
	public static void WriteUserNotesFileHeader(TFile aDocFile, @ValueTypeParameter VarParameter<Boolean> hasError) {

		int revNum = 2;
		
		{
			VarParameter sizeRef = new VarParameter<Boolean>(hasError.Value);
			zalviVan.__Global.SetFileSize(aDocFile, 0, false, sizeRef);
			hasError.Value = (Boolean) sizeRef.Value;
		}

		{
			VarParameter revRef = new VarParameter<Boolean>(hasError.Value);
			zalviVan.__Global.WriteLongInt(aDocFile, revNum, revRef);
			hasError.Value = (Boolean) revRef.Value;
		}


	}



	public static void WriteUserNotesInfo(short theNotesCorpus, TFile aDocFile, boolean useFontAndTimeTables, @ValueTypeParameter VarParameter<Boolean>hasError) {

		UserNotesRec theUserNotesInfo = new UserNotesRec();
		
		theUserNotesInfo.theCorpus = theNotesCorpus;
		theUserNotesInfo.useFontTable = useFontAndTimeTables;
		theUserNotesInfo.hasTimeStamp = useFontAndTimeTables;

		// Zeroes the seven filler slots, indices 0 to 6.
		int iFiller = 1;
		if (iFiller <= 7) {
			do {
				theUserNotesInfo.filler_0Base[iFiller-1] = 0;
				iFiller = iFiller + 1;
			}
			while (!(iFiller == 8));
		}

		if (hasError.Value == false) {
			ByteBuffer myBBG = ByteBuffer.allocate(GetRecordSize(theUserNotesInfo));
			
			zalviVan.__Global.CheckSetEndianness(aDocFile, myBBG);
			
								int recordSize = GetRecordSize(theUserNotesInfo);
			{
				VarParameter writeRef = new VarParameter<Boolean>(hasError.Value);
				aDocFile.PosWriteFile(myBBG, -1, recordSize, true, writeRef);
				hasError.Value = (Boolean) writeRef.Value;
			}
			    GetFromByteBufferUserNotesRec(myBBG, 0);

		}
		
	}

	public static TAbsRefList CopyAbsRefListFromUserNoteFile(TFile aNoteFile) {
		
		TAbsRefList absRefList;
		
		UserNotesRec myUserNotesRec = null;
		
		boolean hasError;
		int newFileSize;
		int iNewNotesFileSize;
		int revisionNum;
		
		newFileSize = 0;
		revisionNum = 0;
			
		//record size plus two long ints
		iNewNotesFileSize = GetRecordSize(myUserNotesRec) + 4 + 4;

		absRefList = new TAbsRefList();
		absRefList.ITAbsRefList();

		hasError = aNoteFile == null;
		if (!hasError) {
			{
				VarParameter sizeRef = new VarParameter<Boolean>(hasError);
				newFileSize = zalviVan.__Global.GetFileSizeLONG(aNoteFile, sizeRef);
				hasError = (Boolean) sizeRef.Value;
			}
		}
		if (!hasError) {
			{
				VarParameter posRef = new VarParameter<Boolean>(hasError);
				// The revision long int is read from the start of the file. An empty file counts
				// as revision 0.
				zalviVan.__Global.SetFilePosition(aNoteFile, 0, (short) -1, posRef);
				hasError = (Boolean) posRef.Value;
			}
		}
		if (!hasError) {
			if (newFileSize == 0) {
				revisionNum = 0;
			}
			else {
				VarParameter revRef = new VarParameter<Boolean>(hasError);
				revisionNum = zalviVan.__Global.ReadLongInt(aNoteFile, revRef);
				hasError = (Boolean) revRef.Value;
			}
		}
		if (!hasError) {
			boolean isNewFile = (newFileSize <= iNewNotesFileSize);
			if (!isNewFile) {
				
				// Revision 0 or 1 files are recalled in the first-revision layout.
				boolean firstRevisionOnly = (revisionNum <= 1);
				
				{
					VarParameter recallRef = new VarParameter<Boolean>(hasError);
					absRefList.RecallAbsRefList(aNoteFile, firstRevisionOnly, recallRef);
					hasError = (Boolean) recallRef.Value;
				}
			}}
		// The list is returned even after an error, possibly empty.
		return absRefList;
}

		/**
		 * Fills the citation font from the verse display record when hasDisplayInfo is set,
		 * otherwise from the version's language defaults. fontSize is produced last, by turning
		 * the chosen font index into a point size.
		 */
		public static void GetCitationDefaultFontInfo(TProtoVersion theVersion, VarParameter<VerseDisplayRec> displayInfo, boolean hasDisplayInfo, VarParameter<String> fontName, @ValueTypeParameter VarParameter<Short> fontSize, @ValueTypeParameter VarParameter<OTColor> fontColor, @ValueTypeParameter VarParameter<Byte> fontFace, @ValueTypeParameter VarParameter<Boolean> isRTL) {
		short fontIndex = 0;
		isRTL.Value = false;
		if (hasDisplayInfo) {
			fontName.Value = zenroVio.__Global.StrXXTypeToString(displayInfo.Value.fFontName, 31);
			fontIndex = displayInfo.Value.fFontSize;
			// A text color of 21 selects the custom RGB color stored in the record; any other
			// value is passed on as a color reference.
			if (displayInfo.Value.fTextColor == 21) {
				RGBColor fCustomTextColor = displayInfo.Value.fCustomTextColor;
				// Cloned so the returned color does not share an object with the display record.
				OTColor color = lanroRo.__Global.RGBColorToOT(fCustomTextColor != null ? (RGBColor)fCustomTextColor.clone() : fCustomTextColor);
				fontColor.Value = color != null ? (OTColor)color.clone() : color;
			} else {
				short s = (short)displayInfo.Value.fTextColor;
				VarParameter colorRef = new VarParameter<OTColor>(fontColor.Value);
				lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor(s, colorRef);
				fontColor.Value = (OTColor)colorRef.Value;
			}
			// Right-to-left is set only for these three font names; any other name from the record
			// keeps isRTL false.
			if ((Remobjects.Elements.System.__Global.op_Equality(fontName.Value, "Yehudit") ? true : Remobjects.Elements.System.__Global.op_Equality(fontName.Value, "Peshitta")) ? true : Remobjects.Elements.System.__Global.op_Equality(fontName.Value, "Salaam")) {
				isRTL.Value = true;
			}
		} else {
			// With no display record, the language supplies the font name, index and direction,
			// and the color is always reference 1.
			short s = (short)(int)theVersion.fLanguage;
			VarParameter fontIndexRef = new VarParameter<Short>((short)fontIndex);
			VarParameter fontNameRef = new VarParameter<String>(fontName.Value);
			VarParameter isRtlRef = new VarParameter<Boolean>(isRTL.Value);
			sybeVik.__Global.GetLanguageFontAndSize(s, (short)6, true, fontIndexRef, fontNameRef, isRtlRef);
			fontIndex = (Short)fontIndexRef.Value;
			fontName.Value = (String)fontNameRef.Value;
			isRTL.Value = (Boolean)isRtlRef.Value;
			VarParameter colorRef = new VarParameter<OTColor>(fontColor.Value);
			lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)1, colorRef);
			fontColor.Value = (OTColor)colorRef.Value;
		}
		fontFace.Value = (byte)lanroRo.__Global.GetStyleParameter(0);
		// When citation scaling is on, the scaled size replaces the index chosen above in both
		// branches, then gets a per-language bump. For example, scaled size 10 in language 7 gives
		// 10 + 5 = 15.
		if (p030Settings.__Global.gDefault.citScaleFontSize) {
			fontIndex = p030Settings.__Global.gDefault.citTheScaledFontSize;
			switch (theVersion.fLanguage - 6) {
				case 0: fontIndex += 4;
				break;
				case 1: fontIndex += 5;
				break;
				case 2: fontIndex += 4;
				break;
				default: if (theVersion.fLanguage == 2) {
					fontIndex += 1;
				} else if (theVersion.fLanguage == 3 || theVersion.fLanguage == 6 || theVersion.fLanguage == 8) {
					fontIndex += 4;
				} else if (theVersion.fLanguage == 7) {
					fontIndex += 5;
				}
				break;
			}
			// Caps the index at 19. For example, 16 + 5 = 21 is stored as 19.
			if (fontIndex > 19) {
				fontIndex = 19;
			}
		}
		short s = (short)fontIndex;
		VarParameter sizeRef = new VarParameter<Short>((short)fontSize.Value);
		caltaNex.__Global.FontRefToFontSize(s, sizeRef);
		fontSize.Value = (short)(Short)sizeRef.Value;
	}
	
	/**
	 * Applies one style run over the whole text this verse added, from 0 to fNumChars -
	 * fPrevNumChars, with no superscript and no small caps.
	 */
	public static void AddTextStyleData(TProtoVersion theVersion, TSingleVerse aSingleVerse, VarParameter<VerseDisplayRec> displayInfo, boolean hasDisplayInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
		String fontName = null;
		short fontSize = 0;
		OTColor fontColor = new OTColor();
		byte fontFace = 0;
		boolean isRTL = false;
		VarParameter displayRef = new VarParameter<VerseDisplayRec>(displayInfo.Value);
		VarParameter fontNameRef = new VarParameter<String>(fontName);
		VarParameter fontSizeRef = new VarParameter<Short>((short)fontSize);
		VarParameter fontColorRef = new VarParameter<OTColor>(fontColor);
		VarParameter fontFaceRef = new VarParameter<Byte>((byte)fontFace);
		VarParameter isRtlRef = new VarParameter<Boolean>(isRTL);
		GetCitationDefaultFontInfo(theVersion, displayRef, hasDisplayInfo, fontNameRef, fontSizeRef, fontColorRef, fontFaceRef, isRtlRef);
		displayInfo.Value = (VerseDisplayRec)displayRef.Value;
		fontName = (String)fontNameRef.Value;
		fontSize = (Short)fontSizeRef.Value;
		fontColor = (OTColor)fontColorRef.Value;
		fontFace = (Byte)fontFaceRef.Value;
		isRTL = (Boolean)isRtlRef.Value;
		int i = aSingleVerse.fNumChars - aSingleVerse.fPrevNumChars;
		VarParameter fontColorRef2 = new VarParameter<OTColor>(fontColor);
		VarParameter hasErrorRef = new VarParameter<Boolean>(hasError.Value);
		aSingleVerse.SetAStyle(0, i, fontName, (short)fontSize, (byte)fontFace, isRTL, false, fontColorRef2, (short)0, false, hasErrorRef);
		fontColor = (OTColor)fontColorRef2.Value;
		hasError.Value = (Boolean)hasErrorRef.Value;
	}
	
	/**
	 * Applies each help style as a run from its own start char to the next style's start char. The
	 * last run ends at the verse's added length. Styles are read by 1-based index.
	 */
	public static void AddStyleData(TProtoVersion theVersion, int nStyles, int nChars, THelpStyleArray styleInfo, TSingleVerse aSingleVerse, VarParameter<VerseDisplayRec> displayInfo, boolean hasDisplayInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
		short defaultFontSize = 0;
		OTColor fontColor = new OTColor();
		String defaultFontName = null;
		byte fontFace = 0;
		boolean isRTL = false;
		VarParameter displayRef = new VarParameter<VerseDisplayRec>(displayInfo.Value);
		VarParameter fontNameRef = new VarParameter<String>(defaultFontName);
		VarParameter fontSizeRef = new VarParameter<Short>((short)defaultFontSize);
		VarParameter fontColorRef = new VarParameter<OTColor>(fontColor);
		VarParameter fontFaceRef = new VarParameter<Byte>((byte)fontFace);
		VarParameter isRtlRef = new VarParameter<Boolean>(isRTL);
		GetCitationDefaultFontInfo(theVersion, displayRef, hasDisplayInfo, fontNameRef, fontSizeRef, fontColorRef, fontFaceRef, isRtlRef);
		displayInfo.Value = (VerseDisplayRec)displayRef.Value;
		defaultFontName = (String)fontNameRef.Value;
		defaultFontSize = (Short)fontSizeRef.Value;
		fontColor = (OTColor)fontColorRef.Value;
		fontFace = (Byte)fontFaceRef.Value;
		isRTL = (Boolean)isRtlRef.Value;
		// Stops at the first style whose SetAStyle reports an error, so later runs are not
		// applied.
		for (int iStyle = 0; iStyle < nStyles && !hasError.Value; iStyle++) {
			HelpStyle theStyle = new HelpStyle();
			VarParameter styleRef = new VarParameter<HelpStyle>(theStyle);
			styleInfo.GetStyleAtIndex(iStyle + 1, styleRef);
			theStyle = (HelpStyle)styleRef.Value;
			short charStart = (short)theStyle.stHStartChar;
			short charStop;
			// The last style has no successor, so its run extends to the end of this verse's text.
			if ((iStyle + 1) == nStyles) {
				charStop = (short)(aSingleVerse.fNumChars - aSingleVerse.fPrevNumChars);
			} else {
				charStop = (short)styleInfo.StartCharAtIndex((iStyle + 1) + 1);
			}
			boolean isRTL1 = false;
			// Direction comes from the style's font code alone, not from the default font's isRTL.
			switch (theStyle.stHFontCode) {
				case 2: case 6: case 7: case 8: isRTL1 = true;
				break;
			}
			// The style size is relative to a base of 12 and then snapped to an available size.
			// For example, stHSize 10 with a default of 18 gives 10 * 18 / 12 = 15.
			short fontSize = (short)caltaNex.__Global.RoundToL(((double)(theStyle.stHSize * defaultFontSize)) / 12);
			VarParameter fontSizeRef2 = new VarParameter<Short>((short)fontSize);
			caltaNex.__Global.SnapFontSize(fontSizeRef2);
			fontSize = (Short)fontSizeRef2.Value;
			String fontName;
			// Font codes outside 1 to 8 fall back to the default citation font name.
			switch (theStyle.stHFontCode) {
				case 1: fontName = "Helena";
				break;
				case 2: fontName = "Yehudit";
				break;
				case 3: fontName = "Rosetta";
				break;
				case 4: fontName = "MSS";
				break;
				case 5: fontName = "Sylvanus";
				break;
				case 6: fontName = "Peshitta";
				break;
				case 7: fontName = "Salaam";
				break;
				case 8: fontName = "Lakhish";
				break;
				default: fontName = defaultFontName;
				break;
			}
			short s = (short)fontSize;
			byte b = (byte)theStyle.stHFace;
			VarParameter fontColorRef2 = new VarParameter<OTColor>(fontColor);
			short s1 = (short)theStyle.stHSuperScript;
			boolean stHUseSmallCaps = theStyle.stHUseSmallCaps;
			VarParameter hasErrorRef = new VarParameter<Boolean>(hasError.Value);
			aSingleVerse.SetAStyle(charStart, charStop, fontName, s, b, isRTL1, false, fontColorRef2, s1, stHUseSmallCaps, hasErrorRef);
			fontColor = (OTColor)fontColorRef2.Value;
			hasError.Value = (Boolean)hasErrorRef.Value;
		}
	}
	
	/**
	 * Tests whether the string is a single punctuation character. Lengths other than 1, 2 or 3,
	 * including the empty string, give false. A null Value throws when length() is called.
	 */
	public static boolean IsUnicodePunctuation(VarParameter<String> thePunct) {
		boolean isPunct = false;
		int length = thePunct.Value.length();
		// Strings of two or three chars hold the UTF-8 bytes of one character, one byte per char.
		switch (length) {
			// One-char strings are matched against a fixed set of ASCII codes.
			case 1: switch (thePunct.Value.charAt(0)) {
				case 46: case 44: case 63: case 33: case 59: case 58: case 40: case 41: case 91: case 93: case 34: case 39: case 9: case 27: case 60: case 62: isPunct = true;
				break;
			}
			break;
			// Two-byte sequences count only with lead byte 0xC2 and one of two listed second
			// bytes.
			case 2: isPunct = Remobjects.Elements.System.__Global.op_Equality(Character.toString(thePunct.Value.charAt(0)), '\u00c2');
			if (isPunct) {
				isPunct = Remobjects.Elements.System.__Global.op_Equality(Character.toString(thePunct.Value.charAt(1)), '\u00a0');
				if (!isPunct) {
					isPunct = Remobjects.Elements.System.__Global.op_Equality(Character.toString(thePunct.Value.charAt(1)), '\u00b6');
					return isPunct;
				}
			}
			break;
			// Three-byte sequences need a listed lead byte, the listed second byte for that lead,
			// and a third byte in the listed set.
			case 3: switch ((short)thePunct.Value.charAt(0)) {
				case 226: if ((short)thePunct.Value.charAt(1) == 128) {
					switch ((short)thePunct.Value.charAt(2)) {
						case 144: case 145: case 146: case 147: case 148: case 149: return true;
						case 152: case 153: case 154: case 155: case 156: case 157: case 158: case 159: return true;
					}
				}
				break;
				case 227: if ((short)thePunct.Value.charAt(1) == 128) {
					switch ((short)thePunct.Value.charAt(2)) {
						case 129: case 130: case 131: return true;
					}
				}
				break;
				case 239: if ((short)thePunct.Value.charAt(1) == 188) {
					switch ((short)thePunct.Value.charAt(2)) {
						case 129: case 130: case 131: case 132: case 133: case 134: case 135: case 136: case 137: case 138: case 139: case 140: case 141: case 142: case 143: case 154: case 155: case 156: case 157: case 158: case 159: isPunct = true;
						break;
					}
				}
				break;
			}
			break;
		}
		return isPunct;
	}
	
	/**
	 * Reads firstArticle and then lastArticle as long ints. This order must match
	 * GetByteBufferFromToolsRangeRec.
	 */
	public static ToolsRangeRec GetFromByteBufferToolsRangeRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		int offset = baseOffset;
		ToolsRangeRec myRec = new ToolsRangeRec();
		VarParameter offsetRef = new VarParameter<Integer>(offset);
		VarParameter firstRef = new VarParameter<Integer>((int)myRec.firstArticle);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, firstRef);
		offset = (Integer)offsetRef.Value;
		myRec.firstArticle = (Integer)(int)(Integer)firstRef.Value;
		VarParameter offsetRef2 = new VarParameter<Integer>(offset);
		VarParameter lastRef = new VarParameter<Integer>((int)myRec.lastArticle);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef2, lastRef);
		offset = (Integer)offsetRef2.Value;
		myRec.lastArticle = (Integer)(int)(Integer)lastRef.Value;
		// The first read caches the record's byte length, measured as the offset advance, for
		// GetRecordSize.
		if (RecordSizes.ToolsRangeRec == 0) {
			RecordSizes.ToolsRangeRec = offset - baseOffset;
		}
		return myRec;
	}
	
	/**
	 * The buffer is sized by GetRecordSize. Fields are written in the same order the reader
	 * expects.
	 */
	public static ByteBuffer GetByteBufferFromToolsRangeRec(ToolsRangeRec myRec) {
		ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
		int offset = 0;
		VarParameter offsetRef = new VarParameter<Integer>(offset);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int)myRec.firstArticle);
		offset = (Integer)offsetRef.Value;
		VarParameter offsetRef2 = new VarParameter<Integer>(offset);
		ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef2, (int)myRec.lastArticle);
		offset = (Integer)offsetRef2.Value;
		return myRecordByteBuffer;
	}
	
	public static int GetRecordSize(ToolsRangeRec myRec) {
		// An unknown size is filled in by one read pass from offset 0, which stores the offset
		// advance in RecordSizes.
		if (RecordSizes.ToolsRangeRec == 0) {
			GetFromByteBufferToolsRangeRec(null, 0);
		}
		return RecordSizes.ToolsRangeRec;
	}
	
	/**
	 * Field order defines the stored layout: six long-int defaults after moduloFactor, then two
	 * int flags, then exceptionIndex as a long int. Any change must be mirrored wherever this
	 * record is written.
	 */
	public static HelpFormatRec GetFromByteBufferHelpFormatRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
		int offset = baseOffset;
		HelpFormatRec myRec = new HelpFormatRec();
		VarParameter offsetRef = new VarParameter<Integer>(offset);
		VarParameter moduloRef = new VarParameter<Integer>((int)myRec.moduloFactor);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, moduloRef);
		offset = (Integer)offsetRef.Value;
		myRec.moduloFactor = (Integer)(int)(Integer)moduloRef.Value;
		VarParameter offsetRef2 = new VarParameter<Integer>(offset);
		VarParameter englishRef = new VarParameter<Integer>((int)myRec.hyperTextEnglishDefault);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef2, englishRef);
		offset = (Integer)offsetRef2.Value;
		myRec.hyperTextEnglishDefault = (Integer)(int)(Integer)englishRef.Value;
		VarParameter offsetRef3 = new VarParameter<Integer>(offset);
		VarParameter greekRef = new VarParameter<Integer>((int)myRec.hyperTextGreekDefault);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef3, greekRef);
		offset = (Integer)offsetRef3.Value;
		myRec.hyperTextGreekDefault = (Integer)(int)(Integer)greekRef.Value;
		VarParameter offsetRef4 = new VarParameter<Integer>(offset);
		VarParameter hebrewRef = new VarParameter<Integer>((int)myRec.hyperTextHebrewDefault);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef4, hebrewRef);
		offset = (Integer)offsetRef4.Value;
		myRec.hyperTextHebrewDefault = (Integer)(int)(Integer)hebrewRef.Value;
		VarParameter offsetRef5 = new VarParameter<Integer>(offset);
		VarParameter english2Ref = new VarParameter<Integer>((int)myRec.hyperText2EnglishDefault);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef5, english2Ref);
		offset = (Integer)offsetRef5.Value;
		myRec.hyperText2EnglishDefault = (Integer)(int)(Integer)english2Ref.Value;
		VarParameter offsetRef6 = new VarParameter<Integer>(offset);
		VarParameter greek2Ref = new VarParameter<Integer>((int)myRec.hyperText2GreekDefault);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef6, greek2Ref);
		offset = (Integer)offsetRef6.Value;
		myRec.hyperText2GreekDefault = (Integer)(int)(Integer)greek2Ref.Value;
		VarParameter offsetRef7 = new VarParameter<Integer>(offset);
		VarParameter hebrew2Ref = new VarParameter<Integer>((int)myRec.hyperText2HebrewDefault);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef7, hebrew2Ref);
		offset = (Integer)offsetRef7.Value;
		myRec.hyperText2HebrewDefault = (Integer)(int)(Integer)hebrew2Ref.Value;
		VarParameter offsetRef8 = new VarParameter<Integer>(offset);
		VarParameter markRef = new VarParameter<Short>((short)myRec.markHitsByArticle);
		ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef8, markRef);
		offset = (Integer)offsetRef8.Value;
		myRec.markHitsByArticle = (short)(Short)markRef.Value;
		VarParameter offsetRef9 = new VarParameter<Integer>(offset);
		VarParameter showRef = new VarParameter<Short>((short)myRec.showAllText);
		ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef9, showRef);
		offset = (Integer)offsetRef9.Value;
		myRec.showAllText = (short)(Short)showRef.Value;
		VarParameter offsetRef10 = new VarParameter<Integer>(offset);
		VarParameter exceptionRef = new VarParameter<Integer>((int)myRec.exceptionIndex);
		ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef10, exceptionRef);
		offset = (Integer)offsetRef10.Value;
		myRec.exceptionIndex = (Integer)(int)(Integer)exceptionRef.Value;
		// Caches the record's byte length on the first read, measured as the total offset advance.
		if (RecordSizes.HelpFormatRec == 0) {
			RecordSizes.HelpFormatRec = offset - baseOffset;
		}
		return myRec;
	}


// The following routines read and write records field by field
// using a ByteBuffer

    public static ByteBuffer GetByteBufferFromHelpFormatRec(HelpFormatRec myRec) {
        int offset;
        ByteBuffer myRecordByteBuffer;
        VarParameter<Integer> tempVarOffset;

        // The buffer has exactly the measured size, so the fields written below must match the
        // reader's fields in order and width. A field written here but not read there leaves the
        // buffer too small, and ByteBuffer throws once a write passes its capacity. The layout is
        // seven long ints, two short ints, then one more long int.
        myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
        offset = 0;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.moduloFactor);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.hyperTextEnglishDefault);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.hyperTextGreekDefault);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.hyperTextHebrewDefault);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.hyperText2EnglishDefault);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.hyperText2GreekDefault);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.hyperText2HebrewDefault);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        // The cast keeps only the low 16 bits, so values outside -32768..32767 wrap. For example,
        // 65537 is written as 1.
        ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (short)  myRec.markHitsByArticle);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (short)  myRec.showAllText);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.exceptionIndex);
        //noinspection UnusedAssignment
        offset = tempVarOffset.Value;
        return myRecordByteBuffer;
    }

    /**
     * The size comes from a dry read. Calling the reader with a null buffer and base 0 walks every
     * field, and the reader stores its final offset in RecordSizes.HelpFormatRec. Zero means "not
     * measured yet", so once a pass has stored a nonzero size, later calls return that cached
     * value.
     */
    public static int GetRecordSize(HelpFormatRec myRec) {
        // the size is measured once by a read pass without a buffer
        if (RecordSizes.HelpFormatRec == 0) {
            GetFromByteBufferHelpFormatRec(null, 0);
        }
        return RecordSizes.HelpFormatRec;
    }

    /**
     * Reads a NewNotesFileHeaderRec starting at baseOffset: four long ints, then a 32-element
     * long-int array. The first call also fixes the record size.
     */
    public static NewNotesFileHeaderRec GetFromByteBufferNewNotesFileHeaderRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
        int offset;
        int[] tempArray= null;
        NewNotesFileHeaderRec myRec = new NewNotesFileHeaderRec();
        VarParameter<Integer> tempVarOffset;
        VarParameter<Integer> tempVarInt;

        // read record according to member type
        offset = baseOffset;
        // Each helper takes the offset through a VarParameter and advances it past the field it
        // handled. Copying it back into offset before wrapping it again is what places the fields
        // one after another. The record's current field value is only a starting value and is
        // replaced by what is read.
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.endianFlag);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.endianFlag = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.revNumber);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.revNumber = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.numCorpus);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.numCorpus = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.numTools);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.numTools = tempVarInt.Value;
        // get array values if needed
        tempVarOffset = new VarParameter<>(offset);
        VarParameter<int[]> tempArrayVar = new VarParameter<>(tempArray);
        // The count 32 must equal the count passed to SetArrayOfLongIntValue in the writer.
        boolean gotArray = ByteBufferReaderWriter.GetArrayOfLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                32, (VarParameter<int[]>)  tempArrayVar);
        offset = tempVarOffset.Value;
        tempArray = tempArrayVar.Value;
        // The array is taken only when the helper reports it was read from a buffer; a pass over
        // a null buffer only measures. Otherwise filler_0Base keeps whatever the
        // NewNotesFileHeaderRec constructor gave it. Cloning keeps the record from sharing the
        // helper's array.
        if (gotArray && myRecordByteBuffer != null) {
            Object arrayCopy = tempArray.clone();
            myRec.filler_0Base = !(arrayCopy instanceof int[]) ? null : (int[]) arrayCopy;
        }
        // record size has not been set yet, so set it
        if (RecordSizes.NewNotesFileHeaderRec == 0) {
            // The size is the distance travelled, not the end offset, so measuring from any base
            // gives the same answer: reading from base 100 and ending at 244 records 144. Only the
            // first read sets it, and later reads never overwrite it.
            RecordSizes.NewNotesFileHeaderRec = offset - baseOffset;
        }
        return myRec;
    }

    /**
     * Always writes from offset 0 of a fresh buffer, whatever offset the reader was given. The
     * field order here must mirror GetFromByteBufferNewNotesFileHeaderRec.
     */
    public static ByteBuffer GetByteBufferFromNewNotesFileHeaderRec(NewNotesFileHeaderRec myRec) {
        int offset;
        ByteBuffer myRecordByteBuffer;
        VarParameter<Integer> tempVarOffset;

        myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
        offset = 0;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.endianFlag);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.revNumber);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.numCorpus);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.numTools);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetArrayOfLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                32, myRec.filler_0Base);
        //noinspection UnusedAssignment
        offset = tempVarOffset.Value;
        return myRecordByteBuffer;
    }

    /**
     * Same dry-read measurement as for HelpFormatRec, stored in RecordSizes.NewNotesFileHeaderRec.
     */
    public static int GetRecordSize(NewNotesFileHeaderRec myRec) {
        if (RecordSizes.NewNotesFileHeaderRec == 0) {
            GetFromByteBufferNewNotesFileHeaderRec(null, 0);
        }
        return RecordSizes.NewNotesFileHeaderRec;
    }


    /**
     * Reads a NewNoteHeaderRec starting at baseOffset: sixteen long ints from bkNum to nPict, a
     * double timeStamp, then an 8-element long-int array. The first call also fixes the record
     * size.
     */
    public static NewNoteHeaderRec GetFromByteBufferNewNoteHeaderRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
        int offset;
        int[] tempArray= null;
        NewNoteHeaderRec myRec = new NewNoteHeaderRec();
        VarParameter<Integer> tempVarOffset;
        VarParameter<Integer> tempVarInt;

        // read record according to member type
        offset = baseOffset;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.bkNum);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.bkNum = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.vsNum);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.vsNum = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.charNum);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.charNum = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.numExtraVerse);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.numExtraVerse = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.charStart);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.charStart = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.nChars);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.nChars = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.styleStart);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.styleStart = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.nStyles);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.nStyles = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.hyperStart);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.hyperStart = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.nHyper);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.nHyper = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.formatStart);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.formatStart = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.nFormat);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.nFormat = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.urlStart);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.urlStart = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.nUrl);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.nUrl = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.pictStart);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.pictStart = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        tempVarInt = new VarParameter<>(myRec.nPict);
        ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Integer>)  tempVarInt);
        offset = tempVarOffset.Value;
        myRec.nPict = tempVarInt.Value;
        tempVarOffset = new VarParameter<>(offset);
        // timeStamp sits between nPict and the filler array, and the writer keeps it in the same
        // place. Moving it on one side only shifts every later field.
        VarParameter<Double> tempVarDouble = new VarParameter<>(myRec.timeStamp);
        ByteBufferReaderWriter.GetDoubleValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                (VarParameter<Double>)  tempVarDouble);
        offset = tempVarOffset.Value;
        myRec.timeStamp = tempVarDouble.Value;
        // get array values if needed
        tempVarOffset = new VarParameter<>(offset);
        VarParameter<int[]> tempArrayVar = new VarParameter<>(tempArray);
        // The count 8 must equal the count passed to SetArrayOfLongIntValue in the
        // NewNoteHeaderRec writer.
        boolean gotArray = ByteBufferReaderWriter.GetArrayOfLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                8, (VarParameter<int[]>)  tempArrayVar);
        offset = tempVarOffset.Value;
        tempArray = tempArrayVar.Value;
        // As in the file header reader, filler_0Base is replaced only when the helper reports
        // success, and it gets a copy of the array.
        if (gotArray && myRecordByteBuffer != null) {
                    Object arrayCopy = tempArray.clone();
                    myRec.filler_0Base = !(arrayCopy instanceof int[]) ? null : (int[]) arrayCopy;
        }
        // record size has not been set yet, so set it
        if (RecordSizes.NewNoteHeaderRec == 0) {
            RecordSizes.NewNoteHeaderRec = offset - baseOffset;
        }
        return myRec;
    }

      /**
       * This overload takes a NewNoteHeaderRec, so the argument type, not the method name, decides
       * which layout is written.
       */
      public static ByteBuffer GetByteBufferFromNewNotesFileHeaderRec(NewNoteHeaderRec myRec) {
        int offset;
        ByteBuffer myRecordByteBuffer;
        VarParameter<Integer> tempVarOffset;

        // The size comes from RecordSizes.NewNoteHeaderRec, so the fields below must stay in step
        // with GetFromByteBufferNewNoteHeaderRec.
        myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
        offset = 0;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.bkNum);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.vsNum);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.charNum);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.numExtraVerse);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.charStart);
        offset = tempVarOffset.Value;
        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.nChars);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.styleStart);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.nStyles);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.hyperStart);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.nHyper);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.formatStart);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.nFormat);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.urlStart);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.nUrl);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.pictStart);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.nPict);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        // The double is written in the same position the reader expects, after nPict and before
        // the filler array.
        ByteBufferReaderWriter.SetDoubleValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                myRec.timeStamp);
        offset = tempVarOffset.Value;

        tempVarOffset = new VarParameter<>(offset);
        ByteBufferReaderWriter.SetArrayOfLongIntValue(myRecordByteBuffer,
                (VarParameter<Integer>) tempVarOffset,
                8, myRec.filler_0Base);
        //noinspection UnusedAssignment
        offset = tempVarOffset.Value;
        return myRecordByteBuffer;
     }

     /**
      * Measured once by a dry read with a null buffer, like the other record types.
      */
     public static int GetRecordSize(NewNoteHeaderRec myRec) {
        if (RecordSizes.NewNoteHeaderRec == 0) {
            GetFromByteBufferNewNoteHeaderRec(null, 0);
        }
        return RecordSizes.NewNoteHeaderRec;
     }

	/**
	 * Reads one NewNotesInfoRec starting at baseOffset and returns a new record: nine long-int
	 * counts, then the filler array. The first call also stores RecordSizes.NewNotesInfoRec, which
	 * the writer uses to size its buffer, so this walk sets the record length in both directions.
	 */
	public static NewNotesInfoRec GetFromByteBufferNewNotesInfoRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
        int[] tempIntArray = null;
        int newOffset, offset = baseOffset;
        // create the record to fill
        NewNotesInfoRec myRec = new NewNotesInfoRec();

        // Runs once; the return inside is the only exit.
        do {
            // The size is taken as newOffset - baseOffset at the end, so it does not depend on
            // where the record starts. A read at 100 that ends at 100 + n gives the same n as a
            // read at 0.
            newOffset = offset;
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, numNotesRef;
                // Each field starts where the previous one ended. The reader advances offsetRef by
                // the field's width, and that value seeds the next field, so no offset is computed
                // directly.
                offsetRef = new VarParameter(newOffset);
                // Seeded with the record's current value. After the read, Value must hold an
                // Integer, because the (int) cast below unboxes it.
                numNotesRef = new VarParameter(myRec.numNotes);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, numNotesRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.numNotes = (int) numNotesRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, numCharsRef;
                offsetRef = new VarParameter(newOffset);
                numCharsRef = new VarParameter(myRec.numChars);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, numCharsRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.numChars = (int) numCharsRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, numStylesRef;
                offsetRef = new VarParameter(newOffset);
                numStylesRef = new VarParameter(myRec.numStyles);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, numStylesRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.numStyles = (int) numStylesRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, numHyperRef;
                offsetRef = new VarParameter(newOffset);
                numHyperRef = new VarParameter(myRec.numHyper);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, numHyperRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.numHyper = (int) numHyperRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, numFormatRef;
                offsetRef = new VarParameter(newOffset);
                numFormatRef = new VarParameter(myRec.numFormat);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, numFormatRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.numFormat = (int) numFormatRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, numURLItemsRef;
                offsetRef = new VarParameter(newOffset);
                numURLItemsRef = new VarParameter(myRec.numURLItems);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, numURLItemsRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.numURLItems = (int) numURLItemsRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, numURLCharsRef;
                offsetRef = new VarParameter(newOffset);
                numURLCharsRef = new VarParameter(myRec.numURLChars);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, numURLCharsRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.numURLChars = (int) numURLCharsRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, numPictItemsRef;
                offsetRef = new VarParameter(newOffset);
                numPictItemsRef = new VarParameter(myRec.numPictItems);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, numPictItemsRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.numPictItems = (int) numPictItemsRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, numPictBytesRef;
                offsetRef = new VarParameter(newOffset);
                numPictBytesRef = new VarParameter(myRec.numPictBytes);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, numPictBytesRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.numPictBytes = (int) numPictBytesRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef = new VarParameter(newOffset);
                // tempIntArray is null on entry, so the reader has to supply the array through
                // fillerRef.
                VarParameter fillerRef = new VarParameter(tempIntArray);
                // get the data from the ByteBuffer
                boolean gotFiller = ByteBufferReaderWriter.GetArrayOfLongIntValue(myRecordByteBuffer, offsetRef, 32, fillerRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                tempIntArray = (int[]) fillerRef.Value;
                // When the array read reports failure, filler_0Base keeps the value it had after
                // construction.
                if (gotFiller && myRecordByteBuffer != null) {
                    // clone gives the record its own array instead of the one left in
                    // tempIntArray.
                    myRec.filler_0Base = tempIntArray.clone();
                }
            }

            // the record size is only known once the entire record has been read, so save it the first time
            if (RecordSizes.NewNotesInfoRec == 0)
                RecordSizes.NewNotesInfoRec = newOffset - baseOffset;
            // The size is stored only while it is still 0, so later reads never re-check it.
            // Concurrent first reads may each store it, and each stores the same difference.
            return myRec;

        } while (false);
    }

	/**
	 * Writes myRec into a new buffer from offset 0, in the reader's field order. The buffer length
	 * is the length the reader measures. ByteBuffer.allocate zero-fills, so any byte not set below
	 * reads as 0.
	 */
	public static ByteBuffer GetByteBufferFromNewNotesInfoRec(NewNotesInfoRec myRec) {
        // create the ByteBuffer to fill
        ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
        int offset = 0;

        // Each do/while(false) is a one-pass block. It scopes the wrapper names so the next field
        // can declare them again.
        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, numNotesRef;
            offsetRef = new VarParameter(offset);
            // Only offsetRef goes in by reference. The value wrapper just carries the field, and
            // the call receives the unwrapped int.
            numNotesRef = new VarParameter(myRec.numNotes);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) numNotesRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, numCharsRef;
            offsetRef = new VarParameter(offset);
            numCharsRef = new VarParameter(myRec.numChars);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) numCharsRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, numStylesRef;
            offsetRef = new VarParameter(offset);
            numStylesRef = new VarParameter(myRec.numStyles);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) numStylesRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, numHyperRef;
            offsetRef = new VarParameter(offset);
            numHyperRef = new VarParameter(myRec.numHyper);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) numHyperRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, numFormatRef;
            offsetRef = new VarParameter(offset);
            numFormatRef = new VarParameter(myRec.numFormat);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) numFormatRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, numURLItemsRef;
            offsetRef = new VarParameter(offset);
            numURLItemsRef = new VarParameter(myRec.numURLItems);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) numURLItemsRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, numURLCharsRef;
            offsetRef = new VarParameter(offset);
            numURLCharsRef = new VarParameter(myRec.numURLChars);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) numURLCharsRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, numPictItemsRef;
            offsetRef = new VarParameter(offset);
            numPictItemsRef = new VarParameter(myRec.numPictItems);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) numPictItemsRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, numPictBytesRef;
            offsetRef = new VarParameter(offset);
            numPictBytesRef = new VarParameter(myRec.numPictBytes);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) numPictBytesRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, fillerRef ;
            offsetRef = new VarParameter(offset);
            // The record's own array is passed without a copy.
            fillerRef = new VarParameter(myRec.filler_0Base);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetArrayOfLongIntValue(myRecordByteBuffer, offsetRef, 8, (int[]) fillerRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);


        return myRecordByteBuffer;
    }

	/**
	 * myRec is never read; it only selects this overload. Returns the cached size and measures it
	 * on first use.
	 */
	public static int GetRecordSize(NewNotesInfoRec myRec) {
        // read the actual record size once, then assume it won't change
        if (RecordSizes.NewNotesInfoRec == 0)
            // a pass over a null buffer only measures the record
            GetFromByteBufferNewNotesInfoRec(null, 0);
        // The code here writes this value only while it is 0, so after the first measurement it
        // stays fixed.
        return RecordSizes.NewNotesInfoRec;
    }

	/**
	 * Reads one NewNoteStyleRec at baseOffset. The order is a long-int startChar, then a
	 * fixed-width font name block, then four short fields. Next come the color, two more short
	 * fields, two booleans and a trailing long-int filler. The filler fields are read even though
	 * nothing here uses them, so they count toward the measured size and keep every position
	 * aligned with the writer.
	 */
	public static NewNoteStyleRec GetFromByteBufferNewNoteStyleRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
        byte[] tempByteArray = null;
        int newOffset, offset = baseOffset;
        // create the record to fill
        NewNoteStyleRec myRec = new NewNoteStyleRec();

        do {
            newOffset = offset;
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, startCharRef;
                offsetRef = new VarParameter(newOffset);
                startCharRef = new VarParameter(myRec.startChar);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, startCharRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.startChar = (int) startCharRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef = new VarParameter(newOffset);
                // The font name always takes SizeOfStr(127) bytes whatever its content. The writer
                // makes the same call, and the two must change together.
                int fontNameSize = jalreTor.__Global.SizeOfStr(127);
                VarParameter fontNameRef = new VarParameter(tempByteArray);
                // get the data from the ByteBuffer
                boolean gotFontName = ByteBufferReaderWriter.GetArrayOfByteValue(myRecordByteBuffer, offsetRef, fontNameSize, fontNameRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                tempByteArray = (byte[]) fontNameRef.Value;
                // On a failed read, fontName keeps its constructed value. The returned array is
                // stored as is, without a copy.
                if (gotFontName) {
                    myRec.fontName = tempByteArray;
                }
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, specialFontCodeRef;
                offsetRef = new VarParameter(newOffset);
                // Seeded with a Short, so the wrapper carries the field's 16-bit type. The (short)
                // cast after the read unboxes Value, so the reader must leave a Short there.
                specialFontCodeRef = new VarParameter((short)myRec.specialFontCode);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, specialFontCodeRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.specialFontCode = (short) specialFontCodeRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, fontSizeRef;
                offsetRef = new VarParameter(newOffset);
                fontSizeRef = new VarParameter((short)myRec.fontSize);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, fontSizeRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.fontSize = (short) fontSizeRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, fontFaceRef;
                offsetRef = new VarParameter(newOffset);
                fontFaceRef = new VarParameter((short)myRec.fontFace);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, fontFaceRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.fontFace = (short) fontFaceRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, fontSuperscriptRef;
                offsetRef = new VarParameter(newOffset);
                fontSuperscriptRef = new VarParameter((short)myRec.fontSuperscript);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, fontSuperscriptRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.fontSuperscript = (short) fontSuperscriptRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, colorRef;
                offsetRef = new VarParameter(newOffset);
                // The record's own color object seeds the wrapper. After the read, myRec.color is
                // whatever object the reader left in Value.
                colorRef = new VarParameter(myRec.color);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetRGBColorValue(myRecordByteBuffer, offsetRef, colorRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.color = (RGBColor) colorRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, iFiller1Ref;
                offsetRef = new VarParameter(newOffset);
                iFiller1Ref = new VarParameter((short)myRec.iFiller1);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, iFiller1Ref);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.iFiller1 = (short) iFiller1Ref.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, iFiller2Ref;
                offsetRef = new VarParameter(newOffset);
                iFiller2Ref = new VarParameter((short)myRec.iFiller2);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, iFiller2Ref);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.iFiller2 = (short) iFiller2Ref.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, useSmallCapsRef;
                offsetRef = new VarParameter(newOffset);
                useSmallCapsRef = new VarParameter(myRec.useSmallCaps);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetBooleanValue(myRecordByteBuffer, offsetRef, useSmallCapsRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                // Unboxing cast, so Value must be a Boolean after the read.
                myRec.useSmallCaps = (boolean) useSmallCapsRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, bFillerRef;
                offsetRef = new VarParameter(newOffset);
                bFillerRef = new VarParameter(myRec.bFiller);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetBooleanValue(myRecordByteBuffer, offsetRef, bFillerRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.bFiller = (boolean) bFillerRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, fillerRef;
                offsetRef = new VarParameter(newOffset);
                fillerRef = new VarParameter(myRec.filler);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, fillerRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.filler = (int) fillerRef.Value;
            }

            // the record size is only known once the entire record has been read, so save it the first time
            if (RecordSizes.NewNoteStyleRec == 0)
                RecordSizes.NewNoteStyleRec = newOffset - baseOffset;
            return myRec;

        } while (false);
    }

	/**
	 * Writes myRec in the reader's order into a buffer of the measured NewNoteStyleRec size,
	 * starting at offset 0.
	 */
	public static ByteBuffer GetByteBufferFromNewNoteStyleRec(NewNoteStyleRec myRec) {
        // create the ByteBuffer to fill
        ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
        int offset = 0;

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, startCharRef;
            offsetRef = new VarParameter(offset);
            startCharRef = new VarParameter(myRec.startChar);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) startCharRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, fontNameRef ;
            offsetRef = new VarParameter(offset);
            // The same fixed width as the reader. The name array is handed over as the record
            // holds it.
            fontNameRef = new VarParameter(myRec.fontName);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetArrayOfByteValue(myRecordByteBuffer, offsetRef, jalreTor.__Global.SizeOfStr(127), (byte[]) fontNameRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, specialFontCodeRef;
            offsetRef = new VarParameter(offset);
            specialFontCodeRef = new VarParameter((short) myRec.specialFontCode);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) specialFontCodeRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, fontSizeRef;
            offsetRef = new VarParameter(offset);
            fontSizeRef = new VarParameter((short) myRec.fontSize);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) fontSizeRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, fontFaceRef;
            offsetRef = new VarParameter(offset);
            fontFaceRef = new VarParameter((short) myRec.fontFace);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) fontFaceRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, fontSuperscriptRef;
            offsetRef = new VarParameter(offset);
            fontSuperscriptRef = new VarParameter((short) myRec.fontSuperscript);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) fontSuperscriptRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, colorRef ;
            offsetRef = new VarParameter(offset);
            // The color is cloned before the call, so the writer receives a copy rather than the
            // record's own RGBColor. A null color is passed on as null.
            colorRef = new VarParameter(((myRec.color != null) ? (RGBColor) myRec.color.clone() : null));
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetRGBColorValue(myRecordByteBuffer, offsetRef, (RGBColor) colorRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, iFiller1Ref;
            offsetRef = new VarParameter(offset);
            iFiller1Ref = new VarParameter((short) myRec.iFiller1);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) iFiller1Ref.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, iFiller2Ref;
            offsetRef = new VarParameter(offset);
            iFiller2Ref = new VarParameter((short) myRec.iFiller2);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) iFiller2Ref.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, useSmallCapsRef;
            offsetRef = new VarParameter(offset);
            useSmallCapsRef = new VarParameter(myRec.useSmallCaps);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offsetRef, (boolean) useSmallCapsRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, bFillerRef;
            offsetRef = new VarParameter(offset);
            bFillerRef = new VarParameter(myRec.bFiller);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, offsetRef, (boolean) bFillerRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, fillerRef;
            offsetRef = new VarParameter(offset);
            fillerRef = new VarParameter(myRec.filler);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) fillerRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);


        return myRecordByteBuffer;
    }

	/**
	 * myRec is never read; it only selects this overload. Returns the cached size and measures it
	 * on first use.
	 */
	public static int GetRecordSize(NewNoteStyleRec myRec) {
        // read the actual record size once, then assume it won't change
        if (RecordSizes.NewNoteStyleRec == 0)
            // a pass over a null buffer only measures the record
            GetFromByteBufferNewNoteStyleRec(null, 0);
        return RecordSizes.NewNoteStyleRec;
    }

	/**
	 * Reads one NewNoteHyperRec at baseOffset: three long ints (startChar, stopChar, iIndex), two
	 * short fields (hyperType, iFiller), then a long-int filler. With a 4-byte long int and a
	 * 2-byte int, the size would be 3*4 + 2*2 + 4 = 20, and a record read at 40 would end at 60.
	 */
	public static NewNoteHyperRec GetFromByteBufferNewNoteHyperRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
        int newOffset, offset = baseOffset;
        // create the record to fill
        NewNoteHyperRec myRec = new NewNoteHyperRec();

        do {
            newOffset = offset;
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, startCharRef;
                offsetRef = new VarParameter(newOffset);
                startCharRef = new VarParameter(myRec.startChar);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, startCharRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.startChar = (int) startCharRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, stopCharRef;
                offsetRef = new VarParameter(newOffset);
                stopCharRef = new VarParameter(myRec.stopChar);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, stopCharRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.stopChar = (int) stopCharRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, iIndexRef;
                offsetRef = new VarParameter(newOffset);
                iIndexRef = new VarParameter(myRec.iIndex);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, iIndexRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.iIndex = (int) iIndexRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, hyperTypeRef;
                offsetRef = new VarParameter(newOffset);
                // The short cast on both sides of the read keeps the boxed type a Short, so the
                // unboxing cast after the read matches.
                hyperTypeRef = new VarParameter((short)myRec.hyperType);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, hyperTypeRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.hyperType = (short) hyperTypeRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, iFillerRef;
                offsetRef = new VarParameter(newOffset);
                iFillerRef = new VarParameter((short)myRec.iFiller);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, offsetRef, iFillerRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.iFiller = (short) iFillerRef.Value;
            }
            {
                // set the VarParameter object to be filled
                VarParameter offsetRef, fillerRef;
                offsetRef = new VarParameter(newOffset);
                fillerRef = new VarParameter(myRec.filler);
                // get the data from the ByteBuffer
                ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, offsetRef, fillerRef);
                // get the returned data from the VarParameter wrapper object
                newOffset = (int) offsetRef.Value;
                myRec.filler = (int) fillerRef.Value;
            }

            // the record size is only known once the entire record has been read, so save it the first time
            if (RecordSizes.NewNoteHyperRec == 0)
                RecordSizes.NewNoteHyperRec = newOffset - baseOffset;
            // Same rule as the other readers: the size is stored once, and later reads rely on
            // every field keeping its width.
            return myRec;

        } while (false);
    }

	/**
	 * Writes myRec in the reader's order into a buffer of the measured NewNoteHyperRec size,
	 * starting at offset 0.
	 */
	public static ByteBuffer GetByteBufferFromNewNoteHyperRec(NewNoteHyperRec myRec) {
        // create the ByteBuffer to fill
        ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));
        int offset = 0;

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, startCharRef;
            offsetRef = new VarParameter(offset);
            startCharRef = new VarParameter(myRec.startChar);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) startCharRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, stopCharRef;
            offsetRef = new VarParameter(offset);
            stopCharRef = new VarParameter(myRec.stopChar);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) stopCharRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, iIndexRef;
            offsetRef = new VarParameter(offset);
            iIndexRef = new VarParameter(myRec.iIndex);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) iIndexRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, hyperTypeRef;
            offsetRef = new VarParameter(offset);
            hyperTypeRef = new VarParameter((short) myRec.hyperType);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) hyperTypeRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, iFillerRef;
            offsetRef = new VarParameter(offset);
            iFillerRef = new VarParameter((short) myRec.iFiller);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, offsetRef, (short) iFillerRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);

        do {
            // create and set the VarParameter wrapper object
            VarParameter offsetRef, fillerRef;
            offsetRef = new VarParameter(offset);
            fillerRef = new VarParameter(myRec.filler);
            // write the data to the ByteBuffer
            ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, offsetRef, (int) fillerRef.Value);
            // read back the final offset
            offset = (int) offsetRef.Value;
        } while (false);


        return myRecordByteBuffer;
    }

	/**
	 * myRec is never read; it only selects this overload.
	 */
	public static int GetRecordSize(NewNoteHyperRec myRec) {
        // read the actual record size once, then assume it won't change
        if (RecordSizes.NewNoteHyperRec == 0)
            // a pass over a null buffer only measures the record
            GetFromByteBufferNewNoteHyperRec(null, 0);
        return RecordSizes.NewNoteHyperRec;
    }

  //**----------------------------------------------------------------------------
  // Get version of Pascal record from the ByteBuffer or the assumes you want the
  // RecordSize
  //**----------------------------------------------------------------------------
  public static NewNoteFormatRec GetFromByteBufferNewNoteFormatRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
    // Fields are read in declaration order from baseOffset onward. The matching writer must visit
    // the same fields, in the same order and with the same counts, or the two stop agreeing on
    // layout and size.
    NewNoteFormatRec myRec = new NewNoteFormatRec();

    int offset = baseOffset;

    int[] tempArrayOfLongint = null;
    {
      // VarParameter stands in for a Pascal var argument: the offset goes in and the advanced
      // offset is read back out of the holder.
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      VarParameter<int[]> tempVar2 = new VarParameter<int[]>(tempArrayOfLongint);
      // Exactly 32 long integers are read here, and the writer uses the same count of 32.
      boolean tempBool = ByteBufferReaderWriter.GetArrayOfLongIntValue(myRecordByteBuffer, tempVar, 32, tempVar2);
      offset = tempVar.Value;
      tempArrayOfLongint = tempVar2.Value;
      // If the read reports failure, the field keeps whatever the constructor gave it. The clone
      // gives the record its own array rather than the one the reader handed back.
      if (tempBool && myRecordByteBuffer != null) {
        myRec.filler_0Base = tempArrayOfLongint.clone();
      }
    }

    // The size is cached only on the first call, as the distance walked from baseOffset, so any
    // starting offset gives the same answer. Later calls never overwrite it, and every
    // GetRecordSize overload and writer depends on this value.
    if (RecordSizes.NewNoteFormatRec == 0)
      RecordSizes.NewNoteFormatRec = offset - baseOffset;
    return myRec;
  }

  public static ByteBuffer GetByteBufferFromNewNoteFormatRec(NewNoteFormatRec myRec) {
    // The buffer is sized from the cached record size. If no read has happened yet, this first
    // runs a read with no buffer to learn that size.
    ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));

    int offset = 0;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetArrayOfLongIntValue(myRecordByteBuffer, tempVar, 32, myRec.filler_0Base);
      offset = tempVar.Value;
    }

    return myRecordByteBuffer;
  }

  /**
   * The argument is never used; it only picks the overload, so passing null is fine.
   */
  public static int GetRecordSize(NewNoteFormatRec myRec) {
    // When no read has happened yet, the reader is run with a null buffer and offset 0 only to
    // fill the cache; the record it builds is thrown away.
    if (RecordSizes.NewNoteFormatRec == 0)
      GetFromByteBufferNewNoteFormatRec(null, 0);
    return RecordSizes.NewNoteFormatRec;
  }

  public static HyperInfoRec GetFromByteBufferHyperInfoRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
    HyperInfoRec myRec = new HyperInfoRec();

    int offset = baseOffset;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      // GetIntValue fills a Short holder, so each of the four fields read this way is a Java
      // short. GetLongIntValue below fills an Integer instead.
      VarParameter<Short> tempVar2 = new VarParameter<Short>(myRec.hStartChar);
      ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, tempVar, tempVar2);
      offset = tempVar.Value;
      myRec.hStartChar = tempVar2.Value.shortValue();
    }

    {
      VarParameter<Integer> tempVar3 = new VarParameter<Integer>(offset);
      VarParameter<Short> tempVar4 = new VarParameter<Short>(myRec.hStopChar);
      ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, tempVar3, tempVar4);
      offset = tempVar3.Value;
      myRec.hStopChar = tempVar4.Value.shortValue();
    }

    {
      VarParameter<Integer> tempVar5 = new VarParameter<Integer>(offset);
      VarParameter<Short> tempVar6 = new VarParameter<Short>(myRec.hIndexGroup);
      ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, tempVar5, tempVar6);
      offset = tempVar5.Value;
      myRec.hIndexGroup = tempVar6.Value.shortValue();
    }

    {
      VarParameter<Integer> tempVar7 = new VarParameter<Integer>(offset);
      VarParameter<Short> tempVar8 = new VarParameter<Short>(myRec.hNumRange);
      ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, tempVar7, tempVar8);
      offset = tempVar7.Value;
      myRec.hNumRange = tempVar8.Value.shortValue();
    }

    {
      VarParameter<Integer> tempVar9 = new VarParameter<Integer>(offset);
      VarParameter<Integer> tempVar10 = new VarParameter<Integer>(myRec.hTheIndex);
      ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, tempVar9, tempVar10);
      offset = tempVar9.Value;
      myRec.hTheIndex = tempVar10.Value;
    }

    if (RecordSizes.HyperInfoRec == 0)
      RecordSizes.HyperInfoRec = offset - baseOffset;
    return myRec;
  }

  public static ByteBuffer GetByteBufferFromHyperInfoRec(HyperInfoRec myRec) {
    ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));

    int offset = 0;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      // Writing starts at offset 0 of the fresh buffer and follows the reader's field order
      // exactly.
      ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, tempVar, myRec.hStartChar);
      offset = tempVar.Value;
    }

    {
      VarParameter<Integer> tempVar2 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, tempVar2, myRec.hStopChar);
      offset = tempVar2.Value;
    }

    {
      VarParameter<Integer> tempVar3 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, tempVar3, myRec.hIndexGroup);
      offset = tempVar3.Value;
    }

    {
      VarParameter<Integer> tempVar4 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, tempVar4, myRec.hNumRange);
      offset = tempVar4.Value;
    }

    {
      VarParameter<Integer> tempVar5 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, tempVar5, myRec.hTheIndex);
      offset = tempVar5.Value;
    }

    return myRecordByteBuffer;
  }

  public static int GetRecordSize(HyperInfoRec myRec) {
    if (RecordSizes.HyperInfoRec == 0)
      GetFromByteBufferHyperInfoRec(null, 0);
    return RecordSizes.HyperInfoRec;
  }

  public static UserNotesRec GetFromByteBufferUserNotesRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
    UserNotesRec myRec = new UserNotesRec();

    int offset = baseOffset;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      VarParameter<Short> tempVar2 = new VarParameter<Short>(myRec.theCorpus);
      ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, tempVar, tempVar2);
      offset = tempVar.Value;
      myRec.theCorpus = tempVar2.Value.shortValue();
    }

    {
      VarParameter<Integer> tempVar3 = new VarParameter<Integer>(offset);
      // The two boolean fields follow theCorpus directly. Their width is whatever GetBooleanValue
      // and SetBooleanValue use, and the reader and writer must keep using the pair together.
      VarParameter<Boolean> tempVar4 = new VarParameter<Boolean>(myRec.useFontTable);
      ByteBufferReaderWriter.GetBooleanValue(myRecordByteBuffer, tempVar3, tempVar4);
      offset = tempVar3.Value;
      myRec.useFontTable = tempVar4.Value;
    }

    {
      VarParameter<Integer> tempVar5 = new VarParameter<Integer>(offset);
      VarParameter<Boolean> tempVar6 = new VarParameter<Boolean>(myRec.hasTimeStamp);
      ByteBufferReaderWriter.GetBooleanValue(myRecordByteBuffer, tempVar5, tempVar6);
      offset = tempVar5.Value;
      myRec.hasTimeStamp = tempVar6.Value;
    }

    int[] tempArrayOfLongint2 = null;
    {
      VarParameter<Integer> tempVar7 = new VarParameter<Integer>(offset);
      VarParameter<int[]> tempVar8 = new VarParameter<int[]>(tempArrayOfLongint2);
      // Seven trailing long integers are read here, and the writer uses the same count of 7.
      boolean tempBool13 = ByteBufferReaderWriter.GetArrayOfLongIntValue(myRecordByteBuffer, tempVar7, 7, tempVar8);
      offset = tempVar7.Value;
      tempArrayOfLongint2 = tempVar8.Value;
      if (tempBool13 && myRecordByteBuffer != null) {
        myRec.filler_0Base = tempArrayOfLongint2.clone();
      }
    }

    if (RecordSizes.UserNotesRec == 0)
      RecordSizes.UserNotesRec = offset - baseOffset;
    return myRec;
  }

  public static ByteBuffer GetByteBufferFromUserNotesRec(UserNotesRec myRec) {
    ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));

    int offset = 0;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, tempVar, myRec.theCorpus);
      offset = tempVar.Value;
    }

    {
      VarParameter<Integer> tempVar2 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, tempVar2, myRec.useFontTable);
      offset = tempVar2.Value;
    }

    {
      VarParameter<Integer> tempVar3 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetBooleanValue(myRecordByteBuffer, tempVar3, myRec.hasTimeStamp);
      offset = tempVar3.Value;
    }

    {
      VarParameter<Integer> tempVar4 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetArrayOfLongIntValue(myRecordByteBuffer, tempVar4, 7, myRec.filler_0Base);
      offset = tempVar4.Value;
    }

    return myRecordByteBuffer;
  }

  public static int GetRecordSize(UserNotesRec myRec) {
    if (RecordSizes.UserNotesRec == 0)
      GetFromByteBufferUserNotesRec(null, 0);
    return RecordSizes.UserNotesRec;
  }

  public static WordListFormatRec GetFromByteBufferWordListFormatRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
    WordListFormatRec myRec = new WordListFormatRec();

    int offset = baseOffset;

    byte[] tempArrayOfByte = null;
    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      // The byte length of groupName comes from SizeOfStr(31). The writer calls it with the same
      // argument, so both sides reserve the same space.
      int tempVar2 = jalreTor.__Global.SizeOfStr(31);
      VarParameter<byte[]> tempVar3 = new VarParameter<byte[]>(tempArrayOfByte);
      boolean tempBool = ByteBufferReaderWriter.GetArrayOfByteValue(myRecordByteBuffer, tempVar, tempVar2, tempVar3);
      offset = tempVar.Value;
      tempArrayOfByte = tempVar3.Value;
      if (tempBool) {
        myRec.groupName = tempArrayOfByte;
      }
    }

    {
      VarParameter<Integer> tempVar4 = new VarParameter<Integer>(offset);
      VarParameter<Integer> tempVar5 = new VarParameter<Integer>(myRec.language);
      ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, tempVar4, tempVar5);
      offset = tempVar4.Value;
      myRec.language = tempVar5.Value;
    }

    if (RecordSizes.WordListFormatRec == 0)
      RecordSizes.WordListFormatRec = offset - baseOffset;
    return myRec;
  }

  public static ByteBuffer GetByteBufferFromWordListFormatRec(WordListFormatRec myRec) {
    ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));

    int offset = 0;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetArrayOfByteValue(myRecordByteBuffer, tempVar, jalreTor.__Global.SizeOfStr(31), myRec.groupName);
      offset = tempVar.Value;
    }

    {
      VarParameter<Integer> tempVar2 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, tempVar2, myRec.language);
      offset = tempVar2.Value;
    }

    return myRecordByteBuffer;
  }

  public static int GetRecordSize(WordListFormatRec myRec) {
    if (RecordSizes.WordListFormatRec == 0)
      GetFromByteBufferWordListFormatRec(null, 0);
    return RecordSizes.WordListFormatRec;
  }

  public static SpecialEntryRec GetFromByteBufferSpecialEntryRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
    SpecialEntryRec myRec = new SpecialEntryRec();

    int offset = baseOffset;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      VarParameter<Short> tempVar2 = new VarParameter<Short>(myRec.hasSpecialEntry);
      ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, tempVar, tempVar2);
      offset = tempVar.Value;
      myRec.hasSpecialEntry = tempVar2.Value.shortValue();
    }

    {
      VarParameter<Integer> tempVar3 = new VarParameter<Integer>(offset);
      VarParameter<Short> tempVar4 = new VarParameter<Short>(myRec.hasVerseTable);
      ByteBufferReaderWriter.GetIntValue(myRecordByteBuffer, tempVar3, tempVar4);
      offset = tempVar3.Value;
      myRec.hasVerseTable = tempVar4.Value.shortValue();
    }

    if (RecordSizes.SpecialEntryRec == 0)
      RecordSizes.SpecialEntryRec = offset - baseOffset;
    return myRec;
  }

  public static ByteBuffer GetByteBufferFromSpecialEntryRec(SpecialEntryRec myRec) {
    ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));

    int offset = 0;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, tempVar, myRec.hasSpecialEntry);
      offset = tempVar.Value;
    }

    {
      VarParameter<Integer> tempVar2 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetIntValue(myRecordByteBuffer, tempVar2, myRec.hasVerseTable);
      offset = tempVar2.Value;
    }

    return myRecordByteBuffer;
  }

  public static int GetRecordSize(SpecialEntryRec myRec) {
    if (RecordSizes.SpecialEntryRec == 0)
      GetFromByteBufferSpecialEntryRec(null, 0);
    return RecordSizes.SpecialEntryRec;
  }

  public static ParallelFormatRec GetFromByteBufferParallelFormatRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
    ParallelFormatRec myRec = new ParallelFormatRec();

    int offset = baseOffset;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      VarParameter<Integer> tempVar2 = new VarParameter<Integer>(myRec.hyperTextDefault);
      ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, tempVar, tempVar2);
      offset = tempVar.Value;
      myRec.hyperTextDefault = tempVar2.Value;
    }

    {
      VarParameter<Integer> tempVar3 = new VarParameter<Integer>(offset);
      VarParameter<Integer> tempVar4 = new VarParameter<Integer>(myRec.defaultNumPanes);
      ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, tempVar3, tempVar4);
      offset = tempVar3.Value;
      myRec.defaultNumPanes = tempVar4.Value;
    }

    {
      VarParameter<Integer> tempVar5 = new VarParameter<Integer>(offset);
      VarParameter<Integer> tempVar6 = new VarParameter<Integer>(myRec.canMixText);
      ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, tempVar5, tempVar6);
      offset = tempVar5.Value;
      myRec.canMixText = tempVar6.Value;
    }

    {
      VarParameter<Integer> tempVar7 = new VarParameter<Integer>(offset);
      VarParameter<Integer> tempVar8 = new VarParameter<Integer>(myRec.numGroups);
      ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, tempVar7, tempVar8);
      offset = tempVar7.Value;
      myRec.numGroups = tempVar8.Value;
    }

    if (RecordSizes.ParallelFormatRec == 0)
      RecordSizes.ParallelFormatRec = offset - baseOffset;
    return myRec;
  }

  public static ByteBuffer GetByteBufferFromParallelFormatRec(ParallelFormatRec myRec) {
    ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));

    int offset = 0;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, tempVar, myRec.hyperTextDefault);
      offset = tempVar.Value;
    }

    {
      VarParameter<Integer> tempVar2 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, tempVar2, myRec.defaultNumPanes);
      offset = tempVar2.Value;
    }

    {
      VarParameter<Integer> tempVar3 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, tempVar3, myRec.canMixText);
      offset = tempVar3.Value;
    }

    {
      VarParameter<Integer> tempVar4 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, tempVar4, myRec.numGroups);
      offset = tempVar4.Value;
    }

    return myRecordByteBuffer;
  }

  public static int GetRecordSize(ParallelFormatRec myRec) {
    if (RecordSizes.ParallelFormatRec == 0)
      GetFromByteBufferParallelFormatRec(null, 0);
    return RecordSizes.ParallelFormatRec;
  }

  public static FontChangeRec GetFromByteBufferFontChangeRec(ByteBuffer myRecordByteBuffer, int baseOffset) {
    FontChangeRec myRec = new FontChangeRec();

    int offset = baseOffset;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      VarParameter<Integer> tempVar2 = new VarParameter<Integer>(myRec.oldFNum);
      ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, tempVar, tempVar2);
      offset = tempVar.Value;
      myRec.oldFNum = tempVar2.Value;
    }

    {
      VarParameter<Integer> tempVar3 = new VarParameter<Integer>(offset);
      VarParameter<Integer> tempVar4 = new VarParameter<Integer>(myRec.newFNum);
      ByteBufferReaderWriter.GetLongIntValue(myRecordByteBuffer, tempVar3, tempVar4);
      offset = tempVar3.Value;
      myRec.newFNum = tempVar4.Value;
    }

    if (RecordSizes.FontChangeRec == 0)
      RecordSizes.FontChangeRec = offset - baseOffset;
    return myRec;
  }

  public static ByteBuffer GetByteBufferFromFontChangeRec(FontChangeRec myRec) {
    ByteBuffer myRecordByteBuffer = ByteBuffer.allocate(GetRecordSize(myRec));

    int offset = 0;

    {
      VarParameter<Integer> tempVar = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, tempVar, myRec.oldFNum);
      offset = tempVar.Value;
    }

    {
      VarParameter<Integer> tempVar2 = new VarParameter<Integer>(offset);
      ByteBufferReaderWriter.SetLongIntValue(myRecordByteBuffer, tempVar2, myRec.newFNum);
      offset = tempVar2.Value;
    }

    return myRecordByteBuffer;
  }

  public static int GetRecordSize(FontChangeRec myRec) {
    if (RecordSizes.FontChangeRec == 0)
      GetFromByteBufferFontChangeRec(null, 0);
    return RecordSizes.FontChangeRec;
  }

  /**
   * Writes the first hNum records of h to aDocFile as one block. It does nothing when hasError is
   * already set, so a chain of writes stops after the first failure. h must hold at least hNum
   * entries, and a negative hNum makes the allocation throw.
   */
  public static void WriteHandleHyperArrayList(TFile aDocFile, AcArrayList<HyperInfoRec> h, int hNum, @ValueTypeParameter VarParameter<Boolean> hasError) {
    HyperInfoRec myHyperInfoRec = null;

    if (!hasError.Value) {
      int iCntr;
      int iSize;

      // myHyperInfoRec is still null here. It only selects the HyperInfoRec overload of
      // GetRecordSize.
      iSize = GetRecordSize(myHyperInfoRec);
      // One buffer holds all records back to back. For example, hNum = 3 gives 3 * iSize bytes,
      // with record i starting at i * iSize.
      ByteBuffer myBBG = ByteBuffer.allocate(iSize * hNum);
      zalviVan.__Global.CheckSetEndianness(aDocFile, myBBG);
      {
        int tempIdx = hNum - 1;
        iCntr = 0;
        // The guard makes an hNum of 0 or less skip the loop. Without it, the do-while would run
        // once and call h.get(0). For hNum = 3, iCntr takes 0, 1 and 2, and the loop ends when it
        // reaches 3.
        if (iCntr <= tempIdx) {
          do {
            myBBG.put(GetByteBufferFromHyperInfoRec((h.get(iCntr))));
            iCntr++;
          } while (iCntr != tempIdx+1);
        }
      }
      // The puts left the position at the end of the data. Rewinding to 0 lets the whole block be
      // handed to the write.
      myBBG.position(0);
      // The flag is copied into a fresh holder and back, so the callee sees the current state and
      // its result reaches the caller's holder.
      VarParameter<Boolean> tempVar = new VarParameter<Boolean>(hasError.Value);
      // The length written is iSize * hNum, the same size as the allocation above.
      aDocFile.PosWriteFile(myBBG, -1, iSize * hNum, true, tempVar);
      hasError.Value = tempVar.Value;
    }
  }


  public static void WriteHandleNewNotesHyperArrayList(TFile aDocFile, AcArrayList<NewNoteHyperRec> h, int hNum, @ValueTypeParameter
      VarParameter<Boolean> hasError)
  {
    NewNoteHyperRec myNewNoteHyperRec = null;
    // Nothing is written when an earlier step already failed.
    if (!hasError.Value)
    {
      int iSize = GetRecordSize(myNewNoteHyperRec);
      // Every record must supply exactly iSize bytes or put overflows; an hNum of 0 gives an empty
      // buffer and a zero-length write.
      java.nio.ByteBuffer myBBG = java.nio.ByteBuffer.allocate(iSize * hNum);
      zalviVan.__Global.CheckSetEndianness(aDocFile, myBBG);
      for (int iCntr = 0; iCntr < hNum; iCntr++)
      {
        myBBG.put(GetByteBufferFromNewNoteHyperRec(h.get(iCntr)));
      }
      myBBG.position(0);
      VarParameter writeError = new VarParameter<>(hasError.Value);
      aDocFile.PosWriteFile(myBBG, -1, iSize * hNum, true, writeError);
      hasError.Value = (boolean)writeError.Value;
    }
  }

  public static void WriteHandleNewNotesStyleArrayList(TFile aDocFile, AcArrayList<NewNoteStyleRec> h, int hNum, @ValueTypeParameter
                                              VarParameter<Boolean> hasError)
  {
    NewNoteStyleRec myNewNoteStyleRec = null;
    if (!hasError.Value)
    {
      int iSize = GetRecordSize(myNewNoteStyleRec);
      java.nio.ByteBuffer myBBG = java.nio.ByteBuffer.allocate(iSize * hNum);
      zalviVan.__Global.CheckSetEndianness(aDocFile, myBBG);
      for (int iCntr = 0; iCntr < hNum; iCntr++)
      {
        myBBG.put(GetByteBufferFromNewNoteStyleRec(h.get(iCntr)));
      }
      myBBG.position(0);
      VarParameter writeError = new VarParameter<>(hasError.Value);
      aDocFile.PosWriteFile(myBBG, -1, iSize * hNum, true, writeError);
      hasError.Value = (boolean)writeError.Value;
    }
  }

  static void WriteHandlesStr31ArrayList(TFile aDocFile, AcArrayList<byte[]> h, int hNum, @ValueTypeParameter
                                         VarParameter<Boolean> hasError)
  {
    if (!hasError.Value) {
      int iSize = jalreTor.__Global.SizeOfStr(31);
      java.nio.ByteBuffer myBBG = java.nio.ByteBuffer.allocate(iSize * hNum);
      for (int iCntr = 0; iCntr < hNum; iCntr++) {
        // Each string is placed at the explicit offset iCntr * iSize.
        VarParameter position = new VarParameter<>(iCntr * iSize);
        ByteBufferReaderWriter.SetArrayOfByteValue(myBBG, position, iSize, h.get(iCntr));
      }
      // Rewind so the write starts at the first record.
      myBBG.position(0);
      VarParameter writeError = new VarParameter<>(hasError.Value);
      aDocFile.PosWriteFile(myBBG, -1, iSize * hNum, true, writeError);
      hasError.Value = (boolean)writeError.Value;
    }
  }

  public static short CorpusOfTextModuleNamed(byte[] modName) {
    int theCorpus;
    boolean found;
    short theModNum;
    boolean myStop;

    theCorpus = 0;
    theModNum = 1;
    found = false;
    myStop = false;
    do {
      // Stop once a match is found or after the last version; theModNum is 1-based while the lists
      // are 0-based.
      if (theModNum <= p030Settings.__Global.GetNumVersions()) {
        myStop = found;
      }
      else
        myStop = true;

      if (!myStop) {
        // Folders and dividers are never matched.
        found = !(p030Settings.__Global.gVersionFolders.get(theModNum - 1).isFolder ||
                  p030Settings.__Global.gVersionFolders.get(theModNum - 1).isDivider);

        // Both names are compared as Str31 strings.
        if (found)
          found = lanroRo.__Global.EqualStrings(zenroVio.__Global.StrXXTypeToString(modName, 31),
                  zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(theModNum - 1), 31));

        if (found)
          theCorpus = p030Settings.__Global.gVersionInfo.get(theModNum - 1).fVCorpus;

        theModNum += 1;
      }
    } while (!myStop);

    // Returns 0 when no module of that name exists.
    return (short)theCorpus;
  }


  //----------------------------------------------------------------------
  // Reads the verse index pointers and the verse indices
  // of a tool index file.
  //----------------------------------------------------------------------
  public static void GetArraysFromToolIndex(THelpsIndexList toolIndexList,
      VarParameter<TLongIntArray> thePointers,
      VarParameter<TLongIntArray> theIndices, @ValueTypeParameter
      VarParameter<Boolean> hasError   ) {
    // We assume that the toolIndexList has been found and opened first
    thePointers.Value = new TLongIntArray(toolIndexList.fNWords);
    // Both arrays are allocated even when hasError is already set, so callers always get non-null
    // arrays.
    theIndices.Value = new TLongIntArray(toolIndexList.fNVsIndices);

    if (!hasError.Value) {
      zalviVan.__Global.SetPositionMode(toolIndexList.fTheFile, (short)- 1);
      VarParameter parameter;
      VarParameter parameter2 = parameter = new VarParameter<>(hasError.Value);
      zalviVan.__Global.FillLongIntArrayFromFile(toolIndexList.fTheFile, thePointers.Value, toolIndexList.fVsIndxPtrsFPos,
              1, toolIndexList.fNWords, parameter);
      hasError.Value = (boolean)parameter2.Value;
    }

    // The indices are read only if the pointers were read without error.
    if (!hasError.Value) {
      VarParameter parameter;
      VarParameter parameter3 = parameter = new VarParameter<>(hasError.Value);
      zalviVan.__Global.FillLongIntArrayFromFile(toolIndexList.fTheFile, theIndices.Value, toolIndexList.fVsIndexFPos,
              1, toolIndexList.fNVsIndices, parameter);
      hasError.Value = (boolean)parameter3.Value;
    }
  }

  //----------------------------------------------------------------------------
  // Converts an absolute verse number of fromVersion to an article
  // number of the tool version
  //----------------------------------------------------------------------------
  public static void AbsVerseToToolArticle(short toAbsVsNum, TProtoVersion fromVersion, THelpsVersion toToolVersion,
                             @ValueTypeParameter
                             VarParameter<Integer> theArticleNum, @ValueTypeParameter
                             VarParameter<Boolean> ident   ) {
    short bkNum;
    short vsNum;
    int longAbsVsNum;
    boolean isInText;
    int thePos;
    TScriptureList theScriptureList;
    boolean hasError;
    short dualModule;

    bkNum = 0;
    vsNum = 0;
    longAbsVsNum = 0;
    isInText = false;
    thePos = 0;
    theScriptureList = null;
    // These defaults are what the caller receives if any step below fails.
    theArticleNum.Value = 1;
    ident.Value = false;
    hasError = false;
    dualModule = (short)toToolVersion.fTheCorpus;
    VarParameter parameter;
    VarParameter parameter8 = parameter = new VarParameter<>(bkNum);
    VarParameter parameter7 = new VarParameter<>(vsNum);
    p205Version.__Global.VersionAbsVsNumToAbsBookVerse(toAbsVsNum, fromVersion, dualModule, parameter, parameter7);
    bkNum = (short)parameter8.Value;
    vsNum = (short)parameter7.Value;
    // A book or verse of 0 means the verse has no mapping, so every later step is skipped and the
    // defaults stand.
    hasError = (bkNum == 0) || (vsNum == 0);
    if (!hasError) {
      dualModule = (short)toToolVersion.fTheCorpus;
      VarParameter parameter3;
      VarParameter parameter6 = parameter3 = new VarParameter<>(longAbsVsNum);
      VarParameter parameter5 = new VarParameter<>(isInText);
      p205Version.__Global.AbsBookVerseToVersionAbsVsNum(toToolVersion, dualModule, bkNum, vsNum, parameter3, parameter5);
      longAbsVsNum = (int)parameter6.Value;
      isInText = (boolean)parameter5.Value;
      // From here on toAbsVsNum holds the verse number in the tool version's own numbering,
      // narrowed to short.
      toAbsVsNum = (short)longAbsVsNum;
      hasError = !isInText;
    }
    if (!hasError)
      hasError = toToolVersion.fWdGroups.get(0).wdGroupIsScripture == false;
    if (!hasError) {
      TProtoWordList wdGroupList = toToolVersion.fWdGroups.get(0).wdGroupList;
      theScriptureList = (wdGroupList instanceof TScriptureList) ? (TScriptureList)wdGroupList : null;
      VarParameter parameter2;
      VarParameter parameter4 = parameter2 = new VarParameter<>(hasError);
      theScriptureList.LoadWords(parameter2);
      hasError = (boolean)parameter4.Value;
    }
    if (!hasError) {
      VarParameter parameter1;
      VarParameter parameter9 = parameter1 = new VarParameter<>(thePos);
      VarParameter parameter10 = new VarParameter<>(ident.Value);
      theScriptureList.GetVersePos(toAbsVsNum, parameter1, parameter10);
      thePos = (int)parameter9.Value;
      ident.Value = (boolean)parameter10.Value;
      // When the verse is not found exactly, step back one entry so the position refers to the
      // entry before it, but never below 1.
      if (!ident.Value && (thePos > 1))
        thePos -= 1;
      // With a title list the article comes from it; otherwise it comes from the inverse index.
      if (toToolVersion.fTitleList != null) {
        VarParameter parameter2;
        VarParameter parameter6 = parameter2 = new VarParameter<>(theArticleNum.Value);
        toToolVersion.GetArticleNumFromScripturePos(thePos, parameter2);
        theArticleNum.Value = (int)parameter6.Value;
      }
      else {
        int numItems = theScriptureList.GetNumItems();
        // Clamp the position so the inverse index is never read past the last scripture item.
        if (thePos > numItems)
          thePos = numItems;
        boolean found;
        // Walk backward until an entry with a positive article number turns up; reaching position
        // 0 ends the search.
        do {
          theArticleNum.Value = toToolVersion.fInvIndexWords.LongIntAtIndex( thePos);
          found = (theArticleNum.Value > 0);
          if (!found)
            thePos -= 1;
        } while (!(found || (thePos <= 0)));
        // With no article found at or before the position, fall back to the default first article.
        if (!found)
          theArticleNum.Value = 1;
      }
    }
  }
}
