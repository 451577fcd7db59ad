package zalviVan;

import AndroidLogger.AndroidLogger_2;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import zenroVio.TCharArray;

import lanroRo.TByteBuffer;
import lanroRo.TDoubleArray;
import lanroRo.TLongIntArray;

import galveFen.SettingsManager;
import galveFen.StorageInfo;

@SuppressWarnings("all")
public class __Global {

  public static void FillLongIntArrayFromFile(TFile aFile, TLongIntArray outArray, int atFPos, int atArrayIndex, int numItems, @ValueTypeParameter VarParameter<Boolean> hasError) {
    hasError.Value = false;
    // Each item is a 4-byte int. Example: 3 items need a 12-byte read. Zero or negative counts
    // skip the read and leave outArray unchanged.
    int numFileChars = numItems * 4;
    if (numFileChars > 0) {
      ByteBuffer aBuffer = ByteBuffer.allocate(numFileChars);
      CheckSetEndianness(aFile, aBuffer);
      VarParameter<Boolean> readError = new VarParameter<Boolean>(hasError.Value);
      aFile.PosReadFile(aBuffer, atFPos, numFileChars, true, readError);
      hasError.Value = readError.Value;
      // The read advances the position, so rewind it before taking a view. Otherwise the view
      // would start past the data just read.
      aBuffer.position(0);
      int[] aLongIntArray = new int[(int)numItems];
      // The int view starts at the buffer's current position and uses the byte order in force when
      // it is made. This is why the endianness is set and the position rewound first.
      aBuffer.asIntBuffer().get(aLongIntArray);
      // Items are appended whether or not the read set hasError.
      for (var iCntr : aLongIntArray) {
        outArray.AddLongInt(iCntr);
      }
    }
  }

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
      // Each item gets an equal share of hSize. The share is truncated, so an hSize smaller than
      // numItems gives 0, and that is reported as an error below.
      aSubOffset = hSize / numItems;
      aByteBuff = new TByteBuffer();
      aByteBuff.ITByteBuffer(hSize);
      i = 1;
      do {
        aValue = inArray.DoubleAtIndex(i);
        // Items are 1-based in inArray but slots are 0-based, so item i lands at byte aSubOffset *
        // (i - 1). Example: hSize 80 and 10 items give an 8-byte stride, with item 1 at 0 and item
        // 10 at 72.
        aByteBuff.PutDouble(aSubOffset * (i - 1), aValue, DoEndianSwap(aFile));
      } while (!(i++ == numItems));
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
    // Each item is an 8-byte double. Example: 3 items need a 24-byte read.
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

