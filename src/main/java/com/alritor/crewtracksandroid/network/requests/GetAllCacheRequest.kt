/*
 * Downloads the cached data set with a GET and returns it as an untyped JsonObject. Only 401 and
 * 5xx are rejected by status, so other 4xx replies go on to parsing like a success.
 */
package com.alritor.crewtracksandroid.network.requests

import com.alritor.crewtracksandroid.network.ApiRequest
import com.alritor.crewtracksandroid.network.exceptions.BadResponseException
import com.alritor.crewtracksandroid.network.exceptions.ServerErrorException
import com.alritor.crewtracksandroid.network.exceptions.UnauthorizedException
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import serialization.GsonFactory
import app.analytics.ErrorReporter
import java.io.IOException

class GetAllCacheRequest: ApiRequest() {
    init {
        try {
            setUrl("data/cache")
            setupConnection("GET")
        } catch (exception: Exception) {
            // A setup failure is reported to ErrorReporter under this class name and is not thrown
            // out of the constructor.
            ErrorReporter.reportException(GetAllCacheRequest::class.simpleName, exception)
        }
    }

    @Throws(IOException::class)
    fun send(): JsonObject? {
        sendRequest()

        if (status == 401) {
            throw UnauthorizedException()
        }

        if (status in 500..599) {
            // server error
            throw ServerErrorException(responseBody)
        }

        val gson = GsonFactory.buildGson()
        // Unparseable text and an empty body, which Gson turns into null, both end in a
        // BadResponseException passed to throwExceptionWithTags.
        val response: JsonObject? = try {
            gson.fromJson(responseBody, JsonObject::class.java)
        } catch (e: JsonSyntaxException) {
            throwExceptionWithTags(BadResponseException("Malformed response to GetAllCacheRequest"))
        }
        return response ?: throwExceptionWithTags(BadResponseException("Empty response to GetAllCacheRequest"))
    }
}
