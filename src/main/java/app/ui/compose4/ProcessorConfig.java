/*
 * Final snapshot of the alignment, sizing, spacing, width and height read from a
 * ProcessorConfigBuilder through its static getters at construction.
 */
package app.ui.compose4;

public final class ProcessorConfig {
    public final SettingsSnapshot alignment;
    public final SizingConfig sizing;
    public final SpacingConfig spacing;
    /**
     * Width and height are boxed Integers, so they are null whenever the builder's getters return
     * null.
     */
    public final Integer width;
    public final Integer height;

    public ProcessorConfig(ProcessorConfigBuilder builder, ConnectionOptionsBase options) {
        this.alignment = ProcessorConfigBuilder.getAlignment(builder);
        this.sizing = ProcessorConfigBuilder.getSizing(builder);
        this.spacing = ProcessorConfigBuilder.getSpacing(builder);
        this.width = ProcessorConfigBuilder.getWidth(builder);
        this.height = ProcessorConfigBuilder.getHeight(builder);
    }
}
