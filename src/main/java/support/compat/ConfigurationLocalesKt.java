/*
 * Static helpers that read a Configuration's LocaleList and set it from a LocaleListCompat,
 * unwrapping the platform LocaleList held inside its wrapper.
 */
package support.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class ConfigurationLocalesKt {

    public static LocaleList getLocales(Configuration config) {
        LocaleList locales = config.getLocales();
        return locales;
    }

    public static void setLocales(Configuration config, LocaleListCompat list) {
        LocaleList localeList = list.wrapper.localeList;
        config.setLocales(localeList);
    }

}
