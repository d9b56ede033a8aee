package app.ui.compose

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.featureflags.AppState
import app.analytics.ErrorReporter
import app.multiselect.MultiselectHeaderViewModel
import app.multiselect.PreviewMultiselectHeaderViewModel
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.Schedule

abstract class AlritorPageFragment : Fragment() {
    // The rendered view will never render if isAccessAllowed() returns false
    open val accessAllowed = true

    lateinit var ctActivity: AlritorActivity

    // The page's view model (pages declare `override val model`)
    abstract val model: ViewModel

    val alritorActivity: AlritorActivity
        get() = requireActivity() as AlritorActivity

    fun requireAlritorActivity(): AlritorActivity = requireActivity() as AlritorActivity

    fun alritorActivity(): AlritorActivity = requireAlritorActivity()

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val model = model
        if (model is LifecycleObserver) {
            model.apply {
                lifecycle.addObserver(this)
            }
        }
    }

    
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ctActivity = requireActivity() as AlritorActivity

        return ComposeView(requireContext()).apply {
            setContent {
                // This check runs inside composition and is remembered, so a denied page navigates
                // back only once while it stays in view.
                if (remember { isAccessAllowed() }) {
                    renderContent()
                }
            }
        }
    }

    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reloads the page when app state changes and purges the model first when requested.
        AppState.ifChanged(viewLifecycleOwner.lifecycleScope, {shouldPurgeModel ->
            // Only the page shown reloads: a page set with the change (a schedule opened, a link followed) is made for it.
            ctActivity.supportFragmentManager.executePendingTransactions()
            if (ctActivity.supportFragmentManager.findFragmentById(R.id.frameLayout) === this) {
                if (shouldPurgeModel) {
                    viewModelStore.clear()
                }
                (activity as? AlritorActivity)?.reloadPage()
            }
        })

        // The flags' state flow gives its current value at once: only later changes reload
        var flagsSeen = false
        FeatureFlag.listenForChanges(viewLifecycleOwner.lifecycleScope) {
            // Refresh the page when some flag changed, since it may change what the page shows
            if (flagsSeen) {
                ctActivity.reloadPage()
            }
            flagsSeen = true
        }
    }

    
    @Composable
    abstract fun renderContent()

    /**
     * Decides whether the page may render data for the given schedule.
     *
     * @return `true` if data rendering is allowed; `false` to deny access.
     */
    protected abstract fun isScheduleValid(schedule: Schedule?) : Boolean

    // Leaves the page with a matching error message when access is denied
    fun isAccessAllowed(): Boolean {
        if (isScheduleValid(AppState.selectedSchedule)) {
            return true
        }
        if (accessAllowed && AppState.selectedSchedule != null) {
            // Chosen when the page is allowed but the selected schedule is rejected.
            handlePageDisabled(2131952215)
        }
        else if (!accessAllowed) {
            // Chosen when the page itself is turned off.
            handlePageDisabled(2131952383)
        }
        else {
            // With no schedule selected the page is left without a snackbar.
            handlePageDisabled()
        }
        return false
    }

    /** Whether the page holds edits not saved yet (a page with an editor overrides this). */
    open fun hasUnsavedChanges(): Boolean = false

    @Composable
    protected fun getMultiselectHeaderModel() : MultiselectHeaderViewModel {
        var model  =
            if (LocalInspectionMode.current) PreviewMultiselectHeaderViewModel()
            else model

        return (model as? MultiselectHeaderViewModel ?: throw IllegalStateException("Model needs to inherit MultiselectHeaderViewModel!"))
    }

    fun ifScheduleUnlocked(errorId: Int? = R.string.schedule_lockdown_error, fn: (schedule: Schedule) -> Unit) {
        if (AppState.selectedSchedule?.isScheduleLocked() == true) {
            // A null errorId returns without a message, so locked schedules are skipped silently.
            ctActivity.showSnackbar(errorId ?: return)
        }
        else {
            // Does nothing when no schedule is selected.
            AppState.selectedSchedule?.let(fn)
        }
    }

    protected fun handlePageDisabled(errorId: Int? = null) {
        ErrorReporter.log(javaClass.kotlin.simpleName, "Page no longer available; leaving")
        ctActivity.navigateBack()
        // Navigates back first, then shows the snackbar on the activity, which outlives this page.
        errorId?.let { ctActivity.showSnackbar(it) }
    }

    protected fun evacuateTo(pageId: Int, args: Bundle = Bundle()) {
        ErrorReporter.log(javaClass.kotlin.simpleName, "evacuation requested")
        // Pops two back stack entries before opening the target page.
        ctActivity.supportFragmentManager.popBackStack()
        ctActivity.supportFragmentManager.popBackStack()
        ctActivity.setPage(pageId, args)
    }

    fun showDialog(dialog: DialogFragment) = dialog.showDialog()

    /** Shows [message] (title and text) in a message dialog. */
    fun showMessage(message: app.theme.ButtonLabels) = showDialog(app.dialog.MessageDialogFragment(message))

    @JvmName("showDialogTagged")
    protected fun DialogFragment.showDialog() {
        // Tags the dialog with its own class name, not the name of this page.
        show(this@AlritorPageFragment.requireActivity().supportFragmentManager, javaClass.kotlin.simpleName)
    }

    private var pendingPermissionCallback: ((Map<String, Boolean>) -> Unit)? = null

    /**
     * Only one callback is held, so a second request made before the first result arrives replaces
     * the first callback.
     */
    fun launchPermissionRequest(permissions: Array<String>, callback: ((Map<String, Boolean>) -> Unit)? = null) {
        pendingPermissionCallback = callback
        permissionLauncher.launch(arrayOf(*permissions))
    }

    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Has to run before the fragment is created, because registerForActivityResult requires that,
     * and permissionLauncher stays uninitialised until it does.
     */
    protected fun registerPermissionLauncher() {
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            // If there's a callback registered, call it
            pendingPermissionCallback?.invoke(permissions)
            // Reset the callback after it's been used to avoid accidental reuse
            pendingPermissionCallback = null

            permissions.entries.forEach {
                Log.d("PermissionRequest", "${it.key} = ${it.value}")
            }
        }
    }
}
