// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.annotations.AnnotationFlags (PDF annotation flags).
package com.pspdfkit.annotations;

public enum AnnotationFlags {
    INVISIBLE, HIDDEN, PRINT, NOZOOM, NOROTATE, NOVIEW, READONLY, LOCKED, TOGGLENOVIEW, LOCKEDCONTENTS
}
