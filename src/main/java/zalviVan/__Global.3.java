package zalviVan;

import AndroidLogger.AndroidLogger_2;

import ObjIntf.TObject;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import android.os.Build;
import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import galveFen.SettingsManager;

public class __Global {

    /**
     * Swaps the contents of the two paths through a temporary file in the folder from
     * GetAppFolder(18028).
     */
    public static boolean ExchangeFilesOK(TFile sourceFile, TFile destFile) {
        var OK = false;
        var srcPath = "";
        var temp_path = "";
        var dst_path = "";
        var tmpFolder = SettingsManager.GetInstance().GetAppFolder(18028);
        var tmpTempFile = new TFile();
        // The UUID keeps the temporary name from colliding with other files or another swap in the
        // same folder.
        var tmpTempFileName = zenroVio.__Global.CONCAT(new String[]{"temp_", UUID.randomUUID().toString()});
        tmpTempFile.ITFileWithRelativeParentPath(tmpTempFileName, tmpFolder.fFolderName, false);
        temp_path = tmpTempFile.GetFullPathAndFileName();
        srcPath = sourceFile.GetFullPathAndFileName();
        dst_path = destFile.GetFullPathAndFileName();
        // swap the two files through a temporary copy
        CopyFileFromTo(srcPath, temp_path);
        // Each path is deleted only after its content has been copied elsewhere. The source lives
        // on in the temporary file until the destination has been copied over it.
        obveMex.__Global.DeleteFileW(srcPath);
        CopyFileFromTo(dst_path, srcPath);
        obveMex.__Global.DeleteFileW(dst_path);
        CopyFileFromTo(temp_path, dst_path);
        obveMex.__Global.DeleteFileW(temp_path);
        tmpTempFile.Free();
        // Success is judged only by both paths existing at the end.
        OK = new File(srcPath).exists();
        if (OK)
            OK = new File(dst_path).exists();
        return OK;
    }

    public static short CompareFileReferences(TFile file1, TFile file2) {
        return -1;
    }

    /**
     * Moves sourceFile into destFolder under its own name and extension. Both the source and the
     * destination folder must exist, but only a missing source is logged. On success the TFile is
     * updated in place.
     */
    public static boolean InternalMoveFileToFolderOK(TFile sourceFile, TFile destFolder, boolean bIgnoreDupeError) {
        var OK = false;
        var dwLastError = 0;
        var aFileName = "";
        var ustrFullSrc = "";
        String ustrFullDest = null;
        var aStr = "";
        aFileName = GetFileNameWithExt(sourceFile);
        ustrFullSrc = sourceFile.GetAbsolutePath();
        var ustrFullDestParam = new VarParameter<>(ustrFullDest);
        lanroRo.__Global.OTPathCombineU(ustrFullDestParam, destFolder.GetAbsolutePath(), aFileName);
        ustrFullDest = ustrFullDestParam.Value;
        if (sourceFile.fIsFolder) {
            aStr = sourceFile.fFolderName;
            OK = lanroRo.__Global.OTDirectoryExists(aStr);
        } else {
            aStr = ustrFullSrc;
            OK = lanroRo.__Global.OTFileExists(aStr) || lanroRo.__Global.OTDirectoryExists(aStr);
        }
        if (OK) {
            OK = lanroRo.__Global.OTDirectoryExists(destFolder.GetAbsolutePath());
        } else {
            OK = false;
            zenroVio.__Global.LogException("MoveFileToFolderOK No file No Directory",
                    jalreTor.__Global.UStrToStr(aStr),
                    jalreTor.__Global.UStrToStr(ustrFullDest), 0);
        }
        if (OK) {
            OK = obveMex.__Global.MoveFileW(ustrFullSrc, ustrFullDest);
            if (OK) {
                // A moved folder records its full new path as both folder and file name. A moved
                // file keeps fFileName and takes destFolder's folder and parent names.
                if (sourceFile.fIsFolder) {
                    sourceFile.fFolderName = ustrFullDest;
                    sourceFile.fFileName = ustrFullDest;
                    sourceFile.fParentFolderName = destFolder.fFolderName;
                } else {
                    sourceFile.fFolderName = destFolder.fFolderName;
                    sourceFile.fParentFolderName = destFolder.fParentFolderName;
                }
            } else {
                // bIgnoreDupeError only mutes the log. The result stays false, and callers rely on
                // that to detect the clash.
                dwLastError = obveMex.__Global.GetLastError();
                // 183: destination already exists
                if ((dwLastError != 183) || !bIgnoreDupeError) {
                    zenroVio.__Global.LogException("MoveFileToFolderOK, MoveFileExW",
                            jalreTor.__Global.UStrToStr(ustrFullSrc),
                            jalreTor.__Global.UStrToStr(ustrFullDest), dwLastError);
                }
            }
        }
        return OK;
    }

