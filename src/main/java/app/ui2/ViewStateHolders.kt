package app.ui2

import androidx.savedstate.SavedStateRegistryOwner
import com.alritor.crewtracksandroid.R

/** Finds the owner stored in the view tree, or null if there is none. */
fun android.view.View.findStateHolder(): SavedStateRegistryOwner? =
    generateSequence(this) { it.parent as? android.view.View }
        .mapNotNull { it.getTag(R.id.viewStateHolders) as? SavedStateRegistryOwner }
        .firstOrNull()

/** Stores the owner as a tag on this view. */
fun android.view.View.setStateHolder(stateHolder: SavedStateRegistryOwner?) = setTag(R.id.viewStateHolders, stateHolder)
