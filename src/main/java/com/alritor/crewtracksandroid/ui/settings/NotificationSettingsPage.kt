/*
 * Renders a notification-settings screen in Jetpack Compose. A fading loading view gives way to a
 * scrolling list of collapsible sections, whose setting cards each carry an app checkbox and an
 * email checkbox. Channel-wide opt-out rows and a saving dialog sit alongside. Data flows down
 * from NotificationSettingsPageData and the section and setting lists, while user actions flow up
 * as calls on NotificationSettingsViewModel (setOptIn, setOptOutAll); when the model is null,
 * those taps change nothing. The top-level functions at the end wrap the same actions and
 * composables as plain functions that return Unit.
 */
package com.alritor.crewtracksandroid.ui.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.FragmentActivity
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.User
import app.ui2.ContentContainer
import app.ui2.PermissionRequestContent
import components.ScreenSetup
import compose.annotatedStringResource
import app.controls.ButtonColor
import app.controls.FocusableCheckbox
import app.dialog.MessageDialogFragment
import app.theme.ThemeColors.accent as AccentColor
import app.theme.ThemeColors.border as BorderColor
import app.theme.ThemeColors.lightColor as LightColor
import app.theme.ThemeColors.sectionBackground as SectionBackground
import app.theme.ThemeColors.headerBackground as SectionHeaderBackground
import app.theme.ThemeColors
import androidx.lifecycle.viewModelScope
import compose.compose
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Three independent AnimatedVisibility blocks are driven by the data flags: the content while not
 * loading, the loading layout while loading, and a saving dialog while saving. The content fades
 * in over 400 ms as the loader fades out over 600 ms, so the two overlap briefly. Because isSaving
 * is checked on its own, the saving dialog can sit over the loaded content.
 */
@Composable
fun NotificationSettingsPage(
    model: NotificationSettingsViewModel?,
    data: NotificationSettingsPageData,
    sections: List<NotificationSettingSection>,
    settings: List<NotificationSetting>,
    networkAvailable: Boolean,
    notificationPermissionGranted: Boolean,
    requestPermission: () -> Unit,
    activity: FragmentActivity?
) {
    AnimatedVisibility(
        visible = !data.isLoading,
        enter = fadeIn(animationSpec = tween(durationMillis = 400))
    ) {
        // Content needs a user; if data.user is null, the page is blank once loading ends, apart
        // from any saving dialog.
        data.user?.let { user ->
            NotificationSettingsPageLayout(
                model,
                user,
                networkAvailable,
                notificationPermissionGranted,
                requestPermission,
                sections,
                settings,
                data.appOptOutAll,
                data.emailOptOutAll,
                activity
            )
        }
    }

    // Uses the inverse of the content's condition, so exactly one of content or loader is targeted
    // at any moment.
    AnimatedVisibility(
        visible = data.isLoading,
        exit = fadeOut(animationSpec = tween(durationMillis = 600))
    ) {
        LoadingLayout()
    }

    AnimatedVisibility(visible = data.isSaving) {
        SavingDialog()
    }
}

/**
 * Builds sample data for a preview: three sections, two options and nine settings, with a null
 * model and an always-granted permission. Taps therefore change nothing, and no permission prompt
 * appears.
 */
