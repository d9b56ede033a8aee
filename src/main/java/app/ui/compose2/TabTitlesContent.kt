/*
 * Emits one clickable TabLabel for each title, in list order. A click passes that title's list
 * index to onTabSelected, so duplicate titles still report distinct indices.
 */
package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TabTitlesContent(
    private val titles: List<String>,
    private val onTabSelected: (Int) -> Unit
) {
    @Composable
    operator fun invoke() {
        titles.forEachIndexed { i, s ->

            TabLabel(
                text = s,
                modifier = Modifier.clickable {
                    onTabSelected.invoke(i)
                }
            )
        }

    }
}
