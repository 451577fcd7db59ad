/*
 * Runs a check for module updates as a numbered step queue, then downloads the chosen updates and
 * installs them. UpdateModulesQueue advances one step per call: ProcessURLAction calls it again
 * when each network transfer finishes, and some steps call it again directly. Between steps the
 * parsed XML documents live in fields, and every download goes through the shared global
 * gUpdateStream. The parsed lists feed fWebModules, which CompileModuleList compares with the
 * installed modules to fill fModules. DownloadTheseItems, DownloadModulesProcessQueue and
 * InstallDownloadedModules then fetch, unpack and swap in the files for the selected codes.
 */
package obreDex;

import AndroidLogger.AndroidLogger_2;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import jalreTor.TMemoryStream;
import jalreTor.__Extensions;

import lanroRo.TDictionary;
import lanroRo.TLongIntArray;
import lanroRo.TObjectArray;
import lanroRo.TStrArray;
import lanroRo.TUStrArray;

import zalviVan.TFile;

import p030Settings.TLogFile;

import galveFen.SettingsManager;

/**
 * Holds the update check's step counter and its parsed XML, and supplies the download and install
 * steps that the TModuleHandler base class drives.
 */
public class TUpdateInfo extends TModuleHandler {
	/**
	 * Every module listed on the server, built by ParseDownloadedModuleVersions; its 1-based
	 * indices line up with the copy of its codes made in CompileModuleList.
	 */
	public TModuleInfoList fWebModules;
	/**
	 * Current step of UpdateModulesQueue: 0 before the first call, 1 to 9 for the normal steps,
	 * 999 once an error is seen.
	 */
	public short fInfoQueue;
	/**
	 * Module list parsed in step 3; ParseDownloadedModuleVersions reads its "module" elements.
	 */
	public Document fInfoXML;
	/**
	 * Downloads list parsed in step 4; it supplies the file name for each matching web module.
	 */
	public Document fDownloadXML;
	/**
	 * Upgrades list parsed in step 5; CompileModuleList reads its "old" elements, and if it is
	 * null, step 5 records an error.
	 */
	public Document fUpgradesXML;
	/**
	 * Set to 9 in step 1, the same total the progress formula divides by.
	 */
	public short fInfoQueueMax;

	/**
	 * Stores the stream in the global gUpdateStream instead of in a field, because every step and
	 * cleanUpModulesQueue work on that global.
	 */
	public TUpdateInfo(TMemoryStream aStream) {
		super();
		obreDex.__Global.gUpdateStream = aStream;
	}

	/**
	 * Releases the web module list before the base class frees the rest of the handler.
	 */
	@Override
	public void Free() {
		if (fWebModules != null) {
			fWebModules.Free();
			fWebModules = null;
		}
		super.Free();
	}

	/**
	 * Clears any earlier error and sets the step counter back to 0, so the first
	 * UpdateModulesQueue call runs step 1.
	 */
	@Override
	public void DoRefresh() {
		SetError((short)0, false);
		fInfoQueue = 0;
		UpdateModulesQueue();
	}

	/**
	 * Runs one step of the update check. Each download step starts an asynchronous transfer into
	 * gUpdateStream and returns, and the next call parses what arrived. So the order of the cases
	 * is also the order of the data: module list, downloads list, upgrades list, server info, then
	 * sizes. Once an error is set, every later call goes straight to the cleanup case 999.
	 */
	public void UpdateModulesQueue() {
		TDictionary aDict = null;
		boolean hasError = false;
		AndroidLogger_2.Log(0, "accord-ei", "TUpdateInfo.UpdateModulesQueue");
		boolean doSoon = false;
		// Progress is only reported while no error is set and the counter is still below 7 before
		// it is incremented.
		if (!IsError()) {
			doSoon = (fInfoQueue < 7);
		}
		if (doSoon) {
			// The percent comes from the counter before the increment, out of 9 steps. For
			// example, at counter 3 it is 300 / 9 = 33 with integer division, and the highest
			// value sent, at counter 6, is 66.
			int percent = (int)((((int)fInfoQueue * 100) / 9));
			TDictionary aProgressDict = new TDictionary();
			lanroRo.__Global.SetDictionaryNumber(aProgressDict, "progress.update.current LONGINT", percent);
			lanroRo.__Global.SetDictionaryNumber(aProgressDict, "progress.update.max LONGINT", 100);
			obreDex.__Global.SendDocAction((short)4, aProgressDict, fFromDoc);
			aProgressDict.Free();
		}
		++fInfoQueue;
		// The error check comes after the increment, so the switch runs case 999 instead of the
		// next step.
		if (IsError()) {
			fInfoQueue = 999;
		}
		switch (fInfoQueue) {
			// Drops any documents left from an earlier run, and stops a read already in progress
			// on the shared network stream before starting a new request.
			case 1:
				fInfoXML = null;
				fDownloadXML = null;
				fUpgradesXML = null;
				if (galdaLio.__Global.gNetworkStream.readStream != null) {
					galdaLio.__Global.TerminateURLStream((short)4);
				}
				fInfoQueueMax = 9;
				galdaLio.__Global.DownloadURLXMLContentLength("https://www.vendor.example/xml/modules.php", this);
				break;
			// A new stream is created for each download, so a parser never sees data left from the
			// step before.
			case 2:
				obreDex.__Global.gUpdateStream = new TMemoryStream();
				obreDex.__Global.gUpdateStream.Clear();
				if (!IsError()) {
					AndroidLogger_2.Log(0, "accord-ei", "Getting available update list");
					galdaLio.__Global.DownloadURLToStream("https://www.vendor.example/xml/modules.php", obreDex.__Global.gUpdateStream, this, false, false);
				} else {
					SetError((short)1, true);
					ContinueUpdateModulesQueue();
				}
				break;
			case 3:
				// Rewinds the filled stream before parsing, because the download left the position
				// at its end.
				obreDex.__Global.gUpdateStream.Seek(0, (short)0);
				fInfoXML = obreDex.__Global.ParseXML(obreDex.__Global.gUpdateStream, this);
				obreDex.__Global.gUpdateStream = new TMemoryStream();
				obreDex.__Global.gUpdateStream.Clear();
				if (!IsError()) {
					AndroidLogger_2.Log(0, "accord-ei", zenroVio.__Global.CONCAT("Getting available downloads", new byte[] {}));
					galdaLio.__Global.DownloadURLToStream(zenroVio.__Global.CONCAT(new String[] {"http://", "downloads.vendor.example", "/xml/", "uploads.xml"}), obreDex.__Global.gUpdateStream, this, false, false);
				} else {
					ContinueUpdateModulesQueue();
				}
				break;
			case 4:
				obreDex.__Global.gUpdateStream.Seek(0, (short)0);
				fDownloadXML = obreDex.__Global.ParseXML(obreDex.__Global.gUpdateStream, this);
				obreDex.__Global.gUpdateStream = new TMemoryStream();
				obreDex.__Global.gUpdateStream.Clear();
				if (!IsError()) {
					AndroidLogger_2.Log(0, "accord-ei", zenroVio.__Global.CONCAT("Getting available paid upgrades", new byte[] {}));
					galdaLio.__Global.DownloadURLToStream(zenroVio.__Global.CONCAT(new String[] {"http://", "downloads.vendor.example", "/xml/", "upgrades.xml"}), obreDex.__Global.gUpdateStream, this, false, false);
				} else {
					ContinueUpdateModulesQueue();
				}
				break;
			// Detaches the shared network stream from gUpdateStream before dropping the global, so
			// no network callback writes into a released stream.
			case 5:
				obreDex.__Global.gUpdateStream.Seek(0, (short)0);
				fUpgradesXML = obreDex.__Global.ParseXML(obreDex.__Global.gUpdateStream, this);
				if (galdaLio.__Global.gNetworkStream.theStream == obreDex.__Global.gUpdateStream) {
					galdaLio.__Global.gNetworkStream.theStream = null;
				}
				obreDex.__Global.gUpdateStream = null;
				// fWebModules has to exist before ParseDownloadedModuleVersions adds to it.
				// fModules is rebuilt empty before CompileModuleList fills it with the modules
				// that need updating.
				fWebModules = new TModuleInfoList(0);
				if (!hasError) {
					ParseDownloadedModuleVersions();
				} else {
					SetError((short)1, true);
					ContinueUpdateModulesQueue();
				}
				if (!hasError) {
					hasError = (fUpgradesXML == null);
				}
				fModules = new TModuleInfoList(0);
				if (hasError) {
					SetError((short)0, true);
				} else {
					CompileModuleList();
				}
				// Server info is requested whatever the outcome above. The reply arrives as step
				// 6.
				obreDex.__Global.gUpdateStream = new TMemoryStream();
				obreDex.__Global.gUpdateStream.Clear();
				AndroidLogger_2.Log(0, "accord-ei", zenroVio.__Global.CONCAT("Getting available download servers", new byte[] {}));
				galdaLio.__Global.DownloadURLToStream(zenroVio.__Global.CONCAT(new String[] {"http://", "downloads.vendor.example", "/xml/", "serverinfo.xml"}), obreDex.__Global.gUpdateStream, this, false, false);
				break;
			// Parses the server list, hands it to ProcessServerInfo and frees it, then requests
			// the download sizes that step 7 reads.
			case 6:
				if (!hasError) {
					obreDex.__Global.gUpdateStream.Seek(0, (short)0);
					Document aDoc = obreDex.__Global.ParseXML(obreDex.__Global.gUpdateStream, this);
					if (galdaLio.__Global.gNetworkStream.theStream == obreDex.__Global.gUpdateStream) {
						galdaLio.__Global.gNetworkStream.theStream = null;
					}
					obreDex.__Global.gUpdateStream = null;
					ProcessServerInfo(aDoc);
					__Extensions.Free(aDoc);
					obreDex.__Global.gUpdateStream = new TMemoryStream();
					obreDex.__Global.gUpdateStream.Clear();
					AndroidLogger_2.Log(0, "accord-ei", zenroVio.__Global.CONCAT("Getting sizes of available downloads", new byte[] {}));
					galdaLio.__Global.DownloadURLToStream(zenroVio.__Global.CONCAT(new String[] {"http://", "downloads.vendor.example", "/xml/", "updatessizes.xml"}), obreDex.__Global.gUpdateStream, this, false, false);
				} else {
					ContinueUpdateModulesQueue();
				}
				break;
			case 7:
				if (!hasError) {
					obreDex.__Global.gUpdateStream.Seek(0, (short)0);
					Document aDoc = obreDex.__Global.ParseXML(obreDex.__Global.gUpdateStream, this);
					if (galdaLio.__Global.gNetworkStream.theStream == obreDex.__Global.gUpdateStream) {
						galdaLio.__Global.gNetworkStream.theStream = null;
					}
					obreDex.__Global.gUpdateStream = null;
					// ProcessSizes receives the sizes document. Nothing in this case advances the
					// queue.
					AndroidLogger_2.Log(0, "accord-ei", zenroVio.__Global.CONCAT("Filling in any missing download sizes", new byte[] {}));
					ProcessSizes(aDoc);
				} else {
					ContinueUpdateModulesQueue();
				}
				break;
			case 8:
				// BuildUpdateWindow calls UpdateModulesQueue itself when done, which runs step 9.
				if (!hasError) {
					BuildUpdateWindow();
				} else {
					ContinueUpdateModulesQueue();
				}
				break;
			// With no module needing an update, an error dictionary (string list 1700, index 3) is
			// sent to the document before doc action 6 and the cleanup.
			case 9:
				if (fModules.NumItems() == 0) {
					VarParameter<TDictionary> aDict_VP = new VarParameter<TDictionary>(aDict);
					lanroRo.__Global.CreateDictionary(aDict_VP);
					aDict = aDict_VP.Value;
					lanroRo.__Global.SetDictionaryNumber(aDict, "error.stringListID LONGINT", 1700);
					lanroRo.__Global.SetDictionaryNumber(aDict, "error.index LONGINT", 3);
					obreDex.__Global.SendDocAction((short)16, aDict, fFromDoc);
					aDict.Free();
				}
				obreDex.__Global.SendDocAction((short)6, null, fFromDoc);
				cleanUpModulesQueue();
				AndroidLogger_2.Log(0, "accord-ei", zenroVio.__Global.CONCAT("Finished Check for Updates", new byte[] {}));
				break;
			// An error message is sent only when an error type is set, with that type as the index
			// into string list 7013. Either way the cleanup runs.
			case 999:
				if (fErrorType != 0) {
					VarParameter<TDictionary> aDict_VP = new VarParameter<TDictionary>(aDict);
					lanroRo.__Global.CreateDictionary(aDict_VP);
					aDict = aDict_VP.Value;
					lanroRo.__Global.SetDictionaryNumber(aDict, "error.stringListID LONGINT", 7013);
					lanroRo.__Global.SetDictionaryNumber(aDict, "error.index LONGINT", fErrorType);
					obreDex.__Global.SendDocAction((short)16, aDict, fFromDoc);
					aDict.Free();
				}
				cleanUpModulesQueue();
				AndroidLogger_2.Log(1, "accord-ei", zenroVio.__Global.CONCAT("Error cleanup", new byte[] {}));
				break;
			default:
				break;
		}
	}

