/*
 * Classifies Instant error codes by whether they stop further syncing with the server: only
 * REQUEST_FAILED leaves sync allowed, and every other code blocks it.
 */
package com.pspdfkit.instant.internal.utilities

import com.pspdfkit.instant.exceptions.InstantErrorCode

/**
 * Decides whether the given error should prevent further syncing with the server.
 */
internal fun shouldErrorPreventServerSync(errorCode: InstantErrorCode): Boolean {
    // The when has no else branch and lists every constant, so adding a new InstantErrorCode will
    // not compile until it is placed in one of the two groups.
    return when (errorCode) {
        // A failed request doesn't prevent further sync from happening.
        InstantErrorCode.REQUEST_FAILED -> false

        // These codes, including UNKNOWN and USER_CANCELLED, all block further sync.
        InstantErrorCode.ALREADY_AUTHENTICATING,
        InstantErrorCode.ALREADY_SYNCING,
        InstantErrorCode.ATTACHMENT_ALREADY_TRANSFERRED,
        InstantErrorCode.ATTACHMENT_NOT_LOADED,
        InstantErrorCode.ATTACHMENT_TRANSFER_IN_PROGRESS,
        InstantErrorCode.AUTHENTICATION_FAILED,
        InstantErrorCode.DATABASE_ERROR,
        InstantErrorCode.INVALID_CUSTOM_DATA,
        InstantErrorCode.INVALID_JSON_STRUCTURE,
        InstantErrorCode.INVALID_JWT,
        InstantErrorCode.INVALID_REQUEST,
        InstantErrorCode.INVALID_SERVER_DATA,
        InstantErrorCode.NO_SUCH_ATTACHMENT,
        InstantErrorCode.NO_SUCH_ATTACHMENT_TRANSFER,
        InstantErrorCode.OLD_CLIENT,
        InstantErrorCode.OLD_SERVER,
        InstantErrorCode.PAYLOAD_SIZE_LIMIT_EXCEEDED,
        InstantErrorCode.READ_FAILED,
        InstantErrorCode.SERVER_UUID_PENDING,
        InstantErrorCode.UNKNOWN,
        InstantErrorCode.UNMANAGED_ANNOTATION,
        InstantErrorCode.USER_CANCELLED,
        InstantErrorCode.USER_MISMATCH,
        InstantErrorCode.WRITE_FAILED -> true
    }
}
