/*
 * Picks the detail pane from the selected page's title resource and composes the matching about,
 * account or notifications screen. It reads each value from the State objects given at
 * construction. Each branch wraps its content in its own replace group with a distinct key, so the
 * composer can tell the branches apart when the selection changes. A branch whose page data is
 * still null opens and closes its group but composes nothing.
 */
package com.alritor.crewtracksandroid.ui.settings

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.alritor.crewtracksandroid.R
import app.ui.compose2.BooleanHolder
import app.ui2.EmptyPlaceholder
import compose.compose
import app.ui.screens.ContactContent
import app.ui.screens.SettingsContent

/**
 * Renders the detail pane for the currently selected settings option.
 */
class SettingsListDetailContent(
    private val selectedItemState: State<SettingsPage?>,
    private val devicePageState: State<AboutPageData?>,
    private val fragment: SettingsFragment,
    private val detailState: State<Boolean>,
    private val infoState: State<ProfilePageData?>,
    private val notificationDataState: State<NotificationSettingsPageData?>,
    private val toggleState: State<List<NotificationSettingSection>>,
    private val optionState: State<List<NotificationSetting>>,
    private val optInState: State<Boolean>,
) : Function4<BooleanHolder, SettingsPage, Composer, Int, Unit> {
    override fun invoke(
        AnimatedVisibility: BooleanHolder,
        item: SettingsPage,
        composer: Composer,
        changed: Int,
    ) {
        // A null selection or any title other than about, account or notifications falls through
        // to the empty placeholder.
        when (SettingsFragment.selectedOption(selectedItemState)?.titleRes) {
            R.string.settings_tab_about -> {
                composer.startReplaceGroup(-1669861628)
                // The about pane composes only once about page data is non-null.
                SettingsFragment.aboutPageData(devicePageState)?.let { about ->
                    val prefs = fragment.alritorActivity.getSharedPreferences(
                        fragment.getString(R.string.preference_file_key),
                        Context.MODE_PRIVATE
                    )
                    // The stored device id defaults to 0 when the preference file has no device_id
                    // entry.
                    composer.compose { SettingsContent(about,
                        prefs.getInt("device_id", 0),
                        SettingsFragment.detailStateValue(detailState),
                        SettingsDialogAction(fragment, 2)
                    ) }
                }
                // endReplaceGroup must follow every startReplaceGroup, even when the let block is
                // skipped, to keep the composer's group stack balanced.
                composer.endReplaceGroup()
            }

            R.string.settings_tab_account -> {
                composer.startReplaceGroup(-1669065610)
                // The account pane shows ContactContent only once profile data is non-null.
                SettingsFragment.profilePageData(infoState)?.let { composer.compose { ContactContent(it) } }
                composer.endReplaceGroup()
            }

            R.string.settings_tab_notifications -> {
                composer.startReplaceGroup(-1668982902)
                // The notifications page gets the current toggle, option, detail and opt-in
                // values, plus a lambda that builds and runs SettingsDialogAction with 3 on each
                // call.
                SettingsFragment.notificationSettingsPageData(notificationDataState)?.let { data ->
                    composer.compose { NotificationSettingsPage(
                        fragment.model,
                        data,
                        SettingsFragment.toggleStateValue(toggleState),
                        SettingsFragment.optionStateValue(optionState),
                        SettingsFragment.detailStateValue(detailState),
                        SettingsFragment.optInStateValue(optInState),
                        { SettingsDialogAction(fragment, 3)() },
                        fragment.alritorActivity
                    ) }
                }
                composer.endReplaceGroup()
            }

            else -> {
                composer.startReplaceGroup(-1668531573)
                composer.compose { EmptyPlaceholder.emptyPlaceholder() }
                composer.endReplaceGroup()
            }
        }
    }
}
