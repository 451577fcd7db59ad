/*
 * Starts and tracks asynchronous network requests and copies their response data. Each request
 * method resets the shared gNetworkStream with InitNetworkStream and fills in the stream kind,
 * handler and target. It then creates an AsyncNetworkTask with a task type and URL, records it
 * through AddNetworkTask and executes it. The read helpers copy an input stream in 1024-byte
 * chunks into memory or a file, and stop early when the task is cancelled. TerminateURLStream
 * closes the output file, can cancel every recorded task and reports the end code to the handler.
 * All requests share one gNetworkStream, so starting a request overwrites the settings of any
 * request still running.
 */
package galdaLio;

import AndroidLogger.AndroidLogger_2;

import AppContext.AppContext_2;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import jalreTor.TMemoryStream;

import lanroRo.TDictionary;

import zalviVan.TFile;

import torreVo.TDocument;

import aldaLia.TProtoModuleHandler;

import obreDex.TModuleHandler;

/**
 * This module handles the networking needs of the program, including updating, requesting files from an FTP
 * server, etc.
 */

public class __Global {
    /**
     * URL schemes; DownloadURLToFile puts the FTP or HTTPS one in front of a host-relative path.
     */
    public static final String kFTPPrefix = "ftp://";
    public static final String kHTTPPrefix = "http://";
    public static final String kHTTPSPrefix = "https://";
    public static final int kNetworkTimeoutDelay = 45;
    /**
     * End codes for TerminateURLStream, which passes them to the handler; kUserStop is the only
     * one that also cancels every recorded task, and 0 sends no notification.
     */
    public static final int kNoError = 1;
    public static final int kUserStop = 4;
    public static final int kStreamError = 3;
    public static final int kNetworkTimeout = 2;
    public static final String kAccordSyncBrowserDidResolveService = "sync.browser.didresolveservice CFNetServiceRef";
    public static final String kAccordSyncBrowserSyncService = "sync.browser.syncservice CFNetServiceRef";
    public static final String kAccordSyncBrowserError = "sync.browser.error CFStreamError";
    public static final String kAccordSyncBrowserMoreComing = "sync.browser.morecoming BOOLEAN";
    public static final String kAccordSyncBrowserAddService = "sync.browser.syncservice BOOLEAN";
    public static final String kAccordSyncBrowserUpdatedServiceList = "sync.browser.updatedservicelist TStr31Array";
    public static final String kAccordSyncBrowserAccordBrowserObject = "sync.browser.browserobject TAccordSyncBrowser";
    public static final String kAccordSyncBrowserResolveSelectedItem = "sync.browser.resolveselecteditem LONGINT";
    /**
     * kFileSizeStream has the same value 6 as kGetFileSize, so the two name the same dataType.
     */
    public static final int kFileSizeStream = 6;
    public static final int kAccordSyncBrowserDidResolveServiceAction = 53;
    public static final int kAccordSyncBrowserDidNotResolveServiceAction = 54;
    public static final int kAccordSyncBrowserResolveSelectedItemAction = 52;
    public static final int kAccordSyncBrowserServiceChangeAction = 51;
    public static final int kAccordSyncErrorAction = 50;
    /**
     * InitNetworkStream stores this in netTimer for every new request.
     */
    public static final int kNetworkTimeoutTimer = 1001;
    /**
     * Stream kinds stored in gNetworkStream.dataType; InitNetworkStream leaves 0 there, and each
     * request method then picks its own kind.
     */
    public static final int kFileStream = 1;
    public static final int kFileHeaderStream = 2;
    public static final int kXMLHeaderStream = 3;
    public static final int kInfoFileHeaderStream = 4;
    public static final int kMemoryStream = 5;
    public static final int kGetFileSize = 6;
    public static final int kPreRefreshStream = 7;
    public static final int kNoResponseStream = 8;
    public static final int kResilientMemoryStream = 9;
    public static final int kAddingPIDStream = 10;
    /**
     * kWriteStreamError and kUpdateProgressBar reuse the numbers 7 and 5 of the stream kinds, so a
     * bare number alone doesn't show which set it belongs to.
     */
    public static final int kWriteStreamError = 7;
    public static final int kUpdateProgressBar = 5;
    /**
     * Single shared request state: every request method resets and reuses this one object, and the
     * read helpers and TerminateURLStream read fromInfo and theOutputFile from it.
     */
    public static NetworkStream gNetworkStream = new NetworkStream();
    public static final String kUpdatesDirectory = "/updates/";
    public static final String kEasyInstallDirectory = "/product_files/";
    /**
     * Every task started here; the list is created on the first AddNetworkTask, so it is null
     * until a request has been made.
     */
    public static ArrayList<AsyncNetworkTask> gNetworkTasks;

