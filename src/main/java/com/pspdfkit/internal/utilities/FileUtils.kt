package com.pspdfkit.internal.utilities

import android.net.Uri

/** File name helpers. */
object FileUtils {
    /** The last path segment of [uri] without its extension ("a/b/report.pdf" gives "report"), or null. */
    @JvmStatic
    fun getFileNameWithoutExtension(uri: Uri): String? {
        val name = uri.lastPathSegment ?: return null
        val dot = name.lastIndexOf('.')
        return if (dot > 0) name.substring(0, dot) else name
    }
}
