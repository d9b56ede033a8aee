/*
 * Sends the queued local changes with the last known state and schedule ids, and returns the
 * server's SyncResponse. The constructor sets up a POST to data/sync. Its JSON body holds only the
 * three @Expose fields, so the parameter names become the JSON keys. send maps error statuses to
 * exceptions and parses every other status as a SyncResponse.
 */
package com.alritor.crewtracksandroid.network.requests

import com.alritor.crewtracksandroid.network.ApiRequest
import com.alritor.crewtracksandroid.network.exceptions.BadResponseException
import com.alritor.crewtracksandroid.network.exceptions.ResetException
import com.alritor.crewtracksandroid.network.exceptions.ServerErrorException
import com.alritor.crewtracksandroid.network.exceptions.ServerInMaintenanceException
import com.alritor.crewtracksandroid.network.exceptions.SyncFailedException
import com.alritor.crewtracksandroid.network.exceptions.UnauthorizedException
import com.alritor.crewtracksandroid.network.messages.ResetResponse
import com.alritor.crewtracksandroid.network.messages.SyncResponse
import com.alritor.crewtracksandroid.sync.changes.Change
import com.google.gson.GsonBuilder
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import serialization.GsonFactory
import app.analytics.ErrorReporter
import java.io.IOException
import java.math.BigInteger
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.net.HttpURLConnection.HTTP_UNAVAILABLE
import java.util.Queue

class SyncRequest(
    @Expose private val last_known_state: BigInteger,
    @Expose private val changes: Queue<Change>,
    @Expose private val schedule_ids: List<Int>
) : ApiRequest() {

    init {
        try {
            setUrl("data/sync")
            setupConnection("POST")
        } catch (e: Exception) {
            // Setup failures are reported and not rethrown, so the request body below is still
            // built.
            ErrorReporter.reportException(SyncRequest::class.simpleName, e)
        }

        // Only annotated fields go into the body
        requestBody = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this)
    }

    @Throws(IOException::class, ResetException::class, SyncFailedException::class)
    fun send(): SyncResponse {
        sendRequest()

        // 422 signals that the server requires a reset, and carries its ResetResponse inside
        // ResetException. 503 is tested within the 5xx branch so it becomes
        // ServerInMaintenanceException rather than a server error.
        when (status) {
            HTTP_UNAUTHORIZED -> {
                throw UnauthorizedException()
            }
            HTTP_BAD_REQUEST -> {
                val exception: SyncFailedException = Gson().fromJson(responseBody, SyncFailedException::class.java)
                throwExceptionWithTags(exception)
            }
            422 -> {
                throw ResetException(Gson().fromJson(responseBody, ResetResponse::class.java))
            }
            in 500..599 -> {
                if (status == HTTP_UNAVAILABLE) { // In maintenance
                    throw ServerInMaintenanceException()
                } else {
                    throwExceptionWithTags(ServerErrorException(responseBody))
                }
            }
        }
        // Statuses not matched above fall through to here. An empty body makes Gson return null,
        // which turns into BadResponseException with the body text.
        return GsonFactory.buildGson().fromJson(responseBody, SyncResponse::class.java)
            ?: throw BadResponseException(responseBody)
    }
}
