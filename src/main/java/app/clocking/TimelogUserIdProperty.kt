/*
 * Holds the Timelog user_id property reference used in Realm queries.
 */
package app.clocking

import com.alritor.crewtracksandroid.models.Timelog

object TimelogUserIdProperty {
    val USER_ID_PROPERTY = Timelog::user_id
}
