// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeAnnotationType (the engine's
// annotation kinds; the same names as the public AnnotationType).
package com.pspdfkit.internal.jni;

public enum NativeAnnotationType {
    NONE, NOTE, LINK, FREETEXT, LINE, SQUARE, CIRCLE, POLYGON, POLYLINE, HIGHLIGHT, UNDERLINE, SQUIGGLY,
    STRIKEOUT, STAMP, CARET, INK, POPUP, FILE, SOUND, MOVIE, WIDGET, SCREEN, PRINTERMARK, TRAPNET,
    WATERMARK, TYPE3D, RICHMEDIA, REDACT
}
