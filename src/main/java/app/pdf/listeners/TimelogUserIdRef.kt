/*
 * Holds a property reference to Timelog's user_id in a private singleton.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.models.Timelog

private object TimelogUserIdRef {
    val instance = Timelog::user_id
}
