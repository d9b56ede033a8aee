package app.ui.screens;

public abstract class FlagsHelper {
  public static final int combineFlags(j1.e0_2 value, int i) {
    // Bit 1 is set when the value reaches the threshold, and bit 2 when the style matches. Both
    // give 3.
    boolean reachesThreshold = value.a(j1.e0_2.V) >= 0;
    boolean styleMatches = j1.W_2.a(i, j1.W_2.c);
    if (styleMatches && reachesThreshold) {
      return 3;
    }
    if (reachesThreshold) {
      return 1;
    }
    return styleMatches ? 2 : 0;
  }
}