    /**
     * Copies the whole input stream of theStream into memory, exposes it as theStream.myBBG and
     * returns the sum of the read counts. Reads go in 1024-byte chunks until read returns zero or
     * less or the task is cancelled. On cancellation the bytes read so far are still wrapped and
     * the input stream is still closed. An IOException from read or close goes to the caller.
     */
    public static int ReadStreamToByteBuffer(TMemoryStream theStream, AsyncNetworkTask theTask) throws IOException {
        // Read the stream into a byte array
        int numBytes;
        ByteArrayOutputStream myByteArrayOutputStream = new ByteArrayOutputStream();
        byte[] myByteArray = new byte[1024];
        int totalBytes = 0;
        while (theTask.isCancelled() == false) {
            numBytes = theStream.mInputStream.read(myByteArray);
            totalBytes += numBytes;
            if (numBytes > 0)
                myByteArrayOutputStream.write(myByteArray, 0, numBytes);
            else
                break;
        }
        AndroidLogger_2.Log(0, "accord-networking", "`ReadStreamToByteBuffer` read " + totalBytes + " bytes");
        theStream.mInputStream.close();
        // toByteArray returns its own copy of the collected bytes, so the wrapped buffer stays
        // valid after the output stream is closed.
        theStream.myBBG = ByteBuffer.wrap(myByteArrayOutputStream.toByteArray());
        myByteArrayOutputStream.close();
        return totalBytes;
    }

    /**
     * Copies theStream's input to the file at aFile.fFileURI's path, replacing any existing
     * content, and reports progress after every read. It returns the summed count, or -1 after
     * logging when anything throws, so a caller can tell a failure from a count.
     */
    static int ReadStreamToFile(TMemoryStream theStream, TFile aFile, AsyncNetworkTask theTask) {
        // Read the stream into a byte array
        FileOutputStream myFileOutputStream;
        try {
            myFileOutputStream = new FileOutputStream(aFile.fFileURI.getPath());
            byte[] myByteArray = new byte[1024];
            int totalBytesRead = 0;
            int numBytes;
            while (theTask.isCancelled() == false) {
                numBytes = theStream.mInputStream.read(myByteArray);
                totalBytesRead += numBytes;
                // Progress goes out as document action 3 with the running total, index -1 and
                // sumDownload false. It is sent before the end check, so the final read also
                // produces an update.
                TDictionary aDict = new TDictionary();
                lanroRo.__Global.SetDictionaryNumber(aDict, "progress.update.downloaded LONGINT", totalBytesRead);
                lanroRo.__Global.SetDictionaryNumber(aDict, "progress.update.index LONGINT", -1);
                lanroRo.__Global.SetDictionaryBoolean(aDict, "progress.update.sumDownload BOOLEAN", false);
                // Report progress to the document of the requesting handler, if there is one
                TModuleHandler handler = gNetworkStream.fromInfo instanceof TModuleHandler ? (TModuleHandler) gNetworkStream.fromInfo : null;
                TDocument document = handler != null ? handler.fFromDoc : null;
                obreDex.__Global.SendDocAction((short) 3, aDict, document);
                aDict.Free();
                if (numBytes > 0) {
                    // Write to file
                    myFileOutputStream.write(myByteArray, 0, numBytes);
                } else
                    break; // We're done copying!!
            }
            theStream.mInputStream.close();
            myFileOutputStream.close();
            return totalBytesRead;
        } catch (Exception e) {
            AndroidLogger_2.Log(4, "accord-networking", String.format("Failed to read stream to file: %s", e.getMessage()));
            return -1;
        }
    }

