/*
 * Mutable holder of eleven option values: five strings, one list, three flags and two integers.
 * ImmutableOptions copies them one by one through the static getters below. All fields are public
 * and stay null until assigned.
 */
package app.ui.compose4;

public final class OptionsHolder {
    public String name;
    public String type;
    public String version;
    public String featureLevel;
    /**
     * Only the list reference is passed on, so ImmutableOptions ends up sharing this same list
     * object.
     */
    public ImmutableListBase sourceInfo;
    public String language;
    /**
     * The boxed Boolean and Integer fields can be null, and that null reaches ImmutableOptions
     * unchanged. Unboxing one raises NullPointerException.
     */
    public Boolean enabled;
    public Boolean active;
    public Boolean verified;
    public Integer count;
    public Integer limit;

    /**
     * Every getter is static and takes the holder as a parameter. It returns the field as stored,
     * without defaults, so a null holder raises NullPointerException.
     */
    public static ImmutableListBase getSourceInfo(OptionsHolder optionsHolder) {
        return optionsHolder.sourceInfo;
    }

    public static Boolean getEnabled(OptionsHolder optionsHolder) {
        return optionsHolder.enabled;
    }

    public static Boolean getVerified(OptionsHolder optionsHolder) {
        return optionsHolder.verified;
    }

    public static Boolean getActive(OptionsHolder optionsHolder) {
        return optionsHolder.active;
    }

    public static Integer getCount(OptionsHolder optionsHolder) {
        return optionsHolder.count;
    }

    public static Integer getLimit(OptionsHolder optionsHolder) {
        return optionsHolder.limit;
    }

    public static String getName(OptionsHolder optionsHolder) {
        return optionsHolder.name;
    }

    public static String getType(OptionsHolder optionsHolder) {
        return optionsHolder.type;
    }

    public static String getLanguage(OptionsHolder optionsHolder) {
        return optionsHolder.language;
    }

    public static String getVersion(OptionsHolder optionsHolder) {
        return optionsHolder.version;
    }

    public static String getFeatureLevel(OptionsHolder optionsHolder) {
        return optionsHolder.featureLevel;
    }
}
