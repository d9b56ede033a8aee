/*
 * Gets a timestamp for signed data from a timestamp authority, with native code building and
 * reading the messages. A TimestampRequest is generated from TimestampData; its decoded request
 * data is written to a temp file and posted to its URL, and the reply is deserialized with the
 * request's token.
 */
package com.pspdfkit.internal.signatures.timestamps

import android.util.Base64
import kotlinx.serialization.json.Json
import com.pspdfkit.internal.jni.NativeDigitalSignatureBinaryResult
import com.pspdfkit.internal.jni.NativeTimestampAuthorityInfo
import com.pspdfkit.internal.jni.NativeTimestamper
import com.pspdfkit.signatures.timestamp.TimestampData
import java.io.File
import java.io.FileOutputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

/**
 * Deletes any existing file of this name in dir, so later writes start empty; it does not create
 * the file.
 */
internal fun String.generateTempFile(dir: File): File =
    File(dir, this).apply { if (exists()) { delete() } }

internal fun TimestampData.generateTimestampRequest(signedData: ByteArray): TimestampRequest {
    val timestampAuthorityInfo = NativeTimestampAuthorityInfo(url, username, password)
    // Native code returns the request as a JSON string, which is decoded into TimestampRequest.
    val serializedRequest = NativeTimestamper.generateTimestampRequest(timestampAuthorityInfo, signedData, true)
    return Json.Default.decodeFromString(TimestampRequest.serializer(), serializedRequest)
}

internal fun TimestampRequest.writeRequestDataOnTempFile(tempFile: File) {
    // requestData holds Base64 text; the raw decoded bytes are what get posted.
    val byteRequestData = Base64.decode(requestData, Base64.DEFAULT)
    FileOutputStream(tempFile).apply {
        write(byteRequestData)
        close()
    }
}

internal fun TimestampRequest.executeNetworkCall(tempFile: File): Response {
    val httpClientBuilder = OkHttpClient()
    val requestPost = Request.Builder()
        .url(url)
        .post(tempFile.asRequestBody())
        .addHeader("Content-Type", contentType)
        .build()

    // execute() is synchronous and blocks the calling thread; the caller must close the returned
    // Response.
    return httpClientBuilder.newCall(requestPost).execute()
}

internal fun TimestampRequest.deserializeTimestampToken(responseCode: Int, timestampToken: String): NativeDigitalSignatureBinaryResult {
    // Pairs the request's token with the HTTP status and the received token, sent to native code
    // as JSON.
    val deserializeTimestampTokenRequest = DeserializeTimestampTokenRequest(token, responseCode, timestampToken)
    val serializedDeserializeRequest =
        Json.Default.encodeToString(DeserializeTimestampTokenRequest.serializer(), deserializeTimestampTokenRequest)
    return NativeTimestamper.deserializeTimestampToken(serializedDeserializeRequest)
}
