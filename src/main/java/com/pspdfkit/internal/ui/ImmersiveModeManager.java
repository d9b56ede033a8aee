package com.pspdfkit.internal.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.insets.BuilderCompat;

import com.pspdfkit.internal.utilities.DeviceUtils;
import com.pspdfkit.internal.utilities.ImmersiveModeUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Manages the entering and leaving of the system-ui (status-bar, navigation-bar) and controls it visibility
 * when in fullscreen mode.
 */
public class ImmersiveModeManager implements View.OnSystemUiVisibilityChangeListener {

    /**
     * Identity-based set: each lock is a distinct object, so releasing one lock never releases
     * another. While non-empty, enterImmersiveMode(false) does nothing.
     */
    private final Set<SystemUiVisibleLock> systemUiVisibleLocks = new HashSet<>();

    /**
     * Listener used to detect the system-ui being hidden/shown.
     */
    public interface ImmersiveModeListener {

        /**
         * Tell whether the user interface is visible or not. If it is we can not enter the immersive mode.
         *
         * @return true if the user interface is visible.
         */
        boolean isUserInterfaceVisible();

        /**
         * Called when the immersive mode is entered.
         */
        void onEnterImmersiveMode();

        /**
         * Called when the immersive mode is left.
         */
        void onLeaveImmersiveMode();
    }

    /**
     * Simple object to keep the system ui visible. While any lock is registered in {@link ImmersiveModeManager},
     * the immersive mode is not entered again. Once the locks are released, the immersive mode is restored only if
     * {@link ImmersiveModeListener#isUserInterfaceVisible()} returns false.
     */
    public static class SystemUiVisibleLock {
    }

    private final Activity activity;
    private final ImmersiveModeListener listener;

    private boolean isImmersiveModeEnabled;

    /**
     * Status bar overlay that is animated when entering or leaving immersive mode.
     */
    private View statusBarTintView;

    public ImmersiveModeManager(Activity activity, ImmersiveModeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Tell whether there's a force to show the system UI or not.
     *
     * @return true if we need to force a system UI visible or not.
     */
    private boolean isForceSystemUiVisible() {
        return !systemUiVisibleLocks.isEmpty();
    }

    private void setSystemUiVisibility(int flags) {
        // Layout flags are always added so content keeps laying out as if the bars were hidden;
        // without them the content would jump each time the bars show or hide.
        final int UI_OPTIONS_EXTENDED = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        activity.getWindow().getDecorView().setSystemUiVisibility(flags | UI_OPTIONS_EXTENDED);
    }

    /**
     * Enter the immersive mode, unless the system ui is locked visible.
     */
    public void enterImmersiveMode() {
        enterImmersiveMode(false);
    }

    /**
     * Tells whether immersive mode is enabled or not.
     *
     * @return true if immersive-mode is enabled.
     */
    public boolean isImmersiveModeEnabled() {
        return isImmersiveModeEnabled;
    }

    /**
     * Return true if the system ui is currently in full screen mode, false otherwise.
     *
     * @return true if the system bars are hidden. False otherwise.
     */
    public boolean isSystemUiFullscreen() {
        return ImmersiveModeUtils.isSystemUiFullscreen(activity);
    }

    /**
     * Leave the immersive mode.
     */
    public void leaveImmersiveMode() {
        // Does nothing when immersive mode is disabled, so the window flags and tint view stay as
        // setImmersiveModeEnabled left them.
        if (!isImmersiveModeEnabled) {
            return;
        }

        setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        // Show status bar overlay.
        if (statusBarTintView != null) {
            // Slides the overlay down from one full height above its position back to 0, the
            // reverse of the animation in enterImmersiveMode.
            ObjectAnimator animator = ObjectAnimator.ofFloat(statusBarTintView, "translationY", -statusBarTintView.getHeight(), 0);
            animator.setDuration(250);
            animator.setInterpolator(new DecelerateInterpolator(1.5f));
            animator.start();
        }
    }

    /**
     * Lock the system ui visible and rememeber that lock in {@link #systemUiVisibleLocks}
     *
     * @return a {@link SystemUiVisibleLock} object to be able to unlock then.
     */
    public SystemUiVisibleLock lockSystemUiVisible() {
        SystemUiVisibleLock systemUiVisibleLock = new SystemUiVisibleLock();
        systemUiVisibleLocks.add(systemUiVisibleLock);
        // The lock is recorded even when the user interface is visible; in that case the bars are
        // left as they are.
        if (!listener.isUserInterfaceVisible()) {
            leaveImmersiveMode();
        }
        return systemUiVisibleLock;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Only the hide-navigation bit decides the listener callback; the fullscreen bit is not
        // checked.
        if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0) {
            listener.onEnterImmersiveMode();
        } else {
            listener.onLeaveImmersiveMode();
        }
    }

