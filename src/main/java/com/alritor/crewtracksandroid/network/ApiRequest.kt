/*
 * Runs one HTTP call: a subclass sets a URL with setUrl or setNonApiUrl, opens the connection with
 * setupConnection or setupMultiPartConnection, optionally fills requestBody, then calls
 * sendRequest. sendRequest writes the body, reads the status into status and puts the response in
 * one of three places: a file, a Gson-parsed responseObject, or the text in responseBody. Status
 * codes 400 to 599 are read from the error stream instead. throwExceptionWithTags attaches status
 * and both bodies to ErrorReporter before rethrowing.
 */
package com.alritor.crewtracksandroid.network

import android.util.Log
import app.featureflags.UserSession
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import kotlin.reflect.KClass
import app.analytics.AnalyticsLogger
import app.analytics.ErrorReporter
import serialization.GsonFactory
import app.util2.md5Hex

abstract class ApiRequest (

) {
    @Transient
    lateinit var connection: HttpURLConnection
    @Transient
    var requestBody: String? = null
    @Transient
    var authTokenOverride: String? = null

    @Transient
    private lateinit var url: URL
    @Transient
    private val logTag = "Request"

    /**
     * HTTP status from the last sendRequest; it stays 0 until a response code is read.
     */
    @Transient
    var status = 0
    @Transient
    lateinit var responseBody: String
    @Transient
    lateinit var responseObject: Any

    companion object {
        /**
         * Read once, when the companion initializes, from the server.target system property; being
         * a var, a change only affects URLs built later by setUrl or setNonApiUrl.
         */
        @Transient
        var SERVER_TARGET = System.getProperty("server.target") ?: "https://app.timesheet.example"

        /**
         * Reads the whole stream as a UTF-8 string.
         *
         * @param stream The Stream to be converted to a String
         * @return the stream converted to a string
         */
        fun readStream(stream: BufferedInputStream): String {
            // An IOException at any point, the first read included, propagates to the caller.
            val baos = ByteArrayOutputStream()
            // Copies in 1024-byte chunks, so a 2500-byte body takes reads of 1024, 1024 and 452
            // before read returns -1; an empty stream gives "".
            val buffer = ByteArray(1024)
            var read = stream.read(buffer)
            while (read != -1) {
                try {
                    baos.write(buffer, 0, read)
                    read = stream.read(buffer)
                } catch (e: IOException) {
                    e.printStackTrace()
                    throw e
                }

            }

            // If UTF-8 were rejected, the bytes are decoded with the platform default charset
            // instead.
            val retValue = try {
                baos.toString("UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                baos.toString()
            }

            return retValue
        }
    }

    @Throws(IOException::class)
    fun sendRequest(
            fileName: String? = null,
            responseType: KClass<*>? = null,
    ) {
        // The url check comes first; connection must also already be opened by setupConnection, or
        // the lateinit access fails.
        if (!this::url.isInitialized) throw IllegalStateException("setUrl must be called before sendRequest")
        Log.d(logTag, "Sending Request to: " + url)

        var success = true

        // A null or empty body sends no payload and no Request-Signature header.
        if (requestBody != null && requestBody != "") {
            connection.setRequestProperty("Request-Signature", requestBody!!.md5Hex())
            connection.doOutput = true

            Log.d(logTag, "Request Body:")
            Log.d(logTag, requestBody!!)

            // The body must be written before responseCode is read, because reading the response
            // sends the request and output can no longer be written.
            val out = OutputStreamWriter(connection.outputStream, "UTF-8")
            val writer = BufferedWriter(out)
            writer.write(requestBody)
            writer.flush()
            writer.close()
        }

        try {
            status = connection.responseCode
            Log.d(logTag, "Response Code: " + status)

            // Only 400 to 599 counts as failure: 404 reads the error stream, while 204 or 302 read
            // the normal input stream.
            if (status in 400..599) {
                success = false
            }

            responseBody = when {
                success -> {
                    val inputStream = BufferedInputStream(connection.inputStream)
                    when {
                        // fileName wins over responseType when both are given.
                        fileName != null -> {
                            val outputStream = BufferedOutputStream(FileOutputStream(fileName))

                            val buffer = ByteArray(1024)
                            // Any I/O failure closes the streams, deletes the partial file and
                            // propagates out of sendRequest.
                            try {
                                var read = inputStream.read(buffer)
                                while (read != -1) {
                                    outputStream.write(buffer, 0, read)
                                    read = inputStream.read(buffer)
                                }
                                inputStream.close()
                                outputStream.close()
                                "< file>"
                            } catch (e: IOException) {
                                e.printStackTrace()
                                try {
                                    inputStream.close()
                                    outputStream.close()
                                } catch (ignored: IOException) {
                                }
                                File(fileName).delete()
                                throw e
                            }
                        }
                        responseType != null -> {
                            // responseObject is assigned only in this branch and stays
                            // uninitialized otherwise.
                            responseObject = GsonFactory.buildGson()
                                    .fromJson(InputStreamReader(inputStream), responseType.java)
                            "<object>"
                        }
                        else -> {
                            readStream(inputStream)
                        }
                    }
                }
                else -> {
                    // For failed statuses, the error text becomes responseBody.
                    readStream(BufferedInputStream(connection.errorStream))
                }
            }

            // For file and object responses, length is the placeholder's length (7 for "< file>",
            // 8 for "<object>"), not the bytes received.
            AnalyticsLogger.event("api_request") {
                param("url", url.toString())
                param("request", this@ApiRequest::class.simpleName ?: "")
                param("status", status.toLong())
                param("length", responseBody.length.toLong())
            }

            Log.d(logTag, "Response Body:")
            Log.d(logTag, responseBody)
        } finally {
            // Runs whether or not an exception is thrown above.
            connection.disconnect()
        }
    }

    fun setNonApiUrl(url: String) {
        this.url = URL(SERVER_TARGET + "/" + url)
    }

    @Throws(MalformedURLException::class)
    fun setUrl(url: String) {
        this.url = URL("$SERVER_TARGET/api/0.5/$url")
    }

    @Throws(IOException::class)
    fun setupConnection(type: String) {
        // Needs url from setUrl or setNonApiUrl; sendRequest needs this connection.
        connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = type

        // authTokenOverride takes precedence over the session username; if both are null, no
        // Authorization header is sent.
        val authToken = authTokenOverride ?: UserSession.username
        if (authToken != null) {
            connection.setRequestProperty("Authorization", "Token $authToken")
        }
        connection.setRequestProperty("Version-Name", "0.27.20")
        connection.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible ) ")
        connection.setRequestProperty("Accept", "*/*")
        // Only POST gets a JSON Content-Type; other methods send none.
        if (type == "POST") {
            connection.setRequestProperty("Content-Type", "application/json")
        }
        // Reads may wait 70 seconds; connecting gives up after 5 seconds.
        connection.readTimeout = 70000
        connection.connectTimeout = 5000

        connection.doInput = true
    }

    @Throws(IOException::class)
    fun setupMultiPartConnection(boundary: String) {
        setupConnection("POST")

        // This replaces the JSON Content-Type that setupConnection set for POST, because
        // setRequestProperty overwrites an existing value.
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
    }

    /**
     * responseBody must already be assigned, meaning sendRequest got past reading the response, or
     * the lateinit access fails before e is thrown.
     */
    fun throwExceptionWithTags(e: Throwable): Nothing {
        ErrorReporter.setKey("Status Code", status.toString())
        ErrorReporter.setKey("Request Body", requestBody ?: "N/A")
        ErrorReporter.setKey("Response Body", responseBody)
        throw e
    }
}
