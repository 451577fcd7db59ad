/*
 * Installs downloaded module files into the application's folder tree and then tells the open
 * document or the settings manager about each one. The constructor resolves and creates the
 * destination folders once and keeps them in fields. InstallFile is then called once per file: it
 * can first rename the file's extension through FixExtension, picks a destination folder and a
 * file type number from the numeric file type, copies or moves the file there, and sends a
 * per-type notification. Free deletes any atlas or backup folder that ended up empty and releases
 * every folder reference. All by-reference arguments go through VarParameter wrappers, whose Value
 * is read back into locals or fields after each call.
 */
package obreDex;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import lanroRo.TDictionary;

import zalviVan.TFile;

import torreVo.TDocument;

import galveFen.SettingsManager;

public class TModuleInstaller extends TObject
{
  /**
   * Builds the destination folders in a fixed order, each step depending on the previous one:
   * modules, then Texts and Tools inside it, then a documentation folder with ReadMes inside it,
   * then atlas files with backgrounds inside that. Once hasError is set, every later folder step
   * is skipped, so those fields stay null; the resource strings are still fetched each time, but
   * they are only used when the step runs.
   */
  public TModuleInstaller(TDocument fromDoc, boolean forceModuleReplacement, boolean preserveOriginal)
  {
    // Holds the error code that the folder-creation calls write back; the constructor never tests
    // its value.
    short theErr = 0;
    boolean hasError = false;
    // Only an intermediate parent for fReadMesFolder, so it is a local rather than a field.
    TFile documentationFolder = null;
    VarParameter<TFile> folderParam;
    VarParameter<Short> errParam;
    VarParameter<Boolean> errorParam;
          
    this.fModulesFolder         = null;
    this.fTextsFolder           = null;
    this.fToolsFolder           = null;
    this.fReadMesFolder         = null;
    this.fAtlasFilesFolder      = null;
    this.fAtlasBackgroundsFolder= null;
    this.fBackupSettingsFolder  = null;
    
    this.fFromDoc               = fromDoc;
    this.fForceModuleReplacement= forceModuleReplacement;
    this.fPreserveOriginal      = preserveOriginal;
      
    this.fFixExtensions = false;  // by default

    String aAccString = lanroRo.__Global.GetResourceString((short)10451, (short)20);
    folderParam = new VarParameter<TFile>(this.fModulesFolder);
    errorParam = new VarParameter<Boolean>(hasError);
    // Gets the modules folder by name from a settings helper, which reports failure through
    // errorParam.
    p030Settings.__Global.GetFolderInAccordanceFolder(aAccString, folderParam, errorParam);
    this.fModulesFolder = folderParam.Value;
    hasError = errorParam.Value;
    aAccString = lanroRo.__Global.GetResourceString((short)10453, (short)2);
    if (!hasError)
    {
      errParam = new VarParameter<Short>(theErr);
      folderParam = new VarParameter<TFile>(this.fTextsFolder);
      // CreateFileFolderInFolderOK returns true on success, so it is negated to keep hasError's
      // meaning; the same name is passed twice.
      hasError = !zalviVan.__Global.CreateFileFolderInFolderOK(aAccString, aAccString, this.fModulesFolder, errParam, folderParam);
      theErr = errParam.Value;
      this.fTextsFolder = folderParam.Value;
    }
    aAccString = lanroRo.__Global.GetResourceString((short)10453, (short)3);
    if (!hasError)
    {
      errParam = new VarParameter<Short>(theErr);
      folderParam = new VarParameter<TFile>(this.fToolsFolder);
      hasError = !zalviVan.__Global.CreateFileFolderInFolderOK(aAccString, aAccString, this.fModulesFolder, errParam, folderParam);
      theErr = errParam.Value;
      this.fToolsFolder = folderParam.Value;
    }
    aAccString = lanroRo.__Global.GetResourceString((short)10453, (short)12);
    if (!hasError)
    {
      // The documentation folder is looked up the same way as the modules folder and is not kept
      // beyond this method.
      folderParam = new VarParameter<TFile>(documentationFolder);
      errorParam = new VarParameter<Boolean>(hasError);
      p030Settings.__Global.GetFolderInAccordanceFolder(aAccString, folderParam, errorParam);
      documentationFolder = folderParam.Value;
      hasError = errorParam.Value;
    }
    aAccString = lanroRo.__Global.GetResourceString((short)10453, (short)4);
    if (!hasError)
    {
      errParam = new VarParameter<Short>(theErr);
      folderParam = new VarParameter<TFile>(this.fReadMesFolder);
      hasError = !zalviVan.__Global.CreateFileFolderInFolderOK(aAccString, aAccString, documentationFolder, errParam, folderParam);
      theErr = errParam.Value;
      this.fReadMesFolder = folderParam.Value;
    }
    // The documentation folder is released once ReadMes has been resolved inside it, and only when
    // every earlier step succeeded.
    if (!hasError)
      zalviVan.__Global.DoDisposeTFile(new VarParameter<TFile>(documentationFolder));
    aAccString  = lanroRo.__Global.GetResourceString((short)10453, (short)5);
    if (!hasError)
    {
      folderParam = new VarParameter<TFile>(this.fAtlasFilesFolder);
      errorParam = new VarParameter<Boolean>(hasError);
      p030Settings.__Global.GetFolderInAccordanceFolder(aAccString, folderParam, errorParam);
      this.fAtlasFilesFolder = folderParam.Value;
      hasError = errorParam.Value;
    }
    aAccString  = lanroRo.__Global.GetResourceString((short)10453, (short)7);
    if (!hasError)
    {
      errParam = new VarParameter<Short>(theErr);
      folderParam = new VarParameter<TFile>(this.fAtlasBackgroundsFolder);
      // The backgrounds folder is made inside the atlas files folder, which is why Free must try
      // to delete it before its parent.
      zalviVan.__Global.CreateFileFolderInFolderOK(aAccString, aAccString, this.fAtlasFilesFolder, errParam, folderParam);
      this.fAtlasBackgroundsFolder = folderParam.Value;
    }
  }
    
