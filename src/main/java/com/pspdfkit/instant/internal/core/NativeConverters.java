package com.pspdfkit.instant.internal.core;

import android.annotation.SuppressLint;

import com.pspdfkit.instant.document.InstantDocumentState;
import com.pspdfkit.instant.exceptions.InstantErrorCode;
import com.pspdfkit.instant.exceptions.InstantException;
import com.pspdfkit.instant.internal.jni.NativeHTTPResponse;
import com.pspdfkit.instant.internal.jni.NativeInstantError;
import com.pspdfkit.instant.internal.jni.NativeInstantErrorCode;
import com.pspdfkit.instant.internal.jni.NativeServerDocumentLayerState;
import com.pspdfkit.internal.utilities.Preconditions;

import java.util.HashMap;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.Response;

/**
 * This class converts between the objects used internally, such as Okhttp objects, and the ones used by the native layers.
 * <p>
 *     Some conversion might also be necessary such as Document states.
 * </p>
 */
public class NativeConverters {

    /**
     * Converts the OkHttp headers into the native headers map. Header names are lower-cased and
     * repeated headers are joined with ", ".
     *
     * @param headers OkHttp Headers
     * @return a translated map of headers.
     */
    public static HashMap<String, String> convertHttpHeadersToNativeHeaders(okhttp3.Headers headers) {
        HashMap<String, String> headerMap = new HashMap<>();
        for (int i = 0; i < headers.size(); i++) {
            // Locale.US keeps lower-casing independent of the device locale, so "Content-Type" and
            // "CONTENT-TYPE" always land on the same key.
            String finalKey = headers.name(i).toLowerCase(Locale.US);
            String value = headers.value(i);
            // A repeated name is merged in header order. For example, "Accept: a" followed by
            // "accept: b" becomes accept -> "a, b". An empty Headers gives an empty map.
            String previousValue = headerMap.get(finalKey);
            if (previousValue != null) {
                value = previousValue + ", " + value;
            }
            headerMap.put(finalKey, value);
        }
        return headerMap;
    }

    /**
     * Converts a network response of OkHttp to the equivalent bridge model.
     *
     * @param httpResponse OkHttp Response
     * @param body the response body
     * @return the corresponding Native HTTPResponse
     */
    public static NativeHTTPResponse convertHttpResponseToNativeHTTPResponse(Response httpResponse, byte[] body) {
        // The status code and body are handed over unchanged. Only the headers are reshaped.
        return new NativeHTTPResponse(httpResponse.code(),
                NativeConverters.convertHttpHeadersToNativeHeaders(httpResponse.headers()),
                body);
    }

