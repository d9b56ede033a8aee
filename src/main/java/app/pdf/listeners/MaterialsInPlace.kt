package app.pdf.listeners

import android.os.Bundle
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.ui.documents.FragmentCallback

/**
 * The jobs page is already showing: instead of opening it anew, its materials section is opened in
 * place, by handing the registered page callbacks the arguments that setPage would have given it.
 */
fun openMaterialsInPlace(activity: AlritorActivity) {
    val args = Bundle()
    args.putInt("starting_page_res", R.string.materials)
    args.putString(FragmentCallback.COMMAND_FIELD, FragmentCallback.COMMAND_SET_CONTENT_FRAGMENT_ARGS)
    for (callback in activity.pageCallbacks.values.toList()) {
        callback(activity, args)
    }
}
