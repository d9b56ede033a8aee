/*
 * Passes a document provider, a dictionary name, a hash algorithm name and a trusted key store
 * straight to native code, and returns the native result. CppProxy wraps a nonzero native handle
 * and frees it at most once, whether that happens through an explicit destroy call or through
 * finalization.
 */
package com.pspdfkit.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeLongTermValidationManager {

  public static NativeLongTermValidationAdditionResult addLtvInformation(
      NativeDocumentProvider nativeDocumentProvider,
      String dssDictionaryName,
      String hashAlgorithm,
      NativeKeyStore trustedKeyStore) {
    // The Java side does no argument checks here; all four arguments go unchanged to the static
    // native method.
    return CppProxy.addLtvInformation(
        nativeDocumentProvider, dssDictionaryName, hashAlgorithm, trustedKeyStore);
  }

  public static final class CppProxy extends NativeLongTermValidationManager {
    private final long nativeRef;
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero handle is rejected at construction, so nativeDestroy never receives one.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    public void _djinni_private_destroy() {
      // getAndSet tests and marks in one atomic step, so repeated or concurrent calls, such as an
      // explicit one followed by finalize, free the native object once.
      boolean _original_destroyed = destroyed.getAndSet(true);
      if (_original_destroyed) return;
      nativeDestroy(nativeRef);
    }

    @Override
    public void finalize() throws Throwable {
      _djinni_private_destroy();
      super.finalize();
    }

    public static native NativeLongTermValidationAdditionResult addLtvInformation(
        NativeDocumentProvider nativeDocumentProvider,
        String dssDictionaryName,
        String hashAlgorithm,
        NativeKeyStore trustedKeyStore);

    private native void nativeDestroy(long nativeRef);
  }
}
