/*
 * Open base exception carrying a mutable message and an optional code string.
 */
package com.alritor.crewtracksandroid.network.exceptions

open class ApiException(
        override var message: String,
        var code: String?,
        cause: Exception? = null,
): Exception(message, cause)
