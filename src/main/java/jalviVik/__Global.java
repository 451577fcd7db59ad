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

}
