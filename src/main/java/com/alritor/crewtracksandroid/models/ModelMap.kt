package com.alritor.crewtracksandroid.models

import app.util2.findAllAndRegister
import com.alritor.crewtracksandroid.models.annotations.ReadOnly
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where

@ReadOnly
open class ModelMap(open var name: String = "") : RealmObject(), AlritorModel<ModelMap> {

    @PrimaryKey
    override var id: Int = 0

    companion object {

        /**
         * Maps name to id. An empty table gives an empty map, and when two rows share a name, the
         * later one in query order wins.
         */
        fun getMap(realm: Realm): Map<String, Int> {
            val query = realm.where<ModelMap>()
            val objs = query.findAllAndRegister()
            val ret = HashMap<String, Int>()
            for (phase in objs) {
                ret[phase.name] = phase.id
            }
            return ret
        }
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
    open fun `realmGet$name`(): String = name
    open fun `realmSet$name`(value: String) { name = value }
}
