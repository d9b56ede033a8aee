package com.alritor.crewtracksandroid.ui.settings

/**
 * Action triggered from the settings page.
 *
 * Type 0 hands a leave-page action to the SettingsFragment and reports the event as handled,
 * type 1 leaves the page and goes back, any other type calls the wrapped switch callback
 * with the toggled value.
 */
class SettingsClickAction(
    private val isOnPage: Boolean,
    val type: Int,
    private val fragment: Any
) : Function0<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // Type 0 needs a SettingsFragment; any other object here throws a
                // ClassCastException.
                val fragment = fragment as SettingsFragment
                fragment.runNavigation(
                    SettingsClickAction(
                        isOnPage = isOnPage,
                        type = 1,
                        fragment = fragment
                    )
                )
                // Returning true reports the event as handled.
                true
            }
            1 -> {
                val fragment = fragment as SettingsFragment
                if (isOnPage) {
                    // The back handler is only attached when the user is off the page.
                    fragment.alritorActivity().removeBackHandler(fragment)
                } else {
                    fragment.alritorActivity().setBackHandler(fragment, SettingsDialogAction(fragment, 0)::invoke)
                }
                // The interceptor is cleared before onBackPressed, so this back press is not
                // caught again by the interceptor.
                fragment.alritorActivity().pendingCallback = null
                fragment.alritorActivity().onBackPressed()
                Unit
            }
            else -> {
                // For any type other than 0 or 1, the held object must be a Boolean callback; the
                // toggled value is the negation of isOnPage.
                val onSwitched = fragment as (Boolean) -> Any?
                onSwitched(!isOnPage)
                Unit
            }
        }
    }
}
