/*
 * Reads an activity's status bar and navigation bar state and passes immersive-mode requests to
 * that activity's ImmersiveModeManager. The decor view's system UI flags decide whether each bar
 * is visible. A bar's size is counted only while its flag shows the bar. Inset sizes come from the
 * decor view's root window insets, or from the visible display frame when those are not yet
 * available. The Context-taking helpers first look up the manager and do nothing, or return null,
 * when the context does not lead to an activity.
 */
package com.pspdfkit.internal.utilities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import com.pspdfkit.internal.Modules;
import com.pspdfkit.internal.ui.ImmersiveModeManager;

public class ImmersiveModeUtils {
    public static ImmersiveModeManager getImmersiveModeManager(Context context) {
        Activity activity = ViewUtils.getActivity(context);
        // The manager is a per-activity service, so a context with no activity behind it gives
        // null.
        if (activity != null) {
            return Modules.getActivityServices().getService(activity, ImmersiveModeManager.class);
        }
        return null;
    }

    public static int getNavigationBarSize(Activity activity) {
        return isNavigationBarVisible(activity) ? NavigationBarUtils.getNavigationBarHeight(activity) : 0;
    }

    public static Rect getRootWindowInsets(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = null;
        // Root insets are null while the decor view is not attached to a window, which sends the
        // code to the fallback below.
        WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
        if (rootWindowInsets != null) {
            rect = new Rect(rootWindowInsets.getSystemWindowInsetLeft(), rootWindowInsets.getSystemWindowInsetTop(), rootWindowInsets.getSystemWindowInsetRight(), rootWindowInsets.getSystemWindowInsetBottom());
        }

        if (rect == null) {
            // Without root insets, derive them from the visible display frame of the decor view.
            int width = decorView.getWidth();
            int height = decorView.getHeight();
            Rect rect2 = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect2);
            // The frame's left and top are kept as the insets, while right and bottom become the
            // gaps to the view's edges: height 1920 with a frame bottom of 1794 gives a bottom
            // inset of 126, and negative gaps are clamped to zero.
            rect2.set(rect2.left, rect2.top, Math.max(0, width - rect2.right), Math.max(0, height - rect2.bottom));
            rect = rect2;
        }

        return rect;
    }

    private static Rect getStableRootWindowInsets(Activity activity) {
        WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
        return rootWindowInsets != null ? new Rect(rootWindowInsets.getStableInsetLeft(), rootWindowInsets.getStableInsetTop(), rootWindowInsets.getStableInsetRight(), rootWindowInsets.getStableInsetBottom()) : null;
    }

    public static int getStatusBarHeight(Activity activity) {
        return isStatusBarVisible(activity) ? getStatusBarStableHeight(activity) : 0;
    }

    public static int getStatusBarStableHeight(Activity activity) {
        Rect stableRootWindowInsets = getStableRootWindowInsets(activity);
        if (stableRootWindowInsets == null) {
            // The fallback always builds a rect, so the top read below never sees null.
            stableRootWindowInsets = getRootWindowInsets(activity);
        }

        return Math.max(0, stableRootWindowInsets.top);
    }

    private static int getSystemUiVisibility(Activity activity) {
        return activity.getWindow().getDecorView().getSystemUiVisibility();
    }

    // 2 = hide navigation flag.
    public static boolean isNavigationBarVisible(Activity activity) {
        return (getSystemUiVisibility(activity) & 2) == 0;
    }

    // 4 = fullscreen (hidden status bar) flag.
    public static boolean isStatusBarVisible(Activity activity) {
        return (getSystemUiVisibility(activity) & 4) == 0;
    }

    public static boolean isSystemUiFullscreen(Activity activity) {
        // 6 combines the two flags above, so the window counts as fullscreen when either bar is
        // hidden.
        return (getSystemUiVisibility(activity) & 6) != 0;
    }

    public static ImmersiveModeManager.SystemUiVisibleLock lockSystemUiVisible(Context context, ImmersiveModeManager.SystemUiVisibleLock lockToReplace) {
        ImmersiveModeManager immersiveModeManager = getImmersiveModeManager(context);
        ImmersiveModeManager.SystemUiVisibleLock result = null;
        if (immersiveModeManager != null) {
            // The new lock is taken before the old one is released, so some lock is held between
            // the two calls. With no manager, the old lock is left alone and null is returned.
            result = immersiveModeManager.lockSystemUiVisible();
            if (lockToReplace != null) {
                immersiveModeManager.unlockSystemUiVisible(lockToReplace);
            }
        }

        return result;
    }

    public static void restoreImmersiveMode(Context context, boolean force) {
        ImmersiveModeManager immersiveModeManager = getImmersiveModeManager(context);
        if (immersiveModeManager != null) {
            immersiveModeManager.restoreImmersiveMode(force);
        }
    }

    public static void unlockSystemUiVisible(Context context, ImmersiveModeManager.SystemUiVisibleLock lock) {
        ImmersiveModeManager modeManager = getImmersiveModeManager(context);
        if (modeManager != null) {
            modeManager.unlockSystemUiVisible(lock);
        }
    }
}
