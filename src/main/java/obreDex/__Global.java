/*
 * Static helpers and constants for downloading, installing and syncing modules. The constants name
 * the update steps, the sync action codes and the module-info keys. The methods send actions to a
 * document or to the global program, and decide whether a module is installed by searching the
 * settings lists and then asking the document. They also repair a module's settings entry, parse
 * downloaded XML, and manage temporary download folders and zip files. Most helpers return extra
 * results through VarParameter holders: the caller wraps a local, makes the call, then copies
 * .Value back. The installation check and the settings repair read and update shared lists that
 * live in other globals.
 */
package obreDex;

import AndroidLogger.AndroidLogger_2;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

import zenroVio.AcArrayList;

import jalreTor.TMemoryStream;

import lanroRo.TDictionary;

import zalviVan.TFile;

import p030Settings.ByteBufferReaderWriter;
import p030Settings.FolderRec;
import p030Settings.TSettingsFile;
import p030Settings.TextHeader;
import p030Settings.VersionInfoRec;
import p030Settings.VersionTypeRec;

import torreVo.TDocument;

import galveFen.SettingsManager;

public class __Global {

	/**
	 * Shared update stream with no reads or writes in this class; anything that uses it reaches it
	 * only through this static field.
	 */
	public static TMemoryStream gUpdateStream;
	/**
	 * Sync action codes fall into bands by hundreds and tens: 100–108 cover stream and connection
	 * handling, 110–115 the library listing and diff start, 120–128 the per-file diff, merge and
	 * install steps, 130–132 and 140–142 sending module info and desktop modules, and 150–151 the
	 * device install and the final success.
	 */
	public static final int kAccordSyncAddMergedUserContentAction = 125;
	public static final int kAccordSyncCloseStreamsWithCurrentResolveAction = 101;
	public static final int kAccordSyncCompletedSuccessfullyAction = 151;
	public static final int kAccordSyncConnectedToDeviceAction = 104;
	public static final int kAccordSyncConnectedToDeviceShowIDWarningsAction = 105;
	public static final int kAccordSyncContinueDiffUserContentAction = 113;
	public static final int kAccordSyncContinueSendingDesktopModuleAction = 141;
	public static final int kAccordSyncContinueSendingDesktopModuleErrorAction = 142;
	public static final int kAccordSyncContinueUserContentFileDiffMergeAction = 122;
	public static final int kAccordSyncDesktopDataEncodingErrorAction = 115;
	public static final int kAccordSyncDeviceInstallingModulesAction = 150;
	public static final int kAccordSyncDeviceLibraryContentsSendErrorAction = 111;
	public static final int kAccordSyncDeviceLibraryContentsSentAction = 110;
	public static final int kAccordSyncDiffUserContentErrorAction = 114;
	public static final int kAccordSyncDisconnectCurrentDeviceAction = 108;
	public static final int kAccordSyncDoUserContentFileDiffMergeAction = 121;
	public static final int kAccordSyncDoUserNotesVerseSyncAction = 123;
	public static final int kAccordSyncHadStreamsErrorWithCurrentResolveAction = 103;
	public static final int kAccordSyncInstallUserContentFileAction = 124;
	public static final int kAccordSyncOpenStreamsWithCurrentResolveAction = 100;
	public static final int kAccordSyncSendSyncModuleInfoAction = 130;
	public static final int kAccordSyncSendSyncModuleInfoErrorAction = 131;
	public static final int kAccordSyncSetEraseAndSyncModeAction = 106;
	public static final int kAccordSyncSetOnlySyncUserContentModeAction = 107;
	public static final int kAccordSyncStartDiffAllUserContentAction = 112;
	public static final int kAccordSyncStartSendingDesktopModuleAction = 140;
	public static final int kAccordSyncStartUserContentFileDiffAction = 120;
	public static final int kAccordSyncStreamsEndEncounteredAction = 102;
	public static final int kAccordSyncSyncModuleInfoSentAction = 132;
	public static final int kAccordSyncUserContentFileErrorAction = 128;
	public static final int kAccordSynctUserContentFileDiffMergeCancelAction = 127;
	public static final int kAccordSynctUserContentFileDiffMergeOKAction = 126;
	public static final String kAccountsAPIBase = "https://www.vendor.example/api/accounts?";
	public static final String kApplicationSuffix = "-Acc";
	/**
	 * Build-window step of the update sequence numbered from kInitializeUpdateQueue (1) to
	 * kCleanUp (9); kTotalSteps matches the last step, and 999 is kept apart for error cleanup and
	 * process errors.
	 */
	public static final int kBuildWindow = 8;
	public static final int kCleanUp = 9;
	public static final String kCompressionSuffix = ".zip";
	public static final String kCopyDriveName = "AccFileRepo";
	public static final int kDownloadModuleFile = 2;
	/**
	 * Shares the value 2 with kDownloadModuleFile, so the two codes can only be told apart by the
	 * context that reads them.
	 */
	public static final int kDownloadXML = 2;
	public static final String kEasyInstallCopyFolderName = "product_files";
	public static final String kEasyInstallDirectory = "/product_files/";
	public static final String kEasyInstallFilesBase = "mirror-a.example/product_files/";
	public static final String kEasyInstallSizesXML = "easyinstallsizes.xml";
	public static final int kErrorCleanup = 999;
	public static final String kFTPScheme = "FTP";
	public static final int kFinishedDownloading = 3;
	public static final int kGetFileSizes = 7;
	public static final String kHTTPSScheme = "HTTPS";
	public static final String kHTTPScheme = "HTTP";
	public static final int kInitializeUpdateQueue = 1;
	public static final int kLoadModuleContentLength = 1;
	public static final int kMaxCopySize = 200000000;
	public static final int kMaxNameLength = 60;
	/**
	 * Dictionary keys for per-module info; kModuleInfoSelectedForDownload is the one whose value
	 * is the same as its constant name.
	 */
	public static final String kModuleInfoCode = "ModuleInfoCodeKey";
	public static final String kModuleInfoFileSize = "ModuleInfoFileSizeKey";
	public static final String kModuleInfoInstalledVersion = "ModuleInfoVersionKey";
	public static final String kModuleInfoSelectedForDownload = "kModuleInfoSelectedForDownload";
	public static final String kModuleInfoTitle = "ModuleInfoTitleKey";
	public static final String kModuleInfoUpgradeVersion = "ModuleInfoCurrentVersionKey";
	/**
	 * Installation status codes: 1 installed, 0 missing, -1 not yet determined.
	 */
	public static final int kModuleInstalled = 1;
	public static final int kModuleMissing = 0;
	public static final int kModuleUnknownStatus = -1;
	public static final int kNoSorting = 0;
	public static final int kNumDownloadsPerServer = 10;
	public static final int kParseAvailableDownloads = 4;
	public static final int kParseNonLinear = 5;
	public static final int kParseServerInfo = 6;
	public static final int kParseWebList = 3;
	public static final String kPasswordDescriptionServer = "Accordance Easy Install";
	public static final int kProcessError = 999;
	public static final int kRecallValidateAccordance = 2;
	public static final int kRecallValidateModule = 1;
	public static final String kServerInfoXML = "serverinfo.xml";
	public static final int kSortAlphabetical = 1;
	public static final int kSortPurchaseDate = 2;
	public static final int kTotalSteps = 9;
	public static final String kUpdatesCopyFolderName = "updates";
	public static final String kUpdatesDirectory = "/updates/";
	public static final String kUpdatesSizesXML = "updatessizes.xml";
	public static final String kXMLBaseURL = "http://www.mirror-b.example/xml/";

