/*
 * Uploads a batch of pending device locations as a JSON array in a POST and returns the raw reply
 * text. The body is serialized with the Gson from GsonFactory when the object is built. send
 * decodes error bodies with a plain Gson and passes them to throwExceptionWithTags.
 */
package com.alritor.crewtracksandroid.network.requests

import android.text.TextUtils
import com.alritor.crewtracksandroid.models.unsynced.DeviceLocation
import com.alritor.crewtracksandroid.network.ApiRequest
import com.alritor.crewtracksandroid.network.exceptions.ApiException
import com.alritor.crewtracksandroid.network.exceptions.UnauthorizedException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import serialization.GsonFactory
import java.io.IOException

class DeviceLocationsRequest(deviceLocations: List<DeviceLocation>): ApiRequest() {

    // use when sending pending locations to server
    init {
        try {
            setUrl("devices/locations")
            setupConnection("POST")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        val gson = GsonFactory.buildGson()
        requestBody = gson.toJson(deviceLocations)
    }

    @Throws(IOException::class, ApiException::class)
    fun send(): String {
        val gson = Gson()
        sendRequest()

        if (status == 400 ) {
            val ae = gson.fromJson(responseBody, ApiException::class.java)
                ?: ApiException("Unable to communicate with server.", "")
            // The code depends on the raw body text. A 400 whose body contains "Malformed data."
            // gets "Bad Request: Malformed data", and any other 400 gets "Bad Request".
            if (responseBody.contains("Malformed data.")) {
                ae.code = "Bad Request: Malformed data"
            } else {
                ae.code = "Bad Request"
            }
            throwExceptionWithTags(ae)
        }

        // 401 is decoded from the body into UnauthorizedException; an empty body builds it empty.
        if (status == 401 ) {
            throw gson.fromJson(responseBody, UnauthorizedException::class.java) ?: UnauthorizedException()
        }

        // 400 and 401 are handled above, so this range takes the remaining error statuses.
        if (status in 402..599) {
            val ae = try {
                gson.fromJson<ApiException>(responseBody, ApiException::class.java)
            } catch (e: JsonSyntaxException) {
                // A non-JSON body keeps the status as the code, so a 502 gives code "502".
                ApiException("Unable to decode response from server.", status.toString())
            }

            // A null decode or an empty message is swapped for a generic ApiException. The
            // decode-failure exception above has a message, so it passes through unchanged.
            throwExceptionWithTags(if (ae == null || TextUtils.isEmpty(ae.message)) {
                ApiException(
                    "Unable to communicate with server.",
                    ""
                )
            } else {
                ae
            })
        }

        return responseBody
    }
}
