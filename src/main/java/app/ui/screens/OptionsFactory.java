/*
 * Turns a deprecated Font.ResourceLoader into a FontFamily.Resolver through Compose's
 * delegating-loader factory, so loader-based code can obtain a resolver.
 */
package app.ui.screens;

import androidx.compose.ui.text.font.DelegatingFontLoaderForDeprecatedUsage_androidKt;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;

public abstract class OptionsFactory {
    public static final FontFamily.Resolver buildOptions(Font.ResourceLoader source) {
        return DelegatingFontLoaderForDeprecatedUsage_androidKt.createFontFamilyResolver(source);
    }
}
