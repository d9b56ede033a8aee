/*
 * Renders resource ids as their entry names in list form, like [a, b].
 */
package com.pspdfkit.internal.utilities

import android.content.Context

fun formatResources(resources: List<Int>, context: Context): String =
    resources
        .map { context.resources.getResourceEntryName(it) }
        .toString()