	/**
	 * Releases everything the check held: the parsed documents, the buffer and input stream of
	 * gUpdateStream (close failures are ignored) and the web module list. It then clears cookies
	 * and sends doc actions 15 and 5. Finally, it closes the document that started the check if
	 * that document is not visible.
	 */
	void cleanUpModulesQueue() {
		if (fInfoXML != null) {
			fInfoXML = null;
		}
		if (fDownloadXML != null) {
			fDownloadXML = null;
		}
		if (fUpgradesXML != null) {
			fUpgradesXML = null;
		}
		if (obreDex.__Global.gUpdateStream != null) {
			if (galdaLio.__Global.gNetworkStream.theStream == obreDex.__Global.gUpdateStream) {
				galdaLio.__Global.gNetworkStream.theStream = null;
			}
			{ ByteBuffer myBBG = obreDex.__Global.gUpdateStream.myBBG; if (myBBG != null) ((Buffer) myBBG).clear(); obreDex.__Global.gUpdateStream.myBBG = null;}
			try { if (obreDex.__Global.gUpdateStream.mInputStream != null) obreDex.__Global.gUpdateStream.mInputStream.close(); } catch (Throwable __exception) {}
			obreDex.__Global.gUpdateStream.mInputStream = null;
			obreDex.__Global.gUpdateStream.mString = null;
		}
		if (fWebModules != null) {
			fWebModules.Free();
			fWebModules = null;
		}
		galdaLio.__Global.OTClearCookies();
		obreDex.__Global.SendDocAction((short)15, null, fFromDoc);
		obreDex.__Global.SendDocAction((short)5, null, fFromDoc);
		if (!fFromDoc.DocumentIsVisible()) {
			fFromDoc.DoClose();
		}
	}

	/**
	 * Lets a step start the next step at once from inside the current call, instead of from a
	 * network callback.
	 */
	public void ContinueUpdateModulesQueue() {
		UpdateModulesQueue();
	}

