/*
 * Builds an 'i' change that carries the new value. Two inserts are equal only if the type, model,
 * id and value all match.
 */
package com.alritor.crewtracksandroid.sync.changes

class InsertChange(modelName: String, newValue: String, modelId: Int) : Change() {
    init {
        change_type = 'i'
        this.model_name = modelName
        this.value = newValue
        this.model_id = modelId
    }

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        if (other !is InsertChange) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        // Mixes value into the base hash, which keeps hashing consistent with equals, where value
        // also has to match.
        var h = super.hashCode() * 31
        h += value.hashCode()
        return h
    }

    override fun toString(): String {
        return "Insert: $model_name value: $value"
    }
}
