/*
 * Holds per-document download flags as a Realm row keyed by document_id. onDownloaded resets two
 * of those flags after a download, and getDownloadMeta looks a row up, but only through the Realm
 * opened with the download-meta configuration.
 */
package com.alritor.crewtracksandroid.models.unsynced

import app.featureflags.RealmConfigs
import io.realm.Realm
import io.realm.RealmObject

open class DownloadMeta(
    var document_id: Int = 0,
    var explicitlyDeleted: Boolean = false,
    var noSpaceWarningShown: Boolean = false,
    var explicitlyDownloadedAfterThreshold: Boolean? = null
) :
    RealmObject() {
    /**
     * Clears both flags once a document is downloaded; explicitlyDownloadedAfterThreshold is left
     * unchanged.
     */
    fun onDownloaded() {
        explicitlyDeleted = false
        noSpaceWarningShown = false
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$document_id`(): Int = document_id
    open fun `realmSet$document_id`(value: Int) { document_id = value }
    open fun `realmGet$explicitlyDeleted`(): Boolean = explicitlyDeleted
    open fun `realmSet$explicitlyDeleted`(value: Boolean) { explicitlyDeleted = value }
    open fun `realmGet$noSpaceWarningShown`(): Boolean = noSpaceWarningShown
    open fun `realmSet$noSpaceWarningShown`(value: Boolean) { noSpaceWarningShown = value }
    open fun `realmGet$explicitlyDownloadedAfterThreshold`(): Boolean? = explicitlyDownloadedAfterThreshold
    open fun `realmSet$explicitlyDownloadedAfterThreshold`(value: Boolean?) { explicitlyDownloadedAfterThreshold = value }
}

fun getDownloadMeta(metaRealm: Realm, documentId: Int): DownloadMeta? {
    // The message block throws IllegalArgumentException itself, so a wrong Realm raises that
    // rather than check's usual IllegalStateException.
    check(metaRealm.getConfiguration() == RealmConfigs.downloadMetaConfig) {
        throw IllegalArgumentException(
            "getDownloadMeta called with incorrect Realm instance"
        )
    }
    val realmResults = metaRealm
        .where(
            DownloadMeta::class.java
        ).equalTo("document_id", documentId)
    // Returns null when no row has this document_id.
    return realmResults.findFirst()
}
