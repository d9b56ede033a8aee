/*
 * Copies a material's id, name and unit type from Realm, together with the quantity from a
 * MaterialsPhase, into a plain object.
 */
package com.alritor.crewtracksandroid.models.unsynced

import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.MaterialsPhase
import app.util2.findFirstOrNull
import app.util2.toLocaleDouble
import io.realm.Realm

class PelviRioSnapShot_Material(realm: Realm, materialsPhase: MaterialsPhase) {
    var id: Int
    var name: String?
    var quantity: Double? = 0.0
    var unit_type: String?

    init {
        // Throws if the material row is missing.
        val mat = realm.where(Material::class.java).equalTo("id", materialsPhase.material_id).findFirstOrNull() ?: throw IllegalStateException("Couldn't find material #${materialsPhase.material_id}")
        this.id = mat.id
        this.name = mat.name
        // The quantity string is parsed with toLocaleDouble; a null quantity stays null and
        // replaces the 0.0 default.
        this.quantity = materialsPhase.quantity?.toLocaleDouble()
        this.unit_type = mat.unit_type
    }
}
