// Stand-in for the PSPDFKit SDK's com.pspdfkit.preferences.PSPDFKitPreferences: the SDK's user
// settings, kept in the app's SharedPreferences.
package com.pspdfkit.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the SDK's user settings in one SharedPreferences file through a single instance, which the
 * first get call builds from the application context. Recently used colours are stored as one
 * comma-joined string of ints, and an empty string reads back as an empty list. The last tool is
 * stored with its variant's preset name, or null when there is no variant or preset.
 */
public final class PSPDFKitPreferences {
    private static final String PREFERENCES_NAME = "PSPDFKit";
    private static final String KEY_ANNOTATION_CREATOR = "annotation_creator";
    private static final String KEY_USE_STYLUS = "use_stylus_for_annotating";
    private static final String KEY_RECENT_COLORS = "recently_used_colors";
    private static final String KEY_LAST_TOOL = "last_annotation_tool";
    private static final String KEY_LAST_TOOL_VARIANT = "last_annotation_tool_variant";
    private static final String KEY_SMART_GUIDES = "smart_guides_enabled";
    private static final String KEY_SNAP_TO_SELF = "snap_to_self_enabled";
    private static final String KEY_MEASUREMENT_SNAPPING = "measurement_snapping_enabled";

    private static PSPDFKitPreferences instance;
    private final SharedPreferences preferences;

    private PSPDFKitPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PSPDFKitPreferences get(Context context) {
        if (instance == null) instance = new PSPDFKitPreferences(context);
        return instance;
    }

    public String getAnnotationCreator(String defaultValue) { return preferences.getString(KEY_ANNOTATION_CREATOR, defaultValue); }
    public void setAnnotationCreator(String name) { preferences.edit().putString(KEY_ANNOTATION_CREATOR, name).apply(); }
    public boolean isAnnotationCreatorSet() { return preferences.contains(KEY_ANNOTATION_CREATOR); }

    public boolean useStylusForAnnotating() { return preferences.getBoolean(KEY_USE_STYLUS, false); }
    public void setUseStylusForAnnotating(boolean useStylus) { preferences.edit().putBoolean(KEY_USE_STYLUS, useStylus).apply(); }

    public List<Integer> getRecentlyUsedColors() {
        List<Integer> colors = new ArrayList<>();
        String stored = preferences.getString(KEY_RECENT_COLORS, "");
        for (String part : stored.split(",")) {
            if (!part.isEmpty()) colors.add(Integer.parseInt(part));
        }
        return colors;
    }

    public void setRecentlyUsedColors(List<Integer> colors) {
        StringBuilder sb = new StringBuilder();
        for (Integer color : colors) {
            if (sb.length() > 0) sb.append(',');
            sb.append(color);
        }
        preferences.edit().putString(KEY_RECENT_COLORS, sb.toString()).apply();
    }

    public void setLastAnnotationTool(AnnotationTool tool, AnnotationToolVariant variant) {
        preferences.edit()
                .putString(KEY_LAST_TOOL, tool.name())
                .putString(KEY_LAST_TOOL_VARIANT, variant == null || variant.getPreset() == null ? null : variant.getPreset().name())
                .apply();
    }

    public boolean isSmartGuidesEnabled() { return preferences.getBoolean(KEY_SMART_GUIDES, true); }
    public boolean isSnapToSelfEnabled() { return preferences.getBoolean(KEY_SNAP_TO_SELF, true); }
    public boolean isMeasurementSnappingEnabled() { return preferences.getBoolean(KEY_MEASUREMENT_SNAPPING, true); }
}