	/**
	 * When no document is given, the action goes to the global program object, so a caller with no
	 * document still gets its action handled.
	 */
	public static void SendDocAction(short iAction, TDictionary theInfo, TDocument toDoc)
	{
		if (toDoc != null)
			toDoc.HandleAction(iAction, theInfo);
		else
			torreVo.__Global.gTheProtoProgram.HandleAction(iAction, theInfo);
	}
	/**
	 * Unlike SendDocAction there is no fallback to the global program: with a null document,
	 * outInfo is set to null and the caller sees no response. IsModuleInstalled relies on this to
	 * treat a null document as "not found".
	 */
	public static void SendDocActionWithResponse(short iInfoType, TDictionary inInfo, TDocument toDoc, VarParameter<TDictionary> outInfo)
	{
		
		if (toDoc != null)
			toDoc.HandleActionResponse(iInfoType, inInfo, outInfo);
		else
			 outInfo.Value = null;
}
	
	/**
	 * The module's ID is cast to short before the search, so only IDs that fit in a short compare
	 * as expected. The search covers the handler's whole module list, bundled sub-lists included.
	 */
	static boolean ItemIsSuperceded(TModuleInfo aInfo, TModuleHandler fromInfo) {
		boolean result = false;
		short s = (short)aInfo.modID;
		VarParameter<Boolean> found = new VarParameter<>(result);
		ItemIsSupercededCheckForID(s, fromInfo.fModules, found);
		result = found.Value;
		return result;
	}

	
	
	// sets found if testID is in the supersede list of an item in aArray
	// or of any of the bundled items of those items
	static void ItemIsSupercededCheckForID(short testID, TModuleInfoList aArray,
			@ValueTypeParameter VarParameter<Boolean> found) {
		// A null list leaves found unchanged. The outer loop stops as soon as found is set,
		// including when a recursive call sets it.
		if (aArray != null)
			for (int i = 0; (i < aArray.NumItems()) && (!found.Value); (i)++) {
				// Items are addressed from 1 and supersede entries from 0. For an item with 3
				// supersede IDs, last is 2 and j runs 0..2; with none, last is -1 and the loop
				// body never runs.
				for (int j = 0, last = (short) (aArray.GetItemNumSupercede(i + 1) - 1); j <= last; j++) {
					if (aArray.GetItemSupercedeNum(i + 1, j) == testID)
						found.Value = true;
				}
				// Recursion into bundled items happens only if this item did not already match, so
				// a match at any depth ends the whole search.
				if (!found.Value && aArray.ItemHasBundledItems(i + 1)) {
					ItemIsSupercededCheckForID((short) testID, aArray.GetItemBundledItems(i + 1),found);
				}
			}
	}
	

