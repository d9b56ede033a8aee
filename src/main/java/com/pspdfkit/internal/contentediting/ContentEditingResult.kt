package com.pspdfkit.internal.contentediting

import com.pspdfkit.internal.jni.NativeContentEditingResult

/** General wrapper class for the results coming from native side of the ContentEditing API.
 * @property convertedJSONResult the parsed/deserialized JSON result
 * @property nativeResult the raw native result, holding the error and the JSON data
 */
internal class ContentEditingResult<T>(public val convertedJSONResult: T, public val nativeResult: NativeContentEditingResult) {
    val isError: Boolean get() = !isSuccess
    /**
     * Success depends only on the native error being null. convertedJSONResult plays no part.
     */
    val isSuccess: Boolean get() = nativeResult.error == null
}
