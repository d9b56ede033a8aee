// Stand-in for the PSPDFKit SDK's native binding enum com.pspdfkit.internal.jni.NativeX509ParseOptions (how
// the engine reads certificate data).
package com.pspdfkit.internal.jni;

public enum NativeX509ParseOptions { ALLOWCACERTIFICATES }
