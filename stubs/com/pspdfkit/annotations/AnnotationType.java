// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.annotations.AnnotationType.
package com.pspdfkit.annotations;

public enum AnnotationType {
    NONE, NOTE, LINK, FREETEXT, LINE, SQUARE, CIRCLE, POLYGON, POLYLINE, HIGHLIGHT, UNDERLINE, SQUIGGLY,
    STRIKEOUT, STAMP, CARET, INK, POPUP, FILE, SOUND, MOVIE, WIDGET, SCREEN, PRINTERMARK, TRAPNET,
    WATERMARK, TYPE3D, RICHMEDIA, REDACT
}
