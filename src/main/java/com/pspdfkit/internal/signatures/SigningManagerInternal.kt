/*
 * Digitally signs a PDF signature form field and writes the signed document to the output data
 * provider given in SignerOptions. One coroutine on the main dispatcher does the work in a fixed
 * order. It checks the license, collects certificates and builds native metadata, adding
 * revocation responses for LTV when asked. It then prepares the field, gets the bytes to sign,
 * signs them, fetches an optional timestamp token, wraps everything in a PKCS#7 container and
 * finishes the field. Network and signing work is moved to IO coroutines and awaited, and every
 * failure along the way is sent to onFailure.
 */
package com.pspdfkit.internal.signatures

import android.content.Context
import android.util.Base64
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException
import com.pspdfkit.internal.Modules
import com.pspdfkit.internal.document.DataProviderShim
import com.pspdfkit.internal.jni.NativeDigitalSignatureCreator
import com.pspdfkit.internal.jni.NativeDigitalSignatureMetadata
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import com.pspdfkit.internal.jni.NativePKCS7Creator
import com.pspdfkit.internal.jni.NativeX509Certificate
import com.pspdfkit.internal.signatures.ltv.generateCertificateRevocationResponses
import com.pspdfkit.internal.signatures.timestamps.deserializeTimestampToken
import com.pspdfkit.internal.signatures.timestamps.executeNetworkCall
import com.pspdfkit.internal.signatures.timestamps.generateTempFile
import com.pspdfkit.internal.signatures.timestamps.generateTimestampRequest
import com.pspdfkit.internal.signatures.timestamps.writeRequestDataOnTempFile
import com.pspdfkit.internal.utilities.asInternalDocument
import com.pspdfkit.internal.utilities.toArrayList
import com.pspdfkit.signatures.DigitalSignatureMetadata
import com.pspdfkit.signatures.DigitalSignatureType
import com.pspdfkit.signatures.SignerOptions
import com.pspdfkit.signatures.TrustedKeyStore
import com.pspdfkit.signatures.getX509Certificates
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.SignatureException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal object SigningManagerInternal {

    /**
     * Fixed name of the file created in context.cacheDir to hold the timestamp request before it
     * is sent.
     */
    private const val tempFileName = "timestamp_request.tsq"

    /**
     * Returns at once, and the outcome arrives through onSuccess or onFailure. customSigning gets
     * the data to sign and the digest algorithm name; if it returns null, or is itself null, the
     * built-in java.security signing is used.
     */
    fun signDocument(
        context: Context,
        signerOptions: SignerOptions,
        customSigning: (suspend (ByteArray, String) -> ByteArray?)?,
        onFailure: (Exception) -> Unit,
        onSuccess: () -> Unit
    ) {
        // Because this runs on Main, both callbacks run on the main thread, and each await
        // suspends instead of blocking it.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                checkDigitalSignatureLicense()

                // First build certificates list
                val certificatesList = signerOptions.certificates.ifEmpty {
                    // An empty certificate list falls back to the chain from privateKeyEntry; with
                    // neither, the exception is caught below and reported through onFailure.
                    signerOptions.privateKeyEntry?.let {
                        return@ifEmpty getX509Certificates(it)
                    }
                    throw RuntimeException("please provide either X509Certificate list or private key to proceed")
                }

                // Convert Java X509Certificates into NativeX509Certificates
                val nativeCerts = certificatesToNativeCertificates(certificatesList.toArrayList(), true)

                // Try to filter CA certs from input list
                var nativeCACerts = ArrayList<NativeX509Certificate>()
                // Only the CA subset goes into the trusted key store for LTV; the full list is
                // still passed to the creator and to the PKCS#7 builder.
                for (nativeCert in nativeCerts) {
                    if (!nativeCert.isCACertificate) continue
                    nativeCACerts.add(nativeCert)
                }

                // Now build metadata from given or default metadata
                val metadata = metadataToNativeMetadata(context, signerOptions.metadata ?: DigitalSignatureMetadata())

                // Get and set type for metadata
                metadata.type = typeToNativeType(signerOptions.type)

                // Try creating native metadata with ltv added if necessary
                val nativeMetadata: NativeDigitalSignatureMetadata =
                    if (signerOptions.enableLtv) {
                        // LTV is only added for [DigitalSignatureType.CADES] when CA certificates are present
                        if (nativeCACerts.isNotEmpty() && signerOptions.type == DigitalSignatureType.CADES) {
                            // Replaces the key store with the native form of TrustedKeyStore, then
                            // adds the CA certificates from the input so the revocation lookup can
                            // use them.
                            metadata.trustedKeyStore = TrustedKeyStore.toNativeKeystore()
                            metadata.trustedKeyStore.addCertificates(nativeCACerts.toArrayList())

                            // The lookup runs on IO because it may reach revocation servers; the
                            // result is awaited before the creator is built from this metadata.
                            val deferredRevocationList = CoroutineScope(Dispatchers.IO).async {
                                val nativeDocument =
                                    signerOptions.signatureFormField.signatureInfo.document.asInternalDocument().nativeDocument
                                val revocationInfo = generateCertificateRevocationResponses(nativeDocument,
                                    nativeCerts,
                                    metadata.trustedKeyStore)
                                return@async revocationInfo
                            }
                            // If LTV is on but the type is not CAdES or no CA certificate was
                            // found, the metadata is passed on with no revocation responses.
                            metadata.httpRevocationResponses = deferredRevocationList.await()
                        }
                        metadata
                    } else {
                        metadata
                    }

                // Each native result carries hasError and error; every such check here turns the
                // native message into a RuntimeException so it ends in onFailure.
                val nativeSignatureCreator = NativeDigitalSignatureCreator.create(nativeCerts.toArrayList(), nativeMetadata)
                    .let {
                        if (it.hasError) {
                            throw RuntimeException(it.error?.errorMessage)
                        }
                        it.value
                    } ?: return@launch

                val outputDataShim = DataProviderShim(signerOptions.outputDataProvider)
                val selectedField = signerOptions.signatureFormField.internal.nativeFormField

                // This must run before getDataToSign and finishSignature. Both later calls look
                // the field up by its name and use the same outputDataShim.
                nativeSignatureCreator.prepareSignature(selectedField, outputDataShim).let {
                    if (it.hasError) {
                        throw RuntimeException(it.error?.errorMessage)
                    }
                }

                nativeSignatureCreator.getDataToSign(selectedField.name, outputDataShim)
                    .let { dataResponse ->
                        if (dataResponse.hasError) {
                            throw RuntimeException(dataResponse.error?.errorMessage)
                        }

                        val dataToSign = dataResponse.value ?: throw RuntimeException("Data to sign is null")
                        // Taken from the native signer options so the digest matches the PKCS#7
                        // built later. For example, a hash named SHA256 with an RSA key gives the
                        // JCA name SHA256withRSA.
                        val digestAlgorithmName = dataToSign.signerOptions.hashAlgorithm.name

                        // Let user implement signing if they want

                        var signedData = customSigning?.let {
                            // The custom signer may block, for example on remote or hardware
                            // signing, so it runs on IO and is awaited here.
                            CoroutineScope(Dispatchers.IO)
                                .async { customSigning.invoke(dataToSign.data, digestAlgorithmName) }.await()
                        }

                        // fallback to pspdfkit default signing
                        signedData = signedData ?: run {
                            // An explicit privateKey takes precedence over the key held in
                            // privateKeyEntry.
                            val privateKey: PrivateKey = signerOptions.privateKey
                                ?: signerOptions.privateKeyEntry?.privateKey
                                ?: throw RuntimeException("Private key in needed for signing")

                            try {
                                // Get signing algorithm object
                                val signatureObject = java.security.Signature
                                    .getInstance("${digestAlgorithmName}with${privateKey.algorithm}")

                                // Update signatureObject
                                signatureObject.initSign(privateKey)
                                signatureObject.update(dataToSign.data)

                                // The result is the raw signature value. It becomes signedData,
                                // which is later both timestamped and placed in the container.
                                signatureObject.sign()
                            } catch (e: NoSuchAlgorithmException) {
                                throw RuntimeException("No appropriate signature algorithm available.", e)
                            } catch (e: SignatureException) {
                                throw RuntimeException("Error while signing data.", e)
                            } catch (e: InvalidKeyException) {
                                throw RuntimeException("Error accessing private key.", e)
                            }
                        }


                        // When the metadata has no timestampData, this deferred yields null and
                        // the container is built without a timestamp token.
                        val timestampToken = CoroutineScope(Dispatchers.IO).async {
                            signerOptions.metadata?.timestampData?.let { timestampData ->
                                val timestampRequest = timestampData.generateTimestampRequest(signedData!!)
                                val externalFile = tempFileName.generateTempFile(context.cacheDir)
                                timestampRequest.writeRequestDataOnTempFile(externalFile)

                                val timestampResponse =
                                    timestampRequest.executeNetworkCall(externalFile)

                                val timestampDataValue =
                                    Base64.encode(timestampResponse.body?.bytes(), Base64.DEFAULT).toString(Charsets.UTF_8)

                                val timestampVerificationResult =
                                    timestampRequest.deserializeTimestampToken(
                                        timestampResponse.code,
                                        timestampDataValue
                                    )

                                if (timestampVerificationResult.hasError) {
                                    throw RuntimeException(timestampVerificationResult.error?.errorMessage)
                                } else {
                                    timestampVerificationResult.value
                                }
                            }
                        }

                        // Combines the signature value, the signed data, the certificate chain,
                        // the optional timestamp token and the hash algorithm into the container
                        // that goes into the field.
                        val signatureResult =
                            NativePKCS7Creator.createSignature(nativeMetadata.type,
                                signedData,
                                dataToSign.data,
                                nativeCerts.toArrayList(),
                                timestampToken.await(),
                                dataToSign.signerOptions.hashAlgorithm)

                        if (signatureResult.hasError) {
                            throw RuntimeException(signatureResult.error?.errorMessage)
                        }

                        // Writes the container into the field prepared earlier through the same
                        // outputDataShim, which completes the output document.
                        val finishResult = nativeSignatureCreator.finishSignature(
                            selectedField.name,
                            signatureResult.value ?: return@launch,
                            outputDataShim)

                        if (finishResult.hasError) {
                            throw RuntimeException(finishResult.error?.errorMessage)
                        }

                        // Reached only when every step above reported no error.
                        onSuccess.invoke()
                    }
            } catch (e: Exception) {
                // Catches any Exception from the steps above, including the license check and
                // errors thrown inside the awaited IO coroutines, and passes it to the caller.
                onFailure.invoke(e)
            }
        }
    }

    /**
     * Throws InvalidPSPDFKitLicenseException when the license lacks the digital signatures
     * feature; signDocument calls this first, so no other work is done without the feature.
     */
    private fun checkDigitalSignatureLicense() {
        if (!Modules.getFeatures().hasLicenseFeature(NativeLicenseFeatures.DIGITAL_SIGNATURES)) {
            throw InvalidPSPDFKitLicenseException("Signing form fields requires digital signature feature in your license!")
        }
    }
}
