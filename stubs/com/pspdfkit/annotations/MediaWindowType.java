// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.annotations.MediaWindowType.
package com.pspdfkit.annotations;

public enum MediaWindowType { FLOATING, FULLSCREEN, HIDDEN, USE_ANNOTATION_RECTANGLE }
