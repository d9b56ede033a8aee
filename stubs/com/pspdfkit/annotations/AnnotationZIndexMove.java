// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.annotations.AnnotationZIndexMove.
package com.pspdfkit.annotations;

public enum AnnotationZIndexMove { MOVE_TO_FRONT, MOVE_FORWARD, MOVE_BACKWARD, MOVE_TO_BACK }
