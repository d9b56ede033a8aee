/*
 * Posts the user's changed notification settings as JSON and returns the raw reply text. 503 has
 * its own exception. Every other 4xx or 5xx, including 401, is decoded as an ApiException.
 */
package com.alritor.crewtracksandroid.network.requests

import android.text.TextUtils
import com.alritor.crewtracksandroid.network.ApiRequest
import com.alritor.crewtracksandroid.network.exceptions.ApiException
import com.alritor.crewtracksandroid.network.exceptions.ServerInMaintenanceException
import com.alritor.crewtracksandroid.ui.settings.NotificationSettingChanges
import com.google.gson.Gson
import app.analytics.ErrorReporter

class NotificationSettingsChangeRequest(changes: NotificationSettingChanges): ApiRequest() {

    init {
        try {
            setUrl("users/notifications")
            setupConnection("POST")
        } catch (exception: Exception) {
            ErrorReporter.reportException(NotificationSettingsChangeRequest::class.simpleName, exception)
        }

        // The body is serialized outside the try block, so it is set even when URL or connection
        // setup failed.
        val g = Gson()
        requestBody = g.toJson(changes)
    }

    fun send(): String {
        val gson = Gson()
        sendRequest()
        if (status == 503) {
            // service unavailable
            throw ServerInMaintenanceException()
        }
        if (status in 400..599) {
            var ae = gson.fromJson<ApiException>(responseBody, ApiException::class.java)
            // A null decode or an empty message falls back to a generic ApiException with an empty
            // code.
            if (ae == null || TextUtils.isEmpty(ae.message)) {
                ae = ApiException("Unable to communicate with server.", "")
            }
            throw ae
        }
        return responseBody
    }
}
