/*
 * Routes one update value to the view model as either the loading flag or a capture preview
 * bitmap, by a mode fixed at construction.
 */
package app.navdrawer

import android.graphics.Bitmap

class PageUpdateHandler(private val viewModel: ScheduleViewModel, private val isLoadingMode: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (isLoadingMode != 0) {
            // Loading flag mode
            viewModel.loadingState.value = viewModel.state().copy(
                isLoading = value as Boolean
            )
        } else {
            // Bitmap preview mode
            val bitmap = value as Bitmap?
            if (bitmap != null) {
                viewModel.captureSession.stateFlow.value = viewModel.captureSession.stateFlow.value.copy(
                    previewBitmap = bitmap
                )
            }
        }
    }
}
