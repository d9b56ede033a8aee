package app.pelvirio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * The job sign-off dialog's e-mail section (dialog_job_signoff's email_section): shown while the
 * send-email switch is on. [animate] is taken for the callers' form; the change is immediate.
 */
class ExpandableSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val isExpanded: Boolean get() = visibility == View.VISIBLE

    fun expand(animate: Boolean) {
        visibility = View.VISIBLE
    }

    fun collapse(animate: Boolean) {
        visibility = View.GONE
    }
}
