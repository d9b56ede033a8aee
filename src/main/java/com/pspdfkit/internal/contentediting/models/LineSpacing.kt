package com.pspdfkit.internal.contentediting.models

import kotlinx.serialization.Serializable

/**
 * Describes line spacing through a bottom and a top offset.
 */
@Serializable
class LineSpacing(
    /** The bottom line spacing offset. */
    val bottom: Float,
    /** The top line spacing offset. */
    val top: Float
)
