/*
 * Holds a platform LocaleList, cast from the constructor's Object argument, and forwards equals,
 * hashCode and toString to it.
 */
package support.compat;

import android.os.LocaleList;

public final class LocaleListWrapper {
    public final LocaleList localeList;

    public LocaleListWrapper(Object localeList) {
        // An argument that is not a LocaleList fails this cast with a ClassCastException.
        this.localeList = (LocaleList) localeList;
    }


    @Override
    public final boolean equals(Object other) {
        return this.localeList.equals(((LocaleListWrapper) other).localeList);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }


}
