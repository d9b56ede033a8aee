package com.pspdfkit.internal.contentediting.command

import com.pspdfkit.internal.contentediting.customserializer.UUIDSerializer
import com.pspdfkit.internal.contentediting.models.ClusterRange
import com.pspdfkit.internal.contentediting.models.ContentRef
import com.pspdfkit.internal.contentediting.models.ExternalControlState
import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.internal.jni.NativeContentEditingCommand
import com.pspdfkit.utils.Size
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Command that inserts content referenced from a source text block into the destination text
 * block.
 */
internal class InsertContentRef(
    destTextBlock: TextBlock,
    size: Size?,
    cursor: Int? = null,
    srcTextBlockId: UUID,
    numberOfClusters: Int,
    clusterRange: ClusterRange? = null,
) : ContentEditingCommandReturningUpdateInfo<InsertContentRef.Input>(destTextBlock, size) {

    override val nativeCommand = NativeContentEditingCommand.INSERT_CONTENT_REF

    /**
     * Payload sent with the command. The UUID field needs the custom serializer because
     * kotlinx.serialization has no built-in serializer for java.util.UUID, and cursor defaults to
     * null when no position is given.
     */
    @Serializable
    class Input(
        @Serializable(UUIDSerializer::class) val textBlockId: UUID,
        val externalControlState: ExternalControlState,
        val contentRef: ContentRef,
        val cursor: Int? = null
    )

    /**
     * Evaluated once, when the command is constructed, so the destination block's id and external
     * control state are read at that moment. The ContentRef names the source block, how many
     * clusters to take and the optional range, with its last argument left null.
     */
    override val inputParameters =
        Input(
            textBlockId = destTextBlock.id,
            externalControlState = destTextBlock.externalControlState,
            contentRef = ContentRef(srcTextBlockId, numberOfClusters, clusterRange, null),
            cursor = cursor
        )
    /**
     * Serializer for the Input type above; it must match the type argument passed to the base
     * class.
     */
    override val inputSerializer = Input.serializer()
}
