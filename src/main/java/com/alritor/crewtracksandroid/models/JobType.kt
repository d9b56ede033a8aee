package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.annotations.ReadOnly
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A kind of job the organization defines; jobs point at it through job_type_id. Server data only.
 */
@ReadOnly
open class JobType(
    var code: String = "",
    var name: String = "",
    var active: Boolean = false,
    var organization_id: Int = 0
) : RealmObject(), AlritorModel<JobType> {

    @PrimaryKey()
    override var id: Int = 0

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$code`(): String = code
    open fun `realmSet$code`(value: String) { code = value }
    open fun `realmGet$name`(): String = name
    open fun `realmSet$name`(value: String) { name = value }
    open fun `realmGet$active`(): Boolean = active
    open fun `realmSet$active`(value: Boolean) { active = value }
    open fun `realmGet$organization_id`(): Int = organization_id
    open fun `realmSet$organization_id`(value: Int) { organization_id = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