	/**
	 * Looks for a zip named after the module in the install copy folder. The name is first
	 * converted with UStrToStr, then built as folder name, ":", name and ".zip"; for a converted
	 * name "Foo" that gives "product_files:Foo.zip". The result is whether either drive reported
	 * the file as created.
	 */
	static boolean FileInExternalDriveExists(String fileName) {
		short anErr = 0;
		TFile sourceFile = null;
		boolean fileExists = false;
		String thePath = jalreTor.__Global.UStrToStr(fileName);
		thePath = zenroVio.__Global.CONCAT(new String[]{kEasyInstallCopyFolderName, ":",
				thePath, kCompressionSuffix});
		VarParameter<Short> errParam = new VarParameter<>(anErr);
		VarParameter<TFile> fileParam = new VarParameter<>(sourceFile);
		fileExists = zalviVan.__Global.CreateFileInExternalDriveNamedOK(thePath, kCopyDriveName, errParam, fileParam);
		anErr = errParam.Value;
		sourceFile = fileParam.Value;
		// Falls back to a second drive name when the first lookup returns error -43 or reports no
		// file. The error from the retry is not read back, only the found flag and the file
		// handle.
		if ((anErr == -43) || (!fileExists)) {
			errParam = new VarParameter<>(anErr);
			fileParam = new VarParameter<>(sourceFile);
			fileExists = zalviVan.__Global.CreateFileInExternalDriveNamedOK(thePath, "ACC INSTALL", errParam, fileParam);
			sourceFile = fileParam.Value;
		}
		// The handle is disposed whatever the outcome; only the boolean leaves this method.
		zalviVan.__Global.DoDisposeTFile(new VarParameter<>(sourceFile));
		return fileExists;
	}


