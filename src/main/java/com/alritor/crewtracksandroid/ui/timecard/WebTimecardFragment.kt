/*
 * Shows the timecard web page inside a page fragment, driven by two flows on TimecardViewModel:
 * userContext and errorMessage. onResume clears userContext and then launches fetchWebUrl, so the
 * loading text shows until a new value arrives. renderContent chooses what to draw from those
 * flows: an error message first, then the web view, and otherwise a loading text. Whether the page
 * is valid depends on a feature flag and a setting read from the default Realm, never on the
 * schedule passed in.
 */
package com.alritor.crewtracksandroid.ui.timecard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.ScreenActionLambda
import app.util2.isWebTimecardEnabled
import app.ui.compose.AlritorPageFragment
import app.theme.ThemeColors
import app.ui.timecard.TimecardDownloadListener
import app.ui.timecard.TimecardViewModel
import app.ui.timecard.TimecardWebViewClient
import android.content.Context
import android.webkit.WebView
import com.alritor.crewtracksandroid.network.ApiRequest
import app.ui2.EmptyPlaceholder
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.Schedule
import io.realm.Realm
import kotlinx.coroutines.launch

class WebTimecardFragment: AlritorPageFragment() {
    private val viewModel by viewModels<TimecardViewModel>()

    @Composable
    override fun renderContent() {
        val url = viewModel.userContext.collectAsState().value
        val messageRes = viewModel.errorMessage.collectAsState().value

        // An error message wins over a URL when both are set. The web view appears only while
        // errorMessage is null.
        when {
            messageRes != null -> showMessage(stringResource(messageRes))
            url != null -> showWebView(url)
            else -> showMessage("Loading...")
        }
    }

    override val model: ViewModel get() = viewModel

    /**
     * The schedule parameter is unused. Each call opens the default Realm, reads the setting, and
     * closes the Realm through use. The Realm is opened only when the flag is true.
     */
    override fun isScheduleValid(schedule: Schedule?): Boolean {
        return FeatureFlag.webTimecard.value &&
                Realm.getDefaultInstance().use { realm -> realm.isWebTimecardEnabled() }
    }

    override fun onResume() {
        // This is cleared before the fetch starts, so the screen falls back to the loading text
        // instead of the previous page.
        viewModel.userContext.value = null
        // The launch runs in the view model's scope rather than the view's, so the fetch is not
        // cancelled when the fragment's view goes away.
        viewModel.viewModelScope.launch {
            viewModel.fetchWebUrl()
        }
        super.onResume()
    }

    @Composable
    fun showMessage(text: String) {
        EmptyPlaceholder()
        Column {
            Text(
                text,
                Modifier
                    .fillMaxWidth()
                    .background(ThemeColors.messageBackground)
                    .padding(32.dp),
                textAlign = TextAlign.Center
            )
            HorizontalDivider()
        }
    }

    @Composable
    fun showWebView(context: String) {
        // The factory runs only when this AndroidView enters composition, and no update lambda is
        // given. A new context string that arrives while the view stays shown therefore does not
        // reach the existing WebView.
        AndroidView(
            factory = { ctx -> ctx.createTimecardWebView(context) }, modifier = Modifier.fillMaxSize()
        )
    }

    /**
     * The web view of the timecard site: [userContext] (the signed-in user's context) is handed to
     * the page as it starts, and downloads (timecard PDFs) go to the download manager.
     */
    private fun Context.createTimecardWebView(userContext: String): WebView =
        ScreenActionLambda(23, this@WebTimecardFragment, userContext)(this) as WebView
}
