/*
 * Represents one file or folder and reads and writes binary data at chosen offsets through the
 * RandomAccessFile held in fFileRef. One of the three ITFile methods should run first: each calls
 * Reset, then works out fFileURI, fFileName, fFolderName and fParentFolderName from its path
 * arguments, and creates the folder when asked. The Pos methods take a file offset where -1 means
 * the current position; any other offset is sought through __Global.SetPositionOffset, and
 * fFilePositionMode is set to -1. Typed reads fill a ByteBuffer through PosReadFile and then
 * decode it, while byte, char and record transfers copy through a temporary buffer. I/O failures
 * are logged and reported in the error VarParameter instead of being thrown.
 */
package zalviVan;

import AndroidLogger.AndroidLogger_2;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedInteger;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URI;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;

import caltaNex.TRecord;

import lanroRo.TByteBuffer;

import galveFen.SettingsManager;

public class TFile extends TObject {



	/**
	 * Location of the file or folder as a URI, with spaces written as %20 so the URI constructor
	 * accepts them. It is set only by the ITFile methods and is not cleared by Reset.
	 */
	public URI fFileURI;
	public RandomAccessFile fFileRef = null;
	/**
	 * Last path segment. The ITFile methods leave it empty when the path has no separator.
	 */
	public String fFileName = "";
	/**
	 * For a file this is its containing folder. For a folder, the ITFile methods set it to the
	 * folder's own name, or to that name under its parent.
	 */
	public String fFolderName = "";
	public String fParentFolderName = "";
	public boolean fIsFolder = false;
	public int fFileType = 18025;
	public boolean fDoEndianSwap = false;
	public int fOpenFileResults = 0;

	/**
	 * Every Pos method that seeks to an explicit offset sets this to -1 first.
	 */
	public short fFilePositionMode = (short) -1;
	public int fFilePosition = 0;

	public TFile() {
		super();
	}

	/**
	 * A directory that already exists becomes a folder object, and the later mkdir step is
	 * skipped. With null, all fields keep their defaults and fFileURI stays null.
	 */
	public TFile(File fileObj) {
		this();

		if (fileObj != null) {
			ITFileWithAbsolutePath(fileObj.getAbsolutePath(), fileObj.isDirectory());
		}
	}

