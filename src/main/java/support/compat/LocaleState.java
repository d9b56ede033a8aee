/*
 * A plain mutable holder of two flags and a DispatchCallback, with no behaviour of its own.
 */
package support.compat;

import app.camera2.DispatchCallback;

public final class LocaleState {
    public boolean hasLocales;
    public DispatchCallback locales;
    public boolean isChanged;
}
