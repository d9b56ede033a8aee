/*
 * IOException whose message is the response text passed in.
 */
package com.alritor.crewtracksandroid.network.exceptions

import java.io.IOException

class BadResponseException(
        response: String,
        cause: Exception? = null,
): IOException(response, cause)
