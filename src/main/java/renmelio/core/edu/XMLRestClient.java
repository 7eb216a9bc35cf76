/*
 * Keeps one static async HTTP client shared by every EDU request and posts form parameters through
 * it.
 */
package renmelio.core.edu;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/** Shared async HTTP client for the EDU shell service; replies come back as XML text. */
public class XMLRestClient {
    private static final int TIMEOUT_MS = 15000;
    private static AsyncHttpClient sClient = new AsyncHttpClient();

    static {
        // Set once in the static block, so this timeout applies to every request made through the
        // shared client.
        sClient.setTimeout(TIMEOUT_MS);
    }

    /** Posts the params form-encoded to url; the handler is called back on the caller's looper. */
    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        sClient.post(url, params, responseHandler);
    }
}
