/*
 * Web view client that seeds each loading page with the user context and sends links to other
 * hosts out to external apps.
 */
package app.ui.timecard

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alritor.crewtracksandroid.ui.timecard.WebTimecardFragment
import org.json.JSONObject

internal class TimecardWebViewClient(
    private val userContext: String,
    private val webView: WebView,
    private val fragment: WebTimecardFragment,
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Runs at every page start: it drops the LokiCatalog IndexedDB database, then stores the
        // context in localStorage. quote turns the context into a JavaScript string literal, so it
        // must hold valid JSON text.
        val function = "indexedDB.deleteDatabase(\"LokiCatalog\"); " +
            "let context = JSON.parse(${JSONObject.quote(userContext)}); " +
            "window.localStorage.setItem(\"user_context\", JSON.stringify(context));"
        view?.evaluateJavascript(function, null)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        val newUrl = request.url
        val oldUrl = Uri.parse("https://app.example")
        // Links to the same host stay in the web view; any other host opens through an ACTION_VIEW
        // intent.
        return if (newUrl.host == oldUrl.host) {
            false
        } else {
            val openUrl = Intent(Intent.ACTION_VIEW, newUrl)
            fragment.startActivity(openUrl)
            true
        }
    }
}
