/*
 * Composable lambda that passes its stored arguments to one of three renderers chosen by kind.
 * Kind 0 calls the signoff list of a PelviRioListFragment, kind 1 renders a notification opt-in
 * checkbox, and any other kind renders the employee list of a TimeclockFragment. Owner, list, data
 * and modifier are stored as Any and cast for each kind, so a kind paired with the wrong objects
 * throws ClassCastException.
 */
package app.pelvirio

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.ui.pelviRio.PelviRioListFragment
import com.alritor.crewtracksandroid.ui.settings.NotificationChannelType
import com.alritor.crewtracksandroid.ui.settings.renderOptInCheckbox
import com.alritor.crewtracksandroid.ui.settings.NotificationSettingsViewModel
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

class ScreenContentInvoker(
    private val owner: Any,
    private val list: Any,
    private val data: Any,
    private val flagC: Boolean,
    private val flagF: Boolean,
    private val flagI: Boolean,
    private val modifier: Any,
    private val changedFlags: Int,
    private val kind: Int
) : (Composer, Int) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int): Any {
        when (kind) {
            0 -> {
                val fragment = owner as PelviRioListFragment
                val items = list as List<Any>
                val jobData = data as JobData
                // The stored flags get their lowest bit set before they are passed on; this branch
                // does not forward the changed value of the current call.
                val changed1 = changedFlags or 1
                fragment.signoffList(items, jobData, flagC, flagF, flagI, modifier as Modifier, composer, changed1)
                return Unit
            }
            1 -> {
                val page = owner as NotificationSettingsViewModel
                val key = list as NotificationChannelType
                val checked = data as String
                // Only this branch returns the renderer's result, and it forwards both the stored
                // flags and this call's changed value; here modifier holds a FragmentActivity.
                return renderOptInCheckbox(
                    page,
                    key,
                    checked,
                    flagC,
                    flagF,
                    flagI,
                    modifier as androidx.fragment.app.FragmentActivity,
                    changedFlags,
                    composer,
                    changed
                )
            }
            else -> {
                val fragment = owner as TimeclockFragment
                val items = list as List<Any>
                val timeData = data as Map<*, *>
                val changed1 = changedFlags or 1
                fragment.renderEmployeeList(items, timeData, flagC, flagF, flagI, modifier as Modifier, composer, changed1)
                return Unit
            }
        }
    }
}
