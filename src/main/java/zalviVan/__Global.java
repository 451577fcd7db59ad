package zalviVan;

import AndroidLogger.AndroidLogger_2;

import Remobjects.Elements.System.UnsignedInteger;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URI;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class __Global {

  /**
   * Bits combined into TFile.fOpenFileResults.
   */
  public static final int kFileWasOpen =          0x0004;
  public static final int kHasReadOnlyPermissions = 0x0002;
  public static final int kDidCreateFile =        0x0001;
  /**
   * Option bits are distinct powers of two so they can be OR-ed together.
   */
  public static final int kOFInputCheckPermissions =            0x0001;
  public static final int kOFInputUpdateCreatorCode =           0x0002;
  public static final int kOFInputShowFileErr =                 0x0004;
  public static final int kOFInputHideFileNotFoundErr =         0x0008;
  public static final int kOFInputNonEditableFileName =         0x0040;
  public static final int kOFInputReadPermissionOnly =          0x0100;
  public static final int kOFInputRefFileIsAFolder =            0x0020;
  public static final int kOFInputHideAllFileErrors =           0x0200;
  public static final int kOFInputUseBlankCreatorCode =         0x0010;
  public static final int kOFInputUseNoCreatorCode =  0x0080;
  public static final int kOFInputNone =                        0x0000;
  public static final int fnfErr = -43;
  public static final int fsAtMark = 0;
  /**
   * Position modes for SetPositionOffset: -1 is absolute, 0 is relative to the current position, 1
   * is relative to end of file.
   */
  public static final int kTFileAtMark = -1;
  // JSON
  public static final int kJsonUnknown = -1;
  public static final int kJsonObject = 0;
  public static final int kJsonArray = 1;

  public static int SetPositionOffset(TFile aFile, int positionOffset){
    int returnCode = 0; // 0 = ok
    long seekToPos = 0;
    // fFilePosition is updated before the seek, so it changes even when the seek fails and -1 is
    // returned.
    aFile.fFilePosition = positionOffset;
    try {
      switch (aFile.fFilePositionMode) {
        case kTFileAtMark:
          seekToPos = positionOffset;
          break;
        case fsAtMark: // positionOffset is relative to current position
          seekToPos = aFile.fFileRef.getFilePointer() + positionOffset;
          break;
        case 1: // positionOffset is relative to end of file
          // For example, a 100-byte file with positionOffset -4 seeks to 96.
          seekToPos = aFile.fFileRef.length() + positionOffset;
          break;
        default:
          // Only reached for modes other than -1, 0 and 1, and none of these tests match then.
          // seekToPos stays 0 and the seek goes to the start of the file.
          if (aFile.fFilePositionMode == kTFileAtMark) {
            seekToPos = positionOffset;
          } else if (aFile.fFilePositionMode == fsAtMark) {
            seekToPos = aFile.fFileRef.getFilePointer() + positionOffset;
          } else if (aFile.fFilePositionMode == 1) {
            seekToPos = aFile.fFileRef.length() + positionOffset;
          }
          break;
      }
      // With a null fFileRef, mode -1 skips the seek and returns 0. Modes 0 and 1 have already
      // thrown on the null reference and return -1.
      if (aFile.fFileRef != null){
        aFile.fFileRef.seek((int)seekToPos);
      }
    } catch (Throwable e) {
      returnCode = -1;
    }
    return returnCode;
  }

  static boolean ReadFile(RandomAccessFile hFile, ByteBuffer aBuffer, int nNumberOfBytesToRead,
          @ValueTypeParameter VarParameter<UnsignedInteger> lpNumberOfBytesRead) throws IOException {
    if (nNumberOfBytesToRead == 0) {
      // 0 byte reads are OK in JAVA, but does that makes sense for a file read?
      AndroidLogger_2.Log(3, "accord-debug", "0 byte read requested");
    }
    lpNumberOfBytesRead.Value = UnsignedInteger.valueOf((int) Long.valueOf(
            hFile.getChannel().read(aBuffer))
            .longValue());
    boolean success;
    // A short read or end of file counts as failure. The buffer is flipped for reading only on
    // success and is left as the channel wrote it otherwise.
    if (lpNumberOfBytesRead.Value.intValue() != nNumberOfBytesToRead) {
      success = false;
    } else {
      aBuffer.flip();
      success = true;
    }
    return success;
  }

  static boolean WriteFile(RandomAccessFile hFile, ByteBuffer Buffer, int nNumberOfBytesToWrite,
          @ValueTypeParameter VarParameter<UnsignedInteger> lpNumberOfBytesWritten) throws IOException {
    boolean Result = false;
    // Writes from position 0 to the limit, whatever nNumberOfBytesToWrite says.
    // lpNumberOfBytesWritten is not set, and the result is true unless the write throws.
    Buffer.position(0);
    hFile.getChannel().write(Buffer);
    // Rewound afterwards so the caller can reuse the same buffer.
    Buffer.position(0);
    Result = true;
    return Result;
  }

  static short GetFileVRefNum(String fileName) {
    // Always 0, and fileName is not used.
    return 0;
  }

  static boolean IsPathNameAbsolute(String aPath) {
    Boolean Result = false;
    // True only for a non-null, non-empty path that starts with kPathSeparator.
    Result = (aPath == null ? null : Integer.valueOf(aPath.length())) != null
            && (aPath == null ? null : Integer.valueOf(aPath.length())) > 0;
    if (Result != null ? Result : false) {
      Result = aPath == null ? null : aPath.startsWith(zenroVio.__Global.kPathSeparator);
    } else {
      Result = false;
    }
    return Result != null ? Result : false;
  }

  static boolean CreateFileFromParentFolderOK(String fileName, String theParentFolderName,
          boolean isFolder, @ValueTypeParameter VarParameter<Short> theErr, VarParameter<TFile> aFile) {
    boolean Result = false;
    theErr.Value = ((short) (0));
    if (aFile.Value == null) {
      aFile.Value = new TFile();
    } else {
      // A reused TFile has its open handle closed and its names cleared before it is
      // re-initialised, so no stale path survives.
      ReleaseFileReferences(aFile.Value);
      aFile.Value.fFileName = "";
      aFile.Value.fFolderName = "";
      aFile.Value.fParentFolderName = "";
    }
    Result = aFile.Value != null;
    if (Result) {
      aFile.Value.ITFileWithRelativeParentPath(fileName, theParentFolderName, isFolder);
    }
    return Result;
  }

  public static boolean CreateFileInFolderUStrOK(String theNameU, TFile aFolder,
          @ValueTypeParameter VarParameter<Short> theErr, VarParameter<TFile> aFile) {
    VarParameter errOut = new VarParameter((short) (theErr.Value.shortValue()));
    VarParameter fileOut = new VarParameter(aFile.Value);
    boolean Result = CreateFileInFolderOK(theNameU, aFolder, errOut, fileOut);
    theErr.Value = ((short) (((Short) errOut.Value).shortValue()));
    aFile.Value = ((TFile) (fileOut.Value));
    return Result;
  }

  public static boolean CreateFileInFolderOK(String theName, TFile aFolder,
          @ValueTypeParameter VarParameter<Short> theErr, VarParameter<TFile> aFile) {
    try {
      boolean Result = false;
      boolean isFolder = false;
      String strFullName = null;
      theErr.Value = ((short) (0));
      Result = true;
      if (IsPathNameAbsolute(theName)) {
        try {
          File testFile = new File (theName);
          isFolder = testFile.isDirectory();
          aFile.Value = new TFile();
          aFile.Value.ITFileWithAbsolutePath(theName, isFolder);
        } catch (Throwable E) {
          aFile.Value = null;
          Result = false;
          AndroidLogger_2.Log(4, "accord-debug", Remobjects.Elements.System.__Global.op_Addition("Error: CreateFileInFolderOK - ", theName));
        }
      } else if (aFolder == null) {
        // Without a folder, the TFile holds only the bare name and is never treated as a folder.
        aFile.Value = new TFile();
        aFile.Value.fIsFolder = false;
        aFile.Value.fFileName = theName;
      } else {
        // absolute path was not specified so find the parent directory for this operation
        if (theName.length() > 0) {
          if (aFile.Value == null) // else Replace file
          {
            aFile.Value = new TFile();
          }
          // A folder is a name ending in the separator or an Accord package name. Only the first
          // character of kPathSeparator is compared.
          isFolder = (theName.charAt(theName.length() - 1) == zenroVio.__Global.kPathSeparator.charAt(0))
                  || sybeVik.__Global.FileNameIsAccordPackageType(theName);
          if (isFolder) {
            if (isFolder && Remobjects.Elements.System.__Global.op_Equality(theName.substring(theName.length() - 1),
                    zenroVio.__Global.kPathSeparator)) {
              theName = theName.substring(0, theName.length() - 1);
            }
            VarParameter errOut = new VarParameter((short) (theErr.Value.shortValue()));
            VarParameter fileOut = new VarParameter(aFile.Value);
            Result = CreateFileFolderInFolderOK(theName, theName, aFolder, errOut, fileOut);
            theErr.Value = ((short) (((Short) errOut.Value).shortValue()));
            aFile.Value = ((TFile) (fileOut.Value));
          } else {
            if (aFolder.fFileURI == null) {
              // URI rejects raw spaces, so they are escaped as %20 before the URI is built once
              // and cached on the folder.
              String adjustedPath = aFolder.fFolderName.replace(Character.toString(' '), "%20");
              aFolder.fFileURI = new URI(adjustedPath);
            }
            // getPath() decodes %20 back to spaces, so strFullName holds the plain path.
            strFullName = aFolder.fFileURI.getPath();
            if (aFolder.fFolderName.length() <= 0){
              Result = false;
            } else {
              Result = Remobjects.Elements.System.__Global.op_Equality(
                      aFolder.fFolderName.substring(aFolder.fFolderName.length()-1), zenroVio.__Global.kPathSeparator);
            }
            if (Result) {
              strFullName = aFolder.fFolderName;
              // Drop a leading separator so joining with a folder name that already ends in one
              // yields a single separator. For example, "/a/b/" and "/c.txt" give "/a/b/c.txt".
              if ((short) zenroVio.__Global.POS(zenroVio.__Global.kPathSeparator, theName) == 1) {
                theName = zenroVio.__Global.COPY(theName, 2, theName.length());
              }
              strFullName = Remobjects.Elements.System.__Global.op_Addition(strFullName, theName);
            } else {
              // A name that already contains the folder path is used unchanged instead of being
              // prefixed a second time.
              if (zenroVio.__Global.POS(aFolder.fFolderName, theName) != 0) {
                // theName already contains the folder path
                strFullName = theName;
              } else {
                strFullName = Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(strFullName, zenroVio.__Global.kPathSeparator), theName);
              }
            }
            String _aFolder_fFolderName = aFolder.fFolderName;
            VarParameter errOut = new VarParameter((short) (theErr.Value.shortValue()));
            VarParameter fileOut = new VarParameter(aFile.Value);
            Result = CreateFileFromParentFolderOK(strFullName, _aFolder_fFolderName, isFolder, errOut, fileOut);
            theErr.Value = ((short) (((Short) errOut.Value).shortValue()));
            aFile.Value = ((TFile) (fileOut.Value));
          }
        }
        if (!Result) {
          AndroidLogger_2.Log(4, "accord-debug", Remobjects.Elements.System.__Global.op_Addition("Error in CreateFileInFolderOK : ", strFullName));
        }
      }
      // Whenever no TFile comes out, including a failed absolute-path setup, theErr is set to
      // fnfErr.
      if (aFile.Value == null) {
        theErr.Value = ((short) (fnfErr /* file not found */));
      }
      return Result;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  static void ReleaseFileReferences(TFile aFile) {
    try {
      if ((aFile != null) && (aFile.fFileRef != null)) {
        aFile.fFileRef.close();
      } // end if
    } catch (Throwable e) {
      zenroVio.__Global.LogException("ReleaseFileReferences", "CloseFile", "aFile.fFileRef", 0);
    } // end try
    // fFileRef is cleared even when close throws, so the handle is never closed twice or reused.
    if (aFile != null) {
      aFile.fFileRef = null;
    } // end if
  }

  public static String GetFileName(TFile aFile) {
    String Result = "";
    String strFileExt = "";
    short nExt = 0;

    if (aFile != null) {
      Result = GetFileNameWithExt(aFile);
      strFileExt = lanroRo.__Global.OTExtractFileExt(Result);
      if (!Remobjects.Elements.System.__Global.op_Equality(strFileExt, "")) {
        nExt = caltaNex.__Global.ReversePosU(".", Result);
        // The extension is stripped only when the checked character is not a space. A null file
        // gives "".
        if (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(Result.charAt(nExt + 1)), ' ')) {
          Result = zenroVio.__Global.COPY(Result, 1, nExt - 1);
        }
      } // end if
    } // end if
    return Result;
  }

  public static String GetFileNameWithExt(TFile aFile) {
    // no path elements, does include extension
    if (aFile != null) {
      String aName = aFile.fFileName;
      if (aFile.fIsFolder) {
        String aBackSlash = zenroVio.__Global.kPathSeparator;
        aName = aFile.fFolderName;
        // fFolderName must not be empty, because charAt(length - 1) would throw. A trailing
        // separator is removed first, so "/a/b/" yields "b".
        if (Remobjects.Elements.System.__Global.op_Equality(aName.charAt(aName.length() - 1), aBackSlash)) // test slash for posix mode
        {
          VarParameter nameRef = new VarParameter(aName);
          zenroVio.__Global.DELETE(nameRef, aName.length(), aBackSlash.length());
          aName = (String) (nameRef.Value);
        }
        short aPos = caltaNex.__Global.ReversePos(aBackSlash, aName);
        if (aPos > 0) {
          VarParameter nameRef = new VarParameter(aName);
          zenroVio.__Global.DELETE(nameRef, aBackSlash.length(), aPos);
          aName = (String) (nameRef.Value);
        } // end if
      } //end if
      return aName;
    } else {
      return "";
    }// end if
  }

  public static String GetFileNameWithExtU(TFile aFile) {
    String nameU = "";
    String aName = "";
    int nLen = 0;

    if (aFile != null) {
      aName = aFile.fFileName;
      if (aFile.fIsFolder) {
        String aBackSlash = zenroVio.__Global.kPathSeparator;
        aName = aFile.fFolderName;
        if (Remobjects.Elements.System.__Global.op_Equality(aName.charAt(aName.length() - 1), aBackSlash)) {
          VarParameter nameRef = new VarParameter(aName);
          zenroVio.__Global.DELETE(nameRef, aName.length(), aBackSlash.length());
          aName = (String) (nameRef.Value);
        }
        // Same trimming as GetFileNameWithExt. The result is then converted, and stays "" for a
        // null file or an empty name.
        short aPos = caltaNex.__Global.ReversePos(aBackSlash, aName);
        if (aPos > 0) {
          VarParameter nameRef = new VarParameter(aName);
          zenroVio.__Global.DELETE(nameRef, aBackSlash.length(), aPos);
          aName = (String) (nameRef.Value);
        } // end if
      } //end if
    } // end if
    if (!aName.isEmpty()) {
      nLen = aName.length();
      VarParameter nameRef = new VarParameter(nameU);
      lanroRo.__Global.ConvertMacStrToUnicodeLongStr(nameRef, aName, nLen);
      nameU = (String) (nameRef.Value);
    }
    return nameU;

  }

  public static String GetFileExtension(TFile aFile) {
    String Result = "";
    String strExt = "";

    if (aFile != null) {
      strExt = lanroRo.__Global.ExtractFileExt(GetFileNameWithExt(aFile));
    } // end if
    Result = jalreTor.__Global.UStrToStr(strExt);
    return Result;
  }

  public static void DoTFileLoadAdvance(TFile aFile,
          short unitSize, @ValueTypeParameter VarParameter<Integer> nItems,
          @ValueTypeParameter VarParameter<Integer> markPosition, @ValueTypeParameter VarParameter<Boolean> hasError) {

    markPosition.Value = 0;
    {
      VarParameter errorRef = new VarParameter(hasError.Value);
      // When hasError is already set on entry, ReadLongInt reads nothing and returns 0, so nItems
      // becomes 0 and no position is recorded.
      int itemCount = ReadLongInt(aFile, errorRef);
      hasError.Value = ((boolean) (errorRef.Value));
      nItems.Value = itemCount;
    }
    if (!hasError.Value) {
      VarParameter errorRef = new VarParameter(hasError.Value);
      // markPosition is the position just after the item count, which is where the first item
      // begins.
      int filePosition = GetFilePosition(aFile, errorRef);
      hasError.Value = ((boolean) (errorRef.Value));
      markPosition.Value = filePosition;
    } // end if
    if (!hasError.Value) {
      // For example, 10 items of 8 bytes give an offset of 80.
      int newPosition = nItems.Value * unitSize;
      {
        VarParameter errorRef = new VarParameter(hasError.Value);
        SetFilePosition(aFile, newPosition, ((short) (0)), errorRef);
        hasError.Value = ((boolean) (errorRef.Value));
      }
    } // end if
  }

  public static int ReadLongInt(TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
    //  Error checked read function, assumes pre-checked file for fFileRef not none, misc read error checking
    int theLongInt = 0;

    if ((aFile != null) && !hasError.Value) {
      ByteBuffer myBBG = ByteBuffer.allocate(4);
      CheckSetEndianness(aFile, myBBG);
      {
        VarParameter errorRef = new VarParameter(hasError.Value);
        aFile.PosReadFile(myBBG, -1,
                4 /* size of an int */,
                true, errorRef);
        hasError.Value = ((boolean) (errorRef.Value));
        // read the int from the start of the buffer
        myBBG.position(0);
        // The int is decoded even when the read set hasError, so callers must check hasError
        // before trusting the value.
        theLongInt = myBBG.getInt();
      }
    } // end if
    return (theLongInt);
  }

  public static void WriteLongInt(TFile aFile,
          int aLongInt, @ValueTypeParameter VarParameter<Boolean> hasError) {
    int swappedLongInt = aLongInt;

    if ((aFile != null) && !hasError.Value) {
      ByteBuffer myBBG = ByteBuffer.allocate(4);
      swappedLongInt = aLongInt;
      // endianness dependent
      CheckSetEndianness(aFile, myBBG);
      // putInt leaves the position at 4, so it is reset to 0 before the write hands the buffer
      // over.
      myBBG.putInt(swappedLongInt);
      {
        // reset the position to zero
        myBBG.position(0);
        VarParameter errorRef = new VarParameter(hasError.Value);
        aFile.PosWriteFile(myBBG, -1,
                4 /* size of an int */,
                true, errorRef);
        hasError.Value = ((boolean) (errorRef.Value));
      }
    } // end if
  }

  public static boolean GetFileTypeOK(TFile aFile,
          @ValueTypeParameter VarParameter<Integer> fileType) {
    boolean Result = aFile != null;
    String s = "";
    // 18025 is kept if FileExtensionIsAccordFileType leaves typeRef unchanged. Result reflects
    // only whether aFile is non-null.
    fileType.Value = 18025;
    if (Result) {
      s = GetFileNameWithExt(aFile);
      VarParameter typeRef = new VarParameter(fileType.Value);
      sybeVik.__Global.FileExtensionIsAccordFileType(s, typeRef);
      fileType.Value = ((int) (((Integer) typeRef.Value).intValue()));
      if (aFile.fFileType != fileType.Value.intValue()) {
        aFile.fFileType = fileType.Value.intValue();
      }
    } // end if
    return Result;
  }

  public static boolean CreateFileFolderInFolderOK(String theFolderName,
          String minPathName, TFile parentFolder,
          @ValueTypeParameter VarParameter<Short> theErr, VarParameter<TFile> aFolder) {
    try {
      boolean Result = false;
      short aPos = 0;
      String strFullPath = null;

      Result = true;
      theErr.Value = ((short) (0));
      aFolder.Value = null;
      if (parentFolder.fFileURI == null) {
        String adjustedPath = parentFolder.fFolderName.replace(Character.toString(' '), "%20");
        parentFolder.fFileURI = new URI(adjustedPath);
      }
      VarParameter pathRef = new VarParameter(strFullPath);
      lanroRo.__Global.OTPathCombineU(pathRef, parentFolder.fFileURI.getPath(), theFolderName);
      strFullPath = (String) (pathRef.Value);

      aFolder.Value = new TFile();
      aFolder.Value.ITFileWithRelativePath(strFullPath, true);

      if (Result) // Result continues to be a status variable
      {
        try {
          if (!lanroRo.__Global.OTDirectoryExists(strFullPath)) {
            // mkdirs also creates missing parent folders. kDidCreateFile is set only when a new
            // directory was made here.
            if (CreateDirOT(strFullPath)) {
              aFolder.Value.fOpenFileResults = aFolder.Value.fOpenFileResults | kDidCreateFile;
            } else {
              Result = false;
            } // end if create newly
          } // end if folder exists
        } catch (Throwable e) {
          zenroVio.__Global.LogException("CreateFileFolderInFolderOK", "DirectoryExists or CreateDir", strFullPath, 0);
        } // end try

        // fill the folder name and URI
        aFolder.Value.fFolderName = strFullPath;
        String adjustedPath = strFullPath.replace(Character.toString(' '), "%20");
        aFolder.Value.fFileURI = new URI(adjustedPath);

        // fill the parent folder name
        aPos = caltaNex.__Global.ReversePos(zenroVio.__Global.kPathSeparator, theFolderName);
        if (aPos > 0) {
          theFolderName = zenroVio.__Global.COPY(theFolderName, aPos + 1, (theFolderName.length() - aPos));
        }
        // Parent folder is the full path minus the last name component and one separator. For
        // example, "/docs/sub/x" with theFolderName "sub/x" becomes "x", so 11 - 2 leaves
        // "/docs/sub".
        aFolder.Value.fParentFolderName = zenroVio.__Global.COPY(strFullPath,
                1, strFullPath.length() - (theFolderName.length() + 1));
      } // end if
      return Result;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public static boolean CreateFileWithAbsoluteHFSPathOK(String theFullPath,
          @ValueTypeParameter VarParameter<Short> theErr, VarParameter<TFile> aFile) {
    boolean Result = false;
    boolean isFolder = false;
    short thePos = 0;
    String parentFolder = "";
    // A trailing separator marks a folder and is stripped, so "/a/b/c/" becomes "/a/b/c" with
    // parent "/a/b". An empty path throws here.
    isFolder = Remobjects.Elements.System.__Global.op_Equality(theFullPath.charAt(theFullPath.length() - 1),
            zenroVio.__Global.kPathSeparator);
    if (isFolder) {
      theFullPath = zenroVio.__Global.COPY(theFullPath, 1, (theFullPath.length() - 1));
    }
    Result = true;
    if (Result) {
      parentFolder = theFullPath;
      thePos = caltaNex.__Global.ReversePos(zenroVio.__Global.kPathSeparator, parentFolder);
      if (thePos > 0) {
        VarParameter nameRef = new VarParameter(parentFolder);
        // Deletes from the last separator to the end, so "/a/b/c" (length 6, separator at 5) loses
        // 2 characters.
        zenroVio.__Global.DELETE(nameRef, thePos, parentFolder.length() - (thePos - 1));
        parentFolder = (String) (nameRef.Value);
      }
      VarParameter errOut = new VarParameter((short) (theErr.Value.shortValue()));
      VarParameter fileOut = new VarParameter(aFile.Value);
      Result = CreateFileFromParentFolderOK(theFullPath, parentFolder, isFolder, errOut, fileOut);
      theErr.Value = ((short) (((Short) errOut.Value).shortValue()));
      aFile.Value = ((TFile) (fileOut.Value));
    }
    return Result;
  }

  public static boolean CreateDirOT(String dirPath) {
    boolean ret = false;

    File theFile = new File(dirPath);
    // mkdirs returns false when the directory already exists as well as when creation fails.
    ret = theFile.mkdirs();

    return ret;
  }

  public static boolean GetFullFileName(TFile aFile, VarParameter<String> strFullName) {
    // Returns false only for a null file or an exception from the existence check. strFullName is
    // filled in either way.
    boolean Result = aFile != null;
    if (Result) {
      strFullName.Value = aFile.GetAbsolutePath();
      try {
        if (lanroRo.__Global.OTFileExists(strFullName.Value)) {
          Result = true;
        }
      } catch (Throwable e) {
        zenroVio.__Global.LogException("GetFullFileName", "FileExists", strFullName.Value, 0);
        Result = false;
      }
    }
    return Result;
  }

  public static String ConcatPath(String basePath, String addPath){
    String fullPath = zenroVio.__Global.CONCAT(new String[]{basePath,
            zenroVio.__Global.kPathSeparator, addPath});
    // Collapses doubled separators in one pass, so "/a/" plus "b" gives "/a/b". A run of three
    // becomes two.
    fullPath = fullPath.replace(zenroVio.__Global.kPathSeparator + zenroVio.__Global.kPathSeparator,
                                zenroVio.__Global.kPathSeparator);
    return(fullPath);
  }

};
