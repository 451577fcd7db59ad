/*
 * Static helpers that open, position, read, write, size, create, move, rename, copy and delete
 * files and folders held in TFile objects, plus folder searches, zip extraction, file-name
 * cleaning and conversion between JSON text and dictionary and array objects. Most helpers report
 * through VarParameter holders for an error flag or code and a TFile, and they copy those holders
 * into fresh wrappers before each nested call and back afterwards. A TFile's open RandomAccessFile
 * lives in fFileRef: OpenFileWithOptions sets it, CloseTFile and ReleaseFileReferences clear it,
 * and the position, size and read helpers work on it. fOpenFileResults gathers the bit flags that
 * the open and create helpers set and that the Get...Was and permission helpers read back. Binary
 * readers call CheckSetEndianness on each new buffer, so fDoEndianSwap, set by
 * SetEndianFlagByFullModuleName, switches their reads to little-endian.
 */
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
import android.util.Log;
import ObjIntf.TObject;
import android.os.Build;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import galveFen.SettingsManager;
import zenroVio.AcArrayList;
import lanroRo.TUStrArray;
import lanroRo.TByteBuffer;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;
import lanroRo.TStrArray;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import zenroVio.TCharArray;
import lanroRo.TDoubleArray;
import galveFen.StorageInfo;
import RemObjects.Elements.RTL.JsonArray;
import RemObjects.Elements.RTL.JsonFloatValue;
import RemObjects.Elements.RTL.JsonIntegerValue;
import RemObjects.Elements.RTL.JsonNode;
import RemObjects.Elements.RTL.JsonObject;
import RemObjects.Elements.RTL.JsonStringValue;
import java.io.OutputStreamWriter;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import lanroRo.TDictionary;
import lanroRo.TObjectArray;
import RemObjects.Elements.RTL.__Extensions;


public class __Global {

  /**
   * Result bits kept in a TFile's fOpenFileResults: OpenFileWithOptions stores 2 for a read-only
   * open and adds 4 after each successful open, while CreateFileFolderInFolderOK ORs in 1 when it
   * made the directory and GetNewFileFromRefFileOK adds 1 when it created the file.
   */
  public static final int kFileWasOpen =          0x0004;
  public static final int kHasReadOnlyPermissions = 0x0002;
  public static final int kDidCreateFile =        0x0001;
  /**
   * Option bits for the openFileFlags argument. The code tests them as literals:
   * OpenFileWithOptions checks 0x100 (kOFInputReadPermissionOnly), and GetNewFileFromRefFileOK
   * checks 0x20 (kOFInputRefFileIsAFolder) and 0x200 (kOFInputHideAllFileErrors). Several values
   * equal the result bits above, but the two sets live in different fields.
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
  /**
   * Error value left in theErr when no TFile results. GetNewFileFromRefFileOK and
   * GetAFolderInAccordanceFolder accept it as not an error, and GetUniqueFileNameOK treats it as
   * its success case.
   */
  public static final int fnfErr = -43;
  /**
   * Position modes read by SetPositionOffset: -1 seeks to an absolute offset, 0 moves relative to
   * the current pointer, and 1, which has no named constant, counts from the end of the file.
   */
  public static final int fsAtMark = 0;
  public static final int kTFileAtMark = -1;
  // JSON
  public static final int kJsonUnknown = -1;
  /**
   * Values returned by DetermineJsonType; kJsonUnknown covers text that loads as neither an object
   * nor an array.
   */
  public static final int kJsonObject = 0;
  public static final int kJsonArray = 1;

