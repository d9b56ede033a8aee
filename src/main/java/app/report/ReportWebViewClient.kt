/*
 * Handles the report WebView's callbacks and keeps the fragment and its model in step with page
 * loads. When a load starts, working is set and the back and forward flags are updated. When it
 * finishes, working is cleared, and after a new selection the history is cleared. Errors from the
 * main frame go to the model as messages. Links to another host open outside the WebView.
 */
package app.report

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment

class ReportWebViewClient(
    private val url: String,
    private val fragment: CustomReportFragment
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        Log.d("ReportWebView", "Finished loading page: $url")
        // hasSelection marks a newly chosen report. History is wiped once that report's page
        // finishes, so back cannot reach the earlier report. The flag is then reset, so later
        // navigation builds history again.
        if (fragment.hasSelection) {
            Log.d("ReportWebView", "Clearing history")
            fragment.webView?.clearHistory()
            fragment.hasSelection = false
        }
        // If reportViewState holds null, the safe call leaves it null.
        fragment.model.reportViewState.value = fragment.model.reportViewState.value?.copy(working = false)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Log.d("ReportWebView", "Started loading page: $url")
        // Both buttons are off while a new selection loads. Otherwise they follow whether the view
        // can go back or forward.
        fragment.secondPressed.value = !fragment.hasSelection && view != null && view.canGoForward()
        fragment.firstPressed.value = !fragment.hasSelection && view != null && view.canGoBack()
        fragment.model.reportViewState.value = fragment.model.reportViewState.value?.copy(working = true)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Only main-frame failures are reported, so a broken image or script does not raise a page
        // error.
        if (request != null && request.isForMainFrame) {
            Log.d("ReportWebView", "Error loading page: ${error?.description}")
            fragment.model.setErrorMessage(error?.description?.toString() ?: "Unknown error")
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {
        if (request != null && request.isForMainFrame) {
            Log.d("ReportWebView", "Error loading page: ${response?.reasonPhrase}")
            fragment.model.setErrorMessage(response?.reasonPhrase ?: "Unknown error")
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest
    ): Boolean {
        // Hosts are compared as parsed. If both are null they count as equal, so the WebView loads
        // the link itself.
        val currentHost = Uri.parse(url).host
        val targetHost = request.url.host
        // Links to another host are handed to an outside app
        return if (targetHost == currentHost) {
            false
        } else {
            val intent = Intent(Intent.ACTION_VIEW, request.url)
            // startActivity throws when no app can handle the intent; the link is then not opened.
            try {
                fragment.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.d("ReportWebView", "No app can open: ${request.url}")
            }
            // Returning true stops the WebView from loading the link, even when no app could open
            // it.
            true
        }
    }
}
