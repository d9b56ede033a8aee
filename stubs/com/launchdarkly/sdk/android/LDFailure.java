// Stand-in for LaunchDarkly's Android client SDK (not served here): com.launchdarkly.sdk.android.LDFailure,
// the failure a flag fetch reports, with its kind.
package com.launchdarkly.sdk.android;

public class LDFailure extends LaunchDarklyException {
    public enum FailureType {
        INVALID_RESPONSE_BODY,
        NETWORK_FAILURE,
        UNEXPECTED_STREAM_ELEMENT_TYPE,
        UNEXPECTED_RESPONSE_CODE,
        UNKNOWN_ERROR
    }

    private final FailureType failureType;

    public LDFailure(String message, FailureType failureType) {
        super(message);
        this.failureType = failureType;
    }

    public LDFailure(String message, Throwable cause, FailureType failureType) {
        super(message, cause);
        this.failureType = failureType;
    }

    public FailureType getFailureType() {
        return failureType;
    }
}