	/**
	 * Builds fWebModules in two passes. The first pass makes one TModuleInfo per "module" element
	 * in fInfoXML. The second pass finds each "module" element of fDownloadXML in that list by
	 * code and records its file name, which marks the module as downloadable. Both passes are
	 * skipped when an error is already set, and error 8 is then recorded.
	 */
	public void ParseDownloadedModuleVersions() {
		Node aNode;
		Node aSubNode;
		Node aModNod;
		NodeList aModules;
		AndroidLogger_2.Log(0, "accord-ei", zenroVio.__Global.CONCAT("*ParseDownloadedModuleVersions*", new byte[] {}));
		boolean isError = IsError();
		if (!isError) {
			aModules = fInfoXML.getDocumentElement().getElementsByTagName("module");
			short modCount = (short)aModules.getLength();
			for (int modIdx = 1; modIdx <= modCount; modIdx++) {
				TModuleInfo aInfo = new TModuleInfo();
				aModNod = aModules.item(modIdx - 1);
				// The module ID is read from the value of the first attribute of the element,
				// whatever that attribute's name is.
				aInfo.modID = (short)lanroRo.__Global.OTStringToNum(aModNod.getAttributes().item(0).getNodeValue());
				// Each child element is optional. A missing child, or one with no text, leaves
				// that field of TModuleInfo at its default.
				aNode = __Extensions.FindNode(aModNod, "title");
				if (aNode != null && aNode.getFirstChild() != null) {
					aInfo.title = aNode.getFirstChild().getNodeValue();
				}
				aNode = __Extensions.FindNode(aModNod, "code");
				if (aNode != null && aNode.getFirstChild() != null) {
					aInfo.code = aNode.getFirstChild().getNodeValue();
				}
				aNode = __Extensions.FindNode(aModNod, "version");
				if (aNode != null && aNode.getFirstChild() != null) {
					aInfo.version = zenroVio.__Global.StrToByteArray(aNode.getFirstChild().getNodeValue(), 255);
				}
				aNode = __Extensions.FindNode(aModNod, "min_acc_ver");
				if (aNode != null && aNode.getFirstChild() != null) {
					aInfo.requiredAccVersion = zenroVio.__Global.StrToByteArray(aNode.getFirstChild().getNodeValue(), 255);
				}
				aNode = __Extensions.FindNode(aModNod, "link");
				if (aNode != null && aNode.getFirstChild() != null) {
					aInfo.link = zenroVio.__Global.StrToByteArray(aNode.getFirstChild().getNodeValue(), 255);
				}
				aNode = __Extensions.FindNode(aModNod, "notes");
				if (aNode != null && aNode.getFirstChild() != null) {
					String theNotes = aNode.getFirstChild().getNodeValue();
					// Notes are stored with all tags removed, via stripHTMLTags.
					VarParameter<byte[]> notes_VP = new VarParameter<byte[]>(aInfo.notes);
					stripHTMLTags(theNotes, notes_VP);
					aInfo.notes = notes_VP.Value;
				}
				fWebModules.AddItem(aInfo);
			}
		}
		if (!isError) {
			aModules = fDownloadXML.getDocumentElement().getElementsByTagName("module");
			short modCount = (short)aModules.getLength();
			for (int modIdx = 1; modIdx <= modCount; modIdx++) {
				aModNod = aModules.item(modIdx - 1);
				// A download entry whose code element has no text is skipped. Entries whose code
				// matches no web module are skipped as well.
				aNode = __Extensions.FindNode(aModNod, "code").getFirstChild();
				if (aNode != null) {
					int matchingIdx = 0;
					boolean moduleFound = false;
					// module list indices are 1-based
					while (!moduleFound && matchingIdx < fWebModules.NumItems()) {
						matchingIdx++;
						moduleFound = lanroRo.__Global.EqualStrings(fWebModules.GetItemCode(matchingIdx), aNode.getNodeValue());
					}
					if (moduleFound) {
						// Only the first web module with an equal code gets the file name, because
						// the search stops at the first match.
						aSubNode = __Extensions.FindNode(aModNod, "file").getFirstChild();
						fWebModules.SetDownloadable(matchingIdx, aSubNode.getNodeValue());
					}
				}
			}
		}
		if (isError) {
			SetError((short)8, true);
		}
	}

	/**
	 * Returns true only when codeNumStr ends in "-Acc" and the text before its first dash equals
	 * the major part of the running application's version, the text before its first dot. For
	 * example, "12-Acc" with version "12.3" gives "12" = "12", which is true. A missing dash or
	 * dot, or a failed version lookup, gives false.
	 */
	static boolean isApplication(String codeNumStr) {
		boolean result = false;
		String tempCodeStr = "";
		String tempVersionStr = null;
		boolean isError = false;
		String tempNumStr = "";
		short aDashPos = 0;
		short substrIdx = 0;
		// COPY is 1-based, so starting at length + 1 - 4 takes the last four characters. For
		// "12-Acc" (length 6) that is position 3, giving "-Acc".
		result = lanroRo.__Global.EqualStrings(zenroVio.__Global.COPY(codeNumStr, codeNumStr.length() + 1 - "-Acc".length(), "-Acc".length()), "-Acc");
		VarParameter<String> tempVersionStr_VP = new VarParameter<String>(tempVersionStr);
		VarParameter<Boolean> isError_VP = new VarParameter<Boolean>(isError);
		lanroRo.__Global.GetVersionCodeString(tempVersionStr_VP, isError_VP);
		tempVersionStr = tempVersionStr_VP.Value;
		isError = isError_VP.Value;
		result = result && !isError;
		if (result) {
			aDashPos = (short)zenroVio.__Global.POS('-', codeNumStr);
			if (aDashPos > 0) {
				tempCodeStr = zenroVio.__Global.COPY(codeNumStr, 1, aDashPos - 1);
			} else {
				isError = true;
			}
			substrIdx = (short)zenroVio.__Global.POS('.', tempVersionStr);
			if (substrIdx > 0) {
				tempNumStr = zenroVio.__Global.COPY(tempVersionStr, 1, substrIdx - 1);
			} else {
				isError = true;
			}
			if (!isError) {
				result = Remobjects.Elements.System.__Global.op_Equality(tempCodeStr, tempNumStr);
			} else {
				result = false;
			}
		}
		return result;
	}

	/**
	 * Removes tags from the notes and returns the result as a byte array in retStr. Each pass
	 * deletes the range from the first '<' through the first '>'. For example, "a<b>c" gives open
	 * 2, close 4, length 3, so the result is "ac". The loop ends when either character is missing.
	 */
	static void stripHTMLTags(String notesStr, VarParameter<byte[]> retStr) {
		boolean isError = false;
		int openDelimPos = 0;
		int closeDelimPos = 0;
		int copyLength = 0;
		boolean keepGoing = false;
		do {
			openDelimPos = zenroVio.__Global.POS('<', notesStr);
			closeDelimPos = zenroVio.__Global.POS('>', notesStr);
			keepGoing = (openDelimPos != 0 && closeDelimPos != 0);
			if ((keepGoing && !isError)) {
				copyLength = closeDelimPos - openDelimPos + 1;
				// a '>' before the '<' would delete nothing and never end
				isError = copyLength <= 0;
				if (!isError) {
					VarParameter<String> notesStr_VP = new VarParameter<String>(notesStr);
					zenroVio.__Global.DELETE(notesStr_VP, openDelimPos, copyLength);
					notesStr = notesStr_VP.Value;
				}
			}
		} while(!(!keepGoing || isError));
		retStr.Value = zenroVio.__Global.StrToByteArray(notesStr, 255);
	}

