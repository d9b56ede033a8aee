/*
 * Stores the arguments of one of two composables and replays them when a composer invokes it. The
 * first is the lunch section of ShiftDetailsItemFragment; the second is a geofence requirement
 * row. Each constructor fills the same untyped fields with different types, and action records
 * which constructor was used, so invoke can cast the fields back. The changed argument of invoke
 * is not used; the flags captured at construction are passed on with their lowest bit set.
 */
package app.timeclock

import androidx.compose.runtime.Composer
import app.geofence.AddJobItemGeofenceDialog
import app.geofence.GeofenceJobData
import app.geofence.GeofenceRequirementScreens
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsItemFragment

/**
 * Wrapper class to delegate lambda invocations
 */
class ShiftDetailsLunchAction : Function2<Composer, Int, Unit> {
    /**
     * 0 or 1 selects lunchSection, and any other value selects GeofenceRequirementRow. The casts
     * in invoke hold only when action matches the constructor that filled the fields.
     */
    private val action: Int
    /**
     * Holds the fragment from the second constructor or the GeofenceJobData from the first.
     */
    private val holder: Any
    private val flagValue: Boolean
    /**
     * Holds ShiftDetailsItemData from the second constructor or User.GeofenceRequirement from the
     * first.
     */
    private val payloadA: Any
    private val visible: Boolean
    private val editable: Boolean
    /**
     * Holds the lunch editable state or a geofence dialog. Only the geofence path accepts null
     * here.
     */
    private val stateHolder: Any?
    private val changedValue: Int

    constructor(
        data: GeofenceJobData,
        flag: Boolean,
        requirement: User.GeofenceRequirement,
        visible: Boolean,
        editable: Boolean,
        dialog: AddJobItemGeofenceDialog?,
        changed: Int
    ) {
        // Fixed at 2, so invoke takes the else branch and casts holder to GeofenceJobData.
        this.action = 2
        this.holder = data
        this.flagValue = flag
        this.payloadA = requirement
        this.visible = visible
        this.editable = editable
        this.stateHolder = dialog
        this.changedValue = changed
    }

    constructor(
        source: ShiftDetailsItemFragment,
        data: ShiftDetailsItemData,
        flag: Boolean,
        visible: Boolean,
        editable: Boolean,
        lunchEditableState: Schedule.LunchEditableState,
        changed: Int,
        d: Int
    ) {
        // d must be 0 or 1. Any other value sends the fragment into the geofence branch, where the
        // cast to GeofenceJobData throws ClassCastException.
        this.action = d
        this.holder = source
        this.payloadA = data
        this.flagValue = flag
        this.visible = visible
        this.editable = editable
        this.stateHolder = lunchEditableState
        this.changedValue = changed
    }

    override // kotlin.jvm.functions.Function2
    fun invoke(composer: Composer, changed: Int) {
        when (this.action) {
            0 -> {
                (this.holder as ShiftDetailsItemFragment)
                    .lunchSection(
                        this.payloadA as ShiftDetailsItemData,
                        this.flagValue,
                        this.visible,
                        this.editable,
                        this.stateHolder as Schedule.LunchEditableState,
                        composer,
                        this.changedValue or 1
                    )
            }

            1 -> {
                (this.holder as ShiftDetailsItemFragment)
                    .lunchSection(
                        this.payloadA as ShiftDetailsItemData,
                        this.flagValue,
                        this.visible,
                        this.editable,
                        this.stateHolder as Schedule.LunchEditableState,
                        composer,
                        this.changedValue or 1
                    )
            }

            else -> {
                // Arguments are read in a different order from storage: holder supplies the job
                // data and payloadA the requirement, matching the first constructor.
                GeofenceRequirementScreens.GeofenceRequirementRow(
                    this.holder as GeofenceJobData,
                    this.flagValue,
                    this.payloadA as User.GeofenceRequirement,
                    this.visible,
                    this.editable,
                    this.stateHolder as AddJobItemGeofenceDialog?,
                    composer,
                    this.changedValue or 1
                )
            }
        }
    }
}
