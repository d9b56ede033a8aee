/*
 * Wraps the given executor in an o_2 and builds a w0_2 queue on it. It also holds a main-looper
 * Handler and an h_2 bound to this holder. getSerialTaskExecutor returns that same o_2 every time.
 */
package app.serial;

import D.h_2;

import Ma.w0_2;

import android.os.Handler;
import android.os.Looper;

import j3.o_2;

import java.util.concurrent.Executor;

public final class ConfigHolder implements SerialExecutorDelegate {
    public final o_2 serialExecutor;
    public final w0_2 taskQueue;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final h_2 mainThreadRunner = new h_2(this, 3);

    public ConfigHolder(Executor httpExecutor) {
        this.serialExecutor = new o_2(httpExecutor);
        this.taskQueue = new w0_2(this.serialExecutor);
    }

    public SerialExecutor getSerialTaskExecutor() {
        return this.serialExecutor;
    }
}
