/*
 * Performs one network request off the UI thread and hands the outcome back on the UI thread;
 * fTaskType picks what the request does. doInBackground first resolves the URL through
 * __Global.LocalServerURL. It then either streams a GET response into the shared
 * __Global.gNetworkStream (to its output file, or into an in-memory buffer) or sends a HEAD
 * request to read the content length, and packs a result code, byte count and error text into a
 * NetworkTaskResult. onPostExecute passes that result to gNetworkStream.fromInfo.ProcessURLAction,
 * or for account tasks to ProcessLoginResponse and the AccountCallback, and finally removes the
 * task from __Global.gNetworkTasks. Callers must set fTaskType and fTheURL, and for account tasks
 * also fAccountCallback and one of the two flags, before executing.
 */
package galdaLio;

import AndroidLogger.AndroidLogger_2;

import Remobjects.Elements.System.VarParameter;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

/**
 * Takes no input parameters; the same NetworkTaskResult type serves as progress and final result.
 */
public class AsyncNetworkTask extends android.os.AsyncTask<Void,NetworkTaskResult,NetworkTaskResult> {
    /**
     * Task types select a branch in both doInBackground and onPostExecute: 6 writes to a file with
     * retries; 1, 2 and 3 read the body into memory in a single attempt; 4, 5 and 7 only send a
     * HEAD request.
     */
    public static final int kLoginTask = 1;
    public static final int kCreateAccountTask = 2;
    public static final int kDownloadTask = 3;
    public static final int kPreFileContentLengthTask = 4;
    public static final int kXMLContentLengthTask = 5;
    public static final int kDownloadFileTask = 6;
    public static final int kPreRefreshTask = 7;

    /**
     * fUserName and fEmail are read only to fill the "%@" placeholder in account-creation error
     * messages.
     */
    public String fUserName;
    public String fEmail;
    /**
     * A value that matches no constant leaves doInBackground returning code 1 with zero bytes,
     * unless a buffer is left in the shared stream, and onPostExecute then only deregisters the
     * task.
     */
    public int fTaskType;
    /**
     * Overwritten with the LocalServerURL result when the task runs, so afterwards it holds the
     * resolved address rather than the caller's.
     */
    public String fTheURL;
    /**
     * Invoked without a null check on the account paths, so it must be set whenever
     * fIsCheckingLogin or fIsCreatingAccount is true.
     */
    public AccountCallback fAccountCallback;
    /**
     * fIsCheckingLogin is tested before fIsCreatingAccount, so if both are set only the login
     * callbacks fire; if neither is set, account outcomes reach no callback.
     */
    public boolean fIsCheckingLogin;
    public boolean fIsCreatingAccount;

