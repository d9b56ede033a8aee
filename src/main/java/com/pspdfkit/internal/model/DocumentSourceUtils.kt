@file:JvmName("DocumentSourceUtils")

package com.pspdfkit.internal.model

import android.net.Uri
import com.pspdfkit.document.DocumentSource
import com.pspdfkit.document.providers.DataProvider
import com.pspdfkit.internal.utilities.FileUtils
import com.pspdfkit.internal.utilities.Utilities

/**
 * Title of the source: the file name without its extension for a file URI, otherwise whatever the
 * data provider reports, which may be null.
 */
internal val DocumentSource.title: String?
    get() = if (fileUri != null) {
        // checkNotNull is needed because fileUri is read again here and the earlier null test does
        // not smart-cast it; it throws only if the value changed between the two reads.
        FileUtils.getFileNameWithoutExtension(checkNotNull(fileUri) { "fileUri is null" })
    } else {
        dataProvider?.getTitle()
    }

/**
 * Extract a [List] of [DocumentSource] from multiple [DataProvider]s and optional passwords.
 *
 * @param sources A [List] of [DataProvider] instances used for creating the [DocumentSource] instances.
 * @param passwords A [List] if passwords for opening the documents and a one to one
 * mapping with [sources] entries where each entry is a password for the [DocumentSource] that is created
 * from that [DataProvider].
 * @param contentSignatures A [List] if content signatures for opening the documents and a one to one
 * mapping with [sources] entries where each entry is a content signature for the [DocumentSource] that is created
 * from that [DataProvider].
 * @return A [List] of [DocumentSource] each containing a [DataProvider] instance and a password combination.
 */
@JvmOverloads
internal fun getDocumentSourcesFromDataProviders(
    sources: List<DataProvider>,
    passwords: List<String>? = null,
    contentSignatures: List<String>? = null
): List<DocumentSource> {
    // Output keeps the order and size of sources: one DocumentSource per provider, sized up front.
    val documentSources = ArrayList<DocumentSource>(sources.size)
    for (index in sources.indices) {
        // Passwords and content signatures are matched by index; a missing list or one shorter
        // than sources yields null for the remaining entries, and extra entries are ignored. With
        // three providers and passwords ["a"], only the first source gets a password.
        documentSources.add(
            DocumentSource(
                sources[index],
                Utilities.itemOrNull(passwords, index),
                Utilities.itemOrNull(contentSignatures, index)
            )
        )
    }
    return documentSources
}

/**
 * Extract a [List] of [DocumentSource] from multiple [android.net.Uri]s and optional passwords.
 *
 * @param uris A [List] of [android.net.Uri] instances used for creating the [DocumentSource] instances.
 * @param passwords A [List] if passwords for opening the documents and a one to one
 * mapping with [uris] entries where each entry is a password for the [DocumentSource] that is created
 * from that [android.net.Uri].
 * @return A [List] of [DocumentSource] each containing an [android.net.Uri] and a password combination.
 */
@JvmOverloads
internal fun getDocumentSourcesFromUris(
    uris: List<Uri>,
    passwords: List<String>? = null,
    contentSignatures: List<String>? = null
): List<DocumentSource> {
    val documentSources = ArrayList<DocumentSource>(uris.size)
    for (index in uris.indices) {
        // Same index pairing as for data providers: uris decide the length, and passwords or
        // contentSignatures that are absent or too short give null entries.
        documentSources.add(
            DocumentSource(
                uris[index],
                Utilities.itemOrNull(passwords, index),
                Utilities.itemOrNull(contentSignatures, index)
            )
        )
    }
    return documentSources
}
