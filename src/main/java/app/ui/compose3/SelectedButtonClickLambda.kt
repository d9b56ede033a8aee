/*
 * Sets the sharing dialog's selected button on click, choosing by case index. Indexes 0–1 pick
 * button 0 and 2–3 pick button 1 through the new layout's setter. Indexes 4–5 pick button 0
 * through the old layout's setter, and any other index picks button 1 there.
 */
package app.ui.compose3

import androidx.compose.runtime.MutableIntState

// Click handlers that set the selected button in the sharing options dialog layouts
class SelectedButtonClickLambda(
    private val selectedButtonState: MutableIntState,
    private val caseIndex: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0, 1 -> {
                DocumentSharingDialogs.setSelectedButton(
                    selectedButtonState,
                    0,
                )
            }
            2, 3 -> {
                DocumentSharingDialogs.setSelectedButton(
                    selectedButtonState,
                    1,
                )
            }
            4, 5 -> {
                DocumentSharingDialogs.setOldSelectedButton(
                    selectedButtonState,
                    0,
                )
            }
            else -> {
                DocumentSharingDialogs.setOldSelectedButton(
                    selectedButtonState,
                    1,
                )
            }
        }
    }
}
