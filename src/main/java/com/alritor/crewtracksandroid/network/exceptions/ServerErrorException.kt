/*
 * Open IOException subtype whose message may be null and whose cause is optional.
 */
package com.alritor.crewtracksandroid.network.exceptions

import java.io.IOException

open class ServerErrorException(
        message: String?,
        cause: Exception? = null,
): IOException(message, cause)