	/**
	 * Reset may throw IOException when it closes a previous handle, so the whole body is wrapped
	 * and checked exceptions are rethrown unchanged.
	 */
	public void ITFileWithAbsolutePath(String absolutePath, boolean makeFolder) {
		try {
			Reset();
			File theFile = new File(absolutePath);
			String finalPath = theFile.getPath();
			finalPath = finalPath.replace(" ", "%20");
			fFileURI = new URI(finalPath);
			fIsFolder = makeFolder;
			// The trailing separator is stripped so that a folder path such as /a/b/ (writing
			// kPathSeparator as /) splits into name b and parent /a, not into an empty name.
			if (absolutePath.endsWith(zenroVio.__Global.kPathSeparator)) {
				absolutePath = absolutePath.substring(0, absolutePath.length() - 1);
			}
			String fp = absolutePath;
			int indx = fp.lastIndexOf(zenroVio.__Global.kPathSeparator);
			if (indx != -1) {
				fFileName = fp.substring(indx + 1);
				fParentFolderName = fFolderName = fp.substring(0, indx);
			}

			// A folder's fFolderName is only its last segment. File.mkdir creates just that last
			// level, so a missing parent leaves the folder uncreated.
			if (fIsFolder) {
				fFolderName = fFileName;
				if (!theFile.exists()) {
					theFile.mkdir();
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public void ITFileWithRelativePath(String relativePath, boolean makeFolder) {
		try {
			// prepend the files folder path to the relative path
			Reset();

			String accordPath = SettingsManager.GetInstance().GetFilesFolder().getPath();
			// Every occurrence of the files-folder path is removed, so docs/a.txt and a path that
			// already starts with the files folder resolve to the same place.
			String restOfPath = relativePath.replace(accordPath, "");
			String fp = accordPath + zenroVio.__Global.kPathSeparator + restOfPath;
			// Joining can double the separator. For example, with files folder /files and input
			// /files/docs/a.txt, the rest is /docs/a.txt, and /files//docs/a.txt collapses to
			// /files/docs/a.txt, giving name a.txt and folder /files/docs.
			fp = fp.replace(zenroVio.__Global.kPathSeparator + "" + zenroVio.__Global.kPathSeparator,
					"" + zenroVio.__Global.kPathSeparator);

			File theFile = new File(fp);

			String finalPath = theFile.getPath();
			finalPath = finalPath.replace(" ", "%20");
			fFileURI = new URI(finalPath);

			fIsFolder = makeFolder;
			int indx = fp.lastIndexOf(zenroVio.__Global.kPathSeparator);
			if (indx != -1) {
				fFileName = fp.substring(indx + 1);
				fParentFolderName = fFolderName = fp.substring(0, indx);
			}

			if (fIsFolder) {
				fFolderName = fFileName;
				if (!theFile.exists()) {
					theFile.mkdir();
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public void ITFileWithRelativeParentPath(String fName, String parentFolder, final boolean makeFolder) {
		try {

			boolean isSubPath;

			Reset();

			fIsFolder = makeFolder;

			// A separator inside fName splits it. The leading part becomes the parent only when no
			// parentFolder was given, so sub/data.txt with an empty parent gives parent sub and
			// name data.txt.
			int indx = fName.lastIndexOf(zenroVio.__Global.kPathSeparator);
			if (indx != -1) {
				if (parentFolder.length() == 0) {
					parentFolder = fName.substring(0, indx);
				}
				fName = fName.substring(indx + 1);
			}

			fFileName = fName;
			// The parent is stored here before any files-folder prefix is stripped below, so this
			// field keeps the caller's form.
			fParentFolderName = parentFolder;
			String accordPath = SettingsManager.GetInstance().GetFilesFolder().getPath();

			if (parentFolder == null) {
				isSubPath = false;
			} else {
				isSubPath = parentFolder.length() > 0;
			}

			// A parent equal to the files folder, or an empty one, leaves accordPath as the files
			// folder itself.
			if (isSubPath && (!parentFolder.equalsIgnoreCase(accordPath))) {

				// A parent given as a full path under the files folder is made relative by
				// dropping the prefix plus one separator character. For example, /files/docs
				// becomes docs, and accordPath becomes /files/docs.
				if (parentFolder.startsWith(accordPath)) {
					int slen = accordPath.length() + 1;
					parentFolder = parentFolder.substring(slen);
				}
				accordPath = Remobjects.Elements.System.__Global.op_Addition(
						Remobjects.Elements.System.__Global.op_Addition(accordPath,
								zenroVio.__Global.kPathSeparator),
						parentFolder);
			}

			final File folderFile = new File(accordPath);

			boolean hasExtension;
			if (makeFolder)
				hasExtension = false;
			else
				hasExtension = fName != null && fName.length() > 0;

			boolean dotExists;

			if (hasExtension) {
				// Despite its name, dotExists is true only for a non-folder, non-empty fName that
				// contains no dot. That is the case where an extension is looked for on disk.
				dotExists = fName.indexOf(".") == -1;
			} else {
				dotExists = false;
			}

			if (dotExists) {
				if (folderFile.isDirectory()) {// is it a directory, and actually exists too?

					// the name is taken literally, followed by any extension
					final Pattern myPattern = Pattern.compile(
							Remobjects.Elements.System.__Global.op_Addition(Pattern.quote(fName), "(\\..*)?"));

					FileFilter fileFilter = new FileFilter() {
						@Override
						public boolean accept(File aFile) {
							boolean result = false;
							Matcher myMatcher = myPattern.matcher(aFile.getName());
							result = myMatcher.matches();
							return result;
						}
					};

					// use the first file named fName, with or without an extension
					File[] myMatches = folderFile.listFiles(fileFilter);

					// When the name has no extension, the first directory entry matching "fName"
					// followed by an optional extension is used, including an exact match. File.listFiles gives
					// no ordering, so with several candidates the pick is not fixed.
					if (myMatches.length > 0) {
						fName = myMatches[0].getName();
					}
				}
			}

			// fName may now hold the name found on disk with its extension, so the URI points at
			// the existing file rather than the bare name.
			File theFile = new File(folderFile, fName);

			String finalPath = theFile.getPath();
			finalPath = finalPath.replace(Character.toString(' '), "%20");
			fFileURI = new URI(finalPath);
			if (fIsFolder) {
				// fParentFolderName is checked here, but the possibly stripped parentFolder is
				// used to build the name. Parent docs and name x give a folder name of docs,
				// separator, x.
				if (fParentFolderName.length() > 0) {
					fFolderName = parentFolder + zenroVio.__Global.kPathSeparator + fName;
				} else {
					fFolderName = fName;
				}

				// URI.getPath decodes the %20 escapes back to spaces, so mkdir receives the real
				// path.
				File f = new File(fFileURI.getPath());
				if (!f.exists()) {
					f.mkdir();
				}
			} else {
				// For a file, fFolderName is the full folder it was resolved in: the files folder,
				// plus the parent when one was given.
				fFolderName = accordPath;
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * The handle is closed before the reference is dropped, so re-initialising an open object does
	 * not leave the file open. The other fields go back to their field-initialiser values.
	 */
	public void Reset() throws IOException {
		if (fFileRef != null) {
			fFileRef.close();
		}
		fFileRef = null;
		fFileName = "";
		fFolderName = "";
		fParentFolderName = "";
		fIsFolder = false;
		fFileType = 18025;
		fDoEndianSwap = false;
		fOpenFileResults = 0;
		fFilePositionMode = (short) -1;
		fFilePosition = 0;
	}

	@Override
	public void Free() {
		// Handles are released before the names are cleared and before the base class frees the
		// object.
		__Global.ReleaseFileReferences(this);
		fFileName = "";
		fParentFolderName = "";
		fFolderName = "";
		super.Free();
	}

	public short PosReadFileINT(int atFPos, boolean showIOErrAlert, @ValueTypeParameter VarParameter<Boolean> error) {

		int nBytes = 2;
		short iVal = 0;

		// A 2-byte buffer, with its byte order set by CheckSetEndianness for this file.
		ByteBuffer myBBG = ByteBuffer.allocate(nBytes);
		__Global.CheckSetEndianness(this, myBBG);

		{
			// The read's error is copied out through a fresh VarParameter. The value is decoded
			// even after an error, and a buffer that stayed zero-filled gives 0.
			VarParameter<Boolean> varparam = new VarParameter<Boolean>(error.Value);
			PosReadFile(myBBG, atFPos, nBytes, showIOErrAlert, varparam);
			error.Value = varparam.Value;
		}

		// The read may have moved the buffer position, so it is rewound for the relative getShort.
		myBBG.position(0);
		iVal = myBBG.getShort();
		return iVal;
	}

	public int PosReadFileLongInt(int atFPos, boolean showIOErrAlert, @ValueTypeParameter VarParameter<Boolean> error) {
		int iVal = 0;
		int nBytes = 4;

		ByteBuffer myBBG = ByteBuffer.allocate(nBytes);
		__Global.CheckSetEndianness(this, myBBG);
		{
			VarParameter<Boolean> varparam = new VarParameter<Boolean>(error.Value);
			PosReadFile(myBBG, atFPos, nBytes, showIOErrAlert, varparam);
			error.Value = varparam.Value;
		}
		myBBG.position(0);
		iVal = myBBG.getInt();
		return iVal;
	}

	public AcArrayList<Integer> PosReadFileIntArrayList(int atFPos, int iItems, boolean showIOErrAlert,
			@ValueTypeParameter VarParameter<Boolean> error) {
		// Reads all items in one request: iItems 3 gives 6 bytes, decoded at offsets 0, 2 and 4.
		// With iItems 0 the list comes back empty.
		int nBytes = 2 * iItems;
		int i;

		AcArrayList<Integer> myIntArrayList = new AcArrayList<>();

		ByteBuffer myBBG = ByteBuffer.allocate(nBytes);
		__Global.CheckSetEndianness(this, myBBG);
		{
			VarParameter<Boolean> varparam = new VarParameter<Boolean>(error.Value);
			PosReadFile(myBBG, atFPos, nBytes, showIOErrAlert, varparam);
			error.Value = varparam.Value;
		}
		myBBG.position(0);
		for (i = 0; i <= iItems - 1; ++i) {
			// An absolute get is used, so it does not depend on the rewind above. Each signed
			// 16-bit value is widened to Integer.
			myIntArrayList.add((int) myBBG.getShort(i * 2));
		}
		return myIntArrayList;

	}

	public AcArrayList<Integer> PosReadFileLongIntArrayList(int atFPos, int iItems, boolean showIOErrAlert,
			@ValueTypeParameter VarParameter<Boolean> error) {
		// Same layout as the 16-bit list but 4 bytes per item: iItems 2 reads 8 bytes, decoded at
		// offsets 0 and 4.
		int nBytes = 4 * iItems;
		int i;

		AcArrayList<Integer> myLongIntArrayList = new AcArrayList<>();

		ByteBuffer myBBG = ByteBuffer.allocate(nBytes);
		__Global.CheckSetEndianness(this, myBBG);
		{
			VarParameter<Boolean> varparam = new VarParameter<Boolean>(error.Value);
			PosReadFile(myBBG, atFPos, nBytes, showIOErrAlert, varparam);
			error.Value = varparam.Value;
		}
		myBBG.position(0);
		for (i = 0; i <= iItems - 1; ++i) {
			myLongIntArrayList.add((int) myBBG.getInt(i * 4));
		}
		return myLongIntArrayList;
	}

	public AcArrayList<Double> PosReadFileDoubleArrayList(int atFPos, int iItems, boolean showIOErrAlert,
			@ValueTypeParameter VarParameter<Boolean> error) {
		// Eight bytes per double, so iItems 3 reads 24 bytes, decoded at offsets 0, 8 and 16 in
		// the order chosen by CheckSetEndianness.
		int nBytes = 8 * iItems;
		int i;

		AcArrayList<Double> myDoubleArrayList = new AcArrayList<Double>();

		ByteBuffer myBBG = ByteBuffer.allocate(nBytes);
		__Global.CheckSetEndianness(this, myBBG);
		{
			VarParameter<Boolean> varparam = new VarParameter<Boolean>(error.Value);
			PosReadFile(myBBG, atFPos, nBytes, showIOErrAlert, varparam);
			error.Value = varparam.Value;
		}
		myBBG.position(0);
		for (i = 0; i <= iItems - 1; ++i) {
			myDoubleArrayList.add((double) myBBG.getDouble(i * 8));
		}
		return myDoubleArrayList;
	}

	public int[] PosReadFileArrayOfLongInt(int atFPos, int iItems, boolean showIOErrAlert,
			@ValueTypeParameter VarParameter<Boolean> error) {
		int nBytes = 4 * iItems;
		int i;

		// The result array is sized to iItems. A failed read leaves zeros wherever the buffer was
		// not filled.
		int[] myArrayOfLongInt = new int[iItems];

		ByteBuffer myBBG = ByteBuffer.allocate(nBytes);
		__Global.CheckSetEndianness(this, myBBG);
		{
			VarParameter<Boolean> varparam = new VarParameter<Boolean>(error.Value);
			PosReadFile(myBBG, atFPos, nBytes, showIOErrAlert, varparam);
			error.Value = varparam.Value;
		}
		myBBG.position(0);
		for (i = 0; i <= iItems - 1; ++i) {
			myArrayOfLongInt[i] = myBBG.getInt(i * 4);
		}
		return myArrayOfLongInt;
	}

	public short[] PosReadFileArrayOfInt(int atFPos, int iItems, boolean showIOErrAlert,
			@ValueTypeParameter VarParameter<Boolean> error) {
		int nBytes = 2 * iItems;
		int i;

		short[] myArrayOfInt = new short[iItems];

		ByteBuffer myBBG = ByteBuffer.allocate(nBytes);
		__Global.CheckSetEndianness(this, myBBG);
		{
			VarParameter<Boolean> varparam = new VarParameter<Boolean>(error.Value);
			PosReadFile(myBBG, atFPos, nBytes, showIOErrAlert, varparam);
			error.Value = varparam.Value;
		}
		myBBG.position(0);
		for (i = 0; i <= iItems - 1; ++i) {
			myArrayOfInt[i] = myBBG.getShort(i * 2);
		}
		return myArrayOfInt;
	}

	/**
	 * Reads nBytes into a temporary buffer and copies them to indexes 0 to nBytes-1 of aByteBuff,
	 * which must hold at least that many bytes. No byte-order handling applies here.
	 */
	public void PosReadBytes(TByteBuffer aByteBuff, int atFPos, int nBytes, boolean showIOErrAlert,
			@ValueTypeParameter VarParameter<Boolean> error) {

		int dwBytesRead = 0;

		int lRC = 0;
		int i;
		int nIndex = 0;

		// With atFPos -1 no seek happens, lRC stays 0, and the read starts at the current
		// position.
		if (atFPos != -1) {
			fFilePositionMode = (short) -1;
			lRC = __Global.SetPositionOffset(this, atFPos);
		}

		if (lRC != -1) {
			try {

				ByteBuffer targetBuffer = ByteBuffer.allocate(nBytes);
				VarParameter<UnsignedInteger> vp0 = new VarParameter<UnsignedInteger>(
						UnsignedInteger.valueOf(dwBytesRead));
				__Global.ReadFile(fFileRef, targetBuffer, nBytes, vp0);
				dwBytesRead = (int) vp0.Value.intValue();

				byte myBytesBuff[] = targetBuffer.array();

				for (i = 0, nIndex = 0; i <= myBytesBuff.length - 1; i++, nIndex++) {
					// Masking with 0xff and casting back to byte gives the same byte value.
					aByteBuff.PutByte(nIndex, (byte) (myBytesBuff[i] & 0xff));
				}

			} catch (IOException e) {
				lRC = -1;
				AndroidLogger_2.Log(4, "accord-debug",
						Remobjects.Elements.System.__Global.op_Addition("Error TFile.PosReadBytes: ", e.getMessage()));
			}
		}

		// error reflects the seek and the read. An IOException during the read is logged and sets
		// error, and a short read leaves zero bytes in the copied range.
		error.Value = lRC == -1;

		if (error.Value) {
			AndroidLogger_2.Log(4, "accord-debug", "Error TFile.PosReadBytes: lRC=1");
		}
	}

	public void PosWriteBytes(TByteBuffer aByteBuff, int atFPos, int nBytes, boolean showIOErrAlert,
			@ValueTypeParameter VarParameter<Boolean> error) {

		int dwBytesWritten = 0;

		int lRC = 0;
		int i;
		int nIndex = 0;

		if (atFPos != -1) {
			fFilePositionMode = (short) -1;
			lRC = __Global.SetPositionOffset(this, atFPos);
		}

		if (lRC != -1) {
			try {

				// Copies nBytes from aByteBuff into a new buffer before writing. A WriteFile
				// IOException is logged and turns into error.
				ByteBuffer targetBuffer = ByteBuffer.allocate(nBytes);
				targetBuffer.position(0);
				for (i = 0, nIndex = 0; i <= nBytes - 1; i++, nIndex++) {
					targetBuffer.put((byte) aByteBuff.GetByte(nIndex));
				}
				VarParameter<UnsignedInteger> vp0 = new VarParameter<UnsignedInteger>(
						UnsignedInteger.valueOf(dwBytesWritten));
				__Global.WriteFile(fFileRef, targetBuffer, nBytes, vp0);
				dwBytesWritten = (int) vp0.Value.intValue();

			} catch (IOException e) {
				lRC = -1;
				AndroidLogger_2.Log(4, "accord-debug",
						Remobjects.Elements.System.__Global.op_Addition("Error TFile.PosReadBytes: ", e.getMessage()));
			}
		}

		error.Value = lRC == -1;

		if (error.Value) {
			AndroidLogger_2.Log(4, "accord-debug", "Error TFile.PosReadBytes: lRC=1");
		}

	}

	public void PosWriteArrayOfChar(TCharArray theChars, int atFPos, int nBytes, boolean showIOErrAlert,
			@ValueTypeParameter VarParameter<Boolean> error) {

		int dwBytesWritten = 0;

		int lRC = 0;
		int i;
		int nIndex = 0;

		if (atFPos != -1) {
			fFilePositionMode = (short) -1;
			lRC = __Global.SetPositionOffset(this, atFPos);
		}

		if (lRC != -1) {
			try {

				ByteBuffer targetBuffer = ByteBuffer.allocate(nBytes);
				targetBuffer.position(0);
				for (i = 0, nIndex = 0; i <= nBytes - 1; i++, nIndex++) {
					// The cast keeps only the low 8 bits of each char. Exactly nBytes characters
					// are taken from theChars.
					targetBuffer.put((byte) theChars.CharAtIndex(nIndex));
				}
				VarParameter<UnsignedInteger> vp0 = new VarParameter<UnsignedInteger>(
						UnsignedInteger.valueOf(dwBytesWritten));
				__Global.WriteFile(fFileRef, targetBuffer, nBytes, vp0);
				dwBytesWritten = (int) vp0.Value.intValue();
			} catch (IOException e) {
				lRC = -1;
				AndroidLogger_2.Log(4, "accord-debug",
						Remobjects.Elements.System.__Global.op_Addition("Error TFile.PosWriteArrayOfChar: ",
								e.getMessage()));
			}

		}

		error.Value = lRC == -1;

		if (error.Value) {
			AndroidLogger_2.Log(4, "accord-debug", "Error TFile.PosWriteArrayOfChar: lRC=1");
		}
	}

	/**
	 * Reads one 4-byte integer at atFPos, ordered by CheckSetEndianness. A failed read leaves a
	 * zero-filled buffer, so liRead gets 0.
	 */
	public void PosReadLongInt(@ValueTypeParameter VarParameter<Integer> liRead, int atFPos, boolean showIOErrAlert,
			@ValueTypeParameter VarParameter<Boolean> error) {
		int nBytes = 4;

		ByteBuffer myBBG = ByteBuffer.allocate(nBytes);
		__Global.CheckSetEndianness(this, myBBG);
		{
			VarParameter<Boolean> varparam = new VarParameter<Boolean>(error.Value);
			PosReadFile(myBBG, atFPos, nBytes, showIOErrAlert, varparam);
			error.Value = varparam.Value;
		}
		myBBG.position(0);
		liRead.Value = myBBG.getInt();
	}

	public void PosReadLongInt(@ValueTypeParameter VarParameter<Integer> liRead, int atFPos, boolean showIOErrAlert,
			boolean doSwap, @ValueTypeParameter VarParameter<Boolean> error) {
		int nBytes = 4;

		ByteBuffer myBBG = ByteBuffer.allocate(nBytes);
		// This overload ignores the file's endianness setting: doSwap reads little-endian, and
		// otherwise ByteBuffer's big-endian default applies.
		if (doSwap) {
			myBBG.order(ByteOrder.LITTLE_ENDIAN);
		}
		{
			VarParameter<Boolean> varparam = new VarParameter<Boolean>(error.Value);
			PosReadFile(myBBG, atFPos, nBytes, showIOErrAlert, varparam);
			error.Value = varparam.Value;
		}
		myBBG.position(0);
		liRead.Value = myBBG.getInt();
	}

	public void PosReadRecord(TRecord aRec, int atFPos, boolean showIOErrAlert,
			@ValueTypeParameter VarParameter<Boolean> error) {

		int nBytes;
		int OutOffset = 0;
		int lRC = 0;

		TByteBuffer aByteBuff = null;

		if (atFPos != -1) {
			fFilePositionMode = (short) -1;
			lRC = __Global.SetPositionOffset(this, atFPos);
		}

		if (lRC != -1) {
			// The record decides how many bytes are read. PosReadBytes receives the same atFPos
			// and seeks to it again before reading.
			nBytes = aRec.SizeOfRec();
			aByteBuff = new TByteBuffer();
			aByteBuff.ITByteBuffer(nBytes);

			VarParameter<Boolean> vp = new VarParameter<Boolean>(error.Value);
			PosReadBytes(aByteBuff, atFPos, nBytes, showIOErrAlert, vp);
			error.Value = vp.Value;
		}

		// When the seek fails, the buffer is never created and the record is not decoded.
		if (lRC == -1) {
			error.Value = true;
		}

		if (error.Value) {
			AndroidLogger_2.Log(4, "accord-debug",
					Remobjects.Elements.System.__Global.op_Addition("Error reading record: ",
							aRec.getClass().toString()));
		}

		if (error.Value == false) {
			VarParameter<Integer> vp2 = new VarParameter<Integer>(OutOffset);
			// Decoding starts at offset 0, and the record is told whether to swap bytes through
			// __Global.DoEndianSwap for this file.
			aRec.GetFromByteBuffer(aByteBuff, vp2, __Global.DoEndianSwap(this));
			OutOffset = vp2.Value;
		}

		// The temporary buffer is freed on success and on read failure, but only when the seek
		// succeeded and it was created.
		if (aByteBuff != null) {
			aByteBuff.Free();
		}

	}

	public void PosReadArrayOfLongInt(VarParameter<int[]> liArrayRead, int atFPos, int nCount, boolean showIOErrAlert,
			@ValueTypeParameter VarParameter<Boolean> error) {
		int i;
		int readPos;
		error.Value = false;

		// A current-position request is turned into an absolute offset so that every element can
		// be read by explicit offset. A failed position lookup stops the loop before any read.
		if (atFPos == -1) {
			VarParameter<Boolean> varparam0 = new VarParameter<Boolean>(error.Value);
			readPos = __Global.GetFilePosition(this, varparam0);
			error.Value = varparam0.Value;
		} else {
			readPos = atFPos;
		}

		// Stops at the first failing element. liArrayRead.Value must hold at least nCount ints;
		// elements after a failure keep their old values.
		for (i = 0; i < nCount && (error.Value == false); ++i) {
			{
				VarParameter<Integer> varparam = new VarParameter<Integer>(liArrayRead.Value[i]);
				VarParameter<Boolean> varparam2 = new VarParameter<Boolean>(error.Value);
				// Element i is read at readPos plus 4 times i, so with readPos 100 the second
				// element comes from offset 104.
				PosReadLongInt(varparam, (int) (readPos + i * 4), showIOErrAlert, varparam2);
				liArrayRead.Value[i] = varparam.Value;
				error.Value = varparam2.Value;
			}
		}
	}

	public void PosReadArrayOfChar(VarParameter<TCharArray> chArrayRead, int atFPos, int nCount, boolean showIOErrAlert,
			@ValueTypeParameter VarParameter<Boolean> error) {

		int dwBytesRead = 0;

		int i;
		int nIndex = 0;

		// error is set by a requested seek and by a failed read. With atFPos -1 the caller's
		// incoming value decides whether anything is read.
		if (atFPos != -1) {
			fFilePositionMode = (short) -1;
			error.Value = __Global.SetPositionOffset(this, atFPos) == -1;
		}

		if (!error.Value) {
			try {

				// nCount bytes are read, and each becomes one entry of chArrayRead.Value starting
				// at index 0.
				ByteBuffer targetBuffer = ByteBuffer.allocate(nCount);
				VarParameter<UnsignedInteger> vp0 = new VarParameter<UnsignedInteger>(
						UnsignedInteger.valueOf(dwBytesRead));
				__Global.ReadFile(fFileRef, targetBuffer, nCount, vp0);
				dwBytesRead = (int) vp0.Value.intValue();
				byte myBytesBuff[] = targetBuffer.array();

				for (i = 0, nIndex = 0; i <= myBytesBuff.length - 1; i++, nIndex++) {
					chArrayRead.Value.SetCharAtIndex((byte) (myBytesBuff[i] & 0xff), nIndex);
				}

			} catch (IOException e) {
				error.Value = true;
				AndroidLogger_2.Log(4, "accord-debug",
						Remobjects.Elements.System.__Global.op_Addition("Error TFile.PosReadArrayOfChar: ",
								e.getMessage()));
			}
		}

		if (error.Value) {
			AndroidLogger_2.Log(4, "accord-debug", "Error in TFile.PosReadArrayOfChar");
		}

	}

	public void PosReadLongPair(VarParameter<int[]> aLongPair, int atFPos, boolean showIOErrAlert,
			@ValueTypeParameter VarParameter<Boolean> error) {
		// The pair is read into a new two-element array and then copied, so aLongPair.Value must
		// already have length 2 or more.
		int[] result = new int[2];
		{
			VarParameter<int[]> varparam = new VarParameter<int[]>(result);
			VarParameter<Boolean> varparam2 = new VarParameter<Boolean>(error.Value);
			PosReadArrayOfLongInt(varparam, atFPos, 2, showIOErrAlert, varparam2);
			result = varparam.Value;
			error.Value = varparam2.Value;
		}

		aLongPair.Value[0] = result[0];
		aLongPair.Value[1] = result[1];
	}

	/**
	 * Core read that the typed reads go through. adr must have room for nBytes. The error log is
	 * written only when showIOErrAlert is true.
	 */
	public void PosReadFile(ByteBuffer adr, int atFPos, int nBytes, boolean showIOErrAlert,
			@ValueTypeParameter VarParameter<Boolean> error) {

		int dwBytesRead = 0;
		int lRC = 0;

		if (atFPos != -1) {
			fFilePositionMode = (short) -1;
			lRC = __Global.SetPositionOffset(this, atFPos);
		}

		if (lRC != -1) {
			try {
				VarParameter<UnsignedInteger> vp0 = new VarParameter<UnsignedInteger>(
						UnsignedInteger.valueOf(dwBytesRead));
				__Global.ReadFile(fFileRef, adr, nBytes, vp0);
				dwBytesRead = vp0.Value.intValue();
			} catch (IOException e) {
				lRC = -1;
				AndroidLogger_2.Log(4, "accord-debug",
						Remobjects.Elements.System.__Global.op_Addition("Error TFile.PosReadFile: ", e.getMessage()));
			}
		}

		error.Value = lRC == -1;

		if (error.Value) {
			if (showIOErrAlert) {
				AndroidLogger_2.Log(4, "accord-debug", "Error TFile.PosReadFile: lRC=1");
			}
		}
	}

	public void PosWriteFile(ByteBuffer adr, int atFPos, int nBytes, boolean showIOErrAlert,
			@ValueTypeParameter VarParameter<Boolean> error) {

		int dwBytesWritten = 0;
		int dwErr = 0;
		int lRC = 0;
		boolean theErr = false;

		if (atFPos != -1) {
			fFilePositionMode = (short) -1;
			lRC = __Global.SetPositionOffset(this, atFPos);
		}

		if (lRC != -1) {
			try {

				VarParameter<UnsignedInteger> vp0 = new VarParameter<UnsignedInteger>(
						UnsignedInteger.valueOf(dwBytesWritten));
				// A true result from WriteFile counts as success. A false result, a failed seek,
				// or any Throwable (which leaves theErr false) sets error.
				theErr = __Global.WriteFile(fFileRef, adr, nBytes, vp0);
				dwBytesWritten = (int) vp0.Value.intValue();

			} catch (Throwable e) {
				AndroidLogger_2.Log(4, "accord-debug",
						Remobjects.Elements.System.__Global.op_Addition("Exception in PosWriteFile: ",
								Integer.valueOf(nBytes)));
			}

		}

		error.Value = !theErr || lRC == -1;

		if (error.Value) {
			// The alert is reported with this file's name and extension, but only when
			// showIOErrAlert is true.
			if (showIOErrAlert) {
				zenroVio.__Global.LogException("PosWriteFile", "WriteFile", "dwErr", dwErr);
				lanroRo.__Global.ShowIOError(dwErr, __Global.GetFileNameWithExt(this));
			}

		}

	}

	/**
	 * Returns the absolute path of the file, with "%20" turned back into spaces.
	 */
	public String GetAbsolutePath() {
		// fFileURI is null until an ITFile method has run, so calling this earlier throws
		// NullPointerException.
		return fFileURI.getPath().replace("%20", " ");
	}

	/**
	 * Returns full path plus file name: the folder name and the file name of this
	 * object combined into one path.
	 */
	public String GetFullPathAndFileName() {
		String sFull = null;
		VarParameter<String> vp = new VarParameter<String>(sFull);
		// Which path results depends on how the ITFile method set fFolderName: the containing
		// folder for files, the folder's own name for folders.
		lanroRo.__Global.OTPathCombineU(vp, this.fFolderName, this.fFileName);
		sFull = vp.Value;
		return sFull;
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Erasure makes the cast unchecked, so the original Throwable propagates unchanged. The
		// RuntimeException return type lets callers write throw rethrow(...) so the compiler
		// treats the catch block as ending.
		throw (T) thrown;
	}

	/**
	 * Singleton that gives the TObject framework the runtime type of TFile and factory methods to
	 * build instances without naming the class.
	 */
	public static class MetaClass extends TObject.MetaClass {
		public static final MetaClass Instance = new MetaClass();

		protected MetaClass() {
		}

		@Override
		public Class ActualType() {
			return TFile.class;
		}

		/**
		 * Takes no parameters and returns a new TFile.
		 */
		@Override
		public Object new__2() {
			return new TFile();
		}

		/**
		 * Returns a new TFile for the given file.
		 */
		public Object new_(File fileObj) {
			return new TFile(fileObj);
		}

	}

	/**
	 * All TFile instances share the one MetaClass instance.
	 */
	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}
}// end class
