/*
 * Fetches notification history, optionally only the entries modified after a given value, and
 * converts the JSON reply into a NotificationHistoryResponse by hand. ApiRequest decodes the body
 * into a JsonObject. Each array element is then mapped field by field into a Notification, and
 * timestamps are parsed as UTC text in yyyy-MM-dd HH:mm:ss form.
 */
package com.alritor.crewtracksandroid.network.requests

import com.alritor.crewtracksandroid.models.unsynced.Notification
import com.alritor.crewtracksandroid.network.ApiRequest
import com.alritor.crewtracksandroid.network.exceptions.ServerErrorException
import com.alritor.crewtracksandroid.network.exceptions.UnauthorizedException
import com.alritor.crewtracksandroid.network.messages.NotificationHistoryResponse
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import io.realm.RealmDictionary
import serialization.GsonFactory
import app.analytics.ErrorReporter
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class NotificationHistoryRequest(since: Long? = null): ApiRequest() {

    init {
        try {
            // A null since leaves out the modifiedSince query parameter, so the whole history is
            // requested.
            if (since != null) {
                setUrl("notification/history?modifiedSince=" + since.toString())
            } else {
                setUrl("notification/history")
            }
            setupConnection("GET")
        } catch (exception: Exception) {
            ErrorReporter.reportException(NotificationHistoryRequest::class.simpleName, exception)
        }
    }

    @Throws(IOException::class, ParseException::class)
    fun send(): NotificationHistoryResponse {
        sendRequest(responseType = JsonObject::class)

        if (status == 401) {
            throw UnauthorizedException()
        }

        if (status in 400..599) {
            throw ServerErrorException(responseBody)
        }

        // A missing or non-object decode result is reported as a ServerErrorException instead of
        // returning an empty response.
        val r = responseObject as? JsonObject ?: throw ServerErrorException("empty response to NotificationHistoryRequest")

        val response = NotificationHistoryResponse().apply {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            val gson = GsonFactory.buildGson()
            // If the notifications key is absent, the list is left null rather than empty.
            notifications = r["notifications"]?.asJsonArray?.map {
                val notification = it.asJsonObject
                // The three state timestamps become null when their key is missing or JSON null,
                // and unparseable text throws ParseException. The payload is itself a JSON string
                // that is decoded again; null values are dropped and the rest are kept as strings,
                // so {"a":"1","b":null} gives {a=1}. created and modified are required and are
                // stored as epoch milliseconds.
                Notification(
                    notification["guid"].asString,
                    notification["removed_by_user_timestamp"].takeUnless { it == null || it is JsonNull }?.asString?.let { s -> format.parse(s) },
                    notification["seen_state_timestamp"].takeUnless { it == null || it is JsonNull }?.asString?.let { s -> format.parse(s) },
                    notification["read_state_timestamp"].takeUnless { it == null || it is JsonNull }?.asString?.let { s -> format.parse(s) },
                    RealmDictionary(gson.fromJson(notification["message_payload"].asString, JsonObject::class.java)
                        .entrySet()
                        .filter { entry -> entry.value !is JsonNull }
                        .associate { Pair(it.key, it.value.asString) }),
                    notification["notification_id"].asLong,
                    notification["created"].asString?.let { s -> format.parse(s) }?.time ?: throw ServerErrorException("created timestamp missing from notification"),
                    notification["modified"].asString?.let { s -> format.parse(s) }?.time ?: throw ServerErrorException("modified timestamp missing from notification")
                )
            }

            // historyLimit is null when the key is absent.
            historyLimit = r["historyLimit"]?.asInt
        }

        return response
    }
}
