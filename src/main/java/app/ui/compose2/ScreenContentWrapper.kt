/*
 * Wraps composable content by caseIndex. A value of 0 puts the content in
 * DialogComposables.DialogBody, and any other value, negatives included, hands it to
 * ThemeColors.AppTheme.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import app.ui2.DialogComposables
import app.theme.ThemeColors

class ScreenContentWrapper(
    private val content: @Composable () -> Unit,
    private val caseIndex: Int
) {
    @Composable
    operator fun invoke() {


        when (caseIndex) {

            0 -> {

                DialogComposables.DialogBody(content = content)

            }

            else -> ThemeColors.AppTheme(content)


        }
    }
}
