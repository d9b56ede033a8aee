/*
 * Singleton that turns an Android color resource id into a Compose color value packed in a long,
 * resolving the resource against the given context's current theme.
 */
package app.ui.colors;

import androidx.compose.ui.graphics.ColorKt;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class ColorResolver {
   public static final ColorResolver instance = new ColorResolver();

   public final long resolveColor(@NotNull Context context, int colorResId) {
      android.content.res.Resources resources = context.getResources();
      android.content.res.Resources.Theme theme = context.getTheme();
      return ColorKt.Color(resources.getColor(colorResId, theme));
   }
}