	/**
	 * Brings the settings record for an installed module in line with the module file. It reads
	 * the module's document info, finds the settings entry whose stored name matches the file
	 * name, then rewrites that entry's path and version info and updates the in-memory version
	 * record. Any error stops the later steps without reporting to the caller.
	 */
	public static void CheckAndFixModuleInfoInSettings(TFile theModule)
	{
		short nameType = 0;
		short pathType = 0;
		short infoType = 0;
		short theErr = 0;
		int docIgnore = 0;
		int numDocs = 0;
		VersionInfoRec docInfo = null;
		TextHeader docHeader = null;
		TSettingsFile theSettings = null;
		TFile theInnerFile = null;
		String newPathStr = null;
		boolean isSyntaxFile = false;
		AcArrayList<VersionTypeRec> theInfo = null;
		byte[] aName = null;
		TFile workingFile = null;
		boolean isOK;
		// The file name is held as a byte string of up to 255 so it can be compared with the
		// stored names the same way.
		byte[] fName = zenroVio.__Global.StrToByteArray(zalviVan.__Global.GetFileName(theModule), 255);
		boolean isPackage = sybeVik.__Global.FileNameIsAccordPackageType(zalviVan.__Global.GetFileNameWithExt(theModule));
		if (isPackage)
		{
			theInnerFile = null;
			VarParameter<Short> errParam = new VarParameter<>(theErr);
			VarParameter<TFile> fileParam = new VarParameter<>(theInnerFile);
			// For a package, the module file inside it is the one examined, and
			// it is disposed at the end; in the other case the caller's file is used and not
			// disposed here.
			isOK = zalviVan.__Global.CreateFileInFolderOK(p030Settings.__Global.GetModuleInPackageName(zalviVan.__Global.GetFileNameWithExt(theModule)), theModule, errParam, fileParam);
			theErr = errParam.Value;
			theInnerFile = fileParam.Value;
			// A true return from CreateFileInFolderOK is not enough; a non-zero error code also
			// counts as failure.
			if (isOK)
				isOK = theErr == 0;
			if (isOK)
				workingFile = theInnerFile;
		}
		else
		{
			isOK = theModule != null;
			if (isOK)
				workingFile = theModule;
		}
		if (isOK)
		{
			VarParameter<VersionInfoRec> infoParam = new VarParameter<>(docInfo);
			VarParameter<TextHeader> headerParam = new VarParameter<>(docHeader);
			VarParameter<Integer> ignoreParam = new VarParameter<>(docIgnore);
			VarParameter<Boolean> syntaxParam = new VarParameter<>(isSyntaxFile);
			isOK = p030Settings.__Global.GetDocInfoOK(workingFile, true, infoParam, headerParam, ignoreParam, syntaxParam);
			docInfo = infoParam.Value;
			isSyntaxFile = syntaxParam.Value;
		}
		// Syntax files have no entry in these lists and are skipped without changes.
		if ((isOK) && (!isSyntaxFile))
		{
			boolean hasError = false;
			// The document class picks which settings file and in-memory list to update, together
			// with the three record type numbers for name, path and version info. Classes 10 and 0
			// share one set, 11 and 1 share the other, and any other class stops here.
			switch (docInfo.fDocClass)
			{
				case 10 :
				case 0 :
					theSettings = p030Settings.__Global.gTextSettingsFile;
					nameType = 58;
					pathType = 51;
					infoType = 60;
					theInfo = p030Settings.__Global.gVersionInfo;
					numDocs = p030Settings.__Global.GetNumVersions();
					break;
				case 11 :
				case 1 :
					theSettings = p030Settings.__Global.gToolsSettingsFile;
					nameType = 105;
					pathType = 103;
					infoType = 102;
					theInfo = p030Settings.__Global.gHelpsInfo;
					numDocs = p030Settings.__Global.GetNumHelps();
					break;
				default :
					hasError = true;
					break;
			}
			if (!hasError)
			{
				boolean found = false;
				int iDoc = 0;
				// look up the settings entry whose name matches the module file name
				while ((iDoc < numDocs) && (!found) && (!hasError))
				{
					// Entries are numbered from 1, so iDoc is incremented before the read. When
					// the loop ends with a match, iDoc is the matching entry's number, and it is
					// reused for the path and info writes.
					iDoc++;
					VarParameter<Boolean> errParam = new VarParameter<>(hasError);
					ByteBuffer buffer = theSettings.ReadDataType(nameType, iDoc, false, errParam);
					hasError = errParam.Value;
					VarParameter<Integer> offsetParam = new VarParameter<>(0);
					VarParameter<byte[]> nameParam = new VarParameter<>(aName);
					// Stored names are read from a 32-byte field at offset 0 of the record.
					ByteBufferReaderWriter.GetArrayOfByteValue(buffer, offsetParam, 32, nameParam);
					aName = nameParam.Value;
					if (aName != null)
						found = lanroRo.__Global.StringsAreEqual(zenroVio.__Global.StrXXTypeToString(aName, 255), zenroVio.__Global.StrXXTypeToString(fName, 255), false, false);
				}
				if (found && (!hasError))
				{
					VarParameter<Boolean> errParam = new VarParameter<>(hasError);
					// The existing path is read from a 256-byte field at offset 0 of the path
					// record of the same entry.
					ByteBuffer buffer = theSettings.ReadDataType(pathType, iDoc, false, errParam);
					hasError = errParam.Value;
					VarParameter<Integer> offsetParam = new VarParameter<>(0);
					VarParameter<byte[]> pathParam = new VarParameter<>(aName);
					ByteBufferReaderWriter.GetArrayOfByteValue(buffer, offsetParam, 256, pathParam);
					byte[] pathName = pathParam.Value;
					if (!hasError)
					{
						VarParameter<TFile> fileParam = new VarParameter<>(workingFile);
						VarParameter<String> pathStrParam = new VarParameter<>(newPathStr);
						// The new path is the working file's shortest path name relative to
						// managed folder 5; failing to get it stops the update.
						boolean gotPath = zalviVan.__Global.GetTFileMinimumPathNameOK(SettingsManager.GetInstance().mManagedFoldersArray[5], fileParam, pathStrParam);
						newPathStr = pathStrParam.Value;
						hasError = !gotPath;
					}
					if (!hasError)
					{
						byte[] newPath = zenroVio.__Global.StrToByteArray(newPathStr, 255);
						if (pathName != newPath)
						{
							errParam = new VarParameter<>(hasError);
							theSettings.WriteDataType(pathType, iDoc, jalreTor.__Global.ToByteBuffer(newPath), false, errParam);
							hasError = errParam.Value;
						}
					}
					if (!hasError)
					{
						errParam = new VarParameter<>(hasError);
						// Writes the freshly read version info into the same entry, so the
						// settings file matches the module.
						theSettings.WriteDataType(infoType, iDoc, p030Settings.__Global.GetByteBufferFromVersionInfoRec(docInfo), false, errParam);
						hasError = errParam.Value;
					}
					if (!hasError)
					{
						// The in-memory list is 0-based while iDoc is 1-based, hence iDoc - 1. The
						// record's fields are narrowed to short where the record types require it.
						VersionTypeRec rec = theInfo.get(iDoc - 1);
						rec.fVCorpus = (short)docInfo.fCorpus;
						rec.fVLang = (short)docInfo.fLang;
						rec.fVFlags = docInfo.fFlags;
						rec.fVDocClass = (short)docInfo.fDocClass;
						rec.fVDisplay = (short)docInfo.fDisplay;
					}
				}
			}
		}
		// Only the inner file opened for a package is disposed; the caller's theModule is left
		// open.
		if (isPackage && (theInnerFile != null))
			zalviVan.__Global.DoDisposeTFile(new VarParameter<>(theInnerFile));
	}

	public static Document ParseXML(TMemoryStream aStream, TModuleHandler fromInfo)
	{
		// Parses the stream's whole backing byte array; fromInfo is not read.
		return ParseXML(aStream.myBBG.array());
	}