    /**
     * Ends the current request: closes and disposes gNetworkStream.theOutputFile if one is set,
     * cancels every recorded task when termCode is kUserStop, then passes any nonzero termCode to
     * the handler's ProcessURLAction with 0 as the second argument. The file is closed before the
     * handler is told of the end.
     */
    public static void TerminateURLStream(short termCode) {
        AndroidLogger_2.Log(0, "accord-networking", "Terminating URL stream");

        if (gNetworkStream.theOutputFile != null) {
            zalviVan.__Global.CloseTFile(gNetworkStream.theOutputFile, true);
            // DoDisposeTFile takes the file through a VarParameter; its Value is written back so
            // gNetworkStream keeps whatever reference the call leaves.
            VarParameter<TFile> fileParameter = new VarParameter<TFile>(gNetworkStream.theOutputFile);
            zalviVan.__Global.DoDisposeTFile(fileParameter);
            gNetworkStream.theOutputFile = fileParameter.Value;
        }
        if (termCode == kUserStop) {
            // Cancel anything running!
            CancelAllNetworkTasks();
        }
        if (termCode != 0 && gNetworkStream.fromInfo != null) {
            gNetworkStream.fromInfo.ProcessURLAction(termCode, 0);
        }
    }

    /**
     * Same as the authenticated variant, with an empty name and password.
     */
    public static void DownloadURLToStream(String myURL, TMemoryStream theStream, TProtoModuleHandler fromInfo, boolean isEasyInstall, boolean isForAPI) {
        DownloadURLToStreamWithAuth(myURL, "", "", theStream, fromInfo, isEasyInstall, isForAPI);
    }

    public static void DownloadURLToStreamWithAuth(String myURL, String name, String pass, TMemoryStream theStream, TProtoModuleHandler fromInfo, boolean isEasyInstall, boolean isForAPI) {
        // Downloads the specified stream to the supplied TMemoryStream. Uses Androids asynctasking
        // just like all the other methods here.
        if ((Remobjects.Elements.System.__Global.op_Equality(myURL, null) || theStream == null)) {
            // A null URL or stream returns here before gNetworkStream is touched, so the previous
            // request's state stays and no task starts.
            return;
        }

        // The VarParameter wraps the shared object so InitNetworkStream can reset it, and reading
        // Value back keeps gNetworkStream pointing at the result. Every request method repeats
        // these three steps before setting its own fields.
        VarParameter<NetworkStream> parameter = new VarParameter<NetworkStream>(gNetworkStream);
        InitNetworkStream(parameter);
        gNetworkStream = parameter.Value;
        gNetworkStream.dataType = kMemoryStream; // The data type we'll be saving it to
        gNetworkStream.isEasyInstall = isEasyInstall; // Tells whether we're userEasyInstall
        gNetworkStream.fromInfo = fromInfo; // Tells which handler to talk to
        gNetworkStream.isAPI = isForAPI;

        // The response targets this caller-owned memory stream rather than a file, matching the
        // kMemoryStream kind.
        gNetworkStream.theStream = theStream;

        // Asynch calls using our AsyncNetworkTask subclass
        AsyncNetworkTask theTask = new AsyncNetworkTask();
        // Each request method sets its own task type: 1 login, 2 account creation, 3 this memory
        // download, 4 and 5 the two content-length requests, 6 file download, 7 SendURLWithAuth.
        theTask.fTaskType = 3;
        theTask.fTheURL = myURL;
        AndroidLogger_2.LogBreadcrumb("Executing Download task");
        // The task is recorded before execute, so CancelAllNetworkTasks can reach it from the
        // moment it starts.
        AddNetworkTask(theTask);
        theTask.execute();
    }

