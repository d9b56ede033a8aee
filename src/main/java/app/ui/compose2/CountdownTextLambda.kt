/*
 * Holds the arguments for one segmentOption call and replays them when invoked in composition,
 * rebuilding both colors from their stored raw Long form.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.SegmentedSwitchUi

// Re-invokes segmentOption with the captured arguments on recomposition.
class CountdownTextLambda(
  private val active: Boolean,
  private val text: String,
  private val primaryColor: Long,
  private val secondaryColor: Long,
  private val expanded: Boolean,
  private val modifier: Modifier,
  private val changedFlags: Int
) {
  @Composable
  operator fun invoke() {
    SegmentedSwitchUi.segmentOption(
      active,
      text,
      androidx.compose.ui.graphics.Color(primaryColor.toULong()),
      androidx.compose.ui.graphics.Color(secondaryColor.toULong()),
      expanded,
      modifier
    )
  }
}
