// Stand-in for LaunchDarkly's Android client SDK (not served here):
// com.launchdarkly.sdk.android.LDInvalidResponseCodeFailure, a flag fetch answered with an HTTP error code.
package com.launchdarkly.sdk.android;

public class LDInvalidResponseCodeFailure extends LDFailure {
    private final int responseCode;
    private final boolean retryable;

    public LDInvalidResponseCodeFailure(String message, int responseCode, boolean retryable) {
        super(message, FailureType.UNEXPECTED_RESPONSE_CODE);
        this.responseCode = responseCode;
        this.retryable = retryable;
    }

    public LDInvalidResponseCodeFailure(String message, Throwable cause, int responseCode, boolean retryable) {
        super(message, cause, FailureType.UNEXPECTED_RESPONSE_CODE);
        this.responseCode = responseCode;
        this.retryable = retryable;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public boolean isRetryable() {
        return retryable;
    }
}
