// Stand-in for the PSPDFKit Instant SDK's internal com.pspdfkit.instant.internal.client.InstantJwt (a parsed Instant
// authentication token and its native form).
package com.pspdfkit.instant.internal.client;

import com.pspdfkit.instant.internal.jni.NativeInstantJWT;

public final class InstantJwt {
    private final NativeInstantJWT nativeJwt;

    public InstantJwt(NativeInstantJWT nativeJwt) {
        this.nativeJwt = nativeJwt;
    }

    public NativeInstantJWT getNativeJwt() { return nativeJwt; }

    /**
     * Parses [jwt] for the document [documentId] and its layer [layerName]. Tokens are parsed by the
     * native Instant client, which this build does not have, so every token is refused.
     */
    public static InstantJwt parse(String jwt, String documentId, String layerName) throws com.pspdfkit.instant.exceptions.InstantException {
        throw new com.pspdfkit.instant.exceptions.InstantException(com.pspdfkit.instant.exceptions.InstantErrorCode.INVALID_JWT,
            "Instant tokens cannot be parsed without the native Instant client.");
    }
}
