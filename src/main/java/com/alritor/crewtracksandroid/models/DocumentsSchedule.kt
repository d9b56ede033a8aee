package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.annotations.ReadOnly
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject

/**
 * Every property has a default so Realm can create instances through the no-argument constructor
 * it requires.
 */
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
    override var id: Int = 0
}