	/**
	 * Fills fModules with a copy of each web module whose version is newer than the installed one,
	 * and records the installed version in each copy. Every installed module, matched or not, is
	 * also passed to the ModuleListCompiler, which starts with the "old" nodes of the upgrades
	 * list.
	 */
	public void CompileModuleList() {
		ModuleListCompiler compiler = new ModuleListCompiler();
		compiler.owner = this;
		String tempVersion = null;
		String appVersion = null;
		String appBldVers = null;
		TObjectArray tempArray = null;
		TStrArray theVersions = null;
		String aStr = null;
		TModuleInfo aInfo = null;
		boolean isError = IsError();
		compiler.oldModuleNodes = fUpgradesXML.getDocumentElement().getElementsByTagName("old");
		compiler.totalNodes = (short)compiler.oldModuleNodes.getLength();
		if (!isError) {
			VarParameter<TObjectArray> tempArray_VP = new VarParameter<TObjectArray>(tempArray);
			VarParameter<Boolean> isError_VP = new VarParameter<Boolean>(isError);
			// Index 1 of the returned group holds the installed module names and index 2 their
			// versions, in matching order.
			p030Settings.__Global.UpdateCurrentModulesList(1, 0, 23, tempArray_VP, isError_VP);
			tempArray = tempArray_VP.Value;
			isError = isError_VP.Value;
		}
		if (!isError) {
			Object _tempObj_1 = tempArray.ObjectAtIndex(1);
			compiler.theModules = (_tempObj_1 instanceof TUStrArray ? (TUStrArray)_tempObj_1 : null);
			Object _tempObj_2 = tempArray.ObjectAtIndex(2);
			theVersions = (_tempObj_2 instanceof TStrArray ? (TStrArray)_tempObj_2 : null);
		}
		// Both version lookups serve only as a gate. Their error flag is the only result read
		// here.
		if (!isError) {
			VarParameter<String> appVersion_VP = new VarParameter<String>(appVersion);
			VarParameter<Boolean> isError_VP = new VarParameter<Boolean>(isError);
			lanroRo.__Global.GetVersionCodeString(appVersion_VP, isError_VP);
			isError = isError_VP.Value;
		}
		if (!isError) {
			VarParameter<String> appBldVers_VP = new VarParameter<String>(appBldVers);
			VarParameter<Boolean> isError_VP = new VarParameter<Boolean>(isError);
			lanroRo.__Global.GetBuildVersionCodeString(appBldVers_VP, isError_VP);
			isError = isError_VP.Value;
		}
		if (!isError) {
			int nList = 0;
			int nModules = 0;
			boolean matchFound = false;
			TUStrArray oldModules = new TUStrArray();
			nList = fWebModules.NumItems();
			// Each web code goes through ReplaceUnicodeWithSub for the apostrophe pair, then is
			// stored at the same 1-based index. That keeps index2 below valid as an index into
			// fWebModules.
			for (int index = 1, endIdx = (int)nList; index <= endIdx; index++) {
				aStr = fWebModules.GetItemCode(index);
				VarParameter<String> aStr_VP = new VarParameter<String>(aStr);
				sybeVik.__Global.ReplaceUnicodeWithSub("'", "\u2019", aStr_VP);
				aStr = aStr_VP.Value;
				oldModules.SetStringAtIndex(aStr, index);
			}
			nList = oldModules.NumStrings();
			nModules = compiler.theModules.NumStrings();
			for (int index = 1, endIdx = (int)nModules; index <= endIdx; index++) {
				matchFound = false;
				String theName = compiler.theModules.StringAtIndex(index);
				int index2 = 0;
				while (index2 < nList && !matchFound) {
					index2++;
					String _tempStr_6 = oldModules.StringAtIndex(index2);
					// An installed module named "LXX1" also matches the web entry "LXX". Any other
					// name needs EqualUStrings to report a match.
					if (Remobjects.Elements.System.__Global.op_Equality(theName, "LXX1")) {
						matchFound = Remobjects.Elements.System.__Global.op_Equality(_tempStr_6, "LXX");
					} else {
						matchFound = false;
					}
					if (!matchFound) {
						matchFound = lanroRo.__Global.EqualUStrings(theName, _tempStr_6);
					}
				}
				if (matchFound) {
					tempVersion = theVersions.StringAtIndex(index);
					String currVersion = fWebModules.GetItemVersion(index2);
					VarParameter<Boolean> isError_VP = new VarParameter<Boolean>(isError);
					// The web version is passed first, so only a server version newer than the
					// installed one puts the module on the update list.
					boolean needsUpdate = p030Settings.__Global.IsFirstVersionNewer(currVersion, tempVersion, isError_VP);
					isError = isError_VP.Value;
					if ((needsUpdate && !isError)) {
						TModuleInfo webInfo = fWebModules.GetItem(index2);
						VarParameter<TModuleInfo> aInfo_VP = new VarParameter<TModuleInfo>(aInfo);
						webInfo.DuplicateInfo(aInfo_VP, true);
						aInfo = aInfo_VP.Value;
						aInfo.currVersion = zenroVio.__Global.StrToStrXX(tempVersion, 255);
						fModules.AddItem(aInfo);
					}
				}
				compiler.checkNonLinear(theName, tempVersion, false);
			}
			oldModules.Free();
		}
		// The whole group, including the name and version arrays taken from it, is freed together
		// at the end.
		compiler.oldModuleNodes = null;
		VarParameter<TObjectArray> tempArray_VP = new VarParameter<TObjectArray>(tempArray);
		sybeVik.__Global.FreeGroupAndObjects(tempArray_VP);
		tempArray = tempArray_VP.Value;
	}

	/**
	 * Reports the update list to the document. Doc action 17 is sent before action 5, and action 7
	 * after it, and 17 and 7 are sent only if at least one module is both downloadable and has a
	 * known size above zero. Nothing is sent for an empty list. It always advances the queue at
	 * the end.
	 */
	public void BuildUpdateWindow() {
		boolean foundDLs = false;
		if (fModules.NumItems() > 0) {
			for (int index = 1, endIdx = (short)fModules.NumItems(); index <= endIdx; index++) {
				if (fModules.GetItemDownloadable(index) && fModules.GetItemSize(index) > 0) {
					foundDLs = true;
				}
			}
			if (foundDLs) {
				obreDex.__Global.SendDocAction((short)17, null, fFromDoc);
			}
			obreDex.__Global.SendDocAction((short)5, null, fFromDoc);
			if (foundDLs) {
				obreDex.__Global.SendDocAction((short)7, null, fFromDoc);
			}
			galdaLio.__Global.OTClearCookies();
			obreDex.__Global.SendDocAction((short)15, null, fFromDoc);
		}
		UpdateModulesQueue();
	}

	/**
	 * Handles one module per call: the first downloadable module whose size is still 0. It asks
	 * that module's server for the content length of its zip file. When no such module is left,
	 * the update queue advances.
	 */
	@Override
	public void DownloadFileSizes() {
		boolean foundDownloadable = false;
		int moduleIdx = 0;
		String theURL;
		while (!foundDownloadable && moduleIdx < fModules.NumItems()) {
			moduleIdx++;
			foundDownloadable = fModules.GetItemDownloadable(moduleIdx);
			if (foundDownloadable) {
				foundDownloadable = fModules.GetItemSize(moduleIdx) == 0;
			}
		}
		if (foundDownloadable) {
			theURL = zenroVio.__Global.CONCAT(new String[] {"http://", fModules.GetItemServer(moduleIdx), "/updates/", fModules.GetItemFileName(moduleIdx), ".zip"});
			galdaLio.__Global.DownloadURLPreFileContentLength(theURL, fModules.GetItemCode(moduleIdx), this);
		} else {
			UpdateModulesQueue();
		}
	}

