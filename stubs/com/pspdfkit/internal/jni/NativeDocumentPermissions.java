// Stand-in for the PDF SDK's native document permission flags (com.pspdfkit.internal.jni.NativeDocumentPermissions).
package com.pspdfkit.internal.jni;

public enum NativeDocumentPermissions { PRINTING, PRINT_HIGH_QUALITY, EXTRACT, EXTRACT_ACCESSIBILITY, ANNOTATIONS_AND_FORMS, FILL_FORMS, MODIFICATION, ASSEMBLE }
