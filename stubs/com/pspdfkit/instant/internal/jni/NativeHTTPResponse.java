// Stand-in for the PSPDFKit Instant SDK's native binding com.pspdfkit.instant.internal.jni.NativeHTTPResponse
// (an HTTP response handed to the native Instant client: status, headers, body).
package com.pspdfkit.instant.internal.jni;

import java.util.HashMap;

public final class NativeHTTPResponse {
    final int mStatusCode;
    final HashMap<String, String> mHeaders;
    final byte[] mBody;

    public NativeHTTPResponse(int statusCode, HashMap<String, String> headers, byte[] body) {
        this.mStatusCode = statusCode;
        this.mHeaders = headers;
        this.mBody = body;
    }

    public int getStatusCode() { return mStatusCode; }
    public HashMap<String, String> getHeaders() { return mHeaders; }
    public byte[] getBody() { return mBody; }
}