    /**
     * Runs on the background thread. Each branch starts from the defaults below and overwrites
     * them only on failure. At the end, a byte buffer in the shared stream decides the reported
     * byte count.
     */
    @Override
    public NetworkTaskResult doInBackground(Void... theParams) {
        try {
            URLConnection theConnection = null;
            int iMaxSendAttempts;
            int iResponseCode = 0;
            String strResponseMessage = null;

            // Result codes: 1 = OK, 2 = timeout, 3 = stream error
            NetworkTaskResult output = new NetworkTaskResult();
            // An unmatched task type, or a HEAD branch that gets no HTTP connection object,
            // returns these values unchanged.
            output.fNumBytes = 0;
            output.fResultCode = (short)1;
            output.fErrorMsg = "";

            // Both scheme checks below test this resolved form, not the caller's original string.
            fTheURL = __Global.LocalServerURL(fTheURL);
            String strURL = fTheURL;

            URL theURL = new URL(strURL);

            boolean bIsHTTPS = ((fTheURL.toLowerCase().indexOf("https://") == 0) ? true : false);

            boolean bIsFTP = ((fTheURL.toLowerCase().indexOf("ftp://") == 0) ? true : false);

            switch (this.fTaskType) {
                case kDownloadFileTask:
                    // The memory stream is created lazily and kept in __Global.gNetworkStream, so
                    // later tasks reuse it until an error path sets it to null.
                    if (__Global.gNetworkStream.theStream == null) {
                        __Global.gNetworkStream.theStream = new jalreTor.TMemoryStream();
                    }

                    theURL = new URL(fTheURL);

                    // Each iteration opens a fresh connection. The loop leaves on the first
                    // attempt whose byte count is not -1.
                    if (!bIsFTP) {
                        // Download with a maximum of 4 attempts
                        for (iMaxSendAttempts = 0; iMaxSendAttempts <= 3; iMaxSendAttempts++) {
                            try {
                                // Resets the count and code at the start of each attempt, so a
                                // failed attempt's -1 and error code cannot stick to a later
                                // success.
                                output.fNumBytes = 0;
                                output.fResultCode = (short)1;
                                if (bIsHTTPS) {
                                    URLConnection connection = theURL.openConnection();
                                    // The cast yields null when the connection is not an
                                    // HttpsURLConnection.
                                    theConnection = connection instanceof HttpsURLConnection ? (HttpsURLConnection)connection : null;

                                    // If no data arrives within 30 seconds, a
                                    // SocketTimeoutException is raised, and the catch below maps
                                    // it to code 2.
                                    theConnection.setReadTimeout(30000); // milliseconds
                                    theConnection.setConnectTimeout(30000); // milliseconds
                                    ((HttpsURLConnection)theConnection).setRequestMethod("GET");
                                    theConnection.setDoInput(true);
                                    theConnection.connect();

                                    // ReadStreamToFile gets the shared stream, its output file and
                                    // this task, and returns the byte count stored as the result.
                                    __Global.gNetworkStream.theStream.mInputStream = new java.io.BufferedInputStream(theConnection.getInputStream());
                                    output.fNumBytes = __Global.ReadStreamToFile(__Global.gNetworkStream.theStream, __Global.gNetworkStream.theOutputFile, this);
                                } else {
                                    URLConnection connection = theURL.openConnection();
                                    theConnection = connection instanceof HttpURLConnection ? (HttpURLConnection)connection : null;

                                    theConnection.setReadTimeout(30000); // milliseconds
                                    theConnection.setConnectTimeout(30000); // milliseconds
                                    ((HttpURLConnection)theConnection).setRequestMethod("GET");
                                    theConnection.setDoInput(true);
                                    theConnection.connect();

                                    __Global.gNetworkStream.theStream.mInputStream = new java.io.BufferedInputStream(theConnection.getInputStream());
                                    output.fNumBytes = __Global.ReadStreamToFile(__Global.gNetworkStream.theStream, __Global.gNetworkStream.theOutputFile, this);
                                }
                            }
                            catch (Exception err) {
                                // Timeouts and refused connections become code 2; any other
                                // exception, including I/O errors during ReadStreamToFile, becomes
                                // 3. Setting fNumBytes to -1 is what sends the loop into another
                                // attempt.
                                if ((err instanceof SocketTimeoutException) || (err instanceof ConnectException)) {
                                    output.fResultCode = (short)2;
                                }
                                else {
                                    output.fResultCode = (short)3;
                                };
                                output.fNumBytes = -1;
                                AndroidLogger_2.Log(4, "accord-networking", "Failed to download file from server (" + err.getMessage() + ")");
                            }finally {
                                // Runs after every attempt, successful or not, so no connection
                                // stays open between retries.
                                if (bIsHTTPS) {
                                    ((HttpsURLConnection)theConnection).disconnect();
                                }
                                else {
                                    ((HttpURLConnection)theConnection).disconnect();
                                }
                            }

                            // Retry only while no byte count was obtained
                            if (output.fNumBytes > -1) {
                                // After the last failed attempt the loop ends holding that
                                // attempt's code and -1, unless the buffer check near the end
                                // replaces the count.
                                break;
                            }
                        }
                    } else {
                        // FTP
                        for (iMaxSendAttempts = 0; iMaxSendAttempts <= 3; iMaxSendAttempts++) {
                            output.fNumBytes = 0;
                            output.fResultCode = (short)1;
                            try {
                                theConnection = theURL.openConnection();

                                theConnection.setReadTimeout(30000); // milliseconds
                                theConnection.setConnectTimeout(30000); // milliseconds
                                theConnection.setDoInput(true);
                                theConnection.connect();

                                __Global.gNetworkStream.theStream.mInputStream = new java.io.BufferedInputStream(theConnection.getInputStream());
                                output.fNumBytes = __Global.ReadStreamToFile(__Global.gNetworkStream.theStream, __Global.gNetworkStream.theOutputFile, this);
                            } catch (Exception err) {
                                if ((err instanceof SocketTimeoutException) || (err instanceof ConnectException)) {
                                    output.fResultCode = (short)2;
                                }
                                else {
                                    output.fResultCode = (short)3;
                                }
                                output.fNumBytes = -1;
                                AndroidLogger_2.Log(4, "accord-networking", "Failed to download file from server (" + err.getMessage() + ")");
                            }

                            if (output.fNumBytes > -1) {
                                break;
                            }
                        }
                    }
                    break;
                // These three types read the whole body into the shared stream's byte buffer in a
                // single attempt, with no retry.
                case kLoginTask:
                case kCreateAccountTask:
                case kDownloadTask:
                    if (__Global.gNetworkStream.theStream == null) {
                        __Global.gNetworkStream.theStream = new jalreTor.TMemoryStream();
                    }

                    try {
                        if (bIsFTP) {
                            theConnection = theURL.openConnection();
                        }
                        else if (bIsHTTPS) {
                            URLConnection connection = theURL.openConnection();
                            theConnection = connection instanceof HttpsURLConnection ? (HttpsURLConnection)connection : null;
                        }
                        else {
                            URLConnection connection = theURL.openConnection();
                            theConnection = connection instanceof HttpURLConnection ? (HttpURLConnection)connection : null;
                        }

                        // Null here means the scheme prefix and the connection class did not
                        // match. Throwing turns that into result code 3.
                        if (theConnection == null) {
                            throw new java.io.IOException("Connection is NIL");
                        }

                        theConnection.setReadTimeout(30000); // milliseconds
                        theConnection.setConnectTimeout(30000); // milliseconds

                        // FTP has no status code, so it starts out as accepted; HTTP(S) must earn
                        // acceptance through the response code.
                        boolean bConnectionOk = bIsFTP;
                        if (!bIsFTP) {
                            (theConnection instanceof HttpURLConnection ? (HttpURLConnection)theConnection : null).setRequestMethod("GET");
                            (theConnection instanceof HttpURLConnection ? (HttpURLConnection)theConnection : null).connect();
                            // getResponseCode sends the request. Only exactly 200 is accepted: a
                            // 404 "Not Found" takes the else branch and throws with those values.
                            iResponseCode = (theConnection instanceof HttpURLConnection ? (HttpURLConnection)theConnection : null).getResponseCode();

                            bConnectionOk = iResponseCode == HttpURLConnection.HTTP_OK;
                        }

                        if (bConnectionOk) {
                            __Global.gNetworkStream.theStream.mInputStream = new java.io.BufferedInputStream(theConnection.getInputStream());
                            if (__Global.gNetworkStream.theStream.mInputStream == null) {
                                throw new java.io.IOException("Input Stream is NIL");
                            }
                            // ReadStreamToByteBuffer fills the shared stream's buffer and returns
                            // the byte count.
                            output.fNumBytes = __Global.ReadStreamToByteBuffer(__Global.gNetworkStream.theStream, this);
                        } else {
                            strResponseMessage = (theConnection instanceof HttpURLConnection ? (HttpURLConnection)theConnection : null).getResponseMessage();
                            // The thrown IOException is caught just below and reported as code 3.
                            throw new java.io.IOException(String.format("Invalid response from server: %d. %s", iResponseCode, strResponseMessage));
                        }
                    } catch (Exception err) {
                        // For non-FTP stream errors, fErrorMsg carries the response values
                        // captured above. Example: 404 with "Not Found" gives "Network error
                        // encountered. Server returned response 404: Not Found". A failure before
                        // any response shows 0 and null.
                        if ((err instanceof SocketTimeoutException) || (err instanceof ConnectException)) {
                            output.fResultCode = (short)2;
                        }
                        else {
                            output.fResultCode = (short)3;
                            if (!bIsFTP) {
                                output.fErrorMsg = String.format("Network error encountered. Server returned response %d: %s", iResponseCode, strResponseMessage);
                            }
                        }
                        AndroidLogger_2.LogException(err);
                        // Dropping the shared stream makes ProcessLoginResponse find no bytes,
                        // skips the close in finally, and lets the next task create a fresh
                        // stream.
                        __Global.gNetworkStream.theStream = null;
                    }finally {
                        if (!bIsFTP && (theConnection instanceof HttpURLConnection ? (HttpURLConnection)theConnection : null) != null) {
                            (theConnection instanceof HttpURLConnection ? (HttpURLConnection)theConnection : null).disconnect();
                        }
                        // The input stream is closed only if the shared stream survived; the
                        // stream object itself stays in the shared holder.
                        if (__Global.gNetworkStream.theStream != null && __Global.gNetworkStream.theStream.mInputStream != null) {
                            __Global.gNetworkStream.theStream.mInputStream.close();
                        }
                    }

                    break;
                // These types only ask for the body length. No body is read, and no timeouts are
                // set on this path.
                case kPreFileContentLengthTask:
                case kXMLContentLengthTask:
                case kPreRefreshTask:
                    try {
                        if (bIsHTTPS) {
                            URLConnection connection = theURL.openConnection();
                            theConnection = connection instanceof HttpsURLConnection ? (HttpsURLConnection)connection : null;
                        }
                        else {
                            URLConnection connection = theURL.openConnection();
                            theConnection = connection instanceof HttpURLConnection ? (HttpURLConnection)connection : null;
                        }

                        if (theConnection != null) {
                            AndroidLogger_2.Log(1, "accord-networking", "Attempting HTTP HEAD request: " + this.fTheURL);
                            (theConnection instanceof HttpURLConnection ? (HttpURLConnection)theConnection : null).setRequestMethod("HEAD");

                            // getContentLength sends the HEAD request implicitly and returns -1
                            // when the length is not known.
                            output.fNumBytes = (theConnection instanceof HttpURLConnection ? (HttpURLConnection)theConnection : null).getContentLength();
                            AndroidLogger_2.Log(1, "accord-networking", "    Length: " + Integer.toString(output.fNumBytes) + " bytes");
                        }


                    } catch (Exception err) {
                        if ((err instanceof SocketTimeoutException) || (err instanceof ConnectException)) {
                            output.fResultCode = (short)2;
                        } else {
                            output.fResultCode = (short)3;
                        }
                        // HEAD failures set only the result code; fNumBytes keeps its default of
                        // 0.
                        AndroidLogger_2.Log(4, "accord-networking", "HTTP HEAD request error [" + err.getClass().getSimpleName() + "]: " +  err.getMessage());
                    }
                    break;
            }

            // This applies after every branch, including file and HEAD tasks. Any buffer left in
            // the shared stream, even from an earlier task, replaces fNumBytes with its capacity.
            if (__Global.gNetworkStream.theStream != null && __Global.gNetworkStream.theStream.myBBG != null) {
                output.fNumBytes = __Global.gNetworkStream.theStream.myBBG.capacity();
            }

            return output;
        } catch (Throwable undeclared) {
            // Rethrows checked throwables, such as a MalformedURLException from new URL or an
            // IOException from close, without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs on the UI thread with the value returned by doInBackground. Success usually reaches
     * ProcessURLAction as (1, 1); failures pass the result code and -1.
     */
    @Override
    public void onPostExecute(NetworkTaskResult inResult) {
        switch (this.fTaskType) {
            case kDownloadFileTask:
                // Only code 1 counts as success; codes 2 and 3 both take the error branch.
                if (inResult.fResultCode == 1) {
                    AndroidLogger_2.LogBreadcrumb("DownloadFile task completed successfully");
                    if (__Global.gNetworkStream.fromInfo != null) {
                        __Global.gNetworkStream.fromInfo.ProcessURLAction((short)1, 1);
                    }
                } else {
                    AndroidLogger_2.LogBreadcrumb(String.format("DownloadFile task completed with error: %d", inResult.fResultCode));
                    if (__Global.gNetworkStream.fromInfo != null) {
                        __Global.gNetworkStream.fromInfo.ProcessURLAction(inResult.fResultCode, -1);
                    }
                }
                break;
            // Reports the length under action 6 whatever the result code, so a failed HEAD reports
            // 0. The URL stream is then always terminated.
            case kPreFileContentLengthTask:
                if (__Global.gNetworkStream.fromInfo != null) {
                    __Global.gNetworkStream.fromInfo.ProcessURLAction((short)6, inResult.fNumBytes);
                }
                __Global.TerminateURLStream((short)1);
                break;
            // Reports the length under action 1 even when the request failed, and does not
            // terminate the stream.
            case kXMLContentLengthTask:
                if (__Global.gNetworkStream.fromInfo != null) {
                    __Global.gNetworkStream.fromInfo.ProcessURLAction((short)1, inResult.fNumBytes);
                }
                break;
            case kDownloadTask:
                if (inResult.fResultCode == 1) {
                    AndroidLogger_2.LogBreadcrumb("Download task completed successfully");
                    if (__Global.gNetworkStream.fromInfo != null) {
                        __Global.gNetworkStream.fromInfo.ProcessURLAction((short)1, 1);
                    }

                } else if (inResult.fResultCode == 2) {
                    AndroidLogger_2.LogBreadcrumb("Network timeout in Download task");
                    if (__Global.gNetworkStream.fromInfo != null) {
                        __Global.gNetworkStream.fromInfo.ProcessURLAction((short)2, -1);
                    }
                } else {
                    AndroidLogger_2.LogBreadcrumb(String.format("Download task completed with error: %d", inResult.fResultCode));
                    if (__Global.gNetworkStream.fromInfo != null) {
                        __Global.gNetworkStream.fromInfo.ProcessURLAction(inResult.fResultCode, -1);
                    }
                }
                break;
            case kPreRefreshTask:
                if (inResult.fResultCode == 1) {
                    AndroidLogger_2.LogBreadcrumb("PreRefresh task completed successfully");
                    if (__Global.gNetworkStream.fromInfo != null) {
                        __Global.gNetworkStream.fromInfo.ProcessURLAction((short)1, 1);
                    }

                } else if (inResult.fResultCode == 2) {
                    AndroidLogger_2.LogBreadcrumb("Network timeout in PreRefresh task");
                    if (__Global.gNetworkStream.fromInfo != null) {
                        __Global.gNetworkStream.fromInfo.ProcessURLAction((short)2,-1);
                    }
                } else {
                    AndroidLogger_2.LogBreadcrumb(String.format("PreRefresh task completed with error: %d", inResult.fResultCode));
                    if (__Global.gNetworkStream.fromInfo != null) {
                        __Global.gNetworkStream.fromInfo.ProcessURLAction(inResult.fResultCode, -1);
                    }
                }
                break;
            case kLoginTask:
            case kCreateAccountTask:
                // Code 1 parses the body left in the shared stream. Codes 2 and 3 report failure
                // directly, and any other code produces no callback.
                switch (inResult.fResultCode) {
                    case 1:
                        this.ProcessLoginResponse();
                        break;
                    case 2:
                        if (fIsCheckingLogin) {
                            fAccountCallback.OnLoginFailed("Network connection timed out. Please retry.");
                        }
                        else if (fIsCreatingAccount) {
                            fAccountCallback.OnCreateAccountFailed("Network connection timed out. Please retry.");
                        }
                        break;
                    case 3:
                        // FTP errors and timeouts carry no message, so an empty or null message is
                        // replaced with generic text.
                        if ((null == inResult.fErrorMsg) || inResult.fErrorMsg.equals("")) {
                            inResult.fErrorMsg = "Network error encountered.";
                        }
                        AndroidLogger_2.LogBreadcrumb(String.format("Stream error in login / create account: %s", inResult.fErrorMsg));
                        if (this.fIsCheckingLogin) {
                            fAccountCallback.OnLoginFailed(inResult.fErrorMsg);
                        }
                        else if (this.fIsCreatingAccount) {
                            fAccountCallback.OnCreateAccountFailed(inResult.fErrorMsg);
                        }
                       break;
                }
                break;
        }
        // The task deregisters itself after its callbacks run, whatever the task type or outcome.
        if (__Global.gNetworkTasks != null) {
            __Global.gNetworkTasks.remove(this);
        }
    }

    /**
     * Reads the XML body that doInBackground left in the shared stream, so it must run only after
     * a type 1 or 2 task succeeded. A missing stream or an unparsable document gives the network
     * error message. A 'code' element with text "400" or "401" means failure; anything else means
     * success.
     */
    public void ProcessLoginResponse() {
        boolean isValidResponse = true;
        org.w3c.dom.Document xmlDoc = null;
        String errorCodeString = null;
        String errorStatusString = null;
        String errorMessage = null;
        boolean errorMsgFound = false;

        // Get the Stream contents
        if (__Global.gNetworkStream.theStream != null) {
            // The stream is moved back to offset 0 before its bytes are taken.
            __Global.gNetworkStream.theStream.Seek(0, (short)0);
        }
        //XML has been downloaded to an in-memory stream
        byte[] xmlBytes = __Global.gNetworkStream.theStream != null ? __Global.gNetworkStream.theStream.ToArray() : null;
        // Byte data is null when the error path in doInBackground set the shared stream to null.
        if (xmlBytes == null) {
            isValidResponse = false;
        }

        if (isValidResponse) {
            // Parse the XML Metadata into a DOM tree
            xmlDoc = obreDex.__Global.ParseXML(xmlBytes);

            if (xmlDoc == null) {
                isValidResponse = false;
            }
        }

        if (isValidResponse) {
            // Find the 'code' tag to determine if we have an authentication error
            org.w3c.dom.Node xmlNode = jalreTor.__Global.FindNode(xmlDoc.getDocumentElement(), "code");

            // FindNode locates a "code" element from the root. Its absence, or any value other
            // than "400" or "401" (for example "500"), counts as success.
            boolean doFailAuth = xmlNode != null;
            if (doFailAuth) {
                if ("400".equals(xmlNode.getFirstChild().getNodeValue()) || "401".equals(xmlNode.getFirstChild().getNodeValue())) {
                    doFailAuth = true;
                }
                else {
                    doFailAuth = false;
                }
            }

            // Login failure gets a fixed message; the server's details are used only for account
            // creation.
            if (fIsCheckingLogin) {
                if (doFailAuth)	{
                    fAccountCallback.OnLoginFailed("Login Error. Please verify your user name and password.");
                }
                else {
                    fAccountCallback.OnLoginSuccess();
                }
            }
            else if (fIsCreatingAccount) {
                if (doFailAuth) {
                    // Descends error, then record, then code and status. Any missing level leaves
                    // those strings null, so the default index below stays in effect.
                    org.w3c.dom.Node errorNode = jalreTor.__Global.FindNode(xmlDoc.getDocumentElement(),"error");
                    if (errorNode != null) {
                        org.w3c.dom.Node recordNode = jalreTor.__Global.FindNode(errorNode, "record");
                        if (recordNode != null) {
                            errorNode = jalreTor.__Global.FindNode(recordNode, "code");
                            if (errorNode != null) {
                                errorCodeString = errorNode.getFirstChild().getNodeValue();
                            }
                            errorNode = jalreTor.__Global.FindNode(recordNode, "status");
                            if (errorNode != null) {
                                errorStatusString = errorNode.getFirstChild().getNodeValue();
                            }

                        }
                    }
                    // Map the server error code to a resource string index
                    int errStringIndex = 177;

                    // Example: "Accounts-Create-E2" selects 176, so the email fills the
                    // placeholder. An unrecognised or absent code keeps the default 177, and E5
                    // maps to that same index.
                    if ((errorCodeString != null && errorCodeString.length() > 0)) {
                        if ("Accounts-Create-E1".equals(errorCodeString)) {
                            errStringIndex = 174;
                        }
                        else if ("Accounts-Create-E2".equals(errorCodeString)) {
                            errStringIndex = 176;
                        }
                        else if ("Accounts-Create-E3".equals(errorCodeString)) {
                            errStringIndex = 175;
                        }
                        else if ("Accounts-Create-E5".equals(errorCodeString)) {
                            errStringIndex = 177;
                        }
                    }

                    VarParameter<Boolean> outFound = new VarParameter<>(errorMsgFound);
                    // Looks up the string in table 7500 at the chosen index. The VarParameter
                    // carries the found flag back out of the call.
                    errorMessage = lanroRo.__Global.GetResourceStringFound((short)7500, (short)errStringIndex, outFound);
                    errorMsgFound = outFound.Value;

                    // A missing resource string falls back to fixed generic text.
                    if (!errorMsgFound) {
                        errorMessage = "Error encountered. Please try again or contact technical support for assistance.";
                    }

                    if (errStringIndex == 173) {
                        if (errorStatusString != null && errorStatusString.length() > 0) {
                            errorMessage = errorStatusString;
                        }
                        else {
                            errorMessage = "Error encountered. Please try again or contact technical support for assistance.";
                        }
                    }
                    // Fill the placeholder with the user name
                    if (errStringIndex == 174) {
                        // Every "%@" in the message is replaced, not just the first.
                        errorMessage = errorMessage.replace("%@", fUserName);
                    }
                    // Fill the placeholder with the email address
                    if (errStringIndex == 176) {
                        errorMessage = errorMessage.replace("%@", fEmail);
                    }
                    fAccountCallback.OnCreateAccountFailed(errorMessage);
                }
                else {
                    fAccountCallback.OnCreateAccountSuccess();
                }
            }
        }
        else {
            // Reached when the stream, its bytes or the parsed document was missing.
            errorMessage = "Network error encountered. Please check your network connection and try again.";
            if (fIsCheckingLogin) {
                fAccountCallback.OnLoginFailed(errorMessage);
            }
            else if (fIsCreatingAccount) {
                fAccountCallback.OnCreateAccountFailed(errorMessage);
            }
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the erased cast throws the
        // original throwable unchanged. The declared return type only lets callers write "throw
        // rethrow(...)".
        throw (T) thrown;
    }
}
