// Stand-in for the PSPDFKit SDK's native enum com.pspdfkit.internal.jni.NativeContentEditingCommand (the
// commands the engine's content editor runs): only the one the project's files name.
package com.pspdfkit.internal.jni;

public enum NativeContentEditingCommand { INSERT_CONTENT_REF }
