/*
 * Logs a user in. The body is Gson's JSON of this object, so the credentials, locale, optional
 * token and derived device details all go out under their property names. send maps 503, 401 and
 * 403 to dedicated exceptions. Other 4xx or 5xx bodies become an ApiException with a generic
 * fallback message. Any other status is parsed as a LoginResponse.
 */
package com.alritor.crewtracksandroid.network.requests

import android.icu.util.TimeZone
import android.os.Build
import android.text.TextUtils
import app.featureflags.ErrorCodes
import com.alritor.crewtracksandroid.network.ApiRequest
import com.alritor.crewtracksandroid.network.exceptions.ApiException
import com.alritor.crewtracksandroid.network.exceptions.ForbiddenException
import com.alritor.crewtracksandroid.network.exceptions.ServerInMaintenanceException
import com.alritor.crewtracksandroid.network.exceptions.UnauthorizedException
import com.alritor.crewtracksandroid.network.messages.LoginResponse
import com.google.gson.Gson
import com.google.gson.JsonParseException
import app.analytics.ErrorReporter
import java.io.IOException
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.net.HttpURLConnection.HTTP_UNAVAILABLE

class UserLoginRequest(
    private val organization_code: String,
    private val username: String,
    private val password: String,
    private val device_udid: String,
    private val fcm_token: String?,
    private val locale: String
) : ApiRequest() {

    /**
     * These initializers run before the init block, so they are already set when toJson reads
     * them. device_model repeats device_name.
     */
    private val device_name = getDeviceName()
    private val app_version = "0.27.20"
    private val platform_name = "Android"
    private val platform_version = Build.VERSION.RELEASE
    private val device_model = device_name
    private val timezone = TimeZone.getDefault().id

    init {
        try {
            setUrl("users/login")
            setupConnection("POST")
        } catch (e: Exception) {
            ErrorReporter.reportException(UserLoginRequest::class.simpleName, e)
        }

        requestBody = Gson().toJson(this)
    }

    /**
     * Uppercases only the first character, and null or empty input gives "". For example "maker"
     * becomes "Maker", and "Maker" is returned unchanged.
     */
    private fun capitalize(str: String?): String {
        if (str == null || str.isEmpty()) {
            return ""
        }
        val first = str[0]
        return if (Character.isUpperCase(first)) {
            str
        } else {
            first.uppercaseChar().toString() + str.substring(1)
        }
    }

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Keeps the maker from appearing twice: manufacturer "maker" with model "maker M1" gives
        // "Maker M1", and with model "M1" it also gives "Maker M1". The startsWith test is
        // case-sensitive.
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    @Throws(IOException::class, ApiException::class)
    fun send(): LoginResponse {
        sendRequest()

        val gson = Gson()
        when (status) {
            HTTP_UNAVAILABLE -> { // In maintenance
                throw ServerInMaintenanceException()
            }
            HTTP_UNAUTHORIZED -> {
                throw UnauthorizedException()
            }
            HTTP_FORBIDDEN -> {
                val exception: ForbiddenException = gson.fromJson(responseBody, ForbiddenException::class.java)
                // The server's string code is mapped to an ErrorCodes value, and a null code is
                // parsed as an empty string.
                exception.error = ErrorCodes.Companion.parse(exception.code.orEmpty())
                throw exception
            }
            in 400..599 -> {
                // JsonParseException also covers syntax errors, so an unreadable body falls
                // through to the generic message below.
                var exception: ApiException? = try {
                    gson.fromJson(responseBody, ApiException::class.java)
                } catch (e: JsonParseException) {
                    null
                }

                if (exception == null || TextUtils.isEmpty(exception.message)) {
                    exception = ApiException("Unable to communicate with server.", "")
                }

                throw exception
            }
        }

        // Any status not matched above, including 2xx other than 200, is parsed as a
        // LoginResponse.
        return gson.fromJson(responseBody, LoginResponse::class.java)
    }
}
