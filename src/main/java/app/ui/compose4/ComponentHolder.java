/*
 * Mutable holder for six component values, all public and null until assigned. ImmutableComponents
 * reads them into its final fields.
 */
package app.ui.compose4;

public final class ComponentHolder {
    public TriggerConfig stats;
    public MetadataInfo metadata;
    public SettingsInfo settings;
    public ProcessorConfig sessionInfo;
    public PayloadWrapper timing;
    public ImmutableOptions options;

    /**
     * Each accessor is static and takes the holder as an argument instead of using this. It reads
     * one field directly, so passing a null holder raises NullPointerException.
     */
    public static TriggerConfig getStats(ComponentHolder componentHolder) {
        return componentHolder.stats;
    }

    public static MetadataInfo getMetadata(ComponentHolder componentHolder) {
        return componentHolder.metadata;
    }

    public static SettingsInfo getSettings(ComponentHolder componentHolder) {
        return componentHolder.settings;
    }

    public static ProcessorConfig getSessionInfo(ComponentHolder componentHolder) {
        return componentHolder.sessionInfo;
    }

    public static PayloadWrapper getTiming(ComponentHolder componentHolder) {
        return componentHolder.timing;
    }

    public static ImmutableOptions getOptions(ComponentHolder componentHolder) {
        return componentHolder.options;
    }
}
