/*
 * Defines one content-editing command as typed input plus typed result. execute encodes
 * inputParameters with inputSerializer through the shared ContentEditingJson and passes that
 * string with nativeCommand to the native editor. convertNativeResult then hands the returned
 * native result to resultConverter to get ResultType.
 */
package com.pspdfkit.internal.contentediting

import com.pspdfkit.internal.jni.NativeContentEditingCommand
import com.pspdfkit.internal.jni.NativeContentEditingResult
import com.pspdfkit.internal.jni.NativeContentEditor
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy

internal abstract class ContentEditingCommand<InputType : Any, ResultType : Any> {
    open val additionalLogOutputForExecution: String = ""

    /**
     * A new converter is built on every access and wired to onResultConverted, so subclasses can
     * override that hook to read the raw native result after decoding.
     */
    open val resultConverter: ContentEditingResultConverter<ResultType>
        get() = ContentEditingResultConverter(
            resultDeserializer, onResultConverted = ::onResultConverted
        )

    open fun onResultConverted(result: ResultType, nativeResult: NativeContentEditingResult) {
    }

    abstract val inputSerializer: SerializationStrategy<InputType>

    abstract val resultDeserializer: DeserializationStrategy<ResultType>

    abstract val nativeCommand: NativeContentEditingCommand

    abstract val inputParameters: InputType

    fun convertNativeResult(nativeResult: NativeContentEditingResult): ResultType {
        return resultConverter.convertJSONResult(nativeResult)
    }

    fun execute(editor: NativeContentEditor): NativeContentEditingResult {
        return editor.executeCommand(nativeCommand, inputParametersJSON)
    }

    val inputParametersJSON: String
        get() = ContentEditingJson.json.encodeToString(inputSerializer, inputParameters)
}
