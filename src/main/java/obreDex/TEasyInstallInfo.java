/*
 * Drives the online install flow for add-on items. It logs into an accounts service and fetches
 * the list of owned items, or reads that list from a products XML on an external drive, and turns
 * each XML item into a TModuleInfo. It then fetches server and size information, downloads or
 * copies the chosen zips, unzips them and hands each file to a TModuleInstaller. Work runs as a
 * chain of asynchronous requests: each request stores its reply in the shared
 * __Global.gUpdateStream, ProcessURLAction parses it, and ProcessXML uses three routing flags to
 * decide which step the reply belongs to. Progress and errors reach the user only as numbered
 * document actions sent to fFromDoc. Downloads advance through a step counter that is shared with
 * the TModuleHandler base class.
 */
package obreDex;

import AndroidLogger.AndroidLogger_2;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.io.File;
import java.nio.ByteBuffer;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import zenroVio.AcArrayList;

import jalreTor.TMemoryStream;

import lanroRo.TDictionary;
import lanroRo.TStr255Array;
import lanroRo.TUStrArray;

import zalviVan.TFile;

import p030Settings.TextHeader;
import p030Settings.VersionInfoRec;

import aldaLia.TTargetApplication;

import galveFen.SettingsManager;

/**
 * Extends TModuleHandler, whose fields (fModules, fItemsToDownload, fCurrentDownload,
 * fCurrentDownloadWork, fUseExternalDrive, the two folders and the error state) this class reads
 * and whose queue and callback steps it overrides.
 */
public class TEasyInstallInfo extends TModuleHandler {
    /**
     * Set only after the products XML was read from the external drive; LoopThroughArray then
     * skips asking the server for zip sizes. No shown code resets it.
     */
    public boolean fHasLocalXML;
    /**
     * Routes the next parsed reply in ProcessXML to the login-check branch; CheckValidLogin sets
     * it and ProcessXML clears it when that reply is handled.
     */
    public boolean fIsCheckingLogin;
    /**
     * Routes the next parsed reply to the account-creation branch; CheckNewAccountLogin sets it,
     * and ProcessXML clears it after reading the reply, whether or not creation succeeded.
     */
    public boolean fCreatingNewAccount;
    /**
     * ProcessAPIResults sets this before requesting the server list, so the following reply goes
     * to ProcessServerInfo rather than back to ProcessAPIResults; ProcessXML clears it again
     * before starting the sizes request.
     */
    public boolean fIsGettingServerInfo;

    public TModuleInfoList fModuleInfoList;
    /**
     * Holds a duplicate of the most recent owned-items list. It is typed as TObject, so
     * ProcessAPIResults casts it back with an instanceof check before freeing it.
     */
    public TObject fSavedEasyInstallList;

    /**
     * Starts with no error and all three routing flags off, so ProcessXML sends a reply to the API
     * or sizes branch unless a login or account call has set a flag first.
     */
    public TEasyInstallInfo() {
        fErrorType = 0;
        fHasError = false;
        fIsCheckingLogin = false;
        fCreatingNewAccount = false;
        fIsGettingServerInfo = false;
    }

    /**
     * Returns the accounts query URL carrying the stored user name and password, or an empty
     * string when no login is stored; every caller treats the empty string as the signal to stop.
     * On success the credentials are also copied to gTheProtoProgram and action 12 is sent. On
     * failure the network stream's fromInfo is pointed at this object and action 11 is sent.
     */
    public String GetBaseString() {
        String Result = null;
        String aUser = null;
        Result = "";
        String aPass = null;
        // Out arguments are wrapped in VarParameter holders and read back from .Value after the
        // call; every out argument in this class follows the same pattern.
        VarParameter userParam = new VarParameter<>(aUser);
        VarParameter passParam = new VarParameter<>(aPass);
        boolean loginOK = __Global.GetLoginInfoOK(userParam, passParam);
        aUser = (String) userParam.Value;
        aPass = (String) passParam.Value;
        if (loginOK) {
            // AppendPHPVariable is applied twice, adding username and then password as query
            // variables to the base accounts address.
            Result = caltaNex.__Global.AppendPHPVariable(caltaNex.__Global.AppendPHPVariable("https://www.publisher.example/api/accounts?", "username", aUser), "password", aPass);
            if (torreVo.__Global.gTheProtoProgram == null) {
                aldaLia.__Global.gTheProgram = new TTargetApplication();
            }
            // These stored credentials are what DoRefresh, the three Add...Mods methods and the
            // download queue later pass as the user name and password of their authenticated
            // requests.
            torreVo.__Global.gTheProtoProgram.fEasyInstallLoginName = aUser;
            torreVo.__Global.gTheProtoProgram.fEasyInstallLoginPass = aPass;
            __Global.SendDocAction((short) 12, null, fFromDoc);
        } else {
            // The network stream keeps this object as its origin even though no request is started
            // on this path.
            galdaLio.__Global.gNetworkStream.fromInfo = this;
            __Global.SendDocAction((short) 11, null, fFromDoc);
        }
        return Result;
    }

    /**
     * Reloads the owned-items list. When fUseExternalDrive is set, it first tries to read
     * products.xml from the external drive and parse it directly. If that file cannot be found,
     * opened or read, it falls back to a network request for the list, whose reply arrives later
     * through ProcessURLAction. The error state is cleared first, and the TFile is disposed at the
     * end on every path.
     */
    @Override
    public void DoRefresh() {
        short anErr = 0;
        TDictionary aDict = null;
        ByteBuffer theBuffer = null;
        // Clearing the error first matters because ProcessXML and ProcessURLAction skip their work
        // while IsError is true.
        SetError((short) 0, false);
        TFile sourceFile = null;
        // a products list on the external drive is used instead of asking the server
        boolean doExternalXML = fUseExternalDrive;
        if (doExternalXML) {
            VarParameter errParam = new VarParameter<>(Short.valueOf(anErr));
            VarParameter fileParam = new VarParameter<>(sourceFile);
            // Looks in the "AccFileRepo" folder first. A -43 code or a false return retries in the
            // "ACC INSTALL" folder, and that retry overwrites both the error code and the file.
            doExternalXML = zalviVan.__Global.CreateFileInExternalDriveNamedOK("products.xml", "AccFileRepo",
                    errParam, fileParam);
            anErr = (Short) errParam.Value;
            sourceFile = (TFile) fileParam.Value;
            if (anErr == -43 || !doExternalXML) {
                VarParameter errParam2 = new VarParameter<>(Short.valueOf(anErr));
                VarParameter fileParam2 = new VarParameter<>(sourceFile);
                doExternalXML = zalviVan.__Global.CreateFileInExternalDriveNamedOK("products.xml", "ACC INSTALL",
                        errParam2, fileParam2);
                anErr = (Short) errParam2.Value;
                sourceFile = (TFile) fileParam2.Value;
            }
            // Both a true return and a zero error code are required, so a file object that comes
            // back with a nonzero code is never read.
            if (doExternalXML) {
                doExternalXML = anErr == 0;
            }
        }
        if (doExternalXML) {
            boolean hasError = false;
            VarParameter sizeErrorParam = new VarParameter<>(Boolean.valueOf(hasError));
            // The size is read before allocation, so the buffer holds exactly the file. Each later
            // step runs only while hasError is still false, and any failure sends control to the
            // network branch below.
            int sourceFileSize = zalviVan.__Global.GetFileSizeLONG(sourceFile, sizeErrorParam);
            hasError = (Boolean) sizeErrorParam.Value;
            if (!hasError) {
                theBuffer = ByteBuffer.allocate(sourceFileSize);
            }
            // Opening, seeking to position 0 and filling are each skipped once an earlier step has
            // failed; FillByteBufferFromFile reads sourceFileSize bytes into theBuffer.
            if (!hasError) {
                VarParameter openErrorParam = new VarParameter<>(Boolean.valueOf(hasError));
                zalviVan.__Global.OpenFileWithOptions(sourceFile, 256, openErrorParam);
                hasError = (Boolean) openErrorParam.Value;
            }
            if (!hasError) {
                VarParameter positionErrorParam = new VarParameter<>(Boolean.valueOf(hasError));
                zalviVan.__Global.SetFilePosition(sourceFile, 0, (short) -1, positionErrorParam);
                hasError = (Boolean) positionErrorParam.Value;
            }
            if (!hasError) {
                VarParameter bufferParam = new VarParameter<>(theBuffer);
                VarParameter readErrorParam = new VarParameter<>(Boolean.valueOf(hasError));
                zalviVan.__Global.FillByteBufferFromFile(sourceFile, bufferParam, -1, sourceFileSize, readErrorParam);
                theBuffer = (ByteBuffer) bufferParam.Value;
                hasError = (Boolean) readErrorParam.Value;
            }
            if (hasError) {
                doExternalXML = false;
            } else {
                // The bytes are copied into a fresh memory stream and rewound to position 0, so
                // parsing starts at the first byte of the file.
                TMemoryStream aStream = new TMemoryStream();
                aStream.Clear();
                aStream.Write(theBuffer, sourceFileSize);
                aStream.Seek(0, (short) 0);
                Document theXMLDoc = __Global.ParseXML(aStream, this);
                // Marked before processing, so later size checks in LoopThroughArray do not ask
                // the server about items from this list.
                fHasLocalXML = true;
                // Passing true for isAccountsAPI makes ProcessXML hand the local file to
                // ProcessAPIResults, exactly like an owned-items reply from the server.
                ProcessXML(theXMLDoc, true);
            }
        }
        if (!doExternalXML) {
            String aURL = GetBaseString();
            // An empty URL means GetBaseString found no stored login and has already sent action
            // 11, so nothing more happens here.
            if (!Remobjects.Elements.System.__Global.op_Equality(aURL, "")) {
                // A read that is still running is terminated with code 4 before the new request
                // reuses the shared network stream.
                if (galdaLio.__Global.gNetworkStream.readStream != null) {
                    galdaLio.__Global.TerminateURLStream((short) 4);
                }
                // The dictionary describes a new progress display (string list 1700, index 12,
                // range 0 to 100, single line) and is freed as soon as action 1 returns. The same
                // block appears in the three Add...Mods methods.
                VarParameter dictParam = new VarParameter<>(aDict);
                lanroRo.__Global.CreateDictionary(dictParam);
                aDict = (TDictionary) dictParam.Value;
                lanroRo.__Global.SetDictionaryNumber(aDict, "progress.new.strListID LONGINT", 1700);
                lanroRo.__Global.SetDictionaryNumber(aDict, "progress.new.index LONGINT", 12);
                lanroRo.__Global.SetDictionaryNumber(aDict, "progress.new.initCurrent LONGINT", 0);
                lanroRo.__Global.SetDictionaryNumber(aDict, "progress.new.initMax LONGINT", 100);
                lanroRo.__Global.SetDictionaryBoolean(aDict, "progress.new.multiline BOOLEAN", false);
                galdaLio.__Global.gNetworkStream.fromInfo = this;
                __Global.SendDocAction((short) 1, aDict, fFromDoc);
                aDict.Free();
                // Adds action=search and type=owned_items to the base accounts query built by
                // GetBaseString.
                String listURL = caltaNex.__Global.AppendPHPVariable(caltaNex.__Global.AppendPHPVariable(aURL,
                        "action", "search"), "type", "owned_items");
                // A fresh memory stream becomes the shared gUpdateStream, which ProcessURLAction
                // later rewinds and parses as the reply.
                TMemoryStream aStream = new TMemoryStream();
                aStream.Clear();
                __Global.gUpdateStream = aStream;
                AndroidLogger_2.Log(0, "accord-ei", "Getting Easy Install List");
                galdaLio.__Global.DownloadURLToStreamWithAuth(listURL,
                        torreVo.__Global.gTheProtoProgram.fEasyInstallLoginName,
                        torreVo.__Global.gTheProtoProgram.fEasyInstallLoginPass, __Global.gUpdateStream, this,
                        true, true);
            }
        }
        // Disposal runs after both the local and the network branch, so the external-drive file
        // object never outlives this call.
        VarParameter disposeParam = new VarParameter<>(sourceFile);
        zalviVan.__Global.DoDisposeTFile(disposeParam);
        sourceFile = (TFile) disposeParam.Value;
    }

