// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant (a
// named variant of a tool, e.g. the highlighter variant of ink).
package com.pspdfkit.ui.special_mode.controller;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * fromPreset(DEFAULT) returns the shared DEFAULT instance, and a named variant has a null preset,
 * so isDefault is false for it. The parcel stores the preset name or null, and createFromParcel
 * uses that to rebuild the right kind.
 */
public final class AnnotationToolVariant implements Parcelable {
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

    // Parcelable, so a special mode's state (its tool variant) survives recreation.
    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(preset == null ? null : preset.name());
    }

    public static final Creator<AnnotationToolVariant> CREATOR = new Creator<AnnotationToolVariant>() {
        @Override public AnnotationToolVariant createFromParcel(Parcel source) {
            String name = source.readString();
            String preset = source.readString();
            return preset == null ? fromName(name) : new AnnotationToolVariant(name, Preset.valueOf(preset));
        }

        @Override public AnnotationToolVariant[] newArray(int size) { return new AnnotationToolVariant[size]; }
    };

    @Override public int hashCode() { return 31 * (name == null ? 0 : name.hashCode()) + (preset == null ? 0 : preset.hashCode()); }
}
