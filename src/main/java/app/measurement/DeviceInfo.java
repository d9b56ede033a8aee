/*
 * Measurement component that, when initialized, captures the device's current UTC offset and
 * locale tag into fields; its other accessors hand back the context, clock, config, settings,
 * device info and store held by the owning MeasurementApp.
 */
package app.measurement;

import android.accounts.AccountManager;
import android.content.Context;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import text.ComposeOps;
import time.Clock;

public final class DeviceInfo extends MeasurementComponent {
    public AccountManager accountManager;
    public Boolean cachedFlag;
    public long cachedTime;
    public String localeTag;
    public long utcOffsetMinutes;

    public DeviceInfo(MeasurementApp measurementApp) {
        super(measurementApp);
    }

    @Override
    public final boolean onInitialize() {
        Calendar instance = Calendar.getInstance();
        // Adds the raw zone offset and the daylight-saving offset in milliseconds, then converts
        // the sum to minutes; for example, 3,600,000 + 3,600,000 ms gives 120. The value is taken
        // once here, so a later time zone change is not reflected.
        this.utcOffsetMinutes = TimeUnit.MINUTES.convert((long) (instance.get(Calendar.ZONE_OFFSET) + instance.get(Calendar.DST_OFFSET)), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        // Language and country are lowercased under the English locale, so the device's own case
        // rules cannot change the result.
        this.localeTag = ComposeOps.join(locale.getLanguage().toLowerCase(Locale.ENGLISH), "-", locale.getCountry().toLowerCase(Locale.ENGLISH));
        return false;
    }

    @Override
    public final Context getContext() {
        return ((MeasurementApp) app).context;
    }

    @Override
    public final Clock getClock() {
        return ((MeasurementApp) app).clock;
    }

    @Override
    public final MeasurementConfig getConfig() {
        return ((MeasurementApp) app).config;
    }

    public final MeasurementSettings getSettings() {
        return ((MeasurementApp) app).settings;
    }

    public final DeviceInfo getDeviceInfo() {
        return ((MeasurementApp) app).getDeviceInfo();
    }

    public final MeasurementStore getStore() {
        return ((MeasurementApp) app).store;
    }

    @Override
    public final void checkState() {
        super.checkState();
        throw null;
    }
}
