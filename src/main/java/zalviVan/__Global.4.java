package zalviVan;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class __Global {

  public static void DeleteFileFolderInFolder(String theFolderName, TFile parentFolder) {
    String ustrFullPattern = null;
    VarParameter<String> fullPathRef = new VarParameter<>(ustrFullPattern);
    lanroRo.__Global.OTPathCombineU(fullPathRef, parentFolder.fFolderName, jalreTor.__Global.StrToUStr(theFolderName));
    ustrFullPattern = fullPathRef.Value;
    // A folder that does not exist is skipped silently.
    if (lanroRo.__Global.OTDirectoryExists(ustrFullPattern)) {
      obveMex.__Global.RemoveDirectoryW(ustrFullPattern);
    }
  }

  public static short InitFileNewFileName(TFile aFile, String newFileName) {
    short theErr;
    theErr = 0;
    if (aFile != null) {
      // References are released before reinitialising under the new name in the same parent
      // folder; the result is always 0, even for a null file.
      ReleaseFileReferences(aFile);
      aFile.ITFileWithRelativeParentPath(newFileName, aFile.fParentFolderName, false);
    }
    return theErr;
  }

  public static void DoDisposeTFile(VarParameter<TFile> aFile) {
    if (aFile.Value != null) {
      // An open file is closed before it is freed; the reference is then nulled, making a second
      // call a no-op.
      if (FileIsOpen(aFile.Value)) {
        CloseTFile(aFile.Value, false);
      }
      aFile.Value.Free();
      aFile.Value = null;
    }
  }

  public static String GetFolderMinPathNameStr255(TFile aFile) {
    if (aFile != null) {
      return aFile.fParentFolderName;
    }
    return "";
  }

  public static boolean FileIsOpen(TFile aFile) {
    boolean defaultValue = false;
    if (aFile != null) {
      // A file counts as open exactly while it holds a non-null fFileRef.
      return (aFile.fFileRef != null) ? true : defaultValue;
    }
    return false;
  }

  public static boolean GetFileHasWrPermissions(TFile aFile) {
    boolean defaultValue = false;
    if (aFile != null) {
      // bit 2 of the open results marks a file without write permission
      return !(((aFile.fOpenFileResults & 2) != 0) ? true : defaultValue);
    }
    return false;
  }

  public static boolean GetFileWasCreated(TFile aFile) {
    boolean val;
    if (aFile != null) {
      // The bit with value 1 of the open results marks a newly created file.
      val = (aFile.fOpenFileResults & 1) != 0;
    } else {
      val = false;
    }
    return val;
  }

  public static void GetSettingsFolderInfo(short settingsFolderNameID, String pathNamePrefix,
                                           TFile parentFolder,
                                           VarParameter<TFile> theSettingsFolder,
                                           @ValueTypeParameter VarParameter<Boolean> hasError) {
    short theErr;
    theErr = 0;
    String sSettingsFolderFName = lanroRo.__Global.GetResourceString((short) p001Global.__Global.gPreferencesFileNamesID, (short) settingsFolderNameID);

    String settingsMinPathName = sSettingsFolderFName;
    caltaNex.__Global.WinLogException("## GetSettingsFolderInfo", "sSettingsFolderFName", sSettingsFolderFName, 0);
    caltaNex.__Global.WinLogException("## GetSettingsFolderInfo", "settingsMinPathName", settingsMinPathName, 0);
    // A prefix "P" and name "S" give the min path "P", separator, "S"; the unprefixed S is still
    // passed as the folder's own name.
    if (pathNamePrefix.length() > 0) {
      settingsMinPathName = zenroVio.__Global.CONCAT(new String[]{pathNamePrefix, Character.toString(zenroVio.__Global.kPathSeparator.charAt(0)), settingsMinPathName});
    }
    VarParameter<Short> errRef = new VarParameter<>(Short.valueOf(theErr));
    VarParameter<TFile> folderRef = new VarParameter<>(theSettingsFolder.Value);
    boolean isOK = CreateFileFolderInFolderOK(sSettingsFolderFName, settingsMinPathName, parentFolder, errRef, folderRef);
    theErr = errRef.Value;
    theSettingsFolder.Value = folderRef.Value;
    // Only the creation result sets the flag; theErr is not passed back to the caller.
    hasError.Value = !isOK;
  }

  public static void SetEndianFlagByFullModuleName(TFile aModuleFile,
                                                   VarParameter<byte[]> fullModuleName,
                                                   @ValueTypeParameter VarParameter<Boolean> hasError) {
    // The caller's array is always replaced with a fresh 255-byte buffer first, so it holds a
    // blank name when positioning or reading fails.
    fullModuleName.Value = zenroVio.__Global.StrToByteArray("", 255);

    // Seeded with the caller's current flag, then overwritten by the result of SetFilePosition.
    VarParameter<Boolean> posErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
    SetFilePosition(aModuleFile, 0, (short) -1, posErrorRef);
    hasError.Value = posErrorRef.Value.booleanValue();
    if (!hasError.Value.booleanValue()) {
      ByteBuffer myBBG = ByteBuffer.allocate(fullModuleName.Value.length);
      int length = fullModuleName.Value.length;
      VarParameter<Boolean> readErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
      aModuleFile.PosReadFile(myBBG, -1, length, true, readErrorRef);
      hasError.Value = readErrorRef.Value.booleanValue();
      ((Buffer) myBBG).position(0);
      // Copies the whole 255-byte buffer even when the read failed; the flag check below is then
      // skipped because hasError is set.
      myBBG.get(fullModuleName.Value, 0, myBBG.capacity());
    }
    // a first byte of 255 marks a module written with the other byte order
    if (!hasError.Value.booleanValue() && (fullModuleName.Value[0] & 0xff) == 255) {
      SetDoEndianSwap(aModuleFile, true);
    }
  }

  public static boolean DoEndianSwap(TFile aFile) {
    return aFile.fDoEndianSwap;
  }

  public static void SetDoEndianSwap(TFile aFile, boolean bDoEndianSwap) {
    aFile.fDoEndianSwap = bDoEndianSwap;
  }

  public static boolean GetFileWasOpen(TFile aFile) {
    boolean defaultValue = false;
    if (aFile != null) {
      // Reports true when the bit with value 4 is clear; a null file gives false.
      return ((aFile.fOpenFileResults & 4) == 0) ? true : defaultValue;
    }
    return false;
  }

  public static boolean FileNameSupportsStrictASCIIEncoding(TFile aFile) {
    return true;
  }

  public static boolean FileInFolderExists(String theFileName, TFile parentFolder) {
    String ustrFullPattern = null;
    boolean bRC;
    bRC = false;
    // A null folder or a null name yields false without touching the file system.
    if (parentFolder != null && !Remobjects.Elements.System.__Global.op_Equality(theFileName, null)) {
      VarParameter<String> fullPathRef = new VarParameter<>(ustrFullPattern);
      lanroRo.__Global.OTPathCombineU(fullPathRef, parentFolder.fFolderName, jalreTor.__Global.StrToUStr(theFileName));
      if (lanroRo.__Global.OTFileExists(fullPathRef.Value)) {
        bRC = true;
      }
    }
    return bRC;
  }

  public static boolean FileExistsInFileSystem(TFile aFile) {
    String sTemp = null;
    boolean bRC;
    bRC = false;
    if (aFile.fIsFolder) {
      try {
        sTemp = aFile.fParentFolderName;
        if (sTemp.charAt(sTemp.length() - 1) != zenroVio.__Global.kPathSeparator.charAt(0)) {
          sTemp = Remobjects.Elements.System.__Global.op_Addition(sTemp, Character.toString(zenroVio.__Global.kPathSeparator.charAt(0)));
        }
        sTemp = Remobjects.Elements.System.__Global.op_Addition(sTemp, aFile.fFolderName);
        if (lanroRo.__Global.OTDirectoryExists(aFile.fFolderName)) {
          bRC = true;
        }
      } catch (Throwable e) {
        zenroVio.__Global.LogException("FileExistsInFileSystem", "DirectoryExists", sTemp, 0);
      }
    } else {
      // fFolderName must be non-empty; this last-character check runs outside the try and would
      // throw on an empty string.
      sTemp = aFile.fFolderName;
      // A separator is added only when missing, so "dir" and "x" join as dir, separator, x, and a
      // folder already ending in the separator gets none doubled.
      if (sTemp.charAt(sTemp.length() - 1) != zenroVio.__Global.kPathSeparator.charAt(0)) {
        sTemp = Remobjects.Elements.System.__Global.op_Addition(sTemp, Character.toString(zenroVio.__Global.kPathSeparator.charAt(0)));
      }
      sTemp = Remobjects.Elements.System.__Global.op_Addition(sTemp, aFile.fFileName);
      try {
        if (lanroRo.__Global.OTFileExists(sTemp)) {
          bRC = true;
        }
      } catch (Throwable e) {
        zenroVio.__Global.LogException("FileExistsInFileSystem", "FileExists", sTemp, 0);
      }
    }
    return bRC;
  }//  FileExistsInFileSystem;

  public static boolean CreateFileInBundleFolderOK(String theName,//  filename
                                                   String theFolderName,//  folder relative to the Resources folder, empty for the Resources folder itself
                                                   boolean isFolder,//  true creates a folder, false a file
                                                   @ValueTypeParameter VarParameter<Short> theErr,
                                                   VarParameter<TFile> aFile) {
    TFile resourcesFolder = null;
    boolean hasError = false;
    VarParameter<TFile> resourcesRef = new VarParameter<>(resourcesFolder);
    VarParameter<Boolean> hasErrorRef = new VarParameter<>(Boolean.valueOf(hasError));
    GetAFolderInAccordanceFolder("Resources", resourcesRef, hasErrorRef);
    resourcesFolder = resourcesRef.Value;
    hasError = hasErrorRef.Value.booleanValue();
    boolean isOK;
    // With an empty folder name the item is always created as a file in Resources; isFolder is
    // read only when a subfolder is given.
    if (Remobjects.Elements.System.__Global.op_Equality(theFolderName, "")) {
      VarParameter<Short> errRef = new VarParameter<>(Short.valueOf(theErr.Value.shortValue()));
      VarParameter<TFile> fileRef = new VarParameter<>(aFile.Value);
      isOK = CreateFileInFolderOK(theName, resourcesFolder, errRef, fileRef);
      theErr.Value = errRef.Value.shortValue();
      aFile.Value = fileRef.Value;
    } else {
      TFile aFolder = null;
      VarParameter<Short> errRef = new VarParameter<>(Short.valueOf(theErr.Value.shortValue()));
      VarParameter<TFile> folderRef = new VarParameter<>(aFolder);
      isOK = CreateFileFolderInFolderOK(theFolderName, theFolderName, resourcesFolder, errRef, folderRef);
      theErr.Value = errRef.Value.shortValue();
      aFolder = folderRef.Value;
      if (isOK) {
        if (isFolder) {
          VarParameter<Short> itemErrRef = new VarParameter<>(Short.valueOf(theErr.Value.shortValue()));
          VarParameter<TFile> itemRef = new VarParameter<>(aFile.Value);
          isOK = CreateFileFolderInFolderOK(theName, theName, aFolder, itemErrRef, itemRef);
          theErr.Value = itemErrRef.Value.shortValue();
          aFile.Value = itemRef.Value;
        } else {
          VarParameter<Short> itemErrRef = new VarParameter<>(Short.valueOf(theErr.Value.shortValue()));
          VarParameter<TFile> itemRef = new VarParameter<>(aFile.Value);
          isOK = CreateFileInFolderOK(theName, aFolder, itemErrRef, itemRef);
          theErr.Value = itemErrRef.Value.shortValue();
          aFile.Value = itemRef.Value;
        }
      }
      // The intermediate folder is disposed whether or not creation succeeded; only aFile goes
      // back to the caller, who then owns it.
      VarParameter<TFile> disposeRef = new VarParameter<>(aFolder);
      DoDisposeTFile(disposeRef);
      aFolder = disposeRef.Value;
    }
    // Freed on every path before returning, so no folder other than aFile outlives this call.
    resourcesFolder.Free();
    return isOK;
  }

  public static void GetAFolderInAccordanceFolder(String folderName, VarParameter<TFile> aFolder,
                                                  @ValueTypeParameter VarParameter<Boolean> hasError) {
    TFile theAccFolder = null;
    // Cleared first so the caller sees null whenever the exe folder cannot be located.
    aFolder.Value = null;
    boolean defaultValue = false;
    hasError.Value = false;
    short theErr;
    theErr = 0;
    VarParameter<TFile> accFolderRef = new VarParameter<>(theAccFolder);
    boolean isOK = SetAccordanceExeFolderOK(folderName, accFolderRef);
    theAccFolder = accFolderRef.Value;
    hasError.Value = !isOK;
    if (!hasError.Value.booleanValue()) {
      VarParameter<Short> errRef = new VarParameter<>(Short.valueOf(theErr));
      VarParameter<TFile> folderRef = new VarParameter<>(aFolder.Value);
      boolean isCreated = CreateFileFolderInFolderOK(folderName, folderName, theAccFolder, errRef, folderRef);
      theErr = errRef.Value;
      aFolder.Value = folderRef.Value;
      hasError.Value = !isCreated;
    }
    // -43 is accepted as "folder already exists"
    if ((theErr != 0 && theErr != -43) ? GetFileHasWrPermissions(aFolder.Value) : defaultValue) {
      // Reached only when a folder came back with write permission; a null folder counts as not
      // writable, so failures that return no folder are neither logged nor shown.
      zenroVio.__Global.LogException("GetAFolderInAccordanceFolder", folderName, "theErr", theErr);
      lanroRo.__Global.ShowIOError(theErr, jalreTor.__Global.StrToUStr(folderName));
    }
    VarParameter<TFile> disposeRef = new VarParameter<>(theAccFolder);
    DoDisposeTFile(disposeRef);
    theAccFolder = disposeRef.Value;
  }

}//class
