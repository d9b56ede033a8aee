/*
 * Checks an organization code with a POST and decodes a successful reply into UserOrganization.
 * The request body is made by serializing this object itself, so the organization_code field
 * becomes the JSON property of that name.
 */
package com.alritor.crewtracksandroid.network.requests

import com.alritor.crewtracksandroid.network.ApiRequest
import com.alritor.crewtracksandroid.network.exceptions.ApiException
import com.alritor.crewtracksandroid.network.exceptions.ServerInMaintenanceException
import com.alritor.crewtracksandroid.network.messages.UserOrganization
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.analytics.ErrorReporter
import java.io.IOException

class OrganizationCheckRequest(private val organization_code: String): ApiRequest() {

    init {
        try {
            setUrl("users/organization_check")
            setupConnection("POST")
        } catch (exception: Exception) {
            ErrorReporter.reportException(OrganizationCheckRequest::class.simpleName, exception)
        }
        val gson = Gson()
        requestBody = gson.toJson(this)
    }

    @Throws(IOException::class, ApiException::class)
    fun send(): UserOrganization {
        val gson = Gson()
        sendRequest()
        if (status == 503) {
            // service unavailable
            throw ServerInMaintenanceException()
        }
        // Only the exact message "Invalid organization code." is passed on, with code "Code". An
        // empty body, any other message or no message at all gives the generic error.
        if (status in 400..599) {
            val r = gson.fromJson<JsonObject>(responseBody, JsonObject::class.java)
            throw if (r?.get("message")?.asString == "Invalid organization code.") {
                ApiException(r["message"].asString, "Code")
            } else {
                ApiException("Unable to communicate with server.", "")
            }
        }
        // Statuses outside 400..599 reach this decode.
        return gson.fromJson<UserOrganization>(responseBody, UserOrganization::class.java)
    }
}
