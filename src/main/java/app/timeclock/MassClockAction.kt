/*
 * Runs one of four bulk timeclock operations over a list of users, chosen by kind, as a
 * no-argument callback. Each branch first calls commitState on the fragment's model. Kind 0 also
 * marks the model busy and hands clock-in to the fragment. Any kind other than 0, 1 or 2 hands
 * clock-out to the fragment. Kinds 1 and 2 change lunch breaks directly in the model's database,
 * inside one transaction per call.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment
import time.Clock

class MassClockAction(
    @JvmField val fragment: TimeclockFragment,
    @JvmField val users: List<User>,
    @JvmField val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.model.busy.setValue(true)
                fragment.model.commitState()
                fragment.runMassClockIn(users)
            }
            1 -> {
                fragment.model.commitState()
                val model = fragment.model
                // ends the running lunch break of every affected user
                model.db.beginTransaction()
                for (user in users) {
                    val timelog = model.findTimelog(user.id)
                    // Users with no timelog, or with no lunch in progress, are skipped.
                    if (timelog == null || !timelog.lunchInProgress) {
                        continue
                    }
                    timelog.endLunchInProgress(model.db)
                }
                model.db.commitTransaction()
            }
            2 -> {
                fragment.model.commitState()
                val model = fragment.model
                // starts a lunch break for every affected user not already on one
                model.db.beginTransaction()
                for (user in users) {
                    val timelog = model.findTimelog(user.id)
                    // Users with no timelog, or already on lunch, are skipped, so only users who
                    // are not on a break get a LUNCH status.
                    if (timelog == null || timelog.lunchInProgress) {
                        continue
                    }
                    // The time passed is Clock.now() divided by 1000 and cut to Int, e.g.
                    // 1_700_000_123_456 gives 1_700_000_123.
                    timelog.update(
                        model.db,
                        ClockStatus.LUNCH,
                        (Clock.now() / 1000).toInt()
                    )
                }
                model.db.commitTransaction()
            }
            else -> {
                fragment.model.commitState()
                fragment.runMassClockOut(users)
            }
        }
    }
}
