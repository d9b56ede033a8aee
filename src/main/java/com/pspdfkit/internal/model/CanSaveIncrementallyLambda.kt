package com.pspdfkit.internal.model

import com.pspdfkit.document.providers.WritableDataProvider

/**
 * Tells whether the document can be saved incrementally: it must consist of a single source that is
 * either a file or a writable data provider supporting appending.
 */
internal class CanSaveIncrementallyLambda constructor(
    private val canSave: Boolean,
    private val document: InternalPdfDocument
) : Function0<Boolean> {
    /**
     * True only when saving is allowed and the document has exactly one source; a compound
     * document of several sources always gives false.
     */
    override fun invoke(): Boolean =
        if (canSave && document.documentSources.size == 1) {
            if (document.documentSources[0].isFileSource) {
                true
            } else {
                // A data provider qualifies only when it is writable and reports that it supports
                // appending; a read-only provider gives false.
                document.documentSources[0].dataProvider is WritableDataProvider &&
                    (document.documentSources[0].dataProvider as WritableDataProvider).supportsAppending()
            }
        } else {
            false
        }
}
