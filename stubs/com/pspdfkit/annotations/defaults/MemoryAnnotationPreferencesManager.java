// Plain in-memory implementation of the PSPDFKit stand-in AnnotationPreferencesManager (the SDK keeps
// these defaults in shared preferences): each tool and variant keeps the values last set for it.
package com.pspdfkit.annotations.defaults;

import android.graphics.Color;
import androidx.core.util.Pair;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.ui.fonts.Font;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps every value in one hash map keyed by setting name, tool and variant, so nothing outlives
 * this object, and an unset value yields a fixed constant from the getters below.
 */
public class MemoryAnnotationPreferencesManager implements AnnotationPreferencesManager {
    private final Map<String, Object> values = new HashMap<>();
    private String annotationCreator;

    private static String key(String name, AnnotationTool tool, AnnotationToolVariant variant) {
        return name + "/" + tool + "/" + variant;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String name, AnnotationTool tool, AnnotationToolVariant variant, T fallback) {
        Object value = values.get(key(name, tool, variant));
        return value != null ? (T) value : fallback;
    }

    private void put(String name, AnnotationTool tool, AnnotationToolVariant variant, Object value) {
        values.put(key(name, tool, variant), value);
    }

    public void setAnnotationCreator(String creator) { this.annotationCreator = creator; }

    @Override public String getAnnotationCreator() { return annotationCreator; }
    @Override public int getColor(AnnotationTool tool, AnnotationToolVariant variant) { return get("color", tool, variant, Color.RED); }
    @Override public int getFillColor(AnnotationTool tool, AnnotationToolVariant variant) { return get("fillColor", tool, variant, Color.TRANSPARENT); }
    @Override public int getOutlineColor(AnnotationTool tool, AnnotationToolVariant variant) { return get("outlineColor", tool, variant, Color.TRANSPARENT); }
    @Override public float getThickness(AnnotationTool tool, AnnotationToolVariant variant) { return get("thickness", tool, variant, 5f); }
    @Override public float getTextSize(AnnotationTool tool, AnnotationToolVariant variant) { return get("textSize", tool, variant, 18f); }
    @Override public BorderStylePreset getBorderStylePreset(AnnotationTool tool, AnnotationToolVariant variant) { return get("borderStyle", tool, variant, BorderStylePreset.SOLID); }
    @Override public Pair<LineEndType, LineEndType> getLineEnds(AnnotationTool tool, AnnotationToolVariant variant) { return get("lineEnds", tool, variant, new Pair<>(LineEndType.NONE, LineEndType.NONE)); }
    @Override public float getAlpha(AnnotationTool tool, AnnotationToolVariant variant) { return get("alpha", tool, variant, 1f); }
    @Override public Font getFont(AnnotationTool tool, AnnotationToolVariant variant) { return get("font", tool, variant, null); }
    @Override public String getOverlayText(AnnotationTool tool, AnnotationToolVariant variant) { return get("overlayText", tool, variant, ""); }
    @Override public boolean getRepeatOverlayText(AnnotationTool tool, AnnotationToolVariant variant) { return get("repeatOverlayText", tool, variant, false); }

    @Override public void setColor(AnnotationTool tool, AnnotationToolVariant variant, int color) { put("color", tool, variant, color); }
    @Override public String getNoteAnnotationIcon(AnnotationTool tool, AnnotationToolVariant variant) { return get("noteIcon", tool, variant, "Note"); }
    @Override public void setNoteAnnotationIcon(AnnotationTool tool, AnnotationToolVariant variant, String iconName) { put("noteIcon", tool, variant, iconName); }
    @Override public void setFillColor(AnnotationTool tool, AnnotationToolVariant variant, int fillColor) { put("fillColor", tool, variant, fillColor); }
    @Override public void setOutlineColor(AnnotationTool tool, AnnotationToolVariant variant, int outlineColor) { put("outlineColor", tool, variant, outlineColor); }
    @Override public void setThickness(AnnotationTool tool, AnnotationToolVariant variant, float thickness) { put("thickness", tool, variant, thickness); }
    @Override public void setTextSize(AnnotationTool tool, AnnotationToolVariant variant, float textSize) { put("textSize", tool, variant, textSize); }
    @Override public void setBorderStylePreset(AnnotationTool tool, AnnotationToolVariant variant, BorderStylePreset preset) { put("borderStyle", tool, variant, preset); }
    @Override public void setLineEnds(AnnotationTool tool, AnnotationToolVariant variant, LineEndType lineEnd1, LineEndType lineEnd2) { put("lineEnds", tool, variant, new Pair<>(lineEnd1, lineEnd2)); }
    @Override public void setAlpha(AnnotationTool tool, AnnotationToolVariant variant, float alpha) { put("alpha", tool, variant, alpha); }
    @Override public void setFont(AnnotationTool tool, AnnotationToolVariant variant, Font font) { put("font", tool, variant, font); }
    @Override public void setOverlayText(AnnotationTool tool, AnnotationToolVariant variant, String overlayText) { put("overlayText", tool, variant, overlayText); }
    @Override public void setRepeatOverlayText(AnnotationTool tool, AnnotationToolVariant variant, boolean repeat) { put("repeatOverlayText", tool, variant, repeat); }
}