	public static Document ParseXML(byte[] bytes)
	{
		// Returns null when parsing fails: parse exceptions are logged and swallowed. Failures
		// outside the parse, such as building the parser, are rethrown unchecked through rethrow.
		try {
			Document aDoc = null;
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			try {
				// Turning off external general and parameter entities keeps the parser from
				// loading outside resources named in the document.
				dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// not every parser supports these features
			}
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			ByteArrayInputStream inStream = new ByteArrayInputStream(bytes);
			try {
				aDoc = dBuilder.parse(inStream);
			} catch (Exception e) {
				AndroidLogger_2.LogException(e);
			}
			return aDoc;
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Checks a module code against one source after another and stops at the first hit. The order
	 * is: version texts (also trying "S" and "-G/K" suffixed codes when asked), tools, parallels,
	 * user notes and user modules, document queries for Timeline and Atlas codes, then syntax,
	 * diagram, interlinear and sampler files, a final document query, and target exclusions. An
	 * empty code counts as installed, because found starts true and every later step is skipped.
	 */
	public static boolean IsModuleInstalled(String aCode, TDocument inDoc, boolean checkKeyNumberReplacements)
	{
		String saveCode = null;
		String saveUserCode = null;
		TDictionary inDict;
		TDictionary outDict = null;
		boolean hasGraphics = false;
		boolean found = Remobjects.Elements.System.__Global.op_Equality(aCode, "");
		if (!found)
		{
			// User notes and user modules are matched against this untouched code, with plain
			// apostrophes; all other lookups use the converted form.
			saveUserCode = aCode;
			// stored names use the typographic apostrophe
			VarParameter<String> codeParam = new VarParameter<>(aCode);
			sybeVik.__Global.ReplaceCharWithSub('\'', '\u2019', codeParam);
			aCode = codeParam.Value;
			saveCode = aCode;
			found = IsModuleInstalledModuleNameFound(aCode, (short) p030Settings.__Global.GetNumVersions(),
					p001Global.__Global.gVersions, p030Settings.__Global.gVersionFolders);
		}
		// Key-number variant: for code "ABC" this tries "ABCS". It is skipped for the two codes
		// listed here, which still get the "-G/K" attempt below. aCode is restored afterwards so
		// later checks use the base code.
		if (checkKeyNumberReplacements && (!found)
				&& !(Remobjects.Elements.System.__Global.op_Equality(aCode, "GNT-TR")
				|| Remobjects.Elements.System.__Global.op_Equality(aCode, "NET")))
		{
			aCode = zenroVio.__Global.CONCAT(new String[]{aCode, "S"});
			found = IsModuleInstalledModuleNameFound(aCode, (short) p030Settings.__Global.GetNumVersions(),
					p001Global.__Global.gVersions, p030Settings.__Global.gVersionFolders);
			aCode = saveCode;
		}
		if (checkKeyNumberReplacements && (!found))
		{
			aCode = zenroVio.__Global.CONCAT(new String[]{aCode, "-G/K"});
			found = IsModuleInstalledModuleNameFound(aCode, (short) p030Settings.__Global.GetNumVersions(),
					p001Global.__Global.gVersions, p030Settings.__Global.gVersionFolders);
			aCode = saveCode;
		}
		if (!found)
			found = IsModuleInstalledModuleNameFound(aCode, (short) p030Settings.__Global.GetNumHelps(),
					p001Global.__Global.gHelps, p030Settings.__Global.gToolFolders);
		if (!found)
			found = IsModuleInstalledModuleNameFound(aCode, (short) p030Settings.__Global.GetNumParallel(),
					p001Global.__Global.gParallel, p030Settings.__Global.gParallelFolders);
		if (!found)
			found = IsModuleInstalledModuleNameFound(saveUserCode, (short) p030Settings.__Global.GetNumUserNotes(),
					p030Settings.__Global.gUserNotes, p030Settings.__Global.gUserNoteFolders);
		if (!found)
			found = IsModuleInstalledModuleNameFound(saveUserCode, (short) p030Settings.__Global.GetNumUserModule(),
					p001Global.__Global.gUserModules, p030Settings.__Global.gUserToolFolders);
		// The Timeline check asks the document with action 3. It counts as installed only if a
		// response comes back and its "timeline.installed" flag is present and true. With no
		// document the response is null, so this test fails.
		if (!found && Remobjects.Elements.System.__Global.op_Equality(aCode, "Timeline"))
		{
			inDict = new TDictionary();
			VarParameter<TDictionary> outParam = new VarParameter<>(outDict);
			SendDocActionWithResponse((short) 3, inDict, inDoc, outParam);
			outDict = outParam.Value;
			inDict.Free();
			found = outDict != null;
			if (found)
			{
				VarParameter<Boolean> graphicsParam = new VarParameter<>(hasGraphics);
				found = lanroRo.__Global.GetDictionaryBooleanOK(outDict, "timeline.installed BOOLEAN", graphicsParam);
				hasGraphics = graphicsParam.Value;
				outDict.Free();
			}
			if (found)
				found = hasGraphics;
		}
		// Any code whose first five characters are "Atlas" counts as installed when there is no
		// document. Otherwise the document is asked with action 1 and the code.
		if (!found && Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(aCode, 1, 5), "Atlas"))
		{
			if (inDoc == null)
				found = true;
			else
			{
				inDict = new TDictionary();
				lanroRo.__Global.SetDictionaryString(inDict, "atlas.code Str", aCode);
				VarParameter<TDictionary> outParam = new VarParameter<>(outDict);
				SendDocActionWithResponse((short) 1, inDict, inDoc, outParam);
				outDict = outParam.Value;
				inDict.Free();
				found = outDict != null;
				if (found)
				{
					VarParameter<Boolean> graphicsParam = new VarParameter<>(hasGraphics);
					found = lanroRo.__Global.GetDictionaryBooleanOK(outDict, "atlas.installed BOOLEAN", graphicsParam);
					hasGraphics = graphicsParam.Value;
					outDict.Free();
				}
				if (found)
					found = hasGraphics;
			}
		}
		if (!found)
			found = IsModuleInstalledSyntaxFileFound(aCode);
		if (!found)
			found = IsModuleInstalledDiagramFileFound(aCode);
		if (!found)
			found = IsModuleInstalledInterlinearFileFound(aCode);
		if (!found)
			found = IsModuleInstalledCheckSamplerFiles(aCode);
		// Last document query, action 2, with the same request and response keys as the Atlas
		// query. With no document the answer is not installed.
		if (!found)
		{
			if (inDoc == null)
				found = false;
			else
			{
				inDict = new TDictionary();
				lanroRo.__Global.SetDictionaryString(inDict, "atlas.code Str", aCode);
				VarParameter<TDictionary> outParam = new VarParameter<>(outDict);
				SendDocActionWithResponse((short) 2, inDict, inDoc, outParam);
				outDict = outParam.Value;
				inDict.Free();
				found = outDict != null;
				if (found)
				{
					VarParameter<Boolean> graphicsParam = new VarParameter<>(hasGraphics);
					found = lanroRo.__Global.GetDictionaryBooleanOK(outDict, "atlas.installed BOOLEAN", graphicsParam);
					hasGraphics = graphicsParam.Value;
					outDict.Free();
				}
				if (found)
					found = hasGraphics;
			}
		}
		if (!found)
			found = IsModuleInstalledCheckTargetExclusions(aCode);
		return found;
	}

	/**
	 * A code counts as a syntax module only if it ends with the resource suffix (10400, 4). The
	 * suffix is removed, the database name is derived from what remains, and that name is looked
	 * up in the syntax name list, then in the main list if there is one.
	 */
	static boolean IsModuleInstalledSyntaxFileFound(String aCode)
	{
		String syntaxSuffix = lanroRo.__Global.GetResourceString((short) 10400, (short) 4);
		boolean found = sybeVik.__Global.StrEndsIn(aCode, syntaxSuffix, false);
		if (found)
		{
			String dbName = p030Settings.__Global.GetSyntaxDatabaseNameFromFileName(zenroVio.__Global.COPY(aCode, 1,
					aCode.length() - syntaxSuffix.length()));
			found = p030Settings.__Global.gSyntaxMorphTextNames.ContainsString(dbName, false);
			if (!found && p030Settings.__Global.gMainSyntaxMorphTextNames != null)
				found = p030Settings.__Global.gMainSyntaxMorphTextNames.ContainsString(dbName, false);
		}
		return found;
	}

	/**
	 * For a code ending in the resource suffix (10400, 24), the suffix is replaced by "_diagram"
	 * before the lookup. Each name list is checked only if it is non-null.
	 */
	static boolean IsModuleInstalledDiagramFileFound(String aCode)
	{
		String diagramSuffix = lanroRo.__Global.GetResourceString((short) 10400, (short) 24);
		boolean found = sybeVik.__Global.StrEndsIn(aCode, diagramSuffix, false);
		if (found)
		{
			String dbName = zenroVio.__Global.CONCAT(new String[]{zenroVio.__Global.COPY(aCode, 1,
					aCode.length() - diagramSuffix.length()), "_diagram"});
			if (p030Settings.__Global.gSyntaxMorphTextNames != null)
				found = p030Settings.__Global.gSyntaxMorphTextNames.ContainsString(dbName, false);
			else
				found = false;
			if (!found && p030Settings.__Global.gMainSyntaxMorphTextNames != null)
				found = p030Settings.__Global.gMainSyntaxMorphTextNames.ContainsString(dbName, false);
		}
		return found;
	}

	/**
	 * Looks for a file named code + ".ainter" in managed folder 12. The one code named here also
	 * needs a flag in the default settings, so a present file alone is not enough for it.
	 */
	static boolean IsModuleInstalledInterlinearFileFound(String aCode)
	{
		boolean found = sybeVik.__Global.StrEndsIn(aCode, "Interlinear", true);
		if (found)
			found = zalviVan.__Global.FileInFolderExists(zenroVio.__Global.CONCAT(new String[]{aCode, ".",
					"ainter"}), SettingsManager.GetInstance().mManagedFoldersArray[12]);
		if (found && Remobjects.Elements.System.__Global.op_Equality(aCode, "MT-LXX Interlinear"))
			found = p030Settings.__Global.gDefault.mtlxxInterlinearDBIsUnlocked;
		return found;
	}

	static boolean IsModuleInstalledCheckSamplerFiles(String aCode)
	{
		boolean found = false;
		if (Remobjects.Elements.System.__Global.op_Equality(aCode, "Timeline Sampler"))
		{
			if (p030Settings.__Global.gExtraDefault != null)
				found = p030Settings.__Global.gExtraDefault.fHasTimesInstalled;
			else
				found = false;
		}
		else if (Remobjects.Elements.System.__Global.op_Equality(aCode, "PhotoGuide Sampler"))
		{
			// PhotoGuide Sampler counts as installed when the first 10 characters of any tool name
			// equal "PhotoGuide".
			for (int i = 0; (i < p030Settings.__Global.GetNumHelps()) && (!found); i++)
				found = lanroRo.__Global.EqualStrings(zenroVio.__Global.COPY(
						zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gHelps.get(i), 31), 1, 10), "PhotoGuide");
		}
		return found;
	}

