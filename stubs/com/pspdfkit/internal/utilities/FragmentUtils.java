// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.utilities.FragmentUtils (adds and removes
// headless fragments by tag).
package com.pspdfkit.internal.utilities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentUtils {
    private FragmentUtils() { }

    /**
     * Adds [fragment] under [tag] unless it is already added; returns whether it was added now.
     * [allowStateLoss] commits even after the host saved its state.
     */
    public static boolean addFragment(FragmentManager fragmentManager, Fragment fragment, String tag, boolean allowStateLoss) {
        if (fragment.isAdded() || fragmentManager.findFragmentByTag(tag) == fragment) return false;
        if (allowStateLoss) {
            fragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().add(fragment, tag).commit();
        }
        return true;
    }

    /** Removes [fragment], even after the host saved its state; [executeNow] runs the removal at once. */
    public static void removeFragmentAllowingStateLoss(FragmentManager fragmentManager, Fragment fragment, boolean executeNow) {
        if (executeNow) {
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
