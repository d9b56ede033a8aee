/*
 * Sends a logout GET that carries a token supplied by the caller. send checks no status and
 * returns nothing.
 */
package com.alritor.crewtracksandroid.network.requests

import com.alritor.crewtracksandroid.network.ApiRequest
import java.io.IOException

class LogoutRequest(authToken: String?): ApiRequest() {

    // use when logging out
    init {
        try {
            // The token may be null, and it is stored before the URL and connection are set up.
            authTokenOverride = authToken
            setUrl("users/logout")
            setupConnection("GET")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    @Throws(IOException::class)
    fun send() {
        sendRequest()
    }
}
