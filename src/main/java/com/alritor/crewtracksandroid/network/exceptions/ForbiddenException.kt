/*
 * ApiException whose required code is also parsed once, at construction, into an ErrorCodes value.
 */
package com.alritor.crewtracksandroid.network.exceptions

import app.featureflags.ErrorCodes

class ForbiddenException(
        message: String,
        code: String,
        cause: Exception? = null,
): ApiException(message, code, cause) {
    var error: ErrorCodes = ErrorCodes.Companion.parse(code)
}
