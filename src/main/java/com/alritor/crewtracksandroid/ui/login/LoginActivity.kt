/*
 * Runs the login flow as a Compose screen that moves between three pages: organization code entry,
 * user login and the initial data download. On creation it reads the stored session from prefs to
 * pick the first page, or skips the pages entirely. It skips them when a saved login, a positive
 * lastKnownState and loadable user data are all present. The composables render the LoginState
 * held by LoginViewModel and call activity methods that trim the input and forward it to the view
 * model. When downloadComplete turns true, the activity opens AlritorActivity and finishes. Around
 * this, the activity swaps the DisabledHelpRegistry callback as it resumes and pauses, and shows
 * an upgrade dialog when launched with an OutOfDate extra.
 */
package com.alritor.crewtracksandroid.ui.login

import app.dialog.MessageDialogFragment
import android.app.Notification
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.material3.HorizontalDivider
import app.controls.ButtonColor
import com.alritor.crewtracksandroid.R
import app.theme.ButtonLabels
import app.theme.DisabledHelpRegistry
import app.theme.ThemeColors
import app.ui.compose4.ButtonWithStringRes
import app.ui.compose4.ClearableTextField
import app.util2.attachBaseContextWithLocale
import com.alritor.crewtracksandroid.activities.AlritorActivity
import kotlinx.coroutines.launch
import app.login.ui.AnimPhase
import app.login.ui.collectEventsOnResume
import app.login.ui.LoginFormState
import app.login.ui.LoginState
import app.login.ui.LoginViewModel
import app.featureflags.UserSession

/**
 * The page composables are member functions so they can call submitOrgCode, attemptUserLogin,
 * openStoreListing and the activity-scoped viewModel directly.
 */
class LoginActivity : AppCompatActivity() {
    private val logTag = "LoginActivity"

    /**
     * viewModels() scopes the view model to this activity, so login state and form contents
     * survive configuration changes such as rotation.
     */
    val viewModel: LoginViewModel by viewModels()

    /**
     * The incoming context goes through attachBaseContextWithLocale, whose lambda receives the
     * context that is then handed to super.
     */
    override fun attachBaseContext(newBase: Context?) {
        attachBaseContextWithLocale(newBase) { super.attachBaseContext(it) }
    }

    /**
     * Shared footer text placed at the bottom of both the organization and the user login pages.
     */
    @Composable
    fun LoginFooter() {
        Text(
            stringResource(2131953126),
            Modifier.padding(top = 32.dp),
            fontWeight = FontWeight.Light
        )
    }

