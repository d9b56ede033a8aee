/*
 * Binds one inflated sign-off row to its data object and registers the row's views with the owning
 * dialog. invoke picks a branch by kind, casts first and second to the types that branch needs,
 * fills the texts and hides sections whose data is null or empty. It then attaches a
 * PelviRioRemoveListener, tags the button with the object's id and stores the row's views in the
 * dialog's collections under that id. Every lookup uses !!, so the inflated layout must contain
 * each id its branch touches, and a kind paired with the wrong objects fails at the casts.
 */
package app.rows

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.pelvirio.PelviRioDialog
import app.pelvirio.PelviRioRemoveListener
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.unsynced.PelviRioSnapShot_Note
import com.alritor.crewtracksandroid.models.unsynced.PelviRioSnapShot_Phase
import com.alritor.crewtracksandroid.models.unsynced.PelviRioSnapShot_PropertyGroup
import java.util.Locale

/**
 * Fills one row of the job sign-off summary once DialogController.enqueueInflate has inflated it:
 * kind 8 a job item (first = dialog, second = phase; row_phase_read_many), kind 9 a property group
 * (first = group, second = dialog; row_jso_properties), any other kind a note (first = note,
 * second = dialog; row_phase_note). Each row's remove button (PelviRioRemoveListener modes 1-3) shows only while the dialog is editable.
 * (app.compat.CameraInitTask.onViewInflated holds the same kinds with the per-row edit actions.)
 */
class RowInitializer(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            8 -> {
                val dialog = first as PelviRioDialog
                val phase = second as PelviRioSnapShot_Phase
                // The format string receives the code first and the name second.
                view.findViewById<TextView>(R.id.phase_title)!!.text =
                    String.format(dialog.activity.getString(R.string.job_item_title_format), phase.code, phase.name)
                // A null or empty description hides its whole layout rather than showing a blank
                // line.
                if (phase.description.isNullOrEmpty()) {
                    view.findViewById<View>(R.id.phase_description_layout)!!.visibility = View.GONE
                } else {
                    view.findViewById<TextView>(R.id.phase_description)!!.text = phase.description
                }
                // A null amount hides the amount block; otherwise the input shows the amount's own
                // toString, with the unit beside it.
                val amount = phase.amount_completed
                if (amount != null) {
                    view.findViewById<EditText>(R.id.amount_input)!!.setText(amount.toString())
                    view.findViewById<TextView>(R.id.amount_unit)!!.text = phase.unit_type
                } else {
                    view.findViewById<View>(R.id.amount_layout)!!.visibility = View.GONE
                }
                // Labor time is stored in seconds and shown as hours: 5400 seconds gives 1.5,
                // formatted in the device locale, so the decimal separator follows that locale.
                val seconds = phase.labor_seconds
                if (seconds != null) {
                    view.findViewById<EditText>(R.id.hours_input)!!.setText(
                        String.format(Locale.getDefault(), dialog.activity.getString(R.string.hours_input_format), seconds / 3600.0),
                    )
                } else {
                    view.findViewById<View>(R.id.hours_layout)!!.visibility = View.GONE
                }
                if (phase.equipment.isEmpty()) view.findViewById<View>(R.id.equipment_section)!!.visibility = View.GONE
                if (phase.materials.isEmpty()) view.findViewById<View>(R.id.material_section)!!.visibility = View.GONE
                // In a read-only dialog the inputs are disabled, not hidden; this runs even when
                // their block was hidden above.
                view.findViewById<EditText>(R.id.amount_input)!!.isEnabled = dialog.editable
                view.findViewById<EditText>(R.id.hours_input)!!.isEnabled = dialog.editable
                // The phase's remove button carries its id (PelviRioRemoveListener mode 1).
                view.findViewById<ImageView>(R.id.view_phase_button)!!.apply { tag = phase.id; setOnClickListener(PelviRioRemoveListener(1, dialog)) }
                // The phase's equipment list, material list and the row itself are kept under
                // phase.id, so the dialog can reach them later by the phase's id.
                dialog.phaseEquipmentLayouts.append(phase.id, view.findViewById<LinearLayout>(R.id.equipment_list)!!)
                dialog.phaseMaterialLayouts.append(phase.id, view.findViewById<LinearLayout>(R.id.material_list)!!)
                dialog.phaseViews.append(phase.id, view)
                // In a read-only dialog all six action buttons are hidden, the remove button
                // included.
                if (!dialog.editable) {
                    for (id in intArrayOf(R.id.view_phase_button, R.id.view_description_button, R.id.view_amount_button,
                        R.id.view_hours_button, R.id.view_equipment_button, R.id.view_material_button)) {
                        view.findViewById<ImageView>(id)!!.visibility = View.GONE
                    }
                }
            }
            9 -> {
                val group = first as PelviRioSnapShot_PropertyGroup
                val dialog = second as PelviRioDialog
                view.findViewById<TextView>(R.id.property_group_title)!!.text = group.name
                val list = view.findViewById<LinearLayout>(R.id.property_list)!!
                // Each property becomes one plain text line, added in list order: name null, value
                // 5 and unit null give ": 5 ", trimmed to ": 5".
                for (property in group.properties) {
                    list.addView(TextView(view.context).apply { text = "${property.name ?: ""}: ${property.value} ${property.unit ?: ""}".trim() })
                }
                // Mode 2 marks a property group, and the tag carries the group's id.
                view.findViewById<ImageView>(R.id.view_info_button)!!.apply { tag = group.id; setOnClickListener(PelviRioRemoveListener(2, dialog)) }
                dialog.propertyLayouts.append(group.id, list)
                dialog.propertyGroupViews.append(group.id, view)
                if (!dialog.editable) view.findViewById<ImageView>(R.id.view_info_button)!!.visibility = View.GONE
            }
            else -> {
                val note = first as PelviRioSnapShot_Note
                val dialog = second as PelviRioDialog
                view.findViewById<TextView>(R.id.author)!!.text = note.author_name
                view.findViewById<TextView>(R.id.note_text)!!.text = note.note
                // The photo grid is always hidden for these rows.
                view.findViewById<View>(R.id.photos_grid)!!.visibility = View.GONE
                // Mode 3 marks a note, tagged with the note's id, and the view is stored under the
                // same id.
                view.findViewById<ImageView>(R.id.view_info_button)!!.apply { tag = note.id; setOnClickListener(PelviRioRemoveListener(3, dialog)) }
                dialog.noteViews.append(note.id, view)
                if (!dialog.editable) view.findViewById<ImageView>(R.id.view_info_button)!!.visibility = View.GONE
            }
        }
    }
}
