package binding

import android.view.View

/**
 * The views of an inflated layout, with its root view (an AlritorDialog's content, a BindingView's view):
 * AndroidX's ViewBinding, which is not on the classpath here.
 */
interface ViewBinding {
    val root: View
}
