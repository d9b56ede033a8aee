package binding

import android.view.View

/** The inflated content of an AlritorDialog (a view binding): its root view. */
interface DialogMessage {
    val root: View
}