	static boolean IsModuleInstalledCheckTargetExclusions(String aCode)
	{
		return false;
	}

	/**
	 * theNames and theFolders are indexed in parallel, and numNames must not exceed either list's
	 * size. Entries whose folder record is a folder are skipped, so only file entries can match.
	 * Names are converted with a 31-character limit before comparing.
	 */
	static boolean IsModuleInstalledModuleNameFound(String fileName, short numNames, AcArrayList<byte[]> theNames,
			AcArrayList<FolderRec> theFolders)
	{
		boolean found = false;
		for (int i = 0; (i < numNames) && (!found); i++)
		{
			found = !theFolders.get(i).isFolder;
			if (found)
			{
				String sCompare = zenroVio.__Global.StrXXTypeToString(theNames.get(i), 31);
				found = lanroRo.__Global.EqualStrings(fileName, sCompare);
			}
		}
		return found;
	}
	
/**
 * For each module, 1-based, deletes name + ".zip" from the handler's downloads folder. The one
 * archive name tested here is looked for in the user temp folder instead. hasError is passed
 * straight to DeleteTFile, so it reflects what the deletions report.
 */
public static void DeleteInstalledZips(TModuleInfoList aModList, TModuleHandler fromInfo,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		int last;
		String fileName;
		TFile aFolder, aFile;
		boolean isOK;
		short anErr;
		anErr = 0;
		if ((aModList != null) && (fromInfo != null)) {
			last = aModList.NumItems();
			for (int iIndex = 1; iIndex <= last; iIndex++) {
				aFile = null;
				fileName = zenroVio.__Global.CONCAT(new String[]{aModList.GetItemFileName(iIndex), kCompressionSuffix});
				if (!fileName.equals("accordance.zip"))
					aFolder = fromInfo.fDownloadsFolder;
				else
					aFolder = fromInfo.fUserTempFolder;
				VarParameter<Short> errParam = new VarParameter<>(anErr);
				VarParameter<TFile> fileParam = new VarParameter<>(aFile);
				isOK = zalviVan.__Global.CreateFileInFolderOK(fileName,aFolder,errParam,fileParam);
				anErr = errParam.Value;
				aFile = fileParam.Value;
				if (isOK) {
					// The file is deleted only when the lookup did not report error -43. The
					// handle is disposed whenever the lookup succeeded.
					if (anErr != -43)
						zalviVan.__Global.DeleteTFile(aFile, false,hasError);
					zalviVan.__Global.DoDisposeTFile(new VarParameter<>(aFile));
				}
			}
		}
	}