    /**
     * Asks the server to add the fixed item code "iOS2_Starter" to the logged-in account. The
     * request carries an auth key for the code and one for identKey, a hash of the stored login
     * name. Nothing is sent if there is no login or if either auth string cannot be made. Unlike
     * AddAndroidMods, this method always passes true as the last argument of SendURLWithAuth.
     */
    public void AddiOSModsThenRefresh() {
        TDictionary aDict = null;
        String pidKeyAuth = null;
        String identKeyAuth = null;
        SetError((short) 0, false);
        String aURL = GetBaseString();
        String pid = "iOS2_Starter";
        // Hashes the login name that GetBaseString has just stored on gTheProtoProgram when the
        // login succeeded.
        String identKey = aldaLia.__Global.GetStringHash(torreVo.__Global.gTheProtoProgram.fEasyInstallLoginName);
        if (!Remobjects.Elements.System.__Global.op_Equality(aURL, "")) {
            VarParameter pidAuthParam = new VarParameter<>(pidKeyAuth);
            boolean pidOK = aldaLia.__Global.GetWebStoreAuthenticationStringOK(pid, pidAuthParam);
            pidKeyAuth = (String) pidAuthParam.Value;
            if (pidOK) {
                VarParameter identAuthParam = new VarParameter<>(identKeyAuth);
                boolean identOK = aldaLia.__Global.GetWebStoreAuthenticationStringOK(identKey, identAuthParam);
                identKeyAuth = (String) identAuthParam.Value;
                if (identOK) {
                    VarParameter dictParam = new VarParameter<>(aDict);
                    lanroRo.__Global.CreateDictionary(dictParam);
                    aDict = (TDictionary) dictParam.Value;
                    lanroRo.__Global.SetDictionaryNumber(aDict, "progress.new.strListID LONGINT", 1700);
                    lanroRo.__Global.SetDictionaryNumber(aDict, "progress.new.index LONGINT", 12);
                    lanroRo.__Global.SetDictionaryNumber(aDict, "progress.new.initCurrent LONGINT", 0);
                    lanroRo.__Global.SetDictionaryNumber(aDict, "progress.new.initMax LONGINT", 100);
                    lanroRo.__Global.SetDictionaryBoolean(aDict, "progress.new.multiline BOOLEAN", false);
                    __Global.SendDocAction((short) 1, aDict, fFromDoc);
                    aDict.Free();
                    // The query gets action=custom_addPID, pid, authKey, identKey and identKeyAuth
                    // in that order. The next line adds the platform from GetCurrentPlatformID and
                    // in_app=no.
                    aURL = caltaNex.__Global.AppendPHPVariable(caltaNex.__Global.AppendPHPVariable(caltaNex.__Global.AppendPHPVariable(caltaNex.__Global.AppendPHPVariable(caltaNex.__Global.AppendPHPVariable(aURL,
                            "action", "custom_addPID"), "pid", pid), "authKey", pidKeyAuth), "identKey", identKey),
                            "identKeyAuth", identKeyAuth);
                    aURL = caltaNex.__Global.AppendPHPVariable(caltaNex.__Global.AppendPHPVariable(aURL,
                            "platform", __Global.GetCurrentPlatformID()), "in_app", "no");
                    // The request goes out with the stored credentials and this object as its
                    // handler, so the reply comes back through ProcessURLAction.
                    galdaLio.__Global.SendURLWithAuth(aURL,
                            torreVo.__Global.gTheProtoProgram.fEasyInstallLoginName,
                            torreVo.__Global.gTheProtoProgram.fEasyInstallLoginPass, this, true, true);
                }
            }
        }
    }

    /**
     * Sends the same request as AddiOSModsThenRefresh, with the item code "And1_Starter". The
     * caller's doRefreshAfter is passed as the last argument of SendURLWithAuth, where the iOS
     * version passes a constant true.
     */
    public void AddAndroidMods(boolean doRefreshAfter) {
        TDictionary aDict = null;
        String pidKeyAuth = null;
        String identKeyAuth = null;
        SetError((short) 0, false);
        String aURL = GetBaseString();
        String pid = "And1_Starter";
        String identKey = aldaLia.__Global.GetStringHash(torreVo.__Global.gTheProtoProgram.fEasyInstallLoginName);
        if (!Remobjects.Elements.System.__Global.op_Equality(aURL, "")) {
            VarParameter pidAuthParam = new VarParameter<>(pidKeyAuth);
            // Both auth strings must be produced before any progress is shown or anything is sent;
            // a failure at either step leaves the method silent.
            boolean pidOK = aldaLia.__Global.GetWebStoreAuthenticationStringOK(pid, pidAuthParam);
            pidKeyAuth = (String) pidAuthParam.Value;
            if (pidOK) {
                VarParameter identAuthParam = new VarParameter<>(identKeyAuth);
                boolean identOK = aldaLia.__Global.GetWebStoreAuthenticationStringOK(identKey, identAuthParam);
                identKeyAuth = (String) identAuthParam.Value;
                if (identOK) {
                    VarParameter dictParam = new VarParameter<>(aDict);
                    lanroRo.__Global.CreateDictionary(dictParam);
                    aDict = (TDictionary) dictParam.Value;
                    lanroRo.__Global.SetDictionaryNumber(aDict, "progress.new.strListID LONGINT", 1700);
                    lanroRo.__Global.SetDictionaryNumber(aDict, "progress.new.index LONGINT", 12);
                    lanroRo.__Global.SetDictionaryNumber(aDict, "progress.new.initCurrent LONGINT", 0);
                    lanroRo.__Global.SetDictionaryNumber(aDict, "progress.new.initMax LONGINT", 100);
                    lanroRo.__Global.SetDictionaryBoolean(aDict, "progress.new.multiline BOOLEAN", false);
                    __Global.SendDocAction((short) 1, aDict, fFromDoc);
                    aDict.Free();
                    aURL = caltaNex.__Global.AppendPHPVariable(caltaNex.__Global.AppendPHPVariable(caltaNex.__Global.AppendPHPVariable(caltaNex.__Global.AppendPHPVariable(caltaNex.__Global.AppendPHPVariable(aURL,
                            "action", "custom_addPID"), "pid", pid), "authKey", pidKeyAuth), "identKey", identKey),
                            "identKeyAuth", identKeyAuth);
                    aURL = caltaNex.__Global.AppendPHPVariable(caltaNex.__Global.AppendPHPVariable(aURL,
                            "platform", __Global.GetCurrentPlatformID()), "in_app", "no");
                    galdaLio.__Global.SendURLWithAuth(aURL,
                            torreVo.__Global.gTheProtoProgram.fEasyInstallLoginName,
                            torreVo.__Global.gTheProtoProgram.fEasyInstallLoginPass, this, true, doRefreshAfter);
                }
            }
        }
    }

    /**
     * Adds "MAS10-Starter" to the account. Unlike the other two Add methods, the ident key is the
     * global gMASIdentKeyString, which is set to gfEasyInstallLoginName when it is empty. The
     * query sends identKeyAuth but neither identKey nor a platform value.
     */
    public void AddMASMods(boolean doRefreshAfter) {
        String pidKeyAuth = null;
        String identKeyAuth = null;
        SetError((short) 0, false);
        String myURL = GetBaseString();
        String pid = "MAS10-Starter";
        // The empty-string default is filled in before the login check, so the global is set even
        // when no login is stored.
        if (Remobjects.Elements.System.__Global.op_Equality(lanroRo.__Global.gMASIdentKeyString, "")) {
            lanroRo.__Global.gMASIdentKeyString = torreVo.__Global.gfEasyInstallLoginName;
        }
        if (!Remobjects.Elements.System.__Global.op_Equality(myURL, "")) {
            VarParameter pidAuthParam = new VarParameter<>(pidKeyAuth);
            boolean pidOK = aldaLia.__Global.GetWebStoreAuthenticationStringOK(pid, pidAuthParam);
            pidKeyAuth = (String) pidAuthParam.Value;
            if (pidOK) {
                String identKey = lanroRo.__Global.gMASIdentKeyString;
                VarParameter identAuthParam = new VarParameter<>(identKeyAuth);
                boolean identOK = aldaLia.__Global.GetWebStoreAuthenticationStringOK(identKey, identAuthParam);
                identKeyAuth = (String) identAuthParam.Value;
                if (identOK) {
                    // Here the dictionary comes from the TDictionary constructor rather than
                    // CreateDictionary; it holds the same progress settings and is freed after
                    // action 1.
                    TDictionary aDict = new TDictionary();
                    lanroRo.__Global.SetDictionaryNumber(aDict, "progress.new.strListID LONGINT", 1700);
                    lanroRo.__Global.SetDictionaryNumber(aDict, "progress.new.index LONGINT", 12);
                    lanroRo.__Global.SetDictionaryNumber(aDict, "progress.new.initCurrent LONGINT", 0);
                    lanroRo.__Global.SetDictionaryNumber(aDict, "progress.new.initMax LONGINT", 100);
                    lanroRo.__Global.SetDictionaryBoolean(aDict, "progress.new.multiline BOOLEAN", false);
                    __Global.SendDocAction((short) 1, aDict, fFromDoc);
                    aDict.Free();
                    myURL = caltaNex.__Global.AppendPHPVariable(caltaNex.__Global.AppendPHPVariable(caltaNex.__Global.AppendPHPVariable(caltaNex.__Global.AppendPHPVariable(caltaNex.__Global.AppendPHPVariable(myURL,
                            "action", "custom_addPID"), "pid", pid), "authKey", pidKeyAuth), "identKeyAuth",
                            identKeyAuth), "in_app", "no");
                    // The user name argument comes from the global gfEasyInstallLoginName, while
                    // the password still comes from gTheProtoProgram.
                    galdaLio.__Global.SendURLWithAuth(myURL, torreVo.__Global.gfEasyInstallLoginName,
                            torreVo.__Global.gTheProtoProgram.fEasyInstallLoginPass, this, true, doRefreshAfter);
                }
            }
        }
    }

