// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeTextParserResult (a
// page's text parser, or the error that kept the engine from making one).
package com.pspdfkit.internal.jni;

public final class NativeTextParserResult {
    private final NativeTextParser textParser;
    private final String error;

    public NativeTextParserResult(NativeTextParser textParser, String error) {
        this.textParser = textParser;
        this.error = error;
    }

    public NativeTextParser getTextParser() { return textParser; }

    public String getError() { return error; }
}