	/**
	 * Values already in name and pass are kept only when there is no global program; otherwise the
	 * program's stored login replaces them. If the password is still null or empty, the keychain
	 * entry is tried, and an empty keychain password counts as failure.
	 */
	public static boolean GetLoginInfoOK(VarParameter<String> name, VarParameter<String> pass)
	{
		boolean isOK;
		isOK = true;
		
		if(torreVo.__Global.gTheProtoProgram != null)
		{
			name.Value = torreVo.__Global.gTheProtoProgram.fEasyInstallLoginName;
			pass.Value = torreVo.__Global.gTheProtoProgram.fEasyInstallLoginPass;
		}
		
		if(pass.Value == null || pass.Value.equals(""))
		{
			
			isOK = lanroRo.__Global.OTGetKeychainPasswordOK(kPasswordDescriptionServer, name,pass);
			if (isOK)
				isOK =  !"".equals(pass.Value);
		}
		
		if(isOK)
			AndroidLogger_2.LogBreadcrumb(String.format("Logged in as %s", name.Value));
		else
			AndroidLogger_2.LogBreadcrumb("User not logged in");
		
		return isOK;
	}
	
	/**
	 * Removes the download, backup and file folders, whose names come from resource strings, from
	 * the temporary items folder. Nothing is removed if getting that folder reports an error.
	 */
	public static void ClearAllDownloadFolders()
	{
		String downloadFName;
		String backupsFName;
		String filesFName;
		TFile tempItemsFolder;
		boolean hasError;
		short sTemp;

		
		hasError = false;
		// resource strings holding the temporary folder names
		sTemp = (short) 11200;
		
		downloadFName = lanroRo.__Global.GetResourceString(sTemp, (short) 4);
		backupsFName = lanroRo.__Global.GetResourceString(sTemp, (short) 2);
		filesFName = lanroRo.__Global.GetResourceString(sTemp, (short) 1);
		
		tempItemsFolder = null;
		VarParameter<TFile> folderParam = new VarParameter<>(tempItemsFolder);
		VarParameter<Boolean> errorParam = new VarParameter<>(hasError);
		GetTemporaryItemsFolder(folderParam,errorParam,false);
		tempItemsFolder = folderParam.Value;
		hasError = errorParam.Value;
		if (!hasError) 
		{
			zalviVan.__Global.RemoveFolderWithNameInFolder(downloadFName, tempItemsFolder);
			zalviVan.__Global.RemoveFolderWithNameInFolder(backupsFName, tempItemsFolder);
			zalviVan.__Global.RemoveFolderWithNameInFolder(filesFName, tempItemsFolder);
		}
		
		// The folder handle from GetTemporaryItemsFolder is disposed even when nothing was
		// removed.
		zalviVan.__Global.DoDisposeTFile(new VarParameter<>(tempItemsFolder));

	}
	
