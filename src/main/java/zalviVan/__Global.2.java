package zalviVan;

import AndroidLogger.AndroidLogger_2;

import Remobjects.Elements.System.UnsignedInteger;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import android.util.Log;
import java.io.File;
import java.io.RandomAccessFile;

public class __Global {

    /**
     * Does nothing to the handle when fFileRef is already set. Folders and missing files set
     * hasError without opening. The path is built from folder and name; when no file exists there,
     * the fFileURI string is tried instead.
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
            aFile.fOpenFileResults = 0;
            // Bit 0x100 asks for read-only access; fOpenFileResults is then 2 instead of 0, so
            // callers can tell the two modes apart.
            int readOnlyFlag = openFileFlags & 0x100;
            try {
                if (readOnlyFlag != 0) {
                    // GENERIC_READ, shared for reading and writing
                    theFSRef = obveMex.__Global.CreateFileW(strFullFileName, 0x80000000, 3);
                    aFile.fOpenFileResults = 2;
                } else {
                    // GENERIC_READ | GENERIC_WRITE, shared for reading and writing
                    theFSRef = obveMex.__Global.CreateFileW(strFullFileName, 0xC0000000, 3);
                    aFile.fOpenFileResults = 0;
                }
            } catch (Throwable e) {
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
            theFSRef = aFile.fFileRef;
            wasOpen = true;
        }

        if (!hasError.Value) {
            if (wasOpen) {
                // Adding 4 marks that the file now holds a handle. A fresh read-only open ends at
                // 6 and a fresh read/write open at 4.
                aFile.fOpenFileResults += 4;
            }
            aFile.fFileRef = theFSRef;
        }
    }

	/**
	 * Bit 0x20 makes a new TFile named theName in referenceFile's folder. Without it,
	 * referenceFile itself is used. An existing file is then opened, otherwise one is created.
	 * Returns true on success.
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
			// The extension is added only when the type has one and the name ends in neither the
			// main nor the alternate extension. For type 18012, "Notes.amynotes" stays as is and
			// "Notes" becomes "Notes.acc4".
			boolean needsExtension = !((strExt.length() <= 0) || sybeVik.__Global.StrEndsIn(theName, strExt, false));
			if (needsExtension && strAltExt.length() > 0) {
				needsExtension = ! sybeVik.__Global.StrEndsIn(theName, strAltExt, false);
			}
			if (needsExtension) {
				strFileName = zenroVio.__Global.CONCAT(new String[]{theName, ".", strExt});
			}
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
			aFile.Value = referenceFile;
			strFileName = GetFileNameWithExt(aFile.Value);
			hasError = false;
		}

		if (! hasError) {
			VarParameter<String> pathParam = new VarParameter<String>(ustrFullName);
			// The name exactly as given is checked first, then the name with its extension. Either
			// match opens the existing file rather than creating a new one.
			lanroRo.__Global.OTPathCombineU(pathParam, referenceFile.fFolderName, jalreTor.__Global.StrToUStr(theName));
			ustrFullName = pathParam.Value;
			boolean isOK;
			try {
				isOK = lanroRo.__Global.OTFileExists(ustrFullName);
			} catch (Throwable e) {
				zenroVio.__Global.LogException("GetNewFileFromRefFileOK", "FileExists", ustrFullName, 0);
				isOK = false;
			}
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
					// Bit 0x200 suppresses the error dialog; the failure is still logged and
					// returned.
					if ((openFileFlags & 0x200) == 0) {
						lanroRo.__Global.ShowIOError(dwLastErr, ustrFullName);
					}
				} else {
					hasError = false;
					boolean didCreate = true;
					aFile.Value.fFileName = jalreTor.__Global.StrToUStr(strFileName);
					aFile.Value.fFileRef = theFSRef;
					if (didCreate) {
						// Adding 1 marks a newly created file, in addition to any open-state value
						// set elsewhere.
						aFile.Value.fOpenFileResults += 1;
					}
				}
			}
		}
		return ! hasError;
	}

	public static boolean GetNewFileFromRefFileOKU(String theName, int fileType, TFile referenceFile, int openFileFlags, VarParameter<TFile> aFile) {
		String strName = jalreTor.__Global.UStrToStr(theName);
		VarParameter<TFile> fileParam = new VarParameter<TFile>(aFile.Value);
		boolean isOK = GetNewFileFromRefFileOK(strName, fileType, referenceFile, openFileFlags, fileParam);
		aFile.Value = fileParam.Value;
		return isOK;
	}

	public static void OpenTFile(TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		hasError.Value = aFile == null;
		if (! hasError.Value && aFile.fFileRef == null) {
			// Flag value 2 lacks bits 0x100 and 0x20, so the file opens for reading and writing.
			int openFileFlags = 2;
			VarParameter<Boolean> openError = new VarParameter<Boolean>(hasError.Value);
			OpenFileWithOptions(aFile, openFileFlags, openError);
			hasError.Value = openError.Value;
		}
	}

	public static void CloseTFile(TFile aFile, boolean doFlush) {
		try {
			if (aFile != null && aFile.fFileRef != null) {
				boolean hasError = false;
				if (doFlush && ! hasError) {
					FlushTFile(aFile);
				}
				// If close throws, fFileRef stays set and the error is shown using the file's
				// name.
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

	public static void DeleteRecursively(File myFile) {
		// Children are deleted first because File.delete fails on a non-empty directory. listFiles
		// returns null when the directory cannot be read, and then only the directory itself is
		// attempted.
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

	public static int DeleteFolderAndContent(String strFolderName) {
		File myFile = new File(strFolderName);
		DeleteRecursively(myFile);
		// Always 0, so deleting a folder through DeleteTFile is reported as success.
		return 0;
	}

	public static void DeleteTFile(TFile aFile, boolean showFileError, @ValueTypeParameter VarParameter<Boolean> hasError) {
		String ustrFullName = null;
		int dwErr = 0;
		boolean bRC = true;
		// An open file is never deleted; error code 19 is shown when requested.
		if (aFile.fFileRef != null) {
			zenroVio.__Global.LogException("DeleteTFile", "aFile.fFileRef <> nil", "", 0);
			if (showFileError) {
				lanroRo.__Global.ShowIOError(19, GetFileNameWithExt(aFile));
			}
		} else {
			try {
				if (aFile.fIsFolder) {
					dwErr = DeleteFolderAndContent(aFile.fFolderName);
				} else {
					if (aFile.fFolderName.length() > 0) {
						VarParameter<String> pathParam = new VarParameter<String>(ustrFullName);
						lanroRo.__Global.OTPathCombineU(pathParam, aFile.fFolderName, aFile.fFileName);
						ustrFullName = pathParam.Value;
					} else {
						// With an empty folder name, the file name alone serves as the path.
						ustrFullName = new String(aFile.fFileName);
					}
					bRC = obveMex.__Global.DeleteFileW(ustrFullName);
					if (! bRC) {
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
		hasError.Value = ! bRC;
		if (hasError.Value && showFileError) {
			zenroVio.__Global.LogException("DeleteTFile", "(bRC = FALSE)", ustrFullName, 0);
			lanroRo.__Global.ShowIOError(dwErr, GetFileNameWithExt(aFile));
		}
	}

	public static void SetPositionMode(TFile aFile, short posMode) {
		aFile.fFilePositionMode = posMode;
	}

	public static void SetFilePosition(TFile aFile, int filePosition, short posMode, @ValueTypeParameter VarParameter<Boolean> hasError) {
		aFile.fFilePositionMode = posMode;
		hasError.Value = SetPositionOffset(aFile, filePosition) == -1;
	}

	public static int GetFilePos(TFile aFile) {
		boolean bError = false;
		VarParameter<Boolean> errorParam = new VarParameter<Boolean>(bError);
		return GetFilePosition(aFile, errorParam);
	}

	public static int GetFilePosition(TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int filePosition = 0;
		int dwErr = 0;
		try {
			// Seeking by 0 from the current position (origin 0, logged as fsFromCurrent) reports
			// the position without moving it. A result of -1 means failure.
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

	public static long GetFilePosition64(TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
		int filePosition = GetFilePosition(aFile, errorParam);
		hasError.Value = errorParam.Value;
		// The value comes from the int-based GetFilePosition, so it never exceeds the int range.
		return filePosition;
	}

	public static void SetFileSize(TFile aFile, int fileSize, boolean showFileError, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int lRC = 0;
		boolean bRC = false;
		int dwErr = 0;
		try {
			// The position moves to fileSize and the end of file is set there, so the file is cut
			// or extended to that size. The position is left at fileSize.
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

	public static int GetFileSizeLONG(TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int highFileSize = 0;
		boolean bWasOpened = false;
		// A closed file is opened just for this call and closed again at the end. A file that was
		// already open stays open.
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
		// Only the low 32 bits are returned; the high part written into highSizeParam is
		// discarded.
		int lFileSize = obveMex.__Global.GetFileSize(aFile.fFileRef, highSizeParam);
		if (lFileSize == -1) {
			int dwErr = obveMex.__Global.GetLastError();
			zenroVio.__Global.LogException("GetFileSizeLONG", "GetFileSize", "", dwErr);
		}
		hasError.Value = lFileSize == -1;
		if (bWasOpened) {
			CloseTFile(aFile, false);
		}
		return lFileSize;
	}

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
					// Integer.MIN_VALUE equals 0x80000000, the same read-only access value used in
					// OpenFileWithOptions.
					aFile.fFileRef = obveMex.__Global.CreateFileW(fullName, Integer.MIN_VALUE, 3);
				}
				// remember the position, seek to the end for the size, then go back
				filePos = obveMex.__Global.FileSeek(aFile.fFileRef, 0, 0);
				if (filePos != -1L) {
					fileSize = obveMex.__Global.FileSeek(aFile.fFileRef, 0, 1);
					// The position is narrowed to int, so offsets beyond the int range cannot be
					// restored exactly.
					lRC = obveMex.__Global.FileSeek(aFile.fFileRef, (int) filePos, -1);
				}
			} catch (Exception e) {
				lRC = -1L;
				AndroidLogger_2.Log(4, "accord-debug",
						Remobjects.Elements.System.__Global.op_Addition("Error in GetFileSize64: ", e.getMessage()));
			}
			// Only a handle opened here is closed. A file the caller already had open stays open
			// at its original position.
			if (bFileWasClosed) {
				if (aFile != null) {
					RandomAccessFile fFileRef = aFile.fFileRef;
					if (fFileRef != null) {
						fFileRef.close();
					}
				}
				aFile.fFileRef = null;
			}
			hasError.Value = lRC == -1L || fileSize == -1L || filePos == -1L;
			return fileSize;
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	static String AddNumToFileName(String sourceFileName, String strDuplicateNum) {
		String strFinal = sourceFileName;
		if (strDuplicateNum.length() > 0) {
			String pchPeriod = jalreTor.__Global.strpos(sourceFileName, ".");
			String strExt = pchPeriod;
			// Drops the tail returned by strpos, starting at the period, and puts the number in
			// front of it. "Notes.acc4" with "3" gives "Notes3.acc4".
			strFinal = jalreTor.__Global.LeftStr(sourceFileName, sourceFileName.length() - strExt.length());
			strFinal = zenroVio.__Global.CONCAT(new String[]{strFinal, strDuplicateNum, strExt});
		}
		return strFinal;
	}

	public static short GetUniqueFileInDestFolder(String sourceFileName, TFile destFolder, VarParameter<TFile> aFile, VarParameter<String> newUserFileName) {
		short theErr = -1;
		newUserFileName.Value = sourceFileName;
		if (aFile.Value != null) {
			String duplicateNum = "";
			int i = 0;
			// try up to 20 numbered names until one can be set up
			while (theErr != 0 && i < 20) {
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

	public static boolean GetUniqueFileNameOK(VarParameter<TFile> aFile) {
		String sNum = null;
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
			// A one-character or empty base name would give a cap of 0 or less and the loop would
			// never run, so the cap is raised to 1.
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
				if (theFileName.length() >= kMaxLength) {
					deletedCount++;
					VarParameter<String> nameParam = new VarParameter<String>(baseFileName);
					zenroVio.__Global.DELETE(nameParam, baseFileName.length(), 1);
					baseFileName = nameParam.Value;
					theFileName = zenroVio.__Global.CONCAT(new String[]{".", sNum, baseFileName});
				}
				theErr = InitFileNewFileName(aFile.Value, zenroVio.__Global.CONCAT(new String[]{theFileName, fileExt}));
			}
			// -43: no file has that name yet
			isOK = theErr == -43;
		}
		return isOK;
	}
}
