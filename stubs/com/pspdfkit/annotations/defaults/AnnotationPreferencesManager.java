// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.annotations.defaults.AnnotationPreferencesManager
// (the annotation defaults the user last chose).
package com.pspdfkit.annotations.defaults;

import androidx.core.util.Pair;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.ui.fonts.Font;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public interface AnnotationPreferencesManager {
    /** The name written as creator of new annotations, or null. */
    String getAnnotationCreator();

    /* The defaults last chosen for a creation tool and its variant. */
    int getColor(AnnotationTool tool, AnnotationToolVariant variant);
    int getFillColor(AnnotationTool tool, AnnotationToolVariant variant);
    int getOutlineColor(AnnotationTool tool, AnnotationToolVariant variant);
    float getThickness(AnnotationTool tool, AnnotationToolVariant variant);
    float getTextSize(AnnotationTool tool, AnnotationToolVariant variant);
    BorderStylePreset getBorderStylePreset(AnnotationTool tool, AnnotationToolVariant variant);
    Pair<LineEndType, LineEndType> getLineEnds(AnnotationTool tool, AnnotationToolVariant variant);
    float getAlpha(AnnotationTool tool, AnnotationToolVariant variant);
    Font getFont(AnnotationTool tool, AnnotationToolVariant variant);
    String getOverlayText(AnnotationTool tool, AnnotationToolVariant variant);
    boolean getRepeatOverlayText(AnnotationTool tool, AnnotationToolVariant variant);

    /* Remember the user's choice as the tool's default. */
    void setColor(AnnotationTool tool, AnnotationToolVariant variant, int color);

    /** The icon last chosen for new notes of [tool] and [variant]. */
    String getNoteAnnotationIcon(AnnotationTool tool, AnnotationToolVariant variant);

    /** Remembers [iconName] as the icon for new notes of [tool] and [variant]. */
    void setNoteAnnotationIcon(AnnotationTool tool, AnnotationToolVariant variant, String iconName);
    void setFillColor(AnnotationTool tool, AnnotationToolVariant variant, int fillColor);
    void setOutlineColor(AnnotationTool tool, AnnotationToolVariant variant, int outlineColor);
    void setThickness(AnnotationTool tool, AnnotationToolVariant variant, float thickness);
    void setTextSize(AnnotationTool tool, AnnotationToolVariant variant, float textSize);
    void setBorderStylePreset(AnnotationTool tool, AnnotationToolVariant variant, BorderStylePreset borderStylePreset);
    void setLineEnds(AnnotationTool tool, AnnotationToolVariant variant, LineEndType lineEnd1, LineEndType lineEnd2);
    void setAlpha(AnnotationTool tool, AnnotationToolVariant variant, float alpha);
    void setFont(AnnotationTool tool, AnnotationToolVariant variant, Font font);
    void setOverlayText(AnnotationTool tool, AnnotationToolVariant variant, String overlayText);
    void setRepeatOverlayText(AnnotationTool tool, AnnotationToolVariant variant, boolean repeatOverlayText);
}
