/*
 * ApiException with a fixed message and code "422", carrying a ResetResponse.
 */
package com.alritor.crewtracksandroid.network.exceptions

import com.alritor.crewtracksandroid.network.messages.ResetResponse

class ResetException(
        val response: ResetResponse,
        cause: Exception? = null,
): ApiException("Reset Database", "422", cause)
