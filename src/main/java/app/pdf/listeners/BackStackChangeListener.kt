/*
 * Keeps the activity's current page in step with the fragment back stack. On each change it takes
 * the name of the top entry, resolves that name as a string resource, maps the resource to a
 * navigation entry and applies it. While skipBackStackChanges is positive, each change is absorbed
 * instead and lowers that counter by one.
 */
package app.pdf.listeners

import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import app.navigation.NavEntry
import com.alritor.crewtracksandroid.activities.AlritorActivity

/**
 * Updates the current page of [AlritorActivity] from the top back stack entry.
 */
class BackStackChangeListener(private val activity: AlritorActivity) :
    FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        Log.d(activity.logTag, "BackStackChanged, # of entries: " + activity.pageFragmentManager.backStackEntryCount)
        val fragmentCount = activity.pageFragmentManager.backStackEntryCount
        // With an empty back stack nothing is updated and the skip counter is not used up.
        if (fragmentCount > 0) {
            if (activity.skipBackStackChanges == 0) {
                val backEntry = activity.pageFragmentManager.getBackStackEntryAt(fragmentCount - 1)
                // Entry names are treated as string resource names, and getIdentifier returns 0
                // when no resource has that name.
                val backStackEntry = activity.resources.getIdentifier(backEntry.name, "string", activity.packageName)
                val page = NavEntry.fromResId(backStackEntry)
                if (page != null) {
                    activity.applyPage(page, backStackEntry)
                    // This is set after applyPage, so applyPage still sees the previous page's
                    // value.
                    activity.currentPageRes = backStackEntry
                    // hide the keyboard
                    val focusedView: View? = activity.currentFocus
                    if (focusedView != null) {
                        val imm = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
                    }
                }
            } else {
                activity.skipBackStackChanges--
            }
        }
    }
}
