// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.inspector.views.BorderStylePreset (a border style:
// none, solid or dashed).
package com.pspdfkit.ui.inspector.views;

public final class BorderStylePreset {
    public static final BorderStylePreset NONE = new BorderStylePreset("NONE", null);
    public static final BorderStylePreset SOLID = new BorderStylePreset("SOLID", null);
    public static final BorderStylePreset DASHED_1_1 = new BorderStylePreset("DASHED", new int[]{1, 1});
    public static final BorderStylePreset DASHED_3_3 = new BorderStylePreset("DASHED", new int[]{3, 3});

    private final String style;
    private final int[] dashArray;

    private BorderStylePreset(String style, int[] dashArray) {
        this.style = style;
        this.dashArray = dashArray;
    }

    public String getBorderStyle() { return style; }
    public int[] getDashArray() { return dashArray; }
}
