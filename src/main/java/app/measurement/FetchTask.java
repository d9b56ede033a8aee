/*
 * Runnable that performs one HTTP GET-style request on whatever thread runs it and hands the
 * outcome to the ClientHolder's client, keyed by the request id. The response code, headers and
 * body are gathered here, but delivery always runs as a lambda queued on the fetcher's task queue,
 * so the client is called off this thread. Once the try block is entered, every path queues
 * exactly one delivery: success, I/O failure or any other throwable.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.Z_2;

import common.PhotoCallback;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class FetchTask implements Runnable {
    public final NetworkFetcher fetcher;
    public final ClientHolder listener;
    public final String requestId;
    public final URL url;

    public FetchTask(NetworkFetcher networkFetcher, String str, URL url, ClientHolder clientHolder) {
        this.fetcher = networkFetcher;
        PhotoCallback.checkNotEmpty(str);
        this.url = url;
        this.listener = clientHolder;
        this.requestId = str;
    }

    @Override
    public final void run() {
        NetworkFetcher networkFetcher = this.fetcher;
        networkFetcher.prepare();
        // These defaults are what gets reported if the request fails early: code 0 and null
        // headers until the server has answered.
        int responseCode = 0;
        Map<String, List<String>> headerFields = null;
        HttpURLConnection httpURLConnection = null;
        byte[] bArr;
        try {
            Z_2 instance;
            synchronized (Z_2.class) {
                instance = Z_2.a;
            }
            instance.getClass();
            URLConnection openConnection = this.url.openConnection();
            if (!(openConnection instanceof HttpURLConnection)) {
                throw new IOException("Failed to obtain HTTP connection");
            }
            HttpURLConnection httpURLConnection2 = (HttpURLConnection) openConnection;
            httpURLConnection2.setDefaultUseCaches(false);
            // One-minute connect timeout and 61-second read timeout. Redirects are not followed,
            // so a 3xx code and its headers reach the client as they are.
            httpURLConnection2.setConnectTimeout(60000);
            httpURLConnection2.setReadTimeout(61000);
            httpURLConnection2.setInstanceFollowRedirects(false);
            httpURLConnection2.setDoInput(true);
            httpURLConnection = httpURLConnection2;
            responseCode = httpURLConnection.getResponseCode();
            headerFields = httpURLConnection.getHeaderFields();
            bArr = NetworkFetcher.readResponseBody(networkFetcher, httpURLConnection);
        } catch (IOException e) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            int code = responseCode;
            Map<String, List<String>> headers = headerFields;
            this.fetcher.getTaskQueue().execute(() -> deliverResult(code, e, null, headers));
            return;
        } catch (Throwable th) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            int code = responseCode;
            Map<String, List<String>> headers = headerFields;
            this.fetcher.getTaskQueue().execute(() -> deliverResult(code, null, null, headers));
            throw th;
        }
        // The connection is closed only after the whole body has been read; the code, body and
        // headers are delivered after that.
        httpURLConnection.disconnect();
        int code = responseCode;
        Map<String, List<String>> headers = headerFields;
        byte[] body = bArr;
        this.fetcher.getTaskQueue().execute(() -> deliverResult(code, null, body, headers));
    }

    public final void deliverResult(int i, Exception exception, byte[] bArr, Map map) {
        ClientHolder clientHolder = this.listener;
        clientHolder.client.deliver(this.requestId, i, exception, bArr, map);
    }
}
