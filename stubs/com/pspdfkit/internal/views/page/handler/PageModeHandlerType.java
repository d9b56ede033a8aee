// Stand-in for the PSPDFKit SDK's internal enum com.pspdfkit.internal.views.page.handler.PageModeHandlerType
// (the kind of a page's mode handler: text selection, or the annotation tool it creates with).
package com.pspdfkit.internal.views.page.handler;

public enum PageModeHandlerType {
    TEXT_SELECTION,
    ANNOTATION_MULTI_SELECTION,
    NONE_ANNOTATIONS,
    NOTE_ANNOTATIONS,
    HIGHLIGHT_ANNOTATIONS,
    UNDERLINE_ANNOTATIONS,
    STRIKEOUT_ANNOTATIONS,
    SQUIGGLY_ANNOTATIONS,
    FREETEXT_ANNOTATIONS,
    FREETEXT_CALLOUT_ANNOTATIONS,
    MAGIC_INK_ANNOTATIONS,
    LINE_ANNOTATIONS,
    SQUARE_ANNOTATIONS,
    CIRCLE_ANNOTATIONS,
    POLYGON_ANNOTATIONS,
    POLYLINE_ANNOTATIONS,
    IMAGE_ANNOTATIONS,
    CAMERA_ANNOTATIONS,
    REDACTION_ANNOTATION,
    CONTENT_EDITING
}