    /**
     * Used for the Downloading phase and for any phase other than the two login phases. While
     * inProgress is true it shows a spinner and two lines of text; otherwise it shows a message
     * and a button that calls startInitialDownload, so the download can be started again from
     * here.
     */
    @Composable
    fun DownloadPage(inProgress: Boolean) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (inProgress) {
                CircularProgressIndicator(Modifier.padding(24.dp), color = ThemeColors.accentColor)
                Text(stringResource(2131952093))
                Text(stringResource(2131951918))
            } else {
                Text(stringResource(2131951917), Modifier.padding(24.dp))
                ButtonWithStringRes(
                    onClick = { viewModel.startInitialDownload() },
                    textRes = 2131953307,
                    color = ButtonColor.White
                )
            }
        }
    }

    /**
     * Single-line field used for the org code, username and password. Passing onDone marks it as
     * the last field: the IME action becomes Done and Enter calls onDone. Without onDone the
     * action is Next and Enter moves focus down to the following field.
     */
    @Composable
    fun LoginTextField(
        labelRes: Int,
        value: String,
        onValueChange: (String) -> Unit,
        onDone: (() -> Unit)? = null,
        isPassword: Boolean = false,
        requestFocus: Boolean = false
    ) {
        val focusManager = LocalFocusManager.current
        val focusRequester = remember { FocusRequester() }
        val label = stringResource(labelRes)
        val visualTransformation =
            if (isPassword) PasswordVisualTransformation() else VisualTransformation.None
        val keyboardOptions =
            KeyboardOptions(imeAction = if (onDone == null) ImeAction.Next else ImeAction.Done)
        val keyboardActions = KeyboardActions(onDone = { onDone?.invoke() })

        ClearableTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier
                .padding(16.dp)
                .widthIn(max = 360.dp)
                .onPreviewKeyEvent { event ->
                    // Enter submits the form, or moves on to the next field
                    if (event.type == KeyEventType.KeyUp && event.key == Key.Enter) {
                        if (onDone != null) onDone() else focusManager.moveFocus(FocusDirection.Down)
                        true
                    } else {
                        false
                    }
                },
            label = label,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            visualTransformation = visualTransformation,
            focusRequester = focusRequester
        )

        // The block is in composition only while the text is empty, and LaunchedEffect(Unit) runs
        // once per entry. Typing never pulls focus back, but clearing the field (for example "abc"
        // to "") re-enters the block and requests focus again.
        if (requestFocus && value.isEmpty()) {
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(logTag, "onCreate")
        super.onCreate(savedInstanceState)

        // The navigation bar colour comes from a colour resource and is set before the theme is
        // applied.
        window.navigationBarColor = ContextCompat.getColor(this, 2131099720)
        setTheme(R.style.AppTheme)

        // A launch from the system notification-settings entry (category
        // INTENT_CATEGORY_NOTIFICATION_PREFERENCES) stores a pageRes value in the setup prefs
        // file; onNewIntent repeats this for intents that arrive later.
        intent.run {
            if (hasCategory(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES))
                getSharedPreferences(getString(R.string.pref_file_setup), 0).edit()
                    .putInt("pageRes", R.string.pref_dialog_show_helps)
                    .apply()
        }

        // The observer is registered before the startup branch runs, so a downloadComplete set to
        // true below is delivered once the activity reaches STARTED. onDownloadComplete then moves
        // on.
        viewModel.downloadComplete.observe(this, ::onDownloadComplete)

        with(viewModel) {
            // Progress is switched on before the stored session is examined; the branches that
            // present a login page switch it off again.
            showProgress.value = true

            with(prefs) {
                // The server choice is restored from the "acme" flag before any organization or
                // user call, defaulting to false.
                LoginViewModel.setAcmeServer(getBoolean("acme", false))

                // A missing token or a user_id of 0 counts as not logged in. A device_id of 0 is
                // accepted as stored.
                val t = getString("token", null)
                val i = getInt("user_id", 0)
                val d = getInt("device_id", 0)

                with(tag) {
                    // Example: token present and user_id 42 restores UserSession and skips the
                    // forms; token present but user_id 0 falls through to the not-logged-in
                    // branch.
                    if (t != null && i != 0) {
                        UserSession.userId = i
                        UserSession.username = t
                        UserSession.deviceId = d

                        Log.d(this, "Already logged in; skipping login")

                        isFirstLogin = true

                        // Both conditions are needed to skip the download. Because &&
                        // short-circuits, loadUserDataFromRealm is not called when lastKnownState
                        // is 0 or below.
                        if (getInt("lastKnownState", 0) > 0 &&
                            UserSession.loadUserDataFromRealm()
                        ) {
                            Log.d(this, "Realm is already populated; skipping initial download")
                            // Setting this reaches onDownloadComplete through the observer
                            // registered above, which opens AlritorActivity and finishes this one.
                            downloadComplete.value = true
                        } else {
                            // The user is known but the organization session cannot be restored,
                            // so the org code page is shown with no progress.
                            if (!restoreOrganizationSession()) {
                                Log.d(
                                    this,
                                    "Loaded user but failed to load org (!?); presenting org code screen"
                                )
                                loginState.value = LoginState(AnimPhase.OrgLogin, false)
                            } else {
                                Log.d(this, "Running initial download")
                                // The Downloading phase with inProgress true shows the spinner
                                // form of DownloadPage while startInitialDownload runs.
                                loginState.value = LoginState(AnimPhase.Downloading, true)

                                startInitialDownload()
                            }

                            viewModel.showProgress.value = false
                        }
                    } else {
                        // Not logged in
                        if (!restoreOrganizationSession()) {
                            Log.d(this, "Presenting org code screen")
                            loginState.value = LoginState(AnimPhase.OrgLogin, false)
                        } else {
                            // There is an org session, but the user must login
                            Log.d(
                                this,
                                "Org code is set, but user is not logged in; skipping org code screen only"
                            )

                            // Only the user login page is needed, since the organization session
                            // was restored.
                            loginState.value = LoginState(AnimPhase.UserLogin, false)
                        }

                        viewModel.showProgress.value = false
                    }

                    // The content is set after loginState has been assigned, so the first
                    // composition already shows the chosen phase.
                    setContentView(
                        ComposeView(context = this@LoginActivity).apply {
                            setContent { LoginContent() }
                        }
                    )
                }
            }
        }

        // Network errors of the view model are shown while the activity is resumed.
        lifecycleScope.launch {
            collectEventsOnResume(this@LoginActivity)
        }

        lifecycleScope.launch {
        }
    }

    /**
     * Applies the same notification-settings check as onCreate to intents delivered while the
     * activity already exists.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent.hasCategory(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES))
            getSharedPreferences(getString(R.string.pref_file_setup), 0).edit()
                .putInt("pageRes", R.string.pref_dialog_show_helps)
                .apply()
    }

    override fun onResume() {
        super.onResume()

        // While resumed, DisabledHelpRegistry calls this activity's handler. onPause swaps in a
        // no-op, so the registry stops holding a bound reference to a paused activity.
        DisabledHelpRegistry.showCallback = ::showDisabledHelpMessage
    }

    override fun onPause() {
        super.onPause()

        DisabledHelpRegistry.showCallback = {}
    }

    override fun onStart() {
        super.onStart()

        // onStart runs every time the activity becomes visible, so the "dialog" tag check stops a
        // second upgrade dialog being stacked on one already showing. The Message extra is
        // optional; null falls back to the default text in showUpgradeDialog.
        intent?.extras?.run {
            if (getBoolean("OutOfDate", false) && supportFragmentManager.findFragmentByTag("dialog") == null)
                showUpgradeDialog(getString("Message", null))
        }
    }

    /**
     * Splits the screen by weight: about a third for the header images and two thirds for the
     * animated page area below.
     */
    @Composable
    fun LoginPage(
        state: LoginState,
        formState: LoginFormState,
        onFormStateChange: (LoginFormState) -> Unit,
        updateVersion: String?,
        collapsed: Boolean
    ) {
        Column {
            Box(Modifier.weight(0.33f)) {
                Image(
                    painter = painterResource(2131755013),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center),
                    contentScale = ContentScale.Crop
                )
                Image(
                    painter = painterResource(2131230892),
                    contentDescription = stringResource(2131951851),
                    modifier = Modifier.align(Alignment.Center),
                    colorFilter = ColorFilter.tint(ThemeColors.iconTint)
                )
            }

            // The gap between header and pages is shown only while collapsed is false, and it
            // animates in and out.
            AnimatedVisibility(visible = !collapsed) {
                Spacer(Modifier.height(16.dp))
            }

            // The offset lambdas are remembered so they keep their identity across recompositions.
            // A 1080 px wide page enters from x = 1080 while the old one leaves towards x = -1080,
            // so pages slide right to left.
            val enterOffset = remember { { fullWidth: Int -> fullWidth } }
            val exitOffset = remember { { fullWidth: Int -> -fullWidth } }
            // The transition is keyed on the whole LoginState, so a new state that differs only in
            // inProgress also runs the slide, not just a change of phase.
            AnimatedContent(
                targetState = state,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.67f),
                transitionSpec = { slideInHorizontally(initialOffsetX = enterOffset) togetherWith slideOutHorizontally(targetOffsetX = exitOffset) },
                label = "LoginPageTransitions"
            ) { (phase, inProgress) ->
                when (phase) {
                    AnimPhase.OrgLogin -> OrgLoginPage(inProgress, formState, onFormStateChange)
                    AnimPhase.UserLogin -> UserLoginPage(inProgress, updateVersion, formState, onFormStateChange)
                    else -> DownloadPage(inProgress)
                }
            }
        }
    }

    /**
     * While inProgress is true the field and button give way to a spinner. The Done key and the
     * button both submit the current code, and the button stays disabled while the code is empty
     * or whitespace only.
     */
    @Composable
    fun OrgLoginPage(inProgress: Boolean, formState: LoginFormState, onChange: (LoginFormState) -> Unit) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(2131953131), fontSize = 20.sp, textAlign = TextAlign.Center)

            if (inProgress) {
                CircularProgressIndicator(Modifier.padding(32.dp), color = ThemeColors.accentColor)
            } else {
                // onChange copies the form state, so fields not edited on this page, such as
                // username and password, keep their values.
                LoginTextField(
                    2131952023,
                    formState.orgCode,
                    { onChange(formState.copy(orgCode = it)) },
                    onDone = { submitOrgCode(formState.orgCode) },
                    requestFocus = true
                )
                ButtonWithStringRes(
                    onClick = { submitOrgCode(formState.orgCode) },
                    textRes = 2131951683,
                    color = ButtonColor.Green,
                    enabled = !formState.orgCode.isBlank(),
                    labels = ButtonLabels(stringResource(2131951683), stringResource(2131952419))
                )
            }

            LoginFooter()
        }
    }

    /**
     * The outer column gives the scrolling form weight 1f, so the update banner below stays pinned
     * at the bottom while the form scrolls.
     */
    @Composable
    fun UserLoginPage(
        inProgress: Boolean,
        updateVersion: String?,
        formState: LoginFormState,
        onChange: (LoginFormState) -> Unit
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .padding(horizontal = 24.dp, vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (inProgress) {
                    CircularProgressIndicator(Modifier.padding(32.dp), color = ThemeColors.accentColor)
                } else {
                    // The username field has no onDone, so Enter or Next moves focus to the
                    // password field, which submits.
                    LoginTextField(
                        2131952474,
                        formState.username,
                        { onChange(formState.copy(username = it)) },
                        requestFocus = true
                    )
                    LoginTextField(
                        2131952473,
                        formState.password,
                        { onChange(formState.copy(password = it)) },
                        onDone = { attemptUserLogin(formState.username, formState.password) },
                        isPassword = true
                    )
                    // Enabled only when both username and password contain a non-whitespace
                    // character.
                    ButtonWithStringRes(
                        onClick = { attemptUserLogin(formState.username, formState.password) },
                        textRes = 2131951683,
                        color = ButtonColor.Green,
                        enabled = !formState.username.isBlank() && !formState.password.isBlank(),
                        labels = ButtonLabels(stringResource(2131951683), stringResource(2131953331))
                    )
                }

                LoginFooter()
                // A fixed version string is formatted into a string resource beneath the footer.
                Text(stringResource(2131953113, "0.27.20"), Modifier.padding(top = 16.dp))
            }

            // Banner offering the newer app version
            if (updateVersion != null) {
                HorizontalDivider(color = ThemeColors.divider)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ThemeColors.messageBackground)
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(stringResource(2131953179, updateVersion))
                    ButtonWithStringRes(
                        onClick = { openStoreListing() },
                        modifier = Modifier.padding(top = 8.dp),
                        textRes = 2131951659,
                        color = ButtonColor.White
                    )
                }
            }
        }
    }

    /**
     * Trimming keeps surrounding spaces out of the request, for example " ab12 " becomes "ab12".
     * All-space input never gets here by the button, because its enabled check uses isBlank.
     */
    fun submitOrgCode(orgCode: String) {
        viewModel.attemptOrgLogin(orgCode.trim())
    }

    /**
     * Builds the dialog from a title resource and either the given message or a default one. The
     * primary button opens the store listing; the secondary one only gets a label. The "dialog"
     * tag it is shown under is what onStart checks.
     */
    fun showUpgradeDialog(message: String? = null) {
        MessageDialogFragment(getString(2131953301), message ?: getString(2131951973)).apply {
            // The primary button is configured through the lambda parameter, the secondary through
            // the lambda receiver.
            configurePrimaryButton {
                it.textRes = 2131951680
                it.onClick = { openStoreListing() }
            }
            configureSecondaryButton {
                textRes = 2131951768
            }
        }.show(supportFragmentManager, "dialog")
    }

    /**
     * Both values are trimmed, and the device's Settings.Secure ANDROID_ID is sent with them.
     */
    fun attemptUserLogin(username: String, password: String) {
        viewModel.attemptUserLogin(
            username.trim(),
            password.trim(),
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        )
    }

    /**
     * Only true acts; false is ignored. finish takes the login screen off the back stack, so Back
     * from the next screen does not return here.
     */
    private fun onDownloadComplete(complete: Boolean) {
        if (complete) {
            startActivity(Intent(this, AlritorActivity::class.java))
            finish()
        }
    }

    private fun openStoreListing() {
        // The market scheme needs a store app to handle it. With none installed, startActivity
        // throws ActivityNotFoundException, which is logged.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            Log.w(logTag, "No store app to open listing", e)
        }
    }

    private fun showDisabledHelpMessage(labels: ButtonLabels) {
    }
}