    public static boolean MoveFileToFolderOK(TFile sourceFile, TFile destFolder) {
		return InternalMoveFileToFolderOK(sourceFile, destFolder, false);
    }

    /**
     * Tries a plain move first. If that fails for any reason, the clash is settled by modification
     * date. A strictly newer source replaces the existing file. Otherwise the source is deleted
     * and sourceFile.Value is switched to the existing file, so the caller ends up holding the
     * copy that stayed. When the first move succeeds, no dates are read.
     */
    public static boolean MoveFileToFolderKeepNewerOK(VarParameter<TFile> sourceFile, TFile destFolder) {
        var hasError = false;
        var theErr = (short) 0;
        var aSourceModDate = (long) 0;
        var aExistingModDate = (long) 0;
        var theFileName = "";
        var existingFile = (TFile) null;
        theFileName = GetFileNameWithExt(sourceFile.Value);
        if (!InternalMoveFileToFolderOK(sourceFile.Value, destFolder, true)) {
            var errParam0 = new VarParameter<>(theErr);
            var existingFileParam1 = new VarParameter<>(existingFile);
            var tmpOK = CreateFileInFolderOK(theFileName, destFolder, errParam0, existingFileParam1);
            existingFile = existingFileParam1.Value;
            theErr = errParam0.Value;
            hasError = !tmpOK;
            if (!hasError) {
                var sourceModDateParam = new VarParameter<>(aSourceModDate);
                tmpOK = GetTFileModifyDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(sourceFile.Value,
                        sourceModDateParam);
                aSourceModDate = sourceModDateParam.Value;
                hasError = !tmpOK;
                if (!hasError) {
                    var existingModDateParam = new VarParameter<>(aExistingModDate);
                    tmpOK = GetTFileModifyDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(existingFile,
                            existingModDateParam);
                    aExistingModDate = existingModDateParam.Value;
                    hasError = !tmpOK;
                }
                if (!hasError) {
                    // Equal dates keep the existing file.
                    if (aSourceModDate > aExistingModDate) {
                        var deleteErrParam = new VarParameter<>(hasError);
                        DeleteTFile(existingFile, false, deleteErrParam);
                        hasError = deleteErrParam.Value;
                        var disposeFileParam = new VarParameter<>(existingFile);
                        // existingFile is disposed even when its deletion failed; in that case the
                        // second move is skipped.
                        DoDisposeTFile(disposeFileParam);
                        existingFile = disposeFileParam.Value;
                        if (!hasError) {
                            // Duplicate errors stay silent here too, so a name that is still
                            // present yields false without a log entry.
                            hasError = !InternalMoveFileToFolderOK(sourceFile.Value, destFolder, true);
                        }
                    } else {
                        var deleteErrParam = new VarParameter<>(hasError);
                        DeleteTFile(sourceFile.Value, false, deleteErrParam);
                        hasError = deleteErrParam.Value;
                        var sourceFileParam1 = new VarParameter<>(sourceFile.Value);
                        DoDisposeTFile(sourceFileParam1);
                        sourceFile.Value = sourceFileParam1.Value;
                        sourceFile.Value = existingFile;
                    }
                }
            }
        }
        return !hasError;

    }

