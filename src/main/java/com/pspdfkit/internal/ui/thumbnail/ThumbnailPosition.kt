package com.pspdfkit.internal.ui.thumbnail

import com.pspdfkit.utils.Size

/**
 * Represents the position and size of a thumbnail on the thumbnail bar.
 *
 * @param pageIndex The page index of a page represented by this thumbnail.
 * @param thumbnailPositionX The x position of the thumbnail on the thumbnail bar.
 * @param thumbnailSize The size of the thumbnail.
 */
data class ThumbnailPosition(val pageIndex: Int, val thumbnailPositionX: Int, val thumbnailSize: Size)
