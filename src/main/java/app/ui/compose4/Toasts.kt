package app.ui.compose4

import android.app.Activity
import android.widget.Toast

/** Shows the string [resId], formatted with [args], as a short toast. */
fun showFormattedToast(activity: Activity, resId: Int, vararg args: Any?) {
    Toast.makeText(activity, activity.getString(resId, *args), Toast.LENGTH_SHORT).show()
}

object ToastUtils {
    /** Shows the string [res], formatted with [formatArgs], as a short toast. */
    @JvmStatic
    fun showToast(context: android.content.Context, res: Int, vararg formatArgs: Any?) {
        Toast.makeText(context, context.getString(res, *formatArgs), Toast.LENGTH_SHORT).show()
    }
}
