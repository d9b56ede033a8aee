package com.pspdfkit.internal.ui.toolbar.grouping

/**
 * Defines visibility of different tools for the annotation creation toolbar.
 */
enum class AdaptiveGroupingRule {
    /** The tools used for creating measurements will be shown in the annotation creation toolbar.  */
    MEASUREMENT_TOOLS
}
