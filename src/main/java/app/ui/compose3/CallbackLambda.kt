/*
 * Packs several UI click handlers into one no-argument function object, and an integer kind fixed
 * at construction picks the behaviour. The four Any? fields are untyped slots whose meaning
 * depends on kind, and invoke casts them back to the types that branch needs. Kind 0 closes a
 * document context menu, kind 1 scrolls or unfocuses the job details list, and any other kind
 * forwards to onNotificationSettingToggled.
 */
package app.ui.compose3

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.alritor.crewtracksandroid.ui.documents.DocumentContextMenuHandlerFragment
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment
import com.alritor.crewtracksandroid.ui.settings.NotificationChannelType
import com.alritor.crewtracksandroid.ui.settings.NotificationSettingsViewModel
import com.alritor.crewtracksandroid.ui.settings.onNotificationSettingToggled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import design.MenuItemNotice

class CallbackLambda : () -> Any? {
    private val kind: Int
    private val valid: Boolean
    private val onClickAction: Any?
    private val documentContextMenu: Any?
    private val context: Any?
    private val fragment: Any?

    constructor(
        valid: Boolean,
        coroutineScope: CoroutineScope,
        jobItemSectionFocused: MutableState<Boolean>,
        fragment: JobDetailsFragment,
        listState: LazyListState,
    ) {
        // This is the job details form: the scope, focus flag, fragment and list state go into the
        // slots that the kind 1 branch reads back.
        kind = 1
        this.valid = valid
        onClickAction = coroutineScope
        documentContextMenu = jobItemSectionFocused
        context = fragment
        this.fragment = listState
    }

    constructor(
        valid: Boolean,
        onClickAction: Any?,
        context: Any?,
        documentContextMenu: Any?,
        fragment: Any?,
        kind: Int,
    ) {
        // Slot types must match the chosen kind, and a mismatch shows up only as a
        // ClassCastException when invoke runs, not here.
        this.kind = kind
        this.valid = valid
        this.onClickAction = onClickAction
        this.context = context
        this.documentContextMenu = documentContextMenu
        this.fragment = fragment
    }

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                // The kind 0 slots hold the item action, the menu's expanded state and the handler
                // fragment, with an optional MenuItemNotice in context.
                val onClick = onClickAction as () -> Unit
                val menuExpanded = documentContextMenu as MutableState<Boolean>
                val handlerFragment = fragment as DocumentContextMenuHandlerFragment

                // Hide the context menu
                menuExpanded.value = false

                // If the menu option is valid, call the onClickAction. Otherwise, report the disabled option
                if (valid) {
                    onClick()
                } else {
                    (context as MenuItemNotice?)?.let {
                        it.show(handlerFragment.requireAlritorActivity())
                    }
                }
                Unit
            }
            1 -> {
                val coroutineScope = onClickAction as CoroutineScope
                val jobItemSectionFocused = documentContextMenu as MutableState<Boolean>
                val jobDetailsFragment = context as JobDetailsFragment
                val listState = fragment as LazyListState

                // If the section is focused, scroll the list
                if (valid) {
                    coroutineScope.launch {
                        // scrollToItem suspends, so it needs the launch; index 0 with offset 0
                        // brings the first item to the top.
                        listState.scrollToItem(0, 0)
                    }
                }

                // Otherwise clear the focus flag
                else {
                    jobItemSectionFocused.value = false
                }
                // This runs in both branches and does not wait for the launched scroll to finish.
                jobDetailsFragment.model.toggleSelectionMode()
                Unit
            }
            else -> {
                // Any other kind reads the Context, NotificationChannelType, activity and view
                // model from the slots and returns the toggle function's result.
                val activity = documentContextMenu as androidx.fragment.app.FragmentActivity
                val settingsState = fragment as NotificationSettingsViewModel
                onNotificationSettingToggled(
                    valid,
                    onClickAction as Context,
                    context as NotificationChannelType,
                    activity,
                    settingsState,
                )
            }
        }
}
