/*
 * Keeps sync changes to equipment and materials consistent with whether their types are active.
 * validate returns true to reject a change and false to let it through, and it throws
 * RealmObjectMissingException when a row it needs to read is absent instead of deciding. An insert
 * is never rejected here: an active equipment or material whose type is inactive is rewritten in
 * place as inactive through change.value, so the caller goes on with the altered change. Updates
 * to "active" on a type or an item, and updates to an item's type id, are judged against the rows
 * currently stored in the realm.
 */
package com.alritor.crewtracksandroid.sync.validators

import app.sync.RemappedIdMap
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.Equipment
import com.alritor.crewtracksandroid.models.EquipmentType
import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.MaterialType
import com.alritor.crewtracksandroid.models.util.AlritorModel
import com.alritor.crewtracksandroid.sync.changes.Change
import io.realm.Realm
import app.util2.ensureLoaded
import app.util2.whereEquals
import app.util2.findFirstOrNull

/**
 * Checks run in three blocks in order, and each block returns as soon as it can decide. Deletes
 * match none of them and end at the final false.
 */
class InactiveTypesValidator : SyncValidator() {
    /**
     * Lists the model classes that point at a type, not the type classes. It gates both the insert
     * rewrite and the type id update check.
     */
    val inactiveTypes = listOf(Equipment::class, Material::class)