    static String ExtractServer(String aFullPath) {
        String Result = null;
        short aPos = 0;
        String output = "";
        aPos = (short) zenroVio.__Global.POS("://", aFullPath);
        if (aPos > 0) {
            VarParameter pathParam = new VarParameter<>(aFullPath);
            zenroVio.__Global.DELETE(pathParam, 1, aPos + 2);
            aFullPath = (String) pathParam.Value;
        }
        aPos = (short) zenroVio.__Global.POS('/', aFullPath);
        if (aPos > 0) {
            output = zenroVio.__Global.COPY(aFullPath, 1, aPos - 1);
        }
        Result = output;
        return Result;
    }

    /**
     * Splits aContent on the literal text "<array>" and parses each piece as a number. Pieces go
     * into supercedeList when isSupercede is true and into excludedList otherwise. For
     * "5<array>7", the first pass finds the marker at 2, parses "5" and keeps "7"; the second pass
     * finds no marker, treats the whole rest as the last piece and ends the loop.
     */
    static void ConvertXMLArrayToINTArray(String aContent, TModuleInfo aItem, boolean isSupercede) {
        String sNum = null;
        int aNum = 0;
        short thePos = 0;
        aNum = 0;
        boolean isOK;
        isOK = true;
        while (isOK) {
            thePos = (short) zenroVio.__Global.POS("<array>", aContent);
            isOK = thePos > 0;
            if (! isOK) { //last item
                thePos = (short) (aContent.length() + 1);
            }
            sNum = zenroVio.__Global.COPY(aContent, 1, thePos - 1);
            VarParameter numParam = new VarParameter<>(Integer.valueOf(aNum));
            lanroRo.__Global.OTStringToNum(sNum, numParam);
            aNum = (Integer) numParam.Value;
            // Values above 32767 are dropped because both lists hold shorts; smaller values are
            // narrowed with a cast.
            if (aNum <= 32767) {
                if (isSupercede) {
                    aItem.supercedeList.add((short) aNum);
                } else {
                    aItem.excludedList.add((short) aNum);
                }
            }
            if (isOK) { //more to parse?
                // Cuts off the parsed piece together with the marker; starting at thePos plus the
                // 7 characters of "<array>" lands on the next number.
                aContent = zenroVio.__Global.COPY(aContent, thePos + "<array>".length(), aContent.length());
            }
        }
    }

    /**
     * Fills aItem from the child elements of one XML item: id, name, supersede_items,
     * excluded_future_items, bundled, unix_time, pid, min_acc_ver, product_type and
     * download_update_link. A missing element, or one without a first child, is skipped and leaves
     * that field unchanged. The method does nothing when hasError is already true. Number parsing
     * can set the flag, and it is passed back so later calls and the caller see it.
     */
    void CopyNodeToModuleInformation(Node aDOMItem, TModuleInfo aItem, @ValueTypeParameter VarParameter<Boolean> hasError) {
        Node aNode = null;
        int tempID = 0;
        String aTempString = null;
        if (! hasError.Value) {
            aNode = jalreTor.__Global.FindNode(aDOMItem, "id");
            if ((aNode != null) && (aNode.getFirstChild() != null)) {
                VarParameter idParam = new VarParameter<>(Integer.valueOf(tempID));
                VarParameter idErrorParam = new VarParameter<>(hasError.Value);
                // The id text is parsed into an int and then narrowed into modID as a short.
                sybeVik.__Global.StringToInt(aNode.getFirstChild().getNodeValue(), idParam, idErrorParam, false);
                tempID = (Integer) idParam.Value;
                hasError.Value = (Boolean) idErrorParam.Value;
                aItem.modID = (short) tempID;
            }
            aNode = jalreTor.__Global.FindNode(aDOMItem, "name");
            if ((aNode != null) && (aNode.getFirstChild() != null)) {
                aItem.title = aNode.getFirstChild().getNodeValue();
            }
            // The supersede list and the excluded list use the same "<array>"-separated text
            // format and differ only in the target list.
            aNode = jalreTor.__Global.FindNode(aDOMItem, "supersede_items");
            if ((aNode != null) && (aNode.getFirstChild() != null)) {
                ConvertXMLArrayToINTArray(aNode.getFirstChild().getNodeValue(), aItem, true);
            }
            aNode = jalreTor.__Global.FindNode(aDOMItem, "excluded_future_items");
            if ((aNode != null) && (aNode.getFirstChild() != null)) {
                ConvertXMLArrayToINTArray(aNode.getFirstChild().getNodeValue(), aItem, false);
            }
            aNode = jalreTor.__Global.FindNode(aDOMItem, "bundled");
            // The bundled list is read only when the element has a child and no parse error has
            // occurred yet. Each child node is copied recursively into its own TModuleInfo and
            // stored at its 1-based index, so nested bundles of any depth are built the same way.
            if ((aNode != null) && ((aNode.getFirstChild() == null) || (hasError.Value)) == false) {
                NodeList aChildren = aNode.getChildNodes();
                // The list is sized to the child count up front because SetItemAtIndex then fills
                // positions 1 to count.
                aItem.bundledItems = new TModuleInfoList(aChildren.getLength());
                short countChildren = (short) aChildren.getLength();
                for (int index = 1, endIndex = countChildren; index <= endIndex; index++) {
                    TModuleInfo aBundledInfo = new TModuleInfo();
                    Node node = aChildren.item(index - 1);
                    VarParameter bundledErrorParam = new VarParameter<>(hasError.Value);
                    CopyNodeToModuleInformation(node, aBundledInfo, bundledErrorParam);
                    hasError.Value = (Boolean) bundledErrorParam.Value;
                    aItem.bundledItems.SetItemAtIndex(index, aBundledInfo);
                }
            }
            aNode = jalreTor.__Global.FindNode(aDOMItem, "unix_time");
            if ((aNode != null) && (aNode.getFirstChild() != null)) {
                VarParameter timeParam = new VarParameter<>(Integer.valueOf(aItem.purchaseTime));
                VarParameter timeErrorParam = new VarParameter<>(hasError.Value);
                // purchaseTime is read as a Unix-time integer; GetSortLocation later uses it to
                // order items by date.
                sybeVik.__Global.StringToInt(aNode.getFirstChild().getNodeValue(), timeParam, timeErrorParam, false);
                aItem.purchaseTime = (Integer) timeParam.Value;
                hasError.Value = (Boolean) timeErrorParam.Value;
            }
            // pid is read before the link because the link step below builds path from the safe
            // name kept in aTempString. The raw code goes into code, and the file-system-safe name
            // goes into filename as a byte array and into fsFilename.
            aNode = jalreTor.__Global.FindNode(aDOMItem, "pid");
            if ((aNode != null) && (aNode.getFirstChild() != null)) {
                aTempString = aNode.getFirstChild().getNodeValue();
                aItem.code = aTempString;
                VarParameter nameParam = new VarParameter<>(aTempString);
                zalviVan.__Global.GetSafeFileName(nameParam);
                aTempString = (String) nameParam.Value;
                aItem.filename = zenroVio.__Global.StrToByteArray(aTempString, 63);
                aItem.fsFilename = aTempString;
            }
            aNode = jalreTor.__Global.FindNode(aDOMItem, "min_acc_ver");
            if ((aNode != null) && (aNode.getFirstChild() != null)) {
                aItem.requiredAccVersion = zenroVio.__Global.StrToByteArray(aNode.getFirstChild().getNodeValue(), 255);
            }
            aNode = jalreTor.__Global.FindNode(aDOMItem, "product_type");
            if ((aNode != null) && (aNode.getFirstChild() != null)) {
                // isModule is true only when the text is exactly "Modules"; any other product type
                // sets it to false.
                aItem.isModule = Remobjects.Elements.System.__Global.op_Equality(aNode.getFirstChild().getNodeValue(), "Modules");
            }
            aNode = jalreTor.__Global.FindNode(aDOMItem, "download_update_link");
            if ((aNode != null) && (aNode.getFirstChild() != null)) {
                String tempServer = "";
                // server holds the host of the update link from ExtractServer. path is that host,
                // "/", the safe pid name and ".zip", so a pid of "abc" on host "srv" gives
                // "srv/abc.zip".
                tempServer = ExtractServer(aNode.getFirstChild().getNodeValue());
                aItem.server = zenroVio.__Global.StrToByteArray(tempServer, 255);
                aItem.path = zenroVio.__Global.StrToByteArray(zenroVio.__Global.CONCAT(new String[]{tempServer, "/", aTempString, ".zip"}), 255);
            }
        }

    }

