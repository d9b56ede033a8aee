/*
 * A click handler whose fixed integer mode picks which part of a PelviRioDialog's data to change,
 * keeping pelviRioSnapShot, the dialog's binding and its per-item view maps in step. Most modes
 * find their target through the clicked view's tag: an Int id for top-level items, or a
 * "parentId:itemId" string for items nested in a group or phase. Before notes are dropped, their
 * numeric photo ids are added to the dialog's deletedPhotoIds. Mode 7 adds a row rather than
 * removing one, and any mode above 8 clears every note.
 */
package app.pelvirio

import android.view.View
import android.widget.LinearLayout

class PelviRioRemoveListener(
    private val mode: Int,
    private val fragment: PelviRioDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            // Mode 0 empties all property groups at once and hides the section title and divider,
            // since nothing is left under them.
            0 -> {
                fragment.pelviRioSnapShot.property_groups.clear()
                fragment.binding.propertyGroupLayout.removeAllViews()
                fragment.binding.propertyGroupsTitle.visibility = View.GONE
                fragment.binding.propertyGroupsDivider.visibility = View.GONE
            }

            1 -> {
                // The tag must be an Int here, or the cast throws; the same id is the key into
                // phaseViews.
                val id = v.tag as Int
                for (phase in fragment.pelviRioSnapShot.phases) {
                    if (phase.id == id) {
                        fragment.pelviRioSnapShot.phases.remove(phase)
                        val view = fragment.phaseViews[id] as View?
                        if (view != null) fragment.binding.phaseLayout.removeView(view)
                        // The loop stops right after the remove, so iteration never carries on
                        // over the changed list, and only the first phase with that id is removed.
                        break
                    }
                }
            }

            2 -> {
                val id = v.tag as Int
                for (group in fragment.pelviRioSnapShot.property_groups) {
                    if (group.id == id) {
                        fragment.pelviRioSnapShot.property_groups.remove(group)
                        val view = fragment.propertyGroupViews[id] as View?
                        if (view != null) fragment.binding.propertyGroupLayout.removeView(view)
                        break
                    }
                }
            }

            3 -> {
                val id = v.tag as Int
                for (nsnote in fragment.pelviRioSnapShot.notes) {
                    if (nsnote.id == id) {
                        val photos = nsnote.photos
                        // Photo entries that don't parse as an Int are skipped, so photos ["15",
                        // "abc"] add only 15.
                        val deletedIds = photos.mapNotNull { it.toIntOrNull() }
                        fragment.deletedPhotoIds.addAll(deletedIds)

                        fragment.pelviRioSnapShot.notes.remove(nsnote)
                        val view = fragment.noteViews[id] as View?
                        if (view != null) {
                            fragment.binding.noteContentLayout.removeView(view)
                        }
                        fragment.pelviRioSnapShot.notes.remove(nsnote)
                        // The notes title and divider are hidden only once the last note is gone.
                        if (fragment.pelviRioSnapShot.notes.isEmpty()) {
                            fragment.binding.notesTitle.visibility = View.GONE
                            fragment.binding.notesDivider.visibility = View.GONE
                        }
                        break
                    }
                }
            }

            4 -> {
                // The tag holds "<parentId>:<itemId>"
                val key = v.tag as String
                // A tag of "12:7" gives groupId 12 and propertyId 7; both parts must be integers,
                // or toInt throws.
                val (groupStr, propertyStr) = key.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val groupId = groupStr.toInt()
                val propertyId = propertyStr.toInt()
                // The view map is keyed by the full tag string, while the layout list is indexed
                // by the group id.
                val view = fragment.propertyViews[key] as View?
                fragment.propertyLayouts[groupId].removeView(view)

                // The flag lets the outer loop stop once the inner loop has removed the property,
                // rather than scanning the remaining groups.
                var removed = false
                for (group in fragment.pelviRioSnapShot.property_groups) {
                    if (groupId == group.id) {
                        for (property in group.properties) {
                            if (propertyId == property.id) {
                                group.properties.remove(property)
                                removed = true
                                break
                            }
                        }
                    }
                    if (removed) break
                }
            }

            5 -> {
                // Same pattern as mode 4, for a phase's equipment, with a "phaseId:equipmentId"
                // tag.
                val key = v.tag as String
                val (phaseStr, equipmentStr) = key.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val phaseId = phaseStr.toInt()
                val equipmentId = equipmentStr.toInt()
                val view = fragment.equipmentViews[key] as View?
                fragment.phaseEquipmentLayouts[phaseId].removeView(view)

                var removed = false
                for (phase in fragment.pelviRioSnapShot.phases) {
                    if (phaseId == phase.id) {
                        for (equipment in phase.equipment) {
                            if (equipmentId == equipment.id) {
                                phase.equipment.remove(equipment)
                                removed = true
                                break
                            }
                        }
                    }
                    if (removed) break
                }
            }

            6 -> {
                // Same pattern again, for a phase's materials, with a "phaseId:materialId" tag.
                val key = v.tag as String
                val (phaseStr, materialStr) = key.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val phaseId = phaseStr.toInt()
                val materialId = materialStr.toInt()
                val view = fragment.materialViews[key] as View?
                fragment.phaseMaterialLayouts[phaseId].removeView(view)

                var removed = false
                for (phase in fragment.pelviRioSnapShot.phases) {
                    if (phaseId == phase.id) {
                        for (material in phase.materials) {
                            if (materialId == material.id) {
                                phase.materials.remove(material)
                                removed = true
                                break
                            }
                        }
                    }
                    if (removed) break
                }
            }

            7 -> {
                // The row is added with null rather than taken from a tag.
                fragment.addAdditionalRow(null)
            }

            8 -> {
                val id = v.tag as Int
                // The row is found by its Int tag, and its position in additionalRows is used to
                // remove it from both the layout and the list, so the two must hold the same rows
                // in the same order.
                val linearLayout = fragment.binding.additionalRowsLayout.findViewWithTag<LinearLayout>(id)
                val index = fragment.additionalRows.indexOf(linearLayout)
                fragment.binding.additionalRowsLayout.removeViewAt(index)
                fragment.additionalRows.removeAt(index)
                // Removing the last row unchecks the additional-rows checkbox.
                if (fragment.additionalRows.size == 0) {
                    fragment.binding.additionalRowsCheckBox.isChecked = false
                }
            }

            else -> {
                // Photo ids are collected from every note first, because all notes are cleared
                // right after.
                for (note in fragment.pelviRioSnapShot.notes) {
                    val photos = note.photos
                    val deletedIds = photos.mapNotNull { it.toIntOrNull() }
                    fragment.deletedPhotoIds.addAll(deletedIds)
                }
                fragment.pelviRioSnapShot.notes.clear()
                val noteContentLayout = fragment.binding.noteContentLayout
                noteContentLayout.removeAllViews()
                fragment.binding.notesTitle.visibility = View.GONE
                fragment.binding.notesDivider.visibility = View.GONE
            }
        }
    }
}
