package K2

import android.view.View
import com.alritor.crewtracksandroid.R

// Lost names around the owner that app.ui2.ViewStateHolders keeps as a view tag (R.id.viewStateHolders).

/** The owner kept in the view tree: the saved-state registry owner of AndroidX savedstate. */
typealias k_2 = androidx.savedstate.SavedStateRegistryOwner

/** Steps from a view to its parent view, or null at the top of the tree. */
object l_2 {
    @JvmField
    val c: (View) -> View? = { it.parent as? View }
}

/** Reads the owner tag of a view, or null where none is set. */
object m_2 {
    @JvmField
    val c: (View) -> k_2? = { it.getTag(R.id.viewStateHolders) as? k_2 }
}