  /**
   * Moves aFile's RandomAccessFile as fFilePositionMode directs and returns 0, or -1 when any step
   * throws. Modes 0 and 1 read the current pointer or the length before seeking, so with no open
   * handle they throw and the result is -1. Example: mode 1 with positionOffset -4 on a 100-byte
   * file seeks to 96, and mode 0 with offset 8 at pointer 20 seeks to 28.
   */
  public static int SetPositionOffset(TFile aFile, int positionOffset){
    int returnCode = 0; // 0 = ok
    long seekToPos = 0;
    // Stored before any seek, so fFilePosition holds the last requested offset even when the seek
    // then fails.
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
          seekToPos = aFile.fFileRef.length() + positionOffset;
          break;
        // The default branch repeats the three tests. A mode other than -1, 0 or 1 matches none of
        // them, so seekToPos stays 0 and the file is moved to its start.
        default:
          if (aFile.fFilePositionMode == kTFileAtMark) {
            seekToPos = positionOffset;
          } else if (aFile.fFilePositionMode == fsAtMark) {
            seekToPos = aFile.fFileRef.getFilePointer() + positionOffset;
          } else if (aFile.fFilePositionMode == 1) {
            seekToPos = aFile.fFileRef.length() + positionOffset;
          }
          break;
      }
      // In absolute mode a TFile with no handle gets here without an exception, skips the seek and
      // still returns 0.
      if (aFile.fFileRef != null){
        aFile.fFileRef.seek((int)seekToPos);
      }
    } catch (Throwable e) {
      returnCode = -1;
    }
    return returnCode;
  }

  /**
   * Reads from hFile's channel at its current position into aBuffer, stores the count in
   * lpNumberOfBytesRead, and returns true only when that count equals nNumberOfBytesToRead. The
   * amount read depends on the buffer's remaining space; the requested count serves only for the
   * comparison. A single channel read may return fewer bytes than the buffer holds, or -1 at end
   * of file, and either case gives false. On success the buffer is flipped so its bytes can be
   * read from position 0.
   */
  static boolean ReadFile(RandomAccessFile hFile, ByteBuffer aBuffer, int nNumberOfBytesToRead,
          @ValueTypeParameter VarParameter<UnsignedInteger> lpNumberOfBytesRead) throws IOException {
    if (nNumberOfBytesToRead == 0) {
      // 0 byte reads are OK in JAVA, but does that makes sense for a file read?
      AndroidLogger_2.Log(3, "accord-debug", "0 byte read requested");
    }
    // The channel returns an int count, which is boxed through Long and narrowed back to int
    // before it becomes an UnsignedInteger.
    lpNumberOfBytesRead.Value = UnsignedInteger.valueOf((int) Long.valueOf(
            hFile.getChannel().read(aBuffer))
            .longValue());
    boolean success;
    if (lpNumberOfBytesRead.Value.intValue() != nNumberOfBytesToRead) {
      success = false;
    } else {
      // Flipping only on success: a short read leaves the buffer in write mode with its position
      // after the last byte read.
      aBuffer.flip();
      success = true;
    }
    return success;
  }

  /**
   * Writes aBuffer from position 0 up to its limit at the channel's current position and returns
   * true; an IOException from the channel leaves the method instead of turning into false.
   */
  static boolean WriteFile(RandomAccessFile hFile, ByteBuffer Buffer, int nNumberOfBytesToWrite,
          @ValueTypeParameter VarParameter<UnsignedInteger> lpNumberOfBytesWritten) throws IOException {
    boolean Result = false;
    Buffer.position(0);
    hFile.getChannel().write(Buffer);
    // Rewound again so the caller can reuse the same bytes without repositioning the buffer.
    Buffer.position(0);
    Result = true;
    return Result;
  }

  /**
   * Returns 0 for every name.
   */
  static short GetFileVRefNum(String fileName) {
    return 0;
  }

  /**
   * True only for a non-null, non-empty path that starts with zenroVio's kPathSeparator; null and
   * "" both give false. With a separator of "/", "/data/x" gives true and "data/x" false. Each
   * null test falls back to false, so the boxed Boolean never reaches the caller as null.
   */
  static boolean IsPathNameAbsolute(String aPath) {
    Boolean Result = false;
    Result = (aPath == null ? null : Integer.valueOf(aPath.length())) != null
            && (aPath == null ? null : Integer.valueOf(aPath.length())) > 0;
    if (Result != null ? Result : false) {
      Result = aPath == null ? null : aPath.startsWith(zenroVio.__Global.kPathSeparator);
    } else {
      Result = false;
    }
    return Result != null ? Result : false;
  }

  /**
   * Prepares aFile for fileName below theParentFolderName. A TFile already in the holder is
   * reused: its RandomAccessFile is closed and its three name fields are cleared first; otherwise
   * a new TFile is made. ITFileWithRelativeParentPath then fills it. theErr is always reset to 0,
   * and the result is true because the holder is non-null by the time it is tested.
   */
  static boolean CreateFileFromParentFolderOK(String fileName, String theParentFolderName,
          boolean isFolder, @ValueTypeParameter VarParameter<Short> theErr, VarParameter<TFile> aFile) {
    boolean Result = false;
    theErr.Value = ((short) (0));
    if (aFile.Value == null) {
      aFile.Value = new TFile();
    } else {
      // Closing first keeps a reused TFile from holding the handle of the file it described
      // before.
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

  /**
   * Delegates to CreateFileInFolderOK through untyped VarParameter holders and copies theErr and
   * the TFile back, so the caller sees whatever that call left in them.
   */
  public static boolean CreateFileInFolderUStrOK(String theNameU, TFile aFolder,
          @ValueTypeParameter VarParameter<Short> theErr, VarParameter<TFile> aFile) {
    VarParameter errOut = new VarParameter((short) (theErr.Value.shortValue()));
    VarParameter fileOut = new VarParameter(aFile.Value);
    boolean Result = CreateFileInFolderOK(theNameU, aFolder, errOut, fileOut);
    theErr.Value = ((short) (((Short) errOut.Value).shortValue()));
    aFile.Value = ((TFile) (fileOut.Value));
    return Result;
  }

  /**
   * Builds a TFile for theName and returns whether that worked, choosing one of three ways. An
   * absolute name is wrapped directly, with folder status read from the disk. With no folder, the
   * bare name becomes fFileName. Otherwise the name is resolved against aFolder: names ending in
   * the separator, or accepted by FileNameIsAccordPackageType, go through
   * CreateFileFolderInFolderOK, and other names through CreateFileFromParentFolderOK. theErr ends
   * as fnfErr only when no TFile was produced.
   */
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
          // isDirectory is false for a path that does not exist yet, so a new absolute name is
          // always treated as a file.
          isFolder = testFile.isDirectory();
          aFile.Value = new TFile();
          aFile.Value.ITFileWithAbsolutePath(theName, isFolder);
        } catch (Throwable E) {
          aFile.Value = null;
          Result = false;
          AndroidLogger_2.Log(4, "accord-debug", Remobjects.Elements.System.__Global.op_Addition("Error: CreateFileInFolderOK - ", theName));
        }
      } else if (aFolder == null) {
        aFile.Value = new TFile();
        aFile.Value.fIsFolder = false;
        aFile.Value.fFileName = theName;
      } else {
        // absolute path was not specified so find the parent directory for this operation
        if (theName.length() > 0) {
          // An empty name with a folder given skips all of this, leaving the holder as it was and
          // Result true; if the holder was null, the check at the end still sets fnfErr. A TFile
          // already in the holder is reused and overwritten by the calls below.
          if (aFile.Value == null) // else Replace file
          {
            aFile.Value = new TFile();
          }
          // With separator "/", "Notes/" counts as a folder; a name that
          // FileNameIsAccordPackageType accepts counts as a folder even without a trailing
          // separator.
          isFolder = (theName.charAt(theName.length() - 1) == zenroVio.__Global.kPathSeparator.charAt(0))
                  || sybeVik.__Global.FileNameIsAccordPackageType(theName);
          if (isFolder) {
            // Only a trailing separator is removed, so "Notes/" becomes "Notes" and package-type
            // names pass unchanged. The name is then given twice, as folder name and as minimum
            // path name.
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
            // The folder URI is built only when missing, from fFolderName with spaces escaped as
            // %20, because java.net.URI rejects raw spaces. The same pattern recurs wherever
            // fFileURI may still be null.
            if (aFolder.fFileURI == null) {
              String adjustedPath = aFolder.fFolderName.replace(Character.toString(' '), "%20");
              aFolder.fFileURI = new URI(adjustedPath);
            }
            // The URI path is only the base for the branch where fFolderName lacks a trailing
            // separator; the other branch replaces it with fFolderName itself.
            strFullName = aFolder.fFileURI.getPath();
            // Here Result merely records whether fFolderName ends in the separator; the creation
            // call below overwrites it.
            if (aFolder.fFolderName.length() <= 0){
              Result = false;
            } else {
              Result = Remobjects.Elements.System.__Global.op_Equality(
                      aFolder.fFolderName.substring(aFolder.fFolderName.length()-1), zenroVio.__Global.kPathSeparator);
            }
            if (Result) {
              strFullName = aFolder.fFolderName;
              // A POS result of 1 marks a name that begins with the separator, and COPY from index
              // 2 removes it so the join does not double the separator. Example with separator
              // "/": folder "/a/" and name "/b.txt" give "/a/b.txt".
              if ((short) zenroVio.__Global.POS(zenroVio.__Global.kPathSeparator, theName) == 1) {
                theName = zenroVio.__Global.COPY(theName, 2, theName.length());
              }
              strFullName = Remobjects.Elements.System.__Global.op_Addition(strFullName, theName);
            } else {
              // A non-zero POS means the folder path already occurs in theName, so the name is
              // used as given; otherwise the URI path, a separator and the name are joined, e.g.
              // "/a" and "b.txt" give "/a/b.txt".
              if (zenroVio.__Global.POS(aFolder.fFolderName, theName) != 0) {
                // theName already contains the folder path
                strFullName = theName;
              } else {
                strFullName = Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(strFullName, zenroVio.__Global.kPathSeparator), theName);
              }
            }
            // The parent passed on is the folder's raw fFolderName, not the URI path used to build
            // the full name.
            String _aFolder_fFolderName = aFolder.fFolderName;
            VarParameter errOut = new VarParameter((short) (theErr.Value.shortValue()));
            VarParameter fileOut = new VarParameter(aFile.Value);
            Result = CreateFileFromParentFolderOK(strFullName, _aFolder_fFolderName, isFolder, errOut, fileOut);
            theErr.Value = ((short) (((Short) errOut.Value).shortValue()));
            aFile.Value = ((TFile) (fileOut.Value));
          }
        }
        // Logged only inside the folder branch; strFullName is still null when the folder path was
        // taken or the name was empty.
        if (!Result) {
          AndroidLogger_2.Log(4, "accord-debug", Remobjects.Elements.System.__Global.op_Addition("Error in CreateFileInFolderOK : ", strFullName));
        }
      }
      // fnfErr is the only error code this method ever sets.
      if (aFile.Value == null) {
        theErr.Value = ((short) (fnfErr /* file not found */));
      }
      return Result;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Closes aFile's RandomAccessFile when it has one and always clears fFileRef afterwards, even
   * when close throws; a failed close is only logged. A null aFile is ignored.
   */
  static void ReleaseFileReferences(TFile aFile) {
    try {
      if ((aFile != null) && (aFile.fFileRef != null)) {
        aFile.fFileRef.close();
      } // end if
    } catch (Throwable e) {
      zenroVio.__Global.LogException("ReleaseFileReferences", "CloseFile", "aFile.fFileRef", 0);
    } // end try
    if (aFile != null) {
      aFile.fFileRef = null;
    } // end if
  }

  /**
   * Returns the file's name with neither path nor last extension, or "" for null. Example:
   * "notes.acc4" gives "notes". The last dot is found with ReversePosU and COPY keeps everything
   * before it.
   */
  public static String GetFileName(TFile aFile) {
    String Result = "";
    String strFileExt = "";
    short nExt = 0;

    if (aFile != null) {
      Result = GetFileNameWithExt(aFile);
      // An empty extension, as for "README", returns the name unchanged without looking for a dot.
      strFileExt = lanroRo.__Global.OTExtractFileExt(Result);
      if (!Remobjects.Elements.System.__Global.op_Equality(strFileExt, "")) {
        nExt = caltaNex.__Global.ReversePosU(".", Result);
        if (Remobjects.Elements.System.__Global.op_Inequality(Character.toString(Result.charAt(nExt)), ' ')) {
          Result = zenroVio.__Global.COPY(Result, 1, nExt - 1);
        }
      } // end if
    } // end if
    return Result;
  }

  /**
   * For a file returns fFileName as stored; for a folder returns the last component of
   * fFolderName. Example with separator "/": fFolderName "/data/Notes/" gives "Notes". A null
   * TFile gives "".
   */
  public static String GetFileNameWithExt(TFile aFile) {
    // no path elements, does include extension
    if (aFile != null) {
      String aName = aFile.fFileName;
      if (aFile.fIsFolder) {
        String aBackSlash = zenroVio.__Global.kPathSeparator;
        aName = aFile.fFolderName;
        // The trailing separator goes first, so that ReversePos finds the separator before the
        // last component instead of the final character.
        if (Remobjects.Elements.System.__Global.op_Equality(aName.charAt(aName.length() - 1), aBackSlash)) // test slash for posix mode
        {
          VarParameter nameRef = new VarParameter(aName);
          zenroVio.__Global.DELETE(nameRef, aName.length(), aBackSlash.length());
          aName = (String) (nameRef.Value);
        }
        // DELETE from the start up to aPos removes everything through the last separator; a name
        // with no separator is returned whole.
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

  /**
   * Extracts the name the same way as GetFileNameWithExt, then converts it with
   * ConvertMacStrToUnicodeLongStr. An empty name, including the one left for a null TFile, returns
   * "" without conversion.
   */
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
      // The length given to the conversion is the whole name, so the entire string is converted.
      lanroRo.__Global.ConvertMacStrToUnicodeLongStr(nameRef, aName, nLen);
      nameU = (String) (nameRef.Value);
    }
    return nameU;

  }

  /**
   * Extension of the name GetFileNameWithExt returns, taken by ExtractFileExt and passed through
   * UStrToStr; for a null TFile UStrToStr receives "".
   */
  public static String GetFileExtension(TFile aFile) {
    String Result = "";
    String strExt = "";

    if (aFile != null) {
      strExt = lanroRo.__Global.ExtractFileExt(GetFileNameWithExt(aFile));
    } // end if
    Result = jalreTor.__Global.UStrToStr(strExt);
    return Result;
  }

  /**
   * Reads a 4-byte item count at the current pointer, records the position just after it in
   * markPosition, then moves the pointer forward past nItems * unitSize bytes. A caller can thus
   * skip a counted block and come back to markPosition later. Each step runs only when the ones
   * before it set no error, and markPosition stays 0 when the count cannot be read.
   */
  public static void DoTFileLoadAdvance(TFile aFile,
          short unitSize, @ValueTypeParameter VarParameter<Integer> nItems,
          @ValueTypeParameter VarParameter<Integer> markPosition, @ValueTypeParameter VarParameter<Boolean> hasError) {

    markPosition.Value = 0;
    {
      VarParameter errorRef = new VarParameter(hasError.Value);
      int itemCount = ReadLongInt(aFile, errorRef);
      hasError.Value = ((boolean) (errorRef.Value));
      nItems.Value = itemCount;
    }
    if (!hasError.Value) {
      VarParameter errorRef = new VarParameter(hasError.Value);
      int filePosition = GetFilePosition(aFile, errorRef);
      hasError.Value = ((boolean) (errorRef.Value));
      markPosition.Value = filePosition;
    } // end if
    if (!hasError.Value) {
      // Applied as a relative move (mode 0). Example: a count of 10 items of 4 bytes read at
      // offset 100 leaves markPosition at 104 and the pointer at 144.
      int newPosition = nItems.Value * unitSize;
      {
        VarParameter errorRef = new VarParameter(hasError.Value);
        SetFilePosition(aFile, newPosition, ((short) (0)), errorRef);
        hasError.Value = ((boolean) (errorRef.Value));
      }
    } // end if
  }

  /**
   * Reads a 4-byte int in big-endian order, or little-endian when fDoEndianSwap is set, passing -1
   * rather than an explicit position to PosReadFile. Returns 0 without reading when aFile is null
   * or hasError is already set, so a series of reads can share one error flag and stop after the
   * first failure.
   */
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
        // Reset to 0 first, so getInt starts at byte 0 whatever position PosReadFile leaves; a
        // failed read still returns what the buffer holds, zero-filled by allocate.
        theLongInt = myBBG.getInt();
      }
    } // end if
    return (theLongInt);
  }

  /**
   * Writes aLongInt as 4 bytes in the same byte order ReadLongInt reads, passing -1 as the
   * position; nothing is written when aFile is null or hasError is already set.
   */
  public static void WriteLongInt(TFile aFile,
          int aLongInt, @ValueTypeParameter VarParameter<Boolean> hasError) {
    int swappedLongInt = aLongInt;

    if ((aFile != null) && !hasError.Value) {
      ByteBuffer myBBG = ByteBuffer.allocate(4);
      swappedLongInt = aLongInt;
      // endianness dependent
      CheckSetEndianness(aFile, myBBG);
      // putInt leaves the buffer position at 4; the rewind below makes all four bytes visible to
      // PosWriteFile.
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

  /**
   * Classifies aFile by its name's extension through FileExtensionIsAccordFileType and stores the
   * type code both in fileType and in aFile.fFileType. It returns false only for a null aFile.
   * fileType starts at 18025, and that value remains whenever the extension check leaves the
   * holder unchanged.
   */
  public static boolean GetFileTypeOK(TFile aFile,
          @ValueTypeParameter VarParameter<Integer> fileType) {
    boolean Result = aFile != null;
    String s = "";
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

  /**
   * Builds a folder TFile for theFolderName inside parentFolder and makes the directory when it is
   * missing, ORing kDidCreateFile into the result bits when mkdirs succeeds. The full path comes
   * from OTPathCombineU over the parent's URI path; fFolderName, fFileURI and fParentFolderName of
   * the new TFile are then filled from it. The result is false only when the directory was missing
   * and could not be made; an exception from the existence check is logged and leaves the result
   * true. theErr is always 0.
   */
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
      // Same lazy URI construction as in CreateFileInFolderOK, with spaces escaped so java.net.URI
      // accepts the name.
      if (parentFolder.fFileURI == null) {
        String adjustedPath = parentFolder.fFolderName.replace(Character.toString(' '), "%20");
        parentFolder.fFileURI = new URI(adjustedPath);
      }
      VarParameter pathRef = new VarParameter(strFullPath);
      lanroRo.__Global.OTPathCombineU(pathRef, parentFolder.fFileURI.getPath(), theFolderName);
      strFullPath = (String) (pathRef.Value);

      // A new TFile replaces whatever the holder referred to; this method does not free the
      // earlier object.
      aFolder.Value = new TFile();
      aFolder.Value.ITFileWithRelativePath(strFullPath, true);

      if (Result) // Result continues to be a status variable
      {
        try {
          // mkdirs also creates missing parent folders, so a nested name such as "a/b" is made in
          // one call.
          if (!lanroRo.__Global.OTDirectoryExists(strFullPath)) {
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
        // The parent name is the full path minus the last component and its separator. Example:
        // "/root/a/b" with last component "b" gives COPY(..., 1, 9 - 2), which is "/root/a".
        aFolder.Value.fParentFolderName = zenroVio.__Global.COPY(strFullPath,
                1, strFullPath.length() - (theFolderName.length() + 1));
      } // end if
      return Result;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Splits an absolute path into a full name and a parent folder and hands both to
   * CreateFileFromParentFolderOK; a trailing separator marks a folder and is removed first.
   * Example with "/": "/a/b/" becomes folder "/a/b"; the last separator is at 3, so DELETE(3, 4 -
   * 2) removes "/b" and leaves the parent "/a". A path without any separator keeps itself as
   * parent.
   */
  public static boolean CreateFileWithAbsoluteHFSPathOK(String theFullPath,
          @ValueTypeParameter VarParameter<Short> theErr, VarParameter<TFile> aFile) {
    boolean Result = false;
    boolean isFolder = false;
    short thePos = 0;
    String parentFolder = "";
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

  /**
   * File.mkdirs returns false when the directory already exists as well as when it cannot be made,
   * so callers test existence before relying on the result.
   */
  public static boolean CreateDirOT(String dirPath) {
    boolean ret = false;

    File theFile = new File(dirPath);
    ret = theFile.mkdirs();

    return ret;
  }

  /**
   * Puts aFile's absolute path in strFullName and returns true for any non-null aFile; the result
   * turns false only when the existence check throws.
   */
  public static boolean GetFullFileName(TFile aFile, VarParameter<String> strFullName) {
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

  /**
   * Joins with one separator and then replaces every doubled separator in the whole string.
   * Example with "/": "a/" and "b" give "a//b" and then "a/b". Each pass removes pairs from left
   * to right, so three separators in a row end as two.
   */
  public static String ConcatPath(String basePath, String addPath){
    String fullPath = zenroVio.__Global.CONCAT(new String[]{basePath,
            zenroVio.__Global.kPathSeparator, addPath});
    fullPath = fullPath.replace(zenroVio.__Global.kPathSeparator + zenroVio.__Global.kPathSeparator,
                                zenroVio.__Global.kPathSeparator);
    return(fullPath);
  }

    /**
     * Opens aFile's RandomAccessFile through CreateFileW, read-only when bit 0x100 of
     * openFileFlags is set and read-write otherwise, and stores it in fFileRef. Folders are
     * refused, as are names found neither as folder plus name nor as the URI text; both cases set
     * hasError. A TFile that already has a handle keeps it, and any success adds kFileWasOpen to
     * fOpenFileResults.
     */
    public static void OpenFileWithOptions(TFile aFile, int openFileFlags, @ValueTypeParameter VarParameter<Boolean> hasError) {
        RandomAccessFile theFSRef = null;
        String strFullFileName = null;
        boolean wasOpen = false;

        hasError.Value = (aFile == null);
        if (!(hasError.Value) && aFile.fIsFolder) {
            AndroidLogger_2.Log(Log.DEBUG, "accord-file", String.format("Cannot open %s because it is a folder", aFile.GetAbsolutePath()));
            hasError.Value = true;
            return;
        }

        if (!hasError.Value) {
            VarParameter<String> tempRef_strFullFileName = new VarParameter<String>(strFullFileName);
            // First choice of path is folder and name combined; the URI text is only the fallback
            // when that path does not exist.
            lanroRo.__Global.OTPathCombineU(tempRef_strFullFileName, aFile.fFolderName, aFile.fFileName);
            strFullFileName = tempRef_strFullFileName.Value;
            if (!lanroRo.__Global.OTFileExists(strFullFileName)) {
                if (aFile != null && aFile.fFileURI != null) {
                    strFullFileName = aFile.fFileURI.toString();
                } else {
                    strFullFileName = null;
                }
                if (!lanroRo.__Global.OTFileExists(strFullFileName)) {
                    hasError.Value = true;
                    AndroidLogger_2.Log(Log.DEBUG, "accord-file", String.format("Cannot open %s because it does not exist", aFile.GetAbsolutePath()));
                }
            }
        }

        if ((!hasError.Value) && (aFile.fFileRef == null)) {
            // Reset only when a new handle is made, so bits left from an earlier open do not carry
            // over.
            aFile.fOpenFileResults = 0;
            int readOnlyFlag = openFileFlags & 0x100;
            try {
                if (readOnlyFlag != 0) {
                    // GENERIC_READ, shared for reading and writing
                    theFSRef = obveMex.__Global.CreateFileW(strFullFileName, 0x80000000, 3);
                    // 2 equals kHasReadOnlyPermissions, the bit GetFileHasWrPermissions reads
                    // back.
                    aFile.fOpenFileResults = 2;
                } else {
                    // GENERIC_READ | GENERIC_WRITE, shared for reading and writing
                    theFSRef = obveMex.__Global.CreateFileW(strFullFileName, 0xC0000000, 3);
                    aFile.fOpenFileResults = 0;
                }
            } catch (Throwable e) {
                // A throwing open is turned into a null handle so the single test below reports
                // it.
                theFSRef = null;
                AndroidLogger_2.Log(Log.DEBUG, "accord-file", String.format("CreateFileW faield for %s", aFile.GetAbsolutePath()));
            }
            if (theFSRef == null) {
                hasError.Value = true;
                AndroidLogger_2.Log(Log.DEBUG, "accord-file", String.format("Could not open %s", aFile.GetAbsolutePath()));
            } else {
                wasOpen = true;
                hasError.Value = false;
            }
        } else if (((!(hasError.Value)) && (aFile != null) && (aFile.fFileRef != null)) ) {
            // Already open: no new handle is made, and only the kFileWasOpen bit is added below.
            theFSRef = aFile.fFileRef;
            wasOpen = true;
        }

        if (!hasError.Value) {
            if (wasOpen) {
                // Added for both fresh and reused handles, and only when no error occurred.
                aFile.fOpenFileResults += 4;
            }
            aFile.fFileRef = theFSRef;
        }
    }

	/**
	 * Gets a TFile for theName and opens or creates that file on disk. With bit 0x20 the name
	 * receives the extension of fileType when it lacks it, and CreateFileInFolderOK builds a new
	 * TFile in referenceFile's folder; without it referenceFile itself is used. If either the
	 * plain or the extended name exists, the file is opened with OpenFileWithOptions; otherwise it
	 * is created read-write with CreateFileW and marked as created. Returns true when no step
	 * failed.
	 */
	public static boolean GetNewFileFromRefFileOK(String theName, int fileType, TFile referenceFile, int openFileFlags, VarParameter<TFile> aFile) {
		short theErr = 0;
		String ustrFullName = null;
		String strFileName;
		boolean hasError;

		strFileName = theName;
		// append the extension of the file type when the name lacks it
		if ((openFileFlags & 0x20) != 0) {
			String strExt = "";
			String strAltExt = "";
			// Extension table by type code; unlisted types get no extension. Example: type 18012
			// turns "study" into "study.acc4", while "study.amynotes" is kept as it is because it
			// ends in the alternate extension.
			if (fileType == 18009) {
				strExt = "acc1";
				strAltExt = "apref";
			} else if (fileType == 18011) {
				strExt = "accord";
			} else if (fileType == 18012) {
				strExt = "acc4";
				strAltExt = "amynotes";
			} else if (fileType == 18015) {
				strExt = "acc7";
			} else if (fileType == 18010) {
				strExt = "acc2";
			} else if (fileType == 18016) {
				strExt = "atext";
			} else if (fileType == 18002) {
				strExt = "txt";
			}
			// No extension is needed when the type has none or the name already ends in it; the
			// alternate extension is checked only when the main one is missing.
			boolean needsExtension = !((strExt.length() <= 0) || sybeVik.__Global.StrEndsIn(theName, strExt, false));
			if (needsExtension && strAltExt.length() > 0) {
				needsExtension = ! sybeVik.__Global.StrEndsIn(theName, strAltExt, false);
			}
			if (needsExtension) {
				strFileName = zenroVio.__Global.CONCAT(new String[]{theName, ".", strExt});
			}
			// Cleared so CreateFileInFolderOK always builds a fresh TFile instead of reusing the
			// caller's object.
			aFile.Value = null;
			VarParameter<Short> errParam = new VarParameter<Short>(theErr);
			boolean created = CreateFileInFolderOK(strFileName, referenceFile, errParam, aFile);
			theErr = errParam.Value;
			hasError = !created;
			if (! hasError) {
				// -43: the file does not exist yet
				hasError = (theErr != 0) && (theErr != -43);
			}
		} else {
			// Without the folder bit, referenceFile serves as both target and folder, and
			// strFileName becomes its stored name.
			aFile.Value = referenceFile;
			strFileName = GetFileNameWithExt(aFile.Value);
			hasError = false;
		}

		if (! hasError) {
			VarParameter<String> pathParam = new VarParameter<String>(ustrFullName);
			// The plain name is checked first, so an existing file under it is found before the
			// extended name is tried.
			lanroRo.__Global.OTPathCombineU(pathParam, referenceFile.fFolderName, jalreTor.__Global.StrToUStr(theName));
			ustrFullName = pathParam.Value;
			boolean isOK;
			try {
				isOK = lanroRo.__Global.OTFileExists(ustrFullName);
			} catch (Throwable e) {
				zenroVio.__Global.LogException("GetNewFileFromRefFileOK", "FileExists", ustrFullName, 0);
				isOK = false;
			}
			// Second try with the name that may carry the added extension.
			if (! isOK) {
				VarParameter<String> pathParam2 = new VarParameter<String>(ustrFullName);
				lanroRo.__Global.OTPathCombineU(pathParam2, referenceFile.fFolderName, jalreTor.__Global.StrToUStr(strFileName));
				ustrFullName = pathParam2.Value;
				try {
					isOK = lanroRo.__Global.OTFileExists(ustrFullName);
				} catch (Throwable e) {
					zenroVio.__Global.LogException("GetNewFileFromRefFileOK", "FileExists2", ustrFullName, 0);
					isOK = false;
				}
			}
			if (isOK) {
				VarParameter<Boolean> openError = new VarParameter<Boolean>(false);
				OpenFileWithOptions(aFile.Value, openFileFlags, openError);
				hasError = openError.Value;
			} else {
				// A new file always gets strFileName, the extended name when one was added.
				VarParameter<String> pathParam3 = new VarParameter<String>(ustrFullName);
				lanroRo.__Global.OTPathCombineU(pathParam3, referenceFile.fFolderName, jalreTor.__Global.StrToUStr(strFileName));
				ustrFullName = pathParam3.Value;
				RandomAccessFile theFSRef;
				try {
					// GENERIC_READ | GENERIC_WRITE, shared for reading only
					theFSRef = obveMex.__Global.CreateFileW(ustrFullName, 0xC0000000, 1);
				} catch (Throwable e) {
					theFSRef = null;
					zenroVio.__Global.LogException("GetNewFileFromRefFileOK", "CreateFileW", ustrFullName, 0);
				}
				if (theFSRef == null) {
					hasError = true;
					int dwLastErr = obveMex.__Global.GetLastError();
					zenroVio.__Global.LogException("GetNewFileFromRefFileOK", theName, "dwLastErr", dwLastErr);
					// Only without bit 0x200 is the user shown the error; it is logged either way.
					if ((openFileFlags & 0x200) == 0) {
						lanroRo.__Global.ShowIOError(dwLastErr, ustrFullName);
					}
				} else {
					hasError = false;
					boolean didCreate = true;
					// The TFile takes the new handle and the extended name; adding 1 marks it as
					// created, which GetFileWasCreated tests.
					aFile.Value.fFileName = jalreTor.__Global.StrToUStr(strFileName);
					aFile.Value.fFileRef = theFSRef;
					if (didCreate) {
						aFile.Value.fOpenFileResults += 1;
					}
				}
			}
		}
		return ! hasError;
	}

	/**
	 * Converts theName with UStrToStr and delegates to GetNewFileFromRefFileOK, copying the
	 * resulting TFile back to the caller.
	 */
	public static boolean GetNewFileFromRefFileOKU(String theName, int fileType, TFile referenceFile, int openFileFlags, VarParameter<TFile> aFile) {
		String strName = jalreTor.__Global.UStrToStr(theName);
		VarParameter<TFile> fileParam = new VarParameter<TFile>(aFile.Value);
		boolean isOK = GetNewFileFromRefFileOK(strName, fileType, referenceFile, openFileFlags, fileParam);
		aFile.Value = fileParam.Value;
		return isOK;
	}

	/**
	 * Opens aFile read-write unless it already has a handle, in which case nothing happens and
	 * hasError stays false. Flags value 2 has neither the 0x100 read-only bit nor 0x20, and
	 * OpenFileWithOptions only tests 0x100.
	 */
	public static void OpenTFile(TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		hasError.Value = aFile == null;
		if (! hasError.Value && aFile.fFileRef == null) {
			int openFileFlags = 2;
			VarParameter<Boolean> openError = new VarParameter<Boolean>(hasError.Value);
			OpenFileWithOptions(aFile, openFileFlags, openError);
			hasError.Value = openError.Value;
		}
	}

	/**
	 * Optionally flushes, then closes the handle and clears fFileRef; a TFile without a handle is
	 * left alone. fFileRef is cleared only after close returns, and a throwing flush or close is
	 * shown to the user and logged.
	 */
	public static void CloseTFile(TFile aFile, boolean doFlush) {
		try {
			if (aFile != null && aFile.fFileRef != null) {
				boolean hasError = false;
				if (doFlush && ! hasError) {
					FlushTFile(aFile);
				}
				aFile.fFileRef.close();
				aFile.fFileRef = null;
			}
		} catch (Throwable e) {
			int dwErr = obveMex.__Global.GetLastError();
			lanroRo.__Global.ShowIOError(dwErr, GetFileNameWithExt(aFile));
			zenroVio.__Global.LogException("CloseTFile", "FlushTFile or CloseFile", "dwErr", dwErr);
		}
	}

	// No-op.
	public static void FlushTFile(TFile aFile) {
	}

	/**
	 * Depth first: children go before their folder, because File.delete removes only empty
	 * directories. Failed deletes are ignored, and a folder whose listing returns null is simply
	 * tried as it is.
	 */
	public static void DeleteRecursively(File myFile) {
		if (myFile.isDirectory()) {
			File[] files = myFile.listFiles();
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					DeleteRecursively(files[i]);
				}
			}
		}
		myFile.delete();
	}

	/**
	 * Returns 0 whatever DeleteRecursively achieved.
	 */
	public static int DeleteFolderAndContent(String strFolderName) {
		File myFile = new File(strFolderName);
		DeleteRecursively(myFile);
		return 0;
	}

	/**
	 * Deletes aFile's folder with all its content, or its single file, but does nothing while the
	 * TFile still holds an open handle. A file is found by folder plus name, or by fFileName alone
	 * when fFolderName is empty. A false DeleteFileW or an exception sets hasError, and with
	 * showFileError the user sees the code that GetLastError reported.
	 */
	public static void DeleteTFile(TFile aFile, boolean showFileError, @ValueTypeParameter VarParameter<Boolean> hasError) {
		String ustrFullName = null;
		int dwErr = 0;
		boolean bRC = true;
		if (aFile.fFileRef != null) {
			zenroVio.__Global.LogException("DeleteTFile", "aFile.fFileRef <> nil", "", 0);
			if (showFileError) {
				// The open-handle case shows its message only when showFileError is set.
				lanroRo.__Global.ShowIOError(19, GetFileNameWithExt(aFile));
			}
		} else {
			try {
				if (aFile.fIsFolder) {
					// Folder deletion reports 0 and leaves bRC true, so it never sets hasError.
					dwErr = DeleteFolderAndContent(aFile.fFolderName);
				} else {
					if (aFile.fFolderName.length() > 0) {
						VarParameter<String> pathParam = new VarParameter<String>(ustrFullName);
						lanroRo.__Global.OTPathCombineU(pathParam, aFile.fFolderName, aFile.fFileName);
						ustrFullName = pathParam.Value;
					} else {
						ustrFullName = new String(aFile.fFileName);
					}
					bRC = obveMex.__Global.DeleteFileW(ustrFullName);
					if (! bRC) {
						// The last-error code is kept for the message shown further down.
						dwErr = obveMex.__Global.GetLastError();
					}
				}
			} catch (Throwable e) {
				zenroVio.__Global.LogException("FlushTFile", "FlushFileBuffers", aFile.fFileName, dwErr);
				dwErr = 1;
				bRC = false;
				hasError.Value = true;
			}
		}
		// The final flag comes from bRC, which the catch block also sets false.
		hasError.Value = ! bRC;
		if (hasError.Value && showFileError) {
			zenroVio.__Global.LogException("DeleteTFile", "(bRC = FALSE)", ustrFullName, 0);
			lanroRo.__Global.ShowIOError(dwErr, GetFileNameWithExt(aFile));
		}
	}

	public static void SetPositionMode(TFile aFile, short posMode) {
		aFile.fFilePositionMode = posMode;
	}

	/**
	 * The mode is stored first because SetPositionOffset interprets filePosition by it; hasError
	 * mirrors its -1 result.
	 */
	public static void SetFilePosition(TFile aFile, int filePosition, short posMode, @ValueTypeParameter VarParameter<Boolean> hasError) {
		aFile.fFilePositionMode = posMode;
		hasError.Value = SetPositionOffset(aFile, filePosition) == -1;
	}

	/**
	 * Returns what GetFilePosition returns, discarding the error flag.
	 */
	public static int GetFilePos(TFile aFile) {
		boolean bError = false;
		VarParameter<Boolean> errorParam = new VarParameter<Boolean>(bError);
		return GetFilePosition(aFile, errorParam);
	}

	/**
	 * Gets the current pointer from FileSeek with offset 0 and mode 0, the call logged as
	 * fsFromCurrent. A result of -1 sets hasError, is logged and is shown to the user with the
	 * file's name.
	 */
	public static int GetFilePosition(TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int filePosition = 0;
		int dwErr = 0;
		try {
			filePosition = obveMex.__Global.FileSeek(aFile.fFileRef, 0, 0);
		} catch (Throwable e) {
			dwErr = obveMex.__Global.GetLastError();
			zenroVio.__Global.LogException("GetFilePosition", "FileSeek", "fsFromCurrent", dwErr);
		}
		hasError.Value = filePosition == -1;
		if (hasError.Value) {
			zenroVio.__Global.LogException("GetFilePosition", "filePosition = -1", aFile.fFileName, dwErr);
			lanroRo.__Global.ShowIOError(dwErr, GetFileNameWithExt(aFile));
		}
		return filePosition;
	}

	/**
	 * Returns the int from GetFilePosition widened to long, passing the error flag through.
	 */
	public static long GetFilePosition64(TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
		int filePosition = GetFilePosition(aFile, errorParam);
		hasError.Value = errorParam.Value;
		return filePosition;
	}

	/**
	 * Sets the file's length to fileSize by seeking there in absolute mode (-1) and then calling
	 * SetEndOfFile on the handle. The position mode stays -1 for later SetPositionOffset calls. A
	 * failed seek or a false SetEndOfFile both set hasError; the message appears only with
	 * showFileError.
	 */
	public static void SetFileSize(TFile aFile, int fileSize, boolean showFileError, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int lRC = 0;
		boolean bRC = false;
		int dwErr = 0;
		try {
			SetPositionMode(aFile, (short) kTFileAtMark);
			lRC = SetPositionOffset(aFile, fileSize);
			bRC = obveMex.__Global.SetEndOfFile(aFile.fFileRef);
		} catch (Throwable e) {
			dwErr = obveMex.__Global.GetLastError();
			zenroVio.__Global.LogException("SetFileSize", "SetEndOfFile", "", dwErr);
		}
		hasError.Value = ! bRC || lRC == -1;
		if (showFileError && hasError.Value) {
			lanroRo.__Global.ShowIOError(dwErr, GetFileNameWithExt(aFile));
			zenroVio.__Global.LogException("SetFileSize", "SetEndOfFile", aFile.fFileName, dwErr);
		}
	}

	/**
	 * Returns the size from GetFileSize as an int. A TFile without a handle is opened read-write
	 * just for this call and closed again afterwards. A result of -1 is logged and sets hasError.
	 */
	public static int GetFileSizeLONG(TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int highFileSize = 0;
		boolean bWasOpened = false;
		if (aFile.fFileRef == null) {
			hasError.Value = false;
			VarParameter<Boolean> openError = new VarParameter<Boolean>(hasError.Value);
			OpenTFile(aFile, openError);
			hasError.Value = openError.Value;
			if (! hasError.Value) {
				bWasOpened = true;
			}
		}
		VarParameter<UnsignedInteger> highSizeParam = new VarParameter<UnsignedInteger>(UnsignedInteger.valueOf(highFileSize));
		int lFileSize = obveMex.__Global.GetFileSize(aFile.fFileRef, highSizeParam);
		if (lFileSize == -1) {
			int dwErr = obveMex.__Global.GetLastError();
			zenroVio.__Global.LogException("GetFileSizeLONG", "GetFileSize", "", dwErr);
		}
		hasError.Value = lFileSize == -1;
		// Only a handle opened here is closed, so a file the caller had open stays open.
		if (bWasOpened) {
			CloseTFile(aFile, false);
		}
		return lFileSize;
	}

	/**
	 * Returns the size as a long by saving the pointer, seeking to the end and seeking back, so an
	 * already open file keeps its position. A TFile without a handle gets one through CreateFileW
	 * just for this call, with Integer.MIN_VALUE, which is 0x80000000, the same access value as
	 * the read-only branch of OpenFileWithOptions, and it is closed again afterwards. hasError is
	 * set when any seek reports -1 or an exception occurred.
	 */
	public static long GetFileSize64(TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		try {
			String fullName = null;
			long filePos = 0L;
			long lRC = 0L;
			long fileSize = -1L;
			boolean bFileWasClosed = aFile.fFileRef == null;
			try {
				if (bFileWasClosed) {
					VarParameter<String> pathParam = new VarParameter<String>(fullName);
					lanroRo.__Global.OTPathCombineU(pathParam, aFile.fFolderName, aFile.fFileName);
					fullName = pathParam.Value;
					AndroidLogger_2.Log(0, "accord-debug",
							Remobjects.Elements.System.__Global.op_Addition("In GetFileSize64: creating ", fullName));
					aFile.fFileRef = obveMex.__Global.CreateFileW(fullName, Integer.MIN_VALUE, 3);
				}
				// remember the position, seek to the end for the size, then go back
				filePos = obveMex.__Global.FileSeek(aFile.fFileRef, 0, 0);
				if (filePos != -1L) {
					fileSize = obveMex.__Global.FileSeek(aFile.fFileRef, 0, 1);
					lRC = obveMex.__Global.FileSeek(aFile.fFileRef, (int) filePos, -1);
				}
			} catch (Exception e) {
				lRC = -1L;
				AndroidLogger_2.Log(4, "accord-debug",
						Remobjects.Elements.System.__Global.op_Addition("Error in GetFileSize64: ", e.getMessage()));
			}
			// Only a handle opened in this call is closed and cleared.
			if (bFileWasClosed) {
				if (aFile != null) {
					RandomAccessFile fFileRef = aFile.fFileRef;
					if (fFileRef != null) {
						fFileRef.close();
					}
				}
				aFile.fFileRef = null;
			}
			// fileSize starts at -1, so a failure before the end seek also counts as an error.
			hasError.Value = lRC == -1L || fileSize == -1L || filePos == -1L;
			return fileSize;
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Puts strDuplicateNum in front of the tail that strpos returns for the first ".", by cutting
	 * that tail off and appending it after the number. An empty number returns the name unchanged.
	 * Example, if strpos gives ".txt" for "a.txt": "a" + "2" + ".txt" makes "a2.txt".
	 */
	static String AddNumToFileName(String sourceFileName, String strDuplicateNum) {
		String strFinal = sourceFileName;
		if (strDuplicateNum.length() > 0) {
			String pchPeriod = jalreTor.__Global.strpos(sourceFileName, ".");
			String strExt = pchPeriod;
			strFinal = jalreTor.__Global.LeftStr(sourceFileName, sourceFileName.length() - strExt.length());
			strFinal = zenroVio.__Global.CONCAT(new String[]{strFinal, strDuplicateNum, strExt});
		}
		return strFinal;
	}

	/**
	 * Retargets aFile to sourceFileName, then to numbered variants, until InitFileNewFileName
	 * returns 0, trying at most 20 names; the last name tried stays in newUserFileName and the
	 * last code is returned. InitFileNewFileName returns 0 for any input, so the first attempt,
	 * with the unchanged name, ends the loop. A null aFile returns -1 and tries nothing.
	 */
	public static short GetUniqueFileInDestFolder(String sourceFileName, TFile destFolder, VarParameter<TFile> aFile, VarParameter<String> newUserFileName) {
		short theErr = -1;
		newUserFileName.Value = sourceFileName;
		if (aFile.Value != null) {
			String duplicateNum = "";
			int i = 0;
			// try up to 20 numbered names until one can be set up
			while (theErr != 0 && i < 20) {
				// The first attempt uses an empty number; the counter is advanced and formatted
				// after each try.
				newUserFileName.Value = AddNumToFileName(sourceFileName, duplicateNum);
				theErr = InitFileNewFileName(aFile.Value, newUserFileName.Value);
				i++;
				VarParameter<String> numParam = new VarParameter<String>(duplicateNum);
				lanroRo.__Global.OTNumToString(i, numParam);
				duplicateNum = numParam.Value;
			}
		}
		return theErr;
	}

	/**
	 * Looks in aFile's parent folder for a name of the form "." + number + base + extension that
	 * does not exist yet, counting up from 1, and leaves aFile retargeted to the last candidate.
	 * Example: base "report" and extension "txt" give ".1report.txt", then ".2report.txt". Returns
	 * true only when the loop ended on a name that did not exist (theErr -43).
	 */
	public static boolean GetUniqueFileNameOK(VarParameter<TFile> aFile) {
		String sNum = null;
		// The length limit comes from SizeOfStr(31) minus 1; a numbered name must stay below it.
		short kMaxLength = (short) (jalreTor.__Global.SizeOfStr(31) - 1);
		boolean isOK = aFile.Value != null;
		if (isOK) {
			short theErr = 0;
			String baseFileName = GetFileName(aFile.Value);
			String fileExt = GetFileExtension(aFile.Value);
			if (fileExt.length() > 0) {
				fileExt = zenroVio.__Global.CONCAT(new String[]{".", fileExt});
			}
			int iCount = 0;
			// At least 1, so a one-character base still allows one shortening step.
			short maxNumDeleteChar = (short) (baseFileName.length() - 1);
			if (maxNumDeleteChar <= 0) {
				maxNumDeleteChar = 1;
			}
			int deletedCount = 0;
			// keep numbering while the name is taken; shorten the base name when too long
			while (theErr == 0 && deletedCount < maxNumDeleteChar) {
				iCount++;
				VarParameter<String> numParam = new VarParameter<String>(sNum);
				lanroRo.__Global.OTNumToString(iCount, numParam);
				sNum = numParam.Value;
				String theFileName = zenroVio.__Global.CONCAT(new String[]{".", sNum, baseFileName});
				// Only the base shrinks, by its last character per over-long attempt; the number
				// and the extension are kept.
				if (theFileName.length() >= kMaxLength) {
					deletedCount++;
					VarParameter<String> nameParam = new VarParameter<String>(baseFileName);
					zenroVio.__Global.DELETE(nameParam, baseFileName.length(), 1);
					baseFileName = nameParam.Value;
					theFileName = zenroVio.__Global.CONCAT(new String[]{".", sNum, baseFileName});
				}
				theErr = InitFileNewFileName(aFile.Value, zenroVio.__Global.CONCAT(new String[]{theFileName, fileExt}));
				// A candidate that does not exist turns theErr into fnfErr, which ends the loop as
				// the success case.
				if (theErr == 0 && !lanroRo.__Global.OTFileExists(aFile.Value.GetAbsolutePath())) {
					theErr = (short) fnfErr;
				}
			}
			// -43: no file has that name yet
			isOK = theErr == -43;
		}
		return isOK;
	}

    /**
     * Swaps the contents of two files through a temporary file in the app folder for type 18028:
     * source to temp, destination to source, temp to destination, deleting each original after its
     * copy. A failed copy skips the later steps. The result needs every copy to succeed and both
     * paths to exist at the end.
     */
    public static boolean ExchangeFilesOK(TFile sourceFile, TFile destFile) {
        var OK = false;
        var srcPath = "";
        var temp_path = "";
        var dst_path = "";
        var tmpFolder = SettingsManager.GetInstance().GetAppFolder(18028);
        var tmpTempFile = new TFile();
        // A random UUID keeps the temporary name from matching an existing file.
        var tmpTempFileName = zenroVio.__Global.CONCAT(new String[]{"temp_", UUID.randomUUID().toString()});
        tmpTempFile.ITFileWithRelativeParentPath(tmpTempFileName, tmpFolder.fFolderName, false);
        temp_path = tmpTempFile.GetFullPathAndFileName();
        srcPath = sourceFile.GetFullPathAndFileName();
        dst_path = destFile.GetFullPathAndFileName();
        // swap the two files through a temporary copy
        var copied = CopyFileFromTo(srcPath, temp_path);
        if (copied) {
            obveMex.__Global.DeleteFileW(srcPath);
            copied = CopyFileFromTo(dst_path, srcPath);
        }
        if (copied) {
            obveMex.__Global.DeleteFileW(dst_path);
            copied = CopyFileFromTo(temp_path, dst_path);
        }
        if (copied)
            obveMex.__Global.DeleteFileW(temp_path);
        // Free releases the temporary TFile object; the temporary file on disk is deleted only
        // after the whole chain succeeded.
        tmpTempFile.Free();
        // Success needs every copy to succeed and both paths to exist at the end.
        OK = copied && new File(srcPath).exists();
        if (OK)
            OK = new File(dst_path).exists();
        return OK;
    }

    /**
     * Returns -1 for every pair of files.
     */
    public static short CompareFileReferences(TFile file1, TFile file2) {
        return -1;
    }

    /**
     * Moves sourceFile into destFolder under its current name with MoveFileW. It first checks that
     * the source exists (a folder by fFolderName, a file by its absolute path as file or
     * directory) and that the destination folder exists. On success the TFile is updated: a folder
     * takes the destination path as folder and file name, a file takes destFolder's folder and
     * parent names. With bIgnoreDupeError a failure with code 183 is not logged.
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
                if (sourceFile.fIsFolder) {
                    sourceFile.fFolderName = ustrFullDest;
                    sourceFile.fFileName = ustrFullDest;
                    sourceFile.fParentFolderName = destFolder.fFolderName;
                } else {
                    sourceFile.fFolderName = destFolder.fFolderName;
                    sourceFile.fParentFolderName = destFolder.fParentFolderName;
                }
            } else {
                // The last-error code decides whether the failure is logged.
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

    /**
     * Plain move: every failure, including an existing target, is logged.
     */
    public static boolean MoveFileToFolderOK(TFile sourceFile, TFile destFolder) {
		return InternalMoveFileToFolderOK(sourceFile, destFolder, false);
    }

    /**
     * Moves sourceFile into destFolder. If that fails, the modification times of the source and of
     * the file with the same name in the folder are compared: a newer source replaces the existing
     * file and the move is retried, otherwise the source is deleted and the holder is pointed at
     * the existing file. Returns true when no step reported an error.
     */
    public static boolean MoveFileToFolderKeepNewerOK(VarParameter<TFile> sourceFile, TFile destFolder) {
        var hasError = false;
        var theErr = (short) 0;
        var aSourceModDate = (long) 0;
        var aExistingModDate = (long) 0;
        var theFileName = "";
        var existingFile = (TFile) null;
        theFileName = GetFileNameWithExt(sourceFile.Value);
        // The duplicate error is expected here and handled below, so it is not logged.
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
                    // Strictly newer: equal times keep the existing file and delete the source.
                    if (aSourceModDate > aExistingModDate) {
                        var deleteErrParam = new VarParameter<>(hasError);
                        DeleteTFile(existingFile, false, deleteErrParam);
                        hasError = deleteErrParam.Value;
                        var disposeFileParam = new VarParameter<>(existingFile);
                        // The existing TFile is disposed after its file is deleted, since the
                        // source TFile is the one that survives.
                        DoDisposeTFile(disposeFileParam);
                        existingFile = disposeFileParam.Value;
                        if (!hasError) {
                            hasError = !InternalMoveFileToFolderOK(sourceFile.Value, destFolder, true);
                        }
                    } else {
                        var deleteErrParam = new VarParameter<>(hasError);
                        DeleteTFile(sourceFile.Value, false, deleteErrParam);
                        hasError = deleteErrParam.Value;
                        var sourceFileParam1 = new VarParameter<>(sourceFile.Value);
                        DoDisposeTFile(sourceFileParam1);
                        sourceFile.Value = sourceFileParam1.Value;
                        // The caller's holder now refers to the kept file's TFile, so later code
                        // works on the copy that remains.
                        sourceFile.Value = existingFile;
                    }
                }
            }
        }
        return !hasError;

    }

    /**
     * Deletes any file with the same name in destFolder, then moves sourceFile there. The TFile
     * for the existing file only locates the target and is disposed before the move. Returns true
     * when creating that TFile, the delete and the move all succeeded.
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
            // Deletion happens only when theErr is 0 and the file exists. Otherwise it goes
            // straight to the move.
            if (theErr == 0 && FileExistsInFileSystem(existingFile)) {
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

    /**
     * Returns true without touching the file system.
     */
    public static boolean MoveFileToTrashOK(VarParameter<TFile> sourceFile) {
        return true;
    }

    /**
     * Returns true without touching the file system.
     */
    public static boolean MoveFolderAndMergeIfNeededOK(VarParameter<TFile> sourceFolder, TFile destParent) {
        return true;
    }

    /**
     * Returns true without touching the file system.
     */
    public static boolean MoveSupportFiles(String destFolderName, String sourceFolderName, boolean bIncludeAccordanceAppSupportName) {
        return true;
    }

    /**
     * Renames inside destFile's folder by moving folder plus fFileName to folder plus newName; the
     * TFile's own fields keep the old name.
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
     * Renames by rewriting the TFile's decoded URI text: the first occurrence of the current name
     * with its extension is replaced by newName and the file is moved there. On success fFileName,
     * and fFolderName for folders, take the whole new path, and fFileURI is rebuilt with spaces
     * escaped. Example: "/docs/My Notes.txt" renamed to "Old.txt" becomes "/docs/Old.txt".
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
            if (!Remobjects.Elements.System.__Global.op_Equality(ext, ""))
                TFileName = zenroVio.__Global.CONCAT(new String[] {TFileName, ".", ext });

            sPathFrom = destFile.fFileURI.toString().replace("%20", " ");
            // Pattern.quote and Matcher.quoteReplacement make dots, dollar signs and backslashes
            // in both names literal; only the first match is replaced.
            sPathTo = sPathFrom.replaceFirst(Pattern.quote(TFileName.replace("%20", " ")), Matcher.quoteReplacement(newName));

            AndroidLogger_2.Log(0, "accord-debug", String.format("Renaming file : %s -> %s", sPathFrom, sPathTo));

            OK = obveMex.__Global.MoveFileW(sPathFrom, sPathTo);

            if (OK) {
                destFile.fFileName = sPathTo;
                if (destFile.fIsFolder)
                    destFile.fFolderName = sPathTo;
                sPathTo = sPathTo.replace(" ", "%20");
                destFile.fFileURI = new URI(sPathTo);
            }
            return OK;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Gives the same result as GetTFilePathNameOK, passed through another holder.
     */
    public static boolean GetTFileAccordFullPathStringOK(TFile aFile, VarParameter<String> pathName, boolean HFSPath) {
        var Result = false;
        var pathNameParam = new VarParameter<>(pathName.Value);
        Result = GetTFilePathNameOK(aFile, pathNameParam, HFSPath);
        pathName.Value = pathNameParam.Value;
        return Result;
    }

    /**
     * Delegates to GetTFilePathNameUOK; for a null aFile the holder receives null and the result
     * is false.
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
     * Full path of aFile: fFolderName alone for folders and for TFiles whose folder and file names
     * WideCompareText finds equal, otherwise folder and name combined. A null aFile returns false
     * and leaves pathName untouched.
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
     * Makes targetFilePathName relative to a shortened reference path. The reference folder's full
     * path loses its last refLen + 1 characters, where refLen is the length of
     * GetFolderMinPathNameStr255's result; when what remains is a prefix of the target path, it is
     * removed from the target. Example: reference "/a/b/c" with refLen 1 becomes "/a/b", and
     * target "/a/b/c/x" becomes "/c/x".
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
            targetFilePathName.Value = "";
        }
        if (result) {
            var minusReferencePathName = subFolderReferencePathName;
            var refLen = (short) minusReferencePathName.length();
            // strip the separator and the last folder name from the reference path
            var paramSourceptr0 = new VarParameter<>(referenceFolderPathName);
            // DELETE from position length - refLen removes refLen + 1 characters, the separator
            // plus the last refLen characters.
            zenroVio.__Global.DELETE(paramSourceptr0, referenceFolderPathName.length() - refLen, refLen + 1);
            referenceFolderPathName = paramSourceptr0.Value;
            if (zenroVio.__Global.POS(referenceFolderPathName, targetFilePathName.Value) == 1) {
                var targetFilePathNameParam1 = new VarParameter<>(targetFilePathName.Value);
                zenroVio.__Global.DELETE(targetFilePathNameParam1, 1, referenceFolderPathName.length());
                targetFilePathName.Value = targetFilePathNameParam1.Value;
            }
        }
        return result;
    }

    /**
     * Accepts only folder types 18029 and 18028; any other type sets hasError and leaves theFolder
     * null. The folder itself comes from SettingsManager's GetAppFolder for that type.
     */
    public static void GetDomainTypeFolder(TFile referenceFile, boolean isUserDomain, int folderType, VarParameter<TFile> theFolder, @ValueTypeParameter VarParameter<Boolean> hasError) {
        theFolder.Value = null;
        hasError.Value = false;

        if (!((folderType == 18029) || (folderType == 18028))) {
            hasError.Value = true;
            return;
        }

        theFolder.Value = SettingsManager.GetInstance().GetAppFolder(folderType);
    }

    /**
     * Creates a symbolic link in targetFileParent, named like sourceFile, by running "/bin/ln -s"
     * with both paths in double quotes. The command's outcome is not examined; only an exception
     * from ExecuteCommandLineAndWait makes the result false.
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
            theCommand = zenroVio.__Global.CONCAT(new String[]{"/bin/ln -s \"", sourceFilePathName, "\"", " \"", ConcatPath(targetFileParentPathName, GetFileNameWithExt(sourceFile)), "\""});
            try {
                lanroRo.__Global.ExecuteCommandLineAndWait(theCommand, "");
            } catch (Throwable e) {
                OK = false;
                zenroVio.__Global.LogException("AddSymbolicLinkOK", "ExecuteCommandLineAndWait", theCommand, 0);
            }
        }
        return OK;
    }

    /**
     * Returns false for every input.
     */
    public static boolean SetAccordanceFolderOK(String nameOfFileInApplicationFolder, VarParameter<TFile> appFolder) {
        return false;
    }

    /**
     * Wraps the user folder from GetUserFolder in a new folder TFile. On an exception the partly
     * built TFile is freed and the result is false.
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
     * Builds a folder TFile for the directory that holds aFile: fParentFolderName for folders,
     * fFolderName for files. hasError starts true and is cleared only once theParentFolder has
     * been set.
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

                // Equal means the stored parent is really the item itself, so java.io.File
                // supplies the parent of the unescaped URI path, or null when that path does not
                // exist.
                if (Remobjects.Elements.System.__Global.op_Equality(fileParentDir.replace(" ", "%20"), aFile.fFileURI.toString()))
                    fileParentDir = GetParentFolder(aFile.fFileURI.toString().replace("%20", " "));

                // bRC is true when the directory is missing; the parent TFile is built only when
                // it exists.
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
     * Parent path from java.io.File, or null when the path does not exist; getParent also gives
     * null for a path with no parent.
     */
    public static String GetParentFolder(String sFilePath) {
        File myFile = new File(sFilePath);
        if (myFile.exists())
            return myFile.getParent();
        else
            return null;
    }

    /**
     * Reads the last-modified time, in milliseconds since the epoch, of the file at the URI's
     * path. File.lastModified gives 0 for a missing file, which makes the result false.
     */
    public static boolean GetTFileModifyDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(TFile aFile,
            @ValueTypeParameter VarParameter<Long> modificationDate) {
        boolean isOK = true;
        File myFile = new File(aFile.fFileURI.getPath());
        modificationDate.Value = myFile.lastModified();
        if (!(modificationDate.Value >= 1))
            isOK = false;
        return isOK;
    }

    /**
     * File.setLastModified reports failure as false, which is passed straight to the caller.
     */
    public static boolean SetTFileModifyDateOK(TFile aFile, long modificationDate) {
        File myFile = new File(aFile.fFileURI.getPath());
        return myFile.setLastModified(modificationDate);
    }

    /**
     * Same as the long variant but converted with JavaTimeToCFAbsoluteTime; a converted value
     * below 1 counts as unavailable.
     */
    public static boolean GetTFileModifyDateOK$SN20p021TargetFile$TFileBN16java$lang$DoubleN33RemObjects$Elements$System$Double(TFile aFile,
            @ValueTypeParameter VarParameter<Double> modificationDate) {
        boolean isOK = true;
        File myFile = new File(aFile.fFileURI.getPath());
        modificationDate.Value = lanroRo.__Global.JavaTimeToCFAbsoluteTime(myFile.lastModified());
        if (!(modificationDate.Value >= 1))
            isOK = false;
        return isOK;
    }

    /**
     * Converts back with CFAbsoluteTimeToJavaTime before setting the time, so it accepts values
     * produced by the double getter.
     */
    public static boolean SetTFileModifyDateOK(TFile aFile, double modificationDate) {
        long modificationDateConverted = lanroRo.__Global.CFAbsoluteTimeToJavaTime(modificationDate);
        File myFile = new File(aFile.fFileURI.getPath());
        return myFile.setLastModified(modificationDateConverted);
    }

    /**
     * Returns true and a null date for every file.
     */
    public static boolean CopyTFileCFModifyDateOK(TFile aFile, VarParameter<TObject> modificationDate) {
        modificationDate.Value = null;
        return true;
    }

    /**
     * Returns true without changing anything.
     */
    public static boolean SetTFileCFModifyDateOK(TFile aFile, TObject modificationDate) {
        return true;
    }

    /**
     * From API 26 on, reads the creation time through java.nio BasicFileAttributes; readAttributes
     * throws for a missing file, and that IOException leaves unchanged through rethrow$.
     */
    public static boolean GetTFileCreationDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(TFile aFile,
            @ValueTypeParameter VarParameter<Long> creationDate) {
        try {
            boolean isOK;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                isOK = true;
                File myFile = new File(aFile.fFileURI.getPath());
				var bfat = Files.readAttributes(Paths.get(myFile.getPath()), BasicFileAttributes.class);
				var ft = bfat.creationTime();
				creationDate.Value = ft.toMillis();

                // A creation time of 0 or less counts as unavailable.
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

    /**
     * Same as the long variant, with the millisecond time converted by JavaTimeToCFAbsoluteTime.
     */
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

    /**
     * Returns true without changing anything.
     */
    public static boolean SetTFileCreationDateOK(TFile aFile, long creationDate) {
		return true;
    }

    /**
     * Returns true and a null date for every file.
     */
    public static boolean CopyTFileCFCreationDateOK(TFile aFile, VarParameter<TObject> creationDate) {
        creationDate.Value = null;
        return true;
    }

    /**
     * Returns true without changing anything.
     */
    public static boolean SetTFileCFCreationDateOK(TFile aFile, TObject creationDate) {
        return true;
    }

    /**
     * Returns false for every input.
     */
    public static boolean FileFolderInFolderExistsAndIsEmpty(String theFolderName, TFile parentFolder) {
        boolean isEmpty = false;
        return isEmpty;
    }

  /**
   * Removes the named folder inside parentFolder with RemoveDirectoryW when it exists; unlike
   * RemoveFolderWithNameInFolder, it does not delete the folder's content first.
   */
  public static void DeleteFileFolderInFolder(String theFolderName, TFile parentFolder) {
    String ustrFullPattern = null;
    VarParameter<String> fullPathRef = new VarParameter<>(ustrFullPattern);
    lanroRo.__Global.OTPathCombineU(fullPathRef, parentFolder.fFolderName, jalreTor.__Global.StrToUStr(theFolderName));
    ustrFullPattern = fullPathRef.Value;
    if (lanroRo.__Global.OTDirectoryExists(ustrFullPattern)) {
      obveMex.__Global.RemoveDirectoryW(ustrFullPattern);
    }
  }

  /**
   * Closes aFile's handle and reinitializes it as a file named newFileName in its current parent
   * folder; returns 0 for any input, null included.
   */
  public static short InitFileNewFileName(TFile aFile, String newFileName) {
    short theErr;
    theErr = 0;
    if (aFile != null) {
      ReleaseFileReferences(aFile);
      aFile.ITFileWithRelativeParentPath(newFileName, aFile.fParentFolderName, false);
    }
    return theErr;
  }

  /**
   * Closes the file without flushing if it is open, frees the TFile and nulls the caller's holder
   * so the freed object cannot be reached through it again.
   */
  public static void DoDisposeTFile(VarParameter<TFile> aFile) {
    if (aFile.Value != null) {
      if (FileIsOpen(aFile.Value)) {
        CloseTFile(aFile.Value, false);
      }
      aFile.Value.Free();
      aFile.Value = null;
    }
  }

  /**
   * Returns fParentFolderName, or "" for null.
   */
  public static String GetFolderMinPathNameStr255(TFile aFile) {
    if (aFile != null) {
      return aFile.fParentFolderName;
    }
    return "";
  }

  /**
   * A TFile counts as open exactly while fFileRef holds a handle.
   */
  public static boolean FileIsOpen(TFile aFile) {
    boolean defaultValue = false;
    if (aFile != null) {
      return (aFile.fFileRef != null) ? true : defaultValue;
    }
    return false;
  }

  /**
   * Reads back bit 2, which OpenFileWithOptions stores for read-only opens; a null TFile gives
   * false.
   */
  public static boolean GetFileHasWrPermissions(TFile aFile) {
    boolean defaultValue = false;
    if (aFile != null) {
      // bit 2 of the open results marks a file without write permission
      return !(((aFile.fOpenFileResults & 2) != 0) ? true : defaultValue);
    }
    return false;
  }

  /**
   * Bit 1 is set by GetNewFileFromRefFileOK and CreateFileFolderInFolderOK when they made the
   * item.
   */
  public static boolean GetFileWasCreated(TFile aFile) {
    boolean val;
    if (aFile != null) {
      val = (aFile.fOpenFileResults & 1) != 0;
    } else {
      val = false;
    }
    return val;
  }

  /**
   * Gets the settings folder name from the resource strings by settingsFolderNameID, logs it, and
   * creates or finds that folder inside parentFolder with CreateFileFolderInFolderOK.
   * pathNamePrefix only changes the minimum path name passed along; for example prefix "Prefs" and
   * name "X" give "Prefs/X" with separator "/".
   */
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
    if (pathNamePrefix.length() > 0) {
      // Only the first character of kPathSeparator is used between prefix and name.
      settingsMinPathName = zenroVio.__Global.CONCAT(new String[]{pathNamePrefix, Character.toString(zenroVio.__Global.kPathSeparator.charAt(0)), settingsMinPathName});
    }
    VarParameter<Short> errRef = new VarParameter<>(Short.valueOf(theErr));
    VarParameter<TFile> folderRef = new VarParameter<>(theSettingsFolder.Value);
    boolean isOK = CreateFileFolderInFolderOK(sSettingsFolderFName, settingsMinPathName, parentFolder, errRef, folderRef);
    theErr = errRef.Value;
    theSettingsFolder.Value = folderRef.Value;
    hasError.Value = !isOK;
  }

  /**
   * Reads the start of the module file, as many bytes as the array StrToByteArray returns, into
   * fullModuleName and turns on endian swapping for that TFile when the first byte is 255. Reads
   * that go through CheckSetEndianness afterwards use little-endian order.
   */
  public static void SetEndianFlagByFullModuleName(TFile aModuleFile,
                                                   VarParameter<byte[]> fullModuleName,
                                                   @ValueTypeParameter VarParameter<Boolean> hasError) {
    fullModuleName.Value = zenroVio.__Global.StrToByteArray("", 255);

    VarParameter<Boolean> posErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
    // Absolute mode at offset 0, so the test always looks at the file's first bytes whatever the
    // current pointer.
    SetFilePosition(aModuleFile, 0, (short) -1, posErrorRef);
    hasError.Value = posErrorRef.Value.booleanValue();
    if (!hasError.Value.booleanValue()) {
      ByteBuffer myBBG = ByteBuffer.allocate(fullModuleName.Value.length);
      int length = fullModuleName.Value.length;
      VarParameter<Boolean> readErrorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
      aModuleFile.PosReadFile(myBBG, -1, length, true, readErrorRef);
      hasError.Value = readErrorRef.Value.booleanValue();
      ((Buffer) myBBG).position(0);
      // Copies the whole buffer into the caller's array, whose size it matches.
      myBBG.get(fullModuleName.Value, 0, myBBG.capacity());
    }
    // a first byte of 255 marks a module written with the other byte order
    if (!hasError.Value.booleanValue() && (fullModuleName.Value[0] & 0xff) == 255) {
      SetDoEndianSwap(aModuleFile, true);
    }
  }

  /**
   * Read by the array writers to pick the byte order of each value they put.
   */
  public static boolean DoEndianSwap(TFile aFile) {
    return aFile.fDoEndianSwap;
  }

  public static void SetDoEndianSwap(TFile aFile, boolean bDoEndianSwap) {
    aFile.fDoEndianSwap = bDoEndianSwap;
  }

  public static boolean GetFileWasOpen(TFile aFile) {
    boolean defaultValue = false;
    if (aFile != null) {
      return ((aFile.fOpenFileResults & 4) == 0) ? true : defaultValue;
    }
    return false;
  }

  /**
   * Returns true for every file.
   */
  public static boolean FileNameSupportsStrictASCIIEncoding(TFile aFile) {
    return true;
  }

  /**
   * True only when parentFolder and theFileName are given and their combined path exists as a file
   * according to OTFileExists.
   */
  public static boolean FileInFolderExists(String theFileName, TFile parentFolder) {
    String ustrFullPattern = null;
    boolean bRC;
    bRC = false;
    if (parentFolder != null && !Remobjects.Elements.System.__Global.op_Equality(theFileName, null)) {
      VarParameter<String> fullPathRef = new VarParameter<>(ustrFullPattern);
      lanroRo.__Global.OTPathCombineU(fullPathRef, parentFolder.fFolderName, jalreTor.__Global.StrToUStr(theFileName));
      if (lanroRo.__Global.OTFileExists(fullPathRef.Value)) {
        bRC = true;
      }
    }
    return bRC;
  }

  /**
   * Checks a folder by fFolderName with OTDirectoryExists, and a file by fFolderName, separator
   * and fFileName with OTFileExists. The separator is added only when fFolderName does not already
   * end in it. An exception is logged and the result stays false.
   */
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
      sTemp = aFile.fFolderName;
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

  /**
   * Creates or finds an item inside the "Resources" folder below the folder from
   * SetAccordanceExeFolderOK: directly in it when theFolderName is empty, otherwise inside that
   * subfolder, which is itself created or found first. The intermediate TFiles are disposed or
   * freed before returning; only aFile goes to the caller.
   */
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
    // With an empty folder name isFolder is not consulted, and the name's own trailing separator
    // decides, as in CreateFileInFolderOK.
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
          // The name is given twice, as folder name and as minimum path name.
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
      VarParameter<TFile> disposeRef = new VarParameter<>(aFolder);
      DoDisposeTFile(disposeRef);
      aFolder = disposeRef.Value;
    }
    resourcesFolder.Free();
    return isOK;
  }

  /**
   * Creates or finds folderName inside the user folder from SetAccordanceExeFolderOK and returns
   * it in aFolder; the base folder TFile is disposed before returning.
   */
  public static void GetAFolderInAccordanceFolder(String folderName, VarParameter<TFile> aFolder,
                                                  @ValueTypeParameter VarParameter<Boolean> hasError) {
    TFile theAccFolder = null;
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
      // theErr comes from CreateFileFolderInFolderOK, which sets it to 0 at its start.
      zenroVio.__Global.LogException("GetAFolderInAccordanceFolder", folderName, "theErr", theErr);
      lanroRo.__Global.ShowIOError(theErr, jalreTor.__Global.StrToUStr(folderName));
    }
    VarParameter<TFile> disposeRef = new VarParameter<>(theAccFolder);
    DoDisposeTFile(disposeRef);
    theAccFolder = disposeRef.Value;
  }

	// Adds the names of the files of the given type found in aFileFolder to theArray.
	// Types above 8 are searched recursively; the others list the folder itself.
	public static void AddFilesInFolderToArrayFindFileType (TFile aFileFolder, short findFileType, String desiredSuffix, int desiredFileType, AcArrayList<String> theArray, boolean doClearSuffix) {
		// Builds wildcard patterns from findFileType and adds the matching names to theArray.
		// Types 1, 3, 4, 6 and 7 set one pattern for a flat listing of the folder itself; types
		// above 8 fill a list of patterns, each searched with RecursiveFindFileType from the
		// folder, which adds paths relative to it. With doClearSuffix and type 3 or 6, names are
		// added without their dot and suffix.
		try {
			// Variable Declarations //
			String lstrFolder = null;
			String strFileName = null;
			boolean lisFolder = false;
			boolean lbDontSkipFolder = false;
			AcArrayList<String> listOfssrFileName = new AcArrayList<String>();
			String ssrFileName = null;

			// Function Body//
			if (aFileFolder.fFileURI==null) {
				String xPathName = aFileFolder.fFolderName.replace(Character.toString(' ' ), "%20");
				aFileFolder.fFileURI = new URI(xPathName);
			}

			lstrFolder = aFileFolder.fFileURI.getPath();

			//now build the list of files and folders that will be worked on according to findFileType
			switch (findFileType) {
				// Type 1 uses desiredSuffix as the whole pattern, 3 and 6 use "*." plus the
				// suffix, and 4 and 7 append "*" to it.
				case 1:
					ssrFileName = desiredSuffix;
					break;
				case 3:
				case 6:
					ssrFileName = Remobjects.Elements.System.__Global.op_Addition("*.", desiredSuffix);
					break;
				case 4:
				case 7:
					ssrFileName = Remobjects.Elements.System.__Global.op_Addition(desiredSuffix, "*");
					break;
				// Type 22 also sets lisFolder, which is passed on as the folder-pattern flag.
				case 22:
					lisFolder = true;
					listOfssrFileName.add("*.txt");
					listOfssrFileName.add("*.pict");
					listOfssrFileName.add("*.jpg");
					listOfssrFileName.add("*.png");
					listOfssrFileName.add("*.pdf");
					listOfssrFileName.add("*.rtf");
					break;
				// Type 12 chooses patterns by desiredFileType; an unlisted type adds none, and
				// then nothing is searched.
				case 12 : {
						switch (desiredFileType) {
							case 18008: {
								listOfssrFileName.add("*.ACC0");
								break;
							}
							case 18009: {
								listOfssrFileName.add("*.ACC1");
								break;
							}
							case 18010: {
								listOfssrFileName.add("*.ACC2");
								listOfssrFileName.add("*.syntax");
								listOfssrFileName.add("*.diagram");
								listOfssrFileName.add("*.ainter");
								// RecursiveFindFileType turns "*." into a search for files without
								// any dot.
								listOfssrFileName.add("*.");
								break;
							}
							case 18011: {
								listOfssrFileName.add("*.ACC3");
								listOfssrFileName.add("*.ACC3");
								break;
							}
							case 18012: {
								listOfssrFileName.add("*.ACC4");
								break;
							}
							case 18013: {
								listOfssrFileName.add("*.ACC5");
								break;
							}
							case 18014: {
								listOfssrFileName.add("*.ACC6");
								break;
							}
							case 18015: {
								listOfssrFileName.add("*.ACC7");
								break;
							}
							case 18016: {
								listOfssrFileName.add("*.ACC8");
								break;
							}
						}
					}
					break;
				case 20 : {
					listOfssrFileName.add("*.atool");
					listOfssrFileName.add("*.atext");
				break;
					}
				case 21: {
					listOfssrFileName.add("*.Acc*");
					listOfssrFileName.add("*.apref");
					listOfssrFileName.add("*.accord");
					listOfssrFileName.add("*.amap");
					listOfssrFileName.add("*.adata");
					listOfssrFileName.add("*.aroots");
					listOfssrFileName.add("*.agloss");
					listOfssrFileName.add("*.abiblio");
					listOfssrFileName.add("*.syntax");
					listOfssrFileName.add("*.diagram");
					listOfssrFileName.add("*.ainter");
					listOfssrFileName.add("*.hlt");
					listOfssrFileName.add("*.amynotes");
					listOfssrFileName.add("*.amytool");
					break;
				}
				case 27: {
					listOfssrFileName.add("Maps");
					listOfssrFileName.add("User Layers");
					listOfssrFileName.add("Timeline");
					listOfssrFileName.add("User Items");
					break;
				}
				case 26: {
					listOfssrFileName.add("Beige");
					listOfssrFileName.add("Browns");
					listOfssrFileName.add("Colors");
					listOfssrFileName.add("Grays");
					listOfssrFileName.add("Green");
					listOfssrFileName.add("Infrared");
					listOfssrFileName.add("Light Browns");
					listOfssrFileName.add("Light Colors");
					listOfssrFileName.add("Night Vision");
					listOfssrFileName.add("Satellite");
					listOfssrFileName.add("Vivid Colors");
					listOfssrFileName.add("White");
				break;
					}
				case 24: {
						lbDontSkipFolder = true;	// also search inside folders
						listOfssrFileName.add(desiredSuffix);
					break;
					}
					// Type 23 has no break and falls into 13: it adds the same "*" plus suffix
					// pattern with folder skipping turned off.
					case 23: {
						lbDontSkipFolder = true;	// also search inside folders
					}
				case 13: {
						listOfssrFileName.add(zenroVio.__Global.CONCAT(new String [] {"*",desiredSuffix}));
					break;
					}
				case 25: {
						listOfssrFileName.add("Map data");
						listOfssrFileName.add("Altitude data");
						listOfssrFileName.add("Time data");
					break;
					}
		}

            // Types not in the switch keep ssrFileName null and an empty pattern list.
            if (findFileType > 8) {
            	int listSsrFilesint = (short)listOfssrFileName.size();
   				for (int iii= 1; iii <= listSsrFilesint; ++iii)
   				{
           			String sourceFNameSS = new String((String)listOfssrFileName.get((int)(iii - 1)));

               		VarParameter<String> tvOut1 = new VarParameter<String>(strFileName);
           			// Patterns are searched one after another, and the results pile up in theArray
           			// in that order.
           			RecursiveFindFileType( lstrFolder, sourceFNameSS, lisFolder, lbDontSkipFolder, tvOut1, lstrFolder, theArray );
           			strFileName = tvOut1.Value;
   				}

                } else {

                    File aFileNext= new File(lstrFolder);
                	acFilenameFilter lFilterM = new acFilenameFilter();
                	lFilterM.setPattern(ssrFileName);
                      		// File.list returns bare names without paths.
                      		String[] sDir = aFileNext.list(lFilterM);

                         	for (   int iii = 0, sDirs = (short)(sDir.length - 1); iii <= sDirs; ++iii) {
                         		if ( doClearSuffix && (findFileType == 6 || findFileType == 3)) //remove the suffix from the name
                        		{
	                               	String strNameToAdd = new String(sDir[iii]);
	                               	VarParameter<String> tvOut1 = new VarParameter<String>(strNameToAdd);
	                               	// DELETE from length minus suffix length removes suffix length
	                               	// + 1 characters, the dot and the suffix. Example: "notes.txt"
	                               	// with suffix "txt": 9 - 3 = 6, and removing 4 characters from
	                               	// position 6 leaves "notes".
	                               	zenroVio.__Global. DELETE(tvOut1, (int) (strNameToAdd.length() - desiredSuffix.length()), (int)desiredSuffix.length() + 1);
	                               	strNameToAdd = tvOut1.Value;

                               		theArray.add(strNameToAdd);
                        		} else
                        		{
	                             	theArray.add(sDir[iii]);
                        		}
                            }

                   		}

			listOfssrFileName.clear();
		} catch (Throwable undeclared$) {
			// URISyntaxException and other checked exceptions leave unchanged through rethrow$.
			throw rethrow$(undeclared$);
		}
	}

	// Same as AddFilesInFolderToArrayFindFileType, but fills a TUStrArray.
	public static void AddFilesInFolderToArrayFindFileTypeU (TFile aFileFolder, short findFileType, String desiredSuffix, int desiredFileType, TUStrArray theArray, boolean doClearSuffix) {
		// Uses the same pattern table and search as the AcArrayList version; results go through
		// AddString, and types above 8 use the TUStrArray overload of RecursiveFindFileType.
		try {
			// Variable Declarations //
			String lstrFolder = null;
			String strFileName = null;
			boolean lisFolder = false;
			boolean lbDontSkipFolder = false;
			AcArrayList<String> listOfssrFileName = new AcArrayList<String>();
			String ssrFileName = null;

			// Function Body//
			if (aFileFolder.fFileURI==null) {
				String xPathName = aFileFolder.fFolderName.replace(Character.toString(' ' ), "%20");
				aFileFolder.fFileURI = new URI(xPathName);
				 }

			lstrFolder = aFileFolder.fFileURI.getPath();

			//now build the list of files and folders that will be worked on according to findFileType
			switch (findFileType) {
				case 1:
					ssrFileName = desiredSuffix;
					break;
				case 3:
				case 6:
					ssrFileName = Remobjects.Elements.System.__Global.op_Addition("*.", desiredSuffix);
					break;
				case 4:
				case 7:
					ssrFileName = Remobjects.Elements.System.__Global.op_Addition(desiredSuffix, "*");
					break;
				case 22:
					lisFolder = true;
					listOfssrFileName.add("*.txt");
					listOfssrFileName.add("*.pict");
					listOfssrFileName.add("*.jpg");
					listOfssrFileName.add("*.png");
					listOfssrFileName.add("*.pdf");
					listOfssrFileName.add("*.rtf");
					break;
				case 12 : {
						switch (desiredFileType) {
							case 18008: {
								listOfssrFileName.add("*.ACC0");
								break;
							}
							case 18009: {
								listOfssrFileName.add("*.ACC1");
								break;
							}
							case 18010: {
								listOfssrFileName.add("*.ACC2");
								listOfssrFileName.add("*.syntax");
								listOfssrFileName.add("*.diagram");
								listOfssrFileName.add("*.ainter");
								listOfssrFileName.add("*.");
								break;
							}
							case 18011: {
								listOfssrFileName.add("*.ACC3");
								listOfssrFileName.add("*.ACC3");
								break;
							}
							case 18012: {
								listOfssrFileName.add("*.ACC4");
								break;
							}
							case 18013: {
								listOfssrFileName.add("*.ACC5");
								break;
							}
							case 18014: {
								listOfssrFileName.add("*.ACC6");
								break;
							}
							case 18015: {
								listOfssrFileName.add("*.ACC7");
								break;
							}
							case 18016: {
								listOfssrFileName.add("*.ACC8");
								break;
							}
						}
					}
					break;
				case 20 : {
					listOfssrFileName.add("*.atool");
					listOfssrFileName.add("*.atext");
				break;
					}
				case 21: {
					listOfssrFileName.add("*.Acc*");
					listOfssrFileName.add("*.apref");
					listOfssrFileName.add("*.accord");
					listOfssrFileName.add("*.amap");
					listOfssrFileName.add("*.adata");
					listOfssrFileName.add("*.aroots");
					listOfssrFileName.add("*.agloss");
					listOfssrFileName.add("*.abiblio");
					listOfssrFileName.add("*.syntax");
					listOfssrFileName.add("*.diagram");
					listOfssrFileName.add("*.ainter");
					listOfssrFileName.add("*.hlt");
					listOfssrFileName.add("*.amynotes");
					listOfssrFileName.add("*.amytool");
					break;
				}
				case 27: {
					listOfssrFileName.add("Maps");
					listOfssrFileName.add("User Layers");
					listOfssrFileName.add("Timeline");
					listOfssrFileName.add("User Items");
					break;
				}
				case 26: {
					listOfssrFileName.add("Beige");
					listOfssrFileName.add("Browns");
					listOfssrFileName.add("Colors");
					listOfssrFileName.add("Grays");
					listOfssrFileName.add("Green");
					listOfssrFileName.add("Infrared");
					listOfssrFileName.add("Light Browns");
					listOfssrFileName.add("Light Colors");
					listOfssrFileName.add("Night Vision");
					listOfssrFileName.add("Satellite");
					listOfssrFileName.add("Vivid Colors");
					listOfssrFileName.add("White");
				break;
					}
				case 24: {
						lbDontSkipFolder = true;	// also search inside folders
						listOfssrFileName.add(desiredSuffix);
					break;
					}
					case 23: {
						lbDontSkipFolder = true;	// also search inside folders
					}
				case 13: {
						listOfssrFileName.add(zenroVio.__Global.CONCAT(new String [] {"*",desiredSuffix}));
					break;
					}
				case 25: {
						listOfssrFileName.add("Map data");
						listOfssrFileName.add("Altitude data");
						listOfssrFileName.add("Time data");
					break;
					}
		}

            if (findFileType > 8) {
            	int listSsrFilesint = (short)listOfssrFileName.size();
   				for (int iii= 1; iii <= listSsrFilesint; ++iii)
   				{
           			String sourceFNameSS = new String((String)listOfssrFileName.get((int)(iii - 1)));

               		VarParameter<String> tvOut1 = new VarParameter<String>(strFileName);
               		RecursiveFindFileType( lstrFolder, sourceFNameSS, lisFolder, lbDontSkipFolder, tvOut1, lstrFolder, theArray );
           			strFileName = tvOut1.Value;
   				}

                } else {

                    File aFileNext= new File(lstrFolder);
                	acFilenameFilter lFilterM = new acFilenameFilter();
                	lFilterM.setPattern(ssrFileName);
                      		// Kept as Object[], so each name is cast back to String before it is
                      		// added.
                      		Object[] sDir = aFileNext.list(lFilterM);

                         	for (   int iii = 0, sDirs = (short)(sDir.length - 1); iii <= sDirs; ++iii) {
                         		if ( doClearSuffix && (findFileType == 6 || findFileType == 3)) //remove the suffix from the name
                        		{
	                               	String strNameToAdd = new String((String)sDir[iii]);
	                               	VarParameter<String> tvOut1 = new VarParameter<String>(strNameToAdd);
	                               	// Same suffix removal as in the AcArrayList version: the dot
	                               	// and the suffix are cut from the end.
	                               	zenroVio.__Global. DELETE(tvOut1, (int) (strNameToAdd.length() - desiredSuffix.length()), (int)desiredSuffix.length() + 1);
	                               	strNameToAdd = tvOut1.Value;

	                               	String strNameToAddU = new String( (String)(strNameToAdd ));

                               		theArray.AddString(strNameToAddU);
                        		} else
                        		{
	                            	String strNameToAdd = new String( (String)(sDir[iii] ));

	                             	theArray.AddString( strNameToAdd);
                        		}
                            }

                   		}

			listOfssrFileName.clear();
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * A non-empty suffix selects type 6, a flat "*." plus suffix listing with optional suffix
	 * removal; an empty suffix selects type 2, for which the switch sets no pattern, so
	 * acFilenameFilter receives null.
	 */
	public static void AddFilesInFolderToArray(TFile aFileFolder, String desiredSuffix, int desiredFileType,
			TUStrArray theArray, boolean doClearSuffix) {
		short findFileType;
		if (!Remobjects.Elements.System.__Global.op_Equality(desiredSuffix, ""))
			findFileType = 6;
		else
			findFileType = 2;
		AddFilesInFolderToArrayFindFileTypeU(aFileFolder, findFileType, desiredSuffix, desiredFileType, theArray,
				doClearSuffix);
	}

	/**
	 * Searches ustrFolder and its subfolders for lpFilePattern and adds each match to theArray as
	 * a path relative to strOriginalPath. Folders come first: a folder whose name ends in the
	 * pattern's extension is itself a match and is not entered; other folders are searched
	 * recursively. A second listing then matches files with acFilenameFilter. Returns whether this
	 * folder itself held matching files.
	 */
	public static boolean RecursiveFindFileType(String ustrFolder, String lpFilePattern, boolean isFolderPattern,
			boolean bDontSkipFolder, VarParameter<String> strName, String strOriginalPath, AcArrayList<String> theArray) {
		String lpFilePattern1 = lpFilePattern;
		String foundName = null;
		String strFullPattern = null;
		boolean bExtensionHack = false;
		boolean bRC = false;
		// The pattern's extension; when it is empty, no folder counts as a match and every folder
		// not skipped is entered.
		String strExt = lanroRo.__Global.OTExtractFileExt(lpFilePattern);
		File myFolder = new File(ustrFolder);
		String[] myFiles = myFolder.list();
		// A path that is unreadable or not a folder gives null from list and ends the search at
		// this level with false.
		if (myFiles == null)
			return bRC;

		// First pass: folders. A folder ending in the wanted extension counts as a find,
		// other folders are searched recursively (.atool/.atext folders unless bDontSkipFolder)
		int lastIndex = (short) (myFiles.length - 1);
		for (int iCntr = 0; iCntr <= lastIndex; iCntr++) {
			String theFilename = myFiles[iCntr];
			File myFile = new File(myFolder, theFilename);
			if (myFile.isDirectory()) {
				boolean bSkip = false;
				if (!bDontSkipFolder) {
					String strFoundExt = lanroRo.__Global.OTExtractFileExt(theFilename);
					if (caltaNex.__Global.WideCompareText(strFoundExt, "atool") == 0
							|| caltaNex.__Global.WideCompareText(strFoundExt, "atext") == 0)
						bSkip = true;
				}
				if (!Remobjects.Elements.System.__Global.op_Equality(strExt, "")
						&& sybeVik.__Global.StrEndsInU(theFilename, strExt, false)) {
					// Stored relative to strOriginalPath
					VarParameter<String> strPathRef = new VarParameter<String>(ustrFolder);
					// Removing the first strOriginalPath.length() characters leaves the path
					// relative to the search root. Example: root "/data" and folder "/data/sub"
					// leave "/sub", which is combined with the found name.
					zenroVio.__Global.DELETE(strPathRef, 1, strOriginalPath.length());
					VarParameter<String> foundNameRef = new VarParameter<String>(foundName);
					lanroRo.__Global.OTPathCombineU(foundNameRef, strPathRef.Value, theFilename);
					foundName = foundNameRef.Value;
					if (theArray != null)
						theArray.add(foundName);
				} else if (!bSkip) {
					VarParameter<String> strFullPatternRef = new VarParameter<String>(strFullPattern);
					lanroRo.__Global.OTPathCombineU(strFullPatternRef, ustrFolder, theFilename);
					strFullPattern = strFullPatternRef.Value;
					VarParameter<String> strNameRef = new VarParameter<String>(strName.Value);
					// The recursive call's result is not used; the return value speaks only for
					// this level.
					RecursiveFindFileType(strFullPattern, lpFilePattern, isFolderPattern, bDontSkipFolder, strNameRef,
							strOriginalPath, theArray);
					strName.Value = strNameRef.Value;
				}
			}
		}

		// Second pass: files in this folder matching the pattern
		VarParameter<String> strFullPatternRef = new VarParameter<String>(strFullPattern);
		lanroRo.__Global.OTPathCombineU(strFullPatternRef, ustrFolder, lpFilePattern);
		strFullPattern = strFullPatternRef.Value;
		acFilenameFilter myFilenameFilter = new acFilenameFilter();
		// "*." stands for files without an extension
		if (lpFilePattern.compareTo("*.") == 0) {
			// Listing with "*" and then skipping every dotted name reproduces the no-extension
			// pattern.
			bExtensionHack = true;
			lpFilePattern1 = "*";
		}
		myFilenameFilter.setPattern(lpFilePattern1);
		String[] myFiles2 = myFolder.list(myFilenameFilter);
		if (myFiles2 == null)
			return bRC;
		lastIndex = (short) (myFiles2.length - 1);
		for (int iCntr = 0; iCntr <= lastIndex; iCntr++) {
			File myFile = new File(myFolder, myFiles2[iCntr]);
			// Directories are skipped here because the first pass already handled them.
			if (!myFile.isDirectory()) {
				if (bExtensionHack && myFile.getName().indexOf(".") != -1)
					continue;
				bRC = true;
				VarParameter<String> strPathRef = new VarParameter<String>(ustrFolder);
				zenroVio.__Global.DELETE(strPathRef, 1, strOriginalPath.length());
				VarParameter<String> foundNameRef = new VarParameter<String>(foundName);
				lanroRo.__Global.OTPathCombineU(foundNameRef, strPathRef.Value, myFiles2[iCntr]);
				foundName = foundNameRef.Value;
				if (theArray != null)
					theArray.add(foundName);
			}
		}
		return bRC;
	}

	/**
	 * Same two-pass search as the AcArrayList overload, adding results through AddString.
	 */
	public static boolean RecursiveFindFileType(String ustrFolder, String lpFilePattern, boolean isFolderPattern,
			boolean bDontSkipFolder, VarParameter<String> strName, String strOriginalPath, TUStrArray theArray) {
		String lpFilePattern1 = lpFilePattern;
		String foundName = null;
		String strFullPattern = null;
		boolean bExtensionHack = false;
		boolean bRC = false;
		String strExt = lanroRo.__Global.OTExtractFileExt(lpFilePattern);
		File myFolder = new File(ustrFolder);
		String[] myFiles = myFolder.list();
		if (myFiles == null)
			return bRC;

		// First pass: folders. A folder ending in the wanted extension counts as a find,
		// other folders are searched recursively (.atool/.atext folders unless bDontSkipFolder)
		int lastIndex = (short) (myFiles.length - 1);
		for (int iCntr = 0; iCntr <= lastIndex; iCntr++) {
			File myFile = new File(myFolder, myFiles[iCntr]);
			if (myFile.isDirectory()) {
				boolean bSkip = false;
				if (!bDontSkipFolder) {
					String strFoundExt = lanroRo.__Global.OTExtractFileExt(myFiles[iCntr]);
					if (caltaNex.__Global.WideCompareText(strFoundExt, "atool") == 0
							|| caltaNex.__Global.WideCompareText(strFoundExt, "atext") == 0)
						bSkip = true;
				}
				// A folder ending in the pattern's extension is recorded as a find and not
				// entered.
				if (!Remobjects.Elements.System.__Global.op_Equality(strExt, "")
						&& sybeVik.__Global.StrEndsInU(myFiles[iCntr], strExt, false)) {
					// Stored relative to strOriginalPath
					VarParameter<String> strPathRef = new VarParameter<String>(ustrFolder);
					zenroVio.__Global.DELETE(strPathRef, 1, strOriginalPath.length());
					VarParameter<String> foundNameRef = new VarParameter<String>(foundName);
					lanroRo.__Global.OTPathCombineU(foundNameRef, strPathRef.Value, myFiles[iCntr]);
					foundName = foundNameRef.Value;
					if (theArray != null)
						theArray.AddString(foundName);
				} else if (!bSkip) {
					VarParameter<String> strFullPatternRef = new VarParameter<String>(strFullPattern);
					lanroRo.__Global.OTPathCombineU(strFullPatternRef, ustrFolder, myFiles[iCntr]);
					strFullPattern = strFullPatternRef.Value;
					VarParameter<String> strNameRef = new VarParameter<String>(strName.Value);
					RecursiveFindFileType(strFullPattern, lpFilePattern, isFolderPattern, bDontSkipFolder, strNameRef,
							strOriginalPath, theArray);
					strName.Value = strNameRef.Value;
				}
			}
		}

		// Second pass: files in this folder matching the pattern
		VarParameter<String> strFullPatternRef = new VarParameter<String>(strFullPattern);
		lanroRo.__Global.OTPathCombineU(strFullPatternRef, ustrFolder, lpFilePattern);
		strFullPattern = strFullPatternRef.Value;
		acFilenameFilter myFilenameFilter = new acFilenameFilter();
		// "*." stands for files without an extension
		if (lpFilePattern.compareTo("*.") == 0) {
			bExtensionHack = true;
			lpFilePattern1 = "*";
		}
		myFilenameFilter.setPattern(lpFilePattern1);
		String[] myFiles2 = myFolder.list(myFilenameFilter);
		if (myFiles2 == null)
			return bRC;
		lastIndex = (short) (myFiles2.length - 1);
		for (int iCntr = 0; iCntr <= lastIndex; iCntr++) {
			File myFile = new File(myFolder, myFiles2[iCntr]);
			if (!myFile.isDirectory()) {
				if (bExtensionHack && myFile.getName().indexOf(".") != -1)
					continue;
				bRC = true;
				VarParameter<String> strPathRef = new VarParameter<String>(ustrFolder);
				zenroVio.__Global.DELETE(strPathRef, 1, strOriginalPath.length());
				VarParameter<String> foundNameRef = new VarParameter<String>(foundName);
				lanroRo.__Global.OTPathCombineU(foundNameRef, strPathRef.Value, myFiles2[iCntr]);
				foundName = foundNameRef.Value;
				if (theArray != null)
					theArray.AddString(foundName);
			}
		}
		return bRC;
	}

	/**
	 * Relies on DeleteTFile, which removes a folder together with its content; returns false when
	 * it reports an error.
	 */
	public static boolean RecursiveDeleteTFileOK(TFile aFile) {
		boolean hasError = false;
		VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError);
		DeleteTFile(aFile, false, hasErrorRef);
		return !hasErrorRef.Value;
	}

	/**
	 * A null TFile, a missing folder and an unreadable one all count as empty, because File.list
	 * returns null for the last two.
	 */
	public static boolean FolderIsEmpty(TFile aFolder) {
		boolean isEmpty = true;
		if (aFolder != null) {
			File myFolder = new File(aFolder.fFolderName);
			String[] myStringArray = myFolder.list();
			isEmpty = (myStringArray == null || myStringArray.length == 0) ? true : false;
		}

		return isEmpty;
	}

	/**
	 * Always reports fnfErr with no file, so the result is false.
	 */
	public static boolean CreateFileInExternalDriveNamedOK(String theName, String driveName,
			@ValueTypeParameter VarParameter<Short> theErr, VarParameter<TFile> aFile) {
		theErr.Value = (short) -43;
		aFile.Value = null;
		return theErr.Value == 0;
	}

	/**
	 * Copies sourceFile, or the folder with everything in it, into destFolder under the same name,
	 * keeping modification dates. Files of the same names there are replaced.
	 */
	public static boolean RecursiveCopyTFileOK(TFile sourceFile, TFile destFolder) {
		java.nio.file.Path source = Paths.get(sourceFile.GetAbsolutePath());
		// The target is destFolder plus the source's own name, the root of the copy.
		java.nio.file.Path target = Paths.get(destFolder.GetAbsolutePath()).resolve(source.getFileName().toString());
		// Files.walk visits a directory before its contents, so each folder exists before files
		// are copied into it; try-with-resources closes the stream.
		try (java.util.stream.Stream<java.nio.file.Path> paths = Files.walk(source)) {
			for (java.nio.file.Path p : (Iterable<java.nio.file.Path>) paths::iterator) {
				// relativize gives an empty path for the source itself, so the first iteration
				// creates or copies the target root.
				java.nio.file.Path t = target.resolve(source.relativize(p).toString());
				if (Files.isDirectory(p))
					Files.createDirectories(t);
				else
					Files.copy(p, t, java.nio.file.StandardCopyOption.REPLACE_EXISTING, java.nio.file.StandardCopyOption.COPY_ATTRIBUTES);
			}
			return true;
		} catch (IOException e) {
			zenroVio.__Global.LogException("RecursiveCopyTFileOK", e.getMessage(), source.toString(), 0);
			return false;
		}
	}

	/**
	 * Deletes the named subfolder with everything in it when it exists, logging when
	 * DeleteFolderAndContent reports a non-zero code.
	 */
	public static void RemoveFolderWithNameInFolder(String theFolderName, TFile parentFolder) {
		String ustrFullName = null;
		VarParameter<String> ustrFullNameRef = new VarParameter<String>(ustrFullName);
		lanroRo.__Global.OTPathCombineU(ustrFullNameRef, parentFolder.fFolderName,
				jalreTor.__Global.StrToUStr(theFolderName));
		ustrFullName = ustrFullNameRef.Value;
		if (lanroRo.__Global.OTDirectoryExists(ustrFullName)) {
			int dwErr;
			dwErr = DeleteFolderAndContent(ustrFullName);
			if (dwErr != 0)
				zenroVio.__Global.LogException("RemoveFolderWithNameInFolder", "could not delete", ustrFullName,
						dwErr);
		}
	}

	public static void GetIntArrayList0FromFile(TFile aFile, AcArrayList<Integer> myIntArrayList0, int atFPos, int iNum,
			@ValueTypeParameter VarParameter<Boolean> hasError) { // Reads iNum 16-bit values from the file at atFPos
		int numFileChars;
		int iCntr;
		hasError.Value = false;

		// Two bytes per value: 10 values take 20 bytes starting at atFPos.
		numFileChars = iNum * 2;
		ByteBuffer myBBG = ByteBuffer.allocate(numFileChars);

		short[] myShortArray;
		// The order must be set before asShortBuffer, because a view buffer takes its byte order
		// when it is created.
		CheckSetEndianness(aFile, myBBG);
		VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
		aFile.PosReadFile(myBBG, atFPos, numFileChars, true, hasErrorRef);
		hasError.Value = hasErrorRef.Value;
		((Buffer) myBBG).position(0);
		myShortArray = new short[iNum];
		// get fills the whole array. Values are signed 16-bit and keep their sign when widened to
		// int; for example the big-endian bytes FF FE give -2.
		myBBG.asShortBuffer().get(myShortArray);
		iCntr = 1;
		// The counter runs from 1 and the loop stops after the last element; an empty array adds
		// nothing.
		if (iCntr <= myShortArray.length) {
			do {
				myIntArrayList0.add((int) myShortArray[iCntr - 1]);
				++iCntr;
			} while (!(iCntr == (myShortArray.length + 1)));
		}

	}

	public static void GetLongIntArrayList0FromFile(TFile aFile, AcArrayList<Integer> myLongIntArrayList0, int atFPos,
			int iNum, @ValueTypeParameter VarParameter<Boolean> hasError) { // Reads iNum 32-bit values from the file at atFPos
		int numFileChars;
		int iCntr;
		int[] myLongIntArray;
		hasError.Value = false;
		// Four bytes per value: 5 values take 20 bytes from atFPos.
		numFileChars = iNum * 4;
		ByteBuffer myBBG = ByteBuffer.allocate(numFileChars);
		CheckSetEndianness(aFile, myBBG);
		VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
		aFile.PosReadFile(myBBG, atFPos, numFileChars, true, hasErrorRef);
		hasError.Value = hasErrorRef.Value;
		((Buffer) myBBG).position(0);
		myLongIntArray = new int[iNum];
		// The view buffer is created after CheckSetEndianness, so each int is read in the file's
		// byte order.
		myBBG.asIntBuffer().get(myLongIntArray);

		iCntr = 1;
		if (iCntr <= myLongIntArray.length) {
			do {
				myLongIntArrayList0.add(myLongIntArray[iCntr - 1]);
				++iCntr;
			} while (!(iCntr == (myLongIntArray.length + 1)));
		}

	}

	public static void GetsStr15ArrayList0FromFile(TFile aFile, AcArrayList<byte[]> mysStr15ArrayList0, int atFPos,
			int iNum, @ValueTypeParameter VarParameter<Boolean> hasError) { // Reads iNum Str15 records from the file at atFPos
		int iSize;
		int numFileChars;
		int iCntr;
		hasError.Value = false;

		// Each record takes SizeOfStr(15) bytes in the file and is copied into its own 16-byte
		// array.
		iSize = jalreTor.__Global.SizeOfStr((byte) 15);
		numFileChars = iNum * iSize;
		ByteBuffer myBBG = ByteBuffer.allocate(numFileChars);
		CheckSetEndianness(aFile, myBBG);
		VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
		aFile.PosReadFile(myBBG, atFPos, numFileChars, true, hasErrorRef);
		hasError.Value = hasErrorRef.Value;
		iCntr = 0;
		// Zero records add nothing.
		if (iCntr < iNum) {
			do {
				byte[] myStr15;
				myStr15 = new byte[16];
				((Buffer) myBBG).position(iCntr * iSize);
				// Each record starts at iCntr * iSize, so records stay aligned wherever
				// PosReadFile leaves the buffer position.
				myBBG.get(myStr15, 0, iSize);
				mysStr15ArrayList0.add(myStr15);
				++iCntr;
			} while (!(iCntr == iNum));
		}
	}

	public static void GetsStr31ArrayList0FromFile(TFile aFile, AcArrayList<byte[]> mysStr31ArrayList0, int atFPos,
			int iNum, @ValueTypeParameter VarParameter<Boolean> hasError) { // Reads iNum Str31 records from the file at atFPos
		int numFileChars;
		int iSize;
		int iCntr;
		hasError.Value = false;
		// Each record takes SizeOfStr(31) bytes and is copied into its own 32-byte array.
		iSize = jalreTor.__Global.SizeOfStr((byte) 31);
		numFileChars = iNum * iSize;
		ByteBuffer myBBG = ByteBuffer.allocate(numFileChars);
		CheckSetEndianness(aFile, myBBG);
		VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
		aFile.PosReadFile(myBBG, atFPos, numFileChars, true, hasErrorRef);
		hasError.Value = hasErrorRef.Value;
		((Buffer) myBBG).position(0);
		iCntr = 0;
		if (iCntr < iNum) {
			do {
				byte[] myStr31;
				myStr31 = new byte[32];
				((Buffer) myBBG).position(iCntr * iSize);
				// Positioned per record, as in the Str15 reader.
				myBBG.get(myStr31, 0, iSize);
				mysStr31ArrayList0.add(myStr31);
				++iCntr;
			} while (!(iCntr == iNum));
		}
	}

	public static void GetsStr7ArrayList0FromFile(TFile aFile, AcArrayList<byte[]> mysStr7ArrayList0, int atFPos,
			int iNum, @ValueTypeParameter VarParameter<Boolean> hasError) { // Reads iNum Str7 records from the file at atFPos
		int numFileChars;
		int iSize;
		int iCntr;
		hasError.Value = false;
		// Each record takes SizeOfStr(7) bytes and is copied into its own 8-byte array.
		iSize = jalreTor.__Global.SizeOfStr((byte) 7);
		numFileChars = iNum * iSize;
		ByteBuffer myBBG = ByteBuffer.allocate(numFileChars);

		CheckSetEndianness(aFile, myBBG);
		VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
		aFile.PosReadFile(myBBG, atFPos, numFileChars, true, hasErrorRef);
		hasError.Value = hasErrorRef.Value;
		iCntr = 0;
		if (iCntr < iNum) {
			do {
				byte[] myStr7;
				myStr7 = new byte[8];
				((Buffer) myBBG).position(iCntr * iSize);
				myBBG.get(myStr7, 0, iSize);
				mysStr7ArrayList0.add(myStr7);
				++iCntr;
			} while (!(iCntr == iNum));
		}
	}

	/**
	 * Packs every string of inArray into one hSize-byte buffer, each in a slot of hSize divided by
	 * the count, and writes it at atFPos. Example: 3 strings with hSize 48 use 16-byte slots at
	 * offsets 0, 16 and 32. A null or empty array sets hasError and writes nothing.
	 */
	public static void WriteStrArrayToFile(TFile aFile, TStrArray inArray, int atFPos, int hSize, boolean showErrorAlert,
			@ValueTypeParameter VarParameter<Boolean> hasError) { // Writes the strings, hSize / count bytes each, to the file at atFPos
		int numItems = 0;
		int stringSize = 0;
		int offset = 0;
		int aIndex = 0;
		String aStr;
		TByteBuffer aByteBuff = null;

		hasError.Value = (inArray == null);
		if (!(hasError.Value)) {
			numItems = inArray.NumStrings();
			hasError.Value = (numItems <= 0);
		}
		if (!(hasError.Value)) {

			stringSize = hSize / numItems;

			aByteBuff = new TByteBuffer();
			aByteBuff.ITByteBuffer(hSize);

			aIndex = 1;
			offset = 0;
			do {
				aStr = inArray.StringAtIndex(aIndex);

				aByteBuff.PutStr(offset, stringSize, aStr);

				offset = offset + stringSize;
				++aIndex;
			} while (!(aIndex == (numItems + 1)));

			// The offset stays 0 only when the slot size is 0, i.e. hSize is below the count; for
			// example hSize 2 with 3 strings writes nothing.
			hasError.Value = (offset == 0);
		}
		if (!(hasError.Value)) {
			VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
			aFile.PosWriteBytes(aByteBuff, atFPos, hSize, showErrorAlert, hasErrorRef);
			hasError.Value = hasErrorRef.Value;
		}
		// The buffer is destroyed whenever it was created, whether or not the write succeeded.
		if (aByteBuff != null)
			aByteBuff.Destroy();

	}

	/**
	 * Splits numItems * stringSize bytes from atFPos into fixed-size records and converts each
	 * with StrXXTypeToString before appending it to the array.
	 */
	public static void FillStrArrayFromFile(TFile aFile, VarParameter<TStrArray> inArray, int atFPos, int numItems,
			int stringSize, @ValueTypeParameter VarParameter<Boolean> hasError) { // Reads numItems strings of stringSize bytes from the file at atFPos
		int numFileChars;
		int iCntr;
		byte[] aCharByteArray;
		String aStr;
		hasError.Value = false;
		numFileChars = numItems * stringSize;
		ByteBuffer aBuffer = ByteBuffer.allocate(numFileChars);
		CheckSetEndianness(aFile, aBuffer);
		VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
		aFile.PosReadFile(aBuffer, atFPos, numFileChars, true, hasErrorRef);
		hasError.Value = hasErrorRef.Value;

		iCntr = 0;
		if (iCntr < numItems) {
			do {
				aCharByteArray = new byte[stringSize];
				((Buffer) aBuffer).position(iCntr * (stringSize));
				// Each record is read from its own offset iCntr * stringSize.
				aBuffer.get(aCharByteArray, 0, stringSize);
				aStr = zenroVio.__Global.StrXXTypeToString(aCharByteArray, stringSize);
				inArray.Value.AddString(aStr);
				++iCntr;
			} while (!(iCntr == numItems));
		}

	}

	public static void FillIntArrayFromFile(TFile aFile, TIntArray outArray, int atFPos, int atArrayIndex,
			int numItems, @ValueTypeParameter VarParameter<Boolean> hasError) { // Reads numItems 16-bit values from the file at atFPos
		int numFileChars;
		int iCntr;
		hasError.Value = false;

		// Two bytes per value, read in the file's byte order and added to outArray in file order.
		numFileChars = numItems * 2;
		ByteBuffer aBuffer = ByteBuffer.allocate(numFileChars);

		short[] aShortArray;
		CheckSetEndianness(aFile, aBuffer);
		VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
		aFile.PosReadFile(aBuffer, atFPos, numFileChars, true, hasErrorRef);
		hasError.Value = hasErrorRef.Value;
		((Buffer) aBuffer).position(0);
		aShortArray = new short[numItems];
		aBuffer.asShortBuffer().get(aShortArray);

		iCntr = 1;
		if (iCntr <= aShortArray.length) {
			do {
				outArray.AddInt((short) aShortArray[iCntr - 1]);

				++iCntr;
			} while (!(iCntr == (aShortArray.length + 1)));
		}

	}

	/**
	 * Writes the first hSize / 4 values of inArray as 4-byte ints at atFPos, each in the order
	 * DoEndianSwap selects. Example: hSize 12 writes values 1 to 3 at buffer offsets 0, 4 and 8.
	 * An hSize below 4 sets hasError and writes nothing.
	 */
	public static void WriteLongIntArrayToFile(TFile aFile, TLongIntArray inArray, int atFPos, int hSize,
			boolean showErrorAlert, @ValueTypeParameter VarParameter<Boolean> hasError) { // Writes hSize / 4 32-bit values to the file at atFPos
		int numBytes = 0;
		int numItems = 0;
		int offset;
		int aIndex;
		int aValue;
		TByteBuffer aByteBuff = null;

		hasError.Value = (inArray == null);
		if (!(hasError.Value)) {
			numBytes = 4;
			numItems = hSize / numBytes;
			hasError.Value = (numItems <= 0);
		}
		if (!(hasError.Value)) {
			aByteBuff = new TByteBuffer();
			aByteBuff.ITByteBuffer(hSize);

			aIndex = 1;
			offset = 0;
			do {
				aValue = inArray.LongIntAtIndex(aIndex);
				aByteBuff.PutLongInt(offset, aValue, DoEndianSwap(aFile));
				offset = offset + numBytes;
				++aIndex;
			} while (!(aIndex == (numItems + 1)));

			hasError.Value = (offset == 0);
		}
		if (!(hasError.Value)) {
			VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
			aFile.PosWriteBytes(aByteBuff, atFPos, hSize, showErrorAlert, hasErrorRef);
			hasError.Value = hasErrorRef.Value;
		}
		if (aByteBuff != null)
			aByteBuff.Destroy();

	}

  /**
   * Reads numItems 4-byte ints from atFPos and appends them in file order; numItems of 0 or less
   * reads nothing and leaves hasError false.
   */
  public static void FillLongIntArrayFromFile(TFile aFile, TLongIntArray outArray, int atFPos, int atArrayIndex, int numItems, @ValueTypeParameter VarParameter<Boolean> hasError) {
    hasError.Value = false;
    int numFileChars = numItems * 4;
    if (numFileChars > 0) {
      ByteBuffer aBuffer = ByteBuffer.allocate(numFileChars);
      CheckSetEndianness(aFile, aBuffer);
      VarParameter<Boolean> readError = new VarParameter<Boolean>(hasError.Value);
      aFile.PosReadFile(aBuffer, atFPos, numFileChars, true, readError);
      hasError.Value = readError.Value;
      aBuffer.position(0);
      int[] aLongIntArray = new int[(int)numItems];
      aBuffer.asIntBuffer().get(aLongIntArray);
      // The loop variable holds each value read, not an index.
      for (var iCntr : aLongIntArray) {
        outArray.AddLongInt(iCntr);
      }
    }
  }

  /**
   * Writes every double of inArray with a spacing of hSize divided by the count. Example: 4 values
   * with hSize 32 go to offsets 0, 8, 16 and 24. A null or empty array sets hasError and writes
   * nothing.
   */
  public static void WriteDoubleArrayToFile(TFile aFile, TDoubleArray inArray, int atFPos, int hSize, boolean showErrorAlert, @ValueTypeParameter VarParameter<Boolean> hasError) {
    int i = 0;
    int numItems = 0;
    int aSubOffset = 0;
    TByteBuffer aByteBuff = null;
    double aValue = 0.0;
    hasError.Value = (inArray == null);
    if (hasError.Value == false) {
      numItems = inArray.NumDouble();
      hasError.Value = (numItems == 0 || numItems < 0);
    }
    if (hasError.Value == false) {
      aSubOffset = hSize / numItems;
      aByteBuff = new TByteBuffer();
      aByteBuff.ITByteBuffer(hSize);
      i = 1;
      // The test post-increments i after comparing it, so the body runs for i = 1 through
      // numItems.
      do {
        aValue = inArray.DoubleAtIndex(i);
        aByteBuff.PutDouble(aSubOffset * (i - 1), aValue, DoEndianSwap(aFile));
      } while (!(i++ == numItems));
      // A spacing of 0 means hSize was below the count; nothing is written then.
      hasError.Value = aSubOffset == 0;
    }
    if (hasError.Value == false) {
      VarParameter<Boolean> aAlertKey = new VarParameter<Boolean>(hasError.Value);
      aFile.PosWriteBytes(aByteBuff, atFPos, hSize, showErrorAlert, aAlertKey);
      hasError.Value = aAlertKey.Value;
    }
    if (aByteBuff != null) {
      aByteBuff.Destroy();
    }
  }

  public static void FillDoubleArrayFromFile(TFile aFile, TDoubleArray outArray, int atFPos, int atArrayIndex, int numItems, @ValueTypeParameter VarParameter<Boolean> hasError) {
    hasError.Value = false;
    // Eight bytes per value, read in the file's byte order.
    int numFileChars = numItems * 8;
    if (numFileChars > 0) {
      ByteBuffer aBuffer = ByteBuffer.allocate(numFileChars);
      CheckSetEndianness(aFile, aBuffer);
      VarParameter<Boolean> readError = new VarParameter<Boolean>(hasError.Value);
      aFile.PosReadFile(aBuffer, atFPos, numFileChars, true, readError);
      hasError.Value = readError.Value;
      aBuffer.position(0);
      double[] aDoubleArray = new double[(int)numItems];
      aBuffer.asDoubleBuffer().get(aDoubleArray);
      for (var iCntr : aDoubleArray) {
        outArray.AddDouble(iCntr);
      }
    }
  }

  /**
   * Reads hSize bytes into a TByteBuffer and hands them to GetCharArray from atArrayIndex on;
   * hSize 0 does nothing. The copy into outArray happens even when the read reported an error.
   */
  public static void FillCharArrayFromFile(TFile aFile, TCharArray outArray, int atFPos, int atArrayIndex, int hSize, @ValueTypeParameter VarParameter<Boolean> hasError) {
    hasError.Value = false;
    if (hSize != 0) {
      TByteBuffer aByteBuff = new TByteBuffer();
      aByteBuff.ITByteBuffer(hSize);
      if (hasError.Value == false) {
        VarParameter<Boolean> aAlertKey = new VarParameter<Boolean>(hasError.Value);
        aFile.PosReadBytes(aByteBuff, atFPos, hSize, true, aAlertKey);
        hasError.Value = aAlertKey.Value;
      }
      aByteBuff.GetCharArray(0, atArrayIndex, hSize, outArray);
    }
  }

  /**
   * Allocates a new buffer of size bytes in the file's byte order, fills it from atFPos and
   * rewinds it so the caller reads from the start; size 0 or less leaves bbg untouched.
   */
  public static void FillByteBufferFromFile(TFile aFile, VarParameter<ByteBuffer> bbg, int atFPos, int size, @ValueTypeParameter VarParameter<Boolean> hasError) {
    hasError.Value = false;
    if (size > 0) {
      bbg.Value = ByteBuffer.allocate(size);
      CheckSetEndianness(aFile, bbg.Value);
      VarParameter<Boolean> aAlertKey = new VarParameter<Boolean>(hasError.Value);
      aFile.PosReadFile(bbg.Value, atFPos, size, true, aAlertKey);
      hasError.Value = aAlertKey.Value;
      bbg.Value.position(0);
    }
  }

  // Looks for the lost file on the other storage volume (device or removable) and opens it when found
  public static boolean FindLostFileOK(VarParameter<String> lostFileName, String docAbr, short desiredFileType, short altDesiredFileType, short fileFilterMode, short whereIsIndex, short messageIndex, VarParameter<TFile> aFile) {
    boolean didFind = false;
    boolean hasError = false;
    try {
      var s = StorageInfo.GetInstance();
      // Without a StorageInfo instance or without removable storage, no search takes place.
      Boolean removableAvailable = s == null ? null : s.IsRemovableStorageAvailable();
      boolean isRemovableStorageAvailable = removableAvailable != null ? removableAvailable : false;
      if (isRemovableStorageAvailable == true) {
        java.lang.String deviceStoragePath = s.GetDeviceStoragePath();
        java.lang.String removableStoragePath = s.GetRemovableStoragePath();
        // Only one direction is tried: a name containing the device path is never checked against
        // the removable one. replace swaps every occurrence, e.g. device "/dev-root" and removable
        // "/sd" turn "/dev-root/a.txt" into "/sd/a.txt".
        if (lostFileName.Value.contains(deviceStoragePath)) {
          java.lang.String newFileName = lostFileName.Value.replace(deviceStoragePath, removableStoragePath);
          java.io.File f = new java.io.File(newFileName);
          if (f.exists()) {
            didFind = true;
            aFile.Value = new TFile(f);
          }
        }
        else if (lostFileName.Value.contains(removableStoragePath)) {
          java.lang.String newFileName = lostFileName.Value.replace(removableStoragePath, deviceStoragePath);
          java.io.File f = new java.io.File(newFileName);
          if (f.exists()) {
            didFind = true;
            aFile.Value = new TFile(f);
          }
        }
      }
    } catch (Throwable e) {
    }
    if (didFind) {
      if ((aFile.Value != null ? aFile.Value.fFileRef : null) == null) {
        // 258 is 0x102: the read-only bit 0x100 plus 2, so the found file is opened read-only.
        int openFileFlags = 258;
        TFile fileToOpen = aFile.Value;
        VarParameter<Boolean> openError = new VarParameter<Boolean>(hasError);
        // The open error is not consulted; the result says only whether the file was found.
        OpenFileWithOptions(fileToOpen, openFileFlags, openError);
      }
    }
    return didFind;
  }

  /**
   * Shorter form that passes 0 as altDesiredFileType.
   */
  public static boolean FindLostFileOK(VarParameter<String> lostFileName, String docAbr, short desiredFileType, short fileFilterMode, short whereIsIndex, short messageIndex, VarParameter<TFile> aFile) {
    VarParameter<String> lostFileNameParam = new VarParameter<String>(lostFileName.Value);
    VarParameter<TFile> aFileParam = new VarParameter<TFile>(aFile.Value);
    boolean Result = FindLostFileOK(lostFileNameParam, docAbr, (short) desiredFileType, (short) 0, (short) fileFilterMode, (short) whereIsIndex, (short) messageIndex, aFileParam);
    lostFileName.Value = lostFileNameParam.Value;
    aFile.Value = aFileParam.Value;
    return Result;
  }

  /**
   * Lists names, not paths, directly inside a folder TFile and sorts them. An empty filter keeps
   * every entry, or only non-folders with excludeFolders; otherwise folders are kept unless
   * excluded, and files need an extension matching one of the "|"-separated items, ignoring case.
   * Example: filter "txt|PDF" keeps "a.pdf" and drops "b" and ".hidden".
   */
  public static ArrayList<String> GetFilenamesInFolder(TFile parentTFile, String typeFilter, boolean excludeFolders) {
    ArrayList<String> filenames = new ArrayList<String>();
    if (typeFilter == null) {
      typeFilter = "";
    }
    // Pattern.quote is needed because split takes a regular expression, where a bare "|" means
    // alternation.
    var filterArray = typeFilter.split(java.util.regex.Pattern.quote("|"));
    // A null or non-folder TFile returns an empty list.
    if (parentTFile == null ? false : parentTFile.fIsFolder) {
      try {
        java.io.File parentFile = new java.io.File(parentTFile.fFileURI.getPath());
        var files = parentFile.listFiles();
        if (files != null) {
          for (int fileIndex = 0, fileCount = files.length; fileIndex < fileCount; ++fileIndex) {
            var aFile = files[fileIndex];
            var isValid = false;
            if (typeFilter.isEmpty()) {
              if (!excludeFolders ? true : false) {
                isValid = true;
              } else if (excludeFolders ? (!aFile.isDirectory()) : false) {
                isValid = true;
              }
            } else {
              if (aFile.isDirectory()) {
                isValid = !excludeFolders;
              } else {
                // extIndex > 0 rules out names without a dot and names whose only dot is the first
                // character.
                int extIndex = aFile.getName().lastIndexOf(".");
                if (extIndex > 0) {
                  var ext = aFile.getName().substring(extIndex + 1);
                  {
                    var type = ext;
                    if (filterArray != null) {
                      for (int filterIndex = 0, filterCount = filterArray.length; filterIndex < filterCount; ++filterIndex) {
                        var filter = filterArray[filterIndex];
                        if (filter.equalsIgnoreCase(type)) {
                          isValid = true;
                          break;
                        }
                      }
                    }
                  }

                }
              }
            }
            if (isValid) {
              filenames.add(aFile.getName());
            }
          }
        }
      } catch (Exception e) {
        AndroidLogger_2.Log(4, "accord-debug", "GetFilesInFolder: unable to get file " + parentTFile.GetFullPathAndFileName());
      }

    }
    // Collections.sort orders Strings by char value, so upper-case names sort before lower-case
    // ones.
    java.util.Collections.sort(filenames);
    return filenames;
  }

  /**
   * Tests parentFolder's path plus theFolderName first as a directory and then as a file. A null
   * parentFolder returns true without any check.
   */
  public static boolean FileFolderInFolderExists(String theFolderName, TFile parentFolder) {
    boolean fileExsists = false;
    fileExsists = true;
    caltaNex.__Global.WinLogException("## FileFolderInFolderExists", "theFolderName", jalreTor.__Global.StrToUStr(theFolderName), 0);
    if (parentFolder != null) {
      String folderPath = parentFolder.fFolderName;
      // The separator is appended only when the folder path does not already end with it.
      if (sybeVik.__Global.StrEndsInU(folderPath, Character.toString(zenroVio.__Global.kPathSeparator.charAt(0)), true) == false) {
        folderPath = zenroVio.__Global.CONCAT(new String[]{folderPath, Character.toString(zenroVio.__Global.kPathSeparator.charAt(0))});
      }
      folderPath = zenroVio.__Global.CONCAT(new String[]{folderPath, jalreTor.__Global.StrToUStr(theFolderName)});
      fileExsists = lanroRo.__Global.OTDirectoryExists(folderPath);
      if (!fileExsists) {
        fileExsists = lanroRo.__Global.OTFileExists(folderPath);
      }
    }
    return fileExsists;
  }

  /**
   * Copies one file's bytes with FileChannel.transferTo, overwriting toPath; a failure while
   * opening or transferring is logged and returns false.
   */
  public static boolean CopyFileFromTo(String fromPath, String toPath) {
    boolean success = true;
    FileChannel source = null;
    FileChannel destination = null;
    File sourceFile = new File(fromPath);
    File destFile = new File(toPath);
    try {
      try {
        source = new FileInputStream(sourceFile).getChannel();
        destination = new FileOutputStream(destFile).getChannel();
        source.transferTo(0, source.size(), destination);
      } catch (Exception e) {
        AndroidLogger_2.Log(4, "accord-debug", "Error copying file (" + fromPath + "): " + e.getMessage());
        success = false;
      }
      // Channels are closed after the inner try so that one that did open is still released; an
      // exception from close leaves through rethrow$.
      if (source != null) {
        source.close();
      }
      if (destination != null) {
        destination.close();
      }
    } catch (Throwable ex) {
      throw rethrow$(ex);
    }
    return success;
  }

  /**
   * Depth first: contents are removed before the item itself. With deleteRoot false everything
   * below the root goes and the root stays; with deleteRoot true the root goes too. The result is
   * only the outcome of this item's own delete, so failures among its children do not show in it.
   */
  static boolean RecursiveDeleteFileOK$DeleteFileAndContentsOK(File theFile, boolean deleteRoot, boolean isRoot) {
    boolean success = true;
    var contents = theFile.listFiles();
    if (contents != null) {
      for (int childIndex = 0, childCount = contents.length; childIndex < childCount; ++childIndex) {
        var av = contents[childIndex];
        RecursiveDeleteFileOK$DeleteFileAndContentsOK(av, deleteRoot, false);
      }
    }
    boolean shouldDelete = false;
    if (deleteRoot == false) {
      shouldDelete = !isRoot;
    } else {
      // For the root, shouldDelete is deleteRoot; every item below the root is always deleted.
      if (isRoot) {
        shouldDelete = deleteRoot;
      } else {
        shouldDelete = true;
      }
    }
    if (shouldDelete) {
      success = theFile.delete();
    }
    return success;
  }

  /**
   * Starts the recursion with the given item as root.
   */
  public static boolean RecursiveDeleteFileOK(File delFile, boolean deleteRoot) {
    boolean Result = RecursiveDeleteFileOK$DeleteFileAndContentsOK(delFile, deleteRoot, true);
    return Result;
  }

  /**
   * Adds up file lengths below a folder, or returns a plain file's own length. listFiles gives
   * null for a plain file, which separates the two cases; an empty folder adds 0, and a folder's
   * own length is never counted.
   */
  public static long RecursiveSumFileSize(File targetFile) {
    long sum = 0;
    var contents = targetFile.listFiles();
    if (contents == null) {
      sum += targetFile.length();
    }
    else {
      if (contents != null) {
        for (var av : contents) {
          sum += RecursiveSumFileSize(av);
        }
      }
    }
    return sum;
  }

  /**
   * Builds the archive path from fromFolder's URI path, a separator and fileName, and the target
   * from toFolder's URI path or its fFolderName, logs both, then unzips.
   */
  public static void ExtractFileArchiveInFolder(String fileName, TFile fromFolder, TFile toFolder) {
    java.lang.String fromPath;
    java.lang.String toPath;
    fromPath = fromFolder != null ? (fromFolder.fFileURI != null ? fromFolder.fFileURI.getPath() : null) : null;
    fromPath = zenroVio.__Global.CONCAT(new String[]{fromPath, zenroVio.__Global.kPathSeparator, fileName});
    toPath = toFolder != null ? (toFolder.fFileURI != null ? toFolder.fFileURI.getPath() : toFolder.fFolderName) : null;
    AndroidLogger_2.Log(0, "accord-extract", String.format("fromPath: %s", fromPath));
    AndroidLogger_2.Log(0, "accord-extract", String.format("toPath: %s", toPath));
    unZip(fromPath, toPath);
  }

  /**
   * Opens the archive file and extracts it through the stream overload; failures are logged, and
   * the file stream is closed in finally. A null path on either side returns at once.
   */
  public static void unZip(String zipPath, String toPath) {
    java.io.InputStream inStream = null;
    if (zipPath == null ? true : toPath == null) {
      return;
    }
    try {
      try {
        inStream = new FileInputStream(zipPath);
        unZip(inStream, toPath);
      } catch (Exception e) {
        AndroidLogger_2.Log(4, "accord-extract", String.format("ERROR: %s", e.getMessage()));
      } finally {
        if (inStream != null) {
          inStream.close();
        }
      }
    } catch (Throwable ex) {
      throw rethrow$(ex);
    }
  }

  /**
   * Extracts each zip entry below toPath, creating folders as needed and overwriting existing
   * files, copying through an 8 KB buffer. Any exception ends the extraction silently, and entries
   * already written stay on disk.
   */
  public static void unZip(java.io.InputStream inStream, String toPath) {
    byte[] buffer = new byte[8192];
    // A trailing "/" makes toPath plus an entry name a valid path.
    if (!toPath.endsWith("/")) {
      toPath = toPath + "/";
    }
    java.io.File myFileLocation = new java.io.File(toPath);
    if (myFileLocation.isDirectory() == false) {
      myFileLocation.mkdirs();
    }
    try {
      java.io.BufferedInputStream myBufferedInputStream = new java.io.BufferedInputStream(inStream, buffer.length);
      java.util.zip.ZipInputStream myZipInputStream = new java.util.zip.ZipInputStream(myBufferedInputStream);
      while (true) {
        var myZipEntry = myZipInputStream.getNextEntry();
        if (myZipEntry == null) {
          break;
        }
        String sName = myZipEntry.getName();
        // Only the start of the entry name is tested, so a top-level dotted folder is skipped with
        // all its content, while "a/.x" is still extracted.
        if (sName.startsWith(".") ? true : sName.startsWith("__MACOSX")) {
          continue;
        }
        // Skip entries whose names would resolve outside the target folder
        if (!new File(toPath, sName).getCanonicalPath().startsWith(myFileLocation.getCanonicalPath() + File.separator)) {
          continue;
        }
        java.lang.String myPath = toPath + myZipEntry.getName();
        // The written path may differ from the checked one: quotes and parentheses become "_",
        // listed combining accents are dropped and other characters outside printable ASCII become
        // "_".
        myPath = GetSafePathFileNameUStr(myPath);
        java.io.File myFile = new java.io.File(myPath);
        if (myZipEntry.isDirectory()) {
          myFile.mkdirs();
          continue;
        }
        java.io.File myParentDir = myFile.getParentFile();
        // Parent folders are made for files whose folders had no entry of their own in the
        // archive.
        if ((myParentDir == null ? false : myParentDir.isDirectory() == false)) {
          myParentDir.mkdirs();
        }
        java.io.FileOutputStream myFileOutputStream = new java.io.FileOutputStream(myFile, false);
        java.io.BufferedOutputStream myBufferedOutputStream = new java.io.BufferedOutputStream(myFileOutputStream, buffer.length);
        while (true) {
          var iSize = myZipInputStream.read(buffer, 0, buffer.length);
          // At the entry's end the output is flushed and closed before moving on to the next
          // entry.
          if (iSize == -1) {
            myZipInputStream.closeEntry();
            myBufferedOutputStream.flush();
            myBufferedOutputStream.close();
            break;
          }
          myBufferedOutputStream.write(buffer, 0, iSize);
        }
      }
      myZipInputStream.close();
    } catch (Throwable e) {
    }
  }

  /**
   * Adds up the uncompressed sizes recorded for each zip entry; any error returns the total
   * reached so far, 0 when the file could not be opened.
   */
  public static long GetUnZippedSize(String myZip) {
    long myUnzippedSize = 0;
    try {
      java.util.zip.ZipFile myZipFile;
      myZipFile = new java.util.zip.ZipFile(myZip);
      java.util.Enumeration<?> enumeration;
      enumeration = myZipFile.entries();
      if (enumeration == null) {
      }
      else {
        while (enumeration.hasMoreElements()) {
          var myZipEntry = (java.util.zip.ZipEntry) enumeration.nextElement();
          if (myZipEntry != null) {
            myUnzippedSize += myZipEntry.getSize();
          }
        }
      }
      myZipFile.close();
    } catch (Throwable e) {
    }
    return myUnzippedSize;
  }

  /**
   * Divides by 1024 * 1024, so 5,242,880 free bytes give 5.0.
   */
  public static double GetFreeSpaceInMB(boolean bIsMainStorage) {
    long myInt64 = GetFreeSpaceInBytes(bIsMainStorage);
    long myDivisor = (long) 1024 * 1024;
    return (double) myInt64 / myDivisor;
  }

  /**
   * Only main storage is measured, and any other request returns 0; getUsableSpace reports what
   * this process may use on the volume of the files folder.
   */
  public static long GetFreeSpaceInBytes(boolean bIsMainStorage) {
    if (!bIsMainStorage) {
      return 0;
    }
    return SettingsManager.GetInstance().GetFilesFolder().getUsableSpace();
  }

  /**
   * Lower-cases the name with SetToLowerCaseNMR, replaces space, '-', char 0x92, the apostrophe,
   * '.', both parentheses, '&' and both slashes with '_', and maps characters 233 and 232 to 'e',
   * 241 to 'n', 246 to 'o' and 252 to 'u'. Example: "My Notes (v2).txt" becomes
   * "my_notes__v2__txt".
   */
  public static void GetSafeFileName(VarParameter<String> aCode) {
    String aFileName = aCode.Value;
    VarParameter<String> nameParam = new VarParameter<String>(aFileName);
    caltaNex.__Global.SetToLowerCaseNMR(nameParam);
    aFileName = nameParam.Value;
    nameParam = new VarParameter<String>(aFileName);
    sybeVik.__Global.ReplaceCharWithSub(' ', '_', nameParam);
    aFileName = nameParam.Value;
    nameParam = new VarParameter<String>(aFileName);
    sybeVik.__Global.ReplaceCharWithSub('-', '_', nameParam);
    aFileName = nameParam.Value;
    nameParam = new VarParameter<String>(aFileName);
    sybeVik.__Global.ReplaceCharWithSub((char) 0x92, '_', nameParam);
    aFileName = nameParam.Value;
    nameParam = new VarParameter<String>(aFileName);
    sybeVik.__Global.ReplaceCharWithSub((char) 0x27, '_', nameParam);
    aFileName = nameParam.Value;
    nameParam = new VarParameter<String>(aFileName);
    sybeVik.__Global.ReplaceCharWithSub('.', '_', nameParam);
    aFileName = nameParam.Value;
    nameParam = new VarParameter<String>(aFileName);
    sybeVik.__Global.ReplaceCharWithSub('(', '_', nameParam);
    aFileName = nameParam.Value;
    nameParam = new VarParameter<String>(aFileName);
    sybeVik.__Global.ReplaceCharWithSub(')', '_', nameParam);
    aFileName = nameParam.Value;
    nameParam = new VarParameter<String>(aFileName);
    sybeVik.__Global.ReplaceCharWithSub('&', '_', nameParam);
    aFileName = nameParam.Value;
    nameParam = new VarParameter<String>(aFileName);
    sybeVik.__Global.ReplaceCharWithSub('/', '_', nameParam);
    aFileName = nameParam.Value;
    nameParam = new VarParameter<String>(aFileName);
    sybeVik.__Global.ReplaceCharWithSub('\\', '_', nameParam);
    aFileName = nameParam.Value;
    nameParam = new VarParameter<String>(aFileName);
    sybeVik.__Global.ReplaceCharWithSub((char) 233, 'e', nameParam);
    aFileName = nameParam.Value;
    nameParam = new VarParameter<String>(aFileName);
    sybeVik.__Global.ReplaceCharWithSub((char) 232, 'e', nameParam);
    aFileName = nameParam.Value;
    nameParam = new VarParameter<String>(aFileName);
    sybeVik.__Global.ReplaceCharWithSub((char) 241, 'n', nameParam);
    aFileName = nameParam.Value;
    nameParam = new VarParameter<String>(aFileName);
    sybeVik.__Global.ReplaceCharWithSub((char) 246, 'o', nameParam);
    aFileName = nameParam.Value;
    nameParam = new VarParameter<String>(aFileName);
    sybeVik.__Global.ReplaceCharWithSub((char) 252, 'u', nameParam);
    aFileName = nameParam.Value;
    aCode.Value = aFileName;
  }

  /**
   * Strips accents with StripAccents, then keeps printable ASCII from 0x20 to 0x7E except the
   * apostrophe and parentheses, which become '_' like every other character. The result has the
   * stripped input's length. Example: "Bob's (1).txt" becomes "Bob_s _1_.txt"; spaces and slashes
   * pass unchanged.
   */
  public static String GetSafePathFileName (final String inFileName) {
    VarParameter<String> tempFileName =   new VarParameter<String>(inFileName);
    caltaNex.__Global.StripAccents(tempFileName);
    String lFileName =     tempFileName.Value;
    List<Character> fileNameChars =   new java.util.ArrayList<Character>();
    for (char aChar : lFileName.toCharArray()) {
      switch (aChar){
        case '\'':  
          case '(':
          case ')':
            fileNameChars.add('_');
            break;
          default:
            if ((aChar >= 0x20) && (aChar < 0x7F)) {
              fileNameChars.add(aChar);
            } else {
              fileNameChars.add('_');
            }
          }
        }
        char[] codes =   new char[fileNameChars.size()];
        int i = 0;
        for (Character char_ : fileNameChars) {
        codes[i++] = char_ != null ? char_ : '\0';
        }
        String fileNameStr = new String(codes);
        return fileNameStr;
    }

  /**
   * Like GetSafePathFileName but without StripAccents: combining marks listed in IsUnicodeAccent
   * are dropped rather than replaced, so "e" followed by U+0301 comes out as "e". Slashes pass, so
   * it works on whole paths, as unZip uses it.
   */
  public static String GetSafePathFileNameUStr (final String inFileName) {
    List<Character> fileNameChars =   new java.util.ArrayList<Character>();
    for (char aChar : inFileName.toCharArray()) {
      switch (aChar){
        case '\'':  
          case '(':
          case ')':
            fileNameChars.add('_');
            break;
          default:
            // combining accents are dropped, other non-printable characters become '_'
            if ((aChar >= 0x20) && (aChar < 0x7F)) {
              fileNameChars.add(aChar);
            } else if (!GetSafePathFileNameUStr$IsUnicodeAccent(aChar)) fileNameChars.add('_');
          }
        }
        char[] codes =   new char[fileNameChars.size()];
        int i = 0;
        for (Character char_ : fileNameChars) {
        codes[i++] = char_ != null ? char_ : '\0';
        }
        String fileNameStr = new String(codes);
        return fileNameStr;
    }

  /**
   * True only for the listed code points from the combining diacritics block starting at U+0300;
   * unlisted marks such as U+0305 become '_' in the caller.
   */
  static boolean GetSafePathFileNameUStr$IsUnicodeAccent (int uniCodePoint) {
    boolean result = false;
    switch (uniCodePoint) {
      case 0x300:  
      case 0x301:
      case 0x302:
      case 0x303:
      case 0x304:
      case 0x306: 
      case 0x307: 
      case 0x308: 
      case 0x30a:
      case 0x30c: 
      case 0x31e: 
      case 0x323: 
      case 0x327: 
      case 0x32e: 
      case 0x32f: 
      case 0x331: 
      case 0x345:
      case 0x357: 
      case 0x35d: 
      case 0x35e:  
        result=true;
    }
    return result;
  }

    /**
     * Only switches to little-endian; without the flag the buffer keeps ByteBuffer's big-endian
     * default. It must run on a fresh buffer before any view buffer is made from it.
     */
    public static void CheckSetEndianness(TFile theFile, java.nio.ByteBuffer aBuffer){
        if  (theFile.fDoEndianSwap) {
            aBuffer.order(ByteOrder.LITTLE_ENDIAN);
        }
    }

  /**
   * Replaces the file's content with theString encoded as UTF-8, creating the file first when
   * needed; any exception, such as a missing parent folder, returns false.
   */
  public static boolean WriteStringToFileOK(final String theString, File theFile) {
    boolean result = true;    
    try {
      if (!theFile.exists()) {
        theFile.createNewFile();
      }
      FileOutputStream fOut = new FileOutputStream(theFile, false);
      OutputStreamWriter out = new OutputStreamWriter( fOut, java.nio.charset.StandardCharsets.UTF_8 );
      out.append(theString);
      out.flush();
      out.close();
    } catch  (Throwable e) {
      result = false;
    }
    return result;
  }

  /**
   * Same as WriteStringToFileOK but opens the stream in append mode, so the UTF-8 text is added at
   * the end.
   */
  public static boolean AppendStringToFileOK(final String theString, File theFile) {
    boolean result = true;
    try {
      if (!theFile.exists()) {
        theFile.createNewFile();
      }
      FileOutputStream fOut = new FileOutputStream(theFile, true); // IF WE ARE APPENDING
      OutputStreamWriter out = new OutputStreamWriter( fOut, java.nio.charset.StandardCharsets.UTF_8 );
      out.append(theString);
      out.flush();
      out.close();
    } catch  (Throwable e) {
      result = false;
    }
    return result;
  }

  // 0 = JSON object, 1 = JSON array, -1 = neither
  public static int DetermineJsonType(String jsonStr){
    int theResult = -1;
    // JsonObject.Load is tried first and JsonArray.Load only when it throws, so the first parser
    // that accepts the text decides.
    try {
        JsonObject.Load(jsonStr);
        theResult = 0;
    } catch (Throwable e1) {
        try {
            JsonArray.Load(jsonStr);
            theResult = 1;
        } catch (Throwable e2) {
            theResult = -1;
        }
    }
    return theResult;
}

  /**
   * Serializes each element of inArray with GetJSONFromDict and stores the resulting JSON array
   * text in theOutput; elements that are not TDictionary reach the helper as null. On an error or
   * a null array theOutput keeps its earlier value, or "" if that was null.
   */
  public static void GetJSONOutputFromArray(final TObjectArray inArray, int inOutputEncoding, VarParameter<String> theOutput) {
    if (inArray != null) {
      try {
        JsonArray baseJSON = new JsonArray();
        int itemCount = inArray.NumObjects();    
        // TObjectArray indices run from 1 to NumObjects.
        for (int i=1; i<=itemCount; i++) {
          TObject aObj = inArray.ObjectAtIndex(i);      
          TDictionary aDict = (aObj instanceof TDictionary ? (TDictionary) aObj : null);
          JsonObject aJSONDict = GetJSONOutputFromArray$GetJSONFromDict(aDict);
          baseJSON.Add(aJSONDict);
        }
        theOutput.Value = baseJSON.ToJson();
      } catch (Exception e) {
        AndroidLogger_2.Log(4, "accord-places", String.format ("*** ERROR Getting Json *** :: %s", e.getMessage()));
      }
    }
    if (Remobjects.Elements.System.__Global.op_Equality(theOutput.Value, null) ) theOutput.Value = "";
  }

  /**
   * Converts one TDictionary's hash map to a JsonObject. Integer and Double values become numbers,
   * Strings are converted to UTF-8 text, and nested HashMaps are read as typed wrappers holding a
   * data type number and a data object. Null values and values of other types become an object
   * with an empty "JSON.Data" string. A wrapper whose type is not 1 to 5 leaves its key out.
   */
  static JsonObject GetJSONOutputFromArray$GetJSONFromDict(TDictionary inDict) {
    try {
    TDictionary inDict2 = null;
    JsonObject jsonOutput = new JsonObject();
    // Keys follow HashMap iteration order, so the key order in the output is not predictable.
    Iterable keys = inDict.fHashMap.keySet();
    if (keys != null) {
        Iterator keyIterator = keys.iterator();
        if (keyIterator != null) {
            Throwable loopError = null;
            try {
                while (keyIterator.hasNext()) {
                    String aKey = (String) keyIterator.next();
                    JsonNode jsonValue = null;
                    Object mapValue = inDict.fHashMap.get(aKey);
                    if (mapValue != null) {
                        if ((mapValue instanceof Integer)) {
                            jsonValue = new JsonIntegerValue(((Integer) mapValue).intValue());
                        }
                        else if ((mapValue instanceof Double)) {
                            jsonValue = new JsonFloatValue(((Double) mapValue).doubleValue());
                        }
                        else if ((mapValue instanceof String)) {
                            String aStr = String.valueOf(mapValue);
                            VarParameter<String> convertedStr = new VarParameter<String>((String)aStr);
                            // Mac Roman (code page 10000) to UTF-8 (code page 65001)
                            lanroRo.__Global.OTConvertTextEncodingOK(convertedStr, 10000, 65001);
                            aStr = convertedStr.Value;
                            jsonValue = new JsonStringValue(aStr);
                        }
                        else if ((mapValue instanceof HashMap)) {
                            // A new TDictionary is made around the nested map so its two entries
                            // can be read; inDict2 is reused later for array elements.
                            VarParameter<TDictionary> createdDict = new VarParameter<TDictionary>((TDictionary)inDict2);
                            lanroRo.__Global.CreateDictionary(createdDict);
                            inDict2 = createdDict.Value;
                            inDict2.fHashMap = (HashMap) mapValue;
                            // The nested map must hold an Integer under this key; a missing one
                            // throws, which ends the whole conversion through rethrow$.
                            Integer dataType = ((Integer) inDict2.fHashMap.get("dictionary.datatype CFNumberRef")).intValue();
                            Object dataObject = inDict2.fHashMap.get("dictionary.data CFDataRef");
                            TObject theData = (dataObject instanceof TObject) ? ((TObject) dataObject) : null;
                            // stored data type 1: string array, 5: unicode string array, 2: long int array,
                            // 3: array of dictionaries, 4: dictionary
                            int dataLType = -1;
                            final Integer strArrayType = 0x1;
                            // Each type test runs only when the earlier ones failed; a null
                            // dataType matches none of them because the constants are never null.
                            if (dataType != null ? (strArrayType != null && dataType.intValue() == strArrayType.intValue()) : (strArrayType == null) ) {
                                dataLType = 0;
                            }
                            if (dataLType != 0) {
                                final Integer uStrArrayType = 0x5;
                                if (dataType != null ? (uStrArrayType != null && dataType.intValue() == uStrArrayType.intValue()) : (uStrArrayType == null) ) {
                                    dataLType = 1;
                                }

                                if (dataLType != 1) {
                                    final Integer longIntArrayType = 0x2;
                                    if (dataType != null ? (longIntArrayType != null && dataType.intValue() == longIntArrayType.intValue()) : (longIntArrayType == null) ) {
                                        dataLType = 2;
                                    }
                                    if (dataLType != 2) {
                                        final Integer objectArrayType = 0x3;
                                        if (dataType != null ? (objectArrayType != null && dataType.intValue() == objectArrayType.intValue()) : (objectArrayType == null) ) {
                                            dataLType = 3;
                                        }
                                        if (dataLType != 3) {
                                            final Integer dictionaryType = 0x4;
                                            if (dataType != null ? (dictionaryType != null && dataType.intValue() == dictionaryType.intValue()) : (dictionaryType == null) ) {
                                                dataLType = 4;
                                            }
                                        }
                                    }
                                }
                            }
                            switch (dataLType){
                              case 0: {
                                  JsonArray jsonArray = new JsonArray();
                                  TStrArray strArray = (theData instanceof TStrArray) ? ((TStrArray)theData) : null;
                                  int itemCount = strArray.NumStrings();
                                  // The source arrays are read from index 1.
                                  for (int i = 0x1; i <= itemCount; i++) {
                                      ((JsonArray)jsonArray).Add(strArray.StringAtIndex(i));
                                  }
                                  jsonValue = jsonArray;
                              }
                              break;
                              case 1: {
                                  JsonArray jsonArray = new JsonArray();
                                  TUStrArray uStrArray = (theData instanceof TUStrArray) ? ((TUStrArray)theData) : null;
                                  int itemCount = uStrArray.NumStrings();
                                  for (int i = 0x1; i <= itemCount; i++) {
                                      ((JsonArray)jsonArray).Add(uStrArray.StringAtIndex(i));
                                  }
                                  jsonValue = jsonArray;
                              }
                              break;
                              case 2: {
                                  JsonArray jsonArray = new JsonArray();
                                  TLongIntArray longIntArray = (theData instanceof TLongIntArray) ? ((TLongIntArray)theData) : null;
                                  int itemCount = longIntArray.NumLongInts();
                                  for (int i = 0x1; i <= itemCount; i++) {
                                      ((JsonArray)jsonArray).Add(JsonIntegerValue.op_Implicit(longIntArray.LongIntAtIndex(i)));
                                  }
                                  jsonValue = jsonArray;
                              }
                              break;
                              case 3: {
                                  JsonArray jsonArray = new JsonArray();
                                  TObjectArray objectArray = (theData instanceof TObjectArray) ? ((TObjectArray)theData) : null;
                                  int itemCount = objectArray.NumObjects();
                                  for (int i = 0x1; i <= itemCount; i++) {
                                      TObject tmpObj = objectArray.ObjectAtIndex(i);
                                      // Each array element is converted by recursion and must be a
                                      // TDictionary; anything else is passed on as null.
                                      inDict2 = (tmpObj instanceof TDictionary) ? ((TDictionary)tmpObj) : ((TDictionary)null);
                                      ((JsonArray)jsonArray).Add(GetJSONOutputFromArray$GetJSONFromDict(inDict2));
                                  }
                                  jsonValue = jsonArray;
                              }
                              break;
                              case 4: 
                                  jsonValue = GetJSONOutputFromArray$GetJSONFromDict((theData instanceof TDictionary) ? ((TDictionary)theData) : null);
                                  break;
                              default: 
                                  // an unknown data type leaves the key out
                                  break;
                            }
                        }
                        else {
                            // Values of unknown type, like null values, are written as
                            // {"JSON.Data": ""}, the marker GetDictionaryFromJSONObject turns back
                            // into an empty string.
                            jsonValue = new JsonObject();
                            String theStr = "";
                            JsonStringValue jaData = new JsonStringValue(theStr);
                            ((JsonObject)jsonValue).Add("JSON.Data", jaData);
                        }
                    }
                    else {
                        jsonValue = new JsonObject();
                        String theStr = "";
                        JsonStringValue jaData = new JsonStringValue(theStr);
                        ((JsonObject)jsonValue).Add("JSON.Data", jaData);
                    }
                    if (jsonValue != null) {
                        jsonOutput.Add(aKey, jsonValue);
                    }
                }
            }
            catch (java.lang.Throwable thrown) {
                // The loop error is held until the iterator has had its chance to close, and then
                // thrown again.
                loopError = thrown;
            }
            if (keyIterator instanceof java.io.Closeable) {
                java.io.Closeable closeableIterator = (java.io.Closeable)keyIterator;
                closeableIterator.close();
            }

            if (loopError != null) {
                throw loopError;
            }

        }

    }

    return jsonOutput;
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Parses sInput into toArray. A JSON array becomes the object array from
   * GetObjectArrayFromJSONArray, and a JSON object becomes a one-element TObjectArray holding its
   * TDictionary. Errors set sError to a general message and are logged; null or empty input
   * returns without touching either holder.
   */
  public static void ParseJSONDataAsArray(String sInput, VarParameter<TObjectArray> toArray, VarParameter<String> sError){
    try {
    TDictionary aDict = null;
    TStrArray strings = null;
    TLongIntArray numbers = null; 
    JsonObject baseJSON = null;
    JsonArray baseArray = null;
    if ( (Remobjects.Elements.System.__Global.op_Equality(sInput, null)) || (Remobjects.Elements.System.__Global.op_Equality(sInput, "")) ) {
      return;
    }
    try {
      // The text is parsed twice, once to detect its kind and once to load it.
      switch (DetermineJsonType(sInput)) {
        case 1:
          Object loadedArray = JsonArray.Load(sInput);
          baseArray = loadedArray instanceof JsonArray ? (JsonArray) loadedArray : null;
          VarParameter<TStrArray> stringsParam=new VarParameter<TStrArray>(strings);
          VarParameter<TLongIntArray> numbersParam=new VarParameter<TLongIntArray>(numbers);
          VarParameter<TObjectArray> arrayParam= new VarParameter<TObjectArray>(toArray.Value);
          // An array of only strings or only numbers fills no object array, so toArray keeps the
          // value it had on entry.
          GetObjectArrayFromJSONArray(baseArray, stringsParam, numbersParam, arrayParam);
          strings = stringsParam.Value;
          numbers = numbersParam.Value;
          toArray.Value = arrayParam.Value;
          break;
        case 0:
              Object loadedObject = JsonObject.Load(sInput);
              toArray.Value = new TObjectArray();
              baseJSON = loadedObject instanceof JsonObject ? (JsonObject) loadedObject : null;
              VarParameter<TDictionary> dictParam=new VarParameter<TDictionary>(aDict);
              GetDictionaryFromJSONObject(baseJSON, dictParam);
              aDict =dictParam.Value;
              toArray.Value.AddObject(aDict);
            break;
        default:{
          sError.Value = "JSON value is not an Object or Array";
          // This specific message is replaced by the general one in the catch below.
          throw new IllegalArgumentException(sError.Value);}
      }

    } catch (Exception e) {
        sError.Value = "Error parsing JSON data" ;
        AndroidLogger_2.Log(4, "accord-debug", String.format ("Error parsing JSON: %s", e.getMessage()));
    }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

/**
 * Rebuilds a TDictionary from a JSON object, creating it only when the first key with a supported
 * value appears; an object without such a key leaves the holder null. Nested objects recurse,
 * except those with a "JSON.Data" key, which become an empty string. Arrays become a TStrArray,
 * TLongIntArray or TObjectArray; integers, floats and strings are stored with the matching setter.
 */
public static void GetDictionaryFromJSONObject(JsonObject inJSON, VarParameter<TDictionary> theDictionary) {
  TDictionary newDictionary = null;
  TStrArray newStringArray = null;
  TLongIntArray newNumberArray = null;
  JsonObject aDict = null;
  JsonArray aArray = null;
  JsonNode aObj = null;
  
  theDictionary.Value = null;
  
  for (String key : inJSON.getKeys()) {
    aObj = inJSON.getItem(key);
    
    if (aObj == null)
      continue;
    
    if ((aObj instanceof JsonObject) || (aObj instanceof JsonArray) || (aObj instanceof JsonIntegerValue) || (aObj instanceof JsonFloatValue) || (aObj instanceof JsonStringValue))
    {      
      if (theDictionary.Value == null)
        lanroRo.__Global.CreateDictionary(theDictionary);
    }
    else
      continue;
    
    // Extract the value of JSONNode
    if (aObj != null) {
      if ((aObj instanceof JsonObject)) {
        try {
          aDict = (aObj instanceof JsonObject) ? (JsonObject)aObj : null;
          
          boolean bValue = false;
          for (String aKey : aDict.getKeys()) {
            // Any object that contains this key is taken as the marker from GetJSONFromDict,
            // whatever other keys it has.
            if (aKey != null && "JSON.Data".equals(__Extensions.ToString(aKey))) {
              bValue = true;
            }
          }
          
          if (bValue) {
            String strData = "";
            lanroRo.__Global.SetDictionaryData(theDictionary.Value, key, strData);
          } else {
            aDict = (aObj instanceof JsonObject) ? (JsonObject)aObj : null;
            VarParameter<TDictionary> pNewDictionary = new VarParameter<TDictionary>(newDictionary);
            GetDictionaryFromJSONObject(aDict, pNewDictionary);
            newDictionary = pNewDictionary.Value;
            
            // A nested object without supported values returns null, and its key is left out.
            if (newDictionary != null)
              lanroRo.__Global.SetDictionaryDictionary(theDictionary.Value, key, newDictionary);
          }
        }
        catch (Exception E) {
          AndroidLogger_2.Log(4, "accord-debug", String.format("Error parsing JSON Object: %s", E.getMessage()));
        }
      } 
      else if (aObj instanceof JsonArray) {
        TObjectArray newObjectArray = null;
        aArray = ((aObj instanceof JsonArray) ? (JsonArray)aObj : null);
        
        VarParameter<TStrArray> pNewStringArray = new VarParameter<TStrArray>(newStringArray);
        VarParameter<TLongIntArray> pNewNumberArray = new VarParameter<TLongIntArray>(newNumberArray);
        VarParameter<TObjectArray> pNewObjectArray = new VarParameter<TObjectArray>(newObjectArray);
      
        GetObjectArrayFromJSONArray(aArray, pNewStringArray, pNewNumberArray, pNewObjectArray);
        newStringArray = pNewStringArray.Value;
        newNumberArray = pNewNumberArray.Value;
        newObjectArray = pNewObjectArray.Value;
        
        
        // A strings-only or numbers-only array fills only one of the three arrays; for a mixed
        // array the loose strings and numbers are dropped and only nested objects and arrays
        // remain.
        if (newStringArray != null)
          lanroRo.__Global.SetDictionaryTStrArrayObject(theDictionary.Value, key, newStringArray);
        else if (newNumberArray != null)
          lanroRo.__Global.SetDictionaryTLongIntArrayObject(theDictionary.Value, key, newNumberArray);
        else if (newObjectArray != null)
          lanroRo.__Global.SetDictionaryArray(theDictionary.Value, key, newObjectArray);
      } else if (!(aObj instanceof JsonIntegerValue)) {
        if ((aObj instanceof JsonFloatValue)) {
          lanroRo.__Global.SetDictionaryDouble(theDictionary.Value, key, aObj.getFloatValue());
        } else if ((aObj instanceof JsonStringValue)) {
          lanroRo.__Global.SetDictionaryUnicodeString(theDictionary.Value, key, aObj.getStringValue());
        }
      } else {
        // The integer value is narrowed to int.
        lanroRo.__Global.SetDictionaryNumber(theDictionary.Value, key, (int)aObj.getIntegerValue());
      } 
    }
    
    
  }
}

/**
 * Classifies a JSON array in a first pass: only strings gives a TStrArray, only numbers a
 * TLongIntArray, anything else neither. A second pass adds the strings or numbers to whichever was
 * made, and collects nested objects as TDictionary and nested arrays as their converted arrays in
 * the object array, created on first need. An empty array counts as strings-only and yields an
 * empty TStrArray.
 */
public static void GetObjectArrayFromJSONArray(JsonArray inJSON, VarParameter<TStrArray> theStringArray, VarParameter<TLongIntArray> theNumberArray, VarParameter<TObjectArray> theObjectArray) {
  boolean bStringOnly = true;
  boolean bNumberOnly = true;
  TDictionary newDictionary = null;
  TStrArray newStringArray = null;
  TLongIntArray newNumberArray = null;
  JsonNode aObj = null;
  
  theStringArray.Value = null;
  theNumberArray.Value = null;
  
  // The scan ends early once both flags are false.
  for (int i = 0; i < inJSON.getCount() && (bStringOnly || bNumberOnly); i++) {
    aObj = inJSON.getItem(i);
    
    if (aObj != null) {
      if ((aObj instanceof JsonIntegerValue) || (aObj instanceof JsonFloatValue)) {
        bStringOnly = false;
        continue;
      }
      if ((aObj instanceof JsonStringValue)) {
        bNumberOnly = false;
        
        continue;
      } 
    } 
    
    // A null element, or one that is neither string nor number, clears both flags.
    bNumberOnly = false; bStringOnly = false;
  }
  
  if (bStringOnly) {
    theStringArray.Value = new TStrArray();
  } else if (bNumberOnly) {
    theNumberArray.Value = new TLongIntArray();
  }
  
  for (int i = 0; i < inJSON.getCount(); i++) {
    aObj = inJSON.getItem(i);
    
    if ((aObj instanceof JsonObject)) {
      if (theObjectArray.Value == null) {
        theObjectArray.Value = new TObjectArray();
      }
      
      JsonObject aMyObj = (aObj instanceof JsonObject) ? (JsonObject)aObj : null;
      VarParameter<TDictionary> pNewDictionary = new VarParameter<TDictionary>(newDictionary);
      GetDictionaryFromJSONObject(aMyObj, pNewDictionary);
      newDictionary = pNewDictionary.Value;
      theObjectArray.Value.AddObject(newDictionary);
    } else if ((aObj instanceof JsonArray)) {
      if (theObjectArray.Value == null) {
        theObjectArray.Value = new TObjectArray();
      }
      
      TObjectArray newObjectArray = null;
      JsonArray aMyObj2 = (aObj instanceof JsonArray) ? (JsonArray)aObj : null;
      
      VarParameter<TStrArray> pNewStringArray = new VarParameter<TStrArray>(newStringArray);
      VarParameter<TLongIntArray> pNewNumberArray = new VarParameter<TLongIntArray>(newNumberArray);
      VarParameter<TObjectArray> pNewObjectArray = new VarParameter<TObjectArray>(newObjectArray);
      
      GetObjectArrayFromJSONArray(aMyObj2, pNewStringArray, pNewNumberArray, pNewObjectArray);
      newStringArray = pNewStringArray.Value;
      newNumberArray = pNewNumberArray.Value;
      newObjectArray = pNewObjectArray.Value;
      
      if (newStringArray != null) {
        theObjectArray.Value.AddObject(newStringArray);
      } else if (newNumberArray != null) {
        theObjectArray.Value.AddObject(newNumberArray);
      } else if (newObjectArray != null) {
        theObjectArray.Value.AddObject(newObjectArray);
      }
    } else if ((aObj instanceof JsonStringValue)) {
      // Without a string array, as for ["a", 2], the strings are dropped.
      if (theStringArray.Value != null) { 
        theStringArray.Value.AddString(aObj.getStringValue());
      }
    } else if ((aObj instanceof JsonIntegerValue) || (aObj instanceof JsonFloatValue)) {
      // The number array holds integers, so a decimal is rounded to the nearest one.
      if (theNumberArray.Value != null) {
        theNumberArray.Value.AddLongInt((aObj instanceof JsonFloatValue) ? (int)Math.round(aObj.getFloatValue()) : (int)aObj.getIntegerValue());
      }
    }
  } 
}

    /**
     * Throws any Throwable, checked ones included, without declaring them: T is inferred as
     * RuntimeException at each call, so the cast is unchecked and the original exception passes
     * unchanged. Callers write "throw rethrow$(e)" only to satisfy the compiler; the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
};
