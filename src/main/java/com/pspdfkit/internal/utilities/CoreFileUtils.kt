package com.pspdfkit.internal.utilities

import com.pspdfkit.document.DocumentSource
import com.pspdfkit.document.providers.DataProvider
import java.io.File

/** File helpers for document sources. */
object CoreFileUtils {
    /** Size in bytes of the source's file or data, or -1 when it can't be told. */
    @JvmStatic
    fun getFileSize(documentSource: DocumentSource): Long {
        documentSource.fileUri?.path?.let { path ->
            val file = File(path)
            return if (file.exists()) file.length() else DataProvider.FILE_SIZE_UNKNOWN
        }
        return documentSource.dataProvider?.size ?: DataProvider.FILE_SIZE_UNKNOWN
    }
}