@Composable
fun NotificationSettingsPagePreview() {
    // The two single-subsection sections use null description and name, so no subsection label is
    // drawn for them. The status-change section's two subsections each get a "Job Status Group:"
    // label.
    val sections = listOf(
        NotificationSettingSection(
            "standardNotifications",
            0,
            "Standard Notifications",
            listOf(
                NotificationSettingSubsection(
                    "standardNotifications",
                    0,
                    null,
                    null
                )
            )
        ),
        NotificationSettingSection(
            "statusChangeNotifications",
            1,
            "Status Change Notifications",
            listOf(
                NotificationSettingSubsection(
                    "regular",
                    0,
                    "Job Status Group:",
                    "Regular"
                ),
                NotificationSettingSubsection(
                    "special",
                    1,
                    "Job Status Group:",
                    "Special"
                )
            )
        ),
        NotificationSettingSection(
            "jobNotifications",
            2,
            "Job Notifications",
            listOf(
                NotificationSettingSubsection(
                    "jobNotifications",
                    0,
                    null,
                    null)
            )
        )
    )
    // This option list is attached to the first sample setting, whose selected option value,
    // "forAllSchedules", matches the second option's id.
    val options = listOf(
        NotificationSettingOption(
            "whenAssignedAsSupervisor",
            0,
            "When assigned as Supervisor"),
            NotificationSettingOption(
                "forAllSchedules",
                1,
                "For All Schedules"
            )
    )
    // Equipment Down and Field Complete appear in both the regular and the special subsection
    // under different ids. Each copy is shown only where its sectionId and subsection values
    // match.
    val settings = listOf(
        NotificationSetting(
            "scheduleSubmitted",
            "standardNotifications",
            "standardNotifications",
            0,
            "Schedule Submitted",
            null,
            options,
            "forAllSchedules",
            true,
            false
        ),
        NotificationSetting(
            "scheduleRejected",
            "standardNotifications",
            "standardNotifications",
            1,
            "Schedule Rejected",
            null,
            listOf(
                NotificationSettingOption(
                    "whenAssignedAsCrewLead",
                    0,
                    "When assigned as Crew Lead"
                )
            ),
            "whenAssignedAsCrewLead",
            true,
            false
        ),
        NotificationSetting(
            "arrivingAtGeofencedJob",
            "standardNotifications",
            "standardNotifications",
            2,
            "Arriving at Geofenced Job",
            null,
            emptyList(),
            null,
            true,
            null
        ),
        NotificationSetting(
            "rg-equipmentDown",
            "statusChangeNotifications",
            "regular",
            0,
            "Equipment Down",
            "Job Status Change",
            emptyList(),
            null,
            true,
            null
        ),
        NotificationSetting(
            "rg-fieldComplete",
            "statusChangeNotifications",
            "regular",
            1,
            "Field Complete",
            "Job Item Status Change",
            emptyList(),
            null,
            true,
            null
        ),
        NotificationSetting(
            "sp-equipmentDown",
            "statusChangeNotifications",
            "special",
            0,
            "Equipment Down",
            "Job Status Change",
            emptyList(),
            null,
            true,
            null
        ),
        NotificationSetting(
            "sp-fieldComplete",
            "statusChangeNotifications",
            "special",
            1,
            "Field Complete",
            "Job Item Status Change",
            emptyList(),
            null,
            true,
            null
        ),
        NotificationSetting(
            "someJob",
            "jobNotifications",
            "jobNotifications",
            0,
            "Some Job",
            "abc123",
            emptyList(),
            null,
            true,
            null
        ),
        NotificationSetting(
            "someOtherJob",
            "jobNotifications",
            "jobNotifications",
            1,
            "Some Other Job",
            "1234",
            emptyList(),
            null,
            true,
            null
        )
    )
    // Every boolean flag is false, so neither the loading view nor the saving dialog shows. The
    // user has an email, so InfoHeader prints an address rather than the unknown placeholder.
    val data = NotificationSettingsPageData(
        false,
        false,
        User(email = "preview.user@example.com"),
        false,
        false
    )
    // Wrapped in the app theme so the ThemeColors values used throughout the page apply in the
    // preview.
    ThemeColors.AppTheme {
        NotificationSettingsPage(
            null,
            data,
            sections,
            settings,
            true,
            true,
            {},
            null
        )
    }
}

/**
 * Stacks an offline banner, a weighted scrolling area and a fixed button bar, so the buttons stay
 * at the bottom while the settings scroll.
 */
