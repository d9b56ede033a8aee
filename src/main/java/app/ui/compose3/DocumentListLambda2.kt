/*
 * Acts as a single zero-argument function whose behaviour is chosen by kind when it runs. Kind 0
 * refreshes the fragment's model and returns Unit. Kind 1 returns a FolderBrowserViewModelFactory
 * built from the fragment arguments. Any other value pops the model's navigation stack and returns
 * a Boolean.
 */
package app.ui.compose3

import com.alritor.crewtracksandroid.ui.documents.DocumentListFragment

// Lambdas used by DocumentListFragment, selected by kind.
class DocumentListLambda2(
   private val fragment: DocumentListFragment,
   private val kind: Int,
) : Function0<Any> {
   override fun invoke(): Any {
      return when (kind) {
         0 -> {
            fragment.model.refresh()
            Unit
         }
         // Builds the view model factory from the fragment arguments.
         1 -> {
            // With no arguments bundle, all four ids passed to the factory are null.
            val args = fragment.arguments
            val factory = FolderBrowserViewModelFactory(
               submissionId = args?.let { DocumentListFragment.getOptionalInt(it, "submission_id") },
               documentId = args?.let { DocumentListFragment.getOptionalInt(it, "document_id") },
               folderId = args?.let { DocumentListFragment.getOptionalInt(it, "folder_id") },
               modelMapId = args?.let { DocumentListFragment.getOptionalInt(it, "model_map_id") },
            )
            // Once the arguments have been read, the fragment is told to clear them on start. If
            // it has already started, they are cleared right away.
            fragment.clearArgsOnStart = true
            if (fragment.started) {
               fragment.arguments = null
            }
            factory
         }
         // Back handling: returns whether a previous path was popped.
         else -> {
            val model = fragment.model
            val stack = model.navigationStack
            if (stack.empty()) {
               false
            } else {
               // The popped entry is cast to String, so anything else on the stack would throw
               // here.
               model.navigateToPath(stack.pop() as String)
               true
            }
         }
      }
   }
}