    /**
     * Starts downloading the items named in aArrayList, and does nothing unless the user is an
     * administrator. The previous download list is freed and replaced, and the downloads and
     * install folders are taken from managed folder slots 16 and 15. Each name is looked up
     * recursively in fModules, and every match is added together with its children while numItems
     * counts them. The error is then cleared, fCurrentDownload is reset to 0, progress is sized to
     * numItems and DownloadModulesQueue starts the queue.
     */
    public void DownloadTheseItems(TUStrArray aArrayList) {
        // The locals object lets the nested helper methods share this call's build version string,
        // its error flag and a back reference to this object.
        TEasyInstallInfo$2 downloadLocals = new TEasyInstallInfo$2();
        downloadLocals.$self = this;
        TModuleInfo aFoundItem = null;
        short numItems = 0;
        if ((p001Global.__Global.gUserIsAdministrator)) {
            if (fItemsToDownload != null) {
                fItemsToDownload.Free();
                fItemsToDownload = null;
            }
            SettingsManager mySettingsManager = SettingsManager.GetInstance();
            fDownloadsFolder = mySettingsManager.mManagedFoldersArray[16];
            fFilesToInstallFolder = mySettingsManager.mManagedFoldersArray[15];
            fItemsToDownload = new TModuleInfoList(0);

            VarParameter versionParam = new VarParameter<>(downloadLocals.programBuildVersion);
            VarParameter versionErrorParam = new VarParameter<>(Boolean.valueOf(downloadLocals.hasError));
            lanroRo.__Global.GetBuildVersionCodeString(versionParam, versionErrorParam);
            downloadLocals.programBuildVersion = (String) versionParam.Value;
            downloadLocals.hasError = (Boolean) versionErrorParam.Value;
            numItems = 0;
            // aArrayList is 1-based, and names that are not found are skipped without raising an
            // error.
            for (int iString = 1, endString = aArrayList.NumStrings(); iString <= endString; iString++) {
                String item = aArrayList.StringAtIndex(iString);
                VarParameter foundParam = new VarParameter<>(aFoundItem);
                boolean found = downloadLocals.DownloadTheseItems$RecursivelyGetItemFromText(item, fModules, foundParam);
                aFoundItem = (TModuleInfo) foundParam.Value;
                if (found) {
                    VarParameter countParam = new VarParameter<>(Short.valueOf(numItems));
                    downloadLocals.DownloadTheseItems$AddItemsAndChildrenToDownloads(aFoundItem, countParam);
                    numItems = (Short) countParam.Value;
                }
            }
            // The same zero both clears the error and resets fCurrentDownload, so the queue starts
            // from the first item of the new list.
            short errCode = 0;
            SetError(errCode, false);
            fCurrentDownload = errCode;
            InitDownloadProgress((short) numItems);
            DownloadModulesQueue();

        }
    }


