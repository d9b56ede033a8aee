/*
 * Turns a fragment and an index into a no-argument action. Index 0 builds a view-model factory
 * from the fragment's arguments, while 1, 2 and any other index call the cancel, open or download
 * handler and return Unit.
 */
package app.ui.compose3

import com.alritor.crewtracksandroid.ui.documents.DocumentDetailsFragment

class DocumentDetailsActions(private val fragment: DocumentDetailsFragment, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.index) {
            0 -> {
                val arguments = fragment.requireArguments()
                val int32Value = arguments.getInt("document_id")
                // The key is checked first because getInt returns 0 for a missing key, so without
                // a submission_id the factory receives null rather than 0.
                val submissionId = if (arguments.containsKey("submission_id")) arguments.getInt("submission_id") else null
                return DocumentViewModelFactory(int32Value, submissionId)
            }
            1 -> {
                fragment.onCancelDownloadClicked()
                return Unit
            }
            2 -> {
                fragment.onOpenClicked()
                return Unit
            }
            else -> {
                fragment.onDownloadClicked()
                return Unit
            }
        }
    }
}
