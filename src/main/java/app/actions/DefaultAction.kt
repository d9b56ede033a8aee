/*
 * A zero-argument function object whose invoke() returns one value chosen by the integer factoryId
 * fixed at construction. A branch may build a new object (a started HandlerThread, a label map, a
 * Calendar, filled DisplayMetrics, GoogleMapOptions), return a constant, call a resource init
 * function, or touch an object only so that it is initialized. No state is kept between calls, so
 * every invoke() evaluates its branch again and returns a fresh result where one is built.
 */
package app.actions

import picker.NoteScheduleIdField
import app.materials.ui.JobItemSelectionData
import app.materials.ui.SelectionPickers
import labels.JobLabel
import android.content.Context
import android.os.HandlerThread
import android.util.DisplayMetrics
import android.view.WindowManager
import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import com.google.android.gms.maps.GoogleMapOptions
import app.resources4.FontResources
import app.resources4.IconResources
import app.resources4.StringResources
import app.documents.DocumentAutofillLoader
import app.photo.PhotoCache
import camera.MapCameraController
import java.util.Calendar

class DefaultAction(private val factoryId: Int) : () -> Any? {
    /**
     * Ids 0 to 18 pick a branch; any other id, including a negative one, yields a new
     * GoogleMapOptions.
     */
    override operator fun invoke(): Any? =
        when (factoryId) {
            0 -> {
                // The thread is started before it is returned, so its Looper is ready for use;
                // nothing here ever quits it.
                val thread = HandlerThread("LocationThread")
                thread.start()
                thread
            }
            // An empty block evaluates to Unit, so this id returns the same value as ids 2 and 15.
            1 -> {}
            2 -> {
                // Only touches the object so that it gets initialized
                SelectionPickers
                Unit
            }
            // Keys are JobLabels "Job 0" to "Job 3"; each value gets two separately built lists of
            // items "Job Item 0" to "Job Item 3", each holding a new empty Customer, Job and
            // Phase. The inner index shadows the outer one, so item names repeat under every key.
            3 -> (0 until 4).map{index ->
              JobLabel(
                Unit,
                "Job $index",
                "J$index"
              ) to NoteScheduleIdField((0 until 4).map{index ->
                  JobLabel(
                    JobItemSelectionData(
                      Customer(),
                      Job(),
                      Phase()
                    ),
                    "Job Item $index",
                    "JI$index"
                  )
                }, (0 until 4).map{index ->
                  JobLabel(
                    JobItemSelectionData(
                      Customer(),
                      Job(),
                      Phase()
                    ),
                    "Job Item $index",
                    "JI$index"
                  )
                })
            }.toMap()
            4 -> 3
            5 -> IconResources.init_ic_chevron_down()
            6 -> IconResources.init_ic_close()
            7 -> FontResources.init_lato()
            8 -> FontResources.init_lato_bold()
            9 -> FontResources.init_lato_italic()
            10 -> FontResources.init_lato_light()
            11 -> FontResources.init_lato_regular()
            12 -> StringResources.init_action_clear()
            13 -> StringResources.init_hours_abbreviation_short()
            14 -> StringResources.init_minutes_abbreviation_short()
            15 -> {
                // Only touches the list so that its holder gets initialized
                DocumentAutofillLoader.autofillModelNames
                Unit
            }
            16 -> Calendar.getInstance()
            17 -> {
                // getMetrics writes into this object, using the default display of the window
                // service reached through PhotoCache's application context.
                val mDisplayMetrics = DisplayMetrics()
                (PhotoCache.getAppContext().getSystemService(Context.WINDOW_SERVICE)
                    as WindowManager).defaultDisplay
                    .getMetrics(mDisplayMetrics)
                mDisplayMetrics
            }
            18 -> MapCameraController.invoker()
            else -> GoogleMapOptions()
        }
}
