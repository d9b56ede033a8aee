/*
 * Registers the push token with the server by POSTing a JSON object {"fcm_token": token}. It
 * returns the raw response body for any status that send does not turn into an exception.
 */
package com.alritor.crewtracksandroid.network.requests

import android.text.TextUtils
import com.alritor.crewtracksandroid.network.ApiRequest
import com.alritor.crewtracksandroid.network.exceptions.ApiException
import com.alritor.crewtracksandroid.network.exceptions.UnauthorizedException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

class UpdateFcmTokenRequest(token: String) : ApiRequest() {

    init {
        try {
            setUrl("devices/updateFcmToken")
            setupConnection("POST")
        } catch (e: Exception) {
            // A setup failure is only printed, and the body is still built.
            e.printStackTrace()
        }

        val json = JsonObject()
        json.addProperty("fcm_token", token)

        requestBody = json.toString()
    }

    fun send(): String {
        sendRequest()

        // 401 is matched before the 400..599 range, so it never reaches the generic branch. A body
        // that decodes to null yields a plain UnauthorizedException.
        when (status) {
            HTTP_UNAUTHORIZED -> {
                throw Gson().fromJson(responseBody, UnauthorizedException::class.java) ?: UnauthorizedException()
            }
            in 400..599 -> {
                var exception = try {
                    Gson().fromJson(responseBody, ApiException::class.java)
                } catch (e: JsonSyntaxException) {
                    // Malformed JSON keeps the status as the code argument, e.g. "500".
                    ApiException("Unable to decode response from server.", status.toString())
                }

                // A missing or decoded error with no message is replaced by a generic one.
                if (exception == null || TextUtils.isEmpty(exception.message)) {
                    exception = ApiException("Unable to communicate with server.", "")
                }

                throwExceptionWithTags(exception)
            }
        }
        return responseBody
    }
}
