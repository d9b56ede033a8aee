package ui

import android.content.Context
import app.ui.compose4.ToastUtils

/** Short toasts of string resources. */
object Toaster {
    @JvmStatic
    fun show(context: Context, res: Int) = ToastUtils.showToast(context, res)
}