    /**
     * Unlike the memory download, no output stream is set, so theStream stays null from
     * InitNetworkStream and only the kind, handler and URL describe the request.
     */
    public static void DownloadURLXMLContentLength(String myURL, TProtoModuleHandler fromInfo) {
        // Initialize the structure
        VarParameter<NetworkStream> parameter = new VarParameter<NetworkStream>(gNetworkStream);
        InitNetworkStream(parameter);
        gNetworkStream = parameter.Value;
        gNetworkStream.dataType = kXMLHeaderStream;
        gNetworkStream.fromInfo = fromInfo; // Tells which handler to talk to
        gNetworkStream.myURL = myURL;

        AsyncNetworkTask theTask = new AsyncNetworkTask();
        theTask.fTaskType = 5;
        theTask.fTheURL = myURL;
        AddNetworkTask(theTask);
        theTask.execute();
    }

    /**
     * Resets most shared request fields for a new request. fromInfo, myURL, theURLStream and
     * isFirstAttempt are not touched, so they keep the previous request's values until a caller
     * sets them.
     */
    static void InitNetworkStream(@ValueTypeParameter VarParameter<NetworkStream> aStream) {
        aStream.Value.dataType = 0;
        aStream.Value.startingB = 0;
        aStream.Value.theFile = "";
        aStream.Value.theStream = null;
        aStream.Value.readStream = null;
        aStream.Value.theOutputFile = null;
        aStream.Value.isEasyInstall = false;
        aStream.Value.isAPI = false;
        aStream.Value.useTFileOutput = true;
        aStream.Value.ftpSizeIsTotal = false;
        aStream.Value.netTimer = kNetworkTimeoutTimer;
    }

    public static void DownloadURLPreFileContentLength(String myURL, String fileCode, TProtoModuleHandler fromInfo) {
        // Initialize the structure
        VarParameter<NetworkStream> parameter = new VarParameter<NetworkStream>(gNetworkStream);
        InitNetworkStream(parameter);
        gNetworkStream = parameter.Value;
        gNetworkStream.dataType = kInfoFileHeaderStream;
        // The file code travels in theFile, next to the kInfoFileHeaderStream kind, for whoever
        // handles the content-length answer.
        gNetworkStream.theFile = fileCode;
        gNetworkStream.fromInfo = fromInfo; // Tells which handler to talk to
        gNetworkStream.myURL = myURL;

        AsyncNetworkTask theTask = new AsyncNetworkTask();
        theTask.fTaskType = 4;
        theTask.fTheURL = myURL;
        AddNetworkTask(theTask);
        theTask.execute();
    }

    public static void DownloadURL(String theURLString, TMemoryStream outputStream, TFile toFile, String outputFile, String name, String pass, TModuleHandler myModuleHandler) {
    }

    public static void DownloadURLToFile(String theURL, String atServer, TFile theFile, TProtoModuleHandler fromInfo, boolean isEasyInstall, boolean isFTP) {
        // Initialize the structure
        VarParameter<NetworkStream> parameter = new VarParameter<NetworkStream>(gNetworkStream);
        InitNetworkStream(parameter);
        gNetworkStream = parameter.Value;
        gNetworkStream.dataType = kFileStream;
        gNetworkStream.isEasyInstall = isEasyInstall;
        gNetworkStream.fromInfo = fromInfo; // Tells which handler to talk to
        String fullURL;

        if (isFTP) {
            fullURL = zenroVio.__Global.CONCAT(new String[]{kFTPPrefix, theURL});
            AsyncNetworkTask theTask;
            if (theFile != null) {
                // The shared theOutputFile is the download target, and TerminateURLStream later
                // closes and disposes it.
                gNetworkStream.theOutputFile = theFile;

                theTask = new AsyncNetworkTask();
                theTask.fTaskType = 6;
                theTask.fTheURL = fullURL;
                AddNetworkTask(theTask);
                theTask.execute();
            }
        } else {
            fullURL = zenroVio.__Global.CONCAT(new String[]{kHTTPSPrefix, theURL});

            if (theFile != null) {
                gNetworkStream.theOutputFile = theFile;

                AsyncNetworkTask theTask = new AsyncNetworkTask();
                theTask.fTaskType = 6;
                theTask.fTheURL = fullURL;
                AddNetworkTask(theTask);
                theTask.execute();
            }
        }
    }

