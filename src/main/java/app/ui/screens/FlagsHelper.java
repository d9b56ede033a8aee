/*
 * Packs font weight and style into two bits: bit 0 is set for weights of W600 or more, bit 1 for
 * style 1. For example, a W700 weight with style 1 gives 3.
 */
package app.ui.screens;

import androidx.compose.ui.text.font.FontWeight;

public abstract class FlagsHelper {
  public static final int combineFlags(FontWeight value, int i) {
    boolean reachesThreshold = value.compareTo(FontWeight.Companion.getW600()) >= 0;
    boolean styleMatches = i == 1 /* FontStyle.Italic */;
    if (styleMatches && reachesThreshold) {
      return 3;
    }
    if (reachesThreshold) {
      return 1;
    }
    return styleMatches ? 2 : 0;
  }
}
