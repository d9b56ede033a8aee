package app.camera

import app.theme.ButtonLabels

/**
 * Configuration for a skip button.
 */
data class SkipButtonConfig(
    /** Resource ID for the button text */
    val textRes: Int,
    /** Optional confirmation message */
    val confirmationMessage: ButtonLabels? = null,
    /** Optional skip callback */
    val skipCallback: (() -> Unit)? = null
)
