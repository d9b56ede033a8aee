/*
 * Stores the arguments for one of three list screens and draws that screen when Content is
 * composed. Each constructor keeps its arguments in loosely typed fields and sets kind, and
 * Content casts the fields back to the types that constructor took. A kind of 0 or 1 selects one
 * of the two geofence requirement screens, and any other value calls SelectionPickers.groupedList.
 */
package app.geofence

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.models.User
import app.materials.ui.SelectionPickers
import app.selection.SelectionItem

class JobItemsContent {
  /**
   * kind decides how the Any fields are read. The casts in Content succeed only for the branch
   * that matches the constructor which filled the fields.
   */
  private val kind: Int
  private val jobs: Any
  private val jobItems: Any
  private val onTypeClick: Any?
  private val onItemClick: Any
  private val showEmpty: Boolean
  private val isEnabled: Boolean
  private val searchString: String
  private val isLoading: Boolean
  private val modifier: Any?
  private val titleResId: Int
  private val flags: Int

  @Composable
  fun Content() {
    when (kind) {
      0 -> {
        // Kinds 0 and 1 pass identical values in the same positions. Only the screen function
        // differs.
        GeofenceRequirementScreens.GeofenceRequirementList(jobs as List<GeofenceJobData>, jobItems as List<JobItemDataRow>, onTypeClick as GeofenceJobData?, onItemClick as User.GeofenceRequirement,
          showEmpty, isEnabled, searchString, isLoading, modifier as AddJobItemGeofenceDialog?)
      }

      1 -> {
        GeofenceRequirementScreens.GeofenceDialog(
          jobs as List<GeofenceJobData>, jobItems as List<JobItemDataRow>, onTypeClick as GeofenceJobData?, onItemClick as User.GeofenceRequirement,
          showEmpty, isEnabled, searchString, isLoading, modifier as AddJobItemGeofenceDialog?
        )
      }

      else -> {
        (jobs as SelectionPickers).groupedList(jobItems as Map<Any, List<SelectionItem<*>>>, showEmpty, titleResId, searchString, onTypeClick as (Any?) -> Unit,
          onItemClick as (Any?) -> Unit, modifier as Modifier, isEnabled, isLoading)
      }

    }

  }
  constructor(jobs: List<GeofenceJobData>, jobItems: List<JobItemDataRow>, onTypeClick: GeofenceJobData?, onItemClick: User.GeofenceRequirement, showEmpty: Boolean,
    isEnabled: Boolean, searchString: String, isLoading: Boolean, modifier: AddJobItemGeofenceDialog?, titleResId: Int, flags: Int, layoutResId: Int) {
    // layoutResId becomes kind, so a value of 0 draws the geofence list and 1 draws the dialog.
    // titleResId is read only by the grouped list branch.
    this.kind = layoutResId
    this.jobs = jobs
    this.jobItems = jobItems
    this.onTypeClick = onTypeClick
    this.onItemClick = onItemClick
    this.showEmpty = showEmpty
    this.isEnabled = isEnabled
    this.searchString = searchString
    this.isLoading = isLoading
    this.modifier = modifier
    this.titleResId = titleResId
    this.flags = flags
  }

  constructor(selectionPickers: SelectionPickers, map: Map<*, *>, showEmpty: Boolean,
    titleResId: Int, searchString: String, onTypeClick: Function1<Any?, Unit>, onItemClick: Function1<Any?, Unit>, modifier: Modifier,
    isEnabled: Boolean, isLoading: Boolean, flags: Int) {
    // Always kind 2, so Content takes the grouped list branch and hands the map, callbacks and
    // Modifier to selectionPickers.
    this.kind = 2
    this.jobs = selectionPickers
    this.jobItems = map
    this.showEmpty = showEmpty
    this.titleResId = titleResId
    this.searchString = searchString
    this.onTypeClick = onTypeClick
    this.onItemClick = onItemClick
    this.modifier = modifier
    this.isEnabled = isEnabled
    this.isLoading = isLoading
    this.flags = flags
  }
}
