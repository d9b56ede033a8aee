package app.media

import android.net.Uri

/**
 * The photos edited during a job sign-off: note id -> (file record id -> the edited image's uri).
 */
class PhotoUriStore(initialCapacity: Int) {
    val items: MutableMap<Int, MutableMap<Int, Uri>> = HashMap(initialCapacity)

    val uris: Map<Int, Map<Int, Uri>> get() = items

    fun uriFor(noteId: Int, fileId: Int): Uri? = items[noteId]?.get(fileId)

    fun replacementUri(noteId: Int, fileId: Int): Uri? = uriFor(noteId, fileId)
}