    /**
     * doRefreshAfter only chooses dataType, kPreRefreshStream or kAddingPIDStream. Both cases send
     * the same task type 7 to myURL, so they differ only in the shared state read later.
     */
    public static void SendURLWithAuth(String myURL, String name, String pass, TProtoModuleHandler fromInfo, boolean isEasyInstall, boolean doRefreshAfter) {
        // Initialize the structure
        VarParameter<NetworkStream> parameter = new VarParameter<NetworkStream>(gNetworkStream);
        InitNetworkStream(parameter);
        gNetworkStream = parameter.Value;
        if (doRefreshAfter) {
            gNetworkStream.dataType = kPreRefreshStream;
        } else {
            gNetworkStream.dataType = kAddingPIDStream;
        }
        gNetworkStream.fromInfo = fromInfo; // Tells which handler to talk to
        gNetworkStream.myURL = myURL;
        AsyncNetworkTask theTask = new AsyncNetworkTask();
        theTask.fTaskType = 7;
        theTask.fTheURL = myURL;
        AndroidLogger_2.LogBreadcrumb("Executing PreRefresh task");
        AddNetworkTask(theTask);
        theTask.execute();
    }

    /**
     * Sends the credentials as query parameters to the accounts endpoint, and the task carries
     * callback for the outcome. fromInfo is not set here, so it keeps whatever the last request
     * left.
     */
    public static void DoLoginAttempt(String username, String password, AccountCallback callback) {
        AndroidLogger_2.LogBreadcrumb(String.format("Attempting login as %s", username));

        String theURL = "https://www.store.example/api/accounts?";
        theURL = caltaNex.__Global.AppendPHPVariable(theURL, "username", username);
        theURL = caltaNex.__Global.AppendPHPVariable(theURL, "password", password);

        // Initialize the structure
        VarParameter<NetworkStream> parameter = new VarParameter<NetworkStream>(gNetworkStream);
        InitNetworkStream(parameter);
        gNetworkStream = parameter.Value;
        gNetworkStream.dataType = kMemoryStream;
        gNetworkStream.isEasyInstall = true;
        gNetworkStream.isAPI = true; // Tells this is a WebAPI call

        // Asynch calls using our AsyncNetworkTask subclass
        AsyncNetworkTask theTask = new AsyncNetworkTask();
        theTask.fTaskType = 1;
        theTask.fTheURL = theURL;
        theTask.fIsCheckingLogin = true;
        theTask.fAccountCallback = callback;
        AddNetworkTask(theTask);
        theTask.execute();
    }

