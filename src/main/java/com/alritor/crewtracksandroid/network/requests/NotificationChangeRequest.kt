/*
 * Posts locally pending notification changes to the history endpoint as a JSON array and returns
 * the server's raw reply. The serializer is built for each request, keeps null fields and has
 * adapters for Timestamp, Date and Instant values.
 */
package com.alritor.crewtracksandroid.network.requests

import com.alritor.crewtracksandroid.gson.DateTypeAdapter
import com.alritor.crewtracksandroid.gson.TimestampTypeAdapter
import com.alritor.crewtracksandroid.models.unsynced.PendingNotificationChange
import com.alritor.crewtracksandroid.network.ApiRequest
import com.alritor.crewtracksandroid.network.exceptions.ServerErrorException
import com.alritor.crewtracksandroid.network.exceptions.UnauthorizedException
import com.google.gson.GsonBuilder
import serialization.InstantTypeAdapter
import app.analytics.ErrorReporter
import java.io.IOException
import java.sql.Timestamp
import java.util.Date

class NotificationChangeRequest(changes: List<PendingNotificationChange>): ApiRequest() {
    init {
        // URL setup, connection setup and serialization share one try block. A failure at any step
        // is reported to ErrorReporter, and the steps after it do not run.
        try {
            setUrl("notification/history")
            setupConnection("POST")
            val gsonBuilder: GsonBuilder = GsonBuilder()
            // Null properties are written as JSON null instead of being left out.
            gsonBuilder.serializeNulls()
            gsonBuilder.registerTypeAdapter(Timestamp::class.java, TimestampTypeAdapter())
            gsonBuilder.registerTypeAdapter(Date::class.java, DateTypeAdapter())
            gsonBuilder.registerTypeAdapterFactory(InstantTypeAdapter())
            gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss")

            val gson = gsonBuilder.create()
            requestBody = gson.toJson(changes)

        } catch (exception: Exception) {
            ErrorReporter.reportException(NotificationChangeRequest::class.simpleName, exception)
        }
    }

    @Throws(IOException::class)
    fun send(): String {
        sendRequest()

        if (status == 401) {
            throw UnauthorizedException()
        }

        // 401 is matched first. Every other 4xx or 5xx becomes a ServerErrorException that carries
        // the raw body.
        if (status in 400..599) {
            throw ServerErrorException(responseBody)
        }

        return responseBody
    }
}
