/*
 * Builds a 'd' change for a model row and stores the old value in value. Equality and hashing come
 * from Change alone.
 */
package com.alritor.crewtracksandroid.sync.changes

/**
 * This class represents a delete change.
 */
class DeleteChange(modelName: String, modelId: Int, oldValue: String) : Change() {
    init {
        change_type = 'd'
        this.model_name = modelName
        this.model_id = modelId
        this.value = oldValue
    }

    override fun toString(): String {
        return "Delete: $model_name id: $model_id"
    }
}
