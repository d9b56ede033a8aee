/*
 * Fetches the user context with a GET to users/context, built through setNonApiUrl instead of
 * setUrl. When no error status applies, it returns the body text unparsed.
 */
package com.alritor.crewtracksandroid.network.requests

import com.alritor.crewtracksandroid.network.ApiRequest
import com.alritor.crewtracksandroid.network.exceptions.ServerErrorException
import com.alritor.crewtracksandroid.network.exceptions.ServerInMaintenanceException
import com.alritor.crewtracksandroid.network.exceptions.UnauthorizedException
import app.analytics.ErrorReporter
import java.io.IOException
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.net.HttpURLConnection.HTTP_UNAVAILABLE

class UserContextRequest : ApiRequest() {

    init {
        try {
            setNonApiUrl("users/context")
            setupConnection("GET")
        } catch (e: Exception) {
            ErrorReporter.reportException(UserContextRequest::class.simpleName, e)
        }
    }

    @Throws(IOException::class)
    fun send(): String {
        sendRequest()

        // 401 and 503 are checked before the 400..599 range they fall inside. Every other 4xx or
        // 5xx becomes a ServerErrorException carrying the body. Any remaining status returns the
        // body.
        when (status) {
            HTTP_UNAUTHORIZED -> {
                throw UnauthorizedException()
            }
            HTTP_UNAVAILABLE -> { // In maintenance
                throw ServerInMaintenanceException()
            }
            in 400..599 -> {
                throwExceptionWithTags(ServerErrorException(responseBody))
            }
        }

        return responseBody
    }
}
