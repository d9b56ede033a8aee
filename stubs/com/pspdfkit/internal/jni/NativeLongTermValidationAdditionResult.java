// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeLongTermValidationAdditionResult
// (what adding long-term validation data to a signed document gave): no member is called by the
// project's files.
package com.pspdfkit.internal.jni;

public abstract class NativeLongTermValidationAdditionResult { }
