/*
 * Builds one shared DbxClientV2 the first time Init runs and hands it out through GetClient. Init
 * must come before GetClient, which throws otherwise; later Init calls are ignored, so a second
 * access token never replaces the first.
 */
package SelmeVex;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.OkHttp3Requestor;
import com.dropbox.core.v2.DbxClientV2;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class DropboxClientFactory {

    static DbxClientV2 sDropboxClient;

    public static void Init(String accessToken) {
        if (sDropboxClient == null) {
            OkHttpClient httpClient = OkHttp3Requestor.defaultOkHttpClient();
            // lsb.dropbox.host (such as http://127.0.0.1:8080) sends every call to a stand-in Dropbox server instead.
            HttpUrl standIn = HttpUrl.parse(System.getProperty("lsb.dropbox.host", ""));
            if (standIn != null) {
                // The interceptor rewrites only scheme, host and port of each request URL, so
                // paths and query strings pass through unchanged.
                httpClient = httpClient.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder().scheme(standIn.scheme()).host(standIn.host()).port(standIn.port()).build())
                        .build())).build();
            }
            // The OkHttp requestor carries the client built above, so any URL rewriting applies to
            // every Dropbox call.
            DbxRequestConfig requestConfig = DbxRequestConfig.newBuilder("accord-dbx-client")
                            .withHttpRequestor(new OkHttp3Requestor(httpClient))
                            .build();
            sDropboxClient = new DbxClientV2(requestConfig, accessToken);
        }
    }

    public static DbxClientV2 GetClient() {
        if (sDropboxClient == null) {
            throw new IllegalStateException("Client not initialized.");
        }
        return sDropboxClient;
    }
}
