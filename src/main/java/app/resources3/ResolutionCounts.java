/*
 * Mutable tally of found, missing and fallback results, each starting at zero.
 */
package app.resources3;

public final class ResolutionCounts {
    public int found = 0;
    public int missing = 0;
    public int fallback = 0;
}