    /**
     * Converts a native Instant error code to the equivalent Android Instant SDK error code.
     *
     * @param nativeCode the native error code.
     * @return the equivalent Android instant SDK error code.
     */
    @SuppressLint("Assert")
    public static InstantErrorCode convertNativeErrorCodeToInstantErrorCode(NativeInstantErrorCode nativeCode) {
        // The null check must come before the switch, because switching on a null enum throws
        // NullPointerException. Null and UNKNOWN both yield UNKNOWN.
        if (nativeCode == null || nativeCode == NativeInstantErrorCode.UNKNOWN) {
            return InstantErrorCode.UNKNOWN;
        }

        switch (nativeCode) {
            case USER_CANCELLED:
                return InstantErrorCode.USER_CANCELLED;
            case AUTHENTICATION_FAILED:
                return InstantErrorCode.AUTHENTICATION_FAILED;
            // ALREADY_AUTHENTICATING is reported as UNKNOWN, without going through throwIfDebug.
            case ALREADY_AUTHENTICATING:
                return InstantErrorCode.UNKNOWN;
            case ALREADY_SYNCING:
                return InstantErrorCode.ALREADY_SYNCING;
            case REQUEST_FAILED:
                return InstantErrorCode.REQUEST_FAILED;
            case OLD_CLIENT:
                return InstantErrorCode.OLD_CLIENT;
            case OLD_SERVER:
                return InstantErrorCode.OLD_SERVER;
            case INVALID_REQUEST:
                return InstantErrorCode.INVALID_REQUEST;
            case PAYLOAD_SIZE_LIMIT_EXCEEDED:
                return InstantErrorCode.PAYLOAD_SIZE_LIMIT_EXCEEDED;
            case INVALID_SERVER_DATA:
                return InstantErrorCode.INVALID_SERVER_DATA;
            case WRITE_FAILED:
                return InstantErrorCode.WRITE_FAILED;
            case READ_FAILED:
                return InstantErrorCode.READ_FAILED;
            case DATABASE_ERROR:
                return InstantErrorCode.DATABASE_ERROR;
            // Content-migration codes are not expected on Android. They go through throwIfDebug
            // and otherwise fall back to UNKNOWN.
            case DATABASE_NEEDS_CONTENT_MIGRATION:
            case DATABASE_IS_PERFORMING_CONTENT_MIGRATION:
                Preconditions.throwIfDebug(new IllegalArgumentException("Android neither needs nor supports content migrations - yet."));
                return InstantErrorCode.UNKNOWN;
            case SERVER_UUID_PENDING:
                return InstantErrorCode.SERVER_UUID_PENDING;
            case INVALID_JWT:
                return InstantErrorCode.INVALID_JWT;
            case USER_MISMATCH:
                return InstantErrorCode.USER_MISMATCH;
            case ATTACHMENT_NOT_LOADED:
                return InstantErrorCode.ATTACHMENT_NOT_LOADED;
            case NO_SUCH_ATTACHMENT:
                return InstantErrorCode.NO_SUCH_ATTACHMENT;
            case ATTACHMENT_TRANSFER_IN_PROGRESS:
                return InstantErrorCode.ATTACHMENT_TRANSFER_IN_PROGRESS;
            case ATTACHMENT_ALREADY_TRANSFERRED:
                return InstantErrorCode.ATTACHMENT_ALREADY_TRANSFERRED;
            case NO_SUCH_ATTACHMENT_TRANSFER:
                return InstantErrorCode.NO_SUCH_ATTACHMENT_TRANSFER;
            case UNMANAGED_ANNOTATION:
                return InstantErrorCode.UNMANAGED_ANNOTATION;
            case INVALID_CUSTOM_DATA:
                return InstantErrorCode.INVALID_CUSTOM_DATA;
            case INVALID_JSON_STRUCTURE:
                return InstantErrorCode.INVALID_JSON_STRUCTURE;
            // This catches native codes that have no case above, so a new native value still
            // yields UNKNOWN if throwIfDebug does not throw.
            default:
                Preconditions.throwIfDebug(new IllegalArgumentException("Not implemented conversion for NativeInstantErrorCode: " + nativeCode));
                return InstantErrorCode.UNKNOWN;
        }
    }

    /**
     * This converts the native Instant error to the exception to be handled.
     *
     * @param nativeError the native version of the Instant error
     * @return the equivalent exception in the Android Instant SDK error model
     */
    public static InstantException convertNativeInstantErrorToInstantException(NativeInstantError nativeError) {
        // nativeError must not be null. Only the code is translated, and the message and
        // underlying error are passed through as they are.
        return new InstantException(convertNativeErrorCodeToInstantErrorCode(nativeError.getCode()), nativeError.getMessage(), nativeError.getUnderlyingError());
    }

    /**
     * Converts the native layer sync state to the {@link InstantDocumentState} of the Android Instant SDK to be used.
     *
     * @param nativeServerDocumentState the state of the synchronized layer
     * @return the equivalent state in the Android Instant SDK public API model.
     */
    public static InstantDocumentState convertNativeServerDocumentStateToInstantDocumentState(NativeServerDocumentLayerState nativeServerDocumentState) {
        // There is no null guard here, so a null state throws NullPointerException.
        switch (nativeServerDocumentState) {
            // Database-migration states keep their names, while record-content migration states
            // below are not expected.
            case NEEDS_RESET_FOR_DATABASE_MIGRATION:
                return InstantDocumentState.NEEDS_RESET_FOR_DATABASE_MIGRATION;
            case RESETTING_FOR_DATABASE_MIGRATION:
                return InstantDocumentState.RESETTING_FOR_DATABASE_MIGRATION;
            case NEEDS_RECORD_CONTENT_MIGRATION:
            case MIGRATING_RECORD_CONTENT:
                Preconditions.throwIfDebug(new IllegalArgumentException("Android neither needs nor supports content migrations - yet."));
                return InstantDocumentState.UNKNOWN;
            case CLEAN:
                return InstantDocumentState.CLEAN;
            // Native names differ from the public ones: PENDING_CHANGES becomes DIRTY, PUSHING
            // becomes SENDING, and FETCHING becomes RECEIVING.
            case PENDING_CHANGES:
                return InstantDocumentState.DIRTY;
            case PUSHING_CHANGES:
                return InstantDocumentState.SENDING_CHANGES;
            case FETCHING_CHANGES:
                return InstantDocumentState.RECEIVING_CHANGES;
            case INVALID:
                return InstantDocumentState.INVALID;
            // Unmapped states fall back to UNKNOWN without the throwIfDebug check used for error
            // codes.
            default:
                return InstantDocumentState.UNKNOWN;
        }
    }
}