	/**
	 * Returns the download, backup and file folders inside the temporary items folder, creating
	 * them if needed, through the caller's VarParameters. With doClear, only the backup and file
	 * folders are removed first; the download folder is kept. The error codes from the create
	 * calls are not checked, so a caller must test the returned handles.
	 */
	public static void GetDownloadLocation(VarParameter<TFile> downloadLocation, VarParameter<TFile> backupsLocation,
			VarParameter<TFile> filesLocation, VarParameter<TFile> customTempFolder, boolean doClear) {
		String downloadFName;
		String backupsFName;
		String filesFName;
		short theErr;
		short sTemp;
		TFile tempItemsFolder;
		boolean hasError;
		theErr = 0;
		tempItemsFolder = null;
		hasError = false;
		// resource strings holding the temporary folder names
		sTemp = (short) 11200;
		downloadFName = lanroRo.__Global.GetResourceString(sTemp, (short) 4);
		backupsFName = lanroRo.__Global.GetResourceString(sTemp, (short) 2);
		filesFName = lanroRo.__Global.GetResourceString(sTemp, (short) 1);
		VarParameter<TFile> folderParam = new VarParameter<>(tempItemsFolder);
		VarParameter<Boolean> errorParam = new VarParameter<>(hasError);
		GetTemporaryItemsFolder(folderParam,errorParam,false);
		tempItemsFolder = folderParam.Value;
		hasError = errorParam.Value;
		if (doClear && (tempItemsFolder != null) && (!hasError)) {
			zalviVan.__Global.RemoveFolderWithNameInFolder(backupsFName, tempItemsFolder);
			zalviVan.__Global.RemoveFolderWithNameInFolder(filesFName, tempItemsFolder);
		}
		VarParameter<Short> errParam = new VarParameter<>(theErr);
		zalviVan.__Global.CreateFileFolderInFolderOK(downloadFName, downloadFName, tempItemsFolder,
				errParam,downloadLocation);
		theErr = errParam.Value;
		errParam = new VarParameter<>(theErr);
		zalviVan.__Global.CreateFileFolderInFolderOK(backupsFName, backupsFName, tempItemsFolder,
				errParam,backupsLocation);
		theErr = errParam.Value;
		errParam = new VarParameter<>(theErr);
		zalviVan.__Global.CreateFileFolderInFolderOK(filesFName, filesFName, tempItemsFolder,
				errParam,filesLocation);
		zalviVan.__Global.DoDisposeTFile(new VarParameter<>(tempItemsFolder));
	}
	

	/**
	 * Always returns managed folder 9 and never writes hasError or reads forceUserLocation, so
	 * callers that test hasError see whatever value they passed in.
	 */
	public static void GetTemporaryItemsFolder(VarParameter<TFile> theFolder, @ValueTypeParameter VarParameter<Boolean> hasError, boolean forceUserLocation)
	{
		
		theFolder.Value = SettingsManager.GetInstance().mManagedFoldersArray[9];
		
	}

	/**
	 * Cuts at the first ".zip" anywhere in the name; ".atool" and then ".atext" are tried only
	 * when ".zip" is absent. For example, "Mod.zip" and "Mod.zip.bak" both give "Mod", "Mod.atool"
	 * gives "Mod", and a name with none of these comes back unchanged.
	 */
	public static String StripDotZip(String fileName)
	{
		int iPos = fileName.indexOf(".zip");
		if (iPos == -1)
			iPos = fileName.indexOf(".atool");
		if (iPos == -1)
			iPos = fileName.indexOf(".atext");
		if (iPos == -1)
			return fileName;
		return fileName.substring(0, iPos);
	}

	public static String GetCurrentPlatformID()
	{
		return "and";
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// T is inferred at the call site, so the compiler asks for no throws clause while the
		// original throwable propagates unchanged. Writing "throw rethrow(e)" lets callers end a
		// code path without a return value.
		throw (T) thrown;
	}
}
