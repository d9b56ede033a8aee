/*
 * Stores the arguments for one of two composable calls so they can be run later as a (Composer,
 * Int) lambda. Each public constructor packs its arguments into the shared generic fields under a
 * case id. invoke casts them back and calls either PhotoField or the fragment's DetailsRow.
 */
package app.timeclock

import androidx.compose.runtime.Composer
import app.components.PhotoField
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsItemFragment

class ActionInvoker private constructor(
    private val caseId: Int,
    private val target: Any,
    private val primaryValue: Int,
    private val extra: Any?,
    private val flag: Boolean,
    private val callback: Any,
    private val secondaryValue: Int,
) : (Composer, Int) -> Unit {

    /**
     * Case 1: the fragment becomes target. index goes to primaryValue, destinationId to extra,
     * showDelete to flag, edit to callback and changed to secondaryValue.
     */
    constructor(
        fragment: ShiftDetailsItemFragment,
        index: Int,
        destinationId: Int?,
        showDelete: Boolean,
        edit: LunchDurationClickAction,
        changed: Int,
    ) : this(
        1, fragment, index, destinationId, showDelete, edit, changed,
    )

    /**
     * Case 0: the slots follow a different order from the parameters. changed goes to
     * primaryValue, defaults to secondaryValue, record to extra and onPhotoClick to callback.
     */
    constructor(
        name: String,
        record: FileRecord?,
        onPhotoClick: (String?) -> Unit,
        forAdd: Boolean,
        changed: Int,
        defaults: Int,
    ) : this(
        0, name, changed, record, forAdd, onPhotoClick, defaults,
    )

    /**
     * The stored values drive both calls, and any caseId other than 0 takes the DetailsRow branch.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if (caseId == 0) {
            // The casts hold because each constructor fixes which types sit in target, extra and
            // callback for its case. The changed mask that is passed gets bit 0 set: a stored 4
            // becomes 5, and a stored 5 stays 5.
            @Suppress("UNCHECKED_CAST")
            PhotoField(
                target as String,
                extra as FileRecord?,
                callback as (String?) -> Unit,
                flag,
                composer,
                primaryValue or 1,
                secondaryValue,
            )
        } else {
            (target as ShiftDetailsItemFragment).DetailsRow(
                primaryValue,
                extra as Int?,
                flag,
                callback as LunchDurationClickAction,
                composer,
                secondaryValue or 1,
            )
        }
    }
}
