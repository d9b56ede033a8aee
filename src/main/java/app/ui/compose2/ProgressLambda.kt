/*
 * Captures layout arguments and content, and when invoked in composition forwards them in the same
 * order to CtButtonLayout.render.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ProgressLambda(
  private val modifier: Modifier,
  private val width: Float,
  private val height: Float,
  private val alignment: Alignment,
  private val secondaryAlignment: Alignment,
  private val visible: Boolean,
  private val content: @Composable () -> Unit,
  private val changedFlags: Int,
  private val defaultFlags: Int
) {
  @Composable
  operator fun invoke() {
    // The content lambda is passed on unwrapped, so render alone decides where it is composed.
    CtButtonLayout.render(
      modifier,
      width,
      height,
      alignment,
      secondaryAlignment,
      visible,
      content
    )
  }
}