  @Override
  public void Free()
  {
    boolean ignoreError = false;
    VarParameter<Boolean> ignoreParam;
    VarParameter<TFile> fileParam;
    if (zalviVan.__Global.FolderIsEmpty(this.fAtlasBackgroundsFolder))
    {
      ignoreParam = new VarParameter<Boolean>(ignoreError);
      zalviVan.__Global.DeleteTFile(this.fAtlasBackgroundsFolder, false, ignoreParam);
      ignoreError = ignoreParam.Value;
    }
    if (zalviVan.__Global.FolderIsEmpty(this.fAtlasFilesFolder))
    {
      ignoreParam = new VarParameter<Boolean>(ignoreError);
      zalviVan.__Global.DeleteTFile(this.fAtlasFilesFolder, false, ignoreParam);
      ignoreError = ignoreParam.Value;
    }
    // The backup folder exists only if InstallFile handled a type 7 file that found an earlier
    // settings file, so it may still be null here.
    if (this.fBackupSettingsFolder != null)
      if (zalviVan.__Global.FolderIsEmpty(this.fBackupSettingsFolder))
        zalviVan.__Global.DeleteTFile(this.fBackupSettingsFolder, false, new VarParameter<Boolean>(ignoreError));
    fileParam = new VarParameter<TFile>(this.fModulesFolder);
    zalviVan.__Global.DoDisposeTFile(fileParam);
    this.fModulesFolder = fileParam.Value;
    fileParam = new VarParameter<TFile>(this.fTextsFolder);
    zalviVan.__Global.DoDisposeTFile(fileParam);
    this.fTextsFolder = fileParam.Value;
    fileParam = new VarParameter<TFile>(this.fToolsFolder);
    zalviVan.__Global.DoDisposeTFile(fileParam);
    this.fToolsFolder = fileParam.Value;
    fileParam = new VarParameter<TFile>(this.fReadMesFolder);
    zalviVan.__Global.DoDisposeTFile(fileParam);
    this.fReadMesFolder = fileParam.Value;
    fileParam = new VarParameter<TFile>(this.fAtlasFilesFolder);
    zalviVan.__Global.DoDisposeTFile(fileParam);
    this.fAtlasFilesFolder = fileParam.Value;
    fileParam = new VarParameter<TFile>(this.fAtlasBackgroundsFolder);
    zalviVan.__Global.DoDisposeTFile(fileParam);
    this.fAtlasBackgroundsFolder = fileParam.Value;
    fileParam = new VarParameter<TFile>(this.fBackupSettingsFolder);
    zalviVan.__Global.DoDisposeTFile(fileParam);
    this.fBackupSettingsFolder = fileParam.Value;
    super.Free();
  }
    
