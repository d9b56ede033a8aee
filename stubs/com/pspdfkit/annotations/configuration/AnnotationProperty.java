// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.annotations.configuration.AnnotationProperty.
package com.pspdfkit.annotations.configuration;

public enum AnnotationProperty { COLOR, FILL_COLOR, OUTLINE_COLOR, THICKNESS, BORDER_STYLE, BORDER_EFFECT, ANNOTATION_ALPHA, TEXT_SIZE, FONT, LINE_ENDS, LINE_ENDS_FILL_COLOR, NOTE_ICON, OVERLAY_TEXT, REPEAT_OVERLAY_TEXT, ANNOTATION_NOTE, SCALE, PRECISION }
