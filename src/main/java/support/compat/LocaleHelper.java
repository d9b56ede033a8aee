package support.compat;

import java.util.Locale;

import android.icu.util.ULocale;

/**
 * Locale helpers; PSEUDO_LOCALES is filled once in the static block.
 */
public abstract class LocaleHelper {
    public static final Locale[] PSEUDO_LOCALES;

    public static Locale forLanguageTag(String str) {
        return Locale.forLanguageTag(str);
    }

    /**
     * Treats two locales as equivalent when they are equal, or when they share a language and the
     * script check passes.
     */
    public static boolean areLocalesEquivalent(Locale l1, Locale l2) {
        if (l1.equals(l2)) {
            return true;
        } else if (!l1.getLanguage().equals(l2.getLanguage())) {
            return false;
        } else {
            // Pseudolocales never match one another.
            Locale[] pseudoLocales = PSEUDO_LOCALES;
            for (Locale pseudoLocale : pseudoLocales) {
                if (pseudoLocale.equals(l1)) {
                    return false;
                }
            }

            for (Locale pseudoLocale : pseudoLocales) {
                if (pseudoLocale.equals(l2)) {
                    return false;
                }
            }

            // Likely subtags are added, so a locale without a script gets its language's usual one;
            // the script stays empty only where the language is unknown.
            String l1Script = ULocale.addLikelySubtags(ULocale.forLocale(l1)).getScript();
            if (l1Script.isEmpty()) {
                // Without a script, a non-empty country of l1 has to match the country of l2.
                String l1Country = l1.getCountry();
                // An empty country on l1 matches any country on l2. The check is not symmetric, so
                // swapping the arguments can change the result.
                if (!l1Country.isEmpty() && !l1Country.equals(l2.getCountry())) {
                    return false;
                }
                return true;
            }
            String l2Script = ULocale.addLikelySubtags(ULocale.forLocale(l2)).getScript();
            return l1Script.equals(l2Script);
        }
    }



    static {

        // en-XA and ar-XB are the platform's standard pseudolocales.
        Locale[] locArray = new Locale[]{
            new Locale("en", "XA"),
            new Locale("ar", "XB")
        };
        PSEUDO_LOCALES = locArray;

    }
}
