/*
 * Wraps a platform LocaleList in a LocaleListWrapper and delegates size, get, equals, hashCode and
 * toString to it. forLanguageTags builds a list by splitting on commas and parsing each tag with
 * LocaleHelper. EMPTY is one shared instance that wraps the platform's empty list.
 */
package support.compat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY;
    public final LocaleListWrapper wrapper;

    static {
        LocaleList localeList = LocaleList.getEmptyLocaleList();
        EMPTY = new LocaleListCompat(new LocaleListWrapper(localeList));
    }

    public LocaleListCompat(LocaleListWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Creates a list from a comma-separated string of language tags.
     * Returns EMPTY for a null or empty string.
     */
    public static LocaleListCompat forLanguageTags(String list) {
        if (list != null && !list.isEmpty()) {
            // The limit of -1 keeps trailing empty pieces, so "en," yields two tags, the second
            // one empty, and each is still parsed.
            String[] tags = list.split(",", -1);
            int length = tags.length;
            Locale[] locales = new Locale[length];

            for (int index = 0; index < length; index++) {
                locales[index] = LocaleHelper.forLanguageTag(tags[index]);
            }

            LocaleList localeList = new LocaleList(locales);
            return new LocaleListCompat(new LocaleListWrapper(localeList));
        }
        return EMPTY;
    }

    /**
     * Returns the [Locale] at the given index. The index is 0-based.
     */
    public final Locale get(int index) {
        Locale locale = this.wrapper.localeList.get(index);
        return locale;
    }

    public final int size() {
        return this.wrapper.localeList.size();
    }


    @Override
    public final boolean equals(Object other) {
        // Equality is decided by the wrappers, which compare the underlying LocaleLists. An object
        // of any other type is unequal.
        if (other instanceof LocaleListCompat) {
            LocaleListWrapper otherWrapper = ((LocaleListCompat) other).wrapper;
            if (this.wrapper.equals(otherWrapper)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapper.hashCode();
    }

    @Override
    public final String toString() {
        return this.wrapper.toString();
    }
}
