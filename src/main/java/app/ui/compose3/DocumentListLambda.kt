/*
 * Picks, by whichDispatcher, between the fragment's document list layout and a single document
 * row, when invoked with a Composer and an Int.
 */
package app.ui.compose3

import androidx.compose.runtime.Composer
import compose.compose
import com.alritor.crewtracksandroid.ui.documents.DocumentListFragment

class DocumentListLambda(
    val fragment: DocumentListFragment,
    val node: FolderNode?,
    val first: Boolean,
    val second: Boolean,
    val changedFlags: Int,
    val whichDispatcher: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        p2 as Int
        // Bit 0 is forced on before the flags reach documentListLayout, so 4 becomes 5 and 5 stays
        // 5.
        val changedFlags = changedFlags or 0b1
        when (whichDispatcher) {

            // Branch 0 passes the composer and flags straight to documentListLayout; any other
            // value renders documentRow, which needs a non-null node or throws.
            0 -> fragment.documentListLayout(
                node,
                first,
                second,
                composer,
                changedFlags,
            )

            else -> composer.compose { fragment.documentRow(
                node!!,
                first,
                second,
            ) }

        }
        return Unit
    }

}
