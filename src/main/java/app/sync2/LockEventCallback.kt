/*
 * Records the user and approval flag into resultHolder, but only for events whose id equals
 * scheduleId. A later matching event overwrites an earlier one.
 */
package app.sync2

import kotlin.jvm.internal.Ref

class LockEventCallback(
    val scheduleId: Int,
    val resultHolder: Ref.ObjectRef<Pair<String?, Boolean>?>
) : (Int, String?, Boolean) -> Unit {
    override operator fun invoke(id: Int, user: String?, approved: Boolean) {
        if (id == scheduleId) {
            resultHolder.element = Pair(user, approved)
        }
    }
}