	/**
	 * Copies the modules named in aArrayList out of fModules into fItemsToDownload, opens a
	 * progress display and starts the download queue. Requested codes that match nothing are
	 * skipped. An empty list sends error index 4 from string list 7013, and a user who is not an
	 * administrator gets index 5 instead.
	 */
	public void DownloadTheseItems(TUStrArray aArrayList) {
		String downloadsString = null;
		int index2 = 0;
		TModuleInfo aMod = null;
		TDictionary aDict = null;
		boolean isError = false;
		if (p001Global.__Global.gUserIsAdministrator) {
			VarParameter<TFile> fDownloadsFolder_VP = new VarParameter<TFile>(fDownloadsFolder);
			VarParameter<TFile> fBackupsFolder_VP = new VarParameter<TFile>(fBackupsFolder);
			VarParameter<TFile> fFilesToInstallFolder_VP = new VarParameter<TFile>(fFilesToInstallFolder);
			VarParameter<TFile> fCustomTempFolder_VP = new VarParameter<TFile>(fCustomTempFolder);
			obreDex.__Global.GetDownloadLocation(fDownloadsFolder_VP, fBackupsFolder_VP, fFilesToInstallFolder_VP, fCustomTempFolder_VP, true);
			fDownloadsFolder = fDownloadsFolder_VP.Value;
			fBackupsFolder = fBackupsFolder_VP.Value;
			fFilesToInstallFolder = fFilesToInstallFolder_VP.Value;
			fCustomTempFolder = fCustomTempFolder_VP.Value;
			if (fUserTempFolder == null) {
				VarParameter<TFile> fUserTempFolder_VP = new VarParameter<TFile>(fUserTempFolder);
				VarParameter<Boolean> isError_VP = new VarParameter<Boolean>(isError);
				obreDex.__Global.GetTemporaryItemsFolder(fUserTempFolder_VP, isError_VP, true);
				fUserTempFolder = fUserTempFolder_VP.Value;
				isError = isError_VP.Value;
			}
			isError = (aArrayList.NumStrings() == 0);
			if (!isError) {
				fItemsToDownload = new TModuleInfoList(0);
				boolean ok = false;
				for (int index3 = 1, endIdx = (short)aArrayList.NumStrings(); index3 <= endIdx; index3++) {
					if (!isError) {
						ok = false;
						int checkIdx = 0;
						// Only the first module in fModules whose code compares equal is copied.
						// index2 counts the copies, which appear as the total in the progress
						// text.
						while (!ok && checkIdx < fModules.NumItems()) {
							checkIdx++;
							ok = lanroRo.__Global.StringsAreEqual(aArrayList.StringAtIndex(index3), fModules.GetItemCode(checkIdx), false, false);
						}
						if (ok) {
							++index2;
							TModuleInfo info = fModules.GetItem(checkIdx);
							VarParameter<TModuleInfo> aMod_VP = new VarParameter<TModuleInfo>(aMod);
							info.DuplicateInfo(aMod_VP, true);
							aMod = aMod_VP.Value;
							fItemsToDownload.AddItem(aMod);
						}
					}
				}
				SetError((short)0, false);
				fCurrentDownload = 0;
				aDict = new TDictionary();
				lanroRo.__Global.SetDictionaryNumber(aDict, "progress.new.strListID LONGINT", 1700);
				lanroRo.__Global.SetDictionaryNumber(aDict, "progress.new.index LONGINT", 5);
				lanroRo.__Global.SetDictionaryNumber(aDict, "progress.new.initCurrent LONGINT", 0);
				lanroRo.__Global.SetDictionaryNumber(aDict, "progress.new.initMax LONGINT", 100);
				lanroRo.__Global.SetDictionaryBoolean(aDict, "progress.new.multiline BOOLEAN", true);
				obreDex.__Global.SendDocAction((short)1, aDict, fFromDoc);
				aDict.Free();
				{VarParameter<String> __p=new VarParameter<String>(downloadsString);lanroRo.__Global.OTNumToString(index2, __p); downloadsString=__p.Value;}
				aDict = new TDictionary();
				lanroRo.__Global.SetDictionaryNumber(aDict, "progress.update.index LONGINT", 1700);
				lanroRo.__Global.SetDictionaryNumber(aDict, "progress.update.strListID LONGINT", 11);
				lanroRo.__Global.SetDictionaryString(aDict, "progress.update.insertString1 Str", "1");
				lanroRo.__Global.SetDictionaryString(aDict, "progress.update.insertString2 Str", downloadsString);
				lanroRo.__Global.SetDictionaryBoolean(aDict, "progress.update.updateText BOLEAN", true);
				lanroRo.__Global.SetDictionaryBoolean(aDict, "progress.update.altLine BOOLEAN", true);
				obreDex.__Global.SendDocAction((short)2, aDict, fFromDoc);
				aDict.Free();
				DownloadModulesQueue();
			} else {
				aDict = new TDictionary();
				lanroRo.__Global.SetDictionaryNumber(aDict, "error.stringListID LONGINT", 7013);
				lanroRo.__Global.SetDictionaryNumber(aDict, "error.index LONGINT", 4);
				obreDex.__Global.SendDocAction((short)16, aDict, fFromDoc);
				aDict.Free();
			}
		} else {
			aDict = new TDictionary();
			lanroRo.__Global.SetDictionaryNumber(aDict, "error.stringListID LONGINT", 7013);
			lanroRo.__Global.SetDictionaryNumber(aDict, "error.index LONGINT", 5);
			obreDex.__Global.SendDocAction((short)16, aDict, fFromDoc);
			aDict.Free();
		}
	}

	/**
	 * Runs the work for the current download item. Step 2 either copies the zip from an external
	 * drive or starts a download into the local zip file. Step 3 unpacks the zip and moves on to
	 * the next item. Any other step, including 999 after an error, goes to the base class.
	 */
	@Override
	public void DownloadModulesProcessQueue() {
		short anErr = 0;
		String aName = null;
		Object aPool = null;
		TFile tmpFile = null;
		TFile srcFile = null;
		String srcName = null;
		boolean isError = false;
		++fCurrentDownloadWork;
		if (IsError()) {
			fCurrentDownloadWork = 999;
		}
		switch (fCurrentDownloadWork) {
			case 2:
				// The server is picked again when fCurrentDownload is a multiple of 10, which
				// spreads batches of ten files across the known servers.
				if ((fCurrentDownload % 10) == 0) {
					fCurrentServer = -1;
					if ((fServers != null ? fServers.size() : 0) > 0) {
						MoveToNextServer();
					}
				}
				String koanFileURL = zenroVio.__Global.CONCAT(new String[] {fItemsToDownload.GetItemFileName(fCurrentDownload), ".zip"});
				TFile theFolder = null;
				// A zip with this exact name goes to the user's temporary folder. Every other zip
				// goes to the downloads folder.
				if (Remobjects.Elements.System.__Global.op_Equality(koanFileURL, "accordance.zip")) {
					theFolder = fUserTempFolder;
				} else {
					theFolder = fDownloadsFolder;
				}
				VarParameter<Short> anErr_VP = new VarParameter<Short>(anErr);
				VarParameter<TFile> tmpFile_VP = new VarParameter<TFile>(tmpFile);
				zalviVan.__Global.CreateFileInFolderOK(koanFileURL, theFolder, anErr_VP, tmpFile_VP);
				anErr = anErr_VP.Value;
				tmpFile = tmpFile_VP.Value;
				// If the server cannot resume a transfer, the local file is truncated to zero
				// bytes so the download starts from the beginning.
				if ((anErr == 0 && !ServerCanResume())) {
					isError = false;
					VarParameter<Boolean> isError_VP = new VarParameter<Boolean>(isError);
					zalviVan.__Global.OpenTFile(tmpFile, isError_VP);
					isError = isError_VP.Value;
					if (!isError) {
						VarParameter<Boolean> isError_VP1 = new VarParameter<Boolean>(isError);
						zalviVan.__Global.SetFileSize(tmpFile, 0, false, isError_VP1);
						isError = isError_VP1.Value;
					}
					zalviVan.__Global.CloseTFile(tmpFile, true);
				}
				boolean success = fUseExternalDrive;
				if (success) {
					srcFile = null;
					srcName = zenroVio.__Global.CONCAT(new String[] {"updates", ":", koanFileURL});
					String exDriveName = "AccFileRepo";
					VarParameter<Short> anErr_VP2 = new VarParameter<Short>(anErr);
					VarParameter<TFile> srcFile_VP = new VarParameter<TFile>(srcFile);
					// Two drive names are tried in turn. The second is used when the first fails
					// or reports error -43.
					success = zalviVan.__Global.CreateFileInExternalDriveNamedOK(srcName, exDriveName, anErr_VP2, srcFile_VP);
					anErr = anErr_VP2.Value;
					srcFile = srcFile_VP.Value;
					if ((anErr == -43 || !success)) {
						exDriveName = "ACC INSTALL";
						VarParameter<Short> anErr_VP3 = new VarParameter<Short>(anErr);
						VarParameter<TFile> srcFile_VP1 = new VarParameter<TFile>(srcFile);
						success = zalviVan.__Global.CreateFileInExternalDriveNamedOK(srcName, exDriveName, anErr_VP3, srcFile_VP1);
						anErr = anErr_VP3.Value;
						srcFile = srcFile_VP1.Value;
					}
				}
				if (success) {
					success = anErr == 0;
				}
				if (success) {
					VarParameter<Object> aPool_VP = new VarParameter<Object>(aPool);
					lanroRo.__Global.OTInitAutoreleasePool(aPool_VP);
					aPool = aPool_VP.Value;
					long fileSize = 0;
					VarParameter<Boolean> isError_VP2 = new VarParameter<Boolean>(isError);
					fileSize = zalviVan.__Global.GetFileSize64(srcFile, isError_VP2);
					isError = isError_VP2.Value;
					// Files under 200,000,000 bytes, or files whose size could not be read, are
					// copied into the local zip. Larger ones replace the local file with a
					// recursive copy into the downloads folder, and the file reference is then
					// rebuilt.
					if (fileSize < 200000000 || isError) {
						p030Settings.__Global.CopyTFileWithFileTypeOK(srcFile, tmpFile, 18002);
					} else {
						VarParameter<Boolean> isError_VP3 = new VarParameter<Boolean>(isError);
						zalviVan.__Global.DeleteTFile(tmpFile, false, isError_VP3);
						isError = isError_VP3.Value;
						if (!isError) {
							isError = !zalviVan.__Global.RecursiveCopyTFileOK(srcFile, fDownloadsFolder);
						}
						if (!isError) {
							VarParameter<Short> anErr_VP4 = new VarParameter<Short>(anErr);
							VarParameter<TFile> tmpFile_VP1 = new VarParameter<TFile>(tmpFile);
							zalviVan.__Global.CreateFileInFolderOK(koanFileURL, fDownloadsFolder, anErr_VP4, tmpFile_VP1);
							anErr = anErr_VP4.Value;
							tmpFile = tmpFile_VP1.Value;
						}
					}
					VarParameter<TFile> srcFile_VP2 = new VarParameter<TFile>(srcFile);
					zalviVan.__Global.DoDisposeTFile(srcFile_VP2);
					srcFile = srcFile_VP2.Value;
					VarParameter<TFile> tmpFile_VP3 = new VarParameter<TFile>(tmpFile);
					zalviVan.__Global.DoDisposeTFile(tmpFile_VP3);
					tmpFile = tmpFile_VP3.Value;
					VarParameter<Object> aPool_VP1 = new VarParameter<Object>(aPool);
					lanroRo.__Global.OTReleasePool(aPool_VP1);
					aPool = aPool_VP1.Value;
					// A local copy needs no network callback, so the method calls itself to run
					// step 3 at once.
					DownloadModulesProcessQueue();
				} else {
					String koanServer = GetServerURL();
					String koanScheme = GetServerScheme();
					String koanFileName = koanServer;
					// HTTP servers keep updates under "/updates/". FTP servers serve the file from
					// the root path.
					if (!Remobjects.Elements.System.__Global.op_Equality(koanScheme, "FTP")) {
						koanFileName = zenroVio.__Global.CONCAT(new String[] {koanFileName, "/updates/"});
					} else {
						koanFileName = zenroVio.__Global.CONCAT(new String[] {koanFileName, "/"});
					}
					koanFileName = zenroVio.__Global.CONCAT(new String[] {koanFileName, koanFileURL});
					if (anErr == -43) {
						VarParameter<TFile> tmpFile_VP2 = new VarParameter<TFile>(tmpFile);
						zalviVan.__Global.GetNewFileFromRefFileOK(koanFileURL, 18002, tmpFile, 128, tmpFile_VP2);
						tmpFile = tmpFile_VP2.Value;
					}
					galdaLio.__Global.DownloadURLToFile(koanFileName, koanServer, tmpFile, this, false, Remobjects.Elements.System.__Global.op_Equality(koanScheme, "FTP"));
				}
				break;
			// Always unpacks from the downloads folder into the files-to-install folder, then asks
			// the base queue for the next item.
			case 3:
				aName = fItemsToDownload.GetItemFileName(fCurrentDownload);
				koanFileURL = zenroVio.__Global.CONCAT(new String[] {aName, ".zip"});
				zalviVan.__Global.ExtractFileArchiveInFolder(koanFileURL, fDownloadsFolder, fFilesToInstallFolder);
				DownloadModulesQueue();
				break;
			default:
				super.DownloadModulesProcessQueue();
				break;
		}
	}

