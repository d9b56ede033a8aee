/*
 * Each action reads the view state captured at construction, plus the fragment's live web view and
 * selection flag. With no web view, or no url in the state, nothing happens. The result is always
 * Unit.
 */
package app.report

import android.webkit.WebView
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment

// Back, forward and reload actions for the report web view.
class WebViewNavigationAction(
    private val fragment: CustomReportFragment,
    private val state: CustomReportViewState,
    private val kind: Int,
) : () -> Any? {
    /**
     * The swapped argument order selects kind 2, the reload action.
     */
    constructor(state: CustomReportViewState, fragment: CustomReportFragment) : this(fragment, state, 2)

    override fun invoke(): Any? {
        when (kind) {
            // History moves are skipped while the fragment has a selection, has no url, or shows
            // an error.
            0 -> if (!fragment.hasSelection && state.url != null && state.errorMessage == null) fragment.webView?.goBack()
            1 -> if (!fragment.hasSelection && state.url != null && state.errorMessage == null) fragment.webView?.goForward()
            else ->
                if (state.url != null) {
                    fragment.webView?.let { view: WebView ->
                        if (state.errorMessage != null) {
                            view.loadUrl("about:blank")
                            fragment.model.setErrorMessage(null)
                            view.loadUrl(state.url)
                        } else {
                            view.reload()
                        }
                    }
                }
        }
        return Unit
    }
}