@Composable
private fun NotificationSettingsPageLayout(
    model: NotificationSettingsViewModel?,
    user: User,
    networkAvailable: Boolean,
    notificationPermissionGranted: Boolean,
    requestPermission: () -> Unit,
    sections: List<NotificationSettingSection>,
    settings: List<NotificationSetting>,
    appOptedOutAll: Boolean,
    emailOptedOutAll: Boolean,
    activity: FragmentActivity?
) {
    ScreenSetup()
    Column {
        // The banner appears only while networkAvailable is false and animates in and out as
        // connectivity changes.
        AnimatedVisibility(visible = !networkAvailable) {
            Text(text = stringResource(R.string.network_error_text))
        }
        // weight(1f) gives the scroll area whatever height is left after the banner and the button
        // bar. This keeps the bar on screen however long the list gets.
        Column(
            modifier = Modifier.verticalScroll(state = rememberScrollState())
                .fillMaxWidth()
                .weight(1f)
        ) {
            InfoHeader(user.email)
            // The permission prompt and its divider show only while notification permission is not
            // granted.
            if (!notificationPermissionGranted) {
                Divider()
                PermissionRequestContent(requestPermission = requestPermission)
            }

            // Sections render in list order. Only the one whose sectionId is
            // "standardNotifications" starts expanded; all others start collapsed.
            sections.forEach { section ->
                CollapsibleSection(
                    section.name,
                    section.sectionId == "standardNotifications"
                ) {
                    Column(
                        modifier = Modifier.background(LightColor).fillMaxWidth()
                    ) {
                        // The job-notifications section is the only one that gets the explanatory
                        // text block above its subsections.
                        if (section.sectionId == "jobNotifications") {
                            JobNotificationSettingsInfo()
                        }
                        section.subsections.forEach { subsection ->
                            Column(
                                modifier = Modifier.padding(10.dp).fillMaxWidth()
                            ) {
                                val description = subsection.description
                                val name = subsection.name
                                // A label is drawn only when both description and name are
                                // present; a subsection with either value null shows its cards
                                // with no heading.
                                if (description != null && name != null) {
                                    Text(text = description)
                                    Text(text = name,
                                        modifier = Modifier.padding(bottom = 10.dp),
                                        fontWeight = FontWeight.Bold)
                                }
                                // Each subsection scans the whole settings list for entries that
                                // match both its section id and its own id. A setting whose pair
                                // matches no subsection is never displayed.
                                settings.filter {
                                    it.sectionId == section.sectionId && it.subsection == subsection.id
                                }
                                    .forEach {
                                        // The enablement lambda enables APP unless the app
                                        // opt-out-all flag is set; any other channel type follows
                                        // the email opt-out-all flag.
                                        NotificationSettingCard(
                                            model,
                                            it,
                                            appOptedOutAll,
                                            { type ->
                                                if (type == NotificationChannelType.APP) !appOptedOutAll
                                                else !emailOptedOutAll
                                            },
                                            activity
                                        )
                                    }
                            }
                        }
                    }
                }
            }

            // Uses the default initialIsExpanded, so the other-notifications section starts
            // collapsed.
            CollapsibleSection(stringResource(R.string.other_notifications)) {
                Column(
                    modifier = Modifier.background(LightColor).fillMaxWidth()
                ) {
                    // The first row gets top padding and the second gets bottom padding, so the
                    // two rows read as one padded block.
                    UniversalOptOutRow(
                        model,
                        NotificationChannelType.APP,
                        appOptedOutAll,
                        activity,
                        Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp)
                    )
                    UniversalOptOutRow(
                        model,
                        NotificationChannelType.EMAIL,
                        emailOptedOutAll,
                        activity,
                        Modifier.padding(start = 10.dp, end = 10.dp, bottom = 10.dp)
                    )
                    Divider()
                }
            }
        }

        Divider()

        // The bottom bar receives networkAvailable and the model.
        ContentContainer {
            Divider()
            NotificationSettingsPageLayoutButtons(networkAvailable, model)
        }
    }
}

/**
 * A tap anywhere on the row, or on its checkbox, runs the same handler. The handler receives the
 * current checked state, the context, the channel type, the activity and the model. The label
 * fills the opt_out_all string with the channel's display name.
 */