    /**
     * One step of the download state machine. Each call advances fCurrentDownloadWork by one and
     * handles steps 2 and 3 here, leaving every other step to the base class. An error forces the
     * counter to 999, so the default branch hands control to super. Step 2 fetches or copies the
     * zip of item fCurrentDownload; step 3 updates progress and calls DownloadModulesQueue for the
     * next round.
     */
    @Override
    public void DownloadModulesProcessQueue() {
        short anErr = 0;
        TDictionary aDict = null;

        fCurrentDownloadWork = (short) (fCurrentDownloadWork + 1);
        if (IsError()) {
            fCurrentDownloadWork = (short) 999;
        }
        switch (fCurrentDownloadWork) {
            case 2:
                // For every tenth item (fCurrentDownload 0, 10, 20 and so on), fCurrentServer is
                // reset to -1 and, when servers are known, the queue moves to the next one; the
                // server in use therefore changes once per ten items.
                if (fCurrentDownload % 10 == 0) {
                    fCurrentServer = -1;
                    if ((fServers != null ? fServers.size() : 0) > 0) {
                        MoveToNextServer();
                    }
                }
                String theName = zenroVio.__Global.CONCAT(new String[]{fItemsToDownload.GetItemFileName(fCurrentDownload), ".zip"});
                fItemsToDownload.GetItemServer(fCurrentDownload);
                String theServer = GetServerURL();
                String serverScheme = GetServerScheme();
                String theURL = theServer;
                // Only non-FTP servers get "product_files/" inserted before the zip name; FTP
                // servers use the name directly under the server root. For a name "abc.zip" on an
                // HTTP server the URL becomes server + "/product_files/abc.zip".
                if (!Remobjects.Elements.System.__Global.op_Equality(serverScheme, "FTP")) {
                    theURL = zenroVio.__Global.CONCAT(new String[]{theURL, "/", "product_files", "/"});
                } else {
                    theURL = zenroVio.__Global.CONCAT(new String[]{theURL, "/"});
                }
                theURL = zenroVio.__Global.CONCAT(new String[]{theURL, theName});

                TFile aFile1 = null;
                TFile fileOne = fDownloadsFolder;

                anErr = 0;
                VarParameter errParam = new VarParameter<>(Short.valueOf(anErr));
                VarParameter fileParam = new VarParameter<>(aFile1);
                // The destination file in the downloads folder is looked up first. When the lookup
                // returns -43 and no external drive is used, a new file of type 18002 is made from
                // it.
                zalviVan.__Global.CreateFileInFolderOK(theName, fileOne, errParam, fileParam);
                anErr = (Short) errParam.Value;
                aFile1 = (TFile) fileParam.Value;
                if (!fUseExternalDrive && anErr == -43) {
                    VarParameter newFileParam = new VarParameter<>(aFile1);
                    zalviVan.__Global.GetNewFileFromRefFileOK(theName, 18002, aFile1, 16, newFileParam);
                    aFile1 = (TFile) newFileParam.Value;
                }
                TFile sourceFile = null;
                // on an external drive the zip is copied from the user's local folder instead of downloaded
                boolean doCopy = fUseExternalDrive;
                if (doCopy) {
                    sourceFile = null;
                    anErr = 0;
                    // On the external drive, the source is a zip of the same name in a folder
                    // named after the login name, under the user files parent folder; mkdirs
                    // creates that folder when it is missing.
                    String username = torreVo.__Global.gTheProtoProgram.fEasyInstallLoginName;
                    File localJavaFolder = new File(Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(p030Settings.__Global.gUserFilesParentFolder.fFileURI.getPath(),
                            "/"), username));
                    localJavaFolder.mkdirs();
                    TFile localFolder = new TFile(localJavaFolder);
                    VarParameter localErrParam = new VarParameter<>(Short.valueOf(anErr));
                    VarParameter sourceParam = new VarParameter<>(sourceFile);
                    doCopy = zalviVan.__Global.CreateFileInFolderOK(theName, localFolder, localErrParam, sourceParam);
                    anErr = (Short) localErrParam.Value;
                    sourceFile = (TFile) sourceParam.Value;
                    AndroidLogger_2.Log(0, "accord-offline", String.format("localFolder: %s", localFolder.fFileURI.getPath()));
                    AndroidLogger_2.Log(0, "accord-offline", String.format("sourceFile: %s", sourceFile.fFileURI.getPath()));
                }
                // The local copy is used only when the source lookup succeeded without returning
                // -43. Otherwise the zip is downloaded from theURL, and the last flag is true only
                // for FTP servers.
                if (doCopy) {
                    doCopy = anErr != -43;
                }
                if (doCopy) {
                    // The copy runs inside an autorelease pool, which is released after both files
                    // are disposed. The recursive call then moves straight on to step 3, because
                    // no download was started whose callback could advance the queue.
                    Object aPool = null;
                    VarParameter poolParam = new VarParameter<>(aPool);
                    lanroRo.__Global.OTInitAutoreleasePool(poolParam);
                    aPool = poolParam.Value;
                    p030Settings.__Global.CopyTFileWithFileTypeOK(sourceFile, aFile1, 18002);
                    VarParameter disposeSourceParam = new VarParameter<>(sourceFile);
                    zalviVan.__Global.DoDisposeTFile(disposeSourceParam);
                    sourceFile = (TFile) disposeSourceParam.Value;
                    VarParameter disposeFileParam = new VarParameter<>(aFile1);
                    zalviVan.__Global.DoDisposeTFile(disposeFileParam);
                    aFile1 = (TFile) disposeFileParam.Value;
                    VarParameter releaseParam = new VarParameter<>(aPool);
                    lanroRo.__Global.OTReleasePool(releaseParam);
                    aPool = releaseParam.Value;
                    DownloadModulesProcessQueue();
                } else {
                    galdaLio.__Global.DownloadURLToFile(theURL, theServer, aFile1, this, true,
                            Remobjects.Elements.System.__Global.op_Equality(serverScheme, "FTP"));
                }
                break;
            case 3: //set progress
                VarParameter dictParam = new VarParameter<>(aDict);
                lanroRo.__Global.CreateDictionary(dictParam);
                aDict = (TDictionary) dictParam.Value;
                // On the external drive, progress counts items (fCurrentDownload out of NumItems);
                // otherwise it is shown as 100 out of 100.
                if (fUseExternalDrive) {
                    lanroRo.__Global.SetDictionaryNumber(aDict, "progress.update.current LONGINT", fCurrentDownload);
                } else {
                    lanroRo.__Global.SetDictionaryNumber(aDict, "progress.update.current LONGINT", 100);
                }
                if (fUseExternalDrive) {
                    lanroRo.__Global.SetDictionaryNumber(aDict, "progress.update.max LONGINT", fItemsToDownload.NumItems());
                } else {
                    lanroRo.__Global.SetDictionaryNumber(aDict, "progress.update.max LONGINT", 100);
                }
                __Global.SendDocAction((short) 4, aDict, fFromDoc);
                aDict.Free();
                // Calling the queue again starts the next round of steps for the following item;
                // the base class decides when the list is done.
                DownloadModulesQueue();
                break;
            default:
                super.DownloadModulesProcessQueue();
                break;
        }


    }


    /**
     * The final stage of the refresh chain. With an error set, it sends action 5, an error
     * dictionary (list 7013, index fErrorType) with action 16 when fErrorType is nonzero, and a
     * doLogin=false dictionary with action 14. Without an error, it reports progress 66 of 100 and
     * lets LoopThroughArray start one size request. When no request is needed, it clears cookies,
     * sends action 15 and then action 5.
     */
    @Override
    public void DownloadFileSizes() {
        TDictionary aDict = null;
        boolean found = false;
        if (IsError()) {
            __Global.SendDocAction((short) 5, null, fFromDoc);
            if (fErrorType != 0) {
                VarParameter errorDictParam = new VarParameter<>(aDict);
                lanroRo.__Global.CreateDictionary(errorDictParam);
                aDict = (TDictionary) errorDictParam.Value;
                lanroRo.__Global.SetDictionaryNumber(aDict, "error.stringListID LONGINT", 7013);
                lanroRo.__Global.SetDictionaryNumber(aDict, "error.index LONGINT", fErrorType);
                __Global.SendDocAction((short) 16, aDict, fFromDoc);
                aDict.Free();
            }
            VarParameter loginDictParam = new VarParameter<>(aDict);
            lanroRo.__Global.CreateDictionary(loginDictParam);
            aDict = (TDictionary) loginDictParam.Value;
            lanroRo.__Global.SetDictionaryBoolean(aDict, "easyinstall.login.doLogin BOOLEAN", false);
            __Global.SendDocAction((short) 14, aDict, fFromDoc);
            aDict.Free();
        } else {
            VarParameter progressDictParam = new VarParameter<>(aDict);
            lanroRo.__Global.CreateDictionary(progressDictParam);
            aDict = (TDictionary) progressDictParam.Value;
            lanroRo.__Global.SetDictionaryNumber(aDict, "progress.update.current LONGINT", 66);
            lanroRo.__Global.SetDictionaryNumber(aDict, "progress.update.max LONGINT", 100);
            __Global.SendDocAction((short) 4, aDict, fFromDoc);
            aDict.Free();
            if (! IsError()) {
                VarParameter foundParam = new VarParameter<>(Boolean.valueOf(found));
                // found comes back true when LoopThroughArray has started a size request, or has
                // found an item that needs one in a local list.
                LoopThroughArray(fModules, foundParam);
                found = (Boolean) foundParam.Value;
            }
            if (! found) {
                if (! IsError()) {
                    // Cookies are cleared and action 15 sent only when no error has appeared;
                    // action 5 is sent in both cases.
                    galdaLio.__Global.OTClearCookies();
                    __Global.SendDocAction((short) 15, null, fFromDoc);
                }
                __Global.SendDocAction((short) 5, null, fFromDoc);
            }
        }
    }

    /**
     * Looks depth-first for the first item that has a non-empty path, a size of 0 and at least one
     * missing file according to CheckModuleInstallation. For that item it starts a content-length
     * request for its zip on the current server, unless the list came from a local file. found
     * then stops the loop, so at most one request starts per call. Items that fail the test have
     * their bundled items searched recursively.
     */
    void LoopThroughArray(TModuleInfoList aArray, @ValueTypeParameter VarParameter<Boolean> found) {
        boolean missingAll = false;
        if (! found.Value) {
            // The loop counts from 0 while GetItem is 1-based, which is why the item is fetched at
            // i + 1.
            for (int i = 0; i < aArray.NumItems(); i++) {
                if (found.Value) {
                    break;
                }
                TModuleInfo aInfo = aArray.GetItem(i + 1);
                // The first byte of path must be nonzero; a null item or a null path counts as not
                // found.
                found.Value = (aInfo == null ? null : aInfo.path) != null && ((aInfo.path[0] & 0xff) & 0xff) > 0;
                if (found.Value) {
                    // Only items whose size is still 0 pass this test; an item that already has a
                    // size is not requested again.
                    found.Value = aInfo.size == 0;
                }
                if (found.Value) {
                    boolean missingSome = false;
                    VarParameter missingSomeParam = new VarParameter<>(Boolean.valueOf(missingSome));
                    VarParameter missingAllParam = new VarParameter<>(Boolean.valueOf(missingAll));
                    CheckModuleInstallation(aInfo, false, missingSomeParam, missingAllParam);
                    missingSome = (Boolean) missingSomeParam.Value;
                    missingAll = (Boolean) missingAllParam.Value;
                    found.Value = missingSome;
                }
                if (found.Value) {
                    // With a local list, found stays true and the next pass breaks out. No request
                    // is made, but the caller still sees found and does not send actions 15 and 5.
                    if (fHasLocalXML) {
                        continue;
                    }
                    // ask the server for the size of the item's zip
                    String myURL = zenroVio.__Global.CONCAT(new String[]{"https://", GetServerURL(),
                            "/", "product_files", "/", aInfo.GetFilename(), ".zip"});
                    galdaLio.__Global.DownloadURLPreFileContentLength(myURL, aInfo.code, this);
                } else if (aInfo.bundledItems != null) {
                    // This branch runs only when found is false, so the recursive search into the
                    // bundled items starts from false.
                    VarParameter bundledFoundParam = new VarParameter<>(found.Value);
                    LoopThroughArray(aInfo.bundledItems, bundledFoundParam);
                    found.Value = (Boolean) bundledFoundParam.Value;
                }
            }
        }
    }

    /**
     * Unzips every downloaded item into the install folder, installs the extracted files through a
     * new TModuleInstaller, and deletes the zips. Each step runs only if the earlier ones
     * succeeded. Action 9 opens the run, action 4 is sent between steps and action 10 always
     * closes it; the installer is freed at the end.
     */
    public void InstallModules() {
        boolean hasError = false;
        TModuleInstaller aInstaller = null;
        aInstaller = new TModuleInstaller(fFromDoc, true, false);
        if (! hasError) {
            __Global.SendDocAction((short) 9, null, fFromDoc);
        }
        __Global.SendDocAction((short) 4, null, fFromDoc);
        // The folders are set again from the same managed slots that DownloadTheseItems uses, so
        // this method does not depend on that call having set them.
        SettingsManager mySettingsManager = SettingsManager.GetInstance();
        fDownloadsFolder = mySettingsManager.mManagedFoldersArray[16];
        fFilesToInstallFolder = mySettingsManager.mManagedFoldersArray[15];
        if (! hasError) {
            VarParameter decompressErrorParam = new VarParameter<>(Boolean.valueOf(hasError));
            // Decompression can stop early for lack of disk space; in that case hasError skips
            // both installation and zip deletion.
            DecompressDownloadedFiles(fItemsToDownload, decompressErrorParam);
            hasError = (Boolean) decompressErrorParam.Value;
        }
        if (! hasError) {
            InstallModulesInFolder(aInstaller);
        }
        if (! hasError) {
            __Global.DeleteInstalledZips(fItemsToDownload, this, (new VarParameter<>(Boolean.valueOf(hasError))));
        }
        __Global.SendDocAction((short) 10, null, fFromDoc);
        aInstaller.Free();
    }

    /**
     * Unzips "<downloads folder><separator><item file name>.zip" for every item of aModList,
     * 1-based, into managed folder slot 15, sending action 4 after each one. hasError is set when
     * the downloads folder path cannot be read, or when free space is not larger than an item's
     * unzipped size. The loop stops there and leaves earlier items already unzipped.
     */
    void DecompressDownloadedFiles(TModuleInfoList aModList, @ValueTypeParameter VarParameter<Boolean> hasError) {
        String downloadsLocation = null;
        boolean pathOK = false;
        String fileName = null;
        String sFrom = null;
        String sTo = null;
        long i64FreeSpace = 0;
        long i64UnzippedSize = 0;

        VarParameter locationParam = new VarParameter<>(downloadsLocation);
        pathOK = zalviVan.__Global.GetTFilePathNameOK(fDownloadsFolder, locationParam, false);
        downloadsLocation = (String) locationParam.Value;
        hasError.Value = ! pathOK;
        if (! hasError.Value) {
            SettingsManager mySettingsManager = SettingsManager.GetInstance();
            int count = aModList.NumItems();
            for (int iIndex = 1, endIndex_1 = count; iIndex <= endIndex_1; iIndex++) {
                fileName = aModList.GetItemFileName(iIndex);
                sFrom = Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(fDownloadsFolder.fFileURI.getPath(),
                        zenroVio.__Global.kPathSeparator), fileName), ".zip");
                sTo = mySettingsManager.mManagedFoldersArray[15].fFileURI.getPath();
                // Free space is read again before each item, so the space taken by earlier unzips
                // counts. With 500 bytes free and a zip that expands to 500, the loop stops,
                // because the test uses <=.
                i64FreeSpace = zalviVan.__Global.GetFreeSpaceInBytes(true);
                i64UnzippedSize = zalviVan.__Global.GetUnZippedSize(sFrom);
                // stop when the unzipped files would not fit
                if (i64FreeSpace <= i64UnzippedSize) {
                    hasError.Value = true;
                    break;
                }
                zalviVan.__Global.unZip(sFrom, sTo);
                __Global.SendDocAction((short) 4, null, fFromDoc);
            }

        }
    }

    /**
     * Lists the files in the install folder that match findFileType, desiredSuffix and
     * desiredFileType into the caller's filesArray, which is cleared first. It then installs each
     * file found with the given fileType and sends action 4 before each one. A leading path
     * separator is stripped from each listed name before lookup, and names that cannot be found
     * are skipped.
     */
    void FindAndInstallModulesInFolder(short fileType, short findFileType, String desiredSuffix, int desiredFileType, TModuleInstaller aInstaller, AcArrayList<String> filesArray) {
        short theErr = 0;
        if (filesArray != null) {
            filesArray.clear();
        }
        TFile theModule = null;
        zalviVan.__Global.AddFilesInFolderToArrayFindFileType(fFilesToInstallFolder, findFileType,
                desiredSuffix, desiredFileType, filesArray,
                false);

        for (int iFileName = 1, endFileName = filesArray.size(); iFileName <= endFileName; iFileName++) {
            __Global.SendDocAction((short) 4, null, fFromDoc);
            String s = filesArray.get(iFileName - 1);
            // Listed names can start with the path separator, and the lookup expects a name
            // relative to the install folder.
            if (s.startsWith(zenroVio.__Global.kPathSeparator)) {
                s = s.substring(1);
            }
            VarParameter errParam = new VarParameter<>(Short.valueOf(theErr));
            VarParameter moduleParam = new VarParameter<>(theModule);
            boolean fileFound = zalviVan.__Global.CreateFileInFolderOK(s, fFilesToInstallFolder, errParam, moduleParam);
            theErr = (Short) errParam.Value;
            theModule = (TFile) moduleParam.Value;

            if (fileFound) {
                VarParameter installParam = new VarParameter<>(theModule);
                aInstaller.InstallFile((short) fileType, installParam);
                theModule = (TFile) installParam.Value;
            }
        }
    }

    /**
     * Installs the unzipped files in three passes over the install folder. The first lists find
     * type 20 / 18025 files and chooses type 1 for names ending in "atext" and 2 for names ending
     * in "atool". The second lists find type 12 / 18010 files and chooses the type from their
     * document info. The third delegates to FindAndInstallModulesInFolder with type 15 for find
     * type 22 files. One filesArray is reused and cleared between passes.
     */
    void InstallModulesInFolder(TModuleInstaller aInstaller) {
        short theFileType = 0;
        short theErr = 0;
        int ignoreLong = 0;
        VersionInfoRec aVersionInfoRec = null;
        TextHeader headerInfo = null;
        boolean isSyntaxFile = false;
        TFile theModule = null;

        AcArrayList<String> filesArray = new AcArrayList<>();
        filesArray.clear();
        zalviVan.__Global.AddFilesInFolderToArrayFindFileType(fFilesToInstallFolder, (short) 20, "", 18025, filesArray, false);
        for (int iIndex_1 = 1, endIndex_1 = filesArray.size(); iIndex_1 <= endIndex_1; iIndex_1++) {
            String theFileName = filesArray.get(iIndex_1 - 1);
            // strip a leading or trailing path separator
            if (Remobjects.Elements.System.__Global.op_Equality(theFileName.charAt(theFileName.length() - 1), zenroVio.__Global.kPathSeparator)) {
                VarParameter nameParam = new VarParameter<>(theFileName);
                zenroVio.__Global.DELETE(nameParam, theFileName.length(), 1);
                theFileName = (String) nameParam.Value;
            }
            if (Remobjects.Elements.System.__Global.op_Equality(theFileName.charAt(0), zenroVio.__Global.kPathSeparator)) {
                VarParameter nameParam = new VarParameter<>(theFileName);
                zenroVio.__Global.DELETE(nameParam, 1, 1);
                theFileName = (String) nameParam.Value;
            }
            boolean fileFound;
            VarParameter errParam = new VarParameter<>(Short.valueOf(theErr));
            VarParameter moduleParam = new VarParameter<>(theModule);
            fileFound = zalviVan.__Global.CreateFileInFolderOK(theFileName, fFilesToInstallFolder, errParam, moduleParam);
            theErr = (Short) errParam.Value;
            theModule = (TFile) moduleParam.Value;
            if (sybeVik.__Global.StrEndsIn(theFileName, "atext", false)) {
                theFileType = 1;
            } else if (sybeVik.__Global.StrEndsIn(theFileName, "atool", false)) {
                theFileType = 2;
            }
            // A file is installed only when it was found and the lookup did not return -43.
            if ((fileFound) && ((theErr == -43) == false)) {
                VarParameter installParam = new VarParameter<>(theModule);
                aInstaller.InstallFile((short) theFileType, installParam);
                theModule = (TFile) installParam.Value;
            }
        }
        filesArray.clear();
        zalviVan.__Global.AddFilesInFolderToArrayFindFileType(fFilesToInstallFolder, (short) 12, "", 18010, filesArray, false);
        for (int iIndex_1 = 1, endIndex_1 = filesArray.size(); iIndex_1 <= endIndex_1; iIndex_1++) {
            String theFileName = filesArray.get(iIndex_1 - 1);
            if (theFileName.startsWith(zenroVio.__Global.kPathSeparator)) {
                theFileName = theFileName.substring(1);
            }
            // Action 4 goes out once per file in this pass, before the document info is read.
            __Global.SendDocAction((short) 4, null, fFromDoc);

            boolean fileFound;
            VarParameter errParam = new VarParameter<>(Short.valueOf(theErr));
            VarParameter moduleParam = new VarParameter<>(theModule);
            fileFound = zalviVan.__Global.CreateFileInFolderOK(theFileName, fFilesToInstallFolder, errParam, moduleParam);
            theErr = (Short) errParam.Value;
            theModule = (TFile) moduleParam.Value;
            VarParameter versionParam = new VarParameter<>(aVersionInfoRec);
            VarParameter headerParam = new VarParameter<>(headerInfo);
            VarParameter ignoreParam = new VarParameter<>(Integer.valueOf(ignoreLong));
            VarParameter syntaxParam = new VarParameter<>(Boolean.valueOf(isSyntaxFile));
            // GetDocInfoOK reads the version record and header of the file and reports whether it
            // is a syntax file; those results choose the install type below.
            boolean docInfoOK = p030Settings.__Global.GetDocInfoOK(theModule, true, versionParam, headerParam,
                    ignoreParam, syntaxParam);
            aVersionInfoRec = (VersionInfoRec) versionParam.Value;
            headerInfo = (TextHeader) headerParam.Value;
            ignoreLong = (Integer) ignoreParam.Value;
            isSyntaxFile = (Boolean) syntaxParam.Value;
            // Syntax files get type 9. Otherwise document classes 0 and 10 map to 1, classes 1, 3
            // and 11 to 2, class 2 to 8 and any other class to 15. A roots file is forced to 8
            // whatever its class, and a file whose info cannot be read gets 15.
            if (docInfoOK) {
                if (isSyntaxFile) {
                    theFileType = 9;
                } else {
                    switch (aVersionInfoRec.fDocClass) {
                        case 0:
                        case 10:
                            theFileType = 1;
                            break;
                        case 1:
                        case 3:
                        case 11:
                            theFileType = 2;
                            break;
                        case 2:
                            theFileType = 8;
                            break;
                        default:
                            theFileType = 15;
                            break;
                    }
                    if (p030Settings.__Global.IsRootsFile(theFileName)) {
                        theFileType = 8;
                    }
                }
            } else {
                theFileType = 15;
            }
            if ((fileFound) && ((theErr == -43) == false)) {
                VarParameter installParam = new VarParameter<>(theModule);
                aInstaller.InstallFile((short) theFileType, installParam);
                theModule = (TFile) installParam.Value;
            }
        }
        // The third pass reuses the same list object, which FindAndInstallModulesInFolder clears
        // before filling.
        FindAndInstallModulesInFolder((short) 15, (short) 22, "", 18025,
                aInstaller, filesArray);
        filesArray.clear();
    }


    /**
     * Callback for finished network actions. Action types 1 and 4 are handled here, and type 4
     * first sets the error flag. For stream data types 3, 5 and 9, the shared gUpdateStream is
     * rewound, parsed and passed to ProcessXML with the network stream's isAPI flag; data type 7
     * restarts DoRefresh. Anything not handled goes to the base class.
     */
    @Override
    public void ProcessURLAction(short actionType, int bytes) {
        boolean isHandled = false;
        Document aDoc = null;
        short dataType = 0;
        if ((actionType == 1) || (actionType == 4)) {
            if (actionType == 4) {
                SetError((short) 0, true);
            }
            dataType = galdaLio.__Global.gNetworkStream.dataType;
            switch (dataType) {
                case 5:
                case 3:
                case 9:
                    isHandled = true;
                    // Parsing happens only when a stream exists and no error is set; otherwise
                    // aDoc stays null, so the reply is logged and dropped.
                    if (((__Global.gUpdateStream != null) && (! IsError())) == true) {
                        __Global.gUpdateStream.Seek(0, (short) 0);
                        aDoc = __Global.ParseXML(__Global.gUpdateStream, this);
                        // Once the reply is parsed, both the network stream's reference and the
                        // global are cleared, so the next request installs its own stream.
                        if (galdaLio.__Global.gNetworkStream.theStream == __Global.gUpdateStream) {
                            galdaLio.__Global.gNetworkStream.theStream = null;
                        }
                        __Global.gUpdateStream = null;
                    } else {
                        AndroidLogger_2.Log(4, "accord-ei", "Error in ProcessURLAction" );
                    }
                    if (aDoc != null) {
                        ProcessXML(aDoc, galdaLio.__Global.gNetworkStream.isAPI);
                    } else {
                        AndroidLogger_2.Log(4, "accord-ei", "Error in ProcessURLAction: aDoc = NIL" );
                    }
                    break;
                case 7:
                    DoRefresh();
                    break;
            }
        }
        // Action types other than 1 and 4, and data types other than 3, 5, 7 and 9, fall through
        // to the base class unchanged.
        if (! isHandled) {
            super.ProcessURLAction((short) actionType, bytes);
        }
    }

    /**
     * When no error is set, reads the "easyinstall" element of the server info document into the
     * server list through ProcessServerItems. The base class then processes the same document in
     * every case.
     */
    @Override
    public void ProcessServerInfo(Document aXMLDoc) {
        Node mainNode = null;
        if (! IsError()) {
            mainNode = jalreTor.__Global.FindNode(aXMLDoc.getDocumentElement(), "easyinstall");
            if (mainNode != null) {
                ProcessServerItems(mainNode);
            }
        }
        super.ProcessServerInfo(aXMLDoc);
    }

    /**
     * Central handler for every parsed reply. It reports progress 33 of 100 and treats a top-level
     * "code" of "400" or "401" as a refused login. It then picks one branch: login check, account
     * creation, refused login (actions 5 and 11), server info (followed by a request for the sizes
     * document), or otherwise ProcessAPIResults for an accounts reply and ProcessSizes for any
     * other. With an error set, it clears cookies and the shared stream's buffer instead.
     */
    public void ProcessXML(Document aXMLDoc, boolean isAccountsAPI) {
        TDictionary aDict = null;
        AndroidLogger_2.Log(0, "accord-ei", "Processing XML" );
        if (! IsError()) {
            VarParameter dictParam = new VarParameter<>(aDict);
            lanroRo.__Global.CreateDictionary(dictParam);
            aDict = (TDictionary) dictParam.Value;
            lanroRo.__Global.SetDictionaryNumber(aDict, "progress.update.current LONGINT", 33);
            lanroRo.__Global.SetDictionaryNumber(aDict, "progress.update.max LONGINT", 100);
            __Global.SendDocAction((short) 4, aDict, fFromDoc);
            aDict.Free();
        }
        if (! IsError()) {
            boolean doFailAuth;
            // a "code" of 400 or 401 in the response means the login was refused
            Node responseNode = jalreTor.__Global.FindNode(aXMLDoc.getDocumentElement(), "code");
            doFailAuth = (responseNode != null);
            if (doFailAuth) {
                doFailAuth = (Remobjects.Elements.System.__Global.op_Equality(responseNode.getFirstChild().getNodeValue(), "400")) ? true : Remobjects.Elements.System.__Global.op_Equality(responseNode.getFirstChild().getNodeValue(), "401");
            }
            // The flag branches are tested before doFailAuth, so a refused login during a login
            // check or account creation is reported through the dictionary and not through actions
            // 5 and 11.
            if (fIsCheckingLogin) {
                fIsCheckingLogin = false;
                aDict = new TDictionary();
                lanroRo.__Global.SetDictionaryBoolean(aDict, "easyinstall.login.success BOOLEAN", ! doFailAuth);
                aDict.Free();
            } else if (fCreatingNewAccount) {
                String errorStatusString = "";
                String errorCodeString = "";
                aDict = new TDictionary();
                lanroRo.__Global.SetDictionaryBoolean(aDict, "easyinstall.login.success BOOLEAN", ! doFailAuth);
                if (doFailAuth) {
                    // The index defaults to 173, becomes 177 when there is no "error" element, and
                    // is replaced by 174, 176, 175 or 177 for the codes Accounts-Create-E1, E2, E3
                    // or E5. The server's status text is attached only when the index stays 173.
                    // For example, an error record with code "Accounts-Create-E2" yields index 176
                    // of list 7500.
                    int errStringIndex = 173;
                    Node objectNode;
                    Node responseNode1 = jalreTor.__Global.FindNode(aXMLDoc.getDocumentElement(), "error");
                    if (responseNode1 != null) {
                        objectNode = jalreTor.__Global.FindNode(responseNode1, "record");
                        if (objectNode != null) {
                            Node codeNode = jalreTor.__Global.FindNode(objectNode, "code");
                            if (codeNode != null) {
                                errorCodeString = codeNode.getFirstChild().getNodeValue();
                            }
                            Node statusNode = jalreTor.__Global.FindNode(objectNode, "status");
                            if (statusNode != null) {
                                errorStatusString = statusNode.getFirstChild().getNodeValue();
                            }
                        }
                    } else {
                        errStringIndex = 177;
                    }
                    if (! Remobjects.Elements.System.__Global.op_Equality(errorCodeString, "")) {
                        if (Remobjects.Elements.System.__Global.op_Equality(errorCodeString, "Accounts-Create-E1")) {
                            errStringIndex = 174;
                        } else if (Remobjects.Elements.System.__Global.op_Equality(errorCodeString, "Accounts-Create-E2")) {
                            errStringIndex = 176;
                        } else if (Remobjects.Elements.System.__Global.op_Equality(errorCodeString, "Accounts-Create-E3")) {
                            errStringIndex = 175;
                        } else if (Remobjects.Elements.System.__Global.op_Equality(errorCodeString, "Accounts-Create-E5")) {
                            errStringIndex = 177;
                        }
                    }
                    lanroRo.__Global.SetDictionaryNumber(aDict, "error.stringListID LONGINT", 7500);
                    lanroRo.__Global.SetDictionaryNumber(aDict, "error.index LONGINT", errStringIndex);
                    if ((errStringIndex == 173) && (! Remobjects.Elements.System.__Global.op_Equality(errorStatusString, ""))) {
                        lanroRo.__Global.SetDictionaryString(aDict, "error.string Str", errorStatusString);
                    }
                }
                fCreatingNewAccount = false;
                aDict.Free();
            } else if (doFailAuth) {
                AndroidLogger_2.Log(2, "accord-ei", "Auth failed");
                __Global.SendDocAction((short) 5, null, fFromDoc);
                __Global.SendDocAction((short) 11, null, fFromDoc);
            } else if (fIsGettingServerInfo) {
                //download info about file sizes
                AndroidLogger_2.Log(0, "accord-ei", "Getting Server Info");
                fIsGettingServerInfo = false;
                ProcessServerInfo(aXMLDoc);
                // The sizes document is fetched without credentials into a fresh gUpdateStream.
                // fIsGettingServerInfo is already false, so its reply reaches the last branch and
                // goes to ProcessSizes.
                String myURL = zenroVio.__Global.CONCAT(new String[]{"https://", "files.publisher.example", "/", "xml", "/", "easyinstallsizes.xml"});
                TMemoryStream aStream = new TMemoryStream();
                aStream.Clear();
                __Global.gUpdateStream = aStream;
                AndroidLogger_2.Log(0, "accord-ei", "Getting list of Easy Install download sizes.");
                galdaLio.__Global.DownloadURLToStream(myURL, __Global.gUpdateStream, this, true, false);
            } else {
                // isAccountsAPI is true for the owned-items list, whether it comes from
                // DoRefresh's local file or from a network reply flagged by the stream; other
                // replies are treated as the sizes document.
                if (isAccountsAPI) {
                    ProcessAPIResults(aXMLDoc);
                } else {
                    ProcessSizes(aXMLDoc);
                }
            }
        } else { //has error
            if (fErrorType != 0) {
                aDict = new TDictionary();
                lanroRo.__Global.SetDictionaryNumber(aDict, "error.stringListID LONGINT", 7013);
                lanroRo.__Global.SetDictionaryNumber(aDict, "error.index LONGINT", fErrorType);
                aDict.Free();
            }
            // Cookies are cleared and, when the shared stream has a buffer, the buffer is emptied,
            // so old reply bytes are gone before the next request.
            galdaLio.__Global.OTClearCookies();
            aDict = new TDictionary();
            lanroRo.__Global.SetDictionaryBoolean(aDict, "easyinstall.login.doLogin BOOLEAN", false);
            aDict.Free();
            aDict = new TDictionary();
            aDict.Free();
            if ((__Global.gUpdateStream != null) && (__Global.gUpdateStream.myBBG != null)) {
                __Global.gUpdateStream.myBBG.clear();
            }
        }
    }

    /**
     * Rebuilds fModules from the children of the "owned_items" element, copying each one with
     * CopyNodeToModuleInformation, and saves a duplicate in fSavedEasyInstallList. When that
     * element is missing or a parse error occurs, it sets error 8 and calls DownloadFileSizes,
     * which reports the error. Otherwise it sets fIsGettingServerInfo and requests the server info
     * document, whose reply ProcessXML routes to ProcessServerInfo.
     */
    public void ProcessAPIResults(Document aXMLDoc) {
        Node node = null;
        Node ownedItemsNode = null;
        boolean hasError;
        NodeList moduleNodes = null;
        short moduleCount = 0;
        TModuleInfo aInfo = null;
        AndroidLogger_2.Log(0, "accord-ei", "Processing API Results");
        if (fModules != null) {
            fModules.Free();
        }
        ownedItemsNode = jalreTor.__Global.FindNode(aXMLDoc.getDocumentElement(), "owned_items");
        hasError = ownedItemsNode == null;
        if (! hasError) {
            moduleNodes = ownedItemsNode.getChildNodes();
            // A new list starts empty and grows with AddItem, one entry per child node in document
            // order.
            fModules = new TModuleInfoList(0);
        }
        if (! hasError) {
            moduleCount = (short) moduleNodes.getLength();
            for (int index = 1, endIndex = moduleCount; index <= endIndex; index++) {
                aInfo = new TModuleInfo();
                node = moduleNodes.item(index - 1);
                VarParameter errorParam = new VarParameter<>(Boolean.valueOf(hasError));
                CopyNodeToModuleInformation(node, aInfo, errorParam);
                // The error flag carries from item to item. After a failed number parse, later
                // entries are still added but stay blank, because CopyNodeToModuleInformation
                // returns at once.
                hasError = (Boolean) errorParam.Value;
                fModules.AddItem(aInfo);
            }
        }
        if (! hasError) {
            // keep a copy of the downloaded list
            TModuleInfoList savedList = null;
            // The previous saved list, when it really is a TModuleInfoList, is freed before
            // DoDuplicate fills the holder with a new copy of fModules.
            if (fSavedEasyInstallList != null) {
                savedList = fSavedEasyInstallList instanceof TModuleInfoList ? (TModuleInfoList) fSavedEasyInstallList : (TModuleInfoList) null;
            }
            if (savedList != null) {
                savedList.Free();
            }
            VarParameter savedParam = new VarParameter<>(savedList);
            fModules.DoDuplicate(savedParam);
            savedList = (TModuleInfoList) savedParam.Value;
            fSavedEasyInstallList = savedList;
        }
        if (hasError) {
            // Error 8 with the error flag set makes DownloadFileSizes take its error path at once,
            // so no server info is requested.
            SetError((short) 8, true);
            DownloadFileSizes();
        } else {
            fIsGettingServerInfo = true;
            String myURL = zenroVio.__Global.CONCAT(new String[]{"https://", "files.publisher.example", "/", "xml", "/", "serverinfo.xml"});
            TMemoryStream aStream = new TMemoryStream();
            aStream.Clear();
            __Global.gUpdateStream = aStream;
            AndroidLogger_2.Log(0, "accord-ei", "Getting list of download servers.");
            galdaLio.__Global.DownloadURLToStream(myURL, __Global.gUpdateStream, this, true, false);
        }
    }

    /**
     * Downloads the zip of item fCurrentDownload again from the current server into the same file
     * name in the downloads folder. It always uses the "/product_files/" path and passes false as
     * the FTP flag. Unlike step 2 of the queue, a -43 lookup result creates a new file whether or
     * not fUseExternalDrive is set.
     */
    @Override
    public void DoHTTPRedownload() {
        String theName = null;
        String theServer = null;
        String myURL = null;
        TFile aFile = null;
        short anErr = 0;
        theName = zenroVio.__Global.CONCAT(new String[]{fItemsToDownload.GetItemFileName(fCurrentDownload), ".zip"});
        theServer = GetServerURL();
        myURL = zenroVio.__Global.CONCAT(new String[]{theServer, "/product_files/", theName});
        aFile = null;
        anErr = 0;
        VarParameter errParam = new VarParameter<>(Short.valueOf(anErr));
        VarParameter fileParam = new VarParameter<>(aFile);
        zalviVan.__Global.CreateFileInFolderOK(theName, fDownloadsFolder, errParam, fileParam);
        anErr = (Short) errParam.Value;
        aFile = (TFile) fileParam.Value;
        if (anErr == -43) {
            VarParameter newFileParam = new VarParameter<>(aFile);
            zalviVan.__Global.GetNewFileFromRefFileOK(theName, 18002, aFile, 16, newFileParam);
            aFile = (TFile) newFileParam.Value;
        }
        galdaLio.__Global.DownloadURLToFile(myURL, theServer, aFile, this, true, false);
    }


    /**
     * Builds a new list of item copies to display, or returns null when fModules is null. Items
     * are visited from last to first, kept or dropped by their install state, supersession and
     * required version, and copied with DuplicateInfo. With showAllFiles the packages are
     * flattened into their files, and with sortingType above 0 the list is rebuilt in sorted order
     * through GetSortLocation; each list that is replaced is freed.
     */
    public TModuleInfoList CopyPackagesToDisplay(short sortingType, boolean includeInstalled, boolean showAllFiles) {
        // The locals object shares aPackageList, codesArray and the two missing flags with the
        // nested helper methods.
        TEasyInstallInfo$3 packageLocals = new TEasyInstallInfo$3();
        packageLocals.$self = this;
        TModuleInfo infoToAdd = null;
        boolean hasError;
        TModuleInfo aMainInfo = null;
        short i = 0;

        packageLocals.aPackageList = null;

        String programBuildVersion = null;
        hasError = false;
        VarParameter versionParam = new VarParameter<>(programBuildVersion);
        VarParameter versionErrorParam = new VarParameter<>(Boolean.valueOf(hasError));
        lanroRo.__Global.GetBuildVersionCodeString(versionParam, versionErrorParam);
        programBuildVersion = (String) versionParam.Value;
        if (fModules != null) {
            packageLocals.aPackageList = new TModuleInfoList(0);
            packageLocals.codesArray = new TStr255Array(0);
            for (i = (short) fModules.NumItems(); i >= 1; i--) {
                // Each item starts with missingAll true and missingSome false before
                // CheckModuleInstallation fills them in.
                packageLocals.missingAll = true;
                packageLocals.missingSome = false;
                aMainInfo = fModules.GetItem(i);

                VarParameter missingSomeParam = new VarParameter<>(Boolean.valueOf(packageLocals.missingSome));
                VarParameter missingAllParam = new VarParameter<>(Boolean.valueOf(packageLocals.missingAll));
                CheckModuleInstallation(aMainInfo, false, missingSomeParam, missingAllParam);
                packageLocals.missingSome = (Boolean) missingSomeParam.Value;
                packageLocals.missingAll = (Boolean) missingAllParam.Value;
                boolean doAdd = false;
                VarParameter doAddParam = new VarParameter<>(Boolean.valueOf(doAdd));
                packageLocals.CopyPackagesToDisplay$HasFilesToAdd(aMainInfo, packageLocals.codesArray, doAddParam);
                doAdd = (Boolean) doAddParam.Value;
                // An item that HasFilesToAdd did not choose is still added when installed items
                // are wanted and none of its files is missing.
                if (! doAdd) {
                    doAdd = includeInstalled && ! packageLocals.missingSome;
                }
                // A kept item must have something missing or something present, and with
                // includeInstalled off it must have something missing. For example, missingSome
                // false with missingAll true drops the item, while missingSome true keeps it in
                // both modes.
                if (doAdd) {
                    doAdd = (packageLocals.missingSome) ? true : ! packageLocals.missingAll;
                }
                if (doAdd && ! includeInstalled) {
                    doAdd = packageLocals.missingSome;
                }
                // skip superseded items that are still missing files
                if (doAdd && ((! __Global.ItemIsSuperceded(aMainInfo, this)) ? false : packageLocals.missingSome)) {
                    doAdd = false;
                    packageLocals.CopyPackagesToDisplay$AddExcludedFutureItems(aMainInfo, programBuildVersion);
                }
                if (doAdd) {

                    //ignore if being updated to item that needs newer build
                    hasError = false;
                    String requiredVersion = zenroVio.__Global.StrXXTypeToString(aMainInfo.requiredAccVersion, 255);
                    // The required version is stored as a byte array and converted to a string
                    // before it is compared with this build's version code.
                    boolean isNewer = p030Settings.__Global.IsFirstVersionNewer(requiredVersion, programBuildVersion, (new VarParameter<>(Boolean.valueOf(hasError))));
                    if (isNewer) {
                        doAdd = false;
                    }
                }
                if (doAdd) {
                    VarParameter duplicateParam = new VarParameter<>(infoToAdd);
                    aMainInfo.DuplicateInfo(duplicateParam, true);
                    infoToAdd = (TModuleInfo) duplicateParam.Value;
                    packageLocals.aPackageList.AddItem(infoToAdd);
                    packageLocals.CopyPackagesToDisplay$AddFilesToStringArray(
                            infoToAdd, packageLocals.codesArray, programBuildVersion);
                }
            }
            // codesArray lives only for the selection loop and is freed once every item has been
            // visited.
            packageLocals.codesArray.Free();
        }
        if (packageLocals.aPackageList != null) {

            if (showAllFiles) {
                TModuleInfoList aFileList = null;
                aFileList = new TModuleInfoList(0);
                // The flattened list replaces the package list, and the package list is freed
                // afterwards.
                packageLocals.CopyPackagesToDisplay$AddAllFilesToArray(
                        packageLocals.aPackageList, aFileList, 0, programBuildVersion);
                packageLocals.aPackageList.Free();
                packageLocals.aPackageList = aFileList;
            }
            if (sortingType > 0) {
                TModuleInfoList aTempList = null;
                aTempList = new TModuleInfoList(0);

                short startOutOfPackagesList = (short) packageLocals.aPackageList.NumItems();
                // Each item is copied again into aTempList at the index from GetSortLocation; an
                // index of 0 or past the end appends the copy.
                for (int index_1 = 1, endIndex_1 = startOutOfPackagesList; index_1 <= endIndex_1; index_1++) {
                    aMainInfo = packageLocals.aPackageList.GetItem(index_1);
                    short toIndex = (short) GetSortLocation((short) sortingType, aMainInfo, aTempList);
                    VarParameter duplicateParam = new VarParameter<>(infoToAdd);
                    aMainInfo.DuplicateInfo(duplicateParam, true);
                    infoToAdd = (TModuleInfo) duplicateParam.Value;
                    if ((toIndex > 0) && (toIndex <= aTempList.NumItems())) {
                        aTempList.InsertItemAtIndex(infoToAdd, toIndex);
                    } else {
                        aTempList.AddItem(infoToAdd);
                    }
                }
                packageLocals.aPackageList.Free();
                packageLocals.aPackageList = aTempList;
            }
        }
        return packageLocals.aPackageList;
    }


    /**
     * Returns the 1-based index at which aItem belongs in aList. Type 1 sorts by upper-cased title
     * ascending, type 2 by purchaseTime descending, and any other type always reaches the end. An
     * empty list returns 0, and no fitting position returns NumItems + 1; the caller appends in
     * both cases. With times 300, 200, 100 and a new item at 250, index 1 fails (250 > 300 is
     * false) and index 2 stops (250 > 200), so the item is inserted at 2.
     */
    static int GetSortLocation(short aSortType, TModuleInfo aItem, TModuleInfoList aList) {
        String aTitle = null;
        int aTime = 0;
        int aSortedIndex = 0;
        boolean doStop = false;

        aTime = aItem.purchaseTime;
        aTitle = aItem.title;
        VarParameter titleParam = new VarParameter<>(aTitle);
        lanroRo.__Global.OTUpperString(titleParam, false);
        aTitle = (String) titleParam.Value;
        aSortedIndex = 0;
        doStop = false;
        if (aList.NumItems() > 0) {
            while (! doStop) {
                aSortedIndex++;

                switch (aSortType) {
                    case 1: //sort by title
                        String aTest = null;
                        aTest = aList.GetItemTitle(aSortedIndex);
                        VarParameter testParam = new VarParameter<>(aTest);
                        lanroRo.__Global.OTUpperString(testParam, false);
                        aTest = (String) testParam.Value;
                        // A null new title stops at the first item that has a title, so null
                        // titles go first; a non-null title never stops at a null one, and two
                        // null titles do not stop.
                        if (((aTitle == null) & (aTest == null)) == false) {
                            if (aTitle == null) {
                                doStop = true;
                            } else {
                                doStop = (aTest != null) ? aTitle.compareTo(aTest) < 0 : false;
                            }
                        } else {
                            doStop = false;
                        }
                        break;
                    case 2: //sort by date
                        doStop = aTime > aList.GetItemPurchaseDate(aSortedIndex);
                        break;
                }
                // past the last item: append at the end
                if (aSortedIndex == aList.NumItems() && ! doStop) {
                    doStop = true;
                    aSortedIndex++;
                }
            }
        }
        return aSortedIndex;

    }


    /**
     * Accepts every item: the result is always true and aInfo is never read.
     */
    static boolean FilterSpecificItems(TModuleInfo aInfo) {
        boolean Result = false;
        Result = true;
        return Result;
    }

    /**
     * Sends the given name and password to the accounts query and sets fIsCheckingLogin, so
     * ProcessXML puts the success flag in a dictionary unless the reply carries code 400 or 401.
     * Before the request starts, the shared gUpdateStream is created when missing or has its
     * buffer cleared, and the error is reset. The URL is logged after the user name is added and
     * before the password is.
     */
    public void CheckValidLogin(String name, String pass) {
        String myURL = null;
        myURL = "https://www.publisher.example/api/accounts?";
        myURL = caltaNex.__Global.AppendPHPVariable(myURL, "username", name);
        caltaNex.__Global.WinLogException("# # TEasyInstallInfo.CheckValidLogin", "the name myURL = ", myURL, 0);
        myURL = caltaNex.__Global.AppendPHPVariable(myURL, "password", pass);
        if (__Global.gUpdateStream == null) {
            __Global.gUpdateStream = new TMemoryStream();
        } else if (__Global.gUpdateStream.myBBG != null) {
            __Global.gUpdateStream.myBBG.clear();
        }
        SetError((short) 0, false);
        fIsCheckingLogin = true;
        // The reply is downloaded into gUpdateStream and comes back through ProcessURLAction,
        // which parses it and calls ProcessXML.
        galdaLio.__Global.DownloadURLToStream(myURL, __Global.gUpdateStream, this, true, true);
    }

    /**
     * Requests account creation with the user name, email, password and an auth key for the user
     * name; fname and lname are added only when they are not empty. Nothing is sent when the auth
     * key cannot be produced. fCreatingNewAccount is set just before the request, so ProcessXML
     * reads the reply in its account-creation branch.
     */
    public void CheckNewAccountLogin(String username, String pass, String email, String firstName, String lastName) {
        String myURL = null;
        String usernameKeyAuth = null;
        boolean usernameOK = false;
        SetError((short) 0, false);
        VarParameter authParam = new VarParameter<>(usernameKeyAuth);
        usernameOK = aldaLia.__Global.GetWebStoreAuthenticationStringOK(username, authParam);
        usernameKeyAuth = (String) authParam.Value;
        if (usernameOK) {
            myURL = "https://www.publisher.example/api/site";
            // "?action=custom" is added by plain concatenation; the remaining variables are then
            // appended with AppendPHPVariable.
            myURL = zenroVio.__Global.CONCAT(new String[]{myURL, "?", "action", "=", "custom"});
            myURL = caltaNex.__Global.AppendPHPVariable(myURL, "type", "accounts_create");
            myURL = caltaNex.__Global.AppendPHPVariable(myURL, "username", username);
            myURL = caltaNex.__Global.AppendPHPVariable(myURL, "email", email);
            myURL = caltaNex.__Global.AppendPHPVariable(myURL, "password", pass);
            myURL = caltaNex.__Global.AppendPHPVariable(myURL, "authkey", usernameKeyAuth);
            if (! Remobjects.Elements.System.__Global.op_Equality(firstName, "")) {
                myURL = caltaNex.__Global.AppendPHPVariable(myURL, "fname", firstName);
            }
            if (! Remobjects.Elements.System.__Global.op_Equality(lastName, "")) {
                myURL = caltaNex.__Global.AppendPHPVariable(myURL, "lname", lastName);
            }
            if (__Global.gUpdateStream == null) {
                __Global.gUpdateStream = new TMemoryStream();
            } else if (__Global.gUpdateStream.myBBG != null) {
                __Global.gUpdateStream.myBBG.clear();
            }
            // The flag is set only after the stream is ready and just before the request, so it is
            // set only when a request is actually sent.
            fCreatingNewAccount = true;
            galdaLio.__Global.DownloadURLToStream(myURL, __Global.gUpdateStream, this, true, true);
        }
    }

    /**
     * Returns the single shared MetaClass instance of this type.
     */
    @Override
    public TObject.MetaClass GetMetaClass() {
        return TEasyInstallInfo.MetaClass.Instance;
    }

    /**
     * Describes the type to the object layer: ActualType gives TEasyInstallInfo.class, and new__2
     * builds a new instance with the default constructor. Instance is created once, when the class
     * is loaded.
     */
    public static class MetaClass extends TModuleHandler.MetaClass {
        public static final TEasyInstallInfo.MetaClass Instance = new TEasyInstallInfo.MetaClass();

        protected MetaClass() {}

        @Override
        public Class ActualType() {
            return TEasyInstallInfo.class;
        }

        @Override
        public Object new__2() {
            return new TEasyInstallInfo();
        }
    }
}
