/*
 * Listens for checked-state changes. Kind 0 shows or hides the email rows of a PelviRioDialog, and
 * every other kind copies the new state onto a Chip.
 */
package app.pelvirio

import android.widget.CompoundButton
import com.google.android.material.chip.Chip

class SwitchListener(target: Any?, kind: Int) : CompoundButton.OnCheckedChangeListener {
    @JvmField val kind: Int = kind
    @JvmField val target: Any? = target

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val jobDetails = target as PelviRioDialog
                // Switching on expands the section and shows any existing rows. If there are none,
                // one new row is added, so at least one row is visible.
                if (isChecked) {
                    jobDetails.binding.emailSection.expand(true)
                    val emailLayouts = jobDetails.emailLayouts
                    if (emailLayouts.size > 0) {
                        for (layout in emailLayouts) {
                            // 0 is View.VISIBLE.
                            layout.visibility = 0
                        }
                    } else {
                        jobDetails.addEmailRow(null)
                    }
                } else {
                    for (layout in jobDetails.emailLayouts) {
                        // 8 is View.GONE. The rows stay in emailLayouts while hidden, so their
                        // text survives switching off and on again.
                        layout.visibility = 8
                    }
                    jobDetails.binding.emailSection.collapse(true)
                }
            }
            else -> (target as Chip).isChecked = isChecked
        }
    }
}
