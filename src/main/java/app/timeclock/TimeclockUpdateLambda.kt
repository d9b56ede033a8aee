/*
 * Holds a follow-up for a mass clock run. Its two constructors tell the cases apart by argument
 * order: fragment first sets kind 1, and lists first sets kind 0. Kind 0 removes every user in
 * both lists from the model, then commits state once. Kind 1 passes both lists to
 * onMassClockFinished.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

class TimeclockUpdateLambda : () -> Unit {
    @JvmField
    val kind: Int

    @JvmField
    val fragment: TimeclockFragment

    @JvmField
    val users: List<User>

    @JvmField
    val usersWithTime: List<User>

    constructor(fragment: TimeclockFragment, initialUsers: ArrayList<User>, finishedUsers: ArrayList<User>) {
        kind = 1
        this.fragment = fragment
        users = initialUsers
        usersWithTime = finishedUsers
    }

    constructor(usersRemovable: ArrayList<User>, usersRemovableWithTime: ArrayList<User>, fragment: TimeclockFragment) {
        kind = 0
        users = usersRemovable
        usersWithTime = usersRemovableWithTime
        this.fragment = fragment
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                for (user in users) {
                    fragment.model.removeUser(user.id)
                }
                for (user in usersWithTime) {
                    fragment.model.removeUser(user.id)
                }
                fragment.model.commitState()
            }
            else -> {
                // The casts hold because both constructors accept only ArrayList.
                fragment.onMassClockFinished(users as ArrayList<User>, usersWithTime as ArrayList<User>)
            }
        }
    }
}
