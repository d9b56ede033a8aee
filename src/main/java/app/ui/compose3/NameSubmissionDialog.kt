/*
 * Shows a Compose dialog that asks for a submission name, prefilled from Realm. onShown works on
 * the IO dispatcher. For an existing submission it loads the stored name; otherwise it builds a
 * default from the user's display name and a count of that user's submissions. It also loads the
 * document name and dismisses the dialog if the document is missing. Both values flow through
 * MutableStateFlows that layoutContent collects, so the content recomposes when loading finishes.
 * Each button calls its callback and then dismisses, except that cancel first asks for
 * confirmation when onCancel is set.
 */
package app.ui.compose3

import androidx.appcompat.app.AppCompatActivity
import app.text.ResourceText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.analytics.ErrorReporter.reportException
import app.controls.ButtonColor
import app.dialog.MessageDialogFragment
import app.featureflags.UserSession
import app.util2.ensureLoaded
import app.realm.equalTo
import app.util2.findFirstOrNull
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.models.User
import io.realm.Realm
import io.realm.kotlin.where
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.dialog.DialogExtensions

class NameSubmissionDialog(
   val activity: AppCompatActivity,
   val isNewOrEdit: Boolean = false,
   val folderId: Int,
   val documentId: Int,
   val submissionId: Int,
   val userId: Int = UserSession.userId,
   val onSave: (String) -> Unit,
   val onReturn: () -> Unit = {},
   val onCancel: (() -> Unit)? = null,
) : DialogExtensions() {
   override val dialogTag = "NameSubmissionDialog"
   // Stays null until the document loads, and remains null if no document matches.
   private val documentName = MutableStateFlow<String?>(null)
   // Starts empty and is replaced once onShown has read the database.
   private val initialName = MutableStateFlow("")

   @Composable
   override fun layoutContent(width: Float, height: Float) {
      val documentNameState = documentName.collectAsState()
      val initialNameState = initialName.collectAsState()
      // Picks one of two title strings depending on isNewOrEdit.
      val title = stringResource(if (isNewOrEdit) 2131953296 else 2131951691)
      NameSubmissionDialogContent(
         title = title,
         submissionName = initialNameState.value,
         documentName = documentNameState.value,
         folderId = folderId,
         documentId = documentId,
         submissionId = if (isNewOrEdit) 0 else submissionId,
         showCancel = onCancel != null,
         onSaveClicked = ::onSaveClicked,
         onCancelClicked = ::onCancelClicked,
         onDismissClicked = ::onDismissClicked,
      )
   }

   // Uses 90% of the width, rounded and capped at 480. For example, 400 gives 360, and 600 gives
   // 540, which is capped to 480.
   override fun getContentAngle(width: Int): Int = (width * 0.9).roundToInt().coerceAtMost(480)

   // Loads the document name and the initial submission name.
   override fun onShown() {
      scope.launch(Dispatchers.IO) {
         val realm = Realm.getDefaultInstance()
         // This path loads an existing submission; if no row matches, the name is empty.
         if (!isNewOrEdit && submissionId > 0) {
            val submission = realm.where<DocumentSubmission>()
               .equalTo(DocumentSubmission::id, submissionId)
               .findFirstOrNull()
            initialName.value = submission?.name ?: ""
         } else {
            // A second instance is used for the user lookup and count, and it is closed inside
            // this branch.
            val userRealm = Realm.getDefaultInstance()
            val user = userRealm.where(User::class.java).equalTo("id", userId)
               .findFirstOrNull()?.also { it.ensureLoaded() }
            // Falls back to "User" when there is no user row or the row has no display name.
            val displayName = user?.display_name ?: "User"
            val count = realm.let {
               // The folder id is matched against schedule_id. The count is one more than the
               // matching submissions: with 2 existing ones, the name ends in "'s Edit3", with no
               // space before the number.
               userRealm.where<DocumentSubmission>()
                  .equalTo(DocumentSubmission::schedule_id, folderId)
                  .equalTo(DocumentSubmission::document_id, documentId)
                  .equalTo(DocumentSubmission::user_id, userId)
                  .count() + 1L
            }
            userRealm.close()
            initialName.value = displayName + "'s Edit" + count
         }
         val document = realm.where<Document>().equalTo("id", documentId).findFirstOrNull()
         documentName.value = document?.name
         // The realm is closed before error handling. Dismissal is switched to the main dispatcher
         // because the dialog must be dismissed on the UI thread.
         realm.close()
         if (document == null) {
            reportException(dialogTag, RealmObjectMissingException(Document::class.java, "id: $documentId"))
            withContext(Dispatchers.Main) {
               dismiss()
            }
         }
      }
   }

   internal fun onCancelClicked() {
      // A local copy lets the nullable callback be checked and then called.
      val cancel = onCancel
      if (cancel != null) {
         // Ask before discarding the submission
         val dialog = MessageDialogFragment(ResourceText(2131953138), ResourceText(2131953137))
         // When the user confirms, the cancel callback runs and then the dialog closes. onReturn
         // is not called on this path.
         dialog.onConfirm {
            cancel()
            dismiss()
         }
         // The neutral button only gets its text and a white colour here.
         dialog.setNeutralButton {
            textRes = 2131951768
            applyColor(ButtonColor.White)
         }
         dialog.show(activity.supportFragmentManager, "discard")
      } else {
         // Without an onCancel callback, cancelling behaves the same as dismissing.
         onReturn()
         dismiss()
      }
   }

   internal fun onDismissClicked() {
      onReturn()
      dismiss()
   }

   internal fun onSaveClicked(name: String) {
      // The callback receives the name before the dialog is dismissed.
      onSave(name)
      dismiss()
   }
}
