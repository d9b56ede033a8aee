/*
 * Bridges native PDF processing to RxJava and builds save-time security settings. One helper wraps
 * a FlowableEmitter in a NativeProcessorDelegate, so progress, completion, errors and cancellation
 * checks pass through the emitter. The other builds native security options only when the save
 * changes the password, PDF version or permissions of the open document. Such changes require the
 * document editing license feature.
 */
package com.pspdfkit.internal.document.processor;


import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.processor.PdfProcessor;
import com.pspdfkit.document.processor.PdfProcessorException;
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.internal.Modules;
import com.pspdfkit.internal.core.NativeConvertersKt;
import com.pspdfkit.internal.jni.NativeDocumentSecurityOptions;
import com.pspdfkit.internal.jni.NativeLicenseFeatures;
import com.pspdfkit.internal.jni.NativePDFVersion;
import com.pspdfkit.internal.jni.NativeProcessorDelegate;
import com.pspdfkit.internal.jni.NativeProcessorErrorType;
import com.pspdfkit.internal.model.InternalPdfDocument;
import com.pspdfkit.internal.utilities.StringUtils;
import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.core.FlowableEmitter;

public class NativeProcessorUtils {
    private static final String LOG_TAG = "PSPDFKit.Processor";

    public static NativeProcessorDelegate getNativeProcessorDelegate(FlowableEmitter emitter) {
        return new NativeProcessorDelegate() {
            @Override
            public void completion(boolean success, String message) {
                // Completion always signals onComplete, ignoring both the success flag and the
                // message.
                emitter.onComplete();
            }

            @Override
            public void error(NativeProcessorErrorType nativeProcessorErrorType, String message) {
                // Errors after cancellation are not reported.
                if (emitter.isCancelled()) {
                    return;
                }
                PdfLog.w("PSPDFKit.Processor", "Error while processing document [" + nativeProcessorErrorType.toString() + "] " + message);
                emitter.onError(new PdfProcessorException(message));
            }

            @Override
            public boolean isCanceled() {
                // Becomes true once the Flowable's subscriber has cancelled.
                return emitter.isCancelled();
            }

            @Override
            public void progress(int current, int total) {
                // Each progress report becomes one ProcessorProgress item in the stream.
                emitter.onNext(new PdfProcessor.ProcessorProgress(current, total));
            }
        };
    }

    public static NativeDocumentSecurityOptions getDocumentSecurityOptions(InternalPdfDocument internalPdfDocument, DocumentSaveOptions documentSaveOptions) {
        // With no document there is nothing to compare, so null is returned before the save
        // options are read.
        if (internalPdfDocument == null) {
            return null;
        }
        // Null means the security settings are unchanged. For example, equal passwords, version
        // 1.7 on both sides and equal permissions yield null, while a change in only the minor
        // version does not.
        if (StringUtils.equals(internalPdfDocument.getPassword(), documentSaveOptions.getPassword()) && documentSaveOptions.getPdfVersion().getMajorVersion() == internalPdfDocument.getPdfVersion().getMajorVersion() && documentSaveOptions.getPdfVersion().getMinorVersion() == internalPdfDocument.getPdfVersion().getMinorVersion() && documentSaveOptions.getPermissions().equals(internalPdfDocument.getPermissions())) {
            return null;
        }
        if (Modules.getFeatures().hasLicenseFeature(NativeLicenseFeatures.DOCUMENT_EDITING)) {
            // The save password is passed in both of the first two arguments, and the key length
            // is the target PDF version's maximum.
            return new NativeDocumentSecurityOptions(documentSaveOptions.getPassword(), documentSaveOptions.getPassword(), documentSaveOptions.getPdfVersion().getMaxEncryptionKeyLength(), NativeConvertersKt.permissionsToNativePermissions(documentSaveOptions.getPermissions()), new NativePDFVersion((byte) documentSaveOptions.getPdfVersion().getMajorVersion(), (byte) documentSaveOptions.getPdfVersion().getMinorVersion()), null);
        }
        // Reached only when some security setting changes and the license lacks document editing.
        throw new InvalidPSPDFKitLicenseException("Changing document password, permissions or PDF version requires document editor feature in your license!");
    }
}
