// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.javascript.JavaScriptProvider (whether a
// document's scripts run).
package com.pspdfkit.javascript;

public interface JavaScriptProvider {
    boolean isJavaScriptEnabled();

    void setJavaScriptEnabled(boolean enabled);
}
