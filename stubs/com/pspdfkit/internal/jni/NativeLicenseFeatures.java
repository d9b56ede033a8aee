// Stand-in for the PSPDFKit SDK's native binding enum com.pspdfkit.internal.jni.NativeLicenseFeatures
// (the features a licence may unlock).
package com.pspdfkit.internal.jni;

public enum NativeLicenseFeatures {
    ACRO_FORMS, ANNOTATION_EDITING, ANNOTATION_REPLIES, CONTENT_EDITING, DIGITAL_SIGNATURES,
    DOCUMENT_EDITING, ELECTRONIC_SIGNATURES, MEASUREMENT_TOOLS, REDACTION
}
