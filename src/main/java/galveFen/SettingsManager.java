/*
 * Keeps the app's persistent settings and startup state. It lays out the managed folder tree,
 * copies bundled assets and modules into it, loads the settings files into shared globals, and
 * wraps Android SharedPreferences for typed reads and writes. One shared instance comes from
 * GetInstance, and its constructor already reads recents and the storage flag from preferences.
 * CheckInit runs in stages: CheckInitGFolders fills mManagedFoldersArray, which the file and asset
 * methods index by slot, then the basic, tools and search stages build each global only while it
 * is still null. Recents, the intent backstack, search options, search history and highlight
 * recents are each stored as counters or strings under preference keys and rebuilt from them on
 * load.
 */
package galveFen;

import AndroidLogger.AndroidLogger_2;

import AppContext.AppContext_2;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedShort;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.braveria.lsb.AsyncAppInit;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import zenroVio.AcArrayList;
import zenroVio.RGBColor;

import lanroRo.TDictionary;
import lanroRo.TLongIntArray;
import lanroRo.__Extensions;

import zalviVan.TFile;

import p030Settings.HelpsDisplayRec;
import p030Settings.TAccordanceSettingsFile;
import p030Settings.TLogFile;
import p030Settings.TParallelsSettingsFile;
import p030Settings.TSettingsFile;
import p030Settings.TSyntaxSettingsFile;
import p030Settings.TTextSettingsFile;
import p030Settings.TToolsSettingsFile;
import p030Settings.TextHeader;
import p030Settings.VerseDisplayRec;
import p030Settings.VersionInfoRec;

import aldaLia.TTargetApplication;

import obreDex.TModuleInstaller;

import evvoVio.TProtoVersion;

import p205Version.TProtoRefList;
import p205Version.TRefList;
import p205Version.TVersion;

import jalviVik.HelpWdListInfo;
import jalviVik.THelpsVersion;

import drateVex.TEntryDoc;

import elleNo.TTagParseManager;

import quadaTec.TMainDoc;

public class SettingsManager {
    /**
     * Backing field for GetInstance. It is created lazily on the first call and is not reset
     * anywhere in this class, so every caller of GetInstance shares the same lists, folder array
     * and backstack.
     */
    static SettingsManager fSettingsManager;

    /**
     * Sets the global administrator flag each time an instance is built. fRecentsList is created
     * before LoadRecents because LoadRecents clears and then fills it. mIntentBackstack starts
     * empty here and is filled only by LoadBackstack or PushIntentBackstack.
     */
    public SettingsManager() {
        p001Global.__Global.gUserIsAdministrator = true;
        fRecentsList = new AcArrayList<String>();
        // Seventeen slots, indexes 0 to 16. All of them stay null until CheckInitGFolders fills
        // them, so it must run before any method that reads a slot, such as the asset and install
        // methods that read slot 15.
        mManagedFoldersArray = new TFile[17];
        LoadRecents();
        // The flag is read as an int preference, and any nonzero value means true.
        // isExternalStorageSupported can later overwrite this field from the platform without
        // writing the preference back.
        mbIsUsingExternalStorage = GetPreference(kSettingsIsUsingExternalStorage, 0) != 0;
        fTheRefs = new TLongIntArray();
        mIntentBackstack = new AcArrayList<String>();
    };

    public Bitmap fBitmapForImageView;
    public TDictionary fHypertextDictCache;
    /**
     * Cleared by PopIntentBackstack; nothing in this class sets it to true.
     */
    public boolean mbCheckBackstack;
    /**
     * Thirty-int buffer handed to the main settings file loader in CheckInitBasic; nothing else in
     * this class reads it.
     */
    int[] mTPrint_0Base = new int[30];
    /**
     * Most-recent-first list of document names. AddModuleToRecentsList keeps it at 15 entries at
     * most, and SaveRecents and LoadRecents cap what is stored and read at 15.
     */
    AcArrayList<String> fRecentsList;
    public TFile[] mManagedFoldersArray;
    public HelpsDisplayRec mHelpsDisplayRec;
    public VerseDisplayRec mVerseDisplayRec;
    public boolean mbIsUsingExternalStorage;
    /**
     * Encoded pane states, one tab-separated string per entry. Entries are pushed onto the end and
     * popped from the end, so the list behaves as a stack.
     */
    public AcArrayList<String> mIntentBackstack;

    /**
     * Folder kinds accepted by GetUserFolder; any other value leaves the folder name null.
     */
    public static final int kUserFolderPreferences = 0;
    public static final int kUserFolderHighlights = 1;
    public static final int kUserFolderUserNotes = 2;
    public static final int kImageViewerInternal = 0;
    public static final int kImageViewerExternal = 1;

    /**
     * Instant-details item kinds. The values run contiguously from 0 to 11, and
     * GetInstantDetailsKey maps each one to exactly one preference key.
     */
    public static final int kInstantDetailsEnglish = 0;
    public static final int kInstantDetailsGreek = 1;
    public static final int kInstantDetailsHebrew = 2;
    public static final int kInstantDetailsLatin = 3;
    public static final int kInstantDetailsVerseReference = 4;
    public static final int kInstantDetailsGreekKeyNumber = 5;
    public static final int kInstantDetailsHebrewKeyNumber = 6;
    public static final int kInstantDetailsHypertextText = 7;
    public static final int kInstantDetailsHypertextAltText = 8;
    public static final int kInstantDetailsSourceTextOT = 9;
    public static final int kInstantDetailsSourceTextNT = 10;
    public static final int kInstantDetailsSourceTextKeyed = 11;

    /**
     * Name of the private SharedPreferences file. Every Get, Set, Has and DeletePreference call
     * opens this file through GetSharedPreferences.
     */
    public static final String kPreferencesName = "com.braveria.lsb";
    public static final String kPreferencesLastActivityType = "LastActivityType";

    /**
     * Keys shared by Bundles and preferences. SetJointSaveValue writes the same key into both
     * places.
     */
    public static final String kBundleLastUN = "LastUN";
    public static final String kBundleLastPW = "LastPW";

    public static final String kToolbarSearchText = "ToolbarSearchText";
    public static final String kBundleVerseChooserList0Grid1 = "VerseChooserList0Grid1";
    /**
     * The saved intent backstack uses two kinds of key: the entry count goes under
     * NumberOfBackstack, and entry i goes under BackstackContents_i.
     */
    public static final String kBundleNumberOfBackstack = "NumberOfBackstack";
    public static final String kBundleBackstackContents = "BackstackContents";
    public static final String kSettingsRunAddiOSModsThenRefresh = "RunAddiOSModsThenRefresh";
    public static final String kBundleLastNumPanes = "LastNumPanes";
    public static final String kBundleLastText2ndPaneDocName = "LastText2ndPaneDocName";
    public static final String kBundleFirstPaneScreenPercent = "FirstPaneScreenPercent";
    public static final String kBundledModulesFolder = "bundled_modules";
    public static final String kBundleIsLinked = "IsLinked";
    public static final String kBundleIsReadingMode = "IsReadingMode";
    public static final String kBundleIsFloatBarOpen = "IsFloatBarOpen";
    public static final String kBundleIsMenuHidden = "IsMenuHidden";
    public static final String kBundleIsFirstStartup = "IsFirstStartup";
    public static final String kBundleLastRefChars = "LastRefChars";
    public static final String kBundleLastSearchString = "LastSearchString";
    public static final String kBundleLastSearchIndex = "LastSearchIndex";
    public static final String kBundleLastTextScrollOffset = "LastTextScrollOffset";
    public static final String kBundleMainScrollOffset = "MainScrollOffset";
    public static final String kBundleSecondScrollOffset = "SecondScrollOffset";
    public static final String kBundleSecondDocName = "SecondDocName";
    public static final String kSelectedDocName = "SelectedDocName";
    public static final String kIsTOCPrimary = "IsTOCPrimary";
    public static final String kBundleMainDocName = "MainDocName";
    /**
     * Recents are stored as a count under this key, plus one string per entry under
     * RecentsDocName_0, RecentsDocName_1 and so on.
     */
    public static final String kBundleNumberOfRecents = "RecentsNumberOf";
    public static final String kBundleRecentsDocName = "RecentsDocName";
    public static final String kBundleLastTextDocName = "LastTextDocName";
    public static final String kBundleLastToolDocName = "LastToolDocName";
    public static final String kBundleLastReferenceToolDocName = "LastReferenceToolDocName";
    public static final String kSettingsFirstSuccessfulLogin = "FirstSuccessfulLogin";
    public static final String kSettingsHasPromptedLogin = "HasPromptedLogin";

    /**
     * Storage location flags read by the constructor and GetFilesFolder. When the
     * removable-storage boolean is set, it takes precedence over the external flag.
     */
    public static final String kSettingsIsUsingExternalStorage = "SettingsIsUsingExternalStorage";
    public static final String kSettingsIsUsingRemovableStorage = "SettingsIsUsingRemovableStorage";

    public static final String kSettingsIsRunningSdTransfer = "SettingsIsRunningSdTransfer";

    public static final String kOriginalDocName = "OriginalDocName";

    // Search Options
    public static final String kSettingsSearchStored = "SettingsSearchOptionsStored";
    /**
     * Per-field keys for SettingsSearchOptions. Booleans are stored as 1 or 0 ints. The whole
     * group is read only while kSettingsSearchStored holds a value above 0.
     */
    public static final String kSettingsSearchOptionsfIsFlexSearchText = "SettingsSearchOptionsfIsFlexSearchText";
    public static final String kSettingsSearchOptionsfIsFlexSearchTool = "SettingsSearchOptionsfIsFlexSearchTool";
    public static final String kSettingsSearchOptionsfAddSearchContextIndex = "SettingsSearchOptionsfAddSearchContextIndex";
    public static final String kSettingsSearchOptionsfSearchRangeIndex = "SettingsSearchOptionsfSearchRangeIndex";
    public static final String kSettingsSearchOptionsfIsReferenceSearch = "SettingsSearchOptionsfIsReferenceSearch";
    public static final String kSettingsSearchOptionsfTheWdGroup = "SettingsSearchOptionsfTheWdGroup";
    public static final String kSettingsSearchOptionsfSetSearchContextText = "SettingsSearchOptionsfSetSearchContextText";
    public static final String kSettingsSearchOptionsfSetSearchContextTool = "SettingsSearchOptionsfSetSearchContextTool";

    public static final String kSettingsKeepScreenOnWhileReading = "SettingsKeepScreenOnWhileReading";
    /**
     * Preference keys returned by GetInstantDetailsKey, one for each kInstantDetails kind.
     */
    public static final String kSettingsInstantDetailsSettingsEnglish = "SettingsInstantDetailsSettingsEnglish";
    public static final String kSettingsInstantDetailsSettingsGreek = "SettingsInstantDetailsSettingsGreek";
    public static final String kSettingsInstantDetailsSettingsHebrew = "SettingsInstantDetailsSettingsHebrew";
    public static final String kSettingsInstantDetailsSettingsLatin = "SettingsInstantDetailsSettingsLatin";
    public static final String kSettingsInstantDetailsSettingsVerseReference = "SettingsInstantDetailsSettingsVerseReference";
    public static final String kSettingsInstantDetailsSettingsGreekKeyNumber = "SettingsInstantDetailsSettingsGreekKeyNumber";
    public static final String kSettingsInstantDetailsSettingsHebrewKeyNumber = "SettingsInstantDetailsSettingsHebrewKeyNumber";
    public static final String kSettingsInstantDetailsSettingsHypertextText = "SettingsInstantDetailsSettingsHypertextText";
    public static final String kSettingsInstantDetailsSettingsHypertextAltText = "SettingsInstantDetailsSettingsHypertextAltText";
    public static final String kSettingsSourceTextOldTestament = "SettingsSourceTextOldTestament";
    public static final String kSettingsSourceTextNewTestament = "SettingsSourceTextNewTestament";
    public static final String kSettingsSourceTextKeyedText = "SettingsSourceTextKeyedText";
    public static final String kSettingsInstantDetailsSettingsCopyCantillation = "SettingsInstantDetailsSettingsCopyCantillation";
    public static final String kSettingsInstantDetailsSettingsCopySuperscripts = "SettingsInstantDetailsSettingsCopySuperscripts";

    public static final String kSettingsImageViewer = "SettingsInstantDetailsSettingsImageViewer";
    public static final String kSettingsHiliteFile = "SettingsHiliteFile";

    /**
     * FinishAddNewDocument checks whether the full file name contains this extension. When it
     * does, the destination handle is created under the name with extension instead of the bare
     * name.
     */
    public static final String kExtensionForNow = ".acc2";

    /**
     * The only resource folder kind that GetResourceFolder maps to a folder name.
     */
    public static final int kResourceFolderWatermarks = 0;