  public static void FillCharArrayFromFile(TFile aFile, TCharArray outArray, int atFPos, int atArrayIndex, int hSize, @ValueTypeParameter VarParameter<Boolean> hasError) {
    hasError.Value = false;
    // A zero size skips the read and leaves outArray unchanged. A nonzero size copies chars into
    // outArray even when the read reports an error.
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

  public static void FillByteBufferFromFile(TFile aFile, VarParameter<ByteBuffer> bbg, int atFPos, int size, @ValueTypeParameter VarParameter<Boolean> hasError) {
    hasError.Value = false;
    if (size > 0) {
      // bbg is replaced only when size is positive. Otherwise the caller's buffer is left
      // untouched.
      bbg.Value = ByteBuffer.allocate(size);
      CheckSetEndianness(aFile, bbg.Value);
      VarParameter<Boolean> aAlertKey = new VarParameter<Boolean>(hasError.Value);
      aFile.PosReadFile(bbg.Value, atFPos, size, true, aAlertKey);
      hasError.Value = aAlertKey.Value;
      // The buffer is rewound so callers read it from the start.
      bbg.Value.position(0);
    }
  }

  // Looks for the lost file on the other storage volume (device or removable) and opens it when found
  public static boolean FindLostFileOK(VarParameter<String> lostFileName, String docAbr, short desiredFileType, short altDesiredFileType, short fileFilterMode, short whereIsIndex, short messageIndex, VarParameter<TFile> aFile) {
    boolean didFind = false;
    boolean hasError = false;
    try {
      var s = StorageInfo.GetInstance();
      Boolean removableAvailable = s == null ? null : s.IsRemovableStorageAvailable();
      boolean isRemovableStorageAvailable = removableAvailable != null ? removableAvailable : false;
      if (isRemovableStorageAvailable == true) {
        java.lang.String deviceStoragePath = s.GetDeviceStoragePath();
        java.lang.String removableStoragePath = s.GetRemovableStoragePath();
        // The file is looked for on the other volume by swapping the storage-path prefix in its
        // name. The original path is tried only when removable storage is available. Any exception
        // is swallowed and leaves didFind false.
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
      // Open only when the found file has no reference yet. The open error is not passed back to
      // the caller.
      if ((aFile.Value != null ? aFile.Value.fFileRef : null) == null) {
        int openFileFlags = 258;
        TFile fileToOpen = aFile.Value;
        VarParameter<Boolean> openError = new VarParameter<Boolean>(hasError);
        OpenFileWithOptions(fileToOpen, openFileFlags, openError);
      }
    }
    return didFind;
  }

  public static boolean FindLostFileOK(VarParameter<String> lostFileName, String docAbr, short desiredFileType, short fileFilterMode, short whereIsIndex, short messageIndex, VarParameter<TFile> aFile) {
    VarParameter<String> lostFileNameParam = new VarParameter<String>(lostFileName.Value);
    VarParameter<TFile> aFileParam = new VarParameter<TFile>(aFile.Value);
    // This overload passes 0 for altDesiredFileType and copies the in/out values back to the
    // caller.
    boolean Result = FindLostFileOK(lostFileNameParam, docAbr, (short) desiredFileType, (short) 0, (short) fileFilterMode, (short) whereIsIndex, (short) messageIndex, aFileParam);
    lostFileName.Value = lostFileNameParam.Value;
    aFile.Value = aFileParam.Value;
    return Result;
  }

  public static ArrayList<String> GetFilenamesInFolder(TFile parentTFile, String typeFilter, boolean excludeFolders) {
    ArrayList<String> filenames = new ArrayList<String>();
    if (typeFilter == null) {
      typeFilter = "";
    }
    // "|" is quoted because split takes a regex, where a bare "|" means alternation. Example:
    // "txt|pdf" gives two filters.
    var filterArray = typeFilter.split(java.util.regex.Pattern.quote("|"));
    if (parentTFile == null ? false : parentTFile.fIsFolder) {
      try {
        java.io.File parentFile = new java.io.File(parentTFile.fFileURI.toString());
        var files = parentFile.listFiles();
        if (files != null) {
          for (int fileIndex = 0, fileCount = files.length; fileIndex < fileCount; ++fileIndex) {
            var aFile = files[fileIndex];
            var isValid = false;
            // With no filter, every entry is listed, or only non-folders when excludeFolders is
            // set.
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
                int extIndex = aFile.getName().lastIndexOf(".");
                // Names with no dot, or whose only dot is the first character, have no extension
                // and never match a filter.
                if (extIndex > 0) {
                  var ext = aFile.getName().substring(extIndex + 1);
                  {
                    var type = ext;
                    if (filterArray != null) {
                      for (int filterIndex = 0, filterCount = filterArray.length; filterIndex < filterCount; ++filterIndex) {
                        var filter = filterArray[filterIndex];
                        // Extensions match case-insensitively. Example: "Notes.TXT" passes the
                        // filter "txt".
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
    // Names come back sorted. A null or non-folder parent, or a listing failure, gives an empty
    // list.
    java.util.Collections.sort(filenames);
    return filenames;
  }

  public static boolean FileFolderInFolderExists(String theFolderName, TFile parentFolder) {
    boolean fileExsists = false;
    // With a null parentFolder this returns true without checking anything.
    fileExsists = true;
    caltaNex.__Global.WinLogException("## FileFolderInFolderExists", "theFolderName", jalreTor.__Global.StrToUStr(theFolderName), 0);
    if (parentFolder != null) {
      String folderPath = parentFolder.fFolderName;
      // Add a separator only if it is missing, so the joined path never has a doubled one.
      if (sybeVik.__Global.StrEndsInU(folderPath, Character.toString(zenroVio.__Global.kPathSeparator.charAt(0)), true) == false) {
        folderPath = zenroVio.__Global.CONCAT(new String[]{folderPath, Character.toString(zenroVio.__Global.kPathSeparator.charAt(0))});
      }
      folderPath = zenroVio.__Global.CONCAT(new String[]{folderPath, jalreTor.__Global.StrToUStr(theFolderName)});
      fileExsists = lanroRo.__Global.OTDirectoryExists(folderPath);
      // The name may be either a folder or a file. The folder check runs first.
      if (!fileExsists) {
        fileExsists = lanroRo.__Global.OTFileExists(folderPath);
      }
    }
    return fileExsists;
  }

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
        // The whole source is copied from offset 0. On failure the error is logged and false is
        // returned, and both channels are still closed.
        source.transferTo(0, source.size(), destination);
      } catch (Exception e) {
        AndroidLogger_2.Log(4, "accord-debug", "Error copying file (" + fromPath + "): " + e.getMessage());
        success = false;
      }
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

  static boolean RecursiveDeleteFileOK$DeleteFileAndContentsOK(File theFile, boolean deleteRoot, boolean isRoot) {
    boolean success = true;
    var contents = theFile.listFiles();
    if (contents != null) {
      for (int childIndex = 0, childCount = contents.length; childIndex < childCount; ++childIndex) {
        var av = contents[childIndex];
        // Children go first, because a directory can only be removed once it is empty. Their
        // results are ignored, so only the top-level delete decides the return value.
        RecursiveDeleteFileOK$DeleteFileAndContentsOK(av, deleteRoot, false);
      }
    }
    boolean shouldDelete = false;
    // Files below the root are always deleted. The root is deleted only when deleteRoot is true.
    // Otherwise it is kept and the result stays true.
    if (deleteRoot == false) {
      shouldDelete = !isRoot;
    } else {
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

  public static boolean RecursiveDeleteFileOK(File delFile, boolean deleteRoot) {
    boolean Result = RecursiveDeleteFileOK$DeleteFileAndContentsOK(delFile, deleteRoot, true);
    return Result;
  }

  public static long RecursiveSumFileSize(File targetFile) {
    long sum = 0;
    var contents = targetFile.listFiles();
    // listFiles returns null for a plain file, so only file lengths are added. A directory's own
    // entry length is never counted.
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

  public static void ExtractFileArchiveInFolder(String fileName, TFile fromFolder, TFile toFolder) {
    java.lang.String fromPath;
    java.lang.String toPath;
    fromPath = fromFolder != null ? (fromFolder.fFileURI != null ? fromFolder.fFileURI.toString() : null) : null;
    fromPath = zenroVio.__Global.CONCAT(new String[]{fromPath, zenroVio.__Global.kPathSeparator, fileName});
    toPath = toFolder != null ? toFolder.fFileURI.toString() : null;
    AndroidLogger_2.Log(0, "accord-extract", String.format("fromPath: %s", fromPath));
    AndroidLogger_2.Log(0, "accord-extract", String.format("toPath: %s", toPath));
    unZip(fromPath, toPath);
  }

  public static void unZip(String zipPath, String toPath) {
    java.io.InputStream inStream = null;
    // Either path being null makes this return without doing anything.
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

  public static void unZip(java.io.InputStream inStream, String toPath) {
    byte[] buffer = new byte[8192];
    // Entry paths below are built by plain concatenation, so toPath must end in "/".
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
        // Hidden entries and __MACOSX metadata entries are skipped.
        if (sName.startsWith(".") ? true : sName.startsWith("__MACOSX")) {
          continue;
        }
        // Skip entries whose names would resolve outside the target folder
        if (!new File(toPath, sName).getCanonicalPath().startsWith(myFileLocation.getCanonicalPath() + File.separator)) {
          continue;
        }
        java.lang.String myPath = toPath + myZipEntry.getName();
        myPath = GetSafePathFileNameUStr(myPath);
        java.io.File myFile = new java.io.File(myPath);
        if (myZipEntry.isDirectory()) {
          myFile.mkdirs();
          continue;
        }
        java.io.File myParentDir = myFile.getParentFile();
        // An entry's folder may not have its own directory entry, or it may come later, so parents
        // are created on demand.
        if ((myParentDir == null ? false : myParentDir.isDirectory() == false)) {
          myParentDir.mkdirs();
        }
        // An existing file is overwritten, not appended to.
        java.io.FileOutputStream myFileOutputStream = new java.io.FileOutputStream(myFile, false);
        java.io.BufferedOutputStream myBufferedOutputStream = new java.io.BufferedOutputStream(myFileOutputStream, buffer.length);
        while (true) {
          var iSize = myZipInputStream.read(buffer, 0, buffer.length);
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
            // An entry with an unknown size reports -1, and that value is added as is. If an
            // exception occurs, the sum gathered so far is returned.
            myUnzippedSize += myZipEntry.getSize();
          }
        }
      }
      myZipFile.close();
    } catch (Throwable e) {
    }
    return myUnzippedSize;
  }

  public static double GetFreeSpaceInMB(boolean bIsMainStorage) {
    long myInt64 = GetFreeSpaceInBytes(bIsMainStorage);
    long myDivisor = (long) 1024 * 1024;
    // Bytes are converted to binary megabytes. Example: 5,242,880 bytes gives 5.0.
    return (double) myInt64 / myDivisor;
  }

  public static long GetFreeSpaceInBytes(boolean bIsMainStorage) {
    // Only main storage is measured. Anything else reports 0 bytes.
    if (!bIsMainStorage) {
      return 0;
    }
    return SettingsManager.GetInstance().GetFilesFolder().getUsableSpace();
  }

  public static void GetSafeFileName(VarParameter<String> aCode) {
    String aFileName = aCode.Value;
    VarParameter<String> nameParam = new VarParameter<String>(aFileName);
    // The name is lower-cased first, so every later substitution sees the lowered text. Each step
    // works on the previous step's output.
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
    // Dots are replaced as well, so the result has no extension part.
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
    // Both slash kinds are replaced, so the result cannot form a path.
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

}
