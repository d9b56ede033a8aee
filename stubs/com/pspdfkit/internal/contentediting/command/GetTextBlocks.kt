// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.command.GetTextBlocks
// (the engine command that reads a page's text blocks, and the converter of its answer). The
// stand-in engine lays out no text, so a successful answer converts to no blocks.
package com.pspdfkit.internal.contentediting.command

import com.pspdfkit.internal.contentediting.ContentEditingResultConverter
import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.internal.jni.NativeContentEditingResult
import com.pspdfkit.utils.Size
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

internal object GetTextBlocks {
    fun getFullResultConverter(pageSize: Size): ContentEditingResultConverter<List<TextBlock>> = FullResultConverter

    /** Reads the answer's list and keeps no block of it. */
    private object NoTextBlocks : DeserializationStrategy<List<TextBlock>> {
        private val entries = ListSerializer(String.serializer())
        override val descriptor: SerialDescriptor get() = entries.descriptor
        override fun deserialize(decoder: Decoder): List<TextBlock> = emptyList()
    }

    private object FullResultConverter : ContentEditingResultConverter<List<TextBlock>>(NoTextBlocks) {
        override fun convertJSONResult(nativeResult: NativeContentEditingResult): List<TextBlock> {
            checkError(nativeResult)
            return emptyList()
        }
    }
}
