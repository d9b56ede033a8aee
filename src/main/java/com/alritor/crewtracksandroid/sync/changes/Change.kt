package com.alritor.crewtracksandroid.sync.changes

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.math.BigInteger

/**
 * This is the root type for all types of changes that can be made.
 */
open class Change : Serializable {

    @Expose
    var id: BigInteger? = null

    /**
     * The guid associate with the entry on the device.
     */
    @Expose
    var guid: String? = null

    @Expose
    var reference_id: Int? = null

    @Expose
    var cache_schedule_id: Int? = null

    /** The value of the primary key on the associated model.  */
    @Expose
    var model_id = 0

    /** The model associated with this change.  */
    @Expose
    var model_name = ""

    /** The type of the change: 'u' -> update, 'i' -> insert, 'd' -> delete.  */
    @Expose
    var change_type: Char? = null

    /** The name of the changed attribute.  */
    @Expose
    var attribute_name: String? = null

    /** The value carried by this change.  */
    @Expose
    var value = ""

    /** The previous value of the changed attribute.  */
    var old_value: String? = null

    @Expose
    var client_timepoint: String? = null

    @Expose
    var client_timezone_offset: Long? = null

    @Expose
    var server_diff: Int? = null

    @Expose
    var timepoint: String? = null

    @Expose
    var offline: Boolean? = null

    @Expose
    var user_id: Int? = null

    /** true if this change was saved to the server.  */
    var sentToServer: Boolean? = null

    val is_insert: Boolean get() = change_type == 'i'
    val is_update: Boolean get() = change_type == 'u'
    val is_delete: Boolean get() = change_type == 'd'

    /**
     * Two changes are equal on type, model name and model id only; value and attribute are left to
     * subclasses.
     */
    override fun equals(other: Any?): Boolean {
        // include subclasses in equality check
        if (other == null) return false
        // Any Change subclass may match a plain Change here; the subclasses then narrow the check.
        if (!Change::class.java.isAssignableFrom(other.javaClass)) return false

        if (other !is Change) return false
        return change_type == other.change_type && model_name == other.model_name && model_id == other.model_id
    }

    /**
     * Uses the same three fields as equals. A null change_type gives hashCode 0.
     */
    override fun hashCode(): Int {
        var h = (change_type.hashCode()) * 31
        h += 31 * model_name.hashCode()
        // Example: model_id 5 adds 5 to h. Int overflow just wraps around.
        h += model_id
        return h
    }

    override fun toString(): String {
        return "Change -> Type: $change_type, Model: $model_name, Id: $model_id, Attribute: $attribute_name, Value: $value"
    }
}
