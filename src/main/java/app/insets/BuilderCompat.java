/*
 * Static helpers that each make one Android platform builder or parameter call, covering text
 * layouts, jobs, magnifiers, task descriptions and display cutout modes. The DynamicLayout.Builder
 * helpers return the same builder so calls can be chained. The StaticLayout, JobInfo and
 * WindowManager helpers return nothing and change their argument in place.
 */
package app.insets;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.DynamicLayout;
import android.text.StaticLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.Magnifier;

public abstract class BuilderCompat {
    public static DynamicLayout.Builder withoutIncludePad(DynamicLayout.Builder setIncludePad) {
        // With include-pad off, no extra top and bottom padding is added for tall glyphs.
        return setIncludePad.setIncludePad(false);
    }

    public static Magnifier createMagnifier(View view) {
        return new Magnifier(view);
    }

    public static DynamicLayout.Builder withNormalHyphenation(DynamicLayout.Builder setHyphenationFrequency) {
        // Frequency 1 is Layout.HYPHENATION_FREQUENCY_NORMAL.
        return setHyphenationFrequency.setHyphenationFrequency(1);
    }

    public static DynamicLayout.Builder withLineSpacingFromFallbacks(DynamicLayout.Builder setUseLineSpacingFromFallbacks) {
        return setUseLineSpacingFromFallbacks.setUseLineSpacingFromFallbacks(true);
    }

    public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder setUseLineSpacingFromFallbacks, boolean z) {
        setUseLineSpacingFromFallbacks.setUseLineSpacingFromFallbacks(z);
    }

    public static void setImportantWhileForeground(JobInfo.Builder setImportantWhileForeground) {
        setImportantWhileForeground.setImportantWhileForeground(true);
    }

    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static DynamicLayout.Builder withLineSpacingMultiplier(DynamicLayout.Builder setLineSpacing, float f) {
        // Keeps the added spacing at 0 and scales line height by f; for f = 1.5 each line is 1.5
        // times the font height.
        return setLineSpacing.setLineSpacing(0.0f, f);
    }

    public static DynamicLayout.Builder withoutEllipsize(DynamicLayout.Builder setEllipsize) {
        // A null TruncateAt means lines are not ellipsized.
        return setEllipsize.setEllipsize(null);
    }

    public static DynamicLayout.Builder withoutJustification(DynamicLayout.Builder setJustificationMode) {
        // Mode 0 is JUSTIFICATION_MODE_NONE.
        return setJustificationMode.setJustificationMode(0);
    }

    public static ActivityManager.TaskDescription createTaskDescription(int i) {
        // Builds a description with no label and no icon resource, setting only the primary color
        // i.
        return new ActivityManager.TaskDescription(null, 0, i);
    }

    public static DynamicLayout.Builder withSimpleBreakStrategy(DynamicLayout.Builder setBreakStrategy) {
        // Strategy 0 is Layout.BREAK_STRATEGY_SIMPLE.
        return setBreakStrategy.setBreakStrategy(0);
    }

    public static void setCutoutModeShortEdges(WindowManager.LayoutParams layoutParams) {
        // Value 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void setCutoutModeNever(WindowManager.LayoutParams layoutParams) {
        // Value 2 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER.
        layoutParams.layoutInDisplayCutoutMode = 2;
    }
}
