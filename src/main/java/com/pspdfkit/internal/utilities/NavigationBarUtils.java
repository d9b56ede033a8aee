package com.pspdfkit.internal.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.pspdfkit.R;

public final class NavigationBarUtils {

  /** Looks up the given dimension in android resources and returns its pixel size, or 0 if not found. */
  private static int getDimensionPixelSize(Context context, String dimensionName) {
    Resources resources = context.getResources();
    // getIdentifier returns 0 when the platform has no such dimension, which is mapped to 0
    // pixels.
    int resourceId = resources.getIdentifier(dimensionName, "dimen", "android");
    return resourceId != 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
  }

  /**
   * Returns the device navigation bar height for the given activity.
   */
  public static int getNavigationBarHeight(Activity activity) {
    // This is null while the decor view is not attached, and then the dimension-resource fallback
    // below is used.
    final WindowInsets rootWindowInsets =
        activity.getWindow().getDecorView().getRootWindowInsets();
    if (rootWindowInsets != null) {

      // We retrieve the system gesture insets for Android Q and above.
      boolean isGesturalNavigation = false;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // If system has a mandatory gesture area on the bottom it means that the system is using
        // gestural navigation.
        isGesturalNavigation = rootWindowInsets.getMandatorySystemGestureInsets().bottom > 0;
      }

      // With gestural navigation the bottom inset applies in every orientation.
      if (isNavigationBarOnBottom(activity) || isGesturalNavigation) {
        return rootWindowInsets.getStableInsetBottom();
      } else {
        // Considering that the navigation bar is on the side in landscape we check left, right.
        return Math.max(
            rootWindowInsets.getStableInsetLeft(), rootWindowInsets.getStableInsetRight());
      }
    }

    final String dimension;
    // The smallest-width threshold matches isNavigationBarOnBottom: at 600dp or more, landscape
    // keeps the bar at the bottom.
    if (DeviceUtils.isLandscape(activity)) {
      dimension =
          getSmallestWidthDp(activity) >= 600.0f
              ? "navigation_bar_height_landscape"
              : "navigation_bar_width";
    } else {
      dimension = "navigation_bar_height";
    }
    int size = getDimensionPixelSize(activity, dimension);

    // If navigation bar size was undetermined, use default size.
    if (size == 0) {
      size = activity.getResources().getDimensionPixelSize(R.dimen.pspdf__navigation_bar_height);
    }

    return size;
  }

  public static boolean isNavigationBarOnBottom(Context context) {
    // Portrait always counts as bottom. If the smallest width cannot be read it is 0, so only
    // orientation decides.
    return getSmallestWidthDp(context) >= 600.0f
        || !DeviceUtils.isLandscape(context);
  }

  public static float getSmallestWidthDp(Context context) {
    final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    final DisplayMetrics metrics = new DisplayMetrics();
    if (wm != null) {
      // Real metrics include the system decoration areas. Example: 1080 x 2340 px at density 2.625
      // gives about 411 x 891 dp, so 411.
      wm.getDefaultDisplay().getRealMetrics(metrics);

      final float widthDpi = metrics.widthPixels / metrics.density;
      final float heightDpi = metrics.heightPixels / metrics.density;
      return Math.min(widthDpi, heightDpi);
    }
    return 0.0f;
  }
}
