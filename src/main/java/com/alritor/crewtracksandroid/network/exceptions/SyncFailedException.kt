/*
 * ApiException with a mutable BigInteger id that is null until a caller sets it.
 */
package com.alritor.crewtracksandroid.network.exceptions

import java.math.BigInteger

class SyncFailedException(
        message: String,
        code: String,
        cause: Exception? = null,
): ApiException(message, code, cause) {
    var id: BigInteger? = null
}
