/*
 * Measurement component whose only logic of its own is reading an HTTP response body into memory;
 * its other methods hand back shared objects held by the owning MeasurementApp. FetchTask calls
 * readResponseBody and posts its results on this component's task queue.
 */
package app.measurement;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import time.Clock;

public final class NetworkFetcher extends MeasurementComponent {

    public NetworkFetcher(MeasurementApp measurementApp) {
        super(measurementApp);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    /**
     * Copies the connection's input stream in 1024-byte chunks into a growable buffer until read
     * returns 0 or -1. For example, a 2,500-byte body may arrive as 1024, 1024 and 452 bytes. The
     * whole body is held in memory.
     */
    public static byte[] readResponseBody(NetworkFetcher networkFetcher, HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        byte[] byteArray;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read > 0) {
                    byteArrayOutputStream.write(bArr, 0, read);
                } else {
                    byteArray = byteArrayOutputStream.toByteArray();
                    break;
                }
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.close();
            }
            throw th;
        }
        inputStream.close();
        return byteArray;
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

    @Override
    public final Context getContext() {
        return ((MeasurementApp) app).context;
    }
}
