package zalviVan;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import zenroVio.AcArrayList;

import lanroRo.TByteBuffer;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;
import lanroRo.TStrArray;
import lanroRo.TUStrArray;

public class __Global {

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

	public static boolean RecursiveFindFileType(String ustrFolder, String lpFilePattern, boolean isFolderPattern,
			boolean bDontSkipFolder, VarParameter<String> strName, String strOriginalPath, AcArrayList<String> theArray) {
		String lpFilePattern1 = lpFilePattern;
		String foundName = null;
		String strFullPattern = null;
		boolean bExtensionHack = false;
		boolean bRC = false;
		String strExt = lanroRo.__Global.OTExtractFileExt(lpFilePattern);
		File myFolder = new File(ustrFolder);
		String[] myFiles = myFolder.list();
		// File.list returns null when the path is not a directory that can be listed. The search
		// then returns false and adds nothing.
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
				// This is checked before bSkip, so a .atool or .atext folder whose name ends in
				// the wanted extension is still recorded. A matching folder is never descended
				// into. With no extension in the pattern, every folder that is not skipped is
				// searched.
				if (!Remobjects.Elements.System.__Global.op_Equality(strExt, "")
						&& sybeVik.__Global.StrEndsInU(theFilename, strExt, false)) {
					// Stored relative to strOriginalPath
					VarParameter<String> strPathRef = new VarParameter<String>(ustrFolder);
					// Relies on ustrFolder starting with strOriginalPath, which holds because
					// recursion only extends ustrFolder. For example, root "/data" and folder
					// "/data/sub" keep "/sub", and the name is appended to that.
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
				// The pattern "*." was widened to "*", so names containing any dot are dropped
				// here, leaving only files without an extension.
				if (bExtensionHack && myFile.getName().indexOf(".") != -1)
					continue;
				// Only plain files in this folder set the result. Folder matches and anything
				// found in subfolders go into theArray but leave the return value false.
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
	 * Same search and rules as the AcArrayList overload; only the way results are added differs.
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

	public static boolean RecursiveDeleteTFileOK(TFile aFile) {
		boolean hasError = false;
		VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError);
		// Returns true only when DeleteTFile reports no error.
		DeleteTFile(aFile, false, hasErrorRef);
		return !hasErrorRef.Value;
	}

	/**
	 * A null folder, a missing folder and one that cannot be listed all count as empty.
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

	public static boolean CreateFileInExternalDriveNamedOK(String theName, String driveName,
			@ValueTypeParameter VarParameter<Short> theErr, VarParameter<TFile> aFile) {
		theErr.Value = (short) -43;
		aFile.Value = null;
		return theErr.Value == 0;
	}

	public static boolean RecursiveCopyTFileOK(TFile sourceFile, TFile destFolder) {
		return false;
	}

	public static void RemoveFolderWithNameInFolder(String theFolderName, TFile parentFolder) {
		String ustrFullName = null;
		VarParameter<String> ustrFullNameRef = new VarParameter<String>(ustrFullName);
		// parentFolder must be non-null. Nothing happens when the folder does not exist. A failed
		// delete is logged and is not reported to the caller.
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

		numFileChars = iNum * 2;
		ByteBuffer myBBG = ByteBuffer.allocate(numFileChars);

		short[] myShortArray;
		CheckSetEndianness(aFile, myBBG);
		VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
		// The list is filled whether or not the read fails, so callers must check hasError.
		// ByteBuffer.allocate zero-fills, so bytes not read come back as 0.
		aFile.PosReadFile(myBBG, atFPos, numFileChars, true, hasErrorRef);
		hasError.Value = hasErrorRef.Value;
		((Buffer) myBBG).position(0);
		myShortArray = new short[iNum];
		// asShortBuffer takes the byte order myBBG has at this moment, so CheckSetEndianness must
		// run before this line. The rewind above makes the view start at the first byte read.
		myBBG.asShortBuffer().get(myShortArray);
		iCntr = 1;
		if (iCntr <= myShortArray.length) {
			do {
				// The 16-bit value is sign-extended: bytes FF FF become -1, not 65535. An iNum of
				// 0 adds nothing; a negative iNum makes allocate throw.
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
		numFileChars = iNum * 4;
		ByteBuffer myBBG = ByteBuffer.allocate(numFileChars);
		CheckSetEndianness(aFile, myBBG);
		VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
		// The list is filled even when the read fails; callers must check hasError.
		aFile.PosReadFile(myBBG, atFPos, numFileChars, true, hasErrorRef);
		hasError.Value = hasErrorRef.Value;
		((Buffer) myBBG).position(0);
		myLongIntArray = new int[iNum];
		// The int view also follows the byte order set by CheckSetEndianness and starts at
		// position 0.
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

		iSize = jalreTor.__Global.SizeOfStr((byte) 15);
		numFileChars = iNum * iSize;
		ByteBuffer myBBG = ByteBuffer.allocate(numFileChars);
		CheckSetEndianness(aFile, myBBG);
		VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
		aFile.PosReadFile(myBBG, atFPos, numFileChars, true, hasErrorRef);
		hasError.Value = hasErrorRef.Value;
		iCntr = 0;
		if (iCntr < iNum) {
			do {
				byte[] myStr15;
				myStr15 = new byte[16];
				((Buffer) myBBG).position(iCntr * iSize);
				// iSize bytes go into a 16-byte record, so SizeOfStr(15) must not exceed 16 or get
				// throws. The position is set per record, so no rewind is needed after the read.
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
				// iSize bytes go into a 32-byte record, so SizeOfStr(31) must not exceed 32 or get
				// throws.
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
				// iSize bytes go into an 8-byte record, so SizeOfStr(7) must not exceed 8 or get
				// throws. The position is set per record, so no rewind is needed after the read.
				myBBG.get(myStr7, 0, iSize);
				mysStr7ArrayList0.add(myStr7);
				++iCntr;
			} while (!(iCntr == iNum));
		}
	}

	public static void WriteStrArrayToFile(TFile aFile, TStrArray inArray, int atFPos, int hSize, boolean showErrorAlert,
			@ValueTypeParameter VarParameter<Boolean> hasError) { // Writes the strings, hSize / count bytes each, to the file at atFPos
		int numItems = 0;
		int stringSize = 0;
		int offset = 0;
		int aIndex = 0;
		String aStr;
		TByteBuffer aByteBuff = null;

		// A null or empty array sets hasError and nothing is written. The byte buffer is destroyed
		// on every path that created it.
		hasError.Value = (inArray == null);
		if (!(hasError.Value)) {
			numItems = inArray.NumStrings();
			hasError.Value = (numItems <= 0);
		}
		if (!(hasError.Value)) {

			// Integer division: hSize 100 with 3 strings gives 33 bytes each, filling 99 of the
			// 100 bytes written. An hSize smaller than the count gives 0, which is reported as an
			// error below.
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
				aBuffer.get(aCharByteArray, 0, stringSize);
				aStr = zenroVio.__Global.StrXXTypeToString(aCharByteArray, stringSize);
				// Appends to inArray.Value, which must be non-null; strings already in it are
				// kept.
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
				// Appends after any values already in outArray. Values are signed 16-bit as read,
				// and they are added even when hasError is set.
				outArray.AddInt((short) aShortArray[iCntr - 1]);

				++iCntr;
			} while (!(iCntr == (aShortArray.length + 1)));
		}

	}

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
			// hSize 10 gives 2 values in 8 bytes, yet all 10 bytes of the buffer are written. An
			// hSize below 4 is an error. inArray must hold at least numItems values, read from
			// index 1.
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
		// Destroyed whether or not the write succeeded.
		if (aByteBuff != null)
			aByteBuff.Destroy();

	}

}