	/**
	 * Installs each file found in the files-to-install folder. It matches the file to an installed
	 * module, renames the old file to "-old" and moves it to the backups folder. It then moves the
	 * new file into the old file's folder and logs the version change. Finally it shows a summary
	 * alert and deletes the installed zips.
	 */
	public void InstallDownloadedModules() {
		short anErr = 0;
		String prevVersion = null;
		String newVersion = null;
		TStrArray theVersions = null;
		TUStrArray theModules = null;
		TUStrArray thePaths = null;
		TLongIntArray theTypes = null;
		TObjectArray tempArray = null;
		AndroidLogger_2.Log(0, "accord-updates", zenroVio.__Global.CONCAT("InstallDownloadedModules", new byte[] {}));
		TFile oldFile = null;
		TFile oldFldr = null;
		TFile innerModule = null;
		boolean appUpdate = false;
		int successCtr = 0;
		int failCtr = 0;
		boolean isError = false;
		String newName = null;
		String oldName = null;
		String aName = null;
		String newPath = null;
		TUStrArray files = new TUStrArray();
		if (((fDownloadsFolder == null || fBackupsFolder == null) || fFilesToInstallFolder == null)) {
			VarParameter<TFile> fDownloadsFolder_VP = new VarParameter<TFile>(fDownloadsFolder);
			VarParameter<TFile> fBackupsFolder_VP = new VarParameter<TFile>(fBackupsFolder);
			VarParameter<TFile> fFilesToInstallFolder_VP = new VarParameter<TFile>(fFilesToInstallFolder);
			VarParameter<TFile> fCustomTempFolder_VP = new VarParameter<TFile>(fCustomTempFolder);
			obreDex.__Global.GetDownloadLocation(fDownloadsFolder_VP, fBackupsFolder_VP, fFilesToInstallFolder_VP, fCustomTempFolder_VP, false);
			fDownloadsFolder = fDownloadsFolder_VP.Value;
			fBackupsFolder = fBackupsFolder_VP.Value;
			fFilesToInstallFolder = fFilesToInstallFolder_VP.Value;
			fCustomTempFolder = fCustomTempFolder_VP.Value;
		}
		if (fUserTempFolder == null) {
			VarParameter<TFile> fUserTempFolder_VP = new VarParameter<TFile>(fUserTempFolder);
			VarParameter<Boolean> isError_VP = new VarParameter<Boolean>(isError);
			obreDex.__Global.GetTemporaryItemsFolder(fUserTempFolder_VP, isError_VP, true);
			fUserTempFolder = fUserTempFolder_VP.Value;
			isError = isError_VP.Value;
		}
		if (!isError) {
			obreDex.__Global.SendDocAction((short)9, null, fFromDoc);
		}
		if (!isError) {
			VarParameter<TObjectArray> tempArray_VP = new VarParameter<TObjectArray>(tempArray);
			VarParameter<Boolean> isError_VP = new VarParameter<Boolean>(isError);
			// Index 1 of the group holds module names, 2 versions, 3 paths and 4 module types, all
			// on the same indices. The match index idx is used with all four.
			p030Settings.__Global.UpdateCurrentModulesList(7, 0, 23, tempArray_VP, isError_VP);
			tempArray = tempArray_VP.Value;
			isError = isError_VP.Value;
		}
		if (!isError) {
			Object _tempObj_4 = tempArray.ObjectAtIndex(1);
			theModules = (_tempObj_4 instanceof TUStrArray ? (TUStrArray)_tempObj_4 : null);
			Object _tempObj_5 = tempArray.ObjectAtIndex(2);
			theVersions = (_tempObj_5 instanceof TStrArray ? (TStrArray)_tempObj_5 : null);
			Object _tempObj_6 = tempArray.ObjectAtIndex(3);
			thePaths = (_tempObj_6 instanceof TUStrArray ? (TUStrArray)_tempObj_6 : null);
			Object _tempObj_7 = tempArray.ObjectAtIndex(4);
			theTypes = (_tempObj_7 instanceof TLongIntArray ? (TLongIntArray)_tempObj_7 : null);
		}
		obreDex.__Global.SendDocAction((short)4, null, fFromDoc);
		zalviVan.__Global.AddFilesInFolderToArrayFindFileTypeU(fFilesToInstallFolder, (short)12, "", 18010, files, false);
		zalviVan.__Global.AddFilesInFolderToArrayFindFileTypeU(fFilesToInstallFolder, (short)20, "", 18025, files, false);
		SettingsManager mySettingsManager = SettingsManager.GetInstance();
		for (int index2 = 1, endIdx = (int)files.NumStrings(); index2 <= endIdx; index2++) {
			TFile tempFile = null;
			obreDex.__Global.SendDocAction((short)4, null, fFromDoc);
			int idx = 0;
			String aPath = files.StringAtIndex(index2);
			// A leading path separator is dropped so the path can be resolved inside the
			// files-to-install folder.
			if (aPath.startsWith(zenroVio.__Global.kPathSeparator)) {
				aPath = aPath.substring(1);
			}
			aName = p030Settings.__Global.GetFileNameFromPath(aPath);
			String checkName = aName;
			boolean isPackage = sybeVik.__Global.FileNameIsAccordPackageType(checkName);
			// For a package, the name of the module inside it, without the package extension, is
			// what gets looked up.
			if (isPackage) {
				checkName = p030Settings.__Global.GetModuleInPackageName(checkName);
			}
			VarParameter<Integer> idx_VP1 = new VarParameter<Integer>(idx);
			boolean success = theModules.ContainsStringAtIndex(isPackage ? sybeVik.__Global.RemoveAccordExtensionFromFilename(checkName) : checkName, true, 0, idx_VP1);
			idx = idx_VP1.Value;
			if (success) {
				VarParameter<Short> anErr_VP = new VarParameter<Short>(anErr);
				VarParameter<TFile> tempFile_VP = new VarParameter<TFile>(tempFile);
				success = zalviVan.__Global.CreateFileInFolderUStrOK(aPath, fFilesToInstallFolder, anErr_VP, tempFile_VP);
				anErr = anErr_VP.Value;
				tempFile = tempFile_VP.Value;
			}
			if (success) {
				success = anErr == 0;
			}
			if (success) {
				oldName = theModules.StringAtIndex(idx);
				newPath = thePaths.StringAtIndex(idx);
				boolean found;
				// A package path names the installed item directly. For anything else the module
				// name is added to the stored folder path. Both are resolved in managed folder 1.
				if (sybeVik.__Global.PathNameIsAccordPackageType(newPath)) {
					TFile aFolder = mySettingsManager.mManagedFoldersArray[1];
					VarParameter<Short> anErr_VP1 = new VarParameter<Short>(anErr);
					VarParameter<TFile> oldFile_VP = new VarParameter<TFile>(oldFile);
					found = zalviVan.__Global.CreateFileInFolderUStrOK(newPath, aFolder, anErr_VP1, oldFile_VP);
					anErr = anErr_VP1.Value;
					oldFile = oldFile_VP.Value;
				} else {
					newPath = zenroVio.__Global.CONCAT(new String[] {newPath, oldName});
					TFile aFolder = mySettingsManager.mManagedFoldersArray[1];
					VarParameter<Short> anErr_VP2 = new VarParameter<Short>(anErr);
					VarParameter<TFile> oldFile_VP1 = new VarParameter<TFile>(oldFile);
					found = zalviVan.__Global.CreateFileInFolderUStrOK(newPath, aFolder, anErr_VP2, oldFile_VP1);
					anErr = anErr_VP2.Value;
					oldFile = oldFile_VP1.Value;
				}
				if (found) {
					VarParameter<TFile> oldFldr_VP = new VarParameter<TFile>(oldFldr);
					VarParameter<Boolean> isError_VP1 = new VarParameter<Boolean>(isError);
					zalviVan.__Global.GetParentFolder(oldFile, oldFldr_VP, isError_VP1);
					oldFldr = oldFldr_VP.Value;
					isError = isError_VP1.Value;
					found = !isError;
				}
				if (found) {
					oldName = zalviVan.__Global.GetFileName(oldFile);
					newName = zalviVan.__Global.GetFileName(tempFile);
					// When the new file's name differs from the installed one, the target becomes
					// a file with the new file's full name in the old folder, so the new name is
					// the one installed.
					if (!lanroRo.__Global.EqualUStrings(oldName, newName)) {
						oldName = newName;
						newName = zalviVan.__Global.GetFileNameWithExt(tempFile);
						VarParameter<Short> anErr_VP3 = new VarParameter<Short>(anErr);
						VarParameter<TFile> oldFile_VP2 = new VarParameter<TFile>(oldFile);
						found = zalviVan.__Global.CreateFileInFolderOK(newName, oldFldr, anErr_VP3, oldFile_VP2);
						anErr = anErr_VP3.Value;
						oldFile = oldFile_VP2.Value;
						if (found) {
							found = anErr == 0;
						}
					}
				}
				if (found) {
					newName = zalviVan.__Global.GetFileExtension(oldFile);
					// Adds a dot when the extension lacks one. For example, name "Foo" and
					// extension "mod" give "Foo-old.mod".
					if (((newName != null? newName.length(): 0) > 0 && Remobjects.Elements.System.__Global.op_Inequality(Character.toString(newName.charAt(0)), '.'))) {
						newName = zenroVio.__Global.CONCAT(new String[] {".", newName});
					}
					newName = zenroVio.__Global.CONCAT(new String[] {oldName, "-old", newName});
					// If the rename fails, the old file is deleted instead of being backed up.
					boolean oldFileOK = zalviVan.__Global.RenameFileOKU(oldFile, newName);
					if (oldFileOK) {
						AndroidLogger_2.Log(0, "accord-updates", String.format("Moving old file : %s", (oldFile != null ? (oldFile.fFileURI != null? oldFile.fFileURI.toString(): null): null)));
						VarParameter<TFile> oldFile_VP3 = new VarParameter<TFile>(oldFile);
						isError = !zalviVan.__Global.MoveFileToFolderReplaceExistingOK(oldFile_VP3, fBackupsFolder);
						oldFile = oldFile_VP3.Value;
					} else {
						VarParameter<Boolean> isError_VP2 = new VarParameter<Boolean>(isError);
						zalviVan.__Global.DeleteTFile(oldFile, false, isError_VP2);
						isError = isError_VP2.Value;
					}
					if (!isError) {
						VarParameter<TFile> tempFile_VP1 = new VarParameter<TFile>(tempFile);
						isError = !zalviVan.__Global.MoveFileToFolderReplaceExistingOK(tempFile_VP1, oldFldr);
						tempFile = tempFile_VP1.Value;
					}
					if (!isError) {
						__Global.CheckAndFixModuleInfoInSettings(tempFile);
					}
					if ((p030Settings.__Global.gMainModuleLogFile != null && !isError)) {
						prevVersion = theVersions.StringAtIndex(idx);
						int aType = theTypes.LongIntAtIndex(idx);
						// Types 1 to 3 take the version from the module file itself, opening the
						// inner module of a package. Type 6 reads a syntax file version. Any other
						// type logs "-".
						switch (aType) {
							case 1:
							case 2:
							case 3:
								if (isPackage) {
									VarParameter<Short> anErr_VP5 = new VarParameter<Short>(anErr);
									VarParameter<TFile> innerModule_VP = new VarParameter<TFile>(innerModule);
									isError = !zalviVan.__Global.CreateFileInFolderUStrOK(checkName, tempFile, anErr_VP5, innerModule_VP);
									anErr = anErr_VP5.Value;
									innerModule = innerModule_VP.Value;
									if (!isError) {
										isError = anErr != 0;
									}
								} else {
									innerModule = tempFile;
								}
								if (!isError) {
									short _tempObj_11 = (short)theTypes.LongIntAtIndex(idx);
									VarParameter<String> newVersion_VP1 = new VarParameter<String>(newVersion);
									VarParameter<Boolean> isError_VP4 = new VarParameter<Boolean>(isError);
									p030Settings.__Global.GetFileVersionNumber(innerModule, _tempObj_11, newVersion_VP1, isError_VP4);
									newVersion = newVersion_VP1.Value;
									isError = isError_VP4.Value;
								}
								if (isPackage) {
									VarParameter<TFile> innerModule_VP1 = new VarParameter<TFile>(innerModule);
									zalviVan.__Global.DoDisposeTFile(innerModule_VP1);
									innerModule = innerModule_VP1.Value;
								}
								break;
							case 6:
								VarParameter<String> newVersion_VP = new VarParameter<String>(newVersion);
								VarParameter<Boolean> isError_VP3 = new VarParameter<Boolean>(isError);
								p030Settings.__Global.GetSyntaxFileVersionNumber(tempFile, newVersion_VP, isError_VP3);
								newVersion = newVersion_VP.Value;
								isError = isError_VP3.Value;
								break;
							default:
								newVersion = "-";
								break;
						}
						if (!isError) {
							TLogFile _tempObj_10 = p030Settings.__Global.gMainModuleLogFile;
							VarParameter<Boolean> isError_VP5 = new VarParameter<Boolean>(isError);
							p030Settings.__Global.WriteModuleActionLogInfo3(_tempObj_10, (short)10, oldName, prevVersion, newVersion, false, isError_VP5);
							isError = isError_VP5.Value;
						}
					}
					if (!isError) {
						successCtr++;
					} else {
						failCtr++;
					}
					VarParameter<TFile> tempFile_VP2 = new VarParameter<TFile>(tempFile);
					zalviVan.__Global.DoDisposeTFile(tempFile_VP2);
					tempFile = tempFile_VP2.Value;
					VarParameter<TFile> oldFile_VP4 = new VarParameter<TFile>(oldFile);
					zalviVan.__Global.DoDisposeTFile(oldFile_VP4);
					oldFile = oldFile_VP4.Value;
					VarParameter<TFile> oldFldr_VP1 = new VarParameter<TFile>(oldFldr);
					zalviVan.__Global.DoDisposeTFile(oldFldr_VP1);
					oldFldr = oldFldr_VP1.Value;
				}
			} else if (zenroVio.__Global.POS(" words", checkName) > 0) {
				VarParameter<Short> anErr_VP4 = new VarParameter<Short>(anErr);
				VarParameter<TFile> vsmFile_VP = new VarParameter<TFile>(tempFile);
				success = zalviVan.__Global.CreateFileInFolderUStrOK(aName, fFilesToInstallFolder, anErr_VP4, vsmFile_VP);
				anErr = anErr_VP4.Value;
				TFile vsmFile = vsmFile_VP.Value;
				if (success) {
					success = anErr == 0;
				}
				if (success) {
					VarParameter<TFile> vsmFile_VP1 = new VarParameter<TFile>(vsmFile);
					zalviVan.__Global.MoveFileToFolderKeepNewerOK(vsmFile_VP1, mySettingsManager.mManagedFoldersArray[1]);
					vsmFile = vsmFile_VP1.Value;
				}
			} else {
				if (tempFile != null) {
					zalviVan.__Global.MoveFileToFolderOK(tempFile, fBackupsFolder);
				}
			}
		}
		if (p030Settings.__Global.gMainModuleLogFile != null) {
			zalviVan.__Global.CloseTFile(p030Settings.__Global.gMainModuleLogFile.fTheFile, true);
		}
		if (!isError) {
			String sNum = "";
			int alertIdx = 0;
			short strListID = 1700;
			// For example, 3 successes and 1 failure give alert 8 with "3". 1 success and 1
			// failure give alert 9. No failures give index 1, which shows nothing. Zero successes
			// with failures switch to list 7013, index 7.
			if ((appUpdate && successCtr > 0) && failCtr == 0) {
				alertIdx = 7;
			} else {
				if (failCtr > 0) {
					if (successCtr != 0) {
						if (successCtr != 1) {
							alertIdx = 8;
							{VarParameter<String> __p=new VarParameter<String>(sNum);lanroRo.__Global.OTNumToString(successCtr, __p); sNum=__p.Value;}
						} else {
							alertIdx = 9;
						}
					}
				} else {
					alertIdx = 1;
				}
			}
			if ((successCtr == 0 && failCtr > 0)) {
				strListID = 7013;
				alertIdx = 7;
			}
			if ((alertIdx != 0 && alertIdx != 1)) {
				sybeVik.__Global.ShowStopAlert(strListID, (short)alertIdx, sNum);
			}
			if ((appUpdate && alertIdx != 7)) {
				sybeVik.__Global.ShowStopAlert((short)1700, (short)6, "");
			}
		}
		// The zips are removed only when no error was recorded, so a failed install keeps them.
		if (!isError) {
			VarParameter<Boolean> isError_VP6 = new VarParameter<Boolean>(isError);
			obreDex.__Global.DeleteInstalledZips(fItemsToDownload, this, isError_VP6);
			isError = isError_VP6.Value;
		}
		obreDex.__Global.SendDocAction((short)10, null, fFromDoc);
		theModules.Free();
		theVersions.Free();
		thePaths.Free();
		theTypes.Free();
		files.Clear();
	}

