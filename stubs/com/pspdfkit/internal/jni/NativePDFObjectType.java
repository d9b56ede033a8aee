// Stand-in for the PSPDFKit SDK's native enum com.pspdfkit.internal.jni.NativePDFObjectType (the kind
// of a PDF object).
package com.pspdfkit.internal.jni;

public enum NativePDFObjectType {
    NULLOBJ, BOOLEAN, INTEGER, DOUBLE, NAME, STRING, ARRAY, DICTIONARY
}
