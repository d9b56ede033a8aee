/*
 * Reads and writes the document's PDF Info-dictionary metadata through the native metadata handle,
 * with typed accessors for the standard keys. Writes go through set, which checks canEdit, stores
 * the value natively, copies standard keys into the shared standardMetadata map and marks the
 * metadata dirty, all under the object lock. The typed getters read that map rather than the
 * native handle, so it stays current only if standard keys are changed through set. get and
 * getMetadata query the native handle directly.
 */
package com.pspdfkit.internal.document.metadata

import android.text.TextUtils

import com.pspdfkit.document.PdfValue
import com.pspdfkit.document.metadata.DocumentPdfMetadata
import com.pspdfkit.internal.document.MetadataConverters
import com.pspdfkit.internal.jni.NativeDateUtilities
import com.pspdfkit.internal.model.InternalPdfDocument

import java.util.Date

internal class DocumentPdfMetadataImpl(document: InternalPdfDocument, canEdit: Boolean) :
    DocumentMetadata(document, canEdit),
    DocumentPdfMetadata {

    companion object {
        private const val PDF_METADATA_TITLE = "Title"
        private const val PDF_METADATA_AUTHOR = "Author"
        private const val PDF_METADATA_SUBJECT = "Subject"
        private const val PDF_METADATA_KEYWORDS = "Keywords"
        private const val PDF_METADATA_CREATOR = "Creator"
        private const val PDF_METADATA_PRODUCER = "Producer"
        private const val PDF_METADATA_CREATION_DATE = "CreationDate"
        private const val PDF_METADATA_MODIFICATION_DATE = "ModDate"

        /**
         * Keys that set also copies into standardMetadata; any other key is stored only natively.
         */
        private val STANDARD_METADATA_KEYS = listOf(
            PDF_METADATA_TITLE,
            PDF_METADATA_AUTHOR,
            PDF_METADATA_SUBJECT,
            PDF_METADATA_KEYWORDS,
            PDF_METADATA_CREATOR,
            PDF_METADATA_PRODUCER,
            PDF_METADATA_CREATION_DATE,
            PDF_METADATA_MODIFICATION_DATE
        )
    }

    /**
     * Reads straight from the native handle, not from standardMetadata, and without taking the
     * lock.
     */
    override fun get(key: String): PdfValue? {
        return MetadataConverters.nativePdfObjectToPdfValue(nativeDocumentMetadata.getFromPDF(key, 0))
    }

    override fun set(key: String, value: PdfValue?) {
        // The check runs before the lock, so a read-only instance throws without touching native
        // state or the dirty flag.
        if (!canEdit) throw UnsupportedOperationException("Document metadata are read-only!")
        synchronized(this) {
            nativeDocumentMetadata.setInPDF(key, MetadataConverters.pdfValueToNativePdfObject(value), 0)

            // Update shortcuts map if needed.
            if (STANDARD_METADATA_KEYS.contains(key)) {
                // A null value removes the key from the shortcut map, so the matching getter
                // returns null afterwards.
                if (value == null) {
                    standardMetadata.remove(key)
                } else {
                    // Stored as the value's string form, which the typed getters, including the
                    // date parsers, read back.
                    standardMetadata.put(key, value.string)
                }
            }

            // Set metadata dirty.
            dirty = true
        }
    }

    /**
     * Like the other string getters, this reads only the shortcut map.
     */
    override fun getTitle(): String? {
        return standardMetadata[PDF_METADATA_TITLE]
    }

    override fun setTitle(title: String?) {
        set(PDF_METADATA_TITLE, title?.let { PdfValue(it) })
    }

    override fun getAuthor(): String? {
        return standardMetadata[PDF_METADATA_AUTHOR]
    }

    override fun setAuthor(author: String?) {
        set(PDF_METADATA_AUTHOR, author?.let { PdfValue(it) })
    }

    override fun getSubject(): String? {
        return standardMetadata[PDF_METADATA_SUBJECT]
    }

    override fun setSubject(subject: String?) {
        set(PDF_METADATA_SUBJECT, subject?.let { PdfValue(it) })
    }

    override fun getKeywords(): List<String>? {
        val keywords = standardMetadata[PDF_METADATA_KEYWORDS] ?: return null

        val keywordList = ArrayList<String>()
        // Splits on commas with any surrounding whitespace; for example "a , b,,c" gives a, b, an
        // empty entry and c, and the loop below drops the empty entry, leaving [a, b, c].
        val splitKeywords = keywords.split("\\s*,\\s*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (keyword in splitKeywords) {
            if (!TextUtils.isEmpty(keyword)) {
                keywordList.add(keyword)
            }
        }
        // An empty stored string yields null rather than an empty list.
        return if (keywords.isEmpty()) null else keywordList
    }

    override fun setKeywords(keywords: List<String>?) {
        // A null or empty list removes the key; otherwise non-empty entries are joined with
        // commas, so [a, "", b] becomes "a,b".
        if (keywords != null && !keywords.isEmpty()) {
            val sb = StringBuilder()
            for (i in keywords.indices) {
                if (!TextUtils.isEmpty(keywords[i])) {
                    sb.append(keywords[i])
                    if (i < keywords.size - 1) {
                        sb.append(",")
                    }
                }
            }
            set(PDF_METADATA_KEYWORDS, PdfValue(sb.toString()))
        } else {
            set(PDF_METADATA_KEYWORDS, null)
        }
    }

    override fun getCreator(): String? {
        return standardMetadata[PDF_METADATA_CREATOR]
    }

    override fun setCreator(creator: String?) {
        set(PDF_METADATA_CREATOR, creator?.let { PdfValue(it) })
    }

    override fun getProducer(): String? {
        return standardMetadata[PDF_METADATA_PRODUCER]
    }

    override fun setProducer(producer: String?) {
        set(PDF_METADATA_PRODUCER, producer?.let { PdfValue(it) })
    }

    override fun getCreationDate(): Date? {
        // The native date utilities convert the stored string back to a Date; the setter writes it
        // in the form pdfDateToString produces.
        val creationDate = standardMetadata[PDF_METADATA_CREATION_DATE] ?: return null
        return NativeDateUtilities.stringToPdfDate(creationDate)
    }

    override fun setCreationDate(creationDate: Date?) {
        if (creationDate == null) {
            set(PDF_METADATA_CREATION_DATE, null)
        } else {
            val dateString = NativeDateUtilities.pdfDateToString(creationDate)
            set(PDF_METADATA_CREATION_DATE, PdfValue(dateString))
        }
    }

    override fun getModificationDate(): Date? {
        val modificationDate = standardMetadata[PDF_METADATA_MODIFICATION_DATE] ?: return null
        return NativeDateUtilities.stringToPdfDate(modificationDate)
    }

    override fun setModificationDate(modificationDate: Date?) {
        if (modificationDate == null) {
            set(PDF_METADATA_MODIFICATION_DATE, null)
        } else {
            val dateString = NativeDateUtilities.pdfDateToString(modificationDate)
            set(PDF_METADATA_MODIFICATION_DATE, PdfValue(dateString))
        }
    }

    /**
     * Builds a new map from every top-level key the native handle reports, skipping keys whose
     * value converts to null; edits to the returned map do not reach the document.
     */
    override fun getMetadata(): Map<String, PdfValue> {
        val metadata: MutableMap<String, PdfValue> = HashMap()
        synchronized(this) {
            for (key in nativeDocumentMetadata.getTopLevelKeysFromPDF(0)) {
                val value = MetadataConverters.nativePdfObjectToPdfValue(nativeDocumentMetadata.getFromPDF(key, 0))
                if (value != null) {
                    metadata[key] = value
                }
            }
        }
        return metadata
    }
}