    // -1: everything, 0: basic settings, 1: tools and more, 2: search
    public boolean CheckInit(int iSettingsType) {
        // For -1 the stages run in a fixed order: basic, then tools, then search. A false result
        // from an earlier stage stops the rest. The search stage returns nothing, so it can never
        // cause a false result. Any other value returns true without doing anything.
        switch (iSettingsType) {
            case -1:
                if (!CheckInitBasic()) {
                    return false;
                }
                if (!CheckInitToolsAndMore()) {
                    return false;
                }
                CheckInitSearch();
                break;
            case 0:
                if (!CheckInitBasic()) {
                    return false;
                }
                break;
            case 1:
                if (!CheckInitToolsAndMore()) {
                    return false;
                }
                break;
            case 2:
                CheckInitSearch();
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Unpacks four bundled zips into the default install folder while driving the startup progress
     * bar, then installs the modules found there. Each zip owns an equal share of the 0 to 100
     * range: with four entries, zip 0 covers 0 to 25, zip 1 covers 25 to 50, and so on.
     */
    public void CheckCopyAssetsAndRaw() {
        String[] arrAssets = {"lsb.zip", "lsb_notes.zip", "bdb.zip", "abbott_smith.zip"};
        // Single-element arrays let the anonymous Runnable both read and change these values,
        // since it can only capture effectively final locals.
        final float[] progressPercentage = new float[1];
        final float[] curMaxProgress = new float[1];
        // Bound to the main looper, so the progress ticks run on the UI thread whichever thread
        // calls this method.
        final Handler smoothProgressHandler = new Handler(Looper.getMainLooper());
        // Moves the shown progress step by step towards the current maximum
        final Runnable smoothProgressRunnable = new Runnable() {
            @Override
            public void run() {
                if (progressPercentage[0] < curMaxProgress[0]) {
                    // Each tick adds one percent and reposts itself 50 ms later. Posting stops
                    // once the shown value reaches curMaxProgress, so the bar climbs gradually to
                    // the end of the current zip's share.
                    progressPercentage[0] += 1;
                    TTargetApplication theProgram = aldaLia.__Global.gTheProgram;
                    // The program or its init object may be absent. In that case the tick still
                    // advances and reposts, but nothing is shown.
                    if (theProgram != null && theProgram.fAsyncAppInit != null) {
                        theProgram.fAsyncAppInit.UpdateProgressPercent((int) progressPercentage[0]);
                    }
                    smoothProgressHandler.postDelayed(this, 50);
                }
            }
        };

        for (int iCntr = 0; iCntr < arrAssets.length; iCntr++) {
            // Snaps the bar to the start of this zip's share. For iCntr 2 of 4 that is 2 / 4 * 100
            // = 50.
            progressPercentage[0] = (float) ((double) iCntr / arrAssets.length * 100);
            TTargetApplication gTheProgram = aldaLia.__Global.gTheProgram;
            if (gTheProgram != null) {
                AsyncAppInit fAsyncAppInit = gTheProgram.fAsyncAppInit;
                if (fAsyncAppInit != null) {
                    fAsyncAppInit.UpdateProgressPercent((int) progressPercentage[0]);
                }
            }
            // Sets the target the runnable climbs toward: the end of this zip's share, which is 3
            // / 4 * 100 = 75 for iCntr 2 of 4.
            curMaxProgress[0] = (float) ((double) (iCntr + 1) / arrAssets.length * 100);
            // Removing any pending tick before posting keeps a single tick chain running, so the
            // steps do not speed up by stacking several chains.
            smoothProgressHandler.removeCallbacks(smoothProgressRunnable);
            smoothProgressHandler.post(smoothProgressRunnable);
            // The unzip runs synchronously on the calling thread. If that thread is the main
            // thread, the posted ticks only run after this whole method returns.
            ExtractAssetZipToDefaultInstall(Remobjects.Elements.System.__Global.op_Addition(
                    Remobjects.Elements.System.__Global.op_Addition(kBundledModulesFolder, zenroVio.__Global.kPathSeparator),
                    arrAssets[iCntr]));
        }

        // Always true for the fixed four-entry array. Installation scans the whole slot 15 folder,
        // reached through GetInstance, which is this same object when the instance came from
        // GetInstance.
        if (arrAssets.length > 0) {
            String sDefaultInstallFolder = GetInstance().mManagedFoldersArray[15].GetAbsolutePath();
            InstallAssetModules(sDefaultInstallFolder);
        }
    }

    /**
     * Opens the named asset from the app package and unzips it into slot 15's path, so
     * CheckInitGFolders must already have run. Any failure, checked or not, is rethrown through
     * rethrow$, so callers receive the original exception object.
     */
    public void ExtractAssetZipToDefaultInstall(String assetName) {
        try {
            InputStream theInputStream = null;
            Context theContext = AppContext_2.GetApplicationContext();

            String sDefaultInstallFolder = GetInstance().mManagedFoldersArray[15].fFileURI.getPath();

            try {
                theInputStream = theContext.getResources().getAssets().open(assetName);
                zalviVan.__Global.unZip(theInputStream, sDefaultInstallFolder);
            } finally {
                if (theInputStream != null) {
                    theInputStream.close();
                }
            }
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Finds every .atool and .atext file under sTo, opens a handle to each one inside the slot 15
     * folder, and passes the handle to a single module installer. The installer type is 1 for
     * names ending in atext and 2 for names ending in atool.
     */
    public void InstallAssetModules(String sTo) {
        int theFileType = 0;
        short theErr = 0;
        TFile aFile = null;
        AcArrayList<String> theDesiredFileNames = new AcArrayList<String>();
        AcArrayList<String> theFound = new AcArrayList<String>();
        theDesiredFileNames.add("*.atool");
        theDesiredFileNames.add("*.atext");

        String pathName = new String(sTo);

        String fileName = null;

        // Runs one recursive search per pattern. fileName travels through a VarParameter holder
        // and is copied back after each call; theFound is passed to both searches and then read as
        // the list of matches.
        for (String var : theDesiredFileNames) {
            VarParameter tempVar = new VarParameter(fileName);
            zalviVan.__Global.RecursiveFindFileType(pathName, var, false,
                    false, tempVar, pathName, theFound);
            fileName = (String) tempVar.Value;
        }

        if (theFound.size() > 0) {
            TModuleInstaller aInstaller = new TModuleInstaller(null, true, false);

            for (String var : theFound) {
                fileName = new String(var);
                // The Mounce dictionary is not installed from the bundle
                if (fileName.equalsIgnoreCase("Mounce Greek Dictionary.atool")) {
                    continue;
                }

                // Strips one trailing and one leading separator so the name can be looked up
                // inside the folder. For example, sep + "X.atext" + sep becomes "X.atext".
                if (fileName.endsWith(zenroVio.__Global.kPathSeparator)) {
                    fileName = fileName.substring(0, fileName.length() - 1);
                }
                if (fileName.startsWith(zenroVio.__Global.kPathSeparator)) {
                    fileName = fileName.substring(1, fileName.length());
                }

                // theFileType is chosen from the suffix. If neither suffix matches, it keeps the
                // value from the previous file, or 0 for the first file.
                if (sybeVik.__Global.StrEndsIn(fileName, "atext", false)) {
                    theFileType = 1;
                } else if (sybeVik.__Global.StrEndsIn(fileName, "atool", false)) {
                    theFileType = 2;
                }

                TFile tempVar2 = mManagedFoldersArray[15];
                VarParameter tempVar3 = new VarParameter(theErr);
                VarParameter tempVar2_indirection = new VarParameter(aFile);
                // Looks the name up in slot 15. Both the error code and the file handle come back
                // through VarParameter holders, which is how this code returns several values from
                // one call.
                p030Settings.__Global.CreateFileInFolderAndOpenOK(fileName, tempVar2, tempVar3, tempVar2_indirection);
                theErr = (Short) tempVar3.Value;
                aFile = (TFile) tempVar2_indirection.Value;

                // A file that could not be created is not installed; the log line records that
                // case.
                AndroidLogger_2.Log(0, "accord-init", String.format("Installing %s in %s. TFile is %snil.", fileName, mManagedFoldersArray[15].fFolderName, aFile == null ? "" : "not "));

                // Only a zero error code installs the file. The handle is read back from its
                // holder after InstallFile returns.
                if (theErr == 0) {
                    VarParameter tempVar4 = new VarParameter(aFile);
                    aInstaller.InstallFile((short) theFileType, tempVar4);
                    aFile = (TFile) tempVar4.Value;
                }
            }
        }
    }

    /**
     * Asks the platform whether an app-specific external files directory exists, and caches the
     * answer in mbIsUsingExternalStorage for GetFilesFolder. The stored preference is left
     * unchanged.
     */
    public boolean isExternalStorageSupported() {
        Context ctx = AppContext_2.GetApplicationContext();
        mbIsUsingExternalStorage = ctx.getExternalFilesDir(null) != null;
        return mbIsUsingExternalStorage;
    }

    /**
     * Chooses the storage root for user and resource folders: removable storage if that boolean
     * preference is set, otherwise external storage if the cached flag is set, otherwise the app's
     * internal files directory. The choice is made on every call, so changing the preference or
     * the flag moves all later paths at once.
     */
    public File GetFilesFolder() {

        Context ctx = AppContext_2.GetApplicationContext();
        if (GetPreference(kSettingsIsUsingRemovableStorage, false)) {
            return new File(StorageInfo.GetInstance()
                    .GetRemovableStoragePath());
        } else if (mbIsUsingExternalStorage) {
            return new File(StorageInfo.GetInstance()
                    .GetExternalStoragePath());
        } else {
            return ctx.getFilesDir();
        }
    }

    /**
     * Maps folder type 18028 to slot 9 and 18029 to the shared user preferences folder. Any other
     * code, or a call made before CheckInitGFolders, returns null.
     */
    public TFile GetAppFolder(int folderType) {
        TFile theFolder = null;

        switch (folderType) {
            case 18028:
                theFolder = mManagedFoldersArray[9];
                break;
            case 18029:
                theFolder = p030Settings.__Global.gUserPreferencesFolder;
                break;
            default:
                break;
        }
        return theFolder;
    }

    /**
     * Builds root + sep + "Resources" + sep + name under GetFilesFolder and wraps it in a new
     * TFile on each call. For kResourceFolderWatermarks the last part is "watermarks"; any other
     * type leaves the name null.
     */
    public TFile GetResourceFolder(int folderType) {
        String folderName = null;
        switch (folderType) {
            case kResourceFolderWatermarks:
                folderName = "watermarks";
                break;
            default:
                break;
        }

        String filesFolderPath = GetFilesFolder().getAbsolutePath();

        String fullPath = zenroVio.__Global.CONCAT(new String[]{filesFolderPath, zenroVio.__Global.kPathSeparator,
                "Resources", zenroVio.__Global.kPathSeparator, folderName});

        TFile theFolder = new TFile();
        theFolder.ITFileWithAbsolutePath(fullPath, true);

        return theFolder;
    }

    /**
     * Builds root + sep + name for preferences, highlights (slot 8) or user notes (slot 6), using
     * the folder names set by CheckInitGFolders, so that method must run first. The path is
     * rebuilt from the current GetFilesFolder root on each call.
     */
    public TFile GetUserFolder(int folderType) {
        String folderName = null;
        switch (folderType) {
            case kUserFolderPreferences:
                folderName = p030Settings.__Global.gUserPreferencesFolder.fFolderName;
                break;
            case kUserFolderHighlights:
                folderName = mManagedFoldersArray[8].fFolderName;
                break;
            case kUserFolderUserNotes:
                folderName = mManagedFoldersArray[6].fFolderName;
                break;
            default:
                break;
        }

        String filesFolderPath = GetFilesFolder().getAbsolutePath();

        String fullPath = zenroVio.__Global.CONCAT(new String[]{filesFolderPath, zenroVio.__Global.kPathSeparator, folderName});

        TFile theFolder = new TFile();
        theFolder.ITFileWithAbsolutePath(fullPath, true);

        return theFolder;
    }

    /**
     * Copies one asset to a file under GetFilesFolder unless a non-empty copy already exists, then
     * registers module assets as documents. assetType picks both the target and the asset path: 1
     * goes to slot 3's folder; 3 goes to slot 12 and is read from "gloss folder"; 4 goes to
     * Resources/watermarks; 5 goes to Resources/icons; any other value goes to slot 4.
     */
    public void CopyOutAsset(String fileName, short assetType) {
        // Types 1 and the default read the asset from the top level under its bare name. Type 3
        // with name "greek roots", by contrast, reads "gloss folder" + sep + "greek roots".
        String sAssetName = fileName;
        short theErr = 0;
        TFile aFile = null;
        File filesFolder = GetFilesFolder();
        String sep = zenroVio.__Global.kPathSeparator;
        String outPath;

        switch (assetType) {
            case 1:
                outPath = Remobjects.Elements.System.__Global.op_Addition(
                        Remobjects.Elements.System.__Global.op_Addition(mManagedFoldersArray[3].fFolderName, sep), fileName);
                break;
            case 3:
                outPath = Remobjects.Elements.System.__Global.op_Addition(
                        Remobjects.Elements.System.__Global.op_Addition(mManagedFoldersArray[12].fFolderName, sep), fileName);
                sAssetName = Remobjects.Elements.System.__Global.op_Addition(
                        Remobjects.Elements.System.__Global.op_Addition("gloss folder", sep), fileName);
                break;
            case 4:
                outPath = Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(
                        Remobjects.Elements.System.__Global.op_Addition(
                                Remobjects.Elements.System.__Global.op_Addition("Resources", sep), "watermarks"), sep), fileName);
                sAssetName = Remobjects.Elements.System.__Global.op_Addition(
                        Remobjects.Elements.System.__Global.op_Addition("watermarks", sep), fileName);
                break;
            case 5:
                outPath = Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(
                        Remobjects.Elements.System.__Global.op_Addition(
                                Remobjects.Elements.System.__Global.op_Addition("Resources", sep), "icons"), sep), fileName);
                sAssetName = Remobjects.Elements.System.__Global.op_Addition(
                        Remobjects.Elements.System.__Global.op_Addition("icons", sep), fileName);
                break;
            default:
                outPath = Remobjects.Elements.System.__Global.op_Addition(
                        Remobjects.Elements.System.__Global.op_Addition(mManagedFoldersArray[4].fFolderName, sep), fileName);
                break;
        }

        try {
            File myFile = new File(filesFolder, outPath);

            // A missing or zero-length file is copied again, so an interrupted earlier copy is
            // retried. An existing non-empty file is left as it is, even if the asset has since
            // changed.
            if (!myFile.exists() || myFile.length() == 0) {
                // Deleting first clears a zero-length leftover; for a missing file the delete does
                // nothing.
                myFile.delete();

                File parentFile = myFile.getParentFile();
                // Parent folders are created on demand, because the nested Resources paths may not
                // exist yet.
                parentFile.mkdirs();

                InputStream myInputStream;
                myInputStream = AppContext_2.GetApplicationContext()
                        .getResources().getAssets().open(sAssetName);

                // Copies in 1024-byte chunks until read returns -1. Only iRead bytes are written
                // on each pass, because the last read is usually shorter than the buffer.
                byte[] myBytes = new byte[1024];

                FileOutputStream myFileOutputStream = new FileOutputStream(myFile);

                while (true) {
                    int iRead = myInputStream.read(myBytes);
                    if (iRead == -1) {
                        break;
                    }
                    myFileOutputStream.write(myBytes, 0, iRead);
                }

                myInputStream.close();
                myFileOutputStream.close();

                // Glosses, watermarks and icons are plain resources, everything else is a module
                boolean bCreateFileDoc = assetType != 3 && assetType != 4 && assetType != 5;
                if (bCreateFileDoc) {
                    TFile theFolder;
                    // Type 1 is looked up in slot 3 and every other module type in slot 4.
                    // FinishAddNewDocument then installs the file and records it, using the bare
                    // name held in sAssetName.
                    if (assetType == 1) {
                        theFolder = mManagedFoldersArray[3];
                    } else {
                        theFolder = mManagedFoldersArray[4];
                    }
                    VarParameter tempVar2 = new VarParameter(theErr);
                    VarParameter tempVar3 = new VarParameter(aFile);
                    p030Settings.__Global.CreateFileInFolderAndOpenOK(sAssetName, theFolder, tempVar2, tempVar3);
                    aFile = (TFile) tempVar3.Value;
                    FinishAddNewDocument(aFile, false);
                    aFile.Free();
                }
            }

        } catch (Exception e) {
            String messageFormat = Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(
                    Remobjects.Elements.System.__Global.op_Addition("Error copying ", sAssetName), " :: "), e.getMessage());
            AndroidLogger_2.Log(4, "accord-init", messageFormat);
        }
    }

    /**
     * Creates a TFile for each managed slot that is still null, so repeated calls keep the
     * existing handles. Slots 3 and 4 sit under the Modules path, slots 6 to 8 under the
     * UserFilesParent path, and the others directly under the top folder or at the root. It always
     * returns true.
     */
    public boolean CheckInitGFolders() {
        String sep = zenroVio.__Global.kPathSeparator;
        // Parent paths are built as the top folder name + sep + "Modules" and the top folder name
        // + sep + "UserFilesParent", for the nested slots below.
        String modulesParent = Remobjects.Elements.System.__Global.op_Addition(
                Remobjects.Elements.System.__Global.op_Addition("Accordance", sep), "Modules");
        String userFilesParent = Remobjects.Elements.System.__Global.op_Addition(
                Remobjects.Elements.System.__Global.op_Addition("Accordance", sep), "UserFilesParent");

        // Check appfolders
        if (mManagedFoldersArray[0] == null) {
            mManagedFoldersArray[0] = new TFile();
            // Slot 0 is created with an empty name and an empty parent.
            mManagedFoldersArray[0].ITFileWithRelativeParentPath("", "", true);
        }

        if (mManagedFoldersArray[1] == null) {
            mManagedFoldersArray[1] = new TFile();
            mManagedFoldersArray[1].ITFileWithRelativeParentPath("Accordance", "", true);
        }

        if (mManagedFoldersArray[2] == null) {
            mManagedFoldersArray[2] = new TFile();
            mManagedFoldersArray[2].ITFileWithRelativeParentPath("Modules", "Accordance", true);
        }

        if (mManagedFoldersArray[3] == null) {
            mManagedFoldersArray[3] = new TFile();
            mManagedFoldersArray[3].ITFileWithRelativeParentPath("Texts", modulesParent, true);
        }

        if (mManagedFoldersArray[4] == null) {
            mManagedFoldersArray[4] = new TFile();
            mManagedFoldersArray[4].ITFileWithRelativeParentPath("Tools", modulesParent, true);
        }

        // The user preferences folder is kept in a shared global rather than in the array;
        // GetAppFolder, GetUserFolder and the settings loaders read it from there.
        if (p030Settings.__Global.gUserPreferencesFolder == null) {
            p030Settings.__Global.gUserPreferencesFolder = new TFile();
            p030Settings.__Global.gUserPreferencesFolder.ITFileWithRelativeParentPath("PreferencesUser", "Accordance",
                    true);
        }

        if (mManagedFoldersArray[5] == null) {
            mManagedFoldersArray[5] = new TFile();
            mManagedFoldersArray[5]
                    .ITFileWithRelativeParentPath("PreferencesMain", "Accordance", true);
        }

        // Slots 6, 7, 8 and 10 also publish their TFile to shared globals, but only at the moment
        // they are created here. A slot filled some other way leaves its global untouched.
        if (mManagedFoldersArray[10] == null) {
            mManagedFoldersArray[10] = new TFile();
            mManagedFoldersArray[10]
                    .ITFileWithRelativeParentPath("UserFilesParent", "Accordance", true);
            p030Settings.__Global.gUserFilesParentFolder = mManagedFoldersArray[10];
        }

        if (mManagedFoldersArray[6] == null) {
            mManagedFoldersArray[6] = new TFile();
            mManagedFoldersArray[6].ITFileWithRelativeParentPath("User Notes", userFilesParent, true);
            p030Settings.__Global.gUserNotesFolder = mManagedFoldersArray[6];
        }

        if (mManagedFoldersArray[7] == null) {
            mManagedFoldersArray[7] = new TFile();
            mManagedFoldersArray[7].ITFileWithRelativeParentPath("User Tools", userFilesParent, true);
            p030Settings.__Global.gUserToolsFolder = mManagedFoldersArray[7];
        }

        if (mManagedFoldersArray[8] == null) {
            mManagedFoldersArray[8] = new TFile();
            mManagedFoldersArray[8].ITFileWithRelativeParentPath("Highlights", userFilesParent, true);
            p030Settings.__Global.gHighlightsFolder = mManagedFoldersArray[8];
        }

        if (mManagedFoldersArray[9] == null) {
            mManagedFoldersArray[9] = new TFile();
            mManagedFoldersArray[9].ITFileWithRelativeParentPath("Temp", "Accordance", true);
            // Slot 9's fFolderName is overwritten with the two-part path, top folder name + sep +
            // "Temp", instead of the leaf name alone. GetAppFolder returns this slot for type
            // 18028.
            mManagedFoldersArray[9].fFolderName = Remobjects.Elements.System.__Global.op_Addition(
                    Remobjects.Elements.System.__Global.op_Addition("Accordance", sep), "Temp");
        }

        if (mManagedFoldersArray[11] == null) {
            mManagedFoldersArray[11] = new TFile();
            mManagedFoldersArray[11].ITFileWithRelativeParentPath("AutoSave", "Accordance", true);
        }

        if (mManagedFoldersArray[12] == null) {
            mManagedFoldersArray[12] = new TFile();
            mManagedFoldersArray[12].ITFileWithRelativeParentPath("GlossFolder", "Accordance", true);
        }

        if (mManagedFoldersArray[13] == null) {
            mManagedFoldersArray[13] = new TFile();
            mManagedFoldersArray[13].ITFileWithRelativeParentPath("DefaultSave", "Accordance", true);
        }

        if (mManagedFoldersArray[14] == null) {
            mManagedFoldersArray[14] = new TFile();
            mManagedFoldersArray[14].ITFileWithRelativeParentPath("DefaultOpen", "Accordance", true);
        }

        // Slot 15 is the install target read by ExtractAssetZipToDefaultInstall,
        // CheckCopyAssetsAndRaw and InstallAssetModules.
        if (mManagedFoldersArray[15] == null) {
            mManagedFoldersArray[15] = new TFile();
            mManagedFoldersArray[15].ITFileWithRelativeParentPath("DefaultInstall", "Accordance", true);
        }

        if (mManagedFoldersArray[16] == null) {
            mManagedFoldersArray[16] = new TFile();
            mManagedFoldersArray[16].ITFileWithRelativeParentPath("Downloads", "Accordance", true);
        }

        return true;
    }

    /**
     * Creates the thread lock and the folders, copies the six gloss assets, loads the text
     * settings and both default records when they are missing, then reloads search settings. It
     * returns false only when CheckInitGFolders does, and that method always returns true. Read
     * errors are kept in hasError but do not change the result.
     */
    public boolean CheckInitBasic() {
        boolean hasError = false;
        String[] myGlosses = new String[]{"biblio formats", "biblio info",
                "greek roots", "greek words", "hebrew roots", "hebrew words"};

        // The lock object is created only on the first call; later calls keep the same object.
        if (torreVo.__Global.gThreadManagerLock == null) {
            torreVo.__Global.gThreadManagerLock = new Object();
        }

        if (!CheckInitGFolders()) {
            return false;
        }

        // Each gloss is copied as type 3, so it lands in slot 12 and is not registered as a
        // module. Existing non-empty copies are skipped.
        for (String myGloss : myGlosses) {
            CopyOutAsset(myGloss, (short) 3);
        }

        if (p030Settings.__Global.gTextSettingsFile == null) {
            p030Settings.__Global.gTextSettingsFile = new TTextSettingsFile();
            TTextSettingsFile _tempgTextSettingsFile = p030Settings.__Global.gTextSettingsFile;
            TFile tempVar = p030Settings.__Global.gUserPreferencesFolder;
            VarParameter tempVar2 = new VarParameter(hasError);
            _tempgTextSettingsFile.ITTextSettingsFile(tempVar, null, true, tempVar2);
            hasError = (Boolean) tempVar2.Value;
        }

        // The main settings file is reopened when either default record is missing, and both
        // records are then read again. A single missing record therefore refreshes both.
        if (p030Settings.__Global.gDefault == null || p030Settings.__Global.gExtraDefault == null) {
            p030Settings.__Global.gAccordanceSettingsFile = new TAccordanceSettingsFile();
            TAccordanceSettingsFile _tempgAccordanceSettingsFile = p030Settings.__Global.gAccordanceSettingsFile;
            TFile tempVar = p030Settings.__Global.gUserPreferencesFolder;
            VarParameter tempVar2 = new VarParameter(hasError);
            _tempgAccordanceSettingsFile.ITAccordanceSettingsFile(tempVar, mTPrint_0Base, 0, tempVar2);
            hasError = (Boolean) tempVar2.Value;

            if (!hasError) {
                TSettingsFile _temp = p030Settings.__Global.gAccordanceSettingsFile;
                VarParameter tempVar3 = new VarParameter(hasError);
                // Record type 10 is decoded into gDefault. An error opening the file skips both
                // reads, and an error on this read skips the second one.
                ByteBuffer myBBG = _temp.ReadDataType((short) 10, 0, false, tempVar3);
                hasError = (Boolean) tempVar3.Value;
                p030Settings.__Global.gDefault = p030Settings.__Global.GetFromByteBufferDefaultRec(myBBG, 0);
            }

            if (!hasError) {
                TSettingsFile _temp = p030Settings.__Global.gAccordanceSettingsFile;
                VarParameter tempVar4 = new VarParameter(hasError);
                ByteBuffer myBBG = _temp.ReadDataType((short) 11,
                        0, true, tempVar4);
                p030Settings.__Global.gExtraDefault = p030Settings.__Global.GetFromByteBufferExtraDefaultRec(myBBG, 0);
            }

            // The file is closed after reading even when opening or reading reported an error.
            p030Settings.__Global.CloseSettingsFile(p030Settings.__Global.gAccordanceSettingsFile);

        }

        // Runs on every call. When options are stored, it replaces the in-memory
        // mSettingsSearchOptions with a fresh copy.
        LoadSearchSettings();

        return true;
    }

    /**
     * Loads the remaining shared state: tag parser, tools, parallels and syntax settings,
     * highlight info, bookmarks, places, version info and the loaded-module lists. It then copies
     * the watermark and icon assets. Each global is built only while null, and version info also
     * while empty, so later calls mainly redo the asset checks. Like CheckInitBasic, it returns
     * false only if CheckInitGFolders does.
     */
    public boolean CheckInitToolsAndMore() {
        boolean hasError = false;
        String[] arrIcons = new String[]{"11250.png", "11255.png", "11260.png", "11261.png", "11171.png",
                "11172.png",
        };

        if (!CheckInitGFolders()) {
            return false;
        }

        if (p030Settings.__Global.gTagParseManager == null) {
            p030Settings.__Global.gTagParseManager = new TTagParseManager();
        }

        if (p030Settings.__Global.gToolsSettingsFile == null) {
            p030Settings.__Global.gToolsSettingsFile = new TToolsSettingsFile();
            TToolsSettingsFile _tempgToolsSettingsFile = p030Settings.__Global.gToolsSettingsFile;
            TFile tempVar = p030Settings.__Global.gUserPreferencesFolder;
            VarParameter tempVar2 = new VarParameter(hasError);
            _tempgToolsSettingsFile.ITToolsSettingsFile(tempVar, true, false, tempVar2);
            hasError = (Boolean) tempVar2.Value;
        }

        if (p030Settings.__Global.gParallelsSettingsFile == null) {
            p030Settings.__Global.gParallelsSettingsFile = new TParallelsSettingsFile();
            TParallelsSettingsFile _tempgParallelsSettingsFile = p030Settings.__Global.gParallelsSettingsFile;
            TFile tempVar = p030Settings.__Global.gUserPreferencesFolder;
            VarParameter tempVar2 = new VarParameter(hasError);
            _tempgParallelsSettingsFile.ITParallelsSettingsFile(tempVar, tempVar2);
            hasError = (Boolean) tempVar2.Value;
        }

        if (p030Settings.__Global.gSyntaxSettingsFile == null) {
            p030Settings.__Global.gSyntaxSettingsFile = new TSyntaxSettingsFile();
            TSyntaxSettingsFile _tempgSyntaxSettingsFile = p030Settings.__Global.gSyntaxSettingsFile;
            TFile tempVar = p030Settings.__Global.gUserPreferencesFolder;
            VarParameter tempVar2 = new VarParameter(hasError);
            _tempgSyntaxSettingsFile.ITSyntaxSettingsFile(tempVar, tempVar2);
        }

        if (zalraRel.__Global.gHiliteInfo == null) {
            zalraRel.__Global.InitColorHiliteFile(true);
        }

        if (torreVo.__Global.gBookmarks == null) {
            elleNo.__Global.LoadBookmarksFromFile(new VarParameter<>(false));
        }

        if (torreVo.__Global.gMyPlaces == null) {
            elleNo.__Global.LoadMyPlacesFromFile(new VarParameter<>(false));
        }

        // Version info is rebuilt when the list is missing or holds no entries.
        if (p001Global.__Global.gVersions == null || p001Global.__Global.gVersions.size() == 0) {
            p030Settings.__Global.InitVersionInfo();
        }

        // the lists of opened modules that caldeLin.SelectModule fills
        if (jalviVik.__Global.gVersionList == null) {
            // All five lists are created together, and the check is made on gVersionList alone;
            // the other four are not checked.
            jalviVik.__Global.gVersionList = new jalviVik.TLoadedModulesList();
            jalviVik.__Global.gHelpsList = new jalviVik.TLoadedModulesList();
            jalviVik.__Global.gParallelList = new jalviVik.TLoadedModulesList();
            jalviVik.__Global.gUserNotesList = new jalviVik.TLoadedModulesList();
            caldeLin.__Global.gUserModuleList = new jalviVik.TLoadedModulesList();
        }

        // Runs on every call, unlike the guarded steps above.
        aldaLia.__Global.CopyAllModuleExtraInfo();

        String sep = zenroVio.__Global.kPathSeparator;
        // Resources/watermarks/130.png under the files root serves as the marker that watermarks
        // were already copied. If it exists, no copy thread is started.
        File testFile = new File(GetFilesFolder(), Remobjects.Elements.System.__Global.op_Addition(
                Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(
                        Remobjects.Elements.System.__Global.op_Addition(
                                Remobjects.Elements.System.__Global.op_Addition("Resources", sep), "watermarks"), sep),
                        "130"), ".png"));
        if (!testFile.exists()) {
            // Watermarks are copied on a background thread, so this method does not wait for them.
            // Files already copied with content are skipped inside CopyOutAsset, and a failure to
            // list the folder is dropped silently.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Copy the watermark images out of the assets
                    try {
                        String[] watermarks = AppContext_2.GetApplicationContext().getResources().getAssets().list("watermarks");
                        if (watermarks != null) {
                            for (String watermark : watermarks) {
                                CopyOutAsset(watermark, (short) 4);
                            }
                        }
                    } catch (Exception ignore) {
                    }
                }
            });
            thread.start();

        }

        // The six icons are copied synchronously on every call; ones that already exist with
        // content are skipped inside CopyOutAsset.
        for (String arrIcon : arrIcons) {
            CopyOutAsset(arrIcon, (short) 5);
        }

        return true;

    }

    /**
     * Loads range, context and operator names only while gRangeNames is null. Each call's error
     * flag is passed into the next holder, but nothing here acts on it.
     */
    public void CheckInitSearch() {
        boolean hasError = false;
        if (p030Settings.__Global.gRangeNames == null) {
            VarParameter tempVar = new VarParameter(hasError);
            __Global.GetRangeNames(tempVar);
            hasError = (Boolean) tempVar.Value;
            VarParameter tempVar2 = new VarParameter(hasError);
            __Global.GetContextNames(tempVar2);
            hasError = (Boolean) tempVar2.Value;
            VarParameter tempVar3 = new VarParameter(hasError);
            __Global.GetOperatorNames(tempVar3);
        }
    }

    /**
     * Installs one document file into the module folders and records it in the settings. It reads
     * the document's info and file type, picks a destination from the document class, copies or
     * refreshes the file or its package folder, logs the action, saves class-specific settings,
     * and finally disposes every TFile it holds, including sourceFile. Each step runs only while
     * cancel is false, so the first failure skips the rest except the disposals.
     */
    public void FinishAddNewDocument(TFile sourceFile, boolean checkSyncToMainSettings) {
        short theErr = 0;
        boolean cancel;
        long aSourceModDate = 0;
        long aExistingModDate = 0;
        int fdType = 0;
        TFile destFile = null;
        VersionInfoRec versionInfo = null;
        TextHeader headerInfo = null;
        VerseDisplayRec defaultDisplayInfo = null;
        String pathName = null;
        boolean isSyntaxFile = false;
        TFile destFolder = null;
        TFile modulesFolder = null;
        TFile textsFolder = null;
        TFile toolsFolder = null;
        TFile sourcePackage = null;
        TFile destPackage = null;
        boolean isTextPackage = false;
        boolean isHelpsPackage = false;
        String fileName = zalviVan.__Global.GetFileName(sourceFile);
        String fileNameWithExt = zalviVan.__Global.GetFileNameWithExt(sourceFile);

        VarParameter tempVar2 = new VarParameter(versionInfo);
        VarParameter tempVar_1 = new VarParameter(headerInfo);
        VarParameter tempVar2_1 = new VarParameter(0);
        VarParameter tempVar3 = new VarParameter(isSyntaxFile);
        // GetDocInfoOK fills the version record, the header and the syntax flag through holders. A
        // false result cancels the whole install.
        cancel = !p030Settings.__Global.GetDocInfoOK(sourceFile, true, tempVar2, tempVar_1, tempVar2_1, tempVar3);
        versionInfo = (VersionInfoRec) tempVar2.Value;
        headerInfo = (TextHeader) tempVar_1.Value;
        isSyntaxFile = (Boolean) tempVar3.Value;

        if (!cancel) {
            VarParameter tempVar2_2 = new VarParameter(fdType);
            // The file type code is needed later, both to choose between the user notes and user
            // tools folders and to copy the file with the same type.
            cancel = !zalviVan.__Global.GetFileTypeOK(sourceFile, tempVar2_2);
            fdType = (Integer) tempVar2_2.Value;
        }

        // Modules Folder to install.
        if (!cancel) {
            pathName = fileName;
            if (versionInfo != null) {
                // Classes 10 and 11 mark documents whose file sits inside a package folder. For
                // these, the parent folder, not the file, is what gets copied.
                isTextPackage = versionInfo.fDocClass == 10;
                isHelpsPackage = versionInfo.fDocClass == 11;
            }

            // The folder name comes from a resource string. The next call creates or returns the
            // modules, texts and tools folders under slot 1, and may set cancel.
            String folderName = lanroRo.__Global
                    .GetResourceString((short) 10451, (short) 20);
            TFile tempVar2_3 = mManagedFoldersArray[1];
            VarParameter tempVar5 = new VarParameter(modulesFolder);
            VarParameter tempVar6 = new VarParameter(textsFolder);
            VarParameter tempVar7 = new VarParameter(toolsFolder);
            VarParameter tempVar7_indirection = new VarParameter(cancel);
            p030Settings.__Global.CreateAccordAppSupportModulesFolders(tempVar2_3, folderName, tempVar5, tempVar6, tempVar7, tempVar7_indirection);
            modulesFolder = (TFile) tempVar5.Value;
            textsFolder = (TFile) tempVar6.Value;
            toolsFolder = (TFile) tempVar7.Value;
            cancel = (Boolean) tempVar7_indirection.Value;
        }

        if (!cancel) {
            // Syntax files go to slot 12 under their full name with extension, whatever their
            // class.
            if (isSyntaxFile) {
                destFolder = mManagedFoldersArray[12];
                fileName = zalviVan.__Global.GetFileNameWithExt(sourceFile);
            } else {

                // The class picks the folder. Classes 0 and 10 go to texts; 1, 3 and 11 go to
                // tools. Class 4 goes to slot 6 when the file type is 18012 and to slot 7
                // otherwise. Classes 2 and 20 go to slot 12. Any other class leaves destFolder
                // null, so nothing is copied. versionInfo must be non-null for non-syntax files.
                switch (versionInfo.fDocClass) {
                    case 0:
                    case 10:
                        destFolder = textsFolder;
                        // For packages, the destination name becomes the parent folder's name, so
                        // the whole package folder is placed in the texts folder.
                        if (isTextPackage) {
                            VarParameter tempVar8 = new VarParameter(sourcePackage);
                            VarParameter tempVar10 = new VarParameter(cancel);
                            zalviVan.__Global.GetParentFolder(sourceFile, tempVar8, tempVar10);
                            sourcePackage = (TFile) tempVar8.Value;
                            cancel = (Boolean) tempVar10.Value;
                            if (!cancel) {
                                fileName = zalviVan.__Global.GetFileNameWithExt(sourcePackage);
                            }
                        }
                        break;
                    case 1:
                    case 3:
                    case 11:
                        destFolder = toolsFolder;
                        if (isHelpsPackage) {
                            VarParameter tempVar9 = new VarParameter(sourcePackage);
                            VarParameter tempVar11 = new VarParameter(cancel);
                            zalviVan.__Global.GetParentFolder(sourceFile, tempVar9, tempVar11);
                            sourcePackage = (TFile) tempVar9.Value;
                            cancel = (Boolean) tempVar11.Value;
                            if (!cancel) {
                                fileName = zalviVan.__Global.GetFileNameWithExt(sourcePackage);
                            }
                        }
                        break;
                    case 4:
                        if (fdType == 18012) {
                            destFolder = mManagedFoldersArray[6];
                        } else {
                            destFolder = mManagedFoldersArray[7];
                        }
                        break;
                    case 2:
                    case 20:
                        destFolder = mManagedFoldersArray[12];
                        break;
                    default:
                        break;
                }

            }
        }

        if (destFolder != null) {
            boolean doCopy = true;
            // For packages, if a folder with that name already exists, handles are opened for the
            // existing package and for the file inside it, and doCopy is set false so the date
            // check below decides. If no such folder exists, doCopy stays true and the package is
            // copied fresh.
            if (isTextPackage || isHelpsPackage) {
                if (zalviVan.__Global.FileFolderInFolderExists(fileName, destFolder)) { // it's a folder
                    VarParameter tempVar2_4 = new VarParameter(theErr);
                    VarParameter tempVar_2 = new VarParameter(destPackage);
                    cancel = !zalviVan.__Global.CreateFileInFolderOK(fileName, destFolder, tempVar2_4, tempVar_2);
                    theErr = (Short) tempVar2_4.Value;
                    destPackage = (TFile) tempVar_2.Value;
                    if (!cancel) {
                        VarParameter tempVar2_5 = new VarParameter(theErr);
                        VarParameter tempVar3_2 = new VarParameter(destFile);
                        cancel = !zalviVan.__Global.CreateFileInFolderOK(fileNameWithExt, destPackage, tempVar2_5, tempVar3_2);
                        theErr = (Short) tempVar2_5.Value;
                        destFile = (TFile) tempVar3_2.Value;
                    }
                    doCopy = false;
                }
            } else {
                // For single files, the destination handle is opened under the name with extension
                // when that name contains ".acc2", and under the bare name otherwise.
                if (fileNameWithExt.contains(kExtensionForNow)) {
                    VarParameter file2 = new VarParameter(theErr);
                    VarParameter file_2 = new VarParameter(destFile);
                    cancel = !zalviVan.__Global.CreateFileInFolderOK(fileNameWithExt, destFolder, file2, file_2);
                    theErr = (Short) file2.Value;
                    destFile = (TFile) file_2.Value;
                }
                else {
                    VarParameter file2 = new VarParameter(theErr);
                    VarParameter file_2 = new VarParameter(destFile);
                    cancel = !zalviVan.__Global.CreateFileInFolderOK(fileName, destFolder, file2, file_2);
                    theErr = (Short) file2.Value;
                    destFile = (TFile) file_2.Value;
                }
                if (!cancel) {
                    // The file is copied straight away only when the create call reported -43. Any
                    // other code from a successful call sends the file to the date check below.
                    doCopy = theErr == -43;

                }
            }

            if (!cancel) {
                if (!doCopy) {
                    // already there: copy only if the source is newer
                    doCopy = theErr == 0;
                    if (doCopy) {
                        // The copy goes ahead only when both modify dates can be read and the
                        // source is strictly newer. A source dated 200 over an existing file dated
                        // 150 is copied; 150 over 150 is left in place.
                        VarParameter aSourceModDate2 = new VarParameter(aSourceModDate);
                        doCopy = zalviVan.__Global.GetTFileModifyDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(sourceFile, aSourceModDate2);
                        aSourceModDate = (Long) aSourceModDate2.Value;
                    }
                    if (doCopy) {
                        VarParameter aExistingModDate2 = new VarParameter(aExistingModDate);
                        doCopy = zalviVan.__Global.GetTFileModifyDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(destFile, aExistingModDate2);
                        aExistingModDate = (Long) aExistingModDate2.Value;
                    }
                    if (doCopy) {
                        doCopy = aSourceModDate > aExistingModDate;
                    }
                }

                if (doCopy) {
                    if (isTextPackage || isHelpsPackage) {
                        // An existing package is deleted recursively and both its handles are
                        // disposed before the fresh copy, so no files from the old package remain.
                        if (destPackage != null) {
                            cancel = !zalviVan.__Global.RecursiveDeleteTFileOK(destPackage);
                            VarParameter tempVar7 = new VarParameter(destPackage);
                            zalviVan.__Global.DoDisposeTFile(tempVar7);
                            destPackage = (TFile) tempVar7.Value;
                            VarParameter tempVar8 = new VarParameter(destFile);
                            zalviVan.__Global.DoDisposeTFile(tempVar8);
                            destFile = (TFile) tempVar8.Value;
                        }
                        if (!cancel) {
                            // After the package folder is copied into destFolder, handles for the
                            // new package and for the file inside it are opened again, because the
                            // earlier ones were disposed.
                            cancel = !zalviVan.__Global.RecursiveCopyTFileOK(sourcePackage, destFolder);
                            if (!cancel) {
                                VarParameter file3 = new VarParameter(theErr);
                                VarParameter file_3 = new VarParameter(destPackage);
                                cancel = !zalviVan.__Global.CreateFileInFolderOK(fileName, destFolder, file3, file_3);
                                theErr = (Short) file3.Value;
                                destPackage = (TFile) file_3.Value;
                            }
                            if (!cancel) {
                                VarParameter file3 = new VarParameter(theErr);
                                VarParameter file_3 = new VarParameter(destFile);
                                cancel = !zalviVan.__Global.CreateFileInFolderOK(fileNameWithExt, destPackage, file3, file_3);
                                destFile = (TFile) file_3.Value;
                            }
                        }
                    } else {
                        // Single files are copied with their type and dates kept. The destination
                        // was opened under fileName, so when that differs from the full name the
                        // file is renamed to fileNameWithExt.
                        cancel = !p030Settings.__Global.CopyTFileWithFileTypePreserveDatesOK(sourceFile, destFile, fdType);
                        // if filenames not equal
                        if (!lanroRo.__Global.EqualStrings(fileNameWithExt, fileName)) {
                            // A failed rename is retried once, after deleting a file that already
                            // holds the target name. If no such file exists, the failure is left
                            // as it is without cancelling.
                            if (!zalviVan.__Global.RenameFileOK(destFile, fileNameWithExt)) {
                                // might already exist
                                if (zalviVan.__Global.FileInFolderExists(fileNameWithExt, destFolder)) {
                                    VarParameter tempVar3_3 = new VarParameter(cancel);
                                    p030Settings.__Global.DeleteFileInFolder(fileNameWithExt, destFolder, tempVar3_3);
                                    cancel = (Boolean) tempVar3_3.Value;
                                    if (!cancel) {
                                        cancel = !zalviVan.__Global.RenameFileOK(destFile, fileNameWithExt);
                                    }
                                }
                            }
                        }
                    }

                    // A performed copy is logged in the module log with action 5. A skipped copy
                    // with a zero error code is logged with action 8 instead.
                    if (!cancel) {
                        TLogFile _tempgModuleLogFile = p030Settings.__Global.gModuleLogFile;
                        VarParameter tempVar5 = new VarParameter(cancel);
                        p030Settings.__Global.WriteFileActionLogInfo(_tempgModuleLogFile, (short) 5,
                                sourceFile, destFile, true, tempVar5);
                        cancel = (Boolean) tempVar5.Value;
                    }
                } else {
                    // When no copy was needed, a nonzero error code cancels the remaining steps.
                    cancel = theErr != 0;
                    if (!cancel) {
                        TLogFile _tempgModuleLogFile = p030Settings.__Global.gModuleLogFile;
                        VarParameter tempVar6 = new VarParameter(cancel);
                        p030Settings.__Global.WriteModuleActionLogInfo(_tempgModuleLogFile, (short) 8, fileName, true, tempVar6);
                        cancel = (Boolean) tempVar6.Value;
                    }
                }
            }

            // The stored path is made relative: user modules of class 4 relative to their own
            // destination folder, everything else relative to slot 5.
            if (!cancel) {
                if (versionInfo != null && versionInfo.fDocClass == 4) {
                    VarParameter tempVar2_6 = new VarParameter(destFile);
                    VarParameter tempVar2_7 = new VarParameter(pathName);
                    cancel = !zalviVan.__Global.GetTFileMinimumPathNameOK(destFolder, tempVar2_6, tempVar2_7);
                    destFile = (TFile) tempVar2_6.Value;
                    pathName = (String) tempVar2_7.Value;
                } else {
                    TFile tempVar2_6 = mManagedFoldersArray[5];
                    VarParameter tempVar2_7 = new VarParameter(destFile);
                    VarParameter tempVar2_8 = new VarParameter(pathName);
                    cancel = !zalviVan.__Global.GetTFileMinimumPathNameOK(tempVar2_6, tempVar2_7, tempVar2_8);
                    destFile = (TFile) tempVar2_7.Value;
                    pathName = (String) tempVar2_8.Value;
                }
            }

        } else {
            // Without a destination folder, the path is computed for the source file itself,
            // relative to slot 5. This call's result overwrites cancel, so later steps depend only
            // on it.
            TFile tempVar2_6 = mManagedFoldersArray[5];
            VarParameter tempVar2_7 = new VarParameter(sourceFile);
            VarParameter tempVar2_8 = new VarParameter(pathName);
            cancel = !zalviVan.__Global.GetTFileMinimumPathNameOK(tempVar2_6, tempVar2_7, tempVar2_8);
            sourceFile = (TFile) tempVar2_7.Value;
            pathName = (String) tempVar2_8.Value;
        }

        // The three folder handles from the creation call are disposed here on every path, and
        // each variable is read back from its holder afterwards.
        VarParameter tempVar2_9 = new VarParameter(modulesFolder);
        zalviVan.__Global.DoDisposeTFile(tempVar2_9);
        modulesFolder = (TFile) tempVar2_9.Value;
        VarParameter tempVar3_4 = new VarParameter(textsFolder);
        zalviVan.__Global.DoDisposeTFile(tempVar3_4);
        textsFolder = (TFile) tempVar3_4.Value;
        VarParameter tempVar4_indirection = new VarParameter(toolsFolder);
        zalviVan.__Global.DoDisposeTFile(tempVar4_indirection);
        toolsFolder = (TFile) tempVar4_indirection.Value;

        if (!cancel) {
            if (isSyntaxFile) {
                // Syntax files store their header's morph text name and syntax description,
                // converted to strings with lengths 31 and 255, together with the header's version
                // and database fields.
                String morphTextNameStr = zenroVio.__Global.StrXXTypeToString(headerInfo.morphTextName, 31);
                String morphTextSynopsisStr = zenroVio.__Global.StrXXTypeToString(headerInfo.syntaxDescription, 255);
                VarParameter tempVar5 = new VarParameter(cancel);
                p030Settings.__Global.SaveSettingsForNewSyntaxFile(checkSyncToMainSettings, fileName, morphTextNameStr, pathName, morphTextSynopsisStr, (short) (headerInfo.minimumVersion), (short) (headerInfo.hebrewDatabase), tempVar5);
                cancel = (Boolean) tempVar5.Value;
            } else {
                aldaLia.__Global.FreeExtraInfo();
                // Each class saves through its own routine: 0 and 10 with the default display
                // info, 1 and 11 as tools, 3 as parallels, and 4 as a user module. Other classes
                // save nothing.
                switch (versionInfo.fDocClass) {
                    case 0:
                    case 10: {
                        VarParameter tempVar9 = new VarParameter(defaultDisplayInfo);
                        p030Settings.__Global.GetDefaultDisplayInfo(tempVar9);
                        defaultDisplayInfo = (VerseDisplayRec) tempVar9.Value;
                        VarParameter tempVar10_2 = new VarParameter(versionInfo);
                        VarParameter tempVar_3 = new VarParameter(defaultDisplayInfo);
                        VarParameter tempVar11_2 = new VarParameter(cancel);
                        p030Settings.__Global.SaveSettingsForNewText(checkSyncToMainSettings, tempVar10_2, tempVar_3, pathName, tempVar11_2);
                        versionInfo = (VersionInfoRec) tempVar10_2.Value;
                        defaultDisplayInfo = (VerseDisplayRec) tempVar_3.Value;
                        cancel = (Boolean) tempVar11_2.Value;
                        break;
                    }
                    case 1:
                    case 11: {
                        VarParameter tempVar9 = new VarParameter(versionInfo);
                        VarParameter tempVar11 = new VarParameter(cancel);
                        p030Settings.__Global.SaveToolsSettings(checkSyncToMainSettings, tempVar9, pathName, tempVar11);
                        versionInfo = (VersionInfoRec) tempVar9.Value;
                        cancel = (Boolean) tempVar11.Value;
                        break;
                    }
                    case 3: {
                        VarParameter tempVar9 = new VarParameter(versionInfo);
                        VarParameter tempVar11 = new VarParameter(cancel);
                        p030Settings.__Global.SaveParallelSettings(checkSyncToMainSettings, tempVar9, pathName, tempVar11);
                        versionInfo = (VersionInfoRec) tempVar9.Value;
                        cancel = (Boolean) tempVar11.Value;
                        break;
                    }
                    case 4: {
                        VarParameter tempVar8 = new VarParameter(versionInfo);
                        VarParameter tempVar10 = new VarParameter(cancel);
                        p030Settings.__Global.SaveUserModuleSettings(fileName, pathName, tempVar8, tempVar10);
                        versionInfo = (VersionInfoRec) tempVar8.Value;
                        cancel = (Boolean) tempVar10.Value;
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        // Texts, tools and parallels are logged with action 8. When checkSyncToMainSettings and
        // the global sync flag are both set, the same entry also goes to the main module log.
        if (versionInfo != null && !cancel) {
            switch (versionInfo.fDocClass) {
                case 0:
                case 1:
                case 3:
                case 10:
                case 11:
                    TLogFile _tempgModuleLogFile = p030Settings.__Global.gModuleLogFile;
                    VarParameter tempVar3_5 = new VarParameter(cancel);
                    p030Settings.__Global.WriteModuleActionLogInfo(_tempgModuleLogFile, (short) 8,
                            fileName, true, tempVar3_5);
                    cancel = (Boolean) tempVar3_5.Value;
                    if (checkSyncToMainSettings && p001Global.__Global.gSyncMainSettingsToUserChanges) {
                        _tempgModuleLogFile = p030Settings.__Global.gMainModuleLogFile;
                        VarParameter tempVar11_3 = new VarParameter(cancel);
                        p030Settings.__Global.WriteModuleActionLogInfo(_tempgModuleLogFile, (short) 8,
                                fileName, true, tempVar11_3);
                        cancel = (Boolean) tempVar11_3.Value;
                    }
                    break;
                default:
                    break;
            }
        }

        // Only classes 10 and 11 are checked against the extra-info list, and syntax files are
        // excluded even when their class matches.
        if (versionInfo != null && !cancel && !isSyntaxFile) {
            switch (versionInfo.fDocClass) {
                case 10:
                case 11:
                    aldaLia.__Global.CheckFileInExtraInfo(sourceFile);
                    break;
                default:
                    break;
            }
        }

        // All four file handles are disposed at the end on every path, including the caller's
        // sourceFile.
        VarParameter tempVar4_1 = new VarParameter(sourceFile);
        zalviVan.__Global.DoDisposeTFile(tempVar4_1);
        sourceFile = (TFile) tempVar4_1.Value;

        VarParameter tempVar7_1 = new VarParameter(destFile);
        zalviVan.__Global.DoDisposeTFile(tempVar7_1);
        destFile = (TFile) tempVar7_1.Value;

        VarParameter tempVar5_1 = new VarParameter(sourcePackage);
        zalviVan.__Global.DoDisposeTFile(tempVar5_1);
        sourcePackage = (TFile) tempVar5_1.Value;

        VarParameter tempVar6_2 = new VarParameter(destPackage);
        zalviVan.__Global.DoDisposeTFile(tempVar6_2);
        destPackage = (TFile) tempVar6_2.Value;

    }

    /**
     * Opens the private preferences file by name on each call; the platform hands back the same
     * cached instance for the same name.
     */
    public SharedPreferences GetSharedPreferences() {
        Context ctx = AppContext_2.GetApplicationContext();
        SharedPreferences _result = ctx.getSharedPreferences(kPreferencesName, Context.MODE_PRIVATE);
        return _result;
    }

    public SharedPreferences.Editor GetPreferenceEditor() {
        SharedPreferences myPrefs = null;

        myPrefs = GetSharedPreferences();
        SharedPreferences.Editor myEditor;
        myEditor = myPrefs.edit();

        return myEditor;
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background; any
     * exception it throws is swallowed here.
     */
    public void PreferenceEditorCommit(SharedPreferences.Editor myEditor) {
        try {
            myEditor.apply();
        } catch (Throwable e) {
            //
        }
    }

    public boolean HasPreference(String sKey) {
        SharedPreferences myPrefs = GetSharedPreferences();
        return myPrefs.contains(sKey);
    }

    /**
     * Every setter opens its own editor and applies one key, so several settings are written as
     * separate apply calls rather than one batch.
     */
    public void SetPreference(String sKey, boolean bBool) {
        SharedPreferences.Editor myEditor = GetPreferenceEditor();
        myEditor.putBoolean(sKey, bBool);
        PreferenceEditorCommit(myEditor);
    }

    public void SetPreference(String sKey, int iInt) {
        SharedPreferences.Editor myEditor = GetPreferenceEditor();
        myEditor.putInt(sKey, iInt);
        PreferenceEditorCommit(myEditor);
    }

    public void SetPreference(String sKey, long iInt64) {
        SharedPreferences.Editor myEditor = GetPreferenceEditor();
        myEditor.putLong(sKey, iInt64);
        PreferenceEditorCommit(myEditor);
    }

    /**
     * A null Long is stored as 0.
     */
    public void SetPreference(String sKey, Long lLong) {
        SharedPreferences.Editor myEditor = GetPreferenceEditor();
        myEditor.putLong(sKey, lLong != null ? lLong : 0);
        PreferenceEditorCommit(myEditor);
    }

    /**
     * A null Float is stored as 0.
     */
    public void SetPreference(String sKey, Float fFloat) {
        SharedPreferences.Editor myEditor = GetPreferenceEditor();
        myEditor.putFloat(sKey, fFloat != null ? fFloat : 0);
        PreferenceEditorCommit(myEditor);
    }

    /**
     * Preferences have no double type, so the double is stored as its raw 64-bit pattern in a
     * long; GetPreference(String, double) reverses this. For 1.5 the stored long is
     * 0x3FF8000000000000.
     */
    public void SetPreference(String sKey, double dDouble) {
        SharedPreferences.Editor prefEditor = GetPreferenceEditor();
        long rawBits = Double.doubleToRawLongBits(dDouble);
        prefEditor.putLong(sKey, rawBits);
        PreferenceEditorCommit(prefEditor);
    }

    public void SetPreference(String sKey, String sString) {
        SharedPreferences.Editor myEditor = GetPreferenceEditor();
        myEditor.putString(sKey, sString);
        PreferenceEditorCommit(myEditor);
    }

    /**
     * Stored as "red_green_blue", each channel written as an unsigned 16-bit decimal. A red of
     * (short) -1 becomes "65535", so the string holds no minus signs.
     */
    public void SetPreference(String sKey, RGBColor rgb) {
        SharedPreferences.Editor myEditor = GetPreferenceEditor();
        String stringColor = zenroVio.__Global.CONCAT(new String[]{UnsignedShort.toString((short) (rgb.red & 0xffff)), "_",
                UnsignedShort.toString((short) (rgb.green & 0xffff)), "_", UnsignedShort.toString((short) (rgb.blue & 0xffff))});
        myEditor.putString(sKey, stringColor);
        PreferenceEditorCommit(myEditor);
    }

    /**
     * Each typed getter returns its default when the key is absent. Reading a key that was stored
     * with a different type makes SharedPreferences throw ClassCastException.
     */
    public boolean GetPreference(String sKey, boolean bDefault) {
        SharedPreferences myPrefs = null;
        boolean _result;

        myPrefs = GetSharedPreferences();
        _result = myPrefs.getBoolean(sKey, bDefault);

        return _result;
    }

    public int GetPreference(String sKey, int iDefault) {
        SharedPreferences myPrefs = null;
        int _result;

        myPrefs = GetSharedPreferences();
        _result = myPrefs.getInt(sKey, iDefault);
        return _result;
    }

    public long GetPreference(String sKey, long iDefault) {
        SharedPreferences myPrefs = null;
        long _result;

        myPrefs = GetSharedPreferences();
        _result = myPrefs.getLong(sKey, iDefault);

        return _result;
    }

    /**
     * A null default is treated as 0. The result is never null, because getLong returns a
     * primitive that is then boxed.
     */
    public Long GetPreference(String sKey, Long lDefault) {
        SharedPreferences myPrefs = GetSharedPreferences();
        return myPrefs.getLong(sKey, lDefault != null ? lDefault : 0);
    }

    /**
     * A null default is treated as 0, and the returned Float is never null.
     */
    public Float GetPreference(String sKey, Float fDefault) {
        SharedPreferences myPrefs = GetSharedPreferences();
        return myPrefs.getFloat(sKey, fDefault != null ? fDefault : 0);
    }

    /**
     * The default goes through the same bit conversion, so a missing key returns dDefault exactly.
     */
    public double GetPreference(String sKey, double dDefault) {
        long defaultLongBits = Double.doubleToRawLongBits(dDefault);
        return Double.longBitsToDouble(GetSharedPreferences().getLong(sKey, defaultLongBits));
    }

    /**
     * Returns sDefault, which may be null, when the key is absent.
     */
    public String GetPreference(String sKey, String sDefault) {
        SharedPreferences myPrefs = null;
        String _result;

        myPrefs = GetSharedPreferences();
        _result = myPrefs.getString(sKey, sDefault);

        return _result;
    }

    /**
     * Parses the "red_green_blue" string back into a color. A missing key yields "0_0_0", so all
     * channels are 0. "65535_0_0" parses to 65535, which casts to a short red of -1, the value the
     * setter started from. A string with fewer than three parts, or with non-numeric parts,
     * throws.
     */
    public RGBColor GetPreference(String sKey, RGBColor rgbDefault) {
        RGBColor rgb = new RGBColor();
        String RGBstring = GetSharedPreferences().getString(sKey, "0_0_0");
        String[] rgbStringArray = RGBstring.split("_");
        rgb.red = (short) Integer.parseInt(rgbStringArray[0]);
        rgb.green = (short) Integer.parseInt(rgbStringArray[1]);
        rgb.blue = (short) Integer.parseInt(rgbStringArray[2]);
        return rgb;
    }

    /**
     * Calls apply directly, so unlike PreferenceEditorCommit it does not catch exceptions.
     */
    public void DeletePreference(String sKey) {
        SharedPreferences.Editor myEditor = GetPreferenceEditor();
        myEditor.remove(sKey);
        myEditor.apply();
    }

    /**
     * Writes the value to the Bundle when one is given, and always writes it to preferences, so
     * either source can restore it.
     */
    public void SetJointSaveValue(Bundle outstate, String myKey, int myInt) {

        if (outstate != null) {
            outstate.putInt(myKey, myInt);
        }

        SetPreference(myKey, myInt);
    }

    public void SetJointSaveValue(Bundle outstate, String myKey, float mySingle) {

        if (outstate != null) {
            outstate.putFloat(myKey, mySingle);
        }

        // The float is boxed so the Float setter stores it.
        SetPreference(myKey, Float.valueOf(mySingle));
    }

    public void SetJointSaveValue(Bundle outstate, String myKey, String myStr) {

        if (outstate != null) {
            outstate.putString(myKey, myStr);
        }

        SetPreference(myKey, myStr);
    }

    /**
     * Counts launches in total and per version. The total always rises by one; the per-version
     * count resets to 1 when the version string differs from the last one launched. After three
     * runs of version A, a first run of version B stores total 4, version runs 1 and last version
     * B.
     */
    public void LogAppLaunch() {

        String curVersion = null;
        boolean hasError = false;

        SetPreference("SettingsInstallNumRuns", GetPreference("SettingsInstallNumRuns", 0) + 1);

        VarParameter tempVar = new VarParameter(curVersion);
        VarParameter tempVar2 = new VarParameter(hasError);

        lanroRo.__Global.GetVersionCodeString(tempVar, tempVar2);
        curVersion = (String) tempVar.Value;

        String prevVersion = GetPreference("SettingsLastVersionLaunched", "");

        if (curVersion.equals(prevVersion)) {
            SetPreference("SettingsVersionNumRuns", GetPreference("SettingsVersionNumRuns", 0) + 1);
        } else {
            SetPreference("SettingsVersionNumRuns", 1);
            SetPreference("SettingsLastVersionLaunched", curVersion);
        }
    }

    public boolean HasInstalledFreeStarterModules() {
        return GetPreference("SettingsHasInstalledFreeStarterModules", false);
    }

    /**
     * Returned as an int, 0 when the key was never set.
     */
    public int CanDownloadModulesViaCellNetwork() {
        return GetPreference("SettingsCanDownloadFreeStarterModulesViaCellNetwork", 0);
    }

    /**
     * Saves the current text and tool display colors under their own keys and marks the
     * pre-night-mode state as current; RestoreDisplayFromNightMode reads the same keys back. Index
     * colors are stored as ints and custom colors as "r_g_b" strings, cloned before storing.
     */
    public void BackupDisplayBeforeNightMode(VerseDisplayRec verseDisplay, HelpsDisplayRec toolDisplay) {
        // We are in night mode now
        SetPreference("SettingsIsPreNightModeCurrent", true);

        // Text Verse display
        SetPreference("SettingsPreNightModeTextColor", verseDisplay.fTextColor);
        SetPreference("SettingsPreNightModeTextPaneColor", verseDisplay.fPaneColor);
        SetPreference("SettingsPreNightModeTextRefColor", verseDisplay.fRefColor);
        SetPreference("SettingsPreNightModeTextHitsColor", verseDisplay.fHitsColor);
        SetPreference("SettingsPreNightModeTextCustomColor", verseDisplay.fCustomTextColor != null ? (RGBColor) verseDisplay.fCustomTextColor.clone() : verseDisplay.fCustomTextColor);
        SetPreference("SettingsPreNightModeTextCustomPaneColor", verseDisplay.fCustomPaneColor != null ? (RGBColor) verseDisplay.fCustomPaneColor.clone() : verseDisplay.fCustomPaneColor);
        SetPreference("SettingsPreNightModeTextCustomRefColor", verseDisplay.fCustomRefColor != null ? (RGBColor) verseDisplay.fCustomRefColor.clone() : verseDisplay.fCustomRefColor);
        SetPreference("SettingsPreNightModeTextCustomHitsColor", verseDisplay.fCustomHitsColor != null ? (RGBColor) verseDisplay.fCustomHitsColor.clone() : verseDisplay.fCustomHitsColor);

        // Tools/Help display
        SetPreference("SettingsPreNightModeToolTextColor", toolDisplay.fTextColor);
        SetPreference("SettingsPreNightModeToolRefColor", toolDisplay.fPaneColor);
        SetPreference("SettingsPreNightModeToolHyperColor", toolDisplay.fHyperColor);
        SetPreference("SettingsPreNightModeToolHitsColor", toolDisplay.fHitsColor);
        SetPreference("SettingsPreNightModeToolCustomTextColor", toolDisplay.fCustomTextColor != null ? (RGBColor) toolDisplay.fCustomTextColor.clone() : toolDisplay.fCustomTextColor);
        SetPreference("SettingsPreNightModeToolCustomRefColor", toolDisplay.fCustomPaneColor != null ? (RGBColor) toolDisplay.fCustomPaneColor.clone() : toolDisplay.fCustomPaneColor);
        SetPreference("SettingsPreNightModeToolCustomHyperColor", toolDisplay.fCustomHyperColor != null ? (RGBColor) toolDisplay.fCustomHyperColor.clone() : toolDisplay.fCustomHyperColor);
        SetPreference("SettingsPreNightModeToolCustomHitsColor", toolDisplay.fCustomHitsColor != null ? (RGBColor) toolDisplay.fCustomHitsColor.clone() : toolDisplay.fCustomHitsColor);
    }

    /**
     * Reads the keys written by BackupDisplayBeforeNightMode into the records held in the two
     * holders, which must already contain objects, after first clearing the current flag. A key
     * that was never written gives index 0 and a custom color with all channels 0.
     */
    public void RestoreDisplayFromNightMode(VarParameter<VerseDisplayRec> verseDisplay, VarParameter<HelpsDisplayRec> toolDisplay) {

        // We have restored from night mode
        SetPreference("SettingsIsPreNightModeCurrent", false);

        // Text Verse display
        verseDisplay.Value.fTextColor = (short) GetPreference("SettingsPreNightModeTextColor", 0);
        verseDisplay.Value.fPaneColor = (short) GetPreference("SettingsPreNightModeTextPaneColor", 0);
        verseDisplay.Value.fRefColor = (short) GetPreference("SettingsPreNightModeTextRefColor", 0);
        verseDisplay.Value.fHitsColor = (short) GetPreference("SettingsPreNightModeTextHitsColor", 0);
        RGBColor color = GetPreference("SettingsPreNightModeTextCustomColor", (RGBColor) new RGBColor().clone());
        verseDisplay.Value.fCustomTextColor = color != null ? (RGBColor) color.clone() : color;
        RGBColor color1 = GetPreference("SettingsPreNightModeTextCustomPaneColor", (RGBColor) new RGBColor().clone());
        verseDisplay.Value.fCustomPaneColor = color1 != null ? (RGBColor) color1.clone() : color1;
        RGBColor color2 = GetPreference("SettingsPreNightModeTextCustomRefColor", (RGBColor) new RGBColor().clone());
        verseDisplay.Value.fCustomRefColor = color2 != null ? (RGBColor) color2.clone() : color2;
        RGBColor color3 = GetPreference("SettingsPreNightModeTextCustomHitsColor", (RGBColor) new RGBColor().clone());
        verseDisplay.Value.fCustomHitsColor = color3 != null ? (RGBColor) color3.clone() : color3;

        // Tools/Help display
        toolDisplay.Value.fTextColor = (short) GetPreference("SettingsPreNightModeToolTextColor", 0);
        toolDisplay.Value.fPaneColor = (short) GetPreference("SettingsPreNightModeToolRefColor", 0);
        toolDisplay.Value.fHyperColor = (short) GetPreference("SettingsPreNightModeToolHyperColor", 0);
        toolDisplay.Value.fHitsColor = (short) GetPreference("SettingsPreNightModeToolHitsColor", 0);
        RGBColor color4 = GetPreference("SettingsPreNightModeToolCustomTextColor", (RGBColor) new RGBColor().clone());
        toolDisplay.Value.fCustomTextColor = color4 != null ? (RGBColor) color4.clone() : color4;
        RGBColor color5 = GetPreference("SettingsPreNightModeToolCustomRefColor", (RGBColor) new RGBColor().clone());
        toolDisplay.Value.fCustomPaneColor = color5 != null ? (RGBColor) color5.clone() : color5;
        RGBColor color6 = GetPreference("SettingsPreNightModeToolCustomHyperColor", (RGBColor) new RGBColor().clone());
        toolDisplay.Value.fCustomHyperColor = color6 != null ? (RGBColor) color6.clone() : color6;
        RGBColor color7 = GetPreference("SettingsPreNightModeToolCustomHitsColor", (RGBColor) new RGBColor().clone());
        toolDisplay.Value.fCustomHitsColor = color7 != null ? (RGBColor) color7.clone() : color7;
    }

    /**
     * Moves a name to the front, matching case-insensitively. If the name is already present, that
     * entry is removed and sDocName, in its own case, is inserted at index 0. Each change is saved
     * at once.
     */
    public void AddModuleToRecentsList(String sDocName) {
        for (int i = 0; i <= fRecentsList.size() - 1; i++) {
            if (sDocName.equalsIgnoreCase(fRecentsList.get(i))) {
                fRecentsList.remove(i);
                fRecentsList.add(0, sDocName);
                SaveRecents();
                return;
            }
        }

        // At most 15 recents are kept
        if (fRecentsList.size() >= 15) {
            // Dropping index 14 before the insert keeps the list at 15 entries at most: 15 entries
            // become 14, then 15 again.
            fRecentsList.remove(14);
        }

        fRecentsList.add(0, sDocName);
        SaveRecents();
    }

    public boolean RemoveModuleFromRecentsList(String sDocName) {
        for (int i = 0; i <= fRecentsList.size() - 1; i++) {
            if (sDocName.equalsIgnoreCase(fRecentsList.get(i))) {
                fRecentsList.remove(i);
                SaveRecents();
                return true;
            }
        }

        return false;
    }

    /**
     * Returns false for an offset past the end or for an empty entry, leaving sDocName unchanged.
     * Otherwise it sets sDocName and returns true. iOffset must be 0 or more.
     */
    public boolean GetModuleFromRecentsList(int iOffset, VarParameter<String> sDocName) {
        if (iOffset > fRecentsList.size() - 1) {
            return false;
        }
        else {
            if (fRecentsList.get(iOffset).length() == 0) {
                return false;
            }
            sDocName.Value = fRecentsList.get(iOffset);
            return !(Remobjects.Elements.System.__Global.op_Equality(sDocName.Value, null) || sDocName.Value.length() < 1);
        }
    }

    /**
     * Writes the count, capped at 15, and one key per entry. Numbered keys beyond the new count,
     * left over from a longer earlier list, stay in preferences but are ignored, because
     * LoadRecents reads only up to the count.
     */
    public void SaveRecents() {
        int i;
        int numRecents = fRecentsList.size();
        if (numRecents > 15) {
            numRecents = 15;
        }
        SetPreference(kBundleNumberOfRecents, numRecents);
        for (i = 0; i <= numRecents - 1; i++) {
            String key = kBundleRecentsDocName + "_" + Integer.toString(i);
            SetPreference(key, fRecentsList.get(i));
        }
    }

    /**
     * Rebuilds the list from the count and the numbered keys, skipping empty strings, so blanked
     * slots do not come back as entries.
     */
    public void LoadRecents() {
        int i;
        fRecentsList.clear();

        int numRecents = GetPreference(kBundleNumberOfRecents, 0);
        if (numRecents > 15) {
            numRecents = 15;
        }

        for (i = 0; i <= numRecents - 1; i++) {
            String key = kBundleRecentsDocName + "_" + Integer.toString(i);
            String value = GetPreference(key, "");
            if (value.length() > 0) {
                fRecentsList.add(value);
            }
        }
    }

    /**
     * Blanks each numbered key up to the stored count, then sets the count to 0.
     */
    public void ClearRecents() {
        int i;
        fRecentsList.clear();

        int numRecents = GetPreference(kBundleNumberOfRecents, 0);
        for (i = 0; i <= numRecents - 1; i++) {
            String key = kBundleRecentsDocName + "_" + Integer.toString(i);
            SetPreference(key, "");
        }
        SetPreference(kBundleNumberOfRecents, 0);
    }

    public int GetNumberOfRecents() {
        return fRecentsList.size();
    }

    /**
     * Uses the same count-plus-numbered-keys scheme as recents, with no cap. A shorter list leaves
     * old numbered keys behind, which LoadBackstack ignores.
     */
    public void SaveBackstack() {

        int iMax = mIntentBackstack.size();

        SetPreference(kBundleNumberOfBackstack, iMax);

        for (int i = 0; i <= iMax - 1; i++) {
            String myKey = kBundleBackstackContents + "_" + Integer.toString(i);
            SetPreference(myKey, mIntentBackstack.get(i));
        }
    }

    /**
     * Clears the in-memory stack and rebuilds it from the stored count and numbered keys, bottom
     * entry first, skipping empty values.
     */
    public void LoadBackstack() {

        mIntentBackstack.clear();

        int iMax = GetPreference(kBundleNumberOfBackstack, 0);

        // Load the backstack from the shared preferences
        for (int i = 0; i <= iMax - 1; i++) {
            String itemKey = kBundleBackstackContents + "_" + Integer.toString(i);
            String itemValue = GetPreference(itemKey, "");
            if (itemValue.length() > 0) {
                mIntentBackstack.add(itemValue);
            }
        }

    }

    /**
     * Keeps a most-recent-first list of highlight style numbers for each highlight file, stored as
     * "n_n_" under HighlightsRecents_ plus the file name without ".hlt". The global highlight info
     * must already be loaded, as CheckInitToolsAndMore does.
     */
    public void AddRecentHighlight(int styleNum) {
        int[] recents = GetRecentHighlights();
        String recentsString = "";
        if (recents != null) {
            for (int num : recents) {
                recentsString = zenroVio.__Global.CONCAT(new String[]{recentsString, Integer.toString(num), "_"});
            }
        }
        // Insert the new num
        String insertString = Remobjects.Elements.System.__Global.op_Addition(Integer.toString(styleNum), "_");
        // Remove old uses of style
        recentsString = recentsString.replace(Remobjects.Elements.System.__Global.op_Addition("_", insertString), "_");
        // Insert into front of string if it isn't already
        if (!recentsString.startsWith(insertString)) {
            recentsString = zenroVio.__Global.CONCAT(new String[]{insertString, recentsString});
        }
        // Parse out extension from filename.
        String curHiliteFile = zalraRel.__Global.gHiliteInfo.fTheFile.fFileName.replace(".hlt", "");
        SetPreference(zenroVio.__Global.CONCAT(new String[]{"HighlightsRecents", "_", curHiliteFile}), recentsString);
    }

    /**
     * Splits the stored string on underscores. Java's split drops trailing empty strings, so
     * "7_3_5_" gives {7, 3, 5}. An empty string gives an empty array.
     */
    public int[] GetRecentHighlights() {
        String curHiliteFile = zalraRel.__Global.gHiliteInfo.fTheFile.fFileName.replace(".hlt", "");

        String recentsString = GetPreference(zenroVio.__Global.CONCAT(new String[]{"HighlightsRecents", "_", curHiliteFile}), "");
        int[] recents;

        if (recentsString.isEmpty()) {
            recents = new int[0];
        }
        else {
            String[] recentsSplit = recentsString.split("_");
            // Convert back to ints as an array
            recents = new int[recentsSplit.length];
            try {
                for (int iCntr = 0, last = recentsSplit.length - 1; iCntr <= last; iCntr++) {
                    Integer value = Integer.valueOf(recentsSplit[iCntr]);
                    recents[iCntr] = value == null ? 0 : value;
                }
            } catch (Throwable e) {
                // Try to clean up malformed entries, and clear the recents if that fails
                recentsString = recentsString.replace("_-_", "_");
                if (recentsString.endsWith("-")) {
                    recentsString = recentsString.substring(0, recentsString.length() - 1);
                }
                recentsSplit = recentsString.replace("__", "_").split("_");
                // Convert back to ints as an array
                recents = new int[recentsSplit.length];
                try {
                    for (int iCntr = 0, last = recentsSplit.length - 1; iCntr <= last; iCntr++) {
                        Integer value = Integer.valueOf(recentsSplit[iCntr]);
                        recents[iCntr] = value == null ? 0 : value;
                    }
                } catch (Throwable ignore) {
                    ClearRecentHighlights();
                    recents = new int[0];
                }
            }
        }
        return recents;
    }

    /**
     * Empties the stored list for the current highlight file only.
     */
    public void ClearRecentHighlights() {
        // Parse out extension from filename.
        String curHiliteFile = zalraRel.__Global.gHiliteInfo.fTheFile.fFileName.replace(".hlt", "");
        SetPreference(zenroVio.__Global.CONCAT(new String[]{"HighlightsRecents", "_", curHiliteFile}), "");
    }

    public int GetHighlightChooserDefaultPage() {
        return GetPreference("HighlightsDefaultPage", 0);
    }

    public void SetHighlightChooserDefaultPage(int choice) {
        SetPreference("HighlightsDefaultPage", choice);
    }

    /**
     * Does nothing while the version list holds entries. Otherwise it records the native byte
     * order, resets the font cache, then runs the basic and tools stages in that order. The search
     * stage is not run here.
     */
    public void OnRestart() {

        if (p001Global.__Global.gVersions == null || p001Global.__Global.gVersions.size() == 0) {

            if (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN) {
                p001Global.__Global.gIsBigEndian = true;
            } else {
                p001Global.__Global.gIsBigEndian = false;
            }

            lanroRo.__Global.gFontCache = new AcArrayList<>();

            if (!CheckInit(0)) {
                return;
            }
            if (!CheckInit(1)) {
                return;
            }
        }

    }

    /**
     * Creates the instance on the first call; the constructor loads recents and the storage flag
     * from preferences at that point.
     */
    public static SettingsManager GetInstance() {
        if (fSettingsManager == null) {
            fSettingsManager = new SettingsManager();
        }
        return fSettingsManager;
    }

    public SettingsSearchOptions mSettingsSearchOptions;

    /**
     * Reloads stored options first. When none are stored and none were built before, it returns a
     * new SettingsSearchOptions with its constructor defaults. A stored set replaces the held
     * object with a new one on every call, so earlier references to the old object see no later
     * changes.
     */
    public SettingsSearchOptions GetSearchSettings() {
        LoadSearchSettings();
        if (mSettingsSearchOptions == null) {
            mSettingsSearchOptions = new SettingsSearchOptions();
        }
        return mSettingsSearchOptions;
    }

    /**
     * Does nothing unless the stored marker is above 0, so after DeleteSearchSettings the
     * in-memory options stay as they are. Booleans read true when the stored int is 1, with a
     * default of 1. Each index is raised to at least 1, so a stored 0 or a negative value reads
     * back as 1.
     */
    public void LoadSearchSettings() {
        if (GetPreference(kSettingsSearchStored, 0) > 0) {
            mSettingsSearchOptions = new SettingsSearchOptions();
            mSettingsSearchOptions.fIsFlexSearchText = GetPreference(kSettingsSearchOptionsfIsFlexSearchText, 1) == 1;
            mSettingsSearchOptions.fIsFlexSearchTool = GetPreference(kSettingsSearchOptionsfIsFlexSearchTool, 1) == 1;
            mSettingsSearchOptions.fAddSearchContextIndex = (short) GetPreference(kSettingsSearchOptionsfAddSearchContextIndex, 1);
            if (mSettingsSearchOptions.fAddSearchContextIndex < 1) {
                mSettingsSearchOptions.fAddSearchContextIndex = (short) 1;
            }
            mSettingsSearchOptions.fSearchRangeIndex = (short) GetPreference(kSettingsSearchOptionsfSearchRangeIndex, 1);
            if (mSettingsSearchOptions.fSearchRangeIndex < 1) {
                mSettingsSearchOptions.fSearchRangeIndex = (short) 1;
            }
            mSettingsSearchOptions.fIsReferenceSearch = GetPreference(kSettingsSearchOptionsfIsReferenceSearch, 1) == 1;
            mSettingsSearchOptions.fTheWdGroup = (short) GetPreference(kSettingsSearchOptionsfTheWdGroup, 1);
            if (mSettingsSearchOptions.fTheWdGroup < 1) {
                mSettingsSearchOptions.fTheWdGroup = (short) 1;
            }
            mSettingsSearchOptions.fSetSearchContextText = (short) GetPreference(kSettingsSearchOptionsfSetSearchContextText, 1);
            if (mSettingsSearchOptions.fSetSearchContextText < 1) {
                mSettingsSearchOptions.fSetSearchContextText = (short) 1;
            }
            mSettingsSearchOptions.fSetSearchContextTool = (short) GetPreference(kSettingsSearchOptionsfSetSearchContextTool, 1);
            if (mSettingsSearchOptions.fSetSearchContextTool < 1) {
                mSettingsSearchOptions.fSetSearchContextTool = (short) 1;
            }
        }

    }

    /**
     * mSettingsSearchOptions must be set before this is called. The stored marker is written
     * first, then each field, with booleans written as 1 or 0.
     */
    public void SaveSearchSettings() {

        SetPreference(kSettingsSearchStored, 1);

        if (mSettingsSearchOptions.fIsFlexSearchText) {
            SetPreference(kSettingsSearchOptionsfIsFlexSearchText, 1);
        } else {
            SetPreference(kSettingsSearchOptionsfIsFlexSearchText, 0);
        }

        if (mSettingsSearchOptions.fIsFlexSearchTool) {
            SetPreference(kSettingsSearchOptionsfIsFlexSearchTool, 1);
        } else {
            SetPreference(kSettingsSearchOptionsfIsFlexSearchTool, 0);
        }

        SetPreference(kSettingsSearchOptionsfAddSearchContextIndex, mSettingsSearchOptions.fAddSearchContextIndex);
        SetPreference(kSettingsSearchOptionsfSearchRangeIndex, mSettingsSearchOptions.fSearchRangeIndex);

        if (mSettingsSearchOptions.fIsReferenceSearch) {
            SetPreference(kSettingsSearchOptionsfIsReferenceSearch, 1);
        } else {
            SetPreference(kSettingsSearchOptionsfIsReferenceSearch, 0);
        }

        SetPreference(kSettingsSearchOptionsfTheWdGroup, mSettingsSearchOptions.fTheWdGroup);
        SetPreference(kSettingsSearchOptionsfSetSearchContextText, mSettingsSearchOptions.fSetSearchContextText);
        SetPreference(kSettingsSearchOptionsfSetSearchContextTool, mSettingsSearchOptions.fSetSearchContextTool);
    }

    public void DeleteSearchSettings() {
        // just delete the setting that there are settings - the rest will be ignored
        SetPreference(kSettingsSearchStored, 0);

    }

    /**
     * Builds a history item for a non-blank search, removes the first equal older entry, adds the
     * new item and saves the history. Type 0 makes a text item from the text options and resolves
     * the 'search within' name. Type 1 makes a tool item and resolves the word group name from the
     * tool module.
     */
    public void AddSearchToHistory(String theSearch, SettingsSearchOptions searchOptions, TEntryDoc theDoc, TProtoVersion theVersion, String docName, int moduleType)
    {
        SearchHistoryItem historyItem = null;
        // A null search, or one that is blank after trimming, is ignored.
        if (Remobjects.Elements.System.__Global.op_Equality(theSearch, null) ? false : __Extensions.isNotEmpty(theSearch.trim()))
        {
            switch (moduleType)
            {
                case 0:
                {
                    historyItem = new TextSearchHistoryItem();
                    TextSearchHistoryItem item = (TextSearchHistoryItem)historyItem;

                    item.search = theSearch;
                    item.isFlex = (boolean)searchOptions.fIsFlexSearchText;
                    item.searchType = searchOptions.fIsReferenceSearch ? 1 : 0;
                    item.searchContext = searchOptions.fAddSearchContextIndex;
                    item.searchRange = searchOptions.fSearchRangeIndex;
                    item.searchWithin = searchOptions.fSetSearchContextText;

                    TMainDoc theMainDoc;
                    if (!(theDoc instanceof TMainDoc))
                    {
                        theMainDoc = null;
                    }
                    else
                    {
                        theMainDoc = (TMainDoc)theDoc;
                    }

                    TVersion theTVersion;
                    if (!(theVersion instanceof TVersion))
                    {
                        theTVersion = null;
                    }
                    else
                    {
                        theTVersion = (TVersion)theVersion;
                    }

                    if (theMainDoc != null && theTVersion != null)
                    {
                        boolean disablePara;
                        boolean disableSntc;
                        boolean disableClause;

                        disablePara = false;
                        disableClause = false;
                        disableSntc = false;

                        // A bracket search is one whose mode is above 1. With no sentence table,
                        // or with a bracket search, paragraphs are disabled. Without sentences,
                        // both clause and sentence are disabled. With sentences, clause is
                        // disabled for user bibles and for bracket searches.
                        boolean isBracketSearch = theMainDoc.fBracketSearchMode > 1;

                        if (theTVersion.fSntcTable == null || isBracketSearch)
                        {
                            disablePara = true;
                        }
                        if (theTVersion.fHasSentences)
                        {
                            if (theTVersion.fIsUserBible || isBracketSearch)
                            {
                                disableClause = true;
                            }
                        }
                        else
                        {
                            disableClause = true;
                            disableSntc = true;
                        }

                        ArrayList<String> searchWithinNamesList = new ArrayList<String>();
                        // Collects the enabled 'search within' names for options 1 to 6, leaving
                        // out whichever of options 3, 4 and 5 are disabled. A position in this
                        // list therefore does not always equal the option number: with clause (3)
                        // disabled and searchWithin 4, the fourth enabled name belongs to option
                        // 5.
                        for (int i = 1; i <= 6; i++)
                        {
                            boolean isDisabled = false;
                            switch (i)
                            {
                                case 3:
                                {
                                    isDisabled = (boolean) disableClause;
                                    break;
                                }
                                case 4:
                                {
                                    isDisabled = (boolean) disableSntc;
                                    break;
                                }
                                case 5:
                                {
                                    isDisabled = (boolean) disablePara;
                                    break;
                                }
                                default:
                                    break;
                            }

                            if (!(boolean) isDisabled)
                            {
                                searchWithinNamesList.add(lanroRo.__Global.GetResourceString((short) 9410, (short) i));
                            }
                            // Checked on every pass. Once the list is long enough, the same
                            // position is chosen again, so the result is the entry at position
                            // searchWithin. If fewer names are enabled than searchWithin,
                            // searchWithinName stays unset. LoadSearchSettings keeps searchWithin
                            // at 1 or more, which the minus one relies on.
                            if (item.searchWithin <= searchWithinNamesList.size())
                            {
                                item.searchWithinName = searchWithinNamesList.get(item.searchWithin - 1);
                            }
                        }
                    }

                    break;
                }
                case 1:
                {
                    historyItem = new ToolSearchHistoryItem();
                    ToolSearchHistoryItem item = (ToolSearchHistoryItem)historyItem;

                    item.search = theSearch;
                    item.isFlex = (boolean)searchOptions.fIsFlexSearchTool;
                    item.searchWdGroup = searchOptions.fTheWdGroup;
                    boolean ignore = false;
                    VarParameter tempVar2 = new VarParameter(ignore);
                    // Selects the tool module by document name. Word groups are indexed from 1, so
                    // group 1 is fWdGroups entry 0.
                    TObject theModule = caldeLin.__Global.SelectModule((short) 2, docName, false, tempVar2, false);

                    THelpsVersion theHelpsVersion;
                    if (!(theModule instanceof THelpsVersion))
                    {
                        theHelpsVersion = null;
                    }
                    else
                    {
                        theHelpsVersion = (THelpsVersion)theModule;
                    }
                    byte[] wdGroupName;
                    {
                        HelpWdListInfo _info;
                        _info = null;

                        if (theHelpsVersion != null)
                        {
                            _info = theHelpsVersion.fWdGroups.get(item.searchWdGroup - 1);
                        }

                        if (_info != null)
                        {
                            wdGroupName = _info.wdGroupName;
                        }
                        else
                        {
                            wdGroupName = null;
                        }
                    }
                    // A missing module or word group passes a null name array to the conversion.
                    item.searchWdGroupName = zenroVio.__Global.SetStringFromMacRomanStrXX(wdGroupName, 31);

                    break;
                }
            }
            SearchHistory history = GetSearchHistory(moduleType);
            Iterable iterable = history.GetItems();
            {
                int i;

                i = 0;

                if (iterable != null)
                {
                    // If the iterator implements Closeable it is closed in the finally block, and
                    // a close failure is rethrown unchecked.
                    Iterator iterator = iterable.iterator();
                    if (iterator != null)
                    {
                        try
                        {
                            // Drop an identical older entry so the search moves to the top
                            while (iterator.hasNext())
                            {
                                SearchHistoryItem item = (SearchHistoryItem)iterator.next();
                                // Only the first equal entry is removed, at the position counted
                                // by i. The loop breaks right after RemoveItem, so the iterator is
                                // not touched again once the list has changed.
                                if (item.equals(historyItem))
                                {
                                    history.RemoveItem(i);
                                    break;
                                }
                                i++;
                            }
                        }
                        finally
                        {
                            if (iterator instanceof Closeable)
                            {
                                try
                                {
                                    ((Closeable)iterator).close();
                                }
                                catch (Throwable e)
                                {
                                    throw rethrow$(e);
                                }
                            }
                        }
                    }
                }

                history.AddItem(historyItem);
            }
            SaveSearchHistory(history);
        }
    }

    /**
     * Each module type keeps its history as one string preference: TextSearchHistory for 0 and
     * ToolSearchHistory for 1. Any other type returns null.
     */
    public SearchHistory GetSearchHistory(int moduleType)
    {
        SearchHistory Result;

        Result = null;

        switch (moduleType)
        {
            case 0:
            {
                Result = new SearchHistory(moduleType, GetPreference("TextSearchHistory", ""));
                break;
            }
            case 1:
            {
                Result = new SearchHistory(moduleType, GetPreference("ToolSearchHistory", ""));
                break;
            }
        }

        return Result;

    }

    /**
     * Writes history.toString() back under the key for its moduleType; other types are not saved.
     */
    public void SaveSearchHistory(SearchHistory history)
    {
        switch (history.moduleType)
        {
            case 0:
            {
                SetPreference("TextSearchHistory", history.toString());
                break;
            }
            case 1:
            {
                SetPreference("ToolSearchHistory", history.toString());
                break;
            }
        }

    }

    /**
     * Empties the stored history string for one module type.
     */
    public void ClearSearchHistory(int moduleType)
    {
        switch (moduleType)
        {
            case 0:
            {
                SetPreference("TextSearchHistory", "");
                break;
            }
            case 1:
            {
                SetPreference("ToolSearchHistory", "");
                break;
            }
        }

    }

    /**
     * Holds one saved copy of a document's reference list between PutRefList and GetRefList.
     */
    public TLongIntArray fTheRefs;

    /**
     * Clears the saved copy first, so a null document or a missing list leaves it empty. Otherwise
     * it copies all NumLongInts entries.
     */
    public void PutRefList(TMainDoc doc)
    {
        fTheRefs.Clear();
        TLongIntArray theRefs = null;

        if (doc != null)
        {
            TProtoRefList fRefList = doc.fRefList;
            if (fRefList != null)
            {
                theRefs = fRefList.fTheRefs;
            }
        }

        if (theRefs != null)
        {
            fTheRefs.CopyFrom(theRefs, theRefs.NumLongInts());
        }
    }

    /**
     * Copies the references saved by PutRefList back into the document only when there are saved
     * references. With no document, no list or nothing saved, it returns false and changes nothing.
     */
    public boolean GetRefList(TMainDoc doc)
    {

        TRefList refList;
        {
            if (doc == null)
            {
                refList = null;
            }
            else
            {
                refList = doc.fRefList;
            }
        }

        TLongIntArray theRefs;
        {
            if (refList == null)
            {
                theRefs = null;
            }
            else
            {
                theRefs = refList.fTheRefs;
            }
        }

        Integer tempObj;
        {
            if (theRefs == null)
            {
                tempObj = null;
            }
            else
            {
                tempObj = fTheRefs.NumLongInts();
            }
        }
        // flag is true only when the document has a reference array and the saved copy holds at
        // least one entry.
        boolean flag = (tempObj == null || tempObj <= 0) == false;
        boolean temp;
        if (flag)
        {
            if (theRefs != null)
            {
                theRefs.Clear();
            }
            if (theRefs != null)
            {
                theRefs.CopyFrom(fTheRefs, fTheRefs.NumLongInts());
            }
            if (refList != null)
            {
                // fNumRefs is set to the copied count so the list's count matches its contents.
                refList.fNumRefs = fTheRefs.NumLongInts();
            }
            temp = true;
        }
        else
        {
            temp = false;
        }

        return temp;
    }

    /**
     * Maps kinds 0 to 11 to their preference keys; any other value returns null.
     */
    public String GetInstantDetailsKey(int iType)
    {
        String Result;

        Result = null;

        switch (iType)
        {
            case kInstantDetailsEnglish:
            {
                Result = kSettingsInstantDetailsSettingsEnglish;
                break;
            }
            case kInstantDetailsGreek:
            {
                Result = kSettingsInstantDetailsSettingsGreek;
                break;
            }
            case kInstantDetailsHebrew:
            {
                Result = kSettingsInstantDetailsSettingsHebrew;
                break;
            }
            case kInstantDetailsLatin:
            {
                Result = kSettingsInstantDetailsSettingsLatin;
                break;
            }
            case kInstantDetailsVerseReference:
            {
                Result = kSettingsInstantDetailsSettingsVerseReference;
                break;
            }
            case kInstantDetailsGreekKeyNumber:
            {
                Result = kSettingsInstantDetailsSettingsGreekKeyNumber;
                break;
            }
            case kInstantDetailsHebrewKeyNumber:
            {
                Result = kSettingsInstantDetailsSettingsHebrewKeyNumber;
                break;
            }
            case kInstantDetailsHypertextText:
            {
                Result = kSettingsInstantDetailsSettingsHypertextText;
                break;
            }
            case kInstantDetailsHypertextAltText:
            {
                Result = kSettingsInstantDetailsSettingsHypertextAltText;
                break;
            }
            case kInstantDetailsSourceTextOT:
            {
                Result = kSettingsSourceTextOldTestament;
                break;
            }
            case kInstantDetailsSourceTextNT:
            {
                Result = kSettingsSourceTextNewTestament;
                break;
            }
            case kInstantDetailsSourceTextKeyed:
            {
                Result = kSettingsSourceTextKeyedText;
                break;
            }
            default:
                break;
        }

        return Result;

    }

    /**
     * Packs one pane state into a tab-separated string of 16 fields and pushes it onto the stack.
     * It is saved to preferences only when SaveBackstack runs. In 0-based order: names 0 to 6,
     * integers 7 to 9, four 1/0 flags 10 to 13, pane count 14 and screen percent 15.
     * PopIntentBackstack reads the fields in this same order.
     */
    public void PushIntentBackstack(short numPanes, String sDocName, String sDocName2, String sSearchString,
                                    String sSearchRefChars, String sDefaultToolDocName, String sDefaultText2ndPaneDocName, String sLastRefToolDocName,
                                    int iTopIndex, int i2ndPane_miScrollToTopIndex, int iToolSearchWdGroupIndex, float paneScreenPercent,
                                    boolean bIsReadingMode, boolean bIsFABHidden, boolean bIsToolbarHidden, boolean mIsLocked)
    {
        StringBuilder sFormat = new StringBuilder();

        // A string field that contains a tab would shift every later field when the entry is
        // split. A null string is appended as "null".
        sFormat.append(sDocName);
        sFormat.append('\t');
        sFormat.append(sDocName2);
        sFormat.append('\t');
        sFormat.append(sSearchString);
        sFormat.append('\t');
        sFormat.append(sSearchRefChars);
        sFormat.append('\t');
        sFormat.append(sDefaultToolDocName);
        sFormat.append('\t'); // 5
        sFormat.append(sDefaultText2ndPaneDocName);
        sFormat.append('\t'); // 6
        sFormat.append(sLastRefToolDocName);
        sFormat.append('\t'); // 7
        sFormat.append(Integer.toString(iTopIndex));
        sFormat.append('\t'); // 8

        sFormat.append(Integer.toString(i2ndPane_miScrollToTopIndex));
        sFormat.append('\t'); // 9
        sFormat.append(Integer.toString(iToolSearchWdGroupIndex));
        sFormat.append('\t'); // 10

        sFormat.append(PushIntentBackstack$BoolToIntStr(bIsReadingMode));
        sFormat.append('\t'); // 11

        sFormat.append(PushIntentBackstack$BoolToIntStr(bIsFABHidden));
        sFormat.append('\t'); // 12

        sFormat.append(PushIntentBackstack$BoolToIntStr(bIsToolbarHidden));
        sFormat.append('\t'); // 13

        sFormat.append(PushIntentBackstack$BoolToIntStr(mIsLocked));
        sFormat.append('\t'); // 14

        sFormat.append(Short.toString(numPanes));
        sFormat.append('\t'); // 15
        // The last field has no tab after it, so splitting a well-formed entry gives exactly 16
        // parts.
        sFormat.append(Float.toString(paneScreenPercent));

        String sBackStack = sFormat.toString();

        mIntentBackstack.add(sBackStack);
    }

    /**
     * Flags are written as "1" or "0" so PopIntentBackstack can parse them with Integer.parseInt.
     */
    static String PushIntentBackstack$BoolToIntStr(boolean aBool)
    {
        if (aBool)
        {
            return "1";
        }
        else
        {
            return "0";
        }
    }

    public void PopIntentBackstack(@ValueTypeParameter VarParameter<Short> numPanes, VarParameter<String> sDocName, VarParameter<String> sDocName2, VarParameter<String> sSearchString, VarParameter<String> sSearchRefChars, VarParameter<String> sDefaultToolDocName, VarParameter<String> sDefaultText2ndPaneDocName, VarParameter<String> sLastRefToolDocName, @ValueTypeParameter VarParameter<Integer> iTopIndex, @ValueTypeParameter VarParameter<Integer> i2ndPane_miScrollToTopIndex, @ValueTypeParameter VarParameter<Integer> iToolSearchWdGroupIndex, @ValueTypeParameter VarParameter<Float> paneScreenPercent, @ValueTypeParameter VarParameter<Boolean> bIsReadingMode, @ValueTypeParameter VarParameter<Boolean> bIsFABHidden, @ValueTypeParameter VarParameter<Boolean> bIsToolbarHidden, @ValueTypeParameter VarParameter<Boolean> mIsLocked)
    {
        // Clears mbCheckBackstack even when the stack is empty; in that case the holders are left
        // unchanged.
        mbCheckBackstack = false;

        if (!HasIntentInBackstack())
        {
            return;
        }

        {
            // The top of the stack is the last list element. A malformed entry throws while
            // parsing, before the removal below, so it stays on the stack.
            String aString = mIntentBackstack.get(mIntentBackstack.size() - 1);

            String[] saInfo = aString.split("\t");

            sDocName.Value = new String(saInfo[0]);
            sDocName2.Value = new String(saInfo[1]);
            sSearchString.Value = new String(saInfo[2]);
            sSearchRefChars.Value = new String(saInfo[3]);

            sDefaultToolDocName.Value = new String(saInfo[4]);

            sDefaultText2ndPaneDocName.Value = saInfo[5];

            sLastRefToolDocName.Value = new String(saInfo[6]);
            iTopIndex.Value = Integer.parseInt(saInfo[7]);
            i2ndPane_miScrollToTopIndex.Value = Integer.parseInt(saInfo[8]);
            iToolSearchWdGroupIndex.Value = Integer.parseInt(saInfo[9]);

            bIsReadingMode.Value = 1 == Integer.parseInt(saInfo[10]);
            bIsFABHidden.Value = 1 == Integer.parseInt(saInfo[11]);
            bIsToolbarHidden.Value = 1 == Integer.parseInt(saInfo[12]);
            mIsLocked.Value = 1 == Integer.parseInt(saInfo[13]);

            numPanes.Value = (short) Integer.parseInt(saInfo[14]);

            paneScreenPercent.Value = Float.parseFloat(saInfo[15]);

            mIntentBackstack.remove(mIntentBackstack.size() - 1);
        }
    }

    public boolean HasIntentInBackstack()
    {
        return (mIntentBackstack.size() > 0);
    }

    /**
     * Collects the first two document names of every entry, skipping empty ones. The set removes
     * duplicates, so a document named in several entries is counted once.
     */
    public HashSet<String> VersionsInBackstack() {
        HashSet<String> versionsSet = new HashSet<>();

        if (mIntentBackstack != null) {
            for (int iCntr = 0, last = mIntentBackstack.size() - 1; iCntr <= last; iCntr++) {
                String backstackData = mIntentBackstack.get(iCntr);
                String[] saInfo = backstackData.split("\t");
                String sDocName = saInfo[0];
                String sDocName2 = saInfo[1];

                if (!sDocName.isEmpty()) {
                    versionsSet.add(sDocName);
                }
                if (!sDocName2.isEmpty()) {
                    versionsSet.add(sDocName2);
                }
            }
        }

        return versionsSet;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked and erased, so the original Throwable is
        // thrown unchanged while the compiler sees only T. The RuntimeException return type lets
        // callers write throw rethrow$(e).
        throw (T) thrown;
    }
}