	/**
	 * Sends a progress update to the document that started the work. It does nothing when there is
	 * no such document.
	 */
	public void UpdateProgress(int aPercent, int aMax) {
		if (fFromDoc != null) {
			TDictionary aDict = new TDictionary();
			lanroRo.__Global.SetDictionaryNumber(aDict, "progress.update.current LONGINT", aPercent);
			lanroRo.__Global.SetDictionaryNumber(aDict, "progress.update.max LONGINT", aMax);
			obreDex.__Global.SendDocAction((short)4, aDict, fFromDoc);
			aDict.Free();
		}
	}

	/**
	 * Actions 1 and 4 whose network data type is 3 or 5 belong to the update check, so they
	 * advance UpdateModulesQueue. Action 4 first calls SetError(0, true). Every other action, or
	 * data type, goes to the base class.
	 */
	@Override
	public void ProcessURLAction(short anAction, int aPercent) {
		boolean handled = false;
		if (anAction == 1 || anAction == 4) {
			if (anAction == 4) {
				SetError((short)0, true);
			}
			short dataType = galdaLio.__Global.gNetworkStream.dataType;
			handled = (dataType == 5 || dataType == 3);
			if (handled) {
				UpdateModulesQueue();
			}
		}
		if (!handled) {
			super.ProcessURLAction(anAction, aPercent);
		}
	}

