// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant (a
// named variant of a tool, e.g. the highlighter variant of ink).
package com.pspdfkit.ui.special_mode.controller;

public final class AnnotationToolVariant {
    public enum Preset { DEFAULT, PEN, HIGHLIGHTER, ARROW, CLOUDY, DASHED }

    private static final AnnotationToolVariant DEFAULT = new AnnotationToolVariant(null, Preset.DEFAULT);

    private final String name;
    private final Preset preset;

    private AnnotationToolVariant(String name, Preset preset) {
        this.name = name;
        this.preset = preset;
    }

    public static AnnotationToolVariant defaultVariant() { return DEFAULT; }

    public static AnnotationToolVariant fromPreset(Preset preset) {
        return preset == Preset.DEFAULT ? DEFAULT : new AnnotationToolVariant(null, preset);
    }

    public static AnnotationToolVariant fromName(String name) { return new AnnotationToolVariant(name, null); }

    public String getName() { return name; }
    public Preset getPreset() { return preset; }
    public boolean isDefault() { return preset == Preset.DEFAULT; }

    @Override public boolean equals(Object o) {
        if (!(o instanceof AnnotationToolVariant)) return false;
        AnnotationToolVariant v = (AnnotationToolVariant) o;
        return preset == v.preset && (name == null ? v.name == null : name.equals(v.name));
    }

    @Override public int hashCode() { return 31 * (name == null ? 0 : name.hashCode()) + (preset == null ? 0 : preset.hashCode()); }
}