@Composable
private fun UniversalOptOutRow(
    model: NotificationSettingsViewModel?,
    type: NotificationChannelType,
    isChecked: Boolean,
    activity: FragmentActivity?,
    modifier: Modifier
) {
    val context = LocalContext.current

    // Captures isChecked as it was at this composition; a new state value recomposes the row and
    // rebuilds the lambda with the fresh value.
    val onClick = { onNotificationSettingToggled(isChecked, context, type, activity, model) }

    Row(
        modifier = modifier.clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        FocusableCheckbox(
            isChecked,
            { onClick() },
            Modifier.padding(end = 2.dp)
        )
        Text(text = stringResource(R.string.opt_out_all, stringResource(type.nameRes)))
    }
}

/**
 * Shows a setting's name, plus its italic description when present, in the space left after two
 * fixed 50 dp checkbox columns for app and email. A box is checked only when forApp or forEmail is
 * exactly true, so null reads as unchecked. IntrinsicSize.Min makes the card's height match its
 * tallest child.
 */
@Composable
internal fun NotificationSettingCard(
    model: NotificationSettingsViewModel?,
    setting: NotificationSetting,
    isAppOptedOutAll: Boolean,
    optInTypeEnabled: (NotificationChannelType) -> Boolean,
    activity: FragmentActivity?
) {
    Card(
        modifier = Modifier.height(IntrinsicSize.Min).fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        border = BorderStroke(1.dp, BorderColor)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.padding(start = 12.dp).weight(1f)
            ) {
                Text(text = setting.name, fontSize = 14.sp)
                setting.description?.let {
                    Text(text = it, fontSize = 12.sp, fontStyle = FontStyle.Italic)
                }
            }
            // Whether this checkbox is enabled comes from optInTypeEnabled, so a channel-wide
            // opt-out disables the matching checkbox on every card at once.
            OptInCheckbox(
                model,
                NotificationChannelType.APP,
                setting.id,
                setting.forApp == true,
                optInTypeEnabled(NotificationChannelType.APP),
                isAppOptedOutAll,
                activity
            )
            OptInCheckbox(
                model,
                NotificationChannelType.EMAIL,
                setting.id,
                setting.forEmail == true,
                optInTypeEnabled(NotificationChannelType.EMAIL),
                isAppOptedOutAll,
                activity
            )
        }
    }
}

/**
 * Keeps its own expanded flag in remember, so initialIsExpanded is read only on first composition;
 * later changes to the argument do not reopen or close the section. The chevron and the title each
 * toggle it, with the title's ripple suppressed by a null indication.
 */
@Composable
private fun CollapsibleSection(
    sectionName: String,
    initialIsExpanded: Boolean = false,
    content: @Composable () -> Unit
) {
    // State lives with this composable instance, so expansion survives recomposition but resets if
    // the section leaves the composition.
    var isExpanded by remember { mutableStateOf(initialIsExpanded) }
    Column(modifier = Modifier.background(SectionBackground)) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.background(SectionHeaderBackground)
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .fillMaxWidth()
        ) {
            // Arrow turns a quarter when the section opens
            val rotation by animateFloatAsState(if (isExpanded) 90f else 0f, tween(durationMillis = 300))
            // Rotation goes from 0 to 90 degrees over 300 ms; the click is applied after rotate,
            // which changes only drawing, not the tap area.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(14.dp)
                    .rotate(rotation)
                    .clickable { isExpanded = !isExpanded },
                tint = LightColor
            )
            Text(text = sectionName,
                modifier = Modifier.padding(start = 12.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { isExpanded = !isExpanded },
                color = LightColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold)
        }
        // The light divider is drawn only while collapsed, separating stacked closed headers; an
        // open section shows its content instead.
        if (!isExpanded) {
            Divider(color = LightColor, thickness = 2.dp)
        }
        AnimatedVisibility(visible = isExpanded) {
            content()
        }
    }
}