    override fun validate(realm: Realm, change: Change, idMap: RemappedIdMap, expectDifferences: Boolean): Boolean {
        val modelClass = AlritorModel.getClassForName(change.model_name)

        // Inserted active models whose type is inactive are stored as inactive.
        if (change.is_insert && inactiveTypes.contains(modelClass.kotlin)) {
            when (modelClass.kotlin) {
                Equipment::class -> {
                    val equipment = gson.fromJson(change.value, Equipment::class.java)
                    // Inactive inserts are left unchanged, since they cannot conflict with an
                    // inactive type.
                    if (equipment.active) {
                        val equipmentTypeId = equipment.equipment_type_id
                        // A missing type throws instead of returning a verdict. For example, an
                        // insert naming equipment_type_id 9 with no stored EquipmentType 9 aborts
                        // validation.
                        val equipmentType = realm.where(EquipmentType::class.java).equalTo("id", equipmentTypeId).findFirstOrNull()

                        if (equipmentType != null) {
                            equipmentType.ensureLoaded()
                            // An active type means the insert passes as sent, so the method
                            // returns false straight away.
                            if (!equipmentType.active) {
                                equipment.active = false
                                // Re-serializes the whole model with the inherited gson, so the
                                // caller's Change now carries active = false.
                                change.value = gson.toJson(equipment)
                            } else return false
                        } else throw RealmObjectMissingException(EquipmentType::class.java, "id #$equipmentTypeId")
                    }
                }
                // Same as the equipment branch, applied to materials and MaterialType.
                Material::class -> {
                    val material = gson.fromJson(change.value, Material::class.java)
                    if (material.active) {
                        val materialTypeId = material.material_type_id
                        val materialType = realm.where(MaterialType::class.java).equalTo("id", materialTypeId).findFirstOrNull()

                        if (materialType != null) {
                            materialType.ensureLoaded()
                            if (!materialType.active) {
                                material.active = false
                                change.value = gson.toJson(material)
                            } else return false
                        } else throw RealmObjectMissingException(MaterialType::class.java, "id #$materialTypeId")
                    }
                }
            }
        }

        /**
         * Reject deactivating a type that active models still depend on,
         * and activating a model whose type is inactive.
         */
        if (change.is_update && change.attribute_name == "active") {
            // Only the exact string "true" counts as activating; any other value, such as "1", is
            // treated as deactivating.
            val newState = change.value == "true"

            when (modelClass.kotlin) {
                EquipmentType::class -> {
                    // Activating a type is always allowed. Deactivating it is rejected while any
                    // active equipment still uses it. For example, type 7 with two active pieces
                    // of equipment gives a count of 2, so the change is rejected.
                    if (newState) return false

                    /**
                     * Active equipment that still depends on this type is an error.
                     */
                    return realm.where(Equipment::class.java)
                            .whereEquals(Equipment::equipment_type_id, change.model_id)
                            .whereEquals(Equipment::active, true).count() > 0
                }
                MaterialType::class -> {
                    if (newState) return false

                    return realm.where(Material::class.java)
                            .whereEquals(Material::material_type_id, change.model_id)
                            .whereEquals(Material::active, true).count() > 0
                }
                // Deactivating equipment is always allowed. Activating it is rejected when the
                // type stored on the equipment row is inactive, so a pending type id change in the
                // same batch is not taken into account.
                Equipment::class -> {
                    if (!newState) return false

                    val equipment = realm.where(Equipment::class.java).equalTo("id", change.model_id).findFirstOrNull()

                    if (equipment != null) {
                        equipment.ensureLoaded()

                        val equipmentTypeId = equipment.equipment_type_id
                        val equipmentType = realm.where(EquipmentType::class.java).equalTo("id", equipmentTypeId).findFirstOrNull()

                        if (equipmentType != null) {
                            equipmentType.ensureLoaded()
                            return !equipmentType.active
                        } else throw RealmObjectMissingException(EquipmentType::class.java, "id #$equipmentTypeId")
                    } else throw RealmObjectMissingException(Equipment::class.java, "id #${change.model_id}")
                }
                // Mirrors the equipment activation check, reading the stored material and its
                // MaterialType.
                Material::class -> {
                    if (!newState) return false

                    val material = realm.where(Material::class.java).equalTo("id", change.model_id).findFirstOrNull()

                    if (material != null) {
                        material.ensureLoaded()

                        val materialTypeId = material.material_type_id
                        val materialType = realm.where(MaterialType::class.java).equalTo("id", materialTypeId).findFirstOrNull()

                        if (materialType != null) {
                            materialType.ensureLoaded()
                            return !materialType.active
                        } else throw RealmObjectMissingException(MaterialType::class.java, "id #$materialTypeId")
                    } else throw RealmObjectMissingException(Material::class.java, "id #${change.model_id}")
                }
            }
        }

        /**
         * Reject updates that make active models refer to inactive types.
         */
        if (change.is_update && inactiveTypes.contains(modelClass.kotlin))
            // Only Equipment and Material updates reach this block. The attribute name picks the
            // branch, and any other attribute falls through to the final false.
            when (change.attribute_name) {
                "equipment_type_id" -> {
                    val equipment = realm.where(Equipment::class.java).equalTo("id", change.model_id).findFirstOrNull()
                    if (equipment != null) {
                        equipment.ensureLoaded()
                        // Inactive equipment may point at any type, so it passes without the
                        // lookup.
                        if (equipment.active) {
                            // change.value must be a plain integer here, because toInt throws on
                            // anything else.
                            val newEquipmentTypeId = change.value.toInt()
                            val equipmentType = realm.where(EquipmentType::class.java).equalTo("id", newEquipmentTypeId).findFirstOrNull()

                            if (equipmentType != null) {
                                equipmentType.ensureLoaded()

                                // Reject if active equipment is made dependent on an inactive type.
                                return !equipmentType.active
                            } else throw RealmObjectMissingException(EquipmentType::class.java, "id #$newEquipmentTypeId")
                        }
                    } else throw RealmObjectMissingException(Equipment::class.java, "id #${change.model_id}")
                }
                "material_type_id" -> {
                    val material = realm.where(Material::class.java).equalTo("id", change.model_id).findFirstOrNull()
                    if (material != null) {
                        material.ensureLoaded()
                        // Inactive material is let through without checking the new type.
                        if (material.active) {
                            val newMaterialTypeId = change.value.toInt()
                            val materialType = realm.where(MaterialType::class.java).equalTo("id", newMaterialTypeId).findFirstOrNull()

                            if (materialType != null) {
                                materialType.ensureLoaded()

                                // Reject if active material is made dependent on an inactive type.
                                return !materialType.active
                            } else throw RealmObjectMissingException(MaterialType::class.java, "id #$newMaterialTypeId")
                        }
                    } else throw RealmObjectMissingException(Material::class.java, "id #${change.model_id}")
                }
            }

        // Covers every change no check above decided, so those changes pass.
        return false
    }
}
