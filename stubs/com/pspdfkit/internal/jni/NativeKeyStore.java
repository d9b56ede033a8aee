// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeKeyStore (the
// certificates trusted when signatures are checked): no member is called by the project's files.
package com.pspdfkit.internal.jni;

public abstract class NativeKeyStore { }
