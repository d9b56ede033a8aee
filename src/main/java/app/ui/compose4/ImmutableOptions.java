/*
 * Final copy of the eleven values of an OptionsHolder, taken once in the constructor through the
 * holder's static getters.
 */
package app.ui.compose4;

public final class ImmutableOptions {
        public final String name;
        public final String type;
        public final String version;
        public final String featureLevel;
        public final String language;
        /**
         * Holds the same list reference as the holder, so changes made through that list object
         * are visible here too.
         */
        public final ImmutableListBase sourceInfo;

        /**
         * Boxed numbers and flags keep any null from the holder, so code that unboxes them to int
         * or boolean must check for null first.
         */
        public final Integer count;
        public final Integer limit;

        public final Boolean enabled;
        public final Boolean active;
        public final Boolean verified;


    /**
     * Later reassignment of holder fields does not reach this object. A null holder raises
     * NullPointerException at the first getter.
     */
    public ImmutableOptions(OptionsHolder optionsHolder, OptionsBuilder optionsBuilder) {
        this.name = OptionsHolder.getName(optionsHolder);
        this.type = OptionsHolder.getType(optionsHolder);
        this.version = OptionsHolder.getVersion(optionsHolder);
        this.featureLevel = OptionsHolder.getFeatureLevel(optionsHolder);
        this.sourceInfo = OptionsHolder.getSourceInfo(optionsHolder);
        this.language = OptionsHolder.getLanguage(optionsHolder);
        this.enabled = OptionsHolder.getEnabled(optionsHolder);
        this.active = OptionsHolder.getActive(optionsHolder);
        this.verified = OptionsHolder.getVerified(optionsHolder);
        this.count = OptionsHolder.getCount(optionsHolder);
        this.limit = OptionsHolder.getLimit(optionsHolder);
    }
}
