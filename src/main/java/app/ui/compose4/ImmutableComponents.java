/*
 * Snapshot of a ComponentHolder. The constructor copies all six values through the holder's static
 * getters into final fields, so reassigning holder fields later does not change this object. The
 * referenced component objects themselves are shared, not copied.
 */
package app.ui.compose4;

public final class ImmutableComponents {
        public final TriggerConfig stats;
        public final ImmutableOptions options;
        public final SettingsInfo settings;
        public final MetadataInfo metadata;
        public final ProcessorConfig sessionInfo;
        public final PayloadWrapper timing;

    /**
     * A null holder raises NullPointerException at the first getter call.
     */
    public ImmutableComponents(ComponentHolder componentHolder, ComponentBuilder componentBuilder) {
        this.options = ComponentHolder.getOptions(componentHolder);
        this.settings = ComponentHolder.getSettings(componentHolder);
        this.metadata = ComponentHolder.getMetadata(componentHolder);
        this.sessionInfo = ComponentHolder.getSessionInfo(componentHolder);
        this.timing = ComponentHolder.getTiming(componentHolder);
        this.stats = ComponentHolder.getStats(componentHolder);
    }
}
