package app.ui.compose2

import androidx.compose.runtime.Composable
import app.ui2.ContentContainer
import app.ui2.DialogComposables

// Re-invokes one of two containers with the same content, chosen by case.
class ContentSwitchLambda(
  private val content: @Composable () -> Unit,
  private val changedFlags: Int,
  private val case: Int
) {
  @Composable
  operator fun invoke() {
    // Case 0 picks the plain container; any other value picks the dialog variant.
    when (case) {
      0 -> ContentContainer.renderContainer(content = { content() })
      else -> DialogComposables.DialogBody(content = content)
    }
  }
}
