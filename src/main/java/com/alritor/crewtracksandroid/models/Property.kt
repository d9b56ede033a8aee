/*
 * Realm-stored description of one property within a property group: its name, labels, datatype,
 * unit, order, layout, and optional choices and validation text. It also offers a check for
 * boolean datatypes and explicit get/set accessor pairs for every stored field.
 */
package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor that
 * Realm uses to create instances.
 */
open class Property(var property_group_id: Int = 0,
                    var name: String = "",
                    var display_name: String? = null,
                    var description: String? = null,
                    var datatype: String = "",
                    var unit: String? = null,
                    var required: Boolean = false,
                    var sequence: Int = 0,
                    var layout_cols: String = "",
                    var disabled: Boolean = false,
                    var choices : String? = null,
                    var validation: String? = null) : RealmObject(), AlritorModel<Property> {

    override var id: Int = 0

    /**
     * Computed from datatype on each read, with no field of its own; the match is exact and
     * case-sensitive, so "bool" gives true but "Boolean" gives false.
     */
    val isBoolean: Boolean
            get() = this.datatype == "boolean" || this.datatype == "bool"

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$property_group_id`(): Int = property_group_id
    /**
     * Each setter assigns the Kotlin property and each getter returns it, so on a plain instance a
     * get returns whatever the paired set last stored.
     */
    open fun `realmSet$property_group_id`(value: Int) { property_group_id = value }
    open fun `realmGet$name`(): String = name
    open fun `realmSet$name`(value: String) { name = value }
    open fun `realmGet$display_name`(): String? = display_name
    open fun `realmSet$display_name`(value: String?) { display_name = value }
    open fun `realmGet$description`(): String? = description
    open fun `realmSet$description`(value: String?) { description = value }
    open fun `realmGet$datatype`(): String = datatype
    open fun `realmSet$datatype`(value: String) { datatype = value }
    open fun `realmGet$unit`(): String? = unit
    open fun `realmSet$unit`(value: String?) { unit = value }
    open fun `realmGet$required`(): Boolean = required
    open fun `realmSet$required`(value: Boolean) { required = value }
    open fun `realmGet$sequence`(): Int = sequence
    open fun `realmSet$sequence`(value: Int) { sequence = value }
    open fun `realmGet$layout_cols`(): String = layout_cols
    open fun `realmSet$layout_cols`(value: String) { layout_cols = value }
    open fun `realmGet$disabled`(): Boolean = disabled
    open fun `realmSet$disabled`(value: Boolean) { disabled = value }
    open fun `realmGet$choices`(): String? = choices
    open fun `realmSet$choices`(value: String?) { choices = value }
    open fun `realmGet$validation`(): String? = validation
    open fun `realmSet$validation`(value: String?) { validation = value }
    /**
     * The id pair covers the value overridden from AlritorModel.
     */
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
