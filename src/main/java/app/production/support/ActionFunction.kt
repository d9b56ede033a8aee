// The marker lookup (the else branch) reads maps-compose's internal MarkerNode and MapApplier.decorations as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.production.support

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import app.schedule2.ScheduleUserDataRow
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.activities.AlritorPhotoEditActivity
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Organization
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.ui.timeAssignment.TimeAssignmentFragment
import app.documents.DocumentCache
import files.saveFileRecordLocation
import io.realm.Realm
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import io.realm.kotlin.oneOf
import app.schedule.ui.Schedule2
import app.schedule.ui.TimelogScheduleIdRef
import app.schedule.ui.TimelogUserIdRef
import app.featureflags.UserSession
import adapters.PhotoAdapter
import app.timeclock.TimeData
import app.theme.ThemeColors
import app.timeclock.IndividualTimeclockData
import app.timeclock.TimeclockViewModel
import app.timeclock.TimeclockViewModel2
import app.realm.equalTo
import app.realm.findAllAsList
import app.util2.isNullOrZero
import app.util2.toLocaleDouble
import com.google.maps.android.compose.MarkerNode

/**
 * Shared callback; [kind] selects which action runs on the argument and [target].
 */
class ActionFunction(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each branch casts o and target to the types that branch expects, so a mismatched pair throws
     * ClassCastException. Branches 0, 1, 2, 3 and else return a computed value, and every other
     * branch returns Unit after its side effect.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            7 -> {
                val data = o as Map<Int, TimeData>
                val viewModel = target as TimeclockViewModel2
                // The totals map is passed through unchanged, so the view model receives exactly
                // the map this callback was given.
                viewModel.timelogTotals.postValue(data)
                Unit
            }
            4 -> {
                val user = o as ScheduleUserDataRow
                val fragment = target as TimeAssignmentFragment
                // The row is stored as the selected value before selectItem runs, so selectItem
                // sees selectedRow already pointing at the same row.
                fragment.model.selectedRow.value = user
                fragment.model.selectItem(user)
                Unit
            }
            12 -> {
                val activity = o as AlritorActivity
                val document = target as Document
                // A cached document opens at once; otherwise the app navigates to the document
                // view page with the document id and the current user id in the bundle.
                if (DocumentCache.isDownloaded(document)) {
                    DocumentCache.openDocument(activity, document, documentUserId = UserSession.userId)
                } else {
                    val bundle =
                        Bundle().apply {
                            putInt("document_id", document.id)
                            putInt("user_id", UserSession.userId)
                        }
                    activity.setPage(
                        com.alritor.crewtracksandroid.R.id.nav_document_view,
                        bundle,
                    )
                }
                Unit
            }
            9 -> {
                val numberAttributeValue = o as Int?
                val text = target as TextView
                // Both null and 0 hide the label, and GONE also removes its space from the layout;
                // for example, 3 makes it visible and shows "3".
                if (isNullOrZero(numberAttributeValue)) {
                    text.visibility = View.GONE
                } else {
                    text.visibility = View.VISIBLE
                    text.text = numberAttributeValue.toString()
                }
                Unit
            }
            2 -> {
                // Schedule ids among the given ones that the current user is still clocked in on
                val realm = o as Realm
                val scheduleIds = target as Array<Int>
                // The filters keep only the current user's timelogs that have a clock_in but no
                // clock_out, that is, timelogs that are still open.
                val query = realm.where(Timelog::class.java)
                    .equalTo(TimelogUserIdRef.instance, UserSession.userId)
                    .isNotNull("clock_in")
                    .isNull("clock_out")
                // This limits the results to the given schedule ids; for example, with ids [4, 7]
                // and an open timelog only on 7, the result is [7].
                query.oneOf("schedule_id", scheduleIds)
                // Each matching timelog maps to its schedule id, so a schedule with two open
                // timelogs appears twice in the array.
                query.findAllAsList().map { TimelogScheduleIdRef.instance.get(it) }.toTypedArray()
            }
            8 -> {
                val canvas = o as DrawScope
                val focusBackgroundRadius = target as Ref.ObjectRef<*>
                // The ref wraps a Compose State holding a Dp, and reading value inside the draw
                // call picks up the current radius each time the circle is drawn.
                val radius = (focusBackgroundRadius.element as State<*>).value as Dp
                // toPx uses the DrawScope density, and with no center given the circle is drawn at
                // the middle of the draw area.
                canvas.drawCircle(ThemeColors.FOCUS_BACKGROUND, with(canvas) { radius.toPx() })
                Unit
            }
            3 -> {
                val row = o as Schedule2
                // The result is true only when the schedule date is strictly later than the
                // organization's value, so an equal value gives false.
                row.schedule.date.after((target as Organization).app_schedule_creation_require_submission)
            }
            10 -> {
                val stream = target as ExecutorCoroutineDispatcher
                // Closing the dispatcher shuts down its executor, so nothing should be dispatched
                // on it after this call.
                stream.close()
                Unit
            }
            0 -> {
                val data = o as JobItemProductionData
                val viewModel = target as ScheduleViewModel
                // The first employee row whose id equals the schedule's assigned_foreman is taken;
                // if the view model has no schedule, no row matches.
                val foremanRow = data.employeeProduction.firstOrNull { row ->
                    val schedule = viewModel.schedule
                    schedule != null && row.employee.id == schedule.assigned_foreman
                }
                // The result is null when there is no foreman row or the row has no production;
                // otherwise the string is converted with toLocaleDouble.
                foremanRow?.production?.toLocaleDouble()
            }
            6 -> {
                val map = o as Map<Int, TimeData>
                val viewModel = target as TimeclockViewModel
                viewModel.timeDataById.postValue(map)
                Unit
            }
            // The result is the name of the job's active status looked up in the given Realm, or
            // null when getActiveStatus returns null.
            1 ->
                (target as Job).getActiveStatus(o as Realm)?.name

            5 -> {
                val canvas = o as DrawScope
                val rowData = target as IndividualTimeclockData
                // A 20 px border circle is drawn first and an 18 px fill on top of it, which
                // leaves a 2 px ring; both are centered at (0, 3).
                canvas.drawCircle(ThemeColors.CLOCK_BORDER, 20f, Offset(0f, 3f))
                // The branches are checked in order, so lunch in progress wins over any timelog
                // status, and a missing timelog falls through to CLOCK_OUT.
                val defaultColor =
                    when {
                        rowData.lunchInProgress -> ThemeColors.CLOCK_LUNCH
                        rowData.timelog?.getStatus() == Timelog.Status.IN_PROGRESS -> ThemeColors.CLOCK_IN
                        rowData.timelog?.getStatus() == Timelog.Status.FINISHED -> ThemeColors.CLOCK_DONE
                        else -> ThemeColors.CLOCK_OUT
                    }

                canvas.drawCircle(defaultColor, 18f, Offset(0f, 3f))
                Unit
            }
            13 -> {
                val record = o as FileRecord
                val adapter = target as PhotoAdapter
                val condition = adapter.onPhotoSelected
                val note = adapter.note
                // onPhotoCleared fires only when onPhotoSelected exists and returns true for the
                // current note, and it runs before the record is removed.
                if (condition?.invoke(note) == true) {
                    adapter.onPhotoCleared?.invoke(record)
                }
                // indexOf returns -1 for a record not in the list, which fails the indices check,
                // so nothing is removed.
                val index = adapter.records.indexOf(record)
                if (index in adapter.records.indices) {
                    // The photo id is removed from the note before removeAt, while the index still
                    // points at this record.
                    note?.photos?.remove(
                        adapter.records[index].id.toString()
                    )
                    adapter.records.removeAt(index)
                    // The whole list is rebound, not just the removed position.
                    adapter.notifyDataSetChanged()
                }
                Unit
            }
            11 -> {
                // The new base context is passed to the activity's static helper.
                AlritorPhotoEditActivity.callSuperAttachBaseContext(
                    target as AlritorPhotoEditActivity,
                    o as Context,
                )
                Unit
            }
            14 -> {
                val location = o as Location?
                val record = target as FileRecord
                // A null location saves nothing.
                if (location != null) {
                    // Each call starts a new MainScope, and Dispatchers.Default moves the save off
                    // the main thread.
                    MainScope().launch(Dispatchers.Default) {
                        saveFileRecordLocation(record, location)
                    }
                }
                Unit
            }
            else -> {
                val marker = o as com.google.android.gms.maps.model.Marker
                val applier = target as com.google.maps.android.compose.MapApplier
                // The lookup returns the MarkerNode whose marker equals the given one, or null if
                // no decoration matches.
                applier.decorations.firstOrNull { it is MarkerNode && it.marker == marker } as MarkerNode?
            }
        }
    }
}
