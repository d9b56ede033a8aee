package com.pspdfkit.internal.contentediting.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Horizontal alignment of the text of a content editing text block. */
@Serializable
enum class Alignment {
    @SerialName("begin")
    BEGIN,

    @SerialName("center")
    CENTER,

    @SerialName("end")
    END,

    @SerialName("justified")
    JUSTIFIED,
}
