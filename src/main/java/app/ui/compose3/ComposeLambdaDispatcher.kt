/*
 * Packs many small single-argument lambdas used by the Compose screens into one class, picking the
 * body by the handler value given at construction. Each branch casts its argument to the type it
 * expects, so a handler must only be invoked with that type, or a ClassCastException follows. The
 * branches fall into groups: comparisons of two values taken from a U.K_2 through c() and a(),
 * numeric text filters, field selectors, and drawing or modifier helpers. Handler 24 reuses
 * handler 22 by building a new dispatcher inside its draw callback.
 */
package app.ui.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.login.ui.LoginState
import app.report.CustomReportPageState
import app.report.JobListItem
import app.report.ReportState
import app.schedule.ui.JobDisplayData
import app.ui.theme.ThemeColors
import app.util2.toLocaleDouble
import com.alritor.crewtracksandroid.models.CustomReport
import com.alritor.crewtracksandroid.models.User

/**
 * Compose and other lambdas, all dispatching by a single Int.
 */
class ComposeLambdaDispatcher(val handler: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (handler) {

            // True when the TreeNode from c() is deeper than the one from a(); depths 3 and 1 give
            // true.
            0 -> (p1 as U.K_2).let { (it.c() as TreeNode).depth > (it.a() as TreeNode).depth }

            // Falls back to name only when displayName is null.
            1 -> (p1 as TreeNode).let { it.displayName ?: it.name }

            // Handlers 2 and 5 share this null test, and handlers 3 and 4 share its negation.
            2 -> (p1 as U.K_2).c() != null

            3 -> (p1 as U.K_2).c() == null

            4 -> (p1 as U.K_2).c() == null

            5 -> (p1 as U.K_2).c() != null

            // Adds a bullet and space before the text and a space and newline after it.
            6 -> "\u2022 ${p1 as String} \n"

            7 -> {
                // Only checks that the argument is an Int and returns Unit, acting as a no-op
                // callback.
                p1 as Int
                Unit
            }

            // Slide direction by login step
            8 -> (p1 as U.K_2).let {
                (it.c() as LoginState).formState.step < (it.a() as LoginState).formState.step
            }
            // Mirror of handler 8; when both steps are equal, handlers 8 and 9 both return false.
            9 -> (p1 as U.K_2).let {
                (it.c() as LoginState).formState.step > (it.a() as LoginState).formState.step
            }

            // Input filters for numeric text fields
            10 -> (p1 as String).filter { it.isDigit() || it == '.' || it == ',' || it == '-' }
            // Keeps digits and minus signs, so "-1,5" becomes "-15"; handler 12 also drops the
            // minus, giving "15".
            11 -> (p1 as String).filter { it.isDigit() || it == '-' }
            12 -> (p1 as String).filter { it.isDigit() }

            // Returns the text unchanged, an identity filter.
            13 -> p1 as String

            // True when the text is not a valid number
            14 ->
                (p1 as String?).let { it.isNullOrBlank() || it.toLocaleDouble() == null }

            // True only when c() holds JobList and a() holds ReportList; handler 18 tests the
            // reverse pair.
            15 -> (p1 as U.K_2).let {
                (it.c() as CustomReportPageState).currentList == ReportState.JobList &&
                        (it.a() as CustomReportPageState).currentList == ReportState.ReportList
            }

            // For enter and exit animations
            16 -> (p1 as U.K_2).let { (it.c() as ReportState).ordinal < (it.a() as ReportState).ordinal }
            // Depends on the declaration order of ReportState; reordering its entries swaps the
            // results of 16 and 17, and equal states make both false.
            17 -> (p1 as U.K_2).let { (it.c() as ReportState).ordinal > (it.a() as ReportState).ordinal }

            // For enter and exit animations
            18 -> (p1 as U.K_2).let {
                (it.c() as CustomReportPageState).currentList == ReportState.ReportList &&
                        (it.a() as CustomReportPageState).currentList == ReportState.JobList
            }

            // Handlers 19 to 21 and 25 to 27 each return a single field of the given model.
            19 -> (p1 as CustomReport).name
            20 -> (p1 as JobListItem).code
            21 -> (p1 as CustomReport).short_name

            // Drawing lambdas
            22 -> (p1 as DrawScope).let { drawscope ->
                drawscope.drawCircle(
                    color = ThemeColors.dotColor,
                    radius = drawscope.N(9)
                )
            }

            // The Int form of RoundedCornerShape takes a percentage, so the corners round at 5
            // percent of the size.
            23 -> (p1 as Modifier).background(
                ThemeColors.accentColor,
                shape = RoundedCornerShape(5)
            )

            24 -> (p1 as CacheDrawScope).onDrawBehind {
                // Draws handler 22's circle behind the content, building a new dispatcher on each
                // draw.
                ComposeLambdaDispatcher(22).invoke(this)
            }

            // Handlers 25 and 26 return the same field.
            25 -> (p1 as User).display_name
            26 -> (p1 as User).display_name

            27 -> (p1 as JobDisplayData).name

            // Fills the triangle above the diagonal: from the top-left corner along the top edge,
            // down to the bottom-left corner, then closed.
            28 -> (p1 as DrawScope).let { drawscope ->
                Path().apply {
                    moveTo(0f, 0f)
                    lineTo(drawscope.size.width, 0f)    // Top right
                    lineTo(0f, drawscope.size.height)   // Bottom left
                    close()
                    drawscope.drawPath(path = this, color = ThemeColors.accentColor)
                }
                // Returns Unit rather than the Path built above.
                Unit
            }

            else -> (p1 as DrawScope).drawCircle(
                color = ThemeColors.circleColor
            )

        }
    }
}
