package com.alritor.crewtracksandroid.models.unsynced

import io.realm.RealmObject

/**
 * Defaults on every parameter give Realm the no-argument constructor it needs.
 */
open class PdfAutofillMeta(fsKey: String = "", hasAutofillFields: Boolean = false) : RealmObject() {
    var fsKey: String = fsKey
    var hasAutofillFields: Boolean = hasAutofillFields

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$fsKey`(): String = fsKey
    open fun `realmSet$fsKey`(value: String) { fsKey = value }
    open fun `realmGet$hasAutofillFields`(): Boolean = hasAutofillFields
    open fun `realmSet$hasAutofillFields`(value: Boolean) { hasAutofillFields = value }
}
