package com.pspdfkit.internal.contentediting.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The range selection mode. */
@Serializable
internal enum class SelectionRangeMode {
    /** The selection is composed of characters. */
    @SerialName("characters")
    CHARACTERS,

    /** The selection is composed of words. */
    @SerialName("words")
    WORDS
}
