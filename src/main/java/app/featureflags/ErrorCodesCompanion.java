package app.featureflags;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion of ErrorCodes: reads the server's login error code.
 */
public final class ErrorCodesCompanion {
    public ErrorCodesCompanion(DefaultConstructorMarker marker) {
    }

    /**
     * Same codes as ErrorCodeParser.fromCode; an unknown code throws IllegalArgumentException.
     */
    public ErrorCodes parse(String code) {
        return ErrorCodes.valueOf(ErrorCodeParser.Companion.fromCode(code).name());
    }
}
