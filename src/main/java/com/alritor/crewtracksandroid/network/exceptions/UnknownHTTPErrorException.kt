/*
 * ApiException subtype that adds nothing, except that code is required, not nullable.
 */
package com.alritor.crewtracksandroid.network.exceptions

class UnknownHTTPErrorException(
        message: String,
        code: String,
        cause: Exception? = null,
): ApiException(message, code, cause)
