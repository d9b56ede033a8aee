/*
 * Empties a phase's equipment or materials list when its clear control is clicked. The view tag
 * gives the phase id, and the first matching phase in the owner dialog's snapshot loses that list.
 * The phase's section is hidden and the rows drawn for the list are removed.
 */
package app.pelvirio

import android.view.View
import android.widget.LinearLayout

// kind 0 clears the equipment list, any other the materials list.
class PhaseListClearListener(
    val owner: PelviRioDialog,
    val phaseLayout: LinearLayout,
    val phaseListLayout: LinearLayout,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val phaseId = view.tag as Int
                for (phase in owner.pelviRioSnapShot.phases) {
                    if (phase.id == phaseId) {
                        phase.equipment.clear()
                        phaseLayout.visibility = View.GONE
                        // Dropping the child views keeps the shown rows in step with the now-empty
                        // list.
                        phaseListLayout.removeAllViews()
                        // Only the first phase with this id is cleared, unlike the field listener,
                        // which goes on past a match.
                        break
                    }
                }
            }
            else -> {
                val phaseId = view.tag as Int
                for (phase in owner.pelviRioSnapShot.phases) {
                    if (phase.id == phaseId) {
                        phase.materials.clear()
                        phaseLayout.visibility = View.GONE
                        phaseListLayout.removeAllViews()
                        break
                    }
                }
            }
        }
    }
}
