package com.pspdfkit.internal.model

/**
 * Internal cache of pages, holding at most five entries.
 */
internal class PageCache internal constructor() :
    LinkedHashMap<Int, PdfPage>(5) {
    /**
     * Called after each insertion; returning true once a sixth page is added drops the eldest
     * entry, so at most five pages stay. The map keeps insertion order, so a read does not make an
     * entry younger.
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, PdfPage>?): Boolean {
        return size > 5
    }
}
