/*
 * Uploads one photo file as a multipart form POST, tagged with the given file ids joined by
 * commas. The constructor sets the endpoint and prepares a multipart connection with this
 * instance's boundary. It also adds two signature headers: the MD5 hex of the id string, and
 * FileHasher's value for the photo. send then writes the body, runs the request and maps the HTTP
 * status to a normal return or a typed exception. It writes to and closes the connection's output
 * stream, so it belongs after construction and only once.
 */
package com.alritor.crewtracksandroid.network.requests

import com.alritor.crewtracksandroid.network.ApiRequest
import com.alritor.crewtracksandroid.network.exceptions.ApiException
import com.alritor.crewtracksandroid.network.exceptions.ServerErrorException
import com.alritor.crewtracksandroid.network.exceptions.ServerInMaintenanceException
import com.alritor.crewtracksandroid.network.exceptions.SyncFailedException
import com.alritor.crewtracksandroid.network.exceptions.UnauthorizedException
import com.alritor.crewtracksandroid.network.exceptions.UnknownHTTPErrorException
import com.google.gson.Gson
import app.ui.compose4.FileHasher
import app.util2.md5Hex
import app.analytics.ErrorReporter
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.net.HttpURLConnection.HTTP_UNAVAILABLE

class PhotoUploadRequest(private val fileIds: List<Int>, private val photo: File) : ApiRequest() {

    /**
     * Looks like ===<current millis>===. The same value goes to setupMultiPartConnection and is
     * written before every part, so the header and body boundaries match.
     */
    private val boundary = "===" + System.currentTimeMillis() + "==="
    private val charset = "utf-8"
    /**
     * Ids [3, 7] become "3,7". This exact string is both hashed for the header and sent as the
     * photo_id field value.
     */
    private val ids = fileIds.joinToString(",")

    init {
        try {
            setUrl("photos/upload")
            setupMultiPartConnection(boundary)

            connection.setRequestProperty("Request-Signature-photo_id", ids.md5Hex())
            connection.setRequestProperty("Request-Signature-image", FileHasher.hash(photo))
        } catch (e: Exception) {
            ErrorReporter.reportException(PhotoUploadRequest::class.simpleName, e)
        }
    }

    @Throws(IOException::class, ApiException::class)
    fun send() {
        connection.doOutput = true

        // Text parts go through the writer and file bytes go straight to outputStream. Each text
        // block is flushed before raw bytes follow, so the two stay in order. The filename drops
        // ".to-upload", so "a.jpg.to-upload" is sent as "a.jpg".
        val outputStream = connection.outputStream
        val writer = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))

        // Field
        writer.append("--").append(boundary).append("\r\n")
            .append("Content-Disposition: form-data; name=\"photo_id\"").append("\r\n")
            .append("Content-Type: text/plain; charset=").append(charset).append("\r\n")
            .append("\r\n")
            .append(ids).append("\r\n")
            .flush()

        // File data
        writer.append("--").append(boundary).append("\r\n")
            .append("Content-Disposition: form-data; name=\"image\"; filename=\"")
            .append(photo.name.replace(".to-upload", "")).append("\"").append("\r\n")
            .append("Content-Type: application/octet-stream").append("\r\n")
            .append("\r\n")
            .flush()

        // Copies the file in 4096-byte chunks until read returns -1. The finally block closes the
        // file stream even if a write throws.
        val inputStream = FileInputStream(photo)
        try {
            val buffer = ByteArray(4096)
            var bytesRead: Int = inputStream.read(buffer)

            while (bytesRead != -1) {
                outputStream.write(buffer, 0, bytesRead)
                bytesRead = inputStream.read(buffer)
            }
            outputStream.flush()
        } finally {
            inputStream.close()
        }
        // A CRLF ends the file part. The closing boundary then gets a trailing "--", and closing
        // the writer also closes outputStream.
        writer.append("\r\n").flush()

        writer.append("--").append(boundary).append("--").append("\r\n").close()

        sendRequest()

        // A 503 is checked inside the 5xx branch, so maintenance takes precedence over a generic
        // server error. A 400 body is decoded straight into a SyncFailedException.
        when (status) {
            HTTP_UNAUTHORIZED -> {
                throw UnauthorizedException()
            }
            HTTP_BAD_REQUEST -> {
                throw Gson().fromJson(responseBody, SyncFailedException::class.java)
            }
            in 500..599 -> {
                if (status == HTTP_UNAVAILABLE) { // In maintenance
                    throw ServerInMaintenanceException()
                } else {
                    throw ServerErrorException("Status: ${status}; ${responseBody}")
                }
            }
            // Only 200 counts as success. Any other status, such as 201 or 404, reaches the else
            // branch.
            HTTP_OK -> {}
            else -> {
                throw UnknownHTTPErrorException(responseBody, status.toString())
            }
        }
    }
}
