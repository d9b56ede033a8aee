/*
 * Builds the content of a lazy list for one of two screens. Kind 0 renders signoff rows for a
 * PelviRioListFragment, and kind 1 renders timeclock rows for a TimeclockFragment. Each public
 * constructor fixes the kind and fills target and extra with the matching objects, which invoke
 * casts back. Rows are added through scope.items with the list size as the count, and an optional
 * footer item follows them.
 */
package app.pelvirio

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.alritor.crewtracksandroid.ui.pelviRio.PelviRioListFragment
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment
import app.timeclock.TimeSlotLookup
import app.timeclock.TimeclockFooter
import app.timeclock.TimeclockItemContent

/**
 * The meaning of target and extra depends on kind: they hold the job data and the fragment for
 * kind 0, and the fragment and the time map for kind 1. The constructor is private, so only these
 * pairings can be built and the casts in invoke hold.
 */
class LazyListContentBuilder private constructor(
    private val kind: Int,
    private val data: List<Any>,
    private val footerHidden: Boolean,
    private val target: Any,
    private val extra: Any,
    private val showAction: Boolean,
    private val owner: Boolean
) : (LazyListScope) -> Unit {

    constructor(
        data: List<Any>,
        footerHidden: Boolean,
        jobData: JobData,
        fragment: PelviRioListFragment,
        showAction: Boolean,
        owner: Boolean
    ) : this(0, data, footerHidden, jobData, fragment, showAction, owner)

    constructor(
        data: List<Any>,
        footerHidden: Boolean,
        showAction: Boolean,
        fragment: TimeclockFragment,
        owner: Boolean,
        timeData: Map<*, *>
    ) : this(1, data, footerHidden, fragment, timeData, showAction, owner)

    override fun invoke(scope: LazyListScope) {
        if (kind == 0) {
            val jobData = target as JobData
            val fragment = extra as PelviRioListFragment
            val list = data
            val keys = list.size
            val entryIds = SignoffContentType(list)
            val itemContent = composableLambdaInstance(-1091073711, true, ItemContent(list, footerHidden, jobData, fragment, showAction, owner))
            // No key function is passed, so items are identified by position; entryIds supplies
            // the content type for each index.
            scope.items(keys, null, entryIds, itemContent)
            if (!footerHidden) {
                val footer = TimelogFooter(showAction, jobData, fragment)
                scope.item(null, null, composableLambdaInstance(-1974986932, true, footer))
            }
        } else {
            val fragment = target as TimeclockFragment
            val timeData = extra as Map<*, *>
            val list = data
            val keys = list.size
            val entryIds = TimeSlotLookup(list)
            val itemContent = composableLambdaInstance(-1091073711, true, TimeclockItemContent(list, fragment, owner, timeData))
            scope.items(keys, null, entryIds, itemContent)
            // Unlike kind 0, the timeclock footer also requires showAction, so when showAction is
            // false no footer is added.
            if (!footerHidden && showAction) {
                val footer = TimeclockFooter(owner, fragment)
                scope.item(null, null, composableLambdaInstance(1809651669, true, footer))
            }
        }
    }
}
