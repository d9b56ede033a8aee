/*
 * Fetches one cross-organization user record by id with a GET and decodes a successful reply into
 * CrossOrgUserResponse. The constructor only sets the URL and method, and send performs the call
 * and maps error statuses to exceptions before decoding.
 */
package com.alritor.crewtracksandroid.network.requests

import android.text.TextUtils
import com.alritor.crewtracksandroid.network.ApiRequest
import com.alritor.crewtracksandroid.network.exceptions.ApiException
import com.alritor.crewtracksandroid.network.exceptions.ServerInMaintenanceException
import com.alritor.crewtracksandroid.network.exceptions.UnauthorizedException
import com.alritor.crewtracksandroid.network.messages.CrossOrgUserResponse
import com.google.gson.Gson

class CrossOrgUserRequest(userId: Int): ApiRequest() {

    init {
        try {
            setUrl("users/crossOrgUser/" + userId.toString())
            setupConnection("GET")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun send(): CrossOrgUserResponse {

        val gson = Gson()
        sendRequest()
        // 503 and 401 are tested before the 400..599 range so that they raise their own exception
        // types instead of a decoded ApiException.
        if (status == 503) {
            // service unavailable
            throw ServerInMaintenanceException()
        }
        if (status == 401) {
            throw UnauthorizedException()
        }
        if (status in 400..599) {
            var ae = gson.fromJson<ApiException>(responseBody, ApiException::class.java)
            // An empty body decodes to null. A null result, or one without a message, is replaced
            // by a generic ApiException with an empty code.
            if (ae == null || TextUtils.isEmpty(ae.message)) {
                ae = ApiException("Unable to communicate with server.", "")
            }
            throw ae
        }
        // Statuses below 400 or above 599 reach this point and are decoded as the response.
        return gson.fromJson<CrossOrgUserResponse>(responseBody, CrossOrgUserResponse::class.java)
    }
}
