/*
 * Realm model for one link between a schedule and a document: two plain integer ids plus optional
 * settings held as nullable types, so an absent value stays distinct from false or zero. It
 * implements AlritorModel with itself as the type argument and keeps the id that interface
 * requires in the class body. Each realmGet/realmSet pair below only returns or assigns its
 * backing property, so reads through them match direct property access.
 */
package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.annotations.ReadOnly
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject

@ReadOnly
open class DocumentsSchedule(
    open var schedule_id: Int = 0,
    open var document_id: Int = 0,
    open var required: Boolean? = null,
    open var auto_download: Boolean? = null,
    open var field_access_level: Int? = null,
    open var preserve_edits: Boolean? = null

) : RealmObject(),
    AlritorModel<DocumentsSchedule>
{
    /**
     * No constructor parameter sets this, so a new instance has id 0 until it is assigned.
     */
    override var id: Int = 0

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$schedule_id`(): Int = schedule_id
    open fun `realmSet$schedule_id`(value: Int) { schedule_id = value }
    open fun `realmGet$document_id`(): Int = document_id
    open fun `realmSet$document_id`(value: Int) { document_id = value }
    open fun `realmGet$required`(): Boolean? = required
    open fun `realmSet$required`(value: Boolean?) { required = value }
    open fun `realmGet$auto_download`(): Boolean? = auto_download
    open fun `realmSet$auto_download`(value: Boolean?) { auto_download = value }
    open fun `realmGet$field_access_level`(): Int? = field_access_level
    open fun `realmSet$field_access_level`(value: Int?) { field_access_level = value }
    open fun `realmGet$preserve_edits`(): Boolean? = preserve_edits
    open fun `realmSet$preserve_edits`(value: Boolean?) { preserve_edits = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
