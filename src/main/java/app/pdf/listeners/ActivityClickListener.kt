package app.pdf.listeners

import android.view.View
import com.alritor.crewtracksandroid.activities.AlritorActivity

/**
 * [View.OnClickListener] that closes the overlays of [AlritorActivity]
 * for either [kind].
 */
class ActivityClickListener(private val activity: AlritorActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Both branches close the overlays, so kind does not change the behaviour.
        if (kind == 0) {
            activity.closeOverlays()
        } else {
            activity.closeOverlays()
        }
    }
}