  /**
   * Copy modes chosen at construction: replace modules regardless of age, and copy instead of move
   * so that the source stays in place.
   */
  public boolean fForceModuleReplacement;
  public boolean fPreserveOriginal;
  /**
   * When true, InstallFile renames each file's extension to match its type before installing it.
   */
  public boolean fFixExtensions;
    
  /**
   * Destination folders resolved by the constructor; fBackupSettingsFolder is instead created on
   * demand by InstallFile and may stay null.
   */
  public TFile fModulesFolder,
               fTextsFolder,
               fToolsFolder,
               fReadMesFolder,
               fAtlasFilesFolder,
               fAtlasBackgroundsFolder,
               fBackupSettingsFolder;
  
  /**
   * The document that receives the SendDocAction notifications and is consulted by
   * IsModuleInstalled.
   */
  public TDocument fFromDoc;

  /**
   * Must be called before InstallFile for the renaming to take effect.
   */
  public void SetFixFileExtensions(boolean doFix)
  {
    this.fFixExtensions = doFix;
  }
    
  /**
   * Renames aFile so that its extension matches the one expected for fileType; a null file or a
   * type without an entry is left alone. Several types also accept a second extension as it
   * stands: for example, a type 9 file ending in ".diagram" is kept, while a type 9 file
   * "Notes.txt" becomes "Notes.syntax".
   */
  public void FixExtension(short fileType, TFile aFile)
  {
    String fileExtension,
           testExtension = null;
    boolean doFix = aFile != null;
    if (doFix)
    {
      fileExtension = zalviVan.__Global.GetFileExtension(aFile);
      // StrChar and DELETE count from 1, so this removes a leading dot and leaves ".acc2" as
      // "acc2" for comparison with the bare names below.
      if (lanroRo.__Global.StrChar(fileExtension, 1) == '.')
      {
        VarParameter<String> extensionParam = new VarParameter<String>(fileExtension);
        zenroVio.__Global.DELETE(extensionParam, 1, 1);
        fileExtension = extensionParam.Value;
      }
      switch (fileType)
      {
        // The if applies only to doFix; testExtension is assigned whatever the comparison gives,
        // so an accepted alternate extension simply turns off the rename.
        case 1:  if (lanroRo.__Global.EqualStrings(fileExtension, "atext"))    doFix = false; testExtension = "acc2";   break;
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:  if (lanroRo.__Global.EqualStrings(fileExtension, "atool"))    doFix = false; testExtension = "acc2";   break;
        case 7:  testExtension = "acc1";   break;
        case 8:  testExtension = "agloss"; break;
        case 9:  if (lanroRo.__Global.EqualStrings(fileExtension, "diagram"))  doFix = false; testExtension = "syntax"; break;
        case 10: if (lanroRo.__Global.EqualStrings(fileExtension, "amynotes")) doFix = false; testExtension = "acc4";   break;
        case 11: if (lanroRo.__Global.EqualStrings(fileExtension, "amytool"))  doFix = false; testExtension = "acc7";   break;
        case 12: testExtension = "adata";  break;
        case 13: testExtension = "amap";   break;
        case 14: testExtension = "hlt";    break;
        case 17: testExtension = "accord"; break;
        case 18: testExtension = "ainter"; break;
        // Types 15, 16 and any other number fall here and are never renamed.
        default: doFix = false; break;
      }
      // The new name is the base name plus "." plus the expected extension, and the rename is
      // skipped when the extension already matches.
      if (doFix && (!lanroRo.__Global.EqualStrings(fileExtension, testExtension)))
        zalviVan.__Global.RenameFileOK(aFile, zenroVio.__Global.CONCAT(new String[]{zalviVan.__Global.GetFileName(aFile), ".", testExtension}));
    }
  }
    
