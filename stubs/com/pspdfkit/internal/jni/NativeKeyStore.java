// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeKeyStore (the
// certificates trusted when signatures are checked).
package com.pspdfkit.internal.jni;

import java.util.ArrayList;

public abstract class NativeKeyStore {
    public abstract void addCertificates(ArrayList<NativeX509Certificate> certificates);
}
