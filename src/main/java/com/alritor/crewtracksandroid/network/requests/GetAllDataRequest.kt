/*
 * Requests the full data set with a GET and has ApiRequest decode the body into a GetAllResponse
 * through sendRequest's responseType. send rejects 401 and 5xx, then returns the decoded object.
 */
package com.alritor.crewtracksandroid.network.requests

import com.alritor.crewtracksandroid.network.ApiRequest
import com.alritor.crewtracksandroid.network.exceptions.BadResponseException
import com.alritor.crewtracksandroid.network.exceptions.ServerErrorException
import com.alritor.crewtracksandroid.network.exceptions.UnauthorizedException
import com.alritor.crewtracksandroid.network.messages.GetAllResponse
import app.analytics.ErrorReporter
import java.io.IOException

class GetAllDataRequest: ApiRequest() {
    init {
        try {
            setUrl("data/all")
            setupConnection("GET")
        } catch (exception: Exception) {
            ErrorReporter.reportException(GetAllDataRequest::class.simpleName, exception)
        }
    }

    @Throws(IOException::class)
    fun send(): GetAllResponse {
        sendRequest(responseType = GetAllResponse::class)

        if (status == 401) {
            throw UnauthorizedException()
        }

        if (status in 500..599) {
            // server error
            throw ServerErrorException(responseBody)
        }

        // The as? cast gives null both when nothing was decoded and when responseObject has
        // another type. Either case reports a BadResponseException.
        return (responseObject as? GetAllResponse)
            ?: throwExceptionWithTags(BadResponseException("Empty response to GetAllDataRequest"))
    }
}
