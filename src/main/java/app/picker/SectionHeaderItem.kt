/*
 * Composes a clickable section header with its resource title in upper case and a themed divider.
 * Tapping it sends action 4, which falls to DialogAction's default branch and selects the last
 * model in the state holder's history.
 */
package app.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import java.util.Locale

/**
 * Lazy list section header row; clicking it selects the last model in the history.
 */
class SectionHeaderItem(
    private val owner: BaseItemMultiselectDialog,
    private val titleResId: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        // The owner is non-null here, since LazyListBuilder builds this row only when an owner
        // exists.
        composer.compose { Column(
            modifier = Modifier.clickable(onClick = DialogAction(owner, 4))
        ) {
            val text = stringResource(titleResId)
            // Upper-casing uses the device's default locale, so the result can vary by locale. For
            // example, "i" becomes the dotted "İ" under Turkish.
            val upperText = text.uppercase(Locale.getDefault())
            Text(
                text = upperText,
                color = ThemeColors.sectionHeader,
                fontSize = 18.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            )
            // The themed divider closes the clickable column, so taps on it also trigger the
            // header action.
            Divider(color = ThemeColors.divider)
        } }
    }
}