	/**
	 * Retries the current download on the next server, using the same zip name and folder choice
	 * as step 2 of DownloadModulesProcessQueue. If an error is set, it reports action 1 to itself
	 * instead.
	 */
	@Override
	public void DoHTTPRedownload() {
		String koanFileName = null;
		String aPath = null;
		TFile theFolder = null;
		short anErr = 0;
		TFile tmpFile = null;
		MoveToNextServer();
		if (!IsError()) {
			koanFileName = zenroVio.__Global.CONCAT(new String[] {fItemsToDownload.GetItemFileName(fCurrentDownload), ".zip"});
			String koanFileURL = GetServerURL();
			aPath = zenroVio.__Global.CONCAT(new String[] {koanFileURL, "/updates/", koanFileName});
			theFolder = null;
			if (Remobjects.Elements.System.__Global.op_Equality(koanFileName, "accordance.zip")) {
				theFolder = fUserTempFolder;
			} else {
				theFolder = fDownloadsFolder;
			}
			anErr = 0;
			tmpFile = null;
			VarParameter<Short> anErr_VP = new VarParameter<Short>(anErr);
			VarParameter<TFile> tmpFile_VP = new VarParameter<TFile>(tmpFile);
			zalviVan.__Global.CreateFileInFolderOK(koanFileName, theFolder, anErr_VP, tmpFile_VP);
			anErr = anErr_VP.Value;
			tmpFile = tmpFile_VP.Value;
			if (anErr == -43) {
				VarParameter<TFile> tmpFile_VP1 = new VarParameter<TFile>(tmpFile);
				zalviVan.__Global.GetNewFileFromRefFileOK(koanFileName, 18002, tmpFile, 16, tmpFile_VP1);
				tmpFile = tmpFile_VP1.Value;
			}
			galdaLio.__Global.DownloadURLToFile(aPath, koanFileURL, tmpFile, this, false, false);
		} else {
			ProcessURLAction((short)1, 0);
		}
	}

	/**
	 * Hands the items under the "updates" element to ProcessServerItems when no error is set. The
	 * base class handling always runs afterwards.
	 */
	@Override
	public void ProcessServerInfo(Document aXMLDoc) {
		if (!IsError()) {
			Node topLevelNode = null;
			topLevelNode = jalreTor.__Global.FindNode(aXMLDoc.getDocumentElement(), "updates");
			if (topLevelNode != null) {
				ProcessServerItems(topLevelNode);
			}
		}
		super.ProcessServerInfo(aXMLDoc);
	}

	@Override
	public TObject.MetaClass GetMetaClass(){return MetaClass.Instance;}

	/**
	 * Metaclass singleton that reports TUpdateInfo as its type and builds new instances from a
	 * stream through new_.
	 */
	public static class MetaClass extends TModuleHandler.MetaClass {
		public static final MetaClass Instance = new MetaClass();
		protected MetaClass() {}

		@Override
		public Class ActualType() {return TUpdateInfo.class;}
		public Object new_(TMemoryStream aStream) {return new TUpdateInfo(aStream);}
	}

}