    /**
     * Fetches an authentication key for username first; when that fails, the method returns
     * without starting a task or calling callback.
     */
    public static void DoCreateAccountAttempt(String username, String password, String firstName, String lastName, String email, AccountCallback callback) {
        AndroidLogger_2.LogBreadcrumb("Requesting account creation");

        String usernameKeyAuth = null;
        VarParameter<String> authParameter = new VarParameter<String>(usernameKeyAuth);
        boolean authOK = aldaLia.__Global.GetWebStoreAuthenticationStringOK(username, authParameter);
        usernameKeyAuth = authParameter.Value;
        if (authOK == false) {
            return;
        }

        String theURL = "https://www.store.example/api/site";
        theURL = zenroVio.__Global.CONCAT(new String[]{theURL, "?", "action", "=", "custom"});
        theURL = caltaNex.__Global.AppendPHPVariable(theURL, "type", "accounts_create");
        theURL = caltaNex.__Global.AppendPHPVariable(theURL, "username", username);
        theURL = caltaNex.__Global.AppendPHPVariable(theURL, "email", email);
        theURL = caltaNex.__Global.AppendPHPVariable(theURL, "password", password);
        theURL = caltaNex.__Global.AppendPHPVariable(theURL, "authkey", usernameKeyAuth);
        // The optional names are appended only when non-empty, so an empty first or last name adds
        // no parameter at all.
        if (!Remobjects.Elements.System.__Global.op_Equality(firstName, "")) {
            theURL = caltaNex.__Global.AppendPHPVariable(theURL, "fname", firstName);
        }
        if (!Remobjects.Elements.System.__Global.op_Equality(lastName, "")) {
            theURL = caltaNex.__Global.AppendPHPVariable(theURL, "lname", lastName);
        }

        // Initialize the structure
        VarParameter<NetworkStream> parameter = new VarParameter<NetworkStream>(gNetworkStream);
        InitNetworkStream(parameter);
        gNetworkStream = parameter.Value;
        gNetworkStream.dataType = kMemoryStream;
        gNetworkStream.isEasyInstall = true;
        gNetworkStream.isAPI = true; // Tells this is a WebAPI call

        // Asynch calls using our AsyncNetworkTask subclass
        AsyncNetworkTask theTask = new AsyncNetworkTask();
        theTask.fTaskType = 2;
        theTask.fTheURL = theURL;
        // The task keeps the username and email along with the callback, so they are at hand when
        // the account result comes back.
        theTask.fIsCreatingAccount = true;
        theTask.fAccountCallback = callback;
        theTask.fUserName = username;
        theTask.fEmail = email;
        AddNetworkTask(theTask);
        theTask.execute();
    }

    // With the system property lsb.server set (for example "http://127.0.0.1:8080"), a request for
    // scheme://host/path goes to that server as server/host/path; unset, the URL stays as it is.
    public static String LocalServerURL(String theURL) {
        String server = System.getProperty("lsb.server", "");
        int hostStart = theURL.indexOf("://");
        if (server.isEmpty() || hostStart < 0)
            return theURL;
        return server + "/" + theURL.substring(hostStart + 3);
    }

    /**
     * Creates the list on first use. Duplicates aren't checked, so adding the same task twice
     * records it twice.
     */
    public static void AddNetworkTask(AsyncNetworkTask theTask) {
        if (gNetworkTasks == null) {
            gNetworkTasks = new ArrayList<AsyncNetworkTask>();
        }
        gNetworkTasks.add(theTask);
    }

    /**
     * Calls cancel(true) on every recorded task, skipping null entries; a list that is missing or
     * empty does nothing. The read loops check isCancelled between chunks, so a copy stops after
     * its current read.
     */
    public static void CancelAllNetworkTasks() {
        if (__Global.gNetworkTasks == null) {
            return;
        }
        for (AsyncNetworkTask aTask : __Global.gNetworkTasks) {
            if (aTask == null) {
                continue;
            }
            aTask.cancel(true);
        }
    }

    public static void OTClearCookies() {
    }

    // Returns true if the active network is connected or connecting
    public static boolean IsNetworkAvailable() {

        // Looks up the connectivity service from the application context; with no active network,
        // getActiveNetworkInfo gives null, which counts as unavailable.
        Object systemService = AppContext_2.GetApplicationContext().getSystemService("connectivity");
        ConnectivityManager connMgr = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        NetworkInfo info = connMgr.getActiveNetworkInfo();
        boolean Result = info == null ? false : info.isConnectedOrConnecting();
        return Result;
    }

    // Returns true if we have a "metered" connection, meaning the user pays for transfers
    public static boolean IsNetworkMetered() {
        // Asks the same connectivity service whether the active network is metered.
        Object systemService = AppContext_2.GetApplicationContext().getSystemService("connectivity");
        ConnectivityManager connMgr = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        boolean Result = connMgr.isActiveNetworkMetered();
        return Result;
    }
}
