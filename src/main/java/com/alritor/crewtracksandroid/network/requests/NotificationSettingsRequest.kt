/*
 * Reads the user's notification settings with a GET and returns the raw JSON text for the caller
 * to parse. 503 maps to ServerInMaintenanceException. Other 4xx or 5xx statuses map to a decoded
 * ApiException, or to a generic one when the body has no message.
 */
package com.alritor.crewtracksandroid.network.requests

import android.text.TextUtils
import com.alritor.crewtracksandroid.network.ApiRequest
import com.alritor.crewtracksandroid.network.exceptions.ApiException
import com.alritor.crewtracksandroid.network.exceptions.ServerInMaintenanceException
import com.google.gson.Gson

class NotificationSettingsRequest: ApiRequest() {

    init {
        try {
            setUrl("users/notifications")
            setupConnection("GET")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun send(): String {

        val gson = Gson()
        var response: String? = null
        sendRequest()
        if (status == 503) {
            // service unavailable
            throw ServerInMaintenanceException()
        }
        if (status in 400..599) {
            var ae = gson.fromJson<ApiException>(responseBody, ApiException::class.java)
            if (ae == null || TextUtils.isEmpty(ae.message)) {
                ae = ApiException("Unable to communicate with server.", "")
            }
            throw ae
        }
        // Any status outside 400..599 is returned as a success body.
        response = responseBody
        return response
    }
}
