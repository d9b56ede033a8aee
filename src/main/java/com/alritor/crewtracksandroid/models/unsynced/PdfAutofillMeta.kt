package com.alritor.crewtracksandroid.models.unsynced

import io.realm.RealmObject

/**
 * Defaults on every parameter give Realm the no-argument constructor it needs.
 */
open class PdfAutofillMeta(fsKey: String = "", hasAutofillFields: Boolean = false) : RealmObject() {
    var fsKey: String = fsKey
    var hasAutofillFields: Boolean = hasAutofillFields
}