    /**
     * Clears any existing file of the same name, then moves the source in. The TFile from
     * CreateFileInFolderOK is disposed whether or not it was deleted.
     */
    public static boolean MoveFileToFolderReplaceExistingOK(VarParameter<TFile> sourceFile, TFile destFolder) {
        var hasError = false;
        var theErr = (short) 0;
        var theFileName = "";
        var existingFile = (TFile) null;
        theFileName = GetFileNameWithExt(sourceFile.Value);
        var errParam0 = new VarParameter<>(theErr);
        var existingFileParam1 = new VarParameter<>(existingFile);
        var OK = CreateFileInFolderOK(theFileName, destFolder, errParam0, existingFileParam1);
        existingFile = existingFileParam1.Value;
        theErr = errParam0.Value;
        hasError = !OK;
        if (!hasError) {
            // Deletion happens only when theErr is 0. Any other code goes straight to the move.
            if (theErr == 0) {
                var errParam0_1 = new VarParameter<>(hasError);
                DeleteTFile(existingFile, false, errParam0_1);
                hasError = errParam0_1.Value;
            }
            var existingFileParam1_2 = new VarParameter<>(existingFile);
            DoDisposeTFile(existingFileParam1_2);
            existingFile = existingFileParam1_2.Value;
            if (!hasError) {
                hasError = !InternalMoveFileToFolderOK(sourceFile.Value, destFolder, true);
            }
        }
        return !hasError;
    }

    public static boolean MoveFileToTrashOK(VarParameter<TFile> sourceFile) {
        return true;
    }

    public static boolean MoveFolderAndMergeIfNeededOK(VarParameter<TFile> sourceFolder, TFile destParent) {
        return true;
    }

    public static boolean MoveSupportFiles(String destFolderName, String sourceFolderName, boolean bIncludeAccordanceAppSupportName) {
        return true;
    }

    /**
     * Both paths are built from destFile.fFolderName, so the file keeps its folder. destFile's
     * fields are not updated here.
     */
    public static boolean RenameFileOK(TFile destFile, String newName) {
        var OK = false;
        String sPathFrom = null;
        String sPathTo = null;
        var sPathFromParam = new VarParameter<>(sPathFrom);
        lanroRo.__Global.OTPathCombineU(sPathFromParam, destFile.fFolderName, destFile.fFileName);
        sPathFrom = sPathFromParam.Value;
        var sPathToParam = new VarParameter<>(sPathTo);
        lanroRo.__Global.OTPathCombineU(sPathToParam, destFile.fFolderName, newName);
        sPathTo = sPathToParam.Value;
        OK = obveMex.__Global.MoveFileW(sPathFrom, sPathTo);
        return OK;
    }

