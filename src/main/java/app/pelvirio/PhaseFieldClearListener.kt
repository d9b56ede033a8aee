/*
 * Handles a click on a phase field's clear control. The clicked view's tag carries a phase id, and
 * the matching phases in the owner dialog's snapshot get one field set to null. The layout showing
 * that field is then hidden.
 */
package app.pelvirio

import android.view.View
import android.widget.LinearLayout

// kind 0 clears the description, 1 the completed amount, any other the labor time.
class PhaseFieldClearListener(val owner: PelviRioDialog, val phaseLayout: LinearLayout, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The tag must be an Int phase id, or the cast throws.
                val phaseId = view.tag as Int
                // There is no break, so every phase with this id is cleared; when none match,
                // nothing changes and the layout stays visible.
                for (phase in owner.pelviRioSnapShot.phases) {
                    if (phase.id == phaseId) {
                        phase.description = null
                        phaseLayout.visibility = View.GONE
                    }
                }
            }
            1 -> {
                val phaseId = view.tag as Int
                for (phase in owner.pelviRioSnapShot.phases) {
                    if (phase.id == phaseId) {
                        phase.amount_completed = null
                        phaseLayout.visibility = View.GONE
                    }
                }
            }
            else -> {
                val phaseId = view.tag as Int
                for (phase in owner.pelviRioSnapShot.phases) {
                    if (phase.id == phaseId) {
                        phase.labor_seconds = null
                        phaseLayout.visibility = View.GONE
                    }
                }
            }
        }
    }
}
