/*
 * Builds a 'u' change for one attribute and keeps both the new value and the previous value. Only
 * the new value takes part in equality and hashing.
 */
package com.alritor.crewtracksandroid.sync.changes

class UpdateChange(modelName: String, modelId: Int, attributeName: String, newValue: String, oldValue: String) : Change() {
    init {
        change_type = 'u'
        this.model_name = modelName
        this.model_id = modelId
        this.attribute_name = attributeName
        this.value = newValue
        this.old_value = oldValue
    }

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        if (other !is UpdateChange) return false
        // old_value is ignored. Two updates that set attribute "name" on the same row to "B" are
        // equal even when they started from different old values.
        return attribute_name == other.attribute_name && value == other.value
    }

    override fun hashCode(): Int {
        var h = super.hashCode() * 31
        // attribute_name is always set by the constructor, so it feeds a real string hash into the
        // result.
        h = (h + this.attribute_name.hashCode()) * 31
        h += value.hashCode()
        return h
    }

    override fun toString(): String {
        return "Update: $model_name id: $model_id attribute: '$attribute_name' value: $value"
    }
}
