// Stand-in for the PSPDFKit SDK's internal
// com.pspdfkit.internal.contentediting.command.ContentEditingCommandReturningUpdateInfo (the base of
// the content editing commands on one text block that the engine answers with the block's update).
// The stand-in engine changes no text, so the answer reads as the block's current update.
package com.pspdfkit.internal.contentediting.command

import com.pspdfkit.internal.contentediting.ContentEditingCommand
import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.internal.contentediting.models.UpdateInfo
import com.pspdfkit.utils.Size
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonElement

internal abstract class ContentEditingCommandReturningUpdateInfo<InputType : Any>(
    protected val textBlock: TextBlock,
    protected val pageSize: Size?,
) : ContentEditingCommand<InputType, UpdateInfo>() {

    override val resultDeserializer: DeserializationStrategy<UpdateInfo> = object : DeserializationStrategy<UpdateInfo> {
        override val descriptor: SerialDescriptor get() = JsonElement.serializer().descriptor

        override fun deserialize(decoder: Decoder): UpdateInfo {
            JsonElement.serializer().deserialize(decoder)
            return textBlock.updateInfo
        }
    }
}
