/*
 * Holds a reusable property reference to PhasesUser's user_id for typed queries.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.PhasesUser

object PhasesUserUserIdProperty3 {

    val userIdProperty = PhasesUser::user_id
}