  /**
   * Installs one file of the given type and leaves aFile holding what DoDisposeTFile returns for
   * the final reference, so callers must not use the file afterwards. The whole body runs under
   * the thread manager lock, so installs are serialized with other work that takes that lock.
   */
  public void InstallFile(short fileType, VarParameter<TFile> aFile)
  {
    short theErr = 0;
    long aSourceModDate = 0, aExistingModDate = 0;
    TFile destFolder = null;
      
    synchronized (torreVo.__Global.gThreadManagerLock)
    {
      TFile oldSettings = null;
      TFile existingFile = null;
      if (this.fFixExtensions)
        FixExtension(fileType, aFile.Value);
      String theFileName = zalviVan.__Global.GetFileName(aFile.Value),
             theFileNameExt = zalviVan.__Global.GetFileNameWithExt(aFile.Value);
      // Syntax diagram files keep their extension in the name that is later used for module
      // lookups.
      if (p030Settings.__Global.IsSyntaxDiagramName(theFileNameExt))
        theFileName = theFileNameExt;
      boolean hasError = false, needToDisposeDestFolder = false;
      // Types 15 and 16 keep this default number, which sends them down the recursive copy path,
      // like packages, when originals are preserved.
      int fileTypeRefnum = 18025;
      boolean isPackage = sybeVik.__Global.FileNameIsAccordPackageType(theFileNameExt);
      VarParameter<TFile> fileParam;
      VarParameter<Short> errParam;
      VarParameter<Boolean> errorParam;
      TDictionary aDict;
        
      SettingsManager mySettingsManager = SettingsManager.GetInstance();
  
      switch (fileType)
      {
        case 17:
          // Some destinations are entries of the shared SettingsManager folder array rather than
          // fields of this installer, so they must not be disposed here.
          destFolder = mySettingsManager.mManagedFoldersArray[13];
          fileTypeRefnum = 18011;
          break;
        case 16:
          fileParam = new VarParameter<TFile>(destFolder);
          errorParam = new VarParameter<Boolean>(hasError);
          // Only this type gets a folder created for this call, so needToDisposeDestFolder marks
          // it for release at the end.
          zalviVan.__Global.GetDomainTypeFolder(null, true, 18026, fileParam, errorParam);
          destFolder = fileParam.Value;
          hasError = errorParam.Value;
          needToDisposeDestFolder = true;
          break;
        case 15:
          destFolder = this.fReadMesFolder;
          break;        
        case 14:
          destFolder = mySettingsManager.mManagedFoldersArray[8];
          fileTypeRefnum = 18009;
          break;
        case 13:
          destFolder = this.fAtlasBackgroundsFolder;
          fileTypeRefnum = 18013;
          break;
        case 12:
          // The file named "Time data" goes to managed folder 1, and every other type 12 file goes
          // to the atlas files folder.
          if (Remobjects.Elements.System.__Global.op_Equality(theFileName, "Time data"))
            destFolder = mySettingsManager.mManagedFoldersArray[1];
          else
            destFolder = this.fAtlasFilesFolder;
          fileTypeRefnum = 18014;
          break;
        case 11:
          destFolder = mySettingsManager.mManagedFoldersArray[7];
          fileTypeRefnum = 18015;
          break;
        case 10:
          destFolder = mySettingsManager.mManagedFoldersArray[6];
          fileTypeRefnum = 18012;
          break;
        case 8:
        case 9:
        case 18:
          destFolder = mySettingsManager.mManagedFoldersArray[12];
          // This writes the folder's URI path into the shared managed folder object itself, and
          // that change outlives this call.
          destFolder.fFolderName = destFolder.fFileURI.getPath();
          fileTypeRefnum = 18010;
          break;
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
          destFolder = this.fToolsFolder;
          fileTypeRefnum = 18010;
          break;
        case 1:
          destFolder = this.fTextsFolder;
          fileTypeRefnum = 18010;
          break;        
        case 7:
        {
          errParam = new VarParameter<Short>(theErr);
          fileParam = new VarParameter<TFile>(oldSettings);
          // Looks up a settings file of the same name in the user preferences folder; an error
          // code of 0 here means one is already there.
          zalviVan.__Global.CreateFileInFolderOK(theFileName, p030Settings.__Global.gUserPreferencesFolder, errParam, fileParam);
          theErr = errParam.Value;
          oldSettings = fileParam.Value;
          if (theErr == 0)  //we have already a old settings, move that to backup folder!
          {
            // The backup folder is created at most once per installer and then reused for later
            // settings files.
            if (this.fBackupSettingsFolder == null)
            {
              TFile desktopFolder = null;
              String aAccString  = lanroRo.__Global.GetResourceString((short)10453, (short)6);
              // The backup folder is made beside the user preferences folder.
              fileParam = new VarParameter<TFile>(desktopFolder);
              errorParam = new VarParameter<Boolean>(hasError);
              zalviVan.__Global.GetParentFolder(p030Settings.__Global.gUserPreferencesFolder, fileParam, errorParam);
              desktopFolder = fileParam.Value;
              hasError = errorParam.Value;
              if (!hasError)
              {
                errParam = new VarParameter<Short>(theErr);
                fileParam = new VarParameter<TFile>(this.fBackupSettingsFolder);
                hasError = !zalviVan.__Global.CreateFileFolderInFolderOK(aAccString, aAccString, desktopFolder, errParam, fileParam);
                theErr = errParam.Value;
                this.fBackupSettingsFolder = fileParam.Value;
              }
              if (!hasError)
                zalviVan.__Global.DoDisposeTFile(new VarParameter<TFile>(desktopFolder));
            }
            fileParam = new VarParameter<TFile>(oldSettings);
            // The existing settings are moved into the backup folder, keeping the newer copy, and
            // the reference is then released and looked up again.
            zalviVan.__Global.MoveFileToFolderKeepNewerOK(fileParam, this.fBackupSettingsFolder);
            oldSettings = fileParam.Value;
            fileParam = new VarParameter<TFile>(oldSettings);
            zalviVan.__Global.DoDisposeTFile(fileParam);
            oldSettings = fileParam.Value;
            errParam = new VarParameter<Short>(theErr);
            fileParam = new VarParameter<TFile>(oldSettings);
            zalviVan.__Global.CreateFileInFolderOK(theFileName, p030Settings.__Global.gUserPreferencesFolder, errParam, fileParam);
            theErr = errParam.Value;
            oldSettings = fileParam.Value;
          }
  
          // The new settings are copied into the preferences folder only when no file of that name
          // is present there after the backup move; the file is then renamed to its type 7
          // extension if fixing is on.
          if (theErr == -43)
          {
            p030Settings.__Global.CopyTFileWithFileTypeOK(aFile.Value, oldSettings, 18009);
            if (this.fFixExtensions)
              FixExtension((short)7, oldSettings);
          }
          zalviVan.__Global.DoDisposeTFile(new VarParameter<TFile>(oldSettings));
          // After that, the settings file is also installed into managed folder 5 by the general
          // copy or move below.
          destFolder = mySettingsManager.mManagedFoldersArray[5];
          fileTypeRefnum = 18009;
          break;
        }
      }

      if (!hasError)
      {
        // Copies instead of moving. The copy happens when replacement is forced, when no file
        // exists at the destination, when the source date cannot be read, or when the source is
        // strictly newer; for example, source date 200 over an existing file dated 150 is copied,
        // but equal dates are not.
        if (this.fPreserveOriginal)
        {
          errParam = new VarParameter<Short>(theErr);
          fileParam = new VarParameter<TFile>(existingFile);
          boolean fileOK = zalviVan.__Global.CreateFileInFolderOK(theFileNameExt, destFolder, errParam, fileParam);
          theErr = errParam.Value;
          existingFile = fileParam.Value;
          if (fileOK)
          {
            boolean doCopy = this.fForceModuleReplacement;
            if (!doCopy)
              doCopy = (theErr == -43);  //no previous version exists
            if (!doCopy)
            {
              // copy anyway when the source date cannot be read
              VarParameter<Long> dateParam = new VarParameter<Long>(aSourceModDate);
              doCopy = !zalviVan.__Global.GetTFileModifyDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(aFile.Value, dateParam);
              aSourceModDate = dateParam.Value;
              if (!doCopy)
              {
                dateParam = new VarParameter<Long>(aExistingModDate);
                // If the existing file's date cannot be read, aExistingModDate stays 0, so any
                // readable positive source date compares as newer.
                hasError = !zalviVan.__Global.GetTFileModifyDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(existingFile, dateParam);
                aExistingModDate = dateParam.Value;
              }
              if (!doCopy)
                doCopy = aSourceModDate > aExistingModDate;
            }
            if (doCopy)
              if (isPackage || (fileTypeRefnum == 18025))
              {
                if (theErr == 0)  //it first need to be deleted!!!
                  hasError = !zalviVan.__Global.RecursiveDeleteTFileOK(existingFile);
                if (!hasError)
                  hasError = !zalviVan.__Global.RecursiveCopyTFileOK(aFile.Value, destFolder);
              }
              else
                hasError = !p030Settings.__Global.CopyTFileWithFileTypePreserveDatesOK(aFile.Value, existingFile, fileTypeRefnum);
          }
          // The source reference is released and replaced with the destination reference, so the
          // notifications below act on the installed copy even when nothing was copied.
          zalviVan.__Global.DoDisposeTFile(new VarParameter<TFile>(aFile.Value));
          aFile.Value = existingFile;
        }
        else
        {
          fileParam = new VarParameter<TFile>(aFile.Value);
          // Moves the file; forced replacement overwrites, otherwise the newer of the two copies
          // is kept, and aFile is updated to the moved reference.
          if (this.fForceModuleReplacement)
            zalviVan.__Global.MoveFileToFolderReplaceExistingOK(fileParam, destFolder);
          else
            zalviVan.__Global.MoveFileToFolderKeepNewerOK(fileParam, destFolder);
          aFile.Value = fileParam.Value;
        }
      }
      // Notifications are sent only when placement succeeded, and they differ by type; types 7,
      // 14, 15 and 16 send nothing.
      if (!hasError)
      {
        switch (fileType)
        {
          case 17:
            aDict = new TDictionary();
            lanroRo.__Global.SetDictionaryObject(aDict, "generic.file TFile", aFile.Value);
            __Global.SendDocAction((short)26, aDict, this.fFromDoc);
            aDict.Free();
            break;
          case 11:
            // A module that is not installed yet is registered as a new document; an installed one
            // instead sends action 35 with its name and module type 4 (type 10 below uses 5).
            if (!__Global.IsModuleInstalled(theFileName, this.fFromDoc, false))
              mySettingsManager.FinishAddNewDocument(aFile.Value, false);
            else
            {
              aDict = new TDictionary();
              lanroRo.__Global.SetDictionaryObject(aDict, "generic.file TFile", aFile.Value);
              lanroRo.__Global.SetDictionaryString(aDict, "module.name Str", theFileName);
              lanroRo.__Global.SetDictionaryNumber(aDict, "module.type LONGINT", 4);
              __Global.SendDocAction((short)35, aDict, this.fFromDoc);
              aDict.Free();
            }
            break;
          case 10:
            if (!__Global.IsModuleInstalled(theFileName, this.fFromDoc, false))
            {
              aDict = new TDictionary();
              lanroRo.__Global.SetDictionaryObject(aDict, "generic.file TFile", aFile.Value);
              __Global.SendDocAction((short)22, aDict, this.fFromDoc);
              aDict.Free();
            }
            else
            {
              aDict = new TDictionary();
              lanroRo.__Global.SetDictionaryObject(aDict, "generic.file TFile", aFile.Value);
              lanroRo.__Global.SetDictionaryString(aDict, "module.name Str", theFileName);
              lanroRo.__Global.SetDictionaryNumber(aDict, "module.type LONGINT", 5);
              __Global.SendDocAction((short)35, aDict, this.fFromDoc);
              aDict.Free();
            }
            break;
          case 18:
            // Installing the named interlinear file sets the unlock flag in the defaults and saves
            // them, only the first time.
            if (Remobjects.Elements.System.__Global.op_Equality(theFileName, "MT-LXX Interlinear"))
              if (!p030Settings.__Global.gDefault.mtlxxInterlinearDBIsUnlocked)
              {
                p030Settings.__Global.gDefault.mtlxxInterlinearDBIsUnlocked = true;
                p030Settings.__Global.SaveDefaults(true);
              }
            break;
          case 13://update internal map data
            // Map data is announced only for a map not yet installed, and only once the map
            // database has been loaded.
            if (!__Global.IsModuleInstalled(theFileName, this.fFromDoc, false) && torreVo.__Global.gTheProtoProgram.MapDataBaseLoaded(true))
            {
              aDict = new TDictionary();
              lanroRo.__Global.SetDictionaryString(aDict, "module.name Str", theFileName);
              lanroRo.__Global.SetDictionaryObject(aDict, "generic.file TFile", aFile.Value);
              __Global.SendDocAction((short)21, aDict, this.fFromDoc);
              aDict.Free();
            }
            break;
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 9:
            // For a package, the module file inside it replaces the package reference and name, so
            // registration and settings checks use the inner module.
            if (isPackage)//use the module inside the package
            {
              TFile innerFile = null;
              String moduleInPackageName = p030Settings.__Global.GetModuleInPackageName(zalviVan.__Global.GetFileNameWithExt(aFile.Value));
              errParam = new VarParameter<Short>(theErr);
              fileParam = new VarParameter<TFile>(innerFile);
              hasError = !zalviVan.__Global.CreateFileInFolderOK(moduleInPackageName, aFile.Value, errParam, fileParam);
              theErr = errParam.Value;
              innerFile = fileParam.Value;
              // If the inner module cannot be found, the package reference and name stay as they
              // are.
              if ((theErr == 0) && (!hasError))
              {
                zalviVan.__Global.DoDisposeTFile(new VarParameter<TFile>(aFile.Value));
                aFile.Value = innerFile;
                theFileName = moduleInPackageName;
              }
            }
            if (!hasError)
            {
              // An already installed module has its settings entry checked and corrected; a new
              // one is added through the settings manager.
              if (__Global.IsModuleInstalled(theFileName, this.fFromDoc, false))
                __Global.CheckAndFixModuleInfoInSettings(aFile.Value);
              else
                mySettingsManager.FinishAddNewDocument(aFile.Value, true);
            }
            break;
        }
      }
      // The final reference is disposed whether or not an error occurred, and aFile receives what
      // the disposal leaves.
      fileParam = new VarParameter<TFile>(aFile.Value);
      zalviVan.__Global.DoDisposeTFile(fileParam);
      aFile.Value = fileParam.Value;
      // Only the type 16 folder was obtained by this call; the other destinations belong to this
      // installer's fields or to the settings manager.
      if (needToDisposeDestFolder)
        zalviVan.__Global.DoDisposeTFile(new VarParameter<TFile>(destFolder));
    }
  }

  @Override
  public TObject.MetaClass GetMetaClass()
  {
    // Every instance returns the same shared MetaClass singleton.
    return TModuleInstaller.MetaClass.Instance;
  }

  /**
   * Runtime class descriptor that reports the Java class and creates instances through new_ with
   * the same arguments as the constructor.
   */
  public static class MetaClass extends TObject.MetaClass
  {
    public static final TModuleInstaller.MetaClass Instance = new TModuleInstaller.MetaClass();

    protected MetaClass() {}

    @Override
    public Class ActualType()
    {
      return TModuleInstaller.class;
    }

    public Object new_(TDocument fromDoc, boolean forceModuleReplacement, boolean preserveOriginal)
    {
      return new TModuleInstaller(fromDoc, forceModuleReplacement, preserveOriginal);
    }
  }
}
