/*
 * Adapts the fragment's animatedDocumentList to the two-argument function form, passing the stored
 * folder node, the two flags and the modifier through composer.compose.
 */
package app.ui.compose3

import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.ui.documents.DocumentListFragment

class DocumentListContentLambda(val fragment: DocumentListFragment,
                                val currentNode: FolderNode,
                                val showingTopLevel: Boolean,
                                val enabled: Boolean,
                                val modifier: Modifier,
                                val changedFlags: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The Int argument is checked but unused, and invoke never reads changedFlags.
        p2 as Int
        composer.compose { fragment.animatedDocumentList(
            currentNode,
            showingTopLevel,
            enabled,
            modifier,
        ) }
        return Unit
    }

}
