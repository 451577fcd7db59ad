package SelmeVex;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.OkHttp3Requestor;
import com.dropbox.core.v2.DbxClientV2;

public class DropboxClientFactory {

    static DbxClientV2 sDropboxClient;

    /**
     * Only the first call builds the client; tokens passed in later calls are ignored.
     */
    public static void Init(String accessToken) {
        if (sDropboxClient == null) {
            DbxRequestConfig requestConfig = DbxRequestConfig.newBuilder("accord-dbx-client")
                            .withHttpRequestor(new OkHttp3Requestor(OkHttp3Requestor.defaultOkHttpClient()))
                            .build();
            sDropboxClient = new DbxClientV2(requestConfig, accessToken);
        }
    }

    public static DbxClientV2 GetClient() {
        if (sDropboxClient == null) {
            // Fails if Init has not yet been called.
            throw new IllegalStateException("Client not initialized.");
        }
        return sDropboxClient;
    }
}
