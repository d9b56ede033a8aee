// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeTimestampAuthorityInfo (a
// timestamp authority's address and optional credentials, as the engine takes them).
package com.pspdfkit.internal.jni;

public final class NativeTimestampAuthorityInfo {
    final String mUrl;
    final String mUsername;
    final String mPassword;

    public NativeTimestampAuthorityInfo(String url, String username, String password) {
        this.mUrl = url;
        this.mUsername = username;
        this.mPassword = password;
    }

    public String getUrl() { return mUrl; }
    public String getUsername() { return mUsername; }
    public String getPassword() { return mPassword; }
}
