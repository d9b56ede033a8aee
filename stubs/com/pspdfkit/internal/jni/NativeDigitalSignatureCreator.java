// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeDigitalSignatureCreator (the
// engine's signer of a form field: prepares the field, gives the bytes to sign, embeds the signature). The
// engine is not in this build: with the SDK never initialised creating one fails as the SDK does.
package com.pspdfkit.internal.jni;

import com.pspdfkit.PSPDFKit;
import com.pspdfkit.exceptions.PSPDFKitNotInitializedException;
import java.util.ArrayList;

public abstract class NativeDigitalSignatureCreator {
    /** A signer for the [certificates] and [metadata], or an error. */
    public static CreateResult create(ArrayList<NativeX509Certificate> certificates, NativeDigitalSignatureMetadata metadata) {
        if (!PSPDFKit.isInitialized()) {
            throw new PSPDFKitNotInitializedException("PSPDFKit must be initialized before signing a document.");
        }
        throw new UnsupportedOperationException("No PDF engine is available to sign the document.");
    }

    /** Writes the document with room for the signature of [field] into [output]. */
    public abstract Result prepareSignature(NativeFormField field, NativeDataProvider output);

    /** The bytes of the prepared document that the signature of the field [fieldName] covers. */
    public abstract DataToSignResult getDataToSign(String fieldName, NativeDataProvider output);

    /** Embeds [signature] (the signature container) in the field [fieldName] of [output]. */
    public abstract Result finishSignature(String fieldName, byte[] signature, NativeDataProvider output);

    /** Success, or an error. */
    public abstract static class Result {
        public abstract boolean getHasError();
        public abstract NativeDigitalSignatureError getError();
    }

    /** A signer, or an error. */
    public abstract static class CreateResult extends Result {
        public abstract NativeDigitalSignatureCreator getValue();
    }

    /** The bytes to sign, or an error. */
    public abstract static class DataToSignResult extends Result {
        public abstract DataToSign getValue();
    }

    /** The bytes to sign and how to sign them. */
    public abstract static class DataToSign {
        public abstract byte[] getData();
        public abstract DataToSignOptions getSignerOptions();
    }

    /** How the bytes are to be signed. */
    public abstract static class DataToSignOptions {
        public abstract NativeHashAlgorithm getHashAlgorithm();
    }
}