    /**
     * Notifies the manager that focus of the window has changed.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        // We restore the immersive mode when the window is focused.
        if (hasFocus) {
            // Respects locks, so refocusing the window does not hide the bars while a lock is
            // held.
            restoreImmersiveMode(false);
        }
    }

    /**
     * Try to hide the system ui again, this will happen only if the user interface is not visible. If the parameter is
     * set to false the system ui is not hidden while locks are acquired. All system-ui locks are cleared if the parameter
     * is set to true.
     *
     * @param ignoreSystemUi tells to not consider locks for the system ui visibility state.
     */
    public void restoreImmersiveMode(boolean ignoreSystemUi) {
        if (ignoreSystemUi) {
            // Passing true drops every outstanding lock, so later unlock calls with those locks
            // have no effect.
            systemUiVisibleLocks.clear();
        }

        // A visible user interface always wins: the bars stay shown even when locks were just
        // cleared.
        if (listener.isUserInterfaceVisible()) {
            return;
        }
        enterImmersiveMode(ignoreSystemUi);
    }

    public boolean setImmersiveModeEnabled(boolean isEnabled) {
        final int sdkVersion = Build.VERSION.SDK_INT;

        /**
         * Immersive mode is disabled in multi-window mode.
         */
        if (activity.isInMultiWindowMode()) {
            // Multi-window mode overrides the caller's request; the return value reports the state
            // that was actually applied.
            isImmersiveModeEnabled = false;
        } else {
            isImmersiveModeEnabled = isEnabled;
        }

        if (isImmersiveModeEnabled) {
            // Phones in landscape don't get a translucent navigation bar.
            int navigationBarFlags;
            // Tablets and portrait phones get a translucent navigation bar; a landscape phone gets
            // no extra flag (0).
            if (DeviceUtils.isTablet(activity) || !DeviceUtils.isLandscape(activity)) {
                navigationBarFlags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            } else {
                navigationBarFlags = 0;
            }

            if (sdkVersion >= Build.VERSION_CODES.P) {
                // Portrait may draw into the short-edge cutout; landscape never draws into the
                // cutout.
                if (!DeviceUtils.isLandscape(activity)) {
                    BuilderCompat.setCutoutModeShortEdges(activity.getWindow().getAttributes());
                } else {
                    BuilderCompat.setCutoutModeNever(activity.getWindow().getAttributes());
                }
            }

            activity.getWindow().addFlags(navigationBarFlags);
            // Entering enabled mode shows the bars first; hiding happens only through a later
            // enterImmersiveMode call.
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this);
        } else {
            // Disabling also removes the visibility listener, so the immersive callbacks stop.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
        }

        return isImmersiveModeEnabled;
    }

    /**
     * Sets the navigation bar transparent or opaque, the content behind the bar is going to be respectively
     * made transparent.
     *
     * @param translucent whether the navigation bar is transparent or not.
     */
    public void setTranslucentNavigationBar(boolean translucent) {
        // Only do something if immersive mode is enabled.
        if (!isImmersiveModeEnabled) {
            return;
        }

        // Tablets and phones in portrait.
        if (translucent) {
            // Same device rule as setImmersiveModeEnabled: a landscape phone is never made
            // translucent, but clearing applies on every device.
            if (DeviceUtils.isTablet(activity) || !DeviceUtils.isLandscape(activity)) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * Remove the passed system ui visible from locks and try to restore the immersive mode.
     *
     * @param lock lock to remove.
     */
    public void unlockSystemUiVisible(final SystemUiVisibleLock lock) {
        // Removing an unknown or already released lock does nothing, but a restore is still
        // attempted.
        systemUiVisibleLocks.remove(lock);
        restoreImmersiveMode(false);
    }

    /**
     * Hides the system ui. Unless {@code forceShow} is set, nothing happens while system ui visible locks are held;
     * all locks are cleared otherwise.
     *
     * @param forceShow whether to enter the immersive mode regardless of the system ui visible locks.
     */
    public void enterImmersiveMode(boolean forceShow) {
        // A held lock blocks entering unless forced; once past this check, all locks are cleared,
        // including when the mode is disabled below.
        if (forceShow == false && isForceSystemUiVisible()) {
            return;
        }
        systemUiVisibleLocks.clear();

        if (!isImmersiveModeEnabled) {
            return;
        }

        // Literal values of the hide-navigation and fullscreen system UI flags.
        final int UI_OPTION_HIDE_NAVIGATION = 0x00000002;
        final int UI_OPTION_FULLSCREEN = 0x00000004;
        final int UI_OPTIONS_ALL = UI_OPTION_HIDE_NAVIGATION | UI_OPTION_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
        setSystemUiVisibility(UI_OPTIONS_ALL);

        // Hide status bar overlay.
        if (statusBarTintView != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(statusBarTintView, "translationY", 0, -statusBarTintView.getHeight());
            animator.setDuration(250);
            animator.setInterpolator(new AccelerateInterpolator(1.5f));
            animator.start();
        }
    }
}