    /**
     * Renames by rewriting the file's URI string. destFile's names and URI change only when the
     * move succeeds. After that, fFileName holds the full new path, and so does fFolderName for a
     * folder.
     */
    public static boolean RenameFileOKU(TFile destFile, String newName) {
        try {
            String TFileName;
            String ext;
            String sPathFrom;
            String sPathTo;
            boolean OK = false;
            TFileName = GetFileName(destFile);
            ext = GetFileExtension(destFile);
            // A name without an extension is matched without a trailing dot.
            if (!Remobjects.Elements.System.__Global.op_Equality(ext, ""))
                TFileName = zenroVio.__Global.CONCAT(new String[] {TFileName, ".", ext });

            // Only "%20" is decoded here. Other percent escapes stay as they are in both paths.
            sPathFrom = destFile.fFileURI.toString().replace("%20", " ");
            // Pattern.quote and quoteReplacement make both names literal, so dots, "$" or "\" in
            // them are not read as regex syntax. Only the first occurrence of the old name in the
            // path string is replaced.
            sPathTo = sPathFrom.replaceFirst(Pattern.quote(TFileName.replace("%20", " ")), Matcher.quoteReplacement(newName));

            AndroidLogger_2.Log(0, "accord-debug", String.format("Renaming file : %s -> %s", sPathFrom, sPathTo));

            OK = obveMex.__Global.MoveFileW(sPathFrom, sPathTo);

            if (OK) {
                destFile.fFileName = sPathTo;
                if (destFile.fIsFolder)
                    destFile.fFolderName = sPathTo;
                // Spaces are encoded again because the URI constructor rejects a raw space.
                sPathTo = sPathTo.replace(" ", "%20");
                destFile.fFileURI = new URI(sPathTo);
            }
            return OK;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static boolean GetTFileAccordFullPathStringOK(TFile aFile, VarParameter<String> pathName, boolean HFSPath) {
        var Result = false;
        var pathNameParam = new VarParameter<>(pathName.Value);
        Result = GetTFilePathNameOK(aFile, pathNameParam, HFSPath);
        pathName.Value = pathNameParam.Value;
        return Result;
    }

    /**
     * Starts from null, so when the lookup fails the caller's pathName becomes null.
     */
    public static boolean GetTFilePathNameOK(TFile aFile, VarParameter<String> pathName, boolean HFSPath) {
        String ret = null;

        var secondParam1 = new VarParameter<>(ret);
        var tmpReturnValue = GetTFilePathNameUOK(aFile, secondParam1, HFSPath);
        ret = secondParam1.Value;
        pathName.Value = ret;
        return tmpReturnValue;
    }

    /**
     * A null aFile returns false and leaves pathName unchanged. For a folder, or a file whose
     * folder and file names compare equal, the result is fFolderName alone, so the name is not
     * appended twice.
     */
    public static boolean GetTFilePathNameUOK(TFile aFile, VarParameter<String> pathName, boolean HFSPath) {
        boolean Result = false;
        String strName = null;
        if (aFile != null) {
            Result = true;
            if (aFile.fIsFolder || (caltaNex.__Global.WideCompareText(aFile.fFolderName, aFile.fFileName) == 0))
                pathName.Value = aFile.fFolderName;
            else {
                var secondParam1 = new VarParameter<>(strName);
                lanroRo.__Global.OTPathCombineU(secondParam1, aFile.fFolderName, aFile.fFileName);
                strName = secondParam1.Value;
                pathName.Value = strName;
            }
        }
        return Result;
    }

    /**
     * Builds the target's path relative to the parent of referenceFolder. Returns false when
     * either path can't be built.
     */
    public static boolean GetTFileMinimumPathNameOK(TFile referenceFolder, VarParameter<TFile> targetFile, VarParameter<String> targetFilePathName) {
        var result = true;
        String referenceFolderPathName = null;
        var subFolderReferencePathName = "";
        subFolderReferencePathName = GetFolderMinPathNameStr255(referenceFolder);
        var referenceFolderPathNameParam = new VarParameter<>(referenceFolderPathName);
        result = GetTFilePathNameOK(referenceFolder, referenceFolderPathNameParam, true);
        referenceFolderPathName = referenceFolderPathNameParam.Value;
        if (result) {
            var targetFilePathNameParam0 = new VarParameter<>(targetFilePathName.Value);
            result = GetTFilePathNameOK(targetFile.Value, targetFilePathNameParam0, true);
            targetFilePathName.Value = targetFilePathNameParam0.Value;
        } else {
            // If the reference folder's path can't be built, the target path is set to empty
            // rather than left partly filled.
            targetFilePathName.Value = "";
        }
        if (result) {
            var minusReferencePathName = subFolderReferencePathName;
            var refLen = (short) minusReferencePathName.length();
            // strip the separator and the last folder name from the reference path
            var paramSourceptr0 = new VarParameter<>(referenceFolderPathName);
            // DELETE and POS count from 1. With reference path "/a/b/Ref" and minimum name "Ref",
            // refLen is 3, so 4 characters are removed from position 5, leaving "/a/b".
            zenroVio.__Global.DELETE(paramSourceptr0, referenceFolderPathName.length() - refLen, refLen + 1);
            referenceFolderPathName = paramSourceptr0.Value;
            // Only a target that starts with the trimmed reference path is shortened.
            // "/a/b/Ref/x.txt" becomes "/Ref/x.txt", which keeps the reference folder's own name.
            // A target elsewhere keeps its full path.
            if (zenroVio.__Global.POS(referenceFolderPathName, targetFilePathName.Value) == 1) {
                var targetFilePathNameParam1 = new VarParameter<>(targetFilePathName.Value);
                zenroVio.__Global.DELETE(targetFilePathNameParam1, 1, referenceFolderPathName.length());
                targetFilePathName.Value = targetFilePathNameParam1.Value;
            }
        }
        return result;
    }

    public static void GetDomainTypeFolder(TFile referenceFile, boolean isUserDomain, int folderType, VarParameter<TFile> theFolder, @ValueTypeParameter VarParameter<Boolean> hasError) {
        theFolder.Value = null;
        // Outputs are reset first so every return leaves them defined. Only folder types 18028 and
        // 18029 are accepted; any other sets hasError and leaves theFolder null.
        hasError.Value = false;

        if (!((folderType == 18029) || (folderType == 18028))) {
            hasError.Value = true;
            return;
        }

        theFolder.Value = SettingsManager.GetInstance().GetAppFolder(folderType);
    }

    /**
     * Both paths must resolve before the link command runs. If the command throws, the failure is
     * logged and false is returned.
     */
    public static boolean AddSymbolicLinkOK(TFile sourceFile, TFile targetFileParent) {
        String sourceFilePathName;
        String targetFileParentPathName;
        String theCommand;
        boolean OK = false;
        sourceFilePathName = null;
        targetFileParentPathName = null;
        theCommand = "";
        var sourceFilePathNameParam = new VarParameter<>(sourceFilePathName);
        OK = GetTFilePathNameOK(sourceFile, sourceFilePathNameParam, false);
        sourceFilePathName = sourceFilePathNameParam.Value;
        if (OK) {
            var targetFileParentPathNameParam = new VarParameter<>(targetFileParentPathName);
            OK = GetTFilePathNameOK(targetFileParent, targetFileParentPathNameParam, false);
            targetFileParentPathName = targetFileParentPathNameParam.Value;
        }
        if (OK) {
            theCommand = zenroVio.__Global.CONCAT(new String[]{"\\bin\\ln -s \"", sourceFilePathName, "\"", " \"", targetFileParentPathName, GetFileNameWithExt(sourceFile), "\""});
            try {
                lanroRo.__Global.ExecuteCommandLineAndWait(theCommand, "");
            } catch (Throwable e) {
                OK = false;
                zenroVio.__Global.LogException("AddSymbolicLinkOK", "ExecuteCommandLineAndWait", theCommand, 0);
            }
        }
        return OK;
    }

    public static boolean SetAccordanceFolderOK(String nameOfFileInApplicationFolder, VarParameter<TFile> appFolder) {
        return false;
    }

    /**
     * The folder is built from the user folder path. On any exception the partly built TFile is
     * freed and false is returned.
     */
    public static boolean SetAccordanceExeFolderOK(String nameOfFileInApplicationFolder, VarParameter<TFile> appFolder) {
        boolean hasError = false;
        try {
            String pcPath = obveMex.__Global.GetUserFolder();

            appFolder.Value = new TFile();
            appFolder.Value.ITFileWithRelativePath(pcPath, true);

        } catch (Throwable e) {
            if (appFolder.Value != null)
                appFolder.Value.Free();
            hasError = true;
        }
        return !hasError;
    }

    /**
     * hasError starts true and is cleared only when a parent TFile is built. A parent directory
     * that does not exist leaves theParentFolder untouched.
     */
    public static void GetParentFolder(TFile aFile, VarParameter<TFile> theParentFolder, @ValueTypeParameter VarParameter<Boolean> hasError) {
        boolean bRC = false;
        String fileParentDir = null;

        hasError.Value = true;

        if (aFile != null) {
            try {
                if (aFile.fIsFolder)
                    fileParentDir = aFile.fParentFolderName;
                else
                    fileParentDir = aFile.fFolderName;

                // When the stored parent name, with spaces written as "%20", equals the file's own
                // URI, it does not name a parent. The parent is then taken from the path on disk.
                if (Remobjects.Elements.System.__Global.op_Equality(fileParentDir.replace(" ", "%20"), aFile.fFileURI.toString()))
                    fileParentDir = GetParentFolder(aFile.fFileURI.toString().replace("%20", " "));

                bRC = !lanroRo.__Global.OTDirectoryExists(fileParentDir);
            } catch (Throwable e) {
                zenroVio.__Global.LogException("GetParentFolder", "DirectoryExists", aFile.fParentFolderName, 0);

            }
        }
        if (!bRC) {
            theParentFolder.Value = new TFile();
            theParentFolder.Value.ITFileWithRelativePath(fileParentDir, true);
            hasError.Value = false;
        }
    }

    /**
     * Returns null when the path does not exist. File.getParent can also return null for a path
     * that has no parent.
     */
    public static String GetParentFolder(String sFilePath) {
        File myFile = new File(sFilePath);
        if (myFile.exists())
            return myFile.getParent();
        else
            return null;
    }

    public static boolean GetTFileModifyDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(TFile aFile,
            @ValueTypeParameter VarParameter<Long> modificationDate) {
        boolean isOK = true;
        // getPath decodes the URI, so "%20" in fFileURI becomes a space here.
        File myFile = new File(aFile.fFileURI.getPath());
        modificationDate.Value = myFile.lastModified();
        // File.lastModified returns 0 for a missing or unreadable file, so any value below 1 is
        // reported as failure.
        if (!(modificationDate.Value >= 1))
            isOK = false;
        return isOK;
    }

    public static boolean SetTFileModifyDateOK(TFile aFile, long modificationDate) {
        File myFile = new File(aFile.fFileURI.getPath());
        // setLastModified returns false when the time can't be set and throws
        // IllegalArgumentException for a negative time.
        return myFile.setLastModified(modificationDate);
    }

    public static boolean GetTFileModifyDateOK$SN20p021TargetFile$TFileBN16java$lang$DoubleN33RemObjects$Elements$System$Double(TFile aFile,
            @ValueTypeParameter VarParameter<Double> modificationDate) {
        boolean isOK = true;
        File myFile = new File(aFile.fFileURI.getPath());
        modificationDate.Value = lanroRo.__Global.JavaTimeToCFAbsoluteTime(myFile.lastModified());
        // The check applies to the converted value, so any converted date below 1 fails, not only
        // a missing file.
        if (!(modificationDate.Value >= 1))
            isOK = false;
        return isOK;
    }

    public static boolean SetTFileModifyDateOK(TFile aFile, double modificationDate) {
        long modificationDateConverted = lanroRo.__Global.CFAbsoluteTimeToJavaTime(modificationDate);
        File myFile = new File(aFile.fFileURI.getPath());
        return myFile.setLastModified(modificationDateConverted);
    }

    public static boolean CopyTFileCFModifyDateOK(TFile aFile, VarParameter<TObject> modificationDate) {
        modificationDate.Value = null;
        return true;
    }

    public static boolean SetTFileCFModifyDateOK(TFile aFile, TObject modificationDate) {
        return true;
    }

    public static boolean GetTFileCreationDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(TFile aFile,
            @ValueTypeParameter VarParameter<Long> creationDate) {
        try {
            boolean isOK;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                isOK = true;
                File myFile = new File(aFile.fFileURI.getPath());
				// readAttributes throws when the file is missing. That failure is thrown on to the
				// caller rather than returned as false.
				var bfat = Files.readAttributes(Paths.get(myFile.getPath()), BasicFileAttributes.class);
				var ft = bfat.creationTime();
				creationDate.Value = ft.toMillis();

                if (!(creationDate.Value >= 1))
                    isOK = false;
            } else {
                // creation time is not available before API 26, fall back to the modification date
                var modifyDateParam = new VarParameter<>(Long.valueOf(creationDate.Value.longValue()));
                isOK = GetTFileModifyDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(aFile,
                        modifyDateParam);
                creationDate.Value = modifyDateParam.Value.longValue();
            }
            return isOK;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static boolean GetTFileCreationDateOK$SN20p021TargetFile$TFileBN16java$lang$DoubleN33RemObjects$Elements$System$Double(TFile aFile,
            @ValueTypeParameter VarParameter<Double> creationDate) {
        try {
            boolean isOK;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                isOK = true;
                File myFile = new File(aFile.fFileURI.getPath());
				var bfat = Files.readAttributes(Paths.get(myFile.getPath()), BasicFileAttributes.class);
                var ft = bfat.creationTime();
                creationDate.Value = lanroRo.__Global.JavaTimeToCFAbsoluteTime(ft.toMillis());

                if (!(creationDate.Value >= 1))
                    isOK = false;
            } else {
                // creation time is not available before API 26, fall back to the modification date
                var modifyDateParam = new VarParameter<>(Double.valueOf(creationDate.Value.doubleValue()));
                isOK = GetTFileModifyDateOK$SN20p021TargetFile$TFileBN16java$lang$DoubleN33RemObjects$Elements$System$Double(aFile,
                        modifyDateParam);
                creationDate.Value = modifyDateParam.Value.doubleValue();
            }

            return isOK;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static boolean SetTFileCreationDateOK(TFile aFile, long creationDate) {
		return true;
    }

    public static boolean CopyTFileCFCreationDateOK(TFile aFile, VarParameter<TObject> creationDate) {
        creationDate.Value = null;
        return true;
    }

    public static boolean SetTFileCFCreationDateOK(TFile aFile, TObject creationDate) {
        return true;
    }

    public static boolean FileFolderInFolderExistsAndIsEmpty(String theFolderName, TFile parentFolder) {
        boolean isEmpty = false;
        return isEmpty;
    }

}
