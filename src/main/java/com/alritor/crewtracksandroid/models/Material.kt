/*
 * Holds one material record as a Realm object whose constructor values are copied into mutable
 * properties, with a realmGet/realmSet accessor pair over each of those properties. The id is not
 * a constructor parameter, so it stays 0 until it is assigned. displayName combines code and name
 * for display.
 */
package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject

/**
 * The parameters are plain constructor parameters rather than properties, and the init block
 * copies them. Because every parameter has a default, Kotlin on the JVM also emits a no-argument
 * constructor, which Realm needs.
 */
open class Material(
    material_type_id: Int = 0,
    code: String = "",
    name: String? = null,
    unit_type: String = "",
    active: Boolean = false,
    description: String? = null,
    accounting_code_1: String? = null,
    accounting_code_2: String? = null,
    accounting_code_3: String? = null
) : RealmObject(), AlritorModel<Material> {
    /**
     * This property comes from AlritorModel, and no constructor argument sets it.
     */
    override var id = 0
    var material_type_id = 0
    var code: String = ""
    var name: String? = null
    var unit_type: String = ""
    var active = false
    var description: String? = null
    var accounting_code_1: String? = null
    var accounting_code_2: String? = null
    var accounting_code_3: String? = null

    /**
     * String templates print null as "null", so code "M1" with a null name gives "M1: null".
     */
    val displayName: String get() = "$code: $name"

    /**
     * Property initializers run first and this block runs after them, so the constructor values
     * replace the field defaults.
     */
    init {
        this.material_type_id = material_type_id
        this.code = code
        this.name = name
        this.unit_type = unit_type
        this.active = active
        this.description = description
        this.accounting_code_1 = accounting_code_1
        this.accounting_code_2 = accounting_code_2
        this.accounting_code_3 = accounting_code_3
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$material_type_id`(): Int = material_type_id
    open fun `realmSet$material_type_id`(value: Int) { material_type_id = value }
    open fun `realmGet$code`(): String = code
    open fun `realmSet$code`(value: String) { code = value }
    open fun `realmGet$name`(): String? = name
    open fun `realmSet$name`(value: String?) { name = value }
    open fun `realmGet$unit_type`(): String = unit_type
    open fun `realmSet$unit_type`(value: String) { unit_type = value }
    open fun `realmGet$active`(): Boolean = active
    open fun `realmSet$active`(value: Boolean) { active = value }
    open fun `realmGet$description`(): String? = description
    open fun `realmSet$description`(value: String?) { description = value }
    open fun `realmGet$accounting_code_1`(): String? = accounting_code_1
    open fun `realmSet$accounting_code_1`(value: String?) { accounting_code_1 = value }
    open fun `realmGet$accounting_code_2`(): String? = accounting_code_2
    open fun `realmSet$accounting_code_2`(value: String?) { accounting_code_2 = value }
    open fun `realmGet$accounting_code_3`(): String? = accounting_code_3
    open fun `realmSet$accounting_code_3`(value: String?) { accounting_code_3 = value }
    /**
     * This pair covers the overridden id, which the constructor never touches.
     */
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
