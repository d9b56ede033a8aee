/*
 * Turns a native content-editing result into a typed value. convertJSONResult first throws if the
 * native side reported an error, then requires non-empty JSON. It decodes that JSON with the
 * shared ContentEditingJson and the given deserializer, and passes the decoded value and the raw
 * result to onResultConverted, which does nothing by default.
 */
package com.pspdfkit.internal.contentediting

import com.pspdfkit.exceptions.PSPDFKitException
import com.pspdfkit.internal.jni.NativeContentEditingError
import com.pspdfkit.internal.jni.NativeContentEditingResult
import com.pspdfkit.utils.PdfLog
import kotlinx.serialization.DeserializationStrategy

private const val LOG_TAG = "PSPDF.ContEditingResCon"

internal open class ContentEditingResultConverter<ResultType : Any>
(private val resultDeserializer: DeserializationStrategy<ResultType>,
 private val onResultConverted : (result: ResultType, nativeResult: NativeContentEditingResult) -> Unit ={ _, _ -> }) {

    /**
     * @throws PSPDFKitException if native result contains an error
     */
    fun checkError(result: NativeContentEditingResult) {
        val error: NativeContentEditingError? = result.error
        if (error == null) return
        PdfLog.e(LOG_TAG,error.toString())
        throw PSPDFKitException(error.toString())
    }

    open fun checkJSONResult( result: NativeContentEditingResult) : String {
        // A null and an empty jsonData both throw, and the message shows which of the two it was.
        return result.jsonData?.takeIf { it.isNotEmpty() }
            ?: throw PSPDFKitException(
                "ContentEditing - JSON response == ${result.jsonData}")
    }

    open fun convertJSONResult(nativeResult: NativeContentEditingResult): ResultType {
        checkError(nativeResult)
        val jsonSTR = checkJSONResult(nativeResult)
        val deserializedResult = ContentEditingJson.json.decodeFromString(resultDeserializer, jsonSTR)
        // The callback runs only after the error check and decoding have succeeded, so it is never
        // called for a failed result.
        onResultConverted(deserializedResult, nativeResult)
        return deserializedResult
    }
}