/**
 * Shows the header text, the user's address and an email note. A null email is replaced with the
 * unknown-email string before being formatted into the annotated text.
 */
@Composable
private fun InfoHeader(
    userEmail: String?
) {
    Column(
        modifier = Modifier.background(LightColor)
            .padding(all = 16.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.notification_settings_header),
            modifier = Modifier.padding(bottom = 16.dp),
            fontSize = 12.sp,
            fontStyle = FontStyle.Italic
        )
        Text(
            text = annotatedStringResource(R.string.notification_settings_email_format, userEmail ?: stringResource(R.string.notification_settings_unknown_email)),
            fontSize = 12.sp,
            fontStyle = FontStyle.Italic
        )
        Text(
            text = annotatedStringResource(R.string.notification_settings_email_note),
            fontSize = 12.sp,
            fontStyle = FontStyle.Italic
        )
    }
}

/**
 * Fills the available space and centres a 50 dp accent-coloured spinner above a loading label.
 */
@Composable
internal fun LoadingLayout() {
    ScreenSetup()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(modifier = Modifier.size(50.dp), color = AccentColor)
        Text(
            text = stringResource(R.string.loading),
            modifier = Modifier.padding(top = 12.dp),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws a 50 dp square holding the channel's label over a checkbox. A normal toggle passes the new
 * checked value straight to model.setOptIn. A second block, handed to FocusableCheckbox, opens a
 * dialog; without an activity it does nothing. For EMAIL while isAppOptedOutAll is false, that
 * dialog is informational only. In every other case it is an opt-in prompt whose Confirm clears
 * the channel's opt-out-all and then opts this notification in.
 */
@Composable
internal fun OptInCheckbox(
    model: NotificationSettingsViewModel?,
    type: NotificationChannelType,
    notificationId: String,
    isChecked: Boolean,
    isEnabled: Boolean,
    isAppOptedOutAll: Boolean,
    activity: FragmentActivity?
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.size(50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(type.labelRes),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        FocusableCheckbox(
            isChecked,
            { model?.setOptIn(notificationId, type, it) },
            enabled = isEnabled
        ) {
            // The fragment manager comes from the activity; the preview passes null, so no dialog
            // can open there.
            activity?.supportFragmentManager?.let { fragmentManager ->
                if (type == NotificationChannelType.EMAIL && !isAppOptedOutAll) {
                    // This branch shows only a title and message, with no confirm action, so the
                    // setting stays as it was.
                    MessageDialogFragment(
                        context.getString(R.string.email_disabled_title),
                        context.getString(R.string.email_disabled_message)
                    ).show(fragmentManager, "dialog")
                } else {
                    // The prompt's message names the channel through its nameRes string.
                    MessageDialogFragment(
                        context.getString(R.string.opt_in_title),
                        context.getString(R.string.opt_in_message,
                            context.getString(type.nameRes)
                        ),
                        TextAlign.Start
                    )
                        .apply {
                            // Cancel only closes the dialog and makes no model calls.
                            setNeutralButton { textRes = R.string.cancel }
                            setPositiveButton {
                                textRes = R.string.confirm
                                color = ButtonColor.Green
                                // Opt-out-all is cleared before the opt-in is set, the same order
                                // onOptInConfirmed uses.
                                onClick = {
                                    model?.setOptOutAll(type, false)
                                    model?.setOptIn(notificationId, type, true)
                                }
                            }
                        }.show(fragmentManager, "dialog")
                }
            }
        }
    }
}

/**
 * Italic title followed by two body lines indented 12 dp.
 */
@Composable
internal fun JobNotificationSettingsInfo() {
    Column {
        Text(
            text = stringResource(R.string.job_notification_title),
            fontSize = 12.sp,
            fontStyle = FontStyle.Italic
        )
        Text(
            text = stringResource(R.string.job_notification_body_one),
            modifier = Modifier
                .padding(start = 12.dp),
            fontSize = 12.sp,
            fontStyle = FontStyle.Italic
        )
        Text(
            text = stringResource(R.string.job_notification_body_two),
            modifier = Modifier
                .padding(start = 12.dp),
            fontSize = 12.sp,
            fontStyle = FontStyle.Italic
        )
    }
}

/**
 * The empty dismiss lambda is remembered, so the same instance is passed on every recomposition.
 * Back presses and outside taps do nothing, and the dialog stays until isSaving turns false.
 */
@Composable
internal fun SavingDialog() {
    val dismiss = remember<() -> Unit> { { } }
    Dialog(onDismissRequest = dismiss) {
        CircularProgressIndicator()
    }
}

// The page's actions and parts in the form its compiled lambdas call them (NotificationSettingsSupplier,
// NotificationToggleHandler, NotificationFlagsAction, NotificationSettingCardAction, SettingsPageRouter,
// ScreenContentInvoker); each returns what the lambda hands back (Unit).

/** Flips a collapsible section's expanded state. */
fun toggleExpanded(expanded: androidx.compose.runtime.MutableState<Boolean>): Any {
    // Reads then writes the same state, so two calls in a row restore the original value.
    expanded.value = !expanded.value
    return Unit
}

/** A tap on a section's header opens or closes the section. */
fun onSectionHeaderClick(expanded: androidx.compose.runtime.MutableState<Boolean>): Any = toggleExpanded(expanded)

/** The page's save action: sends the pending changes, as the save button does. */
fun invokeModelLambda(model: NotificationSettingsViewModel): Any {
    // Collects the pending option, enrollment and global-preference changes into one object before
    // deciding whether to save.
    val changes = model.buildChanges()
    // When all three change lists are empty, for example zero option changes, zero enrollments and
    // zero global changes, it returns at once. No saving flag is set and no request is started.
    if (changes.optionChanges.isEmpty() && changes.enrollmentChanges.isEmpty() && changes.globalPreferenceChanges.isEmpty()) return Unit
    // Sets isSaving on a copy before launching, so the saving dialog is already requested when the
    // save starts. If pageData holds null, the copy is null too and null is stored.
    model.pageData.value = model.pageData.value?.copy(isSaving = true)
    // The save runs on the IO dispatcher inside the view model's scope, off the main thread.
    model.viewModelScope.launch(Dispatchers.IO) { model.saveNotificationSettingChanges(changes) }
    return Unit
}

/** A channel's checkboxes are enabled unless the user opted out of all of it; email also needs an address. */
fun isChannelEnabled(appOptedOutAll: Boolean, emailOptedOutAll: Boolean, user: User, type: NotificationChannelType): Any =
    when (type) {
        // The app channel depends only on its opt-out-all flag.
        NotificationChannelType.APP -> !appOptedOutAll
        // Email needs both no opt-out and a known address. For example, emailOptedOutAll false
        // with a null user.email yields false.
        NotificationChannelType.EMAIL -> !emailOptedOutAll && user.email != null
    }

/** Picks [option] for [setting]; the settings list is republished with a fresh copy of the setting. */
fun selectOption(model: NotificationSettingsViewModel?, setting: NotificationSetting, option: NotificationSettingOption): Any {
    // A null model makes this a no-op returning Unit.
    if (model == null) return Unit
    // Entries with the matching notificationId are replaced by copies, so the new list holds a
    // different object for the chosen setting and the old list's object is left untouched. A null
    // settings value becomes an empty list.
    val updated = model.settings.value?.map { if (it.notificationId == setting.notificationId) it.copy() else it } ?: emptyList()
    // Only the first matching copy gets the option id; any later duplicates keep their previous
    // selection.
    updated.firstOrNull { it.notificationId == setting.notificationId }?.selectedOptionId = option.optionId
    // Assigning the new list republishes it to observers of model.settings.
    model.settings.value = updated
    return Unit
}

/** The opt-in prompt's Confirm: clears the channel-wide opt-out, then opts this notification in. */
fun onOptInConfirmed(model: NotificationSettingsViewModel?, type: NotificationChannelType, notificationId: String): Any {
    // Channel-wide opt-out is cleared first, then the single notification is opted in; with a null
    // model both calls are skipped.
    model?.setOptOutAll(type, false)
    model?.setOptIn(notificationId, type, true)
    return Unit
}

/** A notification's opt-in checkbox was toggled. */
fun onOptInToggled(model: NotificationSettingsViewModel?, notificationId: String, type: NotificationChannelType, checked: Boolean): Any {
    // Forwards the checked value unchanged, so unchecking sends false and checking sends true.
    model?.setOptIn(notificationId, type, checked)
    return Unit
}

/**
 * Hands LoadingLayout to the composer through the compose extension and returns Unit.
 */
fun renderLoadingLayout(flags: Int, composer: androidx.compose.runtime.Composer?, changed: Int): Any {
    composer.compose { LoadingLayout() }
    return Unit
}

/**
 * Hands JobNotificationSettingsInfo to the composer the same way.
 */
fun renderJobNotificationSettingsInfo(flags: Int, composer: androidx.compose.runtime.Composer?, changed: Int): Any {
    composer.compose { JobNotificationSettingsInfo() }
    return Unit
}

/**
 * Hands the preview to the composer; it runs with a null model, so nothing it shows can change
 * data.
 */
fun renderNotificationSettingsPagePreview(flags: Int, composer: androidx.compose.runtime.Composer?, changed: Int): Any {
    composer.compose { NotificationSettingsPagePreview() }
    return Unit
}

/**
 * Hands SavingDialog to the composer.
 */
fun renderSavingDialog(flags: Int, composer: androidx.compose.runtime.Composer?, changed: Int): Any {
    composer.compose { SavingDialog() }
    return Unit
}

/** One channel's opt-in checkbox of a setting card. */
fun renderOptInCheckbox(model: NotificationSettingsViewModel?, type: NotificationChannelType, notificationId: String,
                        isChecked: Boolean, isEnabled: Boolean, isAppOptedOutAll: Boolean, activity: FragmentActivity?,
                        changedFlags: Int, composer: androidx.compose.runtime.Composer?, changed: Int): Any {
    // Passes all seven arguments through to OptInCheckbox in the same order; the integer arguments
    // are not forwarded.
    composer.compose { OptInCheckbox(model, type, notificationId, isChecked, isEnabled, isAppOptedOutAll, activity) }
    return Unit
}

/** The whole page with its data (an earlier page's restart lambda): no lists show an empty page. */
@Suppress("UNCHECKED_CAST")
@Composable
fun renderNotificationSettingsPage(model: NotificationSettingsViewModel?, data: NotificationSettingsPageData,
                                   sections: List<*>?, settings: List<*>?,
                                   networkAvailable: Boolean, notificationPermissionGranted: Boolean,
                                   requestPermission: (() -> Unit)?, activity: FragmentActivity?) =
    NotificationSettingsPage(model, data, sections as List<NotificationSettingSection>? ?: emptyList(),
        settings as List<NotificationSetting>? ?: emptyList(), networkAvailable, notificationPermissionGranted,
        requestPermission ?: {}, activity)

/** The page's layout as the compiled restart lambda of the page (app.schedule2.ScheduleContentLambda) calls it. */
@Suppress("UNCHECKED_CAST")
@Composable
fun renderNotificationSettingsPageLayout(
    model: NotificationSettingsViewModel?, user: User, networkAvailable: Boolean, notificationPermissionGranted: Boolean,
    requestPermission: () -> Unit, sections: List<*>, settings: List<*>, appOptedOutAll: Boolean, emailOptedOutAll: Boolean,
    activity: FragmentActivity?,
) = NotificationSettingsPageLayout(model, user, networkAvailable, notificationPermissionGranted, requestPermission,
    sections as List<NotificationSettingSection>, settings as List<NotificationSetting>, appOptedOutAll, emailOptedOutAll, activity)
