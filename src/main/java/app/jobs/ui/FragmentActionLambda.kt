/*
 * Wraps one of two composable calls in a single invokable object: JobDetailsFragment.ActionButton
 * or PelviRioListFragment.PageLayout, depending on which public constructor built it. Both public
 * constructors forward to the private one and fill the unused branch with nulls. invoke picks the
 * branch from mode and unwraps its fields with !!. The four boolean flags are shared by both
 * branches and are passed to either call in the same order.
 */
package app.jobs.ui

import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment
import com.alritor.crewtracksandroid.ui.pelviRio.PelviRioListFragment
import app.pelvirio.JobData as SignoffJobData
import app.pelvirio.PelviRioDataRow

/**
 * Mode 0 holds the JobDetailsFragment fields and mode 1 holds the PelviRioListFragment fields.
 * Only the public constructors set the mode, so the other mode's fields are always null.
 */
class FragmentActionLambda private constructor(
    private val mode: Int,
    private val fragment: JobDetailsFragment?,
    private val statusActions: ScheduleFlags?,
    private val primaryActionEnabled: Boolean,
    private val secondaryActionVisible: Boolean,
    private val tertiaryActionVisible: Boolean,
    private val quaternaryActionEnabled: Boolean,
    private val multiselectCallback: (() -> Unit)?,
    private val fragment2: PelviRioListFragment?,
    private val jobItems: List<*>?,
    private val signoffJobData: SignoffJobData?
) {
    /**
     * Builds mode 0. The callback is required here, so the !! in invoke cannot fail for this mode,
     * while statusActions may be null and reaches ActionButton as is.
     */
    constructor(
        fragment: JobDetailsFragment,
        statusActions: ScheduleFlags?,
        primaryActionEnabled: Boolean,
        secondaryActionVisible: Boolean,
        tertiaryActionVisible: Boolean,
        quaternaryActionEnabled: Boolean,
        multiselectCallback: () -> Unit
    ) : this(0, fragment, statusActions, primaryActionEnabled, secondaryActionVisible, tertiaryActionVisible, quaternaryActionEnabled, multiselectCallback, null, null, null)

    /**
     * Builds mode 1. jobItems and signoffJobData are non-null parameters, so the !! unwraps in the
     * else branch rely only on this constructor.
     */
    constructor(
        fragment: PelviRioListFragment,
        jobItems: List<*>,
        signoffJobData: SignoffJobData,
        primaryActionEnabled: Boolean,
        secondaryActionVisible: Boolean,
        tertiaryActionVisible: Boolean,
        quaternaryActionEnabled: Boolean
    ) : this(1, null, null, primaryActionEnabled, secondaryActionVisible, tertiaryActionVisible, quaternaryActionEnabled, null, fragment, jobItems, signoffJobData)

    @Composable
    operator fun invoke() {
        // Any mode other than 0 takes the PelviRioListFragment branch; since only 0 and 1 are ever
        // stored, else means mode 1.
        when (mode) {
            0 -> fragment!!.ActionButton(statusActions, primaryActionEnabled, secondaryActionVisible, tertiaryActionVisible, quaternaryActionEnabled, multiselectCallback!!)
            else -> fragment2!!.PageLayout(jobItems!! as List<PelviRioDataRow>, signoffJobData!!, primaryActionEnabled, secondaryActionVisible, tertiaryActionVisible, quaternaryActionEnabled)
        }
    }
}
