package com.pspdfkit.internal.utilities;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.pspdfkit.R;

public class ThemeUtils {

  /**
   * Retrieves a color resource defined by a style attribute (e.g. colorAccent) from the current theme of the given
   * context.
   *
   * @param context Context containing the theme that should be used for resolving.
   * @param colorResourceAttr Attribute matching a color resource.
   * @return The color that was resolved from the attribute.
   */
  public static int getThemeColor(Context context, int colorResourceAttr) {
    TypedValue typedValue = new TypedValue();
    Resources.Theme theme = context.getTheme();
    // If the attribute is undefined, resolveAttribute returns false and data stays 0, a fully
    // transparent color. resolveRefs set to true follows references to the final value.
    theme.resolveAttribute(colorResourceAttr, typedValue, true);
    return typedValue.data;
  }

  /**
   * Retrieves a color resource defined by a style attribute (e.g. colorAccent) from the current theme of the given
   * context.
   *
   * @param context Context containing the theme that should be used for resolving.
   * @param colorResourceAttr Attribute matching a color resource.
   * @param defaultColorResId The default color resource ID for cases in which the attribute is not defined.
   * @return The color that was resolved from the attribute.
   */
  public static int getThemeColor(
      Context context, int colorResourceAttr, int defaultColorResId) {
    TypedValue typedValue = new TypedValue();
    if (context.getTheme().resolveAttribute(colorResourceAttr, typedValue, true)) {
      return typedValue.data;
    }

    // Used only when the theme does not define the attribute.
    return ContextCompat.getColor(context, defaultColorResId);
  }

  /**
   * Retrieves a resource ID defined by a style attribute (e.g. windowBackground) from the current theme of the given
   * context.
   *
   * @param context Context containing the theme that should be used for resolving.
   * @param resourceAttr Attribute matching a resource.
   * @param defaultResId The resource ID returned if the attribute is not defined.
   * @return The resource ID that was resolved from the attribute.
   */
  public static int getThemeResourceId(Context context, int resourceAttr, int defaultResId) {
    final TypedArray styledAttrs =
        context.getTheme().obtainStyledAttributes(new int[] {resourceAttr});
    // Index 0 because the array holds the single requested attribute. The value is read before
    // recycle() returns the array to the pool.
    final int valueId = styledAttrs.getResourceId(0, defaultResId);
    styledAttrs.recycle();
    return valueId;
  }

  /**
   * @return The default theme window background color based on {@link
   *     android.R.attr#colorBackground} or {@link R.color#pspdf__color_white} if it
   *     is not set.
   */
  public static int getDefaultBackgroundColor(final Context context) {
    // Falls back to the white color resource when the theme sets no colorBackground.
    return getThemeColor(
        context, android.R.attr.colorBackground, R.color.pspdf__color_white);
  }
}
