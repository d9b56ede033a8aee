/*
 * Wraps a FragmentManager as a no-argument function that returns that same instance on every call.
 */
package app.jobs.ui

import androidx.fragment.app.FragmentManager

internal class FragmentManagerProvider(
    private val fragmentManager: FragmentManager,
) : () -> FragmentManager {
    override fun invoke(): FragmentManager = fragmentManager
}
